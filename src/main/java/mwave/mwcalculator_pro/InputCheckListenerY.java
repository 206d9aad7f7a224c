/*
 * Marks the forward-power field of returnloss2_calc as an input when its check box is ticked and
 * the owner's atLeastTwoInputs test passes; if the test fails, the box is unticked again.
 * Unticking clears the hint and turns the label black.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;

final class InputCheckListenerY implements OnClickListener {
		final returnloss2_calc owner;

		InputCheckListenerY(returnloss2_calc owner)
		{
			this.owner = owner;
		}
		
		@Override
		public final void onClick(View view)
		{
			if(owner.checkForward.isChecked())
			{
				if(!owner.atLeastTwoInputs())
				{owner.checkForward.setChecked(false);}
				else
				{
					owner.powerForwardInput.setHint("Input");
					owner.forwardLabel.setTextColor(Color.BLUE);
				}
			}
			else
			{
				owner.powerForwardInput.setHint("");
					owner.forwardLabel.setTextColor(Color.BLACK);
			}
		}
}
