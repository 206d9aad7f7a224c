package mwave.mwcalculator_pro;

import android.view.View;

final class CoupledMstripToggleClickListener implements View.OnClickListener {
	
	final coupled_mstrip_calc calc;
	
	CoupledMstripToggleClickListener(coupled_mstrip_calc event_manager) {
		
		calc = event_manager;
	}

	/**
	 * Clears the form and flips setupLoaded. When a setup was loaded, material fields not filled
	 * from a spinner are emptied as well.
	 */
	@Override
	public final void onClick(View newSetup) {
		
		calc.clearAll();
		
		//if a setup is loaded, clears the material values whose spinner has no material selected; then toggles setupLoaded
		if (calc.setupLoaded == true) {    
     		              
			
				
				
				if(calc.substrateSpinner.getSelectedItemId() == 0) {
		   		
			 		calc.lossTangent.setText("");
					calc.permittivity.setText("");
			 	 
		    	}
				
				if(calc.conductorMaterialSpinner.getSelectedItemId() == 0) {
		   		
			 		calc.conductivity.setText("");
			 	 
		    	}
    				
				calc.setupLoaded = false;
				
			
								       
		} else {

				calc.setupLoaded = true;
		}
	}
}
