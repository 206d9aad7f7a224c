/*
 * Holds the inputs of a mismatch calculator that takes either two VSWR values or two return loss
 * values, chosen by a pair of radio buttons, plus fields for VSWR and return loss limits and for
 * amplitude and phase error. The active pair gets an "Input" hint and blue labels, and the other
 * pair is black. Calculating, clearing and mode switching are handed to listener classes that
 * receive this activity. The class itself manages the layout, the options menu and persistence:
 * inputs go to the preference file on every pause and come back on create, and the menu can save a
 * subset as defaults in a second file and reload it.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import java.text.DecimalFormatSymbols;

public class mismatch_calc extends Activity {

		protected static int noneValue = -1;
		protected static int invalidValue = -2;
		public String prefFileName, defaultFileName;
		/**
		 * Loaded from resources in onCreate, so it is null before then.
		 */
		public String fillInText;
		EditText vswr1Input;
		EditText vswr2Input;
		EditText rl1Input;
		EditText rl2Input;
		EditText rlMaxInput;
		EditText rlMinInput;
		EditText vswrMaxInput;
		EditText vswrMinInput;
		EditText phaseErrorInput;
		EditText ampErrorInput;
		TextView vswr1Label;
		TextView vswr2Label;
		TextView rl1Label;
		TextView rl2Label;
		
		RadioButton rl1Radio;
		private RadioButton  vswr1Radio;
		
		/**
		 * These are the symbols of the default locale; infinity holds the string that locale uses
		 * for an infinite value.
		 */
		DecimalFormatSymbols symbols = new DecimalFormatSymbols();
		String infinity = symbols.getInfinity();

     
	  /**
	   * Empties all ten text inputs, while the radio selection, hints and label colours stay as
	   * they are.
	   */
	  public final void clearInputs() {
			vswr1Input.setText("");
			vswr2Input.setText("");
			vswrMinInput.setText("");
			vswrMaxInput.setText("");
			rl1Input.setText("");
			rl2Input.setText("");
			rlMinInput.setText("");
			rlMaxInput.setText("");
			phaseErrorInput.setText("");
			ampErrorInput.setText("");
		}
	  
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Load the layout.
        setContentView(R.layout.mismatch);
    
    	  
        // set up action bar
		if (android.os.Build.VERSION.SDK_INT >= 14) {			
		getActionBar().setDisplayHomeAsUpEnabled(true);
		}
		
       // defaultFileName holds the defaults saved from the menu, and prefFileName holds the state
       // written on each pause.
       defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
       prefFileName = getResources().getString(R.string.PREF_FILE_NAME);
       fillInText = getResources().getString(R.string.FILL_IN_TEXT);
        
		vswr1Input = (EditText) findViewById(R.id.mismatch_VSWR1);
		vswr2Input = (EditText) findViewById(R.id.mismatch_VSWR2);
		rl1Input = (EditText) findViewById(R.id.mismatch_RL1);
		rl2Input = (EditText) findViewById(R.id.mismatch_RL2);
		rlMaxInput = (EditText) findViewById(R.id.mismatch_RLmax);
		rlMinInput = (EditText) findViewById(R.id.mismatch_RLmin);
		vswrMaxInput = (EditText) findViewById(R.id.mismatch_VSWRmax);
		vswrMinInput = (EditText) findViewById(R.id.mismatch_VSWRmin);
		ampErrorInput = (EditText) findViewById(R.id.mismatch_AmpError);
		phaseErrorInput = (EditText) findViewById(R.id.mismatch_PhaseError);
		
		vswr1Label = (TextView) findViewById(R.id._mismatch_VSWR1);
		vswr2Label = (TextView) findViewById(R.id._mismatch_VSWR2);
		rl1Label = (TextView) findViewById(R.id._mismatch_RL1);
		rl2Label = (TextView) findViewById(R.id._mismatch_RL2);			
		
		vswr1Radio = (RadioButton) findViewById(R.id.radio_mismatch_VSWR1);
		rl1Radio = (RadioButton) findViewById(R.id.radio_mismatch_RL1);
		
		// These first two checks style the labels from the state the layout declares, and they run
		// again after the saved state is restored below.
		if (rl1Radio.isChecked()){
			rl1Input.setHint("Input");
			rl2Input.setHint("Input");
			vswr1Label.setTextColor(Color.BLACK);
			vswr2Label.setTextColor(Color.BLACK);
			rl1Label.setTextColor(Color.BLUE);
			rl2Label.setTextColor(Color.BLUE);
			}
		
		// OnClickListener reacts only to taps, so the setChecked calls further down never reach
		// these listeners, and the styling after the restore has to be applied by hand.
		rl1Radio.setOnClickListener(new RlRadioListener(this));
		
		if (vswr1Radio.isChecked()){
			
			vswr1Input.setHint("Input");
			vswr2Input.setHint("Input");
			
			vswr1Label.setTextColor(Color.BLUE);
			vswr2Label.setTextColor(Color.BLUE);
			rl1Label.setTextColor(Color.BLACK);
			rl2Label.setTextColor(Color.BLACK);
			}
		
		vswr1Radio.setOnClickListener(new VswrRadioListener(this));	
	
		// Defines listener method to the Clear Input button
		Button button = (Button)findViewById(R.id.button_clear);
		button.setOnClickListener(new MismatchClearInputsListener(this));

		Button button3 = (Button)findViewById(R.id.button_mismatch);
		button3.setOnClickListener(new MismatchCalculateButtonListener(this));
		
		// These defaults are replaced at once by the stored values, whose fallbacks are the same 2
		// and 2.2, so a first launch still shows them.
		vswr1Input.setText("2");   // default values
		vswr2Input.setText("2.2"); 
		
	    // Restore the saved inputs.
        SharedPreferences settings = getSharedPreferences(prefFileName, MODE_PRIVATE);

        vswr1Input.setText(settings.getString("mismatch_VSWR1","2"));	
        vswr2Input.setText(settings.getString("mismatch_VSWR2","2.2"));	 
        rl1Input.setText(settings.getString("mismatch_RL1",""));	
        rl2Input.setText(settings.getString("mismatch_RL2", ""));	
        rlMaxInput.setText(settings.getString("mismatch_RLmax", ""));	
        rlMinInput.setText(settings.getString("mismatch_RLmin", ""));	
        vswrMaxInput.setText(settings.getString("mismatch_VSWRmax", ""));	
        vswrMinInput.setText(settings.getString("mismatch_VSWRmin", ""));	
        phaseErrorInput.setText(settings.getString("mismatch_PhaseError", ""));	
        ampErrorInput.setText(settings.getString("mismatch_AmpError", ""));	
        // Without stored flags, VSWR mode starts selected and RL mode does not.
        vswr1Radio.setChecked(settings.getBoolean("radio_mismatch_VSWR1", true));
        rl1Radio.setChecked(settings.getBoolean("radio_mismatch_RL1", false));
	    
		// This block also clears the hints of the inactive pair, which the earlier checks did not
		// do.
		if (vswr1Radio.isChecked()){
			
			vswr1Input.setHint("Input");
			vswr2Input.setHint("Input");
			rl1Input.setHint("");
			rl2Input.setHint("");
			
			vswr1Label.setTextColor(Color.BLUE);
			vswr2Label.setTextColor(Color.BLUE);
			rl1Label.setTextColor(Color.BLACK);
			rl2Label.setTextColor(Color.BLACK);
			}
		
		if (rl1Radio.isChecked()){
			vswr1Input.setHint("");
			vswr2Input.setHint("");
			rl1Input.setHint("Input");
			rl2Input.setHint("Input");
		    vswr1Label.setTextColor(Color.BLACK);
			vswr2Label.setTextColor(Color.BLACK);
			rl1Label.setTextColor(Color.BLUE);
			rl2Label.setTextColor(Color.BLUE);
 	     }

	}
	
	// Initialize the contents of the Activity's standard options menu.

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);

		MenuInflater inflater = getMenuInflater();
			// Returning true lets the inflated menu be shown.
			inflater.inflate(R.menu.clear_help_default_menu, menu);
			return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // Help, save and reset return true as handled, and unknown items go to the default
	    // handling. The help Intent is built on every call but started only by the help item.
	    boolean result = true;
	    Intent mismatch_help = new Intent(this, mismatch_help.class);

	    switch (item.getItemId()) {

	    // home button on the left.
		
	    case android.R.id.home:
	    	this.finish();
	    	result = true;
	    	break;
	    
	    case R.id.help:
	        startActivity(mismatch_help);
	        break;
	        
	    case R.id.Save_Default:
			
	           // Defaults go to a file separate from the one onPause writes, so pausing never
	           // overwrites them.
	           SharedPreferences settings = getSharedPreferences(defaultFileName, MODE_PRIVATE);
	           SharedPreferences.Editor prefs = settings.edit();
	           
	           prefs.putString("mismatch_VSWR1", vswr1Input.getText().toString());
	           prefs.putString("mismatch_VSWR2", vswr2Input.getText().toString());
	           prefs.putString("mismatch_RL1", rl1Input.getText().toString());
	           prefs.putString("mismatch_RL2", rl2Input.getText().toString());
	           prefs.putString("mismatch_RLmax", rlMaxInput.getText().toString());
	           prefs.putString("mismatch_RLmin", rlMinInput.getText().toString());
	           prefs.putString("mismatch_PhaseError", phaseErrorInput.getText().toString());
	           prefs.putString("mismatch_AmpError", ampErrorInput.getText().toString());
	           prefs.putBoolean("radio_mismatch_VSWR1", vswr1Radio.isChecked());
	           prefs.putBoolean("radio_mismatch_RL1", rl1Radio.isChecked());
	           
	           prefs.commit();
			
		       break;
		       
	       case R.id.Reset_Default:
	
	           // Reset reloads only the two VSWR values, the two RL values and the radio flags
	           // from the defaults file, and clears the limit and error fields. With no saved
	           // defaults the screen returns to VSWR mode with 2 and 2.2.
	           settings = getSharedPreferences(defaultFileName, MODE_PRIVATE);
	         
	           vswr1Input.setText(settings.getString("mismatch_VSWR1", "2"));
	           vswr2Input.setText(settings.getString("mismatch_VSWR2", "2.2"));
	           rl1Input.setText(settings.getString("mismatch_RL1", ""));
	           rl2Input.setText(settings.getString("mismatch_RL2", ""));
	           vswrMinInput.setText("");
	           vswrMaxInput.setText("");
	           rlMinInput.setText("");
	           rlMaxInput.setText("");
	           phaseErrorInput.setText("");
	           ampErrorInput.setText("");
	           vswr1Radio.setChecked(settings.getBoolean("radio_mismatch_VSWR1",true));
	           rl1Radio.setChecked(settings.getBoolean("radio_mismatch_RL1",false));
	          
	    		// The pair of the mode not chosen is emptied as well as left without a hint, so
	    		// after a reset only the active pair holds values.
	    		if (vswr1Radio.isChecked()){
	    			vswr1Input.setHint("Input");
	    			vswr2Input.setHint("Input");
	    			rl1Input.setHint("");
	    			rl2Input.setHint("");
	    			rl1Input.setText("");
	    			rl2Input.setText("");
	    			vswr1Label.setTextColor(Color.BLUE);
	    			vswr2Label.setTextColor(Color.BLUE);
	    			rl1Label.setTextColor(Color.BLACK);
	    			rl2Label.setTextColor(Color.BLACK);
	    			}
	    			
	    		// RL mode blanks both VSWR inputs and turns the RL labels blue, the reverse of the
	    		// block above.
	    		if (rl1Radio.isChecked()){
	    			
	    		    vswr1Input.setText("");
	    			vswr2Input.setText("");	
	    			
	    			vswr1Input.setHint("");
	    			vswr2Input.setHint("");
	    			
	    			rl1Input.setHint("Input");
	    			rl2Input.setHint("Input");
	    			
	    			
	    			
	    			vswr1Label.setTextColor(Color.BLACK);
	    			vswr2Label.setTextColor(Color.BLACK);
	    			rl1Label.setTextColor(Color.BLUE);
	    			rl2Label.setTextColor(Color.BLUE);
  
	    	     }

		       break;
	        	

	    default:
		      result = super.onOptionsItemSelected(item);
	    }
	    return result;
	}
	
	/**
	 * Saves every input and both radio flags to the main preference file on each pause, under the
	 * same keys onCreate reads back. commit finishes the write before the method returns.
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected void onPause() {
	    super.onPause();
  
	    // Following attributes of stored activity are saved.
	    SharedPreferences settings = getSharedPreferences(prefFileName, MODE_PRIVATE);
	    SharedPreferences.Editor prefs = settings.edit();

	    prefs.putString("mismatch_VSWR1", vswr1Input.getText().toString());
	    prefs.putString("mismatch_VSWR2", vswr2Input.getText().toString());
	    prefs.putString("mismatch_VSWRmax", vswrMaxInput.getText().toString());
	    prefs.putString("mismatch_VSWRmin", vswrMinInput.getText().toString());
	    prefs.putString("mismatch_RL1", rl1Input.getText().toString());
	    prefs.putString("mismatch_RL2", rl2Input.getText().toString());
	    prefs.putString("mismatch_RLmax", rlMaxInput.getText().toString());
	    prefs.putString("mismatch_RLmin", rlMinInput.getText().toString());
	    prefs.putString("mismatch_PhaseError", phaseErrorInput.getText().toString());
	    prefs.putString("mismatch_AmpError", ampErrorInput.getText().toString());
	    
	    prefs.putBoolean("radio_mismatch_VSWR1", vswr1Radio.isChecked());
	    prefs.putBoolean("radio_mismatch_RL1", rl1Radio.isChecked());
	    
	    prefs.commit();
	}

}
