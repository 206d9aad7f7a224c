/*
 * Runs a helical antenna calculator screen. It binds twelve text fields and seven unit spinners to
 * the layout, and hands clearing and solving to listener objects that receive this activity.
 * Spinner F uses the freq2 array, Ae uses unit_opp, and the five length spinners share unit_m2.
 * The last-used text and spinner positions are saved to one preferences file in onPause and
 * restored in onCreate. Save_Default and Reset_Default in the menu write and read a separate
 * defaults file that keeps only f, N, d and the spinner positions.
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

/**
 * The unit factor fields start at 1.0, which leaves a value unscaled, and like most fields here
 * they are non-private, so other classes in the package that hold this activity can reach them.
 */
public class helical_antenna_calc extends Activity {
	
	// Create variables for spinners
	Spinner spinnerF, spinnerLambda, spinnerS, spinnerD, spinnerL, spinnerLargeD, spinnerAe;
	
	// Create multiplying factors for units
	double frequencyFactor = 1.0, wavelengthFactor = 1.0, spacingFactor = 1.0, wireDiameterFactor = 1.0, lengthFactor = 1.0, helixDiameterFactor = 1.0, apertureFactor = 1.0;
	
	/**
	 * Both file names are resolved from string resources in onCreate, so they are null until it
	 * has run; prefFileName holds the last-used state and defaultFileName holds the user's saved
	 * defaults.
	 */
	public String prefFileName;
	public String defaultFileName;
	public String fillInText;
	
	/**
	 * The declarations for all the EditText boxes.
	 */
	EditText editF, editLambda, editN, editS, editLargeD, editZ, editG, 
			 editAe, editBwfn, editHpbw, editL;
	/**
	 * Unlike the other eleven fields, editD is private, so reaching it from outside goes through
	 * this class's own methods.
	 */
	private EditText editD;
	
	// clear all edit fields
	public void clearInputs(){
		// Empties all twelve fields but leaves every spinner on its current unit.
		editF.setText("");
		editLambda.setText("");
		editN.setText("");
		editS.setText("");
		editD.setText("");
		editLargeD.setText("");
		editAe.setText("");
		editBwfn.setText("");
		editHpbw.setText("");
		editG.setText("");
		editZ.setText("");
		editL.setText("");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must precede the findViewById calls below, which search this inflated layout.
		setContentView(R.layout.helical_antenna);
		// enable back on action bar
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)  {
			// The up arrow is enabled only on API 14 and later, so older devices never touch the
			// action bar.
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}
		
		// set up default file name variables
		defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
		// The same two resource names are used by onPause, onCreate and the menu, so all three
		// read and write the same files.
		prefFileName = getResources().getString(R.string.PREF_FILE_NAME);
		fillInText = getResources().getString(R.string.FILL_IN_TEXT);

		/**
		 * Links the EditText view ids to the objects
		 */
		editF = (EditText) findViewById(R.id.helical_antenna_f);
		editLambda = (EditText) findViewById(R.id.helical_antenna_lambda);
		editS = (EditText) findViewById(R.id.helical_antenna_s);
		editN = (EditText) findViewById(R.id.helical_antenna_N);
		editD = (EditText) findViewById(R.id.helical_antenna_d);
		editLargeD = (EditText) findViewById(R.id.helical_antenna_D);
		editZ = (EditText) findViewById(R.id.helical_antenna_Z);
		editG = (EditText) findViewById(R.id.helical_antenna_G);
		editL = (EditText) findViewById(R.id.helical_antenna_L);
		editAe = (EditText) findViewById(R.id.helical_antenna_Ae);
		editBwfn = (EditText) findViewById(R.id.helical_antenna_BWFN);
		editHpbw = (EditText) findViewById(R.id.helical_antenna_HPBW);

		// link variables to spinner objects
		spinnerF = (Spinner) findViewById(R.id.helical_antenna_spinner_f);
		// Spinner ids follow the same suffixes as the fields they set units for, such as
		// _spinner_d for the _d field.
		spinnerLambda = (Spinner) findViewById(R.id.helical_antenna_spinner_lambda);
		spinnerS = (Spinner) findViewById(R.id.helical_antenna_spinner_s);
		spinnerD = (Spinner) findViewById(R.id.helical_antenna_spinner_d);
		spinnerLargeD = (Spinner) findViewById(R.id.helical_antenna_spinner_D);
		spinnerL = (Spinner) findViewById(R.id.helical_antenna_spinner_L);
		spinnerAe = (Spinner) findViewById(R.id.helical_antenna_spinner_Ae);
		
		// create adapter for spinner objects
		ArrayAdapter<CharSequence> freqAdapter = ArrayAdapter.createFromResource(this, 
				R.array.freq2, R.layout.spinnerlayout);
		// The closed spinner is drawn with spinnerlayout, while the opened drop-down list uses
		// spinner_item.
		freqAdapter.setDropDownViewResource(R.layout.spinner_item);
		spinnerF.setAdapter(freqAdapter);
		// Position 3 is only the starting choice; onCreate selects again from the saved file
		// below, with 3 as the fallback.
		spinnerF.setSelection(3);
		
		// create adapter for spinner objects
		ArrayAdapter<CharSequence> lambdaAdapter = ArrayAdapter.createFromResource(this, 
				R.array.unit_m2, R.layout.spinnerlayout);
		lambdaAdapter.setDropDownViewResource(R.layout.spinner_item);
		spinnerLambda.setAdapter(lambdaAdapter);
		spinnerLambda.setSelection(1);
		
		// create adapter for spinner objects
		ArrayAdapter<CharSequence> sAdapter = ArrayAdapter.createFromResource(this, 
				R.array.unit_m2, R.layout.spinnerlayout);
		// Each spinner gets its own adapter instance even when the unit array is the same.
		sAdapter.setDropDownViewResource(R.layout.spinner_item);
		spinnerS.setAdapter(sAdapter);
		spinnerS.setSelection(0);

		// create adapter for spinner objects
		ArrayAdapter<CharSequence> dAdapter = ArrayAdapter.createFromResource(this, 
				R.array.unit_m2, R.layout.spinnerlayout);
		dAdapter.setDropDownViewResource(R.layout.spinner_item);
		spinnerD.setAdapter(dAdapter);
		spinnerD.setSelection(0);
		
		// create adapter for spinner objects
		ArrayAdapter<CharSequence> largeDAdapter = ArrayAdapter.createFromResource(this, 
				R.array.unit_m2, R.layout.spinnerlayout);
		largeDAdapter.setDropDownViewResource(R.layout.spinner_item);
		spinnerLargeD.setAdapter(largeDAdapter);
		spinnerLargeD.setSelection(1);

		// create adapter for spinner objects
		ArrayAdapter<CharSequence> lAdapter = ArrayAdapter.createFromResource(this, 
				R.array.unit_m2, R.layout.spinnerlayout);
		lAdapter.setDropDownViewResource(R.layout.spinner_item);
		spinnerL.setAdapter(lAdapter);
		spinnerL.setSelection(1);
		
		// create adapter for spinner objects
		ArrayAdapter<CharSequence> aeAdapter = ArrayAdapter.createFromResource(this, 
				R.array.unit_opp, R.layout.spinnerlayout);
		aeAdapter.setDropDownViewResource(R.layout.spinner_item);
		spinnerAe.setAdapter(aeAdapter);
		// The aperture spinner uses a different array from the length spinners, so its positions
		// index into unit_opp.
		spinnerAe.setSelection(1);
		
		/**
		 * Creates onClicklistener for the clear button, and links it to the clear button. 
		 */
        Button reset_textfields = (Button) findViewById(R.id.button_clear);
        // Clearing is delegated to a listener that receives this activity.
        reset_textfields.setOnClickListener(new HelicalClearListener(this));
		
		// Get a reference to the Calculate button and create listener
		Button helicalBtn = (Button) findViewById(R.id.button_helical_antenna);
		// Solving is delegated the same way, so the antenna formulas do not run in this class.
		helicalBtn.setOnClickListener(new HelicalSolveListener(this));
		
		/**
		 *  Provide default values for f, N and d.
		 */
		editF.setText("1");      
		editN.setText("10");
		editD.setText("1");
		
		/**
		 * sets the text of the edit items to the stored value read from the 
		 * file object "calculateLocationData".
		 */
		SharedPreferences calculateLocationData = getSharedPreferences(prefFileName, 0);
        
		// Keys here must match those written in onPause; a missing key gives f=1, N=10, d=1 and
		// empty text for the other nine fields.
		editF.setText(calculateLocationData.getString("helical_antenna_f", "1"));
		editLambda.setText(calculateLocationData.getString("helical_antenna_lambda", ""));
		editN.setText(calculateLocationData.getString("helical_antenna_N", "10"));
		editS.setText(calculateLocationData.getString("helical_antenna_s", ""));
		editD.setText(calculateLocationData.getString("helical_antenna_d", "1"));
		editLargeD.setText(calculateLocationData.getString("helical_antenna_D", ""));
		editAe.setText(calculateLocationData.getString("helical_antenna_Ae", ""));
		editBwfn.setText(calculateLocationData.getString("helical_antenna_BWFN", ""));
		editHpbw.setText(calculateLocationData.getString("helical_antenna_HPBW", ""));
		editG.setText(calculateLocationData.getString("helical_antenna_G", ""));
		editZ.setText(calculateLocationData.getString("helical_antenna_Z", ""));
		editL.setText(calculateLocationData.getString("helical_antenna_L", ""));

		/**
		 * sets each spinner object to the saved position or to default position
		 */
		spinnerF.setSelection(calculateLocationData.getInt("helical_antenna_spinner_f", 3));
		// Spinner positions are stored as list indexes, so reordering freq2, unit_m2 or unit_opp
		// would make a saved index pick a different unit; the fallbacks equal the starting
		// selections set above.
		spinnerLambda.setSelection(calculateLocationData.getInt("helical_antenna_spinner_lambda", 1));
		spinnerD.setSelection(calculateLocationData.getInt("helical_antenna_spinner_d", 0));
		spinnerS.setSelection(calculateLocationData.getInt("helical_antenna_spinner_s", 0));
		spinnerLargeD.setSelection(calculateLocationData.getInt("helical_antenna_spinner_D", 1));
		spinnerL.setSelection(calculateLocationData.getInt("helical_antenna_spinner_L", 1));
		spinnerAe.setSelection(calculateLocationData.getInt("helical_antenna_spinner_Ae", 1));
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// inflate the menu layout
		super.onCreateOptionsMenu(menu);
		// The same menu resource as the other calculators supplies the help, save-default and
		// reset-default items handled below.
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.clear_help_default_menu, menu);
		return true;
	}
	
	/**
	 * Returns true for each item it handles so the event stops here; any other id goes to the
	 * superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// if back button on api 14+, finish the activity and go back to parent
		switch (item.getItemId()) {
		case android.R.id.home:
			// finish() closes this screen without starting its parent; the inputs still reach the
			// preferences through onPause.
			finish();
			return true;
			//help menu selection
		case R.id.help:
			// Opening help pauses this screen, so onPause saves its fields and spinner positions
			// first.
			Intent myIntent = new Intent(this, helical_antenna_help.class);
			startActivity(myIntent);
			return true;
		case R.id.Save_Default:
			// save current layout as defaults
			SharedPreferences helical_antenna_def = getSharedPreferences(defaultFileName, 0);
			// Writes to defaultFileName, so these values come back only through Reset_Default and
			// are never overwritten by onPause.
			SharedPreferences.Editor helical_antenna_defaultsEdit = helical_antenna_def.edit();

			// Only the f, N and d texts go into the defaults file; the other nine fields are not
			// saved here.
			helical_antenna_defaultsEdit.putString("helical_antenna_f", editF.getText().toString());
			helical_antenna_defaultsEdit.putString("helical_antenna_N", editN.getText().toString());
			helical_antenna_defaultsEdit.putString("helical_antenna_d", editD.getText().toString());

			// help save state of spinner objects
			helical_antenna_defaultsEdit.putInt("helical_antenna_spinner_f", spinnerF.getSelectedItemPosition());
			helical_antenna_defaultsEdit.putInt("helical_antenna_spinner_lambda", spinnerLambda.getSelectedItemPosition());
			helical_antenna_defaultsEdit.putInt("helical_antenna_spinner_d", spinnerD.getSelectedItemPosition());
			helical_antenna_defaultsEdit.putInt("helical_antenna_spinner_s", spinnerS.getSelectedItemPosition());
			helical_antenna_defaultsEdit.putInt("helical_antenna_spinner_D", spinnerLargeD.getSelectedItemPosition());
			helical_antenna_defaultsEdit.putInt("helical_antenna_spinner_L", spinnerL.getSelectedItemPosition());
			helical_antenna_defaultsEdit.putInt("helical_antenna_spinner_Ae", spinnerAe.getSelectedItemPosition());

			// commit writes the file synchronously before the menu event returns.
			helical_antenna_defaultsEdit.commit();
			return true;
			// reset layout to default saved
		case R.id.Reset_Default:
			//set to default saved values
			SharedPreferences helical_antenna = getSharedPreferences(defaultFileName, 0);
			// Fallbacks 1, 10 and 1 mirror onCreate, so Reset before any Save_Default gives f=1,
			// N=10 and d=1.
			editF.setText(helical_antenna.getString("helical_antenna_f","1"));
			editN.setText(helical_antenna.getString("helical_antenna_N","10"));
			editD.setText(helical_antenna.getString("helical_antenna_d","1"));
			// The nine fields that have no entry in the defaults file are blanked rather than
			// restored.
			editLambda.setText("");
			editS.setText("");
			editLargeD.setText("");
			editAe.setText("");
			editBwfn.setText("");
			editHpbw.setText("");
			editG.setText("");
			editZ.setText("");
			editL.setText("");

			// also reset spinner objects
			spinnerF.setSelection(helical_antenna.getInt("helical_antenna_spinner_f",3));
			spinnerLambda.setSelection(helical_antenna.getInt("helical_antenna_spinner_lambda",1));
			spinnerD.setSelection(helical_antenna.getInt("helical_antenna_spinner_d",0));
			spinnerS.setSelection(helical_antenna.getInt("helical_antenna_spinner_s",0));
			spinnerLargeD.setSelection(helical_antenna.getInt("helical_antenna_spinner_D",1));
			spinnerL.setSelection(helical_antenna.getInt("helical_antenna_spinner_L",1));
			spinnerAe.setSelection(helical_antenna.getInt("helical_antenna_spinner_Ae",1));
			return true;
		default:
			// Items this screen does not define are passed on to the superclass.
			return super.onOptionsItemSelected(item);
		}
	}
	
	/**
	 * Runs each time the screen leaves the foreground, for example when help opens or after
	 * finish, and writes all twelve fields and seven spinner positions to prefFileName, the file
	 * onCreate reads.
	 */
	protected void onPause() {
		// This method is called when the activity is not in the foreground in order to save the current inputs
		super.onPause();
		// Save the current state to default sharedPreferences. Create sharedPreferences editing objects
		SharedPreferences savedValues = getSharedPreferences(prefFileName, 0);
		SharedPreferences.Editor editor = savedValues.edit();
		// put all saved values in here
		editor.putString("helical_antenna_f", editF.getText().toString());
		editor.putString("helical_antenna_lambda", editLambda.getText().toString());
		editor.putString("helical_antenna_N", editN.getText().toString());
		editor.putString("helical_antenna_s", editS.getText().toString());
		editor.putString("helical_antenna_d", editD.getText().toString());
		editor.putString("helical_antenna_D", editLargeD.getText().toString());
		editor.putString("helical_antenna_Ae", editAe.getText().toString());
		editor.putString("helical_antenna_BWFN", editBwfn.getText().toString());
		editor.putString("helical_antenna_HPBW", editHpbw.getText().toString());
		editor.putString("helical_antenna_G", editG.getText().toString());
		editor.putString("helical_antenna_Z", editZ.getText().toString());
		editor.putString("helical_antenna_L", editL.getText().toString());

		// help save state of spinner objects
		editor.putInt("helical_antenna_spinner_f", spinnerF.getSelectedItemPosition());
		// Each key must match the getInt key in onCreate, or that spinner falls back to its
		// default position on the next launch.
		editor.putInt("helical_antenna_spinner_lambda", spinnerLambda.getSelectedItemPosition());
		editor.putInt("helical_antenna_spinner_d", spinnerD.getSelectedItemPosition());
		editor.putInt("helical_antenna_spinner_s", spinnerS.getSelectedItemPosition());
		editor.putInt("helical_antenna_spinner_D", spinnerLargeD.getSelectedItemPosition());
		editor.putInt("helical_antenna_spinner_L", spinnerL.getSelectedItemPosition());
		editor.putInt("helical_antenna_spinner_Ae", spinnerAe.getSelectedItemPosition());

		// commit values to file.
		editor.commit();
	}
}
