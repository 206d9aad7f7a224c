/*
 * Drives the calculator screen whose inputs carry the siw_ prefix: onCreate binds the layout's
 * text fields, result labels and unit spinners, fills the spinners from string-array resources,
 * attaches listener objects built with this activity, and then loads saved values. Field contents
 * and spinner positions travel through SharedPreferences under fixed string keys. onPause writes
 * everything to the working file and restoreState reads it back. The menu's Save Default writes a
 * subset to a separate defaults file that Reset Default reads through restoreFromPrefs, and a
 * setup picked on the load screen is applied in onResume. updateUnitFactors turns the spinners'
 * selected unit names into numeric multipliers held in shared fields. Key strings must match
 * exactly between writers and readers, since a mismatch quietly yields the fallback value.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.DecimalFormat;

/**
 * Fields without an access modifier are package-private, so the listener objects constructed with
 * this activity in onCreate can reach them directly; private fields are touched only inside this
 * class.
 */
public class siw_calc extends Activity {

	
	EditText permittivityInput;
	EditText heightInput;		// b
	EditText widthInput;			// a
	EditText guideWidthInput;
	EditText thicknessInput;	// d
	EditText pitchInput;
	private EditText lengthInput;
	EditText conductivityInput;
	EditText lambdaGInput;
	EditText lambdaCInput;
	EditText cutoffFreqInput;
	EditText z0Input;
	EditText zteInput;
	private EditText lossInput;
	EditText lossTangentInput;
	EditText frequencyInput;
	private EditText phaseInput;
	TextView lambdaGResult;
	private TextView aWResult;
	TextView z0Result;
	TextView zteResult;
	private Spinner widthUnitSpinner;
	private Spinner heightUnitSpinner;
	private Spinner thicknessUnitSpinner;
	private Spinner pitchUnitSpinner;
	Spinner condUnitSpinner;
	Spinner substrateSpinner;
	private Spinner condMaterialSpinner;
	private Spinner frequencyUnitSpinner;
	private Spinner cutoffUnitSpinner;
	private Spinner lengthUnitSpinner;
	private Spinner lambdaCUnitSpinner;
	/**
	 * Unit multipliers start at 1.0 and keep their last value until updateUnitFactors finds a
	 * label matching the spinner's current text.
	 */
	double widthUnitFactor = 1.0;
	double heightUnitFactor = 1.0;
	double thicknessUnitFactor = 1.0;
	double pitchUnitFactor = 1.0;
	private double condUnitFactor = 1.0;
	double frequencyUnitFactor = 1.0;
	double cutoffUnitFactor = 1.0;
	double lambdaCUnitFactor = 1.0;
	double substrateFactor = 1.0;
	private double lengthUnitFactor = 1.0;
	double condMaterialFactor = 1.0;

	boolean valuesReady = true;

	/**
	 * These strings seed the fields in onCreate and also serve as fallbacks when a preferences
	 * file lacks the key; fields with no default here fall back to an empty string instead.
	 */
	private String defaultPermittivity = "3.6";
	private String defaultLength = "100";
	private String defaultWidth = "10.4";
	private String defaultHeight = "30";
	private String defaultThickness = "0.6";
	private String defaultPitch = "1.2";
	private String defaultLossTangent = "0.005";
	private String defaultFrequency = "10";
	private String defaultCutoff = "8";
	private String defaultConductivity = "3.6";
	/**
	 * Unit names are filled by updateUnitFactors alongside the matching factors and stay empty
	 * until it has run once.
	 */
	private String lambdaCUnitName = "";

	String thicknessUnitName = "";
	String pitchUnitName = "";
	
	public String setupTitlePrefix = "Stripline, setup: ";
	public String setupNote = "";
		  
	/**
	 * Two independent calculator objects, created fresh in every onCreate, so nothing in them
	 * outlives this activity instance.
	 */
	MicrostripLineCalc calcState;
	MicrostripLineCalc synthState;

	protected static int DEFAULT_NONE = -1;
	protected static int DEFAULT_INVALID = -2;
	/**
	 * File names are built in onCreate and are null before it runs.
	 */
	public String defaultFileName;
	public String prefFileName;
	private String filePrefix = "siw_";
	public String sharedPrefsName;
	public String subDirName;
	
	/**
	 * Both patterns keep at most four fraction digits and add no trailing zeros, so 12.345678
	 * formats as 12.3457 and 2.5 stays 2.5.
	 */
	DecimalFormat decimalFormat = new DecimalFormat("#.####") ;
	private DecimalFormat plainFormat = new DecimalFormat("#.####") ;
	/**
	 * Scientific pattern with up to three fraction digits in the mantissa.
	 */
	DecimalFormat sciFormat = new DecimalFormat("#.###E0");    
	
	// track unsaved changes
	boolean dirty = false;
	

	/**
	 * Loads a named preferences file into the screen, falling back to the built-in defaults for
	 * missing keys; it serves both the defaults file and a setup file chosen on the load screen.
	 * Unlike restoreState it leaves the cutoff and guide wavelength fields untouched and always
	 * blanks the loss field, so a loaded setup never shows a stale loss value.
	 */
	private void restoreFromPrefs(String prefsFileName) {

		// Mode 0 is MODE_PRIVATE; if the file does not exist it reads as empty, so every call
		// below returns its fallback.
		SharedPreferences prefs  =  getSharedPreferences(prefsFileName, 0);

		permittivityInput.setText(prefs.getString("siw_Er", defaultPermittivity));
		lengthInput.setText(prefs.getString("siw_L", defaultLength));
		widthInput.setText(prefs.getString("siw_a", defaultWidth));
		// aW, Z0, Zte and phase have no built-in default, so a file lacking them leaves those
		// fields empty.
		guideWidthInput.setText(prefs.getString("siw_aW", ""));
		heightInput.setText(prefs.getString("siw_b", defaultHeight));
		thicknessInput.setText(prefs.getString("siw_d", defaultThickness));
		pitchInput.setText(prefs.getString("siw_p", defaultPitch));
		lossTangentInput.setText(prefs.getString("siw_tand", defaultLossTangent));
		frequencyInput.setText(prefs.getString("siw_F", defaultFrequency));
		cutoffFreqInput.setText(prefs.getString("siw_Fc", defaultCutoff));
		conductivityInput.setText(prefs.getString("siw_Cond", defaultConductivity));
		z0Input.setText(prefs.getString("siw_Z0", ""));
		zteInput.setText(prefs.getString("siw_Zte", ""));
		phaseInput.setText(prefs.getString("siw_phase", ""));
		lossInput.setText("");

		lambdaGResult.setText(prefs.getString("siw_lambda_g_", ""));
		aWResult.setText(prefs.getString("siw_aW_", ""));
		z0Result.setText(prefs.getString("siw_Z0_", ""));
		zteResult.setText(prefs.getString("siw_Zte_", ""));
		
		// Spinner positions are stored as indices, so they point at the right unit only while the
		// order of the backing string arrays stays the same; the fallback 3 for height picks the
		// fourth entry, and 2 for frequency, cutoff and conductivity units picks the third.
		lengthUnitSpinner.setSelection(prefs.getInt("siw_spinner_L", 0));
		widthUnitSpinner.setSelection(prefs.getInt("siw_spinner_a", 0));
		heightUnitSpinner.setSelection(prefs.getInt("siw_spinner_b", 3));
		thicknessUnitSpinner.setSelection(prefs.getInt("siw_spinner_d", 0));
		pitchUnitSpinner.setSelection(prefs.getInt("siw_spinner_p", 0));
		frequencyUnitSpinner.setSelection(prefs.getInt("siw_spinner_F", 2));
		cutoffUnitSpinner.setSelection(prefs.getInt("siw_spinner_Fc", 2));
		// Key casing differs between siw_Spinner_ and siw_spinner_; SharedPreferences keys are
		// case-sensitive, so each must be copied exactly as written.
		lambdaCUnitSpinner.setSelection(prefs.getInt("siw_Spinner_lambda_c", 0));
		condUnitSpinner.setSelection(prefs.getInt("siw_spinnerCond", 2));
		condMaterialSpinner.setSelection(prefs.getInt("siw_Spinner_cond_mat", 0));
		substrateSpinner.setSelection(prefs.getInt("siw_Spinner_sub", 0));
	}
		
	/**
	 * Reads the working file that onPause writes, covering every key onPause stores, including
	 * lambda_c, lambda_g and loss, so the screen returns exactly as it was left.
	 */
	private void restoreState()
	{
		SharedPreferences state  =  getSharedPreferences(prefFileName, 0);

		permittivityInput.setText(state.getString("siw_Er", defaultPermittivity));
		lengthInput.setText(state.getString("siw_L", defaultLength));
		widthInput.setText(state.getString("siw_a", defaultWidth));
		guideWidthInput.setText(state.getString("siw_aW", ""));
		heightInput.setText(state.getString("siw_b", defaultHeight));
		thicknessInput.setText(state.getString("siw_d", defaultThickness));
		pitchInput.setText(state.getString("siw_p", defaultPitch));
		lossTangentInput.setText(state.getString("siw_tand", defaultLossTangent));
		frequencyInput.setText(state.getString("siw_F", defaultFrequency));
		cutoffFreqInput.setText(state.getString("siw_Fc", defaultCutoff));
		lambdaCInput.setText(state.getString("siw_lambda_c", ""));
		lambdaGInput.setText(state.getString("siw_lambda_g", ""));
		conductivityInput.setText(state.getString("siw_Cond", defaultConductivity));
		z0Input.setText(state.getString("siw_Z0", ""));
		zteInput.setText(state.getString("siw_Zte", ""));
		phaseInput.setText(state.getString("siw_phase", ""));
		lossInput.setText(state.getString("siw_loss", ""));
		lambdaGResult.setText(state.getString("siw_lambda_g_", ""));
		aWResult.setText(state.getString("siw_aW_", ""));
		z0Result.setText(state.getString("siw_Z0_", ""));
		zteResult.setText(state.getString("siw_Zte_", ""));
		
		lengthUnitSpinner.setSelection(state.getInt("siw_spinner_L", 0));
		widthUnitSpinner.setSelection(state.getInt("siw_spinner_a", 0));
		heightUnitSpinner.setSelection(state.getInt("siw_spinner_b", 3));
		thicknessUnitSpinner.setSelection(state.getInt("siw_spinner_d", 0));
		pitchUnitSpinner.setSelection(state.getInt("siw_spinner_p", 0));
		frequencyUnitSpinner.setSelection(state.getInt("siw_spinner_F", 2));
		cutoffUnitSpinner.setSelection(state.getInt("siw_spinner_Fc", 2));
		lambdaCUnitSpinner.setSelection(state.getInt("siw_Spinner_lambda_c", 0));
		condUnitSpinner.setSelection(state.getInt("siw_spinnerCond", 2));
		condMaterialSpinner.setSelection(state.getInt("siw_Spinner_cond_mat", 0));
		substrateSpinner.setSelection(state.getInt("siw_Spinner_sub", 0));
	}
	
	/**
	 * Blanks only the three material fields that clearAllInputs leaves alone; calling both empties
	 * every input field, while result labels and spinner positions stay as they are.
	 */
	public final void clearDielectricInputs() {
		permittivityInput.setText("");
		lossTangentInput.setText("");
		conductivityInput.setText("");
	}
	
	/**
	 * Clears geometry, impedance, frequency and wavelength inputs but keeps permittivity, loss
	 * tangent and conductivity.
	 */
	public final void clearAllInputs() {
		z0Input.setText("");
		zteInput.setText("");
		lengthInput.setText("");
		widthInput.setText("");
		guideWidthInput.setText("");
		thicknessInput.setText("");
		phaseInput.setText("");
		heightInput.setText("");
		frequencyInput.setText("");
		pitchInput.setText("");
		lossInput.setText("");

		lambdaGInput.setText("");
		lambdaCInput.setText("");
		cutoffFreqInput.setText("");
	}
	
	/**
	 * Turns each spinner's displayed unit name into a multiplier by finding the name in a label
	 * array and parsing the entry at the same index of a parallel value array. For example, if the
	 * width spinner shows the third label of unit_m2, widthUnitFactor becomes the third entry of
	 * unit_m2_d parsed as a double. A spinner whose text matches no label keeps its previous
	 * factor.
	 */
	final void updateUnitFactors() 
	{
		String[] uArray;
		String[] uArrayList;
		
		// All length-type spinners share this array pair; the value array needs at least as many
		// entries as the label array or indexing throws, and each entry must parse as a number or
		// parseDouble throws NumberFormatException.
		uArray = 	this.getResources().getStringArray(R.array.unit_m2);
		uArrayList = this.getResources().getStringArray(R.array.unit_m2_d);
	
		for(int k=0;k<uArray.length;k++) 
		{
			// getSelectedItem returns null when a spinner has no selection, and calling equals on
			// null throws NullPointerException.
			if(widthUnitSpinner.getSelectedItem().equals(uArray[k])) 
			{
				widthUnitFactor = Double.parseDouble(uArrayList[k]);
				// The width unit name overwrites whatever the aWResult label held, and further
				// down the lambda_c unit name overwrites lambdaGResult in the same way.
				aWResult.setText(uArray[k]);
			}
			if(heightUnitSpinner.getSelectedItem().equals(uArray[k])) heightUnitFactor = Double.parseDouble(uArrayList[k]);
			if(thicknessUnitSpinner.getSelectedItem().equals(uArray[k])) 
			{
				thicknessUnitFactor = Double.parseDouble(uArrayList[k]);
				thicknessUnitName = uArray[k];
			}
			if(pitchUnitSpinner.getSelectedItem().equals(uArray[k])) 
			{
				pitchUnitFactor = Double.parseDouble(uArrayList[k]);
				pitchUnitName = uArray[k];
			}
			if(lengthUnitSpinner.getSelectedItem().equals(uArray[k])) lengthUnitFactor = Double.parseDouble(uArrayList[k]);
			if(lambdaCUnitSpinner.getSelectedItem().equals(uArray[k])) 
			{
				lambdaCUnitFactor = Double.parseDouble(uArrayList[k]);
				lambdaCUnitName = uArray[k];
				lambdaGResult.setText(uArray[k]);
			}
		}
		
		// get cond factors
		uArray = 	this.getResources().getStringArray(R.array.unit_ohm_m);
		// Conductivity units use their own label and value arrays with the same index pairing.
		uArrayList = this.getResources().getStringArray(R.array.unit_ohm_m_d);
		
		for(int k=0;k<uArray.length;k++) 
		{
			if(condUnitSpinner.getSelectedItem().equals(uArray[k])) condUnitFactor = Double.parseDouble(uArrayList[k]);
		}
		
		// get freq factors
		uArray = this.getResources().getStringArray(R.array.freq);
		// Frequency and cutoff spinners both draw on the freq arrays, so a single loop fills both
		// factors.
		uArrayList = this.getResources().getStringArray(R.array.freq_d);
	
		for (int k=0;k<uArray.length;k++) {
			if (frequencyUnitSpinner.getSelectedItem().equals(uArray[k])) frequencyUnitFactor = Double.parseDouble(uArrayList[k]);
			if (cutoffUnitSpinner.getSelectedItem().equals(uArray[k])) cutoffUnitFactor = Double.parseDouble(uArrayList[k]);
		}
	}  		

    // Called when the activity is first created. 
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.siw);
        
		// enable back button
		if (Build.VERSION.SDK_INT >= 14) 
			{ getActionBar().setDisplayHomeAsUpEnabled(true); }

        calcState = new MicrostripLineCalc();
        synthState = new MicrostripLineCalc();

        // The siw_ prefix keeps this screen's defaults and working files distinct from any file
        // created under the bare resource names.
        defaultFileName =  filePrefix + getResources().getString(R.string.TOOL_DEFAULT_FILE_NAME);
        prefFileName =  filePrefix + getResources().getString(R.string.TOOL_PREF_FILE_NAME);
		sharedPrefsName = 	getResources().getString(R.string.SHARED_PREFS);			    
		subDirName = 	getResources().getString(R.string.SUB_DIR);	    
		
        permittivityInput = (EditText)findViewById(R.id.siw_Er);
        lambdaGInput = (EditText)findViewById(R.id.siw_lambda_g);
        lambdaCInput= (EditText)findViewById(R.id.siw_lambda_c);
        cutoffFreqInput = (EditText)findViewById(R.id.siw_Fc);
        widthInput = (EditText)findViewById(R.id.siw_a);

        guideWidthInput = (EditText)findViewById(R.id.siw_aW);

        heightInput = (EditText)findViewById(R.id.siw_b);
        thicknessInput = (EditText)findViewById(R.id.siw_d);
        pitchInput = (EditText)findViewById(R.id.siw_p);

        z0Input = (EditText)findViewById(R.id.siw_Z0);
        zteInput = (EditText)findViewById(R.id.siw_Zte);
        lossInput = (EditText)findViewById(R.id.siw_loss);

		
        frequencyInput = (EditText)findViewById(R.id.siw_F);
        lossTangentInput = (EditText)findViewById(R.id.siw_tand);

        conductivityInput = (EditText)findViewById(R.id.siw_Cond);
        phaseInput = (EditText)findViewById(R.id.siw_phase);
        lengthInput = (EditText)findViewById(R.id.siw_L);

		lambdaGResult = (TextView)findViewById(R.id.siw_lambda_g_);
		aWResult = (TextView)findViewById(R.id.siw_aW_);
		z0Result = (TextView)findViewById(R.id.siw_Z0_);
		zteResult = (TextView)findViewById(R.id.siw_Zte_);

		widthUnitSpinner = (Spinner)findViewById(R.id.siw_Spinner_a);
		heightUnitSpinner = (Spinner)findViewById(R.id.siw_Spinner_b);
		thicknessUnitSpinner = (Spinner)findViewById(R.id.siw_Spinner_d);
		pitchUnitSpinner = (Spinner)findViewById(R.id.siw_Spinner_p);
		lambdaCUnitSpinner = (Spinner)findViewById(R.id.siw_Spinner_lambda_c);
		lengthUnitSpinner = (Spinner)findViewById(R.id.siw_Spinner_L);
		
		frequencyUnitSpinner = (Spinner)findViewById(R.id.siw_Spinner_F);
		cutoffUnitSpinner = (Spinner)findViewById(R.id.siw_Spinner_Fc);

		condUnitSpinner = (Spinner)findViewById(R.id.siw_SpinnerCond);
		substrateSpinner = (Spinner)findViewById(R.id.siw_Spinner_sub);
		condMaterialSpinner = (Spinner)findViewById(R.id.siw_Spinner_cond_mat);

        // Each spinner gets its own adapter built from a string-array resource; the label text it
        // shows is exactly what updateUnitFactors later compares against.
        ArrayAdapter<CharSequence> adapter0 = ArrayAdapter.createFromResource(
				this, R.array.unit_m2, R.layout.spinnerlayout);
		adapter0.setDropDownViewResource(R.layout.spinner_item);
		widthUnitSpinner.setAdapter(adapter0);
		
        ArrayAdapter<CharSequence> adapter0b = ArrayAdapter.createFromResource(
				this, R.array.freq, R.layout.spinnerlayout);
		adapter0b.setDropDownViewResource(R.layout.spinner_item);
		frequencyUnitSpinner.setAdapter(adapter0b);
		// Positions set here are only starting values; restoreState at the end of onCreate
		// overrides every spinner with a stored or fallback index.
		frequencyUnitSpinner.setSelection(2);
		

		ArrayAdapter<CharSequence> adapter0a = ArrayAdapter.createFromResource(
				this, R.array.unit_m2, R.layout.spinnerlayout);
		adapter0a.setDropDownViewResource(R.layout.spinner_item);
		lengthUnitSpinner.setAdapter(adapter0a);
		
		ArrayAdapter<CharSequence> adapter0c = ArrayAdapter.createFromResource(
				this, R.array.unit_ohm_m, R.layout.spinnerlayout);
		adapter0c.setDropDownViewResource(R.layout.spinner_item);
		condUnitSpinner.setAdapter(adapter0c);
		condUnitSpinner.setSelection(2);
		
        ArrayAdapter<CharSequence> adapter0bb = ArrayAdapter.createFromResource(
				this, R.array.freq, R.layout.spinnerlayout);
		adapter0bb.setDropDownViewResource(R.layout.spinner_item);
		cutoffUnitSpinner.setAdapter(adapter0bb);
		cutoffUnitSpinner.setSelection(2);
		
		ArrayAdapter<CharSequence> adapter0e = ArrayAdapter.createFromResource(
				this, R.array.unit_m2, R.layout.spinnerlayout);
		adapter0e.setDropDownViewResource(R.layout.spinner_item);
		lambdaCUnitSpinner.setAdapter(adapter0e);
		lambdaCUnitSpinner.setSelection(1);

		ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(
				this, R.array.unit_m2, R.layout.spinnerlayout);
		adapter1.setDropDownViewResource(R.layout.spinner_item);
		heightUnitSpinner.setAdapter(adapter1);

		ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(
				this, R.array.unit_m2, R.layout.spinnerlayout);
		adapter2.setDropDownViewResource(R.layout.spinner_item);
		thicknessUnitSpinner.setAdapter(adapter2);

		ArrayAdapter<CharSequence> adapter3 = ArrayAdapter.createFromResource(
				this, R.array.unit_m2, R.layout.spinnerlayout);
		adapter3.setDropDownViewResource(R.layout.spinner_item);
		pitchUnitSpinner.setAdapter(adapter3);

		ArrayAdapter<CharSequence> adapter4 = ArrayAdapter.createFromResource(
				this, R.array.substrate_material_name, R.layout.spinnerlayout_small);
		adapter4.setDropDownViewResource(R.layout.spinner_item);
		substrateSpinner.setAdapter(adapter4);
		substrateSpinner.setSelection(0);
		// Selection listeners are constructed with this activity, which gives them access to its
		// package-private fields.
		substrateSpinner.setOnItemSelectedListener(new SetupSpinnerSelectListener(this));
		

		ArrayAdapter<CharSequence> adapter6 = ArrayAdapter.createFromResource(
				this, R.array.material3, R.layout.spinnerlayout_small);
		adapter6.setDropDownViewResource(R.layout.spinner_item);
		condMaterialSpinner.setAdapter(adapter6);
		condMaterialSpinner.setSelection(0);
		condMaterialSpinner.setOnItemSelectedListener(new PrimaryMaterialSelectListener(this));

		lambdaCUnitSpinner.setOnItemSelectedListener(new UnitSelectListener(this));

		Button clearButton = (Button) findViewById(R.id.button_clear);
		clearButton.setOnClickListener( new SiwClearClickListener(this));

       	widthInput.requestFocus();

        // The calculate and solve buttons each get their own listener holding this activity; the
        // work they trigger is done in those listener classes.
        final Button CalcButton = (Button) findViewById(R.id.button_calc_siw);
        
        CalcButton.setOnClickListener(new SiwAnalyzeClickListener(this));

        final Button SynthButton = (Button) findViewById(R.id.button_synth_siw);
        
        SynthButton.setOnClickListener(new SiwSolveClickListener(this));


        // Defaults go in first, then restoreState replaces each field with the stored value,
        // falling back to the same defaults, so a first launch shows these numbers.
        permittivityInput.setText(defaultPermittivity);
        lengthInput.setText(defaultLength);
        widthInput.setText(defaultWidth);
        heightInput.setText(defaultHeight);
        thicknessInput.setText(defaultThickness);
        pitchInput.setText(defaultPitch);
        lossTangentInput.setText(defaultLossTangent);
        frequencyInput.setText(defaultFrequency);
        cutoffFreqInput.setText(defaultCutoff);
        conductivityInput.setText(defaultConductivity);
        
		// restore last saved state
		restoreState();
    }


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	   super.onCreateOptionsMenu(menu);

	   MenuInflater inflater = getMenuInflater();
	   inflater.inflate(R.menu.siw_menu, menu);
	   return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
	   Bundle bundle;		
	   Intent myIntent;
	   boolean ret = true;
	   	
	   // Returns true for the items handled here and otherwise whatever the base class returns.
	   switch (item.getItemId()) {
	   
	   	//Home (back) button
	    case android.R.id.home:
	   	   // The up button just closes this screen; onPause still runs and saves the working
	   	   // state.
	   	   finish();
	       break;

	   case R.id.help:
	   {
		   myIntent = new Intent(this, siw_help.class);
		   startActivity(myIntent);
		   break;
	   }
	    
	   case R.id.Save_Default:
	   {
		   // Writes only geometry, the two impedance inputs and all spinner positions to the
		   // defaults file. Loss tangent, frequencies, conductivity, phase and results are left
		   // out, so Reset Default later fills those from the built-in defaults or leaves them
		   // blank.
		   SharedPreferences state  =  getSharedPreferences(defaultFileName, 0);
		   SharedPreferences.Editor editor = state.edit();

		   editor.putString("siw_Er", permittivityInput.getText().toString());
		   editor.putString("siw_L", lengthInput.getText().toString());
		   editor.putString("siw_a", widthInput.getText().toString());
		   editor.putString("siw_aW", guideWidthInput.getText().toString());
		   editor.putString("siw_b", heightInput.getText().toString());
		   editor.putString("siw_d", thicknessInput.getText().toString());
		   editor.putString("siw_p", pitchInput.getText().toString());
		   editor.putString("siw_Z0", z0Input.getText().toString());
		   editor.putString("siw_Zte", zteInput.getText().toString());
		   
		   editor.putInt("siw_spinner_L", lengthUnitSpinner.getSelectedItemPosition());
		   editor.putInt("siw_spinner_a", widthUnitSpinner.getSelectedItemPosition());
		   editor.putInt("siw_spinner_b", heightUnitSpinner.getSelectedItemPosition());
		   editor.putInt("siw_spinner_d", thicknessUnitSpinner.getSelectedItemPosition());
		   editor.putInt("siw_spinner_p", pitchUnitSpinner.getSelectedItemPosition());
		   editor.putInt("siw_spinner_F", frequencyUnitSpinner.getSelectedItemPosition());
		   editor.putInt("siw_spinner_Fc", cutoffUnitSpinner.getSelectedItemPosition());
		   editor.putInt("siw_Spinner_lambda_c", lambdaCUnitSpinner.getSelectedItemPosition());
		   editor.putInt("siw_spinnerCond", condUnitSpinner.getSelectedItemPosition());
		   editor.putInt("siw_Spinner_sub", substrateSpinner.getSelectedItemPosition());
		   editor.putInt("siw_Spinner_cond_mat", condMaterialSpinner.getSelectedItemPosition());

		   // commit writes synchronously, so the defaults file is complete before the menu handler
		   // returns.
		   editor.commit();
		   break;
	   }
	   
	    case R.id.Reset_Default:
	    {
			// Reloads the defaults file and clears the unsaved-changes flag.
			restoreFromPrefs(defaultFileName);
			dirty = false;    
		    break;
	    }
	   
	    case R.id.Save_Setup:
	    {
		   // Starting the save screen pauses this activity, and onPause writes the working file
		   // before the new screen resumes, so the file named here already holds the current
		   // inputs.
		   bundle = new Bundle();
		   bundle.putString("FILE_PREFIX", filePrefix);
		   bundle.putString("PREF_FILE_NAME", prefFileName);

		   myIntent = new Intent(this, setup_save_new.class);
		   myIntent.putExtras(bundle);
		   startActivity(myIntent);
		   break;
	   }
	    case R.id.Load_Setup:
	    {
		   // Only the prefix is passed; the chosen file name comes back through the static
		   // selectedSetupFile that onResume reads.
		   bundle = new Bundle();
		   bundle.putString("FILE_PREFIX", filePrefix);
		   
		   myIntent = new Intent(this, setup_save_load_new.class);
		   myIntent.putExtras(bundle);
		   startActivity(myIntent);
		   // The flag is cleared when the load screen starts, before any setup is chosen. The
		   // actual load happens later, in onResume, through selectedSetupFile.
		   dirty = false;
		   
		   break;
	   }
	   
	    default:
	   	ret = super.onOptionsItemSelected(item);
	   	break;
	   
	   }
	   return ret;		    	   	
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		// write out current values to preferences file
		SharedPreferences state  =  getSharedPreferences(prefFileName, 0);
		// Every input, result label and spinner index goes to the working file so restoreState can
		// rebuild the screen; these keys must match restoreState's exactly.
		SharedPreferences.Editor editor = state.edit();

		editor.putString("siw_Er", permittivityInput.getText().toString());
		editor.putString("siw_L", lengthInput.getText().toString());
		editor.putString("siw_a", widthInput.getText().toString());
		editor.putString("siw_aW", guideWidthInput.getText().toString());
		editor.putString("siw_b", heightInput.getText().toString());
		editor.putString("siw_d", thicknessInput.getText().toString());
		editor.putString("siw_p", pitchInput.getText().toString());
		editor.putString("siw_tand", lossTangentInput.getText().toString());
		editor.putString("siw_F", frequencyInput.getText().toString());
		editor.putString("siw_Fc", cutoffFreqInput.getText().toString());
		editor.putString("siw_lambda_c", lambdaCInput.getText().toString());
		editor.putString("siw_lambda_g", lambdaGInput.getText().toString());
		editor.putString("siw_Cond", conductivityInput.getText().toString());
		editor.putString("siw_Z0", z0Input.getText().toString());
		editor.putString("siw_Zte", zteInput.getText().toString());
		editor.putString("siw_phase", phaseInput.getText().toString());
		editor.putString("siw_loss", lossInput.getText().toString());
		
		editor.putString("siw_lambda_g_", lambdaGResult.getText().toString());
		editor.putString("siw_aW_", aWResult.getText().toString());
		editor.putString("siw_Z0_", z0Result.getText().toString());
		editor.putString("siw_Zte_", zteResult.getText().toString());

		editor.putInt("siw_spinner_L", lengthUnitSpinner.getSelectedItemPosition());
		editor.putInt("siw_spinner_a", widthUnitSpinner.getSelectedItemPosition());
		editor.putInt("siw_spinner_b", heightUnitSpinner.getSelectedItemPosition());
		editor.putInt("siw_spinner_d", thicknessUnitSpinner.getSelectedItemPosition());
		editor.putInt("siw_spinner_p", pitchUnitSpinner.getSelectedItemPosition());
		editor.putInt("siw_spinner_F", frequencyUnitSpinner.getSelectedItemPosition());
		editor.putInt("siw_spinner_Fc", cutoffUnitSpinner.getSelectedItemPosition());
		editor.putInt("siw_Spinner_lambda_c", lambdaCUnitSpinner.getSelectedItemPosition());
		editor.putInt("siw_spinnerCond", condUnitSpinner.getSelectedItemPosition());
		editor.putInt("siw_Spinner_sub", substrateSpinner.getSelectedItemPosition());
		editor.putInt("siw_Spinner_cond_mat", condMaterialSpinner.getSelectedItemPosition());

		// commit blocks until the write finishes, so the state is stored before the activity can
		// be stopped or its process ended.
		editor.commit();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// On a first start this repeats the restore already done in onCreate; after returning from
		// another screen it reloads what onPause has just written.
		restoreState();
		// recall sub set and apply
		if (setup_save_load_new.selectedSetupFile != null && setup_save_load_new.selectedSetupFile != "") {
			// A setup chosen on the load screen is applied after restoreState so its values win,
			// then the static name is set to empty so the same setup is applied only once.
			restoreFromPrefs(setup_save_load_new.selectedSetupFile);
			setup_save_load_new.selectedSetupFile = "";
		}
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// Each time the screen stops, after onPause has committed the preferences,
		// copyFilesToExternal on lib is called with the shared preferences name and the
		// subdirectory name.
		lib l = new lib();
		l.copyFilesToExternal("", sharedPrefsName, subDirName);    	
	}    	
}
