package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

/**
 * Return loss pair is the input: RL1 and RL2 get the "Input" hint and blue labels, the VSWR pair
 * is shown as computed.
 */
final class RlRadioListener implements View.OnClickListener {

    final mismatch_calc calc;

    RlRadioListener(mismatch_calc calc) {
        this.calc = calc;
    }

    @Override
    public final void onClick(View v) {
        // Only hints and label colors change; field contents are kept, so values typed earlier
        // into the VSWR fields stay visible.
        calc.vswr1Input.setHint("");
        calc.vswr2Input.setHint("");
        calc.rl1Input.setHint("Input");
        calc.rl2Input.setHint("Input");
        calc.vswr1Label.setTextColor(Color.BLACK);
        calc.vswr2Label.setTextColor(Color.BLACK);
        calc.rl1Label.setTextColor(Color.BLUE);
        calc.rl2Label.setTextColor(Color.BLUE);
    }
}
