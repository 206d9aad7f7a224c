/*
 * Computes a bridged T attenuator. On click it hides the keyboard, resolves the chosen E series,
 * and updates the title and circuit picture for the unbalanced or balanced form. When attenuation
 * and impedance are both filled in and the activity's check passes, it runs the matching
 * BridgedTModel computation. It then writes the three exact and three standard resistor values.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.text.DecimalFormat;

final class BridgedTComputeListener implements View.OnClickListener {
	BridgedTComputeListener( bridged_T_attenuator_calc calc) {
	this.calc = calc;
	inputManager = (InputMethodManager) calc.getSystemService(Context.INPUT_METHOD_SERVICE);
}
	bridged_T_attenuator_calc calc;
	InputMethodManager inputManager;

	public final void onClick(View v) {	
		
		DecimalFormat prec2 = new DecimalFormat("#.##");
	    DecimalFormat prec4 = new DecimalFormat("#.####");
	    DecimalFormat sc2 = new DecimalFormat("#.##E0");
		BridgedTModel calculator = new BridgedTModel();	
		
		
		inputManager.hideSoftInputFromWindow(calc.attenuationInput.getWindowToken(),0);
		 	
		  // Find the selected E series
		  
		  String[] items = calc.getResources().getStringArray(R.array.E_series);
		  // The series value is parsed from the parallel description array and truncated to an
		  // int; if no label matches the selection, it stays unchanged.
		  String[] descr = calc.getResources().getStringArray(R.array.E_series_d);
		  for (int i=0; i < items.length; i++)
		  {
		  if (calc.eSeriesSpinner.getSelectedItem().equals(items[i])) calc.eSeries=(int)Double.parseDouble(descr[i]); 
		  }

		  // Title and picture are updated before the input check, so they follow the unbalanced
		  // flag even when no calculation follows.
		  if (calc.unbalanced) {
			  calc.title = "UnBalanced bridged T Attenuator";
			  calc.circuitImage.setImageDrawable(calc.getResources().getDrawable(R.drawable.bridged_t_att));
			  }
		  else {
			  calc.title = "Balanced bridged T Attenuator";
			  calc.circuitImage.setImageDrawable(calc.getResources().getDrawable(R.drawable.balanced_bridged_t_att));
			  
			  }
		  
		  // Empty inputs end the click silently; unlike the other calculators, no toast is shown.
		  if ((calc.attenuationInput.getText().length() != 0) && !(calc.attenuationInput.getText().equals(" "))
				  && (calc.impedanceInput.getText().length() != 0) && !(calc.impedanceInput.getText().equals(" ")))
		      {
		      
		      // checkInputs runs before parsing, and inputsValid is read only afterwards. When the
		      // check fails, no output field is written, so earlier results stay on screen.
		      calc.checkInputs();
		    
		      calculator.attenuation = (new Double(calc.attenuationInput.getText().toString())).doubleValue();
		      calculator.impedance = (new Double(calc.impedanceInput.getText().toString())).doubleValue();
		      
		      
		      if (calc.inputsValid) {
		    	  if (calc.unbalanced) calculator.computeUnbalanced(calc.eSeries);
			      else calculator.computeBalanced(calc.eSeries);
		    	  
		    	  // Resistances above 100000 switch to two-digit scientific form, so 250000 shows
		    	  // as 2.5E5; smaller ones get up to two decimals.
		    	  if (calculator.r1 > 100000.0) calc.r1Output.setText(sc2.format(calculator.r1).replace(",", "."));
		    		 else calc.r1Output.setText(prec2.format(calculator.r1).replace(",", "."));
		    	  if (calculator.r2 > 100000.0) calc.r2Output.setText(sc2.format(calculator.r2).replace(",", "."));
		    		 else calc.r2Output.setText(prec2.format(calculator.r2).replace(",", "."));
		    	  if (calculator.r3 > 100000.0) calc.r3Output.setText(sc2.format(calculator.r3).replace(",", "."));
		    		 else calc.r3Output.setText(prec2.format(calculator.r3).replace(",", "."));
		  		
		      
		  		 calc.r1StandardOutput.setText(prec2.format(calculator.r1Standard).replace(",", "."));
		  		 calc.r2StandardOutput.setText(prec2.format(calculator.r2Standard).replace(",", "."));
		  		 calc.r3StandardOutput.setText(prec2.format(calculator.r3Standard).replace(",", "."));
		      }
		      
		      }

}

}
