/*
 * Click handler for the power density screen that marks the watt field as the one to type into.
 * Only editWatt gets the "Input" hint and the other four edits lose theirs, while labelWatt turns
 * blue and the other labels turn black.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class PowerDensityFourthFieldListener implements View.OnClickListener {

	final power_density_calc calculator;
	
	PowerDensityFourthFieldListener(power_density_calc cal)
	{
		calculator = cal;
	}
	@Override
	public final void onClick(View v) 
	{
		calculator.editWatt.setHint("Input"); //给Power文本框赋提示语
		calculator.editA.setHint(""); //清空其他文本框的提示语
		calculator.editB.setHint("");
		calculator.editV.setHint("");
		calculator.editWattm.setHint("");
		
		calculator.labelB.setTextColor(Color.BLACK); // 更改labelPower的颜色
		calculator.labelA.setTextColor(Color.BLACK);
		calculator.labelWattm.setTextColor(Color.BLACK);
		calculator.labelWatt.setTextColor(Color.BLUE);
		calculator.labelV.setTextColor(Color.BLACK);
		
	}	
}
