/*
 * Click handler that switches the owner's form to the mode where inductance and frequency are
 * entered, resistance is optional, and capacitance and quality factor are results. It only changes
 * hints and label colours, leaving field contents and any calculation untouched.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.graphics.Color;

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
        // Black marks result fields and blue input fields.
        owner.capacitanceLabel.setTextColor(Color.BLACK);
        owner.inductanceLabel.setTextColor(Color.BLUE);
        owner.frequencyLabel.setTextColor(Color.BLUE);
        owner.qualityLabel.setTextColor(Color.BLACK);
        owner.resistanceLabel.setTextColor(Color.BLUE);
    }
}
