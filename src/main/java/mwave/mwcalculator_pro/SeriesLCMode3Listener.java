package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

/**
 * Marks the impedance field as the only input by hint text and blue label; inductance and
 * capacitance become outputs.
 */
final class SeriesLCMode3Listener implements View.OnClickListener {
   lumped_distributed_series_lc_calc dialog;

SeriesLCMode3Listener(lumped_distributed_series_lc_calc dialog_)
{
	dialog = dialog_;
}

public final void onClick(View v) {
	
	dialog. capacitanceInput.setHint("");
    dialog. inductanceInput.setHint("");
    dialog. impedanceInput.setHint("Input");
   
   
    
    dialog.inductanceLabel.setTextColor(Color.BLACK);
    
    dialog.capacitanceLabel.setTextColor(Color.BLACK);
    
    dialog.impedanceLabel.setTextColor(Color.BLUE);
	  
}

}
