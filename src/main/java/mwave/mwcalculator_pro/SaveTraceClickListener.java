/*
 * Saves the current trace setup under a name the user enters by copying the preference XML file to
 * filePrefix + name + "_setup.xml" in the same folder. An empty name, or a name that is exactly
 * one space, only shows a toast. If that file already exists, a Yes/No dialog asks before
 * overwriting: Yes goes to SaveTraceOverwriteListener and No to SaveTraceCancelListener. With no
 * clash, it copies and closes at once.
 */
package mwave.mwcalculator_pro;

import android.app.AlertDialog;
import android.view.View;

import java.io.File;
import java.io.FileFilter;

final class SaveTraceClickListener implements View.OnClickListener
{

	final setup_save_trace activity;

    SaveTraceClickListener(setup_save_trace activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        FileFilter setupFileFilter = new SaveTraceNameFilter(this);

        File filesDir = new File(activity.sharedPrefsPath);
        // Lists the existing setup files, used only for the clash check.
        File currentfiles[] = filesDir.listFiles(setupFileFilter);

        // The expression is true only when the name is neither "" nor exactly " "; other blank
        // names pass.
        if ((activity.nameField.getText().toString().length() == 0 ? false : !activity.nameField.getText().toString().equals(" ")))
        {
            // Stored on the activity so the Yes listener of the dialog can reuse the same target
            // name.
            activity.inputName = activity.filePrefix + activity.nameField.getText().toString() + "_setup.xml";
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
                        .setPositiveButton("Yes", new SaveTraceOverwriteListener(this))
                        .setNegativeButton("No", new SaveTraceCancelListener(this));

                    AlertDialog alertDialog = alert.create();
                    alertDialog.show();
                    // With the flag cleared, the file is overwritten only through the dialog's Yes
                    // button.
                    overwrite = false;
                }
            }

            if (overwrite)
            {
                // Copies prefFileName + ".xml" to the new setup name, then closes the screen.
                lib.copyDirectory(activity.sharedPrefsPath + activity.prefFileName + ".xml", activity.sharedPrefsPath + activity.inputName);
                activity.finish();
            }

        }
        else
        {
            activity.toast.setText("No setup name entered!");
            activity.toast.show();
        }
    }

}
