package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

/**
 * Marks capacitance as the only input by hint text and blue label; inductance and impedance become
 * outputs.
 */
final class SeriesLCMode2Listener implements View.OnClickListener {
   lumped_distributed_series_lc_calc dialog;

SeriesLCMode2Listener(lumped_distributed_series_lc_calc dialog_)
{
	dialog = dialog_;
}

public final void onClick(View v) {
	
	dialog. capacitanceInput.setHint("Input");
    dialog. inductanceInput.setHint("");
    dialog. impedanceInput.setHint("");
   
   
    dialog.inductanceLabel.setTextColor(Color.BLACK);
    
    dialog.capacitanceLabel.setTextColor(Color.BLUE);
    
    dialog.impedanceLabel.setTextColor(Color.BLACK);
	  
}

}
