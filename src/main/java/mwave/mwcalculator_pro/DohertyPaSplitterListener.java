/*
 * Opens the doherty_pa_splitter activity on each click by building an explicit Intent from the
 * stored doherty_pa activity and starting it there.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

final class DohertyPaSplitterListener implements OnClickListener{

	

	final doherty_pa activity;

	DohertyPaSplitterListener(doherty_pa obj)
	{
		super();
		activity = obj;
	}

	@Override
	public void onClick(View view)
	{
		Intent p;


			p = new Intent(activity, doherty_pa_splitter.class);
              activity.startActivity(p);
     }

}
