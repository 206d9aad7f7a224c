package mwave.mwcalculator_pro;

import android.view.View;

/**
 * Despite its name, this listener only clears the dialog's inputs.
 */
final class GndLCCalculateListener implements View.OnClickListener {
   lumped_distributed_series_lc_gnd_calc dialog;

GndLCCalculateListener(lumped_distributed_series_lc_gnd_calc dialog_)
{
	dialog = dialog_;
}

public final void onClick(View v) {
	// No calculation happens on this button.
	dialog.clearInputs();
}
}
