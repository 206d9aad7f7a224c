/*
 * Click handler that puts the series resonance screen into the capacitance-unknown mode. It blanks
 * the C and Q hints, marks L and frequency as inputs and resistance as optional, and colours the
 * labels to match.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.graphics.Color;

final class ResonanceFirstModeListener implements View.OnClickListener {
  final lcr_serie_resonance_calc calc;

  ResonanceFirstModeListener(final lcr_serie_resonance_calc lcr_serie_resonance_calc)
  {
    this.calc = lcr_serie_resonance_calc;
  }

  @Override
  public final void onClick(View view)
  {
    // Empty hints mark the fields that receive results.
    this.calc.cInput.setHint("");
    this.calc.lInput.setHint("Input");
    this.calc.frInput.setHint("Input");
    this.calc.rInput.setHint("Optional");
    this.calc.qInput.setHint("");
    // Black for outputs, blue for fields the user fills in.
    this.calc.labelC.setTextColor(Color.BLACK);
    this.calc.labelL.setTextColor(Color.BLUE);
    this.calc.labelFr.setTextColor(Color.BLUE);
    this.calc.labelQ.setTextColor(Color.BLACK);
    this.calc.labelR.setTextColor(Color.BLUE);
  }
}
