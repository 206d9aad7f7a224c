/*
 * Clear button handler that wipes results on every press and the inputs on alternate presses
 * through the shared clearedOnce flag, which the calculate listener resets; in custom-diameter
 * mode it also clears the diameter each time.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class WaveguideCircularClearClickListener implements View.OnClickListener {

	final Waveguide_circular_calc calc;

	WaveguideCircularClearClickListener(Waveguide_circular_calc circularcalc) {
		super();
		calc = circularcalc;
	}

	public final void onClick(View v) {
		calc.clearResults();

		// Every second click also clears the inputs
		if (calc.clearedOnce) {
			calc.clearInputs();
			calc.clearedOnce = false;
		} else {
			calc.clearedOnce = true;
		}
		
		if(calc.customDiameter)
		{
			calc.clearDiameter();
		}
	}
}
