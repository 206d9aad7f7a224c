/*
 * Forwards a click to the clearInputs method of the dialog passed in at construction.
 */
package mwave.mwcalculator_pro;

import android.view.View;

/**
 * Clears the dialog's input fields.
 */
final class lumped_distributed_shunt_c_clear_listener implements View.OnClickListener {
   lumped_distributed_shunt_c_calc dialog;

lumped_distributed_shunt_c_clear_listener(lumped_distributed_shunt_c_calc dialog_)
{
	dialog = dialog_;
}

public final void onClick(View v) {
	dialog.clearInputs();
}

}
