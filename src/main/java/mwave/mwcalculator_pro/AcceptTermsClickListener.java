/*
 * Handles the accept button of the disclaimer screen. It stores an "accepted" flag of true in the
 * given preferences, opens the mwcalculator_pro screen, and closes the disclaimer.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

final class AcceptTermsClickListener implements View.OnClickListener
{
    final disclaimer activity;
    final SharedPreferences preferences;

    AcceptTermsClickListener(disclaimer activity, SharedPreferences preferences)
    {
        this.activity = activity;
        this.preferences = preferences;
    }

    public final void onClick(View view)
    {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("accepted", true);
        // commit writes the flag synchronously, so it is on disk before the next screen starts.
        editor.commit();

        Intent mwCalcPro = new Intent(activity, mwcalculator_pro.class);
        activity.startActivity(mwCalcPro);
        // Finishing the disclaimer means Back from the calculator does not return to it.
        activity.finish();
    }
}
