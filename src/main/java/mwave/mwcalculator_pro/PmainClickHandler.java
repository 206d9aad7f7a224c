package mwave.mwcalculator_pro;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Recalculates the field checks in order main, peak1, peak2, max, PAR1, PAR2, so a click on Pmain
 * settles its own group first.
 */
final class PmainClickHandler implements OnClickListener {
	
	final doherty3_novel_pa_load_impedance_calc activity;

	PmainClickHandler(final doherty3_novel_pa_load_impedance_calc activity) {

		this.activity = activity;

	}

	@Override
	public final void onClick(final View v) {
		
		// Each update may read states set by the calls before it, so changing this order changes
		// the result.
		activity.updatePmainChecks();
		activity.updatePpeak1Checks();
		activity.updatePpeak2Checks();
		activity.updatePmaxChecks();
		activity.updatePar1Checks();
		activity.updatePar2Checks();
		
	}

}
