/*
 * Click handler on opamp_list that starts opamp_differential_calc through an explicit Intent,
 * using the list as its context.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

final class OpenOpampDifferentialListener implements View.OnClickListener {
    final opamp_list list;
    OpenOpampDifferentialListener(opamp_list a) {
        super();
        list = a;
    }

    // Open up the Opamp Differential Calculator activity
    public final void onClick(View v) {
        Intent intent = new Intent(list, opamp_differential_calc.class);
        list.startActivity(intent);
    }
}
