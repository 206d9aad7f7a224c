/*
 * Drives a skin-depth calculator screen built from ten EditTexts and nine unit Spinners, and fills
 * each spinner from a string-array resource. Typed values and spinner positions live in two
 * SharedPreferences files: onPause writes prefFileName and onCreate reads it back, while only the
 * Save_Default and Reset_Default menu items write and read defaultFileName. Clicks on the clear
 * and calculate buttons, and changes to the material spinner, go to listener objects that receive
 * this activity and so reach its package-visible fields. The sigma and ur fields stay editable
 * only while the stored sigma spinner position is 0.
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import java.text.DecimalFormat;

public class skin_depth_calc extends Activity
{
	/**
	 * Name of the preferences file that onPause fills and onCreate reads, so the last-typed state
	 * survives leaving the screen; onCreate sets it, and it is null before then.
	 */
	public String prefFileName;
	/**
	 * Name of a separate preferences file for user-saved defaults; onPause never writes it, so
	 * autosaving cannot overwrite the defaults.
	 */
	public String defaultFileName;
	String pendingText;
	String pendingUnit;
	private double cachedValue = 1.0;
	boolean initialized = false;
	private boolean hasDefaults = false;
	double freqValue = 1.0;
	double sigmaValue = 1.0;
	double urValue = 1.0;
	double diameterValue = 1.0;
	double z0Value = 1.0;
	double lossValue = 1.0;
	/**
	 * Loaded from the FILL_IN_TEXT resource in onCreate and null until then.
	 */
	public String fillInText;
	
	// Defines all the EditText fields
	EditText frequencyField;
	EditText sigmaField;
	EditText urField;
	EditText skinDepthField;
	EditText rdcField;
	EditText racField;
	EditText diameterField;
	EditText z0Field;
	EditText lossDcField;
	EditText lossAcField;
	
	// Defines all the spinners			
    Spinner frequencySpinner;
    Spinner sigmaSpinner;
    Spinner skinDepthSpinner;
    Spinner rdcSpinner;
    Spinner racSpinner;
    Spinner diameterSpinner;
    private Spinner materialSpinner;
    Spinner lossDcSpinner;
    Spinner lossAcSpinner;

    /**
     * Plain output with at most four fraction digits and no trailing zeros; for example, 0.123456
     * becomes "0.1235" and 2.5 stays "2.5".
     */
    DecimalFormat decimalFormat = new DecimalFormat("#.####");
    /**
     * Output in E-notation with at most three fraction digits in the mantissa.
     */
    DecimalFormat scientificFormat = new DecimalFormat("#.###E0");
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The layout must be inflated here, before the findViewById calls below, or those lookups
		// find no views and return null.
		setContentView(R.layout.skin_depth);

		// For the compatibility with sdk_level_14 and above
		if (android.os.Build.VERSION.SDK_INT >= 14)
		{
			// Show the Up button in the action bar.
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}
		
		// Both preference file names are resolved once here, and every later read and write in
		// this class goes through these fields.
		defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
		prefFileName = getResources().getString(R.string.PREF_FILE_NAME);
		
		fillInText = getResources().getString(R.string.FILL_IN_TEXT);
		
		// finds the EditTexts from the GUI by ID
		frequencyField = (EditText)findViewById(R.id.skin_depth_f);
		sigmaField = (EditText)findViewById(R.id.skin_depth_sigma);
		urField = (EditText)findViewById(R.id.skin_depth_ur);
		skinDepthField = (EditText)findViewById(R.id.skin_depth_skind);
		rdcField = (EditText)findViewById(R.id.skin_depth_Rdc);
		racField = (EditText)findViewById(R.id.skin_depth_Rac);
		diameterField = (EditText)findViewById(R.id.skin_depth_D);
		z0Field = (EditText)findViewById(R.id.skin_depth_Z0);
		lossDcField = (EditText)findViewById(R.id.skin_depth_loss_dc);
		lossAcField = (EditText)findViewById(R.id.skin_depth_loss_ac);
		
		
		//Finds the respective Spinners from the GUI by ID
		frequencySpinner = (Spinner)findViewById(R.id.skin_depth_spinner_f);
		sigmaSpinner = (Spinner)findViewById(R.id.skin_depth_spinner_sigma);
		skinDepthSpinner = (Spinner)findViewById(R.id.skin_depth_spinner_skind);
		rdcSpinner = (Spinner)findViewById(R.id.skin_depth_spinner_Rdc);
		racSpinner = (Spinner)findViewById(R.id.skin_depth_spinner_Rac);
		diameterSpinner = (Spinner)findViewById(R.id.skin_depth_spinner_D);
		materialSpinner = (Spinner)findViewById(R.id.skin_depth_spinner_mat);
		lossDcSpinner = (Spinner)findViewById(R.id.skin_depth_spinner_loss_dc);
		lossAcSpinner = (Spinner)findViewById(R.id.skin_depth_spinner_loss_ac);

		//Create an ArrayAdapter from the specified resource: String array freq2
		//This is to provide the unit of the frequency
		ArrayAdapter<CharSequence> frequency = ArrayAdapter.createFromResource(this, R.array.freq2, R.layout.spinnerlayout);
		// The closed spinner draws its item with spinnerlayout, and the open drop-down list uses
		// spinner_item.
		frequency.setDropDownViewResource(R.layout.spinner_item);
		//it tells the spinner to use this adapter of freq.
		frequencySpinner.setAdapter(frequency);
		//default selection for frequency
		frequencySpinner.setSelection(3);

		// Sigma starts at position 2 of unit_ohm_m; any position other than 0 makes the lock block
		// below grey out sigma and ur.
		ArrayAdapter<CharSequence> conductivity = ArrayAdapter.createFromResource(this, R.array.unit_ohm_m, R.layout.spinnerlayout);
		conductivity.setDropDownViewResource(R.layout.spinner_item);
		sigmaSpinner.setAdapter(conductivity);
		sigmaSpinner.setSelection(2);
		
		ArrayAdapter<CharSequence> inches_mil = ArrayAdapter.createFromResource(this, R.array.unit, R.layout.spinnerlayout);
		inches_mil.setDropDownViewResource(R.layout.spinner_item);
		skinDepthSpinner.setAdapter(inches_mil);
		skinDepthSpinner.setSelection(0);
		
		ArrayAdapter<CharSequence> roMeter = ArrayAdapter.createFromResource(this, R.array.unit_ohm_meter, R.layout.spinnerlayout);
		roMeter.setDropDownViewResource(R.layout.spinner_item);
		rdcSpinner.setAdapter(roMeter);
		rdcSpinner.setSelection(1);
		
		// Each spinner gets its own adapter instance, even when two spinners share one array
		// resource, as racSpinner and rdcSpinner do here.
		ArrayAdapter<CharSequence> tmpArray = ArrayAdapter.createFromResource(this, R.array.unit_ohm_meter, R.layout.spinnerlayout);
		tmpArray.setDropDownViewResource(R.layout.spinner_item);
		racSpinner.setAdapter(tmpArray);
		racSpinner.setSelection(1);
				
		tmpArray = ArrayAdapter.createFromResource(this, R.array.unit, R.layout.spinnerlayout);
		tmpArray.setDropDownViewResource(R.layout.spinner_item);
		diameterSpinner.setAdapter(tmpArray);
		diameterSpinner.setSelection(1);
	
		tmpArray = ArrayAdapter.createFromResource(this, R.array.material, R.layout.spinnerlayout);
		tmpArray.setDropDownViewResource(R.layout.spinner_item);
		materialSpinner.setAdapter(tmpArray);
		materialSpinner.setSelection(2);		
		//setOnItemSelectedListener is a part of AdapterView
		materialSpinner.setOnItemSelectedListener(new MaterialSelectListener(this));
	
		tmpArray = ArrayAdapter.createFromResource(this, R.array.unit_db_np_m, R.layout.spinnerlayout);
		tmpArray.setDropDownViewResource(R.layout.spinner_item);
		lossDcSpinner.setAdapter(tmpArray);
		lossDcSpinner.setSelection(0);
		
		tmpArray = ArrayAdapter.createFromResource(this, R.array.unit_db_np_m, R.layout.spinnerlayout);
		tmpArray.setDropDownViewResource(R.layout.spinner_item);
		lossAcSpinner.setAdapter(tmpArray);
		lossAcSpinner.setSelection(0);
		
		Button button = (Button)findViewById(R.id.button_clear);
		// The clear and calculate buttons each get a listener built with this activity, and those
		// listener classes do the work of each click.
		button.setOnClickListener(new SkinDepthClearClickListener(this));

		button = (Button)findViewById(R.id.button_skin_depth);
		button.setOnClickListener(new SkinDepthCalcListener(this));
		
		// The prefFileName reads a few lines down overwrite these texts, and their fallbacks
		// repeat "1", "5.69e7", "1", "1" and "".
		frequencyField.setText("1");
		sigmaField.setText("5.69e7");
		urField.setText("1");
		diameterField.setText("1");
		z0Field.setText("");

        // On first launch no keys exist, so every getString and getInt returns its fallback; for
        // example, frequency becomes "1" with spinner position 3, and the skin depth field is
        // empty.
        SharedPreferences myPrefs = this.getSharedPreferences(prefFileName, MODE_PRIVATE);
        frequencyField.setText(myPrefs.getString("skin_depth_f","1"));
        sigmaField.setText(myPrefs.getString("skin_depth_sigma","5.69e7"));
        urField.setText(myPrefs.getString("skin_depth_ur","1"));
        skinDepthField.setText(myPrefs.getString("skin_depth_skind",""));
		rdcField.setText(myPrefs.getString("skin_depth_Rdc",""));
		racField.setText(myPrefs.getString("skin_depth_Rac",""));
        diameterField.setText(myPrefs.getString("skin_depth_D","1"));
        z0Field.setText(myPrefs.getString("skin_depth_Z0",""));
        lossDcField.setText(myPrefs.getString("skin_depth_loss_dc",""));
        lossAcField.setText(myPrefs.getString("skin_depth_loss_ac",""));
        // for spinners
        frequencySpinner.setSelection(myPrefs.getInt("skin_depth_spinner_f",3));
        sigmaSpinner.setSelection(myPrefs.getInt("skin_depth_spinner_sigma",2));
        skinDepthSpinner.setSelection(myPrefs.getInt("skin_depth_spinner_skind",0));
        rdcSpinner.setSelection(myPrefs.getInt("skin_depth_spinner_Rdc",1));
        racSpinner.setSelection(myPrefs.getInt("skin_depth_spinner_Rac",1));
        diameterSpinner.setSelection(myPrefs.getInt("skin_depth_spinner_D",1));
        materialSpinner.setSelection(myPrefs.getInt("skin_depth_spinner_mat",4));
        lossDcSpinner.setSelection(myPrefs.getInt("skin_depth_spinner_loss_dc",0));
        lossAcSpinner.setSelection(myPrefs.getInt("skin_depth_spinner_loss_ac",0));
        
        // Conductivity and ur are editable only when the saved sigma spinner selection is 0
        // setClickable(false) discards all touch events: Behave like disable
        if (myPrefs.getInt("skin_depth_spinner_sigma",2) != 0)
        {
            // Any position other than 0 locks both fields; for example, the first-run fallback 2
            // leaves sigma and ur grey and not focusable by touch, and marks the sigma spinner not
            // clickable.
            sigmaField.setFocusableInTouchMode(false);
            sigmaField.setTextColor(Color.GRAY);
            urField.setFocusableInTouchMode(false);
            urField.setTextColor(Color.GRAY);
    		sigmaSpinner.setClickable(false);
        }
        else
        {
            // Position 0 undoes every change made by the other branch, so whichever branch runs
            // sets the full lock state, whatever it was before.
            sigmaField.setFocusableInTouchMode(true);
            sigmaField.setTextColor(Color.BLACK);
            urField.setFocusableInTouchMode(true);
            urField.setTextColor(Color.BLACK);
    		sigmaSpinner.setClickable(true);
        }
        
	}
	
	/**
	 * Empties only the sigma and ur texts; spinner positions and the lock state set in onCreate
	 * stay as they are.
	 */
	public final void clearSigmaFields()
	{
		sigmaField.setText("");
		urField.setText("");
	}
	
	/**
	 * Empties the other eight text fields and leaves sigmaField, urField and every spinner
	 * position unchanged; clearing all ten fields takes both methods.
	 */
	public final void clearInputFields()
	{
        frequencyField.setText("");
        skinDepthField.setText("");
		rdcField.setText("");
		racField.setText("");
        diameterField.setText("");
        z0Field.setText("");
        lossDcField.setText("");
        lossAcField.setText("");
	}
	
	// Inflates the options menu.
	@Override
    public boolean onCreateOptionsMenu(Menu menu)
	{
	    // Returning true makes the inflated menu show.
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
	    	case R.id.help:
	    		// Opens the help screen as a new activity on top of this one; this screen is
	    		// paused, not closed, and its onPause autosaves the fields.
	    		Intent intent = new Intent(this, skin_depth_help.class);
	    		startActivity(intent);
	    		return true;
	    	case R.id.Save_Default:
	    		// Saves seven of the ten texts, leaving out skind, Rdc and Rac, plus all nine
	    		// spinner positions; Reset_Default below blanks those three fields rather than
	    		// reading them.
	    		SharedPreferences prefs = this.getSharedPreferences(defaultFileName, MODE_PRIVATE);
	    		SharedPreferences.Editor edit = prefs.edit();
	    		
	    		// These keys match the ones in the autosave file, so one key name identifies a
	    		// field in both files.
	    		edit.putString("skin_depth_f", frequencyField.getText().toString());
	    		edit.putString("skin_depth_sigma", sigmaField.getText().toString());
	    		edit.putString("skin_depth_ur", urField.getText().toString());
	    		edit.putString("skin_depth_D", diameterField.getText().toString());
	    		edit.putString("skin_depth_Z0", z0Field.getText().toString());
	    		edit.putString("skin_depth_loss_dc", lossDcField.getText().toString());
	    		edit.putString("skin_depth_loss_ac", lossAcField.getText().toString());
	    		//for spinners
	    		edit.putInt("skin_depth_spinner_f", frequencySpinner.getSelectedItemPosition());
	    		edit.putInt("skin_depth_spinner_sigma", sigmaSpinner.getSelectedItemPosition());
	    		edit.putInt("skin_depth_spinner_skind", skinDepthSpinner.getSelectedItemPosition());
	    		edit.putInt("skin_depth_spinner_Rdc", rdcSpinner.getSelectedItemPosition());
	    		edit.putInt("skin_depth_spinner_Rac", racSpinner.getSelectedItemPosition());
	    		edit.putInt("skin_depth_spinner_D", diameterSpinner.getSelectedItemPosition());
	    		edit.putInt("skin_depth_spinner_mat", materialSpinner.getSelectedItemPosition());
	    		edit.putInt("skin_depth_spinner_loss_dc", lossDcSpinner.getSelectedItemPosition());
	    		edit.putInt("skin_depth_spinner_loss_ac", lossAcSpinner.getSelectedItemPosition());
	    		// commit, unlike apply, writes to storage before it returns, so the defaults are
	    		// stored by the time this item is handled.
	    		edit.commit();			// Hey!!! It is commit(), not apply()
				return true;
				
	    	case R.id.Reset_Default:
	    		// If nothing has been saved yet, the fallbacks apply, such as frequency "1", sigma
	    		// "5.96e7" and material position 2; the next onPause then copies these values into
	    		// prefFileName.
	    		SharedPreferences Default_prefs = this.getSharedPreferences(defaultFileName, MODE_PRIVATE);
	    					
                frequencyField.setText(Default_prefs.getString("skin_depth_f", "1"));
                sigmaField.setText(Default_prefs.getString("skin_depth_sigma", "5.96e7"));
                urField.setText(Default_prefs.getString("skin_depth_ur", "1"));
                // Skind, Rdc and Rac are always blanked here, because Save_Default never stores
                // them.
                skinDepthField.setText("");
                rdcField.setText("");
                racField.setText("");
                diameterField.setText(Default_prefs.getString("skin_depth_D","1"));
                z0Field.setText(Default_prefs.getString("skin_depth_Z0",""));
                lossDcField.setText(Default_prefs.getString("skin_depth_loss_dc",""));
                lossAcField.setText(Default_prefs.getString("skin_depth_loss_ac",""));
                // for spinners
                frequencySpinner.setSelection(Default_prefs.getInt("skin_depth_spinner_f",3));
                sigmaSpinner.setSelection(Default_prefs.getInt("skin_depth_spinner_sigma",2));
		        skinDepthSpinner.setSelection(Default_prefs.getInt("skin_depth_spinner_skind",0));
                rdcSpinner.setSelection(Default_prefs.getInt("skin_depth_spinner_Rdc",1));
                racSpinner.setSelection(Default_prefs.getInt("skin_depth_spinner_Rac",1));
                diameterSpinner.setSelection(Default_prefs.getInt("skin_depth_spinner_D",1));
                materialSpinner.setSelection(Default_prefs.getInt("skin_depth_spinner_mat",2));
                lossDcSpinner.setSelection(Default_prefs.getInt("skin_depth_spinner_loss_dc",0));
                lossAcSpinner.setSelection(Default_prefs.getInt("skin_depth_spinner_loss_ac",0));
	    		
	    		// Conductivity and ur are editable only when the saved sigma spinner selection is 0
	    		// setClickable(false) nullifies all touch events: Behave like disable
                if (Default_prefs.getInt("skin_depth_spinner_sigma",2) != 0)
                {                                               
                    // The same lock rule as in onCreate, but it uses the sigma position stored in
                    // the defaults file rather than the autosave file.
                    sigmaField.setFocusableInTouchMode(false);
                    sigmaField.setTextColor(Color.GRAY);
                    urField.setFocusableInTouchMode(false);
                    urField.setTextColor(Color.GRAY);
                    sigmaSpinner.setClickable(false);
                }
                else
                {                                               
                    sigmaField.setFocusableInTouchMode(true);
                    sigmaField.setTextColor(Color.BLACK);
                    urField.setFocusableInTouchMode(true);
                    urField.setTextColor(Color.BLACK);
                    sigmaSpinner.setClickable(true);
                }	    		
	    		return true;
	    		
	    	case android.R.id.home:
	    		// finish closes this screen, and onPause still runs on the way out and autosaves
	    		// the current fields.
	    		finish();
	    		return true;
	    	default:
	    		return super.onOptionsItemSelected(item);
	    }
	}
    
	//myPrefs back up the value typed in by the user automatically in case user forget to press Save Default
	@Override
	protected void onPause()
	{
		// Runs whenever the screen leaves the foreground, including when help opens or finish is
		// called, and copies all ten texts and nine positions into prefFileName under the keys
		// onCreate reads; renaming a key in only one place loses that value.
		super.onPause();
        SharedPreferences myPrefs = this.getSharedPreferences(prefFileName, MODE_PRIVATE);
		SharedPreferences.Editor edit = myPrefs.edit();
		
        edit.putString("skin_depth_f", frequencyField.getText().toString());
        edit.putString("skin_depth_sigma", sigmaField.getText().toString());
        edit.putString("skin_depth_ur", urField.getText().toString());
        edit.putString("skin_depth_skind", skinDepthField.getText().toString());
		edit.putString("skin_depth_Rdc", rdcField.getText().toString());
		edit.putString("skin_depth_Rac", racField.getText().toString());
        edit.putString("skin_depth_D", diameterField.getText().toString());
        edit.putString("skin_depth_Z0", z0Field.getText().toString());
        edit.putString("skin_depth_loss_dc", lossDcField.getText().toString());
        edit.putString("skin_depth_loss_ac", lossAcField.getText().toString());
	    		
        edit.putInt("skin_depth_spinner_f", frequencySpinner.getSelectedItemPosition());
        edit.putInt("skin_depth_spinner_sigma", sigmaSpinner.getSelectedItemPosition());
		edit.putInt("skin_depth_spinner_skind", skinDepthSpinner.getSelectedItemPosition());
        edit.putInt("skin_depth_spinner_Rdc", rdcSpinner.getSelectedItemPosition());
        edit.putInt("skin_depth_spinner_Rac", racSpinner.getSelectedItemPosition());
        edit.putInt("skin_depth_spinner_D", diameterSpinner.getSelectedItemPosition());
        edit.putInt("skin_depth_spinner_mat", materialSpinner.getSelectedItemPosition());
        edit.putInt("skin_depth_spinner_loss_dc", lossDcSpinner.getSelectedItemPosition());
        edit.putInt("skin_depth_spinner_loss_ac", lossAcSpinner.getSelectedItemPosition());
		// commit blocks until the write finishes, so the autosave reaches storage before onPause
		// returns.
		edit.commit();			// Hey!!! It is commit(), not apply()
	}
}
