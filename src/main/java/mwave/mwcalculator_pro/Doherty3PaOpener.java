/*
 * Built with the mwcalculator_pro3 page, which serves as the Intent context; a click starts
 * doherty3_pa on top of it without closing it.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the doherty3_pa screen from the menu page.
 */
final class Doherty3PaOpener implements View.OnClickListener {

	final mwcalculator_pro3 activity;
	
	Doherty3PaOpener(mwcalculator_pro3 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, doherty3_pa.class);
		activity.startActivity(intent);
	}
}
