/*
 * Each click clears all inputs and flips the shared dirty flag. A click that finds dirty set also
 * clears the dielectric inputs, but only when the substrate spinner's selected item id is 0.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class SiwClearClickListener implements View.OnClickListener
{
    final siw_calc activity;

    SiwClearClickListener(siw_calc activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        activity.clearAllInputs();
        if (activity.dirty)
        {
            if (activity.substrateSpinner.getSelectedItemId() == 0)
                activity.clearDielectricInputs();
            activity.dirty = false;
        }
        else
        {
            activity.dirty = true;
        }
    }
}
