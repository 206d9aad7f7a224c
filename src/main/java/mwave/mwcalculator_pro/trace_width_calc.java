/*
 * Trace-width calculator screen: it collects maximum current, length, temperatures and peak
 * voltage, and shows inner and outer width, resistance, voltage drop, loss and spacing, each
 * beside a unit spinner. onCreate finds the views, gives the spinners adapters and fills built-in
 * defaults, then overwrites them with entries from the preference file named by prefFileName.
 * onPause writes every field and spinner position back to that file. The options menu saves a
 * subset to, or restores it from, a separate defaults file. TraceWidthComputeListener and
 * TraceWidthClearClickListener handle the buttons, and loadUnitFactors turns spinner choices into
 * the multipliers held in the *Factor fields.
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
import android.widget.EditText;
import android.widget.Spinner;

import java.text.DecimalFormat;

public class trace_width_calc extends Activity
{
	
	private Spinner currentMaxSpinner;
    /**
     * Each unit multiplier starts at 1 and changes only when loadUnitFactors finds the spinner's
     * selected label in the matching unit array. If no label matches, the previous value stays.
     */
    double currentMaxFactor=1;
    /**
     * The rise and ambient temperature spinners have no factor field, and loadUnitFactors never
     * reads them.
     */
    Spinner riseTempSpinner;
    Spinner ambientTempSpinner;
    private Spinner temperatureSpinner;
    double temperatureFactor=1;
    private Spinner lengthSpinner;
    double lengthFactor=1;
    private double spareFactor=1;
    private Spinner spacingSpinner;
    double spacingFactor=1;
    private Spinner widthSpinner;
    double widthFactor=1;
    private Spinner vdropSpinner;
    double vdropFactor=1;
    private Spinner lossSpinner;
    double lossFactor=1;
    private Spinner resistanceSpinner;
    double resistanceFactor=1;
    
    boolean calculated;

    
    EditText currentMaxInput;
    EditText widthInnerInput;
    EditText widthOuterInput;
    EditText riseTempInput;
    EditText ambientTempInput; 
    EditText temperatureInput;
    EditText lengthInput; 
    EditText vPeakInput;
    
    /**
     * Result fields are saved in onPause and restored in onCreate like the inputs, so the last
     * results reappear on the next visit. Reset Default blanks them.
     */
    EditText resistanceInner;
    EditText resistanceOuter;
    EditText vdropInnerOutput;
    EditText vdropOuterOutput;
    EditText lossInnerOutput;
    EditText lossOuterOutput;
    EditText spacingInnerOutput;
    EditText spacingOuterOutput;
    protected static int DEFAULT_NONE = -1;
    protected static int DEFAULT_INVALID = -2;
    boolean resetPending;
    boolean useDefaults = true;
    
	/**
	 * All four are set from string resources in onCreate. prefFileName names the file for saving
	 * and restoring screen entries. defaultFileName names the file used by the Save Default and
	 * Reset Default menu items.
	 */
	public String defaultFileName;
	public String prefFileName;
	public String fillInText;
	public String subDir;

	public String resultText="";

	public String setupLabel="Coupled microstrip line, setup: ";
	
	/**
	 * Put in front of every preference key this screen reads or writes, giving names such as
	 * trace_width_Imax and trace_width_spinner_L.
	 */
	private String prefKeyPrefix="trace_width_";
	private String calcTag="trace_width_calc";

    // Decimal formatting objects
    DecimalFormat shortFormat = new DecimalFormat("#.###");
    /**
     * shortFormat keeps at most three decimals and longFormat four, and both drop trailing zeros.
     * For example, 1.23456 prints as 1.235 and 1.2346, and 2.50 prints as 2.5.
     */
    DecimalFormat longFormat = new DecimalFormat("#.####");
	private DecimalFormat scientificFormat = new DecimalFormat("#.###E0");

	/**
	 * Fallback text used when a preference key is missing, both when onCreate restores entries and
	 * when Reset Default reads the defaults file.
	 */
	public String defaultCurrentMax="10";
	public String defaultLength="25";
	public String defaultRiseTemp="10";
	public String defaultAmbientTemp="20";
	public String defaultTemperature="35";
	public String defaultFactor="1";
	public String defaultVPeak="10";



    /**
     * Blanks every input and result field, but leaves spinner selections and the unit factors as
     * they are.
     */
    public final void clearFields ()
    {
		vPeakInput.setText("");
		resistanceInner.setText("");
		resistanceOuter.setText("");
		vdropInnerOutput.setText("");
		vdropOuterOutput.setText("");
		lengthInput.setText("");
		widthInnerInput.setText("");
		widthOuterInput.setText("");
		temperatureInput.setText("");
		riseTempInput.setText("");
		ambientTempInput.setText("");
		lossInnerOutput.setText("");
		lossOuterOutput.setText("");
		spacingInnerOutput.setText("");
		spacingOuterOutput.setText("");
		currentMaxInput.setText("");
    }

    /**
     * For each spinner, finds the index of its visible label in a label array, then parses the
     * entry at that index of the paired factor array. For example, if the length spinner shows
     * unit[2], lengthFactor becomes Double.parseDouble(unit_d[2]). A factor array shorter than its
     * label array throws when a match falls past its end, and a non-numeric factor entry throws
     * NumberFormatException.
     */
    final void loadUnitFactors() {
	        String arr[] = getResources().getStringArray( (R.array.unit));
	        String factor[] = getResources().getStringArray( (R.array.unit_d));
	        int i;
	        // Length, width, spacing and temperature all use the unit array, so one loop tests all
	        // four spinners against each label.
	        for (i=0; i<arr.length; i++) {
	                if(lengthSpinner.getSelectedItem().equals(arr[i]) ) {
	                        lengthFactor=Double.parseDouble(factor[i]);
	                }
	                if(widthSpinner.getSelectedItem().equals(arr[i]) ) {
	                        widthFactor=Double.parseDouble(factor[i]);
	                }
	                if(spacingSpinner.getSelectedItem().equals(arr[i]) ) {
	                        spacingFactor=Double.parseDouble(factor[i]);
	                }
	                if(temperatureSpinner.getSelectedItem().equals(arr[i]) ) {
	                        temperatureFactor=Double.parseDouble(factor[i]);
	                }
	        }
	        // Current, voltage drop, resistance and loss each have their own label and factor
	        // array pair, so each gets a separate loop that reuses i, arr and factor.
	        arr = getResources().getStringArray( (R.array.unit_I2));
	        factor = getResources().getStringArray( (R.array.unit_I2_d));

	        for (i=0; i<arr.length; i++) {
	        	if(currentMaxSpinner.getSelectedItem().equals(arr[i]) ) {
	                currentMaxFactor=Double.parseDouble(factor[i]);

	        	}

	        }
	        arr = getResources().getStringArray( (R.array.unit_U2));
	        factor = getResources().getStringArray( (R.array.unit_U2_d));
	        for (i=0; i<arr.length; i++) {
	        	if(vdropSpinner.getSelectedItem().equals(arr[i]) ) {
	        		vdropFactor=Double.parseDouble(factor[i]);
	        	}
	        }
	        arr = getResources().getStringArray( (R.array.unit_ohm3));
	        factor = getResources().getStringArray( (R.array.unit_ohm3_d));
	        for (i=0; i<arr.length; i++) {
	        	if(resistanceSpinner.getSelectedItem().equals(arr[i]) ) {
	        		resistanceFactor=Double.parseDouble(factor[i]);
	        	}
	        }
	        arr = getResources().getStringArray( (R.array.unit_watt2));
	        factor = getResources().getStringArray( (R.array.unit_watt2_d));
	        for (i=0; i<arr.length; i++) {
	        	if(lossSpinner.getSelectedItem().equals(arr[i]) ) {
	        		lossFactor=Double.parseDouble(factor[i]);
	        	}
	        }

    }

	/**
	 * Order matters here. Views must be found before their spinners get adapters, and adapters
	 * must be set before any setSelection. Hard-coded text and selections come first and are then
	 * overwritten from preferences, so a first run with an empty preference file shows the
	 * built-in defaults.
	 */
	public void onCreate (Bundle savedStateInstance)
    {

        super.onCreate (savedStateInstance);
        setContentView (R.layout.trace_width);
        // The Up arrow is only shown on API level 14 and later. Its android.R.id.home item is
        // handled in onOptionsItemSelected by finishing the activity.
        if (Build.VERSION.SDK_INT >= 14) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }

		// These must be read before the restore step below, because it opens the file named by
		// prefFileName.
		defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
		prefFileName = getResources().getString(R.string.PREF_FILE_NAME);
		fillInText = getResources().getString(R.string.FILL_IN_TEXT);
		subDir = getResources().getString(R.string.SUB_DIR);


	//map screen inputs 
	currentMaxInput = (EditText)findViewById (R.id.trace_width_Imax);
	// Each id must exist in the trace_width layout; findViewById returns null otherwise, and the
	// first setText on that field throws.
	widthInnerInput = (EditText)findViewById (R.id.trace_width_Winner);
	widthOuterInput = (EditText)findViewById (R.id.trace_width_Wouter);
	riseTempInput = (EditText)findViewById (R.id.trace_width_Trise);
	ambientTempInput = (EditText)findViewById (R.id.trace_width_Tamb);
	
	temperatureInput = (EditText)findViewById (R.id.trace_width_T);
	lengthInput = (EditText)findViewById (R.id.trace_width_L);
	vPeakInput = (EditText)findViewById (R.id.trace_width_Vpeak);
	
	resistanceInner = (EditText)findViewById (R.id.trace_width_Rinner);
	resistanceOuter = (EditText)findViewById (R.id.trace_width_Router);
	vdropInnerOutput  = (EditText)findViewById (R.id.trace_width_Vdrop_inner);
	vdropOuterOutput  = (EditText)findViewById (R.id.trace_width_Vdrop_outer);
	lossInnerOutput  = (EditText)findViewById (R.id.trace_width_Loss_inner);
	lossOuterOutput  = (EditText)findViewById (R.id.trace_width_Loss_outer);
	spacingInnerOutput  = (EditText)findViewById (R.id.trace_width_S_inner);
	spacingOuterOutput  = (EditText)findViewById (R.id.trace_width_S_outer);
        
        
 
            // The flag is read from the application object cast to global_var, so the application
            // class must be that type or this cast throws.
            if((((global_var)getApplication()).isAmazonLegacy()) == true)
                    ambientTempInput.setRawInputType(Configuration.KEYBOARD_12KEY);  // allow negative numbers

    	   /* attach spinners to screen inputs */
    	   currentMaxSpinner = (Spinner) findViewById(R.id.trace_width_spinner_Imax);
    	   spacingSpinner = (Spinner) findViewById(R.id.trace_width_spinner_S);
    	   riseTempSpinner = (Spinner) findViewById(R.id.trace_width_spinner_Trise);
    	   ambientTempSpinner = (Spinner) findViewById(R.id.trace_width_spinner_Tamb);
    	   temperatureSpinner = (Spinner) findViewById(R.id.trace_width_spinner_T);
    	   lengthSpinner = (Spinner) findViewById(R.id.trace_width_spinner_L);
    	   widthSpinner = (Spinner) findViewById(R.id.trace_width_spinner_W);
    	   vdropSpinner = (Spinner) findViewById(R.id.trace_width_spinner_Vdrop);
    	   lossSpinner = (Spinner) findViewById(R.id.trace_width_spinner_Loss);
    	   resistanceSpinner = (Spinner) findViewById(R.id.trace_width_spinner_R);
    	   
    	      

    	   // Each spinner's adapter must use the same string array that loadUnitFactors compares
    	   // it against. Otherwise no label matches and that factor keeps its old value.
    	   ArrayAdapter<CharSequence> currentMaxAdapter = ArrayAdapter.createFromResource(this, R.array.unit_I2, R.layout.spinnerlayout);
    	   currentMaxAdapter.setDropDownViewResource(R.layout.spinner_item);
    	   currentMaxSpinner.setAdapter(currentMaxAdapter);
    	   // Selections made here are provisional: the preference restore at the end of onCreate
    	   // sets every spinner again, using its own fallback index.
    	   currentMaxSpinner.setSelection(1);

    	   ArrayAdapter<CharSequence> riseTempAdapter = ArrayAdapter.createFromResource(this, R.array.unit_T, R.layout.spinnerlayout);
    	   riseTempAdapter.setDropDownViewResource(R.layout.spinner_item);
    	   riseTempSpinner.setAdapter(riseTempAdapter);
    	   riseTempSpinner.setSelection(2);

    	   ArrayAdapter<CharSequence> temperatureAdapter = ArrayAdapter.createFromResource(this, R.array.unit, R.layout.spinnerlayout);
    	   temperatureAdapter.setDropDownViewResource(R.layout.spinner_item);
    	   temperatureSpinner.setAdapter(temperatureAdapter);
    	   temperatureSpinner.setSelection(0);

    	   ArrayAdapter<CharSequence> lengthAdapter = ArrayAdapter.createFromResource(this, R.array.unit, R.layout.spinnerlayout);
    	   lengthAdapter.setDropDownViewResource(R.layout.spinner_item);
    	   lengthSpinner.setAdapter(lengthAdapter);
    	   lengthSpinner.setSelection(0);

    	   ArrayAdapter<CharSequence> ambientTempAdapter = ArrayAdapter.createFromResource(this, R.array.unit_T, R.layout.spinnerlayout);
    	   ambientTempAdapter.setDropDownViewResource(R.layout.spinner_item);
    	   ambientTempSpinner.setAdapter(ambientTempAdapter);
    	   ambientTempSpinner.setSelection(2);

    	   ArrayAdapter<CharSequence> spacingAdapter = ArrayAdapter.createFromResource(this, R.array.unit, R.layout.spinnerlayout);
    	   spacingAdapter.setDropDownViewResource(R.layout.spinner_item);
    	   spacingSpinner.setAdapter(spacingAdapter);
    	   spacingSpinner.setSelection(0);

    	   ArrayAdapter<CharSequence> widthAdapter = ArrayAdapter.createFromResource(this, R.array.unit, R.layout.spinnerlayout);
    	   widthAdapter.setDropDownViewResource(R.layout.spinner_item);
    	   widthSpinner.setAdapter(widthAdapter);
    	   widthSpinner.setSelection(0);

    	   ArrayAdapter<CharSequence> vdropAdapter = ArrayAdapter.createFromResource(this, R.array.unit_U2, R.layout.spinnerlayout);
    	   vdropAdapter.setDropDownViewResource(R.layout.spinner_item);
    	   vdropSpinner.setAdapter(vdropAdapter);
    	   vdropSpinner.setSelection(0);
    	      
    	   ArrayAdapter<CharSequence> resistanceAdapter = ArrayAdapter.createFromResource(this, R.array.unit_ohm3, R.layout.spinnerlayout);
    	   resistanceAdapter.setDropDownViewResource(R.layout.spinner_item);
    	   resistanceSpinner.setAdapter(resistanceAdapter);
    	   resistanceSpinner.setSelection(0);
    	      
     	   ArrayAdapter<CharSequence> lossAdapter = ArrayAdapter.createFromResource(this, R.array.unit_watt2, R.layout.spinnerlayout);
    	   lossAdapter.setDropDownViewResource(R.layout.spinner_item);
    	   lossSpinner.setAdapter(lossAdapter);
    	   lossSpinner.setSelection(0);
    	      
       
           
    	Button calcButton = (Button) findViewById(R.id.button_calc_trace_width);
    	calcButton.setOnClickListener(new TraceWidthComputeListener(this));
    	Button clearButton = (Button) findViewById(R.id.button_clear);
    	clearButton.setOnClickListener(new TraceWidthClearClickListener(this));

             // These literals match the default* strings and are replaced straight away by the
             // preference reads below, which fall back to those same values.
             currentMaxInput.setText("10");
             lengthInput.setText("25");



             riseTempInput.setText("10");
             ambientTempInput.setText("20");

             temperatureInput.setText("35");
            

             vPeakInput.setText("10");
    	       	//restore last screen entries from preferences
             SharedPreferences prefs = getSharedPreferences(prefFileName, 0);

             // Mode 0 is MODE_PRIVATE. A missing key falls back to a default* string for the
             // inputs and to empty text for the widths and result fields.
             currentMaxInput.setText(prefs.getString(prefKeyPrefix+"Imax", defaultCurrentMax));
             lengthInput.setText(prefs.getString(prefKeyPrefix+"L", defaultLength));

             // Widths have no default* value, so a first run leaves both width fields blank.
             widthInnerInput.setText(prefs.getString(prefKeyPrefix+"Winner", ""));
             widthOuterInput.setText(prefs.getString(prefKeyPrefix+"Wouter", ""));
             
   		     temperatureInput.setText(prefs.getString(prefKeyPrefix+"T", defaultTemperature));
             riseTempInput.setText(prefs.getString(prefKeyPrefix+"Trise", defaultRiseTemp));
             ambientTempInput.setText(prefs.getString(prefKeyPrefix+"Tamb", defaultAmbientTemp));
             vPeakInput.setText(prefs.getString(prefKeyPrefix+"Vpeak", defaultVPeak));

             resistanceInner.setText(prefs.getString(prefKeyPrefix+"Rinner", ""));
             resistanceOuter.setText(prefs.getString(prefKeyPrefix+"Router", ""));
             vdropInnerOutput.setText(prefs.getString(prefKeyPrefix+"Vdrop_inner", ""));
             vdropOuterOutput.setText(prefs.getString(prefKeyPrefix+"Vdrop_outer", ""));
             spacingInnerOutput.setText(prefs.getString(prefKeyPrefix+"S_inner", ""));             
             lossInnerOutput.setText(prefs.getString(prefKeyPrefix+"Loss_inner", ""));
             spacingOuterOutput.setText(prefs.getString(prefKeyPrefix+"S_outer", ""));             
             lossOuterOutput.setText(prefs.getString(prefKeyPrefix+"Loss_outer", ""));
             
                       
             // Stored positions are applied without a range check. onPause wrote them from these
             // same adapters, so they are valid as long as the unit arrays keep their length.
             currentMaxSpinner.setSelection(prefs.getInt(prefKeyPrefix+"spinner_Imax", 1));
             spacingSpinner.setSelection(prefs.getInt(prefKeyPrefix+"spinner_S", 0));
             temperatureSpinner.setSelection(prefs.getInt(prefKeyPrefix+"spinner_T", 0));
             riseTempSpinner.setSelection(prefs.getInt(prefKeyPrefix+"spinner_Trise", 0));
             ambientTempSpinner.setSelection(prefs.getInt(prefKeyPrefix+"spinner_Tamb", 0));
             lengthSpinner.setSelection(prefs.getInt(prefKeyPrefix+"spinner_L", 1));
             widthSpinner.setSelection(prefs.getInt(prefKeyPrefix+"spinner_W", 0));
             vdropSpinner.setSelection(prefs.getInt(prefKeyPrefix+"spinner_Vdrop", 0));
             lossSpinner.setSelection(prefs.getInt(prefKeyPrefix+"spinner_Loss", 0));
             resistanceSpinner.setSelection(prefs.getInt(prefKeyPrefix+"spinner_R", 0));
             
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
         super.onCreateOptionsMenu(menu);

         // Setup menu items
         MenuInflater mi = getMenuInflater();
         mi.inflate(R.menu.clear_help_default_menu, menu);

         return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	Intent help;
		SharedPreferences.Editor prefEdit;
		SharedPreferences defaults;
           
         switch (item.getItemId()) {
         // Respond to the action bar's Up/Home button
        case android.R.id.home: 
                 finish();
                 return true;
            case R.id.help:
          		//run help page
          		help = new Intent(this, trace_width_help.class);;
          		startActivity(help);
                 return true;
            case R.id.Reset_Default:
         		// Restores only the inputs that have default* fallbacks and all ten spinner
         		// positions. Widths and every result field are blanked, because Save_Default never
         		// stores them.
         		defaults = getSharedPreferences(defaultFileName, 0);
         		vPeakInput.setText(defaults.getString(prefKeyPrefix+"Vpeak", defaultVPeak));
                currentMaxInput.setText(defaults.getString(prefKeyPrefix+"Imax",defaultCurrentMax));
         		lengthInput.setText(defaults.getString(prefKeyPrefix+"L", defaultLength));
                temperatureInput.setText(defaults.getString(prefKeyPrefix+"T", defaultTemperature));
                riseTempInput.setText(defaults.getString(prefKeyPrefix+"Trise", defaultRiseTemp));
                ambientTempInput.setText(defaults.getString(prefKeyPrefix+"Tamb", defaultAmbientTemp));
                
                lossInnerOutput.setText("");             
                spacingInnerOutput.setText("");             
                lossOuterOutput.setText("");             
                spacingOuterOutput.setText("");   

                widthInnerInput.setText("");             
                widthOuterInput.setText("");             
                
                resistanceInner.setText("");             
                resistanceOuter.setText("");             
                vdropInnerOutput.setText("");             
                vdropOuterOutput.setText("");             
                
                
  

                currentMaxSpinner.setSelection(defaults.getInt(prefKeyPrefix+"spinner_Imax", 1));
                spacingSpinner.setSelection(defaults.getInt(prefKeyPrefix+"spinner_S", 0));
                temperatureSpinner.setSelection(defaults.getInt(prefKeyPrefix+"spinner_T", 0));
                riseTempSpinner.setSelection(defaults.getInt(prefKeyPrefix+"spinner_Trise", 0));
                ambientTempSpinner.setSelection(defaults.getInt(prefKeyPrefix+"spinner_Tamb", 0));
                lengthSpinner.setSelection(defaults.getInt(prefKeyPrefix+"spinner_L", 1));
                widthSpinner.setSelection(defaults.getInt(prefKeyPrefix+"spinner_W", 0));
                vdropSpinner.setSelection(defaults.getInt(prefKeyPrefix+"spinner_Vdrop", 0));
                lossSpinner.setSelection(defaults.getInt(prefKeyPrefix+"spinner_Loss", 0));
                resistanceSpinner.setSelection(defaults.getInt(prefKeyPrefix+"spinner_R", 0));
                
        	return true;
            case R.id.Save_Default:
         		// Saves the six inputs with defaults and all ten spinner positions. Widths and
         		// results are left out, matching what Reset_Default restores. commit writes
         		// synchronously before the menu handler returns.
         		prefEdit = getSharedPreferences(defaultFileName, 0).edit();

                prefEdit.putString(prefKeyPrefix+"Imax", currentMaxInput.getText().toString());
                prefEdit.putString(prefKeyPrefix+"L", lengthInput.getText().toString());
                prefEdit.putString(prefKeyPrefix+"T", temperatureInput.getText().toString());
                prefEdit.putString(prefKeyPrefix+"Trise", riseTempInput.getText().toString());
                prefEdit.putString(prefKeyPrefix+"Tamb", ambientTempInput.getText().toString());
                prefEdit.putString(prefKeyPrefix+"Vpeak", vPeakInput.getText().toString());
                 
                prefEdit.putInt(prefKeyPrefix+"spinner_Imax", currentMaxSpinner.getSelectedItemPosition());
        		prefEdit.putInt(prefKeyPrefix+"spinner_S", spacingSpinner.getSelectedItemPosition());
             	prefEdit.putInt(prefKeyPrefix+"spinner_T", temperatureSpinner.getSelectedItemPosition());
                prefEdit.putInt(prefKeyPrefix+"spinner_Trise", riseTempSpinner.getSelectedItemPosition());
                prefEdit.putInt(prefKeyPrefix+"spinner_Tamb", ambientTempSpinner.getSelectedItemPosition());
        		prefEdit.putInt(prefKeyPrefix+"spinner_L", lengthSpinner.getSelectedItemPosition());
                prefEdit.putInt(prefKeyPrefix+"spinner_W", widthSpinner.getSelectedItemPosition());
                prefEdit.putInt(prefKeyPrefix+"spinner_Vdrop", vdropSpinner.getSelectedItemPosition());
        		prefEdit.putInt(prefKeyPrefix+"spinner_Loss", lossSpinner.getSelectedItemPosition());
                prefEdit.putInt(prefKeyPrefix+"spinner_R", resistanceSpinner.getSelectedItemPosition());
                prefEdit.commit();
        	return true;

           default:
                 return super.onOptionsItemSelected(item);
         }
    }



    /**
     * Saves every text field, including widths and results, and all ten spinner positions to
     * prefFileName so that onCreate can restore them. Because this runs whenever the screen leaves
     * the foreground, entries are kept even if the process is later killed without onDestroy.
     */
    protected void onPause() 
    {
        super.onPause(); 
        
        
		SharedPreferences.Editor prefEdit = getSharedPreferences(prefFileName, 0).edit();

        // Key names must match the ones read in onCreate exactly. A renamed key is not found on
        // restore and quietly falls back to its default.
        prefEdit.putString(prefKeyPrefix+"Imax", currentMaxInput.getText().toString());
        prefEdit.putString(prefKeyPrefix+"L", lengthInput.getText().toString());
        prefEdit.putString(prefKeyPrefix+"Winner", widthInnerInput.getText().toString());
        prefEdit.putString(prefKeyPrefix+"Wouter",  widthOuterInput.getText().toString());
        prefEdit.putString(prefKeyPrefix+"T", temperatureInput.getText().toString());
        prefEdit.putString(prefKeyPrefix+"Trise", riseTempInput.getText().toString());
        prefEdit.putString(prefKeyPrefix+"Tamb", ambientTempInput.getText().toString());
        prefEdit.putString(prefKeyPrefix+"Vpeak", vPeakInput.getText().toString());
        
        prefEdit.putString(prefKeyPrefix+"Rinner", resistanceInner.getText().toString());
        prefEdit.putString(prefKeyPrefix+"Router", resistanceOuter.getText().toString());
        prefEdit.putString(prefKeyPrefix+"Vdrop_inner", vdropInnerOutput.getText().toString());
        prefEdit.putString(prefKeyPrefix+"Vdrop_outer", vdropOuterOutput.getText().toString());

        prefEdit.putString(prefKeyPrefix+"S_inner", spacingInnerOutput.getText().toString());
        prefEdit.putString(prefKeyPrefix+"Loss_inner", lossInnerOutput.getText().toString());
        prefEdit.putString(prefKeyPrefix+"S_outer", spacingOuterOutput.getText().toString());
        prefEdit.putString(prefKeyPrefix+"Loss_outer", lossOuterOutput.getText().toString());
        
        
                 
        prefEdit.putInt(prefKeyPrefix+"spinner_Imax", currentMaxSpinner.getSelectedItemPosition());
		prefEdit.putInt(prefKeyPrefix+"spinner_S", spacingSpinner.getSelectedItemPosition());
     	prefEdit.putInt(prefKeyPrefix+"spinner_T", temperatureSpinner.getSelectedItemPosition());
        prefEdit.putInt(prefKeyPrefix+"spinner_Trise", riseTempSpinner.getSelectedItemPosition());
        prefEdit.putInt(prefKeyPrefix+"spinner_Tamb", ambientTempSpinner.getSelectedItemPosition());
		prefEdit.putInt(prefKeyPrefix+"spinner_L", lengthSpinner.getSelectedItemPosition());
        prefEdit.putInt(prefKeyPrefix+"spinner_W", widthSpinner.getSelectedItemPosition());
        prefEdit.putInt(prefKeyPrefix+"spinner_Vdrop", vdropSpinner.getSelectedItemPosition());
		prefEdit.putInt(prefKeyPrefix+"spinner_Loss", lossSpinner.getSelectedItemPosition());
        prefEdit.putInt(prefKeyPrefix+"spinner_R", resistanceSpinner.getSelectedItemPosition());
        
   		   // commit blocks until the file is written, so the entries are stored before onPause
   		   // returns.
   		   prefEdit.commit();
    	
        
    }

 
   
}
