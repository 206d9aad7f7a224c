/*
 * While the box is checked, copies the gain1Input text into nf1Input and locks that field;
 * unchecking only unlocks it and keeps its text. When the unit spinner is on K, the copied dB
 * value is converted to a temperature.
 */
package mwave.mwcalculator_pro;

import android.widget.CompoundButton;

final class NoisefigureCheckListener
	implements CompoundButton.OnCheckedChangeListener
{
	final noisefigure_calc activity;

	NoisefigureCheckListener(noisefigure_calc calcActivity) {
		activity = calcActivity;
	}

	public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
		if (isChecked) {
			activity.nf1Input.setText(activity.gain1Input.getText());
			activity.nf1Input.setEnabled(false);
		} else {
			activity.nf1Input.setEnabled(true);
		}
		if (isChecked && activity.nfUnitSpinner.getSelectedItem().equals("K")) {
			if (activity.nf1Input.getText().length() != 0) {
				if (!activity.nf1Input.getText().toString().equals("."))
					if (!activity.nf1Input.getText().equals(" ")) {
						// Reads from gain1Input, whose text was just copied into nf1Input.
						activity.tempValueA = new Double(activity.gain1Input.getText().toString()).doubleValue();
						// T = Tref·(10^(x/10) − 1), so 3 dB with a 290 reference gives about
						// 288.6, printed with one decimal; values above 999 print as whole
						// numbers.
						activity.tempValueB = (activity.referenceTemp * (Math.pow(10.0D, activity.tempValueA / 10.0D) - 1.0D));
						if (activity.tempValueB > 999.0D)
							activity.nf1Input.setText(activity.wholeFormat.format(activity.tempValueB).replace(",", "."));
						else
							activity.nf1Input.setText(activity.oneDecimalFormat.format(activity.tempValueB).replace(",", "."));
					}
			}
		}
	}
}
