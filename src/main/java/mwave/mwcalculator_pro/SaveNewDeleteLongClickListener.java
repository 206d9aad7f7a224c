/*
 * A long press on a saved setup opens a Yes/No dialog that cannot be dismissed by Back. Yes goes
 * to SaveNewDeleteConfirmListener with the row position, and No only closes the dialog.
 */
package mwave.mwcalculator_pro;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import java.io.FileFilter;

final class SaveNewDeleteLongClickListener implements
        android.widget.AdapterView.OnItemLongClickListener
{
    final setup_save_new activity;
    /**
     * Passed on so the confirm listener can list the folder again with the same filter after
     * deleting.
     */
    final FileFilter filter; 
    
    SaveNewDeleteLongClickListener(setup_save_new activity, FileFilter filter)
    {
        this.activity = activity;
        this.filter = filter;
    }

    public final boolean onItemLongClick(AdapterView adapterView, View itemView, int position, long id)
    {
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);

        alert
            .setTitle("")
            .setMessage("Delete Setup File?")
            .setCancelable(false)
            .setPositiveButton("Yes", new SaveNewDeleteConfirmListener(this, position))
            .setNegativeButton("No", new SaveNewDeleteCancelListener(this));

        AlertDialog alertDialog = alert.create();
        alertDialog.show();
        // Returning true consumes the long press, so no ordinary item click fires as well.
        return true;
    }
}
