/*
 * Designs a microstrip branch-line coupler. On click it hides the keyboard, requires the impedance
 * and p23 fields, and passes both unscaled to a new BranchlineModel. After the model's microstrip
 * computation, it writes the main-line and branch-line impedances plus p21 and p31 back to the
 * activity. No unit spinners are involved here.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;

final class BranchlineMicrostripComputeListener implements View.OnClickListener
{
branchline_microstrip calc;


BranchlineMicrostripComputeListener(branchline_microstrip calc)
	{
	
	this.calc =  calc;
	}


public final void onClick(View v)
		{
	
		
		DecimalFormat prec4 = new DecimalFormat("#.####");
	    DecimalFormat sc4 = new DecimalFormat("#.####E0");
		InputMethodManager inputManager;
		
		inputManager = (InputMethodManager) calc.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.hideSoftInputFromWindow(calc.zInput.getWindowToken(),0);
		
		BranchlineModel calculator = new BranchlineModel();
		
		Toast toast = Toast.makeText(calc,"Hello",Toast.LENGTH_LONG);
	    toast.setGravity(Gravity.CENTER, 0, 0);
	
		  // Comparing toString() with a single space makes a lone space count as empty, alongside
		  // a zero length.
		  if ((calc.zInput.getText().length() == 0) || (calc.zInput.getText().toString().equals(" ")))
		       {
		       toast.setText(calc.fillInText);
		       toast.show();
		       } 
		  else if ((calc.p23Input.getText().length() == 0) || (calc.p23Input.getText().toString().equals(" ")))
		       {
		       toast.setText(calc.fillInText);
		       toast.show();
		       }
		  else
		      {
		      
		      // A non-numeric entry shows the fill-in toast and returns before the model is
		      // computed.
		      try
		      {
		      calculator.p23 = (new Double(calc.p23Input.getText().toString())).doubleValue();
		      calculator.impedance = (new Double(calc.zInput.getText().toString())).doubleValue();
		      }
		      catch (NumberFormatException e)
		      {
		      toast.setText(calc.fillInText);
		      toast.show();
		      return;
		      }
		      
		      calculator.computeMicrostrip();
		
		      	
		      // Impedances strictly between 0.001 and 1000, or exactly zero, are shown plain with
		      // up to four decimals. Anything else, such as 2500 or a negative value, switches to
		      // scientific form, for example 2.5E3.
		      if ((calculator.mainLineImpedance < 1000.0 && calculator.mainLineImpedance >0.001)||(calculator.mainLineImpedance==0.0)) calc.mainLineZInput.setText(prec4.format(calculator.mainLineImpedance).replace(",", "."));
					else calc.mainLineZInput.setText(sc4.format(calculator.mainLineImpedance).replace(",", "."));
		      if ((calculator.branchLineImpedance < 1000.0 && calculator.branchLineImpedance >0.001)||(calculator.branchLineImpedance==0.0)) calc.branchLineZInput.setText(prec4.format(calculator.branchLineImpedance).replace(",", "."));
					else calc.branchLineZInput.setText(sc4.format(calculator.branchLineImpedance).replace(",", "."));
		      
				
				// p21 and p31 are always shown plain.
				calc.p21Input.setText(prec4.format(calculator.p21).replace(",", "."));
				calc.p31Input.setText(prec4.format(calculator.p31).replace(",", "."));
		      }
		
		}
	}
