/*
 * Runs the siw_calc analysis when its button is clicked. It hides the keyboard, checks that six
 * input fields are filled, and parses them into the screen's calcState, scaled by unit factors. It
 * then runs analyze and writes the results back as text. The flag valuesReady decides whether
 * analyze runs: only the tanD and width checks clear it, and the other checks only show warnings.
 * A single Toast carries every message, with its text set just before each show.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

final class SiwAnalyzeClickListener implements View.OnClickListener {
	final siw_calc activity;
	InputMethodManager inputMethodManager;

	SiwAnalyzeClickListener(siw_calc main) {
		this.activity = main;
		this.inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	@Override
	public final void onClick(final View v) {
        // Every show below is preceded by a setText, so this starting text is never displayed.
        final Toast msg = Toast.makeText(this.activity, "Hello", Toast.LENGTH_LONG);
        msg.setGravity(Gravity.CENTER, 0, 0);

        // Hides the soft keyboard of the window holding the width field before any message or
        // result appears.
        this.inputMethodManager.hideSoftInputFromWindow(this.activity.widthInput.getWindowToken(), 0);		

        // Resetting dirty here means the next clear click in SiwClearClickListener takes its
        // non-dirty branch.
        this.activity.dirty = false;
        this.activity.updateUnitFactors();	//Unit scale factors updated before input.
		
      //Parse input
        if((this.activity.permittivityInput.getText().length() != 0) & (! (this.activity.permittivityInput.getText().toString()).equals(" "))
        		&& (this.activity.widthInput.getText().length() != 0) & (! (this.activity.widthInput.getText().toString()).equals(" "))
        		&& (this.activity.heightInput.getText().length() != 0) & (! (this.activity.heightInput.getText().toString()).equals(" "))
        		&& (this.activity.thicknessInput.getText().length() != 0) & (! (this.activity.thicknessInput.getText().toString()).equals(" "))
        		&& (this.activity.pitchInput.getText().length() != 0) & (! (this.activity.pitchInput.getText().toString()).equals(" "))
        		&& (this.activity.frequencyInput.getText().length() != 0) & (! (this.activity.frequencyInput.getText().toString()).equals(" ")))
        {	
        	// Each field is the typed number times its unit factor, e.g. 5 with a factor of 1E-3
        	// gives 0.005. Double.valueOf throws NumberFormatException on text such as "--", and
        	// that case is reported as a message without calculating.
        	try {
        	this.activity.calcState.width = (Double.valueOf(this.activity.widthInput.getText().toString()) * this.activity.widthUnitFactor);
        	this.activity.calcState.height = (Double.valueOf(this.activity.heightInput.getText().toString()) * this.activity.heightUnitFactor);
        	// The field named thicknessInput supplies viaDiameter, scaled by thicknessUnitFactor.
        	this.activity.calcState.viaDiameter = (Double.valueOf(this.activity.thicknessInput.getText().toString()) * this.activity.thicknessUnitFactor);
        	this.activity.calcState.pitch = (Double.valueOf(this.activity.pitchInput.getText().toString()) * this.activity.pitchUnitFactor);
        	// Permittivity is a plain ratio, so no unit factor is applied to it.
        	this.activity.calcState.permittivity = (Double.valueOf(this.activity.permittivityInput.getText().toString()));
        	this.activity.calcState.frequency = (Double.valueOf(this.activity.frequencyInput.getText().toString()) * this.activity.frequencyUnitFactor);
        	} catch (NumberFormatException e) {
        		// Fields parsed before the failing one keep their new values in calcState, but the
        		// return skips analysis and leaves every result field unchanged.
        		msg.setText("One or more of the following value's are not a valid number;\n Er, a, b, d, p, F");
        		msg.show();
        		return;
        	}
        	// Set here and cleared only by the tanD check and the width check below.
        	this.activity.valuesReady = true;
        	
        	//Controle variable inputs

            if(this.activity.calcState.tanD > 1.0){
                // tanD is not read from any field in this handler, so this tests whatever value
                // calcState already holds.
                msg.setText("TanD must be smaller than 1, for example 0.02");
                msg.show();
                this.activity.valuesReady = false;
            }
	    	// For example, a = 10, d = 1 and p = 2 give eqw = 10 - 1/1.9 ≈ 9.474, in the same base
	    	// unit as the inputs.
	    	final double eqw = (this.activity.calcState.width - (this.activity.calcState.viaDiameter*this.activity.calcState.viaDiameter/(0.95*this.activity.calcState.pitch)));
	    	// 0.95 on pitch is used to find the equivalent rectangular waveguide width.
	    	if (this.activity.calcState.height > eqw){
	    		msg.setText("Warning: Equivalent waveguide width is smaller than substrate height.");
	    		msg.show();
	    	}
	    	
	    	// This is the same d²/(0.95p) term as in eqw, so the check blocks exactly when eqw <=
	    	// 0.
	    	if (this.activity.calcState.width <= (this.activity.calcState.viaDiameter*this.activity.calcState.viaDiameter/(0.95*this.activity.calcState.pitch))){
	    		msg.setText("Via diameter d is to large or width a is to small ");
	    		msg.show();
	    		this.activity.valuesReady = false;
	    	}
        		
        	
	    if(this.activity.valuesReady){	
	        this.activity.calcState.analyze();
	        String[] unitLabels = this.activity.getResources().getStringArray(R.array.unit_ohm);
	        String[] unitValues = this.activity.getResources().getStringArray(R.array.unit_ohm_d);
	        for (int i = 0; i < unitLabels.length; i++){
	            // Labels and thresholds pair by index, and every threshold not above |z0|
	            // overwrites the previous choice. If the thresholds ascend, 1500 against 1 and
	            // 1000 picks the 1000 entry. If |z0| is below every threshold, substrateFactor and
	            // the label keep their earlier values.
	            if (Math.abs(this.activity.calcState.z0) >= Double.parseDouble(unitValues[i])){
	            	this.activity.substrateFactor = Double.parseDouble(unitValues[i]);
	            	this.activity.z0Result.setText(unitLabels[i]);
	            }
	            // The same selection is made for zte, into condMaterialFactor and its label.
	            if (Math.abs(this.activity.calcState.zte) >= Double.parseDouble(unitValues[i])){
	              	this.activity.condMaterialFactor = Double.parseDouble(unitValues[i]);
	               	this.activity.zteResult.setText(unitLabels[i]);
	            }               
	        }
            // At or below cutoff this only warns, and the results are still written below.
            if(this.activity.calcState.frequency <= this.activity.calcState.cutoffFrequency){
                msg.setText("Warning: Operating frequency (F) must be higher than the cutt-off frequency (Fc)!");
                msg.show();
            }
	        
	        if(this.activity.calcState.frequency > this.activity.calcState.cutoffFrequency){
	        	if(this.activity.calcState.viaDiameter > (this.activity.calcState.lambdaG/5.0)){
	        		// The limit lambdaG/5 is shown in thickness units: lambdaG = 0.02 with factor
	        		// 1E-3 shows 4. The replace turns a locale comma decimal separator into a
	        		// point.
	        		msg.setText("Warning: Via diameter (d) must be smaller than " + this.activity.decimalFormat.format((this.activity.calcState.lambdaG)/(5.0*this.activity.thicknessUnitFactor)).replace(",", ".") + " " + this.activity.thicknessUnitName);
	                msg.show();
	        	}
	        
	        	if(this.activity.calcState.pitch > (2.0 * this.activity.calcState.viaDiameter)){			
	                // The limit 2d is shown in pitch units: d = 0.001 with factor 1E-3 shows 2.
	                msg.setText("Warning: Pitch distance (p) must be smaller than " + this.activity.decimalFormat.format(2.0*this.activity.calcState.viaDiameter/this.activity.pitchUnitFactor).replace(",", ".") + " " + this.activity.pitchUnitName);
	                msg.show();
	        	}
	        }
            // This check runs whether or not the frequency is above cutoff.
            if(this.activity.calcState.pitch < this.activity.calcState.viaDiameter ){			
                msg.setText("Warning: Pitch distance (p) must be greater than the via diameter");
                msg.show();
            }
            
	        //Print results to display
	        
	        this.activity.lambdaCInput.setText(this.activity.decimalFormat.format(this.activity.calcState.lambdaC/this.activity.lambdaCUnitFactor).replace(",", "."));
	        // The equivalent width is shown in the unit chosen for width.
	        this.activity.guideWidthInput.setText(this.activity.decimalFormat.format(this.activity.calcState.equivalentWidth/this.activity.widthUnitFactor).replace(",", "."));
	        this.activity.cutoffFreqInput.setText(this.activity.decimalFormat.format(this.activity.calcState.cutoffFrequency/this.activity.cutoffUnitFactor).replace(",", "."));
	       
	        // A negative lambdaG, z0 or zte is shown as "--" instead of a number.
	        if(this.activity.calcState.lambdaG >= 0.0){
	        	// lambdaG is shown in the same unit as lambdaC.
	        	this.activity.lambdaGInput.setText(this.activity.decimalFormat.format(this.activity.calcState.lambdaG/this.activity.lambdaCUnitFactor).replace(",", "."));
	        }
	        else{
	        	this.activity.lambdaGInput.setText("--");
	        }
	        
	        if(this.activity.calcState.z0 >= 0.0){
	        	// The division uses the factor picked in the loop; for example, 1500 / 1000 shows
	        	// 1.5 next to the 1000 entry's label.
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
            // This branch runs when any field is empty or a single space; text such as two spaces
            // passes that test and fails in parsing instead.
            msg.setText("One or more of the following value's are not set;\n Er, a, b, d, p, F");
            msg.show();
        }
	}
}
