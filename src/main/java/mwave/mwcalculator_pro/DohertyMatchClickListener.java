/*
 * Computes an impedance z1 and an angle l1 in degrees from Rmf, Xmf and Zmi on the Doherty match
 * screen, after checking that Zmi is at least (Rmf²+Xmf²)/Rmf. When a finite Rmb/Xmb pair is
 * present, it also derives a second angle l2 using Zmab. Parsed values and results are stored on
 * the activity, and results are shown with at most two decimals.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;

final class DohertyMatchClickListener implements View.OnClickListener {

	final doherty_pa_match activity;
	
	InputMethodManager inputMethodManager;

	DohertyMatchClickListener(final doherty_pa_match activity) {
		this.activity = activity;
		this.inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}
	
	@Override
	public final void onClick(View view) {

		DecimalFormat oneDecimalPlace = new DecimalFormat("#.##");
		DecimalFormat oneSigDig = new DecimalFormat("#.##E0");
		
		inputMethodManager.hideSoftInputFromWindow(activity.zmabInput.getWindowToken(), 0);

		final Toast toast = Toast.makeText(activity, "Hello", Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);

		// Empty Rmb / Xmb fall back to the sentinel value
		if ((activity.rmbInput.getText().toString().trim().length() == 0)
				|| (activity.rmbInput.getText().equals(" ")))
			activity.rmbValue = activity.largerSentinel;
		else
			activity.rmbValue = Double.valueOf(activity.rmbInput.getText()
					.toString());

		if ((activity.xmbInput.getText().toString().trim().length() == 0)
				|| (activity.xmbInput.getText().equals(" ")))
			activity.xmbValue = activity.largerSentinel;
		else
			activity.xmbValue = Double.valueOf(activity.xmbInput.getText()
					.toString());

		// Rmf, Xmf, Zmab and Zmi must be non-blank after trimming; Rmb and Xmb are optional.
		if ((activity.rmfInput.getText().toString().trim().length() != 0)
				&& (activity.xmfInput.getText().toString().trim().length() != 0)
				&& (activity.zmabInput.getText().toString().trim().length() != 0)
				&& (activity.zmiInput.getText().toString().trim().length() != 0)) {

			try {
			activity.rmfValue = Double.valueOf(activity.rmfInput.getText()
					.toString());

			activity.xmfValue = (-1) * Double.valueOf(activity.xmfInput.getText()
					.toString());
             
			activity.zmabValue = Double.valueOf(activity.zmabInput.getText()
					.toString());

			activity.zmiValue = Double.valueOf(activity.zmiInput.getText()
					.toString());
			} catch (NumberFormatException e) {
				toast.setText(activity.fillInText);
				toast.show();
				return;
			}

			// This is the minimum allowed Zmi, (Rmf²+Xmf²)/Rmf; for Rmf = 25 and Xmf = 25 it is
			// 50.
			double checkValue = (activity.xmfValue / activity.rmfValue)
					* (activity.xmfValue / activity.rmfValue) * activity.rmfValue + activity.rmfValue;

			if ((activity.zmiValue < ((activity.xmfValue / activity.rmfValue)
					* (activity.xmfValue / activity.rmfValue) * activity.rmfValue + activity.rmfValue))) {

				toast.setText("Value of Zmi must be larger than " + checkValue);
				toast.show();
			} else {
				// z1 = √(Zmi·(Rmf − Xmf²/(Zmi − Rmf))). Take Rmf = 25, an entered Xmf of 25
				// (stored as −25) and Zmi = 100: 625/75 ≈ 8.33, and 25 − 8.33 ≈ 16.67. Multiplying
				// by 100 and taking the square root gives about 40.82.
				activity.z1Value = Math
						.sqrt(activity.zmiValue
								* (activity.rmfValue - activity.xmfValue * activity.xmfValue
										/ (activity.zmiValue - activity.rmfValue)));

				// Line angle in radians, kept for the second angle below
				double angleRad = Math.atan((activity.z1Value * (activity.zmiValue - activity.rmfValue))
						/ (activity.zmiValue * activity.xmfValue));
				 
				// atan returns a value in (−π/2, π/2), and adding π to a negative result keeps the
				// angle in [0, π). In the example, atan(40.82·75/(100·−25)) ≈ −50.77°, which
				// becomes about 129.23°.
				if (angleRad < 0)
					angleRad = angleRad + Math.PI;
				activity.l1Value = angleRad * 180 / Math.PI;
				activity.z1Input
						.setText(oneDecimalPlace.format(activity.z1Value).replace(
								",", "."));
				activity.l1Input
						.setText(oneDecimalPlace.format(activity.l1Value).replace(
								",", "."));

				// l2 is computed only when Rmb and |Xmb| are both below largeSentinel; otherwise
				// "--" is shown.
				if ((activity.rmbValue < activity.largeSentinel)
						&& (Math.abs(activity.xmbValue) < activity.largeSentinel)) {
					double angleCalcTempG = Math.tan(angleRad);
					double partA = activity.rmbValue
							- activity.zmabValue
							* ((activity.xmbValue / activity.z1Value) * Math
									.tan(angleRad) + 1);
					double partB = activity.rmbValue * (activity.zmiValue / activity.z1Value)
							* Math.tan(angleRad) + activity.xmbValue * activity.zmabValue
							/ activity.zmiValue;
					double partC = activity.zmabValue * (activity.z1Value / activity.zmiValue);
					// The second angle reuses the first angle's tangent and is folded into [0, π)
					// the same way before it is converted to degrees.
					double secondAngle = Math.atan(partA / (partB - angleCalcTempG * partC));
					if (secondAngle < 0)
						secondAngle = secondAngle + Math.PI;

					activity.l2Value = secondAngle * 180 / Math.PI;
					activity.l2Input.setText(oneDecimalPlace.format(
							activity.l2Value).replace(",", "."));
				} else {
					activity.l2Input.setText("--");
				}
			}
		} else {
			toast.setText(activity.fillInText);
			toast.show();
		}

	}

}
