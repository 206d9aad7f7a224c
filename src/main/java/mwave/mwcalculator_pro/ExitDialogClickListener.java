/*
 * Calls finish() on the owning LicenseCheck for any dialog button, without looking at which button
 * was pressed.
 */
package mwave.mwcalculator_pro;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class ExitDialogClickListener implements OnClickListener
{
	final LicenseCheck owner;
	
	ExitDialogClickListener(LicenseCheck owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		owner.finish();
	}
}
