package mwave.mwcalculator_pro;

import android.view.View;

/**
 * Despite its name, this listener only clears the dialog's fields.
 */
final class SeriesLCCalculateListener implements View.OnClickListener {
   lumped_distributed_series_lc_calc dialog;

SeriesLCCalculateListener(lumped_distributed_series_lc_calc dialog_)
{
	dialog = dialog_;
}

public final void onClick(View v) {
	// No calculation happens on this button.
	dialog.clearFields();
}

}
