/*
 * Screen for the Doherty PA splitter, with input fields Gm, Gp and beta and result fields A, Cm
 * and Cp, all kept in SharedPreferences. onCreate binds the views, attaches the clear, calculate
 * and beta-colour listeners, fills defaults and then overlays the working preference file. onPause
 * writes all six fields back to that file and clears the cross-page flag. onResume loads a setup
 * file once when setup_save_load_doherty.flag1 is false. Beta is shared with the load-impedance
 * page through preference keys, and green text marks a beta that matches that page.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

public class doherty_pa_splitter extends Activity {

	public double dohertyParamD;

	public double dohertyParamE;

	public double dohertyParamF;

	public double dohertyParamG;

	public String defaultFileName;

	public String preferenceFileName;

	public String fillInText;

	EditText gmField;

	EditText gpField;

	EditText betaField;

	EditText aField;

	EditText cmField;

	EditText cpField;

	/**
	 * Text colour for a beta equal to the load-impedance page's stored beta.
	 */
	private String greenColor = "#008000";

	// Preference label and default strings
	private String defaultBeta = "1";

	private String defaultGm = "19";

	private String defaultGp = "16";

	/**
	 * A missing key yields "", so a file without Gp or Gm blanks the defaults that onCreate set
	 * just before.
	 */
	private void loadFromPreferences(String s) {
		// Retrieve the values in the preferences and set those values to the
		// respective text boxes
		SharedPreferences settings = getSharedPreferences(s, MODE_PRIVATE);

		gpField.setText(settings.getString("doherty_pa_splitter_Gp", ""));
		gmField.setText(settings.getString("doherty_pa_splitter_Gm", ""));

		aField.setText(settings.getString("doherty_pa_splitter_A", ""));
		cmField.setText(settings.getString("doherty_pa_splitter_Cm", ""));
		cpField.setText(settings.getString("doherty_pa_splitter_Cp", ""));

		// When this flag is true, beta comes from the load-impedance key and turns green, and A,
		// Cm and Cp are emptied if the splitter's stored beta differs from it.
		boolean mainChanged = settings.getBoolean(
				"doherty_pa_load_impedance_splitter_chanced", false);
		String betaDoherty_pa_load_impedance = settings.getString(
				"doherty_pa_load_impedance_beta", "");
		// Falls back to defaultBeta "1" when absent, so the empty branch below runs only when an
		// empty string was stored, for example by onPause with an empty field.
		String betaDoherty_pa_splitter = settings.getString(
				"doherty_pa_splitter_beta", defaultBeta);

		// if the impedance field has changed
		if (mainChanged) {
			betaField.setText(betaDoherty_pa_load_impedance);
			betaField.setTextColor(Color.parseColor(greenColor));

			// if the saved value of the impedance field is different
			if (!betaDoherty_pa_splitter.equals(betaDoherty_pa_load_impedance)) {
				aField.setText("");
				cmField.setText("");
				cpField.setText("");
			}
		}
		// impedance field is the same
		else {
			if (!betaDoherty_pa_splitter.isEmpty())
				betaField.setText(betaDoherty_pa_splitter);
			else {
				betaField.setText(betaDoherty_pa_load_impedance);
				// Copied so the colour test below compares the substituted value and shows green.
				betaDoherty_pa_splitter = betaDoherty_pa_load_impedance;
			}

			// green when the beta matches the load impedance page
			if (betaDoherty_pa_splitter.equals(betaDoherty_pa_load_impedance))
				betaField.setTextColor(Color.parseColor(greenColor));
			else
				betaField.setTextColor(Color.BLACK);
		}
	}

	/**
	 * Empties all six fields; nothing is stored until onPause writes the empty strings.
	 */
	public final void clearFields() {
		gmField.setText("");
		gpField.setText("");
		betaField.setText("");

		aField.setText("");
		cmField.setText("");
		cpField.setText("");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.doherty_pa_splitter);

		// The up arrow appears only on API 14 and above; its android.R.id.home item finishes the
		// activity.
		if (Build.VERSION.SDK_INT >= 14)
			getActionBar().setDisplayHomeAsUpEnabled(true);

		defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
		preferenceFileName = getResources().getString(
				R.string.DOHERTY_PREF_FILE_NAME);
		fillInText = getResources().getString(R.string.FILL_IN_TEXT);

		// Referring buttons and text views and spinners
		gmField = (EditText) findViewById(R.id.doherty_pa_splitter_Gm);
		gpField = (EditText) findViewById(R.id.doherty_pa_splitter_Gp);

		betaField = (EditText) findViewById(R.id.doherty_pa_splitter_beta);

		aField = (EditText) findViewById(R.id.doherty_pa_splitter_A);
		cmField = (EditText) findViewById(R.id.doherty_pa_splitter_Cm);
		cpField = (EditText) findViewById(R.id.doherty_pa_splitter_Cp);

		// Only the three input fields switch to the phone keypad; A, Cm and Cp keep their layout
		// input type.
		if (((global_var) getApplication()).isAmazonLegacy()) {
			gmField.setRawInputType(InputType.TYPE_CLASS_PHONE);
			gpField.setRawInputType(InputType.TYPE_CLASS_PHONE);
			betaField.setRawInputType(InputType.TYPE_CLASS_PHONE);
		}

		betaField.addTextChangedListener(new TextColorResetWatcher(this));

		final Button clearButton = (Button) findViewById(R.id.button_clear);
		clearButton.setOnClickListener(new DohertyClearClickListener(this));

		final Button calculateButton = (Button) findViewById(R.id.button_doherty_pa_splitter);
		calculateButton.setOnClickListener(new DohertyCalculateClickListener(this));

		// Set default values
		betaField.setText(defaultBeta);
		gmField.setText(defaultGm);
		gpField.setText(defaultGp);

		loadFromPreferences(preferenceFileName);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		getMenuInflater().inflate(R.menu.doherty_pa_splitter_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		case R.id.help:
			final Intent intent = new Intent(
					doherty_pa_splitter.this,
					doherty_pa_splitter_help.class);
			startActivity(intent);
			break;
		// Stores only beta, Gm and Gp, and in defaultFileName rather than the working file; commit
		// writes synchronously.
		case R.id.Save_Default:
			SharedPreferences settings = getSharedPreferences(defaultFileName,
					Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("doherty_pa_splitter_beta",
					betaField.getText().toString());
			editor.putString("doherty_pa_splitter_Gm",
					gmField.getText().toString());
			editor.putString("doherty_pa_splitter_Gp",
					gpField.getText().toString());

			editor.commit();
			break;
		case R.id.Reset_Default:
			settings = getSharedPreferences(defaultFileName,
					Context.MODE_PRIVATE);

			// With no saved default, beta becomes empty while Gm and Gp revert to 19 and 16.
			betaField.setText(settings.getString("doherty_pa_splitter_beta", ""));

			gmField.setText(settings.getString("doherty_pa_splitter_Gm",defaultGm));
			gpField.setText(settings.getString("doherty_pa_splitter_Gp",defaultGp));
			break;
		default:
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Written to preferenceFileName, the same file that onCreate reads back, so values survive
		// the activity being recreated.
		SharedPreferences settings = getSharedPreferences(preferenceFileName,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();

		// To temporarily store the information, allows pause and resume while
		// keeping the information without setting default
		editor.putString("doherty_pa_splitter_beta",
				betaField.getText().toString());

		editor.putString("doherty_pa_splitter_A", aField.getText().toString());
		editor.putString("doherty_pa_splitter_Cm", cmField.getText().toString());
		editor.putString("doherty_pa_splitter_Cp", cpField.getText().toString());

		editor.putString("doherty_pa_splitter_Gm", gmField.getText().toString());
		editor.putString("doherty_pa_splitter_Gp", gpField.getText().toString());

		// Will make sure it remains false in case that it has been set to true
		editor.putBoolean("doherty_pa_load_impedance_splitter_chanced", false);

		editor.commit();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Testing the flag to see whether it is necessary to load the text
		// fields or not
		if (!setup_save_load_doherty.flag1 && setup_save_load_doherty.selectedSetupFile != null
				&& setup_save_load_doherty.selectedSetupFile != "") {

			loadFromPreferences(setup_save_load_doherty.selectedSetupFile);
			setup_save_load_doherty.flag1 = true;
		}
	}

}
