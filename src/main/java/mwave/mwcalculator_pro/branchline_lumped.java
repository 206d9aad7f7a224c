/*
 * Holds a form of eight text fields and five unit spinners. onCreate restores the whole form from
 * the prefFileName store, and onPause writes all of it back. The Clear and Compute buttons are
 * wired to listener objects given this activity. The options menu saves only Z, F, p23 and the
 * spinner positions to the separate defaultFileName store and restores that subset, blanking the
 * other fields. Spinner positions are stored as integer indexes into resource arrays, so
 * reordering unit_cap, freq2, unit_ohm or unit_ind changes what a stored index means.
 */
package mwave.mwcalculator_pro;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

public class branchline_lumped  extends Activity {

	EditText zInput,freqInput,capInput,l1Input,l2Input,p23Input,p21Input,p31Input;
	/**
	 * Each spinner is filled from a string-array resource in onCreate; l1 and l2 share the
	 * unit_ind array.
	 */
	Spinner capUnitSpinner,freqUnitSpinner,zUnitSpinner,l1UnitSpinner,l2UnitSpinner;
	public String prefFileName,defaultFileName,fillInText;

	/**
	 * Unit multipliers, each starting at 1 and package-private like the widgets.
	 */
	double zScale = 1;
	double freqScale = 1;
	double l1Scale = 1;
	double l2Scale = 1;
	double capScale = 1;

	/**
	 * Blanks the eight text fields but leaves every spinner on its current unit; onPause later
	 * stores the blanks.
	 */
	public final void clearInputs()
	{
		// Clear the text fields
		capInput.setText("");
		freqInput.setText("");
		zInput.setText("");		
		l1Input.setText("");
		l2Input.setText("");
		p23Input.setText("");
		p21Input.setText("");
		p31Input.setText("");
	}

	/**
	 * Adapters must be set before setSelection. The preference load must come last, because it
	 * overrides both the text defaults and the spinner selections set earlier.
	 */
	@SuppressLint({ "NewApi", "SdCardPath" })
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.branchline_lumped);

		if (android.os.Build.VERSION.SDK_INT >= 14) 
		{
			ActionBar actionBar = getActionBar();
			actionBar.setDisplayHomeAsUpEnabled(true);
		}

		// Get strings for shared preferences filenames
		prefFileName 			= getResources().getString(R.string.PREF_FILE_NAME);
		defaultFileName 		= getResources().getString(R.string.DEFAULT_FILE_NAME);
		fillInText   			= getResources().getString(R.string.FILL_IN_TEXT);

		// Get pointers to the  text edit fields
		zInput 		= (EditText) findViewById(R.id.branchline_lumped_Z);
		capInput 	= (EditText) findViewById(R.id.branchline_lumped_C);
		freqInput 	= (EditText) findViewById(R.id.branchline_lumped_F);
		l1Input	 	= (EditText) findViewById(R.id.branchline_lumped_L1);
		l2Input	 	= (EditText) findViewById(R.id.branchline_lumped_L2);
		p23Input 	= (EditText) findViewById(R.id.branchline_lumped_p23);		
		p21Input 	= (EditText) findViewById(R.id.branchline_lumped_p21);		
		p31Input 	= (EditText) findViewById(R.id.branchline_lumped_p31);		

		// The cast requires a global_var application; when its legacy check is true, only p23 gets
		// the 12-key raw input type.
		if (((global_var)this.getApplication()).isAmazonLegacy()) 
		{
			p23Input.setRawInputType(Configuration.KEYBOARD_12KEY);				
		}

		// Get pointers to all the spinners
		capUnitSpinner 	 = (Spinner) findViewById(R.id.branchline_lumped_spinner_C);
		freqUnitSpinner  = (Spinner) findViewById(R.id.branchline_lumped_spinner_F);
		zUnitSpinner 	 = (Spinner) findViewById(R.id.branchline_lumped_spinner_Z);
		l1UnitSpinner 	 = (Spinner) findViewById(R.id.branchline_lumped_spinner_L1);
		l2UnitSpinner 	 = (Spinner) findViewById(R.id.branchline_lumped_spinner_L2);

		// Application of the Array to the Spinner
		ArrayAdapter<CharSequence> spinnerArrayAdapter = ArrayAdapter.createFromResource(this,R.array.unit_cap, R.layout.spinnerlayout);
		spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item);
		capUnitSpinner.setAdapter(spinnerArrayAdapter);	
		// These selections hold only until the preference load below, which applies its own
		// fallbacks.
		capUnitSpinner.setSelection(1);

		spinnerArrayAdapter = ArrayAdapter.createFromResource(this, R.array.freq2, R.layout.spinnerlayout);
		spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item);
		freqUnitSpinner.setAdapter(spinnerArrayAdapter);
		freqUnitSpinner.setSelection(3);

		spinnerArrayAdapter = ArrayAdapter.createFromResource(this, R.array.unit_ohm, R.layout.spinnerlayout);
		spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item);
		zUnitSpinner.setAdapter(spinnerArrayAdapter);
		zUnitSpinner.setSelection(1);

		spinnerArrayAdapter = ArrayAdapter.createFromResource(this, R.array.unit_ind, R.layout.spinnerlayout);
		spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item);
		l1UnitSpinner.setAdapter(spinnerArrayAdapter);
		l1UnitSpinner.setSelection(2);

		spinnerArrayAdapter = ArrayAdapter.createFromResource(this, R.array.unit_ind, R.layout.spinnerlayout);
		spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item);
		l2UnitSpinner.setAdapter(spinnerArrayAdapter);
		l2UnitSpinner.setSelection(2);

		// Add functionality to the "Clear" button
		Button clearButton = (Button) findViewById(R.id.button_clear);
		clearButton.setOnClickListener(new BranchlineLumpedClearClickListener(this));

		// Add functionality to the "Compute" button
		Button computeButton = (Button) findViewById(R.id.button_branchline);
		computeButton.setOnClickListener(new BranchlineLumpedComputeListener(this));

		// initialize form to default values.
		freqInput.setText("1");
		zInput.setText("50");		
		// p23 is set to -3 here, but the preference fallback is 6, so a first run shows 6; C, L1,
		// L2, p21 and p31 start empty.
		p23Input.setText("-3"); 
		// Initialize form to values from shared preferences, if they exist.
		SharedPreferences prefs = getSharedPreferences(prefFileName, MODE_PRIVATE);
		{
			// getString and getInt return the fallback when a key is absent, so this code runs on
			// a first launch too; the braces only open a scope.
			zInput.setText(prefs.getString("branchline_lumped_Z","50")); 
			p23Input.setText(prefs.getString("branchline_lumped_p23","6")); 	
			p21Input.setText(prefs.getString("branchline_lumped_p21","")); 	
			p31Input.setText(prefs.getString("branchline_lumped_p31","")); 	
			freqInput.setText(prefs.getString("branchline_lumped_F","1"));	
			capInput.setText(prefs.getString("branchline_lumped_C","")); 
			l1Input.setText(prefs.getString("branchline_lumped_L1","")); 
			l2Input.setText(prefs.getString("branchline_lumped_L2","")); 
			// With nothing stored, the fallbacks put capUnitSpinner at index 0 and l1UnitSpinner
			// and l2UnitSpinner at 1, not the 1 and 2 chosen above; freqUnitSpinner and
			// zUnitSpinner keep 3 and 1.
			capUnitSpinner.setSelection(prefs.getInt("branchline_lumped_spinner_C",0));
			freqUnitSpinner.setSelection(prefs.getInt("branchline_lumped_spinner_F",3));
			zUnitSpinner.setSelection(prefs.getInt("branchline_lumped_spinner_Z",1));
			l1UnitSpinner.setSelection(prefs.getInt("branchline_lumped_spinner_L1",1));
			l2UnitSpinner.setSelection(prefs.getInt("branchline_lumped_spinner_L2",1));
		}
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
		switch (item.getItemId()) {
		case android.R.id.home:
			// This ID represents the Home or Up button.
			this.finish();
			return true;
		case R.id.help:
			// Starting the help screen pauses this activity, so onPause saves the form first.
			Intent helpIntent = new Intent(this,branchline_lumped_help.class);
			startActivity(helpIntent);
			return true;
		// Stores only the Z, F and p23 text plus the five spinner indexes; C, L1, L2, p21 and p31
		// are never saved as defaults.
		case R.id.Save_Default:
			// Save preferences into DEFAULT
			SharedPreferences defaults = getSharedPreferences(defaultFileName, MODE_PRIVATE);
			SharedPreferences.Editor editordefault = defaults.edit();
			// Write out input fields with defaults from form
			editordefault.putString("branchline_lumped_Z", zInput.getText().toString());
			editordefault.putString("branchline_lumped_F", freqInput.getText().toString());
			editordefault.putString("branchline_lumped_p23", p23Input.getText().toString());
			editordefault.putInt("branchline_lumped_spinner_Z", zUnitSpinner.getSelectedItemPosition());
			editordefault.putInt("branchline_lumped_spinner_L1", l1UnitSpinner.getSelectedItemPosition());
			editordefault.putInt("branchline_lumped_spinner_L2", l2UnitSpinner.getSelectedItemPosition());		
			editordefault.putInt("branchline_lumped_spinner_C", capUnitSpinner.getSelectedItemPosition());
			editordefault.putInt("branchline_lumped_spinner_F", freqUnitSpinner.getSelectedItemPosition());
			editordefault.commit();
			return true;
		// Restores that subset with the same fallbacks as onCreate and blanks the five unsaved
		// fields, so a reset with no earlier save gives Z 50, p23 6 and F 1.
		case R.id.Reset_Default:
			// Read preferences from DEFAULT
			SharedPreferences resetdefaults = getSharedPreferences(defaultFileName, MODE_PRIVATE);
			// put defaults into input fields
			zInput.setText(resetdefaults.getString("branchline_lumped_Z","50")); 
			p23Input.setText(resetdefaults.getString("branchline_lumped_p23","6")); 
			freqInput.setText(resetdefaults.getString("branchline_lumped_F","1")); 
			capInput.setText(""); 
			l1Input.setText(""); 
			l2Input.setText(""); 
			p21Input.setText(""); 
			p31Input.setText(""); 
			capUnitSpinner.setSelection(resetdefaults.getInt("branchline_lumped_spinner_C",0));
			freqUnitSpinner.setSelection(resetdefaults.getInt("branchline_lumped_spinner_F",3));
			zUnitSpinner.setSelection(resetdefaults.getInt("branchline_lumped_spinner_Z",1));
			l1UnitSpinner.setSelection(resetdefaults.getInt("branchline_lumped_spinner_L1",1));
			l2UnitSpinner.setSelection(resetdefaults.getInt("branchline_lumped_spinner_L2",1));			
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Unlike Save_Default, this writes all eight fields and all five spinner indexes to
	 * prefFileName, which onCreate reads back on the next launch, blanks included.
	 */
	@Override
	protected void onPause (){
		super.onPause();    

		// Save preferences into PREF_FILE_NAME
		SharedPreferences pref = getSharedPreferences(prefFileName, MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();

		// Write out input fields 
		editor.putString("branchline_lumped_Z", zInput.getText().toString());
		editor.putString("branchline_lumped_F", freqInput.getText().toString());
		editor.putString("branchline_lumped_C", capInput.getText().toString());
		editor.putString("branchline_lumped_L1", l1Input.getText().toString());
		editor.putString("branchline_lumped_L2", l2Input.getText().toString());
		editor.putString("branchline_lumped_p23", p23Input.getText().toString());
		editor.putString("branchline_lumped_p21", p21Input.getText().toString());
		editor.putString("branchline_lumped_p31", p31Input.getText().toString());

		editor.putInt("branchline_lumped_spinner_Z", zUnitSpinner.getSelectedItemPosition());
		editor.putInt("branchline_lumped_spinner_L1", l1UnitSpinner.getSelectedItemPosition());
		editor.putInt("branchline_lumped_spinner_L2", l2UnitSpinner.getSelectedItemPosition());		
		editor.putInt("branchline_lumped_spinner_C",  capUnitSpinner.getSelectedItemPosition());
		editor.putInt("branchline_lumped_spinner_F",  freqUnitSpinner.getSelectedItemPosition());

		editor.commit();
	}
}
