/*
 * Switches the wavelength screen so wavelength becomes the solved value: its hint is cleared and
 * its label turns black, while frequency and permittivity get "Input" hints and blue labels.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.graphics.Color;

final class LambdaModeListener implements android.view.View.OnClickListener {

     final wavelength_calc calc;

        LambdaModeListener(wavelength_calc wavelength_calc1)
        {
            calc = wavelength_calc1;
        }

        public final void onClick(View view)
        {
            // Only hints and colours change here; no field values are computed or cleared.
            calc.lambdaInput.setHint("");
            calc.frequencyInput.setHint("Input");
            calc.erInput.setHint("Input");
            calc.lambdaLabel.setTextColor(Color.BLACK);
            calc.frequencyLabel.setTextColor(Color.BLUE);
            calc.erLabel.setTextColor(Color.BLUE);
            calc.erSymbolLabel.setTextColor(Color.BLUE);
        }
    }
