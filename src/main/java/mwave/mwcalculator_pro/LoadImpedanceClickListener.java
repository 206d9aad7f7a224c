/*
 * Click handler kept by a doherty3_novel_pa screen. A click builds an explicit Intent for
 * doherty3_novel_pa_load_impedance_calc and starts it from that same screen.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Click handler that opens the load impedance screen.
 */
final class LoadImpedanceClickListener implements OnClickListener {
	
	final doherty3_novel_pa activity;

	LoadImpedanceClickListener(final doherty3_novel_pa activity) {

		this.activity = activity;

	}

	@Override
	public final void onClick(final View v) {

		// The clicked view is not used, so the target screen is fixed for every button this
		// listener is set on.
		Intent i = new Intent(activity,doherty3_novel_pa_load_impedance_calc.class);		
		
		activity.startActivity(i);

	}

}
