package mwave.mwcalculator_pro;

import android.widget.TextView;

/**
 * Holds a row's label view in the row's tag, so SaveTraceSetupAdapter can refill recycled rows
 * without a lookup.
 */
final class SaveTraceViewHolder
{
    final SaveTraceSetupAdapter adapter;
    
	TextView label;
    
    SaveTraceViewHolder(SaveTraceSetupAdapter adapter)
    {
      this.adapter = adapter;
    }
    
        
}
