/*
 * Click handler that sets up opamp_inv_calc to solve for Vout. editVout loses its hint and both
 * Vout labels turn black, while R1, R2 and Vin get the hint "Input" and blue primary and secondary
 * labels.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class OpampInvPresetFour implements View.OnClickListener {
    final opamp_inv_calc calc;
    OpampInvPresetFour(opamp_inv_calc a) {
        super();
        calc = a;
    }

    public final void onClick(View v) {
        calc.editVout.setHint("");
        calc.editR1.setHint("Input");
        calc.editR2.setHint("Input");
        calc.editVin.setHint("Input");

        calc.labelVoutPrimary.setTextColor(Color.BLACK);
        calc.labelR2Primary.setTextColor(Color.BLUE);
        calc.labelR1Primary.setTextColor(Color.BLUE);
        calc.labelVinPrimary.setTextColor(Color.BLUE);
        calc.labelVoutSecondary.setTextColor(Color.BLACK);
        calc.labelR2Secondary.setTextColor(Color.BLUE);
        calc.labelR1Secondary.setTextColor(Color.BLUE);
        calc.labelVinSecondary.setTextColor(Color.BLUE);
    }
}
