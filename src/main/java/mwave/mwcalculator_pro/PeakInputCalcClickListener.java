/*
 * Computes an impedance zt and an angle lt in degrees from a load Rl + jXl and a value Zs on the
 * peak input-match screen, once all three fields are filled in. Xl is stored with its sign
 * flipped. Parsed values and results are kept on the activity, and results are shown with up to
 * three decimals.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;

final class PeakInputCalcClickListener implements View.OnClickListener {
	
	final doherty_pa_peak_input_match activity;

	InputMethodManager inputMethodManager;
	
	PeakInputCalcClickListener(final doherty_pa_peak_input_match activity) {
		this.activity = activity;
		this.inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}
	
	@Override
	public final void onClick(View v) {
		DecimalFormat oneDecimalPlace = new DecimalFormat("#.###");
		DecimalFormat oneSigDig = new DecimalFormat("#.###E0");
		
		inputMethodManager.hideSoftInputFromWindow(activity.zsInput.getWindowToken(), 0);

		final Toast toast = Toast.makeText(activity, "Hello",
				Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		// Start to calculate the results and any errors
		if ((activity.rlInput.getText().length() != 0)
				&& !(activity.rlInput.getText().equals(" "))
				&& (activity.xlInput.getText().length() != 0)
				&& !(activity.xlInput.getText().equals(" "))
				&& (activity.zsInput.getText().length() != 0)
				&& !(activity.zsInput.getText().equals(" "))) {

			try {
			activity.rlValue = Double.valueOf(activity.rlInput.getText()
					.toString());
	
			activity.xlValue = (-1) * Double.valueOf(activity.xlInput.getText()
					.toString());

			activity.zsValue = Double
					.valueOf(activity.zsInput.getText().toString());
			} catch (NumberFormatException e) {
				toast.setText(activity.fillInText);
				toast.show();
				return;
			}

			// zt = √(Zs·(Rl − Xl²/(Zs − Rl))). For Rl = 25, an entered Xl of 25 and Zs = 100, this
			// is √(100·(25 − 8.33)) ≈ 40.825.
			activity.ztValue = Math.sqrt(activity.zsValue * (activity.rlValue - activity.xlValue * activity.xlValue / (activity.zsValue - activity.rlValue)));
			activity.ltValue = Math.atan(activity.ztValue * (activity.zsValue - activity.rlValue) / (activity.zsValue * activity.xlValue));

			activity.ltValue = activity.ltValue * 180 / Math.PI;
			// A negative angle from atan gets 180° added, so lt lies in [0°, 180°); the example
			// gives −50.77° + 180° ≈ 129.23°.
			if (activity.ltValue < 0) activity.ltValue = activity.ltValue + 180;
			
			activity.ztInput.setText(oneDecimalPlace.format(activity.ztValue)
					.replace(",", "."));
			activity.ltInput.setText(oneDecimalPlace.format(activity.ltValue)
					.replace(",", "."));
		} else {
			toast.setText(activity.fillInText);
			toast.show();
		}
	}
	
}
