/*
 * Click handler that marks the Rpoff and Xpoff fields of the peak-1 screen as the inputs. Their
 * hints read "Input" and their labels turn blue, while the S22 fields lose their hints and their
 * labels go back to black.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;

final class Doherty3Peak1HintListener implements OnClickListener{
    final doherty3_pa_peak1_match activity;

    Doherty3Peak1HintListener(doherty3_pa_peak1_match doherty3paPeak1Match)
    {
        activity = doherty3paPeak1Match;
    }

    public final void onClick(View view)
    {
        activity.editS22re.setHint("");
        activity.editS22im.setHint("");
        activity.editRpoff.setHint("Input");
        activity.editXpoff.setHint("Input");
        activity.labelS22re.setTextColor(Color.parseColor("#000000"));
        activity.labelS22reSecond.setTextColor(Color.parseColor("#000000"));
        activity.labelRpoff.setTextColor(Color.parseColor("#0000FF"));
        activity.labelRpoffSecond.setTextColor(Color.parseColor("#0000FF"));
    }

}
