/*
 * Sets up the thin-film form for the mode where L, W and Rs are typed and Rtrim and R are results.
 * It does this by setting each field's hint and its label's color; nothing is computed here.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;

final class ThinFilmModeAClickListener implements OnClickListener {
    final thin_film_resistor_calc calc;

    ThinFilmModeAClickListener(final thin_film_resistor_calc calculator) {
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
	calc.rsLabel.setTextColor(Color.BLUE);
	calc.rLabel.setTextColor(Color.BLACK);
	calc.rInput.setHint("");

    }

}
