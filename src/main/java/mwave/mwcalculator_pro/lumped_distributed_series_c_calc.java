/*
 * Series capacitor conversion screen with four fields (Z, C, F and phi) and unit spinners for C
 * and F. Three radio buttons choose the output field: its hint is cleared and its label turned
 * black, while the other fields show "Input" in blue. Field text, spinner positions and radio
 * states are saved to the pref file in onPause and restored in onCreate. The menu also saves them
 * to a separate defaults file and reloads them from it. Radio switching, clearing and the
 * calculation itself are handled by listeners that receive this activity.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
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

public class lumped_distributed_series_c_calc extends Activity {
	/**
	 * Package-private so the listener classes can read and change these views.
	 */
	EditText editZ, editC, editF, editPhi;
	TextView labelZ, labelC, labelF, labelPhi;
	RadioButton radioButtonZ, radioButtonC, radioButtonPhi;
	Spinner spinnerF, spinnerC;
	
	public String defaultFileName;
	public String prefFileName;
	
	/**
	 * Both scale factors start at 1.
	 */
	double scaleU =     1,
			   scaleV =     1;
	
	public String fillInText;
	
	/**
	 * Fallback values, used when neither preference file holds a key.
	 */
	public String defaultValueC = "10";
	public String defaultValueF = "1";
	public String defaultValueZ = "80";
	public String defaultValuePhi = "";
	/**
	 * Empties all four fields; hints, label colours, spinners and radio states are left as they
	 * are.
	 */
	public final void clearInputs(){
		editC.setText("");
		editF.setText("");
		editZ.setText("");
		editPhi.setText("");
	}

	@Override
 public void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  
  setContentView(R.layout.lumped_distributed_series_c);
  if (android.os.Build.VERSION.SDK_INT >= 14){
	    getActionBar().setDisplayHomeAsUpEnabled(true); 
  }
  // Both file names must be read here, before the preference reads below and before onPause runs.
  defaultFileName = this.getResources().getString(R.string.DEFAULT_FILE_NAME);
  prefFileName = this.getResources().getString(R.string.PREF_FILE_NAME);
  fillInText = this.getResources().getString(R.string.FILL_IN_TEXT);
  
  editZ = (EditText)findViewById(R.id.lumped_distributed_series_c_Z);
  editC = (EditText)findViewById(R.id.lumped_distributed_series_c_C);
  editF = (EditText)findViewById(R.id.lumped_distributed_series_c_F);
  editPhi = (EditText)findViewById(R.id.lumped_distributed_series_c_phi);
  
  labelZ = (TextView)findViewById(R.id._lumped_distributed_series_c_Z);
  labelC = (TextView)findViewById(R.id._lumped_distributed_series_c_C);
  labelF = (TextView)findViewById(R.id._lumped_distributed_series_c_F);
  labelPhi = (TextView)findViewById(R.id._lumped_distributed_series_c_phi);
  
  // set up the spinners
  spinnerF = (Spinner)findViewById(R.id.lumped_distributed_series_c_spinner_F);
  spinnerC = (Spinner)findViewById(R.id.lumped_distributed_series_c_spinner_C);
  ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                                       this, R.array.unit_cap, R.layout.spinnerlayout);
  adapter.setDropDownViewResource(R.layout.spinner_item);
  spinnerC.setAdapter(adapter);
  // Position 1 of unit_cap and position 3 of freq2 match the fallbacks used when restoring spinner
  // state later.
  spinnerC.setSelection(1);
  ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(
                                        this, R.array.freq2, R.layout.spinnerlayout);
  adapter2.setDropDownViewResource(R.layout.spinner_item);
  spinnerF.setAdapter(adapter2);
  spinnerF.setSelection(3);
  
  radioButtonC = (RadioButton)findViewById(R.id.radio_lumped_distributed_series_c_C);
  radioButtonZ = (RadioButton)findViewById(R.id.radio_lumped_distributed_series_c_Z);
  radioButtonPhi = (RadioButton)findViewById(R.id.radio_lumped_distributed_series_c_phi);
  
  // This first pass styles the fields for the radio state set by the layout, before saved state is
  // applied.
  if (radioButtonC.isChecked()) {
	  editC.setHint("");
	  editF.setHint("Input");
	  editZ.setHint("Input");
	  editPhi.setHint("Input");

	  labelC.setTextColor(Color.BLACK);
	  labelF.setTextColor(Color.BLUE);
	  labelZ.setTextColor(Color.BLUE);
	  labelPhi.setTextColor(Color.BLUE);
  }
  radioButtonC.setOnClickListener(new LumpedDistributedSeriesCRadioCClickListener(this));
  
  if (radioButtonZ.isChecked()) {
	  editC.setHint("Input");
	  editF.setHint("Input");
	  editZ.setHint("");
	  editPhi.setHint("Input");

	  labelC.setTextColor(Color.BLUE);
	  labelF.setTextColor(Color.BLUE);
	  labelZ.setTextColor(Color.BLACK);
	  labelPhi.setTextColor(Color.BLUE);
  }
  radioButtonZ.setOnClickListener(new SeriesCCalcRadioZClickListener(this));
  if (radioButtonPhi.isChecked()) {
	  editC.setHint("Input");
	  editF.setHint("Input");
	  editZ.setHint("Input");
	  editPhi.setHint("");

	  labelC.setTextColor(Color.BLUE);
	  labelF.setTextColor(Color.BLUE);
	  labelZ.setTextColor(Color.BLUE);
	  labelPhi.setTextColor(Color.BLACK);
	  
  }
  radioButtonPhi.setOnClickListener(new SeriesCCalcRadioPhiClickListener(this));        
  
  
  ((Button)findViewById(R.id.button_clear)).setOnClickListener(new LumpedDistributedSeriesCClearButtonClickListener(this));
  ((Button)findViewById(R.id.button_lumped_distributed_series_c)).setOnClickListener(new SeriesCCalcButtonClickListener(this));
  
  // The defaults are overwritten at once by the saved values, which use the same defaults as
  // fallbacks.
  editC.setText(defaultValueC);
  editF.setText(defaultValueF);
  editZ.setText(defaultValueZ);
  editPhi.setText(defaultValuePhi);
  SharedPreferences pref = getSharedPreferences(prefFileName, 0);
  editZ.setText(pref.getString("lumped_distributed_series_c_Z", defaultValueZ));
  editF.setText(pref.getString("lumped_distributed_series_c_F", defaultValueF));
  editC.setText(pref.getString("lumped_distributed_series_c_C", defaultValueC));
  editPhi.setText(pref.getString("lumped_distributed_series_c_phi", defaultValuePhi));
  spinnerC.setSelection(pref.getInt("lumped_distributed_series_c_spinner_C", 1));
  spinnerF.setSelection(pref.getInt("lumped_distributed_series_c_spinner_F", 3));
  // Each radio is set on its own from preferences. On a first run nothing is stored, so phi starts
  // as the output field.
  radioButtonC.setChecked(pref.getBoolean("radio_lumped_distributed_series_c_C", false));
  radioButtonZ.setChecked(pref.getBoolean("radio_lumped_distributed_series_c_Z", false));
  radioButtonPhi.setChecked(pref.getBoolean("radio_lumped_distributed_series_c_phi", true));
  
  
  // The hints are applied again because the restored radio state can differ from the layout's
  // state.
  if (radioButtonC.isChecked()) {
	  editC.setHint("");
	  editF.setHint("Input");
	  editZ.setHint("Input");
	  editPhi.setHint("Input");

	  labelC.setTextColor(Color.BLACK);
	  labelF.setTextColor(Color.BLUE);
	  labelZ.setTextColor(Color.BLUE);
	  labelPhi.setTextColor(Color.BLUE);
  }
  
  if (radioButtonZ.isChecked()) {
	  editC.setHint("Input");
	  editF.setHint("Input");
	  editZ.setHint("");
	  editPhi.setHint("Input");

	  labelC.setTextColor(Color.BLUE);
	  labelF.setTextColor(Color.BLUE);
	  labelZ.setTextColor(Color.BLACK);
	  labelPhi.setTextColor(Color.BLUE);
  }
  if (radioButtonPhi.isChecked()) {
	  editC.setHint("Input");
	  editF.setHint("Input");
	  editZ.setHint("Input");
	  editPhi.setHint("");

	  labelC.setTextColor(Color.BLUE);
	  labelF.setTextColor(Color.BLUE);
	  labelZ.setTextColor(Color.BLUE);
	  labelPhi.setTextColor(Color.BLACK);
  }
  
 }

	 
	 @Override
	 public boolean onCreateOptionsMenu(Menu menu) {
	     super.onCreateOptionsMenu(menu);
		 // Inflates the menu that provides the help, Save_Default and Reset_Default items.
		 getMenuInflater().inflate(R.menu.clear_help_default_menu, menu);
	     return true;
	 }
	@Override
	 public boolean onOptionsItemSelected(MenuItem item) {
	     switch (item.getItemId()) {
	     case android.R.id.home:
	         finish();
	         return true;
	     case R.id.help:
	         startActivity(new Intent(this, lumped_distributed_series_c_help.class));
	 	    return true;
	     // Writes to the defaults file rather than the pref file, so these values are not replaced
	     // by the state saved in onPause.
	     case R.id.Save_Default:
	 		SharedPreferences.Editor editor = getSharedPreferences(defaultFileName, 0).edit(); 
	  		 
	 		editor.putString("lumped_distributed_series_c_Z", editZ.getText().toString()); 
	 		editor.putString("lumped_distributed_series_c_F", editF.getText().toString());
	 		editor.putString("lumped_distributed_series_c_C", editC.getText().toString());
	 		editor.putString("lumped_distributed_series_c_phi", editPhi.getText().toString());
	 		editor.putInt("lumped_distributed_series_c_spinner_C", spinnerC.getSelectedItemPosition());
	 		editor.putInt("lumped_distributed_series_c_spinner_F", spinnerF.getSelectedItemPosition());
	      
	 		   
	 		editor.putBoolean("radio_lumped_distributed_series_c_C", radioButtonC.isChecked()); 
	 		editor.putBoolean("radio_lumped_distributed_series_c_Z", radioButtonZ.isChecked()); 
	 		editor.putBoolean("radio_lumped_distributed_series_c_phi", radioButtonPhi.isChecked()); 
	 	    
	 		editor.commit();
	     	return true; 
	     // Reloads from the defaults file using the same fallbacks as onCreate, so with no saved
	     // defaults it gives C=10, F=1, Z=80 and phi as the output field.
	     case R.id.Reset_Default:
	    		SharedPreferences pref = getSharedPreferences(defaultFileName, 0);
	    		editZ.setText(pref.getString("lumped_distributed_series_c_Z", defaultValueZ));
	    	    editF.setText(pref.getString("lumped_distributed_series_c_F", defaultValueF));
	    		editC.setText(pref.getString("lumped_distributed_series_c_C", defaultValueC));
	    		editPhi.setText(pref.getString("lumped_distributed_series_c_phi", defaultValuePhi));
	    		spinnerC.setSelection(pref.getInt("lumped_distributed_series_c_spinner_C", 1));
	    		spinnerF.setSelection(pref.getInt("lumped_distributed_series_c_spinner_F", 3));

	  		    
	    		radioButtonC.setChecked(pref.getBoolean("radio_lumped_distributed_series_c_C", false));
	    		radioButtonZ.setChecked(pref.getBoolean("radio_lumped_distributed_series_c_Z", false));
	    		radioButtonPhi.setChecked(pref.getBoolean("radio_lumped_distributed_series_c_phi", true));
	    		
		// Unlike onCreate, this path also empties the output field's text, so a reset leaves the
		// result field blank.
		if (radioButtonC.isChecked()) {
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
		
		if (radioButtonZ.isChecked()) {
	  		editZ.setText("");
			editC.setHint("Input");
			editF.setHint("Input");
			editZ.setHint("");
			editPhi.setHint("Input");

			labelC.setTextColor(Color.BLUE);
			labelF.setTextColor(Color.BLUE);
			labelZ.setTextColor(Color.BLACK);
			labelPhi.setTextColor(Color.BLUE);
		  }
		
	  	if (radioButtonPhi.isChecked()) {
	  		editPhi.setText("");
			editC.setHint("Input");
			editF.setHint("Input");
			editZ.setHint("Input");
			editPhi.setHint("");

			labelC.setTextColor(Color.BLUE);
			labelF.setTextColor(Color.BLUE);
			labelZ.setTextColor(Color.BLUE);
			labelPhi.setTextColor(Color.BLACK);
	  	}   
	  	// Returning true marks the item as handled, so the superclass is not called for it.
	  	return true;
	     default:
	         return super.onOptionsItemSelected(item);
	     }
	 }
	 
	/**
	 * Saving on every pause keeps the screen state across leaving and recreating it; onCreate
	 * reads these same keys.
	 */
	@Override
	protected void onPause() {
		super.onPause();		 
		SharedPreferences pref = getSharedPreferences(prefFileName, 0);  
		SharedPreferences.Editor editor = pref.edit(); 


		// for the EditText part 
		editor.putString("lumped_distributed_series_c_Z", editZ.getText().toString()); 
		editor.putString("lumped_distributed_series_c_F", editF.getText().toString());
		editor.putString("lumped_distributed_series_c_C", editC.getText().toString());
		editor.putString("lumped_distributed_series_c_phi", editPhi.getText().toString());
		editor.putInt("lumped_distributed_series_c_spinner_C", spinnerC.getSelectedItemPosition());
		editor.putInt("lumped_distributed_series_c_spinner_F", spinnerF.getSelectedItemPosition());
   		// for the radio button  
  		editor.putBoolean("radio_lumped_distributed_series_c_C", radioButtonC.isChecked()); 
  		editor.putBoolean("radio_lumped_distributed_series_c_Z", radioButtonZ.isChecked()); 
  		editor.putBoolean("radio_lumped_distributed_series_c_phi", radioButtonPhi.isChecked()); 

		// commit writes synchronously, so the values are stored before onPause returns.
		editor.commit();
	} 

	 
}
