/*
 * On click, empties the input field and both result views, leaving the spinners and stored
 * multipliers as they were.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class ResistorClearListener implements View.OnClickListener
{

final Resistor_smd_code_calc_reverse activity;

ResistorClearListener(Resistor_smd_code_calc_reverse resistor_smd_code_calc_reverse)
{

super();
activity = resistor_smd_code_calc_reverse;


}

@Override
public final void onClick(View view)
{

activity.smdValueInput.setText("");
activity.smdCodeView.setText("");
activity.calcValueView.setText("");

}

}
