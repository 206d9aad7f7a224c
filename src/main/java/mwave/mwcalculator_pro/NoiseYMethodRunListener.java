/*
 * Runs a Y-factor calculation on the noise_y_method_calc screen when clicked. It parses four noise
 * readings and an ENR, and rejects blank or non-numeric fields and pairs in the wrong order. It
 * then fills a fresh NoiseYMethodModel, calls compute, and writes the instrument result, the
 * device result and the gain back to three fields, in dB or kelvin as the spinners choose.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;
import android.view.Gravity;
import android.content.Context;

final class NoiseYMethodRunListener
	implements View.OnClickListener
{
	final noise_y_method_calc activity;
	InputMethodManager inputManager;

	NoiseYMethodRunListener(noise_y_method_calc calcActivity) {
		activity = calcActivity;
		inputManager = ((InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE));
	}

	public final void onClick(View view) {
		NoiseYMethodModel model = new NoiseYMethodModel();
		// changed starts true and either order check below clears it; it alone decides whether the
		// model is computed and the outputs are written, so both checks run before that gate.
		activity.changed = true;
		inputManager.hideSoftInputFromWindow(activity.nfdEdit.getWindowToken(), 0);
		Toast toast = Toast.makeText(activity, "Hello", Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);

		if ((activity.nfCal1Edit.getText().length() == 0) || (activity.nfCal1Edit.getText().equals(" ")) || (activity.nfCal2Edit.getText().length() == 0) || (activity.nfCal2Edit.getText().equals(" ")) || (activity.nfMeas1Edit.getText().length() == 0) || (activity.nfMeas1Edit.getText().equals(" ")) || (activity.nfMeas2Edit.getText().length() == 0) || (activity.nfMeas2Edit.getText().equals(" ")) || (activity.enrEdit.getText().length() == 0) || (activity.enrEdit.getText().equals(" "))) {
			toast.setText(activity.fillInText);
			toast.show();
		}
		else {
			try {
				model.nfOn = new Double(activity.nfCal1Edit.getText().toString()).doubleValue();
				model.nfOff = new Double(activity.nfCal2Edit.getText().toString()).doubleValue();
				model.nfOn2 = new Double(activity.nfMeas1Edit.getText().toString()).doubleValue();
				model.nfOff2 = new Double(activity.nfMeas2Edit.getText().toString()).doubleValue();
				model.enr = new Double(activity.enrEdit.getText().toString()).doubleValue();
			} catch (NumberFormatException e) {
				toast.setText(activity.fillInText);
				toast.show();
				return;
			}
			// Each pair must have its first reading no greater than its second; equal readings
			// pass this check.
			if (model.nfOn > model.nfOff) {
				toast.setText("NFon must be higher then NFoff");
				toast.show();
				activity.changed = false;
			}
			if (model.nfOn2 > model.nfOff2) {
				toast.setText("NFon must be higher then NFoff");
				toast.show();
				activity.changed = false;
			}
			if (activity.changed) {
				// The reference temperature comes from a field of the activity, not from a text
				// field read on this click.
				model.refTemp = activity.referenceTemp;
				if (activity.nfiSpinner.getSelectedItem().equals("K"))
					model.noiseFigureDb = (10.0D * Math.log10(1.0D + model.noiseFigureDb / model.refTemp));
				model.compute();
                // Warns when the computed noise figure is above 15 dB while gain is below 12 dB,
                // but still writes the results.
                if ((model.noiseFigureDb > 15.0D) && (model.gain < 12.0D)) {
                    toast.setText("Low G and high NFi: Consider to use a use a low noise pre-amplifier between DUT and Noisefigure instrument.");
                    toast.show();
                }
				// In kelvin, values strictly between 0.001 and 999999, or exactly zero, get one
				// decimal; anything else, such as 2e6 or a negative temperature, uses four-digit
				// scientific notation.
				if (activity.nfdSpinner.getSelectedItem().equals("dB"))
					activity.nfdEdit.setText(activity.fourDecimalFormat.format(model.instrumentNoiseFigureDb).replace(",", "."));
				else if (((model.instrumentNoiseTemp < 999999.0D) && (model.instrumentNoiseTemp > 0.001D)) || (model.instrumentNoiseTemp == 0.0D))
					activity.nfdEdit.setText(activity.oneDecimalFormat.format(model.instrumentNoiseTemp).replace(",", "."));
				else
					activity.nfdEdit.setText(activity.sciFourDigitFormat.format(model.instrumentNoiseTemp).replace(",", "."));
				if (activity.nfiSpinner.getSelectedItem().equals("dB"))
					activity.nfiEdit.setText(activity.fourDecimalFormat.format(model.noiseFigureDb).replace(",", "."));
				else if (((model.deviceNoiseTemp < 999999.0D) && (model.deviceNoiseTemp > 0.001D)) || (model.deviceNoiseTemp == 0.0D))
					activity.nfiEdit.setText(activity.oneDecimalFormat.format(model.deviceNoiseTemp).replace(",", "."));
				else
					activity.nfiEdit.setText(activity.sciFourDigitFormat.format(model.deviceNoiseTemp).replace(",", "."));
				// Gain is always written in dB with four decimals.
				activity.gdEdit.setText(activity.fourDecimalFormat.format(model.gain).replace(",", "."));
			}
		}
	}
}
