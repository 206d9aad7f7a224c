/*
 * Runs an Android screen where the user fills in three of impedance, frequency, inductance and
 * phase for a series inductor, and a radio button picks which one is left empty. The checked
 * radio's field gets a blank hint and a black label, while the other three get an "Input" hint and
 * a blue label. Clearing and converting are handled by listener objects that are built with this
 * activity. Field text, the two spinner positions and the three radio states are written to one
 * preferences file on pause and read back in onCreate. The menu saves or reloads the same keys in
 * a second file that holds user defaults.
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
 * Fields are package-private so that the listener classes built with this activity can reach the
 * views directly. Every view field stays null until onCreate has run its findViewById calls.
 */
public class lumped_distributed_series_l_calc extends Activity {

    EditText impedance;
    EditText frequency;
    EditText inductance;
    EditText phase;
    TextView impedanceLbl;
    TextView frequencyLbl;
    TextView inductanceLbl;
    TextView phaseLbl;
    RadioButton radioInductance;
    RadioButton radioImpedance;
    RadioButton radioPhase;
    Spinner InductanceUnitSpinner;
    Spinner FrequencySpinner;

    double defaultScaleA = 1;
    double defaultScaleB = 1;

    /**
     * The names of the two preference files are read from string resources in onCreate.
     * prefFileName holds the state kept across pauses, and defaultFileName holds the snapshot
     * written by the Save_Default menu item.
     */
    public String defaultFileName;
    public String prefFileName;
    public String fillInText;

    /**
     * These fallbacks are used when a key is missing from either preference file. The phase
     * default is empty and the phase radio also defaults to checked, so a first launch opens with
     * phase as the blank field.
     */
    public String defaultImpedance = "80";
    public String defaultFreq = "1";
    public String defaultInductance = "10";
    public String defaultPhase = "";





    /**
     * Empties all four input fields but leaves hints, label colours, spinners and radio buttons
     * untouched, so the current mode survives a clear.
     */
    public final void clearFields()
    {
        inductance.setText("");
        frequency.setText("");
        impedance.setText("");
        phase.setText("");

    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call below, or each lookup returns null.
		setContentView(R.layout.lumped_distributed_series_l);

		// The action bar up arrow is enabled only from API 14. A press on it arrives in
		// onOptionsItemSelected as android.R.id.home, which finishes the activity.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
	   		ActionBar actionBar = getActionBar();
	   		actionBar.setDisplayHomeAsUpEnabled(true);
	   		}
		 
		defaultFileName = this.getResources().getString(R.string.DEFAULT_FILE_NAME);
		prefFileName = this.getResources().getString(R.string.PREF_FILE_NAME);
		fillInText = this.getResources().getString(R.string.FILL_IN_TEXT);

		impedance = (EditText) findViewById(R.id.lumped_distributed_series_l_Z);
		inductance = (EditText) findViewById(R.id.lumped_distributed_series_l_L);
		frequency = (EditText) findViewById(R.id.lumped_distributed_series_l_F);
		phase = (EditText) findViewById(R.id.lumped_distributed_series_l_phi);
		impedanceLbl = (TextView) findViewById(R.id._lumped_distributed_series_l_Z);
		inductanceLbl = (TextView) findViewById(R.id._lumped_distributed_series_l_L);
		frequencyLbl = (TextView) findViewById(R.id._lumped_distributed_series_l_F);
		phaseLbl = (TextView) findViewById(R.id._lumped_distributed_series_l_phi);


		FrequencySpinner = (Spinner) findViewById(R.id.lumped_distributed_series_l_spinner_F);
		InductanceUnitSpinner = (Spinner) findViewById(R.id.lumped_distributed_series_l_spinner_L);
		// Both spinners use the same layouts for the closed view and the drop-down. The starting
		// positions 1 and 3 match the fallbacks used later when restoring, so a first launch and a
		// reset with nothing saved pick the same units.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				this, R.array.unit_ind, R.layout.spinnerlayout);
		adapter.setDropDownViewResource(R.layout.spinner_item);
		InductanceUnitSpinner.setAdapter(adapter);
		InductanceUnitSpinner.setSelection(1);
		ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(
				this, R.array.freq2, R.layout.spinnerlayout);
		adapter2.setDropDownViewResource(R.layout.spinner_item);
		FrequencySpinner.setAdapter(adapter2);
		FrequencySpinner.setSelection(3);
		radioInductance = (RadioButton) findViewById(R.id.radio_lumped_distributed_series_l_L);
		radioImpedance = (RadioButton) findViewById(R.id.radio_lumped_distributed_series_l_Z);
	   	radioPhase = (RadioButton) findViewById(R.id.radio_lumped_distributed_series_l_phi);



		
        // This first styling pass uses whichever radio the layout XML leaves checked. It is
        // repeated after the saved state is restored below, and that second pass decides the final
        // look.
        if (radioInductance.isChecked()) {
			inductance.setHint("");
			frequency.setHint("Input");
			impedance.setHint("Input");
			phase.setHint("Input");
            inductanceLbl.setTextColor(Color.BLACK);
            frequencyLbl.setTextColor(Color.BLUE);
            impedanceLbl.setTextColor(Color.BLUE);
            phaseLbl.setTextColor(Color.BLUE);
            
		}
		
		// No click can reach these listeners until onCreate returns, so attaching them before the
		// saved state is restored does no harm.
		radioInductance.setOnClickListener(new LumpedSeriesLInductanceModeListener(this));
        if (radioImpedance.isChecked()) {
			inductance.setHint("Input");
			frequency.setHint("Input");
			impedance.setHint("");
			phase.setHint("Input");
            inductanceLbl.setTextColor(Color.BLUE);
            frequencyLbl.setTextColor(Color.BLUE);
            impedanceLbl.setTextColor(Color.BLACK);
            phaseLbl.setTextColor(Color.BLUE);

		}
		
		radioImpedance.setOnClickListener(new LumpedSeriesLImpedanceModeListener(this));
        if (radioPhase.isChecked()) {
			inductance.setHint("Input");
			frequency.setHint("Input");
			impedance.setHint("Input");
			phase.setHint("");
            inductanceLbl.setTextColor(Color.BLUE);
            frequencyLbl.setTextColor(Color.BLUE);
            impedanceLbl.setTextColor(Color.BLUE);
            phaseLbl.setTextColor(Color.BLACK);

		}	
		radioPhase.setOnClickListener(new SeriesLModeListener(this));

        ((Button)(findViewById(R.id.button_clear))).setOnClickListener(new SeriesLClearListener(this));
        ((Button)(findViewById(R.id.button_lumped_distributed_series_l))).setOnClickListener(new SeriesLConvertListener(this));



        /** These are the hard coded default input values.
         *
         * They are shown when nothing has been saved yet.
         */
        impedance.setText(defaultImpedance);
        // Each of these values is replaced a few lines down by the value from prefFileName. Those
        // lookups fall back to the same defaults, so the result on screen is the same whether or
        // not anything was saved.
        frequency.setText(defaultFreq);
        inductance.setText(defaultInductance);
        phase.setText(defaultPhase);

        /** This block restores the input values saved in onPause.
         */
        SharedPreferences settings;

        // Mode 0 is the value of Context.MODE_PRIVATE, which onPause uses for this file. The keys
        // read here must match the keys in onPause exactly, or a saved value is silently ignored.
        settings = getSharedPreferences(prefFileName, 0);

        impedance.setText(settings.getString("lumped_distributed_series_l_Z",defaultImpedance));
        frequency.setText(settings.getString("lumped_distributed_series_l_F",defaultFreq));
        inductance.setText(settings.getString("lumped_distributed_series_l_L",defaultInductance));
        phase.setText(settings.getString("lumped_distributed_series_l_phi",defaultPhase));

        // The stored ints are raw spinner positions, so reordering the unit_ind or freq2 arrays
        // would make saved selections point at different entries.
        InductanceUnitSpinner.setSelection(settings.getInt("lumped_distributed_series_l_spinner_L",1));
        FrequencySpinner.setSelection(settings.getInt("lumped_distributed_series_l_spinner_F",3));

        
        // Radios are restored in the order inductance, impedance, phase. Only phase falls back to
        // true, so with nothing saved the phase field is the blank one.
        radioInductance.setChecked(settings.getBoolean("radio_lumped_distributed_series_l_L",false));
        radioImpedance.setChecked(settings.getBoolean("radio_lumped_distributed_series_l_Z",false));
        radioPhase.setChecked(settings.getBoolean("radio_lumped_distributed_series_l_phi",true));

        
        // Second styling pass, now driven by the restored radio state. The three blocks are not
        // exclusive and each one sets all four hints and colours, so if more than one radio is
        // checked the last matching block wins.
        if (radioInductance.isChecked()) {
			inductance.setHint("");
			frequency.setHint("Input");
			impedance.setHint("Input");
			phase.setHint("Input");
            inductanceLbl.setTextColor(Color.BLACK);
            frequencyLbl.setTextColor(Color.BLUE);
            impedanceLbl.setTextColor(Color.BLUE);
            phaseLbl.setTextColor(Color.BLUE);
            
		}
		
        if (radioImpedance.isChecked()) {
			inductance.setHint("Input");
			frequency.setHint("Input");
			impedance.setHint("");
			phase.setHint("Input");
            inductanceLbl.setTextColor(Color.BLUE);
            frequencyLbl.setTextColor(Color.BLUE);
            impedanceLbl.setTextColor(Color.BLACK);
            phaseLbl.setTextColor(Color.BLUE);

		}
		
        if (radioPhase.isChecked()) {
			inductance.setHint("Input");
			frequency.setHint("Input");
			impedance.setHint("Input");
			phase.setHint("");
            inductanceLbl.setTextColor(Color.BLUE);
            frequencyLbl.setTextColor(Color.BLUE);
            impedanceLbl.setTextColor(Color.BLUE);
            phaseLbl.setTextColor(Color.BLACK);

		}	


        
       

	}
	
	
	   /**
	    * Inflates the shared menu that holds the help, save-default and reset-default items.
	    * Returning true makes the menu show.
	    */
	   @Override
	    public boolean onCreateOptionsMenu(Menu menu) {
	        super.onCreateOptionsMenu(menu);
	        MenuInflater inflater = getMenuInflater();
	        inflater.inflate(R.menu.clear_help_default_menu, menu);
			return true;
	    }

	   /**
	    * Handles the up arrow, help and the two default items. Any other id goes to the base
	    * class, and its result is returned.
	    */
	   @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	        boolean retval = true;
	        switch (item.getItemId()) {

	        case android.R.id.home:         
	        	finish();  
	        	break;
	        case R.id.help:
	        	startActivity(new Intent(this, lumped_distributed_series_l_help.class));
	        	break;
	        // Writes a snapshot of the fields, spinner positions and radio states to
	        // defaultFileName. It uses the same keys that onPause writes to prefFileName, so both
	        // files share one layout.
	        case R.id.Save_Default:
	            SharedPreferences.Editor editor = getSharedPreferences(defaultFileName, Context.MODE_PRIVATE).edit();
	            editor.putString("lumped_distributed_series_l_Z",impedance.getText().toString());
	            editor.putString("lumped_distributed_series_l_F",frequency.getText().toString());
	            editor.putString("lumped_distributed_series_l_L",inductance.getText().toString());
	            editor.putString("lumped_distributed_series_l_phi",phase.getText().toString());

	            editor.putInt("lumped_distributed_series_l_spinner_L", InductanceUnitSpinner.getSelectedItemPosition());
	            editor.putInt("lumped_distributed_series_l_spinner_F", FrequencySpinner.getSelectedItemPosition());
	            editor.putBoolean("radio_lumped_distributed_series_l_L", radioInductance.isChecked());
	            editor.putBoolean("radio_lumped_distributed_series_l_Z", radioImpedance.isChecked());
	            editor.putBoolean("radio_lumped_distributed_series_l_phi", radioPhase.isChecked());

	            // commit writes synchronously on the UI thread, and its boolean result is ignored.
	            editor.commit();
	        	break;
	        // Reloads the snapshot from defaultFileName, or the hard-coded defaults when nothing
	        // was saved there, then restyles the fields for the restored mode.
	        case R.id.Reset_Default:
	            SharedPreferences settings;

	            settings = getSharedPreferences(defaultFileName, Context.MODE_PRIVATE);

	            impedance.setText(settings.getString("lumped_distributed_series_l_Z",defaultImpedance));
	            frequency.setText(settings.getString("lumped_distributed_series_l_F",defaultFreq));
	            inductance.setText(settings.getString("lumped_distributed_series_l_L",defaultInductance));
	            phase.setText(settings.getString("lumped_distributed_series_l_phi",defaultPhase));

	            InductanceUnitSpinner.setSelection(settings.getInt("lumped_distributed_series_l_spinner_L",1));
	            FrequencySpinner.setSelection(settings.getInt("lumped_distributed_series_l_spinner_F",3));
	            radioInductance.setChecked(settings.getBoolean("radio_lumped_distributed_series_l_L",false));
	            radioImpedance.setChecked(settings.getBoolean("radio_lumped_distributed_series_l_Z",false));
	            radioPhase.setChecked(settings.getBoolean("radio_lumped_distributed_series_l_phi",true));

	    		if (radioInductance.isChecked()) {
	    			// Reset also empties the field of the checked mode, so any value saved in that
	    			// field is dropped. For example, if a default was saved with phase checked and
	    			// phase holding a number, phase comes back blank.
	    			inductance.setText("");
	    			inductance.setHint("");
	    			frequency.setHint("Input");
	    			impedance.setHint("Input");
	    			phase.setHint("Input");
	    			inductanceLbl.setTextColor(Color.BLACK);
	    	        frequencyLbl.setTextColor(Color.BLUE);
	    	        impedanceLbl.setTextColor(Color.BLUE);
	    	        phaseLbl.setTextColor(Color.BLUE);
	    		}	            

	            if (radioImpedance.isChecked()) {
	    			impedance.setText("");
	    			inductance.setHint("Input");
	    			frequency.setHint("Input");
	    			impedance.setHint("");
	    			phase.setHint("Input");
	    			inductanceLbl.setTextColor(Color.BLUE);
	    	        frequencyLbl.setTextColor(Color.BLUE);
	    	        impedanceLbl.setTextColor(Color.BLACK);
	    	        phaseLbl.setTextColor(Color.BLUE);
	    		}
	    		
	    		if (radioPhase.isChecked()) {
	    			phase.setText("");
	    			inductance.setHint("Input");
	    			frequency.setHint("Input");
	    			impedance.setHint("Input");
	    			phase.setHint("");
	    			inductanceLbl.setTextColor(Color.BLUE);
	    	        frequencyLbl.setTextColor(Color.BLUE);
	    	        impedanceLbl.setTextColor(Color.BLUE);
	    	        phaseLbl.setTextColor(Color.BLACK);
	    	        
	    		}
	        	break;

	        default:
	            retval = super.onOptionsItemSelected(item);
	            break;
	        }
	    	return retval;    
	    }	   

	    /**
	     * Saving happens on every pause, not only when the screen is left for good, so the next
	     * onCreate finds the last inputs. super.onPause runs before the views are read.
	     */
	    @Override  
	    protected void onPause()  
	    {  
	        super.onPause();  
	        SharedPreferences.Editor editor = getSharedPreferences(prefFileName, Context.MODE_PRIVATE).edit();  
            editor.putString("lumped_distributed_series_l_Z",impedance.getText().toString());
            editor.putString("lumped_distributed_series_l_F",frequency.getText().toString());
            editor.putString("lumped_distributed_series_l_L",inductance.getText().toString());
            editor.putString("lumped_distributed_series_l_phi",phase.getText().toString());

            editor.putInt("lumped_distributed_series_l_spinner_L", InductanceUnitSpinner.getSelectedItemPosition());
            editor.putInt("lumped_distributed_series_l_spinner_F", FrequencySpinner.getSelectedItemPosition());
            editor.putBoolean("radio_lumped_distributed_series_l_L", radioInductance.isChecked());
            editor.putBoolean("radio_lumped_distributed_series_l_Z", radioImpedance.isChecked());
            editor.putBoolean("radio_lumped_distributed_series_l_phi", radioPhase.isChecked());

	        // Using commit rather than apply means the write completes before onPause returns.
	        editor.commit();  
	    }	   
	    
	
}
