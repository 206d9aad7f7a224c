/*
 * Applies the mode where RCS in dB and X2 are entered: X2 and inputRcsDb get the Input hint, and
 * labelX2, labelRcsDb and labelRcsDbAlt turn blue. X1 and the linear RCS field lose their hints,
 * and their labels go black. Views are reached through the creating FormSelectListener's owner.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;

final class ThirdInputModeClickListener implements OnClickListener {
	final FormSelectListener parent;
	
	ThirdInputModeClickListener(final FormSelectListener parent)
	{
		this.parent = parent;
	}

	@Override
	public final void onClick(View arg0) {
		
		parent.owner.inputX1.setHint("");
		parent.owner.inputX2.setHint("Input");
		
		parent.owner.labelX1.setTextColor(Color.parseColor("#000000"));
		parent.owner.labelX2.setTextColor(Color.parseColor("#0000FF"));
		
		parent.owner.inputRcs.setHint("");
		parent.owner.inputRcsDb.setHint("Input");
		
		parent.owner.labelRcs.setTextColor(Color.parseColor("#000000"));
		parent.owner.labelRcsDb.setTextColor(Color.parseColor("#0000FF"));
		parent.owner.labelRcsAlt.setTextColor(Color.parseColor("#000000"));
		parent.owner.labelRcsDbAlt.setTextColor(Color.parseColor("#0000FF"));
					
	}
	

}
