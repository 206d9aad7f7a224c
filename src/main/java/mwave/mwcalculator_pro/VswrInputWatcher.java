/*
 * Recomputes reflection coefficient, return loss and mismatch loss whenever the VSWR field changes
 * while it has focus, and writes them into the calculator's other three fields. The calculator's
 * inputValid flag and converter fields serve as shared scratch state for each pass.
 */
package mwave.mwcalculator_pro;

import android.text.Editable;
import android.text.TextWatcher;

final class VswrInputWatcher implements TextWatcher {
    final coupler_directivity_calc calc;

    VswrInputWatcher(final coupler_directivity_calc calculator) {
        super();
        calc = calculator;
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
        // The focus check means text set into this field by code while another field has focus
        // does not start a recomputation.
        if (calc.vswrInput.isFocused()
                && calc.vswrInput.getText().length() != 0
                && !calc.vswrInput.getText().equals(" ")
                && !calc.vswrInput.getText().equals(".")) {
            calc.inputValid = true;

            try {
                calc.converter.vswr = Double.valueOf(calc.vswrInput.getText().toString());
            } catch (NumberFormatException exception) {
                // On a parse failure converter.vswr keeps its previous value, but inputValid stays
                // false, so nothing is written.
                calc.inputValid = false;
            }

            // A VSWR below 1 is not physical
            if (calc.converter.vswr < 1.0) {
                calc.inputValid = false;
            }

            if (calc.inputValid) {
                // Example: VSWR 2 gives reflection |(1-2)/3| = 0.333, return loss 9.54 dB and
                // mismatch loss 0.51 dB. VSWR 1 gives reflection 0 and an infinite return loss.
                calc.converter.reflection = Math.abs((1.0D - calc.converter.vswr) / (1.0D + calc.converter.vswr));
                calc.converter.returnLossDb = -20.0D * Math.log10(calc.converter.reflection);
                calc.converter.mismatchLossDb = -10.0D * Math.log10(1.0D - Math.abs(calc.converter.reflection * calc.converter.reflection));
                // Commas from the formatter's locale are turned into dots, the form that
                // Double.valueOf parses.
                calc.returnLossInput.setText(calc.formatter.format(calc.converter.returnLossDb).replace(",", "."));
                calc.reflectionInput.setText(calc.formatter.format(calc.converter.reflection).replace(",", "."));
                calc.mismatchLossInput.setText(calc.formatter.format(calc.converter.mismatchLossDb).replace(",", "."));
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
