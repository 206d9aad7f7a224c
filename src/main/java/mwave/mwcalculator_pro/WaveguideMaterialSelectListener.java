/*
 * Copies the chosen material's resistivity and relative permeability into the rectangular screen's
 * WaveguideModel, reading both from string arrays that run parallel to the material list.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.widget.AdapterView;

final class WaveguideMaterialSelectListener implements
android.widget.AdapterView.OnItemSelectedListener
{

final Waveguide_calc activity;

WaveguideMaterialSelectListener(Waveguide_calc formvalues)
{

super();
activity = formvalues;


}

@Override
public final void onItemSelected(AdapterView adapterview, View view, int i, long l)
{
 
int x = Math.round(l);
 
if (x >= 0) {
 
String[] wg_rho = activity.getResources().getStringArray(R.array.material2_rho);
// Double.valueOf throws NumberFormatException on an entry that is not a number, and each array
// needs an entry for every row.
activity.model.resistivity = Double.valueOf(wg_rho[x]);
String[] wg_ur = activity.getResources().getStringArray(R.array.material2_ur);
activity.model.relativePermeability = Double.valueOf(wg_ur[x]);
}


}

@Override
public final void onNothingSelected(AdapterView adapterview)
{


}

}
