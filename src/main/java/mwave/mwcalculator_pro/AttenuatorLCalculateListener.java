package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.text.DecimalFormat;

/**
 * Calculate button of the L attenuator. The series arm R1 faces Z1, the shunt arm R2 lies across
 * Z2. For a desired attenuation A the input is matched to Z1: R1 + R2||Z2 = Z1 with
 * R2||Z2 = sqrt(Z1 Z2) 10^(-A/20). In minimum loss mode (Z1 > Z2) both sides are matched:
 * R1 = sqrt(Z1 (Z1 - Z2)), R2 = Z2 sqrt(Z1 / (Z1 - Z2)), and A is the result. With an E series the
 * resistors are rounded to it, and the attenuation and both return losses shown are those of the
 * rounded pad. The balanced form splits R1 between both lines.
 */
final class AttenuatorLCalculateListener implements View.OnClickListener {
	final attenuator_L_calc calc;
	InputMethodManager inputManager;

	AttenuatorLCalculateListener(attenuator_L_calc calc) {
		this.calc = calc;
		// Fetched once here. onClick closes the keyboard before any check, so it closes even when
		// the input is rejected.
		inputManager = (InputMethodManager) calc.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	/** Transducer attenuation (dB) of the pad from a Z1 source into a Z2 load. */
	static double attenuation(double r1, double r2, double z1, double z2) {
		double rp = r2 * z2 / (r2 + z2);
		double v2 = 2 * rp / (z1 + r1 + rp); // load voltage over half the source voltage
		// Example, 50 to 50 ohm with R1 24.94 and R2 50.24: rp 25.06, v2 0.5012, 6.00 dB.
		return -10 * Math.log10(v2 * v2 * z1 / z2);
	}

	/** Return loss (dB) of impedance r against reference z. */
	static double returnLoss(double r, double z) {
		// A perfect match makes the ratio 0 and log10 minus infinity, so the result is +Infinity
		// and format shows ∞.
		return -20 * Math.log10(Math.abs((r - z) / (r + z)));
	}

	static double inputResistance(double r1, double r2, double z2) {
		return r1 + r2 * z2 / (r2 + z2);
	}

	static double outputResistance(double r1, double r2, double z1) {
		return r2 * (r1 + z1) / (r2 + r1 + z1);
	}

	static String format(double value) {
		if (Double.isInfinite(value)) return "∞";
		// Large values switch to exponent form. The comma swap gives a dot decimal point where the
		// default locale uses a comma.
		if (Math.abs(value) >= 100000) return new DecimalFormat("#.##E0").format(value).replace(",", ".");
		return new DecimalFormat("#.##").format(value).replace(",", ".");
	}

	@Override
	public final void onClick(View v) {
		inputManager.hideSoftInputFromWindow(calc.z1Edit.getWindowToken(), 0);
		// dB is required only when it is an input; in minimum loss mode it is an output.
		if (calc.z1Edit.getText().length() == 0 || calc.z2Edit.getText().length() == 0
				|| (!calc.minimumLoss && calc.dbEdit.getText().length() == 0)) {
			calc.toast.setText(calc.getResources().getString(R.string.FILL_IN_TEXT));
			calc.toast.show();
			return;
		}
		double z1, z2, db = 0;
		// Text such as a lone "-" or "." passes the length check but fails here, and gets the same
		// message.
		try {
			z1 = Double.parseDouble(calc.z1Edit.getText().toString());
			z2 = Double.parseDouble(calc.z2Edit.getText().toString());
			if (!calc.minimumLoss) db = Double.parseDouble(calc.dbEdit.getText().toString());
		} catch (NumberFormatException e) {
			calc.toast.setText(calc.getResources().getString(R.string.FILL_IN_TEXT));
			calc.toast.show();
			return;
		}
		double r1, r2;
		if (calc.minimumLoss) {
			// Z1 - Z2 must be positive for the square roots and the division below; equal
			// impedances would divide by zero.
			if (z1 <= z2) {
				calc.toast.setText("Z1 must be higher than Z2 for the minimum loss pad.");
				calc.toast.show();
				return;
			}
			// Example, 75 to 50 ohm: R1 = sqrt(75*25) = 43.30, R2 = 50*sqrt(3) = 86.60,
			// attenuation 5.72 dB.
			r1 = Math.sqrt(z1 * (z1 - z2));
			r2 = z2 * Math.sqrt(z1 / (z1 - z2));
			// dbEdit gets the loss of the exact pad; attEdit below shows the loss of the pad after
			// rounding.
			calc.dbEdit.setText(format(attenuation(r1, r2, z1, z2)));
		} else {
			double rp = Math.sqrt(z1 * z2) * Math.pow(10, -db / 20);
			// R1 = Z1 - rp and R2 = rp Z2/(Z2 - rp) stay positive only while rp is below both
			// impedances. At 50/50 ohm this needs more than 0 dB.
			if (rp >= z1 || rp >= z2) {
				calc.toast.setText("No solution! The attenuation must be higher.");
				calc.toast.show();
				return;
			}
			// Example, 50/50 ohm at 6 dB: rp = 25.06, R1 = 24.94, R2 = 50.24.
			r1 = z1 - rp;
			r2 = rp * z2 / (z2 - rp);
		}
		String[] names = calc.getResources().getStringArray(R.array.E_series);
		String[] codes = calc.getResources().getStringArray(R.array.E_series_d);
		int code = 0;
		// Parallel arrays. The loop does not stop at a match, so the last equal name wins, and
		// with no match code stays 0 and nothing is rounded.
		for (int i = 0; i < names.length; i++) {
			if (calc.eSeriesSpinner.getSelectedItem().equals(names[i])) code = (int) Double.parseDouble(codes[i]);
		}
		if (code > 0) {
			// Balanced: each line carries R1/2, so the half is rounded to the series and doubled
			// back, keeping total R1 for the pad formulas.
			r1 = ESeriesRounder.nearest(calc.unbalanced ? r1 : r1 / 2, code) * (calc.unbalanced ? 1 : 2);
			r2 = ESeriesRounder.nearest(r2, code);
		}
		calc.r1Edit.setText(format(calc.unbalanced ? r1 : r1 / 2));
		calc.r2Edit.setText(format(r2));
		calc.attEdit.setText(format(attenuation(r1, r2, z1, z2)));
		calc.rlInEdit.setText(format(returnLoss(inputResistance(r1, r2, z2), z1)));
		calc.rlOutEdit.setText(format(returnLoss(outputResistance(r1, r2, z1), z2)));
	}
}
