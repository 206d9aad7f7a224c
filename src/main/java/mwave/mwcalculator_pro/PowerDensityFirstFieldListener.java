/*
 * Click handler for the power density screen that marks B as the field to type into. Only editB
 * gets the "Input" hint and the other four edits lose theirs, while labelB turns blue and the
 * other four labels turn black.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class PowerDensityFirstFieldListener implements View.OnClickListener {

	final power_density_calc calculator;
	
	PowerDensityFirstFieldListener(power_density_calc cal)
	{
		calculator = cal;
	}
	@Override
	public final void onClick(View v) 
	{
		calculator.editB.setHint("Input"); //给B 文本框赋提示语
		calculator.editV.setHint(""); //清空其他文本框的提示语
		calculator.editA.setHint("");
		calculator.editWatt.setHint("");
		calculator.editWattm.setHint("");
		
		calculator.labelB.setTextColor(Color.BLUE); // 设置labelB的颜色
		calculator.labelA.setTextColor(Color.BLACK);
		calculator.labelWattm.setTextColor(Color.BLACK);
		calculator.labelWatt.setTextColor(Color.BLACK);
		calculator.labelV.setTextColor(Color.BLACK);
		
	}
	
}
