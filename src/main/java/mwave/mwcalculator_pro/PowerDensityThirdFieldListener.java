/*
 * Click handler for the power density screen that marks V as the field to type into. Only editV
 * gets the "Input" hint and the other four edits lose theirs, while labelV turns blue and the
 * other four labels turn black.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class PowerDensityThirdFieldListener implements View.OnClickListener {

	final power_density_calc calculator;
	
	PowerDensityThirdFieldListener(power_density_calc cal)
	{
		calculator = cal;
	}
	@Override
	public final void onClick(View v) 
	{
		calculator.editV.setHint("Input"); //给V文本框赋提示语
		calculator.editA.setHint(""); //清空其他文本框的提示语
		calculator.editB.setHint("");
		calculator.editWatt.setHint("");
		calculator.editWattm.setHint("");
		
		calculator.labelB.setTextColor(Color.BLACK); // 设置labelV颜色
		calculator.labelA.setTextColor(Color.BLACK);
		calculator.labelWattm.setTextColor(Color.BLACK);
		calculator.labelWatt.setTextColor(Color.BLACK);
		calculator.labelV.setTextColor(Color.BLUE);
		
	}	
}
