/*
 * Handles the No button of the trace delete dialog by cancelling the dialog, so no setup file is
 * removed or relisted.
 */
package mwave.mwcalculator_pro;

import android.content.DialogInterface;

final class SaveLoadTraceDeleteCancelListener implements DialogInterface.OnClickListener {
    final SaveLoadTraceDeleteLongClickListener listener;

    SaveLoadTraceDeleteCancelListener(SaveLoadTraceDeleteLongClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
