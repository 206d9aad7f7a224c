/*
 * Handles the "Yes" button of the delete prompt raised by LoadSetupLongClickListener. It deletes
 * the setup file at the chosen position and passes its name to the activity's helper for removal
 * under subDir. It then rescans the preferences folder and rebuilds savedFiles and fileNames for
 * the list.
 */
package mwave.mwcalculator_pro;

import android.content.DialogInterface;

import java.io.File;
import java.util.Arrays;

final class LoadDeleteConfirmListener implements DialogInterface.OnClickListener {
final LoadSetupLongClickListener owner;
final int position;

LoadDeleteConfirmListener(LoadSetupLongClickListener caller, int position) {
	this.owner = caller;
	this.position = position;
}

public final void onClick(DialogInterface dialog, int which) {
	owner.activity.savedFiles[position].delete();
	File folder = new File(owner.activity.sharedPrefsDir);
	String fileName = owner.activity.savedFiles[position].getName().toString();
	owner.activity.helper.deleteExternalFile(owner.activity.subDir, fileName);
	// The rescan uses the listener's filter, so only matching setup files are listed again.
	owner.activity.savedFiles = folder.listFiles(owner.fileFilter);
	Arrays.sort(owner.activity.savedFiles);
	owner.activity.fileNames = new String[owner.activity.savedFiles.length];
	for (int i = 0; i < owner.activity.savedFiles.length; i++) {
		owner.activity.fileNames[i] = owner.activity.savedFiles[i].getName().toString();
		// Display names drop the prefix and "_setup.xml"; e.g. prefix "dh_" turns "dh_a_setup.xml"
		// into "a".
		owner.activity.fileNames[i] = owner.activity.fileNames[i].replace(owner.activity.filePrefix, "");
		owner.activity.fileNames[i] = owner.activity.fileNames[i].replace("_setup.xml", "");
		}
	owner.activity.findViewById(R.id.ListView01);
	SaveLoadDohertySetupAdapter adapter = new SaveLoadDohertySetupAdapter(owner.activity, owner.activity);
	// The new adapter is set on the ListView that was handed to the long-click listener.
	owner.listView.setAdapter(adapter);
}
}
