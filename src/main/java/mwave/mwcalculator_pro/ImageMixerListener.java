package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens the image_mixer_calc screen from the menu page.
 */
final class ImageMixerListener implements View.OnClickListener {

	/**
	 * Any Activity can launch the screen here, unlike the openers typed to one menu page.
	 */
	final Activity activity;
	
	ImageMixerListener(Activity activity)
	{
		this.activity = activity;
		
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, image_mixer_calc.class);
		activity.startActivity(intent);
	}
}
