/*
 * Calculator for a single-layer air coil: from three of inductance L, winding length l, diameter D
 * and turn count N, it works out the fourth, picked by a radio button. onCreate binds the views,
 * fills the unit spinners and wires radio listeners that restyle labels and hints. It then
 * restores the last session from the prefFileName preferences and reapplies the style of the
 * restored mode. The compute button checks the fields the mode needs, then calculate converts each
 * input with factor and writes the answer through show. onPause saves the session to prefFileName,
 * while the menu's save and reset items use a separate defaultFileName store.
 */
package mwave.mwcalculator_pro;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

public class inductor_coil_calc extends Activity {
	/**
	 * Text fields, radio buttons, labels and unit spinners, all bound in onCreate; every other
	 * method assumes onCreate has run.
	 */
	EditText inputN, inputSmallL, inputD, inputSmallD, inputL, inputS;
	RadioButton radioN, radioSmallL, radioD, radioL;
	TextView labelN, labelSmallL, labelD, labelL;
	Spinner spinnerL, spinnerD, spinnerSmallL, spinnerSmallD, spinnerS;
	/**
	 * calculate refreshes scaleOne, scaleTwo and scaleThree from the L, l and D spinners before
	 * each run; each factor multiplies a field's number into henries or metres.
	 */
	double scaleOne = 1.0;
	double scaleTwo = 1.0;
	double scaleThree = 1.0;
	double scaleFour = 1.0;
	double scaleFive = 1.0;
	/**
	 * Names of the two preference stores and the toast text, read from string resources in
	 * onCreate. defaultFileName backs Save/Reset Default, and prefFileName backs the session saved
	 * in onPause.
	 */
	public String defaultFileName;
	public String prefFileName;
	public String fillInText;

	/**
	 * Empties all six text fields; spinner units and the selected radio button stay as they are.
	 */
	public final void clearInputs() {
		inputL.setText("");
		inputSmallL.setText("");
		inputD.setText("");
		inputSmallD.setText("");
		inputN.setText("");
		inputS.setText("");
	}

	/**
	 * Single-layer air coil by Wheeler's formula, L (uH) = D^2 N^2 / (18 D + 40 l), with the coil
	 * diameter D and length l in inches; the checked radio button's field is the unknown. Each unit
	 * factor turns a field into H or m.
	 */
	final void calculate() {
		// Factors are read on every call, so a unit changed since the last run takes effect at
		// once.
		scaleOne = factor(spinnerL, R.array.unit_ind, R.array.unit_ind_d);
		scaleTwo = factor(spinnerSmallL, R.array.unit, R.array.unit_d);
		scaleThree = factor(spinnerD, R.array.unit, R.array.unit_d);
		// Lengths divided by inch turn metres into inches, and henries divided by microhenry give
		// the microhenries that the formula works in.
		double inch = 0.0254;
		double microhenry = 1e-6;
		// Example with inputs already in inches: d=1, l=2, n=10 gives 100/(18+80) = 1.0204 uH,
		// which is 1.0204e-6 H, and that is then divided by scaleOne into the chosen unit.
		if (radioL.isChecked()) {
			double d = Double.parseDouble(inputD.getText().toString()) * scaleThree / inch;
			double l = Double.parseDouble(inputSmallL.getText().toString()) * scaleTwo / inch;
			double n = Double.parseDouble(inputN.getText().toString());
			show(inputL, d * d * n * n / (18 * d + 40 * l) * microhenry / scaleOne);
		} else if (radioSmallL.isChecked()) {
			double d = Double.parseDouble(inputD.getText().toString()) * scaleThree / inch;
			double n = Double.parseDouble(inputN.getText().toString());
			double ind = Double.parseDouble(inputL.getText().toString()) * scaleOne / microhenry;
			show(inputSmallL, (d * d * n * n / ind - 18 * d) / 40 * inch / scaleTwo);
		} else if (radioN.isChecked()) {
			double d = Double.parseDouble(inputD.getText().toString()) * scaleThree / inch;
			double l = Double.parseDouble(inputSmallL.getText().toString()) * scaleTwo / inch;
			double ind = Double.parseDouble(inputL.getText().toString()) * scaleOne / microhenry;
			show(inputN, Math.sqrt(ind * (18 * d + 40 * l)) / d);
		} else if (radioD.isChecked()) {
			double l = Double.parseDouble(inputSmallL.getText().toString()) * scaleTwo / inch;
			double n = Double.parseDouble(inputN.getText().toString());
			double ind = Double.parseDouble(inputL.getText().toString()) * scaleOne / microhenry;
			show(inputD, (18 * ind + Math.sqrt(324 * ind * ind + 160 * ind * l * n * n)) / (2 * n * n) * inch / scaleThree);
		}
	}

	/**
	 * Finds the spinner's selected text in the units array and returns the entry at the same index
	 * of the factors array, so the two arrays must line up. With no match it returns 1.0, and a
	 * non-numeric factor throws NumberFormatException.
	 */
	private double factor(Spinner spinner, int units, int factors) {
		String[] names = getResources().getStringArray(units);
		String[] values = getResources().getStringArray(factors);
		for (int i = 0; i < names.length; i++) {
			if (spinner.getSelectedItem().equals(names[i])) return Double.parseDouble(values[i]);
		}
		return 1.0;
	}

	/**
	 * The "#.####" pattern rounds to at most four decimals and drops trailing zeros, so 1.020408
	 * shows as 1.0204 and 0.00004 as 0. Replacing commas keeps the text readable by
	 * Double.parseDouble in locales that use a decimal comma.
	 */
	private static void show(EditText field, double value) {
		field.setText(new java.text.DecimalFormat("#.####").format(value).replace(",", "."));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.inductor_coil);

		if (android.os.Build.VERSION.SDK_INT >= 14) {
			ActionBar actionBar = getActionBar();
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
		defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
		prefFileName = getResources().getString(R.string.PREF_FILE_NAME);
		fillInText = getResources().getString(R.string.FILL_IN_TEXT);
		inputL = (EditText) findViewById(R.id.inductor_coil_L);
		inputSmallL = (EditText) findViewById(R.id.inductor_coil_l);
		inputD = (EditText) findViewById(R.id.inductor_coil_D);
		inputSmallD = (EditText) findViewById(R.id.inductor_coil_d);
		inputN = (EditText) findViewById(R.id.inductor_coil_N);
		inputS = (EditText) findViewById(R.id.inductor_coil_s);
		labelL = (TextView) findViewById(R.id._inductor_coil_L);
		labelSmallL = (TextView) findViewById(R.id._inductor_coil_l);
		labelD = (TextView) findViewById(R.id._inductor_coil_D);
		labelN = (TextView) findViewById(R.id._inductor_coil_N);
		spinnerL = (Spinner) findViewById(R.id.inductor_coil_spinner_L);
		spinnerSmallL = (Spinner) findViewById(R.id.inductor_coil_spinner_l);
		spinnerD = (Spinner) findViewById(R.id.inductor_coil_spinner_D);
		spinnerSmallD = (Spinner) findViewById(R.id.inductor_coil_spinner_d);
		spinnerS = (Spinner) findViewById(R.id.inductor_coil_spinner_s);

		// The L spinner lists inductance units (unit_ind) and the others list length units (unit).
		// These starting selections are overwritten when the saved positions are restored further
		// down.
		ArrayAdapter<CharSequence> adapter_spinnerL = ArrayAdapter
				.createFromResource(this, R.array.unit_ind,
						R.layout.spinnerlayout);
		adapter_spinnerL.setDropDownViewResource(R.layout.spinner_item);
		spinnerL.setAdapter(adapter_spinnerL);
		spinnerL.setSelection(2);

		ArrayAdapter<CharSequence> adapter_spinnersmallL = ArrayAdapter
				.createFromResource(this, R.array.unit, R.layout.spinnerlayout);
		adapter_spinnersmallL.setDropDownViewResource(R.layout.spinner_item);
		spinnerSmallL.setAdapter(adapter_spinnersmallL);
		spinnerSmallL.setSelection(1);

		ArrayAdapter<CharSequence> adapter_spinnerD = ArrayAdapter
				.createFromResource(this, R.array.unit, R.layout.spinnerlayout);
		adapter_spinnerD.setDropDownViewResource(R.layout.spinner_item);
		spinnerD.setAdapter(adapter_spinnerD);
		spinnerD.setSelection(1);

		ArrayAdapter<CharSequence> adapter_spinnersmallD = ArrayAdapter
				.createFromResource(this, R.array.unit, R.layout.spinnerlayout);
		adapter_spinnersmallD.setDropDownViewResource(R.layout.spinner_item);
		spinnerSmallD.setAdapter(adapter_spinnersmallD);
		spinnerSmallD.setSelection(1);

		ArrayAdapter<CharSequence> adapter_spinnerS = ArrayAdapter
				.createFromResource(this, R.array.unit, R.layout.spinnerlayout);
		adapter_spinnerS.setDropDownViewResource(R.layout.spinner_item);
		spinnerS.setAdapter(adapter_spinnerS);
		spinnerS.setSelection(1);

		radioL = (RadioButton) findViewById(R.id.radio_inductor_coil_L);
		radioSmallL = (RadioButton) findViewById(R.id.radio_inductor_coil_l);
		radioD = (RadioButton) findViewById(R.id.radio_inductor_coil_D);
		radioN = (RadioButton) findViewById(R.id.radio_inductor_coil_N);

		// Every mode uses the same styling: the unknown's field gets no hint and a black label,
		// and the three inputs get an "Input" hint and a blue label. Here it reflects the checked
		// state from the layout.
		if (radioL.isChecked()) {
			inputL.setHint("");
			inputSmallL.setHint("Input");
			inputN.setHint("Input");
			inputD.setHint("Input");
			labelL.setTextColor(Color.BLACK);
			labelSmallL.setTextColor(Color.BLUE);
			labelN.setTextColor(Color.BLUE);
			labelD.setTextColor(Color.BLUE);
		}
		// The radio listeners only restyle; they neither clear fields nor recalculate.
		radioL.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				inputL.setHint("");
				inputSmallL.setHint("Input");
				inputN.setHint("Input");
				inputD.setHint("Input");
				labelL.setTextColor(Color.BLACK);
				labelSmallL.setTextColor(Color.BLUE);
				labelN.setTextColor(Color.BLUE);
				labelD.setTextColor(Color.BLUE);
			}
		});
		if (radioSmallL.isChecked()) {
			inputL.setHint("Input");
			inputSmallL.setHint("");
			inputN.setHint("Input");
			inputD.setHint("Input");
			
			labelL.setTextColor(Color.BLUE);
			labelSmallL.setTextColor(Color.BLACK);
			labelN.setTextColor(Color.BLUE);
			labelD.setTextColor(Color.BLUE);
		}

		radioSmallL.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				inputL.setHint("Input");
				inputSmallL.setHint("");
				inputN.setHint("Input");
				inputD.setHint("Input");
				labelL.setTextColor(Color.BLUE);
				labelSmallL.setTextColor(Color.BLACK);
				labelN.setTextColor(Color.BLUE);
				labelD.setTextColor(Color.BLUE);
			}
		});

		if (radioN.isChecked()) {
			inputL.setHint("Input");
			inputSmallL.setHint("Input");
			inputN.setHint("");
			inputD.setHint("Input");
			labelL.setTextColor(Color.BLUE);
			labelSmallL.setTextColor(Color.BLUE);
			labelN.setTextColor(Color.BLACK);
			labelD.setTextColor(Color.BLUE);
		}

		radioN.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				inputL.setHint("Input");
				inputSmallL.setHint("Input");
				inputN.setHint("");
				inputD.setHint("Input");
				labelL.setTextColor(Color.BLUE);
				labelSmallL.setTextColor(Color.BLUE);
				labelN.setTextColor(Color.BLACK);
				labelD.setTextColor(Color.BLUE);
			}
		});

		if (radioD.isChecked()) {
			inputL.setHint("Input");
			inputSmallL.setHint("Input");
			inputN.setHint("Input");
			inputD.setHint("");
			labelL.setTextColor(Color.BLUE);
			labelSmallL.setTextColor(Color.BLUE);
			labelN.setTextColor(Color.BLUE);
			labelD.setTextColor(Color.BLACK);
		}

		radioD.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				inputL.setHint("Input");
				inputSmallL.setHint("Input");
				inputN.setHint("Input");
				inputD.setHint("");
				labelL.setTextColor(Color.BLUE);
				labelSmallL.setTextColor(Color.BLUE);
				labelN.setTextColor(Color.BLUE);
				labelD.setTextColor(Color.BLACK);
			}
		});

		Button clear = (Button) findViewById(R.id.button_clear);
		clear.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				clearInputs();
			}
		});

		Button button = (Button) findViewById(R.id.button_inductor_coil);
		button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The click handler prompts for the first empty field of the selected mode; with
				// all of them filled in it calculates.
				String L = inputL.getText().toString();
				String D = inputD.getText().toString();
				String N = inputN.getText().toString();
				String l = inputSmallL.getText().toString();
				String s = inputS.getText().toString();

				// ask for the first missing input of the selected mode
				try {
				// Mode l needs L, D and N, checked in that order. The first empty one gets the
				// toast, the focus and a visible cursor.
				if (radioSmallL.isChecked()) {
					if (L.equals("")) {
						Toast.makeText(inductor_coil_calc.this, fillInText,
								Toast.LENGTH_SHORT).show();
						inputL.requestFocus();
						TextView tv = (TextView) inputL;
						if (tv != null)
							tv.setCursorVisible(true);
					}
					else if (D.equals("")) {
						Toast.makeText(inductor_coil_calc.this, fillInText,
								Toast.LENGTH_SHORT).show();
						inputD.requestFocus();
						TextView tv = (TextView) inputD;
						if (tv != null)
							tv.setCursorVisible(true);
					}
					else if (N.equals("")) {
						Toast.makeText(inductor_coil_calc.this, fillInText,
								Toast.LENGTH_SHORT).show();
						inputN.requestFocus();
						TextView tv = (TextView) inputN;
						if (tv != null)
							tv.setCursorVisible(true);
					}
					else calculate();
				} else if (radioL.isChecked()) {
					// Mode L needs N, D and l. The s field is asked for only when the turn count
					// is below 8.
					if (N.equals("")) {
						Toast.makeText(inductor_coil_calc.this, fillInText,
								Toast.LENGTH_SHORT).show();
						inputN.requestFocus();
						TextView tv = (TextView) inputN;
						if (tv != null)
							tv.setCursorVisible(true);
					}
					else if (D.equals("")) {
						Toast.makeText(inductor_coil_calc.this, fillInText,
								Toast.LENGTH_SHORT).show();
						inputD.requestFocus();
						TextView tv = (TextView) inputD;
						if (tv != null)
							tv.setCursorVisible(true);
					}
					else if (l.equals("")) {
						Toast.makeText(inductor_coil_calc.this, fillInText,
								Toast.LENGTH_SHORT).show();
						inputSmallL.requestFocus();
						TextView tv = (TextView) inputSmallL;
						if (tv != null)
							tv.setCursorVisible(true);
					}
					else if (s.equals("") && new Double(N) < 8) {
						Toast.makeText(inductor_coil_calc.this, fillInText,
								Toast.LENGTH_SHORT).show();
						inputS.requestFocus();
						TextView tv = (TextView) inputS;
						if (tv != null)
							tv.setCursorVisible(true);
					}
					else calculate();
				} else if (radioD.isChecked()) {
					if (N.equals("")) {
						Toast.makeText(inductor_coil_calc.this, fillInText,
								Toast.LENGTH_SHORT).show();
						inputN.requestFocus();
						TextView tv = (TextView) inputN;
						if (tv != null)
							tv.setCursorVisible(true);
					}else if (L.equals("")) {
						Toast.makeText(inductor_coil_calc.this, fillInText,
								Toast.LENGTH_SHORT).show();
						inputL.requestFocus();
						TextView tv = (TextView) inputL;
						if (tv != null)
							tv.setCursorVisible(true);
					}
					else if (l.equals("")) {
						Toast.makeText(inductor_coil_calc.this, fillInText,
								Toast.LENGTH_SHORT).show();
						inputSmallL.requestFocus();
						TextView tv = (TextView) inputSmallL;
						if (tv != null)
							tv.setCursorVisible(true);
					}
					else if (s.equals("")) {
						Toast.makeText(inductor_coil_calc.this, fillInText,
								Toast.LENGTH_SHORT).show();
						inputS.requestFocus();
						TextView tv = (TextView) inputS;
						if (tv != null)
							tv.setCursorVisible(true);
					}
					else calculate();
				} else if (radioN.isChecked()) {
					if (D.equals("")) {
						Toast.makeText(inductor_coil_calc.this, fillInText,
								Toast.LENGTH_SHORT).show();
						inputD.requestFocus();
						TextView tv = (TextView) inputD;
						if (tv != null)
							tv.setCursorVisible(true);
					}else if (L.equals("")) {
						Toast.makeText(inductor_coil_calc.this, fillInText,
								Toast.LENGTH_SHORT).show();
						inputL.requestFocus();
						TextView tv = (TextView) inputL;
						if (tv != null)
							tv.setCursorVisible(true);
					}
					else if (l.equals("")) {
						Toast.makeText(inductor_coil_calc.this, fillInText,
								Toast.LENGTH_SHORT).show();
						inputSmallL.requestFocus();
						TextView tv = (TextView) inputSmallL;
						if (tv != null)
							tv.setCursorVisible(true);
					}
					else if (s.equals("")) {
						Toast.makeText(inductor_coil_calc.this, fillInText,
								Toast.LENGTH_SHORT).show();
						inputS.requestFocus();
						TextView tv = (TextView) inputS;
						if (tv != null)
							tv.setCursorVisible(true);
					}
					else calculate();
				}
				} catch (NumberFormatException e) {
					Toast.makeText(inductor_coil_calc.this, fillInText,
							Toast.LENGTH_SHORT).show();
				}
			}
		});

		inputN.setText("10");
		inputSmallL.setText("30");
		inputD.setText("10");
		inputSmallD.setText("1");

		SharedPreferences settings = this.getSharedPreferences(prefFileName, MODE_PRIVATE);

		// restore persistent peference setting from last exit
		inputN.setText(settings.getString("inductor_coil_N", "10"));
		inputSmallL.setText(settings.getString("inductor_coil_l", "30"));
		inputD.setText(settings.getString("inductor_coil_D", "10"));
		inputSmallD.setText(settings.getString("inductor_coil_d", "1"));
		inputL.setText(settings.getString("inductor_coil_L", "1"));
		inputS.setText(settings.getString("inductor_coil_s", ""));
		spinnerL.setSelection(settings.getInt("inductor_coil_spinner_L", 2));
		spinnerSmallL.setSelection(settings.getInt("inductor_coil_spinner_l", 1));
		spinnerD.setSelection(settings.getInt("inductor_coil_spinner_D", 1));
		spinnerSmallD.setSelection(settings.getInt("inductor_coil_spinner_d", 1));
		spinnerS.setSelection(settings.getInt("inductor_coil_spinner_s", 1));
		// With nothing saved, mode N (turn count unknown) is the one checked.
		radioL.setChecked(settings.getBoolean("radio_inductor_coil_L", false));
		radioSmallL.setChecked(settings.getBoolean("radio_inductor_coil_l",false));
		radioD.setChecked(settings.getBoolean("radio_inductor_coil_D", false));
		radioN.setChecked(settings.getBoolean("radio_inductor_coil_N", true));

		// The mode is restyled again because the restored radio may differ from the layout's. If
		// more than one radio is checked, the last matching block decides the look.
		if (radioL.isChecked()) {
			inputL.setHint("");
			inputSmallL.setHint("Input");
			inputN.setHint("Input");
			inputD.setHint("Input");
			labelL.setTextColor(Color.BLACK);
			labelSmallL.setTextColor(Color.BLUE);
			labelN.setTextColor(Color.BLUE);
			labelD.setTextColor(Color.BLUE);
		}

		if (radioSmallL.isChecked()) {
			inputL.setHint("Input");
			inputSmallL.setHint("");
			inputN.setHint("Input");
			inputD.setHint("Input");
			labelL.setTextColor(Color.BLUE);
			labelSmallL.setTextColor(Color.BLACK);
			labelN.setTextColor(Color.BLUE);
			labelD.setTextColor(Color.BLUE);
		}

		if (radioD.isChecked()) {
			inputL.setHint("Input");
			inputSmallL.setHint("Input");
			inputN.setHint("Input");
			inputD.setHint("");
			labelL.setTextColor(Color.BLUE);
			labelSmallL.setTextColor(Color.BLUE);
			labelN.setTextColor(Color.BLUE);
			labelD.setTextColor(Color.BLACK);
		}
		if (radioN.isChecked()) {
			inputL.setHint("Input");
			inputSmallL.setHint("Input");
			inputN.setHint("");
			inputD.setHint("Input");
			labelL.setTextColor(Color.BLUE);
			labelSmallL.setTextColor(Color.BLUE);
			labelN.setTextColor(Color.BLACK);
			labelD.setTextColor(Color.BLUE);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);

		// inflate the menu
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.clear_help_default_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean returnVal = true;
		switch (item.getItemId()) {

		// Help opens inductor_coil_help; up finishes this activity.
		case R.id.help:
			startActivity(new Intent(this, inductor_coil_help.class));
			break;

		// back to previous menu after press home button
		case android.R.id.home:
			this.finish();
			break;
		// The braces limit this settings variable to the case, so Reset_Default can declare its
		// own. Save Default stores the same keys as onPause except inductor_coil_s.
		case R.id.Save_Default: {
			SharedPreferences settings = this.getSharedPreferences(defaultFileName, MODE_PRIVATE);

			SharedPreferences.Editor editor = settings.edit();

			editor.putString("inductor_coil_N", inputN.getText().toString());
			editor.putString("inductor_coil_l", inputSmallL.getText().toString());
			editor.putString("inductor_coil_D", inputD.getText().toString());
			editor.putString("inductor_coil_d", inputSmallD.getText().toString());
			editor.putString("inductor_coil_L", inputL.getText().toString());
			editor.putInt("inductor_coil_spinner_L", spinnerL.getSelectedItemPosition());
			editor.putInt("inductor_coil_spinner_l", spinnerSmallL.getSelectedItemPosition());
			editor.putInt("inductor_coil_spinner_D", spinnerD.getSelectedItemPosition());
			editor.putInt("inductor_coil_spinner_d", spinnerSmallD.getSelectedItemPosition());
			editor.putInt("inductor_coil_spinner_s", spinnerS.getSelectedItemPosition());
			editor.putBoolean("radio_inductor_coil_L", radioL.isChecked());
			editor.putBoolean("radio_inductor_coil_l", radioSmallL.isChecked());
			editor.putBoolean("radio_inductor_coil_D", radioD.isChecked());
			editor.putBoolean("radio_inductor_coil_N", radioN.isChecked());
			  
			editor.commit();
		}
			break;
		// Reset Default reloads the defaultFileName store, falling back to the built-in defaults
		// for missing keys, and always blanks s.
		case R.id.Reset_Default:
			SharedPreferences settings = this.getSharedPreferences(
					defaultFileName, MODE_PRIVATE);			
			inputN.setText(settings.getString("inductor_coil_N", "10"));
			inputSmallL.setText(settings.getString("inductor_coil_l", "30"));
			inputD.setText(settings.getString("inductor_coil_D", "10"));
			inputSmallD.setText(settings.getString("inductor_coil_d", "1"));
			inputL.setText(settings.getString("inductor_coil_L", "1"));
			inputS.setText("");
			spinnerL.setSelection(settings.getInt("inductor_coil_spinner_L", 2));
			spinnerSmallL.setSelection(settings.getInt("inductor_coil_spinner_l", 1));
			spinnerD.setSelection(settings.getInt("inductor_coil_spinner_D", 1));
			spinnerSmallD.setSelection(settings.getInt("inductor_coil_spinner_d", 1));
			spinnerS.setSelection(settings.getInt("inductor_coil_spinner_s", 1));
			radioL.setChecked(settings.getBoolean("radio_inductor_coil_L", false));
			radioSmallL.setChecked(settings.getBoolean("radio_inductor_coil_l", false));
			radioD.setChecked(settings.getBoolean("radio_inductor_coil_D", false));
			radioN.setChecked(settings.getBoolean("radio_inductor_coil_N", true));

			// After the reload, each block also empties the field of the selected unknown, so only
			// the three inputs hold values.
			if (radioL.isChecked()) {
				inputL.setText("");
				inputL.setHint("");
				inputSmallL.setHint("Input");
				inputN.setHint("Input");
				inputD.setHint("Input");
				labelL.setTextColor(Color.BLACK);
				labelSmallL.setTextColor(Color.BLUE);
				labelN.setTextColor(Color.BLUE);
				labelD.setTextColor(Color.BLUE);
			}
			if (radioSmallL.isChecked()) {
				inputSmallL.setText("");
				inputL.setHint("Input");
				inputSmallL.setHint("");
				inputN.setHint("Input");
				inputD.setHint("Input");
				labelL.setTextColor(Color.BLUE);
				labelSmallL.setTextColor(Color.BLACK);
				labelN.setTextColor(Color.BLUE);
				labelD.setTextColor(Color.BLUE);
			}
			if (radioD.isChecked()) {
				inputD.setText("");
				inputL.setHint("Input");
				inputSmallL.setHint("Input");
				inputN.setHint("Input");
				inputD.setHint("");
				labelL.setTextColor(Color.BLUE);
				labelSmallL.setTextColor(Color.BLUE);
				labelN.setTextColor(Color.BLUE);
				labelD.setTextColor(Color.BLACK);
			}
			if (radioN.isChecked()) {
				inputN.setText("");
				inputL.setHint("Input");
				inputSmallL.setHint("Input");
				inputN.setHint("");
				inputD.setHint("Input");
				labelL.setTextColor(Color.BLUE);
				labelSmallL.setTextColor(Color.BLUE);
				labelN.setTextColor(Color.BLACK);
				labelD.setTextColor(Color.BLUE);
			}
			break;
		default:
			returnVal = super.onOptionsItemSelected(item);
		}
		return returnVal;
	}

	/**
	 * Saves every field, spinner position and radio state to prefFileName. commit writes
	 * synchronously, so onCreate can read the values back on the next start.
	 */
	@Override
	protected void onPause()
	{
		super.onPause();
		SharedPreferences settings = this.getSharedPreferences(prefFileName, MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();

		// write current preference setting to persistent file 
		editor.putString("inductor_coil_N", inputN.getText().toString());
		editor.putString("inductor_coil_l", inputSmallL.getText().toString());
		editor.putString("inductor_coil_D", inputD.getText().toString());
		editor.putString("inductor_coil_d", inputSmallD.getText().toString());
		editor.putString("inductor_coil_L", inputL.getText().toString());
		editor.putString("inductor_coil_s", inputS.getText().toString());
		editor.putInt("inductor_coil_spinner_L", spinnerL.getSelectedItemPosition());
		editor.putInt("inductor_coil_spinner_l", spinnerSmallL.getSelectedItemPosition());
		editor.putInt("inductor_coil_spinner_D", spinnerD.getSelectedItemPosition());
		editor.putInt("inductor_coil_spinner_d", spinnerSmallD.getSelectedItemPosition());
		editor.putInt("inductor_coil_spinner_s", spinnerS.getSelectedItemPosition());
		editor.putBoolean("radio_inductor_coil_L", radioL.isChecked());
		editor.putBoolean("radio_inductor_coil_l", radioSmallL.isChecked());
		editor.putBoolean("radio_inductor_coil_D", radioD.isChecked());
		editor.putBoolean("radio_inductor_coil_N", radioN.isChecked());

		editor.commit();

	}
}
