package mwave.mwcalculator_pro;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

/**
 * Calculate input matching for the peaking amplifier of a Doherty PA
 */
public class doherty_pa_peak_input_match extends Activity {
    // preference file names and fill-in text
    public String defaultFileName;      // file holding the saved default values
    /**
     * The file is shared with the main amplifier screen; the doherty_pa_peak_input_match_ prefix
     * keeps these keys separate from the main screen's.
     */
    public String prefFileName;         // file holding the last entered values
    public String fillInText;

    /**
     * These fields are read and written by the calculate listener.
     */
    public double rlValue;
    public double xlValue;
    public double zsValue;
    public double ztValue;
    public double ltValue;    

    EditText rlInput;
    EditText xlInput;
    EditText ztInput;
    EditText ltInput;
    EditText zsInput;
       
    /**
     * Show all the unpacked inputs in all the text boxes 
     * @param Mystery is a filename that the shared preferences will use to read or manipulate
     */
    private void restoreInputs(String Mystery){
        // Missing keys fall back to the same literals as onCreate, so ZT and LT stay empty until a
        // value is saved.
        SharedPreferences prefs = getSharedPreferences(Mystery, 0);
        rlInput.setText(prefs.getString("doherty_pa_peak_input_match_RL","1.5"));    
        xlInput.setText(prefs.getString("doherty_pa_peak_input_match_XL","2"));
        ztInput.setText(prefs.getString("doherty_pa_peak_input_match_ZT",""));
        ltInput.setText(prefs.getString("doherty_pa_peak_input_match_LT",""));
        zsInput.setText(prefs.getString("doherty_pa_peak_input_match_ZS","50"));        
    }
    
    /**
     * Clear all inputs by setting them to empty strings.
     */
    public final void clearInputs() {
        rlInput.setText("");
        xlInput.setText("");
        zsInput.setText("");
        ztInput.setText("");
        ltInput.setText("");
    }
    
    /**
     * The text boxes must be found before restoreInputs runs, or setText is called on null fields.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doherty_pa_peak_input_match);
        // on Android 4.0+ devices, you can enable the
        // "home button" as an "up" navigation on the actionbar:
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // getActionBar can return null under a theme without an action bar, and this call
            // would then throw.
            ActionBar actionBar = getActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        Resources r = getResources();
        // get appropriate strings from strings.xml
        defaultFileName = r.getString(R.string.DEFAULT_FILE_NAME);
        prefFileName = r.getString(R.string.DOHERTY_PREF_FILE_NAME);
        fillInText = r.getString(R.string.FILL_IN_TEXT);

        zsInput = (EditText)findViewById(R.id.doherty_pa_peak_input_match_ZS);
        rlInput = (EditText)findViewById(R.id.doherty_pa_peak_input_match_RL);
        xlInput = (EditText)findViewById(R.id.doherty_pa_peak_input_match_XL); 
        ztInput = (EditText)findViewById(R.id.doherty_pa_peak_input_match_ZT);
        ltInput = (EditText)findViewById(R.id.doherty_pa_peak_input_match_LT);
        
        // use a phone-style keypad for the numeric fields on these devices
        if(((global_var)getApplication()).isAmazonLegacy()) {
            // Only RL, XL and ZS get the 12-key input type; ZT and LT keep the layout's input
            // type.
            rlInput.setRawInputType(Configuration.KEYBOARD_12KEY);
            xlInput.setRawInputType(Configuration.KEYBOARD_12KEY);
            zsInput.setRawInputType(Configuration.KEYBOARD_12KEY);
        }
        /**** clear all fields *****/
        Button clearbutton;
        clearbutton = (Button)findViewById(R.id.button_clear);
        clearbutton.setOnClickListener(new PeakInputClearClickListener(this));
     
        Button nextbutton;
        // calculate button
        nextbutton = (Button)findViewById(R.id.button_doherty_pa_peak_input_match);
        nextbutton.setOnClickListener(new PeakInputCalcClickListener(this));

        // default values
        rlInput.setText("1.5");
        xlInput.setText("2");
        ztInput.setText(""); 
        ltInput.setText(""); 
        zsInput.setText("50");
       
        // Any saved value replaces the literal default just set.
        restoreInputs(prefFileName);
    }
    
    /**
     * This method renders the menu
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.clear_help_default_menu, menu);        
        return true;
    }

    /**
     * This method implements the menu actions
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean flag = true;     // if an option in the main menu is not selected, 
                                // then let the super class handle it
     
        // Handle item selection
        switch (item.getItemId()) {
        case android.R.id.home:


            finish();
            break;

        case R.id.Save_Default:
            // Defaults live in a separate file, so the automatic save in onPause does not
            // overwrite them.
            final SharedPreferences settings = getSharedPreferences(defaultFileName, 0);
            final SharedPreferences.Editor editor = settings.edit();
            editor.putString("doherty_pa_peak_input_match_RL", rlInput.getText().toString());
            editor.putString("doherty_pa_peak_input_match_ZT", ztInput.getText().toString());
            editor.putString("doherty_pa_peak_input_match_ZS", zsInput.getText().toString());
            editor.putString("doherty_pa_peak_input_match_XL", xlInput.getText().toString());
            editor.putString("doherty_pa_peak_input_match_LT", ltInput.getText().toString());            
            editor.commit();
            break;

        case R.id.Reset_Default:
            final SharedPreferences settings2 = getSharedPreferences(defaultFileName, 0);            
            // With no saved defaults, Reset gives RL 50 and ZS 25, which differ from the 1.5 and
            // 50 used at startup.
            rlInput.setText(settings2.getString("doherty_pa_peak_input_match_RL", "50"));
            ztInput.setText(settings2.getString("doherty_pa_peak_input_match_ZT", ""));
            zsInput.setText(settings2.getString("doherty_pa_peak_input_match_ZS", "25"));
            xlInput.setText(settings2.getString("doherty_pa_peak_input_match_XL", "2"));
            ltInput.setText(settings2.getString("doherty_pa_peak_input_match_LT", "")); 
            break;        
            
        // start the help activity
        case R.id.help:
            Intent i = new Intent(this, doherty_pa_peak_input_match_help.class);
            startActivity(i);
            break;
           
        default:
            flag = super.onOptionsItemSelected(item); 
        }
        return flag;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // get a shared preferences object using the filename
        final SharedPreferences prefs = getSharedPreferences(prefFileName, 0);
        // get an editor object for the shared preferences
        final SharedPreferences.Editor editor = prefs.edit();
        // Saved on every pause so a return from help or a recreated activity shows the same
        // inputs.
        editor.putString("doherty_pa_peak_input_match_RL", rlInput.getText().toString());
        editor.putString("doherty_pa_peak_input_match_XL", xlInput.getText().toString()); 
        editor.putString("doherty_pa_peak_input_match_ZT", ztInput.getText().toString());
        editor.putString("doherty_pa_peak_input_match_LT", ltInput.getText().toString());
        editor.putString("doherty_pa_peak_input_match_ZS", zsInput.getText().toString());
        editor.commit();        
    }

    /**
     * Loads the inputs once from the file chosen in setup_save_load_doherty.
     */
    @Override
    protected void onResume() { 
        super.onResume();
        // skip if already loaded or no file name is set
        if(setup_save_load_doherty.flag3 || setup_save_load_doherty.selectedSetupFile==null ||
                setup_save_load_doherty.selectedSetupFile == "") {
            return;
        } else {
            restoreInputs(setup_save_load_doherty.selectedSetupFile);
            setup_save_load_doherty.flag3 = true;
        }
    }   

}
