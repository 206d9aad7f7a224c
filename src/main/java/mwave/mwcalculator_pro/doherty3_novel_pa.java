/*
 * Hub screen for the three-way Doherty amplifier design. It wires the screen's buttons to listener
 * objects, each given this activity, that open the sub-screens. It also starts the setup save and
 * load screens, passing a fixed file prefix and activity name in the extras. On creation it copies
 * a bundled example setup file from the assets into the app's shared_prefs directory. Before
 * opening the load screen it clears the static flags on setup_save_load_doherty3_novel.
 * Sub-screens such as the main input match screen read these flags in onResume, so a newly chosen
 * setup is applied once.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

@SuppressWarnings({"FieldCanBeLocal", "SpellCheckingInspection"})
public class doherty3_novel_pa extends Activity
{
    // These names are read from string resources in onCreate. impedancePrefFileName uses the same
    // resource that the main input match screen uses as its own preferences file.
    private String sharedPrefsName,subDirName,setupFileName,impedancePrefFileName;
    private lib calculator;
    // The save and load screens both receive this as FILE_PREFIX. onCreate also builds the example
    // setup name from it, giving doherty3_pa_example1_setup.xml.
    private String filePrefix = "doherty3_pa_";
    private String novelFilePrefix = "doherty3_novel_pa_";
    private String activityName = "doherty3_pa_";
    private boolean loaded = false;
    private String emptyText = "";

    // Starts the save screen with filePrefix and activityName passed as the FILE_PREFIX and
    // ACTIVITY_NAME extras.
    public final void openSaveSetup()
    {
        Bundle bundle = new Bundle();
        bundle.putString("FILE_PREFIX", this.filePrefix);
        bundle.putString("ACTIVITY_NAME", this.activityName);
        Intent intent = new Intent(this, setup_save_doherty3_novel.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public final void openLoadSetup()
    {
        // All eight flags are reset before the load screen opens. After a file is chosen, each
        // sub-screen that tests its flag sees false and applies the setup; the main input match
        // screen tests flag6.
        setup_save_load_doherty3_novel.flag1 = false;
        setup_save_load_doherty3_novel.flag4 = false;
        setup_save_load_doherty3_novel.flag5 = false;
        setup_save_load_doherty3_novel.flag2 = false;
        setup_save_load_doherty3_novel.flag3 = false;
        setup_save_load_doherty3_novel.flag6 = false;
        setup_save_load_doherty3_novel.flag7 = false;
        setup_save_load_doherty3_novel.flag8 = false;
        Bundle bundle = new Bundle();
        bundle.putString("FILE_PREFIX", this.filePrefix);
        bundle.putString("ACTIVITY_NAME", this.activityName);
        Intent intent = new Intent(this, setup_save_load_doherty3_novel.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doherty3_novel_pa);
        // The up arrow is enabled only on API 14 and later. Tapping it arrives as
        // android.R.id.home, which finishes this activity.
        if(Build.VERSION.SDK_INT >= 14)
            getActionBar().setDisplayHomeAsUpEnabled(true);
        Toast.makeText(this, "Hello", Toast.LENGTH_LONG).setGravity(Gravity.CENTER, 0, Toast.LENGTH_SHORT);
        sharedPrefsName = getResources().getString(R.string.SHARED_PREFS);
        subDirName = getResources().getString(R.string.SUB_DIR);
        impedancePrefFileName = getResources().getString(R.string.DOHERTY3_NOVEL_PREF_FILE_NAME);
        calculator = new lib();
        setupFileName =  filePrefix + "example1_setup.xml";
        // copy the bundled example setup into shared_prefs once
        try
        {
            // Both paths point into the app's shared_prefs directory. f2 is a marker file named as
            // the setup file with "copied" appended.
            File f = new File("/data/data/mwave.mwcalculator_pro/shared_prefs/" + setupFileName);
            File f2 = new File("/data/data/mwave.mwcalculator_pro/shared_prefs/" + setupFileName + "copied");
            // Copying runs only when neither file exists. Once the marker has been written, a
            // deleted example setup is not restored on later launches.
            if (!f.exists() && !f2.exists())
            {
                InputStream is = getAssets().open(setupFileName);
                OutputStream os = new FileOutputStream(f);
                OutputStream os2 = new FileOutputStream(f2);
                // The whole asset goes into one buffer sized from available(), and the same bytes
                // are written to both the setup file and the marker.
                byte[] put = new byte[is.available()];
                is.read(put);
                os.write(put);
                os.close();
                os2.write(put);
                os2.close();
                is.close();
            }
        }catch (IOException ex)
        {
        }
        ((Button) findViewById(R.id.save_setup)).setOnClickListener(new Doherty3NovelPaSaveSetupClickListener(this));
        ((Button) findViewById(R.id.load_setup)).setOnClickListener(new LoadSetupClickListener(this));
        ((Button) findViewById(R.id.button_doherty3_novel_pa_load_impedance)).setOnClickListener(new LoadImpedanceClickListener(this));
        ((Button) findViewById(R.id.button_doherty3_novel_pa_main_input)).setOnClickListener(new MainInputClickListener(this));
        ((Button) findViewById(R.id.button_doherty3_novel_pa_peak1_input)).setOnClickListener(new OpenPeak1InputListener(this));
        ((Button) findViewById(R.id.button_doherty3_novel_pa_peak2_input)).setOnClickListener(new OpenPeak2InputListener(this));
        ((Button) findViewById(R.id.button_doherty3_novel_pa_match)).setOnClickListener(new OpenMatchListener(this));
        ((Button) findViewById(R.id.button_doherty3_novel_pa_peak1_match)).setOnClickListener(new OpenPeak1MatchListener(this));
        ((Button) findViewById(R.id.button_doherty3_novel_pa_peak2_match)).setOnClickListener(new OpenPeak2MatchListener(this));
        ((Button) findViewById(R.id.button_doherty3_novel_pa_splitter)).setOnClickListener(new SplitterClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.doherty3_novel_pa_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean retval;
        // The help item opens this screen's help page and the home item closes the screen. Any
        // other item goes to the default handling.
        switch(item.getItemId())
        {
            case R.id.help:
                Intent intent = new Intent(this,doherty3_novel_pa_help.class);
                startActivity(intent);
                retval=true;
                break;
            case android.R.id.home:
                this.finish();
                retval = true;
                break;
            default:
                retval = super.onOptionsItemSelected(item);
        }
        return retval;
    }
}
