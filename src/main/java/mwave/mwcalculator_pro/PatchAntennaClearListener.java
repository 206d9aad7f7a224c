package mwave.mwcalculator_pro;

import android.view.View;

/**
 * Clear button of the patch antenna screen: empties the size and value fields.
 */
final class PatchAntennaClearListener implements View.OnClickListener {
	/**
	 * Set once from the constructor; the clearing itself is done by the calculator screen.
	 */
	final patch_antenna_calc calc;

	PatchAntennaClearListener(patch_antenna_calc d) {
		calc = d;
	}

	/**
	 * Clearing needs no input checks, so this runs on any click.
	 */
	public final void onClick(View v) {
		calc.clearAllFields();
	}
}
