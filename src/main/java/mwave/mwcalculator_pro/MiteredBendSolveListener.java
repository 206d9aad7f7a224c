package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;

//* Listens for when the "Solve" button is pressed.
//* Checks to see which units the user has selected and stores this information for later use.
// * Accepts the user's data from the EditTexts, prompting them to fill out the EditText if it is blank.
// * Also checks the user's input for accuracy, and warns them if their input is beyond the bounds of this calculator's applications.

final class MiteredBendSolveListener implements View.OnClickListener
{
    
    final mitered_bend_calc calc;
    InputMethodManager inputManager;
    
    //* Stores the user's current activity in the variable calc when the constructor is called.
    
    MiteredBendSolveListener(mitered_bend_calc mitered_bend_calc)
    {
        
        calc = mitered_bend_calc;
        inputManager = (InputMethodManager)calc.getSystemService(Context.INPUT_METHOD_SERVICE);
        
    }

    @Override
    public final void onClick(View view)
    {
        // Plain format for mid-range values, scientific format for very small or very large ones.
        DecimalFormat Format = new DecimalFormat("#.###");
        DecimalFormat eFormat = new DecimalFormat("#.###E0");
    	MiterBendResult bend=new MiterBendResult();
    	// Hides the keyboard so the results and the toasts are not covered.
    	inputManager.hideSoftInputFromWindow(calc.dInput.getWindowToken(), 0);
    	

    	
    	// A single toast is reused; its placeholder text is always replaced before show().
    	Toast message = Toast.makeText(calc, "Hello", Toast.LENGTH_LONG);
		message.setGravity(Gravity.CENTER,0,0);
		

		// The user's selected units for diagonal bend diagonal size are accepted
		// and factors are recorded for later modification.		
		
		
		String [] units=calc.getResources().getStringArray(R.array.unit);
		String [] factors=calc.getResources().getStringArray(R.array.unit_d);
		for(int i=0;i<units.length;i++)
		{
			if(calc.wUnitSpinner.getSelectedItem().equals(units[i]))
			{
				calc.factor2=Double.parseDouble(factors[i]);
			}
			if(calc.hUnitSpinner.getSelectedItem().equals(units[i]))
			{
				calc.factor3=Double.parseDouble(factors[i]);
			}
			if(calc.dUnitSpinner.getSelectedItem().equals(units[i]))
			{
				calc.factor1=Double.parseDouble(factors[i]);
			}
			if(calc.xUnitSpinner.getSelectedItem().equals(units[i]))
			{
				calc.factor4=Double.parseDouble(factors[i]);
			}
			if(calc.wmUnitSpinner.getSelectedItem().equals(units[i]))
			{
				calc.factor5=Double.parseDouble(factors[i]);
			}
		}		
    	

    	// If an EditText is empty, the user is instructed to fill in the empty EditText.
		
    	if(calc.wInput.getText().length() == 0||calc.wInput.getText().equals(" ")||
    	calc.hInput.getText().length() == 0||calc.hInput.getText().equals(" ")){
    		
    		message.setText(calc.fillInText);
    		message.show();
    		
    	}
    	
    	else
    	{
    		// The inputs are converted to a common base length using the factors for the selected
    		// units.
    		bend.width=new Double(calc.wInput.getText().toString())*calc.factor2;
    		bend.height=new Double(calc.hInput.getText().toString())*calc.factor3;

			// Check limits on user input.
    		
    		calc.scratchValue=bend.width/bend.height;
			if(calc.scratchValue>2.75){
				message.setText("Warning: \nFor accurate results W/H must be smaller than 2.75!");
				message.show();
			}
			if(calc.scratchValue<.5){
				message.setText("Warning: \nFor accurate results W/H must be greater than 0.5!");
				message.show();
			}
			
			// The results are calculated, modified to be in the user's selected unit, and displayed to up to three decimal places.
			
			bend.compute();
			// Results are divided back into each output's own unit. A value of exactly zero still
			// uses the plain format.
			if((bend.diagonal/calc.factor1<1000&&bend.diagonal/calc.factor1>0.001)||(bend.diagonal/calc.factor1)==0){
			// Commas are replaced by dots so that locales with a decimal comma still show a dot.
			calc.dInput.setText(Format.format(bend.diagonal/calc.factor1).replace(",", "."));
			
			} else {calc.dInput.setText(eFormat.format(bend.diagonal/calc.factor1).replace(",", ".")); }
			

			
			
			if((bend.correctedLength/calc.factor4<1000&&bend.correctedLength/calc.factor4>0.001)||(bend.correctedLength/calc.factor4)==0){
			calc.xInput.setText(Format.format(bend.correctedLength/calc.factor4).replace(",", "."));

			} else { calc.xInput.setText(eFormat.format(bend.correctedLength/calc.factor4).replace(",", ".")); }
			
			
			
			
			// Values outside 0.001 to 1000 are shown in scientific notation
			
			if((bend.correctionDifference/calc.factor5<1000&&bend.correctionDifference/calc.factor5>0.001)||(bend.correctionDifference/calc.factor5)==0){		
			calc.wmInput.setText(Format.format(bend.correctionDifference/calc.factor5).replace(",", "."));
			} else { calc.wmInput.setText(eFormat.format(bend.correctionDifference/calc.factor5).replace(",", ".")); }
			// The percentage has no unit, so it is never rescaled and never shown in scientific
			// notation.
			calc.mInput.setText(Format.format(bend.correctionPercent).replace(",", "."));
    		
    	}

        
    } 
}
