/*
 * Keeps the nfi label matched to its unit: whenever an item is selected, it reads nfiSpinner and
 * shows "NTi" for K and "NFi" for anything else.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.widget.AdapterView;

final class NoiseYMethodUnitListener
	implements AdapterView.OnItemSelectedListener
{
	final noise_y_method_calc calc;

	NoiseYMethodUnitListener(noise_y_method_calc calcActivity) {
		calc = calcActivity;
	}

	public final void onItemSelected(AdapterView parent, View view, int position, long id)
	{
		if (calc.nfiSpinner.getSelectedItem().equals("K"))
			calc.nfiLabel.setText("NTi");
		else
			calc.nfiLabel.setText("NFi");
	}

	public final void onNothingSelected(AdapterView parent)
	{
	}
}
