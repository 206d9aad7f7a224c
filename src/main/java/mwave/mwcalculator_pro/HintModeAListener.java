/*
 * On each click, gives cInput, lInput and qInput an "Input" hint and blue labels, and blanks the
 * zInput and rInput hints with black labels, in the lcr_serie_impedance_calc passed to the
 * constructor.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

/**
 * Sets the input hints and label colours for hint mode A.
 */
final class HintModeAListener implements View.OnClickListener
{
    final lcr_serie_impedance_calc calc_1;
    HintModeAListener(lcr_serie_impedance_calc calc)
    {
        calc_1 = calc;
    }

    @Override
    public final void onClick(View v)
    {
    	// Each click rewrites all five hints and all five label colours, so the mode shown before
    	// makes no difference.
    	calc_1.cInput.setHint("Input");
        calc_1.lInput.setHint("Input");
        calc_1.zInput.setHint("");
        calc_1.qInput.setHint("Input");
        calc_1.rInput.setHint("");
        calc_1.rLabel.setTextColor(Color.BLACK);
        calc_1.qLabel.setTextColor(Color.BLUE);
        calc_1.cLabel.setTextColor(Color.BLUE);
        calc_1.lLabel.setTextColor(Color.BLUE);
        calc_1.zLabel.setTextColor(Color.BLACK);    
    }
}
