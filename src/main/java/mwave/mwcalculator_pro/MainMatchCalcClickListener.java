/*
 * Computes two values from three entry fields of doherty3_novel_pa_main_input_match and writes
 * them, with up to three decimals, into ztInput and ltInput. Empty fields or unparsable numbers
 * produce the activity's fill-in toast instead.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;

final class MainMatchCalcClickListener implements OnClickListener {
	
	final doherty3_novel_pa_main_input_match activity;
	InputMethodManager inputMethodManager;	

	MainMatchCalcClickListener(final doherty3_novel_pa_main_input_match activity) {

		this.activity = activity;
		
		inputMethodManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);

	}

	@Override
	public final void onClick(final View v) {
		
		DecimalFormat threeDecimalFormat = new DecimalFormat("#.###");
		DecimalFormat decForm = new DecimalFormat("#.###E0");
		
		inputMethodManager.hideSoftInputFromWindow(activity.zsInput.getWindowToken(), 0);
		
		Toast temp = Toast.makeText(activity,"Hello", Toast.LENGTH_LONG);
		temp.setGravity(Gravity.CENTER, 0, 0);	
		
	      // Editable never equals " ", so only empty fields are rejected here; unparsable text gets
	      // the same prompt below.
	      if ((activity.rlInput.getText().length() ==0 || activity.rlInput.getText().equals(" ")) || (activity.xlInput.getText().length()==0 || activity.xlInput.getText().equals(" ")) || (activity.zsInput.getText().length()==0 || activity.zsInput.getText().equals(" ")))	{
	    	  
	    	  temp.setText(activity.fillInText);
	    	  temp.show();
	    	  
	      }
	      else {
	      
		    	try {
		    	// Field names do not line up: rlInput feeds xlValue, the negated xlInput feeds
		    	// ztValue and zsInput feeds rlValue; the formulas below use the activity fields.
		    	activity.xlValue = Double.valueOf(activity.rlInput.getText().toString());
	    		activity.ztValue = -1.0 * Double.valueOf(activity.xlInput.getText().toString());
	    		activity.rlValue = Double.valueOf(activity.zsInput.getText().toString());
		    	} catch (NumberFormatException e) {
		    		temp.setText(activity.fillInText);
		    		temp.show();
		    		return;
		    	}
	    		
	    		// With rlInput = 10, xlInput = -10 and zsInput = 50: zsValue = sqrt(50·(10 -
	    		// 100/40)) ≈ 19.365 and ltValue = atan(19.365·40/(50·10)) ≈ 57.1 degrees. A
	    		// negative radicand yields NaN.
	    		activity.zsValue = Math.sqrt(activity.rlValue * (activity.xlValue - ((activity.ztValue * activity.ztValue)/(activity.rlValue-activity.xlValue))));
	    		activity.ltValue = 180.0 * Math.atan(activity.zsValue*(activity.rlValue-activity.xlValue)/(activity.rlValue*activity.ztValue))/Math.PI;
	    		
	    		// atan gives -90 to 90 degrees; adding 180 moves negative results into the 0 to
	    		// 180 range.
	    		if (activity.ltValue<0) {
	    			
	    			activity.ltValue = activity.ltValue + 180;
	    			
	    		}

	        	activity.ztInput.setText(threeDecimalFormat.format(activity.zsValue).replace(",", "."));
	        	activity.ltInput.setText(threeDecimalFormat.format(activity.ltValue).replace(",", "."));
	    }
		
	}

}
