/*
 * Click handler that forwards every click, whatever the view, to clearInputs on the
 * phase_shift_calc screen it was built with.
 */
package mwave.mwcalculator_pro;

import android.view.View;

/*
Standard Android clear button controller.
 */
final class PhaseShiftClearListener implements View.OnClickListener {

    PhaseShiftClearListener(final phase_shift_calc activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        activity.clearInputs();
    }

    final phase_shift_calc activity;
}
