package mwave.mwcalculator_pro;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch on band 3's strip: the height touched, in steps of step_img_height from the top, picks
 * the band's colour index 0..9; the value is then shown again.
 */
final class BandThreeTouchListener implements View.OnTouchListener {
	final inductor_color_code_calc calc;

	BandThreeTouchListener(inductor_color_code_calc calc) {
		this.calc = calc;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
			// A drag past the bottom keeps giving 9 instead of an index the colour tables lack.
			int colour = Math.max(0, Math.min(9, (int) (event.getY() / calc.step_img_height)));
			calc.col_band_3 = colour;
			calc.updateValueDesplay(calc.band_nr, 0);
		}
		// Returning true on ACTION_DOWN keeps the later moves of the same gesture coming to this
		// listener.
		return true;
	}
}
