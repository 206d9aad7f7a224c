/*
 * Handles No on the overwrite prompt by cancelling the dialog; nothing is copied and
 * setup_save_doherty stays open for another name.
 */
package mwave.mwcalculator_pro;

import android.content.DialogInterface;

final class SetupOverwriteCancelListener implements DialogInterface.OnClickListener {
    final SetupSaveDohertySaveListener parent;

    SetupOverwriteCancelListener(SetupSaveDohertySaveListener saveListener) {
        parent = saveListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
