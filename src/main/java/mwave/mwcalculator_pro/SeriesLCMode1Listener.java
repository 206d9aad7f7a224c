/*
 * Marks inductance as the field to type into: only its hint reads Input, the other two hints are
 * cleared, and only its label is blue.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class SeriesLCMode1Listener implements View.OnClickListener {
   lumped_distributed_series_lc_calc dialog;

SeriesLCMode1Listener(lumped_distributed_series_lc_calc dialog_)
{
	dialog = dialog_;
}

public final void onClick(View v) {
	 
	
	dialog. inductance.setHint("Input");
    dialog. capacitance.setHint("");
    dialog. impedance.setHint("");
   
   
    dialog.capacitanceLbl.setTextColor(Color.BLACK);
    
    dialog.inductanceLbl.setTextColor(Color.BLUE);
    
    dialog.impedanceLbl.setTextColor(Color.BLACK);
   
}

}
