/*
 * Provides a screen for a parallel LCR circuit with four input fields (resistance, capacitance,
 * inductance and frequency) and six result fields, each with a unit spinner except the quality
 * field. onCreate binds the views, fills the spinners from unit arrays, attaches the clear and
 * calculate listeners, and then restores the last session from the preference file named by
 * PREF_FILE_NAME. onPause writes the same keys back, so the two methods must keep identical key
 * names. The options menu uses a second file, named by DEFAULT_FILE_NAME, to store and later
 * reload a set of inputs and units. No results are computed in this class; the calculate button's
 * listener is handed the activity instead.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

/**
 * The view fields and unit factors have package access, so other classes in this package, such as
 * the two listeners built in onCreate, can reach them through the activity reference they receive.
 */
public class lcr2_parallel_impedance_calc extends Activity {

	//User defined variable Interface
		//INPUT VARIABLE
		EditText resistanceField, frequencyField, capacitanceField, inductanceField;
		//OUTPUT VARIABLES
		EditText impedanceField, resonantFrequencyField, qualityField, bandwidthField, imaginaryReactanceField, realReactanceField;

	
		//Variable to store file name for preferences
		public String defaultFileName, prefFileName,fillInText;  ;

		/**
		 * Each spinner's selection is a position index into the unit array bound to it in
		 * onCreate, and that index is what gets stored, so reordering an array resource changes
		 * what saved positions mean.
		 */
		Spinner capacitanceSpinner, inductanceSpinner, frequencySpinner, resonantFrequencySpinner, resistanceSpinner, impedanceSpinner, bandwidthSpinner, realReactanceSpinner, imaginaryReactanceSpinner;

		/**
		 * Unit factors of the spinners, 1.0 until ParallelImpedanceClickListener reads the spinners.
		 */
		double impedanceFactor = 1.0, frequencyFactor = 1.0, resonantFrequencyFactor = 1.0, resistanceFactor = 1.0, capacitanceFactor = 1.0, inductanceFactor = 1.0, bandwidthFactor = 1.0, imaginaryReactanceFactor = 1.0, realReactanceFactor = 1.0;

	//method used to clear all fields
		public final void clearFields(){
			// Blanks all ten text fields, including quality, which has no spinner; spinner
			// selections are kept and neither preference file is touched here. Because onPause
			// then saves the empty strings, the next onCreate restores them as empty rather than
			// as the "1" or "10" fallbacks.
			capacitanceField.setText("");
			inductanceField.setText("");
			frequencyField.setText("");
			resonantFrequencyField.setText("");
			resistanceField.setText("");
			impedanceField.setText("");
			qualityField.setText("");
			bandwidthField.setText("");
			imaginaryReactanceField.setText("");
			realReactanceField.setText("");
		}
		
		
		
		/**
		 * Order matters here: the views must be bound before the adapters, listeners and restore
		 * steps use them, and the preference restore runs last so that stored values replace the
		 * defaults set earlier in this method.
		 */
		@Override
		public void onCreate(Bundle mybundle) {
			super.onCreate(mybundle);
			setContentView(R.layout.lcr2_parallel_impedance);
			// getActionBar is only called from API level 14 up; on older devices no up arrow is
			// enabled.
			if (android.os.Build.VERSION.SDK_INT >= 14 )
			{getActionBar().setDisplayHomeAsUpEnabled(true);
			}
			//Instantiate variables containing file name to save and retrieve stored preferences
			Resources DFN = this.getResources();
			// Two preference files are in play: prefFileName holds the last session, written in
			// onPause, and defaultFileName holds the values saved by the Save_Default menu item.
			defaultFileName=DFN.getString(R.string.DEFAULT_FILE_NAME);
			prefFileName=DFN.getString(R.string.PREF_FILE_NAME);
			fillInText=DFN.getString(R.string.FILL_IN_TEXT);
			
		
			//User defined variables to link to corresponding fields
			//INPUT VARIABLES
			resistanceField = (EditText) findViewById(R.id.lcr2_parallel_impedance_R);
			imaginaryReactanceField = (EditText) findViewById(R.id.lcr2_parallel_impedance_Xim);
			realReactanceField = (EditText) findViewById(R.id.lcr2_parallel_impedance_Xre);
			capacitanceField = (EditText) findViewById(R.id.lcr2_parallel_impedance_C);
			inductanceField = (EditText) findViewById(R.id.lcr2_parallel_impedance_L);
			frequencyField = (EditText) findViewById(R.id.lcr2_parallel_impedance_F);
			
			//OUTPUT VARIABLES
			impedanceField = (EditText) findViewById(R.id.lcr2_parallel_impedance_Z);
			resonantFrequencyField = (EditText) findViewById(R.id.lcr2_parallel_impedance_Fr);
			qualityField = (EditText) findViewById(R.id.lcr2_parallel_impedance_Q);
			bandwidthField = (EditText) findViewById(R.id.lcr2_parallel_impedance_BW);
			

			
			


			//Link User defined variable interface to corresponding field from the UI
			capacitanceSpinner = (Spinner) findViewById(R.id.lcr2_parallel_impedance_spinner_C);
			inductanceSpinner = (Spinner) findViewById(R.id.lcr2_parallel_impedance_spinner_L);
			frequencySpinner = (Spinner) findViewById(R.id.lcr2_parallel_impedance_spinner_F);
			resonantFrequencySpinner = (Spinner) findViewById(R.id.lcr2_parallel_impedance_spinner_Fr);
			resistanceSpinner = (Spinner) findViewById(R.id.lcr2_parallel_impedance_spinner_R);
			impedanceSpinner = (Spinner) findViewById(R.id.lcr2_parallel_impedance_spinner_Z);
			bandwidthSpinner = (Spinner) findViewById(R.id.lcr2_parallel_impedance_spinner_BW);
			imaginaryReactanceSpinner = (Spinner) findViewById(R.id.lcr2_parallel_impedance_spinner_Xim);
			realReactanceSpinner = (Spinner) findViewById(R.id.lcr2_parallel_impedance_spinner_Xre);
			
		
			
			//Unit filling section 
			
			//Capacitance
			ArrayAdapter<CharSequence> unitsAdapterCapacitance = ArrayAdapter
					.createFromResource(this, R.array.unit_cap,
							R.layout.spinnerlayout);

			
			// The closed spinner is drawn with spinnerlayout and the opened list with
			// spinner_item; every spinner below uses the same pair.
			unitsAdapterCapacitance
			.setDropDownViewResource(R.layout.spinner_item);
			capacitanceSpinner.setAdapter(unitsAdapterCapacitance);
			// This position is only temporary, because the restore at the end of onCreate sets the
			// selection of every spinner again, using its own fallback when nothing is stored.
			capacitanceSpinner.setSelection(1);
			
			//Inductance
			ArrayAdapter<CharSequence> unitsAdapterInductance = ArrayAdapter
					.createFromResource(this, R.array.unit_ind,
							R.layout.spinnerlayout);

			
			unitsAdapterInductance
			.setDropDownViewResource(R.layout.spinner_item);
			inductanceSpinner.setAdapter(unitsAdapterInductance);
			// For example, the inductance spinner is set to position 2 here, but with an empty
			// preference file the restore below moves it to position 1.
			inductanceSpinner.setSelection(2);
			
			//Frequency
			ArrayAdapter<CharSequence> unitsAdapterFrequency = ArrayAdapter
					.createFromResource(this, R.array.freq2,
							R.layout.spinnerlayout);

			
			unitsAdapterFrequency
			.setDropDownViewResource(R.layout.spinner_item);
			frequencySpinner.setAdapter(unitsAdapterFrequency);
			// freq2 is shared by the frequency, resonant frequency and bandwidth spinners, each
			// with its own adapter instance and a starting position of 2.
			frequencySpinner.setSelection(2);
			
			//Resistance
			ArrayAdapter<CharSequence> unitsAdapterResistance = ArrayAdapter
					.createFromResource(this, R.array.unit_ohm,
							R.layout.spinnerlayout);

			
			unitsAdapterResistance
			.setDropDownViewResource(R.layout.spinner_item);
			resistanceSpinner.setAdapter(unitsAdapterResistance);
			// unit_ohm backs four spinners (resistance, impedance and both reactances), each given
			// a separate adapter built from the same array.
			resistanceSpinner.setSelection(1);
			
			//Impedance
			ArrayAdapter<CharSequence> unitsAdapterImpedance = ArrayAdapter
					.createFromResource(this, R.array.unit_ohm,
							R.layout.spinnerlayout);

			
			unitsAdapterImpedance
			.setDropDownViewResource(R.layout.spinner_item);
			impedanceSpinner.setAdapter(unitsAdapterImpedance);
			impedanceSpinner.setSelection(1);
			
			//Resonant Frequency
			ArrayAdapter<CharSequence> unitsAdapterResonantFrequency = ArrayAdapter
					.createFromResource(this, R.array.freq2,
							R.layout.spinnerlayout);

			
			unitsAdapterResonantFrequency
			.setDropDownViewResource(R.layout.spinner_item);
			resonantFrequencySpinner.setAdapter(unitsAdapterResonantFrequency);
			resonantFrequencySpinner.setSelection(2);
			
			//Bandwidth
			ArrayAdapter<CharSequence> unitsAdapterBandwidth = ArrayAdapter
					.createFromResource(this, R.array.freq2,
							R.layout.spinnerlayout);

			
			unitsAdapterBandwidth
			.setDropDownViewResource(R.layout.spinner_item);
			bandwidthSpinner.setAdapter(unitsAdapterBandwidth);
			bandwidthSpinner.setSelection(2);
			
			//Imaginary Reactance
			ArrayAdapter<CharSequence> unitsAdapterImaginaryReactance = ArrayAdapter
					.createFromResource(this, R.array.unit_ohm,
							R.layout.spinnerlayout);

			
			unitsAdapterImaginaryReactance
					.setDropDownViewResource(R.layout.spinner_item);
			imaginaryReactanceSpinner.setAdapter(unitsAdapterImaginaryReactance);
			imaginaryReactanceSpinner.setSelection(1);
			
			//Real Reactance
			ArrayAdapter<CharSequence> unitsAdapterRealReactance = ArrayAdapter
					.createFromResource(this, R.array.unit_ohm,
							R.layout.spinnerlayout);

			
			unitsAdapterRealReactance
					.setDropDownViewResource(R.layout.spinner_item);
			realReactanceSpinner.setAdapter(unitsAdapterRealReactance);
			realReactanceSpinner.setSelection(1);
			
			
			//Call the class implementing View.OnClickListener
			Button clearButton = (Button) findViewById(R.id.button_clear);
			// The clear button gets the listener named ParallelImpedanceClearListener and the
			// calculate button gets ParallelImpedanceClickListener. Both receive this activity,
			// presumably to reach its fields.
			clearButton.setOnClickListener(new ParallelImpedanceClearListener(this));
			
			Button calculateButton = (Button) findViewById(R.id.button_lcr2_parallel_impedance);
			calculateButton.setOnClickListener(new ParallelImpedanceClickListener(this));
			
			//Setting the default value
			capacitanceField.setText("1");
			inductanceField.setText("1");
			frequencyField.setText("10");
			resistanceField.setText("1");
			
			// getString returns its fallback only when the key is absent. After any onPause has
			// run, every key exists, so a field saved as empty comes back empty. The literals set
			// just above match these fallbacks and are always overwritten here.
			SharedPreferences mypref = getSharedPreferences(prefFileName,MODE_PRIVATE);
			//Assign string value from stored preferences to the variables.
			//Show user defined variables	
			resistanceField.setText(mypref.getString("lcr2_parallel_impedance_R", "1"));
			capacitanceField.setText(mypref.getString("lcr2_parallel_impedance_C", "1"));
			frequencyField.setText(mypref.getString("lcr2_parallel_impedance_F", "10"));
			inductanceField.setText(mypref.getString("lcr2_parallel_impedance_L", "1"));
			impedanceField.setText(mypref.getString("lcr2_parallel_impedance_Z", ""));
			// The real reactance text is stored under key X and the imaginary one under Y; onPause
			// uses the same pairing, so changing only one side would swap or lose the values.
			realReactanceField.setText(mypref.getString("lcr2_parallel_impedance_X", ""));
			imaginaryReactanceField.setText(mypref.getString("lcr2_parallel_impedance_Y", ""));
			resonantFrequencyField.setText(mypref.getString("lcr2_parallel_impedance_Fr", ""));
			qualityField.setText(mypref.getString("lcr2_parallel_impedance_Q", ""));
			bandwidthField.setText(mypref.getString("lcr2_parallel_impedance_BW", ""));
			
			//Show spinner definition variables
			inductanceSpinner.setSelection(mypref.getInt("lcr2_parallel_impedance_spinner_L", 1));
			// With no stored value, capacitance opens on position 0 of unit_cap.
			capacitanceSpinner.setSelection(mypref.getInt("lcr2_parallel_impedance_spinner_C", 0));
			frequencySpinner.setSelection(mypref.getInt("lcr2_parallel_impedance_spinner_F", 2));
			resistanceSpinner.setSelection(mypref.getInt("lcr2_parallel_impedance_spinner_R", 1));
			impedanceSpinner.setSelection(mypref.getInt("lcr2_parallel_impedance_spinner_Z", 1));
			realReactanceSpinner.setSelection(mypref.getInt("lcr2_parallel_impedance_spinner_X", 1));
			imaginaryReactanceSpinner.setSelection(mypref.getInt("lcr2_parallel_impedance_spinner_Y", 1));
			resonantFrequencySpinner.setSelection(mypref.getInt("lcr2_parallel_impedance_spinner_Fr", 2)); 
			bandwidthSpinner.setSelection(mypref.getInt("lcr2_parallel_impedance_spinner_BW", 2));
			
		}

		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			super.onCreateOptionsMenu(menu);
		
		
			MenuInflater menuInflater = getMenuInflater();
			menuInflater.inflate(R.menu.clear_help_default_menu, menu);

			return true;

		}

		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			boolean retVal = true;

			switch (item.getItemId()) {

			

			// The action bar up arrow closes this screen, and onPause still saves the current
			// state on the way out.
			case android.R.id.home:
				finish();
				break;

			case R.id.help:
				// Opens the help activity that displays this calculator's HTML page.
				startActivity(new Intent(this,lcr2_parallel_impedance_help.class));	
				break;
				
			
			case R.id.Save_Default:
				// Save_Default writes to defaultFileName, not to the session file. It stores only
				// the four inputs, the impedance text and all nine spinner positions; the other
				// result fields are not kept there.
				SharedPreferences settings = getSharedPreferences(defaultFileName, MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				//Write and save user defined variables
				editor.putString("lcr2_parallel_impedance_Z", impedanceField.getText().toString());
				editor.putString("lcr2_parallel_impedance_C", capacitanceField.getText().toString());
				editor.putString("lcr2_parallel_impedance_R", resistanceField.getText().toString());
				editor.putString("lcr2_parallel_impedance_F", frequencyField.getText().toString());
				editor.putString("lcr2_parallel_impedance_L", inductanceField.getText().toString());
				
				//Write and save selection from spinner
				editor.putInt("lcr2_parallel_impedance_spinner_F", frequencySpinner.getSelectedItemPosition());
				editor.putInt("lcr2_parallel_impedance_spinner_C", capacitanceSpinner.getSelectedItemPosition());
				editor.putInt("lcr2_parallel_impedance_spinner_L", inductanceSpinner.getSelectedItemPosition());
				editor.putInt("lcr2_parallel_impedance_spinner_R", resistanceSpinner.getSelectedItemPosition());
				editor.putInt("lcr2_parallel_impedance_spinner_Z", impedanceSpinner.getSelectedItemPosition());
				editor.putInt("lcr2_parallel_impedance_spinner_X", realReactanceSpinner.getSelectedItemPosition());
				editor.putInt("lcr2_parallel_impedance_spinner_Y", imaginaryReactanceSpinner.getSelectedItemPosition());
				editor.putInt("lcr2_parallel_impedance_spinner_Fr", resonantFrequencySpinner.getSelectedItemPosition());
				editor.putInt("lcr2_parallel_impedance_spinner_BW", bandwidthSpinner.getSelectedItemPosition());
				
				// commit writes the file synchronously on the calling thread before the menu
				// handler returns.
				editor.commit();		
				
				break;
				
			case R.id.Reset_Default:
				// Reset_Default reads the four inputs and nine positions back from
				// defaultFileName, falling back to 1, 1, 10 and 1 for resistance, capacitance,
				// frequency and inductance when nothing was saved. It blanks all six result
				// fields, so a saved impedance value is not shown again.
				SharedPreferences mypreferences = getSharedPreferences(defaultFileName, MODE_PRIVATE);		
				//Show user defined variables
				capacitanceField.setText(mypreferences.getString("lcr2_parallel_impedance_C", "1"));
				resistanceField.setText(mypreferences.getString("lcr2_parallel_impedance_R", "1"));
				frequencyField.setText(mypreferences.getString("lcr2_parallel_impedance_F", "10"));
				inductanceField.setText(mypreferences.getString("lcr2_parallel_impedance_L", "1"));
				realReactanceField.setText("");
				imaginaryReactanceField.setText("");
				impedanceField.setText("");
				resonantFrequencyField.setText("");
				qualityField.setText("");
				bandwidthField.setText("");
				
				//Show spinner definition variables
				inductanceSpinner.setSelection(mypreferences.getInt("lcr2_parallel_impedance_spinner_L", 1));
				// Here capacitance falls back to position 1, not the 0 used by onCreate.
				capacitanceSpinner.setSelection(mypreferences.getInt("lcr2_parallel_impedance_spinner_C", 1));
				frequencySpinner.setSelection(mypreferences.getInt("lcr2_parallel_impedance_spinner_F", 2));
				resistanceSpinner.setSelection(mypreferences.getInt("lcr2_parallel_impedance_spinner_R", 1));
				impedanceSpinner.setSelection(mypreferences.getInt("lcr2_parallel_impedance_spinner_Z", 1));
				realReactanceSpinner.setSelection(mypreferences.getInt("lcr2_parallel_impedance_spinner_X", 1));
				imaginaryReactanceSpinner.setSelection(mypreferences.getInt("lcr2_parallel_impedance_spinner_Y", 1));
				resonantFrequencySpinner.setSelection(mypreferences.getInt("lcr2_parallel_impedance_spinner_Fr", 2));
				bandwidthSpinner.setSelection(mypreferences.getInt("lcr2_parallel_impedance_spinner_BW", 2));
				
			break;
				
			

			default:
				// Ids not handled above, such as any other item in the inflated menu, go to the
				// superclass.
				retVal = super.onOptionsItemSelected(item);
				break;

			}

			return retVal;

		}
		
		
		
		@Override
		protected void onPause() {
			//Called when we click back up or something. Save user defined variables for next time
			super.onPause();
			// Runs each time the activity leaves the foreground, including after finish from the
			// home item. It writes every text field and spinner position to the session file under
			// the keys onCreate reads, including computed results, so reopening the screen shows
			// the last results without recalculating.
			SharedPreferences settings = getSharedPreferences(prefFileName, MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			//Write and save user defined variables
			editor.putString("lcr2_parallel_impedance_Z", impedanceField.getText().toString());
			editor.putString("lcr2_parallel_impedance_C", capacitanceField.getText().toString());
			editor.putString("lcr2_parallel_impedance_R", resistanceField.getText().toString());
			editor.putString("lcr2_parallel_impedance_F", frequencyField.getText().toString());
			editor.putString("lcr2_parallel_impedance_L", inductanceField.getText().toString());
			editor.putString("lcr2_parallel_impedance_X", realReactanceField.getText().toString());
			editor.putString("lcr2_parallel_impedance_Y", imaginaryReactanceField.getText().toString());
			editor.putString("lcr2_parallel_impedance_Fr", resonantFrequencyField.getText().toString());
			editor.putString("lcr2_parallel_impedance_Q", qualityField.getText().toString());
			editor.putString("lcr2_parallel_impedance_BW", bandwidthField.getText().toString());
						
			//Write and save selection from spinner
			editor.putInt("lcr2_parallel_impedance_spinner_F", frequencySpinner.getSelectedItemPosition());
			editor.putInt("lcr2_parallel_impedance_spinner_C", capacitanceSpinner.getSelectedItemPosition());
			editor.putInt("lcr2_parallel_impedance_spinner_L", inductanceSpinner.getSelectedItemPosition());
			editor.putInt("lcr2_parallel_impedance_spinner_R", resistanceSpinner.getSelectedItemPosition());
			editor.putInt("lcr2_parallel_impedance_spinner_Z", impedanceSpinner.getSelectedItemPosition());
			editor.putInt("lcr2_parallel_impedance_spinner_X", realReactanceSpinner.getSelectedItemPosition());
			editor.putInt("lcr2_parallel_impedance_spinner_Y", imaginaryReactanceSpinner.getSelectedItemPosition());
			editor.putInt("lcr2_parallel_impedance_spinner_Fr", resonantFrequencySpinner.getSelectedItemPosition());
			editor.putInt("lcr2_parallel_impedance_spinner_BW", bandwidthSpinner.getSelectedItemPosition());
						
			// The whole set of keys is written in one commit, so a reader never sees half of a
			// session saved.
			editor.commit();
			
		}

	
	
	
}
