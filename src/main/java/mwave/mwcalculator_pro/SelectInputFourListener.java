package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

/**
 * Makes parInput the active field, highlights its label and clears the others. It stores mode 4
 * before updateInputModes reads it.
 */
final class SelectInputFourListener implements View.OnClickListener {
    final doherty_pa_load_impedance_calc activity;

    SelectInputFourListener(doherty_pa_load_impedance_calc current) {
        super();
        activity = current;
    }

    public final void onClick(View view) {
        // Only the selected field keeps the "Input" hint, and the other three are blanked.
        activity.vswrInput.setHint("");
        activity.alfaInput.setHint("");
        activity.betaInput.setHint("");
        activity.parInput.setHint("Input");
        // Labels follow the same rule: blue for the active field, black for the rest.
        activity.vswrLabel.setTextColor(Color.BLACK);
        activity.alfaLabel.setTextColor(Color.BLACK);
        activity.betaLabel.setTextColor(Color.BLACK);
        activity.parLabel.setTextColor(Color.BLUE);
        // Must be set before updateInputModes so the refresh sees the new mode.
        activity.selectedMode = 4;
        activity.updateInputModes();
    }
}
