/*
 * Click handler that asks the held phase_shift_calc screen to recompute with its fill-in warning
 * enabled.
 */
package mwave.mwcalculator_pro;

import android.view.View;

/*
Standard Android compute button controller.
 */
final class PhaseShiftCalcListener implements View.OnClickListener {

    PhaseShiftCalcListener(final phase_shift_calc activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // Set before calculate runs; the four network buttons set it false instead.
        activity.showFillInWarning=true;
        activity.calculate();
    }

    final phase_shift_calc activity;
}
