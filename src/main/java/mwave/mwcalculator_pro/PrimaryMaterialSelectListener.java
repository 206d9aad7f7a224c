/*
 * Reacts to the material spinner in siw_calc. Choosing any entry after the first fills the
 * conductivity field from the material3_rho string array, then greys out and locks that field and
 * its unit spinner. Choosing the first entry unlocks both for manual input.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

final class PrimaryMaterialSelectListener implements AdapterView.OnItemSelectedListener
{
    final siw_calc activity;

    PrimaryMaterialSelectListener(siw_calc activity)
    {
        this.activity = activity;
    }

    public final void onItemSelected(AdapterView adapterView, View itemView, int position, long id)
    {
        // The row id is the index into material3_rho, so the spinner's entries must be in the same
        // order as that array.
        int i = Math.round(id);
        int val = Math.round(id);
        if (val > 0)
        {
            String rho_list[] = activity.getResources().getStringArray(R.array.material3_rho);
            activity.conductivityInput.setText(rho_list[i]);
            activity.conductivityInput.setFocusableInTouchMode(false);
            activity.conductivityInput.setTextColor(Color.GRAY);

            // Whenever a listed value is filled in, the unit spinner is forced to its third entry.
            activity.condUnitSpinner.setSelection(2);
            activity.condUnitSpinner.setClickable(false);
        }
        else
        {
            // The text already in the field is kept; only editing and the normal colour are
            // restored.
            activity.conductivityInput.setFocusableInTouchMode(true);
            activity.conductivityInput.setTextColor(Color.BLACK);

            activity.condUnitSpinner.setClickable(true);
        }
    }

    public final void onNothingSelected(AdapterView adapterView)
    {
    }
}
