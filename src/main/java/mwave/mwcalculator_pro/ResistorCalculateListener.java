/*
 * On click, reloads the ohm unit arrays, runs setup4DigitSpinner on the activity, then branches on
 * its codeType. For codeTypes 1 and 2 it first matches the unit spinner's selected label to set
 * unitMultiplier and ohmUnitLabel. It then swaps in the 3-digit or 4-digit E-series arrays and
 * matches the tolerance spinner to set tolMultiplierCode and tolLabel, and finally runs the range
 * calculation. CodeTypes 3 and 4 call their calculation directly, and all state lives in fields on
 * the activity.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class ResistorCalculateListener implements View.OnClickListener
{

final Resistor_smd_code_calc_reverse activity;

ResistorCalculateListener(Resistor_smd_code_calc_reverse resistor_smd_code_calc_reverse)
{

super();
activity = resistor_smd_code_calc_reverse;


}

@Override
public final void onClick(View view)
{

activity.unitLabels = activity.getResources().getStringArray(R.array.unit_ohm);
activity.unitValues = activity.getResources().getStringArray(R.array.unit_ohm_d);

activity.setup4DigitSpinner();

switch (activity.codeType)
{
case 1:
	// The loop has no break, so the last matching label wins; if none matches, unitMultiplier and
	// ohmUnitLabel keep their previous values.
	for (int i = 0; i < activity.unitLabels.length; i++)
	{
		if (activity.unitSpinner.getSelectedItem().equals(activity.unitLabels[i]))
		{
			// Labels and values are read at the same index, so each value array must match its
			// label array in length and order; a non-numeric entry throws NumberFormatException.
			activity.unitMultiplier = Double.valueOf(activity.unitValues[i]);
			activity.ohmUnitLabel = activity.unitLabels[i];
		}
	}

	// After this reassignment the activity's unitLabels and unitValues hold the E-series arrays,
	// not the ohm arrays, once the click finishes.
	activity.unitLabels = activity.getResources().getStringArray(R.array.unit_resistor_3digit_Eseries);
	activity.unitValues = activity.getResources().getStringArray(R.array.unit_resistor_3digit_Eseries_d);

	for (int i1 = 0; i1 < activity.unitLabels.length; i1++)
	{
		if (activity.tolSpinner.getSelectedItem().equals(activity.unitLabels[i1]))
		{
			// Tolerance value entries must parse as integers.
			activity.tolMultiplierCode = Integer.parseInt(activity.unitValues[i1]);
			activity.tolLabel = activity.unitLabels[i1];
		}
	}

	// Called only after both lookups, so the calculation sees the multiplier and tolerance code
	// set just above.
	activity.calcCode3DigitRange();
	break;

case 2:
	// Same lookup as case 1, on the arrays that setup4DigitSpinner left in unitLabels.
	for (int j = 0; j < activity.unitLabels.length; j++)
	{
		if (activity.unitSpinner.getSelectedItem().equals(activity.unitLabels[j]))
		{
			activity.unitMultiplier = Double.valueOf(activity.unitValues[j]);
			activity.ohmUnitLabel = activity.unitLabels[j];
		}
	}

	activity.unitLabels = activity.getResources().getStringArray(R.array.unit_resistor_4digit_Eseries);
	activity.unitValues = activity.getResources().getStringArray(R.array.unit_resistor_4digit_Eseries_d);

	for (int k = 0; k < activity.unitLabels.length; k++)
	{
		if (activity.tolSpinner.getSelectedItem().equals(activity.unitLabels[k]))
		{
			activity.tolMultiplierCode = Integer.parseInt(activity.unitValues[k]);
			activity.tolLabel = activity.unitLabels[k];
		}
	}

	activity.calcCode4DigitRange();
	break;

// CodeTypes 3 and 4 skip both lookups and work from the activity's existing state; any other
// codeType does nothing past the array loads and spinner setup.
case 3:
	activity.calcCode2510Range();
	break;

case 4:
	activity.calcCodeFromOhmsDefault();
	break;

}



}

}
