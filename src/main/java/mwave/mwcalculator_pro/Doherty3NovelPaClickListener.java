/*
 * Click listener typed on the plain Activity class, so any activity can use it; each click starts
 * doherty3_novel_pa through an explicit Intent.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens the doherty3_novel_pa screen from the menu page.
 */
final class Doherty3NovelPaClickListener implements View.OnClickListener {

	final Activity activity;
	
	Doherty3NovelPaClickListener(Activity activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, doherty3_novel_pa.class);
		activity.startActivity(intent);
	}
}
