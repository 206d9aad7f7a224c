/*
 * Shows the label of the chosen unit_m4 entry in unitLabel whenever the unit spinner changes; if
 * nothing is selected, the label stays as it was.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

final class TwistedPairUnitSelectListener implements OnItemSelectedListener {
    final twisted_pair_calc calc;

    TwistedPairUnitSelectListener(final twisted_pair_calc calculator) {
	calc = calculator;
    }

    @Override
    public final void onItemSelected(final AdapterView parent,
	    final View view, final int position, final long id) {
	// Uses the row id as the array index, so it relies on id matching the entry's position in
	// unit_m4.
	int ID = Math.round(id);
	String[] array_spinner = calc.getResources().getStringArray(
		R.array.unit_m4);
	calc.unitLabel.setText(array_spinner[ID]);
    }

    @Override
    public final void onNothingSelected(final AdapterView parent) {
    }

}
