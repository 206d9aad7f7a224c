/*
 * Handles Yes on the overwrite prompt: passes the current preferences file path and the target
 * path in activity.name to lib.copyDirectory, then finishes the activity. The save listener must
 * set activity.name first.
 */
package mwave.mwcalculator_pro;

import android.content.DialogInterface;

final class Setup3OverwriteConfirmListener implements DialogInterface.OnClickListener {
    final Setup3SaveListener parent;

    Setup3OverwriteConfirmListener(Setup3SaveListener parent1) {
        parent = parent1;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        lib.copyDirectory(parent.activity.sharedPrefsDir + parent.activity.prefFileName + ".xml", parent.activity.sharedPrefsDir + parent.activity.name);
        parent.activity.finish();
    }
}
