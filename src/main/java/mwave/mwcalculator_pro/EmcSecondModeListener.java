/*
 * Click handler for the second input mode of emc_calc. It marks EIRP as the input with an "Input"
 * hint and a blue label. It clears the hints and blackens the labels of the transmit power,
 * received power and field strength entries, so only the EIRP entry looks like the input.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class EmcSecondModeListener implements android.view.View.OnClickListener {
    final emc_calc calculator;

    EmcSecondModeListener(emc_calc emcCalc) {
        calculator = emcCalc;
    }

    @Override
    public final void onClick(View view) {
        calculator.powerTxInput.setHint("");
        calculator.eirpInput.setHint("Input");
        calculator.powerRxInput.setHint("");
        calculator.fieldStrengthInput.setHint("");
        calculator.powerTxLabel.setTextColor(Color.parseColor("#000000"));
        calculator.eirpLabel.setTextColor(Color.parseColor("#0000FF"));
        calculator.powerRxLabel.setTextColor(Color.parseColor("#000000"));
        calculator.fieldStrengthLabel.setTextColor(Color.parseColor("#000000"));
    }
}
