/*
 * Each click starts the opamp_list activity through an explicit Intent with no extras, launched
 * from the held mwcalculator_pro activity.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

final class OpampMainListener
	implements View.OnClickListener
{
	final mwcalculator_pro activity;

	OpampMainListener(mwcalculator_pro activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(activity, opamp_list.class);
		activity.startActivity(intent);
	}
}
