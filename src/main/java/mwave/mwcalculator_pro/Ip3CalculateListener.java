/*
 * Reads output power, IM3 power and gain from the IP3 screen and shows both intercept points,
 * rounded to two decimals with a dot as separator. An empty field, or text Double.parseDouble
 * rejects, shows the same centered long toast and returns before any result changes. Example: Pout
 * = 10, PIM3 = −30, G = 20 gives OIP3 = 10 + 40/2 = 30 and IIP3 = 30 − 20 = 10.
 */
package mwave.mwcalculator_pro;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import java.text.DecimalFormat;

/**
 * Calculate button of the IP3 screen: OIP3 = Pout + (Pout - PIM3)/2, IIP3 = OIP3 - G.
 */
final class Ip3CalculateListener implements View.OnClickListener {
	final ip3_calc calc;

	Ip3CalculateListener(ip3_calc thisCalc) {
		calc = thisCalc;
	}

	public final void onClick(View v) {
		DecimalFormat format = new DecimalFormat("#.##");
		if (calc.poutInput.getText().length() == 0 || calc.pim3Input.getText().length() == 0
				|| calc.gainInput.getText().length() == 0) {
			Toast toast = Toast.makeText(calc, calc.fillInText, Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			return;
		}
		double pout, pim3, gain;
		try {
			pout = Double.parseDouble(calc.poutInput.getText().toString());
			pim3 = Double.parseDouble(calc.pim3Input.getText().toString());
			gain = Double.parseDouble(calc.gainInput.getText().toString());
		} catch (NumberFormatException e) {
			Toast toast = Toast.makeText(calc, calc.fillInText, Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			return;
		}
		double oip3 = pout + (pout - pim3) / 2.0;
		calc.oip3Result.setText(format.format(oip3).replace(",", "."));
		calc.iip3Result.setText(format.format(oip3 - gain).replace(",", "."));
	}
}
