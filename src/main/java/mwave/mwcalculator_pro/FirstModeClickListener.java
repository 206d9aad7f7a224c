/*
 * Sets the attenuator screen to take Z0 and attenuation as inputs: both get the Input hint and
 * attLabel turns blue, while rInput loses its hint and rLabel turns black.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;

final class FirstModeClickListener implements OnClickListener {
	final reflection_attenuator_calc owner;
	
	FirstModeClickListener(final reflection_attenuator_calc owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick(View arg0) {
		owner.z0Input.setHint("Input");
		owner.rInput.setHint("");
		owner.attInput.setHint("Input");
		owner.rLabel.setTextColor(Color.BLACK);
		owner.attLabel.setTextColor(Color.BLUE);
	}
}
