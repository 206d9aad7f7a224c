/*
 * Click handler for opamp_inv_calc that clears editR2's hint and turns both R2 labels black, while
 * R1, Vin and Vout get the hint "Input" and blue labels.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class OpampInvPresetTwo implements View.OnClickListener {
    final opamp_inv_calc calc;
    OpampInvPresetTwo(opamp_inv_calc a) {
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
        calc.labelR2Primary.setTextColor(Color.BLACK);
        calc.labelR1Primary.setTextColor(Color.BLUE);
        calc.labelR2Secondary.setTextColor(Color.BLACK);
        calc.labelR1Secondary.setTextColor(Color.BLUE);
        calc.labelVinPrimary.setTextColor(Color.BLUE);
        calc.labelVoutPrimary.setTextColor(Color.BLUE);
        calc.labelVinSecondary.setTextColor(Color.BLUE);
        calc.labelVoutSecondary.setTextColor(Color.BLUE);
    }
}
