/*
 * Handles a click on the ratrace_lumped screen. It maps the impedance, frequency, inductance and
 * two capacitor unit spinners to scale factors on the activity, and parses frequency and impedance
 * into base units. A new BranchlineModel then computes one inductance and two capacitances. Each
 * result is divided by its own scale and written back to its field, in plain or scientific
 * notation depending on size. Empty or unparseable input shows the activity's fill-in message, and
 * the model is not used.
 */
package mwave.mwcalculator_pro;

import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;

/**
 * Keeps only the activity; the keyboard service, formats, model and toast are created anew on each
 * click.
 */
final class RatraceLumpedCalcListener implements OnClickListener {
    final ratrace_lumped lumpedActivity;
    
    RatraceLumpedCalcListener(ratrace_lumped lumpedActivity1) {
        lumpedActivity = lumpedActivity1;
    }
    
    @Override
    public void onClick(View view) {
        DecimalFormat defaultFormat = new DecimalFormat("#.####");
        DecimalFormat scientificFormat = new DecimalFormat("#.####E0");

        InputMethodManager inputMethod;
        inputMethod = (InputMethodManager)lumpedActivity.getSystemService(lumpedActivity.INPUT_METHOD_SERVICE);
        inputMethod.hideSoftInputFromWindow(lumpedActivity.editZ.getWindowToken(), 0);
        
        // A fresh model per click, so no result from an earlier click is carried over.
        BranchlineModel model = new BranchlineModel();
        
        // The initial text is never displayed; setText replaces it before every show.
        Toast toast = Toast.makeText(lumpedActivity, "Hello", Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        
        // Translate units
        String [] arrayImpedance, arrayImpedancelDouble;
        // Each scan finds the spinner label in a label array and takes the number at the same
        // index of the parallel _d array. An unmatched label leaves the previous scale on the
        // activity, and a later duplicate label overrides an earlier one.
        arrayImpedance = lumpedActivity.getResources().getStringArray(R.array.unit_ohm);
        arrayImpedancelDouble = lumpedActivity.getResources().getStringArray(R.array.unit_ohm_d);
        for (int i=0; i<arrayImpedance.length; i++) {
            if (lumpedActivity.spinnerZ.getSelectedItem().equals(arrayImpedance[i])) {
                lumpedActivity.impedanceScale = Double.parseDouble(arrayImpedancelDouble[i]);
            }
        }

        String [] arrayFrequency2, arrayFrequency2Double;
        arrayFrequency2 = lumpedActivity.getResources().getStringArray(R.array.freq2);
        arrayFrequency2Double = lumpedActivity.getResources().getStringArray(R.array.freq2_d);
        for (int i=0; i<arrayFrequency2.length; i++) {
            if (lumpedActivity.spinnerF.getSelectedItem().equals(arrayFrequency2[i])) {
                lumpedActivity.frequencyScale = Double.parseDouble(arrayFrequency2Double[i]);
            }
        }
                
        String [] arrayInductance, arrayInductanceDouble;
        arrayInductance = lumpedActivity.getResources().getStringArray(R.array.unit_ind);
        arrayInductanceDouble = lumpedActivity.getResources().getStringArray(R.array.unit_ind_d);
        for (int i=0; i<arrayInductance.length; i++) {
            if (lumpedActivity.spinnerL.getSelectedItem().equals(arrayInductance[i])) {
                lumpedActivity.inductanceScale = Double.parseDouble(arrayInductanceDouble[i]);
            }
        }

        String [] arrayCapacitor, arrayCapacitorDouble;
        arrayCapacitor = lumpedActivity.getResources().getStringArray(R.array.unit_cap);
        arrayCapacitorDouble = lumpedActivity.getResources().getStringArray(R.array.unit_cap_d);
        // Both capacitor spinners use the unit_cap labels, so one pass sets both scales, each
        // independently.
        for (int i=0; i<arrayCapacitor.length; i++) {
            if (lumpedActivity.spinnerC1.getSelectedItem().equals(arrayCapacitor[i])) {
                lumpedActivity.capacitor1Scale = Double.parseDouble(arrayCapacitorDouble[i]);
            }
            if (lumpedActivity.spinnerC2.getSelectedItem().equals(arrayCapacitor[i])) {
                 lumpedActivity.capacitor2Scale = Double.parseDouble(arrayCapacitorDouble[i]);
            }
        }        
        // Translate units finished
                
        // Compute
        if (lumpedActivity.editZ.getText().length() == 0 || 
            lumpedActivity.editZ.getText().equals(" ") || 
            lumpedActivity.editF.getText().length() == 0 || 
            lumpedActivity.editF.getText().equals(" ") ) {
                toast.setText(lumpedActivity.fillInText);
                toast.show();
        }  
        else {
            // Parsing has its own try so that a bad number returns before computeLumpedElements
            // runs on a partly filled model.
            try {
                // Entries are multiplied into base units; with a frequency scale of 1000, for
                // example, 2.4 becomes 2400.
                model.frequency = (new Double(lumpedActivity.editF.getText().toString())).doubleValue()*lumpedActivity.frequencyScale;       
                model.impedance = (new Double(lumpedActivity.editZ.getText().toString())).doubleValue()*lumpedActivity.impedanceScale;
            } catch (NumberFormatException e) {
                toast.setText(lumpedActivity.fillInText);
                toast.show();
                return;
            }
            
            model.computeLumpedElements();
                    
            // Each result is divided by its own scale to read in the selected unit. Values
            // strictly between 0.001 and 1000, or exactly 0, use four decimals, and all others use
            // scientific notation. The comma replacement turns a locale decimal comma into a dot.
            if ((model.capacitor1/lumpedActivity.capacitor1Scale < 1000 && model.capacitor1/lumpedActivity.capacitor1Scale > .001) || 
            (model.capacitor1/lumpedActivity.capacitor1Scale == 0)) {
                lumpedActivity.editC1.setText(defaultFormat.format(model.capacitor1/lumpedActivity.capacitor1Scale).replace(",", "."));
            } else {
                lumpedActivity.editC1.setText(scientificFormat.format(model.capacitor1/lumpedActivity.capacitor1Scale).replace(",", "."));
            }
                    
            if ((model.inductance/lumpedActivity.inductanceScale < 1000 && model.inductance/lumpedActivity.inductanceScale > .001) || 
            (model.inductance/lumpedActivity.inductanceScale == 0)) {
                lumpedActivity.editL.setText(defaultFormat.format(model.inductance/lumpedActivity.inductanceScale).replace(",", "."));
            } else {
                lumpedActivity.editL.setText(scientificFormat.format(model.inductance/lumpedActivity.inductanceScale).replace(",", "."));                      
            }
            
            if ((model.capacitor2/lumpedActivity.capacitor2Scale < 1000 && model.capacitor2/lumpedActivity.capacitor2Scale > .001) || 
            (model.capacitor2/lumpedActivity.capacitor2Scale == 0)) {
                lumpedActivity.editC2.setText(defaultFormat.format(model.capacitor2/lumpedActivity.capacitor2Scale).replace(",", "."));
            } else {
                lumpedActivity.editC2.setText(scientificFormat.format(model.capacitor2/lumpedActivity.capacitor2Scale).replace(",", "."));
            }
        }
    }
}
