/*
 * Click handler that runs the six update*Checks methods of doherty3_novel_pa_load_impedance_calc
 * in one fixed order.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.view.View.OnClickListener;

final class LoadImpedanceRecalcOrder4Listener implements OnClickListener {
	
	final doherty3_novel_pa_load_impedance_calc activity;

	LoadImpedanceRecalcOrder4Listener(final doherty3_novel_pa_load_impedance_calc activity) {

		this.activity = activity;

	}

	@Override
	public final void onClick(final View v) {

		// Order: PAR1, Pmax, PAR2, Ppeak1, Pmain, Ppeak2; only this order sets it apart from the
		// sibling listeners.
		activity.updatePar1Checks();
		activity.updatePmaxChecks();
		activity.updatePar2Checks();
		activity.updatePpeak1Checks();
		activity.updatePmainChecks();
		activity.updatePpeak2Checks();
		
	}

}
