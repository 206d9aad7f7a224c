/*
 * Marks the power-loss field of returnloss2_calc as an input when its check box is ticked, but
 * only if the owner's atLeastTwoInputs test passes; otherwise the tick is undone. Unticking clears
 * the field's hint and turns its label black.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;

final class InputCheckListenerA implements OnClickListener {
		final returnloss2_calc owner;

		InputCheckListenerA(returnloss2_calc owner)
		{
			this.owner = owner;
		}
		
		@Override
		public final void onClick(View view)
		{
			if(owner.checkPl.isChecked())
			{
				if(!owner.atLeastTwoInputs())
				{owner.checkPl.setChecked(false);}
				else
				{
					owner.powerLossInput.setHint("Input");
					owner.lossLabel.setTextColor(Color.BLUE);
				}
			}
			else
			{
				owner.powerLossInput.setHint("");
					owner.lossLabel.setTextColor(Color.BLACK);
			}
		}
}
