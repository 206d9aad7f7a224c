/*
 * Clears the screen fields on each click and flips the activity's modified flag; a click made
 * while it is set also empties the permittivity, TanD and conductivity fields whose spinners sit
 * at id 0.
 */
package mwave.mwcalculator_pro;

import android.view.View;

/**
 * The Class for Mode Toggle Listener
 */
final class ModeToggleListener implements View.OnClickListener {

	final mstrip_calc activity;
	
	ModeToggleListener(mstrip_calc activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		activity.clearFields();
		if (activity.modified == true) {
			if (activity.substrateSpinner.getSelectedItemId() == 0) {
				activity.tandEdit.setText("");
				activity.dielectricEdit.setText("");
			}
			if (activity.condMaterialSpinner.getSelectedItemId() == 0) {
				activity.condEdit.setText("");
			}
			activity.modified = false;
		} else {
			activity.modified = true;
		}
	}
}
