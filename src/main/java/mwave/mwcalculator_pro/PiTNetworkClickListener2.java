/*
 * Forwards every click on the view it is attached to straight to the calculator's calculate
 * method, holding no state of its own.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.view.View.OnClickListener;

final class PiTNetworkClickListener2 implements OnClickListener {
    final PI_T_network_matching_calc calc;

    PiTNetworkClickListener2(final PI_T_network_matching_calc calculator) {
	calc = calculator;
    }

    @Override
    public final void onClick(final View v) {
	calc.calculate();
    }

}
