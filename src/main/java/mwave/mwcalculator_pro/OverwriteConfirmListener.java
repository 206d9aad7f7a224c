/*
 * Handles the "Yes" button of the overwrite prompt. It saves over the existing setup, then closes
 * the screen.
 */
package mwave.mwcalculator_pro;

import android.content.DialogInterface;

final class OverwriteConfirmListener implements DialogInterface.OnClickListener {
final SaveSetupClickListener owner;

OverwriteConfirmListener(SaveSetupClickListener owner) {
	this.owner = owner;
}

public final void onClick(DialogInterface dialog, int which) {
	// Passes the live preferences file path and the chosen setup path, both under sharedPrefsDir,
	// to lib.copyDirectory.
	lib.copyDirectory(owner.activity.sharedPrefsDir + owner.activity.prefFileName + ".xml", owner.activity.sharedPrefsDir + owner.activity.name);
	owner.activity.finish();
}
}
