package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;

/**
 * Screen state is written to the preferences file named by preferencesName in onPause and read
 * back in onCreate. The Save/Reset menu items use the separate file named by defaultFileName. Any
 * key added to one path needs adding to the save, restore and reset paths to stay consistent.
 */
public class capacitor_charge_calc extends Activity
{

	/**
	 * True when the absolute time field is the input and the RC-multiple field is derived. False
	 * reverses the roles. It is persisted under "t_input".
	 */
	boolean useTimeInput;

	// input signal parameters
	private Double timeInRc;

	/**
	 * A new model is built on every calculate() call, so no state carries over between
	 * calculations.
	 */
	RcTransientModel calculator;

	/**
	 * Every branch that touches this flag sets it to true, so the mode branches below always run.
	 */
	private boolean valid=true; // true when inputs and units are valid

	double resistorScale=1; // R = resistorInput*resistor_scale
	private double timeScale=1; // time constant and time are multiples of this
	double voltageScale=1; // V = voltageInput*voltage_scale
	private double capacitorVoltageScale=1; // Uc = capacitor voltage by standard scale
	double capacitanceScale=1; // C = capacitanceInput*capacitance_scale
	private double chargeScale=1; // Q = Charge by standard scale
	private double energyScale=1; // W = Energy by standard scale
	private double currentScale=1; //I = current by standard scale
	/**
	 * Unit picked for the initial current. It is kept apart from currentScale, which is picked for
	 * the current at the chosen time.
	 */
	private double currentValueScale=1; // I = current by standard scale
	private double frequencyScale=1; // cutoff frequency is frequencyInput*frequency_scale
	String timeUnit;
	String chargeUnit;
	String energyUnit;
	private String currentUnit;
	String currentValueUnit;
	String resistorUnit;
	String sourceVoltageUnit;
	String capacitanceUnit;
	private String defaultResistorText="100";
	private String defaultVoltageText="10";
	private String defaultCapacitanceText="1";
	private String defaultTimeText="0";
	private String capacitorVoltageUnit;
	private String frequencyUnit;

	DecimalFormat plainFormat;
	DecimalFormat sciFormat;
	DecimalFormat shortFormat;
	DecimalFormat sciShortFormat;

	public String defaultFileName; // name of default shared preferences storage
	public String preferencesName; // name of main shared preferences storage
	public String fillInMessage; // Message if there is empty text input field

	private EditText frequencyOutput;
	private EditText voltageInput;
	EditText capacitanceInput;
	EditText resistorInput;
	EditText timeConstantInput;
	EditText timeInput;
	EditText timeRcInput;
	private EditText currentOutput;
	private EditText chargeOutput;
	private EditText energyOutput;
	private EditText voltageOutput;

	TextView resistorLabel;
	TextView capacitanceLabel;
	private TextView timeLabel;
	TextView rcLabel;

	TextView timeRcUnitText;
	private TextView energyUnitText;
	private TextView chargeUnitText;
	private TextView voltageUnitText;
	private TextView currentUnitText;
	TextView timeUnitText;

	private RadioButton resistorRadio;
	private RadioButton rcRadio;
	private RadioButton capacitanceRadio;
	private Spinner resistorUnitSpinner;
	private Spinner frequencyUnitSpinner;
	Spinner voltageUnitSpinner;
	private Spinner capacitanceUnitSpinner;
	private Spinner timeUnitSpinner;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);
		setContentView(R.layout.capacitor_charge);
		if (Build.VERSION.SDK_INT >= 14)
		{
			// Use "Up" caret on action bar icon
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}
		defaultFileName=getResources().getString(R.string.DEFAULT_FILE_NAME); // default shared prefs
		preferencesName=getResources().getString(R.string.PREF_FILE_NAME); // shared prefs
		fillInMessage = getResources().getString(R.string.FILL_IN_TEXT);

		resistorInput = (EditText) findViewById(R.id.capacitor_charge_R);
		timeConstantInput = (EditText) findViewById(R.id.capacitor_charge_RC);
		frequencyOutput = (EditText) findViewById(R.id.capacitor_charge_fc);
		voltageInput = (EditText) findViewById(R.id.capacitor_charge_U);
		capacitanceInput = (EditText) findViewById(R.id.capacitor_charge_C);
		currentOutput = (EditText) findViewById(R.id.capacitor_charge_I);
		chargeOutput = (EditText) findViewById(R.id.capacitor_charge_Q);
		energyOutput = (EditText) findViewById(R.id.capacitor_charge_W);
		timeInput = (EditText) findViewById(R.id.capacitor_charge_t);
		timeRcInput = (EditText) findViewById(R.id.capacitor_charge_t_RC);
		voltageOutput = (EditText) findViewById(R.id.capacitor_charge_Uc);
		resistorLabel = (TextView) findViewById(R.id._capacitor_charge_R);
		rcLabel = (TextView) findViewById(R.id._capacitor_charge_RC);
		capacitanceLabel = (TextView) findViewById(R.id._capacitor_charge_C);
		timeUnitText = (TextView) findViewById(R.id.capacitor_charge_t_);
		timeRcUnitText = (TextView) findViewById(R.id.capacitor_charge_t_RC_);
		timeLabel = (TextView) findViewById(R.id._capacitor_charge_t);
		voltageUnitText = (TextView) findViewById(R.id.capacitor_charge_Uc_);
		currentUnitText = (TextView) findViewById(R.id.capacitor_charge_I_);
		chargeUnitText = (TextView) findViewById(R.id.capacitor_charge_Q_);
		energyUnitText = (TextView) findViewById(R.id.capacitor_charge_W_);

		resistorUnitSpinner = (Spinner) findViewById(R.id.capacitor_charge_spinner_R);
		timeUnitSpinner = (Spinner) findViewById(R.id.capacitor_charge_spinner_RC);
		frequencyUnitSpinner = (Spinner) findViewById(R.id.capacitor_charge_spinner_fc);
		voltageUnitSpinner = (Spinner) findViewById(R.id.capacitor_charge_spinner_U);
		capacitanceUnitSpinner = (Spinner) findViewById(R.id.capacitor_charge_spinner_C);

		// Create an ArrayAdapter using the string array and a default spinner
		// layout
		ArrayAdapter<CharSequence> resistorUnitAdapter = ArrayAdapter
				.createFromResource(this, R.array.unit_ohm,
						R.layout.spinnerlayout);
		// Specify the layout to use when the list of choices appears
		resistorUnitAdapter
				.setDropDownViewResource(R.layout.spinner_item);
		// Apply the adapter to the spinner
		resistorUnitSpinner.setAdapter(resistorUnitAdapter);
		// These initial selections are overridden moments later by the restored preferences. They
		// only matter if the restore code is removed.
		resistorUnitSpinner.setSelection(1);

		// Create an ArrayAdapter using the string array and a default spinner
		// layout
		ArrayAdapter<CharSequence> timeConstantUnitAdapter = ArrayAdapter
				.createFromResource(this, R.array.unit_time,
						R.layout.spinnerlayout);
		// Specify the layout to use when the list of choices appears
		timeConstantUnitAdapter
				.setDropDownViewResource(R.layout.spinner_item);
		// Apply the adapter to the spinner
		timeUnitSpinner.setAdapter(timeConstantUnitAdapter);
		timeUnitSpinner.setSelection(2);

		// Create an ArrayAdapter using the string array and a default spinner
		// layout
		ArrayAdapter<CharSequence> voltageUnitAdapter = ArrayAdapter
				.createFromResource(this, R.array.unit_U,
						R.layout.spinnerlayout);
		// Specify the layout to use when the list of choices appears
		voltageUnitAdapter
				.setDropDownViewResource(R.layout.spinner_item);
		// Apply the adapter to the spinner
		voltageUnitSpinner.setAdapter(voltageUnitAdapter);
		voltageUnitSpinner.setSelection(2);

		// Create an ArrayAdapter using the string array and a default spinner
		// layout
		ArrayAdapter<CharSequence> capacitanceUnitAdapter = ArrayAdapter
				.createFromResource(this, R.array.unit_cap,
						R.layout.spinnerlayout);
		// Specify the layout to use when the list of choices appears
		capacitanceUnitAdapter
				.setDropDownViewResource(R.layout.spinner_item);
		// Apply the adapter to the spinner
		capacitanceUnitSpinner.setAdapter(capacitanceUnitAdapter);
		capacitanceUnitSpinner.setSelection(2);

		// Create an ArrayAdapter using the string array and a default spinner
		// layout
		@SuppressWarnings("static-access")
		ArrayAdapter<CharSequence> frequencyUnitAdapter = ArrayAdapter
				.createFromResource(this, R.array.freq2,
						R.layout.spinnerlayout);
		// Specify the layout to use when the list of choices appears
		frequencyUnitAdapter.setDropDownViewResource
				(R.layout.spinner_item);
		// Apply the adapter to the spinner
		frequencyUnitSpinner.setAdapter(frequencyUnitAdapter);
		frequencyUnitSpinner.setSelection(2);

		resistorRadio = (RadioButton) findViewById(R.id.radio_capacitor_charge_R);

		rcRadio = (RadioButton) findViewById(R.id.radio_capacitor_charge_RC);

		capacitanceRadio = (RadioButton) findViewById(R.id.radio_capacitor_charge_C);

		// The focus listeners switch useTimeInput depending on which time field the user edits, so
		// that field becomes the input.
		timeInput.setOnFocusChangeListener(new CapacitorChargeTimeFocusListener(this)); // For
		// changing
		// time
		// input
		// mode

		timeRcInput.setOnFocusChangeListener(new TimeRcFocusListener(this));

		// Set the state of time text fields
		if (resistorRadio.isChecked()) {
			// Set text fields
			timeConstantInput.setHint("Input");
			capacitanceInput.setHint("Input");
			resistorInput.setHint("");

			// Set unit labels
			resistorLabel.setTextColor(Color.BLACK);
			rcLabel.setTextColor(Color.BLUE);
			capacitanceLabel.setTextColor(Color.BLUE);

		}

		// We now need to respond to all 3 radio button
		resistorRadio.setOnClickListener(new CapacitorChargeResistorModeClickListener(this));

		// Set the state of time text fields
		if (rcRadio.isChecked()) {
			// Set text fields
			resistorInput.setHint("Input");
			capacitanceInput.setHint("Input");
			timeConstantInput.setHint("");

			// Set unit labels
			resistorLabel.setTextColor(Color.BLUE);
			rcLabel.setTextColor(Color.BLACK);
			capacitanceLabel.setTextColor(Color.BLUE);

		}
		// We now need to respond to all 3 radio button
		rcRadio.setOnClickListener(new RcModeClickListener(this));

		// Set the state of time text fields
		if (capacitanceRadio.isChecked())
		{
			// Set text fields
			resistorInput.setHint("Input");
			timeConstantInput.setHint("Input");
			capacitanceInput.setHint("");

			// Set unit labels
			resistorLabel.setTextColor(Color.BLUE);
			rcLabel.setTextColor(Color.BLUE);
			capacitanceLabel.setTextColor(Color.BLACK);

		}
		// We now need to respond to all 3 radio button
		capacitanceRadio
				.setOnClickListener(new CapacitanceModeClickListener(this));

		Button button7 = (Button) findViewById(R.id.button_clear);
		button7.setOnClickListener(new CapacitorChargeClearClickListener(this));

		// Responding to the "Calculate" button
		Button button8 = (Button) findViewById(R.id.button_capacitor_charge);
		button8.setOnClickListener(new CapacitorChargeCalculateClickListener(this));

		// Responding to Plot Button
		Button button9 = (Button) findViewById(R.id.button_capacitor_charge_plot);
		button9.setOnClickListener(new PlotClickListener(this));

		// These defaults are overwritten at once by the restore below. The default values also
		// appear as fallbacks in the getString calls.
		resistorInput.setText(defaultResistorText);
		voltageInput.setText(defaultVoltageText);
		capacitanceInput.setText(defaultCapacitanceText);
		timeInput.setText(defaultTimeText);

		// These assignments are overwritten by the restored radio states and "t_input".
		rcRadio.setChecked(true);
		useTimeInput = true;

		// Restore preferences
		SharedPreferences settings =
				getSharedPreferences(preferencesName, 0);
		resistorInput.setText(settings.getString("capacitor_charge_R",
				defaultResistorText));
		// The time constant has no default, so on a first launch RC mode will derive it.
		timeConstantInput.setText(settings.getString("capacitor_charge_RC",
				""));
		frequencyOutput
		.setText(settings.getString("capacitor_charge_fc", ""));
		voltageInput.setText(settings.getString("capacitor_charge_U",
				defaultVoltageText));
		capacitanceInput.setText(settings.getString("capacitor_charge_C",
				defaultCapacitanceText));
		currentOutput.setText(settings.getString("capacitor_charge_I", ""));
		chargeOutput.setText(settings.getString("capacitor_charge_Q", ""));
		energyOutput.setText(settings.getString("capacitor_charge_W", ""));
		voltageOutput.setText(settings.getString("capacitor_charge_Uc", ""));
		timeInput.setText(settings.getString("capacitor_charge_t",
				defaultTimeText));
		voltageUnitText
		.setText(settings.getString("capacitor_charge_Uc_", "V"));
		currentUnitText
		.setText(settings.getString("capacitor_charge_I_", "A"));
		chargeUnitText
		.setText(settings.getString("capacitor_charge_Q_", "uC"));
		energyUnitText
		.setText(settings.getString("capacitor_charge_W_", "uJ"));
		timeUnitText.setText(settings.getString("capacitor_charge_t_",
				"s"));
		timeRcInput.setText(settings.getString("capacitor_charge_t_RC", ""));
		resistorUnitSpinner.setSelection(settings.getInt(
				"capacitor_charge_spinner_R", 1));
		timeUnitSpinner.setSelection(settings.getInt(
				"capacitor_charge_spinner_RC", 2));
		// The frequency spinner falls back to position 0 here, whereas the code above selects
		// position 2 first.
		frequencyUnitSpinner.setSelection(settings.getInt(
				"capacitor_charge_spinner_fc", 0));
		voltageUnitSpinner.setSelection(settings.getInt(
				"capacitor_charge_spinner_U", 2));
		capacitanceUnitSpinner.setSelection(settings.getInt(
				"capacitor_charge_spinner_C", 2));
		// Each radio is set from its own stored key. If the stored values had more than one true,
		// the last setChecked call decides, assuming the buttons share a radio group.
		resistorRadio.setChecked(settings.getBoolean(
				"radio_capacitor_charge_R", false));
		rcRadio.setChecked(settings.getBoolean(
				"radio_capacitor_charge_RC", true));
		capacitanceRadio.setChecked(settings.getBoolean(
				"radio_capacitor_charge_C", false));

		// Adjust time textboxes
		useTimeInput = settings.getBoolean("t_input", true);
		if (useTimeInput) {
			timeUnitText.setTextColor(Color.BLUE);
			timeRcUnitText.setTextColor(Color.BLACK);
			timeInput.setHint("Input");
			timeRcInput.setHint("");
			timeRcInput.setText("");
		}
		else {
			timeRcUnitText.setTextColor(Color.BLUE);
			timeUnitText.setTextColor(Color.BLACK);
			timeRcInput.setHint("Input");
			timeInput.setHint("");
			timeInput.setText("");
		}

		// Adjust hints
		// Set the state of time text fields
		if (resistorRadio.isChecked())
		{

			// Set text fields
			timeConstantInput.setHint("Input");
			capacitanceInput.setHint("Input");
			resistorInput.setHint("");

			// Set unit labels
			resistorLabel.setTextColor(Color.BLACK);
			rcLabel.setTextColor(Color.BLUE);
			capacitanceLabel.setTextColor(Color.BLUE);

		}

		// Set the state of time text fields
		if (rcRadio.isChecked())
		{

			// Set text fields
			resistorInput.setHint("Input");
			capacitanceInput.setHint("Input");
			timeConstantInput.setHint("");

			// Set unit labels
			resistorLabel.setTextColor(Color.BLUE);
			rcLabel.setTextColor(Color.BLACK);
			capacitanceLabel.setTextColor(Color.BLUE);

		}

		// Set the state of time text fields
		if (capacitanceRadio.isChecked())
		{
			// Set text fields
			resistorInput.setHint("Input");
			timeConstantInput.setHint("Input");
			capacitanceInput.setHint("");

			// Set unit labels
			resistorLabel.setTextColor(Color.BLUE);
			rcLabel.setTextColor(Color.BLUE);
			capacitanceLabel.setTextColor(Color.BLACK);

		}

	}

	// Create the Menus
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		super.onCreateOptionsMenu(menu);

		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.clear_help_default_menu, menu);
		return true;
	}

	// Handle the Menu
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
		case android.R.id.home:
			this.finish();
			return (true);
		case R.id.help:
			startActivity(new Intent(this, capacitor_charge_help.class));
			return (true);
		case R.id.Save_Default: // Saving default
		{
			// Save the data
			SharedPreferences settings =
					getSharedPreferences(defaultFileName, 0);
			SharedPreferences.Editor editor = settings.edit();
			// save all data
			editor.putString("capacitor_charge_R", resistorInput.getText()
					.toString());
			editor.putString("capacitor_charge_RC", timeConstantInput.getText()
					.toString());
			editor.putString("capacitor_charge_fc", frequencyOutput.getText()
					.toString());
			editor.putString("capacitor_charge_U", voltageInput.getText()
					.toString());
			editor.putString("capacitor_charge_C", capacitanceInput.getText()
					.toString());
			// This stores capacitanceInput under the current key, unlike onPause, which stores
			// currentOutput. After Reset, however, the current field is cleared rather than read
			// back.
			editor.putString("capacitor_charge_I", capacitanceInput.getText()
					.toString());
			editor.putString("capacitor_charge_Uc", voltageOutput.getText()
					.toString());
			editor.putString("capacitor_charge_Q", chargeOutput.getText()
					.toString());
			editor.putString("capacitor_charge_W", energyOutput.getText()
					.toString());

			editor.putString("capacitor_charge_t", timeInput.getText()
					.toString());
			editor.putString("capacitor_charge_t_", timeUnitText.getText()
					.toString());
			editor.putString("capacitor_charge_Uc_", voltageUnitText.getText()
					.toString());
			editor.putString("capacitor_charge_I_", currentUnitText.getText()
					.toString());
			editor.putString("capacitor_charge_Q_", chargeUnitText.getText()
					.toString());
			editor.putString("capacitor_charge_W_", energyUnitText.getText()
					.toString());
			editor.putString("capacitor_charge_t_RC", timeRcInput.getText()
					.toString());

			// save the spinners
			editor.putInt("capacitor_charge_spinner_R",
					resistorUnitSpinner.getSelectedItemPosition());
			editor.putInt("capacitor_charge_spinner_RC",
					timeUnitSpinner.getSelectedItemPosition());
			editor.putInt("capacitor_charge_spinner_U",
					voltageUnitSpinner.getSelectedItemPosition());
			editor.putInt("capacitor_charge_spinner_C",
					capacitanceUnitSpinner.getSelectedItemPosition());
			editor.putInt("capacitor_charge_spinner_fc",
					frequencyUnitSpinner.getSelectedItemPosition());
			editor.putBoolean("t_input", useTimeInput);

			// save the radiobuttons
			editor.putBoolean("radio_capacitor_charge_R",
					resistorRadio.isChecked());
			editor.putBoolean("radio_capacitor_charge_RC",
					rcRadio.isChecked());
			editor.putBoolean("radio_capacitor_charge_C",
					capacitanceRadio.isChecked());

			// commit and apply these changes
			editor.commit();
			return (true);

		}

		// Reset restores the inputs from the default file, and the computed outputs are left
		// empty. A fresh Calculate is needed to fill them.
		case R.id.Reset_Default: // Reset the default
		{
			// Restore the data
			SharedPreferences settings =
					getSharedPreferences(defaultFileName, 0);
			// Default values
			resistorInput.setText(settings.getString("capacitor_charge_R",
					defaultResistorText));
			timeConstantInput.setText(settings.getString("capacitor_charge_RC",
					""));
			frequencyOutput.setText(settings.getString("capacitor_charge_fc",
					""));
			voltageInput.setText(settings.getString("capacitor_charge_U",
					defaultVoltageText));
			capacitanceInput.setText(settings.getString("capacitor_charge_C",
					defaultCapacitanceText));
			timeInput.setText(settings.getString("capacitor_charge_t",
					defaultTimeText));
			voltageUnitText.setText(settings.getString("capacitor_charge_Uc_",
					"V"));
			currentUnitText.setText(settings.getString("capacitor_charge_I_",
					"A"));
			// The fallback units here differ from those used in onCreate.
			chargeUnitText.setText(settings.getString("capacitor_charge_Q_",
					"mC"));
			energyUnitText.setText(settings.getString("capacitor_charge_W_",
					"mC"));
			timeUnitText
			.setText(settings.getString("capacitor_charge_t_", "s"));

			// Default empty
			timeRcInput.setText("");
			currentOutput.setText("");
			chargeOutput.setText("");
			energyOutput.setText("");
			voltageOutput.setText("");

			// restore the spinners
			resistorUnitSpinner.setSelection(settings.getInt(
					"capacitor_charge_spinner_R", 1));
			timeUnitSpinner.setSelection(settings.getInt(
					"capacitor_charge_spinner_RC", 2));
			frequencyUnitSpinner.setSelection(settings.getInt(
					"capacitor_charge_spinner_fc", 0));
			voltageUnitSpinner.setSelection(settings.getInt(
					"capacitor_charge_spinner_U", 2));
			capacitanceUnitSpinner.setSelection(settings.getInt(
					"capacitor_charge_spinner_C", 2));

			// restore the radiobuttons
			resistorRadio.setChecked(settings.getBoolean(
					"radio_capacitor_charge_R", false));
			rcRadio.setChecked(settings.getBoolean(
					"radio_capacitor_charge_RC", true));
			capacitanceRadio.setChecked(settings.getBoolean(
					"radio_capacitor_charge_C", false));

			// Adjust time textboxes
			useTimeInput = settings.getBoolean("t_input", true);
			if (useTimeInput) {
				timeUnitText.setTextColor(Color.BLUE);
				timeRcUnitText.setTextColor(Color.BLACK);
				timeInput.setHint("Input");
				timeRcInput.setHint("");
				timeRcInput.setText("");
			}
			else {
				timeRcUnitText.setTextColor(Color.BLUE);
				timeUnitText.setTextColor(Color.BLACK);
				timeRcInput.setHint("Input");
				timeInput.setHint("");
				timeInput.setText("");
			}

			// Adjust hints
			if (resistorRadio.isChecked())
			{

				// Set text fields
				timeConstantInput.setHint("Input");
				capacitanceInput.setHint("Input");
				resistorInput.setHint("");

				// Set unit labels
				resistorLabel.setTextColor(Color.BLACK);
				rcLabel.setTextColor(Color.BLUE);
				capacitanceLabel.setTextColor(Color.BLUE);

			}

			// Set the state of time text fields
			if (rcRadio.isChecked())
			{
				// Set text fields
				resistorInput.setHint("Input");
				capacitanceInput.setHint("Input");
				timeConstantInput.setHint("");

				// Set unit labels
				resistorLabel.setTextColor(Color.BLUE);
				rcLabel.setTextColor(Color.BLACK);
				capacitanceLabel.setTextColor(Color.BLUE);

			}

			// Set the state of time text fields
			if (capacitanceRadio.isChecked())
			{

				// Set text fields
				resistorInput.setHint("Input");
				timeConstantInput.setHint("Input");
				capacitanceInput.setHint("");

				// Set unit labels
				resistorLabel.setTextColor(Color.BLUE);
				rcLabel.setTextColor(Color.BLUE);
				capacitanceLabel.setTextColor(Color.BLACK);

			}

			return (true);

		}

		default:
			return super.onOptionsItemSelected(item);
		}
	}

	// Functions to clear data
	public final void clearInputs()
	{

		// This blanks every field, inputs and outputs together. Calling calculate afterwards shows
		// the fill-in toast unless the time fields are the only ones used.
		resistorInput.setText("");
		timeConstantInput.setText("");
		frequencyOutput.setText("");
		voltageInput.setText("");
		capacitanceInput.setText("");
		currentOutput.setText("");
		chargeOutput.setText("");
		energyOutput.setText("");
		timeInput.setText("");
		timeRcInput.setText("");
		voltageOutput.setText("");
	}

	// the activity pauses and user might not get back to it again
	@Override
	protected void onPause()
	{

		// State is saved on every pause, so returning to the screen restores exactly what was
		// shown, including the derived outputs and the unit labels.
		super.onPause();

		// We need an Editor object to make preference changes.
		// All objects are from android.context.Context
		SharedPreferences settings = getSharedPreferences(preferencesName, 0);
		SharedPreferences.Editor editor = settings.edit();

		// Store data
		editor.putString("capacitor_charge_R", resistorInput.getText()
				.toString());
		editor.putString("capacitor_charge_RC", timeConstantInput.getText()
				.toString());
		editor.putString("capacitor_charge_fc", frequencyOutput.getText()
				.toString());
		editor.putString("capacitor_charge_U", voltageInput.getText()
				.toString());
		editor.putString("capacitor_charge_C", capacitanceInput.getText()
				.toString());
		editor.putString("capacitor_charge_I", currentOutput.getText()
				.toString());
		editor.putString("capacitor_charge_Uc", voltageOutput.getText()
				.toString());
		editor.putString("capacitor_charge_Q", chargeOutput.getText()
				.toString());
		editor.putString("capacitor_charge_W", energyOutput.getText()
				.toString());

		editor.putString("capacitor_charge_t", timeInput.getText()
				.toString());
		editor.putString("capacitor_charge_t_", timeUnitText.getText()
				.toString());
		editor.putString("capacitor_charge_Uc_", voltageUnitText.getText()
				.toString());
		editor.putString("capacitor_charge_I_", currentUnitText.getText()
				.toString());
		editor.putString("capacitor_charge_Q_", chargeUnitText.getText()
				.toString());
		editor.putString("capacitor_charge_W_", energyUnitText.getText()
				.toString());
		editor.putString("capacitor_charge_t_RC", timeRcInput.getText()
				.toString());

		// Store the spinners
		editor.putInt("capacitor_charge_spinner_R",
				resistorUnitSpinner.getSelectedItemPosition());
		editor.putInt("capacitor_charge_spinner_RC",
				timeUnitSpinner.getSelectedItemPosition());
		editor.putInt("capacitor_charge_spinner_U",
				voltageUnitSpinner.getSelectedItemPosition());
		editor.putInt("capacitor_charge_spinner_C",
				capacitanceUnitSpinner.getSelectedItemPosition());
		editor.putInt("capacitor_charge_spinner_fc",
				frequencyUnitSpinner.getSelectedItemPosition());
		editor.putBoolean("t_input", useTimeInput);

		// store the radiobuttons
		editor.putBoolean("radio_capacitor_charge_R",
				resistorRadio.isChecked());
		editor.putBoolean("radio_capacitor_charge_RC",
				rcRadio.isChecked());
		editor.putBoolean("radio_capacitor_charge_C",
				capacitanceRadio.isChecked());

		// remember changes
		editor.commit();
	}

	// True when the field is empty or holds text that parses as a number
	private boolean isNumber(EditText field)
	{
		String text = field.getText().toString();
		if (text.length() == 0) {
			return true;
		}
		try {
			Double.parseDouble(text);
			return true;
		}
		catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * Reads the unit multipliers, parses the inputs and runs the model for the selected mode, then
	 * writes each result back in an automatically chosen unit.
	 */
	public final void calculate()
	{

		// Set the formatters
		plainFormat = new DecimalFormat("#.####");
		shortFormat = new DecimalFormat("#.##");
		sciFormat = new DecimalFormat("#.###E0");
		sciShortFormat = new DecimalFormat("#.###E0");

		// Create the calculator
		calculator = new RcTransientModel();

		// The placeholder text is always replaced by fillInMessage before the toast is shown.
		CharSequence text = "Hello";
		int duration = Toast.LENGTH_LONG;
		Toast toast = Toast.makeText(this, text, duration);
		toast.setGravity(Gravity.CENTER, 0, 0);

		// Only the fields read by the active mode are checked, since derived fields may show
		// non-numeric results.
		if (!isNumber(useTimeInput ? timeInput : timeRcInput) || !isNumber(voltageInput)
				|| (!resistorRadio.isChecked() && !isNumber(resistorInput))
				|| (!rcRadio.isChecked() && !isNumber(timeConstantInput))
				|| (!capacitanceRadio.isChecked() && !isNumber(capacitanceInput))) {
			toast.setText(fillInMessage);
			toast.show(); // not a valid input
			return;
		}


		String[] arrayValues;
		String[] arrayMultipliers;

		// Get frequency/angular frequency
		arrayValues = getResources().
				getStringArray(R.array.freq2);
		arrayMultipliers = getResources().
				getStringArray(R.array.freq2_d);
		// Each unit array in the resources is parallel to its "_d" array of multipliers. The
		// selected label's index gives the multiplier, so the two arrays must stay the same length
		// and in the same order. If no label matches, the previous scale stays in effect.
		for (int i = 0; i < arrayValues.length; i++) {

			if (frequencyUnitSpinner.getSelectedItem().equals(arrayValues[i])) {

				frequencyUnit = frequencyUnitSpinner.getSelectedItem().toString();
				frequencyScale = Double.parseDouble(arrayMultipliers[i]);

			}
		}

		// Obtain resistance
		arrayValues = getResources().
				getStringArray(R.array.unit_ohm);
		arrayMultipliers = getResources().
				getStringArray(R.array.unit_ohm_d);
		for (int i = 0; i < arrayValues.length; i++) {

			if (resistorUnitSpinner.getSelectedItem().equals(arrayValues[i])) {

				resistorUnit = resistorUnitSpinner.getSelectedItem().toString();
				resistorScale = Double.parseDouble(arrayMultipliers[i]);

			}
		}

		// Obtain time
		arrayValues = getResources().
				getStringArray(R.array.unit_time);
		arrayMultipliers = getResources().
				getStringArray(R.array.unit_time_d);
		for (int i = 0; i < arrayValues.length; i++) {

			if (timeUnitSpinner.getSelectedItem().equals(arrayValues[i])) {

				timeUnit = timeUnitSpinner.getSelectedItem().toString();
				timeScale = Double.parseDouble(arrayMultipliers[i]);

				// The time unit label follows the spinner, so the text shown after the time always
				// matches timeScale.
				timeUnitText.setText(timeUnit);
			}
		}

		// Obtain voltage
		arrayValues = getResources().
				getStringArray(R.array.unit_U);
		arrayMultipliers = getResources().
				getStringArray(R.array.unit_U_d);
		for (int i = 0; i < arrayValues.length; i++) {

			if (voltageUnitSpinner.getSelectedItem().equals(arrayValues[i])) {

				sourceVoltageUnit = voltageUnitSpinner.getSelectedItem().toString();
				voltageScale = Double.parseDouble(arrayMultipliers[i]);

			}
		}

		// Obtain capacitance
		arrayValues = getResources().
				getStringArray(R.array.unit_cap);
		arrayMultipliers = getResources().
				getStringArray(R.array.unit_cap_d);
		for (int i = 0; i < arrayValues.length; i++) {

			if (capacitanceUnitSpinner.getSelectedItem().equals(arrayValues[i])) {

				capacitanceUnit = capacitanceUnitSpinner.getSelectedItem().toString();
				capacitanceScale = Double.parseDouble(arrayMultipliers[i]);

			}
		}

		// Only the active time field is read. The other one is recomputed and written back after
		// the model runs.
		if (useTimeInput) {

			// Obtain charging time
			if ((timeInput.getText().length() == 0)
					|| (timeInput.getText().equals(" "))) {
				valid=true; // no error for empty input
				// With t=0, calculator.time keeps its value from the new model and is not assigned
				// here.
				timeInput.setText("0"); //No input means t = 0
			}
			else {
				// Get time t
				calculator.time = new Double(timeInput.getText().toString())
						* timeScale;
				valid=true;
			}
		}

		else {
			// Obtain charging time in RCs
			if ((timeRcInput.getText().length() == 0)
					|| (timeRcInput.getText().equals(" "))) {
				valid=true; // no error for empty input
				timeInRc = 0.0;
				timeRcInput.setText("0"); //No input means t= 0
			}
			else {
				// Get RC multiplyer
				timeInRc = new Double(timeRcInput.getText().toString());
				valid=true;
			}
		}

		// ______________________________________
		// Now decide which button was pressed
		if (valid && (rcRadio.isChecked())) {

			if ((voltageInput.getText().length() == 0)
					|| (voltageInput.getText().equals(" "))
					|| (capacitanceInput.getText().length() == 0)
					|| (capacitanceInput.getText().equals(" "))
					|| (resistorInput.getText().length() == 0)
					|| (resistorInput.getText().equals(" "))) {
				toast.setText(fillInMessage);
				toast.show(); // not a valid input
			}
			else {

				// Get capacitance
				calculator.capacitance = new Double(capacitanceInput.getText().toString())*capacitanceScale;

				// Get voltage
				calculator.voltage = new Double(voltageInput.getText().toString())*voltageScale;

				// Get resistance
				calculator.resistance = new Double(resistorInput.getText().toString())*resistorScale;

				// Get time
				if (!useTimeInput) {
					// RC mode has no time-constant input yet, so R·C is multiplied out directly.
					// For example, 2 RCs with 1 µF and 100 Ω give 2 × 1e-6 × 100 = 2e-4 s.
					calculator.time=timeInRc*calculator.capacitance*calculator.resistance;
				}

				//Now do the computation
				calculator.timeScale=timeScale;
				// These lines pass the current and charge scales left over from the previous run,
				// because both are chosen only after computing. The names on the model side do not
				// match the values passed in.
				calculator.peakTime=currentScale;
				calculator.peakCurrent=chargeScale;
				calculator.voltageScale=voltageScale;
				// This derives the time constant and the outputs from R and C. Every field read
				// below is filled by this call.
				calculator.computeFromRC();

				// Number of RCs passed
				if (useTimeInput) {
					// Displays the time as a multiple of RC. A time constant of zero makes this
					// division infinite or NaN.
					timeInRc=calculator.time/calculator.timeConstant;
					// Use the short format
					if (((timeInRc<1000) && (timeInRc>0.001)) ||
							(timeInRc==0)) {
						timeRcInput.setText(shortFormat.format(timeInRc).replace(",", "."));
					}
					// Use exponent format
					else {
						timeRcInput.setText(sciShortFormat.format(timeInRc).replace(",", "."));
					}

				}
				else {
					// Show the time in the specified units
					if (((calculator.time/timeScale<1000) && (calculator.time/timeScale>.001)) ||
							((calculator.time/timeScale)==0)) {
						timeInput.setText(shortFormat.format(calculator.time/timeScale).replace(",", "."));
					}
					else {
						timeInput.setText(sciShortFormat.format(calculator.time/timeScale).replace(",", "."));
					}
				}

				// Display the cutoff frequency.
				if (((calculator.cutoffFrequency/frequencyScale<1000) && (calculator.cutoffFrequency/frequencyScale>.001)) ||
						((calculator.cutoffFrequency/frequencyScale)==0)) {
					frequencyOutput.setText(plainFormat.format(calculator.cutoffFrequency/frequencyScale).replace(",", "."));
				}
				else {
					frequencyOutput.setText(sciFormat.format(calculator.cutoffFrequency/frequencyScale).replace(",", "."));
				}

				//Display the time constant
				if (((calculator.timeConstant/timeScale<1000) && (calculator.timeConstant/timeScale>.001)) ||
						((calculator.timeConstant/timeScale)==0)) {
					timeConstantInput.setText(plainFormat.format(calculator.timeConstant/timeScale).replace(",", "."));
				}
				else {
					timeConstantInput.setText(sciFormat.format(calculator.timeConstant/timeScale).replace(",", "."));
				}

				// Display magnitude of the current. Pick the best current units.

				// Obtain units for the current
				arrayValues = getResources().
						getStringArray(R.array.unit_I3);
				arrayMultipliers = getResources().
						getStringArray(R.array.unit_I3_d);
				currentUnit=arrayValues[0];
				currentScale=Double.parseDouble(arrayMultipliers[0]);
				currentUnitText.setText(currentUnit);

				currentValueUnit=arrayValues[0];
				currentValueScale=Double.parseDouble(arrayMultipliers[0]);

				// Multipliers are assumed to be in ascending order. The last one that does not
				// exceed |value| wins, so the displayed number lands in the range [1, 1000) for
				// prefixes spaced by 1000. For example, 0.0025 A against 1e-3 picks the "m" unit
				// and displays 2.5.
				for (int i = 0; i < arrayValues.length; i++) {
					if (Math.abs(calculator.current)>=Double.parseDouble(arrayMultipliers[i])) {
						currentUnit=arrayValues[i];
						currentScale=Double.parseDouble(arrayMultipliers[i]);
						currentUnitText.setText(currentUnit);
					}
					if (Math.abs(calculator.initialCurrent)>=Double.parseDouble(arrayMultipliers[i])) {
						currentValueUnit=arrayValues[i];
						currentValueScale=Double.parseDouble(arrayMultipliers[i]);
					}

				}
				// Pass the chosen initial current scale to the model
				calculator.currentScale=currentValueScale;
				// The current is displayed with its sign, whereas the voltage, energy and charge
				// below are displayed as absolute values.
				if (((calculator.current/currentScale<1000) && (calculator.current/currentScale>.001)) ||
						((calculator.current/currentScale)==0)) {
					currentOutput.setText((plainFormat.format(calculator.current/currentScale).replace(",", ".")));
				}
				else {
					currentOutput.setText((sciFormat.format(calculator.current/currentScale).replace(",", ".")));
				}

				// Display the voltage on the capacitor pick the best units
				// Obtain units for the voltage
				arrayValues = getResources().
						getStringArray(R.array.unit_U);
				arrayMultipliers = getResources().
						getStringArray(R.array.unit_U_d);
				capacitorVoltageUnit=arrayValues[0];
				voltageUnitText.setText(capacitorVoltageUnit);
				capacitorVoltageScale=Double.parseDouble(arrayMultipliers[0]);

				for (int i = 0; i < arrayValues.length; i++) {
					if (Math.abs(calculator.capacitorVoltage)>=Double.parseDouble(arrayMultipliers[i])) {
						capacitorVoltageUnit=arrayValues[i];
						voltageUnitText.setText(capacitorVoltageUnit);
						capacitorVoltageScale=Double.parseDouble(arrayMultipliers[i]);
					}
				}

				// Get the voltage
				if (((Math.abs(calculator.capacitorVoltage/capacitorVoltageScale)<1000) && (Math.abs(calculator.capacitorVoltage/capacitorVoltageScale)>0.001)) ||
						(Math.abs(calculator.capacitorVoltage/capacitorVoltageScale)==0)) {
					voltageOutput.setText(plainFormat.format(Math.abs(calculator.capacitorVoltage/capacitorVoltageScale)).replace(",", "."));

				}
				else {
					voltageOutput.setText(sciFormat.format(Math.abs(calculator.capacitorVoltage/capacitorVoltageScale)).replace(",", "."));
				}

				// Display the energy on the capacitor , Pick the best energy units.
				// Obtain units for the energy
				arrayValues = getResources().
						getStringArray(R.array.unit_W);
				arrayMultipliers = getResources().
						getStringArray(R.array.unit_W_d);
				energyUnit=arrayValues[0];
				energyUnitText.setText(energyUnit);
				energyScale=Double.parseDouble(arrayMultipliers[0]);

				for (int i = 0; i < arrayValues.length; i++) {
					if (Math.abs(calculator.energyAtTime)>=Double.parseDouble(arrayMultipliers[i])) {
						energyUnit=arrayValues[i];
						energyUnitText.setText(energyUnit);
						energyScale=Double.parseDouble(arrayMultipliers[i]);
					}
				}
				// Get the energy
				if (((Math.abs(calculator.energyAtTime/energyScale)<1000) && (Math.abs(calculator.energyAtTime/energyScale)>0.001)) ||
						(Math.abs(calculator.energyAtTime/energyScale)==0)) {
					energyOutput.setText(plainFormat.format(Math.abs(calculator.energyAtTime/energyScale)).replace(",", "."));

				}
				else {
					energyOutput.setText(sciFormat.format(Math.abs(calculator.energyAtTime/energyScale)).replace(",", "."));
				}


				// Display the charge on the capacitor, Pick the best charge units.
				// Obtain units for the charge
				arrayValues = getResources().
						getStringArray(R.array.unit_Q);
				arrayMultipliers = getResources().
						getStringArray(R.array.unit_Q_d);
				chargeUnit=arrayValues[0];
				chargeUnitText.setText(chargeUnit);
				chargeScale=Double.parseDouble(arrayMultipliers[0]);

				for (int i = 0; i < arrayValues.length; i++) {
					if (Math.abs(calculator.chargeAtTime)>=Double.parseDouble(arrayMultipliers[i])) {
						chargeUnit=arrayValues[i];
						chargeUnitText.setText(chargeUnit);
						chargeScale=Double.parseDouble(arrayMultipliers[i]);
					}
				}
				// Get the charge
				if (((Math.abs(calculator.chargeAtTime/chargeScale)<1000) && (Math.abs(calculator.chargeAtTime/chargeScale)>0.001)) ||
						(Math.abs(calculator.chargeAtTime/chargeScale)==0)) {
					chargeOutput.setText(plainFormat.format(Math.abs(calculator.chargeAtTime/chargeScale)).replace(",", "."));

				}
				else {
					chargeOutput.setText(sciFormat.format(Math.abs(calculator.chargeAtTime/chargeScale)).replace(",", "."));
				}
			}

		}
		// The three mode checks are independent ifs. Only one radio is meant to be checked, so
		// normally only one branch runs.
		if (resistorRadio.isChecked()) {
			// Call using time constant and capacitance as inputs
			if ((timeConstantInput.getText().length() == 0)
					|| (timeConstantInput.getText().equals(" "))
					|| (capacitanceInput.getText().length() == 0)
					|| (capacitanceInput.getText().equals(" "))
					|| (voltageInput.getText().length() == 0)
					|| (voltageInput.getText().equals(" ")) ) {
				toast.setText(fillInMessage);
				toast.show(); // not a valid input
			}
			else {

				// Get capacitance
				calculator.capacitance = new Double(capacitanceInput.getText().toString())*capacitanceScale;

				// Get voltage
				calculator.voltage = new Double(voltageInput.getText().toString())*voltageScale;

				// Get time constant RC
				calculator.timeConstant = new Double(timeConstantInput.getText().toString())*timeScale;

				// Get time
				if (!useTimeInput) {
					// Here the time constant is an input, so the time in RCs is converted with it
					// directly.
					calculator.time=timeInRc*calculator.timeConstant;
				}


				//Now do the computation
				calculator.timeScale=timeScale;
				calculator.peakTime=currentScale;
				calculator.peakCurrent=chargeScale;
				calculator.voltageScale=voltageScale;
				// Derives the resistance from the time constant and the capacitance. The result is
				// written back into resistorInput below in the selected unit.
				calculator.computeResistance();


				// Number of RCs passed
				if (useTimeInput) {
					timeInRc=calculator.time/calculator.timeConstant;
					// Use the short format
					if (((timeInRc<1000) && (timeInRc>0.001)) ||
							(timeInRc==0)) {
						timeRcInput.setText(shortFormat.format(timeInRc).replace(",", "."));
					}
					// Use exponent format
					else {
						timeRcInput.setText(sciShortFormat.format(timeInRc).replace(",", "."));
					}

				}
				else {
					// Show the time in the specified units
					if (((calculator.time/timeScale<1000) && (calculator.time/timeScale>.001)) ||
							((calculator.time/timeScale)==0)) {
						timeInput.setText(shortFormat.format(calculator.time/timeScale).replace(",", "."));
					}
					else {
						timeInput.setText(sciShortFormat.format(calculator.time/timeScale).replace(",", "."));
					}
				}

				// Display the cutoff frequency.
				if (((calculator.cutoffFrequency/frequencyScale<1000) && (calculator.cutoffFrequency/frequencyScale>.001)) ||
						((calculator.cutoffFrequency/frequencyScale)==0)) {
					frequencyOutput.setText(plainFormat.format(calculator.cutoffFrequency/frequencyScale).replace(",", "."));
				}
				else {
					frequencyOutput.setText(sciFormat.format(calculator.cutoffFrequency/frequencyScale).replace(",", "."));
				}


				//Display the resistor
				if (((calculator.resistance/resistorScale<1000) && (calculator.resistance/resistorScale>.001)) ||
						((calculator.resistance/resistorScale)==0)) {
					resistorInput.setText(plainFormat.format(calculator.resistance/resistorScale).replace(",", "."));
				}
				else {
					resistorInput.setText(sciFormat.format(calculator.resistance/resistorScale).replace(",", "."));
				}

				// Display magnitude of the current. Pick the best current units.

				// Obtain units for the current
				arrayValues = getResources().
						getStringArray(R.array.unit_I3);
				arrayMultipliers = getResources().
						getStringArray(R.array.unit_I3_d);
				currentUnit=arrayValues[0];
				currentScale=Double.parseDouble(arrayMultipliers[0]);
				currentUnitText.setText(currentUnit);

				currentValueUnit=arrayValues[0];
				currentValueScale=Double.parseDouble(arrayMultipliers[0]);

				for (int i = 0; i < arrayValues.length; i++) {
					if (Math.abs(calculator.current)>=Double.parseDouble(arrayMultipliers[i])) {
						currentUnit=arrayValues[i];
						currentScale=Double.parseDouble(arrayMultipliers[i]);
						currentUnitText.setText(currentUnit);
					}
					if (Math.abs(calculator.initialCurrent)>=Double.parseDouble(arrayMultipliers[i])) {
						currentValueUnit=arrayValues[i];
						currentValueScale=Double.parseDouble(arrayMultipliers[i]);
					}

				}

				// Pass the chosen initial current scale to the model
				calculator.currentScale=currentValueScale;
				if (((calculator.current/currentScale<1000) && (calculator.current/currentScale>.001)) ||
						((calculator.current/currentScale)==0)) {
					currentOutput.setText((plainFormat.format(calculator.current/currentScale).replace(",", ".")));
				}
				else {
					currentOutput.setText((sciFormat.format(calculator.current/currentScale).replace(",", ".")));
				}



				// Display the energy on the capacitor , Pick the best energy units.
				// Obtain units for the energy
				arrayValues = getResources().
						getStringArray(R.array.unit_W);
				arrayMultipliers = getResources().
						getStringArray(R.array.unit_W_d);
				energyUnit=arrayValues[0];
				energyUnitText.setText(energyUnit);
				energyScale=Double.parseDouble(arrayMultipliers[0]);

				for (int i = 0; i < arrayValues.length; i++) {
					if (Math.abs(calculator.energyAtTime)>=Double.parseDouble(arrayMultipliers[i])) {
						energyUnit=arrayValues[i];
						energyUnitText.setText(energyUnit);
						energyScale=Double.parseDouble(arrayMultipliers[i]);
					}
				}
				// Get the energy
				if (((Math.abs(calculator.energyAtTime/energyScale)<1000) && (Math.abs(calculator.energyAtTime/energyScale)>0.001)) ||
						(Math.abs(calculator.energyAtTime/energyScale)==0)) {
					energyOutput.setText(plainFormat.format(Math.abs(calculator.energyAtTime/energyScale)).replace(",", "."));

				}
				else {
					energyOutput.setText(sciFormat.format(Math.abs(calculator.energyAtTime/energyScale)).replace(",", "."));
				}

				// Display the charge on the capacitor, Pick the best charge units.
				// Obtain units for the charge
				arrayValues = getResources().
						getStringArray(R.array.unit_Q);
				arrayMultipliers = getResources().
						getStringArray(R.array.unit_Q_d);
				chargeUnit=arrayValues[0];
				chargeUnitText.setText(chargeUnit);
				chargeScale=Double.parseDouble(arrayMultipliers[0]);

				for (int i = 0; i < arrayValues.length; i++) {
					if (Math.abs(calculator.chargeAtTime)>=Double.parseDouble(arrayMultipliers[i])) {
						chargeUnit=arrayValues[i];
						chargeUnitText.setText(chargeUnit);
						chargeScale=Double.parseDouble(arrayMultipliers[i]);
					}
				}
				// Get the charge
				if (((Math.abs(calculator.chargeAtTime/chargeScale)<1000) && (Math.abs(calculator.chargeAtTime/chargeScale)>0.001)) ||
						(Math.abs(calculator.chargeAtTime/chargeScale)==0)) {
					chargeOutput.setText(plainFormat.format(Math.abs(calculator.chargeAtTime/chargeScale)).replace(",", "."));

				}
				else {
					chargeOutput.setText(sciFormat.format(Math.abs(calculator.chargeAtTime/chargeScale)).replace(",", "."));
				}

				// Display the voltage on the capacitor , Pick the best voltage units.
				// Obtain units for the voltage
				arrayValues = getResources().
						getStringArray(R.array.unit_U);
				arrayMultipliers = getResources().
						getStringArray(R.array.unit_U_d);
				capacitorVoltageUnit=arrayValues[0];
				voltageUnitText.setText(capacitorVoltageUnit);
				capacitorVoltageScale=Double.parseDouble(arrayMultipliers[0]);

				for (int i = 0; i < arrayValues.length; i++) {
					if (Math.abs(calculator.capacitorVoltage)>=Double.parseDouble(arrayMultipliers[i])) {
						capacitorVoltageUnit=arrayValues[i];
						voltageUnitText.setText(capacitorVoltageUnit);
						capacitorVoltageScale=Double.parseDouble(arrayMultipliers[i]);
					}
				}
				if (((Math.abs(calculator.capacitorVoltage/capacitorVoltageScale)<1000) && (Math.abs(calculator.capacitorVoltage/capacitorVoltageScale)>0.001)) ||
						(Math.abs(calculator.capacitorVoltage/capacitorVoltageScale)==0)) {
					voltageOutput.setText(plainFormat.format(Math.abs(calculator.capacitorVoltage/capacitorVoltageScale)).replace(",", "."));

				}
				else {
					voltageOutput.setText(sciFormat.format(Math.abs(calculator.capacitorVoltage/capacitorVoltageScale)).replace(",", "."));
				}
			}
		}


		// This mode also passes energyScale to the model before computing the capacitance.
		if (capacitanceRadio.isChecked()) {
			// Call using time constant and resistor as inputs
			if ((timeConstantInput.getText().length() == 0)
					|| (timeConstantInput.getText().equals(" "))
					|| (resistorInput.getText().length() == 0)
					|| (resistorInput.getText().equals(" "))
					|| (voltageInput.getText().length() == 0)
					|| (voltageInput.getText().equals(" ")) ) {
				toast.setText(fillInMessage);
				toast.show(); // not a valid input
			}
			else {

				// Get resistor
				calculator.resistance = new Double(resistorInput.getText().toString())*
						resistorScale;

				// Get voltage
				calculator.voltage = new Double(voltageInput.getText().toString())*voltageScale;

				// Get time Constant RC
				calculator.timeConstant = new Double(timeConstantInput.getText().toString())*timeScale;

				// Get time
				if (!useTimeInput) {
					calculator.time=timeInRc*calculator.timeConstant;
				}

				//Now do the computation
				calculator.timeScale=timeScale;
				calculator.peakTime=currentScale;
				calculator.peakCurrent=chargeScale;
				calculator.peakVoltage=energyScale;
				calculator.voltageScale=voltageScale;
				calculator.computeCapacitance();


				// Number of RCs passed
				if (useTimeInput) {
					timeInRc=calculator.time/calculator.timeConstant;
					// Use the short format
					if (((timeInRc<1000) && (timeInRc>0.001)) ||
							(timeInRc==0)) {
						timeRcInput.setText(shortFormat.format(timeInRc).replace(",", "."));
					}
					// Use exponent format
					else {
						timeRcInput.setText(sciShortFormat.format(timeInRc).replace(",", "."));
					}


				}
				else {
					// Show the time in the specified units
					if (((calculator.time/timeScale<1000) && (calculator.time/timeScale>.001)) ||
							((calculator.time/timeScale)==0)) {
						timeInput.setText(shortFormat.format(calculator.time/timeScale).replace(",", "."));
					}
					else {
						timeInput.setText(sciShortFormat.format(calculator.time/timeScale).replace(",", "."));
					}
				}

				// Display the cutoff frequency.
				if (((calculator.cutoffFrequency/frequencyScale<1000) && (calculator.cutoffFrequency/frequencyScale>.001)) ||
						((calculator.cutoffFrequency/frequencyScale)==0)) {
					frequencyOutput.setText(plainFormat.format(calculator.cutoffFrequency/frequencyScale).replace(",", "."));
				}
				else {
					frequencyOutput.setText(sciFormat.format(calculator.cutoffFrequency/frequencyScale).replace(",", "."));
				}

				//Display the capacitance
				if (((calculator.capacitance/capacitanceScale<1000) && (calculator.capacitance/capacitanceScale>.001)) ||
						((calculator.capacitance/capacitanceScale)==0)) {
					// The derived capacitance is written back in the selected unit, so changing
					// the capacitance spinner changes only how the number is displayed.
					capacitanceInput.setText(plainFormat.format(calculator.capacitance/capacitanceScale).replace(",", "."));
				}
				else {
					capacitanceInput.setText(sciFormat.format(calculator.capacitance/capacitanceScale).replace(",", "."));
				}

				// Display magnitude of the current. Pick the best current units.

				// Obtain units for the current
				arrayValues = getResources().
						getStringArray(R.array.unit_I3);
				arrayMultipliers = getResources().
						getStringArray(R.array.unit_I3_d);
				currentUnit=arrayValues[0];
				currentScale=Double.parseDouble(arrayMultipliers[0]);
				currentUnitText.setText(currentUnit);

				currentValueUnit=arrayValues[0];
				currentValueScale=Double.parseDouble(arrayMultipliers[0]);

				for (int i = 0; i < arrayValues.length; i++) {
					if (Math.abs(calculator.current)>=Double.parseDouble(arrayMultipliers[i])) {
						currentUnit=arrayValues[i];
						currentScale=Double.parseDouble(arrayMultipliers[i]);
						currentUnitText.setText(currentUnit);
					}
					if (Math.abs(calculator.initialCurrent)>=Double.parseDouble(arrayMultipliers[i])) {
						currentValueUnit=arrayValues[i];
						currentValueScale=Double.parseDouble(arrayMultipliers[i]);
					}

				}

				// Pass the chosen initial current scale to the model
				calculator.currentScale=currentValueScale;

				if (((calculator.current/currentScale<1000) && (calculator.current/currentScale>.001)) ||
						((calculator.current/currentScale)==0)) {
					currentOutput.setText((plainFormat.format(calculator.current/currentScale).replace(",", ".")));
				}
				else {
					currentOutput.setText((sciFormat.format(calculator.current/currentScale).replace(",", ".")));
				}

				// Display the charge on the capacitor, Pick the best charge units.
				// Obtain units for the charge
				arrayValues = getResources().
						getStringArray(R.array.unit_Q);
				arrayMultipliers = getResources().
						getStringArray(R.array.unit_Q_d);
				chargeUnit=arrayValues[0];
				chargeUnitText.setText(chargeUnit);
				chargeScale=Double.parseDouble(arrayMultipliers[0]);

				for (int i = 0; i < arrayValues.length; i++) {
					if (Math.abs(calculator.chargeAtTime)>=Double.parseDouble(arrayMultipliers[i])) {
						chargeUnit=arrayValues[i];
						chargeUnitText.setText(chargeUnit);
						chargeScale=Double.parseDouble(arrayMultipliers[i]);
					}
				}
				// Get the charge
				if (((Math.abs(calculator.chargeAtTime/chargeScale)<1000) && (Math.abs(calculator.chargeAtTime/chargeScale)>0.001)) ||
						(Math.abs(calculator.chargeAtTime/chargeScale)==0)) {
					chargeOutput.setText(plainFormat.format(Math.abs(calculator.chargeAtTime/chargeScale)).replace(",", "."));

				}
				else {
					chargeOutput.setText(sciFormat.format(Math.abs(calculator.chargeAtTime/chargeScale)).replace(",", "."));
				}

				// Display the energy on the capacitor , Pick the best energy units.
				// Obtain units for the energy
				arrayValues = getResources().
						getStringArray(R.array.unit_W);
				arrayMultipliers = getResources().
						getStringArray(R.array.unit_W_d);
				energyUnit=arrayValues[0];
				energyUnitText.setText(energyUnit);
				energyScale=Double.parseDouble(arrayMultipliers[0]);

				for (int i = 0; i < arrayValues.length; i++) {
					if (Math.abs(calculator.energyAtTime)>=Double.parseDouble(arrayMultipliers[i])) {
						energyUnit=arrayValues[i];
						energyUnitText.setText(energyUnit);
						energyScale=Double.parseDouble(arrayMultipliers[i]);
					}
				}
				// Get the energy
				if (((Math.abs(calculator.energyAtTime/energyScale)<1000) && (Math.abs(calculator.energyAtTime/energyScale)>0.001)) ||
						(Math.abs(calculator.energyAtTime/energyScale)==0)) {
					energyOutput.setText(plainFormat.format(Math.abs(calculator.energyAtTime/energyScale)).replace(",", "."));

				}
				else {
					energyOutput.setText(sciFormat.format(Math.abs(calculator.energyAtTime/energyScale)).replace(",", "."));
				}

				// Display the voltage on the capacitor, Pick the best voltage units.
				// Obtain units for the voltage
				arrayValues = getResources().
						getStringArray(R.array.unit_U);
				arrayMultipliers = getResources().
						getStringArray(R.array.unit_U_d);
				// This branch tracks the unit in sourceVoltageUnit, and capacitorVoltageScale is
				// not reset to the first multiplier. If no multiplier matches, the value is
				// divided by the scale from the previous run.
				sourceVoltageUnit=arrayValues[0];
				voltageUnitText.setText(sourceVoltageUnit);

				for (int i = 0; i < arrayValues.length; i++) {
					if (Math.abs(calculator.capacitorVoltage)>=Double.parseDouble(arrayMultipliers[i])) {
						sourceVoltageUnit=arrayValues[i];
						voltageUnitText.setText(sourceVoltageUnit);
						capacitorVoltageScale=Double.parseDouble(arrayMultipliers[i]);
					}
				}
				if (((Math.abs(calculator.capacitorVoltage/capacitorVoltageScale)<1000) && (Math.abs(calculator.capacitorVoltage/capacitorVoltageScale)>0.001)) ||
						(Math.abs(calculator.capacitorVoltage/capacitorVoltageScale)==0)) {
					voltageOutput.setText(plainFormat.format(Math.abs(calculator.capacitorVoltage/capacitorVoltageScale)).replace(",", "."));

				}
				else {
					voltageOutput.setText(sciFormat.format(Math.abs(calculator.capacitorVoltage/capacitorVoltageScale)).replace(",", "."));
				}
			}
		}

	}

}
