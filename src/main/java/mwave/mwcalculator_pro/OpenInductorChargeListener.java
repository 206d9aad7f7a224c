package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Click handler that opens the inductor charge screen from the main activity.
 */
final class OpenInductorChargeListener
	implements View.OnClickListener
{
	final mwcalculator_pron activity;

	OpenInductorChargeListener(mwcalculator_pron paramActivity) {
		activity = paramActivity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(activity, inductor_charge_calc.class);
		activity.startActivity(intent);
	}
}
