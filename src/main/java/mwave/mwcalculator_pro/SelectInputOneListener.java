/*
 * Click handler that marks vswrInput as the active input: it gives that field the hint "Input",
 * blanks the other three hints, colours vswrLabel blue and the other labels black, then stores
 * mode 1 and calls updateInputModes.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class SelectInputOneListener implements View.OnClickListener {
    final doherty_pa_load_impedance_calc activity;

    SelectInputOneListener(doherty_pa_load_impedance_calc current) {
        super();
        activity = current;
    }

    public final void onClick(View view) {
        activity.vswrInput.setHint("Input");
        activity.alfaInput.setHint("");
        activity.betaInput.setHint("");
        activity.parInput.setHint("");
        activity.vswrLabel.setTextColor(Color.BLUE);
        activity.parLabel.setTextColor(Color.BLACK);
        activity.alfaLabel.setTextColor(Color.BLACK);
        activity.betaLabel.setTextColor(Color.BLACK);
        activity.selectedMode = 1;
        activity.updateInputModes();
    }
}
