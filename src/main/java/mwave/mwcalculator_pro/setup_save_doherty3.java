/*
 * Lists saved setups for a save dialog. It filters the shared preferences directory, sorts the
 * hits and reduces each file name to a setup name by dropping FILE_PREFIX and _setup.xml. The
 * names appear in a ListView whose adapter and listeners, like the cancel and OK buttons, are
 * given this activity. Both FILE_PREFIX and ACTIVITY_NAME come from the starting intent's extras
 * and are kept in public fields.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.Arrays;

public class setup_save_doherty3 extends Activity {
	public String sharedPrefsDir;
	public String filePrefix,activityName;
	String subDir;
	File[] savedFiles;
	public String[] fileNames;
	private lib helper;
	EditText setupNameInput;
	public static String unusedText1, unusedText2;
	String name = "";
	ListView listView;
	Toast toast;
	String prefFileName;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setup_save_list_main);

		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
			getActionBar().setDisplayHomeAsUpEnabled(true);
		
		// A single centred toast is created here and kept in a field. Its "Hello" text is just the
		// initial value.
		toast = Toast.makeText(this, "Hello", Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);

		Bundle extras = getIntent().getExtras();
		filePrefix = extras.getString("FILE_PREFIX");
		// ACTIVITY_NAME is read alongside FILE_PREFIX and stored for this activity's
		// collaborators. Nothing in this class uses it directly.
		activityName = extras.getString("ACTIVITY_NAME");
		setupNameInput=(EditText) findViewById(R.id.setup_name);
		sharedPrefsDir = getResources().getString(R.string.SHARED_PREFS);
		subDir = getResources().getString(R.string.SUB_DIR);
		// The preference file name comes from DOHERTY3_PREF_FILE_NAME, which separates this screen
		// from the other save screens.
		prefFileName = getResources().getString(R.string.DOHERTY3_PREF_FILE_NAME);
		
		helper = new lib();
		
		final Button cancelButton = (Button) findViewById(R.id.button_cancel);
		cancelButton.setOnClickListener(new Setup3CloseListener(this));
		
		final Button okButton = (Button) findViewById(R.id.button_ok);
		okButton.setOnClickListener(new Setup3SaveListener(this));
		
		final Setup3PathFileFilter filter = new Setup3PathFileFilter(this);
		
		File root = new File(sharedPrefsDir);
		
		// writing a preference file creates the shared prefs directory
		if (!root.exists()) {
			SharedPreferences prefs = getSharedPreferences("dummy", 0);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("dummy", "dummy");
			editor.commit();
		}
		
		// Sorting uses File.compareTo, which compares path names lexicographically, so the list
		// follows file-name order.
		savedFiles = root.listFiles(filter);
		Arrays.sort(savedFiles);
		
		this.fileNames = new String[savedFiles.length];
		for (int i = 0; i < savedFiles.length; i++) {
			// Every occurrence of the prefix is removed, not only the first. For a prefix P_, the
			// file P_main_setup.xml yields main_setup.xml, and the second replace leaves main.
			fileNames[i] = savedFiles[i].getName().toString().replace(filePrefix, "");
			fileNames[i] = fileNames[i].replace("_setup.xml", ""); 
		}
		
		
		// show the setup names in the ListView
		listView = (ListView) findViewById(R.id.ListView01);
		// The adapter is constructed after fileNames holds every name, so the data it can reach
		// through this activity is already in place.
		SaveDoherty3SetupAdapter adapter = new SaveDoherty3SetupAdapter(this,this);
		listView.setAdapter(adapter);
		// The long-click listener receives the same filter object that produced savedFiles.
		listView.setOnItemLongClickListener(new SetupLongClickListener(this,filter));
		listView.setOnItemClickListener(new SaveDoherty3ItemClickListener(this));
		
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean retval = true;

		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			retval = true;
			break;
		default:
			retval = super.onOptionsItemSelected(item);
			break;
		}

		return retval;
	}
	
	
}
