/*
 * Runs the circular waveguide screen. onCreate binds the views and fills each spinner from a
 * string array. It attaches listeners for size, diameter unit and material, plus the clear and
 * calculate buttons, then restores the last inputs. readInputs and writeInputs share one set of
 * keys prefixed waveguide_circular_, which keeps them apart from the rectangular screen's keys in
 * the same preference files. The working file is written on each pause and read on each create;
 * the default file is used only through Save Default and Reset Default. Listeners use the
 * package-private fields directly, so those fields form the screen's shared state.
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
 * Circular waveguide calculator screen, see WaveguideCalculator and WaveguideCircularCalculateClickListener. A
 * standard size from the size spinner fills in and locks the diameter. Inputs are backed up to
 * prefFileName on every pause and to defaultFileName through the Save Default menu item.
 */
public class Waveguide_circular_calc extends Activity
{
	/**
	 * Working preference file, written in onPause and read in onCreate.
	 */
	public String prefFileName;
	/**
	 * Preference file used only by the Save Default and Reset Default menu items.
	 */
	public String defaultFileName;
	public String fillInText;

	/**
	 * Receives rho and ur from WaveguideCircularMaterialSelectListener when a material row is
	 * selected.
	 */
	WaveguideCalculator calculator = new WaveguideCalculator();
	// Clear button state: a second press in a row also clears the inputs.
	boolean clearedOnce = false;
	// False while a standard size fills the diameter.
	boolean customDiameter = true;

	/**
	 * WaveguideCircularSizeSelectListener refills these from unit_m4 and unit_m4_d on each size
	 * selection. The label at an index scales by the value at the same index.
	 */
	String[] unitNames;
	String[] unitValues;
	/**
	 * Each factor starts at 1.0, which leaves a value unchanged when multiplied or divided by it
	 * until a listener sets it.
	 */
	double frequencyFactor = 1.0;
	double lengthFactor = 1.0;
	/**
	 * Set by WaveguideCircularSizeSelectListener from the diameter unit label. The table diameter
	 * is divided by it, so a factor of 0.001 shows a number 1000 times larger than a factor of 1.
	 */
	double diameterFactor = 1.0;
	double wavelengthFactor = 1.0;
	double betaFactor = 1.0;
	double speedFactor = 1.0;
	double resultFrequencyFactor = 1.0;
	double impedanceFactor = 1.0;
	double delayFactor = 1.0;
	String frequencyUnitName;
	String impedanceUnitName;
	String delayUnitName;

	/**
	 * Input fields whose text readInputs restores and writeInputs saves.
	 */
	EditText frequencyInput;
	EditText lengthInput;
	EditText diameterInput;
	EditText epsilonInput;
	EditText tanDeltaInput;

	/**
	 * Result fields, all emptied together by clearResults.
	 */
	TextView frequencyText;
	TextView wavelengthText;
	TextView guidedWavelengthText;
	TextView cutoffWavelengthText;
	TextView vgMaxText;
	TextView vgMinText;
	TextView vpText;
	TextView betaText;
	TextView impedanceText;
	TextView delayText;
	TextView lossText;
	TextView frequencyUnitLabel;
	TextView guidedWavelengthUnitLabel;
	TextView cutoffWavelengthUnitLabel;
	TextView vgMinUnitLabel;
	TextView vpUnitLabel;
	TextView impedanceUnitLabel;
	TextView delayUnitLabel;

	/**
	 * Positions of these spinners are saved as ints, so a saved position keeps its meaning only
	 * while its string array keeps its order.
	 */
	Spinner sizeSpinner;
	Spinner modeSpinner;
	Spinner materialSpinner;
	Spinner frequencyUnitSpinner;
	Spinner lengthUnitSpinner;
	Spinner diameterUnitSpinner;
	Spinner wavelengthUnitSpinner;
	Spinner speedUnitSpinner;
	Spinner betaUnitSpinner;

	/**
	 * The size listener uses diameterFormat for the diameter it writes, with at most three
	 * decimals. It follows the default locale, which is why that listener turns commas into dots.
	 */
	DecimalFormat diameterFormat = new DecimalFormat("#.###");
	DecimalFormat decimalFormat = new DecimalFormat("#.####");
	DecimalFormat scientificFormat = new DecimalFormat("#.###E0");

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.waveguide_circular);

		// For the compatibility with sdk_level_14 and above
		if (android.os.Build.VERSION.SDK_INT >= 14)
		{
			// Show the Up button in the action bar.
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}

		defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
		prefFileName = getResources().getString(R.string.PREF_FILE_NAME);
		fillInText = getResources().getString(R.string.FILL_IN_TEXT);

		// Each cast needs the id to name a view of that type in R.layout.waveguide_circular.
		frequencyInput = (EditText)findViewById(R.id.waveguide_circular_f);
		lengthInput = (EditText)findViewById(R.id.waveguide_circular_len);
		diameterInput = (EditText)findViewById(R.id.waveguide_circular_D);
		epsilonInput = (EditText)findViewById(R.id.waveguide_circular_er);
		tanDeltaInput = (EditText)findViewById(R.id.waveguide_circular_tand);

		frequencyText = (TextView)findViewById(R.id.waveguide_circular_fc);
		wavelengthText = (TextView)findViewById(R.id.waveguide_circular_lambda);
		guidedWavelengthText = (TextView)findViewById(R.id.waveguide_circular_lambda_g);
		cutoffWavelengthText = (TextView)findViewById(R.id.waveguide_circular_lambda_c);
		vgMaxText = (TextView)findViewById(R.id.waveguide_circular_vg);
		vgMinText = (TextView)findViewById(R.id.waveguide_circular_v);
		vpText = (TextView)findViewById(R.id.waveguide_circular_vp);
		betaText = (TextView)findViewById(R.id.waveguide_circular_beta);
		impedanceText = (TextView)findViewById(R.id.waveguide_circular_Z);
		delayText = (TextView)findViewById(R.id.waveguide_circular_delay);
		lossText = (TextView)findViewById(R.id.waveguide_circular_loss);
		frequencyUnitLabel = (TextView)findViewById(R.id.waveguide_circular_fc_);
		guidedWavelengthUnitLabel = (TextView)findViewById(R.id.waveguide_circular_lambda_g_);
		cutoffWavelengthUnitLabel = (TextView)findViewById(R.id.waveguide_circular_lambda_c_);
		vgMinUnitLabel = (TextView)findViewById(R.id.waveguide_circular_v_);
		vpUnitLabel = (TextView)findViewById(R.id.waveguide_circular_vp_);
		impedanceUnitLabel = (TextView)findViewById(R.id.waveguide_circular_Z_);
		delayUnitLabel = (TextView)findViewById(R.id.waveguide_circular_delay_);

		sizeSpinner = (Spinner)findViewById(R.id.waveguide_circular_spinner_size);
		modeSpinner = (Spinner)findViewById(R.id.waveguide_circular_spinner_mode);
		materialSpinner = (Spinner)findViewById(R.id.waveguide_circular_spinner_mat);
		frequencyUnitSpinner = (Spinner)findViewById(R.id.waveguide_circular_spinner_f);
		lengthUnitSpinner = (Spinner)findViewById(R.id.waveguide_circular_spinner_len);
		diameterUnitSpinner = (Spinner)findViewById(R.id.waveguide_circular_spinner_D);
		wavelengthUnitSpinner = (Spinner)findViewById(R.id.waveguide_circular_spinner_lambda);
		speedUnitSpinner = (Spinner)findViewById(R.id.waveguide_circular_spinner_vg);
		betaUnitSpinner = (Spinner)findViewById(R.id.waveguide_circular_spinner_beta);

		// The size listener indexes wg_circular_d by the row of wg_circular, so the two arrays
		// must keep their rows aligned.
		setAdapter(sizeSpinner, R.array.wg_circular);
		setAdapter(modeSpinner, R.array.wg_circular_modes);
		setAdapter(materialSpinner, R.array.material2);
		setAdapter(frequencyUnitSpinner, R.array.freq2);
		setAdapter(lengthUnitSpinner, R.array.unit_m4);
		setAdapter(diameterUnitSpinner, R.array.unit_m4);
		setAdapter(wavelengthUnitSpinner, R.array.unit_m4);
		setAdapter(speedUnitSpinner, R.array.unit_speed);
		setAdapter(betaUnitSpinner, R.array.wg_beta);
		// The size listener fills the diameter from the size table; the diameter unit listener
		// refills it in the new unit.
		sizeSpinner.setOnItemSelectedListener(new WaveguideCircularSizeSelectListener(this));
		diameterUnitSpinner.setOnItemSelectedListener(new WaveguideCircularDiameterUnitSelectListener(this));
		// Only three of the nine spinners get listeners; the others just hold a selection for
		// writeInputs to save.
		materialSpinner.setOnItemSelectedListener(new WaveguideCircularMaterialSelectListener(this));

		Button button = (Button)findViewById(R.id.button_clear);
		// The clear listener works from clearedOnce and customDiameter on this activity.
		button.setOnClickListener(new WaveguideCircularClearClickListener(this));
		button = (Button)findViewById(R.id.button_waveguide_circular);
		button.setOnClickListener(new WaveguideCircularCalculateClickListener(this));

		SharedPreferences myPrefs = this.getSharedPreferences(prefFileName, MODE_PRIVATE);
		// On first run every key is missing, so the defaults in readInputs apply. If the restored
		// size row is above 0, the size listener rewrites the diameter, so the saved diameter text
		// only counts for a custom size.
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
		// The defaults are 10 in frequency row 3, 1 in length row 3, and diameter 23.825 in
		// diameter unit row 1. The size row defaults to 0, the custom row, since the size listener
		// only fills rows above 0.
		frequencyInput.setText(prefs.getString("waveguide_circular_f", "10"));
		lengthInput.setText(prefs.getString("waveguide_circular_len", "1"));
		diameterInput.setText(prefs.getString("waveguide_circular_D", "23.825"));
		epsilonInput.setText(prefs.getString("waveguide_circular_er", "1"));
		tanDeltaInput.setText(prefs.getString("waveguide_circular_tand", "0"));
		sizeSpinner.setSelection(prefs.getInt("waveguide_circular_spinner_size", 0));
		modeSpinner.setSelection(prefs.getInt("waveguide_circular_spinner_mode", 0));
		materialSpinner.setSelection(prefs.getInt("waveguide_circular_spinner_mat", 1));
		frequencyUnitSpinner.setSelection(prefs.getInt("waveguide_circular_spinner_f", 3));
		lengthUnitSpinner.setSelection(prefs.getInt("waveguide_circular_spinner_len", 3));
		diameterUnitSpinner.setSelection(prefs.getInt("waveguide_circular_spinner_D", 1));
		wavelengthUnitSpinner.setSelection(prefs.getInt("waveguide_circular_spinner_lambda", 1));
		speedUnitSpinner.setSelection(prefs.getInt("waveguide_circular_spinner_vg", 0));
		betaUnitSpinner.setSelection(prefs.getInt("waveguide_circular_spinner_beta", 0));
	}

	/** Stores the inputs and spinner positions in the given preferences. */
	private void writeInputs(SharedPreferences.Editor edit)
	{
		// Keys must match readInputs exactly. A key changed in only one method makes that value
		// fall back to its default on the next read.
		edit.putString("waveguide_circular_f", frequencyInput.getText().toString());
		edit.putString("waveguide_circular_len", lengthInput.getText().toString());
		edit.putString("waveguide_circular_D", diameterInput.getText().toString());
		edit.putString("waveguide_circular_er", epsilonInput.getText().toString());
		edit.putString("waveguide_circular_tand", tanDeltaInput.getText().toString());
		// Positions are stored rather than labels, so reordering a string array changes what a
		// saved position selects.
		edit.putInt("waveguide_circular_spinner_size", sizeSpinner.getSelectedItemPosition());
		edit.putInt("waveguide_circular_spinner_mode", modeSpinner.getSelectedItemPosition());
		edit.putInt("waveguide_circular_spinner_mat", materialSpinner.getSelectedItemPosition());
		edit.putInt("waveguide_circular_spinner_f", frequencyUnitSpinner.getSelectedItemPosition());
		edit.putInt("waveguide_circular_spinner_len", lengthUnitSpinner.getSelectedItemPosition());
		edit.putInt("waveguide_circular_spinner_D", diameterUnitSpinner.getSelectedItemPosition());
		edit.putInt("waveguide_circular_spinner_lambda", wavelengthUnitSpinner.getSelectedItemPosition());
		edit.putInt("waveguide_circular_spinner_vg", speedUnitSpinner.getSelectedItemPosition());
		edit.putInt("waveguide_circular_spinner_beta", betaUnitSpinner.getSelectedItemPosition());
	}

	/** Clear button, every press: empties the results. */
	public final void clearResults()
	{
		// Only the result views are emptied; the inputs and spinners stay as they are.
		frequencyText.setText("");
		wavelengthText.setText("");
		guidedWavelengthText.setText("");
		cutoffWavelengthText.setText("");
		vgMaxText.setText("");
		vgMinText.setText("");
		vpText.setText("");
		betaText.setText("");
		impedanceText.setText("");
		delayText.setText("");
		lossText.setText("");
	}

	/** Clear button, second press in a row: empties the inputs other than the diameter. */
	public final void clearInputs()
	{
		frequencyInput.setText("");
		lengthInput.setText("");
		epsilonInput.setText("");
		tanDeltaInput.setText("");
	}

	/** Clear button with a custom size: empties the diameter. */
	public final void clearDiameter()
	{
		diameterInput.setText("");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		// The menu resource is the same one the rectangular screen uses, so item ids match across
		// both screens.
		inflater.inflate(R.menu.clear_help_default_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			case R.id.help:
				// Opens the circular help page; this calculator stays on the back stack beneath
				// it.
				startActivity(new Intent(this, Waveguide_circular_help.class));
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
