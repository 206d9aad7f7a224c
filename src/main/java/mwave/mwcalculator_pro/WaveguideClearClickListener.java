package mwave.mwcalculator_pro;

import android.view.View;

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

// Units are refreshed before the panel state changes.
activity.refreshUnits();

// panelOpen flips on every click, and showPanel runs only when it was true.
if (activity.panelOpen) {
	activity.showPanel();
	activity.panelOpen = false;
}

else
	activity.panelOpen = true;


// Only editable sizes are refreshed, so preset values stay as they are.
if (activity.sizeEditable)
	activity.refreshSizeFields();

}

}
