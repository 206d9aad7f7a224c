/*
 * Click handler that sets up opamp_noninv_calc to solve for Vout. editVout loses its hint and
 * labelVout and labelVoutAlt turn black, while R1, R2 and Vin get the hint "Input" and blue
 * labels.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class OpampNoninvPresetFour implements View.OnClickListener {
    final opamp_noninv_calc calc;
    OpampNoninvPresetFour(opamp_noninv_calc a) {
        super();
        calc = a;
    }

    public final void onClick(View v) {
        calc.editVout.setHint("");
        calc.editR1.setHint("Input");
        calc.editR2.setHint("Input");
        calc.editVin.setHint("Input");

        calc.labelVout.setTextColor(Color.BLACK);
        calc.labelR2.setTextColor(Color.BLUE);
        calc.labelR1.setTextColor(Color.BLUE);
        calc.labelVin.setTextColor(Color.BLUE);
        calc.labelVoutAlt.setTextColor(Color.BLACK);
        calc.labelR2Alt.setTextColor(Color.BLUE);
        calc.labelR1Alt.setTextColor(Color.BLUE);
        calc.labelVinAlt.setTextColor(Color.BLUE);
    }
}
