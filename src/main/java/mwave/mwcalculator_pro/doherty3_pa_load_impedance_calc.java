/*
 * Runs a three-way Doherty amplifier screen made of power and impedance fields, unit spinners and
 * two groups of check boxes that mark which quantities the user supplies. onCreate binds every
 * widget, writes default values and then calls loadPreferences, which overwrites the fields from a
 * SharedPreferences file and runs the six update methods so the boxes and label colours agree.
 * showCalculatedResults copies the values held in the results field back into the same text
 * fields. onPause writes the whole screen to the prefsFileName store. The menu can save to or
 * restore from a separate store of defaults, and can mail a CSV summary with a screenshot.
 * onResume loads, once, a setup file chosen through setup_save_load_doherty3.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.DecimalFormat;
import java.util.ArrayList;


/**
 * The Activity keeps nearly all of its state in its widgets: the text in the EditTexts is what
 * gets saved, restored, exported and overwritten by results, while the fields hold view handles,
 * file locations and number formatters.
 */
public class doherty3_pa_load_impedance_calc extends Activity {

    // Handles to UI widgets
    EditText pmainInput, ppeak1Input, ppeak2Input;
    EditText par1Input, par2Input, pmaxInput;

    /**
     * These fields are filled only from a calculation or from saved text. After a calculation,
     * zp1aB2Input, zp2aB1Input and zp2aB2Input show the infinity sign rather than a number.
     */
    private EditText pbackInput ,
    zmaFInput, zmaB1Input, zmaB2Input,
    zp1aFInput,zp2aFInput,zp1aB1Input,zp1aB2Input,
    zp2aB1Input,zp2aB2Input;

    private TextView par1TitleView, par2TitleView, title0View, vswrTitleView;
    /**
     * Each power quantity has a pair of labels that turn blue together when its check box is
     * ticked and black when it is cleared. The PAR labels have no second member.
     */
    private TextView pmainLabel, pmainLabelAlt, ppeak1Label, ppeak1LabelAlt, ppeak2Label,ppeak2LabelAlt;
    private TextView pmaxLabel, pmaxLabelAlt, par1Label, par2Label;
    Spinner pmainSpinner, ppeak1Spinner, ppeak2Spinner, pmaxSpinner;
    private Spinner pbackSpinner;

    /**
     * The boxes form two exclusive groups, Pmain/Ppeak1/Ppeak2 and Pmax/PAR1/PAR2, kept in step by
     * the update methods. vswrCheck belongs to neither group and is only saved and restored.
     */
    CheckBox pmainCheck, ppeak1Check, ppeak2Check;
    CheckBox pmaxCheck, par1Check, par2Check;
    private CheckBox vswrCheck;

    EditText z0Input, zmaFinInput, vswrInput;
    private EditText z011Input, z017Input, rlInput, z06Input;
    Toast toast;

    // Click listeners
    private View.OnClickListener pmainClickListenerField, ppeak1ClickListenerField,ppeak2ClickListenerField;
    private View.OnClickListener pmaxClickListenerField, par1ClickListenerField,par2ClickListenerField;

    String[] units, unitValues;


    double pmainFactor,ppeak1Factor,ppeak2Factor,pmaxFactor;

    /**
     * Both directory strings end in "/", so a bare file name such as outputFileName is appended
     * directly to build a full path.
     */
    File saveDirectory;
    String internalFilesDir, externalSaveDir;

    /**
     * prefsFileName names the store that onPause writes on every pause and that onCreate reads
     * back. defaultPrefsFileName names the separate store used only by the Save_Default and
     * Reset_Default menu items.
     */
    public String prefsFileName, defaultPrefsFileName, fillInText;

    /**
     * This must be non-null before showCalculatedResults runs, because that method reads its
     * fields without checking.
     */
    DohertyCalcResult results;

    private String sharedPrefsName, subDirName;
    String outputFileName;

    private Boolean prefsRestored = false;
	
	/**
	 * These values are written into the fields in onCreate, and they are the fallback when a key
	 * is absent in loadPreferences or Reset_Default.
	 */
	private String defaultPmain = "100",
    defaultPpeak1 = "130",
    defaultPpeak2 = "160",
    defaultZmaFin = "50",
    defaultZ0 = "50";

    boolean resetPending = false;
    private String pendingFileName = "";
    public String filePrefix = "pa3_load_impedance_";
	
	private boolean firstRun=true;
	
	
	
	boolean inputsSelected=false;
	boolean parValid=false;

    /**
     * These patterns drop trailing zeros, so 2.500 is shown as "2.5" and 3.0 as "3". The
     * formatters use the default locale's symbols, which is why every caller replaces a comma
     * separator with a dot.
     */
    DecimalFormat format3Decimal = new DecimalFormat( "#.###" );
    DecimalFormat format1Decimal = new DecimalFormat( "#.#" );
    DecimalFormat format2Decimal = new DecimalFormat( "#.##" );
    /**
     * This has the same pattern as format2Decimal and is the one used for zmaFin and rl.
     */
    DecimalFormat format2DecimalAlt = new DecimalFormat( "#.##" );
  	DecimalFormat scientificFormat = new DecimalFormat("#.###E0");

    /**
     * Fills every field, spinner position and check box from the named store, then recomputes
     * hints and label colours. It serves both the autosave file in onCreate and a setup file
     * chosen in onResume, so the key names here must stay identical to those written by onPause.
     */
    private void loadPreferences(String fileName) {		

	    // A store that does not exist yet behaves as empty, so a first start or an unknown file
	    // name yields the defaults in each get call.
	    final SharedPreferences prefs = getSharedPreferences(fileName, Activity.MODE_PRIVATE);

        pmainInput.setText(prefs.getString("doherty3_pa_load_impedance_Pmain", defaultPmain));
        ppeak1Input.setText(prefs.getString("doherty3_pa_load_impedance_Ppeak1", defaultPpeak1));
        ppeak2Input.setText(prefs.getString("doherty3_pa_load_impedance_Ppeak2", defaultPpeak2));
        zmaFinInput.setText(prefs.getString("doherty3_pa_load_impedance_ZmaFin", defaultZmaFin));
        z0Input.setText(prefs.getString("doherty3_pa_load_impedance_Z0", defaultZ0));
        // Derived and output fields default to empty text rather than a number, so a fresh screen
        // shows blanks until a calculation runs.
        z011Input.setText(prefs.getString("doherty3_pa_load_impedance_Z011", ""));
        z017Input.setText(prefs.getString("doherty3_pa_load_impedance_Z017", ""));
        rlInput.setText(prefs.getString("doherty3_pa_load_impedance_RL", ""));
        z06Input.setText(prefs.getString("doherty3_pa_load_impedance_Z06", ""));
        vswrInput.setText(prefs.getString("doherty3_pa_load_impedance_vswr", ""));
        par1Input.setText(prefs.getString("doherty3_pa_load_impedance_PAR1", ""));
        par2Input.setText(prefs.getString("doherty3_pa_load_impedance_PAR2", ""));
        pmaxInput.setText(prefs.getString("doherty3_pa_load_impedance_Pmax", ""));
        pbackInput.setText(prefs.getString("doherty3_pa_load_impedance_Pback", ""));
        zmaFInput.setText(prefs.getString("doherty3_pa_load_impedance_ZmaF", ""));
        zmaB1Input.setText(prefs.getString("doherty3_pa_load_impedance_ZmaB1", ""));
        zmaB2Input.setText(prefs.getString("doherty3_pa_load_impedance_ZmaB2", ""));
        zp1aFInput.setText(prefs.getString("doherty3_pa_load_impedance_Zp1aF", ""));
        zp2aFInput.setText(prefs.getString("doherty3_pa_load_impedance_Zp2aF", ""));
        zp2aB1Input.setText(prefs.getString("doherty3_pa_load_impedance_Zp2aB1", ""));
        zp2aB2Input.setText(prefs.getString("doherty3_pa_load_impedance_Zp2aB2", ""));
        zp1aB1Input.setText(prefs.getString("doherty3_pa_load_impedance_Zp1aB1", ""));
        zp1aB2Input.setText(prefs.getString("doherty3_pa_load_impedance_Zp1aB2", ""));
        // The caption keys start with an underscore, the same spelling onPause uses, so that they
        // match the view ids.
        par1TitleView.setText(prefs.getString("_doherty3_pa_load_impedance_title_PAR1", ""));
        par2TitleView.setText(prefs.getString("_doherty3_pa_load_impedance_title_PAR2", ""));
        pmainSpinner.setSelection(prefs.getInt("doherty3_pa_load_impedance_Pmain_spinner", 0));
        ppeak1Spinner.setSelection(prefs.getInt("doherty3_pa_load_impedance_Ppeak1_spinner", 0));
        ppeak2Spinner.setSelection(prefs.getInt("doherty3_pa_load_impedance_Ppeak2_spinner", 0));
        pmaxSpinner.setSelection(prefs.getInt("doherty3_pa_load_impedance_Pmax_spinner", 0));
        pbackSpinner.setSelection(prefs.getInt("doherty3_pa_load_impedance_Pback_spinner", 0));
        // When no keys are stored, the Pmax/PAR group is ticked and the device-power group is not,
        // which makes Pmax, PAR1 and PAR2 the inputs on a fresh start.
        pmainCheck.setChecked(prefs.getBoolean("check_doherty3_pa_Pmain", false));
        ppeak1Check.setChecked(prefs.getBoolean("check_doherty3_pa_Ppeak1", false));
        ppeak2Check.setChecked(prefs.getBoolean("check_doherty3_pa_Ppeak2", false));
        pmaxCheck.setChecked(prefs.getBoolean("check_doherty3_pa_Pmax", true));
        vswrCheck.setChecked(prefs.getBoolean("check_doherty3_pa_VSWR", false));
        par1Check.setChecked(prefs.getBoolean("check_doherty3_pa_PAR1", true));
        par2Check.setChecked(prefs.getBoolean("check_doherty3_pa_PAR2", true));


        // The order decides conflicts. With no stored flags, the Pmain, Ppeak1 and Ppeak2 updates
        // see their boxes unticked and paint black, then updatePmaxState re-ticks PAR1 and PAR2
        // and the two PAR updates paint blue. If stored flags tick both groups, updatePmainState
        // runs first and clears the Pmax group, so the device group wins.
        updatePmainState();
        updatePpeak1State();
        updatePpeak2State();
        updatePmaxState();
        updatePar1State();
        updatePar2State();
		
    }

    /**
     * Writes a text summary of the current fields into app-private storage and passes the internal
     * and external paths to lib.copyDirectory when the external folder exists. It returns a File
     * naming the external location, or null if writing threw.
     */
    private File saveCsvFile() {

        // Try to create the file.
        File internalFile = new File(internalFilesDir + outputFileName);
        File externalFile = new File(externalSaveDir + outputFileName);
        // Any earlier export is deleted from both places first, so a failed write cannot leave a
        // stale file behind for the share step to attach.
        if (internalFile.exists()){
            internalFile.delete();
        }
        if (externalFile.exists()){
            externalFile.delete();
        }

        try {
            // openFileOutput writes into the app's getFilesDir() folder, which is the folder
            // internalFilesDir points at, so this stream creates the internalFile checked above.
            FileOutputStream outputStream = openFileOutput(outputFileName,Context.MODE_PRIVATE);
            OutputStreamWriter outWriter = new OutputStreamWriter(outputStream);

            String CsvTxt = "";
            CsvTxt += "" + "Three-Way Doherty PA" + "";
            // Each line is "name,value unit", and the unit is the spinner's selected item text.
            // For example, a value of 100 with "dBm" selected produces "Pmain,100 dBm". The
            // spinner needs an adapter and a selection, or getSelectedItem returns null.
            CsvTxt += "Pmain," + pmainInput.getText().toString() +  " "+ pmainSpinner.getSelectedItem().toString() + "\n";
            CsvTxt += "Ppeak1," + ppeak1Input.getText().toString() +  " "+ ppeak1Spinner.getSelectedItem().toString() + "\n";
            CsvTxt += "Ppeak2," + ppeak2Input.getText().toString() +  " "+ ppeak2Spinner.getSelectedItem().toString() + "\n";
            CsvTxt += "Pmax," + pmaxInput.getText().toString() +  " "+ pmaxSpinner.getSelectedItem().toString() + "\n";
            CsvTxt += "Zi," + zmaFinInput.getText().toString() +  " Ohm \n";
            CsvTxt += "Z0," + z0Input.getText().toString() +  " Ohm \n";
            CsvTxt += "RL," + rlInput.getText().toString() +  " Ohm \n";
            CsvTxt += "Z06," + z06Input.getText().toString() +  " Ohm \n";
            CsvTxt += "Z011," + z011Input.getText().toString() +  " Ohm \n";
            CsvTxt += "Z017," + z017Input.getText().toString() +  " Ohm \n";
            CsvTxt += "VSWR," + vswrInput.getText().toString() +  " \n";
            CsvTxt += "PAR1 ," + par1Input.getText().toString() +  " dB \n";
            CsvTxt += "PAR2 ," + par2Input.getText().toString() +  " dB \n";
            CsvTxt += "Palfa ," + pbackInput.getText().toString() +  " "+ pbackSpinner.getSelectedItem().toString() + "\n";
            // A blank line separates the value rows from the legend rows that explain each
            // abbreviation.
            CsvTxt += " \n";
            CsvTxt += "Pmain: Main PA max output Power \n";
            CsvTxt += "Ppeak1: First peak PA max output Power\n";
            CsvTxt += "Ppeak2: Second peak PA max output Power\n";
            CsvTxt += "Pmax: Doherty PA max output Power \n";
            CsvTxt += "Zi: Main and Peak intermediate impedance\n";
            CsvTxt += "Z0: Doherty output impedance\n";
            CsvTxt += "RL: Doherty load impedance\n";
            CsvTxt += "Z06: Main quarter wave transformer impedance\n";
            CsvTxt += "Z011: Main/Peak1 quater wave transformer impedance\n";
            CsvTxt += "Z017: Doherty quater wave transformer impedance \n";
            CsvTxt += "VSWR: This is the ratio between the load impedance of the Main amplifier at full power and at backoff power \n";
            CsvTxt += "Alfa square: Linear power relationship between Pmax and Palfa \n";
            CsvTxt += "Beta: Power ratio of the Peak and Main power\n";
            CsvTxt += "PAR: Peak to average ratio (dB) \n";
            CsvTxt += "Palfa: Output power at high efficiency backoff point \n";


            outWriter.write(CsvTxt);
            outWriter.flush();
            outWriter.close();

            // The external copy is attempted only when the folder already exists, because nothing
            // here creates it. The returned File points at the external path either way, so the
            // share step later checks exists() and canRead().
            if (saveDirectory.exists()) {
                lib.copyDirectory(internalFilesDir + outputFileName,
                        externalSaveDir + outputFileName);
            }
            return new File(saveDirectory, outputFileName);

        } catch (FileNotFoundException e) { e.printStackTrace(); }
        catch (IOException e) { e.printStackTrace(); }

        // This is reached only after one of the two caught exceptions. The share menu item treats
        // null as "no attachment".
        return null;
    }

    // Sync dependent check boxes and highlight the input field
    final void updatePmainState() {
        // Ticking Pmain makes the three device powers the inputs: both peak boxes are ticked and
        // the whole Pmax/PAR group is cleared. Only Pmain's hint and labels change here. The boxes
        // flipped by setChecked keep their old label colours until their own update method runs,
        // because setChecked does not fire their click listeners. Unticking touches no other box.
        if(pmainCheck.isChecked()) {
            ppeak1Check.setChecked(true);
            ppeak2Check.setChecked(true);
            pmaxCheck.setChecked(false);
            par1Check.setChecked(false);
            par2Check.setChecked(false);

            pmainInput.setHint("Input");
            pmainLabel.setTextColor(Color.BLUE);
            pmainLabelAlt.setTextColor(Color.BLUE);
        }
        else {
            pmainInput.setHint("");
            pmainLabel.setTextColor(Color.BLACK);
            pmainLabelAlt.setTextColor(Color.BLACK);
        }

    }

    // Sync dependent check boxes and highlight the input field
    final void updatePpeak1State() {
        // This mirrors updatePmainState with Ppeak1 as the trigger. Pmain and Ppeak2 are ticked
        // and the Pmax group is cleared, while only Ppeak1's own hint and two labels are
        // recoloured.
        if(ppeak1Check.isChecked()) {
            pmainCheck.setChecked(true);
            ppeak2Check.setChecked(true);
            pmaxCheck.setChecked(false);
            par1Check.setChecked(false);
            par2Check.setChecked(false);

            ppeak1Input.setHint("Input");
            ppeak1Label.setTextColor(Color.BLUE);
            ppeak1LabelAlt.setTextColor(Color.BLUE);
        }
        else {
            ppeak1Input.setHint("");
            ppeak1Label.setTextColor(Color.BLACK);
            ppeak1LabelAlt.setTextColor(Color.BLACK);
        }

    }

    // Sync dependent check boxes and highlight the input field
    final void updatePpeak2State() {
        // This is the same rule with Ppeak2 as the trigger, so any one of the three device boxes
        // ticks all three.
        if(ppeak2Check.isChecked()) {
            pmainCheck.setChecked(true);
            ppeak1Check.setChecked(true);
            pmaxCheck.setChecked(false);
            par1Check.setChecked(false);
            par2Check.setChecked(false);

            ppeak2Input.setHint("Input");
            ppeak2Label.setTextColor(Color.BLUE);
            ppeak2LabelAlt.setTextColor(Color.BLUE);
        }
        else {
            ppeak2Input.setHint("");
            ppeak2Label.setTextColor(Color.BLACK);
            ppeak2LabelAlt.setTextColor(Color.BLACK);
        }

    }

    // Sync dependent check boxes and highlight the input field
    final void updatePmaxState() {
        // This is the opposite rule for the output group: ticking Pmax ticks both PAR boxes and
        // clears all three device boxes, so the two groups are never both fully selected after a
        // tick.
        if(pmaxCheck.isChecked()) {
            par1Check.setChecked(true);
            par2Check.setChecked(true);
            pmainCheck.setChecked(false);
            ppeak1Check.setChecked(false);
            ppeak2Check.setChecked(false);

            pmaxInput.setHint("Input");
            pmaxLabel.setTextColor(Color.BLUE);
            pmaxLabelAlt.setTextColor(Color.BLUE);

        }
        else {
            pmaxInput.setHint("");
            pmaxLabel.setTextColor(Color.BLACK);
            pmaxLabelAlt.setTextColor(Color.BLACK);

        }

    }

    // Sync dependent check boxes and highlight the input field
    final void updatePar1State() {
        // Ticking PAR1 ticks Pmax and PAR2 and clears the device group. PAR1 has only one label to
        // recolour.
        if(par1Check.isChecked()) {
            pmaxCheck.setChecked(true);
            par2Check.setChecked(true);
            pmainCheck.setChecked(false);
            ppeak1Check.setChecked(false);
            ppeak2Check.setChecked(false);

            par1Input.setHint("Input");
            par1Label.setTextColor(Color.BLUE);
        }
        else {
            par1Input.setHint("");
            par1Label.setTextColor(Color.BLACK);
        }
    }

    // Sync dependent check boxes and highlight the input field
    final void updatePar2State() {
        // Ticking PAR2 selects the whole Pmax group, the same way updatePar1State does.
        if(par2Check.isChecked()) {
            pmaxCheck.setChecked(true);
            par1Check.setChecked(true);
            pmainCheck.setChecked(false);
            ppeak1Check.setChecked(false);
            ppeak2Check.setChecked(false);

            par2Input.setHint("Input");
            par2Label.setTextColor(Color.BLUE);

        }
        else {
            par2Input.setHint("");
            par2Label.setTextColor(Color.BLACK);
        }

    }

    // Clear Zo input field
    public final void clearZ0() {
        z0Input.setText("");
    }






    // Clear all input and output fields
    public final void clearAllInputs() {

        // Empties every numeric field except z0Input, which clearZ0 handles. Spinners, check
        // boxes, label colours and the PAR captions stay as they are, so the input selection
        // survives a clear.
        pmainInput.setText("");
        ppeak1Input.setText("");
        ppeak2Input.setText("");
        z011Input.setText("");
        z017Input.setText("");
        rlInput.setText("");
        zmaFinInput.setText("");
        z06Input.setText("");
        par1Input.setText("");
        par2Input.setText("");
        pmaxInput.setText("");
        pbackInput.setText("");
        vswrInput.setText("");
        zmaFInput.setText("");
        zmaB1Input.setText("");
        zmaB2Input.setText("");
        zp1aFInput.setText("");
        zp2aFInput.setText("");
        zp1aB1Input.setText("");
        zp1aB2Input.setText("");
        zp2aB1Input.setText("");
        zp2aB2Input.setText("");
    }

    // Overwrite old input fields with newly calculated values
    final void showCalculatedResults() {

        // Show outputs
        z06Input.setText(format3Decimal.format(results.z06).replace(",",".") );
        // Each value is rounded by its formatter, and a locale comma is changed to a dot so the
        // field always shows a dot decimal. For example, 35.35534 with "#.###" becomes "35.355",
        // or "35,355" under a comma locale, which is then rewritten as "35.355".
        z011Input.setText(format3Decimal.format(results.z011).replace(",","."));
        z017Input.setText(format3Decimal.format(results.z017).replace(",","."));
        zmaFinInput.setText(format2DecimalAlt.format(results.zmaFin).replace(",","."));
        rlInput.setText(format2DecimalAlt.format(results.rl).replace(",","."));
        zmaFInput.setText(format1Decimal.format(results.zmaF).replace(",","."));
        zmaB1Input.setText(format1Decimal.format(results.zmaB1).replace(",","."));
        zmaB2Input.setText(format1Decimal.format(results.zmaB2).replace(",","."));
        zp1aFInput.setText(format1Decimal.format(results.zp1aF).replace(",","."));
        zp2aFInput.setText(format1Decimal.format(results.zp2aF).replace(",","."));
        // These three impedances are always shown as the infinity sign, whatever results holds.
        zp1aB2Input.setText("\u221e");   //infinity
        zp1aB1Input.setText(format1Decimal.format(results.zp1aB1).replace(",","."));
        zp2aB1Input.setText("\u221e");
        zp2aB2Input.setText("\u221e");

        // The back-off power is shown in the unit chosen on pbackSpinner. dBm is dBW plus 30, so a
        // pbackDbw of 10.5 shows as "40.5". Any other selected item shows pbackLinear as it is.
        if(pbackSpinner.getSelectedItem().equals("dBm") ){
            pbackInput.setText(format3Decimal.format(results.pbackDbw+30).replace(",","."));
        }
        else if(pbackSpinner.getSelectedItem().equals("dBW") ) {
            pbackInput.setText(format3Decimal.format(results.pbackDbw ).replace(",","."));
        }
        else {
            pbackInput.setText(format3Decimal.format(results.pbackLinear ).replace(",","."));
        }

        // The caption shows the PAR rounded to one decimal, so a par1Db of 6.02 gives "@6dB" and
        // 7.45 gives "@7.4dB" under the half-even rounding that DecimalFormat uses by default.
        par1TitleView.setText("@" + format1Decimal.format(results.par1Db ).replace(",",".") + "dB");
        par2TitleView.setText("@" + format1Decimal.format(results.par2Db ).replace(",",".") + "dB");
    }

    /** Called when the module is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: the layout is inflated, paths and names are read from resources,
        // views are looked up, spinners get adapters, listeners are attached, and only then is
        // loadPreferences called, because it dereferences all of these.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doherty3_pa_load_impedance);

        // Show the Up button in the action bar.
        if(Build.VERSION.SDK_INT >= 14) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The store names, subfolder and file names come from string resources, so the same keys
        // can be shared with other screens that read those resources.
        sharedPrefsName = getResources().getString(R.string.SHARED_PREFS);
        subDirName = getResources().getString(R.string.SUB_DIR);

        // Set up save directory on SD card
        externalSaveDir = Environment.getExternalStorageDirectory() + "/" + subDirName +"/";
        saveDirectory = new File (externalSaveDir);

        // Set up internal directory
        internalFilesDir = getFilesDir().toString() + "/";
        // The same file name is used for the internal file and its external copy.
        outputFileName = "doherty3_pa.csv";

        defaultPrefsFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
        prefsFileName = getResources().getString(R.string.DOHERTY3_PREF_FILE_NAME);
        fillInText = getResources().getString(R.string.FILL_IN_TEXT);

        // Get UI resources
        pmainInput =  (EditText) findViewById(R.id.doherty3_pa_load_impedance_Pmain);
        ppeak1Input =  (EditText) findViewById(R.id.doherty3_pa_load_impedance_Ppeak1);
        ppeak2Input =  (EditText) findViewById(R.id.doherty3_pa_load_impedance_Ppeak2);

        z0Input =  (EditText) findViewById(R.id.doherty3_pa_load_impedance_Z0);
        z011Input =  (EditText) findViewById(R.id.doherty3_pa_load_impedance_Z011);
        z017Input =  (EditText) findViewById(R.id.doherty3_pa_load_impedance_Z017);
        rlInput =  (EditText) findViewById(R.id.doherty3_pa_load_impedance_RL);
        zmaFinInput =  (EditText) findViewById(R.id.doherty3_pa_load_impedance_ZmaFin);
        z06Input =  (EditText) findViewById(R.id.doherty3_pa_load_impedance_Z06);
        vswrInput =  (EditText) findViewById(R.id.doherty3_pa_load_impedance_vswr);
        zmaFInput =  (EditText) findViewById(R.id.doherty3_pa_load_impedance_ZmaF);
        zmaB1Input =  (EditText) findViewById(R.id.doherty3_pa_load_impedance_ZmaB1);
        zmaB2Input =  (EditText) findViewById(R.id.doherty3_pa_load_impedance_ZmaB2);
        par1Input =  (EditText) findViewById(R.id.doherty3_pa_load_impedance_PAR1);
        par2Input =  (EditText) findViewById(R.id.doherty3_pa_load_impedance_PAR2);
        pmaxInput =  (EditText) findViewById(R.id.doherty3_pa_load_impedance_Pmax);
        pbackInput =  (EditText) findViewById(R.id.doherty3_pa_load_impedance_Pback);
        zp1aFInput =  (EditText) findViewById(R.id.doherty3_pa_load_impedance_Zp1aF);
        zp2aFInput =  (EditText) findViewById(R.id.doherty3_pa_load_impedance_Zp2aF);
        zp1aB1Input =  (EditText) findViewById(R.id.doherty3_pa_load_impedance_Zp1aB1);
        zp1aB2Input =  (EditText) findViewById(R.id.doherty3_pa_load_impedance_Zp1aB2);
        zp2aB1Input =  (EditText) findViewById(R.id.doherty3_pa_load_impedance_Zp2aB1);
        zp2aB2Input =  (EditText) findViewById(R.id.doherty3_pa_load_impedance_Zp2aB2);
      



        par1TitleView = (TextView) findViewById(R.id._doherty3_pa_load_impedance_title_PAR1);
        par2TitleView = (TextView) findViewById(R.id._doherty3_pa_load_impedance_title_PAR2);
        title0View = (TextView) findViewById(R.id._doherty3_pa_load_impedance_title0);
        vswrTitleView = (TextView) findViewById(R.id._doherty3_pa_load_impedance_vswr);
        pmainLabel = (TextView) findViewById(R.id._doherty3_pa_load_impedance_Pmain);
        pmainLabelAlt = (TextView) findViewById(R.id.__doherty3_pa_load_impedance_Pmain);
        ppeak1Label = (TextView) findViewById(R.id._doherty3_pa_load_impedance_Ppeak1);
        ppeak1LabelAlt = (TextView) findViewById(R.id.__doherty3_pa_load_impedance_Ppeak1);
        ppeak2Label = (TextView) findViewById(R.id._doherty3_pa_load_impedance_Ppeak2);
        ppeak2LabelAlt = (TextView) findViewById(R.id.__doherty3_pa_load_impedance_Ppeak2);
        pmaxLabel = (TextView) findViewById(R.id._doherty3_pa_load_impedance_Pmax);
        pmaxLabelAlt = (TextView) findViewById(R.id.__doherty3_pa_load_impedance_Pmax);
        par1Label = (TextView) findViewById(R.id._doherty3_pa_load_impedance_PAR1);
        par2Label = (TextView) findViewById(R.id._doherty3_pa_load_impedance_PAR2);

        title0View.setText("@0dB");



        // Spinners & dropdowns
        pmainSpinner = (Spinner) findViewById(R.id.doherty3_pa_load_impedance_Pmain_spinner);
        ppeak1Spinner = (Spinner) findViewById(R.id.doherty3_pa_load_impedance_Ppeak1_spinner);
        ppeak2Spinner = (Spinner) findViewById(R.id.doherty3_pa_load_impedance_Ppeak2_spinner);
        pmaxSpinner = (Spinner) findViewById(R.id.doherty3_pa_load_impedance_Pmax_spinner);
        pbackSpinner = (Spinner) findViewById(R.id.doherty3_pa_load_impedance_Pback_spinner);

        // Checkboxes
        pmainCheck = (CheckBox)findViewById(R.id.check_doherty3_pa_Pmain);
        ppeak1Check = (CheckBox)findViewById(R.id.check_doherty3_pa_Ppeak1);
        ppeak2Check = (CheckBox)findViewById(R.id.check_doherty3_pa_Ppeak2);
    
        pmaxCheck = (CheckBox)findViewById(R.id.check_doherty3_pa_Pmax);
        vswrCheck = (CheckBox)findViewById(R.id.check_doherty3_pa_VSWR);
        par1Check = (CheckBox)findViewById(R.id.check_doherty3_pa_PAR1);
        par2Check = (CheckBox)findViewById(R.id.check_doherty3_pa_PAR2);

        // Initialize spinner
        ArrayAdapter<CharSequence> adapter0 =
                ArrayAdapter.createFromResource(this,
                R.array.unit_dbm_watt3, R.layout.spinnerlayout);
        // Each spinner gets its own adapter built from the same unit array, so a stored position
        // index means the same unit on all five spinners. setSelection(0) is only a starting value
        // until loadPreferences restores saved positions.
        adapter0.setDropDownViewResource(R.layout.spinner_item);
        pmainSpinner.setAdapter(adapter0);
        pmainSpinner.setSelection(0);




        
        // Initialize spinner
        ArrayAdapter<CharSequence> adapter1 =
                ArrayAdapter.createFromResource(this,
                R.array.unit_dbm_watt3, R.layout.spinnerlayout);
        adapter1.setDropDownViewResource(R.layout.spinner_item);
        ppeak1Spinner.setAdapter(adapter1);
        ppeak1Spinner.setSelection(0);

        // Initialize spinner
        ArrayAdapter<CharSequence> adapter2 =
                ArrayAdapter.createFromResource(this,
                R.array.unit_dbm_watt3, R.layout.spinnerlayout);
        adapter2.setDropDownViewResource(R.layout.spinner_item);
        pmaxSpinner.setAdapter(adapter2);
        pmaxSpinner.setSelection(0);

        // Initialize spinner
        ArrayAdapter<CharSequence> adapter3 =
                ArrayAdapter.createFromResource(this,
                R.array.unit_dbm_watt3, R.layout.spinnerlayout);
        adapter3.setDropDownViewResource(R.layout.spinner_item);
        pbackSpinner.setAdapter(adapter3);
        pbackSpinner.setSelection(0);

    
        
        
        // Initialize spinner
        ArrayAdapter<CharSequence> adapter4 =
                ArrayAdapter.createFromResource(this,
                R.array.unit_dbm_watt3, R.layout.spinnerlayout);
        adapter4.setDropDownViewResource(R.layout.spinner_item);
        ppeak2Spinner.setAdapter(adapter4);
        ppeak2Spinner.setSelection(0);
        
        // The application object must be a global_var instance, as declared for the app, or this
        // cast throws ClassCastException.
        global_var global_variable = (global_var) getApplication();
        
        // Use the phone keypad for the numeric inputs
        if(global_variable.isAmazonLegacy()) {
        	// When the global_var check returns true, the raw input type is set to the phone class
        	// so these ten fields open the phone-style keypad. The other numeric fields keep their
        	// layout settings.
        	pmainInput.setRawInputType(InputType.TYPE_CLASS_PHONE);
        	ppeak1Input.setRawInputType(InputType.TYPE_CLASS_PHONE);
        	ppeak2Input.setRawInputType(InputType.TYPE_CLASS_PHONE);
        	pmaxInput.setRawInputType(InputType.TYPE_CLASS_PHONE);
        	zmaFinInput.setRawInputType(InputType.TYPE_CLASS_PHONE);
        	z0Input.setRawInputType(InputType.TYPE_CLASS_PHONE);
        	zmaFInput.setRawInputType(InputType.TYPE_CLASS_PHONE);
        	vswrInput.setRawInputType(InputType.TYPE_CLASS_PHONE);
        	par1Input.setRawInputType(InputType.TYPE_CLASS_PHONE);
        	par2Input.setRawInputType(InputType.TYPE_CLASS_PHONE);

        }

        // Initialize click listeners
    
        pmainClickListenerField = new PmainClickListener(this);
        // Each box gets its own listener object built around this activity, so the listener can
        // reach the fields and update methods declared here.
        ppeak1ClickListenerField = new Doherty3PaLoadImpedancePpeak1CheckListener(this);
        ppeak2ClickListenerField = new Doherty3PaLoadImpedancePpeak2CheckListener(this);
        pmaxClickListenerField = new Doherty3PaLoadImpedancePmaxCheckListener(this);
        par1ClickListenerField = new Doherty3PaLoadImpedancePar1CheckListener(this);
        par2ClickListenerField = new Doherty3PaLoadImpedancePar2CheckListener(this);


        // These fire only on user clicks. The setChecked calls inside the update methods do not
        // trigger them, so the update methods cannot start one another in a loop.
        pmainCheck.setOnClickListener(pmainClickListenerField);
        ppeak1Check.setOnClickListener(ppeak1ClickListenerField);
        ppeak2Check.setOnClickListener(ppeak2ClickListenerField);
    
        pmaxCheck.setOnClickListener(pmaxClickListenerField);
        par1Check.setOnClickListener(par1ClickListenerField);
        par2Check.setOnClickListener(par2ClickListenerField);

        Button button;

        // Clear button
        button = (Button)findViewById(R.id.button_clear);
        // The clear and calculate buttons each get a listener constructed with this activity.
        button.setOnClickListener(new Doherty3PaLoadImpedanceClearClickListener(this));

        // Calculate button
        button = (Button)findViewById(R.id.button_doherty3_pa_load_impedance);
        button.setOnClickListener(new Doherty3PaLoadImpedancePowerCalcClickListener(this));
        // These defaults are placed first, and loadPreferences then replaces them with stored text
        // wherever keys exist, falling back to the same default values.
        pmainInput.setText(defaultPmain);
        ppeak1Input.setText(defaultPpeak1);
        ppeak2Input.setText(defaultPpeak2);
        zmaFinInput.setText(defaultZmaFin);
        z0Input.setText(defaultZ0);

        // This must stay last in onCreate, after adapters are set, or the restored spinner
        // positions would be applied to spinners that have no items.
        loadPreferences(prefsFileName);
    }


    /******************************************************************************************/
    // Menus and Intents
    /******************************************************************************************/

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        MenuInflater inflater = getMenuInflater();
        // Inflates this screen's menu, which provides the help, save-default, reset-default and
        // share items handled below.
        inflater.inflate(R.menu.doherty3_pa_load_impedance_menu, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled items return true. Unknown ids fall through to the superclass, whose result is
        // returned instead.
        boolean result = true;

        switch (item.getItemId()) {

            case R.id.help:
                startActivity(new Intent(this, doherty3_pa_load_impedance_help.class));
                break;

            case android.R.id.home:
                // This ID represents the Home or Up button.
                finish(); // Exit current activity
                break;

            case R.id.Save_Default:

                // Writes a chosen set of fields to the defaults store, separate from the autosave
                // store, so Reset_Default can bring them back later. The fields covered are the
                // main inputs, all spinner positions, PAR1, PAR2, Pmax, the three transformer
                // impedances, Zp2aB1, Zp2aB2 and all seven check boxes.
                SharedPreferences df_preferences = getSharedPreferences(defaultPrefsFileName, Activity.MODE_PRIVATE);

                SharedPreferences.Editor editor2 = df_preferences.edit();

                editor2.putString("doherty3_pa_load_impedance_Pmain", pmainInput.getText().toString());
                editor2.putString("doherty3_pa_load_impedance_Ppeak1", ppeak1Input.getText().toString());
                editor2.putString("doherty3_pa_load_impedance_Ppeak2", ppeak2Input.getText().toString());
                editor2.putString("doherty3_pa_load_impedance_ZmaFin", zmaFinInput.getText().toString());
                editor2.putString("doherty3_pa_load_impedance_Z0", z0Input.getText().toString());

                // Spinners & dropdowns
                editor2.putInt("doherty3_pa_load_impedance_Pmain_spinner", pmainSpinner.getSelectedItemPosition());
                editor2.putInt("doherty3_pa_load_impedance_Ppeak1_spinner",  ppeak1Spinner.getSelectedItemPosition());
                editor2.putInt("doherty3_pa_load_impedance_Ppeak2_spinner", ppeak2Spinner.getSelectedItemPosition());
                editor2.putInt("doherty3_pa_load_impedance_Pmax_spinner", pmaxSpinner.getSelectedItemPosition());
                editor2.putInt("doherty3_pa_load_impedance_Pback_spinner", pbackSpinner.getSelectedItemPosition());
                // Post output widgets
                editor2.putString("doherty3_pa_load_impedance_PAR1", par1Input.getText().toString());
                editor2.putString("doherty3_pa_load_impedance_PAR2", par2Input.getText().toString());
                editor2.putString("doherty3_pa_load_impedance_Pmax", pmaxInput.getText().toString());
                editor2.putString("doherty3_pa_load_impedance_Zp2aB1", zp2aB1Input.getText().toString() );
                editor2.putString("doherty3_pa_load_impedance_Zp2aB2", zp2aB2Input.getText().toString());
                editor2.putString("doherty3_pa_load_impedance_Z06", z06Input.getText().toString());
                editor2.putString("doherty3_pa_load_impedance_Z011", z011Input.getText().toString());
                editor2.putString("doherty3_pa_load_impedance_Z017", z017Input.getText().toString());

                // Checkboxes
                editor2.putBoolean("check_doherty3_pa_VSWR",vswrCheck.isChecked());
                editor2.putBoolean("check_doherty3_pa_PAR1",par1Check.isChecked());
                editor2.putBoolean("check_doherty3_pa_PAR2",par2Check.isChecked());
                
                editor2.putBoolean("check_doherty3_pa_Pmain",pmainCheck.isChecked());
                editor2.putBoolean("check_doherty3_pa_Ppeak1",ppeak1Check.isChecked());
                editor2.putBoolean("check_doherty3_pa_Ppeak2",ppeak2Check.isChecked());
                editor2.putBoolean("check_doherty3_pa_Pmax",pmaxCheck.isChecked());
                // commit writes synchronously, so the defaults are on disk before the menu handler
                // returns.
                editor2.commit();

                break;

            case R.id.Reset_Default:

                // Restores from the defaults store and falls back to the same hard-coded defaults
                // for any key that is absent. Fields that this store does not hold are set to
                // empty text, so stale results are not left beside restored inputs.
                SharedPreferences prefs2 = getSharedPreferences(defaultPrefsFileName, Activity.MODE_PRIVATE);

                // User inputs
                pmainInput.setText(prefs2.getString("doherty3_pa_load_impedance_Pmain", defaultPmain));
                ppeak1Input.setText(prefs2.getString("doherty3_pa_load_impedance_Ppeak1", defaultPpeak1));
                ppeak2Input.setText(prefs2.getString("doherty3_pa_load_impedance_Ppeak2", defaultPpeak2));
                zmaFinInput.setText(prefs2.getString("doherty3_pa_load_impedance_ZmaFin", defaultZmaFin));
                z0Input.setText(prefs2.getString("doherty3_pa_load_impedance_Z0", defaultZ0));
                // Outputs
                z06Input.setText(prefs2.getString("doherty3_pa_load_impedance_Z06", ""));
                z011Input.setText(prefs2.getString("doherty3_pa_load_impedance_Z011", ""));
                z017Input.setText(prefs2.getString("doherty3_pa_load_impedance_Z017", ""));
                
                zp2aB1Input.setText(prefs2.getString("doherty3_pa_load_impedance_Zp2aB1", ""));
                zp2aB2Input.setText(prefs2.getString("doherty3_pa_load_impedance_Zp2aB2", ""));
                rlInput.setText(prefs2.getString("doherty3_pa_load_impedance_RL", ""));
                
                vswrInput.setText("");
                zmaFInput.setText("");
                zmaB1Input.setText("");
                zmaB2Input.setText("");
                zp1aFInput.setText("");
                zp2aFInput.setText("");
                zp1aB1Input.setText("");
                zp1aB2Input.setText("");
                
                // Post output widgets
                par1Input.setText(prefs2.getString("doherty3_pa_load_impedance_PAR1", ""));
                par2Input.setText(prefs2.getString("doherty3_pa_load_impedance_PAR2", ""));
                pmaxInput.setText(prefs2.getString("doherty3_pa_load_impedance_Pmax", ""));
                pbackInput.setText("");
                par1TitleView.setText("");
                par2TitleView.setText("");

                // Spinners & dropdowns
                pmainSpinner.setSelection(prefs2.getInt("doherty3_pa_load_impedance_Pmain_spinner", 0));
                ppeak1Spinner.setSelection(prefs2.getInt("doherty3_pa_load_impedance_Ppeak1_spinner", 0));
                ppeak2Spinner.setSelection(prefs2.getInt("doherty3_pa_load_impedance_Ppeak2_spinner", 0));
                pmaxSpinner.setSelection(prefs2.getInt("doherty3_pa_load_impedance_Pmax_spinner", 0));
                pbackSpinner.setSelection(prefs2.getInt("doherty3_pa_load_impedance_Pback_spinner", 0));

                // Checkboxes
                pmainCheck.setChecked(prefs2.getBoolean("check_doherty3_pa_Pmain", false));
                ppeak1Check.setChecked(prefs2.getBoolean("check_doherty3_pa_Ppeak1", false));
                ppeak2Check.setChecked(prefs2.getBoolean("check_doherty3_pa_Ppeak2", false));
                pmaxCheck.setChecked(prefs2.getBoolean("check_doherty3_pa_Pmax", true));
                vswrCheck.setChecked(prefs2.getBoolean("check_doherty3_pa_VSWR", false));
                par1Check.setChecked(prefs2.getBoolean("check_doherty3_pa_PAR1", true));
                par2Check.setChecked(prefs2.getBoolean("check_doherty3_pa_PAR2", true));


                // These run in the same order as in loadPreferences, for the same reason: the
                // device-group updates run first, so they win if the stored flags tick both
                // groups.
                updatePmainState();
                updatePpeak1State();
                updatePpeak2State();
                updatePmaxState();
                updatePar1State();
                updatePar2State();

                resetPending = false;
                break;

            case R.id.Share_cvs:

                // The CSV is written first, then a screenshot is taken, and only the files that
                // were actually produced are attached.
                File csvFile = saveCsvFile();

                
                // Also save screen shots
                View v = getWindow().getDecorView();
                v = v.getRootView();

                // The path is given without an extension, and the helper's returned File, which
                // may be null, is what gets attached.
                File jpegScreen = lib.saveViewAsJpeg(externalSaveDir + "doherty3_pa", v);
                // Put files into standard array list for email
                ArrayList<Uri> uris = new ArrayList<Uri>();
                // Null results are skipped, so the list can hold zero, one or two URIs.
                if(csvFile != null) uris.add(Uri.fromFile(csvFile));
                if(jpegScreen != null) uris.add(Uri.fromFile(jpegScreen));

                // Mail is offered only when the CSV exists and is readable; the screenshot is
                // optional. When these checks fail, a toast is shown and the activity closes.
                if(csvFile != null && csvFile.exists() && csvFile.canRead()) {

                    // The To and CC arrays hold one empty string each, so the user fills in the
                    // recipients in the mail app.
                    String[] to = {""};
                    String[] cc = {""};
                    Intent emailIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                    emailIntent.setData(Uri.parse("mailto:"));
                    emailIntent .setType("text/plain");
                    emailIntent .putExtra(android.content.Intent.EXTRA_EMAIL, to);
                    emailIntent .putExtra(android.content.Intent.EXTRA_CC, cc);
                    emailIntent .putExtra(Intent.EXTRA_SUBJECT, "Three-Way Doherty PA");
                    emailIntent .putExtra(Intent.EXTRA_TEXT, "Created with RF & Microwave Toolbox");
                    emailIntent .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                    try {
                        // After the chooser starts, finish closes this screen, and onPause saves
                        // the fields before it goes. If no app can handle the intent, only a toast
                        // is shown and the screen stays open.
                        startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                        finish();
                    }
                    catch (ActivityNotFoundException ex) {
                        Toast.makeText(this,
                                "There is no email client installed.", Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    Toast.makeText(this, "Attachment Error", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;

            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    /******************************************************************************************/
    // Shutdown handling
    /******************************************************************************************/

    @Override
	protected void onPause() {
        // Saves the whole screen to the autosave store on every pause, covering every text field,
        // both PAR captions, spinner positions and check boxes, so that
        // loadPreferences(prefsFileName) in the next onCreate restores exactly what was shown.
        super.onPause();

		SharedPreferences preferences = getSharedPreferences(prefsFileName, Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();

        editor.putString("doherty3_pa_load_impedance_Pmain", pmainInput.getText().toString());
        editor.putString("doherty3_pa_load_impedance_Ppeak1", ppeak1Input.getText().toString());
        editor.putString("doherty3_pa_load_impedance_Ppeak2", ppeak2Input.getText().toString());
        editor.putString("doherty3_pa_load_impedance_ZmaFin", zmaFinInput.getText().toString());
        editor.putString("doherty3_pa_load_impedance_Z0", z0Input.getText().toString());
        editor.putString("doherty3_pa_load_impedance_Z011", z011Input.getText().toString());
        editor.putString("doherty3_pa_load_impedance_Z017", z017Input.getText().toString());
        editor.putString("doherty3_pa_load_impedance_RL", rlInput.getText().toString());
        editor.putString("doherty3_pa_load_impedance_Z06", z06Input.getText().toString());
        editor.putString("doherty3_pa_load_impedance_vswr", vswrInput.getText().toString());
        
        editor.putString("doherty3_pa_load_impedance_PAR1", par1Input.getText().toString());
        editor.putString("doherty3_pa_load_impedance_PAR2", par2Input.getText().toString());
        editor.putString("doherty3_pa_load_impedance_Pmax", pmaxInput.getText().toString());
        editor.putString("doherty3_pa_load_impedance_Pback", pbackInput.getText().toString());
        editor.putString("doherty3_pa_load_impedance_ZmaF", zmaFInput.getText().toString());
        editor.putString("doherty3_pa_load_impedance_ZmaB1", zmaB1Input.getText().toString());
        editor.putString("doherty3_pa_load_impedance_ZmaB2",zmaB2Input.getText().toString());
        editor.putString("doherty3_pa_load_impedance_Zp1aF", zp1aFInput.getText().toString());
        editor.putString("doherty3_pa_load_impedance_Zp2aF", zp2aFInput.getText().toString());
        editor.putString("doherty3_pa_load_impedance_Zp2aB1", zp2aB1Input.getText().toString());
        editor.putString("doherty3_pa_load_impedance_Zp2aB2", zp2aB2Input.getText().toString());
        editor.putString("doherty3_pa_load_impedance_Zp1aB1", zp1aB1Input.getText().toString());
        editor.putString("doherty3_pa_load_impedance_Zp1aB2", zp1aB2Input.getText().toString());
        
        
        // The captions are saved as text so they reappear without running a calculation again.
        editor.putString("_doherty3_pa_load_impedance_title_PAR1", par1TitleView.getText().toString());
        editor.putString("_doherty3_pa_load_impedance_title_PAR2", par2TitleView.getText().toString());
        // Four fields are also written a second time under separate _tmp keys, holding the same
        // text as their main keys.
        editor.putString("doherty3_pa_load_impedance_ZmaB1_tmp", zmaB1Input.getText().toString());
        editor.putString("doherty3_pa_load_impedance_RL_tmp", rlInput.getText().toString());
        editor.putString("doherty3_pa_load_impedance_ZmaFin_tmp", zmaFinInput.getText().toString());
        editor.putString("doherty3_pa_load_impedance_Z011_tmp", z011Input.getText().toString());
		
        // These four flags are written as true on every pause, whatever the screen holds.
        editor.putBoolean("doherty3_pa_load_impedance_main_chanced",true);
        editor.putBoolean("doherty3_pa_load_impedance_peak1_chanced",true);
        editor.putBoolean("doherty3_pa_load_impedance_peak2_chanced",true);
        editor.putBoolean("doherty3_pa_load_impedance_splitter_chanced",true);
        
        // Spinners & dropdowns
        editor.putInt("doherty3_pa_load_impedance_Pmain_spinner", pmainSpinner.getSelectedItemPosition());
        editor.putInt("doherty3_pa_load_impedance_Ppeak1_spinner",  ppeak1Spinner.getSelectedItemPosition());
        editor.putInt("doherty3_pa_load_impedance_Ppeak2_spinner", ppeak2Spinner.getSelectedItemPosition());
        editor.putInt("doherty3_pa_load_impedance_Pmax_spinner", pmaxSpinner.getSelectedItemPosition());
        editor.putInt("doherty3_pa_load_impedance_Pback_spinner", pbackSpinner.getSelectedItemPosition());

        // Checkboxes
        editor.putBoolean("check_doherty3_pa_Pmain",pmainCheck.isChecked());
        editor.putBoolean("check_doherty3_pa_Ppeak1",ppeak1Check.isChecked());
        editor.putBoolean("check_doherty3_pa_Ppeak2",ppeak2Check.isChecked());
        editor.putBoolean("check_doherty3_pa_Pmax",pmaxCheck.isChecked());
        editor.putBoolean("check_doherty3_pa_VSWR",vswrCheck.isChecked());
        editor.putBoolean("check_doherty3_pa_PAR1",par1Check.isChecked());
        editor.putBoolean("check_doherty3_pa_PAR2",par2Check.isChecked());

        // commit is synchronous, so the values reach storage before the pause completes rather
        // than in the background.
        editor.commit();
    }

    /******************************************************************************************/
    // Upon return to activity
    /******************************************************************************************/

    @Override
    protected void onResume() {
        // Runs after onCreate on every return to this screen. When setup_save_load_doherty3 holds
        // a chosen file name and its loaded flag is false, that file's values replace the ones
        // onCreate restored. Setting the flag to true afterwards makes sure the same choice is
        // applied only once, not on every later resume.
        super.onResume();

        // When returning from setup_save_load activity, we need to reload changed preferences
        if(setup_save_load_doherty3.loadImpedanceLoaded == false && setup_save_load_doherty3.selectedSetupFile != null &&
                setup_save_load_doherty3.selectedSetupFile != "") {
            loadPreferences(setup_save_load_doherty3.selectedSetupFile);
            setup_save_load_doherty3.loadImpedanceLoaded = true;
        }
    }

}
