/*
 * Builds the divider screen, restoring its last input on creation and saving it on every pause.
 * calculate reads the series choice and its tolerance from three parallel resource arrays and
 * fills a PotentialDividerModel with the known values. It then runs the solve method for the
 * checked unknown and writes every value and spread back as text. Radio listeners set the hints
 * and colours, and restore replays a click on the checked one so the screen looks as it did.
 * Values are taken as typed, with no unit spinners for them.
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
 * Potential divider Uout = Uin*R2'/(R1+R2'), R2' being R2 in parallel with an optional load RL.
 * One radio button picks the unknown (Uin, R1, R2 or Uout). Next (reverseMode) snaps a solved
 * resistor to the chosen E series and recomputes Uout from it. The results show the current and
 * the powers, and the spread of Uout, current and powers over the series tolerance.
 */
public class potential_divider_calc extends Activity {
	EditText uinEdit, r1Edit, r2Edit, uoutEdit;
	private EditText rlEdit, currentEdit, p1Edit, p2Edit, uoutRangeEdit, currentRangeEdit, p1RangeEdit, p2RangeEdit;
	TextView uinLabel, r1Label, r2Label, uoutLabel, uinAltLabel, uoutAltLabel;
	Button nextButton;
	private RadioButton radioUin, radioR1, radioR2, radioUout;
	private Spinner spinnerESeries;
	/**
	 * Read by calculate; this class never assigns it, so it starts false and changes only from
	 * outside through the field.
	 */
	boolean reverseMode;
	public String prefFileName;
	public String defaultFileName;
	public String fillInMessage;
	/**
	 * Entry i pairs with the i-th field in restore and save (Uin, R1, R2, Uout, RL); results and
	 * spreads are never stored.
	 */
	private final String[] keys = {"potential_divider_Uin", "potential_divider_R1", "potential_divider_R2", "potential_divider_Uout", "potential_divider_RL"};
	/**
	 * R2 starts empty because R2 is the default unknown, and RL starts empty, which calculate
	 * treats as no load.
	 */
	private final String[] defaults = {"12", "10000", "", "5", ""};
	private final String[] radioKeys = {"radio_potential_divider_Uin", "radio_potential_divider_R1", "radio_potential_divider_R2", "radio_potential_divider_Uout"};

	/**
	 * Empties the inputs and all eight result fields; the series and radio choice stay.
	 */
	public final void clearFields() {
		EditText[] fields = {uinEdit, r1Edit, r2Edit, uoutEdit, rlEdit, currentEdit, p1Edit, p2Edit, uoutRangeEdit, currentRangeEdit, p1RangeEdit, p2RangeEdit};
		for (EditText field : fields) field.setText("");
	}

	/**
	 * Uses the same rule as the other screens: plain with up to four decimals for magnitudes
	 * strictly between 0.0001 and 10000 or for zero, scientific otherwise, with commas turned into
	 * dots; e.g. 0.416666 becomes 0.4167.
	 */
	private static String format(double value) {
		if (Math.abs(value) < 10000 && Math.abs(value) > 0.0001 || value == 0)
			return new DecimalFormat("#.####").format(value).replace(",", ".");
		return new DecimalFormat("#.###E0").format(value).replace(",", ".");
	}

	/**
	 * Solves for the checked unknown; in reverseMode a solved resistor is snapped to the series
	 * and Uout follows it.
	 */
	public final void calculate() {
		Toast toast = Toast.makeText(this, "Hello", Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		PotentialDividerModel model = new PotentialDividerModel();
		// If no series label matches, code stays 0, which disables snapping, and the model keeps
		// its own tolerance.
		int code = 0;
		String[] names = getResources().getStringArray(R.array.E_series);
		String[] codes = getResources().getStringArray(R.array.E_series_d);
		String[] tolerances = getResources().getStringArray(R.array.E_series_d2);
		// The three arrays are matched by index: name, series code and tolerance percent.
		for (int i = 0; i < names.length; i++) {
			if (spinnerESeries.getSelectedItem().equals(names[i])) {
				code = (int) Double.parseDouble(codes[i]);
				model.tolerancePercent = Double.parseDouble(tolerances[i]);
			}
		}
		EditText[] inputs = {uinEdit, r1Edit, r2Edit, uoutEdit};
		RadioButton[] radios = {radioUin, radioR1, radioR2, radioUout};
		// Indexes follow Uin, R1, R2, Uout; the unknown's slot stays 0 until the model solves it.
		double[] values = new double[4];
		for (int i = 0; i < inputs.length; i++) {
			// The checked unknown may be empty; every other field must hold text.
			if (radios[i].isChecked()) continue;
			if (inputs[i].getText().length() == 0) {
				toast.setText(fillInMessage);
				toast.show();
				return;
			}
			values[i] = Double.parseDouble(inputs[i].getText().toString());
		}
		model.inputVoltage = values[0];
		model.resistor1 = values[1];
		model.resistor2 = values[2];
		model.outputVoltage = values[3];
		// An empty RL field means an unloaded divider; otherwise the text is parsed as the load
		// parallel to R2.
		model.loaded = rlEdit.getText().length() != 0;
		if (model.loaded) model.loadResistance = Double.parseDouble(rlEdit.getText().toString());
		// Solving for a resistor needs Uout strictly between 0 and Uin; e.g. Uin 12 with Uout 12
		// is refused here.
		if ((radioR1.isChecked() || radioR2.isChecked())
				&& (model.outputVoltage <= 0 || model.outputVoltage >= model.inputVoltage)) {
			toast.setText("Uout must lie between 0 and Uin!");
			toast.show();
			return;
		}
		// Separate ifs rather than else-if: each checked radio button runs its solver, in this
		// order.
		if (radioUin.isChecked()) model.solveInputVoltage();
		if (radioR1.isChecked()) model.solveResistor1();
		if (radioR2.isChecked()) model.solveResistor2();
		if (radioUout.isChecked()) model.solveOutputVoltage();
		// Snapping needs reverseMode, a matched series and a resistor as the unknown; Uout is then
		// recomputed from the standard part and shown red because it may differ from the value
		// typed.
		if (reverseMode && code > 0 && (radioR1.isChecked() || radioR2.isChecked())) {
			if (radioR1.isChecked()) model.resistor1 = ESeriesRounder.nearest(model.resistor1, code);
			else model.resistor2 = ESeriesRounder.nearest(model.resistor2, code);
			model.solveOutputVoltage();
			uoutEdit.setTextColor(Color.RED);
		} else {
			uoutEdit.setTextColor(Color.BLACK);
		}
		uinEdit.setText(format(model.inputVoltage));
		r1Edit.setText(format(model.resistor1));
		r2Edit.setText(format(model.resistor2));
		uoutEdit.setText(format(model.outputVoltage));
		// Current and powers are multiplied by 1000 before display, e.g. 0.0012 shows as 1.2.
		currentEdit.setText(format(model.currentNoLoad * 1000));
		p1Edit.setText(format(model.power1 * 1000));
		p2Edit.setText(format(model.power2 * 1000));
		// Spreads read low / high; the voltage and current lines put a + before the second value,
		// e.g. -0.05 / +0.05, while the power lines show both values as formatted.
		uoutRangeEdit.setText(format(model.voltageDiff2) + " / +" + format(model.voltageDiff1));
		currentRangeEdit.setText(format(model.currentDiff2 * 1000) + " / +" + format(model.currentDiff1 * 1000));
		p1RangeEdit.setText(format(model.powerDiff2 * 1000) + " / " + format(model.powerDiff1 * 1000));
		p2RangeEdit.setText(format(model.powerLoadDiff2 * 1000) + " / " + format(model.powerLoadDiff1 * 1000));
	}

	/**
	 * The series adapter, radio listeners and buttons are set up before restore, which selects a
	 * spinner position and clicks the checked radio button.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.potential_divider);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
			getActionBar().setDisplayHomeAsUpEnabled(true);
		defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
		prefFileName = getResources().getString(R.string.PREF_FILE_NAME);
		fillInMessage = getResources().getString(R.string.FILL_IN_TEXT);

		uinEdit = (EditText) findViewById(R.id.potential_divider_Uin);
		r1Edit = (EditText) findViewById(R.id.potential_divider_R1);
		r2Edit = (EditText) findViewById(R.id.potential_divider_R2);
		uoutEdit = (EditText) findViewById(R.id.potential_divider_Uout);
		rlEdit = (EditText) findViewById(R.id.potential_divider_RL);
		currentEdit = (EditText) findViewById(R.id.potential_divider_I);
		p1Edit = (EditText) findViewById(R.id.potential_divider_P1);
		p2Edit = (EditText) findViewById(R.id.potential_divider_P2);
		uoutRangeEdit = (EditText) findViewById(R.id.potential_divider_Uout_tol);
		currentRangeEdit = (EditText) findViewById(R.id.potential_divider_I_tol);
		p1RangeEdit = (EditText) findViewById(R.id.potential_divider_P1_tol);
		p2RangeEdit = (EditText) findViewById(R.id.potential_divider_P2_tol);
		uinLabel = (TextView) findViewById(R.id._potential_divider_Uin);
		r1Label = (TextView) findViewById(R.id._potential_divider_R1);
		r2Label = (TextView) findViewById(R.id._potential_divider_R2);
		uoutLabel = (TextView) findViewById(R.id._potential_divider_Uout);
		uinAltLabel = (TextView) findViewById(R.id.__potential_divider_Uin);
		uoutAltLabel = (TextView) findViewById(R.id.__potential_divider_Uout);
		spinnerESeries = (Spinner) findViewById(R.id.potential_divider_spinner_Eserie);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.E_series, R.layout.spinnerlayout);
		adapter.setDropDownViewResource(R.layout.spinner_item);
		spinnerESeries.setAdapter(adapter);

		radioUin = (RadioButton) findViewById(R.id.radio_potential_divider_Uin);
		radioR1 = (RadioButton) findViewById(R.id.radio_potential_divider_R1);
		radioR2 = (RadioButton) findViewById(R.id.radio_potential_divider_R2);
		radioUout = (RadioButton) findViewById(R.id.radio_potential_divider_Uout);
		radioUin.setOnClickListener(new DividerUinModeClick(this));
		radioR1.setOnClickListener(new DividerModeAClick(this));
		radioR2.setOnClickListener(new DividerModeBClick(this));
		radioUout.setOnClickListener(new DividerUoutModeClick(this));

		nextButton = (Button) findViewById(R.id.button_next);
		// Next and the main button get separate listener classes.
		nextButton.setOnClickListener(new DividerSolveReverseTrueClick(this));
		((Button) findViewById(R.id.button_potential_divider)).setOnClickListener(new DividerSolveReverseFalseClick(this));
		((Button) findViewById(R.id.button_clear)).setOnClickListener(new PotentialDividerClearClickListener(this));

		restore(getSharedPreferences(prefFileName, 0));
	}

	/**
	 * Loads fields, the series and the radio choice (R2 by default), then lets the checked radio
	 * button's listener set the hints, colours and the Next button.
	 */
	private void restore(SharedPreferences settings) {
		EditText[] fields = {uinEdit, r1Edit, r2Edit, uoutEdit, rlEdit};
		for (int i = 0; i < fields.length; i++) fields[i].setText(settings.getString(keys[i], defaults[i]));
		// Series position 3 is the first-run default.
		spinnerESeries.setSelection(settings.getInt("potential_divider_spinner_Eserie", 3));
		RadioButton[] radios = {radioUin, radioR1, radioR2, radioUout};
		// Only index 2, R2, defaults to true, so R2 is the unknown on first run.
		for (int i = 0; i < radios.length; i++) radios[i].setChecked(settings.getBoolean(radioKeys[i], i == 2));
		for (RadioButton radio : radios) {
			// performClick runs the radio's click listener; a RadioButton that is already checked
			// stays checked.
			if (radio.isChecked()) radio.performClick();
		}
	}

	/**
	 * Only the five input fields, the series position and the radio states are written, and commit
	 * writes them synchronously.
	 */
	private void save(String fileName) {
		SharedPreferences.Editor editor = getSharedPreferences(fileName, 0).edit();
		EditText[] fields = {uinEdit, r1Edit, r2Edit, uoutEdit, rlEdit};
		for (int i = 0; i < fields.length; i++) editor.putString(keys[i], fields[i].getText().toString());
		editor.putInt("potential_divider_spinner_Eserie", spinnerESeries.getSelectedItemPosition());
		RadioButton[] radios = {radioUin, radioR1, radioR2, radioUout};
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
		// Save_Default and Reset_Default use the default file, while onPause and onCreate use
		// prefFileName.
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			return true;
		case R.id.help:
			startActivity(new Intent(this, potential_divider_help.class));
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
	 * Every pause stores the current input, so the next onCreate restores it.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		save(prefFileName);
	}
}
