/*
 * Resets the stripline page in two steps. A first click clears the fields through clearFields and
 * arms resultsStale. A second click in a row also clears the material-derived values whose
 * spinners are on their first entry. Analyze and synthesize clear resultsStale, so any calculation
 * in between starts the sequence over.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class StriplineResetListener implements View.OnClickListener
{
	final stripline_calc calculator;

	StriplineResetListener(stripline_calc calc)
	{
		calculator = calc;
	}

	public final void onClick(View view)
	{
		calculator.clearFields();
		// Er, tanD and conductivity are cleared only when their spinners show the first, custom
		// entry. Values filled from a material stay.
		if (calculator.resultsStale)
		{
			if (calculator.substrateSpinner.getSelectedItemId() == 0L)
			{
				calculator.lossTangentEdit.setText("");
				calculator.dielectricEdit.setText("");
			}
			if (calculator.conductorMaterialSpinner.getSelectedItemId() == 0L)
				calculator.conductivityEdit.setText("");
			calculator.resultsStale = false;
		} else
		{
			calculator.resultsStale = true;
		}
	}
}
