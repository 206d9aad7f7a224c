/*
 * Click handler on the mwcalculator_pro4 page that starts the ip3_calc activity through an
 * explicit Intent.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the ip3_calc screen from the menu page.
 */
final class IP3ButtonListener implements View.OnClickListener {

	final mwcalculator_pro4 activity;
	
	IP3ButtonListener(mwcalculator_pro4 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, ip3_calc.class);
		// Launched from the stored page, which is also the Context.
		activity.startActivity(intent);
	}
}
