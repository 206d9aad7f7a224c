/*
 * On any click, turns the calculator's sCalcButton text black and its wCalcButton text rgb(19,
 * 151, 238), the reverse of PrimaryColorClickListener.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class SecondaryColorClickListener implements View.OnClickListener {
   final coplanar_calc calculator;

   SecondaryColorClickListener(coplanar_calc calculator) {
      this.calculator = calculator;
   }

   @Override
   public final void onClick(View view) {
      this.calculator.sCalcButton.setTextColor(Color.BLACK);
      this.calculator.wCalcButton.setTextColor(Color.rgb(19, 151, 238));
   }
}
