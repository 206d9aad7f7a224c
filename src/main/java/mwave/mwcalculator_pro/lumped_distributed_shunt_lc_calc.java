/*
 * Activity for the lumped_distributed_shunt_lc screen. onCreate binds the Z, L, C and F fields,
 * their unit spinners and three radio buttons, and wires the click listeners. It then restores the
 * last-used values from the prefFileName preferences, and onPause writes them back, so the screen
 * reopens as it was left. The checked radio marks Z, L or C as the input with a blue label and an
 * "Input" hint. The options menu saves the current state as a default under defaultFileName,
 * reloads that default, opens help or closes the screen.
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

public class lumped_distributed_shunt_lc_calc extends Activity { 
	/**
	 * Only Z, L and C take part in choosing the input through the radios. F has no radio and stays
	 * an ordinary field.
	 */
	EditText editZ, editL, editF, editC;
	TextView labelZ, labelL, labelC;
	private TextView labelF;
	Spinner spinnerL, spinnerC, spinnerF;
	RadioButton radioL, radioC, radioZ;
    private String defaultUnitLabel="H";
    double valueOne=1.0;
    double valueTwo=1.0;
    double valueThree=1.0;
    /**
     * These are fallback texts used when no saved preference exists. onCreate writes them into the
     * fields, but the restore that follows overwrites them at once.
     */
    public String defaultZValue="";   
    public String defaultLValue="10"; 
    public String defaultCValue="";
    public String defaultFValue="1";   
	/**
	 * The preference file names and the prompt text are loaded from string resources in onCreate,
	 * and they stay null until then.
	 */
	public String defaultFileName;
	public String prefFileName;
	public String fillInText;
	
	public void onCreate(Bundle savedInstanceState) {	 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lumped_distributed_shunt_lc);	
		   // The up arrow in the action bar is enabled only from API level 14. Its
		   // android.R.id.home item is handled by finishing the activity.
		   if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
		   getActionBar().setDisplayHomeAsUpEnabled(true);}
				   
		defaultFileName=this.getResources().getString(R.string.DEFAULT_FILE_NAME);
		prefFileName=this.getResources().getString(R.string.PREF_FILE_NAME);
		fillInText=this.getResources().getString(R.string.FILL_IN_TEXT);
		editZ =  (EditText) findViewById(R.id.lumped_distributed_shunt_lc_Z);	
		editL=  (EditText) findViewById(R.id.lumped_distributed_shunt_lc_L);
		editC=  (EditText) findViewById(R.id.lumped_distributed_shunt_lc_C);
		editF =   (EditText) findViewById(R.id.lumped_distributed_shunt_lc_F);	
		labelZ =   (TextView)findViewById(R.id._lumped_distributed_shunt_lc_Z);
		labelL =   (TextView)findViewById(R.id._lumped_distributed_shunt_lc_L);	
		labelC =   (TextView)findViewById(R.id._lumped_distributed_shunt_lc_C);
		labelF =   (TextView)findViewById(R.id._lumped_distributed_shunt_lc_F);	
		spinnerF =  (Spinner)findViewById(R.id.lumped_distributed_shunt_lc_spinner_F);
        spinnerL =  (Spinner)findViewById(R.id.lumped_distributed_shunt_lc_spinner_L);
        spinnerC =  (Spinner)findViewById(R.id.lumped_distributed_shunt_lc_spinner_C);
        // One adapter variable is reused for three resource arrays. The initial selections (1 for
        // L and C, 3 for F) are the same indices used as defaults when preferences are read.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,R.array.unit_ind, R.layout.spinnerlayout);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        spinnerL.setAdapter(adapter);
        spinnerL.setSelection(1);
        adapter = ArrayAdapter.createFromResource(this,R.array.freq2, R.layout.spinnerlayout);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        spinnerF.setAdapter(adapter);
        spinnerF.setSelection(3);
        adapter = ArrayAdapter.createFromResource(this,R.array.unit_cap, R.layout.spinnerlayout);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        spinnerC.setAdapter(adapter);
        spinnerC.setSelection(1);
		radioL=  (RadioButton)findViewById(R.id.radio_lumped_distributed_shunt_lc_L);
		radioC=  (RadioButton)findViewById(R.id.radio_lumped_distributed_shunt_lc_C);
		radioZ=  (RadioButton)findViewById(R.id.radio_lumped_distributed_shunt_lc_Z);
        	
        // This first styling pass follows the layout's initial checked state. It is repeated after
        // the restore below, because the restore can change which radio is checked.
        if( radioL.isChecked())
			{editL.setHint("Input"); 
			editC.setHint("");
			editZ.setHint("");
			labelL.setTextColor(Color.BLUE);
			labelC.setTextColor(Color.BLACK);
			labelZ.setTextColor(Color.BLACK);}
        // The radio listeners receive this activity so they can restyle its fields when the user
        // switches the input.
        radioL.setOnClickListener(new LumpedLRadioClickListener(this));
		if( radioC.isChecked())
			{editC.setHint("Input"); 
			editL.setHint("");
			editZ.setHint("");	
			labelC.setTextColor(Color.BLUE);
			labelL.setTextColor(Color.BLACK);
			labelZ.setTextColor(Color.BLACK);}
        radioC.setOnClickListener(new LumpedCRadioClickListener(this));
		if( radioZ.isChecked())
			{editL.setHint(""); 
			editC.setHint("");
			editZ.setHint("Input");
			labelL.setTextColor(Color.BLACK);
			labelC.setTextColor(Color.BLACK);
			labelZ.setTextColor(Color.BLUE);  }
        radioZ.setOnClickListener(new LumpedZRadioClickListener(this));
 
    	Button clearButton = (Button)findViewById(R.id.button_clear);
		clearButton.setOnClickListener(new LumpedClearClickListener(this));
    	
		// This is the calculate button; the computation runs in LumpedCalculateClickListener, not
		// in this class.
		Button another=(Button) findViewById(R.id.button_lumped_distributed_shunt_lc);
		another.setOnClickListener(new  LumpedCalculateClickListener(this));
	
		editL.setText(defaultLValue);   
        editF.setText(defaultFValue);
        editZ.setText(defaultZValue);
        editC.setText(defaultCValue);     		
        // Restore preferences
        SharedPreferences settings = getSharedPreferences(prefFileName, 0);
        editZ.setText( settings.getString("lumped_distributed_shunt_lc_Z", ""));
        editF.setText( settings.getString("lumped_distributed_shunt_lc_F", defaultFValue));    
        editL.setText( settings.getString("lumped_distributed_shunt_lc_L", defaultLValue));
        editC.setText( settings.getString("lumped_distributed_shunt_lc_C", defaultCValue));
        spinnerL.setSelection(settings.getInt("lumped_distributed_shunt_lc_spinner_L", 1));       
        spinnerC.setSelection(settings.getInt("lumped_distributed_shunt_lc_spinner_C", 1));
        spinnerF.setSelection(settings.getInt("lumped_distributed_shunt_lc_spinner_F", 3));
        // Each radio is set from its own stored boolean. The styling blocks run in the order L, C,
        // Z, so if more than one reads as checked, the last one decides the final hints and
        // colors.
        radioL.setChecked(settings.getBoolean("radio_lumped_distributed_shunt_lc_L", false));
        radioC.setChecked(settings.getBoolean("radio_lumped_distributed_shunt_lc_C", false));
        radioZ.setChecked(settings.getBoolean("radio_lumped_distributed_shunt_lc_Z", true));
        if( radioL.isChecked())
				{editL.setHint("Input"); 
				editC.setHint("");
				editZ.setHint("");
				labelL.setTextColor(Color.BLUE);
				labelC.setTextColor(Color.BLACK);
				labelZ.setTextColor(Color.BLACK);}
	    if( radioC.isChecked())
				{editC.setHint("Input"); 
				editL.setHint("");
				editZ.setHint("");	
				labelC.setTextColor(Color.BLUE);
				labelL.setTextColor(Color.BLACK);
				labelZ.setTextColor(Color.BLACK);}
	    if( radioZ.isChecked())
			{editL.setHint(""); 
			editC.setHint("");
			editZ.setHint("Input");	
			labelL.setTextColor(Color.BLACK);
			labelC.setTextColor(Color.BLACK);
			labelZ.setTextColor(Color.BLUE);	}	
	}   
	
   @Override 
	  public boolean onCreateOptionsMenu(Menu menu) {
	      super.onCreateOptionsMenu(menu);
	      MenuInflater inflater = getMenuInflater();
	      inflater.inflate(R.menu.clear_help_default_menu, menu);
	      return true;
	  }
	  
	   public boolean onOptionsItemSelected(MenuItem item) {
			switch (item.getItemId()) {     
		      // Writes the same keys as onPause, but into the defaultFileName store rather than
		      // prefFileName. Reset_Default reads them back from there.
		      case R.id.Save_Default:   		 
	    		    SharedPreferences settings = getSharedPreferences(defaultFileName, 0);
	    		    SharedPreferences.Editor editor = settings.edit();
	    		    editor.putString("lumped_distributed_shunt_lc_Z", editZ.getText().toString());
	    		    editor.putString("lumped_distributed_shunt_lc_F", editF.getText().toString());
	    		    editor.putString("lumped_distributed_shunt_lc_L", editL.getText().toString());
	    		    editor.putString("lumped_distributed_shunt_lc_C", editC.getText().toString());
	    		    editor.putInt("lumped_distributed_shunt_lc_spinner_L",spinnerL.getSelectedItemPosition());
	    		    editor.putInt("lumped_distributed_shunt_lc_spinner_C",spinnerC.getSelectedItemPosition());
	    		    editor.putInt("lumped_distributed_shunt_lc_spinner_F",spinnerF.getSelectedItemPosition());
	    		    editor.putBoolean("radio_lumped_distributed_shunt_lc_L", radioL.isChecked());
	    		    editor.putBoolean("radio_lumped_distributed_shunt_lc_C", radioC.isChecked());
	    		    editor.putBoolean("radio_lumped_distributed_shunt_lc_Z", radioZ.isChecked());
	    		    // Commit the edits!
	    		    editor.commit();
		            return true;
		      // Reloads the saved default, using the built-in values for any key that was never
		      // saved, then restyles the fields as onCreate does.
		      case R.id.Reset_Default:
		            // Restore preferences
		            SharedPreferences settings2 = getSharedPreferences(defaultFileName, 0);        
		            editZ.setText( settings2.getString("lumped_distributed_shunt_lc_Z", ""));
		            editF.setText( settings2.getString("lumped_distributed_shunt_lc_F", defaultFValue));    
		            editL.setText( settings2.getString("lumped_distributed_shunt_lc_L", defaultLValue));
		            editC.setText( settings2.getString("lumped_distributed_shunt_lc_C", defaultCValue));
		            spinnerL.setSelection(settings2.getInt("lumped_distributed_shunt_lc_spinner_L", 1));
		            spinnerC.setSelection(settings2.getInt("lumped_distributed_shunt_lc_spinner_C", 1));
		            spinnerF.setSelection(settings2.getInt("lumped_distributed_shunt_lc_spinner_F", 3));
		            radioL.setChecked(settings2.getBoolean("radio_lumped_distributed_shunt_lc_L", false));
		            radioC.setChecked(settings2.getBoolean("radio_lumped_distributed_shunt_lc_C", false));
		            radioZ.setChecked(settings2.getBoolean("radio_lumped_distributed_shunt_lc_Z", true));
		            // Unlike onCreate, the reset also empties the two fields that are not the
		            // selected input, so no values from earlier use stay next to the reloaded
		            // input.
		            if( radioL.isChecked())
						{editC.setText("");
						editZ.setText("");
						editL.setHint("Input"); 
						editC.setHint("");
						editZ.setHint("");	
						labelL.setTextColor(Color.BLUE);
						labelC.setTextColor(Color.BLACK);
						labelZ.setTextColor(Color.BLACK);  }
				    if( radioC.isChecked())
						{editL.setText("");
						editZ.setText("");
						editC.setHint("Input"); 
						editL.setHint("");
						editZ.setHint("");	
						labelC.setTextColor(Color.BLUE);
						labelL.setTextColor(Color.BLACK);
						labelZ.setTextColor(Color.BLACK);}
				    if( radioZ.isChecked())
						{editC.setText("");
						editL.setText("");
						editL.setHint(""); 
						editC.setHint("");
						editZ.setHint("Input");	
						labelL.setTextColor(Color.BLACK);
						labelC.setTextColor(Color.BLACK);
						labelZ.setTextColor(Color.BLUE);	}		    
		            return true;
		      case R.id.help:	       			
		     	   // Opens the help screen as a new activity on top of this one.
		     	   startActivity(new Intent(this, lumped_distributed_shunt_lc_help.class));
		     	   return true; 
		      case android.R.id.home:    
		          finish();    
		          return true;
		      default:
		          return super.onOptionsItemSelected(item);
		      }
		  }

		  @Override
		  protected void onPause() {
		      super.onPause();
	    	    SharedPreferences settings = getSharedPreferences(prefFileName, 0);
	    	    SharedPreferences.Editor editor = settings.edit();
	    	    editor.putString("lumped_distributed_shunt_lc_Z", editZ.getText().toString());
	    	    editor.putString("lumped_distributed_shunt_lc_F", editF.getText().toString());
	    	    editor.putString("lumped_distributed_shunt_lc_L", editL.getText().toString());
	    	    editor.putString("lumped_distributed_shunt_lc_C", editC.getText().toString());
	    	    editor.putInt("lumped_distributed_shunt_lc_spinner_L",spinnerL.getSelectedItemPosition());
	    	    editor.putInt("lumped_distributed_shunt_lc_spinner_C",spinnerC.getSelectedItemPosition());
	    	    editor.putInt("lumped_distributed_shunt_lc_spinner_F",spinnerF.getSelectedItemPosition());
	    	    editor.putBoolean("radio_lumped_distributed_shunt_lc_L", radioL.isChecked());
	    	    editor.putBoolean("radio_lumped_distributed_shunt_lc_C", radioC.isChecked());
	    	    editor.putBoolean("radio_lumped_distributed_shunt_lc_Z", radioZ.isChecked());
	    	    // Commit the edits!
	    	    editor.commit();
		  }
		  /**
		   * Empties all four text fields, the frequency among them. Spinners, the radio selection,
		   * hints and label colors are left unchanged.
		   */
		  public final void clearFields(){
			  editL.setText("");
			  editF.setText("");
		      editZ.setText("");
		      editC.setText("");  
		      return;
              }

}
