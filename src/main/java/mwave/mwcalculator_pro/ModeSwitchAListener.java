/*
 * Click handler that makes image_mixer_A the result field: it clears that field's hint and turns
 * _image_mixer_A black. The PH and IMR fields get an "Input" hint and blue labels.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;

final class ModeSwitchAListener implements OnClickListener
	{
	final image_mixer_calc activity;
	
	ModeSwitchAListener(image_mixer_calc activity)
		{
		this.activity = activity;
		}

	@Override
	public final void onClick(View v)
		{
		activity.image_mixer_A.setHint("");
		activity.image_mixer_PH.setHint("Input");
		activity.image_mixer_IMR.setHint("Input");

		activity._image_mixer_A.setTextColor(Color.BLACK);
		activity._image_mixer_PH.setTextColor(Color.BLUE);
		activity._image_mixer_IMR.setTextColor(Color.BLUE);
		}
	}
