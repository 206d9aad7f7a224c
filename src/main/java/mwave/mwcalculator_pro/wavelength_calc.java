/*
 * Runs a wavelength calculator screen: eight text fields, three unit spinners and three mode radio
 * buttons, with the radios and the Clear and Calculate buttons handled by separate listener
 * objects that are built with this activity. The screen's state lives in two shared preference
 * files. The file named by prefFileName holds the last session; it is written on every pause and
 * read back in onCreate. The file named by defaultFileName holds user-saved defaults, written and
 * read by the Save and Reset menu items. After each restore, the checked radio decides which field
 * loses its Input hint and gets a black label.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * The widget fields have package access, so other classes in this package, such as the listeners
 * created in onCreate, can reach them through the activity they receive.
 */
public class wavelength_calc extends Activity
{	
/**
 * The names of both preference files and a fill-in text, all read from string resources in
 * onCreate; they stay null until it runs.
 */
public String defaultFileName;
public String prefFileName;
public String fillInText;

/**
 * These are the fallbacks returned by getString when a key is missing: empty for speed, lambda and
 * its fractions, and "1" for frequency, period and er.
 */
private String defaultText = "";
private String frequencyDefault = "1";
private String periodDefault = "1";
private String erDefault = "1";

/**
 * Each field's text is stored in preferences under a key equal to its layout id, for example
 * wavelength_F for frequencyInput and wavelength_kwart_lambda for quarterLambdaInput.
 */
EditText speedInput;//V
EditText frequencyInput;//f
EditText periodInput;//T
EditText lambdaInput;//lambda
EditText halfLambdaInput;//halflambda
EditText quarterLambdaInput;//1/4 labda;
EditText eighthLambdaInput;//e labda
EditText erInput;//er

/**
 * The checked button's field gets an empty hint and a black label, while the other two fields get
 * the hint Input and blue labels.
 */
RadioButton radioLambda;
RadioButton radioFrequency;
RadioButton radioEr;

TextView lambdaLabel;
TextView erLabel;
TextView erSymbolLabel;
TextView frequencyLabel;
TextView halfLambdaUnitLabel;
TextView quarterLambdaUnitLabel;
TextView eighthLambdaUnitLabel;
TextView periodUnitLabel;//s

/**
 * Selections are stored as item positions, not as unit values, so reordering the resource arrays
 * changes what a stored position selects.
 */
Spinner frequencyUnitSpinner;//f
Spinner speedUnitSpinner;//V
Spinner lambdaUnitSpinner;//lambda

double scaleFactor1 = 1.0;
double scaleFactor2 = 1.0;
double scaleFactor3 = 1.0;
double scaleFactor4 = 1.0;

String periodUnitDefault = "s";
String lengthUnitDefault = "m";

/**
 * Empties all eight text fields. Unit labels, spinner positions and the checked mode stay as they
 * are, and nothing reaches preferences until the next pause.
 */
public final void clearInputs() {
	lambdaInput.setText("");
	frequencyInput.setText("");
	periodInput.setText("");
	halfLambdaInput.setText("");
	speedInput.setText("");
	quarterLambdaInput.setText("");
	eighthLambdaInput.setText("");
	erInput.setText("");
}
@Override
public void onCreate(Bundle savedInstanceState) 
{

	super.onCreate(savedInstanceState);
	setContentView(R.layout.wavelength);
	// The up arrow is enabled only from API level 14. Its press arrives as android.R.id.home in
	// onOptionsItemSelected, which finishes the activity.
	if(Build.VERSION.SDK_INT >= 14) {
		getActionBar().setDisplayHomeAsUpEnabled(true);
	      }
	// These must be read before any preference access below, since both file lookups use these
	// names.
	defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
	prefFileName = getResources().getString(R.string.PREF_FILE_NAME);
	fillInText = getResources().getString(R.string.FILL_IN_TEXT);	
	speedInput = (EditText) findViewById(R.id.wavelength_V);			
	halfLambdaInput = (EditText) findViewById(R.id.wavelength_half_lambda);
	lambdaInput = (EditText) findViewById(R.id.wavelength_lambda);
	frequencyInput = (EditText) findViewById(R.id.wavelength_F);
	periodInput = (EditText) findViewById(R.id.wavelength_T);
	quarterLambdaInput = (EditText) findViewById(R.id.wavelength_kwart_lambda);
	eighthLambdaInput = (EditText) findViewById(R.id.wavelength_eighth_lambda);	
	erInput = (EditText) findViewById(R.id.wavelength_er);
	
	frequencyLabel = (TextView) findViewById(R.id._wavelength_F);
	lambdaLabel = (TextView) findViewById(R.id._wavelength_lambda);
	halfLambdaUnitLabel = (TextView) findViewById(R.id.wavelength_half_lambda_);
	quarterLambdaUnitLabel = (TextView) findViewById(R.id.wavelength_kwart_lambda_);
	eighthLambdaUnitLabel = (TextView) findViewById(R.id.wavelength_eighth_lambda_);
	erLabel = (TextView) findViewById(R.id._wavelength_er);
	erSymbolLabel = (TextView) findViewById(R.id.__wavelength_er);
	periodUnitLabel = (TextView) findViewById(R.id.wavelength_T_);
	
	frequencyUnitSpinner = (Spinner) findViewById(R.id.wavelength_spinner_F);				
	// Item text comes from the array resource and uses one layout for the closed spinner and
	// another for its drop-down rows.
	ArrayAdapter<CharSequence> frequencyAdapter = 
			ArrayAdapter.createFromResource(this, R.array.freq2, R.layout.spinnerlayout);			
		
	frequencyAdapter.setDropDownViewResource(R.layout.spinner_item);
	frequencyUnitSpinner.setAdapter(frequencyAdapter);	
	// Positions 3, 0 and 2 are the starting units, and the same numbers serve as fallbacks
	// whenever no stored position exists.
	frequencyUnitSpinner.setSelection(3);
	
		
	speedUnitSpinner = (Spinner) findViewById(R.id.wavelength_spinner_V);				
	ArrayAdapter<CharSequence> speedAdapter = 
			ArrayAdapter.createFromResource(this, R.array.unit_speed, R.layout.spinnerlayout);			
		
	speedAdapter.setDropDownViewResource(R.layout.spinner_item);
	speedUnitSpinner.setAdapter(speedAdapter);	
	speedUnitSpinner.setSelection(0);	
	
	
	lambdaUnitSpinner = (Spinner) findViewById(R.id.wavelength_spinner_lambda);				
	ArrayAdapter<CharSequence> lambdaAdapter = 
			ArrayAdapter.createFromResource(this, R.array.unit_m3, R.layout.spinnerlayout);			
		
	lambdaAdapter.setDropDownViewResource(R.layout.spinner_item);
	lambdaUnitSpinner.setAdapter(lambdaAdapter);	
	lambdaUnitSpinner.setSelection(2);
	
	radioLambda = (RadioButton) findViewById(R.id.radio_wavelength_lambda);
	radioFrequency = (RadioButton) findViewById(R.id.radio_wavelength_F);
	radioEr = (RadioButton) findViewById(R.id.radio_wavelength_er);
	
	

	// Styles the fields for the radio state the layout starts with; the same three checks run
	// again after preferences have set the radios.
	if(radioLambda.isChecked()) {			
		frequencyInput.setHint("Input"); 
		erInput.setHint("Input");
		lambdaInput.setHint("");
		frequencyLabel.setTextColor(Color.BLUE);
		lambdaLabel.setTextColor(Color.BLACK);
		erLabel.setTextColor(Color.BLUE);
		erSymbolLabel.setTextColor(Color.BLUE);
		
	}
	
	radioLambda.setOnClickListener(new LambdaModeListener(this));

	  if(radioFrequency.isChecked()) {			
		lambdaInput.setHint("Input");  
		erInput.setHint("Input");
		frequencyInput.setHint("");
		lambdaLabel.setTextColor(Color.BLUE);
		frequencyLabel.setTextColor(Color.BLACK);
		erLabel.setTextColor(Color.BLUE);
		erSymbolLabel.setTextColor(Color.BLUE);
	}
	
	radioFrequency.setOnClickListener(new FrequencyModeListener(this));
	
     if(radioEr.isChecked()) {			
    	frequencyInput.setHint("Input"); 
		lambdaInput.setHint("Input");
		erInput.setHint("");
		lambdaLabel.setTextColor(Color.BLUE);
		frequencyLabel.setTextColor(Color.BLUE);
		erLabel.setTextColor(Color.BLACK);
		erSymbolLabel.setTextColor(Color.BLACK);
	}
     radioEr.setOnClickListener(new ErModeListener(this));
	
    
	Button buttonClear = (Button) findViewById(R.id.button_clear);
	buttonClear.setOnClickListener(new WavelengthClearClickListener(this));
	Button buttonCalculate = (Button) findViewById(R.id.button_wavelength);
	buttonCalculate.setOnClickListener(new WavelengthCalcConvertListener(this));

  //set fields to default values		
	lambdaInput.setText("");
	frequencyInput.setText("1");
	periodInput.setText("");
	erInput.setText("1");

//lees de eerder ingevoerde waarden uit en toepassen op de interface.
	SharedPreferences prefs1 = getSharedPreferences(prefFileName,MODE_PRIVATE);
	// Restores the last session. On a first launch with an empty file, speed, lambda and its
	// fractions come up empty, frequency, period and er read 1, the period label shows s and the
	// lambda fraction labels show m, the spinners sit at 3, 0 and 2, and only the lambda radio is
	// checked.
	speedInput.setText(prefs1.getString("wavelength_V", defaultText));
	halfLambdaInput.setText(prefs1.getString("wavelength_half_lambda", defaultText));
	frequencyInput.setText(prefs1.getString("wavelength_F", frequencyDefault));
	periodInput.setText(prefs1.getString("wavelength_T", periodDefault));
	lambdaInput.setText(prefs1.getString("wavelength_lambda", defaultText));
	quarterLambdaInput.setText(prefs1.getString("wavelength_kwart_lambda", defaultText));
	eighthLambdaInput.setText(prefs1.getString("wavelength_eighth_lambda", defaultText));
	erInput.setText(prefs1.getString("wavelength_er", erDefault));
	// Unit labels are saved as their displayed text rather than as spinner positions, so whatever
	// text they hold when paused comes back unchanged.
	periodUnitLabel.setText(prefs1.getString("wavelength_T_","s"));
	quarterLambdaUnitLabel.setText(prefs1.getString("wavelength_kwart_lambda_","m"));
	eighthLambdaUnitLabel.setText(prefs1.getString("wavelength_eighth_lambda_","m"));
	halfLambdaUnitLabel.setText(prefs1.getString("wavelength_half_lambda_","m"));
	frequencyUnitSpinner.setSelection(prefs1.getInt("wavelength_spinner_F",3));
    speedUnitSpinner.setSelection(prefs1.getInt("wavelength_spinner_V",0));
    lambdaUnitSpinner.setSelection(prefs1.getInt("wavelength_spinner_lambda",2));
	// Radios are set in the order frequency, lambda, er. If none ends up checked, none of the
	// blocks below runs, and the hints and colours applied earlier in this method remain.
	radioFrequency.setChecked(prefs1.getBoolean("radio_wavelength_F", false));
	radioLambda.setChecked(prefs1.getBoolean("radio_wavelength_lambda", true));
	radioEr.setChecked(prefs1.getBoolean("radio_wavelength_er", false));

	
  //input hints zetten
	
	
	
    if(radioFrequency.isChecked()) {			
		// Frequency mode: lambda and er become inputs, and the frequency field carries no hint.
		lambdaInput.setHint("Input");  
		erInput.setHint("Input");
		frequencyInput.setHint("");
		lambdaLabel.setTextColor(Color.BLUE);
		frequencyLabel.setTextColor(Color.BLACK);
		erLabel.setTextColor(Color.BLUE);
		erSymbolLabel.setTextColor(Color.BLUE);
	}
    
	if(radioLambda.isChecked()) {			
		frequencyInput.setHint("Input"); 
		erInput.setHint("Input");
		lambdaInput.setHint("");
		frequencyLabel.setTextColor(Color.BLUE);
		lambdaLabel.setTextColor(Color.BLACK);
		erLabel.setTextColor(Color.BLUE);
		erSymbolLabel.setTextColor(Color.BLUE);
	}
	

	
    // Each block rewrites every hint and label colour, so if several radios were stored as
    // checked, the last matching block decides the styling, and er is tested last.
    if(radioEr.isChecked()) {			
    	frequencyInput.setHint("Input"); 
		lambdaInput.setHint("Input");
		erInput.setHint("");
		lambdaLabel.setTextColor(Color.BLUE);
		frequencyLabel.setTextColor(Color.BLUE);
		erLabel.setTextColor(Color.BLACK);
		erSymbolLabel.setTextColor(Color.BLACK);
	}

}

@Override
public boolean onCreateOptionsMenu(Menu menu) 
{
    super.onCreateOptionsMenu(menu);
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.clear_help_default_menu, menu);
    // Returning true makes the inflated menu visible.
    return true;
}


@Override
public boolean onOptionsItemSelected(MenuItem item) 
{
    switch (item.getItemId()) {
        case R.id.help:
            // Opens the help screen on top of this one; this activity pauses and so saves its
            // session first.
            startActivity(new Intent(this, wavelength_help.class));
            return true;
        // Save and Reset use the defaults file, which is separate from the session file written in
        // onPause, so saved defaults survive later edits and pauses.
        case R.id.Save_Default:
        	//huidige waarden als defaults opslaan.
        	SharedPreferences.Editor defaultsEditor = getSharedPreferences(defaultFileName, MODE_PRIVATE).edit();
        	// Stores the current fields as defaults. The half, quarter and eighth lambda values
        	// are not stored here, only their unit labels.
        	defaultsEditor.putString("wavelength_V", speedInput.getText().toString());
        	defaultsEditor.putString("wavelength_F", frequencyInput.getText().toString());
        	defaultsEditor.putString("wavelength_T", periodInput.getText().toString());
        	defaultsEditor.putString("wavelength_lambda", lambdaInput.getText().toString());
        	defaultsEditor.putString("wavelength_er", erInput.getText().toString());
        	defaultsEditor.putString("wavelength_T_", periodUnitLabel.getText().toString());
        	defaultsEditor.putString("wavelength_half_lambda_", halfLambdaUnitLabel.getText().toString());
        	defaultsEditor.putString("wavelength_kwart_lambda_", quarterLambdaUnitLabel.getText().toString());
        	defaultsEditor.putString("wavelength_eighth_lambda_", eighthLambdaUnitLabel.getText().toString());
        	defaultsEditor.putInt("wavelength_spinner_F", frequencyUnitSpinner.getSelectedItemPosition());
        	defaultsEditor.putInt("wavelength_spinner_V", speedUnitSpinner.getSelectedItemPosition());
        	defaultsEditor.putInt("wavelength_spinner_lambda", lambdaUnitSpinner.getSelectedItemPosition());
        	defaultsEditor.putBoolean("radio_wavelength_F", radioFrequency.isChecked());
        	defaultsEditor.putBoolean("radio_wavelength_lambda", radioLambda.isChecked());
        	defaultsEditor.putBoolean("radio_wavelength_er", radioEr.isChecked());
        	defaultsEditor.commit();
        	return true;
        case R.id.Reset_Default:
        	//lees de defaults uit en toepassen op de interface.
        	SharedPreferences prefs2 = getSharedPreferences(defaultFileName, MODE_PRIVATE);
        	// Reset empties speed and the three lambda fractions instead of reading them, then
        	// restores the rest with the same fallbacks as onCreate. Resetting before anything was
        	// saved therefore gives the first-launch state.
        	speedInput.setText("");
        	halfLambdaInput.setText("");
        	quarterLambdaInput.setText("");
        	eighthLambdaInput.setText("");
        	frequencyInput.setText(prefs2.getString("wavelength_F", frequencyDefault));
        	periodInput.setText(prefs2.getString("wavelength_T", periodDefault));
        	lambdaInput.setText(prefs2.getString("wavelength_lambda", defaultText));
        	erInput.setText(prefs2.getString("wavelength_er", erDefault));
        	periodUnitLabel.setText(prefs2.getString("wavelength_T_","s"));
        	quarterLambdaUnitLabel.setText(prefs2.getString("wavelength_kwart_lambda_","m"));
        	eighthLambdaUnitLabel.setText(prefs2.getString("wavelength_eighth_lambda_","m"));
        	halfLambdaUnitLabel.setText(prefs2.getString("wavelength_half_lambda_","m"));
        	frequencyUnitSpinner.setSelection(prefs2.getInt("wavelength_spinner_F",3));
        	speedUnitSpinner.setSelection(prefs2.getInt("wavelength_spinner_V",0));
        	lambdaUnitSpinner.setSelection(prefs2.getInt("wavelength_spinner_lambda",2));
        	// As in onCreate, the radio order and the blocks below decide the styling, and a file
        	// with all three flags false leaves the previous styling in place.
        	radioFrequency.setChecked(prefs2.getBoolean("radio_wavelength_F", false));
        	radioLambda.setChecked(prefs2.getBoolean("radio_wavelength_lambda", true));
        	radioEr.setChecked(prefs2.getBoolean("radio_wavelength_er", false));
        	
        	  if(radioFrequency.isChecked()) {			
        		lambdaInput.setHint("Input");  
        		erInput.setHint("Input");
        		frequencyInput.setHint("");
        		lambdaLabel.setTextColor(Color.BLUE);
        		frequencyLabel.setTextColor(Color.BLACK);
        		erLabel.setTextColor(Color.BLUE);
        		erSymbolLabel.setTextColor(Color.BLUE);
        	}
            if(radioLambda.isChecked()) {			
        		frequencyInput.setHint("Input"); 
        		erInput.setHint("Input");
        		lambdaInput.setHint("");
        		frequencyLabel.setTextColor(Color.BLUE);
        		lambdaLabel.setTextColor(Color.BLACK);
        		erLabel.setTextColor(Color.BLUE);
        		erSymbolLabel.setTextColor(Color.BLUE);
        	}			
           if(radioEr.isChecked()) {			
           	frequencyInput.setHint("Input"); 
       		lambdaInput.setHint("Input");
       		erInput.setHint("");
       		lambdaLabel.setTextColor(Color.BLUE);
       		frequencyLabel.setTextColor(Color.BLUE);
       		erLabel.setTextColor(Color.BLACK);
       		erSymbolLabel.setTextColor(Color.BLACK);
       	}
        	return true;
            
        case android.R.id.home:
        	// The up arrow only closes this screen, returning to whichever activity lies below it
        	// on the back stack.
        	finish();
            return true;
        default:
            // Items not handled here go to the framework's default handling.
            return super.onOptionsItemSelected(item);
    }

}

@Override
protected void onPause() {
    super.onPause();
    // We need an editor object to make preference changes.
    SharedPreferences persistentPreferences = getSharedPreferences(prefFileName,MODE_PRIVATE);
    SharedPreferences.Editor editor = persistentPreferences.edit();
   
    // Saves the whole screen, derived fields included, under the same keys onCreate reads. A key
    // renamed here must also be renamed there, or the value silently falls back to its default.
    editor.putString("wavelength_V", speedInput.getText().toString());
    editor.putString("wavelength_half_lambda", halfLambdaInput.getText().toString());
    editor.putString("wavelength_F", frequencyInput.getText().toString());
    editor.putString("wavelength_T", periodInput.getText().toString());
    editor.putString("wavelength_lambda", lambdaInput.getText().toString());
    editor.putString("wavelength_kwart_lambda", quarterLambdaInput.getText().toString());
    editor.putString("wavelength_eighth_lambda", eighthLambdaInput.getText().toString());
    editor.putString("wavelength_er", erInput.getText().toString());
    editor.putString("wavelength_T_", periodUnitLabel.getText().toString());
    editor.putString("wavelength_half_lambda_", halfLambdaUnitLabel.getText().toString());
    editor.putString("wavelength_kwart_lambda_", quarterLambdaUnitLabel.getText().toString());
    editor.putString("wavelength_eighth_lambda_", eighthLambdaUnitLabel.getText().toString());
    editor.putInt("wavelength_spinner_F", frequencyUnitSpinner.getSelectedItemPosition());
    editor.putInt("wavelength_spinner_V", speedUnitSpinner.getSelectedItemPosition());
    editor.putInt("wavelength_spinner_lambda", lambdaUnitSpinner.getSelectedItemPosition());
    editor.putBoolean("radio_wavelength_F", radioFrequency.isChecked());
    editor.putBoolean("radio_wavelength_lambda", radioLambda.isChecked());
    editor.putBoolean("radio_wavelength_er", radioEr.isChecked());
    // Commit the edits!
    editor.commit();
    
 }

}
