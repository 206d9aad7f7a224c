/*
 * Activity for a reflection attenuator with three text fields (Z0, R and attenuation) and two
 * radio buttons that choose which of R or attenuation is the selected quantity. Each mode blanks
 * that quantity's hint so that only the other two fields show "Input". It also draws the selected
 * quantity's label black and the other one blue. Field text and radio state are written to one
 * preference file on every pause and read back in onCreate, while the menu saves and restores a
 * second set under the same keys. Calculating and clearing go through click listener classes that
 * receive this activity.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

public class reflection_attenuator_calc extends Activity {
   
EditText z0Input; 
EditText rInput;
EditText attInput;
TextView rLabel;
TextView attLabel;
RadioButton rRadioButton; 
RadioButton attRadioButton; 
/**
 * Names of the two preference files, read from string resources: prefFileName holds the automatic
 * state, and defaultFileName holds the set saved through the menu.
 */
public String prefFileName;
public String defaultFileName;

public String fillInText;

    /** Called when the activity is first created. */
    @Override
    
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reflection_attenuator);
        
        if (Build.VERSION.SDK_INT >= 14)
		{
	    getActionBar().setDisplayHomeAsUpEnabled(true); 
		}
        
        defaultFileName = this.getResources().getString(R.string.DEFAULT_FILE_NAME);
        prefFileName = this.getResources().getString(R.string.PREF_FILE_NAME);
        
        fillInText = this.getResources().getString(R.string.FILL_IN_TEXT);
        
        z0Input = (EditText) findViewById(R.id.reflection_attenuator_Z0);   
		rInput = (EditText) findViewById(R.id.reflection_attenuator_R); 
		attInput = (EditText) findViewById(R.id.reflection_attenuator_att);
		rLabel = (TextView) findViewById(R.id._reflection_attenuator_R);
		attLabel = (TextView) findViewById(R.id._reflection_attenuator_att);
		rRadioButton = (RadioButton) findViewById(R.id.radio_reflection_attenuator_R);
		attRadioButton  = (RadioButton) findViewById(R.id.radio_reflection_attenuator_att);
		// This first pass styles the fields from the radio state the layout starts with; it is
		// repeated below once the saved radio state has been applied.
		if(rRadioButton.isChecked()) 
		{
    		  z0Input.setHint("Input");  		        
		      rInput.setHint("");
		      attInput.setHint("Input");
		      rLabel.setTextColor(Color.BLACK);
		      attLabel.setTextColor(Color.BLUE);
		}   
		rRadioButton.setOnClickListener( new FirstModeClickListener(this) );
		if (attRadioButton.isChecked()) 
		{
    		  z0Input.setHint("Input");
		      rInput.setHint("Input");
		      attInput.setHint("");
		      rLabel.setTextColor(Color.BLUE);
		      attLabel.setTextColor(Color.BLACK);
		}
		attRadioButton.setOnClickListener ( new SecondModeClickListener(this) );        
		
		Button clearButton = (Button) findViewById(R.id.button_clear);  
	    clearButton.setOnClickListener(new ReflectionAttenuatorClearClickListener(this));
	    rInput.addTextChangedListener(new ClearHintTextWatcher (this));

	    Button button = (Button) findViewById(R.id.button_reflection_attenuator);  
	    button.setOnClickListener(new ReflectionAttenuatorCalcClickListener(this));
	    
	    // Load the saved values
            
    z0Input.setText("50");
    rInput.setText("5");
    attInput.setText("");
            // Saved text replaces the hard-coded start values, and each getString default repeats
            // them, so a first launch shows R = 5, Z0 = 50 and an empty attenuation field.
            SharedPreferences prefLoad = getSharedPreferences(prefFileName, MODE_PRIVATE);
            rInput.setText(prefLoad.getString("reflection_attenuator_R", "5"));
            attInput.setText(prefLoad.getString("reflection_attenuator_att", ""));
            z0Input.setText(prefLoad.getString("reflection_attenuator_Z0", "50"));
            
            // With no saved state, the attenuation radio starts checked and the R radio unchecked.
            // setChecked does not fire the click listeners, so the mode styling has to be
            // reapplied here.
            rRadioButton.setChecked(prefLoad.getBoolean("radio_reflection_attenuator_R", false));
            attRadioButton.setChecked(prefLoad.getBoolean("radio_reflection_attenuator_att", true));
            		if(rRadioButton.isChecked()) 
            		{
        	    		  z0Input.setHint("Input");   		        
        			      rInput.setHint("");
        			      attInput.setHint("Input");
        			      rLabel.setTextColor(Color.BLACK);
        			      attLabel.setTextColor(Color.BLUE);
            		}   
            		// The two checks run in order, so if both buttons report checked, the
            		// attenuation-mode styling applied last is what remains.
            		if (attRadioButton.isChecked()) 
            		{
                		  z0Input.setHint("Input");
        			      rInput.setHint("Input");
        			      attInput.setHint("");
        			      rLabel.setTextColor(Color.BLUE);
        			      attLabel.setTextColor(Color.BLACK);
            		}                    
    
    }
    
    /**
     * Empties all three fields and leaves the radio selection, hints and label colours as they
     * are.
     */
    public final void clearFields() {
        
    	z0Input.setText("");
		rInput.setText("");  		    
    	attInput.setText("");
        }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
      super.onCreateOptionsMenu(menu);
      MenuInflater mi = getMenuInflater();
      mi.inflate(R.menu.clear_help_default_menu, menu);
      return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) 
    {
      // Takes action based on which MenuItem is selected.
      
     switch (item.getItemId()) 
      { 
      // Writes the current fields and radio state under the same keys that onPause uses, but into
      // defaultFileName, so that Reset_Default can bring them back later.
      case R.id.Save_Default:
            
                SharedPreferences prefs1 = getSharedPreferences(defaultFileName, MODE_PRIVATE);    
              SharedPreferences.Editor prefEditor = prefs1.edit();
              
              prefEditor.putString("reflection_attenuator_R", rInput.getText().toString());
              prefEditor.putString("reflection_attenuator_att", attInput.getText().toString());
              prefEditor.putString("reflection_attenuator_Z0", z0Input.getText().toString());
              prefEditor.putBoolean("radio_reflection_attenuator_R", rRadioButton.isChecked());
              prefEditor.putBoolean("radio_reflection_attenuator_att", attRadioButton.isChecked());
              prefEditor.commit();
              
      return true;
      case R.id.Reset_Default:            
    
      // Unlike onCreate, both radio defaults here are false. If nothing was ever saved, the text
      // falls back to R = 5, Z0 = 50 and an empty attenuation field, neither button is checked and
      // neither styling block runs.
      SharedPreferences prefLoad1 = getSharedPreferences(defaultFileName, MODE_PRIVATE);
         
      rInput.setText(prefLoad1.getString("reflection_attenuator_R", "5"));
      attInput.setText(prefLoad1.getString("reflection_attenuator_att", ""));
      z0Input.setText(prefLoad1.getString("reflection_attenuator_Z0", "50"));
      
      rRadioButton.setChecked(prefLoad1.getBoolean("radio_reflection_attenuator_R", false));
      attRadioButton.setChecked(prefLoad1.getBoolean("radio_reflection_attenuator_att", false));
      
      if(rRadioButton.isChecked()) 
  		{
            // After loading, the field of the selected quantity is emptied: a restored R value is
            // dropped in R mode, and a restored attenuation value in attenuation mode.
            rInput.setText("");
	    		  z0Input.setHint("Input");
      			  rInput.setHint("");
      			  attInput.setHint("Input");
      			  rLabel.setTextColor(Color.BLACK);
      			  attLabel.setTextColor(Color.BLUE);
  		}   
  		if (attRadioButton.isChecked()) 
  		{
            attInput.setText("");
		      z0Input.setHint("Input");
		      rInput.setHint("Input");
		      attInput.setHint("");
		      rLabel.setTextColor(Color.BLUE);
		      attLabel.setTextColor(Color.BLACK);
  		}            

        return true; 
      
      case R.id.help:
             
      Intent intent = new Intent (this, reflection_attenuator_help.class); 
      startActivity( intent );    
      return true;
      
      
      case  android.R.id.home:
          //back button pressed
          finish();
          return true; 
      
      default:
          return super.onOptionsItemSelected(item);         
   
      }
   
   
  }
    
    @Override
    protected void onPause() 
    {
  	  super.onPause();
  	  
      //save values 
      SharedPreferences prefs = getSharedPreferences(prefFileName, MODE_PRIVATE);    
      SharedPreferences.Editor prefEditor = prefs.edit();
      
      prefEditor.putString("reflection_attenuator_R", rInput.getText().toString());
      prefEditor.putString("reflection_attenuator_att", attInput.getText().toString());
      prefEditor.putString("reflection_attenuator_Z0", z0Input.getText().toString());
      prefEditor.putBoolean("radio_reflection_attenuator_R", rRadioButton.isChecked());
      prefEditor.putBoolean("radio_reflection_attenuator_att", attRadioButton.isChecked());
      prefEditor.commit();
  
    }
    
}
