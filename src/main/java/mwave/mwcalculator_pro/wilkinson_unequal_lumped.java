/*
 * Input screen with ten text fields and seven unit spinners whose contents outlive the screen
 * through two SharedPreferences files. onCreate builds the spinners, hands this activity to the
 * clear and calculate button listeners, and then restores the last session from the prefFileName
 * store. onPause writes every field and spinner back to that store, so the next onCreate sees
 * exactly what was left on screen. The options menu saves a subset (Z, F, p23 and all spinner
 * positions) to the defaultFileName store as user defaults, and can restore that subset while
 * emptying the other fields. clearInputs empties all ten text fields.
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

public class wilkinson_unequal_lumped extends Activity
 {
    /**
     * Widgets are looked up once in onCreate; the menu handler, onPause and clearInputs all assume
     * onCreate has already run, so these are non-null.
     */
    EditText inputZ, inputR, inputF, inputC1, inputL1, inputC2, inputL2, inputP23, inputP21, inputP31; 
    Spinner spinnerC1, spinnerC2, spinnerF, spinnerR, spinnerZ, spinnerL1, spinnerL2;
    double coefficientU = 1, coefficientV = 1, coefficientW = 1, coefficientX = 1, coefficientY = 1, coefficientZ = 1, coefficientA = 1;        
    /**
     * Read from string resources in onCreate: prefFileName holds the last on-screen session,
     * defaultFileName the values saved through the Save_Default menu item.
     */
    public String defaultFileName, prefFileName, fillInText;
    
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {	
		int sdk = android.os.Build.VERSION.SDK_INT;
    	
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wilkinson_unequal_lumped);
        
        // The Up arrow is enabled only from Ice Cream Sandwich on; pressing it reaches the
        // android.R.id.home case below, which finishes the activity.
        if(sdk >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		{
			getActionBar().setDisplayHomeAsUpEnabled(true);	
		}
        
        Resources res = getResources();
     	defaultFileName = res.getString(R.string.DEFAULT_FILE_NAME);
     	prefFileName = res.getString(R.string.PREF_FILE_NAME);
     	fillInText = res.getString(R.string.FILL_IN_TEXT);

        inputZ = (EditText) findViewById(R.id.wilkinson_unequal_lumped_Z);
        inputR = (EditText) findViewById(R.id.wilkinson_unequal_lumped_R);
        inputC1 = (EditText) findViewById(R.id.wilkinson_unequal_lumped_C1);
        inputC2 = (EditText) findViewById(R.id.wilkinson_unequal_lumped_C2);
        inputF = (EditText) findViewById(R.id.wilkinson_unequal_lumped_F);
        inputL1 = (EditText) findViewById(R.id.wilkinson_unequal_lumped_L1);
        inputL2 = (EditText) findViewById(R.id.wilkinson_unequal_lumped_L2);
        inputP23 = (EditText) findViewById(R.id.wilkinson_unequal_lumped_p23);
        inputP21 = (EditText) findViewById(R.id.wilkinson_unequal_lumped_p21);
        inputP31 = (EditText) findViewById(R.id.wilkinson_unequal_lumped_p31);
        
        // The cast requires the application object to be a global_var; when its isAmazonLegacy
        // check is true, only the p23 field's raw input type is replaced, using a Configuration
        // keyboard constant.
        if( ((global_var) this.getApplication()).isAmazonLegacy() ) inputP23.setRawInputType(Configuration.KEYBOARD_12KEY);
        
        spinnerC1 = (Spinner) findViewById(R.id.wilkinson_unequal_lumped_spinner_C1);
        spinnerC2 = (Spinner) findViewById(R.id.wilkinson_unequal_lumped_spinner_C2);
        spinnerF = (Spinner) findViewById(R.id.wilkinson_unequal_lumped_spinner_F);
        spinnerR = (Spinner) findViewById(R.id.wilkinson_unequal_lumped_spinner_R);
        spinnerZ = (Spinner) findViewById(R.id.wilkinson_unequal_lumped_spinner_Z);
        spinnerL1 = (Spinner) findViewById(R.id.wilkinson_unequal_lumped_spinner_L1);
        spinnerL2 = (Spinner) findViewById(R.id.wilkinson_unequal_lumped_spinner_L2);
        
        // Spinner positions index into these string-array resources. Every selection set here is
        // replaced at the end of onCreate by a stored or fallback position, so a first run shows
        // C1 and C2 at position 0 and L1 and L2 at position 1, not the values set in this block.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.unit_cap, R.layout.spinnerlayout);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        spinnerC1.setAdapter(adapter);
        spinnerC1.setSelection(1);
        
        ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(this,
                R.array.freq2, R.layout.spinnerlayout);
        adapter2.setDropDownViewResource(R.layout.spinner_item);
        spinnerF.setAdapter(adapter2);
        spinnerF.setSelection(3);
        
        ArrayAdapter<CharSequence> adapter3 = ArrayAdapter.createFromResource(this,
                R.array.unit_ohm, R.layout.spinnerlayout);
        adapter3.setDropDownViewResource(R.layout.spinner_item);
        spinnerR.setAdapter(adapter3);
        spinnerR.setSelection(1);
        
        ArrayAdapter<CharSequence> adapter4 = ArrayAdapter.createFromResource(this,
                R.array.unit_ohm, R.layout.spinnerlayout);
        adapter4.setDropDownViewResource(R.layout.spinner_item);
        spinnerZ.setAdapter(adapter4);
        spinnerZ.setSelection(1);
        
        ArrayAdapter<CharSequence> adapter5 = ArrayAdapter.createFromResource(this,
                R.array.unit_ind, R.layout.spinnerlayout);
        adapter5.setDropDownViewResource(R.layout.spinner_item);
        spinnerL1.setAdapter(adapter5);
        spinnerL1.setSelection(2);
        
        ArrayAdapter<CharSequence> adapter6 = ArrayAdapter.createFromResource(this,
                R.array.unit_ind, R.layout.spinnerlayout);
        adapter6.setDropDownViewResource(R.layout.spinner_item);
        spinnerL2.setAdapter(adapter6);
        spinnerL2.setSelection(2);
        
        ArrayAdapter<CharSequence> adapter7 = ArrayAdapter.createFromResource(this,
                R.array.unit_cap, R.layout.spinnerlayout);
        adapter7.setDropDownViewResource(R.layout.spinner_item);
        spinnerC2.setAdapter(adapter7);
        spinnerC2.setSelection(1);
        
        // Listen for button clicks
        Button button = (Button) findViewById(R.id.button_clear);
        //Register button click listener
        button.setOnClickListener(new WilkinsonUnequalLumpedClearClickListener(this));
        // The same local variable is reused; each button keeps its own listener, and each listener
        // gets this activity so it can read the fields.
        button = (Button) findViewById(R.id.button_wilkinson);
        //Register button click listener
        button.setOnClickListener(new WilkinsonUnequalLumpedCalcListener(this));
        
        // Each field set here is set again from SharedPreferences below. On a first run, F
        // therefore shows the fallback 1 rather than 10, and C1, C2, L1 and L2 show their empty
        // fallbacks.
        inputC1.setText("1");
        inputC2.setText("1");
        inputL1.setText("1");
        inputL2.setText("1");
        inputF.setText("10");
        inputZ.setText("50");
        inputP23.setText("0");
        
    	// Keys must match those written in onPause; renaming a key in only one place makes that
    	// value fall back to its default on every start.
    	SharedPreferences mySharedPreferences = getSharedPreferences(prefFileName, Activity.MODE_PRIVATE);
    	
    	inputZ.setText(mySharedPreferences.getString("wilkinson_unequal_lumped_Z", "50"));
    	inputR.setText(mySharedPreferences.getString("wilkinson_unequal_lumped_R", ""));
    	inputF.setText(mySharedPreferences.getString("wilkinson_unequal_lumped_F", "1"));
    	inputP23.setText(mySharedPreferences.getString("wilkinson_unequal_lumped_p23", "0"));
    	inputP21.setText(mySharedPreferences.getString("wilkinson_unequal_lumped_p21", ""));
    	inputP31.setText(mySharedPreferences.getString("wilkinson_unequal_lumped_p31", ""));
    	inputC1.setText(mySharedPreferences.getString("wilkinson_unequal_lumped_C1", ""));
    	inputL1.setText(mySharedPreferences.getString("wilkinson_unequal_lumped_L1", ""));
    	inputC2.setText(mySharedPreferences.getString("wilkinson_unequal_lumped_C2", ""));
    	inputL2.setText(mySharedPreferences.getString("wilkinson_unequal_lumped_L2", ""));
    	// Fallback positions: C1 and C2 use 0, F uses 3, and R, Z, L1 and L2 use 1. A stored
    	// position must still fit the spinner's array.
    	spinnerC1.setSelection(mySharedPreferences.getInt("wilkinson_unequal_lumped_spinner_C1", 0));
    	spinnerC2.setSelection(mySharedPreferences.getInt("wilkinson_unequal_lumped_spinner_C2", 0));
    	spinnerF.setSelection(mySharedPreferences.getInt("wilkinson_unequal_lumped_spinner_F", 3));
    	spinnerR.setSelection(mySharedPreferences.getInt("wilkinson_unequal_lumped_spinner_R", 1));
    	spinnerZ.setSelection(mySharedPreferences.getInt("wilkinson_unequal_lumped_spinner_Z", 1));
    	spinnerL1.setSelection(mySharedPreferences.getInt("wilkinson_unequal_lumped_spinner_L1", 1));
    	spinnerL2.setSelection(mySharedPreferences.getInt("wilkinson_unequal_lumped_spinner_L2", 1));
    }
    
    /**
     * Inflates the shared menu that supplies the Save_Default, Reset_Default and help items
     * handled in onOptionsItemSelected; returning true lets the menu show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
    	super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.clear_help_default_menu, menu);
        return true;
    }

    /**
     * Returns true for every item handled here, which marks the event as consumed; any other item
     * is passed to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
        // Only Z, F, p23 and the seven spinner positions become defaults; R, C1, L1, C2, L2, p21
        // and p31 are not stored in the defaults file.
        case R.id.Save_Default:
        {
        	SharedPreferences mySharedPreferencesDefault = getSharedPreferences(defaultFileName, Activity.MODE_PRIVATE);
        	SharedPreferences.Editor myEditorDefault = mySharedPreferencesDefault.edit();

        	myEditorDefault.putString("wilkinson_unequal_lumped_Z", inputZ.getText().toString());
        	myEditorDefault.putString("wilkinson_unequal_lumped_F", inputF.getText().toString());
        	myEditorDefault.putString("wilkinson_unequal_lumped_p23", inputP23.getText().toString());
        	myEditorDefault.putInt("wilkinson_unequal_lumped_spinner_Z", spinnerZ.getSelectedItemPosition());
        	myEditorDefault.putInt("wilkinson_unequal_lumped_spinner_L1", spinnerL1.getSelectedItemPosition());
        	myEditorDefault.putInt("wilkinson_unequal_lumped_spinner_C1", spinnerC1.getSelectedItemPosition());
        	myEditorDefault.putInt("wilkinson_unequal_lumped_spinner_L2", spinnerL2.getSelectedItemPosition());
        	myEditorDefault.putInt("wilkinson_unequal_lumped_spinner_C2", spinnerC2.getSelectedItemPosition());
        	myEditorDefault.putInt("wilkinson_unequal_lumped_spinner_R", spinnerR.getSelectedItemPosition());
        	myEditorDefault.putInt("wilkinson_unequal_lumped_spinner_F", spinnerF.getSelectedItemPosition());

        	// commit writes synchronously, so the defaults are on disk before the handler returns.
        	myEditorDefault.commit();
           
            return true;
        }    		
        case android.R.id.home:
        {
			this.finish();
            return true;
        }    		
        // Restores the saved defaults using the same fallbacks as onCreate (Z 50, F 1, p23 0,
        // spinners 0/3/1) and empties the fields that have no defaults. The session file changes
        // only at the next onPause.
        case R.id.Reset_Default:
        {
        	SharedPreferences mySharedPreferencesDefault = getSharedPreferences(defaultFileName, Activity.MODE_PRIVATE);

        	inputZ.setText(mySharedPreferencesDefault.getString("wilkinson_unequal_lumped_Z", "50"));
        	inputR.setText("");
        	inputF.setText(mySharedPreferencesDefault.getString("wilkinson_unequal_lumped_F", "1"));
        	inputC1.setText("");
        	inputL1.setText("");
        	inputC2.setText("");
        	inputL2.setText("");
        	inputP31.setText("");
        	inputP21.setText("");
        	inputP23.setText(mySharedPreferencesDefault.getString("wilkinson_unequal_lumped_p23", "0"));
        	spinnerC1.setSelection(mySharedPreferencesDefault.getInt("wilkinson_unequal_lumped_spinner_C1", 0));
        	spinnerC2.setSelection(mySharedPreferencesDefault.getInt("wilkinson_unequal_lumped_spinner_C2", 0));
        	spinnerF.setSelection(mySharedPreferencesDefault.getInt("wilkinson_unequal_lumped_spinner_F", 3));
        	spinnerR.setSelection(mySharedPreferencesDefault.getInt("wilkinson_unequal_lumped_spinner_R", 1));
        	spinnerZ.setSelection(mySharedPreferencesDefault.getInt("wilkinson_unequal_lumped_spinner_Z", 1));
        	spinnerL1.setSelection(mySharedPreferencesDefault.getInt("wilkinson_unequal_lumped_spinner_L1", 1));
        	spinnerL2.setSelection(mySharedPreferencesDefault.getInt("wilkinson_unequal_lumped_spinner_L2", 1));

        	return true;
        }    		
        // Opens the matching help screen on top of this one; this activity stays on the back
        // stack.
        case R.id.help:
        {
        	// Execute help activity. 
        	startActivity( new Intent(this, wilkinson_unequal_lumped_help.class) );
        	
        	return true;
        }
        default:
        {
            return super.onOptionsItemSelected(item);
        }
    }
        
    }
    /**
     * Runs each time the screen leaves the foreground, saving all ten fields and seven spinner
     * positions under the same keys onCreate reads. Because of this, text emptied by clearInputs
     * or Reset_Default is also saved as empty.
     */
    @Override
	protected void onPause() 
	{
	    super.onPause();
	    
    	SharedPreferences mySharedPreferences = getSharedPreferences(prefFileName, Activity.MODE_PRIVATE);
    	SharedPreferences.Editor myEditor = mySharedPreferences.edit();

    	myEditor.putString("wilkinson_unequal_lumped_Z", inputZ.getText().toString());
    	myEditor.putString("wilkinson_unequal_lumped_R", inputR.getText().toString());
    	myEditor.putString("wilkinson_unequal_lumped_F", inputF.getText().toString());
    	myEditor.putString("wilkinson_unequal_lumped_C1", inputC1.getText().toString());
    	myEditor.putString("wilkinson_unequal_lumped_L1", inputL1.getText().toString());
    	myEditor.putString("wilkinson_unequal_lumped_C2", inputC2.getText().toString());
    	myEditor.putString("wilkinson_unequal_lumped_L2", inputL2.getText().toString());
    	myEditor.putString("wilkinson_unequal_lumped_p23", inputP23.getText().toString());
    	myEditor.putString("wilkinson_unequal_lumped_p21", inputP21.getText().toString());
    	myEditor.putString("wilkinson_unequal_lumped_p31", inputP31.getText().toString());
    	myEditor.putInt("wilkinson_unequal_lumped_spinner_Z", spinnerZ.getSelectedItemPosition());
    	myEditor.putInt("wilkinson_unequal_lumped_spinner_L1", spinnerL1.getSelectedItemPosition());
    	myEditor.putInt("wilkinson_unequal_lumped_spinner_C1", spinnerC1.getSelectedItemPosition());
    	myEditor.putInt("wilkinson_unequal_lumped_spinner_L2", spinnerL2.getSelectedItemPosition());
    	myEditor.putInt("wilkinson_unequal_lumped_spinner_C2", spinnerC2.getSelectedItemPosition());
    	myEditor.putInt("wilkinson_unequal_lumped_spinner_R", spinnerR.getSelectedItemPosition());
    	myEditor.putInt("wilkinson_unequal_lumped_spinner_F", spinnerF.getSelectedItemPosition());

    	// commit blocks until the file is written, so the values are stored before the activity
    	// can be stopped.
    	myEditor.commit();
	}
    
    /**
     * Empties every text field but leaves the spinner selections and both preference files
     * untouched; the emptied text reaches the session file at the next onPause.
     */
    public final void clearInputs()
    {
    	inputC1.setText("");
    	inputC2.setText("");
        inputF.setText("");
    	inputR.setText("");
	    inputZ.setText("");
	    inputL1.setText("");
	    inputL2.setText("");
	    inputP23.setText("");
	    inputP21.setText("");
	    inputP31.setText("");
    }
}
