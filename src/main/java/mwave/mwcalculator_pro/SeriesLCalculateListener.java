package mwave.mwcalculator_pro;

import android.view.View;

/**
 * Despite its name, this listener only clears the dialog's fields.
 */
final class SeriesLCalculateListener implements View.OnClickListener {
   lumped_distributed_series_l_calc dialog;

SeriesLCalculateListener(lumped_distributed_series_l_calc dialog_)
{
	dialog = dialog_;
}

public final void onClick(View v) {
	
	// No calculation happens on this button.
	dialog.clearFields();
	
}

}
