/*
 * Recomputes the other reflection figures of coupler_directivity_calc whenever its return loss
 * field is edited. It parses the new text into the shared converter and writes the VSWR,
 * reflection and mismatch loss back as text.
 */
package mwave.mwcalculator_pro;

import android.text.Editable;
import android.text.TextWatcher;

final class ReturnLossInputWatcher implements TextWatcher {
    final coupler_directivity_calc calc;

    ReturnLossInputWatcher(final coupler_directivity_calc calculator) {
        super();
        calc = calculator;
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
        // Requiring focus means only typing in this field triggers a conversion; text set into
        // this field while another field has focus is ignored here.
        if (calc.returnLossInput.isFocused()
                && calc.returnLossInput.getText().length() != 0
                && !calc.returnLossInput.getText().equals(" ")
                && !calc.returnLossInput.getText().equals(".")) {
            calc.inputValid = true;

            try {
                // Text such as "-" or "1e" throws, which clears inputValid, so the other fields
                // keep their values.
                calc.converter.returnLossDb = Double.valueOf(calc.returnLossInput.getText().toString());
            } catch (NumberFormatException exception) {
                calc.inputValid = false;
            }

            if (calc.inputValid) {
                calc.converter.fromReturnLoss();
                // These fields are read after fromReturnLoss has run; the comma replace keeps a
                // point as the decimal separator.
                calc.vswrInput.setText(calc.formatter.format(calc.converter.vswr).replace(",", "."));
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
