/*
 * Click handler for the series resonance calculator that marks C and L as inputs and R as
 * optional. It clears the hints on the resonance frequency and Q fields, colours the C, L and R
 * labels blue, and colours the frequency and Q labels black.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.graphics.Color;

final class OptionalHintsClickListener implements View.OnClickListener
{
	final lcr_serie_resonance_calc calculator;

    OptionalHintsClickListener(lcr_serie_resonance_calc lcr_serie_resonance_calc1)
    {
        calculator = lcr_serie_resonance_calc1;
    }

    @Override
    public final void onClick(View view)
    {
    	calculator.cInput.setHint("Input");
    	calculator.lInput.setHint("Input");
    	calculator.frInput.setHint("");
    	calculator.rInput.setHint("Optional");
    	calculator.qInput.setHint("");
    	
        calculator.labelC.setTextColor(Color.BLUE); //blue
        calculator.labelL.setTextColor(Color.BLUE); //blue
        calculator.labelFr.setTextColor(Color.BLACK); //black
        calculator.labelQ.setTextColor(Color.BLACK); //black
        calculator.labelR.setTextColor(Color.BLUE); //blue
    }
}
