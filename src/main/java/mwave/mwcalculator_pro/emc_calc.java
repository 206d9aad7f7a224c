/*
 * Runs an EMC calculator screen with eleven text inputs, eight unit spinners, four mode radio
 * buttons, a clear button and a calculate button, and keeps their contents between visits.
 * onCreate looks up the views and fills the spinners from array resources. It then hands this
 * activity to one listener object per radio and button, restores the last session from the
 * prefFileName preferences and repaints the mode highlight. onPause writes the same keys back to
 * that file, while the Save_Default and Reset_Default menu items store to and reload from a second
 * file, defaultFileName. The checked radio's field gets the "Input" hint and a blue label, and the
 * other three get a blank hint and black labels.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

public class emc_calc extends Activity
{
	/**
	 * Unit selectors whose selected positions, not the item text, are saved and restored, so the
	 * order of entries in the array resources must stay fixed.
	 */
	Spinner frequencySpinner;
	Spinner bandwidthSpinner;
	Spinner powerTxSpinner;
	Spinner powerRxSpinner;
	Spinner eirpSpinner;
	Spinner eirpDensitySpinner;
	Spinner erpSpinner;
	Spinner fieldStrengthSpinner;
	
	/**
	 * Each of these eleven inputs has its text saved and restored under its own preference key,
	 * and clearFields empties all of them.
	 */
	EditText frequencyInput;
	EditText bandwidthInput;
	EditText distanceInput;
	EditText powerTxInput;
	EditText powerRxInput;
	EditText fieldStrengthInput;
	EditText eirpInput;
	EditText eirpDensityInput;
	EditText erpInput;
	EditText gainTxInput;
	EditText gainRxInput;
	
	/**
	 * The four power and field-strength labels are recoloured to show the chosen mode, and
	 * distanceLabel shows the saved distance followed by "m".
	 */
	TextView distanceLabel;
	TextView powerTxLabel;
	TextView eirpLabel;
	TextView powerRxLabel;
	TextView fieldStrengthLabel;
	
	/**
	 * These pick which of the four quantities gets the "Input" hint, and each checked state is
	 * saved as its own boolean.
	 */
	RadioButton powerTxRadio;
	RadioButton powerRxRadio;
	RadioButton eirpRadio;
	RadioButton fieldStrengthRadio;
	
	/**
	 * Names of two SharedPreferences files, read from string resources in onCreate: prefFileName
	 * holds the state written on every pause, and defaultFileName holds the values stored by the
	 * Save_Default menu item.
	 */
	public String prefFileName;
	public String defaultFileName;
	public String fillInText;
	String unitText;
		
	double scaleB=1, scaleC=1, scaleD=1, scaleE=1, scaleF=1, scaleG=1, scaleH=1, scaleJ=1;
	boolean flagK=false, flagL=false;
	
	/**
	 * Empties every text input but leaves the spinners, radio buttons, hints and label colours as
	 * they are.
	 */
	public final void clearFields()
	{
		this.gainRxInput.setText("");
		this.gainTxInput.setText("");
		this.powerRxInput.setText("");
		this.fieldStrengthInput.setText("");
		this.powerTxInput.setText("");
		this.distanceInput.setText("");
		this.frequencyInput.setText("");
		this.bandwidthInput.setText("");
		this.eirpInput.setText("");
		this.eirpDensityInput.setText("");
		this.erpInput.setText("");
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// Must come before the findViewById calls below, which look views up in this layout and
		// would return null before it is set.
		setContentView(R.layout.emc);
		
		// getActionBar is not called on older platforms, so those get no Up button.
		if (Build.VERSION.SDK_INT >= 14)
		{

			// Show the Up button in the action bar.
			getActionBar().setDisplayHomeAsUpEnabled(true);

		}
		
		// If both resources named the same file, onPause would overwrite the stored default with
		// each session's values, so the two names must differ.
		prefFileName = this.getResources().getString(R.string.PREF_FILE_NAME);
		
    	defaultFileName = this.getResources().getString(R.string.DEFAULT_FILE_NAME);
    	
    	fillInText = this.getResources().getString(R.string.FILL_IN_TEXT);
		
		// The ids match the preference keys used below (emc_F, emc_BW and so on), but ids and keys
		// are separate names and have to be kept in step by hand.
		this.frequencyInput = (EditText)findViewById(R.id.emc_F);
		this.bandwidthInput = (EditText)findViewById(R.id.emc_BW);
		this.distanceInput = (EditText)findViewById(R.id.emc_R);	
		this.powerTxInput = (EditText)findViewById(R.id.emc_Pt);
		this.powerRxInput = (EditText)findViewById(R.id.emc_Pr);
		this.fieldStrengthInput = (EditText)findViewById(R.id.emc_E);
		this.eirpInput = (EditText)findViewById(R.id.emc_EIRP);
		this.eirpDensityInput = (EditText)findViewById(R.id.emc_EIRP_DENS);
		this.erpInput = (EditText)findViewById(R.id.emc_ERP);
		this.gainTxInput = (EditText)findViewById(R.id.emc_Gt);
		this.gainRxInput = (EditText)findViewById(R.id.emc_Gr);
		
		
		// use the phone-style keypad for these inputs on such devices
    		if (((global_var) this.getApplication()).isAmazonLegacy())
    		{
    			// Frequency, bandwidth, distance and EIRP density keep their layout input types,
    			// and only these seven are switched.
    			powerTxInput.setRawInputType(InputType.TYPE_CLASS_PHONE);
    			powerRxInput.setRawInputType(InputType.TYPE_CLASS_PHONE);
    			fieldStrengthInput.setRawInputType(InputType.TYPE_CLASS_PHONE);			
    			gainTxInput.setRawInputType(InputType.TYPE_CLASS_PHONE);
    			gainRxInput.setRawInputType(InputType.TYPE_CLASS_PHONE);
    			eirpInput.setRawInputType(InputType.TYPE_CLASS_PHONE);
    			erpInput.setRawInputType(InputType.TYPE_CLASS_PHONE);
    		}
		
        this.distanceLabel = (TextView)findViewById(R.id.emc_E2_);
        this.powerTxLabel = (TextView)findViewById(R.id._emc_Pt);
        this.eirpLabel = (TextView)findViewById(R.id._emc_EIRP);
        this.powerRxLabel = (TextView)findViewById(R.id._emc_Pr);
        this.fieldStrengthLabel = (TextView)findViewById(R.id._emc_E);
        
        this.frequencySpinner = (Spinner)findViewById(R.id.emc_spinner_F);
        this.bandwidthSpinner = (Spinner)findViewById(R.id.emc_spinner_BW);
        this.powerTxSpinner = (Spinner)findViewById(R.id.emc_spinner_Pt);
        this.powerRxSpinner = (Spinner)findViewById(R.id.emc_spinner_Pr);
        this.eirpSpinner = (Spinner)findViewById(R.id.emc_spinner_EIRP);
        this.eirpDensitySpinner = (Spinner)findViewById(R.id.emc_spinner_EIRP_DENS);
        this.erpSpinner = (Spinner)findViewById(R.id.emc_spinner_ERP);
        this.fieldStrengthSpinner = (Spinner)findViewById(R.id.emc_spinner_E);

        // Each spinner gets its own adapter built from an array resource, with spinnerlayout
        // drawing the closed spinner and spinner_item the drop-down rows. The positions chosen
        // here are replaced further down by the restored ones, whose fallbacks use the same
        // numbers, so change both together.
        ArrayAdapter<CharSequence> frequencyAdapter = ArrayAdapter.createFromResource
        (
                	this, R.array.freq2, R.layout.spinnerlayout
        );
        
        frequencyAdapter.setDropDownViewResource(R.layout.spinner_item);
        frequencySpinner.setAdapter(frequencyAdapter);
        frequencySpinner.setSelection(3);
        
        // Transmit power, receive power, EIRP and ERP all list the same unit array, each through
        // its own adapter instance, and all start on position 4.
        ArrayAdapter<CharSequence> powerTxAdapter = ArrayAdapter.createFromResource
        (
                	this, R.array.unit_dbm_watt2, R.layout.spinnerlayout
        );
        
        powerTxAdapter.setDropDownViewResource(R.layout.spinner_item);
        
        powerTxSpinner.setAdapter(powerTxAdapter);
        powerTxSpinner.setSelection(4);
        
        
        ArrayAdapter<CharSequence> powerRxAdapter = ArrayAdapter.createFromResource
        (
                	this, R.array.unit_dbm_watt2, R.layout.spinnerlayout
        );
        
        powerRxAdapter.setDropDownViewResource(R.layout.spinner_item);
        
        powerRxSpinner.setAdapter(powerRxAdapter);
        powerRxSpinner.setSelection(4);
        
        
        ArrayAdapter<CharSequence> eirpAdapter = ArrayAdapter.createFromResource
        (
                	this, R.array.unit_dbm_watt2, R.layout.spinnerlayout
        );
        
        eirpAdapter.setDropDownViewResource(R.layout.spinner_item);
        
        eirpSpinner.setAdapter(eirpAdapter);
        eirpSpinner.setSelection(4);
        
        
        ArrayAdapter<CharSequence> erpAdapter = ArrayAdapter.createFromResource
        (
                	this, R.array.unit_dbm_watt2, R.layout.spinnerlayout
        );
        
        erpAdapter.setDropDownViewResource(R.layout.spinner_item);
        
        erpSpinner.setAdapter(erpAdapter);
        erpSpinner.setSelection(4);
        
        
        // Field strength and EIRP density use their own unit arrays, so their positions (6 and 7)
        // index different lists from the power spinners.
        ArrayAdapter<CharSequence> fieldStrengthAdapter = ArrayAdapter.createFromResource
        (
                	this, R.array.unit_density_v_dbv, R.layout.spinnerlayout
        );
        
        fieldStrengthAdapter.setDropDownViewResource(R.layout.spinner_item);
        
        fieldStrengthSpinner.setAdapter(fieldStrengthAdapter);
        fieldStrengthSpinner.setSelection(6);
        
        
        // Bandwidth uses the same unit list as frequency but starts on position 1 instead of 3.
        ArrayAdapter<CharSequence> bandwidthAdapter = ArrayAdapter.createFromResource
        (
                	this, R.array.freq2, R.layout.spinnerlayout
        );
        
        bandwidthAdapter.setDropDownViewResource(R.layout.spinner_item);
        
        bandwidthSpinner.setAdapter(bandwidthAdapter);
        bandwidthSpinner.setSelection(1);
        
        
        ArrayAdapter<CharSequence> eirpDensityAdapter = ArrayAdapter.createFromResource
        (
                	this, R.array.unit_dbm_watt2_dens, R.layout.spinnerlayout
        );
        
        eirpDensityAdapter.setDropDownViewResource(R.layout.spinner_item);
        
        eirpDensitySpinner.setAdapter(eirpDensityAdapter);
        eirpDensitySpinner.setSelection(7);
		
		this.powerTxRadio = (RadioButton)findViewById(R.id.emc_radio_Pt);
		this.powerRxRadio = (RadioButton)findViewById(R.id.emc_radio_Pr);
		this.eirpRadio = (RadioButton)findViewById(R.id.emc_radio_EIRP);
		this.fieldStrengthRadio = (RadioButton)findViewById(R.id.emc_radio_E);
		
		// First highlight pass, using the checked states defined in the layout; the pass after the
		// preference restore repaints for the saved states.
		if(this.powerTxRadio.isChecked())
		{
			this.powerTxInput.setHint("Input");
			this.eirpInput.setHint("");
			this.powerRxInput.setHint("");
			this.fieldStrengthInput.setHint("");
	             
			// Blue marks the label of the quantity to enter, and the other three are set black.
			this.powerTxLabel.setTextColor(Color.parseColor("#0000FF"));	
			this.eirpLabel.setTextColor(Color.parseColor("#000000"));
			this.powerRxLabel.setTextColor(Color.parseColor("#000000"));
			this.fieldStrengthLabel.setTextColor(Color.parseColor("#000000"));
		}
		
		// Each radio gets a listener built with this activity, paired as follows: powerTx uses
		// EmcFirstModeListener, eirp EmcSecondModeListener, powerRx EmcThirdModeListener and
		// fieldStrength EModeClickListener.
		this.powerTxRadio.setOnClickListener(new EmcFirstModeListener(this));
		
		if(this.powerRxRadio.isChecked())
		{
			this.powerRxInput.setHint("Input");
			this.eirpInput.setHint("");
			this.powerTxInput.setHint("");
			this.fieldStrengthInput.setHint("");
	             
			this.powerTxLabel.setTextColor(Color.parseColor("#000000"));	
			this.eirpLabel.setTextColor(Color.parseColor("#000000"));
			this.powerRxLabel.setTextColor(Color.parseColor("#0000FF"));
			this.fieldStrengthLabel.setTextColor(Color.parseColor("#000000"));
		}
		
		this.powerRxRadio.setOnClickListener(new EmcThirdModeListener(this));
		
		if(this.eirpRadio.isChecked())
		{
			this.powerTxInput.setHint("");
			this.eirpInput.setHint("Input");
			this.powerRxInput.setHint("");
			this.fieldStrengthInput.setHint("");
	             
			this.powerTxLabel.setTextColor(Color.parseColor("#000000"));	
			this.eirpLabel.setTextColor(Color.parseColor("#0000FF"));
			this.powerRxLabel.setTextColor(Color.parseColor("#000000"));
			this.fieldStrengthLabel.setTextColor(Color.parseColor("#000000"));
		}
		
		this.eirpRadio.setOnClickListener(new EmcSecondModeListener(this));
		
		if(this.fieldStrengthRadio.isChecked())
		{
			this.powerTxInput.setHint("");
			this.eirpInput.setHint("");
			this.powerRxInput.setHint("");
			this.fieldStrengthInput.setHint("Input");
	             
			this.powerTxLabel.setTextColor(Color.parseColor("#000000"));	
			this.eirpLabel.setTextColor(Color.parseColor("#000000"));
			this.powerRxLabel.setTextColor(Color.parseColor("#000000"));
			this.fieldStrengthLabel.setTextColor(Color.parseColor("#0000FF"));
		}
		
		this.fieldStrengthRadio.setOnClickListener(new EModeClickListener(this));
		
		// Both button listeners are built with this activity, so they can reach its
		// package-private view fields.
		final Button clearButton = (Button)findViewById(R.id.button_clear);
		
		clearButton.setOnClickListener(new ClearButtonClickListener(this));
		
		final Button emcButton = (Button)findViewById(R.id.button_emc);
		
        // The input method manager is fetched once here and handed to the calculate listener along
        // with the activity.
        final InputMethodManager inputMgr = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
        
        emcButton.setOnClickListener(new CalcButtonClickListener(this, inputMgr));
		
		// set a default configuration
		// however, it is overwritten below by the last saved user configuration
		this.distanceInput.setText("3");
		this.frequencyInput.setText("2");
		this.bandwidthInput.setText("");
		this.gainRxInput.setText("0");
		this.gainTxInput.setText("3");
		
		 // load user configuration from defined SharedPreference variables
	    	// EMC variables from last user configuration
	     	SharedPreferences user_config = this.getSharedPreferences(prefFileName, 0);
	     	
	     	// Restores the last session from prefFileName using the keys onPause writes. The
	     	// fallbacks repeat the hard-coded values above and add "10" for transmit power, so on
	     	// a first run frequency shows 2, distance 3, transmit power 10, transmit gain 3,
	     	// receive gain 0, and the rest stay empty.
	     	this.frequencyInput.setText(user_config.getString("emc_F", "2"));
	     	this.bandwidthInput.setText(user_config.getString("emc_BW", ""));
	     	this.distanceInput.setText(user_config.getString("emc_R", "3"));
	     	this.powerTxInput.setText(user_config.getString("emc_Pt", "10"));
	     	this.powerRxInput.setText(user_config.getString("emc_Pr", ""));
	     	this.fieldStrengthInput.setText(user_config.getString("emc_E", ""));
	     	this.eirpInput.setText(user_config.getString("emc_EIRP", ""));
	     	this.eirpDensityInput.setText(user_config.getString("emc_EIRP_DENS", ""));
	     	this.erpInput.setText(user_config.getString("emc_ERP", ""));
	     	this.gainTxInput.setText(user_config.getString("emc_Gt", "3"));
	     	this.gainRxInput.setText(user_config.getString("emc_Gr", "0"));
	     	
	     	// Saved spinner positions are applied as indices, and the fallbacks match the
	     	// positions set on the adapters above.
	     	this.frequencySpinner.setSelection(user_config.getInt("emc_spinner_F", 3));
	     	this.bandwidthSpinner.setSelection(user_config.getInt("emc_spinner_BW", 1));
	     	this.powerTxSpinner.setSelection(user_config.getInt("emc_spinner_Pt", 4));
	     	this.powerRxSpinner.setSelection(user_config.getInt("emc_spinner_Pr", 4));
	     	this.eirpSpinner.setSelection(user_config.getInt("emc_spinner_EIRP", 4));
	     	this.eirpDensitySpinner.setSelection(user_config.getInt("emc_spinner_EIRP_DENS", 7));
	     	this.erpSpinner.setSelection(user_config.getInt("emc_spinner_ERP", 4));
	     	this.fieldStrengthSpinner.setSelection(user_config.getInt("emc_spinner_E", 6));
	     	
	     	// With no saved data, only powerTx ends up checked. If more than one radio is still
	     	// checked afterwards, every matching block below runs, and the last one in the order
	     	// Pt, Pr, EIRP, E sets the final hints and colours.
	     	this.powerTxRadio.setChecked(user_config.getBoolean("emc_radio_Pt", true));
	     	this.powerRxRadio.setChecked(user_config.getBoolean("emc_radio_Pr", false));
	     	this.eirpRadio.setChecked(user_config.getBoolean("emc_radio_EIRP", false));
	     	this.fieldStrengthRadio.setChecked(user_config.getBoolean("emc_radio_E", false));
	     	
	     	// Built from the saved string, not from distanceInput, so with no saved emc_R the
	     	// label reads just "m" although the input shows 3.
	     	this.distanceLabel.setText(user_config.getString("emc_R", "")+"m");
	     	
	     	// Second highlight pass, now for the restored radio states; it only sets hints and
	     	// colours and, unlike the Reset_Default branch, leaves the restored texts in place.
	     	if(this.powerTxRadio.isChecked())
		{
			this.powerTxInput.setHint("Input");
			this.eirpInput.setHint("");
			this.powerRxInput.setHint("");
			this.fieldStrengthInput.setHint("");
	             
			this.powerTxLabel.setTextColor(Color.parseColor("#0000FF"));	
			this.eirpLabel.setTextColor(Color.parseColor("#000000"));
			this.powerRxLabel.setTextColor(Color.parseColor("#000000"));
			this.fieldStrengthLabel.setTextColor(Color.parseColor("#000000"));
		}
	     	
	     	if(this.powerRxRadio.isChecked())
		{
			this.powerRxInput.setHint("Input");
			this.eirpInput.setHint("");
			this.powerTxInput.setHint("");
			this.fieldStrengthInput.setHint("");
	             
			this.powerRxLabel.setTextColor(Color.parseColor("#0000FF"));	
			this.eirpLabel.setTextColor(Color.parseColor("#000000"));
			this.powerTxLabel.setTextColor(Color.parseColor("#000000"));
			this.fieldStrengthLabel.setTextColor(Color.parseColor("#000000"));
		}
	     	
	     	if(this.eirpRadio.isChecked())
		{
			this.powerTxInput.setHint("");
			this.eirpInput.setHint("Input");
			this.powerRxInput.setHint("");
			this.fieldStrengthInput.setHint("");
	             
			this.powerTxLabel.setTextColor(Color.parseColor("#000000"));	
			this.eirpLabel.setTextColor(Color.parseColor("#0000FF"));
			this.powerRxLabel.setTextColor(Color.parseColor("#000000"));
			this.fieldStrengthLabel.setTextColor(Color.parseColor("#000000"));
		}
	     	
	     	if(this.fieldStrengthRadio.isChecked())
		{
			this.powerTxInput.setHint("");
			this.eirpInput.setHint("");
			this.powerRxInput.setHint("");
			this.fieldStrengthInput.setHint("Input");
	             
			this.powerTxLabel.setTextColor(Color.parseColor("#000000"));	
			this.eirpLabel.setTextColor(Color.parseColor("#000000"));
			this.powerRxLabel.setTextColor(Color.parseColor("#000000"));
			this.fieldStrengthLabel.setTextColor(Color.parseColor("#0000FF"));
		}
		
	}
	
    	/**
    	 * Adds the entries from clear_help_default_menu, and returning true lets the menu be
    	 * shown.
    	 */
    	@Override
    	public boolean onCreateOptionsMenu(Menu menu) 
    	{
        	super.onCreateOptionsMenu(menu);
        	MenuInflater inflater = getMenuInflater();
        	inflater.inflate(R.menu.clear_help_default_menu, menu);
        
        	return true;
    	}
    
    	@Override
    	public boolean onOptionsItemSelected(final MenuItem item) 
    	{
        	// The save and reset cases share these locals across the switch.
        	final SharedPreferences saved_values;
        	SharedPreferences.Editor editor;
        	switch (item.getItemId()) 
        	{
        		// Opens the help screen as a separate activity on top of this one.
        		case R.id.help:
           	 		final Intent emcHelpIntent = new Intent(this, emc_help.class);
            			startActivity(emcHelpIntent);
            			return true;
            		
            		// Respond to the action bar's Up/Home button
            		case android.R.id.home:
                		// Up just closes this activity, returning to whatever started it.
                		finish();
                		return true;
                		
            		
            		
            		// Writes the current screen to the default file under the same keys onPause
            		// uses, so Reset_Default can read it back field for field.
            		case R.id.Save_Default:
            			saved_values = this.getSharedPreferences(defaultFileName,0);
            			editor = saved_values.edit();
            			
            			editor.putString("emc_F", this.frequencyInput.getText().toString());
            			editor.putString("emc_BW", this.bandwidthInput.getText().toString());
            			editor.putString("emc_R", this.distanceInput.getText().toString());
            			editor.putString("emc_Pt", this.powerTxInput.getText().toString());
            			editor.putString("emc_Pr", this.powerRxInput.getText().toString());
            			editor.putString("emc_E", this.fieldStrengthInput.getText().toString());
            			editor.putString("emc_EIRP", this.eirpInput.getText().toString());
            			editor.putString("emc_EIRP_DENS", this.eirpDensityInput.getText().toString());
            			editor.putString("emc_ERP", this.erpInput.getText().toString());
            			editor.putString("emc_Gt", this.gainTxInput.getText().toString());
            			editor.putString("emc_Gr", this.gainRxInput.getText().toString());
            			
            			editor.putInt("emc_spinner_F", this.frequencySpinner.getSelectedItemPosition());
            			editor.putInt("emc_spinner_BW", this.bandwidthSpinner.getSelectedItemPosition());
            			editor.putInt("emc_spinner_Pt", this.powerTxSpinner.getSelectedItemPosition());
            			editor.putInt("emc_spinner_Pr", this.powerRxSpinner.getSelectedItemPosition());
            			editor.putInt("emc_spinner_EIRP", this.eirpSpinner.getSelectedItemPosition());
            			editor.putInt("emc_spinner_EIRP_DENS", this.eirpDensitySpinner.getSelectedItemPosition());
            			editor.putInt("emc_spinner_ERP", this.erpSpinner.getSelectedItemPosition());
            			editor.putInt("emc_spinner_E", this.fieldStrengthSpinner.getSelectedItemPosition());
            			
            			editor.putBoolean("emc_radio_Pt", this.powerTxRadio.isChecked());
            			editor.putBoolean("emc_radio_Pr", this.powerRxRadio.isChecked());
            			editor.putBoolean("emc_radio_EIRP", this.eirpRadio.isChecked());
            			editor.putBoolean("emc_radio_E", this.fieldStrengthRadio.isChecked());
            			
            			// commit writes synchronously and returns whether it succeeded; that
            			// result is not checked here.
            			editor.commit();
            			return true;
            		
            		// Reloads the stored default. The fallbacks match onCreate's, except that with
            		// nothing stored the EIRP radio, not powerTx, becomes checked, so a reset
            		// before any save switches the mode to EIRP.
            		case R.id.Reset_Default:
      
                    		saved_values = this.getSharedPreferences(defaultFileName,0);
                    		this.frequencyInput.setText((saved_values.getString("emc_F", "2")));
                    		this.bandwidthInput.setText((saved_values.getString("emc_BW", "")));
                    		this.distanceInput.setText((saved_values.getString("emc_R", "3")));
                    		this.powerTxInput.setText((saved_values.getString("emc_Pt", "10")));
                    		this.powerRxInput.setText((saved_values.getString("emc_Pr", "")));
                    		this.fieldStrengthInput.setText((saved_values.getString("emc_E", "")));
                    		this.eirpInput.setText((saved_values.getString("emc_EIRP", "")));
                    		this.eirpDensityInput.setText((saved_values.getString("emc_EIRP_DENS", "")));
                    		this.erpInput.setText((saved_values.getString("emc_ERP", "")));
                    		this.gainTxInput.setText((saved_values.getString("emc_Gt", "3")));
                    		this.gainRxInput.setText((saved_values.getString("emc_Gr", "0")));
	     	
                    		this.frequencySpinner.setSelection(saved_values.getInt("emc_spinner_F", 3));
                    		this.bandwidthSpinner.setSelection(saved_values.getInt("emc_spinner_BW", 1));
                    		this.powerTxSpinner.setSelection(saved_values.getInt("emc_spinner_Pt", 4));
                    		this.powerRxSpinner.setSelection(saved_values.getInt("emc_spinner_Pr", 4));
                    		this.eirpSpinner.setSelection(saved_values.getInt("emc_spinner_EIRP", 4));
                    		this.eirpDensitySpinner.setSelection(saved_values.getInt("emc_spinner_EIRP_DENS", 7));
                    		this.erpSpinner.setSelection(saved_values.getInt("emc_spinner_ERP", 4));
                    		this.fieldStrengthSpinner.setSelection(saved_values.getInt("emc_spinner_E", 6));
                    		
                    		this.powerTxRadio.setChecked(saved_values.getBoolean("emc_radio_Pt", false));
                    		this.powerRxRadio.setChecked(saved_values.getBoolean("emc_radio_Pr", false));
                    		this.eirpRadio.setChecked(saved_values.getBoolean("emc_radio_EIRP", true));
                    		this.fieldStrengthRadio.setChecked(saved_values.getBoolean("emc_radio_E", false));
                    
 			// As in onCreate, the label comes from the stored string and shows just "m" when
 			// nothing was saved.
 			this.distanceLabel.setText(saved_values.getString("emc_R", "")+"m");
 			
 			// Unlike onCreate, each branch here also empties the other three of transmit power,
 			// receive power, EIRP and field strength, so only the selected quantity keeps its
 			// value; ERP, EIRP density, gains, frequency, bandwidth and distance keep what was
 			// loaded. For example, if powerTx and eirp are both checked, the first block empties
 			// eirp and the eirp block then empties powerTx, so all four end up empty.
 			if(this.powerTxRadio.isChecked())
			{
				this.powerTxInput.setHint("Input");
				this.eirpInput.setHint("");
				this.powerRxInput.setHint("");
				this.fieldStrengthInput.setHint("");
	
		     		this.powerRxInput.setText("");
 				this.eirpInput.setText("");
 				this.fieldStrengthInput.setText("");		     	
            			this.powerTxLabel.setTextColor(Color.parseColor("#0000FF"));	
				this.eirpLabel.setTextColor(Color.parseColor("#000000"));
				this.powerRxLabel.setTextColor(Color.parseColor("#000000"));
				this.fieldStrengthLabel.setTextColor(Color.parseColor("#000000"));
			}
	     	
	     		if(this.powerRxRadio.isChecked())
			{
				this.powerRxInput.setHint("Input");
				this.eirpInput.setHint("");
				this.powerTxInput.setHint("");
				this.fieldStrengthInput.setHint("");
	
 				this.powerTxInput.setText("");
 				this.eirpInput.setText("");
 				this.fieldStrengthInput.setText("");
            		
	             		this.powerRxLabel.setTextColor(Color.parseColor("#0000FF"));	
				this.eirpLabel.setTextColor(Color.parseColor("#000000"));
				this.powerTxLabel.setTextColor(Color.parseColor("#000000"));
				this.fieldStrengthLabel.setTextColor(Color.parseColor("#000000"));
			}
	     	
			if(this.eirpRadio.isChecked())
			{
				this.powerTxInput.setHint("");
				this.eirpInput.setHint("Input");
				this.powerRxInput.setHint("");
				this.fieldStrengthInput.setHint("");
	
 				this.powerTxInput.setText("");
 				this.powerRxInput.setText("");
 				this.fieldStrengthInput.setText("");
            		
	             		this.powerRxLabel.setTextColor(Color.parseColor("#000000"));	
				this.eirpLabel.setTextColor(Color.parseColor("#0000FF"));
				this.powerTxLabel.setTextColor(Color.parseColor("#000000"));
				this.fieldStrengthLabel.setTextColor(Color.parseColor("#000000"));
			}
	     		
	     		if(this.fieldStrengthRadio.isChecked())
			{
				this.powerTxInput.setHint("");
				this.eirpInput.setHint("");
				this.powerRxInput.setHint("");
				this.fieldStrengthInput.setHint("Input");
	
 				this.powerTxInput.setText("");
 				this.eirpInput.setText("");
 				this.powerRxInput.setText("");
            		
	             		this.powerRxLabel.setTextColor(Color.parseColor("#000000"));	
				this.eirpLabel.setTextColor(Color.parseColor("#000000"));
				this.powerTxLabel.setTextColor(Color.parseColor("#000000"));
				this.fieldStrengthLabel.setTextColor(Color.parseColor("#0000FF"));
			}         		
            		// Handled, so the menu event stops here.
            		return true;
            		
            		// Any other item goes to the platform's default handling.
            		default:
            			return super.onOptionsItemSelected(item);
        	}
    	}
    
    	/**
    	 * Runs each time the activity leaves the foreground, so the state saved here is what the
    	 * next onCreate restores; super.onPause must be called, and here it comes before saving.
    	 */
    	@Override
    	protected void onPause()
    	{
    		super.onPause();
    		
    		// Mode 0 is Context.MODE_PRIVATE, and the same file and keys are read back in
    		// onCreate.
    		final SharedPreferences user_config = this.getSharedPreferences(prefFileName, 0);
        
        	final SharedPreferences.Editor editor = user_config.edit();
        	
        	editor.putString("emc_F", this.frequencyInput.getText().toString());
            	editor.putString("emc_BW", this.bandwidthInput.getText().toString());
            	editor.putString("emc_R", this.distanceInput.getText().toString());
            	editor.putString("emc_Pt", this.powerTxInput.getText().toString());
            	editor.putString("emc_Pr", this.powerRxInput.getText().toString());
            	editor.putString("emc_E", this.fieldStrengthInput.getText().toString());
            	editor.putString("emc_EIRP", this.eirpInput.getText().toString());
            	editor.putString("emc_EIRP_DENS", this.eirpDensityInput.getText().toString());
            	editor.putString("emc_ERP", this.erpInput.getText().toString());
            	editor.putString("emc_Gt", this.gainTxInput.getText().toString());
            	editor.putString("emc_Gr", this.gainRxInput.getText().toString());
            	
            	editor.putInt("emc_spinner_F", this.frequencySpinner.getSelectedItemPosition());
            	editor.putInt("emc_spinner_BW", this.bandwidthSpinner.getSelectedItemPosition());
            	editor.putInt("emc_spinner_Pt", this.powerTxSpinner.getSelectedItemPosition());
            	editor.putInt("emc_spinner_Pr", this.powerRxSpinner.getSelectedItemPosition());
            	editor.putInt("emc_spinner_EIRP", this.eirpSpinner.getSelectedItemPosition());
            	editor.putInt("emc_spinner_EIRP_DENS", this.eirpDensitySpinner.getSelectedItemPosition());
            	editor.putInt("emc_spinner_ERP", this.erpSpinner.getSelectedItemPosition());
            	editor.putInt("emc_spinner_E", this.fieldStrengthSpinner.getSelectedItemPosition());
            	
            	// The four flags are stored independently, so the restore in onCreate sets each
            	// radio on its own.
            	editor.putBoolean("emc_radio_Pt", this.powerTxRadio.isChecked());
            	editor.putBoolean("emc_radio_Pr", this.powerRxRadio.isChecked());
            	editor.putBoolean("emc_radio_EIRP", this.eirpRadio.isChecked());
            	editor.putBoolean("emc_radio_E", this.fieldStrengthRadio.isChecked());
        
        	// commit blocks until the values are written, so they are stored before the pause
        	// finishes; its result is ignored.
        	editor.commit();
    	}
    	
    }
