/*
 * On each click, gives lInput, zInput and rInput an "Input" hint and blue labels, and blanks the
 * cInput and qInput hints with black labels, in the lcr_serie_impedance_calc passed to the
 * constructor.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

/**
 * Sets the input hints and label colours for hint mode B.
 */

final class HintModeBListener implements View.OnClickListener
{
    final lcr_serie_impedance_calc calc_2;
    HintModeBListener(lcr_serie_impedance_calc calc)
    {
        calc_2 = calc;
    }

    @Override
    public final void onClick(View v)
    {
    	// Each click rewrites all five hints and all five label colours, so the mode shown before
    	// makes no difference.
    	calc_2.cInput.setHint("");
        calc_2.lInput.setHint("Input");
        calc_2.zInput.setHint("Input");
        calc_2.qInput.setHint("");
        calc_2.rInput.setHint("Input");
        calc_2.rLabel.setTextColor(Color.BLUE);
        calc_2.qLabel.setTextColor(Color.BLACK);
        calc_2.cLabel.setTextColor(Color.BLACK);
        calc_2.lLabel.setTextColor(Color.BLUE);
        calc_2.zLabel.setTextColor(Color.BLUE);
    }
}
