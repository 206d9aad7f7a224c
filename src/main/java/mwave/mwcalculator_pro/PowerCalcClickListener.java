/*
 * Handles a click on the power calculator screen. It reads the resistance and the quantity whose
 * radio button is checked, and scales that input to base values with factors taken from the unit
 * spinners. The input is then run through a fresh PowerVoltageConverter, and the other fields are
 * written back in their selected display units. Voltage and current inputs are first turned into
 * power using the resistance, and dB inputs are turned from logarithmic to linear. Every path then
 * calls convertFromPower and reads the converter's fields. Empty or unparseable input shows the
 * activity's fill-in text as a centered toast instead.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;
import android.view.Gravity;

final class PowerCalcClickListener implements View.OnClickListener
{
    /**
     * Activity whose edit fields, spinners, radio buttons and factor fields this listener reads
     * and writes; the factor fields set here stay on it between clicks.
     */
    final power_calc calculator;
    InputMethodManager inputMethod;
    PowerCalcClickListener(power_calc calc)
    {
        calculator = calc;
        // Fetched once here; onClick uses it to close the soft keyboard before showing results or
        // messages.
        inputMethod = (InputMethodManager)calculator.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public final void onClick(View view)
    {
        // Plain format with up to five decimals, no grouping and no trailing zeros, so 2.500000
        // prints as 2.5. It is used for values strictly between 0.00001 and 1000000, for values
        // exactly zero, and for every dB field whatever its size.
        DecimalFormat df = new DecimalFormat("#.#####");
        // Scientific format with up to four fraction digits, used for values outside that range,
        // including any negative value.
        DecimalFormat df1 = new DecimalFormat("#.####E0");
        // A new converter on each click, so the in-place pk-pk doubling of voltagePeak and
        // currentPeak below never carries into a later click.
        PowerVoltageConverter pvc = new PowerVoltageConverter();
        // Uses the resistance field's window token to close the keyboard for the whole window
        // before results are shown.
        inputMethod.hideSoftInputFromWindow(calculator.z0Edit.getWindowToken(), 0);
        // The placeholder text is always replaced with fillInText before any show.
        Toast toast = Toast.makeText(calculator, "Hello", Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        // Every branch needs the resistance, so an empty resistance field stops the whole
        // calculation here; each branch below checks it again alongside its own input.
        if(calculator.z0Edit.getText().length() == 0 || calculator.z0Edit.getText().equals(" ")) {
        	toast.setText(calculator.fillInText);
        	toast.show();
        } else {        
        	// Each entries/values pair is parallel. The spinner's selected label is matched
        	// against the entries, and the value at the same index is parsed as the multiplier. If
        	// no entry matches, the factor keeps the value it already held on the activity.
        	String voltUnitEntries[] = calculator.getResources().getStringArray(R.array.unit_v);
        	String voltUnitValues[] = calculator.getResources().getStringArray(R.array.unit_v_d);
        	for(int i = 0; i < voltUnitEntries.length; i++)
        	{
        		// cFactor (rms) and dFactor (peak) are set from the same entry, so they always
        		// hold the same multiplier; rms or peak is decided later from the label text.
        		if(calculator.voltUnitSpinner.getSelectedItem().equals(voltUnitEntries[i]))
        			calculator.cFactor = Double.parseDouble(voltUnitValues[i]);
        		if(calculator.voltUnitSpinner.getSelectedItem().equals(voltUnitEntries[i]))
        			calculator.dFactor = Double.parseDouble(voltUnitValues[i]);
        	}

        	String currentUnitEntries[] = calculator.getResources().getStringArray(R.array.unit_i);
        	String currentUnitValues[] = calculator.getResources().getStringArray(R.array.unit_i_d);
        	// Same lookup for current: eFactor and fFactor always receive the same value.
        	for(int i = 0; i < currentUnitEntries.length; i++)
        	{
        		if(calculator.iUnitSpinner.getSelectedItem().equals(currentUnitEntries[i]))
        			calculator.eFactor = Double.parseDouble(currentUnitValues[i]);
        		if(calculator.iUnitSpinner.getSelectedItem().equals(currentUnitEntries[i]))
        			calculator.fFactor = Double.parseDouble(currentUnitValues[i]);
        	}

        	String wattUnitEntries[] = calculator.getResources().getStringArray(R.array.unit_watt);
        	String wattUnitValues[] = calculator.getResources().getStringArray(R.array.unit_watt_d);
        	// gFactor multiplies a watt input into pvc.power and divides pvc.power back out for
        	// display.
        	for(int i = 0; i < wattUnitEntries.length; i++)
        	{
        		if(calculator.wattUnitSpinner.getSelectedItem().equals(wattUnitEntries[i]))
        			calculator.gFactor = Double.parseDouble(wattUnitValues[i]);
        	}

        	String dbmUnitEntries[] = calculator.getResources().getStringArray(R.array.unit_dbm);
        	String dbmUnitValues[] = calculator.getResources().getStringArray(R.array.unit_dbm_d);
        	// The three dB arrays give additive offsets, not multipliers: hOffset for the dBm
        	// field, iOffset for dBV and jOffset for dBI. Inputs add the offset before converting,
        	// and outputs subtract it.
        	for(int i = 0; i < dbmUnitEntries.length; i++)
        	{
        		if(calculator.dbmUnitSpinner.getSelectedItem().equals(dbmUnitEntries[i]))
        			calculator.hOffset = Double.parseDouble(dbmUnitValues[i]);
        	}

        	String dbvUnitEntries[] = calculator.getResources().getStringArray(R.array.unit_dbv);
        	String dbvUnitValues[] = calculator.getResources().getStringArray(R.array.unit_dbv_d);
        	for(int i = 0; i < dbvUnitEntries.length; i++)
        	{
        		if(calculator.dbvUnitSpinner.getSelectedItem().equals(dbvUnitEntries[i]))
        			calculator.iOffset = Double.parseDouble(dbvUnitValues[i]);
        	}

        	String dbiUnitEntries[] = calculator.getResources().getStringArray(R.array.unit_dbi);
        	String dbiUnitValues[] = calculator.getResources().getStringArray(R.array.unit_dbi_d);
        	for(int i = 0; i < dbiUnitEntries.length; i++)
        	{
        		if(calculator.dbiUnitSpinner.getSelectedItem().equals(dbiUnitEntries[i]))
        			calculator.jOffset = Double.parseDouble(dbiUnitValues[i]);
        	}

        	// One try covers all six blocks, so a parse failure ends the current block and skips
        	// every later one.
        	try {
        	// The six radio checks are separate ifs, not else-ifs, so each checked radio's block
        	// runs in turn. Each block rewrites the other fields but never its own input field,
        	// which keeps the user's text.
        	if (calculator.wattRadio.isChecked())
        	{
        		if(calculator.wattEdit.getText().length() == 0 || calculator.wattEdit.getText().equals(" ") || calculator.z0Edit.getText().length() == 0 || calculator.z0Edit.getText().equals(" "))
        		{
        			toast.setText(calculator.fillInText);
        			toast.show();
        		}
        		else
        		{
        			// new Double throws NumberFormatException on text that is not a number, such
        			// as "-" or "."; the catch below then shows the fill-in text.
        			pvc.resistance = new Double(calculator.z0Edit.getText().toString()).doubleValue();
        			// Example: an input of 2 with gFactor 0.001 gives pvc.power 0.002 before
        			// convertFromPower fills in the dB, voltage and current fields read below.
        			pvc.power = new Double(calculator.wattEdit.getText().toString()).doubleValue() * calculator.gFactor;
        			pvc.convertFromPower();
        			// replace turns a comma decimal separator into a dot, so the text can still be
        			// parsed by new Double on a later click.
        			calculator.dbmEdit.setText(df.format(pvc.powerDbm - calculator.hOffset).replace(",", "."));
        			// A voltage label containing rms shows pvc.voltage, and any other label is
        			// treated as a peak unit. Range test: 0.5 prints through df, while 0.000001 or
        			// 2000000 go through df1.
        			if(calculator.voltUnitSpinner.getSelectedItem().toString().contains("rms")) //rms
        				if(((pvc.voltage / calculator.cFactor) < 1000000 && (pvc.voltage / calculator.cFactor) > 0.00001) || (pvc.voltage / calculator.cFactor) == 0)
        					calculator.voltEdit.setText(df.format(pvc.voltage / calculator.cFactor).replace(",", "."));
        				else
        					calculator.voltEdit.setText(df1.format(pvc.voltage / calculator.cFactor).replace(",", "."));
        			else //peak
        			{
        				// pk-pk labels do not contain rms, so they take the peak path and then
        				// double it for display; a peak of 5 shows as 10.
        				if(calculator.voltUnitSpinner.getSelectedItem().toString().contains("pk-pk"))
        					pvc.voltagePeak *= 2;
        				if(((pvc.voltagePeak / calculator.dFactor) < 1000000 && (pvc.voltagePeak / calculator.dFactor) > 0.00001) || (pvc.voltagePeak / calculator.dFactor) == 0)
        					calculator.voltEdit.setText(df.format(pvc.voltagePeak / calculator.dFactor).replace(",", "."));
        				else
        					calculator.voltEdit.setText(df1.format(pvc.voltagePeak / calculator.dFactor).replace(",", "."));
        			}
        			calculator.dbvEdit.setText(df.format(pvc.voltageDb - calculator.iOffset).replace(",", "."));
        			// Current display follows the same rms / peak / pk-pk rules as voltage, using
        			// eFactor for rms and fFactor for peak.
        			if(calculator.iUnitSpinner.getSelectedItem().toString().contains("rms")) //Current Unit
        				if(((pvc.current / calculator.eFactor) < 1000000 && (pvc.current / calculator.eFactor) > 0.00001) || (pvc.current / calculator.eFactor) == 0)
        					calculator.currentEdit.setText(df.format(pvc.current / calculator.eFactor).replace(",", "."));
        				else
        					calculator.currentEdit.setText(df1.format(pvc.current / calculator.eFactor).replace(",", "."));
        			else //peak
        			{
        				if(calculator.iUnitSpinner.getSelectedItem().toString().contains("pk-pk"))
        					pvc.currentPeak *= 2;
        				if(((pvc.currentPeak / calculator.fFactor) < 1000000 && (pvc.currentPeak / calculator.fFactor) > 0.00001) || (pvc.currentPeak / calculator.fFactor) == 0)
        					calculator.currentEdit.setText(df.format(pvc.currentPeak / calculator.fFactor).replace(",", "."));
        				else
        					calculator.currentEdit.setText(df1.format(pvc.currentPeak / calculator.fFactor).replace(",", "."));
        			}
        			calculator.dbiEdit.setText(df.format(pvc.currentDb - calculator.jOffset).replace(",", "."));
        		}
        	} 
        	if (calculator.dbmRadio.isChecked())
        	{
        		if(calculator.dbmEdit.getText().length() == 0 || calculator.dbmEdit.getText().equals(" ") || calculator.z0Edit.getText().length() == 0 || calculator.z0Edit.getText().equals(" "))
        		{
        			toast.setText(calculator.fillInText);
        			toast.show();
        		}
        		else
        		{
        			pvc.resistance = new Double(calculator.z0Edit.getText().toString()).doubleValue();
        			// The offset is added before linearising: a powerDbm of 20 gives pvc.power =
        			// 10^2 = 100, which convertFromPower then expands into the other quantities.
        			pvc.powerDbm = new Double(calculator.dbmEdit.getText().toString()).doubleValue() + calculator.hOffset;
        			pvc.power = Math.pow(10, (pvc.powerDbm / 10));
        			pvc.convertFromPower();
        			// The watt field is an output here; dividing by gFactor reverses the scaling
        			// applied to a watt input.
        			if( ( (pvc.power / calculator.gFactor) < 1000000 && (pvc.power / calculator.gFactor) > 0.00001) || (pvc.power / calculator.gFactor) == 0)
        				calculator.wattEdit.setText(df.format(pvc.power / calculator.gFactor).replace(",", "."));
        			else							
        				calculator.wattEdit.setText(df1.format(pvc.power / calculator.gFactor).replace(",", "."));
        			if(calculator.voltUnitSpinner.getSelectedItem().toString().contains("rms")) //rms
        				if(((pvc.voltage / calculator.cFactor) < 1000000 && (pvc.voltage / calculator.cFactor) > 0.00001) || (pvc.voltage / calculator.cFactor) == 0)
        					calculator.voltEdit.setText(df.format(pvc.voltage / calculator.cFactor).replace(",", "."));
        				else
        					calculator.voltEdit.setText(df1.format(pvc.voltage / calculator.cFactor).replace(",", "."));
        			else //peak
        			{
        				if(calculator.voltUnitSpinner.getSelectedItem().toString().contains("pk-pk"))
        					pvc.voltagePeak *= 2;
        				if(((pvc.voltagePeak / calculator.dFactor) < 1000000 && (pvc.voltagePeak / calculator.dFactor) > 0.00001) || (pvc.voltagePeak / calculator.dFactor) == 0)
        					calculator.voltEdit.setText(df.format(pvc.voltagePeak / calculator.dFactor).replace(",", "."));
        				else
        					calculator.voltEdit.setText(df1.format(pvc.voltagePeak / calculator.dFactor).replace(",", "."));
        			}
        			calculator.dbvEdit.setText(df.format(pvc.voltageDb - calculator.iOffset).replace(",", "."));
        			if(calculator.iUnitSpinner.getSelectedItem().toString().contains("rms")) //Current Unit
        				if(((pvc.current / calculator.eFactor) < 1000000 && (pvc.current / calculator.eFactor) > 0.00001) || (pvc.current / calculator.eFactor) == 0)
        					calculator.currentEdit.setText(df.format(pvc.current / calculator.eFactor).replace(",", "."));
        				else
        					calculator.currentEdit.setText(df1.format(pvc.current / calculator.eFactor).replace(",", "."));
        			else //peak
        			{
        				if(calculator.iUnitSpinner.getSelectedItem().toString().contains("pk-pk"))
        					pvc.currentPeak *= 2;
        				if(((pvc.currentPeak / calculator.fFactor) < 1000000 && (pvc.currentPeak / calculator.fFactor) > 0.00001) || (pvc.currentPeak / calculator.fFactor) == 0)
        					calculator.currentEdit.setText(df.format(pvc.currentPeak / calculator.fFactor).replace(",", "."));
        				else
        					calculator.currentEdit.setText(df1.format(pvc.currentPeak / calculator.fFactor).replace(",", "."));
        			}
        			calculator.dbiEdit.setText(df.format(pvc.currentDb - calculator.jOffset).replace(",", "."));
        		}
        	}
        	if (calculator.voltRadio.isChecked())
        	{
        		if(calculator.voltEdit.getText().length() == 0 || calculator.voltEdit.getText().equals(" ") || calculator.z0Edit.getText().length() == 0 || calculator.z0Edit.getText().equals(" "))
        		{
        			toast.setText(calculator.fillInText);
        			toast.show();
        		}
        		else
        		{
        			pvc.resistance = new Double(calculator.z0Edit.getText().toString()).doubleValue();
        			if(calculator.voltUnitSpinner.getSelectedItem().toString().contains("rms")) //rms
        			{
        				// Voltage input becomes power through P = V² / R: 10 rms with cFactor 1
        				// and resistance 50 gives 2. A resistance of 0 yields an infinite or NaN
        				// power rather than an exception, and that prints through df1.
        				pvc.voltage = new Double(calculator.voltEdit.getText().toString()).doubleValue() * calculator.cFactor;
        				pvc.power = Math.pow(pvc.voltage, 2) / pvc.resistance;
        				pvc.convertFromPower();
        			}
        			else
        			{
        				// Peak input is halved for pk-pk and divided by √2 to get rms before P =
        				// V² / R. For example, 20 pk-pk becomes 10 peak, then 7.071 rms, then 50 /
        				// 50 = 1 with resistance 50.
        				pvc.voltagePeak = new Double(calculator.voltEdit.getText().toString()).doubleValue() * calculator.dFactor;
        				if(calculator.voltUnitSpinner.getSelectedItem().toString().contains("pk-pk"))
        					pvc.voltagePeak /= 2;
        				pvc.voltage = pvc.voltagePeak / Math.sqrt(2);
        				pvc.power = Math.pow(pvc.voltage, 2) / pvc.resistance;
        				pvc.convertFromPower();
        			}
        			calculator.dbmEdit.setText(df.format(pvc.powerDbm - calculator.hOffset).replace(",", "."));
        			if( ( (pvc.power / calculator.gFactor) < 1000000 && (pvc.power / calculator.gFactor) > 0.00001) || (pvc.power / calculator.gFactor) == 0)
        				calculator.wattEdit.setText(df.format(pvc.power / calculator.gFactor).replace(",", "."));
        			else
        				calculator.wattEdit.setText(df1.format(pvc.power / calculator.gFactor).replace(",", "."));
        			calculator.dbvEdit.setText(df.format(pvc.voltageDb - calculator.iOffset).replace(",", "."));
        			if(calculator.iUnitSpinner.getSelectedItem().toString().contains("rms")) //Current Unit
        				if(((pvc.current / calculator.eFactor) < 1000000 && (pvc.current / calculator.eFactor) > 0.00001) || (pvc.current / calculator.eFactor) == 0)
        					calculator.currentEdit.setText(df.format(pvc.current / calculator.eFactor).replace(",", "."));
        				else
        					calculator.currentEdit.setText(df1.format(pvc.current / calculator.eFactor).replace(",", "."));
        			else //peak
        			{
        				if(calculator.iUnitSpinner.getSelectedItem().toString().contains("pk-pk"))
        					pvc.currentPeak *= 2;
        				if(((pvc.currentPeak / calculator.fFactor) < 1000000 && (pvc.currentPeak / calculator.fFactor) > 0.00001) || (pvc.currentPeak / calculator.fFactor) == 0)
        					calculator.currentEdit.setText(df.format(pvc.currentPeak / calculator.fFactor).replace(",", "."));
        				else
        					calculator.currentEdit.setText(df1.format(pvc.currentPeak / calculator.fFactor).replace(",", "."));
        			}
        			calculator.dbiEdit.setText(df.format(pvc.currentDb - calculator.jOffset).replace(",", "."));
        		}
        	}
        	if (calculator.dbvRadio.isChecked())
        	{
        		if(calculator.dbvEdit.getText().length() == 0 || calculator.dbvEdit.getText().equals(" ") || calculator.z0Edit.getText().length() == 0 || calculator.z0Edit.getText().equals(" "))
        		{
        			toast.setText(calculator.fillInText);
        			toast.show();
        		}
        		else
        		{
        			pvc.resistance = new Double(calculator.z0Edit.getText().toString()).doubleValue();
        			pvc.voltageDb = new Double(calculator.dbvEdit.getText().toString()).doubleValue() + calculator.iOffset;
        			// dBV is linearised as 10^(dB/20), so 20 (after adding iOffset) gives a
        			// voltage of 10 and a power of 100 / R.
        			pvc.voltage = Math.pow(10, (pvc.voltageDb / 20));
        			pvc.power = Math.pow(pvc.voltage, 2) / pvc.resistance;
        			pvc.convertFromPower();
        			calculator.dbmEdit.setText(df.format(pvc.powerDbm - calculator.hOffset).replace(",", "."));
        			if( ( (pvc.power / calculator.gFactor) < 1000000 && (pvc.power / calculator.gFactor) > 0.00001) || (pvc.power / calculator.gFactor) == 0)
        				calculator.wattEdit.setText(df.format(pvc.power / calculator.gFactor).replace(",", "."));
        			else
        				calculator.wattEdit.setText(df1.format(pvc.power / calculator.gFactor).replace(",", "."));
        			if(calculator.voltUnitSpinner.getSelectedItem().toString().contains("rms")) //rms
        				if(((pvc.voltage / calculator.cFactor) < 1000000 && (pvc.voltage / calculator.cFactor) > 0.00001) || (pvc.voltage / calculator.cFactor) == 0)
        					calculator.voltEdit.setText(df.format(pvc.voltage / calculator.cFactor).replace(",", "."));
        				else
        					calculator.voltEdit.setText(df1.format(pvc.voltage / calculator.cFactor).replace(",", "."));
        			else //peak
        			{
        				if(calculator.voltUnitSpinner.getSelectedItem().toString().contains("pk-pk"))
        					pvc.voltagePeak *= 2;
        				if(((pvc.voltagePeak / calculator.dFactor) < 1000000 && (pvc.voltagePeak / calculator.dFactor) > 0.00001) || (pvc.voltagePeak / calculator.dFactor) == 0)
        					calculator.voltEdit.setText(df.format(pvc.voltagePeak / calculator.dFactor).replace(",", "."));
        				else
        					calculator.voltEdit.setText(df1.format(pvc.voltagePeak / calculator.dFactor).replace(",", "."));
        			}
        			if(calculator.iUnitSpinner.getSelectedItem().toString().contains("rms")) //Current Unit
        				if(((pvc.current / calculator.eFactor) < 1000000 && (pvc.current / calculator.eFactor) > 0.00001) || (pvc.current / calculator.eFactor) == 0)
        					calculator.currentEdit.setText(df.format(pvc.current / calculator.eFactor).replace(",", "."));
        				else
        					calculator.currentEdit.setText(df1.format(pvc.current / calculator.eFactor).replace(",", "."));
        			else //peak
        			{
        				if(calculator.iUnitSpinner.getSelectedItem().toString().contains("pk-pk"))
        					pvc.currentPeak *= 2;
        				if(((pvc.currentPeak / calculator.fFactor) < 1000000 && (pvc.currentPeak / calculator.fFactor) > 0.00001) || (pvc.currentPeak / calculator.fFactor) == 0)
        					calculator.currentEdit.setText(df.format(pvc.currentPeak / calculator.fFactor).replace(",", "."));
        				else
        					calculator.currentEdit.setText(df1.format(pvc.currentPeak / calculator.fFactor).replace(",", "."));
        			}
        			calculator.dbiEdit.setText(df.format(pvc.currentDb - calculator.jOffset).replace(",", "."));
        		}
        	}
        	if (calculator.currentRadio.isChecked())
        	{
        		if(calculator.currentEdit.getText().length() == 0 || calculator.currentEdit.getText().equals(" ") || calculator.z0Edit.getText().length() == 0 || calculator.z0Edit.getText().equals(" "))
        		{
        			toast.setText(calculator.fillInText);
        			toast.show();
        		}
        		else
        		{       		
        			pvc.resistance = new Double(calculator.z0Edit.getText().toString()).doubleValue();
        			if(calculator.iUnitSpinner.getSelectedItem().toString().contains("rms")) //rms
        			{
        				// Current input becomes power through P = I² · R: 0.1 rms with resistance
        				// 50 gives 0.5.
        				pvc.current = new Double(calculator.currentEdit.getText().toString()).doubleValue() * calculator.eFactor;
        				pvc.power = Math.pow(pvc.current, 2) * pvc.resistance;
        				pvc.convertFromPower();
        			}
        			else
        			{
        				// Peak current follows the peak voltage path: halved for pk-pk, then
        				// divided by √2 to get rms before P = I² · R.
        				pvc.currentPeak = new Double(calculator.currentEdit.getText().toString()).doubleValue() * calculator.fFactor;
        				if(calculator.iUnitSpinner.getSelectedItem().toString().contains("pk-pk"))
        					pvc.currentPeak /= 2;
        				pvc.current = pvc.currentPeak / Math.sqrt(2);
        				pvc.power = Math.pow(pvc.current, 2) * pvc.resistance;
        				pvc.convertFromPower();
        			}
        			calculator.dbmEdit.setText(df.format(pvc.powerDbm - calculator.hOffset).replace(",", "."));
        			if( ( (pvc.power / calculator.gFactor) < 1000000 && (pvc.power / calculator.gFactor) > 0.00001) || (pvc.power / calculator.gFactor) == 0)
        				calculator.wattEdit.setText(df.format(pvc.power / calculator.gFactor).replace(",", "."));
        			else
        				calculator.wattEdit.setText(df1.format(pvc.power / calculator.gFactor).replace(",", "."));
        			calculator.dbvEdit.setText(df.format(pvc.voltageDb - calculator.iOffset).replace(",", "."));
        			if(calculator.voltUnitSpinner.getSelectedItem().toString().contains("rms")) //rms
        				if(((pvc.voltage / calculator.cFactor) < 1000000 && (pvc.voltage / calculator.cFactor) > 0.00001) || (pvc.voltage / calculator.cFactor) == 0)
        					calculator.voltEdit.setText(df.format(pvc.voltage / calculator.cFactor).replace(",", "."));
        				else
        					calculator.voltEdit.setText(df1.format(pvc.voltage / calculator.cFactor).replace(",", "."));
        			else //peak
        			{
        				if(calculator.voltUnitSpinner.getSelectedItem().toString().contains("pk-pk"))
        					pvc.voltagePeak *= 2;
        				if(((pvc.voltagePeak / calculator.dFactor) < 1000000 && (pvc.voltagePeak / calculator.dFactor) > 0.00001) || (pvc.voltagePeak / calculator.dFactor) == 0)
        					calculator.voltEdit.setText(df.format(pvc.voltagePeak / calculator.dFactor).replace(",", "."));
        				else
        					calculator.voltEdit.setText(df1.format(pvc.voltagePeak / calculator.dFactor).replace(",", "."));
        			}
        			calculator.dbvEdit.setText(df.format(pvc.voltageDb - calculator.iOffset).replace(",", "."));
        			calculator.dbiEdit.setText(df.format(pvc.currentDb - calculator.jOffset).replace(",", "."));
        		}
        	}
        	if (calculator.dbiRadio.isChecked())
        	{
        		if(calculator.dbiEdit.getText().length() == 0 || calculator.dbiEdit.getText().equals(" ") || calculator.z0Edit.getText().length() == 0 || calculator.z0Edit.getText().equals(" "))
        		{
        			toast.setText(calculator.fillInText);
        			toast.show();
        		}
        		else
        		{
        			pvc.resistance = new Double(calculator.z0Edit.getText().toString()).doubleValue();
        			pvc.currentDb = new Double(calculator.dbiEdit.getText().toString()).doubleValue() + calculator.jOffset;
        			// dBI is linearised as 10^(dB/20): 6 gives about 1.995, then P = I² · R.
        			pvc.current = Math.pow(10, (pvc.currentDb / 20));
        			pvc.power = Math.pow(pvc.current, 2) * pvc.resistance;
        			pvc.convertFromPower();
        			calculator.dbmEdit.setText(df.format(pvc.powerDbm - calculator.hOffset).replace(",", "."));
        			if( ( (pvc.power / calculator.gFactor) < 1000000 && (pvc.power / calculator.gFactor) > 0.00001) || (pvc.power / calculator.gFactor) == 0)
        				calculator.wattEdit.setText(df.format(pvc.power / calculator.gFactor).replace(",", "."));
        			else
        				calculator.wattEdit.setText(df1.format(pvc.power / calculator.gFactor).replace(",", "."));
        			if(calculator.voltUnitSpinner.getSelectedItem().toString().contains("rms")) //rms
        				if(((pvc.voltage / calculator.cFactor) < 1000000 && (pvc.voltage / calculator.cFactor) > 0.00001) || (pvc.voltage / calculator.cFactor) == 0)
        					calculator.voltEdit.setText(df.format(pvc.voltage / calculator.cFactor).replace(",", "."));
        				else
        					calculator.voltEdit.setText(df1.format(pvc.voltage / calculator.cFactor).replace(",", "."));
        			else //peak
        			{
        				if(calculator.voltUnitSpinner.getSelectedItem().toString().contains("pk-pk"))
        					pvc.voltagePeak *= 2;
        				if(((pvc.voltagePeak / calculator.dFactor) < 1000000 && (pvc.voltagePeak / calculator.dFactor) > 0.00001) || (pvc.voltagePeak / calculator.dFactor) == 0)
        					calculator.voltEdit.setText(df.format(pvc.voltagePeak / calculator.dFactor).replace(",", "."));
        				else
        					calculator.voltEdit.setText(df1.format(pvc.voltagePeak / calculator.dFactor).replace(",", "."));
        			}
        			calculator.dbvEdit.setText(df.format(pvc.voltageDb - calculator.iOffset).replace(",", "."));
        			if(calculator.iUnitSpinner.getSelectedItem().toString().contains("rms")) //Current Unit
        				if(((pvc.current / calculator.eFactor) < 1000000 && (pvc.current / calculator.eFactor) > 0.00001) || (pvc.current / calculator.eFactor) == 0)
        					calculator.currentEdit.setText(df.format(pvc.current / calculator.eFactor).replace(",", "."));
        				else
        					calculator.currentEdit.setText(df1.format(pvc.current / calculator.eFactor).replace(",", "."));
        			else //peak
        			{
        				if(calculator.iUnitSpinner.getSelectedItem().toString().contains("pk-pk"))
        					pvc.currentPeak *= 2;
        				if(((pvc.currentPeak / calculator.fFactor) < 1000000 && (pvc.currentPeak / calculator.fFactor) > 0.00001) || (pvc.currentPeak / calculator.fFactor) == 0)
        					calculator.currentEdit.setText(df.format(pvc.currentPeak / calculator.fFactor).replace(",", "."));
        				else
        					calculator.currentEdit.setText(df1.format(pvc.currentPeak / calculator.fFactor).replace(",", "."));
        			}
        		}
        	}
        	} catch (NumberFormatException e) {
        		// Each block parses both its numbers before any setText, so the failing block
        		// writes nothing; blocks that ran earlier keep their output.
        		toast.setText(calculator.fillInText);
        		toast.show();
        	}
        }
    }
}
