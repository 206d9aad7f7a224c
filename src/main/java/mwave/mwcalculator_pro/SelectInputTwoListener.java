/*
 * Click handler that marks alfaInput as the active input: it gives that field the hint "Input",
 * blanks the other three hints, colours alfaLabel blue and the other labels black, then stores
 * mode 2 and calls updateInputModes.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class SelectInputTwoListener implements View.OnClickListener {
    final doherty_pa_load_impedance_calc activity;

    SelectInputTwoListener(doherty_pa_load_impedance_calc current) {
        super();
        activity = current;
    }

    public final void onClick(View view) {
        activity.alfaInput.setHint("Input");
        activity.vswrInput.setHint("");
        activity.betaInput.setHint("");
        activity.parInput.setHint("");
        activity.vswrLabel.setTextColor(Color.BLACK);
        activity.parLabel.setTextColor(Color.BLACK);
        activity.alfaLabel.setTextColor(Color.BLUE);
        activity.betaLabel.setTextColor(Color.BLACK);
        activity.selectedMode = 2;
        activity.updateInputModes();
    }
}
