/*
 * Forwards each click to clearInputs() on the interchange_circuits_calc screen given to the
 * constructor; the clicked view is ignored.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class InterchangeCircuitsClearClickListener
  implements View.OnClickListener
{
  final interchange_circuits_calc calc;

  InterchangeCircuitsClearClickListener(interchange_circuits_calc circuitsCalc)
  {
    this.calc = circuitsCalc;
  }

  @Override
  public final void onClick(View view)
  {
    this.calc.clearInputs();
  }
}
