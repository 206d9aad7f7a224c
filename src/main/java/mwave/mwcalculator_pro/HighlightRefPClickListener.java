package mwave.mwcalculator_pro;

import android.view.View;

// Marks the refP field as the input: hint on its box, blue label, all other fields cleared and black.
final class HighlightRefPClickListener implements View.OnClickListener {
    /**
     * The owning screen whose input boxes and labels this listener restyles; it is fixed at
     * construction.
     */
    final returnloss_calc calculator;
    HighlightRefPClickListener(returnloss_calc owner) {
        this.calculator = owner;
    }

    @Override
    public final void onClick(View view) {
        // Every hint is rewritten on each click, so the previous selection needs no tracking. Only
        // the refP box ends up showing "Input".
        this.calculator.ilInput.setHint("");
        this.calculator.vswrInput.setHint("");
        this.calculator.rcInput.setHint("");
        this.calculator.rcRInput.setHint("");
        this.calculator.rcIInput.setHint("");
        this.calculator.rInput.setHint("");
        this.calculator.xInput.setHint("");
        this.calculator.gInput.setHint("");
        this.calculator.bInput.setHint("");
        this.calculator.rlInput.setHint("");
        this.calculator.refPInput.setHint("Input");
        // -16777216 is 0xFF000000, opaque black (Color.BLACK), which marks a field as not
        // selected.
        this.calculator.ilLabel.setTextColor(-16777216);
        this.calculator.vswrLabel.setTextColor(-16777216);
        this.calculator.rcLabel.setTextColor(-16777216);
        this.calculator.rcRLabel.setTextColor(-16777216);
        this.calculator.rcRLabelAlt.setTextColor(-16777216);
        this.calculator.rcILabel.setTextColor(-16777216);
        this.calculator.rcILabelAlt.setTextColor(-16777216);
        this.calculator.rLabel.setTextColor(-16777216);
        this.calculator.xLabel.setTextColor(-16777216);
        this.calculator.gLabel.setTextColor(-16777216);
        this.calculator.bLabel.setTextColor(-16777216);
        this.calculator.rlLabel.setTextColor(-16777216);
        // -16776961 is 0xFF0000FF, opaque blue (Color.BLUE), which marks the one selected field.
        this.calculator.refPLabel.setTextColor(-16776961);
        // The normalized fields are reset too. Without this, a blue label left by the normalized
        // pair would stay lit.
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
