/*
 * Calculate button for the reflection attenuator screen. When the R radio is checked, it derives
 * the resistance from Z0 and the attenuation in dB. When the attenuation radio is checked, it
 * derives the attenuation from Z0 and R. Both radios are tested independently rather than as
 * alternatives, and each branch validates its own two inputs, showing the activity's fill-in text
 * in a toast when they are missing or invalid.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;

final class ReflectionAttenuatorCalcClickListener implements OnClickListener {
	final reflection_attenuator_calc owner;
	/**
	 * Looked up once in the constructor and used to hide the keyboard at the start of each click.
	 */
	InputMethodManager inputMethod;
	
	ReflectionAttenuatorCalcClickListener(final reflection_attenuator_calc owner)
	{
		this.owner = owner;
		inputMethod=(InputMethodManager) owner.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	@Override
	public final void onClick(View arg0) {
		DecimalFormat formatter=new DecimalFormat("#.##");
		DecimalFormat formatterSci=new DecimalFormat("#.##E0");
		final AttenuatorValues values=new AttenuatorValues();
		inputMethod.hideSoftInputFromWindow(owner.z0Input.getWindowToken(), 0);
		// The placeholder text is never shown, because each failure path calls setText with
		// fillInText before show.
		final Toast errorBox=Toast.makeText(owner, "Hello", Toast.LENGTH_LONG);
		
		errorBox.setGravity(Gravity.CENTER, 0, 0);
		
		if(owner.rRadioButton.isChecked())
		{
			// A field that is empty or a single space counts as missing. Other non-numeric text
			// shows the same message when the Double constructor fails to parse it.
			if((owner.z0Input.getText().length()!=0 && !owner.z0Input.getText().toString().equals(" ")) && (owner.attInput.getText().length()!=0 && !owner.attInput.getText().toString().equals(" ")))
			{
			try
			{
				values.inputValue=new Double(owner.z0Input.getText().toString());
				values.attenuationDb=new Double(owner.attInput.getText().toString());
			}
			catch(NumberFormatException e)
			{
				errorBox.setText(owner.fillInText);
				errorBox.show();
				return;
			}
			
			// With Z0 = 50 and 6 dB, attRatio ≈ 1.995, which gives a series value of about 16.61 Ω
			// and a shunt value of about 150.5 Ω. The two solutions always multiply to Z0², here
			// 2500.
			double attRatio=Math.pow(10.0, (values.attenuationDb/20.0));
			values.seriesResistance=(values.inputValue*(attRatio-1.0))/(1.0+attRatio);
			values.shuntResistance=(values.inputValue*(1.0+attRatio))/(attRatio-1.0);
			
			// A single value goes into the field only when the two solutions coincide. Otherwise
			// the field is emptied and both candidates appear in its hint, joined by " or ".
			if(values.seriesResistance==values.shuntResistance)
			{
			if(((values.seriesResistance<1000.0 && values.seriesResistance>0.001) || values.seriesResistance==0.0))
			{
				owner.rInput.setText(formatter.format(values.seriesResistance).replace(",", "."));
			}
			else
			{
				owner.rInput.setText(formatterSci.format(values.seriesResistance).replace(",", "."));
			}
			}
			
			else if(values.seriesResistance!=values.shuntResistance)
			{
				owner.rInput.setText("");
				
				if(((values.seriesResistance<1000.0 && values.seriesResistance>0.001) || values.seriesResistance==0.0))
				{
				owner.rInput.setHint(formatter.format(values.seriesResistance).replace(",", ".")+ " or " + formatter.format(values.shuntResistance).replace(",", "."));
				}
				else
				{
					owner.rInput.setHint(formatterSci.format(values.seriesResistance).replace(",", ".")+ " or " + formatter.format(values.shuntResistance).replace(",", "."));
				}
			}
		}
			else //error handling
			{
				errorBox.setText(owner.fillInText);
				errorBox.show();
			}
		}
		
		if(owner.attRadioButton.isChecked())
		{
			if((owner.z0Input.getText().length()!=0 && !owner.z0Input.getText().toString().equals(" ")) && (owner.rInput.getText().length()!=0 && !owner.rInput.getText().toString().equals(" ")))
			{
				try
				{
					values.inputValue=new Double(owner.z0Input.getText().toString()); //z0
					values.outputValue=new Double(owner.rInput.getText().toString()); //r
				}
				catch(NumberFormatException e)
				{
					errorBox.setText(owner.fillInText);
					errorBox.show();
					return;
				}
				
				double arg;
				
				// Dividing the smaller value by the larger keeps q below 1: with Z0 = 50 and R =
				// 16.61, q ≈ 0.332 and arg ≈ 1.995, which gives 6 dB. When R equals Z0, arg is set
				// to positive infinity, so the attenuation is infinite.
				if(values.outputValue<values.inputValue)
				{
					arg=(1.0+(values.outputValue/values.inputValue))/(1.0-(values.outputValue/values.inputValue));
				}
				else if(values.outputValue>values.inputValue)
				{
					arg=(1.0+(values.inputValue/values.outputValue))/(1.0-(values.inputValue/values.outputValue));
				}
				else
				{
					arg=Double.POSITIVE_INFINITY;
				}
				
				//20*log10((1+q)/(1-q)), q being the smaller of r and z0 over the larger
				values.attenuationDb=20.0*Math.log10(arg);
				if(((values.attenuationDb<1000.0 && values.attenuationDb>0.001) || values.attenuationDb==0.0))
				{
					owner.attInput.setText(formatter.format(values.attenuationDb).replace(",", "."));
				}
				else
				{
					owner.attInput.setText(formatterSci.format(values.attenuationDb).replace(",", "."));
				}
					
			}
			else
			{
				errorBox.setText(owner.fillInText);
				errorBox.show();
			}
		}
	}

}
