/*
 * Drives the microstrip calculator screen: it builds the form of input and result boxes, unit
 * spinners and material spinners, and hands itself to listener objects that react to the
 * calculate, synthesize, clear and spinner events. Every box's text and every spinner's position
 * is written to a private SharedPreferences file in onPause and read back in onCreate, so the form
 * survives leaving the screen. The options menu saves or restores a default file, opens help, and
 * opens separate save and load screens. The load screen reports its choice through a static field
 * that onResume reads. updateUnitFactors turns spinner selections into numeric scale factors, and
 * buildWarnings builds range warnings from plain numbers.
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

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * The listener classes receive this activity, so its package-visible fields and methods are what
 * they work on.
 */
public class mstrip_calc extends Activity {
    	
    /**
     * Every one of these boxes is saved in onPause and restored in onCreate under a key of the
     * form "mstrip_" plus a short field tag.
     */
    EditText widthEdit, heightEdit, thicknessEdit, freqEdit, z0Edit, dielectricEdit,
		 condEdit, effPermittivityEdit, lossEdit, tandEdit, lengthEdit, phaseEdit, powerEdit;
    EditText loValueEdit, coValueEdit;
    
    /**
     * Each scale factor starts at 1.0 and changes only when updateUnitFactors finds the selected
     * unit in its resource array.
     */
    double widthScale = 1.0;
	double heightScale = 1.0;
	double thicknessScale = 1.0;
	double freqScale = 1.0;
	double lengthScale = 1.0;
    private Spinner widthUnitSpinner,heightUnitSpinner,  thicknessUnitSpinner,freqUnitSpinner,
					lengthUnitSpinner;
    /**
     * Filled from the unit_ohm_m_d array by updateUnitFactors, in the same way as the length
     * scales above.
     */
    double condScale = 1.0;
    Spinner condSpinner, substrateSpinner, condMaterialSpinner;
    MicrostripModel stateA, stateB;
    DecimalFormatSymbols symbols = new DecimalFormatSymbols();
    /**
     * Taken from the default-locale symbols when the activity object is built, before onCreate
     * runs.
     */
    String infinitySymbol = symbols.getInfinity();
    /**
     * keyPrefix is put in front of both preference file names built in onCreate. It is also passed
     * to the save and load screens as FILE_PREFIX.
     */
    public String defaultFileName, prefFileName, subDirName, keyPrefix = "mstrip_", fillInText, sharedPrefsName;
    boolean modified = false;
    /**
     * "#.####" prints at most four fraction digits and drops trailing zeros; for example 1.23456
     * prints as "1.2346" and 2.5 as "2.5".
     */
    DecimalFormat displayFormat = new DecimalFormat("#.####"), decimalFormat = new DecimalFormat("#.####"),
    		scientificFormat = new DecimalFormat("#.###E0");
 
    protected int unsetIndex = -1;  
    protected int errorIndex = -2;
   

	boolean pendingUpdate;

    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups find
        // nothing.
        setContentView(R.layout.mstrip);
    	
        // Always show the Up caret for rapid navigation to parent of this activity
    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    	{
            getActionBar().setDisplayHomeAsUpEnabled(true);
    	}
    
        stateA = new MicrostripModel();
        stateB = new MicrostripModel();
        // Two separate files: prefFileName holds the automatic save from onPause, and
        // defaultFileName holds the copy the user saves from the menu.
        defaultFileName = keyPrefix + getResources().getString(R.string.TOOL_DEFAULT_FILE_NAME);
        prefFileName = keyPrefix + getResources().getString(R.string.TOOL_PREF_FILE_NAME);

        //Strings used in these files// 
        fillInText = getResources().getString(R.string.FILL_IN_TEXT);
        // The text for fillInText, sharedPrefsName and subDirName comes from resources and is not
        // used elsewhere in this class.
        sharedPrefsName = getResources().getString(R.string.SHARED_PREFS);
        subDirName = getResources().getString(R.string.SUB_DIR);
        
        // Get the text edit objects from the layout
        dielectricEdit = (EditText)findViewById(R.id.mstrip_Er);
        widthEdit = (EditText)findViewById(R.id.mstrip_W);
		heightEdit = (EditText)findViewById(R.id.mstrip_H);
		thicknessEdit = (EditText)findViewById(R.id.mstrip_T);
		lengthEdit = (EditText)findViewById(R.id.mstrip_L);

		z0Edit = (EditText)findViewById(R.id.mstrip_Z0);
		effPermittivityEdit = (EditText)findViewById(R.id.mstrip_Ee);
		lossEdit = (EditText)findViewById(R.id.mstrip_loss);
        powerEdit = (EditText) findViewById(R.id.mstrip_Pt);
		freqEdit = (EditText)findViewById(R.id.mstrip_F);
		tandEdit = (EditText)findViewById(R.id.mstrip_tand);
		phaseEdit = (EditText)findViewById(R.id.mstrip_phase);
		condEdit = (EditText)findViewById(R.id.mstrip_Cond);        
		
		loValueEdit  = (EditText)findViewById(R.id.mstrip_Lo);
		coValueEdit  = (EditText)findViewById(R.id.mstrip_Co);
		
       
      //For the spinner boxes
        widthUnitSpinner  = (Spinner)findViewById(R.id.mstrip_SpinnerW);
	    heightUnitSpinner = (Spinner)findViewById(R.id.mstrip_SpinnerH);
	    thicknessUnitSpinner =(Spinner)findViewById(R.id.mstrip_SpinnerT);
        lengthUnitSpinner = (Spinner)findViewById(R.id.mstrip_SpinnerL);  
		freqUnitSpinner =(Spinner)findViewById(R.id.mstrip_SpinnerF);
		condSpinner = (Spinner) findViewById(R.id.mstrip_SpinnerCond);
		substrateSpinner =(Spinner) findViewById(R.id.mstrip_Spinner_sub);
		condMaterialSpinner =(Spinner) findViewById(R.id.mstrip_Spinner_cond_mat);
              
        // Configure the unit spinners
	    
        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(
	    		this, R.array.unit, R.layout.spinnerlayout);
	    adapter1.setDropDownViewResource(R.layout.spinner_item);
	    // Each spinner gets its own adapter. The width, height, thickness and length spinners all
	    // list the same unit array, so the same strings are matched in updateUnitFactors.
	    widthUnitSpinner.setAdapter(adapter1);
	    
        ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(
	    		this, R.array.unit, R.layout.spinnerlayout);
	    adapter2.setDropDownViewResource(R.layout.spinner_item);
	    heightUnitSpinner.setAdapter(adapter2);
	    // These starting positions only last until the saved positions are applied at the end of
	    // onCreate.
	    heightUnitSpinner.setSelection(2);  
        
	    
	    ArrayAdapter<CharSequence> adapter3 = ArrayAdapter.createFromResource(
	    		this, R.array.unit, R.layout.spinnerlayout);
	    adapter3.setDropDownViewResource(R.layout.spinner_item);
	    thicknessUnitSpinner.setAdapter(adapter3);
	    
	    ArrayAdapter<CharSequence> adapter4 = ArrayAdapter.createFromResource(
	    		this, R.array.freq, R.layout.spinnerlayout);
	    adapter4.setDropDownViewResource(R.layout.spinner_item);
	    freqUnitSpinner.setAdapter(adapter4);
	    freqUnitSpinner.setSelection(2);
	    
	    ArrayAdapter<CharSequence> adapter5 = ArrayAdapter.createFromResource(
	    		this,  R.array.unit, R.layout.spinnerlayout);
	    adapter5.setDropDownViewResource(R.layout.spinner_item);
	    lengthUnitSpinner.setAdapter(adapter5);  
	    
	    ArrayAdapter<CharSequence> adapter7= ArrayAdapter.createFromResource(
	    		this,  R.array.unit_ohm_m, R.layout.spinnerlayout);
		adapter7.setDropDownViewResource(R.layout.spinner_item);
		condSpinner.setAdapter(adapter7);  
		condSpinner.setSelection(2);
	    
		ArrayAdapter<CharSequence>  adapter8 = ArrayAdapter.createFromResource(
    		this,  R.array.substrate_material_name, R.layout.spinnerlayout_small);
		adapter8.setDropDownViewResource(R.layout.spinner_item);
		substrateSpinner.setAdapter(adapter8); 	 
		substrateSpinner.setSelection(0);
    
		// The listener is attached after the initial setSelection. The restore near the end of
		// onCreate can still change the selection and trigger it.
		substrateSpinner.setOnItemSelectedListener(new SubstrateSelectListener(this));

		
		ArrayAdapter<CharSequence>  adapter9 = ArrayAdapter.createFromResource(
        		this,  R.array.material3, R.layout.spinnerlayout_small);
		adapter9.setDropDownViewResource(R.layout.spinner_item);
		condMaterialSpinner.setAdapter(adapter9); 	
		condMaterialSpinner.setSelection(0);
		condMaterialSpinner.setOnItemSelectedListener(new MaterialRhoSelectListener(this));
		
	  
	    Button myButton = (Button) findViewById(R.id.button_clear);
		// The button with id button_clear is wired to ModeToggleListener, not directly to
		// clearFields.
		myButton.setOnClickListener(new ModeToggleListener(this));
       
       
      // Focus the width box
        widthEdit.requestFocus();   
         
        //Calculate Button
        Button myCalculate = (Button) findViewById(R.id.button_calc_mstrip);
		// Analysis and synthesis each have their own listener, both built around this activity.
		myCalculate.setOnClickListener(new AnalyzeClickListener(this));  

		Button mySynthesize = (Button) findViewById(R.id.button_synth_mstrip);
		mySynthesize.setOnClickListener(new SynthesizeClickListener(this));  

      //  Set the current values to the defaults

        dielectricEdit.setText("9.8");
        lengthEdit.setText("2925");	
        widthEdit.setText("600");
		thicknessEdit.setText("5");
		tandEdit.setText("0.002");
		heightEdit.setText("25");
		freqEdit.setText("10");
		condEdit.setText("4.1e7");
		
		
		// Restore the last saved values
		
		SharedPreferences settings = getSharedPreferences(prefFileName, MODE_PRIVATE);

		// These values are read from the auto-save file. The second argument of each getString is
		// used only when the key is absent, as on first launch.
		dielectricEdit.setText(settings.getString("mstrip_Er", "9.8"));
        lengthEdit.setText(settings.getString("mstrip_L", "3120"));	
        widthEdit.setText(settings.getString("mstrip_W", "435"));
		thicknessEdit.setText(settings.getString("mstrip_T", "5"));
		tandEdit.setText(settings.getString("mstrip_tand", "0.002"));
		heightEdit.setText(settings.getString("mstrip_H", "25"));
		freqEdit.setText(settings.getString("mstrip_F", "10"));
		condEdit.setText(settings.getString("mstrip_Cond", "4.1e7"));
		
		// Result and derived boxes fall back to empty text when nothing was saved.
		z0Edit.setText(settings.getString("mstrip_Z0", ""));
	    phaseEdit.setText(settings.getString("mstrip_phase", ""));
		lossEdit.setText(settings.getString("mstrip_loss", ""));
	    effPermittivityEdit.setText(settings.getString("mstrip_Ee", ""));
	    powerEdit.setText(settings.getString("mstrip_Pt", ""));
	    loValueEdit.setText(settings.getString("mstrip_Lo", ""));
	    coValueEdit.setText(settings.getString("mstrip_Co", ""));



		
		// Spinner positions are stored as plain indexes, so they depend on the order of the items
		// in each array resource.
		lengthUnitSpinner.setSelection(settings.getInt("mstrip_spinnerL_unit", 0));
		widthUnitSpinner.setSelection(settings.getInt("mstrip_spinnerW_unit", 0));
	    thicknessUnitSpinner.setSelection(settings.getInt("mstrip_spinnerT_unit", 0));
		heightUnitSpinner.setSelection(settings.getInt("mstrip_spinnerH_unit", 2));
		freqUnitSpinner.setSelection(settings.getInt("mstrip_spinnerF_unit", 2));
		condSpinner.setSelection(settings.getInt("mstrip_SpinnerCond", 2));
		condMaterialSpinner.setSelection(settings.getInt("mstrip_Spinner_cond_mat", 0));
		substrateSpinner.setSelection(settings.getInt("mstrip_Spinner_sub", 0));

    }

    // Initialize the options menu

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        super.onCreateOptionsMenu(menu);
        // Getting MenuIntialize from xml
        MenuInflater menuIntialize = getMenuInflater();
        // Inflating into the menu the framework supplies and returning true makes the items appear
        // in the action bar.
        menuIntialize.inflate(R.menu.mstrip_menu, menu);
        return true;        
    }

    // Handles item selection
 
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
    	Bundle bundle;
    	SharedPreferences settings;
    	SharedPreferences.Editor editor;
    	Intent intent;
    	
    	
      // Each handled item returns true to mark the event consumed. Unknown ids go to the
      // superclass.
      switch (item.getItemId()) 
        {
     // Respond to the action bar's Up/Home button
        case android.R.id.home:
            finish();
            return true;
        case R.id.help:
        	intent = new Intent(this, mstrip_help.class);
    	    startActivity(intent);
        	return true;
        case R.id.Save_Default: 
              
            // This writes to the default file, not the auto-save file. It stores the inputs, Z0,
            // phase and all spinner positions, but not loss, effective permittivity, power or the
            // Lo and Co boxes.
            settings = getSharedPreferences(defaultFileName, MODE_PRIVATE);
	        editor = settings.edit();
	        
	        editor.putString("mstrip_Er", dielectricEdit.getText().toString());
	        editor.putString("mstrip_L", lengthEdit.getText().toString());	
	        editor.putString("mstrip_W", widthEdit.getText().toString());
	        editor.putString("mstrip_T", thicknessEdit.getText().toString());
	        editor.putString("mstrip_tand", tandEdit.getText().toString());
	        editor.putString("mstrip_H", heightEdit.getText().toString());
	        editor.putString("mstrip_F", freqEdit.getText().toString());
	        editor.putString("mstrip_Cond", condEdit.getText().toString());
	        
	        editor.putString("mstrip_Z0", z0Edit.getText().toString());
		    editor.putString("mstrip_phase",phaseEdit.getText().toString());
		    
			editor.putInt("mstrip_spinnerL_unit", lengthUnitSpinner.getSelectedItemPosition());
			editor.putInt("mstrip_spinnerW_unit", widthUnitSpinner.getSelectedItemPosition());
		    editor.putInt("mstrip_spinnerT_unit", thicknessUnitSpinner.getSelectedItemPosition());
			editor.putInt("mstrip_spinnerH_unit", heightUnitSpinner.getSelectedItemPosition());
			editor.putInt("mstrip_spinnerF_unit", freqUnitSpinner.getSelectedItemPosition());
			editor.putInt("mstrip_SpinnerCond", condSpinner.getSelectedItemPosition());
			editor.putInt("mstrip_Spinner_sub", substrateSpinner.getSelectedItemPosition());
			editor.putInt("mstrip_Spinner_cond_mat", condMaterialSpinner.getSelectedItemPosition());	
			// commit writes synchronously, so a Reset_Default chosen right after reads the new
			// values.
			editor.commit();  
		    	    
  			             
        	return true;
        case R.id.Reset_Default:
        	     
                // Restores from the file that Save_Default writes, using the same keys the
                // auto-save file uses.
                loadSettings(defaultFileName);
        		
        		modified = false;
		        		
        	return true;
        case R.id.Save_Setup:      
   	     
            bundle = new Bundle();
            // The save screen needs the prefix and the auto-save file name to build and copy its
            // own files.
            bundle.putString("FILE_PREFIX", keyPrefix);
			bundle.putString("PREF_FILE_NAME", prefFileName);
			 
            intent = new Intent(this, setup_save_new.class);
            intent.putExtras(bundle);
    	    startActivity(intent);
        	return true;
        case R.id.Load_Setup:
        	bundle = new Bundle();
            bundle.putString("FILE_PREFIX", keyPrefix);
 			bundle.putString("PREF_FILE_NAME", prefFileName);

            // The load screen returns its choice through setup_save_load_new.selectedSetupFile, which
            // onResume reads when this activity comes back.
            intent = new Intent(this, setup_save_load_new.class);
            intent.putExtras(bundle);
            
    	    startActivity(intent);
            // The flag is cleared as soon as the load screen is launched, before any file has been
            // chosen there.
            modified = false;
        	return true;
        default:
        return super.onOptionsItemSelected(item);
            	 
    	}
    }

/**********************************************************************************
 * 	updateUnitFactors
 * 
 **********************************************************************************/	
	final void updateUnitFactors()
	{
		// The unit, conductivity and frequency arrays are each paired with an array of factors:
		// the display name at index i is turned into a factor by parsing the string at index i of
		// the paired array.
		String [] unitRateArray; 
		String [] unitValueArray;
		
		// Find the unit names
			unitValueArray = getResources().getStringArray(R.array.unit);
			unitRateArray = getResources().getStringArray(R.array.unit_d);
			
		// One pass serves all four length spinners, because they share the unit array. A spinner
		// whose text matches no row keeps its previous scale.
		for( int row = 0 ; row < unitValueArray.length ; row++ )
		{
			//  Find the selected unit scale factor

			if( widthUnitSpinner.getSelectedItem().equals( unitValueArray[row] ) )

			{
				widthScale = Double.parseDouble(unitRateArray[row]);
		    }
		    if( heightUnitSpinner.getSelectedItem().equals( unitValueArray[row] ) )
		    {
		    	heightScale = 	Double.parseDouble(unitRateArray[row]);
		    }
		    if( thicknessUnitSpinner.getSelectedItem().equals( unitValueArray[row] ) )
		    {
		    	thicknessScale = 	Double.parseDouble(unitRateArray[row]);
		    }
		    if( lengthUnitSpinner.getSelectedItem().equals( unitValueArray[row] ) )
		    {
		    	lengthScale = 	Double.parseDouble(unitRateArray[row]);
		    }
	    } 
		
		// Conductivity units have their own pair of arrays and are matched the same way.
		unitValueArray = getResources().getStringArray(R.array.unit_ohm_m);
		unitRateArray = getResources().getStringArray(R.array.unit_ohm_m_d);
		for( int row = 0 ; row < unitValueArray.length ; row++ )
		{
			// Find the selected conductivity scale factor
			if( condSpinner.getSelectedItem().equals( unitValueArray[row] ) )
		    {
		    	condScale  = 	Double.parseDouble(unitRateArray[row]);
		    }

	    } 
		
		// Find the frequency scale factor
		
		unitValueArray = getResources().getStringArray(R.array.freq);
		// Frequency units use the freq and freq_d pair, matched against the frequency spinner.
		unitRateArray = getResources().getStringArray(R.array.freq_d);
		for( int row = 0 ; row <  unitValueArray.length ; row++ )
		{
			// Find the selected frequency scale factor
			if( freqUnitSpinner.getSelectedItem().equals( unitValueArray[row] ) )
			{
		          freqScale = Double.parseDouble(unitRateArray[row]);
			}
		}
		return;

	}
	
    /**********************************************************************************
	 * Activity event handlers
	 **********************************************************************************/
      
	// onPause - Activity being switched to the background or turned off; save pending changes
    
	@Override
	protected void onPause()
	{
		super.onPause();
		
		// Everything goes to the auto-save file that onCreate reads. This includes the result
		// boxes, so the whole screen reappears as it was left.
		SharedPreferences settings = getSharedPreferences(prefFileName, MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		
        editor.putString("mstrip_Er", dielectricEdit.getText().toString());
        editor.putString("mstrip_L", lengthEdit.getText().toString());	
        editor.putString("mstrip_W", widthEdit.getText().toString());
		editor.putString("mstrip_T", thicknessEdit.getText().toString());
		editor.putString("mstrip_tand", tandEdit.getText().toString());
		editor.putString("mstrip_H", heightEdit.getText().toString());
		editor.putString("mstrip_F", freqEdit.getText().toString());
		editor.putString("mstrip_Cond", condEdit.getText().toString());
	
		editor.putString("mstrip_Z0", z0Edit.getText().toString());
	    editor.putString("mstrip_phase", phaseEdit.getText().toString());
		editor.putString("mstrip_loss", lossEdit.getText().toString());
	    editor.putString("mstrip_Ee", effPermittivityEdit.getText().toString());
	    editor.putString("mstrip_Pt", powerEdit.getText().toString());  
	    editor.putString("mstrip_Lo", loValueEdit.getText().toString());
	    editor.putString("mstrip_Co", coValueEdit.getText().toString());
      
        // Positions are saved rather than item text, matching the integer reads in onCreate and
        // loadSettings.
        editor.putInt("mstrip_spinnerL_unit", lengthUnitSpinner.getSelectedItemPosition());
        editor.putInt("mstrip_spinnerW_unit", widthUnitSpinner.getSelectedItemPosition());
		editor.putInt("mstrip_spinnerT_unit", thicknessUnitSpinner.getSelectedItemPosition());
		editor.putInt("mstrip_spinnerH_unit", heightUnitSpinner.getSelectedItemPosition());
		editor.putInt("mstrip_spinnerF_unit", freqUnitSpinner.getSelectedItemPosition());
		editor.putInt("mstrip_SpinnerCond", condSpinner.getSelectedItemPosition());
		editor.putInt("mstrip_Spinner_sub", substrateSpinner.getSelectedItemPosition());
		editor.putInt("mstrip_Spinner_cond_mat", condMaterialSpinner.getSelectedItemPosition());
		
		// Commit the edits!
		editor.commit();
    }
    
    
    /**
     * Returns an empty string when every check passes, or one header line followed by a line for
     * each check that fails. It reads no activity state, so any caller can use it.
     */
    public static String buildWarnings(double widthValue, double heightValue, double thickValue, double freqValue, double er){
    	String thicknessTerm = "";
    	// A zero height gives an infinite ratio, which the W/H check reports as out of range when
    	// the width is positive. Both values zero give NaN, which fails every comparison and adds
    	// no W/H warning.
    	double widthToHeightRatio =  widthValue/heightValue;
    	double thicknessRatio = (thickValue)/(widthValue);
    	String widthTerm, waveLengthTerm, widthHeightRatioTerm, permitivtiyTerm;
       	
    	// Check the substrate height against the frequency
    	if ((heightValue * freqValue)/1000000 > 25.0){
    		// The product of height and frequency is divided by 1,000,000 and compared with 25.
    		// For example, a height of 25 and a frequency of 10 give 0.00025, so no warning.
    		widthTerm = "Warning: \n";
    		waveLengthTerm = "- F is outside the range\n";
    	} else {
    		widthTerm = "";
    		waveLengthTerm = "";
    	}
    	
    	//Check that width/height is within range
    	if (widthToHeightRatio  > 0 && (widthToHeightRatio  < .1 || widthToHeightRatio > 10)){
    		 // Each failed check reassigns the header variable rather than appending to it, so the
    		 // result holds at most one header however many checks fail. For example, W=600 and
    		 // H=25 give a ratio of 24, above 10, so this term is added.
    		 widthTerm = "Warning:\n";
    		 widthHeightRatioTerm = 
   	    	  "- W/H is outside the range\n"
   	    	 +"  For best accuracy 0.1 < W/H < 10\n\n";
    	} else {
    		 widthHeightRatioTerm = "";
    	}
    	
    	//Check that er is in range
    	if (!(er < 1.0) && !(er > 18.0)){
    		// Written as two negated comparisons, so a NaN permittivity counts as in range and
    		// adds no term.
    		permitivtiyTerm = "";
    	} else {
    		widthTerm = "Warning: \n";
    		permitivtiyTerm =
   	    	  "- Er is outside the range\n"
   	    	 +"  For best accuracy 1.0 < Er < 18\n\n";
       	  }
    	
    	//Check that thickness is OK
    	if (thicknessRatio > 0.5){
    		// The thickness is compared with half the width. For example, T=5 and W=600 give about
    		// 0.0083, so no warning.
    		widthTerm = "Warning: \n";
    		thicknessTerm = 
   	    	  "- T is outside the range\n"
   	    	 +"  For best accuracy T < W/2\n\n";
       	  
       	  }
    	
    	// A single warning header followed by every term that applies
    	return widthTerm + waveLengthTerm + widthHeightRatioTerm + permitivtiyTerm + thicknessTerm ;
    }

    // onResume - Activity being switched to the foreground; restore saved changes
    
	@Override
	protected void onResume()
	{
		super.onResume();
		
		// Get saved values from a file
		
		String newDefaultName =setup_save_load_new.selectedSetupFile;
	
		// The selection is held in a static field of the load screen, and this method reads it
		// whenever this activity returns to the foreground.
		if(setup_save_load_new.selectedSetupFile!= null &&  setup_save_load_new.selectedSetupFile!= "" )
		{
			loadSettings(newDefaultName);
			// Resetting the field to empty stops the same file from being reloaded on each later
			// resume.
			setup_save_load_new.selectedSetupFile = "";
		}
    }

	/**
	 * Reads from any preference file that uses the same "mstrip_" keys, either the default file or
	 * one picked on the load screen. Missing keys fall back to the same defaults onCreate uses.
	 */
	private void loadSettings(String filename){
		
		SharedPreferences settings = getSharedPreferences(filename, MODE_PRIVATE);

		dielectricEdit.setText(settings.getString("mstrip_Er", "9.8"));
        lengthEdit.setText(settings.getString("mstrip_L", "3120"));	
        widthEdit.setText(settings.getString("mstrip_W", "435"));
		thicknessEdit.setText(settings.getString("mstrip_T", "5"));
		tandEdit.setText(settings.getString("mstrip_tand", "0.002"));
		heightEdit.setText(settings.getString("mstrip_H", "25"));
		freqEdit.setText(settings.getString("mstrip_F", "10"));
		condEdit.setText(settings.getString("mstrip_Cond", "4.1e7"));
	
		z0Edit.setText(settings.getString("mstrip_Z0", ""));
	    phaseEdit.setText(settings.getString("mstrip_phase", ""));
	    
	    // Results that depend on the inputs are blanked rather than restored. The Lo and Co boxes
	    // are left untouched.
	    effPermittivityEdit.setText("");
		lossEdit.setText("");
	    powerEdit.setText("");
	    
	    
		// Positions are applied after the text, so any listener fired by a selection change sees
		// the text that was just loaded.
		lengthUnitSpinner.setSelection(settings.getInt("mstrip_spinnerL_unit", 0));
		widthUnitSpinner.setSelection(settings.getInt("mstrip_spinnerW_unit", 0));
	    thicknessUnitSpinner.setSelection(settings.getInt("mstrip_spinnerT_unit", 0));
		heightUnitSpinner.setSelection(settings.getInt("mstrip_spinnerH_unit", 2));
		freqUnitSpinner.setSelection(settings.getInt("mstrip_spinnerF_unit", 2));
		condSpinner.setSelection(settings.getInt("mstrip_SpinnerCond", 2));
		condMaterialSpinner.setSelection(settings.getInt("mstrip_Spinner_cond_mat", 0));
		substrateSpinner.setSelection(settings.getInt("mstrip_Spinner_sub", 0));
    
	}
	
	/**********************************************************************************
	 * 	clear
	 * 
	 **********************************************************************************/
    
	public final void clearFields()
	{

			// The permittivity, loss tangent and conductivity boxes are left filled, so the
			// material values survive a clear.
			z0Edit.setText("");
		    lengthEdit.setText("");
		    widthEdit.setText("");
			thicknessEdit.setText("");
		    phaseEdit.setText("");
		    heightEdit.setText("");
		    freqEdit.setText("");
		    effPermittivityEdit.setText("");
			lossEdit.setText("");
		    powerEdit.setText("");  
		    loValueEdit.setText("");
		    coValueEdit.setText("");

	}    
}
