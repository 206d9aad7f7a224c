package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

 /* When the watched input changes, the text color of the
  * zp2aF field is set back to black.
  */
final class InputColorWatcher implements TextWatcher {
	/**
	 * Owning calculator screen whose zp2aF field is recolored.
	 */
	final doherty3_pa_peak2_match parent;
	InputColorWatcher(doherty3_pa_peak2_match this1) {
		parent = this1;
	}
	
	
	/**
	 * Any edit clears a highlight color back to black; the before and on hooks stay empty.
	 */
	public final void afterTextChanged(Editable arg0) {
		parent.zp2aFInput.setTextColor(Color.BLACK);
	}

	public final void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {

	}

	public final void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

	}

}
