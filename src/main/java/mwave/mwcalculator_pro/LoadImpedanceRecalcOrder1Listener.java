/*
 * Click handler that runs the six update*Checks methods of doherty3_novel_pa_load_impedance_calc
 * in one fixed order.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.view.View.OnClickListener;

final class LoadImpedanceRecalcOrder1Listener implements OnClickListener {
	
	final doherty3_novel_pa_load_impedance_calc activity;

	LoadImpedanceRecalcOrder1Listener(final doherty3_novel_pa_load_impedance_calc activity) {

		this.activity = activity;

	}

	@Override
	public final void onClick(final View v) {
		
		// Order: Ppeak1, Pmain, Ppeak2, Pmax, PAR1, PAR2; the four sibling listeners call the same
		// methods in other orders.
		activity.updatePpeak1Checks();
		activity.updatePmainChecks();
		activity.updatePpeak2Checks();
		activity.updatePmaxChecks();
		activity.updatePar1Checks();
		activity.updatePar2Checks();
		
	}

}
