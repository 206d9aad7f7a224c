package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

 /* When the watched input changes, the text color of the
  * poM field is set back to black.
  */
final class SplitterIColorWatcher implements TextWatcher {
	
	/**
	 * Splitter screen whose poM field is recolored.
	 */
	final doherty3_pa_splitter parent;
	
	SplitterIColorWatcher(doherty3_pa_splitter this1) {
		parent = this1;
	}
	
	
	
	/**
	 * Any edit resets poM text to black; the other hooks stay empty.
	 */
	public final void afterTextChanged(Editable arg0) {
		parent.poMInput.setTextColor(Color.BLACK);
	}



	public final void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {

	}

	public final void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

	}

}
