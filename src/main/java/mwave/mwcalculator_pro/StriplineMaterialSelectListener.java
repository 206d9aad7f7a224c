/*
 * When the conductor material spinner changes to any entry but the first, the matching value from
 * the material3_rho string array is copied into the conductivity field. That field and its unit
 * spinner are then locked. Choosing the first entry unlocks them and keeps whatever text is there.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.widget.AdapterView;
import android.graphics.Color;

final class StriplineMaterialSelectListener implements AdapterView.OnItemSelectedListener
{
	final stripline_calc calculator;

	StriplineMaterialSelectListener(stripline_calc calc)
	{
		calculator = calc;
	}

	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id)
	{
		// The row id, not position, indexes the array, so array order must match the spinner's
		// ids.
		int index = Math.round(id);
		if (Math.round(id) > 0)
		{
			String rhoValues[] = calculator.getResources().getStringArray(R.array.material3_rho);
			calculator.conductivityEdit.setText(rhoValues[index]);
			calculator.conductivityEdit.setFocusableInTouchMode(false);
			calculator.conductivityEdit.setTextColor(Color.GRAY);
			// Unit entry 2 is forced, since the array values are written for that unit.
			calculator.conductivityUnitSpinner.setSelection(2);
			calculator.conductivityUnitSpinner.setClickable(false);
		} else
		{
			// The first entry is custom input: fields are editable again, and the previous value
			// stays.
			calculator.conductivityEdit.setFocusableInTouchMode(true);
			calculator.conductivityEdit.setTextColor(Color.BLACK);
			calculator.conductivityUnitSpinner.setClickable(true);
		}
	}

	public final void onNothingSelected(AdapterView<?> parent)
	{
	}
}
