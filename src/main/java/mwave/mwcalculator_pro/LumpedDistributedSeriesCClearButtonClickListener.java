/*
 * Click handler that holds the series C dialog and forwards each click to that dialog's
 * clearInputs method, which does the clearing.
 */
package mwave.mwcalculator_pro;

import android.view.View;

/**
 * Clears the dialog's input fields.
 */
final class LumpedDistributedSeriesCClearButtonClickListener implements View.OnClickListener {
   lumped_distributed_series_c_calc dialog;

LumpedDistributedSeriesCClearButtonClickListener(lumped_distributed_series_c_calc dialog_)
{
	dialog = dialog_;
}

public final void onClick(View v) {
	dialog.clearInputs();
}

}
