/*
 * Runs the screen for the lumped_distributed_shunt_c calculator. It has text fields for C, F, Z
 * and phi, a unit spinner each for C and F, and three radio buttons that pick C, Z or phi. The
 * picked field gets an empty hint and a black label, and every other field gets an "Input" hint
 * and a blue label. Field text, spinner positions and radio states are kept in two
 * SharedPreferences files. prefFileName is written in onPause and read in onCreate, and
 * defaultFileName is written by the Save_Default menu item and read by Reset_Default. Radio, clear
 * and calculate presses go to separate listener objects built with this activity.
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * The widget fields are set only in onCreate, so the menu handlers, clearInputs and onPause rely
 * on onCreate having run first. The fields are package-private, so other classes in this package,
 * such as the listeners given this instance, can reach them.
 */
public class lumped_distributed_shunt_c_calc extends Activity {

	RadioButton radioC;
	RadioButton radioZ;
	RadioButton radioPhi;
	public String prefFileName;
	public String defaultFileName;
	public String fillInText;
	EditText editZ;
	EditText editF;
	EditText editC;
	EditText editPhi;
	TextView labelZ;
	TextView labelF;
	TextView labelC;
	TextView labelPhi;
	Spinner spinnerC;
	Spinner spinnerF;
	double defaultScale = 1;
	double defaultRatio = 1;
	/**
	 * These are the fallback texts used when a preference key is missing. phi falls back to empty
	 * because phi is the radio checked by default, so its field is the one not marked Input.
	 */
	public String defaultValueC = "10";
	public String defaultValueF = "1";
	public String defaultValueZ = "20";
	public String defaultValuePhi = "";

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.lumped_distributed_shunt_c);
        
        // getActionBar is called only on API 14 and up. The up arrow it turns on arrives as
        // android.R.id.home in onOptionsItemSelected, which finishes the activity.
        if (Build.VERSION.SDK_INT >= 14){
        getActionBar().setDisplayHomeAsUpEnabled(true);
		}
        
        // The file names come from string resources, so any screen that reads the same resources
        // shares these two preference files. The lumped_distributed_shunt_c_ key prefix keeps this
        // screen's entries apart.
        defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
        prefFileName = getResources().getString(R.string.PREF_FILE_NAME);
        fillInText = getResources().getString(R.string.FILL_IN_TEXT);
        
        editZ = (EditText)findViewById(R.id.lumped_distributed_shunt_c_Z);
        editC = (EditText)findViewById(R.id.lumped_distributed_shunt_c_C);
        editF = (EditText)findViewById(R.id.lumped_distributed_shunt_c_F);
        editPhi = (EditText)findViewById(R.id.lumped_distributed_shunt_c_phi);
        
        labelZ = (TextView)findViewById(R.id._lumped_distributed_shunt_c_Z);
        labelC = (TextView)findViewById(R.id._lumped_distributed_shunt_c_C);
        labelF = (TextView)findViewById(R.id._lumped_distributed_shunt_c_F);
        labelPhi = (TextView)findViewById(R.id._lumped_distributed_shunt_c_phi);
        
        spinnerF = (Spinner)findViewById(R.id.lumped_distributed_shunt_c_spinner_F);
        spinnerC = (Spinner)findViewById(R.id.lumped_distributed_shunt_c_spinner_C);
        
        // The capacitance spinner starts at position 0 here, but the restore further down replaces
        // that, falling back to position 1 when nothing is saved.
        ArrayAdapter<CharSequence> adapterscale = ArrayAdapter.createFromResource(this,
        		R.array.unit_cap,R.layout.spinnerlayout);
        adapterscale.setDropDownViewResource(R.layout.spinner_item);
        spinnerC.setAdapter(adapterscale);
        spinnerC.setSelection(0);
        
        ArrayAdapter<CharSequence> adapterfreq = ArrayAdapter.createFromResource(this, R.array.freq2,
				R.layout.spinnerlayout);
		adapterfreq.setDropDownViewResource(R.layout.spinner_item);      
		spinnerF.setAdapter(adapterfreq); 
		// Position 3 is the frequency unit used when no position has been saved. The restore below
		// uses the same fallback.
		spinnerF.setSelection(3);
        
        
    	radioC = (RadioButton)findViewById(R.id.radio_lumped_distributed_shunt_c_C);
		radioZ = (RadioButton)findViewById(R.id.radio_lumped_distributed_shunt_c_Z);
		radioPhi = (RadioButton)findViewById(R.id.radio_lumped_distributed_shunt_c_phi);
		
		// This pass styles the fields from whatever radio state the layout inflates with, before
		// any saved state is applied. The same styling is applied again once the saved radios are
		// restored.
		if (radioC.isChecked()){
	    	editC.setHint("");
	    	editF.setHint("Input");
	    	editZ.setHint("Input");
	    	editPhi.setHint("Input");
	    	labelC.setTextColor(Color.BLACK);
			labelF.setTextColor(Color.BLUE);
			labelZ.setTextColor(Color.BLUE);
			labelPhi.setTextColor(Color.BLUE);
	    	
	    }
		
		// Each radio button gets its own listener object constructed with this activity.
		radioC.setOnClickListener(new ShuntCModeListener(this));
		
	    
		if (radioZ.isChecked()){
	    	editZ.setHint("");
	    	editC.setHint("Input");
	    	editF.setHint("Input");
	    	editPhi.setHint("Input");
	    	labelC.setTextColor(Color.BLUE);
			labelF.setTextColor(Color.BLUE);
			labelZ.setTextColor(Color.BLACK);
			labelPhi.setTextColor(Color.BLUE);
	    }
		
		radioZ.setOnClickListener(new lumped_distributed_shunt_c_radio_z_listener(this));
		
		if (radioPhi.isChecked()){
	    	editPhi.setHint("");
	    	editC.setHint("Input");
	    	editF.setHint("Input");
	    	editZ.setHint("Input");
	    	labelC.setTextColor(Color.BLUE);
			labelF.setTextColor(Color.BLUE);
			labelZ.setTextColor(Color.BLUE);
			labelPhi.setTextColor(Color.BLACK);
	    }
		
		radioPhi.setOnClickListener(new lumped_distributed_shunt_c_radio_phi_listener(this));
		
		// Clear and calculate are handled by listener objects holding this activity. clearInputs
		// below is public so that code outside the class can empty the fields.
		Button button_clear = (Button)findViewById(R.id.button_clear);
	    button_clear.setOnClickListener(new lumped_distributed_shunt_c_clear_listener(this));
        
	    Button button_calc = (Button)findViewById(R.id.button_lumped_distributed_shunt_c);
	    button_calc.setOnClickListener(new lumped_distributed_shunt_c_calc_listener(this));

		

	    // Defaults are written first, then each field is overwritten by its saved value or the
	    // same default. With an empty preference file this gives C=10, F=1, Z=20 and an empty phi.
	    editC.setText(defaultValueC);
	    editF.setText(defaultValueF);
	    editZ.setText(defaultValueZ);
	    editPhi.setText(defaultValuePhi);
	    
	    
	    // Mode 0 is MODE_PRIVATE. These keys must match the ones onPause writes exactly, because a
	    // mismatched key silently falls back to the default.
	    SharedPreferences prefs = getSharedPreferences(prefFileName, 0);
        editZ.setText(prefs.getString("lumped_distributed_shunt_c_Z",defaultValueZ));
        editF.setText(prefs.getString("lumped_distributed_shunt_c_F",defaultValueF));
        editC.setText(prefs.getString("lumped_distributed_shunt_c_C",defaultValueC));
        editPhi.setText(prefs.getString("lumped_distributed_shunt_c_phi",defaultValuePhi));
        spinnerC.setSelection(prefs.getInt("lumped_distributed_shunt_c_spinner_C", 1));
        spinnerF.setSelection(prefs.getInt("lumped_distributed_shunt_c_spinner_F", 3));
        // With nothing saved, only phi reads as true, so phi becomes the picked radio on first
        // launch.
        radioC.setChecked(prefs.getBoolean("radio_lumped_distributed_shunt_c_C", false));
		radioZ.setChecked(prefs.getBoolean("radio_lumped_distributed_shunt_c_Z", false));
		radioPhi.setChecked(prefs.getBoolean("radio_lumped_distributed_shunt_c_phi", true));
        
		
		
		// This restyles the fields for the restored radio state. Without it, the hints and colours
		// would still follow the layout's initial radio.
		if (radioC.isChecked()){
	    	editC.setHint("");
	    	editF.setHint("Input");
	    	editZ.setHint("Input");
	    	editPhi.setHint("Input");
	    	labelC.setTextColor(Color.BLACK);
			labelF.setTextColor(Color.BLUE);
			labelZ.setTextColor(Color.BLUE);
			labelPhi.setTextColor(Color.BLUE);
	    	
	    }
		
		if (radioZ.isChecked()){
	    	editZ.setHint("");
	    	editC.setHint("Input");
	    	editF.setHint("Input");
	    	editPhi.setHint("Input");
	    	labelC.setTextColor(Color.BLUE);
			labelF.setTextColor(Color.BLUE);
			labelZ.setTextColor(Color.BLACK);
			labelPhi.setTextColor(Color.BLUE);
	    }
		
		if (radioPhi.isChecked()){
	    	editPhi.setHint("");
	    	editC.setHint("Input");
	    	editF.setHint("Input");
	    	editZ.setHint("Input");
	    	labelC.setTextColor(Color.BLUE);
			labelF.setTextColor(Color.BLUE);
			labelZ.setTextColor(Color.BLUE);
			labelPhi.setTextColor(Color.BLACK);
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
		// Stays true for the item ids handled here. Any other id goes to the superclass, and its
		// answer is returned.
		boolean return_val = true;
		switch (item.getItemId()) {
			case R.id.help:
				startActivity(new Intent(this, lumped_distributed_shunt_c_help.class));
				break;
			case R.id.Reset_Default:
			    // Reads from defaultFileName, the file Save_Default writes, not the session file.
			    // If no defaults were saved, the literal fallbacks apply, with the capacitance
			    // spinner at position 0 here rather than the 1 used in onCreate.
			    SharedPreferences prefs = getSharedPreferences(defaultFileName, 0);
		        editZ.setText(prefs.getString("lumped_distributed_shunt_c_Z",defaultValueZ));
		        editF.setText(prefs.getString("lumped_distributed_shunt_c_F",defaultValueF));
		        editC.setText(prefs.getString("lumped_distributed_shunt_c_C",defaultValueC));
		        editPhi.setText(prefs.getString("lumped_distributed_shunt_c_phi",defaultValuePhi));
		        spinnerC.setSelection(prefs.getInt("lumped_distributed_shunt_c_spinner_C", 0));
		        spinnerF.setSelection(prefs.getInt("lumped_distributed_shunt_c_spinner_F", 3));
		        radioC.setChecked(prefs.getBoolean("radio_lumped_distributed_shunt_c_C", false));
		        radioZ.setChecked(prefs.getBoolean("radio_lumped_distributed_shunt_c_Z", false));
		        radioPhi.setChecked(prefs.getBoolean("radio_lumped_distributed_shunt_c_phi", true)); 
		        
		        // Unlike the onCreate styling, this also empties the picked field's text. For
		        // example, with phi picked, C, F and Z keep their reset values and phi is left
		        // blank.
		        if (radioC.isChecked())
		        {
		        	editC.setText("");
		        	editC.setHint("");
		        	editF.setHint("Input");
		        	editZ.setHint("Input");
		        	editPhi.setHint("Input");
		        	labelC.setTextColor(Color.BLACK);
		        	labelF.setTextColor(Color.BLUE);
		        	labelZ.setTextColor(Color.BLUE);
		        	labelPhi.setTextColor(Color.BLUE);
		    	
		        }
		        if (radioZ.isChecked())
		        {
		        	editZ.setText("");
		        	editZ.setHint("");
		        	editC.setHint("Input");
		        	editF.setHint("Input");
		        	editPhi.setHint("Input");
		        	labelC.setTextColor(Color.BLUE);
		        	labelF.setTextColor(Color.BLUE);
		        	labelZ.setTextColor(Color.BLACK);
		        	labelPhi.setTextColor(Color.BLUE);
		        }
		        if (radioPhi.isChecked()){
		        	editPhi.setText("");
		        	editPhi.setHint("");
		        	editC.setHint("Input");
		        	editF.setHint("Input");
		        	editZ.setHint("Input");
		        	labelC.setTextColor(Color.BLUE);
		        	labelF.setTextColor(Color.BLUE);
		        	labelZ.setTextColor(Color.BLUE);
		        	labelPhi.setTextColor(Color.BLACK);
		        } 
				break;
			case R.id.Save_Default:
			    // Uses the same keys as onPause but writes to defaultFileName, so the saved set
			    // outlives later sessions and is what Reset_Default reads. commit writes
			    // synchronously before the menu handler returns.
			    SharedPreferences prefs2 = getSharedPreferences(defaultFileName, 0);
		        SharedPreferences.Editor editor2 = prefs2.edit();
		        editor2.putString("lumped_distributed_shunt_c_Z", editZ.getText().toString());
		        editor2.putString("lumped_distributed_shunt_c_F", editF.getText().toString());
		        editor2.putString("lumped_distributed_shunt_c_C", editC.getText().toString());
		        editor2.putString("lumped_distributed_shunt_c_phi", editPhi.getText().toString());
		        editor2.putInt("lumped_distributed_shunt_c_spinner_C", spinnerC.getSelectedItemPosition());
		        editor2.putInt("lumped_distributed_shunt_c_spinner_F", spinnerF.getSelectedItemPosition());
		        editor2.putBoolean("radio_lumped_distributed_shunt_c_C", radioC.isChecked());
				editor2.putBoolean("radio_lumped_distributed_shunt_c_Z", radioZ.isChecked());
				editor2.putBoolean("radio_lumped_distributed_shunt_c_phi", radioPhi.isChecked());
		        editor2.commit();
				break;
			case android.R.id.home:
				// Handles the up arrow turned on in onCreate by closing this screen.
				finish();
				break;
			default:
				return_val = super.onOptionsItemSelected(item);
		}
		return return_val;		
	}

	
	/**
	 * Empties only the four text fields. Spinner positions, radio states, hints and label colours
	 * stay as they are.
	 */
	public final void clearInputs() {
		editC.setText("");
    	editF.setText("");
    	editZ.setText("");
    	editPhi.setText("");
	}
	
	@Override
	protected void onPause() {
	    // Saves the screen on every pause so that onCreate can restore it. Fields are stored as
	    // they stand, including empty strings, and getString then returns "" rather than the
	    // default on the next start.
	    super.onPause();
	    SharedPreferences prefs = getSharedPreferences(prefFileName, 0);
	    SharedPreferences.Editor editor = prefs.edit();
	    editor.putString("lumped_distributed_shunt_c_Z", editZ.getText().toString());
	    editor.putString("lumped_distributed_shunt_c_F", editF.getText().toString());
	    editor.putString("lumped_distributed_shunt_c_C", editC.getText().toString());
	    editor.putString("lumped_distributed_shunt_c_phi", editPhi.getText().toString());
	    editor.putInt("lumped_distributed_shunt_c_spinner_C", spinnerC.getSelectedItemPosition());
	    editor.putInt("lumped_distributed_shunt_c_spinner_F", spinnerF.getSelectedItemPosition());
	    editor.putBoolean("radio_lumped_distributed_shunt_c_C", radioC.isChecked());
		editor.putBoolean("radio_lumped_distributed_shunt_c_Z", radioZ.isChecked());
		editor.putBoolean("radio_lumped_distributed_shunt_c_phi", radioPhi.isChecked());
	    editor.commit();
	}

}
