package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Selects the mode where the rejection value is the output; the amplitude and phase fields become
 * the inputs.
 */
final class ModeSwitchCListener implements OnClickListener
	{
	final image_mixer_calc activity;
	
	ModeSwitchCListener(image_mixer_calc activity)
		{
		this.activity = activity;
		}

	@Override
	public final void onClick(View v)
		{
		activity.amplitudeInput.setHint("Input");
		activity.phaseInput.setHint("Input");
		activity.imrInput.setHint("");

		activity.amplitudeLabel.setTextColor(Color.BLUE);
		activity.phaseLabel.setTextColor(Color.BLUE);
		activity.imrLabel.setTextColor(Color.BLACK);
		}
	}
