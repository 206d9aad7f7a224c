/*
 * Click handler on the mwcalculator_pro4 page that starts the image_mixer_calc activity through an
 * explicit Intent.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.view.View;

/**
 * Opens the image_mixer_calc screen from the menu page.
 */
final class ImageMixerButtonListener implements View.OnClickListener {

	final mwcalculator_pro4 activity;
	
	ImageMixerButtonListener(mwcalculator_pro4 activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, image_mixer_calc.class);
		// The stored page supplies the Context and performs the launch.
		activity.startActivity(intent);
	}
}
