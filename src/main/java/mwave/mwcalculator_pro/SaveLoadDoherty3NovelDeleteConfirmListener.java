/*
 * Handles Yes in the novel doherty3 delete dialog. It deletes the setup file at the pressed row
 * and passes that file's name to lib.deleteExternalFile. It then rescans sharedPrefsDir through
 * the long-click listener's filter and rebuilds the activity's savedFiles and fileNames arrays
 * before setting a new adapter on the held list.
 */
package mwave.mwcalculator_pro;

import android.content.DialogInterface;

import java.io.File;
import java.util.Arrays;

final class SaveLoadDoherty3NovelDeleteConfirmListener implements DialogInterface.OnClickListener {
    final SaveLoadDoherty3NovelDeleteLongClickListener listener;
    /**
     * Row index from the long press; it is used directly as an index into savedFiles.
     */
    final int position;

    SaveLoadDoherty3NovelDeleteConfirmListener(SaveLoadDoherty3NovelDeleteLongClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.listener.activity.savedFiles[this.position].delete();
        File dir = new File(this.listener.activity.sharedPrefsDir);
        // A File object keeps its path after delete(), so its name can still be read here.
        String fileName = this.listener.activity.savedFiles[this.position].getName().toString();
        lib.deleteExternalFile(this.listener.activity.subDir, fileName);
        this.listener.activity.savedFiles = dir.listFiles(this.listener.fileFilter);
        // Sorting by path, with fileNames built in the same order below, keeps row i pointing at
        // savedFiles[i].
        Arrays.sort(this.listener.activity.savedFiles);
        this.listener.activity.fileNames = new String[this.listener.activity.savedFiles.length];
        for (int i = 0; i < this.listener.activity.savedFiles.length; i++) {
            this.listener.activity.fileNames[i] = this.listener.activity.savedFiles[i].getName().toString().replace(this.listener.activity.filePrefix, "");
            // With prefix P, the name Pamp_setup.xml becomes amp; replace() strips every copy of
            // the prefix, not just the first.
            this.listener.activity.fileNames[i] = this.listener.activity.fileNames[i].replace("_setup.xml", "");
        }
        this.listener.activity.findViewById(R.id.ListView01);
        SaveLoadDoherty3NovelSetupAdapter adapter = new SaveLoadDoherty3NovelSetupAdapter(this.listener.activity, this.listener.activity);
        this.listener.listView.setAdapter(adapter);
    }
}
