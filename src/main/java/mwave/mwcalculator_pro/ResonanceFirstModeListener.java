package mwave.mwcalculator_pro;

import android.view.View;

/**
 * Marks C as the unknown: L and Fr become inputs, R is optional, and the labels change colour to
 * match.
 */
final class ResonanceFirstModeListener implements View.OnClickListener {
  final lcr_serie_resonance_calc calc;

  ResonanceFirstModeListener(final lcr_serie_resonance_calc lcr_serie_resonance_calc)
  {
    this.calc = lcr_serie_resonance_calc;
  }

  @Override
  public final void onClick(View view)
  {
    this.calc.cInput.setHint("");
    this.calc.lInput.setHint("Input");
    this.calc.frInput.setHint("Input");
    this.calc.rInput.setHint("Optional");
    this.calc.qInput.setHint("");
    // Raw ARGB ints: -16777216 is 0xFF000000 (black) for outputs, -16776961 is 0xFF0000FF (blue)
    // for fields the user fills in.
    this.calc.labelC.setTextColor(-16777216);
    this.calc.labelL.setTextColor(-16776961);
    this.calc.labelFr.setTextColor(-16776961);
    this.calc.labelQ.setTextColor(-16777216);
    this.calc.labelR.setTextColor(-16776961);
  }
}
