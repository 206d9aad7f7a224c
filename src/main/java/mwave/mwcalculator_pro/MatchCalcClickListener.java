/*
 * Computes three outputs for doherty3_novel_pa_match from its entry fields and writes them with up
 * to two decimals to outF, outE and outG. F and E are produced whenever K, L, D and H are filled
 * and H reaches the zMin bound. G is produced only when A and the magnitude of B stay under
 * limitValue. Blank A or B take defaultValue, and L is negated on entry.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;

final class MatchCalcClickListener implements OnClickListener {
	
	final doherty3_novel_pa_match activity;
	InputMethodManager inputMethodManager;	

	MatchCalcClickListener(final doherty3_novel_pa_match activity) {

		this.activity = activity;
		
		inputMethodManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);

	}

	@Override
	public final void onClick(final View v) {
		
		DecimalFormat twoDecimalFormat = new DecimalFormat("#.##");
	    DecimalFormat decForm = new DecimalFormat("#.##E0");
	    
		inputMethodManager.hideSoftInputFromWindow(activity.editD.getWindowToken(), 0);
		
		Toast temp = Toast.makeText(activity,"Hello", Toast.LENGTH_LONG);
		temp.setGravity(Gravity.CENTER, 0, 0);			
		
        // Trimming lets whitespace-only A or B count as blank; any other text goes to
        // Double.valueOf, which throws NumberFormatException on unparsable input, with no catch in
        // this method.
        if (activity.editA.getText().toString().trim().length() == 0)  {
    	  
        	activity.valueA = activity.defaultValue;
    	  
        }
        else	{
        
        	activity.valueA = Double.valueOf(activity.editA.getText().toString());
        
        }
        
        if (activity.editB.getText().toString().trim().length() == 0)  {
      	  
        	activity.valueB = activity.defaultValue;
      	  
        }
        else	{
        
        	activity.valueB = Double.valueOf(activity.editB.getText().toString());
        
        }	    
        
        if ((activity.editK.getText().toString().trim().length() == 0) || (activity.editL.getText().toString().trim().length() == 0) || (activity.editD.getText().toString().trim().length() == 0) || (activity.editH.getText().toString().trim().length() == 0)) {
	    	  
	    	  temp.setText(activity.fillInText);
	    	  temp.show();
	    	  
	    }
	    else	{
		      
        	activity.valueK = Double.valueOf(activity.editK.getText().toString());
        	activity.valueL = -1.0 * Double.valueOf(activity.editL.getText().toString());
        	activity.valueD = Double.valueOf(activity.editD.getText().toString());
        	activity.valueH = Double.valueOf(activity.editH.getText().toString());
			
		    // zMin = K + L²/K is where the radicand below reaches zero, since H·(K - L²/(H - K)) ≥
		    // 0 needs H - K ≥ L²/K for positive K. With K = 10 and L entered as -10, zMin = 20.
		    double kLRatio = activity.valueL/activity.valueK;
		    
		    double zMin = kLRatio * kLRatio * activity.valueK + activity.valueK;
	
		    if (activity.valueH < (kLRatio * kLRatio * activity.valueK + activity.valueK)) {
		    	
			    // The bound is shown unformatted, as Java's default double text.
			    temp.setText("Value of Zmi must be larger than " + zMin);
			    
		    	temp.show();
		    	
		    }
		    else {
		    
		    	// With K = 10, valueL = 10 and H = 50: F = sqrt(50·(10 - 100/40)) ≈ 19.365 and E =
		    	// atan(19.365·40/500) ≈ 57.1 degrees.
		    	activity.valueF = Math.sqrt(activity.valueH * (activity.valueK - ((activity.valueL * activity.valueL)/(activity.valueH - activity.valueK))));
		    	
		    	double phiE = Math.atan(activity.valueF * (activity.valueH - activity.valueK)/(activity.valueH * activity.valueL));
		    	
		    	// Folds the arctangent into 0 to π, so E lies between 0 and 180 degrees.
		    	if (phiE<0) {
		    		
		    		phiE = phiE + Math.PI;
		    		
		    	}
		    	
		    	activity.valueE = 180.0 * phiE/Math.PI;
		    	
		    	activity.outF.setText(twoDecimalFormat.format(activity.valueF).replace(",", "."));
		    	activity.outE.setText(twoDecimalFormat.format(activity.valueE).replace(",", "."));
		
		    	// Outside the limitValue window, G shows "--" instead of a number.
		    	if ((activity.valueA < activity.limitValue) && (Math.abs(activity.valueB) < activity.limitValue)) {
		    	
			    	// Numerator and denominator of tan(G), built from A, B, D, H, F and tan(E);
			    	// one more term of the denominator is subtracted inside the atan call.
			    	double phiGNumer = activity.valueA - ((1 + (activity.valueB/activity.valueF) * Math.tan(phiE)) * activity.valueD);
			    	
			    	double phiGDenom = activity.valueA * (activity.valueH/activity.valueF) * Math.tan(phiE) + activity.valueB * (activity.valueD)/activity.valueH;
			    	
			    	double phiGAtan = Math.atan(phiGNumer/(phiGDenom - Math.tan(phiE) * (activity.valueD * (activity.valueF/activity.valueH))));
			    	
			    	double phiGAtanNorm = phiGAtan;
			    	
			    	// Same fold into 0 to π as for E.
			    	if (phiGAtan<0) {
			    		
			    		phiGAtanNorm = phiGAtan + Math.PI;
			    		
			    	}
			    	
			    	activity.valueG = 180.0 * phiGAtanNorm / Math.PI;
			    	
			    	activity.outG.setText(twoDecimalFormat.format(activity.valueG).replace(",", "."));
	 
		    	}
		    	else {
		    		
		        	activity.outG.setText("--");			    		

		    	}
		    }
	    }
	}
}
