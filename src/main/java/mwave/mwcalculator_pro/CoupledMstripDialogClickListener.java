/*
 * Applies the option picked in the mode dialog: its index becomes synthesisMode, the layout is
 * updated for that mode, and then the dialog closes.
 */
package mwave.mwcalculator_pro;

import android.content.DialogInterface;

final class CoupledMstripDialogClickListener implements DialogInterface.OnClickListener {

	final coupled_mstrip_calc calc;
	
	CoupledMstripDialogClickListener(coupled_mstrip_calc event_manager) {
		
		calc = event_manager;
	}
		

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    	
    	

    	calc.synthesisMode = which;
		calc.applyModeLayout();
		calc.modeDialog.dismiss();
    	
       			       
    }   
		
}
