/*
 * Passes each click to the activity's calculate method and keeps no other state.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class DirectivityClickListener implements View.OnClickListener {
    final coupler_directivity_calc activity;

    DirectivityClickListener(coupler_directivity_calc activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.calculate();
    }
}
