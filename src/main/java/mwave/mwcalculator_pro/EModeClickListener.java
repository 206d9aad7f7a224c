/*
 * Holds the emc_calc screen it was built with; each click rewrites the hints of the four inputs
 * and the colours of their labels and nothing else, so typed values survive switching the field
 * that is marked as input.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

/**
 * Marks the field strength field as the input: blue label and "Input" hint, all other fields
 * plain.
 */
final class EModeClickListener implements android.view.View.OnClickListener {
    final emc_calc calculator;

    EModeClickListener(emc_calc emcCalc) {
        calculator = emcCalc;
    }

    @Override
    public final void onClick(View view) {
        calculator.powerTxInput.setHint("");
        calculator.eirpInput.setHint("");
        calculator.powerRxInput.setHint("");
        calculator.fieldStrengthInput.setHint("Input");
        calculator.powerTxLabel.setTextColor(Color.parseColor("#000000"));
        calculator.eirpLabel.setTextColor(Color.parseColor("#000000"));
        calculator.powerRxLabel.setTextColor(Color.parseColor("#000000"));
        calculator.fieldStrengthLabel.setTextColor(Color.parseColor("#0000FF"));
    }
}
