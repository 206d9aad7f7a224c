/*
 * Serves as the Doherty hub page, opening the save and load setup screens and each calculation
 * page through button listeners that receive this activity. On creation it seeds the app's
 * shared_prefs directory with a bundled setup XML from the assets, so that file can be opened like
 * any preference file. The copy runs only when both the setup file and a companion marker named
 * with the suffix "copied" are missing, and it writes the same bytes to both. The menu offers help
 * and Up.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class doherty_pa extends Activity {
	private lib libHelper;
	
	private String sharedPrefsName, setupFileName, subDirName, prefFileName;
	/**
	 * Passed as FILE_PREFIX to both setup screens and prepended to the bundled setup file name.
	 */
	private String filePrefix = "doherty_pa_";
	private boolean loaded=false;
	private String newLoadedFileName = "";
	
	/**
	 * The prefix travels in the intent extras under FILE_PREFIX, the only data the save screen
	 * receives from here.
	 */
	public final void openSaveSetup() {
		Bundle bundle = new Bundle();
		bundle.putString("FILE_PREFIX", filePrefix);
		  
		Intent intent = new Intent( this, setup_save_doherty.class );
		intent.putExtras(bundle);
		startActivity( intent );

	}

	  
	/**
	 * Clears six static flags on the load screen class before starting it, so each visit begins
	 * with every flag false. The prefix is passed the same way as in openSaveSetup.
	 */
	public final void openLoadSetup() {
		setup_save_load_doherty.flag1 = false;
		setup_save_load_doherty.flag4 = false;
		setup_save_load_doherty.flag5 = false;
		
		setup_save_load_doherty.flag2 = false;
		setup_save_load_doherty.flag3 = false;
		setup_save_load_doherty.flag6 = false;
		
		
		Bundle bundle = new Bundle();
		bundle.putString("FILE_PREFIX", filePrefix);
		  
		Intent intent = new Intent( this, setup_save_load_doherty.class );
		intent.putExtras(bundle);
		startActivity( intent );
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.doherty_pa);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			/* Display a home button on the app titlebar */
			this.getActionBar().setDisplayHomeAsUpEnabled(true);
		}
		
		Toast toast = Toast.makeText(this, "Hello" , Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		
		// Read the resource names
		sharedPrefsName = this.getResources().getString(R.string.SHARED_PREFS);
		subDirName = this.getResources().getString(R.string.SUB_DIR);
		prefFileName = this.getResources().getString(R.string.DOHERTY_PREF_FILE_NAME);
    
		libHelper = new lib();

		// The asset name and target name are identical, so the copy lands in shared_prefs under
		// the same name it has in assets.
		setupFileName = filePrefix + "BLC8G20LS-400AV_setup.xml";

		// Load the default Doherty setup into the Shared Prefs
		
		InputStream in;
		File outFile, copiedFile;
		OutputStream outstream;
		OutputStream outstream2;
		byte[] buffer;
		
		// Any IOException, such as a missing asset or a missing shared_prefs directory, is
		// swallowed, and the page still opens without the seeded file.
		try {
			// Because the name ends in .xml inside shared_prefs, getSharedPreferences can open it
			// by the name without the extension.
			outFile = new File("/data/data/mwave.mwcalculator_pro/shared_prefs/" + setupFileName);

			// The marker holds a second copy of the same bytes. Its presence alone blocks a new
			// copy, so deleting only the setup file does not bring it back.
			copiedFile = new File("/data/data/mwave.mwcalculator_pro/shared_prefs/" + setupFileName+ "copied");
			
			if (!outFile.exists() && !copiedFile.exists()) {
				in = this.getAssets().open(setupFileName);
				outstream  = new FileOutputStream(outFile);
				outstream2 = new FileOutputStream(copiedFile);
				
				buffer = new byte[in.available()];
				in.read(buffer);
				outstream.write(buffer);
				outstream.close();
				
				outstream2.write(buffer);
				outstream2.close();
				
				in.close();
			} 
		} catch (IOException e) {
  		}

		/* Create and apply a listener for the save setup button */
	    Button myButton = (Button)findViewById(R.id.save_setup);
	    myButton.setOnClickListener(new DohertyPaFirstActionListener(this));

	    
	    /* Create and apply a listener for the load setup button */
	    Button myButton2 = (Button)findViewById(R.id.load_setup);
	    myButton2.setOnClickListener(new DohertyPaSecondActionListener(this));

	    Button myButton3;
	    
		// One variable is reused for the six calculation page buttons, and each listener receives
		// this activity.
		myButton3 = (Button) findViewById(R.id.button_doherty_pa_load_impedance);
	    myButton3.setOnClickListener(new DohertyPaLoadImpedanceListener(this));

	    myButton3 = (Button) findViewById(R.id.button_doherty_pa_main_input);
	    myButton3.setOnClickListener(new DohertyPaMainInputMatchListener(this));

	    myButton3 = (Button) findViewById(R.id.button_doherty_pa_peak_input);
	    myButton3.setOnClickListener(new DohertyPaPeakInputMatchListener(this));

	    myButton3 = (Button) findViewById(R.id.button_doherty_pa_match);
	    myButton3.setOnClickListener(new DohertyPaMatchListener(this));
		

	    myButton3 = (Button) findViewById(R.id.button_doherty_pa_peak_match);
	    myButton3.setOnClickListener(new DohertyPaPeakMatchListener(this));

		
	    myButton3 = (Button) findViewById(R.id.button_doherty_pa_splitter);
	    myButton3.setOnClickListener(new DohertyPaSplitterListener(this));

	}
	
	@Override
	public boolean onCreateOptionsMenu (Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater mi = getMenuInflater();
		mi.inflate(R.menu.doherty_pa_menu, menu);
		return true; 
	}

	@Override
	public boolean onOptionsItemSelected (MenuItem item) { 
	switch (item.getItemId()) {

	case R.id.help:{
		Intent intent = new Intent( this, doherty_pa_help.class );
		startActivity( intent );
		return true;
		}
	
	case android.R.id.home: {
		finish();
		return true;
	} 

	}
    
	// Items other than help and home fall through to the framework's default handling.
	return super.onOptionsItemSelected(item); // Always last
	}
}
