package mwave.mwcalculator_pro;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import java.io.FileFilter;

/**
 * Asks for confirmation before deleting a setup file on long press; the list view is looked up
 * later.
 */
final class SetupDeleteLongClickListener5 implements AdapterView.OnItemLongClickListener {
    final setup_save_load_trace activity;
    final FileFilter fileFilter;

    SetupDeleteLongClickListener5(setup_save_load_trace activity, FileFilter fileFilter) {
        this.activity = activity;
        this.fileFilter = fileFilter;
    }

    @Override
    public final boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        // Cancelable is off, so the dialog closes only through Yes or No.
        builder.setTitle("").setMessage("Delete Setup File?").setCancelable(false).setPositiveButton("Yes", new DeleteConfirmListener5(this, position)).setNegativeButton("No", new DeleteCancelListener4(this));
        builder.create().show();
        // Returning true consumes the long press so no item click follows it.
        return true;
    }
}
