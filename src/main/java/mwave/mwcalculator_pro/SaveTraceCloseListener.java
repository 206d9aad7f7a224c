/*
 * Closes the setup_save_trace screen without saving anything.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class SaveTraceCloseListener implements View.OnClickListener
{
    final setup_save_trace activity;

    SaveTraceCloseListener(setup_save_trace activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        activity.finish();
    }
}
