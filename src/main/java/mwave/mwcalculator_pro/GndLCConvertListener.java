/*
 * Handles the convert button of the grounded series LC dialog. It first reads the three unit
 * spinners into the dialog's factor fields. Then, for whichever radio button is checked, it parses
 * two fields, runs one SeriesLCMath solve and writes the two other values back. Inductance,
 * capacitance and frequency are multiplied by their factor on the way in and inductance and
 * capacitance divided by it on the way out, so the solver sees only unscaled numbers. The
 * electrical length field is never scaled.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;

final class GndLCConvertListener implements View.OnClickListener {
	
   /**
    * Owning dialog; every click reads its fields, spinners and radio buttons and writes its factor
    * fields and result fields.
    */
   lumped_distributed_series_lc_gnd_calc dialog;
   /**
    * Fetched once at construction so that each click can close the keyboard.
    */
   InputMethodManager inputManager;
	
GndLCConvertListener(lumped_distributed_series_lc_gnd_calc dialog_)
{
	dialog = dialog_;
	 inputManager = (InputMethodManager)dialog.getSystemService(Context.INPUT_METHOD_SERVICE);
}


public final void onClick(View v) {
	
	// Plain pattern for results strictly between 0.001 and 1000, or exactly 0; every other value
	// uses the exponent pattern. That includes the infinite or NaN results of a zero frequency,
	// since Infinity fails the upper bound and every comparison with NaN is false.
	DecimalFormat final_values_decimal=new DecimalFormat("#.####");
	   DecimalFormat final_values_exp=new DecimalFormat("#.####E0");
	   
	   // A fresh solver per click, so no value from an earlier conversion carries over.
	   SeriesLCMath calc = new SeriesLCMath();
		
		// Closes the soft keyboard before results are written into the fields.
		inputManager.hideSoftInputFromWindow(dialog.inputZ.getWindowToken(), 0);

		Context context = dialog;
		CharSequence text = "Hello";
		int duration = Toast.LENGTH_LONG;

		// The placeholder text never appears, because every show below is preceded by setText.
		Toast toast = Toast.makeText(context, text, duration);
		toast.setGravity(Gravity.CENTER, 0, 0);
			
		
		// The label array and its _d array are parallel: the entry at the matched index is parsed
		// as the factor. With no matching label the factor keeps the value the dialog already
		// held; with duplicate labels the last match wins.
		String[] test=dialog.getResources().getStringArray(R.array.unit_ind);
		 String[] test2=dialog.getResources().getStringArray(R.array.unit_ind_d);
		 
		 for(int i=0; i<test.length; i++)
			{
			
				 if (dialog.spinnerL.getSelectedItem().equals(test[i]))
				 {
					dialog.factor2 = Double.parseDouble(test2[i]);
					 }
				
			}
		 
		 // Same lookup for the capacitance unit, into factor3.
		 test=dialog.getResources().getStringArray(R.array.unit_cap);
		 test2=dialog.getResources().getStringArray(R.array.unit_cap_d);
		 
		 for(int i=0; i<test.length; i++)
			{
			
				 if (dialog.spinnerC.getSelectedItem().equals(test[i]))
				 {
					dialog.factor3 = Double.parseDouble(test2[i]);
					 }
				
			}
		 
		  // Same lookup for the frequency unit, into factor1.
		  test=dialog.getResources().getStringArray(R.array.freq2);
		  test2=dialog.getResources().getStringArray(R.array.freq2_d);
		  
		  for(int i=0; i<test.length; i++)
		  {
			
			  if (dialog.spinnerF.getSelectedItem().equals(test[i]))
				 {
				 dialog.factor1 = Double.parseDouble(test2[i]);
				  }
		  }
		 
		  
		  
		 
		 
		 
		 // With radioL checked, the Z field is the input and is taken unscaled as the electrical
		 // length; L and C are produced.
		 if(dialog.radioL.isChecked())
		 {
			
			
			// Only empty or single-space text counts as missing; other non-numeric input is caught
			// from Double.valueOf and shows the same message.
			if ((dialog.inputZ.getText().length() == 0) || 
					dialog.inputZ.getText().toString().equals(" ") || 
					(dialog.inputF.getText().length() == 0) || 
					(dialog.inputF.getText().toString().equals(" ")))
			{
				toast.setText(dialog.fillInText);
				toast.show();
				}
			
				else
				{
				// A parse failure shows the message and returns, so no solve runs, no field
				// changes and the later radio branches are skipped.
				try
				{
				calc.electricalLength = Double.valueOf(dialog.inputZ.getText().toString());
				calc.frequency = Double.valueOf(dialog.inputF.getText().toString())*dialog.factor1;
				}
				catch (NumberFormatException e)
				{
					toast.setText(dialog.fillInText);
					toast.show();
					return;
				}
					
					
				 	
				 	
				 		// Trace: length 1 at frequency 1e9 gives ω 6.2832e9, reactance 0.7854,
				 		// inductance 1.25e-10 and capacitance about 2.026e-10.
				 		calc.solveFromLength();
				 		// Dividing by factor2 returns the inductance in the selected unit; with a
				 		// factor of 1e-9 the 1.25e-10 above shows as 0.125. Replacing commas keeps
				 		// a dot as the decimal sign where the locale formats with a comma.
				 		if (((((calc.inductance)/(dialog.factor2)) < 1000 && ((calc.inductance)/(dialog.factor2)) > .001) || ((calc.inductance)/(dialog.factor2)) == 0))
				 		dialog.inputL.setText(final_values_decimal.format((calc.inductance)/(dialog.factor2)).replace(",","."));
				 		else
				 			dialog.inputL.setText(final_values_exp.format((calc.inductance)/(dialog.factor2)).replace(",","."));
				 		
				 		if (((((calc.capacitance)/(dialog.factor3)) < 1000 && ((calc.capacitance)/(dialog.factor3)) > .001) || ((calc.capacitance)/(dialog.factor3)) == 0))
				 		dialog.inputC.setText(final_values_decimal.format((calc.capacitance)/(dialog.factor3)).replace(",","."));
				 		else
				 			dialog.inputC.setText(final_values_exp.format((calc.capacitance)/(dialog.factor3)).replace(",","."));
				 	
				}
			 
		 }
		 
		 
		 
		 // With radioC checked, the L field scaled by factor2 is the input; Z and C are produced.
		 if(dialog.radioC.isChecked())
		 {
			 
		
			
			if ((dialog.inputL.getText().length() == 0) || 
					dialog.inputL.getText().equals(" ") || 
					(dialog.inputF.getText().length() == 0) || 
					(dialog.inputF.getText().equals(" ")) )
			{
				toast.setText(dialog.fillInText);
				toast.show();
				
				}
			
				else
				{
				try
				{
					calc.inductance = Double.valueOf(dialog.inputL.getText().toString())*dialog.factor2;
					calc.frequency = Double.valueOf(dialog.inputF.getText().toString())*dialog.factor1;
				}
				catch (NumberFormatException e)
				{
					toast.setText(dialog.fillInText);
					toast.show();
					return;
				}
					
					
				 		// The length here is 4·ωL/π, the inverse of the step used under radioL.
				 		calc.solveFromInductance();
				 		if (((calc.electricalLength < 1000 && calc.electricalLength > .001) || calc.electricalLength== 0))
				 		dialog.inputZ.setText(final_values_decimal.format(calc.electricalLength).replace(",","."));
				 		else
				 			dialog.inputZ.setText(final_values_exp.format(calc.electricalLength).replace(",","."));
				 		
				 		if ((((calc.capacitance)/(dialog.factor3)) < 1000 && ((calc.capacitance)/(dialog.factor3)) > .001) || ((calc.capacitance)/(dialog.factor3)) == 0)
				 		dialog.inputC.setText(final_values_decimal.format((calc.capacitance)/(dialog.factor3)).replace(",","."));
				 		else
				 			dialog.inputC.setText(final_values_exp.format((calc.capacitance)/(dialog.factor3)).replace(",","."));
					
				}
			
			 
		 
		 }
		 
		 // With radioZ checked, the C field scaled by factor3 is the input; Z and L are produced.
		 if (dialog.radioZ.isChecked())
		 {
		
			
			if ((dialog.inputC.getText().length() == 0) || 
					(dialog.inputC.getText().equals(" ")) || 
					(dialog.inputF.getText().length() == 0) || 
					(dialog.inputF.getText().equals(" ")))
			{
				toast.setText(dialog.fillInText);
				toast.show();
				
				}
			
				else
				{
					
				try
				{
					calc.capacitance = Double.valueOf(dialog.inputC.getText().toString())*dialog.factor3;
					calc.frequency = Double.valueOf(dialog.inputF.getText().toString())*dialog.factor1;
				}
				catch (NumberFormatException e)
				{
					toast.setText(dialog.fillInText);
					toast.show();
					return;
				}
					
					
					
					// Gets reactance as 1/(ωC), the electrical length from it, and the inductance
					// whose reactance matches C at that frequency.
					calc.solveFromCapacitance();
					
					
					
				 	if ((calc.electricalLength < 1000 && calc.electricalLength > .001) || calc.electricalLength== 0)
				 		dialog.inputZ.setText(final_values_decimal.format(calc.electricalLength).replace(",","."));
				 		else
				 			dialog.inputZ.setText(final_values_exp.format(calc.electricalLength).replace(",","."));
				 		
				 		if (((((calc.inductance)/(dialog.factor2)) < 1000 && ((calc.inductance)/(dialog.factor2)) > .001) || ((calc.inductance)/(dialog.factor2)) == 0))
				 		dialog.inputL.setText(final_values_decimal.format((calc.inductance)/(dialog.factor2)).replace(",","."));
				 		else
				 			dialog.inputL.setText(final_values_exp.format((calc.inductance)/(dialog.factor2)).replace(",","."));
					
					
							 	
				
				}
			 
		 
		 }
		 
		 
	}

	

}
