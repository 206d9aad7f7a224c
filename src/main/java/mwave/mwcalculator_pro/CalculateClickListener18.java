package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;

/**
 * Fills in whichever field the checked radio button marks as the output, from the other two
 * fields.
 */
final class CalculateClickListener18 implements OnClickListener
	{
	final image_mixer_calc activity;
	InputMethodManager inputMethod;
	
	CalculateClickListener18(image_mixer_calc activity)
		{
		this.activity = activity;
		inputMethod = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		}

	@Override
	public final void onClick(View v)
		{
		// Commas are replaced after formatting so locales with a decimal comma still write a dot,
		// which the Double parse on the next calculation accepts.
		DecimalFormat mFormat = new DecimalFormat("#.###");
		inputMethod.hideSoftInputFromWindow(activity.amplitudeInput.getWindowToken(), 0);
		
		final ImbalanceCalc imb = new ImbalanceCalc();
		// The text is a placeholder; each branch sets its own message before show().
		final Toast toast = Toast.makeText(activity, "Hello", Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		
		// The three radio checks are independent ifs, so the blocks rely on only one radio being
		// checked at a time.
		if(activity.imrRadio.isChecked())
			{
			// Only empty text and a single space are rejected; other non-numeric text makes the
			// Double parse throw.
			if((activity.amplitudeInput.getText().length() != 0) &&
				(activity.amplitudeInput.getText().equals(" ") == false) &&
				(activity.phaseInput.getText().length() != 0) &&
				(activity.phaseInput.getText().equals(" ") == false))
				{
				imb.amplitudeImbalance = new Double(activity.amplitudeInput.getText().toString());
				imb.phaseImbalance = new Double(activity.phaseInput.getText().toString());
				
				imb.updateReturnLoss();
				activity.imrInput.setText(mFormat.format(imb.returnLoss).replace(",", "."));
				}
			else
				{
				toast.setText(activity.fillInText);
				toast.show();
				}
			}
		if(activity.amplitudeRadio.isChecked())
			{
			if((activity.imrInput.getText().length() != 0) &&
				(activity.imrInput.getText().equals(" ") == false) &&
				(activity.phaseInput.getText().length() != 0) &&
				(activity.phaseInput.getText().equals(" ") == false))
				{
				imb.returnLoss = new Double(activity.imrInput.getText().toString());
				imb.phaseImbalance = new Double(activity.phaseInput.getText().toString());
				
				// -1 means a negative or complex root, so the field is left unchanged and a hint
				// shown.
				if(imb.updateAmplitudeImbalance() == -1)
					{
						toast.setText("No solution! Try changing the value of the phase imbalance.");
						toast.show();
					}
				else
					{
					activity.amplitudeInput.setText(mFormat.format(imb.amplitudeImbalance).replace(",", "."));
					}
				}
			else
				{
				toast.setText(activity.fillInText);
				toast.show();
				}
			}
		if(activity.phaseRadio.isChecked())
			{
			if((activity.amplitudeInput.getText().length() != 0) &&
				(activity.amplitudeInput.getText().equals(" ") == false) &&
				(activity.imrInput.getText().length() != 0) &&
				(activity.imrInput.getText().equals(" ") == false))
				{
				imb.amplitudeImbalance = new Double(activity.amplitudeInput.getText().toString());
				imb.returnLoss = new Double(activity.imrInput.getText().toString());
				
				if(imb.updatePhaseImbalance() == -1)
					{
					toast.setText("No solution! Try changing the value of the amplitude imbalance.");
					toast.show();
					}
				else
					{
					activity.phaseInput.setText(mFormat.format(imb.phaseImbalance).replace(",", "."));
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
