/*
 * Marks the VSWR field of returnloss2_calc as an input when its check box is ticked, provided the
 * owner's atLeastTwoInputs test passes; a failed test unticks the box. Unticking clears the hint
 * and restores a black label.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;

final class InputCheckListenerV implements OnClickListener {
		final returnloss2_calc owner;

		InputCheckListenerV(returnloss2_calc owner)
		{
			this.owner = owner;
		}
		
		@Override
		public final void onClick(View view)
		{
			if(owner.checkVswr.isChecked())
			{
				if(!owner.atLeastTwoInputs())
				{owner.checkVswr.setChecked(false);}
				else
				{
					owner.vswrInput.setHint("Input");
					owner.vswrLabel.setTextColor(Color.BLUE);
				}
			}
			else
			{
				owner.vswrInput.setHint("");
					owner.vswrLabel.setTextColor(Color.BLACK);
			}
		}
}
