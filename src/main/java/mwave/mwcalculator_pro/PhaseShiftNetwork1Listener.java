package mwave.mwcalculator_pro;

import android.view.View;

/*
Network 1 selection button controller. Sets the current network type
(1 -- 4), updates the icon and recalculates.
 */

final class PhaseShiftNetwork1Listener implements View.OnClickListener {

    PhaseShiftNetwork1Listener(final phase_shift_calc activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // Setting networkType before calculate is required, because calculate reads it. The
        // fill-in warning is suppressed for this automatic recalculation.
        activity.networkType = 1;
        activity.titleImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.title_phase_shift_network1));
        activity.showFillInWarning=false;
        activity.calculate();
    }

    final phase_shift_calc activity;
}
