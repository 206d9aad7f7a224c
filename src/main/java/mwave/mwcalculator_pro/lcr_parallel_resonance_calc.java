/*
 * Runs an Android screen for a parallel LCR resonance calculator. onCreate binds the layout's text
 * fields, unit spinners and four mode radios, restores the last session from a private
 * SharedPreferences file, and sets hints and label colours for whichever radio ends up checked.
 * The radio, clear and calculate buttons get listener objects built with this activity, so those
 * objects can reach its package-private widget fields and the values result holder.
 * updateResultUnits reads values to pick display units for the results, and onPause writes the
 * whole screen back to the session file. The options menu can also save inputs to a separate
 * defaults file and reload them later.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

public class lcr_parallel_resonance_calc extends Activity {
	/**
	 * Inputs and results share this list. capacitanceValueField is bound to the _C view, but
	 * capacitanceField is bound to the _BW view and is saved under the _BW key.
	 */
	EditText impedanceField, resistanceField, reactanceSeriesField, resistanceSeriesField, reactanceParallelField, resistanceParallelField,
	capacitanceValueField, inductanceField,  frequencyField, qualityField, dampingField, capacitanceField;
	int unitSelection = 0;
	Spinner capacitanceSpinner, inductanceSpinner, frequencySpinner, resistanceSpinner;
	RadioButton capacitanceRadio, inductanceRadio, frequencyRadio, resistanceRadio;
	TextView frequencyLabel, capacitanceLabel, inductanceLabel, resistanceLabel, qualityLabel, 
	resistanceSeriesUnit, resistanceParallelUnit,
	impedanceUnit,  bandwidthUnit;
	private TextView reactanceSeriesUnit, reactanceParallelUnit;
	String resistanceSeriesUnitText, resistanceParallelUnitText, impedanceUnitText, bandwidthUnitText;
	/**
	 * Scratch arrays that updateResultUnits fills first with the ohm unit list and then with the
	 * frequency list. Names and factors are matched by index, and each factor is a decimal string
	 * parsed where it is used.
	 */
	String [] unitNames,unitFactors;
	/**
	 * Every scale factor starts at 1. updateResultUnits overwrites the impedance, series and
	 * parallel resistance factors and frequencyFactor; the others keep 1 in the code here.
	 */
	double impedanceFactor = 1, resistanceFactorV = 1, capacitanceFactor = 1, inductanceFactor = 1, frequencyInputFactor = 1, frequencyFactor = 1, reactanceSeriesFactor = 1, 
			resistanceSeriesFactor = 1, reactanceParallelFactor = 1, resistanceParallelFactor = 1;	
	/**
	 * defaultImpedance is what gets written into the inductance field. defaultFrequency is empty,
	 * so the frequency field starts blank, matching frequency mode, where frequency is the value
	 * to be found.
	 */
	String defaultImpedance = "10", defaultCapacitance = "100", defaultFrequency = "", defaultResistance = "1";
	/**
	 * Spinner positions are indexes into the unit arrays bound in onCreate, so each must be less
	 * than its array's length.
	 */
	int defaultInductanceSelection = 1, defaultCapacitanceSelection = 1, defaultFrequencySelection = 2, defaultResistanceSelection = 2;
	/**
	 * Result holder read by updateResultUnits through its impedance and bandwidth members; it must
	 * be non-null before that method runs.
	 */
	ResonanceCalc values;
	/**
	 * Both file names and the fill-in text are read from string resources at the start of
	 * onCreate, before any preferences are opened.
	 */
	public String preferencesFileName, defaultFileName, fillInText; 
	
	/*
	 * pick the display unit of each result from its magnitude
	 */
	void updateResultUnits() {
		// Index 0 of the ohm list is the starting unit for all three result labels, so it stays in
		// place when no factor is reached or the value is NaN, since every comparison with NaN is
		// false.
		unitNames = getResources().getStringArray(R.array.unit_ohm);
		unitFactors = getResources().getStringArray(R.array.unit_ohm_d);
		impedanceUnitText = unitNames[0];
		impedanceFactor = Double.parseDouble(unitFactors[0]);
		resistanceSeriesUnitText = unitNames[0];
		resistanceSeriesFactor = Double.parseDouble(unitFactors[0]);
		resistanceParallelUnitText = unitNames[0];
		resistanceParallelFactor = Double.parseDouble(unitFactors[0]);
		// Every index is tested and the last one that passes wins, not the first. For example,
		// with factors 1, 1000 and 1e6 and an impedance of 4700, indexes 0 and 1 pass and index 1
		// is kept.
		for (int index = 0; index < unitNames.length; index++) {
			if (Math.abs(values.impedance) >= Double.parseDouble(unitFactors[index])) {
				impedanceUnitText = unitNames[index];
				impedanceFactor = Double.parseDouble(unitFactors[index]);
			}
			// The series and parallel resistance units use the same test on values.impedance, so
			// all three labels always end on the same unit.
			if (Math.abs(values.impedance) >= Double.parseDouble(unitFactors[index])) {
				resistanceSeriesUnitText = unitNames[index];
				resistanceSeriesFactor = Double.parseDouble(unitFactors[index]);
			}
			if (Math.abs(values.impedance) >= Double.parseDouble(unitFactors[index])) {
				resistanceParallelUnitText = unitNames[index];
				resistanceParallelFactor = Double.parseDouble(unitFactors[index]);
			}
		}
		impedanceUnit.setText(impedanceUnitText);
		resistanceSeriesUnit.setText(resistanceSeriesUnitText);
		resistanceParallelUnit.setText(resistanceParallelUnitText);

		// The bandwidth unit comes from the same freq2 list that the frequency spinner shows.
		unitNames = getResources().getStringArray(R.array.freq2);
		unitFactors = getResources().getStringArray(R.array.freq2_d);
		bandwidthUnitText = unitNames[0];
		frequencyFactor = Double.parseDouble(unitFactors[0]);
		for (int index = 0; index < unitNames.length; index++) {
			// This test uses a strict greater-than, unlike the ohm loop. A bandwidth exactly equal
			// to a factor keeps the unit below it; for example, with factors 1 and 1000, a
			// bandwidth of 1000 stays on index 0.
			if (Math.abs(values.bandwidth) > Double.parseDouble(unitFactors[index])) {
				bandwidthUnitText = unitNames[index];
				// frequencyFactor is the shared frequency scale field, so choosing the bandwidth
				// unit also replaces whatever value it held before.
				frequencyFactor = Double.parseDouble(unitFactors[index]);
			}
		}
		bandwidthUnit.setText(bandwidthUnitText);
	}

	/**
	 * Empties all twelve edit fields, inputs and results alike. Unit labels, spinner positions and
	 * radio states are left unchanged.
	 */
	public final void clearFields() {
	
		capacitanceValueField.setText("");
		inductanceField.setText("");
		frequencyField.setText("");
		resistanceField.setText("");
		impedanceField.setText("");
	    qualityField.setText("");
	    dampingField.setText("");
	    capacitanceField.setText("");
	    reactanceSeriesField.setText("");
	    resistanceSeriesField.setText("");
	    reactanceParallelField.setText("");
	    resistanceParallelField.setText("");
	} // end clearFields

@Override
public void onCreate(Bundle savedInstanceState) {
	
    super.onCreate(savedInstanceState);
    // getActionBar exists only from API 11, so older devices skip the up arrow; the home item in
    // onOptionsItemSelected handles it when shown.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) 
   	 getActionBar().setDisplayHomeAsUpEnabled(true);
    // The layout must be inflated before any findViewById call below; otherwise every lookup
    // returns null and the first setText or setHint throws.
    setContentView(R.layout.lcr_parallel_resonance);
	// defaultFileName is used by the Save and Reset menu items, preferencesFileName by the session
	// save and restore.
	defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
	preferencesFileName = getResources().getString(R.string.PREF_FILE_NAME);
	fillInText = getResources().getString(R.string.FILL_IN_TEXT);

	/*
	 * get references to UI widgets
	 */
	   
	impedanceField = (EditText) findViewById(R.id.lcr_parallel_resonance_Z);
	resistanceField = (EditText) findViewById(R.id.lcr_parallel_resonance_R);
	reactanceSeriesField = (EditText) findViewById(R.id.lcr_parallel_resonance_Xs);
	resistanceSeriesField = (EditText) findViewById(R.id.lcr_parallel_resonance_Rs);
	reactanceParallelField = (EditText) findViewById(R.id.lcr_parallel_resonance_Xp);
	resistanceParallelField = (EditText) findViewById(R.id.lcr_parallel_resonance_Rp);
	capacitanceValueField = (EditText) findViewById(R.id.lcr_parallel_resonance_C);
  	inductanceField = (EditText) findViewById(R.id.lcr_parallel_resonance_L);
	frequencyField = (EditText) findViewById(R.id.lcr_parallel_resonance_Fr);
    qualityField = (EditText) findViewById(R.id.lcr_parallel_resonance_Q);
    dampingField = (EditText) findViewById(R.id.lcr_parallel_resonance_ndf);
    capacitanceField = (EditText) findViewById(R.id.lcr_parallel_resonance_BW);

	// These labels are recoloured per mode: blue marks a value the user supplies, black marks the
	// value being computed.
	frequencyLabel = (TextView) findViewById(R.id._lcr_parallel_resonance_Fr);
	capacitanceLabel = (TextView) findViewById(R.id._lcr_parallel_resonance_C);
	inductanceLabel = (TextView) findViewById(R.id._lcr_parallel_resonance_L);
	resistanceLabel = (TextView) findViewById(R.id._lcr_parallel_resonance_R);
	qualityLabel = (TextView) findViewById(R.id._lcr_parallel_resonance_Q);
	// Unit labels for the results. Their text is saved and restored as plain strings instead of
	// being recomputed.
	impedanceUnit = (TextView) findViewById(R.id.lcr_parallel_resonance_Z_);
	resistanceSeriesUnit = (TextView) findViewById(R.id.lcr_parallel_resonance_Rs_);
	reactanceSeriesUnit = (TextView) findViewById(R.id.lcr_parallel_resonance_Xs_);
	resistanceParallelUnit = (TextView) findViewById(R.id.lcr_parallel_resonance_Rp_);
	reactanceParallelUnit = (TextView) findViewById(R.id.lcr_parallel_resonance_Xp_); 
	bandwidthUnit = (TextView) findViewById(R.id.lcr_parallel_resonance_BW_);		
	  
    capacitanceSpinner  = (Spinner) findViewById(R.id.lcr_parallel_resonance_spinner_C);
    inductanceSpinner  = (Spinner) findViewById(R.id.lcr_parallel_resonance_spinner_L);
    frequencySpinner  = (Spinner) findViewById(R.id.lcr_parallel_resonance_spinner_Fr);
    resistanceSpinner  = (Spinner) findViewById(R.id.lcr_parallel_resonance_spinner_R);
    
    // Each spinner shows a unit array from resources. The default selection set here is replaced
    // further down by the saved position.
    ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(
        this, R.array.unit_cap, R.layout.spinnerlayout);
    adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    capacitanceSpinner.setAdapter(adapter1);
    capacitanceSpinner.setSelection(defaultCapacitanceSelection);
    
    ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(
            this, R.array.unit_ind, R.layout.spinnerlayout);
    adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    inductanceSpinner.setAdapter(adapter2);
    inductanceSpinner.setSelection(defaultInductanceSelection);

    ArrayAdapter<CharSequence> adapter3 = ArrayAdapter.createFromResource(
            this, R.array.freq2, R.layout.spinnerlayout);
    adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    frequencySpinner.setAdapter(adapter3);    
    frequencySpinner.setSelection(defaultFrequencySelection);
    										       	    	
    ArrayAdapter<CharSequence> adapter4 = ArrayAdapter.createFromResource(
            this, R.array.unit_ohm, R.layout.spinnerlayout);
    adapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    resistanceSpinner.setAdapter(adapter4);    
    resistanceSpinner.setSelection(defaultResistanceSelection);

    capacitanceRadio = (RadioButton) findViewById(R.id.radio_lcr_parallel_resonance_C);
    inductanceRadio = (RadioButton) findViewById(R.id.radio_lcr_parallel_resonance_L);
    frequencyRadio = (RadioButton) findViewById(R.id.radio_lcr_parallel_resonance_Fr); 
    resistanceRadio = (RadioButton) findViewById(R.id.radio_lcr_parallel_resonance_R);  
    
	// set initial values for TextView hints and text
	if(capacitanceRadio.isChecked())
	{
		capacitanceValueField.setHint("");
		inductanceField.setHint("Input");
		frequencyField.setHint("Input"); 
		qualityField.setHint("");
		resistanceField.setHint("Optional");
		capacitanceLabel.setTextColor(Color.BLACK);
	    inductanceLabel.setTextColor(Color.BLUE);
	    frequencyLabel.setTextColor(Color.BLUE);
	    qualityLabel.setTextColor(Color.BLUE);	
	    // Two colours are set in a row here; the later call wins, so the quality label ends black.
	    qualityLabel.setTextColor(Color.BLACK);
	    resistanceLabel.setTextColor(Color.BLUE);
	}
	
	// Each listener is given this activity; because the widget fields are package-private, code in
	// the same package can reach them through it.
	capacitanceRadio.setOnClickListener(new ResonanceModeAListener(this));

	  if(inductanceRadio.isChecked())
	  {
		capacitanceValueField.setHint("Input");
		inductanceField.setHint("");
		frequencyField.setHint("Input"); 
		resistanceField.setHint("Optional");
		qualityField.setHint("");
			
		capacitanceLabel.setTextColor(Color.BLUE);
		inductanceLabel.setTextColor(Color.BLACK);
		frequencyLabel.setTextColor(Color.BLUE);
		qualityLabel.setTextColor(Color.BLACK);	
		resistanceLabel.setTextColor(Color.BLUE);
	   }
		
	inductanceRadio.setOnClickListener(new ResonanceModeBListener(this));

	// In resistance mode, Q becomes a required input while both R and Fr get empty hints and black
	// labels.
	if(resistanceRadio.isChecked())
    {
		capacitanceValueField.setHint("Input");
		inductanceField.setHint("Input");
		frequencyField.setHint(""); 
		qualityField.setHint("Input");
		resistanceField.setHint("");
		   
		capacitanceLabel.setTextColor(Color.BLUE);
		inductanceLabel.setTextColor(Color.BLUE);
		frequencyLabel.setTextColor(Color.BLACK);
		qualityLabel.setTextColor(Color.BLUE);	
		resistanceLabel.setTextColor(Color.BLACK);
     }
		  
	resistanceRadio.setOnClickListener(new ResetHintsListener(this));
						
    if(frequencyRadio.isChecked())
    {
    	capacitanceValueField.setHint("Input");
		inductanceField.setHint("Input");
		frequencyField.setHint(""); 
		resistanceField.setHint("Optional");
		qualityField.setHint("");
		   
		capacitanceLabel.setTextColor(Color.BLUE);
		inductanceLabel.setTextColor(Color.BLUE);
		frequencyLabel.setTextColor(Color.BLACK);
		qualityLabel.setTextColor(Color.BLACK);	
		resistanceLabel.setTextColor(Color.BLUE);
     }

		frequencyRadio.setOnClickListener(new HintResetListener(this));		
	
		// The button variables are final, but only the listeners hold on to the buttons after
		// onCreate returns.
		final Button clearButton = (Button) findViewById(R.id.button_clear);
	      clearButton.setOnClickListener(new ClearButtonListener(this));
	
		  final Button sButton = (Button) findViewById(R.id.button_lcr_parallel_resonance);
		  sButton.setOnClickListener(new ParallelResonanceCalculateListener(this));
	/*
	 * set initial values of text
	 */
		capacitanceValueField.setText(defaultCapacitance);
		inductanceField.setText(defaultImpedance);
		frequencyField.setText(defaultFrequency);
		resistanceField.setText(defaultResistance);

		/*
		 * load saved preferences
		 * these were saved in onPause(), last time the calculator was used
		 */

		SharedPreferences shared= getSharedPreferences(preferencesFileName, MODE_PRIVATE);

		impedanceField.setText(shared.getString("lcr_parallel_resonance_Z", ""));
		resistanceField.setText(shared.getString("lcr_parallel_resonance_R", defaultResistance));
		inductanceField.setText(shared.getString("lcr_parallel_resonance_L", defaultImpedance));
		capacitanceValueField.setText(shared.getString("lcr_parallel_resonance_C",  defaultCapacitance));		
		resistanceSeriesField.setText(shared.getString("lcr_parallel_resonance_Rs", ""));
		reactanceSeriesField.setText(shared.getString("lcr_parallel_resonance_Xs", ""));
		resistanceParallelField.setText(shared.getString("lcr_parallel_resonance_Rp", ""));
		reactanceParallelField.setText(shared.getString("lcr_parallel_resonance_Xp", ""));
		frequencyField.setText(shared.getString("lcr_parallel_resonance_Fr", defaultFrequency));		
		qualityField.setText(shared.getString("lcr_parallel_resonance_Q", ""));
		dampingField.setText(shared.getString("lcr_parallel_resonance_ndf", ""));
		capacitanceField.setText(shared.getString("lcr_parallel_resonance_BW", ""));
							
		// The default unit text is the Unicode ohm sign; the bandwidth label defaults to Hz.
		impedanceUnit.setText(shared.getString("lcr_parallel_resonance_Z_", "\u2126")); 
		resistanceSeriesUnit.setText(shared.getString("lcr_parallel_resonance_Rs_", "\u2126"));
		reactanceSeriesUnit.setText(shared.getString("lcr_parallel_resonance_Xs_", "\u2126"));
		resistanceParallelUnit.setText(shared.getString("lcr_parallel_resonance_Rp_", "\u2126"));
		reactanceParallelUnit.setText(shared.getString("lcr_parallel_resonance_Xp_", "\u2126"));
		bandwidthUnit.setText(shared.getString("lcr_parallel_resonance_BW_", "Hz"));
		 
		// A saved position is applied as is, so it must still be a valid index into the spinner's
		// array.
		capacitanceSpinner.setSelection(shared.getInt("lcr_parallel_resonance_spinner_C", defaultCapacitanceSelection));
		inductanceSpinner.setSelection(shared.getInt("lcr_parallel_resonance_spinner_L", defaultInductanceSelection));
		frequencySpinner.setSelection(shared.getInt("lcr_parallel_resonance_spinner_Fr", defaultFrequencySelection));
		resistanceSpinner.setSelection(shared.getInt("lcr_parallel_resonance_spinner_R", defaultResistanceSelection));
		  
		// The frequency radio defaults to true and the others to false. So the first run, or a
		// file without these keys, starts in frequency mode.
		inductanceRadio.setChecked(shared.getBoolean("radio_lcr_parallel_resonance_L", false));
	    frequencyRadio.setChecked(shared.getBoolean("radio_lcr_parallel_resonance_Fr", true));
	    capacitanceRadio.setChecked(shared.getBoolean("radio_lcr_parallel_resonance_C", false));
	    resistanceRadio.setChecked(shared.getBoolean("radio_lcr_parallel_resonance_R", false));

	        // Hints and colours are applied again because the radios were just restored from
	        // preferences, which can differ from the layout state used by the first pass.
	        if(inductanceRadio.isChecked())
	 	   {
	        inductanceField.setHint("");
	        capacitanceValueField.setHint("Input");
	        qualityField.setHint("");
	        resistanceField.setHint("Optional");
	        frequencyField.setHint("Input");
	 			  	
	 	   	capacitanceLabel.setTextColor(Color.BLUE);
	 	    inductanceLabel.setTextColor(Color.BLACK);
	 	    frequencyLabel.setTextColor(Color.BLUE);
	 	    qualityLabel.setTextColor(Color.BLACK);	
	 	    resistanceLabel.setTextColor(Color.BLUE);
	    }
		
	    if(capacitanceRadio.isChecked())
		{
	    capacitanceValueField.setHint("");
		inductanceField.setHint("Input");
		qualityField.setHint("");
		resistanceField.setHint("Optional");
		frequencyField.setHint("Input");
			  	
		capacitanceLabel.setTextColor(Color.BLACK);
		inductanceLabel.setTextColor(Color.BLUE);
		frequencyLabel.setTextColor(Color.BLUE);
		qualityLabel.setTextColor(Color.BLACK);	
		resistanceLabel.setTextColor(Color.BLUE);
	    }
	    		
	 	if(frequencyRadio.isChecked())
		{
	  	capacitanceValueField.setHint("Input");
	  	inductanceField.setHint("Input");
	  	qualityField.setHint("");
	  	resistanceField.setHint("Optional");
	  	frequencyField.setHint("");
	  			   
		capacitanceLabel.setTextColor(Color.BLUE);
		inductanceLabel.setTextColor(Color.BLUE);
		frequencyLabel.setTextColor(Color.BLACK);
		qualityLabel.setTextColor(Color.BLACK);	
		resistanceLabel.setTextColor(Color.BLUE);
	    }
	
	 // Runs last, so if more than one radio reads as checked, resistance mode sets the final hints
	 // and colours.
	 if(resistanceRadio.isChecked())
	 {
		capacitanceValueField.setHint("Input");
		inductanceField.setHint("Input");
		qualityField.setHint("Input");
		resistanceField.setHint("");
		frequencyField.setHint(""); 
		capacitanceLabel.setTextColor(Color.BLUE);
		inductanceLabel.setTextColor(Color.BLUE);
		frequencyLabel.setTextColor(Color.BLACK);
		qualityLabel.setTextColor(Color.BLUE);	
		resistanceLabel.setTextColor(Color.BLACK);		        
	 }
}

@Override
public boolean onCreateOptionsMenu(Menu menu) {
	
	 // Returning true lets the inflated menu be shown.
	 super.onCreateOptionsMenu(menu);
	    MenuInflater menuInflater = getMenuInflater();
	    menuInflater.inflate(R.menu.lcr_parallel_resonance_menu, menu);	  
		return true;
	}

@Override
public boolean onOptionsItemSelected(MenuItem item)  {
    // See which menu item the user has selected
    switch (item.getItemId()) {    
     // finish closes this screen and returns to the activity underneath.
     case android.R.id.home: finish(); break;
     case R.id.help: startActivity(new Intent(this, lcr_parallel_resonance_help.class));
      break;
     // Save_Default writes to defaultFileName, a file kept apart from preferencesFileName, so the
     // user's chosen defaults survive the per-session saves in onPause. Only inputs, spinner
     // positions, some unit labels and all radios are stored. Results are not stored.
     case R.id.Save_Default: SharedPreferences prefs = getSharedPreferences(defaultFileName, MODE_PRIVATE);
    	  SharedPreferences.Editor editor = prefs.edit();
    	  editor.putString("lcr_parallel_resonance_R", resistanceField.getText().toString());
    	  editor.putString("lcr_parallel_resonance_Fr", frequencyField.getText().toString());                                               
    	  editor.putString("lcr_parallel_resonance_L", inductanceField.getText().toString());
    	  editor.putString("lcr_parallel_resonance_C", capacitanceValueField.getText().toString());
    	  editor.putInt("lcr_parallel_resonance_spinner_Fr", frequencySpinner.getSelectedItemPosition());   
    	  editor.putInt("lcr_parallel_resonance_spinner_C", capacitanceSpinner.getSelectedItemPosition());
    	  editor.putInt("lcr_parallel_resonance_spinner_L", inductanceSpinner.getSelectedItemPosition());
    	  editor.putInt("lcr_parallel_resonance_spinner_R", resistanceSpinner.getSelectedItemPosition()); 	  
    	  editor.putString("lcr_parallel_resonance_Rs_", resistanceSeriesUnit.getText().toString());
    	  editor.putString("lcr_parallel_resonance_Rp_", resistanceParallelUnit.getText().toString());
    	  editor.putString("lcr_parallel_resonance_BW_", bandwidthUnit.getText().toString());	  
    	  editor.putBoolean("radio_lcr_parallel_resonance_L", inductanceRadio.isChecked());
    	  editor.putBoolean("radio_lcr_parallel_resonance_Fr", frequencyRadio.isChecked());
		  editor.putBoolean("radio_lcr_parallel_resonance_C", capacitanceRadio.isChecked());
		  editor.putBoolean("radio_lcr_parallel_resonance_R", resistanceRadio.isChecked());
		  // commit writes to disk synchronously and returns whether it succeeded; that result is
		  // ignored here.
		  editor.commit();
     	break;
     case R.id.Reset_Default: 
     	// prefs was declared in the Save_Default case. Switch cases share one block scope, so it
     	// can be assigned here without being declared; if the cases are reordered or split, a
     	// declaration is needed.
     	prefs = getSharedPreferences(defaultFileName, MODE_PRIVATE);
  		// Inputs come back from the defaults file, while the eight result fields below are
  		// emptied, since results were never saved there.
  		resistanceField.setText(prefs.getString("lcr_parallel_resonance_R", defaultResistance));
		frequencyField.setText(prefs.getString("lcr_parallel_resonance_Fr", defaultFrequency));
		inductanceField.setText(prefs.getString("lcr_parallel_resonance_L", defaultImpedance));
		capacitanceValueField.setText(prefs.getString("lcr_parallel_resonance_C", defaultCapacitance));
		resistanceSeriesField.setText("");
		reactanceSeriesField.setText("");
		resistanceParallelField.setText("");
		reactanceParallelField.setText("");
		impedanceField.setText("");
	    qualityField.setText("");
	    dampingField.setText("");
	    capacitanceField.setText("");
		impedanceUnit.setText(prefs.getString("lcr_parallel_resonance_Z_", "\u2126")); 
		resistanceSeriesUnit.setText(prefs.getString("lcr_parallel_resonance_Rs_", "\u2126"));
		// Series and parallel reactance units are not written by Save_Default, so they are reset
		// to the ohm sign directly.
		reactanceSeriesUnit.setText("\u2126");
		resistanceParallelUnit.setText(prefs.getString("lcr_parallel_resonance_Rp_", "\u2126"));
		reactanceParallelUnit.setText("\u2126");
		bandwidthUnit.setText(prefs.getString("lcr_parallel_resonance_BW_", "Hz"));
		// Radios are restored before the hint blocks below, which test them to decide which field
		// is the output.
		inductanceRadio.setChecked(prefs.getBoolean("radio_lcr_parallel_resonance_L", false));
		frequencyRadio.setChecked(prefs.getBoolean("radio_lcr_parallel_resonance_Fr", true));
		capacitanceRadio.setChecked(prefs.getBoolean("radio_lcr_parallel_resonance_C", false));
		resistanceRadio.setChecked(prefs.getBoolean("radio_lcr_parallel_resonance_R", false));
		capacitanceSpinner.setSelection(prefs.getInt("lcr_parallel_resonance_spinner_C", defaultCapacitanceSelection));
		inductanceSpinner.setSelection(prefs.getInt("lcr_parallel_resonance_spinner_L", defaultInductanceSelection));
		frequencySpinner.setSelection(prefs.getInt("lcr_parallel_resonance_spinner_Fr", defaultFrequencySelection));
	    resistanceSpinner.setSelection(prefs.getInt("lcr_parallel_resonance_spinner_R", defaultResistanceSelection));
    
        // In the restored mode, the field to be computed is emptied so that a saved input value
        // does not sit where the result belongs. This is the step that sets Reset apart from
        // onCreate's restore.
        if(inductanceRadio.isChecked())
 	      {
 	    	  inductanceField.setText("");
 	    	  capacitanceValueField.setHint("Input");
 			  inductanceField.setHint("");
 			  frequencyField.setHint("Input"); 
 			  qualityField.setHint("");
 			  resistanceField.setHint("Optional");
 			  
 			  capacitanceLabel.setTextColor(Color.BLUE);
 			  inductanceLabel.setTextColor(Color.BLACK);
 			  frequencyLabel.setTextColor(Color.BLUE);
 			  qualityLabel.setTextColor(Color.BLACK);	
 			  resistanceLabel.setTextColor(Color.BLUE);
 		   }
 		
	    if(capacitanceRadio.isChecked())
	    {
	    	capacitanceValueField.setText("");
	    	capacitanceValueField.setHint("");
    		inductanceField.setHint("Input");
    		frequencyField.setHint("Input");
    		qualityField.setHint("");
    		resistanceField.setHint("Optional");
    			  	
    		capacitanceLabel.setTextColor(Color.BLACK);
    		inductanceLabel.setTextColor(Color.BLUE);
    		frequencyLabel.setTextColor(Color.BLUE);
    		qualityLabel.setTextColor(Color.BLACK);	
    		resistanceLabel.setTextColor(Color.BLUE);
	     }
	    		
	    if(frequencyRadio.isChecked())
	    {
	    	frequencyField.setText("");
    		frequencyField.setHint("");
	    	inductanceField.setHint("Input");
    		capacitanceValueField.setHint("Input");
    		qualityField.setHint("");
    		resistanceField.setHint("Optional");
    			   
    		capacitanceLabel.setTextColor(Color.BLUE);
    		inductanceLabel.setTextColor(Color.BLUE);
    		frequencyLabel.setTextColor(Color.BLACK);
    		qualityLabel.setTextColor(Color.BLACK);	
    		resistanceLabel.setTextColor(Color.BLUE);
	      }

	    // The resistance field is emptied here even though it is an optional input in the other
	    // modes.
	    if(resistanceRadio.isChecked())
		 {
			resistanceField.setText("");
	    	capacitanceValueField.setHint("Input");
			inductanceField.setHint("Input");
			qualityField.setHint("Input");
			resistanceField.setHint("");
			frequencyField.setHint(""); 
			  
			 capacitanceLabel.setTextColor(Color.BLUE);
			 inductanceLabel.setTextColor(Color.BLUE);
			 frequencyLabel.setTextColor(Color.BLACK);
			 qualityLabel.setTextColor(Color.BLUE);	
			 resistanceLabel.setTextColor(Color.BLACK);		        
		 }
		break;
     // Opens the impedance calculator screen as a new activity on top of this one.
     case R.id.lcr_parallel_impedance: startActivity(new Intent(this, lcr_parallel_impedance_calc.class));
     break; 
     default: 
    	 // Items not listed above go to the framework, which may handle them or return false.
    	 return super.onOptionsItemSelected(item);  
    }
    // Every handled item returns true to mark the event as consumed.
    return true;
  }

@Override
protected void onPause()
{
	// The framework requires super.onPause; the saving follows it and runs each time the screen
	// loses focus, not only when the app closes.
	super.onPause();
	/*
	 * save current values in SharedPreferences
	 * these will be retrieved the next time the user
	 * starts the application
	 */
	SharedPreferences prefs = getSharedPreferences(preferencesFileName, MODE_PRIVATE);
	SharedPreferences.Editor editor = prefs.edit();
    editor.putString("lcr_parallel_resonance_Z", impedanceField.getText().toString());
    editor.putString("lcr_parallel_resonance_R", resistanceField.getText().toString());
    editor.putString("lcr_parallel_resonance_L", inductanceField.getText().toString());
    editor.putString("lcr_parallel_resonance_C", capacitanceValueField.getText().toString());
    editor.putString("lcr_parallel_resonance_Rs", resistanceSeriesField.getText().toString());
    editor.putString("lcr_parallel_resonance_Xs", reactanceSeriesField.getText().toString());
    editor.putString("lcr_parallel_resonance_Rp", resistanceParallelField.getText().toString());
    editor.putString("lcr_parallel_resonance_Xp", reactanceParallelField.getText().toString());
    editor.putString("lcr_parallel_resonance_Fr",frequencyField.getText().toString());
	editor.putString("lcr_parallel_resonance_Q", qualityField.getText().toString());
	editor.putString("lcr_parallel_resonance_ndf", dampingField.getText().toString());
	editor.putString("lcr_parallel_resonance_BW", capacitanceField.getText().toString());	
	// Unit labels are stored as their displayed text, which updateResultUnits may have changed.
	// onCreate puts that text back without rechecking it against the numbers.
	editor.putString("lcr_parallel_resonance_Z_", impedanceUnit.getText().toString());
	editor.putString("lcr_parallel_resonance_Rs_", resistanceSeriesUnit.getText().toString());
	editor.putString("lcr_parallel_resonance_Xs_", reactanceSeriesUnit.getText().toString());
	editor.putString("lcr_parallel_resonance_Rp_", resistanceParallelUnit.getText().toString());
	editor.putString("lcr_parallel_resonance_Xp_", reactanceParallelUnit.getText().toString());
	editor.putString("lcr_parallel_resonance_BW_", bandwidthUnit.getText().toString());		  
	editor.putInt("lcr_parallel_resonance_spinner_C", capacitanceSpinner.getSelectedItemPosition());
	editor.putInt("lcr_parallel_resonance_spinner_L", inductanceSpinner.getSelectedItemPosition());
	editor.putInt("lcr_parallel_resonance_spinner_Fr", frequencySpinner.getSelectedItemPosition());
	editor.putInt("lcr_parallel_resonance_spinner_R", resistanceSpinner.getSelectedItemPosition()); 
	editor.putBoolean("radio_lcr_parallel_resonance_L", inductanceRadio.isChecked());
	editor.putBoolean("radio_lcr_parallel_resonance_Fr", frequencyRadio.isChecked());   
	editor.putBoolean("radio_lcr_parallel_resonance_C", capacitanceRadio.isChecked());
	editor.putBoolean("radio_lcr_parallel_resonance_R", resistanceRadio.isChecked());
	// commit blocks until the file is written, so the next onCreate reads the values saved here.
	editor.commit();
   }
}
