/*
 * Click handler that forwards each press to mixer_spur_calc.clearInputs and holds only that
 * activity reference.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class MixerSpurClearListener implements View.OnClickListener{

final mixer_spur_calc calc;

MixerSpurClearListener(mixer_spur_calc mix){
	calc=mix;
	}



@Override
public final void onClick(View view)
{
calc.clearInputs();
}

}
