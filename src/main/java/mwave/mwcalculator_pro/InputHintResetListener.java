/*
 * Marks rlInput as the single active field when a view is clicked. It gives rlInput the hint
 * "Input" and turns rlLabel blue. Every other listed input loses its hint, and every other label
 * on the calculator screen turns black. The listener holds only a reference to the calculator and
 * changes nothing but hints and label colours, never the entered text.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class InputHintResetListener implements View.OnClickListener
{
  /**
   * Calculator whose views are restyled; it must stay the same instance for the listener's
   * lifetime.
   */
  final returnloss_calc calculator;
  
  InputHintResetListener(returnloss_calc returnloss_calc)
  {
      this.calculator = returnloss_calc;
  }
  
  /**
   * The view argument is not used. The outcome is the same however often or from whichever control
   * the click comes.
   */
  @Override
  public final void onClick(View view)
    {
      calculator.rlInput.setHint("Input");
      calculator.vswrInput.setHint("");
      calculator.rcInput.setHint("");
      calculator.rcRInput.setHint("");
      calculator.rcIInput.setHint("");
      calculator.rInput.setHint("");
      calculator.xInput.setHint("");
      calculator.gInput.setHint("");
      calculator.bInput.setHint("");
      calculator.ilInput.setHint("");
      calculator.refPInput.setHint("");
      calculator.rlLabel.setTextColor(Color.BLUE);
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
      calculator.ilLabel.setTextColor(Color.BLACK);
      calculator.refPLabel.setTextColor(Color.BLACK);

      // gInput and bInput are blanked again here. Since the value is the same empty hint, the
      // repeat leaves the result unchanged.
      calculator.rnInput.setHint("");
      calculator.xnInput.setHint("");
      calculator.gInput.setHint("");
      calculator.bInput.setHint("");

      // Turning gnLabel and bnLabel black undoes the blue that DualInputResetListener gives them
      // when that pair was last chosen.
      calculator.rnLabel.setTextColor(Color.BLACK);
      calculator.xnLabel.setTextColor(Color.BLACK);
      calculator.gnLabel.setTextColor(Color.BLACK);    
      calculator.bnLabel.setTextColor(Color.BLACK);
    }
}
