/*
 * Handles the calculate button of the radar equation screen. It hides the keyboard, refreshes
 * every unit factor on the activity from the current spinner selections, then runs each checked
 * solving mode. A mode reads the text fields into a fresh RadarLinkCalculator and converts the
 * entered units. It then calls one calculate method and writes the calculator's result fields back
 * into the activity, divided by the same factors and formatted for display. The factors are stored
 * on the activity, so they persist between clicks. If a mode has an empty required field, it shows
 * a long centered toast instead.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;

/**
 * Keeps only the activity and its input method service between clicks; the calculator, formats and
 * toast are built anew on every click.
 */
final class CalculateClickListener2 implements View.OnClickListener {
	/**
	 * Supplies every input field, spinner, output field, unit factor and message that onClick
	 * reads or writes.
	 */
	final radar_equation_calc activity;
	/**
	 * Looked up once in the constructor and reused on each click to close the soft keyboard.
	 */
	InputMethodManager inputMethodManager;
	
	CalculateClickListener2 (radar_equation_calc a) {
    	activity = a;
    	inputMethodManager=(InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE); 
	}
	
	@Override
	public final void onClick(View v){
    	
    	// Plain format with at most four decimals, used for values between 0.001 and 1000 or
    	// exactly zero; for example 12.345678 is shown as 12.3457.
    	DecimalFormat df4  = new DecimalFormat ("#.####");
		// Scientific format with at most four mantissa decimals, used for every value outside that
		// band, negative ones included.
		DecimalFormat df4e = new DecimalFormat ("#.####E0");
		
		// A new calculator on each click, so no input or result from an earlier click is carried
		// inside it.
		RadarLinkCalculator RadarCalc;
		RadarCalc = new RadarLinkCalculator();
		
		// Closes the keyboard before anything else runs, using the window token of the frequency
		// field.
		inputMethodManager.hideSoftInputFromWindow (activity.frequencyInput.getWindowToken(), 0);

		//create an alert
		Context context     = activity; 
		// The toast text is replaced with the missing-input message before every show below, so
		// this initial text is never displayed.
		CharSequence text   = "Hello"; 
		int duration        = Toast.LENGTH_LONG; 
		Toast toast         = Toast.makeText(context, text, duration); 
		// Centered with zero offsets so the message appears over the middle of the form.
		toast.setGravity(Gravity.CENTER, 0, 0); 
		
		// Get radar range unit selection
		String[] unit_m_array, unit_m_array_d;
		// Each display array is paired by index with a "_d" array of factor strings; the loop
		// takes the factor at the index of the selected entry, so the two arrays must stay in the
		// same order and the "_d" one must be at least as long.
		unit_m_array    = activity.getResources().getStringArray(R.array.unit_m_mile);
		unit_m_array_d  = activity.getResources().getStringArray(R.array.unit_m_mile_d);
		for (int i=0; i<unit_m_array.length; i++)
			{
				// Every entry is compared, so a repeated display text would let the last match
				// win; with no match the activity keeps the factor and label from before.
				if (activity.rangeUnitSpinner.getSelectedItem().equals(unit_m_array[i]))
				{
					// This factor divides computed ranges for display and multiplies an entered
					// range before solving; a factor string that is not a number makes parseDouble
					// throw here.
					activity.rangeFactor = Double.parseDouble(unit_m_array_d[i]);
					// Shows the selected unit beside the range field.
					activity.rangeUnitLabel.setText(unit_m_array[i]);
				}
			}
		
		//-------------------------------------------Opposite Gain----------------------------------------------------------------------
				String[] unit_opp_array, unit_opp_array_d;
				// Same index lookup, driven by the opposite gain unit spinner.
				unit_opp_array   = activity.getResources().getStringArray(R.array.unit_opp);
				unit_opp_array_d = activity.getResources().getStringArray(R.array.unit_opp_d);
				for (int i=0; i<unit_opp_array.length; i++)
					{
						if (activity.oppositeGainUnitSpinner.getSelectedItem().equals(unit_opp_array[i]))
						{
							// Multiplies the entered opposite gain in every mode.
							activity.oppositeGainFactor = Double.parseDouble(unit_opp_array_d[i]);
						}
					}
				
				//-------------------------------------------Frequency----------------------------------------------------------------------
				String[] freq_array, freq_array_d;
				freq_array      = activity.getResources().getStringArray(R.array.freq);
				freq_array_d    = activity.getResources().getStringArray(R.array.freq_d);
				for (int i=0; i<freq_array.length; i++)
					{
						if (activity.frequencyUnitSpinner.getSelectedItem().equals(freq_array[i]))
						{
							// Multiplies the entered frequency in every mode before it is passed
							// to the calculator.
							activity.frequencyFactor = Double.parseDouble(freq_array_d[i]);
						}
					}
				
				//-------------------------------------------Pulse----------------------------------------------------------------------
				String[] puge_array, puge_array_d;
				// Pulse width and pulse period both use the unit_pulse arrays, so they offer the
				// same unit list but keep separate factors.
				puge_array     = activity.getResources().getStringArray(R.array.unit_pulse);
				puge_array_d   = activity.getResources().getStringArray(R.array.unit_pulse_d);
				for (int i = 0; i<puge_array.length; i++)
				{
					if (activity.pulseWidthUnitSpinner.getSelectedItem().equals(puge_array[i]))
					{
						// Multiplies the entered pulse width further down.
						activity.pulseWidthFactor = Double.parseDouble(puge_array_d[i]);
					}
				}
		
				//-------------------------------------------Power--------------------------------------------------------------------------
				String[] power_array_1, power_array_2, power_array_1_d, power_array_2_d;
				// The transmit power factor only applies to linear units; dBm and dBW entries are
				// converted by formula later instead.
				power_array_1   = activity.getResources().getStringArray(R.array.unit_dbm_watt);
				power_array_1_d = activity.getResources().getStringArray(R.array.unit_dbm_watt_d);
				for (int i = 0; i<power_array_1.length; i++)
				{
					if (activity.transmitPowerUnitSpinner.getSelectedItem().equals(power_array_1[i]))
					{
						activity.transmitPowerFactor = Double.parseDouble(power_array_1_d[i]);
					}
				}

				// Noise power has its own unit arrays; its factor divides the computed noise power
				// for display unless the unit is dBm or dBW.
				power_array_2   = activity.getResources().getStringArray(R.array.unit_dbm_watt2);
				power_array_2_d = activity.getResources().getStringArray(R.array.unit_dbm_watt2_d);
				for (int i = 0; i<power_array_2.length; i++)
				{
					if (activity.noisePowerUnitSpinner.getSelectedItem().equals(power_array_2[i]))
					{
						activity.noisePowerFactor = Double.parseDouble(power_array_2_d[i]);
					}
				}
				
				//-------------------------------------------Pulse period----------------------------------------------------------------------------
				String[] duty_array    = activity.getResources().getStringArray(R.array.unit_pulse);
				// Same lookup as for pulse width, but driven by the pulse period spinner.
				String[] duty_array_d  = activity.getResources().getStringArray(R.array.unit_pulse_d);
				for (int i = 0; i<duty_array.length; i++)
				{
					if (activity.pulsePeriodUnitSpinner.getSelectedItem().equals(duty_array[i]))
					{
						// Multiplies the entered pulse period in every mode.
						activity.pulsePeriodFactor = Double.parseDouble(duty_array_d[i]);
					}
				}
		
				
				
				// Pulse width
				if (activity.pulseWidthInput.getText().length() != 0 && !activity.pulseWidthInput.getText().equals(" ")) 
				{
					// This parse is not guarded by the empty-field test below; it runs whenever
					// the field is not blank, in every mode. Text that is not a number shows
					// the missing-input message and stops the calculation.
					try {
						RadarCalc.pulseWidth = new Double(activity.pulseWidthInput.getText().toString()).doubleValue() * activity.pulseWidthFactor; 
					} catch (NumberFormatException e) {
						toast.setText(activity.missingInputMessage);
						toast.show();
						return;
					}
				}
				else
				{
					// An empty pulse width counts as zero, which makes every mode blank the pulse
					// range output.
					RadarCalc.pulseWidth = 0;
				}
				
				// Radar range
				if (activity.rangeModeButton.isChecked()) {
					// Range mode needs ten non-empty fields, including transmit power and RCS,
					// before anything is parsed; a field that passes this test but does not hold a
					// number makes its parse below throw NumberFormatException, which this block
					// does not catch.
					if ((activity.frequencyInput.getText().length() != 0 && !activity.frequencyInput.getText().toString().equals(" ")) && (activity.oppositeGainInput.getText().length() != 0 && !activity.oppositeGainInput.getText().toString().equals(" ")) && (activity.transmitGainInput.getText().length() != 0 && !activity.transmitGainInput.getText().toString().equals(" ")) &&
							(activity.receiveGainInput.getText().length() != 0 && !activity.receiveGainInput.getText().toString().equals(" ")) && (activity.rcsField.getText().length() != 0 && !activity.rcsField.getText().toString().equals(" ")) && (activity.noiseFigureInput.getText().length() != 0 && !activity.noiseFigureInput.getText().toString().equals(" ")) &&
							(activity.temperatureInput.getText().length() != 0 && !activity.temperatureInput.getText().toString().equals(" ")) && (activity.lossInput.getText().length() != 0 && !activity.lossInput.getText().toString().equals(" ")) && (activity.pulsePeriodInput.getText().length() != 0 && !activity.pulsePeriodInput.getText().toString().equals(" ")) &&
							(activity.transmitPowerField.getText().length() != 0 && !activity.transmitPowerField.getText().toString().equals(" "))) 
					{					
						
						// Opposite gain
						RadarCalc.oppositeGain = new Double(activity.oppositeGainInput.getText().toString()).doubleValue() * activity.oppositeGainFactor;
						// Frequency
						RadarCalc.frequency = new Double(activity.frequencyInput.getText().toString()).doubleValue() * activity.frequencyFactor;
						
						// Loss and both antenna gains are passed exactly as entered, with no unit
						// factor.
						RadarCalc.loss = new Double(activity.lossInput.getText().toString()).doubleValue();
						RadarCalc.transmitGain = new Double(activity.transmitGainInput.getText().toString()).doubleValue();
						// Receive Gain
						RadarCalc.receiveGain = new Double(activity.receiveGainInput.getText().toString()).doubleValue();
						//Transmit power
						RadarCalc.transmitPower = new Double(activity.transmitPowerField.getText().toString()).doubleValue();
						//RCS 
						RadarCalc.rcs = new Double(activity.rcsField.getText().toString()).doubleValue();
						//Pulse period
						RadarCalc.pulsePeriod = new Double(activity.pulsePeriodInput.getText().toString()).doubleValue() * activity.pulsePeriodFactor;
						//Noise figure, converted when given as noise temperature
						RadarCalc.noiseFigure = new Double(activity.noiseFigureInput.getText().toString()).doubleValue();
						if (activity.noiseUnitSpinner.getSelectedItem().equals("K")) {
							   // Turns a noise temperature into a noise figure in dB as 10·log10(1
							   // + T/Tref); a temperature equal to the reference temperature gives
							   // 10·log10(2), about 3.01 dB.
							   RadarCalc.noiseFigure = 10 * Math.log10(1 + (RadarCalc.noiseFigure/activity.referenceTemperature));
							   }

						//Temperature in kelvin
						RadarCalc.temperature = new Double(activity.temperatureInput.getText().toString()).doubleValue();
						// The degree entries are matched by their exact spinner text; any other
						// selection leaves the value in kelvin.
						if (activity.temperatureUnitSpinner.getSelectedItem().equals("\u00b0C")) {
							RadarCalc.temperature = RadarCalc.temperature + 273.15;
						}
						else if (activity.temperatureUnitSpinner.getSelectedItem().equals("\u00b0F")) {
							// Fahrenheit to kelvin: 32 °F gives (32 + 459.67)·5/9 = 273.15 K.
							RadarCalc.temperature = (RadarCalc.temperature + 459.67)*5/9;
						}
						
						//-------------------------------------------Transmitter power--------------------------------------------------------------------------
						
							// unit: dBm
							if (activity.transmitPowerUnitSpinner.getSelectedItem().equals("dBm")){
								// dBm to watts: 30 dBm gives 10^3 / 1000 = 1 W.
								RadarCalc.transmitPower = Math.pow(10,(RadarCalc.transmitPower)/10)/1000;
							}
							
							// unit: dBW
							else if (activity.transmitPowerUnitSpinner.getSelectedItem().equals("dBW")){
								// dBW to watts: 10 dBW gives 10^1 = 10 W.
								RadarCalc.transmitPower = Math.pow(10,(RadarCalc.transmitPower)/10);
							}
							
							// others
							else {
								// Linear units are scaled by the transmit power factor found
								// above.
								RadarCalc.transmitPower = RadarCalc.transmitPower * activity.transmitPowerFactor;
							}
						
					    // Calculate
						RadarCalc.calculateRange();  
						
						// Radar range
						if ((RadarCalc.range/activity.rangeFactor<1000) && (RadarCalc.range/activity.rangeFactor>0.001) || (RadarCalc.range/activity.rangeFactor==0))
						{
							// The computed range is divided back into the selected unit. Because
							// && binds tighter than ||, the test means inside (0.001, 1000) or
							// exactly zero, and everything else, negatives included, is shown in
							// scientific notation. Commas become dots so that the text, read back
							// as an input by the power and RCS modes, still parses with new Double
							// in comma-decimal locales.
							activity.rangeField.setText( df4.format(RadarCalc.range/activity.rangeFactor).replace(",", "."));
						}
						else 
						{
							activity.rangeField.setText( df4e.format(RadarCalc.range/activity.rangeFactor).replace(",", "."));
						} 
						
						// Pulse range, only with a pulse width	
						if (RadarCalc.pulseWidth != 0)
							{	
							// Pulse range uses the same range factor and band test, so it is shown
							// in the same unit as the range.
							if ((RadarCalc.pulseRange/activity.rangeFactor<1000) && (RadarCalc.pulseRange/activity.rangeFactor>0.001) || (RadarCalc.pulseRange/activity.rangeFactor==0))
							{
								activity.pulseRangeOutput.setText(df4.format(RadarCalc.pulseRange/activity.rangeFactor).replace(",", "."));
							}
							else
							{
								activity.pulseRangeOutput.setText(df4e.format(RadarCalc.pulseRange/activity.rangeFactor).replace(",", "."));	
							}
							}
					    else 
					    	{
					    	// Cleared so a pulse range from an earlier click does not stay on
					    	// screen.
					    	activity.pulseRangeOutput.setText("");	
					    	}
					    
					    // Receive noise
						if (activity.noisePowerUnitSpinner.getSelectedItem().equals("dBm")){
							// dB units come straight from the calculator's dBm or dBW fields,
							// always in plain format and without the noise power factor.
							activity.noisePowerOutput.setText(df4.format(RadarCalc.noisePowerDbm).replace(",", "."));	
						}
						else if (activity.noisePowerUnitSpinner.getSelectedItem().equals("dBW")){
							activity.noisePowerOutput.setText(df4.format(RadarCalc.noisePowerDbw).replace(",", "."));		
						}
						else if ((RadarCalc.noisePower/activity.noisePowerFactor<1000) && (RadarCalc.noisePower/activity.noisePowerFactor>0.001) || (RadarCalc.noisePower/activity.noisePowerFactor==0))
							{
								// Linear noise units divide the computed noise power by the
								// selected factor and use the same band test as the range.
								activity.noisePowerOutput.setText(df4.format(RadarCalc.noisePower/activity.noisePowerFactor).replace(",", "."));		
							}
						else
							{
						    	activity.noisePowerOutput.setText(df4e.format(RadarCalc.noisePower/activity.noisePowerFactor).replace(",", "."));	
							}
						
						// Gain of noise
						activity.noiseGainOutput.setText(df4.format(RadarCalc.noiseGain).replace(",", "."));	
						}
					
					else 
						{
						// Shown when any required field is empty; this mode then changes no output
						// field.
						toast.setText(activity.missingInputMessage); 
		                toast.show();	
						}
				}
				
				// Transmitter power
				if (activity.powerModeButton.isChecked()) {
				// Power mode reads the range field as an input rather than writing it, and leaves
				// transmit power out of the required fields because it receives the result.
				if ((activity.frequencyInput.getText().length() != 0 && !activity.frequencyInput.getText().equals(" ")) && (activity.oppositeGainInput.getText().length() != 0 && !activity.oppositeGainInput.getText().equals(" ")) && (activity.rangeField.getText().length() != 0 && !activity.rangeField.getText().equals(" ")) &&
						(activity.transmitGainInput.getText().length() != 0 && !activity.transmitGainInput.getText().equals(" ")) && (activity.receiveGainInput.getText().length() != 0 && !activity.receiveGainInput.getText().equals(" ")) && (activity.rangeField.getText().length() != 0 && !activity.rangeField.getText().equals(" ")) &&
						(activity.rcsField.getText().length() != 0 && !activity.rcsField.getText().equals(" ")) && (activity.noiseFigureInput.getText().length() != 0 && !activity.noiseFigureInput.getText().equals(" ")) &&
						(activity.pulsePeriodInput.getText().length() != 0 && !activity.pulsePeriodInput.getText().equals(" ")) &&
						(activity.temperatureInput.getText().length() != 0 && !activity.temperatureInput.getText().equals(" ")) && (activity.lossInput.getText().length() != 0 && !activity.lossInput.getText().equals(" "))) 
				{					
					// Opposite gain
					RadarCalc.oppositeGain = new Double(activity.oppositeGainInput.getText().toString()).doubleValue() * activity.oppositeGainFactor;
					// Frequency
					RadarCalc.frequency = new Double(activity.frequencyInput.getText().toString()).doubleValue() * activity.frequencyFactor;
					// Loss and gains are again used as entered; only opposite gain, frequency,
					// range and pulse period are scaled by factors.
					RadarCalc.loss = new Double(activity.lossInput.getText().toString()).doubleValue();
					// Radar range
					RadarCalc.range = new Double(activity.rangeField.getText().toString()).doubleValue() * activity.rangeFactor;
					RadarCalc.transmitGain = new Double(activity.transmitGainInput.getText().toString()).doubleValue();
					// Receive Gain
					RadarCalc.receiveGain = new Double(activity.receiveGainInput.getText().toString()).doubleValue();
					// Transmit gain
					RadarCalc.transmitGain = new Double(activity.transmitGainInput.getText().toString()).doubleValue();
					// RCS 
					RadarCalc.rcs = new Double(activity.rcsField.getText().toString()).doubleValue();
					//Pulse period
					RadarCalc.pulsePeriod = new Double(activity.pulsePeriodInput.getText().toString()).doubleValue() * activity.pulsePeriodFactor;
					
					//Temperature
					RadarCalc.temperature = new Double(activity.temperatureInput.getText().toString()).doubleValue();
					
					//Noise figure, converted when given as noise temperature
					RadarCalc.noiseFigure = new Double(activity.noiseFigureInput.getText().toString()).doubleValue();
					// The same noise temperature to noise figure conversion as in range mode.
					if (activity.noiseUnitSpinner.getSelectedItem().equals("K")) {
							RadarCalc.noiseFigure = 10 * Math.log10(1 + (RadarCalc.noiseFigure/activity.referenceTemperature));
							}
					
					//Temperature in kelvin
					if (activity.temperatureUnitSpinner.getSelectedItem().equals("\u00b0C")) {
							// The temperature was parsed above and is converted to kelvin here;
							// the two steps touch only that field, so their order around the noise
							// figure does not matter.
							RadarCalc.temperature = RadarCalc.temperature + 273.15;
						}
					else if (activity.temperatureUnitSpinner.getSelectedItem().equals("\u00b0F")) {
						RadarCalc.temperature = (RadarCalc.temperature + 459.67)*5/9;
					}
					
					// Calculate
					RadarCalc.calculateTransmitPower(); 
					
					// unit: dBm
					if (activity.transmitPowerUnitSpinner.getSelectedItem().equals("dBm")){
						// The result goes into the transmit power field in the unit the spinner
						// shows: dB units from the calculator's dBm or dBW values, linear units
						// from watts divided by the factor.
						activity.transmitPowerField.setText(df4.format(RadarCalc.transmitPowerDbm).replace(",", "."));
					}
							
					// unit: dBW
					else if (activity.transmitPowerUnitSpinner.getSelectedItem().equals("dBW")){
						activity.transmitPowerField.setText(df4.format(RadarCalc.transmitPowerDbw).replace(",", "."));
					}
							
					// others
					else if ((RadarCalc.transmitPower/activity.transmitPowerFactor<1000) && (RadarCalc.transmitPower/activity.transmitPowerFactor>0.001) || (RadarCalc.transmitPower/activity.transmitPowerFactor==0))
						{
							// For example, with a factor of 1, 2.5 W falls inside the band and is
							// shown as 2.5, while 1500 W is shown in scientific notation.
							activity.transmitPowerField.setText(df4.format(RadarCalc.transmitPower/activity.transmitPowerFactor).replace(",", "."));
						}
					else
					{
						activity.transmitPowerField.setText(df4e.format(RadarCalc.transmitPower/activity.transmitPowerFactor).replace(",", "."));
					}
					
					// Receive noise
					if (activity.noisePowerUnitSpinner.getSelectedItem().equals("dBm")){
						activity.noisePowerOutput.setText(df4.format(RadarCalc.noisePowerDbm).replace(",", "."));	
					}
					else if (activity.noisePowerUnitSpinner.getSelectedItem().equals("dBW")){
						activity.noisePowerOutput.setText(df4.format(RadarCalc.noisePowerDbw).replace(",", "."));		
					}
					else if ((RadarCalc.noisePower/activity.noisePowerFactor<1000) && (RadarCalc.noisePower/activity.noisePowerFactor>0.001) || (RadarCalc.noisePower/activity.noisePowerFactor==0))
						{
							activity.noisePowerOutput.setText(df4.format(RadarCalc.noisePower/activity.noisePowerFactor).replace(",", "."));		
						}
					else
						{
					    activity.noisePowerOutput.setText(df4e.format(RadarCalc.noisePower/activity.noisePowerFactor).replace(",", "."));	
						}
					
					//Pulse range, only with a pulse width
					if (RadarCalc.pulseWidth != 0)
					{
					// Pulse range again reuses the range factor and is blanked when the pulse
					// width is zero.
					if ((RadarCalc.pulseRange/activity.rangeFactor<1000) && (RadarCalc.pulseRange/activity.rangeFactor>0.001) || (RadarCalc.pulseRange/activity.rangeFactor==0))
					{
						activity.pulseRangeOutput.setText(df4.format(RadarCalc.pulseRange/activity.rangeFactor).replace(",", "."));	
					}
					else{
							activity.pulseRangeOutput.setText(df4e.format(RadarCalc.pulseRange/activity.rangeFactor).replace(",", "."));		
					}
					}
				else 
					{
					activity.pulseRangeOutput.setText("");	
					}
					
					// Gain of noise
					activity.noiseGainOutput.setText(df4.format(RadarCalc.noiseGain).replace(",", "."));	
					}
				
				else 
					{
					// Same message when a power mode input is empty.
					toast.setText(activity.missingInputMessage); 
	                toast.show();	
					}
				}
				
				// RCS
				if (activity.rcsModeButton.isChecked()) {
				// RCS mode needs range and transmit power as inputs and leaves the RCS field out,
				// because that field receives the result.
				if ((activity.frequencyInput.getText().length() != 0 && !activity.frequencyInput.getText().equals(" ")) && (activity.oppositeGainInput.getText().length() != 0 && !activity.oppositeGainInput.getText().equals(" ")) && (activity.rangeField.getText().length() != 0 && !activity.rangeField.getText().equals(" ")) &&
						(activity.transmitGainInput.getText().length() != 0 && !activity.transmitGainInput.getText().equals(" ")) && (activity.receiveGainInput.getText().length() != 0 && !activity.receiveGainInput.getText().equals(" ")) && (activity.rangeField.getText().length() != 0 && !activity.rangeField.getText().equals(" ")) &&
						(activity.noiseFigureInput.getText().length() != 0 && !activity.noiseFigureInput.getText().equals(" ")) && (activity.transmitPowerField.getText().length() != 0 && !activity.transmitPowerField.getText().equals(" ")) &&
						(activity.pulsePeriodInput.getText().length() != 0 && !activity.pulsePeriodInput.getText().equals(" ")) &&
						(activity.temperatureInput.getText().length() != 0 && !activity.temperatureInput.getText().equals(" ")) && (activity.lossInput.getText().length() != 0 && !activity.lossInput.getText().equals(" "))) 
				{					
					// Opposite gain
					RadarCalc.oppositeGain = new Double(activity.oppositeGainInput.getText().toString()).doubleValue() * activity.oppositeGainFactor;
					// Frequency
					RadarCalc.frequency = new Double(activity.frequencyInput.getText().toString()).doubleValue() * activity.frequencyFactor;
					RadarCalc.loss = new Double(activity.lossInput.getText().toString()).doubleValue();
					// Radar range
					RadarCalc.range = new Double(activity.rangeField.getText().toString()).doubleValue() * activity.rangeFactor;
					RadarCalc.transmitGain = new Double(activity.transmitGainInput.getText().toString()).doubleValue();
					// Receive Gain
					RadarCalc.receiveGain = new Double(activity.receiveGainInput.getText().toString()).doubleValue();
					// Transmit gain
					RadarCalc.transmitGain = new Double(activity.transmitGainInput.getText().toString()).doubleValue();
					// Parsed as entered and converted to watts below, after the noise figure and
					// before the calculation.
					RadarCalc.transmitPower = new Double(activity.transmitPowerField.getText().toString()).doubleValue();
					//Pulse period
					RadarCalc.pulsePeriod = new Double(activity.pulsePeriodInput.getText().toString()).doubleValue() * activity.pulsePeriodFactor;
					//Noise figure, converted when given as noise temperature
					RadarCalc.noiseFigure = new Double(activity.noiseFigureInput.getText().toString()).doubleValue();
					if (activity.noiseUnitSpinner.getSelectedItem().equals("K")) {
						   RadarCalc.noiseFigure = 10 * Math.log10(1 + (RadarCalc.noiseFigure/activity.referenceTemperature));
						   }
					//Transmitter power type
					if (activity.transmitPowerUnitSpinner.getSelectedItem().equals("dBm")){
					// Same dBm, dBW and linear conversion as in range mode, so the calculator
					// always receives watts here.
					RadarCalc.transmitPower = Math.pow(10,(RadarCalc.transmitPower)/10)/1000;
						}
					else if (activity.transmitPowerUnitSpinner.getSelectedItem().equals("dBW")){
						RadarCalc.transmitPower = Math.pow(10,(RadarCalc.transmitPower)/10);
						}
					else 
						{
						RadarCalc.transmitPower = RadarCalc.transmitPower * activity.transmitPowerFactor;
						}
					
					// Parsed only after the transmit power conversion; each step touches its own
					// field, so the order has no effect.
					RadarCalc.temperature = new Double(activity.temperatureInput.getText().toString()).doubleValue();
					//Temperature in kelvin
					if (activity.temperatureUnitSpinner.getSelectedItem().equals("\u00b0C")) {
							RadarCalc.temperature = RadarCalc.temperature + 273.15;
						}
					else if (activity.temperatureUnitSpinner.getSelectedItem().equals("\u00b0F")) {
						RadarCalc.temperature = (RadarCalc.temperature + 459.67)*5/9;
					}
				
					// Calculate
					RadarCalc.calculateRcs();
					// Receive noise
					if (activity.noisePowerUnitSpinner.getSelectedItem().equals("dBm")) {
						// Noise output follows the same unit rules as in the other two modes.
						activity.noisePowerOutput.setText(df4.format(RadarCalc.noisePowerDbm).replace(",", "."));	
					}
					else if (activity.noisePowerUnitSpinner.getSelectedItem().equals("dBW")) {
						activity.noisePowerOutput.setText(df4.format(RadarCalc.noisePowerDbw).replace(",", "."));		
					}
					else if ((RadarCalc.noisePower/activity.noisePowerFactor<1000) && (RadarCalc.noisePower/activity.noisePowerFactor>0.001) || (RadarCalc.noisePower/activity.noisePowerFactor==0))
						{
							activity.noisePowerOutput.setText(df4.format(RadarCalc.noisePower/activity.noisePowerFactor).replace(",", "."));		
						}
					else
						{
					    activity.noisePowerOutput.setText(df4e.format(RadarCalc.noisePower/activity.noisePowerFactor).replace(",", "."));	
						}
					
					// Pulse range, only with a pulse width
					if (RadarCalc.pulseWidth != 0)
					{
					    if ((RadarCalc.pulseRange/activity.rangeFactor<1000) && (RadarCalc.pulseRange/activity.rangeFactor>0.001) || (RadarCalc.pulseRange/activity.rangeFactor==0))
					    {
						    activity.pulseRangeOutput.setText(df4.format(RadarCalc.pulseRange/activity.rangeFactor).replace(",", "."));	
					    }
					    else
						    {
					        activity.pulseRangeOutput.setText(df4e.format(RadarCalc.pulseRange/activity.rangeFactor).replace(",", "."));	
						    }
					}
					else 
					{
						activity.pulseRangeOutput.setText("");	
					}
					
					// RCS
					activity.rcsField.setText(df4.format(RadarCalc.rcs).replace(",", "."));	
					
					// Gain of noise
					activity.noiseGainOutput.setText(df4.format(RadarCalc.noiseGain).replace(",", "."));

				}
				else 
				{
				// Shown when any RCS mode input is empty.
				toast.setText(activity.missingInputMessage); 
                toast.show();	
				}
				}
		}
}
