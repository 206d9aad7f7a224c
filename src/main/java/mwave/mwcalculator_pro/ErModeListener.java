/*
 * Switches the wavelength screen so relative permittivity becomes the solved value: its hint is
 * cleared and its labels turn black, while wavelength and frequency get "Input" hints and blue
 * labels.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.graphics.Color;

final class ErModeListener implements android.view.View.OnClickListener {

     final wavelength_calc calc;

        ErModeListener(wavelength_calc wavelength_calc1)
        {
            calc = wavelength_calc1;
        }

        public final void onClick(View view)
        {
        	 // Only hints and colours change here; no field values are computed or cleared.
        	 calc.lambdaInput.setHint("Input");
             calc.frequencyInput.setHint("Input");
             calc.erInput.setHint("");
             calc.lambdaLabel.setTextColor(Color.BLUE);
             calc.frequencyLabel.setTextColor(Color.BLUE);
             calc.erLabel.setTextColor(Color.BLACK);
             calc.erSymbolLabel.setTextColor(Color.BLACK);
        }
    }
