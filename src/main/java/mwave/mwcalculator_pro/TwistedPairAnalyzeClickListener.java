/*
 * Runs the twisted-pair analysis when Analyze is pressed. It turns three unit spinners into scale
 * factors, checks the five input fields, stores the scaled inputs in calc.model and calls
 * analyze(). It then chooses display units for inductance, delay and capacitance by scanning
 * paired label and value arrays, and writes six results in plain or scientific format. All state
 * lives on the twisted_pair_calc screen. Resetting clearPending means the first Clear press after
 * an analysis clears only the results.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;
import android.view.Gravity;
import android.content.Context;

final class TwistedPairAnalyzeClickListener implements View.OnClickListener {

	/**
	 * Screen whose fields, spinners, scale factors, unit labels and model this listener reads and
	 * writes.
	 */
	final twisted_pair_calc calc;
	/**
	 * Looked up once here and used on each press to hide the soft keyboard.
	 */
	InputMethodManager inputManager;

	TwistedPairAnalyzeClickListener(twisted_pair_calc twisted_pair_calc1) {
		calc = twisted_pair_calc1;
		inputManager = (InputMethodManager)calc.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public final void onClick(View view) {
		int capIdx = 0;
		int idx;
		inputManager.hideSoftInputFromWindow(calc.frequencyField.getWindowToken(),0);
		calc.clearPending = false;
		// One centred long toast serves both input-error paths; each path sets inputErrorMessage
		// as its text before show().
		Toast toast = Toast.makeText(calc, "Hello", Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		// freq2 labels and freq2_d values are parallel arrays, so the position of the selected
		// label gives the multiplier; if nothing matches, frequencyScale keeps its earlier value.
		String freqUnits[] = calc.getResources().getStringArray(R.array.freq2);
		String freqValues[] = calc.getResources().getStringArray(R.array.freq2_d);
       for (idx=0; idx<freqUnits.length; idx++) {
      	 if (calc.frequencyUnitSpinner.getSelectedItem().equals(freqUnits[idx])) {
      		 calc.frequencyScale = Double.parseDouble(freqValues[idx]);
      	 	}
       }
       String sizeUnits[] = calc.getResources().getStringArray(R.array.unit_m4);
	   String sizeValues[] = calc.getResources().getStringArray(R.array.unit_m4_d);
	    
	     // A single pass over unit_m4 sets both dimensionScale, which applies to diameter and
	     // spacing, and the separate twistLengthScale.
	     for (int unitIdx=0; unitIdx<sizeUnits.length; unitIdx++) {
	    	 if (calc.dimensionUnitSpinner.getSelectedItem().equals(sizeUnits[unitIdx])) {
	    		 calc.dimensionScale = Double.parseDouble(sizeValues[unitIdx]);
	    	 }
	    	 if (calc.twistLengthUnitSpinner.getSelectedItem().equals(sizeUnits[unitIdx])) {
	    		 calc.twistLengthScale = Double.parseDouble(sizeValues[unitIdx]);
	    	 }
	     }
       
       

		// A field holding exactly one space counts as empty; other blank or non-numeric text
		// is caught where new Double reads it and shows the same message.
		if ((calc.frequencyField.getText().length() == 0) || (calc.frequencyField.getText().toString().equals(" ")) || 
				(calc.spacingField.getText().length() == 0) || (calc.spacingField.getText().toString().equals(" ")) || 
				(calc.diameterField.getText().length() == 0) || (calc.diameterField.getText().toString().equals(" ")) ||
				(calc.twistLengthField.getText().length() == 0) || (calc.twistLengthField.getText().toString().equals(" ")) ||
				(calc.permittivityField.getText().length() == 0) || (calc.permittivityField.getText().toString().equals(" "))) {
			// On empty input analyze() is not run and earlier results stay on screen; the hints
			// mark diameter and twist length as inputs and impedance and twist angle as outputs.
			toast.setText(calc.inputErrorMessage);
			toast.show();
			calc.diameterField.setHint("Input");
			calc.twistLengthField.setHint("Input");
			calc.impedanceField.setHint("");
			calc.twistAngleField.setHint("");
		} else {        	
        	

			 // new Double trims whitespace and then throws on text it cannot read. The return
			 // skips analyze(), but any model field assigned before the failing one keeps its new
			 // value.
			 try {
			 // Frequency and the three lengths are multiplied by their chosen scales; permittivity
			 // is used as typed.
			 calc.model.frequencyHz = new Double(calc.frequencyField.getText().toString()) * calc.frequencyScale;
        	 calc.model.permittivity = new Double(calc.permittivityField.getText().toString());
        	 calc.model.diameter = new Double(calc.diameterField.getText().toString()) * calc.dimensionScale;
        	 calc.model.spacing = new Double(calc.spacingField.getText().toString()) * calc.dimensionScale;
        	 calc.model.twistLength = new Double(calc.twistLengthField.getText().toString()) * calc.twistLengthScale;
        	 } catch (NumberFormatException e) {
        		 toast.setText(calc.inputErrorMessage);
        		 toast.show();
        		 return;
        	 }
        	 calc.model.analyze();


            // Starts at the first label and scale. Each entry whose scale the raw inductance
            // reaches then takes over, so the last such entry in array order wins. If the scales
            // ran 1e-9 then 1e-6, an inductance of 2.5e-7 would stop on 1e-9 and show 250.
            String[] indUnits = calc.getResources().getStringArray(R.array.unit_ind);
            String[] indValues = calc.getResources().getStringArray(R.array.unit_ind_d);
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
           
            // Delay uses the same scan over unit_time2 and its value array.
            String[] timeUnits = calc.getResources().getStringArray(R.array.unit_time2);
            String[] timeValues = calc.getResources().getStringArray(R.array.unit_time2_d);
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
            // Capacitance repeats the scan over unit_cap, using capIdx.
            String[] capUnits = calc.getResources().getStringArray(R.array.unit_cap);
            String[] capValues = calc.getResources().getStringArray(R.array.unit_cap_d);
      	    calc.capacitanceUnit = capUnits[0];
      	    calc.capacitanceScale = Double.parseDouble(capValues[0]);
      	    calc.capacitanceUnitText.setText(calc.capacitanceUnit);
            for (capIdx=0; capIdx<capUnits.length; capIdx++) {
         	   if (calc.model.capacitance >= Double.parseDouble(capValues[capIdx])) {
         		   calc.capacitanceUnit = capUnits[capIdx];
         		   calc.capacitanceScale = Double.parseDouble(capValues[capIdx]);
         		   calc.capacitanceUnitText.setText(calc.capacitanceUnit);
         	   	}
          }
            
             
            // Plain format is used only for values strictly between 0.001 and 10000, or exactly 0;
            // negatives, NaN and everything else go to scientific. So 50 prints plain and 0.0005
            // prints scientific. Commas become dots for decimal-comma locales.
            if ((((calc.model.impedance < 10000) && (calc.model.impedance > 0.001)) || (calc.model.impedance == 0)) ) {
            	calc.impedanceField.setText(calc.plainFormat.format(calc.model.impedance).replace(",", "."));
                	} else {            	
                    	calc.impedanceField.setText(calc.scientificFormat.format(calc.model.impedance).replace(",", "."));
                    	}
            
            // Inductance, capacitance and delay are shown divided by the scale picked above;
            // impedance, effective permittivity and twist angle are shown as computed.
            if ((((calc.model.inductance/calc.inductanceScale < 10000) && (calc.model.inductance/calc.inductanceScale > 0.001)) || (calc.model.inductance/calc.inductanceScale == 0))) {
            	calc.inductanceText.setText(calc.plainFormat.format(calc.model.inductance/calc.inductanceScale).replace(",", "."));
        	} else {            	
            	calc.inductanceText.setText(calc.scientificFormat.format(calc.model.inductance/calc.inductanceScale).replace(",", "."));
            	}
            
            if ((((calc.model.capacitance/calc.capacitanceScale < 10000) && (calc.model.capacitance/calc.capacitanceScale > 0.001)) ||(calc.model.capacitance/calc.capacitanceScale == 0))) {
            	calc.capacitanceText.setText(calc.plainFormat.format(calc.model.capacitance/calc.capacitanceScale).replace(",", "."));
        	} else {            	
            	calc.capacitanceText.setText(calc.scientificFormat.format(calc.model.capacitance/calc.capacitanceScale).replace(",", "."));
            	}

            if ((((calc.model.effectivePermittivity < 10000) && (calc.model.effectivePermittivity > 0.001)) ||(calc.model.effectivePermittivity == 0))) {
            	calc.effectivePermittivityText.setText(calc.plainFormat.format(calc.model.effectivePermittivity).replace(",", "."));
        	} else {            	
            	calc.effectivePermittivityText.setText(calc.scientificFormat.format(calc.model.effectivePermittivity).replace(",", "."));
            	}
            
            if ((((calc.model.delay/calc.delayScale < 10000) && (calc.model.delay/calc.delayScale > 0.001)) || (calc.model.delay/calc.delayScale == 0))) {
            	calc.delayText.setText(calc.plainFormat.format(calc.model.delay/calc.delayScale).replace(",", "."));
        	} else {            	
            	calc.delayText.setText(calc.scientificFormat.format(calc.model.delay/calc.delayScale).replace(",", "."));
            	}
            
            if ((((calc.model.twistAngle < 10000) && (calc.model.twistAngle > 0.001)) || (calc.model.twistAngle == 0))) {
            	calc.twistAngleField.setText(calc.plainFormat.format(calc.model.twistAngle).replace(",", "."));
            	} else {            	
                	calc.twistAngleField.setText(calc.scientificFormat.format(calc.model.twistAngle).replace(",", "."));
                	}
		}
	}
}
