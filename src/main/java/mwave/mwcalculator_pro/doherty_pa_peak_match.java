/*
 * Runs the peak-amplifier matching screen of a Doherty PA calculator: it binds the S22, Zp_off,
 * fundamental, Zpi and ZpaF inputs and the Z1, L1, L2 and Zpa_off outputs, hands this activity to
 * the text watchers and click listeners, and keeps all values in SharedPreferences. onCreate
 * writes built-in defaults and then calls loadPreferences, which overlays the saved state and also
 * takes Zpi and Zp0 from the load impedance page's keys, colouring matching values green. onPause
 * writes everything back and resets the changed flag, and onResume applies a chosen setup file
 * once. The two compute methods share fields: computeGammaAndImpedance goes from zReal/zImag to
 * the gamma fields, computeImpedanceFromGamma goes the other way, and both then derive hRoot,
 * angleA, lineImpedance and angleB from s22Real, s22Imag, refResistance and scaleFactor.
 */
package mwave.mwcalculator_pro;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import java.text.DecimalFormat;

import org.apache.commons.math.complex.Complex;

public class doherty_pa_peak_match extends Activity {

	// text input fields
	EditText s22ReInput;
	EditText s22ImInput;
	EditText zpaOffInput;
	EditText rpoffInput;
	EditText xpoffInput;
	EditText rfInput;
	EditText xfInput;
	EditText zpiInput;
	EditText z1Input;
	EditText l1Input;
	EditText zpaFInput;
	EditText l2Input;

	TextView s22ReLabel;
	TextView s22ReSubLabel;
	TextView rpoffLabel;
	TextView rpoffSubLabel;

	// radio buttons
	RadioButton s22RadioButton;
	RadioButton zpoffRadioButton;

	// variables
	double gammaReal;
	/**
	 * Load reflection coefficient on a 50 ohm reference: computeGammaAndImpedance writes it and
	 * computeImpedanceFromGamma reads it.
	 */
	double gammaImag;
	public String prefFileName;
	public String defaultFileName;
	public String fillInText;
	/**
	 * Set by both compute methods from the mismatch magnitude, scaled by scaleFactor.
	 */
	public double lineImpedance;
	/**
	 * Degrees, folded into [0, 180) unless the inputs give NaN; angleB is the second angle, kept
	 * in the same range.
	 */
	public double angleA;
	/**
	 * Square root of refResistance*(s22Real - s22Imag^2/(refResistance - s22Real)); it is NaN when
	 * that product is negative, and both compute methods divide by it.
	 */
	public double hRoot;
	public double angleB;
	/**
	 * refResistance, scaleFactor, s22Real and s22Imag are read by the compute methods but never
	 * assigned in this class, so they must be set before either method is called.
	 */
	public double refResistance;
	public double scaleFactor;
	/**
	 * Load impedance in ohms: the input of computeGammaAndImpedance and the output of
	 * computeImpedanceFromGamma.
	 */
	public double zReal;
	public double zImag;
	public double s22Real;
	public double s22Imag;
	// number format
	DecimalFormat shortFormat;
	DecimalFormat preciseFormat;
	DecimalFormat shortSciFormat;
	DecimalFormat preciseSciFormat;
	// greenColor
	private String greenColor = "#008000";
	// default values
	private String defaultS22Re = "-0.9868";
	/**
	 * The defaults are strings, so they can go straight into the EditTexts and serve as getString
	 * fallbacks.
	 */
	private String defaultS22Im = "-0.0129";
	private String defaultRpoff = "0.33";
	private String defaultXpoff = "-0.328";
	private String defaultRf = "1.514";
	private String defaultXf = "-2.413";
	private String defaultZpaF = "25";
	private String defaultZpi = "50";
	// limit
	Double largeLimit = 1e50;
	Double largerLimit = 1e51;

	/**
	 * Takes the file name as a parameter so the same code reads both the screen's own state file
	 * and a setup file chosen by the user. S22, RF, XF, Rpoff and Xpoff fall back to the built-in
	 * defaults, and the four computed fields fall back to empty.
	 */
	private void loadPreferences(String s) {
		SharedPreferences prefs = getSharedPreferences(s, 0);
		s22ReInput.setText(prefs.getString(
				"doherty_pa_peak_match_S22re", defaultS22Re));
		s22ImInput.setText(prefs.getString(
				"doherty_pa_peak_match_S22im", defaultS22Im));
		rfInput.setText(prefs.getString(
				"doherty_pa_peak_match_RF", defaultRf));
		xfInput.setText(prefs.getString(
				"doherty_pa_peak_match_XF", defaultXf));
		rpoffInput.setText(prefs.getString(
				"doherty_pa_peak_match_Rpoff", defaultRpoff));
		xpoffInput.setText(prefs.getString(
				"doherty_pa_peak_match_Xpoff", defaultXpoff));
		z1Input.setText(prefs.getString(
				"doherty_pa_peak_match_Z1", ""));
		l1Input.setText(prefs.getString(
				"doherty_pa_peak_match_L1", ""));
		l2Input.setText(prefs.getString(
				"doherty_pa_peak_match_L2", ""));
		zpaOffInput.setText(prefs.getString(
				"doherty_pa_peak_match_Zpa_off", ""));
		s22RadioButton.setChecked(prefs.getBoolean(
				"radio_doherty_pa_peak_match_S22", false));
		zpoffRadioButton.setChecked(prefs.getBoolean(
				"radio_doherty_pa_peak_match_Zpoff", true));
		// This screen only ever stores false under this key (in onPause), so true here means
		// another writer flagged new load impedances.
		boolean doherty_pa_load_impedance_chanced = prefs.getBoolean("doherty_pa_load_impedance_peak_chanced", false);

		// The two branches set the hints and label colours that show which pair, S22 or Zp_off, is
		// the active input. If both flags were stored true, the Zp_off branch runs last and its
		// styling wins.
		if (s22RadioButton.isChecked()) {
			s22ReInput.setHint("Input");
			s22ImInput.setHint("Input");
			rpoffInput.setHint("");
			xpoffInput.setHint("");
			// label color changes of the S22 and Zp_off fields
			s22ReLabel.setTextColor(Color.parseColor("#0000FF"));
			s22ReSubLabel.setTextColor(Color.parseColor("#0000FF"));
			rpoffLabel.setTextColor(Color.parseColor("#000000"));
			rpoffSubLabel.setTextColor(Color.parseColor("#000000"));
		}
		if (zpoffRadioButton.isChecked()) {
			s22ReInput.setHint("");
			s22ImInput.setHint("");
			rpoffInput.setHint("Input");
			xpoffInput.setHint("Input");
			// label color changes of the S22 and Zp_off fields
			s22ReLabel.setTextColor(Color.parseColor("#000000"));
			s22ReSubLabel.setTextColor(Color.parseColor("#000000"));
			rpoffLabel.setTextColor(Color.parseColor("#0000FF"));
			rpoffSubLabel.setTextColor(Color.parseColor("#0000FF"));
		}
		// load impedances stored by the load impedance page if they changed
		String zpiFromPrefs = prefs.getString(
				"doherty_pa_peak_match_Zpi", "50");
		// The load impedance keys default to empty when the file lacks them.
		String zpiLoadImpedance = prefs.getString(
				"doherty_pa_load_impedance_Zpi", "");
		String zpaFFromPrefs = prefs.getString("doherty_pa_peak_match_ZpaF", "25");
		String zpaFLoadImpeance = prefs.getString("doherty_pa_load_impedance_Zp0", "");
		if (doherty_pa_load_impedance_chanced) {
			zpiInput.setText(zpiLoadImpedance);
			zpiInput.setTextColor(Color.parseColor(greenColor));
			zpaFInput.setText(zpaFLoadImpeance);
			zpaFInput.setTextColor(Color.parseColor(greenColor));
			// if impedances are green but not consistent with other new Z_load values, clear all fields
			if (!zpiFromPrefs.equals(zpiLoadImpedance) || !zpaFFromPrefs.equals(zpaFLoadImpeance)) {
				l1Input.setText("");
				l2Input.setText("");
				z1Input.setText("");
				zpaOffInput.setText("");
			}
		}
		else {
			// The stored value wins. An empty stored value falls back to the load impedance page's
			// value, and the local copy is updated so the colour test below compares like with
			// like.
			if (!zpiFromPrefs.isEmpty()) {
				zpiInput.setText(zpiFromPrefs);
			}
			else {
				zpiInput.setText(zpiLoadImpedance);
				zpiFromPrefs = zpiLoadImpedance;
			}
			if (!zpaFFromPrefs.isEmpty()) {
				zpaFInput.setText(zpaFFromPrefs);
			}
			else {
				zpaFInput.setText(zpaFLoadImpeance);
				zpaFFromPrefs = zpaFLoadImpeance;
			}
			// Green marks an exact string match with the load impedance page, so "50" and "50.0"
			// count as different.
			if (zpiFromPrefs.equals(zpiLoadImpedance))
				zpiInput.setTextColor(Color.parseColor(greenColor));
			else zpiInput.setTextColor(Color.BLACK);

			if (zpaFFromPrefs.equals(zpaFLoadImpeance))
				zpaFInput.setTextColor(Color.parseColor(greenColor));
			else zpaFInput.setTextColor(Color.BLACK);
		}

	}

	/**
	 * Blanks all twelve EditTexts, the outputs included, and leaves the radio buttons, hints and
	 * colours unchanged.
	 */
	public final void clearFields() {
		s22ReInput.setText("");
		s22ImInput.setText("");
		rpoffInput.setText("");
		xpoffInput.setText("");
		rfInput.setText("");
		xfInput.setText("");
		zpaOffInput.setText("");
		z1Input.setText("");
		l1Input.setText("");
		zpaFInput.setText("");
		l2Input.setText("");
		zpiInput.setText("");

	}

	/**
	 * Inverse direction: turns gammaReal/gammaImag into a 50 ohm impedance, then repeats the S22
	 * geometry of computeGammaAndImpedance.
	 */
	final void computeImpedanceFromGamma() {

		double radius, arcAngle, gammaAngle, numerator, denominator;
		// Example with refResistance 1, s22Real 0.5 and s22Imag 0: radius = sqrt(0.5) = 0.707. The
		// atan argument below is 0.354/0 = +Infinity, so the first angle is 90 degrees.
		radius = Math.sqrt(refResistance*(s22Real-s22Imag*s22Imag/(refResistance-s22Real)));
		hRoot = radius;
		arcAngle = Math.atan(radius*(refResistance-s22Real)/(refResistance*s22Imag));
		// Moves a negative atan result up by 180 degrees so the angle is never negative; for
		// example, -30 degrees becomes 150.
		if (arcAngle < 0) { arcAngle = arcAngle + Math.PI; }

		angleA = 180 * arcAngle / Math.PI;

		//  computation of impedance assuming < Re(zreal), Im(zimag) >
		if (gammaReal < 1e3 && Math.abs(gammaImag) < 1e3) {
			gammaAngle = Math.atan2(gammaImag,gammaReal);
			// Gamma of exactly 1 makes the formula below divide by zero, so zReal is set to
			// infinity directly. zImag is zeroed only when gammaImag is 0; otherwise it keeps its
			// old value.
			if (gammaReal == 1) {
				zReal = Double.POSITIVE_INFINITY;
				if (gammaAngle == 0) { zImag = 0; }
			}
			else {
				// This is z = 50(1+G)/(1-G) split into real and imaginary parts. For example, G =
				// 0.5 gives 50*0.75/0.25 = 150 ohms, and G = 0 gives 50 ohms.
				zReal = 50 * (1 - (gammaReal*gammaReal) - (gammaImag*gammaImag)) / (((1 - gammaReal)*(1 - gammaReal)) + (gammaImag*gammaImag));
				zImag = -100*gammaImag / (((1 - gammaReal)*(1 - gammaReal)) + (gammaImag*gammaImag));
			}
			//  now that we have "Gamma" and "Zload"; we need to calc the half way Z also
			Complex Gammaload = new Complex(zReal,zImag);
			Complex Gammaps = new Complex(s22Real,s22Imag);
			Complex temp = Gammaload.subtract(Gammaps.conjugate()).divide(Gammaload.add(Gammaps));
			// Converts the magnitude r of temp back to an impedance, (1+r)/(1−r), and scales it by
			// scaleFactor. For example, r = 0 gives exactly scaleFactor.
			lineImpedance = (temp.abs() + 1) / (1 - temp.abs()) * scaleFactor;
			// These terms reuse tan(arcAngle) from angleA before arcAngle is overwritten with the
			// second angle. An hRoot or refResistance of zero makes them divide by zero.
			numerator = zReal - lineImpedance*(zImag/hRoot*Math.tan(arcAngle) + 1);
			denominator = zReal*(refResistance/hRoot)*Math.tan(arcAngle) + zImag*lineImpedance/refResistance - Math.tan(arcAngle)*(lineImpedance*(hRoot/refResistance));
			// The second angle is folded the same way and stored as angleB.
			arcAngle = Math.atan(numerator/denominator);
			if (arcAngle < 0) { arcAngle = arcAngle + Math.PI; }
			angleB = 180 * arcAngle / Math.PI;

		}
	}

	/**
	 * Forward direction: G = (Z/50 - 1)/(Z/50 + 1), so Z = 150 gives (3-1)/(3+1) = 0.5, the
	 * inverse of the example above. It has no range guard, so it always overwrites every output
	 * field.
	 */
	final void computeGammaAndImpedance() {

		double radius, arcAngle, numerator, denominator;
		// normalized reflection coefficient of the load impedance
		Complex Gammaload = new Complex(zReal,zImag);
		Complex Gammaps = new Complex(s22Real,s22Imag);
		Complex ZpiComplex = new Complex(50,0);
		Complex ZpsComplex = new Complex(1,0);
		Complex temp = Gammaload.divide(ZpiComplex).subtract(ZpsComplex).divide(Gammaload.divide(ZpiComplex).add(ZpsComplex));
		gammaReal = temp.getReal();
		gammaImag = temp.getImaginary();
		// compute Smith Chart arc radius h
		radius = Math.sqrt(refResistance*(s22Real-s22Imag*s22Imag/(refResistance-s22Real)));
		hRoot = radius;
		// compute angle
		arcAngle = Math.atan(radius*(refResistance-s22Real)/(refResistance*s22Imag));
		if (arcAngle < 0) { arcAngle = arcAngle + Math.PI; }
		angleA = 180 * arcAngle / Math.PI;
		//  now that we have "Gamma" and "Zload"; we need to calc the half way Z also
		temp = Gammaload.subtract(Gammaps.conjugate()).divide(Gammaload.add(Gammaps));
		lineImpedance = (temp.abs() + 1) / (1 - temp.abs()) * scaleFactor;
		numerator = zReal - lineImpedance*(zImag/hRoot*Math.tan(arcAngle) + 1);
		denominator = zReal*(refResistance/hRoot)*Math.tan(arcAngle) + zImag*lineImpedance/refResistance - Math.tan(arcAngle)*(lineImpedance*(hRoot/refResistance));
		arcAngle = Math.atan(numerator/denominator);
		if (arcAngle < 0) { arcAngle = arcAngle + Math.PI; }
		angleB = 180 * arcAngle / Math.PI;

	}

	/**
	 * Views are bound before any listener, hint or colour code uses them. The Zpi and ZpaF
	 * watchers are attached before the default texts are written, so those writes and the ones in
	 * loadPreferences fire the watchers.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.doherty_pa_peak_match);

		// The up arrow is enabled only on API 14 and above.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			ActionBar actionBar = getActionBar();
			actionBar.setDisplayHomeAsUpEnabled(true);
		}

		// default file name
		defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
		// preferences file
		prefFileName = getResources().getString(R.string.DOHERTY_PREF_FILE_NAME);
		// get fill_text
		fillInText = getResources().getString(R.string.FILL_IN_TEXT);
		// number format
		shortFormat = new DecimalFormat("#.##");
		shortSciFormat = new DecimalFormat("#.##E0");
		preciseFormat = new DecimalFormat("#.####");
		preciseSciFormat = new DecimalFormat("#.####E0");
		// text input fields
		s22ReInput = (EditText) findViewById(R.id.doherty_pa_peak_match_S22re);
		s22ImInput = (EditText) findViewById(R.id.doherty_pa_peak_match_S22im);
		zpaOffInput = (EditText) findViewById(R.id.doherty_pa_peak_match_Zpa_off);
		rpoffInput = (EditText) findViewById(R.id.doherty_pa_peak_match_Rpoff);
		xpoffInput = (EditText) findViewById(R.id.doherty_pa_peak_match_Xpoff);
		rfInput = (EditText) findViewById(R.id.doherty_pa_peak_match_RF);
		xfInput = (EditText) findViewById(R.id.doherty_pa_peak_match_XF);
		zpiInput = (EditText) findViewById(R.id.doherty_pa_peak_match_Zpi);
		z1Input = (EditText) findViewById(R.id.doherty_pa_peak_match_Z1);
		l1Input = (EditText) findViewById(R.id.doherty_pa_peak_match_L1);
		zpaFInput = (EditText) findViewById(R.id.doherty_pa_peak_match_ZpaF);
		l2Input = (EditText) findViewById(R.id.doherty_pa_peak_match_L2);

		// labels to change colors
		s22ReLabel = (TextView) findViewById(R.id._doherty_pa_peak_match_S22re);
		s22ReSubLabel = (TextView) findViewById(R.id.__doherty_pa_peak_match_S22re);
		rpoffLabel = (TextView) findViewById(R.id._doherty_pa_peak_match_Rpoff);
		rpoffSubLabel = (TextView) findViewById(R.id.__doherty_pa_peak_match_Rpoff);

		// radio buttons
		s22RadioButton = (RadioButton) findViewById(R.id.radio_doherty_pa_peak_match_S22);
		zpoffRadioButton = (RadioButton) findViewById(R.id.radio_doherty_pa_peak_match_Zpoff);

		// zpi and zpaF inputs detect change event
		zpiInput.addTextChangedListener(new PeakEFieldTextWatcher(this));
		zpaFInput.addTextChangedListener(new PeakBFieldTextWatcher(this));

		// This reads the check state the layout starts with; loadPreferences restyles the labels
		// after reading the saved choice.
		if (s22RadioButton.isChecked()) {
			s22ReInput.setHint("Input");
			s22ImInput.setHint("Input");
			rpoffInput.setHint("");
			xpoffInput.setHint("");
			// label color changes of the S22 and Zp_off fields
			s22ReLabel.setTextColor(Color.parseColor("#0000FF"));
			s22ReSubLabel.setTextColor(Color.parseColor("#0000FF"));
			rpoffLabel.setTextColor(Color.parseColor("#000000"));
			rpoffSubLabel.setTextColor(Color.parseColor("#000000"));
		}
		// when s22RadioButton been clicked
		s22RadioButton.setOnClickListener(new PeakModeAClickListener(this));

		if (zpoffRadioButton.isChecked()) {
			s22ReInput.setHint("");
			s22ImInput.setHint("");
			rpoffInput.setHint("Input");
			xpoffInput.setHint("Input");
			// label color changes of the S22 and Zp_off fields
			s22ReLabel.setTextColor(Color.parseColor("#000000"));
			s22ReSubLabel.setTextColor(Color.parseColor("#000000"));
			rpoffLabel.setTextColor(Color.parseColor("#0000FF"));
			rpoffSubLabel.setTextColor(Color.parseColor("#0000FF"));
		}
		// when zpoffRadioButton been clicked
		zpoffRadioButton.setOnClickListener(new PeakModeBClickListener(this));

		// use the phone keypad for the numeric inputs if enabled
		if(((global_var)getApplication()).isAmazonLegacy()) {
			// Only the eight user-entered fields get the phone keypad; Z1, L1, L2 and Zpa_off keep
			// their input type.
			s22ReInput.setRawInputType(InputType.TYPE_CLASS_PHONE);
			s22ImInput.setRawInputType(InputType.TYPE_CLASS_PHONE);
			rpoffInput.setRawInputType(InputType.TYPE_CLASS_PHONE);
			xpoffInput.setRawInputType(InputType.TYPE_CLASS_PHONE);
			rfInput.setRawInputType(InputType.TYPE_CLASS_PHONE);
			xfInput.setRawInputType(InputType.TYPE_CLASS_PHONE);
			zpaFInput.setRawInputType(InputType.TYPE_CLASS_PHONE);
			zpiInput.setRawInputType(InputType.TYPE_CLASS_PHONE);
		}

		// buttons
		Button button_doherty_pa_peak_clear = (Button) findViewById(R.id.button_clear);
		// when button_clear is clicked
		button_doherty_pa_peak_clear.setOnClickListener(new PeakClearClickListener(this));

		Button button_doherty_pa_peak_match = (Button) findViewById(R.id.button_doherty_pa_peak_match);
		// when button_doherty_pa_peak_match is clicked
		button_doherty_pa_peak_match.setOnClickListener(new DohertyCalcClickListener(this));

		// initial values, then the saved state
		s22ReInput.setText(defaultS22Re);
		s22ImInput.setText(defaultS22Im);
		rpoffInput.setText(defaultRpoff);
		xpoffInput.setText(defaultXpoff);
		rfInput.setText(defaultRf);
		xfInput.setText(defaultXf);
		z1Input.setText("");
		l1Input.setText("");
		l2Input.setText("");
		zpaOffInput.setText("");
		zpaFInput.setText("25");
		zpiInput.setText("50");
		// Every field written above is overwritten here, because loadPreferences sets all twelve
		// fields from the saved state or its fallbacks.
		loadPreferences(prefFileName);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);

		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.clear_help_default_menu, menu);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected (MenuItem item) {
		boolean returnValue;

		switch (item.getItemId()) {
		case R.id.help:
			// launch help page
			Intent helpIntent = new Intent(this,doherty_pa_peak_match_help.class);
			startActivity(helpIntent);
			returnValue = true;
			break;
		case android.R.id.home:
			// this is the same as the back button
			finish();
			returnValue = true;
			break;
		// Saves only six inputs to the defaults file. S22 and the radio choice are not written, so
		// Reset_Default uses its fallbacks for them when the file lacks those keys.
		case R.id.Save_Default:
			SharedPreferences default_prefs = getSharedPreferences(defaultFileName,0);
			SharedPreferences.Editor editor = default_prefs.edit();
			editor.putString("doherty_pa_peak_match_Rpoff", rpoffInput.getText().toString());
			editor.putString("doherty_pa_peak_match_Xpoff", xpoffInput.getText().toString());
			editor.putString("doherty_pa_peak_match_RF", rfInput.getText().toString());
			editor.putString("doherty_pa_peak_match_XF", xfInput.getText().toString());
			editor.putString("doherty_pa_peak_match_Zpi", zpiInput.getText().toString());
			editor.putString("doherty_pa_peak_match_ZpaF", zpaFInput.getText().toString());
			editor.commit();

			returnValue = true;
			break;
		case R.id.Reset_Default: // pass the last saved default numbers to input fields
			SharedPreferences reset_prefs = getSharedPreferences(defaultFileName,0);
			rfInput.setText(reset_prefs.getString("doherty_pa_peak_match_RF",defaultRf));
			xfInput.setText(reset_prefs.getString("doherty_pa_peak_match_XF",defaultXf));
			rpoffInput.setText(reset_prefs.getString("doherty_pa_peak_match_Rpoff",defaultRpoff));
			xpoffInput.setText(reset_prefs.getString("doherty_pa_peak_match_Xpoff",defaultXpoff));
			zpiInput.setText(reset_prefs.getString("doherty_pa_peak_match_Zpi",defaultZpi));
			zpaFInput.setText(reset_prefs.getString("doherty_pa_peak_match_ZpaF",defaultZpaF));
			// radio buttons
			s22RadioButton.setChecked(reset_prefs.getBoolean("radio_doherty_pa_peak_match_S22",true));
			zpoffRadioButton.setChecked(reset_prefs.getBoolean("radio_doherty_pa_peak_match_Zpoff",false));
			// clear all output fields
			zpaOffInput.setText("");
			z1Input.setText("");
			l1Input.setText("");
			l2Input.setText("");
			// set textColor
			if (s22RadioButton.isChecked()) {
				s22ReInput.setHint("Input");
				s22ImInput.setHint("Input");
				rpoffInput.setHint("");
				xpoffInput.setHint("");
				// label color changes of the S22 and Zp_off fields
				s22ReLabel.setTextColor(Color.parseColor("#0000FF"));
				s22ReSubLabel.setTextColor(Color.parseColor("#0000FF"));
				rpoffLabel.setTextColor(Color.parseColor("#000000"));
				rpoffSubLabel.setTextColor(Color.parseColor("#000000"));
			}
			if (zpoffRadioButton.isChecked()) {
				s22ReInput.setHint("");
				s22ImInput.setHint("");
				rpoffInput.setHint("Input");
				xpoffInput.setHint("Input");
				// label color changes of the S22 and Zp_off fields
				s22ReLabel.setTextColor(Color.parseColor("#000000"));
				s22ReSubLabel.setTextColor(Color.parseColor("#000000"));
				rpoffLabel.setTextColor(Color.parseColor("#0000FF"));
				rpoffSubLabel.setTextColor(Color.parseColor("#0000FF"));
			}
			returnValue = true;
			break;
		default:
			returnValue = super.onOptionsItemSelected(item);
			break;
		}

		return returnValue;
	}

	/**
	 * Saves all twelve fields and both radio states, and resets the changed flag so the override
	 * path in loadPreferences is not taken again until something sets the flag anew.
	 */
	@Override
	protected void onPause() {
		super.onPause();

		// save the state
		{
			SharedPreferences prefs = getSharedPreferences(prefFileName,0);
			SharedPreferences.Editor editor = prefs.edit();

			editor.putString("doherty_pa_peak_match_S22re", s22ReInput.getText().toString());
			editor.putString("doherty_pa_peak_match_S22im", s22ImInput.getText().toString());
			editor.putString("doherty_pa_peak_match_Rpoff",rpoffInput.getText().toString());
			editor.putString("doherty_pa_peak_match_Xpoff",xpoffInput.getText().toString());
			editor.putString("doherty_pa_peak_match_RF",rfInput.getText().toString());
			editor.putString("doherty_pa_peak_match_XF",xfInput.getText().toString());
			editor.putString("doherty_pa_peak_match_Z1",z1Input.getText().toString());
			editor.putString("doherty_pa_peak_match_L1",l1Input.getText().toString());
			editor.putString("doherty_pa_peak_match_L2",l2Input.getText().toString());
			editor.putString("doherty_pa_peak_match_Zpa_off",zpaOffInput.getText().toString());
			editor.putString("doherty_pa_peak_match_Zpi",zpiInput.getText().toString());
			editor.putString("doherty_pa_peak_match_ZpaF",zpaFInput.getText().toString());
			// radio buttons
			editor.putBoolean("radio_doherty_pa_peak_match_Zpoff", zpoffRadioButton.isChecked());
			editor.putBoolean("radio_doherty_pa_peak_match_S22", s22RadioButton.isChecked());
			editor.putBoolean("doherty_pa_load_impedance_peak_chanced", false);

			// commit writes synchronously, so a screen opened next reads the saved values.
			editor.commit();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();

		// if a setup file was selected and not loaded yet, load it now and mark it as loaded
		if (setup_save_load_doherty.flag5 == false && setup_save_load_doherty.selectedSetupFile != null && setup_save_load_doherty.selectedSetupFile != "") {
			// Setting the static flag5 afterwards makes the chosen setup file load only once per
			// selection, not on every resume.
			loadPreferences(setup_save_load_doherty.selectedSetupFile);// load the selected setup file
			setup_save_load_doherty.flag5 = true;
		}
	}
}
