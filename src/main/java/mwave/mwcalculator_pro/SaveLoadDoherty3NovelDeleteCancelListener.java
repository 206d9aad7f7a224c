/*
 * Handles the No button of the novel doherty3 delete dialog by cancelling the dialog, so no setup
 * file is removed or relisted.
 */
package mwave.mwcalculator_pro;

import android.content.DialogInterface;

final class SaveLoadDoherty3NovelDeleteCancelListener implements DialogInterface.OnClickListener {
    final SaveLoadDoherty3NovelDeleteLongClickListener listener;

    SaveLoadDoherty3NovelDeleteCancelListener(SaveLoadDoherty3NovelDeleteLongClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
