/*
 * Makes the editWattm field the single input of the power density screen. Only that field gets an
 * "Input" hint and a blue label; the A, B, V and Watt fields get empty hints and black labels.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class PowerDensityFifthFieldListener implements View.OnClickListener {
    final power_density_calc activity;

    PowerDensityFifthFieldListener(power_density_calc activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.editWattm.setHint("Input");
        activity.editA.setHint("");
        activity.editB.setHint("");
        activity.editV.setHint("");
        activity.editWatt.setHint("");
        activity.labelB.setTextColor(Color.BLACK);
        activity.labelA.setTextColor(Color.BLACK);
        activity.labelWattm.setTextColor(Color.BLUE);
        activity.labelWatt.setTextColor(Color.BLACK);
        activity.labelV.setTextColor(Color.BLACK);
    }
}
