/*
 * Reacts to the substrate spinner: a row id above zero copies that row's permittivity and loss
 * tangent from two parallel string arrays and locks both fields in grey, and any other id unlocks
 * them in black for manual entry.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.widget.AdapterView;
import android.graphics.Color;

final class SubstrateSelectionListener implements AdapterView.OnItemSelectedListener {
   final coplanar_calc calculator;

   SubstrateSelectionListener(coplanar_calc calculator) {
      this.calculator = calculator;
   }

   @Override
   public final void onItemSelected(AdapterView parent, View view, int position, long id) {
      // The long id widens to float, so Math.round returns an int, which must be a valid index
      // into both resource arrays.
      int index = Math.round(id);
      if(Math.round(id) > 0) {
         String[] permittivityValues = this.calculator.getResources().getStringArray(R.array.substrate_material_name_Er);
         String[] lossTangentValues = this.calculator.getResources().getStringArray(R.array.substrate_material_name_Tand);
         this.calculator.relativePermittivityField.setText(permittivityValues[index]);
         this.calculator.lossTangentField.setText(lossTangentValues[index]);
         this.calculator.relativePermittivityField.setFocusableInTouchMode(false);
         this.calculator.relativePermittivityField.setTextColor(Color.GRAY);
         this.calculator.lossTangentField.setFocusableInTouchMode(false);
         this.calculator.lossTangentField.setTextColor(Color.GRAY);
      } else {
         // Row 0 or a negative id keeps the current field values and only makes them editable
         // again.
         this.calculator.relativePermittivityField.setFocusableInTouchMode(true);
         this.calculator.relativePermittivityField.setTextColor(Color.BLACK);
         this.calculator.lossTangentField.setFocusableInTouchMode(true);
         this.calculator.lossTangentField.setTextColor(Color.BLACK);
      }

   }

   @Override
   public final void onNothingSelected(AdapterView parent) {
   }
}
