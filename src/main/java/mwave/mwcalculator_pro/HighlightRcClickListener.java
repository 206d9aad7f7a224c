/*
 * Restyles a returnloss_calc screen so that the single rc box reads as the input, while its real
 * and imaginary counterparts stay unmarked. Like the other highlight listeners, it rewrites all
 * fifteen hints and seventeen label colors on every click. Selection therefore needs no remembered
 * state, and clicks may come in any order. Text in the boxes is left untouched.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.graphics.Color;

// Marks the reflection coefficient field as the input: hint on its box, blue label, all other fields cleared and black.
final class HighlightRcClickListener implements View.OnClickListener {
    /**
     * Screen whose views this listener writes; set once in the constructor.
     */
    final returnloss_calc calculator;
    HighlightRcClickListener(returnloss_calc owner) {
        this.calculator = owner;
    }

    @Override
    public final void onClick(View view) {
        this.calculator.rlInput.setHint("");
        this.calculator.vswrInput.setHint("");
        this.calculator.rcInput.setHint("Input");
        // rcR and rcI are a separate input from rc; their hints are cleared so only one form of
        // the coefficient is marked.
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
        this.calculator.vswrLabel.setTextColor(Color.BLACK);
        // Blue is used for the selected field.
        this.calculator.rcLabel.setTextColor(Color.BLUE);
        // Both the main and the alternate label of each component go black, matching the four that
        // HighlightRcComplexClickListener turns blue.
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
