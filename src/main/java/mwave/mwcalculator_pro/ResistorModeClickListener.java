package mwave.mwcalculator_pro;

import android.view.View;

final class ResistorModeClickListener implements android.view.View.OnClickListener
{

final Resistor_smd_code_calc_reverse activity;

ResistorModeClickListener(Resistor_smd_code_calc_reverse resistor_smd_code_calc_reverse)
{

super();
activity = resistor_smd_code_calc_reverse;


}

@Override
public final void onClick(View view)
{

activity.unitLabels = activity.getResources().getStringArray(R.array.unit_ohm);
activity.unitValues = activity.getResources().getStringArray(R.array.unit_ohm_d);

// Runs before the switch: it loads the 4-digit tolerance list and sets codeType to 2.
activity.setup4DigitSpinner();

// A codeType outside 1 to 4 changes only the two unit arrays and the 4-digit spinner setup.
switch (activity.codeType)
{
case 1:
	activity.calcCode3DigitSeries();
	break;

case 2:
	activity.calcCode4DigitSeries();
	break;

case 3:
	activity.calcCode2510Series();
	break;

case 4:
	activity.calcCodeFromOhmsAlt();
	break;

}



}

}
