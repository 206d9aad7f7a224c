/*
 * Starts inductor_toroid_calc with an explicit Intent on each click. The launching context is
 * typed as a plain Activity, so any activity can pass itself in.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens the inductor_toroid_calc screen from the menu page.
 */
final class InductorToroidListener implements View.OnClickListener {

	final Activity activity;
	
	InductorToroidListener(Activity activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, inductor_toroid_calc.class);
		activity.startActivity(intent);
	}
}
