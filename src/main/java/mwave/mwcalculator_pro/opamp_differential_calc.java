/*
 * Reads two supply rails, two input voltages and four resistor values, each value with a unit
 * spinner where one is shown, then hands them to an OhmsLawValues solver and writes the output
 * voltage and three gain figures back into edit fields. calculate() runs in a fixed order: spinner
 * scale factors, rail order check, empty-field check, parsing and scaling, optional E-series
 * rounding written back to the resistor fields, solver.calculate(), choice of output unit,
 * clamping to the rails and formatting. onCreate must run first, because it binds every view field
 * that clearFields() and calculate() use. All field texts and spinner positions are stored under
 * the same keys in two preference files: prefFileName is written on every pause and read in
 * onCreate, and defaultFileName is written and read by the Save and Reset default menu items.
 */
package mwave.mwcalculator_pro;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;

public class opamp_differential_calc extends Activity {
	
// Instanz des Lösers
	OhmsLawValues solver;
// Default buffers
	private String defaultR1 = "10";
	/**
	 * When no saved value exists, R2 and R4 fall back to this value and R1 and R3 fall back to
	 * defaultR1.
	 */
	private String defaultR2 = "5";
	private String defaultR3 = "10";
	private String defaultR4 = "5";

	private String defaultVccPos = "15";
	private String defaultVccNeg = "-15";
	private String defaultV1 = "1";
	private String defaultV2 = "1";
	/**
	 * Shown in the output field until a saved value or a calculation replaces it.
	 */
	private String defaultVout = "3";



		
	/**
	 * Both file names and the fill-in message come from string resources in onCreate. prefFileName
	 * holds the last screen state and defaultFileName the defaults the user saved from the menu.
	 */
	public String prefFileName;
	public String defaultFileName;
	/**
	 * Toast text shown whenever a required field is empty or cannot be parsed as a number.
	 */
	public String fillInMessage;

	
// UI elements

	private EditText r1Edit;
	private Spinner  r1Spinner;
	
	EditText r2Edit;
	private Spinner  r2Spinner;
	private EditText r3Edit;
	private Spinner  r3Spinner;
	private EditText r4Edit;
	private Spinner  r4Spinner;
	private EditText vccPosEdit;
	private EditText vccNegEdit;

   	private EditText v1Edit;
   	private Spinner  v1Spinner;
   	private EditText v2Edit;
   	private Spinner  v2Spinner;
   	
	private EditText voutEdit;
	private TextView voutUnitView;
	private EditText gain1Edit;
	private EditText gain2Edit;
	private EditText gain3Edit;
	

   	private Spinner  eSeriesSpinner;
   	
   	
 	/**
 	 * Multipliers taken from the unit spinners in calculate(). If a spinner's text matches no
 	 * label in its unit array, the field keeps its value from the previous run.
 	 */
 	private double r1Scale = 1;
 	private double r2Scale = 1;
 	private double r3Scale = 1;
 	private double r4Scale = 1;
   	private double voutScale = 1;
 	private double v1Scale = 1;
 	private double v2Scale = 1;
 	/**
 	 * Carries the validation result across the stages of calculate(). The rail check sets it
 	 * first, then it is reset and reused for the empty-field check.
 	 */
 	private boolean inputsValid;
 	/**
 	 * Set when the result was clamped to a rail, and chooses red text for the output field.
 	 */
 	private boolean outputClipped;
   	
   	/**
   	 * Digit count of the selected E-series. A value of zero or below skips resistor rounding.
   	 */
   	private int eSeriesDigits;
   	private String outputUnit;
	
	
 /**
  * Empties every text field but leaves the spinner selections and the output unit label as they
  * are.
  */
 public final void clearFields() {
//	 alle Felder löschen
	 r1Edit.setText("");
	 r2Edit.setText("");
	 r3Edit.setText("");
	 r4Edit.setText("");
	
	 vccPosEdit.setText("");
	 vccNegEdit.setText("");
	 
	 v1Edit.setText("");
	 v2Edit.setText("");
	 
	 voutEdit.setText("");
	 
	 gain1Edit.setText("");
	 gain2Edit.setText("");
	 gain3Edit.setText("");
 }
 
 
 
 
public final void calculate() {
	 
	// gainFormat prints up to three decimals with no trailing zeros, for example 2.5 as "2.5".
	// gainBFormat switches to scientific notation for values outside the plain range.
	DecimalFormat gainFormat = new DecimalFormat("#.###");  
    DecimalFormat gainAFormat = new DecimalFormat("#.##");   
 	DecimalFormat gainBFormat = new DecimalFormat("#.##E0");   
 	DecimalFormat gainABFormat = new DecimalFormat("#.##E0");   

 	solver = new OhmsLawValues();
 	ESeriesRounder rounder = new ESeriesRounder();
 	
	// One toast is made up front with placeholder text. Each message below replaces that text with
	// setText before calling show.
	Toast toast = Toast.makeText(this, "Hello", Toast.LENGTH_LONG);	
	toast.setGravity(Gravity.CENTER,0,0);
    
//	get Spinner values for v1
   	String[] Strings_unit_U2 = getResources().getStringArray(R.array.unit_U2);
   	String[] Strings_unit_U2_d = getResources().getStringArray(R.array.unit_U2_d);
	// unit_U2 and unit_U2_d are parallel arrays: the label at index i maps to the multiplier
	// string at the same index.
	for(int i=0; i<Strings_unit_U2.length; i++) {
    	if (v1Spinner.getSelectedItem().equals(Strings_unit_U2[i]))
    		v1Scale = Double.parseDouble(Strings_unit_U2_d[i]);
    	if (v2Spinner.getSelectedItem().equals(Strings_unit_U2[i]))
    		v2Scale = Double.parseDouble(Strings_unit_U2_d[i]);
	}

//	get Spinner values for R's
   	String[] Strings_unit_ohm = getResources().getStringArray(R.array.unit_ohm);
   	String[] Strings_unit_ohm_d = getResources().getStringArray(R.array.unit_ohm_d);
	// Same parallel-array lookup for the four resistor spinners, using the unit_ohm labels and the
	// unit_ohm_d multipliers.
	for(int i=0; i<Strings_unit_ohm.length; i++) {
    	if (r1Spinner.getSelectedItem().equals(Strings_unit_ohm[i]))
    		r1Scale = Double.parseDouble(Strings_unit_ohm_d[i]);
    	if (r2Spinner.getSelectedItem().equals(Strings_unit_ohm[i]))
    		r2Scale = Double.parseDouble(Strings_unit_ohm_d[i]);
    	if (r3Spinner.getSelectedItem().equals(Strings_unit_ohm[i]))
    		r3Scale = Double.parseDouble(Strings_unit_ohm_d[i]);
    	if (r4Spinner.getSelectedItem().equals(Strings_unit_ohm[i]))
    		r4Scale = Double.parseDouble(Strings_unit_ohm_d[i]);
	}
	
 //	 get Spinner values for Eseries
   	String[] Strings_E_series = getResources().getStringArray(R.array.E_series);
   	String[] Strings_E_series_d = getResources().getStringArray(R.array.E_series_d);
   	String[] Strings_E_series_d2 = getResources().getStringArray(R.array.E_series_d2);
	// The digit count is parsed as a double and then truncated to int.
	for(int i=0; i<Strings_E_series.length; i++) {
    	if (eSeriesSpinner.getSelectedItem().equals(Strings_E_series[i]))
    		eSeriesDigits = (int) Double.parseDouble(Strings_E_series_d[i]);
   	}
	
	// disable output clipping color
	outputClipped = false;
	// Stage one: the rails are parsed and their order checked only when both rail fields hold
	// text. If either is empty, this stage passes and the empty-field check below reports it.
	inputsValid = true;
//	set limits correct
	if(vccNegEdit.getText().length() != 0 && !vccNegEdit.getText().equals(" ")  )
	{if( (vccPosEdit.getText().length() != 0) && !vccPosEdit.getText().equals(" "))
	{// get -vcc and +vcc values only if available
	  // Parsing throws NumberFormatException on text that is not a number, such as a lone "-" or
	  // "."; such text is reported as an unfilled field.
	  try {
	  solver.vMin = (new Double(vccNegEdit.getText().toString())).doubleValue();
	  solver.vMax = (new Double(vccPosEdit.getText().toString())).doubleValue();
	  // and check their order
	  if(solver.vMin >= solver.vMax){
		// Equal rails, such as -15 and 15 entered as 15 and 15, also fail here, because the test
		// is >=.
		toast.setText("-Vcc must be lower than +Vcc!");
		toast.show();
		inputsValid = false;
	  }
	  } catch (NumberFormatException e) {
		toast.setText(fillInMessage);
		toast.show();
		inputsValid = false;
	  }
	 }
	}
	  
	  // Stage two requires all eight input fields to be non-empty. The output and gain fields are
	  // not checked because calculate() fills them.
	  if (inputsValid){
	  // reuse the inputsValid flag
	  inputsValid = false;
	  // check if there are empty fields		 
	  if( (vccPosEdit.getText().length() != 0 && !vccPosEdit.getText().equals(" "))
		  && (vccNegEdit.getText().length() != 0 && !vccNegEdit.getText().equals(" "))
	 	  && (v1Edit.getText().length() != 0 && !v1Edit.getText().equals(" "))
	 	  && (v2Edit.getText().length() != 0 && !v2Edit.getText().equals(" "))
		  && (r1Edit.getText().length() != 0 && !r1Edit.getText().equals(" "))
		  && (r2Edit.getText().length() != 0 && !r2Edit.getText().equals(" "))
		  && (r3Edit.getText().length() != 0 && !r3Edit.getText().equals(" ")) 
		  && (r4Edit.getText().length() != 0 && !r4Edit.getText().equals(" ")) ){
		   inputsValid = true;
	  }else{
	    toast.setText(fillInMessage);
	    toast.show();
	  }
	  
	}
// Each input is parsed and multiplied by its spinner scale. For example, if the selected unit's
// multiplier were 1000, an R1 entry of 10 would become 10000. The rails carry no unit and are used
// as typed. R3 feeds rf and R4 feeds rg. A parse failure returns early and leaves all outputs
// unchanged.
if (inputsValid){
  try {
  	solver.v1 = (new Double(v1Edit.getText().toString())).doubleValue()*v1Scale;
  	solver.v2 = (new Double(v2Edit.getText().toString())).doubleValue()*v2Scale;
  	
  	solver.vMin = (new Double(vccNegEdit.getText().toString())).doubleValue();
  	solver.vMax = (new Double(vccPosEdit.getText().toString())).doubleValue();
	solver.r1 = (new Double(r1Edit.getText().toString())).doubleValue()*r1Scale;
	solver.r2 = (new Double(r2Edit.getText().toString())).doubleValue()*r2Scale;
	solver.rf = (new Double(r3Edit.getText().toString())).doubleValue()*r3Scale;
	solver.rg = (new Double(r4Edit.getText().toString())).doubleValue()*r4Scale;
  } catch (NumberFormatException e) {
	toast.setText(fillInMessage);
	toast.show();
	return;
  }
	
	
	// rounder.round stores its result in rounder.rounded, so each result must be read before the
	// next round call overwrites it. The rounded values are then divided back by their scales and
	// written into the fields, so the user sees the values that were actually used.
	if(eSeriesDigits> 0){
	  rounder.round(solver.r1, eSeriesDigits);
	  solver.r1 = rounder.rounded;
	  rounder.round(solver.r2, eSeriesDigits);
	  solver.r2 = rounder.rounded;
	  rounder.round(solver.rf, eSeriesDigits);
	  solver.rf = rounder.rounded;
	  rounder.round(solver.rg, eSeriesDigits);
	  solver.rg = rounder.rounded;
	
	    // write corrected resistor values to edit text fields. Use Pointseparator instead of Kommaseparator 
		if ((solver.r1/r1Scale < 10000 && solver.r1/r1Scale >0.0001) || (solver.r1/r1Scale == 0))
		  r1Edit.setText(  gainFormat.format(solver.r1/r1Scale).replace(",", "."));
		else	
		  r1Edit.setText(  gainBFormat.format(solver.r1/r1Scale).replace(",", "."));
		// As with R1, a value is printed plainly when, in the chosen unit, it lies strictly
		// between 0.0001 and 10000 or is exactly zero. Otherwise it is printed in scientific form.
		// For example, 12000 goes to scientific form and 0.5 stays "0.5".
		if ((solver.r2/r2Scale < 10000 && solver.r2/r2Scale >0.0001) || (solver.r2/r2Scale == 0))
		  r2Edit.setText(  gainFormat.format(solver.r2/r2Scale).replace(",", "."));
		else	
		  r2Edit.setText(  gainBFormat.format(solver.r2/r2Scale).replace(",", "."));
		if ((solver.rf/r3Scale < 10000 && solver.rf/r3Scale >0.0001) || (solver.rf/r3Scale == 0))
		  r3Edit.setText(  gainFormat.format(solver.rf/r3Scale).replace(",", "."));
		else	
		  r3Edit.setText(  gainBFormat.format(solver.rf/r3Scale).replace(",", "."));
		if ((solver.rg/r4Scale < 10000 && solver.rg/r4Scale >0.0001) || (solver.rg/r4Scale == 0))
		  r4Edit.setText(  gainFormat.format(solver.rg/r4Scale).replace(",", "."));
		else	
		  r4Edit.setText(  gainBFormat.format(solver.rg/r4Scale).replace(",", "."));
	   }
	
	// A false result only raises a toast. The output and gain fields below are still filled from
	// whatever the solver holds.
	if (!solver.calculate()){
	  toast.setText("No solution!");
	  toast.show();
	}


    
// Voutput unit
 	
  	String[] Strings_unit_U3 = getResources().getStringArray(R.array.unit_U2);
  	String[] Strings_unit_U3_d = getResources().getStringArray(R.array.unit_U2_d);
  	
	// The unit starts at index 0, then the loop keeps the last index whose multiplier is no larger
	// than the output magnitude. If the array held multipliers 0.001 and 1, an output of 3 would
	// pick the second entry. This choice uses the value before the rail clamp below.
	outputUnit = Strings_unit_U3[0]; // default unit
	voutScale = Double.parseDouble(Strings_unit_U3_d[0]);
	voutUnitView.setText(outputUnit);
   	for(int i=0; i<Strings_unit_U3.length; i++) {

   	    if (Math.abs(solver.current) >= Double.parseDouble(Strings_unit_U3_d[i])){
   	 	  outputUnit = Strings_unit_U3[i];
   	 	  voutScale = Double.parseDouble(Strings_unit_U3_d[i]);
   	 	  voutUnitView.setText(outputUnit);
		}
   	}

    // The output is clamped to the rails. With rails of -15 and 15, a computed 20 is shown as 15
    // and marked clipped. A value exactly on a rail also counts as clipped, because both tests
    // include equality.
    if (solver.current >=  solver.vMax){
 	   solver.current =  solver.vMax;
      outputClipped = true;
     }
    if (solver.current <=  solver.vMin){
 	   solver.current =  solver.vMin;
       outputClipped = true;
    }
    
//     mark a clipped output value in red 		
	if(outputClipped){
	   voutEdit.setTextColor(Color.RED);
	}else{
  	   // Setting black explicitly clears the red left by an earlier clipped run.
  	   voutEdit.setTextColor(Color.BLACK);
	}
	
	// The output is always printed with up to three decimals in the chosen unit, whatever its
	// size.
	voutEdit.setText(  gainFormat.format(solver.current/voutScale).replace(",", "."));
    
//     write solution to edit text fields. Use Pointseparator instead of Kommaseparator 
	if ((Math.abs(solver.gainA)< 1000 && Math.abs(solver.gainA) >0.001) || (solver.gainA == 0))
		gain1Edit.setText(  gainFormat.format(solver.gainA).replace(",", "."));
	else	
		gain1Edit.setText(  gainBFormat.format(solver.gainA).replace(",", "."));
    
	// Gains use a narrower plain range than resistors: a magnitude strictly between 0.001 and
	// 1000, or exactly zero. For example, 1000 itself and -0.0005 are both printed in scientific
	// form.
	if ((Math.abs(solver.gainB) < 1000 && Math.abs(solver.gainB) >0.001) || (solver.gainB == 0))
		gain2Edit.setText(  gainFormat.format(solver.gainB).replace(",", "."));
	else	
		gain2Edit.setText(  gainBFormat.format(solver.gainB).replace(",", "."));
     
	// A zero ratio is shown as "--" instead of a number, so the inner zero test never matches on
	// this branch.
	if (solver.ratio != 0){
		 if ((Math.abs(solver.ratio) < 1000 && Math.abs(solver.ratio) >0.001) || (solver.ratio == 0))
			gain3Edit.setText(  gainFormat.format(solver.ratio ).replace(",", "."));
		 else	
			gain3Edit.setText(  gainBFormat.format(solver.ratio).replace(",", "."));
	}else{
		gain3Edit.setText( "--");
	}
	
 }
}
   
   
   /**
    * Binds the views, fills the spinners, attaches the button listeners, then loads first the
    * built-in defaults and then the saved state over them.
    */
   @SuppressLint("NewApi")
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.opamp_differential);
      
      // The action bar's up arrow is enabled only on API level 14 and above. Its press reaches
      // onOptionsItemSelected as android.R.id.home.
      if( Build.VERSION.SDK_INT >= 14) {  
          getActionBar().setDisplayHomeAsUpEnabled(true);   
      } 
 //     define shared preference file names and fill-in message
      defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
      prefFileName = getResources().getString(R.string.PREF_FILE_NAME);
      fillInMessage = getResources().getString(R.string.FILL_IN_TEXT);
     
//	Setup UI elements      
      r1Edit = (EditText) findViewById(R.id.opamp_differential_R1);
      r2Edit = (EditText) findViewById(R.id.opamp_differential_R2);
      r3Edit = (EditText) findViewById(R.id.opamp_differential_R3);
      r4Edit = (EditText) findViewById(R.id.opamp_differential_R4);
      
	  vccPosEdit = (EditText) findViewById(R.id.opamp_differential_Vcc_p);
	  vccNegEdit = (EditText) findViewById(R.id.opamp_differential_Vcc_n);
      
	  v1Edit  = (EditText) findViewById(R.id.opamp_differential_V1);
	  v2Edit = (EditText) findViewById(R.id.opamp_differential_V2);
	  
	  voutEdit = (EditText) findViewById(R.id.opamp_differential_Vout);
	  gain1Edit =  (EditText) findViewById(R.id.opamp_differential_gain1);
	  gain2Edit =  (EditText) findViewById(R.id.opamp_differential_gain2);
	  gain3Edit =  (EditText) findViewById(R.id.opamp_differential_gain3);
      
      // When the application's legacy flag is set, the rail and voltage fields get a different raw
      // input type. The resistor fields are left as they are.
      if(((global_var) this.getApplication()).isAmazonLegacy()){
  		  
  		vccPosEdit.setRawInputType(Configuration.KEYBOARD_12KEY);
  		vccNegEdit.setRawInputType(Configuration.KEYBOARD_12KEY);
   	
  		v1Edit.setRawInputType(Configuration.KEYBOARD_12KEY);
  		v2Edit.setRawInputType(Configuration.KEYBOARD_12KEY);
       
       }
      
	  voutUnitView = (TextView) findViewById(R.id.opamp_differential_Vout_);
      
  	  r1Spinner = (Spinner) findViewById(R.id.opamp_differential_spinner_R1);
 	  r2Spinner = (Spinner) findViewById(R.id.opamp_differential_spinner_R2);
 	  r3Spinner = (Spinner) findViewById(R.id.opamp_differential_spinner_R3);
 	  r4Spinner = (Spinner) findViewById(R.id.opamp_differential_spinner_R4);
 	  
 	  v1Spinner = (Spinner) findViewById(R.id.opamp_differential_spinner_V1);
 	  v2Spinner = (Spinner) findViewById(R.id.opamp_differential_spinner_V2);
      
 	  eSeriesSpinner  = (Spinner) findViewById(R.id.opamp_differential_spinner_Eserie);
 	  
    // Load spinners with resistor units
      ArrayAdapter<CharSequence> r1Adapter = ArrayAdapter.createFromResource(
    		  this, R.array.unit_ohm,  R.layout.spinnerlayout );
      r1Adapter.setDropDownViewResource(R.layout.spinner_item);
      r1Spinner.setAdapter(r1Adapter);
      // Position 2 is the starting resistor unit, but the saved positions read further down
      // replace it.
      r1Spinner.setSelection(2);
      
 	  ArrayAdapter<CharSequence> r2Adapter = ArrayAdapter.createFromResource(this, R.array.unit_ohm,  R.layout.spinnerlayout );
 	  r2Adapter.setDropDownViewResource(R.layout.spinner_item);
      r2Spinner.setAdapter(r2Adapter);
      r2Spinner.setSelection(2);
      
 	  ArrayAdapter<CharSequence> r3Adapter = ArrayAdapter.createFromResource(this, R.array.unit_ohm,  R.layout.spinnerlayout );
 	  r3Adapter.setDropDownViewResource(R.layout.spinner_item);
      r3Spinner.setAdapter(r3Adapter);
      r3Spinner.setSelection(2);

 	  ArrayAdapter<CharSequence> r4Adapter = ArrayAdapter.createFromResource(this, R.array.unit_ohm,  R.layout.spinnerlayout );
 	  r4Adapter.setDropDownViewResource(R.layout.spinner_item);
      r4Spinner.setAdapter(r4Adapter);
      r4Spinner.setSelection(2);
      
// E-series selector
   	   
    	
 	  ArrayAdapter<CharSequence> eSeriesAdapter = 
 		  ArrayAdapter.createFromResource( this, R.array.E_series,  R.layout.spinnerlayout);
 	  eSeriesAdapter.setDropDownViewResource(R.layout.spinner_item);
      eSeriesSpinner.setAdapter(eSeriesAdapter);
      // The E-series position set here is replaced by the saved value below, which falls back to 0
      // when nothing has been saved.
      eSeriesSpinner.setSelection(1);
      
 	  ArrayAdapter<CharSequence> v1Adapter = ArrayAdapter.createFromResource(this, R.array.unit_U2,  R.layout.spinnerlayout );
 	  v1Adapter.setDropDownViewResource(R.layout.spinner_item);
      v1Spinner.setAdapter(v1Adapter);
      v1Spinner.setSelection(0);
      
 	  ArrayAdapter<CharSequence> v2Adapter = ArrayAdapter.createFromResource(this, R.array.unit_U2,  R.layout.spinnerlayout );
 	  v2Adapter.setDropDownViewResource(R.layout.spinner_item);
      v2Spinner.setAdapter(v2Adapter);
      // V1 starts at position 0 and V2 at position 1. Both are replaced by the saved positions
      // below, which fall back to 1.
      v2Spinner.setSelection(1);
      
      // Each listener is built with this activity, so it can reach the activity's fields and
      // methods.
      Button cbutton = (Button) findViewById(R.id.button_clear);
      cbutton.setOnClickListener(new OpampDifferentialClearClickListener(this) );
      Button button = (Button) findViewById(R.id.button_opamp_differential);
      button.setOnClickListener(new OpampDifferentialHideKeyboardListener(this)); 
      
//	load default values
      r1Edit.setText( defaultR1 );
      r2Edit.setText( "" );
      
      vccPosEdit.setText(  defaultVccPos  );
      vccNegEdit.setText(  defaultVccNeg  );
      
      voutEdit.setText(defaultVout);

      v1Edit.setText(defaultV1);
      v2Edit.setText(defaultV2);
      
      // The state written in onPause overrides the defaults just set. The keys must match those in
      // onPause and in the Save_Default branch. Mode 0 is MODE_PRIVATE.
      SharedPreferences settings = getSharedPreferences(prefFileName, 0);
      r1Edit.setText(settings.getString("opamp_differential_R1", defaultR1));
      r2Edit.setText(settings.getString("opamp_differential_R2", defaultR2));
      r3Edit.setText(settings.getString("opamp_differential_R3", defaultR1));
      r4Edit.setText(settings.getString("opamp_differential_R4", defaultR2));
      
      // The unit label is restored as stored text, so it matches the last computed output until
      // the next calculation changes it.
      voutUnitView.setText(settings.getString("opamp_differential_Vout_", "V"));
      vccPosEdit.setText(settings.getString("opamp_differential_Vcc_p",  defaultVccPos));
      vccNegEdit.setText(settings.getString("opamp_differential_Vcc_n",  defaultVccNeg));
      
      v1Edit.setText(settings.getString("opamp_differential_V1", defaultV1));
      v2Edit.setText(settings.getString("opamp_differential_V2", defaultV2));
      
      voutEdit.setText(settings.getString("opamp_differential_Vout", defaultVout));
      gain1Edit.setText(settings.getString("opamp_differential_gain1", ""));
      gain2Edit.setText(settings.getString("opamp_differential_gain2", ""));
      gain3Edit.setText(settings.getString("opamp_differential_gain3", ""));

      r1Spinner.setSelection(settings.getInt("opamp_differential_spinner_R1", 2));
      r2Spinner.setSelection(settings.getInt("opamp_differential_spinner_R2", 2));
      r3Spinner.setSelection(settings.getInt("opamp_differential_spinner_R3", 2));
      r4Spinner.setSelection(settings.getInt("opamp_differential_spinner_R4", 2));
      
      v1Spinner.setSelection(settings.getInt("opamp_differential_spinner_V1", 1));
      v2Spinner.setSelection(settings.getInt("opamp_differential_spinner_V2", 1));
      
      eSeriesSpinner.setSelection(settings.getInt("opamp_differential_spinner_Eserie", 0));
 
   }
   

   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      super.onCreateOptionsMenu(menu);
      MenuInflater inflater = getMenuInflater();
      // The menu holds the help, save-default and reset-default items handled below.
      inflater.inflate(R.menu.clear_help_default_menu, menu);
      return true;
   }
   
   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      switch (item.getItemId()) {
         
      case android.R.id.home:  
    	  finish();  
          return true;              
         case R.id.help:
            Intent help_op_differential = new Intent(this, opamp_differential_help.class);
            startActivity(help_op_differential);
            return true;
            
         // Writes the current screen under the same keys as onPause, but to defaultFileName, so
         // that Reset_Default can bring it back later. commit() writes synchronously before
         // returning.
         case R.id.Save_Default:
        SharedPreferences	saveDefaultsettings = getSharedPreferences(defaultFileName, 0);
        SharedPreferences.Editor   saveDefaulteditor = saveDefaultsettings.edit();

	          saveDefaulteditor.putString("opamp_differential_R1", r1Edit.getText().toString());         
	          saveDefaulteditor.putString("opamp_differential_R2", r2Edit.getText().toString());
	          saveDefaulteditor.putString("opamp_differential_R3", r3Edit.getText().toString());
	          saveDefaulteditor.putString("opamp_differential_R4", r4Edit.getText().toString());
	          
	          saveDefaulteditor.putString("opamp_differential_Vcc_p", vccPosEdit.getText().toString());
	          saveDefaulteditor.putString("opamp_differential_Vcc_n", vccNegEdit.getText().toString());
	          
	          saveDefaulteditor.putString("opamp_differential_V1", v1Edit.getText().toString());
	          saveDefaulteditor.putString("opamp_differential_V2", v2Edit.getText().toString());

	          saveDefaulteditor.putString("opamp_differential_Vout", voutEdit.getText().toString());
	          saveDefaulteditor.putString("opamp_differential_Vout_", voutUnitView.getText().toString());
	          saveDefaulteditor.putString("opamp_differential_gain1", gain1Edit.getText().toString());
	          saveDefaulteditor.putString("opamp_differential_gain2", gain2Edit.getText().toString());
	          saveDefaulteditor.putString("opamp_differential_gain3", gain3Edit.getText().toString());

	          saveDefaulteditor.putInt("opamp_differential_spinner_R1", r1Spinner.getSelectedItemPosition());
	          saveDefaulteditor.putInt("opamp_differential_spinner_R2", r2Spinner.getSelectedItemPosition());
	          saveDefaulteditor.putInt("opamp_differential_spinner_R3", r3Spinner.getSelectedItemPosition());
	          saveDefaulteditor.putInt("opamp_differential_spinner_R4", r4Spinner.getSelectedItemPosition());
	          
	          saveDefaulteditor.putInt("opamp_differential_spinner_V1", v1Spinner.getSelectedItemPosition());
	          saveDefaulteditor.putInt("opamp_differential_spinner_V2", v2Spinner.getSelectedItemPosition());

	          saveDefaulteditor.putInt("opamp_differential_spinner_Eserie", eSeriesSpinner.getSelectedItemPosition());
	            
	         saveDefaulteditor.commit();	    		
             return true;
             
         // Restores the saved defaults with the same fallbacks as onCreate. If nothing was saved,
         // the built-in defaults and spinner positions are used. The new values are not stored
         // until the next pause.
         case R.id.Reset_Default:
        SharedPreferences	resetDefaultsettings = getSharedPreferences(defaultFileName, 0);
        
        r1Edit.setText(resetDefaultsettings.getString("opamp_differential_R1", defaultR1));
 	    r2Edit.setText(resetDefaultsettings.getString("opamp_differential_R2", defaultR2));
 	    r3Edit.setText(resetDefaultsettings.getString("opamp_differential_R3", defaultR1));
 	    r4Edit.setText(resetDefaultsettings.getString("opamp_differential_R4", defaultR2));
 	    
	    vccPosEdit.setText(resetDefaultsettings.getString("opamp_differential_Vcc_p", defaultVccPos));
 	    vccNegEdit.setText(resetDefaultsettings.getString("opamp_differential_Vcc_n", defaultVccNeg));
 	
 	    v1Edit.setText(resetDefaultsettings.getString("opamp_differential_V1", defaultV1));
 	    v2Edit.setText(resetDefaultsettings.getString("opamp_differential_V2", defaultV2));
 	    
 	    voutEdit.setText(resetDefaultsettings.getString("opamp_differential_Vout", defaultVout));
 	    voutUnitView.setText(resetDefaultsettings.getString("opamp_differential_Vout_", "V"));
 	    gain1Edit.setText(resetDefaultsettings.getString("opamp_differential_gain1", ""));
 	    gain2Edit.setText(resetDefaultsettings.getString("opamp_differential_gain2", ""));
 	    gain3Edit.setText(resetDefaultsettings.getString("opamp_differential_gain3", ""));

 	    r1Spinner.setSelection(resetDefaultsettings.getInt("opamp_differential_spinner_R1", 2));
 	    r2Spinner.setSelection(resetDefaultsettings.getInt("opamp_differential_spinner_R2", 2));
 	    r3Spinner.setSelection(resetDefaultsettings.getInt("opamp_differential_spinner_R3", 2));
 	    r4Spinner.setSelection(resetDefaultsettings.getInt("opamp_differential_spinner_R4", 2));

 	    v1Spinner.setSelection(resetDefaultsettings.getInt("opamp_differential_spinner_V1", 1));
 	    v2Spinner.setSelection(resetDefaultsettings.getInt("opamp_differential_spinner_V2", 1));
 	   
 	    eSeriesSpinner.setSelection(resetDefaultsettings.getInt("opamp_differential_spinner_Eserie", 0 ));
         return true;
         
         default:
            return super.onOptionsItemSelected(item);
      }
   }
   
   @Override
   protected void onPause() {
      // Saves the whole screen to prefFileName on every pause, so the next onCreate can show the
      // same inputs, results and units.
      super.onPause();

      	SharedPreferences settings = getSharedPreferences(prefFileName, 0);
      	SharedPreferences.Editor editor = settings.edit();
 
          editor.putString("opamp_differential_R1", r1Edit.getText().toString());         
          editor.putString("opamp_differential_R2", r2Edit.getText().toString());
          editor.putString("opamp_differential_R3", r3Edit.getText().toString());
          editor.putString("opamp_differential_R4", r4Edit.getText().toString());
          
          editor.putString("opamp_differential_Vcc_p", vccPosEdit.getText().toString());
          editor.putString("opamp_differential_Vcc_n", vccNegEdit.getText().toString());
          
          editor.putString("opamp_differential_V1", v1Edit.getText().toString());
          editor.putString("opamp_differential_V2", v2Edit.getText().toString());

          editor.putString("opamp_differential_Vout", voutEdit.getText().toString());
          editor.putString("opamp_differential_Vout_", voutUnitView.getText().toString());
          editor.putString("opamp_differential_gain1", gain1Edit.getText().toString());
          editor.putString("opamp_differential_gain2", gain2Edit.getText().toString());
          editor.putString("opamp_differential_gain3", gain3Edit.getText().toString());

          editor.putInt("opamp_differential_spinner_R1", r1Spinner.getSelectedItemPosition());
          editor.putInt("opamp_differential_spinner_R2", r2Spinner.getSelectedItemPosition());
          editor.putInt("opamp_differential_spinner_R3", r3Spinner.getSelectedItemPosition());
          editor.putInt("opamp_differential_spinner_R4", r4Spinner.getSelectedItemPosition());
          
          editor.putInt("opamp_differential_spinner_V1", v1Spinner.getSelectedItemPosition());
          editor.putInt("opamp_differential_spinner_V2", v2Spinner.getSelectedItemPosition());

          editor.putInt("opamp_differential_spinner_Eserie", eSeriesSpinner.getSelectedItemPosition());
          
      editor.commit(); 
   }

}
