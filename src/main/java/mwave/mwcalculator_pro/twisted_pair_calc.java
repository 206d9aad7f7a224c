/*
 * Sets up the two-wire line screen, fills the inputs from saved preferences and wires the clear,
 * analyze and synthesize buttons to their listeners. Inputs and spinner positions pass through
 * readInputs and writeInputs, which start-up, the Reset Default and Save Default menu items and
 * onPause share. Impedance and twist angle are handled apart from that pair: only onPause saves
 * them and only onCreate restores them, while Reset Default blanks them together with the results.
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
 * Twisted pair (two-wire line) calculator screen. Analyze computes impedance and electrical
 * length from the wire geometry, Synthesize computes the wire diameter and line length from the
 * impedance and electrical length. Inputs are backed up to prefFileName on every pause and to
 * defaultFileName through the Save Default menu item.
 */
public class twisted_pair_calc extends Activity
{
	public String prefFileName;
	public String defaultFileName;
	public String inputErrorMessage;

	TwistedPairModel model = new TwistedPairModel();
	boolean clearPending = false;

	double frequencyScale = 1.0;
	double dimensionScale = 1.0;
	double twistLengthScale = 1.0;
	double inductanceScale = 1.0;
	double capacitanceScale = 1.0;
	double delayScale = 1.0;
	String inductanceUnit;
	String capacitanceUnit;
	String delayUnit;

	EditText frequencyField;
	EditText permittivityField;
	EditText spacingField;
	EditText diameterField;
	EditText twistLengthField;
	EditText impedanceField;
	EditText twistAngleField;

	TextView inductanceText;
	TextView capacitanceText;
	TextView delayText;
	TextView effectivePermittivityText;
	TextView inductanceUnitText;
	TextView capacitanceUnitText;
	TextView delayUnitText;
	TextView unitLabel;

	Spinner frequencyUnitSpinner;
	Spinner dimensionUnitSpinner;
	Spinner twistLengthUnitSpinner;

	DecimalFormat plainFormat = new DecimalFormat("#.####");
	DecimalFormat scientificFormat = new DecimalFormat("#.###E0");

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.twisted_pair);

		// For the compatibility with sdk_level_14 and above
		if (android.os.Build.VERSION.SDK_INT >= 14)
		{
			// Show the Up button in the action bar.
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}

		defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
		prefFileName = getResources().getString(R.string.PREF_FILE_NAME);
		inputErrorMessage = getResources().getString(R.string.FILL_IN_TEXT);

		frequencyField = (EditText)findViewById(R.id.twisted_pair_f);
		permittivityField = (EditText)findViewById(R.id.twisted_pair_er);
		spacingField = (EditText)findViewById(R.id.twisted_pair_D);
		diameterField = (EditText)findViewById(R.id.twisted_pair_d);
		twistLengthField = (EditText)findViewById(R.id.twisted_pair_len);
		impedanceField = (EditText)findViewById(R.id.twisted_pair_Z0);
		twistAngleField = (EditText)findViewById(R.id.twisted_pair_phi);

		inductanceText = (TextView)findViewById(R.id.twisted_pair_L);
		capacitanceText = (TextView)findViewById(R.id.twisted_pair_C);
		delayText = (TextView)findViewById(R.id.twisted_pair_delay);
		effectivePermittivityText = (TextView)findViewById(R.id.twisted_pair_vf);
		inductanceUnitText = (TextView)findViewById(R.id.twisted_pair_L_);
		capacitanceUnitText = (TextView)findViewById(R.id.twisted_pair_C_);
		delayUnitText = (TextView)findViewById(R.id.twisted_pair_delay_);
		unitLabel = (TextView)findViewById(R.id.twisted_pair_d_);

		frequencyUnitSpinner = (Spinner)findViewById(R.id.twisted_pair_spinner_f);
		dimensionUnitSpinner = (Spinner)findViewById(R.id.twisted_pair_spinner_D);
		twistLengthUnitSpinner = (Spinner)findViewById(R.id.twisted_pair_spinner_len);

		// The frequency spinner uses the freq2 labels; spacing and twist length both use unit_m4
		// but get separate adapters, so their choices are independent.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.freq2, R.layout.spinnerlayout);
		adapter.setDropDownViewResource(R.layout.spinner_item);
		frequencyUnitSpinner.setAdapter(adapter);

		adapter = ArrayAdapter.createFromResource(this, R.array.unit_m4, R.layout.spinnerlayout);
		adapter.setDropDownViewResource(R.layout.spinner_item);
		dimensionUnitSpinner.setAdapter(adapter);
		// The diameter shares the spacing unit; its label follows the spinner.
		dimensionUnitSpinner.setOnItemSelectedListener(new TwistedPairUnitSelectListener(this));

		adapter = ArrayAdapter.createFromResource(this, R.array.unit_m4, R.layout.spinnerlayout);
		adapter.setDropDownViewResource(R.layout.spinner_item);
		twistLengthUnitSpinner.setAdapter(adapter);

		// One Button variable is reused for the three buttons.
		Button button = (Button)findViewById(R.id.button_clear);
		button.setOnClickListener(new TwistedPairClearClickListener(this));
		button = (Button)findViewById(R.id.button_twisted_pair_analyze);
		button.setOnClickListener(new TwistedPairAnalyzeClickListener(this));
		button = (Button)findViewById(R.id.button_twisted_pair_synthesize);
		button.setOnClickListener(new SolveClickListener(this));

		// readInputs covers the shared inputs; Z0 and phi are read here separately because Reset
		// Default, which reuses readInputs, blanks them instead.
		SharedPreferences myPrefs = this.getSharedPreferences(prefFileName, MODE_PRIVATE);
		readInputs(myPrefs);
		impedanceField.setText(myPrefs.getString("twisted_pair_Z0", ""));
		twistAngleField.setText(myPrefs.getString("twisted_pair_phi", ""));
	}

	/** Fills the inputs and spinners from the given preferences, with the first-run defaults. */
	private void readInputs(SharedPreferences prefs)
	{
		frequencyField.setText(prefs.getString("twisted_pair_f", "100"));
		permittivityField.setText(prefs.getString("twisted_pair_er", "2.2"));
		spacingField.setText(prefs.getString("twisted_pair_D", "1"));
		diameterField.setText(prefs.getString("twisted_pair_d", "0.5"));
		twistLengthField.setText(prefs.getString("twisted_pair_len", "1"));
		// Spinner defaults are adapter positions, 2, 1 and 3, not unit values.
		frequencyUnitSpinner.setSelection(prefs.getInt("twisted_pair_spinner_f", 2));
		dimensionUnitSpinner.setSelection(prefs.getInt("twisted_pair_spinner_D", 1));
		twistLengthUnitSpinner.setSelection(prefs.getInt("twisted_pair_spinner_len", 3));
	}

	/** Stores the inputs and spinner positions in the given preferences. */
	private void writeInputs(SharedPreferences.Editor edit)
	{
		// Leaves out Z0 and phi, so Save Default never stores them; the caller must commit the
		// editor.
		edit.putString("twisted_pair_f", frequencyField.getText().toString());
		edit.putString("twisted_pair_er", permittivityField.getText().toString());
		edit.putString("twisted_pair_D", spacingField.getText().toString());
		edit.putString("twisted_pair_d", diameterField.getText().toString());
		edit.putString("twisted_pair_len", twistLengthField.getText().toString());
		edit.putInt("twisted_pair_spinner_f", frequencyUnitSpinner.getSelectedItemPosition());
		edit.putInt("twisted_pair_spinner_D", dimensionUnitSpinner.getSelectedItemPosition());
		edit.putInt("twisted_pair_spinner_len", twistLengthUnitSpinner.getSelectedItemPosition());
	}

	/** Empties the computed values. */
	public final void clearResults()
	{
		// Only the value texts are emptied; the unit labels stay.
		inductanceText.setText("");
		capacitanceText.setText("");
		delayText.setText("");
		effectivePermittivityText.setText("");
	}

	/** Empties every input field. */
	public final void clearAll()
	{
		// Spinners and computed results are left as they are.
		frequencyField.setText("");
		permittivityField.setText("");
		spacingField.setText("");
		diameterField.setText("");
		twistLengthField.setText("");
		impedanceField.setText("");
		twistAngleField.setText("");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.clear_help_default_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			case R.id.help:
				startActivity(new Intent(this, twisted_pair_help.class));
				return true;
			case R.id.Save_Default:
				// commit writes the default file synchronously before the menu returns true.
				SharedPreferences.Editor edit = getSharedPreferences(defaultFileName, MODE_PRIVATE).edit();
				writeInputs(edit);
				edit.commit();
				return true;
			case R.id.Reset_Default:
				// The default file holds no Z0 or phi, so those fields and the results are blanked
				// rather than left showing values tied to the replaced inputs.
				readInputs(getSharedPreferences(defaultFileName, MODE_PRIVATE));
				impedanceField.setText("");
				twistAngleField.setText("");
				clearResults();
				return true;
			case android.R.id.home:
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
		// Writes the shared inputs plus Z0 and phi, the only place those two are saved; onCreate
		// reads them back.
		SharedPreferences.Editor edit = getSharedPreferences(prefFileName, MODE_PRIVATE).edit();
		writeInputs(edit);
		edit.putString("twisted_pair_Z0", impedanceField.getText().toString());
		edit.putString("twisted_pair_phi", twistAngleField.getText().toString());
		edit.commit();
	}
}
