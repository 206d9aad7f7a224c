/*
 * Drives a power density conversion screen with eight text fields, seven unit spinners and five
 * radio buttons. The checked radio marks which of five quantity fields (Wattm, Watt, A, B, V) is
 * the input, shown by the hint "Input" and a blue label. onCreate binds the views, gives listener
 * objects this activity, then restores the last session from the prefFileName preferences and
 * applies the highlight again. onPause writes the same keys back, while the menu saves or reloads
 * a second set in defaultFileName under identical key names.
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

public class power_density_calc extends Activity // android.app.Activity
{

	/**
	 * Unit selectors; preferences store each one's selected position, not the item text, so
	 * reordering a string-array resource changes what a stored position means.
	 */
	Spinner spinnerWattm;
	Spinner spinnerWatt;
	Spinner spinnerA;
	Spinner spinnerB;
	Spinner spinnerV;
	Spinner spinnerF;
	Spinner spinnerLambda;
	
	/**
	 * These radios mark which quantity field is the input; the highlight blocks in onCreate and
	 * Reset_Default each test one of them.
	 */
	RadioButton radioWattm;
	RadioButton radioWatt;
	RadioButton radioA;
	RadioButton radioB;
	RadioButton radioV;
		
	/**
	 * editF, editLambda and editG take no part in the radio highlight, while the other five are
	 * the quantity fields, one of which is the input.
	 */
	EditText editWattm;
	EditText editWatt;
	EditText editA;
	EditText editB;
	EditText editV;	
	EditText editF;
	EditText editLambda;
	EditText editG;

	/**
	 * Labels for the five radio-driven fields; the label of the selected field is set to blue and
	 * the other four to black.
	 */
	TextView labelWattm;
	TextView labelWatt;
	TextView labelA;
	TextView labelB;
	TextView labelV;	

	/**
	 * Read from string resources in onCreate; prefFileName holds the state saved at each pause,
	 * and defaultFileName holds what the Save_Default menu item stored.
	 */
	public String  defaultFileName, prefFileName, fillInText;

	double factorD = 1.0, factorE = 1.0, factorF = 1.0, offsetG = 0;
	double factorH = 1.0, factorI = 1.0, factorJ = 1.0, factorK = 1.0;
	
	/** Flags */
	boolean flagL = false, flagM = false, flagN = false, flagO = false, flagP = false;
	int index = 0;
	
	/**
	 * Empties all eight text fields but leaves spinner positions and radio states as they are, so
	 * the chosen units and the input field survive a clear.
	 */
	public final void clearInputs(){
		editWatt.setText("");
		editWattm.setText("");
		editV.setText("");
		editA.setText("");
		editF.setText("");
		editLambda.setText("");
		editG.setText("");
		editB.setText("");
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.power_density);
		// The action-bar up arrow is enabled only from API 14 on; tapping it reaches the
		// android.R.id.home case, which finishes the activity.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}
		defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
		prefFileName = getResources().getString(R.string.PREF_FILE_NAME);
		fillInText = getResources().getString(R.string.FILL_IN_TEXT);
		// These lookups must come after setContentView, because findViewById searches the view
		// tree it inflated.
		editWatt = (EditText) findViewById(R.id.power_density_watt);
		editWattm = (EditText) findViewById(R.id.power_density_wattm);
		editA = (EditText) findViewById(R.id.power_density_a);
		editB = (EditText) findViewById(R.id.power_density_B);
		editV = (EditText) findViewById(R.id.power_density_v);
		
		editF = (EditText) findViewById(R.id.power_density_f);
		editLambda = (EditText) findViewById(R.id.power_density_lambda);
		editG = (EditText) findViewById(R.id.power_density_g);

		// The cast requires global_var to be the application class named in the manifest;
		// otherwise it throws ClassCastException.
		global_var Calc = ((global_var)getApplication());					
		if(Calc.isAmazonLegacy() == true){
			// Show number keyboard if the setting is enabled
			editWatt.setRawInputType(Configuration.KEYBOARD_12KEY);
			editWattm.setRawInputType(Configuration.KEYBOARD_12KEY);
			editA.setRawInputType(Configuration.KEYBOARD_12KEY);
			editB.setRawInputType(Configuration.KEYBOARD_12KEY);
			editV.setRawInputType(Configuration.KEYBOARD_12KEY);
			editG.setRawInputType(Configuration.KEYBOARD_12KEY);
		}
		
		labelA = (TextView) findViewById(R.id._power_density_a);
		labelB = (TextView) findViewById(R.id._power_density_B);
		labelV = (TextView) findViewById(R.id._power_density_v);
		labelA = (TextView) findViewById(R.id._power_density_a);
		labelWatt = (TextView) findViewById(R.id._power_density_watt);
		labelWattm = (TextView) findViewById(R.id._power_density_wattm);

		spinnerWattm = (Spinner) findViewById(R.id.power_density_spinner_wattm);
		spinnerWatt = (Spinner) findViewById(R.id.power_density_spinner_watt);
		spinnerA = (Spinner) findViewById(R.id.power_density_spinner_a);
		spinnerB = (Spinner) findViewById(R.id.power_density_spinner_B);
		spinnerV = (Spinner) findViewById(R.id.power_density_spinner_v);
		spinnerF = (Spinner) findViewById(R.id.power_density_spinner_f);
		spinnerLambda = (Spinner) findViewById(R.id.power_density_spinner_lambda);
		
		// Spinner for Unit
		ArrayAdapter<CharSequence> adapterWattm = ArrayAdapter.createFromResource(this,
		R.array.unit2_density_watt_dbm, R.layout.spinnerlayout);
		// Each spinner draws its items from a string-array resource, with spinnerlayout for the
		// closed view and spinner_item for the drop-down; the adapter is set before setSelection
		// so the index refers to its items.
		adapterWattm.setDropDownViewResource(R.layout.spinner_item);
		spinnerWattm.setAdapter(adapterWattm);
		// These start-up positions are provisional: the preference read further down sets every
		// spinner again, falling back to its own default when the key is absent.
		spinnerWattm.setSelection(3);
				
		ArrayAdapter<CharSequence> adapterA = ArrayAdapter.createFromResource(this,
		R.array.unit_density_a_dba, R.layout.spinnerlayout);
		adapterA.setDropDownViewResource(R.layout.spinner_item);
		spinnerA.setAdapter(adapterA);
		spinnerA.setSelection(0);		
		
		ArrayAdapter<CharSequence> adapterB = ArrayAdapter.createFromResource(this,
		R.array.unit_density_v_dbv, R.layout.spinnerlayout);
		adapterB.setDropDownViewResource(R.layout.spinner_item);
		spinnerV.setAdapter(adapterB);
		spinnerV.setSelection(1);
		
		ArrayAdapter<CharSequence> adapterW = ArrayAdapter.createFromResource(this,
		R.array.unit_watt_dbm, R.layout.spinnerlayout);
		adapterW.setDropDownViewResource(R.layout.spinner_item);
		spinnerWatt.setAdapter(adapterW);
		spinnerWatt.setSelection(2);

		ArrayAdapter<CharSequence> adapterFreq = ArrayAdapter.createFromResource(this,
		R.array.freq2, R.layout.spinnerlayout);
		adapterFreq.setDropDownViewResource(R.layout.spinner_item);
		spinnerF.setAdapter(adapterFreq);
		spinnerF.setSelection(3);
		
		// Spinner for Unit
		ArrayAdapter<CharSequence> adapterLambda = ArrayAdapter.createFromResource(this,
		R.array.unit_m2, R.layout.spinnerlayout);
		adapterLambda.setDropDownViewResource(R.layout.spinner_item);
		spinnerLambda.setAdapter(adapterLambda);
		spinnerLambda.setSelection(1);
		
		// Spinner for Unit
		ArrayAdapter<CharSequence> adapterb = ArrayAdapter.createFromResource(this,
		R.array.unit_B, R.layout.spinnerlayout);
		adapterb.setDropDownViewResource(R.layout.spinner_item);
		spinnerB.setAdapter(adapterb);
		spinnerB.setSelection(2);		

		radioA = (RadioButton) findViewById(R.id.radio_density_a);
		radioB = (RadioButton) findViewById(R.id.radio_density_B);
		radioWatt = (RadioButton) findViewById(R.id.radio_density_watt);
		radioV = (RadioButton) findViewById(R.id.radio_density_v);
		radioWattm = (RadioButton) findViewById(R.id.radio_density_wattm);
		

		
		// This first round of highlighting uses the checked states from the layout; the same logic
		// runs again after the saved states are restored, and that later pass decides what the
		// user finally sees.
		if (radioB.isChecked()) {
			editB.setHint("Input");

			editV.setHint("");
			editA.setHint("");
			editWatt.setHint("");
			editWattm.setHint("");
			labelB.setTextColor(Color.BLUE);
			labelA.setTextColor(Color.BLACK);
			labelWattm.setTextColor(Color.BLACK);
			labelWatt.setTextColor(Color.BLACK);
			labelV.setTextColor(Color.BLACK);
		}
		// Each radio gets its own listener built with this activity. setChecked, used below to
		// restore saved states, does not fire click listeners, which is why onCreate repeats the
		// highlight itself.
		radioB.setOnClickListener(new PowerDensityFirstFieldListener(this));

		if (radioA.isChecked()) {
			editA.setHint("Input");

			editB.setHint("");
			editWatt.setHint("");
			editV.setHint("");
			editWattm.setHint("");
			labelB.setTextColor(Color.BLACK);			
			labelA.setTextColor(Color.BLUE);
			labelWattm.setTextColor(Color.BLACK);
			labelWatt.setTextColor(Color.BLACK);
			labelV.setTextColor(Color.BLACK);
		}
		radioA.setOnClickListener(new PowerDensitySecondFieldListener(this));
		
		if (radioV.isChecked()) {
			editV.setHint("Input");
			editA.setHint("");
			editB.setHint("");
			editWatt.setHint("");
			editWattm.setHint("");
			labelB.setTextColor(Color.BLACK);
			labelA.setTextColor(Color.BLACK);
			labelWattm.setTextColor(Color.BLACK);
			labelWatt.setTextColor(Color.BLACK);
			labelV.setTextColor(Color.BLUE);
		}
		radioV.setOnClickListener(new PowerDensityThirdFieldListener(this));		
				
		
		
		
		
		
		if (radioWatt.isChecked()) {
			editWatt.setHint("Input");
			
			editV.setHint("");
			editA.setHint("");
			editB.setHint("");
			editWattm.setHint("");
			labelB.setTextColor(Color.BLACK);
			labelA.setTextColor(Color.BLACK);
			labelWattm.setTextColor(Color.BLACK);	
			labelWatt.setTextColor(Color.BLUE);
			labelV.setTextColor(Color.BLACK);
		}
		radioWatt.setOnClickListener(new PowerDensityFourthFieldListener(this));
		
		if (radioWattm.isChecked()) {
			editWattm.setHint("Input");
			
			editV.setHint("");
			editA.setHint("");
			editB.setHint("");
			editWatt.setHint("");
			labelB.setTextColor(Color.BLACK);
			labelA.setTextColor(Color.BLACK);
			labelWattm.setTextColor(Color.BLUE);	
			labelWatt.setTextColor(Color.BLACK);
			labelV.setTextColor(Color.BLACK);
		}
		radioWattm.setOnClickListener(new PowerDensityFifthFieldListener(this));

		// Clear and convert are handled by listener objects that receive this activity.
		Button buttonClear = (Button) findViewById(R.id.button_clear);
		buttonClear.setOnClickListener(new PowerDensityClearButtonListener(this));
			
		// Setup convert button
		Button button_convert = (Button) findViewById(R.id.button_power_density);
		button_convert.setOnClickListener(new PowerDensityConvertListener(this));

        editWattm.setText(("1"));
        editF.setText(("1"));  		
        editG.setText(("0"));
        
		// setup field with default values (saved earlier)
		SharedPreferences prefs = getSharedPreferences(prefFileName, 0);
		editWattm.setText(prefs.getString("power_density_wattm", "3"));
		editWatt.setText(prefs.getString("power_density_watt", "1"));
		editA.setText(prefs.getString("power_density_a", ""));
		editB.setText(prefs.getString("power_density_B", ""));		
		editV.setText(prefs.getString("power_density_v", ""));
				
		editF.setText(prefs.getString("power_density_f", "2"));
		editLambda.setText(prefs.getString("power_density_lambda", ""));
		editG.setText(prefs.getString("power_density_g", "30"));
		
		
		// setup spinner with default values (saved earlier)
		spinnerWattm.setSelection(prefs.getInt("power_density_spinner_wattm", 3));
		spinnerWatt.setSelection(prefs.getInt("power_density_spinner_watt", 2));
		spinnerA.setSelection(prefs.getInt("power_density_spinner_a", 1));
		spinnerB.setSelection(prefs.getInt("power_density_spinner_B", 2));
		spinnerV.setSelection(prefs.getInt("power_density_spinner_v", 1));
		spinnerF.setSelection(prefs.getInt("power_density_spinner_f", 3));
		spinnerLambda.setSelection(prefs.getInt("power_density_spinner_lambda", 1));
	
		// Each radio is restored on its own. Every highlight block below rewrites all five hints
		// and colours, so if more than one radio reads as checked, the last matching block in the
		// order B, A, Wattm, Watt, V wins.
		radioA.setChecked(prefs.getBoolean("radio_density_a", false));
		radioB.setChecked(prefs.getBoolean("radio_density_B", false));
		radioWatt.setChecked(prefs.getBoolean("radio_density_watt", false));
		radioV.setChecked(prefs.getBoolean("radio_density_v", false));
		radioWattm.setChecked(prefs.getBoolean("radio_density_wattm", true)); 
		
		// Example: with the first-launch fallbacks only radioWattm is true, so only the Wattm
		// block runs and labelWattm ends up blue with hint "Input".
		if (radioB.isChecked()) {
			editB.setHint("Input");
			editA.setHint("");
			editWattm.setHint("");
			editWatt.setHint("");
			editV.setHint("");
			labelB.setTextColor(Color.BLUE);
			labelA.setTextColor(Color.BLACK);
			labelWattm.setTextColor(Color.BLACK);
			labelWatt.setTextColor(Color.BLACK);
			labelV.setTextColor(Color.BLACK);
		}
		if (radioA.isChecked()) {
			editA.setHint("Input");

			editB.setHint("");
			editWattm.setHint("");
			editWatt.setHint("");
			editV.setHint("");
			labelB.setTextColor(Color.BLACK);
			labelA.setTextColor(Color.BLUE);
			labelWattm.setTextColor(Color.BLACK);
			labelWatt.setTextColor(Color.BLACK);
			labelV.setTextColor(Color.BLACK);
		}
	
		if (radioWattm.isChecked()) {
			editWattm.setHint("Input");
			
			editB.setHint("");
			editA.setHint("");
			editWatt.setHint("");
			editV.setHint("");
			labelB.setTextColor(Color.BLACK);
			labelA.setTextColor(Color.BLACK);
			labelWattm.setTextColor(Color.BLUE);
			labelWatt.setTextColor(Color.BLACK);
			labelV.setTextColor(Color.BLACK);
		}
		if (radioWatt.isChecked()) {
			editWatt.setHint("Input");
			editB.setHint("");
			editA.setHint("");
			editWattm.setHint("");
			editV.setHint("");
			labelB.setTextColor(Color.BLACK);
			labelA.setTextColor(Color.BLACK);
			labelWattm.setTextColor(Color.BLACK);
			labelWatt.setTextColor(Color.BLUE);
			labelV.setTextColor(Color.BLACK);
		}
		
		if (radioV.isChecked()) {
			editV.setHint("Input");
			editB.setHint("");
			editWattm.setHint("");
			editWatt.setHint("");
			editA.setHint("");
			labelB.setTextColor(Color.BLACK);
			labelA.setTextColor(Color.BLACK);
			labelWattm.setTextColor(Color.BLACK);
			labelWatt.setTextColor(Color.BLACK);
			labelV.setTextColor(Color.BLUE);
		}		
			
	} // end of onCreate

  /**
   * Inflates the shared clear/help/default menu; returning true lets the menu be shown.
   */
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		super.onCreateOptionsMenu(menu);
		getMenuInflater().inflate(R.menu.clear_help_default_menu, menu);
		 

     return true;
  }
  
  @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returning true marks the item as handled; ids not listed go to the superclass, and its
		// result is returned unchanged.
		int id = item.getItemId();
		switch (id) {
		case android.R.id.home:
			finish();
	    	break;
	    case R.id.Save_Default:
	    	
			// Copies the current screen into defaultFileName under the keys onPause writes to
			// prefFileName, so Reset_Default and onCreate read both files the same way; nothing is
			// stored until commit runs.
			SharedPreferences settings = getSharedPreferences(defaultFileName, 0);
			SharedPreferences.Editor editPref = settings.edit();
			editPref.putString("power_density_wattm", editWattm.getText().toString());
			editPref.putString("power_density_watt", editWatt.getText().toString());
			editPref.putString("power_density_a", editA.getText().toString());
			editPref.putString("power_density_B", editB.getText().toString());
			editPref.putString("power_density_v", editV.getText().toString());
			editPref.putString("power_density_f", editF.getText().toString());
			editPref.putString("power_density_lambda", editLambda.getText().toString());
			editPref.putString("power_density_g", editG.getText().toString());
			editPref.putInt("power_density_spinner_wattm",spinnerWattm.getSelectedItemPosition());			
			editPref.putInt("power_density_spinner_watt",spinnerWatt.getSelectedItemPosition());
			editPref.putInt("power_density_spinner_a",spinnerA.getSelectedItemPosition());
			editPref.putInt("power_density_spinner_B",spinnerB.getSelectedItemPosition());
			editPref.putInt("power_density_spinner_v",spinnerV.getSelectedItemPosition());
			editPref.putInt("power_density_spinner_f",spinnerF.getSelectedItemPosition());
			editPref.putInt("power_density_spinner_lambda", spinnerLambda.getSelectedItemPosition());
			
			// Save options
			editPref.putBoolean("radio_density_a", radioA.isChecked());
			editPref.putBoolean("radio_density_B", radioB.isChecked());
			editPref.putBoolean("radio_density_watt", radioWatt.isChecked());				
			editPref.putBoolean("radio_density_v", radioV.isChecked());
			editPref.putBoolean("radio_density_wattm", radioWattm.isChecked());
				
			// commit writes to storage synchronously before returning, on the UI thread.
			editPref.commit();
			
			break;
		case R.id.help:
							
			// Opens the help page activity for this screen.
			Intent helpIntent = new Intent(this, power_density_help.class);
			startActivity(helpIntent);
			break;
		case R.id.Reset_Default:			
			
			// Reset values
			SharedPreferences prefss = getSharedPreferences(defaultFileName, 0);
			editWattm.setText(prefss.getString("power_density_wattm", "3"));
			editWatt.setText(prefss.getString("power_density_watt", "1"));
			editA.setText(prefss.getString("power_density_a", ""));
			editB.setText(prefss.getString("power_density_B", ""));		
			editV.setText(prefss.getString("power_density_v", ""));							
			editF.setText(prefss.getString("power_density_f", "2"));
			editLambda.setText(prefss.getString("power_density_lambda", ""));
			editG.setText(prefss.getString("power_density_g", "30"));
			
			spinnerWattm.setSelection(prefss.getInt("power_density_spinner_wattm", 3));
			spinnerWatt.setSelection(prefss.getInt("power_density_spinner_watt", 3));
			spinnerA.setSelection(prefss.getInt("power_density_spinner_a", 1));
			spinnerB.setSelection(prefss.getInt("power_density_spinner_B", 2));
			spinnerV.setSelection(prefss.getInt("power_density_spinner_v", 1));
			spinnerF.setSelection(prefss.getInt("power_density_spinner_f", 3));
			spinnerLambda.setSelection(prefss.getInt("power_density_spinner_lambda", 1));
						
			radioA.setChecked(prefss.getBoolean("radio_density_a", false));
			radioB.setChecked(prefss.getBoolean("radio_density_B", false));
			radioWatt.setChecked(prefss.getBoolean("radio_density_watt", false));
			radioV.setChecked(prefss.getBoolean("radio_density_v", false));
			radioWattm.setChecked(prefss.getBoolean("radio_density_wattm", true));
			
			// After the restore, each block empties the four quantity fields that are not the
			// selected input, so only the input keeps its stored text. Example: with radioB
			// checked, Wattm, Watt, V and A are cleared and B keeps its value; editF, editLambda
			// and editG are never cleared here.
			if (radioB.isChecked()) {
				editWattm.setText("");
				editWatt.setText("");
				editV.setText("");
				editA.setText("");
				
				
				
				editB.setHint("Input");
				editA.setHint("");
				editWattm.setHint("");
				editWatt.setHint("");
				editV.setHint("");
				labelB.setTextColor(Color.BLUE);
				labelA.setTextColor(Color.BLACK);
				labelWattm.setTextColor(Color.BLACK);
				labelWatt.setTextColor(Color.BLACK);
				labelV.setTextColor(Color.BLACK);
			}
			if (radioA.isChecked()) {
				editWattm.setText("");
				editWatt.setText("");
				editV.setText("");
				editB.setText("");
				
				
				
				editA.setHint("Input");
				editB.setHint("");
				editWattm.setHint("");
				editWatt.setHint("");
				editV.setHint("");
				labelB.setTextColor(Color.BLACK);
				labelA.setTextColor(Color.BLUE);
				labelWattm.setTextColor(Color.BLACK);
				labelWatt.setTextColor(Color.BLACK);
				labelV.setTextColor(Color.BLACK);
			}
		
			// With radioWattm checked, A, Watt, V and B are cleared and Wattm keeps the value just
			// restored, then Wattm is highlighted.
			if (radioWattm.isChecked()) {
				editA.setText("");
				editWatt.setText("");
				editV.setText("");
				editB.setText("");
				
				
				editWattm.setHint("Input");
				editB.setHint("");
				editA.setHint("");
				editWatt.setHint("");
				editV.setHint("");
				labelB.setTextColor(Color.BLACK);
				labelA.setTextColor(Color.BLACK);
				labelWattm.setTextColor(Color.BLUE);
				labelWatt.setTextColor(Color.BLACK);
				labelV.setTextColor(Color.BLACK);
			}
			// With radioWatt checked, Wattm, A, V and B are cleared and Watt keeps its restored
			// text.
			if (radioWatt.isChecked()) {
				editWattm.setText("");
				editA.setText("");
				editV.setText("");
				editB.setText("");
				
				editWatt.setHint("Input");
				editB.setHint("");
				editWattm.setHint("");
				editA.setHint("");
				editV.setHint("");
				labelB.setTextColor(Color.BLACK);
				labelA.setTextColor(Color.BLACK);
				labelWattm.setTextColor(Color.BLACK);
				labelWatt.setTextColor(Color.BLUE);
				labelV.setTextColor(Color.BLACK);
			}
			
			// With radioV checked, Wattm, Watt, A and B are cleared; as before, a later matching
			// block overrides any earlier highlight.
			if (radioV.isChecked()) {
				editWattm.setText("");
				editWatt.setText("");
				editA.setText("");
				editB.setText("");
	
				editV.setHint("Input");
				editB.setHint("");
				editWattm.setHint("");
				editWatt.setHint("");
				editA.setHint("");
				labelB.setTextColor(Color.BLACK);
				labelA.setTextColor(Color.BLACK);
				labelWattm.setTextColor(Color.BLACK);
				labelWatt.setTextColor(Color.BLACK);
				labelV.setTextColor(Color.BLUE);
			}
	
			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

  
    @Override
protected void onPause(){
	super.onPause();
	
	// We need an Editor object to make preference changes.
	
	SharedPreferences settings = getSharedPreferences(prefFileName, 0);
	SharedPreferences.Editor editorPref = settings.edit();
	editorPref.putString("power_density_wattm", editWattm.getText().toString());
	editorPref.putString("power_density_watt", editWatt.getText().toString());
	editorPref.putString("power_density_a", editA.getText().toString());
	editorPref.putString("power_density_B", editB.getText().toString());
	editorPref.putString("power_density_v", editV.getText().toString());
	editorPref.putString("power_density_f", editF.getText().toString());
	editorPref.putString("power_density_lambda", editLambda.getText().toString());
	editorPref.putString("power_density_g", editG.getText().toString());
	editorPref.putInt("power_density_spinner_wattm",spinnerWattm.getSelectedItemPosition());
	editorPref.putInt("power_density_spinner_watt",spinnerWatt.getSelectedItemPosition());
	editorPref.putInt("power_density_spinner_a",spinnerA.getSelectedItemPosition());
	editorPref.putInt("power_density_spinner_B",spinnerB.getSelectedItemPosition());
	editorPref.putInt("power_density_spinner_v",spinnerV.getSelectedItemPosition());
	editorPref.putInt("power_density_spinner_f",spinnerF.getSelectedItemPosition());
	editorPref.putInt("power_density_spinner_lambda", spinnerLambda.getSelectedItemPosition());
	
	// Save options
	editorPref.putBoolean("radio_density_a", radioA.isChecked());
	editorPref.putBoolean("radio_density_B", radioB.isChecked());
	editorPref.putBoolean("radio_density_watt", radioWatt.isChecked());				
	editorPref.putBoolean("radio_density_v", radioV.isChecked());
	editorPref.putBoolean("radio_density_wattm", radioWattm.isChecked());
		
	// Commit the edits.
	editorPref.commit();
}
	 
}
