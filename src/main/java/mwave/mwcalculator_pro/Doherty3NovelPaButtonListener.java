/*
 * Click listener bound to a mwcalculator_pro4 activity; every click builds an explicit Intent for
 * doherty3_novel_pa and starts it from that activity, ignoring the clicked view.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the doherty3_novel_pa screen from the menu page.
 */
final class Doherty3NovelPaButtonListener implements View.OnClickListener {

	final mwcalculator_pro4 activity;
	
	Doherty3NovelPaButtonListener(mwcalculator_pro4 activity)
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
