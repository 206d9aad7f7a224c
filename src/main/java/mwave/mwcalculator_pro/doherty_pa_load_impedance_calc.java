/*
 * Sizes a two-way Doherty PA load from three powers with unit spinners, a reference Z0 and four
 * ratio fields. The checkboxes pick which powers are inputs. When one power or none is checked, a
 * radio button selects which ratio is an input. calculate recounts the checks and can force the
 * two-power mode; updateInputModes then applies that mode to the radios, labels and hints.
 * populateResults copies a solved DohertyLoadParams into the output fields and marks that new
 * results exist. onPause writes all state to the working preferences file and, after a shown
 * result, raises three change flags for other screens. A setup chosen elsewhere is applied once on
 * resume through shared static state.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;

/**
 * Two-way Doherty PA load impedance screen. Two checked powers, or one checked power and the
 * ratio picked with a radio button, give the other powers, the ratios and the impedances. The
 * values are kept in the Doherty preference file, where the match and splitter screens read Zmi,
 * ZmaB, Zpi, Zp0 and beta.
 */
public class doherty_pa_load_impedance_calc extends Activity {

	EditText pmainInput, ppeakInput, pmaxInput, z0Input, zmiInput, zpiInput;
	EditText vswrInput, alfaInput, betaInput, parInput;
	private EditText rlInput, ztInput, zmaBInput, pbackInput;
	TextView vswrLabel, alfaLabel, betaLabel, parLabel;
	Spinner pmainSpinner, ppeakSpinner, pmaxSpinner;
	CheckBox pmainCheck, ppeakCheck, pmaxCheck;
	RadioButton vswrRadio, alfaRadio, betaRadio, parRadio;

	Toast toast;
	String fillInText;
	private String prefFileName, defaultFileName;

	/**
	 * populateResults reads this object's fields, so it must be assigned before that method runs.
	 */
	DohertyLoadParams result;
	/**
	 * Gives at most three decimals and drops trailing zeros, so 12.5 becomes "12.5" and 33.33333
	 * becomes "33.333". It follows the default locale, which is why every use swaps a comma for a
	 * dot.
	 */
	DecimalFormat preciseFormat = new DecimalFormat("#.###");

	// unit labels and their factors, read by the calculate listener
	String[] emailRecipients, emailCopyRecipients;
	double savedPpeakValue = 1d, savedPmainValue = 1d, savedPmaxValue = 1d;
	String lastSavedPpeak, lastSavedPmain, lastSavedPmax;

	boolean resetPending = false, wasLoaded, wasSaved;
	// true when a ratio is the input (one power checked), false when two powers are
	boolean multiSelectionOk = false;
	/**
	 * Counts the checked power boxes. calculate recomputes it from zero on each call.
	 */
	int checkedCount = 0;
	// 0: two powers, 1: VSWR, 2: alfa, 3: beta, 4: PAR
	int selectedMode = 0;
	// set when a calculation has shown new impedances, which the other pages then take over
	private boolean resultsShown = false;

	/**
	 * These are fallbacks for missing keys, so a first start shows Pmain 100, Ppeak 100 and Z0 50,
	 * with Pmain and Ppeak checked.
	 */
	private String defaultPmain = "100", defaultPpeak = "100", defaultZ0 = "50";

	/**
	 * Fills the fields from the named preferences file; missing keys give the defaults.
	 */
	private void loadPreferences(String fileName) {
		SharedPreferences prefs = getSharedPreferences(fileName, 0);
		pmainInput.setText(prefs.getString("doherty_pa_load_impedance_Pmain", defaultPmain));
		ppeakInput.setText(prefs.getString("doherty_pa_load_impedance_Ppeak", defaultPpeak));
		// Pmax, the impedances, the ratios and the results fall back to empty. Reading the
		// defaults file, which never stores these, therefore leaves them blank.
		pmaxInput.setText(prefs.getString("doherty_pa_load_impedance_Pmax", ""));
		z0Input.setText(prefs.getString("doherty_pa_load_impedance_Z0", defaultZ0));
		zmiInput.setText(prefs.getString("doherty_pa_load_impedance_Zmi", ""));
		zpiInput.setText(prefs.getString("doherty_pa_load_impedance_Zpi", ""));
		vswrInput.setText(prefs.getString("doherty_pa_load_impedance_vswr", ""));
		alfaInput.setText(prefs.getString("doherty_pa_load_impedance_alfa", ""));
		betaInput.setText(prefs.getString("doherty_pa_load_impedance_beta", ""));
		parInput.setText(prefs.getString("doherty_pa_load_impedance_PAR", ""));
		rlInput.setText(prefs.getString("doherty_pa_load_impedance_RL", ""));
		ztInput.setText(prefs.getString("doherty_pa_load_impedance_ZT", ""));
		zmaBInput.setText(prefs.getString("doherty_pa_load_impedance_ZmaB", ""));
		pbackInput.setText(prefs.getString("doherty_pa_load_impedance_Pback", ""));
		pmainSpinner.setSelection(prefs.getInt("doherty_pa_load_impedance_Pmain_spinner", 0));
		ppeakSpinner.setSelection(prefs.getInt("doherty_pa_load_impedance_Ppeak_spinner", 0));
		pmaxSpinner.setSelection(prefs.getInt("doherty_pa_load_impedance_Pmax_spinner", 0));
		pmainCheck.setChecked(prefs.getBoolean("check_doherty_pa_Pmain", true));
		ppeakCheck.setChecked(prefs.getBoolean("check_doherty_pa_Ppeak", true));
		pmaxCheck.setChecked(prefs.getBoolean("check_doherty_pa_Pmax", false));
		// The checks and the mode are restored before calculate runs, so it sees the loaded state.
		// With the default checks, Pmain and Ppeak, the count is 2 and any stored mode above 0 is
		// reset to 0.
		selectedMode = prefs.getInt("doherty_pa_load_impedance_mode", 0);
		// calculate must run before updateInputModes, because it can change selectedMode, which
		// updateInputModes then shows.
		calculate();
		updateInputModes();
	}

	/**
	 * Recounts the checked powers and marks them as inputs. Two checked powers are the inputs on
	 * their own, so the ratio selection is dropped.
	 */
	final void calculate() {
		// The count and the hints restart from zero, so an unchecked power loses its "Input" hint.
		// Example: with Pmain and Pmax checked and mode 2, the count reaches 2. The mode drops to
		// 0, all four ratio hints clear and the labels turn black. updateInputModes then unchecks
		// every radio and sets multiSelectionOk to false. With one box checked, or none, the mode
		// is kept.
		checkedCount = 0;
		pmainInput.setHint("");
		ppeakInput.setHint("");
		pmaxInput.setHint("");
		if (pmainCheck.isChecked()) { checkedCount++; pmainInput.setHint("Input"); }
		if (ppeakCheck.isChecked()) { checkedCount++; ppeakInput.setHint("Input"); }
		if (pmaxCheck.isChecked()) { checkedCount++; pmaxInput.setHint("Input"); }
		if (checkedCount > 1 && selectedMode != 0) {
			selectedMode = 0;
			vswrInput.setHint("");
			alfaInput.setHint("");
			betaInput.setHint("");
			parInput.setHint("");
			vswrLabel.setTextColor(Color.BLACK);
			alfaLabel.setTextColor(Color.BLACK);
			betaLabel.setTextColor(Color.BLACK);
			parLabel.setTextColor(Color.BLACK);
			updateInputModes();
		}
	}

	/**
	 * Checks the radio button of selectedMode and sets whether a ratio is an input.
	 */
	final void updateInputModes() {
		// Each radio is set from selectedMode, so at most one is checked, and none in mode 0.
		vswrRadio.setChecked(selectedMode == 1);
		alfaRadio.setChecked(selectedMode == 2);
		betaRadio.setChecked(selectedMode == 3);
		parRadio.setChecked(selectedMode == 4);
		TextView[] labels = {vswrLabel, alfaLabel, betaLabel, parLabel};
		EditText[] inputs = {vswrInput, alfaInput, betaInput, parInput};
		// Modes 1 to 4 index the arrays at selectedMode - 1. For example, mode 3 colours betaLabel
		// blue and puts the hint on betaInput. selectedMode must stay within 0 to 4, or the array
		// access throws. Labels are turned back to black only in calculate.
		if (selectedMode > 0) {
			labels[selectedMode - 1].setTextColor(Color.BLUE);
			inputs[selectedMode - 1].setHint("Input");
		}
		multiSelectionOk = selectedMode != 0;
	}

	/**
	 * Shows the impedances and the backoff power of the solved result. The backoff power is shown
	 * in the Pmax unit: dBm and dBW from deltaDb, any other unit as watts.
	 */
	final void populateResults() {
		// The comma is replaced so the shown text uses a dot decimal separator whatever the
		// locale.
		zmiInput.setText(preciseFormat.format(result.highImpedanceOut).replace(",", "."));
		zpiInput.setText(preciseFormat.format(result.lowImpedanceOut).replace(",", "."));
		rlInput.setText(preciseFormat.format(result.combinedImpedanceOut).replace(",", "."));
		ztInput.setText(preciseFormat.format(result.geometricImpedance).replace(",", "."));
		zmaBInput.setText(preciseFormat.format(result.impedanceProduct).replace(",", "."));
		// The test compares the spinner's selected string. dBm is the dBW figure plus 30, so a
		// deltaDb of 40 shows 70 in dBm and 40 in dBW. Any other entry shows linearRatio.
		if (pmaxSpinner.getSelectedItem().equals("dBm"))
			pbackInput.setText(preciseFormat.format(result.deltaDb + 30d).replace(",", "."));
		else if (pmaxSpinner.getSelectedItem().equals("dBW"))
			pbackInput.setText(preciseFormat.format(result.deltaDb).replace(",", "."));
		else
			pbackInput.setText(preciseFormat.format(result.linearRatio).replace(",", "."));
		// onPause reads this flag to decide whether to raise the change flags.
		resultsShown = true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.doherty_pa_load_impedance);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}

		defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
		prefFileName = getResources().getString(R.string.DOHERTY_PREF_FILE_NAME);
		fillInText = getResources().getString(R.string.FILL_IN_TEXT);

		pmainInput = (EditText) findViewById(R.id.doherty_pa_load_impedance_Pmain);
		ppeakInput = (EditText) findViewById(R.id.doherty_pa_load_impedance_Ppeak);
		pmaxInput = (EditText) findViewById(R.id.doherty_pa_load_impedance_Pmax);
		z0Input = (EditText) findViewById(R.id.doherty_pa_load_impedance_Z0);
		zmiInput = (EditText) findViewById(R.id.doherty_pa_load_impedance_Zmi);
		zpiInput = (EditText) findViewById(R.id.doherty_pa_load_impedance_Zpi);
		vswrInput = (EditText) findViewById(R.id.doherty_pa_load_impedance_vswr);
		alfaInput = (EditText) findViewById(R.id.doherty_pa_load_impedance_alfa);
		betaInput = (EditText) findViewById(R.id.doherty_pa_load_impedance_beta);
		parInput = (EditText) findViewById(R.id.doherty_pa_load_impedance_PAR);
		rlInput = (EditText) findViewById(R.id.doherty_pa_load_impedance_RL);
		ztInput = (EditText) findViewById(R.id.doherty_pa_load_impedance_ZT);
		zmaBInput = (EditText) findViewById(R.id.doherty_pa_load_impedance_ZmaB);
		pbackInput = (EditText) findViewById(R.id.doherty_pa_load_impedance_Pback);

		vswrLabel = (TextView) findViewById(R.id._doherty_pa_load_impedance_vswr);
		alfaLabel = (TextView) findViewById(R.id._doherty_pa_load_impedance_alfa);
		betaLabel = (TextView) findViewById(R.id._doherty_pa_load_impedance_beta);
		parLabel = (TextView) findViewById(R.id._doherty_pa_load_impedance_PAR);

		pmainSpinner = (Spinner) findViewById(R.id.doherty_pa_load_impedance_Pmain_spinner);
		ppeakSpinner = (Spinner) findViewById(R.id.doherty_pa_load_impedance_Ppeak_spinner);
		pmaxSpinner = (Spinner) findViewById(R.id.doherty_pa_load_impedance_Pmax_spinner);

		pmainCheck = (CheckBox) findViewById(R.id.check_doherty_pa_Pmain);
		ppeakCheck = (CheckBox) findViewById(R.id.check_doherty_pa_Ppeak);
		pmaxCheck = (CheckBox) findViewById(R.id.check_doherty_pa_Pmax);

		vswrRadio = (RadioButton) findViewById(R.id.radio_doherty_pa_vswr);
		alfaRadio = (RadioButton) findViewById(R.id.radio_doherty_pa_alfa);
		betaRadio = (RadioButton) findViewById(R.id.radio_doherty_pa_beta);
		parRadio = (RadioButton) findViewById(R.id.radio_doherty_pa_PAR);

		// Each spinner gets its own adapter over the same unit array. This must happen before
		// loadPreferences, whose saved positions select entries of these adapters.
		Spinner[] spinners = {pmainSpinner, ppeakSpinner, pmaxSpinner};
		for (Spinner spinner : spinners) {
			ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
					R.array.unit_dbm_watt3, R.layout.spinnerlayout);
			adapter.setDropDownViewResource(R.layout.spinner_item);
			spinner.setAdapter(adapter);
		}

		// Use the phone keypad for the numeric inputs
		if (((global_var) getApplication()).isAmazonLegacy()) {
			// The first ten fields switch to the phone keypad. RL, ZT, ZmaB and Pback keep the
			// input type given in the layout.
			EditText[] inputs = {pmainInput, ppeakInput, pmaxInput, z0Input, zmiInput, zpiInput,
					vswrInput, alfaInput, betaInput, parInput};
			for (EditText input : inputs) input.setRawInputType(InputType.TYPE_CLASS_PHONE);
		}

		pmainCheck.setOnClickListener(new RecalcClickListener(this));
		ppeakCheck.setOnClickListener(new RecalcClickListener(this));
		pmaxCheck.setOnClickListener(new RecalcClickListener(this));
		vswrRadio.setOnClickListener(new SelectInputOneListener(this));
		alfaRadio.setOnClickListener(new SelectInputTwoListener(this));
		betaRadio.setOnClickListener(new SelectInputThreeListener(this));
		parRadio.setOnClickListener(new SelectInputFourListener(this));

		Button button = (Button) findViewById(R.id.button_doherty_pa_load_impedance);
		button.setOnClickListener(new DohertyPaLoadImpedanceCalculateClickListener(this));

		// Loads the working file last, after every view, adapter and listener is in place. Its
		// closing calls to calculate and updateInputModes make the hints and radios match the
		// loaded checks.
		loadPreferences(prefFileName);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		getMenuInflater().inflate(R.menu.clear_help_default_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean flag = true;
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		case R.id.help:
			startActivity(new Intent(this, doherty_pa_load_impedance_help.class));
			break;
		case R.id.Save_Default:
			// Only the power and Z0 texts, the spinner positions, the checks and the mode are
			// written here. The four ratio fields are not stored, so after a reset the ratio
			// chosen by a restored mode 1 to 4 comes back empty.
			SharedPreferences.Editor editor = getSharedPreferences(defaultFileName, 0).edit();
			editor.putString("doherty_pa_load_impedance_Pmain", pmainInput.getText().toString());
			editor.putString("doherty_pa_load_impedance_Ppeak", ppeakInput.getText().toString());
			editor.putString("doherty_pa_load_impedance_Pmax", pmaxInput.getText().toString());
			editor.putString("doherty_pa_load_impedance_Z0", z0Input.getText().toString());
			editor.putInt("doherty_pa_load_impedance_Pmain_spinner", pmainSpinner.getSelectedItemPosition());
			editor.putInt("doherty_pa_load_impedance_Ppeak_spinner", ppeakSpinner.getSelectedItemPosition());
			editor.putInt("doherty_pa_load_impedance_Pmax_spinner", pmaxSpinner.getSelectedItemPosition());
			editor.putBoolean("check_doherty_pa_Pmain", pmainCheck.isChecked());
			editor.putBoolean("check_doherty_pa_Ppeak", ppeakCheck.isChecked());
			editor.putBoolean("check_doherty_pa_Pmax", pmaxCheck.isChecked());
			editor.putInt("doherty_pa_load_impedance_mode", selectedMode);
			editor.commit();
			break;
		case R.id.Reset_Default:
			// only the inputs are saved as defaults, so every result comes back empty
			loadPreferences(defaultFileName);
			resetPending = false;
			break;
		default:
			flag = super.onOptionsItemSelected(item);
		}
		return flag;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Runs on every pause and writes the working file that onCreate reads. A value typed but
		// not yet calculated is kept as text.
		SharedPreferences.Editor editor = getSharedPreferences(prefFileName, 0).edit();
		editor.putString("doherty_pa_load_impedance_Pmain", pmainInput.getText().toString());
		editor.putString("doherty_pa_load_impedance_Ppeak", ppeakInput.getText().toString());
		editor.putString("doherty_pa_load_impedance_Pmax", pmaxInput.getText().toString());
		editor.putString("doherty_pa_load_impedance_Z0", z0Input.getText().toString());
		editor.putString("doherty_pa_load_impedance_Zmi", zmiInput.getText().toString());
		editor.putString("doherty_pa_load_impedance_Zpi", zpiInput.getText().toString());
		editor.putString("doherty_pa_load_impedance_vswr", vswrInput.getText().toString());
		editor.putString("doherty_pa_load_impedance_alfa", alfaInput.getText().toString());
		editor.putString("doherty_pa_load_impedance_beta", betaInput.getText().toString());
		editor.putString("doherty_pa_load_impedance_PAR", parInput.getText().toString());
		editor.putString("doherty_pa_load_impedance_RL", rlInput.getText().toString());
		editor.putString("doherty_pa_load_impedance_ZT", ztInput.getText().toString());
		editor.putString("doherty_pa_load_impedance_ZmaB", zmaBInput.getText().toString());
		editor.putString("doherty_pa_load_impedance_Pback", pbackInput.getText().toString());
		// the peak PA load at full power, read by the peak match screen
		editor.putString("doherty_pa_load_impedance_Zp0", rlInput.getText().toString());
		editor.putInt("doherty_pa_load_impedance_Pmain_spinner", pmainSpinner.getSelectedItemPosition());
		editor.putInt("doherty_pa_load_impedance_Ppeak_spinner", ppeakSpinner.getSelectedItemPosition());
		editor.putInt("doherty_pa_load_impedance_Pmax_spinner", pmaxSpinner.getSelectedItemPosition());
		editor.putBoolean("check_doherty_pa_Pmain", pmainCheck.isChecked());
		editor.putBoolean("check_doherty_pa_Ppeak", ppeakCheck.isChecked());
		editor.putBoolean("check_doherty_pa_Pmax", pmaxCheck.isChecked());
		editor.putInt("doherty_pa_load_impedance_mode", selectedMode);
		// the match, peak match and splitter screens take new results on their next start
		if (resultsShown) {
			// resultsShown is cleared after this write. A later pause without a new
			// populateResults call writes none of these keys and leaves them as they are in the
			// file. The key spellings must match exactly what other screens read.
			editor.putBoolean("doherty_pa_load_impedance_main_chanced", true);
			editor.putBoolean("doherty_pa_load_impedance_peak_chanced", true);
			editor.putBoolean("doherty_pa_load_impedance_splitter_chanced", true);
			resultsShown = false;
		}
		// commit writes synchronously, so the file is complete before any next screen starts.
		editor.commit();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// load a setup picked on the load screen once
		if (!setup_save_load_doherty.flag6 && setup_save_load_doherty.selectedSetupFile != null
				&& setup_save_load_doherty.selectedSetupFile != "") {
			// onResume follows onCreate, so the chosen setup replaces the working values just
			// loaded. loadPreferences also reapplies calculate and updateInputModes. Setting the
			// static flag6 stops later resumes from loading the same setup over the user's edits.
			loadPreferences(setup_save_load_doherty.selectedSetupFile);
			setup_save_load_doherty.flag6 = true;
		}
	}
}
