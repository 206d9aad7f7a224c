package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Click handler that opens the inductor color code screen from the main activity.
 */
final class OpenInductorColorCodeListener2
	implements View.OnClickListener
{
	final mwcalculator_pron activity;

	OpenInductorColorCodeListener2(mwcalculator_pron paramActivity) {
		activity = paramActivity;
	}

	public final void onClick(View view) {
		Intent intent = new Intent(activity, inductor_color_code_calc.class);
		activity.startActivity(intent);
	}
}
