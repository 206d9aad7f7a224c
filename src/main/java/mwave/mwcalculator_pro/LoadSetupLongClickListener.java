/*
 * Long-press handler for the load list. It opens a prompt that cannot be dismissed by tapping
 * outside; "Yes" runs LoadDeleteConfirmListener for the pressed row, and "No" runs
 * LoadCancelDeleteListener.
 */
package mwave.mwcalculator_pro;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.io.FileFilter;

final class LoadSetupLongClickListener implements AdapterView.OnItemLongClickListener {
final setup_save_load_doherty activity;
final FileFilter fileFilter;
/**
 * The list that gets a new adapter after a deletion.
 */
final ListView listView;

LoadSetupLongClickListener(setup_save_load_doherty activity, FileFilter fileFilter, ListView listView) {
	this.activity = activity;
	this.fileFilter = fileFilter;
	this.listView = listView;
}

public final boolean onItemLongClick(AdapterView<?> adapter, View view, int position, long id) {
	AlertDialog.Builder alertDialogBuilder;
	alertDialogBuilder = new AlertDialog.Builder(activity);
	alertDialogBuilder.setTitle("");
	alertDialogBuilder.setMessage("Delete Setup File?").setCancelable(false).setPositiveButton("Yes",
			new LoadDeleteConfirmListener(this, position)).setNegativeButton("No",
			new LoadCancelDeleteListener(this));
	AlertDialog alert = alertDialogBuilder.create();
	alert.show();
	// Returning true marks the long press as consumed.
	return true;
}
}
