/*
 * Makes dBi the entry field of the power calculator. On click, the dBi field gets the hint "Input"
 * and a blue label. The dBm, watt, volt, current and dBV fields get an empty hint and a black
 * label. No field text is touched.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class PowerCalcModeFClick implements View.OnClickListener {

    final power_calc calculator;

    PowerCalcModeFClick(power_calc calculator) {
        this.calculator = calculator;
    }

    @Override
    public final void onClick(View v) {

        calculator.dbmEdit.setHint("");
        calculator.wattEdit.setHint("");
        calculator.voltEdit.setHint("");
        calculator.currentEdit.setHint("");
        calculator.dbiEdit.setHint("Input");
        calculator.dbvEdit.setHint("");

        calculator.dbmLabel.setTextColor(Color.BLACK);
        calculator.wattLabel.setTextColor(Color.BLACK);
        calculator.voltLabel.setTextColor(Color.BLACK);
        calculator.dbvLabel.setTextColor(Color.BLACK);
        calculator.dbiLabel.setTextColor(Color.BLUE);
        calculator.currentLabel.setTextColor(Color.BLACK);
    }
}
