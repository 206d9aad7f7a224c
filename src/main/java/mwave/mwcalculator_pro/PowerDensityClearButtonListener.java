/*
 * Clear button listener for the power density screen; each click calls that screen's clearInputs
 * method.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class PowerDensityClearButtonListener implements View.OnClickListener {
    /**
     * This is the power_density_calc screen whose inputs a click clears.
     */
    final power_density_calc activity;

    PowerDensityClearButtonListener(power_density_calc activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.clearInputs();
    }
}
