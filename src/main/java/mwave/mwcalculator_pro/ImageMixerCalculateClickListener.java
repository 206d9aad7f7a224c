/*
 * Calculate button of the image mixer screen: it reads the two fields that the checked radio
 * button marks as inputs, solves for the third through an ImbalanceCalc and writes the result into
 * that field. Each click builds a fresh ImbalanceCalc and Toast, so no value carries over between
 * clicks. An empty or unparsable input shows the screen's fillInText and leaves the fields
 * unchanged.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;

final class ImageMixerCalculateClickListener implements OnClickListener
	{
	final image_mixer_calc activity;
	InputMethodManager inputMethod;
	
	ImageMixerCalculateClickListener(image_mixer_calc activity)
		{
		this.activity = activity;
		// Fetched once here and reused on every click to close the soft keyboard.
		inputMethod = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		}

	@Override
	public final void onClick(View v)
		{
		// Up to three decimals, so 1.23456 becomes 1.235. In a locale with a comma separator, the
		// replace calls below turn 1,235 into 1.235.
		DecimalFormat mFormat = new DecimalFormat("#.###");
		// The window token is shared by the views of the window, so the keyboard closes whichever
		// field had focus.
		inputMethod.hideSoftInputFromWindow(activity.image_mixer_A.getWindowToken(), 0);
		
		final ImbalanceCalc imb = new ImbalanceCalc();
		// The placeholder text is replaced with setText before every show, so one toast serves
		// each message of this click.
		final Toast toast = Toast.makeText(activity, "Hello", Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		
		// These are three separate ifs, not else-if; each reads only its own two input fields and
		// writes only the third.
		if(activity.radio_image_mixer_IMR.isChecked())
			{
			// Only empty text and a single space are rejected here; other non-numeric text is
			// caught when the Double parse throws.
			if((activity.image_mixer_A.getText().length() != 0) &&
				(activity.image_mixer_A.getText().toString().equals(" ") == false) &&
				(activity.image_mixer_PH.getText().length() != 0) &&
				(activity.image_mixer_PH.getText().toString().equals(" ") == false))
				{
				try
					{
					imb.amplitudeImbalance = new Double(activity.image_mixer_A.getText().toString());
					imb.phaseImbalance = new Double(activity.image_mixer_PH.getText().toString());
					}
				catch(NumberFormatException e)
					{
					toast.setText(activity.fillInText);
					toast.show();
					// Returning here also skips the later radio checks.
					return;
					}
				
				imb.updateReturnLoss();
				activity.image_mixer_IMR.setText(mFormat.format(imb.returnLoss).replace(",", "."));
				}
			else
				{
				toast.setText(activity.fillInText);
				toast.show();
				}
			}
		if(activity.radio_image_mixer_A.isChecked())
			{
			if((activity.image_mixer_IMR.getText().length() != 0) &&
				(activity.image_mixer_IMR.getText().toString().equals(" ") == false) &&
				(activity.image_mixer_PH.getText().length() != 0) &&
				(activity.image_mixer_PH.getText().toString().equals(" ") == false))
				{
				try
					{
					imb.returnLoss = new Double(activity.image_mixer_IMR.getText().toString());
					imb.phaseImbalance = new Double(activity.image_mixer_PH.getText().toString());
					}
				catch(NumberFormatException e)
					{
					toast.setText(activity.fillInText);
					toast.show();
					return;
					}
				
				// A return of -1 means no amplitude imbalance fits the given returnLoss and
				// phaseImbalance, and the A field then keeps its old text.
				if(imb.updateAmplitudeImbalance() == -1)
					{
						toast.setText("No solution! Try changing the value of the phase imbalance.");
						toast.show();
					}
				else
					{
					activity.image_mixer_A.setText(mFormat.format(imb.amplitudeImbalance).replace(",", "."));
					}
				}
			else
				{
				toast.setText(activity.fillInText);
				toast.show();
				}
			}
		if(activity.radio_image_mixer_PH.isChecked())
			{
			if((activity.image_mixer_A.getText().length() != 0) &&
				(activity.image_mixer_A.getText().toString().equals(" ") == false) &&
				(activity.image_mixer_IMR.getText().length() != 0) &&
				(activity.image_mixer_IMR.getText().toString().equals(" ") == false))
				{
				try
					{
					imb.amplitudeImbalance = new Double(activity.image_mixer_A.getText().toString());
					imb.returnLoss = new Double(activity.image_mixer_IMR.getText().toString());
					}
				catch(NumberFormatException e)
					{
					toast.setText(activity.fillInText);
					toast.show();
					return;
					}
				
				// Same -1 convention: when there is no solution, the PH field is left as it was.
				if(imb.updatePhaseImbalance() == -1)
					{
					toast.setText("No solution! Try changing the value of the amplitude imbalance.");
					toast.show();
					}
				else
					{
					activity.image_mixer_PH.setText(mFormat.format(imb.phaseImbalance).replace(",", "."));
					}
				}
			else
				{
				toast.setText(activity.fillInText);
				toast.show();
				}
			}
		}
	}
