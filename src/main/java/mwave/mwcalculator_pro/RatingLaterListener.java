/*
 * Cancels the dialog it is attached to when its button is clicked, and does nothing else.
 */
package mwave.mwcalculator_pro;

import android.content.DialogInterface;

/**
 * The Class for Rating Listener
 */
final class RatingLaterListener implements DialogInterface.OnClickListener {

	final mwcalculator_pro activity;
	
	RatingLaterListener(mwcalculator_pro activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id)
	{
		dialog.cancel();
	}
}
