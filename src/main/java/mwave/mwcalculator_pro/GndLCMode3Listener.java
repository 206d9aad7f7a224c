/*
 * Marks Z as the field to type into: only its hint reads Input, the L and C hints are cleared, and
 * only the Z label turns blue.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class GndLCMode3Listener implements View.OnClickListener {
   lumped_distributed_series_lc_gnd_calc dialog;

GndLCMode3Listener(lumped_distributed_series_lc_gnd_calc dialog_)
{
	dialog = dialog_;
}

public final void onClick(View v) {
	
	dialog. inputL.setHint("");
    dialog. inputC.setHint("");
    dialog. inputZ.setHint("Input");
   
   
    
    dialog.labelL.setTextColor(Color.BLACK);
    
    dialog.labelC.setTextColor(Color.BLACK);
    
    dialog.labelZ.setTextColor(Color.BLUE);
	  
}

}
