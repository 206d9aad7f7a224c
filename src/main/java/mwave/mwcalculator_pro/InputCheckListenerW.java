/*
 * Ticking the return-loss check box keeps the tick only when the owner's atLeastTwoInputs test
 * passes, then gives the return-loss field an "Input" hint and a blue label. Unticking clears the
 * hint and turns the label black.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;

final class InputCheckListenerW implements OnClickListener
{
	final returnloss2_calc owner;

	InputCheckListenerW(returnloss2_calc owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View view)
	{
		if(owner.checkReturnLoss.isChecked())
		{
			if(!owner.atLeastTwoInputs())
			{owner.checkReturnLoss.setChecked(false);}
			else
			{
				owner.returnLossInput.setHint("Input");
				owner.returnLossLabel.setTextColor(Color.BLUE);
			}
		}
		else
		{
			owner.returnLossInput.setHint("");
				owner.returnLossLabel.setTextColor(Color.BLACK);
		}
	}
}
