/*
 * Screen with four power entries and a total, each with a unit spinner and a paired PH field; the
 * clear and solve buttons pass the activity to listener objects that work on its fields. onCreate
 * binds the views, fills all five spinners from one unit array, then restores the last-used
 * contents from the preference file named by prefFileName. onPause writes the same keys back, so
 * the screen comes back as the user left it. The options menu opens help, stores the current
 * fields as defaults in a second file, or reloads them from it.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

public class power_add_calc extends Activity {
	
	/**
	 * prefFileName holds the automatic save written in onPause and read in onCreate;
	 * defaultFileName holds only what Save_Default stores and Reset_Default reads, so the two
	 * never overwrite each other.
	 */
	public String defaultFileName, prefFileName ,fillInText;
	//input and output fields
  	EditText p1Input, p2Input, p3Input, p4Input, ph1Input, ph2Input, ph3Input, ph4Input, pTotalInput, phTotalInput;
  	//unit selectors
  	Spinner p1Spinner, p2Spinner, p3Spinner, p4Spinner, pTotalSpinner;
	/**
	 * Package-visible numbers starting at 1, reachable by the listeners that receive this
	 * activity.
	 */
	double P1 = 1, P2 = 1, P3 = 1, P4=1, Ptotal=1;
	
  	// clear all input and output fields
	 public final void clearInputs(){
	        // Only text is blanked; the five spinners keep their selections, and nothing reaches
	        // preferences until the next onPause.
	        p1Input.setText("");
	        p2Input.setText("");
	        p3Input.setText("");
	        p4Input.setText("");
	        pTotalInput.setText("");
	        phTotalInput.setText("");
	        ph1Input.setText("");
	        ph2Input.setText("");
	        ph3Input.setText("");
	        ph4Input.setText("");
	 }
	 
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The layout must be set before any findViewById call below, or those lookups would find
		// no views.
		setContentView(R.layout.power_add);
	        
	    // The action bar call is made only when the application object reports a modern API level.
	    if (((global_var) getApplication()).isModernApi()) {
	    	getActionBar().setDisplayHomeAsUpEnabled(true);
	    }
		    
	    
			//load strings from string.xml
			defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
			prefFileName = getResources().getString(R.string.PREF_FILE_NAME);
			fillInText = getResources().getString(R.string.FILL_IN_TEXT);
			
			
			//Link inputs of EditText to Java Variable
	        p1Input=(EditText) findViewById(R.id.power_add_P1);
	        p2Input=(EditText) findViewById(R.id.power_add_P2);
	        p3Input=(EditText) findViewById(R.id.power_add_P3);
	        p4Input=(EditText) findViewById(R.id.power_add_P4);
	        pTotalInput=(EditText) findViewById(R.id.power_add_Ptotal);
	        phTotalInput=(EditText) findViewById(R.id.power_add_PHtotal);
	        ph1Input=(EditText) findViewById(R.id.power_add_PH1);
	        ph2Input=(EditText) findViewById(R.id.power_add_PH2);
	        ph3Input=(EditText) findViewById(R.id.power_add_PH3);
	        ph4Input=(EditText) findViewById(R.id.power_add_PH4);
	        
	        //disable dot key for legacy Amazon device
	        if(((global_var) getApplication()).isAmazonLegacy()) {
	        	// setRawInputType reads this Configuration constant as a plain input-type number,
	        	// equal to InputType.TYPE_CLASS_PHONE, giving the eight entry fields a phone-style
	        	// keypad; the two total fields keep the input type from the layout.
	        	p1Input.setRawInputType(Configuration.KEYBOARD_12KEY);
	        	p2Input.setRawInputType(Configuration.KEYBOARD_12KEY);
	        	p3Input.setRawInputType(Configuration.KEYBOARD_12KEY);
	        	p4Input.setRawInputType(Configuration.KEYBOARD_12KEY);
	        	ph1Input.setRawInputType(Configuration.KEYBOARD_12KEY);
	        	ph2Input.setRawInputType(Configuration.KEYBOARD_12KEY);
	        	ph3Input.setRawInputType(Configuration.KEYBOARD_12KEY);
	        	ph4Input.setRawInputType(Configuration.KEYBOARD_12KEY);
	        	
	        }
	        
	        
	 		//Link variable to spinners
		    p1Spinner=(Spinner) findViewById(R.id.power_add_spinner_P1);
		    p2Spinner=(Spinner) findViewById(R.id.power_add_spinner_P2);
		    p3Spinner=(Spinner) findViewById(R.id.power_add_spinner_P3);
		    p4Spinner=(Spinner) findViewById(R.id.power_add_spinner_P4);
		    pTotalSpinner=(Spinner) findViewById(R.id.power_add_spinner_Ptotal);
		  	
		  
		    // Each spinner gets its own adapter built from the same unit array, so all five offer
		    // identical choices.
		    ArrayAdapter<CharSequence> speedSpinnerAdapter1 = ArrayAdapter.createFromResource(this,R.array.unit_dbm_watt,R.layout.spinnerlayout);
		    speedSpinnerAdapter1.setDropDownViewResource(R.layout.spinner_item);
		    p1Spinner.setAdapter(speedSpinnerAdapter1);
		    // These starting selections last only until the preference restore at the end of
		    // onCreate replaces them.
		    p1Spinner.setSelection(4);
		    
		    ArrayAdapter<CharSequence> speedSpinnerAdapter2 = ArrayAdapter.createFromResource(this,R.array.unit_dbm_watt,R.layout.spinnerlayout);
		    speedSpinnerAdapter2.setDropDownViewResource(R.layout.spinner_item);
		    p2Spinner.setAdapter(speedSpinnerAdapter2);
		    p2Spinner.setSelection(3);
		    
		    ArrayAdapter<CharSequence> speedSpinnerAdapter3 = ArrayAdapter.createFromResource(this,R.array.unit_dbm_watt,R.layout.spinnerlayout);
		    speedSpinnerAdapter3.setDropDownViewResource(R.layout.spinner_item);
		    p3Spinner.setAdapter(speedSpinnerAdapter3);
		    p3Spinner.setSelection(2);
		    
		    ArrayAdapter<CharSequence> speedSpinnerAdapter4 = ArrayAdapter.createFromResource(this,R.array.unit_dbm_watt,R.layout.spinnerlayout);
		    speedSpinnerAdapter4.setDropDownViewResource(R.layout.spinner_item);
		    p4Spinner.setAdapter(speedSpinnerAdapter4);
		    p4Spinner.setSelection(2);
		    
		    ArrayAdapter<CharSequence> speedSpinnerAdapter5 = ArrayAdapter.createFromResource(this,R.array.unit_dbm_watt,R.layout.spinnerlayout);
		    speedSpinnerAdapter5.setDropDownViewResource(R.layout.spinner_item);
		    pTotalSpinner.setAdapter(speedSpinnerAdapter5);
		    pTotalSpinner.setSelection(2);
		    
	        //Link button and On Click Listener
		    Button clear = (Button) findViewById(R.id.button_clear);
		    // The clear button gets PowerAddClearClick and the solve button gets
		    // PowerAddComputeClick, so the names do not match their buttons.
		    clear.setOnClickListener(new PowerAddClearClick(this));
		    
	        // The solve button's listener receives this activity so it can read the fields and
	        // write the results.
	        Button solve = (Button) findViewById(R.id.button_power_add);
	        solve.setOnClickListener(new PowerAddComputeClick(this));
	        
	        
	        // These values are overwritten at once by the preference reads below; with nothing
	        // saved, those supply "10" and "30" for the first two power fields and an empty string
	        // for PH1 and PH2.
	        p1Input.setText("53");
	        p2Input.setText("55");
	        ph1Input.setText("0");
	        ph2Input.setText("0");
	        
	        // Mode 0 is Context.MODE_PRIVATE; the keys here match the ones onPause writes.
	        SharedPreferences user_pref = getSharedPreferences(prefFileName,0);
			p1Input.setText(user_pref.getString("power_add_P1","10"));
			p2Input.setText(user_pref.getString("power_add_P2","30"));
			p3Input.setText(user_pref.getString("power_add_P3",""));
			p4Input.setText(user_pref.getString("power_add_P4",""));
			pTotalInput.setText(user_pref.getString("power_add_Ptotal",""));
			phTotalInput.setText(user_pref.getString("power_add_PHtotal",""));
			ph1Input.setText(user_pref.getString("power_add_PH1",""));
			ph2Input.setText(user_pref.getString("power_add_PH2",""));
			ph3Input.setText(user_pref.getString("power_add_PH3",""));
			ph4Input.setText(user_pref.getString("power_add_PH4",""));
			// On first run every spinner falls back to position 4, so all five start on the same
			// unit, not the 4, 3, 2, 2, 2 set above.
			p1Spinner.setSelection(user_pref.getInt("power_add_spinner_P1", 4));
			p2Spinner.setSelection(user_pref.getInt("power_add_spinner_P2", 4));
			p3Spinner.setSelection(user_pref.getInt("power_add_spinner_P3", 4));
			p4Spinner.setSelection(user_pref.getInt("power_add_spinner_P4", 4));
			pTotalSpinner.setSelection(user_pref.getInt("power_add_spinner_Ptotal", 4));
	}
	
	
	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
	    super.onCreateOptionsMenu(menu);
	    MenuInflater inflater = getMenuInflater();
	    // Returning true makes the inflated menu visible.
	    inflater.inflate(R.menu.clear_help_default_menu, menu);
	    return true;
	}
	
	
	@Override
	public boolean onOptionsItemSelected(final MenuItem item) { 
	    switch (item.getItemId()) {
	        case R.id.help:
	        	// Opens the help page; this activity stays underneath and returns when help
	        	// finishes.
	        	Intent intent1 = new Intent(this, power_add_help.class);
		    	startActivity(intent1);
		    	break;
		    	
		    case R.id.Save_Default:           	
	        	// Writes the same keys as onPause, but into the defaults file, so the automatic
	        	// save never changes the stored defaults.
	        	SharedPreferences prefs_Save_Default = getSharedPreferences(defaultFileName,0);
	    	    SharedPreferences.Editor editor_Save_Default = prefs_Save_Default.edit();
	    	    editor_Save_Default.putString("power_add_P1", p1Input.getText().toString());
				editor_Save_Default.putString("power_add_P2", p2Input.getText().toString());
				editor_Save_Default.putString("power_add_P3", p3Input.getText().toString());
				editor_Save_Default.putString("power_add_P4", p4Input.getText().toString());
				editor_Save_Default.putString("power_add_Ptotal", pTotalInput.getText().toString());
				editor_Save_Default.putString("power_add_PHtotal", phTotalInput.getText().toString());
				editor_Save_Default.putString("power_add_PH1", ph1Input.getText().toString());
				editor_Save_Default.putString("power_add_PH2", ph2Input.getText().toString());
				editor_Save_Default.putString("power_add_PH3", ph3Input.getText().toString());
				editor_Save_Default.putString("power_add_PH4", ph4Input.getText().toString());
				editor_Save_Default.putInt("power_add_spinner_P1", p1Spinner.getSelectedItemPosition());
				editor_Save_Default.putInt("power_add_spinner_P2", p2Spinner.getSelectedItemPosition());
				editor_Save_Default.putInt("power_add_spinner_P3", p3Spinner.getSelectedItemPosition());
				editor_Save_Default.putInt("power_add_spinner_P4", p4Spinner.getSelectedItemPosition());
				editor_Save_Default.putInt("power_add_spinner_Ptotal", pTotalSpinner.getSelectedItemPosition());
				

		    	// commit writes synchronously on the UI thread; its boolean result is not checked.
		    	editor_Save_Default.commit();
		    	break;
		    	
		    case R.id.Reset_Default:			    				    	
		    	// Uses the same fallbacks as onCreate, so before any Save_Default it gives "10",
		    	// "30", empty fields and spinner position 4. The restored values then become the
		    	// automatic save at the next onPause.
		    	SharedPreferences prefs_Reset_Default = getSharedPreferences(defaultFileName,0);
		    	p1Input.setText(prefs_Reset_Default.getString("power_add_P1","10"));
				p2Input.setText(prefs_Reset_Default.getString("power_add_P2","30"));
				p3Input.setText(prefs_Reset_Default.getString("power_add_P3",""));
				p4Input.setText(prefs_Reset_Default.getString("power_add_P4",""));
				pTotalInput.setText(prefs_Reset_Default.getString("power_add_Ptotal",""));
				phTotalInput.setText(prefs_Reset_Default.getString("power_add_PHtotal",""));
				ph1Input.setText(prefs_Reset_Default.getString("power_add_PH1",""));
				ph2Input.setText(prefs_Reset_Default.getString("power_add_PH2",""));
				ph3Input.setText(prefs_Reset_Default.getString("power_add_PH3",""));
				ph4Input.setText(prefs_Reset_Default.getString("power_add_PH4",""));
				p1Spinner.setSelection(prefs_Reset_Default.getInt("power_add_spinner_P1", 4));
				p2Spinner.setSelection(prefs_Reset_Default.getInt("power_add_spinner_P2", 4));
				p3Spinner.setSelection(prefs_Reset_Default.getInt("power_add_spinner_P3", 4));
				p4Spinner.setSelection(prefs_Reset_Default.getInt("power_add_spinner_P4", 4));
				pTotalSpinner.setSelection(prefs_Reset_Default.getInt("power_add_spinner_Ptotal", 4));
		    	break;
		    // Finishes the screen from the action-bar home arrow; onPause still saves the fields
		    // on the way out.
		    case android.R.id.home:
        		//go back to previous activity on action bar press
        		finish();
        		break;
		    default:
		        return super.onOptionsItemSelected(item);
	    }
	    // True tells the framework the help, save, reset or home item was handled here.
	    return true;
	} 
	
	
	@Override
	protected void onPause() {
	    // onPause runs whenever the screen leaves the foreground, including before a rotation or
	    // when the process may be killed, so saving here is what lets onCreate restore the fields.
	    super.onPause();

	    //save all fields
	    SharedPreferences prefs = getSharedPreferences(prefFileName,0);
	    SharedPreferences.Editor editor = prefs.edit();
	    editor.putString("power_add_P1", p1Input.getText().toString());
        
		editor.putString("power_add_P2", p2Input.getText().toString());
		editor.putString("power_add_P3", p3Input.getText().toString());
		editor.putString("power_add_P4", p4Input.getText().toString());
		editor.putString("power_add_Ptotal", pTotalInput.getText().toString());
		editor.putString("power_add_PHtotal", phTotalInput.getText().toString());
		editor.putString("power_add_PH1", ph1Input.getText().toString());
		editor.putString("power_add_PH2", ph2Input.getText().toString());
		editor.putString("power_add_PH3", ph3Input.getText().toString());
		editor.putString("power_add_PH4", ph4Input.getText().toString());
		editor.putInt("power_add_spinner_P1", p1Spinner.getSelectedItemPosition());
		editor.putInt("power_add_spinner_P2", p2Spinner.getSelectedItemPosition());
		editor.putInt("power_add_spinner_P3", p3Spinner.getSelectedItemPosition());
		editor.putInt("power_add_spinner_P4", p4Spinner.getSelectedItemPosition());
		editor.putInt("power_add_spinner_Ptotal", pTotalSpinner.getSelectedItemPosition());
		
	    // commit finishes the write before onPause returns, so the values are on disk even if the
	    // process is then killed.
	    editor.commit();
	}
	
}
