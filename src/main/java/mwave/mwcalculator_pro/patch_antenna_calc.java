/*
 * Activity for the patch antenna tool. It binds the input and result fields, the unit spinners and
 * a substrate spinner from the layout. It fills them with defaults, then with values saved under
 * prefFileName, and wires the clear, calculate and synthesize buttons to listener classes built
 * with this activity. Every stored key begins with prefKeyPrefix. onPause writes the full working
 * state, Save Default writes a subset to the default file, and loadSettings reads back either the
 * default file or a setup file picked in the load activity. updateUnitFactors turns spinner
 * selections into numeric scale factors held in package-visible fields.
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
import java.text.DecimalFormatSymbols;

public class patch_antenna_calc extends Activity {

	//parameter variables	
	EditText etDielectric, etPatchWidth, etSubstrateHeight, etMetalThickness, etPatchLength;
	EditText etGroundLength, etGroundWidth, etFeedWidth, etSubstrateThickness, etGap;
	EditText etZ0, etEffPermittivity, etFrequency, etInputImpedance;
	
	
	private Spinner spinPatchLengthUnit, spinPatchWidthUnit, spinFeedWidthUnit;
	private Spinner spinSubstrateThicknessUnit, spinHeightUnit, spinMetalThicknessUnit, spinFrequencyUnit;
	/**
	 * These labels have no spinner of their own: updateUnitFactors gives the gap the feed width
	 * unit and the ground size the patch length unit.
	 */
	private TextView lblGroundLengthUnit, lblGroundWidthUnit, lblGapUnit;
	private Spinner spinSubstrate;
	
	//unit factors
	double patchLengthFactor   = 1; //Lp
	double patchWidthFactor    = 1; //Wp
	double feedWidthFactor     = 1; //W0
	double substrateThicknessFactor= 1; //d
	double heightFactor        = 1; //h
	double metalThicknessFactor= 1; //t
	/**
	 * Comes from the R.array.freq_d factors, not from the length unit arrays.
	 */
	double frequencyFactor     = 1; //f
	/**
	 * The ground length and width factors are set together with patchLengthFactor, so they always
	 * follow the patch length unit.
	 */
	double groundLengthFactor  = 1; //Lg
	double groundWidthFactor   = 1; //Wg
	/**
	 * Set together with feedWidthFactor, so the gap follows the feed width unit.
	 */
	double gapFactor           = 1; //g
	/**
	 * Unit names shown in the ground and gap labels; each updateUnitFactors call resets them to
	 * the first entry of R.array.unit before matching.
	 */
	private String groundWidthUnit;
	private String groundLengthUnit;
	private String gapUnit;

	//additional global variables
	DecimalFormatSymbols formatSymbols = new DecimalFormatSymbols();
	/**
	 * Taken once from the default locale's DecimalFormatSymbols when the activity object is built.
	 */
	String infinitySymbol = formatSymbols.getInfinity();

	ParamHolder primaryParams;
	ParamHolder secondaryParams;
	
	protected int invalidUnitIndex =-1;
	protected int invalidIndexValue=-2;

	//
	public String sharedPrefsName;
	public String subDirName;
	//

	public String prefFileName;
	/**
	 * Both file names are built in onCreate as prefKeyPrefix plus a string resource, so this
	 * tool's working file and default file carry the patch_antenna_ prefix.
	 */
	public String defaultPrefFileName;
	/**
	 * Prefixes every key inside the preference files and is passed to the setup save and load
	 * activities as FILE_PREFIX.
	 */
	public String prefKeyPrefix="patch_antenna_";
	public String fillInText;
	
	/**
	 * "#.####" prints at most four decimals and drops trailing zeros: 1.23456 gives 1.2346 and 2.5
	 * stays 2.5.
	 */
	DecimalFormat shortFormat = new DecimalFormat("#.####");
	private DecimalFormat shortFormatPrivate = new DecimalFormat ("#.####");
	/**
	 * Scientific notation with up to three fraction digits: 15000 prints as 1.5E4.
	 */
	private DecimalFormat sciFormat   = new DecimalFormat ("#.###E0");
	
	/**
	 * Cleared after Reset Default and when Load Setup starts.
	 */
	boolean inputChanged;

	//Other flags
	boolean resultValid=false;

	// Initial values
	String defaultFrequency="2.4";
	/**
	 * Fallback texts used whenever a key is missing from the preference file being read.
	 */
	String defaultThickness="35";
	String defaultHeight="1.57";
	String defaultDielectric="2.2";
	String defaultZ0="50";
	String defaultZin="50";

	// fills the input fields and unit spinners from the given preferences file
	// and clears the result fields
	private void loadSettings(String pSharedPrefs)
	{
	  // Missing keys fall back to the class defaults, or to an empty string for the patch size,
	  // feed width and substrate thickness.
	  SharedPreferences settings = getSharedPreferences(pSharedPrefs, MODE_PRIVATE);
	  //Input parameters
	  etDielectric.setText(settings.getString(prefKeyPrefix+"Er",   defaultDielectric));
	  etPatchLength.setText  (settings.getString(prefKeyPrefix+"Lp",   ""));
	  etPatchWidth.setText  (settings.getString(prefKeyPrefix+"Wp",   ""));
	  etFeedWidth.setText  (settings.getString(prefKeyPrefix+"W0",   ""));
	  etSubstrateThickness.setText  (settings.getString(prefKeyPrefix+"d",   ""));
	  etMetalThickness.setText  (settings.getString(prefKeyPrefix+"T",   defaultThickness));
	  etSubstrateHeight.setText (settings.getString(prefKeyPrefix+"H",   defaultHeight));
	  etFrequency.setText  (settings.getString(prefKeyPrefix+"F",   defaultFrequency));
	  etZ0.setText (settings.getString(prefKeyPrefix+"Z0",   defaultZ0));
	  etInputImpedance.setText   (settings.getString(prefKeyPrefix+"Zin",  defaultZin));
	  
	  // These fields are not read from the file at all. Effective permittivity, gap and ground
	  // size are emptied, and their unit labels stay blank until something writes them again.
	  etEffPermittivity.setText   ("");
	  etGap.setText  ("");
	  etGroundLength.setText(""); etGroundWidth.setText(""); 
	  lblGapUnit.setText(""); lblGroundLengthUnit.setText(""); lblGroundWidthUnit.setText("");

	  //unit spinners
	  spinPatchLengthUnit   .setSelection(settings.getInt(prefKeyPrefix+"spinnerL_unit",1));
	  spinPatchWidthUnit  .setSelection(settings.getInt(prefKeyPrefix+"spinnerW_unit",1));
	  spinFeedWidthUnit.setSelection(settings.getInt(prefKeyPrefix+"spinnerW0_unit",1));
	  spinSubstrateThicknessUnit.setSelection(settings.getInt(prefKeyPrefix+"spinnerd_unit",1));
	  spinMetalThicknessUnit.setSelection(settings.getInt(prefKeyPrefix+"spinnerT_unit",0));
	  spinHeightUnit.setSelection(settings.getInt(prefKeyPrefix+"spinnerH_unit",1));
	  spinFrequencyUnit.setSelection(settings.getInt(prefKeyPrefix+"spinnerF_unit",2));
	  //substrate
	  spinSubstrate.setSelection(settings.getInt(prefKeyPrefix+"Spinner_sub",0));
	}
	
	public final void clearDielectric()
	{
	     etDielectric.setText("");
	}

	/**
	 * Empties every EditText except the dielectric constant; spinner selections and unit labels
	 * are left as they are.
	 */
	public final void clearAllFields()
	{
	  etZ0.setText("");
	  etPatchLength.setText("");
	  etPatchWidth.setText("");
	  etGroundLength.setText("");
	  etGroundWidth.setText("");
	  etMetalThickness.setText("");
	  etInputImpedance.setText("");
	  etSubstrateHeight.setText("");
	  etFrequency.setText("");
	  etEffPermittivity.setText("");
	  etFeedWidth.setText("");
	  etSubstrateThickness.setText("");
	  etGap.setText("");
	}
	
	//Reads the unit factors of the selected units from the string arrays
	//and updates the unit labels of the ground and gap fields
	final void updateUnitFactors()
	{
	  // unit names and their factors
	  String [] sArr = getResources().getStringArray(R.array.unit);
	  // sArr and sfArr are parallel: sfArr[i] is the factor for unit name sArr[i].
	  // Double.parseDouble throws NumberFormatException if a factor entry is not numeric.
	  String [] sfArr= getResources().getStringArray(R.array.unit_d);

	  // Starting from the first unit keeps the labels non-null even if no spinner selection
	  // matches a name.
	  groundLengthUnit = sArr[0];
	  groundWidthUnit  = sArr[0];
	  gapUnit          = sArr[0];
	  // One pass compares each spinner's selection with each unit name. A spinner that matches no
	  // name keeps its previous factor.
	  for (int i=0; i<sArr.length; i++) 
	  {
	    if (spinPatchWidthUnit.getSelectedItem().equals(sArr[i]))
	      {patchWidthFactor=Double.parseDouble(sfArr[i]); };
	    // The feed width match also sets the gap's factor and unit name.
	    if (spinFeedWidthUnit.getSelectedItem().equals(sArr[i]))
	      {feedWidthFactor=Double.parseDouble(sfArr[i]); gapFactor=Double.parseDouble(sfArr[i]); gapUnit=sArr[i];};
	    if (spinSubstrateThicknessUnit.getSelectedItem().equals(sArr[i]))
	      {substrateThicknessFactor=Double.parseDouble(sfArr[i]);};
	    if (spinHeightUnit.getSelectedItem().equals(sArr[i]))
	      {heightFactor=Double.parseDouble(sfArr[i]);};
	    if (spinMetalThicknessUnit.getSelectedItem().equals(sArr[i]))
	      {metalThicknessFactor=Double.parseDouble(sfArr[i]);};
	    // A patch length match at index i sets the patch length, ground width and ground length
	    // factors all to sfArr[i].
	    if (spinPatchLengthUnit.getSelectedItem().equals(sArr[i]))
	      {patchLengthFactor=      Double.parseDouble(sfArr[i]);
	       groundWidthFactor=      Double.parseDouble(sfArr[i]);
	       groundLengthFactor=     Double.parseDouble(sfArr[i]);
	       groundWidthUnit =sArr[i]; groundLengthUnit=sArr[i];
	      };
	  }
	  // The labels are written after the loop, so they show the final match for each unit.
	  lblGapUnit         .setText(gapUnit);
	   lblGroundWidthUnit .setText(groundWidthUnit);
	   lblGroundLengthUnit.setText(groundLengthUnit);
	  // now frequency
	  sArr = getResources().getStringArray(R.array.freq);
	  sfArr= getResources().getStringArray(R.array.freq_d);
	  for (int i=0; i<sArr.length; i++) 
	  {
	    if (spinFrequencyUnit.getSelectedItem().equals(sArr[i]) )
	      {frequencyFactor= Double.parseDouble(sfArr[i]);};
	  }
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    // The layout must be set before the findViewById calls below; otherwise those lookups
	    // return null.
	    setContentView(R.layout.patch_antenna);

	    // Up navigation is enabled only on SDK 14 and later; onOptionsItemSelected finishes the
	    // activity when android.R.id.home arrives.
	    if (android.os.Build.VERSION.SDK_INT >= 14)  
	        getActionBar().setDisplayHomeAsUpEnabled(true);   
	    
	    //*** initial values
	    sharedPrefsName    = getResources().getString(R.string.SHARED_PREFS);
    subDirName         = getResources().getString(R.string.SUB_DIR);
	  
    primaryParams  =new ParamHolder();
  	secondaryParams=new ParamHolder();
  	
	    defaultPrefFileName=prefKeyPrefix+getResources().getString(R.string.TOOL_DEFAULT_FILE_NAME);
	    prefFileName       =prefKeyPrefix+getResources().getString(R.string.TOOL_PREF_FILE_NAME);
	    fillInText=           getResources().getString(R.string.FILL_IN_TEXT);

	    // Initialize dielectric EdiText
	    etDielectric = (EditText) findViewById(R.id.patch_antenna_Er);


	    // Initialize EditText "Patch Width" (W)   
	    etPatchWidth = (EditText) findViewById(R.id.patch_antenna_Wp);

	    // Initialize EditText "Substrate Height" (h)  
	    etSubstrateHeight   = (EditText) findViewById(R.id.patch_antenna_H);
	    
	    // Initialize EditText "Metal Thickness" (t)  
	    etMetalThickness    = (EditText) findViewById(R.id.patch_antenna_T);
	    
	    // Initialize EditText "Patch Length" (L) 
	    etPatchLength = (EditText) findViewById(R.id.patch_antenna_Lp);
	    
	    // Initialize EditText "Ground Length" (Lg) 
	    etGroundLength = (EditText) findViewById(R.id.patch_antenna_Lg);
	    
	    // Initialize EditText "Ground Width" (Wg) 
	    etGroundWidth = (EditText) findViewById(R.id.patch_antenna_Wg);


	    //--------
	    // Initialize EditText "Line Impedance" (Z0)  
	    etZ0 = (EditText) findViewById(R.id.patch_antenna_Z0);

	    // Initialize EditText "Effective Permittivity" (Ee)  
	    etEffPermittivity  = (EditText) findViewById(R.id.patch_antenna_Ee);

	    // Initialize EditText "Frequency" (f)
	    etFrequency   = (EditText) findViewById(R.id.patch_antenna_F);  
        
	    // Initialize EditText "Input impedance" (Zin)
	    etInputImpedance     = (EditText) findViewById(R.id.patch_antenna_Zin);
	    
	    // Initialize EditText "Feed W0" (W0)
	    etFeedWidth     = (EditText) findViewById(R.id.patch_antenna_W0);
	    
	    etSubstrateThickness     = (EditText) findViewById(R.id.patch_antenna_d);
	    etGap     = (EditText) findViewById(R.id.patch_antenna_g);
	    
	    lblGapUnit          = (TextView) findViewById(R.id.patch_antenna_g_);
      lblGroundWidthUnit  = (TextView) findViewById(R.id.patch_antenna_Wg_);
      lblGroundLengthUnit = (TextView) findViewById(R.id.patch_antenna_Lg_);
	    
        
	    
	    //*************************************
	    //*****  Spinner choose units,  for select distance unit
	    spinPatchWidthUnit = (Spinner) findViewById(R.id.patch_antenna_SpinnerWp);
	    spinFeedWidthUnit = (Spinner) findViewById(R.id.patch_antenna_SpinnerWp0);
	    
	    spinSubstrateThicknessUnit = (Spinner) findViewById(R.id.patch_antenna_Spinnerd);
	    spinHeightUnit = (Spinner) findViewById(R.id.patch_antenna_SpinnerH);
	    spinMetalThicknessUnit = (Spinner) findViewById(R.id.patch_antenna_SpinnerT);
	    
	    
	    spinPatchLengthUnit = (Spinner) findViewById(R.id.patch_antenna_SpinnerLp);
	    spinFrequencyUnit = (Spinner) findViewById(R.id.patch_antenna_SpinnerF);
	    spinSubstrate     = (Spinner) findViewById(R.id.patch_antenna_Spinner_sub);

			    // Each spinner gets its own adapter over its resource array, so item positions
			    // match the indices saved in preferences.
			    ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
			            this, R.array.unit, R.layout.spinnerlayout);
			        adapter.setDropDownViewResource(R.layout.spinner_item);
			        //
			        spinPatchWidthUnit.setAdapter(adapter);
			    //**********************

			    //*****  Spinners for substrate height and metal thickness units
			    ArrayAdapter<CharSequence> adapter1  = ArrayAdapter.createFromResource(
			            this, R.array.unit, R.layout.spinnerlayout);
			        adapter1.setDropDownViewResource(R.layout.spinner_item);
			        //
			        spinHeightUnit.setAdapter(adapter1);
		        // This preset, like the frequency and substrate presets, is replaced further down
		        // by the position read from preferences.
		        spinHeightUnit.setSelection(2);
		        
		        ArrayAdapter<CharSequence> adapter2  = ArrayAdapter.createFromResource(
	                this, R.array.unit, R.layout.spinnerlayout);
			           adapter2.setDropDownViewResource(R.layout.spinner_item);
	            //
	            spinMetalThicknessUnit.setAdapter(adapter2);
			    //***                                                            
			    //***
			    ArrayAdapter<CharSequence> adapter3  = ArrayAdapter.createFromResource(
			            this, R.array.freq, R.layout.spinnerlayout);
			        adapter3.setDropDownViewResource(R.layout.spinner_item);
			        //
			        spinFrequencyUnit.setAdapter(adapter3);
			        
			        spinFrequencyUnit.setSelection(2);
			        
			    ArrayAdapter<CharSequence> adapter4  = ArrayAdapter.createFromResource(
		                this, R.array.unit, R.layout.spinnerlayout);
			           adapter4.setDropDownViewResource(R.layout.spinner_item);
			            //
			            spinPatchLengthUnit.setAdapter(adapter4);
			            
			    ArrayAdapter<CharSequence> adapter5  = ArrayAdapter.createFromResource(
            this, R.array.unit, R.layout.spinnerlayout);
               adapter5.setDropDownViewResource(R.layout.spinner_item);
                //
                spinFeedWidthUnit.setAdapter(adapter5);
			           
	    //substrate selection
			    ArrayAdapter<CharSequence> adapter6  = ArrayAdapter.createFromResource(
			            this, R.array.substrate_material_name, R.layout.spinnerlayout_small);
			        adapter6.setDropDownViewResource(R.layout.spinner_item);
			        //
			        spinSubstrate.setAdapter(adapter6);
	        spinSubstrate.setSelection(0);

			    ArrayAdapter<CharSequence> adapter7  = ArrayAdapter.createFromResource(
			            this, R.array.unit, R.layout.spinnerlayout);
			        adapter7.setDropDownViewResource(R.layout.spinner_item);
			        //
			        spinSubstrateThicknessUnit.setAdapter(adapter7);
// Only the substrate spinner gets a selection listener in this method; unit spinner changes are
// not observed here.
spinSubstrate.setOnItemSelectedListener(new SpinnerSelectionListener(this));
	    // ************* 
	    // Clear Button
	  ((Button) findViewById(R.id.button_clear)).
	  setOnClickListener(new PatchAntennaClearListener(this));

	    //setting the cursor in the first data field
	    etPatchWidth.requestFocus ();
	    
	    // Calculation Buttons	    
	    Button calc = (Button) findViewById(R.id.button_calc_patch_antenna);	
      calc.setOnClickListener(new CalcButtonListener(this));

      final Button graph = (Button) findViewById(R.id.button_synth_patch_antenna);
    graph.setOnClickListener(new CalculateClickListener(this)); 
      //************************************************************************************		    
      //******** Fill some default values

      etDielectric.setText(defaultDielectric);
      etPatchLength.setText  ("");
      etGroundLength.setText  ("");
      etGroundWidth.setText  ("");
      etGap.setText  ("");
      etPatchWidth.setText  ("");
      etMetalThickness.setText  (defaultThickness);
      etSubstrateHeight.setText(defaultHeight);
      etZ0.setText(defaultZ0);
      etInputImpedance.setText  (defaultZin);
      etFrequency.setText   (defaultFrequency);
      
	    //******Get Shared Preferences
	    SharedPreferences settings = getSharedPreferences(prefFileName, MODE_PRIVATE);
	    //Input parameters
	    etDielectric.setText(settings.getString(prefKeyPrefix+"Er",   defaultDielectric));
	    etPatchLength.setText  (settings.getString(prefKeyPrefix+"Lp",   ""));
	    etPatchWidth.setText  (settings.getString(prefKeyPrefix+"Wp",   ""));
	    etGroundLength.setText  (settings.getString(prefKeyPrefix+"Lg",   ""));
	    etGroundWidth.setText  (settings.getString(prefKeyPrefix+"Wg",   ""));
	    etMetalThickness.setText  (settings.getString(prefKeyPrefix+"T",   defaultThickness));
	    etSubstrateHeight.setText (settings.getString(prefKeyPrefix+"H",   defaultHeight));
	    etFrequency.setText  (settings.getString(prefKeyPrefix+"F",   defaultFrequency));
	    etZ0.setText (settings.getString(prefKeyPrefix+"Z0",   defaultZ0));
	    etInputImpedance.setText   (settings.getString(prefKeyPrefix+"Zin",  defaultZin));
	    
	    etEffPermittivity.setText   (settings.getString(prefKeyPrefix+"Ee",   ""));
	    etFeedWidth.setText  (settings.getString(prefKeyPrefix+"W0",   ""));
	    etSubstrateThickness.setText  (settings.getString(prefKeyPrefix+"d",   ""));
	    etGap.setText  (settings.getString(prefKeyPrefix+"g",   ""));

	    //unit spinners
	    spinPatchLengthUnit   .setSelection(settings.getInt(prefKeyPrefix+"spinnerL_unit",1));
	    spinPatchWidthUnit  .setSelection(settings.getInt(prefKeyPrefix+"spinnerW_unit",1));
	    spinFeedWidthUnit.setSelection(settings.getInt(prefKeyPrefix+"spinnerW0_unit",1));
	    spinSubstrateThicknessUnit.setSelection(settings.getInt(prefKeyPrefix+"spinnerd_unit",1));
	    spinMetalThicknessUnit.setSelection(settings.getInt(prefKeyPrefix+"spinnerT_unit",0));
	    spinHeightUnit.setSelection(settings.getInt(prefKeyPrefix+"spinnerH_unit",1));
	    spinFrequencyUnit.setSelection(settings.getInt(prefKeyPrefix+"spinnerF_unit",2));
	    //substrate
	    spinSubstrate.setSelection(settings.getInt(prefKeyPrefix+"Spinner_sub",0));
	      
	    // The unit labels are restored as saved text, defaulting to mm, rather than being
	    // recomputed from the spinners.
	    lblGapUnit.setText          (settings.getString(prefKeyPrefix+"g_",   "mm"));
      lblGroundLengthUnit.setText(settings.getString(prefKeyPrefix+"Lg_",   "mm"));
      lblGroundWidthUnit.setText (settings.getString(prefKeyPrefix+"Wg_",   "mm"));
       		    
	}
	
 /**
  * Inflates the menu items of this tool.
 */
@Override
 public boolean onCreateOptionsMenu(Menu menu) {
  super.onCreateOptionsMenu(menu);
  MenuInflater menuInflater = getMenuInflater();
  menuInflater.inflate(R.menu.patch_antenna_menu, menu);
  return true;
 }
 
 /**
  * This method is called by Android when the user selects one of the menu
  * items.
 */
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
  // Returns true for each item handled here; any other item goes to the framework, and its answer
  // is returned.
  boolean result = true;
  
  switch (item.getItemId()) {
	//close this activity
  case android.R.id.home:
	  finish(); break;

  //help
  case R.id.help: {
	  final Intent i = new Intent (this,patch_antenna_help.class);
	  startActivity(i); break;
  }
  // Reloads from the file written by Save Default. Ground size, gap and effective permittivity
  // come back empty because loadSettings does not read them.
  case R.id.Reset_Default: 
		{
		 loadSettings(defaultPrefFileName); 
    inputChanged=false;
		 break;
		}   
  //Load Setup, call activity to load setup    
  case R.id.Load_Setup: 
		{
      // This only starts the picker. onResume applies the chosen file later through the static
      // setup_save_load_new.selectedSetupFile.
      Bundle extras = new Bundle();
      extras.putString("FILE_PREFIX",    prefKeyPrefix);
				  extras.putString("PREF_FILE_NAME", prefFileName);
				  
				  final Intent i2 = new Intent(this,setup_save_load_new.class);
				  i2.putExtras(extras);
				  startActivity(i2);
        // inputChanged is cleared as soon as the picker opens, before any file has been chosen.
        inputChanged=false;
				  break;
		}    
  //Save Setup to a setup file
	case R.id.Save_Setup: 
    {
      // Passes the key prefix and working file name to the save activity. This activity's onPause
      // runs before the started one is created, so the working file already holds the current
      // fields.
      Bundle extras = new Bundle();
      extras.putString("FILE_PREFIX",    prefKeyPrefix);
	  extras.putString("PREF_FILE_NAME", prefFileName);

      final Intent i1 = new Intent(this,setup_save_new.class);
      i1.putExtras(extras);
      startActivity(i1);
      break;
		  
		}
	//Save as default
	case R.id.Save_Default: 
      {
      //Get Shared Preferences
      SharedPreferences prefSettings = getSharedPreferences(defaultPrefFileName, MODE_PRIVATE);
      SharedPreferences.Editor prefEditor = prefSettings.edit();


      //Input parameters
      prefEditor.putString(prefKeyPrefix+"Er",   etDielectric.getText().toString());
      prefEditor.putString(prefKeyPrefix+"Lp",   etPatchLength.getText().toString());
      prefEditor.putString(prefKeyPrefix+"Wp",   etPatchWidth.getText().toString());
      prefEditor.putString(prefKeyPrefix+"T",    etMetalThickness.getText().toString());
      prefEditor.putString(prefKeyPrefix+"H",    etSubstrateHeight.getText().toString());
      prefEditor.putString(prefKeyPrefix+"F",    etFrequency.getText().toString());
      prefEditor.putString(prefKeyPrefix+"Z0",   etZ0.getText().toString());
      prefEditor.putString(prefKeyPrefix+"Zin",  etInputImpedance.getText().toString());

      //unit spinners
      prefEditor.putInt(prefKeyPrefix+"spinnerL_unit",   spinPatchLengthUnit.getSelectedItemPosition());
      prefEditor.putInt(prefKeyPrefix+"spinnerW_unit",   spinPatchWidthUnit.getSelectedItemPosition());
      prefEditor.putInt(prefKeyPrefix+"spinnerW0_unit",  spinFeedWidthUnit.getSelectedItemPosition());
      prefEditor.putInt(prefKeyPrefix+"spinnerd_unit",   spinSubstrateThicknessUnit.getSelectedItemPosition());
      prefEditor.putInt(prefKeyPrefix+"spinnerT_unit",   spinMetalThicknessUnit.getSelectedItemPosition());
      prefEditor.putInt(prefKeyPrefix+"spinnerH_unit",   spinHeightUnit.getSelectedItemPosition());
      prefEditor.putInt(prefKeyPrefix+"spinnerF_unit",   spinFrequencyUnit.getSelectedItemPosition());
      //substrate
      prefEditor.putInt(prefKeyPrefix+"Spinner_sub",     spinSubstrate.getSelectedItemPosition());

      // Commit the preference changes
      prefEditor.commit();
      break;
      }

  default:
   result = super.onOptionsItemSelected(item);
  }
  
  return result;
 }
 
 
 /**
  * Saves the current inputs, results and unit selections.
 */
 @Override
 protected void onPause() {
  // Everything written here is what onCreate reads back from prefFileName on the next start.
  super.onPause();
  
  // Save current shared preferences
  SharedPreferences settings = getSharedPreferences(prefFileName, MODE_PRIVATE);
  SharedPreferences.Editor prefEditor = settings.edit();
  

  //Input parameters
  prefEditor.putString(prefKeyPrefix+"Er",   etDielectric.getText().toString());      
  prefEditor.putString(prefKeyPrefix+"Lp",   etPatchLength.getText().toString());     
  prefEditor.putString(prefKeyPrefix+"Wp",   etPatchWidth.getText().toString());
  prefEditor.putString(prefKeyPrefix+"Lg",   etGroundLength.getText().toString());
  prefEditor.putString(prefKeyPrefix+"Wg",   etGroundWidth.getText().toString());
  prefEditor.putString(prefKeyPrefix+"T",    etMetalThickness.getText().toString());
  prefEditor.putString(prefKeyPrefix+"H",    etSubstrateHeight.getText().toString());
  prefEditor.putString(prefKeyPrefix+"F",    etFrequency.getText().toString());
  prefEditor.putString(prefKeyPrefix+"Z0",   etZ0.getText().toString());
  prefEditor.putString(prefKeyPrefix+"Zin",  etInputImpedance.getText().toString());
  
  
  //
  prefEditor.putString(prefKeyPrefix+"Ee",   etEffPermittivity.getText().toString());
  prefEditor.putString(prefKeyPrefix+"W0",   etFeedWidth.getText().toString());
  prefEditor.putString(prefKeyPrefix+"d",    etSubstrateThickness.getText().toString());
  prefEditor.putString(prefKeyPrefix+"g",    etGap.getText().toString());
  
  //
  
  //unit spinners
  prefEditor.putInt(prefKeyPrefix+"spinnerL_unit",   spinPatchLengthUnit.getSelectedItemPosition());
  prefEditor.putInt(prefKeyPrefix+"spinnerW_unit",   spinPatchWidthUnit.getSelectedItemPosition());
  prefEditor.putInt(prefKeyPrefix+"spinnerW0_unit",  spinFeedWidthUnit.getSelectedItemPosition());
  prefEditor.putInt(prefKeyPrefix+"spinnerd_unit",   spinSubstrateThicknessUnit.getSelectedItemPosition());
  prefEditor.putInt(prefKeyPrefix+"spinnerT_unit",   spinMetalThicknessUnit.getSelectedItemPosition());
  prefEditor.putInt(prefKeyPrefix+"spinnerH_unit",   spinHeightUnit.getSelectedItemPosition());
  prefEditor.putInt(prefKeyPrefix+"spinnerF_unit",   spinFrequencyUnit.getSelectedItemPosition());
  //substrate
  prefEditor.putInt(prefKeyPrefix+"Spinner_sub",     spinSubstrate.getSelectedItemPosition());
  // Unit label texts are stored verbatim so onCreate can restore them without calling
  // updateUnitFactors.
  prefEditor.putString(prefKeyPrefix+"g_",   lblGapUnit.getText().toString());
  prefEditor.putString(prefKeyPrefix+"Lg_",  lblGroundLengthUnit.getText().toString());
  prefEditor.putString(prefKeyPrefix+"Wg_",  lblGroundWidthUnit.getText().toString());
  
  // Commit the preference changes
  prefEditor.commit();

 }
         
	    
	  // loads a setup file chosen in the load setup activity
	  @Override
	  protected void onResume() {
	    super.onResume();

	    // selectedSetupFile is a static field shared with the load activity. It is reset to an
	    // empty string after loading, so the same file is not applied again on the next resume.
	    if (setup_save_load_new.selectedSetupFile!=null && setup_save_load_new.selectedSetupFile!="")
	      {
	         loadSettings(setup_save_load_new.selectedSetupFile);
	         setup_save_load_new.selectedSetupFile="";
	      }
	  }
	    
}
