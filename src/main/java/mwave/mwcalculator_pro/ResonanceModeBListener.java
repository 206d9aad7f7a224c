/*
 * Click handler for the counterpart mode, where capacitance and frequency are entered and
 * inductance and quality factor are results. Like the other mode listener, it only rewrites hints
 * and label colours on the owner's fields, and blank hints mark the computed ones.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.graphics.Color;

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
        owner.capacitanceLabel.setTextColor(Color.BLUE);
        owner.inductanceLabel.setTextColor(Color.BLACK);
        owner.frequencyLabel.setTextColor(Color.BLUE);
        owner.qualityLabel.setTextColor(Color.BLACK);
        owner.resistanceLabel.setTextColor(Color.BLUE);
    }
}
