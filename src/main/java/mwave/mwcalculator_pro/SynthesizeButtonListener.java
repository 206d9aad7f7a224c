package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Synthesis for coupled stripline: runs the screen's calculate(), which works out W, S and L for the
 * chosen synthesis input mode.
 */
final class SynthesizeButtonListener implements View.OnClickListener {
	final coupled_stripline_calc calc;
	InputMethodManager mimm;

	SynthesizeButtonListener(coupled_stripline_calc calc) {
		this.calc = calc;
		// Looked up once when the listener is built and reused on each click.
		mimm = (InputMethodManager) calc.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	@Override
	public final void onClick(View v) {
		// Any view in this window gives the same token; widthField is the one used here.
		mimm.hideSoftInputFromWindow(calc.widthField.getWindowToken(), 0);
		calc.setupLoaded = false;
		calc.calculate();
	}
}
