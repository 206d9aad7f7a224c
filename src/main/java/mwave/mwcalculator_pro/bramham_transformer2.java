/*
 * Holds a form of eight text fields for the load, two impedances and four L values, and keeps its
 * contents in two shared-preference stores. onCreate fills the form from the prefFileName store,
 * and onPause writes it back there. The options menu saves to, or restores from, the separate
 * defaultFileName store. computeSolution takes its inputs from Double fields rather than from the
 * widgets and leaves four angles in degrees, plus a high and a low impedance derived from the load
 * VSWR, in fields for the caller to read.
 */
package mwave.mwcalculator_pro;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

public class bramham_transformer2  extends Activity {
	
	EditText rlInput, xlInput,l1aInput,l2aInput,l1bInput,l2bInput,z1Input,z2Input;
	/**
	 * loadReal, loadImag and refImpedance must be set before computeSolution runs, because
	 * unboxing a null Double throws NullPointerException; angleA to angleD are written by it.
	 */
	Double angleC,angleA,angleD,angleB,loadReal,refImpedance,loadImag;
	/**
	 * pivotImpedance is likewise a required input; impedanceHigh and impedanceLow are outputs set
	 * at the end of computeSolution.
	 */
	Double pivotImpedance,impedanceHigh,impedanceLow;
	/**
	 * Store that onCreate reads and onPause writes; the name comes from a string resource.
	 */
	public String prefFileName;
	/**
	 * Store used only by the Save_Default and Reset_Default menu items.
	 */
	public String defaultFileName;
	public String fillInText;
	private Double piValue = Math.PI;
	
	/**
	 * Returns nothing, so results must be read from the fields afterwards. lprtr is the square
	 * root of ((rl-1)^2+xl^2) / ((p-1/p)^2*rl-(rl-1)^2-xl^2) on normalised values. When that
	 * quotient is negative, Math.sqrt gives NaN and all four angles come out NaN, while the
	 * impedance results, which do not use it, are still computed.
	 */
	final void computeSolution(){			
		double lptr,lpti,lprtr,lprti;
		
		// Every later formula works on values relative to refImpedance; a 50 ohm load on a 50 ohm
		// reference gives normalizedRl = 1.
		double normalizedPivot = pivotImpedance/refImpedance;
		double normalizedRl = loadReal/refImpedance;
		double normalizedXl = loadImag/refImpedance;
		
		lprtr=Math.sqrt(((normalizedRl-1)*(normalizedRl-1)+normalizedXl*normalizedXl)/
                            ((normalizedPivot-1/normalizedPivot)*normalizedRl*(normalizedPivot-1/normalizedPivot)
                                -(normalizedRl-1)*(normalizedRl-1)-normalizedXl*normalizedXl));

		// the two roots: positive and negative
		lptr=lprtr;
		lprti=-lprtr;

		// Math.atan returns radians in (-pi/2, pi/2), so each angle starts between -90 and 90
		// degrees; lptr = 1 gives 45 and lprti = -1 gives -45.
		angleA=Math.atan(lptr)*180/piValue;
		angleB=Math.atan(lprti)*180/piValue;
		
		// A negative angle is raised by 180, so a finite angle ends in [0, 180) and the -45 above
		// becomes 135; NaN fails the test and passes through unchanged.
		if (angleA < 0)
		    angleA = 180+angleA;
		if (angleB < 0)
		    angleB = 180+angleB;
		
		// lpti is built from the negative root and feeds angleD, while angleC applies the same
		// expression to the positive root inline, so C pairs with A and D pairs with B.
		lpti=((normalizedPivot-normalizedRl/normalizedPivot)*lprti+normalizedXl)/(normalizedPivot*normalizedXl*lprti+normalizedRl-1);
		angleC=Math.atan(((normalizedPivot-normalizedRl/normalizedPivot)*lptr+normalizedXl)/(lptr*(normalizedXl*normalizedPivot)+normalizedRl-1))*180/piValue;
		angleD=Math.atan(lpti)*180/piValue;

	    if (angleC < 0)
	        angleC = 180+angleC;
	    if (angleD < 0)
	        angleD = 180+angleD;
	        
		// reflection coefficient of the load
		double diff = loadReal-refImpedance;
		double sum = loadReal+refImpedance;
		// gamma = (ZL - Z0)/(ZL + Z0), multiplied out by the conjugate of the denominator. With ZL
		// = 50 + j10 and Z0 = 50: diff = 0 and sum = 100, so gammaReal = 100/10100 ≈ 0.0099 and
		// gammaImag = 1000/10100 ≈ 0.099.
		double gammaReal = (diff*sum+loadImag*loadImag)/(sum*sum+loadImag*loadImag);
		double gammaImag = (sum-diff)*loadImag/(sum*sum+loadImag*loadImag);
		// For that example |gamma| ≈ 0.0995.
		double gammaMag = Math.sqrt(gammaImag*gammaImag+gammaReal*gammaReal);
		// VSWR of the load
		double vswr = (1+Math.abs(gammaMag))/(1-Math.abs(gammaMag));		
		// The two impedances are refImpedance times, and divided by, sqrt(VSWR). In the example
		// VSWR ≈ 1.0995/0.9005 ≈ 1.221 and its root ≈ 1.105, giving about 55.3 and 45.3 ohms.
		impedanceHigh = refImpedance*Math.sqrt(vswr);
		impedanceLow = refImpedance/Math.sqrt(vswr);
		
	}

	/**
	 * Stored preferences are left alone here; the blanks reach prefFileName at the next onPause.
	 */
	public final void clearInputs()
	{
		// Clear the text fields
		rlInput.setText("");
		xlInput.setText("");
		z1Input.setText("");		
		z2Input.setText("");
		l1aInput.setText("");
		l2aInput.setText("");
		l1bInput.setText("");
		l2bInput.setText("");
	}

	/**
	 * Fields must be bound before the input-type change, the defaults and the preference load use
	 * them. The preference load comes last, so it decides what the form finally shows.
	 */
	@SuppressLint({ "NewApi", "SdCardPath" })
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bramham_transformer2);

		// The Up arrow enabled here is handled by the android.R.id.home case, which finishes the
		// activity.
		if (android.os.Build.VERSION.SDK_INT >= 14) 
		{
			ActionBar actionBar = getActionBar();
			actionBar.setDisplayHomeAsUpEnabled(true);
		}

		// Get strings for shared preferences filenames
		prefFileName = getResources().getString(R.string.PREF_FILE_NAME);
		defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
		fillInText = getResources().getString(R.string.FILL_IN_TEXT);

		// Get pointers to the text edit fields
		z1Input = (EditText) findViewById(R.id.bramham_transformer2_Z1);
		z2Input= (EditText) findViewById(R.id.bramham_transformer2_Z2);
		rlInput = (EditText) findViewById(R.id.bramham_transformer2_Rl);
		xlInput = (EditText) findViewById(R.id.bramham_transformer2_Xl);
		l1aInput = (EditText) findViewById(R.id.bramham_transformer2_L1a);
		l2aInput = (EditText) findViewById(R.id.bramham_transformer2_L2a);
		l1bInput = (EditText) findViewById(R.id.bramham_transformer2_L1b);
		l2bInput = (EditText) findViewById(R.id.bramham_transformer2_L2b);

		// The cast requires the application object to be a global_var; when its legacy check is
		// true, only rl, xl, z1 and z2 get the 12-key raw input type.
		if (((global_var)this.getApplication()).isAmazonLegacy()) 
		{
			rlInput.setRawInputType(Configuration.KEYBOARD_12KEY);
			xlInput.setRawInputType(Configuration.KEYBOARD_12KEY);
			z1Input.setRawInputType(Configuration.KEYBOARD_12KEY);		
			z2Input.setRawInputType(Configuration.KEYBOARD_12KEY);				
		}

		// Add functionality to the "Clear" button
		Button clearButton = (Button) findViewById(R.id.button_clear);
		// Each listener receives this activity, through which it can reach clearInputs,
		// computeSolution and the package-private fields.
		clearButton.setOnClickListener(new Bramham2ClearClickListener(this));

		// Add functionality to the "Compute" button
		Button computeButton = (Button) findViewById(R.id.button_bramham_transformer2);
		computeButton.setOnClickListener(new Bramham2ComputeClickListener(this));

		// initialize form to default values.
		rlInput.setText("50"); 
		xlInput.setText("10"); 
		l1aInput.setText(""); 
		l2aInput.setText(""); 
		l1bInput.setText(""); 
		l2bInput.setText(""); 
		z1Input.setText("25");
		z2Input.setText("75");

		// Initialize form to values from shared preferences, if they exist.
		SharedPreferences prefs = getSharedPreferences(prefFileName, MODE_PRIVATE);    
		{				
			// getString returns the fallback when a key is absent, so this code covers both a
			// first run and later launches; the braces only open a scope.
			rlInput.setText(prefs.getString("bramham_transformer2_Rl","50")); 
			xlInput.setText(prefs.getString("bramham_transformer2_Xl","10")); 
			l1aInput.setText(prefs.getString("bramham_transformer2_L1a","")); 
			l2aInput.setText(prefs.getString("bramham_transformer2_L2a","")); 
			l1bInput.setText(prefs.getString("bramham_transformer2_L1b","")); 
			l2bInput.setText(prefs.getString("bramham_transformer2_L2b","")); 
			z1Input.setText(prefs.getString("bramham_transformer2_Z1","25"));
			z2Input.setText(prefs.getString("bramham_transformer2_Z2","75"));

		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu); 
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.clear_help_default_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// This ID represents the Home or Up button.
			this.finish();
			return true;
		// Starting the help screen pauses this activity, so onPause saves the form before the help
		// appears.
		case R.id.help:
			Intent helpIntent = new Intent(this,bramham_transformer2_help.class);
			startActivity(helpIntent);
			return true;
		// Copies all eight fields into defaultFileName, under the same keys onPause uses in
		// prefFileName; commit writes synchronously and its boolean result is ignored.
		case R.id.Save_Default:
			// Save preferences into DEFAULT
			SharedPreferences defaults = getSharedPreferences(defaultFileName, MODE_PRIVATE);
			SharedPreferences.Editor editordefault = defaults.edit();
			// Write out input fields with defaults from form
			editordefault.putString("bramham_transformer2_Rl", rlInput.getText().toString());
			editordefault.putString("bramham_transformer2_Xl", xlInput.getText().toString());
			editordefault.putString("bramham_transformer2_L1a", l1aInput.getText().toString());
			editordefault.putString("bramham_transformer2_L2a", l2aInput.getText().toString());
			editordefault.putString("bramham_transformer2_L1b", l1bInput.getText().toString());
			editordefault.putString("bramham_transformer2_L2b", l2bInput.getText().toString());
			editordefault.putString("bramham_transformer2_Z1", z1Input.getText().toString());
			editordefault.putString("bramham_transformer2_Z2", z2Input.getText().toString());
			editordefault.commit();
			return true;
		// Restores from that store with the same fallbacks as onCreate, so without an earlier save
		// the form returns to 50, 10, 25, 75 and empty L fields.
		case R.id.Reset_Default:
			// Read preferences from DEFAULT
			SharedPreferences resetdefaults = getSharedPreferences(defaultFileName, MODE_PRIVATE);
			// put defaults into input fields
			rlInput.setText(resetdefaults.getString("bramham_transformer2_Rl","50")); 
			xlInput.setText(resetdefaults.getString("bramham_transformer2_Xl","10")); 
			l1aInput.setText(resetdefaults.getString("bramham_transformer2_L1a","")); 
			l2aInput.setText(resetdefaults.getString("bramham_transformer2_L2a","")); 
			l1bInput.setText(resetdefaults.getString("bramham_transformer2_L1b","")); 
			l2bInput.setText(resetdefaults.getString("bramham_transformer2_L2b","")); 
			z1Input.setText(resetdefaults.getString("bramham_transformer2_Z1","25"));
			z2Input.setText(resetdefaults.getString("bramham_transformer2_Z2","75"));
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Runs whenever the activity leaves the foreground, so onCreate later reads back exactly what
	 * was on screen, including blanks left by clearInputs.
	 */
	@Override
	protected void onPause (){
		super.onPause();    
		// Save preferences into PREF_FILE_NAME
		SharedPreferences pref = getSharedPreferences(prefFileName, MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();

		// Write out input fields 
		editor.putString("bramham_transformer2_Rl", rlInput.getText().toString());
		editor.putString("bramham_transformer2_Xl", xlInput.getText().toString());
		editor.putString("bramham_transformer2_L1a", l1aInput.getText().toString());
		editor.putString("bramham_transformer2_L2a", l2aInput.getText().toString());
		editor.putString("bramham_transformer2_L1b", l1bInput.getText().toString());
		editor.putString("bramham_transformer2_L2b", l2bInput.getText().toString());
		editor.putString("bramham_transformer2_Z1", z1Input.getText().toString());
		editor.putString("bramham_transformer2_Z2", z2Input.getText().toString());

		editor.commit();
	}
}
