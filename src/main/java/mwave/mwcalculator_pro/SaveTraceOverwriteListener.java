/*
 * Yes button of the overwrite prompt. It copies the preference XML onto inputName, which
 * SaveTraceClickListener set before the dialog, then closes the screen.
 */
package mwave.mwcalculator_pro;

import android.content.DialogInterface;

final class SaveTraceOverwriteListener implements DialogInterface.OnClickListener
{
	final SaveTraceClickListener owner;

    SaveTraceOverwriteListener(SaveTraceClickListener owner)
    {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        lib.copyDirectory(owner.activity.sharedPrefsPath + owner.activity.prefFileName + ".xml", owner.activity.sharedPrefsPath + owner.activity.inputName);
        owner.activity.finish();
    }
}
