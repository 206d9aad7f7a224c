/*
 * Text watcher that sets the match screen's zmiInput text back to black after every change. The
 * before-change and during-change callbacks are empty.
 */
package mwave.mwcalculator_pro;

import android.text.Editable;
import android.text.TextWatcher;
import android.graphics.Color;

final class ResetColorWatcherTwo
    implements TextWatcher
{

    final doherty3_pa_match activity;

    ResetColorWatcherTwo(doherty3_pa_match activity)
    {
        this.activity = activity;
    }

    public final void afterTextChanged(Editable editable)
    {
        activity.zmiInput.setTextColor(Color.BLACK);
    }

    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }
}
