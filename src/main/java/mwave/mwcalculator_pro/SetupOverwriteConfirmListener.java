/*
 * Handles Yes on the overwrite prompt: copies from the current preferences file to the target path
 * in activity.name through lib.copyDirectory, then finishes the activity. The save listener sets
 * activity.name first.
 */
package mwave.mwcalculator_pro;

import android.content.DialogInterface;

final class SetupOverwriteConfirmListener implements DialogInterface.OnClickListener {
    final SetupSaveDohertySaveListener parent;

    SetupOverwriteConfirmListener(SetupSaveDohertySaveListener saveListener) {
        parent = saveListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        lib.copyDirectory(parent.activity.sharedPrefsDir + parent.activity.prefFileName + ".xml",  parent.activity.sharedPrefsDir + parent.activity.name);
        parent.activity.finish();
    }
}
