/*
 * Calculate button of the shunt LC dialog. It first turns the three unit spinners into scale
 * factors stored on the dialog, then hides the keyboard. For each checked radio it scales the
 * typed values to base units, runs the matching SeriesLCMath solve and writes the two other
 * results back, divided by their unit factors. A NumberFormatException, from a unit table or from
 * an input, ends the run with the fill-in toast.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;

/**
 * Runs the same flow as GndLCConvertListener with SeriesLCMath; the checked radio button marks
 * the input field: the length in editZ, the inductance or the capacitance.
 */
final class LumpedCalculateClickListener implements View.OnClickListener {
	
   lumped_distributed_shunt_lc_calc dialog;
   /**
    * Fetched once in the constructor, with the dialog acting as the Context.
    */
   InputMethodManager inputManager;
	
LumpedCalculateClickListener(lumped_distributed_shunt_lc_calc dialog_)
{
	dialog = dialog_;
	 inputManager = (InputMethodManager)dialog.getSystemService(Context.INPUT_METHOD_SERVICE);
}


public final void onClick(View v) {
	
	// Shows at most four decimals, so 12.345678 appears as 12.3457. The E0 pattern is used for
	// values outside the decimal range.
	DecimalFormat final_values_decimal=new DecimalFormat("#.####");
	   DecimalFormat final_values_exp=new DecimalFormat("#.####E0");
	   
	   SeriesLCMath calc = new SeriesLCMath();
		
		inputManager.hideSoftInputFromWindow(dialog.editZ.getWindowToken(), 0);

		Context context = dialog;
		// Placeholder text only: every show call below first replaces it with the dialog's fill-in
		// text.
		CharSequence text = "Hello";
		int duration = Toast.LENGTH_LONG;

		Toast toast = Toast.makeText(context, text, duration);
		toast.setGravity(Gravity.CENTER, 0, 0);
		// The unit lookups sit inside the try because parsing a factor string can throw the same
		// NumberFormatException as a bad input.
		try {
			
		
		// Label and factor arrays must stay index-aligned. An unmatched label leaves valueTwo
		// unchanged.
		String[] test=dialog.getResources().getStringArray(R.array.unit_ind);
		 String[] test2=dialog.getResources().getStringArray(R.array.unit_ind_d);
		 
		 for(int i=0; i<test.length; i++)
			{
			
				 // Each label is compared with the selected item, and a match parses the factor at
				 // the same index of the _d array.
				 if (dialog.spinnerL.getSelectedItem().equals(test[i]))
				 {
					dialog.valueTwo = Double.parseDouble(test2[i]);
					 }
				
			}
		 
		 test=dialog.getResources().getStringArray(R.array.unit_cap);
		 test2=dialog.getResources().getStringArray(R.array.unit_cap_d);
		 
		 for(int i=0; i<test.length; i++)
			{
			
				 if (dialog.spinnerC.getSelectedItem().equals(test[i]))
				 {
					// valueThree gets the capacitance unit factor the same way.
					dialog.valueThree = Double.parseDouble(test2[i]);
					 }
				
			}
		 
		  // valueOne scales frequency into base units before any solve.
		  test=dialog.getResources().getStringArray(R.array.freq2);
		  test2=dialog.getResources().getStringArray(R.array.freq2_d);
		  
		  for(int i=0; i<test.length; i++)
		  {
			
			  if (dialog.spinnerF.getSelectedItem().equals(test[i]))
				 {
				 // valueOne is set the same way from the frequency spinner.
				 dialog.valueOne = Double.parseDouble(test2[i]);
				  }
		  }
		 
		  
		  
		 
		 
		 
		 // radioZ takes the electrical length from editZ and writes inductance and capacitance.
		 if(dialog.radioZ.isChecked())
		 {
			
			
			// Only empty or single-space text counts as missing; other non-numeric input is caught
			// from Double.valueOf and shows the same message.
			if ((dialog.editZ.getText().length() == 0) || 
					dialog.editZ.getText().equals(" ") || 
					(dialog.editF.getText().length() == 0) || 
					(dialog.editF.getText().equals(" ")))
			{
				// A missing field stops only this block, and no field or value is changed.
				toast.setText(dialog.fillInText);
				toast.show();
				}
			
				else
				{
				// The length is used as typed with no unit factor; only the frequency is scaled.
				calc.electricalLength = Double.valueOf(dialog.editZ.getText().toString());
				calc.frequency = Double.valueOf(dialog.editF.getText().toString())*dialog.valueOne;
					
					
				 	
				 	
				 		// After the solve, the solver's inductance and capacitance are read back
				 		// and divided by the unit factors to give values in the selected units.
				 		calc.solveFromLength();
				 		// Results strictly between 0.001 and 1000, or exactly 0, use the decimal
				 		// pattern, and others use the exponent pattern. For example, 2.2e-9 with a
				 		// factor of 1e-9 gives 2.2. Commas become points, so a locale with a
				 		// decimal comma still writes a point.
				 		if (((((calc.inductance)/(dialog.valueTwo)) < 1000 && ((calc.inductance)/(dialog.valueTwo)) > .001) || ((calc.inductance)/(dialog.valueTwo)) == 0))
				 		dialog.editL.setText(final_values_decimal.format((calc.inductance)/(dialog.valueTwo)).replace(",","."));
				 		else
				 			dialog.editL.setText(final_values_exp.format((calc.inductance)/(dialog.valueTwo)).replace(",","."));
				 		
				 		if (((((calc.capacitance)/(dialog.valueThree)) < 1000 && ((calc.capacitance)/(dialog.valueThree)) > .001) || ((calc.capacitance)/(dialog.valueThree)) == 0))
				 		dialog.editC.setText(final_values_decimal.format((calc.capacitance)/(dialog.valueThree)).replace(",","."));
				 		else
				 			dialog.editC.setText(final_values_exp.format((calc.capacitance)/(dialog.valueThree)).replace(",","."));
				 	
				}
			 
		 }
		 
		 
		 
		 // radioL solves from the inductance and writes length and capacitance.
		 if(dialog.radioL.isChecked())
		 {
			 
		
			
			if ((dialog.editL.getText().length() == 0) || 
					dialog.editL.getText().equals(" ") || 
					(dialog.editF.getText().length() == 0) || 
					(dialog.editF.getText().equals(" ")) )
			{
				toast.setText(dialog.fillInText);
				toast.show();
				
				}
			
				else
				{
					// The inductance is turned into base units with the spinner factor before the
					// solve.
					calc.inductance = Double.valueOf(dialog.editL.getText().toString())*dialog.valueTwo;
					calc.frequency = Double.valueOf(dialog.editF.getText().toString())*dialog.valueOne;
					
					
				 		calc.solveFromInductance();
				 		// The length has no unit factor, so it is tested and shown exactly as the
				 		// solver returns it.
				 		if (((calc.electricalLength < 1000 && calc.electricalLength > .001) || calc.electricalLength== 0))
				 		dialog.editZ.setText(final_values_decimal.format(calc.electricalLength).replace(",","."));
				 		else
				 			dialog.editZ.setText(final_values_exp.format(calc.electricalLength).replace(",","."));
				 		
				 		if ((((calc.capacitance)/(dialog.valueThree)) < 1000 && ((calc.capacitance)/(dialog.valueThree)) > .001) || ((calc.capacitance)/(dialog.valueThree)) == 0)
				 		dialog.editC.setText(final_values_decimal.format((calc.capacitance)/(dialog.valueThree)).replace(",","."));
				 		else
				 			dialog.editC.setText(final_values_exp.format((calc.capacitance)/(dialog.valueThree)).replace(",","."));
					
				}
			
			 
		 
		 }
		 
		 // radioC solves from the capacitance and writes length and inductance.
		 if (dialog.radioC.isChecked())
		 {
		
			
			if ((dialog.editC.getText().length() == 0) || 
					(dialog.editC.getText().equals(" ")) || 
					(dialog.editF.getText().length() == 0) || 
					(dialog.editF.getText().equals(" ")))
			{
				toast.setText(dialog.fillInText);
				toast.show();
				
				}
			
				else
				{
					
					// The capacitance is scaled to base units with valueThree, as the inductance
					// is above.
					calc.capacitance = Double.valueOf(dialog.editC.getText().toString())*dialog.valueThree;
					calc.frequency = Double.valueOf(dialog.editF.getText().toString())*dialog.valueOne;
					
					
					
					// Fills the solver's electricalLength and inductance, which are formatted
					// below.
					calc.solveFromCapacitance();
					
					
					
				 	if ((calc.electricalLength < 1000 && calc.electricalLength > .001) || calc.electricalLength== 0)
				 		dialog.editZ.setText(final_values_decimal.format(calc.electricalLength).replace(",","."));
				 		else
				 			dialog.editZ.setText(final_values_exp.format(calc.electricalLength).replace(",","."));
				 		
				 		if (((((calc.inductance)/(dialog.valueTwo)) < 1000 && ((calc.inductance)/(dialog.valueTwo)) > .001) || ((calc.inductance)/(dialog.valueTwo)) == 0))
				 		dialog.editL.setText(final_values_decimal.format((calc.inductance)/(dialog.valueTwo)).replace(",","."));
				 		else
				 			dialog.editL.setText(final_values_exp.format((calc.inductance)/(dialog.valueTwo)).replace(",","."));
					
					
							 	
				
				}
			 
		 
		 }
		 
		 
		} catch (NumberFormatException e) {
			// Reached on a bad factor string or on text that Double.valueOf rejects. Fields
			// already written in this run keep their new text.
			toast.setText(dialog.fillInText);
			toast.show();
		}
	}

	

}
