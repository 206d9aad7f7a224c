package mwave.mwcalculator_pro;

import android.view.View;

/**
 * Marks L as the unknown: C and Fr become inputs, R is optional, and the labels change colour to
 * match.
 */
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
    this.calc.lInput.setHint("");
    this.calc.frInput.setHint("Input");
    this.calc.rInput.setHint("Optional");
    this.calc.qInput.setHint("");
    // Blue (0xFF0000FF) marks the input labels and black (0xFF000000) marks the output labels, as
    // in the C-unknown mode.
    this.calc.labelC.setTextColor(-16776961);
    this.calc.labelL.setTextColor(-16777216);
    this.calc.labelFr.setTextColor(-16776961);
    this.calc.labelQ.setTextColor(-16777216);
    this.calc.labelR.setTextColor(-16776961);
  }
}
