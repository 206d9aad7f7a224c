/*
 * Converts between the resistor value and the attenuation in dB of a balanced attenuator when its
 * button is clicked, using the impedance entered on the calculator screen. The listener reads text
 * fields and radio buttons from the calculator activity and fills a BalancedAttenuatorValues
 * holder. It then writes the computed value back into the field that was not given. The checked
 * radio button picks the direction: resistance from attenuation, or attenuation from resistance.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;

final class BalancedAttenuatorListener implements android.view.View.OnClickListener
{
	InputMethodManager inputMethodManager;
	final balanced_attenuator_calc calculator;
	
	/**
	 * The input method service is looked up once here and reused on every click to hide the
	 * keyboard.
	 */
	BalancedAttenuatorListener(balanced_attenuator_calc calculatorMainActivity)
	{
		calculator = calculatorMainActivity;
		inputMethodManager = (InputMethodManager) calculator.getSystemService(Context.INPUT_METHOD_SERVICE);
	}
	
	public final void onClick(View view)
	{
		DecimalFormat sixPlaces = new DecimalFormat("#.##");
		DecimalFormat sixPlaces2 = new DecimalFormat("#.##E0");
		BalancedAttenuatorValues attenuatorvalues2 = new BalancedAttenuatorValues();
		inputMethodManager.hideSoftInputFromWindow(calculator.z0Input.getWindowToken(), 0);
		// The toast text is only a placeholder; each path replaces it with the fill-in message
		// before showing it.
		Toast toast = Toast.makeText(calculator, "Hello", Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		if(calculator.radioResistance.isChecked())
		{
			// An empty or single-space field is rejected here; other non-numeric text is rejected
			// when the Double constructor fails to parse it.
			if(calculator.z0Input.getText().length() == 0 || calculator.z0Input.getText().equals(" ") || calculator.attenuationInput.getText().length() == 0 || calculator.attenuationInput.getText().equals(" "))
			{
				toast.setText(calculator.fillInText);
				toast.show();
			} else
			{
				try
				{
					attenuatorvalues2.impedance = new Double(calculator.z0Input.getText().toString());
					attenuatorvalues2.attenuation = new Double(calculator.attenuationInput.getText().toString());
				} catch(NumberFormatException e)
				{
					toast.setText(calculator.fillInText);
					toast.show();
					return;
				}
				// Series resistor for the requested attenuation in dB
				attenuatorvalues2.resistance = attenuatorvalues2.impedance * (1 / (Math.pow(10, (attenuatorvalues2.attenuation / 20)) - 1));
				// For example, Z0 = 50 and 6 dB give 10^0.3 - 1 ≈ 0.995, so R ≈ 50.24. Results
				// between 0.001 and 1000, or exactly zero, print with up to two decimals and
				// others in scientific form. Commas become dots so that locales with a comma
				// separator still produce text the Double parser accepts.
				if(attenuatorvalues2.resistance < 1000 && attenuatorvalues2.resistance > 0.001 || attenuatorvalues2.resistance == 0)
				{
					calculator.resistanceInput.setText(sixPlaces.format(attenuatorvalues2.resistance).replace(",", "."));
				} else
				{
					calculator.resistanceInput.setText(sixPlaces2.format(attenuatorvalues2.resistance).replace(",", "."));
				}
			}
		}
		if(calculator.radioAttenuation.isChecked())
		{
			if(calculator.z0Input.getText().length() == 0 || calculator.z0Input.getText().equals(" ") || calculator.resistanceInput.getText().length() == 0 || calculator.resistanceInput.getText().equals(" "))
			{
				toast.setText(calculator.fillInText);
				toast.show();
			} else
			{
				try
				{
					attenuatorvalues2.impedance = new Double(calculator.z0Input.getText().toString());
					attenuatorvalues2.resistance = new Double(calculator.resistanceInput.getText().toString());
				} catch(NumberFormatException e)
				{
					toast.setText(calculator.fillInText);
					toast.show();
					return;
				}
				// This inverts the resistance formula: Z0 = 50 and R = 50 give 20·log10(2) ≈ 6.02
				// dB.
				attenuatorvalues2.attenuation = 20 * (Math.log10((attenuatorvalues2.impedance + attenuatorvalues2.resistance) / attenuatorvalues2.resistance));
				if(attenuatorvalues2.attenuation < 1000 && attenuatorvalues2.attenuation > 0.001 || attenuatorvalues2.attenuation == 0)
				{
					calculator.attenuationInput.setText(sixPlaces.format(attenuatorvalues2.attenuation).replace(",", "."));
				} else
				{
					calculator.attenuationInput.setText(sixPlaces2.format(attenuatorvalues2.attenuation).replace(",", "."));
				}
			}
		}
	}
}
