/*
 * Keeps the reflected-power field's input type in step with the unit in the owner's spinnerPr. A
 * "dBm" or "dBW" selection allows signed decimal entry, because logarithmic levels can go below
 * zero, and any other unit restricts the field to unsigned decimals.
 */
package mwave.mwcalculator_pro;

import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

//_________________________________________Reflected power units 

final class PowerUnitListenerC implements OnItemSelectedListener
{
	final returnloss2_calc owner;
	
	PowerUnitListenerC(returnloss2_calc owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void onItemSelected(AdapterView parent, View view, int position, long id)
	{
		if( owner.spinnerPr.getSelectedItem().equals("dBm") || owner.spinnerPr.getSelectedItem().equals("dBW"))
			{owner.powerReflectedInput.setInputType(InputType.TYPE_CLASS_NUMBER|
					InputType.TYPE_NUMBER_FLAG_DECIMAL | 
					InputType.TYPE_NUMBER_FLAG_SIGNED );}
		else
		{owner.powerReflectedInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);}
	}

	/**
	 * With no selection, the field keeps whatever input type it last had.
	 */
	@Override
	public final void onNothingSelected(AdapterView parent)
	{
	}
}
