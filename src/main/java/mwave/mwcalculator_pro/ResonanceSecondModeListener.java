/*
 * Click handler that puts the series resonance screen into the inductance-unknown mode. It blanks
 * the L and Q hints, marks C and frequency as inputs and resistance as optional, and colours the
 * labels to match.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.graphics.Color;

final class ResonanceSecondModeListener implements View.OnClickListener {
  final lcr_serie_resonance_calc calc;

  ResonanceSecondModeListener(final lcr_serie_resonance_calc lcr_serie_resonance_calc)
  {
    this.calc = lcr_serie_resonance_calc;
  }

  @Override
  public final void onClick(View view)
  {
    this.calc.cInput.setHint("Input");
    // L is the unknown here, so its hint is empty like Q's.
    this.calc.lInput.setHint("");
    this.calc.frInput.setHint("Input");
    this.calc.rInput.setHint("Optional");
    this.calc.qInput.setHint("");
    // Blue marks the input labels and black marks the output labels, as
    // in the C-unknown mode.
    this.calc.labelC.setTextColor(Color.BLUE);
    this.calc.labelL.setTextColor(Color.BLACK);
    this.calc.labelFr.setTextColor(Color.BLUE);
    this.calc.labelQ.setTextColor(Color.BLACK);
    this.calc.labelR.setTextColor(Color.BLUE);
  }
}
