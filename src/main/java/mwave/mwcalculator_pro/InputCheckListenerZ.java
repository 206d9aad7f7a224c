/*
 * Marks the reflected-power field of returnloss2_calc as an input when its check box is ticked and
 * the owner's atLeastTwoInputs test passes; if the test fails, the box is unticked again.
 * Unticking clears the hint and turns the label black.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;

final class InputCheckListenerZ implements OnClickListener {
		final returnloss2_calc owner;

		InputCheckListenerZ(returnloss2_calc owner)
		{
			this.owner = owner;
		}
		
		@Override
		public final void onClick(View view)
		{
			if(owner.checkReflected.isChecked())
			{
				if(!owner.atLeastTwoInputs())
				{owner.checkReflected.setChecked(false);}
				else
				{
					owner.powerReflectedInput.setHint("Input");
					owner.reflectedLabel.setTextColor(Color.BLUE);
				}
			}
			else
			{
				owner.powerReflectedInput.setHint("");
					owner.reflectedLabel.setTextColor(Color.BLACK);
			}
		}
}
