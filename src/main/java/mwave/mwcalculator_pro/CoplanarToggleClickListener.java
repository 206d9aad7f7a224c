package mwave.mwcalculator_pro;

import android.view.View;

//*******************************************************************************************************************
	
	//*************** Listener for the setup toggle button	

	final class CoplanarToggleClickListener implements View.OnClickListener {
		
		final coplanar_calc calc;
		
		CoplanarToggleClickListener(coplanar_calc event_manager) {
			calc = event_manager;
		}

		/**
		 * Clears the inputs, then flips setupLoaded. When a setup was loaded, material fields not
		 * backed by a spinner selection are emptied too.
		 */
		@Override
		public final void onClick(View newSetup) {
			
			calc.clearInputs();
			
			//if a setup is loaded, clears the material values whose spinner has no material selected; then toggles setupLoaded
			if (calc.setupLoaded == true) {    
         		              
				
					
					
					// Spinner id 0 means the value was typed by hand, so it is cleared;
					// spinner-filled values are kept.
					if(calc.substrateMaterial.getSelectedItemId() == 0) {
			   		
				 		calc.lossTangentField.setText("");
    					calc.relativePermittivityField.setText("");
				 	 
			    	}
					
					if(calc.conductorMaterial.getSelectedItemId() == 0) {
			   		
				 		calc.conductivityField.setText("");
				 	 
			    	}
	    				
    				calc.setupLoaded = false;
					
				
									       
			} else {

					calc.setupLoaded = true;
			}
		}
	}
