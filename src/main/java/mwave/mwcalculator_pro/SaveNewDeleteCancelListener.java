/*
 * No button of the delete prompt raised by SaveNewDeleteLongClickListener. It only cancels the
 * dialog, so the setup file stays.
 */
package mwave.mwcalculator_pro;

import android.content.DialogInterface;

final class SaveNewDeleteCancelListener implements DialogInterface.OnClickListener
{
    final SaveNewDeleteLongClickListener owner;

    SaveNewDeleteCancelListener(SaveNewDeleteLongClickListener owner)
    {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
    }
}
