package mwave.mwcalculator_pro;

import android.view.View;

/**
 * Clears the dialog's input fields.
 */
final class ClearButtonClickListener3 implements View.OnClickListener {
   lumped_distributed_shunt_l_calc dialog;

ClearButtonClickListener3(lumped_distributed_shunt_l_calc dialog_)
{
	dialog = dialog_;
}

public final void onClick(View v) {
	dialog.clearInputs();
}

}
