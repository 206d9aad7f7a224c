package mwave.mwcalculator_pro;

import android.view.View;

/*
Network 2 selection button controller. Sets the current network type
(1 -- 4), updates the icon and recalculates.
 */

final class PhaseShiftNetwork2Listener implements View.OnClickListener {

    PhaseShiftNetwork2Listener(final phase_shift_calc activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {

        // Network 2 is selected first, then calculate runs without the fill-in warning.
        activity.networkType = 2;
        activity.titleImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.title_phase_shift_network2));

        activity.showFillInWarning=false;
        activity.calculate();
    }

    final phase_shift_calc activity;

}
