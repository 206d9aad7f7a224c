/*
 * Click handler that ignores the clicked view and calls clearFields on the resonance calculator
 * screen it was constructed with.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class ResonanceClearListener implements View.OnClickListener {
    final lcr_serie_resonance_calc activity;

    ResonanceClearListener( lcr_serie_resonance_calc activity ) {
        this.activity = activity;
    }

    @Override
    public final void onClick( View view ) {
        activity.clearFields();
    }
}
