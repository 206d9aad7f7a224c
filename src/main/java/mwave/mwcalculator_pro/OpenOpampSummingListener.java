/*
 * Click handler on opamp_list that starts opamp_summing_calc through an explicit Intent, using the
 * list as its context.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

final class OpenOpampSummingListener implements View.OnClickListener {
    final opamp_list list;
    OpenOpampSummingListener(opamp_list a) {
        super();
        list = a;
    }

    // Open up the Opamp Summing Calculator activity
    public final void onClick(View v) {
        Intent intent = new Intent(list, opamp_summing_calc.class);
        list.startActivity(intent);
    }
}
