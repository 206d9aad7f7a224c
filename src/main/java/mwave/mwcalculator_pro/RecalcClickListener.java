/*
 * Click handler that holds the calculator activity and, on any click, asks it to calculate() from
 * its current inputs.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class RecalcClickListener implements View.OnClickListener {
    final doherty_pa_load_impedance_calc activity;

    RecalcClickListener(doherty_pa_load_impedance_calc current) {
        super();
        activity = current;
    }

    public final void onClick(View view) {
        activity.calculate();
    }
}
