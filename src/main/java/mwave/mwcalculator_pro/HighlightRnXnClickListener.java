package mwave.mwcalculator_pro;

import android.view.View;

// Marks the normalized R/X pair as the input: hints on their boxes, blue labels, all other fields cleared and black.
final class HighlightRnXnClickListener implements View.OnClickListener {
    /**
     * The owning screen whose input boxes and labels this listener restyles; it is fixed at
     * construction.
     */
    final returnloss_calc calculator;
    HighlightRnXnClickListener(returnloss_calc owner) {
        this.calculator = owner;
    }

    @Override
    public final void onClick(View view) {
        // In this listener the normalized boxes take the place of R/X in the main list. The
        // unnormalized R/X boxes are reset further down.
        this.calculator.rlInput.setHint("");
        this.calculator.vswrInput.setHint("");
        this.calculator.rcInput.setHint("");
        this.calculator.rcRInput.setHint("");
        this.calculator.rcIInput.setHint("");
        this.calculator.rnInput.setHint("Input");
        this.calculator.xnInput.setHint("Input");
        this.calculator.gInput.setHint("");
        this.calculator.bInput.setHint("");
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
        // -16776961 is opaque blue (0xFF0000FF), which lights the normalized pair.
        this.calculator.rnLabel.setTextColor(-16776961);
        this.calculator.xnLabel.setTextColor(-16776961);
        this.calculator.gLabel.setTextColor(-16777216);
        this.calculator.bLabel.setTextColor(-16777216);
        this.calculator.ilLabel.setTextColor(-16777216);
        this.calculator.refPLabel.setTextColor(-16777216);
        // The unnormalized R/X boxes must be cleared here, or they would keep "Input" from an
        // earlier R/X selection.
        this.calculator.rInput.setHint("");
        this.calculator.xInput.setHint("");
        this.calculator.gnInput.setHint("");
        this.calculator.bnInput.setHint("");
        this.calculator.rLabel.setTextColor(-16777216);
        this.calculator.xLabel.setTextColor(-16777216);
        this.calculator.gnLabel.setTextColor(-16777216);
        this.calculator.bnLabel.setTextColor(-16777216);
    }
}
