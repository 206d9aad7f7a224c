/*
 * No button of the overwrite prompt from SaveTraceClickListener. It only cancels the dialog and
 * leaves the screen and the typed name as they are.
 */
package mwave.mwcalculator_pro;

import android.content.DialogInterface;

final class SaveTraceCancelListener implements DialogInterface.OnClickListener
{
	final SaveTraceClickListener owner;

    SaveTraceCancelListener(SaveTraceClickListener owner)
    {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
    }
}
