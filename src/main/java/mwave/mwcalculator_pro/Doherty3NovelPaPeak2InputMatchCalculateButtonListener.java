/*
 * On click, checks that RL, XL and ZS are filled in and parse, then stores them on the activity
 * with XL negated. It computes ZT and LT from the closed form in the code and writes both back to
 * the form with up to three decimals.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;

/**
 * Computes the peak-2 input matching line impedance ZT and electrical length LT from RL, XL and
 * ZS, as the main input match does.
 */
final class Doherty3NovelPaPeak2InputMatchCalculateButtonListener implements OnClickListener {
	
	final doherty3_novel_pa_peak2_input_match activity;
	InputMethodManager inputMethodManager;	

	Doherty3NovelPaPeak2InputMatchCalculateButtonListener(final doherty3_novel_pa_peak2_input_match activity) {

		this.activity = activity;
		
		inputMethodManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);

	}

	@Override
	public final void onClick(final View v) {
		
		// "#.###" prints at most three decimals and drops trailing zeros.
		DecimalFormat threeDecimalFormat = new DecimalFormat("#.###");
		
		inputMethodManager.hideSoftInputFromWindow(activity.zsInput.getWindowToken(), 0);
		
		Toast temp = Toast.makeText(activity,"Hello", Toast.LENGTH_LONG);
		temp.setGravity(Gravity.CENTER, 0, 0);	
		
	      // A blank field shows the fill-in message and leaves both outputs unchanged.
	      if ((activity.rlInput.getText().length() ==0 || activity.rlInput.getText().equals(" ")) || (activity.xlInput.getText().length()==0 || activity.xlInput.getText().equals(" ")) || (activity.zsInput.getText().length()==0 || activity.zsInput.getText().equals(" ")))	{
	    	  
	    	  temp.setText(activity.fillInText);
	    	  temp.show();
	    	  
	      }
	      else {
	      
		    	// storedValue1 RL, storedValue2 the negated XL, storedValue3 ZS.
		    	double rl, xl, zs;
		    	// Parsing into locals first means a bad value leaves the stored fields untouched.
		    	try {
		    		rl = Double.valueOf(activity.rlInput.getText().toString());
		    		xl = Double.valueOf(activity.xlInput.getText().toString());
		    		zs = Double.valueOf(activity.zsInput.getText().toString());
		    	} catch (NumberFormatException e) {
		    		temp.setText(activity.fillInText);
		    		temp.show();
		    		return;
		    	}
		    	activity.storedValue1 = rl;
	    		activity.storedValue2 = -1.0 * xl;
	    		activity.storedValue3 = zs;
	    		
	    		// ZT = sqrt(ZS (RL - X^2/(ZS - RL))), LT = atan(ZT (ZS - RL)/(ZS X)) in degrees.
	    		activity.storedValue4 = Math.sqrt(activity.storedValue3 * (activity.storedValue1 - ((activity.storedValue2 * activity.storedValue2)/(activity.storedValue3-activity.storedValue1))));
	    		// Example: RL 10, XL 10 and ZS 50 give X = -10 and ZT = sqrt(50 × (10 - 100/40)) =
	    		// sqrt(375) ≈ 19.365; atan(19.365 × 40 / -500) ≈ -57.16°, which is raised below to
	    		// about 122.84.
	    		activity.storedValue5 = 180.0 * Math.atan(activity.storedValue4*(activity.storedValue3-activity.storedValue1)/(activity.storedValue3*activity.storedValue2))/Math.PI;
	    		
	    		// atan gives -90 to 90 degrees, so adding 180 to a negative angle moves the length
	    		// into 90 to 180.
	    		if (activity.storedValue5<0) {
	    			
	    			activity.storedValue5 = activity.storedValue5 + 180;
	    			
	    		}

	        	activity.ztInput.setText(threeDecimalFormat.format(activity.storedValue4).replace(",", "."));
	        	activity.ltInput.setText(threeDecimalFormat.format(activity.storedValue5).replace(",", "."));
	    }
		
	}

}
