/*
 * Click listener tied to a mwcalculator_pro3 activity; each click starts doherty3_novel_pa from it
 * via an explicit Intent, and the clicked view is ignored.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the doherty3_novel_pa screen from the menu page.
 */
final class Doherty3NovelPaOpener implements View.OnClickListener {

	final mwcalculator_pro3 activity;
	
	Doherty3NovelPaOpener(mwcalculator_pro3 activity)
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
