/*
 * Handles the convert button of the series L dialog. It maps the inductance and frequency spinners
 * to scale factors, then uses the checked radio button to solve for one of inductance, impedance
 * or phase with a SeriesLSolver. Inductance and frequency are scaled by their factors. Impedance
 * and phase are used as typed, and phase must stay below 45 degrees. A parse failure anywhere
 * inside the try shows the dialog's fill-in message.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;

final class SeriesLConvertListener implements View.OnClickListener {
	
   /**
    * Owning dialog; supplies the fields, spinners, radio buttons and message text, and receives
    * the scale factors and results.
    */
   lumped_distributed_series_l_calc dialog;
   /**
    * Taken once at construction so each click can dismiss the keyboard.
    */
   InputMethodManager inputManager;
	
SeriesLConvertListener(lumped_distributed_series_l_calc dialog_)
{
	dialog = dialog_;
	 inputManager = (InputMethodManager)dialog.getSystemService(Context.INPUT_METHOD_SERVICE);
}


public final void onClick(View v) {
	
	DecimalFormat final_values_decimal=new DecimalFormat("#.####");
	   DecimalFormat final_values_exp=new DecimalFormat("#.####E0");
	   
	   // The solver's public fields are assigned just before each solve call and read straight
	   // after it.
	   SeriesLSolver calc = new SeriesLSolver();
		
		// Hides the keyboard before any result is written.
		inputManager.hideSoftInputFromWindow(dialog.impedance.getWindowToken(), 0);

		Context context = dialog;
		CharSequence text = "Hello";
		int duration = Toast.LENGTH_LONG;

		Toast toast = Toast.makeText(context, text, duration);
		toast.setGravity(Gravity.CENTER, 0, 0);
		// One handler for every parse in the click, including the unit factors.
		try {
			
		
		// The parallel _d entry at the selected label's index becomes the inductance factor; no
		// match leaves defaultScaleB unchanged.
		String[] test=dialog.getResources().getStringArray(R.array.unit_ind);
		 String[] test2=dialog.getResources().getStringArray(R.array.unit_ind_d);
		 
		 for(int i=0; i<test.length; i++)
			{
			
				 if (dialog.InductanceUnitSpinner.getSelectedItem().equals(test[i]))
				 {
					dialog.defaultScaleB = Double.parseDouble(test2[i]);
					 }
				
			}
		 
		  // Only two units are looked up here, inductance and frequency.
		  test=dialog.getResources().getStringArray(R.array.freq2);
		  test2=dialog.getResources().getStringArray(R.array.freq2_d);
		  for(int i=0; i<test.length; i++)
		  {
			  if (dialog.FrequencySpinner.getSelectedItem().equals(test[i]))
				 {
				 dialog.defaultScaleA = Double.parseDouble(test2[i]);
				  }
		  }
		 
		 
		 // With radioInductance checked, impedance, frequency and phase are the inputs and
		 // inductance is produced.
		 if(dialog.radioInductance.isChecked())
		 {
			
			// Only empty or single-space text counts as missing; other non-numeric text is caught
			// from the Double constructor and shows the same message.
			if ((dialog.impedance.getText().length() == 0) || dialog.impedance.getText().toString().equals(" ") || (dialog.frequency.getText().length() == 0) 
					|| (dialog.frequency.getText().toString().equals(" ")) || (dialog.phase.getText().length() == 0)
					|| dialog.phase.getText().toString().equals(" "))
			{
				toast.setText(dialog.fillInText);
				toast.show();
				}
			
				else
				{
					calc.impedance = new Double(dialog.impedance.getText().toString());
					calc.frequency = new Double(dialog.frequency.getText().toString())*dialog.defaultScaleA;
					calc.phaseDegrees = new Double(dialog.phase.getText().toString());
					
				
					
					// An angle of 45 or more shows the warning before any solve, leaving the
					// inductance field as it was.
					if(calc.phaseDegrees >=45)
				 	{
						toast.setText("Phi must be smaller than 45 degrees.");
						toast.show();
				 	}
				 	
				 	else
				 	{
				 		calc.solveInductance();
				 		// The result is divided by defaultScaleB for display, in the plain pattern
				 		// between 0.001 and 1000 or at 0, otherwise in the exponent pattern.
				 		if (((calc.inductance/(dialog.defaultScaleB)) < 1000 && (calc.inductance/(dialog.defaultScaleB)) > .001) || (calc.inductance/(dialog.defaultScaleB)) == 0)
				 		dialog.inductance.setText(final_values_decimal.format(calc.inductance/(dialog.defaultScaleB)).replace(",","."));
				 		else
				 			dialog.inductance.setText(final_values_exp.format(calc.inductance/(dialog.defaultScaleB)).replace(",","."));
				 	}
				}
			 
		 }
		 
		 // With radioImpedance checked, inductance, frequency and phase are the inputs and
		 // impedance is produced.
		 if(dialog.radioImpedance.isChecked())
		 {
			 
		
			
			if ((dialog.inductance.getText().length() == 0) || dialog.inductance.getText().equals(" ") || (dialog.frequency.getText().length() == 0) 
					|| (dialog.frequency.getText().equals(" ")) || (dialog.phase.getText().length() == 0)
					|| (dialog.phase.getText().equals(" ")))
			{
				toast.setText(dialog.fillInText);
				toast.show();
				
				}
			
				else
				{
					calc.inductance = new Double(dialog.inductance.getText().toString())*dialog.defaultScaleB;
					calc.frequency = new Double(dialog.frequency.getText().toString())*dialog.defaultScaleA;
					calc.phaseDegrees = new Double(dialog.phase.getText().toString());
					
					if(calc.phaseDegrees >=45)
				 	{
						toast.setText("Phi must be smaller than 45 degrees.");
						toast.show();
				 	}
				 	
				 	else
				 	{
				 		// Impedance is shown without any unit factor.
				 		calc.solveImpedance();
				 		if ((calc.impedance < 1000 && calc.impedance > .001) || calc.impedance== 0)
				 		dialog.impedance.setText(final_values_decimal.format(calc.impedance).replace(",","."));
				 		else
				 			dialog.impedance.setText(final_values_exp.format(calc.impedance).replace(",","."));
				 	}
					
				}
			
			 
		 
		 }
		 
		 // With radioPhase checked, inductance, frequency and impedance are the inputs and phase
		 // is produced.
		 if (dialog.radioPhase.isChecked())
		 {
		
			
			if ((dialog.inductance.getText().length() == 0) || (dialog.inductance.getText().equals(" ")) || (dialog.impedance.getText().length() == 0) 
					|| (dialog.impedance.getText().equals(" ")) || (dialog.frequency.getText().length() == 0)
					|| (dialog.frequency.getText().equals(" ")))
			{
				toast.setText(dialog.fillInText);
				toast.show();
				
				}
			
				else
				{
					
					
					calc.inductance = new Double(dialog.inductance.getText().toString())*dialog.defaultScaleB;
					calc.frequency = new Double(dialog.frequency.getText().toString())*dialog.defaultScaleA;
					calc.impedance = new Double(dialog.impedance.getText().toString());	
					
					
					
					calc.solvePhase();
					// This test is independent of the next one, so a result of 45 or more shows
					// the warning and then still reaches the display branch below.
					if(calc.phaseDegrees >=45)
					{
						toast.setText("Phi must be greather than zero and smaller than 45 degrees. Change the Z or L value.");
						toast.show();
					}
					
					// Any negative result shows the no-solution message and writes the text NaN
					// into the phase field.
					if(calc.phaseDegrees < 0)
				 	{
						toast.setText("No solution. Change the Z or L value.");
						toast.show();
						dialog.phase.setText("NaN");
						
				 	}
				 	
				 	else
				 	{
				 		if ((calc.phaseDegrees < 1000 && calc.phaseDegrees > .001) || calc.phaseDegrees==0)
				 		dialog.phase.setText(final_values_decimal.format(calc.phaseDegrees).replace(",","."));
				 		else
				 			dialog.phase.setText(final_values_exp.format(calc.phaseDegrees).replace(",","."));
				 	}
				
				}
			 
		 
		 }

		} catch (NumberFormatException e) {
			// Shown for any number that fails to parse; fields written before the failure keep
			// their new text.
			toast.setText(dialog.fillInText);
			toast.show();
		}
}

}
