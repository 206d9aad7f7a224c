package mwave.mwcalculator_pro;

import android.view.View;

//Listener for the clear button
//Clears text fields
final class QuarterwaveImClearClickListener implements View.OnClickListener {

	/**
	 * Activity whose clearFields() the clear button calls.
	 */
	final quarterwave_transformer_im calculator;

	// Save reference to main activity
	QuarterwaveImClearClickListener(quarterwave_transformer_im calculator) {
		// The button keeps this activity reachable for as long as it holds the listener.
		this.calculator = calculator;
	}

	@Override
	public final void onClick(View v) {
		calculator.clearFields();
	}
}
