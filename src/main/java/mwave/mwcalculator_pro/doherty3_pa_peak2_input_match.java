/*
 * Keeps five text inputs of an input-match screen (load resistance, load reactance, source
 * impedance and two line values) filled across visits. On creation they get built-in defaults,
 * then are overwritten from the working preference file, and every pause writes them back to that
 * file. The menu can save the current text to a separate defaults file or reload it from there,
 * and can open a help screen. On resume, a setup file chosen in the save/load screen is loaded
 * once, guarded by a shared flag. Button clicks go to listener objects that are given this
 * activity.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

public class doherty3_pa_peak2_input_match extends Activity {

	// Strings for Preference manager
	public String prefFileName,defaultFileName;

	// Fill-in text
	public String fillInText;

	public double loadResistance,loadReactance,sourceImpedance,lineImpedance,lineAngle;

	EditText rlField, xlField, ztField, ltField, zsField;

	/**
	 * Fallback text used both here and whenever a preference file lacks the key; the two line
	 * fields fall back to empty text instead.
	 */
	private String defaultRlText = "1.9", defaultXlText = "-4.2", defaultZsText = "50";


	/** Called when the activity is first created. */
	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.doherty3_pa_peak2_input_match);

		// getActionBar is only called on API 14 and above, so older devices get no Up button.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {getActionBar().setDisplayHomeAsUpEnabled(true);}// Show the Up button in the action bar.

		// Get Resources
		defaultFileName = this.getResources().getString(R.string.DEFAULT_FILE_NAME);
		prefFileName = this.getResources().getString(R.string.DOHERTY3_PREF_FILE_NAME);
		fillInText = this.getResources().getString(R.string.FILL_IN_TEXT);

		zsField = (EditText)findViewById(R.id.doherty3_pa_peak2_input_match_ZS);
		rlField = (EditText)findViewById(R.id.doherty3_pa_peak2_input_match_RL);
		xlField = (EditText)findViewById(R.id.doherty3_pa_peak2_input_match_XL);
		ztField = (EditText)findViewById(R.id.doherty3_pa_peak2_input_match_ZT);
		ltField = (EditText)findViewById(R.id.doherty3_pa_peak2_input_match_LT);

		// Only the three fields with numeric defaults switch to the phone keypad; the two line
		// fields keep their layout input type.
		if (((global_var)getApplication()).isAmazonLegacy()){
			// Set Fields to use the phone keypad
			rlField.setRawInputType(InputType.TYPE_CLASS_PHONE);
			xlField.setRawInputType(InputType.TYPE_CLASS_PHONE);
			zsField.setRawInputType(InputType.TYPE_CLASS_PHONE);
		}

		// Setup Action Buttons
		Button clearButton = (Button)findViewById(R.id.button_clear);
		clearButton.setOnClickListener(new Doherty3Peak2ClearListener(this));
		Button CalcButton = (Button)findViewById(R.id.button_doherty3_pa_peak2_input_match);
		CalcButton.setOnClickListener(new Doherty3Peak2CalcListener(this));

		// Load Default Values
		rlField.setText(defaultRlText);
		xlField.setText(defaultXlText);
		ztField.setText("");
		ltField.setText("");
		zsField.setText(defaultZsText);

		// Values saved by the last onPause replace the defaults just set, and any key not yet
		// saved yields the same default again.
		loadFromPreferences(prefFileName);
	}

	/*    -     -     -    */
	private void loadFromPreferences(String fileName) {
		SharedPreferences settings = getSharedPreferences(fileName,MODE_PRIVATE);
		rlField.setText(settings.getString("doherty3_pa_peak2_input_match_RL",defaultRlText));
		xlField.setText(settings.getString("doherty3_pa_peak2_input_match_XL",defaultXlText));
		ztField.setText(settings.getString("doherty3_pa_peak2_input_match_ZT",""));
		ltField.setText(settings.getString("doherty3_pa_peak2_input_match_LT",""));
		zsField.setText(settings.getString("doherty3_pa_peak2_input_match_ZS",defaultZsText));
	}


	/*    -     -     -    */
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		super.onCreateOptionsMenu(menu);
		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.clear_help_default_menu, menu);
		return true;
	}

	/*    -     -     -    */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent newActivityIntent;
		boolean handled_item;
		SharedPreferences settings;
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				handled_item = true;
				break;
			case R.id.help:
				// start the help screen
				newActivityIntent = new Intent(this, doherty3_pa_peak2_input_match_help.class);
				startActivity(newActivityIntent);
				handled_item = true;
				break;
			// Reads the separate defaults file, not the working file, so Reset brings back what
			// Save_Default last stored, or the built-in defaults if nothing was ever saved.
			case R.id.Reset_Default:
				// Fetch Saved Settings
				settings = getSharedPreferences(defaultFileName,MODE_PRIVATE);

				// Load Default Values
				rlField.setText(settings.getString("doherty3_pa_peak2_input_match_RL",defaultRlText));
				ztField.setText(settings.getString("doherty3_pa_peak2_input_match_ZT",""));
				zsField.setText(settings.getString("doherty3_pa_peak2_input_match_ZS",defaultZsText));
				xlField.setText(settings.getString("doherty3_pa_peak2_input_match_XL",defaultXlText));
				ltField.setText(settings.getString("doherty3_pa_peak2_input_match_LT",""));


				handled_item = true;
				break;
			// Writes under the same keys onPause uses, but into the defaults file, so only
			// Reset_Default reads these values back.
			case R.id.Save_Default:
				// Save Settings
				settings = getSharedPreferences(defaultFileName,MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();

				// Save widgets' data
				editor.putString("doherty3_pa_peak2_input_match_RL", rlField.getText().toString());
				editor.putString("doherty3_pa_peak2_input_match_ZT", ztField.getText().toString());
				editor.putString("doherty3_pa_peak2_input_match_ZS", zsField.getText().toString());
				editor.putString("doherty3_pa_peak2_input_match_XL", xlField.getText().toString());
				editor.putString("doherty3_pa_peak2_input_match_LT", ltField.getText().toString());



				// Commit the edits!
				editor.commit();
				handled_item = true;
				break;
			default:
				handled_item = super.onOptionsItemSelected(item);
		}
		return handled_item;
	}



	/*    -     -     -    */
	@Override
	protected void onPause() {
		// Save UI values before pause
		super.onPause();

		// Get current settings
		SharedPreferences.Editor editor = getSharedPreferences(prefFileName,MODE_PRIVATE).edit();

		// Save widgets' data
		editor.putString("doherty3_pa_peak2_input_match_RL", rlField.getText().toString());
		editor.putString("doherty3_pa_peak2_input_match_XL", xlField.getText().toString());
		editor.putString("doherty3_pa_peak2_input_match_ZT", ztField.getText().toString());
		editor.putString("doherty3_pa_peak2_input_match_LT", ltField.getText().toString());
		editor.putString("doherty3_pa_peak2_input_match_ZS", zsField.getText().toString());
		editor.commit();
	}


	/*    -     -     -    */
	@Override
	protected void onResume() {
		super.onResume();

		// Load a file picked in the save/load screen once
		if (!setup_save_load_doherty3.peak2Loaded && setup_save_load_doherty3.selectedSetupFile != null && setup_save_load_doherty3.selectedSetupFile != "") {

			// The loaded values reach the working file at the next onPause, so they then survive a
			// restart as well.
			loadFromPreferences(setup_save_load_doherty3.selectedSetupFile);

			setup_save_load_doherty3.peak2Loaded = true;
		}
	}

	/**
	 * Blanks all five inputs, including source impedance, which would otherwise show 50.
	 */
	public final void clearFields() {
		rlField.setText("");
		xlField.setText("");
		zsField.setText("");
		ztField.setText("");
		ltField.setText("");
	}

}
