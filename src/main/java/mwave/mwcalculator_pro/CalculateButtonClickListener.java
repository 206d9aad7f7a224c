/*
 * Handles the calculate click of the lumped_distributed_shunt_l_calc screen with a fresh
 * ShortStubMath. It first reads the inductance and frequency unit factors from the spinners into
 * the dialog's scaleV and scaleU. Then, for each checked radio, it checks the three fields that
 * branch needs, loads them into ShortStubMath, runs the matching solve method and writes the
 * result back. Inductance and frequency are scaled in on input and inductance is divided back out
 * on output; impedance and phase are not scaled.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;

/**
 * Solves one of inductance, impedance or phase of the short-circuited stub from the other two
 * plus frequency, depending on the checked radio button.
 */
final class CalculateButtonClickListener implements View.OnClickListener {
	
   lumped_distributed_shunt_l_calc dialog;
   InputMethodManager inputManager;
	
CalculateButtonClickListener(lumped_distributed_shunt_l_calc dialog_)
{
	dialog = dialog_;
	 inputManager = (InputMethodManager)dialog.getSystemService(Context.INPUT_METHOD_SERVICE);
}


public final void onClick(View v) {
	
	// Both formats keep up to four decimals; the scientific one is used outside the 0.001 to 1000
	// range.
	DecimalFormat final_values_decimal=new DecimalFormat("#.####");
	   DecimalFormat final_values_exp=new DecimalFormat("#.####E0");
	   
	   // A new solver per click means no values carry over from an earlier calculation.
	   ShortStubMath calc = new ShortStubMath();
		
		inputManager.hideSoftInputFromWindow(dialog.inputZ.getWindowToken(), 0);

		Context context = dialog;
		CharSequence text = "Hello";
		int duration = Toast.LENGTH_LONG;

		Toast toast = Toast.makeText(context, text, duration);
		toast.setGravity(Gravity.CENTER, 0, 0);
		// Any NumberFormatException from a spinner factor or a field lands in the single catch at
		// the end.
		try {
			
		
		String[] test=dialog.getResources().getStringArray(R.array.unit_ind);
		 String[] test2=dialog.getResources().getStringArray(R.array.unit_ind_d);
		 
		 // Every entry is compared, so the last matching label sets the factor; with no match
		 // scaleV keeps its earlier value.
		 for(int i=0; i<test.length; i++)
			{
			
				 if (dialog.spinnerL.getSelectedItem().equals(test[i]))
				 {
					dialog.scaleV = Double.parseDouble(test2[i]);
					 }
				
			}
		 
		  test=dialog.getResources().getStringArray(R.array.freq2);
		  test2=dialog.getResources().getStringArray(R.array.freq2_d);
		  for(int i=0; i<test.length; i++)
		  {
			  if (dialog.spinnerF.getSelectedItem().equals(test[i]))
				 {
				 dialog.scaleU = Double.parseDouble(test2[i]);
				  }
		  }
		 
		 
		 // The three radio checks are separate ifs, not an else chain, so each checked radio's
		 // branch runs.
		 if(dialog.radioL.isChecked())
		 {
			
			// Only empty or single-space text counts as missing; other non-numeric text is caught
			// from the Double constructor and shows the same message.
			if ((dialog.inputZ.getText().length() == 0) || dialog.inputZ.getText().toString().equals(" ") || (dialog.inputF.getText().length() == 0) 
					|| (dialog.inputF.getText().toString().equals(" ")) || (dialog.inputPhi.getText().length() == 0)
					|| dialog.inputPhi.getText().toString().equals(" "))
			{
				toast.setText(dialog.fillInText);
				toast.show();
				}
			
				else
				{
					// Impedance is taken in ohms as typed; only frequency gets a unit factor here.
					calc.impedance = new Double(dialog.inputZ.getText().toString());
					calc.frequency = new Double(dialog.inputF.getText().toString())*dialog.scaleU;
					calc.phaseDegrees = new Double(dialog.inputPhi.getText().toString());
					
				
					
					// Phase must be below 45 degrees before the inductance is solved.
					if(calc.phaseDegrees >=45)
				 	{
						toast.setText("Phi must be smaller than 45 degrees.");
						toast.show();
				 	}
				 	
				 	else
				 	{
				 		calc.solveInductance();
				 		// The result is divided by scaleV so it shows in the selected inductance
				 		// unit.
				 		if (((calc.inductance/(dialog.scaleV)) < 1000 && (calc.inductance/(dialog.scaleV)) > .001) || (calc.inductance/(dialog.scaleV)) == 0)
				 		dialog.inputL.setText(final_values_decimal.format(calc.inductance/(dialog.scaleV)).replace(",","."));
				 		else
				 			dialog.inputL.setText(final_values_exp.format(calc.inductance/(dialog.scaleV)).replace(",","."));
				 	}
				}
			 
		 }
		 
		 if(dialog.radioZ.isChecked())
		 {
			 
		
			
			if ((dialog.inputL.getText().length() == 0) || dialog.inputL.getText().equals(" ") || (dialog.inputF.getText().length() == 0) 
					|| (dialog.inputF.getText().equals(" ")) || (dialog.inputPhi.getText().length() == 0)
					|| (dialog.inputPhi.getText().equals(" ")))
			{
				toast.setText(dialog.fillInText);
				toast.show();
				
				}
			
				else
				{
					// Inductance is multiplied by scaleV into base units before the impedance is
					// solved.
					calc.inductance = new Double(dialog.inputL.getText().toString())*dialog.scaleV;
					calc.frequency = new Double(dialog.inputF.getText().toString())*dialog.scaleU;
					calc.phaseDegrees = new Double(dialog.inputPhi.getText().toString());
					
					if(calc.phaseDegrees >=45)
				 	{
						toast.setText("Phi must be smaller than 45 degrees.");
						toast.show();
				 	}
				 	
				 	else
				 	{
				 		calc.solveImpedance();
				 		if ((calc.impedance < 1000 && calc.impedance > .001) || calc.impedance== 0)
				 		dialog.inputZ.setText(final_values_decimal.format(calc.impedance).replace(",","."));
				 		else
				 			dialog.inputZ.setText(final_values_exp.format(calc.impedance).replace(",","."));
				 	}
					
				}
			
			 
		 
		 }
		 
		 if (dialog.radioPhi.isChecked())
		 {
		
			
			if ((dialog.inputL.getText().length() == 0) || (dialog.inputL.getText().equals(" ")) || (dialog.inputZ.getText().length() == 0) 
					|| (dialog.inputZ.getText().equals(" ")) || (dialog.inputF.getText().length() == 0)
					|| (dialog.inputF.getText().equals(" ")))
			{
				toast.setText(dialog.fillInText);
				toast.show();
				
				}
			
				else
				{
					
					
					calc.inductance = new Double(dialog.inputL.getText().toString())*dialog.scaleV;
					calc.frequency = new Double(dialog.inputF.getText().toString())*dialog.scaleU;
					calc.impedance = new Double(dialog.inputZ.getText().toString());	
					
					
					
					// solvePhase fills phaseDegrees; the two checks below look at it
					// independently.
					calc.solvePhase();
					// A phase of 45 or more shows this warning, and since it is not negative the
					// else below still writes it into the field.
					if(calc.phaseDegrees >=45)
					{
						toast.setText("Phi must be greather than zero and smaller than 45 degrees. Change the Z or L value.");
						toast.show();
					}
					
					// A negative phase means no solution; the field is set to the literal text
					// "NaN".
					if(calc.phaseDegrees < 0)
				 	{
						toast.setText("No solution. Change the Z or L value.");
						toast.show();
						dialog.inputPhi.setText("NaN");
						
				 	}
				 	
				 	else
				 	{
				 		if ((calc.phaseDegrees < 1000 && calc.phaseDegrees > .001) || calc.phaseDegrees==0)
				 		dialog.inputPhi.setText(final_values_decimal.format(calc.phaseDegrees).replace(",","."));
				 		else
				 			dialog.inputPhi.setText(final_values_exp.format(calc.phaseDegrees).replace(",","."));
				 	}
				
				}
			 
		 
		 }

		} catch (NumberFormatException e) {
			// Non-numeric text in any field ends here with the same message as a missing value.
			toast.setText(dialog.fillInText);
			toast.show();
		}
}

}
