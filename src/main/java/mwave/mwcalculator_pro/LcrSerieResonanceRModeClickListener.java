/*
 * R-mode radio handler: it marks C, L and Q as inputs with an "Input" hint and blue labels. It
 * clears the hints of Fr and R and turns their labels black, matching the fields the calculate
 * step requires in R mode.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.graphics.Color;

final class LcrSerieResonanceRModeClickListener implements View.OnClickListener
{
	final lcr_serie_resonance_calc calculator;

    LcrSerieResonanceRModeClickListener(lcr_serie_resonance_calc lcr_serie_resonance_calc1)
    {
        calculator = lcr_serie_resonance_calc1;
    }

    @Override
    public final void onClick(View view)
    {
    	calculator.cInput.setHint("Input");
    	calculator.lInput.setHint("Input");
    	calculator.frInput.setHint("");
    	calculator.qInput.setHint("Input");
    	calculator.rInput.setHint("");
        
    	calculator.labelC.setTextColor(Color.BLUE); //blue
        calculator.labelL.setTextColor(Color.BLUE); //blue
        calculator.labelFr.setTextColor(Color.BLACK); //black
        calculator.labelQ.setTextColor(Color.BLUE); //blue
        calculator.labelR.setTextColor(Color.BLACK); //black
    }
}
