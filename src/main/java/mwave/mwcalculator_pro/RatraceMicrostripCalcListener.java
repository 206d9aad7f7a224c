/*
 * Handles a click on the ratrace_microstrip screen. It requires an impedance and a P23 value,
 * parses both as entered with no unit scaling, and has a new BranchlineModel compute two
 * impedances, z1 and z2, plus p31 and p21. The impedances switch to scientific notation outside
 * the 0.001 to 1000 window, while p31 and p21 are always written with four decimals. Empty or
 * unparseable input shows the fill-in message instead.
 */
package mwave.mwcalculator_pro;

import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;

final class RatraceMicrostripCalcListener implements OnClickListener {
    final ratrace_microstrip microstripActivity;
    
    RatraceMicrostripCalcListener(ratrace_microstrip microstripActivity1) {
        microstripActivity = microstripActivity1;
    }
    
    @Override
    public void onClick(View view) {
        DecimalFormat defaultFormat = new DecimalFormat("#.####");
        DecimalFormat scientificFormat = new DecimalFormat("#.####E0");
        
        InputMethodManager inputMethod;
        inputMethod = (InputMethodManager)microstripActivity.getSystemService(microstripActivity.INPUT_METHOD_SERVICE);
        inputMethod.hideSoftInputFromWindow(microstripActivity.editZ.getWindowToken(), 0);
        
        BranchlineModel model = new BranchlineModel();
        
        Toast toast = Toast.makeText(microstripActivity, "Hello", Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        
        // Text is compared after toString, so an entry of a single space also counts as missing.
        if (microstripActivity.editZ.getText().length() == 0 || 
            microstripActivity.editZ.getText().toString().equals(" ") || 
            microstripActivity.editP23.getText().length() == 0 || 
            microstripActivity.editP23.getText().toString().equals(" ") ) {
                toast.setText(microstripActivity.fillInText);
                toast.show();
        }  
        else {
            // A parse failure returns before computeMicrostrip, so the model never runs with only
            // one of its inputs set.
            try {
                model.p23 = (new Double(microstripActivity.editP23.getText().toString())).doubleValue();       
                model.impedance = (new Double(microstripActivity.editZ.getText().toString())).doubleValue();
            } catch (NumberFormatException e) {
                toast.setText(microstripActivity.fillInText);
                toast.show();
                return;
            }
        
            model.computeMicrostrip();
            
            // z1 and z2 are shown without unit scaling: 0.5 prints as 0.5, while 2000 switches to
            // scientific notation.
            if ((model.z1 < 1000 && model.z1 > .001) || (model.z1 == 0)) {
                microstripActivity.editZ1.setText(defaultFormat.format(model.z1).replace(",", "."));
            } else {
                microstripActivity.editZ1.setText(scientificFormat.format(model.z1).replace(",", "."));
            }
            
            if ((model.z2 < 1000 && model.z2 > .001) || (model.z2 == 0)) {
                microstripActivity.editZ2.setText(defaultFormat.format(model.z2).replace(",", "."));
            } else {
                microstripActivity.editZ2.setText(scientificFormat.format(model.z2).replace(",", "."));
            }
            
            // p31 and p21 skip the size check and always use '#.####', with the locale comma
            // turned into a dot.
            microstripActivity.editP31.setText(defaultFormat.format(model.p31).replace(",", "."));
            
            microstripActivity.editP21.setText(defaultFormat.format(model.p21).replace(",", "."));
        }
    }
}
