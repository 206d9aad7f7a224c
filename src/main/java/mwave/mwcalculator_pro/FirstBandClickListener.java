/*
 * On tap, recomputes resistor bands from the solver's first candidate value and hides the
 * keyboard, but only once a result is shown.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.view.View.OnClickListener;

final class FirstBandClickListener implements OnClickListener {
	final resistor_color_code_reverse_calc owner;
	
	FirstBandClickListener(final resistor_color_code_reverse_calc owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick(View arg0) {
		// Guards on resultText so a candidate is used only after a result has been produced.
		if((owner.resultText.getText().length()!=0 && !owner.resultText.getText().equals(" ")))
		{
			owner.computeBands(owner.solver.firstCandidate);
			owner.inputMethodManager.hideSoftInputFromWindow(owner.valueInput.getWindowToken(), 0);
		}
	}

}
