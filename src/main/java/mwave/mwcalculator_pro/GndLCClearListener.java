package mwave.mwcalculator_pro;

import android.view.View;

/**
 * This listener only clears the dialog's inputs.
 */
final class GndLCClearListener implements View.OnClickListener {
   lumped_distributed_series_lc_gnd_calc dialog;

/**
 * Only the dialog is held, so that the button can reach its clearInputs.
 */
GndLCClearListener(lumped_distributed_series_lc_gnd_calc dialog_)
{
	dialog = dialog_;
}

public final void onClick(View v) {
	// No calculation happens on this button.
	dialog.clearInputs();
}
}
