/*
 * Shows five text inputs, Z, R, F, C and L, each with a unit spinner, and keeps them between
 * visits. onCreate finds the views and fills each spinner from a unit array. It then restores the
 * last entries and spinner positions from the working preference file, and onPause writes them all
 * back there. The menu opens help, closes the screen, or saves and restores a separate defaults
 * file that holds only Z, F and the five unit positions. The calculate and clear buttons get
 * listener objects built with this activity.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

public class wilkinson_lumped extends Activity {
    
    /**
     * Input fields are package-private, so other classes in this package, such as the listeners
     * built in onCreate, can read and set them directly.
     */
    EditText editZ;   EditText editR;   EditText editF; EditText editC; EditText editL;
   
    /**
     * Each spinner's selection is stored as an int position, so reordering the entries of a unit
     * array would change which unit a saved position means.
     */
    Spinner spinnerZ; Spinner spinnerR; Spinner spinnerF; Spinner spinnerC; Spinner spinnerL;
    
    double valueN = 1;  double valueO = 1; double valueP = 1; double valueQ = 1; double valueR = 1;
   
    /**
     * Both preference file names come from string resources in onCreate. The prefs file holds the
     * working state written on every pause; the default file holds only what Save Default writes.
     */
    public String defaultFileName;
    public String prefsFileName;
    public String fillInText;

    /**
     * Blanks the five text inputs but leaves the spinners and the stored preferences alone; the
     * blanks reach the prefs file only when onPause next runs.
     */
    public final void clearFields() {
        editC.setText(""); editF.setText(""); editR.setText(""); editZ.setText(""); editL.setText(""); 
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wilkinson_lumped);
        
        // The up arrow is enabled only on API 14 and later; the android.R.id.home case in
        // onOptionsItemSelected finishes the activity when it is tapped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            getActionBar().setDisplayHomeAsUpEnabled(true);
        
        defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
        prefsFileName   = getResources().getString(R.string.PREF_FILE_NAME);

        prefsFileName = getResources().getString(R.string.PREF_FILE_NAME);
        fillInText      = getResources().getString(R.string.FILL_IN_TEXT);

        editZ = (EditText) findViewById(R.id.wilkinson_lumped_Z);
        editR = (EditText) findViewById(R.id.wilkinson_lumped_R);
        editC = (EditText) findViewById(R.id.wilkinson_lumped_C);
        editF = (EditText) findViewById(R.id.wilkinson_lumped_F);
        editL = (EditText) findViewById(R.id.wilkinson_lumped_L);
        
        spinnerC = (Spinner) findViewById(R.id.wilkinson_lumped_spinner_C);
        spinnerF = (Spinner) findViewById(R.id.wilkinson_lumped_spinner_F);
        spinnerR = (Spinner) findViewById(R.id.wilkinson_lumped_spinner_R);
        spinnerZ = (Spinner) findViewById(R.id.wilkinson_lumped_spinner_Z);
        spinnerL = (Spinner) findViewById(R.id.wilkinson_lumped_spinner_L);
        
        // Each initial selection matches the fallback used when reading preferences below, so a
        // first launch shows the same units as restoring with no saved data, for example the F
        // spinner at position 3.
        ArrayAdapter<CharSequence> adapterC = ArrayAdapter.createFromResource(this, R.array.unit_cap, R.layout.spinnerlayout);
        adapterC.setDropDownViewResource(R.layout.spinner_item);
        spinnerC.setAdapter(adapterC);
        spinnerC.setSelection(0);
        
        ArrayAdapter<CharSequence> adapterF = ArrayAdapter.createFromResource(this, R.array.freq2, R.layout.spinnerlayout);
        adapterF.setDropDownViewResource(R.layout.spinner_item);
        spinnerF.setAdapter(adapterF);
        spinnerF.setSelection(3);
        
        ArrayAdapter<CharSequence> adapterR = ArrayAdapter.createFromResource(this, R.array.unit_ohm, R.layout.spinnerlayout);
        adapterR.setDropDownViewResource(R.layout.spinner_item);
        spinnerR.setAdapter(adapterR);
        spinnerR.setSelection(1);
        
        ArrayAdapter<CharSequence> adapterZ = ArrayAdapter.createFromResource(this, R.array.unit_ohm, R.layout.spinnerlayout);
        adapterZ.setDropDownViewResource(R.layout.spinner_item);
        spinnerZ.setAdapter(adapterZ);
        spinnerZ.setSelection(1);
        
        ArrayAdapter<CharSequence> adapterL = ArrayAdapter.createFromResource(this, R.array.unit_ind, R.layout.spinnerlayout);
        adapterL.setDropDownViewResource(R.layout.spinner_item);
        spinnerL.setAdapter(adapterL);
        spinnerL.setSelection(1);
        
        Button button_clear = (Button) findViewById(R.id.button_clear);
        button_clear.setOnClickListener(new WilkinsonLumpedClearClickListener(this));
        
        Button button_wilkinson = (Button) findViewById(R.id.button_wilkinson);
        button_wilkinson.setOnClickListener(new WilkinsonLumpedCalcListener(this));

        // These preset texts are replaced a few lines later by the preference reads, so a first
        // launch shows the getString fallbacks: Z 50, F 1, and R, C and L empty.
        editC.setText("1");
        editF.setText("10");
        editZ.setText("50");
        // Mode 0 is MODE_PRIVATE. Every key carries the wilkinson_lumped_ prefix, which keeps
        // these entries apart from the other screens' keys in the same file.
        SharedPreferences settings = getSharedPreferences(prefsFileName,0);
        editZ.setText(settings.getString("wilkinson_lumped_Z","50"));
        editR.setText(settings.getString("wilkinson_lumped_R",""));
        editF.setText(settings.getString("wilkinson_lumped_F","1"));
        editC.setText(settings.getString("wilkinson_lumped_C",""));
        editL.setText(settings.getString("wilkinson_lumped_L", ""));

        spinnerC.setSelection(settings.getInt("wilkinson_lumped_spinner_C",0));
        spinnerF.setSelection(settings.getInt("wilkinson_lumped_spinner_F",3));
        spinnerR.setSelection(settings.getInt("wilkinson_lumped_spinner_R",1));
        spinnerZ.setSelection(settings.getInt("wilkinson_lumped_spinner_Z",1));
        spinnerL.setSelection(settings.getInt("wilkinson_lumped_spinner_L",1));
 
    }

    /**
     * Inflates the shared clear/help/default menu; returning true lets it be shown.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.clear_help_default_menu, menu);
        return true;
    }
    
    /**
     * Dispatches on the menu item id; any id not listed is passed to the superclass.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        
        case R.id.help:
            startActivity(new Intent(this, wilkinson_lumped_help.class));
            return true;
        case android.R.id.home:
        	finish();
        	return true;
        // R, C and L text are not stored here, so Reset Default always blanks them. commit writes
        // the changes synchronously before the method returns.
        case R.id.Save_Default:  
            // Save Z, F and the unit selections as defaults.
            SharedPreferences default_settings = getSharedPreferences(defaultFileName, 0);
            SharedPreferences.Editor editor_default = default_settings.edit();
            editor_default.putString("wilkinson_lumped_Z", editZ.getText().toString());
            editor_default.putString("wilkinson_lumped_F", editF.getText().toString());
            editor_default.putInt("wilkinson_lumped_spinner_Z",spinnerZ.getSelectedItemPosition());
	    	editor_default.putInt("wilkinson_lumped_spinner_L",spinnerL.getSelectedItemPosition());
	    	editor_default.putInt("wilkinson_lumped_spinner_C",spinnerC.getSelectedItemPosition());
	    	editor_default.putInt("wilkinson_lumped_spinner_R",spinnerR.getSelectedItemPosition());
	    	editor_default.putInt("wilkinson_lumped_spinner_F",spinnerF.getSelectedItemPosition());
            editor_default.commit();
            return true;
        // If Save Default was never used, the fallbacks give Z 50, F 1 and spinner positions C 0,
        // F 3, R 1, Z 1 and L 1, the same as a first launch.
        case R.id.Reset_Default:
            // Restore default fields.
            SharedPreferences default_settings_1 = getSharedPreferences(defaultFileName, 0);
            editZ.setText(default_settings_1.getString("wilkinson_lumped_Z","50"));
            editR.setText("");
            editF.setText(default_settings_1.getString("wilkinson_lumped_F","1"));
            editC.setText("");
            editL.setText("");
            spinnerC.setSelection(default_settings_1.getInt("wilkinson_lumped_spinner_C",0));
            spinnerF.setSelection(default_settings_1.getInt("wilkinson_lumped_spinner_F",3));
            spinnerR.setSelection(default_settings_1.getInt("wilkinson_lumped_spinner_R",1));
            spinnerZ.setSelection(default_settings_1.getInt("wilkinson_lumped_spinner_Z",1));
            spinnerL.setSelection(default_settings_1.getInt("wilkinson_lumped_spinner_L",1));
            return true;
        default:
            return super.onOptionsItemSelected(item);
        }
    }
    
    /**
     * Runs each time the screen leaves the foreground. It writes the current text and unit
     * positions, including cleared fields, to the prefs file that onCreate reads next time. The
     * defaults file is left untouched.
     */
    protected void onPause() {
        super.onPause();
        
        SharedPreferences settings = getSharedPreferences(prefsFileName,0);
        SharedPreferences.Editor editor = settings.edit();
        
        editor.putString("wilkinson_lumped_Z", editZ.getText().toString());
        editor.putString("wilkinson_lumped_R", editR.getText().toString());
        editor.putString("wilkinson_lumped_F", editF.getText().toString());
        editor.putString("wilkinson_lumped_C", editC.getText().toString());
        editor.putString("wilkinson_lumped_L", editL.getText().toString());
        editor.putInt("wilkinson_lumped_spinner_Z",spinnerZ.getSelectedItemPosition());
        editor.putInt("wilkinson_lumped_spinner_L",spinnerL.getSelectedItemPosition());
        editor.putInt("wilkinson_lumped_spinner_C",spinnerC.getSelectedItemPosition());
        editor.putInt("wilkinson_lumped_spinner_R",spinnerR.getSelectedItemPosition());
        editor.putInt("wilkinson_lumped_spinner_F",spinnerF.getSelectedItemPosition());
        
        editor.commit();  // Save changes.
    }
}
