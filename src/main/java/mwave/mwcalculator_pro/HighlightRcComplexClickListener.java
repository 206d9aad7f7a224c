package mwave.mwcalculator_pro;

import android.view.View;
import android.graphics.Color;

// Marks the real/imaginary reflection coefficient pair as the input: hints on their boxes, blue labels, all other fields cleared and black.
final class HighlightRcComplexClickListener implements View.OnClickListener {
    /**
     * The owning screen whose input boxes and labels this listener restyles; it is fixed at
     * construction.
     */
    final returnloss_calc calculator;
    HighlightRcComplexClickListener(returnloss_calc owner) {
        this.calculator = owner;
    }

    @Override
    public final void onClick(View view) {
        // Every hint is rewritten on each click. The real and imaginary boxes both show "Input"
        // because they are entered together.
        this.calculator.rlInput.setHint("");
        this.calculator.vswrInput.setHint("");
        this.calculator.rcInput.setHint("");
        this.calculator.rcRInput.setHint("Input");
        this.calculator.rcIInput.setHint("Input");
        this.calculator.rInput.setHint("");
        this.calculator.xInput.setHint("");
        this.calculator.gInput.setHint("");
        this.calculator.bInput.setHint("");
        this.calculator.ilInput.setHint("");
        this.calculator.refPInput.setHint("");
        // Black is used for every field that is not selected.
        this.calculator.rlLabel.setTextColor(Color.BLACK);
        this.calculator.vswrLabel.setTextColor(Color.BLACK);
        this.calculator.rcLabel.setTextColor(Color.BLACK);
        // Blue marks the selected field. Each component has a main label and an alternate
        // label, and all four are lit.
        this.calculator.rcRLabel.setTextColor(Color.BLUE);
        this.calculator.rcRLabelAlt.setTextColor(Color.BLUE);
        this.calculator.rcILabel.setTextColor(Color.BLUE);
        this.calculator.rcILabelAlt.setTextColor(Color.BLUE);
        this.calculator.rLabel.setTextColor(Color.BLACK);
        this.calculator.xLabel.setTextColor(Color.BLACK);
        this.calculator.gLabel.setTextColor(Color.BLACK);
        this.calculator.bLabel.setTextColor(Color.BLACK);
        this.calculator.ilLabel.setTextColor(Color.BLACK);
        this.calculator.refPLabel.setTextColor(Color.BLACK);
        // Clearing the normalized fields as well ensures that no stale blue label survives from
        // the normalized pair.
        this.calculator.rnInput.setHint("");
        this.calculator.xnInput.setHint("");
        this.calculator.gnInput.setHint("");
        this.calculator.bnInput.setHint("");
        this.calculator.rnLabel.setTextColor(Color.BLACK);
        this.calculator.xnLabel.setTextColor(Color.BLACK);
        this.calculator.gnLabel.setTextColor(Color.BLACK);
        this.calculator.bnLabel.setTextColor(Color.BLACK);
    }
}
