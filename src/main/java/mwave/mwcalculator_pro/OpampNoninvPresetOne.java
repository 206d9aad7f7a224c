/*
 * Clears editR1's hint and turns labelR1 and labelR1Alt black, while R2, Vin and Vout get the hint
 * "Input" and blue labels.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

// This class goes with: opamp_noninv_calc
final class OpampNoninvPresetOne implements View.OnClickListener {
    final opamp_noninv_calc calc;
    OpampNoninvPresetOne(opamp_noninv_calc a) {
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
        calc.labelR1.setTextColor(Color.BLACK);
        calc.labelR2.setTextColor(Color.BLUE);
        calc.labelR1Alt.setTextColor(Color.BLACK);
        calc.labelR2Alt.setTextColor(Color.BLUE);
        calc.labelVin.setTextColor(Color.BLUE);
        calc.labelVout.setTextColor(Color.BLUE);
        calc.labelVinAlt.setTextColor(Color.BLUE);
        calc.labelVoutAlt.setTextColor(Color.BLUE);
    }
}
