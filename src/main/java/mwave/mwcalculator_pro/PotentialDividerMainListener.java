/*
 * Click listener for the mwcalculator_pro screen; each click starts the potential_divider_calc
 * activity.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

final class PotentialDividerMainListener
	implements View.OnClickListener
{
	/**
	 * This screen builds the Intent and also starts the activity.
	 */
	final mwcalculator_pro activity;

	PotentialDividerMainListener(mwcalculator_pro activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(activity, potential_divider_calc.class);
		activity.startActivity(intent);
	}
}
