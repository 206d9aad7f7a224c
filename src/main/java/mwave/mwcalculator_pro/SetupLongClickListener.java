/*
 * Long-press handler for the Doherty3 save list. It opens a prompt that cannot be dismissed by
 * tapping outside; "Yes" runs DeleteConfirmListener for the pressed row, and "No" runs
 * CancelDeleteListener.
 */
package mwave.mwcalculator_pro;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import java.io.FileFilter;

final class SetupLongClickListener implements AdapterView.OnItemLongClickListener {
final setup_save_doherty3 activity;
final FileFilter fileFilter;

SetupLongClickListener(setup_save_doherty3 activity, FileFilter fileFilter) {
	this.activity = activity;
	this.fileFilter = fileFilter;
}

public final boolean onItemLongClick(AdapterView<?> adapter, View view, int position, long id) {
	AlertDialog.Builder alertDialogBuilder;
	alertDialogBuilder = new AlertDialog.Builder(activity);
	alertDialogBuilder.setTitle("");
	alertDialogBuilder.setMessage("Delete Setup File?").setCancelable(false).setPositiveButton("Yes",
			new DeleteConfirmListener(this, position)).setNegativeButton("No",
			new CancelDeleteListener(this));
	AlertDialog alert = alertDialogBuilder.create();
	alert.show();
	// Returning true marks the long press as consumed.
	return true;
}
}
