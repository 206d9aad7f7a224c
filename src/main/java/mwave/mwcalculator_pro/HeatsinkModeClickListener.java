/*
 * Switches the heatsink screen so that Rha and P are marked as inputs (hint "Input", blue labels),
 * while Tj's hint is cleared and its label turns black.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;

final class HeatsinkModeClickListener implements OnClickListener
{
	final heatsink_calc calc;
	
	HeatsinkModeClickListener(heatsink_calc heatsink_sink){
		calc=heatsink_sink;
	}
	@Override
	public final void onClick(View v)
	{
		calc.editTj.setHint("");
		calc.editRha.setHint("Input");
		calc.editP.setHint("Input");
		
		calc.labelRha.setTextColor(Color.BLUE);
		calc.labelRhaAlt.setTextColor(Color.BLUE);
		calc.labelTj.setTextColor(Color.BLACK);
		calc.labelP.setTextColor(Color.BLUE);
		
	}
}
