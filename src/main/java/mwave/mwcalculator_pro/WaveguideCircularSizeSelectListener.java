/*
 * Reacts to the circular size spinner by first refreshing diameterFactor from the diameter unit
 * spinner. For any row above 0 it fills the diameter field from the size table and locks it. Row 0
 * unlocks the field for a custom value.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

final class WaveguideCircularSizeSelectListener implements AdapterView.OnItemSelectedListener {

	final Waveguide_circular_calc calc;
	
	WaveguideCircularSizeSelectListener(Waveguide_circular_calc circularcalc) {
		super();
		calc = circularcalc;
	}

	public final void onItemSelected(AdapterView<?> parent, View view,
			int pos, long id) {
		int pos2 = Math.round(id);
		
		calc.unitNames = calc.getResources().getStringArray(R.array.unit_m4);
		calc.unitValues = calc.getResources().getStringArray(
				R.array.unit_m4_d);
		String diameter;
		
		//Setting the units
		for (int i = 0; i < calc.unitNames.length; i++) {

			// Labels are matched as text; if none matches, diameterFactor keeps its previous
			// value.
			if (calc.diameterUnitSpinner.getSelectedItem().equals(
					calc.unitNames[i]))
				calc.diameterFactor = Double.parseDouble(calc.unitValues[i]);

		}
		
		//Autopopulate
		if(pos2>0)
		{
			//NOT FOCUSED
			calc.customDiameter=false;
			diameter= calc.getResources().getStringArray(R.array.wg_circular_d)[pos2];
			// Example: a table entry of 0.938 with diameterFactor 0.001 gives 0.0254 × 0.938 /
			// 0.001 = 23.8252, shown as 23.825.
			double diameternum = 0.0254 * Double.parseDouble(diameter) / (calc.diameterFactor);
			// DecimalFormat follows the default locale, which may print a decimal comma, so commas
			// are turned into dots.
			diameter=calc.diameterFormat.format(diameternum).replace(",", ".");
			calc.diameterInput.setText(diameter);
			calc.diameterInput.setFocusableInTouchMode(false);	//Grey out the textview as it autopopulates
			calc.diameterInput.setTextColor(Color.GRAY);
		}
		else
		{
			//FOCUSED
			calc.customDiameter=true;
			// Switching to custom keeps the current text, so the last table diameter stays in the
			// field as a starting value.
			calc.diameterInput.setFocusableInTouchMode(true);
			calc.diameterInput.setTextColor(Color.BLACK);
		}
	}

	public final void onNothingSelected(AdapterView<?> parent) {
	}

}
