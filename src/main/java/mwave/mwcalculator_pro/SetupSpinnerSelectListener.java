/*
 * Reacts to the setup spinner in siw_calc. Any entry after the first copies permittivity and loss
 * tangent from two string arrays, moves the substrate spinner to the same index, and greys out and
 * locks both fields. The first entry makes both editable again and leaves their text as it is.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

final class SetupSpinnerSelectListener implements AdapterView.OnItemSelectedListener
{
    final siw_calc activity;

    SetupSpinnerSelectListener(siw_calc activity)
    {
        this.activity = activity;
    }

    public final void onItemSelected(AdapterView adapterView, View itemView, int position, long id)
    {
        // The row id is the index into both arrays and the substrate spinner position, so all
        // three must list materials in the same order.
        int l_position = Math.round(id);
        int val = Math.round(id);
        if (val > 0)
        {
            String er_list[] = activity.getResources().getStringArray(R.array.substrate_material_name_Er);
            String tand_list[] = activity.getResources().getStringArray(R.array.substrate_material_name_Tand);

            // Keeps the substrate spinner on the same material as this spinner.
            activity.substrateSpinner.setSelection(l_position);
            activity.permittivityInput.setText(er_list[l_position]);
            activity.lossTangentInput.setText(tand_list[l_position]);

            // Locking the field keeps the listed value from being edited while a material is
            // selected.
            activity.permittivityInput.setFocusableInTouchMode(false);
            activity.permittivityInput.setTextColor(Color.GRAY);

            activity.lossTangentInput.setFocusableInTouchMode(false);
            activity.lossTangentInput.setTextColor(Color.GRAY);

        }

        else
        {
            activity.permittivityInput.setFocusableInTouchMode(true);
            activity.permittivityInput.setTextColor(Color.BLACK);

            activity.lossTangentInput.setFocusableInTouchMode(true);
            activity.lossTangentInput.setTextColor(Color.BLACK);
        }
    }

    public final void onNothingSelected(AdapterView adapterView)
    {
    }
}
