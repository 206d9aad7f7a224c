package mwave.mwcalculator_pro;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;

 /**
  * Click handler for the convert button: it reads the three unit spinners, then solves for
  * whichever of wavelength, frequency or permittivity is selected by the radio buttons, and writes
  * every derived field back.
  */
 final
 class WavelengthCalcConvertListener
     implements android.view.View.OnClickListener
 {

     InputMethodManager inputMethodManager;
     final wavelength_calc calc;

     WavelengthCalcConvertListener(wavelength_calc activity)
     {
         calc = activity;
         inputMethodManager = (InputMethodManager)calc.getSystemService("input_method");
     }

     /**
      * Each checked radio block runs on its own, so the order of the three blocks matters only if
      * more than one radio is checked at once.
      */
     public final void onClick(View view)
     {
         // "#.######" keeps at most six decimals and drops trailing zeros, so 0.5 prints as "0.5",
         // not "0.500000".
         DecimalFormat plainFormat = new DecimalFormat("#.######");
         DecimalFormat scientificFormat = new DecimalFormat("#.######E0");
         // Speed in plain form keeps only three decimals, fewer than the other fields.
         DecimalFormat speedFormat = new DecimalFormat("#.###");
         DecimalFormat speedScientificFormat = new DecimalFormat("#.######E0");
         // A fresh model per click, so no value from an earlier click carries over into this one.
         WaveModel wavemodel = new WaveModel();
         inputMethodManager.hideSoftInputFromWindow(calc.editV.getWindowToken(), 0);
         // The text given here is replaced before the toast is shown; 1 is the long display
         // duration and 17 centres it on screen.
         Toast toast = Toast.makeText(calc, "Hello", 1);
         toast.setGravity(17, 0, 0);
         String lengthUnits[] = calc.getResources().getStringArray(R.array.unit_m3);
         String lengthFactors[] = calc.getResources().getStringArray(R.array.unit_m3_d);
         int lengthIndex = 0;
         // Looks up the factor for the selected length unit by matching the spinner text. If no
         // entry matches, lengthScale keeps its value from the previous click.
         do
         {
             int lengthCount = lengthUnits.length;
             if(lengthIndex >= lengthCount)
                 break;
             // The unit and factor arrays are paired by index, so both resources must list their
             // entries in the same order.
             if(calc.spinnerLambda.getSelectedItem().equals(lengthUnits[lengthIndex]))
             {
                 calc.unitLength = lengthUnits[lengthIndex];
                 calc.labelHalfLambda.setText(calc.unitLength);
                 calc.labelKwartLambda.setText(calc.unitLength);
                 calc.labelEighthLambda.setText(calc.unitLength);
                 // Lengths are converted to base units by multiplying by this factor and converted
                 // back by dividing by it.
                 calc.lengthScale = Double.parseDouble(lengthFactors[lengthIndex]);
             }
             int nextLength = lengthIndex + 1;
             lengthIndex = nextLength;
         } while(true);
         String freqUnits[] = calc.getResources().getStringArray(R.array.freq2);
         String freqFactors[] = calc.getResources().getStringArray(R.array.freq2_d);
         int freqIndex = 0;
         do
         {
             int freqCount = freqUnits.length;
             if(freqIndex >= freqCount)
                 break;
             if(calc.spinnerF.getSelectedItem().equals(freqUnits[freqIndex]))
                 calc.freqScale = Double.parseDouble(freqFactors[freqIndex]);
             int nextFreq = freqIndex + 1;
             freqIndex = nextFreq;
         } while(true);
         String speedUnits[] = calc.getResources().getStringArray(R.array.unit_speed);
         String speedFactors[] = calc.getResources().getStringArray(R.array.unit_speed_d);
         int speedIndex = 0;
         do
         {
             int speedCount = speedUnits.length;
             if(speedIndex >= speedCount)
                 break;
             if(calc.spinnerV.getSelectedItem().equals(speedUnits[speedIndex]))
                 calc.speedScale = Double.parseDouble(speedFactors[speedIndex]);
             int nextSpeed = speedIndex + 1;
             speedIndex = nextSpeed;
         } while(true);
         if(calc.radioLambda.isChecked())
         {
             // Only an empty field or one exactly a single space counts as blank here; any other
             // non-numeric text reaches the Double parse below and throws NumberFormatException.
             if(calc.editEr.getText().length() == 0 || calc.editEr.getText().equals(" ") || calc.editF.getText().length() == 0 || calc.editF.getText().equals(" "))
             {
                 toast.setText(calc.fillInText);
                 toast.show();
             } else
             {
                 // Frequency goes into the model in base units, while permittivity has no unit and
                 // is used as entered.
                 wavemodel.frequency = (new Double(calc.editF.getText().toString())).doubleValue() * calc.freqScale;
                 wavemodel.permittivity = (new Double(calc.editEr.getText().toString())).doubleValue();
                 wavemodel.calculateWavelength();
                 String timeUnits[] = calc.getResources().getStringArray(R.array.unit_time2);
                 String timeFactors[] = calc.getResources().getStringArray(R.array.unit_time2_d);
                 // The first time unit is the fallback, used when the period is smaller than every
                 // factor.
                 calc.unitTime = timeUnits[0];
                 calc.timeScale = Double.parseDouble(timeFactors[0]);
                 calc.labelT.setText(calc.unitTime);
                 // keep the last time unit whose factor does not exceed the period
                 int timeIndex = 0;
                 do
                 {
                     int timeCount = timeUnits.length;
                     if(timeIndex >= timeCount)
                         break;
                     // With factors listed in ascending order, this picks the largest unit not
                     // above the period. For example, with factors 1e-9 and 1e-6 and a period of
                     // 2.5e-7, 1e-9 is kept, giving 250.
                     if(wavemodel.period >= Double.parseDouble(timeFactors[timeIndex]))
                     {
                         calc.unitTime = timeUnits[timeIndex];
                         calc.timeScale = Double.parseDouble(timeFactors[timeIndex]);
                         calc.labelT.setText(calc.unitTime);
                     }
                     int nextTime = timeIndex + 1;
                     timeIndex = nextTime;
                 } while(true);
                 // Values at or above 1e6, or at or below 0.001, switch to scientific notation,
                 // but zero stays plain so it does not print as "0E0".
                 if(((wavemodel.period / calc.timeScale >= 1000000D || wavemodel.period / calc.timeScale <= 0.001000000000000000D) && wavemodel.period / calc.timeScale != 0.0D))
                     calc.editT.setText(scientificFormat.format(wavemodel.period / calc.timeScale).replace(",", "."));
                 else
                     calc.editT.setText(plainFormat.format(wavemodel.period / calc.timeScale).replace(",", "."));
                 if(((wavemodel.wavelength / calc.lengthScale >= 1000000D || wavemodel.wavelength / calc.lengthScale <= 0.001000000000000000D) && wavemodel.wavelength / calc.lengthScale != 0.0D))
                     calc.editLambda.setText(scientificFormat.format(wavemodel.wavelength / calc.lengthScale).replace(",", "."));
                 else
                     calc.editLambda.setText(plainFormat.format(wavemodel.wavelength / calc.lengthScale).replace(",", "."));
                 if(((wavemodel.halfWavelength / calc.lengthScale >= 1000000D || wavemodel.halfWavelength / calc.lengthScale <= 0.001000000000000000D) && wavemodel.halfWavelength / calc.lengthScale != 0.0D))
                     calc.editHalfLambda.setText(scientificFormat.format(wavemodel.halfWavelength / calc.lengthScale).replace(",", "."));
                 else
                     calc.editHalfLambda.setText(plainFormat.format(wavemodel.halfWavelength / calc.lengthScale).replace(",", "."));
                 if(((wavemodel.quarterWavelength / calc.lengthScale >= 1000000D || wavemodel.quarterWavelength / calc.lengthScale <= 0.001000000000000000D) && wavemodel.quarterWavelength / calc.lengthScale != 0.0D))
                     calc.editKwartLambda.setText(scientificFormat.format(wavemodel.quarterWavelength / calc.lengthScale).replace(",", "."));
                 else
                     calc.editKwartLambda.setText(plainFormat.format(wavemodel.quarterWavelength / calc.lengthScale).replace(",", "."));
                 if(((wavemodel.eighthWavelength / calc.lengthScale >= 1000000D || wavemodel.eighthWavelength / calc.lengthScale <= 0.001000000000000000D) && wavemodel.eighthWavelength / calc.lengthScale != 0.0D))
                     calc.editEighthLambda.setText(scientificFormat.format(wavemodel.eighthWavelength / calc.lengthScale).replace(",", "."));
                 else
                     calc.editEighthLambda.setText(plainFormat.format(wavemodel.eighthWavelength / calc.lengthScale).replace(",", "."));
                 // Speed has a wider plain range, up to 1e9, so values on the order of light speed
                 // in m/s still print without an exponent.
                 if(((wavemodel.velocity / calc.speedScale >= 1E+009D || wavemodel.velocity / calc.speedScale <= 0.001000000000000000D) && wavemodel.velocity / calc.speedScale != 0.0D))
                     calc.editV.setText(speedScientificFormat.format(wavemodel.velocity / calc.speedScale).replace(",", "."));
                 else
                     calc.editV.setText(speedFormat.format(wavemodel.velocity / calc.speedScale).replace(",", "."));
             }
         }
         // Same flow as the wavelength branch, but the wavelength is the input, and frequency is
         // solved and shown in the selected frequency unit.
         if(calc.radioF.isChecked())
         {
             if(calc.editEr.getText().length() == 0 || calc.editEr.getText().equals(" ") || calc.editLambda.getText().length() == 0 || calc.editLambda.getText().equals(" "))
             {
                 toast.setText(calc.fillInText);
                 toast.show();
             } else
             {
                 // The entered wavelength is multiplied by lengthScale to turn it into base units
                 // before it is given to the model.
                 wavemodel.wavelength = (new Double(calc.editLambda.getText().toString())).doubleValue() * calc.lengthScale;
                 wavemodel.permittivity = (new Double(calc.editEr.getText().toString())).doubleValue();
                 wavemodel.calculateFrequency();
                 String timeUnits[] = calc.getResources().getStringArray(R.array.unit_time2);
                 String timeFactors[] = calc.getResources().getStringArray(R.array.unit_time2_d);
                 calc.unitTime = timeUnits[0];
                 calc.timeScale = Double.parseDouble(timeFactors[0]);
                 calc.labelT.setText(calc.unitTime);
                 // keep the last time unit whose factor does not exceed the period
                 int timeIndex = 0;
                 do
                 {
                     int timeCount = timeUnits.length;
                     if(timeIndex >= timeCount)
                         break;
                     if(wavemodel.period >= Double.parseDouble(timeFactors[timeIndex]))
                     {
                         calc.unitTime = timeUnits[timeIndex];
                         calc.timeScale = Double.parseDouble(timeFactors[timeIndex]);
                         calc.labelT.setText(calc.unitTime);
                     }
                     int nextTime = timeIndex + 1;
                     timeIndex = nextTime;
                 } while(true);
                 if(((wavemodel.period / calc.timeScale >= 1000000D || wavemodel.period / calc.timeScale <= 0.001000000000000000D) && wavemodel.period / calc.timeScale != 0.0D))
                     calc.editT.setText(scientificFormat.format(wavemodel.period / calc.timeScale).replace(",", "."));
                 else
                     calc.editT.setText(plainFormat.format(wavemodel.period / calc.timeScale).replace(",", "."));
                 if(((wavemodel.frequency / calc.freqScale >= 1000000D || wavemodel.frequency / calc.freqScale <= 0.001000000000000000D) && wavemodel.frequency / calc.freqScale != 0.0D))
                     calc.editF.setText(scientificFormat.format(wavemodel.frequency / calc.freqScale).replace(",", "."));
                 else
                     calc.editF.setText(plainFormat.format(wavemodel.frequency / calc.freqScale).replace(",", "."));
                 if(((wavemodel.halfWavelength / calc.lengthScale >= 1000000D || wavemodel.halfWavelength / calc.lengthScale <= 0.001000000000000000D) && wavemodel.halfWavelength / calc.lengthScale != 0.0D))
                     calc.editHalfLambda.setText(scientificFormat.format(wavemodel.halfWavelength / calc.lengthScale).replace(",", "."));
                 else
                     calc.editHalfLambda.setText(plainFormat.format(wavemodel.halfWavelength / calc.lengthScale).replace(",", "."));
                 if(((wavemodel.quarterWavelength / calc.lengthScale >= 1000000D || wavemodel.quarterWavelength / calc.lengthScale <= 0.001000000000000000D) && wavemodel.quarterWavelength / calc.lengthScale != 0.0D))
                     calc.editKwartLambda.setText(scientificFormat.format(wavemodel.quarterWavelength / calc.lengthScale).replace(",", "."));
                 else
                     calc.editKwartLambda.setText(plainFormat.format(wavemodel.quarterWavelength / calc.lengthScale).replace(",", "."));
                 if(((wavemodel.eighthWavelength / calc.lengthScale >= 1000000D || wavemodel.eighthWavelength / calc.lengthScale <= 0.001000000000000000D) && wavemodel.eighthWavelength / calc.lengthScale != 0.0D))
                     calc.editEighthLambda.setText(scientificFormat.format(wavemodel.eighthWavelength / calc.lengthScale).replace(",", "."));
                 else
                     calc.editEighthLambda.setText(plainFormat.format(wavemodel.eighthWavelength / calc.lengthScale).replace(",", "."));
                 if(((wavemodel.velocity / calc.speedScale >= 1E+009D || wavemodel.velocity / calc.speedScale <= 0.001000000000000000D) && wavemodel.velocity / calc.speedScale != 0.0D))
                     calc.editV.setText(speedScientificFormat.format(wavemodel.velocity / calc.speedScale).replace(",", "."));
                 else
                     calc.editV.setText(speedFormat.format(wavemodel.velocity / calc.speedScale).replace(",", "."));
             }
         }
         // Solves for permittivity from frequency and wavelength; permittivity is printed with no
         // unit scaling.
         if(calc.radioEr.isChecked())
         {
             if(calc.editLambda.getText().length() == 0 || calc.editLambda.getText().equals(" ") || calc.editF.getText().length() == 0 || calc.editF.getText().equals(" "))
             {
                 toast.setText(calc.fillInText);
                 toast.show();
             } else
             {
                 wavemodel.frequency = (new Double(calc.editF.getText().toString())).doubleValue() * calc.freqScale;
                 wavemodel.wavelength = (new Double(calc.editLambda.getText().toString())).doubleValue() * calc.lengthScale;
                 wavemodel.calculatePermittivity();
                 String timeUnits[] = calc.getResources().getStringArray(R.array.unit_time2);
                 String timeFactors[] = calc.getResources().getStringArray(R.array.unit_time2_d);
                 calc.unitTime = timeUnits[0];
                 calc.timeScale = Double.parseDouble(timeFactors[0]);
                 calc.labelT.setText(calc.unitTime);
                 // keep the last time unit whose factor does not exceed the period
                 int timeIndex = 0;
                 do
                 {
                     int timeCount = timeUnits.length;
                     if(timeIndex >= timeCount)
                         break;
                     if(wavemodel.period >= Double.parseDouble(timeFactors[timeIndex]))
                     {
                         calc.unitTime = timeUnits[timeIndex];
                         calc.timeScale = Double.parseDouble(timeFactors[timeIndex]);
                         calc.labelT.setText(calc.unitTime);
                     }
                     int nextTime = timeIndex + 1;
                     timeIndex = nextTime;
                 } while(true);
                 if(((wavemodel.period / calc.timeScale >= 1000000D || wavemodel.period / calc.timeScale <= 0.001000000000000000D) && wavemodel.period / calc.timeScale != 0.0D))
                     calc.editT.setText(scientificFormat.format(wavemodel.period / calc.timeScale).replace(",", "."));
                 else
                     calc.editT.setText(plainFormat.format(wavemodel.period / calc.timeScale).replace(",", "."));
                 if(((wavemodel.permittivity >= 1000000D || wavemodel.permittivity <= 0.001000000000000000D) && wavemodel.permittivity != 0.0D))
                     calc.editEr.setText(scientificFormat.format(wavemodel.permittivity).replace(",", "."));
                 else
                     calc.editEr.setText(plainFormat.format(wavemodel.permittivity).replace(",", "."));
                 if(((wavemodel.halfWavelength / calc.lengthScale >= 1000000D || wavemodel.halfWavelength / calc.lengthScale <= 0.001000000000000000D) && wavemodel.halfWavelength / calc.lengthScale != 0.0D))
                     calc.editHalfLambda.setText(scientificFormat.format(wavemodel.halfWavelength / calc.lengthScale).replace(",", "."));
                 else
                     calc.editHalfLambda.setText(plainFormat.format(wavemodel.halfWavelength / calc.lengthScale).replace(",", "."));
                 if(((wavemodel.quarterWavelength / calc.lengthScale >= 1000000D || wavemodel.quarterWavelength / calc.lengthScale <= 0.001000000000000000D) && wavemodel.quarterWavelength / calc.lengthScale != 0.0D))
                     calc.editKwartLambda.setText(scientificFormat.format(wavemodel.quarterWavelength / calc.lengthScale).replace(",", "."));
                 else
                     calc.editKwartLambda.setText(plainFormat.format(wavemodel.quarterWavelength / calc.lengthScale).replace(",", "."));
                 if(((wavemodel.eighthWavelength / calc.lengthScale >= 1000000D || wavemodel.eighthWavelength / calc.lengthScale <= 0.001000000000000000D) && wavemodel.eighthWavelength / calc.lengthScale != 0.0D))
                     calc.editEighthLambda.setText(scientificFormat.format(wavemodel.eighthWavelength / calc.lengthScale).replace(",", "."));
                 else
                     calc.editEighthLambda.setText(plainFormat.format(wavemodel.eighthWavelength / calc.lengthScale).replace(",", "."));
                 if(((wavemodel.velocity / calc.speedScale >= 1E+009D || wavemodel.velocity / calc.speedScale <= 0.001000000000000000D) && wavemodel.velocity / calc.speedScale != 0.0D))
                     calc.editV.setText(speedScientificFormat.format(wavemodel.velocity / calc.speedScale).replace(",", "."));
                 else
                     calc.editV.setText(speedFormat.format(wavemodel.velocity / calc.speedScale).replace(",", "."));
             }
         }
     }
 }
