package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

/* This listener is attached to the clicking of the S22
 * selection. When it is selected, the labels 
 * and hints are reset for the S22 input.
 */
final class HintInputListener implements View.OnClickListener {
   
    /**
     * Calculator screen whose S22 and Zpoff fields are restyled.
     */
    final doherty3_pa_peak2_match parent;
    
    HintInputListener(doherty3_pa_peak2_match this1){
    	parent = this1;
    }

    /**
     * Marks S22 as the input pair in blue and clears the Zpoff hints, the mirror of
     * HintResultListener.
     */
    public final void onClick(View v) {
	     
	   parent.s22ReInput.setHint("Input");
	   parent.s22ImInput.setHint("Input");
	   parent.rpoffInput.setHint("");
	   parent.xpoffInput.setHint("");
	   parent.s22ReLabel.setTextColor(Color.parseColor("#0000FF"));
	   parent.s22ImLabel.setTextColor(Color.parseColor("#0000FF"));
	   parent.rpoffLabel.setTextColor(Color.parseColor("#000000"));
	   parent.xpoffLabel.setTextColor(Color.parseColor("#000000"));
		return;
	}

}
