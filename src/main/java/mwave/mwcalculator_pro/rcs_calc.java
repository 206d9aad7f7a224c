/*
 * Runs a radar cross-section calculator screen with three modes chosen by radio buttons. One mode
 * goes from a shape's dimensions and frequency to linear RCS and dBsm, one from linear RCS back to
 * the first dimension, and one from dBsm back to the first dimension and linear RCS. calculate
 * turns each unit spinner's selection into a multiplier, scales the typed values into RcsFormulas,
 * calls the per-shape routine picked by formType, and writes the results back into the same
 * EditText fields divided by the display unit. Field text, spinner positions and radio states are
 * saved to one preferences file on every pause and read back in onCreate. The options menu saves
 * and restores a second, separate default set, and label colours and hints mark which fields the
 * current mode reads.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;

/**
 * The activity owns every view reference and the unit multipliers. calculate dereferences the
 * views without null checks, so onCreate must have bound them all before any calculation runs.
 */
public class rcs_calc extends Activity {
	/**
	 * Scratch arrays reused by calculate. Each pass loads a label array and its parallel value
	 * array from resources, so unitLabels[i] and unitValues[i] must describe the same unit. The
	 * loops are bounded by the label array, so a shorter value array would index past its end.
	 */
	private String[] unitValues;
	private String[] unitLabels;
	
	Spinner frequencySpinner;  //Frequency:
	Spinner lambdaSpinner;  // Wavelength:
	Spinner x1Spinner;  // x1:
	Spinner x2Spinner;  // x2:
	
	/**
	 * Shape index read by calculate's three switches, 0 to 7. Any other value matches no case, so
	 * no routine runs but the result block still formats whatever a newly built RcsFormulas holds.
	 * It is never assigned in this class.
	 */
	int formType;
	
	private Spinner formSpinner;
	
	private Spinner rcsSpinner;  // RCS: dropdown
	
	/**
	 * Mode selectors, each tested with its own if in calculate, onCreate and the reset menu item;
	 * if more than one were checked, every matching block would run in turn.
	 */
	RadioButton oppRadio;
	RadioButton rcsRadio;
	RadioButton rcsDbRadio;  // RCS Db
	
	/**
	 * Input and output share these fields: which ones calculate reads and which it overwrites
	 * depends on the checked mode, and calculate only ever writes inputLambda, never reads it.
	 */
	EditText inputF;
	EditText inputLambda;
	EditText inputX1;
	EditText inputX2;
	EditText inputRcs;
	EditText inputRcsDb;
	
	/**
	 * Labels are recoloured blue for fields the current mode reads and black otherwise; the Alt
	 * pair is coloured alongside the RCS labels so both places show the same state.
	 */
	TextView labelF;
	TextView labelLambda;// Wavelength
	TextView labelX1;// Dim 1
	TextView labelX2;// Dim 2
	TextView labelRcs;// RCS linear
	TextView labelRcsDb;// RCS logarithmic
	
	TextView labelRcsAlt;// Alternate RCS linear location
	TextView labelRcsDbAlt;// Alternate RCS logarithmic location
	
	ImageView headImage;
	
	/**
	 * Multipliers from the chosen display unit to the unit RcsFormulas works in: inputs are
	 * multiplied by them and outputs divided. They start at 1.0 and keep their last value when a
	 * spinner label matches no entry in its resource array.
	 */
	private double frequencyFactor = 1.0;
	private double lambdaFactor = 1.0;
	private double x1Factor = 1.0;
	private double x2Factor = 1.0;
	private double rcsFactor = 1.0;
	
	/**
	 * Set true once at the start of each calculate call and cleared by any empty required field;
	 * it gates writing results, so a failed pass leaves the output fields unchanged.
	 */
	private boolean inputValid;
	
	/**
	 * Names of the two SharedPreferences files: prefFileName holds the automatic state written in
	 * onPause and read in onCreate, defaultFileName the set written and read by the menu.
	 * fillInText is the message shown when a required field is empty.
	 */
	public String defaultFileName;
	public String prefFileName;
	public String fillInText;

	/**
	 * Empties every value field but leaves spinners, radios, hints and label colours as they are.
	 */
	public final void clearInputs() {
		inputF.setText("");
		inputLambda.setText("");
		inputX1.setText("");
		inputX2.setText("");
		inputRcs.setText("");
		inputRcsDb.setText("");
	}//public final void clearInputs() {

	/**
	 * Resolves the unit multipliers, checks the fields the current mode and shape need, loads them
	 * into a fresh RcsFormulas in base units, runs one routine, and writes the results back in
	 * display units. Results are read from the public fields rcsLinear, rcsDbsm, dimension and
	 * wavelength right after the routine returns. Text that is not a number makes the Double
	 * constructor throw NumberFormatException, which is not caught here.
	 */
	public final void calculate() {
		// Formats used for the size-banded output: df1, df3 and df4 keep at most one, three and
		// four decimals, sdf2 gives scientific notation with up to five mantissa decimals, and
		// df4WithoutExp is used for wavelength and dBsm whatever their size.
		DecimalFormat df1 = new DecimalFormat("#.#");
		DecimalFormat df3 = new DecimalFormat("#.###");
		DecimalFormat df4 = new DecimalFormat("#.####");
		DecimalFormat dfH = new DecimalFormat("#.#");
		DecimalFormat dfQ = new DecimalFormat("#.");
		DecimalFormat dfS = new DecimalFormat("#.");
		DecimalFormat df4WithoutExp = new DecimalFormat("#.####");
		DecimalFormat sdf11 = new DecimalFormat("#.####E0");
		DecimalFormat sdf2 = new DecimalFormat("#.#####E0");
		RcsFormulas f1 = new RcsFormulas();
		
		// One toast is built up front and reused for every message; each show in this method is
		// preceded by setText, so its initial text is always replaced, and centred gravity puts it
		// mid-screen.
		Toast toast1;
		toast1 = Toast.makeText(this, "Hello", Toast.LENGTH_LONG);
		toast1.setGravity(Gravity.CENTER, 0, 0);
		
		// Finds the frequency multiplier by matching the spinner's selected label against the
		// label array and parsing the value string at the same index. For example, if the selected
		// label sits at index 2 and the value array holds "1000" there, a typed 2.5 is passed on
		// as 2500.
		unitLabels = getResources().getStringArray(R.array.freq2);
		unitValues = getResources().getStringArray(R.array.freq2_d);
		for (int i=0; i< unitLabels.length; i++)
			if (frequencySpinner.getSelectedItem().equals(unitLabels[i]))
				frequencyFactor = Double.parseDouble(unitValues[i]);
		
		// The wavelength spinner and both dimension spinners share one unit list, so a single pass
		// over it resolves all three multipliers.
		unitLabels = getResources().getStringArray(R.array.unit_m2);
		unitValues = getResources().getStringArray(R.array.unit_m2_d);
		for (int i=0; i< unitLabels.length; i++) {
			if (lambdaSpinner.getSelectedItem().equals(unitLabels[i]))
				lambdaFactor = Double.parseDouble(unitValues[i]);
			if (x1Spinner.getSelectedItem().equals(unitLabels[i]))
				x1Factor = Double.parseDouble(unitValues[i]);
			if (x2Spinner.getSelectedItem().equals(unitLabels[i]))
				x2Factor = Double.parseDouble(unitValues[i]);
		}
		
		// Multiplier for the linear RCS field; dBsm values never pass through any factor.
		unitLabels = getResources().getStringArray(R.array.unit_opp);
		unitValues = getResources().getStringArray(R.array.unit_opp_d);
		for (int i=0; i< unitLabels.length; i++)
			if (rcsSpinner.getSelectedItem().equals(unitLabels[i]))
				rcsFactor = Double.parseDouble(unitValues[i]);
				
		// Reset only once for the whole call, before all three mode blocks.
		inputValid = true;
			
		// Forward mode: dimensions and frequency in, linear RCS and dBsm out.
		if ( oppRadio.isChecked() == true) {
			
			// Each case checks its required fields in nested order and stops at the first empty
			// one with the fill-in toast; only when all are present does it load RcsFormulas and
			// call the shape routine. Case 0 needs only the first dimension, cases 1 to 4 need
			// both dimensions and frequency, and cases 5 to 7 need the first dimension and
			// frequency.
			switch(formType){
				case 0:
					// on missing input this falls through to the next case
					if (inputX1.getText().length() == 0 || inputX1.getText().equals(" ")){
						inputValid = false;
						toast1.setText(fillInText);
						toast1.show();
					}
					else {
						// The sphere path sets no frequency and never writes the wavelength field,
						// so the wavelength shown keeps its earlier text.
						f1.dimension = new Double(inputX1.getText().toString()) * x1Factor;
						f1.sphereRcsFromDiameter();
						break;
					}
				case 1:
					if (inputX1.getText().length() == 0 || inputX1.getText().equals(" ")){
						inputValid = false;
						toast1.setText(fillInText);
						toast1.show();
					}
					else {
						if (inputX2.getText().length() == 0 || inputX2.getText().equals(" ")){
							inputValid = false;
							toast1.setText(fillInText);
							toast1.show();
						}
						else {
							if (inputF.getText().length() == 0 || inputF.getText().equals(" ")){
								inputValid = false;
								toast1.setText(fillInText);
								toast1.show();
							}
							else {
								f1.frequency = new Double(inputF.getText().toString()) * frequencyFactor;
								f1.dimension = new Double(inputX1.getText().toString()) * x1Factor;
								f1.length = new Double(inputX2.getText().toString()) * x2Factor;
								f1.cylinderRcsFromDimension();
								// Wavelength is only an output: it is taken from RcsFormulas after
								// the routine and shown in the wavelength spinner's unit with at
								// most four decimals.
								inputLambda.setText( df4WithoutExp.format(f1.wavelength / lambdaFactor).replace(",", "."));
							}
						}
					}
					break;
				case 2:
					if (inputX1.getText().length() == 0 || inputX1.getText().equals(" ")){
						inputValid = false;
						toast1.setText(fillInText);
						toast1.show();
					}
					else {
						if (inputX2.getText().length() == 0 || inputX2.getText().equals(" ")){
							inputValid = false;
							toast1.setText(fillInText);
							toast1.show();
						}
						else {
							if (inputF.getText().length() == 0 || inputF.getText().equals(" ")){
								inputValid = false;
								toast1.setText(fillInText);
								toast1.show();
							}
							else {
								f1.frequency = new Double(inputF.getText().toString()) * frequencyFactor;
								f1.dimension = new Double(inputX1.getText().toString()) * x1Factor;
								f1.length = new Double(inputX2.getText().toString()) * x2Factor;
								f1.flatPlateRcsFromDimension();
								inputLambda.setText( df4WithoutExp.format(f1.wavelength / lambdaFactor).replace(",", "."));
							}
						}
					}
					break;
				case 3:
					if (inputX1.getText().length() == 0 || inputX1.getText().equals(" ")){
						inputValid = false;
						toast1.setText(fillInText);
						toast1.show();
					}
					else {
						if (inputX2.getText().length() == 0 || inputX2.getText().equals(" ")){
							inputValid = false;
							toast1.setText(fillInText);
							toast1.show();
						}
						else {
							if (inputF.getText().length() == 0 || inputF.getText().equals(" ")){
								inputValid = false;
								toast1.setText(fillInText);
								toast1.show();
							}
							else {
								f1.frequency = new Double(inputF.getText().toString()) * frequencyFactor;
								f1.dimension = new Double(inputX1.getText().toString()) * x1Factor;
								f1.length = new Double(inputX2.getText().toString()) * x2Factor;
								// Case 3 loads its inputs but calls resetResults rather than a
								// shape routine, so the RCS shown is whatever that leaves in the
								// result fields.
								f1.resetResults();
								inputLambda.setText( df4WithoutExp.format(f1.wavelength / lambdaFactor).replace(",", "."));
							}
						}
					}
					break;
				case 4:
					if (inputX1.getText().length() == 0 || inputX1.getText().equals(" ")){
						inputValid = false;
						toast1.setText(fillInText);
						toast1.show();
					}
					else {
						if (inputX2.getText().length() == 0 || inputX2.getText().equals(" ")){
							inputValid = false;
							toast1.setText(fillInText);
							toast1.show();
						}
						else {
							if (inputF.getText().length() == 0 || inputF.getText().equals(" ")){
								inputValid = false;
								toast1.setText(fillInText);
								toast1.show();
							}
							else {
								f1.frequency = new Double(inputF.getText().toString()) * frequencyFactor;
								f1.dimension = new Double(inputX1.getText().toString()) * x1Factor;
								f1.length = new Double(inputX2.getText().toString()) * x2Factor;
								f1.dihedralCornerRcsFromDimension();
								inputLambda.setText( df4WithoutExp.format(f1.wavelength / lambdaFactor).replace(",", "."));
							}
						}
					}
					break;
				case 5:
					if (inputX1.getText().length() == 0 || inputX1.getText().equals(" ")){
						inputValid = false;
						toast1.setText(fillInText);
						toast1.show();
					}
					else {
						if (inputF.getText().length() == 0 || inputF.getText().equals(" ")){
							inputValid = false;
							toast1.setText(fillInText);
							toast1.show();
						}
						else {
							f1.frequency = new Double(inputF.getText().toString()) * frequencyFactor;
							f1.dimension = new Double(inputX1.getText().toString()) * x1Factor;
							f1.trihedralCornerRcsFromDimension();
							inputLambda.setText( df4WithoutExp.format(f1.wavelength / lambdaFactor).replace(",", "."));
						}
					}
					break;
				case 6:
					if (inputX1.getText().length() == 0 || inputX1.getText().equals(" ")){
						inputValid = false;
						toast1.setText(fillInText);
						toast1.show();
					}
					else {
						if (inputF.getText().length() == 0 || inputF.getText().equals(" ")){
							inputValid = false;
							toast1.setText(fillInText);
							toast1.show();
						}
						else {
							f1.frequency = new Double(inputF.getText().toString()) * frequencyFactor;
							f1.dimension = new Double(inputX1.getText().toString()) * x1Factor;
							f1.triangularPlateRcsFromDimension();
							inputLambda.setText( df4WithoutExp.format(f1.wavelength / lambdaFactor).replace(",", "."));
						}
					}
					break;
				case 7:
					if (inputX1.getText().length() == 0 || inputX1.getText().equals(" ")){
						inputValid = false;
						toast1.setText(fillInText);
						toast1.show();
					}
					else {
						if (inputF.getText().length() == 0 || inputF.getText().equals(" ")){
							inputValid = false;
							toast1.setText(fillInText);
							toast1.show();
						}
						else {
							f1.frequency = new Double(inputF.getText().toString()) * frequencyFactor;
							f1.dimension = new Double(inputX1.getText().toString()) * x1Factor;
							f1.squareTrihedralRcsFromDimension();
							inputLambda.setText( df4WithoutExp.format(f1.wavelength / lambdaFactor).replace(",", "."));
						}
					}
					break;
			}
			
			// Size bands pick the format: above 1e9 and below 1e-6, which also covers zero and
			// negatives, use scientific notation; above 1e6 one decimal; above 1000 three
			// decimals; otherwise four. For example 12345.678912 falls in the third band and shows
			// as 12345.679, while 0.0000005 shows as 5E-7. Commas are swapped for dots so locales
			// with a decimal comma still produce text the Double constructor can read back on the
			// next calculation.
			if (inputValid == true) {
				if ( ( f1.rcsLinear / rcsFactor) > 1000000000 )
					inputRcs.setText(sdf2.format(f1.rcsLinear / rcsFactor).replace(",", "."));
				else if ((f1.rcsLinear / rcsFactor) > 1000000 )
					inputRcs.setText(df1.format(f1.rcsLinear / rcsFactor).replace(",", "."));
				else if ((f1.rcsLinear / rcsFactor) > 1000 )
					inputRcs.setText(df3.format(f1.rcsLinear / rcsFactor).replace(",", "."));
				else if ((f1.rcsLinear / rcsFactor) < 0.000001 )
					inputRcs.setText(sdf2.format(f1.rcsLinear / rcsFactor).replace(",", "."));
				else
					inputRcs.setText(df4.format(f1.rcsLinear / rcsFactor).replace(",", "."));
				// dBsm is shown exactly as RcsFormulas returns it, since it has no unit spinner.
				inputRcsDb.setText(df4WithoutExp.format(f1.rcsDbsm).replace(",", "."));
			}
		}
		
		// Inverse mode from linear RCS: RCS, frequency and the second dimension in, first
		// dimension out. Case 0 needs only the RCS, cases 1 to 4 also need the second dimension
		// and frequency, and cases 5 to 7 need frequency but not the second dimension.
		if (rcsRadio.isChecked() == true) {
			
			switch(formType){
				case 0:
					// on missing input this falls through to the next case
					if (inputRcs.getText().length() == 0 || inputRcs.getText().equals(" ")){
						inputValid = false;
						toast1.setText(fillInText);
						toast1.show();
					}
					else {
						// The typed RCS is multiplied by rcsFactor into the base unit before the
						// inverse sphere routine reads it.
						f1.rcsLinear = new Double(inputRcs.getText().toString()) * rcsFactor;
						f1.sphereDiameterFromRcs();
						break;
					}
				case 1:
					if (inputRcs.getText().length() == 0 || inputRcs.getText().equals(" ")){
						inputValid = false;
						toast1.setText(fillInText);
						toast1.show();
					}
					else {
						if (inputX2.getText().length() == 0 || inputX2.getText().equals(" ")){
							inputValid = false;
							toast1.setText(fillInText);
							toast1.show();
						}
						else {
							if (inputF.getText().length() == 0 || inputF.getText().equals(" ")){
								inputValid = false;
								toast1.setText(fillInText);
								toast1.show();
							}
							else {
								f1.frequency = new Double(inputF.getText().toString()) * frequencyFactor;
								f1.rcsLinear = new Double(inputRcs.getText().toString()) * rcsFactor;
								f1.length = new Double(inputX2.getText().toString()) * x2Factor;
								f1.cylinderWidthFromRcs();
								inputLambda.setText(df4WithoutExp.format(f1.wavelength / lambdaFactor).replace(",", "."));
							}
						}
					}
					break;
				case 2:
					if (inputRcs.getText().length() == 0 || inputRcs.getText().equals(" ")){
						inputValid = false;
						toast1.setText(fillInText);
						toast1.show();
					}
					else {
						if (inputX2.getText().length() == 0 || inputX2.getText().equals(" ")){
							inputValid = false;
							toast1.setText(fillInText);
							toast1.show();
						}
						else {
							if (inputF.getText().length() == 0 || inputF.getText().equals(" ")){
								inputValid = false;
								toast1.setText(fillInText);
								toast1.show();
							}
							else {
								f1.frequency = new Double(inputF.getText().toString()) * frequencyFactor;
								f1.rcsLinear = new Double(inputRcs.getText().toString()) * rcsFactor;
								f1.length = new Double(inputX2.getText().toString()) * x2Factor;
								f1.flatPlateDimensionFromRcs();
								inputLambda.setText(df4WithoutExp.format(f1.wavelength / lambdaFactor).replace(",", "."));
							}
						}
					}
					break;
				case 3:
					if (inputRcs.getText().length() == 0 || inputRcs.getText().equals(" ")){
						inputValid = false;
						toast1.setText(fillInText);
						toast1.show();
					}
					else {
						if (inputX2.getText().length() == 0 || inputX2.getText().equals(" ")){
							inputValid = false;
							toast1.setText(fillInText);
							toast1.show();
						}
						else {
							if (inputF.getText().length() == 0 || inputF.getText().equals(" ")){
								inputValid = false;
								toast1.setText(fillInText);
								toast1.show();
							}
							else {
								f1.frequency = new Double(inputF.getText().toString()) * frequencyFactor;
								f1.rcsLinear = new Double(inputRcs.getText().toString()) * rcsFactor;
								f1.length = new Double(inputX2.getText().toString()) * x2Factor;
								// Case 3 has no inverse routine: the message is shown and
								// dimension is forced to 0. inputValid stays true, so the result
								// block still runs; 0 is below 1e-6 and is written in scientific
								// format, and the dBsm field is overwritten from RcsFormulas.
								toast1.setText("It is not posible to calculate the dimension of a Tilted plate.");
								toast1.show();
								f1.dimension = 0;
								inputLambda.setText(df4WithoutExp.format(f1.wavelength / lambdaFactor).replace(",", "."));
							}
						}
					}
					break;
				case 4:
					if (inputRcs.getText().length() == 0 || inputRcs.getText().equals(" ")){
						inputValid = false;
						toast1.setText(fillInText);
						toast1.show();
					}
					else {
						if (inputX2.getText().length() == 0 || inputX2.getText().equals(" ")){
							inputValid = false;
							toast1.setText(fillInText);
							toast1.show();
						}
						else {
							if (inputF.getText().length() == 0 || inputF.getText().equals(" ")){
								inputValid = false;
								toast1.setText(fillInText);
								toast1.show();
							}
							else {
								f1.frequency = new Double(inputF.getText().toString()) * frequencyFactor;
								f1.rcsLinear = new Double(inputRcs.getText().toString()) * rcsFactor;
								f1.length = new Double(inputX2.getText().toString()) * x2Factor;
								f1.dihedralCornerDimensionFromRcs();
								inputLambda.setText(df4WithoutExp.format(f1.wavelength / lambdaFactor).replace(",", "."));
							}
						}
					}
					break;
				case 5:
					if (inputRcs.getText().length() == 0 || inputRcs.getText().equals(" ")){
						inputValid = false;
						toast1.setText(fillInText);
						toast1.show();
					}
					else {
						if (inputF.getText().length() == 0 || inputF.getText().equals(" ")){
							inputValid = false;
							toast1.setText(fillInText);
							toast1.show();
						}
						else {
							f1.frequency = new Double(inputF.getText().toString()) * frequencyFactor;
							f1.rcsLinear = new Double(inputRcs.getText().toString()) * rcsFactor;
							f1.trihedralCornerDimensionFromRcs();
							inputLambda.setText(df4WithoutExp.format(f1.wavelength / lambdaFactor).replace(",", "."));
						}
					}
					break;
				case 6:
					if (inputRcs.getText().length() == 0 || inputRcs.getText().equals(" ")){
						inputValid = false;
						toast1.setText(fillInText);
						toast1.show();
					}
					else {
						if (inputF.getText().length() == 0 || inputF.getText().equals(" ")){
							inputValid = false;
							toast1.setText(fillInText);
							toast1.show();
						}
						else {
							f1.frequency = new Double(inputF.getText().toString()) * frequencyFactor;
							f1.rcsLinear = new Double(inputRcs.getText().toString()) * rcsFactor;
							f1.triangularPlateDimensionFromRcs();
							inputLambda.setText(df4WithoutExp.format(f1.wavelength / lambdaFactor).replace(",", "."));
						}
					}
					break;
				case 7:
					if (inputRcs.getText().length() == 0 || inputRcs.getText().equals(" ")){
						inputValid = false;
						toast1.setText(fillInText);
						toast1.show();
					}
					else {
						if (inputF.getText().length() == 0 || inputF.getText().equals(" ")){
							inputValid = false;
							toast1.setText(fillInText);
							toast1.show();
						}
						else {
							f1.frequency = new Double(inputF.getText().toString()) * frequencyFactor;
							f1.rcsLinear = new Double(inputRcs.getText().toString()) * rcsFactor;
							f1.squareTrihedralDimensionFromRcs();
							inputLambda.setText(df4WithoutExp.format(f1.wavelength / lambdaFactor).replace(",", "."));
						}
					}
					break;
			}
			
			// Only the first dimension and dBsm are written back here; the linear RCS the user
			// typed stays as entered. The same size bands as in the forward block apply, with
			// x1Factor as the display unit.
			if (inputValid == true) {
				if ((f1.dimension / x1Factor) > 1000000000 )
					inputX1.setText(sdf2.format(f1.dimension / x1Factor).replace(",", "."));
				else if ((f1.dimension / x1Factor) > 1000000 )
					inputX1.setText(df1.format(f1.dimension / x1Factor).replace(",", "."));
				else if ((f1.dimension / x1Factor) > 1000 )
					inputX1.setText(df3.format(f1.dimension / x1Factor).replace(",", "."));
				else if ((f1.dimension / x1Factor) < 0.000001 )
					inputX1.setText(sdf2.format(f1.dimension / x1Factor).replace(",", "."));
				else
					inputX1.setText(df4.format(f1.dimension / x1Factor).replace(",", "."));
				inputRcsDb.setText(df4WithoutExp.format(f1.rcsDbsm).replace(",", "."));
			}
		}
		
		// Inverse mode from dBsm: the typed value goes into RcsFormulas unscaled, and both the
		// first dimension and the linear RCS are written back.
		if (rcsDbRadio.isChecked() == true) {
			
			// Required fields match the linear-RCS block with the dBsm field in place of the RCS
			// field: case 0 needs only dBsm, cases 1 to 4 add the second dimension and frequency,
			// and cases 5 to 7 add frequency.
			switch(formType){
				case 0:
					// on missing input this falls through to the next case
					if (inputRcsDb.getText().length() == 0 || inputRcsDb.getText().equals(" ")){
						inputValid = false;
						toast1.setText(fillInText);
						toast1.show();
					}
					else {
						f1.rcsDbsm = new Double(inputRcsDb.getText().toString());
						f1.sphereDiameterFromDbsm();
						break;
					}
				case 1:
					if (inputRcsDb.getText().length() == 0 || inputRcsDb.getText().equals(" ")){
						inputValid = false;
						toast1.setText(fillInText);
						toast1.show();
					}
					else {
						if (inputX2.getText().length() == 0 || inputX2.getText().equals(" ")){
							inputValid = false;
							toast1.setText(fillInText);
							toast1.show();
						}
						else {
							if (inputF.getText().length() == 0 || inputF.getText().equals(" ")){
								inputValid = false;
								toast1.setText(fillInText);
								toast1.show();
							}
							else {
								f1.frequency = new Double(inputF.getText().toString()) * frequencyFactor;
								f1.rcsDbsm = new Double(inputRcsDb.getText().toString());//This value is in dBsm
								f1.length = new Double(inputX2.getText().toString()) * x2Factor;
								f1.cylinderWidthFromDbsm();
								inputLambda.setText(df4WithoutExp.format(f1.wavelength / lambdaFactor).replace(",", "."));
							}
						}
					}
					break;
				case 2:
					if (inputRcsDb.getText().length() == 0 || inputRcsDb.getText().equals(" ")){
						inputValid = false;
						toast1.setText(fillInText);
						toast1.show();
					}
					else {
						if (inputX2.getText().length() == 0 || inputX2.getText().equals(" ")){
							inputValid = false;
							toast1.setText(fillInText);
							toast1.show();
						}
						else {
							if (inputF.getText().length() == 0 || inputF.getText().equals(" ")){
								inputValid = false;
								toast1.setText(fillInText);
								toast1.show();
							}
							else {
								f1.frequency = new Double(inputF.getText().toString()) * frequencyFactor;
								f1.rcsDbsm = new Double(inputRcsDb.getText().toString());//This value is in dBsm
								f1.length = new Double(inputX2.getText().toString()) * x2Factor;
								f1.flatPlateDimensionFromDbsm();
								inputLambda.setText(df4WithoutExp.format(f1.wavelength / lambdaFactor).replace(",", "."));
							}
						}
					}
					break;
				case 3:
					if (inputRcsDb.getText().length() == 0 || inputRcsDb.getText().equals(" ")){
						inputValid = false;
						toast1.setText(fillInText);
						toast1.show();
					}
					else {
						if (inputX2.getText().length() == 0 || inputX2.getText().equals(" ")){
							inputValid = false;
							toast1.setText(fillInText);
							toast1.show();
						}
						else {
							if (inputF.getText().length() == 0 || inputF.getText().equals(" ")){
								inputValid = false;
								toast1.setText(fillInText);
								toast1.show();
							}
							else {
								f1.frequency = new Double(inputF.getText().toString()) * frequencyFactor;
								f1.rcsDbsm = new Double(inputRcsDb.getText().toString());//This value is in dBsm
								f1.length = new Double(inputX2.getText().toString()) * x2Factor;
								toast1.setText("It is not posible to calculate the dimension of a Tilted plate.");
								toast1.show();
								f1.dimension = 0;
								inputLambda.setText(df4WithoutExp.format(f1.wavelength / lambdaFactor).replace(",", "."));
							}
						}
					}
					break;
				case 4:
					if (inputRcsDb.getText().length() == 0 || inputRcsDb.getText().equals(" ")){
						inputValid = false;
						toast1.setText(fillInText);
						toast1.show();
					}
					else {
						if (inputX2.getText().length() == 0 || inputX2.getText().equals(" ")){
							inputValid = false;
							toast1.setText(fillInText);
							toast1.show();
						}
						else {
							if (inputF.getText().length() == 0 || inputF.getText().equals(" ")){
								inputValid = false;
								toast1.setText(fillInText);
								toast1.show();
							}
							else {
								f1.frequency = new Double(inputF.getText().toString()) * frequencyFactor;
								f1.rcsDbsm = new Double(inputRcsDb.getText().toString());//This value is in dBsm
								f1.length = new Double(inputX2.getText().toString()) * x2Factor;
								f1.dihedralCornerDimensionFromDbsm();
								inputLambda.setText(df4WithoutExp.format(f1.wavelength / lambdaFactor).replace(",", "."));
							}
						}
					}
					break;
				case 5:
					if (inputRcsDb.getText().length() == 0 || inputRcsDb.getText().equals(" ")){
						inputValid = false;
						toast1.setText(fillInText);
						toast1.show();
					}
					else {
						if (inputF.getText().length() == 0 || inputF.getText().equals(" ")){
							inputValid = false;
							toast1.setText(fillInText);
							toast1.show();
						}
						else {
							f1.frequency = new Double(inputF.getText().toString()) * frequencyFactor;
							f1.rcsDbsm = new Double(inputRcsDb.getText().toString());//This value is in dBsm
							f1.trihedralCornerDimensionFromDbsm();
							inputLambda.setText(df4WithoutExp.format(f1.wavelength / lambdaFactor).replace(",", "."));
						}
					}
					break;
				case 6:
					if (inputRcsDb.getText().length() == 0 || inputRcsDb.getText().equals(" ")){
						inputValid = false;
						toast1.setText(fillInText);
						toast1.show();
					}
					else {
						if (inputF.getText().length() == 0 || inputF.getText().equals(" ")){
							inputValid = false;
							toast1.setText(fillInText);
							toast1.show();
						}
						else {
							f1.frequency = new Double(inputF.getText().toString()) * frequencyFactor;
							f1.rcsDbsm = new Double(inputRcsDb.getText().toString());//This value is in dBsm
							f1.triangularPlateDimensionFromDbsm();
							inputLambda.setText(df4WithoutExp.format(f1.wavelength / lambdaFactor).replace(",", "."));
						}
					}
					break;
				case 7:
					if (inputRcsDb.getText().length() == 0 || inputRcsDb.getText().equals(" ")){
						inputValid = false;
						toast1.setText(fillInText);
						toast1.show();
					}
					else {
						if (inputF.getText().length() == 0 || inputF.getText().equals(" ")){
							inputValid = false;
							toast1.setText(fillInText);
							toast1.show();
						}
						else {
							f1.frequency = new Double(inputF.getText().toString()) * frequencyFactor;
							f1.rcsDbsm = new Double(inputRcsDb.getText().toString());//This value is in dBsm
							f1.squareTrihedralDimensionFromDbsm();
							inputLambda.setText(df4WithoutExp.format(f1.wavelength / lambdaFactor).replace(",", "."));
						}
					}
					break;
			}
			
			// Writes the dimension and then the linear RCS, each through the same size bands; the
			// linear value comes from RcsFormulas after the routine and is shown in the RCS
			// spinner's unit, while the dBsm field keeps what the user typed.
			if (inputValid == true) {
				if ((f1.dimension / x1Factor) > 1000000000 )
					inputX1.setText(sdf2.format(f1.dimension / x1Factor).replace(",", "."));
				else if ((f1.dimension / x1Factor) > 1000000 )
					inputX1.setText(df1.format(f1.dimension / x1Factor).replace(",", "."));
				else if ((f1.dimension / x1Factor) > 1000 )
					inputX1.setText(df3.format(f1.dimension / x1Factor).replace(",", "."));
				else if ((f1.dimension / x1Factor) < 0.000001 )
					inputX1.setText(sdf2.format(f1.dimension / x1Factor).replace(",", "."));
				else
					inputX1.setText(df4.format(f1.dimension / x1Factor).replace(",", "."));
				
				if ((f1.rcsLinear / rcsFactor) > 1000000000 )
					inputRcs.setText(sdf2.format(f1.rcsLinear / rcsFactor).replace(",", "."));
				else if ((f1.rcsLinear / rcsFactor) > 1000000 )
					inputRcs.setText(df1.format(f1.rcsLinear / rcsFactor).replace(",", "."));
				else if ((f1.rcsLinear / rcsFactor) > 1000 )
					inputRcs.setText(df3.format(f1.rcsLinear / rcsFactor).replace(",", "."));
				else if ((f1.rcsLinear / rcsFactor) < 0.000001 )
					inputRcs.setText(sdf2.format(f1.rcsLinear / rcsFactor).replace(",", "."));
				else
					inputRcs.setText(df4.format(f1.rcsLinear / rcsFactor).replace(",", "."));
			}
		}//if (rcsDbRadio.isChecked() == true) {
	}//public final void calculate() {


	/**
	 * Binds every view, fills the spinners from resource arrays, wires the form listener and both
	 * buttons, restores the last saved state, and then sets hints and label colours for the
	 * restored mode. The buttons are wired here, so every reference calculate uses is bound before
	 * it can be triggered.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.rcs);
		
		// The action bar up arrow is enabled only from API level 14; onOptionsItemSelected handles
		// it by finishing the activity.
		if (Build.VERSION.SDK_INT >= 14) {
			this.getActionBar().setDisplayHomeAsUpEnabled(true);
		}
		
		defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
		prefFileName = getResources().getString(R.string.PREF_FILE_NAME);
		fillInText = getResources().getString(R.string.FILL_IN_TEXT);
		
		labelF = (TextView)findViewById(R.id._rcs_F);
		labelLambda = (TextView)findViewById(R.id._rcs_lambda);
		labelX1 = (TextView)findViewById(R.id._rcs_x1);
		labelX2 = (TextView)findViewById(R.id._rcs_x2);
		labelRcs = (TextView)findViewById(R.id._rcs_rcs);
		labelRcsDb = (TextView)findViewById(R.id._rcs_rcs_db);
		labelRcsAlt = (TextView)findViewById(R.id.__rcs_rcs);
		labelRcsDbAlt = (TextView)findViewById(R.id.__rcs_rcs_db);

				
		inputF = (EditText)findViewById(R.id.rcs_F);
		inputLambda = (EditText)findViewById(R.id.rcs_lambda);
		inputX1 = (EditText)findViewById(R.id.rcs_x1);
		inputX2 = (EditText)findViewById(R.id.rcs_x2);
		inputRcs = (EditText)findViewById(R.id.rcs_rcs);
		inputRcsDb = (EditText)findViewById(R.id.rcs_rcs_db);
		
		// When the application object's legacy flag is set, the dBsm field's raw input type
		// becomes Configuration.KEYBOARD_12KEY; the cast throws ClassCastException unless the
		// application class is global_var.
		if (((global_var) this.getApplication()).isAmazonLegacy()){
			inputRcsDb.setRawInputType(Configuration.KEYBOARD_12KEY);
		}
		
		formSpinner = (Spinner) findViewById(R.id.rcs_spinner_rcs_form);//rcs form
		frequencySpinner = (Spinner) findViewById(R.id.rcs_spinner_F);//Frequency
		lambdaSpinner = (Spinner) findViewById(R.id.rcs_spinner_lambda);//lambda
		x1Spinner = (Spinner) findViewById(R.id.rcs_spinner_x1);
		x2Spinner = (Spinner) findViewById(R.id.rcs_spinner_x2);
		rcsSpinner = (Spinner) findViewById(R.id.rcs_spinner_rcs);
		
		oppRadio = (RadioButton) findViewById(R.id.radio_rcs_opp);
		rcsRadio = (RadioButton) findViewById(R.id.radio_rcs_rcs);
		rcsDbRadio = (RadioButton) findViewById(R.id.radio_rcs_rcs_db);
		
	
		headImage = (ImageView) findViewById(R.id.rcs_head);
							
		// Each spinner's entries come from the same resource arrays calculate matches against, so
		// the labels it compares are drawn from the same source. The initial selections set here
		// are replaced by the stored positions restored further down.
		ArrayAdapter<CharSequence> adapterS1 = ArrayAdapter.createFromResource(
				this, R.array.freq2, R.layout.spinnerlayout);
		adapterS1.setDropDownViewResource(R.layout.spinner_item);
		frequencySpinner.setAdapter(adapterS1);
		frequencySpinner.setSelection(3);
		
		ArrayAdapter<CharSequence> adapterS2 = ArrayAdapter.createFromResource(
				this, R.array.unit_m2, R.layout.spinnerlayout);
		adapterS2.setDropDownViewResource(R.layout.spinner_item);
		lambdaSpinner.setAdapter(adapterS2);
		lambdaSpinner.setSelection(2);
		
		ArrayAdapter<CharSequence> adapterS3 = ArrayAdapter.createFromResource(
				this, R.array.unit_m2, R.layout.spinnerlayout);
		adapterS3.setDropDownViewResource(R.layout.spinner_item);
		x1Spinner.setAdapter(adapterS3);
		x1Spinner.setSelection(2);
		
		ArrayAdapter<CharSequence> adapterS4 = ArrayAdapter.createFromResource(
				this, R.array.unit_m2, R.layout.spinnerlayout);
		adapterS4.setDropDownViewResource(R.layout.spinner_item);
		x2Spinner.setAdapter(adapterS4);
		x2Spinner.setSelection(2);
		
		ArrayAdapter<CharSequence> adapterS5 = ArrayAdapter.createFromResource(
				this, R.array.rcsforms, R.layout.spinnerlayout);
		adapterS5.setDropDownViewResource(R.layout.spinner_item);
		formSpinner.setAdapter(adapterS5);
		formSpinner.setSelection(0);
		
		ArrayAdapter<CharSequence> adapterS6 = ArrayAdapter.createFromResource(
				this, R.array.unit_opp, R.layout.spinnerlayout);
		adapterS6.setDropDownViewResource(R.layout.spinner_item);
		rcsSpinner.setAdapter(adapterS6);
		rcsSpinner.setSelection(2);
		
		formSpinner.setOnItemSelectedListener(new FormSelectListener(this));
		
		// the clear button
		Button button_clear = (Button) findViewById(R.id.button_clear);
		button_clear.setOnClickListener(new RcsClearClickListener(this));
		
		// the calculate button
		Button button_rcs = (Button) findViewById(R.id.button_rcs);
		button_rcs.setOnClickListener(new KeyboardHideCalcListener(this));
		inputF.setText("1");
		inputX1.setText("1");
		inputX2.setText("1");
		
		// reload originally stored values
		SharedPreferences prefs = getSharedPreferences(prefFileName, 0);
		// Restores from the automatic-state file written in onPause. On first launch the fallbacks
		// give "1" for frequency and both dimensions, empty wavelength and RCS fields, shape 0 and
		// forward mode, which overwrites the "1" values just set above with the same text.
		inputF.setText(prefs.getString("rcs_F", "1"));
		inputLambda.setText(prefs.getString("rcs_lambda", ""));
		inputX1.setText(prefs.getString("rcs_x1", "1"));
		inputX2.setText(prefs.getString("rcs_x2", "1"));
		inputRcs.setText(prefs.getString("rcs_rcs", ""));
		inputRcsDb.setText(prefs.getString("rcs_rcs_db", ""));
		// Spinner positions are stored as indices, so reordering a resource array changes which
		// entry a saved index selects.
		formSpinner.setSelection(prefs.getInt("rcs_spinner_rcs_form",0));
		frequencySpinner.setSelection(prefs.getInt("rcs_spinner_F", 3));
		lambdaSpinner.setSelection(prefs.getInt("rcs_spinner_lambda", 2));
		x1Spinner.setSelection(prefs.getInt("rcs_spinner_x1", 2));
		x2Spinner.setSelection(prefs.getInt("rcs_spinner_x2", 2));
		rcsSpinner.setSelection(prefs.getInt("rcs_spinner_rcs", 2));
		// The radio states are restored one by one; the fallbacks check only the forward-mode
		// button.
		oppRadio.setChecked(prefs.getBoolean("rcs_radio_opp", true));
		rcsRadio.setChecked(prefs.getBoolean("rcs_radio_rcs", false));
		rcsDbRadio.setChecked(prefs.getBoolean("rcs_radio_rcs_db", false));
		

		
		// Marks the fields the restored mode reads with an "Input" hint and a blue label, and the
		// others with no hint and a black label. The second dimension is an input in all three
		// modes, and the frequency label is never recoloured.
		if(oppRadio.isChecked() == true){
            inputX1.setHint("Input");
            inputX2.setHint("Input");
            labelX1.setTextColor(Color.parseColor("#0000FF"));
            labelX2.setTextColor(Color.parseColor("#0000FF"));
			inputRcs.setHint("");
			inputRcsDb.setHint("");
			labelRcs.setTextColor(Color.parseColor("#000000"));
			labelRcsDb.setTextColor(Color.parseColor("#000000"));
			labelRcsAlt.setTextColor(Color.parseColor("#000000"));
			labelRcsDbAlt.setTextColor(Color.parseColor("#000000"));
		}
		if(rcsRadio.isChecked()== true){
            inputX1.setHint("");
            inputX2.setHint("Input");
            labelX1.setTextColor(Color.parseColor("#000000"));
            labelX2.setTextColor(Color.parseColor("#0000FF"));
			inputRcs.setHint("Input");
			inputRcsDb.setHint("");
			labelRcs.setTextColor(Color.parseColor("#0000FF"));
			labelRcsDb.setTextColor(Color.parseColor("#000000"));
			labelRcsAlt.setTextColor(Color.parseColor("#0000FF"));
			labelRcsDbAlt.setTextColor(Color.parseColor("#000000"));
		}
		if(rcsDbRadio.isChecked()== true){
            inputX1.setHint("");
            inputX2.setHint("Input");
            labelX1.setTextColor(Color.parseColor("#000000"));
            labelX2.setTextColor(Color.parseColor("#0000FF"));
			inputRcs.setHint("");
			inputRcsDb.setHint("Input");
			labelRcs.setTextColor(Color.parseColor("#000000"));
			labelRcsDb.setTextColor(Color.parseColor("#0000FF"));
			labelRcsAlt.setTextColor(Color.parseColor("#000000"));
			labelRcsDbAlt.setTextColor(Color.parseColor("#0000FF"));
		}
	}

	/**
	 * The inflated menu supplies the help, save-default and reset-default items handled in
	 * onOptionsItemSelected.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.clear_help_default_menu, menu);
		return true;
	}

	/**
	 * Handles up, help and the two default items; any other item goes to the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;
		case R.id.help:
			startActivity( new Intent(this, rcs_help.class));
			return true;
		// Writes the same keys as onPause, but to the default file, so the automatic state and the
		// saved defaults never overwrite each other. commit writes synchronously before returning.
		case R.id.Save_Default:
			SharedPreferences prefs2 = getSharedPreferences(defaultFileName, 0);
			SharedPreferences.Editor prefsPrivateEditor = prefs2.edit();
			
			prefsPrivateEditor.putString("rcs_F", inputF.getText().toString());
			prefsPrivateEditor.putString("rcs_lambda", inputLambda.getText()
					.toString());
			prefsPrivateEditor.putString("rcs_x1", inputX1.getText().toString());
			prefsPrivateEditor.putString("rcs_x2", inputX2.getText().toString());
			prefsPrivateEditor.putString("rcs_rcs", inputRcs.getText().toString());
			prefsPrivateEditor.putString("rcs_rcs_db", inputRcsDb.getText()
					.toString());

			prefsPrivateEditor.putInt("rcs_spinner_rcs_form", formSpinner.getSelectedItemPosition());
			prefsPrivateEditor.putInt("rcs_spinner_F", frequencySpinner.getSelectedItemPosition());
			prefsPrivateEditor.putInt("rcs_spinner_lambda", lambdaSpinner.getSelectedItemPosition());
			prefsPrivateEditor.putInt("rcs_spinner_x1", x1Spinner.getSelectedItemPosition());
			prefsPrivateEditor.putInt("rcs_spinner_x2", x2Spinner.getSelectedItemPosition());
			prefsPrivateEditor.putInt("rcs_spinner_rcs", rcsSpinner.getSelectedItemPosition());
			prefsPrivateEditor.putBoolean("rcs_radio_opp", oppRadio.isChecked());
			prefsPrivateEditor.putBoolean("rcs_radio_rcs", rcsRadio.isChecked());
			prefsPrivateEditor.putBoolean("rcs_radio_rcs_db", rcsDbRadio.isChecked());
			prefsPrivateEditor.commit();
			return true;
		// Reloads the default file and reapplies mode styling. Unlike onCreate, missing dimension
		// keys fall back to empty rather than "1". After restoring, fields are cleared by mode:
		// RCS and dBsm in forward mode, both dimensions and dBsm in linear-RCS mode, and both
		// dimensions and linear RCS in dBsm mode.
		case R.id.Reset_Default:
			SharedPreferences prefsDefault = getSharedPreferences(defaultFileName, 0);
			inputF.setText(prefsDefault.getString("rcs_F", "1"));
			inputLambda.setText(prefsDefault.getString("rcs_lambda", ""));
			inputX1.setText(prefsDefault.getString("rcs_x1", ""));
			inputX2.setText(prefsDefault.getString("rcs_x2", ""));
			inputRcs.setText(prefsDefault.getString("rcs_rcs", ""));
			inputRcsDb.setText(prefsDefault.getString("rcs_rcs_db", ""));

			formSpinner.setSelection(prefsDefault.getInt("rcs_spinner_rcs_form",0));
			frequencySpinner.setSelection(prefsDefault.getInt("rcs_spinner_F", 3));
			lambdaSpinner.setSelection(prefsDefault.getInt("rcs_spinner_lambda", 2));
			x1Spinner.setSelection(prefsDefault.getInt("rcs_spinner_x1", 2));
			x2Spinner.setSelection(prefsDefault.getInt("rcs_spinner_x2", 2));
			rcsSpinner.setSelection(prefsDefault.getInt("rcs_spinner_rcs", 2));
			oppRadio.setChecked(prefsDefault.getBoolean("rcs_radio_opp", true));
			rcsRadio.setChecked(prefsDefault.getBoolean("rcs_radio_rcs", false));
			rcsDbRadio.setChecked(prefsDefault.getBoolean("rcs_radio_rcs_db", false));
			
			if(oppRadio.isChecked() == true){
                inputX1.setHint("Input");
                inputX2.setHint("Input");
                labelX1.setTextColor(Color.parseColor("#0000FF"));
                labelX2.setTextColor(Color.parseColor("#0000FF"));
				inputRcs.setHint("");
				inputRcsDb.setHint("");
				inputRcs.setText("");
				inputRcsDb.setText("");
				labelRcs.setTextColor(Color.parseColor("#000000"));
				labelRcsDb.setTextColor(Color.parseColor("#000000"));
				labelRcsAlt.setTextColor(Color.parseColor("#000000"));
				labelRcsDbAlt.setTextColor(Color.parseColor("#000000"));
			}
			if(rcsRadio.isChecked() == true){
                inputX1.setHint("");
                inputX2.setHint("Input");
                labelX1.setTextColor(Color.parseColor("#000000"));
                labelX2.setTextColor(Color.parseColor("#0000FF"));
				inputRcs.setHint("Input");
				inputRcsDb.setHint("");
				labelRcs.setTextColor(Color.parseColor("#0000FF"));
				labelRcsDb.setTextColor(Color.parseColor("#000000"));
				labelRcsAlt.setTextColor(Color.parseColor("#0000FF"));
				labelRcsDbAlt.setTextColor(Color.parseColor("#000000"));
				inputX1.setText("");
				inputX2.setText("");
				inputRcsDb.setText("");
			}
			if(rcsDbRadio.isChecked() == true){
                inputX1.setHint("");
                inputX2.setHint("Input");
                labelX1.setTextColor(Color.parseColor("#000000"));
                labelX2.setTextColor(Color.parseColor("#0000FF"));
				inputRcs.setHint("");
				inputRcsDb.setHint("Input");
				labelRcs.setTextColor(Color.parseColor("#000000"));
				labelRcsDb.setTextColor(Color.parseColor("#0000FF"));
				labelRcsAlt.setTextColor(Color.parseColor("#000000"));
				labelRcsDbAlt.setTextColor(Color.parseColor("#0000FF"));
				inputX1.setText("");
				inputX2.setText("");
				inputRcs.setText("");
			}
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	
	/**
	 * Saves every field, spinner position and radio state to the automatic file each time the
	 * activity pauses, under the same keys onCreate reads, so the screen comes back as it was
	 * left.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		// logic to store input values or unit selection here
		SharedPreferences prefs = getSharedPreferences(prefFileName, 0);
		SharedPreferences.Editor prefsPrivateEditor = prefs.edit();
		prefsPrivateEditor.putString("rcs_F", inputF.getText().toString());
		prefsPrivateEditor.putString("rcs_lambda", inputLambda.getText()
				.toString());
		prefsPrivateEditor.putString("rcs_x1", inputX1.getText().toString());
		prefsPrivateEditor.putString("rcs_x2", inputX2.getText().toString());
		prefsPrivateEditor.putString("rcs_rcs", inputRcs.getText().toString());
		prefsPrivateEditor.putString("rcs_rcs_db", inputRcsDb.getText()
				.toString());
		
		prefsPrivateEditor.putInt("rcs_spinner_rcs_form", formSpinner.getSelectedItemPosition());
		prefsPrivateEditor.putInt("rcs_spinner_F", frequencySpinner.getSelectedItemPosition());
		prefsPrivateEditor.putInt("rcs_spinner_lambda", lambdaSpinner.getSelectedItemPosition());
		prefsPrivateEditor.putInt("rcs_spinner_x1", x1Spinner.getSelectedItemPosition());
		prefsPrivateEditor.putInt("rcs_spinner_x2", x2Spinner.getSelectedItemPosition());
		prefsPrivateEditor.putInt("rcs_spinner_rcs", rcsSpinner.getSelectedItemPosition());
		prefsPrivateEditor.putBoolean("rcs_radio_opp", oppRadio.isChecked());
		prefsPrivateEditor.putBoolean("rcs_radio_rcs", rcsRadio.isChecked());
		prefsPrivateEditor.putBoolean("rcs_radio_rcs_db", rcsDbRadio.isChecked());
		// commit blocks until the values are written, so the state is stored before onPause
		// returns.
		prefsPrivateEditor.commit();
	}//protected void onPause(){

} //public class rcs_calc extends Activity {
