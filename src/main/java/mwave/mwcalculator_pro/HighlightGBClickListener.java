package mwave.mwcalculator_pro;

import android.view.View;

// Marks the G/B pair as the input: hints on their boxes, blue labels, all other fields cleared and black.
final class HighlightGBClickListener implements View.OnClickListener {
    /**
     * The owning screen whose input boxes and labels this listener restyles; it is fixed at
     * construction.
     */
    final returnloss_calc calculator;
    HighlightGBClickListener(returnloss_calc owner) {
        this.calculator = owner;
    }

    @Override
    public final void onClick(View view) {
        // The G and B boxes both show "Input" because they are entered as a pair. All other hints
        // are blanked below.
        this.calculator.gInput.setHint("Input");
        this.calculator.bInput.setHint("Input");
        this.calculator.rlInput.setHint("");
        this.calculator.vswrInput.setHint("");
        this.calculator.rcInput.setHint("");
        this.calculator.rcRInput.setHint("");
        this.calculator.rcIInput.setHint("");
        this.calculator.rInput.setHint("");
        this.calculator.xInput.setHint("");
        this.calculator.ilInput.setHint("");
        this.calculator.refPInput.setHint("");
        // -16777216 is opaque black (0xFF000000), used for every field that is not selected.
        this.calculator.rlLabel.setTextColor(-16777216);
        this.calculator.vswrLabel.setTextColor(-16777216);
        this.calculator.rcLabel.setTextColor(-16777216);
        this.calculator.rcRLabel.setTextColor(-16777216);
        this.calculator.rcRLabelAlt.setTextColor(-16777216);
        this.calculator.rcILabel.setTextColor(-16777216);
        this.calculator.rcILabelAlt.setTextColor(-16777216);
        this.calculator.rLabel.setTextColor(-16777216);
        this.calculator.xLabel.setTextColor(-16777216);
        // -16776961 is opaque blue (0xFF0000FF), which lights both members of the selected pair.
        this.calculator.gLabel.setTextColor(-16776961);
        this.calculator.bLabel.setTextColor(-16776961);
        this.calculator.ilLabel.setTextColor(-16777216);
        this.calculator.refPLabel.setTextColor(-16777216);
        // The normalized G/B views are distinct from G/B, so they are blanked and blackened
        // separately.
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
