package mwave.mwcalculator_pro;

import android.view.View;

/**
 * Marks C, L and Q as the inputs: hints read "Input" on those fields and their labels turn blue,
 * while Fr and R are cleared and shown black.
 */
final class ResetHintsClickListener2 implements View.OnClickListener
{
	final lcr_serie_resonance_calc calculator;

    ResetHintsClickListener2(lcr_serie_resonance_calc lcr_serie_resonance_calc1)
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
        
    	calculator.labelC.setTextColor(0xff0000ff); //blue
        calculator.labelL.setTextColor(0xff0000ff); //blue
        calculator.labelFr.setTextColor(0xff000000); //black
        calculator.labelQ.setTextColor(0xff0000ff); //blue
        calculator.labelR.setTextColor(0xff000000); //black
    }
}
