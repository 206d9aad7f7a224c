/*
 * Keeps the power-loss field's input type in step with the unit in the owner's spinnerPl. "dBm" or
 * "dBW" allows signed decimals, because logarithmic levels may be negative, and any other unit
 * allows unsigned decimals only.
 */
package mwave.mwcalculator_pro;

import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

//_________________________________________Output power units 

final class PowerUnitListenerD implements OnItemSelectedListener
{
	final returnloss2_calc owner;
	
	PowerUnitListenerD(returnloss2_calc owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void onItemSelected(AdapterView parent, View view, int position, long id)
	{
		if( owner.spinnerPl.getSelectedItem().equals("dBm") || owner.spinnerPl.getSelectedItem().equals("dBW"))
			{owner.powerLossInput.setInputType(InputType.TYPE_CLASS_NUMBER|
					InputType.TYPE_NUMBER_FLAG_DECIMAL | 
					InputType.TYPE_NUMBER_FLAG_SIGNED );}
		else
		{owner.powerLossInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);}
	}

	/**
	 * Clearing the selection leaves the input type as it was.
	 */
	@Override
	public final void onNothingSelected(AdapterView parent)
	{
	}
}
