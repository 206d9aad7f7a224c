/*
 * Text watcher that blanks the hint of balanced_attenuator_calc's resistanceInput once the text it
 * watches changes.
 */
package mwave.mwcalculator_pro;

import android.text.Editable;
import android.text.TextWatcher;

final class BalancedAttenuatorClearHintTextWatcher implements TextWatcher
{
	final balanced_attenuator_calc calc;
	
	BalancedAttenuatorClearHintTextWatcher(final balanced_attenuator_calc theCalc)
	{
		this.calc = theCalc;
	}
	
	/**
	 * Runs after every change, even one that empties the field again, and this watcher never puts
	 * the hint back.
	 */
	@Override
	public final void afterTextChanged(final Editable arg0)
	{
		// when a value is entered,
        	// then clear the hint of the resistance field
        	this.calc.resistanceInput.setHint("");	
	}

	/**
	 * Required by TextWatcher and left empty, as is onTextChanged.
	 */
	@Override
	public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {}
	
	@Override
	public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {}
}
