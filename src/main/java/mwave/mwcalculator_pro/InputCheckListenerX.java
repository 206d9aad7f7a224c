/*
 * Marks the insertion-loss field of returnloss2_calc as an input when its check box is ticked and
 * the owner's atLeastTwoInputs test passes; if the test fails, the tick is undone at once.
 * Unticking clears the field's hint and restores a black label.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;

final class InputCheckListenerX implements OnClickListener {
		final returnloss2_calc owner;

		InputCheckListenerX(returnloss2_calc owner)
		{
			this.owner = owner;
		}
		
		@Override
		public final void onClick(View view)
		{
			if(owner.checkInsertionLoss.isChecked())
			{
				if(!owner.atLeastTwoInputs())
				{owner.checkInsertionLoss.setChecked(false);}
				else
				{
					owner.insertionLossInput.setHint("Input");
					owner.insertionLossLabel.setTextColor(Color.BLUE);
				}
				
			}
			else
			{
					owner.insertionLossInput.setHint("");
					owner.insertionLossLabel.setTextColor(Color.BLACK);
			}
		}
}
