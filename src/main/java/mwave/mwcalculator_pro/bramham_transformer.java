/*
 * Activity for a screen with three text inputs, Z1, Z2 and L, whose clear and calculate buttons
 * get listener objects built with this activity. On creation it fills Z1 with 25 and Z2 with 50,
 * then overwrites all three from the working preferences file. onPause writes them back there, so
 * values survive leaving the screen. The options menu can also save the fields to a separate
 * defaults file and reload them from it.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

public class bramham_transformer extends Activity {
	Double piValue = Math.PI;
	/**
	 * Resource strings read in onCreate: the fill-in message, public so code outside this class
	 * can show it, and the names of the working and defaults preference files.
	 */
	public String fillInText, prefFileName, defaultFileName;

	EditText z1Input, z2Input, lInput;

	public final void clearFields() {
		z1Input.setText("");
		z2Input.setText("");
		lInput.setText("");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bramham_transformer);
		// The up arrow is enabled only from API 14 on; pressing it arrives in
		// onOptionsItemSelected as android.R.id.home and finishes the activity.
		if (Build.VERSION.SDK_INT >= 14) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}

		prefFileName = getResources().getString(R.string.PREF_FILE_NAME);
		defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);

		fillInText = getResources().getString(R.string.FILL_IN_TEXT);

		z1Input = (EditText) findViewById(R.id.bramham_transformer_Z1);
		z2Input = (EditText) findViewById(R.id.bramham_transformer_Z2);
		lInput = (EditText) findViewById(R.id.bramham_transformer_L);

		// phone keypad input type when the application asks for it
		if (((global_var) getApplication()).isAmazonLegacy()) {
			z2Input.setRawInputType(Configuration.KEYBOARD_12KEY);
			lInput.setRawInputType(Configuration.KEYBOARD_12KEY);
			z1Input.setRawInputType(Configuration.KEYBOARD_12KEY);
		}

		// The clear button gets BramhamClearClickListener and the calculate button gets
		// BramhamAngleClickListener. Only this file shows that wiring.
		final Button clear = (Button) findViewById(R.id.button_clear);
		clear.setOnClickListener(new BramhamClearClickListener(this));

		final Button calc = (Button) findViewById(R.id.button_bramham_transformer);
		calc.setOnClickListener(new BramhamAngleClickListener(this));


		int inputValueN_d = 50;
		int inputValueZ1_d = 25;

		z2Input.setText(String.valueOf(inputValueN_d));
		lInput.setText("");
		z1Input.setText(String.valueOf(inputValueZ1_d));

		// Stored strings win over the hard defaults. The defaults appear only when a key has never
		// been saved, and an empty saved string stays empty.
		SharedPreferences prefs = getSharedPreferences(prefFileName, MODE_PRIVATE);
		z2Input.setText(prefs.getString("bramham_transformer_Z2", String.valueOf(inputValueN_d)));
		lInput.setText(prefs.getString("bramham_transformer_L", ""));
		z1Input.setText(prefs.getString("bramham_transformer_Z1", String.valueOf(inputValueZ1_d)));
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
		// Items handled here return true; any other item returns what the superclass reports.
		boolean back = true;
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		case R.id.help:
			Intent i1 = new Intent(this, bramham_transformer_help.class);
			startActivity(i1);
			break;
		case R.id.Save_Default:
			{
				// Writes to the defaults file, not the working file that onPause uses, so
				// Reset_Default can later restore this snapshot.
				SharedPreferences.Editor editor = getSharedPreferences(defaultFileName, MODE_PRIVATE).edit();
				editor.putString("bramham_transformer_Z2", z2Input.getText().toString());
				editor.putString("bramham_transformer_L", lInput.getText().toString());
				editor.putString("bramham_transformer_Z1", z1Input.getText().toString());
				editor.commit();
			}
			break;
		case R.id.Reset_Default:
			{
				// With no saved snapshot, Reset_Default falls back to 50 for Z2, 25 for Z1 and an
				// empty L, the same values onCreate starts with.
				SharedPreferences prefs = getSharedPreferences(defaultFileName, MODE_PRIVATE);
			
				//default values
				int inputValueN_d = 50;
				int inputValueZ1_d = 25;
				
				z2Input.setText(prefs.getString("bramham_transformer_Z2", String.valueOf(inputValueN_d)));
				lInput.setText(prefs.getString("bramham_transformer_L", ""));
				z1Input.setText(prefs.getString("bramham_transformer_Z1", String.valueOf(inputValueZ1_d)));
	
			}
			break;
		default:
			back = super.onOptionsItemSelected(item);
		}
		return back;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// commit writes synchronously during onPause, so the fields are stored before the next
		// onCreate reads them back.
		SharedPreferences.Editor editor = getSharedPreferences(prefFileName, MODE_PRIVATE).edit();
		editor.putString("bramham_transformer_Z2", z2Input.getText().toString());
		editor.putString("bramham_transformer_L", lInput.getText().toString());
		editor.putString("bramham_transformer_Z1", z1Input.getText().toString());
		editor.commit();
	}

}
