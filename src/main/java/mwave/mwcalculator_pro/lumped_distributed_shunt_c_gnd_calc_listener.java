/*
 * Calculate-button handler for the grounded shunt-capacitor dialog, built on OpenStubMath. Each
 * click first stores the capacitance-unit and frequency factors chosen in the spinners onto the
 * dialog. It then runs the branch for every checked radio button. That branch rejects empty or
 * single-space inputs, scales the text values into base units, calls the matching OpenStubMath
 * solve method and writes the formatted result into the remaining field. Any unparsable number is
 * handled by the one catch at the end.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;

/**
 * Solves one of capacitance, impedance or phase from the other two plus frequency, depending on the
 * checked radio button.
 */
final class lumped_distributed_shunt_c_gnd_calc_listener implements View.OnClickListener {
	
   /**
    * Held for the listener's lifetime; factors written to it persist until the next click changes
    * them.
    */
   lumped_distributed_shunt_c_gnd_calc dialog;
   InputMethodManager inputManager;
	
lumped_distributed_shunt_c_gnd_calc_listener(lumped_distributed_shunt_c_gnd_calc dialog_)
{
	dialog = dialog_;
	 // Looked up once so onClick can hide the keyboard without a new service call.
	 inputManager = (InputMethodManager)dialog.getSystemService(Context.INPUT_METHOD_SERVICE);
}


public final void onClick(View v) {
	
	// Plain format for values in range, exponent format otherwise, each with at most four fraction
	// digits.
	DecimalFormat final_values_decimal=new DecimalFormat("#.####");
	   DecimalFormat final_values_exp=new DecimalFormat("#.####E0");
	   
	   OpenStubMath calc = new OpenStubMath();
		
		inputManager.hideSoftInputFromWindow(dialog.editZ.getWindowToken(), 0);

		Context context = dialog;
		CharSequence text = "Hello";
		int duration = Toast.LENGTH_LONG;

		// The placeholder text is always overwritten by setText before any show.
		Toast toast = Toast.makeText(context, text, duration);
		toast.setGravity(Gravity.CENTER, 0, 0);
		try {
			
		
		// Labels and factors sit at the same index in these two arrays. An unmatched selection
		// leaves the dialog's earlier defaultRatio unchanged.
		String[] test=dialog.getResources().getStringArray(R.array.unit_cap);
		 String[] test2=dialog.getResources().getStringArray(R.array.unit_cap_d);
		 
		 for(int i=0; i<test.length; i++)
			{
			
				 if (dialog.spinnerC.getSelectedItem().equals(test[i]))
				 {
					dialog.defaultRatio = Double.parseDouble(test2[i]);
					 }
				
			}
		 
		  test=dialog.getResources().getStringArray(R.array.freq2);
		  test2=dialog.getResources().getStringArray(R.array.freq2_d);
		  for(int i=0; i<test.length; i++)
		  {
			  if (dialog.spinnerF.getSelectedItem().equals(test[i]))
				 {
				 dialog.defaultScale = Double.parseDouble(test2[i]);
				  }
		  }
		 
		 
		 // Capacitance is solved from impedance, frequency and phase.
		 if(dialog.radioC.isChecked())
		 {
			
			// Only empty or single-space text counts as missing; other non-numeric text is caught
			// from the Double constructor and shows the same message.
			if ((dialog.editZ.getText().length() == 0) || dialog.editZ.getText().toString().equals(" ") || (dialog.editF.getText().length() == 0) 
					|| (dialog.editF.getText().toString().equals(" ")) || (dialog.editPhi.getText().length() == 0)
					|| dialog.editPhi.getText().toString().equals(" "))
			{
				toast.setText(dialog.fillInText);
				toast.show();
				}
			
				else
				{
					calc.impedance = new Double(dialog.editZ.getText().toString());
					calc.frequency = new Double(dialog.editF.getText().toString())*dialog.defaultScale;
					calc.phaseDegrees = new Double(dialog.editPhi.getText().toString());
					
				
					
					// The phase limit is enforced before solving, so editC keeps its old text when
					// it fails.
					if(calc.phaseDegrees >=45)
				 	{
						toast.setText("Phi must be smaller than 45 degrees.");
						toast.show();
				 	}
				 	
				 	else
				 	{
				 		// The solved capacitance is in base units, so it is divided by
				 		// defaultRatio back into the spinner's unit before being range-checked and
				 		// formatted.
				 		calc.solveCapacitance();
				 		// The capacitance is divided back into the selected unit before
				 		// range-checking and formatting.
				 		if (((calc.capacitance/(dialog.defaultRatio)) < 1000 && (calc.capacitance/(dialog.defaultRatio)) > .001) || (calc.capacitance/(dialog.defaultRatio)) == 0)
				 		dialog.editC.setText(final_values_decimal.format(calc.capacitance/(dialog.defaultRatio)).replace(",","."));
				 		else
				 			dialog.editC.setText(final_values_exp.format(calc.capacitance/(dialog.defaultRatio)).replace(",","."));
				 	}
				}
			 
		 }
		 
		 if(dialog.radioZ.isChecked())
		 {
			 
		
			
			if ((dialog.editC.getText().length() == 0) || dialog.editC.getText().equals(" ") || (dialog.editF.getText().length() == 0) 
					|| (dialog.editF.getText().equals(" ")) || (dialog.editPhi.getText().length() == 0)
					|| (dialog.editPhi.getText().equals(" ")))
			{
				toast.setText(dialog.fillInText);
				toast.show();
				
				}
			
				else
				{
					// Here the capacitance input is scaled into base units before solving.
					calc.capacitance = new Double(dialog.editC.getText().toString())*dialog.defaultRatio;
					calc.frequency = new Double(dialog.editF.getText().toString())*dialog.defaultScale;
					calc.phaseDegrees = new Double(dialog.editPhi.getText().toString());
					
					if(calc.phaseDegrees >=45)
				 	{
						toast.setText("Phi must be smaller than 45 degrees.");
						toast.show();
				 	}
				 	
				 	else
				 	{
				 		calc.solveImpedance();
				 		// For example, 50 shows as 50, while values at or below 0.001 or at or
				 		// above 1000 switch to the exponent format (zero excepted). Commas are
				 		// replaced so decimal-comma locales still print a dot.
				 		if ((calc.impedance < 1000 && calc.impedance > .001) || calc.impedance== 0)
				 		dialog.editZ.setText(final_values_decimal.format(calc.impedance).replace(",","."));
				 		else
				 			dialog.editZ.setText(final_values_exp.format(calc.impedance).replace(",","."));
				 	}
					
				}
			
			 
		 
		 }
		 
		 if (dialog.radioPhi.isChecked())
		 {
		
			
			if ((dialog.editC.getText().length() == 0) || (dialog.editC.getText().equals(" ")) || (dialog.editZ.getText().length() == 0) 
					|| (dialog.editZ.getText().equals(" ")) || (dialog.editF.getText().length() == 0)
					|| (dialog.editF.getText().equals(" ")))
			{
				toast.setText(dialog.fillInText);
				toast.show();
				
				}
			
				else
				{
					
					
					calc.capacitance = new Double(dialog.editC.getText().toString())*dialog.defaultRatio;
					calc.frequency = new Double(dialog.editF.getText().toString())*dialog.defaultScale;
					calc.impedance = new Double(dialog.editZ.getText().toString());	
					
					
					
					calc.solvePhase();
					// Not chained to the next if, so a phase of 45 or more shows this warning and
					// is still formatted into editPhi by the else below.
					if(calc.phaseDegrees >=45)
					{
						toast.setText("Phi must be greather than zero and smaller than 45 degrees. Change the Z or C value.");
						toast.show();
					}
					
					// A negative solved phase is reported as having no solution, and NaN is
					// written into the field.
					if(calc.phaseDegrees < 0)
				 	{
						toast.setText("No solution. Change the Z or C value.");
						toast.show();
						dialog.editPhi.setText("NaN");
						
				 	}
				 	
				 	else
				 	{
				 		if ((calc.phaseDegrees < 1000 && calc.phaseDegrees > .001) || calc.phaseDegrees==0)
				 		dialog.editPhi.setText(final_values_decimal.format(calc.phaseDegrees).replace(",","."));
				 		else
				 			dialog.editPhi.setText(final_values_exp.format(calc.phaseDegrees).replace(",","."));
				 	}
				
				}
			 
		 
		 }

		} catch (NumberFormatException e) {
			// Triggered by non-numeric text in any parsed field. The user sees the same prompt as
			// for a missing value.
			toast.setText(dialog.fillInText);
			toast.show();
		}
}

}
