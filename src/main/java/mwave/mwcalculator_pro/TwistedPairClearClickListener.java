package mwave.mwcalculator_pro;

import android.view.View;

final class TwistedPairClearClickListener implements View.OnClickListener {

	final twisted_pair_calc calc;

	TwistedPairClearClickListener(twisted_pair_calc twisted_pair_calc1)
	{
		calc = twisted_pair_calc1;
	}

	// First press clears the results; a second press in a row also clears everything else
	public final void onClick(View view)
	{
		// clearResults runs on every press, before the armed check. The analyze button resets
		// clearPending, so only presses with no analysis between them count.
		calc.clearResults();
		// clearPending arms a two-press reset: the first press only clears results, and the next
		// consecutive press also calls clearAll and disarms.
		if (calc.clearPending)
		{
			calc.clearAll();
			calc.clearPending = false;
		} else
		{
			calc.clearPending = true;
		}
	}
}
