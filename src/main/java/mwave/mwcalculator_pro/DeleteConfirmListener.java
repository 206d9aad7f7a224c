/*
 * Handles the "Yes" button of the delete prompt raised by SetupLongClickListener. It deletes the
 * chosen setup file from the preferences folder and passes its name to lib for removal under
 * subDir. It then rescans the folder with the owner's filter and rebuilds the activity's
 * savedFiles and fileNames, so the list shows only what remains.
 */
package mwave.mwcalculator_pro;

import android.content.DialogInterface;

import java.io.File;
import java.util.Arrays;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
final SetupLongClickListener owner;
final int position;

DeleteConfirmListener(SetupLongClickListener caller, int position) {
	this.owner = caller;
	this.position = position;
}

public final void onClick(DialogInterface dialog, int which) {
	// position indexes savedFiles as it stood when the prompt opened, so the array is replaced
	// only after this file has been handled.
	owner.activity.savedFiles[position].delete();
	String fileName = owner.activity.savedFiles[position].getName().toString();
	lib.deleteExternalFile(owner.activity.subDir, fileName);
	File folder = new File(owner.activity.sharedPrefsDir);
	owner.activity.savedFiles = folder.listFiles(owner.fileFilter);
	// Sorting keeps the rebuilt names in the same order as savedFiles, because the adapter maps
	// each row position straight to fileNames.
	Arrays.sort(owner.activity.savedFiles);
	owner.activity.fileNames = new String[owner.activity.savedFiles.length];
	for (int i = 0; i < owner.activity.savedFiles.length; i++) {
		owner.activity.fileNames[i] = owner.activity.savedFiles[i].getName().toString();
		// Prefix and suffix are stripped to get the display name; e.g. with prefix "dh_", the file
		// "dh_test_setup.xml" becomes "test".
		owner.activity.fileNames[i] = owner.activity.fileNames[i].replace(owner.activity.filePrefix, "");
		owner.activity.fileNames[i] = owner.activity.fileNames[i].replace("_setup.xml", "");
		}
	owner.activity.findViewById(R.id.ListView01);
	// A fresh adapter makes the list read the new length of fileNames.
	SaveDoherty3SetupAdapter adapter = new SaveDoherty3SetupAdapter(owner.activity, owner.activity);
	owner.activity.listView.setAdapter(adapter);
}
}
