/*
 * Caches a row's TextView so a recycled row can be refilled without another view lookup.
 */
package mwave.mwcalculator_pro;

import android.widget.TextView;

final class SaveLoadDoherty3NovelViewHolder {
    TextView textView;
    final SaveLoadDoherty3NovelSetupAdapter adapter;

    SaveLoadDoherty3NovelViewHolder(SaveLoadDoherty3NovelSetupAdapter adapter) {
        this.adapter = adapter;
    }
}
