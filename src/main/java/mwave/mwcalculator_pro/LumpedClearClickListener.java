/*
 * Click handler that holds the shunt LC dialog and passes each click to the dialog's clearFields
 * method, which decides what is emptied.
 */
package mwave.mwcalculator_pro;

import android.view.View;

/**
 * Clears the dialog's input fields.
 */
final class LumpedClearClickListener implements View.OnClickListener {
   lumped_distributed_shunt_lc_calc dialog;

LumpedClearClickListener(lumped_distributed_shunt_lc_calc dialog_)
{
	dialog = dialog_;
}

public final void onClick(View v) {
	dialog.clearFields();
}

}
