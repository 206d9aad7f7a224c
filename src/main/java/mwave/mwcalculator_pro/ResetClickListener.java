/*
 * Click handler that ignores which view was clicked and calls clearInputs on the image_mixer_calc
 * it was built with.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.view.View.OnClickListener;

final class ResetClickListener implements OnClickListener
	{
	final image_mixer_calc activity;
	
	ResetClickListener(image_mixer_calc activity)
		{
		this.activity = activity;
		}

	@Override
	public final void onClick(View v)
		{
		activity.clearInputs();
		}
	}
