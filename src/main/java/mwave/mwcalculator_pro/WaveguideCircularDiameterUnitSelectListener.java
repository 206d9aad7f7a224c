/*
 * When the diameter-unit spinner changes while sizeSpinner is past its first entry, stores the new
 * unit's factor in diameterFactor. It then rewrites the diameter field with that size's tabulated
 * value, converted into the chosen unit.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.widget.AdapterView;

final class WaveguideCircularDiameterUnitSelectListener implements AdapterView.OnItemSelectedListener {

	final Waveguide_circular_calc calc;
	
	WaveguideCircularDiameterUnitSelectListener(Waveguide_circular_calc circularcalc) {
		super();
		calc = circularcalc;
	}

	public final void onItemSelected(AdapterView<?> parent, View view,
			int pos, long id) {
		final int pos_size = calc.sizeSpinner.getSelectedItemPosition();
	
		if(pos_size>0)
		{
			int pos3 = Math.round(id);
			String diameter;
			
			// Retrieve numerical values length units
			calc.unitNames = calc.getResources().getStringArray(R.array.unit_m4);
			calc.unitValues = calc.getResources().getStringArray(
					R.array.unit_m4_d);
			calc.diameterFactor= Double.parseDouble(calc.unitValues[pos3]);
			
			diameter=calc.getResources().getStringArray(R.array.wg_circular_d)[pos_size];
			// Multiplies the table value by 0.0254, then divides by the unit factor: a table value
			// of 2 with factor 0.001 gives 0.0508 / 0.001 = 50.8.
			double diameternum = 0.0254 * Double.parseDouble(diameter) / (calc.diameterFactor);
			diameter=calc.diameterFormat.format(diameternum).replace(",", ".");
			calc.diameterInput.setText(diameter);
		}
	}

	public final void onNothingSelected(AdapterView<?> parent) {
	}

}
