/*
 * Makes current the entry field of the power calculator. On click, the current field gets the hint
 * "Input" and a blue label. The dBm, watt, volt, dBi and dBV fields get an empty hint and a black
 * label. Only hints and label colours change.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class PowerCalcModeEClick implements View.OnClickListener {

    final power_calc calculator;

    PowerCalcModeEClick(
            power_calc calculator) {
        this.calculator = calculator;
    }

    @Override
    public final void onClick(View v) {

        calculator.dbmEdit.setHint("");
        calculator.wattEdit.setHint("");
        calculator.currentEdit.setHint("Input");
        calculator.voltEdit.setHint("");
        calculator.dbiEdit.setHint("");
        calculator.dbvEdit.setHint("");

        calculator.dbmLabel.setTextColor(Color.BLACK);
        calculator.wattLabel.setTextColor(Color.BLACK);
        calculator.currentLabel.setTextColor(Color.BLUE);
        calculator.voltLabel.setTextColor(Color.BLACK);
        calculator.dbiLabel.setTextColor(Color.BLACK);
        calculator.dbvLabel.setTextColor(Color.BLACK);
    }
}
