/*
 * Restyles the quarterwave_transformer screen when this mode is picked. Zs and Zl get the hint
 * "Input" and blue (#0000FF) hint and label text, while Zt gets an empty hint and black text. Only
 * appearance changes; no values are read or cleared.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class QuarterwaveModeThreeListener implements View.OnClickListener {
	final quarterwave_transformer activity;

	QuarterwaveModeThreeListener(quarterwave_transformer activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.editZt.setHint("");
		activity.editZs.setHint("Input");
		activity.editZl.setHint("Input");
		activity.hintZt.setTextColor(Color.parseColor("#000000"));
		activity.hintZs.setTextColor(Color.parseColor("#0000FF"));
		activity.hintZl.setTextColor(Color.parseColor("#0000FF"));
		activity.labelZt.setTextColor(Color.parseColor("#000000"));
		activity.labelZs.setTextColor(Color.parseColor("#0000FF"));
		activity.labelZl.setTextColor(Color.parseColor("#0000FF"));
	}
}
