package mwave.mwcalculator_pro;

import android.view.View;

// Marks the reflection coefficient field as the input: hint on its box, blue label, all other fields cleared and black.
final class HighlightRcClickListener implements View.OnClickListener {
    /**
     * The owning screen whose input boxes and labels this listener restyles; it is fixed at
     * construction.
     */
    final returnloss_calc calculator;
    HighlightRcClickListener(returnloss_calc owner) {
        this.calculator = owner;
    }

    @Override
    public final void onClick(View view) {
        // Every hint is rewritten on each click, so the previous selection needs no tracking. Only
        // the magnitude box ends up showing "Input".
        this.calculator.rlInput.setHint("");
        this.calculator.vswrInput.setHint("");
        this.calculator.rcInput.setHint("Input");
        this.calculator.rcRInput.setHint("");
        this.calculator.rcIInput.setHint("");
        this.calculator.rInput.setHint("");
        this.calculator.xInput.setHint("");
        this.calculator.gInput.setHint("");
        this.calculator.bInput.setHint("");
        this.calculator.ilInput.setHint("");
        this.calculator.refPInput.setHint("");
        // -16777216 is opaque black (0xFF000000), used for every field that is not selected.
        this.calculator.rlLabel.setTextColor(-16777216);
        this.calculator.vswrLabel.setTextColor(-16777216);
        // -16776961 is opaque blue (0xFF0000FF), used for the selected field.
        this.calculator.rcLabel.setTextColor(-16776961);
        // The real/imaginary labels, including both of their alternate labels, go black because
        // only one input form is marked at a time.
        this.calculator.rcRLabel.setTextColor(-16777216);
        this.calculator.rcRLabelAlt.setTextColor(-16777216);
        this.calculator.rcILabel.setTextColor(-16777216);
        this.calculator.rcILabelAlt.setTextColor(-16777216);
        this.calculator.rLabel.setTextColor(-16777216);
        this.calculator.xLabel.setTextColor(-16777216);
        this.calculator.gLabel.setTextColor(-16777216);
        this.calculator.bLabel.setTextColor(-16777216);
        this.calculator.ilLabel.setTextColor(-16777216);
        this.calculator.refPLabel.setTextColor(-16777216);
        this.calculator.rnInput.setHint("");
        this.calculator.xnInput.setHint("");
        this.calculator.gnInput.setHint("");
        this.calculator.bnInput.setHint("");
        this.calculator.rnLabel.setTextColor(-16777216);
        this.calculator.xnLabel.setTextColor(-16777216);
        this.calculator.gnLabel.setTextColor(-16777216);
        this.calculator.bnLabel.setTextColor(-16777216);
    }
}
