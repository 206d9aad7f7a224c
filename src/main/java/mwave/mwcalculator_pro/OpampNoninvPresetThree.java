/*
 * Click handler for opamp_noninv_calc that clears editVin's hint and turns labelVin and
 * labelVinAlt black, while R1, R2 and Vout get the hint "Input" and blue labels.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class OpampNoninvPresetThree implements View.OnClickListener {
    final opamp_noninv_calc calc;
    OpampNoninvPresetThree(opamp_noninv_calc a) {
        super();
        calc = a;
    }

    // Setup for solving for Vin
    public final void onClick(View v) {
        calc.editVin.setHint("");
        calc.editR1.setHint("Input");
        calc.editR2.setHint("Input");
        calc.editVout.setHint("Input");

        // Each of the eight labels is set, so colors from another preset never linger.
        calc.labelVin.setTextColor(Color.BLACK);
        calc.labelR2.setTextColor(Color.BLUE);
        calc.labelR1.setTextColor(Color.BLUE);
        calc.labelVout.setTextColor(Color.BLUE);
        calc.labelVinAlt.setTextColor(Color.BLACK);
        calc.labelR2Alt.setTextColor(Color.BLUE);
        calc.labelR1Alt.setTextColor(Color.BLUE);
        calc.labelVoutAlt.setTextColor(Color.BLUE);
    }
}
