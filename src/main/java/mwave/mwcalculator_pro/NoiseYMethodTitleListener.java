/*
 * Keeps the nfd label matched to its unit: whenever an item is selected, it reads nfdSpinner and
 * shows "NT" for K and "NF" for anything else.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.widget.AdapterView;

final class NoiseYMethodTitleListener
	implements AdapterView.OnItemSelectedListener
{
	final noise_y_method_calc calc;

	NoiseYMethodTitleListener(noise_y_method_calc calcActivity) {
		calc = calcActivity;
	}

	public final void onItemSelected(AdapterView parent, View view, int position, long id)
	{
		if (calc.nfdSpinner.getSelectedItem().equals("K"))
			calc.nfdLabel.setText("NT");
		else
			calc.nfdLabel.setText("NF");
	}

	public final void onNothingSelected(AdapterView parent)
	{
	}
}
