/*
 * Sets up the mode where L, Rtrim and Rs are typed and W becomes a result. R is treated as an
 * input when trimOn is false at click time and as a result when it is true.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;

final class ThinFilmModeEClickListener implements OnClickListener {
    final thin_film_resistor_calc calc;

    ThinFilmModeEClickListener(final thin_film_resistor_calc calculator) {
	calc = calculator;
    }

    @Override
    public final void onClick(final View v) {
	calc.lInput.setHint("Input");
	calc.wInput.setHint("");
	calc.rtrimInput.setHint("Input");
	calc.rsInput.setHint("Input");
	// Blue labels mark inputs, black labels mark computed results
	calc.lLabel.setTextColor(Color.BLUE);
	calc.wLabel.setTextColor(Color.BLACK);
	calc.rtrimLabel.setTextColor(Color.BLUE);
	calc.rtrimLabel2.setTextColor(Color.BLUE);
	calc.rsLabel.setTextColor(Color.BLUE);
	if (calc.trimOn) {
	    calc.rLabel.setTextColor(Color.BLACK);
	    calc.rInput.setHint("");
	} else {
	    calc.rLabel.setTextColor(Color.BLUE);
	    calc.rInput.setHint("Input");
	}
    }

}
