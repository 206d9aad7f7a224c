/*
 * Click handler that passes each press to thin_film_resistor_calc.clearFields(); the screen
 * reference set in the constructor is its only state.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.view.View.OnClickListener;

final class ThinFilmClearClickListener implements OnClickListener {
    final thin_film_resistor_calc calc;

    ThinFilmClearClickListener(final thin_film_resistor_calc calculator) {
	calc = calculator;
    }

    @Override
    public final void onClick(final View v) {
	calc.clearFields();
    }

}
