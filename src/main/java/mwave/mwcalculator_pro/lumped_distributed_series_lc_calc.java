/*
 * Runs an Android screen for a series inductor-capacitor pair, with fields for impedance,
 * frequency, inductance and capacitance and unit spinners for L, C and frequency. Three radio
 * buttons pick the mode. Here the checked radio's field gets the "Input" hint and a blue label,
 * while the other two of L, C and Z get a blank hint and a black label; frequency is never
 * restyled. Clearing and converting go through listener objects built with this activity. Inputs,
 * spinner positions and radio states are saved to one preferences file on pause and restored in
 * onCreate, and the menu saves or reloads them in a second defaults file.
 */
package mwave.mwcalculator_pro;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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
 * Views are package-private except frequencyLbl, so the listener classes can reach every field
 * through this activity. All keys carry the lumped_distributed_series_lc prefix, which keeps them
 * apart from the single-inductor screen's keys in the same preference files.
 */
public class lumped_distributed_series_lc_calc extends Activity {
	
	 EditText impedance;
	 EditText frequencyInput;
	 EditText inductance;
	 EditText capacitance;
	 TextView impedanceLbl;
	 private TextView frequencyLbl;
	 TextView inductanceLbl;
	 TextView capacitanceLbl;
	 RadioButton radioInductance;
	 RadioButton radioCapacitance;
	 RadioButton radioImpedance;
	 Spinner InductanceUnitSpinner;
     Spinner CapacitanceUnitSpinner;
	 Spinner FrequencySpinner;
	 
	 double defaultScaleA = 1;
	 double defaultScaleB = 1;
	 double defaultScaleC = 1;  
	 
	 private String defaultUnit = "H";
     /**
      * Fallback values used when a key is missing. Impedance defaults to checked and inductance to
      * 10, so a first launch shows 10 for inductance, 1 for frequency, and blank impedance and
      * capacitance.
      */
     public String defaultImpedance = "";
     public String defaultFreq = "1";
     public String defaultInductance = "10";
     public String defaultCapacitance = "";
     public String defaultPhase = "";

     public String defaultFileName;
     public String prefFileName;
     public String fillInText;
     
     /**
      * Empties the four numeric fields only; hints, colours, spinners and radios keep the current
      * mode.
      */
     public final void clearFields()
     {
    	 frequencyInput.setText("");
    	 inductance.setText("");
    	 impedance.setText("");
    	 capacitance.setText("");
     }

     
     @Override
     public void onCreate(Bundle savedInstanceState) {
 		super.onCreate(savedInstanceState);

		// The layout must be inflated before the findViewById calls, or every lookup returns null.
		setContentView(R.layout.lumped_distributed_series_lc);
  		
  		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
  	   		ActionBar actionBar = getActionBar();
  	   		actionBar.setDisplayHomeAsUpEnabled(true);
  	   		}
    	
    	defaultFileName = this.getResources().getString(R.string.DEFAULT_FILE_NAME);
    	prefFileName = this.getResources().getString(R.string.PREF_FILE_NAME);
    	fillInText = this.getResources().getString(R.string.FILL_IN_TEXT);

 		impedance = (EditText) findViewById(R.id.lumped_distributed_series_lc_Z);
 		inductance = (EditText) findViewById(R.id.lumped_distributed_series_lc_L);
 		capacitance = (EditText) findViewById(R.id.lumped_distributed_series_lc_C);
 		frequencyInput = (EditText) findViewById(R.id.lumped_distributed_series_lc_F);
 		
 		impedanceLbl = (TextView) findViewById(R.id._lumped_distributed_series_lc_Z);
 		inductanceLbl = (TextView) findViewById(R.id._lumped_distributed_series_lc_L);
 		capacitanceLbl = (TextView) findViewById(R.id._lumped_distributed_series_lc_C);
 		frequencyLbl = (TextView) findViewById(R.id._lumped_distributed_series_lc_F);
 		
 		FrequencySpinner = (Spinner) findViewById(R.id.lumped_distributed_series_lc_spinner_F);

 		InductanceUnitSpinner = (Spinner) findViewById(R.id.lumped_distributed_series_lc_spinner_L);
 		CapacitanceUnitSpinner = (Spinner) findViewById(R.id.lumped_distributed_series_lc_spinner_C);
		
 		// Each adapter pairs a closed-spinner layout with a drop-down item layout. The starting
 		// positions 1, 3 and 1 are the same fallbacks used when restoring, so a restore and a
 		// reset agree when nothing is stored.
 		ArrayAdapter<CharSequence> adapterL = ArrayAdapter.createFromResource(
 				this, R.array.unit_ind, R.layout.spinnerlayout);
 		adapterL.setDropDownViewResource(R.layout.spinner_item);
 		InductanceUnitSpinner.setAdapter(adapterL);
 		InductanceUnitSpinner.setSelection(1);
 		
 	    ArrayAdapter<CharSequence> adapterF = ArrayAdapter.createFromResource(
 	                this, R.array.freq2,  R.layout.spinnerlayout);
 	 		adapterF.setDropDownViewResource(R.layout.spinner_item);
 	 		FrequencySpinner.setAdapter(adapterF);
 	 		FrequencySpinner.setSelection(3);

 		ArrayAdapter<CharSequence> adapterC = ArrayAdapter.createFromResource(
 				this, R.array.unit_cap, R.layout.spinnerlayout);
 		adapterC.setDropDownViewResource(R.layout.spinner_item);
 		CapacitanceUnitSpinner.setAdapter(adapterC);
 		CapacitanceUnitSpinner.setSelection(1);
 		
 		
 		radioInductance = (RadioButton) findViewById(R.id.radio_lumped_distributed_series_lc_L);
 		radioCapacitance = (RadioButton) findViewById(R.id.radio_lumped_distributed_series_lc_C);
	   	radioImpedance = (RadioButton) findViewById(R.id.radio_lumped_distributed_series_lc_Z);
	   	
		
        // First styling pass, based on whichever radio the layout XML leaves checked. The restored
        // state below overrides it.
        if (radioInductance.isChecked()) {
			capacitance.setHint("");
			inductance.setHint("Input");
			impedance.setHint("");
            inductanceLbl.setTextColor(Color.BLUE);
            capacitanceLbl.setTextColor(Color.BLACK);
            impedanceLbl.setTextColor(Color.BLACK);
            
		}
		
		// No click can reach these listeners before onCreate returns, so attaching them ahead of
		// the restore does no harm.
		radioInductance.setOnClickListener(new SeriesLCMode1Listener(this));
        if (radioCapacitance.isChecked()) {
			inductance.setHint("");
			impedance.setHint("");
			capacitance.setHint("Input");
            inductanceLbl.setTextColor(Color.BLACK);
            capacitanceLbl.setTextColor(Color.BLUE);
            impedanceLbl.setTextColor(Color.BLACK);
        }
 		
		radioCapacitance.setOnClickListener(new SeriesLCMode2Listener(this));
 		
        if (radioImpedance.isChecked()) {
        	capacitance.setHint("");
        	inductance.setHint("");
        	impedance.setHint("Input");
            capacitanceLbl.setTextColor(Color.BLACK);
            inductanceLbl.setTextColor(Color.BLACK);
            impedanceLbl.setTextColor(Color.BLUE);
		}
		
		radioImpedance.setOnClickListener(new SeriesLCMode3Listener(this));
		((Button)(findViewById(R.id.button_clear))).setOnClickListener(new SeriesLCClearListener(this));
		((Button)(findViewById(R.id.button_lumped_distributed_series_lc))).setOnClickListener(new SeriesLCConvertListener(this));
		
	/*
	 * These are the hard coded default input values,
	 * shown when nothing has been saved yet.
	 */
    	impedance.setText(defaultImpedance);
    	// These values are replaced a few lines down by values from prefFileName, whose lookups
    	// fall back to these same defaults.
    	frequencyInput.setText(defaultFreq);
    	inductance.setText(defaultInductance);
    	capacitance.setText(defaultCapacitance);

        SharedPreferences settings;
        // These are the keys onPause writes. Changing a key in only one of the two places would
        // drop that value on the next launch.
        settings = getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
    	
    	impedance.setText(settings.getString("lumped_distributed_series_lc_Z",defaultImpedance));
    	frequencyInput.setText(settings.getString("lumped_distributed_series_lc_F",defaultFreq));
    	inductance.setText(settings.getString("lumped_distributed_series_lc_L",defaultInductance));
    	capacitance.setText(settings.getString("lumped_distributed_series_lc_C",defaultCapacitance));
    	
 		// The stored ints are raw positions in unit_ind, unit_cap and freq2, so reordering those
 		// arrays would remap saved units.
 		InductanceUnitSpinner.setSelection(settings.getInt("lumped_distributed_series_lc_spinner_L",1));
 		CapacitanceUnitSpinner.setSelection(settings.getInt("lumped_distributed_series_lc_spinner_C",1));
 		FrequencySpinner.setSelection(settings.getInt("lumped_distributed_series_lc_spinner_F",3));
        // Radios are restored in the order inductance, capacitance, impedance. Only impedance
        // falls back to true, so a first launch opens in impedance mode.
        radioInductance.setChecked(settings.getBoolean("radio_lumped_distributed_series_lc_L",false));
        radioCapacitance.setChecked(settings.getBoolean("radio_lumped_distributed_series_lc_C",false));
        radioImpedance.setChecked(settings.getBoolean("radio_lumped_distributed_series_lc_Z",true));
    	
        // Second styling pass from the restored state. The blocks are not exclusive and each sets
        // all three hints and colours, so if more than one radio is checked the last matching
        // block decides.
        if (radioInductance.isChecked()) {
			capacitance.setHint("");
			inductance.setHint("Input");
			impedance.setHint("");
            capacitanceLbl.setTextColor(Color.BLACK);
            inductanceLbl.setTextColor(Color.BLUE);
            impedanceLbl.setTextColor(Color.BLACK);
            
		}
		
        if (radioCapacitance.isChecked()) {
			inductance.setHint("");
			capacitance.setHint("Input");
			impedance.setHint("");
            capacitanceLbl.setTextColor(Color.BLUE);
            inductanceLbl.setTextColor(Color.BLACK);
            impedanceLbl.setTextColor(Color.BLACK);
            
		}
		
        if (radioImpedance.isChecked()) {
			capacitance.setHint("");
			inductance.setHint("");
			impedance.setHint("Input");
            capacitanceLbl.setTextColor(Color.BLACK);
            inductanceLbl.setTextColor(Color.BLACK);
            impedanceLbl.setTextColor(Color.BLUE);
            
		}    	
	   		   		
    }
    
     
 	   /**
 	    * Inflates the shared menu with help, save-default and reset-default items. Returning true
 	    * makes it show.
 	    */
 	   @Override
 	    public boolean onCreateOptionsMenu(Menu menu) {
 	        super.onCreateOptionsMenu(menu);
 	        MenuInflater inflater = getMenuInflater();
 	        inflater.inflate(R.menu.clear_help_default_menu, menu);
 			return true;
 	    }
 	   
       /**
        * Handles the up arrow, help and the two default items. Other ids fall through to the base
        * class, whose result is returned.
        */
       @Override
 	    public boolean onOptionsItemSelected(MenuItem item) {
 	        boolean retval = true;
 	        switch (item.getItemId()) {
 	        case android.R.id.home:           
 	        	finish();  	     
 	        	break;
 	        case R.id.help:
 	            Intent i = new Intent(this, lumped_distributed_series_lc_help.class);
 	            startActivity(i);
 	            break;
 		       // Writes a snapshot to defaultFileName under the same keys that onPause uses for
 		       // prefFileName. commit runs synchronously, and its result is not checked.
 		       case R.id.Save_Default:
 		    	 SharedPreferences.Editor editor = getSharedPreferences(defaultFileName, Context.MODE_PRIVATE).edit();
 		    	 editor.putString("lumped_distributed_series_lc_Z",impedance.getText().toString());
 		         editor.putString("lumped_distributed_series_lc_F",frequencyInput.getText().toString());
 		         editor.putString("lumped_distributed_series_lc_L", inductance.getText().toString());
 		         editor.putString("lumped_distributed_series_lc_C", capacitance.getText().toString());
  		 		 editor.putInt("lumped_distributed_series_lc_spinner_L", InductanceUnitSpinner.getSelectedItemPosition());
 		 		 editor.putInt("lumped_distributed_series_lc_spinner_C", CapacitanceUnitSpinner.getSelectedItemPosition());
 		        editor.putInt("lumped_distributed_series_lc_spinner_F", FrequencySpinner.getSelectedItemPosition());
 		        editor.putBoolean("radio_lumped_distributed_series_lc_L", (radioInductance.isChecked()));
		        editor.putBoolean("radio_lumped_distributed_series_lc_C", (radioCapacitance.isChecked()));
 		        editor.putBoolean("radio_lumped_distributed_series_lc_Z", (radioImpedance.isChecked()));
 		        editor.commit();
 		    	 break;			     
 		       // Loads the snapshot from defaultFileName, or the built-in defaults, then restyles
 		       // the fields and empties the two of L, C and Z that do not belong to the checked
 		       // radio.
 		       case R.id.Reset_Default:
 		         SharedPreferences settings;
 		         
 		         settings = getSharedPreferences(defaultFileName, Context.MODE_PRIVATE);
 		         impedance.setText(settings.getString("lumped_distributed_series_lc_Z",defaultImpedance));
 		    	 frequencyInput.setText(settings.getString("lumped_distributed_series_lc_F",defaultFreq));
 		    	 inductance.setText(settings.getString("lumped_distributed_series_lc_L",defaultInductance));
 		    	 capacitance.setText(settings.getString("lumped_distributed_series_lc_C",defaultCapacitance));
  		 		 InductanceUnitSpinner.setSelection(settings.getInt("lumped_distributed_series_lc_spinner_L",1));
 		 		 CapacitanceUnitSpinner.setSelection(settings.getInt("lumped_distributed_series_lc_spinner_C",1));
 		 		 FrequencySpinner.setSelection(settings.getInt("lumped_distributed_series_lc_spinner_F",3));
 		 		 
 		 		 radioInductance.setChecked(settings.getBoolean("radio_lumped_distributed_series_lc_L",false));
 		 		 radioCapacitance.setChecked(settings.getBoolean("radio_lumped_distributed_series_lc_C",false));
 		 		 radioImpedance.setChecked(settings.getBoolean("radio_lumped_distributed_series_lc_Z",true));
 		 		 
 		 		 // Example: with inductance checked, capacitance and impedance are blanked. Only
 		 		 // the inductance and frequency values from the snapshot remain, with inductance
 		 		 // highlighted in blue.
 		 		 if (radioInductance.isChecked()) {
 		 			capacitance.setText("");
 		 			impedance.setText("");
 					inductance.setHint("Input");
 					capacitance.setHint("");
 					impedance.setHint("");
 					inductanceLbl.setTextColor(Color.BLUE);
 		            capacitanceLbl.setTextColor(Color.BLACK);
 		            impedanceLbl.setTextColor(Color.BLACK);
 		            
 		 		}
 		 		 
 		 		if (radioCapacitance.isChecked()) {
 		 			inductance.setText("");
 		 			impedance.setText("");
 		 			capacitance.setHint("Input");
 		 			inductance.setHint("");
 		 			impedance.setHint("");
  		            capacitanceLbl.setTextColor(Color.BLUE);
  		            inductanceLbl.setTextColor(Color.BLACK);
  		            impedanceLbl.setTextColor(Color.BLACK);

 				}
 				
 		 		if (radioImpedance.isChecked()) {
 		 			inductance.setText("");
 		 			capacitance.setText("");
 		 			impedance.setHint("Input");
  					capacitance.setHint("");
 					inductance.setHint("");
 		            capacitanceLbl.setTextColor(Color.BLACK);
 		            inductanceLbl.setTextColor(Color.BLACK);
 		            impedanceLbl.setTextColor(Color.BLUE);

 				}	
 				
 		    	 break;			     
 		    	 default:
 		             retval = super.onOptionsItemSelected(item);
 		             break;
 		     }	     
 	    	return retval;
 	    }

       /**
        * Runs on every pause, so the next onCreate restores the last inputs. super.onPause is
        * called first, and commit blocks until the data is written.
        */
       @Override  
	    protected void onPause()  
	    {  
	        super.onPause();  
	        //Save user preferences.
	      SharedPreferences.Editor editor = getSharedPreferences(prefFileName, Context.MODE_PRIVATE).edit();  
 	      editor.putString("lumped_distributed_series_lc_Z",impedance.getText().toString());
          editor.putString("lumped_distributed_series_lc_F",frequencyInput.getText().toString());
          editor.putString("lumped_distributed_series_lc_L", inductance.getText().toString());
          editor.putString("lumped_distributed_series_lc_C", capacitance.getText().toString());
   		 	editor.putInt("lumped_distributed_series_lc_spinner_L", InductanceUnitSpinner.getSelectedItemPosition());
   		 	editor.putInt("lumped_distributed_series_lc_spinner_C", CapacitanceUnitSpinner.getSelectedItemPosition());
          editor.putInt("lumped_distributed_series_lc_spinner_F", FrequencySpinner.getSelectedItemPosition());
          editor.putBoolean("radio_lumped_distributed_series_lc_L", (radioInductance.isChecked()));
          editor.putBoolean("radio_lumped_distributed_series_lc_C", (radioCapacitance.isChecked()));
          editor.putBoolean("radio_lumped_distributed_series_lc_Z", (radioImpedance.isChecked()));
          editor.commit();  
	    }  
    	
}
