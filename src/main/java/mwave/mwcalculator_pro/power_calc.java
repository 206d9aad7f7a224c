/*
 * Runs a power conversion screen with seven input fields (Z0, watts, dBm, volts, dBV, current and
 * dBi), six unit spinners and six radio buttons that mark which field is the input. onCreate binds
 * every view, attaches the click listener objects for each radio, Clear and Solve, then restores
 * the last working state from the prefFileName preferences, and onPause writes that same state
 * back under identical keys. The menu adds help, saving the current form as defaults in a second
 * preference file (defaultFileName), and resetting from that file. Every other method reads the
 * view fields, so onCreate must run first. Selecting an input always follows one pattern: its
 * field gets the hint "Input" and its label turns blue, while the other five get an empty hint and
 * a black label.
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
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * The listener objects built in onCreate each receive this activity, so they can reach its
 * package-visible view fields directly.
 */
public class power_calc extends Activity {
	/* EditText Fields */
	EditText z0Edit;
	/**
	 * Each of these six fields lines up by position with one label, one unit spinner and one radio
	 * button below; z0Edit has none of these and is saved only under the key power_Z0.
	 */
	EditText wattEdit;
	EditText dbmEdit;
	EditText voltEdit;
	EditText dbvEdit;
	EditText currentEdit;
	EditText dbiEdit;
	
	/* TextView	Field */
	TextView wattLabel;
	/**
	 * The label of the selected input field is drawn blue and the other five black, and this is
	 * the only on-screen cue besides the "Input" hint.
	 */
	TextView dbmLabel;
    TextView voltLabel;
    TextView dbvLabel;
    TextView currentLabel;
    TextView dbiLabel;
    
    /* String */
    public String prefFileName;
    /**
     * prefFileName holds the working state that onCreate restores and onPause saves, while
     * defaultFileName is touched only by Save_Default and Reset_Default; both are loaded from
     * string resources in onCreate and are null until then.
     */
    public String defaultFileName;
    public String fillInText;
     
	/* Spinners */
	Spinner wattUnitSpinner;
	/**
	 * Spinner positions are stored as plain ints, and the fallback positions 4, 3, 2, 2, 2, 2 are
	 * repeated in onCreate and Reset_Default, so changing one default means changing it in every
	 * place.
	 */
	Spinner dbmUnitSpinner;
	Spinner voltUnitSpinner;
	Spinner dbvUnitSpinner;
	Spinner iUnitSpinner;
	Spinner dbiUnitSpinner;

	/* Radio Buttons */
    RadioButton dbmRadio;
    /**
     * Each radio's checked state is saved as its own boolean key, and the hint and colour code
     * below checks each one independently.
     */
    RadioButton wattRadio;
    RadioButton voltRadio;
    RadioButton dbvRadio;
    RadioButton currentRadio;
    RadioButton dbiRadio;
    
    /* Variables */
    double cFactor = 1; 
    double dFactor = 1; 
    double eFactor = 1; 
    double fFactor = 1; 
    double gFactor = 1; 
    double hOffset = 0; 
    double iOffset = 0; 
    double jOffset = 0; 
    
    /* Clear Inputs*/
    public final void clearInputs () {
    	wattEdit.setText("");
		voltEdit.setText("");
		dbvEdit.setText("");
		currentEdit.setText("");
		dbiEdit.setText("");
		dbmEdit.setText("");
    }
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// super.onCreate must run before setContentView, and setContentView before any
		// findViewById, or the lookups below return null.
		super.onCreate(savedInstanceState);
        setContentView(R.layout.power);
        // The action bar exists only from API 14 on; its up arrow arrives as android.R.id.home in
        // onOptionsItemSelected, which finishes the activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
        
		defaultFileName     = getResources().getString(R.string.DEFAULT_FILE_NAME);
        prefFileName        = getResources().getString(R.string.PREF_FILE_NAME);
        fillInText          = getResources().getString(R.string.FILL_IN_TEXT);
        
        // These casts depend on the view types declared in R.layout.power; a mismatched id throws
        // ClassCastException here.
        z0Edit = (EditText) findViewById(R.id.power_Z0);
		wattEdit = (EditText) findViewById(R.id.power_watt);
		dbmEdit = (EditText) findViewById(R.id.power_dbm);
		voltEdit = (EditText) findViewById(R.id.power_v);
		dbvEdit = (EditText) findViewById(R.id.power_dbv);
		currentEdit = (EditText) findViewById(R.id.power_i);
		dbiEdit = (EditText) findViewById(R.id.power_dbi);
		
		// Use the phone keypad for the dB fields when enabled
		global_var globalVar = (global_var) getApplication();
		// The cast requires the manifest to declare global_var as the application class. Only the
		// three dB fields change keyboard, and setRawInputType swaps the keyboard without changing
		// how the text is displayed.
		if (globalVar.isAmazonLegacy()) {
		   dbmEdit.setRawInputType(InputType.TYPE_CLASS_PHONE);
		   dbvEdit.setRawInputType(InputType.TYPE_CLASS_PHONE);
		   dbiEdit.setRawInputType(InputType.TYPE_CLASS_PHONE);
		}
		
		// The label ids are the field ids with a leading underscore.
		wattLabel = (TextView) findViewById(R.id._power_watt);
		dbmLabel = (TextView) findViewById(R.id._power_dbm);
        voltLabel = (TextView) findViewById(R.id._power_v);
        dbvLabel = (TextView) findViewById(R.id._power_dbv);
        currentLabel = (TextView) findViewById(R.id._power_i);
        dbiLabel = (TextView) findViewById(R.id._power_dbi);
        
        wattUnitSpinner = (Spinner) findViewById(R.id.power_spinner_watt);
        dbmUnitSpinner = (Spinner) findViewById(R.id.power_spinner_dbm);
        voltUnitSpinner = (Spinner) findViewById(R.id.power_spinner_v);
        dbvUnitSpinner = (Spinner) findViewById(R.id.power_spinner_dbv);
        iUnitSpinner = (Spinner) findViewById(R.id.power_spinner_i);
        dbiUnitSpinner = (Spinner) findViewById(R.id.power_spinner_dbi);
        
        // spinnerlayout styles the closed spinner and spinner_item styles each drop-down row; the
        // same pair is used for all six spinners.
        ArrayAdapter<CharSequence> adapterWatt = ArrayAdapter.createFromResource(this,
                R.array.unit_watt,R.layout.spinnerlayout);
        adapterWatt.setDropDownViewResource(R.layout.spinner_item);
        wattUnitSpinner.setAdapter(adapterWatt); // Set adapter to Spinner
        // Position 4 needs unit_watt to have at least five entries; the restore step below
        // overwrites this with the saved position but uses the same fallback.
        wattUnitSpinner.setSelection(4);		// Set Default Selection
        
        ArrayAdapter<CharSequence> adapterDBM = ArrayAdapter.createFromResource(this,
                R.array.unit_dbm,R.layout.spinnerlayout);
        adapterDBM.setDropDownViewResource(R.layout.spinner_item);
        dbmUnitSpinner.setAdapter(adapterDBM); // Set adapter to Spinner
        dbmUnitSpinner.setSelection(3);		// Set Default Selection
        
        ArrayAdapter<CharSequence> adapterVolt = ArrayAdapter.createFromResource(this,
                R.array.unit_v,R.layout.spinnerlayout);
        adapterVolt.setDropDownViewResource(R.layout.spinner_item);
        voltUnitSpinner.setAdapter(adapterVolt); // Set adapter to Spinner
        voltUnitSpinner.setSelection(2);	// Set Default Selection
        
        ArrayAdapter<CharSequence> adapterDBV = ArrayAdapter.createFromResource(this,
                R.array.unit_dbv,R.layout.spinnerlayout);
        adapterDBV.setDropDownViewResource(R.layout.spinner_item);
        dbvUnitSpinner.setAdapter(adapterDBV); // Set adapter to Spinner
        dbvUnitSpinner.setSelection(2);		// Set Default Selection
        
        ArrayAdapter<CharSequence> adapterI = ArrayAdapter.createFromResource(this,
                R.array.unit_i,R.layout.spinnerlayout);
        adapterI.setDropDownViewResource(R.layout.spinner_item);
        iUnitSpinner.setAdapter(adapterI); // Set adapter to Spinner
        iUnitSpinner.setSelection(2);	 // Set Default Selection
        
        ArrayAdapter<CharSequence> adapterDBI = ArrayAdapter.createFromResource(this,
                R.array.unit_dbi,R.layout.spinnerlayout);
        adapterDBI.setDropDownViewResource(R.layout.spinner_item);
        dbiUnitSpinner.setAdapter(adapterDBI); // Set adapter to Spinner
        dbiUnitSpinner.setSelection(2);		// Set Default Selection
        
        dbmRadio = (RadioButton) findViewById(R.id.power_radio_dbm);
        wattRadio = (RadioButton) findViewById(R.id.power_radio_watt);
        voltRadio = (RadioButton) findViewById(R.id.power_radio_v);
        dbvRadio = (RadioButton) findViewById(R.id.power_radio_dbv);
        currentRadio = (RadioButton) findViewById(R.id.power_radio_i);
        dbiRadio = (RadioButton) findViewById(R.id.power_radio_dbi);
        
		// This block reflects the radio states from the layout itself, before saved state is
		// loaded; the same six checks repeat after the restore so that the highlight matches the
		// restored radios.
		if (dbmRadio.isChecked()) {
       	 dbmEdit.setHint("Input");
       	 wattEdit.setHint("");
            voltEdit.setHint("");
            dbvEdit.setHint("");
            currentEdit.setHint("");
            dbiEdit.setHint("");
            dbmLabel.setTextColor(Color.BLUE);
            wattLabel.setTextColor(Color.BLACK);
            voltLabel.setTextColor(Color.BLACK);
            dbvLabel.setTextColor(Color.BLACK);
            currentLabel.setTextColor(Color.BLACK);
            dbiLabel.setTextColor(Color.BLACK);
		}    
        
        // The dBm radio gets the A listener, then watt B, volt C, dBV D, current E and dBi F, each
        // built with this activity.
        dbmRadio.setOnClickListener(new PowerCalcModeAClick(this));
        
        if (wattRadio.isChecked()) {
        	dbmEdit.setHint("");
        	wattEdit.setHint("Input");
            voltEdit.setHint("");
            dbvEdit.setHint("");
            currentEdit.setHint("");
            dbiEdit.setHint("");
            dbmLabel.setTextColor(Color.BLACK);
            wattLabel.setTextColor(Color.BLUE);
            voltLabel.setTextColor(Color.BLACK);
            dbvLabel.setTextColor(Color.BLACK);
            currentLabel.setTextColor(Color.BLACK);
            dbiLabel.setTextColor(Color.BLACK);
		}    

        wattRadio.setOnClickListener(new PowerCalcModeBClick(this));
        
        if (voltRadio.isChecked()) {
        	dbmEdit.setHint("");
            wattEdit.setHint("");
        	voltEdit.setHint("Input");
            dbvEdit.setHint("");
            currentEdit.setHint("");
            dbiEdit.setHint("");
            dbmLabel.setTextColor(Color.BLACK);
            wattLabel.setTextColor(Color.BLACK);
            voltLabel.setTextColor(Color.BLUE);
            dbvLabel.setTextColor(Color.BLACK);
            currentLabel.setTextColor(Color.BLACK);
            dbiLabel.setTextColor(Color.BLACK);
		}

        voltRadio.setOnClickListener(new PowerCalcModeCClick(this));
        
        if (dbvRadio.isChecked()) {
        	dbmEdit.setHint("");
            wattEdit.setHint("");
            voltEdit.setHint("");
        	dbvEdit.setHint("Input");
            currentEdit.setHint("");
            dbiEdit.setHint("");
            dbmLabel.setTextColor(Color.BLACK);
            wattLabel.setTextColor(Color.BLACK);
            voltLabel.setTextColor(Color.BLACK);
            dbvLabel.setTextColor(Color.BLUE);
            currentLabel.setTextColor(Color.BLACK);
            dbiLabel.setTextColor(Color.BLACK);
		}    

        dbvRadio.setOnClickListener(new PowerCalcModeDClick(this));
        
        if (currentRadio.isChecked()) {
            dbmEdit.setHint("");
            wattEdit.setHint("");
            currentEdit.setHint("Input");
            dbvEdit.setHint("");
            voltEdit.setHint("");
            dbiEdit.setHint("");
            dbmLabel.setTextColor(Color.BLACK);
            wattLabel.setTextColor(Color.BLACK);
            currentLabel.setTextColor(Color.BLUE);
            dbvLabel.setTextColor(Color.BLACK);
            voltLabel.setTextColor(Color.BLACK);
            dbiLabel.setTextColor(Color.BLACK);
		}

        currentRadio.setOnClickListener(new PowerCalcModeEClick(this));
        
        if (dbiRadio.isChecked()) {
            dbmEdit.setHint("");
            wattEdit.setHint("");
            voltEdit.setHint("");
            currentEdit.setHint("");
            dbiEdit.setHint("Input");
            dbvEdit.setHint("");
            dbmLabel.setTextColor(Color.BLACK);
            wattLabel.setTextColor(Color.BLACK);
            voltLabel.setTextColor(Color.BLACK);
            currentLabel.setTextColor(Color.BLACK);
            dbiLabel.setTextColor(Color.BLUE);
            dbvLabel.setTextColor(Color.BLACK);
		}
        
        dbiRadio.setOnClickListener(new PowerCalcModeFClick(this));
        
        
        // Clear Button
        Button Clear = (Button)findViewById(R.id.button_clear);
        // The Clear button's listener also receives this activity.
        Clear.setOnClickListener(new PowerCalcClearClick(this));
        
		// Power Button
		Button Solve = (Button)findViewById(R.id.button_power);
		// The Solve button hands this activity to PowerCalcClickListener.
		Solve.setOnClickListener(new PowerCalcClickListener(this));
		
		// Prefill wattEdit
		wattEdit.setText("1");
		z0Edit.setText("50");
		
		// Reload Edit Data
        SharedPreferences settings = getSharedPreferences(prefFileName, 0);
        z0Edit.setText(settings.getString("power_Z0", "50"));
		wattEdit.setText(settings.getString("power_watt", "1"));
		dbmEdit.setText(settings.getString("power_dbm", ""));
		voltEdit.setText(settings.getString("power_v", ""));
		dbvEdit.setText(settings.getString("power_dbv", ""));
		currentEdit.setText(settings.getString("power_i", ""));
		dbiEdit.setText(settings.getString("power_dbi", ""));
		
		// Reload Spinner Selection
		wattUnitSpinner.setSelection(settings.getInt("power_spinner_watt", 4));
		dbmUnitSpinner.setSelection(settings.getInt("power_spinner_dbm", 3));
		voltUnitSpinner.setSelection(settings.getInt("power_spinner_v", 2));
		dbvUnitSpinner.setSelection(settings.getInt("power_spinner_dbv", 2));
		iUnitSpinner.setSelection(settings.getInt("power_spinner_i", 2));
		dbiUnitSpinner.setSelection(settings.getInt("power_spinner_dbi", 2));
		
		// Reload Radio Buttons
		dbmRadio.setChecked(settings.getBoolean("power_radio_dbm", false));
		wattRadio.setChecked(settings.getBoolean("power_radio_watt", true));
		voltRadio.setChecked(settings.getBoolean("power_radio_v", false));
		dbvRadio.setChecked(settings.getBoolean("power_radio_dbv", false));
		currentRadio.setChecked(settings.getBoolean("power_radio_i", false));
		dbiRadio.setChecked(settings.getBoolean("power_radio_dbi", false));
		
		// These checks run in order and each one rewrites all six hints and colours, so if two
		// radios were restored as checked the later block wins; for example, watt and volt both
		// true leaves the volt field showing "Input".
		if (dbmRadio.isChecked()) {
         	 dbmEdit.setHint("Input");
         	 wattEdit.setHint("");
              voltEdit.setHint("");
              dbvEdit.setHint("");
              currentEdit.setHint("");
              dbiEdit.setHint("");
              dbmLabel.setTextColor(Color.BLUE);
              wattLabel.setTextColor(Color.BLACK);
              voltLabel.setTextColor(Color.BLACK);
              dbvLabel.setTextColor(Color.BLACK);
              currentLabel.setTextColor(Color.BLACK);
              dbiLabel.setTextColor(Color.BLACK);
		}    
          
          
          if (wattRadio.isChecked()) {
          	dbmEdit.setHint("");
          	wattEdit.setHint("Input");
              voltEdit.setHint("");
              dbvEdit.setHint("");
              currentEdit.setHint("");
              dbiEdit.setHint("");
              dbmLabel.setTextColor(Color.BLACK);
              wattLabel.setTextColor(Color.BLUE);
              voltLabel.setTextColor(Color.BLACK);
              dbvLabel.setTextColor(Color.BLACK);
              currentLabel.setTextColor(Color.BLACK);
              dbiLabel.setTextColor(Color.BLACK);
		}    

          
          if (voltRadio.isChecked()) {
          	dbmEdit.setHint("");
              wattEdit.setHint("");
          	voltEdit.setHint("Input");
              dbvEdit.setHint("");
              currentEdit.setHint("");
              dbiEdit.setHint("");
              dbmLabel.setTextColor(Color.BLACK);
              wattLabel.setTextColor(Color.BLACK);
              voltLabel.setTextColor(Color.BLUE);
              dbvLabel.setTextColor(Color.BLACK);
              currentLabel.setTextColor(Color.BLACK);
              dbiLabel.setTextColor(Color.BLACK);
		}

          
          if (dbvRadio.isChecked()) {
          	dbmEdit.setHint("");
              wattEdit.setHint("");
              voltEdit.setHint("");
          	dbvEdit.setHint("Input");
              currentEdit.setHint("");
              dbiEdit.setHint("");
              dbmLabel.setTextColor(Color.BLACK);
              wattLabel.setTextColor(Color.BLACK);
              voltLabel.setTextColor(Color.BLACK);
              dbvLabel.setTextColor(Color.BLUE);
              currentLabel.setTextColor(Color.BLACK);
              dbiLabel.setTextColor(Color.BLACK);
		}    

          
          if (currentRadio.isChecked()) {
              dbmEdit.setHint("");
              wattEdit.setHint("");
              currentEdit.setHint("Input");
              voltEdit.setHint("");
              dbvEdit.setHint("");
              dbiEdit.setHint("");
              dbmLabel.setTextColor(Color.BLACK);
              wattLabel.setTextColor(Color.BLACK);
              currentLabel.setTextColor(Color.BLUE);
              voltLabel.setTextColor(Color.BLACK);
              dbvLabel.setTextColor(Color.BLACK);
              dbiLabel.setTextColor(Color.BLACK);
		}

          
          if (dbiRadio.isChecked()) {
              dbmEdit.setHint("");
              wattEdit.setHint("");
              voltEdit.setHint("");
              currentEdit.setHint("");
              dbiEdit.setHint("Input");
              dbvEdit.setHint("");
              dbmLabel.setTextColor(Color.BLACK);
              wattLabel.setTextColor(Color.BLACK);
              voltLabel.setTextColor(Color.BLACK);
              currentLabel.setTextColor(Color.BLACK);
              dbiLabel.setTextColor(Color.BLUE);
              dbvLabel.setTextColor(Color.BLACK);
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    super.onCreateOptionsMenu(menu);
	    
	        getMenuInflater().inflate(R.menu.clear_help_default_menu, menu);
	    
	    return true;
	}
	
    @Override 
    public boolean onOptionsItemSelected(MenuItem item) { 
        // Starts as true for the items handled here; only the default branch replaces it with the
        // superclass result.
        boolean handled = true;
        switch (item.getItemId()) { 
            case android.R.id.home:
                // Closing this activity returns to whichever screen launched it.
                finish();
                break;
            case R.id.help:
                // Opens the help screen for this calculator as a new activity.
                startActivity(new Intent(this, power_help.class));
                break;
            case R.id.Save_Default:
                // Save_Default writes the same keys as onPause but to defaultFileName, so saved
                // defaults and the working state stay in separate files.
                SharedPreferences default_settings = getSharedPreferences(defaultFileName, 0);
                SharedPreferences.Editor editor = default_settings.edit();
                editor.putString("power_Z0", z0Edit.getText().toString());
                editor.putString("power_watt", wattEdit.getText().toString());
                editor.putString("power_dbm", dbmEdit.getText().toString());
                editor.putString("power_v", voltEdit.getText().toString());
                editor.putString("power_dbv", dbvEdit.getText().toString());
                editor.putString("power_i", currentEdit.getText().toString());
                editor.putString("power_dbi", dbiEdit.getText().toString());
                editor.putInt("power_spinner_watt", wattUnitSpinner.getSelectedItemPosition());
                editor.putInt("power_spinner_dbm", dbmUnitSpinner.getSelectedItemPosition());
                editor.putInt("power_spinner_v", voltUnitSpinner.getSelectedItemPosition());
                editor.putInt("power_spinner_dbv", dbvUnitSpinner.getSelectedItemPosition());
                editor.putInt("power_spinner_i", iUnitSpinner.getSelectedItemPosition());
                editor.putInt("power_spinner_dbi", dbiUnitSpinner.getSelectedItemPosition());
                editor.putBoolean("power_radio_dbm",dbmRadio.isChecked());
                editor.putBoolean("power_radio_watt",wattRadio.isChecked());
                editor.putBoolean("power_radio_v",voltRadio.isChecked());
                editor.putBoolean("power_radio_dbv",dbvRadio.isChecked());
                editor.putBoolean("power_radio_i",currentRadio.isChecked());
                editor.putBoolean("power_radio_dbi",dbiRadio.isChecked());
                // commit writes synchronously before the menu handler returns.
                editor.commit();
                break;
            case R.id.Reset_Default:
                // The fallbacks here differ from onCreate's: with an empty default file, voltRadio
                // and currentRadio both get true and wattRadio gets false.
                SharedPreferences default_setting = getSharedPreferences(defaultFileName, 0);
                z0Edit.setText(default_setting.getString("power_Z0", "50"));
                wattEdit.setText(default_setting.getString("power_watt", "1"));
                dbmEdit.setText(default_setting.getString("power_dbm", ""));
                voltEdit.setText(default_setting.getString("power_v", ""));
                dbvEdit.setText(default_setting.getString("power_dbv", ""));
                currentEdit.setText(default_setting.getString("power_i", ""));
                dbiEdit.setText(default_setting.getString("power_dbi", ""));
                wattUnitSpinner.setSelection(default_setting.getInt("power_spinner_watt", 4));
                dbmUnitSpinner.setSelection(default_setting.getInt("power_spinner_dbm", 3));
                voltUnitSpinner.setSelection(default_setting.getInt("power_spinner_v", 2));
                dbvUnitSpinner.setSelection(default_setting.getInt("power_spinner_dbv", 2));
                iUnitSpinner.setSelection(default_setting.getInt("power_spinner_i", 2));
                dbiUnitSpinner.setSelection(default_setting.getInt("power_spinner_dbi", 2));
                dbmRadio.setChecked(default_setting.getBoolean("power_radio_dbm", false));
                wattRadio.setChecked(default_setting.getBoolean("power_radio_watt", false));
                voltRadio.setChecked(default_setting.getBoolean("power_radio_v", true));
                dbvRadio.setChecked(default_setting.getBoolean("power_radio_dbv", false));
                currentRadio.setChecked(default_setting.getBoolean("power_radio_i", true));
                dbiRadio.setChecked(default_setting.getBoolean("power_radio_dbi", false));
                
                // Each block below clears the five non-input fields, so after a reset only the
                // selected input keeps the value read from the default file, and then sets the
                // hint and colour pattern for that input.
                if (dbmRadio.isChecked()) {
                	wattEdit.setText("");
            		voltEdit.setText("");
            		dbvEdit.setText("");
            		currentEdit.setText("");
            		dbiEdit.setText("");
            		dbmEdit.setHint("Input");
                	wattEdit.setHint("");
                    voltEdit.setHint("");
                    dbvEdit.setHint("");
                    currentEdit.setHint("");
                    dbiEdit.setHint("");
                        
                    dbmLabel.setTextColor(Color.BLUE);
                    wattLabel.setTextColor(Color.BLACK);
                    voltLabel.setTextColor(Color.BLACK);
                    dbvLabel.setTextColor(Color.BLACK);
                    currentLabel.setTextColor(Color.BLACK);
                    dbiLabel.setTextColor(Color.BLACK);
        		} 

                if (wattRadio.isChecked()) {
                	dbmEdit.setText("");
            		voltEdit.setText("");
            		dbvEdit.setText("");
            		currentEdit.setText("");
            		dbiEdit.setText("");
            		dbmEdit.setHint("");
                	wattEdit.setHint("Input");
                    voltEdit.setHint("");
                    dbvEdit.setHint("");
                    currentEdit.setHint("");
                    dbiEdit.setHint("");
                        
                    dbmLabel.setTextColor(Color.BLACK);
                    wattLabel.setTextColor(Color.BLUE);
                    voltLabel.setTextColor(Color.BLACK);
                    dbvLabel.setTextColor(Color.BLACK);
                    currentLabel.setTextColor(Color.BLACK);
                    dbiLabel.setTextColor(Color.BLACK);
        		}    
                
                // If both volt and current end up checked, this block and the current block
                // further down both run in order; the current block runs last and decides the
                // final hint and highlight.
                if (voltRadio.isChecked()) {
                	dbmEdit.setText("");
                	wattEdit.setText("");
                	dbvEdit.setText("");
                	dbiEdit.setText("");
                	currentEdit.setText("");
                	dbmEdit.setHint("");
                	wattEdit.setHint("");
                    voltEdit.setHint("Input");
                    dbvEdit.setHint("");
                    dbiEdit.setHint("");
                    currentEdit.setHint("");
                    
                    dbmLabel.setTextColor(Color.BLACK);
                    wattLabel.setTextColor(Color.BLACK);
                    voltLabel.setTextColor(Color.BLUE);
                    dbvLabel.setTextColor(Color.BLACK);
                    dbiLabel.setTextColor(Color.BLACK);
                    currentLabel.setTextColor(Color.BLACK);
            	}

                if (dbvRadio.isChecked()) {
                	dbmEdit.setText("");
                	wattEdit.setText("");
                	voltEdit.setText("");
                	currentEdit.setText("");
                	dbiEdit.setText("");
                	dbmEdit.setHint("");
                	wattEdit.setHint("");
                    voltEdit.setHint("");
                    currentEdit.setHint("");
                    dbvEdit.setHint("Input");
                    dbiEdit.setHint("");
                    dbmLabel.setTextColor(Color.BLACK);
                    wattLabel.setTextColor(Color.BLACK);
                    voltLabel.setTextColor(Color.BLACK);
                    dbvLabel.setTextColor(Color.BLUE);
                    currentLabel.setTextColor(Color.BLACK);
                    dbiLabel.setTextColor(Color.BLACK);
            	}
                
                if (currentRadio.isChecked()) {
                	dbmEdit.setText("");
                	wattEdit.setText("");
                	dbvEdit.setText("");
                	voltEdit.setText("");
                	dbiEdit.setText("");
                	dbmEdit.setHint("");
                	wattEdit.setHint("");
                    currentEdit.setHint("Input");
                    dbvEdit.setHint("");
                    voltEdit.setHint("");
                    dbiEdit.setHint("");
                    dbmLabel.setTextColor(Color.BLACK);
                    wattLabel.setTextColor(Color.BLACK);
                    currentLabel.setTextColor(Color.BLUE);
                    voltLabel.setTextColor(Color.BLACK);
                    dbiLabel.setTextColor(Color.BLACK);
                    dbvLabel.setTextColor(Color.BLACK);
            	}

                if (dbiRadio.isChecked()) {
                	dbmEdit.setText("");
                	wattEdit.setText("");
                	voltEdit.setText("");
                	dbvEdit.setText("");
                	currentEdit.setText("");
                	dbmEdit.setHint("");
                	wattEdit.setHint("");
                    voltEdit.setHint("");
                    currentEdit.setHint("");
                    dbiEdit.setHint("Input");
                    dbvEdit.setHint("");
                    dbmLabel.setTextColor(Color.BLACK);
                    wattLabel.setTextColor(Color.BLACK);
                    voltLabel.setTextColor(Color.BLACK);
                    currentLabel.setTextColor(Color.BLACK);
                    dbiLabel.setTextColor(Color.BLUE);
                    dbvLabel.setTextColor(Color.BLACK);
            	}
                
                break; 
            // Items not handled here, such as those added by the system, go to Activity's default
            // handling.
            default: handled = super.onOptionsItemSelected(item);
        }
        return handled; 
    }

    @Override
    protected void onPause() {
        // The superclass call runs first, then the form is saved, because onPause is where the
        // working state is persisted before the activity may be destroyed.
        super.onPause();

        // Save Edit Data
        SharedPreferences settings = getSharedPreferences(prefFileName, 0);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("power_Z0", z0Edit.getText().toString());
        editor.putString("power_watt", wattEdit.getText().toString());
        editor.putString("power_dbm", dbmEdit.getText().toString());
        editor.putString("power_v", voltEdit.getText().toString());
        editor.putString("power_dbv", dbvEdit.getText().toString());
        editor.putString("power_i", currentEdit.getText().toString());
        editor.putString("power_dbi", dbiEdit.getText().toString());

        // Save Spinner Choice
        editor.putInt("power_spinner_watt", wattUnitSpinner.getSelectedItemPosition());
        editor.putInt("power_spinner_dbm", dbmUnitSpinner.getSelectedItemPosition());
        editor.putInt("power_spinner_v", voltUnitSpinner.getSelectedItemPosition());
        editor.putInt("power_spinner_dbv", dbvUnitSpinner.getSelectedItemPosition());
        editor.putInt("power_spinner_i", iUnitSpinner.getSelectedItemPosition());
        editor.putInt("power_spinner_dbi", dbiUnitSpinner.getSelectedItemPosition());
        
        // Save Radio Buttons
        editor.putBoolean("power_radio_dbm",dbmRadio.isChecked());
        editor.putBoolean("power_radio_watt",wattRadio.isChecked());
        editor.putBoolean("power_radio_v",voltRadio.isChecked());
        editor.putBoolean("power_radio_dbv",dbvRadio.isChecked());
        editor.putBoolean("power_radio_i",currentRadio.isChecked());
        editor.putBoolean("power_radio_dbi",dbiRadio.isChecked());
        
        // Commit to Storage
        editor.commit();
    }
}
