/*
 * No button of the overwrite prompt. It only closes the dialog, leaving the screen and the typed
 * name in place.
 */
package mwave.mwcalculator_pro;

import android.content.DialogInterface;

final class SaveNewOverwriteCancelListener implements DialogInterface.OnClickListener
{
    final SaveNewClickListener owner;

    SaveNewOverwriteCancelListener(SaveNewClickListener owner)
    {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
    }
}
