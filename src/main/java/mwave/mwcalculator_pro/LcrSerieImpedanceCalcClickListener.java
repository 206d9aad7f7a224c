/*
 * Click handler for the series LCR screen. It turns the text fields into numbers scaled by each
 * spinner's unit factor, places them in a fresh SerieImpedanceValues, lets that object solve, and
 * writes the results back into the same fields. Each click runs in this order: hide the keyboard,
 * read the unit factors, check and parse the inputs of the checked mode, solve, let setResultUnits
 * choose the output units, then format every result. Four radio buttons (C, L, Z, R) choose the
 * mode. All shared state lives on the lcr_serie_impedance_calc instance: its views, unit factors,
 * scratch label arrays and values object.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;

/** Reads the series LCR impedance inputs, solves for the selected unknown and shows the results. */
final class LcrSerieImpedanceCalcClickListener implements View.OnClickListener {
    
    /**
     * Screen this listener serves. onClick reads and overwrites its views, unit factors and values
     * object, so the listener keeps no state of its own apart from the input method manager.
     */
    final lcr_serie_impedance_calc calc;
    
    /**
     * Looked up once in the constructor and reused on every click to close the soft keyboard.
     */
    InputMethodManager inputMethod;

    LcrSerieImpedanceCalcClickListener(final lcr_serie_impedance_calc Lcr_serie_impedance_calc) {
        calc = Lcr_serie_impedance_calc;
        // An INPUT_METHOD_SERVICE lookup returns an InputMethodManager, which is why the result is
        // cast. The lookup runs once per listener, not once per click.
        inputMethod = (InputMethodManager) calc.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public final void onClick(View v) {
        // Plain format with at most three decimals and no trailing zeros, so 12.34567 prints as
        // 12.346 and 2.5 prints as 2.5. It is used only for values that pass the band test below.
        DecimalFormat df = new DecimalFormat("#.###");
        // Scientific-notation format for values outside the plain band. Infinite and NaN results
        // also use it, because every comparison in the band test is false for them.
        DecimalFormat extreme = new DecimalFormat("#.###E0");
        // A fresh SerieImpedanceValues per click, so nothing solved on an earlier click leaks into this one.
        calc.values = new SerieImpedanceValues();

        // Closes the soft keyboard before any result is written. zInput's window token is used
        // because all the fields share one window, so the choice of field does not matter.
        inputMethod.hideSoftInputFromWindow(calc.zInput.getWindowToken(), 0);

        // One Toast is built in advance with placeholder text. Every show() below comes after a
        // setText, so the placeholder never appears. Gravity places the messages in the middle of
        // the screen.
        Toast error = Toast.makeText(calc, "Hello", Toast.LENGTH_LONG);
        error.setGravity(Gravity.CENTER, 0, 0);
       
        // Each spinner's selected label is mapped to a multiplier by walking a label array and its
        // _d companion in parallel. Entry n of the _d array is the factor for label n, so the two
        // arrays must stay aligned and of equal length. calc.unitLabels and calc.unitValues are
        // reused as scratch and end up holding the frequency arrays.
        calc.unitLabels = calc.getResources().getStringArray(R.array.unit_ohm);
        calc.unitValues = calc.getResources().getStringArray(R.array.unit_ohm_d);
        for (int n = 0; n < calc.unitLabels.length; n++) {
            // Z and R share the ohm list, so one pass sets both factors. If no label matches, the
            // factor keeps the value calc held before this click. Example: if the matching entry
            // is 1000, a typed 4.7 is stored as 4700.
            if (calc.zSpinner.getSelectedItem().equals(calc.unitLabels[n])) calc.zFactor = Double.parseDouble(calc.unitValues[n]);
            if (calc.rSpinner.getSelectedItem().equals(calc.unitLabels[n])) calc.rFactor = Double.parseDouble(calc.unitValues[n]);
        }
        
        // Capacitance has its own lists. cFactor scales a typed C and also divides a solved C for
        // display.
        calc.unitLabels = calc.getResources().getStringArray(R.array.unit_cap);
        calc.unitValues = calc.getResources().getStringArray(R.array.unit_cap_d);
        for (int n = 0; n < calc.unitLabels.length; n++) {
            if (calc.cSpinner.getSelectedItem().equals(calc.unitLabels[n])) calc.cFactor = Double.parseDouble(calc.unitValues[n]);
        }
        
        // lFactor, like cFactor, serves L both as an input scale and as an output unit.
        calc.unitLabels = calc.getResources().getStringArray(R.array.unit_ind);
        calc.unitValues = calc.getResources().getStringArray(R.array.unit_ind_d);
        for (int n = 0; n < calc.unitLabels.length; n++) {
            if (calc.lSpinner.getSelectedItem().equals(calc.unitLabels[n])) calc.lFactor = Double.parseDouble(calc.unitValues[n]);
        }
        
        // Only the input frequency unit is read here. The units for resonance frequency, bandwidth
        // and the equivalent-circuit results are set later by setResultUnits.
        calc.unitLabels = calc.getResources().getStringArray(R.array.freq2);
        calc.unitValues = calc.getResources().getStringArray(R.array.freq2_d);
        for (int n = 0; n < calc.unitLabels.length; n++) {
            if (calc.freqSpinner.getSelectedItem().equals(calc.unitLabels[n])) calc.freqFactor = Double.parseDouble(calc.unitValues[n]);
        }
        
        //Z C
        try {
        // Capacitance mode takes Z, R, L and f as inputs. It outputs C, resonance frequency, Q,
        // bandwidth and the parallel and series equivalents. Every parse in this branch runs
        // before any field is written, so a NumberFormatException leaves all fields unchanged.
        if (calc.cRadio.isChecked()) {
            // The length check rejects an empty field and equals(" ") is meant to reject a lone
            // space; any other non-numeric text reaches new Double and shows the fill-in message
            // (caught at the end of onClick).
            if (calc.zInput.getText().length() == 0 || calc.zInput.getText().toString().equals(" ") || calc.rInput.getText().length() == 0
            		|| calc.rInput.getText().toString().equals(" ")||calc.lInput.getText().length() == 0||calc.lInput.getText().toString().equals(" ")||
            		calc.freqInput.getText().length() == 0||calc.freqInput.getText().toString().equals(" ")) {
                // A blank required field stops this mode before parsing. Nothing is solved and the
                // output fields keep their old text.
                error.setText(calc.fillInText);
                error.show();
            } else
            {
            	// Z and R accept the literal ∞ and -∞. That is the text DecimalFormat gives for
            	// infinite values, so an infinite result written by an earlier click can be solved
            	// again. The infinities are stored without unit scaling, and any other text goes
            	// through new Double and its unit factor.
            	if (calc.zInput.getText().toString().equals("∞")) {calc.values.impedance=Double.POSITIVE_INFINITY;}else if(calc.zInput.getText().toString().equals("-∞")){calc.values.impedance=Double.NEGATIVE_INFINITY;} else {calc.values.impedance = (double) (new Double(calc.zInput.getText().toString())) * calc.zFactor;}
            	if (calc.rInput.getText().toString().equals("∞")) {calc.values.resistance=Double.POSITIVE_INFINITY;}else if(calc.rInput.getText().toString().equals("-∞")){calc.values.resistance=Double.NEGATIVE_INFINITY;} else {calc.values.resistance = (double) (new Double(calc.rInput.getText().toString())) * calc.rFactor;}
            	// L and f have no infinity case, so ∞ typed here ends in the catch block's fill-in
            	// message.
            	calc.values.inductance = (double) new Double(calc.lInput.getText().toString()) * calc.lFactor;
                calc.values.frequency = (double) new Double(calc.freqInput.getText().toString()) * calc.freqFactor;
                // When Z is smaller than R, Z is raised to R and written back, so the field
                // matches the value being solved. Example: Z 40 and R 50 in the same unit give Z
                // 50. With R = ∞, Z becomes ∞, and the scientific branch writes it as ∞.
                if (calc.values.impedance < calc.values.resistance) {
                    error.setText("Z cannot be lower than R. Setting Z to the value of R");
                    error.show();
                    calc.values.impedance = calc.values.resistance;
                    // The value is divided by zFactor here, so the field shows the unit chosen
                    // on the Z spinner.
                    if ((calc.values.impedance/calc.zFactor < 1000 && calc.values.impedance/calc.zFactor > 0.001) || calc.values.impedance/calc.zFactor == 0) {
                    	calc.zInput.setText(df.format(calc.values.impedance/calc.zFactor).replace(",", "."));
                    } else {
                    	calc.zInput.setText(extreme.format(calc.values.impedance/calc.zFactor).replace(",", "."));
                    }
                }
                
                // Solves using the values set above. Capacitance and every derived quantity are
                // read back from calc.values afterwards.
                calc.values.solveCapacitance();
                // Picks the display unit of each result before the results are written.
                lcr_serie_impedance_calc.setResultUnits(calc);
                
                // Each result is divided by its display factor. It is shown plain if it lies
                // strictly between 0.001 and 1000 or is exactly 0, and in scientific form
                // otherwise. Example: 4.7e-9 with a factor of 1e-9 gives 4.7, printed as 4.7,
                // while 4700 goes scientific. The comma-to-dot replace keeps the text readable by
                // new Double on a later click in locales that write a decimal comma.
                if (((calc.values.capacitance/calc.cFactor) < 1000 && (calc.values.capacitance/calc.cFactor) > 0.001) || (calc.values.capacitance/calc.cFactor) == 0) {
                	calc.cInput.setText(df.format(calc.values.capacitance/calc.cFactor).replace(",", "."));
                } else {
                	calc.cInput.setText(extreme.format(calc.values.capacitance/calc.cFactor).replace(",", "."));
                }
                // The resonance, bandwidth and equivalent-circuit factors are the ones
                // setResultUnits just placed on calc, so that call has to stay ahead of these
                // lines.
                if (((calc.values.resonanceFrequency/calc.resonanceFreqFactor) < 1000 && (calc.values.resonanceFrequency/calc.resonanceFreqFactor) > 0.001) || (calc.values.resonanceFrequency/calc.resonanceFreqFactor) == 0) {
                	calc.resonanceFreqInput.setText(df.format(calc.values.resonanceFrequency/calc.resonanceFreqFactor).replace(",", "."));
                } else {
                	calc.resonanceFreqInput.setText(extreme.format(calc.values.resonanceFrequency/calc.resonanceFreqFactor).replace(",", "."));
                }
                
                
                // Q has no unit and is shown without a factor. This test, like those for C,
                // resonance frequency and bandwidth, has no Math.abs, so a negative value here
                // always takes the scientific form.
                if ((calc.values.quality < 1000 && calc.values.quality > 0.001) || calc.values.quality == 0) {
                	calc.qInput.setText(df.format(calc.values.quality).replace(",", "."));
                } else {
                	calc.qInput.setText(extreme.format(calc.values.quality).replace(",", "."));
                }
                if (((calc.values.bandwidth/calc.bandwidthFactor) < 1000 && (calc.values.bandwidth/calc.bandwidthFactor) > 0.001) || (calc.values.bandwidth/calc.bandwidthFactor) == 0) {
                	calc.bandwidthInput.setText(df.format(calc.values.bandwidth/calc.bandwidthFactor).replace(",", "."));
                } else {
                	calc.bandwidthInput.setText(extreme.format(calc.values.bandwidth/calc.bandwidthFactor).replace(",", "."));
                }
                
                
                // The four equivalent-circuit results use Math.abs in the band test, so a negative
                // value of plain size still prints plainly: -12.5 shows as -12.5. Because && binds
                // tighter than ||, the zero check is an alternative to the whole band test.
                if (Math.abs((calc.values.parallelResistance/calc.parallelResistanceFactor)) < 1000 && Math.abs((calc.values.parallelResistance/calc.parallelResistanceFactor)) > 0.001 || (calc.values.parallelResistance/calc.parallelResistanceFactor) == 0) {
                	calc.parallelResistanceInput.setText(df.format(calc.values.parallelResistance/calc.parallelResistanceFactor).replace(",", "."));
                } else {
                	calc.parallelResistanceInput.setText(extreme.format(calc.values.parallelResistance/calc.parallelResistanceFactor).replace(",", "."));
                }
                if (Math.abs((calc.values.parallelReactance/calc.parallelReactanceFactor)) < 1000 && Math.abs((calc.values.parallelReactance/calc.parallelReactanceFactor)) > 0.001 || (calc.values.parallelReactance/calc.parallelReactanceFactor) == 0) {
                	calc.parallelReactanceInput.setText(df.format(calc.values.parallelReactance/calc.parallelReactanceFactor).replace(",", "."));
                } else {
                	calc.parallelReactanceInput.setText(extreme.format(calc.values.parallelReactance/calc.parallelReactanceFactor).replace(",", "."));
                }
                if (Math.abs((calc.values.seriesResistance/calc.seriesResistanceFactor)) < 1000 && Math.abs((calc.values.seriesResistance/calc.seriesResistanceFactor)) > 0.001 || (calc.values.seriesResistance/calc.seriesResistanceFactor) == 0) {
                	calc.seriesResistanceInput.setText(df.format(calc.values.seriesResistance/calc.seriesResistanceFactor).replace(",", "."));
                } else {
                	calc.seriesResistanceInput.setText(extreme.format(calc.values.seriesResistance/calc.seriesResistanceFactor).replace(",", "."));
                }
                if (Math.abs((calc.values.seriesReactance/calc.seriesReactanceFactor)) < 1000 && Math.abs((calc.values.seriesReactance/calc.seriesReactanceFactor)) > 0.001 || (calc.values.seriesReactance/calc.seriesReactanceFactor) == 0) {
                	calc.seriesReactanceInput.setText(df.format(calc.values.seriesReactance/calc.seriesReactanceFactor).replace(",", "."));
                } else {
                	calc.seriesReactanceInput.setText(extreme.format(calc.values.seriesReactance/calc.seriesReactanceFactor).replace(",", "."));
                }
            }
        }
        
        //Z L
        if (calc.lRadio.isChecked()) {
            // Inductance mode mirrors capacitance mode, with C as an input and L as the output.
            // Parsing, the Z clamp and formatting follow the same rules.
            if (calc.zInput.getText().length() == 0 || calc.zInput.getText().equals(" ") || calc.rInput.getText().length() == 0
            		|| calc.rInput.getText().equals(" ")||calc.cInput.getText().length() == 0||calc.cInput.getText().equals(" ")||
            		calc.freqInput.getText().length() == 0||calc.freqInput.getText().equals(" ")) {
                error.setText(calc.fillInText);
                error.show();
            } else
            {
            	if (calc.zInput.getText().toString().equals("∞")) {calc.values.impedance=Double.POSITIVE_INFINITY;}else if(calc.zInput.getText().toString().equals("-∞")){calc.values.impedance=Double.NEGATIVE_INFINITY;} else {calc.values.impedance = (double) (new Double(calc.zInput.getText().toString())) * calc.zFactor;}
            	if (calc.rInput.getText().toString().equals("∞")) {calc.values.resistance=Double.POSITIVE_INFINITY;}else if(calc.rInput.getText().toString().equals("-∞")){calc.values.resistance=Double.NEGATIVE_INFINITY;} else {calc.values.resistance = (double) (new Double(calc.rInput.getText().toString())) * calc.rFactor;}
            	// C has no infinity case in this mode, so ∞ here reaches the catch block.
            	calc.values.capacitance = (double) new Double(calc.cInput.getText().toString()) * calc.cFactor;
                calc.values.frequency = (double) new Double(calc.freqInput.getText().toString()) * calc.freqFactor;
                if (calc.values.impedance < calc.values.resistance) {
                    error.setText("Z cannot be lower than R. Setting Z to the value of R");
                    error.show();
                    calc.values.impedance = calc.values.resistance;
                    // As in capacitance mode, the clamped Z is divided by zFactor here, so it is
                    // shown in the selected unit.
                    if ((calc.values.impedance/calc.zFactor < 1000 && calc.values.impedance/calc.zFactor > 0.001) || calc.values.impedance/calc.zFactor == 0) {
                    	calc.zInput.setText(df.format(calc.values.impedance/calc.zFactor).replace(",", "."));
                    } else {
                    	calc.zInput.setText(extreme.format(calc.values.impedance/calc.zFactor).replace(",", "."));
                    }
                }
                
                // solveInductance fills calc.values from Z, R, C and f. setResultUnits then
                // chooses the output units before any field is written.
                calc.values.solveInductance();
                lcr_serie_impedance_calc.setResultUnits(calc);
                
                // L is shown in the unit picked on the L spinner, the same lFactor that would
                // scale it as an input.
                if (((calc.values.inductance/calc.lFactor) < 1000 && (calc.values.inductance/calc.lFactor) > 0.001) || (calc.values.inductance/calc.lFactor) == 0) {
                	calc.lInput.setText(df.format(calc.values.inductance/calc.lFactor).replace(",", "."));
                } else {
                	calc.lInput.setText(extreme.format(calc.values.inductance/calc.lFactor).replace(",", "."));
                }
                if (((calc.values.resonanceFrequency/calc.resonanceFreqFactor) < 1000 && (calc.values.resonanceFrequency/calc.resonanceFreqFactor) > 0.001) || (calc.values.resonanceFrequency/calc.resonanceFreqFactor) == 0) {
                	calc.resonanceFreqInput.setText(df.format(calc.values.resonanceFrequency/calc.resonanceFreqFactor).replace(",", "."));
                } else {
                	calc.resonanceFreqInput.setText(extreme.format(calc.values.resonanceFrequency/calc.resonanceFreqFactor).replace(",", "."));
                }
                
                
                if ((calc.values.quality < 1000 && calc.values.quality > 0.001) || calc.values.quality == 0) {
                	calc.qInput.setText(df.format(calc.values.quality).replace(",", "."));
                } else {
                	calc.qInput.setText(extreme.format(calc.values.quality).replace(",", "."));
                }
                if (((calc.values.bandwidth/calc.bandwidthFactor) < 1000 && (calc.values.bandwidth/calc.bandwidthFactor) > 0.001) || (calc.values.bandwidth/calc.bandwidthFactor) == 0) {
                	calc.bandwidthInput.setText(df.format(calc.values.bandwidth/calc.bandwidthFactor).replace(",", "."));
                } else {
                	calc.bandwidthInput.setText(extreme.format(calc.values.bandwidth/calc.bandwidthFactor).replace(",", "."));
                }
                
                
                if (Math.abs((calc.values.parallelResistance/calc.parallelResistanceFactor)) < 1000 && Math.abs((calc.values.parallelResistance/calc.parallelResistanceFactor)) > 0.001 || (calc.values.parallelResistance/calc.parallelResistanceFactor) == 0) {
                	calc.parallelResistanceInput.setText(df.format(calc.values.parallelResistance/calc.parallelResistanceFactor).replace(",", "."));
                } else {
                	calc.parallelResistanceInput.setText(extreme.format(calc.values.parallelResistance/calc.parallelResistanceFactor).replace(",", "."));
                }
                if (Math.abs((calc.values.parallelReactance/calc.parallelReactanceFactor)) < 1000 && Math.abs((calc.values.parallelReactance/calc.parallelReactanceFactor)) > 0.001 || (calc.values.parallelReactance/calc.parallelReactanceFactor) == 0) {
                	calc.parallelReactanceInput.setText(df.format(calc.values.parallelReactance/calc.parallelReactanceFactor).replace(",", "."));
                } else {
                	calc.parallelReactanceInput.setText(extreme.format(calc.values.parallelReactance/calc.parallelReactanceFactor).replace(",", "."));
                }
                if (Math.abs((calc.values.seriesResistance/calc.seriesResistanceFactor)) < 1000 && Math.abs((calc.values.seriesResistance/calc.seriesResistanceFactor)) > 0.001 || (calc.values.seriesResistance/calc.seriesResistanceFactor) == 0) {
                	calc.seriesResistanceInput.setText(df.format(calc.values.seriesResistance/calc.seriesResistanceFactor).replace(",", "."));
                } else {
                	calc.seriesResistanceInput.setText(extreme.format(calc.values.seriesResistance/calc.seriesResistanceFactor).replace(",", "."));
                }
                if (Math.abs((calc.values.seriesReactance/calc.seriesReactanceFactor)) < 1000 && Math.abs((calc.values.seriesReactance/calc.seriesReactanceFactor)) > 0.001 || (calc.values.seriesReactance/calc.seriesReactanceFactor) == 0) {
                	calc.seriesReactanceInput.setText(df.format(calc.values.seriesReactance/calc.seriesReactanceFactor).replace(",", "."));
                } else {
                	calc.seriesReactanceInput.setText(extreme.format(calc.values.seriesReactance/calc.seriesReactanceFactor).replace(",", "."));
                }
            }
        }
        
        //Z R
        if (calc.zRadio.isChecked()) {
            // Impedance mode takes R, L, C and f as inputs and produces Z as an output. No clamp
            // is needed, and zInput's current text is never read.
            if (calc.cInput.getText().length() == 0 || calc.cInput.getText().equals(" ") || calc.rInput.getText().length() == 0
            		|| calc.rInput.getText().equals(" ")||calc.lInput.getText().length() == 0||calc.lInput.getText().equals(" ")||
            		calc.freqInput.getText().length() == 0||calc.freqInput.getText().equals(" ")) {
                error.setText(calc.fillInText);
                error.show();
            } else
            {
            	// In this mode only R keeps the ∞ and -∞ shortcuts. L, C and f must parse as
            	// numbers.
            	if (calc.rInput.getText().toString().equals("∞")) {calc.values.resistance=Double.POSITIVE_INFINITY;}else if(calc.rInput.getText().toString().equals("-∞")){calc.values.resistance=Double.NEGATIVE_INFINITY;} else {calc.values.resistance = (double) (new Double(calc.rInput.getText().toString())) * calc.rFactor;}
            	calc.values.inductance = (double) new Double(calc.lInput.getText().toString()) * calc.lFactor;
            	calc.values.capacitance = (double) new Double(calc.cInput.getText().toString()) * calc.cFactor;
                calc.values.frequency = (double) new Double(calc.freqInput.getText().toString()) * calc.freqFactor;
                
                // solveImpedance fills Z and the derived results, which are then displayed in the
                // units picked on the spinners and by setResultUnits.
                calc.values.solveImpedance();
                lcr_serie_impedance_calc.setResultUnits(calc);
                
                // The Z written here can be read back on a later click in capacitance or
                // inductance mode, including ∞ or -∞ when the result is infinite.
                if (((calc.values.impedance/calc.zFactor) < 1000 && (calc.values.impedance/calc.zFactor) > 0.001) || (calc.values.impedance/calc.zFactor) == 0) {
                	calc.zInput.setText(df.format(calc.values.impedance/calc.zFactor).replace(",", "."));
                } else {
                	calc.zInput.setText(extreme.format(calc.values.impedance/calc.zFactor).replace(",", "."));
                }
                if (((calc.values.resonanceFrequency/calc.resonanceFreqFactor) < 1000 && (calc.values.resonanceFrequency/calc.resonanceFreqFactor) > 0.001) || (calc.values.resonanceFrequency/calc.resonanceFreqFactor) == 0) {
                	calc.resonanceFreqInput.setText(df.format(calc.values.resonanceFrequency/calc.resonanceFreqFactor).replace(",", "."));
                } else {
                	calc.resonanceFreqInput.setText(extreme.format(calc.values.resonanceFrequency/calc.resonanceFreqFactor).replace(",", "."));
                }
                
                
                if ((calc.values.quality < 1000 && calc.values.quality > 0.001) || calc.values.quality == 0) {
                	calc.qInput.setText(df.format(calc.values.quality).replace(",", "."));
                } else {
                	calc.qInput.setText(extreme.format(calc.values.quality).replace(",", "."));
                }
                if (((calc.values.bandwidth/calc.bandwidthFactor) < 1000 && (calc.values.bandwidth/calc.bandwidthFactor) > 0.001) || (calc.values.bandwidth/calc.bandwidthFactor) == 0) {
                	calc.bandwidthInput.setText(df.format(calc.values.bandwidth/calc.bandwidthFactor).replace(",", "."));
                } else {
                	calc.bandwidthInput.setText(extreme.format(calc.values.bandwidth/calc.bandwidthFactor).replace(",", "."));
                }
                
                
                if (Math.abs((calc.values.parallelResistance/calc.parallelResistanceFactor)) < 1000 && Math.abs((calc.values.parallelResistance/calc.parallelResistanceFactor)) > 0.001 || (calc.values.parallelResistance/calc.parallelResistanceFactor) == 0) {
                	calc.parallelResistanceInput.setText(df.format(calc.values.parallelResistance/calc.parallelResistanceFactor).replace(",", "."));
                } else {
                	calc.parallelResistanceInput.setText(extreme.format(calc.values.parallelResistance/calc.parallelResistanceFactor).replace(",", "."));
                }
                if (Math.abs((calc.values.parallelReactance/calc.parallelReactanceFactor)) < 1000 && Math.abs((calc.values.parallelReactance/calc.parallelReactanceFactor)) > 0.001 || (calc.values.parallelReactance/calc.parallelReactanceFactor) == 0) {
                	calc.parallelReactanceInput.setText(df.format(calc.values.parallelReactance/calc.parallelReactanceFactor).replace(",", "."));
                } else {
                	calc.parallelReactanceInput.setText(extreme.format(calc.values.parallelReactance/calc.parallelReactanceFactor).replace(",", "."));
                }
                if (Math.abs((calc.values.seriesResistance/calc.seriesResistanceFactor)) < 1000 && Math.abs((calc.values.seriesResistance/calc.seriesResistanceFactor)) > 0.001 || (calc.values.seriesResistance/calc.seriesResistanceFactor) == 0) {
                	calc.seriesResistanceInput.setText(df.format(calc.values.seriesResistance/calc.seriesResistanceFactor).replace(",", "."));
                } else {
                	calc.seriesResistanceInput.setText(extreme.format(calc.values.seriesResistance/calc.seriesResistanceFactor).replace(",", "."));
                }
                if (Math.abs((calc.values.seriesReactance/calc.seriesReactanceFactor)) < 1000 && Math.abs((calc.values.seriesReactance/calc.seriesReactanceFactor)) > 0.001 || (calc.values.seriesReactance/calc.seriesReactanceFactor) == 0) {
                	calc.seriesReactanceInput.setText(df.format(calc.values.seriesReactance/calc.seriesReactanceFactor).replace(",", "."));
                } else {
                	calc.seriesReactanceInput.setText(extreme.format(calc.values.seriesReactance/calc.seriesReactanceFactor).replace(",", "."));
                }
            }
        }
        
        //R L/C
        if (calc.rRadio.isChecked()) {
            // Resistance mode takes Q, L, C and f as inputs and derives R along with Z and the
            // other results. Q is an input here, so it is not written back. zInput and rInput are
            // not read.
            if (calc.freqInput.getText().length() == 0 || calc.freqInput.getText().equals(" ") || calc.lInput.getText().length() == 0
            		|| calc.lInput.getText().equals(" ")||calc.qInput.getText().length() == 0||calc.qInput.getText().equals(" ")||
            		calc.cInput.getText().length() == 0||calc.cInput.getText().equals(" ")) {
                error.setText(calc.fillInText);
                error.show();
            } else
            {
            	// Only "∞" is accepted for Q; "-∞" goes to new Double and shows the fill-in
            	// message. Q is not scaled by any unit factor.
            	if (calc.qInput.getText().toString().equals("∞")) {calc.values.quality=Double.POSITIVE_INFINITY;} else {calc.values.quality = (double) new Double(calc.qInput.getText().toString());}
            	// L, C and f are scaled by their unit factors as in the other modes. An infinity
            	// typed in any of them reaches the catch block.
            	calc.values.inductance = (double) new Double(calc.lInput.getText().toString()) * calc.lFactor;
            	calc.values.capacitance = (double) new Double(calc.cInput.getText().toString()) * calc.cFactor;
                calc.values.frequency = (double) new Double(calc.freqInput.getText().toString()) * calc.freqFactor;
                
                // solveFromQuality derives R and the remaining values from Q, L, C and f. The R
                // read-back at the end of this branch depends on it.
                calc.values.solveFromQuality();
                lcr_serie_impedance_calc.setResultUnits(calc);
                
                if (((calc.values.impedance/calc.zFactor) < 1000 && (calc.values.impedance/calc.zFactor) > 0.001) || (calc.values.impedance/calc.zFactor) == 0) {
                	calc.zInput.setText(df.format(calc.values.impedance/calc.zFactor).replace(",", "."));
                } else {
                	calc.zInput.setText(extreme.format(calc.values.impedance/calc.zFactor).replace(",", "."));
                }
                if (((calc.values.resonanceFrequency/calc.resonanceFreqFactor) < 1000 && (calc.values.resonanceFrequency/calc.resonanceFreqFactor) > 0.001) || (calc.values.resonanceFrequency/calc.resonanceFreqFactor) == 0) {
                	calc.resonanceFreqInput.setText(df.format(calc.values.resonanceFrequency/calc.resonanceFreqFactor).replace(",", "."));
                } else {
                	calc.resonanceFreqInput.setText(extreme.format(calc.values.resonanceFrequency/calc.resonanceFreqFactor).replace(",", "."));
                }
                
                
                if (((calc.values.bandwidth/calc.bandwidthFactor) < 1000 && (calc.values.bandwidth/calc.bandwidthFactor) > 0.001) || (calc.values.bandwidth/calc.bandwidthFactor) == 0) {
                	calc.bandwidthInput.setText(df.format(calc.values.bandwidth/calc.bandwidthFactor).replace(",", "."));
                } else {
                	calc.bandwidthInput.setText(extreme.format(calc.values.bandwidth/calc.bandwidthFactor).replace(",", "."));
                }
                
                
                if (Math.abs((calc.values.parallelResistance/calc.parallelResistanceFactor)) < 1000 && Math.abs((calc.values.parallelResistance/calc.parallelResistanceFactor)) > 0.001 || (calc.values.parallelResistance/calc.parallelResistanceFactor) == 0) {
                	calc.parallelResistanceInput.setText(df.format(calc.values.parallelResistance/calc.parallelResistanceFactor).replace(",", "."));
                } else {
                	calc.parallelResistanceInput.setText(extreme.format(calc.values.parallelResistance/calc.parallelResistanceFactor).replace(",", "."));
                }
                if (Math.abs((calc.values.parallelReactance/calc.parallelReactanceFactor)) < 1000 && Math.abs((calc.values.parallelReactance/calc.parallelReactanceFactor)) > 0.001 || (calc.values.parallelReactance/calc.parallelReactanceFactor) == 0) {
                	calc.parallelReactanceInput.setText(df.format(calc.values.parallelReactance/calc.parallelReactanceFactor).replace(",", "."));
                } else {
                	calc.parallelReactanceInput.setText(extreme.format(calc.values.parallelReactance/calc.parallelReactanceFactor).replace(",", "."));
                }
                if (Math.abs((calc.values.seriesResistance/calc.seriesResistanceFactor)) < 1000 && Math.abs((calc.values.seriesResistance/calc.seriesResistanceFactor)) > 0.001 || (calc.values.seriesResistance/calc.seriesResistanceFactor) == 0) {
                	calc.seriesResistanceInput.setText(df.format(calc.values.seriesResistance/calc.seriesResistanceFactor).replace(",", "."));
                } else {
                	calc.seriesResistanceInput.setText(extreme.format(calc.values.seriesResistance/calc.seriesResistanceFactor).replace(",", "."));
                }
                if (Math.abs((calc.values.seriesReactance/calc.seriesReactanceFactor)) < 1000 && Math.abs((calc.values.seriesReactance/calc.seriesReactanceFactor)) > 0.001 || (calc.values.seriesReactance/calc.seriesReactanceFactor) == 0) {
                	calc.seriesReactanceInput.setText(df.format(calc.values.seriesReactance/calc.seriesReactanceFactor).replace(",", "."));
                } else {
                	calc.seriesReactanceInput.setText(extreme.format(calc.values.seriesReactance/calc.seriesReactanceFactor).replace(",", "."));
                }
                // R is written last and divided by rFactor, so it appears in the unit picked on
                // the R spinner. As with the other tests that lack Math.abs, a negative R is shown
                // in scientific form.
                if ((calc.values.resistance/calc.rFactor < 1000 && calc.values.resistance/calc.rFactor > 0.001) || calc.values.resistance/calc.rFactor == 0) {
                	calc.rInput.setText(df.format(calc.values.resistance/calc.rFactor).replace(",", "."));
                } else {
                	calc.rInput.setText(extreme.format(calc.values.resistance/calc.rFactor).replace(",", "."));
                }
            }
        }
        } catch (NumberFormatException e) {
            // Any text new Double rejects, such as 1,5 or abc, lands here and shows the same
            // message as a blank field. The try wraps all four mode blocks, so a failure in one
            // also skips any mode block after it.
            error.setText(calc.fillInText);
            error.show();
        }
      }
}
