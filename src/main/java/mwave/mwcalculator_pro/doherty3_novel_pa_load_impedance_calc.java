/*
 * Runs an Android screen for a "Novel Three-Way Doherty PA" calculation. It binds the input and
 * result fields and keeps two groups of check boxes opposed, so the user picks either the three
 * amplifier powers or Pmax with both PAR values as inputs. It displays the values held in a
 * DohertyPowerModel through showResults. Every pause saves field text, spinner positions and check
 * states to one SharedPreferences file, and onCreate loads them back; a second file holds user
 * defaults through the Save and Reset menu items. onResume can reload from a setup file name kept
 * in setup_save_load_doherty3_novel. The share item writes a CSV summary and a screenshot and
 * passes both to an email chooser.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Every widget is kept in a field so that the lifecycle methods, the menu handler and the
 * check-update methods all work on the same views. calcResult must hold a result before
 * showResults runs, because that method reads its fields directly.
 */
public class doherty3_novel_pa_load_impedance_calc extends Activity {

	private EditText zmaaB1Edit;
	private EditText zmaaB2Edit;
	private EditText zpaaB1Edit;
	private EditText zpaaB2Edit;
	private EditText zpaaFEdit;
	private EditText zmaaFEdit;
	/**
	 * Inputs for the VSWR, the two peak-to-average ratios and the Doherty maximum power. vswrInput
	 * is saved, restored and exported, but showResults never fills it.
	 */
	EditText vswrInput, par1Edit, par2Edit,pmaxEdit;
	/**
	 * pbackEdit receives the back-off power in whatever unit pbackSpinner shows. Every other field
	 * in this list is a result field written by showResults.
	 */
	private EditText pbackEdit, zmaFEdit, zmaB1Edit,zmaB2Edit,zp1aFEdit,zp2aFEdit,zp1aB1Edit,zp1aB2Edit,zp2aB1Edit,zp2aB2Edit;
	private TextView par1TitleView,par2TitleView,zeroDbTitleView,vswrTitleView;
	/**
	 * Labels recoloured by the update*Checks methods: blue marks a quantity as an input and black
	 * marks it as not one. Pmain, Ppeak1, Ppeak2 and Pmax each have two labels; PAR1 and PAR2 have
	 * one.
	 */
	private TextView pmainLabelView,pmainLabelAltView,ppeak1LabelView,ppeak1LabelAltView,
			ppeak2LabelView,ppeak2LabelAltView, pmaxLabelView,pmaxLabelAltView, par1LabelView,par2LabelView;
	
	/**
	 * Used both for the private internal file and for its external copy, so each export replaces
	 * the previous one in both places.
	 */
	String csvFileName;
	String[] unitNames;
	String[] unitFactors;
	double ppeak1Factor, ppeak2Factor, pmainFactor, pmaxFactor;

	Toast toast;
	Spinner pmainSpinner, ppeak1Spinner, ppeak2Spinner,pmaxSpinner;
	private Spinner pbackSpinner;
	private CheckBox vswrCheck;
	CheckBox par1Check, par2Check,pmainCheck,ppeak1Check,ppeak2Check,pmaxCheck;
	private View.OnClickListener pmainClickListener,ppeak1ClickListener,ppeak2ClickListener,pmaxClickListener,par1ClickListener,par2ClickListener;
	
	/**
	 * Points at the same folder as externalDir. Nothing in this class creates it, so exportCsv
	 * skips the external copy when the folder is absent.
	 */
	File outputDir;
	
	/**
	 * Both strings end in a slash so that file names can be appended directly. internalDir is the
	 * app's files directory, which is the folder openFileOutput writes into.
	 */
	String internalDir, externalDir;
	/**
	 * prefsFileName names the preferences file that onPause writes and loadSettings reads.
	 * defaultFileName is used only by the Save_Default and Reset_Default menu items.
	 */
	public String prefsFileName;
	public String defaultFileName;
	public String fillInText;
	DohertyPowerModel calcResult;
	private String sharedPrefsName, subDirName;

	/**
	 * Core inputs: the main and two peak powers, the intermediate impedance (labelled Zi in the
	 * CSV), the load RL and the output impedance Z0. showResults overwrites zmaFinEdit and rlEdit
	 * with computed values.
	 */
	EditText pmainEdit, ppeak1Edit, ppeak2Edit, zmaFinEdit,rlEdit,z0Edit;
	/**
	 * Quarter-wave transformer result fields, which the CSV legend names as Z06 for the main
	 * branch, Z011 and Z012 for the peaks, and Z013 for the Doherty output.
	 */
	private EditText z06Edit,z013Edit,z011Edit,z012Edit;

    private Boolean unusedFlag = false;
	/**
	 * Defaults are strings because they go straight into EditTexts. onCreate shows them, and they
	 * are the fallback whenever a preferences file lacks the matching key.
	 */
	private String pmainDefault = "100"; 
	private String ppeak1Default = "130";
	private String ppeak2Default = "160";
	private String zmaFinDefault = "50";
	private String z0Default = "50";	
	private String rlDefault = "50";

	/**
	 * Cleared by the Reset_Default menu item after the defaults have been restored.
	 */
	boolean resetPending = false;
	private String unusedText = "";
	public String filePrefix = "pa3_load_impedance_";
	private boolean unusedEnabled = true;
	boolean inputsSelected = false;
	boolean parValid = false;
	
	// Number formats
	DecimalFormat threeDecimalFormat= new DecimalFormat("#.###");
	/**
	 * The "#" patterns drop trailing zeros: 50.0 prints as "50" and 12.3456 prints as "12.3" under
	 * #.#. The decimal separator follows the default locale, which is why every caller replaces
	 * commas with dots.
	 */
	DecimalFormat oneDecimalFormat= new DecimalFormat("#.#");
	DecimalFormat twoDecimalFormat = new DecimalFormat("#.##");
	DecimalFormat twoDecimalFormatAlt = new DecimalFormat("#.##");
	DecimalFormat scientificFormat = new DecimalFormat("#.###E0");
	        
	/**
	 * Order matters here. Every view is looked up before loadSettings runs, because loadSettings
	 * and the update*Checks methods dereference all of them. The default texts set near the end
	 * are then replaced by stored values wherever the current preferences file has them.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.doherty3_novel_pa_load_impedance);
		
		// The action bar Up arrow is enabled only from API 14. Its press arrives as
		// android.R.id.home in onOptionsItemSelected, which finishes the activity.
		if (Build.VERSION.SDK_INT >= 14){
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}
		
		//Get default strings
		sharedPrefsName = getResources().getString(R.string.SHARED_PREFS);
		subDirName = getResources().getString(R.string.SUB_DIR); //Directory to save email attachments
		
		// Android Device Intial Set-up
		externalDir = Environment.getExternalStorageDirectory() + "/" +subDirName+"/";
		// Built from the same path string as externalDir, so exportCsv's existence check and its
		// copy target refer to one folder.
		outputDir = new File(externalDir);
		internalDir = getFilesDir().toString()+"/";	
		// The same file name serves the internal file and its external copy, so exportCsv deletes
		// both before writing again.
		csvFileName = "doherty3_novel_pa.csv";
		
		defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
		prefsFileName = getResources().getString(R.string.DOHERTY3_NOVEL_PREF_FILE_NAME);
		fillInText = getResources().getString(R.string.FILL_IN_TEXT);
		
		// Initialize the UI elements
		pmainEdit = (EditText)findViewById(R.id.doherty3_novel_pa_load_impedance_Pmain);
		ppeak1Edit = (EditText)findViewById(R.id.doherty3_novel_pa_load_impedance_Ppeak1);
		ppeak2Edit = (EditText)findViewById(R.id.doherty3_novel_pa_load_impedance_Ppeak2);
		z0Edit= (EditText)findViewById(R.id.doherty3_novel_pa_load_impedance_Z0);
		z011Edit= (EditText)findViewById(R.id.doherty3_novel_pa_load_impedance_Z011);
		z012Edit= (EditText)findViewById(R.id.doherty3_novel_pa_load_impedance_Z012);
		z013Edit= (EditText)findViewById(R.id.doherty3_novel_pa_load_impedance_Z013);
		rlEdit= (EditText)findViewById(R.id.doherty3_novel_pa_load_impedance_RL);
		zmaFinEdit = (EditText)findViewById(R.id.doherty3_novel_pa_load_impedance_ZmaFin);
		z06Edit = (EditText)findViewById(R.id.doherty3_novel_pa_load_impedance_Z06);
		vswrInput = (EditText)findViewById(R.id.doherty3_novel_pa_load_impedance_vswr);
		
		zmaFEdit = (EditText)findViewById(R.id.doherty3_novel_pa_load_impedance_ZmaF);
		zmaB1Edit = (EditText)findViewById(R.id.doherty3_novel_pa_load_impedance_ZmaB1);
		zmaB2Edit = (EditText)findViewById(R.id.doherty3_novel_pa_load_impedance_ZmaB2);
		zmaaFEdit = (EditText)findViewById(R.id.doherty3_novel_pa_load_impedance_ZmaaF);
		zpaaFEdit = (EditText)findViewById(R.id.doherty3_novel_pa_load_impedance_ZpaaF);
		zmaaB1Edit = (EditText)findViewById(R.id.doherty3_novel_pa_load_impedance_ZmaaB1);
		zmaaB2Edit = (EditText)findViewById(R.id.doherty3_novel_pa_load_impedance_ZmaaB2);
		zpaaB1Edit = (EditText)findViewById(R.id.doherty3_novel_pa_load_impedance_ZpaaB1);
		zpaaB2Edit = (EditText)findViewById(R.id.doherty3_novel_pa_load_impedance_ZpaaB2);
		par1Edit = (EditText)findViewById(R.id.doherty3_novel_pa_load_impedance_PAR1);
		par2Edit = (EditText)findViewById(R.id.doherty3_novel_pa_load_impedance_PAR2);
		pmaxEdit = (EditText)findViewById(R.id.doherty3_novel_pa_load_impedance_Pmax);
		pbackEdit = (EditText)findViewById(R.id.doherty3_novel_pa_load_impedance_Pback);
		zp1aFEdit = (EditText)findViewById(R.id.doherty3_novel_pa_load_impedance_Zp1aF);
		zp2aFEdit = (EditText)findViewById(R.id.doherty3_novel_pa_load_impedance_Zp2aF);
		zp1aB1Edit = (EditText)findViewById(R.id.doherty3_novel_pa_load_impedance_Zp1aB1);
		zp1aB2Edit = (EditText)findViewById(R.id.doherty3_novel_pa_load_impedance_Zp1aB2);
		zp2aB1Edit = (EditText)findViewById(R.id.doherty3_novel_pa_load_impedance_Zp2aB1);
		zp2aB2Edit = (EditText)findViewById(R.id.doherty3_novel_pa_load_impedance_Zp2aB2);
		
		par1TitleView = (TextView)findViewById(R.id._doherty3_novel_pa_load_impedance_title_PAR1);
		par2TitleView = (TextView)findViewById(R.id._doherty3_novel_pa_load_impedance_title_PAR2);
		zeroDbTitleView = (TextView)findViewById(R.id._doherty3_novel_pa_load_impedance_title0);
		vswrTitleView = (TextView)findViewById(R.id._doherty3_novel_pa_load_impedance_vswr);
		pmainLabelView = (TextView)findViewById(R.id._doherty3_novel_pa_load_impedance_Pmain);
		pmainLabelAltView = (TextView)findViewById(R.id.__doherty3_novel_pa_load_impedance_Pmain);
		ppeak1LabelView = (TextView)findViewById(R.id._doherty3_novel_pa_load_impedance_Ppeak1);
		ppeak1LabelAltView = (TextView)findViewById(R.id.__doherty3_novel_pa_load_impedance_Ppeak1);
		ppeak2LabelView = (TextView)findViewById(R.id._doherty3_novel_pa_load_impedance_Ppeak2);
		ppeak2LabelAltView = (TextView)findViewById(R.id.__doherty3_novel_pa_load_impedance_Ppeak2);
		pmaxLabelView = (TextView)findViewById(R.id._doherty3_novel_pa_load_impedance_Pmax);
		pmaxLabelAltView = (TextView)findViewById(R.id.__doherty3_novel_pa_load_impedance_Pmax);
		par1LabelView = (TextView)findViewById(R.id._doherty3_novel_pa_load_impedance_PAR1);
		par2LabelView = (TextView)findViewById(R.id._doherty3_novel_pa_load_impedance_PAR2);
		
		zeroDbTitleView.setText("@0dB");
		
		pmainSpinner = (Spinner)findViewById(R.id.doherty3_novel_pa_load_impedance_Pmain_spinner);
		ppeak1Spinner = (Spinner)findViewById(R.id.doherty3_novel_pa_load_impedance_Ppeak1_spinner);
		ppeak2Spinner = (Spinner)findViewById(R.id.doherty3_novel_pa_load_impedance_Ppeak2_spinner);
		
		pmaxSpinner = (Spinner)findViewById(R.id.doherty3_novel_pa_load_impedance_Pmax_spinner);
		pbackSpinner = (Spinner)findViewById(R.id.doherty3_novel_pa_load_impedance_Pback_spinner);
		
		pmainCheck = (CheckBox)findViewById(R.id.check_doherty3_novel_pa_Pmain);
		ppeak1Check = (CheckBox)findViewById(R.id.check_doherty3_novel_pa_Ppeak1);
		ppeak2Check = (CheckBox)findViewById(R.id.check_doherty3_novel_pa_Ppeak2);
		pmaxCheck = (CheckBox)findViewById(R.id.check_doherty3_novel_pa_Pmax);
		vswrCheck = (CheckBox)findViewById(R.id.check_doherty3_novel_pa_VSWR);
		par1Check = (CheckBox)findViewById(R.id.check_doherty3_novel_pa_PAR1);
		par2Check = (CheckBox)findViewById(R.id.check_doherty3_novel_pa_PAR2);
		
		//Create the power unit spinners, all with the same units
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.unit_dbm_watt3,
				R.layout.spinnerlayout);
		// Each power spinner gets its own adapter over the same unit array. Selection 0 is only a
		// starting point, because loadSettings later restores the saved positions.
		adapter.setDropDownViewResource(R.layout.spinner_item);
		pmainSpinner.setAdapter(adapter);
		pmainSpinner.setSelection(0);
		
		ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource( this, R.array.unit_dbm_watt3,
				R.layout.spinnerlayout);
		adapter2.setDropDownViewResource(R.layout.spinner_item);
		ppeak1Spinner.setAdapter(adapter2);
		ppeak1Spinner.setSelection(0);
		
		ArrayAdapter<CharSequence> adapter3 = ArrayAdapter.createFromResource( this, R.array.unit_dbm_watt3,
				R.layout.spinnerlayout);
		adapter3.setDropDownViewResource(R.layout.spinner_item);
		pmaxSpinner.setAdapter(adapter3);
		pmaxSpinner.setSelection(0);
		
		ArrayAdapter<CharSequence> adapter5 = ArrayAdapter.createFromResource( this, R.array.unit_dbm_watt3,
				R.layout.spinnerlayout);
		adapter5.setDropDownViewResource(R.layout.spinner_item);
		pbackSpinner.setAdapter(adapter5);
		pbackSpinner.setSelection(0);
		
		ArrayAdapter<CharSequence> adapter6 = ArrayAdapter.createFromResource( this, R.array.unit_dbm_watt3,
				R.layout.spinnerlayout);
		adapter6.setDropDownViewResource(R.layout.spinner_item);
		ppeak2Spinner.setAdapter(adapter6);
		ppeak2Spinner.setSelection(0);
		
		//Use the phone keypad for the numeric input fields when enabled
		if (((global_var)this.getApplication()).isAmazonLegacy() == true) {
        	// When the application object reports this legacy mode, these numeric fields use the
        	// phone keypad. Fields not listed here, such as z06Edit or pbackEdit, keep the input
        	// type set in the layout.
        	pmainEdit.setRawInputType(InputType.TYPE_CLASS_PHONE);
        	ppeak1Edit.setRawInputType(InputType.TYPE_CLASS_PHONE);
        	ppeak2Edit.setRawInputType(InputType.TYPE_CLASS_PHONE);
        	pmaxEdit.setRawInputType(InputType.TYPE_CLASS_PHONE);
        	zmaFinEdit.setRawInputType(InputType.TYPE_CLASS_PHONE);
        	z0Edit.setRawInputType(InputType.TYPE_CLASS_PHONE);
        	rlEdit.setRawInputType(InputType.TYPE_CLASS_PHONE);
        	zmaFEdit.setRawInputType(InputType.TYPE_CLASS_PHONE);
        	vswrInput.setRawInputType(InputType.TYPE_CLASS_PHONE);
        	par1Edit.setRawInputType(InputType.TYPE_CLASS_PHONE);
        	par2Edit.setRawInputType(InputType.TYPE_CLASS_PHONE);
		}
		//Set check box click handlers
		pmainClickListener = new PmainClickHandler(this);
		ppeak1ClickListener = new LoadImpedanceRecalcOrder1Listener(this);
		ppeak2ClickListener = new LoadImpedanceRecalcOrder2Listener(this);
		pmaxClickListener = new LoadImpedanceRecalcOrder3Listener(this);
		par1ClickListener = new LoadImpedanceRecalcOrder4Listener(this);
		par2ClickListener = new LoadImpedanceRecalcOrder5Listener(this);
		
		// The setChecked calls inside the update methods do not fire these click listeners,
		// because an OnClickListener reacts to clicks, not to programmatic state changes.
		pmainCheck.setOnClickListener(pmainClickListener);
		ppeak1Check.setOnClickListener(ppeak1ClickListener);
		ppeak2Check.setOnClickListener(ppeak2ClickListener);
		pmaxCheck.setOnClickListener(pmaxClickListener);
		par1Check.setOnClickListener(par1ClickListener);
		par2Check.setOnClickListener(par2ClickListener);
		
		//Clear button
		((Button)findViewById(R.id.button_clear)).setOnClickListener(new ToggleLoadImpedanceListener(this));
		
		//Button to calculate
		((Button)findViewById(R.id.button_doherty3_novel_pa_load_impedance)).setOnClickListener(new InputPowerCalcClickListener(this));
		
		//Set default values
		pmainEdit.setText(pmainDefault);
		ppeak1Edit.setText(ppeak1Default);
		ppeak2Edit.setText(ppeak2Default);
		zmaFinEdit.setText(zmaFinDefault);
		z0Edit.setText(z0Default);
		rlEdit.setText(rlDefault); 	
		
		// Runs last so that stored values overwrite the defaults above. With an empty preferences
		// file, each getString falls back to the same defaults, so the screen shows the hard-coded
		// values.
		loadSettings(prefsFileName);
	}
	 
	/**
	 * Fills every field, spinner and check box from the preferences file named str; mode 0 is
	 * private. Missing keys give the hard-coded defaults for Pmain, Ppeak1, Ppeak2, Zi, Z0 and RL,
	 * empty text for the rest, spinner index 0 and the Pmax group checked. It is called from
	 * onCreate with prefsFileName and from onResume with a setup file name.
	 */
	private void loadSettings(String str){
		SharedPreferences settings = getSharedPreferences(str, 0);
		//Get values from preferences if they aren't "saved", use defaults.
		pmainEdit.setText(settings.getString("doherty3_novel_pa_load_impedance_Pmain", pmainDefault));
		ppeak1Edit.setText(settings.getString("doherty3_novel_pa_load_impedance_Ppeak1", ppeak1Default));
		ppeak2Edit.setText(settings.getString("doherty3_novel_pa_load_impedance_Ppeak2", ppeak2Default));
		zmaFinEdit.setText(settings.getString("doherty3_novel_pa_load_impedance_ZmaFin", zmaFinDefault));
		z0Edit.setText(settings.getString("doherty3_novel_pa_load_impedance_Z0", z0Default));

		z011Edit.setText(settings.getString("doherty3_novel_pa_load_impedance_Z011", ""));
		z012Edit.setText(settings.getString("doherty3_novel_pa_load_impedance_Z012", ""));
		z013Edit.setText(settings.getString("doherty3_novel_pa_load_impedance_Z013", ""));
		
		rlEdit.setText(settings.getString("doherty3_novel_pa_load_impedance_RL", rlDefault));
		z06Edit.setText(settings.getString("doherty3_novel_pa_load_impedance_Z06", ""));
		
		vswrInput.setText(settings.getString("doherty3_novel_pa_load_impedance_vswr", ""));
		par1Edit.setText(settings.getString("doherty3_novel_pa_load_impedance_PAR1", ""));
		par2Edit.setText(settings.getString("doherty3_novel_pa_load_impedance_PAR2", ""));
		pmaxEdit.setText(settings.getString("doherty3_novel_pa_load_impedance_Pmax", ""));
		pbackEdit.setText(settings.getString("doherty3_novel_pa_load_impedance_Pback", ""));
		zmaFEdit.setText(settings.getString("doherty3_novel_pa_load_impedance_ZmaF", ""));
		zmaB1Edit.setText(settings.getString("doherty3_novel_pa_load_impedance_ZmaB1","")); 
		zmaB2Edit.setText(settings.getString("doherty3_novel_pa_load_impedance_ZmaB2","")); 
		zmaaFEdit.setText(settings.getString("doherty3_novel_pa_load_impedance_ZmaaF",""));
		zpaaFEdit.setText(settings.getString("doherty3_novel_pa_load_impedance_ZpaaF", "")); 
		zmaaB1Edit.setText(settings.getString("doherty3_novel_pa_load_impedance_ZmaaB1", ""));
		zmaaB2Edit.setText(settings.getString("doherty3_novel_pa_load_impedance_ZmaaB2", "")); 
		zpaaB1Edit.setText(settings.getString("doherty3_novel_pa_load_impedance_ZpaaB1", "")); 
		zpaaB2Edit.setText(settings.getString("doherty3_novel_pa_load_impedance_ZpaaB2", ""));
		zp1aFEdit.setText(settings.getString("doherty3_novel_pa_load_impedance_Zp1aF",""));
		zp2aFEdit.setText(settings.getString("doherty3_novel_pa_load_impedance_Zp2aF",""));
		zp2aB1Edit.setText(settings.getString("doherty3_novel_pa_load_impedance_Zp2aB1",""));
		zp2aB2Edit.setText(settings.getString("doherty3_novel_pa_load_impedance_Zp2aB2",""));
		zp1aB1Edit.setText(settings.getString("doherty3_novel_pa_load_impedance_Zp1aB1","")); 
		zp1aB2Edit.setText(settings.getString("doherty3_novel_pa_load_impedance_Zp1aB2","")); 	
		// Titles come back as saved text, so an earlier "@x dB" stays visible until the next
		// showResults or a reset.
		par1TitleView.setText(settings.getString("_doherty3_novel_pa_load_impedance_title_PAR1",""));
		par2TitleView.setText(settings.getString("_doherty3_novel_pa_load_impedance_title_PAR2",""));
		
		pmainSpinner.setSelection(settings.getInt("doherty3_novel_pa_load_impedance_Pmain_spinner", 0));
		ppeak1Spinner.setSelection(settings.getInt("doherty3_novel_pa_load_impedance_Ppeak1_spinner", 0));
		ppeak2Spinner.setSelection(settings.getInt("doherty3_novel_pa_load_impedance_Ppeak2_spinner", 0));
		
		pmaxSpinner.setSelection(settings.getInt("doherty3_novel_pa_load_impedance_Pmax_spinner", 0));
		pbackSpinner.setSelection(settings.getInt("doherty3_novel_pa_load_impedance_Pback_spinner", 0));
		
		// With no stored flags, the screen starts with Pmax, PAR1 and PAR2 checked and the three
		// power boxes unchecked, which makes the Pmax group the input set.
		pmainCheck.setChecked(settings.getBoolean("check_doherty3_novel_pa_Pmain", false));
		ppeak1Check.setChecked(settings.getBoolean("check_doherty3_novel_pa_Ppeak1", false));
		ppeak2Check.setChecked(settings.getBoolean("check_doherty3_novel_pa_Ppeak2", false));
		pmaxCheck.setChecked(settings.getBoolean("check_doherty3_novel_pa_Pmax", true));
		vswrCheck.setChecked(settings.getBoolean("check_doherty3_novel_pa_VSWR", false));
		par1Check.setChecked(settings.getBoolean("check_doherty3_novel_pa_PAR1", true));
		par2Check.setChecked(settings.getBoolean("check_doherty3_novel_pa_PAR2", true));

		// All six updates must run, because each one recolours only its own labels even when it
		// checks or unchecks other boxes. They run in this order, so stored flags with boxes of
		// both groups on resolve toward the earlier one. For example, a checked Pmain unchecks
		// Pmax, PAR1 and PAR2, and the later calls then find them off and paint them black.
		updatePmainChecks();
		updatePpeak1Checks();
		updatePpeak2Checks();
		updatePmaxChecks();
		updatePar1Checks();
		updatePar2Checks();
		
	}
	 	
	/**
	 * Writes a text CSV of the current inputs and results, followed by a legend, to private
	 * storage, then copies it to externalDir when that folder exists. It returns a File built from
	 * outputDir whether or not the copy happened, so callers must check exists(). It returns null
	 * if opening or writing the internal file throws.
	 */
	private File exportCsv(){	
		String value;	
        File temporary = new File(internalDir + csvFileName);
        File exportFileCopy = new File(externalDir + csvFileName); //store a copy here

		// Both earlier copies are removed first, so a write that fails partway leaves no older
		// summary behind to be attached.
		if (temporary.exists()){
			temporary.delete();
		}
		if (exportFileCopy.exists()){
			exportFileCopy.delete();
		}

		try {
			// Write the CSV to internal storage
			FileOutputStream fileout = openFileOutput(csvFileName, MODE_PRIVATE);
			OutputStreamWriter outputWriter = new OutputStreamWriter(fileout);
			value = "";
			
			value = value + "Novel Three-Way Doherty PA\n";
			
			// Each row is "name,value unit", with values taken exactly as typed. Pmain 100 gives
			// "Pmain,100 " followed by the spinner's selected unit text, and an empty field leaves
			// only the unit after the comma.
			value = value + "Pmain," + pmainEdit.getText().toString() + " " + pmainSpinner.getSelectedItem().toString() + "\n";
			value = value + "Ppeak1," + ppeak1Edit.getText().toString() + " " + ppeak1Spinner.getSelectedItem().toString() + "\n";
			value = value + "Ppeak2 ," + ppeak2Edit.getText().toString() + " " + ppeak2Spinner.getSelectedItem().toString() + "\n";
			value = value + "Pmax," + pmaxEdit.getText().toString() + " " + pmaxSpinner.getSelectedItem().toString() + "\n";
			value = value + "Zi," + zmaFinEdit.getText().toString() + " Ohm \n";
			value = value + "Z0," + z0Edit.getText().toString() + " Ohm \n";
			value = value + "RL," + rlEdit.getText().toString() + " Ohm \n";
			value = value + "Z013," + z013Edit.getText().toString() + " Ohm \n";
			value = value + "Z06," + z06Edit.getText().toString() + " Ohm \n";
			value = value + "Z011," + z011Edit.getText().toString() + " Ohm \n";
			value = value + "Z012," + z012Edit.getText().toString() + " Ohm \n";
			value = value + "VSWR," + vswrInput.getText().toString() + " \n";
			value = value + "PAR1 ," + par1Edit.getText().toString() + " dB \n";
			value = value + "PAR2 ," + par2Edit.getText().toString() + " dB \n";
			value = value + "Palfa ," + pbackEdit.getText().toString() + " " + pbackSpinner.getSelectedItem().toString() + "\n";
			
			// A blank line separates the data rows from the legend that follows.
			value = value + " \n";
			
			value = value + "Pmain: Main PA max output Power \n";
			value = value + "Ppeak1: First peak PA max output Power\n";
			value = value + "Ppeak2: Second peak PA max output Power\n";
			value = value + "Pmax: Doherty PA max output Power \n";
			value = value + "Zi: Main and Peak intermediate impedance\n";
			value = value + "Z0: Doherty output impedance\n";
			value = value + "RL: Doherty load impedance\n";
			value = value + "Z06: Main quarter wave transformer impedance\n";
			value = value + "Z011: Peak1 quater wave transformer impedance\n";
			value = value + "Z012: Peak1/Peak2 quater wave transformer impedance \n";
			value = value + "Z013: Doherty quater wave transformer impedance \n";
			value = value + "VSWR: This is the ratio between the load impedance of the Main amplifier at full power and at backoff power \n";
			value = value + "Alfa square: Linear power relationship between Pmax and Palfa \n";
			value = value + "Beta: Power ratio of the Peak and Main power\n";
			value = value + "PAR: Peak to average ratio (dB) \n";
			value = value + "Palfa: Output power at high efficiency backoff point \n";
						
			// The writer is flushed and closed before the copy, so the internal file is complete
			// when it is duplicated.
			outputWriter.write(value);
			outputWriter.flush();
			outputWriter.close();
			
			
			//Copy the file to SD if directory exists
			if (outputDir.exists()){
				// Receives full file paths for the internal source and the external destination.
				lib.copyDirectory(internalDir + csvFileName, externalDir + csvFileName);
			}
			// This File is built from outputDir even when the copy was skipped, so it may not
			// exist; the share path then reports an attachment error.
			return new File(outputDir, csvFileName);
			
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Checking Pmain makes the three amplifier powers the input group: Ppeak1 and Ppeak2 are
	 * checked, Pmax, PAR1 and PAR2 are unchecked, and Pmain gets an "Input" hint and blue labels.
	 * Unchecking Pmain changes only its own hint and colour and leaves the other boxes as they
	 * are.
	 */
	final void updatePmainChecks() {
		if (pmainCheck.isChecked() == true) {
			// Update checks
			ppeak1Check.setChecked(true);
			ppeak2Check.setChecked(true);
			pmaxCheck.setChecked(false);
			par1Check.setChecked(false);
			par2Check.setChecked(false);
			
			// Update Hints
			pmainEdit.setHint("Input");
			
			// Update text color
			pmainLabelView.setTextColor(Color.BLUE);
			pmainLabelAltView.setTextColor(Color.BLUE);
		} else {
			// Update Hints
			pmainEdit.setHint("");
			
			// Update text color
			pmainLabelView.setTextColor(Color.BLACK);
			pmainLabelAltView.setTextColor(Color.BLACK);
		}
	}
	
	/**
	 * Applies the same rule from Ppeak1's side: checking it selects the whole power group and
	 * clears the Pmax group. Only Ppeak1's own hint and labels change here, so the other boxes'
	 * colours depend on their own update calls.
	 */
	final void updatePpeak1Checks() {
		if (ppeak1Check.isChecked() == true) {
			// Update checks
			pmainCheck.setChecked(true);
			ppeak2Check.setChecked(true);
			pmaxCheck.setChecked(false);
			par1Check.setChecked(false);
			par2Check.setChecked(false);
			
			// Update Hints
			ppeak1Edit.setHint("Input");
			
			// Update text color
			ppeak1LabelView.setTextColor(Color.BLUE);
			ppeak1LabelAltView.setTextColor(Color.BLUE);
		} else {
			// Update Hints
			ppeak1Edit.setHint("");
			
			// Update text color
			ppeak1LabelView.setTextColor(Color.BLACK);
			ppeak1LabelAltView.setTextColor(Color.BLACK);
		}
	}
	
	/**
	 * Applies the power-group rule from Ppeak2's side. Checking it turns on Pmain and Ppeak1 and
	 * turns off Pmax, PAR1 and PAR2, while unchecking it only clears its hint and blackens its
	 * labels.
	 */
	final void updatePpeak2Checks() {
		if (ppeak2Check.isChecked() == true) {
			// Update checks
			pmainCheck.setChecked(true);
			ppeak1Check.setChecked(true);
			pmaxCheck.setChecked(false);
			par1Check.setChecked(false);
			par2Check.setChecked(false);
			
			// Update Hints
			ppeak2Edit.setHint("Input");
			
			// Update text color
			ppeak2LabelView.setTextColor(Color.BLUE);
			ppeak2LabelAltView.setTextColor(Color.BLUE);
		} else {
			// Update Hints
			ppeak2Edit.setHint("");
			
			// Update text color
			ppeak2LabelView.setTextColor(Color.BLACK);
			ppeak2LabelAltView.setTextColor(Color.BLACK);
		}
	}
	
	/**
	 * Checking Pmax selects the other input group, Pmax with both PAR values, and unchecks all
	 * three amplifier powers. The boxes it changes are recoloured only when their own update
	 * method runs.
	 */
	final void updatePmaxChecks() {
		if (pmaxCheck.isChecked() == true) {
			// Update checks
			par1Check.setChecked(true);
			par2Check.setChecked(true);
			pmainCheck.setChecked(false);
			ppeak1Check.setChecked(false);
			ppeak2Check.setChecked(false);
			
			// Update Hints
			pmaxEdit.setHint("Input");
			
			// Update text color
			pmaxLabelView.setTextColor(Color.BLUE);
			pmaxLabelAltView.setTextColor(Color.BLUE);
		} else {
			// Update Hints
			pmaxEdit.setHint("");
			
			// Update text color
			pmaxLabelView.setTextColor(Color.BLACK);
			pmaxLabelAltView.setTextColor(Color.BLACK);
		}
	}
	
	/**
	 * Applies the Pmax-group rule from PAR1's side. Checking it turns on Pmax and PAR2 and turns
	 * off the three powers; PAR1 has a single label to recolour.
	 */
	final void updatePar1Checks() {
		if (par1Check.isChecked() == true) {
			// Update checks
			pmaxCheck.setChecked(true);
			par2Check.setChecked(true);
			pmainCheck.setChecked(false);
			ppeak1Check.setChecked(false);
			ppeak2Check.setChecked(false);
			
			// Update Hints
			par1Edit.setHint("Input");
			
			// Update text color
			par1LabelView.setTextColor(Color.BLUE);
		} else {
			// Update Hints
			par1Edit.setHint("");
			
			// Update text color
			par1LabelView.setTextColor(Color.BLACK);
		}
	}
	
	/**
	 * Applies the Pmax-group rule from PAR2's side. Checking it turns on Pmax and PAR1 and turns
	 * off the three powers, and unchecking it only clears PAR2's hint and colour.
	 */
	final void updatePar2Checks() {
 		if (par2Check.isChecked() == true) {
			// Update checks
			pmaxCheck.setChecked(true);
			par1Check.setChecked(true);
			pmainCheck.setChecked(false);
			ppeak1Check.setChecked(false);
			ppeak2Check.setChecked(false);
			
			// Update Hints
			par2Edit.setHint("Input");
			
			// Update text color
			par2LabelView.setTextColor(Color.BLUE);
		} else {
			// Update Hints
			par2Edit.setHint("");
			
			// Update text color
			par2LabelView.setTextColor(Color.BLACK);
		} 
	}
	
	/**
	 * Empties only the output impedance field, which clearAllFields leaves untouched.
	 */
	public final void clearZ0() {
		z0Edit.setText("");
	}
	
	/**
	 * Empties every input and result field except z0Edit. Spinners, check boxes and the PAR titles
	 * keep their state, so the input-group choice survives a clear.
	 */
	public final void clearAllFields() {
		pmainEdit.setText("");
		ppeak1Edit.setText("");
		ppeak2Edit.setText("");
		z011Edit.setText("");
		z012Edit.setText("");
		z013Edit.setText("");
		rlEdit.setText("");
		zmaFinEdit.setText("");
		z06Edit.setText("");
		
		par1Edit.setText("");
		par2Edit.setText("");
		pmaxEdit.setText("");
		pbackEdit.setText("");
		vswrInput.setText("");
		zmaFEdit.setText("");
		zmaB1Edit.setText(""); 
		zmaB2Edit.setText(""); 
		
		zp1aFEdit.setText("");
		zp2aFEdit.setText("");
		zp1aB1Edit.setText("");
		zp1aB2Edit.setText("");
		zp2aB1Edit.setText("");
		zp2aB2Edit.setText("");
		
		zmaaFEdit.setText("");
		zpaaFEdit.setText(""); 
		zmaaB1Edit.setText("");
		zmaaB2Edit.setText(""); 
		zpaaB1Edit.setText(""); 
		zpaaB2Edit.setText("");
	}
	// Set output result text fields	
	final void showResults() {
		// Set result text fields
		z06Edit.setText(threeDecimalFormat.format(calcResult.rOpt).replace(",", "."));
		z011Edit.setText(threeDecimalFormat.format(calcResult.rSeries).replace(",", "."));
		z012Edit.setText(threeDecimalFormat.format(calcResult.rOptOffset).replace(",", "."));
		z013Edit.setText(threeDecimalFormat.format(calcResult.zGeometric).replace(",", "."));
		
		zmaFinEdit.setText(twoDecimalFormatAlt.format(calcResult.rBase).replace(",", "."));
		rlEdit.setText(twoDecimalFormatAlt.format(calcResult.rMax).replace(",", "."));
		zmaFEdit.setText(oneDecimalFormat.format(calcResult.rMainLoad).replace(",", "."));
		
		zmaaFEdit.setText(oneDecimalFormat.format(calcResult.zMainPeak).replace(",", "."));
		
		zpaaFEdit.setText(oneDecimalFormat.format(calcResult.zDohertyA).replace(",", "."));
		zmaB1Edit.setText(oneDecimalFormat.format(calcResult.rPeakAlt).replace(",", "."));
		zmaB2Edit.setText(oneDecimalFormat.format(calcResult.rPeakAlt2).replace(",", ".")); 
		zmaaB1Edit.setText(oneDecimalFormat.format(calcResult.zMainAlt).replace(",", "."));
		zmaaB2Edit.setText(oneDecimalFormat.format(calcResult.zMainDirect).replace(",", "."));
		zpaaB1Edit.setText(oneDecimalFormat.format(calcResult.zDohertyB).replace(",", "."));
		
		zpaaFEdit.setText(oneDecimalFormat.format(calcResult.zDohertyA).replace(",", ".")); 
		zp1aFEdit.setText(oneDecimalFormat.format(calcResult.rCopyA).replace(",", "."));
		zp2aFEdit.setText(oneDecimalFormat.format(calcResult.rCopyB).replace(",", "."));
		
		// The infinity sign is plain text, so onPause saves it and loadSettings restores it like
		// any number string.
		zp1aB2Edit.setText("\u221E"); //Impedance at backoff
		zp1aB1Edit.setText(oneDecimalFormat.format(calcResult.zSeriesNorm).replace(",", "."));
		zp2aB1Edit.setText("\u221E"); //Impedance at backoff
		zp2aB2Edit.setText("\u221E"); //Impedance at backoff
		zpaaB2Edit.setText("\u221E"); //Impedance at backoff		
		
		// Set output power text field
		if (pbackSpinner.getSelectedItem().equals("dBm")){
			// gainDb is shown unchanged for dBW, and dBm adds 30, so a gainDb of 20 shows as "50".
			// Any other selected unit gets the linear value gainLinear.
			pbackEdit.setText(threeDecimalFormat.format(calcResult.gainDb+30.0).replace(",", "."));
		}else if (pbackSpinner.getSelectedItem().equals("dBW")){
			pbackEdit.setText(threeDecimalFormat.format(calcResult.gainDb).replace(",", "."));
		} else {
			pbackEdit.setText(threeDecimalFormat.format(calcResult.gainLinear).replace(",", "."));
		}
		// Set titles text fields
		par1TitleView.setText("@" + oneDecimalFormat.format(calcResult.par1Db).replace(",", ".") + "dB");
		// Both titles are "@" + value + "dB". A par2Db of 7.0 gives "@7dB", because #.# drops the
		// trailing zero.
		par2TitleView.setText("@" + oneDecimalFormat.format(calcResult.par2Db).replace(",", ".") + "dB");
	 
	}
	
	  
	/**
	 * Inflates this screen's menu, and returning true makes it visible.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.doherty3_novel_pa_load_impedance_menu, menu);
		return true;
		
	}

	/**
	 * Handles Up, help, saving and restoring user defaults, and sharing. Ids not handled here go
	 * to the superclass; handled ones fall through to return true.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()) {
			case android.R.id.home:
				finish();
				break;
			case R.id.help:
				startActivity(new Intent(this, doherty3_novel_pa_load_impedance_help.class));
				break;
			   
			case R.id.Save_Default:
				// Save_Default writes to defaultFileName, a different file from the one onPause
				// uses. It stores the core powers, Zi, Z0, spinner positions, PAR values, the four
				// transformer impedances, Zp2aB1, Zp2aB2 and all check states.
				SharedPreferences settings1 = getSharedPreferences(defaultFileName, 0);
				SharedPreferences.Editor editor1 = settings1.edit();
				editor1.putString("doherty3_novel_pa_load_impedance_Pmain", pmainEdit.getText().toString());
				editor1.putString("doherty3_novel_pa_load_impedance_Ppeak1", ppeak1Edit.getText().toString());
				editor1.putString("doherty3_novel_pa_load_impedance_Ppeak2", ppeak2Edit.getText().toString());
				editor1.putString("doherty3_novel_pa_load_impedance_ZmaFin", zmaFinEdit.getText().toString());
				editor1.putString("doherty3_novel_pa_load_impedance_Z0", z0Edit.getText().toString());
				
				editor1.putInt("doherty3_novel_pa_load_impedance_Pmain_spinner", pmainSpinner.getSelectedItemPosition());
				editor1.putInt("doherty3_novel_pa_load_impedance_Ppeak1_spinner", ppeak1Spinner.getSelectedItemPosition());
				editor1.putInt("doherty3_novel_pa_load_impedance_Ppeak2_spinner", ppeak2Spinner.getSelectedItemPosition());
				editor1.putInt("doherty3_novel_pa_load_impedance_Pmax_spinner", pmaxSpinner.getSelectedItemPosition());
				editor1.putInt("doherty3_novel_pa_load_impedance_Pback_spinner", pbackSpinner.getSelectedItemPosition());
				editor1.putString("doherty3_novel_pa_load_impedance_PAR1", par1Edit.getText().toString());
				editor1.putString("doherty3_novel_pa_load_impedance_PAR2", par2Edit.getText().toString());
				editor1.putString("doherty3_novel_pa_load_impedance_Zp2aB1", zp2aB1Edit.getText().toString());
				editor1.putString("doherty3_novel_pa_load_impedance_Zp2aB2", zp2aB2Edit.getText().toString());
				editor1.putString("doherty3_novel_pa_load_impedance_Z06", z06Edit.getText().toString());
				
				editor1.putString("doherty3_novel_pa_load_impedance_Z011", z011Edit.getText().toString());
				editor1.putString("doherty3_novel_pa_load_impedance_Z012", z012Edit.getText().toString());
				editor1.putString("doherty3_novel_pa_load_impedance_Z013", z013Edit.getText().toString());
				
				editor1.putBoolean("check_doherty3_novel_pa_VSWR", vswrCheck.isChecked());
				editor1.putBoolean("check_doherty3_novel_pa_PAR1", par1Check.isChecked());
				editor1.putBoolean("check_doherty3_novel_pa_PAR2", par2Check.isChecked());
				editor1.putBoolean("check_doherty3_novel_pa_Pmain", pmainCheck.isChecked());
				editor1.putBoolean("check_doherty3_novel_pa_Ppeak1", ppeak1Check.isChecked());
				editor1.putBoolean("check_doherty3_novel_pa_Ppeak2", ppeak2Check.isChecked());
				editor1.putBoolean("check_doherty3_novel_pa_Pmax", pmaxCheck.isChecked());
				
				// commit writes synchronously, so the defaults are stored before the handler
				// returns.
				editor1.commit();
				break;

			case R.id.Reset_Default:
				// Reset_Default reads from defaultFileName. Keys never saved there fall back to
				// the hard-coded defaults or to empty text, and the other result fields and the
				// back-off power are cleared outright.
				SharedPreferences settings2 = getSharedPreferences(defaultFileName, 0);
				
				pmainEdit.setText(settings2.getString("doherty3_novel_pa_load_impedance_Pmain", pmainDefault));
				ppeak1Edit.setText(settings2.getString("doherty3_novel_pa_load_impedance_Ppeak1", ppeak1Default));
				ppeak2Edit.setText(settings2.getString("doherty3_novel_pa_load_impedance_Ppeak2", ppeak2Default));					
				zmaFinEdit.setText(settings2.getString("doherty3_novel_pa_load_impedance_ZmaFin", zmaFinDefault));	
				z0Edit.setText(settings2.getString("doherty3_novel_pa_load_impedance_Z0", z0Default));

				z06Edit.setText(settings2.getString("doherty3_novel_pa_load_impedance_Z06", ""));
				z011Edit.setText(settings2.getString("doherty3_novel_pa_load_impedance_Z011", ""));
				z012Edit.setText(settings2.getString("doherty3_novel_pa_load_impedance_Z012", ""));
				z013Edit.setText(settings2.getString("doherty3_novel_pa_load_impedance_Z013", ""));
				zp2aB1Edit.setText(settings2.getString("doherty3_novel_pa_load_impedance_Zp2aB1", ""));
				zp2aB2Edit.setText(settings2.getString("doherty3_novel_pa_load_impedance_Zp2aB2", ""));					
				rlEdit.setText(settings2.getString("doherty3_novel_pa_load_impedance_RL", rlDefault));	
							
				vswrInput.setText("");	
				zmaFEdit.setText("");	
				zmaB1Edit.setText("");	
				zmaB2Edit.setText("");	
				zmaaFEdit.setText("");	
				zpaaFEdit.setText("");	
				zmaaB1Edit.setText("");
				zmaaB2Edit.setText("");	
				zpaaB1Edit.setText("");	
				zpaaB2Edit.setText("");							
				zp1aFEdit.setText("");	
				zp2aFEdit.setText("");	
				zp1aB1Edit.setText("");	
				zp1aB2Edit.setText("");	

				par1Edit.setText(settings2.getString("doherty3_novel_pa_load_impedance_PAR1", ""));
				par2Edit.setText(settings2.getString("doherty3_novel_pa_load_impedance_PAR2", ""));
				pbackEdit.setText("");
				// Titles are blanked because their "@x dB" text belongs to the last calculation,
				// which no longer matches the restored inputs.
				par1TitleView.setText("");
				par2TitleView.setText("");
				
				pmainSpinner.setSelection(settings2.getInt("doherty3_novel_pa_load_impedance_Pmain_spinner", 0));
				ppeak1Spinner.setSelection(settings2.getInt("doherty3_novel_pa_load_impedance_Ppeak1_spinner", 0));
				ppeak2Spinner.setSelection(settings2.getInt("doherty3_novel_pa_load_impedance_Ppeak2_spinner", 0));
				
				pmaxSpinner.setSelection(settings2.getInt("doherty3_novel_pa_load_impedance_Pmax_spinner", 0));
				pbackSpinner.setSelection(settings2.getInt("doherty3_novel_pa_load_impedance_Pback_spinner", 0));
				
				pmainCheck.setChecked(settings2.getBoolean("check_doherty3_novel_pa_Pmain", false));
				ppeak1Check.setChecked(settings2.getBoolean("check_doherty3_novel_pa_Ppeak1", false));
				ppeak2Check.setChecked(settings2.getBoolean("check_doherty3_novel_pa_Ppeak2", false));
				pmaxCheck.setChecked(settings2.getBoolean("check_doherty3_novel_pa_Pmax", true));
				vswrCheck.setChecked(settings2.getBoolean("check_doherty3_novel_pa_VSWR", false));
				par1Check.setChecked(settings2.getBoolean("check_doherty3_novel_pa_PAR1", true));
				par2Check.setChecked(settings2.getBoolean("check_doherty3_novel_pa_PAR2", true));
				
				// These repeat the six updates in the same order as loadSettings, so the hints and
				// colours match the restored boxes.
				updatePmainChecks();
				updatePpeak1Checks();
				updatePpeak2Checks();
				updatePmaxChecks();
				updatePar1Checks();
				updatePar2Checks();
				resetPending=false; //Clear flag
				break;		
			
            case R.id.Share_cvs: //Save .csv file 
				
        		
        		// exportCsv returns either null or a File that may not exist. Only a readable CSV
        		// lets the share proceed, and the screenshot is attached only alongside it.
        		File csvFile = exportCsv();    
        		//Share as jpeg image
				View root = getWindow().getDecorView().getRootView(); 
				// Captures the whole window's root view as a JPEG under externalDir. A null result
				// just leaves it out of the attachment list.
				File jpegImage = lib.saveViewAsJpeg(externalDir + "doherty3_novel_pa", root);
				
        		final ArrayList<Uri> uriList = new ArrayList<Uri>();        	
        		
                if (csvFile != null) { 
                	uriList.add(Uri.fromFile(csvFile));
                }
                if (jpegImage != null){	
             		Uri f3 = Uri.fromFile(jpegImage);  
                	uriList.add(f3);
                }
                
                // All three checks guard the attachment: null means the write failed, and a
                // missing file means the external folder was absent, so the copy never happened.
                if(csvFile != null && csvFile.exists() && csvFile.canRead()) {  
                    // Email recipient, copy and subject
                    String[] to = {""};
                    String[] cc = {""};
                    
                    Intent sendIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                    // ACTION_SEND_MULTIPLE with EXTRA_STREAM carries both files. The recipient and
                    // CC arrays each hold a single empty entry.
                    sendIntent.setData(Uri.parse("mailto:"));
           	        sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_EMAIL, to);
                    sendIntent.putExtra(Intent.EXTRA_CC, cc);
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Novel Three-Way Doherty PA");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "Created with RF & Microwave Toolbox");
                    sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList);
                    
                    try {
                        // The activity finishes right after the chooser is launched. If no
                        // activity can handle the intent, a toast shows and the screen stays open.
                        startActivity(Intent.createChooser(sendIntent, "Send mail..."));
                        this.finish();
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(this, "There is no email client installed.", Toast.LENGTH_SHORT).show();
                    	}
                	} else {
                        // Without a readable CSV, an error toast is shown and the screen closes.
                        Toast.makeText(this, "Attachment Error", Toast.LENGTH_SHORT).show();
                        this.finish();
                	}
                    break;
                    
			default:
				return super.onOptionsItemSelected(item);
			}
			return true;
		}

	/**
	 * Saves the full screen state to prefsFileName on every pause, which is what loadSettings
	 * reads back in onCreate. commit writes synchronously, so the values are stored before the
	 * method returns.
	 */
	@Override
	protected void onPause() {
		
		super.onPause();
		// Save text field values 
		SharedPreferences settings = getSharedPreferences(prefsFileName, 0);
		SharedPreferences.Editor editor = settings.edit();
		
		editor.putString("doherty3_novel_pa_load_impedance_Pmain", pmainEdit.getText().toString());
		editor.putString("doherty3_novel_pa_load_impedance_Ppeak1", ppeak1Edit.getText().toString());
		editor.putString("doherty3_novel_pa_load_impedance_Ppeak2", ppeak2Edit.getText().toString());
		editor.putString("doherty3_novel_pa_load_impedance_ZmaFin", zmaFinEdit.getText().toString());
		editor.putString("doherty3_novel_pa_load_impedance_Z0", z0Edit.getText().toString());

		editor.putString("doherty3_novel_pa_load_impedance_Z011", z011Edit.getText().toString());
		editor.putString("doherty3_novel_pa_load_impedance_Z012", z012Edit.getText().toString());
		editor.putString("doherty3_novel_pa_load_impedance_Z013", z013Edit.getText().toString());
		
		editor.putString("doherty3_novel_pa_load_impedance_RL", rlEdit.getText().toString());
		editor.putString("doherty3_novel_pa_load_impedance_Z06", z06Edit.getText().toString());
		
		editor.putString("doherty3_novel_pa_load_impedance_vswr", vswrInput.getText().toString());		
		editor.putString("doherty3_novel_pa_load_impedance_PAR1", par1Edit.getText().toString());
		editor.putString("doherty3_novel_pa_load_impedance_PAR2", par2Edit.getText().toString());
		editor.putString("doherty3_novel_pa_load_impedance_Pmax", pmaxEdit.getText().toString());
		editor.putString("doherty3_novel_pa_load_impedance_Pback", pbackEdit.getText().toString());
		editor.putString("doherty3_novel_pa_load_impedance_ZmaF", zmaFEdit.getText().toString());
		editor.putString("doherty3_novel_pa_load_impedance_ZmaB1", zmaB1Edit.getText().toString()); 
		editor.putString("doherty3_novel_pa_load_impedance_ZmaB2", zmaB2Edit.getText().toString());
		 
		editor.putString("doherty3_novel_pa_load_impedance_ZmaaF", zmaaFEdit.getText().toString());
		editor.putString("doherty3_novel_pa_load_impedance_ZpaaF", zpaaFEdit.getText().toString());
		editor.putString("doherty3_novel_pa_load_impedance_ZmaaB1", zmaaB1Edit.getText().toString()); 
		editor.putString("doherty3_novel_pa_load_impedance_ZmaaB2", zmaaB2Edit.getText().toString()); 
		editor.putString("doherty3_novel_pa_load_impedance_ZpaaB1", zpaaB1Edit.getText().toString()); 
		editor.putString("doherty3_novel_pa_load_impedance_ZpaaB2", zpaaB2Edit.getText().toString());
		
		editor.putString("doherty3_novel_pa_load_impedance_Zp1aF", zp1aFEdit.getText().toString());
		editor.putString("doherty3_novel_pa_load_impedance_Zp2aF", zp2aFEdit.getText().toString());
		editor.putString("doherty3_novel_pa_load_impedance_Zp2aB1", zp2aB1Edit.getText().toString());
		editor.putString("doherty3_novel_pa_load_impedance_Zp2aB2", zp2aB2Edit.getText().toString());
		editor.putString("doherty3_novel_pa_load_impedance_Zp1aB1", zp1aB1Edit.getText().toString()); 
		editor.putString("doherty3_novel_pa_load_impedance_Zp1aB2", zp1aB2Edit.getText().toString()); 
		
		// Title text is saved as shown, including its "@" and "dB", and is restored verbatim.
		editor.putString("_doherty3_novel_pa_load_impedance_title_PAR1", par1TitleView.getText().toString());
		editor.putString("_doherty3_novel_pa_load_impedance_title_PAR2", par2TitleView.getText().toString());
		
		// Four values are also written under separate _tmp keys, and four changed flags below are
		// set to true on every pause. This class never reads any of these keys back.
		editor.putString("doherty3_novel_pa_load_impedance_ZmaB1_tmp", zmaB1Edit.getText().toString());
		editor.putString("doherty3_novel_pa_load_impedance_RL_tmp", rlEdit.getText().toString());
		editor.putString("doherty3_novel_pa_load_impedance_ZmaFin_tmp", zmaFinEdit.getText().toString());
		editor.putString("doherty3_novel_pa_load_impedance_Z011_tmp", z011Edit.getText().toString());
		
		// Set the changed flags
		editor.putBoolean("doherty3_novel_pa_load_impedance_main_chanced", true);
		editor.putBoolean("doherty3_novel_pa_load_impedance_peak1_chanced", true);
		editor.putBoolean("doherty3_novel_pa_load_impedance_peak2_chanced", true);
		editor.putBoolean("doherty3_novel_pa_load_impedance_splitter_chanced", true);
		
		// Spinner positions are stored as indexes into the unit array, so they stay valid only
		// while that array keeps its order.
		editor.putInt("doherty3_novel_pa_load_impedance_Pmain_spinner", pmainSpinner.getSelectedItemPosition());
		editor.putInt("doherty3_novel_pa_load_impedance_Ppeak1_spinner", ppeak1Spinner.getSelectedItemPosition());
		editor.putInt("doherty3_novel_pa_load_impedance_Ppeak2_spinner", ppeak2Spinner.getSelectedItemPosition());
		
		editor.putInt("doherty3_novel_pa_load_impedance_Pmax_spinner", pmaxSpinner.getSelectedItemPosition());
		editor.putInt("doherty3_novel_pa_load_impedance_Pback_spinner", pbackSpinner.getSelectedItemPosition());
		
		editor.putBoolean("check_doherty3_novel_pa_Pmain", pmainCheck.isChecked());
		editor.putBoolean("check_doherty3_novel_pa_Ppeak1", ppeak1Check.isChecked());
		editor.putBoolean("check_doherty3_novel_pa_Ppeak2", ppeak2Check.isChecked());
		editor.putBoolean("check_doherty3_novel_pa_Pmax", pmaxCheck.isChecked());
		editor.putBoolean("check_doherty3_novel_pa_VSWR", vswrCheck.isChecked());
		editor.putBoolean("check_doherty3_novel_pa_PAR1", par1Check.isChecked());
		editor.putBoolean("check_doherty3_novel_pa_PAR2", par2Check.isChecked());
		
		editor.commit();

	}
	
	/**
	 * Reloads from a setup file chosen elsewhere, and only once per selection. flag1 being false
	 * and selectedSetupFile being set trigger loadSettings, and setting flag1 to true stops later
	 * resumes from loading it again. Because onCreate runs first, the setup file's values replace
	 * those from prefsFileName.
	 */
	@Override
	protected void onResume() {
		
		super.onResume();

		//Repopulate from saved file
		if (setup_save_load_doherty3_novel.flag1 == false){
			if(setup_save_load_doherty3_novel.selectedSetupFile != null && setup_save_load_doherty3_novel.selectedSetupFile != ""){
				loadSettings(setup_save_load_doherty3_novel.selectedSetupFile);
				setup_save_load_doherty3_novel.flag1 = true;
			}
		}
		
	}
	
}
