/*
 * Marks capacitance as the field to type into: only its hint reads Input, the other two hints are
 * cleared, and only its label is blue.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class SeriesLCMode2Listener implements View.OnClickListener {
   lumped_distributed_series_lc_calc dialog;

SeriesLCMode2Listener(lumped_distributed_series_lc_calc dialog_)
{
	dialog = dialog_;
}

public final void onClick(View v) {
	
	dialog. capacitance.setHint("Input");
    dialog. inductance.setHint("");
    dialog. impedance.setHint("");
   
   
    dialog.inductanceLbl.setTextColor(Color.BLACK);
    
    dialog.capacitanceLbl.setTextColor(Color.BLUE);
    
    dialog.impedanceLbl.setTextColor(Color.BLACK);
	  
}

}
