/*
 * Holds the state of one calculator screen for a radio link's Fresnel zone inputs: ten text fields
 * with matching unit spinners and four radio buttons that choose which field is left empty to be
 * solved. On start it fills the fields with built-in defaults, then with the last session's values
 * from one preference file. It styles the labels for the chosen radio and clears the field that
 * radio marks. The options menu saves the current screen to a second preference file or reloads
 * from it, opens a help screen, or closes the activity. Every pause writes the whole screen back
 * to the session file, so the next start reopens where the user left off.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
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

/**
 * Activity for the Fresnel zone screen; it creates the click listener objects with itself as their
 * argument, so their work is reached through this instance's public and package fields.
 */
public class fresnel_zone_calc extends Activity {  
	
	/**
	 * Names of the two preference files, read from string resources in onCreate: prefFileName
	 * keeps the session state written on every pause, defaultFileName keeps the user's saved
	 * defaults from the menu.
	 */
	public String defaultFileName;
	public String prefFileName;
	
	/**
	 * Loaded from the FILL_IN_TEXT string resource in onCreate; it is public, so any object
	 * holding this activity can read it.
	 */
	public String missingInputMessage;
	public double systemTemperature = 290;
	double fresnelRadiusFactor = 1;

	/**
	 * Unit selectors, one per field that has one; only their selected positions are stored, as
	 * ints under the "fresnel_zone_spinner_*" keys.
	 */
	Spinner smallRSpinner;
	Spinner bigRSpinner;
	Spinner htxSpinner;
	Spinner hrxSpinner;
	Spinner cSpinner;
	Spinner hoSpinner;
	Spinner heSpinner;
	Spinner d1Spinner;
	Spinner freqSpinner;
	
	// Radio buttons
	RadioButton cRadio;
	/**
	 * Choose the solved quantity: the checked radio's field gets its text cleared and a blank
	 * hint, while the other fields get the hint "Input".
	 */
	RadioButton htxRadio;
	RadioButton hrxRadio;
	RadioButton d1Radio;
	
	/**
	 * Each field's text is stored as a plain string under a "fresnel_zone_*" key matching its view
	 * id, so nothing is parsed when saving or restoring.
	 */
	EditText frequencyEdit;
	EditText fresnelRadiusEdit;
	EditText kFactorEdit;
	EditText cEdit;
	EditText htxEdit;
	EditText earthBulgeEdit;
	EditText hrxEdit;
	EditText hoEdit;
	EditText bigREdit;
	EditText d1Edit;
	
	// Text Views
	TextView htxLabel;
	/**
	 * Label colours mark each field's role: black for the field being solved, blue for the fields
	 * the user must fill in.
	 */
	TextView hrxLabel;
	TextView htxSubLabel;
	TextView hrxSubLabel;
	TextView d1Label;
	TextView cLabel;
	TextView kFactorLabelAlt;
	TextView kFactorLabel;
	
	String obstacleDistanceUnit, clearanceUnit;
	
	double secondHeightFactor = 1;
	double firstHeightFactor = 1;
	double obstacleHeightFactor = 1;
	double earthBulgeFactor = 1;
	double obstacleDistanceFactor = 1;
	double linkDistanceFactor = 1;
	double clearanceFactor = 1;
	double frequencyFactor = 1;

	/**
	 * Starting texts for a first launch, and fallbacks whenever a preference key is absent; the
	 * frequency field starts at "2.44" and the HRX field at "30".
	 */
	private String defaultFreq = "2.44";
	private String defaultSmallR = "";
	private String defaultHtx = "";
	private String defaultHrx = "30";
	private String defaultHo = "10";
	private String defaultX = "";
	private String defaultBigR = "50";

	/**
	 * Empties all ten text fields, including the k-factor field, but leaves spinner positions,
	 * radio choices, hints and label colours as they are.
	 */
	public final void clearFields(){
		frequencyEdit.setText("");
		fresnelRadiusEdit.setText("");
		htxEdit.setText("");
		hrxEdit.setText("");
		hoEdit.setText("");
		bigREdit.setText("");
		earthBulgeEdit.setText("");
		cEdit.setText("");
		d1Edit.setText("");
		kFactorEdit.setText("");
	}

	
	
	/**
	 * defaultC "0" and defaultPro "60" seed the C field and the k-factor field the same way as the
	 * defaults above.
	 */
	private String defaultD1 = "30";
	private String defaultC = "0";

	private String defaultPro = "60";
	
	/**
	 * Binds the views, fills the spinners, styles the labels once from the layout's initial radio
	 * state and attaches the listeners. It then writes the defaults, overwrites them from the
	 * session preferences and styles again from the restored radio state. The second styling pass
	 * also clears the solved field.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fresnel_zone);

		// getActionBar is only called on API level 14 or higher; the up arrow it enables sends
		// android.R.id.home, which onOptionsItemSelected answers by finishing.
		if (android.os.Build.VERSION.SDK_INT >= 14)
		{
			getActionBar().setDisplayHomeAsUpEnabled(true); 

		}
		
		// The file names must be read before any preference access below, because both lookups and
		// later saves use them as file names.
		defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
		prefFileName = getResources().getString(R.string.PREF_FILE_NAME);
		missingInputMessage = getResources().getString(R.string.FILL_IN_TEXT);

	
		// Every view has to be bound here before its first setText, setSelection or listener call,
		// or those calls would dereference null fields.
		frequencyEdit = (EditText) findViewById(R.id.fresnel_zone_F);
		fresnelRadiusEdit = (EditText) findViewById(R.id.fresnel_zone_r);
		htxEdit = (EditText) findViewById(R.id.fresnel_zone_HTX);
		cEdit = (EditText) findViewById(R.id.fresnel_zone_C);
		earthBulgeEdit = (EditText) findViewById(R.id.fresnel_zone_He);
		hrxEdit = (EditText) findViewById(R.id.fresnel_zone_HRX);
		hoEdit = (EditText) findViewById(R.id.fresnel_zone_Ho);
		bigREdit = (EditText) findViewById(R.id.fresnel_zone_R);
		d1Edit = (EditText) findViewById(R.id.fresnel_zone_d1);
		kFactorEdit = (EditText) findViewById(R.id.fresnel_zone_PRO);
		
		// TextView references
		d1Label = (TextView) findViewById(R.id._fresnel_zone_d1);
		cLabel = (TextView) findViewById(R.id._fresnel_zone_C);
		kFactorLabelAlt = (TextView) findViewById(R.id.fresnel_zone_C_);
		kFactorLabel = (TextView) findViewById(R.id.fresnel_zone_r_);
		htxLabel = (TextView) findViewById(R.id._fresnel_zone_HTX);
		hrxLabel = (TextView) findViewById(R.id._fresnel_zone_HRX);
		htxSubLabel = (TextView) findViewById(R.id.__fresnel_zone_HTX);
		hrxSubLabel = (TextView) findViewById(R.id.__fresnel_zone_HRX);

		freqSpinner = (Spinner) findViewById(R.id.fresnel_zone_spinner_F);
		smallRSpinner = (Spinner) findViewById(R.id.fresnel_zone_spinner_r);
		htxSpinner = (Spinner) findViewById(R.id.fresnel_zone_spinner_HTX);
		hrxSpinner = (Spinner) findViewById(R.id.fresnel_zone_spinner_HRX);
		hoSpinner = (Spinner) findViewById(R.id.fresnel_zone_spinner_Ho);
		heSpinner = (Spinner) findViewById(R.id.fresnel_zone_spinner_He);
		bigRSpinner = (Spinner) findViewById(R.id.fresnel_zone_spinner_R);
		d1Spinner = (Spinner) findViewById(R.id.fresnel_zone_spinner_d1);
		cSpinner = (Spinner) findViewById(R.id.fresnel_zone_spinner_C);
		
		// Each spinner gets its own adapter built from a string-array resource; the frequency
		// spinner uses R.array.freq and every other spinner uses R.array.unit_m_mile.
		ArrayAdapter<CharSequence> frequencyAdapter = ArrayAdapter.createFromResource(
				this, R.array.freq, R.layout.spinnerlayout);
		frequencyAdapter.setDropDownViewResource(R.layout.spinner_item);
		freqSpinner.setAdapter(frequencyAdapter);
		// Frequency starts at index 2, the d1 and R spinners at index 1, all others at 0; the same
		// indices are the fallbacks when the preference reads run further down.
		freqSpinner.setSelection(2);

		ArrayAdapter<CharSequence> smallRSpinnerAdapter = ArrayAdapter.createFromResource(
				this, R.array.unit_m_mile, R.layout.spinnerlayout);
		smallRSpinnerAdapter.setDropDownViewResource(R.layout.spinner_item);
		smallRSpinner.setAdapter(smallRSpinnerAdapter);
		smallRSpinner.setSelection(0);
		
		ArrayAdapter<CharSequence> cSpinnerAdapter = ArrayAdapter.createFromResource(
				this, R.array.unit_m_mile, R.layout.spinnerlayout);
		cSpinnerAdapter.setDropDownViewResource(R.layout.spinner_item);
		cSpinner.setAdapter(cSpinnerAdapter);
		cSpinner.setSelection(0);
		
		ArrayAdapter<CharSequence> htxSpinnerAdapter = ArrayAdapter.createFromResource(
				this, R.array.unit_m_mile, R.layout.spinnerlayout);
		htxSpinnerAdapter.setDropDownViewResource(R.layout.spinner_item);
		htxSpinner.setAdapter(htxSpinnerAdapter);
		htxSpinner.setSelection(0);
		
		ArrayAdapter<CharSequence> hrxSpinnerAdapter = ArrayAdapter.createFromResource(
				this, R.array.unit_m_mile, R.layout.spinnerlayout);
		hrxSpinnerAdapter.setDropDownViewResource(R.layout.spinner_item);
		hrxSpinner.setAdapter(hrxSpinnerAdapter);
		hrxSpinner.setSelection(0);
		
		ArrayAdapter<CharSequence> hoSpinnerAdapter = ArrayAdapter.createFromResource(
				this, R.array.unit_m_mile, R.layout.spinnerlayout);
		hoSpinnerAdapter.setDropDownViewResource(R.layout.spinner_item);
		hoSpinner.setAdapter(hoSpinnerAdapter);
		hoSpinner.setSelection(0);
		
		ArrayAdapter<CharSequence> d1SpinnerAdapter = ArrayAdapter.createFromResource(
				this, R.array.unit_m_mile, R.layout.spinnerlayout);
		d1SpinnerAdapter.setDropDownViewResource(R.layout.spinner_item);
		d1Spinner.setAdapter(d1SpinnerAdapter);
		d1Spinner.setSelection(1);
		
		ArrayAdapter<CharSequence> bigRSpinnerAdapter = ArrayAdapter.createFromResource(
				this, R.array.unit_m_mile, R.layout.spinnerlayout);
		bigRSpinnerAdapter.setDropDownViewResource(R.layout.spinner_item);
		bigRSpinner.setAdapter(bigRSpinnerAdapter);
		bigRSpinner.setSelection(1);
		
		ArrayAdapter<CharSequence> heSpinnerAdapter = ArrayAdapter.createFromResource(
				this, R.array.unit_m_mile, R.layout.spinnerlayout);
		heSpinnerAdapter.setDropDownViewResource(R.layout.spinner_item);
		heSpinner.setAdapter(heSpinnerAdapter);
		heSpinner.setSelection(0);
		
		htxRadio = (RadioButton) findViewById(R.id.radio_fresnel_zone_HTX);
		hrxRadio = (RadioButton) findViewById(R.id.radio_fresnel_zone_HRX);
		d1Radio = (RadioButton) findViewById(R.id.radio_fresnel_zone_d1);
		cRadio = (RadioButton) findViewById(R.id.radio_fresnel_zone_C);

		// First styling pass, based on whatever radio the layout checks. It only sets hints and
		// colours and clears no text. Either letter case of "#0000ff" parses to the same blue.
		if(cRadio.isChecked())
		{
			htxEdit.setHint("Input");
			hrxEdit.setHint("Input");
			d1Edit.setHint("Input");
			cEdit.setHint("");
			htxLabel.setTextColor(Color.parseColor("#0000ff"));
			hrxLabel.setTextColor(Color.parseColor("#0000FF"));
			htxSubLabel.setTextColor(Color.parseColor("#0000ff"));
			hrxSubLabel.setTextColor(Color.parseColor("#0000FF"));
			d1Label.setTextColor(Color.parseColor("#0000ff"));
			cLabel.setTextColor(Color.parseColor("#000000"));
		}
		
		// Each radio gets its own listener object constructed with this activity; the blocks
		// around them set up the matching look before any click happens.
		cRadio.setOnClickListener(new SelectFirstModeListener(this));
		
		if(htxRadio.isChecked())
		{
			htxEdit.setHint("");
			hrxEdit.setHint("Input");
			d1Edit.setHint("Input");
			cEdit.setHint("Input");
			htxLabel.setTextColor(Color.parseColor("#000000"));
			hrxLabel.setTextColor(Color.parseColor("#0000FF"));
			htxSubLabel.setTextColor(Color.parseColor("#000000"));
			hrxSubLabel.setTextColor(Color.parseColor("#0000FF"));
			d1Label.setTextColor(Color.parseColor("#0000ff"));
			cLabel.setTextColor(Color.parseColor("#0000ff"));
		}
		
		htxRadio.setOnClickListener(new SelectSecondModeListener(this));
		
		if(hrxRadio.isChecked())
		{
			hrxEdit.setHint("");
			htxEdit.setHint("Input");
			d1Edit.setHint("Input");
			cEdit.setHint("Input");
			hrxLabel.setTextColor(Color.parseColor("#000000"));
			htxLabel.setTextColor(Color.parseColor("#0000FF"));
			hrxSubLabel.setTextColor(Color.parseColor("#000000"));
			htxSubLabel.setTextColor(Color.parseColor("#0000FF"));
			d1Label.setTextColor(Color.parseColor("#0000ff"));
			cLabel.setTextColor(Color.parseColor("#0000ff"));
		}
		
		hrxRadio.setOnClickListener(new SelectThirdModeListener(this));
		
		if(d1Radio.isChecked())
		{
			d1Edit.setHint("");
			htxEdit.setHint("Input");
			hrxEdit.setHint("Input");
			cEdit.setHint("");
			d1Label.setTextColor(Color.parseColor("#000000"));
			htxLabel.setTextColor(Color.parseColor("#0000FF"));
			hrxLabel.setTextColor(Color.parseColor("#0000ff"));
			htxSubLabel.setTextColor(Color.parseColor("#0000FF"));
			hrxSubLabel.setTextColor(Color.parseColor("#0000ff"));
			cLabel.setTextColor(Color.parseColor("#000000"));
		}
		
		d1Radio.setOnClickListener(new SelectFourthModeListener(this));
		
        // Button references
        Button reset = (Button) findViewById(R.id.button_clear);
        Button calc8 = (Button) findViewById(R.id.button_fresnel_zone_equation);
        
    	// set listeners for the clear and calculate buttons
        reset.setOnClickListener(new FresnelZoneClearClickListener(this));
        calc8.setOnClickListener(new FresnelCalcClickListener(this));
        // Writes the built-in defaults; the preference reads that follow replace them, falling
        // back to these same defaults whenever a key is missing.
        frequencyEdit.setText(defaultFreq);
        bigREdit.setText(defaultBigR);
        htxEdit.setText(defaultHtx);
        hrxEdit.setText(defaultHrx);
        hoEdit.setText(defaultHo);
        d1Edit.setText(defaultD1);
        bigREdit.setText(defaultBigR);
        cEdit.setText(defaultC);
        
        
		// Restores the previous session from prefFileName using the same keys that onPause writes.
		// On a first launch every read misses, so the screen shows frequency 2.44, HRX 30, Ho 10,
		// d1 30, R 50, C 0 and k-factor 60, with HTX and r empty.
		SharedPreferences prefs = getSharedPreferences(prefFileName,MODE_PRIVATE);
		frequencyEdit.setText(prefs.getString("fresnel_zone_F", defaultFreq));
		fresnelRadiusEdit.setText(prefs.getString("fresnel_zone_r", ""));
		htxEdit.setText(prefs.getString("fresnel_zone_HTX", defaultHtx));
		hrxEdit.setText(prefs.getString("fresnel_zone_HRX", defaultHrx));
		hoEdit.setText(prefs.getString("fresnel_zone_Ho", defaultHo));
		earthBulgeEdit.setText(prefs.getString("fresnel_zone_He", ""));
		d1Edit.setText(prefs.getString("fresnel_zone_d1", defaultD1));
		bigREdit.setText(prefs.getString("fresnel_zone_R", defaultBigR));
		cEdit.setText(prefs.getString("fresnel_zone_C", defaultC));
		kFactorEdit.setText(prefs.getString("fresnel_zone_PRO", defaultPro));
		
		// Restores spinner positions by saved index, with fallbacks equal to the initial
		// selections above; the saved ints are positions, so reordering the array resources
		// changes which unit a stored index picks.
		freqSpinner.setSelection(prefs.getInt("fresnel_zone_spinner_F", 2));
		smallRSpinner.setSelection(prefs.getInt("fresnel_zone_spinner_r", 0));
		htxSpinner.setSelection(prefs.getInt("fresnel_zone_spinner_HTX", 0));
		hrxSpinner.setSelection(prefs.getInt("fresnel_zone_spinner_HRX", 0));
		hoSpinner.setSelection(prefs.getInt("fresnel_zone_spinner_Ho", 0));
		heSpinner.setSelection(prefs.getInt("fresnel_zone_spinner_He", 0));
		bigRSpinner.setSelection(prefs.getInt("fresnel_zone_spinner_R", 1));
		d1Spinner.setSelection(prefs.getInt("fresnel_zone_spinner_d1", 1));
		cSpinner.setSelection(prefs.getInt("fresnel_zone_spinner_C", 0));

		// Radio flags fall back to HTX on and the rest off, so a first launch solves for HTX. The
		// flags are applied in the order HTX, HRX, d1, C.
		htxRadio.setChecked(prefs.getBoolean("radio_fresnel_zone_HTX",true));
		hrxRadio.setChecked(prefs.getBoolean("radio_fresnel_zone_HRX",false));
		d1Radio.setChecked(prefs.getBoolean("radio_fresnel_zone_d1",false));
		cRadio.setChecked(prefs.getBoolean("radio_fresnel_zone_C",false));
		
		// Second styling pass after the restore, which also clears the solved field's text. The
		// four ifs are independent and run in the order C, HTX, HRX, d1. If several flags were
		// true, the last matching block decides the shared hints and colours, and each matching
		// block clears its own field.
		if(cRadio.isChecked()){
			
			cEdit.setHint("");
			cEdit.setText("");
			htxEdit.setHint("Input");
			hrxEdit.setHint("Input");
			d1Edit.setHint("Input");
			cLabel.setTextColor(Color.parseColor("#000000"));
			htxLabel.setTextColor(Color.parseColor("#0000ff"));
			hrxLabel.setTextColor(Color.parseColor("#0000FF"));
			htxSubLabel.setTextColor(Color.parseColor("#0000ff"));
			hrxSubLabel.setTextColor(Color.parseColor("#0000FF"));
			d1Label.setTextColor(Color.parseColor("#0000ff"));
			
		}
		if(htxRadio.isChecked())
		{
			htxEdit.setHint("");
			htxEdit.setText("");
			hrxEdit.setHint("Input");
			d1Edit.setHint("Input");
			cEdit.setHint("Input");
			htxLabel.setTextColor(Color.parseColor("#000000"));
			hrxLabel.setTextColor(Color.parseColor("#0000FF"));
			htxSubLabel.setTextColor(Color.parseColor("#000000"));
			hrxSubLabel.setTextColor(Color.parseColor("#0000FF"));
			d1Label.setTextColor(Color.parseColor("#0000ff"));
			cLabel.setTextColor(Color.parseColor("#0000ff"));
		}
		if(hrxRadio.isChecked())
		{
			hrxEdit.setHint("");
			hrxEdit.setText("");
			htxEdit.setHint("Input");
			d1Edit.setHint("Input");
			cEdit.setHint("Input");
			hrxLabel.setTextColor(Color.parseColor("#000000"));
			htxLabel.setTextColor(Color.parseColor("#0000FF"));
			hrxSubLabel.setTextColor(Color.parseColor("#000000"));
			htxSubLabel.setTextColor(Color.parseColor("#0000FF"));
			d1Label.setTextColor(Color.parseColor("#0000ff"));
			cLabel.setTextColor(Color.parseColor("#0000ff"));	
		}
		// In d1 mode both d1 and C are treated as outputs: both texts are cleared, both hints are
		// blank and both labels are black, while HTX and HRX are marked as inputs.
		if(d1Radio.isChecked())
		{
			d1Edit.setHint("");
			d1Edit.setText("");
			htxEdit.setHint("Input");
			hrxEdit.setHint("Input");
			cEdit.setHint("");
			cEdit.setText("");
			d1Label.setTextColor(Color.parseColor("#000000"));
			htxLabel.setTextColor(Color.parseColor("#0000FF"));
			hrxLabel.setTextColor(Color.parseColor("#0000ff"));
			htxSubLabel.setTextColor(Color.parseColor("#0000FF"));
			hrxSubLabel.setTextColor(Color.parseColor("#0000ff"));
			cLabel.setTextColor(Color.parseColor("#000000"));
		}
		
	}

	/**
	 * Inflates the menu that provides Reset_Default, Save_Default and help; returning true makes
	 * the menu show.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.clear_help_default_menu, menu);
		return true;
	}


	/**
	 * Handles the four menu ids and returns true for them; any other id goes to the superclass,
	 * whose result is returned.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
		// Reloads the screen from the user's saved defaults file instead of the session file. It
		// follows the same read, radio and restyle sequence as onCreate, so an edit to one copy of
		// this sequence must be repeated in the other.
		case R.id.Reset_Default:
			
			{
				// Uses the same keys and fallbacks as the session restore; if Save_Default has
				// never run, every read misses and the built-in defaults and first-launch radio
				// choice come back.
				SharedPreferences prefs = getSharedPreferences(defaultFileName,MODE_PRIVATE);
					    		
							frequencyEdit.setText(prefs.getString("fresnel_zone_F", defaultFreq));
							fresnelRadiusEdit.setText(prefs.getString("fresnel_zone_r", ""));
							htxEdit.setText(prefs.getString("fresnel_zone_HTX", defaultHtx));
							hrxEdit.setText(prefs.getString("fresnel_zone_HRX", defaultHrx));
							hoEdit.setText(prefs.getString("fresnel_zone_Ho", defaultHo));
							earthBulgeEdit.setText(prefs.getString("fresnel_zone_He", ""));
							d1Edit.setText(prefs.getString("fresnel_zone_d1", defaultD1));
							bigREdit.setText(prefs.getString("fresnel_zone_R", defaultBigR));
							cEdit.setText(prefs.getString("fresnel_zone_C", defaultC));
							kFactorEdit.setText(prefs.getString("fresnel_zone_PRO", defaultPro));
							
							freqSpinner.setSelection(prefs.getInt("fresnel_zone_spinner_F", 2));
							smallRSpinner.setSelection(prefs.getInt("fresnel_zone_spinner_r", 0));
							htxSpinner.setSelection(prefs.getInt("fresnel_zone_spinner_HTX", 0));
							hrxSpinner.setSelection(prefs.getInt("fresnel_zone_spinner_HRX", 0));
							hoSpinner.setSelection(prefs.getInt("fresnel_zone_spinner_Ho", 0));
							heSpinner.setSelection(prefs.getInt("fresnel_zone_spinner_He", 0));
							bigRSpinner.setSelection(prefs.getInt("fresnel_zone_spinner_R", 1));
							d1Spinner.setSelection(prefs.getInt("fresnel_zone_spinner_d1", 1));
							cSpinner.setSelection(prefs.getInt("fresnel_zone_spinner_C", 0));

							htxRadio.setChecked(prefs.getBoolean("radio_fresnel_zone_HTX",true));
							hrxRadio.setChecked(prefs.getBoolean("radio_fresnel_zone_HRX",false));
							d1Radio.setChecked(prefs.getBoolean("radio_fresnel_zone_d1",false));
							cRadio.setChecked(prefs.getBoolean("radio_fresnel_zone_C",false));
							
					     // Same restyle as at startup: the newly restored solved field is cleared
					     // and recoloured. The independent ifs again let the last matching flag
					     // set the shared hints.
					     if(cRadio.isChecked()){
								
								cEdit.setHint("");
								cEdit.setText("");
								htxEdit.setHint("Input");
								hrxEdit.setHint("Input");
								d1Edit.setHint("Input");
								cLabel.setTextColor(Color.parseColor("#000000"));
								htxLabel.setTextColor(Color.parseColor("#0000ff"));
								hrxLabel.setTextColor(Color.parseColor("#0000FF"));
								htxSubLabel.setTextColor(Color.parseColor("#0000ff"));
								hrxSubLabel.setTextColor(Color.parseColor("#0000FF"));
								d1Label.setTextColor(Color.parseColor("#0000ff"));
								
							}
							if(htxRadio.isChecked())
							{
								htxEdit.setHint("");
								htxEdit.setText("");
								hrxEdit.setHint("Input");
								d1Edit.setHint("Input");
								cEdit.setHint("Input");
								htxLabel.setTextColor(Color.parseColor("#000000"));
								hrxLabel.setTextColor(Color.parseColor("#0000FF"));
								htxSubLabel.setTextColor(Color.parseColor("#000000"));
								hrxSubLabel.setTextColor(Color.parseColor("#0000FF"));
								d1Label.setTextColor(Color.parseColor("#0000ff"));
								cLabel.setTextColor(Color.parseColor("#0000ff"));
							}
							if(hrxRadio.isChecked())
							{
								hrxEdit.setHint("");
								hrxEdit.setText("");
								htxEdit.setHint("Input");
								d1Edit.setHint("Input");
								cEdit.setHint("Input");
								hrxLabel.setTextColor(Color.parseColor("#000000"));
								htxLabel.setTextColor(Color.parseColor("#0000FF"));
								hrxSubLabel.setTextColor(Color.parseColor("#000000"));
								htxSubLabel.setTextColor(Color.parseColor("#0000FF"));
								d1Label.setTextColor(Color.parseColor("#0000ff"));
								cLabel.setTextColor(Color.parseColor("#0000ff"));	
							}
							if(d1Radio.isChecked())
							{
								d1Edit.setHint("");
								d1Edit.setText("");
								htxEdit.setHint("Input");
								hrxEdit.setHint("Input");
								cEdit.setHint("");
								cEdit.setText("");
								d1Label.setTextColor(Color.parseColor("#000000"));
								htxLabel.setTextColor(Color.parseColor("#0000FF"));
								hrxLabel.setTextColor(Color.parseColor("#0000ff"));
								htxSubLabel.setTextColor(Color.parseColor("#0000FF"));
								hrxSubLabel.setTextColor(Color.parseColor("#0000ff"));
								cLabel.setTextColor(Color.parseColor("#000000"));
							}
							
				}
				break;
			// Snapshots every text, spinner index and radio flag into defaultFileName under the
			// same keys the reset branch reads, so Reset_Default brings back exactly this state.
			case R.id.Save_Default:
				{
					SharedPreferences.Editor default_editor = getSharedPreferences(defaultFileName,Context.MODE_PRIVATE).edit();
				    default_editor.putString("fresnel_zone_F", frequencyEdit.getText().toString());
				    default_editor.putString("fresnel_zone_r", fresnelRadiusEdit.getText().toString());
				    default_editor.putString("fresnel_zone_HTX", htxEdit.getText().toString());
					default_editor.putString("fresnel_zone_HRX", hrxEdit.getText().toString());
					default_editor.putString("fresnel_zone_Ho", hoEdit.getText().toString());
					default_editor.putString("fresnel_zone_R", bigREdit.getText().toString());
					default_editor.putString("fresnel_zone_He", earthBulgeEdit.getText().toString());
					default_editor.putString("fresnel_zone_C", cEdit.getText().toString());
					default_editor.putString("fresnel_zone_PRO", kFactorEdit.getText().toString());
					default_editor.putString("fresnel_zone_d1", d1Edit.getText().toString());
					
					default_editor.putInt("fresnel_zone_spinner_F", freqSpinner.getSelectedItemPosition());
					default_editor.putInt("fresnel_zone_spinner_r", smallRSpinner.getSelectedItemPosition());
					default_editor.putInt("fresnel_zone_spinner_HTX", htxSpinner.getSelectedItemPosition());
					default_editor.putInt("fresnel_zone_spinner_HRX", hrxSpinner.getSelectedItemPosition());
					default_editor.putInt("fresnel_zone_spinner_Ho", hoSpinner.getSelectedItemPosition());
					default_editor.putInt("fresnel_zone_spinner_He", heSpinner.getSelectedItemPosition());
					default_editor.putInt("fresnel_zone_spinner_R", bigRSpinner.getSelectedItemPosition());
					default_editor.putInt("fresnel_zone_spinner_d1", d1Spinner.getSelectedItemPosition());
					default_editor.putInt("fresnel_zone_spinner_C", cSpinner.getSelectedItemPosition());

					default_editor.putBoolean("radio_fresnel_zone_HTX", htxRadio.isChecked());
					default_editor.putBoolean("radio_fresnel_zone_HRX", hrxRadio.isChecked());
					default_editor.putBoolean("radio_fresnel_zone_d1", d1Radio.isChecked());
					default_editor.putBoolean("radio_fresnel_zone_C", cRadio.isChecked());
					
				    // commit writes synchronously on the calling thread and returns a success flag
				    // that is not checked here.
				    default_editor.commit();
				}
				break;
			// Opens the help activity on top of this one; this screen pauses, so onPause saves its
			// state first.
			case R.id.help:
				startActivity(new Intent(this, fresnel_zone_help.class));
				break;
			// The action bar's up arrow arrives with this id and closes the screen; onPause still
			// runs and saves the session.
			case android.R.id.home:
				finish();
				break;
			// Ids not matched above go to the superclass, so its result is returned instead of
			// true.
			default:
				return super.onOptionsItemSelected(item);
		}
		return true;
	}


	/**
	 * Saves the full screen to prefFileName each time the activity pauses, which covers leaving,
	 * rotating or opening help. onCreate reads these keys back, so a key renamed here must also
	 * change there and in both menu branches.
	 */
	@Override
	protected void onPause()
	{
		super.onPause();
	    // We need an Editor object to make preference changes.
	    SharedPreferences.Editor editor = getSharedPreferences(prefFileName,Context.MODE_PRIVATE).edit();
	    editor.putString("fresnel_zone_F", frequencyEdit.getText().toString());
	    editor.putString("fresnel_zone_r", fresnelRadiusEdit.getText().toString());
	    editor.putString("fresnel_zone_HTX", htxEdit.getText().toString());
		editor.putString("fresnel_zone_HRX", hrxEdit.getText().toString());
		editor.putString("fresnel_zone_Ho", hoEdit.getText().toString());
		editor.putString("fresnel_zone_C", cEdit.getText().toString());
		editor.putString("fresnel_zone_He", earthBulgeEdit.getText().toString());
		editor.putString("fresnel_zone_PRO", kFactorEdit.getText().toString());
		editor.putString("fresnel_zone_d1", d1Edit.getText().toString());
		editor.putString("fresnel_zone_R", bigREdit.getText().toString());
		
		editor.putInt("fresnel_zone_spinner_F", freqSpinner.getSelectedItemPosition());
		editor.putInt("fresnel_zone_spinner_r", smallRSpinner.getSelectedItemPosition());
		editor.putInt("fresnel_zone_spinner_HTX", htxSpinner.getSelectedItemPosition());
		editor.putInt("fresnel_zone_spinner_C", cSpinner.getSelectedItemPosition());
		editor.putInt("fresnel_zone_spinner_HRX", hrxSpinner.getSelectedItemPosition());
		editor.putInt("fresnel_zone_spinner_Ho", hoSpinner.getSelectedItemPosition());
		editor.putInt("fresnel_zone_spinner_He", heSpinner.getSelectedItemPosition());
		editor.putInt("fresnel_zone_spinner_R", bigRSpinner.getSelectedItemPosition());
		editor.putInt("fresnel_zone_spinner_d1", d1Spinner.getSelectedItemPosition());

		// The radio flags are saved as they are; on restore the checked radio's field is cleared,
		// so the value saved for the solved field does not reappear.
		editor.putBoolean("radio_fresnel_zone_HTX", htxRadio.isChecked());
		editor.putBoolean("radio_fresnel_zone_HRX", hrxRadio.isChecked());
		editor.putBoolean("radio_fresnel_zone_d1", d1Radio.isChecked());
		editor.putBoolean("radio_fresnel_zone_C", cRadio.isChecked());
		
	    // Commit the edits
	    editor.commit();
	}
	
}
