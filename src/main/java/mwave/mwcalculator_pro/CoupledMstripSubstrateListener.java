/*
 * Fills permittivity and loss tangent from the chosen substrate and locks both fields, or unlocks
 * them when the first entry is chosen.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

final class CoupledMstripSubstrateListener implements AdapterView.OnItemSelectedListener {

	final coupled_mstrip_calc calc;
	
	CoupledMstripSubstrateListener(coupled_mstrip_calc event_manager) {
		calc = event_manager;
	}
			
		

	@Override
	public final void onItemSelected(AdapterView parent, View v, int position, long i) {
	
			          
		int itemIndex = 0;
		
		// Math.round on a long widens it to float and returns an int, which fits itemIndex.
		itemIndex = Math.round(i);
		
		if (Math.round(i) > 0) {
			
			String[] values = {};
			String[] values2 = {};
			
			// The two arrays are parallel: both are indexed by the same item id, so each needs an
			// entry for every spinner item.
			values = calc.getResources().getStringArray(R.array.substrate_material_name_Er);
			values2 = calc.getResources().getStringArray(R.array.substrate_material_name_Tand);
			
				  
			calc.permittivity.setText(values[itemIndex]);
			calc.lossTangent.setText(values2[itemIndex]);
			calc.permittivity.setFocusableInTouchMode(false);
			calc.permittivity.setTextColor(Color.GRAY);
			      
			calc.lossTangent.setFocusableInTouchMode(false);
			calc.lossTangent.setTextColor(Color.GRAY);
  
		}
		
		

		
	else {
				    	
		// Text from a previously chosen substrate stays in both fields; only editing is restored.
		calc.permittivity.setFocusableInTouchMode(true);
		calc.permittivity.setTextColor(Color.BLACK);
			    	
		calc.lossTangent.setFocusableInTouchMode(true);
		calc.lossTangent.setTextColor(Color.BLACK);
	}
			
	}

	@Override
	public final void onNothingSelected(AdapterView arg0) {
		
		
	}
		
	
		
}
