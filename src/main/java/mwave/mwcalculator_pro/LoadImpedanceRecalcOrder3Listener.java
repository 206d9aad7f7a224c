/*
 * Click handler that runs the six update*Checks methods of doherty3_novel_pa_load_impedance_calc
 * in one fixed order.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.view.View.OnClickListener;

final class LoadImpedanceRecalcOrder3Listener implements OnClickListener {
	
	final doherty3_novel_pa_load_impedance_calc activity;

	LoadImpedanceRecalcOrder3Listener(final doherty3_novel_pa_load_impedance_calc activity) {

		this.activity = activity;

	}

	@Override
	public final void onClick(final View v) {

		// Order: Pmax, PAR1, PAR2, Ppeak2, Ppeak1, Pmain; only this order sets it apart from the
		// sibling listeners.
		activity.updatePmaxChecks();
		activity.updatePar1Checks();
		activity.updatePar2Checks();
		activity.updatePpeak2Checks();
		activity.updatePpeak1Checks();
		activity.updatePmainChecks();
		
	}

}
