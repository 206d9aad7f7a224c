/*
 * Runs the screen for the lumped_distributed_shunt_c_gnd calculator, with the same four-field
 * layout, C and F unit spinners and three radios (C, Z, phi) as the lumped_distributed_shunt_c
 * screen. Whichever radio is checked decides the styling: its field gets no hint and a black
 * label, while the others get an "Input" hint and a blue label. State moves between the widgets
 * and two SharedPreferences files under keys prefixed lumped_distributed_shunt_c_gnd_. onPause and
 * onCreate use prefFileName as the last session, and Save_Default and Reset_Default use
 * defaultFileName as the user's stored defaults. Radio, clear and calculate presses are passed to
 * listener objects that get this activity.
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
 * Every widget field is assigned in onCreate only, and onPause, clearInputs and the menu handler
 * read them afterwards. Package-private access lets classes in this package, including the
 * listeners handed this instance, use the fields.
 */
public class lumped_distributed_shunt_c_gnd_calc extends Activity {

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
	 * These texts are returned when a preference key is absent. phi's is empty because phi is the
	 * default radio, so its field is the one not given an Input hint.
	 */
	public String defaultValueC = "10";
	public String defaultValueF = "1";
	public String defaultValueZ = "20";
	public String defaultValuePhi = "";

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.lumped_distributed_shunt_c_gnd);
        
        // The getActionBar call is guarded to API 14 and up. Its up arrow is delivered as
        // android.R.id.home and handled by finishing the activity.
        if (Build.VERSION.SDK_INT >= 14){
        getActionBar().setDisplayHomeAsUpEnabled(true);
		}
        
        // The preference file names are string resources, so this screen writes the same files as
        // other screens reading those resources. The _gnd_ part of every key keeps its values
        // separate from the lumped_distributed_shunt_c screen.
        defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
        prefFileName = getResources().getString(R.string.PREF_FILE_NAME);
        fillInText = getResources().getString(R.string.FILL_IN_TEXT);
        
        
        editZ = (EditText)findViewById(R.id.lumped_distributed_shunt_c_gnd_Z);
        editC = (EditText)findViewById(R.id.lumped_distributed_shunt_c_gnd_C);
        editF = (EditText)findViewById(R.id.lumped_distributed_shunt_c_gnd_F);
        editPhi = (EditText)findViewById(R.id.lumped_distributed_shunt_c_gnd_phi);
        
        labelZ = (TextView)findViewById(R.id._lumped_distributed_shunt_c_gnd_Z);
        labelC = (TextView)findViewById(R.id._lumped_distributed_shunt_c_gnd_C);
        labelF = (TextView)findViewById(R.id._lumped_distributed_shunt_c_gnd_F);
        labelPhi = (TextView)findViewById(R.id._lumped_distributed_shunt_c_gnd_phi);
        
        spinnerF = (Spinner)findViewById(R.id.lumped_distributed_shunt_c_gnd_spinner_F);
        spinnerC = (Spinner)findViewById(R.id.lumped_distributed_shunt_c_gnd_spinner_C);
        
        // Selecting position 0 here is temporary, because the restore below sets the capacitance
        // spinner again, defaulting to position 1.
        ArrayAdapter<CharSequence> adapterscale = ArrayAdapter.createFromResource(this,
        		R.array.unit_cap,R.layout.spinnerlayout);
        adapterscale.setDropDownViewResource(R.layout.spinner_item);
        spinnerC.setAdapter(adapterscale);
        spinnerC.setSelection(0);
        
        ArrayAdapter<CharSequence> adapterfreq = ArrayAdapter.createFromResource(this, R.array.freq2,
				R.layout.spinnerlayout);
		adapterfreq.setDropDownViewResource(R.layout.spinner_item);      
		spinnerF.setAdapter(adapterfreq); 
		// Frequency spinner position 3 is the fallback both here and in the restore below.
		spinnerF.setSelection(3);
        
        
    	radioC = (RadioButton)findViewById(R.id.radio_lumped_distributed_shunt_c_gnd_C);
		radioZ = (RadioButton)findViewById(R.id.radio_lumped_distributed_shunt_c_gnd_Z);
		radioPhi = (RadioButton)findViewById(R.id.radio_lumped_distributed_shunt_c_gnd_phi);
		
		// The styling in this pass reflects the radio state straight from the layout. It runs
		// before preferences are read, and the same styling is applied again after the saved
		// radios are set.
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
		
		// One listener object per radio button, each built with this activity.
		radioC.setOnClickListener(new lumped_distributed_shunt_c_gnd_radio_c_listener(this));
	    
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
		
		radioZ.setOnClickListener(new lumped_distributed_shunt_c_gnd_radio_z_listener(this));
		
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
		
		radioPhi.setOnClickListener(new lumped_distributed_shunt_c_gnd_radio_phi_listener(this));
		
		// The clear and calculate buttons hand presses to listener objects that hold this
		// activity. The public clearInputs method is available for emptying the fields.
		Button button_clear = (Button)findViewById(R.id.button_clear);
	    button_clear.setOnClickListener(new lumped_distributed_shunt_c_gnd_clear_listener(this));
        
	    Button button_calc = (Button)findViewById(R.id.button_lumped_distributed_shunt_c_gnd);
	    button_calc.setOnClickListener(new lumped_distributed_shunt_c_gnd_calc_listener(this));

		

	    // The literal defaults go in first, then the restore replaces each one with the saved text
	    // or that same default. A fresh install therefore shows C=10, F=1, Z=20 and an empty phi.
	    editC.setText(defaultValueC);
	    editF.setText(defaultValueF);
	    editZ.setText(defaultValueZ);
	    editPhi.setText(defaultValuePhi);
	    
	    
	    // MODE_PRIVATE is value 0. A key here that differs from onPause's key would never be
	    // found, and the field would quietly show its default.
	    SharedPreferences prefs = getSharedPreferences(prefFileName, 0);
        editZ.setText(prefs.getString("lumped_distributed_shunt_c_gnd_Z",defaultValueZ));
        editF.setText(prefs.getString("lumped_distributed_shunt_c_gnd_F",defaultValueF));
        editC.setText(prefs.getString("lumped_distributed_shunt_c_gnd_C",defaultValueC));
        editPhi.setText(prefs.getString("lumped_distributed_shunt_c_gnd_phi",defaultValuePhi));
        spinnerC.setSelection(prefs.getInt("lumped_distributed_shunt_c_gnd_spinner_C", 1));
        spinnerF.setSelection(prefs.getInt("lumped_distributed_shunt_c_gnd_spinner_F", 3));
        // Only phi defaults to true, so on first launch phi is the checked radio and its field is
        // left for the result.
        radioC.setChecked(prefs.getBoolean("radio_lumped_distributed_shunt_c_gnd_C", false));
		radioZ.setChecked(prefs.getBoolean("radio_lumped_distributed_shunt_c_gnd_Z", false));
		radioPhi.setChecked(prefs.getBoolean("radio_lumped_distributed_shunt_c_gnd_phi", true));
        
		
		
		// Applies the styling for the radio state just restored, replacing the styling that
		// followed the layout's initial radio.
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
		// true marks the ids this method handles itself. Unknown ids fall through to the
		// superclass, whose result is passed back.
		boolean return_val = true;
		switch (item.getItemId()) {
			case R.id.help:
				startActivity(new Intent(this, lumped_distributed_shunt_c_gnd_help.class));
				break;
			case R.id.Reset_Default:
			    // Loads the stored defaults from defaultFileName rather than the session file. The
			    // capacitance spinner falls back to position 1 here, the same as in onCreate.
			    SharedPreferences prefs = getSharedPreferences(defaultFileName, 0);
		        editZ.setText(prefs.getString("lumped_distributed_shunt_c_gnd_Z",defaultValueZ));
		        editF.setText(prefs.getString("lumped_distributed_shunt_c_gnd_F",defaultValueF));
		        editC.setText(prefs.getString("lumped_distributed_shunt_c_gnd_C",defaultValueC));
		        editPhi.setText(prefs.getString("lumped_distributed_shunt_c_gnd_phi",defaultValuePhi));
		        spinnerC.setSelection(prefs.getInt("lumped_distributed_shunt_c_gnd_spinner_C", 1));
		        spinnerF.setSelection(prefs.getInt("lumped_distributed_shunt_c_gnd_spinner_F", 3));
		        radioC.setChecked(prefs.getBoolean("radio_lumped_distributed_shunt_c_gnd_C", false));
		        radioZ.setChecked(prefs.getBoolean("radio_lumped_distributed_shunt_c_gnd_Z", false));
		        radioPhi.setChecked(prefs.getBoolean("radio_lumped_distributed_shunt_c_gnd_phi", true)); 
		        
		        // Besides restyling, the picked field's text is cleared. For example, with Z
		        // picked after reset, C, F and phi take the stored values while Z is blank.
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
			    // Writes the same keys onPause uses, but into defaultFileName, so Reset_Default
			    // can bring this set back in any later session. commit completes the write before
			    // returning.
			    SharedPreferences prefs2 = getSharedPreferences(defaultFileName, 0);
		        SharedPreferences.Editor editor2 = prefs2.edit();
		        editor2.putString("lumped_distributed_shunt_c_gnd_Z", editZ.getText().toString());
		        editor2.putString("lumped_distributed_shunt_c_gnd_F", editF.getText().toString());
		        editor2.putString("lumped_distributed_shunt_c_gnd_C", editC.getText().toString());
		        editor2.putString("lumped_distributed_shunt_c_gnd_phi", editPhi.getText().toString());
		        editor2.putInt("lumped_distributed_shunt_c_gnd_spinner_C", spinnerC.getSelectedItemPosition());
		        editor2.putInt("lumped_distributed_shunt_c_gnd_spinner_F", spinnerF.getSelectedItemPosition());
		        editor2.putBoolean("radio_lumped_distributed_shunt_c_gnd_C", radioC.isChecked());
				editor2.putBoolean("radio_lumped_distributed_shunt_c_gnd_Z", radioZ.isChecked());
				editor2.putBoolean("radio_lumped_distributed_shunt_c_gnd_phi", radioPhi.isChecked());
		        editor2.commit();
				break;
			case android.R.id.home:
				// The up arrow closes this activity.
				finish();
				break;
			default:
				return_val = super.onOptionsItemSelected(item);
		}
		return return_val;		
	}

	
	/**
	 * Clears the four text fields and nothing else. Spinners, radios, hints and colours keep their
	 * current state.
	 */
	public final void clearInputs() {
		editC.setText("");
    	editF.setText("");
    	editZ.setText("");
    	editPhi.setText("");
	}
	
	@Override
	protected void onPause() {
	    // Stores the current screen into prefFileName on each pause for onCreate to read back.
	    // Empty fields are saved as "", and on the next start that empty text is shown instead of
	    // the default.
	    super.onPause();
	    SharedPreferences prefs = getSharedPreferences(prefFileName, 0);
	    SharedPreferences.Editor editor = prefs.edit();
	    editor.putString("lumped_distributed_shunt_c_gnd_Z", editZ.getText().toString());
	    editor.putString("lumped_distributed_shunt_c_gnd_F", editF.getText().toString());
	    editor.putString("lumped_distributed_shunt_c_gnd_C", editC.getText().toString());
	    editor.putString("lumped_distributed_shunt_c_gnd_phi", editPhi.getText().toString());
	    editor.putInt("lumped_distributed_shunt_c_gnd_spinner_C", spinnerC.getSelectedItemPosition());
	    editor.putInt("lumped_distributed_shunt_c_gnd_spinner_F", spinnerF.getSelectedItemPosition());
	    editor.putBoolean("radio_lumped_distributed_shunt_c_gnd_C", radioC.isChecked());
		editor.putBoolean("radio_lumped_distributed_shunt_c_gnd_Z", radioZ.isChecked());
		editor.putBoolean("radio_lumped_distributed_shunt_c_gnd_phi", radioPhi.isChecked());
	    editor.commit();
	}

}
