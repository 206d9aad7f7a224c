/*
 * Click handler that passes each click to the held wilkinson_lumped screen's clearFields; that
 * screen decides which fields get cleared.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class WilkinsonLumpedClearClickListener implements View.OnClickListener {
  final wilkinson_lumped lumpedCalc;

  WilkinsonLumpedClearClickListener(final wilkinson_lumped newLumpedCalc) {
    this.lumpedCalc = newLumpedCalc;
  }

  @Override
  public final void onClick(final View view) {
    this.lumpedCalc.clearFields();
  }
}
