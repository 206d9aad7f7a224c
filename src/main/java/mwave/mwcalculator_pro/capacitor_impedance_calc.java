/*
 * Runs the capacitor impedance calculator screen, which links a capacitance (C), a frequency (F),
 * a resistance (R), an impedance (Z), a reactance (im), a Q and a phase (phi) field, with unit
 * spinners on five of them. Six radio buttons pick the mode, and each mode marks some fields as
 * inputs and the rest as results through their hints and label colors. The working state is read
 * from the prefFileName preferences in onCreate and written back in onPause. The Save Default and
 * Reset Default menu items copy the same keys to and from defaultFileName, so the key strings must
 * match across onCreate, onPause and onOptionsItemSelected. The calculation and mode switching
 * after startup are handled by listener objects that receive this activity.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Activity that holds the widget references, so the listener objects built in onCreate can reach
 * them through the instance they are given.
 */
public class capacitor_impedance_calc extends Activity{
	
	/**
	 * One radio button per mode. The checked one decides which fields the user fills in.
	 */
	RadioButton capRadio, qRadio, freqRadio, zRadio, phiRadio, imRadio;
	EditText cEdit, fEdit, rEdit, zEdit, imEdit, qEdit, phiEdit;
	TextView zLabel, cLabel, qLabel, fLabel, rLabel, phiLabel, imLabel;
	Spinner capUnitSpinner, freqUnitSpinner, rUnitSpinner, zUnitSpinner, imUnitSpinner;
	/**
	 * prefFileName names the preferences file for the auto-saved working state, defaultFileName
	 * the one for the user's saved defaults, and fillInText is a string resource that is loaded
	 * here but not read in this class.
	 */
	public String prefFileName, defaultFileName, fillInText;
	double capScale = 1.0, freqScale = 1.0, rScale = 1.0, zScale = 1.0, imScale = 1.0;
	
	//Function to clear the inputs
	public final void clearInputs() {
		cEdit.setText("");
		fEdit.setText("");
		rEdit.setText("");
		zEdit.setText("");
		imEdit.setText("");
		qEdit.setText("");
		phiEdit.setText("");
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.capacitor_impedance);
		
		// The action bar up arrow is turned on only from API 14. When tapped it arrives as
		// android.R.id.home in onOptionsItemSelected, which finishes the activity.
		if(Build.VERSION.SDK_INT>=14) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}
		
		defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
		prefFileName = getResources().getString(R.string.PREF_FILE_NAME);
		fillInText = getResources().getString(R.string.FILL_IN_TEXT);
		
		zEdit = (EditText) findViewById(R.id.capacitor_impedance_Z);
		rEdit = (EditText) findViewById(R.id.capacitor_impedance_R);
		cEdit = (EditText) findViewById(R.id.capacitor_impedance_C);
		fEdit = (EditText) findViewById(R.id.capacitor_impedance_F);
		imEdit = (EditText) findViewById(R.id.capacitor_impedance_im);
		qEdit = (EditText) findViewById(R.id.capacitor_impedance_Q);
		phiEdit = (EditText) findViewById(R.id.capacitor_impedance_phi);
		
		// When the application object reports a legacy device, the reactance and phase fields
		// switch to the phone raw input type. This changes only the keyboard shown, not the text.
		if(((global_var)getApplication()).isAmazonLegacy()) {
			imEdit.setRawInputType(InputType.TYPE_CLASS_PHONE);
			phiEdit.setRawInputType(InputType.TYPE_CLASS_PHONE);
		}
		zLabel = (TextView) findViewById(R.id._capacitor_impedance_Z);
		fLabel = (TextView) findViewById(R.id._capacitor_impedance_F);
		cLabel = (TextView) findViewById(R.id._capacitor_impedance_C);
		qLabel =(TextView) findViewById(R.id._capacitor_impedance_Q);
		rLabel = (TextView) findViewById(R.id._capacitor_impedance_R);
		phiLabel = (TextView) findViewById(R.id._capacitor_impedance_phi);
		imLabel = (TextView) findViewById(R.id._capacitor_impedance_im);
		
		capUnitSpinner = (Spinner)findViewById(R.id.capacitor_impedance_spinner_C);
		freqUnitSpinner = (Spinner)findViewById(R.id.capacitor_impedance_spinner_F);
		rUnitSpinner = (Spinner)findViewById(R.id.capacitor_impedance_spinner_R);
		zUnitSpinner = (Spinner)findViewById(R.id.capacitor_impedance_spinner_Z);
		imUnitSpinner = (Spinner)findViewById(R.id.capacitor_impedance_spinner_im);
		
		// The capacitance spinner is set to position 1 here, and that position is also the
		// fallback used when restoring at the end of onCreate, so a first run without saved state
		// looks the same.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
				R.array.unit_cap, R.layout.spinnerlayout);
		adapter.setDropDownViewResource(R.layout.spinner_item);
		capUnitSpinner.setAdapter(adapter);
		capUnitSpinner.setSelection(1);
		
		// The frequency list starts at position 2, matching the restore fallback for the F
		// spinner.
		adapter = ArrayAdapter.createFromResource(this,
				R.array.freq2, R.layout.spinnerlayout);
		adapter.setDropDownViewResource(R.layout.spinner_item);
		freqUnitSpinner.setAdapter(adapter);
		freqUnitSpinner.setSelection(2);
		
		adapter = ArrayAdapter.createFromResource(this,
				R.array.unit_ohm, R.layout.spinnerlayout);
		adapter.setDropDownViewResource(R.layout.spinner_item);
		rUnitSpinner.setAdapter(adapter);
		rUnitSpinner.setSelection(1);
		
		// R, Z and im all use the same ohm unit list, each with its own adapter, and all start at
		// position 1.
		adapter = ArrayAdapter.createFromResource(this,
				R.array.unit_ohm, R.layout.spinnerlayout);
		adapter.setDropDownViewResource(R.layout.spinner_item);
		zUnitSpinner.setAdapter(adapter);
		zUnitSpinner.setSelection(1);
		
		adapter = ArrayAdapter.createFromResource(this,
				R.array.unit_ohm, R.layout.spinnerlayout);
		adapter.setDropDownViewResource(R.layout.spinner_item);
		imUnitSpinner.setAdapter(adapter);
		imUnitSpinner.setSelection(1);
		
		//Set the field hints and label colors for the checked mode
		capRadio = (RadioButton)findViewById(R.id.radio_capacitor_impedance_C);
		qRadio = (RadioButton)findViewById(R.id.radio_capacitor_impedance_Q);
		freqRadio = (RadioButton)findViewById(R.id.radio_capacitor_impedance_F);
		zRadio = (RadioButton)findViewById(R.id.radio_capacitor_impedance_Z);
		phiRadio = (RadioButton)findViewById(R.id.radio_capacitor_impedance_phi);
		imRadio = (RadioButton)findViewById(R.id.radio_capacitor_impedance_im);
		
		// This first pass over the modes uses the checked state from the layout, before
		// preferences are read. Throughout the class, the "Input" hint with a blue label marks a
		// field to fill in, and a blank hint with a black label marks a result. In Q mode the
		// inputs are Q, C and F.
		if(qRadio.isChecked()) {
			qEdit.setHint("Input");
			cEdit.setHint("Input");
			fEdit.setHint("Input");
			
			zEdit.setHint("");
			rEdit.setHint("");
			phiEdit.setHint("");
			imEdit.setHint("");
			
			cLabel.setTextColor(Color.BLUE);
			fLabel.setTextColor(Color.BLUE);
			zLabel.setTextColor(Color.BLACK);
			rLabel.setTextColor(Color.BLACK);
			phiLabel.setTextColor(Color.BLACK);
			qLabel.setTextColor(Color.BLUE);
			imLabel.setTextColor(Color.BLACK);
		}
		// Each mode listener is given this activity. It is attached whether or not its button
		// starts out checked.
		qRadio.setOnClickListener(new QModeClickListener(capacitor_impedance_calc.this));
		
		// Capacitance mode: F, Z and R are inputs and C is the result.
		if(capRadio.isChecked()) {
			qEdit.setHint("");
			cEdit.setHint("");
			fEdit.setHint("Input");
			zEdit.setHint("Input");
			rEdit.setHint("Input");
			
			phiEdit.setHint("");
			imEdit.setHint("");
			
			cLabel.setTextColor(Color.BLACK);
			fLabel.setTextColor(Color.BLUE);
			zLabel.setTextColor(Color.BLUE);
			rLabel.setTextColor(Color.BLUE);
			phiLabel.setTextColor(Color.BLACK);
			imLabel.setTextColor(Color.BLACK);
			qLabel.setTextColor(Color.BLACK);
		}
		capRadio.setOnClickListener(new CapModeClickListener(capacitor_impedance_calc.this));
		
		// Frequency mode: C, Z and R are inputs and F is the result.
		if(freqRadio.isChecked()) {
			qEdit.setHint("");
			cEdit.setHint("Input");
			fEdit.setHint("");
			zEdit.setHint("Input");
			rEdit.setHint("Input");
			
			phiEdit.setHint("");
			imEdit.setHint("");
			
			cLabel.setTextColor(Color.BLUE);
			fLabel.setTextColor(Color.BLACK);
			zLabel.setTextColor(Color.BLUE);
			rLabel.setTextColor(Color.BLUE);
			phiLabel.setTextColor(Color.BLACK);
			imLabel.setTextColor(Color.BLACK);
			qLabel.setTextColor(Color.BLACK);
		}
		freqRadio.setOnClickListener(new FreqModeClickListener(capacitor_impedance_calc.this));
		
		// Impedance mode: C, F and R are inputs and Z is the result.
		if(zRadio.isChecked()) {
			qEdit.setHint("");
			cEdit.setHint("Input");
			fEdit.setHint("Input");
			zEdit.setHint("");
			rEdit.setHint("Input");
			
			phiEdit.setHint("");
			imEdit.setHint("");
			
			cLabel.setTextColor(Color.BLUE);
			fLabel.setTextColor(Color.BLUE);
			zLabel.setTextColor(Color.BLACK);
			rLabel.setTextColor(Color.BLUE);
			phiLabel.setTextColor(Color.BLACK);
			imLabel.setTextColor(Color.BLACK);
			qLabel.setTextColor(Color.BLACK);
		}
		zRadio.setOnClickListener(new ZModeClickListener(capacitor_impedance_calc.this));
		
		// Phase mode: C, F and phi are inputs, and Z, R, im and Q are left as results.
		if(phiRadio.isChecked()) {
			qEdit.setHint("");
			cEdit.setHint("Input");
			fEdit.setHint("Input");
			zEdit.setHint("");
			rEdit.setHint("");
			phiEdit.setHint("Input");
			imEdit.setHint("");
			
			cLabel.setTextColor(Color.BLUE);
			fLabel.setTextColor(Color.BLUE);
			zLabel.setTextColor(Color.BLACK);
			rLabel.setTextColor(Color.BLACK);
			phiLabel.setTextColor(Color.BLUE);
			imLabel.setTextColor(Color.BLACK);
			qLabel.setTextColor(Color.BLACK);
		}
		phiRadio.setOnClickListener(new PhiModeClickListener(capacitor_impedance_calc.this));
		
		// Reactance mode: F, R and im are inputs, and C, Z, Q and phi are results.
		if(imRadio.isChecked()) {
			qEdit.setHint("");
			cEdit.setHint("");
			fEdit.setHint("Input");
			zEdit.setHint("");
			rEdit.setHint("Input");
			phiEdit.setHint("");
			imEdit.setHint("Input");
			
			cLabel.setTextColor(Color.BLACK);
			fLabel.setTextColor(Color.BLUE);
			zLabel.setTextColor(Color.BLACK);
			rLabel.setTextColor(Color.BLUE);
			phiLabel.setTextColor(Color.BLACK);
			imLabel.setTextColor(Color.BLUE);
			qLabel.setTextColor(Color.BLACK);
		}
		imRadio.setOnClickListener(new ImModeClickListener(capacitor_impedance_calc.this));
		
		Button clearButton = (Button)findViewById(R.id.button_clear);
		
		clearButton.setOnClickListener(new CapacitorImpedanceClearClickListener(this));
		
		Button resultButton = (Button)findViewById(R.id.button_capacitor_impedance);
		// The result button hands the calculation to a listener that is given this activity.
		resultButton.setOnClickListener(new ImpedanceCalcClickListener(this));
		
		//Setting the Fields with the default values
		cEdit.setText("1");
		// These texts are replaced right below by the saved values. The same strings, C=1, F=10
		// and R=1, act as the getString fallbacks when nothing has been saved yet.
		fEdit.setText("10");
		rEdit.setText("1");
		
		// Mode 0 is Context.MODE_PRIVATE. This is the same file that onPause writes, so the screen
		// reopens as it was left.
		SharedPreferences settings = getSharedPreferences(prefFileName,0);
		
		zEdit.setText(settings.getString("capacitor_impedance_Z", ""));
		rEdit.setText(settings.getString("capacitor_impedance_R", "1"));
		fEdit.setText(settings.getString("capacitor_impedance_F", "10"));
		cEdit.setText(settings.getString("capacitor_impedance_C", "1"));
		imEdit.setText(settings.getString("capacitor_impedance_im", ""));
		qEdit.setText(settings.getString("capacitor_impedance_Q", ""));
		phiEdit.setText(settings.getString("capacitor_impedance_phi", ""));
		
		// A saved spinner position overrides the earlier setSelection calls. Each fallback equals
		// that earlier position.
		capUnitSpinner.setSelection(settings.getInt("capacitor_impedance_spinner_C", 1));
		freqUnitSpinner.setSelection(settings.getInt("capacitor_impedance_spinner_F", 2));
		rUnitSpinner.setSelection(settings.getInt("capacitor_impedance_spinner_R", 1));
		zUnitSpinner.setSelection(settings.getInt("capacitor_impedance_spinner_Z", 1));
		imUnitSpinner.setSelection(settings.getInt("capacitor_impedance_spinner_im", 1));
		
		// Only the Z flag falls back to true, so a first launch with no saved state opens in
		// impedance mode with C, F and R as inputs.
		freqRadio.setChecked(settings.getBoolean("radio_capacitor_impedance_F", false));
		capRadio.setChecked(settings.getBoolean("radio_capacitor_impedance_C",false));
		qRadio.setChecked(settings.getBoolean("radio_capacitor_impedance_Q", false));
		zRadio.setChecked(settings.getBoolean("radio_capacitor_impedance_Z", true));
		phiRadio.setChecked(settings.getBoolean("radio_capacitor_impedance_phi", false));
		imRadio.setChecked(settings.getBoolean("radio_capacitor_impedance_im", false));
		
		// The hints and colors are applied again because the restored flags may differ from the
		// layout's initial state. The blocks run in the order F, C, Z, phi, im, Q, and each
		// rewrites every hint and color it touches. If more than one flag were true, the last
		// matching block wins; for example, with both Z and Q true, the Q-mode look is what
		// remains.
		if(freqRadio.isChecked()) {
			qEdit.setHint("");
			cEdit.setHint("Input");
			fEdit.setHint("");
			zEdit.setHint("Input");
			rEdit.setHint("Input");
			
			phiEdit.setHint("");
			imEdit.setHint("");
			
			cLabel.setTextColor(Color.BLUE);
			fLabel.setTextColor(Color.BLACK);
			zLabel.setTextColor(Color.BLUE);
			rLabel.setTextColor(Color.BLUE);
			phiLabel.setTextColor(Color.BLACK);
			imLabel.setTextColor(Color.BLACK);
			qLabel.setTextColor(Color.BLACK);
		}
		if(capRadio.isChecked()) {
			qEdit.setHint("");
			cEdit.setHint("");
			fEdit.setHint("Input");
			zEdit.setHint("Input");
			rEdit.setHint("Input");
			
			phiEdit.setHint("");
			imEdit.setHint("");
			
			cLabel.setTextColor(Color.BLACK);
			fLabel.setTextColor(Color.BLUE);
			zLabel.setTextColor(Color.BLUE);
			rLabel.setTextColor(Color.BLUE);
			phiLabel.setTextColor(Color.BLACK);
			imLabel.setTextColor(Color.BLACK);
			qLabel.setTextColor(Color.BLACK);
		}
		if(zRadio.isChecked()) {
			qEdit.setHint("");
			cEdit.setHint("Input");
			fEdit.setHint("Input");
			zEdit.setHint("");
			rEdit.setHint("Input");
			
			phiEdit.setHint("");
			imEdit.setHint("");
			
			cLabel.setTextColor(Color.BLUE);
			fLabel.setTextColor(Color.BLUE);
			zLabel.setTextColor(Color.BLACK);
			rLabel.setTextColor(Color.BLUE);
			phiLabel.setTextColor(Color.BLACK);
			imLabel.setTextColor(Color.BLACK);
			qLabel.setTextColor(Color.BLACK);
		}
		if(phiRadio.isChecked()) {
			qEdit.setHint("");
			cEdit.setHint("Input");
			fEdit.setHint("Input");
			zEdit.setHint("");
			rEdit.setHint("");
			phiEdit.setHint("Input");
			imEdit.setHint("");
			
			cLabel.setTextColor(Color.BLUE);
			fLabel.setTextColor(Color.BLUE);
			zLabel.setTextColor(Color.BLACK);
			rLabel.setTextColor(Color.BLACK);
			phiLabel.setTextColor(Color.BLUE);
			imLabel.setTextColor(Color.BLACK);
			qLabel.setTextColor(Color.BLACK);
		}
		if(imRadio.isChecked()) {
			qEdit.setHint("");
			cEdit.setHint("");
			fEdit.setHint("Input");
			zEdit.setHint("");
			rEdit.setHint("Input");
			phiEdit.setHint("");
			imEdit.setHint("Input");
			
			cLabel.setTextColor(Color.BLACK);
			fLabel.setTextColor(Color.BLUE);
			zLabel.setTextColor(Color.BLACK);
			rLabel.setTextColor(Color.BLUE);
			phiLabel.setTextColor(Color.BLACK);
			imLabel.setTextColor(Color.BLUE);
			qLabel.setTextColor(Color.BLACK);
		}
		if(qRadio.isChecked()) {
			qEdit.setHint("Input");
			cEdit.setHint("Input");
			fEdit.setHint("Input");
			
			zEdit.setHint("");
			rEdit.setHint("");
			phiEdit.setHint("");
			imEdit.setHint("");
			
			cLabel.setTextColor(Color.BLUE);
			fLabel.setTextColor(Color.BLUE);
			zLabel.setTextColor(Color.BLACK);
			rLabel.setTextColor(Color.BLACK);
			phiLabel.setTextColor(Color.BLACK);
			qLabel.setTextColor(Color.BLUE);
			imLabel.setTextColor(Color.BLACK);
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
    public boolean onOptionsItemSelected (MenuItem item) {
    	// Stays false for ids this switch does not handle, so those fall through to the superclass
    	// below.
    	boolean result = false;
    	SharedPreferences settings;
    	SharedPreferences.Editor editor;
		switch(item.getItemId()) {
		// Up arrow: closes this screen and returns to the one below it on the back stack.
		case android.R.id.home:
			finish();
			result = true;
			break;
		case R.id.help:
			// Opens the help screen for this calculator.
			Intent intent1 = new Intent(this,capacitor_impedance_help.class);
			startActivity(intent1);
			result = true;
			break;
		// Saves the current state as the user default, in a file separate from the auto-saved
		// working state. All field texts, spinner positions and radio flags are written.
		case R.id.Save_Default:
			// The defaults file is separate from prefFileName, so the auto-save in onPause never
			// overwrites the user's saved defaults.
			settings = getSharedPreferences(defaultFileName, 0);
			editor = settings.edit();
			editor.putString("capacitor_impedance_Z", zEdit.getText().toString());
			editor.putString("capacitor_impedance_R", rEdit.getText().toString());
			editor.putString("capacitor_impedance_F", fEdit.getText().toString());
			editor.putString("capacitor_impedance_C", cEdit.getText().toString());
			editor.putString("capacitor_impedance_phi", phiEdit.getText().toString());
			editor.putString("capacitor_impedance_im", imEdit.getText().toString());
			editor.putString("capacitor_impedance_Q", qEdit.getText().toString());
			
			editor.putInt("capacitor_impedance_spinner_C", capUnitSpinner.getSelectedItemPosition());
			editor.putInt("capacitor_impedance_spinner_F", freqUnitSpinner.getSelectedItemPosition());
			editor.putInt("capacitor_impedance_spinner_R", rUnitSpinner.getSelectedItemPosition());
			editor.putInt("capacitor_impedance_spinner_Z", zUnitSpinner.getSelectedItemPosition());
			editor.putInt("capacitor_impedance_spinner_im", imUnitSpinner.getSelectedItemPosition());
			
			editor.putBoolean("radio_capacitor_impedance_F", freqRadio.isChecked());
			editor.putBoolean("radio_capacitor_impedance_C", capRadio.isChecked());
			editor.putBoolean("radio_capacitor_impedance_Q", qRadio.isChecked());
			editor.putBoolean("radio_capacitor_impedance_Z", zRadio.isChecked());
			editor.putBoolean("radio_capacitor_impedance_phi", phiRadio.isChecked());
			editor.putBoolean("radio_capacitor_impedance_im", imRadio.isChecked());
			
			// commit writes synchronously, so a Reset Default chosen right after this reads the
			// values just stored.
			editor.commit();
			result = true;
			break;
		case R.id.Reset_Default:
			// Reads from the defaults file. If Save Default was never used, the fallbacks give
			// R=1, F=10, C=1, Q=1, the units at their startup positions, and impedance mode.
			settings = getSharedPreferences(defaultFileName, 0);
			
			zEdit.setText(settings.getString("capacitor_impedance_Z", ""));
			rEdit.setText(settings.getString("capacitor_impedance_R", "1"));
			fEdit.setText(settings.getString("capacitor_impedance_F", "10"));
			cEdit.setText(settings.getString("capacitor_impedance_C", "1"));
			phiEdit.setText(settings.getString("capacitor_impedance_phi",""));
			imEdit.setText(settings.getString("capacitor_impedance_im", ""));
			qEdit.setText(settings.getString("capacitor_impedance_Q", "1"));
			
			capUnitSpinner.setSelection(settings.getInt("capacitor_impedance_spinner_C", 1));
			freqUnitSpinner.setSelection(settings.getInt("capacitor_impedance_spinner_F", 2));
			rUnitSpinner.setSelection(settings.getInt("capacitor_impedance_spinner_R", 1));
			zUnitSpinner.setSelection(settings.getInt("capacitor_impedance_spinner_Z", 1));
			imUnitSpinner.setSelection(settings.getInt("capacitor_impedance_spinner_im", 1));
			
			freqRadio.setChecked(settings.getBoolean("radio_capacitor_impedance_F", false));
			capRadio.setChecked(settings.getBoolean("radio_capacitor_impedance_C",false));
			qRadio.setChecked(settings.getBoolean("radio_capacitor_impedance_Q", false));
			zRadio.setChecked(settings.getBoolean("radio_capacitor_impedance_Z", true));
			phiRadio.setChecked(settings.getBoolean("radio_capacitor_impedance_phi", false));
			imRadio.setChecked(settings.getBoolean("radio_capacitor_impedance_im", false));
			
			//Modify the fields based on the radio buttons
			if(freqRadio.isChecked()) {
				fEdit.setText("");
				phiEdit.setText("");
				imEdit.setText("");
				qEdit.setText("");
				qEdit.setHint("");
				cEdit.setHint("Input");
				fEdit.setHint("");
				zEdit.setHint("Input");
				rEdit.setHint("Input");
				
				phiEdit.setHint("");
				imEdit.setHint("");
				
				cLabel.setTextColor(Color.BLUE);
				fLabel.setTextColor(Color.BLACK);
				zLabel.setTextColor(Color.BLUE);
				rLabel.setTextColor(Color.BLUE);
				phiLabel.setTextColor(Color.BLACK);
				imLabel.setTextColor(Color.BLACK);
				qLabel.setTextColor(Color.BLACK);
			}
			// Capacitance mode empties C, phi, im and Q.
			if(capRadio.isChecked()) {
				cEdit.setText("");
				phiEdit.setText("");
				imEdit.setText("");
				qEdit.setText("");
				qEdit.setHint("");
				cEdit.setHint("");
				fEdit.setHint("Input");
				zEdit.setHint("Input");
				rEdit.setHint("Input");
				
				phiEdit.setHint("");
				imEdit.setHint("");
				
				cLabel.setTextColor(Color.BLACK);
				fLabel.setTextColor(Color.BLUE);
				zLabel.setTextColor(Color.BLUE);
				rLabel.setTextColor(Color.BLUE);
				phiLabel.setTextColor(Color.BLACK);
				imLabel.setTextColor(Color.BLACK);
				qLabel.setTextColor(Color.BLACK);
			}
			// Impedance mode empties Z, phi, im and Q.
			if(zRadio.isChecked()) {
				zEdit.setText("");
				phiEdit.setText("");
				imEdit.setText("");
				qEdit.setText("");
				qEdit.setHint("");
				cEdit.setHint("Input");
				fEdit.setHint("Input");
				zEdit.setHint("");
				rEdit.setHint("Input");
				
				phiEdit.setHint("");
				imEdit.setHint("");
				
				cLabel.setTextColor(Color.BLUE);
				fLabel.setTextColor(Color.BLUE);
				zLabel.setTextColor(Color.BLACK);
				rLabel.setTextColor(Color.BLUE);
				phiLabel.setTextColor(Color.BLACK);
				imLabel.setTextColor(Color.BLACK);
				qLabel.setTextColor(Color.BLACK);
			}
			// Phase mode empties Z, R and im. C, F and phi stay, and Q keeps its restored text.
			if(phiRadio.isChecked()) {
				zEdit.setText("");
				rEdit.setText("");
				imEdit.setText("");
				qEdit.setHint("");
				cEdit.setHint("Input");
				fEdit.setHint("Input");
				zEdit.setHint("");
				rEdit.setHint("");
				phiEdit.setHint("Input");
				imEdit.setHint("");
				
				cLabel.setTextColor(Color.BLUE);
				fLabel.setTextColor(Color.BLUE);
				zLabel.setTextColor(Color.BLACK);
				rLabel.setTextColor(Color.BLACK);
				phiLabel.setTextColor(Color.BLUE);
				imLabel.setTextColor(Color.BLACK);
				qLabel.setTextColor(Color.BLACK);
			}
			// Reactance mode empties Z, Q and phi, and keeps F, R and im as inputs.
			if(imRadio.isChecked()) {
				zEdit.setText("");
				qEdit.setText("");
				phiEdit.setText("");
				qEdit.setHint("");
				cEdit.setHint("");
				fEdit.setHint("Input");
				zEdit.setHint("");
				rEdit.setHint("Input");
				phiEdit.setHint("");
				imEdit.setHint("Input");
				
				cLabel.setTextColor(Color.BLACK);
				fLabel.setTextColor(Color.BLUE);
				zLabel.setTextColor(Color.BLACK);
				rLabel.setTextColor(Color.BLUE);
				phiLabel.setTextColor(Color.BLACK);
				imLabel.setTextColor(Color.BLUE);
				qLabel.setTextColor(Color.BLACK);
			}
			// Q mode empties Z, R and im, and keeps Q, C and F as inputs.
			if(qRadio.isChecked()) {
				zEdit.setText("");
				rEdit.setText("");
				imEdit.setText("");
				qEdit.setHint("Input");
				cEdit.setHint("Input");
				fEdit.setHint("Input");
				
				zEdit.setHint("");
				rEdit.setHint("");
				phiEdit.setHint("");
				imEdit.setHint("");
				
				cLabel.setTextColor(Color.BLUE);
				fLabel.setTextColor(Color.BLUE);
				zLabel.setTextColor(Color.BLACK);
				rLabel.setTextColor(Color.BLACK);
				phiLabel.setTextColor(Color.BLACK);
				qLabel.setTextColor(Color.BLUE);
				imLabel.setTextColor(Color.BLACK);
			}
			result = true;
			break;
		}
		// Menu ids not handled above go to Activity's default handling.
		if(!result) {
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		//We need an editor object to make changes to the preference
		SharedPreferences settings = getSharedPreferences(prefFileName,0);
		SharedPreferences.Editor editor = settings.edit();
		
		// The keys must match those read in onCreate. A renamed key here would make onCreate fall
		// back to its defaults.
		editor.putString("capacitor_impedance_Z", zEdit.getText().toString());
		editor.putString("capacitor_impedance_R", rEdit.getText().toString());
		editor.putString("capacitor_impedance_F", fEdit.getText().toString());
		editor.putString("capacitor_impedance_C", cEdit.getText().toString());
		editor.putString("capacitor_impedance_im", imEdit.getText().toString());
		editor.putString("capacitor_impedance_Q", qEdit.getText().toString());
		editor.putString("capacitor_impedance_phi", phiEdit.getText().toString());
		
		// Spinner positions are stored as indexes. They stay valid only while the unit arrays keep
		// their order.
		editor.putInt("capacitor_impedance_spinner_C", capUnitSpinner.getSelectedItemPosition());
		editor.putInt("capacitor_impedance_spinner_F", freqUnitSpinner.getSelectedItemPosition());
		editor.putInt("capacitor_impedance_spinner_R", rUnitSpinner.getSelectedItemPosition());
		editor.putInt("capacitor_impedance_spinner_Z", zUnitSpinner.getSelectedItemPosition());
		editor.putInt("capacitor_impedance_spinner_im", imUnitSpinner.getSelectedItemPosition());
		
		// All six flags are written, so onCreate's true fallback for Z applies only before the
		// first save.
		editor.putBoolean("radio_capacitor_impedance_F", freqRadio.isChecked());
		editor.putBoolean("radio_capacitor_impedance_C", capRadio.isChecked());
		editor.putBoolean("radio_capacitor_impedance_Q", qRadio.isChecked());
		editor.putBoolean("radio_capacitor_impedance_Z", zRadio.isChecked());
		editor.putBoolean("radio_capacitor_impedance_phi", phiRadio.isChecked());
		editor.putBoolean("radio_capacitor_impedance_im", imRadio.isChecked());
		editor.putBoolean("radio_capacitor_impedance_im", imRadio.isChecked());

		//Commit the edits
		editor.commit();
	}
}
