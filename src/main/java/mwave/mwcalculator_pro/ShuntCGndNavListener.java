/*
 * Click handler that starts lumped_distributed_shunt_c_gnd_calc from the lumped_distributed screen
 * that owns it, with no extras in the Intent.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

final class ShuntCGndNavListener implements android.view.View.OnClickListener {
	ShuntCGndNavListener(lumped_distributed activity) {
		owner = activity;
	}

	final lumped_distributed owner;
	@Override
	public final void onClick(View v)
	{
		Intent i = new Intent(owner, lumped_distributed_shunt_c_gnd_calc.class);
		owner.startActivity(i);
	}
}
