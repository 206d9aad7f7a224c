/*
 * Marks editF as the result field by clearing its hint and turning labelF black. editLambda and
 * editEr get an "Input" hint, and labelLambda, labelEr and labelEr2 turn blue. Nothing else
 * changes.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.graphics.Color;

 final
 class NewCalcSecondModeListener
     implements android.view.View.OnClickListener
 {

     final wavelength_new_calc calc;

     NewCalcSecondModeListener(wavelength_new_calc activity)
     {
         calc = activity;
     }

     public final void onClick(View view)
     {
         calc.editLambda.setHint("Input");
         calc.editF.setHint("");
         calc.editEr.setHint("Input");
         calc.labelLambda.setTextColor(Color.BLUE);
         calc.labelF.setTextColor(Color.BLACK);
         calc.labelEr.setTextColor(Color.BLUE);
         calc.labelEr2.setTextColor(Color.BLUE);
     }
 }
