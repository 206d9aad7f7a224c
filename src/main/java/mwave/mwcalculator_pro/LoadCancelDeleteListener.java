/*
 * Handles the "No" button of the delete prompt raised by LoadSetupLongClickListener by cancelling
 * the dialog, so no file is removed.
 */
package mwave.mwcalculator_pro;

import android.content.DialogInterface;

final class LoadCancelDeleteListener implements DialogInterface.OnClickListener {
final LoadSetupLongClickListener owner;

LoadCancelDeleteListener(LoadSetupLongClickListener caller) {
	this.owner = caller;
}

public final void onClick(DialogInterface dialog, int which)  {
	dialog.cancel();
}
}
