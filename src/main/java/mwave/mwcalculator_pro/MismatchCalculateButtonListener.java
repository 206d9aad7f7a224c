package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;

/**
 * Reads the checked pair (VSWR1/VSWR2 or RL1/RL2), fills in the other pair and the best and worst
 * case of the two reflections combined, plus the mismatch amplitude and phase error.
 */
final class MismatchCalculateButtonListener implements View.OnClickListener {

    final mismatch_calc calc;

    InputMethodManager im;

    MismatchCalculateButtonListener(mismatch_calc calc) {
        this.calc = calc;
        im = (InputMethodManager) calc.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public final void onClick(View v) {
        DecimalFormat df = new DecimalFormat("#.####");
        im.hideSoftInputFromWindow(calc.vswr1Input.getWindowToken(), 0);

        // Anything other than the RL radio being checked, including no radio at all, reads the
        // VSWR pair.
        boolean rlMode = calc.rl1Radio.isChecked();
        String in1 = (rlMode ? calc.rl1Input : calc.vswr1Input).getText().toString();
        String in2 = (rlMode ? calc.rl2Input : calc.vswr2Input).getText().toString();
        // Only empty text is caught here; blanks or other text fail in parseDouble and get the
        // same message.
        if (in1.length() == 0 || in2.length() == 0) {
            Toast toast = Toast.makeText(calc, calc.fillInText, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }
        double a, b;
        try {
            a = Double.parseDouble(in1);
            b = Double.parseDouble(in2);
        } catch (NumberFormatException e) {
            Toast toast = Toast.makeText(calc, calc.fillInText, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }
        // |G| = 10^(-RL/20) or (VSWR-1)/(VSWR+1)
        double g1 = rlMode ? Math.pow(10, -a / 20) : (a - 1) / (a + 1);
        // Example: VSWR 2 gives |G| = 1/3, and RL 20 dB gives |G| = 0.1.
        double g2 = rlMode ? Math.pow(10, -b / 20) : (b - 1) / (b + 1);

        // Each reflection goes in with the other one as the return loss (attenuation) term; the
        // bounds |Ga| + |Gb| and |Ga| - |Gb| are taken from the one with the larger reflection.
        ReflectionConverter one = new ReflectionConverter();
        one.reflection = g1;
        // VSWR 1 gives g1 = 0, making the other side's attenuation term +Infinity.
        one.attenuationDb = -20 * Math.log10(g2);
        one.fromReflection();
        ReflectionConverter two = new ReflectionConverter();
        two.reflection = g2;
        two.attenuationDb = -20 * Math.log10(g1);
        two.fromReflection();
        // On a tie the first reflection is used.
        ReflectionConverter big = g1 >= g2 ? one : two;

        // The typed pair is overwritten too, now showing its formatted value.
        calc.vswr1Input.setText(df.format(one.vswr).replace(",", "."));
        calc.vswr2Input.setText(df.format(two.vswr).replace(",", "."));
        calc.rl1Input.setText(df.format(one.returnLossDb).replace(",", "."));
        calc.rl2Input.setText(df.format(two.returnLossDb).replace(",", "."));
        calc.rlMaxInput.setText(df.format(big.returnLossT).replace(",", "."));
        calc.rlMinInput.setText(df.format(big.returnLossV).replace(",", "."));
        // Max VSWR and min RL both come from the V result, since more reflection raises one and
        // lowers the other.
        calc.vswrMaxInput.setText(df.format(big.vswrV).replace(",", "."));
        calc.vswrMinInput.setText(df.format(big.vswrT).replace(",", "."));

        // Mismatch uncertainty: 20*log10(1 +/- |G1||G2|) dB and +/- asin(|G1||G2|) degrees.
        double g = g1 * g2;
        // The second term is already negative, so no sign is added before it.
        calc.ampErrorInput.setText(("+" + df.format(20 * Math.log10(1 + g)) + " / " + df.format(20 * Math.log10(1 - g))).replace(",", "."));
        calc.phaseErrorInput.setText(("+/-" + df.format(Math.toDegrees(Math.asin(g)))).replace(",", "."));
    }
}
