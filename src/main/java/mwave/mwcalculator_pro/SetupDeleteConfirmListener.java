/*
 * Deletes the chosen setup file and refreshes the list. The file at the clicked position is
 * removed from the preferences directory and its name is passed to lib.deleteExternalFile. The
 * directory is then listed again with the long-click listener's filter, and a new adapter is set
 * on the list.
 */
package mwave.mwcalculator_pro;

import android.content.DialogInterface;

import java.io.File;
import java.util.Arrays;

final class SetupDeleteConfirmListener implements DialogInterface.OnClickListener {
    final SetupDeleteLongClickListener parent;
    final int position;

    SetupDeleteConfirmListener(SetupDeleteLongClickListener longClickListener, int i) {
        parent = longClickListener;
        position = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Boolean delFlag;
        delFlag = Boolean.valueOf(parent.activity.savedFiles[position].delete());
        File dir = new File(parent.activity.sharedPrefsDir);
        String fileName = parent.activity.savedFiles[position].getName().toString();
        lib.deleteExternalFile(parent.activity.subDir, fileName);

        // Sorting keeps savedFiles and fileNames in one order, so list positions keep pointing at
        // the matching file.
        parent.activity.savedFiles = dir.listFiles(parent.filter);
        Arrays.sort(parent.activity.savedFiles);

        // processing listview
        parent.activity.fileNames = new String[parent.activity.savedFiles.length];

        for (int j = 0; j<parent.activity.savedFiles.length; j++)
        {
            parent.activity.fileNames[j] = parent.activity.savedFiles[j].getName().toString();
            // Example: filePrefix + "bias_setup.xml" is shown as "bias". replace removes every
            // occurrence of the prefix, not only the leading one.
            parent.activity.fileNames[j] = parent.activity.fileNames[j].replace(parent.activity.filePrefix, "");
            parent.activity.fileNames[j] = parent.activity.fileNames[j].replace("_setup.xml", "");
        }

        parent.activity.findViewById(R.id.ListView01);
        SetupListAdapter adapter1 = new SetupListAdapter(parent.activity, parent.activity);
        parent.activity.listView.setAdapter(adapter1);
    }
}
