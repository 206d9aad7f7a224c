/*
 * Sets the attenuator screen to take Z0 and R as inputs: both get the Input hint and rLabel turns
 * blue, while attenuation loses its hint and attLabel turns black.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;

final class SecondModeClickListener implements OnClickListener {
	final reflection_attenuator_calc owner;
	
	SecondModeClickListener(final reflection_attenuator_calc owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick(View arg0) {
		owner.z0Input.setHint("Input");
		owner.rInput.setHint("Input");
		owner.attInput.setHint("");
		owner.rLabel.setTextColor(Color.BLUE);
		owner.attLabel.setTextColor(Color.BLACK);
	}

}
