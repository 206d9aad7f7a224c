/*
 * Shows a Yes/No delete confirmation when a trace setup row is long-pressed, passing the row
 * position and filter to the Yes handler, which looks the list up itself.
 */
package mwave.mwcalculator_pro;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import java.io.FileFilter;

final class SaveLoadTraceDeleteLongClickListener implements AdapterView.OnItemLongClickListener {
    final setup_save_load_trace activity;
    final FileFilter fileFilter;

    SaveLoadTraceDeleteLongClickListener(setup_save_load_trace activity, FileFilter fileFilter) {
        this.activity = activity;
        this.fileFilter = fileFilter;
    }

    @Override
    public final boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        // Because the dialog is not cancelable, it closes only through Yes or No.
        builder.setTitle("").setMessage("Delete Setup File?").setCancelable(false).setPositiveButton("Yes", new SaveLoadTraceDeleteConfirmListener(this, position)).setNegativeButton("No", new SaveLoadTraceDeleteCancelListener(this));
        builder.create().show();
        // Returning true consumes the long press, so the row's normal click handler does not also
        // fire.
        return true;
    }
}
