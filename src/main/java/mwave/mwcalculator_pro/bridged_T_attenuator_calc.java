/*
 * Builds the screen in onCreate, fills attenuation, impedance, E-series position and form flag
 * from the preference file, then calls showForm so the title and circuit image match the restored
 * flag. The spinner, clear and calculate controls are handed to listener objects that each receive
 * this activity, so the fields below are the state shared with them. The unbalanced flag is the
 * one switch between forms: the menu flips it, onPrepareOptionsMenu mirrors it in the check mark,
 * and onPause writes it back with the inputs.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Bridged T attenuator screen: impedance and attenuation in, the three resistors out, with their
 * nearest values of the chosen E series. The menu switches between the unbalanced and the balanced
 * form; inputs, series and form are kept in preferences.
 */
public class bridged_T_attenuator_calc extends Activity {
	EditText attenuationInput, impedanceInput;
	EditText r1Output, r2Output, r3Output, r1StandardOutput, r2StandardOutput, r3StandardOutput;
	TextView standardLabel1, standardLabel2, standardLabel3, standardLabel4, standardLabel5, standardLabel6;
	Spinner eSeriesSpinner;
	int eSeries;
	boolean unbalanced = true;
	/**
	 * Result of the last checkInputs call; false when either value is zero or negative.
	 */
	boolean inputsValid;
	/**
	 * Starts as the unbalanced title to match the default flag; showForm replaces it and
	 * checkInputs writes it back to the title view.
	 */
	String title = "UnBalanced bridged T Attenuator";
	ImageView circuitImage;
	private TextView titleView;
	public String prefsName;
	public String fillInText;

	/**
	 * Empties both inputs and all six result fields; the form flag, the E-series selection and the
	 * title stay as they are.
	 */
	public final void clearInputs() {
		attenuationInput.setText("");
		impedanceInput.setText("");
		r1Output.setText("");
		r2Output.setText("");
		r3Output.setText("");
		r1StandardOutput.setText("");
		r2StandardOutput.setText("");
		r3StandardOutput.setText("");
	}

	/**
	 * The attenuation and the impedance must both be above zero.
	 */
	final void checkInputs() {
		// parseDouble throws NumberFormatException on empty or non-numeric text, so the fields
		// must hold numbers before this runs; with && an attenuation of 0 or less skips the
		// impedance parse and fails at once, e.g. "0" and "50" give false.
		inputsValid = Double.parseDouble(attenuationInput.getText().toString()) > 0
				&& Double.parseDouble(impedanceInput.getText().toString()) > 0;
		if (!inputsValid) {
			Toast toast = Toast.makeText(this, "The values must be higher than 0.", Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}
		// Runs whether or not the check passed, setting the title view back to the current form's
		// title.
		titleView.setText(title);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (android.os.Build.VERSION.SDK_INT >= 14) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}
		setContentView(R.layout.bridged_t_attenuator);
		prefsName = getResources().getString(R.string.PREF_FILE_NAME);
		fillInText = getResources().getString(R.string.FILL_IN_TEXT);
		attenuationInput = (EditText) findViewById(R.id.bridged_T_att_dB);
		impedanceInput = (EditText) findViewById(R.id.bridged_T_att_Z0);
		r1Output = (EditText) findViewById(R.id.bridged_T_att_R1);
		r2Output = (EditText) findViewById(R.id.bridged_T_att_R2);
		r3Output = (EditText) findViewById(R.id.bridged_T_att_R3);
		r1StandardOutput = (EditText) findViewById(R.id.bridged_T_att_R1_E);
		r2StandardOutput = (EditText) findViewById(R.id.bridged_T_att_R2_E);
		r3StandardOutput = (EditText) findViewById(R.id.bridged_T_att_R3_E);
		standardLabel1 = (TextView) findViewById(R.id._bridged_T_att_R1_E);
		standardLabel2 = (TextView) findViewById(R.id.bridged_T_att_R1_E_);
		standardLabel3 = (TextView) findViewById(R.id._bridged_T_att_R2_E);
		standardLabel4 = (TextView) findViewById(R.id.bridged_T_att_R2_E_);
		standardLabel5 = (TextView) findViewById(R.id._bridged_T_att_R3_E);
		standardLabel6 = (TextView) findViewById(R.id.bridged_T_att_R3_E_);
		titleView = (TextView) findViewById(R.id.bridged_T_att_title);
		circuitImage = (ImageView) findViewById(R.id.bridged_T_att_img);
		eSeriesSpinner = (Spinner) findViewById(R.id.bridged_T_att_spinner_E);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.E_series, R.layout.spinnerlayout);
		adapter.setDropDownViewResource(R.layout.spinner_item);
		eSeriesSpinner.setAdapter(adapter);
		eSeriesSpinner.setOnItemSelectedListener(new BridgedTVisibilityListener(this));

		((Button) findViewById(R.id.button_clear)).setOnClickListener(new BridgedTClearClickListener(this));
		((Button) findViewById(R.id.bridged_T_att_calculate)).setOnClickListener(new BridgedTComputeListener(this));

		// Mode 0 is a private file; the keys are the ones onPause writes, and a first run gets 6,
		// 50, the first E series and the unbalanced form.
		SharedPreferences prefs = getSharedPreferences(prefsName, 0);
		attenuationInput.setText(prefs.getString("bridged_T_att_dB", "6"));
		impedanceInput.setText(prefs.getString("bridged_T_att_Z0", "50"));
		eSeriesSpinner.setSelection(prefs.getInt("bridged_T_att_spinner_E", 0));
		unbalanced = prefs.getBoolean("bridged_T_att_unbalanced", true);
		// Must follow reading the flag, otherwise the title and image would show the unbalanced
		// form for a saved balanced one.
		showForm();
	}

	private void showForm() {
		title = unbalanced ? "UnBalanced bridged T Attenuator" : "Balanced bridged T Attenuator";
		titleView.setText(title);
		circuitImage.setImageDrawable(getResources().getDrawable(unbalanced ? R.drawable.bridged_t_att : R.drawable.balanced_bridged_t_att));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.bridged_t_attenuator_menu, menu);
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		// Re-synced each time the menu opens, so isChecked in onOptionsItemSelected reflects the
		// current flag.
		menu.findItem(R.id.unbalanced).setChecked(unbalanced);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;
		case R.id.unbalanced:
			// Flips from the item's check state: checked (unbalanced) gives false and switches to
			// the balanced title and image, and the next tap switches back.
			unbalanced = !item.isChecked();
			item.setChecked(unbalanced);
			showForm();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		SharedPreferences.Editor editor = getSharedPreferences(prefsName, 0).edit();
		editor.putString("bridged_T_att_dB", attenuationInput.getText().toString());
		editor.putString("bridged_T_att_Z0", impedanceInput.getText().toString());
		editor.putInt("bridged_T_att_spinner_E", eSeriesSpinner.getSelectedItemPosition());
		editor.putBoolean("bridged_T_att_unbalanced", unbalanced);
		// commit writes before returning, so the values are stored when onPause ends.
		editor.commit();
	}
}
