package mwave.mwcalculator_pro;

import android.view.View;

/*
Network 3 selection button controller. Sets the current network type
(1 -- 4), updates the icon and recalculates.
 */

final class PhaseShiftNetwork3Listener implements View.OnClickListener {

    PhaseShiftNetwork3Listener(final phase_shift_calc activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // Network 3 is selected first, then calculate runs without the fill-in warning.
        activity.networkType = 3;
        activity.titleImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.title_phase_shift_network3));

        activity.showFillInWarning=false;
        activity.calculate();
    }

    final phase_shift_calc activity;
}
