package mwave.mwcalculator_pro;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Makes capacitance the output of the series C calculator. Its hint is blanked and its label turns
 * black, while the three input fields are prompted and labelled blue.
 */
final class HintResetListener2 implements OnClickListener
{
final lumped_distributed_series_c_calc activity;

HintResetListener2(lumped_distributed_series_c_calc activity)
{
	this.activity=activity;
}

@Override
public final void onClick(View target) 
{
	String prompt="Input";
		
	activity.editC.setHint("");      
	activity.editF.setHint(prompt);   
	activity.editPhi.setHint(prompt);       
	activity.editZ.setHint(prompt);   
	
	// 0xff000000 is opaque black and 0xff0000ff is opaque blue. The colour tells outputs apart
	// from inputs.
	activity.labelC.setTextColor(0xff000000);
	activity.labelF.setTextColor(0xff0000ff);
	activity.labelPhi.setTextColor(0xff0000ff);
	activity.labelZ.setTextColor(0xff0000ff);
		
}
}
