/*
 * Sets up the mode where L, W and Rs are typed and R is a result. Unlike the other modes, it
 * leaves the Rtrim hint and both Rtrim label colors as the previous mode set them.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;

final class ThinFilmModeDClickListener implements OnClickListener {
    final thin_film_resistor_calc calc;

    ThinFilmModeDClickListener(final thin_film_resistor_calc calculator) {
	calc = calculator;
    }

    @Override
    public final void onClick(final View v) {
	calc.lInput.setHint("Input");
	calc.wInput.setHint("Input");
	calc.rInput.setHint("");
	calc.rsInput.setHint("Input");
	// Blue labels mark inputs, black labels mark computed results
	calc.lLabel.setTextColor(Color.BLUE);
	calc.wLabel.setTextColor(Color.BLUE);
	calc.rLabel.setTextColor(Color.BLACK);
	calc.rsLabel.setTextColor(Color.BLUE);
    }

}
