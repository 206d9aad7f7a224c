/*
 * Runs the waveguide calculation when Calculate is pressed. It hides the keyboard and turns six
 * unit spinners into multipliers by matching the selected label against parallel label and value
 * string arrays. It then checks that six fields are not empty, parses them into activity.model and
 * calls calculate(). Next it picks display units for the cutoff and limit values, impedance and
 * electrical length with the same kind of scan, and writes each result in plain or scientific
 * format. activity.unitLabels and unitValues are shared scratch arrays, so each lookup reloads
 * both right before its loop.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;
import android.view.Gravity;

final class WaveguideCalculateClickListener implements
		android.view.View.OnClickListener
{

/**
 * Screen holding the inputs, spinners, multipliers, output views and model that this listener
 * reads and writes.
 */
final Waveguide_calc activity;
/**
 * Fetched once in the constructor and used on each press to hide the soft keyboard.
 */
InputMethodManager inputMethodManager;

WaveguideCalculateClickListener(Waveguide_calc formvalues)
{

super();
activity = formvalues;

inputMethodManager = (InputMethodManager) activity.getSystemService(
        Activity.INPUT_METHOD_SERVICE);

}

@Override
public final void onClick(View view)
{

// After a calculation the next Clear press clears only the results.
activity.clearedOnce = false;

// Hides the keyboard before any toast or result appears; the window token comes from
// frequencyInput.
inputMethodManager.hideSoftInputFromWindow(activity.frequencyInput.getWindowToken(), 0);

// One centred long toast serves both error paths below; each path sets activity.message as its
// text before show().
Toast toast = Toast.makeText(activity, "Hello", Toast.LENGTH_LONG);
toast.setGravity(Gravity.CENTER, 0, 0);

// Entry i of the value array is the multiplier for label i. The selected item is matched by
// equals(), and if nothing matches, freqMultiplier keeps its earlier value.
activity.unitLabels = activity.getResources().getStringArray(R.array.freq2);
activity.unitValues = activity.getResources().getStringArray(R.array.freq2_d);
for (int i = 0; i < activity.unitLabels.length; i++)
{
	if (activity.freqSpinner.getSelectedItem().equals(activity.unitLabels[i]))
		activity.freqMultiplier = Double.parseDouble(activity.unitValues[i]);
}

// Length, width and size units all come from the same unit_m4 list.
activity.unitLabels = activity.getResources().getStringArray(R.array.unit_m4);
activity.unitValues = activity.getResources().getStringArray(R.array.unit_m4_d);
for (int j = 0; j < activity.unitLabels.length; j++)
{
	if (activity.lengthUnitSpinner.getSelectedItem().equals(activity.unitLabels[j]))
		activity.lengthMultiplier = Double.parseDouble(activity.unitValues[j]);
}

activity.unitLabels = activity.getResources().getStringArray(R.array.unit_m4);
activity.unitValues = activity.getResources().getStringArray(R.array.unit_m4_d);
for (int k = 0; k < activity.unitLabels.length; k++)
{
	if (activity.widthUnitSpinner.getSelectedItem().equals(activity.unitLabels[k]))
		activity.widthMultiplier = Double.parseDouble(activity.unitValues[k]);
}

activity.unitLabels = activity.getResources().getStringArray(R.array.unit_m4);
activity.unitValues = activity.getResources().getStringArray(R.array.unit_m4_d);
for (int l = 0; l < activity.unitLabels.length; l++)
{
	// A size match also copies its label onto the width and height unit labels.
	if (activity.sizeUnitSpinner.getSelectedItem().equals(activity.unitLabels[l]))
    {
		activity.sizeMultiplier = Double.parseDouble(activity.unitValues[l]);
        activity.widthUnitLabel.setText(activity.unitLabels[l]);
        activity.heightUnitLabel.setText(activity.unitLabels[l]);
    }
}

// betaMultiplier chosen here later divides waveImpedance for display.
activity.unitLabels = activity.getResources().getStringArray(R.array.wg_beta);
activity.unitValues = activity.getResources().getStringArray(R.array.wg_beta_d);
for (int i1 = 0; i1 < activity.unitLabels.length; i1++)
{
	if (activity.betaSpinner.getSelectedItem().equals(activity.unitLabels[i1]))
		activity.betaMultiplier = Double.parseDouble(activity.unitValues[i1]);
}

// The speed label is copied to both speed unit labels; speedMultiplier later divides
// guideWavelength, wavelength and phaseVelocity.
activity.unitLabels = activity.getResources().getStringArray(R.array.unit_speed);
activity.unitValues = activity.getResources().getStringArray(R.array.unit_speed_d);
for (int j1 = 0; j1 < activity.unitLabels.length; j1++)
{
	if (activity.speedSpinner.getSelectedItem().equals(activity.unitLabels[j1]))
    {
		activity.speedMultiplier = Double.parseDouble(activity.unitValues[j1]);
        activity.speedUnitLabel1.setText(activity.unitLabels[j1]);
        activity.speedUnitLabel2.setText(activity.unitLabels[j1]);
    }
}

// getText() returns an Editable, so equals(" ") is never true for it; only length 0 is caught
// here, and text that does not parse is caught where the inputs are read below.
if (activity.frequencyInput.getText().length() == 0 || activity.frequencyInput.getText().equals(" ")
    || activity.lengthInput.getText().length() == 0 || activity.lengthInput.getText().equals(" ")
    || activity.widthInput.getText().length() == 0 || activity.widthInput.getText().equals(" ")
        || activity.heightInput.getText().length() == 0 || activity.heightInput.getText().equals(" ")
        || activity.permittivityInput.getText().length() == 0 || activity.permittivityInput.getText().equals(" ")
        || activity.lossTangentInput.getText().length() == 0 || activity.lossTangentInput.getText().equals(" ")) {
	// On empty input only the toast is shown; calculate() is not run and the old results stay.
	toast.setText(activity.message);
	toast.show();
}

else
 {

 // Double.valueOf trims whitespace, so a field of spaces becomes empty here and throws too. The
 // return skips calculate(), but any model field assigned before the failing one keeps its new
 // value.
 try
 {
 activity.model.width = Double.valueOf(activity.frequencyInput.getText().toString()) * activity.freqMultiplier;
 activity.model.length = Double.valueOf(activity.lengthInput.getText().toString()) * activity.lengthMultiplier;
    activity.model.frequency = Double.valueOf(activity.widthInput.getText().toString()) * activity.widthMultiplier;
    activity.model.conductivity = Double.valueOf(activity.heightInput.getText().toString()) * activity.widthMultiplier;
 // Permittivity and loss tangent are used as typed, with no unit multiplier.
 activity.model.relativePermittivity = Double.valueOf(activity.permittivityInput.getText().toString());
 activity.model.lossTangent = Double.valueOf(activity.lossTangentInput.getText().toString());
 }
 catch (NumberFormatException e)
 {
	toast.setText(activity.message);
	toast.show();
	return;
 }
 // Must come after all six assignments above; every value displayed below is read from the model
 // after this call.
 activity.model.calculate();

 // Starts every frequency label at the first unit and its value, which is what stays if no entry
 // matches in the scan below.
 activity.unitLabels = activity.getResources().getStringArray(R.array.freq2);
 activity.unitValues = activity.getResources().getStringArray(R.array.freq2_d);
 activity.selectedFreqLabel = activity.unitLabels[0];
 activity.freqLabel1.setText(activity.selectedFreqLabel);
 activity.freqLabel2.setText(activity.selectedFreqLabel);
 activity.freqLabel3.setText(activity.selectedFreqLabel);
 activity.selectedFreqValue = Double.parseDouble(activity.unitValues[0]);

 // The last entry whose value |upperWavelengthLimit| reaches wins. If the values ran 1, 1e3, 1e6
 // and the limit were 6.5e6, the scan would end on 1e6 and the limit would show 6.5.
 for (int k1 = 0; k1 < activity.unitLabels.length; k1++)
 {
  if (Math.abs(activity.model.upperWavelengthLimit) >= Double.parseDouble(activity.unitValues[k1]))
  {
   activity.selectedFreqValue = Double.parseDouble(activity.unitValues[k1]);
   activity.freqLabel1.setText(activity.unitLabels[k1]);
   activity.freqLabel2.setText(activity.unitLabels[k1]);
   activity.freqLabel3.setText(activity.unitLabels[k1]);
  }
 }

 // Same first-entry reset and last-match scan, driven by |characteristicImpedance|;
 // selectedOhmValue divides it for display.
 activity.unitLabels = activity.getResources().getStringArray(R.array.unit_ohm);
 activity.unitValues = activity.getResources().getStringArray(R.array.unit_ohm_d);
 activity.selectedOhmLabel = activity.unitLabels[0];
 activity.ohmUnitView.setText(activity.selectedOhmLabel);
 activity.selectedOhmValue = Double.parseDouble(activity.unitValues[0]);
 for (int l1 = 0; l1 < activity.unitLabels.length; l1++)
 {
  if (Math.abs(activity.model.characteristicImpedance) >= Double.parseDouble(activity.unitValues[l1]))
  {
   activity.selectedOhmValue = Double.parseDouble(activity.unitValues[l1]);
   activity.ohmUnitView.setText(activity.unitLabels[l1]);
  }
 }

 // Same scan on |electricalLength|; selectedTimeValue divides it for display.
 activity.unitLabels = activity.getResources().getStringArray(R.array.unit_time);
 activity.unitValues = activity.getResources().getStringArray(R.array.unit_time_d);
 activity.selectedTimeLabel = activity.unitLabels[0];
 activity.timeUnitView.setText(activity.selectedTimeLabel);
 activity.selectedTimeValue = Double.parseDouble(activity.unitValues[0]);
 for (int i2 = 0; i2 < activity.unitLabels.length; i2++)
 {
  if (Math.abs(activity.model.electricalLength) >= Double.parseDouble(activity.unitValues[i2]))
  {
   activity.selectedTimeValue = Double.parseDouble(activity.unitValues[i2]);
   activity.timeUnitView.setText(activity.unitLabels[i2]);
  }
 }

 // Zero, negative or NaN wave impedance shows "--". Otherwise the value is shown plain when its
 // scaled form is strictly between 0.0001 and 10000, and in scientific format when it is not.
 if (activity.model.waveImpedance > 0.0D)
  if ((activity.model.waveImpedance / activity.betaMultiplier < 10000D && activity.model.waveImpedance / activity.betaMultiplier > 0.0001D) || activity.model.waveImpedance / activity.betaMultiplier == 0.0D)
  	activity.waveImpedanceView.setText((activity.plainFormat.format(activity.model.waveImpedance / activity.betaMultiplier)).replace(",", "."));
  else
  	activity.waveImpedanceView.setText((activity.scientificFormat.format(activity.model.waveImpedance / activity.betaMultiplier)).replace(",", "."));
 else
 {
	 activity.waveImpedanceView.setText("--");
 }
 
 // Cutoff and both limits have no "--" guard: a zero result prints plain, and negative or NaN
 // results go to scientific.
 if ((activity.model.cutoffWavelength / activity.selectedFreqValue < 10000D
		 && activity.model.cutoffWavelength / activity.selectedFreqValue > 0.0001D)
		 || activity.model.cutoffWavelength / activity.selectedFreqValue == 0.0D)
 	activity.cutoffWavelengthView.setText((activity.plainFormat.format(activity.model.cutoffWavelength / activity.selectedFreqValue)).replace(",", "."));
 else
 	activity.cutoffWavelengthView.setText((activity.scientificFormat.format(activity.model.cutoffWavelength / activity.selectedFreqValue)).replace(",", "."));

 if ((activity.model.upperWavelengthLimit / activity.selectedFreqValue < 10000D
		 && activity.model.upperWavelengthLimit / activity.selectedFreqValue > 0.0001D)
		 || activity.model.upperWavelengthLimit / activity.selectedFreqValue == 0.0D)
 	activity.upperLimitView.setText((activity.plainFormat.format(activity.model.upperWavelengthLimit / activity.selectedFreqValue)).replace(",", "."));
 else
 	activity.upperLimitView.setText((activity.scientificFormat.format(activity.model.upperWavelengthLimit / activity.selectedFreqValue)).replace(",", "."));

 if ((activity.model.lowerWavelengthLimit / activity.selectedFreqValue < 10000D
		 && activity.model.lowerWavelengthLimit / activity.selectedFreqValue > 0.0001D)
		 || activity.model.lowerWavelengthLimit / activity.selectedFreqValue == 0.0D)
 	activity.lowerLimitView.setText((activity.plainFormat.format(activity.model.lowerWavelengthLimit / activity.selectedFreqValue)).replace(",", "."));
 else
 	activity.lowerLimitView.setText((activity.scientificFormat.format(activity.model.lowerWavelengthLimit / activity.selectedFreqValue)).replace(",", "."));

 // wavelengthToWidth has no positive guard and is divided by sizeMultiplier.
 if ((activity.model.wavelengthToWidth / activity.sizeMultiplier < 10000D
		 && activity.model.wavelengthToWidth / activity.sizeMultiplier > 0.0001D)
		 || activity.model.wavelengthToWidth / activity.sizeMultiplier == 0.0D)
 	activity.wavelengthToWidthView.setText((activity.plainFormat.format(activity.model.wavelengthToWidth / activity.sizeMultiplier)).replace(",", "."));
 else
 	activity.wavelengthToWidthView.setText((activity.scientificFormat.format(activity.model.wavelengthToWidth / activity.sizeMultiplier)).replace(",", "."));

 // Same positive guard and format rule as the wave impedance.
 if (activity.model.guideFrequency > 0.0D)
  if ((activity.model.guideFrequency / activity.sizeMultiplier < 10000D
      && activity.model.guideFrequency / activity.sizeMultiplier > 0.0001D)
      || activity.model.guideFrequency / activity.sizeMultiplier == 0.0D)
  	activity.guideFrequencyView.setText((activity.plainFormat.format(activity.model.guideFrequency / activity.sizeMultiplier)).replace(",", "."));
  else
  	activity.guideFrequencyView.setText((activity.scientificFormat.format(activity.model.guideFrequency / activity.sizeMultiplier)).replace(",", "."));
 else
 {
	 activity.guideFrequencyView.setText("--");
 }
  

 if (activity.model.angularFrequency > 0.0D)
  if ((activity.model.angularFrequency / activity.sizeMultiplier < 10000D
      && activity.model.angularFrequency / activity.sizeMultiplier > 0.0001D)
      || activity.model.angularFrequency / activity.sizeMultiplier == 0.0D)
  	activity.angularFrequencyView.setText((activity.plainFormat.format(activity.model.angularFrequency / activity.sizeMultiplier)).replace(",", "."));
  else
  	activity.angularFrequencyView.setText((activity.scientificFormat.format(activity.model.angularFrequency / activity.sizeMultiplier)).replace(",", "."));
 else
 {
	 activity.angularFrequencyView.setText("--");
 }

 // Same positive guard as above, scaled by speedMultiplier.
 if (activity.model.guideWavelength > 0.0D)
  if ((activity.model.guideWavelength / activity.speedMultiplier < 10000D
      && activity.model.guideWavelength / activity.speedMultiplier > 0.0001D)
      || activity.model.guideWavelength / activity.speedMultiplier == 0.0D)
  	activity.guideWavelengthView.setText((activity.plainFormat.format(activity.model.guideWavelength / activity.speedMultiplier)).replace(",", "."));
  else
  	activity.guideWavelengthView.setText((activity.scientificFormat.format(activity.model.guideWavelength / activity.speedMultiplier)).replace(",", "."));
 else
 {
	 activity.guideWavelengthView.setText("--");
 }

 // Wavelength has no "--" guard, so zero prints plain and negatives print scientific.
 if ((activity.model.wavelength / activity.speedMultiplier < 10000D
     && activity.model.wavelength / activity.speedMultiplier > 0.0001D)
     || activity.model.wavelength / activity.speedMultiplier == 0.0D)
 	activity.wavelengthView.setText((activity.plainFormat.format(activity.model.wavelength / activity.speedMultiplier)).replace(",", "."));
 else
 	activity.wavelengthView.setText((activity.scientificFormat.format(activity.model.wavelength / activity.speedMultiplier)).replace(",", "."));

 // Same positive guard, scaled by speedMultiplier.
 if (activity.model.phaseVelocity > 0.0D)
  if ((activity.model.phaseVelocity / activity.speedMultiplier < 10000D
      && activity.model.phaseVelocity / activity.speedMultiplier > 0.0001D)
      || activity.model.phaseVelocity / activity.speedMultiplier == 0.0D)
  	activity.phaseVelocityView.setText((activity.plainFormat.format(activity.model.phaseVelocity / activity.speedMultiplier)).replace(",", "."));
  else
  	activity.phaseVelocityView.setText((activity.scientificFormat.format(activity.model.phaseVelocity / activity.speedMultiplier)).replace(",", "."));
 else
 {
	 activity.phaseVelocityView.setText("--");
 }

 // Divided by the time unit chosen from the electrical length itself, so a positive result
 // normally prints plain.
 if (activity.model.electricalLength > 0.0D)
  if ((activity.model.electricalLength / activity.selectedTimeValue < 10000D
      && activity.model.electricalLength / activity.selectedTimeValue > 0.0001D)
      || activity.model.electricalLength / activity.selectedTimeValue == 0.0D)
  	activity.electricalLengthView.setText((activity.plainFormat.format(activity.model.electricalLength / activity.selectedTimeValue)).replace(",", "."));
  else
  	activity.electricalLengthView.setText((activity.scientificFormat.format(activity.model.electricalLength / activity.selectedTimeValue)).replace(",", "."));
 else
 {
	 activity.electricalLengthView.setText("--");
 }

 // Divided by the ohm unit chosen from the impedance itself; a non-positive impedance shows "--".
 if (activity.model.characteristicImpedance > 0.0D)
  if ((activity.model.characteristicImpedance / activity.selectedOhmValue < 10000D
      && activity.model.characteristicImpedance / activity.selectedOhmValue > 0.0001D)
      || activity.model.characteristicImpedance / activity.selectedOhmValue == 0.0D)
  	activity.characteristicImpedanceView.setText((activity.plainFormat.format(activity.model.characteristicImpedance / activity.selectedOhmValue)).replace(",", "."));
  else
  	activity.characteristicImpedanceView.setText((activity.scientificFormat.format(activity.model.characteristicImpedance / activity.selectedOhmValue)).replace(",", "."));
 else
 {
	 activity.characteristicImpedanceView.setText("--");
 }
  
	 
 // Attenuation is always shown in plain format with no unit scaling, whatever its size.
 activity.attenuationView.setText((activity.plainFormat.format(activity.model.attenuation)).replace(",", "."));
	 
}

}

}
