package mwave.mwcalculator_pro;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Hub screen for the standard three-way Doherty amplifier. It seeds an example setup and opens the
 * save and load screens and each stage's info screen.
 */
public class doherty3_pa extends Activity {
	
	//references to libraries
	private lib library;
	
	
	private String sharedPrefsName; //name of shared preferences
	private String subDir; //sub directory name
	private String setupFileName; //name of setup file
	private String prefFileName;		//name of preference file
	
	
	/**
	 * Declared here but never read in this class.
	 */
	private boolean setupCopied = false;
	
	private String pendingSetupName = "";
	
	
	

	/**
	 * Key prefix passed to the setup screens and the stage screens. It separates this amplifier's
	 * stored values from the novel variant.
	 */
	private String filePrefix = "doherty3_normal_pa_"; //file prefix passed to the setup screens
	
	
	
	private String activityName = "doherty3_normal_pa_"; 	//activity name passed to the setup screens
	
	//open setup_save menu
	public final void openSetupSave(){
		Bundle bundle = new Bundle();
		
		//pass the filePrefix argument
		bundle.putString("FILE_PREFIX", filePrefix);
		
		bundle.putString("ACTIVITY_NAME", activityName);
		
		
		
		
		Intent i = new Intent(this, setup_save_doherty3.class);
		i.putExtras(bundle);
		startActivity(i);
	}//end of open setup
	
	
	//open setup load menu
	public final void openSetupLoad(){
		
		//clear loading flags
		setup_save_load_doherty3.splitterLoaded = false;
		setup_save_load_doherty3.peak1Loaded = false;
		setup_save_load_doherty3.peak2Loaded = false;
		setup_save_load_doherty3.loadImpedanceLoaded = false;
		setup_save_load_doherty3.mainLoaded = false;
		setup_save_load_doherty3.matchLoaded = false;
		setup_save_load_doherty3.peak1MatchLoaded = false;
		setup_save_load_doherty3.peak2MatchLoaded = false;
		
		
		Bundle bundle = new Bundle();
		//pass the filePrefix argument
		bundle.putString("FILE_PREFIX", filePrefix);
		
		bundle.putString("ACTIVITY_NAME", activityName);
		
		Intent j = new Intent(this, setup_save_load_doherty3.class);
		j.putExtras(bundle);
		startActivity(j);
	}//end of open setup
	
	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doherty3_pa);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
             // action bar apis are available
            ActionBar actionBar = getActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        
	     
        // This toast is built and positioned but never shown.
        Toast toast = Toast.makeText(doherty3_pa.this, "Hello", Toast.LENGTH_LONG);
	     toast.setGravity(Gravity.CENTER, 0, 0 );
        
        //get name of shared preference file
        sharedPrefsName = getResources().getString(R.string.SHARED_PREFS);

        
        subDir = getResources().getString(R.string.SUB_DIR);
        prefFileName = getResources().getString(R.string.DOHERTY3_PREF_FILE_NAME);
        
        
      //create a new library
        library = new lib();
		
		
		//POPULATE THE setups folder by copying the examples to it
		//file name for this app
		setupFileName = filePrefix + "example1_setup.xml"; 
		
		//copy the example setup into shared_prefs if it is not there
		try {
			File preferenceFile = new File("/data/data/mwave.mwcalculator_pro/shared_prefs/" + setupFileName);
			// A marker file that records a successful copy. Because of it, a user who deletes or
			// edits the setup will not have the example put back.
			File preferenceFileCopied = new File("/data/data/mwave.mwcalculator_pro/shared_prefs/" + setupFileName+"copied");	//used for detecting successful copying
			
			
			
			//if file doesn't exist on android, then put it there, if it exists but was copied, don't 
			//copy over to avoid overwriting changed settings
			
			if ((!preferenceFile.exists()) && (!preferenceFileCopied.exists()))
			{
				
				InputStream myInput;
				
				//file did not exist in memory so copy it over
                //Open your files in assets folder 
                myInput = getAssets().open(setupFileName); 
                OutputStream myOutput = new FileOutputStream(preferenceFile);
                OutputStream myOutput2 = new FileOutputStream(preferenceFileCopied);
                // The buffer is sized from available() and filled with a single read. This relies
                // on the asset stream reporting its full length.
                byte[] buffer = new byte[myInput.available()];
                myInput.read(buffer);
                myOutput.write(buffer);
                myOutput.close();
                
                //create a copied copy for detecting if example file was copied
                myOutput2.write(buffer);
                myOutput2.close();

                //Close your streams
                myInput.close();  
				
	
			}//end of if
		}//end of try
		catch (IOException e){
		}//end of catch
		
		
		
		//get handle to save button
		Button saveButton = (Button)findViewById(R.id.save_setup);
				// add save settings button listener
				saveButton.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						
						//open save settings menu
						openSetupSave();
						
					}//end of onClick
					});
	     
		//get handle to load button
		Button loadButton = (Button)findViewById(R.id.load_setup);
				// add load settings button listener
						loadButton.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							
							//open load settings menu
							openSetupLoad();
							
							
						}//end of onClick
						});
		
		
	     
		
		//get handle to load_impedance button
		Button loadImpedanceButton = (Button)findViewById(R.id.button_doherty3_pa_load_impedance);
				// add load impedance button listener
				loadImpedanceButton.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						
						//launch the rdn info activity
				    	 Intent rdnIntent=new Intent(doherty3_pa.this, doherty3_pa_load_impedance_rdn_info.class);
				    	 
				    	 //add flags to it
				    	 rdnIntent.putExtra("filePrefix", "doherty3_normal_pa_");
				    	 rdnIntent.putExtra("activityName", "doherty3_pa_load_impedance_");
				    	 
				    	 //now launch the activity
				    	 startActivity(rdnIntent);
						
					}//end of onClick
					});
		
		
		
		//get handle to main_input button
				Button mainInputButton = (Button)findViewById(R.id.button_doherty3_pa_main_input);
						// add main input button listener
						mainInputButton.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v) {
								
								//launch the rdn info activity
						    	 Intent rdnIntent=new Intent(doherty3_pa.this, doherty3_novel_pa_main_input_rdn_info.class);
						    	 
						    	 //add flags to it
						    	 rdnIntent.putExtra("filePrefix", "doherty3_normal_pa_");
						    	 rdnIntent.putExtra("activityName", "doherty3_pa_main_input_");
						    	 
						    	 //now launch the activity
						    	 startActivity(rdnIntent);
								
							}//end of onClick
							});
				
		
				
		//get handle to peak1_input button
		Button peak1InputButton = (Button)findViewById(R.id.button_doherty3_pa_peak1_input);
						// add peak1 input button listener
				peak1InputButton.setOnClickListener(new View.OnClickListener() {
									public void onClick(View v) {
										
										//launch the rdn info activity
								    	 Intent rdnIntent=new Intent(doherty3_pa.this, doherty3_novel_pa_peak1_input_rdn_info.class);
								    	 
								    	 //add flags to it
								    	 rdnIntent.putExtra("filePrefix", "doherty3_normal_pa_");
								    	 rdnIntent.putExtra("activityName", "doherty3_pa_peak1_input_");
								    	 
								    	 //now launch the activity
								    	 startActivity(rdnIntent);
										
									}//end of onClick
									});
							
		
		//get handle to peak2_input button
		Button peak2InputButton = (Button)findViewById(R.id.button_doherty3_pa_peak2_input);
								// add peak2 input button listener
				peak2InputButton.setOnClickListener(new View.OnClickListener() {
											public void onClick(View v) {
												
												//launch the rdn info activity
										    	 Intent rdnIntent=new Intent(doherty3_pa.this, doherty3_novel_pa_peak2_input_rdn_info.class);
										    	 
										    	 //add flags to it
										    	 rdnIntent.putExtra("filePrefix", "doherty3_normal_pa_");
										    	 rdnIntent.putExtra("activityName", "doherty3_pa_peak2_input_");
										    	 
										    	 //now launch the activity
										    	 startActivity(rdnIntent);
												
											}//end of onClick
											});
									
		
		//get handle to match button
		Button matchButton = (Button)findViewById(R.id.button_doherty3_pa_match);
										// add match button listener
		matchButton.setOnClickListener(new View.OnClickListener() {
													public void onClick(View v) {
														
														//launch the rdn info activity
												    	 Intent rdnIntent=new Intent(doherty3_pa.this, doherty3_novel_pa_match_rdn_info.class);
												    	 
												    	 //add flags to it
												    	 rdnIntent.putExtra("filePrefix", "doherty3_normal_pa_");
												    	 rdnIntent.putExtra("activityName", "doherty3_pa_match_");
												    	 
												    	 //now launch the activity
												    	 startActivity(rdnIntent);
														
													}//end of onClick
													});		
		
		
		//get handle to peak1match button
		Button peak1MatchButton = (Button)findViewById(R.id.button_doherty3_pa_peak1_match);
										// add peak1 match button listener
		peak1MatchButton.setOnClickListener(new View.OnClickListener() {
													public void onClick(View v) {
														
														//launch the rdn info activity
												    	 Intent rdnIntent=new Intent(doherty3_pa.this, doherty3_novel_pa_peak1_match_rdn_info.class);
												    	 
												    	 //add flags to it
												    	 rdnIntent.putExtra("filePrefix", "doherty3_normal_pa_");
												    	 rdnIntent.putExtra("activityName", "doherty3_pa_peak1_match_");
												    	 
												    	 //now launch the activity
												    	 startActivity(rdnIntent);
														
													}//end of onClick
													});	
				
		
		
		
		//get handle to peak2match button
		Button peak2MatchButton = (Button)findViewById(R.id.button_doherty3_pa_peak2_match);
										// add peak2 match button listener
		peak2MatchButton.setOnClickListener(new View.OnClickListener() {
													public void onClick(View v) {
														
														//launch the rdn info activity
												    	 Intent rdnIntent=new Intent(doherty3_pa.this, doherty3_novel_pa_peak2_match_rdn_info.class);
												    	 
												    	 //add flags to it
												    	 rdnIntent.putExtra("filePrefix", "doherty3_normal_pa_");
												    	 rdnIntent.putExtra("activityName", "doherty3_pa_peak2_match_");
												    	 
												    	 //now launch the activity
												    	 startActivity(rdnIntent);
														
													}//end of onClick
													});			
		
		
		
		//get handle to splitter button
				Button splitterButton = (Button)findViewById(R.id.button_doherty3_pa_splitter);
												// add splitter button listener
				splitterButton.setOnClickListener(new View.OnClickListener() {
															public void onClick(View v) {
																//launch the rdn info activity
														    	 Intent rdnIntent=new Intent(doherty3_pa.this, doherty3_novel_pa_splitter_rdn_info.class);
														    	 
														    	 //add flags to it
														    	 rdnIntent.putExtra("filePrefix", "doherty3_normal_pa_");
														    	 rdnIntent.putExtra("activityName", "doherty3_pa_splitter_");
														    	 
														    	 //now launch the activity
														    	 startActivity(rdnIntent);
																
															}//end of onClick
															});		
		
		
		
		
		
		
		
		
		
		
	}//end of OnCreate
	
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	super.onCreateOptionsMenu(menu);
    	MenuInflater inflater = getMenuInflater();
    	inflater.inflate(R.menu.doherty3_pa_menu, menu);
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
              
           // Opens the help page for this screen.
           case R.id.help: //load help info
               Intent i=new Intent(doherty3_pa.this, doherty3_pa_help.class);
               startActivity(i);
               
               
            return true;
            
            
           default:
            return super.onOptionsItemSelected(item);
        }
    	
    }
	
	
	
	
}//end of doherty3_pa
