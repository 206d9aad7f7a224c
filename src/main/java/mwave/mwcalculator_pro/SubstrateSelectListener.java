/*
 * Fills the permittivity and TanD fields from two parallel string arrays when a substrate with id
 * above 0 is selected, greying them and blocking touch editing; id 0 makes both editable and black
 * again.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

/**
 * The Class for substrate Spinner Listener
 */
final class SubstrateSelectListener implements AdapterView.OnItemSelectedListener {

	final mstrip_calc activity;
	
	SubstrateSelectListener(mstrip_calc activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(AdapterView parent, View view, int position, long id)
	{

		int IdLong = Math.round(id);
		if (Math.round(id) > 0) {
			String s_Er[] = activity.getResources().getStringArray(R.array.substrate_material_name_Er);
			String s_Tand[] = activity.getResources().getStringArray(R.array.substrate_material_name_Tand);
			// Both arrays are indexed by the same item id, so they must keep the spinner's order
			// entry for entry.
			activity.dielectricEdit.setText(s_Er[IdLong]);
			activity.tandEdit.setText(s_Tand[IdLong]);
			activity.dielectricEdit.setFocusableInTouchMode(false);
			activity.dielectricEdit.setTextColor(Color.GRAY);
			activity.tandEdit.setFocusableInTouchMode(false);
			activity.tandEdit.setTextColor(Color.GRAY);
		} else {
			activity.dielectricEdit.setFocusableInTouchMode(true);
			activity.dielectricEdit.setTextColor(Color.BLACK);
			activity.tandEdit.setFocusableInTouchMode(true);
			activity.tandEdit.setTextColor(Color.BLACK);
		}
	}

	@Override
	public final void onNothingSelected(AdapterView parent)
	{
	}
}
