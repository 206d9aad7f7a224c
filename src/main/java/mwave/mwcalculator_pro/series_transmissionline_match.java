/*
 * Shows five text inputs (ZS, RL, XL, ZT and LT) and keeps them as raw strings in shared
 * preferences, so nothing is parsed or checked here. onCreate fills the fields from the working
 * preference file. onPause writes them back under the same keys. The options menu can copy the
 * current text into a separate default file or reload it from there. The clear button and the main
 * button are wired to listener objects, and each listener receives this activity.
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

public class series_transmissionline_match extends Activity {
	public String defaultFileName;
	public String prefFileName;
	public String fillInText;
	EditText zsInput, rlInput, xlInput, ztInput, ltInput;
	public double value1, value2, value3, value4, value5;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.series_transmissionline_match);

		// The Up arrow appears only from ICE_CREAM_SANDWICH onward. Pressing it arrives in
		// onOptionsItemSelected as android.R.id.home, which finishes the activity.
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
			getActionBar().setDisplayHomeAsUpEnabled(true);

		// defaultFileName is the file behind Save_Default and Reset_Default. prefFileName is the
		// working file that is read below and written in onPause.
		defaultFileName = getResources()
				.getString(R.string.DEFAULT_FILE_NAME);
		prefFileName = getResources().getString(R.string.PREF_FILE_NAME);
		fillInText = getResources().getString(R.string.FILL_IN_TEXT);

		//define components
		zsInput = (EditText) findViewById(R.id.series_transmissionline_match_ZS);
		rlInput = (EditText) findViewById(R.id.series_transmissionline_match_RL);
		xlInput = (EditText) findViewById(R.id.series_transmissionline_match_XL);
		ztInput = (EditText) findViewById(R.id.series_transmissionline_match_ZT);
		ltInput = (EditText) findViewById(R.id.series_transmissionline_match_LT);

		// Only RL, XL and ZS switch to the phone input class when the application object's
		// isAmazonLegacy() returns true. ZT and LT keep the input type from the layout.
		if (((global_var) this.getApplication()).isAmazonLegacy()) {
			int type = InputType.TYPE_CLASS_PHONE;
			rlInput.setRawInputType(type); 
			xlInput.setRawInputType(type); 
			zsInput.setRawInputType(type); 
				}		
	
		//setup listeners
		final Button gainPlBnd = (Button) findViewById(R.id.button_clear);
		gainPlBnd.setOnClickListener(new SeriesTransmissionLineMatchClearListener(this));
		
		final Button plotButton = (Button) findViewById(R.id.button_series_transmissionline_match);
		plotButton.setOnClickListener(new TransmissionLineMatchComputeListener(this));
					
		//set initial values
		rlInput.setText("1.5");
		xlInput.setText("2");
		ztInput.setText("");
		ltInput.setText("");
		zsInput.setText("50");

	    //read in preferences
		SharedPreferences prefs = getSharedPreferences(
		          prefFileName, 0);
		//grab values
		rlInput.setText(prefs.getString("series_transmissionline_match_RL", "1.5"));
		xlInput.setText(prefs.getString("series_transmissionline_match_XL", "2"));
		ztInput.setText(prefs.getString("series_transmissionline_match_ZT", ""));
		ltInput.setText(prefs.getString("series_transmissionline_match_LT", ""));
		zsInput.setText(prefs.getString("series_transmissionline_match_ZS", "50"));
	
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
		boolean retval;
		SharedPreferences prefs;
		SharedPreferences.Editor editor;

		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			retval = true;
			break;
		case R.id.help:
			startActivity(new Intent(this,
					series_transmissionline_match_help.class));
			retval = true;
			break;
		// The fallbacks here (RL 50, XL 2, ZS 25, blank ZT and LT) apply only until Save_Default
		// has written the keys. Save_Default always writes all five keys together.
		case R.id.Reset_Default:
			prefs = getSharedPreferences(defaultFileName, 0);
			// grab values
			rlInput.setText(prefs.getString("series_transmissionline_match_RL", "50"));
			ztInput.setText(prefs.getString("series_transmissionline_match_ZT", ""));
			zsInput.setText(prefs.getString("series_transmissionline_match_ZS", "25"));
			xlInput.setText(prefs.getString("series_transmissionline_match_XL", "2"));
			ltInput.setText(prefs.getString("series_transmissionline_match_LT", ""));
			retval = true;
			break;
		case R.id.Save_Default:
			// save button values
			editor = getSharedPreferences(defaultFileName, 0).edit();
			editor.putString("series_transmissionline_match_RL", rlInput.getText().toString());
			editor.putString("series_transmissionline_match_ZT", ztInput.getText().toString());
			editor.putString("series_transmissionline_match_ZS", zsInput.getText().toString());
			editor.putString("series_transmissionline_match_XL", xlInput.getText().toString());
			editor.putString("series_transmissionline_match_LT", ltInput.getText().toString());			
			editor.commit();
			retval = true;
			break;
		// Items this screen does not handle go to the superclass, whose result is returned
		// unchanged.
		default:
			retval = super.onOptionsItemSelected(item);
			break;
		}

		return retval;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Saving on every pause, not only on finish, keeps the entries when the user opens the
		// help screen or leaves the app. The next onCreate reads them from the same file and keys.
		SharedPreferences.Editor editor = getSharedPreferences(prefFileName, MODE_PRIVATE)
				.edit();
		// save values in preferences
		editor.putString("series_transmissionline_match_RL", rlInput.getText().toString());
		editor.putString("series_transmissionline_match_XL", xlInput.getText().toString());
		editor.putString("series_transmissionline_match_ZT", ztInput.getText().toString());
		editor.putString("series_transmissionline_match_LT", ltInput.getText().toString());
		editor.putString("series_transmissionline_match_ZS", zsInput.getText().toString());
		editor.commit();
	}

	/**
	 * Empties all five fields on screen only. The stored preferences change only when the next
	 * onPause saves these empty strings.
	 */
	public final void clearInputs() {
		rlInput.setText("");
		xlInput.setText("");
		zsInput.setText("");
		ztInput.setText("");
		ltInput.setText("");
	}

}
