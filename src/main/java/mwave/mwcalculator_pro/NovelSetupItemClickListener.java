/*
 * Tap handler for the novel save list. It puts the tapped setup's name into the name field and
 * stores the full base name and the short name in two static fields of the activity.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.widget.AdapterView;

final class NovelSetupItemClickListener implements AdapterView.OnItemClickListener {
final setup_save_doherty3_novel activity;

NovelSetupItemClickListener(setup_save_doherty3_novel activity) {
	this.activity = activity;
}

public final void onItemClick(AdapterView<?>arg0, View view, int position, long id) {
	// e.g. prefix "dh_" and name "a" store "dh_a_setup".
	setup_save_doherty3_novel.unusedText1 = activity.filePrefix + activity.fileNames[position] + "_setup";
	setup_save_doherty3_novel.unusedText2 = activity.fileNames[position];
	activity.setupNameInput.setText(activity.fileNames[position]);
}
}
