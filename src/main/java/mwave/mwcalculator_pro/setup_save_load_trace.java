/*
 * Shows the files in the shared-preferences directory that a path filter accepts, as a list of
 * names to pick from or delete. onCreate reads the FILE_PREFIX extra, makes sure the directory
 * exists, then lists and sorts the matching files and trims them into fileNames. The adapter and
 * both list listeners are built last and each receives this activity, so filePrefix, files and
 * fileNames are already set when they are created. The Up arrow closes the screen.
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

public class setup_save_load_trace extends Activity{

    String             subDir;
    /**
     * Static, so these values belong to the class, not this instance, and are shared across the
     * process; this class never assigns them.
     */
    public static String selectedSetupName;
    public static String selectedSetupFile;
    private lib          helper;

    File[] files;
    public String[]  fileNames;
    public String   filePrefix;
    public String sharedPrefsPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.setup_save_load_list_main);

        // Add Up,triangular arrow in title bar
        // for API level 14 and later
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            getActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle theParams = getIntent().getExtras();
        // The starting intent must carry extras with FILE_PREFIX. Without extras getExtras returns
        // null and this line throws; without the key the replace calls below throw.
        filePrefix = theParams.getString("FILE_PREFIX");

        sharedPrefsPath = getResources().getString(R.string.SHARED_PREFS);

        subDir        = getResources().getString(R.string.SUB_DIR);

        helper     = new lib();

        SaveLoadTracePathFilter fileFilter = new SaveLoadTracePathFilter(this);

        File fp = new File(sharedPrefsPath);

        // if the shared_prefs dir does not exist, create it by
        //  writing a dummy preference through getSharedPreferences()
        if (!fp.exists()) {
            SharedPreferences persistentData = getSharedPreferences("dummy",  0);
            SharedPreferences.Editor ePersistentData = persistentData.edit();
            ePersistentData.putString("dummy", "dummy");
            // commit writes synchronously, so the preferences file and its directory are on disk
            // before listFiles runs below.
            ePersistentData.commit();
        }

        files = fp.listFiles(fileFilter);
        // Sorting by path gives an alphabetical list, and fileNames is built index by index from
        // files, so both arrays keep the same order.
        Arrays.sort(files);

        fileNames = new String[files.length];
        for (int i = 0 ; i < files.length; i++) {
            // With prefix abc_, the file abc_rf_amp_setup.xml becomes rf_amp_setup.xml here and
            // rf_amp on the next line. replace removes every occurrence of the text, not only the
            // leading one.
            fileNames[i] = files[i].getName().toString().replace (filePrefix, "");
            fileNames[i] = fileNames[i].replace ("_setup.xml", "");
        }

        ListView lv = (ListView) findViewById(R.id.ListView01);
        lv.setAdapter(new SaveLoadTraceSetupAdapter(this, this));

        lv.setOnItemLongClickListener(new SaveLoadTraceDeleteLongClickListener(this, fileFilter));
        lv.setOnItemClickListener(new SaveLoadTracePickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retVal = true;

        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                break;
            default:
                retVal = super.onOptionsItemSelected(item);
        }
        return retVal;
    }
}
