/*
 * On selection, looks up widthMultiplier from the width unit spinner, then branches on the item
 * id. An id above 0 fills the width and height fields with standard dimensions, makes them
 * non-editable by touch and greys them. Id 0 sets customSize and makes both fields editable again
 * in black.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

final class WaveguideSizeSelectListener implements
android.widget.AdapterView.OnItemSelectedListener
{

final Waveguide_calc activity;

WaveguideSizeSelectListener(Waveguide_calc formvalues)
{

super();
activity = formvalues;


}

@Override
public final void onItemSelected(AdapterView adapterview, View view, int i, long id)
{
    activity.unitLabels = activity.getResources().getStringArray(R.array.unit_m4);
    activity.unitValues = activity.getResources().getStringArray(R.array.unit_m4_d);
    // With no break, the last matching label wins; with no match, widthMultiplier keeps its
    // previous value.
    for (int l = 0; l < activity.unitLabels.length; l++) {
        if (activity.widthUnitSpinner.getSelectedItem().equals(activity.unitLabels[l])) {
            activity.widthMultiplier = Double.parseDouble(activity.unitValues[l]);
        }
    }
    int x = Math.round(id);
    if (x > 0) {
        activity.customSize = false;
        String[] wg_b = activity.getResources().getStringArray(R.array.wg_b);
        // Example: a table value of 0.4 with multiplier 0.001 gives 0.01016 / 0.001 = 10.16.
        double height = Double.parseDouble(wg_b[x]) * 0.0254 / activity.widthMultiplier;
        String[] wg_a = activity.getResources().getStringArray(R.array.wg_a);
        double width = Double.parseDouble(wg_a[x]) * 0.0254 / activity.widthMultiplier;
        String waveWidth = activity.valueFormat.format(width).replace(",", ".");
        String waveHeight = activity.valueFormat.format(height).replace(",", ".");
        activity.widthInput.setText(waveWidth);
        activity.heightInput.setText(waveHeight);

        // Turning off focus in touch mode keeps touch users from typing over the filled standard
        // size; the grey text marks the fields as locked.
        activity.widthInput.setFocusableInTouchMode(false);
        activity.widthInput.setTextColor(Color.GRAY);

        activity.heightInput.setFocusableInTouchMode(false);
        activity.heightInput.setTextColor(Color.GRAY);
    } else {
        // The current text is kept, so the last standard size stays as a starting point for custom
        // values.
        activity.customSize = true;
        activity.widthInput.setFocusableInTouchMode(true);
        activity.widthInput.setTextColor(Color.BLACK);

        activity.heightInput.setFocusableInTouchMode(true);
        activity.heightInput.setTextColor(Color.BLACK);
    }




}

@Override
public final void onNothingSelected(AdapterView adapterview)
{


}

}
