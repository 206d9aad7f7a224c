/*
 * When the via material spinner moves to any entry but the first, the thermal conductivity field
 * editKL is filled from the substrate_material_name_KL array at the row id and locked in gray. The
 * first entry unlocks it and keeps the existing text.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.widget.AdapterView;
import android.graphics.Color;

final class ThermalViaMaterialSelectListener implements AdapterView.OnItemSelectedListener
{
	final thermal_via_calc calculator;

	ThermalViaMaterialSelectListener(thermal_via_calc calc)
	{
		calculator = calc;
	}

	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id)
	{
		int index = Math.round(id);
		// Id 0 is the custom entry; higher ids index the KL array directly.
		if (Math.round(id) > 0)
		{
			String klValues[] = calculator.getResources().getStringArray(R.array.substrate_material_name_KL);
			calculator.editKL.setText(klValues[index]);
			calculator.editKL.setFocusableInTouchMode(false);
			calculator.editKL.setTextColor(Color.GRAY);
		} else
		{
			calculator.editKL.setFocusableInTouchMode(true);
			calculator.editKL.setTextColor(Color.BLACK);
		}		
	}

	public final void onNothingSelected(AdapterView<?> parent)
	{
	}
}
