/*
 * Makes watts the entry field of the power calculator. On click, the watt field gets the hint
 * "Input" and a blue label. The dBm, volt, dBV, current and dBi fields get an empty hint and a
 * black label. No field text is touched.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class PowerCalcModeBClick implements View.OnClickListener {

    final power_calc calculator;

    PowerCalcModeBClick(power_calc calculator) {
        this.calculator = calculator;
    }

    @Override
    public final void onClick(View v) {

        calculator.dbmEdit.setHint("");
        calculator.wattEdit.setHint("Input");
        calculator.voltEdit.setHint("");
        calculator.dbvEdit.setHint("");
        calculator.currentEdit.setHint("");
        calculator.dbiEdit.setHint("");

        calculator.dbmLabel.setTextColor(Color.BLACK);
        calculator.wattLabel.setTextColor(Color.BLUE);
        calculator.voltLabel.setTextColor(Color.BLACK);
        calculator.dbvLabel.setTextColor(Color.BLACK);
        calculator.currentLabel.setTextColor(Color.BLACK);
        calculator.dbiLabel.setTextColor(Color.BLACK);
    }
}
