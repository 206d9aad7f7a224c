/*
 * Passes each click on to clearFields() of the bramham_transformer given at construction.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class BramhamClearClickListener implements View.OnClickListener 
{
	BramhamClearClickListener( bramham_transformer calc) 
	{
	this.calc = calc;
}
	bramham_transformer calc;
	
public final void onClick(View v)
	{
	calc.clearFields();
	}

}
