/*
 * Click handler for the power density screen that marks A as the field to type into. Only editA
 * gets the "Input" hint and the other four edits lose theirs, while labelA turns blue and the
 * other four labels turn black.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class PowerDensitySecondFieldListener implements View.OnClickListener {

	final power_density_calc calculator;
	
	PowerDensitySecondFieldListener(power_density_calc cal)
	{
		calculator = cal;
	}
	@Override
	public final void onClick(View v) 
	{
		calculator.editA.setHint("Input"); //给A文本框提示语
		calculator.editV.setHint(""); //清空其他文本框的提示语
		calculator.editB.setHint("");
		calculator.editWatt.setHint("");
		calculator.editWattm.setHint("");
		
		calculator.labelB.setTextColor(Color.BLACK);  // 更改labelA的颜色
		calculator.labelA.setTextColor(Color.BLUE);
		calculator.labelWattm.setTextColor(Color.BLACK);
		calculator.labelWatt.setTextColor(Color.BLACK);
		calculator.labelV.setTextColor(Color.BLACK);
		
	}	
}
