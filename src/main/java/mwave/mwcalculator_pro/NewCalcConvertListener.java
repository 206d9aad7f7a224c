/*
 * Handles the convert button of the wavelength_new_calc screen. It first reads the three unit
 * spinners into scale factors stored on the activity. Then, for each checked radio button, it
 * parses two entered values, converts them to base units, has a fresh WaveModel solve for the
 * missing quantity, and writes the results back into the activity's fields. Inputs are multiplied
 * by the selected factor and outputs are divided by it, so the unit lookups must run before any
 * parsing. The period's display unit is picked from the computed period. Each output is shown
 * plainly or in scientific notation depending on its size.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;
import android.view.Gravity;
import android.content.Context;

 /**
  * Holds no calculation state of its own. The scale factors and unit names it writes live on the
  * activity, so they persist between clicks. A spinner whose text matches no unit name keeps the
  * factor from the previous click.
  */
 final
 class NewCalcConvertListener
     implements android.view.View.OnClickListener
 {

     /**
      * Looked up once in the constructor and used on every click to close the soft keyboard before
      * results are written.
      */
     InputMethodManager inputMethodManager;
     /**
      * Activity whose views, unit fields and message text each click reads and overwrites. It must
      * be non-null, because the constructor calls getSystemService on it straight away.
      */
     final wavelength_new_calc calc;

     NewCalcConvertListener(wavelength_new_calc activity)
     {
         calc = activity;
         inputMethodManager = (InputMethodManager)calc.getSystemService(Context.INPUT_METHOD_SERVICE);
     }

     /**
      * Runs the whole conversion on each click. An empty field shows the fill-in message and skips
      * that mode's outputs. A parse failure shows the same message and returns, leaving the
      * previous results on screen.
      */
     public final void onClick(View view)
     {
         // Plain formats show up to six fraction digits and drop trailing zeros, e.g. 2.5 prints
         // as 2.5 and 1234.5678912 as 1234.567891. The scientific formats are used for very large
         // or very small magnitudes.
         DecimalFormat plainFormat = new DecimalFormat("#.######");
         DecimalFormat scientificFormat = new DecimalFormat("#.######E0");
         // The speed format keeps only three fraction digits.
         DecimalFormat speedFormat = new DecimalFormat("#.###");
         DecimalFormat speedScientificFormat = new DecimalFormat("#.######E0");
         // A new model is made on every click, so no solved value carries over from an earlier
         // conversion.
         WaveModel wavemodel = new WaveModel();
         // The window token identifies the window rather than the field, so passing editV closes
         // the keyboard whichever field has focus.
         inputMethodManager.hideSoftInputFromWindow(calc.editV.getWindowToken(), 0);
         // The placeholder text is always replaced with fillInText before show. The toast is
         // centred on screen.
         Toast toast = Toast.makeText(calc, "Hello", Toast.LENGTH_LONG);
         toast.setGravity(Gravity.CENTER, 0, 0);
         // Names and factors come from two parallel resource arrays: index i of the names pairs
         // with index i of the factors. The arrays must therefore stay in the same order, and the
         // factors array must be at least as long as the names array.
         String lengthUnits[] = calc.getResources().getStringArray(R.array.unit_m3);
         String lengthFactors[] = calc.getResources().getStringArray(R.array.unit_m3_d);
         int lengthIndex = 0;
         // Scans every entry without breaking on a match, so a name listed twice would take the
         // later factor. A match also relabels the half, quarter and eighth units to the chosen
         // length unit.
         do
         {
             int lengthCount = lengthUnits.length;
             if(lengthIndex >= lengthCount)
                 break;
             if(calc.spinnerLambda.getSelectedItem().equals(lengthUnits[lengthIndex]))
             {
                 calc.unitLength = lengthUnits[lengthIndex];
                 calc.labelHalfLambda.setText(calc.unitLength);
                 calc.labelKwartLambda.setText(calc.unitLength);
                 calc.labelEighthLambda.setText(calc.unitLength);
                 // The length factor is stored in speedScale, which multiplies the typed
                 // wavelength and divides every wavelength output. For example, with a factor of
                 // 0.001 an entry of 5 becomes 0.005 in the model.
                 calc.speedScale = Double.parseDouble(lengthFactors[lengthIndex]);
             }
             int nextLength = lengthIndex + 1;
             lengthIndex = nextLength;
         } while(true);
         // Frequency lookup uses the same parallel-array scheme. freqScale scales both the
         // frequency input and its output, e.g. a factor of 1000 turns a typed 2.4 into 2400.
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
         // The speed factor is stored in impedanceScale, which only divides the velocity shown in
         // editV; editV is never read as an input.
         String speedUnits[] = calc.getResources().getStringArray(R.array.unit_speed);
         String speedFactors[] = calc.getResources().getStringArray(R.array.unit_speed_d);
         int speedIndex = 0;
         do
         {
             int speedCount = speedUnits.length;
             if(speedIndex >= speedCount)
                 break;
             if(calc.spinnerV.getSelectedItem().equals(speedUnits[speedIndex]))
                 calc.impedanceScale = Double.parseDouble(speedFactors[speedIndex]);
             int nextSpeed = speedIndex + 1;
             speedIndex = nextSpeed;
         } while(true);
         // Wavelength mode takes frequency and permittivity as inputs. The wavelength, its
         // fractions, the period and the velocity are the outputs.
         if(calc.radioLambda.isChecked())
         {
             // Only empty or single-space fields are caught here; other non-numeric text is caught
             // during parsing and shows the same message.
             if(calc.editEr.getText().length() == 0 || calc.editEr.getText().toString().equals(" ") || calc.editF.getText().length() == 0 || calc.editF.getText().toString().equals(" "))
             {
                 toast.setText(calc.fillInText);
                 toast.show();
             } else
             {
                 try
                 {
                     // Frequency is converted to base units before solving, while permittivity is
                     // unitless and used as typed. new Double trims surrounding whitespace and
                     // accepts NaN or Infinity, which pass on to the model unchanged.
                     wavemodel.frequency = (new Double(calc.editF.getText().toString())).doubleValue() * calc.freqScale;
                     wavemodel.permittivity = (new Double(calc.editEr.getText().toString())).doubleValue();
                 }
                 catch(NumberFormatException e)
                 {
                     toast.setText(calc.fillInText);
                     toast.show();
                     // Returning here also skips the frequency and permittivity blocks below.
                     return;
                 }
                 // Every model field read below is taken after this call.
                 wavemodel.calculateWavelength();
                 // The period unit is not chosen by the user. It starts at the first entry so
                 // lengthScale always holds a factor from this click, and the loop below may move
                 // it to a later entry.
                 String timeUnits[] = calc.getResources().getStringArray(R.array.unit_time2);
                 String timeFactors[] = calc.getResources().getStringArray(R.array.unit_time2_d);
                 calc.unitTime = timeUnits[0];
                 calc.lengthScale = Double.parseDouble(timeFactors[0]);
                 calc.labelT.setText(calc.unitTime);
                 // keep the last time unit whose factor does not exceed the period
                 int timeIndex = 0;
                 // With factors sorted ascending, the chosen unit is the largest one that still
                 // gives a value of at least 1. For example, factors 1e-9 and 1e-6 with a period
                 // of 2.5e-7 keep 1e-9 and show 250. A period below every factor leaves the first
                 // entry in place.
                 do
                 {
                     int timeCount = timeUnits.length;
                     if(timeIndex >= timeCount)
                         break;
                     if(wavemodel.period >= Double.parseDouble(timeFactors[timeIndex]))
                     {
                         calc.unitTime = timeUnits[timeIndex];
                         calc.lengthScale = Double.parseDouble(timeFactors[timeIndex]);
                         calc.labelT.setText(calc.unitTime);
                     }
                     int nextTime = timeIndex + 1;
                     timeIndex = nextTime;
                 } while(true);
                 // Scientific form is used when the scaled value is at least 1e6, or at most 0.001
                 // but not zero. Zero is excluded so it prints as 0, and any negative value also
                 // meets the at-most-0.001 test. Replacing a locale decimal comma with a dot lets
                 // new Double parse the text again on a later click.
                 if(((wavemodel.period / calc.lengthScale >= 1000000D || wavemodel.period / calc.lengthScale <= 0.001000000000000000D) && wavemodel.period / calc.lengthScale != 0.0D))
                     calc.editT.setText(scientificFormat.format(wavemodel.period / calc.lengthScale).replace(",", "."));
                 else
                     calc.editT.setText(plainFormat.format(wavemodel.period / calc.lengthScale).replace(",", "."));
                 // Dividing by speedScale shows the wavelength in the unit selected on
                 // spinnerLambda; e.g. 0.005 in the model with a factor of 0.001 shows 5.
                 if(((wavemodel.wavelength / calc.speedScale >= 1000000D || wavemodel.wavelength / calc.speedScale <= 0.001000000000000000D) && wavemodel.wavelength / calc.speedScale != 0.0D))
                     calc.editLambda.setText(scientificFormat.format(wavemodel.wavelength / calc.speedScale).replace(",", "."));
                 else
                     calc.editLambda.setText(plainFormat.format(wavemodel.wavelength / calc.speedScale).replace(",", "."));
                 // The half, quarter and eighth wavelengths share the wavelength's unit and
                 // thresholds, and their labels were already set by the length loop.
                 if(((wavemodel.halfWavelength / calc.speedScale >= 1000000D || wavemodel.halfWavelength / calc.speedScale <= 0.001000000000000000D) && wavemodel.halfWavelength / calc.speedScale != 0.0D))
                     calc.editHalfLambda.setText(scientificFormat.format(wavemodel.halfWavelength / calc.speedScale).replace(",", "."));
                 else
                     calc.editHalfLambda.setText(plainFormat.format(wavemodel.halfWavelength / calc.speedScale).replace(",", "."));
                 if(((wavemodel.quarterWavelength / calc.speedScale >= 1000000D || wavemodel.quarterWavelength / calc.speedScale <= 0.001000000000000000D) && wavemodel.quarterWavelength / calc.speedScale != 0.0D))
                     calc.editKwartLambda.setText(scientificFormat.format(wavemodel.quarterWavelength / calc.speedScale).replace(",", "."));
                 else
                     calc.editKwartLambda.setText(plainFormat.format(wavemodel.quarterWavelength / calc.speedScale).replace(",", "."));
                 if(((wavemodel.eighthWavelength / calc.speedScale >= 1000000D || wavemodel.eighthWavelength / calc.speedScale <= 0.001000000000000000D) && wavemodel.eighthWavelength / calc.speedScale != 0.0D))
                     calc.editEighthLambda.setText(scientificFormat.format(wavemodel.eighthWavelength / calc.speedScale).replace(",", "."));
                 else
                     calc.editEighthLambda.setText(plainFormat.format(wavemodel.eighthWavelength / calc.speedScale).replace(",", "."));
                 // Velocity has a wider plain range, up to just below 1e9, with three fraction
                 // digits. A value of 2.5e8 therefore prints as 250000000 rather than in
                 // scientific form.
                 if(((wavemodel.velocity / calc.impedanceScale >= 1E+009D || wavemodel.velocity / calc.impedanceScale <= 0.001000000000000000D) && wavemodel.velocity / calc.impedanceScale != 0.0D))
                     calc.editV.setText(speedScientificFormat.format(wavemodel.velocity / calc.impedanceScale).replace(",", "."));
                 else
                     calc.editV.setText(speedFormat.format(wavemodel.velocity / calc.impedanceScale).replace(",", "."));
             }
         }
         // Frequency mode takes wavelength and permittivity as inputs. It is a separate if rather
         // than an else, so it is still tested after the wavelength block has run.
         if(calc.radioF.isChecked())
         {
             // Only this mode's two inputs are checked, so editF may be empty because it is about
             // to be overwritten.
             if(calc.editEr.getText().length() == 0 || calc.editEr.getText().toString().equals(" ") || calc.editLambda.getText().length() == 0 || calc.editLambda.getText().toString().equals(" "))
             {
                 toast.setText(calc.fillInText);
                 toast.show();
             } else
             {
                 try
                 {
                     // The typed wavelength is multiplied by speedScale, the factor found in the
                     // length-unit loop.
                     wavemodel.wavelength = (new Double(calc.editLambda.getText().toString())).doubleValue() * calc.speedScale;
                     wavemodel.permittivity = (new Double(calc.editEr.getText().toString())).doubleValue();
                 }
                 catch(NumberFormatException e)
                 {
                     toast.setText(calc.fillInText);
                     toast.show();
                     return;
                 }
                 // The period is solved anew here, so the unit search below can change labelT on
                 // every conversion.
                 wavemodel.calculateFrequency();
                 String timeUnits[] = calc.getResources().getStringArray(R.array.unit_time2);
                 String timeFactors[] = calc.getResources().getStringArray(R.array.unit_time2_d);
                 calc.unitTime = timeUnits[0];
                 calc.lengthScale = Double.parseDouble(timeFactors[0]);
                 calc.labelT.setText(calc.unitTime);
                 // keep the last time unit whose factor does not exceed the period
                 int timeIndex = 0;
                 // A period exactly equal to a factor counts as fitting, e.g. 1e-6 against a 1e-6
                 // factor shows 1.
                 do
                 {
                     int timeCount = timeUnits.length;
                     if(timeIndex >= timeCount)
                         break;
                     if(wavemodel.period >= Double.parseDouble(timeFactors[timeIndex]))
                     {
                         calc.unitTime = timeUnits[timeIndex];
                         calc.lengthScale = Double.parseDouble(timeFactors[timeIndex]);
                         calc.labelT.setText(calc.unitTime);
                     }
                     int nextTime = timeIndex + 1;
                     timeIndex = nextTime;
                 } while(true);
                 // Uses the same size test as the other outputs, applied to the period in its
                 // automatically chosen unit.
                 if(((wavemodel.period / calc.lengthScale >= 1000000D || wavemodel.period / calc.lengthScale <= 0.001000000000000000D) && wavemodel.period / calc.lengthScale != 0.0D))
                     calc.editT.setText(scientificFormat.format(wavemodel.period / calc.lengthScale).replace(",", "."));
                 else
                     calc.editT.setText(plainFormat.format(wavemodel.period / calc.lengthScale).replace(",", "."));
                 // Frequency is divided by freqScale to appear in the spinner's unit. editLambda
                 // is left exactly as the user typed it.
                 if(((wavemodel.frequency / calc.freqScale >= 1000000D || wavemodel.frequency / calc.freqScale <= 0.001000000000000000D) && wavemodel.frequency / calc.freqScale != 0.0D))
                     calc.editF.setText(scientificFormat.format(wavemodel.frequency / calc.freqScale).replace(",", "."));
                 else
                     calc.editF.setText(plainFormat.format(wavemodel.frequency / calc.freqScale).replace(",", "."));
                 // The fractions are recomputed from the typed wavelength, so changing only the
                 // length spinner rescales them on the next click.
                 if(((wavemodel.halfWavelength / calc.speedScale >= 1000000D || wavemodel.halfWavelength / calc.speedScale <= 0.001000000000000000D) && wavemodel.halfWavelength / calc.speedScale != 0.0D))
                     calc.editHalfLambda.setText(scientificFormat.format(wavemodel.halfWavelength / calc.speedScale).replace(",", "."));
                 else
                     calc.editHalfLambda.setText(plainFormat.format(wavemodel.halfWavelength / calc.speedScale).replace(",", "."));
                 if(((wavemodel.quarterWavelength / calc.speedScale >= 1000000D || wavemodel.quarterWavelength / calc.speedScale <= 0.001000000000000000D) && wavemodel.quarterWavelength / calc.speedScale != 0.0D))
                     calc.editKwartLambda.setText(scientificFormat.format(wavemodel.quarterWavelength / calc.speedScale).replace(",", "."));
                 else
                     calc.editKwartLambda.setText(plainFormat.format(wavemodel.quarterWavelength / calc.speedScale).replace(",", "."));
                 if(((wavemodel.eighthWavelength / calc.speedScale >= 1000000D || wavemodel.eighthWavelength / calc.speedScale <= 0.001000000000000000D) && wavemodel.eighthWavelength / calc.speedScale != 0.0D))
                     calc.editEighthLambda.setText(scientificFormat.format(wavemodel.eighthWavelength / calc.speedScale).replace(",", "."));
                 else
                     calc.editEighthLambda.setText(plainFormat.format(wavemodel.eighthWavelength / calc.speedScale).replace(",", "."));
                 // The velocity is rewritten in every mode, using the speed spinner's factor.
                 if(((wavemodel.velocity / calc.impedanceScale >= 1E+009D || wavemodel.velocity / calc.impedanceScale <= 0.001000000000000000D) && wavemodel.velocity / calc.impedanceScale != 0.0D))
                     calc.editV.setText(speedScientificFormat.format(wavemodel.velocity / calc.impedanceScale).replace(",", "."));
                 else
                     calc.editV.setText(speedFormat.format(wavemodel.velocity / calc.impedanceScale).replace(",", "."));
             }
         }
         // Permittivity mode takes both frequency and wavelength as inputs, and each is scaled to
         // base units before solving.
         if(calc.radioEr.isChecked())
         {
             if(calc.editLambda.getText().length() == 0 || calc.editLambda.getText().toString().equals(" ") || calc.editF.getText().length() == 0 || calc.editF.getText().toString().equals(" "))
             {
                 toast.setText(calc.fillInText);
                 toast.show();
             } else
             {
                 try
                 {
                     wavemodel.frequency = (new Double(calc.editF.getText().toString())).doubleValue() * calc.freqScale;
                     // If the frequency parse throws, the wavelength line is never reached and the
                     // model stays untouched.
                     wavemodel.wavelength = (new Double(calc.editLambda.getText().toString())).doubleValue() * calc.speedScale;
                 }
                 catch(NumberFormatException e)
                 {
                     toast.setText(calc.fillInText);
                     toast.show();
                     return;
                 }
                 // Permittivity is the only output in this mode that was not typed; the period and
                 // wavelength fractions follow from the inputs.
                 wavemodel.calculatePermittivity();
                 String timeUnits[] = calc.getResources().getStringArray(R.array.unit_time2);
                 String timeFactors[] = calc.getResources().getStringArray(R.array.unit_time2_d);
                 calc.unitTime = timeUnits[0];
                 calc.lengthScale = Double.parseDouble(timeFactors[0]);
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
                         calc.lengthScale = Double.parseDouble(timeFactors[timeIndex]);
                         calc.labelT.setText(calc.unitTime);
                     }
                     int nextTime = timeIndex + 1;
                     timeIndex = nextTime;
                 } while(true);
                 if(((wavemodel.period / calc.lengthScale >= 1000000D || wavemodel.period / calc.lengthScale <= 0.001000000000000000D) && wavemodel.period / calc.lengthScale != 0.0D))
                     calc.editT.setText(scientificFormat.format(wavemodel.period / calc.lengthScale).replace(",", "."));
                 else
                     calc.editT.setText(plainFormat.format(wavemodel.period / calc.lengthScale).replace(",", "."));
                 // Permittivity is printed without a scale factor, e.g. a result of 4.4 appears as
                 // 4.4. It still switches to scientific form outside the range from 0.001 up to
                 // 1e6.
                 if(((wavemodel.permittivity >= 1000000D || wavemodel.permittivity <= 0.001000000000000000D) && wavemodel.permittivity != 0.0D))
                     calc.editEr.setText(scientificFormat.format(wavemodel.permittivity).replace(",", "."));
                 else
                     calc.editEr.setText(plainFormat.format(wavemodel.permittivity).replace(",", "."));
                 // The fraction fields always reflect the wavelength just typed, divided back into
                 // the selected length unit.
                 if(((wavemodel.halfWavelength / calc.speedScale >= 1000000D || wavemodel.halfWavelength / calc.speedScale <= 0.001000000000000000D) && wavemodel.halfWavelength / calc.speedScale != 0.0D))
                     calc.editHalfLambda.setText(scientificFormat.format(wavemodel.halfWavelength / calc.speedScale).replace(",", "."));
                 else
                     calc.editHalfLambda.setText(plainFormat.format(wavemodel.halfWavelength / calc.speedScale).replace(",", "."));
                 if(((wavemodel.quarterWavelength / calc.speedScale >= 1000000D || wavemodel.quarterWavelength / calc.speedScale <= 0.001000000000000000D) && wavemodel.quarterWavelength / calc.speedScale != 0.0D))
                     calc.editKwartLambda.setText(scientificFormat.format(wavemodel.quarterWavelength / calc.speedScale).replace(",", "."));
                 else
                     calc.editKwartLambda.setText(plainFormat.format(wavemodel.quarterWavelength / calc.speedScale).replace(",", "."));
                 if(((wavemodel.eighthWavelength / calc.speedScale >= 1000000D || wavemodel.eighthWavelength / calc.speedScale <= 0.001000000000000000D) && wavemodel.eighthWavelength / calc.speedScale != 0.0D))
                     calc.editEighthLambda.setText(scientificFormat.format(wavemodel.eighthWavelength / calc.speedScale).replace(",", "."));
                 else
                     calc.editEighthLambda.setText(plainFormat.format(wavemodel.eighthWavelength / calc.speedScale).replace(",", "."));
                 // A velocity that comes out as exactly zero shows as 0 in plain form rather than
                 // in scientific notation.
                 if(((wavemodel.velocity / calc.impedanceScale >= 1E+009D || wavemodel.velocity / calc.impedanceScale <= 0.001000000000000000D) && wavemodel.velocity / calc.impedanceScale != 0.0D))
                     calc.editV.setText(speedScientificFormat.format(wavemodel.velocity / calc.impedanceScale).replace(",", "."));
                 else
                     calc.editV.setText(speedFormat.format(wavemodel.velocity / calc.impedanceScale).replace(",", "."));
             }
         }
     }
 }
