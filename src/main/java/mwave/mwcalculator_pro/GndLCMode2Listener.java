/*
 * Marks C as the field to type into: only its hint reads Input, the L and Z hints are cleared, and
 * only the C label turns blue.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class GndLCMode2Listener implements View.OnClickListener {
   lumped_distributed_series_lc_gnd_calc dialog;

GndLCMode2Listener(lumped_distributed_series_lc_gnd_calc dialog_)
{
	dialog = dialog_;
}

public final void onClick(View v) {
	
	dialog. inputC.setHint("Input");
    dialog. inputL.setHint("");
    dialog. inputZ.setHint("");
   
   
    dialog.labelL.setTextColor(Color.BLACK);
    
    dialog.labelC.setTextColor(Color.BLUE);
    
    dialog.labelZ.setTextColor(Color.BLACK);
	  
}

}
