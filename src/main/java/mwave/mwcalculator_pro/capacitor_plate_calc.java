/*
 * onCreate binds the fields, sets up one unit spinner per quantity through the spinner helper,
 * attaches a mode listener to each radio button and a compute listener to the button, then restore
 * fills everything from the working preference file. restore and save walk parallel arrays, so the
 * keys, the defaults, inputs() and spinners() share one order. Two preference files hold the same
 * keys: prefFileName is written on every pause, defaultFileName only through Save Default and read
 * back by Reset Default. calculate lets other code run the computation through a second listener
 * object kept in computeListener.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Parallel-plate capacitor: one radio button picks the unknown among capacitance, plate area and
 * plate separation; from it and the voltage follow the field, charge, flux density and energy.
 * Inputs, units and mode are kept in preferences like the other calculators.
 */
public class capacitor_plate_calc extends Activity {

	EditText capacitanceText, areaText, separationText, voltageText, permittivityText;
	EditText electricFieldText, chargeText, fluxDensityText, energyText;
	TextView capacitanceLabel, areaLabel, separationLabel;
	Spinner capacitanceUnitSpinner, areaUnitSpinner, separationUnitSpinner, voltageUnitSpinner;
	Spinner electricFieldUnitSpinner, chargeUnitSpinner, fluxDensityUnitSpinner, energyUnitSpinner;
	RadioButton capacitanceRadio, areaRadio, separationRadio;

	double baseUnitScaleFactorArea = 1, baseUnitScaleFactorSeparation = 1, baseUnitScaleFactorCapacitance = 1;
	double baseUnitScaleFactorVoltage = 1, baseUnitScaleFactorElectricField = 1, baseUnitScaleFactorCharge = 1;
	double baseUnitScaleFactorElectricFluxDensity = 1, baseUnitScaleFactorEnergy = 1;

	public String missingInputMessage, prefFileName, defaultFileName;
	private CapacitorPlateClickListener computeListener;

	/**
	 * Entry i names the preference of inputs()[i] and textDefaults[i] is its first-run text, so
	 * the three arrays must keep the same order: C, A, d, U, er.
	 */
	private final String[] textKeys = {"capacitor_plate_C", "capacitor_plate_A", "capacitor_plate_d", "capacitor_plate_U", "capacitor_plate_er"};
	/**
	 * Capacitance starts empty while the capacitance radio defaults to checked in restore; the
	 * other four inputs start with values.
	 */
	private final String[] textDefaults = {"", "1", "1", "10", "1"};
	private final String[] spinnerKeys = {"capacitor_plate_spinner_C", "capacitor_plate_spinner_A", "capacitor_plate_spinner_d", "capacitor_plate_spinner_U",
			"capacitor_plate_spinner_E", "capacitor_plate_spinner_Q", "capacitor_plate_spinner_D", "capacitor_plate_spinner_W"};
	/**
	 * Eight first-run spinner positions, index for index with spinnerKeys and spinners().
	 */
	private final int[] spinnerDefaults = {0, 2, 1, 2, 2, 1, 2, 1};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.capacitor_plate);
		getActionBar().setDisplayHomeAsUpEnabled(true);

		defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
		prefFileName = getResources().getString(R.string.PREF_FILE_NAME);
		missingInputMessage = getResources().getString(R.string.FILL_IN_TEXT);

		capacitanceText = (EditText) findViewById(R.id.capacitor_plate_C);
		areaText = (EditText) findViewById(R.id.capacitor_plate_A);
		separationText = (EditText) findViewById(R.id.capacitor_plate_d);
		voltageText = (EditText) findViewById(R.id.capacitor_plate_U);
		permittivityText = (EditText) findViewById(R.id.capacitor_plate_er);
		electricFieldText = (EditText) findViewById(R.id.capacitor_plate_E);
		chargeText = (EditText) findViewById(R.id.capacitor_plate_Q);
		fluxDensityText = (EditText) findViewById(R.id.capacitor_plate_D);
		energyText = (EditText) findViewById(R.id.capacitor_plate_W);
		capacitanceLabel = (TextView) findViewById(R.id._capacitor_plate_C);
		areaLabel = (TextView) findViewById(R.id._capacitor_plate_A);
		separationLabel = (TextView) findViewById(R.id._capacitor_plate_d);

		capacitanceUnitSpinner = spinner(R.id.capacitor_plate_spinner_C, R.array.unit_cap);
		areaUnitSpinner = spinner(R.id.capacitor_plate_spinner_A, R.array.unit_opp2);
		separationUnitSpinner = spinner(R.id.capacitor_plate_spinner_d, R.array.unit_m3);
		voltageUnitSpinner = spinner(R.id.capacitor_plate_spinner_U, R.array.unit_U);
		electricFieldUnitSpinner = spinner(R.id.capacitor_plate_spinner_E, R.array.unit_E);
		chargeUnitSpinner = spinner(R.id.capacitor_plate_spinner_Q, R.array.unit_Q);
		fluxDensityUnitSpinner = spinner(R.id.capacitor_plate_spinner_D, R.array.unit_D);
		energyUnitSpinner = spinner(R.id.capacitor_plate_spinner_W, R.array.unit_W);

		capacitanceRadio = (RadioButton) findViewById(R.id.radio_capacitor_plate_C);
		areaRadio = (RadioButton) findViewById(R.id.radio_capacitor_plate_A);
		separationRadio = (RadioButton) findViewById(R.id.radio_capacitor_plate_d);
		capacitanceRadio.setOnClickListener(new PlateSelectFirstModeListener(this));
		areaRadio.setOnClickListener(new PlateSelectSecondModeListener(this));
		separationRadio.setOnClickListener(new PlateSelectThirdModeListener(this));

		// This listener object is reached only through calculate; the button gets its own
		// PlateComputeListener.
		computeListener = new CapacitorPlateClickListener(this);
		findViewById(R.id.button_capacitor_plate).setOnClickListener(new PlateComputeListener(this));

		// Runs last, after every view, spinner adapter and radio listener exists, since restore
		// sets all of them.
		restore(getSharedPreferences(prefFileName, MODE_PRIVATE));
	}

	/**
	 * Binds the spinner with the given id to the unit labels of the given array resource, with the
	 * same item and drop-down layouts as the other calculators' spinners.
	 */
	private Spinner spinner(int id, int units) {
		Spinner spinner = (Spinner) findViewById(id);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, units, R.layout.spinnerlayout);
		adapter.setDropDownViewResource(R.layout.spinner_item);
		spinner.setAdapter(adapter);
		return spinner;
	}

	/**
	 * Each call builds a new array in the order of textKeys; restore and save index it once per
	 * key.
	 */
	private EditText[] inputs() {
		return new EditText[] {capacitanceText, areaText, separationText, voltageText, permittivityText};
	}

	private Spinner[] spinners() {
		return new Spinner[] {capacitanceUnitSpinner, areaUnitSpinner, separationUnitSpinner, voltageUnitSpinner,
				electricFieldUnitSpinner, chargeUnitSpinner, fluxDensityUnitSpinner, energyUnitSpinner};
	}

	/** Reads inputs, units and mode from a preference file and marks the unknown's field. */
	private void restore(SharedPreferences settings) {
		// A missing key falls back to the matching default, so an empty preference file gives the
		// first-run state.
		for (int i = 0; i < textKeys.length; i++) inputs()[i].setText(settings.getString(textKeys[i], textDefaults[i]));
		for (int i = 0; i < spinnerKeys.length; i++) spinners()[i].setSelection(settings.getInt(spinnerKeys[i], spinnerDefaults[i]));
		capacitanceRadio.setChecked(settings.getBoolean("radio_capacitor_plate_C", true));
		areaRadio.setChecked(settings.getBoolean("radio_capacitor_plate_A", false));
		separationRadio.setChecked(settings.getBoolean("radio_capacitor_plate_d", false));
		// Replays the tap a user would make on each checked radio, in the order C, A, d, so the
		// screen reaches the same state as after that tap.
		if (capacitanceRadio.isChecked()) new PlateSelectFirstModeListener(this).onClick(capacitanceRadio);
		if (areaRadio.isChecked()) new PlateSelectSecondModeListener(this).onClick(areaRadio);
		if (separationRadio.isChecked()) new PlateSelectThirdModeListener(this).onClick(separationRadio);
	}

	private void save(SharedPreferences settings) {
		SharedPreferences.Editor editor = settings.edit();
		for (int i = 0; i < textKeys.length; i++) editor.putString(textKeys[i], inputs()[i].getText().toString());
		for (int i = 0; i < spinnerKeys.length; i++) editor.putInt(spinnerKeys[i], spinners()[i].getSelectedItemPosition());
		editor.putBoolean("radio_capacitor_plate_C", capacitanceRadio.isChecked());
		editor.putBoolean("radio_capacitor_plate_A", areaRadio.isChecked());
		editor.putBoolean("radio_capacitor_plate_d", separationRadio.isChecked());
		// commit stores the values before returning; the same method serves the working file and
		// the default file.
		editor.commit();
	}

	/** Computes the unknown of the selected mode and the quantities that follow from it. */
	public final void calculate() {
		// The listener gets a null view, so its onClick must work without reading its argument.
		computeListener.onClick(null);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		getMenuInflater().inflate(R.menu.capacitor_plate_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;
		case R.id.Save_Default:
			// Stores the current inputs, units and mode under the same keys in the default file,
			// leaving the working file to onPause.
			save(getSharedPreferences(defaultFileName, MODE_PRIVATE));
			return true;
		case R.id.Reset_Default:
			// Reads the default file; keys never saved there fall back to textDefaults and
			// spinnerDefaults.
			restore(getSharedPreferences(defaultFileName, MODE_PRIVATE));
			// The results no longer match the restored inputs.
			for (EditText result : new EditText[] {electricFieldText, chargeText, fluxDensityText, energyText}) result.setText("");
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Saves to the working file that onCreate restores from next time.
		save(getSharedPreferences(prefFileName, MODE_PRIVATE));
	}
}
