/*
 * Runs a calculator screen with Z, L and C fields plus a frequency field, each with a unit
 * spinner; the checked radio button marks which of Z, L and C is the input, giving that field the
 * "Input" hint and a blue label. onCreate finds the views, fills the spinners and hands the radio,
 * clear and convert buttons to separate listener objects built with this activity. Field texts,
 * spinner positions and radio states are stored under one set of keys in two preference files.
 * onPause writes prefFileName, and onCreate reads it back at the end. The Save_Default and
 * Reset_Default menu items are the only code that writes or reads defaultFileName.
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

public class lumped_distributed_series_lc_gnd_calc extends Activity {

	 /**
	  * Name of the preference file that holds the user's saved defaults; only the Save_Default and
	  * Reset_Default menu actions read or write it.
	  */
	 public String defaultFileName;
	 /**
	  * Name of the preference file that onPause writes and restorePreviousvalue reads, so the
	  * screen reopens as it was left.
	  */
	 public String prefFileName;
	EditText inputZ, inputF, inputL,inputC;
	Spinner spinnerL,spinnerC,spinnerF;
	TextView  labelZ, labelL, labelC;
	RadioButton radioL, radioC, radioZ;
	
	double factor1 = 1;
    double factor2 = 1;
    double factor3 = 1;
    
    public String fillInText;
    private String unitSymbol="H";

    /**
     * Starting texts that restoreDefault puts in the fields. They are also the fallbacks when a
     * key is missing from either preference file; Z and C start empty.
     */
    public String defaultInputL = "10";
    public String defaultInputF = "1";
    public String defaultInputZ = "";
    public String defaultInputC = "";
    
    public String emptyDefault = "";
 
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    
        
        setContentView(R.layout.lumped_distributed_series_lc_gnd);
 
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
    		getActionBar().setDisplayHomeAsUpEnabled(true);
    	}   
        
        defaultFileName=getResources().getString(R.string.DEFAULT_FILE_NAME);
        prefFileName = getResources().getString(R.string.PREF_FILE_NAME);
        fillInText = getResources().getString(R.string.FILL_IN_TEXT);
        
       	inputZ  = (EditText)findViewById(R.id.lumped_distributed_series_lc_gnd_Z); 
        inputL  = (EditText)findViewById(R.id.lumped_distributed_series_lc_gnd_L); 
        inputC = (EditText)findViewById(R.id.lumped_distributed_series_lc_gnd_C); 
        inputF = (EditText)findViewById(R.id.lumped_distributed_series_lc_gnd_F); 
        
        labelZ = (TextView)findViewById( R.id._lumped_distributed_series_lc_gnd_Z);    
        labelL = (TextView)findViewById( R.id._lumped_distributed_series_lc_gnd_L);    
        labelC= (TextView)findViewById( R.id._lumped_distributed_series_lc_gnd_C);    
               
        spinnerF=(Spinner)findViewById(R.id.lumped_distributed_series_lc_gnd_spinner_F);
        spinnerL=(Spinner)findViewById(R.id.lumped_distributed_series_lc_gnd_spinner_L);
        spinnerC=(Spinner)findViewById(R.id.lumped_distributed_series_lc_gnd_spinner_C);    
        
        ArrayAdapter<CharSequence> adapter_L=ArrayAdapter.createFromResource( this, R.array.unit_ind,R.layout.spinnerlayout);
    	adapter_L.setDropDownViewResource(R.layout.spinner_item);
    	spinnerL.setAdapter(adapter_L);
        // The starting positions are 1 for L, 3 for F and 1 for C. The preference reads fall back
        // to these same positions, so a first launch and a reset with nothing saved look alike.
        spinnerL.setSelection(1);
    	
    	ArrayAdapter<CharSequence> adapter_F=ArrayAdapter.createFromResource( this, R.array.freq2,R.layout.spinnerlayout);
    	adapter_F.setDropDownViewResource(R.layout.spinner_item);
    	spinnerF.setAdapter(adapter_F);
    	spinnerF.setSelection(3);
    	
    	ArrayAdapter<CharSequence> adapter_C=ArrayAdapter.createFromResource( this, R.array.unit_cap,R.layout.spinnerlayout);
    	adapter_C.setDropDownViewResource(R.layout.spinner_item);
    	spinnerC.setAdapter(adapter_C);
    	spinnerC.setSelection(1);
    	
    	 radioL = (RadioButton)findViewById(R.id.radio_lumped_distributed_series_lc_gnd_L);
         radioC =(RadioButton)findViewById(R.id.radio_lumped_distributed_series_lc_gnd_C);
         radioZ =(RadioButton)findViewById(R.id.radio_lumped_distributed_series_lc_gnd_Z);
         
         // The field chosen as input gets the "Input" hint and a blue label
         if(radioL.isChecked())
       	{
       		inputL.setHint("Input");
       		inputC.setHint("");
       		inputZ.setHint("");
       		
       		labelL.setTextColor(Color.BLUE);
       		labelZ.setTextColor(Color.BLACK);
       		labelC.setTextColor(Color.BLACK);
       	}
         // These if blocks only style whichever radio state the layout starts with.
         // restorePreviousvalue applies the styling again after the saved states are loaded.
         radioL.setOnClickListener(new GndLCMode1Listener(this));
         
         if(radioC.isChecked())
        	{
        		inputC.setHint("Input");
        		inputL.setHint("");
        		inputZ.setHint("");
        		
        		labelC.setTextColor(Color.BLUE);
        		labelZ.setTextColor(Color.BLACK);
        		labelL.setTextColor(Color.BLACK);
        	}
         radioC.setOnClickListener(new GndLCMode2Listener(this));
         
         if(radioZ.isChecked())
        	{
        		inputZ.setHint("Input");
        		inputL.setHint("");
        		inputC.setHint("");
        		
        		labelZ.setTextColor(Color.BLUE);
        		labelL.setTextColor(Color.BLACK);
        		labelC.setTextColor(Color.BLACK);
        	}
         radioZ.setOnClickListener(new GndLCMode3Listener(this));
         
        final Button clearButton = (Button) findViewById(R.id.button_clear);
       	clearButton.setOnClickListener( new GndLCClearListener(this));	
       	
       	final Button convertButton = (Button) findViewById(R.id.button_lumped_distributed_series_lc_gnd);
       	convertButton.setOnClickListener( new GndLCConvertListener(this));
         
        // Order matters: restorePreviousvalue runs last so values saved by onPause replace the
        // plain defaults. Any key missing from that file falls back to the same strings, so on
        // first launch L shows "10" and F shows "1".
        restoreDefault();
        restorePreviousvalue();
       
      
        
    }
    
    /**
     * Empties all four text fields but leaves the spinners, radio buttons, hints and label colors
     * unchanged.
     */
    public final void clearInputs()
    {
    	inputL.setText("");
        inputF.setText("");
        inputZ.setText("");
        inputC.setText("");
    	
    }
    
    /**
     * Inflates the menu that holds the help, Save_Default and Reset_Default items handled in
     * onOptionsItemSelected; returning true lets the menu show.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
         
        super.onCreateOptionsMenu(menu);
 
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.clear_help_default_menu, menu);
 
        return true;
    }
    
   
    /**
     * Up finishes the screen and returns at once. Help, Save_Default and Reset_Default break out
     * of the switch and return true, marking the item handled. Any other item goes to the base
     * class.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
    	
    	switch (item.getItemId()) {
		
    	case android.R.id.home:		         
            finish();
            return true;
            
		case R.id.help:
			
				Intent i = new Intent(this, lumped_distributed_series_lc_gnd_help.class);        
				startActivity(i);
			    
			break;
			
		case R.id.Save_Default:
			
			// Stores a snapshot in defaultFileName, apart from the prefFileName file that onPause
			// keeps overwriting, so this snapshot lasts until the next Save_Default.
			SharedPreferences SettingsDefault = getSharedPreferences(defaultFileName, 0);
			SharedPreferences.Editor editor = SettingsDefault.edit();
			
			
			editor.putString("lumped_distributed_series_lc_gnd_Z", inputZ.getText().toString());
			editor.putString("lumped_distributed_series_lc_gnd_F", inputF.getText().toString());
			editor.putString("lumped_distributed_series_lc_gnd_L", inputL.getText().toString());
			editor.putString("lumped_distributed_series_lc_gnd_C", inputC.getText().toString());
			
			editor.putInt("lumped_distributed_series_lc_gnd_spinner_L", spinnerL.getSelectedItemPosition());
			editor.putInt("lumped_distributed_series_lc_gnd_spinner_C", spinnerC.getSelectedItemPosition());
			editor.putInt("lumped_distributed_series_lc_gnd_spinner_F", spinnerF.getSelectedItemPosition());
			
			editor.putBoolean("radio_lumped_distributed_series_lc_gnd_L", radioL.isChecked());
			editor.putBoolean("radio_lumped_distributed_series_lc_gnd_C", radioC.isChecked());
			editor.putBoolean("radio_lumped_distributed_series_lc_gnd_Z", radioZ.isChecked());
			// commit writes to disk synchronously, so the snapshot is stored before the menu
			// action returns.
			editor.commit(); 
			break;
			
		case R.id.Reset_Default:
			
			// Reads back the Save_Default snapshot and falls back to the same values as a first
			// launch; with nothing saved, Z ends up checked.
			SharedPreferences Settings1 = getSharedPreferences(defaultFileName, 0);
			inputZ.setText(Settings1.getString("lumped_distributed_series_lc_gnd_Z", defaultInputZ));
			inputF.setText(Settings1.getString("lumped_distributed_series_lc_gnd_F", defaultInputF));
			inputL.setText(Settings1.getString("lumped_distributed_series_lc_gnd_L", defaultInputL));
			inputC.setText(Settings1.getString("lumped_distributed_series_lc_gnd_C", defaultInputC));
					
			spinnerL.setSelection( Settings1.getInt("lumped_distributed_series_lc_gnd_spinner_L", 1));
			spinnerC.setSelection( Settings1.getInt("lumped_distributed_series_lc_gnd_spinner_C", 1));
			spinnerF.setSelection( Settings1.getInt("lumped_distributed_series_lc_gnd_spinner_F", 3));
			
			radioL.setChecked(Settings1.getBoolean("radio_lumped_distributed_series_lc_gnd_L", false));
			radioC.setChecked(Settings1.getBoolean("radio_lumped_distributed_series_lc_gnd_C", false));
			radioZ.setChecked(Settings1.getBoolean("radio_lumped_distributed_series_lc_gnd_Z", true));
			
			// Unlike restorePreviousvalue, this also empties the two fields not chosen as input,
			// leaving only the input field and F with text. For example, with nothing saved, Z is
			// checked, L's "10" is cleared, Z stays empty and F keeps "1".
			if (radioL.isChecked())
			{
				inputZ.setText("");
				inputC.setText("");
				inputL.setHint("Input");
	    		inputC.setHint("");
	    		inputZ.setHint("");
	    		
	    		labelL.setTextColor(Color.BLUE);
	    		labelZ.setTextColor(Color.BLACK);
	    		labelC.setTextColor(Color.BLACK);
			}
			
			if (radioC.isChecked())
			{
				inputZ.setText("");
				inputL.setText("");
	    		inputC.setHint("Input");
	    		inputL.setHint("");
	    		inputZ.setHint("");
	    		
	    		labelC.setTextColor(Color.BLUE);
	    		labelZ.setTextColor(Color.BLACK);
	    		labelL.setTextColor(Color.BLACK);
			}
			
			if (radioZ.isChecked())
			{
				inputL.setText("");
				inputC.setText("");
	    		inputZ.setHint("Input");
	    		inputC.setHint("");
	    		inputL.setHint("");
	    		
	    		labelZ.setTextColor(Color.BLUE);
	    		labelL.setTextColor(Color.BLACK);
	    		labelC.setTextColor(Color.BLACK);
			}
			
			break;
				
		default:
			return super.onOptionsItemSelected(item);
			
		}
    	return true;
		
    }
    
/**
 * Writes the hard-coded starting texts into the four fields and leaves the spinners and radio
 * buttons alone.
 */
public void restoreDefault()
{
	inputL.setText(defaultInputL);
	inputF.setText(defaultInputF);
	inputZ.setText(defaultInputZ);
	inputC.setText(defaultInputC);
	
	}
  
/**
 * Loads the state onPause stored in prefFileName and applies the input styling again. Every read
 * falls back to the same values Reset_Default uses, so Z is checked when nothing was stored.
 */
public void restorePreviousvalue()
{
	
	SharedPreferences Settings = getSharedPreferences(prefFileName, 0);
	
	inputZ.setText(Settings.getString("lumped_distributed_series_lc_gnd_Z", defaultInputZ));
	inputF.setText(Settings.getString("lumped_distributed_series_lc_gnd_F", defaultInputF));
	inputL.setText(Settings.getString("lumped_distributed_series_lc_gnd_L", defaultInputL));
	inputC.setText(Settings.getString("lumped_distributed_series_lc_gnd_C", defaultInputC));
	
	spinnerL.setSelection( Settings.getInt("lumped_distributed_series_lc_gnd_spinner_L", 1));
	spinnerC.setSelection( Settings.getInt("lumped_distributed_series_lc_gnd_spinner_C", 1));
	spinnerF.setSelection( Settings.getInt("lumped_distributed_series_lc_gnd_spinner_F", 3));
	
	radioL.setChecked(Settings.getBoolean("radio_lumped_distributed_series_lc_gnd_L", false));
	radioC.setChecked(Settings.getBoolean("radio_lumped_distributed_series_lc_gnd_C", false));
	radioZ.setChecked(Settings.getBoolean("radio_lumped_distributed_series_lc_gnd_Z", true));
				
	// Each of the three blocks sets all hints and colors by itself. If more than one radio reads
	// as checked, the last matching block decides the look.
	if (radioL.isChecked())
	{
		inputL.setHint("Input");
		inputC.setHint("");
		inputZ.setHint("");
		
		labelL.setTextColor(Color.BLUE);
		labelZ.setTextColor(Color.BLACK);
		labelC.setTextColor(Color.BLACK);
	}
	
	if (radioC.isChecked())
	{
		inputC.setHint("Input");
		inputL.setHint("");
		inputZ.setHint("");
		
		labelC.setTextColor(Color.BLUE);
		labelZ.setTextColor(Color.BLACK);
		labelL.setTextColor(Color.BLACK);
	}
	
	if (radioZ.isChecked())
	{
		inputZ.setHint("Input");
		inputL.setHint("");
		inputC.setHint("");
		
		labelZ.setTextColor(Color.BLUE);
		labelL.setTextColor(Color.BLACK);
		labelC.setTextColor(Color.BLACK);
	}
	
	
}
    
    /**
     * Each time the screen pauses, writes the four texts, three spinner positions and three radio
     * states to prefFileName. It uses the same keys as Save_Default, so restorePreviousvalue can
     * rebuild the screen the next time onCreate runs.
     */
    @Override
	protected void onPause() {    

	    super.onPause();    

	    SharedPreferences SettingsDefault = getSharedPreferences(prefFileName, 0);
		SharedPreferences.Editor editor = SettingsDefault.edit();
		
		editor.putString("lumped_distributed_series_lc_gnd_Z", inputZ.getText().toString());
		editor.putString("lumped_distributed_series_lc_gnd_F", inputF.getText().toString());
		editor.putString("lumped_distributed_series_lc_gnd_L", inputL.getText().toString());
		editor.putString("lumped_distributed_series_lc_gnd_C", inputC.getText().toString());
		
		editor.putInt("lumped_distributed_series_lc_gnd_spinner_L", spinnerL.getSelectedItemPosition());
		editor.putInt("lumped_distributed_series_lc_gnd_spinner_C", spinnerC.getSelectedItemPosition());
		editor.putInt("lumped_distributed_series_lc_gnd_spinner_F", spinnerF.getSelectedItemPosition());
		
		editor.putBoolean("radio_lumped_distributed_series_lc_gnd_L", radioL.isChecked());
		editor.putBoolean("radio_lumped_distributed_series_lc_gnd_C", radioC.isChecked());
		editor.putBoolean("radio_lumped_distributed_series_lc_gnd_Z", radioZ.isChecked());
		editor.commit(); 
	    
	}
}
