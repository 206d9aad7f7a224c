/*
 * Copies the chosen material's resistivity and relative permeability into the circular screen's
 * WaveguideCalculator as rho and ur, reading both from string arrays that run parallel to the
 * material list.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.widget.AdapterView;

final class WaveguideCircularMaterialSelectListener implements AdapterView.OnItemSelectedListener {

	final Waveguide_circular_calc calc;
	
	WaveguideCircularMaterialSelectListener(Waveguide_circular_calc circularcalc) {
		super();
		calc = circularcalc;
	}

	public final void onItemSelected(AdapterView<?> parent, View view,
			int pos, long id) {

		// The row id becomes the index into both arrays, so each array needs an entry for every
		// material row.
		int pos2=Math.round(id);
		if(pos2>=0)
		{
			String[] rhoValues = calc.getResources().getStringArray(R.array.material2_rho);
			calc.calculator.rho = Double.valueOf(rhoValues[pos2]);
			String[] urValues = calc.getResources().getStringArray(R.array.material2_ur);
			calc.calculator.ur = Double.valueOf(urValues[pos2]);	
		}		
	}

	public final void onNothingSelected(AdapterView<?> parent) {
	}

}
