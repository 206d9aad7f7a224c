/*
 * Handles the "No" button of the overwrite prompt by cancelling the dialog, which keeps the
 * existing setup.
 */
package mwave.mwcalculator_pro;

import android.content.DialogInterface;

final class OverwriteCancelListener implements DialogInterface.OnClickListener {
final SaveSetupClickListener owner;

OverwriteCancelListener(SaveSetupClickListener owner) {
	this.owner = owner;
}

public final void onClick(DialogInterface dialog, int which)  {
	dialog.cancel();
}
}
