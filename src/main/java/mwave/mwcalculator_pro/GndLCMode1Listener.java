/*
 * Marks L as the field to type into: only its hint reads Input, the C and Z hints are cleared, and
 * only the L label turns blue.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class GndLCMode1Listener implements View.OnClickListener {
   lumped_distributed_series_lc_gnd_calc dialog;

GndLCMode1Listener(lumped_distributed_series_lc_gnd_calc dialog_)
{
	dialog = dialog_;
}

public final void onClick(View v) {
	 
	
	dialog. inputL.setHint("Input");
    dialog. inputC.setHint("");
    dialog. inputZ.setHint("");
   
   
    dialog.labelC.setTextColor(Color.BLACK);
    
    dialog.labelL.setTextColor(Color.BLUE);
    
    dialog.labelZ.setTextColor(Color.BLACK);
   
}

}
