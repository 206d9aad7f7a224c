/*
 * Forwards each click to clearFields on the lcr_serie_impedance_calc screen given at construction,
 * and keeps no state of its own.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class LcrSerieImpedanceClearClickListener implements View.OnClickListener
{
    final lcr_serie_impedance_calc calc_5;
    LcrSerieImpedanceClearClickListener(lcr_serie_impedance_calc calc)
    {
        calc_5 = calc;
    }

    @Override
    public final void onClick(View v)
    {
        calc_5.clearFields();
    }
}
