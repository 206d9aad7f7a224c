/*
 * A long press on a saved trace setup opens a Yes/No delete dialog that cannot be dismissed by
 * Back. Yes goes to SaveTraceDeleteConfirmListener with the row position, and No to
 * SaveTraceDeleteCancelListener.
 */
package mwave.mwcalculator_pro;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import java.io.FileFilter;

final class SaveTraceDeleteLongClickListener implements android.widget.AdapterView.OnItemLongClickListener
{
	 final setup_save_trace activity;
     /**
      * Kept so the confirm listener can list the folder again with the same filter after a delete.
      */
     final FileFilter filter;
     
    SaveTraceDeleteLongClickListener(setup_save_trace activity, FileFilter filter)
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
            .setPositiveButton("Yes", new SaveTraceDeleteConfirmListener(this, position))
            .setNegativeButton("No", new SaveTraceDeleteCancelListener(this));

        AlertDialog alertDialog = alert.create();
        alertDialog.show();
        
        // Returning true consumes the long press, so no ordinary item click fires as well.
        return true;
    }
}
