/*
 * Yes button of the delete prompt. It deletes the setup file at the long-pressed position and also
 * removes the file of the same name in the external subDir through lib. It then lists the folder
 * again with the owner's filter, rebuilds the display names and sets a fresh adapter so the list
 * shows the change.
 */
package mwave.mwcalculator_pro;

import android.content.DialogInterface;

import java.io.File;
import java.util.Arrays;

final class SaveNewDeleteConfirmListener implements DialogInterface.OnClickListener
{
    final SaveNewDeleteLongClickListener parent;
    final int position;

    SaveNewDeleteConfirmListener(SaveNewDeleteLongClickListener parent, int position)
    {
        this.parent = parent;
        this.position = position;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        Boolean success = parent.activity.files[position].delete();

        File filesDir = new File(parent.activity.sharedPrefsPath);
        // The name is read after the delete; getName works only on the path, so it still returns
        // the name.
        String fileName = parent.activity.files[position].getName().toString();
        lib.deleteExternalFile(parent.activity.subDir, fileName);


        parent.activity.files = filesDir.listFiles(parent.filter);
        // Sorting keeps the rows in name order, so positions match the files array for later taps
        // and long presses.
        Arrays.sort(parent.activity.files);
        
        parent.activity.fileNames = new String[parent.activity.files.length];
        for (int i = 0; i < parent.activity.files.length; i++)
        {
            // Strips the prefix and the suffix to get the shown name: with prefix "X_",
            // "X_amp_setup.xml" becomes "amp". replace removes every occurrence of the prefix, not
            // only the leading one.
            parent.activity.fileNames[i] = parent.activity.files[i].getName().toString().replace(parent.activity.filePrefix, "");
            parent.activity.fileNames[i] = parent.activity.fileNames[i].replace("_setup.xml", "");
        }


        parent.activity.findViewById(R.id.ListView01);
        // A new adapter is needed because the adapter reads fileNames, which has just been
        // replaced with a new array.
        SaveNewSetupAdapter saveNewAdapter = new SaveNewSetupAdapter(parent.activity, this.parent.activity);
        parent.activity.fileList.setAdapter(saveNewAdapter);
    }
}
