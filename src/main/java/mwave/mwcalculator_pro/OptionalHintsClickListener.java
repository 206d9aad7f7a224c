package mwave.mwcalculator_pro;

import android.view.View;

/**
 * Marks C, L and R as the inputs, with R hinted "Optional"; Fr and Q are cleared and their labels
 * shown black.
 */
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
    	
        calculator.labelC.setTextColor(0xff0000ff); //blue
        calculator.labelL.setTextColor(0xff0000ff); //blue
        calculator.labelFr.setTextColor(0xff000000); //black
        calculator.labelQ.setTextColor(0xff000000); //black
        calculator.labelR.setTextColor(0xff0000ff); //blue
    }
}
