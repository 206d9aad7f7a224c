/*
 * Each click is passed to the owning returnloss2_calc screen's clearInputs method. The listener
 * keeps nothing but that owner reference.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * This only clears the inputs on click.
 */
final class Returnloss2ClearClickListener implements OnClickListener
{
	final returnloss2_calc owner;
	
	Returnloss2ClearClickListener(returnloss2_calc owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View view)
	{
		owner.clearInputs();
	}
}
