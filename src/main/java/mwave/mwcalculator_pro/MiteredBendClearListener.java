package mwave.mwcalculator_pro;

import android.view.View;

//* Listens for clicks on its button and resets the calculator's input fields.
	
final class MiteredBendClearListener implements View.OnClickListener
{
    
    /**
     * The owning activity, whose clearInputs() is called on every click.
     */
    final mitered_bend_calc calc;
    
    //* Stores the user's current activity in the variable calc when the constructor is called.
    
    MiteredBendClearListener(mitered_bend_calc mitered_bend_calc)
    {
        
        calc = mitered_bend_calc;
        
    }

    /**
     * The clicked view is never read, so the same listener can serve several clear buttons on this
     * screen.
     */
    @Override
    public final void onClick(View view)
    {
    	// Clears the input fields and nothing else; no calculation takes place.
    	calc.clearInputs();
    } 
}
