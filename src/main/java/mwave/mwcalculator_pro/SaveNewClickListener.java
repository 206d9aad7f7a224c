/*
 * Saves the current setup under a name the user enters by copying the activity's preference XML
 * file to filePrefix + name + "_setup.xml" in the same folder. An empty name, or a name that is a
 * single space, only shows a toast. If that file name already exists, a Yes/No dialog asks first:
 * Yes goes to SaveNewOverwriteListener, which does the same copy and close, and No to
 * SaveNewOverwriteCancelListener. With no clash, it copies and closes at once.
 */
package mwave.mwcalculator_pro;

import android.app.AlertDialog;
import android.view.View;

import java.io.File;
import java.io.FileFilter;

final class SaveNewClickListener implements View.OnClickListener
{
    final setup_save_new activity;

    SaveNewClickListener(setup_save_new activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        FileFilter setupFileFilter = new SaveNewNameFilter(this);

        File filesDir = new File(activity.sharedPrefsPath);
        // Lists the existing setup files in the folder. The list is used only for the name clash
        // check below.
        File[] currentfiles = filesDir.listFiles(setupFileFilter);

        // Only "" and exactly " " are rejected; a name of two spaces passes.
        if ((activity.nameField.getText().toString().length() != 0) && (!activity.nameField.getText().toString().equals(" ")))
        {
            // inputName is stored on the activity so the overwrite dialog's Yes listener can reuse
            // it later.
            activity.inputName = (activity.filePrefix + activity.nameField.getText().toString() + "_setup.xml");
            boolean overwrite = true;
            
            for (int i = 0; i < currentfiles.length; i++)
            {
                if (currentfiles[i].getName().toString().equals(activity.inputName))
                {
                    AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                    alert
                        .setTitle("")
                        .setMessage("Setup name already exists! Overwrite?")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new SaveNewOverwriteListener(this))
                        .setNegativeButton("No", new SaveNewOverwriteCancelListener(this));

                    AlertDialog alertDialog = alert.create();
                    alertDialog.show();
                    // Clearing the flag stops the direct copy, so the file is overwritten only if
                    // the user presses Yes.
                    overwrite = false;
                }
            }

            if(overwrite){
                // Copies prefFileName + ".xml" onto the new setup name in the same folder, then
                // closes the screen.
                lib.copyDirectory(activity.sharedPrefsPath + activity.prefFileName + ".xml", activity.sharedPrefsPath + activity.inputName);
                activity.finish();
            }
        }
        else{
            activity.toast.setText("No setup name entered!");
            activity.toast.show();
        }
        

    }
}
