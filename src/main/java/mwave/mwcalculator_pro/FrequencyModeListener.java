/*
 * Switches the wavelength screen so frequency becomes the solved value: its hint is cleared and
 * its label turns black, while wavelength and permittivity get "Input" hints and blue labels.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.graphics.Color;

final class FrequencyModeListener implements android.view.View.OnClickListener {

    final wavelength_calc calc;

        FrequencyModeListener(wavelength_calc wavelength_calc1)
        {
            calc = wavelength_calc1;
        }

        public final void onClick(View view)
        {
            // Only hints and colours change here; no field values are computed or cleared.
            calc.lambdaInput.setHint("Input");
            calc.frequencyInput.setHint("");
            calc.erInput.setHint("Input");
            calc.lambdaLabel.setTextColor(Color.BLUE);
            calc.frequencyLabel.setTextColor(Color.BLACK);
            calc.erLabel.setTextColor(Color.BLUE);
            calc.erSymbolLabel.setTextColor(Color.BLUE);
        }
    }
