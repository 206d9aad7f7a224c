/*
 * Input screen with seven text fields whose contents are kept between visits in a
 * SharedPreferences session file. onCreate wires the clear and calculate buttons to listener
 * classes given this activity, then restores every field from the prefFileName store. onPause
 * writes every field back to that store. The options menu saves only Z and p23 to the
 * defaultFileName store and can restore them, emptying the other five fields. clearInputs empties
 * all fields.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

public class wilkinson_unequal_microstrip extends Activity
 {
    /**
     * Looked up once in onCreate; the menu handler, onPause and clearInputs rely on onCreate
     * having run first.
     */
    EditText inputZ, inputR, inputZ1, inputZ2, inputP23, inputP21, inputP31; 


    /**
     * Read from string resources: prefFileName holds the last session, defaultFileName the values
     * stored by Save_Default.
     */
    public String defaultFileName, prefFileName;
    
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {	
		int sdk = android.os.Build.VERSION.SDK_INT;
    	
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wilkinson_unequal_microstrip);
        
        if(sdk >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		{
			getActionBar().setDisplayHomeAsUpEnabled(true);	
		}
        
        Resources res = getResources();
     	defaultFileName = res.getString(R.string.DEFAULT_FILE_NAME);
     	prefFileName = res.getString(R.string.PREF_FILE_NAME);

        inputZ = (EditText) findViewById(R.id.wilkinson_unequal_microstrip_Z);
        inputR = (EditText) findViewById(R.id.wilkinson_unequal_microstrip_R);
        inputZ1 = (EditText) findViewById(R.id.wilkinson_unequal_microstrip_Z1);
        inputZ2 = (EditText) findViewById(R.id.wilkinson_unequal_microstrip_Z2);
        inputP23 = (EditText) findViewById(R.id.wilkinson_unequal_microstrip_p23);
        inputP21 = (EditText) findViewById(R.id.wilkinson_unequal_microstrip_p21);
        inputP31 = (EditText) findViewById(R.id.wilkinson_unequal_microstrip_p31);
        // The cast requires the application object to be a global_var; when its isAmazonLegacy
        // check is true, only p23's raw input type is replaced, using a Configuration keyboard
        // constant.
        if( ((global_var) this.getApplication()).isAmazonLegacy() ) inputP23.setRawInputType(Configuration.KEYBOARD_12KEY);
        
        
        // Listen for button clicks
        Button button = (Button) findViewById(R.id.button_clear);
        //Register button click listener
        button.setOnClickListener(new WilkinsonUnequalMicrostripClearClickListener(this));
        button = (Button) findViewById(R.id.button_wilkinson);
        //Register button click listener
        button.setOnClickListener(new WilkinsonUnequalMicrostripCalcListener(this));
        
        // Overwritten a few lines below by the stored Z or its fallback of 50, so it only shows if
        // that later call is removed.
        inputZ.setText("50");
        
    	SharedPreferences mySharedPreferences = getSharedPreferences(prefFileName, Activity.MODE_PRIVATE);
    	
    	inputZ.setText(mySharedPreferences.getString("wilkinson_unequal_microstrip_Z", "50"));
    	inputR.setText(mySharedPreferences.getString("wilkinson_unequal_microstrip_R", ""));
    	inputZ1.setText(mySharedPreferences.getString("wilkinson_unequal_microstrip_Z1", ""));
    	inputZ2.setText(mySharedPreferences.getString("wilkinson_unequal_microstrip_Z2", ""));
    	// Here p23 falls back to 1, while the lumped screen uses 0; Reset_Default below uses the
    	// same 1.
    	inputP23.setText(mySharedPreferences.getString("wilkinson_unequal_microstrip_p23", "1"));
    	inputP21.setText(mySharedPreferences.getString("wilkinson_unequal_microstrip_p21", ""));
    	inputP31.setText(mySharedPreferences.getString("wilkinson_unequal_microstrip_p31", ""));
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
    	super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.clear_help_default_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
        // Only Z and p23 become defaults; R, Z1, Z2, p21 and p31 are never stored in the defaults
        // file. commit writes synchronously before returning true.
        case R.id.Save_Default:
        {
        	SharedPreferences mySharedPreferencesDefault = getSharedPreferences(defaultFileName, Activity.MODE_PRIVATE);
        	SharedPreferences.Editor myEditorDefault = mySharedPreferencesDefault.edit();

        	myEditorDefault.putString("wilkinson_unequal_microstrip_Z", inputZ.getText().toString());
        	myEditorDefault.putString("wilkinson_unequal_microstrip_p23", inputP23.getText().toString());
        	
        	myEditorDefault.commit();
           
            return true;
        }    		
        case android.R.id.home:
        {
			this.finish();
            return true;
        }    		
        // Restores Z (fallback 50) and p23 (fallback 1) from the defaults file and empties the
        // other five fields; the session file picks up the result at the next onPause.
        case R.id.Reset_Default:
        {
        	SharedPreferences mySharedPreferencesDefault = getSharedPreferences(defaultFileName, Activity.MODE_PRIVATE);

        	inputZ.setText(mySharedPreferencesDefault.getString("wilkinson_unequal_microstrip_Z", "50"));
        	inputP23.setText(mySharedPreferencesDefault.getString("wilkinson_unequal_microstrip_p23", "1"));
        	inputR.setText("");
        	inputZ1.setText("");
        	inputZ2.setText("");
        	inputP21.setText("");
        	inputP31.setText("");

        	return true;
        }    		
        // Opens the matching help screen; this activity stays on the back stack underneath it.
        case R.id.help:
        {
        	// Execute help activity. 
        	startActivity( new Intent(this, wilkinson_unequal_microstrip_help.class) );
        	
        	return true;
        }
        default:
        {
            return super.onOptionsItemSelected(item);
        }
    }
        
    }
    /**
     * Saves all seven fields under the same keys onCreate reads, so emptied fields are saved as
     * empty and show as empty on the next start.
     */
    @Override
	protected void onPause() 
	{
	    super.onPause();
	    
    	SharedPreferences mySharedPreferences = getSharedPreferences(prefFileName, Activity.MODE_PRIVATE);
    	SharedPreferences.Editor myEditor = mySharedPreferences.edit();

    	myEditor.putString("wilkinson_unequal_microstrip_Z", inputZ.getText().toString());
    	myEditor.putString("wilkinson_unequal_microstrip_R", inputR.getText().toString());
    	myEditor.putString("wilkinson_unequal_microstrip_Z1", inputZ1.getText().toString());
    	myEditor.putString("wilkinson_unequal_microstrip_Z2", inputZ2.getText().toString());
    	myEditor.putString("wilkinson_unequal_microstrip_p23", inputP23.getText().toString());
    	myEditor.putString("wilkinson_unequal_microstrip_p21", inputP21.getText().toString());
    	myEditor.putString("wilkinson_unequal_microstrip_p31", inputP31.getText().toString());
    	
    	myEditor.commit();
	}
    
    /**
     * Empties every field, including Z and p23, without touching either preference file until the
     * next onPause.
     */
    public final void clearInputs()
    {
    	inputZ1.setText("");
    	inputR.setText("");
	    inputZ.setText("");
	    inputZ2.setText("");
	    inputP23.setText("");
	    inputP21.setText("");
	    inputP31.setText("");
    }
}
