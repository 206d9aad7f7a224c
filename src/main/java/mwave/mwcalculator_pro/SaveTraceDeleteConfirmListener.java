/*
 * Yes button of the delete prompt. It deletes the setup file at the long-pressed position and also
 * removes the file of the same name in subDir through lib. It then lists the folder again with the
 * owner's filter, rebuilds the display names and sets a new adapter so the list updates.
 */
package mwave.mwcalculator_pro;

import android.content.DialogInterface;

import java.io.File;
import java.util.Arrays;

final class SaveTraceDeleteConfirmListener implements DialogInterface.OnClickListener
{
	final SaveTraceDeleteLongClickListener parent;
    final int position;

    SaveTraceDeleteConfirmListener(SaveTraceDeleteLongClickListener parent, int position)
    {
        this.parent = parent;
        this.position = position;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        Boolean success = parent.activity.files[position].delete();

        File filesDir = new File(parent.activity.sharedPrefsPath);
        // getName uses only the stored path, so it still works after the file has been deleted.
        String fileName = parent.activity.files[position].getName().toString();
        lib.deleteExternalFile(parent.activity.subDir, fileName);


        parent.activity.files = filesDir.listFiles(parent.filter);
        // Sorting keeps the rows in name order, so row positions match the files array.
        Arrays.sort(parent.activity.files);
        
        parent.activity.fileNames = new String[parent.activity.files.length];
        for (int i = 0; i < parent.activity.files.length; i++)
        {
            // For example, with prefix "X_", "X_amp_setup.xml" becomes "amp". replace removes
            // every occurrence of the prefix, not only the leading one.
            parent.activity.fileNames[i] = parent.activity.files[i].getName().toString().replace(parent.activity.filePrefix, "");
            parent.activity.fileNames[i] = parent.activity.fileNames[i].replace("_setup.xml", "");
        }


        parent.activity.findViewById(R.id.ListView01);
        // A fresh adapter is set because fileNames now refers to a new array.
        SaveTraceSetupAdapter saveNewAdapter = new SaveTraceSetupAdapter(parent.activity, this.parent.activity);
        parent.activity.fileList.setAdapter(saveNewAdapter);
    }

}
