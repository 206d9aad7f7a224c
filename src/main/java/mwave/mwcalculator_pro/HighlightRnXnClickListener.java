/*
 * Restyles a returnloss_calc screen so that the normalized rn and xn boxes read as the inputs. It
 * writes the same fifteen hints and seventeen label colors as the other highlight listeners. Here
 * the raw r and x fields are reset near the end rather than near the start, but each view is still
 * written once, so the end state is the same whatever was lit before.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.graphics.Color;

// Marks the normalized R/X pair as the input: hints on their boxes, blue labels, all other fields cleared and black.
final class HighlightRnXnClickListener implements View.OnClickListener {
    final returnloss_calc calculator;
    HighlightRnXnClickListener(returnloss_calc owner) {
        this.calculator = owner;
    }

    @Override
    public final void onClick(View view) {
        this.calculator.rlInput.setHint("");
        this.calculator.vswrInput.setHint("");
        this.calculator.rcInput.setHint("");
        this.calculator.rcRInput.setHint("");
        this.calculator.rcIInput.setHint("");
        // rn and xn take the hint where r and x would in the raw-pair listener; the two pairs are
        // separate views.
        this.calculator.rnInput.setHint("Input");
        this.calculator.xnInput.setHint("Input");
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
        // Blue lights the normalized pair.
        this.calculator.rnLabel.setTextColor(Color.BLUE);
        this.calculator.xnLabel.setTextColor(Color.BLUE);
        this.calculator.gLabel.setTextColor(Color.BLACK);
        this.calculator.bLabel.setTextColor(Color.BLACK);
        this.calculator.ilLabel.setTextColor(Color.BLACK);
        this.calculator.refPLabel.setTextColor(Color.BLACK);
        // Clearing r and x here matters: after a click on the raw pair, they would otherwise keep
        // their hint and blue labels next to the lit normalized pair.
        this.calculator.rInput.setHint("");
        this.calculator.xInput.setHint("");
        // gn and bn stay unmarked along with everything else.
        this.calculator.gnInput.setHint("");
        this.calculator.bnInput.setHint("");
        this.calculator.rLabel.setTextColor(Color.BLACK);
        this.calculator.xLabel.setTextColor(Color.BLACK);
        this.calculator.gnLabel.setTextColor(Color.BLACK);
        this.calculator.bnLabel.setTextColor(Color.BLACK);
    }
}
