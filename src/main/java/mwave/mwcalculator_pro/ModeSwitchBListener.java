package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Selects the mode where phase imbalance is the output; same hint and colour scheme as the other
 * mode listeners.
 */
final class ModeSwitchBListener implements OnClickListener
	{
	final image_mixer_calc activity;
	
	ModeSwitchBListener(image_mixer_calc activity)
		{
		this.activity = activity;
		}

	@Override
	public final void onClick(View v)
		{
		activity.amplitudeInput.setHint("Input");
		activity.phaseInput.setHint("");
		activity.imrInput.setHint("Input");

		activity.amplitudeLabel.setTextColor(Color.BLUE);
		activity.phaseLabel.setTextColor(Color.BLACK);
		activity.imrLabel.setTextColor(Color.BLUE);
		}
	}
