/*
 * Click handler owned by the filter_design screen: each press builds an explicit Intent naming
 * stepped_impedance_eq_calc and starts it from that screen.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the stepped_impedance_eq_calc screen from the filter design menu.
 */
final class SteppedImpedanceButtonListener implements View.OnClickListener {

	final filter_design activity;
	
	SteppedImpedanceButtonListener(filter_design activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, stepped_impedance_eq_calc.class);
		activity.startActivity(intent);
	}
}
