package mwave.mwcalculator_pro;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch on band 4's strip: the height touched, in steps of step_img_height from the top, picks
 * the band's colour index 0..9; the value is then shown again.
 */
final class BandFourTouchListener implements View.OnTouchListener {
	final inductor_color_code_calc calc;

	private static final int[] TOLERANCE_ROW = {1, 2, 3, 4, 5, 1, 1, 1, 6, 7};

	BandFourTouchListener(inductor_color_code_calc calc) {
		this.calc = calc;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
			// Truncate, then clamp, so touches above or below the strip or a drag past its ends
			// still give 0..9. Example: step 40 px, y 130 gives 3, y 500 gives 9.
			int colour = Math.max(0, Math.min(9, (int) (event.getY() / calc.step_img_height)));
			// Both the colour and present_E are set before the redraw, so the display uses the new
			// tolerance row.
			calc.col_band_4 = colour;
			// The tolerance row of str_Tolerantie that each tolerance colour stands for: black (and
			// the unused 5..7) ±20%, brown ±1%, red ±2%, orange ±3%, yellow ±4%, gold ±5%, silver ±10%.
			calc.present_E = TOLERANCE_ROW[colour];
			calc.updateValueDesplay(calc.band_nr, 0);
		}
		// Returning true also for ACTION_DOWN is what keeps the later ACTION_MOVE events of the
		// drag arriving here.
		return true;
	}
}
