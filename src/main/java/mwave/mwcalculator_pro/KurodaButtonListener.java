package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the kuroda_calc screen from the filter design menu.
 */
final class KurodaButtonListener implements View.OnClickListener {

	final filter_design activity;
	
	KurodaButtonListener(filter_design activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		// An explicit intent with no extras, so kuroda_calc starts with nothing passed from
		// filter_design.
		Intent intent = new Intent(activity, kuroda_calc.class);
		activity.startActivity(intent);
	}
}
