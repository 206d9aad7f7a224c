/*
 * Recomputes a reflection-coefficient calculator's outputs whenever a watched field's text
 * changes. The first step needs both reflection and attenuation to parse. It loads them into the
 * shared converter, calls fromReflection and writes the eight results to the text views. The
 * second step runs only while the reflection field has focus. It derives return loss, VSWR and
 * mismatch loss directly from the reflection value and fills each of those fields the user is not
 * editing.
 */
package mwave.mwcalculator_pro;

import android.text.Editable;
import android.text.TextWatcher;

final class DirectivityReflectionInputWatcher implements TextWatcher {
    final coupler_directivity_calc calc;

    DirectivityReflectionInputWatcher(final coupler_directivity_calc calculator) {
        super();
        calc = calculator;
    }

    /**
     * Both steps run in order on every change; the second reads the reflection field again itself,
     * so it does not depend on the first step having run.
     */
    @Override
    public final void afterTextChanged(final Editable editable) {
        // Not limited to the focused field; text these fields cannot parse as a number skips
        // this update.
        if (calc.attenuationInput.getText().length() != 0
                && !calc.attenuationInput.getText().equals(" ")
                && calc.reflectionInput.getText().length() != 0
                && !calc.reflectionInput.getText().equals(" ")
                && inputsParse()) {
            // Both inputs are set on the shared converter before fromReflection is called, so the
            // values formatted below belong to this edit.
            calc.converter.reflection = Double.valueOf(calc.reflectionInput.getText().toString());
            calc.converter.attenuationDb = Double.valueOf(calc.attenuationInput.getText().toString());
            calc.converter.fromReflection();
            // Commas are swapped for dots so that output from a comma-decimal locale stays
            // parseable by Double.valueOf.
            calc.returnLossTText.setText(calc.formatter.format(calc.converter.returnLossT).replace(",", "."));
            calc.returnLossVText.setText(calc.formatter.format(calc.converter.returnLossV).replace(",", "."));
            calc.vswrTText.setText(calc.formatter.format(calc.converter.vswrT).replace(",", "."));
            calc.vswrVText.setText(calc.formatter.format(calc.converter.vswrV).replace(",", "."));
            calc.reflectionMText.setText(calc.formatter.format(calc.converter.reflectionM).replace(",", "."));
            calc.reflectionLText.setText(calc.formatter.format(calc.converter.reflectionL).replace(",", "."));
            calc.mismatchLossMText.setText(calc.formatter.format(calc.converter.mismatchLossM).replace(",", "."));
            calc.mismatchLossLText.setText(calc.formatter.format(calc.converter.mismatchLossL).replace(",", "."));
            calc.reflectionMText.setText(calc.formatter.format(calc.converter.reflectionM).replace(",", "."));
            calc.reflectionLText.setText(calc.formatter.format(calc.converter.reflectionL).replace(",", "."));
        }

        if (calc.reflectionInput.isFocused()
                && calc.reflectionInput.getText().length() != 0
                && !calc.reflectionInput.getText().equals(" ")
                && !calc.reflectionInput.getText().equals(".")) {
            // Reset on each pass so an earlier failure does not block this edit; a failed parse
            // leaves converter.reflection and the other fields as they were.
            calc.inputValid = true;

            try {
                calc.converter.reflection = Double.valueOf(calc.reflectionInput.getText().toString());
            } catch (NumberFormatException exception) {
                calc.inputValid = false;
            }

            if (calc.inputValid) {
                // Reflection outside (0, 1) maps to the limiting values
                if (calc.converter.reflection <= 0D) {
                    // Zero or negative reflection is treated as a perfect match: infinite return
                    // loss, VSWR 1 and no mismatch loss.
                    calc.converter.returnLossDb = Double.POSITIVE_INFINITY;
                    calc.converter.vswr = 1D;
                    calc.converter.mismatchLossDb = 0D;
                } else if (calc.converter.reflection >= 1D) {
                    calc.converter.returnLossDb = 0D;
                    calc.converter.vswr = Double.POSITIVE_INFINITY;
                    calc.converter.mismatchLossDb = Double.POSITIVE_INFINITY;
                } else {
                    // Example: reflection 0.5 gives -20 log10(0.5) = 6.02 dB; 10^(6.02/20) = 2, so
                    // VSWR = 3/1 = 3; mismatch loss = -10 log10(0.75) = 1.25 dB.
                    calc.converter.returnLossDb = -20D * Math.log10(calc.converter.reflection);
                    calc.converter.vswr = (Math.pow(10D, calc.converter.returnLossDb / 20D) + 1D)
                            / (Math.pow(10D, calc.converter.returnLossDb / 20D) - 1D);
                    calc.converter.mismatchLossDb = -10D * Math.log10(1D - Math.abs(calc.converter.reflection
                            * calc.converter.reflection));
                }

                // Focused fields are skipped so text the user is typing there is not overwritten.
                if (!calc.returnLossInput.isFocused()) {
                    calc.returnLossInput.setText(calc.formatter.format(calc.converter.returnLossDb).replace(",", "."));
                }

                if (!calc.vswrInput.isFocused()) {
                    calc.vswrInput.setText(calc.formatter.format(calc.converter.vswr).replace(",", "."));
                }

                if (!calc.mismatchLossInput.isFocused()) {
                    calc.mismatchLossInput.setText(calc.formatter.format(calc.converter.mismatchLossDb).replace(",", "."));
                }
            }
        }

    }

    /**
     * True only when both fields parse with Double.valueOf; a lone "." or other non-numeric text
     * returns false, and the first step then leaves every output unchanged.
     */
    private boolean inputsParse() {
        try {
            Double.valueOf(calc.reflectionInput.getText().toString());
            Double.valueOf(calc.attenuationInput.getText().toString());
            return true;
        } catch (NumberFormatException exception) {
            return false;
        }
    }

    @Override
    public final void beforeTextChanged(final CharSequence sequence, final int start, final int count, final int after) {
    }

    @Override
    public final void onTextChanged(final CharSequence sequence, final int start, final int before, final int count) {
    }
}
