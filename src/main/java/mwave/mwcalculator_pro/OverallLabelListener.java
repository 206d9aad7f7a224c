/*
 * Relabels the overall result as "Overall NT" when the total-unit spinner shows K and as "Overall
 * NF" for any other choice, reading the spinner's current selection rather than the pos argument.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.widget.AdapterView;

final class OverallLabelListener implements AdapterView.OnItemSelectedListener {
	final noisefigure_calc calc;
	OverallLabelListener(noisefigure_calc calculator){
		calc = calculator;
	}

	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {
		
		if (calc.nfTotalUnitSpinner.getSelectedItem().equals("K")){
			calc.totalNfResult.setText("Overall NT");
		} else {
			calc.totalNfResult.setText("Overall NF");
		}

	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

}
