package mwave.mwcalculator_pro;

import android.content.DialogInterface;

/**
 * Synthesis input mode dialog of coupled_stripline_calc: the chosen index becomes synMode, the
 * input hints follow it and the dialog closes.
 */
final class SynthModeListener implements DialogInterface.OnClickListener {
	final coupled_stripline_calc calc;

	SynthModeListener(coupled_stripline_calc calc) {
		this.calc = calc;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// which is the item index, so the dialog's item order defines the synMode values.
		calc.synMode = which;
		calc.updateModeHints(which);
		calc.synthModeDialog.dismiss();
	}
}
