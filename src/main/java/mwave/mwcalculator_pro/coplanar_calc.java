/*
 * Runs the coplanar waveguide calculator screen on Android. onCreate inflates the layout, binds
 * the input fields, unit spinners and radio buttons, writes hard-coded starting values, and then
 * overwrites them from this tool's own preferences file. onPause writes every field and spinner
 * position back to that same file, so the screen returns as it was left. The options menu saves
 * the current inputs as a default file, reloads that file, opens separate activities to save or
 * pick a named setup, and toggles the ground-plane diagram. onResume loads a setup chosen in the
 * picker, which it receives through a static field. buildWarnings is a static check of input
 * ratios that returns warning text.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import java.text.DecimalFormat;

public
class coplanar_calc extends Activity {

    /**
     * Unit spinners for the geometry inputs. Each shows labels from a resource array, and its
     * selected position is saved and restored under a "coplanar_spinner..." key.
     */
    private Spinner stripWidthUnit, substrateHeightUnit, thicknessUnit, frequencyUnit, lengthUnit, slotWidthUnit;
    Spinner conductivityUnit, substrateMaterial, conductorMaterial;
    RadioGroup modeGroup;
    private ImageView diagramImage;
    private MenuItem groundToggleItem;

	/**
	 * onCreate builds these from string resources. prefFileName names the session file that
	 * onPause writes and onCreate reads. defaultFileName names the file used by Save_Default and
	 * Reset_Default.
	 */
	public
	String		prefFileName, defaultFileName, fillInText, sharedPrefsName, subDir;
	/**
	 * Prepended to the resource file names so this tool's files stay apart from others. It is also
	 * passed to the setup activities as FILE_PREFIX.
	 */
	private String		prefKeyPrefix;
	private String		activityName;

	/**
	 * Whether the bottom ground plane is shown. It selects the diagram drawable, sets the menu
	 * checkbox, and is stored under "coplanar_gnd".
	 */
	boolean		groundEnabled;
	/**
	 * Multipliers for each input's selected unit. updateUnitFactors takes them from the numeric
	 * array entry that matches each unit label.
	 */
	double	stripWidthFactor, substrateHeightFactor, thicknessFactor, frequencyFactor, lengthFactor;
	double slotWidthFactor, conductivityFactor;
	public String setupTitlePrefix, notesText;
	RadioButton wCalcButton, sCalcButton;
	boolean		calcFlag, synthFlag;
	/**
	 * synMode 1 shows the W/S radio group and 0 hides it; it also decides whether k is restored
	 * from a file. synMode2 is only carried through saving and loading here.
	 */
	public int		synMode, synMode2;
	boolean setupLoaded;
	CoplanarLineModel calcResult, synthResult;
		
	/**
	 * Text fields for inputs and results. effectivePermittivityField, attenuationField and
	 * powerField hold results, and loadPreferences blanks them.
	 */
	EditText	kField, relativePermittivityField, stripWidthField, slotWidthField, substrateHeightField, thicknessField, lengthField, impedanceField, effectivePermittivityField, attenuationField, powerField,
				frequencyField, lossTangentField, phaseField, conductivityField;
  /**
   * "#.####" prints up to four decimals and drops trailing zeros. For example, 3.14159 becomes
   * "3.1416" and 2.5 stays "2.5".
   */
  DecimalFormat decimalFormat = new DecimalFormat("#.####");
  DecimalFormat altDecimalFormat = new DecimalFormat("#.####");
  DecimalFormat exponentFormat = new DecimalFormat("#.###E0");
	
	
	/**
	 * Runs before onCreate, so no views exist yet and only plain fields are set. Every factor
	 * starts at 1.0 and stays there until updateUnitFactors matches a unit label.
	 */
	public coplanar_calc()
	{
		//default setting
		stripWidthFactor		= 1.0;
		substrateHeightFactor	= 1.0;
		thicknessFactor			= 1.0;
		frequencyFactor		= 1.0;
		lengthFactor		= 1.0;
		slotWidthFactor = 1.0;
		conductivityFactor = 1.0;
		
		synMode = 1;		//synthesis mode
		synMode2 = 0;
		
		notesText = "";
		setupTitlePrefix = "Coplanar waveguide, setup: ";		//Setup header
		prefKeyPrefix = "coplanar_";		//File name prefix
		activityName = "coplanar_calc";	//Activity name
		
		groundEnabled = true;
		calcFlag = false;
		synthFlag = false;
		setupLoaded = false;	//Controls for when a setup is loaded
	}


    //Check limits of input params and return warnings
    //***************************************************
    public static String buildWarnings
			(
					double stripWidth,
					double slotWidth,
					double substrateHeight,
					double thickness,
					double frequency,
					double Er
			)
    {
        //Single warning header placed before all warning lines
        String header = "";
        // Each warning string stays empty unless its test trips. Every tripped test sets the
        // header, so at most one header line appears, and input with nothing out of range returns
        // an empty string. The last tripped test decides the header's exact text, which differs
        // only by a space before the newline.
        String freqWarning = "";
        String widthWarning = "";
        String slotWarning = "";
        String erWarning = "";
        String thicknessWarning = "";

				// These are plain double divisions. A zero strip width with a positive thickness
				// makes T/W Infinity, which trips the T test. Zero over zero gives NaN, and every
				// comparison on NaN is false.
				double thckDivStrip =  thickness/stripWidth;
				double slotDivHeight =  slotWidth / substrateHeight;

				// Worked example with onCreate's starting values W=852, S=200, H=25, T=5, Er=4.3,
				// F=10. W/H = 34.08 trips the W/H test. S/H = 8, T/W ≈ 0.006 and Er all pass, and
				// 10*25/1e6 is far below 25. The result is the header plus the two W/H lines.
				double widthDivHeight =  stripWidth/substrateHeight;

		    //****************************************************************************
		    //Test for warnings
		    //****************************************************************************

        //Test frequency
        if (frequency * substrateHeight / 1e6 > 25.) {
            // Frequency test: frequency times substrate height, divided by 1e6, must stay at or
            // below 25, in whatever units the caller passes.
            header = "Warning: \n";
            freqWarning = "- F is outside the range\n";
        }

				// Runs only for a positive ratio, so a zero, negative or NaN W/H skips the range
				// check instead of reporting it. The S/H test below uses the same guard.
				if (widthDivHeight > 0.) {
        	if (widthDivHeight < 0.1 || widthDivHeight > 10.){
        	    header = "Warning:\n";
        	    widthWarning = "- W/H is outside the range\n";
				widthWarning += "  For best accuracy 0.1 < W/H < 10\n\n";
          		}
				}

			if (slotDivHeight > 0.) {
      		if (slotDivHeight < 0.1 || slotDivHeight > 10.){
      	    	header = "Warning: \n";
      	    	slotWarning = "- S/H is outside the range\n";
				slotWarning += "  For best accuracy 0.1 < S/H < 10\n\n";
        		}
			}
				// Er has no positivity guard. Exactly 1 or 18 passes, and anything below 1,
				// including 0, warns.
				if (Er < 1. || Er > 18.){
        	    header = "Warning: \n";
        	    erWarning = "- Er is outside the range\n";
				erWarning += "  For best accuracy 1.0 < Er < 18\n\n";
      		}

			// T/W above 0.5 means T is more than half of W; exactly half passes.
			if (thckDivStrip > 0.5) {
        	    header = "Warning: \n";
        	    thicknessWarning = "- T is outside the range\n";
				thicknessWarning += "  For best accuracy T < W/2\n\n";
      		}

        // The output order is fixed: frequency, W/H, S/H, Er, then T.
        return header + freqWarning + widthWarning + slotWarning + erWarning + thicknessWarning;
    }


	//*******************************
	//Set visibility for
	//synthesis mode radio buttons
	//*******************************
	private void applyMode(int selectedMode) {
		// Only 0 and 1 are handled; any other value leaves visibility and colors unchanged. In
		// mode 1 the checked button is drawn black and the other in blue (19, 151, 238), so the
		// colors follow the radio state at the moment of the call.
		switch(selectedMode) {
		case 0: // hide
			modeGroup.setVisibility(View.INVISIBLE);
			break;
		case 1: // show
			modeGroup.setVisibility(View.VISIBLE);
			if(wCalcButton.isChecked()) {
				wCalcButton.setTextColor(Color.BLACK);
				sCalcButton.setTextColor(Color.rgb(19, 151, 238));
			}
			else {
				sCalcButton.setTextColor(Color.BLACK);
				wCalcButton.setTextColor(Color.rgb(19, 151, 238));
			}
			break;
		}
	}

	
	//********************************************************
	//Load setup parameters into program
	//and display the currently selected synthesis radiobutton 
	//********************************************************

	private void loadPreferences(String fileName) {
        // Reads a whole setup from the named preferences file. Reset_Default calls it with
        // defaultFileName, and onResume calls it with the file picked in the setup list. Every
        // step writes to a view, so onCreate must have bound them first.
        SharedPreferences prefs = getSharedPreferences(fileName, MODE_PRIVATE);
			groundEnabled = prefs.getBoolean("coplanar_gnd", true);
			if(groundEnabled) {
				diagramImage.setImageDrawable(getResources().getDrawable(R.drawable.coplanar));
			} else {
				diagramImage.setImageDrawable(getResources().getDrawable(R.drawable.coplanar_no_gnd));
			}
			// synMode ends up as 1 whatever is stored. applyMode therefore shows the radio group,
			// and the case 1 branch runs, which restores Z0 and blanks k.
			synMode = prefs.getInt("syn_mode", 0);
			synMode = 1;
			synMode2 = prefs.getInt("syn_mode2", 0);
			applyMode(synMode);
			switch(synMode){

			case 0:	impedanceField.setText(prefs.getString("coplanar_Z0", ""));
					kField.setText(prefs.getString("coplanar_k", ""));

					break;
			case 1: impedanceField.setText(prefs.getString("coplanar_Z0", ""));
					kField.setText("");
					break;

			}
			// A missing key falls back to the literal shown. For example, Er becomes 9.8 and W
			// becomes 435 when the file lacks them.
			relativePermittivityField.setText(prefs.getString("coplanar_Er", "9.8"));
			lengthField.setText(prefs.getString("coplanar_L", "3120"));
			stripWidthField.setText(prefs.getString("coplanar_W", "435"));
			slotWidthField.setText(prefs.getString("coplanar_S", "300"));
			thicknessField.setText(prefs.getString("coplanar_T", "5"));
			lossTangentField.setText(prefs.getString("coplanar_tand", "0.002"));
			substrateHeightField.setText(prefs.getString("coplanar_H", "25"));
			frequencyField.setText(prefs.getString("coplanar_F", "10"));
			conductivityField.setText(prefs.getString("coplanar_Cond", "4.1e7"));
			phaseField.setText(prefs.getString("coplanar_phase", ""));

			//Results are cleared
			effectivePermittivityField.setText("");
			attenuationField.setText("");

			powerField.setText("");

			// Stored positions are indexes into each adapter's array, so they stay meaningful only
			// while the resource arrays keep their order. Height, frequency and conductivity
			// default to index 2, matching onCreate's starting selections.
			lengthUnit.setSelection(prefs.getInt("coplanar_spinnerL_unit", 0));
			stripWidthUnit.setSelection(prefs.getInt("coplanar_spinnerW_unit", 0));
			slotWidthUnit.setSelection(prefs.getInt("coplanar_spinnerS_unit", 0));
			thicknessUnit.setSelection(prefs.getInt("coplanar_spinnerT_unit", 0));
			substrateHeightUnit.setSelection(prefs.getInt("coplanar_spinnerH_unit", 2));
			frequencyUnit.setSelection(prefs.getInt("coplanar_spinnerF_unit", 2));
			conductivityUnit.setSelection(prefs.getInt("coplanar_SpinnerCond", 2));
			conductorMaterial.setSelection(prefs.getInt("coplanar_Spinner_cond_mat", 0));
			substrateMaterial.setSelection(prefs.getInt("coplanar_Spinner_sub", 0));
	}

	//***************************
	//Clear all inputs and outputs
	//***************************
	public final void clearInputs() {
		// Blanks geometry, frequency, Z0, phase, k and the results. Er, loss tangent and
		// conductivity are left as they are, so material properties survive a clear.
		impedanceField.setText("");
		lengthField.setText("");
		stripWidthField.setText("");
		slotWidthField.setText("");
		thicknessField.setText("");
		phaseField.setText("");
		substrateHeightField.setText("");
		frequencyField.setText("");
		effectivePermittivityField.setText("");
		attenuationField.setText("");
		powerField.setText("");
    kField.setText("");
	}

	
	final void updateUnitFactors() {
		
		//Physical units
		String[] unit, unit_d;
		// unit holds the spinner labels and unit_d the matching multipliers, as strings at the
		// same index. The two arrays must stay parallel, or parseDouble reads another unit's
		// number or the index runs past unit_d.
		unit = getResources().getStringArray(R.array.unit);
		unit_d = getResources().getStringArray(R.array.unit_d);
				
		// Each spinner's selected label is compared with every entry, and a match sets that factor
		// from the same index. With no match, the factor keeps its previous value, which is 1.0
		// from the constructor the first time.
		for (int i = 0; i < unit.length; i++) {
			if (stripWidthUnit.getSelectedItem().equals(unit[i]))		stripWidthFactor		= Double.parseDouble(unit_d[i]);
			if (slotWidthUnit.getSelectedItem().equals(unit[i]))		slotWidthFactor		= Double.parseDouble(unit_d[i]);
			if (substrateHeightUnit.getSelectedItem().equals(unit[i]))	substrateHeightFactor	= Double.parseDouble(unit_d[i]);
			if (thicknessUnit.getSelectedItem().equals(unit[i]))		thicknessFactor			= Double.parseDouble(unit_d[i]);
			if (lengthUnit.getSelectedItem().equals(unit[i]))		lengthFactor			= Double.parseDouble(unit_d[i]);
		}
		
		String[] cond_unit, cond_unit_d;
		// Conductivity uses its own label and multiplier pair of arrays, matched the same way.
		cond_unit = getResources().getStringArray(R.array.unit_ohm_m);
		cond_unit_d = getResources().getStringArray(R.array.unit_ohm_m_d);
				
		for (int i = 0; i < cond_unit.length; i++) {
			if (conductivityUnit.getSelectedItem().equals(cond_unit[i]))		conductivityFactor		= Double.parseDouble(cond_unit_d[i]);
		}
		
		//Frequency
		String[] freq, freq_d;	
		// Frequency uses its own label and multiplier pair of arrays; the selected label picks
		// frequencyFactor.
		freq = getResources().getStringArray(R.array.freq);
		freq_d = getResources().getStringArray(R.array.freq_d);
		
		for (int i = 0; i < freq.length; i++) {
			if (frequencyUnit.getSelectedItem().equals(freq[i])){		
				frequencyFactor		= Double.parseDouble(freq_d[i]);	
			}
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Order matters here. setContentView must run before any findViewById, adapters must be
		// attached before setSelection, and every view must be bound before the saved state is
		// applied.
		super.onCreate(savedInstanceState);

		setContentView(R.layout.coplanar);

		// The home-up arrow is only enabled on SDK 14 or later. Pressing it reaches
		// android.R.id.home in onOptionsItemSelected, which finishes the activity.
		if (Build.VERSION.SDK_INT >= 14) {
		    getActionBar().setDisplayHomeAsUpEnabled(true);
		}

		//************************************************************************************************
		//Initial variables
		//************************************************************************************************
		calcResult = new CoplanarLineModel();
		synthResult = new CoplanarLineModel();

		// copy references to our own prefs file, built from a filename
		defaultFileName = prefKeyPrefix + getResources().getString(R.string.TOOL_DEFAULT_FILE_NAME);
		prefFileName = prefKeyPrefix + getResources().getString(R.string.TOOL_PREF_FILE_NAME);
		fillInText = getResources().getString(R.string.FILL_IN_TEXT);
		sharedPrefsName = getResources().getString(R.string.SHARED_PREFS);
    subDir = getResources().getString(R.string.SUB_DIR);
			
		//***************************************
		//Initial controls
		//***************************************
		kField = (EditText) findViewById(R.id.coplanar_k);
		relativePermittivityField = (EditText) findViewById(R.id.coplanar_Er);
		stripWidthField = (EditText) findViewById(R.id.coplanar_W);
		slotWidthField = (EditText) findViewById(R.id.coplanar_S);
		substrateHeightField = (EditText) findViewById(R.id.coplanar_H);
		thicknessField = (EditText) findViewById(R.id.coplanar_T);
		lengthField = (EditText) findViewById(R.id.coplanar_L);
		impedanceField = (EditText) findViewById(R.id.coplanar_Z0);
		effectivePermittivityField = (EditText) findViewById(R.id.coplanar_Ee);
		attenuationField = (EditText) findViewById(R.id.coplanar_loss);
		powerField = (EditText) findViewById(R.id.coplanar_Pt);
		frequencyField = (EditText) findViewById(R.id.coplanar_F);
		lossTangentField = (EditText) findViewById(R.id.coplanar_tand);
	    phaseField = (EditText) findViewById(R.id.coplanar_phase);
		conductivityField = (EditText) findViewById(R.id.coplanar_Cond);
		modeGroup = (RadioGroup) findViewById(R.id.coplanar_radio_group);
		wCalcButton = (RadioButton) findViewById(R.id.button_W_calc_coplanar);
		sCalcButton = (RadioButton) findViewById(R.id.button_S_calc_coplanar);
		
		//************************************************************
		//Unit selection
		//************************************************************
		stripWidthUnit = (Spinner) findViewById(R.id.coplanar_SpinnerW);
		slotWidthUnit = (Spinner) findViewById(R.id.coplanar_SpinnerS);
		substrateHeightUnit = (Spinner) findViewById(R.id.coplanar_SpinnerH);
		thicknessUnit = (Spinner) findViewById(R.id.coplanar_SpinnerT);
		lengthUnit = (Spinner) findViewById(R.id.coplanar_SpinnerL);
		frequencyUnit = (Spinner) findViewById(R.id.coplanar_SpinnerF);
		conductivityUnit = (Spinner) findViewById(R.id.coplanar_SpinnerCond);
		substrateMaterial = (Spinner) findViewById(R.id.coplanar_Spinner_sub);
		conductorMaterial = (Spinner) findViewById(R.id.coplanar_Spinner_cond_mat);
		diagramImage = (ImageView) findViewById(R.id.coplanar_img);

		wCalcButton.setOnClickListener(new PrimaryColorClickListener(this));
		sCalcButton.setOnClickListener(new SecondaryColorClickListener(this));

		//*******************************************************
		//Unit arrays passed to corresponding spinner controls
		//**********************************************
		ArrayAdapter<CharSequence> a_stripWidthUnit = ArrayAdapter.createFromResource(
				this, R.array.unit, R.layout.spinnerlayout);

		a_stripWidthUnit.setDropDownViewResource(R.layout.spinner_item);
		stripWidthUnit.setAdapter(a_stripWidthUnit);
		
		
		ArrayAdapter<CharSequence> a_substrateHeightUnit = ArrayAdapter.createFromResource(
				this, R.array.unit, R.layout.spinnerlayout);

		a_substrateHeightUnit.setDropDownViewResource(R.layout.spinner_item);
		
		substrateHeightUnit.setAdapter(a_substrateHeightUnit);
		// Index 2 is the starting unit for height, and below for frequency and conductivity. The
		// same indexes are the fallbacks when the session file lacks a saved position.
		substrateHeightUnit.setSelection(2);
		
		ArrayAdapter<CharSequence> a_thicknessUnit = ArrayAdapter.createFromResource(
				this, R.array.unit, R.layout.spinnerlayout);
		a_thicknessUnit.setDropDownViewResource(R.layout.spinner_item);
		thicknessUnit.setAdapter(a_thicknessUnit);
		
		ArrayAdapter<CharSequence> a_frequencyUnit = ArrayAdapter.createFromResource(
				this, R.array.freq, R.layout.spinnerlayout);
		
		a_frequencyUnit.setDropDownViewResource(R.layout.spinner_item);
		frequencyUnit.setAdapter(a_frequencyUnit);
		frequencyUnit.setSelection(2);
		
		ArrayAdapter<CharSequence> a_lengthUnit = ArrayAdapter.createFromResource(
		this, R.array.unit, R.layout.spinnerlayout);
		
		a_lengthUnit.setDropDownViewResource(R.layout.spinner_item);
		lengthUnit.setAdapter(a_lengthUnit);
		
		ArrayAdapter<CharSequence> a_slotWidthUnit = ArrayAdapter.createFromResource(
		this, R.array.unit, R.layout.spinnerlayout);
		
		a_slotWidthUnit.setDropDownViewResource(R.layout.spinner_item);
		slotWidthUnit.setAdapter(a_slotWidthUnit);
		
		ArrayAdapter<CharSequence> a_conductivityUnit = ArrayAdapter.createFromResource(
		this, R.array.unit_ohm_m, R.layout.spinnerlayout);
		
		a_conductivityUnit.setDropDownViewResource(R.layout.spinner_item);
		conductivityUnit.setAdapter(a_conductivityUnit);
		conductivityUnit.setSelection(2);
		
		ArrayAdapter<CharSequence> a_substrateMaterial = ArrayAdapter.createFromResource(
		this, R.array.substrate_material_name, R.layout.spinnerlayout_small);
		
		a_substrateMaterial.setDropDownViewResource(R.layout.spinner_item);
		substrateMaterial.setAdapter(a_substrateMaterial);
		substrateMaterial.setSelection(0);
		substrateMaterial.setOnItemSelectedListener(new SubstrateSelectionListener(this));
		
		ArrayAdapter<CharSequence> a_conductorMaterial = ArrayAdapter.createFromResource(
		this, R.array.material3, R.layout.spinnerlayout_small);
		
		a_conductorMaterial.setDropDownViewResource(R.layout.spinner_item);
		conductorMaterial.setAdapter(a_conductorMaterial);
		conductorMaterial.setSelection(0);
		conductorMaterial.setOnItemSelectedListener(new CoplanarMaterialListener(this));

		((Button)findViewById(R.id.button_clear)).setOnClickListener(
                new CoplanarToggleClickListener(this));
		
		stripWidthField.requestFocus();

		((Button)findViewById(R.id.button_calc_coplanar)).setOnClickListener(new CoplanarCalculateClickListener(this));
		((Button)findViewById(R.id.button_synth_coplanar)).setOnClickListener(new CoplanarSynthesizeClickListener(this));
			
		//Default setup
		relativePermittivityField.setText("4.3");
		lengthField.setText("4400");
		stripWidthField.setText("852");
		slotWidthField.setText("200");
		thicknessField.setText("5");
		lossTangentField.setText("0.02");
		substrateHeightField.setText("25");
		frequencyField.setText("10");
		conductivityField.setText("5.96e7");

		//****************************************
		//Load saved setup parameters if applicable
		//****************************************
        SharedPreferences prefs = getSharedPreferences(prefFileName, MODE_PRIVATE);
			groundEnabled = prefs.getBoolean("coplanar_gnd", true);
			if(groundEnabled) {
				diagramImage.setImageDrawable(getResources().getDrawable(R.drawable.coplanar));
			} else {
				diagramImage.setImageDrawable(getResources().getDrawable(R.drawable.coplanar_no_gnd));
			}
            synMode = prefs.getInt("syn_mode", 0);
            // As in loadPreferences, the mode is forced to 1, so the radio group is shown and the
            // case 1 branch runs.
            synMode = 1;
            synMode2 = prefs.getInt("syn_mode2", 0);
            applyMode(synMode);
			switch(synMode){

			case 0:	impedanceField.setText(prefs.getString("coplanar_Z0", ""));
					kField.setText(prefs.getString("coplanar_k", ""));
					break;
			case 1: impedanceField.setText(prefs.getString("coplanar_Z0", ""));
					kField.setText("");
					break;

			}

			relativePermittivityField.setText(prefs.getString("coplanar_Er", "4.3"));
			lengthField.setText(prefs.getString("coplanar_L", "4400"));
			stripWidthField.setText(prefs.getString("coplanar_W", "850"));
			slotWidthField.setText(prefs.getString("coplanar_S", "200"));
			thicknessField.setText(prefs.getString("coplanar_T", "5"));
			lossTangentField.setText(prefs.getString("coplanar_tand", "0.02"));
			substrateHeightField.setText(prefs.getString("coplanar_H", "25"));
			frequencyField.setText(prefs.getString("coplanar_F", "10"));
			conductivityField.setText(prefs.getString("coplanar_Cond", "5.96e7"));
			// k and Z0 are read again here, so k keeps its stored value even though the case 1
			// branch just blanked it.
			kField.setText(prefs.getString("coplanar_k", ""));
			impedanceField.setText(prefs.getString("coplanar_Z0", ""));
			phaseField.setText(prefs.getString("coplanar_phase", ""));
			attenuationField.setText(prefs.getString("coplanar_loss", ""));
			effectivePermittivityField.setText(prefs.getString("coplanar_Ee", ""));
      powerField.setText(prefs.getString("coplanar_Pt", ""));

			// The adapters were attached above, so these stored positions select real entries and
			// replace the index 2 starting selections.
			lengthUnit.setSelection(prefs.getInt("coplanar_spinnerL_unit", 0));
			stripWidthUnit.setSelection(prefs.getInt("coplanar_spinnerW_unit", 0));
			slotWidthUnit.setSelection(prefs.getInt("coplanar_spinnerS_unit", 0));
			thicknessUnit.setSelection(prefs.getInt("coplanar_spinnerT_unit", 0));
			substrateHeightUnit.setSelection(prefs.getInt("coplanar_spinnerH_unit", 2));
			frequencyUnit.setSelection(prefs.getInt("coplanar_spinnerF_unit", 2));
			conductivityUnit.setSelection(prefs.getInt("coplanar_SpinnerCond", 2));
			conductorMaterial.setSelection(prefs.getInt("coplanar_Spinner_cond_mat", 0));
			substrateMaterial.setSelection(prefs.getInt("coplanar_Spinner_sub", 0));

	}
	
	//**************************************************
	//Adds items to the menu based on coplanar_menu.xml
	//**************************************************
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.coplanar_menu, menu);
        
        // groundToggleItem is only assigned here. onPrepareOptionsMenu and the ground toggle both
        // dereference it, so they depend on the menu having been created first.
        groundToggleItem = menu.findItem(R.id.Toggle_bottom_ground); //Ground shielding plane checkbox in menu
        return true;

    }
    

	//*********************************
	//Handles menu item selection
	//*********************************
    
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        
        // handled stays false for items not listed below, and those items are passed to the
        // superclass.
        boolean handled = false;
        Intent i;
        Bundle b;
        
        switch (item.getItemId()) {

        	case android.R.id.home:
            finish();
            handled = true;
            break;
	        case R.id.help:
				    i = new Intent(this, coplanar_help.class);
				    startActivity(i);
	            handled = true;
	            break;
	        case R.id.Save_Default:
	        	SharedPreferences prefs;

				//Variables to be saved as new defaults
				prefs = getSharedPreferences(defaultFileName, MODE_PRIVATE);	
	            SharedPreferences.Editor ed = prefs.edit();

	            ed.putBoolean("coplanar_gnd", groundEnabled);
                ed.putInt("syn_mode", synMode);
                ed.putInt("syn_mode2", synMode2);
	            ed.putString("coplanar_Er", relativePermittivityField.getText().toString());
	            ed.putString("coplanar_L", lengthField.getText().toString());
	            ed.putString("coplanar_W", stripWidthField.getText().toString());
	            ed.putString("coplanar_S", slotWidthField.getText().toString());
	            ed.putString("coplanar_T", thicknessField.getText().toString());
	            ed.putString("coplanar_tand", lossTangentField.getText().toString());
	            ed.putString("coplanar_H", substrateHeightField.getText().toString());
				ed.putString("coplanar_F", frequencyField.getText().toString());
				ed.putString("coplanar_Cond", conductivityField.getText().toString());
	            ed.putString("coplanar_Z0", impedanceField.getText().toString());
	            ed.putString("coplanar_phase", phaseField.getText().toString());
				
				ed.putInt("coplanar_spinnerL_unit", lengthUnit.getSelectedItemPosition());
				ed.putInt("coplanar_spinnerW_unit", stripWidthUnit.getSelectedItemPosition());
				ed.putInt("coplanar_spinnerS_unit", slotWidthUnit.getSelectedItemPosition());
				ed.putInt("coplanar_spinnerT_unit", thicknessUnit.getSelectedItemPosition());
				ed.putInt("coplanar_spinnerH_unit", substrateHeightUnit.getSelectedItemPosition());
				ed.putInt("coplanar_spinnerF_unit", frequencyUnit.getSelectedItemPosition());
				ed.putInt("coplanar_SpinnerCond", conductivityUnit.getSelectedItemPosition());
                ed.putInt("coplanar_Spinner_sub", substrateMaterial.getSelectedItemPosition());
                ed.putInt("coplanar_Spinner_cond_mat", conductorMaterial.getSelectedItemPosition());
				ed.commit();

				handled = true;
	            break;
	        case R.id.Reset_Default:
	        	// Reloads from the default file. loadPreferences also blanks the results and
	        	// redraws the diagram for the stored ground state.
	        	loadPreferences(defaultFileName);
	        	setupLoaded = false;

	        	handled = true;
	            break;
	            
	        case R.id.Save_Setup:
				//save current file name
				b = new Bundle();
				// The save activity receives the file prefix and the session file name as the
				// Intent extras FILE_PREFIX and PREF_FILE_NAME.
				b.putString("FILE_PREFIX", prefKeyPrefix);
				b.putString("PREF_FILE_NAME", prefFileName);
				i = new Intent(this, setup_save_new.class);
				i.putExtras(b);
				startActivity(i);
				handled = true;
	        	break;
	            
	        case R.id.Load_Setup:
				//Open the list of saved setups for this tool
				b = new Bundle();
				// The picker receives the prefix and this activity's name. A chosen file comes
				// back through setup_save_load_new.selectedSetupFile, which onResume reads when
				// this screen returns.
				b.putString("FILE_PREFIX", prefKeyPrefix);
				b.putString("ACTIVITY_NAME", activityName);

				i = new Intent(this, setup_save_load_new.class);
				i.putExtras(b);
				startActivity(i);
				handled = true;
	        	setupLoaded = false;
	        	break;
	        
	        case R.id.Toggle_bottom_ground:		// Changes visible image and variables based on check of checkbox
	        	// Flips groundEnabled and keeps the menu check and the diagram in step with it.
	        	// onPause and Save_Default then store the new value under coplanar_gnd.
	        	if(groundEnabled) {	// If visible, switch to invisible and change menu item icon
	        		groundEnabled = false;
	        		groundToggleItem.setChecked(false);
	        		diagramImage.setImageDrawable(getResources().getDrawable(R.drawable.coplanar_no_gnd));	        		
	        	} else {	// If invis then make visible
	        		groundEnabled = true;
	        		groundToggleItem.setChecked(true);
	        		diagramImage.setImageDrawable(getResources().getDrawable(R.drawable.coplanar));
	        	}

                handled = true;
                break;

        }
        if (!handled)
            handled = super.onOptionsItemSelected(item);
        return handled;
    }
	    
	//*******************************************
	// Saved setup parameters on exit
	//*******************************************
	 
	@Override
	protected void onPause() {
		// Writes everything the screen holds to prefFileName: inputs, results, k, mode flags,
		// ground state and spinner positions. onCreate reads them back on the next launch. commit
		// blocks until the write finishes, so the state is stored before the activity can stop.
		super.onPause();

        SharedPreferences prefs = getSharedPreferences(prefFileName, MODE_PRIVATE);
	     SharedPreferences.Editor ed = prefs.edit();

	     ed.putString("coplanar_Er", relativePermittivityField.getText().toString());
	     ed.putString("coplanar_L", lengthField.getText().toString());
	     ed.putString("coplanar_W", stripWidthField.getText().toString());
		ed.putString("coplanar_S", slotWidthField.getText().toString());
	     ed.putString("coplanar_T", thicknessField.getText().toString());
	     ed.putString("coplanar_tand", lossTangentField.getText().toString());
	     ed.putString("coplanar_H", substrateHeightField.getText().toString());
	     ed.putString("coplanar_F", frequencyField.getText().toString());
	     ed.putString("coplanar_Cond", conductivityField.getText().toString());        
		ed.putInt("syn_mode", synMode);
        ed.putInt("syn_mode2", synMode2);
        ed.putBoolean("coplanar_gnd", groundEnabled);
	     ed.putString("coplanar_k", kField.getText().toString());
	     ed.putString("coplanar_Z0", impedanceField.getText().toString());
	     ed.putString("coplanar_phase", phaseField.getText().toString());
	     ed.putString("coplanar_loss", attenuationField.getText().toString());
	     ed.putString("coplanar_Ee", effectivePermittivityField.getText().toString());
          ed.putString("coplanar_Pt", powerField.getText().toString());
	     ed.putInt("coplanar_spinnerL_unit", lengthUnit.getSelectedItemPosition());
	     ed.putInt("coplanar_spinnerW_unit", stripWidthUnit.getSelectedItemPosition());
		ed.putInt("coplanar_spinnerS_unit", slotWidthUnit.getSelectedItemPosition());
	     ed.putInt("coplanar_spinnerT_unit", thicknessUnit.getSelectedItemPosition());
	     ed.putInt("coplanar_spinnerH_unit", substrateHeightUnit.getSelectedItemPosition());
	     ed.putInt("coplanar_spinnerF_unit", frequencyUnit.getSelectedItemPosition());      
	     ed.putInt("coplanar_SpinnerCond", conductivityUnit.getSelectedItemPosition());
         ed.putInt("coplanar_Spinner_sub", substrateMaterial.getSelectedItemPosition());
         ed.putInt("coplanar_Spinner_cond_mat", conductorMaterial.getSelectedItemPosition());
	     ed.commit();
	
	}
	
    //**************************************************************************************
    //Setups and holds the status of the menu checkboxes while opening the menu.
    //NOTE: Reflects the existing status of the menu on the canvas - does not set the status.
    //**************************************************************************************
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        
		// Runs each time the menu is about to show. It copies groundEnabled into the checkbox so
		// it matches a state restored from the session file or a loaded setup.
		if (groundEnabled) {
			groundToggleItem.setChecked(true);
		} else {
			groundToggleItem.setChecked(false);

		}


		
		return true;
    }
	
	//************************************************
	//Loads a new setup upon exit of the setup_save_load activity 
	//************************************************
	@Override
    protected void onResume() {
    	super.onResume();
	  		
  		// Loads the setup chosen in the setup list, then sets the static field to "" so the same
  		// file is not loaded again on a later resume. onResume follows onCreate, so a pending
  		// choice overrides the session state restored there.
  		if(setup_save_load_new.selectedSetupFile!=null && setup_save_load_new.selectedSetupFile!=""){
					loadPreferences(setup_save_load_new.selectedSetupFile);
					setup_save_load_new.selectedSetupFile = "";			
			}

	}
}
