package mwave.mwcalculator_pro;

import android.view.View;

/**
 * When mode B is selected, C, f and the optional R are marked as inputs; L and Q are left as
 * results.
 */
final class ResonanceModeBListener implements View.OnClickListener {
    final lcr_parallel_resonance_calc owner;

    ResonanceModeBListener(lcr_parallel_resonance_calc activity) {
        owner = activity;
    }

    @Override
    public final void onClick(View view)
    {
        owner.capacitanceValueField.setHint("Input");
        owner.inductanceField.setHint("");
        owner.frequencyField.setHint("Input");
        owner.resistanceField.setHint("Optional");
        owner.qualityField.setHint("");
        // Blue marks the input labels and black marks the result labels, mirroring mode A.
        owner.capacitanceLabel.setTextColor(-16776961);
        owner.inductanceLabel.setTextColor(-16777216);
        owner.frequencyLabel.setTextColor(-16776961);
        owner.qualityLabel.setTextColor(-16777216);
        owner.resistanceLabel.setTextColor(-16776961);
    }
}
