/*
 * Text watcher for the match screen that sets zmaBInput back to black after any change. Its other
 * two callbacks are empty.
 */
package mwave.mwcalculator_pro;

import android.text.Editable;
import android.text.TextWatcher;
import android.graphics.Color;

final class ResetColorWatcherOne
    implements TextWatcher
{

    final doherty3_pa_match activity;

    ResetColorWatcherOne(doherty3_pa_match activity)
    {
        this.activity = activity;
    }

    /**
     * Restores black text once the user edits the field, clearing any highlight.
     */
    public final void afterTextChanged(Editable editable)
    {
        activity.zmaBInput.setTextColor(Color.BLACK);
    }

    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }
}
