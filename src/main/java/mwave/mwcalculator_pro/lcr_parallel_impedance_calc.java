/*
 * Runs a calculator screen for a parallel LCR circuit. It binds twelve text fields, five unit
 * spinners and four mode radios, and hands radio and button clicks to separate listener objects
 * built with this activity. The checked radio picks which of capacitance, inductance, resistance
 * or impedance is left unentered; each mode sets hints and label colours so that blue labels with
 * an "Input" hint mark the fields to fill. Field text, spinner positions, unit labels and radio
 * states are restored in onCreate from one preference file and written back to it in onPause,
 * while the menu saves and restores a second file of user defaults. refreshResults reads the
 * values field, so that field must be set before it runs; it keeps its chosen scales in fields and
 * puts its unit labels on screen.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

public class lcr_parallel_impedance_calc extends Activity
{
	/**
	 * Name of the preference file that the Save Default and Reset Default menu items write and
	 * read, kept apart from prefFileName so saved defaults are not overwritten by the state
	 * written in onPause.
	 */
	public String defaultFileName;
	/**
	 * Name of the preference file for the screen's last state: onPause writes every field, label,
	 * spinner and radio to it and onCreate reads them back.
	 */
	public String prefFileName;
	public String fillInText;
	int modeIndex = 0;
	/**
	 * Every scale starts at 1.0; refreshResults overwrites the four series/parallel scales and the
	 * resonant frequency and bandwidth scales with the divisor of the unit it picks for each
	 * result.
	 */
	double capacitanceScale = 1.0;
	double inductanceScale = 1.0;
	double resonantFreqScale = 1.0;
	double resistanceScale = 1.0;
	double impedanceScale = 1.0;
	double qualityScale = 1.0;
	double bandwidthScale = 1.0;
	double seriesReactanceScale = 1;
	double seriesResistanceScale = 1;
	double parallelReactanceScale = 1;
	double parallelResistanceScale = 1;
	/**
	 * Scratch arrays reused by refreshResults, first for the ohm units and then for the frequency
	 * units; index i of the label array matches index i of the divisor array.
	 */
	String[] unitLabels, unitValues;

	/**
	 * Computed results read by refreshResults; it must be non-null before that method runs, since
	 * every comparison there dereferences it.
	 */
	ParsedValues values;
	EditText impedanceEdit;
	EditText resistanceEdit;
	EditText frequencyEdit;
	EditText resonantFreqEdit;
	EditText capacitanceEdit;
	EditText inductanceEdit;
	EditText qualityEdit;
	EditText bandwidthEdit;
	EditText reactanceSeriesEdit;
	EditText reactanceParallelEdit;
	EditText resistanceSeriesEdit;
	EditText resistanceParallelEdit;

	TextView capacitanceLabel;
	TextView inductanceLabel;
	TextView impedanceLabel;
	TextView qualityLabel;
	TextView resistanceLabel;
	TextView seriesResistanceUnitLabel;
	TextView seriesReactanceUnitLabel;
	TextView parallelResistanceUnitLabel;
	TextView parallelReactanceUnitLabel;
	TextView resonantFreqUnitLabel;
	TextView bandwidthUnitLabel;

	Spinner capacitanceUnitSpinner;
	Spinner inductanceUnitSpinner;
	Spinner frequencySpinner;
	Spinner resistanceUnitSpinner;
	Spinner impedanceUnitSpinner;

	RadioButton capacitanceRadio;
	RadioButton inductanceRadio;
	RadioButton resistanceRadio;
	RadioButton impedanceRadio;

	String seriesReactanceUnit, seriesResistanceUnit, bandwidthUnit;
	String parallelReactanceUnit, parallelResistanceUnit, resonantFreqUnit;
	/**
	 * Input text used at start and as the fallback whenever a preference file lacks the key.
	 */
	String  defaultInductance ="10", defaultCapacitance ="100" ,defaultFrequency= "200", defaultResistance="1";	
	/**
	 * Spinner positions used at start and as fallbacks for missing preference keys; the resistance
	 * index also serves the impedance spinner, since both list the same ohm units.
	 */
	int defaultInductanceUnitIndex = 1,defaultCapacitanceUnitIndex = 1, defaultFrequencyUnitIndex =2, defaultResistanceUnitIndex=1;

	// Picks for each computed result the largest unit that fits it and shows that unit's label
	void refreshResults()
	{
		// Both arrays must have the same length and every divisor must parse as a double, or the
		// lookups below throw.
		unitLabels = getResources().getStringArray(R.array.unit_ohm);
		unitValues = getResources().getStringArray(R.array.unit_ohm_d);
		// Each result starts on the first entry, so a magnitude below every divisor, a zero, or a
		// NaN (which fails every comparison) still ends with a label and scale.
		seriesResistanceUnit = unitLabels[0];
		seriesResistanceScale = Double.parseDouble(unitValues[0]);
		seriesReactanceUnit = unitLabels[0];
		seriesReactanceScale = Double.parseDouble(unitValues[0]);
		parallelResistanceUnit = unitLabels[0];
		parallelResistanceScale = Double.parseDouble(unitValues[0]);
		parallelReactanceUnit = unitLabels[0];
		parallelReactanceScale = Double.parseDouble(unitValues[0]);
		// Entries are checked in array order and each one the magnitude reaches replaces the
		// earlier pick, so the last reachable entry wins. With divisors 1 and 1000 in that order,
		// a reactance of -2500 has magnitude 2500, reaches both, and ends on the second label with
		// scale 1000.
		for (int index = 0; index < unitLabels.length; index++)
		{
			// The ohm search uses >=, so a magnitude exactly equal to a divisor takes that entry.
			if (Math.abs(values.seriesResistance) >= Double.parseDouble(unitValues[index]))
			{
				seriesResistanceUnit = unitLabels[index];
				seriesResistanceScale = Double.parseDouble(unitValues[index]);
			}
			if (Math.abs(values.seriesReactance) >= Double.parseDouble(unitValues[index]))
			{
				seriesReactanceUnit = unitLabels[index];
				seriesReactanceScale = Double.parseDouble(unitValues[index]);
			}
			if (Math.abs(values.parallelResistance) >= Double.parseDouble(unitValues[index]))
			{
				parallelResistanceUnit = unitLabels[index];
				parallelResistanceScale = Double.parseDouble(unitValues[index]);
			}
			if (Math.abs(values.parallelReactance) >= Double.parseDouble(unitValues[index]))
			{
				parallelReactanceUnit = unitLabels[index];
				parallelReactanceScale = Double.parseDouble(unitValues[index]);
			}
		}
		// Only the labels go on screen here; the matching scales stay in the fields and are not
		// applied to any edit field by this method.
		seriesResistanceUnitLabel.setText(seriesResistanceUnit);
		seriesReactanceUnitLabel.setText(seriesReactanceUnit);
		parallelResistanceUnitLabel.setText(parallelResistanceUnit);
		parallelReactanceUnitLabel.setText(parallelReactanceUnit);

		// The same search then runs over the frequency units, the same array the frequency spinner
		// lists.
		unitLabels = getResources().getStringArray(R.array.freq2);
		unitValues = getResources().getStringArray(R.array.freq2_d);
		resonantFreqUnit = unitLabels[0];
		resonantFreqScale = Double.parseDouble(unitValues[0]);
		bandwidthUnit = unitLabels[0];
		bandwidthScale = Double.parseDouble(unitValues[0]);
		for (int index = 0; index < unitLabels.length; index++)
		{
			// Strict > here, unlike the ohm search: a frequency exactly equal to a divisor keeps
			// the entry picked before it.
			if (Math.abs(values.resonantFrequency) > Double.parseDouble(unitValues[index]))
			{
				resonantFreqUnit = unitLabels[index];
				resonantFreqScale = Double.parseDouble(unitValues[index]);
			}
			if (Math.abs(values.bandwidth) > Double.parseDouble(unitValues[index]))
			{
				bandwidthUnit = unitLabels[index];
				bandwidthScale = Double.parseDouble(unitValues[index]);
			}
		}
		resonantFreqUnitLabel.setText(resonantFreqUnit);
		bandwidthUnitLabel.setText(bandwidthUnit);
	}

	/**
	 * Empties all twelve edit fields, inputs and results alike; spinners, unit labels, radios,
	 * hints and colours are left as they are.
	 */
	public final void clearAllFields() 
	{
		capacitanceEdit.setText("");
		inductanceEdit.setText("");
		frequencyEdit.setText("");
		resonantFreqEdit.setText("");
		resistanceEdit.setText("");
		impedanceEdit.setText("");
		qualityEdit.setText("");
		bandwidthEdit.setText("");
		reactanceSeriesEdit.setText("");
		resistanceSeriesEdit.setText("");
		reactanceParallelEdit.setText("");
		resistanceParallelEdit.setText("");			
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The action bar home-as-up arrow is only enabled on API 14 and above;
		// onOptionsItemSelected finishes the activity when it is tapped.
		if (Build.VERSION.SDK_INT >= 14)
		{
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}

		// The layout must be set before the findViewById calls below, or each lookup returns null.
		setContentView(R.layout.lcr_parallel_impedance);
		// Both preference file names come from string resources, so the two stores are named
		// outside this class.
		defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
		prefFileName = getResources().getString(R.string.PREF_FILE_NAME);
		fillInText = getResources().getString(R.string.FILL_IN_TEXT);
		impedanceEdit = (EditText) findViewById(R.id.lcr_parallel_impedance_Z);
		resistanceEdit = (EditText) findViewById(R.id.lcr_parallel_impedance_R);
		reactanceSeriesEdit = (EditText) findViewById(R.id.lcr_parallel_impedance_Xs);
		resistanceSeriesEdit = (EditText) findViewById(R.id.lcr_parallel_impedance_Rs);
		reactanceParallelEdit = (EditText) findViewById(R.id.lcr_parallel_impedance_Xp);
		resistanceParallelEdit = (EditText) findViewById(R.id.lcr_parallel_impedance_Rp);
		capacitanceEdit = (EditText) findViewById(R.id.lcr_parallel_impedance_C);
		inductanceEdit = (EditText) findViewById(R.id.lcr_parallel_impedance_L);
		frequencyEdit = (EditText) findViewById(R.id.lcr_parallel_impedance_F);
		resonantFreqEdit = (EditText) findViewById(R.id.lcr_parallel_impedance_Fr);
		qualityEdit = (EditText) findViewById(R.id.lcr_parallel_impedance_Q);
		bandwidthEdit = (EditText) findViewById(R.id.lcr_parallel_impedance_BW);

		// Name labels whose colours show the mode; the unit labels after them show the units
		// refreshResults picks for computed results.
		capacitanceLabel = (TextView) findViewById(R.id._lcr_parallel_impedance_C);
		inductanceLabel = (TextView) findViewById(R.id._lcr_parallel_impedance_L);
		impedanceLabel = (TextView) findViewById(R.id._lcr_parallel_impedance_Z);
		qualityLabel = (TextView) findViewById(R.id._lcr_parallel_impedance_Q);
		resistanceLabel = (TextView) findViewById(R.id._lcr_parallel_impedance_R);

		seriesResistanceUnitLabel = (TextView) findViewById(R.id.lcr_parallel_impedance_Rs_);
		seriesReactanceUnitLabel = (TextView) findViewById(R.id.lcr_parallel_impedance_Xs_);
		parallelResistanceUnitLabel = (TextView) findViewById(R.id.lcr_parallel_impedance_Rp_);
		parallelReactanceUnitLabel = (TextView) findViewById(R.id.lcr_parallel_impedance_Xp_);
		resonantFreqUnitLabel =(TextView) findViewById(R.id.lcr_parallel_impedance_Fr_);
		bandwidthUnitLabel= (TextView) findViewById(R.id.lcr_parallel_impedance_BW_);

		capacitanceUnitSpinner = (Spinner) findViewById(R.id.lcr_parallel_impedance_spinner_C);
		inductanceUnitSpinner = (Spinner) findViewById(R.id.lcr_parallel_impedance_spinner_L);
		frequencySpinner = (Spinner) findViewById(R.id.lcr_parallel_impedance_spinner_F);
		resistanceUnitSpinner = (Spinner) findViewById(R.id.lcr_parallel_impedance_spinner_R);
		impedanceUnitSpinner = (Spinner) findViewById(R.id.lcr_parallel_impedance_spinner_Z);

		// Each spinner gets its unit list from a string array and a default position; saved
		// positions replace these further down.
		ArrayAdapter<CharSequence> adapterCap = ArrayAdapter.createFromResource(this, R.array.unit_cap, R.layout.spinnerlayout);
        adapterCap.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        capacitanceUnitSpinner.setAdapter(adapterCap);
        capacitanceUnitSpinner.setSelection(defaultCapacitanceUnitIndex);
        
		ArrayAdapter<CharSequence> adapterLmin = ArrayAdapter.createFromResource(this, R.array.unit_ind, R.layout.spinnerlayout);
		adapterLmin.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		inductanceUnitSpinner.setAdapter(adapterLmin);
		inductanceUnitSpinner.setSelection(defaultInductanceUnitIndex);
        
        ArrayAdapter<CharSequence> adapterDefFreq= ArrayAdapter.createFromResource(this, R.array.freq2, R.layout.spinnerlayout);
        adapterDefFreq.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        frequencySpinner.setAdapter(adapterDefFreq);
        frequencySpinner.setSelection(defaultFrequencyUnitIndex);
        
        // Resistance and impedance spinners both list the ohm array that refreshResults searches
        // for result units.
        ArrayAdapter<CharSequence> adapterDefLength = ArrayAdapter.createFromResource(this, R.array.unit_ohm, R.layout.spinnerlayout);
        adapterDefLength.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        resistanceUnitSpinner.setAdapter(adapterDefLength);
        resistanceUnitSpinner.setSelection(defaultResistanceUnitIndex);
        
        ArrayAdapter<CharSequence> adapterImpLength = ArrayAdapter.createFromResource(this, R.array.unit_ohm, R.layout.spinnerlayout);
        adapterImpLength.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        impedanceUnitSpinner.setAdapter(adapterImpLength);
        impedanceUnitSpinner.setSelection(defaultResistanceUnitIndex);
        
        capacitanceRadio = (RadioButton) findViewById(
				R.id.radio_lcr_parallel_impedance_C);
		inductanceRadio = (RadioButton) findViewById(
				R.id.radio_lcr_parallel_impedance_L);
		resistanceRadio = (RadioButton) findViewById(
				R.id.radio_lcr_parallel_impedance_R);
		impedanceRadio = (RadioButton) findViewById(
				R.id.radio_lcr_parallel_impedance_Z);
		
		// This first pass styles the fields from whatever radio the layout inflates as checked,
		// before saved state is loaded; the same styling runs again after the radios are restored.
		if(resistanceRadio.isChecked())
		{
			capacitanceEdit.setHint("Input");
			inductanceEdit.setHint("Input");			
			impedanceEdit.setHint("");
			qualityEdit.setHint("Input");
			resistanceEdit.setHint("");
			
			resistanceLabel.setTextColor(Color.BLACK);
			qualityLabel.setTextColor(Color.BLUE);
			capacitanceLabel.setTextColor(Color.BLUE);
			inductanceLabel.setTextColor(Color.BLUE);
			impedanceLabel.setTextColor(Color.BLACK);
		}
		// Each mode radio gets its own listener built with this activity, registered right after
		// its initial styling.
		resistanceRadio.setOnClickListener(new ResistanceModeListener(this));
		
		if(capacitanceRadio.isChecked())
		{
			capacitanceEdit.setHint("");
			inductanceEdit.setHint("Input");			
			impedanceEdit.setHint("Input");
			qualityEdit.setHint("");
			resistanceEdit.setHint("Input");
			
			resistanceLabel.setTextColor(Color.BLUE);
			qualityLabel.setTextColor(Color.BLACK);
			capacitanceLabel.setTextColor(Color.BLACK);
			inductanceLabel.setTextColor(Color.BLUE);
			impedanceLabel.setTextColor(Color.BLUE);

		}
		capacitanceRadio.setOnClickListener(new CapacitanceModeListener(this));
		
		if(inductanceRadio.isChecked())
		{
			capacitanceEdit.setHint("Input");
			inductanceEdit.setHint("");			
			impedanceEdit.setHint("Input");
			qualityEdit.setHint("");
			resistanceEdit.setHint("Input");
			
			resistanceLabel.setTextColor(Color.BLUE);
			qualityLabel.setTextColor(Color.BLACK);
			capacitanceLabel.setTextColor(Color.BLUE);
			inductanceLabel.setTextColor(Color.BLACK);
			impedanceLabel.setTextColor(Color.BLUE);
		}
		inductanceRadio.setOnClickListener(new InductanceModeListener(this));
		
		if(impedanceRadio.isChecked())
		{
			capacitanceEdit.setHint("Input");
			inductanceEdit.setHint("Input");			
			impedanceEdit.setHint("");
			qualityEdit.setHint("");
			resistanceEdit.setHint("Input");
			
			resistanceLabel.setTextColor(Color.BLUE);
			qualityLabel.setTextColor(Color.BLACK);
			capacitanceLabel.setTextColor(Color.BLUE);
			inductanceLabel.setTextColor(Color.BLUE);
			impedanceLabel.setTextColor(Color.BLACK);
			
		}
		impedanceRadio.setOnClickListener(new ImpedanceModeListener(this));
		
		// The clear and calculate buttons each hand this activity to a listener object.
		Button clearButton = (Button) findViewById(R.id.button_clear);
		clearButton.setOnClickListener(new LcrParallelImpedanceClearButtonListener(this));
		
		Button button = (Button) findViewById(R.id.button_lcr_parallel_impedance);
		button.setOnClickListener(new LcrParallelImpedanceCalcClickListener(this));
		
		// These defaults are replaced at once below by saved values, which fall back to the same
		// defaults when a key is missing.
		capacitanceEdit.setText(defaultCapacitance);
		inductanceEdit.setText(defaultInductance);
		frequencyEdit.setText(defaultFrequency);
		resistanceEdit.setText(defaultResistance);
		// Result fields and their unit labels also come back from the session file, so the last
		// computed results reappear; unit labels fall back to the ohm sign and Hz.
		SharedPreferences pref = getSharedPreferences(prefFileName, Context.MODE_PRIVATE) ;
		impedanceEdit.setText(pref.getString("lcr_parallel_impedance_Z", ""));
		resistanceEdit.setText(pref.getString("lcr_parallel_impedance_R", defaultResistance));
		frequencyEdit.setText(pref.getString("lcr_parallel_impedance_F", defaultFrequency));
		inductanceEdit.setText(pref.getString("lcr_parallel_impedance_L", defaultInductance));
		capacitanceEdit.setText(pref.getString("lcr_parallel_impedance_C", defaultCapacitance));	
		resistanceSeriesEdit.setText(pref.getString("lcr_parallel_impedance_Rs", ""));
		reactanceSeriesEdit.setText(pref.getString("lcr_parallel_impedance_Xs", ""));
		resistanceParallelEdit.setText(pref.getString("lcr_parallel_impedance_Rp", ""));
		reactanceParallelEdit.setText(pref.getString("lcr_parallel_impedance_Xp", ""));
		resonantFreqEdit.setText(pref.getString("lcr_parallel_impedance_Fr", ""));
		qualityEdit.setText(pref.getString("lcr_parallel_impedance_Q", ""));
		bandwidthEdit.setText(pref.getString("lcr_parallel_impedance_BW", ""));
		seriesResistanceUnitLabel.setText(pref.getString("lcr_parallel_impedance_Rs_", "\u2126"));
		seriesReactanceUnitLabel.setText(pref.getString("lcr_parallel_impedance_Xs_", "\u2126"));
		parallelResistanceUnitLabel.setText(pref.getString("lcr_parallel_impedance_Rp_","\u2126"));
		parallelReactanceUnitLabel.setText(pref.getString("lcr_parallel_impedance_Xp_", "\u2126"));
		resonantFreqUnitLabel.setText(pref.getString("lcr_parallel_impedance_Fr_", "Hz"));
		bandwidthUnitLabel.setText(pref.getString("lcr_parallel_impedance_BW_", "Hz"));
		capacitanceUnitSpinner.setSelection( pref.getInt("lcr_parallel_impedance_spinner_C",defaultCapacitanceUnitIndex));
		inductanceUnitSpinner.setSelection( pref.getInt("lcr_parallel_impedance_spinner_L" ,defaultInductanceUnitIndex));
		frequencySpinner.setSelection(pref.getInt("lcr_parallel_impedance_spinner_F",defaultFrequencyUnitIndex));
		resistanceUnitSpinner.setSelection( pref.getInt("lcr_parallel_impedance_spinner_R",defaultResistanceUnitIndex));
		impedanceUnitSpinner.setSelection( pref.getInt("lcr_parallel_impedance_spinner_Z",defaultResistanceUnitIndex));
		// Impedance mode is the default when no radio state is saved; the others default to
		// unchecked.
		inductanceRadio.setChecked(pref.getBoolean("radio_lcr_parallel_impedance_L", false));
		impedanceRadio.setChecked(pref.getBoolean("radio_lcr_parallel_impedance_Z", true));
		capacitanceRadio.setChecked(pref.getBoolean("radio_lcr_parallel_impedance_C", false));
		resistanceRadio.setChecked(pref.getBoolean("radio_lcr_parallel_impedance_R", false));
		
		// With the restored radio states, each checked mode rewrites all five hints and colours;
		// the blocks run in the order inductance, impedance, capacitance, resistance, so if more
		// than one radio reports checked, the last one styled wins.
		if(inductanceRadio.isChecked())
		{
			capacitanceEdit.setHint("Input");
			inductanceEdit.setHint("");			
			impedanceEdit.setHint("Input");
			qualityEdit.setHint("");
			resistanceEdit.setHint("Input");
			
			resistanceLabel.setTextColor(Color.BLUE);
			qualityLabel.setTextColor(Color.BLACK);
			capacitanceLabel.setTextColor(Color.BLUE);
			inductanceLabel.setTextColor(Color.BLACK);
			impedanceLabel.setTextColor(Color.BLUE);
		}
		
		if(impedanceRadio.isChecked())
		{
			capacitanceEdit.setHint("Input");
			inductanceEdit.setHint("Input");			
			impedanceEdit.setHint("");
			qualityEdit.setHint("");
			resistanceEdit.setHint("Input");
			
			resistanceLabel.setTextColor(Color.BLUE);
			qualityLabel.setTextColor(Color.BLACK);
			capacitanceLabel.setTextColor(Color.BLUE);
			inductanceLabel.setTextColor(Color.BLUE);
			impedanceLabel.setTextColor(Color.BLACK);
			
		}
		
		if(capacitanceRadio.isChecked())
		{
			capacitanceEdit.setHint("");
			inductanceEdit.setHint("Input");			
			impedanceEdit.setHint("Input");
			qualityEdit.setHint("");
			resistanceEdit.setHint("Input");
			
			resistanceLabel.setTextColor(Color.BLUE);
			qualityLabel.setTextColor(Color.BLACK);
			capacitanceLabel.setTextColor(Color.BLACK);
			inductanceLabel.setTextColor(Color.BLUE);
			impedanceLabel.setTextColor(Color.BLUE);
		}
		
		if(resistanceRadio.isChecked())
		{
			capacitanceEdit.setHint("Input");
			inductanceEdit.setHint("Input");			
			impedanceEdit.setHint("");
			qualityEdit.setHint("Input");
			resistanceEdit.setHint("");
			
			resistanceLabel.setTextColor(Color.BLACK);
			qualityLabel.setTextColor(Color.BLUE);
			capacitanceLabel.setTextColor(Color.BLUE);
			inductanceLabel.setTextColor(Color.BLUE);
			impedanceLabel.setTextColor(Color.BLACK);
		}
	}
	/**
	 * Inflates this screen's menu, whose items are handled in onOptionsItemSelected; returning
	 * true shows it.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.lcr_parallel_impedance_menu, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every case listed counts as handled; only the default branch asks the superclass.
		boolean handled = true;

		// Handle item selection
		switch (item.getItemId()) {
		// The home arrow enabled in onCreate simply closes this screen.
		case android.R.id.home:
			finish();
			break;

		// Writes the inputs, all spinner positions, the result unit labels and the radios to the
		// defaults file, but not the result values; commit writes synchronously before the menu
		// returns.
		case R.id.Save_Default:
			SharedPreferences pref = getSharedPreferences(defaultFileName, android.content.Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = pref.edit();
			editor.putString("lcr_parallel_impedance_Z", impedanceEdit.getText().toString());
			editor.putString("lcr_parallel_impedance_R", resistanceEdit.getText().toString());
			editor.putString("lcr_parallel_impedance_F", frequencyEdit.getText().toString());
			editor.putString("lcr_parallel_impedance_L", inductanceEdit.getText().toString());
			editor.putString("lcr_parallel_impedance_C", capacitanceEdit.getText().toString());
			editor.putInt("lcr_parallel_impedance_spinner_F", frequencySpinner.getSelectedItemPosition());
			editor.putInt("lcr_parallel_impedance_spinner_C", capacitanceUnitSpinner.getSelectedItemPosition());
			editor.putInt("lcr_parallel_impedance_spinner_L",inductanceUnitSpinner.getSelectedItemPosition());
			editor.putInt("lcr_parallel_impedance_spinner_Z", impedanceUnitSpinner.getSelectedItemPosition());
			editor.putInt("lcr_parallel_impedance_spinner_R", resistanceUnitSpinner.getSelectedItemPosition());
			editor.putString("lcr_parallel_impedance_Rs_", seriesResistanceUnitLabel.getText().toString());
			editor.putString("lcr_parallel_impedance_Xs_", seriesReactanceUnitLabel.getText().toString());
			editor.putString("lcr_parallel_impedance_Rp_", parallelResistanceUnitLabel.getText().toString() );
			editor.putString("lcr_parallel_impedance_Xp_", parallelReactanceUnitLabel.getText().toString());
			editor.putString("lcr_parallel_impedance_Fr_", resonantFreqUnitLabel.getText().toString());
			editor.putString("lcr_parallel_impedance_BW_", bandwidthUnitLabel.getText().toString());
			editor.putBoolean("radio_lcr_parallel_impedance_L", inductanceRadio.isChecked());
			editor.putBoolean("radio_lcr_parallel_impedance_Z", impedanceRadio.isChecked());
			editor.putBoolean("radio_lcr_parallel_impedance_C", capacitanceRadio.isChecked());
			editor.putBoolean("radio_lcr_parallel_impedance_R", resistanceRadio.isChecked());
			editor.commit();
			break;

		// Reloads inputs from the defaults file with the same fallbacks as onCreate, and blanks
		// every result field since the defaults file holds no results.
		case R.id.Reset_Default:
			// pref reuses the variable declared in the save case, as all cases of one switch share
			// one scope.
			pref = getSharedPreferences(defaultFileName, android.content.Context.MODE_PRIVATE);
			impedanceEdit.setText(pref.getString("lcr_parallel_impedance_Z", ""));
			resistanceEdit.setText(pref.getString("lcr_parallel_impedance_R", defaultResistance));
			frequencyEdit.setText(pref.getString("lcr_parallel_impedance_F", defaultFrequency));
			inductanceEdit.setText(pref.getString("lcr_parallel_impedance_L", defaultInductance));
			capacitanceEdit.setText(pref.getString("lcr_parallel_impedance_C", defaultCapacitance));	
			resistanceSeriesEdit.setText("");
			reactanceSeriesEdit.setText("");
			resistanceParallelEdit.setText("");
			reactanceParallelEdit.setText("");
			resonantFreqEdit.setText("");
			qualityEdit.setText( "" );
			bandwidthEdit.setText("");
			seriesResistanceUnitLabel.setText(pref.getString("lcr_parallel_impedance_Rs_", "\u2126"));
			seriesReactanceUnitLabel.setText(pref.getString("lcr_parallel_impedance_Xs_", "\u2126"));
			parallelResistanceUnitLabel.setText(pref.getString("lcr_parallel_impedance_Rp_",  "\u2126"));
			parallelReactanceUnitLabel.setText(pref.getString("lcr_parallel_impedance_Xp_", "\u2126"));
			resonantFreqUnitLabel.setText(pref.getString("lcr_parallel_impedance_Fr_", "Hz"));
			bandwidthUnitLabel.setText(pref.getString("lcr_parallel_impedance_BW_", "Hz"));
			inductanceRadio.setChecked(pref.getBoolean("radio_lcr_parallel_impedance_L", false));
			impedanceRadio.setChecked(pref.getBoolean("radio_lcr_parallel_impedance_Z", true));
			capacitanceRadio.setChecked(pref.getBoolean("radio_lcr_parallel_impedance_C", false));
			resistanceRadio.setChecked(pref.getBoolean("radio_lcr_parallel_impedance_R", false));
			capacitanceUnitSpinner.setSelection( pref.getInt("lcr_parallel_impedance_spinner_C", defaultCapacitanceUnitIndex));
			inductanceUnitSpinner.setSelection( pref.getInt("lcr_parallel_impedance_spinner_L", defaultInductanceUnitIndex));
			frequencySpinner.setSelection( pref.getInt("lcr_parallel_impedance_spinner_F", defaultFrequencyUnitIndex));
			resistanceUnitSpinner.setSelection( pref.getInt("lcr_parallel_impedance_spinner_R", defaultResistanceUnitIndex));
			impedanceUnitSpinner.setSelection( pref.getInt("lcr_parallel_impedance_spinner_Z", defaultResistanceUnitIndex));
			// For inductance, impedance and capacitance modes the unentered field's text is
			// cleared and the matching three hints and label colours are set; quality and
			// resistance hints and colours are not changed in this case.
			if(inductanceRadio.isChecked())
			{
				inductanceEdit.setText("");
				capacitanceEdit.setHint("Input");
				inductanceEdit.setHint("");			
				impedanceEdit.setHint("Input");
				capacitanceLabel.setTextColor(Color.BLUE);
				inductanceLabel.setTextColor(Color.BLACK);
				impedanceLabel.setTextColor(Color.BLUE);
			}
			
			if(impedanceRadio.isChecked())
			{
				impedanceEdit.setText("");
				capacitanceEdit.setHint("Input");
				inductanceEdit.setHint("Input");			
				impedanceEdit.setHint("");
				capacitanceLabel.setTextColor(Color.BLUE);
				inductanceLabel.setTextColor(Color.BLUE);
				impedanceLabel.setTextColor(Color.BLACK);
				
			}
			
			if(capacitanceRadio.isChecked())
			{
				capacitanceEdit.setText("");
				capacitanceEdit.setHint("");
				inductanceEdit.setHint("Input");			
				impedanceEdit.setHint("Input");
				capacitanceLabel.setTextColor(Color.BLACK);
				inductanceLabel.setTextColor(Color.BLUE);
				impedanceLabel.setTextColor(Color.BLUE);
			}
			break;

		// Opens the help screen for this calculator as a new activity.
		case R.id.help:
			Intent settingsIntent = new Intent(lcr_parallel_impedance_calc.this, lcr_parallel_impedance_help.class);
			startActivity(settingsIntent);
			break;
			
		// The resonance item closes this screen, the same as the home arrow.
		case R.id.lcr_parallel_resonance:
			finish();
			break;
			
		// Items not listed above go to the superclass, whose result is returned.
		default:
			handled = super.onOptionsItemSelected(item);

		}

		return handled;
	}
	
	/**
	 * Saves the whole screen, result fields included, to the session file that onCreate reads, so
	 * leaving and returning restores it; it runs after super.onPause and commits synchronously.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		SharedPreferences pref = getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString("lcr_parallel_impedance_Z", impedanceEdit.getText().toString());
		editor.putString("lcr_parallel_impedance_R", resistanceEdit.getText().toString());
		editor.putString("lcr_parallel_impedance_F", frequencyEdit.getText().toString());
		editor.putString("lcr_parallel_impedance_L", inductanceEdit.getText().toString());
		editor.putString("lcr_parallel_impedance_C", capacitanceEdit.getText().toString());
		// Unlike Save Default, the result texts are kept here as well, under keys that Save
		// Default never writes.
		editor.putString("lcr_parallel_impedance_Rs", resistanceSeriesEdit.getText().toString());
		editor.putString("lcr_parallel_impedance_Xs", reactanceSeriesEdit.getText().toString());
		editor.putString("lcr_parallel_impedance_Rp", resistanceParallelEdit.getText().toString());
		editor.putString("lcr_parallel_impedance_Xp", reactanceParallelEdit.getText().toString());
		editor.putString("lcr_parallel_impedance_Fr", resonantFreqEdit.getText().toString());
		editor.putString("lcr_parallel_impedance_Q", qualityEdit.getText().toString());
		editor.putString("lcr_parallel_impedance_BW", bandwidthEdit.getText().toString());
		editor.putString("lcr_parallel_impedance_Rs_", seriesResistanceUnitLabel.getText().toString());
		editor.putString("lcr_parallel_impedance_Xs_", seriesReactanceUnitLabel.getText().toString());
		editor.putString("lcr_parallel_impedance_Rp_", parallelResistanceUnitLabel.getText().toString() );
		editor.putString("lcr_parallel_impedance_Xp_", parallelReactanceUnitLabel.getText().toString());
		editor.putString("lcr_parallel_impedance_Fr_", resonantFreqUnitLabel.getText().toString());
		editor.putString("lcr_parallel_impedance_BW_", bandwidthUnitLabel.getText().toString());
		// Spinner positions and radio states are stored under the same keys the defaults file
		// uses, so either file can restore them.
		editor.putInt("lcr_parallel_impedance_spinner_C", capacitanceUnitSpinner.getSelectedItemPosition());
		editor.putInt("lcr_parallel_impedance_spinner_L",inductanceUnitSpinner.getSelectedItemPosition());
		editor.putInt("lcr_parallel_impedance_spinner_F", frequencySpinner.getSelectedItemPosition());
		editor.putInt("lcr_parallel_impedance_spinner_R", resistanceUnitSpinner.getSelectedItemPosition());
		editor.putInt("lcr_parallel_impedance_spinner_Z", impedanceUnitSpinner.getSelectedItemPosition());
		editor.putBoolean("radio_lcr_parallel_impedance_L", inductanceRadio.isChecked());
		editor.putBoolean("radio_lcr_parallel_impedance_Z", impedanceRadio.isChecked());
		editor.putBoolean("radio_lcr_parallel_impedance_C", capacitanceRadio.isChecked());
		editor.putBoolean("radio_lcr_parallel_impedance_R", resistanceRadio.isChecked());
		editor.commit();
	}
	
}
