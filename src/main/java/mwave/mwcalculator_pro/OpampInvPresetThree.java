/*
 * Click handler for opamp_inv_calc that clears editVin's hint and turns both Vin labels black,
 * while R1, R2 and Vout get the hint "Input" and blue labels.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class OpampInvPresetThree implements View.OnClickListener {
    final opamp_inv_calc calc;
    OpampInvPresetThree(opamp_inv_calc a) {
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
        calc.labelVinPrimary.setTextColor(Color.BLACK);
        calc.labelR2Primary.setTextColor(Color.BLUE);
        calc.labelR1Primary.setTextColor(Color.BLUE);
        calc.labelVoutPrimary.setTextColor(Color.BLUE);
        calc.labelVinSecondary.setTextColor(Color.BLACK);
        calc.labelR2Secondary.setTextColor(Color.BLUE);
        calc.labelR1Secondary.setTextColor(Color.BLUE);
        calc.labelVoutSecondary.setTextColor(Color.BLUE);
    }
}
