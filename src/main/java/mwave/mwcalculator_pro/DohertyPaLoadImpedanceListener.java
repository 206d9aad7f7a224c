/*
 * Starts the doherty_pa_load_impedance_calc activity on each click, using the stored doherty_pa
 * activity both as the Intent context and as the launcher.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class DohertyPaLoadImpedanceListener implements OnClickListener{

	

	final doherty_pa activity;

	DohertyPaLoadImpedanceListener(doherty_pa obj)
	{
		super();
		activity = obj;
	}

	@Override
	public void onClick(View view)
	{
		Intent k;


			k = new Intent(activity, doherty_pa_load_impedance_calc.class);
              activity.startActivity(k);
     }

}
