/*
 * Handles the convert button of the wavelength_calc screen. It maps the speed, frequency and
 * length spinners to scaleFactor1, scaleFactor2 and scaleFactor3 on the activity. Then, for each
 * checked radio button, it parses two typed values, scales them to base units, has a fresh
 * WaveModel solve for the third, and writes results back divided by the same factors. The period's
 * unit and scaleFactor4 are picked from the solved period rather than from a spinner. Each output
 * is formatted plainly or in scientific notation by magnitude, and the unit lookups must come
 * before parsing because the inputs depend on them.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;
import android.view.Gravity;
import android.content.Context;

 /**
  * Keeps no state between clicks itself. Every factor and unit name it chooses is stored on the
  * activity, where it persists until the next click.
  */
 final
 class WavelengthCalcConvertListener
     implements android.view.View.OnClickListener
 {

     /**
      * Obtained once from the activity in the constructor and reused on each click to hide the
      * keyboard.
      */
     InputMethodManager inputMethodManager;
     /**
      * Activity whose views and scale fields are read and written. It must be non-null, because
      * getSystemService is called on it during construction.
      */
     final wavelength_calc calc;

     WavelengthCalcConvertListener(wavelength_calc activity)
     {
         calc = activity;
         inputMethodManager = (InputMethodManager)calc.getSystemService(Context.INPUT_METHOD_SERVICE);
     }

     /**
      * A full conversion runs on each click. A parse failure shows fillInText and returns before
      * any output of that mode is written.
      */
     public final void onClick(View view)
     {
         // Up to six fraction digits with trailing zeros dropped; e.g. 0.125 prints as 0.125 and
         // 3.0 as 3.
         DecimalFormat plainFormat = new DecimalFormat("#.######");
         DecimalFormat scientificFormat = new DecimalFormat("#.######E0");
         // The speed format rounds to three fraction digits, so 12.34567 prints as 12.346.
         DecimalFormat speedFormat = new DecimalFormat("#.###");
         DecimalFormat speedScientificFormat = new DecimalFormat("#.######E0");
         // A fresh model each click keeps earlier solved values from leaking into this conversion.
         WaveModel wavemodel = new WaveModel();
         // Any view's window token identifies the same window, so the keyboard closes whichever
         // field has focus.
         inputMethodManager.hideSoftInputFromWindow(calc.speedInput.getWindowToken(), 0);
         // Created with placeholder text that each show replaces with fillInText, and centred on
         // screen.
         Toast toast = Toast.makeText(calc, "Hello", Toast.LENGTH_LONG);
         toast.setGravity(Gravity.CENTER, 0, 0);
         // Unit names and their factors are parallel arrays paired by index. A factors array
         // shorter than the names would throw on a match near the end.
         String lengthUnits[] = calc.getResources().getStringArray(R.array.unit_m3);
         String lengthFactors[] = calc.getResources().getStringArray(R.array.unit_m3_d);
         int lengthIndex = 0;
         // No break on a match, so a name listed twice would end with the later factor. If no name
         // matches, scaleFactor3 keeps its previous value.
         do
         {
             int lengthCount = lengthUnits.length;
             if(lengthIndex >= lengthCount)
                 break;
             if(calc.lambdaUnitSpinner.getSelectedItem().equals(lengthUnits[lengthIndex]))
             {
                 calc.lengthUnitDefault = lengthUnits[lengthIndex];
                 calc.halfLambdaUnitLabel.setText(calc.lengthUnitDefault);
                 calc.quarterLambdaUnitLabel.setText(calc.lengthUnitDefault);
                 calc.eighthLambdaUnitLabel.setText(calc.lengthUnitDefault);
                 // scaleFactor3 multiplies the typed wavelength and divides all four wavelength
                 // outputs. For example, a factor of 0.01 turns 250 into 2.5 in the model and 2.5
                 // back into 250 on screen.
                 calc.scaleFactor3 = Double.parseDouble(lengthFactors[lengthIndex]);
             }
             int nextLength = lengthIndex + 1;
             lengthIndex = nextLength;
         } while(true);
         // Same lookup for frequency units; scaleFactor2 scales both the frequency input and
         // output.
         String freqUnits[] = calc.getResources().getStringArray(R.array.freq2);
         String freqFactors[] = calc.getResources().getStringArray(R.array.freq2_d);
         int freqIndex = 0;
         do
         {
             int freqCount = freqUnits.length;
             if(freqIndex >= freqCount)
                 break;
             if(calc.frequencyUnitSpinner.getSelectedItem().equals(freqUnits[freqIndex]))
                 calc.scaleFactor2 = Double.parseDouble(freqFactors[freqIndex]);
             int nextFreq = freqIndex + 1;
             freqIndex = nextFreq;
         } while(true);
         // Speed units only affect how velocity is displayed, since speedInput is written but
         // never parsed.
         String speedUnits[] = calc.getResources().getStringArray(R.array.unit_speed);
         String speedFactors[] = calc.getResources().getStringArray(R.array.unit_speed_d);
         int speedIndex = 0;
         do
         {
             int speedCount = speedUnits.length;
             if(speedIndex >= speedCount)
                 break;
             if(calc.speedUnitSpinner.getSelectedItem().equals(speedUnits[speedIndex]))
                 calc.scaleFactor1 = Double.parseDouble(speedFactors[speedIndex]);
             int nextSpeed = speedIndex + 1;
             speedIndex = nextSpeed;
         } while(true);
         // Wavelength mode takes frequency and permittivity as inputs and writes everything else.
         if(calc.radioLambda.isChecked())
         {
             // Only an empty field or one exactly a single space counts as blank here; any other
             // non-numeric text is caught at the Double parse below and shows the same message.
             if(calc.erInput.getText().length() == 0 || calc.erInput.getText().equals(" ") || calc.frequencyInput.getText().length() == 0 || calc.frequencyInput.getText().equals(" "))
             {
                 toast.setText(calc.fillInText);
                 toast.show();
             } else
             {
                 try
                 {
                     // new Double trims surrounding whitespace, so " 5 " parses as 5. Text such as
                     // NaN or Infinity also parses and reaches the model.
                     wavemodel.frequency = (new Double(calc.frequencyInput.getText().toString())).doubleValue() * calc.scaleFactor2;
                     wavemodel.permittivity = (new Double(calc.erInput.getText().toString())).doubleValue();
                 }
                 catch(NumberFormatException e)
                 {
                     toast.setText(calc.fillInText);
                     toast.show();
                     // Returning here also skips the frequency and permittivity blocks that
                     // follow.
                     return;
                 }
                 // All outputs below are read from the model after this call.
                 wavemodel.calculateWavelength();
                 // Starts from the first time unit so scaleFactor4 is always set on this click,
                 // even when no factor fits.
                 String timeUnits[] = calc.getResources().getStringArray(R.array.unit_time2);
                 String timeFactors[] = calc.getResources().getStringArray(R.array.unit_time2_d);
                 calc.periodUnitDefault = timeUnits[0];
                 calc.scaleFactor4 = Double.parseDouble(timeFactors[0]);
                 calc.periodUnitLabel.setText(calc.periodUnitDefault);
                 // keep the last time unit whose factor does not exceed the period
                 int timeIndex = 0;
                 // Assuming ascending factors, this picks the largest unit that keeps the shown
                 // period at least 1. For example, with factors 1e-12 and 1e-9, a period of 4e-10
                 // keeps 1e-12 and shows 400.
                 do
                 {
                     int timeCount = timeUnits.length;
                     if(timeIndex >= timeCount)
                         break;
                     if(wavemodel.period >= Double.parseDouble(timeFactors[timeIndex]))
                     {
                         calc.periodUnitDefault = timeUnits[timeIndex];
                         calc.scaleFactor4 = Double.parseDouble(timeFactors[timeIndex]);
                         calc.periodUnitLabel.setText(calc.periodUnitDefault);
                     }
                     int nextTime = timeIndex + 1;
                     timeIndex = nextTime;
                 } while(true);
                 // Scientific form is used only for scaled values of at least 1e6, or at most
                 // 0.001 but not exactly zero, so negatives also go scientific. The comma-to-dot
                 // replacement keeps the text parseable by new Double on a later click in locales
                 // that use a decimal comma.
                 if(((wavemodel.period / calc.scaleFactor4 >= 1000000D || wavemodel.period / calc.scaleFactor4 <= 0.001000000000000000D) && wavemodel.period / calc.scaleFactor4 != 0.0D))
                     calc.periodInput.setText(scientificFormat.format(wavemodel.period / calc.scaleFactor4).replace(",", "."));
                 else
                     calc.periodInput.setText(plainFormat.format(wavemodel.period / calc.scaleFactor4).replace(",", "."));
                 // The solved wavelength is divided back into the unit chosen on
                 // lambdaUnitSpinner.
                 if(((wavemodel.wavelength / calc.scaleFactor3 >= 1000000D || wavemodel.wavelength / calc.scaleFactor3 <= 0.001000000000000000D) && wavemodel.wavelength / calc.scaleFactor3 != 0.0D))
                     calc.lambdaInput.setText(scientificFormat.format(wavemodel.wavelength / calc.scaleFactor3).replace(",", "."));
                 else
                     calc.lambdaInput.setText(plainFormat.format(wavemodel.wavelength / calc.scaleFactor3).replace(",", "."));
                 // The half, quarter and eighth outputs share scaleFactor3 with the wavelength,
                 // and their unit labels were set in the length loop.
                 if(((wavemodel.halfWavelength / calc.scaleFactor3 >= 1000000D || wavemodel.halfWavelength / calc.scaleFactor3 <= 0.001000000000000000D) && wavemodel.halfWavelength / calc.scaleFactor3 != 0.0D))
                     calc.halfLambdaInput.setText(scientificFormat.format(wavemodel.halfWavelength / calc.scaleFactor3).replace(",", "."));
                 else
                     calc.halfLambdaInput.setText(plainFormat.format(wavemodel.halfWavelength / calc.scaleFactor3).replace(",", "."));
                 if(((wavemodel.quarterWavelength / calc.scaleFactor3 >= 1000000D || wavemodel.quarterWavelength / calc.scaleFactor3 <= 0.001000000000000000D) && wavemodel.quarterWavelength / calc.scaleFactor3 != 0.0D))
                     calc.quarterLambdaInput.setText(scientificFormat.format(wavemodel.quarterWavelength / calc.scaleFactor3).replace(",", "."));
                 else
                     calc.quarterLambdaInput.setText(plainFormat.format(wavemodel.quarterWavelength / calc.scaleFactor3).replace(",", "."));
                 if(((wavemodel.eighthWavelength / calc.scaleFactor3 >= 1000000D || wavemodel.eighthWavelength / calc.scaleFactor3 <= 0.001000000000000000D) && wavemodel.eighthWavelength / calc.scaleFactor3 != 0.0D))
                     calc.eighthLambdaInput.setText(scientificFormat.format(wavemodel.eighthWavelength / calc.scaleFactor3).replace(",", "."));
                 else
                     calc.eighthLambdaInput.setText(plainFormat.format(wavemodel.eighthWavelength / calc.scaleFactor3).replace(",", "."));
                 // Plain velocity runs up to just below 1e9 with three fraction digits. For
                 // example, 3e8 prints as 300000000 while 2e9 switches to scientific form.
                 if(((wavemodel.velocity / calc.scaleFactor1 >= 1E+009D || wavemodel.velocity / calc.scaleFactor1 <= 0.001000000000000000D) && wavemodel.velocity / calc.scaleFactor1 != 0.0D))
                     calc.speedInput.setText(speedScientificFormat.format(wavemodel.velocity / calc.scaleFactor1).replace(",", "."));
                 else
                     calc.speedInput.setText(speedFormat.format(wavemodel.velocity / calc.scaleFactor1).replace(",", "."));
             }
         }
         // Frequency mode is a separate if, not an else, so it is tested even after the wavelength
         // block ran.
         if(calc.radioFrequency.isChecked())
         {
             // Only this mode's inputs are checked; frequencyInput may be empty since it will be
             // overwritten.
             if(calc.erInput.getText().length() == 0 || calc.erInput.getText().equals(" ") || calc.lambdaInput.getText().length() == 0 || calc.lambdaInput.getText().equals(" "))
             {
                 toast.setText(calc.fillInText);
                 toast.show();
             } else
             {
                 try
                 {
                     // The typed wavelength is converted with scaleFactor3 before solving.
                     wavemodel.wavelength = (new Double(calc.lambdaInput.getText().toString())).doubleValue() * calc.scaleFactor3;
                     wavemodel.permittivity = (new Double(calc.erInput.getText().toString())).doubleValue();
                 }
                 catch(NumberFormatException e)
                 {
                     toast.setText(calc.fillInText);
                     toast.show();
                     return;
                 }
                 // A new period is solved here, so periodUnitLabel may change on every conversion.
                 wavemodel.calculateFrequency();
                 String timeUnits[] = calc.getResources().getStringArray(R.array.unit_time2);
                 String timeFactors[] = calc.getResources().getStringArray(R.array.unit_time2_d);
                 calc.periodUnitDefault = timeUnits[0];
                 calc.scaleFactor4 = Double.parseDouble(timeFactors[0]);
                 calc.periodUnitLabel.setText(calc.periodUnitDefault);
                 // keep the last time unit whose factor does not exceed the period
                 int timeIndex = 0;
                 // A period exactly equal to a factor is accepted; e.g. 1e-9 against a 1e-9 factor
                 // shows 1.
                 do
                 {
                     int timeCount = timeUnits.length;
                     if(timeIndex >= timeCount)
                         break;
                     if(wavemodel.period >= Double.parseDouble(timeFactors[timeIndex]))
                     {
                         calc.periodUnitDefault = timeUnits[timeIndex];
                         calc.scaleFactor4 = Double.parseDouble(timeFactors[timeIndex]);
                         calc.periodUnitLabel.setText(calc.periodUnitDefault);
                     }
                     int nextTime = timeIndex + 1;
                     timeIndex = nextTime;
                 } while(true);
                 // Same thresholds as the other outputs, applied in the automatically chosen time
                 // unit.
                 if(((wavemodel.period / calc.scaleFactor4 >= 1000000D || wavemodel.period / calc.scaleFactor4 <= 0.001000000000000000D) && wavemodel.period / calc.scaleFactor4 != 0.0D))
                     calc.periodInput.setText(scientificFormat.format(wavemodel.period / calc.scaleFactor4).replace(",", "."));
                 else
                     calc.periodInput.setText(plainFormat.format(wavemodel.period / calc.scaleFactor4).replace(",", "."));
                 // Frequency is shown in the spinner's unit, while lambdaInput keeps the text as
                 // typed.
                 if(((wavemodel.frequency / calc.scaleFactor2 >= 1000000D || wavemodel.frequency / calc.scaleFactor2 <= 0.001000000000000000D) && wavemodel.frequency / calc.scaleFactor2 != 0.0D))
                     calc.frequencyInput.setText(scientificFormat.format(wavemodel.frequency / calc.scaleFactor2).replace(",", "."));
                 else
                     calc.frequencyInput.setText(plainFormat.format(wavemodel.frequency / calc.scaleFactor2).replace(",", "."));
                 // The fractions are derived from the typed wavelength, so they always agree with
                 // it in the same unit.
                 if(((wavemodel.halfWavelength / calc.scaleFactor3 >= 1000000D || wavemodel.halfWavelength / calc.scaleFactor3 <= 0.001000000000000000D) && wavemodel.halfWavelength / calc.scaleFactor3 != 0.0D))
                     calc.halfLambdaInput.setText(scientificFormat.format(wavemodel.halfWavelength / calc.scaleFactor3).replace(",", "."));
                 else
                     calc.halfLambdaInput.setText(plainFormat.format(wavemodel.halfWavelength / calc.scaleFactor3).replace(",", "."));
                 if(((wavemodel.quarterWavelength / calc.scaleFactor3 >= 1000000D || wavemodel.quarterWavelength / calc.scaleFactor3 <= 0.001000000000000000D) && wavemodel.quarterWavelength / calc.scaleFactor3 != 0.0D))
                     calc.quarterLambdaInput.setText(scientificFormat.format(wavemodel.quarterWavelength / calc.scaleFactor3).replace(",", "."));
                 else
                     calc.quarterLambdaInput.setText(plainFormat.format(wavemodel.quarterWavelength / calc.scaleFactor3).replace(",", "."));
                 if(((wavemodel.eighthWavelength / calc.scaleFactor3 >= 1000000D || wavemodel.eighthWavelength / calc.scaleFactor3 <= 0.001000000000000000D) && wavemodel.eighthWavelength / calc.scaleFactor3 != 0.0D))
                     calc.eighthLambdaInput.setText(scientificFormat.format(wavemodel.eighthWavelength / calc.scaleFactor3).replace(",", "."));
                 else
                     calc.eighthLambdaInput.setText(plainFormat.format(wavemodel.eighthWavelength / calc.scaleFactor3).replace(",", "."));
                 // Velocity is rewritten in every mode using the current speed unit.
                 if(((wavemodel.velocity / calc.scaleFactor1 >= 1E+009D || wavemodel.velocity / calc.scaleFactor1 <= 0.001000000000000000D) && wavemodel.velocity / calc.scaleFactor1 != 0.0D))
                     calc.speedInput.setText(speedScientificFormat.format(wavemodel.velocity / calc.scaleFactor1).replace(",", "."));
                 else
                     calc.speedInput.setText(speedFormat.format(wavemodel.velocity / calc.scaleFactor1).replace(",", "."));
             }
         }
         // Permittivity mode takes frequency and wavelength as inputs, each scaled to base units.
         if(calc.radioEr.isChecked())
         {
             if(calc.lambdaInput.getText().length() == 0 || calc.lambdaInput.getText().equals(" ") || calc.frequencyInput.getText().length() == 0 || calc.frequencyInput.getText().equals(" "))
             {
                 toast.setText(calc.fillInText);
                 toast.show();
             } else
             {
                 try
                 {
                     wavemodel.frequency = (new Double(calc.frequencyInput.getText().toString())).doubleValue() * calc.scaleFactor2;
                     // If the frequency parse throws, the model's wavelength is never set and
                     // nothing is solved.
                     wavemodel.wavelength = (new Double(calc.lambdaInput.getText().toString())).doubleValue() * calc.scaleFactor3;
                 }
                 catch(NumberFormatException e)
                 {
                     toast.setText(calc.fillInText);
                     toast.show();
                     return;
                 }
                 // Permittivity becomes the solved value, and the period and fractions follow from
                 // the inputs.
                 wavemodel.calculatePermittivity();
                 String timeUnits[] = calc.getResources().getStringArray(R.array.unit_time2);
                 String timeFactors[] = calc.getResources().getStringArray(R.array.unit_time2_d);
                 calc.periodUnitDefault = timeUnits[0];
                 calc.scaleFactor4 = Double.parseDouble(timeFactors[0]);
                 calc.periodUnitLabel.setText(calc.periodUnitDefault);
                 // keep the last time unit whose factor does not exceed the period
                 int timeIndex = 0;
                 // The same period-unit search runs in every mode, because the period depends on
                 // the solved model.
                 do
                 {
                     int timeCount = timeUnits.length;
                     if(timeIndex >= timeCount)
                         break;
                     if(wavemodel.period >= Double.parseDouble(timeFactors[timeIndex]))
                     {
                         calc.periodUnitDefault = timeUnits[timeIndex];
                         calc.scaleFactor4 = Double.parseDouble(timeFactors[timeIndex]);
                         calc.periodUnitLabel.setText(calc.periodUnitDefault);
                     }
                     int nextTime = timeIndex + 1;
                     timeIndex = nextTime;
                 } while(true);
                 // The period is formatted only after scaleFactor4 has settled on its final unit.
                 if(((wavemodel.period / calc.scaleFactor4 >= 1000000D || wavemodel.period / calc.scaleFactor4 <= 0.001000000000000000D) && wavemodel.period / calc.scaleFactor4 != 0.0D))
                     calc.periodInput.setText(scientificFormat.format(wavemodel.period / calc.scaleFactor4).replace(",", "."));
                 else
                     calc.periodInput.setText(plainFormat.format(wavemodel.period / calc.scaleFactor4).replace(",", "."));
                 // Permittivity is unitless and printed without scaling; e.g. 2.2 shows as 2.2 and
                 // 0.0005 switches to scientific form.
                 if(((wavemodel.permittivity >= 1000000D || wavemodel.permittivity <= 0.001000000000000000D) && wavemodel.permittivity != 0.0D))
                     calc.erInput.setText(scientificFormat.format(wavemodel.permittivity).replace(",", "."));
                 else
                     calc.erInput.setText(plainFormat.format(wavemodel.permittivity).replace(",", "."));
                 // Wavelength fractions here restate the typed wavelength in the same length unit.
                 if(((wavemodel.halfWavelength / calc.scaleFactor3 >= 1000000D || wavemodel.halfWavelength / calc.scaleFactor3 <= 0.001000000000000000D) && wavemodel.halfWavelength / calc.scaleFactor3 != 0.0D))
                     calc.halfLambdaInput.setText(scientificFormat.format(wavemodel.halfWavelength / calc.scaleFactor3).replace(",", "."));
                 else
                     calc.halfLambdaInput.setText(plainFormat.format(wavemodel.halfWavelength / calc.scaleFactor3).replace(",", "."));
                 if(((wavemodel.quarterWavelength / calc.scaleFactor3 >= 1000000D || wavemodel.quarterWavelength / calc.scaleFactor3 <= 0.001000000000000000D) && wavemodel.quarterWavelength / calc.scaleFactor3 != 0.0D))
                     calc.quarterLambdaInput.setText(scientificFormat.format(wavemodel.quarterWavelength / calc.scaleFactor3).replace(",", "."));
                 else
                     calc.quarterLambdaInput.setText(plainFormat.format(wavemodel.quarterWavelength / calc.scaleFactor3).replace(",", "."));
                 if(((wavemodel.eighthWavelength / calc.scaleFactor3 >= 1000000D || wavemodel.eighthWavelength / calc.scaleFactor3 <= 0.001000000000000000D) && wavemodel.eighthWavelength / calc.scaleFactor3 != 0.0D))
                     calc.eighthLambdaInput.setText(scientificFormat.format(wavemodel.eighthWavelength / calc.scaleFactor3).replace(",", "."));
                 else
                     calc.eighthLambdaInput.setText(plainFormat.format(wavemodel.eighthWavelength / calc.scaleFactor3).replace(",", "."));
                 // A velocity of exactly zero prints as 0 in plain form, because zero is excluded
                 // from the scientific test.
                 if(((wavemodel.velocity / calc.scaleFactor1 >= 1E+009D || wavemodel.velocity / calc.scaleFactor1 <= 0.001000000000000000D) && wavemodel.velocity / calc.scaleFactor1 != 0.0D))
                     calc.speedInput.setText(speedScientificFormat.format(wavemodel.velocity / calc.scaleFactor1).replace(",", "."));
                 else
                     calc.speedInput.setText(speedFormat.format(wavemodel.velocity / calc.scaleFactor1).replace(",", "."));
             }
         }
     }
 }
