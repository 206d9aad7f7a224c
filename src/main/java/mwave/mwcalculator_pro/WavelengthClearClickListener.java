/*
 * Click handler that passes every click to the held wavelength_calc screen's clearInputs, so which
 * fields get cleared is decided by that screen alone.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class WavelengthClearClickListener implements android.view.View.OnClickListener {

        final wavelength_calc calc;

        WavelengthClearClickListener(wavelength_calc wavelength_calc1)
        {
            calc = wavelength_calc1;
        }

        public final void onClick(View view)
        {
            calc.clearInputs();
        }
    }
