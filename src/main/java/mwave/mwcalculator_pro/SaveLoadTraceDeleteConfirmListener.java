/*
 * Handles Yes in the trace delete dialog. It deletes the file at the pressed row and passes its
 * name to lib.deleteExternalFile, then rescans sharedPrefsPath with the long-click listener's
 * filter. After rebuilding the activity's files and fileNames arrays, it finds the ListView by id
 * and gives it a new adapter.
 */
package mwave.mwcalculator_pro;

import android.content.DialogInterface;
import android.widget.ListView;

import java.io.File;
import java.util.Arrays;

final class SaveLoadTraceDeleteConfirmListener implements DialogInterface.OnClickListener {
    final SaveLoadTraceDeleteLongClickListener listener;
    /**
     * Row index from the long press; it is used directly as an index into files.
     */
    final int position;

    SaveLoadTraceDeleteConfirmListener(SaveLoadTraceDeleteLongClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.listener.activity.files[this.position].delete();
        File dir = new File(this.listener.activity.sharedPrefsPath);
        // A File object keeps its path after delete(), so its name can still be read here.
        String fileName = this.listener.activity.files[this.position].getName().toString();
        lib.deleteExternalFile(this.listener.activity.subDir, fileName);
        this.listener.activity.files = dir.listFiles(this.listener.fileFilter);
        // Path order; fileNames follows that order, so row i still names files[i].
        Arrays.sort(this.listener.activity.files);
        this.listener.activity.fileNames = new String[this.listener.activity.files.length];
        for (int i = 0; i < this.listener.activity.files.length; i++) {
            this.listener.activity.fileNames[i] = this.listener.activity.files[i].getName().toString().replace(this.listener.activity.filePrefix, "");
            // With prefix P, the name Pamp_setup.xml becomes amp.
            this.listener.activity.fileNames[i] = this.listener.activity.fileNames[i].replace("_setup.xml", "");
        }
        ((ListView)this.listener.activity.findViewById(R.id.ListView01)).setAdapter(new SaveLoadTraceSetupAdapter(this.listener.activity, this.listener.activity));
    }
}
