/*
 * Runs a cascaded noise-figure screen with four stage rows of noise figure and gain, per-stage
 * OIP3, OIP2 and P1dB fields, and total, temperature and intercept inputs. onCreate binds every
 * view and attaches checkbox, text-watcher, spinner and button listener objects, each given this
 * activity. It then restores field text, spinner positions and checkbox states from a working
 * preferences file. Because the listeners are attached first, this restoring runs through them.
 * onPause writes the same state back to the working file. The options menu saves a subset to, or
 * reloads it from, a separate defaults file, and can also open the help screen.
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.DecimalFormat;

public class noisefigure_calc extends Activity {
	
	// TextView for labels
	private TextView oip3Label, oip2Label, p1dbLabel, oip3Result, oip2Result, p1dbResult, tempLabel, tempResult;
	
	/**
	 * Package-visible, unlike the private labels above, so other classes in this package can reach
	 * these two result views through an instance of this activity.
	 */
	TextView nfResult, totalNfResult ;
	
	/**
	 * Stage counter that prepareCalculation sets back to zero; nothing else in this class reads or
	 * changes it.
	 */
	int updateCount;
	
	double tempValueA, tempValueB;
	
	/**
	 * Its selected position is persisted under "noisefigure_spinner_T", but onCreate attaches no
	 * selection listener to it.
	 */
	private Spinner tempUnitSpinner;
	
	/**
	 * Resolved from string resources in onCreate, so null before then. It names the working file
	 * that onCreate reads and onPause writes.
	 */
	public String prefsFileName;
	/**
	 * Names the separate file used only by the Save Default and Reset Default menu items, so
	 * saving defaults never overwrites the working state.
	 */
	public String defaultFileName;
	
	//Spinner
	Spinner nfUnitSpinner, nfTotalUnitSpinner;
	
	//Check Buttons
	CheckBox noiseCheck1, noiseCheck2, noiseCheck3, noiseCheck4;
	
	//Editable Inputs
	EditText nf1Input, gain1Input, nf2Input, gain2Input, nf3Input, gain3Input, nf4Input, gain4Input, totalNfInput, tempGainInput, oip3Input,
		   iip3Input,oip2Input, iip2Input,p1dbInputPower, p1dbOutputInput;
	private EditText tempInput;
	/**
	 * Per-stage OIP3 fields for stages 1 to 4, persisted under keys "noisefigure_OIP31" through
	 * "noisefigure_OIP34"; the OIP2 and P1dB rows below follow the same numbering.
	 */
	EditText oip31Input,oip3Input2,oip3Input3,oip3Input4;
	EditText oip2Input1,oip2Input2,oip2Input3,oip2Input4;
	EditText p1dbInput1,p1dbInput2,p1dbInput3,p1dbInput4;
	
	//NoiseHelper
	NoiseHelper noiseHelper;

	private String textBuffer1 = "";
	private String textBuffer2 = "";
	private String textBuffer3 = "";
	private String textBuffer4 = "";
	private String textBuffer5 = "";
	private String textBuffer6 = "";
	
	/**
	 * Starts true and is cleared by refreshInputs; no other code in this class reads it.
	 */
	boolean firstRun = true;
	
	//Format
	DecimalFormat wholeFormat = new DecimalFormat("#");
	/**
	 * DecimalFormat uses half-even rounding and drops trailing zeros. "#" turns 12.6 into "13",
	 * "#.#" turns 3.14 into "3.1", and "#.##" turns 2.346 into "2.35" but 2.5 into "2.5".
	 */
	DecimalFormat oneDecimalFormat = new DecimalFormat("#.#");
    DecimalFormat twoDecimalFormat = new DecimalFormat ("#.##");
            
    //Defaults
    public double referenceTemp = 290;

	/**
	 * Starts a computation with no stage counted yet.
	 */
	static void prepareCalculation(noisefigure_calc calc) {
		calc.updateCount = 0;
	}

	/**
	 * The unit spinner's first selection only marks the screen as set up; later ones convert.
	 */
	final void refreshInputs() {
		firstRun = false;
	}
    
	/**
	 * Empties the stage NF and gain fields, the total, temperature and target-gain fields, the
	 * intercept fields and all per-stage OIP and P1dB fields. It leaves the two P1dB input/output
	 * fields, the checkboxes, the spinners and the result labels as they are. Emptying the gain
	 * fields still notifies their text watchers.
	 */
	public final void clearAllInputs() {
			
			totalNfInput.setText("");
			tempInput.setText("");
			tempGainInput.setText("");
			nf1Input.setText("");
			gain1Input.setText("");
			nf2Input.setText("");
			gain2Input.setText("");
			nf3Input.setText("");
			gain3Input.setText("");
			nf4Input.setText("");
			gain4Input.setText("");
			p1dbInput1.setText("");
			p1dbInput2.setText("");
			p1dbInput3.setText("");
			p1dbInput4.setText("");
			oip3Input.setText("");
			iip3Input.setText("");
			oip31Input.setText("");
			oip3Input2.setText("");
			oip3Input3.setText("");
			oip3Input4.setText("");
			oip2Input.setText("");
			iip2Input.setText("");
			oip2Input1.setText("");
			oip2Input2.setText("");
			oip2Input3.setText("");
			oip2Input4.setText("");
			
		}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		//Call for super
		super.onCreate(savedInstanceState);
		
		//Set View
		setContentView(R.layout.noisefigure);
		
		// Set Back Button
		if (Build.VERSION.SDK_INT >= 14) {
    		   // Shows the up arrow on API 14 and later; pressing it arrives in
    		   // onOptionsItemSelected as android.R.id.home, which finishes the activity.
    		   getActionBar().setDisplayHomeAsUpEnabled(true);
    		}
	
		//For Preferences
		defaultFileName = this.getResources().getString(R.string.DEFAULT_FILE_NAME);
		// Every preference read and write in this class depends on these two names, so they must
		// be set before the restore at the end of onCreate.
		prefsFileName = this.getResources().getString(R.string.PREF_FILE_NAME);
		
		//References to UI objects
		//-----------------------------------------------------------------------
		
		// EditText References
		//-----------------------------------------------------------------------
		//Row 1
		nf1Input = (EditText) findViewById(R.id.noisefigure_NF1);
		gain1Input = (EditText) findViewById(R.id.noisefigure_G1);
		//Row 2
		nf2Input = (EditText) findViewById(R.id.noisefigure_NF2);
		gain2Input = (EditText) findViewById(R.id.noisefigure_G2);
		//Row 3
		nf3Input = (EditText) findViewById(R.id.noisefigure_NF3);
		gain3Input = (EditText) findViewById(R.id.noisefigure_G3);
		//Row 4
		nf4Input = (EditText) findViewById(R.id.noisefigure_NF4);
		gain4Input = (EditText) findViewById(R.id.noisefigure_G4);		
		//Row 5
		totalNfInput = (EditText) findViewById(R.id.noisefigure_TNF);
		tempInput = (EditText) findViewById(R.id.noisefigure_T);
		tempGainInput = (EditText) findViewById(R.id.noisefigure_TG);
		//Row 6
		oip3Input = (EditText) findViewById(R.id.noisefigure_OIP3);
		iip3Input = (EditText) findViewById(R.id.noisefigure_IIP3);
		oip31Input = (EditText) findViewById(R.id.noisefigure_OIP31);
		oip3Input2 = (EditText) findViewById(R.id.noisefigure_OIP32);
		oip3Input3 = (EditText) findViewById(R.id.noisefigure_OIP33);
		oip3Input4 = (EditText) findViewById(R.id.noisefigure_OIP34);
		//Row 7
		oip2Input = (EditText) findViewById(R.id.noisefigure_OIP2);
		iip2Input = (EditText) findViewById(R.id.noisefigure_IIP2);
		oip2Input1 = (EditText) findViewById(R.id.noisefigure_OIP21);
		oip2Input2 = (EditText) findViewById(R.id.noisefigure_OIP22);
		oip2Input3 = (EditText) findViewById(R.id.noisefigure_OIP23);
		oip2Input4 = (EditText) findViewById(R.id.noisefigure_OIP24);
		//Row 8
		p1dbInputPower = (EditText) findViewById(R.id.noisefigure_P1db_input);
		p1dbOutputInput = (EditText) findViewById(R.id.noisefigure_P1db_output);
		//Row 9
		p1dbInput1 = (EditText) findViewById(R.id.noisefigure_P1db1 );
		p1dbInput2 = (EditText) findViewById(R.id.noisefigure_P1db2);
		p1dbInput3 = (EditText) findViewById(R.id.noisefigure_P1db3);
		p1dbInput4 = (EditText) findViewById(R.id.noisefigure_P1db4);
		
		//Output Labels
		//-----------------------------------------------------------------------
		tempLabel = (TextView) findViewById(R.id._noisefigure_T);
		tempResult = (TextView) findViewById(R.id.noisefigure_T_);
		nfResult = (TextView) findViewById(R.id._noisefigure_NF);
		totalNfResult = (TextView) findViewById(R.id._noisefigure_totalNF);
		
		oip3Label = (TextView) findViewById(R.id._noisefigure_OIP3);
		oip3Result = (TextView) findViewById(R.id.noisefigure_OIP3_);
		oip2Label = (TextView) findViewById(R.id._noisefigure_OIP2);
		oip2Result = (TextView) findViewById(R.id.noisefigure_OIP2_);
		p1dbLabel = (TextView) findViewById(R.id._noisefigure_P1db);
		p1dbResult = (TextView) findViewById(R.id.noisefigure_P1db_);
		
		//Check button Reference
		noiseCheck1 = (CheckBox) findViewById(R.id.noisefigure_check1);
		noiseCheck2 = (CheckBox)findViewById(R.id.noisefigure_check2);
		noiseCheck3 = (CheckBox)findViewById(R.id.noisefigure_check3);
		noiseCheck4 = (CheckBox)findViewById(R.id.noisefigure_check4);
		
		//Spinners
		nfUnitSpinner = (Spinner) findViewById(R.id.noisefigure_spinner_NF);
		nfTotalUnitSpinner = (Spinner) findViewById(R.id.noisefigure_spinner_NF_T);
		tempUnitSpinner = (Spinner) findViewById(R.id.noisefigure_spinner_T);
		
		//Phone keypad input type on legacy devices
		//-----------------------------------------------------------------------
		global_var gv = (global_var) getApplication();
	    // When the application object reports isAmazonLegacy, only the gain fields and the
	    // per-stage OIP2, OIP3 and P1dB fields get this raw input type. NF, total, temperature and
	    // intercept fields keep the type from the layout.
	    if(gv.isAmazonLegacy())
		{
	    	gain1Input.setRawInputType(Configuration.KEYBOARD_12KEY);
	    	gain2Input.setRawInputType(Configuration.KEYBOARD_12KEY);
	    	gain3Input.setRawInputType(Configuration.KEYBOARD_12KEY);
	    	gain4Input.setRawInputType(Configuration.KEYBOARD_12KEY);
	    	
			p1dbInput1.setRawInputType(Configuration.KEYBOARD_12KEY);
			p1dbInput2.setRawInputType(Configuration.KEYBOARD_12KEY);
			p1dbInput3.setRawInputType(Configuration.KEYBOARD_12KEY);
			p1dbInput4.setRawInputType(Configuration.KEYBOARD_12KEY);
			
			
			oip2Input1.setRawInputType(Configuration.KEYBOARD_12KEY);
			oip2Input2.setRawInputType(Configuration.KEYBOARD_12KEY);
			oip2Input3.setRawInputType(Configuration.KEYBOARD_12KEY);
			oip2Input4.setRawInputType(Configuration.KEYBOARD_12KEY);
			
			oip31Input.setRawInputType(Configuration.KEYBOARD_12KEY);
			oip3Input2.setRawInputType(Configuration.KEYBOARD_12KEY);
			oip3Input3.setRawInputType(Configuration.KEYBOARD_12KEY);
			oip3Input4.setRawInputType(Configuration.KEYBOARD_12KEY);
		}
		
		//Add ArrayAdapter & default selection index
		//-----------------------------------------------------------------------
		
		ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(
				this, R.array.unit_NF, R.layout.spinnerlayout);
		// Both NF spinners are built from the same unit_NF array, so a given position means the
		// same unit in each; the temperature spinner uses unit_T.
		adapter1.setDropDownViewResource(R.layout.spinner_item);
		nfUnitSpinner.setAdapter(adapter1);
		// Position 0 is set before any spinner listener is attached; the stored positions are
		// applied later, after the listeners exist.
		nfUnitSpinner.setSelection(0);
		
		ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(
				this, R.array.unit_T, R.layout.spinnerlayout);
		adapter2.setDropDownViewResource(R.layout.spinner_item);
		tempUnitSpinner.setAdapter(adapter2);
		tempUnitSpinner.setSelection(0);
		
		ArrayAdapter<CharSequence> adapter3 = ArrayAdapter.createFromResource(
				this, R.array.unit_NF, R.layout.spinnerlayout);
		adapter3.setDropDownViewResource(R.layout.spinner_item);
		nfTotalUnitSpinner.setAdapter(adapter3);
		nfTotalUnitSpinner.setSelection(0);
		
		//Event Handlers
		//-----------------------------------------------------------------------
		
		//Checkbox Event Handler
		noiseCheck1.setOnCheckedChangeListener(new NoisefigureCheckListener(this));       		                            
			// Stage 1's checkbox listener and gain watcher are registered together; each of the
			// four gain fields gets its own watcher class and each checkbox its own listener
			// class.
			gain1Input.addTextChangedListener(new FirstInputWatcher(this));
		
		noiseCheck2.setOnCheckedChangeListener(new SecondCheckListener(this));
		noiseCheck3.setOnCheckedChangeListener(new ThirdCheckListener(this));
		noiseCheck4.setOnCheckedChangeListener(new FourthCheckListener(this));
		
		gain2Input.addTextChangedListener(new SecondInputWatcher(this));
		gain3Input.addTextChangedListener(new ThirdInputWatcher(this));
		gain4Input.addTextChangedListener(new FourthInputWatcher(this));
		
		//Spinner Event Handler
		nfUnitSpinner.setOnItemSelectedListener(new UnitSwitchListener(this));
		// The total-NF unit spinner gets a listener separate from the stage unit spinner's, so the
		// two unit choices are handled independently.
		nfTotalUnitSpinner.setOnItemSelectedListener(new OverallLabelListener(this));
		
		//Button Click Event Handler	
		final Button buttonRefresh = (Button) findViewById(R.id.button_clear);
		final Button buttonSolve = (Button) findViewById(R.id.button_noisefigure);
		
		// The clear and compute buttons each get a listener object holding this activity, so their
		// work runs against the fields bound above.
		buttonRefresh.setOnClickListener(new NoisefigureClearClickListener(this));  
		buttonSolve.setOnClickListener(new ComputeClickListener(this));
	
		// Every field set here is set again by the preference restore below, which has its own
		// fallbacks. Because the gain watchers are already attached, both rounds of setText reach
		// them.
		nf1Input.setText("1");
		gain1Input.setText("10");
		nf2Input.setText("3");
		gain2Input.setText("20");
		nf3Input.setText("10");
		gain3Input.setText("20");
		nf4Input.setText("10");
		gain4Input.setText("20");
		tempInput.setText("290");
		
		SharedPreferences prefs;
		// Mode 0 is Context.MODE_PRIVATE. On first start no keys exist, so the fallbacks apply:
		// stages 1.2/10, 3/10, 5/10 and 10/15 for NF/gain, temperature 290, and every other text
		// field empty.
		prefs = getSharedPreferences(prefsFileName, 0);
		nfUnitSpinner.setSelection(prefs.getInt("noisefigure_spinner_NF", 0));
		nfTotalUnitSpinner.setSelection(prefs.getInt("noisefigure_spinner_NF_T", 0));
		tempUnitSpinner.setSelection(prefs.getInt("noisefigure_spinner_T", 0));
		nf1Input.setText(prefs.getString("noisefigure_NF1", "1.2"));
		gain1Input.setText(prefs.getString("noisefigure_G1", "10"));
		nf2Input.setText(prefs.getString("noisefigure_NF2", "3"));
		gain2Input.setText(prefs.getString("noisefigure_G2", "10"));
		nf3Input.setText(prefs.getString("noisefigure_NF3", "5"));
		gain3Input.setText(prefs.getString("noisefigure_G3", "10"));
		nf4Input.setText(prefs.getString("noisefigure_NF4", "10"));
		gain4Input.setText(prefs.getString("noisefigure_G4", "15"));
		totalNfInput.setText(prefs.getString("noisefigure_TNF", ""));
		tempInput.setText(prefs.getString("noisefigure_T", "290"));
		tempGainInput.setText(prefs.getString("noisefigure_TG", ""));
		
		p1dbInput1.setText(prefs.getString("noisefigure_P1db1", ""));
		p1dbInput2.setText(prefs.getString("noisefigure_P1db2", ""));
		p1dbInput3.setText(prefs.getString("noisefigure_P1db3", ""));
		p1dbInput4.setText(prefs.getString("noisefigure_P1db4", ""));
		oip2Input1.setText(prefs.getString("noisefigure_OIP21", ""));
		oip2Input2.setText(prefs.getString("noisefigure_OIP22", ""));
		oip2Input3.setText(prefs.getString("noisefigure_OIP23", ""));
		oip2Input4.setText(prefs.getString("noisefigure_OIP24", ""));
		oip31Input.setText(prefs.getString("noisefigure_OIP31", ""));
		oip3Input2.setText(prefs.getString("noisefigure_OIP32", ""));
		oip3Input3.setText(prefs.getString("noisefigure_OIP33", ""));
		oip3Input4.setText(prefs.getString("noisefigure_OIP34", ""));
		
		oip3Input.setText(prefs.getString("noisefigure_OIP3", ""));
		iip3Input.setText(prefs.getString("noisefigure_IIP3", ""));
		oip2Input.setText(prefs.getString("noisefigure_OIP2", ""));
		iip2Input.setText(prefs.getString("noisefigure_IIP2", ""));
		p1dbOutputInput.setText(prefs.getString("noisefigure_P1db_output", ""));
		p1dbInputPower.setText(prefs.getString("noisefigure_P1db_input", ""));

		// Checkboxes are restored last, after all text, so their listeners see the restored
		// values. setChecked notifies only on an actual change, so a stored false on an unchecked
		// box triggers nothing.
		noiseCheck1.setChecked(prefs.getBoolean("noisefigure_check1", false));
		noiseCheck2.setChecked(prefs.getBoolean("noisefigure_check2", false));
		noiseCheck3.setChecked(prefs.getBoolean("noisefigure_check3", false));
		noiseCheck4.setChecked(prefs.getBoolean("noisefigure_check4", false));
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
		// Stays true for every item handled here; only the default branch hands the item to the
		// superclass and returns its answer.
		boolean ret = true;
		
		switch (item.getItemId()) {
		 
		case android.R.id.home:
 		   finish();
 		   break;
		  // Reloads from the defaults file. Fields that Save_Default never writes are set to fixed
		  // values instead of being read: total NF, temperature, target gain, OIP3/IIP3, OIP2/IIP2
		  // and the two P1dB input/output fields. The fallbacks apply when no defaults were ever
		  // saved.
		  case R.id.Reset_Default:
		  { 
			SharedPreferences prefs;
			prefs = getSharedPreferences(defaultFileName, 0);
			nfUnitSpinner.setSelection(prefs.getInt("noisefigure_spinner_NF", 0));
			nfTotalUnitSpinner.setSelection(prefs.getInt("noisefigure_spinner_NF_T", 0));
			tempUnitSpinner.setSelection(prefs.getInt("noisefigure_spinner_T", 0));
			nf1Input.setText(prefs.getString("noisefigure_NF1", "1.2"));
			gain1Input.setText(prefs.getString("noisefigure_G1", "10"));
			nf2Input.setText(prefs.getString("noisefigure_NF2", "3"));
			gain2Input.setText(prefs.getString("noisefigure_G2", "10"));
			nf3Input.setText(prefs.getString("noisefigure_NF3", "5"));
			gain3Input.setText(prefs.getString("noisefigure_G3", "10"));
			nf4Input.setText(prefs.getString("noisefigure_NF4", "10"));
			gain4Input.setText(prefs.getString("noisefigure_G4", "5"));
			totalNfInput.setText("");
			tempInput.setText("290");
			tempGainInput.setText("");
			oip3Input.setText("");
			oip2Input.setText("");
			iip3Input.setText("");
			iip2Input.setText("");
			p1dbInputPower.setText("");
			p1dbOutputInput.setText("");
			oip31Input.setText(prefs.getString("noisefigure_OIP31", ""));
			oip3Input2.setText(prefs.getString("noisefigure_OIP32", ""));
			oip3Input3.setText(prefs.getString("noisefigure_OIP33", ""));
			oip3Input4.setText(prefs.getString("noisefigure_OIP34", ""));
			oip2Input1.setText(prefs.getString("noisefigure_OIP21", ""));
			oip2Input2.setText(prefs.getString("noisefigure_OIP22", ""));
			oip2Input3.setText(prefs.getString("noisefigure_OIP23", ""));
			oip2Input4.setText(prefs.getString("noisefigure_OIP24", ""));
			p1dbInput1.setText(prefs.getString("noisefigure_P1db1", ""));
			p1dbInput2.setText(prefs.getString("noisefigure_P1db2", ""));
			p1dbInput3.setText(prefs.getString("noisefigure_P1db3", ""));
			p1dbInput4.setText(prefs.getString("noisefigure_P1db4", ""));
			noiseCheck1.setChecked(prefs.getBoolean("noisefigure_check1", false));
			noiseCheck2.setChecked(prefs.getBoolean("noisefigure_check2", false));
			noiseCheck3.setChecked(prefs.getBoolean("noisefigure_check3", false));
			noiseCheck4.setChecked(prefs.getBoolean("noisefigure_check4", false));
		    break;
		  }
		  case R.id.Save_Default:
		  {    SharedPreferences.Editor editor = getSharedPreferences(defaultFileName, 0).edit();
		    editor.putString("noisefigure_NF1", nf1Input.getText().toString());
		    editor.putString("noisefigure_G1", gain1Input.getText().toString());
		    editor.putString("noisefigure_NF2", nf2Input.getText().toString());
		    editor.putString("noisefigure_G2", gain2Input.getText().toString());
		    editor.putString("noisefigure_NF3", nf3Input.getText().toString());
		    editor.putString("noisefigure_G3", gain3Input.getText().toString());
		    editor.putString("noisefigure_NF4", nf4Input.getText().toString());
		    editor.putString("noisefigure_G4", gain4Input.getText().toString());			    
		    
		    editor.putString("noisefigure_OIP31", oip31Input.getText().toString());
		    editor.putString("noisefigure_OIP32", oip3Input2.getText().toString());
		    editor.putString("noisefigure_OIP33", oip3Input3.getText().toString());
		    editor.putString("noisefigure_OIP34", oip3Input4.getText().toString());
		    
		    editor.putString("noisefigure_OIP21", oip2Input1.getText().toString());
		    editor.putString("noisefigure_OIP22", oip2Input2.getText().toString());
		    editor.putString("noisefigure_OIP23", oip2Input3.getText().toString());
		    editor.putString("noisefigure_OIP24", oip2Input4.getText().toString());
		    
		    editor.putString("noisefigure_P1db1", p1dbInput1.getText().toString());
		    editor.putString("noisefigure_P1db2", p1dbInput2.getText().toString());
		    editor.putString("noisefigure_P1db3", p1dbInput3.getText().toString());
		    editor.putString("noisefigure_P1db4", p1dbInput4.getText().toString());
		
		    
		    
		    editor.putInt("noisefigure_spinner_NF", nfUnitSpinner.getSelectedItemPosition());
		    editor.putInt("noisefigure_spinner_NF_T", nfTotalUnitSpinner.getSelectedItemPosition());
		    editor.putInt("noisefigure_spinner_T", tempUnitSpinner.getSelectedItemPosition());		    
		    
		    editor.putBoolean("noisefigure_check1", noiseCheck1.isChecked());
		    editor.putBoolean("noisefigure_check2", noiseCheck2.isChecked());
		    editor.putBoolean("noisefigure_check3", noiseCheck3.isChecked());
		    editor.putBoolean("noisefigure_check4", noiseCheck4.isChecked());
		    
		    
		    // commit writes synchronously, so the defaults are on disk before the menu handler
		    // returns.
		    editor.commit();
		    break;
		  }
		  case R.id.help:
	        {
	          // Opens noisefigure_help, which shows a bundled HTML page in a WebView and finishes
	          // on the up arrow.
	          Intent intent = new Intent(this, noisefigure_help.class);
	          startActivity(intent);
	          break;
	        }
		  default: {
		    ret = super.onOptionsItemSelected(item);
		  }
		}
		return ret;
		}
	@Override
	protected void onPause()
	{ 

	    // Calls super first, then writes the full working state under the same keys onCreate
	    // reads, so the screen reopens as it was left. It also covers the fields the defaults file
	    // leaves out.
	    super.onPause();
	    SharedPreferences.Editor editor = 	getSharedPreferences(prefsFileName, 0).edit();
	    editor.putString("noisefigure_NF1", nf1Input.getText().toString());
	    editor.putString("noisefigure_G1", gain1Input.getText().toString());
	    editor.putString("noisefigure_NF2", nf2Input.getText().toString());
	    editor.putString("noisefigure_G2", gain2Input.getText().toString());
	    editor.putString("noisefigure_NF3", nf3Input.getText().toString());
	    editor.putString("noisefigure_G3", gain3Input.getText().toString());
	    editor.putString("noisefigure_NF4", nf4Input.getText().toString());
	    editor.putString("noisefigure_G4", gain4Input.getText().toString());
	    editor.putString("noisefigure_TNF", totalNfInput.getText().toString());
	    editor.putString("noisefigure_T", tempInput.getText().toString());
	    editor.putString("noisefigure_TG", tempGainInput.getText().toString());
	    
	    editor.putString("noisefigure_OIP3", oip3Input.getText().toString());
	    editor.putString("noisefigure_IIP3", iip3Input.getText().toString());
	    
	    editor.putString("noisefigure_OIP31", oip31Input.getText().toString());
	    editor.putString("noisefigure_OIP32", oip3Input2.getText().toString());
	    editor.putString("noisefigure_OIP33", oip3Input3.getText().toString());
	    editor.putString("noisefigure_OIP34", oip3Input4.getText().toString());
	    
	    editor.putString("noisefigure_OIP2", oip2Input.getText().toString());
	    editor.putString("noisefigure_IIP2", iip2Input.getText().toString());
	    
	    editor.putString("noisefigure_OIP21", oip2Input1.getText().toString());
	    editor.putString("noisefigure_OIP22", oip2Input2.getText().toString());
	    editor.putString("noisefigure_OIP23", oip2Input3.getText().toString());
	    editor.putString("noisefigure_OIP24", oip2Input4.getText().toString());
	    
	    editor.putString("noisefigure_P1db_input", p1dbInputPower.getText().toString());
	    editor.putString("noisefigure_P1db_output", p1dbOutputInput.getText().toString());
	    
	    editor.putString("noisefigure_P1db1", p1dbInput1.getText().toString());
	    editor.putString("noisefigure_P1db2", p1dbInput2.getText().toString());
	    editor.putString("noisefigure_P1db3", p1dbInput3.getText().toString());
	    editor.putString("noisefigure_P1db4", p1dbInput4.getText().toString());
	    
	    
	    editor.putInt("noisefigure_spinner_NF", nfUnitSpinner.getSelectedItemPosition());
	    editor.putInt("noisefigure_spinner_NF_T", nfTotalUnitSpinner.getSelectedItemPosition());
	    editor.putInt("noisefigure_spinner_T", tempUnitSpinner.getSelectedItemPosition());		    
	    
	    editor.putBoolean("noisefigure_check1", noiseCheck1.isChecked());
	    editor.putBoolean("noisefigure_check2", noiseCheck2.isChecked());
	    editor.putBoolean("noisefigure_check3", noiseCheck3.isChecked());
	    editor.putBoolean("noisefigure_check4", noiseCheck4.isChecked());
	    // Writes synchronously on the main thread, so the state is stored before onPause returns.
	    editor.commit();
}

}
