/*
 * Runs the screen for an LCR series resonance calculation: it finds its input and result fields,
 * unit spinners and mode radio buttons in the layout, attaches the mode, clear and calculate
 * buttons to listener objects, and restores the last session from the preferences file named by
 * prefFileName. The checked radio button picks which quantity is the unknown, shown with an empty
 * hint and a black label, while the others are hinted and coloured as inputs. onPause writes every
 * field, unit label, spinner position and radio state back to that file, and the menu saves or
 * reloads a separate set of defaults. selectResultUnits scales the Z, Rs, Rp and bandwidth results
 * into display units once results holds them.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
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

/**
 * An activity that calculates the resonance of an LCR series circuit.
 */

public class lcr_serie_resonance_calc extends Activity {
	/**
	 * Names of the two preference stores and a text, all loaded from resources in onCreate;
	 * prefFileName holds session state written on every pause, defaultFileName holds values saved
	 * from the menu.
	 */
	public String prefFileName, 
			defaultFileName,
			fillInText;
	
	/**
	 * Read by selectResultUnits for the impedance, the two resistances and the bandwidth, so it
	 * must be assigned before that method runs or the call fails with a NullPointerException.
	 */
	LcrSolver results;
	int mode = 0;
	/**
	 * Scale factors for each quantity's display unit, starting at 1.0; selectResultUnits
	 * overwrites the Z, Rs, Rp and bandwidth ones with the value of the unit it picks.
	 */
	double zMultiplier = 1.0,
			cMultiplier = 1.0, 
			lMultiplier = 1.0, 
			rMultiplier = 1.0, 
			xsMultiplier = 1.0, 
			frMultiplier = 1.0,
			xpMultiplier = 1.0, 
			rsMultiplier = 1.0, 
			bwMultiplier = 1.0, 
			rpMultiplier = 1.0;
	
	/**
	 * Text fields for inputs and results; which of C, L, Fr and R is the unknown depends on the
	 * checked radio button.
	 */
	android.widget.EditText zInput, rInput, xsInput, rsInput, xpInput, rpInput, 
		cInput, lInput, frInput, qInput, ndfInput, bwInput;
	
	/**
	 * Labels whose colour marks inputs (blue) against the unknown (black), plus views showing the
	 * current unit of each result.
	 */
	android.widget.TextView labelFr, labelC, labelL, labelR, labelQ, rsUnitView, 
		rpUnitView, zUnitView, bwUnitView;
	private android.widget.TextView xsUnitView, xpUnitView;
	
	android.widget.Spinner spinnerC, spinnerL, spinnerFr, spinnerR;
	
	android.widget.RadioButton cRadio, lRadio, radioFr, radioR;
	
	/**
	 * Scratch arrays reused by selectResultUnits: they first hold the ohm units and their values,
	 * then the frequency ones, so after that call they contain the frequency arrays.
	 */
	String[] units, unitValues; 
	/**
	 * Starting texts for the four inputs, used when no saved value exists; Fr is empty because
	 * frequency is the unknown in the mode checked by default.
	 */
	String defaultL = "10", 
			defaultC = "100", 
			defaultFr = "", 
			defaultR = "1", 
			zUnitLabel, rpUnitLabel, rsUnitLabel, bwUnitLabel; 
	/**
	 * Default positions in the C, L, Fr and R unit spinners; each must be a valid index in the
	 * matching array resource.
	 */
	int defaultLUnitIndex = 1, defaultCUnitIndex = 1, 
			defaultFrUnitIndex = 2, defaultRUnitIndex = 2; 

	// Picks the largest unit not above each result and shows it for Z, Rs, Rp and the bandwidth
	static void selectResultUnits(lcr_serie_resonance_calc calc) {
		// The two arrays are read in parallel: units[i] is the label shown and unitValues[i] is
		// its numeric value, parsed as a double each time it is compared.
		calc.units = calc.getResources().getStringArray(R.array.unit_ohm);
		calc.unitValues = calc.getResources().getStringArray(R.array.unit_ohm_d);
		// Every result starts at the first unit so that a value below every threshold, such as
		// zero when the first value is positive, still gets a label.
		calc.zUnitLabel = calc.units[0];
		calc.zMultiplier = Double.parseDouble(calc.unitValues[0]);
		calc.rsUnitLabel = calc.units[0];
		calc.rsMultiplier = Double.parseDouble(calc.unitValues[0]);
		calc.rpUnitLabel = calc.units[0];
		calc.rpMultiplier = Double.parseDouble(calc.unitValues[0]);
		// Every entry whose value the magnitude reaches overwrites the choice, so the last match
		// wins; with values 1, 1000 and 1e6 a result of 4700 matches the first two and ends with
		// multiplier 1000. Math.abs makes negative results pick units by size.
		for (int i = 0; i < calc.units.length; i++) {
			if (Math.abs(calc.results.characteristicImpedance) >= Double.parseDouble(calc.unitValues[i])) {
				calc.zUnitLabel = calc.units[i];
				calc.zMultiplier = Double.parseDouble(calc.unitValues[i]);
			}
			if (Math.abs(calc.results.baseResistance) >= Double.parseDouble(calc.unitValues[i])) {
				calc.rsUnitLabel = calc.units[i];
				calc.rsMultiplier = Double.parseDouble(calc.unitValues[i]);
			}
			if (Math.abs(calc.results.lossResistance) >= Double.parseDouble(calc.unitValues[i])) {
				calc.rpUnitLabel = calc.units[i];
				calc.rpMultiplier = Double.parseDouble(calc.unitValues[i]);
			}
		}
		calc.zUnitView.setText(calc.zUnitLabel);
		calc.rsUnitView.setText(calc.rsUnitLabel);
		calc.rpUnitView.setText(calc.rpUnitLabel);
		
		// The same search is repeated for bandwidth with the frequency arrays, reusing the units
		// fields.
		calc.units = calc.getResources().getStringArray(R.array.freq2);
		calc.unitValues = calc.getResources().getStringArray(R.array.freq2_d);
		calc.bwUnitLabel = calc.units[0];
		calc.bwMultiplier = Double.parseDouble(calc.unitValues[0]);
		for (int i = 0; i < calc.units.length; i++) {
			// Strict comparison here, unlike the ohm loop: a bandwidth exactly equal to a unit's
			// value does not switch to that unit.
			if (Math.abs(calc.results.bandwidth) > Double.parseDouble(calc.unitValues[i])) {
				calc.bwUnitLabel = calc.units[i];
				calc.bwMultiplier = Double.parseDouble(calc.unitValues[i]);
			}
		}
		// Only these four unit views are updated; Xs and Xp keep whatever unit they already show.
		calc.bwUnitView.setText(calc.bwUnitLabel);
	}

	// Empties all input and result fields
	public final void clearFields() {
		// Unit labels, spinner selections and the radio state are left unchanged.
		cInput.setText(""); 
		lInput.setText("");
		frInput.setText("");
		rInput.setText("");
		zInput.setText(""); 
		qInput.setText(""); 
		ndfInput.setText(""); 
		bwInput.setText("");
		xsInput.setText("");
		rsInput.setText("");
		xpInput.setText("");
		rpInput.setText("");
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The up arrow in the action bar is enabled only from API 14; on older versions
		// getActionBar is not called.
		if (Build.VERSION.SDK_INT >= 14) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}
		setContentView(R.layout.lcr_serie_resonance);
		// These names must be read here, before onPause can run, because onPause opens
		// prefFileName.
		defaultFileName = this.getResources().getString(R.string.DEFAULT_FILE_NAME);
		prefFileName = this.getResources().getString(R.string.PREF_FILE_NAME);
		fillInText = this.getResources().getString(R.string.FILL_IN_TEXT);
		
		zInput = (EditText) findViewById(R.id.lcr_serie_resonance_Z); 
		rInput = (EditText) findViewById(R.id.lcr_serie_resonance_R);
		xsInput = (EditText) findViewById(R.id.lcr_serie_resonance_Xs);
		rsInput = (EditText) findViewById(R.id.lcr_serie_resonance_Rs);
		xpInput = (EditText) findViewById(R.id.lcr_serie_resonance_Xp);
		rpInput = (EditText) findViewById(R.id.lcr_serie_resonance_Rp);
		cInput = (EditText) findViewById(R.id.lcr_serie_resonance_C);
		lInput = (EditText) findViewById(R.id.lcr_serie_resonance_L);
		frInput = (EditText) findViewById(R.id.lcr_serie_resonance_Fr);
		qInput = (EditText) findViewById(R.id.lcr_serie_resonance_Q);
		ndfInput = (EditText) findViewById(R.id.lcr_serie_resonance_ndf);
		bwInput = (EditText) findViewById(R.id.lcr_serie_resonance_BW);
			
		labelFr = (TextView) findViewById(R.id._lcr_serie_resonance_Fr);
		labelC = (TextView) findViewById(R.id._lcr_serie_resonance_C);
		labelL = (TextView) findViewById(R.id._lcr_serie_resonance_L);
		labelR = (TextView) findViewById(R.id._lcr_serie_resonance_R);
	    labelQ = (TextView) findViewById(R.id._lcr_serie_resonance_Q);
		zUnitView = (TextView) findViewById(R.id.lcr_serie_resonance_Z_); 
		rsUnitView = (TextView) findViewById(R.id.lcr_serie_resonance_Rs_);
		xsUnitView = (TextView) findViewById(R.id.lcr_serie_resonance_Xs_);
		rpUnitView = (TextView) findViewById(R.id.lcr_serie_resonance_Rp_);
		xpUnitView = (TextView) findViewById(R.id.lcr_serie_resonance_Xp_);
		bwUnitView = (TextView) findViewById(R.id.lcr_serie_resonance_BW_);
		
		spinnerC = (Spinner) findViewById(R.id.lcr_serie_resonance_spinner_C); 
		spinnerL = (Spinner) findViewById(R.id.lcr_serie_resonance_spinner_L); 
		spinnerFr = (Spinner) findViewById(R.id.lcr_serie_resonance_spinner_Fr);
		spinnerR = (Spinner) findViewById(R.id.lcr_serie_resonance_spinner_R); 
		
		// Each spinner lists an array resource; the selection set here is replaced below by any
		// saved position.
		ArrayAdapter<CharSequence> adapterC = ArrayAdapter.createFromResource(this, 
				R.array.unit_cap, R.layout.spinnerlayout); 
		adapterC.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); 
		spinnerC.setAdapter(adapterC);
		spinnerC.setSelection(defaultCUnitIndex); 
		
		ArrayAdapter<CharSequence> adapterL = ArrayAdapter.createFromResource(this, 
				R.array.unit_ind, R.layout.spinnerlayout); 
		adapterL.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); 
		spinnerL.setAdapter(adapterL);
		spinnerL.setSelection(defaultLUnitIndex);
		
		ArrayAdapter<CharSequence> adapterFr = ArrayAdapter.createFromResource(this, 
				R.array.freq2, R.layout.spinnerlayout); 
		adapterFr.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); 
		spinnerFr.setAdapter(adapterFr);
		spinnerFr.setSelection(defaultFrUnitIndex);
		
		ArrayAdapter<CharSequence> adapterR = ArrayAdapter.createFromResource(this, 
				R.array.unit_ohm, R.layout.spinnerlayout); 
		adapterR.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); 
		spinnerR.setAdapter(adapterR);
		spinnerR.setSelection(defaultRUnitIndex);
		
		cRadio = (RadioButton)findViewById(R.id.radio_lcr_serie_resonance_C); 
		lRadio = (RadioButton)findViewById(R.id.radio_lcr_serie_resonance_L);
		radioFr = (RadioButton)findViewById(R.id.radio_lcr_serie_resonance_Fr); 
		radioR = (RadioButton)findViewById(R.id.radio_lcr_serie_resonance_R);
		
		// These four blocks style the fields from the radio state the layout starts with, before
		// saved state is loaded; the same styling is applied again after the restore below. The
		// unknown gets an empty hint and black label, the values to enter get "Input" and blue
		// labels, and R is marked "Optional" except in R mode.
		if (cRadio.isChecked()) {
			cInput.setHint("");
			lInput.setHint("Input");
			frInput.setHint("Input");
			qInput.setHint("");
			rInput.setHint("Optional");
			labelC.setTextColor(Color.BLACK);
			labelL.setTextColor(Color.BLUE);
			labelFr.setTextColor(Color.BLUE);
			labelQ.setTextColor(Color.BLUE);
			labelQ.setTextColor(Color.BLACK);
			labelR.setTextColor(Color.BLUE);
		}
		// Each radio button gets its own listener object, which is given this activity so it can
		// reach its fields.
		cRadio.setOnClickListener(new ResonanceFirstModeListener(this));	
		
		if (lRadio.isChecked()) {
			cInput.setHint("Input");
			lInput.setHint("");
			frInput.setHint("Input");
			rInput.setHint("Optional");
			qInput.setHint("");
			labelC.setTextColor(Color.BLUE);
			labelL.setTextColor(Color.BLACK);
			labelFr.setTextColor(Color.BLUE);
			labelQ.setTextColor(Color.BLACK);
			labelR.setTextColor(Color.BLUE);
		}
		lRadio.setOnClickListener(new ResonanceSecondModeListener(this));	
		
		// In R mode Q becomes an input, while R and Fr are left without hints and with black
		// labels.
		if (radioR.isChecked()) {
			cInput.setHint("Input");
			lInput.setHint("Input");
			frInput.setHint("");
			qInput.setHint("Input");
			rInput.setHint("");
			labelC.setTextColor(Color.BLUE);
			labelL.setTextColor(Color.BLUE);
			labelFr.setTextColor(Color.BLACK);
			labelQ.setTextColor(Color.BLUE);
			labelR.setTextColor(Color.BLACK);
		}
		radioR.setOnClickListener(new LcrSerieResonanceRModeClickListener(this));	
		
		if (radioFr.isChecked()) {
			cInput.setHint("Input");
			lInput.setHint("Input");
			frInput.setHint("");
			rInput.setHint("Optional");
			qInput.setHint("");
			labelC.setTextColor(Color.BLUE);
			labelL.setTextColor(Color.BLUE);
			labelFr.setTextColor(Color.BLACK);
			labelQ.setTextColor(Color.BLACK);
			labelR.setTextColor(Color.BLUE);
		}
		radioFr.setOnClickListener(new OptionalHintsClickListener(this));	
		
		// Clear and calculate actions live in separate listener classes that are given this
		// activity.
		Button bClear = (Button) findViewById(R.id.button_clear); 
		bClear.setOnClickListener(new ResonanceClearListener(this));
		 
		Button bCalc = (Button) findViewById(R.id.button_lcr_serie_resonance); 
		bCalc.setOnClickListener(new LcrSerieResonanceCalculateClickListener(this));
				
		// Defaults are written first and then overwritten by saved values; defaultFr is empty so
		// Fr starts blank.
		cInput.setText(defaultC); 
		lInput.setText(defaultL);
		frInput.setText(defaultFr);
		rInput.setText(defaultR);

		// Session state saved by onPause; the keys here must match those written there, and a
		// missing key falls back to the defaults, or to the ohm sign and Hz for units.
		SharedPreferences prefs = 
				this.getSharedPreferences(prefFileName, MODE_PRIVATE);
		zInput.setText(prefs.getString("lcr_serie_resonance_Z", "")); 
		rInput.setText(prefs.getString("lcr_serie_resonance_R", defaultR)); 
		lInput.setText(prefs.getString("lcr_serie_resonance_L", defaultL)); 
		cInput.setText(prefs.getString("lcr_serie_resonance_C", defaultC)); 
		rsInput.setText(prefs.getString("lcr_serie_resonance_Rs", "")); 
		xsInput.setText(prefs.getString("lcr_serie_resonance_Xs", "")); 
		rpInput.setText(prefs.getString("lcr_serie_resonance_Rp", "")); 
		xpInput.setText(prefs.getString("lcr_serie_resonance_Xp", "")); 
		frInput.setText(prefs.getString("lcr_serie_resonance_Fr", defaultFr)); 
		qInput.setText(prefs.getString("lcr_serie_resonance_Q", "")); 
		ndfInput.setText(prefs.getString("lcr_serie_resonance_ndf", "")); 
		bwInput.setText(prefs.getString("lcr_serie_resonance_BW", "")); 
	    zUnitView.setText(prefs.getString("lcr_serie_resonance_Z_", "\u2126")); 
	    rsUnitView.setText(prefs.getString("lcr_serie_resonance_Rs_", "\u2126")); 
	    xsUnitView.setText(prefs.getString("lcr_serie_resonance_Xs_", "\u2126")); 
	    rpUnitView.setText(prefs.getString("lcr_serie_resonance_Rp_", "\u2126")); 
	    xpUnitView.setText(prefs.getString("lcr_serie_resonance_Xp_", "\u2126")); 
	    bwUnitView.setText(prefs.getString("lcr_serie_resonance_BW_", "Hz"));
	    // Saved spinner positions replace the default ones set when the adapters were attached.
	    spinnerC.setSelection(prefs.getInt("lcr_serie_resonance_spinner_C", defaultCUnitIndex)); 
		spinnerL.setSelection(prefs.getInt("lcr_serie_resonance_spinner_L", defaultLUnitIndex)); 
		spinnerFr.setSelection(prefs.getInt("lcr_serie_resonance_spinner_Fr", defaultFrUnitIndex)); 
		spinnerR.setSelection(prefs.getInt("lcr_serie_resonance_spinner_R", defaultRUnitIndex)); 

		// The fallbacks leave Fr checked and the others unchecked when nothing was saved.
		lRadio.setChecked(prefs.getBoolean("radio_lcr_serie_resonance_L", false));
		radioFr.setChecked(prefs.getBoolean("radio_lcr_serie_resonance_Fr", true));
		cRadio.setChecked(prefs.getBoolean("radio_lcr_serie_resonance_C", false));
		radioR.setChecked(prefs.getBoolean("radio_lcr_serie_resonance_R", false));

		// Styling is redone for the restored radio state; if more than one box were checked, the
		// last matching block below decides the hints and colours.
		if (lRadio.isChecked()) {
			lInput.setHint("");
			cInput.setHint("Input");
			qInput.setHint("");
			rInput.setHint("Optional");
			frInput.setHint("Input");
			labelC.setTextColor(Color.BLUE);
			labelL.setTextColor(Color.BLACK);
			labelFr.setTextColor(Color.BLUE);
			labelQ.setTextColor(Color.BLACK);
			labelR.setTextColor(Color.BLUE);
		}
		if (cRadio.isChecked()) {
			cInput.setHint("");
			lInput.setHint("Input");
			qInput.setHint("");
			rInput.setHint("Optional");
			frInput.setHint("Input");
			labelC.setTextColor(Color.BLACK);
			labelL.setTextColor(Color.BLUE);
			labelFr.setTextColor(Color.BLUE);
			labelQ.setTextColor(Color.BLACK);
			labelR.setTextColor(Color.BLUE);
		}
		if (radioFr.isChecked()) {
			cInput.setHint("Input");
			lInput.setHint("Input");
			qInput.setHint("");
			rInput.setHint("Optional");
			frInput.setHint("");
			labelC.setTextColor(Color.BLUE);
			labelL.setTextColor(Color.BLUE);
			labelFr.setTextColor(Color.BLACK);
			labelQ.setTextColor(Color.BLACK);
			labelR.setTextColor(Color.BLUE);
		}
		if (radioR.isChecked()) {
			cInput.setHint("Input");
			lInput.setHint("Input");
			qInput.setHint("Input");
			rInput.setHint("");
			frInput.setHint("");
			labelC.setTextColor(Color.BLUE);
			labelL.setTextColor(Color.BLUE);
			labelFr.setTextColor(Color.BLACK);
			labelQ.setTextColor(Color.BLUE);
			labelR.setTextColor(Color.BLACK);
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflates the menu whose item ids are handled in onOptionsItemSelected; returning true
		// lets it be shown.
		super.onCreateOptionsMenu(menu);
		MenuInflater mi = getMenuInflater();
		mi.inflate(R.menu.lcr_serie_resonance_menu, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Stays true for every item handled here; only unhandled items take their result from the
		// superclass.
		boolean retVal = true;
		switch (item.getItemId()) {
		case android.R.id.home:
			// The up arrow enabled in onCreate closes this screen; onPause still runs and saves
			// its state.
			finish();
			break;
		case R.id.lcr_serie_impedance:
			startActivity(new Intent(lcr_serie_resonance_calc.this, lcr_serie_impedance_calc.class));
			break;
		case R.id.help:
			startActivity(new Intent(lcr_serie_resonance_calc.this, lcr_serie_resonance_help.class));
			break;
		case R.id.Save_Default:
			// Saved defaults go to defaultFileName, a store separate from the session state in
			// prefFileName. This means onPause cannot overwrite them, and Reset_Default reads only
			// from here. Only inputs, spinner positions, some unit labels and all radio states
			// are written.
			SharedPreferences.Editor ed = 
					this.getSharedPreferences(defaultFileName, MODE_PRIVATE).edit();
			// Results are not written here; Reset_Default blanks them and sets the Xs and Xp units
			// to ohms directly.
			ed.putString("lcr_serie_resonance_R", rInput.getText().toString()); 
			ed.putString("lcr_serie_resonance_Fr", frInput.getText().toString()); 
			ed.putString("lcr_serie_resonance_L", lInput.getText().toString()); 
			ed.putString("lcr_serie_resonance_C", cInput.getText().toString());
	        ed.putInt("lcr_serie_resonance_spinner_Fr", spinnerFr.getSelectedItemPosition()); 
	        ed.putInt("lcr_serie_resonance_spinner_C", spinnerC.getSelectedItemPosition()); 
	        ed.putInt("lcr_serie_resonance_spinner_L", spinnerL.getSelectedItemPosition()); 
	        ed.putInt("lcr_serie_resonance_spinner_R", spinnerR.getSelectedItemPosition()); 
		    ed.putString("lcr_serie_resonance_Rs_", rsUnitView.getText().toString()); 
		    ed.putString("lcr_serie_resonance_Rp_", rpUnitView.getText().toString()); 
		    ed.putString("lcr_serie_resonance_BW_", bwUnitView.getText().toString());
	        ed.putBoolean("radio_lcr_serie_resonance_L", lRadio.isChecked()); 
	        ed.putBoolean("radio_lcr_serie_resonance_Fr", radioFr.isChecked()); 
	        ed.putBoolean("radio_lcr_serie_resonance_R", radioR.isChecked());
	        ed.putBoolean("radio_lcr_serie_resonance_C", cRadio.isChecked());
			// commit writes synchronously, so the defaults are stored before this menu call
			// returns.
			ed.commit(); 
			break; 
		case R.id.Reset_Default:		
			// Reads the saved defaults, falling back to the built-in defaults for any key never
			// saved.
			SharedPreferences prefs = 
				this.getSharedPreferences(defaultFileName, MODE_PRIVATE);
			
			rInput.setText(prefs.getString("lcr_serie_resonance_R", defaultR)); 
			frInput.setText(prefs.getString("lcr_serie_resonance_Fr", defaultFr)); 
			lInput.setText(prefs.getString("lcr_serie_resonance_L", defaultL)); 
			cInput.setText(prefs.getString("lcr_serie_resonance_C", defaultC)); 
			// Results are blanked because they may not match the restored inputs.
			rsInput.setText(""); 
			xsInput.setText(""); 
			rpInput.setText(""); 
			xpInput.setText(""); 
			zInput.setText(""); 
			qInput.setText(""); 
			ndfInput.setText(""); 
			bwInput.setText("");
		    zUnitView.setText(prefs.getString("lcr_serie_resonance_Z_", "\u2126")); 
		    rsUnitView.setText(prefs.getString("lcr_serie_resonance_Rs_", "\u2126")); 
		    xsUnitView.setText("\u2126"); 
		    rpUnitView.setText(prefs.getString("lcr_serie_resonance_Rp_", "\u2126")); 
		    xpUnitView.setText("\u2126"); 
		    bwUnitView.setText(prefs.getString("lcr_serie_resonance_BW_", "Hz"));

		    // Radio states are restored before the blocks below, which read them to decide which
		    // field to empty.
		    lRadio.setChecked(prefs.getBoolean("radio_lcr_serie_resonance_L", false));
			radioFr.setChecked(prefs.getBoolean("radio_lcr_serie_resonance_Fr", true));
			cRadio.setChecked(prefs.getBoolean("radio_lcr_serie_resonance_C", false));
			radioR.setChecked(prefs.getBoolean("radio_lcr_serie_resonance_R", false));
			spinnerC.setSelection(prefs.getInt("lcr_serie_resonance_spinner_C", defaultCUnitIndex)); 
			spinnerL.setSelection(prefs.getInt("lcr_serie_resonance_spinner_L", defaultLUnitIndex)); 
			spinnerFr.setSelection(prefs.getInt("lcr_serie_resonance_spinner_Fr", defaultFrUnitIndex)); 
			spinnerR.setSelection(prefs.getInt("lcr_serie_resonance_spinner_R", defaultRUnitIndex)); 
			
			// For the restored mode, the unknown's field is emptied as well as styled, so a saved
			// value for it does not look like an input; for example, saving with L checked keeps
			// the L text in the store, but reset leaves L blank.
			if (lRadio.isChecked()) {
				lInput.setText("");
				cInput.setHint("Input");
				lInput.setHint("");
				frInput.setHint("Input");
				qInput.setHint("");
				rInput.setHint("Optional");
				labelC.setTextColor(Color.BLUE);
				labelL.setTextColor(Color.BLACK);
				labelFr.setTextColor(Color.BLUE);
				labelQ.setTextColor(Color.BLACK);
				labelR.setTextColor(Color.BLUE);
			}
			if (cRadio.isChecked()) {
				cInput.setText("");
				cInput.setHint("");
				lInput.setHint("Input");
				frInput.setHint("Input");
				qInput.setHint("");
				rInput.setHint("Optional");
				labelC.setTextColor(Color.BLACK);
				labelL.setTextColor(Color.BLUE);
				labelFr.setTextColor(Color.BLUE);
				labelQ.setTextColor(Color.BLACK);
				labelR.setTextColor(Color.BLUE);
			}
			if (radioFr.isChecked()) {
				frInput.setText("");
				frInput.setHint("");
				lInput.setHint("Input");
				cInput.setHint("Input");
				qInput.setHint("");
				rInput.setHint("Optional");
				labelC.setTextColor(Color.BLUE);
				labelL.setTextColor(Color.BLUE);
				labelFr.setTextColor(Color.BLACK);
				labelQ.setTextColor(Color.BLACK);
				labelR.setTextColor(Color.BLUE);
			}
			if (radioR.isChecked()) {
				rInput.setText("");
				cInput.setHint("Input");
				lInput.setHint("Input");
				qInput.setHint("Input");
				rInput.setHint("");
				frInput.setHint("");
				labelC.setTextColor(Color.BLUE);
				labelL.setTextColor(Color.BLUE);
				labelFr.setTextColor(Color.BLACK);
				labelQ.setTextColor(Color.BLUE);
				labelR.setTextColor(Color.BLACK);
			}
			break;
			
		default:
			// Unhandled items go to the superclass, whose result is returned.
			retVal = super.onOptionsItemSelected(item);
			break;
		}

		return retVal;
	}
	
	@Override
	protected void onPause() {
		// Runs on every pause, including after finish, so the screen reopens with these fields,
		// units, spinner positions and radio states, all of which onCreate reads back.
		super.onPause();
		SharedPreferences.Editor ed = 
				this.getSharedPreferences(prefFileName, MODE_PRIVATE).edit();
		ed.putString("lcr_serie_resonance_Z", zInput.getText().toString()); 
		ed.putString("lcr_serie_resonance_R", rInput.getText().toString()); 
		ed.putString("lcr_serie_resonance_L", lInput.getText().toString()); 
		ed.putString("lcr_serie_resonance_C", cInput.getText().toString());
		ed.putString("lcr_serie_resonance_Rs", rsInput.getText().toString()); 
		ed.putString("lcr_serie_resonance_Xs", xsInput.getText().toString()); 
		ed.putString("lcr_serie_resonance_Rp", rpInput.getText().toString());
		ed.putString("lcr_serie_resonance_Xp", xpInput.getText().toString());
		ed.putString("lcr_serie_resonance_Fr", frInput.getText().toString()); 
		ed.putString("lcr_serie_resonance_Q", qInput.getText().toString());
		ed.putString("lcr_serie_resonance_ndf", ndfInput.getText().toString());
		ed.putString("lcr_serie_resonance_BW", bwInput.getText().toString());
	    // Unit labels are stored as the shown text, not as indices, and onCreate puts them back
	    // into the views as text.
	    ed.putString("lcr_serie_resonance_Z_", zUnitView.getText().toString()); 
	    ed.putString("lcr_serie_resonance_Rs_", rsUnitView.getText().toString()); 
	    ed.putString("lcr_serie_resonance_Xs_", xsUnitView.getText().toString()); 
	    ed.putString("lcr_serie_resonance_Rp_", rpUnitView.getText().toString()); 
	    ed.putString("lcr_serie_resonance_Xp_", xpUnitView.getText().toString()); 
	    ed.putString("lcr_serie_resonance_BW_", bwUnitView.getText().toString()); 
        ed.putInt("lcr_serie_resonance_spinner_C", spinnerC.getSelectedItemPosition()); 
        ed.putInt("lcr_serie_resonance_spinner_L", spinnerL.getSelectedItemPosition()); 
        ed.putInt("lcr_serie_resonance_spinner_Fr", spinnerFr.getSelectedItemPosition()); 
        ed.putInt("lcr_serie_resonance_spinner_R", spinnerR.getSelectedItemPosition());
	    ed.putBoolean("radio_lcr_serie_resonance_L", lRadio.isChecked());
        ed.putBoolean("radio_lcr_serie_resonance_Fr", radioFr.isChecked()); 
        ed.putBoolean("radio_lcr_serie_resonance_C", cRadio.isChecked());
        ed.putBoolean("radio_lcr_serie_resonance_R", radioR.isChecked());
		// commit writes to disk before onPause returns, so the values are in place for the next
		// onCreate.
		ed.commit();
	}
	
}
