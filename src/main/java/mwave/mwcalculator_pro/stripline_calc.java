/*
 * Runs the stripline calculator screen. It builds the input fields and unit spinners, stores their
 * contents in shared preferences, and passes clear, analyze and synthesize clicks to separate
 * listener objects constructed with this activity. onPause writes every field to the working
 * preference file and onResume reads it back, so values survive leaving the screen. Named setups
 * are saved and loaded by other activities; the load screen hands the chosen file name back
 * through a static field, which onResume applies once and then empties. updateUnitMultipliers
 * turns the current spinner selections into numeric scale factors held in fields.
 */
package mwave.mwcalculator_pro;

import android.app.ActionBar;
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

public class stripline_calc  extends Activity  { 
    protected static int sentinelMinusOne = -1;
    protected static int sentinelMinusTwo = -2;
	/**
	 * Substrate and conductor material pickers. Each has a selection listener set in onCreate, and
	 * its position is saved and restored along with the other inputs.
	 */
	Spinner substrateSpinner, conductorMaterialSpinner;
	private Spinner frequencySpinner, lengthUnitSpinner;
	boolean dirty;


	/**
	 * Working preference file name, built in onCreate from the prefix plus a resource string. It
	 * is written on every pause and read on every resume.
	 */
	public String prefFileName;
	/**
	 * File used by the Save_Default and Reset_Default menu items, built from the same prefix.
	 */
	public String defaultFileName;
	/**
	 * Both values are read from resources in onCreate and passed to the file copy in onStop.
	 */
	public String sharedPrefsName;
	public String subDirectory;
	/**
	 * Both models are created in onCreate, so their state lasts only as long as this activity
	 * instance.
	 */
	LossyLineModel primaryCalc, secondaryCalc;

		
	/**
	 * onPause stores all twelve fields. The default file stores ten of them, leaving out lossEdit
	 * and powerEdit, and loadPreferences blanks those two instead.
	 */
	EditText	dielectricEdit, 
				widthEdit, substrateHeightEdit, thicknessEdit, conductivityEdit, impedanceEdit,
				lossEdit, lossTangentEdit, frequencyEdit, phaseEdit, lengthEdit, powerEdit;
	
	private Spinner widthUnitSpinner, heightUnitSpinner, thicknessUnitSpinner;
	Spinner conductivityUnitSpinner;

	/**
	 * Scale factors for width, height, thickness, length, frequency and conductivity. Each stays
	 * 1.0 until updateUnitMultipliers runs, and keeps its last value when a spinner's text matches
	 * no unit name.
	 */
	double widthMultiplier = 1.0;
	double heightMultiplier = 1.0;
	double thicknessMultiplier = 1.0;
	double lengthMultiplier = 1.0;
	double frequencyMultiplier = 1.0;
	double conductivityMultiplier = 1.0;

	
	public String setupLabel = "Stripline, setup: ";
	public String setupName = "";
	/**
	 * Prepended to every file name this screen uses, and handed to the setup save and load
	 * screens, so its files stay apart from files named with another prefix.
	 */
	private String filePrefix = "stripline_";


	DecimalFormat fixedFormat      = new DecimalFormat("#.####");
	DecimalFormat fixedFormatAlt   = new DecimalFormat("#.####");
	DecimalFormat scientificFormat = new DecimalFormat("#.###E0");
	boolean resultsStale = false;

	
	//  Utility function to make empty fields default to blank	
	public static String emptyValue()
	{
		String tempString = "";
		return tempString;
	}
	
	
	/**
	 * Fills every input from the named preference file, falling back to built-in defaults for any
	 * key the file lacks. Loss and power are always blanked because Save_Default never stores
	 * them. Used both for the default file and for a setup picked on the load screen.
	 */
	private void loadPreferences( String fileName ) {
		final String empty = "";
		SharedPreferences SP = getSharedPreferences( fileName, MODE_PRIVATE );
		dielectricEdit.setText( SP.getString( "strip_Er", "4.3" ));
		lengthEdit.setText( SP.getString( "strip_L", "15000" ));
		widthEdit.setText( SP.getString( "strip_W", "280" ));
		thicknessEdit.setText( SP.getString( "strip_T", "17" ));
		lossTangentEdit.setText( SP.getString( "strip_tand", "0.02" ));
		substrateHeightEdit.setText( SP.getString( "strip_B", "25" ));
		frequencyEdit.setText( SP.getString( "strip_F", "2.4" ));
		conductivityEdit.setText( SP.getString( "strip_Cond", "5.96e7" )); 
		impedanceEdit.setText( SP.getString( "strip_Z0", empty ));
		phaseEdit.setText( SP.getString( "strip_phase", empty ));
		lossEdit.setText( empty );
		powerEdit.setText( empty );
		// Spinner positions are stored as indexes, so a saved position stays meaningful only while
		// the unit and material arrays keep the same order. The fallback of 2 matches the initial
		// selections made in onCreate.
		lengthUnitSpinner.setSelection( SP.getInt( "strip_spinnerL_unit", 0 ));
		widthUnitSpinner.setSelection( SP.getInt( "strip_spinnerW_unit", 0 ));
		thicknessUnitSpinner.setSelection( SP.getInt( "strip_spinnerT_unit", 0 ));
		heightUnitSpinner.setSelection( SP.getInt( "strip_spinnerB_unit", 2 ));
		frequencySpinner.setSelection( SP.getInt( "strip_spinnerF_unit", 2 ));
		conductivityUnitSpinner.setSelection( SP.getInt( "strip_spinnerCond", 2 ));
		conductorMaterialSpinner.setSelection( SP.getInt( "strip_Spinner_cond_mat", 0 ));
		substrateSpinner.setSelection( SP.getInt( "strip_Spinner_sub", 0 )); 
	}


	/**
	 * Same as loadPreferences, but it always reads the working file written by onPause and
	 * restores loss and power too, so a shown result reappears when the screen returns.
	 */
	private void loadSavedValues() {
		
 		final String empty = "";
 		
		SharedPreferences SP = getSharedPreferences( prefFileName, MODE_PRIVATE );
		dielectricEdit.setText( SP.getString( "strip_Er", "4.3" ));
		lengthEdit.setText( SP.getString( "strip_L", "15000" ));
		widthEdit.setText( SP.getString( "strip_W", "280" ));
		thicknessEdit.setText( SP.getString( "strip_T", "17" ));
		lossTangentEdit.setText( SP.getString( "strip_tand", "0.02" ));
		substrateHeightEdit.setText( SP.getString( "strip_B", "25" ));
		frequencyEdit.setText( SP.getString( "strip_F", "2.4" ));
		conductivityEdit.setText( SP.getString( "strip_Cond", "5.96e7" )); 
		impedanceEdit.setText( SP.getString( "strip_Z0", empty ));
		phaseEdit.setText( SP.getString( "strip_phase", empty ));
		lossEdit.setText( SP.getString( "strip_loss", empty ));
		powerEdit.setText( SP.getString( "strip_Pt", empty ));
		lengthUnitSpinner.setSelection( SP.getInt( "strip_spinnerL_unit", 0 ));
		widthUnitSpinner.setSelection( SP.getInt( "strip_spinnerW_unit", 0 ));
		thicknessUnitSpinner.setSelection( SP.getInt( "strip_spinnerT_unit", 0 ));
		heightUnitSpinner.setSelection( SP.getInt( "strip_spinnerB_unit", 2 ));
		frequencySpinner.setSelection( SP.getInt( "strip_spinnerF_unit", 2 ));
		conductivityUnitSpinner.setSelection( SP.getInt( "strip_spinnerCond", 2 ));
		conductorMaterialSpinner.setSelection( SP.getInt( "strip_Spinner_cond_mat", 0 ));
		substrateSpinner.setSelection( SP.getInt( "strip_Spinner_sub", 0 )); 
	}

	
	/**
	 * Blanks the nine geometry, frequency and result fields. The dielectric constant, loss
	 * tangent, conductivity and every spinner keep their values.
	 */
	public final void clearFields()
	{
		impedanceEdit.setText( "" );
		lengthEdit.setText( "" );
		widthEdit.setText( "" );
		thicknessEdit.setText( "" );
		phaseEdit.setText( "" );
		substrateHeightEdit.setText( "" );
		frequencyEdit.setText( "" );
		powerEdit.setText( "" );
		lossEdit.setText( "" );
	}


	/**
	 * Maps each spinner's shown text to a factor by a linear search of a name array, then reads
	 * the factor at the same index in a parallel array. For example, if the width spinner shows
	 * the third entry of R.array.unit, widthMultiplier becomes R.array.unit_d[2] parsed as a
	 * double.
	 */
	final void updateUnitMultipliers() {
		String[] unitsArray;
		String[] unitsMultipliersArray;
	    int i;

        // update multipliers for convenience
		unitsArray = getResources().getStringArray(R.array.unit);
		unitsMultipliersArray = getResources().getStringArray(R.array.unit_d);
		// The loop does not stop at a match, so if a name appears twice the later factor wins. The
		// factor array must be at least as long as the name array and hold only numeric text, or
		// this method throws.
		for (i=0; i<unitsArray.length; i++) {			                                                          
			if (widthUnitSpinner.getSelectedItem().equals(unitsArray[i])) {		                                        
				widthMultiplier = Double.parseDouble(unitsMultipliersArray[i]);		                                   
			}                                                                       
		}

		for (i=0; i<unitsArray.length; i++) {			                                                          
			if (heightUnitSpinner.getSelectedItem().equals(unitsArray[i])) {		                                        
				heightMultiplier = Double.parseDouble(unitsMultipliersArray[i]);		                                    
			}                                                                       
		}

		for (i=0; i<unitsArray.length; i++) {			                                                          
			if (thicknessUnitSpinner.getSelectedItem().equals(unitsArray[i])) {		                                        
				thicknessMultiplier = Double.parseDouble(unitsMultipliersArray[i]);		                              
			}                                                                       
		}


		for (i=0; i<unitsArray.length; i++) {			                                                          
			if (lengthUnitSpinner.getSelectedItem().equals(unitsArray[i])) {		                                        
				lengthMultiplier = Double.parseDouble(unitsMultipliersArray[i]);		                                  
			}                                                                       
		}
		
		
		// Conductivity uses its own pair of arrays, the same name list its spinner's adapter is
		// built from in onCreate.
		unitsArray = getResources().getStringArray(R.array.unit_ohm_m);
		unitsMultipliersArray = getResources().getStringArray(R.array.unit_ohm_m_d);
		for (i=0; i<unitsArray.length; i++) {			                                                          
			if (conductivityUnitSpinner.getSelectedItem().equals(unitsArray[i])) {		                                        
				conductivityMultiplier = Double.parseDouble(unitsMultipliersArray[i]);		                  
			}                                                                       
		}


		// Frequency factors come from the freq arrays, which also fill frequencySpinner.
		unitsArray = getResources().getStringArray(R.array.freq);
		unitsMultipliersArray = getResources().getStringArray(R.array.freq_d);
		for (i = 0; i < unitsArray.length; i++) {
			if (frequencySpinner.getSelectedItem().equals(unitsArray[i])) {
				frequencyMultiplier = Double.parseDouble(unitsMultipliersArray[i]);
			}
		}

	}


    /** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
    	super.onCreate( savedInstanceState );
    	setContentView( R.layout.stripline  );
    	
		// Show the up button on Ice Cream Sandwich or higher
	      if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH )  {
	          // The up button is enabled only on API 14 and above. The android.R.id.home case in
	          // onOptionsItemSelected then closes the screen.
	          ActionBar actionBar = getActionBar();
	          actionBar.setDisplayHomeAsUpEnabled(true);
	      	}
   
		primaryCalc   = new LossyLineModel();
		secondaryCalc = new LossyLineModel();  

		// File names must exist before loadSavedValues runs at the end of onCreate and before any
		// pause, because both of those read prefFileName.
		defaultFileName = filePrefix + getResources().getString( R.string.TOOL_DEFAULT_FILE_NAME );
		prefFileName = filePrefix + getResources().getString( R.string.TOOL_PREF_FILE_NAME );
		sharedPrefsName = getResources().getString( R.string.SHARED_PREFS );
		subDirectory = getResources().getString( R.string.SUB_DIR );
		
		// Every view lookup must come before the setText and setSelection calls below. All IDs
		// belong to the stripline layout set above.
		dielectricEdit     = (EditText) findViewById( R.id.strip_Er );
		widthEdit          = (EditText) findViewById( R.id.strip_W );
		substrateHeightEdit      = (EditText) findViewById( R.id.strip_B );
		thicknessEdit      = (EditText) findViewById( R.id.strip_T );
		impedanceEdit      = (EditText) findViewById( R.id.strip_Z0 );
		lossEdit           = (EditText) findViewById( R.id.strip_loss );
		frequencyEdit      = (EditText) findViewById( R.id.strip_F );
		lossTangentEdit    = (EditText) findViewById( R.id.strip_tand );
		conductivityEdit   = (EditText) findViewById( R.id.strip_Cond );
		phaseEdit          = (EditText) findViewById( R.id.strip_phase );
		lengthEdit         = (EditText) findViewById( R.id.strip_L );
		powerEdit          = (EditText) findViewById( R.id.strip_Pt );
		
		widthUnitSpinner         = (Spinner) findViewById( R.id.strip_SpinnerW );
		heightUnitSpinner        = (Spinner) findViewById( R.id.strip_SpinnerB );
		thicknessUnitSpinner     = (Spinner) findViewById( R.id.strip_SpinnerT );
		lengthUnitSpinner        = (Spinner) findViewById( R.id.strip_SpinnerL );
		frequencySpinner         = (Spinner) findViewById( R.id.strip_SpinnerF );
		conductivityUnitSpinner  = (Spinner) findViewById( R.id.strip_SpinnerCond );
		substrateSpinner   = (Spinner) findViewById( R.id.strip_Spinner_sub );
		conductorMaterialSpinner   = (Spinner) findViewById( R.id.strip_Spinner_cond_mat );
		// Each spinner gets its own adapter over a string-array resource. The four length spinners
		// share R.array.unit, the same array that updateUnitMultipliers searches by text.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.unit, R.layout.spinnerlayout);
		adapter.setDropDownViewResource(R.layout.spinner_item);
		widthUnitSpinner.setAdapter(adapter);

		adapter = ArrayAdapter.createFromResource(this, R.array.unit, R.layout.spinnerlayout);
		adapter.setDropDownViewResource(R.layout.spinner_item);
		heightUnitSpinner.setAdapter(adapter);
		// Index 2 is also the fallback in both load methods, so height, frequency and conductivity
		// start on the same entry whether or not a saved value exists.
		heightUnitSpinner.setSelection(2); 

		adapter = ArrayAdapter.createFromResource(this, R.array.unit, R.layout.spinnerlayout);
		adapter.setDropDownViewResource(R.layout.spinner_item);
		thicknessUnitSpinner.setAdapter(adapter);
		
		adapter = ArrayAdapter.createFromResource(this, R.array.freq, R.layout.spinnerlayout);
		adapter.setDropDownViewResource(R.layout.spinner_item);
		frequencySpinner.setAdapter(adapter);
		frequencySpinner.setSelection(2);  

		adapter = ArrayAdapter.createFromResource(this, R.array.unit, R.layout.spinnerlayout);
		adapter.setDropDownViewResource(R.layout.spinner_item);
		lengthUnitSpinner.setAdapter(adapter);
		
		adapter = ArrayAdapter.createFromResource(this, R.array.unit_ohm_m, R.layout.spinnerlayout);
		adapter.setDropDownViewResource(R.layout.spinner_item);
		conductivityUnitSpinner.setAdapter(adapter);
		conductivityUnitSpinner.setSelection(2);

		adapter = ArrayAdapter.createFromResource(this, R.array.substrate_material_name, R.layout.spinnerlayout_small);
		adapter.setDropDownViewResource(R.layout.spinner_item);
		substrateSpinner.setAdapter(adapter);
		substrateSpinner.setSelection(0); 
		// Both material listeners are attached after the initial setSelection calls and are
		// constructed with this activity, as are the button listeners below.
		substrateSpinner.setOnItemSelectedListener( new StriplineSubstrateSelectListener( this ));

		adapter = ArrayAdapter.createFromResource(this, R.array.material3, R.layout.spinnerlayout_small);
		adapter.setDropDownViewResource(R.layout.spinner_item);
		conductorMaterialSpinner.setAdapter(adapter);
		conductorMaterialSpinner.setSelection(0);
	   	conductorMaterialSpinner.setOnItemSelectedListener( new StriplineMaterialSelectListener( this ));
		

		Button button	   = (Button) findViewById( R.id.button_clear );
		button.setOnClickListener( new StriplineResetListener( this ));
		widthEdit.requestFocus();

		
		Button calc 	   = (Button) findViewById( R.id.button_calc_strip );
		// Analyze and synthesize clicks go to separate listener objects, each holding this
		// activity.
		calc.setOnClickListener( new StriplineAnalyzeListener( this ));
		
		Button synth 	   = (Button) findViewById( R.id.button_synth_strip );
		synth.setOnClickListener( new StriplineSynthesizeListener( this ));
	
		
		// These literals are shown only briefly. loadSavedValues below overwrites every field,
		// falling back to the same values when nothing has been saved.
		dielectricEdit.setText( "4.3" );
		lengthEdit.setText( "15000" );
		widthEdit.setText( "280" );
		thicknessEdit.setText( "17" );
		lossTangentEdit.setText( "0.02" );
		substrateHeightEdit.setText( "25" );
		frequencyEdit.setText( "2.4" );
		conductivityEdit.setText( "5.96e7" );  // Copper
    
		loadSavedValues();

	}                         

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		super.onCreateOptionsMenu( menu );

	    MenuInflater inflater = getMenuInflater();
	    // The item IDs from mstrip_menu are the cases handled in onOptionsItemSelected.
	    inflater.inflate(R.menu.mstrip_menu, menu);
		return true;
}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

	SharedPreferences pSP;
	boolean retVal;
    SharedPreferences.Editor SPE;

	// Handled items return true; any other item returns whatever the superclass returns.
	retVal = true;
	
    	switch( item.getItemId() ){

		case android.R.id.home:
         finish();
        break;

    		case R.id.help:
    			
    			// Opens the help screen on top of this one, so back returns here with the inputs
    			// intact.
    			Intent in2 = new Intent().setClass(this, stripline_help.class );
    		startActivity(in2);
    		break;
    	
    		case R.id.Save_Default:
        		// Stores the current inputs and spinner positions in the default file. Loss and
        		// power are left out, so Reset_Default shows them blank.
        		pSP = getSharedPreferences( defaultFileName, MODE_PRIVATE );
    			SPE = pSP.edit();
    			SPE.putString( "strip_Er", dielectricEdit.getText().toString() );
    			SPE.putString( "strip_L", lengthEdit.getText().toString() );
    			SPE.putString( "strip_W", widthEdit.getText().toString() );
    			SPE.putString( "strip_T", thicknessEdit.getText().toString() );
    			SPE.putString( "strip_tand", lossTangentEdit.getText().toString() );
    			SPE.putString( "strip_B", substrateHeightEdit.getText().toString() );
    			SPE.putString( "strip_F", frequencyEdit.getText().toString() );
    			SPE.putString( "strip_Cond", conductivityEdit.getText().toString() );
    			SPE.putString( "strip_Z0", impedanceEdit.getText().toString() );
    			SPE.putString( "strip_phase", phaseEdit.getText().toString() );
    			SPE.putInt( "strip_spinnerL_unit", lengthUnitSpinner.getSelectedItemPosition() );
    			SPE.putInt( "strip_spinnerW_unit", widthUnitSpinner.getSelectedItemPosition() );
    			SPE.putInt( "strip_spinnerT_unit", thicknessUnitSpinner.getSelectedItemPosition() );
    			SPE.putInt( "strip_spinnerB_unit", heightUnitSpinner.getSelectedItemPosition() );
    			SPE.putInt( "strip_spinnerF_unit", frequencySpinner.getSelectedItemPosition() );
    			SPE.putInt( "strip_spinnerCond", conductivityUnitSpinner.getSelectedItemPosition() );
    			SPE.putInt( "strip_Spinner_sub", substrateSpinner.getSelectedItemPosition() );
    			SPE.putInt( "strip_Spinner_cond_mat", conductorMaterialSpinner.getSelectedItemPosition() );
    			// commit writes synchronously, so the defaults are on disk before this handler
    			// returns.
    			SPE.commit();		
    			break;
    			
    		case R.id.Reset_Default:
    			// Clearing resultsStale marks any shown results as not matching the newly loaded
    			// inputs.
    			loadPreferences( defaultFileName );
    			resultsStale = false;
    			break;
    	    	   
    		case R.id.Save_Setup:
    			
    			Bundle bundle1 = new Bundle();
    			// The save screen receives both the prefix and the working file name, while the
    			// load screen below receives only the prefix.
    			bundle1.putString( "FILE_PREFIX", filePrefix );
    			bundle1.putString( "PREF_FILE_NAME", prefFileName );
    			Intent in5 = new Intent(this, setup_save_new.class );   
    			in5.putExtras( bundle1 );
    			startActivity( in5 );
    			break;
 
    		case R.id.Load_Setup:
    			Bundle bundle = new Bundle();
    			bundle.putString( "FILE_PREFIX", filePrefix );
    			Intent in4 = new Intent(this, setup_save_load_new.class );   
    			in4.putExtras( bundle );
    			startActivity( in4 ); 
    			// The chosen file is not loaded here. onResume loads it when this screen comes
    			// back, using the name the load screen left in setup_save_load_new.selectedSetupFile.
    			resultsStale = false;
    			break;
    			
    		default:
    			retVal = super.onOptionsItemSelected( item );
    	}
    	
    	return retVal;
    }
    
    @Override
    protected void onPause() {
    	// Writes every field and spinner position, results included, to the working file, which
    	// onResume reads back. onPause runs before onStop, and commit is synchronous, so this file
    	// is complete before onStop copies the shared preferences.
    	super.onPause();

    	SharedPreferences pSP = getSharedPreferences( prefFileName, MODE_PRIVATE );
    	SharedPreferences.Editor SPE = pSP.edit();
    	SPE.putString( "strip_Er", dielectricEdit.getText().toString() );
    	SPE.putString( "strip_L", lengthEdit.getText().toString() );
    	SPE.putString( "strip_W", widthEdit.getText().toString() );
    	SPE.putString( "strip_T", thicknessEdit.getText().toString() );
    	SPE.putString( "strip_tand", lossTangentEdit.getText().toString() );
       	SPE.putString( "strip_B", substrateHeightEdit.getText().toString() );
    	SPE.putString( "strip_F", frequencyEdit.getText().toString() );
    	SPE.putString( "strip_Cond", conductivityEdit.getText().toString() );
    	SPE.putString( "strip_Z0", impedanceEdit.getText().toString() );
    	SPE.putString( "strip_phase", phaseEdit.getText().toString() );
    	SPE.putString( "strip_loss", lossEdit.getText().toString() );
    	SPE.putString( "strip_Pt", powerEdit.getText().toString() );
   	
    	SPE.putInt( "strip_spinnerL_unit", lengthUnitSpinner.getSelectedItemPosition() );
    	SPE.putInt( "strip_spinnerW_unit", widthUnitSpinner.getSelectedItemPosition() );
    	SPE.putInt( "strip_spinnerT_unit", thicknessUnitSpinner.getSelectedItemPosition() );
       	SPE.putInt( "strip_spinnerB_unit", heightUnitSpinner.getSelectedItemPosition() );
    	SPE.putInt( "strip_spinnerF_unit", frequencySpinner.getSelectedItemPosition() );
    	SPE.putInt( "strip_spinnerCond", conductivityUnitSpinner.getSelectedItemPosition() );
    	SPE.putInt( "strip_Spinner_sub", substrateSpinner.getSelectedItemPosition() );
    	SPE.putInt( "strip_Spinner_cond_mat", conductorMaterialSpinner.getSelectedItemPosition() );
    	
    	SPE.commit();
    }

    @Override
    protected void onResume() {
    	
    	super.onResume();
    	// The working file is restored first, so that a setup chosen on the load screen, read
    	// next, overrides it.
    	loadSavedValues();
    	
        // A setup name left by the load screen is applied once and then reset to empty, so later
        // resumes keep the working values instead of reloading the setup.
        if(( setup_save_load_new.selectedSetupFile != null ) &&
        	 ( setup_save_load_new.selectedSetupFile != "" )		) {       	
        	loadPreferences( setup_save_load_new.selectedSetupFile );
        	setup_save_load_new.selectedSetupFile = "";
        }        	
    }

    @Override
    protected void onStop() {
       	super.onStop();  
       	// On each stop, passes the shared-preferences name and subdirectory read in onCreate to
       	// copyFilesToExternal, with an empty first argument.
       	lib copyFiles = new lib();
       	copyFiles.copyFilesToExternal( "", sharedPrefsName, subDirectory  );      
    }


}
