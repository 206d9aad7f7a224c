/*
 * Restyles a returnloss_calc screen so that only the refP box reads as the input. It writes the
 * same fifteen hints and seventeen label colors as the other highlight listeners, in a different
 * order that starts with il and ends with rl and refP. The order carries no meaning, because each
 * view is written exactly once and so the end state is the same.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.graphics.Color;

// Marks the refP field as the input: hint on its box, blue label, all other fields cleared and black.
final class HighlightRefPClickListener implements View.OnClickListener {
    /**
     * Screen whose views are written; fixed at construction, with nothing else kept between
     * clicks.
     */
    final returnloss_calc calculator;
    HighlightRefPClickListener(returnloss_calc owner) {
        this.calculator = owner;
    }

    @Override
    public final void onClick(View view) {
        // il is reset to empty like every other field; refP alone gets the hint.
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
        // Black marks a field as not selected.
        this.calculator.ilLabel.setTextColor(Color.BLACK);
        this.calculator.vswrLabel.setTextColor(Color.BLACK);
        this.calculator.rcLabel.setTextColor(Color.BLACK);
        this.calculator.rcRLabel.setTextColor(Color.BLACK);
        this.calculator.rcRLabelAlt.setTextColor(Color.BLACK);
        this.calculator.rcILabel.setTextColor(Color.BLACK);
        this.calculator.rcILabelAlt.setTextColor(Color.BLACK);
        this.calculator.rLabel.setTextColor(Color.BLACK);
        this.calculator.xLabel.setTextColor(Color.BLACK);
        this.calculator.gLabel.setTextColor(Color.BLACK);
        this.calculator.bLabel.setTextColor(Color.BLACK);
        this.calculator.rlLabel.setTextColor(Color.BLACK);
        // Blue marks the one selected field.
        this.calculator.refPLabel.setTextColor(Color.BLUE);
        // The normalized boxes are cleared as well, so no cue from a normalized pair survives this
        // click.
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
