/*
 * On each click, moves spareIndexP one step toward zero (down when sumMode is 1 and it is
 * positive, up when sumMode is 0 and it is negative), then recalculates spurs.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class TowardZeroListener implements View.OnClickListener 
{
	mixer_spur_calc activity;

	 TowardZeroListener(mixer_spur_calc calc) 
	 { 	activity = calc; }
	 
	 public final void onClick(View v) 
	 {
	 	if( activity.sumMode == 1 && activity.spareIndexP > 0 ) activity.spareIndexP--;
	 	else
	 	if( activity.sumMode == 0 && activity.spareIndexP < 0 ) activity.spareIndexP++;
	 			
	 	activity.calculateSpurs(activity.spareIndexP, activity.spareIndexQ);
	 }
}
