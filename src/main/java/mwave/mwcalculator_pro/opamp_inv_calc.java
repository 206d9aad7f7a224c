/*
 * Builds the inverting amplifier screen, restores saved input on creation and writes it back on
 * every pause, so input survives leaving the screen. A calculation reads the known fields and
 * converts them to base units with each unit spinner's factor. It passes them to a
 * VoltageDividerValues solver, with optional ResistorSolver snapping, then converts back and
 * writes every field, the gain included. The radio listeners and restore share hint and colour
 * setup through the preset classes. The menu saves to, or reloads from, a second preference file
 * kept as the default.
 */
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
 * Screen for an inverting op-amp stage, Vout = -Vin*R2/R1. One of four radio buttons picks the
 * unknown (R1, R2, Vin or Vout) and calculate() fills it in from the other fields; with an E series
 * chosen the resistors are snapped to standard values and Vout follows them. Vout is limited to the
 * supplies. Field text, spinner positions and the radio choice are kept in shared preferences.
 */
public class opamp_inv_calc extends Activity {
	EditText editR1, editR2, editVin, editVout;
	private EditText editVccPos, editVccNeg, editGain;
	private RadioButton radioR1, radioR2, radioVin, radioVout;
	TextView labelR1Primary, labelR2Primary, labelR1Secondary, labelR2Secondary;
	TextView labelVinPrimary, labelVoutPrimary, labelVinSecondary, labelVoutSecondary;
	/**
	 * Preference file names and the fill-in message are read from string resources in onCreate, so
	 * they are null before it runs.
	 */
	public String prefFileName;
	public String defaultFileName;
	public String fillInMessage;
	private Spinner spinnerR1, spinnerR2, spinnerVin, spinnerVout, spinnerESeries;
	/**
	 * Parallel to the field arrays built in restore and save: entry i of keys and of defaults
	 * belongs to R1, R2, +Vcc, -Vcc, Vin, Vout and gain in that order, so reordering one array
	 * without the other mixes up stored values.
	 */
	private final String[] keys = {"opamp_inv_R1", "opamp_inv_R2", "opamp_inv_Vcc_p", "opamp_inv_Vcc_n", "opamp_inv_Vin", "opamp_inv_Vout", "opamp_inv_gain"};
	/**
	 * First-run text is R1 10, R2 20, supplies 15 and -15, and Vin 1; Vout and gain start empty,
	 * matching Vout as the default unknown.
	 */
	private final String[] defaults = {"10", "20", "15", "-15", "1", "", ""};
	private final String[] spinnerKeys = {"opamp_inv_spinner_R1", "opamp_inv_spinner_R2", "opamp_inv_spinner_Vin", "opamp_inv_spinner_Vout", "opamp_inv_spinner_Eserie"};
	/**
	 * Default adapter positions for the R1, R2, Vin, Vout and E series spinners, in the order of
	 * spinnerKeys.
	 */
	private final int[] spinnerDefaults = {2, 2, 1, 1, 2};
	/**
	 * Same order as the radio arrays in restore and save; restore checks index 3, Vout, when no
	 * value is stored.
	 */
	private final String[] radioKeys = {"radio_opamp_inv_R1", "radio_opamp_inv_R2", "radio_opamp_inv_Vin", "radio_opamp_inv_Vout"};

	/**
	 * Empties all seven text fields; spinner choices and the checked radio button stay as they
	 * are.
	 */
	public final void clearFields() {
		editR1.setText("");
		editR2.setText("");
		editVccPos.setText("");
		editVccNeg.setText("");
		editVin.setText("");
		editVout.setText("");
		editGain.setText("");
	}

	/**
	 * True only when the field holds no characters at all.
	 */
	private static boolean empty(EditText e) {
		return e.getText().length() == 0;
	}

	/**
	 * Finds the spinner's selected label in the units array and returns the number at the same
	 * index of the factors array, so both arrays must line up. With no match the factor is 1, and
	 * if a label repeats, the last match wins. For example, a selected label at index 2 whose
	 * factor entry reads "1000" returns 1000.
	 */
	private static double scale(Activity a, Spinner spinner, int units, int factors) {
		String[] unit = a.getResources().getStringArray(units);
		String[] unit_d = a.getResources().getStringArray(factors);
		double s = 1;
		for (int i = 0; i < unit.length; i++) {
			if (spinner.getSelectedItem().equals(unit[i])) s = Double.parseDouble(unit_d[i]);
		}
		return s;
	}

	/**
	 * Writes a value plain with up to four decimals when its magnitude lies strictly between
	 * 0.0001 and 10000, or when it is zero, and otherwise in scientific notation with up to three
	 * mantissa decimals. Commas from a locale's decimal separator become dots. For example 1.23456
	 * shows as 1.2346, while 10000 itself goes scientific.
	 */
	private static void show(EditText field, double value) {
		DecimalFormat df = new DecimalFormat("#.####");
		DecimalFormat df3 = new DecimalFormat("#.###E0");
		// && binds tighter than ||, so zero always takes the plain branch.
		if (Math.abs(value) < 10000 && Math.abs(value) > 0.0001 || value == 0)
			field.setText(df.format(value).replace(",", "."));
		else
			field.setText(df3.format(value).replace(",", "."));
	}

	/**
	 * Runs one calculation for whichever radio button is checked; a toast tells of empty fields,
	 * supplies in the wrong order or a case with no solution.
	 */
	public final void calculate() {
		VoltageDividerValues solver = new VoltageDividerValues();
		ResistorSolver standardResistor = new ResistorSolver();
		// One toast is built with placeholder text, and each error path replaces the text before
		// showing it.
		Toast toast = Toast.makeText(this, "Hello", Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		double scaleR1 = scale(this, spinnerR1, R.array.unit_ohm, R.array.unit_ohm_d);
		double scaleR2 = scale(this, spinnerR2, R.array.unit_ohm, R.array.unit_ohm_d);
		double scaleVin = scale(this, spinnerVin, R.array.unit_U2, R.array.unit_U2_d);
		double scaleVout = scale(this, spinnerVout, R.array.unit_U2, R.array.unit_U2_d);
		// The series factor is truncated to int; a value of 0 or less skips all snapping below.
		int eSeries = (int) scale(this, spinnerESeries, R.array.E_series, R.array.E_series_d);

		// Both supplies are always required; of R1, R2, Vin and Vout, only the checked unknown may
		// be empty.
		if (empty(editVccPos) || empty(editVccNeg) || (!radioR1.isChecked() && empty(editR1))
				|| (!radioR2.isChecked() && empty(editR2)) || (!radioVin.isChecked() && empty(editVin))
				|| (!radioVout.isChecked() && empty(editVout))) {
			toast.setText(fillInMessage);
			toast.show();
			return;
		}
		// Supply voltages are used as typed, without a unit factor.
		solver.vMin = Double.parseDouble(editVccNeg.getText().toString());
		solver.vMax = Double.parseDouble(editVccPos.getText().toString());
		// Equal supplies are refused as well, so clipping always has a range with vMin below vMax.
		if (solver.vMin >= solver.vMax) {
			toast.setText("-Vcc must be lower than +Vcc!");
			toast.show();
			return;
		}
		// Known values are multiplied into base units, e.g. 4.7 with a factor of 1000 becomes
		// 4700; the unknown keeps the solver's initial value.
		if (!radioR1.isChecked()) solver.r1 = Double.parseDouble(editR1.getText().toString()) * scaleR1;
		if (!radioR2.isChecked()) solver.r2 = Double.parseDouble(editR2.getText().toString()) * scaleR2;
		if (!radioVin.isChecked()) solver.vin = Double.parseDouble(editVin.getText().toString()) * scaleVin;
		if (!radioVout.isChecked()) solver.vout = Double.parseDouble(editVout.getText().toString()) * scaleVout;
		// The given resistors are snapped to the series first, so the unknown fits the parts used.
		if (eSeries > 0) {
			if (!radioR1.isChecked()) {
				standardResistor.findNearest(solver.r1, eSeries);
				solver.r1 = standardResistor.nearest;
			}
			if (!radioR2.isChecked()) {
				standardResistor.findNearest(solver.r2, eSeries);
				solver.r2 = standardResistor.nearest;
			}
		}
		boolean solved;
		// If no radio button is checked, the last branch treats Vout as the unknown.
		if (radioR1.isChecked()) solved = solver.solveForR1();
		else if (radioR2.isChecked()) solved = solver.solveForR2();
		else if (radioVin.isChecked()) solved = solver.solveForVin();
		else solved = solver.solveForVout();
		// On failure, nothing on screen changes.
		if (!solved) {
			toast.setText("No solution!");
			toast.show();
			return;
		}
		// A solved resistor is snapped too, and Vout then follows the two standard parts.
		if (eSeries > 0 && (radioR1.isChecked() || radioR2.isChecked())) {
			standardResistor.findNearest(radioR1.isChecked() ? solver.r1 : solver.r2, eSeries);
			if (radioR1.isChecked()) solver.r1 = standardResistor.nearest;
			else solver.r2 = standardResistor.nearest;
			solver.solveForVout();
		}
		// A result exactly on a rail also counts as clipped and is shown red; e.g. with +Vcc 15, a
		// computed 20 V is written as 15 in red, while a value inside the rails turns the field
		// back to black.
		boolean clipped = solver.vout >= solver.vMax || solver.vout <= solver.vMin;
		if (solver.vout > solver.vMax) solver.vout = solver.vMax;
		if (solver.vout < solver.vMin) solver.vout = solver.vMin;
		editVout.setTextColor(clipped ? Color.RED : Color.BLACK);
		// Each value is divided by the same factor used on input, so results, snapped resistors
		// included, appear in the units chosen on the spinners.
		show(editR1, solver.r1 / scaleR1);
		show(editR2, solver.r2 / scaleR2);
		show(editVin, solver.vin / scaleVin);
		show(editVout, solver.vout / scaleVout);
		// Gain uses the base-unit resistors, so differing unit choices cancel out: R1 10 kΩ and R2
		// 20 kΩ give -2.
		show(editGain, -solver.r2 / solver.r1);
	}

	/**
	 * Views, spinner adapters and radio listeners must exist before restore runs, because restore
	 * sets adapter positions and calls the preset listeners.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.opamp_inv);
		// The action bar's Up button is enabled only on API level 14 and later;
		// onOptionsItemSelected handles it by finishing.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
			getActionBar().setDisplayHomeAsUpEnabled(true);
		defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
		prefFileName = getResources().getString(R.string.PREF_FILE_NAME);
		fillInMessage = getResources().getString(R.string.FILL_IN_TEXT);

		editR1 = (EditText) findViewById(R.id.opamp_inv_R1);
		editR2 = (EditText) findViewById(R.id.opamp_inv_R2);
		editVccPos = (EditText) findViewById(R.id.opamp_inv_Vcc_p);
		editVccNeg = (EditText) findViewById(R.id.opamp_inv_Vcc_n);
		editVin = (EditText) findViewById(R.id.opamp_inv_Vin);
		editVout = (EditText) findViewById(R.id.opamp_inv_Vout);
		editGain = (EditText) findViewById(R.id.opamp_inv_gain);
		labelR1Primary = (TextView) findViewById(R.id._opamp_inv_R1);
		labelR2Primary = (TextView) findViewById(R.id._opamp_inv_R2);
		labelR1Secondary = (TextView) findViewById(R.id.__opamp_inv_R1);
		labelR2Secondary = (TextView) findViewById(R.id.__opamp_inv_R2);
		labelVinPrimary = (TextView) findViewById(R.id._opamp_inv_Vin);
		labelVinSecondary = (TextView) findViewById(R.id.__opamp_inv_Vin);
		labelVoutPrimary = (TextView) findViewById(R.id._opamp_inv_Vout);
		labelVoutSecondary = (TextView) findViewById(R.id.__opamp_inv_Vout);
		spinnerR1 = (Spinner) findViewById(R.id.opamp_inv_spinner_R1);
		spinnerR2 = (Spinner) findViewById(R.id.opamp_inv_spinner_R2);
		spinnerVin = (Spinner) findViewById(R.id.opamp_inv_spinner_Vin);
		spinnerVout = (Spinner) findViewById(R.id.opamp_inv_spinner_Vout);
		spinnerESeries = (Spinner) findViewById(R.id.opamp_inv_spinner_Eserie);
		// Each spinner gets the label array at the same index of lists, the same arrays calculate
		// searches for unit names.
		Spinner[] spinners = {spinnerR1, spinnerR2, spinnerVin, spinnerVout, spinnerESeries};
		int[] lists = {R.array.unit_ohm, R.array.unit_ohm, R.array.unit_U2, R.array.unit_U2, R.array.E_series};
		for (int i = 0; i < spinners.length; i++) {
			ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, lists[i], R.layout.spinnerlayout);
			adapter.setDropDownViewResource(R.layout.spinner_item);
			spinners[i].setAdapter(adapter);
		}
		radioR1 = (RadioButton) findViewById(R.id.radio_opamp_inv_R1);
		radioR2 = (RadioButton) findViewById(R.id.radio_opamp_inv_R2);
		radioVin = (RadioButton) findViewById(R.id.radio_opamp_inv_Vin);
		radioVout = (RadioButton) findViewById(R.id.radio_opamp_inv_Vout);
		// Each radio button gets its own preset listener, the same classes restore invokes
		// directly.
		radioR1.setOnClickListener(new OpampInvPresetOne(this));
		radioR2.setOnClickListener(new OpampInvPresetTwo(this));
		radioVin.setOnClickListener(new OpampInvPresetThree(this));
		radioVout.setOnClickListener(new OpampInvPresetFour(this));

		((Button) findViewById(R.id.button_clear)).setOnClickListener(new OpampInvClearClickListener(this));
		((Button) findViewById(R.id.button_opamp_inv)).setOnClickListener(new OpampInvHideKeyboardListener(this));

		restore(getSharedPreferences(prefFileName, 0));
	}

	/**
	 * Loads fields, spinners and the radio choice; Vout is the unknown when none is stored. The
	 * preset of the checked radio button then sets the hints and colours, which setChecked alone
	 * does not.
	 */
	private void restore(SharedPreferences settings) {
		EditText[] fields = {editR1, editR2, editVccPos, editVccNeg, editVin, editVout, editGain};
		for (int i = 0; i < fields.length; i++) fields[i].setText(settings.getString(keys[i], defaults[i]));
		Spinner[] spinners = {spinnerR1, spinnerR2, spinnerVin, spinnerVout, spinnerESeries};
		for (int i = 0; i < spinners.length; i++) spinners[i].setSelection(settings.getInt(spinnerKeys[i], spinnerDefaults[i]));
		RadioButton[] radios = {radioR1, radioR2, radioVin, radioVout};
		// getBoolean falls back to true only for index 3, so Vout is the unknown on first run.
		for (int i = 0; i < radios.length; i++) radios[i].setChecked(settings.getBoolean(radioKeys[i], i == 3));
		// If stored data marked more than one button as checked, every matching preset runs in
		// turn and the last one's hints and colours stay.
		if (radioR1.isChecked()) new OpampInvPresetOne(this).onClick(radioR1);
		if (radioR2.isChecked()) new OpampInvPresetTwo(this).onClick(radioR2);
		if (radioVin.isChecked()) new OpampInvPresetThree(this).onClick(radioVin);
		if (radioVout.isChecked()) new OpampInvPresetFour(this).onClick(radioVout);
	}

	/**
	 * Writes the same keys restore reads, including the gain field; commit writes them
	 * synchronously before returning.
	 */
	private void save(String fileName) {
		SharedPreferences.Editor editor = getSharedPreferences(fileName, 0).edit();
		EditText[] fields = {editR1, editR2, editVccPos, editVccNeg, editVin, editVout, editGain};
		for (int i = 0; i < fields.length; i++) editor.putString(keys[i], fields[i].getText().toString());
		Spinner[] spinners = {spinnerR1, spinnerR2, spinnerVin, spinnerVout, spinnerESeries};
		for (int i = 0; i < spinners.length; i++) editor.putInt(spinnerKeys[i], spinners[i].getSelectedItemPosition());
		RadioButton[] radios = {radioR1, radioR2, radioVin, radioVout};
		for (int i = 0; i < radios.length; i++) editor.putBoolean(radioKeys[i], radios[i].isChecked());
		editor.commit();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.clear_help_default_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Home closes the screen; Save_Default and Reset_Default use the default file, while
		// onPause and onCreate use prefFileName.
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;
		case R.id.help:
			startActivity(new Intent(this, opamp_inv_help.class));
			return true;
		case R.id.Save_Default:
			save(defaultFileName);
			return true;
		case R.id.Reset_Default:
			restore(getSharedPreferences(defaultFileName, 0));
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Saving on every pause keeps the current entries for the next onCreate.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		save(prefFileName);
	}
}
