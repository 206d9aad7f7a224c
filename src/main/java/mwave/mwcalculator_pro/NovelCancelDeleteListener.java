/*
 * Handles the "No" button of the delete prompt raised by NovelSetupLongClickListener by cancelling
 * the dialog, so no file is removed.
 */
package mwave.mwcalculator_pro;

import android.content.DialogInterface;

final class NovelCancelDeleteListener implements DialogInterface.OnClickListener {
final NovelSetupLongClickListener owner;

NovelCancelDeleteListener(NovelSetupLongClickListener caller) {
	this.owner = caller;
}

public final void onClick(DialogInterface dialog, int which)  {
	dialog.cancel();
}
}
