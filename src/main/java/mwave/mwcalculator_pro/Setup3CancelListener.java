/*
 * Handles the No button of the overwrite prompt by cancelling the dialog, so no file is copied and
 * the setup screen stays open.
 */
package mwave.mwcalculator_pro;

import android.content.DialogInterface;

final class Setup3CancelListener implements DialogInterface.OnClickListener {
    final Setup3SaveListener parent;

    Setup3CancelListener(Setup3SaveListener parent1) {
        parent = parent1;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
