/*
 * Heatsink screen mode handler that makes Tj and P the inputs and Rha the result.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;

final class HeatsinkRhaModeClickListener implements OnClickListener
{
	final heatsink_calc calc;
	
	HeatsinkRhaModeClickListener (heatsink_calc heatsink_sink){
		calc=heatsink_sink;
	}
	@Override
	public final void onClick(View v) 
	{
		
		calc.editTj.setHint("Input");
		calc.editRha.setHint("");
		calc.editP.setHint("Input");
		
		calc.labelRha.setTextColor(Color.BLACK);
		// Both Rha labels turn black together, matching how the P mode colours them as a pair.
		calc.labelRhaAlt.setTextColor(Color.BLACK);
		calc.labelTj.setTextColor(Color.BLUE);
		calc.labelP.setTextColor(Color.BLUE);
		
	}
}
