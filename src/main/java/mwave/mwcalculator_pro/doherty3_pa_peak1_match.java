/*
 * Activity for a screen with input fields for an S22 pair, an Rpoff/Xpoff pair, RF/XF and two
 * impedance references (Zpi, Zp1aF), plus four result fields (Z1, L1, L2, ZpaOff), all kept in
 * SharedPreferences. onCreate finds the views, writes built-in defaults and then calls
 * loadSettings to overlay values saved under prefFileName. onResume may then overlay a chosen
 * setup file once, and onPause writes every field and both radio states back. Two radio buttons
 * mark which input pair is active through hints and blue labels. computeImpedance and
 * computeReflection read the shared fields rTarget, zScale, s22Re and s22Im and write phaseAngle,
 * impedanceScale, characteristicZ and angleResult.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import java.text.DecimalFormat;

import org.apache.commons.math.complex.Complex;

public class doherty3_pa_peak1_match extends Activity  {
	
	/***************************************************************
	 * FIELD VARIABLE                                                *
	 **************************************************************/
	// sharedPreferences File Name
	public String prefFileName;
	/**
	 * File used by the Save_Default and Reset_Default menu items, kept apart from prefFileName,
	 * which holds the screen's working state across pauses.
	 */
	public String defaultFileName;
	
	public String fillInText;

    // display values
    public double impedanceScale;
    /**
     * phaseAngle and angleResult are in degrees, folded into [0, 180) unless NaN; impedanceScale
     * and characteristicZ are also written by both compute methods.
     */
    public double phaseAngle;
    public double characteristicZ;
    public double angleResult;
    /**
     * rTarget and zScale are read by the compute methods but never set in this class, so they must
     * hold the current inputs before either method runs.
     */
    public double rTarget;
    public double zScale;
    
    // input values
    public double rPart, xPart; 
    /**
     * Read, like rTarget, by both compute methods as the real and imaginary parts of S22.
     */
    public double s22Re, s22Im; 
    // local reflection coefficients
    double gammaRe, gammaIm;

    // number formats
    DecimalFormat formatShort = null;
    /**
     * Patterns built in onCreate with two or four decimals, plain or with an exponent; for
     * example, 1234.56789 gives 1234.5679 under formatLong.
     */
    DecimalFormat formatLong = null;
    DecimalFormat formatShortSci = null;
    DecimalFormat formatLongSci = null;
    
    // overtly large values
    Double infinityValue = 1.e+50;
    Double limitValue = 1.e+51;

    EditText editS22re;//1
    EditText editS22im;//2
    
    EditText editRpoff;//3
    EditText editXpoff;//4
    
    EditText editRF;//5
    EditText editXF;//6

    /**
     * Z1, L1, L2 and ZpaOff are result fields: they default to empty, get no keypad override and
     * are cleared whenever the reference impedances change or defaults are reset.
     */
    EditText editZ1;//7
    EditText editL1;//8
    EditText editZp1aF;//9
    EditText editL2;//10
    EditText editZpaOff;//11
    EditText editZpi;//12
    
      
    // labels
    TextView labelS22re;
    TextView labelS22reSecond;	
    TextView labelRpoff;
    TextView labelRpoffSecond;	

    /**
     * The checked one decides which input pair gets the "Input" hint and blue labels; the other
     * pair gets empty hints and black labels.
     */
    RadioButton radioS22;      
    RadioButton radioZpoff;

    /***************************************************************
	 * PRIVATE VARIABLE                                                *
	 **************************************************************/
    private String colorGreen = "#008000";
 	
	/**
	 * default input values
	 */
	private final String defaultS22re = "-0.9868";
	/**
	 * Built-in values that onCreate writes first and that act as fallbacks when a preferences key
	 * is missing.
	 */
	private final String defaultS22im = "-0.0129";
	private final String defaultRpoff = "0.33";
	private final String defaultXpoff = "-0.328";
	
	private final String defaultRF = "1.514";
	private final String defaultXF = "-2.413";
	private final String defaultZp1aF = "25";
	private final String defaultZpi = "50";
	
	/**
	 * Fills every field and radio button from the named preferences file, then restyles the input
	 * pairs and decides the text and colour of Zpi and Zp1aF. Because it writes to the views, it
	 * must run only after onCreate has looked them up.
	 */
	private void loadSettings(String fileChosen){
		//Loads settings from different files
		
		SharedPreferences settings = getSharedPreferences(fileChosen, MODE_PRIVATE);
    	   
		// Each input falls back to its built-in default, and each result field falls back to an
		// empty string.
		editS22re.setText(settings.getString("doherty3_pa_peak1_match_S22re", defaultS22re));
		editS22im.setText(settings.getString("doherty3_pa_peak1_match_S22im", defaultS22im));
		
		editRF.setText(settings.getString("doherty3_pa_peak1_match_RF", defaultRF));
		editXF.setText(settings.getString("doherty3_pa_peak1_match_XF", defaultXF));
		
		editRpoff.setText(settings.getString("doherty3_pa_peak1_match_Rpoff", defaultRpoff));
		editXpoff.setText(settings.getString("doherty3_pa_peak1_match_Xpoff", defaultXpoff));
		
		editZ1.setText(settings.getString("doherty3_pa_peak1_match_Z1", ""));
		editL1.setText(settings.getString("doherty3_pa_peak1_match_L1", ""));
		editL2.setText(settings.getString("doherty3_pa_peak1_match_L2", ""));
		editZpaOff.setText(settings.getString("doherty3_pa_peak1_match_Zpa_off", ""));
		
		//Button radios
		
		radioS22.setChecked(settings.getBoolean("radio_doherty3_pa_peak1_match_S22", false));
		// Without saved radio states, the Rpoff/Xpoff pair starts as the active input.
		radioZpoff.setChecked(settings.getBoolean("radio_doherty3_pa_peak1_match_Zpoff", true));
		
		//Special boolean setting channged from other calculators
		boolean load_settings_impedance_peak1_chanced = settings.getBoolean("doherty3_pa_load_impedance_peak1_chanced", false);
		
		// Both checks run in turn, so the styling matches whichever radio state was just restored.
		if(radioS22.isChecked()){
			editS22re.setHint("Input");
			editS22im.setHint("Input");
			editRpoff.setHint("");
			editXpoff.setHint("");
			labelS22re.setTextColor(Color.parseColor("#0000FF"));
			labelS22reSecond.setTextColor(Color.parseColor("#0000FF"));
			labelRpoff.setTextColor(Color.parseColor("#000000"));
			labelRpoffSecond.setTextColor(Color.parseColor("#000000"));
		}
		
		if(radioZpoff.isChecked()){
			editS22re.setHint("");
			editS22im.setHint("");
			editRpoff.setHint("Input");
			editXpoff.setHint("Input");
			labelS22re.setTextColor(Color.parseColor("#000000"));
			labelS22reSecond.setTextColor(Color.parseColor("#000000"));
			labelRpoff.setTextColor(Color.parseColor("#0000FF"));
			labelRpoffSecond.setTextColor(Color.parseColor("#0000FF"));
		}
		
		//Texts needing green text
		
		String local_Zpi = settings.getString("doherty3_pa_peak1_match_Zpi", defaultZpi);
		// Each reference has a locally saved value and a value under a load-impedance key; green
		// marks a field whose shown value equals the value under that key.
		String test_Zpi_green = settings.getString("doherty3_pa_load_impedance_Zp1aF", "");
		
		String local_Zp1aF = settings.getString("doherty3_pa_peak1_match_Zp1aF", defaultZp1aF);
		String test_Zp1aF_green = settings.getString("doherty3_pa_load_impedance_Zp1aF", "");
		
		
		// When the flag is set, the load-impedance values replace both reference fields outright
		// and are shown in green. onPause clears the flag in the working file.
		if (load_settings_impedance_peak1_chanced){
			editZpi.setText(test_Zpi_green);
			editZpi.setTextColor(Color.parseColor(colorGreen));
			
			editZp1aF.setText(test_Zp1aF_green);
			editZp1aF.setTextColor(Color.parseColor(colorGreen));
			
			// If a locally saved reference differs from the incoming one (for example "50" against
			// "25"), the stored results were based on the old reference, so the four result fields
			// are emptied.
			if(local_Zpi.equals(test_Zpi_green)==false || local_Zp1aF.equals(test_Zp1aF_green)==false){
				
				//If any impedance reference changed, have to reset any second stage outputs
				
				editL1.setText("");
				editL2.setText("");
				editZ1.setText("");
				editZpaOff.setText("");
			}
		}else{
			// Without the flag, a non-empty local value wins. An empty one is replaced by the
			// load-impedance value, and local_Zpi is updated too, so the green test below compares
			// the value actually shown.
			if(!local_Zpi.isEmpty()){
				editZpi.setText(local_Zpi);
			}else {
				editZpi.setText(test_Zpi_green);
				local_Zpi = test_Zpi_green;
			}

			if(!local_Zp1aF.isEmpty()){
				editZp1aF.setText(local_Zp1aF);
			}else {
				editZp1aF.setText(test_Zp1aF_green);
				local_Zp1aF = test_Zp1aF_green;
			}
			
			// For example, a local "50" against an incoming "" shows 50 in black, while two empty
			// strings compare equal and show green.
			if(local_Zpi.equals(test_Zpi_green)){
				editZpi.setTextColor(Color.parseColor(colorGreen));
			}else editZpi.setTextColor(Color.BLACK);

			if(local_Zp1aF.equals(test_Zp1aF_green)){
				editZp1aF.setTextColor(Color.parseColor(colorGreen));
			}else editZp1aF.setTextColor(Color.BLACK);
		}
	}
	
	//*******************************************
	public final void clearFields() {
		
		// Empties all twelve fields, results included; radio states, hints and colours are left as
		// they are.
		editS22re.setText("");
		editS22im.setText("");
		
		editRpoff.setText("");
		editXpoff.setText("");
			
		editRF.setText("");
		editXF.setText("");

		editZpaOff.setText("");
		editZ1.setText("");
		editL1.setText("");	
		
		editZp1aF.setText("");

		editL2.setText("");

		editZpi.setText("");

	}

//**************************************************	
	
    final void computeImpedance() {
    	// Turns the reflection coefficient (gammaRe, gammaIm) into rPart and xPart using a 50-ohm
    	// reference, then derives the match outputs from them and S22. gammaRe and gammaIm must be
    	// set before the call.
    	double reParam, imParam;

    	// load impedance from the reflection coefficient
    	if(gammaRe==1.0){
    		// At gammaRe of 1 the denominator below would be zero, so the resistance is taken as
    		// infinite instead.
    		rPart = Double.POSITIVE_INFINITY;
    		// atan2 is zero here only when gammaIm is zero, and only then is xPart set; otherwise
    		// it keeps its previous value.
    		if (Math.atan2(gammaIm, gammaRe)==0.){
    			xPart = 0.0;
    		}
    	}else{
    		// Both parts share the denominator (1-gammaRe)^2 + gammaIm^2; for example, gamma = 0
    		// gives rPart = 50 and xPart = 0.
    		rPart = 50.*(1.-gammaRe*gammaRe-gammaIm*gammaIm)/((1.-gammaRe)*(1.-gammaRe)+gammaIm*gammaIm);
    		xPart = -100.*(gammaIm)/((1.-gammaRe)*(1.-gammaRe)+gammaIm*gammaIm);
    	}
    	// Yl holds rPart + j·xPart, the impedance just computed.
    	Complex Yl = new Complex(rPart, xPart);
        Complex SOne = new Complex(s22Re, s22Im);
    	// For rTarget = 50, s22Re = 25 and s22Im = 0, the result is sqrt(50·25) ≈ 35.36. A
    	// negative product gives NaN, and rTarget equal to s22Re divides by zero.
    	characteristicZ = Math.sqrt(rTarget * (s22Re - (s22Im*s22Im)/(rTarget - s22Re)));

    	reParam = (characteristicZ)*(rTarget - s22Re);
    	imParam = rTarget*s22Im;
    	// atan returns a value in (-90°, 90°), and negative results are shifted by 180°; for
    	// example, a ratio of -1 gives -45°, which becomes 135°. A zero imParam makes the ratio
    	// infinite, which gives 90°.
    	double ang = Math.atan(reParam/imParam);	
    	if(ang<0){
			ang=ang+Math.PI;
		}
    	
    	phaseAngle = ang*180./Math.PI;

    	// mismatch between load and conjugate of S22, scaled as a VSWR
    	Complex cinv = (Yl.subtract(SOne.conjugate())).divide(Yl.add(SOne)) ;
   		
    	// The magnitude c of cinv becomes (1+c)/(1-c), which is scaled by zScale. For example, c =
    	// 0.5 gives 3*zScale. When c is 1 this divides by zero.
    	impedanceScale = ( (cinv.abs() +1.)/(1. - cinv.abs()) )*zScale;
    	
    	// x, y and z combine the load, the scale and tan(ang); the second angle comes from x over
    	// y minus z·tan(ang).
    	double x = rPart - impedanceScale*( (1. + (xPart/characteristicZ*Math.tan(ang)) ));
    	double y = (rPart*(rTarget/characteristicZ)*Math.tan(ang)) + ((xPart*impedanceScale)/rTarget);
    	double z = impedanceScale*(characteristicZ/rTarget);
    			
    	double ang2 = Math.atan(x/(y - z*Math.tan(ang)));
    	
    	// Folds the second angle into [0, 180) the same way as the first.
    	if(ang2<0) ang2+=Math.PI;
    	
    	ang2=ang2*180./Math.PI;
    	angleResult=ang2;   	
	}
	
	//**************************************************
	final void computeReflection() {
		// Works the opposite way from computeImpedance: it takes rPart and xPart as given, stores
		// their 50-ohm reflection coefficient in gammaRe and gammaIm, and then derives the same
		// outputs.
		double reParam, imParam;
		Complex ZLoad = new Complex(rPart, xPart);
        Complex SOne = new Complex(s22Re, s22Im);
        Complex ref = new Complex(50.0, 0.0);
        Complex one = new Complex(1.,0.);
   		// gamma = (Z/50 − 1)/(Z/50 + 1); for example, Z = 100 + j0 gives (2 − 1)/(2 + 1) ≈ 0.333.
   		Complex gamma = ((((ZLoad.divide(ref)).subtract(one)).divide((ZLoad.divide(ref)).add(one))));
   		gammaRe = gamma.getReal();
   		gammaIm = gamma.getImaginary();
   		
   		// From here the steps match computeImpedance, with ZLoad in place of Yl.
   		characteristicZ = Math.sqrt(rTarget * (s22Re - (s22Im*s22Im)/(rTarget - s22Re)));

    	reParam = (characteristicZ)*(rTarget - s22Re);
    	imParam = rTarget*s22Im;
    	double ang = Math.atan(reParam/imParam);	
    	if(ang<0){
			ang=ang+Math.PI;
		}
    	
    	phaseAngle = ang*180./Math.PI;

    	// mismatch between load and conjugate of S22, scaled as a VSWR
    	Complex cinv = (ZLoad.subtract(SOne.conjugate())).divide(ZLoad.add(SOne)) ;
   		
    	impedanceScale = ( (cinv.abs() +1.)/(1. - cinv.abs()) )*zScale;
    	
    	double x = rPart - impedanceScale*( (1. + (xPart/characteristicZ*Math.tan(ang)) ));
    	double y = (rPart*(rTarget/characteristicZ)*Math.tan(ang)) + ((xPart*impedanceScale)/rTarget);
    	double z = impedanceScale*(characteristicZ/rTarget);
    			
    	double ang2 = Math.atan(x/(y - z*Math.tan(ang)));
    	
    	if(ang2<0) ang2+=Math.PI;
    	
    	ang2=ang2*180./Math.PI;
    	angleResult=ang2;   	
	}
    /***************************************************
	 * ONCREATE                                                 *
	 **************************************************/
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The order matters: the views are looked up, listeners attached, built-in defaults
		// written, and then saved values loaded over them.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.doherty3_pa_peak1_match);
		
		// getActionBar is only called on API level 14 and above.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		{
		// enable ActionBar app icon as up navigation
		getActionBar().setDisplayHomeAsUpEnabled(true);
		}
		
		// Names of the preference files and a prompt text, read from string resources.
		defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
		prefFileName = getResources().getString(R.string.DOHERTY3_PREF_FILE_NAME);
		fillInText = getResources().getString(R.string.FILL_IN_TEXT);
		
		//formats numbers
		formatShort = new DecimalFormat("#.##");
		formatShortSci = new DecimalFormat("#.##E0");
		
		formatLong = new DecimalFormat("#.####");
		formatLongSci = new DecimalFormat("#.####E0");
		
		//editboxes
		editS22re = (EditText) findViewById(R.id.doherty3_pa_peak1_match_S22re);
		editS22im = (EditText) findViewById(R.id.doherty3_pa_peak1_match_S22im);
		editZpaOff = (EditText) findViewById(R.id.doherty3_pa_peak1_match_Zpa_off);
		
		editRpoff = (EditText) findViewById(R.id.doherty3_pa_peak1_match_Rpoff);
		editXpoff = (EditText) findViewById(R.id.doherty3_pa_peak1_match_Xpoff);
		
		editRF = (EditText) findViewById(R.id.doherty3_pa_peak1_match_RF);
		
		editXF = (EditText) findViewById(R.id.doherty3_pa_peak1_match_XF);
		
		editZpi = (EditText) findViewById(R.id.doherty3_pa_peak1_match_Zpi);
		
		editZ1 = (EditText)findViewById(R.id.doherty3_pa_peak1_match_Z1);
				
		editL1 = (EditText)findViewById(R.id.doherty3_pa_peak1_match_L1);
		
		editZp1aF = (EditText) findViewById(R.id.doherty3_pa_peak1_match_Zp1aF);
		
		editL2 = (EditText) findViewById(R.id.doherty3_pa_peak1_match_L2);
		
		//labels
		labelS22re = (TextView) findViewById(R.id._doherty3_pa_peak1_match_S22re);
		labelS22reSecond = (TextView) findViewById(R.id.__doherty3_pa_peak1_match_S22re);
		labelRpoff = (TextView) findViewById(R.id._doherty3_pa_peak1_match_Rpoff);
		labelRpoffSecond = (TextView) findViewById(R.id.__doherty3_pa_peak1_match_Rpoff);
		
		//radio buttons
		radioS22 = (RadioButton) findViewById(R.id.radio_doherty3_pa_peak1_match_S22);
		radioZpoff = (RadioButton) findViewById(R.id.radio_doherty3_pa_peak1_match_Zpoff);
		
		//Text colorChanged
		editZpi.addTextChangedListener(new ResetTextColorWatcherE(this));
		// The watchers are registered before the defaults and the saved values are written, so
		// those writes reach them as well.
		editZp1aF.addTextChangedListener(new Doherty3Peak1Zp1aFResetTextColorWatcher(this));
		
		///////// Radio Buttons
		
		if(radioS22.isChecked()){
			editS22re.setHint("Input");
			editS22im.setHint("Input");
			editRpoff.setHint("");
			editXpoff.setHint("");
			labelS22re.setTextColor(Color.parseColor("#0000FF"));
			labelS22reSecond.setTextColor(Color.parseColor("#0000FF"));
			labelRpoff.setTextColor(Color.parseColor("#000000"));
			labelRpoffSecond.setTextColor(Color.parseColor("#000000"));
		}
		// radioS22 applies its styling inline, while radioZpoff hands the click to a separate
		// listener object.
		radioS22.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View view) {
				editS22re.setHint("Input");
				editS22im.setHint("Input");
				
				editRpoff.setHint("");
				editXpoff.setHint("");
				
				labelS22re.setTextColor(Color.parseColor("#0000FF"));
				labelS22reSecond.setTextColor(Color.parseColor("#0000FF"));
				labelRpoff.setTextColor(Color.BLACK);
				labelRpoffSecond.setTextColor(Color.BLACK);
			}
			
		});
		
		// These two checks reflect the layout's initial checked state; loadSettings later applies
		// the same styling for the saved state.
		if(radioZpoff.isChecked()){
			editS22re.setHint("");
			editS22im.setHint("");
			
			editRpoff.setHint("Input");
			editXpoff.setHint("Input");
			
			labelS22re.setTextColor(Color.parseColor("#000000"));
			labelS22reSecond.setTextColor(Color.parseColor("#000000"));
			labelRpoff.setTextColor(Color.parseColor("#0000FF"));
			labelRpoffSecond.setTextColor(Color.parseColor("#0000FF"));
		}
		radioZpoff.setOnClickListener(new Doherty3Peak1HintListener(this));
		
		// phone-style keypad for the inputs when enabled
			if (((global_var) this.getApplication()).isAmazonLegacy()) {

				// Only the eight input fields get this input type; the four result fields keep the
				// one from the layout.
				editS22re.setRawInputType(Configuration.KEYBOARD_12KEY);
				editS22im.setRawInputType(Configuration.KEYBOARD_12KEY);
				
				editRpoff.setRawInputType(Configuration.KEYBOARD_12KEY);
				editXpoff.setRawInputType(Configuration.KEYBOARD_12KEY);
				
				editRF.setRawInputType(Configuration.KEYBOARD_12KEY);
				editXF.setRawInputType(Configuration.KEYBOARD_12KEY);
				
				editZp1aF.setRawInputType(Configuration.KEYBOARD_12KEY);
				editZpi.setRawInputType(Configuration.KEYBOARD_12KEY);
			}
		
		 Button button_clear = (Button) findViewById(R.id.button_clear);
		 // The Clear and Calculate buttons hand their clicks to listener objects that receive this
		 // activity.
		 button_clear.setOnClickListener(new Doherty3Peak1ClearListener(this));
			
		 Button button_doherty3_pa_peak1_match = (Button) findViewById(R.id.button_doherty3_pa_peak1_match);
		 button_doherty3_pa_peak1_match.setOnClickListener(new Doherty3Peak1CalcListener(this));
	        
		 // The built-in values go in first, so any key that loadSettings finds in the working file
		 // overrides them.
		 editS22re.setText(defaultS22re);
		 editS22im.setText(defaultS22im);
		 
		 editRpoff.setText(defaultRpoff);
		 editXpoff.setText(defaultXpoff);
		 
		 editRF.setText(defaultRF);
		 editXF.setText(defaultXF);

		 editZ1.setText("");
		 editL1.setText("");
		 editL2.setText("");
		 editZpaOff.setText("");
		
			editZp1aF.setText(defaultZp1aF);
			editZpi.setText(defaultZpi);
			
			loadSettings(prefFileName);
	}
	
	/***************************************************
	 * ON CREATE OPTIONS MENU                                                 *
	 **************************************************/
	@Override    
	public boolean onCreateOptionsMenu(Menu menu) {        
		super.onCreateOptionsMenu(menu);

		// The menu inflated here supplies the Save_Default, Reset_Default and help items handled
		// below.
		getMenuInflater().inflate(R.menu.clear_help_default_menu, menu);        
		return true;    
	}


	/***************************************************
	 * ON OPTIONS ITEM SELECTED                                                 *
	 **************************************************/
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Handle item selection
		switch (item.getItemId()) {
	    case android.R.id.home:
	        // app icon in action bar clicked; close this screen
	        finish();
	        return true;
		
		// Saves only the six reference and input values to the defaults file; S22, the results and
		// the radio states are not written.
		case R.id.Save_Default:
			SharedPreferences defaultSettings = getSharedPreferences(defaultFileName, MODE_PRIVATE);
			SharedPreferences.Editor defaultEditor = defaultSettings.edit();
			
			defaultEditor.putString("doherty3_pa_peak1_match_Rpoff", editRpoff.getText().toString());
			defaultEditor.putString("doherty3_pa_peak1_match_Xpoff", editXpoff.getText().toString());
			
			defaultEditor.putString("doherty3_pa_peak1_match_RF", editRF.getText().toString());
			defaultEditor.putString("doherty3_pa_peak1_match_XF", editXF.getText().toString());
			
			defaultEditor.putString("doherty3_pa_peak1_match_Zpi", editZpi.getText().toString());
			
			defaultEditor.putString("doherty3_pa_peak1_match_Zp1aF", editZp1aF.getText().toString());
			
			defaultEditor.commit();
						
			return true;
			
		// Restores those six values from the defaults file, falling back to the built-in ones, and
		// leaves S22 as it is.
		case R.id.Reset_Default:
			SharedPreferences defaultSettings_Reset= getSharedPreferences(defaultFileName, MODE_PRIVATE);
	  	   
			editRF.setText(defaultSettings_Reset.getString("doherty3_pa_peak1_match_RF", defaultRF));
			editXF.setText(defaultSettings_Reset.getString("doherty3_pa_peak1_match_XF", defaultXF));
			
			editRpoff.setText(defaultSettings_Reset.getString("doherty3_pa_peak1_match_Rpoff", defaultRpoff));
			editXpoff.setText(defaultSettings_Reset.getString("doherty3_pa_peak1_match_Xpoff", defaultXpoff));
			
			editZpi.setText(defaultSettings_Reset.getString("doherty3_pa_peak1_match_Zpi", defaultZpi));
			
			editZp1aF.setText(defaultSettings_Reset.getString("doherty3_pa_peak1_match_Zp1aF", defaultZp1aF));
			
			
			
			// When no radio state is stored, S22 ends up checked and Zpoff unchecked, the reverse
			// of loadSettings' fallbacks.
			radioS22.setChecked(defaultSettings_Reset.getBoolean("radio_doherty3_pa_peak1_match_S22", true));
			radioZpoff.setChecked(defaultSettings_Reset.getBoolean("radio_doherty3_pa_peak1_match_Zpoff", false));
			
			// The results depend on the values just replaced, so they are emptied.
			editZpaOff.setText("");
			editZ1.setText("");
			editL1.setText("");
			editL2.setText("");
			
			// Restyles the input pairs for the restored radio state, in the same way as
			// loadSettings.
			if(radioS22.isChecked()){
				editS22re.setHint("Input");
				editS22im.setHint("Input");
				editRpoff.setHint("");
				editXpoff.setHint("");
				labelS22re.setTextColor(Color.parseColor("#0000FF"));
				labelS22reSecond.setTextColor(Color.parseColor("#0000FF"));
				labelRpoff.setTextColor(Color.parseColor("#000000"));
				labelRpoffSecond.setTextColor(Color.parseColor("#000000"));
			}
			
			if(radioZpoff.isChecked()){
				editS22re.setHint("");
				editS22im.setHint("");
				editRpoff.setHint("Input");
				editXpoff.setHint("Input");
				labelS22re.setTextColor(Color.parseColor("#000000"));
				labelS22reSecond.setTextColor(Color.parseColor("#000000"));
				labelRpoff.setTextColor(Color.parseColor("#0000FF"));
				labelRpoffSecond.setTextColor(Color.parseColor("#0000FF"));
			}
		
			return true;
	    
		case R.id.help:
			// Opens the help screen on top of this one.
			Intent i = new Intent(this, doherty3_pa_peak1_match_help.class);
			startActivity(i);	
		
			return true;
			
		
						
		default:
			return super.onOptionsItemSelected(item);
		}
	}
	
	
	/***************************************************
	 * onPause                                                *
	 **************************************************/
	@Override
	protected void onPause() {
		// Writes every field and both radio states to the working file, so the next loadSettings
		// of that file restores the screen.
		super.onPause();
		
		
		SharedPreferences settings = getSharedPreferences(prefFileName, MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		
		editor.putString("doherty3_pa_peak1_match_S22re", editS22re.getText().toString());
		editor.putString("doherty3_pa_peak1_match_S22im", editS22im.getText().toString());
		
		editor.putString("doherty3_pa_peak1_match_Rpoff", editRpoff.getText().toString());
		editor.putString("doherty3_pa_peak1_match_Xpoff", editXpoff.getText().toString());
		
		editor.putString("doherty3_pa_peak1_match_RF", editRF.getText().toString());
		editor.putString("doherty3_pa_peak1_match_XF", editXF.getText().toString());
		
		editor.putString("doherty3_pa_peak1_match_Z1", editZ1.getText().toString());
		editor.putString("doherty3_pa_peak1_match_L1", editL1.getText().toString());
		
		editor.putString("doherty3_pa_peak1_match_L2", editL2.getText().toString());
		
		editor.putString("doherty3_pa_peak1_match_Zpa_off", editZpaOff.getText().toString());
		
		editor.putString("doherty3_pa_peak1_match_Zpi", editZpi.getText().toString());
		
		editor.putString("doherty3_pa_peak1_match_Zp1aF", editZp1aF.getText().toString());
		
		editor.putBoolean("radio_doherty3_pa_peak1_match_Zpoff", radioZpoff.isChecked());
		editor.putBoolean("radio_doherty3_pa_peak1_match_S22", radioS22.isChecked());
		
		// Clears the flag so that a later loadSettings keeps the local references and does not
		// overwrite them with the load-impedance values again.
		editor.putBoolean("doherty3_pa_load_impedance_peak1_chanced", false);
		
		// commit writes synchronously before onPause returns.
		editor.commit();
	}
	
	@Override
	protected void onResume() {
		// onResume runs after onCreate's loadSettings, so a selected setup file overrides the
		// working file. Setting peak1MatchLoaded makes this load happen once, not on every resume.
		super.onResume();

		//Save & Load boolean
		if(setup_save_load_doherty3.peak1MatchLoaded == false 
				&& setup_save_load_doherty3.selectedSetupFile != "" 
				&& setup_save_load_doherty3.selectedSetupFile != null){
			
			loadSettings(setup_save_load_doherty3.selectedSetupFile);
			setup_save_load_doherty3.peak1MatchLoaded = true;
		}
	}
	

}
