package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

/**
 * Makes betaInput the active field, highlights its label and clears the others. It stores mode 3
 * before updateInputModes reads it.
 */
final class SelectInputThreeListener implements View.OnClickListener {
    final doherty_pa_load_impedance_calc activity;

    SelectInputThreeListener(doherty_pa_load_impedance_calc current) {
        super();
        activity = current;
    }

    public final void onClick(View view) {
        // Only the selected field keeps the "Input" hint, and the other three are blanked.
        activity.vswrInput.setHint("");
        activity.alfaInput.setHint("");
        activity.betaInput.setHint("Input");
        activity.parInput.setHint("");
        // Labels follow the same rule: blue for the active field, black for the rest.
        activity.vswrLabel.setTextColor(Color.BLACK);
        activity.alfaLabel.setTextColor(Color.BLACK);
        activity.betaLabel.setTextColor(Color.BLUE);
        activity.parLabel.setTextColor(Color.BLACK);
        // Must be set before updateInputModes so the refresh sees the new mode.
        activity.selectedMode = 3;
        activity.updateInputModes();
    }
}
