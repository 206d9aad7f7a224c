/*
 * Clear-button listener that ignores the clicked view and delegates every click to the
 * reflection_attenuator_calc activity's clearFields method.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * This listener only clears the fields.
 */
final class ReflectionAttenuatorClearClickListener implements OnClickListener {
	final reflection_attenuator_calc owner;
	
	ReflectionAttenuatorClearClickListener(final reflection_attenuator_calc owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick(View arg0) {
		owner.clearFields();
	}

}
