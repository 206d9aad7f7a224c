package mwave.mwcalculator_pro;

import android.view.View;

//* Listens for when the "Order Increment" button is pressed.
// * Adds one to the order of the spur family and recalculates the spurs with the new order.

final class MixerSpurOrderIncrementListener implements View.OnClickListener{

	final mixer_spur_calc calc;
	
MixerSpurOrderIncrementListener(mixer_spur_calc mix){
	calc=mix;	
	}
@Override
public final void onClick(View view)
{
	// The order is raised by one on each press with no upper bound, and the spurs are recalculated
	// with the current P.
	calc.spareIndexQ++;
	calc.calculateSpurs(calc.spareIndexP, calc.spareIndexQ); 
}
}
