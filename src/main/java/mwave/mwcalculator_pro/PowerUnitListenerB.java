/*
 * Keeps the forward-power field's input type in step with the unit chosen in the owner's
 * spinnerPf. "dBm" and "dBW" allow signed decimals, since logarithmic levels can be negative, and
 * any other unit allows only unsigned decimals.
 */
package mwave.mwcalculator_pro;

import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

//_________________________________________Forward power units 

final class PowerUnitListenerB implements OnItemSelectedListener
{
	final returnloss2_calc owner;
	
	PowerUnitListenerB(returnloss2_calc owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void onItemSelected(AdapterView parent, View view, int position, long id)
	{
		if( owner.spinnerPf.getSelectedItem().equals("dBm") || owner.spinnerPf.getSelectedItem().equals("dBW"))
			{owner.powerForwardInput.setInputType(InputType.TYPE_CLASS_NUMBER|
					InputType.TYPE_NUMBER_FLAG_DECIMAL | 
					InputType.TYPE_NUMBER_FLAG_SIGNED );}
		else
		{owner.powerForwardInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);}
	}

	/**
	 * Clearing the selection leaves the field's current input type unchanged.
	 */
	@Override
	public final void onNothingSelected(AdapterView parent)
	{
	}
}
