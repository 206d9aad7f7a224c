/*
 * Does the reverse of the first select listener: il becomes the input field with the Input hint
 * and a blue label, while n loses its hint and its label turns black.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class BandStopSelectSecondListener implements View.OnClickListener {
    final bandstop_filter_calc activity;
    
    BandStopSelectSecondListener(bandstop_filter_calc bsfc) {
        this.activity = bsfc;
    }

    @Override
    public final void onClick(View v) {
        activity.il_edit.setHint("Input");
        activity.n_edit.setHint("");
        activity.il_label.setTextColor(Color.BLUE);
		activity.n_label.setTextColor(Color.BLACK);
    }
}
