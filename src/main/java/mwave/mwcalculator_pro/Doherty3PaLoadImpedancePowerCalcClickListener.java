/*
 * Runs the Doherty load-impedance calculation when the calculate button is pressed. It reads
 * Zma,fin and the unit factor of each of the four power spinners, then chooses a mode from the
 * checkboxes. With Pmain, Ppeak1 and Ppeak2 checked, it converts those powers to watts and calls
 * calculateFromPowers. With PAR1, PAR2 and Pmax checked, it converts Pmax and calls
 * calculateFromPar. Results go into a fresh DohertyCalcResult on the activity and are written back
 * to the other fields, each in its own spinner's unit, while every message goes through one shared
 * toast.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;
import android.view.Gravity;
import android.content.Context;

final class Doherty3PaLoadImpedancePowerCalcClickListener
    implements android.view.View.OnClickListener
{

    final doherty3_pa_load_impedance_calc activity;
    /**
     * Looked up once at construction and used on each press to hide the soft keyboard.
     */
    InputMethodManager inputManager;

    Doherty3PaLoadImpedancePowerCalcClickListener(doherty3_pa_load_impedance_calc activity)
    {
        this.activity = activity;
        inputManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public final void onClick(View view)
    {
        // These are per-press flags. A calculation cancels an armed second clear, inputsSelected
        // records whether a mode found all its fields filled, and parValid stays true until a PAR
        // limit check fails.
        activity.resetPending = false;
        activity.inputsSelected = false;
        activity.parValid = true;
        inputManager.hideSoftInputFromWindow(activity.z0Input.getWindowToken(), 0);
        // A new result object is made on each press, so values from an earlier calculation don't
        // carry into this one.
        activity.results = new DohertyCalcResult();
        // The placeholder text is always replaced with setText before the toast is shown.
        activity.toast = Toast.makeText(activity, "Hello", Toast.LENGTH_LONG);
        activity.toast.setGravity(Gravity.CENTER, 0, 0);
        // An empty or single-space field falls back to 50 ohms; any other non-numeric text also
        // falls back to 50 ohms.
        if(activity.zmaFinInput.getText().length() != 0 && !activity.zmaFinInput.getText().toString().equals(" "))
        {
            try
            {
                activity.results.zmaFin = Double.valueOf(activity.zmaFinInput.getText().toString());
            }
            catch(NumberFormatException e)
            {
                activity.results.zmaFin = 50D;
            }
        } else
        {
            activity.results.zmaFin = 50D;
        }
        // units and unitValues are parallel arrays: the label at index i has its numeric factor at
        // the same index. Each spinner's selected label is matched against them, and a spinner
        // whose label isn't in the list keeps its previous factor.
        activity.units = activity.getResources().getStringArray(R.array.unit_dbm_watt3);
        activity.unitValues = activity.getResources().getStringArray(R.array.unit_dbm_watt3_d);
        for(int i = 0; i < activity.units.length; i++)
        {
            if(activity.pmainSpinner.getSelectedItem().equals(activity.units[i]))
            {
                activity.pmainFactor = Double.parseDouble(activity.unitValues[i]);
            }
            if(activity.ppeak1Spinner.getSelectedItem().equals(activity.units[i]))
            {
                activity.ppeak1Factor = Double.parseDouble(activity.unitValues[i]);
            }
            if(activity.ppeak2Spinner.getSelectedItem().equals(activity.units[i]))
            {
                activity.ppeak2Factor = Double.parseDouble(activity.unitValues[i]);
            }
            if(activity.pmaxSpinner.getSelectedItem().equals(activity.units[i]))
            {
                activity.pmaxFactor = Double.parseDouble(activity.unitValues[i]);
            }
        }

        // Power mode. The two modes are tested independently, so if all six boxes were checked
        // both would run, with the PAR mode second.
        if(activity.pmainCheck.isChecked() && activity.ppeak1Check.isChecked() && activity.ppeak2Check.isChecked())
        {
            if(activity.z0Input.getText().length() != 0 && !activity.z0Input.getText().equals(" ") && activity.pmainInput.getText().length() != 0 && !activity.pmainInput.getText().equals(" ") && activity.ppeak1Input.getText().length() != 0 && !activity.ppeak1Input.getText().equals(" ") && activity.ppeak2Input.getText().length() != 0 && !activity.ppeak2Input.getText().equals(" "))
            {
                // Set before parsing, so it records that the fields were filled even when a later
                // check rejects the values.
                activity.inputsSelected = true;
                Double pmainValue = Double.valueOf(activity.pmainInput.getText().toString());
                Double ppeak1Value = Double.valueOf(activity.ppeak1Input.getText().toString());
                Double ppeak2Value = Double.valueOf(activity.ppeak2Input.getText().toString());
                activity.results.z0 = Double.valueOf(activity.z0Input.getText().toString());
                // dBm converts to watts as 10^(P/10)/1000, so 30 dBm gives 1 W. dBW drops the
                // /1000, so 10 dBW gives 10 W. Any other unit scales linearly by its factor, so
                // 500 with a factor of 0.001 gives 0.5 W.
                if(activity.pmainSpinner.getSelectedItem().equals("dBm"))
                {
                    activity.results.pmainWatt = Math.pow(10D, pmainValue.doubleValue() / 10D) / 1000D;
                } else
                if(activity.pmainSpinner.getSelectedItem().equals("dBW"))
                {
                    activity.results.pmainWatt = Math.pow(10D, pmainValue.doubleValue() / 10D);
                } else
                {
                    activity.results.pmainWatt = pmainValue.doubleValue() * activity.pmainFactor;
                }
                if(activity.ppeak1Spinner.getSelectedItem().equals("dBm"))
                {
                    activity.results.ppeak1Watt = Math.pow(10D, ppeak1Value.doubleValue() / 10D) / 1000D;
                } else
                if(activity.ppeak1Spinner.getSelectedItem().equals("dBW"))
                {
                    activity.results.ppeak1Watt = Math.pow(10D, ppeak1Value.doubleValue() / 10D);
                } else
                {
                    activity.results.ppeak1Watt = ppeak1Value.doubleValue() * activity.ppeak1Factor;
                }
                if(activity.ppeak2Spinner.getSelectedItem().equals("dBm"))
                {
                    activity.results.ppeak2Watt = Math.pow(10D, ppeak2Value.doubleValue() / 10D) / 1000D;
                } else
                if(activity.ppeak2Spinner.getSelectedItem().equals("dBW"))
                {
                    activity.results.ppeak2Watt = Math.pow(10D, ppeak2Value.doubleValue() / 10D);
                } else
                {
                    activity.results.ppeak2Watt = ppeak2Value.doubleValue() * activity.ppeak2Factor;
                }
                // The comparison is in watts after unit conversion, so inputs in mixed units are
                // handled. Equal powers pass and the calculation goes ahead.
                if(activity.results.ppeak1Watt < activity.results.pmainWatt)
                {
                    activity.toast.setText("Ppeak1 must be higher or equal than Pmain!");
                    activity.toast.show();
                } else
                {
                    activity.results.calculateFromPowers();
                    activity.showCalculatedResults();
                    // The comma replace keeps a dot separator in locales that format decimals with
                    // a comma, so Double.valueOf can parse the text back on a later press.
                    activity.vswrInput.setText(activity.format3Decimal.format(activity.results.vswr).replace(",", "."));
                    activity.par1Input.setText(activity.format3Decimal.format(activity.results.par1).replace(",", "."));
                    activity.par2Input.setText(activity.format3Decimal.format(activity.results.par2).replace(",", "."));
                    // Pmax is shown in its spinner's unit. dBm is dBW + 30, so 20 dBW shows as 50
                    // dBm, and linear units divide by the factor that multiplied the inputs, which
                    // reverses the input scaling.
                    if(activity.pmaxSpinner.getSelectedItem().equals("dBm"))
                    {
                        activity.pmaxInput.setText(activity.format3Decimal.format(activity.results.pmaxDbw + 30D).replace(",", "."));
                    } else
                    if(activity.pmaxSpinner.getSelectedItem().equals("dBW"))
                    {
                        activity.pmaxInput.setText(activity.format3Decimal.format(activity.results.pmaxDbw).replace(",", "."));
                    } else
                    {
                        activity.pmaxInput.setText(activity.format3Decimal.format(activity.results.pmaxWatt / activity.pmaxFactor).replace(",", "."));
                    }
                }
            } else
            {
                // Reached when the power mode is checked but a field is empty. inputsSelected
                // stays false, so the selection message at the end is shown as well.
                activity.toast.setText(activity.fillInText);
                activity.toast.show();
            }
        }
        // PAR mode: PAR1, PAR2 and Pmax are the inputs, and the three powers are the outputs.
        if(activity.par1Check.isChecked() && activity.par2Check.isChecked() && activity.pmaxCheck.isChecked())
        {
            if(activity.z0Input.getText().length() != 0 && !activity.z0Input.getText().equals(" ") && activity.pmaxInput.getText().length() != 0 && !activity.pmaxInput.getText().equals(" ") && activity.par1Input.getText().length() != 0 && !activity.par1Input.getText().equals(" ") && activity.par2Input.getText().length() != 0 && !activity.par2Input.getText().equals(" "))
            {
                activity.inputsSelected = true;
                Double pmaxValue = Double.valueOf(activity.pmaxInput.getText().toString());
                activity.results.par1 = Double.valueOf(activity.par1Input.getText().toString());
                activity.results.par2 = Double.valueOf(activity.par2Input.getText().toString());
                activity.results.z0 = Double.valueOf(activity.z0Input.getText().toString());
                // Both limits are checked, so two failing values raise two messages on the same
                // toast. Either failure clears parValid and skips the calculation, and the
                // messages give the limits in dB.
                if(activity.results.par1 < 3.5D)
                {
                    activity.toast.setText("PAR1 must be equal or higher then 3.5 dB");
                    activity.toast.show();
                    activity.parValid = false;
                }
                if(activity.results.par2 < 6D)
                {
                    activity.toast.setText("PAR2 must be equal or higher then 6.0 dB");
                    activity.toast.show();
                    activity.parValid = false;
                }
                if(activity.parValid)
                {
                    if(activity.pmaxSpinner.getSelectedItem().equals("dBm"))
                    {
                        // This uses the same conversion as the power inputs, so 40 dBm gives 10 W.
                        activity.results.pmaxWatt = Math.pow(10D, pmaxValue.doubleValue() / 10D) / 1000D;
                    } else
                    if(activity.pmaxSpinner.getSelectedItem().equals("dBW"))
                    {
                        activity.results.pmaxWatt = Math.pow(10D, pmaxValue.doubleValue() / 10D);
                    } else
                    {
                        activity.results.pmaxWatt = pmaxValue.doubleValue() * activity.pmaxFactor;
                    }
                    activity.results.calculateFromPar();
                    activity.showCalculatedResults();
                    activity.vswrInput.setText(activity.format3Decimal.format(activity.results.vswr).replace(",", "."));
                    // Each computed power is written in its own spinner's unit, the same way Pmax
                    // is written in the power mode.
                    if(activity.ppeak1Spinner.getSelectedItem().equals("dBm"))
                    {
                        activity.ppeak1Input.setText(activity.format3Decimal.format(activity.results.ppeak1Dbw + 30D).replace(",", "."));
                    } else
                    if(activity.ppeak1Spinner.getSelectedItem().equals("dBW"))
                    {
                        activity.ppeak1Input.setText(activity.format3Decimal.format(activity.results.ppeak1Dbw).replace(",", "."));
                    } else
                    {
                        activity.ppeak1Input.setText(activity.format3Decimal.format(activity.results.ppeak1Watt / activity.ppeak1Factor).replace(",", "."));
                    }
                    if(activity.ppeak2Spinner.getSelectedItem().equals("dBm"))
                    {
                        activity.ppeak2Input.setText(activity.format3Decimal.format(activity.results.ppeak2Dbw + 30D).replace(",", "."));
                    } else
                    if(activity.ppeak2Spinner.getSelectedItem().equals("dBW"))
                    {
                        activity.ppeak2Input.setText(activity.format3Decimal.format(activity.results.ppeak2Dbw).replace(",", "."));
                    } else
                    {
                        activity.ppeak2Input.setText(activity.format3Decimal.format(activity.results.ppeak2Watt / activity.ppeak2Factor).replace(",", "."));
                    }
                    if(activity.pmainSpinner.getSelectedItem().equals("dBm"))
                    {
                        activity.pmainInput.setText(activity.format3Decimal.format(activity.results.pmainDbw + 30D).replace(",", "."));
                    } else
                    if(activity.pmainSpinner.getSelectedItem().equals("dBW"))
                    {
                        activity.pmainInput.setText(activity.format3Decimal.format(activity.results.pmainDbw).replace(",", "."));
                    } else
                    {
                        activity.pmainInput.setText(activity.format3Decimal.format(activity.results.pmainWatt / activity.pmainFactor).replace(",", "."));
                    }
                }
            } else
            {
                activity.toast.setText(activity.fillInText);
                activity.toast.show();
            }
        }
        // inputsSelected is set only when a mode's three boxes are checked and its four fields are
        // filled, so this message also follows a fill-in message.
        if(!activity.inputsSelected)
        {
            activity.toast.setText("Select Pmain, Ppeak1 and Ppeak2 \nor\nselect PAR1, PAR2 and Pmax");
            activity.toast.show();
        }
    }
}
