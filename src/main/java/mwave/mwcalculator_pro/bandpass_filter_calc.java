/*
 * Runs an Android screen that sizes a bandpass LC ladder filter from two cut-off frequencies, a
 * stop frequency, ripple, impedance and either the stop-band loss or the order, and shows the
 * resulting component values. onCreate binds the views, seeds the inputs and calls
 * restorePreferences, which reloads the last session and runs calculate once. After that, user
 * actions arrive through listener objects bound in bindViews and through menu items, most of which
 * call calculate; it builds a fresh LadderFilterDesign each time and writes its arrays into twelve
 * rows of paired value views. The flags chebyshevSelected, butterworthSelected, normalizedLc and
 * seriesSelected are shared by calculate, the menu handlers, onPrepareOptionsMenu and the
 * preference code. onPause saves inputs and flags to one preferences file, while the Save and
 * Reset default items use a second file under the same keys, and the share item recalculates,
 * writes a CSV, captures the screen and offers both files to an email chooser.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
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
  * Activity whose fields are the state shared by the lifecycle callbacks, the menu handlers and
  * calculate; the view fields stay null until bindViews runs in onCreate.
  */
 public class bandpass_filter_calc extends Activity {
	
	 private String sharedPrefsLabel;
	 /**
	  * Preferences file for the last session, read by restorePreferences and written by onPause;
	  * bindViews sets it, so bindViews must run before restorePreferences.
	  */
	 public String prefsFileName;
	 private String subDirName;
     /**
      * Second preferences file, used only by the Save_Default and Reset_Default menu items.
      */
     public String defaultPrefsName;


     /**
      * Path on external storage ending in a slash, so file names can be appended directly;
      * externalDir is the same location as a File.
      */
     String externalPath;
     /**
      * App files directory with a trailing slash; writeCsv joins it with fileName to locate the
      * file that openFileOutput creates.
      */
     String internalDir;
     String fileName;
     File externalDir;
     private TextView titleView;

     EditText fsEdit;
     EditText fc1Edit;
     EditText fc2Edit;
     EditText nEdit;
     private EditText ilInEdit;
     EditText ilOutEdit;
     Spinner fc1Spinner;
     private Spinner fc2Spinner;
     private Spinner fsSpinner;
     private ImageView circuitImage;
     private EditText z0Edit;
     /**
      * Upper bound for the row loops; bindViews fills only indices 0 to 11, and the loops run up
      * to maxSections + 1, so that sum must stay at or below 11.
      */
     private Integer maxSections = 10;
     /**
      * Set to 1 in calculate once every input parsed and the fs check passed, 0 otherwise; only 1
      * lets calculate fill the result rows.
      */
     private Integer calcStatus = 0;
     /**
      * The row arrays are sized 28 but only indices 0 to 11 are bound; row 0 holds the two end
      * impedances and rows 1 to order hold C in the first column and L in the second.
      */
     private EditText[] valueEdits = new EditText[28];
     private TextView[] nameLabels = new TextView[28];
     private TextView[] unitLabels = new TextView[28];
     private EditText[] secondValueEdits = new EditText[28];
     private TextView[] secondNameLabels = new TextView[28];
     private TextView[] secondUnitLabels = new TextView[28];
     /**
      * Multipliers parsed from freq2_d at the position of each spinner's selected label; calculate
      * multiplies the typed numbers by them before handing frequencies to the design.
      */
     double fc1Scale = 1;
     double fc2Scale = 1;
     double fsScale = 1;
     /**
      * Selected unit label text, read only by writeCsv for the exported frequency rows.
      */
     private String fc1Unit = "";
     private String fc2Unit = "";
     private String fsUnit = "";
     /**
      * Text written to the CSV; the menu, restorePreferences and Reset_Default set it together
      * with seriesSelected.
      */
     private String topology = "shunt";
     /**
      * Title text and CSV label, set alongside the Chebyshev and Butterworth flags, which are what
      * calculate actually branches on.
      */
     private String filterType = "Chebyshev";
    RadioButton nRadio ;
    RadioButton ilOutRadio;
    TextView nLabel;
    TextView ilOutLabel;

    /**
     * Scratch values for the unit-prefix search in calculate, reused for each capacitor and
     * inductor in turn; they carry nothing between calls.
     */
    private Integer maxUnitIndex ;
    private Integer unitIndex ;
    private Integer prefixShift;
    private Double capacitanceValue;
    private Double inductanceValue;

    /**
     * The menu handlers set exactly one of chebyshevSelected and butterworthSelected; calculate
     * tests chebyshevSelected alone, so the Butterworth methods run whenever it is false.
     */
    boolean chebyshevSelected = true;
    private boolean butterworthSelected;
    /**
     * Chooses between scaled component values with unit prefixes (false) and the design's
     * normalizedC and normalizedL arrays (true).
     */
    private boolean normalizedLc;
    /**
     * Copied into design.seriesFirst at the start of each calculate and decides which circuit
     * drawable is shown.
     */
    private boolean seriesSelected;

    boolean resetPending;
    /**
     * Per-row divisors chosen by the unit search in calculate, indexed by row number 1 to order.
     */
    private double[] capUnitScale = new double[14];
    private double[] indUnitScale = new double[14];
    File  attachmentFile;
    /**
     * Replaced by a new LadderFilterDesign at the start of every calculate call;
     * restorePreferences runs calculate during onCreate, so it is set before any menu action or
     * writeCsv reads design.order.
     */
    LadderFilterDesign design;
    InputMethodManager inputMethodManager;
    public String fillInText;

     /**
      * Copies the last session's inputs, spinner positions, radio states and menu flags from
      * prefsFileName back into the views and fields. The defaults match what onCreate seeds: fc1
      * 1, fc2 2, fs 3, ripple 0.5, loss 17, Z0 50, spinners at position 3, loss as the input. It
      * ends with calculate(false), which fills the rows with the fill-in toast suppressed,
      * although range and section messages can still appear. It must run after bindViews, which
      * sets prefsFileName and every view used here.
      */
     private void restorePreferences(){
         //Restore preferences
         SharedPreferences settings = this.getSharedPreferences(prefsFileName,MODE_PRIVATE);
         fc1Edit.setText(settings.getString("bandpass_filter_fc1", "1"));
         fc2Edit.setText(settings.getString("bandpass_filter_fc2", "2"));
         fsEdit.setText(settings.getString("bandpass_filter_fs","3"));
         ilInEdit.setText(settings.getString("bandpass_filter_ILin", "0.5"));
         ilOutEdit.setText(settings.getString("bandpass_filter_ILout", "17"));
         z0Edit.setText(settings.getString("bandpass_filter_Z0",  "50"));
         nEdit.setText(settings.getString("bandpass_filter_N",  ""));
         fc1Spinner.setSelection(settings.getInt("bandpass_filter_spinner_fc1",3));
         fc2Spinner.setSelection(settings.getInt("bandpass_filter_spinner_fc2",3));
         fsSpinner.setSelection(settings.getInt("bandpass_filter_spinner_fs",3));
         nRadio.setChecked(settings.getBoolean("radio_bandpass_filter_N",false));
         ilOutRadio.setChecked(settings.getBoolean("radio_bandpass_filter_ILout",true));
         // Each radio block sets input hints and blue or black label colours; if both radios were
         // stored checked, the second block runs last and its settings stay.
         if (nRadio.isChecked()){//n is swiched on.
             this.ilOutEdit.setHint("");
             this.nEdit.setHint("Input");
             ilOutLabel.setTextColor(Color.BLACK);
             nLabel.setTextColor(Color.BLUE);
         }
         if (ilOutRadio.isChecked()){//il is swiched on.
             this.ilOutEdit.setHint("Input");
             this.nEdit.setHint("");
             ilOutLabel.setTextColor(Color.BLUE);
             nLabel.setTextColor(Color.BLACK);
         }

         // The Butterworth check runs after the Chebyshev one, so it decides filterType and the
         // title when both stored flags are true.
         chebyshevSelected = settings.getBoolean("CHEBYSHEV", true);
         butterworthSelected = settings.getBoolean("BUTTERWORTH",false);
         normalizedLc  =settings.getBoolean("NORMALIZED_LC_VALUES",false);
         seriesSelected = settings.getBoolean("SERIES", false);
         if (seriesSelected){
             this.circuitImage.setImageDrawable(this.getResources().getDrawable(R.drawable.bandpass_lc_serie_filter));
             this.topology = "series";
         }else{
             this.topology = "shunt";
             this.circuitImage.setImageDrawable(this.getResources().getDrawable(R.drawable.bandpass_lc_filter));
         }
         if (chebyshevSelected){
             this.filterType = "Chebyshev";
             titleView.setText(filterType);
         }
         if (butterworthSelected){
             this.filterType ="Butterworth";
             titleView.setText(filterType);
         }
         // Both branches pick the drawable from seriesSelected alone, so the image ends up the
         // same as the one set just above.
         if (normalizedLc){
             if (seriesSelected){
                 this.circuitImage.setImageDrawable(this.getResources().getDrawable(R.drawable.bandpass_lc_serie_filter));
             }else{
                 this.circuitImage.setImageDrawable(this.getResources().getDrawable(R.drawable.bandpass_lc_filter));
             }
         }else{
             if (seriesSelected){
                 this.circuitImage.setImageDrawable(this.getResources().getDrawable(R.drawable.bandpass_lc_serie_filter));
             }else{
                 this.circuitImage.setImageDrawable(this.getResources().getDrawable(R.drawable.bandpass_lc_filter));
             }
         }
         calculate(false);
     }
     /**
      * Writes the current inputs and result rows as comma-separated lines to fileName in the app
      * files directory, copies it to the external folder when that folder exists, and returns a
      * File for the external copy. That File is returned even when the external folder is missing,
      * so callers must check exists() before use, as the share item does. Returns null when
      * opening or writing the internal file throws an IOException. Values come from the views'
      * text, so it exports whatever calculate last displayed.
      */
     private File writeCsv(){
         File file = new File(this.internalDir + this.fileName);
         File externalFile = new File( externalPath + fileName);
         // Deleting both old copies first means that if the write or the copy fails, no earlier
         // export is left at the external path for the share item to send.
         if (file.exists()) {
             file.delete();
         }if (externalFile.exists()) {
             externalFile.delete();
         }
         String eol = "\n";
         String line;
         //Get all current values:
         try {
             // openFileOutput in MODE_PRIVATE creates or truncates the file in the same app files
             // directory that internalDir names.
             FileOutputStream fout = this.openFileOutput(this.fileName, this.MODE_PRIVATE);
             OutputStreamWriter outputWriter = new OutputStreamWriter(fout);
             // The whole file is built in one String: eight header rows as label,value pairs with
             // units, a blank line, then one row per displayed component.
             line="Bandpass filter type,"+this.filterType;
             line+=eol;
             line +="Circuit topologie, First elements are "+this.topology;
             line+=eol;
             line+="First cut-off frequency (fc1),"+this.fc1Edit.getText().toString()+" "+this.fc1Unit ;
             line+=eol;
             line+="Second cut-off frequency (fc2),"+this.fc2Edit.getText().toString()+" "+this.fc2Unit ;
             line+=eol;
             line+="Stop frequency (fs),"+this.fsEdit.getText().toString()+" "+this.fsUnit ;
             line+=eol;
             line+="Insertion loss @fs (IL),"+this.ilOutEdit.getText().toString() + " dB";
             line+=eol;
             line+="Inband ripple (Ripple),"+this.ilInEdit.getText().toString() + " dB";
             line+=eol;
             line+="Characteristic inpedance (Z0),"+this.z0Edit.getText().toString() + " Ohm";
             line+=eol;
             line+=eol;
             // Row 0 writes the two end impedances with a fixed Ohm unit rather than the text of
             // the unit labels.
             line+=this.nameLabels[0].getText().toString() +","+ this.valueEdits[0].getText().toString()+" Ohm";
             line+="," + this.secondNameLabels[0].getText().toString()+","+ this.secondValueEdits[0].getText().toString() +" Ohm";
             line+=eol;
             // Rows 1 to design.order each give name, value and unit for both columns; with order
             // 5 that is five lines, C1 with L1 through C5 with L5.
             for (int i= 1; i<this.design.order+1;i++){
                 line+=this.nameLabels[i].getText().toString() +","+ this.valueEdits[i].getText().toString()+" "+ this.unitLabels[i].getText().toString();
                 line+=","+ this.secondNameLabels[i].getText().toString()+","+ this.secondValueEdits[i].getText().toString()+" "+ this.secondUnitLabels[i].getText().toString();
                 line+=eol;
             }
             // Closing the writer also closes the FileOutputStream beneath it, so the file is
             // complete before the copy below reads it.
             outputWriter.write(line);
             outputWriter.flush();
             outputWriter.close();
             // The external copy is made only when the external folder already exists; nothing
             // here creates it.
             if (this.externalDir.exists()) {
                 lib.copyDirectory(this.internalDir + this.fileName, this.externalPath + this.fileName);
             }
             File attachment=new File(this.externalDir, fileName);
             return attachment;
         }catch (FileNotFoundException e) {
             e.printStackTrace();
         } catch (IOException e) {
             e.printStackTrace();
         }
         return null;
     }
	/**
	 * Loads the resource strings, looks up every input, result and label view, fills the three
	 * frequency spinners from the freq2 array, hides all twelve result rows and attaches the
	 * listener objects. It must run before restorePreferences or calculate, which use these fields
	 * without null checks.
	 */
	private void bindViews(){
        this.prefsFileName = this.getResources().getString(R.string.PREF_FILE_NAME);
        this.defaultPrefsName= this.getResources().getString(R.string.DEFAULT_FILE_NAME);
        this.fillInText = this.getResources().getString(R.string.FILL_IN_TEXT);

        this.fc1Edit = (EditText) findViewById(R.id.bandpass_filter_fc1);
        this.fc2Edit = (EditText) findViewById(R.id.bandpass_filter_fc2);
        this.fsEdit = (EditText) findViewById(R.id.bandpass_filter_fs);
        this.nEdit = (EditText) findViewById(R.id.bandpass_filter_N);
        this.ilInEdit = (EditText) findViewById(R.id.bandpass_filter_ILin);
        this.ilOutEdit = (EditText) findViewById(R.id.bandpass_filter_ILout);
        this.z0Edit = (EditText) findViewById(R.id.bandpass_filter_Z0);

        this.nLabel = (TextView)findViewById(R.id._bandpass_filter_N);
        this.ilOutLabel = (TextView) findViewById(R.id._bandpass_filter_ILout);
        // Result rows are bound one by one for indices 0 to 11; the row loops elsewhere rely on
        // every index up to maxSections + 1 being filled.
        this.valueEdits[0] = (EditText) findViewById(R.id.bandpass_filter_g0);

        this.valueEdits[1] = (EditText) findViewById(R.id.bandpass_filter_g1);
        this.valueEdits[2] = (EditText) findViewById(R.id.bandpass_filter_g2);
        this.valueEdits[3] = (EditText) findViewById(R.id.bandpass_filter_g3);
        this.valueEdits[4] = (EditText) findViewById(R.id.bandpass_filter_g4);
        this.valueEdits[5] = (EditText) findViewById(R.id.bandpass_filter_g5);
        this.valueEdits[6] = (EditText) findViewById(R.id.bandpass_filter_g6);
        this.valueEdits[7] = (EditText) findViewById(R.id.bandpass_filter_g7);
        this.valueEdits[8] = (EditText) findViewById(R.id.bandpass_filter_g8);
        this.valueEdits[9] = (EditText) findViewById(R.id.bandpass_filter_g9);
        this.valueEdits[10] = (EditText) findViewById(R.id.bandpass_filter_g10);
        this.valueEdits[11] = (EditText) findViewById(R.id.bandpass_filter_g11);

        this.secondValueEdits[0] = (EditText) findViewById(R.id.bandpass_filter_2g0);
        this.secondValueEdits[1] = (EditText) findViewById(R.id.bandpass_filter_2g1);
        this.secondValueEdits[2] = (EditText) findViewById(R.id.bandpass_filter_2g2);
        this.secondValueEdits[3] = (EditText) findViewById(R.id.bandpass_filter_2g3);
        this.secondValueEdits[4] = (EditText) findViewById(R.id.bandpass_filter_2g4);
        this.secondValueEdits[5] = (EditText) findViewById(R.id.bandpass_filter_2g5);
        this.secondValueEdits[6] = (EditText) findViewById(R.id.bandpass_filter_2g6);
        this.secondValueEdits[7] = (EditText) findViewById(R.id.bandpass_filter_2g7);
        this.secondValueEdits[8] = (EditText) findViewById(R.id.bandpass_filter_2g8);
        this.secondValueEdits[9] = (EditText) findViewById(R.id.bandpass_filter_2g9);
        this.secondValueEdits[10] = (EditText) findViewById(R.id.bandpass_filter_2g10);
        this.secondValueEdits[11] = (EditText) findViewById(R.id.bandpass_filter_2g11);

        this.nameLabels[0] = (TextView) findViewById(R.id._bandpass_filter_g0);
        this.nameLabels[1] = (TextView) findViewById(R.id._bandpass_filter_g1);
        this.nameLabels[2] = (TextView) findViewById(R.id._bandpass_filter_g2);
        this.nameLabels[3] = (TextView) findViewById(R.id._bandpass_filter_g3);
        this.nameLabels[4] = (TextView) findViewById(R.id._bandpass_filter_g4);
        this.nameLabels[5] = (TextView) findViewById(R.id._bandpass_filter_g5);
        this.nameLabels[6] = (TextView) findViewById(R.id._bandpass_filter_g6);
        this.nameLabels[7] = (TextView) findViewById(R.id._bandpass_filter_g7);
        this.nameLabels[8] = (TextView) findViewById(R.id._bandpass_filter_g8);
        this.nameLabels[9] = (TextView) findViewById(R.id._bandpass_filter_g9);
        this.nameLabels[10] = (TextView) findViewById(R.id._bandpass_filter_g10);
        this.nameLabels[11] = (TextView) findViewById(R.id._bandpass_filter_g11);

        this.secondNameLabels[0] = (TextView) findViewById(R.id._bandpass_filter_2g0);
        this.secondNameLabels[1] = (TextView) findViewById(R.id._bandpass_filter_2g1);
        this.secondNameLabels[2] = (TextView) findViewById(R.id._bandpass_filter_2g2);
        this.secondNameLabels[3] = (TextView) findViewById(R.id._bandpass_filter_2g3);
        this.secondNameLabels[4] = (TextView) findViewById(R.id._bandpass_filter_2g4);
        this.secondNameLabels[5] = (TextView) findViewById(R.id._bandpass_filter_2g5);
        this.secondNameLabels[6] = (TextView) findViewById(R.id._bandpass_filter_2g6);
        this.secondNameLabels[7] = (TextView) findViewById(R.id._bandpass_filter_2g7);
        this.secondNameLabels[8] = (TextView) findViewById(R.id._bandpass_filter_2g8);
        this.secondNameLabels[9] = (TextView) findViewById(R.id._bandpass_filter_2g9);
        this.secondNameLabels[10] = (TextView) findViewById(R.id._bandpass_filter_2g10);
        this.secondNameLabels[11] = (TextView) findViewById(R.id._bandpass_filter_2g11);

        this.unitLabels[0] = (TextView) findViewById(R.id.bandpass_filter_g0_);
        this.unitLabels[1] = (TextView) findViewById(R.id.bandpass_filter_g1_);
        this.unitLabels[2] = (TextView) findViewById(R.id.bandpass_filter_g2_);
        this.unitLabels[3] = (TextView) findViewById(R.id.bandpass_filter_g3_);
        this.unitLabels[4] = (TextView) findViewById(R.id.bandpass_filter_g4_);
        this.unitLabels[5] = (TextView) findViewById(R.id.bandpass_filter_g5_);
        this.unitLabels[6] = (TextView) findViewById(R.id.bandpass_filter_g6_);
        this.unitLabels[7] = (TextView) findViewById(R.id.bandpass_filter_g7_);
        this.unitLabels[8] = (TextView) findViewById(R.id.bandpass_filter_g8_);
        this.unitLabels[9] = (TextView) findViewById(R.id.bandpass_filter_g9_);
        this.unitLabels[10] = (TextView) findViewById(R.id.bandpass_filter_g10_);
        this.unitLabels[11] = (TextView) findViewById(R.id.bandpass_filter_g11_);

        this.secondUnitLabels[0] = (TextView) findViewById(R.id.bandpass_filter_2g0_);
        this.secondUnitLabels[1] = (TextView) findViewById(R.id.bandpass_filter_2g1_);
        this.secondUnitLabels[2] = (TextView) findViewById(R.id.bandpass_filter_2g2_);
        this.secondUnitLabels[3] = (TextView) findViewById(R.id.bandpass_filter_2g3_);
        this.secondUnitLabels[4] = (TextView) findViewById(R.id.bandpass_filter_2g4_);
        this.secondUnitLabels[5] = (TextView) findViewById(R.id.bandpass_filter_2g5_);
        this.secondUnitLabels[6] = (TextView) findViewById(R.id.bandpass_filter_2g6_);
        this.secondUnitLabels[7] = (TextView) findViewById(R.id.bandpass_filter_2g7_);
        this.secondUnitLabels[8] = (TextView) findViewById(R.id.bandpass_filter_2g8_);
        this.secondUnitLabels[9] = (TextView) findViewById(R.id.bandpass_filter_2g9_);
        this.secondUnitLabels[10] = (TextView) findViewById(R.id.bandpass_filter_2g10_);
        this.secondUnitLabels[11] = (TextView) findViewById(R.id.bandpass_filter_2g11_);

        this.titleView = (TextView) findViewById(R.id.bandpass_filter_title);
        this.fc1Spinner = (Spinner) findViewById(R.id.bandpass_filter_spinner_fc1);
        this.fc2Spinner = (Spinner) findViewById(R.id.bandpass_filter_spinner_fc2);
        this.fsSpinner= (Spinner) findViewById(R.id.bandpass_filter_spinner_fs);
        this.circuitImage = (ImageView) findViewById(R.id.bandpass_filter);

        // Each spinner gets its own adapter over the same freq2 array; calculate later matches the
        // selected label text against that array, and if two labels were equal the later one would
        // set the scale.
        final ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this,
                R.array.freq2,
                R.layout.spinnerlayout);
        adapter1.setDropDownViewResource(R.layout.spinner_item);
        this.fc1Spinner.setAdapter(adapter1);
        // Position 3 is only the starting selection; restorePreferences then replaces it with the
        // stored position.
        this.fc1Spinner.setSelection(3);

        final ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(this,
                R.array.freq2,
                R.layout.spinnerlayout);
        adapter2.setDropDownViewResource(R.layout.spinner_item);
        this.fc2Spinner.setAdapter(adapter2);
        this.fc2Spinner.setSelection(3);

        final ArrayAdapter<CharSequence> adapter3 = ArrayAdapter.createFromResource(this,
                R.array.freq2,
                R.layout.spinnerlayout);
        adapter3.setDropDownViewResource(R.layout.spinner_item);
        this.fsSpinner.setAdapter(adapter3);
        this.fsSpinner.setSelection(3);

        this.nRadio = (RadioButton) findViewById(R.id.radio_bandpass_filter_N);
        this.ilOutRadio = (RadioButton)findViewById(R.id.radio_bandpass_filter_ILout);
        // Starts with every result row hidden, indices 0 to 11; calculate reveals rows 0 to order
        // after a successful run.
        for (int i=0;i<this.maxSections+2;i++) {
            this.valueEdits[i].setVisibility(View.INVISIBLE);
            this.nameLabels[i].setVisibility(View.INVISIBLE);
            this.unitLabels[i].setVisibility(View.INVISIBLE);
            this.secondValueEdits[i].setVisibility(View.INVISIBLE);
            this.secondNameLabels[i].setVisibility(View.INVISIBLE);
            this.secondUnitLabels[i].setVisibility(View.INVISIBLE);
        }
        // These hint blocks use the radios' initial layout state; restorePreferences repeats the
        // same styling after loading the stored states.
        if (this.nRadio.isChecked()){//n is swiched on.
            this.ilOutEdit.setHint("");
            this.nEdit.setHint("Input");
            this.ilOutLabel.setTextColor(Color.BLACK);
            this.nLabel.setTextColor(Color.BLUE);
        }
        // Each listener object is given this activity; what a click does is decided in the
        // listener's own code.
        this.nRadio.setOnClickListener(new NRadioClickListener(this));

        if (this.ilOutRadio.isChecked()){//il is swiched on.
            this.ilOutEdit.setHint("Input");
            this.nEdit.setHint("");
            this.ilOutLabel.setTextColor(Color.BLUE);
            this.nLabel.setTextColor(Color.BLACK);
        }
        this.ilOutRadio.setOnClickListener(new IlOutRadioClickListener(this));

        // The calculate, clear and chart buttons each get a separate listener object constructed
        // with this activity.
        Button calculateButton = (Button) this.findViewById(R.id.button_bandpass_filter);
        calculateButton.setOnClickListener(new BandpassFilterCalculateClickListener(this));

        Button clearButton = (Button) this.findViewById(R.id.button_clear);
        clearButton.setOnClickListener(new  BandpassFilterClearClickListener(this));

        Button chartButton = (Button) this.findViewById(R.id.button2_bandpass_filter);

        chartButton.setOnClickListener(new BandPassChartListener(this));
    }
    /**
     * Empties only the Z0 input; clearFields leaves Z0 as it is.
     */
    public  final void clearZ0() {
        this.z0Edit.setText("");

    }

    /**
     * Empties the frequency, ripple, loss and order inputs and both value columns for rows 0 to
     * 11, leaving Z0, spinner positions, labels and row visibility unchanged; a later calculate on
     * these empty fields fails its fill-in check.
     */
    public final  void clearFields() {
        this.fsEdit.setText("");
        this.fc1Edit.setText("");
        this.fc2Edit.setText("");
        this.nEdit.setText("");

        this.ilInEdit.setText("");
        this.ilOutEdit.setText("");
        this.valueEdits[0].setText("");
        this.valueEdits[1].setText("");
        this.valueEdits[2].setText("");
        this.valueEdits[3].setText("");
        this.valueEdits[4].setText("");
        this.valueEdits[5].setText("");
        this.valueEdits[6].setText("");
        this.valueEdits[7].setText("");
        this.valueEdits[8].setText("");
        this.valueEdits[9].setText("");
        this.valueEdits[10].setText("");
        this.valueEdits[11].setText("");

        this.secondValueEdits[0].setText("");
        this.secondValueEdits[1].setText("");
        this.secondValueEdits[2].setText("");
        this.secondValueEdits[3].setText("");
        this.secondValueEdits[4].setText("");
        this.secondValueEdits[5].setText("");
        this.secondValueEdits[6].setText("");
        this.secondValueEdits[7].setText("");
        this.secondValueEdits[8].setText("");
        this.secondValueEdits[9].setText("");
        this.secondValueEdits[10].setText("");
        this.secondValueEdits[11].setText("");
    }
    /**
     * Reads the inputs into a new LadderFilterDesign, asks it for a Chebyshev or Butterworth
     * solution and writes the results into the row views. With the loss radio checked it derives
     * the order from the stop-band loss; otherwise it takes the order and reports the resulting
     * loss. b2 controls only the fill-in toast for empty or unparsable fields; the fs range and
     * section count messages appear either way. On a false result the earlier rows are left as
     * they were.
     */
    public final Boolean calculate(Boolean b2) {
    	     
    	     Boolean calculateFlag = false;
             // Results are formatted and then commas are swapped for dots, so a locale that writes
             // decimals with a comma still leaves text that Double can parse back; #.#### turns
             // 17.123456 into 17.1235, and #.###### gives normalized values six decimals.
             DecimalFormat format = new DecimalFormat("#.####");
             DecimalFormat format1 = new DecimalFormat("#.######");
             this.design = new LadderFilterDesign();
             design.seriesFirst=seriesSelected;
             // One toast object is reused for every message in this call; each path sets its text
             // before showing it.
             Toast toast = Toast.makeText(this, "Hello", Toast.LENGTH_LONG);
             //Set position where the toast should appear
             toast.setGravity(Gravity.CENTER|Gravity.CENTER, 0, 0);
             // For each spinner, the label found at position i in freq2 selects the multiplier at
             // the same position in freq2_d, so both arrays must keep the same length and order;
             // if no label matches, the scale and unit keep their values from the previous call.
             String[] freqArray = this.getResources().getStringArray(R.array.freq2);
             String[] freqArrayDouble = this.getResources().getStringArray(R.array.freq2_d);
             //get frequency multiplication factor

             for(int i=0; i < freqArray.length; i++){
            	 if(fc1Spinner.getSelectedItem().equals(freqArray[i])){this.fc1Scale = Double.parseDouble(freqArrayDouble[i]);this.fc1Unit = freqArray[i];}
                 if(fc2Spinner.getSelectedItem().equals(freqArray[i])){this.fc2Scale = Double.parseDouble(freqArrayDouble[i]);this.fc2Unit = freqArray[i];}
                 if(fsSpinner.getSelectedItem().equals(freqArray[i])){this.fsScale = Double.parseDouble(freqArrayDouble[i]);this.fsUnit = freqArray[i];}
             }
             // Only NumberFormatException is caught: a malformed number such as 1..5 in any parsed
             // input jumps to the catch below with calcStatus 0 and skips the design methods.
             try {
             // Loss-as-input branch: the blank check rejects the run when any field it needs has
             // length zero, and the N field is not needed here because the design computes the
             // order.
             if(ilOutRadio.isChecked()) {
            	 //Input ILout
            	 if (fc1Edit.getText().length()  == 0 || fc1Edit.getText().equals(" ") || fc2Edit.getText().length()  == 0|| fc2Edit.getText().equals(" ")||  fsEdit.getText().length()  == 0|| fsEdit.getText().equals(" ")  || ilInEdit.getText().length()  == 0|| ilInEdit.getText().equals(" ")||ilOutEdit.getText().length()  == 0|| ilOutEdit.getText().equals(" ") || z0Edit.getText().length() == 0 || z0Edit.getText().equals(" ")) {
                     if (b2.booleanValue()) {
                         toast.setText(this.fillInText);
                         toast.show();
                     }

                     this.calcStatus = 0;
                 }
                 else {
                     // calcStatus is raised to 1 before parsing; the catch or the range check
                     // below lowers it back to 0.
                     this.calcStatus = 1;
            	 // Each typed frequency is scaled by its own spinner's multiplier, so fc1, fc2 and
            	 // fs may use different units and are compared only after scaling.
            	 this.design.fc1 = (new Double(fc1Edit.getText().toString()) * this.fc1Scale);
                 this.design.fc2 = (new Double(fc2Edit.getText().toString()) * this.fc2Scale);
                 this.design.fs = (new Double(this.fsEdit.getText().toString()) * this.fsScale);

                     // fs is accepted only outside the passband, below fc1 or above fc2. With all
                     // spinners on one unit, fc1 1, fc2 2 and fs 3 pass because 3 > 2, while fs
                     // 1.5 fails as it is neither below 1 nor above 2; fs equal to fc2 fails too.
                     if(!(this.design.fs < this.design.fc1) && !(this.design.fs > this.design.fc2)){
                         //toast
                         toast.setText("Stop frequency (fs) must be higher than the fc2 or lower than fc1.");
                         toast.show();
                         this.calcStatus = 0;

                     }else{
                         // Loss at fs, ripple and Z0 go into the design before the solver call,
                         // which supplies the order and z0 written back below.
                         this.design.insertionLoss = (new Double(ilOutEdit.getText().toString()));
                         this.design.ripple = (new Double( this.ilInEdit.getText().toString()));

                         this.design.z0 = (new Double( this.z0Edit.getText().toString()));
                         // The chosen method fills design.order and the component arrays that the
                         // display code reads further down.
                         if (this.chebyshevSelected) {
                             this.design.chebyshevFromLoss();
                         }else{
                             // For Butterworth the ripple field is shown as 3; the Butterworth
                             // menu item puts the same text there before it calls this method.
                             this.ilInEdit.setText("3");
                             this.design.butterworthFromLoss();
                         }

                         // The derived order goes back into the N field, and Z0 is reformatted
                         // from the design's value, so a value of 50.00001 would show as 50.
                         this.nEdit.setText(format.format(this.design.order).replace(",", "."));
                         this.z0Edit.setText(format.format(this.design.z0).replace(",", "."));
                     }
                 }
             }else{
				 //Input N
            	 if (fc1Edit.getText().length()  == 0 || fc1Edit.getText().equals(" ") || fc2Edit.getText().length()  == 0|| fc2Edit.getText().equals(" ")  || fsEdit.getText().length()  == 0|| fsEdit.getText().equals(" ")  || ilInEdit.getText().length()  == 0|| ilInEdit.getText().equals(" ")  || nEdit.getText().length()  == 0|| nEdit.getText().equals(" ")|| z0Edit.getText().length() == 0 || z0Edit.getText().equals(" ")) {
                     if (b2.booleanValue()) {
                         toast.setText(this.fillInText);
                         toast.show();
                     }
                     this.calcStatus = 0;
                 }
                 else {
                     // Order-as-input branch: the same blank check with N required in place of the
                     // loss field, followed by the same frequency scaling and fs range rule.
                     this.calcStatus =1;
            	 this.design.fc1 = (new Double( this.fc1Edit.getText().toString()) * this.fc1Scale);
                 this.design.fc2 = (new Double(this.fc2Edit.getText().toString()) * this.fc2Scale);
                 this.design.fs = (new Double( this.fsEdit.getText().toString()) * this.fsScale);
                     if(!(this.design.fs < this.design.fc1) && !(this.design.fs > this.design.fc2)){
                         //toast
                         toast.setText("Stop frequency (fs) must be higher than the fc2 or lower than fc1.");
                         toast.show();
                         this.calcStatus = 0;

                     }else{
                         // N is parsed as an integer, so an entry such as "5.0" is treated like an
                         // empty field.
                         this.design.order = (new Integer( nEdit.getText().toString()));
                         // The loss field is not read on this path; after the FromOrder call the
                         // design's insertionLoss is formatted into it as an output.
                         this.design.ripple = (new Double( this.ilInEdit.getText().toString()));
                         this.design.z0 = (new Double( this.z0Edit.getText().toString()));
                         if (this.chebyshevSelected) {
                             this.design.chebyshevFromOrder();
                         }else{
                             this.ilInEdit.setText("3");
                             this.design.butterworthFromOrder();
                         }
                         this.ilOutEdit.setText(format.format(this.design.insertionLoss).replace(",","."));
                     }
                 }

            }
             } catch (NumberFormatException e) {
                 // Parse failures share the empty-field message, shown only when b2 is true.
                 if (b2.booleanValue()) {
                     toast.setText(this.fillInText);
                     toast.show();
                 }
                 this.calcStatus = 0;
             }
             // Display runs only after a successful parse and range check, and the return value
             // follows calcStatus.
             if (calcStatus == 1){
                 calculateFlag=true;
            	 // A section count above maxSections only raises a message; the rows are still
            	 // filled for the computed order.
            	 if (this.design.sections>this.maxSections){
                     toast.setText("Amount of sections is " + this.design.sections+". Max allowed sections is "+maxSections);
                    toast.show();
                 }
                 // N is written again here for both branches; the loop after it hides rows order +
                 // 2 up to maxSections without their unit labels, and the mode blocks below hide
                 // rows order + 1 to maxSections + 1 including units.
                 this.nEdit.setText(format.format(this.design.order).replace(",","."));
                 //Hide unused rows
                 for (int i=this.design.order+2;i<this.maxSections+1;i++) {
                     this.valueEdits[i].setVisibility(View.INVISIBLE);
                     this.nameLabels[i].setVisibility(View.INVISIBLE);
                     this.secondValueEdits[i].setVisibility(View.INVISIBLE);
                     this.secondNameLabels[i].setVisibility(View.INVISIBLE);
                 }
                 //L and C values with SI units
                 if (!this.normalizedLc) {
                     // SI mode shows each capacitance and inductance divided by a scale picked
                     // from unit_cap_d or unit_ind_d, with the matching label from unit_cap or
                     // unit_ind.
                     if (seriesSelected) {
                         this.circuitImage.setImageDrawable(this.getResources().getDrawable(R.drawable.bandpass_lc_serie_filter));
                     } else {
                         this.circuitImage.setImageDrawable(this.getResources().getDrawable(R.drawable.bandpass_lc_filter));
                     }
                     // Rows 1 to order get one capacitor and one inductor each; the unit arrays
                     // are reloaded from resources on every pass.
                     for (int i = 1; i < this.design.order + 1; i++) {
                         String[] unitLabelArray = this.getResources().getStringArray(R.array.unit_cap);
                         String[] unitArrayDouble = this.getResources().getStringArray(R.array.unit_cap_d);

                         // The capacitor search starts at the last array entry and steps one entry
                         // toward the front for each factor of 1000 needed to bring the value to
                         // at least 0.1. For 4.7e-11 it multiplies four times, ending at 47 with
                         // unitIndex maxUnitIndex - 4; a value of 0.1 or more keeps the last
                         // entry.
                         this.capacitanceValue= this.design.capacitance[i];
                         this.maxUnitIndex = unitArrayDouble.length -1;
                         this.unitIndex = this.maxUnitIndex;
                         this.prefixShift=0;

                         while (capacitanceValue < .1) {
                             this.capacitanceValue = this.capacitanceValue * 1000;
                             this.prefixShift++;
                             this.unitIndex = this.maxUnitIndex - this.prefixShift;
                             // A value that never reaches 0.1, such as zero or a negative value,
                             // stops once prefixShift passes maxUnitIndex and uses entry 0.
                             if (this.prefixShift > this.maxUnitIndex ){
                                 this.unitIndex = 0;
                                 break;
                             }

                         }
                         //get the scale value
                         this.capUnitScale[i] = Double.parseDouble(unitArrayDouble[this.unitIndex]);
                         // Only the label and divisor come from the search; the shown number is
                         // recomputed from the unscaled design.capacitance, not from the
                         // multiplied capacitanceValue.
                         this.unitLabels[i].setText(unitLabelArray[this.unitIndex]) ;
                         this.valueEdits[i].setText(format.format(this.design.capacitance[i] / this.capUnitScale[i]).replace(",", "."));
                         String[] unitLabelArray2 = this.getResources().getStringArray(R.array.unit_ind);
                         String[] unitArrayDouble2 = this.getResources().getStringArray(R.array.unit_ind_d);
                         this.inductanceValue= this.design.inductance[i];
                         this.maxUnitIndex = unitArrayDouble2.length -1;

                         this.prefixShift=0;
                         // The inductor search starts at entry 4 rather than the last entry: a
                         // value at or above 0.1 keeps entry 4, and a smaller one moves to
                         // maxUnitIndex minus the number of multiplications, as for capacitors.
                         this.unitIndex = 4;
                         while (this.inductanceValue < .1) {
                             this.inductanceValue = this.inductanceValue * 1000;
                             this.prefixShift++;
                             this.unitIndex = this.maxUnitIndex - this.prefixShift;
                             if (  this.prefixShift > this.maxUnitIndex ){
                                 this.unitIndex = 0;
                                 break;
                             }
                         }
                         //get the scale value
                         this.indUnitScale[i] = Double.parseDouble(unitArrayDouble2[this.unitIndex]);
                         this.secondUnitLabels[i].setText(unitLabelArray2[this.unitIndex]) ;
                         this.secondValueEdits[i].setText(format.format(this.design.inductance[i] / this.indUnitScale[i]).replace(",", "."));

                     }

                     // Row 0 holds the two end impedances, impedance[0] in the first column and
                     // impedance[order + 1] in the second; with order 5 the second reads
                     // impedance[6].
                     this.valueEdits[0].setText(format.format(this.design.impedance[0]).replace(",", "."));
                     this.secondValueEdits[0].setText(format.format(this.design.impedance[this.design.order+1]).replace(",", "."));
                     // Rows 0 to order are made visible, including the unit labels the earlier
                     // hide loop leaves alone.
                     for (int i = 0; i < this.design.order + 1; i++) {
                         this.valueEdits[i].setVisibility(View.VISIBLE);
                         this.nameLabels[i].setVisibility(View.VISIBLE);
                         this.unitLabels[i].setVisibility(View.VISIBLE);
                         this.secondValueEdits[i].setVisibility(View.VISIBLE);
                         this.secondNameLabels[i].setVisibility(View.VISIBLE);
                         this.secondUnitLabels[i].setVisibility(View.VISIBLE);
                     }
                     // Name labels are set for all eleven component rows whatever the order;
                     // hidden rows simply keep their text.
                     this.nameLabels[1].setText("C1");
                     this.nameLabels[2].setText("C2");
                     this.nameLabels[3].setText("C3");
                     this.nameLabels[4].setText("C4");
                     this.nameLabels[5].setText("C5");
                     this.nameLabels[6].setText("C6");
                     this.nameLabels[7].setText("C7");
                     this.nameLabels[8].setText("C8");
                     this.nameLabels[9].setText("C9");
                     this.nameLabels[10].setText("C10");
                     this.nameLabels[11].setText("C11");
                     this.secondNameLabels[1].setText("L1");
                     this.secondNameLabels[2].setText("L2");
                     this.secondNameLabels[3].setText("L3");
                     this.secondNameLabels[4].setText("L4");
                     this.secondNameLabels[5].setText("L5");
                     this.secondNameLabels[6].setText("L6");
                     this.secondNameLabels[7].setText("L7");
                     this.secondNameLabels[8].setText("L8");
                     this.secondNameLabels[9].setText("L9");
                     this.secondNameLabels[10].setText("L10");
                     this.secondNameLabels[11].setText("L11");
                     this.nameLabels[0].setText("Z1");
                     this.secondNameLabels[0].setText("Z2");
                     this.unitLabels[0].setText("\u2126");
                     this.secondUnitLabels[0].setText("\u2126");

                     // Rows order + 1 to maxSections + 1 are hidden with all six views; with order
                     // 5 that is rows 6 to 11.
                     for (int i = this.design.order +1 ; i < this.maxSections + 2; i++) {

                         this.unitLabels[i].setVisibility(View.INVISIBLE);
                         this.nameLabels[i].setVisibility(View.INVISIBLE);
                         this.valueEdits[i].setVisibility(View.INVISIBLE);
                         this.secondUnitLabels[i].setVisibility(View.INVISIBLE);
                         this.secondNameLabels[i].setVisibility(View.INVISIBLE);
                         this.secondValueEdits[i].setVisibility(View.INVISIBLE);
                     }

                 }
                 //normalized
                 if(this. normalizedLc){
                     // Normalized mode shows design.normalizedC and normalizedL for rows 0 to
                     // order with six decimals, row 0 included, and labels the components with
                     // plain F and H.
                     if(seriesSelected){this.circuitImage.setImageDrawable(this.getResources().getDrawable(R.drawable.bandpass_lc_serie_filter));}
                     else{ this.circuitImage.setImageDrawable(this.getResources().getDrawable(R.drawable.bandpass_lc_filter));}

                     for(int i = 0; i<this.design.order+1;i++) {
                         this.valueEdits[i].setText(format1.format(this.design.normalizedC[i]).replace(",","."));
                         this.valueEdits[i].setVisibility(View.VISIBLE);
                         this.nameLabels[i].setVisibility(View.VISIBLE);
                         this.unitLabels[i].setVisibility(View.VISIBLE);
                         this.secondValueEdits[i].setText(format1.format(this.design.normalizedL[i]).replace(",","."));
                         this.secondValueEdits[i].setVisibility(View.VISIBLE);
                         this.secondNameLabels[i].setVisibility(View.VISIBLE);
                         this.secondUnitLabels[i].setVisibility(View.VISIBLE);
                     }
                     for (int i=this.design.order+1;i<this.maxSections+2;i++) {
                         this.valueEdits[i].setVisibility(View.INVISIBLE);
                         this.nameLabels[i].setVisibility(View.INVISIBLE);
                         this.unitLabels[i].setVisibility(View.INVISIBLE);
                         this.secondValueEdits[i].setVisibility(View.INVISIBLE);
                         this.secondNameLabels[i].setVisibility(View.INVISIBLE);
                         this.secondUnitLabels[i].setVisibility(View.INVISIBLE);
                     }

                     this.nameLabels[0].setText("Z1");
                     this.nameLabels[1].setText("C1");
                     this.nameLabels[2].setText("C2");
                     this.nameLabels[3].setText("C3");
                     this.nameLabels[4].setText("C4");
                     this.nameLabels[5].setText("C5");
                     this.nameLabels[6].setText("C6");
                     this.nameLabels[7].setText("C7");
                     this.nameLabels[8].setText("C8");
                     this.nameLabels[9].setText("C9");
                     this.nameLabels[10].setText("C10");
                     this.nameLabels[11].setText("C11");
                     // Row 0's unit labels are blanked in this mode, replacing the Ohm sign set in
                     // SI mode.
                     this.unitLabels[0].setText("");
                     this.unitLabels[1].setText("F");
                     this.unitLabels[2].setText("F");
                     this.unitLabels[3].setText("F");
                     this.unitLabels[4].setText("F");
                     this.unitLabels[5].setText("F");
                     this.unitLabels[6].setText("F");
                     this.unitLabels[7].setText("F");
                     this.unitLabels[8].setText("F");
                     this.unitLabels[9].setText("F");
                     this.unitLabels[10].setText("F");
                     this.unitLabels[11].setText("F");
                     this.secondNameLabels[0].setText("Z2");
                     this.secondNameLabels[1].setText("L1");
                     this.secondNameLabels[2].setText("L2");
                     this.secondNameLabels[3].setText("L3");
                     this.secondNameLabels[4].setText("L4");
                     this.secondNameLabels[5].setText("L5");
                     this.secondNameLabels[6].setText("L6");
                     this.secondNameLabels[7].setText("L7");
                     this.secondNameLabels[8].setText("L8");
                     this.secondNameLabels[9].setText("L9");
                     this.secondNameLabels[10].setText("L10");
                     this.secondNameLabels[11].setText("L11");
                     this.secondUnitLabels[0].setText("");
                     this.secondUnitLabels[1].setText("H");
                     this.secondUnitLabels[2].setText("H");
                     this.secondUnitLabels[3].setText("H");
                     this.secondUnitLabels[4].setText("H");
                     this.secondUnitLabels[5].setText("H");
                     this.secondUnitLabels[6].setText("H");
                     this.secondUnitLabels[7].setText("H");
                     this.secondUnitLabels[8].setText("H");
                     this.secondUnitLabels[9].setText("H");
                     this.secondUnitLabels[10].setText("H");
                     this.secondUnitLabels[11].setText("H");
                 }
             }//if calculation status
             return calculateFlag;//Return true if the calculation succeeded
    }

	/**
	 * Inflates the layout, enables the action-bar up arrow on API 14 and later, builds the storage
	 * paths, binds views and restores the last session. The setText calls before
	 * restorePreferences are all overwritten there, because every field it sets has either a
	 * stored value or a default.
	 */
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.bandpass_filter);
	        if (Build.VERSION.SDK_INT
	                >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
	            this.getActionBar().setDisplayHomeAsUpEnabled(true);
	           
	        }
	        this.sharedPrefsLabel = this.getResources().getString(R.string.SHARED_PREFS);
            this.subDirName = this.getResources().getString(R.string.SUB_DIR);
            // Built from the external storage root and the SUB_DIR string; writeCsv and the share
            // item append file names to it.
            this.externalPath = Environment.getExternalStorageDirectory() + "/" + this.subDirName + "/";
            this.externalDir = new File(externalPath);
            this.internalDir = this.getFilesDir().toString() + "/";
            this.fileName = "bandpass_filter.csv";
            // Kept so the share item can hide the soft keyboard before it captures the screen.
            this.inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
             //get/instantiate  views
            this.bindViews();

            //Set default measurements values without the need to press on the calculate button

            this.fc1Edit.setText("1");
            this.fc2Edit.setText("2");
            this.fsEdit.setText("3");
            this.ilInEdit.setText(".5");
            this.ilOutEdit.setText("17");
            this.z0Edit.setText("50");

            this.restorePreferences();
	}
	
	/**
	 * Inflates the filter menu; onPrepareOptionsMenu then sets the checked items from the flags.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    super.onCreateOptionsMenu(menu);
	    MenuInflater inflater = getMenuInflater();
	    inflater.inflate(R.menu.filter_band_menu_new, menu);
	    return true;
	}
	/**
	 * Dispatches menu items: help, up navigation, saving or loading the default preference file,
	 * sharing, and four option groups that update a flag and call calculate(true) so missing
	 * inputs are reported. Unrecognised items go to the superclass.
	 */
	@Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean result;
        SharedPreferences.Editor editor;
        SharedPreferences settings;
        switch (item.getItemId()) {
            case R.id.help:
                this.startActivity(new Intent(bandpass_filter_calc.this, bandpass_filter_help.class));
                result = true;
                break;

            case android.R.id.home:
                // When you click the home arrow, exit this activity
                this.finish();
                result = true;
                break;

            // Writes the current inputs and flags under the same keys onPause uses, but into
            // defaultPrefsName, so Reset_Default can bring them back later; commit writes
            // synchronously and its result is ignored.
            case R.id.Save_Default:
                //Save the settings to default preferences

                settings = this.getSharedPreferences(this.defaultPrefsName, MODE_PRIVATE);
                editor = settings.edit();
                editor.putString("bandpass_filter_fc1",  this.fc1Edit.getText().toString());
                editor.putString("bandpass_filter_fc2",  this.fc2Edit.getText().toString());
                editor.putString("bandpass_filter_fs",   this.fsEdit.getText().toString());
                editor.putString("bandpass_filter_ILin", this.ilInEdit.getText().toString());
                editor.putString("bandpass_filter_ILout",  this.ilOutEdit.getText().toString());
                editor.putString("bandpass_filter_Z0",  this.z0Edit.getText().toString());
                editor.putString("bandpass_filter_N",  this.nEdit.getText().toString());
                editor.putInt("bandpass_filter_spinner_fc1",fc1Spinner.getSelectedItemPosition());
                editor.putInt("bandpass_filter_spinner_fc2",fc2Spinner.getSelectedItemPosition());
                editor.putInt("bandpass_filter_spinner_fs", fsSpinner.getSelectedItemPosition());
                editor.putBoolean("radio_bandpass_filter_N", nRadio.isChecked());
                editor.putBoolean("radio_bandpass_filter_ILout", ilOutRadio.isChecked());
                editor.putBoolean("CHEBYSHEV", this.chebyshevSelected);
                editor.putBoolean("BUTTERWORTH", this.butterworthSelected);
                editor.putBoolean("NORMALIZED_LC_VALUES", this.normalizedLc);
                editor.putBoolean("SERIES", this.seriesSelected);

                editor.commit();
                result = true;
                break;

            // Loads inputs and flags from defaultPrefsName with the same defaults as
            // restorePreferences, clears whichever of loss or N is the computed field and empties
            // both result columns. It does not call calculate, so rows that were visible stay
            // visible with empty values until the next calculation.
            case R.id.Reset_Default:
                //Restore preferences
                settings = this.getSharedPreferences(this.defaultPrefsName,MODE_PRIVATE);
                this.fc1Edit.setText(settings.getString("bandpass_filter_fc1",  "1"));
                this.fc2Edit.setText(settings.getString("bandpass_filter_fc2",  "2"));
                this.fsEdit.setText(settings.getString("bandpass_filter_fs",  "3"));
                this.ilInEdit.setText(settings.getString("bandpass_filter_ILin", "0.5"));
                this.ilOutEdit.setText(settings.getString("bandpass_filter_ILout",  "17"));
                this.z0Edit.setText(settings.getString("bandpass_filter_Z0",  "50"));
                this.nEdit.setText(settings.getString("bandpass_filter_N",  ""));

                this.fc1Spinner.setSelection(settings.getInt("bandpass_filter_spinner_fc1",3));
                this.fc2Spinner.setSelection(settings.getInt("bandpass_filter_spinner_fc2",3));
                this.fsSpinner.setSelection(settings.getInt("bandpass_filter_spinner_fs",3));
                this.nRadio.setChecked(settings.getBoolean("radio_bandpass_filter_N", false));
                this.ilOutRadio.setChecked(settings.getBoolean("radio_bandpass_filter_ILout", true));
                // With N as input the loss field is an output and is cleared; with loss as input N
                // is cleared instead.
                if (this.nRadio.isChecked()){//n is swiched on.
                    this.ilOutEdit.setText("");
                    this.ilOutEdit.setHint("");
                    this.nEdit.setHint("Input");
                    this.ilOutLabel.setTextColor(Color.BLACK);
                    this.nLabel.setTextColor(Color.BLUE);
                }
                if (this.ilOutRadio.isChecked()){//il is swiched on.
                    this.nEdit.setText("");
                    this.ilOutEdit.setHint("Input");
                    this.nEdit.setHint("");
                    this.ilOutLabel.setTextColor(Color.BLUE);
                    this.nLabel.setTextColor(Color.BLACK);
                }
                this.valueEdits[0].setText("");
                this.valueEdits[1].setText("");
                this.valueEdits[2].setText("");
                this.valueEdits[3].setText("");
                this.valueEdits[4].setText("");
                this.valueEdits[5].setText("");
                this.valueEdits[6].setText("");
                this.valueEdits[7].setText("");
                this.valueEdits[8].setText("");
                this.valueEdits[9].setText("");
                this.valueEdits[10].setText("");
                this.valueEdits[11].setText("");
                this.secondValueEdits[0].setText("");
                this.secondValueEdits[1].setText("");
                this.secondValueEdits[2].setText("");
                this.secondValueEdits[3].setText("");
                this.secondValueEdits[4].setText("");
                this.secondValueEdits[5].setText("");
                this.secondValueEdits[6].setText("");
                this.secondValueEdits[7].setText("");
                this.secondValueEdits[8].setText("");
                this.secondValueEdits[9].setText("");
                this.secondValueEdits[10].setText("");
                this.secondValueEdits[11].setText("");

                // Flags and the title are applied in the same order as in restorePreferences, so
                // Butterworth decides the title when both stored flags are true.
                this.chebyshevSelected = settings.getBoolean("CHEBYSHEV", true);
                this.butterworthSelected = settings.getBoolean("BUTTERWORTH",false);
                this.normalizedLc  = settings.getBoolean("NORMALIZED_LC_VALUES",false);
                this.seriesSelected = settings.getBoolean("SERIES", false);
                if (this.seriesSelected){
                    this.circuitImage.setImageDrawable(this.getResources().getDrawable(R.drawable.bandpass_lc_serie_filter));
                    this.topology = "series";
                }else{
                    this.topology ="shunt";
                    this.circuitImage.setImageDrawable(this.getResources().getDrawable(R.drawable.bandpass_lc_filter));
                }
                if (this.chebyshevSelected){
                    this.filterType = "Chebyshev";
                    this.titleView.setText(this.filterType);
                }
                if (this.butterworthSelected){
                    this.filterType = "Butterworth";
                    this.titleView.setText(this.filterType);
                }
                if (this.normalizedLc){
                    if (this.seriesSelected){
                        this.circuitImage.setImageDrawable(this.getResources().getDrawable(R.drawable.bandpass_lc_serie_filter));
                    }else{
                        this.circuitImage.setImageDrawable(this.getResources().getDrawable(R.drawable.bandpass_lc_filter));
                    }
                }else{
                    if (this.seriesSelected){
                        this.circuitImage.setImageDrawable(this.getResources().getDrawable(R.drawable.bandpass_lc_serie_filter));
                    }else{
                        this.circuitImage.setImageDrawable(this.getResources().getDrawable(R.drawable.bandpass_lc_filter));
                    }
                }

                this.resetPending = false;
                result = true;
                break;

            // Recalculates without the fill-in toast, writes the CSV, saves a screenshot of the
            // whole window and offers both files to an email chooser. The activity finishes after
            // the chooser starts or after an attachment error, but stays open when no app can
            // handle the intent.
            case R.id.Share_cvs:
                //save data to cvs file and email parameters, figure attachment.
                this.inputMethodManager.hideSoftInputFromWindow(this.ilOutEdit.getWindowToken(), 0);

                // calculate(false) refreshes the rows from the current inputs before writeCsv
                // reads their text.
                this.calculate(false);
                File attachment = this.writeCsv();
                View demoView = this.getWindow().getDecorView().getRootView();
                // The screenshot is added to the list whenever lib.saveViewAsJpeg returns a File,
                // but the email is offered only when the CSV attachment exists and is readable.
                this.attachmentFile = lib.saveViewAsJpeg(this.externalPath + "bandpassfilter",demoView);
                ArrayList<Uri> uris = new ArrayList<Uri>();
                // Add data to the intent, the receiving app will decide what to do with it.
                if (attachment != null)
                    uris.add(Uri.fromFile(attachment));
                if (this.attachmentFile != null)
                    uris.add(Uri.fromFile(this.attachmentFile));
                boolean emailFlag;
                emailFlag = attachment != null && attachment.exists() && attachment.canRead();
                if (emailFlag) {
                    String[] TO = {""};
                    String[] CC = {""};
                    // ACTION_SEND_MULTIPLE carries the list of file Uris in EXTRA_STREAM; the
                    // recipient and CC arrays hold one empty string each, leaving the addresses to
                    // the user, and setType after setData clears the mailto data, so the chooser
                    // matches on text/plain.
                    Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND_MULTIPLE);
                    emailIntent.setData(Uri.parse("mailto:"));

                    emailIntent.setType("text/plain");
                    emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, TO);
                    emailIntent.putExtra(android.content.Intent.EXTRA_CC, CC);
                    emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Bandpass Filter");
                    emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Created with RF & Microwave Toolbox");
                    emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                    // createChooser lets the user pick the sending app; finish() runs only if
                    // startActivity did not throw.
                    try {
                        this.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                        this.finish();

                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(this, "There is no email client installed.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "Attachment Error", Toast.LENGTH_SHORT).show();
                    this.finish();
                }
                result = true;
                break;
                
            // Each approximation item clears the other flag, so calculate's single
            // chebyshevSelected test picks the method; calculate(true) reports empty inputs.
            case R.id.Chebyshev:
                //Chebyshev approximation
            	this.filterType = "Chebyshev";
            	this.chebyshevSelected = true;
                this.butterworthSelected = false;
                item.setChecked(true);
                this.titleView.setText(this.filterType);
                this.calculate(true);
                result = true;
                break;
                
            case R.id.Butterworth:
                //Butterworth approximation
                this.filterType = "Butterworth";
                this.butterworthSelected = true;
                this.chebyshevSelected = false;
                item.setChecked(true);
                this.titleView.setText(this.filterType);
                // The ripple field is set to 3 before calculating, so the Butterworth path reads 3
                // as its ripple.
                ilInEdit.setText("3");
                this.calculate(true);
                result = true;
                break;
                
            // The value-mode items only switch normalizedLc and refresh the drawable; calculate
            // then rewrites the values, labels and units for the new mode.
            case R.id.lc_values:
                //L and C values
                this.normalizedLc = false;
                item.setChecked(true);
                if (this.seriesSelected){
                    this.circuitImage.setImageDrawable(this.getResources().getDrawable(R.drawable.bandpass_lc_serie_filter));
                }else{
                    this.circuitImage.setImageDrawable(this.getResources().getDrawable(R.drawable.bandpass_lc_filter));
                }
                this.calculate(true);
                result = true;
                break;
                
            case R.id.Normalized_lc_values:
                //Normalized L and C values
                this.normalizedLc = true;
                item.setChecked(true);
                if (this.seriesSelected){
                    this.circuitImage.setImageDrawable(this.getResources().getDrawable(R.drawable.bandpass_lc_serie_filter));
                }else{
                    this.circuitImage.setImageDrawable(this.getResources().getDrawable(R.drawable.bandpass_lc_filter));
                }
                this.calculate(true);
                result = true;
                break;
                
            // Topology items set both the CSV text and seriesSelected, which calculate copies into
            // design.seriesFirst.
            case R.id.Series:
                //First element is series
                this.topology ="series";
                this.seriesSelected = true;
                item.setChecked(true);
		         	this.circuitImage.setImageDrawable(this.getResources().getDrawable(R.drawable.bandpass_lc_serie_filter));
                this.calculate(true);
                result = true;
                break;
                
            case R.id.Shunt:
                //First element is shunt
                this.topology = "shunt";
                this.seriesSelected = false;
                item.setChecked(true);
		         	this.circuitImage.setImageDrawable(this.getResources().getDrawable(R.drawable.bandpass_lc_filter));
                this.calculate(true);
                result = true;
                break;
                
            default:
                result = super.onOptionsItemSelected(item);
                break;
                
        }
        return result;
    }
    /**
     * Saves every input, spinner position, radio state and flag to prefsFileName each time the
     * screen pauses, so restorePreferences on the next onCreate brings the session back. The key
     * set here must match restorePreferences and the two default-file menu items.
     */
    @Override
    protected void onPause() {
        super.onPause();

        // We need an Editor object to make preference changes.
        // All objects are from android.context.Context
        SharedPreferences settings = this.getSharedPreferences(this.prefsFileName,MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("bandpass_filter_fc1",  this.fc1Edit.getText().toString());
        editor.putString("bandpass_filter_fc2",  this.fc2Edit.getText().toString());
        editor.putString("bandpass_filter_fs",   this.fsEdit.getText().toString());
        editor.putString("bandpass_filter_ILin", this.ilInEdit.getText().toString());
        editor.putString( "bandpass_filter_ILout",   this.ilOutEdit.getText().toString());
        editor.putString("bandpass_filter_Z0", this.z0Edit.getText().toString());
        editor.putString("bandpass_filter_N", this.nEdit.getText().toString());
        editor.putInt("bandpass_filter_spinner_fc1",fc1Spinner.getSelectedItemPosition());
        editor.putInt("bandpass_filter_spinner_fc2",fc2Spinner.getSelectedItemPosition());
        editor.putInt("bandpass_filter_spinner_fs", fsSpinner.getSelectedItemPosition());
        editor.putBoolean("radio_bandpass_filter_N", this.nRadio.isChecked());
        editor.putBoolean("radio_bandpass_filter_ILout", this.ilOutRadio.isChecked());
        editor.putBoolean("CHEBYSHEV", this.chebyshevSelected);
        editor.putBoolean("BUTTERWORTH", this.butterworthSelected);
        editor.putBoolean("NORMALIZED_LC_VALUES", this.normalizedLc);
        editor.putBoolean("SERIES", this.seriesSelected);
        // Commit the edits!
        editor.commit();

    }
    /**
     * Sets the checked menu items from the current flags before the menu shows, so they match
     * flags restored from preferences or changed by other items. Approximation items are checked
     * only for whichever flag is true, while the value-mode and topology pairs always get one item
     * checked.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        if (this.chebyshevSelected){
        	 menu.findItem(R.id.Chebyshev).setChecked(true);
        }
        if (this.butterworthSelected){
       	 menu.findItem(R.id.Butterworth).setChecked(true);
       }
        if (this.normalizedLc){
       	 menu.findItem(R.id.Normalized_lc_values).setChecked(true);
        }else{
        	 menu.findItem(R.id.lc_values).setChecked(true);
        }
        if (this.seriesSelected){
       	menu.findItem(R.id.Series).setChecked(true);
        }else{
          menu.findItem(R.id.Shunt).setChecked(true); 
        }
        return true;
    }
    
}
