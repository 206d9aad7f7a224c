/*
 * Handles No on the delete prompt by cancelling the dialog, leaving the file and the list
 * unchanged.
 */
package mwave.mwcalculator_pro;

import android.content.DialogInterface;

final class SetupDeleteCancelListener implements DialogInterface.OnClickListener {
    final SetupDeleteLongClickListener parent;

    SetupDeleteCancelListener(SetupDeleteLongClickListener longClickListener) {
        parent = longClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
