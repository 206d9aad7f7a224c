/*
 * Activity that computes a quarter-wave transformer match between a complex source and a complex
 * load, with inputs and results held in nine EditText fields. onCreate binds the fields, hands
 * this activity to the clear and calculate listeners, and refills the fields from the prefFileName
 * store, which onPause rewrites on every pause. The options menu copies the fields to the
 * defaultFileName store and reads them back. Both transform methods work only on instance fields,
 * so the load and reference values must be set before each call.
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
import android.widget.Button;
import android.widget.EditText;

public class quarterwave_transformer_im extends Activity {
	private double epsilon = 0.0000000001;
	private Double defaultImpedance = 50.00;
	private Double pi = 3.14159265358979323846;
	
	double totalImpedance;
	
	/**
	 * computeFirstTransform reads loadRealPart2, loadImagPart and refImpedance and writes
	 * transformedImpedance and phaseAngle. computeSecondTransform reads loadRealPart,
	 * loadImagPart2 and refImpedance2 and writes the fields ending in 2.
	 */
	double loadRealPart;
	double loadImagPart;
	double loadRealPart2;
	double loadImagPart2;
	
	double phaseAngle;
	double phaseAngle2;
	
	double refImpedance;
	double refImpedance2;
	
	double transformedImpedance;
	double transformedImpedance2;
	
	/**
	 * prefFileName holds the values saved on each pause and restored on create; defaultFileName
	 * holds the snapshot taken by the Save Default menu item.
	 */
	public String prefFileName;
	public String defaultFileName;
	
	public String fillInText;
	
	EditText sourceResistanceField;
	EditText loadResistanceField;
	EditText sourceReactanceField;
	EditText loadReactanceField;
	EditText zTotalField;
	EditText z1Field;
	EditText z2Field;
	
	EditText l1Field;
	EditText l2Field;
	
	/**
	 * Blanks all nine fields, outputs included; it is public so that the listener objects built in
	 * onCreate can reach it.
	 */
	public final void clearFields()
	{
	    loadResistanceField.setText("");
	    sourceResistanceField.setText("");
	    loadReactanceField.setText("");
	    sourceReactanceField.setText("");
	    zTotalField.setText("");
	    z1Field.setText("");
	    z2Field.setText("");
	    l1Field.setText("");
	    l2Field.setText("");
	}
	
	@Override
	 public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.quarterwave_transformer_im);

	    // getActionBar is called only on API level 14 and above, where the up arrow is enabled.
	    if (Build.VERSION.SDK_INT >= 14) {
	        getActionBar().setDisplayHomeAsUpEnabled(true);
	    }
	    // get reference to strings.xml object
		defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
		prefFileName = getResources().getString(R.string.PREF_FILE_NAME);

		fillInText = getResources().getString(R.string.FILL_IN_TEXT);


	    // get an id of each edittext
		sourceResistanceField = (EditText) findViewById(R.id.quarterwave_transformer_im_Rs);
		loadResistanceField = (EditText) findViewById(R.id.quarterwave_transformer_im_Rl);
		sourceReactanceField = (EditText) findViewById(R.id.quarterwave_transformer_im_Xs);
		loadReactanceField = (EditText) findViewById(R.id.quarterwave_transformer_im_Xl);
		zTotalField = (EditText) findViewById(R.id.quarterwave_transformer_im_ZT);
		z1Field = (EditText) findViewById(R.id.quarterwave_transformer_im_Z1);
		z2Field = (EditText) findViewById(R.id.quarterwave_transformer_im_Z2);

		l1Field = (EditText) findViewById(R.id.quarterwave_transformer_im_L1);
		l2Field = (EditText) findViewById(R.id.quarterwave_transformer_im_L2);

		global_var state;
		state = ((global_var)this.getApplication());
		// When the application reports this legacy flag, the six input fields get
		// Configuration.KEYBOARD_12KEY as their raw input type; zTotalField, l1Field and l2Field
		// are left unchanged.
		if (state.isAmazonLegacy() == true) {
			loadResistanceField.setRawInputType(Configuration.KEYBOARD_12KEY);
			loadReactanceField.setRawInputType(Configuration.KEYBOARD_12KEY);
			sourceResistanceField.setRawInputType(Configuration.KEYBOARD_12KEY);
			sourceReactanceField.setRawInputType(Configuration.KEYBOARD_12KEY);
			z1Field.setRawInputType(Configuration.KEYBOARD_12KEY);
			z2Field.setRawInputType(Configuration.KEYBOARD_12KEY);
		}

		// set up listener for the clear button
		Button clearButton =
				(Button) findViewById(R.id.button_clear);
		// Each listener receives this activity so it can work on its fields and methods.
		clearButton.setOnClickListener(new QuarterwaveImClearClickListener(this));

		// set up listener for the calculate button
		Button calcButton =
				(Button) findViewById(R.id.button_quarterwave_transformer_im);
		calcButton.setOnClickListener(new QuarterwaveImCalcListener(this));

		// initialize the texts in the text boxes
		loadResistanceField.setText("30");
		loadReactanceField.setText("40");
		sourceResistanceField.setText("25");
		sourceReactanceField.setText("10");

		// restore the texts in the text boxes
		SharedPreferences settings =
				getSharedPreferences(prefFileName, 0);

		// Mode 0 is MODE_PRIVATE. Any key that was never saved falls back to its literal, so a
		// first run shows 30+j40 for the load, 25+j10 for the source, 50 for Z1 and Z2, and empty
		// results.
		loadResistanceField.setText(settings.getString("quarterwave_transformer_im_Rl","30"));
		loadReactanceField.setText(settings.getString("quarterwave_transformer_im_Xl","40"));

		zTotalField.setText(settings.getString("quarterwave_transformer_im_ZT",""));
		z1Field.setText(settings.getString("quarterwave_transformer_im_Z1","50"));
		z2Field.setText(settings.getString("quarterwave_transformer_im_Z2","50"));

		sourceResistanceField.setText(settings.getString("quarterwave_transformer_im_Rs","25"));
		sourceReactanceField.setText(settings.getString("quarterwave_transformer_im_Xs","10"));


		l1Field.setText(settings.getString("quarterwave_transformer_im_L1",""));
		l2Field.setText(settings.getString("quarterwave_transformer_im_L2",""));

	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// clear, help, default
		super.onCreateOptionsMenu(menu);
		int menuId=R.menu.clear_help_default_menu;
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(menuId, menu);
		return true;
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {


		// val records whether this screen handled the item; any other item goes to the superclass,
		// and its answer is returned.
		boolean val = false;

		switch (item.getItemId()) {
		case R.id.help:
			// launch help activity
			Intent launchPreferencesIntent = null;
			launchPreferencesIntent = new Intent().setClass(this, quarterwave_transformer_im_help.class);
			startActivity(launchPreferencesIntent);
			val = true;
			break;
		case android.R.id.home:
			this.finish();
			val = true;
			break;
		// Saves all nine fields into defaultFileName under the same keys that onPause uses, so
		// Reset Default can restore them; commit writes synchronously.
		case R.id.Save_Default:
			// Save settings
			SharedPreferences settings1 =
			getSharedPreferences(defaultFileName,0);
			SharedPreferences.Editor editor1 = settings1.edit();
			editor1.putString("quarterwave_transformer_im_Rl",loadResistanceField.getText().toString());
			editor1.putString("quarterwave_transformer_im_Xl",loadReactanceField.getText().toString());
			editor1.putString("quarterwave_transformer_im_ZT",zTotalField.getText().toString());
			editor1.putString("quarterwave_transformer_im_Z1",z1Field.getText().toString());
			editor1.putString("quarterwave_transformer_im_Z2",z2Field.getText().toString());
			editor1.putString("quarterwave_transformer_im_Rs",sourceResistanceField.getText().toString());
			editor1.putString("quarterwave_transformer_im_Xs",sourceReactanceField.getText().toString());
			editor1.putString("quarterwave_transformer_im_L1",l1Field.getText().toString());
			editor1.putString("quarterwave_transformer_im_L2",l2Field.getText().toString());
			// Commit edits
			editor1.commit();
			val = true;
			break;
		// The keys match those of the pause store, so values loaded here also reach prefFileName
		// at the next onPause. The fallbacks match onCreate's, except that L1 and L2 fall back to
		// 10 here instead of empty.
		case R.id.Reset_Default:
			// Reset settings
			SharedPreferences defaultSettings =
			this.getSharedPreferences(defaultFileName, 0);
			loadResistanceField.setText(defaultSettings.getString("quarterwave_transformer_im_Rl","30"));
			loadReactanceField.setText(defaultSettings.getString("quarterwave_transformer_im_Xl","40"));

			zTotalField.setText(defaultSettings.getString("quarterwave_transformer_im_ZT",""));
			z1Field.setText(defaultSettings.getString("quarterwave_transformer_im_Z1","50"));
			z2Field.setText(defaultSettings.getString("quarterwave_transformer_im_Z2","50"));

			sourceResistanceField.setText(defaultSettings.getString("quarterwave_transformer_im_Rs","25"));
			sourceReactanceField.setText(defaultSettings.getString("quarterwave_transformer_im_Xs","10"));


			l1Field.setText(defaultSettings.getString("quarterwave_transformer_im_L1","10"));
			l2Field.setText(defaultSettings.getString("quarterwave_transformer_im_L2","10"));
			val = true;
			break;

		default:
			val = super.onOptionsItemSelected(item);
		}

		return val;
	}


	@Override
	protected void onPause(){
		// Runs each time the screen leaves the foreground, so the fields survive rotation and
		// restarts; the keys must stay identical to those read in onCreate.
		super.onPause();
        // Save current values
        SharedPreferences settings1 =
        getSharedPreferences(prefFileName, 0);
        SharedPreferences.Editor editor1 = settings1.edit();
		editor1.putString("quarterwave_transformer_im_Rl",loadResistanceField.getText().toString());
		editor1.putString("quarterwave_transformer_im_Xl",loadReactanceField.getText().toString());
		editor1.putString("quarterwave_transformer_im_ZT",zTotalField.getText().toString());
		editor1.putString("quarterwave_transformer_im_Z1",z1Field.getText().toString());
		editor1.putString("quarterwave_transformer_im_Z2",z2Field.getText().toString());
		editor1.putString("quarterwave_transformer_im_Rs",sourceResistanceField.getText().toString());
		editor1.putString("quarterwave_transformer_im_Xs",sourceReactanceField.getText().toString());
		editor1.putString("quarterwave_transformer_im_L1",l1Field.getText().toString());
		editor1.putString("quarterwave_transformer_im_L2",l2Field.getText().toString());
		// Commit  edits
		editor1.commit();
	}

    /**
     * Finds the reflection coefficient of the load loadRealPart2 + j·loadImagPart against
     * refImpedance, then the real impedance Z0·(1+|Γ|)/(1−|Γ|) and the line length in degrees.
     * Zero or infinite reactance, or an infinite real part, skips the math. A NaN input passes the
     * guard, because NaN compares unequal to everything.
     */
    final void computeFirstTransform(){//compute transformed impedance and phase shift
		//use gamma for lossless line = (z-z0)/(z+z0)
    	//for Zt = A+iB then
    	//gamma   = ((A-z0)+iB)/((A+z0)+iB) = orginalMagnitude*exp(i*gammaAngle)
    	
    	if(loadRealPart2 != Double.POSITIVE_INFINITY &&
   			loadImagPart != Double.POSITIVE_INFINITY &&
   			loadImagPart != Double.NEGATIVE_INFINITY &&
   			loadImagPart != 0){
    		//gamma -> factor 1 + iFactor2
    		double factor1 =((loadRealPart2 - refImpedance)*(loadRealPart2 + refImpedance)+
    			loadImagPart*loadImagPart)/((loadRealPart2 + refImpedance)*(loadRealPart2 + refImpedance) +
    			loadImagPart*loadImagPart);
    		// factor1 and factor2 are the real and imaginary parts of (A−Z0+jB)/(A+Z0+jB);
    		// ((A+Z0)−(A−Z0)) reduces to 2·Z0. For example, A=30, B=40 and Z0=50 give a
    		// denominator of 8000, factor1 = 0 and factor2 = 0.5.
    		double factor2 = ((loadRealPart2 + refImpedance) - (loadRealPart2 - refImpedance))*loadImagPart/(
    			(loadRealPart2 + refImpedance)*(loadRealPart2 + refImpedance) +
    			loadImagPart*loadImagPart);
			
			double orginalMagnitude = Math.sqrt(factor1*factor1 + factor2*factor2);
			double gammaAngle = Math.atan2(factor2,factor1);//use atan2 because pi and -pi phase differences
			// (1−|Γ|²)/(1−|Γ|)² equals (1+|Γ|)/(1−|Γ|), so |Γ|=0.5 gives 50·0.75/0.25 = 150. A
			// load with no real part gives a magnitude of 1, which zeroes the denominator.
			transformedImpedance = refImpedance*(1 - orginalMagnitude*orginalMagnitude)/((1 - orginalMagnitude)*(1 - orginalMagnitude));

			// Half the reflection angle in degrees: atan2(0.5, 0) = 90° gives 45°. A reactance of
			// −40 instead gives −45°, which the next line moves to 135°.
			phaseAngle = gammaAngle*(180.0/pi)/2.0;
			if(phaseAngle < 0.0){//make angle travel 0 to 180 deg
				phaseAngle = 180.0 + phaseAngle;
			}
		}
		else{//load impedance is infinite or has no reactance => set transformed impedance to load
			transformedImpedance = loadRealPart2;
			phaseAngle = 0.0;
		}
	}
	
	/**
	 * The same computation as computeFirstTransform, applied to loadRealPart + j·loadImagPart2
	 * against refImpedance2.
	 */
	final void computeSecondTransform(){//compute transformed impedance and phase shift
		//use gamma for lossless line = (z-z0)/(z+z0)
    	//for Zt = A+iB then
    	//gamma   = ((A-z0)+iB)/((A+z0)+iB) = orginalMagnitude*exp(i*gammaAngle)
    	
    	if(loadRealPart != Double.POSITIVE_INFINITY &&
       			loadImagPart2 != Double.POSITIVE_INFINITY &&
       			loadImagPart2 != Double.NEGATIVE_INFINITY &&
       			loadImagPart2 != 0){
        		//gamma -> factor 1 + iFactor2
        		double factor1 =((loadRealPart - refImpedance2)*(loadRealPart + refImpedance2)+
        			loadImagPart2*loadImagPart2)/((loadRealPart + refImpedance2)*(loadRealPart + refImpedance2) +
        			loadImagPart2*loadImagPart2);
        		double factor2 = ((loadRealPart + refImpedance2) - (loadRealPart - refImpedance2))*loadImagPart2/(
        			(loadRealPart + refImpedance2)*(loadRealPart + refImpedance2) +
        			loadImagPart2*loadImagPart2);
    			
    			// For example, A=25, B=10 and Z0=50 give factor1 ≈ −0.310, factor2 ≈ 0.175 and |Γ|
    			// ≈ 0.356, so transformedImpedance2 ≈ 105.2 and phaseAngle2 ≈ 150.6°/2 ≈ 75.3°.
    			double orginalMagnitude = Math.sqrt(factor1*factor1 + factor2*factor2);
    			double gammaAngle = Math.atan2(factor2,factor1);//use atan2 because pi and -pi phase differences	
    			transformedImpedance2 = refImpedance2*(1 - orginalMagnitude*orginalMagnitude)/((1 - orginalMagnitude)*(1 - orginalMagnitude));

    			phaseAngle2 = gammaAngle*(180.0/pi)/2.0;
    			if(phaseAngle2 < 0.0){//make angle travel 0 to 180 deg
    				phaseAngle2 = 180.0 + phaseAngle2;
    			}
    		}
    		else{//load impedance is infinite or has no reactance => set transformed impedance to load
    			transformedImpedance2 = loadRealPart;
    			phaseAngle2 = 0.0;
    		}

	}
	

}
