/*
 * Handles the No button of the setup_save_load_new delete dialog by cancelling the dialog, so no
 * file is touched.
 */
package mwave.mwcalculator_pro;

import android.content.DialogInterface;

final class SaveLoadNewDeleteCancelListener implements DialogInterface.OnClickListener {
    final SaveLoadNewDeleteLongClickListener listener;

    SaveLoadNewDeleteCancelListener(SaveLoadNewDeleteLongClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
