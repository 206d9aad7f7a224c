/*
 * Text watcher for the doherty3_pa_peak2_match screen. After any edit to the field it watches, it
 * sets the text color of the Zpi input to black. The before-change and on-change callbacks do
 * nothing.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

final class Doherty3Peak2ColorResetWatcher implements TextWatcher
{
    final doherty3_pa_peak2_match activity;

    Doherty3Peak2ColorResetWatcher(doherty3_pa_peak2_match doherty3paPeak2Match)
    {
        activity = doherty3paPeak2Match;
    }

    public final void afterTextChanged(Editable editable)
    {
    	activity.zpiInput.setTextColor(Color.BLACK);
    }

    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }
}
