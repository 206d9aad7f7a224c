/*
 * Click handler that passes each press to thermal_via_calc.clearFields(); the screen reference,
 * set once in the constructor, is its only state.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.view.View.OnClickListener;

final class ThermalViaClearClickListener implements OnClickListener {
    final thermal_via_calc calc;

    ThermalViaClearClickListener(final thermal_via_calc calculator) {
	calc = calculator;
    }

    @Override
    public final void onClick(final View v) {
	calc.clearFields();
    }

}
