/*
 * Handles the "No" button of the delete prompt raised by SetupLongClickListener by cancelling the
 * dialog, so no file is touched.
 */
package mwave.mwcalculator_pro;

import android.content.DialogInterface;

final class CancelDeleteListener implements DialogInterface.OnClickListener {
final SetupLongClickListener owner;

CancelDeleteListener(SetupLongClickListener caller) {
	this.owner = caller;
}

public final void onClick(DialogInterface dialog, int which)  {
	dialog.cancel();
}
}
