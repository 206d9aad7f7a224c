package mwave.mwcalculator_pro;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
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
 * Shunt L calculator screen with four inputs Z, f, L and phi; the checked radio button marks the
 * one value to be solved, whose field shows no hint and whose label turns black while the inputs
 * stay blue.
 */
public class lumped_distributed_shunt_l_calc extends Activity {

	EditText inputZ;
	EditText inputF;
	EditText inputL;
	EditText inputPhi;
	Spinner spinnerL;
	Spinner spinnerF;
	RadioButton radioL;
	RadioButton radioPhi;
	RadioButton radioZ;
	TextView labelPhi;
	TextView labelL;
	TextView labelF;
	TextView labelZ;
	/**
	 * Both scale factors start at 1 and are not changed anywhere in this class.
	 */
	double scaleU = 1;
	double scaleV = 1; 
	public String defaultL = "10";
	public String defaultF = "1";
	public String defaultZ = "80";
	/**
	 * Phi starts empty because with the default radio selection phi is the output value.
	 */
	public String defaultPhi = "";
	public String defaultFileName;
	public String prefFileName;
	public String fillInText;
	
	public final void clearInputs()
	{
		inputL.setText("");
		inputF.setText("");
		inputZ.setText("");
		inputPhi.setText("");
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lumped_distributed_shunt_l);		//render window layout of lumped_distributed_shunt_l

		if(Build.VERSION.SDK_INT >= 14){
		    ActionBar bar = getActionBar();
		    bar.setDisplayHomeAsUpEnabled(true);
		  }
		
		defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
		prefFileName = getResources().getString(R.string.PREF_FILE_NAME);
		fillInText = getResources().getString(R.string.FILL_IN_TEXT);

		inputZ = (EditText) findViewById(R.id.lumped_distributed_shunt_l_Z);	//get edit text field of value Z
		inputL = (EditText) findViewById(R.id.lumped_distributed_shunt_l_L);	//get edit text field of value L
		inputF = (EditText) findViewById(R.id.lumped_distributed_shunt_l_F);		//get edit text field of value f
		inputPhi = (EditText) findViewById(R.id.lumped_distributed_shunt_l_phi);	//get edit text field of value phi	

		labelZ = (TextView) findViewById(R.id._lumped_distributed_shunt_l_Z);	//get text field of output of value Z
		labelL = (TextView) findViewById(R.id._lumped_distributed_shunt_l_L);	//get text field of output of value L
		labelF = (TextView) findViewById(R.id._lumped_distributed_shunt_l_F);	//get text field of output of value f
		labelPhi = (TextView) findViewById(R.id._lumped_distributed_shunt_l_phi);	//get text field of output of value phi	

		spinnerF = (Spinner) findViewById(R.id.lumped_distributed_shunt_l_spinner_F);		//get spinner of f
		spinnerL = (Spinner) findViewById(R.id.lumped_distributed_shunt_l_spinner_L);		//get spinner of L

		ArrayAdapter<CharSequence> adapterL = ArrayAdapter.createFromResource(
				this, R.array.unit_ind, R.layout.spinnerlayout);	//using spinnerlayout to change text color of current spinner element
		adapterL.setDropDownViewResource(R.layout.spinner_item);		//using spinner_item to change the element layout in the dropdown menu
		spinnerL.setAdapter(adapterL);
		// Index 1 of unit_ind and index 3 of freq2 are the default units; the same indices are the
		// fallbacks used when reading preferences, so they must stay in step with the array
		// resources.
		spinnerL.setSelection(1);
		ArrayAdapter<CharSequence> adapterF = ArrayAdapter.createFromResource(
				this, R.array.freq2, R.layout.spinnerlayout);	//using spinnerlayout to change text color of current spinner element
		adapterF.setDropDownViewResource(R.layout.spinner_item);	//using spinner_item to change the element layout in the dropdown menu
		spinnerF.setAdapter(adapterF);
		spinnerF.setSelection(3);

		radioL = (RadioButton) findViewById(R.id.radio_lumped_distributed_shunt_l_L);		//get corresponding radio button of value L
		radioZ = (RadioButton) findViewById(R.id.radio_lumped_distributed_shunt_l_Z);	//get corresponding radio button of value Z
		radioPhi = (RadioButton) findViewById(R.id.radio_lumped_distributed_shunt_l_phi);		//get corresponding radio button of value phi

		
		// These checks apply the layout's initial radio state before the listeners are attached;
		// they are repeated further down after preferences may have changed the selection.
		if (radioL.isChecked()) {
			inputL.setHint("");
			inputF.setHint("Input");
			inputZ.setHint("Input");
			inputPhi.setHint("Input");
			
			labelL.setTextColor(Color.BLACK);
			labelF.setTextColor(Color.BLUE);
			labelZ.setTextColor(Color.BLUE);
			labelPhi.setTextColor(Color.BLUE);
		}
		
		radioL.setOnClickListener(new RadioLClickListener(this));
		// set properties when button is clicked

		if (radioZ.isChecked()) {
			inputL.setHint("Input");
			inputF.setHint("Input");
			inputZ.setHint("");
			inputPhi.setHint("Input");
			
			labelL.setTextColor(Color.BLUE);
			labelF.setTextColor(Color.BLUE);
			labelZ.setTextColor(Color.BLACK);
			labelPhi.setTextColor(Color.BLUE);
		}

		radioZ.setOnClickListener(new RadioZClickListener(this));
		// set the properties when button is clicked
		
		if (radioPhi.isChecked()) {
			inputL.setHint("Input");
			inputF.setHint("Input");
			inputZ.setHint("Input");
			inputPhi.setHint("");
			
			labelL.setTextColor(Color.BLUE);
			labelF.setTextColor(Color.BLUE);
			labelZ.setTextColor(Color.BLUE);
			labelPhi.setTextColor(Color.BLACK);
		}

		radioPhi.setOnClickListener(new RadioPhiClickListener(this));
		// set the properties when button is clicked
		
		Button clear = (Button) findViewById(R.id.button_clear);
		clear.setOnClickListener(new LumpedDistributedShuntLClearButtonClickListener(this));

		Button btn = (Button) findViewById(R.id.button_lumped_distributed_shunt_l);
		// start calculation when button is clicked
		btn.setOnClickListener(new CalculateButtonClickListener(this));
		
		//Loading of default values
		inputL.setText(defaultL);
		inputF.setText(defaultF);
		inputZ.setText(defaultZ);
		inputPhi.setText(defaultPhi);
		
		// prefFileName holds the automatic last-session state written in onPause, separate from
		// the user-saved defaults in defaultFileName.
		SharedPreferences sharedPref = getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
		
		//Presetting from the preference file, falling back to the defaults
		inputZ.setText(sharedPref.getString("lumped_distributed_shunt_l_Z", defaultZ));
		inputF.setText(sharedPref.getString("lumped_distributed_shunt_l_F", defaultF));
		inputL.setText(sharedPref.getString("lumped_distributed_shunt_l_L", defaultL));
		inputPhi.setText(sharedPref.getString("lumped_distributed_shunt_l_phi", defaultPhi));
		
		//presetting spinners and radios
		spinnerL.setSelection(sharedPref.getInt("lumped_distributed_shunt_l_spinner_L", 1));
		spinnerF.setSelection(sharedPref.getInt("lumped_distributed_shunt_l_spinner_F", 3));
		// Only the phi radio defaults to true, so a fresh install solves for phi; if the stored
		// booleans marked several radios, each later block below would overwrite the earlier one's
		// hints.
		radioL.setChecked(sharedPref.getBoolean("radio_lumped_distributed_shunt_l_L",false));
		radioZ.setChecked(sharedPref.getBoolean("radio_lumped_distributed_shunt_l_Z",false));
		radioPhi.setChecked(sharedPref.getBoolean("radio_lumped_distributed_shunt_l_phi",true));

		//setting the correct 'fill in' text and blue/black label text according to preset radio selection
		if (radioL.isChecked()) {
			inputL.setHint("");
			inputF.setHint("Input");
			inputZ.setHint("Input");
			inputPhi.setHint("Input");
			
			labelL.setTextColor(Color.BLACK);
			labelF.setTextColor(Color.BLUE);
			labelZ.setTextColor(Color.BLUE);
			labelPhi.setTextColor(Color.BLUE);
		}
		

		if (radioZ.isChecked()) {
			inputL.setHint("Input");
			inputF.setHint("Input");
			inputZ.setHint("");
			inputPhi.setHint("Input");
			
			labelL.setTextColor(Color.BLUE);
			labelF.setTextColor(Color.BLUE);
			labelZ.setTextColor(Color.BLACK);
			labelPhi.setTextColor(Color.BLUE);
		}
		

		if (radioPhi.isChecked()) {
			inputL.setHint("Input");
			inputF.setHint("Input");
			inputZ.setHint("Input");
			inputPhi.setHint("");
			
			labelL.setTextColor(Color.BLUE);
			labelF.setTextColor(Color.BLUE);
			labelZ.setTextColor(Color.BLUE);
			labelPhi.setTextColor(Color.BLACK);
		}
	}
	
	
	/**
	 * initializes the contents of the Activity's standard options menu
	 */
	@Override
	public boolean  onCreateOptionsMenu(Menu menu)
	{
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater=getMenuInflater();
		inflater.inflate(R.menu.clear_help_default_menu, menu);						//loading options menu
		return true;
	}
	
	 /**
	  * This method represents an interface for the typical Android callback methods. 
	  * In this case, it adds Interaction for the action bar.
	  * @param item    defines the action bar item
	  */ 
	/**
	 * This hook is called whenever an item in your options menu is selected.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	    	case R.id.Reset_Default:
	    		// Reset reads the user-saved default file, falling back to the built-in defaults
	    		// for any key never saved.
	    		SharedPreferences sharedPref0 = getSharedPreferences(defaultFileName, Context.MODE_PRIVATE);
		    		
		    	//defaulting views by default file entries. If no default entry specified, take ordinary default
	    		inputZ.setText(sharedPref0.getString("lumped_distributed_shunt_l_Z", defaultZ));
				inputF.setText(sharedPref0.getString("lumped_distributed_shunt_l_F", defaultF));
				inputL.setText(sharedPref0.getString("lumped_distributed_shunt_l_L", defaultL));
				inputPhi.setText(sharedPref0.getString("lumped_distributed_shunt_l_phi", defaultPhi));
				
				spinnerL.setSelection(sharedPref0.getInt("lumped_distributed_shunt_l_spinner_L", 1));
				spinnerF.setSelection(sharedPref0.getInt("lumped_distributed_shunt_l_spinner_F", 3));
				
				radioL.setChecked(sharedPref0.getBoolean("radio_lumped_distributed_shunt_l_L", false));
				radioZ.setChecked(sharedPref0.getBoolean("radio_lumped_distributed_shunt_l_Z", false));
				radioPhi.setChecked(sharedPref0.getBoolean("radio_lumped_distributed_shunt_l_phi", true));
				
				//restore hint text and black/blue label color according to active radio button
				if (radioL.isChecked()) {
					// The field of the value being solved is emptied so a stale result is not
					// shown as if it were an input.
					inputL.setText("");
					inputL.setHint("");
					inputF.setHint("Input");
					inputZ.setHint("Input");
					inputPhi.setHint("Input");
					
					labelL.setTextColor(Color.BLACK);
					labelF.setTextColor(Color.BLUE);
					labelZ.setTextColor(Color.BLUE);
					labelPhi.setTextColor(Color.BLUE);
				}
				

				if (radioZ.isChecked()) {
					inputZ.setText("");
					inputL.setHint("Input");
					inputF.setHint("Input");
					inputZ.setHint("");
					inputPhi.setHint("Input");
					
					labelL.setTextColor(Color.BLUE);
					labelF.setTextColor(Color.BLUE);
					labelZ.setTextColor(Color.BLACK);
					labelPhi.setTextColor(Color.BLUE);
				}
				

				if (radioPhi.isChecked()) {
					inputPhi.setText("");
					inputL.setHint("Input");
					inputF.setHint("Input");
					inputZ.setHint("Input");
					inputPhi.setHint("");
					
					labelL.setTextColor(Color.BLUE);
					labelF.setTextColor(Color.BLUE);
					labelZ.setTextColor(Color.BLUE);
					labelPhi.setTextColor(Color.BLACK);
				}
	    		break;
	    	case R.id.Save_Default:
	    		
		    	// Saving writes the current fields, units and radio choice into the default file
		    	// that Reset_Default reads back.
		    	SharedPreferences sharedPref = getSharedPreferences(defaultFileName, Context.MODE_PRIVATE);
		    	
		    	SharedPreferences.Editor pEdit = sharedPref.edit();
		    	
		    	//saving default values and other options as set by the user
		    	pEdit.putString("lumped_distributed_shunt_l_Z", inputZ.getText().toString());
		    	pEdit.putString("lumped_distributed_shunt_l_F", inputF.getText().toString());
				pEdit.putString("lumped_distributed_shunt_l_L", inputL.getText().toString());
				pEdit.putString("lumped_distributed_shunt_l_phi", inputPhi.getText().toString());
				pEdit.putInt("lumped_distributed_shunt_l_spinner_L", spinnerL.getSelectedItemPosition());
				pEdit.putInt("lumped_distributed_shunt_l_spinner_F", spinnerF.getSelectedItemPosition());
				pEdit.putBoolean("radio_lumped_distributed_shunt_l_L",(radioL.isChecked()));
				pEdit.putBoolean("radio_lumped_distributed_shunt_l_Z",(radioZ.isChecked()));
				pEdit.putBoolean("radio_lumped_distributed_shunt_l_phi",(radioPhi.isChecked()));
				
				// commit writes synchronously and its result is ignored.
				pEdit.commit();
	    		break;
	    	case android.R.id.home:
	    		finish();									//ends this activity and returns to the previous shown window
            // Up returns immediately with true, bypassing the shared return at the end of the
            // switch.
            return true;
	    	case R.id.help:
	    		Intent myIntent = new Intent(this,lumped_distributed_shunt_l_help.class);			//create intent to show lumped_distributed_shunt_l_help html
	            startActivity(myIntent);															//start the help activity
	    		break;
	        default:
	            // Unhandled items go to the superclass so its own default handling still applies.
	            return super.onOptionsItemSelected(item);
	    }
	    return true;
	}
	
	@Override
	protected void onPause()
	{
		// Every pause stores the full screen state under the same keys onCreate reads, so leaving
		// and returning restores the last inputs, units and radio choice.
		super.onPause();
		 
		 //Objekt für Editor des Preference-Files holen
		 SharedPreferences.Editor editor = this.getSharedPreferences(prefFileName, Context.MODE_PRIVATE).edit();
		 
		 editor.putString("lumped_distributed_shunt_l_Z", inputZ.getText().toString());
		 editor.putString("lumped_distributed_shunt_l_F", inputF.getText().toString());
		 editor.putString("lumped_distributed_shunt_l_L", inputL.getText().toString());
		 editor.putString("lumped_distributed_shunt_l_phi", inputPhi.getText().toString());
		 editor.putInt("lumped_distributed_shunt_l_spinner_L", spinnerL.getSelectedItemPosition());
		 editor.putInt("lumped_distributed_shunt_l_spinner_F", spinnerF.getSelectedItemPosition());
		 editor.putBoolean("radio_lumped_distributed_shunt_l_L",(radioL.isChecked()));
		 editor.putBoolean("radio_lumped_distributed_shunt_l_Z",(radioZ.isChecked()));
		 editor.putBoolean("radio_lumped_distributed_shunt_l_phi",(radioPhi.isChecked()));

		 editor.commit();										//Einträge persistent machen
		 
	}
	

}
