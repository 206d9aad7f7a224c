/*
 * Marks editEr as the result field by clearing its hint and turning labelEr and labelEr2 black.
 * editLambda and editF get an "Input" hint, and their labels turn blue. Nothing is computed here.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.graphics.Color;

 final
 class NewCalcThirdModeListener
     implements android.view.View.OnClickListener
 {

     final wavelength_new_calc calc;

     NewCalcThirdModeListener(wavelength_new_calc activity)
     {
         calc = activity;
     }

     public final void onClick(View view)
     {
         calc.editLambda.setHint("Input");
         calc.editF.setHint("Input");
         calc.editEr.setHint("");
         calc.labelLambda.setTextColor(Color.BLUE);
         calc.labelF.setTextColor(Color.BLUE);
         calc.labelEr.setTextColor(Color.BLACK);
         calc.labelEr2.setTextColor(Color.BLACK);
     }
 }
