/*
 * Applies the mode where both target dimensions are typed in: X1 and X2 get the Input hint and
 * blue labels. The linear and dB RCS fields lose their hints, and all four RCS labels turn black.
 * Views are reached through the FormSelectListener that created this listener.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;

final class InputModeClickListener implements OnClickListener {
	final FormSelectListener parent;
	
	InputModeClickListener(final FormSelectListener pare)
	{
		this.parent = pare;
	}

	@Override
	public final void onClick(View arg0) {
		
		parent.owner.inputX1.setHint("Input");
		parent.owner.inputX2.setHint("Input");
		
		parent.owner.labelX1.setTextColor(Color.parseColor("#0000FF"));
		parent.owner.labelX2.setTextColor(Color.parseColor("#0000FF"));
		
		parent.owner.inputRcs.setHint("");
		parent.owner.inputRcsDb.setHint("");
		
		parent.owner.labelRcs.setTextColor(Color.parseColor("#000000"));
		parent.owner.labelRcsDb.setTextColor(Color.parseColor("#000000"));
		parent.owner.labelRcsAlt.setTextColor(Color.parseColor("#000000"));
		parent.owner.labelRcsDbAlt.setTextColor(Color.parseColor("#000000"));
					
	}
	

}
