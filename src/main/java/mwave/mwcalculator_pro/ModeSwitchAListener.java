package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Selects the mode where amplitude imbalance is the output, blanking its hint and greying its
 * label while the two inputs turn blue.
 */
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
		activity.amplitudeInput.setHint("");
		activity.phaseInput.setHint("Input");
		activity.imrInput.setHint("Input");

		activity.amplitudeLabel.setTextColor(Color.BLACK);
		activity.phaseLabel.setTextColor(Color.BLUE);
		activity.imrLabel.setTextColor(Color.BLUE);
		}
	}
