/*
 * Sets up the mode where W, Rtrim and Rs are typed and L becomes a result, with L's hint cleared
 * and its label turned black. R is an input unless trimOn is set at click time, in which case it
 * is shown as a result.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;

final class ThinFilmModeCClickListener implements OnClickListener {
    final thin_film_resistor_calc calc;

    ThinFilmModeCClickListener(final thin_film_resistor_calc calculator) {
	calc = calculator;
    }

    @Override
    public final void onClick(final View v) {

	calc.lInput.setHint("");
	calc.wInput.setHint("Input");
	calc.rtrimInput.setHint("Input");
	calc.rsInput.setHint("Input");
	// Blue labels mark inputs, black labels mark computed results
	calc.lLabel.setTextColor(Color.BLACK);
	calc.wLabel.setTextColor(Color.BLUE);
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
