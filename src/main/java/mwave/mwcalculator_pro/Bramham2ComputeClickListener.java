/*
 * Solves the second Bramham transformer screen. It hides the keyboard, checks that the four
 * impedance fields are filled, and stores them on the activity as the load's real and imaginary
 * parts, the reference impedance and the pivot impedance. It then asks the activity to compute and
 * shows either the four resulting angles or a warning toast. The activity owns every input, result
 * and limit; this listener only moves values between them.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;

final class Bramham2ComputeClickListener implements View.OnClickListener {
	Bramham2ComputeClickListener(bramham_transformer2 calc) {
	
		this.calc =  calc;
		inputManager = (InputMethodManager) calc.getSystemService(Context.INPUT_METHOD_SERVICE);
};
	bramham_transformer2 calc;
	InputMethodManager inputManager;
	
public final void onClick(View v) {
	DecimalFormat prec3 = new DecimalFormat("#.###");
    DecimalFormat sc3 = new DecimalFormat("#.###E0");
	
	inputManager.hideSoftInputFromWindow(calc.z1Input.getWindowToken(),0);
	 
    
    // One toast is reused for every message, and its placeholder text is always replaced before it
    // is shown.
    Toast toast = Toast.makeText(calc,"Hello",Toast.LENGTH_LONG);
    toast.setGravity(Gravity.CENTER, 0, 0);
	 
	  // Fields are checked in the order rl, xl, z1, z2, and only the first empty one is reported.
	  if ((calc.rlInput.getText().length() == 0) || (calc.rlInput.getText().equals(" "))) {
		  toast.setText(calc.fillInText);
	      toast.show();
	      } 
	  else if ((calc.xlInput.getText().length() == 0) || (calc.xlInput.getText().equals(" "))) {
		  toast.setText(calc.fillInText);
	      toast.show();
	      }
	  else if ((calc.z1Input.getText().length() == 0) || (calc.z1Input.getText().equals(" "))) {
	      toast.setText(calc.fillInText);
	      toast.show();
	      }
	  else if ((calc.z2Input.getText().length() == 0) || (calc.z2Input.getText().equals(" "))) {
	      toast.setText(calc.fillInText);
	      toast.show();
	      }
	  else {
	      calc.loadReal = Double.valueOf(calc.rlInput.getText().toString());
	      calc.loadImag = Double.valueOf(calc.xlInput.getText().toString());
	      calc.refImpedance = Double.valueOf(calc.z1Input.getText().toString());
	      calc.pivotImpedance = Double.valueOf(calc.z2Input.getText().toString());
	      
	      calc.computeSolution();
	      
	      // Angles are shown only when the pivot impedance lies outside the range impedanceLow to
	      // impedanceHigh left by computeSolution; a value inside that range gets the toast naming
	      // both limits.
	      if ((calc.pivotImpedance > calc.impedanceHigh) || (calc.pivotImpedance < calc.impedanceLow)) {
	      
	      // Commas are swapped for dots so results read the same in locales that format decimals
	      // with a comma.
	      calc.l1aInput.setText(prec3.format(calc.angleC).replace(",", "."));
	      calc.l2aInput.setText(prec3.format(calc.angleA).replace(",", "."));
	      calc.l1bInput.setText(prec3.format(calc.angleD).replace(",", "."));
	      calc.l2bInput.setText(prec3.format(calc.angleB).replace(",", "."));
	      }
	      else {
	      	toast.setText("Z2 must be greater then " + String.valueOf(calc.impedanceHigh) + " or smaller then " + String.valueOf(calc.impedanceLow));
	      	toast.show();
	      	}
	      }

	 }
}
