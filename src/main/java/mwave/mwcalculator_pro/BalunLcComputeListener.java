/*
 * Computes the inductance and capacitance of an LC balun when its button is clicked, from the
 * balanced and unbalanced impedances and the frequency on the calculator screen. Spinner
 * selections are mapped to scaling factors stored on the calculator. The scaled inputs go into an
 * LcResult whose calculate() fills L and C. Each result is then divided by an automatically chosen
 * unit factor before being written to its output field and label.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;

final class BalunLcComputeListener implements android.view.View.OnClickListener
{

	final balun_lc_calc calculator;

	BalunLcComputeListener(balun_lc_calc balunlccalc)
	{
		calculator = balunlccalc;
	}

	public final void onClick(View view)
	{
		DecimalFormat sixPlaces = new DecimalFormat("#.####");
		DecimalFormat sixPlaces2 = new DecimalFormat("#.####E0");
		InputMethodManager inputMethodManager = (InputMethodManager)calculator.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(calculator.zbalInput.getWindowToken(), 0);
		LcResult lcresult = new LcResult();
		Toast toast = Toast.makeText(calculator, "Hello", Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);

		String ohmUnits[] = calculator.getResources().getStringArray(R.array.unit_ohm);
		String ohmFactors[] = calculator.getResources().getStringArray(R.array.unit_ohm_d);
		// Unit names and their factors are parallel resource arrays matched by index; if a
		// spinner's selection matches no name, the factor saved from an earlier click stays in
		// use.
		for(int i = 0; i < ohmUnits.length; i++)
		{
			if(calculator.zbalSpinner.getSelectedItem().equals(ohmUnits[i]))
			{
				calculator.savedValue1 = Double.parseDouble(ohmFactors[i]);
			}
			if(calculator.zunbalSpinner.getSelectedItem().equals(ohmUnits[i]))
			{
				calculator.savedValue3 = Double.parseDouble(ohmFactors[i]);
			}
		}
		String freqUnits[] = calculator.getResources().getStringArray(R.array.freq2);
		String freqFactors[] = calculator.getResources().getStringArray(R.array.freq2_d);
		for(int j = 0; j < freqUnits.length; j++)
		{
			if(calculator.fSpinner.getSelectedItem().equals(freqUnits[j]))
			{
				calculator.savedValue2 = Double.parseDouble(freqFactors[j]);
			}
		}

		// Trimming rejects blank or whitespace-only fields; other non-numeric text is caught when
		// parsing below.
		if(calculator.zbalInput.getText().toString().trim().length() == 0 || calculator.zunbalInput.getText().toString().trim().length() == 0 || calculator.fInput.getText().toString().trim().length() == 0)
		{
			toast.setText(calculator.fillInText);
			toast.show();
		} else
		{
			try
			{
				// Multiplying by the factors converts each entry to base units before calculate()
				// runs.
				lcresult.resistance = new Double(calculator.zbalInput.getText().toString()) * (calculator.savedValue1);
				lcresult.frequency = new Double(calculator.fInput.getText().toString()) * (calculator.savedValue2);
				lcresult.reactance = new Double(calculator.zunbalInput.getText().toString()) * (calculator.savedValue3);
			} catch(NumberFormatException e)
			{
				toast.setText(calculator.fillInText);
				toast.show();
				return;
			}
			lcresult.calculate();
			
			// Pick the last unit whose factor is below the result
			String indUnits[] = calculator.getResources().getStringArray(R.array.unit_ind);
			String indFactors[] = calculator.getResources().getStringArray(R.array.unit_ind_d);
			// The first unit is the default, but the label is rewritten only when some factor lies
			// below the result, so a result smaller than every factor leaves the label as it was.
			calculator.savedText2 = indUnits[0];
			calculator.savedValue5 = Double.parseDouble(indFactors[0]);
			for(int i = 0; i < indUnits.length; i++)
			{
				if(lcresult.inductance > Double.parseDouble(indFactors[i]))
				{
					calculator.savedText2 = indUnits[i];
					calculator.savedValue5 = Double.parseDouble(indFactors[i]);
					calculator.lLabel.setText((calculator.savedText2));
				}
			}
			
			String capUnits[] = calculator.getResources().getStringArray(R.array.unit_cap);
			String capFactors[] = calculator.getResources().getStringArray(R.array.unit_cap_d);
			calculator.savedText1 = capUnits[0];
			calculator.savedValue4 = Double.parseDouble(capFactors[0]);
			for(int j = 0; j < capUnits.length; j++)
			{
				if(lcresult.capacitance > Double.parseDouble(capFactors[j]))
				{
					calculator.savedText1 = capUnits[j];
					calculator.savedValue4 = Double.parseDouble(capFactors[j]);
					calculator.cLabel.setText(calculator.savedText1);
				}
			}
			// For example, 50 and 200 ohms at 100 MHz give a 100 ohm impedance, C ≈ 1.59e-11 and L
			// ≈ 1.59e-7. Scaled values between 0.001 and 1000, or exactly zero, print with up to
			// four decimals and others in scientific form, with commas turned into dots.
			if(lcresult.capacitance/calculator.savedValue4 < 1000 && lcresult.capacitance/calculator.savedValue4 > 0.001 || lcresult.capacitance/calculator.savedValue4 == 0)
			{
				calculator.cInput.setText(sixPlaces.format((lcresult.capacitance / calculator.savedValue4)).replace(",", "."));
			} else
			{
				calculator.cInput.setText(sixPlaces2.format((lcresult.capacitance / calculator.savedValue4)).replace(",", "."));
			}
			if(lcresult.inductance/calculator.savedValue5 < 1000 && lcresult.inductance/calculator.savedValue5 > 0.001 || lcresult.inductance/calculator.savedValue5 == 0)
			{
				calculator.lInput.setText(sixPlaces.format((lcresult.inductance / calculator.savedValue5)).replace(",", "."));
			} else
			{
				calculator.lInput.setText(sixPlaces2.format((lcresult.inductance / calculator.savedValue5)).replace(",", "."));
			}
		}
	}

}
