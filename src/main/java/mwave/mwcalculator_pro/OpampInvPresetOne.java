/*
 * Clears editR1's hint and turns both R1 labels black, while R2, Vin and Vout get the hint "Input"
 * and blue primary and secondary labels.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

// This class goes with: opamp_inv_calc
final class OpampInvPresetOne implements View.OnClickListener {
    final opamp_inv_calc calc;
    OpampInvPresetOne(opamp_inv_calc a) {
        super();
        calc = a;
    }

    // Setup for solving for R1
    public final void onClick(View v) {
        calc.editR1.setHint("");
        calc.editR2.setHint("Input");
        calc.editVin.setHint("Input");
        calc.editVout.setHint("Input");

        // All eight labels are set on each click, so colors left by another preset are
        // overwritten.
        calc.labelR1Primary.setTextColor(Color.BLACK);
        calc.labelR2Primary.setTextColor(Color.BLUE);
        calc.labelR1Secondary.setTextColor(Color.BLACK);
        calc.labelR2Secondary.setTextColor(Color.BLUE);
        calc.labelVinPrimary.setTextColor(Color.BLUE);
        calc.labelVoutPrimary.setTextColor(Color.BLUE);
        calc.labelVinSecondary.setTextColor(Color.BLUE);
        calc.labelVoutSecondary.setTextColor(Color.BLUE);
    }
}
