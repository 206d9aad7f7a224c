package mwave.mwcalculator_pro;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import java.io.FileFilter;

final class NovelSetupLongClickListener implements AdapterView.OnItemLongClickListener {
final setup_save_doherty3_novel activity;
final FileFilter fileFilter;

NovelSetupLongClickListener(setup_save_doherty3_novel activity,FileFilter fileFilter) {
	this.activity = activity;
	this.fileFilter = fileFilter;
}

/**
 * Asks before deleting the setup at position; the index is captured now and used when Yes is
 * pressed.
 */
public final boolean onItemLongClick(AdapterView<?> adapter, View view, int position, long id) {
	AlertDialog.Builder alertDialogBuilder;
	alertDialogBuilder = new AlertDialog.Builder(activity);
	alertDialogBuilder.setTitle("");
	alertDialogBuilder.setMessage("Delete Setup File?").setCancelable(false).setPositiveButton("Yes",
			new NovelDeleteConfirmListener(this, position)).setNegativeButton("No",
			new NovelCancelDeleteListener(this));
	AlertDialog alert = alertDialogBuilder.create();
	alert.show();
	return true;
}
}
