package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

/* This listener is attached to the clicking of the Zpoff
 * selection. When it is selected, the labels 
 * and hints are reset for the Zpoff input.
 */
  final class HintResultListener implements View.OnClickListener {
  
		   // constructor
	      final doherty3_pa_peak2_match parent;

	      HintResultListener(doherty3_pa_peak2_match this1) {
	    	  parent = this1;
	      }
    
	      /**
	       * Marks Zpoff as the input pair in blue and blanks the S22 hints, the mirror of
	       * HintInputListener.
	       */
	      public final void onClick(View v) {
		   
		   parent.s22ReInput.setHint("");
		   parent.s22ImInput.setHint("");
		   parent.rpoffInput.setHint("Input");
		   parent.xpoffInput.setHint("Input");
		   parent.s22ReLabel.setTextColor(Color.parseColor("#000000"));
		   parent.s22ImLabel.setTextColor(Color.parseColor("#000000"));
		   parent.rpoffLabel.setTextColor(Color.parseColor("#0000FF"));
		   parent.xpoffLabel.setTextColor(Color.parseColor("#0000FF"));
		   
			return;
		  }

  }
