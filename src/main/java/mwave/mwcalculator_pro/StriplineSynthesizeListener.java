/*
 * Handles the stripline synthesize button. After the same keyboard, reset-flag and multiplier
 * steps as analysis, it parses Z0, phase and the material and geometry fields into secondaryCalc
 * and calls synthesize. On success it writes width, length, loss and delay back in display units.
 * The calculator's dirty flag makes sure the same click shows at most one failure toast.
 */
package mwave.mwcalculator_pro;

import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;
import android.content.Context;

final class StriplineSynthesizeListener implements View.OnClickListener
{
	final stripline_calc  calculator;
	InputMethodManager    inputMethod;

	StriplineSynthesizeListener(stripline_calc calc)
	{
		this.calculator = calc;
		this.inputMethod = (InputMethodManager)calculator.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public final void onClick(View view)
	{
		//creat empty toaster
		Toast toast = Toast.makeText(calculator,"Hello",Toast.LENGTH_LONG);
		toast.setGravity( Gravity.CENTER,0,0);//zorgt voor toast in het midden van scherm
		
		//hide softkeyboard
		inputMethod.hideSoftInputFromWindow(calculator.widthEdit.getWindowToken(), 0); 
		
		//signal there has not been a reset
		calculator.resultsStale = false;
	    
		//Set selected multipliers
	    calculator.updateUnitMultipliers();
	    
	    // The check runs before the fields are parsed into secondaryCalc below.
	    if(calculator.secondaryCalc.lossTangent > 1)
        {
        	toast.setText("TanD must be smaller than 1, for example 0.02");
        	toast.show();
        }
	    
		//Check if necessary values are filled
	    if ((calculator.dielectricEdit.getText().length() != 0) && (!calculator.dielectricEdit.getText().toString().equals(" "))//Er
	    	&& (calculator.impedanceEdit.getText().length() != 0) && (!calculator.impedanceEdit.getText().toString().equals(" "))//Z0
	    	&& (calculator.thicknessEdit.getText().length() != 0) && (!calculator.thicknessEdit.getText().toString().equals(" "))//thickness
	    	&& (calculator.phaseEdit.getText().length() != 0) && (!calculator.phaseEdit.getText().toString().equals(" "))//phase
	    	&& (calculator.conductivityEdit.getText().length() != 0) && (!calculator.conductivityEdit.getText().toString().equals(" "))//conductivity
	    	&& (calculator.substrateHeightEdit.getText().length() != 0) && (!calculator.substrateHeightEdit.getText().toString().equals(" "))//height
	    	&& (calculator.lossTangentEdit.getText().length() != 0) && (!calculator.lossTangentEdit.getText().toString().equals(" ")))//tand
	    						{

	    // Required here: Er, Z0, thickness, phase, conductivity, height and tanD. Width and length
	    // are outputs.
	    try
	    {
	    	//obtain input and store
	    	calculator.secondaryCalc.conductivity = Double.parseDouble(calculator.conductivityEdit.getText().toString()) * calculator.conductivityMultiplier;
	    	// Z0 and phase are stored unscaled. synthesize takes them as the impedance target and
	    	// the phase in degrees.
	    	calculator.secondaryCalc.impedance = new Double(calculator.impedanceEdit.getText().toString()).doubleValue();
	    	calculator.secondaryCalc.phaseDeg = new Double(calculator.phaseEdit.getText().toString()).doubleValue();
	    	calculator.secondaryCalc.permittivity = new Double(calculator.dielectricEdit.getText().toString()).doubleValue();
	    	calculator.secondaryCalc.height = new Double(calculator.substrateHeightEdit.getText().toString()).doubleValue()* calculator.heightMultiplier;
	    	calculator.secondaryCalc.thickness = new Double(calculator.thicknessEdit.getText().toString()).doubleValue() * calculator.thicknessMultiplier;
	    	calculator.secondaryCalc.frequency = new Double(calculator.frequencyEdit.getText().toString()).doubleValue() * calculator.frequencyMultiplier;
	    	calculator.secondaryCalc.conductivity = new Double(calculator.conductivityEdit.getText().toString()).doubleValue() * calculator.conductivityMultiplier;
	    	calculator.secondaryCalc.lossTangent = new Double(calculator.lossTangentEdit.getText().toString()).doubleValue();
	    	// Cleared before synthesis so the dirty test below only reflects messages from this
	    	// click.
	    	calculator.dirty = false;//ensure a clean start
	    	int i = calculator.secondaryCalc.synthesize();//perform synthesis
	    	
	    	//show the message about empty values or a failed synthesis, if any
	    	String errorMessage = stripline_calc.emptyValue(); 
	    	// The empty-value text is joined to the model's errorMessage. synthesize sets that to
	    	// "" on entry, so only a failed synthesis adds text.
	    	errorMessage = errorMessage + calculator.secondaryCalc.errorMessage;
	    	if (!errorMessage.equals(" ") && errorMessage.length()!=0) 
	    	{
	    		toast.setText(errorMessage);
	    		toast.show();
	    		// Marks that a message was already shown, so the generic failure toast below is
	    		// skipped.
	    		calculator.dirty = true;
	    	}
	    	
	    	//if calculation went well     
	      if (i == 0)
	      {
	        // Width and length are divided by their multipliers to turn SI values back into the
	        // units chosen on screen.
	        calculator.widthEdit.setText(calculator.fixedFormat.format(calculator.secondaryCalc.width / calculator.widthMultiplier).replace(",", "."));
	        calculator.lengthEdit.setText(calculator.fixedFormat.format(calculator.secondaryCalc.length / calculator.lengthMultiplier).replace(",", "."));
	        calculator.lossEdit.setText(calculator.fixedFormatAlt.format(calculator.secondaryCalc.lossDb).replace(",", "."));
	        calculator.powerEdit.setText(calculator.fixedFormatAlt.format(calculator.secondaryCalc.delay).replace(",", "."));
	        // Delays between 0.001 and 1000 ps, or exactly 0, use fixed format; anything else uses
	        // scientific format. This replaces the text set just above.
	        if (((calculator.secondaryCalc.delay < 1000.0D) && (calculator.secondaryCalc.delay > 0.001D)) | (calculator.secondaryCalc.delay == 0.0D))
	            calculator.powerEdit.setText(calculator.fixedFormat.format(calculator.secondaryCalc.delay).replace(",", "."));
	          else
	            calculator.powerEdit.setText(calculator.scientificFormat.format(calculator.secondaryCalc.delay).replace(",", "."));
	      }
	      else
	      {
	        // Reached when synthesize returned -1 but no message was shown yet.
	        if (!calculator.dirty)//if not already in an error state
	        {
	        	toast.setText("Synthesis failed to converge!\n Try changing the input values.");
	        	toast.show();
	        }
	      }
	    }
	    catch (NumberFormatException e)
	    {
		  // Any field that is not a number ends here.
		  toast.setText("Cond is not a number");
		  toast.show();
		}
	    	
	  }
      else
      {
    	  toast.setText("One or more of the following value's are not set;\n Er, TanD, W, B, T, F");
    	  toast.show();
    	  // Hints flip to mark impedance and phase as the inputs for synthesis.
    	  calculator.lengthEdit.setHint("");
    	  calculator.widthEdit.setHint("");
    	  calculator.impedanceEdit.setHint("Input");
    	  calculator.phaseEdit.setHint("Input");
      }
	}
}
