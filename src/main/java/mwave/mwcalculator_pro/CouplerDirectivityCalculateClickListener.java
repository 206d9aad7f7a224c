/*
 * Handles the calculate button of the coupler directivity screen. It parses the attenuation and
 * reflection fields into calc.converter and calls fromReflection. It then turns the reflection
 * wheel to a matching preset and writes the converter's return loss, VSWR, reflection and mismatch
 * loss results into the screen's text views.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import kankan.wheel.widget.WheelView;

final class CouplerDirectivityCalculateClickListener implements View.OnClickListener {
    final coupler_directivity_calc calc;
    InputMethodManager inputMethodManager;
    /**
     * The reflection wheel passed in by the screen, moved to a preset entry when the entered
     * reflection equals one.
     */
    final WheelView wheel;

    CouplerDirectivityCalculateClickListener(final coupler_directivity_calc calculator, final WheelView reflectionWheel) {
        super();
        calc = calculator;
        wheel = reflectionWheel;
        // Looked up once at construction; the keyboard is hidden only when both fields hold text.
        inputMethodManager = (InputMethodManager) calc.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public final void onClick(final View view) {
        // Both fields must hold text other than a single space; text that is not a number, such
        // as a lone "." or "-", leaves the results unchanged.
        if (calc.attenuationInput.getText().length() != 0 && !calc.attenuationInput.getText().toString().equals(" ")
                && calc.reflectionInput.getText().length() != 0 && !calc.reflectionInput.getText().toString().equals(" ")) {
            this.inputMethodManager.hideSoftInputFromWindow(calc.attenuationInput.getWindowToken(), 0);
            // If the reflection field fails to parse, attenuationDb is already set on the
            // converter, but the return skips fromReflection and leaves every result view
            // unchanged.
            try {
                calc.converter.attenuationDb = Double.valueOf(calc.attenuationInput.getText().toString());
                calc.converter.reflection = Double.valueOf(calc.reflectionInput.getText().toString());
            } catch (NumberFormatException exception) {
                return;
            }
            // Runs only after both inputs are stored, and every result written below is read from
            // the converter after this call.
            calc.converter.fromReflection();

            // Select the wheel entry that equals the entered reflection, if there is one
            for(int i = 0; i < calc.reflectionValueCount; i++) {
                // Scans the first reflectionValueCount presets and stops at the first one equal to
                // the entered reflection; if none is equal, the wheel stays where it is.
                Double d = Double.valueOf(calc.reflectionValues[i]);
                if (calc.converter.reflection == d) {
                    calc.updateReflectionWheel(wheel, calc.reflectionValues, i);
                    break;
                }
            }

            // The comma replace prints a dot as the decimal separator whatever the device locale.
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

    }
}
