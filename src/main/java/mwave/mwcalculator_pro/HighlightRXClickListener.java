/*
 * Restyles a returnloss_calc screen so that the R and X boxes read as the inputs, holding no state
 * of its own. It writes the same fifteen hints and seventeen label colors as the other highlight
 * listeners and differs only in which pair gets "Input" and blue. A field added to the screen has
 * to be reset here as well, or it keeps whatever cue an earlier click gave it.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.graphics.Color;

// Marks the R/X pair as the input: hints on their boxes, blue labels, all other fields cleared and black.
final class HighlightRXClickListener implements View.OnClickListener {
    /**
     * Screen whose views are written; fixed at construction.
     */
    final returnloss_calc calculator;
    HighlightRXClickListener(returnloss_calc owner) {
        this.calculator = owner;
    }

    @Override
    public final void onClick(View view) {
        this.calculator.rlInput.setHint("");
        this.calculator.vswrInput.setHint("");
        this.calculator.rcInput.setHint("");
        this.calculator.rcRInput.setHint("");
        this.calculator.rcIInput.setHint("");
        // Both boxes of the pair get the hint so the two read as one input.
        this.calculator.rInput.setHint("Input");
        this.calculator.xInput.setHint("Input");
        this.calculator.gInput.setHint("");
        this.calculator.bInput.setHint("");
        this.calculator.ilInput.setHint("");
        this.calculator.refPInput.setHint("");
        // Black is used for every field that is not selected.
        this.calculator.rlLabel.setTextColor(Color.BLACK);
        this.calculator.vswrLabel.setTextColor(Color.BLACK);
        this.calculator.rcLabel.setTextColor(Color.BLACK);
        this.calculator.rcRLabel.setTextColor(Color.BLACK);
        this.calculator.rcRLabelAlt.setTextColor(Color.BLACK);
        this.calculator.rcILabel.setTextColor(Color.BLACK);
        this.calculator.rcILabelAlt.setTextColor(Color.BLACK);
        // Blue lights both members of the selected pair.
        this.calculator.rLabel.setTextColor(Color.BLUE);
        this.calculator.xLabel.setTextColor(Color.BLUE);
        this.calculator.gLabel.setTextColor(Color.BLACK);
        this.calculator.bLabel.setTextColor(Color.BLACK);
        this.calculator.ilLabel.setTextColor(Color.BLACK);
        this.calculator.refPLabel.setTextColor(Color.BLACK);
        // The normalized rn/xn boxes are separate views from r/x and are cleared here, so after
        // this click the raw and normalized pairs are never both marked.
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
