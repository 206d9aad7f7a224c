/*
 * Asks before deleting a setup: a long press opens a non-cancelable Yes/No dialog. The pressed
 * position goes to the confirm listener, and this listener's file filter is kept for the reload
 * after deletion.
 */
package mwave.mwcalculator_pro;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import java.io.FileFilter;

final class SetupDeleteLongClickListener implements AdapterView.OnItemLongClickListener {
    final setup_save_doherty activity;
    final FileFilter filter;

    SetupDeleteLongClickListener(setup_save_doherty activity, FileFilter fileFilter) {
        this.activity = activity;
        filter = fileFilter;
    }

    @Override
    public final boolean onItemLongClick(AdapterView adapterView, View view, int position, long id) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("")
                .setMessage("Delete Setup File?")
                .setCancelable(false)
                .setPositiveButton("Yes", new SetupDeleteConfirmListener(this, position))
                .setNegativeButton("No", new SetupDeleteCancelListener(this));
        AlertDialog dialog = builder.create();
        dialog.show();

        // Returning true consumes the long press, so no ordinary item click follows it.
        return true;
    }

}
