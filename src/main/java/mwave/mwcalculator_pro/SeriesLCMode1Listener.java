package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

/**
 * Marks inductance as the only input by hint text and blue label; capacitance and impedance become
 * outputs.
 */
final class SeriesLCMode1Listener implements View.OnClickListener {
   lumped_distributed_series_lc_calc dialog;

SeriesLCMode1Listener(lumped_distributed_series_lc_calc dialog_)
{
	dialog = dialog_;
}

public final void onClick(View v) {
	 
	
	dialog. inductanceInput.setHint("Input");
    dialog. capacitanceInput.setHint("");
    dialog. impedanceInput.setHint("");
   
   
    dialog.capacitanceLabel.setTextColor(Color.BLACK);
    
    dialog.inductanceLabel.setTextColor(Color.BLUE);
    
    dialog.impedanceLabel.setTextColor(Color.BLACK);
   
}

}
