package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Restores black text in Zpi whenever it is edited, undoing the green mark of a value taken
 * from the load impedance screen.
 */
final class Doherty3NovelPaPeak2MatchZpiTextWatcher implements TextWatcher {
	
	/**
	 * Set once by the constructor; every edit of ZpiInput recolours it through this activity.
	 */
	final doherty3_novel_pa_peak2_match activity;

	Doherty3NovelPaPeak2MatchZpiTextWatcher(final doherty3_novel_pa_peak2_match activity) {
		
		super();

		this.activity = activity;

	}
	
	@Override
	public final void afterTextChanged(final Editable s) {
		
		// This also runs when code calls setText, so a colour applied before the text is set is
		// lost; colour the field after setting its text.
		activity.ZpiInput.setTextColor(Color.BLACK);
		
	}

	@Override
	public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
		
	}
	
	@Override
	public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
	
	}

}
