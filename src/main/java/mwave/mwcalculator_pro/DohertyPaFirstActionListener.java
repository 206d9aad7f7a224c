/*
 * Forwards each click on its button to the doherty_pa activity's openSaveSetup, using the activity
 * passed in at construction.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.view.View.OnClickListener;

final class DohertyPaFirstActionListener implements OnClickListener{

	

	final doherty_pa activity;

	DohertyPaFirstActionListener(doherty_pa obj)
	{
		super();
		activity = obj;
	}

	@Override
	public void onClick(View view)
	{
		activity.openSaveSetup();
     }

}
