/*
 * When the substrate spinner moves to any entry but the first, Er and loss tangent are filled from
 * two string arrays at the row id, and both fields are locked in gray. The first entry makes them
 * editable again and keeps their text.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.widget.AdapterView;
import android.graphics.Color;

final class StriplineSubstrateSelectListener implements AdapterView.OnItemSelectedListener
{
	final stripline_calc calculator;

	StriplineSubstrateSelectListener(stripline_calc calc)
	{
		calculator = calc;
	}

	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id)
	{
		int index = Math.round(id);
		if (Math.round(id) > 0)
		{
			String erValues[] = calculator.getResources().getStringArray(R.array.substrate_material_name_Er);
			String tanDValues[] = calculator.getResources().getStringArray(R.array.substrate_material_name_Tand);
			// Sets substrateSpinner to the same index, matching the id used to read the arrays.
			calculator.substrateSpinner.setSelection(index);
			calculator.dielectricEdit.setText(erValues[index]);
			calculator.lossTangentEdit.setText(tanDValues[index]);
			calculator.dielectricEdit.setFocusableInTouchMode(false);
			// Gray marks a field as locked.
			calculator.dielectricEdit.setTextColor(Color.GRAY);
			calculator.lossTangentEdit.setFocusableInTouchMode(false);
			calculator.lossTangentEdit.setTextColor(Color.GRAY);
		} else
		{
			// Unlocking leaves the last Er and tanD in place; the reset listener clears them when
			// the spinner is on this entry.
			calculator.dielectricEdit.setFocusableInTouchMode(true);
			calculator.dielectricEdit.setTextColor(Color.BLACK);
			calculator.lossTangentEdit.setFocusableInTouchMode(true);
			calculator.lossTangentEdit.setTextColor(Color.BLACK);
		}
	}

	public final void onNothingSelected(AdapterView<?> parent)
	{
	}
}
