/*
 * Calculate button handler for inductor_charge_calc: each click first closes the soft keyboard,
 * then calls calculate on the same screen.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class InductorChargeCalculateClickListener implements View.OnClickListener 
{ 
    final inductor_charge_calc calc;
    InputMethodManager inputMethodManager;

    InductorChargeCalculateClickListener(inductor_charge_calc activity) 
    { 
        this.calc = activity; 
        // The input method service is fetched once here and reused on every click.
        this.inputMethodManager = ((InputMethodManager)calc.getSystemService(Activity.INPUT_METHOD_SERVICE)); 
    } 

    @Override
    public final void onClick(View view) 
    { 
    this.inputMethodManager.hideSoftInputFromWindow(this.calc.rlInput.getWindowToken(), 0); 
    
    this.calc.calculate();
    } 
}
