/*
 * Click handler for opamp_noninv_calc that clears editR2's hint and turns labelR2 and labelR2Alt
 * black, while R1, Vin and Vout get the hint "Input" and blue labels.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class OpampNoninvPresetTwo implements View.OnClickListener {
    final opamp_noninv_calc calc;
    OpampNoninvPresetTwo(opamp_noninv_calc a) {
        super();
        calc = a;
    }

    // Setup for solving for R2
    public final void onClick(View v) {
        calc.editR2.setHint("");
        calc.editR1.setHint("Input");
        calc.editVin.setHint("Input");
        calc.editVout.setHint("Input");

        // Each of the eight labels is set, so colors from another preset never linger.
        calc.labelR2.setTextColor(Color.BLACK);
        calc.labelR1.setTextColor(Color.BLUE);
        calc.labelR2Alt.setTextColor(Color.BLACK);
        calc.labelR1Alt.setTextColor(Color.BLUE);
        calc.labelVin.setTextColor(Color.BLUE);
        calc.labelVout.setTextColor(Color.BLUE);
        calc.labelVinAlt.setTextColor(Color.BLUE);
        calc.labelVoutAlt.setTextColor(Color.BLUE);
    }
}
