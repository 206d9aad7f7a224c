/*
 * Sets up the mode where L, W and Rtrim are typed and Rs is a result. R depends on trimOn, read at
 * the moment of the click: with trim on, R is shown as a result, otherwise as an input.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;

final class ThinFilmModeBClickListener implements OnClickListener {
    final thin_film_resistor_calc calc;

    ThinFilmModeBClickListener(final thin_film_resistor_calc calculator) {
	calc = calculator;
    }

    @Override
    public final void onClick(final View v) {

	calc.lInput.setHint("Input");
	calc.wInput.setHint("Input");
	calc.rtrimInput.setHint("Input");
	calc.rsInput.setHint("");
	// Blue labels mark inputs, black labels mark computed results
	calc.lLabel.setTextColor(Color.BLUE);
	calc.wLabel.setTextColor(Color.BLUE);
	calc.rtrimLabel.setTextColor(Color.BLUE);
	calc.rtrimLabel2.setTextColor(Color.BLUE);
	calc.rsLabel.setTextColor(Color.BLACK);

	if (calc.trimOn) {
	    calc.rLabel.setTextColor(Color.BLACK);
	    calc.rInput.setHint("");
	} else {
	    calc.rLabel.setTextColor(Color.BLUE);
	    calc.rInput.setHint("Input");
	}

    }

}
