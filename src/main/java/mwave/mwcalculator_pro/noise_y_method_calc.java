/*
 * Builds and keeps the input screen for a calculation that runs in listener objects: eight text
 * fields and two spinners that share one unit list. onCreate finds the views, gives this activity
 * to separate listeners for the run button, the clear button and each spinner, and then restores
 * the last entries from the prefFileName preferences. onPause writes the same ten keys back to
 * that file, so entries survive leaving the screen. The options menu saves or reloads a second set
 * of values under defaultFileName, opens a help screen, or finishes the activity.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.DecimalFormat;

public class noise_y_method_calc extends Activity {
	
	/**
	 * Names of the two preference files, read from string resources in onCreate. prefFileName
	 * holds the automatic per-session state and defaultFileName holds values saved explicitly from
	 * the menu.
	 */
	public String prefFileName;
	public String defaultFileName;
	public String fillInText;
	
    /**
     * Fields with no access modifier are package-private, so code in the same package, such as
     * listeners holding this activity, can read them directly.
     */
    EditText enrEdit;
    EditText nfiEdit;
    EditText nfdEdit;
    EditText gdEdit;
    
    
    EditText nfCal1Edit;
    EditText nfCal2Edit;
    EditText nfMeas1Edit;
    EditText nfMeas2Edit;

    TextView nfdLabel;
    TextView nfiLabel;

    Spinner nfiSpinner;
    Spinner nfdSpinner;

    double referenceTemp = 290.0;
    /**
     * Patterns drop trailing zeros. For example, "#.####" prints 12.34567 as "12.3457", and "#"
     * prints 2.5 as "2" under DecimalFormat's default half-even rounding.
     */
    DecimalFormat intFormat = new DecimalFormat("#");
    DecimalFormat fourDecimalFormat = new DecimalFormat("#.####");
    DecimalFormat oneDecimalFormat = new DecimalFormat("#.#");
    DecimalFormat twoDecimalFormat = new DecimalFormat("#.##");
    DecimalFormat sciFourDigitFormat = new DecimalFormat("#.####E0");
    DecimalFormat sciSevenDigitFormat = new DecimalFormat("#.#######E0");

    boolean inputEnabled = true;
    boolean outputEnabled = true;
    boolean autoUpdate = true;
    boolean valid = true;
    boolean changed = true;


    /**
     * Empties all eight text fields but leaves both spinner selections unchanged.
     */
    public final void clearInputs() {
    	enrEdit.setText("");
        nfiEdit.setText("");
        nfdEdit.setText("");
        gdEdit.setText("");
        nfCal1Edit.setText("");
        nfCal2Edit.setText("");
        nfMeas1Edit.setText("");
        nfMeas2Edit.setText("");
 
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.noise_y_method);
        
        // getActionBar is called only on API 14 or later. Pressing the resulting home arrow
        // reaches the android.R.id.home case, which finishes the activity.
        if(android.os.Build.VERSION.SDK_INT >= 14) {
        	getActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // These resource strings must be loaded before the preference reads below and in onPause
        // and the menu, because those calls use them as file names.
        defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
        prefFileName = getResources().getString(R.string.PREF_FILE_NAME);
        fillInText = getResources().getString(R.string.FILL_IN_TEXT);
        
        nfCal1Edit = (EditText) findViewById(R.id.noise_y_NFcal1);
        enrEdit = (EditText) findViewById(R.id.noise_y_ENR);
        nfiEdit = (EditText) findViewById(R.id.noise_y_NFi);
        gdEdit = (EditText) findViewById(R.id.noise_y_Gd);
        nfCal2Edit = (EditText) findViewById(R.id.noise_y_NFcal2);
        nfdEdit = (EditText) findViewById(R.id.noise_y_NFd);
        nfMeas1Edit = (EditText) findViewById(R.id.noise_y_NFmeas1);
        nfMeas2Edit = (EditText) findViewById(R.id.noise_y_NFmeas2);
        
        global_var mGlobalVar;
        // The cast requires the application class to be global_var, or it throws
        // ClassCastException. Only the four calibration and measurement fields get the 12-key raw
        // input type, and only when isAmazonLegacy returns true.
        mGlobalVar = (global_var)getApplication();
        if(mGlobalVar.isAmazonLegacy()){
        	nfMeas1Edit.setRawInputType(Configuration.KEYBOARD_12KEY);
        	nfMeas2Edit.setRawInputType(Configuration.KEYBOARD_12KEY);
        	nfCal1Edit.setRawInputType(Configuration.KEYBOARD_12KEY);
        	nfCal2Edit.setRawInputType(Configuration.KEYBOARD_12KEY);
        }

        nfdLabel = (TextView) findViewById(R.id._noise_y_NFd);
        nfiLabel = (TextView) findViewById(R.id._noise_y_NFi);

        nfdSpinner = (Spinner) findViewById(R.id.noise_y_spinner_NFd);
        // Both spinners use the same unit_NF array. A stored selection is therefore a position in
        // that array, and it stays meaningful only while the array keeps its order.
        ArrayAdapter<CharSequence> nfdAdapter = ArrayAdapter
                .createFromResource(this, R.array.unit_NF, R.layout.spinnerlayout);
        nfdAdapter.setDropDownViewResource(R.layout.spinner_item);
        nfdSpinner.setAdapter(nfdAdapter);
        nfdSpinner.setSelection(0);
        
        nfiSpinner = (Spinner) findViewById(R.id.noise_y_spinner_NFi);
        ArrayAdapter<CharSequence> nfiAdapter = ArrayAdapter
                .createFromResource(this, R.array.unit_NF, R.layout.spinnerlayout);
        nfiAdapter.setDropDownViewResource(R.layout.spinner_item);
        nfiSpinner.setAdapter(nfiAdapter);
        nfiSpinner.setSelection(0);
        // The spinners get different listener types. The NFi spinner gets the unit listener and
        // the NFd spinner gets the title listener.
        nfiSpinner.setOnItemSelectedListener(new NoiseYMethodUnitListener(this));
        nfdSpinner.setOnItemSelectedListener(new NoiseYMethodTitleListener(this));

        
        Button clearButton = (Button) findViewById(R.id.button_clear);
        clearButton.setOnClickListener(new NoiseYMethodClearListener(this));
        
        Button RunButton = (Button) findViewById(R.id.button_noise_y);
        RunButton.setOnClickListener(new NoiseYMethodRunListener(this));


        // These literals are replaced straight away by the preference reads below, which fall back
        // to their own defaults. When no saved ENR exists, the field shows "15".
        enrEdit.setText("14.66");
        nfiEdit.setText("");
        nfdEdit.setText("");
        gdEdit.setText("");
        nfCal1Edit.setText("-104.5");
        nfCal2Edit.setText("-97.5");
        nfMeas1Edit.setText("-93.6");
        nfMeas2Edit.setText("-82.5");
        
        //Load saved values on create
        SharedPreferences default_values = this.getSharedPreferences(prefFileName, MODE_PRIVATE);

    	enrEdit.setText(default_values.getString("noise_y_ENR", "15"));
        nfiEdit.setText(default_values.getString("noise_y_NFi", ""));
        nfdEdit.setText(default_values.getString("noise_y_NFd", ""));
        gdEdit.setText(default_values.getString("noise_y_Gd", ""));
        nfCal1Edit.setText(default_values.getString("noise_y_NFcal1", "-104.5"));
        nfCal2Edit.setText(default_values.getString("noise_y_NFcal2", "-97.5"));
        nfMeas1Edit.setText(default_values.getString("noise_y_NFmeas1", "-93.6"));
        nfMeas2Edit.setText(default_values.getString("noise_y_NFmeas2", "-82.5"));
    	// A saved index is applied without a range check. It must be a valid position in the
    	// unit_NF adapter.
    	nfiSpinner.setSelection(default_values.getInt("noise_y_spinner_NFi", 0));
        nfdSpinner.setSelection(default_values.getInt("noise_y_spinner_NFd", 0));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	super.onCreateOptionsMenu(menu);
    	MenuInflater inflater = getMenuInflater();
    	inflater.inflate(R.menu.clear_help_default_menu, menu);
    	// Returning true makes the inflated clear, help and default menu visible.
    	return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	Intent intent;
    	SharedPreferences values;
    	SharedPreferences.Editor values_edit;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.help:
                intent = new Intent(this, noise_y_help.class);
                startActivity(intent);
                return true;
            case R.id.Save_Default:
            	//Save values so they are default the next time the application is opened
                values = this.getSharedPreferences(defaultFileName, MODE_PRIVATE);
                values_edit = values.edit();
                values_edit.putString("noise_y_ENR", enrEdit.getText().toString());
                values_edit.putString("noise_y_NFi", nfiEdit.getText().toString());
                values_edit.putString("noise_y_NFd", nfdEdit.getText().toString());
                values_edit.putString("noise_y_Gd", gdEdit.getText().toString());
                values_edit.putString("noise_y_NFcal1", nfCal1Edit.getText().toString());
                values_edit.putString("noise_y_NFcal2", nfCal2Edit.getText().toString());
                values_edit.putString("noise_y_NFmeas1", nfMeas1Edit.getText().toString());
                values_edit.putString("noise_y_NFmeas2", nfMeas2Edit.getText().toString());
            	values_edit.putInt("noise_y_spinner_NFi", nfiSpinner.getSelectedItemPosition());
            	values_edit.putInt("noise_y_spinner_NFd", nfdSpinner.getSelectedItemPosition());
				// commit writes the file synchronously before returning.
				values_edit.commit();
                return true;
            case R.id.Reset_Default:
            	//Load default values
            	values = this.getSharedPreferences(defaultFileName, MODE_PRIVATE);

            	enrEdit.setText(values.getString("noise_y_ENR", "15"));
                nfiEdit.setText(values.getString("noise_y_NFi", ""));
                nfdEdit.setText(values.getString("noise_y_NFd", ""));
                gdEdit.setText(values.getString("noise_y_Gd", ""));
                nfCal1Edit.setText(values.getString("noise_y_NFcal1", "-104.5"));
                nfCal2Edit.setText(values.getString("noise_y_NFcal2", "-97.5"));
                nfMeas1Edit.setText(values.getString("noise_y_NFmeas1", "-93.6"));
                nfMeas2Edit.setText(values.getString("noise_y_NFmeas2", "-82.5"));
            	nfiSpinner.setSelection(values.getInt("noise_y_spinner_NFi", 0));
                nfdSpinner.setSelection(values.getInt("noise_y_spinner_NFd", 0));
                return true;
            default:
                // Menu ids not handled here go to the Activity default handling.
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        // Saving in onPause means the values are stored whenever the screen loses the foreground,
        // not only when it is destroyed. The next onCreate then reads them back from prefFileName.
        super.onPause();
        
        //Store values between instances
        SharedPreferences values = this.getSharedPreferences(prefFileName, MODE_PRIVATE);
        SharedPreferences.Editor values_edit = values.edit();
        values_edit.putString("noise_y_ENR", enrEdit.getText().toString());
        values_edit.putString("noise_y_NFi", nfiEdit.getText().toString());
        values_edit.putString("noise_y_NFd", nfdEdit.getText().toString());
        values_edit.putString("noise_y_Gd", gdEdit.getText().toString());
        values_edit.putString("noise_y_NFcal1", nfCal1Edit.getText().toString());
        values_edit.putString("noise_y_NFcal2", nfCal2Edit.getText().toString());
        values_edit.putString("noise_y_NFmeas1", nfMeas1Edit.getText().toString());
        values_edit.putString("noise_y_NFmeas2", nfMeas2Edit.getText().toString());
    	// Spinners are stored as selected positions, not unit labels, and are matched by the
    	// getInt reads in onCreate.
    	values_edit.putInt("noise_y_spinner_NFi", nfiSpinner.getSelectedItemPosition());
    	values_edit.putInt("noise_y_spinner_NFd", nfdSpinner.getSelectedItemPosition());
		values_edit.commit();
        
    }

}
