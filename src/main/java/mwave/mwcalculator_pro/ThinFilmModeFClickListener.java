/*
 * Marks the same inputs and results as ThinFilmModeAClickListener: L, W and Rs are typed, and
 * Rtrim and R are results. Unlike that mode, it does not clear R's hint, so R keeps whatever hint
 * was set before.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;

final class ThinFilmModeFClickListener implements OnClickListener {
    final thin_film_resistor_calc calc;

    ThinFilmModeFClickListener(final thin_film_resistor_calc calculator) {
	calc = calculator;
    }

    @Override
    public final void onClick(final View v) {
	calc.lInput.setHint("Input");
	calc.wInput.setHint("Input");
	calc.rtrimInput.setHint("");
	calc.rsInput.setHint("Input");
	// Blue labels mark inputs, black labels mark computed results
	calc.lLabel.setTextColor(Color.BLUE);
	calc.wLabel.setTextColor(Color.BLUE);
	calc.rtrimLabel.setTextColor(Color.BLACK);
	calc.rtrimLabel2.setTextColor(Color.BLACK);
	calc.rLabel.setTextColor(Color.BLACK);
	calc.rsLabel.setTextColor(Color.BLUE);
    }
}
