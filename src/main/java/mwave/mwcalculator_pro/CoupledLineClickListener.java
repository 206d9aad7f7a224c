/*
 * Runs the calculate action of the coupled-line screen. On each click it hides the soft keyboard,
 * requires the first input box to be filled, and then branches on the activity's currentPage to
 * one of eighteen formula sets. Each branch parses the page's input boxes into a fresh
 * CoupledLineMath, computes even- and odd-mode impedances (some pages also give a turns ratio or
 * element values) and writes them into output boxes formatted to at most four decimals. On success
 * it copies the box texts into saved string fields on the activity. Missing or unparsable input
 * only changes and shows the shared Toast.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;

/**
 * Built once with the activity, a keyboard manager and a Toast, and reused for every click.
 * Nothing computed is kept between clicks, because the working values live in a new
 * CoupledLineMath per click.
 */
final class CoupledLineClickListener implements View.OnClickListener {
    /**
     * Supplies currentPage, which picks the branch, and the input and output boxes that each
     * branch reads and writes. It also holds the saved-text fields that the successful branches
     * fill.
     */
    final coupledline_eq_calc activity;
    /**
     * Used only to dismiss the soft keyboard at the start of each click.
     */
    final InputMethodManager inputMethodManager;
    /**
     * One Toast carries every message. Each path calls setText before show, so a new message
     * replaces the text of the previous one.
     */
    final Toast toast;

    CoupledLineClickListener(coupledline_eq_calc activity, InputMethodManager inputMethodManager, Toast toast) {
        this.activity = activity;
        this.inputMethodManager = inputMethodManager;
        this.toast = toast;
    }

    /**
     * Does all of its work on the calling thread. Every case returns on every path, so no case
     * falls through into the next, and output boxes are only ever written after all parsing in
     * that branch has succeeded.
     */
    @Override
    public void onClick(View view) {
        // "#.####" keeps up to four fraction digits and drops trailing zeros: 66.666666 shows as
        // "66.6667" and 60.0 as "60". The pattern has no grouping, so large values get no
        // thousands separators.
        DecimalFormat deciFormat = new DecimalFormat("#.####");
        // Hides the keyboard before any result or message appears. hideSoftInputFromWindow needs a
        // window token, and leftInput1's token identifies the activity window; flag 0 adds no
        // extra conditions.
        this.inputMethodManager.hideSoftInputFromWindow(this.activity.leftInput1.getWindowToken(), 0);
        // A new instance per click means no value from an earlier click or page can reach this
        // computation through calc.
        CoupledLineMath calc = new CoupledLineMath();
        // This gate runs for every page, so an empty first box always produces the Z0 message,
        // even on pages whose first box holds L, L1 or C1.
        if (this.activity.leftInput1.getText().length() == 0 || this.activity.leftInput1.getText().equals(" ") || this.activity.leftInput1.getText().equals("0")) {
            this.toast.setText("Fill in a value for Z0.");
            this.toast.show();
        } else {
            // Catches a NumberFormatException from any parse in any branch. Each branch parses all
            // its inputs before its first setText, so a bad number leaves the output boxes and
            // saved fields exactly as they were.
            try {
            // Cases 1 to 18 cover the pages; any other value reaches default and does nothing.
            switch (this.activity.currentPage) {
                case 1:
                    // Zoo
                    if (this.activity.leftInput1.getText().length() != 0 && !this.activity.leftInput1.getText().equals(" ")) {
                        // Both the outer and the inner emptiness check lead to the same message,
                        // so the user is not told which box is missing.
                        if (this.activity.rightInput1.getText().length() != 0 && !this.activity.rightInput1.getText().equals(" ")) {
                            // new Double throws NumberFormatException on text that is not a
                            // number, such as ".", and the catch around the switch reports it.
                            calc.z0 = new Double(this.activity.leftInput1.getText().toString());
                            calc.zOdd = new Double(this.activity.rightInput1.getText().toString());
                            // Takes Z0 as the arithmetic mean of the two mode impedances. Z0=50
                            // and Zoo=40 give 2·50−40 = 60. Zoo above 2·Z0 gives a negative
                            // result, which is shown as it is.
                            calc.zEven = (2.0d * calc.z0) - calc.zOdd;
                            // DecimalFormat built from a pattern uses the default locale's
                            // symbols, which may make the decimal separator a comma. Replacing it
                            // keeps a '.' in the box, the form the Double parses accept when a box
                            // is read again.
                            this.activity.leftInput2.setText(deciFormat.format(calc.zEven).replace(",", "."));
                            // The saved strings are taken after the result is written, so they
                            // hold exactly the displayed text of both inputs and the output.
                            this.activity.savedLeftInput1Page1 = this.activity.leftInput1.getText().toString();
                            this.activity.savedRightInput1Page1 = this.activity.rightInput1.getText().toString();
                            this.activity.savedLeftInput2Page1 = this.activity.leftInput2.getText().toString();
                            return;
                        }
                        this.toast.setText("Fill in a value for Z0 and Zoo");
                        this.toast.show();
                        return;
                    }
                    this.toast.setText("Fill in a value for Z0 and Zoo");
                    this.toast.show();
                    return;
                case 2:
                    if (this.activity.leftInput1.getText().length() != 0 && !this.activity.leftInput1.getText().equals(" ")) {
                        if (this.activity.rightInput1.getText().length() != 0 && !this.activity.rightInput1.getText().equals(" ")) {
                            calc.z0 = new Double(this.activity.leftInput1.getText().toString());
                            calc.zOdd = new Double(this.activity.rightInput1.getText().toString());
                            // Takes Z0 as the harmonic mean: 1/Zoe = 2/Z0 − 1/Zoo. Z0=50 and
                            // Zoo=40 give 0.04 − 0.025 = 0.015, so Zoe is about 66.6667. Zoo=25
                            // makes the denominator zero and the result infinite, and Zoo below 25
                            // makes it negative.
                            calc.zEven = 1.0d / ((2.0d / calc.z0) - (1.0d / calc.zOdd));
                            this.activity.leftInput2.setText(deciFormat.format(calc.zEven).replace(",", "."));
                            this.activity.savedLeftInput1Page2 = this.activity.leftInput1.getText().toString();
                            this.activity.savedRightInput1Page2 = this.activity.rightInput1.getText().toString();
                            this.activity.savedLeftInput2Page2 = this.activity.leftInput2.getText().toString();
                            return;
                        }
                        this.toast.setText("Fill in a value for Z0 and Zoo.");
                        this.toast.show();
                        return;
                    }
                    this.toast.setText("Fill in a value for Z0 and Zoo.");
                    this.toast.show();
                    return;
                case 3:
                    // L & Z0
                    if (this.activity.leftInput1.getText().length() != 0 && !this.activity.leftInput1.getText().equals(" ")) {
                        if (this.activity.rightInput1.getText().length() != 0 && !this.activity.rightInput1.getText().equals(" ")) {
                            calc.z0 = new Double(this.activity.leftInput1.getText().toString());
                            calc.inductance = new Double(this.activity.rightInput1.getText().toString());
                            // Zoe = Z0 + L + sqrt(L·(Z0+L)). With Z0=50 and L=50 that is 100 +
                            // 70.71 = 170.71, the value the divisor on the next statement is
                            // applied to.
                            calc.zEven = (calc.z0 + calc.inductance) + Math.sqrt(calc.inductance * (calc.z0 + calc.inductance));
                            // Zoe divided by (1 + 2L/Z0 + 2*sqrt(L(Z0+L))/Z0). With Z0=50 and L=50
                            // the divisor is about 5.83, so Zoo is about 29.29. Negative values
                            // under the root give NaN.
                            calc.zOdd = calc.zEven / (1.0d + 2.0d * calc.inductance / calc.z0 + 2.0d * Math.sqrt(calc.inductance * (calc.z0 + calc.inductance)) / calc.z0);
                            // Both results are written only after both are computed, so a failed
                            // parse never leaves one box updated and the other stale.
                            this.activity.leftInput2.setText(deciFormat.format(calc.zEven).replace(",", "."));
                            this.activity.rightInput2.setText(deciFormat.format(calc.zOdd).replace(",", "."));
                            this.activity.savedLeftInput1Page3 = this.activity.leftInput1.getText().toString();
                            this.activity.savedRightInput1Page3 = this.activity.rightInput1.getText().toString();
                            this.activity.savedLeftInput2Page3 = this.activity.leftInput2.getText().toString();
                            this.activity.savedRightInput2Page3 = this.activity.rightInput2.getText().toString();
                            return;
                        }
                        this.toast.setText("Fill in a value for Z0 and L.");
                        this.toast.show();
                        return;
                    }
                    this.toast.setText("Fill in a value for Z0 and L.");
                    this.toast.show();
                    return;
                case 4:
                    // L & C
                    if (this.activity.leftInput1.getText().length() != 0 && !this.activity.leftInput1.getText().equals(" ")) {
                        if (this.activity.rightInput1.getText().length() != 0 && !this.activity.rightInput1.getText().equals(" ")) {
                            calc.inductance = new Double(this.activity.leftInput1.getText().toString());
                            calc.capacitance = new Double(this.activity.rightInput1.getText().toString());
                            // zOdd = L − sqrt(L·(L − 1/C)), and zEven = L/(C·zOdd), so zEven·zOdd
                            // always equals L/C. With L=2 and C=1: zOdd = 2 − 1.4142 = 0.5858 and
                            // zEven = 2/0.5858 = 3.4142.
                            calc.zOdd = calc.inductance - Math.sqrt(calc.inductance * (calc.inductance - (1.0d / calc.capacitance)));
                            calc.zEven = calc.inductance / (calc.capacitance * calc.zOdd);
                            boolean valid;
                            // The check comes after the arithmetic because a negative argument to
                            // Math.sqrt yields NaN rather than an exception. For positive inputs,
                            // L − 1/C is negative exactly when L·C < 1. L=0.5 and C=1 fail with a
                            // product of 0.5. L=1 and C=1 pass, giving zOdd=1 and zEven=1.
                            if (calc.inductance * calc.capacitance < 1.0d) {
                                valid = false;
                            } else {
                                valid = true;
                            }
                            if (valid) {
                                this.activity.leftInput2.setText(deciFormat.format(calc.zEven).replace(",", "."));
                                this.activity.rightInput2.setText(deciFormat.format(calc.zOdd).replace(",", "."));
                                this.activity.savedLeftInput1Page4 = this.activity.leftInput1.getText().toString();
                                this.activity.savedRightInput1Page4 = this.activity.rightInput1.getText().toString();
                                this.activity.savedLeftInput2Page4 = this.activity.leftInput2.getText().toString();
                                this.activity.savedRightInput2Page4 = this.activity.rightInput2.getText().toString();
                                return;
                            }
                            this.toast.setText("L*C must be greater than 1");
                            this.toast.show();
                            // Clears both outputs so results from an earlier click are not left
                            // beside inputs that cannot be realized. The saved fields are not
                            // touched on this path.
                            this.activity.rightInput2.setText("");
                            this.activity.leftInput2.setText("");
                            return;
                        }
                        this.toast.setText("Fill in a value for L and C.");
                        this.toast.show();
                        return;
                    }
                    this.toast.setText("Fill in a value for L and C.");
                    this.toast.show();
                    return;
                case 5:
                    // L / Z0
                    if (this.activity.leftInput1.getText().length() != 0 && !this.activity.leftInput1.getText().equals(" ")) {
                        if (this.activity.rightInput1.getText().length() != 0 && !this.activity.rightInput1.getText().equals(" ")) {
                            calc.z0 = new Double(this.activity.leftInput1.getText().toString());
                            calc.inductance = new Double(this.activity.rightInput1.getText().toString());
                            // Zoe is taken directly as L, and Zoo comes from 1/Zoo = 2/Z0 + 1/L.
                            // Z0=50 and L=100 give 0.04 + 0.01 = 0.05, so Zoo = 20.
                            calc.zEven = calc.inductance;
                            calc.zOdd = 1.0d / ((2.0d / calc.z0) + (1.0d / calc.inductance));
                            this.activity.leftInput2.setText(deciFormat.format(calc.zEven).replace(",", "."));
                            this.activity.rightInput2.setText(deciFormat.format(calc.zOdd).replace(",", "."));
                            this.activity.savedLeftInput1Page5 = this.activity.leftInput1.getText().toString();
                            this.activity.savedRightInput1Page5 = this.activity.rightInput1.getText().toString();
                            this.activity.savedLeftInput2Page5 = this.activity.leftInput2.getText().toString();
                            this.activity.savedRightInput2Page5 = this.activity.rightInput2.getText().toString();
                            return;
                        }
                        this.toast.setText("Fill in a value for Z0 and L.");
                        this.toast.show();
                        return;
                    }
                    this.toast.setText("Fill in a value for Z0 and L.");
                    this.toast.show();
                    return;
                case 6:
                    // L Z0 n
                    if (this.activity.leftInput1.getText().length() != 0 && !this.activity.leftInput1.getText().equals(" ")) {
                        if (this.activity.rightInput1.getText().length() != 0 && !this.activity.rightInput1.getText().equals(" ")) {
                            calc.z0 = new Double(this.activity.leftInput1.getText().toString());
                            calc.inductance = new Double(this.activity.rightInput1.getText().toString());
                            // Zoe and Zoo are L·(1 ± sqrt(L/(L+Z0))), symmetric about L, so their
                            // sum is always 2L. Z0=50 and L=50 give sqrt(0.5) = 0.7071, so Zoe =
                            // 85.36 and Zoo = 14.64.
                            calc.zEven = calc.inductance * (1.0d + Math.sqrt(calc.inductance / (calc.inductance + calc.z0)));
                            calc.zOdd = calc.inductance * (1.0d - Math.sqrt(calc.inductance / (calc.inductance + calc.z0)));
                            // n = sqrt(Z0/L + 1), so n² − 1 is the ratio Z0/L. For Z0=L the ratio
                            // is 1 and n = 1.4142.
                            calc.turnsRatio = Math.sqrt((calc.z0 / calc.inductance) + 1.0d);
                            // On this page row 2 shows the turns ratio and row 3 shows the two
                            // impedances.
                            this.activity.leftInput2.setText(deciFormat.format(calc.turnsRatio).replace(",", "."));
                            this.activity.leftInput3.setText(deciFormat.format(calc.zEven).replace(",", "."));
                            this.activity.rightInput3.setText(deciFormat.format(calc.zOdd).replace(",", "."));
                            this.activity.savedLeftInput1Page6 = this.activity.leftInput1.getText().toString();
                            this.activity.savedRightInput1Page6 = this.activity.rightInput1.getText().toString();
                            this.activity.savedLeftInput2Page6 = this.activity.leftInput3.getText().toString();
                            this.activity.savedLeftInput3Page6 = this.activity.leftInput3.getText().toString();
                            this.activity.savedRightInput3Page6 = this.activity.rightInput3.getText().toString();
                            return;
                        }
                        this.toast.setText("Fill in a value for Z0, L and n.");
                        this.toast.show();
                        return;
                    }
                    this.toast.setText("Fill in a value for Z0, L and n.");
                    this.toast.show();
                    return;
                case 7:
                    if (this.activity.leftInput1.getText().length() != 0 && !this.activity.leftInput1.getText().equals(" ")) {
                        if (this.activity.rightInput1.getText().length() != 0 && !this.activity.rightInput1.getText().equals(" ")) {
                            calc.z0 = new Double(this.activity.leftInput1.getText().toString());
                            calc.capacitance = new Double(this.activity.rightInput1.getText().toString());
                            // Here 1/C is treated as an impedance: Zoo = 1/C and Zoe = 2·Z0 + 1/C,
                            // so Zoe − Zoo always equals 2·Z0. Z0=50 and C=0.02 give Zoo = 50 and
                            // Zoe = 150.
                            calc.zEven = (2.0d * calc.z0) + (1.0d / calc.capacitance);
                            calc.zOdd = 1.0d / calc.capacitance;
                            this.activity.leftInput2.setText(deciFormat.format(calc.zEven).replace(",", "."));
                            this.activity.rightInput2.setText(deciFormat.format(calc.zOdd).replace(",", "."));
                            // The texts from this page go into the Page8 saved fields.
                            this.activity.savedLeftInput1Page8 = this.activity.leftInput1.getText().toString();
                            this.activity.savedRightInput1Page8 = this.activity.rightInput1.getText().toString();
                            this.activity.savedLeftInput2Page8 = this.activity.leftInput2.getText().toString();
                            this.activity.savedRightInput2Page8 = this.activity.rightInput2.getText().toString();
                            return;
                        }
                        this.toast.setText("Fill in a value for Z0 and C.");
                        this.toast.show();
                        return;
                    }
                    this.toast.setText("Fill in a value for Z0 and C.");
                    this.toast.show();
                    return;
                case 8:
                    if (this.activity.leftInput1.getText().length() != 0 && !this.activity.leftInput1.getText().equals(" ")) {
                        if (this.activity.rightInput1.getText().length() != 0 && !this.activity.rightInput1.getText().equals(" ")) {
                            calc.inductance1 = new Double(this.activity.leftInput1.getText().toString());
                            calc.inductance2 = new Double(this.activity.rightInput1.getText().toString());
                            // Zoe is L1 itself, and 1/Zoo = 1/L1 + 2/L2. L1=50 and L2=100 give
                            // 0.02 + 0.02 = 0.04, so Zoo = 25.
                            calc.zEven = calc.inductance1;
                            calc.zOdd = 1.0d / ((1.0d / calc.inductance1) + (2.0d / calc.inductance2));
                            this.activity.leftInput2.setText(deciFormat.format(calc.zEven).replace(",", "."));
                            this.activity.rightInput2.setText(deciFormat.format(calc.zOdd).replace(",", "."));
                            // Page 8 stores its values in the Page7 fields, which page 8 reads
                            // back.
                            this.activity.savedLeftInput1Page7 = this.activity.leftInput1.getText().toString();
                            this.activity.savedRightInput1Page7 = this.activity.rightInput1.getText().toString();
                            this.activity.savedLeftInput2Page7 = this.activity.leftInput2.getText().toString();
                            this.activity.savedRightInput2Page7Dummy = this.activity.rightInput2.getText().toString();
                            return;
                        }
                        this.toast.setText("Fill in a value for L1 and L2.");
                        this.toast.show();
                        return;
                    }
                    this.toast.setText("Fill in a value for L1 and L2.");
                    this.toast.show();
                    return;
                case 9:
                    if (this.activity.leftInput1.getText().length() != 0 && !this.activity.leftInput1.getText().equals(" ")) {
                        if (this.activity.rightInput1.getText().length() != 0 && !this.activity.rightInput1.getText().equals(" ")) {
                            calc.inductance1 = new Double(this.activity.leftInput1.getText().toString());
                            calc.inductance2 = new Double(this.activity.rightInput1.getText().toString());
                            // Uses the page 6 formulas, with L1 in the Z0 role and L2 in the L
                            // role. L1=50 and L2=50 give Zoe = 85.36, Zoo = 14.64 and n = 1.4142.
                            calc.zEven = calc.inductance2 * (1.0d + Math.sqrt(calc.inductance2 / (calc.inductance2 + calc.inductance1)));
                            calc.zOdd = calc.inductance2 * (1.0d - Math.sqrt(calc.inductance2 / (calc.inductance2 + calc.inductance1)));
                            calc.turnsRatio = Math.sqrt((calc.inductance1 / calc.inductance2) + 1.0d);
                            this.activity.leftInput2.setText(deciFormat.format(calc.turnsRatio).replace(",", "."));
                            this.activity.leftInput3.setText(deciFormat.format(calc.zEven).replace(",", "."));
                            this.activity.rightInput3.setText(deciFormat.format(calc.zOdd).replace(",", "."));
                            this.activity.savedLeftInput1Page9 = this.activity.leftInput1.getText().toString();
                            this.activity.savedRightInput1Page9 = this.activity.rightInput1.getText().toString();
                            this.activity.savedLeftInput2Page9 = this.activity.leftInput2.getText().toString();
                            this.activity.savedRightInput2Page9 = this.activity.rightInput2.getText().toString();
                            return;
                        }
                        this.toast.setText("Fill in a value for L1 and L2.");
                        this.toast.show();
                        return;
                    }
                    this.toast.setText("Fill in a value for L1 and L2.");
                    this.toast.show();
                    return;
                case 10:
                    if (this.activity.leftInput1.getText().length() != 0 && !this.activity.leftInput1.getText().equals(" ")) {
                        if (this.activity.rightInput1.getText().length() != 0 && !this.activity.rightInput1.getText().equals(" ")) {
                            calc.capacitance1 = new Double(this.activity.leftInput1.getText().toString());
                            calc.capacitance2 = new Double(this.activity.rightInput1.getText().toString());
                            // Converts capacitances to impedances by reciprocal: Zoe = 1/C1 + 2/C2
                            // and Zoo = 1/C1. C1=0.02 and C2=0.04 give Zoe = 50 + 50 = 100 and Zoo
                            // = 50.
                            calc.zEven = (1.0d / calc.capacitance1) + (2.0d / calc.capacitance2);
                            calc.zOdd = 1.0d / calc.capacitance1;
                            this.activity.leftInput2.setText(deciFormat.format(calc.zEven).replace(",", "."));
                            this.activity.rightInput2.setText(deciFormat.format(calc.zOdd).replace(",", "."));
                            this.activity.savedLeftInput1Page10 = this.activity.leftInput1.getText().toString();
                            this.activity.savedRightInput1Page10 = this.activity.rightInput1.getText().toString();
                            this.activity.savedLeftInput2Page10 = this.activity.leftInput2.getText().toString();
                            this.activity.savedRightInput2Page10 = this.activity.rightInput2.getText().toString();
                            return;
                        }
                        this.toast.setText("Fill in a value for C1 and C2.");
                        this.toast.show();
                        return;
                    }
                    this.toast.setText("Fill in a value for C1 and C2.");
                    this.toast.show();
                    return;
                case 11:
                    if (this.activity.leftInput1.getText().length() != 0 && !this.activity.leftInput1.getText().equals(" ")) {
                        if (this.activity.rightInput1.getText().length() != 0 && !this.activity.rightInput1.getText().equals(" ")) {
                            calc.capacitance1 = new Double(this.activity.leftInput1.getText().toString());
                            calc.capacitance2 = new Double(this.activity.rightInput1.getText().toString());
                            calc.turnsRatio = Math.sqrt((calc.inductance1 / calc.inductance2) + 1.0d);
                            // Uses the page 9 shape on reciprocals, with 1/C2 in the L2 role and
                            // 1/C1 in the L1 role. C1=C2=0.02 make both reciprocals 50, so the
                            // root is sqrt(0.5) and the results are 85.36 and 14.64.
                            calc.zEven = (1.0d / calc.capacitance2) * (1.0d + Math.sqrt((1.0d / calc.capacitance2) / ((1.0d / calc.capacitance2) + (1.0d / calc.capacitance1))));
                            calc.zOdd = (1.0d / calc.capacitance2) * (1.0d - Math.sqrt((1.0d / calc.capacitance2) / ((1.0d / calc.capacitance2) + (1.0d / calc.capacitance1))));
                            // sqrt(C2/C1 + 1) equals sqrt((1/C1)/(1/C2) + 1), the page 9 turns
                            // ratio taken on the reciprocals. This assignment is the value
                            // displayed; C1=C2 gives 1.4142.
                            calc.turnsRatio = Math.sqrt((calc.capacitance2 / calc.capacitance1) + 1.0d);
                            this.activity.leftInput2.setText(deciFormat.format(calc.turnsRatio).replace(",", "."));
                            this.activity.leftInput3.setText(deciFormat.format(calc.zEven).replace(",", "."));
                            this.activity.rightInput3.setText(deciFormat.format(calc.zOdd).replace(",", "."));
                            this.activity.savedLeftInput1Page11 = this.activity.leftInput1.getText().toString();
                            this.activity.savedRightInput1Page11 = this.activity.rightInput1.getText().toString();
                            this.activity.savedLeftInput2Page11 = this.activity.leftInput2.getText().toString();
                            this.activity.savedRightInput2Page11 = this.activity.rightInput2.getText().toString();
                            return;
                        }
                        this.toast.setText("Fill in a value for C1 and C2.");
                        this.toast.show();
                        return;
                    }
                    this.toast.setText("Fill in a value for C1 and C2.");
                    this.toast.show();
                    return;
                case 12:
                    if (this.activity.leftInput1.getText().length() != 0 && !this.activity.leftInput1.getText().equals(" ")) {
                        if (this.activity.rightInput1.getText().length() != 0 && !this.activity.rightInput1.getText().equals(" ")) {
                            // All four boxes in rows 1 and 2 are inputs on this page, and the
                            // results go to rows 3 and 4.
                            if (this.activity.leftInput2.getText().length() != 0 && !this.activity.leftInput2.getText().equals(" ")) {
                                if (this.activity.rightInput2.getText().length() != 0 && !this.activity.rightInput2.getText().equals(" ")) {
                                    calc.z0 = new Double(this.activity.leftInput1.getText().toString());
                                    calc.capacitance = new Double(this.activity.rightInput1.getText().toString());
                                    calc.primaryInductance = new Double(this.activity.leftInput2.getText().toString());
                                    calc.mutualInductance = new Double(this.activity.rightInput2.getText().toString());
                                    // The mean impedance is Z0 + (Lp−M)²/Lp. Example used below:
                                    // Z0=50, C=0.001, Lp=100, M=50, so Lp−M=50 and the mean is 50
                                    // + 2500/100 = 75.
                                    calc.meanImpedance = calc.z0 + (((calc.primaryInductance - calc.mutualInductance) * (calc.primaryInductance - calc.mutualInductance)) / calc.primaryInductance);
                                    // Adds sqrt((Lp−M)·(Z0+Lp−M)·mean/Lp) to the mean. The example
                                    // gives sqrt(50·100·75/100) = sqrt(3750) = 61.24, so Zoe =
                                    // 136.24.
                                    calc.zEven = calc.meanImpedance + Math.sqrt((calc.primaryInductance - calc.mutualInductance) * (calc.z0 + calc.primaryInductance - calc.mutualInductance) * calc.meanImpedance / calc.primaryInductance);
                                    // Zoo mirrors Zoe about the mean, so the two always average to
                                    // meanImpedance. The example gives 150 − 136.24 = 13.76.
                                    calc.zOdd = (2.0d * calc.meanImpedance) - calc.zEven;
                                    // Z0·mean/(Lp−M): the example gives 50·75/50 = 75. Lp equal to
                                    // M divides by zero and yields an infinite or NaN value, not
                                    // an exception.
                                    calc.transformedValue = (calc.z0 * calc.meanImpedance) / (calc.primaryInductance - calc.mutualInductance);
                                    // The example gives 75·(50 − 0.001·50·50)/(100·0.001·(50+50))
                                    // = 75·47.5/10 = 356.25.
                                    calc.compensationValue = (calc.meanImpedance * ((calc.primaryInductance - calc.mutualInductance) - ((calc.mutualInductance * calc.capacitance) * calc.z0))) / ((calc.primaryInductance * calc.capacitance) * (calc.primaryInductance - calc.mutualInductance + calc.z0));
                                    boolean valid2;
                                    // The limit (Lp−M)/(M·C) is 50/0.05 = 1000 in the example, so
                                    // Z0=50 passes. M=120 with Lp=100 would fail the first test.
                                    if ((calc.mutualInductance > calc.primaryInductance) || (calc.z0 > ((calc.primaryInductance - calc.mutualInductance) / (calc.mutualInductance * calc.capacitance)))) {
                                        valid2 = false;
                                    } else {
                                        valid2 = true;
                                    }
                                    // An invalid combination only warns. Unlike page 4, the
                                    // results are still written and the inputs still saved.
                                    if (!valid2) {
                                        this.toast.setText("M must be lower than Lp and Z0 must be lower than (Lp-M)/(M*C).");
                                        this.toast.show();
                                    }
                                    this.activity.leftInput3.setText(deciFormat.format(calc.zEven).replace(",", "."));
                                    this.activity.rightInput3.setText(deciFormat.format(calc.zOdd).replace(",", "."));
                                    this.activity.leftInput4.setText(deciFormat.format(calc.transformedValue).replace(",", "."));
                                    this.activity.rightInput4.setText(deciFormat.format(calc.compensationValue).replace(",", "."));
                                    // Only the four input texts are saved on this page; the
                                    // computed boxes in rows 3 and 4 are not.
                                    this.activity.savedLeftInput1Page12 = this.activity.leftInput1.getText().toString();
                                    this.activity.savedRightInput1Page12 = this.activity.rightInput1.getText().toString();
                                    this.activity.savedLeftInput2Page12 = this.activity.leftInput2.getText().toString();
                                    this.activity.savedRightInput2Page12 = this.activity.rightInput2.getText().toString();
                                    return;
                                }
                                this.toast.setText("Fill in a value for Z0, Lp, C and M.");
                                this.toast.show();
                                return;
                            }
                            this.toast.setText("Fill in a value for Z0, Lp, C and M.");
                            this.toast.show();
                            return;
                        }
                        this.toast.setText("Fill in a value for Z0, Lp, C and M.");
                        this.toast.show();
                        return;
                    }
                    this.toast.setText("Fill in a value for Z0, Lp, C and M.");
                    this.toast.show();
                    return;
                case 13:
                    if (this.activity.leftInput1.getText().length() != 0 && !this.activity.leftInput1.getText().equals(" ")) {
                        if (this.activity.rightInput1.getText().length() != 0 && !this.activity.rightInput1.getText().equals(" ")) {
                            if (this.activity.leftInput2.getText().length() != 0 && !this.activity.leftInput2.getText().equals(" ")) {
                                if (this.activity.rightInput2.getText().length() != 0 && !this.activity.rightInput2.getText().equals(" ")) {
                                    // Takes the same four inputs and uses the same output layout
                                    // as page 12. The arithmetic and the validity result come from
                                    // CoupledLineMath.solveMutualCoupling instead of inline code.
                                    calc.z0 = new Double(this.activity.leftInput1.getText().toString());
                                    calc.capacitance = new Double(this.activity.rightInput1.getText().toString());
                                    calc.primaryInductance = new Double(this.activity.leftInput2.getText().toString());
                                    calc.mutualInductance = new Double(this.activity.rightInput2.getText().toString());
                                    // Fills the impedances and element values; the results are shown even when invalid
                                    if (!calc.solveMutualCoupling()) {
                                        this.toast.setText("M must be greater than Lp and Z0 must be greater than M-Lp.");
                                        this.toast.show();
                                    }
                                    this.activity.leftInput3.setText(deciFormat.format(calc.zEven).replace(",", "."));
                                    this.activity.rightInput3.setText(deciFormat.format(calc.zOdd).replace(",", "."));
                                    this.activity.leftInput4.setText(deciFormat.format(calc.transformedValue).replace(",", "."));
                                    this.activity.rightInput4.setText(deciFormat.format(calc.compensationValue).replace(",", "."));
                                    this.activity.savedRightInput1Page13 = this.activity.leftInput1.getText().toString();
                                    this.activity.savedLeftInput1Page13 = this.activity.rightInput1.getText().toString();
                                    this.activity.savedLeftInput2Page13 = this.activity.leftInput2.getText().toString();
                                    this.activity.savedRightInput2Page13 = this.activity.rightInput2.getText().toString();
                                    return;
                                }
                                this.toast.setText("Fill in a value for Z0, Lp, C and M.");
                                this.toast.show();
                                return;
                            }
                            this.toast.setText("Fill in a value for Z0, Lp, C and M.");
                            this.toast.show();
                            return;
                        }
                        this.toast.setText("Fill in a value for Z0, Lp, C and M.");
                        this.toast.show();
                        return;
                    }
                    this.toast.setText("Fill in a value for Z0, Lp, C and M.");
                    this.toast.show();
                    return;
                case 14:
                    if (this.activity.leftInput1.getText().length() != 0 && !this.activity.leftInput1.getText().equals(" ")) {
                        if (this.activity.rightInput1.getText().length() != 0 && !this.activity.rightInput1.getText().equals(" ")) {
                            // Three boxes are inputs here; rightInput2 is not checked because it
                            // receives the transformed value.
                            if (this.activity.leftInput2.getText().length() != 0 && !this.activity.leftInput2.getText().equals(" ")) {
                                calc.z0 = new Double(this.activity.leftInput1.getText().toString());
                                calc.capacitance = new Double(this.activity.rightInput1.getText().toString());
                                calc.inductance = new Double(this.activity.leftInput2.getText().toString());
                                // 1/Z0 is used as an admittance, so Z0=50 gives 0.02.
                                double cActiveachrGeneralValue = 1.0d / calc.z0;
                                // Divides the admittance by sqrt((1/L)/(1/Z0) + 1), which is
                                // sqrt(Z0/L + 1). For positive inputs that root exceeds 1, so this
                                // value stays below cActiveachrGeneralValue and the Zoe
                                // denominator stays positive. Z0=50 and L=50 give 0.02/1.4142 =
                                // 0.014142.
                                double cOfz0cActiveachrGeneralValue = cActiveachrGeneralValue / Math.sqrt((1.0d / calc.inductance) / cActiveachrGeneralValue + 1);
                                double admittanceRatio = cActiveachrGeneralValue / cOfz0cActiveachrGeneralValue;
                                // The squared ratio is Z0/L + 1, so the transformed value reduces
                                // to Z0 + L. Z0=50 and L=50 give ratio 1.4142 and a transformed
                                // value of 100.
                                calc.transformedValue = admittanceRatio * admittanceRatio * calc.inductance;
                                // Zoe = 1/(0.02 − 0.014142) = 170.71 and Zoo = 1/0.034142 = 29.29
                                // for Z0=L=50, the same pair page 3 produces for those inputs.
                                calc.zEven = 1.0d / (cActiveachrGeneralValue - cOfz0cActiveachrGeneralValue);
                                calc.zOdd = 1.0d / (cActiveachrGeneralValue + cOfz0cActiveachrGeneralValue);
                                this.activity.rightInput2.setText(deciFormat.format(calc.transformedValue).replace(",", "."));
                                this.activity.leftInput3.setText(deciFormat.format(calc.zEven).replace(",", "."));
                                this.activity.rightInput3.setText(deciFormat.format(calc.zOdd).replace(",", "."));
                                // The saved set here includes the output boxes rightInput2 and row
                                // 3 as well as the three inputs.
                                this.activity.savedLeftInput1Page14 = this.activity.leftInput1.getText().toString();
                                this.activity.savedRightInput1Page14 = this.activity.rightInput1.getText().toString();
                                this.activity.savedLeftInput2Page14 = this.activity.leftInput2.getText().toString();
                                this.activity.savedRightInput2Page14 = this.activity.rightInput2.getText().toString();
                                this.activity.savedLeftInput3Page14 = this.activity.leftInput3.getText().toString();
                                this.activity.savedRightInput3Page14 = this.activity.rightInput3.getText().toString();
                                return;
                            }
                            this.toast.setText("Fill in a value for Z0, L and C.");
                            this.toast.show();
                            return;
                        }
                        this.toast.setText("Fill in a value for Z0, L and C.");
                        this.toast.show();
                        return;
                    }
                    this.toast.setText("Fill in a value for Z0, L and C.");
                    this.toast.show();
                    return;
                case 15:
                    if (this.activity.leftInput1.getText().length() != 0 && !this.activity.leftInput1.getText().equals(" ")) {
                        if (this.activity.rightInput1.getText().length() != 0 && !this.activity.rightInput1.getText().equals(" ")) {
                            calc.z0 = new Double(this.activity.leftInput1.getText().toString());
                            calc.capacitance = new Double(this.activity.rightInput1.getText().toString());
                            // Uses 1/C in place of L in the page 6 form, so the results are
                            // symmetric about Z0. Z0=50 and C=0.02 give 1/C = 50 and sqrt(50/100)
                            // = 0.7071, so Zoe = 85.36 and Zoo = 14.64.
                            calc.zEven = calc.z0 * (1.0d + Math.sqrt(calc.z0 / (calc.z0 + (1.0d / calc.capacitance))));
                            calc.zOdd = calc.z0 * (1.0d - Math.sqrt(calc.z0 / (calc.z0 + (1.0d / calc.capacitance))));
                            this.activity.leftInput2.setText(deciFormat.format(calc.zEven).replace(",", "."));
                            this.activity.rightInput2.setText(deciFormat.format(calc.zOdd).replace(",", "."));
                            this.activity.savedLeftInput1Page15 = this.activity.leftInput1.getText().toString();
                            this.activity.savedRightInput1Page15 = this.activity.rightInput1.getText().toString();
                            this.activity.savedLeftInput2Page15 = this.activity.leftInput2.getText().toString();
                            this.activity.savedRightInput2Page15 = this.activity.rightInput2.getText().toString();
                            return;
                        }
                        this.toast.setText("Fill in a value for Z0 and C.");
                        this.toast.show();
                        return;
                    }
                    this.toast.setText("Fill in a value for Z0 and C.");
                    this.toast.show();
                    return;
                case 16:
                    if (this.activity.leftInput1.getText().length() != 0 && !this.activity.leftInput1.getText().equals(" ")) {
                        if (this.activity.rightInput1.getText().length() != 0 && !this.activity.rightInput1.getText().equals(" ")) {
                            calc.inductance = new Double(this.activity.leftInput1.getText().toString());
                            calc.capacitance = new Double(this.activity.rightInput1.getText().toString());
                            // The computation lives in CoupledLineMath.solveLC. No validity is
                            // checked here, so whatever solveLC leaves in turnsRatio, zEven and
                            // zOdd is displayed.
                            calc.solveLC();
                            this.activity.leftInput2.setText(deciFormat.format(calc.turnsRatio).replace(",", "."));
                            this.activity.leftInput3.setText(deciFormat.format(calc.zEven).replace(",", "."));
                            this.activity.rightInput3.setText(deciFormat.format(calc.zOdd).replace(",", "."));
                            this.activity.savedLeftInput1Page16 = this.activity.leftInput1.getText().toString();
                            this.activity.savedRightInput1Page16 = this.activity.rightInput1.getText().toString();
                            this.activity.savedLeftInput2Page16 = this.activity.leftInput2.getText().toString();
                            this.activity.savedLeftInput3Page16 = this.activity.leftInput3.getText().toString();
                            this.activity.savedRightInput3Page16 = this.activity.rightInput3.getText().toString();
                            return;
                        }
                        this.toast.setText("Fill in a value for L and C.");
                        this.toast.show();
                        return;
                    }
                    this.toast.setText("Fill in a value for L and C.");
                    this.toast.show();
                    return;
                case 17:
                    if (this.activity.leftInput1.getText().length() != 0 && !this.activity.leftInput1.getText().equals(" ")) {
                        if (this.activity.rightInput1.getText().length() != 0 && !this.activity.rightInput1.getText().equals(" ")) {
                            calc.z0 = new Double(this.activity.leftInput1.getText().toString());
                            calc.capacitance = new Double(this.activity.rightInput1.getText().toString());
                            // solveZ0C fills zEven and zOdd and reports through its boolean
                            // whether the section can be realized. Only on true are the results
                            // shown and saved.
                            if (calc.solveZ0C()) {
                                this.activity.leftInput2.setText(deciFormat.format(calc.zEven).replace(",", "."));
                                this.activity.rightInput2.setText(deciFormat.format(calc.zOdd).replace(",", "."));
                                this.activity.savedLeftInput1Page17 = this.activity.leftInput1.getText().toString();
                                this.activity.savedRightInput1Page17 = this.activity.rightInput1.getText().toString();
                                this.activity.savedLeftInput2Page17 = this.activity.leftInput2.getText().toString();
                                this.activity.savedRightInput2Page17 = this.activity.rightInput2.getText().toString();
                                return;
                            }
                            this.toast.setText("Could not realize the coupled line section!");
                            this.toast.show();
                            // Clears the outputs so results from an earlier click do not remain
                            // after the failure message.
                            this.activity.rightInput2.setText("");
                            this.activity.leftInput2.setText("");
                            return;
                        }
                        this.toast.setText("Fill in a value for Z0 and C.");
                        this.toast.show();
                        return;
                    }
                    this.toast.setText("Fill in a value for Z0 and C.");
                    this.toast.show();
                    return;
                case 18:
                    if (this.activity.leftInput1.getText().length() != 0 && !this.activity.leftInput1.getText().equals(" ")) {
                        if (this.activity.rightInput1.getText().length() != 0 && !this.activity.rightInput1.getText().equals(" ")) {
                            calc.z0 = new Double(this.activity.leftInput1.getText().toString());
                            calc.capacitance = new Double(this.activity.rightInput1.getText().toString());
                            // Uses the same solver as page 17 but also shows meanImpedance in row
                            // 2 and moves the impedances to row 3. On failure all three boxes are
                            // cleared.
                            if (calc.solveZ0C()) {
                                this.activity.leftInput2.setText(deciFormat.format(calc.meanImpedance).replace(",", "."));
                                this.activity.leftInput3.setText(deciFormat.format(calc.zEven).replace(",", "."));
                                this.activity.rightInput3.setText(deciFormat.format(calc.zOdd).replace(",", "."));
                                this.activity.savedLeftInput1Page18 = this.activity.leftInput1.getText().toString();
                                this.activity.savedRightInput1Page18 = this.activity.rightInput1.getText().toString();
                                this.activity.savedLeftInput2Page18 = this.activity.leftInput2.getText().toString();
                                this.activity.savedLeftInput3Page18 = this.activity.leftInput3.getText().toString();
                                this.activity.savedRightInput3Page18 = this.activity.rightInput3.getText().toString();
                                return;
                            }
                            this.toast.setText("Could not realize the coupled line section!");
                            this.toast.show();
                            this.activity.leftInput2.setText("");
                            this.activity.leftInput3.setText("");
                            this.activity.rightInput3.setText("");
                            return;
                        }
                        this.toast.setText("Fill in a value for Z0 C.");
                        this.toast.show();
                        return;
                    }
                    this.toast.setText("Fill in a value for Z0 C.");
                    this.toast.show();
                    return;
                // An unknown page gives no message and no output; the keyboard has still been
                // hidden.
                default:
                    return;
            }
            } catch (NumberFormatException e) {
                this.toast.setText("Fill in a valid number.");
                this.toast.show();
            }
        }
    }
}
