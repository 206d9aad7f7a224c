/*
 * On click, marks attenuation as the chosen mode: the z0 and attenuation inputs get the "Input"
 * hint, the resistance hint is blanked, and the attenuation label turns blue while the resistance
 * label turns black.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class SelectFirstModeClickListener implements View.OnClickListener
{
	final balanced_attenuator_calc calc;
	
	SelectFirstModeClickListener(final balanced_attenuator_calc theCalc)
	{
		this.calc = theCalc;
	}
	
	@Override
	public final void onClick(final View v)
	{
		this.calc.z0Input.setHint("Input");
		this.calc.resistanceInput.setHint("");
        	this.calc.attenuationInput.setHint("Input");
             
		this.calc.resistanceLabel.setTextColor(Color.BLACK);	
		this.calc.attenuationLabel.setTextColor(Color.BLUE);
	}
}
