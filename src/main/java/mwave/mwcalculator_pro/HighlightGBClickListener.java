/*
 * Sets the input cue on a returnloss_calc screen so that the G and B boxes read as the pair to
 * fill in. Each click writes all fifteen input hints and seventeen label colors that the other
 * highlight listeners also write, so the result does not depend on which field was lit before.
 * Only hints and colors change; any text already typed stays in its box.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.graphics.Color;

// Marks the G/B pair as the input: hints on their boxes, blue labels, all other fields cleared and black.
final class HighlightGBClickListener implements View.OnClickListener {
    /**
     * Screen whose views are restyled, set once in the constructor; the listener keeps no state of
     * its own between clicks.
     */
    final returnloss_calc calculator;
    HighlightGBClickListener(returnloss_calc owner) {
        this.calculator = owner;
    }

    @Override
    public final void onClick(View view) {
        // A hint is drawn only while its box is empty, so "Input" shows on G and B only when they
        // hold no text.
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
        // Black is used for every field that is not selected.
        this.calculator.rlLabel.setTextColor(Color.BLACK);
        this.calculator.vswrLabel.setTextColor(Color.BLACK);
        this.calculator.rcLabel.setTextColor(Color.BLACK);
        this.calculator.rcRLabel.setTextColor(Color.BLACK);
        this.calculator.rcRLabelAlt.setTextColor(Color.BLACK);
        this.calculator.rcILabel.setTextColor(Color.BLACK);
        this.calculator.rcILabelAlt.setTextColor(Color.BLACK);
        this.calculator.rLabel.setTextColor(Color.BLACK);
        this.calculator.xLabel.setTextColor(Color.BLACK);
        // Blue lights both members of the selected pair.
        this.calculator.gLabel.setTextColor(Color.BLUE);
        this.calculator.bLabel.setTextColor(Color.BLUE);
        this.calculator.ilLabel.setTextColor(Color.BLACK);
        this.calculator.refPLabel.setTextColor(Color.BLACK);
        // The normalized boxes are reset as well, so moving from a normalized pair to G/B leaves
        // no stale cue on them.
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
