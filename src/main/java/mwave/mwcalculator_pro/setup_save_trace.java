/*
 * Screen with a name field, OK and Cancel buttons and the list of stored setup files, using the
 * same layout as the save-new screen. onCreate reads FILE_PREFIX and PREF_FILE_NAME from the
 * intent and finds the name field. It gives Cancel a close listener and OK a save listener, then
 * makes sure the shared-preferences directory exists. Files accepted by the path filter are sorted
 * and trimmed into fileNames, and the adapter and row listeners are built after that. Each
 * listener receives this activity to reach its fields. The Up arrow finishes the activity.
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

public class setup_save_trace extends Activity{

    EditText         nameField;
    ListView         fileList;
    Toast            toast;
    String           prefFileName;
    /**
     * Initialised to an empty string, so reads before any input never see null.
     */
    String           inputName = "";
    String           subDir;
    public String    filePrefix;

    /**
     * Static, so one value is shared by all instances in the process; this class never writes
     * these fields.
     */
    public static String selectedPath;
    public static String selectedName;
    private lib helper;

    File[] files;
    public String[]  fileNames;
    public String    sharedPrefsPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.setup_save_list_main);

        // Add Up,triangular arrow in title bar
        // for API level 14 and later
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            getActionBar().setDisplayHomeAsUpEnabled(true);

        // One long toast, centered on screen, is created once and kept in a field.
        toast = Toast.makeText(this, "Hello", Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);

        Bundle theParams = getIntent().getExtras();
        filePrefix   = theParams.getString("FILE_PREFIX");
        // Both extras must be present. A null Bundle makes these calls throw, and a null
        // FILE_PREFIX makes the replace calls below throw.
        prefFileName = theParams.getString("PREF_FILE_NAME");

        sharedPrefsPath = getResources().getString(R.string.SHARED_PREFS);

        nameField        = (EditText) findViewById(R.id.setup_name);
        subDir        = getResources().getString(R.string.SUB_DIR);

        helper     = new lib();

        Button b2 = (Button) findViewById(R.id.button_cancel);
        b2.setOnClickListener(new SaveTraceCloseListener(this));

        Button b1 = (Button) findViewById(R.id.button_ok);
        b1.setOnClickListener(new SaveTraceClickListener(this));

        SaveTracePathFilter fileFilter = new SaveTracePathFilter(this);

        File fp = new File(sharedPrefsPath);

        // if the shared_prefs dir does not exist, create it by
        //  writing a dummy preference through getSharedPreferences()
        if (!fp.exists()) {
            SharedPreferences persistentData = getSharedPreferences("dummy", 0);
            SharedPreferences.Editor ePersistentData = persistentData.edit();
            ePersistentData.putString("dummy", "dummy");
            // commit writes synchronously, so by the next line the directory exists and listFiles
            // can read it.
            ePersistentData.commit();
        }
        files = fp.listFiles(fileFilter);
        // Sorting by path gives alphabetical order, and fileNames mirrors files index by index.
        Arrays.sort(files);

        fileNames = new String[files.length];
        for (int i = 0 ; i < files.length; i++) {
            // With prefix abc_, abc_lna_setup.xml becomes lna_setup.xml and then lna. replace
            // drops every occurrence of the prefix.
            fileNames[i] = files[i].getName().toString().replace (filePrefix, "");
            fileNames[i] = fileNames[i].replace ("_setup.xml", "");
        }

        fileList = (ListView) findViewById(R.id.ListView01);
        SaveTraceSetupAdapter sa = new SaveTraceSetupAdapter(this, this);
        // The adapter is created only once fileNames is filled, and it receives this activity.
        fileList.setAdapter(sa);

        fileList.setOnItemLongClickListener(new SaveTraceDeleteLongClickListener(this, fileFilter));
        fileList.setOnItemClickListener(new SaveTraceItemClickListener(this));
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
