/*
 * Presents saved setups for selection. It takes the files in the shared preferences directory that
 * a filter accepts and sorts them by path name. The FILE_PREFIX from the intent and the _setup.xml
 * ending are stripped to make the list labels. The selected name and file and one Boolean, sf1,
 * are static, so they remain after this activity finishes.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import java.io.File;
import java.util.Arrays;

public class setup_save_load_new extends Activity {
	public String sharedPrefsDir;
	public String filePrefix;
	String subDir;
	File[] savedFiles;
	public String[] fileNames;
	lib helper;
	/**
	 * selectedSetupFile starts as an empty string, while selectedSetupName, having no initializer,
	 * starts null.
	 */
	public static String selectedSetupName, selectedSetupFile = "";
	/**
	 * sf1 starts false and this class never changes it. Being static, a value set elsewhere lasts
	 * for the process.
	 */
	public static Boolean sf1 = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setup_save_load_list_main);

		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
			getActionBar().setDisplayHomeAsUpEnabled(true);

		Bundle extras = getIntent().getExtras();
		filePrefix = extras.getString("FILE_PREFIX");
		sharedPrefsDir = getResources().getString(R.string.SHARED_PREFS);
		subDir = getResources().getString(R.string.SUB_DIR);
		helper = new lib();
		final SaveLoadNewPathFilter filter = new SaveLoadNewPathFilter(this);
		File root = new File(sharedPrefsDir);
		// writing a preference file creates the shared prefs directory
		if (!root.exists()) {
			SharedPreferences prefs = getSharedPreferences("dummy", 0);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("dummy", "dummy");
			editor.commit();
		}
		savedFiles = root.listFiles(filter);
		// File.compareTo sorts by path name, so the labels appear in file-name order.
		Arrays.sort(savedFiles);
		this.fileNames = new String[savedFiles.length];
		for (int i = 0; i < savedFiles.length; i++) {
			// Every occurrence of the prefix is removed. With prefix S_, S_first_setup.xml becomes
			// first_setup.xml, then first.
			fileNames[i] = savedFiles[i].getName().toString() .replace(filePrefix, "");
			fileNames[i] = fileNames[i].replace("_setup.xml", "");
		}
		// show the setup names in the ListView
		ListView listView = (ListView) findViewById(R.id.ListView01);
		// The adapter is made after fileNames is complete, since it receives this activity, not
		// the array.
		SaveLoadNewSetupAdapter adapter = new SaveLoadNewSetupAdapter(this, this);
		listView.setAdapter(adapter);
		// The long-click listener also gets the filter and this ListView.
		listView.setOnItemLongClickListener(new SaveLoadNewDeleteLongClickListener(this, filter, listView));
		listView.setOnItemClickListener(new SaveLoadNewPickListener(this));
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
