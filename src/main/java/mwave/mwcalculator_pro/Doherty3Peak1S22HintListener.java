/*
 * Click handler for the peak-1 match screen that marks the two S22 fields as inputs, with "Input"
 * hints and blue labels. It also clears the Rpoff and Xpoff hints and turns their labels black.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;

final class Doherty3Peak1S22HintListener implements OnClickListener {
    final doherty3_pa_peak1_match activity;

    Doherty3Peak1S22HintListener(doherty3_pa_peak1_match activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.editS22re.setHint("Input");
        this.activity.editS22im.setHint("Input");
        this.activity.editRpoff.setHint("");
        this.activity.editXpoff.setHint("");
        // Blue marks the fields to be typed in and black marks the other pair, the same colour
        // scheme the series C screen uses for its output field.
        this.activity.labelS22re.setTextColor(Color.parseColor("#0000FF"));
        this.activity.labelS22reSecond.setTextColor(Color.parseColor("#0000FF"));
        this.activity.labelRpoff.setTextColor(Color.parseColor("#000000"));
        this.activity.labelRpoffSecond.setTextColor(Color.parseColor("#000000"));
    }
}
