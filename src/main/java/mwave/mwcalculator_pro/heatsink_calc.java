/*
 * Runs a heatsink thermal calculator screen. It binds eleven numeric fields, three mode radio
 * buttons and two action buttons to the layout, and hands the clear and solve work to listener
 * objects that receive this activity. The checked radio button picks which of Tj, Rha or P is the
 * result: that field gets an empty hint and a black label, while the other two get an "Input" hint
 * and a blue label. Field text and mode survive pauses through one preferences file, written in
 * onPause and read in onCreate. A second file holds user-chosen defaults and is written and read
 * only from the options menu.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

/**
 * Fields are left non-private, so other classes in the package that hold this activity can read
 * and set them directly.
 */
public class heatsink_calc extends Activity {

	// declare global variables here
	public String prefFileName, defaultFileName, fillInText;

	// Create variables for the toggle buttons
	RadioButton radioP, radioRha, radioTj;

	// create labels for field used only in this activity
	TextView labelRha, labelRhaAlt, labelP, labelTj;

	// declare all text fields
	EditText editP, editRha, editRb, editRjc, editRp, editRi, editTj, editTa, editTb, editTc, editTp;

	// Create all default values to be filled in on app load
	// update these variables as necessary.
	public String defaultP = "5", defaultRha = "5",defaultRb = ".05", defaultRjc = "5", defaultRp = "10", defaultRi = ".5", defaultTa = "25";

	// clear all edit fields
	public void clearInputs(){
		// Empties all eleven fields, results included, but leaves the radio mode, hints and label
		// colours as they are; it is public for callers that hold this activity.
		editP.setText("");
		editRb.setText("");
		editRha.setText("");
		editRjc.setText("");
		editRp.setText("");
		editRi.setText("");
		editTa.setText("");
		editTb.setText("");
		editTc.setText("");
		editTj.setText("");
		editTp.setText("");
	}

	/**
	 * Everything is looked up and wired before the saved values are loaded, because the restore
	 * steps at the end write into the fields and radio buttons found here and would hit null
	 * references otherwise.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// this code executes when the activity is created
		super.onCreate(savedInstanceState);
		// Must come first, since every findViewById below searches this inflated layout.
		setContentView(R.layout.heatsink);
		// enable back on action bar
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)  {
			// The up arrow is enabled only on API 14 and later, so older devices never touch the
			// action bar.
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}

		// set up default file name variables
		defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
		// prefFileName names the last-used state file read here and written in onPause, and
		// defaultFileName names the separate file used by Save_Default and Reset_Default.
		prefFileName = getResources().getString(R.string.PREF_FILE_NAME);
		fillInText = getResources().getString(R.string.FILL_IN_TEXT);

		// link objects to view ids
		editP = (EditText) findViewById(R.id.heatsink_P);
		editRb = (EditText) findViewById(R.id.heatsink_Rb);
		editRha = (EditText) findViewById(R.id.heatsink_Rha);
		editRjc = (EditText) findViewById(R.id.heatsink_Rjc);
		editRp = (EditText) findViewById(R.id.heatsink_Rp);
		editRi = (EditText) findViewById(R.id.heatsink_Ri);
		editTa = (EditText) findViewById(R.id.heatsink_Ta);
		editTb = (EditText) findViewById(R.id.heatsink_Tb);
		editTc = (EditText) findViewById(R.id.heatsink_Tc);
		editTj = (EditText) findViewById(R.id.heatsink_Tj);
		editTp = (EditText) findViewById(R.id.heatsink_Tp);

		// switch the temperature fields to the 12-key input type when requested
		if (((global_var) this.getApplication()).isAmazonLegacy()) {
			// Only Tj and Ta get this raw input type; the other nine fields keep the type set in
			// the layout.
			editTj.setRawInputType(Configuration.KEYBOARD_12KEY);
			editTa.setRawInputType(Configuration.KEYBOARD_12KEY);
		}

		// The P, Tj and both Rha labels are recoloured on each mode change, black for the solved
		// quantity and blue for inputs.
		labelP = (TextView) findViewById(R.id._heatsink_P);
		labelTj = (TextView) findViewById(R.id._heatsink_Tj);
		labelRha = (TextView) findViewById(R.id._heatsink_Rha);
		labelRhaAlt = (TextView) findViewById(R.id.__heatsink_Rha);

		// link objects to view ids
		radioP = (RadioButton) findViewById(R.id.radio_heatsink_P);
		radioRha = (RadioButton) findViewById(R.id.radio_heatsink_Rha);
		radioTj = (RadioButton) findViewById(R.id.radio_heatsink_Tj);

		// This first pass reflects the check state the layout was inflated with; the same three
		// checks run again once the saved mode has been restored below.
		if (radioRha.isChecked()) {
			editTj.setHint("Input");
			editRha.setHint("");
			editP.setHint("Input");
			labelRha.setTextColor(Color.BLACK);
			labelRhaAlt.setTextColor(Color.BLACK);
			labelTj.setTextColor(Color.BLUE);
			labelP.setTextColor(Color.BLUE);
		}
		// Each radio button gets its own listener built with this activity, so later mode switches
		// are handled outside this class.
		radioRha.setOnClickListener(new HeatsinkRhaModeClickListener(this));

		if (radioTj.isChecked()) {
			editTj.setHint("");
			editRha.setHint("Input");
			editP.setHint("Input");
			labelRha.setTextColor(Color.BLUE);
			labelRhaAlt.setTextColor(Color.BLUE);
			labelTj.setTextColor(Color.BLACK);
			labelP.setTextColor(Color.BLUE);
		}

		radioTj.setOnClickListener(new HeatsinkModeClickListener(this));

		if (radioP.isChecked()) {
			editTj.setHint("Input");
			editRha.setHint("Input");
			editP.setHint("");
			labelRha.setTextColor(Color.BLUE);
			labelRhaAlt.setTextColor(Color.BLUE);
			labelTj.setTextColor(Color.BLUE);
			labelP.setTextColor(Color.BLACK);
		}

		radioP.setOnClickListener(new HeatsinkPModeClickListener(this));

		// Clearing is delegated to a listener that receives this activity.
		Button reset_textfields = (Button) findViewById(R.id.button_clear);
		reset_textfields.setOnClickListener(new HeatsinkClearButtonListener(this));

		// Get a reference to the Calculate button
		Button heatsinkBtn = (Button) findViewById(R.id.button_heatsink);
		// Solving is likewise delegated, so the formulas themselves do not run in this class.
		heatsinkBtn.setOnClickListener(new HeatsinkSolveListener(this));

		// set text to stored values saved via onPause()
		SharedPreferences heatsinkData = getSharedPreferences(prefFileName, 0);

		// Each key falls back to the class default, so on first launch P=5, Rha=5, Rb=.05, Rjc=5,
		// Rp=10, Ri=.5 and Ta=25, while Tb, Tc, Tj and Tp start empty.
		editP.setText(heatsinkData.getString("heatsink_P", defaultP));
		editRha.setText(heatsinkData.getString("heatsink_Rha", defaultRha));
		editRb.setText(heatsinkData.getString("heatsink_Rb", defaultRb));
		editRjc.setText(heatsinkData.getString("heatsink_Rjc", defaultRjc));
		editRp.setText(heatsinkData.getString("heatsink_Rp", defaultRp));
		editRi.setText(heatsinkData.getString("heatsink_Ri", defaultRi));
		editTa.setText(heatsinkData.getString("heatsink_Ta", defaultTa));
		editTb.setText(heatsinkData.getString("heatsink_Tb", ""));
		editTc.setText(heatsinkData.getString("heatsink_Tc", ""));
		editTj.setText(heatsinkData.getString("heatsink_Tj", ""));
		editTp.setText(heatsinkData.getString("heatsink_Tp", ""));

		// set state of toggle buttons from the preference file
		radioP.setChecked(heatsinkData.getBoolean("radio_heatsink_P", false));
		radioRha.setChecked(heatsinkData.getBoolean("radio_heatsink_Rha", false));
		// Tj is the only mode that defaults to true, so with no saved file the screen opens in Tj
		// mode: Tj gets a blank hint and black label, and Rha and P are marked Input.
		radioTj.setChecked(heatsinkData.getBoolean("radio_heatsink_Tj", true));

		// reset layout based on selection
		if (radioRha.isChecked()) {
			editTj.setHint("Input");
			editRha.setHint("");
			editP.setHint("Input");
			labelRha.setTextColor(Color.BLACK);
			labelRhaAlt.setTextColor(Color.BLACK);
			labelTj.setTextColor(Color.BLUE);
			labelP.setTextColor(Color.BLUE);
		}
		// These are separate ifs, not else-ifs; if more than one button were checked, each later
		// block would overwrite the hints and colours set by the earlier one.
		if (radioTj.isChecked()) {
			editTj.setHint("");
			editRha.setHint("Input");
			editP.setHint("Input");
			labelRha.setTextColor(Color.BLUE);
			labelRhaAlt.setTextColor(Color.BLUE);
			labelTj.setTextColor(Color.BLACK);
			labelP.setTextColor(Color.BLUE);
		}
		if (radioP.isChecked()) {
			editTj.setHint("Input");
			editRha.setHint("Input");
			editP.setHint("");
			labelRha.setTextColor(Color.BLUE);
			labelRhaAlt.setTextColor(Color.BLUE);
			labelTj.setTextColor(Color.BLUE);
			labelP.setTextColor(Color.BLACK);
		}
	}

	/**
	 * Returning true shows the inflated menu; its items are handled in onOptionsItemSelected.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// inflate the menu layout
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.clear_help_default_menu, menu);
		return true;
	}

	/**
	 * Returns true for each item it handles so the event stops here; any other id goes to the
	 * superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// if back button on api 14+, finish the activity and go back to parent
		switch (item.getItemId()) {
		case android.R.id.home:
			// finish() closes this screen without starting its parent; the current state still
			// reaches the preferences through onPause.
			finish();
			return true;
			//help menu selection
		case R.id.help:
			// Opens the help screen as a new activity; this one pauses, so onPause saves its
			// inputs first.
			Intent myIntent = new Intent(this, heatsink_help.class);
			startActivity(myIntent);
			return true;
		case R.id.Save_Default:
			// save current layout as defaults
			SharedPreferences basicslab_def = getSharedPreferences(defaultFileName, 0);
			// Writes to defaultFileName rather than prefFileName, so these values come back only
			// through Reset_Default and are never overwritten by onPause.
			SharedPreferences.Editor basicslab_defaultsEdit = basicslab_def.edit();

			// put in all edit text fields
			basicslab_defaultsEdit.putString("heatsink_P", editP.getText().toString());
			// Only P, Rha, Rb, Rjc, Rp, Ri and Ta are stored as defaults; Tb, Tc, Tj and Tp have
			// no default entry.
			basicslab_defaultsEdit.putString("heatsink_Rha", editRha.getText().toString());
			basicslab_defaultsEdit.putString("heatsink_Rb", editRb.getText().toString());
			basicslab_defaultsEdit.putString("heatsink_Rjc", editRjc.getText().toString());
			basicslab_defaultsEdit.putString("heatsink_Rp", editRp.getText().toString());
			basicslab_defaultsEdit.putString("heatsink_Ri", editRi.getText().toString());
			basicslab_defaultsEdit.putString("heatsink_Ta", editTa.getText().toString());
			basicslab_defaultsEdit.putString("heatsink_Rb", editRb.getText().toString());

			// put the states of all toggle buttons to the file
			basicslab_defaultsEdit.putBoolean("radio_heatsink_P", radioP.isChecked());
			basicslab_defaultsEdit.putBoolean("radio_heatsink_Rha", radioRha.isChecked());
			basicslab_defaultsEdit.putBoolean("radio_heatsink_Tj", radioTj.isChecked());

			// commit writes the file synchronously before the menu event returns.
			basicslab_defaultsEdit.commit();
			return true;
			// reset layout to default saved
		case R.id.Reset_Default:
			//set to default saved values
			SharedPreferences heatsinkDefault = getSharedPreferences(defaultFileName, 0);
			// Missing keys fall back to the same class defaults as onCreate, so Reset before any
			// Save_Default gives P=5, Rha=5, Rb=.05, Rjc=5, Rp=10, Ri=.5 and Ta=25.
			editP.setText(heatsinkDefault.getString("heatsink_P",defaultP));
			editRha.setText(heatsinkDefault.getString("heatsink_Rha",defaultRha));
			editRb.setText(heatsinkDefault.getString("heatsink_Rb",defaultRb));
			editRjc.setText(heatsinkDefault.getString("heatsink_Rjc",defaultRjc));
			editRp.setText(heatsinkDefault.getString("heatsink_Rp",defaultRp));
			editRi.setText(heatsinkDefault.getString("heatsink_Ri",defaultRi));
			editTa.setText(heatsinkDefault.getString("heatsink_Ta",defaultTa));

			// clear these edit fields
			editTb.setText("");
			editTc.setText("");
			editTj.setText("");
			editTp.setText("");
			
			// reset toggle buttons
			radioP.setChecked(heatsinkDefault.getBoolean("radio_heatsink_P", false));
			radioRha.setChecked(heatsinkDefault.getBoolean("radio_heatsink_Rha", false));
			// Radio states use the same fallbacks as onCreate, so without saved defaults the
			// screen returns to Tj mode.
			radioTj.setChecked(heatsinkDefault.getBoolean("radio_heatsink_Tj", true));

			// Hints and colours are applied again here because setChecked in this method does not
			// restyle the fields by itself.
			if (radioRha.isChecked()) {
				editTj.setHint("Input");
				editRha.setHint("");
				editP.setHint("Input");
				labelRha.setTextColor(Color.BLACK);
				labelRhaAlt.setTextColor(Color.BLACK);
				labelTj.setTextColor(Color.BLUE);
				labelP.setTextColor(Color.BLUE);
			}
			if (radioTj.isChecked()) {
				editTj.setHint("");
				editRha.setHint("Input");
				editP.setHint("Input");
				labelRha.setTextColor(Color.BLUE);
				labelRhaAlt.setTextColor(Color.BLUE);
				labelTj.setTextColor(Color.BLACK);
				labelP.setTextColor(Color.BLUE);
			}
			if (radioP.isChecked()) {
				editTj.setHint("Input");
				editRha.setHint("Input");
				editP.setHint("");
				labelRha.setTextColor(Color.BLUE);
				labelRhaAlt.setTextColor(Color.BLUE);
				labelTj.setTextColor(Color.BLUE);
				labelP.setTextColor(Color.BLACK);
			}

			return true;
		default:
			// Items this screen does not define are passed on to the superclass.
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Runs each time the screen leaves the foreground, including before help opens and after
	 * finish, and copies the fields plus the three radio states into prefFileName under the keys
	 * onCreate reads.
	 */
	protected void onPause() {
		// This method is called when the activity is not in the foreground in order to save the current inputs
		super.onPause();
		// Save the current state to default sharedPreferences. Create sharedPreferences editing objects
		SharedPreferences savedValues = getSharedPreferences(prefFileName, 0);
		SharedPreferences.Editor editor = savedValues.edit();
		// put all saved values in here
		editor.putString("heatsink_P", editP.getText().toString());
		editor.putString("heatsink_Rha", editRha.getText().toString());
		editor.putString("heatsink_Rb", editRb.getText().toString());
		editor.putString("heatsink_Rjc", editRjc.getText().toString());
		editor.putString("heatsink_Rp", editRp.getText().toString());
		editor.putString("heatsink_Ri", editRi.getText().toString());
		editor.putString("heatsink_Ta", editTa.getText().toString());
		editor.putString("heatsink_Tb", editTb.getText().toString());
		editor.putString("heatsink_Rjc", editRjc.getText().toString());
		editor.putString("heatsink_Tj", editTj.getText().toString());
		editor.putString("heatsink_Tp", editTp.getText().toString());
		editor.putString("heatsink_Tc", editTc.getText().toString());

		// put states of toggle buttons.
		editor.putBoolean("radio_heatsink_P", radioP.isChecked());
		editor.putBoolean("radio_heatsink_Rha", radioRha.isChecked());
		// A mode is restored exactly as it was checked, so the next onCreate rebuilds the same
		// hints and colours.
		editor.putBoolean("radio_heatsink_Tj", radioTj.isChecked());

		// commit values to file.
		editor.commit();
	}
}
