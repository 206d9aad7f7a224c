/*
 * Click handler that builds an explicit Intent from the stored mwcalculator_pro3 activity and
 * starts coupled_mstrip_calc with it; the clicked view is ignored.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the coupled_mstrip_calc screen from the menu page.
 */
final class CoupledMstripOpener implements View.OnClickListener {

	final mwcalculator_pro3 activity;
	
	CoupledMstripOpener(mwcalculator_pro3 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, coupled_mstrip_calc.class);
		activity.startActivity(intent);
	}
}
