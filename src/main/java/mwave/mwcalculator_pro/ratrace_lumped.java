/*
 * Shows an input screen of five text fields, each paired with a unit drop-down, and hands this
 * activity to a calculate-button listener and a clear-button listener. Field text and drop-down
 * positions move through two preference files. prefFileName holds the working state, which onPause
 * writes and the end of onCreate reads back. defaultFileName holds user-chosen defaults, which the
 * Save Default menu item writes and Reset Default reads. onCreate must bind every view field
 * before the restore, because the restore, the menu handlers and onPause all use those fields.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

public class ratrace_lumped extends Activity {
	/**
	 * Text fields and their matching unit drop-downs; they are package-private, so other classes
	 * in this package can reach them through the activity.
	 */
	EditText editZ, editF, editC1, editL, editC2;
	Spinner spinnerZ, spinnerF, spinnerC1, spinnerL, spinnerC2;
	/**
	 * These three strings come from string resources in onCreate, and they are public so other
	 * classes can read them.
	 */
	public String fillInText;
	public String defaultFileName;
	public String prefFileName;

	double impedanceScale = 1;
	double frequencyScale = 1;
	private double scaleC = 1;
	double inductanceScale = 1;
	double capacitor1Scale = 1;
	double capacitor2Scale = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ratrace_lumped);

		// The action-bar Up arrow is turned on only on API 14 and later.
		if (Build.VERSION.SDK_INT >= 14) { // 14 for API Level # of ICS;
											// Build.VERSION_CODES.ICE_CREAM_SANDWICH
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}

		// These names must be resolved before any preference access, because onCreate, the menu
		// handler and onPause all open files by these names.
		defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
		prefFileName = getResources().getString(R.string.PREF_FILE_NAME);
		fillInText = getResources().getString(R.string.FILL_IN_TEXT);

		// Initialize the variables to the generated R
		editZ = (EditText) findViewById(R.id.ratrace_lumped_Z);
		editC1 = (EditText) findViewById(R.id.ratrace_lumped_C1);
		editF = (EditText) findViewById(R.id.ratrace_lumped_F);
		editL = (EditText) findViewById(R.id.ratrace_lumped_L);
		editC2 = (EditText) findViewById(R.id.ratrace_lumped_C2);
		spinnerC1 = (Spinner) findViewById(R.id.ratrace_lumped_spinner_C1);
		spinnerF = (Spinner) findViewById(R.id.ratrace_lumped_spinner_F);
		spinnerZ = (Spinner) findViewById(R.id.ratrace_lumped_spinner_Z);
		spinnerL = (Spinner) findViewById(R.id.ratrace_lumped_spinner_L);
		spinnerC2 = (Spinner) findViewById(R.id.ratrace_lumped_spinner_C2);

		// Both capacitor drop-downs use the unit_cap array, but each one gets its own adapter; the
		// selections set here are first values that the stored positions below replace.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				this, R.array.unit_cap, R.layout.spinnerlayout);
		adapter.setDropDownViewResource(R.layout.spinner_item);
		spinnerC1.setAdapter(adapter);
		spinnerC1.setSelection(0); // Sets default position to first item in
									// array

		ArrayAdapter<CharSequence> adapterF = ArrayAdapter.createFromResource(
				this, R.array.freq2, R.layout.spinnerlayout);
		adapterF.setDropDownViewResource(R.layout.spinner_item);
		spinnerF.setAdapter(adapterF);
		// Index 3 is the starting frequency unit, and the restore below uses the same index as its
		// fallback.
		spinnerF.setSelection(3);

		ArrayAdapter<CharSequence> adapterZ = ArrayAdapter.createFromResource(
				this, R.array.unit_ohm, R.layout.spinnerlayout);
		adapterZ.setDropDownViewResource(R.layout.spinner_item);
		spinnerZ.setAdapter(adapterZ);
		spinnerZ.setSelection(1); // Sets default position: second item in array

		ArrayAdapter<CharSequence> adapterL = ArrayAdapter.createFromResource(
				this, R.array.unit_ind, R.layout.spinnerlayout);
		adapterL.setDropDownViewResource(R.layout.spinner_item);
		spinnerL.setAdapter(adapterL);
		spinnerL.setSelection(1);

		ArrayAdapter<CharSequence> adapter2 = ArrayAdapter
				.createFromResource(this, R.array.unit_cap, R.layout.spinnerlayout);
		adapter2.setDropDownViewResource(R.layout.spinner_item);
		spinnerC2.setAdapter(adapter2);
		spinnerC2.setSelection(0);

		// Onclicklisteners for buttons ----------------------------------------------------------------
		final Button Button_Clear = (Button) findViewById(R.id.button_clear);
		// Each listener receives this activity itself rather than individual views.
		Button_Clear.setOnClickListener(new RatraceLumpedClearClickListener(this));

		final Button Button_Onclick = (Button) findViewById(R.id.button_ratrace_lumped);
		Button_Onclick.setOnClickListener(new RatraceLumpedCalcListener(this));

		// The stored text below replaces these values right away, and its fallbacks are the same
		// 50 and 1, so a first launch shows them either way.
		editF.setText("1"); // Sets default text
		editZ.setText("50");

		// Restores text fields and drop-down lists from stored preferences
		SharedPreferences settings = getSharedPreferences(prefFileName, 0);
		editZ.setText(settings.getString("ratrace_lumped_Z", "50"));
		editF.setText(settings.getString("ratrace_lumped_F", "1"));
		editC1.setText(settings.getString("ratrace_lumped_C1", ""));
		editL.setText(settings.getString("ratrace_lumped_L", ""));
		editC2.setText(settings.getString("ratrace_lumped_C2", ""));
		// The stored positions use the same fallbacks as the initial setSelection calls: 0, 3, 1,
		// 1, 0.
		spinnerC1.setSelection(settings.getInt("ratrace_lumped_spinner_C1", 0));
		spinnerF.setSelection(settings.getInt("ratrace_lumped_spinner_F", 3));
		spinnerZ.setSelection(settings.getInt("ratrace_lumped_spinner_Z", 1));
		spinnerL.setSelection(settings.getInt("ratrace_lumped_spinner_L", 1));
		spinnerC2.setSelection(settings.getInt("ratrace_lumped_spinner_C2", 0));
	}

	// Clears data in the text fields
	public final void clearFields() {
		// Only the text is emptied; the drop-down selections stay as they are.
		editC1.setText("");
		editF.setText("");
		editZ.setText("");
		editL.setText("");
		editC2.setText("");
	}

	// Menu dropdown
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		getMenuInflater().inflate(R.menu.clear_help_default_menu, menu);
		// Returning true makes the inflated menu appear.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Each item handled here returns true; any other id goes to the superclass.
		switch (item.getItemId()) {
		case android.R.id.home: // Up button closes this screen
			finish();
			return true;
		case R.id.help:
			Intent i = new Intent(this, ratrace_lumped_help.class);
			startActivity(i);
			return true;
		case R.id.Save_Default:
			// This writes to the defaults file, not the working-state file. It stores only the Z
			// and F text plus all five drop-down positions, so the C1, L and C2 text never become
			// defaults.
			SharedPreferences settings = getSharedPreferences(defaultFileName, 0);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("ratrace_lumped_Z", editZ.getText().toString());
			editor.putString("ratrace_lumped_F", editF.getText().toString());
			editor.putInt("ratrace_lumped_spinner_Z", spinnerZ.getSelectedItemPosition());
			editor.putInt("ratrace_lumped_spinner_L", spinnerL.getSelectedItemPosition());
			editor.putInt("ratrace_lumped_spinner_C2", spinnerC2.getSelectedItemPosition());
			editor.putInt("ratrace_lumped_spinner_C1", spinnerC1.getSelectedItemPosition());
			editor.putInt("ratrace_lumped_spinner_F", spinnerF.getSelectedItemPosition());
			// commit writes synchronously, and its boolean result is not checked.
			editor.commit();
			return true;
		case R.id.Reset_Default:
			// This mirrors Save Default: Z, F and the five positions come from the defaults file
			// with the same fallbacks as onCreate, while C1, L and C2 are emptied.
			SharedPreferences setting = getSharedPreferences(defaultFileName, 0);
			editZ.setText(setting.getString("ratrace_lumped_Z", "50"));
			editF.setText(setting.getString("ratrace_lumped_F", "1"));
			editC1.setText("");
			editL.setText("");
			editC2.setText("");
			spinnerC1.setSelection(setting.getInt("ratrace_lumped_spinner_C1", 0));
			spinnerF.setSelection(setting.getInt("ratrace_lumped_spinner_F", 3));
			spinnerZ.setSelection(setting.getInt("ratrace_lumped_spinner_Z", 1));
			spinnerL.setSelection(setting.getInt("ratrace_lumped_spinner_L", 1));
			spinnerC2.setSelection(setting.getInt("ratrace_lumped_spinner_C2", 0));
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	
	// Stores the current fields and drop-down lists in preferences
	@Override
	protected void onPause() {
		// All five fields and all five positions are saved under the keys onCreate reads, so the
		// screen returns as it was left, including any fields emptied by Clear.
		super.onPause();
		SharedPreferences settings = getSharedPreferences(prefFileName, 0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("ratrace_lumped_Z", editZ.getText().toString());
		editor.putString("ratrace_lumped_F", editF.getText().toString());
		editor.putString("ratrace_lumped_C1", editC1.getText().toString());
		editor.putString("ratrace_lumped_L", editL.getText().toString());
		editor.putString("ratrace_lumped_C2", editC2.getText().toString());
		editor.putInt("ratrace_lumped_spinner_Z", spinnerZ.getSelectedItemPosition());
		editor.putInt("ratrace_lumped_spinner_L", spinnerL.getSelectedItemPosition());
		editor.putInt("ratrace_lumped_spinner_C2", spinnerC2.getSelectedItemPosition());
		editor.putInt("ratrace_lumped_spinner_C1", spinnerC1.getSelectedItemPosition());
		editor.putInt("ratrace_lumped_spinner_F", spinnerF.getSelectedItemPosition());
		editor.commit();
	} 
	
}
