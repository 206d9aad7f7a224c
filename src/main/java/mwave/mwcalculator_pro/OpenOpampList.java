/*
 * Click listener that opens the opamp_list screen with an explicit Intent, launched from the
 * mwcalculator_pro8 activity it was constructed with.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

final class OpenOpampList implements View.OnClickListener {
	   final mwcalculator_pro8 activity;

		OpenOpampList( mwcalculator_pro8 activity ) {
	       this.activity = activity;
	   }
		   @Override
		   public final void onClick(View v) {
			   Intent intent = new Intent(activity , opamp_list.class);
				activity.startActivity(intent);	
		   }
}
