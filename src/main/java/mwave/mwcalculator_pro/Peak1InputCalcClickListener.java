/*
 * On click, hides the keyboard and checks that the RL, XL and ZS fields hold text. It parses them
 * into the activity's value fields, derives ZT and LT, and writes both into the activity's output
 * fields. A blank or unparsable input only shows the activity's fill-in message in a centered
 * toast.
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
 * Computes the peak-1 input matching line impedance ZT and electrical length LT from RL, XL and
 * ZS, as the main input match does.
 */
final class Peak1InputCalcClickListener implements OnClickListener {
	
	final doherty3_novel_pa_peak1_input_match activity;
	InputMethodManager inputMethodManager;	

	Peak1InputCalcClickListener(final doherty3_novel_pa_peak1_input_match activity) {

		this.activity = activity;
		
		inputMethodManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);

	}

	@Override
	public final void onClick(final View v) {
		
		DecimalFormat threeDecimalFormat = new DecimalFormat("#.###");
		
		// The keyboard is hidden through the ZS field's window token before any validation runs.
		inputMethodManager.hideSoftInputFromWindow(activity.zsInput.getWindowToken(), 0);
		
		// The toast is built first with placeholder text; only the two failure paths replace that
		// text and show it.
		Toast temp = Toast.makeText(activity,"Hello", Toast.LENGTH_LONG);
		temp.setGravity(Gravity.CENTER, 0, 0);	
		
	      // A field counts as blank when it has no characters or is exactly one space; any other
	      // text goes on to parsing.
	      if ((activity.rlInput.getText().length() ==0 || activity.rlInput.getText().toString().equals(" ")) || (activity.xlInput.getText().length()==0 || activity.xlInput.getText().toString().equals(" ")) || (activity.zsInput.getText().length()==0 || activity.zsInput.getText().toString().equals(" ")))	{
	    	  
	    	  temp.setText(activity.fillInText);
	    	  temp.show();
	    	  
	      }
	      else {
	      
		    	// xlValue holds the negated XL.
		    	try {
		    	activity.rlValue = Double.valueOf(activity.rlInput.getText().toString());
	    		activity.xlValue = -1.0 * Double.valueOf(activity.xlInput.getText().toString());
	    		activity.zsValue = Double.valueOf(activity.zsInput.getText().toString());
	    		} catch (NumberFormatException e) { temp.setText(activity.fillInText); temp.show(); return; }
	    		
	    		// ZT = sqrt(ZS (RL - X^2/(ZS - RL))), LT = atan(ZT (ZS - RL)/(ZS X)) in degrees.
	    		activity.ztValue = Math.sqrt(activity.zsValue * (activity.rlValue - ((activity.xlValue * activity.xlValue)/(activity.zsValue-activity.rlValue))));
	    		// atan returns -90..90 degrees, so LT can come out negative here.
	    		activity.ltValue = 180.0 * Math.atan(activity.ztValue*(activity.zsValue-activity.rlValue)/(activity.zsValue*activity.xlValue))/Math.PI;
	    		
	    		// A negative angle is moved into the upper half-circle, for example -30 becomes
	    		// 150, so LT always lies in 0..180.
	    		if (activity.ltValue<0) {
	    			
	    			activity.ltValue = activity.ltValue + 180;
	    			
	    		}

	        	// Results show at most three decimals; replacing any comma keeps a dot separator
	        	// in comma-decimal locales.
	        	activity.ztInput.setText(threeDecimalFormat.format(activity.ztValue).replace(",", "."));
	        	activity.ltInput.setText(threeDecimalFormat.format(activity.ltValue).replace(",", "."));
	    }
		
	}

}
