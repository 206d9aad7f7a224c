/*
 * Reacts to the unit spinner in siw_calc. It writes the matching unit label from the unit_m2
 * string array into lambdaGResult.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.widget.AdapterView;

final class UnitSelectListener implements AdapterView.OnItemSelectedListener
{
    final siw_calc activity;

    UnitSelectListener(siw_calc activity)
    {
        this.activity = activity;
    }

    public final void onItemSelected(AdapterView adapterView, View itemView, int position, long id)
    {
        // The row id is the array index, so the spinner entries must follow the order of unit_m2.
        int posNum = Math.round(id);

        String unit_array[] = activity.getResources().getStringArray(R.array.unit_m2);
        String unit_d_array[] = activity.getResources().getStringArray(R.array.unit_m2_d);

        activity.lambdaGResult.setText(unit_array[posNum]);

    }

    public final void onNothingSelected(AdapterView adapterView)
    {
    }
}
