/*
 * Text watcher that sets the Zp1aF field's text colour back to black after any change to its
 * content, so a colour set on it elsewhere lasts only until the next edit.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

final class Doherty3Peak1Zp1aFResetTextColorWatcher implements TextWatcher {
    final doherty3_pa_peak1_match activity;

    Doherty3Peak1Zp1aFResetTextColorWatcher(doherty3_pa_peak1_match activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Runs after every change, including setText calls made from code, not only after typing.
        this.activity.editZp1aF.setTextColor(Color.BLACK);
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }
}
