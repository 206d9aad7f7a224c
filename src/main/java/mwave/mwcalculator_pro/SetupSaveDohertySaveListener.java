/*
 * Saves setup_save_doherty's settings under the typed name. An empty name stops with a toast.
 * Otherwise the target name is built and compared with every existing setup file, and a match
 * opens an overwrite prompt while the screen stays open. With no match the preferences file is
 * copied to the new name and the activity finishes.
 */
package mwave.mwcalculator_pro;

import android.app.AlertDialog;
import android.view.View;

import java.io.File;

final class SetupSaveDohertySaveListener implements View.OnClickListener {
    final setup_save_doherty activity;

    SetupSaveDohertySaveListener(setup_save_doherty activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        boolean isUnique = true;
        AlertDialog dialog = null;
        SetupNameFileFilter fileFilter = new SetupNameFileFilter(this);
        File files[] = new File(activity.sharedPrefsDir).listFiles(fileFilter);

        if (activity.setupNameInput.getText().toString().length() == 0 || activity.setupNameInput.getText().toString().equals(" ")) {
            activity.toast.setText("No setup name entered!");
            activity.toast.show();
            return;
        }
        // activity.name is shared with the overwrite confirm listener, so it must be set before
        // the prompt is shown. Example: "lna" gives filePrefix + "lna_setup.xml".
        activity.name = activity.filePrefix + activity.setupNameInput.getText().toString() + "_setup.xml";

        for (int i = 0; i < files.length; i++) {
            if (files[i].getName().toString().equals(activity.name)) {
                isUnique = false;
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("")
                        .setMessage("Setup name already exists! Overwrite?")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new SetupOverwriteConfirmListener(this))
                        .setNegativeButton("No", new SetupOverwriteCancelListener(this));
                dialog = builder.create();
                dialog.show();
            }
        }

        if (isUnique) {
            lib.copyDirectory(activity.sharedPrefsDir + activity.prefFileName + ".xml", activity.sharedPrefsDir + activity.name);
            activity.finish();
        }
    }
}
