package mwave.mwcalculator_pro;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

/**
 * Screen for the splitter stage of the novel three-way Doherty amplifier. It keeps the gain and
 * output-power inputs and the A1, A2, Cm, Cp1, Cp2 fields in a private preference file, so values
 * survive leaving the screen or loading a named setup.
 */
public class doherty3_novel_pa_splitter extends Activity {
	//edit text variables


	EditText gmEdit;
	EditText gp1Edit;
	EditText gp2Edit;
	EditText pomEdit;
	EditText pop1Edit;
	EditText pop2Edit;
	
	EditText a1Edit;
	EditText a2Edit;
	EditText cmEdit;
	EditText cp1Edit;
	EditText cp2Edit;
	
	double gmValue;
	double gp1Value;
	double gp2Value;
	
	
	
	public double a1Value;
	public double a2Value;
	public double cmValue;
	public double cp1Value;
	public double cp2Value;
	
	double pomValue;
	double pop1Value;
	double pop2Value;
	
	
	
	
	//spinner variables
	Spinner pomSpinner;
	Spinner pop1Spinner;
	Spinner pop2Spinner;
	
	
	String[] unitLabels;
	String[] unitSymbols;
	
	
	
	
	/**
	 * Read from resources in onCreate.
	 */
	public String fillInText;		//message for the user to fill in
	/**
	 * Colour used to mark power fields that were filled in from the load impedance screen. Any
	 * text edit in those fields turns them back to black.
	 */
	private String highlightColor ="#008000";	//green
	
	/**
	 * Preference file that Save_Default writes and Reset_Default reads. It is shared across
	 * screens, so every key carries the doherty3_novel_pa_splitter_ prefix.
	 */
	public String defaultFileName;
	/**
	 * Preference file written by onPause and read at creation. Named setups are loaded with the
	 * same keys through loadFromPreferences.
	 */
	public String prefFileName;
	/**
	 * Fallback texts used when no preference is stored. They are also put into the fields in
	 * onCreate before the preferences are loaded.
	 */
	private String defaultGm = "19";
	private String defaultGp1 = "16";
	private String defaultGp2 = "15";
	
	private String defaultPoM = "50";
	private String defaultPoP1 = "60";
	private String defaultPoP2 = "70";	
	
	
	
	
	
	//for loading settings
	private void loadFromPreferences(String fileName){
		 // Reads one preference file into the fields. The file is prefFileName at creation, or a
		 // setup name from onResume. A key that is missing leaves the field at the given fallback,
		 // and an empty string blanks the field.
		 SharedPreferences customPreferences = getSharedPreferences(fileName,Activity.MODE_PRIVATE);
		 
		 //get the text input fields first
		 gp1Edit.setText(customPreferences.getString("doherty3_novel_pa_splitter_Gp1", defaultGp1));
		 gp2Edit.setText(customPreferences.getString("doherty3_novel_pa_splitter_Gp2", defaultGp2));
		 gmEdit.setText(customPreferences.getString("doherty3_novel_pa_splitter_Gm", defaultGm));
		 
		 
		 
		 
		
		 a1Edit.setText(customPreferences.getString("doherty3_novel_pa_splitter_A1", ""));
		 a2Edit.setText(customPreferences.getString("doherty3_novel_pa_splitter_A2", ""));
		 
		 cmEdit.setText(customPreferences.getString("doherty3_novel_pa_splitter_Cm", ""));
		 cp1Edit.setText(customPreferences.getString("doherty3_novel_pa_splitter_Cp1", ""));
		 cp2Edit.setText(customPreferences.getString("doherty3_novel_pa_splitter_Cp2", ""));
		 
		 
		 
		 //now get the chance boolean
		 boolean chanced = customPreferences.getBoolean("doherty3_novel_pa_load_impedance_splitter_chanced", false);
		 
		 
		 //get references to their values
		 String pmainString = customPreferences.getString("doherty3_novel_pa_load_impedance_Pmain", "");
		 String pomString = customPreferences.getString("doherty3_novel_pa_splitter_PoM", "");
		 Integer pmainSpinnerInt = customPreferences.getInt("doherty3_novel_pa_load_impedance_Pmain_spinner", 0);
		 Integer pomSpinnerInt = customPreferences.getInt("doherty3_novel_pa_splitter_PoM_spinner", 0);
		 
		 
		 String ppeak1String = customPreferences.getString("doherty3_novel_pa_load_impedance_Ppeak1", "");
		 String pop1String = customPreferences.getString("doherty3_novel_pa_splitter_PoP1", "");
		 Integer ppeak1SpinnerInt = customPreferences.getInt("doherty3_novel_pa_load_impedance_Ppeak1_spinner", 0);
		 Integer pop1SpinnerInt = customPreferences.getInt("doherty3_novel_pa_splitter_PoP1_spinner", 0);
		 
		 
		 String ppeak2String = customPreferences.getString("doherty3_novel_pa_load_impedance_Ppeak2", "");
		 String pop2String = customPreferences.getString("doherty3_novel_pa_splitter_PoP2", "");
		 Integer ppeak2SpinnerInt = customPreferences.getInt("doherty3_novel_pa_load_impedance_Ppeak2_spinner", 0);
		 Integer pop2SpinnerInt = customPreferences.getInt("doherty3_novel_pa_splitter_PoP2_spinner", 0);
		 
		 
		 
		 // The reference values take priority and are shown in green, so the user can see which
		 // fields were carried over.
		 if (chanced){	//user changed these values, so will override the field data
			 
			 //Pmain
			 pomEdit.setText(pmainString);
			 pomEdit.setTextColor(Color.parseColor(highlightColor));
			 pomSpinner.setSelection(pmainSpinnerInt);
			 
			 
			//Ppeak1 goes to POP1
			 pop1Edit.setText(ppeak1String);
			 pop1Edit.setTextColor(Color.parseColor(highlightColor)); 
			 pop1Spinner.setSelection(ppeak1SpinnerInt);
			 
			
			//Ppeak2 goes to POP2
			 pop2Edit.setText(ppeak2String);
			 pop2Edit.setTextColor(Color.parseColor(highlightColor)); 
			 pop2Spinner.setSelection(ppeak2SpinnerInt);
			 
			 
			 
			 // The results depend on the main output power. When the reference value no longer
			 // matches the stored PoM, the old A1, A2 and C values are blanked rather than left
			 // standing against a different input. Example: a stored "50" against a reference of
			 // "55" clears all five fields.
			 if (!pomString.equals(pmainString)){		//original PoM differs
				 //clear these fields A1, A2, Cm, Cp1, Cp2
				 a1Edit.setText("");
				 a2Edit.setText("");
				 
				 cmEdit.setText("");
				 cp1Edit.setText("");
				 cp2Edit.setText("");
			 }
			 
			 
		 }else{	//not chanced
			//see if user set anything, if not use the referenced value
			 
			//POM
			if (!pomString.isEmpty()){		//not empty
				 pomEdit.setText(pomString); 
				 pomSpinner.setSelection(pomSpinnerInt);
			}else{	//user left it empty, so now take the reference one
				pomEdit.setText(pmainString);
				pomSpinner.setSelection(pmainSpinnerInt);
			}
			 
			
			 
			 //POP1
			if (!pop1String.isEmpty()){		//not empty
				 pop1Edit.setText(pop1String); 
				 pop1Spinner.setSelection(pop1SpinnerInt);
			}else{	//user left it empty, so now take the reference one
				pop1Edit.setText(ppeak1String);
				pop1Spinner.setSelection(ppeak1SpinnerInt);
			}
			 
			
			//POP2
			if (!pop2String.isEmpty()){		//not empty
				 pop2Edit.setText(pop2String); 
				 pop2Spinner.setSelection(pop2SpinnerInt);
			}else{	//user left it empty, so now take the reference one (spinner is left as is)
				// Only the text is taken here. The PoP2 spinner keeps the position it already had.
				pop2Edit.setText(ppeak2String);
			} 
		 }
		 
	}//end of load from preferences
	
	
	
	
	
	//clear all the fields
	public final void clearFields(){
		gmEdit.setText("");
		 gp1Edit.setText("");
		 gp2Edit.setText("");
		 
		 pomEdit.setText("");
		 pop1Edit.setText("");
		 pop2Edit.setText("");
		 
		 a1Edit.setText("");
		 a2Edit.setText("");
		 
		 cmEdit.setText("");
		 cp1Edit.setText("");
		 cp2Edit.setText("");
	}//end of clearFields
	
	
	
	
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doherty3_novel_pa_splitter);
        
        // getActionBar and the Up button are used only on API 14 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
             // action bar apis are available
            ActionBar actionBar = getActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        
        
        
        //first get all the default values
        defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME); 
        prefFileName = getResources().getString(R.string.DOHERTY3_NOVEL_PREF_FILE_NAME);
		
		fillInText = getResources().getString(R.string.FILL_IN_TEXT);	//use the fill in text message
        
        
        //GET REFERENCES TO THE LAYOUT XML VARIABLES
        
        //get references to all the input edit texts first
        
        gmEdit = (EditText) findViewById(R.id.doherty3_novel_pa_splitter_Gm);
        gp1Edit = (EditText) findViewById(R.id.doherty3_novel_pa_splitter_Gp1);
        gp2Edit = (EditText) findViewById(R.id.doherty3_novel_pa_splitter_Gp2);
        
        pomEdit = (EditText) findViewById(R.id.doherty3_novel_pa_splitter_PoM);
        pop1Edit = (EditText) findViewById(R.id.doherty3_novel_pa_splitter_PoP1);
        pop2Edit = (EditText) findViewById(R.id.doherty3_novel_pa_splitter_PoP2);
        
        a1Edit = (EditText) findViewById(R.id.doherty3_novel_pa_splitter_A1);
        a2Edit = (EditText) findViewById(R.id.doherty3_novel_pa_splitter_A2);
        
        cmEdit = (EditText) findViewById(R.id.doherty3_novel_pa_splitter_Cm);
        cp1Edit = (EditText) findViewById(R.id.doherty3_novel_pa_splitter_Cp1);
        cp2Edit = (EditText) findViewById(R.id.doherty3_novel_pa_splitter_Cp2);
        
        
        
        //now get handles to the spinners
        pomSpinner = (Spinner) findViewById(R.id.doherty3_novel_pa_splitter_PoM_spinner);
        pop1Spinner = (Spinner) findViewById(R.id.doherty3_novel_pa_splitter_PoP1_spinner);
        pop2Spinner = (Spinner) findViewById(R.id.doherty3_novel_pa_splitter_PoP2_spinner);
        
        
        
        
        
        
        //now fill in the arrays with spinner options
		//Create an ArrayAdapter using the string array and a custom spinner layout
        int item_layout_id = R.layout.spinner_item;
		ArrayAdapter<CharSequence> pomAdapter = ArrayAdapter.createFromResource(this,  R.array.unit_dbm_watt3, R.layout.spinnerlayout);
		// Specify the layout to use when the list of choices appears
		pomAdapter.setDropDownViewResource(item_layout_id);
		// Apply the adapter to the spinner
		pomSpinner.setAdapter(pomAdapter);
		
		//Create an ArrayAdapter using the string array and a custom spinner layout
		ArrayAdapter<CharSequence> pop1Adapter = ArrayAdapter.createFromResource(this,  R.array.unit_dbm_watt3, R.layout.spinnerlayout);
		// Specify the layout to use when the list of choices appears
		pop1Adapter.setDropDownViewResource(item_layout_id);
		// Apply the adapter to the spinner
		pop1Spinner.setAdapter(pop1Adapter);
		
		//Create an ArrayAdapter using the string array and a custom spinner layout
		ArrayAdapter<CharSequence> pop2Adapter = ArrayAdapter.createFromResource(this,  R.array.unit_dbm_watt3, R.layout.spinnerlayout);
		// Specify the layout to use when the list of choices appears
		pop2Adapter.setDropDownViewResource(item_layout_id);
		// Apply the adapter to the spinner
		pop2Spinner.setAdapter(pop2Adapter);
        
        
        
        
        //now set the default selection
        pomSpinner.setSelection(0);
        pop1Spinner.setSelection(0);
        pop2Spinner.setSelection(0);
        
        
        //on these devices use raw input type 3 (phone keypad) for the numeric fields
        if (((global_var) this.getApplication()).isAmazonLegacy()){
        	gmEdit.setRawInputType(3);
      	   	gp1Edit.setRawInputType(3);
      	 	gp2Edit.setRawInputType(3);
        	
        	
      	 	pomEdit.setRawInputType(3);
   	   		pop1Edit.setRawInputType(3);
   	   		pop2Edit.setRawInputType(3);
        }//end of if
        
        
        
      //now fill in all the text field data, before the watchers below would flag it as changed
      		gmEdit.setText(defaultGm);
      		gp1Edit.setText(defaultGp1);
      		gp2Edit.setText(defaultGp2);
      		
      		pomEdit.setText(defaultPoM);
      		pop1Edit.setText(defaultPoP1);
      		pop2Edit.setText(defaultPoP2);
      		
      		
        //now make changes to the text fields and their respective listeners
        
        //add a text watcher to Pmain
 	   	pomEdit.addTextChangedListener(new TextWatcher() {
            
    	   @Override
    	   public void onTextChanged(CharSequence s, int start, int before, int count) {
    	   	//restore original color
    	   	pomEdit.setTextColor(Color.BLACK);
    	   	
           	//now save it to shared preferences
           	SharedPreferences customPreferences = getSharedPreferences(
       				prefFileName, Activity.MODE_PRIVATE);
    	  
           	SharedPreferences.Editor editor2 = customPreferences.edit();
       		
           	editor2.putBoolean("doherty3_novel_pa_load_impedance_splitter_chanced", true); //true for changed values
           	
           	//now commit these preference changes
           	editor2.commit();
    	   }
    	   
    	   @Override
    	   public void beforeTextChanged(CharSequence s, int start, int count,
    	     int after) {
    	   }
    	   
    	   @Override
    	   public void afterTextChanged(Editable s) {

    	   }

    	  });//end of text watcher for pom
 	   	
        
        
        
        
        
        
      //add a text watcher to Ppeak1
	   	pop1Edit.addTextChangedListener(new TextWatcher() {
           
	   @Override
	   public void onTextChanged(CharSequence s, int start, int before, int count) {
		//restore original color
		pop1Edit.setTextColor(Color.BLACK);
       	//now save it to shared preferences
       	SharedPreferences customPreferences = getSharedPreferences(
   				prefFileName, Activity.MODE_PRIVATE);
	  
       	SharedPreferences.Editor editor2 = customPreferences.edit();
   		
       	editor2.putBoolean("doherty3_novel_pa_load_impedance_splitter_chanced", true); //true for changed values
       	

    	   }//end of onTextChanged
    	   
    	   @Override
    	   public void beforeTextChanged(CharSequence s, int start, int count,
    	     int after) {
    	   }
    	   
    	   @Override
    	   public void afterTextChanged(Editable s) {
    		   
    	   }//end of afterTextChanged

    	  });//end of text watcher for pop1
	   	
        
        
 	   	
 	   
        
        
      //add a text watcher to pop2
	   	pop2Edit.addTextChangedListener(new TextWatcher() {
           
	   @Override
	   public void onTextChanged(CharSequence s, int start, int before, int count) {
		//restore original color
		pop2Edit.setTextColor(Color.BLACK);
           	//now save it to shared preferences
           	SharedPreferences customPreferences = getSharedPreferences(
       				prefFileName, Activity.MODE_PRIVATE);
    	  
           	SharedPreferences.Editor editor2 = customPreferences.edit();
       		
           	editor2.putBoolean("doherty3_novel_pa_load_impedance_splitter_chanced", true); //true for changed values
           	
           	//now commit these preference changes
           	editor2.commit();
    	   }
    	   
    	   @Override
    	   public void beforeTextChanged(CharSequence s, int start, int count,
    	     int after) {
    	   }
    	   
    	   @Override
    	   public void afterTextChanged(Editable s) {

    	   }

    	  });//end of text watcher for pop2
	   	
        
        
        
        
 	   	
 	   	
 	   	
 	   	
 	 //get a handle to the clear button
        Button calculateButton = (Button)findViewById(R.id.button_clear);
        
        
        
        
				// clear button listener
				calculateButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					//clear all the fields
					clearFields();
					
				}
			});	
        
        

 	   	
 	   	
 	   	
        
        
        
      //get a handle to the calculate button
        Button calculateButton2 = (Button)findViewById(R.id.button_doherty3_novel_pa_splitter);
        
        
        
        
				// calculate button listener
				calculateButton2.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					//launch the rdn info activity
					
			    	 Intent rdnIntent=new Intent(doherty3_novel_pa_splitter.this, doherty3_novel_pa_splitter_rdn_info.class);
		    	
		    	
		    	
		    	
			    	 //add flags to it
			    	 rdnIntent.putExtra("filePrefix", "doherty3_novel_pa_");
			    	 rdnIntent.putExtra("activityName", "doherty3_novel_pa_splitter_");
			    	 
		    	
			    	 
		    	
			    	 //now launch the activity
			    	 startActivity(rdnIntent);	
					
					
				}
			});
        
        
        
        
        
        
        
        
      	//load the settings
      		loadFromPreferences(prefFileName);
      		
        
    }//end of OnCreate
    
    
    
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	super.onCreateOptionsMenu(menu);
    	MenuInflater inflater = getMenuInflater();
    	inflater.inflate(R.menu.doherty3_novel_pa_splitter_menu, menu);
    	return true;
    }
    
    
  //Handle Home Menu To interact with activities based on their name
   	@Override
       public boolean onOptionsItemSelected(MenuItem item) {
       switch (item.getItemId()) {
          // Respond to the action bar's Up/Home button
          case android.R.id.home:
        	  finish();
              return true;
             
          // Writes the current inputs and spinner positions to the shared default file. A1, A2 and
          // the C results are not stored here.
          case R.id.Save_Default: //save to default val
          	//save all fields onto the custom name string
    		SharedPreferences customPreferences = getSharedPreferences(
    				(defaultFileName), Activity.MODE_PRIVATE);
    		SharedPreferences.Editor editor = customPreferences.edit();
    		
    	
    		//now put the edit text values here
    		editor.putString("doherty3_novel_pa_splitter_PoM", pomEdit.getText().toString());
    		editor.putString("doherty3_novel_pa_splitter_Gm", gmEdit.getText().toString());
    		editor.putString("doherty3_novel_pa_splitter_Gp1", gp1Edit.getText().toString());
    		editor.putString("doherty3_novel_pa_splitter_Gp2", gp2Edit.getText().toString());
    		
    		editor.putString("doherty3_novel_pa_splitter_PoM", pomEdit.getText().toString());
    		editor.putString("doherty3_novel_pa_splitter_PoP1", pop1Edit.getText().toString());
    		editor.putString("doherty3_novel_pa_splitter_PoP2", pop2Edit.getText().toString());
 		
    		//spinner settings
    		editor.putInt("doherty3_novel_pa_splitter_PoM_spinner", pomSpinner.getSelectedItemPosition());
    		editor.putInt("doherty3_novel_pa_splitter_PoP1_spinner", pop1Spinner.getSelectedItemPosition());
    		editor.putInt("doherty3_novel_pa_splitter_PoP2_spinner", pop2Spinner.getSelectedItemPosition());
    		
    		
 		
    		//now commit these preference changes
    		editor.commit();
          	
          	
              return true;
           
          // Restores the inputs from the default file. Where a key is missing, the built-in
          // defaults and spinner index 0 are used.
          case R.id.Reset_Default: //reset the selected file
        	  //get the global preferences
        	  SharedPreferences globalPreferences = getSharedPreferences(
        				(defaultFileName), Activity.MODE_PRIVATE);
        	  
        	  
        	  //now modify all values
        	  pomEdit.setText(globalPreferences.getString("doherty3_novel_pa_splitter_PoM", defaultPoM));
          	  pop1Edit.setText(globalPreferences.getString("doherty3_novel_pa_splitter_PoP1", defaultPoP1));
          	  pop2Edit.setText(globalPreferences.getString("doherty3_novel_pa_splitter_PoP2", defaultPoP2));
          	
        	  gmEdit.setText(globalPreferences.getString("doherty3_novel_pa_splitter_Gm", defaultGm));
        	  gp1Edit.setText(globalPreferences.getString("doherty3_novel_pa_splitter_Gp1", defaultGp1));
        	  gp2Edit.setText(globalPreferences.getString("doherty3_novel_pa_splitter_Gp2", defaultGp2));
        	  
        	  
        	  
          	  //now their spinner values
        	  pomSpinner.setSelection(globalPreferences.getInt("doherty3_novel_pa_splitter_PoM_spinner", 0));
          	  pop1Spinner.setSelection(globalPreferences.getInt("doherty3_novel_pa_splitter_PoP1_spinner", 0));
          	  pop2Spinner.setSelection(globalPreferences.getInt("doherty3_novel_pa_splitter_PoP2_spinner", 0));
        	 	
        	
          	
              return true;
           
          case R.id.help: //load help info
              Intent i=new Intent(doherty3_novel_pa_splitter.this, doherty3_novel_pa_splitter_help.class);
              startActivity(i);

           return true;
           
           
          default:
           return super.onOptionsItemSelected(item);
           
       }
      
       
       
   }
   
   
   //for when the application loses focus (home screen), so will have to save state variables
   @Override
   protected void onPause(){
       super.onPause();
       
   	//save all fields onto the custom name string
	SharedPreferences customPreferences = getSharedPreferences(
			(prefFileName), Activity.MODE_PRIVATE);
	SharedPreferences.Editor editor = customPreferences.edit();
	
 
	editor.putString("doherty3_novel_pa_splitter_PoM", pomEdit.getText().toString());
	editor.putString("doherty3_novel_pa_splitter_A1", a1Edit.getText().toString());
	editor.putString("doherty3_novel_pa_splitter_A2", a2Edit.getText().toString());
	
	editor.putString("doherty3_novel_pa_splitter_Cm", cmEdit.getText().toString());
	editor.putString("doherty3_novel_pa_splitter_Cp1", cp1Edit.getText().toString());
	editor.putString("doherty3_novel_pa_splitter_Cp2", cp2Edit.getText().toString());
	
	
	editor.putString("doherty3_novel_pa_splitter_Gm", gmEdit.getText().toString());
	editor.putString("doherty3_novel_pa_splitter_Gp1", gp1Edit.getText().toString());
	editor.putString("doherty3_novel_pa_splitter_Gp2", gp2Edit.getText().toString());
	
	
	//save the chance flag
	editor.putBoolean("doherty3_novel_pa_load_impedance_splitter_chanced", false); //false means user has not yet changed any values
	
	
	
	
	//additional fields
	editor.putString("doherty3_novel_pa_splitter_PoM", pomEdit.getText().toString());
	editor.putString("doherty3_novel_pa_splitter_PoP1", pop1Edit.getText().toString());
	editor.putString("doherty3_novel_pa_splitter_PoP2", pop2Edit.getText().toString());
	
	//spinner settings
	editor.putInt("doherty3_novel_pa_splitter_PoM_spinner", pomSpinner.getSelectedItemPosition());
	editor.putInt("doherty3_novel_pa_splitter_PoP1_spinner", pop1Spinner.getSelectedItemPosition());
	editor.putInt("doherty3_novel_pa_splitter_PoP2_spinner", pop2Spinner.getSelectedItemPosition());
	
	

	
	//now commit these preference changes at the end of it all
	editor.commit();
   }
   
   
   
   
   //loading specific setups
   @Override
   protected void onResume(){
   	super.onResume();

   	// A null or empty setup name means no setup was chosen, so the fields keep what onCreate
   	// loaded.
   	if ((setup_save_load_doherty3_novel.flag5 == false) && ((setup_save_load_doherty3_novel.selectedSetupFile != null))){	
		if (!setup_save_load_doherty3_novel.selectedSetupFile.isEmpty()){
			loadFromPreferences(setup_save_load_doherty3_novel.selectedSetupFile);
			setup_save_load_doherty3_novel.flag5 = true;
		}	
   	}
   	
    
   }//end of onResume
    
    
    
    
    
    
}//end of doherty3_novel_pa_splitter
