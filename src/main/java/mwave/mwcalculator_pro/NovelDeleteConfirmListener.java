/*
 * Handles the "Yes" button of the delete prompt on the novel save screen. It deletes the chosen
 * setup file and passes its name to lib for removal under subDir. It then rescans the folder and
 * rebuilds savedFiles and fileNames, and sets a fresh NovelSetupListAdapter.
 */
package mwave.mwcalculator_pro;

import android.content.DialogInterface;

import java.io.File;
import java.util.Arrays;

final class NovelDeleteConfirmListener implements DialogInterface.OnClickListener {
final NovelSetupLongClickListener owner;
final int position;

NovelDeleteConfirmListener(NovelSetupLongClickListener caller, int position) {
	this.owner = caller;
	this.position = position;
}

public final void onClick(DialogInterface dialog, int which) {
	// position refers to savedFiles as it stood when the prompt opened, so the array is replaced
	// only after this deletion.
	owner.activity.savedFiles[position].delete();
	String fileName = owner.activity.savedFiles[position].getName().toString();
	lib.deleteExternalFile(owner.activity.subDir, fileName);
	File folder = new File(owner.activity.sharedPrefsDir);
	owner.activity.savedFiles = folder.listFiles(owner.fileFilter);
	// Sorting keeps the rebuilt names in the same order as savedFiles, because rows map by
	// position.
	Arrays.sort(owner.activity.savedFiles);
	owner.activity.fileNames = new String[owner.activity.savedFiles.length];
	for (int i = 0; i < owner.activity.savedFiles.length; i++) {
		owner.activity.fileNames[i] = owner.activity.savedFiles[i].getName().toString();
		// Prefix and suffix are stripped to leave the display name.
		owner.activity.fileNames[i] = owner.activity.fileNames[i].replace(owner.activity.filePrefix, "");
		owner.activity.fileNames[i] = owner.activity.fileNames[i].replace("_setup.xml", "");
		}
	owner.activity.findViewById(R.id.ListView01);
	NovelSetupListAdapter adapter = new NovelSetupListAdapter(owner.activity, owner.activity);
	owner.activity.listView.setAdapter(adapter);
}
}
