/*
 * Save button handler for the novel screen. It rejects an empty name or one made of a single
 * space, then builds the file name from the prefix and "_setup.xml". If a file with that name is
 * already listed, it asks before overwriting through the two overwrite listeners; otherwise it
 * copies the live preferences file under the new name and closes the screen.
 */
package mwave.mwcalculator_pro;

import android.app.AlertDialog;
import android.view.View;

import java.io.File;
import java.io.FileFilter;

final class SaveSetupClickListener implements View.OnClickListener {
final setup_save_doherty3_novel activity;

SaveSetupClickListener(setup_save_doherty3_novel activity) {
	this.activity = activity;
}

public final void onClick(View v) {
	FileFilter fileFilter = new SetupNameFilter(this);
	File folder = new File(activity.sharedPrefsDir);
	File[] savedFiles = folder.listFiles(fileFilter);
	if (activity.setupNameInput.getText().toString().length() == 0 || activity.setupNameInput.getText().toString().equals(" ")) {
		activity.toast.setText("No setup name entered!");
		activity.toast.show();
		}
	else {
		// e.g. prefix "dh_" and input "a" give "dh_a_setup.xml".
		activity.name = activity.filePrefix + activity.setupNameInput.getText().toString() + "_setup.xml";
		boolean copy = true;
		// Each matching file opens a prompt and clears copy, so the direct copy below runs only
		// when the name is new.
		for (int i = 0; i < savedFiles.length; i++) {
			if (savedFiles[i].getName().toString().equals(activity.name)) {
				//ask before overwriting the existing setup
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
		    	alertDialogBuilder.setTitle("");
		    	alertDialogBuilder.setMessage("Setup name already exists! Overwrite?")
		    		.setCancelable(false)
		    		.setPositiveButton("Yes", new OverwriteConfirmListener(this))
		    		.setNegativeButton("No", new OverwriteCancelListener(this));
	    		AlertDialog alert = alertDialogBuilder.create();
	    		alert.show();
	    		copy = false;
				}
			}
		if (copy == true) {
			lib.copyDirectory(activity.sharedPrefsDir + activity.prefFileName + ".xml", activity.sharedPrefsDir + activity.name);
			activity.finish();
			}
		}
}
}
