package mwave.mwcalculator_pro;

import android.view.View;

/*
Network 4 selection button controller. Sets the current network type
(1 -- 4), updates the icon and recalculates.
 */

final class PhaseShiftNetwork4Listener implements View.OnClickListener {

    PhaseShiftNetwork4Listener(final phase_shift_calc activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // Network 4 is selected first, then calculate runs without the fill-in warning.
        activity.networkType = 4;
        activity.titleImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.title_phase_shift_network4));

        activity.showFillInWarning=false;
        activity.calculate();
    }

    final phase_shift_calc activity;
}
