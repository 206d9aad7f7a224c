/*
 * On each click, gives cInput, zInput and rInput an "Input" hint and blue labels, and blanks the
 * lInput and qInput hints with black labels, in the lcr_serie_impedance_calc passed to the
 * constructor.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

/**
 * Sets the input hints and label colours for hint mode C.
 */

final class HintModeCListener implements View.OnClickListener
{
    final lcr_serie_impedance_calc calc_3;
    HintModeCListener(lcr_serie_impedance_calc calc)
    {
        calc_3 = calc;
    }

    @Override
    public final void onClick(View v)
    {
    	// Each click rewrites all five hints and all five label colours, so the mode shown before
    	// makes no difference.
    	calc_3.cInput.setHint("Input");
        calc_3.lInput.setHint("");
        calc_3.zInput.setHint("Input");
        calc_3.qInput.setHint("");
        calc_3.rInput.setHint("Input");

        calc_3.rLabel.setTextColor(Color.BLUE);
        calc_3.qLabel.setTextColor(Color.BLACK);
        calc_3.cLabel.setTextColor(Color.BLUE);
        calc_3.lLabel.setTextColor(Color.BLACK);
        calc_3.zLabel.setTextColor(Color.BLUE);
    }
}
