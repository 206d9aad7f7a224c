package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

/**
 * VSWR pair is the input: VSWR1 and VSWR2 get the "Input" hint and blue labels, the return loss
 * pair is shown as computed.
 */
final class VswrRadioListener implements View.OnClickListener {

    final mismatch_calc calc;

    VswrRadioListener(mismatch_calc calc) {
        this.calc = calc;
    }

    @Override
    public final void onClick(View v) {
        // Only hints and label colors change; no field text is cleared or computed here.
        calc.vswr1Input.setHint("Input");
        calc.vswr2Input.setHint("Input");
        calc.rl1Input.setHint("");
        calc.rl2Input.setHint("");
        calc.vswr1Label.setTextColor(Color.BLUE);
        calc.vswr2Label.setTextColor(Color.BLUE);
        calc.rl1Label.setTextColor(Color.BLACK);
        calc.rl2Label.setTextColor(Color.BLACK);
    }
}
