package mwave.mwcalculator_pro;

import android.view.View;

/**
 * Clears the inputs in wavelength_calc via clearInputs.
 */
final class RecalculateListener implements android.view.View.OnClickListener {

        final wavelength_calc calc;

        RecalculateListener(wavelength_calc wavelength_calc1)
        {
            calc = wavelength_calc1;
        }

        public final void onClick(View view)
        {
            calc.clearInputs();
        }
    }
