/*
 * No button of the delete prompt from SaveTraceDeleteLongClickListener. It just cancels the dialog
 * and keeps the setup file.
 */
package mwave.mwcalculator_pro;

import android.content.DialogInterface;

final class SaveTraceDeleteCancelListener implements DialogInterface.OnClickListener
{

	final SaveTraceDeleteLongClickListener owner;

    SaveTraceDeleteCancelListener(SaveTraceDeleteLongClickListener owner)
    {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
    }

}
