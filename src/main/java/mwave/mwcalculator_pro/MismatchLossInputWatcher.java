/*
 * Converts a mismatch loss typed in dB into VSWR, reflection coefficient magnitude and return
 * loss, and writes all three back into the coupler_directivity_calc text fields. Only
 * afterTextChanged does any work. It keeps its intermediate values in the calculator's converter
 * fields and signals parse success through the shared inputValid flag.
 */
package mwave.mwcalculator_pro;

import android.text.Editable;
import android.text.TextWatcher;

final class MismatchLossInputWatcher implements TextWatcher {
    final coupler_directivity_calc calc;

    MismatchLossInputWatcher(final coupler_directivity_calc calculator) {
        super();
        calc = calculator;
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
        // Reacts only while this field has focus and holds some text, so text set from code while
        // another view is focused does not start the conversion again.
        if (calc.mismatchLossInput.isFocused()
                && calc.mismatchLossInput.getText().length() != 0
                && !calc.mismatchLossInput.getText().equals(" ")
                && !calc.mismatchLossInput.getText().equals(".")) {
            calc.inputValid = true;

            // If parsing fails, inputValid is cleared and the three output fields keep their
            // previous text.
            try {
                calc.converter.mismatchLossDb = Double.valueOf(calc.mismatchLossInput.getText().toString());
            } catch (NumberFormatException exception) {
                calc.inputValid = false;
            }

            if (calc.inputValid) {
                // Very large mismatch loss is treated as total reflection
                if (calc.converter.mismatchLossDb > 160D) {
                    calc.converter.vswr = Double.POSITIVE_INFINITY;
                    calc.converter.reflection = 1D;
                    calc.converter.returnLossDb = 0D;
                } else {
                    // Inverts ML = -10·log10(1 - |Γ|²). For example, ML = 0.512 dB gives
                    // 10^-0.0512 ≈ 0.889, |Γ| ≈ 0.333, VSWR ≈ 2.0 and return loss ≈ 9.54 dB.
                    double reflectionMagnitude = Math.sqrt(1D - Math.pow(10D, -calc.converter.mismatchLossDb / 10D));
                    calc.converter.vswr = (1D + reflectionMagnitude) / (1D - reflectionMagnitude);
                    // Recomputing the magnitude from VSWR yields the same |Γ| as
                    // reflectionMagnitude, apart from rounding.
                    calc.converter.reflection = Math.abs((1D - calc.converter.vswr) / (1D + calc.converter.vswr));
                    calc.converter.returnLossDb = -20D * Math.log10(calc.converter.reflection);
                }

                // Formatted commas are turned into dots, so the output stays parseable by
                // Double.valueOf even under locales that use a decimal comma.
                calc.vswrInput.setText(calc.formatter.format(calc.converter.vswr).replace(",", "."));
                calc.reflectionInput.setText(calc.formatter.format(calc.converter.reflection).replace(",", "."));
                calc.returnLossInput.setText(calc.formatter.format(calc.converter.returnLossDb).replace(",", "."));
            }
        }
    }

    @Override
    public final void beforeTextChanged(final CharSequence sequence, final int start, final int count, final int after) {
    }

    @Override
    public final void onTextChanged(final CharSequence sequence, final int start, final int before, final int count) {
    }
}
