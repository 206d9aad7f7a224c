/*
 * Marks ilInput as the single active field when a view is clicked. It gives ilInput the hint
 * "Input" and turns ilLabel blue. Every other listed input loses its hint, and every other label
 * turns black, including rlLabel, which InputHintResetListener colours blue. Only hints and label
 * colours change; entered text and any calculation state on the calculator are left as they are.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class InsertionLossResetListener implements View.OnClickListener
{
  /**
   * Calculator screen holding the inputs and labels; set once in the constructor and shared by
   * every click.
   */
  final returnloss_calc calculator;
  
  InsertionLossResetListener(returnloss_calc returnloss_calc)
  {
      this.calculator = returnloss_calc;
  }
  
  /**
   * The clicked view is unused. The same fixed set of hints and colours is applied on every call.
   */
  @Override
  public final void onClick(View view)
    {
      calculator.ilInput.setHint("Input");
      calculator.vswrInput.setHint("");
      calculator.rcInput.setHint("");
      calculator.rcRInput.setHint("");
      calculator.rcIInput.setHint("");
      calculator.rInput.setHint("");
      calculator.xInput.setHint("");
      calculator.gInput.setHint("");
      calculator.bInput.setHint("");
      calculator.rlInput.setHint("");
      calculator.refPInput.setHint("");
      calculator.ilLabel.setTextColor(Color.BLUE);
      calculator.vswrLabel.setTextColor(Color.BLACK);
      calculator.rcLabel.setTextColor(Color.BLACK);
      calculator.rcRLabel.setTextColor(Color.BLACK);
      calculator.rcRLabelAlt.setTextColor(Color.BLACK);
      calculator.rcILabel.setTextColor(Color.BLACK);
      calculator.rcILabelAlt.setTextColor(Color.BLACK);
      calculator.rLabel.setTextColor(Color.BLACK);
      calculator.xLabel.setTextColor(Color.BLACK);
      calculator.gLabel.setTextColor(Color.BLACK);
      calculator.bLabel.setTextColor(Color.BLACK);
      calculator.rlLabel.setTextColor(Color.BLACK);
      calculator.refPLabel.setTextColor(Color.BLACK);

      // This group clears the rn, xn, g and b hints, so switching here from any other mode leaves
      // only ilInput hinted.
      calculator.rnInput.setHint("");
      calculator.xnInput.setHint("");
      calculator.gInput.setHint("");
      calculator.bInput.setHint("");

      // The gn and bn labels return to black, reversing the blue set by DualInputResetListener.
      calculator.rnLabel.setTextColor(Color.BLACK);
      calculator.xnLabel.setTextColor(Color.BLACK);
      calculator.gnLabel.setTextColor(Color.BLACK);    
      calculator.bnLabel.setTextColor(Color.BLACK);
    }
}
