/*
 * On click, marks resistance as the chosen mode: the z0 and resistance inputs get the "Input"
 * hint, the attenuation hint is blanked, and the resistance label turns blue while the attenuation
 * label turns black.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class SelectSecondModeClickListener implements View.OnClickListener
{
	final balanced_attenuator_calc calc;
	
	SelectSecondModeClickListener(final balanced_attenuator_calc theCalc)
	{
		this.calc = theCalc;
	}
	
	@Override
	public final void onClick(final View v)
	{
		this.calc.z0Input.setHint("Input");
		this.calc.resistanceInput.setHint("Input");
        	this.calc.attenuationInput.setHint("");
             
		this.calc.resistanceLabel.setTextColor(Color.BLUE);	
		this.calc.attenuationLabel.setTextColor(Color.BLACK);
	}
}
