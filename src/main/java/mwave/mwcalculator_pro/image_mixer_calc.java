/*
 * Activity for the image mixer calculation, with three value fields, A, PH and IMR, and three
 * radio buttons. The checked radio marks which field is the result: that field gets an empty hint
 * and a black label, and the other two get an "Input" hint and blue labels. Field text and radio
 * states go to the prefFileName preferences on every pause and are read back in onCreate. The Save
 * Default and Reset Default menu items use a separate file, defaultFileName. Clearing and
 * calculating are handed to listener objects that hold this activity.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

public class image_mixer_calc extends Activity {

	/**
	 * Preferences file that only the Save Default and Reset Default menu items use.
	 */
	public String defaultFileName;
	/**
	 * Preferences file written on every pause and read in onCreate, so the last session's values
	 * come back.
	 */
	public String prefFileName;
	public String fillInText;

	/**
	 * Value fields. The field whose radio is checked is the one treated as output.
	 */
	EditText image_mixer_A;
	EditText image_mixer_PH;
	EditText image_mixer_IMR;

	/**
	 * Labels whose colour, black or blue, shows which field is the result.
	 */
	TextView _image_mixer_A;
	TextView _image_mixer_PH;
	TextView _image_mixer_IMR;

	RadioButton radio_image_mixer_A;
	RadioButton radio_image_mixer_PH;
	RadioButton radio_image_mixer_IMR;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_mixer);

		// getActionBar is only called on API level 14 and up.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
		    getActionBar().setDisplayHomeAsUpEnabled(true);
		}

		Resources res = getResources();
		defaultFileName = res.getString(R.string.DEFAULT_FILE_NAME);
		prefFileName = res.getString(R.string.PREF_FILE_NAME);
		fillInText = res.getString(R.string.FILL_IN_TEXT);

		image_mixer_A = (EditText) findViewById(R.id.image_mixer_A);
		image_mixer_PH = (EditText) findViewById(R.id.image_mixer_PH);
		image_mixer_IMR = (EditText) findViewById(R.id.image_mixer_IMR);

		_image_mixer_A = (TextView) findViewById(R.id._image_mixer_A);
		_image_mixer_PH = (TextView) findViewById(R.id._image_mixer_PH);
		_image_mixer_IMR = (TextView) findViewById(R.id._image_mixer_IMR);

		radio_image_mixer_A = (RadioButton) findViewById(R.id.radio_image_mixer_A);
		radio_image_mixer_PH = (RadioButton) findViewById(R.id.radio_image_mixer_PH);
		radio_image_mixer_IMR = (RadioButton) findViewById(R.id.radio_image_mixer_IMR);

		// This first pass styles the fields from the radio states in the layout. The same styling
		// runs again below, after the saved radio states are restored.
		if (radio_image_mixer_A.isChecked()) {
			image_mixer_A.setHint("");
			image_mixer_PH.setHint("Input");
			image_mixer_IMR.setHint("Input");

			_image_mixer_A.setTextColor(Color.BLACK);
			_image_mixer_PH.setTextColor(Color.BLUE);
			_image_mixer_IMR.setTextColor(Color.BLUE);
		}

		radio_image_mixer_A.setOnClickListener(new ModeSwitchAListener(this));

		if (radio_image_mixer_PH.isChecked()) {
			image_mixer_A.setHint("Input");
			image_mixer_PH.setHint("");
			image_mixer_IMR.setHint("Input");

			_image_mixer_A.setTextColor(Color.BLUE);
			_image_mixer_PH.setTextColor(Color.BLACK);
			_image_mixer_IMR.setTextColor(Color.BLUE);
		}

		radio_image_mixer_PH.setOnClickListener(new ModeSwitchBListener(this));

		if (radio_image_mixer_IMR.isChecked()) {
			image_mixer_A.setHint("Input");
			image_mixer_PH.setHint("Input");
			image_mixer_IMR.setHint("");

			_image_mixer_A.setTextColor(Color.BLUE);
			_image_mixer_PH.setTextColor(Color.BLUE);
			_image_mixer_IMR.setTextColor(Color.BLACK);
		}

		radio_image_mixer_IMR.setOnClickListener(new ModeSwitchCListener(this));

		Button button_clear = (Button) findViewById(R.id.button_clear);
		button_clear.setOnClickListener(new ResetClickListener(this));

		Button initialSetupCalculate = (Button) findViewById(R.id.button_image_mixer_calculate);
		initialSetupCalculate.setOnClickListener(new ImageMixerCalculateClickListener(this));

		// The preference reads below replace these values. They fall back to the same 1 and 5 when
		// a key is missing.
		image_mixer_A.setText("1");
		image_mixer_PH.setText("5");

		// On a first run, with no saved keys, the defaults are A = 1, PH = 5, IMR empty, and IMR
		// selected as the result.
		SharedPreferences load_default_settings = getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
		image_mixer_A.setText(load_default_settings.getString("image_mixer_A", "1"));
		image_mixer_PH.setText(load_default_settings.getString("image_mixer_PH", "5"));
		image_mixer_IMR.setText(load_default_settings.getString("image_mixer_IMR", ""));

		radio_image_mixer_A.setChecked(load_default_settings.getBoolean("image_mixer_radio_A", false));
		radio_image_mixer_PH.setChecked(load_default_settings.getBoolean("image_mixer_radio_PH", false));
		radio_image_mixer_IMR.setChecked(load_default_settings.getBoolean("image_mixer_radio_IMR", true));

		// Styling is applied again because restoring the saved radio states may have changed the
		// selection.
		if (radio_image_mixer_A.isChecked()) {
			image_mixer_A.setHint("");
			image_mixer_PH.setHint("Input");
			image_mixer_IMR.setHint("Input");

			_image_mixer_A.setTextColor(Color.BLACK);
			_image_mixer_PH.setTextColor(Color.BLUE);
			_image_mixer_IMR.setTextColor(Color.BLUE);
		}

		if (radio_image_mixer_PH.isChecked()) {
			image_mixer_A.setHint("Input");
			image_mixer_PH.setHint("");
			image_mixer_IMR.setHint("Input");

			_image_mixer_A.setTextColor(Color.BLUE);
			_image_mixer_PH.setTextColor(Color.BLACK);
			_image_mixer_IMR.setTextColor(Color.BLUE);
		}

		if (radio_image_mixer_IMR.isChecked()) {
			image_mixer_A.setHint("Input");
			image_mixer_PH.setHint("Input");
			image_mixer_IMR.setHint("");

			_image_mixer_A.setTextColor(Color.BLUE);
			_image_mixer_PH.setTextColor(Color.BLUE);
			_image_mixer_IMR.setTextColor(Color.BLACK);
		}

	}

        /**
         * Empties all three fields but leaves hints and label colours as they are.
         */
        public final void clearInputs(){
            image_mixer_A.setText("");
            image_mixer_PH.setText("");
            image_mixer_IMR.setText("");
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
        boolean retVal = true;
        switch (item.getItemId()) {
            case R.id.help:
                Intent i = new Intent(image_mixer_calc.this, image_mixer_help.class);
        		startActivity(i);
                break; 
                
            case R.id.Save_Default:
    
        	// Saves the current fields and radio states under defaultFileName. This file is
        	// separate from the one onPause writes, so an auto-save never overwrites the defaults.
        	// commit writes synchronously.
        	SharedPreferences save_default_settings = getSharedPreferences(defaultFileName, Context.MODE_PRIVATE);    
        	SharedPreferences.Editor editor_save_default_settings = save_default_settings.edit();
        	    
        	editor_save_default_settings.putString("image_mixer_A", image_mixer_A.getText().toString());
        	editor_save_default_settings.putString("image_mixer_PH", image_mixer_PH.getText().toString());
        	editor_save_default_settings.putString("image_mixer_IMR", image_mixer_IMR.getText().toString());
        	
        	editor_save_default_settings.putBoolean("image_mixer_radio_A", radio_image_mixer_A.isChecked());
        	editor_save_default_settings.putBoolean("image_mixer_radio_PH", radio_image_mixer_PH.isChecked());
        	editor_save_default_settings.putBoolean("image_mixer_radio_IMR", radio_image_mixer_IMR.isChecked());
        	   
        	editor_save_default_settings.commit();
            break;
            
            case R.id.Reset_Default:
            	// Reads the saved defaults with the same fallbacks as onCreate. The field of the
            	// checked radio is then blanked, so the result field never shows a stored value.
            	SharedPreferences load_default_settings = getSharedPreferences(defaultFileName, Context.MODE_PRIVATE);
                
            	image_mixer_A.setText(load_default_settings.getString("image_mixer_A", "1"));
            	image_mixer_PH.setText(load_default_settings.getString("image_mixer_PH", "5"));
            	image_mixer_IMR.setText(load_default_settings.getString("image_mixer_IMR", ""));
            	
            	radio_image_mixer_A.setChecked(load_default_settings.getBoolean("image_mixer_radio_A", false));
            	radio_image_mixer_PH.setChecked(load_default_settings.getBoolean("image_mixer_radio_PH", false));
            	radio_image_mixer_IMR.setChecked(load_default_settings.getBoolean("image_mixer_radio_IMR", true));
            	
            	if (radio_image_mixer_A.isChecked()) {
            		image_mixer_A.setText("");
        			image_mixer_A.setHint("");
        			image_mixer_PH.setHint("Input");
        			image_mixer_IMR.setHint("Input");

        			_image_mixer_A.setTextColor(Color.BLACK);
        			_image_mixer_PH.setTextColor(Color.BLUE);
        			_image_mixer_IMR.setTextColor(Color.BLUE);
        		}

        		if (radio_image_mixer_PH.isChecked()) {
        			image_mixer_PH.setText("");
        			image_mixer_A.setHint("Input");
        			image_mixer_PH.setHint("");
        			image_mixer_IMR.setHint("Input");

        			_image_mixer_A.setTextColor(Color.BLUE);
        			_image_mixer_PH.setTextColor(Color.BLACK);
        			_image_mixer_IMR.setTextColor(Color.BLUE);
        		}

        		if (radio_image_mixer_IMR.isChecked()) {
        			image_mixer_IMR.setText("");
        			image_mixer_A.setHint("Input");
        			image_mixer_PH.setHint("Input");
        			image_mixer_IMR.setHint("");

        			_image_mixer_A.setTextColor(Color.BLUE);
        			_image_mixer_PH.setTextColor(Color.BLUE);
        			_image_mixer_IMR.setTextColor(Color.BLACK);
        		}
            	
             
            break;
            // The action bar's up button closes the screen.
            case android.R.id.home:
            	finish();
            break;
            default:
                // Items not handled here go to the base class, whose return value is passed on.
                retVal = super.onOptionsItemSelected(item);
        }
        return retVal;
    }

	@Override
    protected void onPause() {
        super.onPause();

    	SharedPreferences save_default_settings = getSharedPreferences(prefFileName, Context.MODE_PRIVATE);    
    	SharedPreferences.Editor editor_save_default_settings = save_default_settings.edit();
    	    
    	editor_save_default_settings.putString("image_mixer_A", image_mixer_A.getText().toString());
    	editor_save_default_settings.putString("image_mixer_PH", image_mixer_PH.getText().toString());
    	editor_save_default_settings.putString("image_mixer_IMR", image_mixer_IMR.getText().toString());
    	
    	editor_save_default_settings.putBoolean("image_mixer_radio_A", radio_image_mixer_A.isChecked());
    	editor_save_default_settings.putBoolean("image_mixer_radio_PH", radio_image_mixer_PH.isChecked());
    	editor_save_default_settings.putBoolean("image_mixer_radio_IMR", radio_image_mixer_IMR.isChecked());
    	   
    	editor_save_default_settings.commit();
    }
}
