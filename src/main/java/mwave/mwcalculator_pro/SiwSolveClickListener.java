/*
 * Runs the siw_calc solve. It refreshes the unit factors, parses the text fields into calcState in
 * base units, calls synthesize, and writes each result back divided by its display factor. Pitch
 * and via diameter are optional and default to 0. Height, permittivity, frequency and cutoff
 * frequency are required. A non-numeric entry ends the solve with a message.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

final class SiwSolveClickListener implements View.OnClickListener {
	final siw_calc activity;
	/**
	 * Fetched once at construction and reused on every click to hide the keyboard.
	 */
	InputMethodManager inputMethodManager;

	SiwSolveClickListener(siw_calc main) {
		this.activity = main;
		this.inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	@Override
	public final void onClick(final View v) {
        // Every message from this click goes through this one Toast; each warning sets new text
        // before show, so a later warning replaces the earlier text.
        final Toast msg = Toast.makeText(this.activity, "Hello", Toast.LENGTH_LONG);
        msg.setGravity(Gravity.CENTER, 0, 0);

        this.inputMethodManager.hideSoftInputFromWindow(this.activity.widthInput.getWindowToken(), 0);		

        this.activity.dirty = false;
        // Must run before parsing, because every parsed length and frequency is multiplied by
        // these factors to reach the base unit.
        this.activity.updateUnitFactors();	//Unit scale factors updated before input.
		
        // Any NumberFormatException below jumps to the generic message, and fields already
        // assigned to calcState keep their new values.
        try {
      	//Parse input
    	
        if((this.activity.thicknessInput.getText().length() != 0) & (!(this.activity.thicknessInput.getText().toString()).equals("--")) & (!(this.activity.thicknessInput.getText().toString()).equals(" ")))
        {this.activity.calcState.viaDiameter = Double.valueOf(this.activity.thicknessInput.getText().toString()) * this.activity.thicknessUnitFactor;}
        else
        {this.activity.calcState.viaDiameter = 0;}
        
        // As with the via diameter above, an empty field, "--" (the placeholder this method writes
        // for negative results) or a single space counts as 0 rather than an error.
        if((this.activity.pitchInput.getText().length() != 0) & (!(this.activity.pitchInput.getText().toString()).equals("--")) & (!(this.activity.pitchInput.getText().toString()).equals(" ")))
        {this.activity.calcState.pitch = Double.valueOf(this.activity.pitchInput.getText().toString()) * this.activity.pitchUnitFactor;}
        else
        {this.activity.calcState.pitch = 0;}
        
        // Each & binds tighter than &&, so all four fields must be non-empty and not a single
        // space; other non-numbers such as "--" pass this test and then fail in Double.valueOf.
        if ((this.activity.permittivityInput.getText().length() != 0) & (!(this.activity.permittivityInput.getText().toString()).equals(" "))
        		&& (this.activity.cutoffFreqInput.getText().length() != 0) & (!(this.activity.cutoffFreqInput.getText().toString()).equals(" "))
        		&& (this.activity.heightInput.getText().length() != 0) & (! (this.activity.heightInput.getText().toString()).equals(" "))
        		&& (this.activity.frequencyInput.getText().length() != 0) & (!(this.activity.frequencyInput.getText().toString()).equals(" ")) 
        		)
        {	
        	this.activity.calcState.height = (Double.valueOf(this.activity.heightInput.getText().toString()) * this.activity.heightUnitFactor);
        	// Permittivity is relative, so unlike the other inputs it has no unit factor.
        	this.activity.calcState.permittivity = (Double.valueOf(this.activity.permittivityInput.getText().toString()));
        	this.activity.calcState.frequency = (Double.valueOf(this.activity.frequencyInput.getText().toString()) * this.activity.frequencyUnitFactor);
        	this.activity.calcState.cutoffFrequency = (Double.valueOf(this.activity.cutoffFreqInput.getText().toString()) * this.activity.cutoffUnitFactor);
        	this.activity.valuesReady = true;
        	
        	//Controle variable inputs

            if(this.activity.calcState.tanD > 1.0){
                msg.setText("TanD must be smaller than 1, for example 0.02");
                msg.show();
                this.activity.valuesReady = false;
            }
           
	         
	    if(this.activity.valuesReady){	
	    	
            // This is only a warning: synthesize still runs when F does not exceed Fc, but the via
            // and pitch checks below are skipped.
            if(this.activity.calcState.frequency <= this.activity.calcState.cutoffFrequency){
                msg.setText("Warning: Operating frequency (F) must be higher than the cutt-off frequency (Fc)!");
                msg.show();
            }
	    	
	        // Fills the calcState results read below: z0, zte, lambdaC, lambdaG, equivalentWidth
	        // and width.
	        this.activity.calcState.synthesize();
	        String[] unitLabels = this.activity.getResources().getStringArray(R.array.unit_ohm);
	        String[] unitValues = this.activity.getResources().getStringArray(R.array.unit_ohm_d);
	        // Each unit whose value is at or below the magnitude overwrites the previous match, so
	        // with ascending values the largest one wins. For values 1 and 1000 and z0 = 2500, the
	        // factor ends at 1000 and z0Input later shows 2.5. If nothing matches, the label and
	        // factor keep their earlier state.
	        for (int i = 0; i < unitLabels.length; i++){
	            if (Math.abs(this.activity.calcState.z0) >= Double.parseDouble(unitValues[i])){
	            	this.activity.substrateFactor = Double.parseDouble(unitValues[i]);
	            	this.activity.z0Result.setText(unitLabels[i]);
	            }
	            if (Math.abs(this.activity.calcState.zte) >= Double.parseDouble(unitValues[i])){
	              	this.activity.condMaterialFactor = Double.parseDouble(unitValues[i]);
	               	this.activity.zteResult.setText(unitLabels[i]);
	            }               
	        }
	        	        
	        if(this.activity.calcState.frequency > this.activity.calcState.cutoffFrequency){
	        	// Both sides are divided by the same unit factor, so this compares d with
	        	// lambdaG/5 directly. The division matters only for the message: lambdaG = 0.01
	        	// with factor 0.001 reports a limit of 2.
	        	if((this.activity.calcState.viaDiameter/this.activity.thicknessUnitFactor) > ((this.activity.calcState.lambdaG)/(5.0*this.activity.thicknessUnitFactor))){
	        		msg.setText("Via diameter d must me smaller than " + this.activity.decimalFormat.format((this.activity.calcState.lambdaG)/(5.0*this.activity.thicknessUnitFactor)) + " " + this.activity.thicknessUnitName);
	                msg.show();
	        	}
	        
	        	// Same pattern for the pitch, which is limited to twice the via diameter.
	        	if((this.activity.calcState.pitch/this.activity.pitchUnitFactor) > (2.0 * (this.activity.calcState.viaDiameter)/this.activity.pitchUnitFactor)){			
	                msg.setText("Pitch distance p must me smaller than " + this.activity.decimalFormat.format(2.0*(this.activity.calcState.viaDiameter)/this.activity.pitchUnitFactor) + " " + this.activity.pitchUnitName);
	                msg.show();
	        	}
	        }
            	        
	        //Print results to display
	        
	        this.activity.lambdaCInput.setText(this.activity.decimalFormat.format(this.activity.calcState.lambdaC/this.activity.lambdaCUnitFactor).replace(",", "."));
	        // Commas are replaced with points so that locale-formatted output can still be parsed
	        // by Double.valueOf when the same fields are read on the next solve.
	        this.activity.guideWidthInput.setText(this.activity.decimalFormat.format(this.activity.calcState.equivalentWidth/this.activity.widthUnitFactor).replace(",", "."));
	        
	        // A negative result is shown as "--" instead of a number.
	        if((this.activity.calcState.width) >= 0.0)
	        {this.activity.widthInput.setText(this.activity.decimalFormat.format(this.activity.calcState.width/this.activity.widthUnitFactor).replace(",", "."));}
	        else
	        {this.activity.widthInput.setText("--");}
	   
	        // A value between 0.001 and 1000 in display units, or exactly 0, uses decimalFormat;
	        // anything else, such as 0.0005 or 2500, uses sciFormat. The "--" written for
	        // negatives is read back as 0 on the next solve.
	        if((this.activity.calcState.viaDiameter) >= 0.0)
	        	{if((((this.activity.calcState.viaDiameter/this.activity.thicknessUnitFactor) <1000) & ((this.activity.calcState.viaDiameter/this.activity.thicknessUnitFactor) >0.001))|((this.activity.calcState.viaDiameter/this.activity.thicknessUnitFactor)==0))
	        		{this.activity.thicknessInput.setText(this.activity.decimalFormat.format(this.activity.calcState.viaDiameter/this.activity.thicknessUnitFactor).replace(",", "."));}
	        	else
	        		{this.activity.thicknessInput.setText(this.activity.sciFormat.format(this.activity.calcState.viaDiameter/this.activity.thicknessUnitFactor).replace(",", "."));}
	        	}
	        else
	        {this.activity.thicknessInput.setText("--");}
	        
	        // Same display rule as for the via diameter, using the pitch unit factor.
	        if((this.activity.calcState.pitch) >= 0.0)
	        	{if((((this.activity.calcState.pitch/this.activity.pitchUnitFactor) <1000) & ((this.activity.calcState.pitch/this.activity.pitchUnitFactor) >0.001))|((this.activity.calcState.pitch/this.activity.pitchUnitFactor)==0))
	        		{this.activity.pitchInput.setText(this.activity.decimalFormat.format(this.activity.calcState.pitch/this.activity.pitchUnitFactor).replace(",", "."));}
	        	else
	        		{this.activity.pitchInput.setText(this.activity.sciFormat.format(this.activity.calcState.pitch/this.activity.pitchUnitFactor).replace(",", "."));}
	        	}
	        else
	        	{this.activity.pitchInput.setText("--");
	        	}
	       
	        // lambdaG uses the same display unit factor as lambdaC.
	        if(this.activity.calcState.lambdaG >= 0.0){
	        	this.activity.lambdaGInput.setText(this.activity.decimalFormat.format(this.activity.calcState.lambdaG/this.activity.lambdaCUnitFactor).replace(",", "."));
	        }
	        else{
	        	this.activity.lambdaGInput.setText("--");
	        }
	        
	        // Divided by the factor picked in the unit loop, so the number matches the label
	        // written to z0Result.
	        if(this.activity.calcState.z0 >= 0.0){
	        	this.activity.z0Input.setText(this.activity.decimalFormat.format(this.activity.calcState.z0/this.activity.substrateFactor).replace(",", "."));
	        }
	        else{
	        	this.activity.z0Input.setText("--");
	        }
             
             if(this.activity.calcState.zte >= 0.0){
            	 this.activity.zteInput.setText(this.activity.decimalFormat.format(this.activity.calcState.zte/this.activity.condMaterialFactor).replace(",", "."));
             	}
             else{
            	 this.activity.zteInput.setText("--");
             	}
		    	}
	      }
	        else{
	            // Reached when any of the four required fields is empty or a single space.
	            msg.setText("One or more of the following value's are not set;\n Er, b, F, Fc");
	            msg.show();
	    	}
        } catch (NumberFormatException e) {
            msg.setText("One or more input values are not valid numbers");
            msg.show();
        }
        }
}
