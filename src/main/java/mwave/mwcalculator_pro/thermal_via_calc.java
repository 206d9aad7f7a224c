/*
 * Activity for the thermal via screen. It builds the text fields and unit spinners, wires up the
 * substrate, clear and compute listeners, and keeps the inputs across sessions. It uses two
 * preference files. prefFileName holds the last state: onPause writes it and onCreate reads it
 * back. defaultFileName holds a set of defaults saved by the user: the Save Default menu item
 * writes it and Reset Default reads it. Each text field and spinner position is stored under a
 * thermal_via_ key, and the substrate spinner under mstrip_Spinner_sub.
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

public class thermal_via_calc extends Activity {

    /**
     * Text entries, looked up in onCreate and null before it runs; each has its own thermal_via_
     * preference key.
     */
    EditText editA;
    EditText editT;
    EditText editTvia;
    EditText editD;
    EditText editH;
    EditText editKL;
    EditText editNR;
    EditText editRT;
    
    /**
     * Unit selectors; A uses the unit_opp2 list and the others the unit list, as set up in
     * onCreate.
     */
    Spinner spinnerA;
    Spinner spinnerT;
    Spinner spinnerTvia;
    Spinner spinnerH;
    Spinner spinnerD;
	/**
	 * Loaded from string resources in onCreate.
	 */
	public String fillInText;
	/**
	 * Name of the preference file for defaults saved by the user; in this class only the Save
	 * Default and Reset Default menu items use it.
	 */
	public String defaultFileName;
	/**
	 * Name of the preference file for the last state, written in onPause and read in onCreate.
	 */
	public String prefFileName;
	double unitFactor1 = 1.0;
    double unitFactor2 = 1.0;
    double unitFactor3 = 1.0;
    double unitFactor4 = 1.0;
    double unitFactor5 = 1.0;
    private Spinner spinnerSub;
	
    /**
     * Fallback texts used when a key is missing from a preference file; the RT field has none and
     * falls back to an empty string.
     */
    public String defaultA = "8";
    public String defaultT = "35";
    public String defaultTvia = "35";
    public String defaultH = "1.5";
    public String defaultNR = "16";
    public String defaultD = "500";
    public String defaultKL = "0.25";
    
    /**
     * Empties all eight text fields and leaves the spinner selections as they are.
     */
    public final void clearFields() {
        editKL.setText("");
        editA.setText("");
        editT.setText("");
        editTvia.setText("");
        editH.setText("");
        editRT.setText("");
        editNR.setText("");
        editD.setText("");
        
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thermal_via);
		// The up arrow is enabled only on API 14 and later; its click arrives as android.R.id.home
		// and finishes the activity.
		if (Build.VERSION.SDK_INT >= 14)
	        this.getActionBar().setDisplayHomeAsUpEnabled(true);

		defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
		prefFileName = getResources().getString(R.string.PREF_FILE_NAME);
		fillInText = getResources().getString(R.string.FILL_IN_TEXT);

        // Views are looked up after setContentView, since findViewById returns null before the
        // layout is set.
        editKL = (EditText) findViewById(R.id.thermal_via_KL);
        editA = (EditText) findViewById(R.id.thermal_via_A);
        editT = (EditText) findViewById(R.id.thermal_via_T);
        editTvia = (EditText) findViewById(R.id.thermal_via_Tvia);
        editH = (EditText) findViewById(R.id.thermal_via_H);
        editRT = (EditText) findViewById(R.id.thermal_via_RT);
        editNR = (EditText) findViewById(R.id.thermal_via_NR);
        editD = (EditText) findViewById(R.id.thermal_via_D);
        
        spinnerA = (Spinner) findViewById(R.id.thermal_via_spinner_A);
        spinnerT = (Spinner) findViewById(R.id.thermal_via_spinner_T);
        spinnerTvia = (Spinner) findViewById(R.id.thermal_via_spinner_Tvia);
        spinnerH = (Spinner) findViewById(R.id.thermal_via_spinner_H);
        spinnerD = (Spinner) findViewById(R.id.thermal_via_spinner_D);
        spinnerSub = (Spinner) findViewById(R.id.thermal_via_Spinner_sub);
        
        // Input focus starts on the NR field.
        editNR.requestFocus();
        
    	// Each spinner gets its own adapter built from a string-array resource; the stored
    	// positions restored further down replace the selections set here.
    	ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
        		this, R.array.unit, R.layout.spinnerlayout);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        spinnerT.setAdapter(adapter);
        spinnerT.setSelection(0);

        adapter = ArrayAdapter.createFromResource(
        		this, R.array.unit_opp2, R.layout.spinnerlayout);
	  	adapter.setDropDownViewResource(R.layout.spinner_item);
	  	spinnerA.setAdapter(adapter);
	  	spinnerA.setSelection(1);
        
	  	adapter = ArrayAdapter.createFromResource(
        		this, R.array.unit, R.layout.spinnerlayout);
	  	adapter.setDropDownViewResource(R.layout.spinner_item);
	  	spinnerTvia.setAdapter(adapter);
	  	spinnerTvia.setSelection(0);
        
	  	adapter = ArrayAdapter.createFromResource(
        		this, R.array.unit, R.layout.spinnerlayout);
      	adapter.setDropDownViewResource(R.layout.spinner_item);
      	spinnerH.setAdapter(adapter);
      	spinnerH.setSelection(0);

	  	adapter = ArrayAdapter.createFromResource(
        		this, R.array.unit, R.layout.spinnerlayout);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        spinnerD.setAdapter(adapter);
        spinnerD.setSelection(0);
        
	  	adapter = ArrayAdapter.createFromResource(
        		this, R.array.substrate_material_name2, R.layout.spinnerlayout_small);
      	adapter.setDropDownViewResource(R.layout.spinner_item);
      	spinnerSub.setAdapter(adapter);
      	spinnerSub.setSelection(0);
      	        
        // The substrate, clear and compute handlers each receive this activity.
        spinnerSub.setOnItemSelectedListener(new ThermalViaMaterialSelectListener(this));
        Button clear = (Button) this.findViewById(R.id.button_clear);
        clear.setOnClickListener(new ThermalViaClearClickListener(this));
        Button calc = (Button) this.findViewById(R.id.button_thermal_via);
        calc.setOnClickListener(new ThermalViaComputeListener(this));
        // Restore preferences
        editA.setText(defaultA);
		editKL.setText(defaultKL);
		editH.setText(defaultH);
		editNR.setText(defaultNR);
		editD.setText(defaultD);
		editT.setText(defaultT);
		editTvia.setText(defaultTvia);
	    // Mode 0 opens the file as private to the app. A key missing from the file yields the
	    // fallback given, so on a first launch A shows "8" and RT is empty.
	    SharedPreferences default_pref = getSharedPreferences(prefFileName, 0);
		editA.setText(default_pref.getString("thermal_via_A", defaultA));
		editT.setText(default_pref.getString("thermal_via_T", defaultT));
		editTvia.setText(default_pref.getString("thermal_via_Tvia", defaultTvia));
		editKL.setText(default_pref.getString("thermal_via_KL", defaultKL));
		editH.setText(default_pref.getString("thermal_via_H", defaultH));
		editRT.setText(default_pref.getString("thermal_via_RT", ""));
		editNR.setText(default_pref.getString("thermal_via_NR", defaultNR));
		editD.setText(default_pref.getString("thermal_via_D", defaultD));
		// Restore preferred spinners states
		spinnerA.setSelection(default_pref.getInt("thermal_via_spinner_A", 1));
		spinnerT.setSelection(default_pref.getInt("thermal_via_spinner_T", 0));
		spinnerTvia.setSelection(default_pref.getInt("thermal_via_spinner_Tvia", 0));
		// Without a stored value, A and H land on position 1, while T, Tvia, D and the substrate
		// land on 0.
		spinnerH.setSelection(default_pref.getInt("thermal_via_spinner_H", 1));
		spinnerD.setSelection(default_pref.getInt("thermal_via_spinner_D", 0));

		spinnerSub.setSelection(default_pref.getInt("mstrip_Spinner_sub", 0));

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
    	// Help opens thermal_via_help. Save Default and Reset Default copy every field and spinner
    	// position to or from the defaults file. Home closes the screen, and any other id goes to
    	// the superclass.
    	switch (item.getItemId()) {
    	case R.id.help:
    		Intent intent = new Intent(this, thermal_via_help.class);
    		startActivity(intent);
    		return true;
    		
		case R.id.Save_Default:
			// need to overwrite the default shared preferences
			SharedPreferences default_pref = getSharedPreferences(defaultFileName, 0);
			SharedPreferences.Editor default_editor = default_pref.edit();
			default_editor.putString("thermal_via_A", editA.getText().toString());
			default_editor.putString("thermal_via_T", editT.getText().toString());
			default_editor.putString("thermal_via_Tvia", editTvia.getText().toString());
			default_editor.putString("thermal_via_KL", editKL.getText().toString());
			default_editor.putString("thermal_via_RT", editRT.getText().toString());
			default_editor.putString("thermal_via_H", editH.getText().toString());
			default_editor.putString("thermal_via_NR", editNR.getText().toString());
			default_editor.putString("thermal_via_D", editD.getText().toString());
			// Save spinners preferences
			default_editor.putInt("thermal_via_spinner_A", spinnerA.getSelectedItemPosition());
			default_editor.putInt("thermal_via_spinner_T", spinnerT.getSelectedItemPosition());
			default_editor.putInt("thermal_via_spinner_Tvia", spinnerTvia.getSelectedItemPosition());
			default_editor.putInt("thermal_via_spinner_H", spinnerH.getSelectedItemPosition());
			default_editor.putInt("thermal_via_spinner_D", spinnerD.getSelectedItemPosition());
			
			default_editor.putInt("mstrip_Spinner_sub", spinnerSub.getSelectedItemPosition());
			
			// commit writes synchronously and returns whether the write succeeded; the result is
			// not checked here.
			default_editor.commit();
			return true;
		case R.id.Reset_Default:
			// get the default shared preferences
			default_pref = getSharedPreferences(defaultFileName, 0);
			// Keys missing from the defaults file fall back to the built-in defaults, and RT to an
			// empty string; this happens, for example, before Save Default has ever been used.
			editA.setText(default_pref.getString("thermal_via_A", defaultA));
			editT.setText(default_pref.getString("thermal_via_T", defaultT));
			editTvia.setText(default_pref.getString("thermal_via_Tvia", defaultTvia));
			editKL.setText(default_pref.getString("thermal_via_KL", defaultKL));
			editH.setText(default_pref.getString("thermal_via_H", defaultH));
			editRT.setText(default_pref.getString("thermal_via_RT", ""));
			editNR.setText(default_pref.getString("thermal_via_NR", defaultNR));
			editD.setText(default_pref.getString("thermal_via_D", defaultD));
			// Restore preferred spinners states
			spinnerA.setSelection(default_pref.getInt("thermal_via_spinner_A", 1));
			spinnerT.setSelection(default_pref.getInt("thermal_via_spinner_T", 0));
			spinnerTvia.setSelection(default_pref.getInt("thermal_via_spinner_Tvia", 0));
			spinnerH.setSelection(default_pref.getInt("thermal_via_spinner_H", 1));
			spinnerD.setSelection(default_pref.getInt("thermal_via_spinner_D", 0));
			spinnerSub.setSelection(default_pref.getInt("mstrip_Spinner_sub", 0));
			return true;
		case android.R.id.home:
	        finish();
	        return true;
    	default:
    		return super.onOptionsItemSelected(item);
    	}
    	
    }
  
	/**
	 * Runs each time the screen leaves the foreground, so the current inputs and unit choices
	 * reach the last-state file before the activity can be destroyed; onCreate reads them back on
	 * the next launch.
	 */
	@Override  
    protected void onPause()   
    {  
    	super.onPause(); 
		// The key names here match those in onCreate and in both menu items, so all four places
		// must change together.
		SharedPreferences pref = getSharedPreferences(prefFileName, 0);
		SharedPreferences.Editor editor = pref.edit();

		// We need an Editor object to make preference changes.
        editor.putString("thermal_via_A", editA.getText().toString());
        editor.putString("thermal_via_T", editT.getText().toString());
        editor.putString("thermal_via_Tvia", editTvia.getText().toString());
        editor.putString("thermal_via_KL", editKL.getText().toString());
        editor.putString("thermal_via_H", editH.getText().toString());
        editor.putString("thermal_via_RT", editRT.getText().toString());
        editor.putString("thermal_via_D", editD.getText().toString());
        editor.putString("thermal_via_NR", editNR.getText().toString());
        // Save spinners preferences
        editor.putInt("thermal_via_spinner_A", spinnerA.getSelectedItemPosition());
        editor.putInt("thermal_via_spinner_T", spinnerT.getSelectedItemPosition());
        editor.putInt("thermal_via_spinner_Tvia", spinnerTvia.getSelectedItemPosition());
        editor.putInt("thermal_via_spinner_H", spinnerH.getSelectedItemPosition());
        editor.putInt("thermal_via_spinner_D", spinnerD.getSelectedItemPosition());
        
        editor.putInt("mstrip_Spinner_sub", spinnerSub.getSelectedItemPosition());

        // Commit the edits! 
        editor.commit();
    }
}
