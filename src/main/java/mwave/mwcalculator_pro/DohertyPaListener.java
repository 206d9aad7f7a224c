/*
 * Accepts any Activity as its launch context and, on each click, starts doherty_pa from it without
 * finishing the caller.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens the doherty_pa screen from the menu page.
 */
final class DohertyPaListener implements View.OnClickListener {

	final Activity activity;
	
	DohertyPaListener(Activity activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, doherty_pa.class);
		activity.startActivity(intent);
	}
}
