/*
 * On each click, reruns the activity's calculate method and ignores which view was clicked.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class RecalculateClickListener implements View.OnClickListener {
	final radar_one_equation_calc activity;
	
	RecalculateClickListener (radar_one_equation_calc a){
		activity = a;
	}
	
	@Override
	public final void onClick(View v){
		activity.calculate();
	}
}
