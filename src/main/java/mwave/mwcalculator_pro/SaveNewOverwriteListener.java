/*
 * Yes button of the overwrite prompt. It copies the preference XML onto the file named in
 * inputName, which SaveNewClickListener set before showing the dialog, then closes the screen.
 */
package mwave.mwcalculator_pro;

import android.content.DialogInterface;

final class SaveNewOverwriteListener implements DialogInterface.OnClickListener
{
    final SaveNewClickListener owner;

    SaveNewOverwriteListener(SaveNewClickListener owner)
    {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        lib.copyDirectory(owner.activity.sharedPrefsPath + owner.activity.prefFileName + ".xml", owner.activity.sharedPrefsPath + owner.activity.inputName);
        owner.activity.finish();
    }
}
