/*
 * On each click, gives cInput, lInput and rInput an "Input" hint and blue labels, and blanks the
 * zInput and qInput hints with black labels, in the lcr_serie_impedance_calc passed to the
 * constructor.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

/**
 * Sets the input hints and label colours for hint mode D.
 */

final class HintModeDListener implements View.OnClickListener
{
    final lcr_serie_impedance_calc calc_4;
    HintModeDListener(lcr_serie_impedance_calc calc)
    {
        calc_4 = calc;
    }

    @Override
    public final void onClick(View v)
    {
    	// Each click rewrites all five hints and all five label colours, so the mode shown before
    	// makes no difference.
    	calc_4.cInput.setHint("Input");
        calc_4.lInput.setHint("Input");
        calc_4.zInput.setHint("");
        calc_4.qInput.setHint("");
        calc_4.rInput.setHint("Input");

        calc_4.rLabel.setTextColor(Color.BLUE);
        calc_4.qLabel.setTextColor(Color.BLACK);
        calc_4.cLabel.setTextColor(Color.BLUE);
        calc_4.lLabel.setTextColor(Color.BLUE);
        calc_4.zLabel.setTextColor(Color.BLACK);  

    }
}
