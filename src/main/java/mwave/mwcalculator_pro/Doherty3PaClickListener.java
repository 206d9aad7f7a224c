/*
 * Same launch as the menu-page openers, but typed to any Activity, so whichever screen builds it
 * becomes the Intent's context and stays below doherty3_pa on the back stack.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens the doherty3_pa screen from the menu page.
 */
final class Doherty3PaClickListener implements View.OnClickListener {

	final Activity activity;
	
	Doherty3PaClickListener(Activity activity)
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
