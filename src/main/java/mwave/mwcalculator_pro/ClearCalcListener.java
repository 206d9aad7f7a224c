package mwave.mwcalculator_pro;

import android.view.View;

/* This listener is attached to the clear button of the
 * calculator. Clicking the clear button clears the
 * calculator's inputs.
 */
final class ClearCalcListener implements View.OnClickListener {
    
	/**
	 * Screen whose clearInputs() is called.
	 */
	final doherty3_pa_peak2_match parent;
	
    ClearCalcListener(doherty3_pa_peak2_match this1) {
    	parent = this1;
    }
    
    /**
     * All clearing is left to the parent, so this listener holds no field list.
     */
    public final void onClick(View v) {
	parent.clearFields();
	return;
    }
}
