/*
 * Fills the coupled line conductivity from the chosen conductor material and locks the field and
 * its unit spinner, or unlocks them when the first entry is chosen.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

final class CoupledMstripMaterialListener implements AdapterView.OnItemSelectedListener {

	final coupled_mstrip_calc calc;
	
	CoupledMstripMaterialListener(coupled_mstrip_calc event_manager) {
		calc = event_manager;
	}
			
		

	@Override
	public final void onItemSelected(AdapterView parent, View v, int position, long i) {
	
			          
		int itemIndex = 0;
		
		// Math.round on a long widens it to float and returns an int, so the item id fits
		// itemIndex.
		itemIndex = Math.round(i);
		
		if (Math.round(i) > 0) {
			
			String[] values = {};
			
			// Reads the same conductor array as the coplanar screen; the array needs an entry for
			// every spinner item id.
			values = calc.getResources().getStringArray(R.array.material3_rho);
			
			
			
				  
			calc.conductivity.setText(values[itemIndex]);               
			calc.conductivity.setFocusableInTouchMode(false);   //sets the text field to not-editable (non clickable)
			calc.conductivity.setTextColor(Color.GRAY);      
			calc.condUnitSpinner.setSelection(2);
			calc.condUnitSpinner.setClickable(false);
			    
			    
			
				
		}
		
		

		
	else {
				    	
		// A previously chosen material's value stays in the field; only editing is restored.
		calc.conductivity.setFocusableInTouchMode(true); //allows user input
		calc.conductivity.setTextColor(Color.BLACK);
		calc.condUnitSpinner.setClickable(true);
			    	
	}
			
	}

	@Override
	public final void onNothingSelected(AdapterView arg0) {
		
		
	}
	
		
}
