package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class BandStopSelectFirstListener implements View.OnClickListener {
    final bandstop_filter_calc activity;
    
    BandStopSelectFirstListener(bandstop_filter_calc bsfc) {
        // Hands the input role to the order field: the order field's hint becomes "Input", its
        // label turns blue and the insertion-loss label goes black.
        this.activity = bsfc;
    }

    @Override
    public final void onClick(View v) {
        activity.ilOutEdit.setHint("");
        activity.nEdit.setHint("Input");
		activity.ilOutLabel.setTextColor(Color.BLACK);
		activity.nLabel.setTextColor(Color.BLUE);
    }
}
