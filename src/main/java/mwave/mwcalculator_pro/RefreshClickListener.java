package mwave.mwcalculator_pro;

import android.view.View;

/**
 * Clears every noise figure input when the refresh view is clicked.
 */
final class RefreshClickListener implements View.OnClickListener {
	final noisefigure_calc calc;
	RefreshClickListener(noisefigure_calc calculator){
		calc = calculator;
	}
	
	
	@Override
	public void onClick(View v) {
		calc.clearAllInputs();
	}

}
