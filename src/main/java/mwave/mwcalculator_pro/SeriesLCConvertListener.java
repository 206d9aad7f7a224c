/*
 * Handles the convert button of the series LC dialog. Each click maps the three unit spinners to
 * scale factors on the dialog. The checked radio button then picks which field is given, and one
 * SeriesLMath solve fills the other two. Inductance, capacitance and frequency are multiplied by
 * their factor before solving and the results divided by it again; the impedance field holds the
 * unscaled electrical length. The whole body sits in one try, so any number that fails to parse
 * ends the click with the fill-in message.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;

final class SeriesLCConvertListener implements View.OnClickListener {
	
   /**
    * Owning dialog: source of inputs, unit spinners and radio buttons, and target of the
    * defaultScale factors and results.
    */
   lumped_distributed_series_lc_calc dialog;
   /**
    * Obtained once in the constructor; used on every click to hide the keyboard.
    */
   InputMethodManager inputManager;
	
SeriesLCConvertListener(lumped_distributed_series_lc_calc dialog_)
{
	dialog = dialog_;
	 inputManager = (InputMethodManager)dialog.getSystemService(Context.INPUT_METHOD_SERVICE);
}


public final void onClick(View v) {
	
	// Plain pattern when a result lies strictly between 0.001 and 1000 or equals 0, otherwise the
	// exponent pattern. A zero frequency yields Infinity or NaN without an exception, and both
	// fall to the exponent pattern.
	DecimalFormat final_values_decimal=new DecimalFormat("#.####");
	   DecimalFormat final_values_exp=new DecimalFormat("#.####E0");
	   
	   // New solver for each click; its public fields are set just before a solve and read right
	   // after.
	   SeriesLMath calc = new SeriesLMath();
		
		// Closes the keyboard attached to the impedance field's window before results appear.
		inputManager.hideSoftInputFromWindow(dialog.impedance.getWindowToken(), 0);

		Context context = dialog;
		CharSequence text = "Hello";
		int duration = Toast.LENGTH_LONG;

		// Built with a placeholder that is always replaced by setText before any show.
		Toast toast = Toast.makeText(context, text, duration);
		toast.setGravity(Gravity.CENTER, 0, 0);
		// Covers the unit parsing as well as the field parsing, so a bad number anywhere stops all
		// later steps.
		try {
			
		
		// Label and _d arrays are parallel; the selected label's index picks the factor text. An
		// unmatched label leaves defaultScaleB as it was, and for a repeated label the last index
		// wins.
		String[] test=dialog.getResources().getStringArray(R.array.unit_ind);
		 String[] test2=dialog.getResources().getStringArray(R.array.unit_ind_d);
		 
		 for(int i=0; i<test.length; i++)
			{
			
				 if (dialog.InductanceUnitSpinner.getSelectedItem().equals(test[i]))
				 {
					dialog.defaultScaleB = Double.parseDouble(test2[i]);
					 }
				
			}
		 
		 // Same scan for the capacitance unit, into defaultScaleC.
		 test=dialog.getResources().getStringArray(R.array.unit_cap);
		 test2=dialog.getResources().getStringArray(R.array.unit_cap_d);
		 
		 for(int i=0; i<test.length; i++)
			{
			
				 if (dialog.CapacitanceUnitSpinner.getSelectedItem().equals(test[i]))
				 {
					dialog.defaultScaleC = Double.parseDouble(test2[i]);
					 }
				
			}
		 
		  // Same scan for the frequency unit, into defaultScaleA.
		  test=dialog.getResources().getStringArray(R.array.freq2);
		  test2=dialog.getResources().getStringArray(R.array.freq2_d);
		  
		  for(int i=0; i<test.length; i++)
		  {
			
			  if (dialog.FrequencySpinner.getSelectedItem().equals(test[i]))
				 {
				 dialog.defaultScaleA = Double.parseDouble(test2[i]);
				  }
		  }
		 
		  
		  
		 
		 
		 
		 // With radioInductance checked, the impedance field is the input and is taken as the
		 // electrical length without scaling; inductance and capacitance are produced.
		 if(dialog.radioInductance.isChecked())
		 {
			
			
			// Only empty or single-space text counts as missing; other non-numeric text is caught
			// from Double.valueOf and shows the same message.
			if ((dialog.impedance.getText().length() == 0) || 
					dialog.impedance.getText().toString().equals(" ") || 
					(dialog.frequencyInput.getText().length() == 0) || 
					(dialog.frequencyInput.getText().toString().equals(" ")))
			{
				toast.setText(dialog.fillInText);
				toast.show();
				}
			
				else
				{
				calc.electricalLength = Double.valueOf(dialog.impedance.getText().toString());
				calc.frequency = Double.valueOf(dialog.frequencyInput.getText().toString())*dialog.defaultScaleA;
					
					
				 	
				 	
				 		// Trace: length 1 at 1e9 gives ω 6.2832e9, reactance 1.5708, inductance
				 		// 2.5e-10 and capacitance about 1.013e-10.
				 		calc.solveFromLength();
				 		// Division by defaultScaleB gives the chosen unit; a factor of 1e-9 shows
				 		// the 2.5e-10 above as 0.25. Commas become dots so locales with a comma
				 		// decimal sign still print a dot.
				 		if (((((calc.inductance)/(dialog.defaultScaleB)) < 1000 && ((calc.inductance)/(dialog.defaultScaleB)) > .001) || ((calc.inductance)/(dialog.defaultScaleB)) == 0))
				 		dialog.inductance.setText(final_values_decimal.format((calc.inductance)/(dialog.defaultScaleB)).replace(",","."));
				 		else
				 			dialog.inductance.setText(final_values_exp.format((calc.inductance)/(dialog.defaultScaleB)).replace(",","."));
				 		
				 		if (((((calc.capacitance)/(dialog.defaultScaleC)) < 1000 && ((calc.capacitance)/(dialog.defaultScaleC)) > .001) || ((calc.capacitance)/(dialog.defaultScaleC)) == 0))
				 		dialog.capacitance.setText(final_values_decimal.format((calc.capacitance)/(dialog.defaultScaleC)).replace(",","."));
				 		else
				 			dialog.capacitance.setText(final_values_exp.format((calc.capacitance)/(dialog.defaultScaleC)).replace(",","."));
				 	
				}
			 
		 }
		 
		 
		 
		 // With radioImpedance checked, the inductance field times defaultScaleB is the input;
		 // impedance and capacitance are produced.
		 if(dialog.radioImpedance.isChecked())
		 {
			 
		
			
			if ((dialog.inductance.getText().length() == 0) || 
					dialog.inductance.getText().toString().equals(" ") || 
					(dialog.frequencyInput.getText().length() == 0) || 
					(dialog.frequencyInput.getText().toString().equals(" ")) )
			{
				toast.setText(dialog.fillInText);
				toast.show();
				
				}
			
				else
				{
					calc.inductance = Double.valueOf(dialog.inductance.getText().toString())*dialog.defaultScaleB;
					calc.frequency = Double.valueOf(dialog.frequencyInput.getText().toString())*dialog.defaultScaleA;
					
					
				 		// Length is 2·ωL/π here, the reverse of the step used for the first
				 		// branch.
				 		calc.solveFromInductance();
				 		if (((calc.electricalLength < 1000 && calc.electricalLength > .001) || calc.electricalLength== 0))
				 		dialog.impedance.setText(final_values_decimal.format(calc.electricalLength).replace(",","."));
				 		else
				 			dialog.impedance.setText(final_values_exp.format(calc.electricalLength).replace(",","."));
				 		
				 		if ((((calc.capacitance)/(dialog.defaultScaleC)) < 1000 && ((calc.capacitance)/(dialog.defaultScaleC)) > .001) || ((calc.capacitance)/(dialog.defaultScaleC)) == 0)
				 		dialog.capacitance.setText(final_values_decimal.format((calc.capacitance)/(dialog.defaultScaleC)).replace(",","."));
				 		else
				 			dialog.capacitance.setText(final_values_exp.format((calc.capacitance)/(dialog.defaultScaleC)).replace(",","."));
					
				}
			
			 
		 
		 }
		 
		 // With radioCapacitance checked, the capacitance field times defaultScaleC is the input;
		 // impedance and inductance are produced.
		 if (dialog.radioCapacitance.isChecked())
		 {
		
			
			if ((dialog.capacitance.getText().length() == 0) || 
					(dialog.capacitance.getText().toString().equals(" ")) || 
					(dialog.frequencyInput.getText().length() == 0) || 
					(dialog.frequencyInput.getText().toString().equals(" ")))
			{
				toast.setText(dialog.fillInText);
				toast.show();
				
				}
			
				else
				{
					
					calc.capacitance = Double.valueOf(dialog.capacitance.getText().toString())*dialog.defaultScaleC;
					calc.frequency = Double.valueOf(dialog.frequencyInput.getText().toString())*dialog.defaultScaleA;
					
					
					
					// Reactance 1/(ωC) gives the length, and the inductance is the one whose
					// reactance equals C's at this frequency.
					calc.solveFromCapacitance();
					
					
					
				 	if ((calc.electricalLength < 1000 && calc.electricalLength > .001) || calc.electricalLength== 0)
				 		dialog.impedance.setText(final_values_decimal.format(calc.electricalLength).replace(",","."));
				 		else
				 			dialog.impedance.setText(final_values_exp.format(calc.electricalLength).replace(",","."));
				 		
				 		if (((((calc.inductance)/(dialog.defaultScaleB)) < 1000 && ((calc.inductance)/(dialog.defaultScaleB)) > .001) || ((calc.inductance)/(dialog.defaultScaleB)) == 0))
				 		dialog.inductance.setText(final_values_decimal.format((calc.inductance)/(dialog.defaultScaleB)).replace(",","."));
				 		else
				 			dialog.inductance.setText(final_values_exp.format((calc.inductance)/(dialog.defaultScaleB)).replace(",","."));
					
					
							 	
				
				}
			 
		 
		 }
		 
		 
		} catch (NumberFormatException e) {
			// Reached from any failed parse; output fields written before the failure keep their
			// new text.
			toast.setText(dialog.fillInText);
			toast.show();
		}
	}

	

}
