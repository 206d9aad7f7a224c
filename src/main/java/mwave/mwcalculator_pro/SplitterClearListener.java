/*
 * Click handler that ignores which view was clicked and calls clearFields on the splitter it was
 * built with.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class SplitterClearListener implements View.OnClickListener{
    final doherty3_pa_splitter splitter;

    SplitterClearListener(final doherty3_pa_splitter splitter){
        this.splitter=splitter;
    }
    @Override
    public final void onClick(View v) {
        splitter.clearFields();
    }
}
