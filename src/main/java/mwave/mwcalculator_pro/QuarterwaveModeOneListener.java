/*
 * Restyles the quarterwave_transformer screen when this mode is picked. Zl and Zt get the hint
 * "Input" and blue (#0000FF) hint and label text, while Zs gets an empty hint and black text. Only
 * appearance changes; no values are read or cleared.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class QuarterwaveModeOneListener implements View.OnClickListener {
	final quarterwave_transformer activity;

	QuarterwaveModeOneListener(quarterwave_transformer activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.editZl.setHint("Input");
		activity.editZt.setHint("Input");
		activity.editZs.setHint("");
		activity.hintZl.setTextColor(Color.parseColor("#0000FF"));
		activity.hintZt.setTextColor(Color.parseColor("#0000FF"));
		activity.hintZs.setTextColor(Color.parseColor("#000000"));
		activity.labelZl.setTextColor(Color.parseColor("#0000FF"));
		activity.labelZt.setTextColor(Color.parseColor("#0000FF"));
		activity.labelZs.setTextColor(Color.parseColor("#000000"));
	}
}
