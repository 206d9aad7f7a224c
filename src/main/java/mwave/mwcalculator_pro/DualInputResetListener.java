/*
 * Marks gnInput and bnInput as the pair to fill in when a view is clicked on the returnloss_calc
 * screen. It gives both fields the hint "Input" and turns gnLabel and bnLabel blue. Every other
 * listed input loses its hint, and every other label turns black. It only writes fields of the
 * calculator it was built with, so those views must exist before the first click.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class DualInputResetListener implements View.OnClickListener
{
	/**
	 * Screen whose inputs and labels are restyled, fixed at construction so every click acts on
	 * the same calculator.
	 */
	final returnloss_calc calculator;
	
	DualInputResetListener(returnloss_calc temp)
	{
		this.calculator = temp;
	}
	
    /**
     * The clicked view is ignored, so one instance can serve several controls. Each call sets a
     * fixed value, so the final look does not depend on the previous state.
     */
    @Override
    public final void onClick(View v) 
    {
      calculator.gnInput.setHint("Input");
      calculator.bnInput.setHint("Input");
      calculator.rlInput.setHint("");
      calculator.vswrInput.setHint("");
      calculator.rcInput.setHint("");
      calculator.rcRInput.setHint("");
      calculator.rcIInput.setHint("");
      calculator.rInput.setHint("");
      calculator.xInput.setHint("");
      calculator.ilInput.setHint("");
      calculator.refPInput.setHint("");
      calculator.rlLabel.setTextColor(Color.BLACK);
      calculator.vswrLabel.setTextColor(Color.BLACK);
      calculator.rcLabel.setTextColor(Color.BLACK);
      calculator.rcRLabel.setTextColor(Color.BLACK);
      calculator.rcRLabelAlt.setTextColor(Color.BLACK);
      calculator.rcILabel.setTextColor(Color.BLACK);
      calculator.rcILabelAlt.setTextColor(Color.BLACK);
      calculator.rLabel.setTextColor(Color.BLACK);
      calculator.xLabel.setTextColor(Color.BLACK);
      calculator.gnLabel.setTextColor(Color.BLUE);
      calculator.bnLabel.setTextColor(Color.BLUE);
      calculator.ilLabel.setTextColor(Color.BLACK);
      calculator.refPLabel.setTextColor(Color.BLACK);

      // This second group also blanks the rn, xn, g and b inputs, clearing the "Input" hint
      // another listener may have set on them.
      calculator.rnInput.setHint("");
      calculator.xnInput.setHint("");
      calculator.gInput.setHint("");
      calculator.bInput.setHint("");

      calculator.rnLabel.setTextColor(Color.BLACK);
      calculator.xnLabel.setTextColor(Color.BLACK);
      calculator.gLabel.setTextColor(Color.BLACK);    
      calculator.bLabel.setTextColor(Color.BLACK);
    }
}
