package mwave.mwcalculator_pro;

import android.view.View;

/**
 * When mode A is selected, L, f and the optional R are marked as inputs; C and Q are left as
 * results.
 */
final class ResonanceModeAListener implements View.OnClickListener {
    final lcr_parallel_resonance_calc owner;

    ResonanceModeAListener(lcr_parallel_resonance_calc activity) {
        owner = activity;
    }

    @Override
    public final void onClick(View view)
    {
        owner.capacitanceValueField.setHint("");
        owner.inductanceField.setHint("Input");
        owner.frequencyField.setHint("Input");
        owner.resistanceField.setHint("Optional");
        owner.qualityField.setHint("");
        // -16777216 is opaque black (result fields) and -16776961 is opaque blue (input fields),
        // as ARGB integers.
        owner.capacitanceLabel.setTextColor(-16777216);
        owner.inductanceLabel.setTextColor(-16776961);
        owner.frequencyLabel.setTextColor(-16776961);
        owner.qualityLabel.setTextColor(-16777216);
        owner.resistanceLabel.setTextColor(-16776961);
    }
}
