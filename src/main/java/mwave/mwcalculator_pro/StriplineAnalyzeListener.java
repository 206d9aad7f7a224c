/*
 * Handles the stripline analyze button. It hides the keyboard, clears the reset flag, and
 * refreshes the unit multipliers. It then copies the text fields, scaled to SI by those
 * multipliers, into the calculator's primaryCalc LossyLineModel and runs analyze. Impedance, loss,
 * phase and delay are written back into their fields. Missing inputs or text that is not a number
 * end in a toast, and the model is left as it was before or partly filled.
 */
package mwave.mwcalculator_pro;

import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;
import android.content.Context;

final class StriplineAnalyzeListener
  implements View.OnClickListener
{
  final stripline_calc calculator;
  InputMethodManager inputMethod;
  
  StriplineAnalyzeListener(stripline_calc calc)
  {
    calculator = calc;
    inputMethod = (InputMethodManager)calculator.getSystemService(Context.INPUT_METHOD_SERVICE);
  }
  
  public final void onClick(View view)
  {
	// A new centred Toast is built on each click. The "Hello" text is always replaced before show.
	Toast toast = Toast.makeText(calculator,"Hello",Toast.LENGTH_LONG);
	toast.setGravity( Gravity.CENTER,0,0);
	
	//hide softkeyboard
	inputMethod.hideSoftInputFromWindow(calculator.widthEdit.getWindowToken(), 0);
    
    //signal there has not been a reset
	calculator.resultsStale = false;

	//Set selected multipliers
    calculator.updateUnitMultipliers();


    
    //Check if necessary values are filled
    if ((calculator.dielectricEdit.getText().length() != 0) && (!calculator.dielectricEdit.getText().toString().equals(" "))//Er
        && (calculator.widthEdit.getText().length() != 0) && (!calculator.widthEdit.getText().toString().equals(" "))//width
        && (calculator.substrateHeightEdit.getText().length() != 0) && (!calculator.substrateHeightEdit.getText().toString().equals(" "))//height
        && (calculator.lengthEdit.getText().length() != 0) && (!calculator.lengthEdit.getText().toString().equals(" "))//length
        && (calculator.conductivityEdit.getText().length() != 0) && (!calculator.conductivityEdit.getText().toString().equals(" "))//conductivity
        && (calculator.thicknessEdit.getText().length() != 0) && (!calculator.thicknessEdit.getText().toString().equals(" "))//thickness
        && (calculator.lossTangentEdit.getText().length() != 0) && (!calculator.lossTangentEdit.getText().toString().equals(" ")))//tand
                {
                
    // Reached only when seven fields are non-empty and not a single space: Er, width, height,
    // length, conductivity, thickness and tanD. Frequency is not among them, so an empty frequency
    // field fails in parsing.
    try
    {
    	//transfer values from input fields to primaryCalc
        calculator.primaryCalc.conductivity = Double.parseDouble(calculator.conductivityEdit.getText().toString()) * calculator.conductivityMultiplier;//conductivity
        // Multipliers come from updateUnitMultipliers above, so this parsing must run after it.
        // Permittivity and loss tangent are unitless and are not scaled.
        calculator.primaryCalc.length = new Double(calculator.lengthEdit.getText().toString()).doubleValue() * calculator.lengthMultiplier;//length

        calculator.primaryCalc.width = new Double(calculator.widthEdit.getText().toString()).doubleValue() * calculator.widthMultiplier;//width
        calculator.primaryCalc.permittivity = new Double(calculator.dielectricEdit.getText().toString()).doubleValue();

        calculator.primaryCalc.height = new Double(calculator.substrateHeightEdit.getText().toString()).doubleValue() * calculator.heightMultiplier;
        calculator.primaryCalc.thickness = new Double(calculator.thicknessEdit.getText().toString()).doubleValue() * calculator.thicknessMultiplier;
        calculator.primaryCalc.frequency = new Double(calculator.frequencyEdit.getText().toString()).doubleValue() * calculator.frequencyMultiplier;
        calculator.primaryCalc.lossTangent = new Double(calculator.lossTangentEdit.getText().toString()).doubleValue();
        // Conductivity and loss tangent are assigned a second time with the same values as above.
        calculator.primaryCalc.conductivity = new Double(calculator.conductivityEdit.getText().toString()).doubleValue() * calculator.conductivityMultiplier;
        calculator.primaryCalc.lossTangent = new Double(calculator.lossTangentEdit.getText().toString()).doubleValue();
        
        // Only a warning; analysis still runs with the value given.
        if(calculator.primaryCalc.lossTangent > 1)
        {
        	toast.setText("TanD must be smaller than 1, for example 0.02");
        	toast.show();
        }
        // Results are read right after this call. analyze sets impedance, phaseDeg, delay and
        // lossDb on primaryCalc.
        calculator.primaryCalc.analyze();//perform calculation
        
        //show the message about empty values, if any
        String     s = stripline_calc.emptyValue();
        // A message that is empty or a single space is ignored; anything else is shown.
        if (s.equals(" ") || s.length()==0);//if empty do nothing
        else
        {	//else show error message
        	toast.setText(s);
        	toast.show();
        }
        
        //transfer values from primaryCalc to input fields
        calculator.impedanceEdit.setText(calculator.fixedFormat.format(calculator.primaryCalc.impedance).replace(",", "."));
        // powerEdit receives the delay in picoseconds, not a power.
        calculator.lossEdit.setText(calculator.fixedFormatAlt.format(calculator.primaryCalc.lossDb).replace(",", "."));
        calculator.phaseEdit.setText(calculator.fixedFormat.format(calculator.primaryCalc.phaseDeg).replace(",", "."));
        calculator.powerEdit.setText(calculator.fixedFormatAlt.format(calculator.primaryCalc.delay).replace(",", "."));
      }
      catch (NumberFormatException e)
      {
    	  // Any parse failure in the block above lands here, whichever field caused it.
    	  toast.setText("Cond is not a number");
    	  toast.show();
      }
                }
      else
      {
    	  // Hints mark length and width as inputs and impedance and phase as outputs, the opposite
    	  // of synthesis.
    	  toast.setText("One or more of the following value's are not set;\n Er, TanD, W, B, T, F");
    	  toast.show();
    	  calculator.lengthEdit.setHint("Input");
    	  calculator.widthEdit.setHint("Input");
    	  calculator.impedanceEdit.setHint("");
    	  calculator.phaseEdit.setHint("");
      }

  }
}
