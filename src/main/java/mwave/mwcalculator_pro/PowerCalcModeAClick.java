/*
 * Makes dBm the entry field of the power calculator. On click, the dBm field gets the hint "Input"
 * and a blue label. The watt, volt, dBV, current and dBi fields get an empty hint and a black
 * label. Only hints and label colours change.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class PowerCalcModeAClick implements View.OnClickListener {

    final power_calc calculator;

    PowerCalcModeAClick(power_calc calculator) {
        this.calculator = calculator;
    }

    @Override
    public final void onClick(View v) {

        calculator.dbmEdit.setHint("Input");
        calculator.wattEdit.setHint("");
        calculator.voltEdit.setHint("");
        calculator.dbvEdit.setHint("");
        calculator.currentEdit.setHint("");
        calculator.dbiEdit.setHint("");

        calculator.dbmLabel.setTextColor(Color.BLUE);
        calculator.wattLabel.setTextColor(Color.BLACK);
        calculator.voltLabel.setTextColor(Color.BLACK);
        calculator.dbvLabel.setTextColor(Color.BLACK);
        calculator.currentLabel.setTextColor(Color.BLACK);
        calculator.dbiLabel.setTextColor(Color.BLACK);

    }

}
