/*
 * Computes the Bramham transformer line length from the two impedance fields and writes it, to
 * three decimals, into the length field. If either field is empty, it shows a toast instead.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;

final class BramhamAngleClickListener implements View.OnClickListener 
{
	BramhamAngleClickListener( bramham_transformer calc) 
	{
	this.calc = calc;
	inputManager = (InputMethodManager) calc.getSystemService(Context.INPUT_METHOD_SERVICE);
}
	bramham_transformer calc;
	InputMethodManager inputManager;
	
public final void onClick(View v)
	{
	
	DecimalFormat prec3 = new DecimalFormat("#.###");
    DecimalFormat sc3 = new DecimalFormat("#.###E0");
	inputManager.hideSoftInputFromWindow(calc.z1Input.getWindowToken(),0);
	 
    
    Toast toast = Toast.makeText(calc,"Hello",Toast.LENGTH_LONG);
    toast.setGravity(Gravity.CENTER, 0, 0);
	 
	  if ((calc.z2Input.getText().length() == 0) || (calc.z2Input.getText().equals(" ")))
	       {
	       toast.setText(calc.fillInText);
	       toast.show();
	       } 
	  else
	    if ((calc.z1Input.getText().length() == 0) || (calc.z1Input.getText().equals(" ")))
	       {
	       toast.setText(calc.fillInText);
	       toast.show();
	       }
	    else
	      {
	      Double impedance1 = Double.valueOf(calc.z2Input.getText().toString());
	      Double impedance2 = Double.valueOf(calc.z1Input.getText().toString());
	      
	      // The formula is symmetric in the two impedances, so which field feeds which variable
	      // does not matter. For positive impedances the ratio lies between 0.5 (equal values) and
	      // 1, so acos is defined. Example: 50 and 100 give 12500/22500 ≈ 0.556 and an arccosine
	      // of about 0.982 rad, which is then scaled by 360/(4·piValue).
	      double sumOfSquares = impedance2*impedance2+impedance1*impedance1;
	      double sum = impedance2+impedance1;
	      Double length = 360.0*Math.acos(sumOfSquares/(sum*sum))/(4.0*calc.piValue);
	      calc.lInput.setText(prec3.format(length).replace(",", "."));
   
	      }

	 }

}
