package mwave.mwcalculator_pro;

import android.content.DialogInterface;
import android.content.SharedPreferences.Editor;

/**
 * The Class for Rating Ok Listener: records that the follow-us prompt was accepted, so it is not
 * asked again.
 */
final class RatingOkListener implements DialogInterface.OnClickListener {

	final mwcalculator_pro activity;
	final Editor editor;
	
	RatingOkListener(mwcalculator_pro activity, Editor editor)
	{
		this.activity = activity;
		this.editor = editor;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id)
	{
		// The key "accepted" is the flag that stops the prompt. Renaming it would show the prompt
		// again.
		editor.putBoolean("accepted", true);
		// commit writes synchronously, so the flag is stored before the dialog closes.
		editor.commit();
		dialog.dismiss();
	}
}
