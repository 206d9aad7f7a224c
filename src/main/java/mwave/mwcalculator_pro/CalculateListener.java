/*
 * Reads the entered impedances from the parent screen when the calculate button is pressed, checks
 * them, asks the parent to compute, and writes the results back into its fields. The direction
 * depends on the selected radio button: in Zpoff mode the offset impedance is read and
 * computeGamma runs, and in S22 mode the reflection values are read and solveImpedance runs. All
 * inputs and results travel through fields of the parent, which are set here before each parent
 * method is called.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

/* This listener is attached to the calculate button of the
 * calculator. Clicking the button produces derived 
 * parameters based upon which input is selected.
 */
final class CalculateListener implements View.OnClickListener {
    
	final doherty3_pa_peak2_match parent;
	InputMethodManager imm;

	CalculateListener(doherty3_pa_peak2_match this1) {
		parent = this1;
		imm = (InputMethodManager)parent.getSystemService(Context.INPUT_METHOD_SERVICE);
	}
	
    public final void onClick(View v) {
    	
  	    imm.hideSoftInputFromWindow(parent.zp2aFInput.getWindowToken(), 0);

    	final double largeSentinel = parent.largeSentinel;
    	
    	 // The toast is built once with placeholder text, and every failure path calls setText
    	 // before show, so the placeholder itself is never displayed.
    	 Toast toast = Toast.makeText(parent, "Hello", Toast.LENGTH_LONG);
    	 toast.setGravity(Gravity.CENTER, 0, 0);

    if (parent.zpoffRadio.isChecked()) {
    	
		// A resistance entered as the infinity sign maps to largeSentinel, and on this path the
		// reactance field is not read, so zImag keeps its previous value.
		if (parent.rpoffInput.getText().toString().equals("\u221E")) {
			parent.zReal = largeSentinel;	 

		} 
		else {
	    
		// A blank or unparseable resistance or reactance becomes largerSentinel instead of an
		// error, and the results block below then shows dashes instead of S22 values.
		if (parent.rpoffInput.getText().toString().trim().length() == 0) {
	    	parent.zReal = parent.largerSentinel;	 
	    	}
	    else { try { parent.zReal = Double.valueOf(parent.rpoffInput.getText().toString()); }
	    	catch (NumberFormatException e) { parent.zReal = parent.largerSentinel; }
		}
   
		if (parent.xpoffInput.getText().toString().trim().length() == 0) {
			parent.zImag = parent.largerSentinel;	 
	    	}
		else {	try { parent.zImag = Double.valueOf(parent.xpoffInput.getText().toString()); }
				catch (NumberFormatException e) { parent.zImag = parent.largerSentinel; }
				}
		}
		
	    // A field that is empty or holds a single space counts as missing, and then only the
	    // fill-in message appears.
	    if ( parent.rfInput.getText().length() == 0 || parent.rfInput.getText().toString().equals(" ") 
	    		|| parent.xfInput.getText().length() == 0 || parent.xfInput.getText().toString().equals(" ") 
	    		|| parent.zpiInput.getText().length() == 0 || parent.zpiInput.getText().toString().equals(" ")) {
	    	toast.setText(parent.fillInText);
			toast.show(); 
	    }
	
	    else {
	   
	    try {
	    parent.zpReal    = Double.valueOf(parent.rfInput.getText().toString());
        // The reactance is stored with its sign flipped, and the S22 branch flips its imaginary
        // input the same way.
        parent.zpImag = Double.valueOf(parent.xfInput.getText().toString()) * (-1.);
        
		parent.rRef = Double.valueOf(parent.zpiInput.getText().toString());
	    } catch (NumberFormatException e) { toast.setText(parent.fillInText); toast.show(); return; }
		parent.zScale = parent.rRef;
		
	    final double zImOverRe = parent.zpImag/parent.zpReal;
	    // rp equals (R² + X²)/R, written as (X/R)²·R + R. For example, R = 10 and X = 20 give
	    // 2²·10 + 10 = 50, so a Zpi below 50 only shows the toast.
	    final double rp = zImOverRe*zImOverRe*parent.zpReal + parent.zpReal;
		if(parent.rRef < rp) {
			toast.setText("Value of Zpi must be larger than " + rp);
			toast.show();
	    }

	    else {
	    	
	    parent.computeGamma();
	    
	    // replace turns any comma in the formatted text into a point.
	    parent.z1Input.setText(parent.decimalShort.format(parent.betaTerm).replace(",", "."));
	    parent.l1Input.setText(parent.decimalShort.format(parent.angleDegA).replace(",", "."));
	    
   	   // The S22 parts, l2 and zpaOff are filled only when both offset parts are below
   	   // largerSentinel; otherwise the S22 fields are emptied and the other two show dashes.
   	   if (parent.zReal < parent.largerSentinel && (Math.abs(parent.zImag) < parent.largerSentinel) ) 
   	   {
   		   
		   parent.s22ReInput.setText(parent.decimalLong.format(parent.gammaReal).replace(",", "."));
		   parent.s22ImInput.setText(parent.decimalLong.format(parent.gammaImag).replace(",", ".") );
		   parent.l2Input.setText(parent.decimalShort.format(parent.angleDegB).replace(",", "."));
		   parent.zpaOffInput.setText(parent.decimalShort.format(parent.zRatio).replace(",", "."));
		  
   	   }
   	   else
   	   {
   		   parent.s22ReInput.setText("");
		   parent.s22ImInput.setText("");
		   parent.l2Input.setText("--");
		   parent.zpaOffInput.setText("--");
   	   }
  
		}
		
	}
		
	}
    
	// This branch mirrors the one above: the S22 imaginary part is negated on reading, and the
	// offset reactance is negated again for display.
	if (parent.s22Radio.isChecked()) {
		
		if (parent.s22ReInput.getText().toString().trim().length() == 0)
			{
				parent.gammaReal = parent.largerSentinel;	
		    	}
		else { try { parent.gammaReal = Double.valueOf(parent.s22ReInput.getText().toString()); }
			catch (NumberFormatException e) { parent.gammaReal = parent.largerSentinel; }
			}

		if (parent.s22ImInput.getText().toString().trim().length() == 0)
			{
			parent.gammaImag = parent.largerSentinel;
	    	}
		else {	try { parent.gammaImag = Double.valueOf(parent.s22ImInput.getText().toString())  * (-1.); }
				catch (NumberFormatException e) { parent.gammaImag = parent.largerSentinel; }
				}
		
		 if ( parent.rfInput.getText().length() == 0 || parent.rfInput.getText().toString().equals(" ") 
		    		|| parent.xfInput.getText().length() == 0 || parent.xfInput.getText().toString().equals(" ") 
		    		|| parent.zpiInput.getText().length() == 0 || parent.zpiInput.getText().toString().equals(" ")) {
		    	toast.setText(parent.fillInText);
				toast.show(); 
		    }
		 
		    else { 
			   
		    try {
		    parent.zpReal    = Double.valueOf(parent.rfInput.getText().toString());
	        parent.zpImag = Double.valueOf(parent.xfInput.getText().toString()) * (-1.);
	        
			parent.rRef = Double.valueOf(parent.zpiInput.getText().toString());
		    } catch (NumberFormatException e) { toast.setText(parent.fillInText); toast.show(); return; }
			parent.zScale = parent.rRef;
		    
		    final double zImOverRe = parent.zpImag/parent.zpReal;
		    final double rp = zImOverRe*zImOverRe*parent.zpReal + parent.zpReal;
			if(parent.rRef < rp) {
				toast.setText("Value of Zpi must be larger than " + rp);
				toast.show(); 
		    }

		    else {
		    	
		    	parent.solveImpedance();
		    
	    parent.z1Input.setText(parent.decimalShort.format(parent.betaTerm).replace(",", "."));
	    parent.l1Input.setText(parent.decimalShort.format(parent.angleDegA).replace(",", "."));
	    
   	   // A blank or unparseable S22 part leaves largerSentinel in gammaReal or gammaImag, so the
   	   // offset fields are emptied and l2 and zpaOff show dashes.
   	   if (parent.gammaReal < parent.largerSentinel && (Math.abs(parent.gammaImag) < parent.largerSentinel)) 
   	   {
		   parent.rpoffInput.setText(parent.decimalLong.format(parent.zReal).replace(",", "."));
		   parent.xpoffInput.setText(parent.decimalLong.format((parent.zImag) * -1).replace(",", "."));
		   parent.l2Input.setText(parent.decimalShort.format(parent.angleDegB).replace(",", "."));
		   parent.zpaOffInput.setText(parent.decimalShort.format(parent.zRatio).replace(",", "."));
   	   }
   	   else 
   	   {
			   parent.rpoffInput.setText("");
			   parent.xpoffInput.setText("");
			   parent.l2Input.setText("--");
			   parent.zpaOffInput.setText("--");
   	   }
	} } }
    
    }
}
