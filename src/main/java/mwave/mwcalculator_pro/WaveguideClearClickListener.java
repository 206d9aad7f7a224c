package mwave.mwcalculator_pro;

import android.view.View;

/**
 * Clear button of the rectangular calculator. Its press count lives in the activity's clearedOnce,
 * which toggles on each press and resets after the second.
 */
final class WaveguideClearClickListener implements android.view.View.OnClickListener
{

final Waveguide_calc activity;

WaveguideClearClickListener(Waveguide_calc formvalues)
{

super();
activity = formvalues;


}

@Override
public final void onClick(View view)
{

// The results are cleared on every click.
activity.clearResults();

// Every second click also clears the inputs.
if (activity.clearedOnce) {
	activity.clearInputs();
	activity.clearedOnce = false;
}

else
	activity.clearedOnce = true;


// A size filled from the size table is kept; only a custom size is cleared.
if (activity.customSize)
	activity.clearSize();

}

}
