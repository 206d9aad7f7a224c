/*
 * On click, changes which fields of the held doherty3_novel_pa_peak1_match screen are styled as
 * inputs. It touches only hints and label colours, never field values.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Marks Zpoff as the input pair in blue and clears the S22 hints.
 */
final class ZpoffClickListener implements OnClickListener {
	
	final doherty3_novel_pa_peak1_match activity;

	ZpoffClickListener(final doherty3_novel_pa_peak1_match activity) {

		this.activity = activity;

	}

	@Override
	public final void onClick(final View v) {
		
		activity.editS22re.setHint("");
		activity.editS22im.setHint("");
		activity.editRpoff.setHint("Input");
		activity.editXpoff.setHint("Input");
		// These hex strings equal the Color.BLACK and Color.BLUE used elsewhere. The S22 labels go
		// black as outputs and the Rpoff labels blue as inputs.
		activity.labelS22reA.setTextColor(Color.parseColor("#000000"));
		activity.labelS22reB.setTextColor(Color.parseColor("#000000"));
		activity.labelRpoffA.setTextColor(Color.parseColor("#0000FF"));
		activity.labelRpoffB.setTextColor(Color.parseColor("#0000FF"));
		
	}

}
