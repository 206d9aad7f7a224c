/*
 * Makes n the field to enter: it gets the Input hint and a blue label, while il loses its hint and
 * its label turns black.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class BandStopSelectFirstListener implements View.OnClickListener {
    final bandstop_filter_calc activity;
    
    BandStopSelectFirstListener(bandstop_filter_calc bsfc) {
        this.activity = bsfc;
    }

    @Override
    public final void onClick(View v) {
        activity.il_edit.setHint("");
        activity.n_edit.setHint("Input");
		activity.il_label.setTextColor(Color.BLACK);
		activity.n_label.setTextColor(Color.BLUE);
    }
}
