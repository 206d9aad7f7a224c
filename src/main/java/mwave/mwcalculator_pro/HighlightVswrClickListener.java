/*
 * Restyles a returnloss_calc screen so that only the VSWR box reads as the input. Each click
 * writes all fifteen hints and seventeen label colors that the highlight listeners share. The
 * outcome therefore does not depend on the previous selection, and the listener keeps nothing
 * between clicks. Only hints and label colors change, never the text typed into a box.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.graphics.Color;

// Marks the VSWR field as the input: hint on its box, blue label, all other fields cleared and black.
final class HighlightVswrClickListener implements View.OnClickListener {
    /**
     * Screen whose views are restyled; set once in the constructor.
     */
    final returnloss_calc calculator;
    HighlightVswrClickListener(returnloss_calc owner) {
        this.calculator = owner;
    }

    @Override
    public final void onClick(View view) {
        this.calculator.rlInput.setHint("");
        // The hint shows only while the box is empty, so once a value is typed the blue label is
        // the remaining cue.
        this.calculator.vswrInput.setHint("Input");
        this.calculator.rcInput.setHint("");
        this.calculator.rcRInput.setHint("");
        this.calculator.rcIInput.setHint("");
        this.calculator.rInput.setHint("");
        this.calculator.xInput.setHint("");
        this.calculator.gInput.setHint("");
        this.calculator.bInput.setHint("");
        this.calculator.ilInput.setHint("");
        this.calculator.refPInput.setHint("");
        // Black is used for every field that is not selected.
        this.calculator.rlLabel.setTextColor(Color.BLACK);
        // Blue is used for the selected field.
        this.calculator.vswrLabel.setTextColor(Color.BLUE);
        this.calculator.rcLabel.setTextColor(Color.BLACK);
        this.calculator.rcRLabel.setTextColor(Color.BLACK);
        this.calculator.rcRLabelAlt.setTextColor(Color.BLACK);
        this.calculator.rcILabel.setTextColor(Color.BLACK);
        this.calculator.rcILabelAlt.setTextColor(Color.BLACK);
        this.calculator.rLabel.setTextColor(Color.BLACK);
        this.calculator.xLabel.setTextColor(Color.BLACK);
        this.calculator.gLabel.setTextColor(Color.BLACK);
        this.calculator.bLabel.setTextColor(Color.BLACK);
        this.calculator.ilLabel.setTextColor(Color.BLACK);
        this.calculator.refPLabel.setTextColor(Color.BLACK);
        // The normalized boxes are reset too, so leaving a normalized pair for VSWR clears their
        // cue.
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
