/*
 * Holds three text inputs, Z, R and Z1, and keeps them between visits: onCreate restores all three
 * from the working preference file and onPause writes them back. Calculate and clear are handled
 * by listener objects built with this activity. The menu finishes the screen, opens help, or saves
 * only Z to a separate defaults file and restores from it.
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
import android.widget.Button;
import android.widget.EditText;

public class wilkinson_microstrip extends Activity {

	/**
	 * Both names are read from string resources in onCreate. The prefs file receives every field,
	 * the defaults file only Z.
	 */
	public String prefsFileName, defaultFileName;
    public String fillInText;

    EditText editZ; EditText editR; EditText editZ1; 

    /**
     * Public, so code outside the activity can call it. It blanks the inputs without touching
     * preferences, so empty strings are what onPause stores next.
     */
    public final void clearFields() {
        editZ1.setText(""); editR.setText(""); editZ.setText("");
    }
    
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wilkinson_microstrip);
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        	getActionBar().setDisplayHomeAsUpEnabled(true);

        defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
        prefsFileName   = getResources().getString(R.string.PREF_FILE_NAME);
        fillInText      = getResources().getString(R.string.FILL_IN_TEXT);

        editZ = (EditText) findViewById(R.id.wilkinson_microstrip_Z);
        editR = (EditText) findViewById(R.id.wilkinson_microstrip_R);
        editZ1 = (EditText) findViewById(R.id.wilkinson_microstrip_Z1);
        
        Button button_clear = (Button) findViewById(R.id.button_clear);
        button_clear.setOnClickListener(new WilkinsonMicrostripClearClickListener(this));
        
        Button button_wilkinson = (Button) findViewById(R.id.button_wilkinson);
        button_wilkinson.setOnClickListener(new WilkinsonMicrostripCalcListener(this));

        // Replaced at once by the stored value, whose fallback is also 50, so Z reads 50 on a
        // first launch while R and Z1 start empty.
        editZ.setText("50");
        SharedPreferences settings = getSharedPreferences(prefsFileName,0);
        editZ.setText(settings.getString("wilkinson_microstrip_Z","50"));
        editR.setText(settings.getString("wilkinson_microstrip_R",""));
        editZ1.setText(settings.getString("wilkinson_microstrip_Z1", ""));

    }
    
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.clear_help_default_menu, menu);
        return true;
    }
    
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case android.R.id.home:
        	finish();
        	return true;
        case R.id.help:    
        	startActivity(new Intent(this, wilkinson_microstrip_help.class));
        	return true;
        // Only Z is written, so R and Z1 are never part of the defaults, and Reset Default blanks
        // them.
        case R.id.Save_Default:
        	SharedPreferences default_settings = getSharedPreferences(defaultFileName, 0);
        	SharedPreferences.Editor editor_default = default_settings.edit();
        	editor_default.putString("wilkinson_microstrip_Z", editZ.getText().toString());
        	editor_default.commit();
        	return true;
        case R.id.Reset_Default:
        	SharedPreferences default_settings_1 = getSharedPreferences(defaultFileName, 0);
        	editZ.setText(default_settings_1.getString("wilkinson_microstrip_Z","50"));
        	editR.setText("");
        	editZ1.setText("");
        	return true;
        default:
            return super.onOptionsItemSelected(item);
        }
    }
    
    /**
     * Saves the current text, empty fields included, on every pause into the prefs file that
     * onCreate reads.
     */
    protected void onPause() {
        super.onPause();
        
        SharedPreferences settings = getSharedPreferences(prefsFileName,0);
        SharedPreferences.Editor editor = settings.edit();
        
        editor.putString("wilkinson_microstrip_Z", editZ.getText().toString());
        editor.putString("wilkinson_microstrip_R", editR.getText().toString());
        editor.putString("wilkinson_microstrip_Z1", editZ1.getText().toString());
        
        editor.commit();  // Save changes.
    }
}
