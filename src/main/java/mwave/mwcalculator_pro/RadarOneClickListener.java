/*
 * Handles a click on the radar_one_equation_calc screen. It first reads each unit spinner into a
 * scale factor stored on the activity. Then, for each checked radio button (range, Pt or SNR), it
 * parses the text fields, converts them to base units and fills a fresh RadarCalculator before
 * calling one of its solve methods. The solved values are read back from the calculator, divided
 * by the selected unit scale and written into the output fields. The activity owns every widget
 * and scale field, and this listener only reads and writes them. An unparseable number ends the
 * click with the activity's fill-in message.
 */
package mwave.mwcalculator_pro;

import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;

/**
 * Keeps a reference to the screen whose widgets it reads and writes. One instance serves every
 * click, because all per-click state is local to onClick except the scale fields it stores back on
 * the activity.
 */
final class RadarOneClickListener implements OnClickListener {
    final radar_one_equation_calc activity;
    /**
     * Looked up once in the constructor and reused on each click to close the soft keyboard.
     */
    InputMethodManager inputMethod;
    
    RadarOneClickListener(radar_one_equation_calc radarActivity) {
        activity = radarActivity;
        // INPUT_METHOD_SERVICE is a static Context constant reached through the instance. The cast
        // is needed because getSystemService returns Object.
        inputMethod = (InputMethodManager)activity.getSystemService(activity.INPUT_METHOD_SERVICE);
    }
    
    @Override
    public void onClick(View view) {
        // '#.####' keeps at most four fraction digits and drops trailing zeros, so 2.71828 prints
        // as 2.7183 and 3.0 prints as 3.
        final DecimalFormat defaultFormat = new DecimalFormat("#.####");
        // Scientific form is used for results outside the plain-display window tested before each
        // output.
        final DecimalFormat scientificFormat = new DecimalFormat("#.####E0");
        // A new calculator per click means no solved value from an earlier click is carried over;
        // only the scale fields on the activity persist between clicks.
        final RadarCalculator calc = new RadarCalculator();

        // Hides the keyboard before any result is written; fieldF's window token identifies the
        // whole window, and flag 0 asks for no special behavior.
        inputMethod.hideSoftInputFromWindow(activity.fieldF.getWindowToken(), 0);
        // The initial text is never displayed, because every path calls setText with the fill-in
        // message before show.
        Toast toast = Toast.makeText(activity, "Hello", Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
    
                
        // Translate units
        String [] arrayRange, arrayRangeDouble;
        // Each unit block looks for the spinner's current label in a label array and takes the
        // number at the same index of the parallel _d array, so both arrays must keep the same
        // length and order. If no label matches, the scale keeps the value the activity already
        // held. These parses sit outside the try below, so the _d arrays must hold parseable
        // numbers.
        arrayRange = activity.getResources().getStringArray(R.array.unit_m_mile);
        arrayRangeDouble = activity.getResources().getStringArray(R.array.unit_m_mile_d);
        for (int i=0; i<arrayRange.length; i++) {
            // The loop does not stop at a match, so if a label appears twice the later index wins.
            if (activity.spinnerR.getSelectedItem().equals(arrayRange[i])) {
                activity.rangeScale = Double.parseDouble(arrayRangeDouble[i]);
            }
        }

        String [] arrayWavelength, arrayWavelengthDouble;
        arrayWavelength = activity.getResources().getStringArray(R.array.unit_m2);
        arrayWavelengthDouble = activity.getResources().getStringArray(R.array.unit_m2_d);
        for (int i=0; i<arrayWavelength.length; i++) {
            if (activity.spinnerLambda.getSelectedItem().equals(arrayWavelength[i])) {
                activity.wavelengthScale = Double.parseDouble(arrayWavelengthDouble[i]);
            }
        }

        // Frequency and bandwidth use different label arrays, freq and freq2, so their spinners
        // can offer different units.
        String [] arrayFreq, arrayFreqDouble;
        arrayFreq = activity.getResources().getStringArray(R.array.freq);
        arrayFreqDouble = activity.getResources().getStringArray(R.array.freq_d);
        for (int i=0; i<arrayFreq.length; i++) {
            if (activity.spinnerF.getSelectedItem().equals(arrayFreq[i])) {
                activity.frequencyScale = Double.parseDouble(arrayFreqDouble[i]);
            }
        }

        String [] arrayBW, arrayBWDouble;
        arrayBW = activity.getResources().getStringArray(R.array.freq2);
        arrayBWDouble = activity.getResources().getStringArray(R.array.freq2_d);
        for (int i=0; i<arrayBW.length; i++) {
            if (activity.spinnerBW.getSelectedItem().equals(arrayBW[i])) {
                activity.bandwidthScale = Double.parseDouble(arrayBWDouble[i]);
            }
        }

        String [] arrayPt, arrayPtDouble;
        arrayPt = activity.getResources().getStringArray(R.array.unit_dbm_watt);
        arrayPtDouble = activity.getResources().getStringArray(R.array.unit_dbm_watt_d);
        for (int i=0; i<arrayPt.length; i++) {
            if (activity.spinnerPt.getSelectedItem().equals(arrayPt[i])) {
                activity.ptScale = Double.parseDouble(arrayPtDouble[i]);
            }
        }

        // One pass serves two spinners, spinnerPr and spinnerPrmin, because both use the
        // unit_dbm_watt2 labels; each gets its own scale.
        String [] arrayPr, arrayPrDouble;
        arrayPr = activity.getResources().getStringArray(R.array.unit_dbm_watt2);
        arrayPrDouble = activity.getResources().getStringArray(R.array.unit_dbm_watt2_d);
        for (int i=0; i<arrayPr.length; i++) {
            if (activity.spinnerPr.getSelectedItem().equals(arrayPr[i])) {
                activity.prScale = Double.parseDouble(arrayPrDouble[i]);
            }
            if (activity.spinnerPrmin.getSelectedItem().equals(arrayPr[i])) {
                activity.prMinScale = Double.parseDouble(arrayPrDouble[i]);
            }
        }
        // Translate units finished
                
        // Calculation
        try {
        // The three mode branches are separate if statements, not else-if, so each checked radio
        // button is handled in turn. Range mode needs every input except range itself, received
        // power and wavelength.
        if (activity.radioR.isChecked()) {    // Calculate Range
            // Only an empty field or a single space counts as missing. Text that is not a number
            // passes this check, and the Double constructor below throws NumberFormatException on
            // it, which is answered with the same fill-in hint.
            if (activity.fieldF.getText().length() == 0 || 
                activity.fieldF.getText().equals(" ") || 
                activity.fieldGt.getText().length() == 0 || 
                activity.fieldGt.getText().equals(" ") || 
                activity.fieldGr.getText().length() == 0 || 
                activity.fieldGr.getText().equals(" ") || 
                activity.fieldPt.getText().length() == 0 || 
                activity.fieldPt.getText().equals(" ") || 
                activity.fieldL.getText().length() == 0 || 
                activity.fieldL.getText().equals(" ") || 
                activity.fieldSNR.getText().length() == 0 || 
                activity.fieldSNR.getText().equals(" ") || 
                activity.fieldT.getText().length() == 0 ||
                activity.fieldT.getText().equals(" ") ||
                activity.fieldBW.getText().length() == 0 ||
                activity.fieldBW.getText().equals(" ") ||
                activity.fieldNF.getText().length() == 0 || 
                activity.fieldNF.getText().equals(" ")) {
                    toast.setText(activity.fillInText);
                    toast.show();
            }  
            else {
                // Frequency and bandwidth are multiplied by their unit scale to reach the base
                // unit; with a scale of 1000, for example, an entry of 2.4 becomes 2400. Gains,
                // loss, margin and noise figure are used as entered.
                calc.frequency = (new Double(activity.fieldF.getText().toString())).doubleValue()*activity.frequencyScale;
                calc.receiveGainDb = (new Double(activity.fieldGt.getText().toString())).doubleValue();
                calc.transmitGainDb = (new Double(activity.fieldGr.getText().toString())).doubleValue();
                calc.systemLossDb = (new Double(activity.fieldL.getText().toString())).doubleValue();
                // Transmit power is stored raw here because its meaning depends on the Pt unit; it
                // is turned into watts further down.
                calc.rawPowerLinear = (new Double(activity.fieldPt.getText().toString())).doubleValue();
                calc.marginDb = (new Double(activity.fieldSNR.getText().toString())).doubleValue(); // SNR
                calc.bandwidth = (new Double(activity.fieldBW.getText().toString())).doubleValue()*activity.bandwidthScale;   // Bandwidth
                calc.noiseFigureDb = (new Double(activity.fieldNF.getText().toString())).doubleValue();
                // Temperature is read raw and normalized to kelvin in the next step.
                calc.antennaTemperature = (new Double(activity.fieldT.getText().toString())).doubleValue();

                // Celsius and Fahrenheit are converted to kelvin: 25 °C gives 298.15, and 32 °F
                // gives (32+459.67)*5/9 = 273.15. Any other selection leaves the value unchanged.
                if (activity.spinnerT.getSelectedItem().equals("°C")) {
                    calc.antennaTemperature = calc.antennaTemperature + 273.15;
                } else if (activity.spinnerT.getSelectedItem().equals("°F")) {
                    calc.antennaTemperature = ((calc.antennaTemperature+459.67)*(double)5/9);
                }
                        
                // A noise figure given as a noise temperature is converted to dB as 10*log10(1 +
                // T/referenceTemperature). A temperature equal to referenceTemperature gives about
                // 3.01 dB, and 0 gives 0 dB.
                if (activity.spinnerNF.getSelectedItem().equals("K")) {
                    calc.noiseFigureDb = 10*Math.log10(1+calc.noiseFigureDb/activity.referenceTemperature);
                }               
                        
                // dBm and dBW become watts as 10^(x/10), divided by 1000 for dBm, so 30 dBm gives
                // 1 W and 10 dBW gives 10 W. Linear units are multiplied by ptScale instead.
                if (activity.spinnerPt.getSelectedItem().equals("dBm")) {
                    calc.transmitPowerWatts = Math.pow(10, calc.rawPowerLinear/10)/1000;
                } else if (activity.spinnerPt.getSelectedItem().equals("dBW")) {
                    calc.transmitPowerWatts = Math.pow(10, calc.rawPowerLinear/10);                    
                } else {
                    calc.transmitPowerWatts = calc.rawPowerLinear*activity.ptScale;
                }               
                
                // Must run after every input above is set. The received power, range, wavelength
                // and path loss written below are all read from calc after this call.
                calc.solveRange();
                        
                // Received power is shown in the unit chosen on spinnerPr. dB values are written
                // directly, and linear values are divided by prScale to undo the base-unit
                // conversion.
                if (activity.spinnerPr.getSelectedItem().equals("dBm")) {
                    // DecimalFormat follows the default locale, which can use a decimal comma;
                    // replacing it with a dot keeps the text parseable by new Double if the field
                    // is later used as an input.
                    activity.fieldPr.setText(defaultFormat.format(calc.receivedPowerDbm).replace(",", "."));
                } else if (activity.spinnerPr.getSelectedItem().equals("dBW")) {
                    activity.fieldPr.setText(defaultFormat.format(calc.receivedPowerDb).replace(",", "."));
                } else {
                    // A scaled value strictly between 0.001 and 1000, or exactly 0, gets the plain
                    // format. Anything else, such as 1500, 0.0002 or any negative value, gets
                    // scientific notation.
                    if ((calc.receivedPowerLinear/activity.prScale < 1000 && calc.receivedPowerLinear/activity.prScale > .001) || (calc.receivedPowerLinear/activity.prScale == 0)) {
                        activity.fieldPr.setText(defaultFormat.format(calc.receivedPowerLinear/activity.prScale).replace(",", "."));
                        } else {
                        activity.fieldPr.setText(scientificFormat.format(calc.receivedPowerLinear/activity.prScale).replace(",", "."));                      
                    }
                }                   
                        
                // Range is divided by rangeScale, the inverse of the multiplication applied when
                // range is an input, so with a scale of 1000 a range of 25000 shows as 25.
                if ((calc.range/activity.rangeScale < 1000 && calc.range/activity.rangeScale > .001) || (calc.range/activity.rangeScale == 0)) {
                    activity.fieldR.setText(defaultFormat.format(calc.range/activity.rangeScale).replace(",", "."));
                } else {
                    activity.fieldR.setText(scientificFormat.format(calc.range/activity.rangeScale).replace(",", "."));
                }
                        
                // Wavelength is never read as an input in this listener; it is only reported, in
                // the unit chosen on spinnerLambda.
                if ((calc.wavelength/activity.wavelengthScale < 1000 && calc.wavelength/activity.wavelengthScale > .001) || (calc.wavelength/activity.wavelengthScale == 0)) {
                    activity.fieldLambda.setText(defaultFormat.format(calc.wavelength/activity.wavelengthScale).replace(",", "."));
                } else {
                    activity.fieldLambda.setText(scientificFormat.format(calc.wavelength/activity.wavelengthScale).replace(",", "."));
                }

                // Path loss is a dB value, so it always uses the plain format with no size check.
                activity.fieldAtt.setText(defaultFormat.format(calc.pathLossDb).replace(",", "."));				                
            }
        }

        // Required-power mode needs range instead of transmit power, and the Pt field becomes an
        // output.
        if (activity.radioPt.isChecked()) { // Calculate Pt
            if (activity.fieldF.getText().length() == 0 || 
                activity.fieldF.getText().equals(" ") || 
                activity.fieldR.getText().length() == 0 || 
                activity.fieldR.getText().equals(" ") || 
                activity.fieldGt.getText().length() == 0 || 
                activity.fieldGt.getText().equals(" ") || 
                activity.fieldL.getText().length() == 0 ||
                activity.fieldL.getText().equals(" ") ||
                activity.fieldGr.getText().length() == 0 || 
                activity.fieldGr.getText().equals(" ") || 
                activity.fieldR.getText().length() == 0 ||
                activity.fieldR.getText().equals(" ") ||
                activity.fieldSNR.getText().length() == 0 || 
                activity.fieldSNR.getText().equals(" ") || 
                activity.fieldT.getText().length() == 0 ||
                activity.fieldT.getText().equals(" ") ||
                activity.fieldBW.getText().length() == 0 ||
                activity.fieldBW.getText().equals(" ") ||
                activity.fieldNF.getText().length() == 0 || 
                activity.fieldNF.getText().equals(" ")) {
                    toast.setText(activity.fillInText);
                    toast.show();
            }
            else {
                // Range is brought to the base unit with rangeScale, the reverse of how range mode
                // displays it.
                calc.frequency = (new Double(activity.fieldF.getText().toString())).doubleValue()*activity.frequencyScale;
                calc.bandwidth = (new Double(activity.fieldBW.getText().toString())).doubleValue()*activity.bandwidthScale;   // Bandwidth
                calc.range = (new Double(activity.fieldR.getText().toString())).doubleValue()*activity.rangeScale;
                calc.receiveGainDb = (new Double(activity.fieldGt.getText().toString())).doubleValue();
                calc.transmitGainDb = (new Double(activity.fieldGr.getText().toString())).doubleValue();
                calc.systemLossDb = (new Double(activity.fieldL.getText().toString())).doubleValue();
                calc.marginDb = (new Double(activity.fieldSNR.getText().toString())).doubleValue();
                calc.noiseFigureDb = (new Double(activity.fieldNF.getText().toString())).doubleValue();
                calc.antennaTemperature = (new Double(activity.fieldT.getText().toString())).doubleValue();
                // Same kelvin normalization and noise-temperature conversion as in range mode.
                if (activity.spinnerT.getSelectedItem().equals("°C")) {
                    calc.antennaTemperature = calc.antennaTemperature + 273.15;
                } else if (activity.spinnerT.getSelectedItem().equals("°F")) {
                    calc.antennaTemperature = ((calc.antennaTemperature+459.67)*(double)5/9);
                }               

                if (activity.spinnerNF.getSelectedItem().equals("K")) {
                    calc.noiseFigureDb = 10*Math.log10(1+calc.noiseFigureDb/activity.referenceTemperature);
                }
                                
                // No transmit-power conversion comes before this call, because Pt is what gets
                // solved; the dBm, dBW and linear power results are read right after it.
                calc.solveRequiredPower(); 

                // The Pt field is refilled in the unit shown on spinnerPt, and the linear result
                // is divided by ptScale so it reads in that unit.
                if (activity.spinnerPt.getSelectedItem().equals("dBm")) {
                    activity.fieldPt.setText(defaultFormat.format(calc.rawPowerDbm).replace(",", "."));
                } else if (activity.spinnerPt.getSelectedItem().equals("dBW")) {
                    activity.fieldPt.setText(defaultFormat.format(calc.rawPowerDb).replace(",", "."));
                } else { 
                    if ((calc.rawPowerLinear/activity.ptScale < 1000 && calc.rawPowerLinear/activity.ptScale > .001) || (calc.rawPowerLinear/activity.ptScale == 0)) {
                        activity.fieldPt.setText(defaultFormat.format(calc.rawPowerLinear/activity.ptScale).replace(",", "."));
                    } else {
                        activity.fieldPt.setText(scientificFormat.format(calc.rawPowerLinear/activity.ptScale).replace(",", "."));                      
                    }
                }
                        
                if (activity.spinnerPr.getSelectedItem().equals("dBm")) {
                    activity.fieldPr.setText(defaultFormat.format(calc.receivedPowerDbm).replace(",", "."));
                } else if (activity.spinnerPr.getSelectedItem().equals("dBW")) {
                    activity.fieldPr.setText(defaultFormat.format(calc.receivedPowerDb).replace(",", "."));
                } else {
                    if ((calc.receivedPowerLinear/activity.prScale < 1000 && calc.receivedPowerLinear/activity.prScale > .001) || (calc.receivedPowerLinear/activity.prScale == 0)) {
                        activity.fieldPr.setText(defaultFormat.format(calc.receivedPowerLinear/activity.prScale).replace(",", "."));
                    } else {
                        activity.fieldPr.setText(scientificFormat.format(calc.receivedPowerLinear/activity.prScale).replace(",", "."));					
                    }
                }
                        
                if ((calc.wavelength/activity.wavelengthScale < 1000 && calc.wavelength/activity.wavelengthScale > .001) || (calc.wavelength/activity.wavelengthScale == 0)) {
                    activity.fieldLambda.setText(defaultFormat.format(calc.wavelength/activity.wavelengthScale).replace(",", "."));
                } else {
                    activity.fieldLambda.setText(scientificFormat.format(calc.wavelength/activity.wavelengthScale).replace(",", "."));
                }

                activity.fieldAtt.setText(defaultFormat.format(calc.pathLossDb).replace(",", "."));				
            }
        }
                
        // SNR mode needs transmit power and range but not the margin field, which it overwrites
        // with the solved value.
        if (activity.radioSNR.isChecked()) {
            if (activity.fieldF.getText().length() == 0 || activity.fieldF.getText().equals(" ") || activity.fieldR.getText().length() == 0 || activity.fieldR.getText().equals(" ") || activity.fieldGt.getText().length() == 0 || activity.fieldGt.getText().equals(" ") || activity.fieldL.getText().length() == 0 || activity.fieldL.getText().equals(" ") ||
            activity.fieldGr.getText().length() == 0 || activity.fieldGr.getText().equals(" ") || activity.fieldR.getText().length() == 0 || activity.fieldR.getText().equals(" ") || activity.fieldPt.getText().length() == 0 || activity.fieldPt.getText().equals(" ") || activity.fieldT.getText().length() == 0 || activity.fieldT.getText().equals(" ") ||
            activity.fieldBW.getText().length() == 0 || activity.fieldBW.getText().equals(" ") || activity.fieldNF.getText().length() == 0 || activity.fieldNF.getText().equals(" ")) {
                toast.setText(activity.fillInText);
                toast.show();
            }
            else { 
                // Inputs are parsed and scaled as in the other modes. All parsing in this branch
                // finishes before any field is written, so a NumberFormatException here leaves
                // this branch's outputs untouched.
                calc.frequency = (new Double(activity.fieldF.getText().toString())).doubleValue()*activity.frequencyScale;
                calc.bandwidth = (new Double(activity.fieldBW.getText().toString())).doubleValue()*activity.bandwidthScale;
                calc.range = (new Double(activity.fieldR.getText().toString())).doubleValue()*activity.rangeScale;
                calc.receiveGainDb = (new Double(activity.fieldGt.getText().toString())).doubleValue();
                calc.transmitGainDb = (new Double(activity.fieldGr.getText().toString())).doubleValue();
                calc.systemLossDb = (new Double(activity.fieldL.getText().toString())).doubleValue();
                calc.rawPowerLinear = (new Double(activity.fieldPt.getText().toString())).doubleValue();
                calc.noiseFigureDb = (new Double(activity.fieldNF.getText().toString())).doubleValue();
                calc.antennaTemperature = (new Double(activity.fieldT.getText().toString())).doubleValue();
                if (activity.spinnerT.getSelectedItem().equals("°C")) {
                    calc.antennaTemperature = calc.antennaTemperature + 273.15;
                } else if (activity.spinnerT.getSelectedItem().equals("°F")) {
                    calc.antennaTemperature = ((calc.antennaTemperature+459.67)*(double)5/9);
                }

                if (activity.spinnerNF.getSelectedItem().equals("K")) {
                    calc.noiseFigureDb = 10*Math.log10(1+calc.noiseFigureDb/activity.referenceTemperature);
                }
                        
                // Transmit power gets the same dBm, dBW or linear conversion to watts as in range
                // mode.
                if (activity.spinnerPt.getSelectedItem().equals("dBm")) {
                    calc.transmitPowerWatts = Math.pow(10, calc.rawPowerLinear/10)/1000;
                } else if (activity.spinnerPt.getSelectedItem().equals("dBW")) {
                    calc.transmitPowerWatts = Math.pow(10, calc.rawPowerLinear/10);
                } else {
                    calc.transmitPowerWatts = calc.rawPowerLinear*activity.ptScale;
                }               
                                
                if (activity.spinnerPr.getSelectedItem().equals("dBm")) {
                    calc.receivedPowerLinear = Math.pow(10, calc.auxiliaryDb/10)/1000;
                } else if (activity.spinnerPr.getSelectedItem().equals("dBW")) {
                    calc.receivedPowerLinear = Math.pow(10, calc.auxiliaryDb/10);
                } else {
                    calc.receivedPowerLinear = calc.auxiliaryDb*activity.prScale;
                }
                        
                // Solves for the margin. The margin, received power, wavelength and path loss
                // written below are read from calc afterward.
                calc.solveSnr();
                
                // The margin is a dB value and is always written in the plain format.
                activity.fieldSNR.setText(defaultFormat.format(calc.marginDb).replace(",", "."));
                        
                if (activity.spinnerPr.getSelectedItem().equals("dBm")) {
                    activity.fieldPr.setText(defaultFormat.format(calc.receivedPowerDbm).replace(",", "."));
                } else if (activity.spinnerPr.getSelectedItem().equals("dBW")) {
                    activity.fieldPr.setText(defaultFormat.format(calc.receivedPowerDb).replace(",", "."));
                } else {
                    if ((calc.receivedPowerLinear/activity.prScale < 1000 && calc.receivedPowerLinear/activity.prScale > .001) || (calc.receivedPowerLinear/activity.prScale == 0)) {
                        activity.fieldPr.setText(defaultFormat.format(calc.receivedPowerLinear/activity.prScale).replace(",", "."));
                    } else {
                        activity.fieldPr.setText(scientificFormat.format(calc.receivedPowerLinear/activity.prScale).replace(",", "."));					
                    }
                }
                        
                if ((calc.wavelength/activity.wavelengthScale < 1000 && calc.wavelength/activity.wavelengthScale > .001) || (calc.wavelength/activity.wavelengthScale == 0)) {
                    activity.fieldLambda.setText(defaultFormat.format(calc.wavelength/activity.wavelengthScale).replace(",", "."));
                } else {
                    activity.fieldLambda.setText(scientificFormat.format(calc.wavelength/activity.wavelengthScale).replace(",", "."));
                }

                activity.fieldAtt.setText(defaultFormat.format(calc.pathLossDb).replace(",", "."));
                
            }
        }
        } catch (NumberFormatException e) {
            toast.setText(activity.fillInText);
            toast.show();
        }
    }
}
