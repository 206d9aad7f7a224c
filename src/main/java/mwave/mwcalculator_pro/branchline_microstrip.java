/*
 * Binds six fields, sends the clear and compute buttons to listener classes that receive this
 * activity, and fills all six fields from the shared preference file. The computing itself is done
 * by BranchlineMicrostripComputeListener. onPause writes all six back, so results survive leaving
 * the screen. The menu's Save_Default and Reset_Default use a separate defaults file that holds
 * only Z and p23; a reset also blanks the four outputs.
 */
package mwave.mwcalculator_pro;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

/**
 * Activity for the microstrip branchline calculator form: impedance and p23 in, main and branch line
 * impedances and p21/p31 out, saved like its lumped sibling.
 */
public class branchline_microstrip extends Activity {

	EditText zInput,p23Input,mainLineZInput,branchLineZInput,p21Input,p31Input;
	/**
	 * Read from string resources in onCreate. prefFileName keeps the live form and defaultFileName
	 * the saved defaults.
	 */
	public String prefFileName,defaultFileName,fillInText;

	/**
	 * Clears the outputs as well as the two inputs and writes nothing itself, so the next onPause
	 * saves the blank fields.
	 */
	public final void clearInputs()
	{
		// Clear the text fields
		zInput.setText("");
		p23Input.setText("");
		mainLineZInput.setText("");
		branchLineZInput.setText("");
		p21Input.setText("");
		p31Input.setText("");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.branchline_microstrip);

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
		zInput 			= (EditText) findViewById(R.id.branchline_microstrip_Z);
		p23Input 		= (EditText) findViewById(R.id.branchline_microstrip_p23);
		mainLineZInput 	= (EditText) findViewById(R.id.branchline_microstrip_Z1);
		branchLineZInput = (EditText) findViewById(R.id.branchline_microstrip_Z2);
		p21Input 		= (EditText) findViewById(R.id.branchline_microstrip_p21);
		p31Input 		= (EditText) findViewById(R.id.branchline_microstrip_p31);

		// When the global_var application reports isAmazonLegacy, only p23 switches to the
		// KEYBOARD_12KEY raw input type. The cast requires the Application object to be a
		// global_var.
		if (((global_var)this.getApplication()).isAmazonLegacy()) 
		{
			p23Input.setRawInputType(Configuration.KEYBOARD_12KEY);
		}

		// Add functionality to the "Clear" button
		Button clearButton = (Button) findViewById(R.id.button_clear);
		clearButton.setOnClickListener(new BranchlineMicrostripClearClickListener(this));

		// Add functionality to the "Compute" button
		Button computeButton = (Button) findViewById(R.id.button_branchline);
		computeButton.setOnClickListener(new BranchlineMicrostripComputeListener(this));

		// Initialize form to values from shared preferences, if they exist.
		SharedPreferences prefs = getSharedPreferences(prefFileName, MODE_PRIVATE);
		// Unlike the defaults file, this file also holds the four outputs, so the last results
		// reappear. If nothing was saved, Z is 50, p23 is 6 and the outputs are blank.
		zInput.setText(prefs.getString("branchline_microstrip_Z","50"));
		p23Input.setText(prefs.getString("branchline_microstrip_p23","6"));
		mainLineZInput.setText(prefs.getString("branchline_microstrip_Z1",""));
		branchLineZInput.setText(prefs.getString("branchline_microstrip_Z2",""));
		p21Input.setText(prefs.getString("branchline_microstrip_p21",""));
		p31Input.setText(prefs.getString("branchline_microstrip_p31",""));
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
			this.finish();
			return true;
		case R.id.help:
			// The branchline help page covers the lumped and the microstrip form.
			startActivity(new Intent(this,branchline_lumped_help.class));
			return true;
		// Only Z and p23 go to the defaults file.
		case R.id.Save_Default:
			// Only Z and p23 are written here, and commit saves them synchronously.
			SharedPreferences.Editor editordefault = getSharedPreferences(defaultFileName, MODE_PRIVATE).edit();
			editordefault.putString("branchline_microstrip_Z", zInput.getText().toString());
			editordefault.putString("branchline_microstrip_p23", p23Input.getText().toString());
			editordefault.commit();
			return true;
		case R.id.Reset_Default:
			SharedPreferences resetdefaults = getSharedPreferences(defaultFileName, MODE_PRIVATE);
			// Falls back to 50 and 6 when no defaults were saved, and blanks the outputs so no
			// stale results sit beside the reloaded inputs.
			zInput.setText(resetdefaults.getString("branchline_microstrip_Z","50")); 
			p23Input.setText(resetdefaults.getString("branchline_microstrip_p23","6")); 
			mainLineZInput.setText(""); 
			branchLineZInput.setText(""); 
			p21Input.setText(""); 
			p31Input.setText(""); 
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onPause (){
		super.onPause();    
		// Saves all six fields under the keys onCreate reads. A key renamed in only one of the two
		// places would silently lose that field.
		SharedPreferences.Editor editor = getSharedPreferences(prefFileName, MODE_PRIVATE).edit();
		editor.putString("branchline_microstrip_Z", zInput.getText().toString());
		editor.putString("branchline_microstrip_p23", p23Input.getText().toString());
		editor.putString("branchline_microstrip_Z1", mainLineZInput.getText().toString());
		editor.putString("branchline_microstrip_Z2", branchLineZInput.getText().toString());
		editor.putString("branchline_microstrip_p21", p21Input.getText().toString());
		editor.putString("branchline_microstrip_p31", p31Input.getText().toString());
		editor.commit();
	}
}
