/*
 * Fills the coplanar conductivity from the chosen conductor material and locks that field and its
 * unit spinner, or unlocks them when the first entry is chosen.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

//***************** Listener that fills in the conductivity of the selected conductor material
	
final class CoplanarMaterialListener implements AdapterView.OnItemSelectedListener {

	final coplanar_calc calc;
	
	CoplanarMaterialListener(coplanar_calc event_manager) {
		calc = event_manager;
	}
			
		

	@Override
	public final void onItemSelected(AdapterView parent, View v, int position, long i) {
	
			          
		int itemIndex = 0;
		
		// Math.round with a long argument widens it to float and returns an int, which is why the
		// item id fits itemIndex.
		itemIndex = Math.round(i);
		
		if (Math.round(i) > 0) {
			
			String[] values = {};
			
			// This array needs an entry for every spinner item id, because itemIndex indexes it
			// directly.
			values = calc.getResources().getStringArray(R.array.material3_rho);
			
			
			
				  
			calc.conductivityField.setText(values[itemIndex]);               
			calc.conductivityField.setFocusableInTouchMode(false);   //sets the text field to not-editable (non clickable)
			calc.conductivityField.setTextColor(Color.GRAY);      
			// The value from the array is paired with the unit spinner's third entry, and the
			// spinner is locked so that unit cannot be changed.
			calc.conductivityUnit.setSelection(2);
			calc.conductivityUnit.setClickable(false);
			    
			    
			
				
		}
		
		

		
	else {
				    	
		// Text left by a previously chosen material stays in the field; only editing is restored.
		calc.conductivityField.setFocusableInTouchMode(true); //allows user input
		calc.conductivityField.setTextColor(Color.BLACK);
		calc.conductivityUnit.setClickable(true);
			    	
	}
			
	}

	@Override
	public final void onNothingSelected(AdapterView arg0) {
		
		

		
	}
	
		
}
