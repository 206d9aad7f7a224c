/*
 * Clears the band-stop calculator's fields on every click and flips the activity's calculated
 * flag. When the flag was set, it also clears the impedance before resetting the flag.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class BandStopCalcListener implements View.OnClickListener {
    final bandstop_filter_calc activity;
    
    BandStopCalcListener(bandstop_filter_calc bsfc) {
        this.activity = bsfc;
    }

    @Override
    public final void onClick(View v) {
        activity.clearFields();
        
        if (activity.calculated) {
			activity.clearImpedance();
			activity.calculated = false;
		} else {
			activity.calculated = true;
		}
    }
}
