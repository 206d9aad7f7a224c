/*
 * Opens the doherty_pa_match activity on each click by building an explicit Intent from the stored
 * doherty_pa activity and starting it there.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class DohertyPaMatchListener implements OnClickListener{

	

	final doherty_pa activity;

	DohertyPaMatchListener(doherty_pa obj)
	{
		super();
		activity = obj;
	}

	@Override
	public void onClick(View view)
	{
		Intent n;


			n = new Intent(activity, doherty_pa_match.class);
              activity.startActivity(n);
     }

}
