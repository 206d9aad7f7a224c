/*
 * Marks editLambda as the result field by clearing its hint and turning labelLambda black. editF
 * and editEr get an "Input" hint, and labelF, labelEr and labelEr2 turn blue. Nothing is computed.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.graphics.Color;

 final
 class NewCalcFirstModeListener
     implements android.view.View.OnClickListener
 {

     final wavelength_new_calc calc;

     NewCalcFirstModeListener(wavelength_new_calc activity)
     {
         calc = activity;
     }

     public final void onClick(View view)
     {
         calc.editLambda.setHint("");
         calc.editF.setHint("Input");
         calc.editEr.setHint("Input");
         calc.labelLambda.setTextColor(Color.BLACK);
         calc.labelF.setTextColor(Color.BLUE);
         calc.labelEr.setTextColor(Color.BLUE);
         calc.labelEr2.setTextColor(Color.BLUE);
     }
 }
