/*
 * On each click, raises spareIndexP by one when sumMode is 1 and lowers it otherwise, then reruns
 * calculateSpurs with the current P and Q indexes.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class StepSignListener implements View.OnClickListener 
 {
	mixer_spur_calc activity;

	 StepSignListener(mixer_spur_calc calc) 
	 { 	activity = calc; }
	 
	 public final void onClick(View v) 
	 {
	 	if( activity.sumMode == 1 ) 	activity.spareIndexP++; 
	 	else 							activity.spareIndexP--;
	 	
	 	activity.calculateSpurs(activity.spareIndexP, activity.spareIndexQ);
	 }
}
