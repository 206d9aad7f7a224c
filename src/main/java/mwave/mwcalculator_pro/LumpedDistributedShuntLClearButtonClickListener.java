/*
 * Click handler that holds the shunt L dialog and forwards each click to that dialog's clearInputs
 * method, which does the clearing.
 */
package mwave.mwcalculator_pro;

import android.view.View;

/**
 * Clears the dialog's input fields.
 */
final class LumpedDistributedShuntLClearButtonClickListener implements View.OnClickListener {
   lumped_distributed_shunt_l_calc dialog;

LumpedDistributedShuntLClearButtonClickListener(lumped_distributed_shunt_l_calc dialog_)
{
	dialog = dialog_;
}

public final void onClick(View v) {
	dialog.clearInputs();
}

}
