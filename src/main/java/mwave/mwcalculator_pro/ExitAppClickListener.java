/*
 * Handles the exit button of the disclaimer screen by ending the whole process at once.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class ExitAppClickListener implements View.OnClickListener
{
    final disclaimer activity;

    ExitAppClickListener(disclaimer activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        System.exit(0);
    }
}
