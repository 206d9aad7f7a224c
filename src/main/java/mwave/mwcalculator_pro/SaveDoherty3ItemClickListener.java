/*
 * Tap handler for the Doherty3 save list. It fills the name field with the tapped setup name and
 * stores the full and short names in the activity's static fields.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.widget.AdapterView;

final class SaveDoherty3ItemClickListener implements AdapterView.OnItemClickListener {
final setup_save_doherty3 activity;

SaveDoherty3ItemClickListener(setup_save_doherty3 activity) {
	this.activity = activity;
}

public final void onItemClick(AdapterView<?>arg0, View view, int position, long id) {
	// e.g. prefix "dh_" and name "a" store "dh_a_setup".
	setup_save_doherty3.unusedText1 = activity.filePrefix + activity.fileNames[position] + "_setup";
	setup_save_doherty3.unusedText2 = activity.fileNames[position];
	activity.setupNameInput.setText(activity.fileNames[position]);
}
}
