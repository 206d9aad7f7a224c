/*
 * Click handler on the mwcalculator_pro2 page that starts the ip3_calc activity through an
 * explicit Intent.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the ip3_calc screen from the menu page.
 */
final class IP3Listener implements View.OnClickListener {

	final mwcalculator_pro2 activity;
	
	IP3Listener(mwcalculator_pro2 activity)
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
