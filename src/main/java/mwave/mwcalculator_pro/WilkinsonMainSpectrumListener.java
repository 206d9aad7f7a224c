/*
 * Opens the spectrum_list screen when clicked, started for a result with request code 1 so the
 * result returns to the owning wilkinson_main activity's onActivityResult.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

final class WilkinsonMainSpectrumListener implements
        View.OnClickListener {
    final wilkinson_main activity;

    // constructor
    WilkinsonMainSpectrumListener(wilkinson_main activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent i = new Intent(activity, spectrum_list.class);
        activity.startActivityForResult(i, 1);
    }
}
