/*
 * Drives the noise converter screen. It binds the temperature, reference temperature, figure and
 * ratio fields, three radio buttons and the calculate and clear buttons, and hands clicks to
 * separate listener objects. The checked radio button decides which field shows an "Input" hint
 * and which result label is blue. Field text and radio states go to one preference file on every
 * pause and are restored in onCreate; the menu saves and restores the same keys in a second,
 * default file. All four places use the same key names, so renaming a key means changing it in
 * each.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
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

public class noise_converter_calc extends Activity {
public double refTemperature = 290;
EditText noiseTempInput;
EditText noiseTempRefInput;
EditText noiseRatioInput;
EditText noiseFigureInput;
Double cachedFigure;
Double cachedTemp;
Double cachedRatio;
TextView figureResult;
TextView tempResult;
TextView ratioResult;
/**
 * Preference file for the last-used values, written in onPause and read in onCreate.
 */
public String prefFileName;
/**
 * Preference file for user-saved defaults, written by Save_Default and read by Reset_Default.
 */
public String defaultFileName;

RadioButton radioTemp;
RadioButton radioFigure;
RadioButton radioRatio;

/**
 * Clears the temperature, figure and ratio fields but keeps the reference temperature.
 */
public final void clearInputs() {
	noiseTempInput.setText("");
	noiseFigureInput.setText("");
	noiseRatioInput.setText("");
}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.noise_converter);
		
		//Show the Up button in the action bar if API version is 14 or more 
		if(Build.VERSION.SDK_INT >= 14)
		{
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}
		
		// Preference file names come from the string resources
		
		defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
		prefFileName = getResources().getString(R.string.PREF_FILE_NAME);
		
        // Initialise EditTexts and TextViews on layout
		
		noiseFigureInput = (EditText) findViewById(R.id.noise_figure);
		noiseTempInput = (EditText) findViewById(R.id.noise_temp);
		noiseTempRefInput = (EditText) findViewById(R.id.noise_temp_ref);
		noiseRatioInput = (EditText) findViewById(R.id.noise_ratio);
		figureResult = (TextView) findViewById(R.id._noise_figure);
		tempResult = (TextView) findViewById(R.id._noise_temp);
        ratioResult = (TextView) findViewById(R.id._noise_ratio);
	
        // Initialise Radiobuttons
        
        radioTemp = (RadioButton) findViewById(R.id.noise_radio_temp);
		radioFigure = (RadioButton) findViewById(R.id.noise_radio_figure);
		radioRatio = (RadioButton) findViewById(R.id.noise_radio_ratio);
		
		// Applies hints and colours for the radio state the layout starts with, before the saved
		// states are restored below.
		if (radioTemp.isChecked()) {
			noiseTempInput.setHint("Input");
			noiseFigureInput.setHint("");
			noiseFigureInput.setHint("");
			tempResult.setTextColor(Color.BLUE);
            figureResult.setTextColor(Color.BLACK);
            ratioResult.setTextColor(Color.BLACK);
		}
		
		// Each listener receives this activity so it can reach the fields bound above.
		radioTemp.setOnClickListener(new NoiseConverterInputHintListener(this));
		
		if (radioFigure.isChecked()) {
			noiseTempInput.setHint("");
			noiseFigureInput.setHint("Input");
			noiseRatioInput.setHint("");
			tempResult.setTextColor(Color.BLACK);
            figureResult.setTextColor(Color.BLUE);
            ratioResult.setTextColor(Color.BLACK);
		}
		radioFigure.setOnClickListener(new NoiseConverterOutputHintListener(this));

		if (radioRatio.isChecked()) {
			noiseTempInput.setHint("");
			noiseFigureInput.setHint("");
			noiseRatioInput.setHint("Input");
			tempResult.setTextColor(Color.BLACK);
            figureResult.setTextColor(Color.BLACK);
            ratioResult.setTextColor(Color.BLUE);
		}
		radioRatio.setOnClickListener(new NoiseConverterTempHintListener(this));
		
		// Initialise calculate and clear buttons

		Button button_clear = (Button) findViewById(R.id.button_clear);
		// The clear button is wired to NoiseConverterClearListener, and calculate to
		// NoiseConverterComputeListener.
		button_clear.setOnClickListener(new NoiseConverterClearListener(this));

		Button button_calc = (Button) findViewById(R.id.button_noise_converter);

		button_calc.setOnClickListener(new NoiseConverterComputeListener(this));

		// Setting initial values to inputs and import values if required

		noiseFigureInput.setText("1");
		// These starting values are replaced at once by the restored preferences below, whose
		// fallbacks are the same "1" and "290".
		noiseTempRefInput.setText("290");

		// read previously saved values
	
		SharedPreferences settings1 = getSharedPreferences(prefFileName, 0);	
		noiseFigureInput.setText(settings1.getString("noise_figure", "1"));
		noiseTempInput.setText(settings1.getString("noise_temp", ""));
		noiseTempRefInput.setText(settings1.getString("noise_temp_ref", "290"));
		noiseRatioInput.setText(settings1.getString("noise_ratio", ""));
		// With nothing saved, the figure radio button ends up checked and the other two unchecked.
		radioTemp.setChecked(settings1.getBoolean("noise_radio_temp", false));
		radioFigure.setChecked(settings1.getBoolean("noise_radio_figure", true));
		radioRatio.setChecked(settings1.getBoolean("noise_radio_ratio", false));
		
		// setChecked does not fire the click listeners, so hints and colours are set again here
		// for the restored state. If more than one button is restored as checked, the last
		// matching block wins.
		if (radioTemp.isChecked()) {
			noiseTempInput.setHint("Input");
			noiseFigureInput.setHint("");
			noiseRatioInput.setHint("");
			tempResult.setTextColor(Color.BLUE);
            figureResult.setTextColor(Color.BLACK);
            ratioResult.setTextColor(Color.BLACK);
		}
		if (radioFigure.isChecked()) {
			noiseTempInput.setHint("");
			noiseFigureInput.setHint("Input");
			noiseRatioInput.setHint("");
			tempResult.setTextColor(Color.BLACK);
            figureResult.setTextColor(Color.BLUE);
            ratioResult.setTextColor(Color.BLACK);
		}
		if (radioRatio.isChecked()) {
			noiseTempInput.setHint("");
			noiseFigureInput.setHint("");
			noiseRatioInput.setHint("Input");
			tempResult.setTextColor(Color.BLACK);
            figureResult.setTextColor(Color.BLACK);
            ratioResult.setTextColor(Color.BLUE);
		}
	}
	
	// Listeners for menu bar button items

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.clear_help_default_menu, menu);
		return true;
	} // End of method onCreateOptionsMenu

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
        case android.R.id.home:
            // Up button closes this activity
        	finish();
            return true;
                        
		case R.id.Save_Default:
			
			// Mode 0 is Context.MODE_PRIVATE. The current texts and radio states are saved under
			// the same keys that onPause uses.
			SharedPreferences settings5 = getSharedPreferences(
					defaultFileName, 0);
			SharedPreferences.Editor editor5 = settings5.edit();

			editor5.putString("noise_figure", noiseFigureInput.getText().toString());
			editor5.putString("noise_temp", noiseTempInput.getText().toString());
			editor5.putString("noise_temp_ref", noiseTempRefInput.getText().toString());
			editor5.putString("noise_ratio", noiseRatioInput.getText().toString());
			editor5.putBoolean("noise_radio_temp", radioTemp.isChecked());
			editor5.putBoolean("noise_radio_figure", radioFigure.isChecked());
			editor5.putBoolean("noise_radio_ratio", radioRatio.isChecked());
			// Don't forget to commit your edits!!!
			editor5.commit();
			
			return true;

		case R.id.Reset_Default:

			// Reloads fields from the default file. With nothing saved, the noise figure falls
			// back to "3" rather than the "1" used in onCreate, and the figure radio button is
			// checked.
			SharedPreferences settings6 = getSharedPreferences(
					defaultFileName, 0);
			noiseFigureInput.setText(settings6.getString("noise_figure", "3"));
			noiseTempInput.setText(settings6.getString("noise_temp", ""));
			noiseTempRefInput.setText(settings6.getString("noise_temp_ref", "290"));
			noiseRatioInput.setText(settings6.getString("noise_ratio", ""));
			radioTemp.setChecked(settings6.getBoolean("noise_radio_temp", false));
			radioFigure.setChecked(settings6.getBoolean("noise_radio_figure", true));
			radioRatio.setChecked(settings6.getBoolean("noise_radio_ratio", false));
			// As in onCreate, setChecked does not run the click listeners, so hints and colours
			// are refreshed here directly.
			if (radioTemp.isChecked()) {
				noiseTempInput.setHint("Input");
				noiseFigureInput.setHint("");
				noiseRatioInput.setHint("");
				tempResult.setTextColor(Color.BLUE);
	            figureResult.setTextColor(Color.BLACK);
	            ratioResult.setTextColor(Color.BLACK);
			}
			if (radioFigure.isChecked()) {
				noiseTempInput.setHint("");
				noiseFigureInput.setHint("Input");
				noiseRatioInput.setHint("");
				tempResult.setTextColor(Color.BLACK);
	            figureResult.setTextColor(Color.BLUE);
	            ratioResult.setTextColor(Color.BLACK);
			}
			if (radioRatio.isChecked()) {
				noiseTempInput.setHint("");
				noiseFigureInput.setHint("");
				noiseRatioInput.setHint("Input");
				tempResult.setTextColor(Color.BLACK);
	            figureResult.setTextColor(Color.BLACK);
	            ratioResult.setTextColor(Color.BLUE);
			}
			return true;

		case R.id.help:
			// Opens the help screen for this converter.
			Intent i1 = new Intent(this, noise_converter_help.class);
			startActivity(i1);
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	} // End of method onOptionsItemSelected
	
	@Override
	protected void onPause()
	{
		// This runs whenever the activity leaves the foreground, so the last entries are stored
		// even if the process is later ended; onCreate reads them back from the same file.
		super.onPause();
		
	// Remember last numbers when not on foreground
		
		SharedPreferences settings2 = noise_converter_calc.this
				.getSharedPreferences(prefFileName, 0);

		SharedPreferences.Editor editor2 = settings2.edit();

		editor2.putString("noise_figure", noiseFigureInput.getText().toString());
		editor2.putString("noise_temp", noiseTempInput.getText().toString());
		editor2.putString("noise_temp_ref", noiseTempRefInput.getText().toString());
		editor2.putString("noise_ratio", noiseRatioInput.getText().toString());
		editor2.putBoolean("noise_radio_temp", radioTemp.isChecked());
		editor2.putBoolean("noise_radio_figure", radioFigure.isChecked());
		editor2.putBoolean("noise_radio_ratio", radioRatio.isChecked());
		
		// Don't forget to commit your edits!!!
		editor2.commit();
	}
	
}
