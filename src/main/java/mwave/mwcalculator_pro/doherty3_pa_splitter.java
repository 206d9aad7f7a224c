/*
 * Runs the three-way Doherty splitter page, which holds gain inputs for the main and two peak
 * amplifiers, their output powers with a unit spinner each, and five result fields. Calculation,
 * clearing and text-color handling are handed to listener objects that receive this activity.
 * onCreate wires the views, fills built-in defaults and then calls loadSettings on the page's own
 * preference file. onResume may then load a chosen setup file once, and onPause writes everything
 * back to the page file. Power values can also come from keys with the load impedance prefix,
 * picked by a shared boolean flag.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

public class doherty3_pa_splitter extends Activity {

	/**
	 * Gain (gm, gp1, gp2) and power (poM, poP1, poP2) fields are user inputs, while a1, a2, cm,
	 * cp1 and cp2 act as results: they load with an empty default, the menu defaults never touch
	 * them, and they are emptied when the main power from the load impedance keys differs from
	 * this page's stored one.
	 */
	EditText gmInput, gp1Input, gp2Input, poMInput, poP1Input, poP2Input, a1Input, a2Input, cmInput, cp1Input, cp2Input;
	String[] unitLabelsZ, unitLabelsA;
	
	Spinner  poMSpinner, poP1Spinner, poP2Spinner;
	
	double gainValueB, gainValueC, gainValueD, gainValueW, gainValueX, gainValueY;
	public double resultD, resultE, resultF, resultG, resultH;
	
	/**
	 * Filled from string resources in onCreate. DEFAULT_FILE_NAME backs the menu's save and reset
	 * of defaults, and DOHERTY3_PREF_FILE_NAME holds the page state kept across pauses.
	 */
	public String DEFAULT_FILE_NAME;
	public String DOHERTY3_PREF_FILE_NAME;
	public String fillInText;
	
	/**
	 * Green, applied only to power fields whose values were taken from the load impedance keys.
	 */
	private String highlightColor = "#008000";

	/**
	 * Built-in fallbacks, used when the preference file being read has no value under the matching
	 * key.
	 */
	private String defaultGm = "19", defaultGp1 = "16", defaultGp2 = "15";
	private String defaultPoM = "50", defaultPoP1 = "60", defaultPoP2 = "70";
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.doherty3_pa_splitter);
				
		// Only requested on API 14 and later; tapping it reaches the android.R.id.home case, which
		// finishes the activity.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			/* Display a home button on the app titlebar */
			this.getActionBar().setDisplayHomeAsUpEnabled(true);
		}
		

		// These names must be set before loadSettings runs below and before any menu or pause
		// handler, since each of those opens a preference file by one of them.
		DEFAULT_FILE_NAME = this.getResources().getString(R.string.DEFAULT_FILE_NAME);
		DOHERTY3_PREF_FILE_NAME = this.getResources().getString(R.string.DOHERTY3_PREF_FILE_NAME);
		fillInText = this.getResources().getString(R.string.FILL_IN_TEXT);
				
		// Get references to user inputs
		gmInput = (EditText) findViewById(R.id.doherty3_pa_splitter_Gm);
		gp1Input = (EditText) findViewById(R.id.doherty3_pa_splitter_Gp1);
		gp2Input = (EditText) findViewById(R.id.doherty3_pa_splitter_Gp2);
		poMInput = (EditText) findViewById(R.id.doherty3_pa_splitter_PoM);
		poP1Input = (EditText) findViewById(R.id.doherty3_pa_splitter_PoP1);
		poP2Input = (EditText) findViewById(R.id.doherty3_pa_splitter_PoP2);
		
		a1Input = (EditText) findViewById(R.id.doherty3_pa_splitter_A1);			
		a2Input = (EditText) findViewById(R.id.doherty3_pa_splitter_A2);			
		cmInput = (EditText) findViewById(R.id.doherty3_pa_splitter_Cm);			
		cp1Input = (EditText) findViewById(R.id.doherty3_pa_splitter_Cp1);			
		cp2Input  = (EditText) findViewById(R.id.doherty3_pa_splitter_Cp2);		
		
		poMSpinner = (Spinner) findViewById(R.id.doherty3_pa_splitter_PoM_spinner);
		poP1Spinner = (Spinner) findViewById(R.id.doherty3_pa_splitter_PoP1_spinner);
		poP2Spinner = (Spinner) findViewById(R.id.doherty3_pa_splitter_PoP2_spinner);
		

		// Each spinner gets its own adapter over the same unit list and starts at position 0.
		// Stored positions restored later are plain indexes into this list, so its order has to
		// stay stable for saved values to keep their meaning.
		ArrayAdapter<CharSequence> adapterA = ArrayAdapter.createFromResource(this, R.array.unit_dbm_watt3, R.layout.spinnerlayout);
		adapterA.setDropDownViewResource(R.layout.spinner_item);
		poMSpinner.setAdapter(adapterA);
		poMSpinner.setSelection(0);
		
		ArrayAdapter<CharSequence> adapterB = ArrayAdapter.createFromResource(this, R.array.unit_dbm_watt3, R.layout.spinnerlayout);
		adapterB.setDropDownViewResource(R.layout.spinner_item);
		poP1Spinner.setAdapter(adapterB);
		poP1Spinner.setSelection(0);
		
		ArrayAdapter<CharSequence> adapterC = ArrayAdapter.createFromResource(this, R.array.unit_dbm_watt3, R.layout.spinnerlayout);
		adapterC.setDropDownViewResource(R.layout.spinner_item);
		poP2Spinner.setAdapter(adapterC);
		poP2Spinner.setSelection(0);

		// When the application object reports the legacy flag, only the six gain and power fields
		// are switched. The five result fields keep the input type from the layout.
		if (((global_var) getApplication()).isAmazonLegacy()) {
			// Switch the power and gain inputs to a raw input type of 3
		    gmInput.setRawInputType(Configuration.KEYBOARD_12KEY);
			gp1Input.setRawInputType(Configuration.KEYBOARD_12KEY);
		    gp2Input.setRawInputType(Configuration.KEYBOARD_12KEY);
			poMInput.setRawInputType(Configuration.KEYBOARD_12KEY);
			poP1Input.setRawInputType(Configuration.KEYBOARD_12KEY);
			poP2Input.setRawInputType(Configuration.KEYBOARD_12KEY);
		}
		
		// These watchers are attached before the setText calls further down, so the default and
		// loaded power values set later already pass through them.
		poMInput.addTextChangedListener(new SplitterIColorWatcher(this));
		poP1Input.addTextChangedListener(new SplitterRColorWatcher(this));
		poP2Input.addTextChangedListener(new SplitterSColorWatcher(this));

	    
	    
		// Add a listener for the clear button
	    Button clearButton = (Button) findViewById(R.id.button_clear);
	    clearButton.setOnClickListener(new SplitterClearListener(this));

	    // Add a listener for the Button
	    Button myButton = (Button) findViewById(R.id.button_doherty3_pa_splitter);
	    myButton.setOnClickListener(new SplitterCalculateClickListener(this));
	    
	    
		// loadSettings, called right after, overwrites all six. The gains fall back to these same
		// values. Each power field takes either this page's value or the load impedance value, and
		// both default to "", so with an empty preference file the three power fields end up
		// empty.
		gmInput.setText(defaultGm);
		gp1Input.setText(defaultGp1);
		gp2Input.setText(defaultGp2);
		poMInput.setText(defaultPoM);
		poP1Input.setText(defaultPoP1);
		poP2Input.setText(defaultPoP2);
	  
		// load the app settings
		loadSettings(DOHERTY3_PREF_FILE_NAME);
		
	
		
	} /* End of method  */ 
	
	
	@Override
	public boolean onCreateOptionsMenu (Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater mi = getMenuInflater();
		mi.inflate(R.menu.doherty3_pa_splitter_menu, menu);
		return true; 
	}

	@Override
	public boolean onOptionsItemSelected (MenuItem item) { 
	switch (item.getItemId()) {
	/* Display the help page */
	case R.id.help:{
		Intent intent = new Intent( this, doherty3_pa_splitter_help.class );
		startActivity( intent );
		return true;
		}
	
	case android.R.id.home: {
		finish();
		return true;
	} 
	

    // Stores the six inputs and three spinner positions, but not the results, in the defaults file
    // for Reset_Default to restore. commit writes synchronously before the handler returns.
    case R.id.Save_Default: {
		SharedPreferences sp = this.getSharedPreferences(DEFAULT_FILE_NAME, Activity.MODE_PRIVATE);
		SharedPreferences.Editor ed = sp.edit();


		ed.putString("doherty3_pa_splitter_PoM", poMInput.getText().toString());
		ed.putString("doherty3_pa_splitter_Gm", gmInput.getText().toString());
		ed.putString("doherty3_pa_splitter_Gp1", gp1Input.getText().toString());
		ed.putString("doherty3_pa_splitter_Gp2", gp2Input.getText().toString());
		ed.putString("doherty3_pa_splitter_PoM", poMInput.getText().toString());
		ed.putString("doherty3_pa_splitter_PoP1", poP1Input.getText().toString());
		ed.putString("doherty3_pa_splitter_PoP2", poP2Input.getText().toString());

		ed.putInt("doherty3_pa_splitter_PoM_spinner", poMSpinner.getSelectedItemPosition());
		ed.putInt("doherty3_pa_splitter_PoP1_spinner", poP1Spinner.getSelectedItemPosition());
		ed.putInt("doherty3_pa_splitter_PoP2_spinner", poP2Spinner.getSelectedItemPosition());
		  
		ed.commit();
    	return true;
    }
    
    // Reads back what Save_Default wrote. Keys never saved fall back to the built-in defaults and
    // spinner position 0, and the result fields keep whatever they show.
    case R.id.Reset_Default: {
    	// Load the default settings
    	SharedPreferences sp = this.getSharedPreferences(DEFAULT_FILE_NAME, Activity.MODE_PRIVATE);
      
    	poMInput.setText(sp.getString("doherty3_pa_splitter_PoM", defaultPoM));
    	poP1Input.setText(sp.getString("doherty3_pa_splitter_PoP1", defaultPoP1));
    	poP2Input.setText(sp.getString("doherty3_pa_splitter_PoP2", defaultPoP2));
    	gmInput.setText(sp.getString("doherty3_pa_splitter_Gm", defaultGm));
    	gp1Input.setText(sp.getString("doherty3_pa_splitter_Gp1", defaultGp1));
    	gp2Input.setText(sp.getString("doherty3_pa_splitter_Gp2", defaultGp2));
    	
    	poMSpinner.setSelection(sp.getInt("doherty3_pa_splitter_PoM_spinner", 0));
    	poP1Spinner.setSelection(sp.getInt("doherty3_pa_splitter_PoP1_spinner", 0));
    	poP2Spinner.setSelection(sp.getInt("doherty3_pa_splitter_PoP2_spinner", 0));
    	
		return true;
	}
	}
	return super.onOptionsItemSelected(item); // Always last
	}


	/**
	 * Runs on every pause, so the page file read by loadSettings in the next onCreate always
	 * reflects the last visible inputs, results and spinner positions.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		
		// Save the current inputs and results
		SharedPreferences sp = this.getSharedPreferences(DOHERTY3_PREF_FILE_NAME, Activity.MODE_PRIVATE);
		SharedPreferences.Editor ed = sp.edit();
		  
		ed.putString("doherty3_pa_splitter_PoM", poMInput.getText().toString());
		ed.putString("doherty3_pa_splitter_A1", a1Input.getText().toString());
		ed.putString("doherty3_pa_splitter_A2", a2Input.getText().toString());
		ed.putString("doherty3_pa_splitter_Cm", cmInput.getText().toString());
		ed.putString("doherty3_pa_splitter_Cp1", cp1Input.getText().toString());
		ed.putString("doherty3_pa_splitter_Cp2", cp2Input.getText().toString());
		ed.putString("doherty3_pa_splitter_Gm", gmInput.getText().toString());
		ed.putString("doherty3_pa_splitter_Gp1", gp1Input.getText().toString());
		ed.putString("doherty3_pa_splitter_Gp2", gp2Input.getText().toString());
		
		// Resetting the flag means the next load from this file prefers this page's own power
		// values, unless the flag is true again by then.
		ed.putBoolean("doherty3_pa_load_impedance_splitter_chanced", false);
		
		ed.putString("doherty3_pa_splitter_PoM", poMInput.getText().toString());
		ed.putString("doherty3_pa_splitter_PoP1", poP1Input.getText().toString());
		ed.putString("doherty3_pa_splitter_PoP2", poP2Input.getText().toString());
		
		ed.putInt("doherty3_pa_splitter_PoM_spinner", poMSpinner.getSelectedItemPosition());
		ed.putInt("doherty3_pa_splitter_PoP1_spinner", poP1Spinner.getSelectedItemPosition());
		ed.putInt("doherty3_pa_splitter_PoP2_spinner", poP2Spinner.getSelectedItemPosition());
		
		ed.commit();
					
	}


	/**
	 * Fills the views from the named preference file. Gains and results come straight from their
	 * keys. Each power field and its spinner are chosen between this page's keys and the load
	 * impedance keys, depending on the chanced flag. onCreate calls it with the page file, and
	 * onResume calls it with a selected setup file.
	 */
	private void loadSettings(String preffilename) {
	// Load from SharedPrefs
	SharedPreferences sp = this.getSharedPreferences(preffilename, Activity.MODE_PRIVATE);
	     
	gp1Input.setText(sp.getString("doherty3_pa_splitter_Gp1", defaultGp1));
	gp2Input.setText(sp.getString("doherty3_pa_splitter_Gp2", defaultGp2));
	gmInput.setText(sp.getString("doherty3_pa_splitter_Gm", defaultGm));

	a1Input.setText(sp.getString("doherty3_pa_splitter_A1", ""));
	a2Input.setText(sp.getString("doherty3_pa_splitter_A2", ""));
	cmInput.setText(sp.getString("doherty3_pa_splitter_Cm", ""));
	cp1Input.setText(sp.getString("doherty3_pa_splitter_Cp1", ""));
	cp2Input.setText(sp.getString("doherty3_pa_splitter_Cp2", ""));
	
 	// Load Pmain, Ppeak1 and Ppeak2 stored by the load impedance page
 	// and PoM, PoP1 and PoP2 stored by this page
 	
	Boolean chanced = sp.getBoolean("doherty3_pa_load_impedance_splitter_chanced", false);
 	
 	// Each power is read twice, once under the load impedance keys and once under this page's
 	// keys, and each copy has its own spinner position.
 	String dohertyPmain = sp.getString("doherty3_pa_load_impedance_Pmain", "");
 	String dohertyPomax = sp.getString("doherty3_pa_splitter_PoM", "");

	Integer dohertyPmain_spinner = sp.getInt("doherty3_pa_load_impedance_Pmain_spinner", 0);
	Integer dohertyPomax_spinner_Position = sp.getInt("doherty3_pa_splitter_PoM_spinner", 0);
 	
 	String dohertyPpeak1 = sp.getString("doherty3_pa_load_impedance_Ppeak1", "");
 	String dohertyPopeak1 = sp.getString("doherty3_pa_splitter_PoP1", "");
	 
	Integer dohertyPpeak1_spinner = sp.getInt("doherty3_pa_load_impedance_Ppeak1_spinner", 0);
	Integer dohertyPopeak1_spinner_Position = sp.getInt("doherty3_pa_splitter_PoP1_spinner", 0);

 	
 	String dohertyPpeak2 = sp.getString("doherty3_pa_load_impedance_Ppeak2", "");
 	String dohertyPopeak2 = sp.getString("doherty3_pa_splitter_PoP2", "");
	 
	Integer dohertyPpeak2_spinner = sp.getInt("doherty3_pa_load_impedance_Ppeak2_spinner", 0);
	Integer dohertyPopeak2_spinner_Position = sp.getInt("doherty3_pa_splitter_PoP2_spinner", 0);
 	
 	
 	if (chanced == true) {
 		// Values changed on the load impedance page take priority and are highlighted
 		poMInput.setText(dohertyPmain);
 		poMInput.setTextColor(Color.parseColor(highlightColor));
 		poMSpinner.setSelection(dohertyPmain_spinner);
 		poP1Input.setText(dohertyPpeak1);
 		poP1Input.setTextColor(Color.parseColor(highlightColor));
 		poP1Spinner.setSelection(dohertyPpeak1_spinner);
 		poP2Input.setText(dohertyPpeak2);
 		poP2Input.setTextColor(Color.parseColor(highlightColor));
 		poP2Spinner.setSelection(dohertyPpeak2_spinner);
 		
 		// If the main power differs from the value stored by this page,
 		// clear the previous results
 		if (!dohertyPomax.equals(dohertyPmain)) {
 			// Example: with PoM stored as "50" and Pmain as "47", the field shows 47 in green and
 			// all five results are emptied. With both at "50", the results stay.
 			a1Input.setText("");
 			a2Input.setText("");
 			cmInput.setText("");
 			cp1Input.setText("");
 			cp2Input.setText("");
 		}
 		
 	} else {
 		// Without the flag, this page's stored value wins. Only an empty one lets the load
 		// impedance value and its spinner position fill in. For example, PoP1 stored as "" and
 		// Ppeak1 as "40" shows 40 with Ppeak1's unit position.
 		if (dohertyPomax.isEmpty()) {
 			poMInput.setText(dohertyPmain);
 			poMSpinner.setSelection(dohertyPmain_spinner);
 		} else {
 			poMInput.setText(dohertyPomax);
 			poMSpinner.setSelection(dohertyPomax_spinner_Position);
 		}
 		if (dohertyPopeak1.isEmpty()) {
 			poP1Input.setText(dohertyPpeak1);
 			poP1Spinner.setSelection(dohertyPpeak1_spinner);
 		} else {
 			poP1Input.setText(dohertyPopeak1);
 			poP1Spinner.setSelection(dohertyPopeak1_spinner_Position);
 		}
 		if (dohertyPopeak2.isEmpty()) {
 			poP2Input.setText(dohertyPpeak2);
 			poP2Spinner.setSelection(dohertyPpeak2_spinner);
 		} else {
 			poP2Input.setText(dohertyPopeak2);
 			poP2Spinner.setSelection(dohertyPopeak2_spinner_Position);
 		}
 		
 	}
 	
	}

	/**
	 * Empties all eleven text fields. Spinner selections are left unchanged.
	 */
	public final void clearFields() {
		// Clear the fields
		gmInput.setText("");
		gp1Input.setText("");
		gp2Input.setText("");
		
		poMInput.setText("");
		poP1Input.setText("");
		poP2Input.setText("");

		a1Input.setText("");
		a2Input.setText("");
		cmInput.setText("");
		cp1Input.setText("");
		cp2Input.setText("");
		
	}

	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Try to load the required setup file from the load activity
		if (setup_save_load_doherty3.splitterLoaded == false && setup_save_load_doherty3.selectedSetupFile != null && setup_save_load_doherty3.selectedSetupFile != "") {
			
			// onResume follows onCreate, so a chosen setup file overrides the state loaded from
			// the page file. The static fields on setup_save_load_doherty3 carry the selection
			// into this page.
			loadSettings(setup_save_load_doherty3.selectedSetupFile);
			
			// Makes this a one-shot load. Later resumes keep the fields as edited until
			// splitterLoaded is false again.
			setup_save_load_doherty3.splitterLoaded = true;
			
		}
		
	}	
	
} /* End of class doherty3_pa_splitter */
