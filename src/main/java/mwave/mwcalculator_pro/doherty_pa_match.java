package mwave.mwcalculator_pro;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

/**
 * Matching network inputs for a Doherty PA
 */
public class doherty_pa_match extends Activity {
    // preference file names and fill-in text
    public String defaultFileName;      // file holding the saved default values
    /**
     * All three Doherty screens share this file name, so keys are prefixed per screen.
     */
    public String prefFileName;         // file holding the last entered values
    public String fillInText;

    /**
     * These two values are not read in this class.
     */
    Double largeSentinel = 1E50;
    Double largerSentinel = 1E51;
    /**
     * Green marks a Zmi or ZmaB value that matches the one passed on by the load impedance
     * translator.
     */
    private String highlightColor = "#008000";  // green
    private String defaultRmB = "1.51";
    private String defaultXmB = "-1.324";
    private String defaultRmF = "1.514";
    private String defaultXmF = "-2.413";
    private String defaultZmaB = "100";
    private String defaultZmi = "50";

    /**
     * These fields are read and written by the calculate listener.
     */
    public double rmbValue;
    public double xmbValue;
    public double rmfValue;
    public double xmfValue;
    public double zmabValue;    
    public double zmiValue;
    public double z1Value;
    public double l1Value;
    public double l2Value;

    EditText rmbInput;
    EditText xmbInput;
    EditText rmfInput;
    EditText xmfInput;
    EditText z1Input;
    EditText l1Input;
    EditText l2Input;
    EditText zmabInput;
    EditText zmiInput;
    
    /**
     * Show all the unpacked inputs in all the text boxes 
     * @param Mystery is a filename that the shared preferences will use to read or manipulate
     */
    private void restoreInputs(String Mystery){
        // The order matters: the default texts in onCreate are replaced by any saved values here.
        SharedPreferences prefs = getSharedPreferences(Mystery, 0);
        rmfInput.setText(prefs.getString("doherty_pa_match_RmF", defaultRmF));   // 1.514
        xmfInput.setText(prefs.getString("doherty_pa_match_XmF", defaultXmF));   // -2.413
        rmbInput.setText(prefs.getString("doherty_pa_match_RmB", defaultRmB));   // 1.51
        xmbInput.setText(prefs.getString("doherty_pa_match_XmB", defaultXmB));   // -1.324
        z1Input.setText(prefs.getString("doherty_pa_match_Z1",""));
        l1Input.setText(prefs.getString("doherty_pa_match_L1", ""));
        l2Input.setText(prefs.getString("doherty_pa_match_L2", ""));

        // set when Zmi and ZmaB were changed in the load impedance translator
        Boolean mainImpedanceChange = prefs.getBoolean("doherty_pa_load_impedance_main_chanced", false);

        // Zmi last entered in this activity
        String preZmi = prefs.getString("doherty_pa_match_Zmi", defaultZmi);    // 50

        // Zmi and ZmaB passed on by the load impedance translator
        String zmi = prefs.getString("doherty_pa_load_impedance_Zmi", "");
        // An empty string means the translator has not passed a value.
        String zmaB = prefs.getString("doherty_pa_load_impedance_ZmaB", "");
        
        // ZmaB last entered in this activity
        String tempZmaB = prefs.getString("doherty_pa_match_ZmaB", defaultZmaB);    // 100

        // When the translator changed the impedances, its values replace the user's and are shown
        // in green.
        if(mainImpedanceChange) {
            zmabInput.setText(zmaB);
            zmabInput.setTextColor(Color.parseColor(highlightColor));  // green
            zmiInput.setText(zmi);
            zmiInput.setTextColor(Color.parseColor(highlightColor));  // green
            // Reset L1, L2, and Z1 whenever ZmaB and/or Zmi values change
            Boolean reset1 = !preZmi.equals(zmi);
            reset1 = reset1 || !tempZmaB.equals(zmaB);
            // Z1, L1 and L2 were derived from the old impedances, so they are cleared rather than
            // left stale.
            if(reset1) {
                l1Input.setText("");
                l2Input.setText("");
                z1Input.setText("");
            }
        } else {
            // use the locally saved values, or the translator's when none were saved
            if(!tempZmaB.isEmpty()) {
                zmabInput.setText(tempZmaB);
            } else {
                zmabInput.setText(zmaB);
                tempZmaB = zmaB;
            }

            if(!preZmi.isEmpty()) {
                zmiInput.setText(preZmi);
            } else {
                zmiInput.setText(zmi);
                preZmi = zmi;
            }
            
            // green marks values equal to the translator's, black otherwise
            if (tempZmaB.equals(zmaB)) {

                zmabInput.setTextColor(Color.parseColor(highlightColor));  // green
            } else {
                zmabInput.setTextColor(Color.BLACK);
            }

            if (preZmi.equals(zmi)) {

                zmiInput.setTextColor(Color.parseColor(highlightColor));  // green
            } else {
                zmiInput.setTextColor(Color.BLACK);
            }
        }
    }        
    
    /**
     * Clear all inputs by setting them to empty strings.
     */
    public final void clearInputs() {
        rmbInput.setText("");
        xmbInput.setText("");
        rmfInput.setText("");
        xmfInput.setText("");
        zmabInput.setText("");
        z1Input.setText("");
        l1Input.setText("");
        l2Input.setText("");
        zmiInput.setText("");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is named doherty_pa_main_match, not after this class.
        setContentView(R.layout.doherty_pa_main_match);
        // on Android 4.0+ devices, you can enable the
        // "home button" as an "up" navigation on the actionbar:
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            ActionBar actionBar = getActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        Resources r = getResources();
        // get appropriate strings from strings.xml
        defaultFileName = r.getString(R.string.DEFAULT_FILE_NAME);
        prefFileName = r.getString(R.string.DOHERTY_PREF_FILE_NAME);
        fillInText = r.getString(R.string.FILL_IN_TEXT);

        zmabInput = (EditText)findViewById(R.id.doherty_pa_match_ZmaB);
        rmbInput = (EditText)findViewById(R.id.doherty_pa_match_RmB);
        xmbInput = (EditText)findViewById(R.id.doherty_pa_match_XmB);
        rmfInput = (EditText)findViewById(R.id.doherty_pa_match_RmF);
        xmfInput = (EditText)findViewById(R.id.doherty_pa_match_XmF);
        zmiInput = (EditText)findViewById(R.id.doherty_pa_match_Zmi);
        z1Input = (EditText)findViewById(R.id.doherty_pa_match_Z1);
        l1Input = (EditText)findViewById(R.id.doherty_pa_match_L1);
        l2Input = (EditText)findViewById(R.id.doherty_pa_match_L2);
        
        // use a phone-style keypad for the numeric fields on these devices
        if(((global_var)getApplication()).isAmazonLegacy()) {
            rmbInput.setRawInputType(Configuration.KEYBOARD_12KEY);
            xmbInput.setRawInputType(Configuration.KEYBOARD_12KEY);
            rmfInput.setRawInputType(Configuration.KEYBOARD_12KEY);
            xmfInput.setRawInputType(Configuration.KEYBOARD_12KEY);
            zmabInput.setRawInputType(Configuration.KEYBOARD_12KEY);
            zmiInput.setRawInputType(Configuration.KEYBOARD_12KEY);
        }
        // The watchers are attached before the default and restored texts are set, so they also
        // fire for those programmatic changes.
        zmabInput.addTextChangedListener(new DohertyPaMatchZmaBTextWatcher(this));
        zmiInput.addTextChangedListener(new DohertyPaMatchZmiTextWatcher(this));
        /**** clear all fields *****/
        Button clearbutton;
        clearbutton = (Button)findViewById(R.id.button_clear);
        clearbutton.setOnClickListener(new DohertyPaMatchClearListener(this));

        Button nextbutton;
        nextbutton = (Button)findViewById(R.id.button_doherty_pa_match);
        nextbutton.setOnClickListener(new DohertyMatchClickListener(this));

        // default values
        rmbInput.setText(defaultRmB); 
        xmbInput.setText(defaultXmB);
        rmfInput.setText(defaultRmF); 
        xmfInput.setText(defaultXmF);
        zmabInput.setText(defaultZmaB); 
        zmiInput.setText(defaultZmi);
              
        restoreInputs(prefFileName);
    }
    
    /**
     * This method renders the menu
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.doherty_pa_match_menu, menu);        
        return true;
    }

    /**
     * This method implements the menu actions
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag = true;     // if an option in the main menu is not selected, then let the super class handle it
        // Handle item selection
        switch (item.getItemId()) {
        case android.R.id.home:

            finish();
            break;

        case R.id.Save_Default:
            final SharedPreferences settings = getSharedPreferences(defaultFileName, 0);
            final SharedPreferences.Editor editor = settings.edit();
            // Save Default leaves out Z1, L1 and L2, and Reset restores only these six fields.
            editor.putString("doherty_pa_match_RmB", rmbInput.getText().toString());
            editor.putString("doherty_pa_match_XmB", xmbInput.getText().toString());
            editor.putString("doherty_pa_match_RmF", rmfInput.getText().toString());
            editor.putString("doherty_pa_match_XmF", xmfInput.getText().toString());
            editor.putString("doherty_pa_match_ZmaB", zmabInput.getText().toString());
            editor.putString("doherty_pa_match_Zmi", zmiInput.getText().toString());
            editor.commit();
            break;

        case R.id.Reset_Default:
            final SharedPreferences settings2 = getSharedPreferences(defaultFileName, 0);
            rmfInput.setText(settings2.getString("doherty_pa_match_RmF", defaultRmF));
            xmfInput.setText(settings2.getString("doherty_pa_match_XmF", defaultXmF));
            rmbInput.setText(settings2.getString("doherty_pa_match_RmB", defaultRmB));
            xmbInput.setText(settings2.getString("doherty_pa_match_XmB", defaultXmB));
            zmabInput.setText(settings2.getString("doherty_pa_match_ZmaB", defaultZmaB));
            zmiInput.setText(settings2.getString("doherty_pa_match_Zmi", defaultZmi));
            break;

            // start the help activity
        case R.id.help:
            Intent i = new Intent(this, doherty_pa_match_help.class);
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
        editor.putString("doherty_pa_match_RmB", rmbInput.getText().toString());
        editor.putString("doherty_pa_match_XmB", xmbInput.getText().toString()); 
        editor.putString("doherty_pa_match_RmF", rmfInput.getText().toString());
        editor.putString("doherty_pa_match_XmF", xmfInput.getText().toString());
        editor.putString("doherty_pa_match_Z1", z1Input.getText().toString());
        editor.putString("doherty_pa_match_L1", l1Input.getText().toString());
        editor.putString("doherty_pa_match_L2", l2Input.getText().toString());
        editor.putString("doherty_pa_match_ZmaB", zmabInput.getText().toString());
        editor.putString("doherty_pa_match_Zmi", zmiInput.getText().toString());
        // Clearing the flag on every pause means translator values override local ones only on the
        // first display after the translator sets it.
        editor.putBoolean("doherty_pa_load_impedance_main_chanced", false);
        // persist any edits:
        editor.commit();        
    }

    /**
     * Loads the inputs once from the file chosen in setup_save_load_doherty.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // skip if already loaded or no file name is set
        if(setup_save_load_doherty.flag4 || setup_save_load_doherty.selectedSetupFile==null ||
                setup_save_load_doherty.selectedSetupFile == "") {
            return;
        } else {
            restoreInputs(setup_save_load_doherty.selectedSetupFile);
            setup_save_load_doherty.flag4 = true;
        }
    }
}
