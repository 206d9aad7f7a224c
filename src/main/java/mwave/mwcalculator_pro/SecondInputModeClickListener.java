/*
 * Applies the mode where linear RCS and X2 are entered: X2 and inputRcs get the Input hint, and
 * labelX2, labelRcs and labelRcsAlt turn blue. X1 and the dB field lose their hints, and their
 * labels go black. Views are reached through the creating FormSelectListener's owner.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;

final class SecondInputModeClickListener implements OnClickListener {
	final FormSelectListener parent;
	
	SecondInputModeClickListener(final FormSelectListener parent)
	{
		this.parent = parent;
	}

	@Override
	public final void onClick(View arg0) {
		
		parent.owner.inputX1.setHint("");
		parent.owner.inputX2.setHint("Input");
		
		parent.owner.labelX1.setTextColor(Color.parseColor("#000000"));
		parent.owner.labelX2.setTextColor(Color.parseColor("#0000FF"));
		
		parent.owner.inputRcs.setHint("Input");
		parent.owner.inputRcsDb.setHint("");
		
		parent.owner.labelRcs.setTextColor(Color.parseColor("#0000FF"));
		parent.owner.labelRcsDb.setTextColor(Color.parseColor("#000000"));
		parent.owner.labelRcsAlt.setTextColor(Color.parseColor("#0000FF"));
		parent.owner.labelRcsDbAlt.setTextColor(Color.parseColor("#000000"));
					
	}
	

}
