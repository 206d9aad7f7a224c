/*
 * Forwards every click on the view it is attached to to showNetwork4 of the
 * l_network_matching_calc given to the constructor; the clicked view is not used.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class NetworkMatchingClickF implements View.OnClickListener {

    final l_network_matching_calc l_network_matching_calc;

    NetworkMatchingClickF(l_network_matching_calc l_network_matching_calc) {
        this.l_network_matching_calc = l_network_matching_calc;
    }

    @Override
    public final void onClick(View v) {
    	this.l_network_matching_calc.showNetwork4();
}
}
