/*
 * Runs the twisted-pair solve on click. It turns unit spinner choices into scale factors on the
 * screen object, checks and parses five text inputs into the shared model, and calls synthesize.
 * It then picks a display unit for inductance, delay and capacitance and writes six results back
 * as text. All state lives on the twisted_pair_calc instance passed in, so the scales set early in
 * onClick are the ones the later divisions use. Invalid input shows one toast and stops before the
 * model is solved.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;
import android.view.Gravity;
import android.content.Context;

final class SolveClickListener implements View.OnClickListener {

	final twisted_pair_calc calc;
	InputMethodManager inputManager;

	SolveClickListener(twisted_pair_calc twisted_pair_calc1) {
		calc = twisted_pair_calc1;
		// Looked up once at construction and reused on every click to hide the soft keyboard.
		inputManager = (InputMethodManager)calc.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public final void onClick(View view) {
		int idx;
		inputManager.hideSoftInputFromWindow(calc.frequencyField.getWindowToken(),0);
		calc.clearPending = false;
		// The initial text is always replaced by setText before either show call, so the toast
		// never appears with it.
		Toast toast = Toast.makeText(calc, "Hello", Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		String freqUnits[] = calc.getResources().getStringArray(R.array.freq2);
		String freqValues[] = calc.getResources().getStringArray(R.array.freq2_d);
       // Finds the chosen frequency unit by matching display strings; the parallel freq2_d array
       // holds the multiplier at the same index. If nothing matches, frequencyScale keeps its
       // value from the previous click.
       for (idx=0; idx<freqUnits.length; idx++) {
      	 if (calc.frequencyUnitSpinner.getSelectedItem().equals(freqUnits[idx])) {
      		 calc.frequencyScale = Double.parseDouble(freqValues[idx]);
      	 	}
       }
       String sizeUnits[] = calc.getResources().getStringArray(R.array.unit_m4);
	   String sizeValues[] = calc.getResources().getStringArray(R.array.unit_m4_d);
	    
	     // Dimension and twist length share one unit list, so one pass sets both scales; each
	     // keeps its old value when its spinner text matches no entry.
	     for (int unitIdx=0; unitIdx<sizeUnits.length; unitIdx++) {
	    	 if (calc.dimensionUnitSpinner.getSelectedItem().equals(sizeUnits[unitIdx])) {
	    		 calc.dimensionScale = Double.parseDouble(sizeValues[unitIdx]);
	    	 }
	    	 if (calc.twistLengthUnitSpinner.getSelectedItem().equals(sizeUnits[unitIdx])) {
	    		 calc.twistLengthScale = Double.parseDouble(sizeValues[unitIdx]);
	    	 }
	     }
       
       

		// Only a single-space string counts as blank; other non-numeric text is caught at new Double.
		if ((calc.frequencyField.getText().length() == 0) || (calc.frequencyField.getText().toString().equals(" ")) || 
				(calc.spacingField.getText().length() == 0) || (calc.spacingField.getText().toString().equals(" ")) || 
				(calc.impedanceField.getText().length() == 0) || (calc.impedanceField.getText().toString().equals(" ")) ||
				(calc.twistAngleField.getText().length() == 0) || (calc.twistAngleField.getText().toString().equals(" ")) ||
				(calc.permittivityField.getText().length() == 0) || (calc.permittivityField.getText().toString().equals(" "))) {
			toast.setText(calc.inputErrorMessage);
			toast.show();
			// On blank input, the diameter and twist length fields lose their hints, impedance and
			// twist angle are marked as inputs, and nothing is solved.
			calc.diameterField.setHint("");
			calc.twistLengthField.setHint("");
			calc.impedanceField.setHint("Input");
			calc.twistAngleField.setHint("Input");
		} else {        	
        	
         	

        	 // Fields are assigned in order, so a bad value in a later field leaves earlier model
        	 // fields already updated. The return then skips synthesize and leaves the previous
        	 // results on screen. Only frequency and spacing are scaled to base units.
        	 try {
        	 calc.model.frequencyHz = new Double(calc.frequencyField.getText().toString()) * calc.frequencyScale;
        	 calc.model.permittivity = new Double(calc.permittivityField.getText().toString());
        	 calc.model.impedance = new Double(calc.impedanceField.getText().toString());
        	 calc.model.spacing = new Double(calc.spacingField.getText().toString()) * calc.dimensionScale;
        	 calc.model.twistAngle = new Double(calc.twistAngleField.getText().toString());
        	 } catch (NumberFormatException e) {
        		 toast.setText(calc.inputErrorMessage);
        		 toast.show();
        		 return;
        	 }
        	 // Must run after all five inputs are stored, because the unit choice and text output
        	 // below read its results.
        	 calc.model.synthesize();
            

            String[] indUnits = calc.getResources().getStringArray(R.array.unit_ind);
            String[] indValues = calc.getResources().getStringArray(R.array.unit_ind_d);
      	    // Starts from the first unit. Each entry whose multiplier is at or below the computed
      	    // inductance replaces it, so the last match in array order wins. For example, with
      	    // multipliers 1e-9, 1e-6 and 1e-3, a value of 2.5e-6 ends on 1e-6 and is shown as 2.5.
      	    // A value below every multiplier keeps the first entry.
      	    calc.inductanceUnit = indUnits[0];
      	    calc.inductanceScale = Double.parseDouble(indValues[0]);
      	    calc.inductanceUnitText.setText(calc.inductanceUnit);
            for (idx=0; idx<indUnits.length; idx++) {
         	   if (calc.model.inductance >= Double.parseDouble(indValues[idx])) {
         		   calc.inductanceUnit = indUnits[idx];
         		   calc.inductanceScale = Double.parseDouble(indValues[idx]);
              	   calc.inductanceUnitText.setText(calc.inductanceUnit);
         	   	}
          }
            
            String[] timeUnits = calc.getResources().getStringArray(R.array.unit_time2);
            String[] timeValues = calc.getResources().getStringArray(R.array.unit_time2_d);
      	    // Delay uses the same last-match rule as inductance.
      	    calc.delayUnit = timeUnits[0];
      	    calc.delayScale = Double.parseDouble(timeValues[0]);
      	    calc.delayUnitText.setText(calc.delayUnit);
            for (idx=0; idx<timeUnits.length; idx++) {
         	   if (calc.model.delay >= Double.parseDouble(timeValues[idx])) {
         		   calc.delayUnit = timeUnits[idx];
         		   calc.delayScale = Double.parseDouble(timeValues[idx]);
         		   calc.delayUnitText.setText(calc.delayUnit);
         	   	}
          }
            String[] capUnits = calc.getResources().getStringArray(R.array.unit_cap);
            String[] capValues = calc.getResources().getStringArray(R.array.unit_cap_d);
      	    // Capacitance uses the same last-match rule as inductance.
      	    calc.capacitanceUnit = capUnits[0];
      	    calc.capacitanceScale = Double.parseDouble(capValues[0]);
      	    calc.capacitanceUnitText.setText(calc.capacitanceUnit);
            for (idx=0; idx<capUnits.length; idx++) {
         	   if (calc.model.capacitance >= Double.parseDouble(capValues[idx])) {
         		   calc.capacitanceUnit = capUnits[idx];
         		   calc.capacitanceScale = Double.parseDouble(capValues[idx]);
         		   calc.capacitanceUnitText.setText(calc.capacitanceUnit);
         	   	}
          }
            calc.getResources().getStringArray(R.array.freq2);
            calc.getResources().getStringArray(R.array.freq2_d);
                     	    
            // Diameter is divided by the dimension scale so it appears in the spinner's unit.
            // Values strictly between 0.001 and 10000, or exactly zero, use plainFormat; anything
            // else, such as 0.0005, 25000 or a negative value, uses scientificFormat. Replacing
            // commas with dots keeps the decimal mark a dot whatever separator the formatter
            // emits.
            if ((((calc.model.diameter/calc.dimensionScale < 10000) && (calc.model.diameter/calc.dimensionScale > 0.001)) || (calc.model.diameter/calc.dimensionScale == 0))) {
            	calc.diameterField.setText(calc.plainFormat.format(calc.model.diameter/calc.dimensionScale).replace(",", "."));
                	} else {            	
                    	calc.diameterField.setText(calc.scientificFormat.format(calc.model.diameter/calc.dimensionScale).replace(",", "."));
                    	}
            
            if ((((calc.model.inductance/calc.inductanceScale < 10000) && (calc.model.inductance/calc.inductanceScale > 0.001)) || (calc.model.inductance/calc.inductanceScale == 0))) {
            	calc.inductanceText.setText(calc.plainFormat.format(calc.model.inductance/calc.inductanceScale).replace(",", "."));
        	} else {            	
            	calc.inductanceText.setText(calc.scientificFormat.format(calc.model.inductance/calc.inductanceScale).replace(",", "."));
            	}
            
            if ((((calc.model.capacitance/calc.capacitanceScale < 10000) && (calc.model.capacitance/calc.capacitanceScale > 0.001)) || (calc.model.capacitance/calc.capacitanceScale == 0))) {
            	calc.capacitanceText.setText(calc.plainFormat.format(calc.model.capacitance/calc.capacitanceScale).replace(",", "."));
        	} else {            	
            	calc.capacitanceText.setText(calc.scientificFormat.format(calc.model.capacitance/calc.capacitanceScale).replace(",", "."));
            	}

            // Effective permittivity has no unit, so it is formatted unscaled under the same range
            // rule.
            if ((((calc.model.effectivePermittivity < 10000) && (calc.model.effectivePermittivity > 0.001)) || (calc.model.effectivePermittivity == 0))) {
            	calc.effectivePermittivityText.setText(calc.plainFormat.format(calc.model.effectivePermittivity).replace(",", "."));
        	} else {            	
            	calc.effectivePermittivityText.setText(calc.scientificFormat.format(calc.model.effectivePermittivity).replace(",", "."));
            	}
            
            if ((((calc.model.delay/calc.delayScale < 10000) && (calc.model.delay/calc.delayScale > 0.001)) || (calc.model.delay/calc.delayScale == 0))) {
            	calc.delayText.setText(calc.plainFormat.format(calc.model.delay/calc.delayScale).replace(",", "."));
        	} else {            	
            	calc.delayText.setText(calc.scientificFormat.format(calc.model.delay/calc.delayScale).replace(",", "."));
            	}
            
            // Twist length is shown in the twist length spinner's unit, which can differ from the
            // dimension unit used for diameter.
            if ((((calc.model.twistLength/calc.twistLengthScale < 10000) && (calc.model.twistLength/calc.twistLengthScale > 0.001)) || (calc.model.twistLength/calc.twistLengthScale == 0))) {
            	calc.twistLengthField.setText(calc.plainFormat.format(calc.model.twistLength/calc.twistLengthScale).replace(",", "."));
            	} else {            	
                	calc.twistLengthField.setText(calc.scientificFormat.format(calc.model.twistLength/calc.twistLengthScale).replace(",", "."));
                	}
		}
	}
}
