/*
 * Shows a Yes/No delete confirmation when a setup_save_load_new row is long-pressed, passing the
 * row position, filter and list view on to the Yes handler.
 */
package mwave.mwcalculator_pro;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.io.FileFilter;

final class SaveLoadNewDeleteLongClickListener implements AdapterView.OnItemLongClickListener {
    final setup_save_load_new activity;
    final FileFilter fileFilter;
    final ListView listView;

    SaveLoadNewDeleteLongClickListener(setup_save_load_new activity, FileFilter fileFilter, ListView listView) {
        this.activity = activity;
        this.fileFilter = fileFilter;
        this.listView = listView;
    }

    @Override
    public final boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        // Because the dialog is not cancelable, it closes only through Yes or No.
        builder.setTitle("").setMessage("Delete Setup File?").setCancelable(false).setPositiveButton("Yes", new SaveLoadNewDeleteConfirmListener(this, position)).setNegativeButton("No", new SaveLoadNewDeleteCancelListener(this));
        builder.create().show();
        // Returning true consumes the long press, so the row's normal click handler does not also
        // fire.
        return true;
    }
}
