/*
 * Activity that collects speed, frequency, period, wavelength (with its half, quarter and eighth)
 * and relative permittivity, with unit spinners and three radio buttons that pick a mode. Listener
 * objects built with this activity handle the mode buttons and the Convert button. onCreate binds
 * the views, fills the spinners from array resources, then restores the last session from the
 * prefFileName preferences. onPause writes the same keys back, so the screen reopens as it was
 * left. A second preferences file, defaultFileName, is written only by Save Default and read only
 * by Reset Default.
 */
package mwave.mwcalculator_pro;

import android.app.ActionBar;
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
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Fields are package-private, so listener classes that receive this activity can read and change
 * them directly.
 */
public class wavelength_new_calc extends Activity {

	// Definition of Edit Text
	
		EditText editV;
		EditText editHalfLambda;
		EditText editF;
		EditText editT;
		EditText editLambda;
		EditText editKwartLambda;
		EditText editEighthLambda;
		EditText editEr;
		
	// Definition of Label Text
		
		TextView labelF;
		TextView labelEr2;
		TextView labelEr;
		TextView labelLambda;
		TextView labelT;
		TextView labelKwartLambda;
		TextView labelEighthLambda;
		TextView labelHalfLambda;
			
	// Definition of Spinner Button
		
		Spinner spinnerV;
		Spinner spinnerLambda;
		Spinner spinnerF;
	
	// Definition of Radio Button
		
		RadioButton radioF;
		RadioButton radioLambda;
		RadioButton radioEr;
		
	// Default File Name & Prefs File Name
		
	  public String prefFileName;
	  public String defaultFileName;
		 
	// Fill in text string
		  
	  public String fillInText;
	  
	// Unit scale factors and unit labels
		  
	 double speedScale=1;
	  double freqScale=1;
	  double lengthScale=1;
	  double impedanceScale=1;
	  String unitTime="s";
	  String unitLength="m";
	  
	// Create a Initial value for EditText
	  
	  private String defaultText="";
	  /**
	   * Fallbacks for a missing preference key. Frequency, period and permittivity become "1", so
	   * those inputs are never empty on first run.
	   */
	  private String defaultFreq="1";
	  private String defaultT="1";
	  private String defaultEr="1";
   	  
   		@Override  
	public void onCreate(Bundle savedInstanceState) {  
		super.onCreate(savedInstanceState);  
        setContentView(R.layout.wavelength);  
        
      // getActionBar is used only on API 14 and up. Pressing the resulting home arrow reaches
      // onOptionsItemSelected, which calls finish().
      if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH){
 		 ActionBar actionBar = getActionBar();
 		actionBar.setDisplayHomeAsUpEnabled(true);
 	 }
      
      defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
      prefFileName = getResources().getString(R.string.PREF_FILE_NAME);
      fillInText = getResources().getString(R.string.FILL_IN_TEXT);
      
         // Initialize EditText and labels
      
		editV = (EditText)findViewById(R.id.wavelength_V);
		editHalfLambda = (EditText)findViewById(R.id.wavelength_half_lambda);
		editLambda = (EditText)findViewById(R.id.wavelength_lambda);
		editF = (EditText)findViewById(R.id.wavelength_F);
		editT = (EditText)findViewById(R.id.wavelength_T);
		editKwartLambda = (EditText)findViewById(R.id.wavelength_kwart_lambda);
		editEighthLambda = (EditText)findViewById(R.id.wavelength_eighth_lambda);
		editEr = (EditText)findViewById(R.id.wavelength_er);
		
		labelF = (TextView)findViewById(R.id._wavelength_F);
		labelLambda = (TextView)findViewById(R.id._wavelength_lambda);
		labelHalfLambda = (TextView)findViewById(R.id.wavelength_half_lambda_);
		labelKwartLambda = (TextView)findViewById(R.id.wavelength_kwart_lambda_);
		labelEighthLambda = (TextView)findViewById(R.id.wavelength_eighth_lambda_);
		labelEr = (TextView)findViewById(R.id._wavelength_er);
		labelEr2 = (TextView)findViewById(R.id.__wavelength_er);
		labelT = (TextView)findViewById(R.id.wavelength_T_);
		  
		spinnerF = (Spinner) findViewById(R.id.wavelength_spinner_F);
		spinnerV = (Spinner) findViewById(R.id.wavelength_spinner_V);
		spinnerLambda = (Spinner) findViewById(R.id.wavelength_spinner_lambda);
		
		  // Spinner entries come from array resources. The positions 3, 0 and 2 set here, and the
		  // positions saved to preferences, are indexes into those arrays, so reordering an array
		  // changes which unit a stored index selects.
		  ArrayAdapter<CharSequence>	spinnerFadapter = ArrayAdapter.createFromResource(
					this, R.array.freq2, R.layout.spinnerlayout);
			spinnerFadapter.setDropDownViewResource(R.layout.spinner_item);
			spinnerF.setAdapter(spinnerFadapter);
			spinnerF.setSelection(3);
			
			ArrayAdapter<CharSequence>	spinnerVadapter = ArrayAdapter.createFromResource(
					this, R.array.unit_speed, R.layout.spinnerlayout);
			spinnerVadapter.setDropDownViewResource(R.layout.spinner_item);
			spinnerV.setAdapter(spinnerVadapter);
			spinnerV.setSelection(0);
			
			ArrayAdapter<CharSequence>	spinnerLambdaadapter = ArrayAdapter.createFromResource(
					this, R.array.unit_m3, R.layout.spinnerlayout);
			spinnerLambdaadapter.setDropDownViewResource(R.layout.spinner_item);
			spinnerLambda.setAdapter(spinnerLambdaadapter);
			spinnerLambda.setSelection(2);
		
		
        // Initialize Radio Button
			
		radioLambda = (RadioButton)findViewById(R.id.radio_wavelength_lambda);
		radioF = (RadioButton)findViewById(R.id.radio_wavelength_F);
		radioEr = (RadioButton)findViewById(R.id.radio_wavelength_er);
		
		  // These blocks style the fields from the layout's initial checked state, before any
		  // saved state is applied. Each radio button also gets its own listener holding this
		  // activity.
		  if (radioLambda.isChecked()) {  
			  editLambda.setHint("");
			  editF.setHint("Input");
			  editEr.setHint("Input");
			  labelLambda.setTextColor(Color.BLACK);
			  labelF.setTextColor(Color.BLUE);
			  labelEr.setTextColor(Color.BLUE);
			  labelEr2.setTextColor(Color.BLUE);
			    }
		 radioLambda.setOnClickListener(new NewCalcFirstModeListener(this));
		
		if (radioF.isChecked()) {  
			editLambda.setHint("Input");
			  editF.setHint("");
			  editEr.setHint("Input");
			  labelLambda.setTextColor(Color.BLUE);
			  labelF.setTextColor(Color.BLACK);
			  labelEr.setTextColor(Color.BLUE);
			  labelEr2.setTextColor(Color.BLUE);
			    }
		radioF.setOnClickListener(new NewCalcSecondModeListener(this));
		
		if (radioEr.isChecked()) {  
			editLambda.setHint("Input");
			  editF.setHint("Input");
			  editEr.setHint("");
			  labelLambda.setTextColor(Color.BLUE);
			  labelF.setTextColor(Color.BLUE);
			  labelEr.setTextColor(Color.BLACK);
			  labelEr2.setTextColor(Color.BLACK);
			    }
		radioEr.setOnClickListener(new NewCalcThirdModeListener(this));
		
	       ((Button)findViewById(R.id.button_wavelength)).setOnClickListener(new NewCalcConvertListener(this));
	       
	       // Get Preference File
	       
	       editLambda.setText("");
	       editF.setText("1");
	       editT.setText("");
	       editEr.setText("1");
	       // Saved values from the last session override the setText values just above. A missing
	       // key yields its fallback: on first run frequency, period and permittivity show "1",
	       // lambda is checked, and the spinners sit at positions 3, 0 and 2.
	       SharedPreferences settings = getSharedPreferences(prefFileName,Activity.MODE_PRIVATE);
	       
	       editV.setText(settings.getString("wavelength_V", ""));
	       editHalfLambda.setText(settings.getString("wavelength_half_lambda", ""));
	       editF.setText(settings.getString("wavelength_F", defaultFreq));
	       editT.setText(settings.getString("wavelength_T", defaultT));
      	   editLambda.setText(settings.getString("wavelength_lambda", ""));
	       editKwartLambda.setText(settings.getString("wavelength_kwart_lambda", ""));
	       editEighthLambda.setText(settings.getString("wavelength_eighth_lambda", ""));
	       editEr.setText(settings.getString("wavelength_er", defaultEr));
	       
	       // Unit labels are restored as plain text, so the unit last shown is kept. Period
	       // defaults to "s" and the wavelength fractions to "m".
	       labelT.setText(settings.getString("wavelength_T_", "s"));
	       labelKwartLambda.setText(settings.getString("wavelength_kwart_lambda_", "m"));
	       labelEighthLambda.setText(settings.getString("wavelength_eighth_lambda_", "m"));
	       labelHalfLambda.setText(settings.getString("wavelength_half_lambda_", "m"));
	       
	       spinnerF.setSelection(settings.getInt("wavelength_spinner_F", 3));
	       spinnerV.setSelection(settings.getInt("wavelength_spinner_V", 0));
	       spinnerLambda.setSelection(settings.getInt("wavelength_spinner_lambda", 2));
	       
	       // The three checked states are stored as separate booleans. The fallbacks leave lambda
	       // checked and the other two unchecked.
	       radioF.setChecked(settings.getBoolean("radio_wavelength_F", false));
	       radioLambda.setChecked(settings.getBoolean("radio_wavelength_lambda", true));
	       radioEr.setChecked(settings.getBoolean("radio_wavelength_er", false));
	       
	       // Restyling after the restore: a checked mode gets an empty hint and a black label,
	       // an unchecked one the "Input" hint and a blue label. The restore step in Reset_Default
	       // below repeats this logic.
	       if (radioF.isChecked()) {  
				  editF.setHint("");
				  labelF.setTextColor(Color.BLACK);
				    }
				else {editF.setHint("Input");
				labelF.setTextColor(Color.BLUE);}
	       
	       if (radioLambda.isChecked()) {  
				 editLambda.setHint("");
				labelLambda.setTextColor(Color.BLACK);
				    }
				else {editLambda.setHint("Input");
				labelLambda.setTextColor(Color.BLUE);}
	       
	       if (radioEr.isChecked()) {  
				  editEr.setHint("");
				  labelEr.setTextColor(Color.BLACK);
				  labelEr2.setTextColor(Color.BLACK);
				    }
				else {editEr.setHint("Input");
				labelEr.setTextColor(Color.BLUE);
				labelEr2.setTextColor(Color.BLUE);}
	       
	 }               
	 
	    
      /**
       * Inflates the Save Default, Reset Default and Help items handled below; returning true lets
       * the menu show.
       */
      @Override
	  public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.clear_help_default_menu, menu);
		return true;
	}

	
		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			switch (item.getItemId()){
			// Copies the current inputs, unit labels, spinner positions and radio states into the
			// defaults file. Unlike onPause, it does not store the half, quarter and eighth
			// wavelength field values. commit writes synchronously.
			case R.id.Save_Default:
				SharedPreferences savedefaultvalue = getSharedPreferences(defaultFileName,Activity.MODE_PRIVATE);
				SharedPreferences.Editor editor = savedefaultvalue.edit();
				   
			       editor.putString("wavelength_V", editV.getText().toString());
			       editor.putString("wavelength_F", editF.getText().toString());
			       editor.putString("wavelength_T", editT.getText().toString());
			       editor.putString("wavelength_lambda", editLambda.getText().toString());
			       editor.putString("wavelength_er", editEr.getText().toString());
			       editor.putString("wavelength_T_", labelT.getText().toString());
			       editor.putString("wavelength_half_lambda_", labelHalfLambda.getText().toString());
			       editor.putString("wavelength_kwart_lambda_", labelKwartLambda.getText().toString());
			       editor.putString("wavelength_eighth_lambda_", labelEighthLambda.getText().toString());
			       
			       editor.putInt("wavelength_spinner_F", spinnerF.getSelectedItemPosition());
			        editor.putInt("wavelength_spinner_V", spinnerV.getSelectedItemPosition());
			        editor.putInt("wavelength_spinner_lambda", spinnerLambda.getSelectedItemPosition());
			        editor.putBoolean("radio_wavelength_F", radioF.isChecked());
			        editor.putBoolean("radio_wavelength_lambda", radioLambda.isChecked());
			       editor.putBoolean("radio_wavelength_er", radioEr.isChecked());
			       editor.commit();
				
				return true;
			// Blanks speed and the three wavelength fractions, then reloads everything else from
			// the defaults file. If nothing was ever saved, the same fallbacks as in onCreate
			// apply, so this also returns the screen to its first-run state.
			case R.id.Reset_Default:
				 SharedPreferences getdefaultvalue = getSharedPreferences(defaultFileName,Activity.MODE_PRIVATE);
				  editV.setText("");
			       editHalfLambda.setText("");
			       editKwartLambda.setText("");
			       editEighthLambda.setText("");
			       editF.setText(getdefaultvalue.getString("wavelength_F", defaultFreq));
			       editT.setText(getdefaultvalue.getString("wavelength_T", defaultT));
			       editLambda.setText(getdefaultvalue.getString("wavelength_lambda", ""));	       
			       editEr.setText(getdefaultvalue.getString("wavelength_er", defaultEr));
			       
			       labelT.setText(getdefaultvalue.getString("wavelength_T_", "s"));
			       labelKwartLambda.setText(getdefaultvalue.getString("wavelength_kwart_lambda_", "m"));
			       labelEighthLambda.setText(getdefaultvalue.getString("wavelength_eighth_lambda_", "m"));
			       labelHalfLambda.setText(getdefaultvalue.getString("wavelength_half_lambda_", "m"));
			       
			       spinnerF.setSelection(getdefaultvalue.getInt("wavelength_spinner_F", 3));
			       spinnerV.setSelection(getdefaultvalue.getInt("wavelength_spinner_V", 0));
			       spinnerLambda.setSelection(getdefaultvalue.getInt("wavelength_spinner_lambda", 2));
			       
			       radioF.setChecked(getdefaultvalue.getBoolean("radio_wavelength_F", false));
			       radioLambda.setChecked(getdefaultvalue.getBoolean("radio_wavelength_lambda", true));
			       radioEr.setChecked(getdefaultvalue.getBoolean("radio_wavelength_er", false));
			       
			       // This must run after the setChecked calls above, since each hint and label
			       // color is chosen from the checked state that was just restored.
			       if (radioF.isChecked()) {  
						  editF.setHint("");
						  labelF.setTextColor(Color.BLACK);
						    }
						else {editF.setHint("Input");
						labelF.setTextColor(Color.BLUE);}
			       
			       if (radioLambda.isChecked()) {  
						 editLambda.setHint("");
						labelLambda.setTextColor(Color.BLACK);
						    }
						else {editLambda.setHint("Input");
						labelLambda.setTextColor(Color.BLUE);}
			       
			       if (radioEr.isChecked()) {  
						  editEr.setHint("");
						  labelEr.setTextColor(Color.BLACK);
						  labelEr2.setTextColor(Color.BLACK);
						    }
						else {editEr.setHint("Input");
						labelEr.setTextColor(Color.BLUE);
						labelEr2.setTextColor(Color.BLUE);}
			       
			       return true;
			case R.id.help:
				// Opens the separate help activity. This screen stays underneath and is shown
				// again on return.
				Intent helpintent=new Intent(this, wavelength_help.class);
				   this.startActivity(helpintent);
				   return true;
			case android.R.id.home:
				finish();
				return true;
			// Any other item goes to the default Activity handling, which decides the return
			// value.
			default:
				return super.onOptionsItemSelected(item);
			}
			
		}

      
      /**
       * Autosaves on every pause under the same keys that onCreate reads. A key renamed here must
       * also be renamed in onCreate, Save Default and Reset Default, or the value silently falls
       * back to its default. commit blocks the UI thread until the write finishes.
       */
      @Override
      protected void onPause() {
      	super.onPause();
      	SharedPreferences savevalue = getSharedPreferences(prefFileName,Activity.MODE_PRIVATE);
      	
      	SharedPreferences.Editor editor = savevalue.edit();  	
  	
  	editor.putString("wavelength_V", editV.getText().toString());
    editor.putString("wavelength_half_lambda", editHalfLambda.getText().toString());
    editor.putString("wavelength_F", editF.getText().toString());
    editor.putString("wavelength_T", editT.getText().toString());
    editor.putString("wavelength_lambda", editLambda.getText().toString());
    editor.putString("wavelength_kwart_lambda", editKwartLambda.getText().toString());
    editor.putString("wavelength_eighth_lambda", editEighthLambda.getText().toString());
    editor.putString("wavelength_er", editEr.getText().toString());
    editor.putString("wavelength_T_", labelT.getText().toString());
    editor.putString("wavelength_half_lambda_", labelHalfLambda.getText().toString());
    editor.putString("wavelength_kwart_lambda_", labelKwartLambda.getText().toString());
    editor.putString("wavelength_eighth_lambda_", labelEighthLambda.getText().toString());
    
    editor.putInt("wavelength_spinner_F", spinnerF.getSelectedItemPosition());
 	editor.putInt("wavelength_spinner_V", spinnerV.getSelectedItemPosition());
 	editor.putInt("wavelength_spinner_lambda", spinnerLambda.getSelectedItemPosition());
 	editor.putBoolean("radio_wavelength_F", radioF.isChecked());
 	editor.putBoolean("radio_wavelength_lambda", radioLambda.isChecked());
    editor.putBoolean("radio_wavelength_er", radioEr.isChecked());
    
    editor.commit();
     	
      }
  
}
