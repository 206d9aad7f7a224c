/*
 * Android screen for a coupled microstrip line: it holds the geometry, substrate, conductor,
 * frequency and impedance fields, their unit spinners and the result fields, and keeps them in
 * SharedPreferences files. onCreate binds the views, fills the spinners, and then overwrites the
 * built-in defaults with whatever onPause last committed to the working preferences file. The menu
 * can save to or restore from a separate default setup file, or start other activities to save or
 * pick a named setup; onResume then loads a name left in a static field of the picker.
 * synthesisMode is shared by restoreSetup, applyModeLayout, the mode dialog and both save paths,
 * and it decides which impedance fields act as inputs. The calculate, synthesize, clear and
 * spinner actions go to listener objects that are given this activity.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View.OnClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.DecimalFormat;

public class coupled_mstrip_calc extends Activity {
	
	/**
	 * Two distinct negative sentinel values held at class level; they are static but not final, so
	 * any class in the package can read or reassign them.
	 */
	protected static int unsetMarker = -1;
	protected static int invalidMarker = -2;
	
	/**
	 * Both stay null until onCreate assigns a new ResultHolder to each; they are package-private,
	 * so other classes in this package can reach them through the activity.
	 */
	ResultHolder calcHelper 	= null;	
	ResultHolder synthHelper 	= null;
	
	/**
	 * The labels of the impedance pairs; applyModeLayout colours a label blue when its value is an
	 * input for the current synthesis mode and black otherwise.
	 */
	private TextView z0Label;
	private TextView zEvenLabel;
	private TextView kLabel;
	private TextView z0DiffLabel;
	
	/**
	 * Unit selectors for the geometry and frequency fields; loadUnitScales turns their selected
	 * text into the scale fields below.
	 */
	private Spinner widthUnitSpinner;
	private Spinner heightUnitSpinner;
	private Spinner thicknessUnitSpinner;
	private Spinner freqUnitSpinner;
	private Spinner lengthUnitSpinner;
	private Spinner spacingUnitSpinner;
	
	/**
	 * Unlike the unit spinners above, these three are package-private, so other classes in this
	 * package can reach them.
	 */
	Spinner condUnitSpinner;
	Spinner substrateSpinner;
	Spinner conductorMaterialSpinner;
	
	/**
	 * The same EditTexts serve as inputs or results; which impedance fields are inputs depends on
	 * synthesisMode.
	 */
	EditText z0, z0Diff, z0Common, zEven, zOdd;
	EditText length, width, spacing, thickness, height, frequency, couplingK;
	EditText permittivity, lossTangent, conductivity, phase;
	EditText effPermEven, effPermOdd, lossEven, lossOdd, ptEven, ptOdd;
	
	/**
	 * Prepended to most preference keys and to both preference file names; "syn_mode",
	 * "mstrip_Spinner_cond_mat" and "mstrip_Spinner_sub" are stored without it.
	 */
	private String keyPrefix = "coupled_mstrip_";
	
	// set in resource values:
	public String defaultFileName;
	/**
	 * Filled from string resources in onCreate; defaultFileName and prefFileName also get
	 * keyPrefix in front.
	 */
	public String fillInText;
	public String prefFileName;
	public String sharedPrefsName;
	public String subDir;
	
	int spare;
	boolean changed;
	
	/**
	 * Each factor starts at 1.0 and loadUnitScales changes it only when the spinner's text matches
	 * an entry in the unit table; with no match, the previous value stays.
	 */
	double widthScale 		= 1.0;
	double heightScale 		= 1.0;
	double thicknessScale 	= 1.0;
	double freqScale 		= 1.0;
	double lengthScale 		= 1.0;
	double spacingScale		= 1.0;
	double condScale		= 1.0;
	
	// 0 = Z0 & k, 1 = Z0diff & k, 2 = Z odd & even, 3 = Z0 & Z0diff
	int synthesisMode = 0;
	
	boolean firstRun = true;
	
	// setup description text
	public String currentSetup = "";
	public String setupTitle = "Coupled microstrip line, setup: ";
	
	// dialogs
	AlertDialog modeDialog;
	
	// number formats
	DecimalFormat shortFormat = new DecimalFormat("#.####");
	/**
	 * shortFormat keeps up to four fraction digits and fineFormat up to five, both dropping
	 * trailing zeros; for example, 1.23456789 becomes 1.2346 with shortFormat. sciFormat writes
	 * the value with an exponent.
	 */
	DecimalFormat fineFormat = new DecimalFormat("#.#####");
	DecimalFormat sciFormat = new DecimalFormat("#.###E0");
	
	/**
	 * Each range check runs on its own, and every one that fails adds its line, so the result
	 * lists all failures in a fixed order (F, W/H, S/H, Er, T). It returns an empty string when
	 * every check passes. Only ratios of w, s, h and t are used, so those four must be in the same
	 * unit.
	 */
	public static String buildWarnings(double w, double s, double h,double t, double f,double er) {
	
		String warning = "", warningF = "", warningsWsIsH = "", warningsSsIsH = "", warningErr = "", warningTTsW = "";
		// A zero h makes these ratios infinite for a positive numerator, which trips the range
		// checks; 0/0 gives NaN, every comparison with NaN is false, and so no warning is
		// produced.
		double wsIsH = w/h;
		double ssIsH = s/h;
		double tstW = t/w;
			
		// Example: f = 1e10 and h = 0.5 give 1e10*0.5/1e6 = 5000, which is above 25, so the F line
		// is added.
		if ((f*h/1e6) > 25.0) {
			warning = "Warning: \n";
			warningF = "- F is outside the range\n";
		}
	
		// The "> 0" guard skips the check for zero or negative ratios; for example, w = 1 and h =
		// 0.5 give 2, which is inside the range, while w = 1000 and h = 25 give 40, which adds the
		// W/H line.
		if (wsIsH > 0 && (wsIsH < 0.1 || wsIsH > 10.0)) {
			// Each failing check writes the header again, so the header text comes from the last
			// failing check; only this one has no space before the line break.
			warning = "Warning:\n";  
			warningsWsIsH = "- W/H is outside the range\n  For best accuracy 0.1 < W/H < 10\n\n";  
		}
	
		if (ssIsH > 0 && (ssIsH < 0.1 || ssIsH > 10.0)) {
			warning = "Warning: \n";  
			warningsSsIsH = "- S/H is outside the range\n  For best accuracy 0.1 < S/H < 10\n\n";
		}
	
		// No positivity guard here, so er = 0 also adds the Er line.
		if (er < 1.0 || er > 18.0) {
			warning = "Warning: \n";  
			warningErr = "- Er is outside the range\n  For best accuracy 1.0 < Er < 18\n\n";
		}
	
		// t = 0.6 with w = 1 gives 0.6 > 0.5 and adds the T line; t = 0.035 with w = 1 does not.
		if (tstW > 0.5) {
			warning = "Warning: \n";  
			warningTTsW = "- T is outside the range\n  For best accuracy T < W/2\n\n";
		}
			
		warning += warningF + warningsWsIsH + warningsSsIsH + warningErr + warningTTsW;
		return warning;
	}
	
	boolean setupLoaded = false;
		
	// reset to saved setup	
	private void restoreSetup(String setupFileName) {

		// Mode 0 is MODE_PRIVATE; a file that does not exist yet reads as empty, so every getter
		// falls back to its default.
		SharedPreferences setup = getSharedPreferences(setupFileName, 0);
		
		synthesisMode = setup.getInt("syn_mode", 0);
		
		// Only the pair of impedance values that are inputs in the stored mode is restored; the
		// other impedance fields are blanked so that text from another mode does not remain. An
		// out-of-range mode leaves all impedance fields as they were, and z0Common is never
		// touched here.
		switch (synthesisMode) {
		case 0: // Z0  k
			z0.setText(setup.getString(keyPrefix + "Z0", ""));
			couplingK.setText(setup.getString(keyPrefix + "k", ""));	
			z0Diff.setText("");
			zEven.setText("");
			zOdd.setText("");
			break;
		case 1: // Z0diff  k
			z0Diff.setText(setup.getString(keyPrefix + "Z0diff", ""));
			couplingK.setText(setup.getString(keyPrefix + "k", ""));	
			z0.setText("");
			zEven.setText("");
			zOdd.setText("");
			break;
		case 2: // Z odd  even
			zEven.setText(setup.getString(keyPrefix + "Z_e", ""));
			zOdd.setText(setup.getString(keyPrefix + "Z_o", ""));	
			z0Diff.setText("");
			z0.setText("");
			couplingK.setText("");
			break;
		case 3: // Z0  Z0diff
			z0.setText(setup.getString(keyPrefix + "Z0", ""));
			z0Diff.setText(setup.getString(keyPrefix + "Z0diff", ""));
			zEven.setText("");
			zOdd.setText("");	
			couplingK.setText("");
			break;
		default:
			break;
		}
		// These fallbacks match the defaults set in onCreate, so restoring from a file that was
		// never saved resets the physical inputs to those values.
		permittivity.setText(setup.getString(keyPrefix + "Er", "4.3"));
		length.setText(setup.getString(keyPrefix + "L", "3120"));
		width.setText(	 		setup.getString(keyPrefix + "W", "1000"));
		spacing.setText(	 	setup.getString(keyPrefix + "S", "300"));
		thickness.setText(		setup.getString(keyPrefix + "T", "35"));	
		lossTangent.setText(	setup.getString(keyPrefix + "tand", "0.02"));
		height.setText(	 		setup.getString(keyPrefix + "H", "25"));
		frequency.setText(		setup.getString(keyPrefix + "F", "10"));
		conductivity.setText(	setup.getString(keyPrefix + "Cond", "5.96e7"));
		phase.setText(			setup.getString(keyPrefix + "phase", ""));
		// Runs after synthesisMode has been read, so the colours and hints match the fields just
		// filled.
		applyModeLayout();
		
		// clear outputs
		effPermEven.setText("");
		// Save_Default writes no result values to the setup file, so the old results are blanked
		// rather than left beside inputs they no longer match.
		lossEven.setText("");
		effPermOdd.setText("");
		lossOdd.setText("");
		ptEven.setText("");
		ptOdd.setText("");
		
		// Spinners are stored by position, so the saved values depend on the order of the resource
		// arrays; the fallback 2 for H, F and Cond matches the selections made in onCreate.
		lengthUnitSpinner.setSelection(setup.getInt(keyPrefix + "spinnerL_unit", 0));
		widthUnitSpinner.setSelection(setup.getInt(	keyPrefix + "spinnerW_unit", 0));
		spacingUnitSpinner.setSelection(setup.getInt(   keyPrefix + "spinnerS_unit", 0));
		thicknessUnitSpinner.setSelection(setup.getInt(keyPrefix + "spinnerT_unit", 0));
		heightUnitSpinner.setSelection(	setup.getInt(	keyPrefix + "spinnerH_unit", 2));
		freqUnitSpinner.setSelection(	setup.getInt(	keyPrefix + "spinnerF_unit", 2));
		condUnitSpinner.setSelection(	setup.getInt(	keyPrefix + "SpinnerCond", 2));
		// These two keys have no keyPrefix, unlike the unit spinner keys above.
		conductorMaterialSpinner.setSelection( setup.getInt("mstrip_Spinner_cond_mat", 0));
		substrateSpinner.setSelection( setup.getInt("mstrip_Spinner_sub", 0));
	}
	
	// highlight labels and set input hints for the synthesis input mode
	final void applyModeLayout() {
		// Each case assigns the same value it matched, so synthesisMode does not change; an
		// out-of-range mode keeps the previous colours and hints. zEvenLabel is the only label
		// coloured for mode 2, but both zEven and zOdd get the input hint.
		switch (synthesisMode) {
		case 0: // Z0  k
			// set label colours
			kLabel.setTextColor(Color.BLUE);
			z0Label.setTextColor(Color.BLUE);
			z0DiffLabel.setTextColor(Color.BLACK);
			zEvenLabel.setTextColor(Color.BLACK);
			// set input hints
			couplingK.setHint("Input");
			z0.setHint("Input");
			z0Diff.setHint("");
			zEven.setHint("");
			zOdd.setHint("");
			synthesisMode = 0;
			break;
		case 1: // Z0diff  k
			// set label colours
			kLabel.setTextColor(Color.BLUE);
			z0Label.setTextColor(Color.BLACK);
			z0DiffLabel.setTextColor(Color.BLUE);
			zEvenLabel.setTextColor(Color.BLACK);
			// set input hints
			couplingK.setHint("Input");
			z0.setHint("");
			z0Diff.setHint("Input");
			zEven.setHint("");
			zOdd.setHint("");
			synthesisMode = 1;
			break;
		case 2: // Z odd  even
			// set label colours
			kLabel.setTextColor(Color.BLACK);
			z0Label.setTextColor(Color.BLACK);
			z0DiffLabel.setTextColor(Color.BLACK);
			zEvenLabel.setTextColor(Color.BLUE);
			// set input hints
			couplingK.setHint("");
			z0.setHint("");
			z0Diff.setHint("");
			zEven.setHint("Input");
			zOdd.setHint("Input");
			synthesisMode = 2;
			break;
		case 3: // Z0  Z0diff
			kLabel.setTextColor(Color.BLACK);
			z0Label.setTextColor(Color.BLUE);
			z0DiffLabel.setTextColor(Color.BLUE);
			zEvenLabel.setTextColor(Color.BLACK);
			couplingK.setHint("");
			z0.setHint("Input");
			z0Diff.setHint("Input");
			zEven.setHint("");
			zOdd.setHint("");
			synthesisMode = 3;
			break;
		default:
			break;
		}
	}

	/**
	 * Blanks the impedance, geometry, frequency, phase, coupling and result fields; permittivity,
	 * loss tangent, conductivity and all spinner selections keep their values.
	 */
	public final void clearAll() {
		z0.setText("");
		z0Diff.setText("");
		z0Common.setText("");
		zEven.setText("");
		zOdd.setText("");
		length.setText("");
		width.setText("");
		spacing.setText("");
		thickness.setText("");
		phase.setText("");
		height.setText("");
		frequency.setText("");
		effPermEven.setText("");
		effPermOdd.setText("");
		lossEven.setText("");
		lossOdd.setText("");
		ptEven.setText("");
		ptOdd.setText("");
		couplingK.setText("");
	}
	
	// convert units selected by user to floating point scale values 
	final void loadUnitScales()  {
		
		// unit and unit_d are parallel arrays: if the selected text equals unit[i], the scale
		// becomes Double.parseDouble(unit_d[i]). unit_d must be at least as long as unit, and each
		// of its entries must parse as a number, or this throws. The spinners must already have
		// their adapters (set in onCreate) so that getSelectedItem is not null.
		String[] scales 	= getResources().getStringArray(R.array.unit);
		String[] scalesValues = getResources().getStringArray(R.array.unit_d);
		
		// The width, spacing, height, thickness and length spinners all use the unit array, so one
		// pass over it serves all five.
		for (int i = 0; i<scales.length;i++) { 
			if (widthUnitSpinner.getSelectedItem().equals(scales[i])) {
				widthScale = Double.parseDouble(scalesValues[i]);
			}
			if (spacingUnitSpinner.getSelectedItem().equals(scales[i])) {
				spacingScale = Double.parseDouble(scalesValues[i]);
			}
			if (heightUnitSpinner.getSelectedItem().equals(scales[i])) {
				heightScale = Double.parseDouble(scalesValues[i]);
			}
			if (thicknessUnitSpinner.getSelectedItem().equals(scales[i])) {
				thicknessScale = Double.parseDouble(scalesValues[i]);
			}
			if (lengthUnitSpinner.getSelectedItem().equals(scales[i])) {
				lengthScale = Double.parseDouble(scalesValues[i]);
			}
		}
		
		// Conductivity uses its own pair of arrays, matched by text in the same way.
		String[] scales2 	= getResources().getStringArray(R.array.unit_ohm_m);
		String[] scalesValues2 = getResources().getStringArray(R.array.unit_ohm_m_d);
		
		for (int i = 0; i<scales2.length;i++) { 
			if (condUnitSpinner.getSelectedItem().equals(scales2[i])) {
				condScale = Double.parseDouble(scalesValues2[i]);
			}
		}
		
		// Frequency uses a third pair of arrays, matched the same way.
		String[] scales3 	= getResources().getStringArray(R.array.freq);
		String[] scalesValues3 = getResources().getStringArray(R.array.freq_d);
		for (int i = 0; i<scales3.length;i++) { 
			if (freqUnitSpinner.getSelectedItem().equals(scales3[i])) {
				freqScale = Double.parseDouble(scalesValues3[i]);
			}
		}	
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before any findViewById call; until the layout is set, those lookups find
		// nothing.
		setContentView(R.layout.coupled_mstrip);   // defines screen layout		
		
		// add back arrow
		if(Build.VERSION.SDK_INT >= 14) {   // API Level 14 or higher
			// getActionBar exists only from API level 14, which is what this guard checks.
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}		
		
		calcHelper 		= new ResultHolder();
		synthHelper		= new ResultHolder();
				
		// Both file names get keyPrefix, so this screen's working file and default setup file have
		// names of their own.
		defaultFileName 	= keyPrefix + getResources().getString(R.string.TOOL_DEFAULT_FILE_NAME);
		prefFileName 	= keyPrefix + getResources().getString(R.string.TOOL_PREF_FILE_NAME);
		fillInText		= getResources().getString(R.string.FILL_IN_TEXT);
		sharedPrefsName	= getResources().getString(R.string.SHARED_PREFS);
		subDir			= getResources().getString(R.string.SUB_DIR);
		
		// add references to user entry fields:
		permittivity =(EditText) findViewById(R.id.coupled_mstrip_Er);
		width =(EditText) findViewById(R.id.coupled_mstrip_W);
		spacing =(EditText) findViewById(R.id.coupled_mstrip_S);
		height =(EditText) findViewById(R.id.coupled_mstrip_H); 
		thickness =(EditText) findViewById(R.id.coupled_mstrip_T);
		length =(EditText) findViewById(R.id.coupled_mstrip_L);
		z0 = (EditText) findViewById(R.id.coupled_mstrip_Z0);
		z0Diff = (EditText) findViewById(R.id.coupled_mstrip_Z0diff);
		z0Common= (EditText) findViewById(R.id.coupled_mstrip_Z0comm);
		zEven =(EditText) findViewById(R.id.coupled_mstrip_Z_e);
		zOdd =(EditText) findViewById(R.id.coupled_mstrip_Z_o);
		effPermEven =(EditText) findViewById(R.id.coupled_mstrip_Ee_e);
		effPermOdd =(EditText) findViewById(R.id.coupled_mstrip_Ee_o);
		lossEven =(EditText) findViewById(R.id.coupled_mstrip_loss_e);
		lossOdd =(EditText) findViewById(R.id.coupled_mstrip_loss_o);
		ptEven =(EditText) findViewById(R.id.coupled_mstrip_Pt_e);
		ptOdd =(EditText) findViewById(R.id.coupled_mstrip_Pt_o);

		frequency =(EditText) findViewById(R.id.coupled_mstrip_F);
		lossTangent =(EditText) findViewById(R.id.coupled_mstrip_tand);
		phase =(EditText) findViewById(R.id.coupled_mstrip_phase);
 
		conductivity =(EditText) findViewById(R.id.coupled_mstrip_Cond);
		couplingK =(EditText) findViewById(R.id.coupled_mstrip_k);
		
		// The label views have ids starting with an underscore, separate from the input field ids
		// with the same suffix.
		kLabel =(TextView)findViewById(R.id._coupled_mstrip_k);
		z0Label = (TextView)findViewById(R.id._coupled_mstrip_Z0);
		zEvenLabel = (TextView)findViewById(R.id._coupled_mstrip_Zoe);
		z0DiffLabel = (TextView)findViewById(R.id._coupled_mstrip_Z0diff);
		
 
		// add units to inputs
		widthUnitSpinner		= (Spinner) 	findViewById(R.id.coupled_mstrip_SpinnerW);
		spacingUnitSpinner		= (Spinner) 	findViewById(R.id.coupled_mstrip_SpinnerS);	
		heightUnitSpinner 		= (Spinner) 	findViewById(R.id.coupled_mstrip_SpinnerH);
		thicknessUnitSpinner 	= (Spinner) 	findViewById(R.id.coupled_mstrip_SpinnerT);
		lengthUnitSpinner 		= (Spinner) 	findViewById(R.id.coupled_mstrip_SpinnerL);
		freqUnitSpinner 		= (Spinner) 	findViewById(R.id.coupled_mstrip_SpinnerF);
		condUnitSpinner 		= (Spinner) 	findViewById(R.id.coupled_mstrip_SpinnerCond);
		substrateSpinner 		= (Spinner)		findViewById(R.id.coupled_mstrip_Spinner_sub);
		conductorMaterialSpinner= (Spinner)		findViewById(R.id.coupled_mstrip_Spinner_cond_mat);

		// width units
		ArrayAdapter<CharSequence> widthSpinnerAdapter  = ArrayAdapter.createFromResource(this, R.array.unit, R.layout.spinnerlayout);
		widthSpinnerAdapter.setDropDownViewResource(R.layout.spinner_item);
		widthUnitSpinner.setAdapter(widthSpinnerAdapter);
		
		ArrayAdapter<CharSequence> heightSpinnerAdapter = ArrayAdapter.createFromResource(this, R.array.unit, R.layout.spinnerlayout);
		heightSpinnerAdapter.setDropDownViewResource(R.layout.spinner_item);
		heightUnitSpinner.setAdapter(heightSpinnerAdapter);
		// Index 2 is the fallback used again when preferences are read below, so the starting
		// selection is the same whether or not a value was saved.
		heightUnitSpinner.setSelection(2);
		
		ArrayAdapter<CharSequence> thicknessSpinnerAdapter = ArrayAdapter.createFromResource(this, R.array.unit, R.layout.spinnerlayout);
		thicknessSpinnerAdapter.setDropDownViewResource(R.layout.spinner_item);
		thicknessUnitSpinner.setAdapter(thicknessSpinnerAdapter);	
		
		// freq units
		ArrayAdapter<CharSequence> freqSpinnerAdapter 	= ArrayAdapter.createFromResource(this, R.array.freq, R.layout.spinnerlayout);	
		freqSpinnerAdapter.setDropDownViewResource(R.layout.spinner_item);
		freqUnitSpinner.setAdapter(freqSpinnerAdapter);
		freqUnitSpinner.setSelection(2);
		
		// length units
		ArrayAdapter<CharSequence> lengthSpinnerAdapter = ArrayAdapter.createFromResource(this, R.array.unit, R.layout.spinnerlayout);
		lengthSpinnerAdapter.setDropDownViewResource(R.layout.spinner_item);
		lengthUnitSpinner.setAdapter(lengthSpinnerAdapter);	 
		
		// spacing (S) units
		ArrayAdapter<CharSequence> spacingSpinnerAdapter = ArrayAdapter.createFromResource(this, R.array.unit, R.layout.spinnerlayout);
		spacingSpinnerAdapter.setDropDownViewResource(R.layout.spinner_item);
		spacingUnitSpinner.setAdapter(spacingSpinnerAdapter);	
		
		// Conductivity units
		ArrayAdapter<CharSequence> condSpinnerAdapter 	= ArrayAdapter.createFromResource(this, R.array.unit_ohm_m, R.layout.spinnerlayout);	
		condSpinnerAdapter.setDropDownViewResource(R.layout.spinner_item);
		condUnitSpinner.setAdapter(condSpinnerAdapter);
		condUnitSpinner.setSelection(2);
 
		ArrayAdapter<CharSequence> subSpinnerAdapter 	= ArrayAdapter.createFromResource(this, R.array.substrate_material_name, R.layout.spinnerlayout_small);	
		subSpinnerAdapter.setDropDownViewResource(R.layout.spinner_item);
		substrateSpinner.setAdapter(subSpinnerAdapter);
		substrateSpinner.setSelection(0);
		// The listener is given this activity; it is registered before the saved position is
		// applied below.
		substrateSpinner.setOnItemSelectedListener(new CoupledMstripSubstrateListener(this));

		
		ArrayAdapter<CharSequence> materialSpinnerAdapter 	= ArrayAdapter.createFromResource(this, R.array.material3, R.layout.spinnerlayout_small);	
		materialSpinnerAdapter.setDropDownViewResource(R.layout.spinner_item);	
		conductorMaterialSpinner.setAdapter(materialSpinnerAdapter);	
		conductorMaterialSpinner.setSelection(0);
		conductorMaterialSpinner.setOnItemSelectedListener(new CoupledMstripMaterialListener(this));
			
		final Button buttonClear = (Button) findViewById(R.id.button_clear);
		// The clear button is handled by a listener that is given this activity.
		OnClickListener listenerClear = new CoupledMstripToggleClickListener(this);	
		buttonClear.setOnClickListener(listenerClear);	
		
		// set up listener for the calculate button 
		width.requestFocus();
		final Button buttonC = (Button) findViewById(R.id.button_calc_coupled_mstrip);
		OnClickListener listenerC = 
				new CoupledMstripCalculateClickListener(this);				
		buttonC.setOnClickListener(listenerC);	
	
		// set up listener for the synthesise button
		final Button buttonS = (Button) findViewById(R.id.button_synth_coupled_mstrip);
		OnClickListener listenerS = 
				new CoupledMstripSynthesizeClickListener(this);			
		buttonS.setOnClickListener(listenerS);	
		
		// set defaults for input fields
		
		permittivity.setText("4.3");
		length.setText("3120");
		width.setText(	 "1000");
		spacing.setText("300");
		thickness.setText("35");	
		lossTangent.setText("0.02");
		height.setText(	 "25");
		frequency.setText("10");
		conductivity.setText("5.96e7");

		// load saved values
		SharedPreferences prefs = getSharedPreferences(prefFileName, 0);
		// read single values and display
		permittivity.setText(		prefs.getString(keyPrefix + "Er", "4.3"));
		length.setText(				prefs.getString(keyPrefix + "L", "3120"));
		width.setText(	 			prefs.getString(keyPrefix + "W", "1000"));
		spacing.setText(	 		prefs.getString(keyPrefix + "S", "300"));
		thickness.setText(			prefs.getString(keyPrefix + "T", "35"));	      
		lossTangent.setText(		prefs.getString(keyPrefix + "tand", "0.02"));
		height.setText( 			prefs.getString(keyPrefix + "H", "25"));	
		frequency.setText(			prefs.getString(keyPrefix + "F", "10"));
		conductivity.setText(		prefs.getString(keyPrefix  + "Cond", "5.96e7"));
		// The mode is read and the layout applied before the impedance text is set;
		// applyModeLayout changes only colours and hints, so the text set after it is not
		// affected.
		synthesisMode = 			prefs.getInt("syn_mode", 0);
		applyModeLayout();
		z0.setText(					prefs.getString(keyPrefix  + "Z0", ""));
		z0Diff.setText(				prefs.getString(keyPrefix  + "Z0diff", ""));
		z0Common.setText(			prefs.getString(keyPrefix  + "Z0comm", ""));
		phase.setText(				prefs.getString(keyPrefix  + "phase", ""));
		zEven.setText(				prefs.getString(keyPrefix  + "Z_e", ""));
		zOdd.setText(				prefs.getString(keyPrefix  + "Z_o", ""));
		lossEven.setText(			prefs.getString(keyPrefix  + "loss_e", ""));
		effPermEven.setText(		prefs.getString(keyPrefix  + "Ee_e", ""));
		lossOdd.setText(			prefs.getString(keyPrefix  + "loss_o", ""));
		effPermOdd.setText(			prefs.getString(keyPrefix  + "Ee_o", ""));
		ptEven.setText(				prefs.getString(keyPrefix  + "Pt_e", ""));
		ptOdd.setText(				prefs.getString(keyPrefix  + "Pt_o", ""));
		couplingK.setText(			prefs.getString(keyPrefix  + "k", ""));
		// Positions saved by onPause; the fallbacks match the selections made above.
		lengthUnitSpinner.setSelection(prefs.getInt(keyPrefix  + "spinnerL_unit", 0));
		widthUnitSpinner.setSelection(prefs.getInt(	keyPrefix  + "spinnerW_unit", 0));
		spacingUnitSpinner.setSelection(prefs.getInt(keyPrefix  + "spinnerS_unit", 0));
		thicknessUnitSpinner.setSelection(prefs.getInt(keyPrefix  + "spinnerT_unit", 0));
		heightUnitSpinner.setSelection(prefs.getInt( keyPrefix  + "spinnerH_unit", 2));
		freqUnitSpinner.setSelection(prefs.getInt(	keyPrefix  + "spinnerF_unit", 2));
		condUnitSpinner.setSelection(prefs.getInt(	keyPrefix  + "SpinnerCond", 2));
		
		conductorMaterialSpinner.setSelection(prefs.getInt("mstrip_Spinner_cond_mat", 0));
		substrateSpinner.setSelection( prefs.getInt("mstrip_Spinner_sub", 0));
	}
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Fills the options menu from the menu resource; returning true makes the menu show.
        getMenuInflater().inflate(R.menu.coupled_mstrip_menu, menu);
        return true;
    }
	
	@Override
	public boolean onOptionsItemSelected (MenuItem item) {
		
		Intent intent;
    	SharedPreferences.Editor ed;
    	SharedPreferences setup;
    	Bundle b;
    			
		// Handle item selection
	    switch (item.getItemId()) {
	        case R.id.help:
	        	// Opens the help screen; this activity stays on the back stack.
	        	intent = new Intent(this, coupled_mstrip_help.class);
	        	startActivity(intent);
	            return true;
	        case R.id.Reset_Default:
	        	// Reads the file written by Save_Default; if it was never written, the physical
	        	// inputs fall back to the built-in defaults and the impedance inputs come back
	        	// empty.
	        	restoreSetup(defaultFileName);
	        	setupLoaded = false;
	            return true;
	        case R.id.Save_Default:
	        	// save to the default setup file
	        	setup = getSharedPreferences(defaultFileName, 0);
	        	ed = setup.edit();	 
	        	ed.putString(keyPrefix  + "Er", permittivity.getText().toString());
	        	ed.putString(keyPrefix  + "L", length.getText().toString());
	        	ed.putString(keyPrefix  + "W", width.getText().toString());
	        	ed.putString(keyPrefix  + "S", spacing.getText().toString());
	        	ed.putString(keyPrefix  + "T", thickness.getText().toString());
	        	ed.putString(keyPrefix  + "tand", lossTangent.getText().toString());
	        	ed.putString(keyPrefix  + "H", height.getText().toString());
	        	ed.putString(keyPrefix  + "F", frequency.getText().toString());
	        	ed.putString(keyPrefix  + "Cond", conductivity.getText().toString());
	        	ed.putString(keyPrefix  + "Z_e", zEven.getText().toString());
	        	ed.putString(keyPrefix  + "Z_o", zOdd.getText().toString());
	        	ed.putString(keyPrefix  + "Z0", z0.getText().toString());
	        	ed.putString(keyPrefix  + "Z0diff", z0Diff.getText().toString());
	        	ed.putString(keyPrefix  + "phase", phase.getText().toString());
	        	ed.putString(keyPrefix  + "k", couplingK.getText().toString());
	        	ed.putInt("syn_mode", synthesisMode);
	        	ed.putInt(keyPrefix  + "spinnerL_unit", lengthUnitSpinner.getSelectedItemPosition());
	        	ed.putInt(keyPrefix  + "spinnerW_unit", widthUnitSpinner.getSelectedItemPosition());
	        	ed.putInt(keyPrefix  + "spinnerS_unit", spacingUnitSpinner.getSelectedItemPosition());
	        	ed.putInt(keyPrefix  + "spinnerT_unit", thicknessUnitSpinner.getSelectedItemPosition());
	        	ed.putInt(keyPrefix  + "spinnerH_unit", heightUnitSpinner.getSelectedItemPosition());
	        	ed.putInt(keyPrefix  + "spinnerF_unit", freqUnitSpinner.getSelectedItemPosition());
	        	ed.putInt(keyPrefix  + "SpinnerCond",   condUnitSpinner.getSelectedItemPosition());

	        	ed.putInt("mstrip_Spinner_sub", substrateSpinner.getSelectedItemPosition());
	        	ed.putInt("mstrip_Spinner_cond_mat",conductorMaterialSpinner.getSelectedItemPosition());
	        	// commit writes synchronously, so a Reset_Default right after this sees the new
	        	// values.
	        	ed.commit();
	        	return true;
	        case R.id.Save_Setup:
	        	// Save setup to file
	        	b = new Bundle();
	        	b.putString("FILE_PREFIX", keyPrefix);
	        	b.putString("PREF_FILE_NAME", prefFileName);	        	
	        	intent = new Intent(this, setup_save_new.class);
	        	intent.putExtras(b);
	        	startActivity(intent);
	        	return true;
	        case R.id.Load_Setup:
	        	// load saved setup
	        	b = new Bundle();	        	
	        	b.putString("FILE_PREFIX", keyPrefix);
	        	// The load activity returns its choice through the static
	        	// setup_save_load_new.selectedSetupFile, which onResume reads.
	        	intent = new Intent(this, setup_save_load_new.class);
	        	intent.putExtras(b);
	        	startActivity(intent);
	        	setupLoaded = false;           	
	        	return true;
	        case R.id.Set_Synthesis_input_mode:
	        			         
	    		// The position of each label matches the synthesisMode number, so the current mode
	    		// is the checked row.
	    		CharSequence[] synModes = {"Z0 & k", "Z0diff & k", "Z odd & even", "Z0 & Z0diff"};
	    		AlertDialog.Builder modeDialogBuilder = new AlertDialog.Builder(this);
	    		modeDialogBuilder.setTitle("Set Synthesis input mode");
	    		modeDialogBuilder.setSingleChoiceItems(synModes, synthesisMode, new CoupledMstripDialogClickListener(this));    		
	       		modeDialog = modeDialogBuilder.create();
	       		modeDialog.show();
	        	return true;
	        case android.R.id.home:
	        	// back arrow: close this activity
	        	finish(); 
	            return true;
	        default:
	            // Any other menu id is left to the base Activity.
	            return super.onOptionsItemSelected(item);
	    }
	}
	
	@Override
	protected void onPause() {
		super.onPause();
       SharedPreferences setup = getSharedPreferences(prefFileName, 0);
       SharedPreferences.Editor ed = setup.edit();
       ed.putString(keyPrefix  + "Er", permittivity.getText().toString());
       ed.putString(keyPrefix  + "L", length.getText().toString());
       ed.putString(keyPrefix  + "W", width.getText().toString());
       ed.putString(keyPrefix  + "S", spacing.getText().toString());
       ed.putString(keyPrefix  + "T", thickness.getText().toString());
       ed.putString(keyPrefix  + "tand", lossTangent.getText().toString());
       ed.putString(keyPrefix  + "H", height.getText().toString());
       ed.putString(keyPrefix  + "F", frequency.getText().toString());
       ed.putString(keyPrefix  + "Cond", conductivity.getText().toString());
       ed.putInt("syn_mode", synthesisMode);
       ed.putString(keyPrefix  + "Z0", z0.getText().toString());
       ed.putString(keyPrefix  + "Z0diff", z0Diff.getText().toString());
       ed.putString(keyPrefix  + "Z0comm", z0Common.getText().toString());
       ed.putString(keyPrefix  + "phase", phase.getText().toString());
       ed.putString(keyPrefix  + "Z_e", zEven.getText().toString());
       ed.putString(keyPrefix  + "Z_o", zOdd.getText().toString());
       ed.putString(keyPrefix  + "loss_e", lossEven.getText().toString());
       ed.putString(keyPrefix  + "Ee_e", effPermEven.getText().toString());
       ed.putString(keyPrefix  + "loss_o", lossOdd.getText().toString());
       ed.putString(keyPrefix  + "Ee_o", effPermOdd.getText().toString());
       ed.putString(keyPrefix  + "Pt_e", ptEven.getText().toString());
       ed.putString(keyPrefix  + "Pt_o", ptOdd.getText().toString());
       ed.putString(keyPrefix  + "k", couplingK.getText().toString());
       ed.putInt(keyPrefix  + "spinnerL_unit", lengthUnitSpinner.getSelectedItemPosition());
       ed.putInt(keyPrefix  + "spinnerW_unit", widthUnitSpinner.getSelectedItemPosition());
       ed.putInt(keyPrefix  + "spinnerS_unit", spacingUnitSpinner.getSelectedItemPosition());
       ed.putInt(keyPrefix  + "spinnerT_unit", thicknessUnitSpinner.getSelectedItemPosition());
       ed.putInt(keyPrefix  + "spinnerH_unit", heightUnitSpinner.getSelectedItemPosition());
       ed.putInt(keyPrefix  + "spinnerF_unit", freqUnitSpinner.getSelectedItemPosition());
       ed.putInt(keyPrefix  + "SpinnerCond",   condUnitSpinner.getSelectedItemPosition());

       ed.putInt("mstrip_Spinner_sub", substrateSpinner.getSelectedItemPosition());
       ed.putInt("mstrip_Spinner_cond_mat", conductorMaterialSpinner.getSelectedItemPosition());
       ed.commit();
   }

	@Override
	protected void onResume() {
		// This also runs right after onCreate, so a pending setup name replaces the values just
		// loaded from the working file.
		super.onResume();
		// check if there is a setup to be loaded from the setup load activity
       if (setup_save_load_new.selectedSetupFile != null && setup_save_load_new.selectedSetupFile != "") {
    	   // load the named saved setup file 	   
    	   restoreSetup(setup_save_load_new.selectedSetupFile);
    	   // clear setup name
    	   setup_save_load_new.selectedSetupFile = "";
       }
	}	
	
}
