package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

 /* When the watched input changes, the text color of the
  * poP2 field is set back to black.
  */
final class SplitterSColorWatcher implements TextWatcher {
	
	/**
	 * Splitter screen whose poP2 field is recolored.
	 */
	final doherty3_pa_splitter parent;
	
	SplitterSColorWatcher(doherty3_pa_splitter this1) {
		parent = this1;
	}
	
	
	
	/**
	 * Any edit resets poP2 text to black; the other hooks stay empty.
	 */
	public final void afterTextChanged(Editable arg0) {
		parent.poP2Input.setTextColor(Color.BLACK);
	}



	public final void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {

	}

	public final void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
 			

	}

}
