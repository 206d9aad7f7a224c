/*
 * Runs the screen of a series LCR impedance calculator. onCreate binds the input boxes, unit
 * spinners, radio buttons and result unit labels, gives the clear and calculate buttons and the
 * four radio buttons listener objects built with this activity, and then restores the last screen
 * state. The checked radio button decides which boxes carry the Input hint and a blue label; the
 * other boxes get an empty hint and a black label. setResultUnits reads the computed values object
 * and picks a display unit and scale factor for each result. Screen state is written to one
 * preferences file on every pause and read back on create, while the options menu saves to or
 * restores from a second defaults file.
 */
package mwave.mwcalculator_pro;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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

// Series LCR impedance calculator

public class lcr_serie_impedance_calc extends Activity {
	
	/**
	 * Parallel arrays: the label at each index names a unit, and the string at the same index in
	 * unitValues is that unit's scale factor. setResultUnits reloads both from resources on each
	 * call and leaves them holding the frequency arrays, so no other code can count on them still
	 * holding ohm units.
	 */
	String[] unitLabels, unitValues;
	/**
	 * prefFileName names the running-state file that onPause writes and onCreate reads.
	 * defaultFileName names a separate file that only the Save_Default and Reset_Default menu
	 * items use.
	 */
	public String prefFileName, defaultFileName, fillInText;
	
	int unusedCounter = 0;

	/**
	 * Only C, L, frequency, R and Z reach the defaults file. The other seven boxes (Q, Rs, Xs, Rp,
	 * Xp, resonance frequency and bandwidth) are kept only in the running-state file, and
	 * Reset_Default blanks them.
	 */
	EditText qInput, zInput, rInput, freqInput, resonanceFreqInput, cInput, lInput, seriesResistanceInput, seriesReactanceInput, parallelReactanceInput, parallelResistanceInput, bandwidthInput;
	RadioButton lRadio, cRadio, rRadio, zRadio;
	
	/**
	 * The text of the six unit label views is set by setResultUnits and saved with the state, so a
	 * restored result keeps the unit it was shown with. The five shorter-named labels only change
	 * colour with the mode.
	 */
	TextView rLabel, qLabel, cLabel, lLabel, zLabel, seriesReactanceUnitLabel, seriesResistanceUnitLabel, parallelReactanceUnitLabel, parallelResistanceUnitLabel, resonanceFreqUnitLabel, bandwidthUnitLabel;
	/**
	 * These hold the unit text picked by setResultUnits and are copied into the matching label
	 * views; nothing in this class reads them back.
	 */
	String seriesReactanceUnit, seriesResistanceUnit, parallelReactanceUnit, parallelResistanceUnit, resonanceFreqUnit, bandwidthUnit;
	
	Spinner cSpinner, lSpinner, rSpinner, zSpinner, freqSpinner;

	// Scale factors 
	double cFactor = 1.0;
	double lFactor = 1.0;
	double resonanceFreqFactor =1.0;
	double freqFactor = 1.0;
	double rFactor = 1.0;
	double zFactor = 1.0;
	double bandwidthFactor = 1.0;
	/**
	 * The four resistance and reactance factors, together with resonanceFreqFactor and
	 * bandwidthFactor, start at 1.0 and are overwritten by setResultUnits on every call.
	 */
	double seriesReactanceFactor = 1.0;
	double seriesResistanceFactor = 1.0;
	double parallelReactanceFactor = 1.0;
	double parallelResistanceFactor = 1.0;

	// Default settings
	String defaultLValue = "10";
	/**
	 * These texts are also the fallback when a preference key is missing, both in onCreate and in
	 * Reset_Default.
	 */
	String defaultCValue = "100";
	String defaultFreqValue = "200";
	String defaultRValue = "1";

	// Default Spinner selections (0-based numbers)
	int defaultLSpinner = 1;
	/**
	 * These are positions in the unit array bound to each spinner and serve as fallbacks when no
	 * position has been saved. defaultRSpinner is also used for the Z spinner, which shares the
	 * ohm array.
	 */
	int defaultCSpinner = 1;
	int defaultFreqSpinner = 2;
	int defaultRSpinner = 1;

	// Class for storing calculated values
	SerieImpedanceValues values;

	// Picks the display unit and scale factor for each calculated result
	static void setResultUnits(lcr_serie_impedance_calc calc) {
		// Each result starts at index 0 of a unit array from resources. Every later index whose
		// factor the result's magnitude reaches then replaces it, so the last qualifying entry in
		// array order wins. If the ohm array held factors 1, 1000 and 1000000, a series resistance
		// of -4700 has magnitude 4700, passes 1 and 1000 but not 1000000, and ends on the second
		// unit with factor 1000. A NaN result fails every comparison and keeps index 0.
		// calc.values and the label views must be set before the call; an empty array or a
		// non-numeric entry makes the index-0 access or parseDouble throw.
		calc.unitLabels = calc.getResources().getStringArray(R.array.unit_ohm);
		calc.unitValues = calc.getResources().getStringArray(R.array.unit_ohm_d);
		calc.seriesResistanceUnit = calc.unitLabels[0];
		calc.seriesResistanceFactor = Double.parseDouble(calc.unitValues[0]);
		calc.seriesReactanceUnit = calc.unitLabels[0];
		calc.seriesReactanceFactor = Double.parseDouble(calc.unitValues[0]);
		calc.parallelResistanceUnit = calc.unitLabels[0];
		calc.parallelResistanceFactor = Double.parseDouble(calc.unitValues[0]);
		calc.parallelReactanceUnit = calc.unitLabels[0];
		calc.parallelReactanceFactor = Double.parseDouble(calc.unitValues[0]);
		// The magnitude is compared, so a negative reactance picks its unit by size just as a
		// positive one does.
		for (int i = 0; i < calc.unitLabels.length; i++) {
			if (Math.abs(calc.values.seriesResistance) >= Double.parseDouble(calc.unitValues[i])) {
				calc.seriesResistanceUnit = calc.unitLabels[i];
				calc.seriesResistanceFactor = Double.parseDouble(calc.unitValues[i]);
			}
			if (Math.abs(calc.values.seriesReactance) >= Double.parseDouble(calc.unitValues[i])) {
				calc.seriesReactanceUnit = calc.unitLabels[i];
				calc.seriesReactanceFactor = Double.parseDouble(calc.unitValues[i]);
			}
			if (Math.abs(calc.values.parallelResistance) >= Double.parseDouble(calc.unitValues[i])) {
				calc.parallelResistanceUnit = calc.unitLabels[i];
				calc.parallelResistanceFactor = Double.parseDouble(calc.unitValues[i]);
			}
			if (Math.abs(calc.values.parallelReactance) >= Double.parseDouble(calc.unitValues[i])) {
				calc.parallelReactanceUnit = calc.unitLabels[i];
				calc.parallelReactanceFactor = Double.parseDouble(calc.unitValues[i]);
			}
		}
		// Only the unit labels change here; the numbers in the result boxes are left untouched.
		calc.seriesResistanceUnitLabel.setText(calc.seriesResistanceUnit);
		calc.seriesReactanceUnitLabel.setText(calc.seriesReactanceUnit);
		calc.parallelResistanceUnitLabel.setText(calc.parallelResistanceUnit);
		calc.parallelReactanceUnitLabel.setText(calc.parallelReactanceUnit);

		// The frequency results use the same freq2 array as the frequency spinner.
		calc.unitLabels = calc.getResources().getStringArray(R.array.freq2);
		calc.unitValues = calc.getResources().getStringArray(R.array.freq2_d);
		calc.resonanceFreqUnit = calc.unitLabels[0];
		calc.resonanceFreqFactor = Double.parseDouble(calc.unitValues[0]);
		calc.bandwidthUnit = calc.unitLabels[0];
		calc.bandwidthFactor = Double.parseDouble(calc.unitValues[0]);
		for (int i = 0; i < calc.unitLabels.length; i++) {
			// This loop uses > where the ohm loop uses >=, so a frequency exactly equal to a
			// factor stays on the earlier unit. With factors 1 and 1000, a resonance of exactly
			// 1000 keeps the first unit and factor 1.
			if (Math.abs(calc.values.resonanceFrequency) > Double.parseDouble(calc.unitValues[i])) {
				calc.resonanceFreqUnit = calc.unitLabels[i];
				calc.resonanceFreqFactor = Double.parseDouble(calc.unitValues[i]);
			}
			if (Math.abs(calc.values.bandwidth) > Double.parseDouble(calc.unitValues[i])) {
				calc.bandwidthUnit = calc.unitLabels[i];
				calc.bandwidthFactor = Double.parseDouble(calc.unitValues[i]);
			}
		}
		calc.resonanceFreqUnitLabel.setText(calc.resonanceFreqUnit);
		calc.bandwidthUnitLabel.setText(calc.bandwidthUnit);
	}

	/**
	 * Blanks all twelve input boxes. Spinners, radio buttons, hints and unit labels keep their
	 * current state.
	 */
	public final void clearFields() {
		cInput.setText("");
		lInput.setText("");
		freqInput.setText("");
		resonanceFreqInput.setText("");
		rInput.setText("");
		zInput.setText("");
		qInput.setText("");
		bandwidthInput.setText("");
		seriesReactanceInput.setText("");
		seriesResistanceInput.setText("");
		parallelReactanceInput.setText("");
		parallelResistanceInput.setText("");
	}

	
	/**
	 * Builds the screen in a fixed order. Views are looked up and the spinners get adapters. Hints
	 * are set from the layout's initial radio state and the listeners are attached. Saved state
	 * then overwrites texts, spinner positions and radio states, and the hints are applied again
	 * to match. Every read falls back to the default fields, so with no saved state the screen
	 * shows the C, L, frequency and R defaults with Z mode checked.
	 */
	@Override  // onCreate - creates Activity
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lcr_serie_impedance);
		
		// Create back button in Action Bar
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
		    ActionBar bar = getActionBar();
		    bar.setDisplayHomeAsUpEnabled(true);
		}
		
		defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME); // Name of the user defined default file
		prefFileName = getResources().getString(R.string.PREF_FILE_NAME);	    // Name of the file holding the current state
		fillInText = getResources().getString(R.string.FILL_IN_TEXT);			// Fill-in text
		
		// EditText Boxes
		zInput = (EditText) findViewById(R.id.lcr_serie_impedance_Z);
		rInput = (EditText) findViewById(R.id.lcr_serie_impedance_R);
		seriesReactanceInput = (EditText) findViewById(R.id.lcr_serie_impedance_Xs);
		seriesResistanceInput = (EditText) findViewById(R.id.lcr_serie_impedance_Rs);
		parallelReactanceInput = (EditText) findViewById(R.id.lcr_serie_impedance_Xp);
		parallelResistanceInput = (EditText) findViewById(R.id.lcr_serie_impedance_Rp);
		cInput = (EditText) findViewById(R.id.lcr_serie_impedance_C);
		lInput = (EditText) findViewById(R.id.lcr_serie_impedance_L);
		freqInput = (EditText) findViewById(R.id.lcr_serie_impedance_F);
		resonanceFreqInput = (EditText) findViewById(R.id.lcr_serie_impedance_Fr);
		qInput = (EditText) findViewById(R.id.lcr_serie_impedance_Q);
		bandwidthInput = (EditText) findViewById(R.id.lcr_serie_impedance_BW);
		
		// TextViews
		cLabel = (TextView) findViewById(R.id._lcr_serie_impedance_C);
		lLabel = (TextView) findViewById(R.id._lcr_serie_impedance_L);
		zLabel = (TextView) findViewById(R.id._lcr_serie_impedance_Z);
		qLabel = (TextView) findViewById(R.id._lcr_serie_impedance_Q);
		rLabel = (TextView) findViewById(R.id._lcr_serie_impedance_R);
		seriesResistanceUnitLabel = (TextView) findViewById(R.id.lcr_serie_impedance_Rs_);
		seriesReactanceUnitLabel = (TextView) findViewById(R.id.lcr_serie_impedance_Xs_);
		parallelResistanceUnitLabel = (TextView) findViewById(R.id.lcr_serie_impedance_Rp_);
		parallelReactanceUnitLabel = (TextView) findViewById(R.id.lcr_serie_impedance_Xp_);
		resonanceFreqUnitLabel = (TextView) findViewById(R.id.lcr_serie_impedance_Fr_);
		bandwidthUnitLabel = (TextView) findViewById(R.id.lcr_serie_impedance_BW_);
	
		// Spinners
		cSpinner = (Spinner) findViewById(R.id.lcr_serie_impedance_spinner_C);
		lSpinner = (Spinner) findViewById(R.id.lcr_serie_impedance_spinner_L);
		freqSpinner = (Spinner) findViewById(R.id.lcr_serie_impedance_spinner_F);
		rSpinner = (Spinner) findViewById(R.id.lcr_serie_impedance_spinner_R);
		zSpinner = (Spinner) findViewById(R.id.lcr_serie_impedance_spinner_Z);

		// Initialize spinners with the unit arrays
		ArrayAdapter<CharSequence> adapter; 
		
		// Each spinner gets its own adapter over a unit string array. The R and Z spinners both
		// use the ohm array, which setResultUnits also scans, so the same position means the same
		// unit in both.
		adapter = ArrayAdapter.createFromResource(this, R.array.unit_cap,	R.layout.spinnerlayout);
		adapter.setDropDownViewResource(R.layout.spinner_item);
		cSpinner.setAdapter(adapter);
		cSpinner.setSelection(defaultCSpinner);

		adapter = ArrayAdapter.createFromResource(this,	R.array.unit_ind, R.layout.spinnerlayout);
		adapter.setDropDownViewResource(R.layout.spinner_item);
		lSpinner.setAdapter(adapter);
		lSpinner.setSelection(defaultLSpinner);

		adapter = ArrayAdapter.createFromResource(this,	R.array.freq2, R.layout.spinnerlayout);
		adapter.setDropDownViewResource(R.layout.spinner_item);
		freqSpinner.setAdapter(adapter);
		freqSpinner.setSelection(defaultFreqSpinner);

		adapter = ArrayAdapter.createFromResource(this, R.array.unit_ohm, R.layout.spinnerlayout);
		adapter.setDropDownViewResource(R.layout.spinner_item);
		rSpinner.setAdapter(adapter);
		rSpinner.setSelection(defaultRSpinner);

		adapter = ArrayAdapter.createFromResource(this, R.array.unit_ohm, R.layout.spinnerlayout);
		adapter.setDropDownViewResource(R.layout.spinner_item);
		zSpinner.setAdapter(adapter);
		zSpinner.setSelection(defaultRSpinner);

		// Radio Buttons
		cRadio = (RadioButton) findViewById(R.id.radio_lcr_serie_impedance_C);
		lRadio = (RadioButton) findViewById(R.id.radio_lcr_serie_impedance_L);
		rRadio = (RadioButton) findViewById(R.id.radio_lcr_serie_impedance_R);
		zRadio = (RadioButton) findViewById(R.id.radio_lcr_serie_impedance_Z);

		// These first hint blocks follow the checked state defined in the layout. They run before
		// any saved radio state is applied, and the blocks after the restore apply the hints again
		// for the final state.
		if (rRadio.isChecked()) {
			cInput.setHint("Input");
			lInput.setHint("Input");
			zInput.setHint(""); 
			qInput.setHint("Input");
			rInput.setHint(""); 
			rLabel.setTextColor(Color.BLACK);
			qLabel.setTextColor(Color.BLUE);
			cLabel.setTextColor(Color.BLUE);
			lLabel.setTextColor(Color.BLUE);
			zLabel.setTextColor(Color.BLACK);
		} 

		// Make R radio button active so pressing it sets Hints
		rRadio.setOnClickListener(new HintModeAListener(this));

		if (cRadio.isChecked()) {
			cInput.setHint("");
			lInput.setHint("Input");
			zInput.setHint("Input");
			qInput.setHint(""); 
			rInput.setHint("Input"); 
			rLabel.setTextColor(Color.BLUE);
			qLabel.setTextColor(Color.BLACK);
			cLabel.setTextColor(Color.BLACK);
			lLabel.setTextColor(Color.BLUE);
			zLabel.setTextColor(Color.BLUE);
		}

		// Make C radio button active so pressing it sets Hints
		cRadio.setOnClickListener(new HintModeBListener(this));

		if (lRadio.isChecked()) {
			cInput.setHint("Input");
			lInput.setHint(""); 
			zInput.setHint("Input");
			qInput.setHint(""); 
			rInput.setHint("Input"); 
			rLabel.setTextColor(Color.BLUE);
			qLabel.setTextColor(Color.BLACK);
			cLabel.setTextColor(Color.BLUE);
			lLabel.setTextColor(Color.BLACK);
			zLabel.setTextColor(Color.BLUE);
		}

		// Make L radio button active so pressing it sets Hints
		lRadio.setOnClickListener(new HintModeCListener(this));

		if (zRadio.isChecked()) {
			cInput.setHint("Input");
			lInput.setHint("Input");
			zInput.setHint(""); 
			qInput.setHint(""); 
			rInput.setHint("Input"); 
			rLabel.setTextColor(Color.BLUE);
			qLabel.setTextColor(Color.BLACK);
			cLabel.setTextColor(Color.BLUE);
			lLabel.setTextColor(Color.BLUE);
			zLabel.setTextColor(Color.BLACK);
		}
		
		// Make Z radio button active so pressing it sets Hints
		zRadio.setOnClickListener(new HintModeDListener(this));
		
		// Buttons
		Button calculateButton = (Button) findViewById(R.id.button_clear);
		// The same local variable serves both buttons, and each listener is constructed with this
		// activity.
		calculateButton.setOnClickListener(new LcrSerieImpedanceClearClickListener(this));

		calculateButton = (Button) findViewById(R.id.button_lcr_serie_impedance);
		calculateButton.setOnClickListener(new LcrSerieImpedanceCalcClickListener(this));

		// Main initialization 
		cInput.setText(defaultCValue);
		lInput.setText(defaultLValue);
		freqInput.setText(defaultFreqValue);
		rInput.setText(defaultRValue);

		// Every key read below falls back to the same default as the texts set just above, so
		// those texts are always replaced by the read.
		SharedPreferences settings = getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
		
		// Z falls back to an empty box, unlike the other four primary inputs.
		zInput.setText(settings.getString("lcr_serie_impedance_Z", ""));
		rInput.setText(settings.getString("lcr_serie_impedance_R", defaultRValue));
		freqInput.setText(settings.getString("lcr_serie_impedance_F", defaultFreqValue));
		lInput.setText(settings.getString("lcr_serie_impedance_L", defaultLValue));
		cInput.setText(settings.getString("lcr_serie_impedance_C", defaultCValue));
		
		// Computed outputs and their unit labels come only from this running-state file. A missing
		// key gives an empty box and an ohm sign or Hz label.
		seriesResistanceInput.setText(settings.getString("lcr_serie_impedance_Rs", ""));
		seriesReactanceInput.setText(settings.getString("lcr_serie_impedance_Xs", ""));
		parallelResistanceInput.setText(settings.getString("lcr_serie_impedance_Rp", ""));
		parallelReactanceInput.setText(settings.getString("lcr_serie_impedance_Xp", ""));
		resonanceFreqInput.setText(settings.getString("lcr_serie_impedance_Fr", ""));
		qInput.setText(settings.getString("lcr_serie_impedance_Q", ""));
		bandwidthInput.setText(settings.getString("lcr_serie_impedance_BW", ""));
		seriesResistanceUnitLabel.setText(settings.getString("lcr_serie_impedance_Rs_", "\u2126"));
		seriesReactanceUnitLabel.setText(settings.getString("lcr_serie_impedance_Xs_", "\u2126"));
		parallelResistanceUnitLabel.setText(settings.getString("lcr_serie_impedance_Rp_", "\u2126"));
		parallelReactanceUnitLabel.setText(settings.getString("lcr_serie_impedance_Xp_", "\u2126"));
		resonanceFreqUnitLabel.setText(settings.getString("lcr_serie_impedance_Fr_", "Hz"));
		bandwidthUnitLabel.setText(settings.getString("lcr_serie_impedance_BW_", "Hz"));

		// Positions are restored by index, so they depend on the unit arrays keeping the same
		// order.
		cSpinner.setSelection(settings.getInt("lcr_serie_impedance_spinner_C", defaultCSpinner));
		lSpinner.setSelection(settings.getInt("lcr_serie_impedance_spinner_L", defaultLSpinner));
		freqSpinner.setSelection(settings.getInt("lcr_serie_impedance_spinner_F", defaultFreqSpinner));
		rSpinner.setSelection(settings.getInt("lcr_serie_impedance_spinner_R", defaultRSpinner));
		zSpinner.setSelection(settings.getInt("lcr_serie_impedance_spinner_Z", defaultRSpinner));
		
		// Only Z falls back to true, so with no saved state Z mode is the one applied. The hint
		// blocks below run in the order L, Z, C, R, so if more than one radio reports checked, the
		// later block wins for every field both blocks set.
		lRadio.setChecked(settings.getBoolean("radio_lcr_serie_impedance_L", false));
		zRadio.setChecked(settings.getBoolean("radio_lcr_serie_impedance_Z", true));
		cRadio.setChecked(settings.getBoolean("radio_lcr_serie_impedance_C", false));
		rRadio.setChecked(settings.getBoolean("radio_lcr_serie_impedance_R", false));
		
		// Set Hints
		if (lRadio.isChecked()) {
			cInput.setHint("Input");
			lInput.setHint(""); 
			zInput.setHint("Input");
			qInput.setHint(""); 
			rInput.setHint("Input"); 
			rLabel.setTextColor(Color.BLUE);
			qLabel.setTextColor(Color.BLACK);
			cLabel.setTextColor(Color.BLUE);
			lLabel.setTextColor(Color.BLACK);
			zLabel.setTextColor(Color.BLUE);
		}

		if (zRadio.isChecked()) {
			cInput.setHint("Input");
			lInput.setHint("Input");
			zInput.setHint(""); 
			qInput.setHint(""); 
			rInput.setHint("Input"); 
			rLabel.setTextColor(Color.BLUE);
			qLabel.setTextColor(Color.BLACK);
			cLabel.setTextColor(Color.BLUE);
			lLabel.setTextColor(Color.BLUE);
			zLabel.setTextColor(Color.BLACK);
		}

		if (cRadio.isChecked()) {
			cInput.setHint("");
			lInput.setHint("Input");
			zInput.setHint("Input");
			qInput.setHint(""); 
			rInput.setHint("Input"); 
			rLabel.setTextColor(Color.BLUE);
			qLabel.setTextColor(Color.BLACK);
			cLabel.setTextColor(Color.BLACK);
			lLabel.setTextColor(Color.BLUE);
			zLabel.setTextColor(Color.BLUE);
		}

		// R mode is the only mode that gives Q the Input hint and a blue label. It leaves both R
		// and Z without a hint and with black labels.
		if (rRadio.isChecked()) {
			cInput.setHint("Input");
			lInput.setHint("Input");
			zInput.setHint(""); 
			qInput.setHint("Input");
			rInput.setHint(""); 
			rLabel.setTextColor(Color.BLACK);
			qLabel.setTextColor(Color.BLUE);
			cLabel.setTextColor(Color.BLUE);
			lLabel.setTextColor(Color.BLUE);
			zLabel.setTextColor(Color.BLACK);
		}
	} // End of onCreate()
	
	/**
	 * Returning true makes the inflated menu visible.
	 */
	@Override // Creates Action bar buttons at upper right
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.lcr_serie_impedance_menu, menu);

		return true;
	}

	/**
	 * Dispatches menu items. Returns true for every item handled here and the superclass result
	 * for any other item.
	 */
	@Override // Takes action if a menu item is selected
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean res = true;
		SharedPreferences.Editor settings;
		SharedPreferences settings2;
		
		switch(item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		
		// Writes only the five primary inputs, the spinner positions, the result unit labels and
		// the radio states. Computed boxes are not written, and Reset_Default blanks them instead
		// of reading them.
		case R.id.Save_Default:
			// Open named preferences file, create editor, write preferences
			settings = getSharedPreferences(defaultFileName, Context.MODE_PRIVATE).edit();
			settings.putString("lcr_serie_impedance_Z", zInput.getText().toString());
			settings.putString("lcr_serie_impedance_R", rInput.getText().toString());
			settings.putString("lcr_serie_impedance_F", freqInput.getText().toString());
			settings.putString("lcr_serie_impedance_L", lInput.getText().toString());
			settings.putString("lcr_serie_impedance_C", cInput.getText().toString());
			
			settings.putInt("lcr_serie_impedance_spinner_F", freqSpinner.getSelectedItemPosition());
			settings.putInt("lcr_serie_impedance_spinner_C", cSpinner.getSelectedItemPosition());
			settings.putInt("lcr_serie_impedance_spinner_L", lSpinner.getSelectedItemPosition());
			settings.putInt("lcr_serie_impedance_spinner_Z", zSpinner.getSelectedItemPosition());
			settings.putInt("lcr_serie_impedance_spinner_R", rSpinner.getSelectedItemPosition());
			
			settings.putString("lcr_serie_impedance_Rs_", seriesResistanceUnitLabel.getText().toString());
			settings.putString("lcr_serie_impedance_Xs_", seriesReactanceUnitLabel.getText().toString());
			settings.putString("lcr_serie_impedance_Rp_", parallelResistanceUnitLabel.getText().toString());
			settings.putString("lcr_serie_impedance_Xp_", parallelReactanceUnitLabel.getText().toString());
			settings.putString("lcr_serie_impedance_Fr_", resonanceFreqUnitLabel.getText().toString());
			settings.putString("lcr_serie_impedance_BW_", bandwidthUnitLabel.getText().toString());
			
			settings.putBoolean("radio_lcr_serie_impedance_L", lRadio.isChecked());
			settings.putBoolean("radio_lcr_serie_impedance_Z", zRadio.isChecked());
			settings.putBoolean("radio_lcr_serie_impedance_C", cRadio.isChecked());
			settings.putBoolean("radio_lcr_serie_impedance_R", rRadio.isChecked());

			// commit writes the file before returning, so a Reset_Default right after sees these
			// values.
			settings.commit();  // Write the new values
			break;
			
		case R.id.Reset_Default: // Restore the user defined defaults

			// Reads back what Save_Default wrote and uses the built-in defaults for any key not
			// yet saved.
			settings2 = getSharedPreferences(defaultFileName, Context.MODE_PRIVATE);
			zInput.setText(settings2.getString("lcr_serie_impedance_Z", ""));
			rInput.setText(settings2.getString("lcr_serie_impedance_R", defaultRValue));
			freqInput.setText(settings2.getString("lcr_serie_impedance_F", defaultFreqValue));
			lInput.setText(settings2.getString("lcr_serie_impedance_L", defaultLValue));
			cInput.setText(settings2.getString("lcr_serie_impedance_C", defaultCValue));
			
			seriesResistanceInput.setText("");
			seriesReactanceInput.setText("");
			parallelResistanceInput.setText("");
			parallelReactanceInput.setText("");
			resonanceFreqInput.setText("");
			qInput.setText("");
			bandwidthInput.setText("");
			seriesResistanceUnitLabel.setText(settings2.getString("lcr_serie_impedance_Rs_", "\u2126"));
			seriesReactanceUnitLabel.setText(settings2.getString("lcr_serie_impedance_Xs_", "\u2126"));
			parallelResistanceUnitLabel.setText(settings2.getString("lcr_serie_impedance_Rp_", "\u2126"));
			parallelReactanceUnitLabel.setText(settings2.getString("lcr_serie_impedance_Xp_", "\u2126"));
			resonanceFreqUnitLabel.setText(settings2.getString("lcr_serie_impedance_Fr_", "Hz"));
			bandwidthUnitLabel.setText(settings2.getString("lcr_serie_impedance_BW_", "Hz"));

			lRadio.setChecked(settings2.getBoolean("radio_lcr_serie_impedance_L", false));
			zRadio.setChecked(settings2.getBoolean("radio_lcr_serie_impedance_Z", true));
			cRadio.setChecked(settings2.getBoolean("radio_lcr_serie_impedance_C", false));
			rRadio.setChecked(settings2.getBoolean("radio_lcr_serie_impedance_R", false));
			
			cSpinner.setSelection(settings2.getInt("lcr_serie_impedance_spinner_C", defaultCSpinner));
			lSpinner.setSelection(settings2.getInt("lcr_serie_impedance_spinner_L", defaultLSpinner));
			freqSpinner.setSelection(settings2.getInt("lcr_serie_impedance_spinner_F", defaultFreqSpinner));
			rSpinner.setSelection(settings2.getInt("lcr_serie_impedance_spinner_R", defaultRSpinner));
			zSpinner.setSelection(settings2.getInt("lcr_serie_impedance_spinner_Z", defaultRSpinner));

			// After the restore, the box of the checked mode among L, Z and C is emptied and the
			// other two get the Input hint. These blocks touch only the C, L and Z boxes, so the Q
			// and R hints and colours stay as they were.
			if (lRadio.isChecked()) {
				lInput.setText("");
				cInput.setHint("Input");
				lInput.setHint("");
				zInput.setHint("Input");
				cLabel.setTextColor(Color.BLUE);
				lLabel.setTextColor(Color.BLACK);
				zLabel.setTextColor(Color.BLUE);
			}
			if (zRadio.isChecked()) {
				zInput.setText("");
				cInput.setHint("Input");
				lInput.setHint("Input");
				zInput.setHint("");
				cLabel.setTextColor(Color.BLUE);
				lLabel.setTextColor(Color.BLUE);
				zLabel.setTextColor(Color.BLACK);
			}
			if (cRadio.isChecked()) {
				cInput.setText("");
				cInput.setHint("");
				lInput.setHint("Input");
				zInput.setHint("Input");
				cLabel.setTextColor(Color.BLACK);
				lLabel.setTextColor(Color.BLUE);
				zLabel.setTextColor(Color.BLUE);
			}
			
			break;
			
		case R.id.help: // Launch Activity for Viewing Help Text
			// Starting the help screen pauses this activity, so onPause saves the current state
			// first.
			startActivity(new Intent(this, lcr_serie_impedance_help.class));
			break;
			
		// Behaves the same as the home item.
		case R.id.lcr_serie_resonance: // Close the calculator
			finish();
			break;
				
		default:
			res = super.onOptionsItemSelected(item);
			break;
		}
		return res;
	} // End of onOptionsItemSelected()
	
	/**
	 * Runs each time the screen leaves the foreground, so onCreate restores whatever was shown
	 * last, including computed results and their units. Every key here must match the one read in
	 * onCreate; a key that differs is silently replaced by the default there.
	 */
	@Override  // onPause()
	protected void onPause() {
		super.onPause();
		SharedPreferences.Editor settings = getSharedPreferences(prefFileName, Context.MODE_PRIVATE).edit();

		settings.putString("lcr_serie_impedance_Z", zInput.getText().toString());
		settings.putString("lcr_serie_impedance_R", rInput.getText().toString());
		settings.putString("lcr_serie_impedance_F", freqInput.getText().toString());
		settings.putString("lcr_serie_impedance_L", lInput.getText().toString());
		settings.putString("lcr_serie_impedance_C", cInput.getText().toString());
		
		settings.putString("lcr_serie_impedance_Rs", seriesResistanceInput.getText().toString());
		settings.putString("lcr_serie_impedance_Xs", seriesReactanceInput.getText().toString());
		settings.putString("lcr_serie_impedance_Rp", parallelResistanceInput.getText().toString());
		settings.putString("lcr_serie_impedance_Xp", parallelReactanceInput.getText().toString());
		settings.putString("lcr_serie_impedance_Fr", resonanceFreqInput.getText().toString());
		settings.putString("lcr_serie_impedance_Q", qInput.getText().toString());
		settings.putString("lcr_serie_impedance_BW", bandwidthInput.getText().toString());
		
		settings.putString("lcr_serie_impedance_Rs_", seriesResistanceUnitLabel.getText().toString());
		settings.putString("lcr_serie_impedance_Xs_", seriesReactanceUnitLabel.getText().toString());
		settings.putString("lcr_serie_impedance_Rp_", parallelResistanceUnitLabel.getText().toString());
		settings.putString("lcr_serie_impedance_Xp_", parallelReactanceUnitLabel.getText().toString());
		settings.putString("lcr_serie_impedance_Fr_", resonanceFreqUnitLabel.getText().toString());
		settings.putString("lcr_serie_impedance_BW_", bandwidthUnitLabel.getText().toString());
		
		settings.putInt("lcr_serie_impedance_spinner_C", cSpinner.getSelectedItemPosition());
		settings.putInt("lcr_serie_impedance_spinner_L", lSpinner.getSelectedItemPosition());
		settings.putInt("lcr_serie_impedance_spinner_F", freqSpinner.getSelectedItemPosition());
		settings.putInt("lcr_serie_impedance_spinner_R", rSpinner.getSelectedItemPosition());
		settings.putInt("lcr_serie_impedance_spinner_Z", zSpinner.getSelectedItemPosition());

		settings.putBoolean("radio_lcr_serie_impedance_L", lRadio.isChecked());
		settings.putBoolean("radio_lcr_serie_impedance_Z", zRadio.isChecked());
		settings.putBoolean("radio_lcr_serie_impedance_C", cRadio.isChecked());
		settings.putBoolean("radio_lcr_serie_impedance_R", rRadio.isChecked());

		settings.commit();// Needed to write the preference file
	}

} // End of lcr_serie_impedance_calc.java
