/*
 * Calls clearAllFields on every click and also clearZ0 on every second click in a row, tracked by
 * the activity's resetPending flag, which a calculation click also clears.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.view.View.OnClickListener;

final class ToggleLoadImpedanceListener implements OnClickListener {
	
	final doherty3_novel_pa_load_impedance_calc activity;
	

	ToggleLoadImpedanceListener(final doherty3_novel_pa_load_impedance_calc activity) {

		this.activity = activity;

	}

	@Override
	public final void onClick(final View v) {
		
		activity.clearAllFields();
		
		// The first click only arms the flag; the second clears Z0 and disarms it.
		if (activity.resetPending)	{
			
			activity.clearZ0();
			
			activity.resetPending = false;
			
		}
		else	{
		
			activity.resetPending = true;
	
		}		
		
	}

}
