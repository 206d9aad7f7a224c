/*
 * Text watcher for the doherty_pa_splitter screen that sets the beta field's text colour back to
 * black after each edit of the watched text; the before and during callbacks do nothing.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

final class TextColorResetWatcher implements TextWatcher {
    final doherty_pa_splitter splitter;

    TextColorResetWatcher(doherty_pa_splitter dohertyPaSplitter) {
        splitter = dohertyPaSplitter;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        splitter.betaField.setTextColor(Color.BLACK);
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }
}
