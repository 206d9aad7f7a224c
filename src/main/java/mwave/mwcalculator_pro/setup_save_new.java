/*
 * Screen with a name field, OK and Cancel buttons and a list of setup files from the
 * shared-preferences directory. onCreate reads FILE_PREFIX and PREF_FILE_NAME from the intent and
 * finds the name field. It attaches the button handlers and makes sure the directory exists. It
 * then lists, sorts and trims the files a path filter accepts into fileNames before building the
 * adapter. Tapping a row, long-pressing it and the two buttons are each handled by a separate
 * listener class that receives this activity. The Up arrow closes the screen.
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

public class setup_save_new extends Activity{
    EditText         nameField;
    ListView         fileList;
    Toast            toast;
    String           prefFileName;
    /**
     * Starts empty rather than null, so it can be read before any name has been entered.
     */
    String           inputName = "";
    String           subDir;
    public String    filePrefix;

    /**
     * Static fields belong to the class, so their values are shared by every instance in the
     * process; none is assigned here.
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

        // A single long-duration toast, centered on screen, is built once and kept in the toast
        // field.
        toast = Toast.makeText(this, "Hello", Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);

        Bundle theParams = getIntent().getExtras();
        filePrefix   = theParams.getString("FILE_PREFIX");
        // Both extras come from the starting intent. If there are no extras, getExtras returns
        // null and the lines above throw. If FILE_PREFIX is missing, the replace calls below
        // throw.
        prefFileName = theParams.getString("PREF_FILE_NAME");

        sharedPrefsPath = getResources().getString(R.string.SHARED_PREFS);

        nameField        = (EditText) findViewById(R.id.setup_name);
        subDir        = getResources().getString(R.string.SUB_DIR);

        helper     = new lib();

        Button b2 = (Button) findViewById(R.id.button_cancel);
        b2.setOnClickListener(new SetupCancelClickListener(this));

        Button b1 = (Button) findViewById(R.id.button_ok);
        b1.setOnClickListener(new SaveNewClickListener(this));

        SaveNewPathFilter fileFilter = new SaveNewPathFilter(this);

        File fp = new File(sharedPrefsPath);

        // if the shared_prefs dir does not exist, create it by
        //  writing a dummy preference through getSharedPreferences()
        if (!fp.exists()) {
            SharedPreferences persistentData = getSharedPreferences("dummy", 0);
            SharedPreferences.Editor ePersistentData = persistentData.edit();
            ePersistentData.putString("dummy", "dummy");
            // commit is synchronous, so the directory exists on disk before listFiles reads it
            // below.
            ePersistentData.commit();
        }

        files = fp.listFiles(fileFilter);
        // Sorting by path gives alphabetical order. fileNames is filled index by index from files,
        // so entry i of each array refers to the same file.
        Arrays.sort(files);

        fileNames = new String[files.length];
        for (int i = 0 ; i < files.length; i++) {
            // With prefix abc_, abc_filter1_setup.xml becomes filter1_setup.xml and then filter1.
            // replace strips every occurrence of the prefix, not only the first.
            fileNames[i] = files[i].getName().toString().replace (filePrefix, "");
            fileNames[i] = fileNames[i].replace ("_setup.xml", "");
        }

        fileList = (ListView) findViewById(R.id.ListView01);
        SaveNewSetupAdapter sa = new SaveNewSetupAdapter(this, this);
        // The adapter gets this activity after fileNames is complete, so the list is built from
        // the trimmed names.
        fileList.setAdapter(sa);

        fileList.setOnItemLongClickListener(new SaveNewDeleteLongClickListener(this, fileFilter));
        fileList.setOnItemClickListener(new SaveNewItemClickListener(this));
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
