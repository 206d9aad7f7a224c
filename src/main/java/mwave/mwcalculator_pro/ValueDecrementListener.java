/*
 * On each click, lowers spareIndexQ by one unless it is already zero or below, so Q never drops
 * under zero from here, then recalculates spurs with both indexes.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class ValueDecrementListener implements View.OnClickListener 
 {
	mixer_spur_calc activity;

	 ValueDecrementListener(mixer_spur_calc calc) 
	 { 	activity = calc; }
	 
	 public final void onClick(View v) 
	 {
	 	if( activity.spareIndexQ > 0 ) activity.spareIndexQ--;
	 	
	 	activity.calculateSpurs(activity.spareIndexP, activity.spareIndexQ);
	 }
}
