package mwave.mwcalculator_pro;

import android.view.View;

/**
 * This listener only clears the dialog's fields.
 */
final class SeriesLClearListener implements View.OnClickListener {
   /**
    * The dialog is stored as given and used only to call clearFields.
    */
   lumped_distributed_series_l_calc dialog;

SeriesLClearListener(lumped_distributed_series_l_calc dialog_)
{
	dialog = dialog_;
}

public final void onClick(View v) {
	
	// No calculation happens on this button.
	dialog.clearFields();
	
}

}
