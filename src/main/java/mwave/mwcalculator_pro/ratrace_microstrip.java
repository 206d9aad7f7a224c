/*
 * Shows an input screen of six text fields and hands this activity to a calculate-button listener
 * and a clear-button listener. Text moves through two preference files. prefFileName keeps the
 * working state, which onPause saves and the end of onCreate restores. defaultFileName keeps
 * defaults written by the Save Default menu item and read back by Reset Default. There are no
 * drop-downs here, so only strings are stored.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

public class ratrace_microstrip extends Activity {
	/**
	 * The fields are package-private, so classes in this package can reach them through the
	 * activity.
	 */
	EditText editZ, editP23, editZ2, editZ1, editP21, editP31;
	public String fillInText;
	public String defaultFileName;
	public String prefFileName;
				
	@Override	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		setContentView(R.layout.ratrace_microstrip);
				
		if (Build.VERSION.SDK_INT >= 14) { //14 for API Level # of ICS; Build.VERSION_CODES.ICE_CREAM_SANDWICH
		    getActionBar().setDisplayHomeAsUpEnabled(true);
		}	
		
		defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
		prefFileName = getResources().getString(R.string.PREF_FILE_NAME);
		fillInText = getResources().getString(R.string.FILL_IN_TEXT);

		//Initialize the variables to the generated R
		editZ = (EditText) findViewById(R.id.ratrace_microstrip_Z);
		editZ2 = (EditText) findViewById(R.id.ratrace_microstrip_Z2);
		editZ1 = (EditText) findViewById(R.id.ratrace_microstrip_Z1);
		editP23 = (EditText) findViewById(R.id.ratrace_microstrip_p23);
		editP21 = (EditText) findViewById(R.id.ratrace_microstrip_p21);
		editP31 = (EditText) findViewById(R.id.ratrace_microstrip_p31);

		//Phone-class raw input on Amazon devices
		if (((global_var) getApplication()).isAmazonLegacy()) {
			editP23.setRawInputType(3);
		}
		
		//Onclicklisteners for buttons ----------------------------------------------------------------
		final Button Button_Clear = (Button) findViewById(R.id.button_clear);
		Button_Clear.setOnClickListener(new RatraceMicrostripClearClickListener (this));
		
		final Button Button_Onclick = (Button) findViewById(R.id.button_ratrace);
		Button_Onclick.setOnClickListener(new RatraceMicrostripCalcListener (this));
		
		// The stored text below overwrites these values, and its fallbacks are the same 50 and 0.
		editZ.setText("50");  //Sets default text
		editP23.setText("0");
		
		//restores text fields from stored preferences
		SharedPreferences settings = getSharedPreferences(prefFileName, 0);
		editZ.setText(settings.getString("ratrace_microstrip_Z", "50"));
		editZ2.setText(settings.getString("ratrace_microstrip_Z2", ""));
		editZ1.setText(settings.getString("ratrace_microstrip_Z1", ""));
		editP23.setText(settings.getString("ratrace_microstrip_p23", "0"));
		editP21.setText(settings.getString("ratrace_microstrip_p21", ""));
		editP31.setText(settings.getString("ratrace_microstrip_p31", ""));		
	}
	
	//Clears data in the text fields
	public final void clearFields () {
		// All six fields are emptied, including Z and p23, which otherwise start at 50 and 0.
		editZ1.setText("");
		editZ2.setText("");
		editZ.setText("");
		editP23.setText("");
		editP21.setText("");
		editP31.setText("");
	}
	
	//Menu dropdown
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		getMenuInflater().inflate(R.menu.clear_help_default_menu, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case android.R.id.home: //Up button closes this screen
		    finish();
		    return true;
		case R.id.help:
			Intent i = new Intent(this, ratrace_microstrip_help.class);
			startActivity(i);
			return true;
		case R.id.Save_Default:
			//saves the current default text fields into stored preferences
			SharedPreferences settings = getSharedPreferences(defaultFileName, 0);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("ratrace_microstrip_Z", editZ.getText().toString());
			editor.putString("ratrace_microstrip_p23", editP23.getText().toString());
			editor.commit();
			return true;
		case R.id.Reset_Default:
			//retrieves default text fields
			SharedPreferences setting = getSharedPreferences(defaultFileName, 0);
			// The fallbacks match onCreate, so with no saved default, Reset gives 50 and 0 and
			// empties the other four fields.
			editZ.setText(setting.getString("ratrace_microstrip_Z", "50"));
			editP23.setText(setting.getString("ratrace_microstrip_p23", "0"));
			editZ2.setText("");
			editZ1.setText("");
			editP31.setText("");
			editP21.setText("");
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	
	// Stores the current text fields in preferences
	@Override
	protected void onPause() {
		super.onPause();
		// All six fields are stored under the same keys onCreate reads.
		SharedPreferences settings = getSharedPreferences(prefFileName, 0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("ratrace_microstrip_Z", editZ.getText().toString());
		editor.putString("ratrace_microstrip_Z2", editZ2.getText().toString());
		editor.putString("ratrace_microstrip_Z1", editZ1.getText().toString());
		editor.putString("ratrace_microstrip_p23", editP23.getText().toString());
		editor.putString("ratrace_microstrip_p21", editP21.getText().toString());
		editor.putString("ratrace_microstrip_p31", editP31.getText().toString());
		// commit writes synchronously, and its result is not checked.
		editor.commit();
	}

}
