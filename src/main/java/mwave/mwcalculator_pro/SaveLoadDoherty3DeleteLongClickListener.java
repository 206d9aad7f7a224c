/*
 * Shows a Yes/No delete confirmation on a long press of a saved-setup row, handing the row
 * position and this listener's filter and list view to the Yes handler.
 */
package mwave.mwcalculator_pro;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.io.FileFilter;

final class SaveLoadDoherty3DeleteLongClickListener implements AdapterView.OnItemLongClickListener {
    final setup_save_load_doherty3 activity;
    final FileFilter fileFilter;
    final ListView listView;

    SaveLoadDoherty3DeleteLongClickListener(setup_save_load_doherty3 activity, FileFilter fileFilter, ListView listView) {
        this.activity = activity;
        this.fileFilter = fileFilter;
        this.listView = listView;
    }

    @Override
    public final boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        // Because the dialog is not cancelable, it closes only through Yes or No.
        builder.setTitle("").setMessage("Delete Setup File?").setCancelable(false).setPositiveButton("Yes", new SaveLoadDoherty3DeleteConfirmListener(this, position)).setNegativeButton("No", new DeleteCancelListener(this));
        builder.create().show();
        // Returning true consumes the long press, so the row's normal click handler does not also
        // fire.
        return true;
    }
}
