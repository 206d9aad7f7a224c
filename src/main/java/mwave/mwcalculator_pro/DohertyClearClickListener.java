/*
 * Clear button listener for the doherty_pa_splitter screen; each click delegates to the splitter's
 * clearFields, which decides which fields are emptied.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class DohertyClearClickListener implements android.view.View.OnClickListener {
    final doherty_pa_splitter splitter;

    DohertyClearClickListener(doherty_pa_splitter dohertyPaSplitter) {
        splitter = dohertyPaSplitter;
    }

    @Override
    public final void onClick(View view) {
        splitter.clearFields();
    }
}
