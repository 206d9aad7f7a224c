/*
 * Starts the doherty_pa_peak_input_match activity on each click, using the doherty_pa activity
 * kept from construction both as the Intent context and as the caller of startActivity.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class DohertyPaPeakInputMatchListener implements OnClickListener{

	

	final doherty_pa activity;

	DohertyPaPeakInputMatchListener(doherty_pa obj)
	{
		super();
		activity = obj;
	}

	@Override
	public void onClick(View view)
	{
		Intent m;


			m = new Intent(activity,
					doherty_pa_peak_input_match.class);
              activity.startActivity(m);
     }

}
