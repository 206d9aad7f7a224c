/*
 * On any click, turns the calculator's wCalcButton text black and its sCalcButton text rgb(19,
 * 151, 238), the reverse of SecondaryColorClickListener.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class PrimaryColorClickListener implements View.OnClickListener {
   final coplanar_calc calculator;

   PrimaryColorClickListener(coplanar_calc calculator) {
      this.calculator = calculator;
   }

   @Override
   public final void onClick(View view) {
      this.calculator.wCalcButton.setTextColor(Color.BLACK);
      this.calculator.sCalcButton.setTextColor(Color.rgb(19, 151, 238));
   }
}
