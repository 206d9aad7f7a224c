/*
 * Reads the noise-figure screen's fields into a fresh noiseHelper when clicked, runs four of that
 * helper's update methods in a fixed order, and writes the results back into output fields of the
 * same noisefigure_calc. All text boxes are parsed inside one try block, so a single unparseable
 * entry stops the whole calculation with a short toast. Kelvin entries in the four nf fields are
 * turned into dB before the first update call. After the last three update calls, each pair of
 * outputs is blanked instead of filled when its tested value reaches 200 or more.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;

/**
 * Holds the screen it serves and a keyboard service looked up once at construction; both are used
 * on every click.
 */
final class ComputeClickListener implements View.OnClickListener {
	final noisefigure_calc calc;
	InputMethodManager inputMethodManager;
	ComputeClickListener(noisefigure_calc calculator){
		calc = calculator;
		// The cast is needed because getSystemService returns Object; keeping the manager lets
		// each click close the soft keyboard without another lookup.
		inputMethodManager = (InputMethodManager)calc.getSystemService(Context.INPUT_METHOD_SERVICE);

	}
	@Override 
	public void onClick(View v){
                // Shows at most four fraction digits with trailing zeros dropped and no grouping,
                // so 3.01029 shows as 3.0103.
                DecimalFormat fourDForm = new DecimalFormat("#.####");
                // Scientific form with up to three mantissa fraction digits, used only for the
                // overall result when it falls outside the plain range tested below.
                DecimalFormat scientistForm = new DecimalFormat("#.###E0");
                // A new helper is created and stored on the screen before any field is read, so an
                // early return below leaves this partly filled object as calc.noiseHelper.
                calc.noiseHelper = new NoiseHelper();
                // Closes the soft keyboard through nf1Input's window token; flag 0 adds no extra
                // conditions.
                inputMethodManager.hideSoftInputFromWindow(calc.nf1Input.getWindowToken(),0);

                Toast toast = Toast.makeText(calc,"Hello",Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);

                noisefigure_calc.prepareCalculation(calc);

                try {

                // Empty or single space input counts as zero; other text goes to new Double, and
                // text like "." is caught below with a warning.
                if (calc.gain1Input.getText().length() == 0 ||
                    calc.gain1Input.getText().equals(" ")) {
                    calc.noiseHelper.gainDb = 0.0;
                } else {
                    calc.noiseHelper.gainDb = new Double(calc.gain1Input.getText().toString());
                    // A checked noiseCheck1 negates the parsed gain1 value; boxes 2 to 4 do the
                    // same for gain2 to gain4 below.
                    if (calc.noiseCheck1.isChecked()) {
                        calc.noiseHelper.gainDb = -1.0*calc.noiseHelper.gainDb;
                    }
                    // Each gain field that is read raises updateCount, and the next three gain
                    // fields need counts of at least 1, 2 and 3, so each is read only after enough
                    // earlier ones were.
                    calc.updateCount++;
                }

                // For example, with updateCount at 0 on entry and gain1 blank, bandwidth stays 0.0
                // here, and gain3 and gain4 are also left at 0.0 whatever they contain, because no
                // later step raises the count.
                if (calc.gain2Input.getText().length() == 0 ||
                    calc.gain2Input.getText().equals(" ") ||
                    calc.updateCount <= 0) {
                    calc.noiseHelper.bandwidth = 0.0;
                } else {
                    calc.noiseHelper.bandwidth = new Double(calc.gain2Input.getText().toString());
                    if (calc.noiseCheck2.isChecked()) {
                        calc.noiseHelper.bandwidth = -1.0*calc.noiseHelper.bandwidth;
                    }
                    calc.updateCount++;
                }

                // Read only once updateCount has reached 2, which with a count of 0 on entry means
                // gain1 and gain2 were both read in this click.
                if (calc.gain3Input.getText().length() == 0 ||
                    calc.gain3Input.getText().equals(" ") ||
                    calc.updateCount < 2) {
                    calc.noiseHelper.noiseVoltageOut = 0.0;
                } else {
                    calc.noiseHelper.noiseVoltageOut = new Double(calc.gain3Input.getText().toString());
                    if (calc.noiseCheck3.isChecked()) {
                        calc.noiseHelper.noiseVoltageOut = -1.0*calc.noiseHelper.noiseVoltageOut;
                    }
                    calc.updateCount++;
                }

                if (calc.gain4Input.getText().length() == 0 ||
                    calc.gain4Input.getText().equals(" ") ||
                    calc.updateCount < 3) {
                    calc.noiseHelper.inputPowerDbm = 0.0;
                } else {
                    calc.noiseHelper.inputPowerDbm = new Double(calc.gain4Input.getText().toString());
                    if (calc.noiseCheck4.isChecked()) {
                        calc.noiseHelper.inputPowerDbm = -1.0*calc.noiseHelper.inputPowerDbm;
                    }
                    calc.updateCount++;
                }

                if (calc.p1dbInput1.getText().length() == 0 ||
                    calc.p1dbInput1.getText().equals(" ")) {
                    // An empty p1db field becomes 500.0 rather than 0.0; the oip2 and oip3 fields
                    // below use the same 500.0 fallback, while the four nf fields fall back to
                    // 0.0.
                    calc.noiseHelper.p1dbInput1 = 500.00;
                } else {
                    calc.noiseHelper.p1dbInput1 = new Double(calc.p1dbInput1.getText().toString());
                }

                if (calc.p1dbInput2.getText().length() == 0 ||
                        calc.p1dbInput2.getText().equals(" ")) {
                    calc.noiseHelper.p1dbInput2 = 500.00;
                } else {
                    calc.noiseHelper.p1dbInput2 = new Double(calc.p1dbInput2.getText().toString());
                }
                
                if (calc.p1dbInput3.getText().length() == 0 ||
                        calc.p1dbInput3.getText().equals(" ")) {
                    calc.noiseHelper.p1dbInput3 = 500.00;
                } else {
                    calc.noiseHelper.p1dbInput3 = new Double(calc.p1dbInput3.getText().toString());
                }
                
                if (calc.p1dbInput4.getText().length() == 0 ||
                        calc.p1dbInput4.getText().equals(" ")) {
                    calc.noiseHelper.p1dbInput4 = 500.00;
                } else {
                    calc.noiseHelper.p1dbInput4 = new Double(calc.p1dbInput4.getText().toString());
                }

                // input structures.

                if (calc.nf1Input.getText().length() == 0 ||
                    calc.nf1Input.getText().equals(" ")) {
                    calc.noiseHelper.noiseFigureDb = 0.0;
                } else {
                    calc.noiseHelper.noiseFigureDb = new Double(calc.nf1Input.getText().toString());
                }

                if (calc.nf2Input.getText().length() == 0 ||
                    calc.nf2Input.getText().equals(" ")) {
                    calc.noiseHelper.temperature = 0.0;
                } else {
                    calc.noiseHelper.temperature = new Double(calc.nf2Input.getText().toString());
                }

               if (calc.nf3Input.getText().length() == 0 ||
                    calc.nf3Input.getText().equals(" ")) {
                    calc.noiseHelper.noiseVoltageIn = 0.0;
                } else {
                    calc.noiseHelper.noiseVoltageIn = new Double(calc.nf3Input.getText().toString());
                }

                 if (calc.nf4Input.getText().length() == 0 ||
                    calc.nf4Input.getText().equals(" ")) {
                    calc.noiseHelper.noiseVoltageSource = 0.0;
                } else {
                    calc.noiseHelper.noiseVoltageSource = new Double(calc.nf4Input.getText().toString());
                }

                if ( calc.oip2Input1.getText().length() == 0 ||
                     calc.oip2Input1.getText().equals(" ")) {
                     calc.noiseHelper.oip2Input1 = 500.00;
                } else {
                     calc.noiseHelper.oip2Input1 = new Double(calc.oip2Input1.getText().toString());
                }

                if ( calc.oip2Input2.getText().length() == 0 ||
                        calc.oip2Input2.getText().equals(" ")) {
                     calc.noiseHelper.oip2Input2 = 500.00;
                } else {
                     calc.noiseHelper.oip2Input2 = new Double(calc.oip2Input2.getText().toString());
                }
                
                if ( calc.oip2Input3.getText().length() == 0 ||
                        calc.oip2Input3.getText().equals(" ")) {
                     calc.noiseHelper.oip2Input3 = 500.00;
                } else {
                     calc.noiseHelper.oip2Input3 = new Double(calc.oip2Input3.getText().toString());
                }
                
                if ( calc.oip2Input4.getText().length() == 0 ||
                        calc.oip2Input3.getText().equals(" ")) {
                     calc.noiseHelper.oip2Input4 = 500.00;
                } else {
                     calc.noiseHelper.oip2Input4 = new Double(calc.oip2Input4.getText().toString());
                }
                
                if ( calc.oip31Input.getText().length() == 0 ||
                        calc.oip31Input.getText().equals(" ")) {
                     calc.noiseHelper.oip31Input = 500.00;
                } else {
                     calc.noiseHelper.oip31Input = new Double(calc.oip31Input.getText().toString());
                }
                
                if ( calc.oip3Input2.getText().length() == 0 ||
                        calc.oip3Input2.getText().equals(" ")) {
                     calc.noiseHelper.oip3Input2 = 500.00;
                } else {
                     calc.noiseHelper.oip3Input2 = new Double(calc.oip3Input2.getText().toString());
                }
                
                if ( calc.oip3Input3.getText().length() == 0 ||
                        calc.oip3Input3.getText().equals(" ")) {
                     calc.noiseHelper.oip3Input3 = 500.00;
                } else {
                     calc.noiseHelper.oip3Input3 = new Double(calc.oip3Input3.getText().toString());
                }
                
                if ( calc.oip3Input4.getText().length() == 0 ||
                        calc.oip3Input3.getText().equals(" ")) {
                     calc.noiseHelper.oip3Input4 = 500.00;
                } else {
                     calc.noiseHelper.oip3Input4 = new Double(calc.oip3Input4.getText().toString());
                }

                } catch (NumberFormatException e) {
                    // Any parse failure lands here: fields already set on the new helper and
                    // updateCount increments already made stay as they are, and no output field
                    // has been touched yet.
                    Toast.makeText(calc, "Invalid number", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Copied only after every field parsed; it is the divisor in the kelvin conversion
                // just below.
                calc.noiseHelper.refTemperature = calc.referenceTemp;
            
                // Convert to NF

                if (calc.nfUnitSpinner.getSelectedItem().equals("K")) {
                    // In kelvin mode each nf value T becomes 10·log10(1 + T/Tref) dB; with
                    // refTemperature 290, an entry of 290 gives 10·log10(2), about 3.0103. The
                    // four lines cover nf1 to nf4, which were stored in noiseFigureDb,
                    // temperature, noiseVoltageIn and noiseVoltageSource, and they run before the
                    // update call so that call receives dB values.
                    calc.noiseHelper.noiseFigureDb = 10.0*Math.log10(1.0 + calc.noiseHelper.noiseFigureDb/calc.noiseHelper.refTemperature);
                    calc.noiseHelper.temperature = 10.0*Math.log10(1.0 + calc.noiseHelper.temperature/calc.noiseHelper.refTemperature);
                    calc.noiseHelper.noiseVoltageIn = 10.0*Math.log10(1.0 + calc.noiseHelper.noiseVoltageIn/calc.noiseHelper.refTemperature);
                    calc.noiseHelper.noiseVoltageSource = 10.0*Math.log10(1.0 + calc.noiseHelper.noiseVoltageSource/calc.noiseHelper.refTemperature);
                }

                // update noise figure

                calc.noiseHelper.updateFromNoiseFigure();

                // output to totalNfInput

                if (calc.nfTotalUnitSpinner.getSelectedItem().equals("dB")) {
                    // In dB mode the overall box shows outputPowerDbm; in any other mode it shows
                    // totalPowerDbm.
                    calc.totalNfInput.setText(fourDForm.format(calc.noiseHelper.outputPowerDbm).replace(",","."));
                } else {
                    // Because && binds tighter than ||, the test reads as (0.001 < value < 1000)
                    // or value == 0. For example 12.5 stays in plain form, while 5000 or any
                    // negative value goes to scientific form.
                    if (calc.noiseHelper.totalPowerDbm < 1000.0 &&
                        calc.noiseHelper.totalPowerDbm > 0.001 ||
                        calc.noiseHelper.totalPowerDbm == 0.0) {
                        calc.totalNfInput.setText(fourDForm.format(calc.noiseHelper.totalPowerDbm).replace(",","."));
                    } else {
                        calc.totalNfInput.setText(((scientistForm.format(calc.noiseHelper.totalPowerDbm)).replace(",",".")));
                    }
                }

                // output to the other structure

                calc.tempGainInput.setText(fourDForm.format(calc.noiseHelper.noiseVoltageDbIn).replace(",","."));

                // update from voltage in dB

                calc.noiseHelper.updateFromVoltageDb();

                // In this and the next two blocks the pair is shown only while the tested value is
                // below 200; at 200 or more, or when it is NaN since NaN compares false, both
                // boxes are cleared.
                if (calc.noiseHelper.gain < 200.0) {
                    calc.p1dbInputPower.setText(fourDForm.format(calc.noiseHelper.outputNoisePower).replace(",","."));
                    calc.p1dbOutputInput.setText(fourDForm.format(calc.noiseHelper.gain).replace(",","."));
                } else {
                    calc.p1dbInputPower.setText("");
                    calc.p1dbOutputInput.setText("");
                }

                // Each block reads the helper straight after its own update call, so moving a
                // setText past a later update would show the helper's values as they stand after
                // that later call.
                calc.noiseHelper.updateFromGain();

                if (calc.noiseHelper.noiseVoltageDbSource < 200.0) {
                    calc.oip2Input.setText(fourDForm.format(calc.noiseHelper.noiseVoltageDbSource).replace(",","."));
                    calc.iip2Input.setText(fourDForm.format(calc.noiseHelper.addedNoisePower).replace(",","."));
                } else {
                    calc.oip2Input.setText("");
                    calc.iip2Input.setText("");
                }

                calc.noiseHelper.updateFromVoltage();

                if (calc.noiseHelper.noiseVoltageDbOut < 200.0) {
                    calc.oip3Input.setText(fourDForm.format(calc.noiseHelper.noiseVoltageDbOut).replace(",","."));
                    calc.iip3Input.setText(fourDForm.format(calc.noiseHelper.inputNoisePower).replace(",","."));
                } else {
                    calc.oip3Input.setText("");
                    calc.iip3Input.setText("");
                }
	}
}
