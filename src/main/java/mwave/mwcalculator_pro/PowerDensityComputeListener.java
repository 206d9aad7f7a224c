package mwave.mwcalculator_pro;

import android.view.View;

/**
 * Click handler that only delegates to the activity's clearInputs().
 */
final class PowerDensityComputeListener implements View.OnClickListener {
    final power_density_calc activity;

    PowerDensityComputeListener(power_density_calc activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.clearInputs();
    }
}
