/*
 * Runs the rectangular waveguide screen. onCreate binds the views and fills every spinner from a
 * string array. It attaches the size, width unit and material listeners and the clear and
 * calculate buttons, then restores the last inputs. readInputs and writeInputs share one set of
 * keys, so a file written by one can be read by the other. The working file is written on each
 * pause and read on each create; the default file is written only by Save Default and read only by
 * Reset Default. Listener classes use the package-private fields directly, so those fields are the
 * screen's shared state.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.DecimalFormat;

/**
 * Rectangular waveguide calculator screen (TE10 mode), see WaveguideModel and
 * WaveguideCalculateClickListener. A standard size from the size spinner fills in and locks the width and
 * height. Inputs are backed up to prefFileName on every pause and to defaultFileName through the
 * Save Default menu item.
 */
public class Waveguide_calc extends Activity
{
	/**
	 * Working preference file, written in onPause and read in onCreate. It comes from the same
	 * string resource as the circular screen's, and the waveguide_ and waveguide_circular_ key
	 * prefixes keep the two screens' values apart.
	 */
	public String prefFileName;
	/**
	 * Preference file used only by the Save Default and Reset Default menu items.
	 */
	public String defaultFileName;
	public String message;

	/**
	 * Receives resistivity and relative permeability from WaveguideMaterialSelectListener whenever
	 * a material row is selected.
	 */
	WaveguideModel model = new WaveguideModel();
	// Clear button state: a second press in a row also clears the inputs.
	boolean clearedOnce = false;
	// False while a standard size fills the width and height.
	boolean customSize = true;

	String[] unitLabels;
	String[] unitValues;
	/**
	 * Each factor starts at 1.0, which leaves a value unchanged when multiplied or divided by it
	 * before a listener sets it.
	 */
	double freqMultiplier = 1.0;
	double lengthMultiplier = 1.0;
	double widthMultiplier = 1.0;
	double sizeMultiplier = 1.0;
	double betaMultiplier = 1.0;
	double speedMultiplier = 1.0;
	String selectedFreqLabel;
	double selectedFreqValue = 1.0;
	String selectedOhmLabel;
	double selectedOhmValue = 1.0;
	String selectedTimeLabel;
	double selectedTimeValue = 1.0;

	/**
	 * Input fields whose text readInputs restores and writeInputs saves.
	 */
	EditText frequencyInput;
	EditText lengthInput;
	EditText widthInput;
	EditText heightInput;
	EditText permittivityInput;
	EditText lossTangentInput;

	/**
	 * Result fields, all emptied together by clearResults.
	 */
	TextView cutoffWavelengthView;
	TextView upperLimitView;
	TextView lowerLimitView;
	TextView wavelengthToWidthView;
	TextView guideFrequencyView;
	TextView angularFrequencyView;
	TextView phaseVelocityView;
	TextView guideWavelengthView;
	TextView wavelengthView;
	TextView waveImpedanceView;
	TextView characteristicImpedanceView;
	TextView electricalLengthView;
	TextView attenuationView;
	TextView freqLabel1;
	TextView freqLabel2;
	TextView freqLabel3;
	TextView widthUnitLabel;
	TextView heightUnitLabel;
	TextView speedUnitLabel1;
	TextView speedUnitLabel2;
	TextView ohmUnitView;
	TextView timeUnitView;

	/**
	 * Spinner positions are saved as ints, so a saved position only keeps its meaning while the
	 * string array behind that spinner keeps its order.
	 */
	Spinner waveguideSpinner;
	Spinner widthUnitSpinner;
	Spinner freqSpinner;
	Spinner lengthUnitSpinner;
	Spinner materialSpinner;
	Spinner sizeUnitSpinner;
	Spinner speedSpinner;
	Spinner betaSpinner;

	/**
	 * The formats use the default locale, so the decimal separator may be a comma. The '#' digits
	 * drop trailing zeros, for example 22.860 prints as 22.86.
	 */
	DecimalFormat valueFormat = new DecimalFormat("#.###");
	DecimalFormat plainFormat = new DecimalFormat("#.####");
	DecimalFormat scientificFormat = new DecimalFormat("#.###E0");

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.waveguide);

		// For the compatibility with sdk_level_14 and above
		if (android.os.Build.VERSION.SDK_INT >= 14)
		{
			// Show the Up button in the action bar.
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}

		defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
		prefFileName = getResources().getString(R.string.PREF_FILE_NAME);
		message = getResources().getString(R.string.FILL_IN_TEXT);

		// Each cast needs the id to name a view of that type in R.layout.waveguide.
		frequencyInput = (EditText)findViewById(R.id.waveguide_f);
		lengthInput = (EditText)findViewById(R.id.waveguide_len);
		widthInput = (EditText)findViewById(R.id.waveguide_a);
		heightInput = (EditText)findViewById(R.id.waveguide_b);
		permittivityInput = (EditText)findViewById(R.id.waveguide_er);
		lossTangentInput = (EditText)findViewById(R.id.waveguide_tand);

		cutoffWavelengthView = (TextView)findViewById(R.id.waveguide_fc);
		upperLimitView = (TextView)findViewById(R.id.waveguide_f_low);
		lowerLimitView = (TextView)findViewById(R.id.waveguide_f_high);
		wavelengthToWidthView = (TextView)findViewById(R.id.waveguide_lambda);
		guideFrequencyView = (TextView)findViewById(R.id.waveguide_lambda_g);
		angularFrequencyView = (TextView)findViewById(R.id.waveguide_lambda_c);
		phaseVelocityView = (TextView)findViewById(R.id.waveguide_vp);
		guideWavelengthView = (TextView)findViewById(R.id.waveguide_vg);
		wavelengthView = (TextView)findViewById(R.id.waveguide_v);
		waveImpedanceView = (TextView)findViewById(R.id.waveguide_beta);
		characteristicImpedanceView = (TextView)findViewById(R.id.waveguide_Z);
		electricalLengthView = (TextView)findViewById(R.id.waveguide_delay);
		attenuationView = (TextView)findViewById(R.id.waveguide_loss);
		freqLabel1 = (TextView)findViewById(R.id.waveguide_fc_);
		freqLabel2 = (TextView)findViewById(R.id.waveguide_f_low_);
		freqLabel3 = (TextView)findViewById(R.id.waveguide_f_high_);
		widthUnitLabel = (TextView)findViewById(R.id.waveguide_lambda_g_);
		heightUnitLabel = (TextView)findViewById(R.id.waveguide_lambda_c_);
		speedUnitLabel1 = (TextView)findViewById(R.id.waveguide_vg_);
		speedUnitLabel2 = (TextView)findViewById(R.id.waveguide_v_);
		ohmUnitView = (TextView)findViewById(R.id.waveguide_Z_);
		timeUnitView = (TextView)findViewById(R.id.waveguide_delay_);

		waveguideSpinner = (Spinner)findViewById(R.id.waveguide_spinner_size);
		widthUnitSpinner = (Spinner)findViewById(R.id.waveguide_spinner_a);
		freqSpinner = (Spinner)findViewById(R.id.waveguide_spinner_f);
		lengthUnitSpinner = (Spinner)findViewById(R.id.waveguide_spinner_len);
		materialSpinner = (Spinner)findViewById(R.id.waveguide_spinner_mat);
		sizeUnitSpinner = (Spinner)findViewById(R.id.waveguide_spinner_lambda);
		speedSpinner = (Spinner)findViewById(R.id.waveguide_spinner_vp);
		betaSpinner = (Spinner)findViewById(R.id.waveguide_spinner_beta);

		// The order of each string array is what saved positions and listener indexes refer to.
		setAdapter(waveguideSpinner, R.array.wg_size);
		setAdapter(widthUnitSpinner, R.array.unit_m4);
		setAdapter(freqSpinner, R.array.freq2);
		setAdapter(lengthUnitSpinner, R.array.unit_m4);
		setAdapter(materialSpinner, R.array.material2);
		setAdapter(sizeUnitSpinner, R.array.unit_m4);
		setAdapter(speedSpinner, R.array.unit_speed);
		setAdapter(betaSpinner, R.array.wg_beta);
		// Only the size, width unit and material spinners get listeners. They are attached before
		// readInputs sets the selections, so those restored selections reach them.
		waveguideSpinner.setOnItemSelectedListener(new WaveguideSizeSelectListener(this));
		widthUnitSpinner.setOnItemSelectedListener(new WaveguideSelectListener(this));
		materialSpinner.setOnItemSelectedListener(new WaveguideMaterialSelectListener(this));

		Button button = (Button)findViewById(R.id.button_clear);
		// The clear listener toggles clearedOnce and reads customSize on this activity.
		button.setOnClickListener(new WaveguideClearClickListener(this));
		button = (Button)findViewById(R.id.button_waveguide);
		button.setOnClickListener(new WaveguideCalculateClickListener(this));

		// On first run every key is missing, so readInputs falls back to its hard-coded defaults.
		SharedPreferences myPrefs = this.getSharedPreferences(prefFileName, MODE_PRIVATE);
		readInputs(myPrefs);
	}

	/**
	 * Builds an ArrayAdapter over a string-array resource, using spinnerlayout for the closed
	 * spinner and spinner_item for drop-down rows.
	 */
	private void setAdapter(Spinner spinner, int array)
	{
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, array, R.layout.spinnerlayout);
		adapter.setDropDownViewResource(R.layout.spinner_item);
		spinner.setAdapter(adapter);
	}

	/** Fills the inputs and spinners from the given preferences, with the first-run defaults. */
	private void readInputs(SharedPreferences prefs)
	{
		// The second arguments are the first-run defaults, such as 10 in frequency row 3 and 22.86
		// by 10.16 for width and height.
		frequencyInput.setText(prefs.getString("waveguide_f", "10"));
		lengthInput.setText(prefs.getString("waveguide_len", "1"));
		widthInput.setText(prefs.getString("waveguide_a", "22.86"));
		heightInput.setText(prefs.getString("waveguide_b", "10.16"));
		permittivityInput.setText(prefs.getString("waveguide_er", "1"));
		lossTangentInput.setText(prefs.getString("waveguide_tand", "0"));
		waveguideSpinner.setSelection(prefs.getInt("waveguide_spinner_size", 0));
		widthUnitSpinner.setSelection(prefs.getInt("waveguide_spinner_a", 1));
		freqSpinner.setSelection(prefs.getInt("waveguide_spinner_f", 3));
		lengthUnitSpinner.setSelection(prefs.getInt("waveguide_spinner_len", 3));
		materialSpinner.setSelection(prefs.getInt("waveguide_spinner_mat", 1));
		sizeUnitSpinner.setSelection(prefs.getInt("waveguide_spinner_lambda", 1));
		speedSpinner.setSelection(prefs.getInt("waveguide_spinner_vp", 0));
		betaSpinner.setSelection(prefs.getInt("waveguide_spinner_beta", 0));
	}

	/** Stores the inputs and spinner positions in the given preferences. */
	private void writeInputs(SharedPreferences.Editor edit)
	{
		// Keys must match readInputs exactly. A key renamed in only one method makes that value
		// fall back to its default on the next read.
		edit.putString("waveguide_f", frequencyInput.getText().toString());
		edit.putString("waveguide_len", lengthInput.getText().toString());
		edit.putString("waveguide_a", widthInput.getText().toString());
		edit.putString("waveguide_b", heightInput.getText().toString());
		edit.putString("waveguide_er", permittivityInput.getText().toString());
		edit.putString("waveguide_tand", lossTangentInput.getText().toString());
		// Positions are stored rather than labels, so reordering a string array changes what a
		// saved position selects.
		edit.putInt("waveguide_spinner_size", waveguideSpinner.getSelectedItemPosition());
		edit.putInt("waveguide_spinner_a", widthUnitSpinner.getSelectedItemPosition());
		edit.putInt("waveguide_spinner_f", freqSpinner.getSelectedItemPosition());
		edit.putInt("waveguide_spinner_len", lengthUnitSpinner.getSelectedItemPosition());
		edit.putInt("waveguide_spinner_mat", materialSpinner.getSelectedItemPosition());
		edit.putInt("waveguide_spinner_lambda", sizeUnitSpinner.getSelectedItemPosition());
		edit.putInt("waveguide_spinner_vp", speedSpinner.getSelectedItemPosition());
		edit.putInt("waveguide_spinner_beta", betaSpinner.getSelectedItemPosition());
	}

	/** Clear button, every press: empties the results. */
	public final void clearResults()
	{
		// Only the result views are emptied; the inputs and spinners stay as they are.
		cutoffWavelengthView.setText("");
		upperLimitView.setText("");
		lowerLimitView.setText("");
		wavelengthToWidthView.setText("");
		guideFrequencyView.setText("");
		angularFrequencyView.setText("");
		phaseVelocityView.setText("");
		guideWavelengthView.setText("");
		wavelengthView.setText("");
		waveImpedanceView.setText("");
		characteristicImpedanceView.setText("");
		electricalLengthView.setText("");
		attenuationView.setText("");
	}

	/** Clear button, second press in a row: empties the inputs other than width and height. */
	public final void clearInputs()
	{
		frequencyInput.setText("");
		lengthInput.setText("");
		permittivityInput.setText("");
		lossTangentInput.setText("");
	}

	/** Clear button with a custom size: empties width and height. */
	public final void clearSize()
	{
		widthInput.setText("");
		heightInput.setText("");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		// Returning true makes the inflated menu visible.
		inflater.inflate(R.menu.clear_help_default_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			case R.id.help:
				// Opens the help page; this calculator stays on the back stack beneath it.
				startActivity(new Intent(this, Waveguide_help.class));
				return true;
			case R.id.Save_Default:
				// Writes the same keys as onPause, but to the default file; commit writes at once
				// on this thread.
				SharedPreferences.Editor edit = getSharedPreferences(defaultFileName, MODE_PRIVATE).edit();
				writeInputs(edit);
				edit.commit();
				return true;
			case R.id.Reset_Default:
				// If Save Default was never used, every key is missing and the hard-coded defaults
				// apply. Results are cleared because they no longer match the restored inputs.
				readInputs(getSharedPreferences(defaultFileName, MODE_PRIVATE));
				clearResults();
				return true;
			case android.R.id.home:
				// Up in the action bar finishes this screen, returning to the one beneath it.
				finish();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	// Backs up the inputs in case the user leaves without Save Default.
	@Override
	protected void onPause()
	{
		super.onPause();
		// commit writes before returning, so the working file holds what was on screen by the time
		// onPause ends.
		SharedPreferences.Editor edit = getSharedPreferences(prefFileName, MODE_PRIVATE).edit();
		writeInputs(edit);
		edit.commit();
	}
}
