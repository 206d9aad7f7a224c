/*
 * Keeps a row's label view in that row's tag, so SaveNewSetupAdapter can refill recycled rows
 * without looking the label up again.
 */
package mwave.mwcalculator_pro;

import android.widget.TextView;

final class SaveNewViewHolder
{
    final SaveNewSetupAdapter adapter;
    
	TextView label;
    
    SaveNewViewHolder(SaveNewSetupAdapter adapter)
    {
      this.adapter = adapter;
    }    
}
