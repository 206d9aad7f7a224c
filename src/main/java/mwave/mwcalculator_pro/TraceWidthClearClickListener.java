/*
 * Click handler that passes each press to trace_width_calc.clearFields(); the screen reference set
 * in the constructor is its only state.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.view.View.OnClickListener;

final class TraceWidthClearClickListener implements OnClickListener {
    final trace_width_calc calc;

    TraceWidthClearClickListener(final trace_width_calc calculator) {
	calc = calculator;
    }

    @Override
    public final void onClick(final View v) {
	calc.clearFields();
    }

}
