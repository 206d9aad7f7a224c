/*
 * Click handler that forwards each press to noisefigure_calc.clearAllInputs and keeps only that
 * calculator reference.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class NoisefigureClearClickListener implements View.OnClickListener {
	final noisefigure_calc calc;
	NoisefigureClearClickListener(noisefigure_calc calculator){
		calc = calculator;
	}
	
	
	@Override
	public void onClick(View v) {
		calc.clearAllInputs();
	}

}
