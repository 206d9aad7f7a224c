/*
 * Fills the conductivity field from the string array material3_rho when a spinner entry with id
 * above 0 is chosen, then greys and locks that field and locks condSpinner at position 2; id 0
 * unlocks both for manual entry.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

/**
 * The Class for conductor material Spinner Listener
 */
final class MaterialRhoSelectListener implements AdapterView.OnItemSelectedListener {

	final mstrip_calc activity;
	
	MaterialRhoSelectListener(mstrip_calc activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(AdapterView parent, View view, int position, long id)
	{

		int IdLong = Math.round(id);
		if (Math.round(id) > 0) {
			String s_rho[] = activity.getResources().getStringArray(R.array.material3_rho);
			// The array is indexed by the item id, so its order must match the spinner's ids.
			activity.condEdit.setText(s_rho[IdLong]);
			activity.condEdit.setFocusableInTouchMode(false);
			activity.condEdit.setTextColor(Color.GRAY);
			activity.condSpinner.setSelection(2);
			activity.condSpinner.setClickable(false);
		} else {
			activity.condEdit.setFocusableInTouchMode(true);
			activity.condEdit.setTextColor(Color.BLACK);
			activity.condSpinner.setClickable(true);
		}
	}

	@Override
	public final void onNothingSelected(AdapterView parent)
	{
	}
}
