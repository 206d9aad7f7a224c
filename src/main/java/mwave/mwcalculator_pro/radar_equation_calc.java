/*
 * Runs the radar equation calculator screen: onCreate binds the input fields, unit spinners and
 * four mode radio buttons, attaches listener objects that each receive this activity, then fills
 * every view from the session preferences file, falling back to built-in defaults. The checked
 * radio button marks which of range, transmit power or SNR is the unknown quantity; its field gets
 * an empty hint and a black label, while the other two get an "Input" hint and blue labels.
 * onPause writes every field, spinner position and radio state back to the session file under the
 * same keys onCreate reads. The menu's Save_Default and Reset_Default items use a separate
 * defaults file, so a saved setup survives later sessions and can be brought back on demand.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

/** Implements a UI with user input and output fields. */
public class radar_equation_calc extends Activity {

    /**
     * Unit selectors. Each one is persisted by its position index, not by the unit text, so a
     * stored value only keeps its meaning while the order of the string array bound to that
     * spinner in onCreate stays the same.
     */
    Spinner ptUnitSpinner, prUnitSpinner, tempUnitSpinner,  rcsUnitSpinner, frequencyUnitSpinner, prtUnitSpinner, rangeUnitSpinner, pulseWidthUnitSpinner, noiseFigureUnitSpinner ;
    /**
     * rangeRadio, ptRadio and snrRadio each get a click listener and a hint/colour block; prRadio,
     * declared below, is only saved and restored.
     */
    RadioButton rangeRadio, ptRadio, snrRadio;

    /**
     * Read from string resources at the start of onCreate, so these are null until it runs;
     * prefFileName holds the last session and defaultFileName holds what Save_Default stored.
     */
    public String prefFileName, defaultFileName,fillInText;
    /**
     * 290 kelvin, the standard reference temperature used with noise figure.
     */
    public double noiseTemperature = 290;
    /**
     * The text of all fifteen fields is stored as strings, so any parsing of them happens outside
     * this class.
     */
    EditText frequencyField, rangeField,rangeMaxField, gtField, grField,rcsField, ptField, prField, snrField, tempField,
             lossField, pulseWidthField,  prtField, attField, nfField; 

     double scaleL = 1.; 
     double scaleM = 1.;
     double scaleN = 1.;
     double offsetO = 0.;
     double offsetP = 0.;
     double scaleQ = 1.;
     double scaleR = 1.;    
     
    /**
     * The colours of ptLabel, rangeLabel and snrLabel show the current mode; the text of
     * rangeMaxUnitLabel is persisted as a string under radar_Rmax_ with the fallback "km".
     */
    TextView ptLabel, rangeLabel, snrLabel,nfLabel,rangeMaxUnitLabel;
    
    private RadioButton  prRadio;
    // default values
    private String defaultFrequency = "1.3";
    private String defaultRange = "300";
    private String defaultGt = "30";
    private String defaultGr = "30";
    private String defaultPt = "10";
    private String defaultPr = "";
    private String defaultTemp = "20";
    private String defaultPulseWidth = "100";
    private String defaultLoss = "6";
    private String defaultRcs = "10";
    private String defaultSnr = "";
    private String defaultPrt ="10";
    private String defaultAtt ="";
    private String defaultNf = "4";
   
    // clear the input fields
    public final void clearFields() {
        this.frequencyField.setText("");
        this.rangeField.setText("");
        this.rangeMaxField.setText("");
        this.gtField.setText("");
        this.grField.setText("");
        this.ptField.setText("");
        this.prField.setText("");
        this.rcsField.setText("");
        this.snrField.setText("");
        this.nfField.setText("");
        this.lossField.setText("");
        this.pulseWidthField.setText("");
        this.prtField.setText("");
        this.attField.setText("");
     }
    
    // initialize the layout 
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before the lookups below, because findViewById searches
        // R.layout.radar_equation and returns null for every id if no content view is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.radar_equation);
        
        // The up arrow is enabled only on API 14 and above; pressing it reaches the
        // android.R.id.home case in onOptionsItemSelected, which finishes this activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {

            this.getActionBar().setDisplayHomeAsUpEnabled(true);
        }
        
        // declare and initialize shared preference parameters 
        defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
        // Two separate preference files: prefFileName is written by onPause and read here, while
        // defaultFileName is only touched by the Save_Default and Reset_Default menu items.
        prefFileName = getResources().getString(R.string.PREF_FILE_NAME);
        fillInText = getResources().getString(R.string.FILL_IN_TEXT);
        
        // declare all used user input fields 
        frequencyField = (EditText)findViewById(R.id.radar_F);
        rangeField = (EditText)findViewById(R.id.radar_R);
        rangeMaxField = (EditText)findViewById(R.id.radar_Rmax);
        rcsField = (EditText)findViewById(R.id.radar_RCS);
        gtField = (EditText)findViewById(R.id.radar_Gt);
        grField = (EditText)findViewById(R.id.radar_Gr);
        ptField = (EditText)findViewById(R.id.radar_Pt);
        prField = (EditText)findViewById(R.id.radar_Pr);
        snrField = (EditText)findViewById(R.id.radar_SN);
        nfField = (EditText)findViewById(R.id.radar_NF);
        tempField = (EditText)findViewById(R.id.radar_T);
        lossField = (EditText)findViewById(R.id.radar_L);
        pulseWidthField = (EditText)findViewById(R.id.radar_pulsew);
        prtField = (EditText)findViewById(R.id.radar_PRT);
        attField = (EditText)findViewById(R.id.radar_ATT);
        
        
        // The cast needs the manifest's application class to be global_var; any other class throws
        // ClassCastException here and stops the screen from opening.
        global_var gv = (global_var) getApplication();

        // Only when this flag is set do five fields (Gt, Gr, Pt, SNR and temperature) get raw
        // input type 3; every other field keeps the input type from the layout.
        if ( gv.isAmazonLegacy() ){
            
            gtField.setRawInputType(3);
            grField.setRawInputType(3);
            ptField.setRawInputType(3);
            snrField.setRawInputType(3);
            tempField.setRawInputType(3);
        }
        
        ptLabel = (TextView )findViewById(R.id._radar_Pt);
        rangeLabel = (TextView )findViewById(R.id._radar_R);
        snrLabel = (TextView )findViewById(R.id._radar_SN);
        nfLabel = (TextView )findViewById(R.id._radar_NF);
        rangeMaxUnitLabel = (TextView )findViewById(R.id.radar_Rmax_);
     
        // defining spinners 
        frequencyUnitSpinner = (Spinner) findViewById(R.id.radar_spinner_F);
        rangeUnitSpinner = (Spinner) findViewById(R.id.radar_spinner_R);
        rcsUnitSpinner =  (Spinner) findViewById(R.id.radar_spinner_RCS);
        ptUnitSpinner =  (Spinner) findViewById(R.id.radar_spinner_Pt);
        prUnitSpinner =  (Spinner) findViewById(R.id.radar_spinner_Pr);
        tempUnitSpinner =  (Spinner) findViewById(R.id.radar_spinner_T);
        pulseWidthUnitSpinner =  (Spinner) findViewById(R.id.radar_spinner_pulsew);
        prtUnitSpinner =  (Spinner) findViewById(R.id.radar_spinner_PRT);
        noiseFigureUnitSpinner =  (Spinner) findViewById(R.id.radar_spinner_NF);

        // different spinner types
        ArrayAdapter<CharSequence> adapter_frequency = ArrayAdapter.createFromResource(this, R.array.freq, R.layout.spinnerlayout);
        // Each spinner gets its own adapter from a string-array resource. The setSelection index
        // here is only the starting unit, because the preference reads further down set every
        // spinner again.
        adapter_frequency.setDropDownViewResource(R.layout.spinner_item);
        frequencyUnitSpinner.setAdapter(adapter_frequency);
        frequencyUnitSpinner.setSelection(2);

        ArrayAdapter<CharSequence> adapter_range = ArrayAdapter.createFromResource(this, R.array.unit_m_mile, R.layout.spinnerlayout);
        adapter_range.setDropDownViewResource(R.layout.spinner_item);
        rangeUnitSpinner.setAdapter(adapter_range);
        rangeUnitSpinner.setSelection(1);
         
        ArrayAdapter<CharSequence> adapter_rcs= ArrayAdapter.createFromResource(this, R.array.unit_opp, R.layout.spinnerlayout);
        adapter_rcs.setDropDownViewResource(R.layout.spinner_item);
        rcsUnitSpinner.setAdapter(adapter_rcs);
        rcsUnitSpinner.setSelection(1);
        
        ArrayAdapter<CharSequence> adapter_power= ArrayAdapter.createFromResource(this, R.array.unit_dbm_watt, R.layout.spinnerlayout);
        adapter_power.setDropDownViewResource(R.layout.spinner_item);
        ptUnitSpinner.setAdapter(adapter_power);
        ptUnitSpinner.setSelection(1);
        
        ArrayAdapter<CharSequence> adapter_power2= ArrayAdapter.createFromResource(this, R.array.unit_dbm_watt2, R.layout.spinnerlayout);
        adapter_power2.setDropDownViewResource(R.layout.spinner_item);
        prUnitSpinner.setAdapter(adapter_power2);
        // Receive power uses unit_dbm_watt2, a different array from transmit power, so position 4
        // here is not comparable with the transmit power positions.
        prUnitSpinner.setSelection(4);
        
        ArrayAdapter<CharSequence> adapter_pw= ArrayAdapter.createFromResource(this, R.array.unit_pulse, R.layout.spinnerlayout);
        adapter_pw.setDropDownViewResource(R.layout.spinner_item);
        pulseWidthUnitSpinner.setAdapter(adapter_pw);
        pulseWidthUnitSpinner.setSelection(2);
        
        ArrayAdapter<CharSequence> adapter_temp= ArrayAdapter.createFromResource(this, R.array.unit_T, R.layout.spinnerlayout);
        adapter_temp.setDropDownViewResource(R.layout.spinner_item);
        tempUnitSpinner.setAdapter(adapter_temp);
        tempUnitSpinner.setSelection(0);
        
        ArrayAdapter<CharSequence> adapter_prt= ArrayAdapter.createFromResource(this, R.array.unit_pulse, R.layout.spinnerlayout);
        adapter_prt.setDropDownViewResource(R.layout.spinner_item);
        prtUnitSpinner.setAdapter(adapter_prt);
        // PRT shares the unit_pulse array with pulse width but has its own adapter. The later
        // restore uses 3 as its fallback, so on a first run this spinner ends at position 3, not
        // 1.
        prtUnitSpinner.setSelection(1);
        
        ArrayAdapter<CharSequence> adapter_nf= ArrayAdapter.createFromResource(this, R.array.unit_NF, R.layout.spinnerlayout);
        adapter_nf.setDropDownViewResource(R.layout.spinner_item);
        noiseFigureUnitSpinner.setAdapter(adapter_nf);
        noiseFigureUnitSpinner.setSelection(0);
        
        
        // these four radio buttons select which quantity is calculated;
        // the selected quantity's field gets no "Input" hint and a black label
        rangeRadio = (RadioButton) findViewById(R.id.radio_radar_R);
        ptRadio = (RadioButton) findViewById(R.id.radio_radar_Pt);
        prRadio = (RadioButton) findViewById(R.id.radio_radar_Pr);
        snrRadio = (RadioButton) findViewById(R.id.radio_radar_SNR);
        
        // reacts to changes of the NF unit
        noiseFigureUnitSpinner.setOnItemSelectedListener(new RadarNoiseLabelListener(this));
     
        // This first styling pass follows the checked states from the layout XML. The pass after
        // the preference reads is still needed, because setChecked changes a radio without firing
        // its OnClickListener.
        if ( snrRadio.isChecked()) {

            rangeField.setHint("Input");
            ptField.setHint("Input");
            snrField.setHint("");

            ptLabel.setTextColor(Color.parseColor("#0000FF"));  // PT ROW display blue
            snrLabel.setTextColor(Color.parseColor("#000000"));  // SNR ROW display black
            rangeLabel.setTextColor(Color.parseColor("#0000FF"));  // R ROW display blue     

        }
        // Each mode radio gets its own listener object holding this activity; only real clicks
        // reach it, never the setChecked calls below.
        snrRadio.setOnClickListener(new RadarFirstModeListener(this));
 
        if ( rangeRadio.isChecked()) {

            snrField.setHint("Input");
            ptField.setHint("Input");
            rangeField.setHint("");

            ptLabel.setTextColor(Color.parseColor("#0000FF"));  // PT ROW display blue
            snrLabel.setTextColor(Color.parseColor("#0000FF"));  // SNR ROW display blue
            rangeLabel.setTextColor(Color.parseColor("#000000"));  // R ROW display black     

        }
        rangeRadio.setOnClickListener(new RadarSecondModeListener(this));
        
        if ( ptRadio.isChecked()) {

            rangeField.setHint("Input");
            snrField.setHint("Input");
            ptField.setHint("");

            ptLabel.setTextColor(Color.parseColor("#000000"));  // PT ROW display black
            snrLabel.setTextColor(Color.parseColor("#0000FF"));  // SNR ROW display blue
            rangeLabel.setTextColor(Color.parseColor("#0000FF"));  // R ROW display blue     

        }
        ptRadio.setOnClickListener(new RadarThirdModeListener(this));

        Button b_clear = (Button) findViewById(R.id.button_clear);

        // Both button listeners receive this activity, so they can reach its package-visible
        // fields and spinners.
        b_clear.setOnClickListener(new RadarEquationClearClickListener(this));

        Button b_calculate = (Button) findViewById(R.id.button_radar_equation);

        b_calculate.setOnClickListener(new RadarCalculateClickListener(this));
 
        // set the input fields to default values 
        frequencyField.setText(defaultFrequency);
        // Each of these values is overwritten by a preference read below, with the same string as
        // its fallback, so the result is the same whether or not a key exists yet.
        rangeField.setText(defaultRange);
        gtField.setText(defaultGt);
        ptField.setText(defaultPt);
        grField.setText(defaultGr);
        prField.setText(defaultPr);
        rcsField.setText(defaultRcs);
        pulseWidthField.setText(defaultPulseWidth);
        tempField.setText(defaultTemp);
        snrField.setText(defaultSnr);
        nfField.setText(defaultNf);
        lossField.setText(defaultLoss);
        prtField.setText(defaultPrt);
            
        // declare shared preference implementations - read and display 
        SharedPreferences pref = getSharedPreferences(prefFileName,0);
                 
        // Keys follow the view ids and must match those in onPause and Save_Default exactly; a
        // misspelt key silently falls back to its default.
        frequencyField.setText(pref.getString("radar_F", defaultFrequency));
        rangeField.setText(pref.getString("radar_R", defaultRange));
        rangeMaxUnitLabel.setText(pref.getString("radar_Rmax_", "km"));
        rangeMaxField.setText(pref.getString("radar_Rmax", ""));
        tempField.setText(pref.getString("radar_T", defaultTemp));
        
        gtField.setText(pref.getString("radar_Gt", defaultGt));
        grField.setText(pref.getString("radar_Gr", defaultGr));
        prtField.setText(pref.getString("radar_PRT", defaultPrt));
        attField.setText(pref.getString("radar_ATT",defaultAtt ));
        pulseWidthField.setText(pref.getString("radar_pulsew", defaultPulseWidth));
        lossField.setText(pref.getString("radar_L", defaultLoss));
        snrField.setText(pref.getString("radar_SN",defaultSnr ));
        prField.setText(pref.getString("radar_Pr", defaultPr));
        ptField.setText(pref.getString("radar_Pt",defaultPt ));
        rcsField.setText(pref.getString("radar_RCS", defaultRcs));
        nfField.setText(pref.getString("radar_NF", defaultNf));
     
        // With no stored key, each spinner falls back to the index set earlier in onCreate, except
        // PRT (see above).
        frequencyUnitSpinner.setSelection(pref.getInt("radar_spinner_F", 2));
        rangeUnitSpinner.setSelection(pref.getInt("radar_spinner_R", 1));
        rcsUnitSpinner.setSelection(pref.getInt("radar_spinner_RCS", 1));
        tempUnitSpinner.setSelection(pref.getInt("radar_spinner_T", 0));
        ptUnitSpinner.setSelection(pref.getInt("radar_spinner_Pt", 1));
        prUnitSpinner.setSelection(pref.getInt("radar_spinner_Pr", 4));
        pulseWidthUnitSpinner.setSelection(pref.getInt("radar_spinner_pulsew", 2));
        prtUnitSpinner.setSelection(pref.getInt("radar_spinner_PRT", 3));
        noiseFigureUnitSpinner.setSelection(pref.getInt("radar_spinner_NF", 0));

        // Restored in the order R, Pt, Pr, SNR. With no stored keys, only snrRadio ends up
        // checked, which makes SNR the unknown quantity.
        rangeRadio.setChecked(pref.getBoolean("radio_radar_R", false));
        ptRadio.setChecked(pref.getBoolean("radio_radar_Pt", false));
        prRadio.setChecked(pref.getBoolean("radio_radar_Pr", false));
        snrRadio.setChecked(pref.getBoolean("radio_radar_SNR", true));

        // The blocks run in the order R, Pt, SNR, and each one sets all three hints and all three
        // colours, so if more than one radio were checked the last matching block would decide.
        // prRadio has no block.
        if (rangeRadio.isChecked()){ 
        
            ptField.setHint("Input");  
            snrField.setHint("Input");  
            rangeField.setHint("");
            ptLabel.setTextColor(Color.parseColor("#0000FF"));  // PT ROW display blue
            snrLabel.setTextColor(Color.parseColor("#0000FF"));  // SNR ROW display blue
            rangeLabel.setTextColor(Color.parseColor("#000000"));  // R ROW display black     
        }

        if (ptRadio.isChecked()){ 
        
            rangeField.setHint("Input");  
            snrField.setHint("Input");  
            ptField.setHint("");

            ptLabel.setTextColor(Color.parseColor("#000000"));  // PT ROW display black
            snrLabel.setTextColor(Color.parseColor("#0000FF"));  // SNR ROW display blue
            rangeLabel.setTextColor(Color.parseColor("#0000FF"));  // R ROW display blue     
        }
        
        if (snrRadio.isChecked()){

            ptField.setHint("Input"); 
            rangeField.setHint("Input");  
            snrField.setHint("");
        
            ptLabel.setTextColor(Color.parseColor("#0000FF"));  // PT ROW display blue
            snrLabel.setTextColor(Color.parseColor("#000000"));  // SNR ROW display black
            rangeLabel.setTextColor(Color.parseColor("#0000FF"));  // R ROW display blue     

        }
      
    }  // end on create 
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflates radar_menu into the bar; returning true makes the menu show.
        super.onCreateOptionsMenu(menu);
        MenuInflater blowUp = getMenuInflater();
        blowUp.inflate(R.menu.radar_menu, menu);
        
        return true;
        
    }
    

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        
       switch (item.getItemId()) {
    
            // The help and abbreviation screens start on top of this one, which triggers onPause
            // here and so stores the current inputs first.
            case R.id.help: {
  
                Intent help = new Intent(radar_equation_calc.this, radar_equation_help.class);
                startActivity(help);
                return true;
            }
            
            case R.id.abbrev: {
  
                Intent help = new Intent(radar_equation_calc.this, radar_equation_abbrev.class);
                startActivity(help);
                return true;
            }
            
            // Writes the current fields, spinner positions and radio states into the defaults
            // file, not the session file. commit writes synchronously and its boolean result is
            // ignored.
            case R.id.Save_Default: {

                SharedPreferences pref_default = getSharedPreferences(defaultFileName, 0);
                SharedPreferences.Editor PrefsEdit = pref_default.edit();

                PrefsEdit.putString("radar_F", frequencyField.getText().toString());
                PrefsEdit.putString("radar_R", rangeField.getText().toString());
                PrefsEdit.putString("radar_Rmax", rangeMaxField.getText().toString());
                PrefsEdit.putString("radar_Rmax_", rangeMaxUnitLabel.getText().toString());
                PrefsEdit.putString("radar_T", tempField.getText().toString());
                PrefsEdit.putString("radar_Gt", gtField.getText().toString());
                PrefsEdit.putString("radar_Gr", grField.getText().toString());
                PrefsEdit.putString("radar_pulsew", pulseWidthField.getText().toString());
                PrefsEdit.putString("radar_L", lossField.getText().toString());
                PrefsEdit.putString("radar_SN", snrField.getText().toString());
                PrefsEdit.putString("radar_Pt", ptField.getText().toString());
                PrefsEdit.putString("radar_RCS", rcsField.getText().toString());
                PrefsEdit.putString("radar_NF", nfField.getText().toString());

                PrefsEdit.putInt("radar_spinner_F", frequencyUnitSpinner.getSelectedItemPosition());
                PrefsEdit.putInt("radar_spinner_R",  rangeUnitSpinner.getSelectedItemPosition());
                PrefsEdit.putInt("radar_spinner_RCS", rcsUnitSpinner.getSelectedItemPosition());
                PrefsEdit.putInt("radar_spinner_T", tempUnitSpinner.getSelectedItemPosition());
                PrefsEdit.putInt("radar_spinner_Pt", ptUnitSpinner.getSelectedItemPosition());
                PrefsEdit.putInt("radar_spinner_Pr", prUnitSpinner.getSelectedItemPosition());
                PrefsEdit.putInt("radar_spinner_pulsew", pulseWidthUnitSpinner.getSelectedItemPosition() );
                PrefsEdit.putInt("radar_spinner_PRT", prtUnitSpinner.getSelectedItemPosition());
                PrefsEdit.putInt("radar_spinner_NF", noiseFigureUnitSpinner.getSelectedItemPosition());

                PrefsEdit.putBoolean("radio_radar_R", rangeRadio.isChecked());
                PrefsEdit.putBoolean("radio_radar_Pt", ptRadio.isChecked());
                PrefsEdit.putBoolean("radio_radar_Pr", prRadio.isChecked());
                PrefsEdit.putBoolean("radio_radar_SNR", snrRadio.isChecked());
                PrefsEdit.commit();

                return true;

            }
            
            // Reads the defaults file with the same built-in fallbacks as onCreate, so a Reset
            // with nothing saved gives the first-run values, for example frequency "1.3" with
            // spinner position 2.
            case R.id.Reset_Default: {

                SharedPreferences pref = getSharedPreferences( defaultFileName,0);
                           
                frequencyField.setText(pref.getString("radar_F", defaultFrequency));
                rangeField.setText(pref.getString("radar_R", defaultRange));
                rangeMaxField.setText(pref.getString("radar_Rmax", ""));
                rangeMaxUnitLabel.setText(pref.getString("radar_Rmax_", "km"));
                tempField.setText(pref.getString("radar_T", defaultTemp));
            
                gtField.setText(pref.getString("radar_Gt", defaultGt));
                grField.setText(pref.getString("radar_Gr", defaultGr));
                prtField.setText(pref.getString("radar_PRT", defaultPrt));
                // Always emptied; this item does not read attenuation from the defaults file.
                attField.setText("");
                pulseWidthField.setText(pref.getString("radar_pulsew", defaultPulseWidth));
                lossField.setText(pref.getString("radar_L", defaultLoss));
                snrField.setText(pref.getString("radar_SN",defaultSnr ));
                prField.setText(pref.getString("radar_Pr", defaultPr));
                ptField.setText(pref.getString("radar_Pt",defaultPt ));
                rcsField.setText(pref.getString("radar_RCS", defaultRcs));
                nfField.setText(pref.getString("radar_NF", defaultNf));
 
                frequencyUnitSpinner.setSelection(pref.getInt("radar_spinner_F", 2));
                rangeUnitSpinner.setSelection(pref.getInt("radar_spinner_R", 1));
                rcsUnitSpinner.setSelection(pref.getInt("radar_spinner_RCS", 1));
                tempUnitSpinner.setSelection(pref.getInt("radar_spinner_T", 0));
                ptUnitSpinner      .setSelection(pref.getInt("radar_spinner_Pt", 1));
                prUnitSpinner      .setSelection(pref.getInt("radar_spinner_Pr", 4));
                pulseWidthUnitSpinner.setSelection(pref.getInt("radar_spinner_pulsew", 2));
                prtUnitSpinner.setSelection(pref.getInt("radar_spinner_PRT", 3));
                noiseFigureUnitSpinner.setSelection(pref.getInt("radar_spinner_NF", 0));

                rangeRadio.setChecked(pref.getBoolean("radio_radar_R", false));
                ptRadio.setChecked(pref.getBoolean("radio_radar_Pt", false));
                prRadio.setChecked(pref.getBoolean("radio_radar_Pr", false));
                snrRadio.setChecked(pref.getBoolean("radio_radar_SNR", true));

                // Unlike in onCreate, each branch also empties the text of the chosen unknown, so
                // a restored value never appears where a result belongs.
                if (rangeRadio.isChecked()){ 
                    rangeField.setText("");
                    ptField.setHint("Input");  
                    snrField.setHint("Input");  
                    rangeField.setHint("");

                    ptLabel.setTextColor(Color.parseColor("#0000FF"));  // PT ROW display blue
                    snrLabel.setTextColor(Color.parseColor("#0000FF"));  // SNR ROW display blue
                    rangeLabel.setTextColor(Color.parseColor("#000000"));  // R ROW display black     
                }

                if (ptRadio.isChecked()){ 
                    ptField.setText("");
                    rangeField.setHint("Input");  
                    snrField.setHint("Input");  
                    ptField.setHint("");

                    ptLabel.setTextColor(Color.parseColor("#000000"));  // PT ROW display black
                    snrLabel.setTextColor(Color.parseColor("#0000FF"));  // SNR ROW display blue
                    rangeLabel.setTextColor(Color.parseColor("#0000FF"));  // R ROW display blue     
                }

                if (snrRadio.isChecked()){

                    snrField.setText("");
                    ptField.setHint("Input");
                    rangeField.setHint("Input");  
                    snrField.setHint("");

                    ptLabel.setTextColor(Color.parseColor("#0000FF"));  // PT ROW display blue
                    snrLabel.setTextColor(Color.parseColor("#000000"));  // SNR ROW display black
                    rangeLabel.setTextColor(Color.parseColor("#0000FF"));  // R ROW display blue     

                }
                // The Pr field is emptied whatever the mode.
                prField.setText("");

                return true;

            }

            // Reached through the up arrow enabled in onCreate; finishing returns to the previous
            // activity, and onPause still saves the inputs.
            case android.R.id.home: {
                
                radar_equation_calc.this.finish();
                return true;
            }
   
            default: {
 
            // Other menu ids go to the Activity base class.
            return super.onOptionsItemSelected(item);
  
            }
            
        }
    }

    /**
     * Called whenever the screen leaves the foreground, including when help opens or the activity
     * finishes, so the last inputs are always written before onCreate can read them again.
     */
    @Override
    protected void onPause() {
        // store the current inputs
        super.onPause();
        
        // Writes the same sixteen string keys, nine spinner keys and four radio keys that onCreate
        // reads, so every value round-trips.
        SharedPreferences pref = getSharedPreferences( prefFileName,0);
        SharedPreferences.Editor PrefsEdit = pref.edit();
                    
        PrefsEdit.putString("radar_F", frequencyField.getText().toString());
        PrefsEdit.putString("radar_R", rangeField.getText().toString());
        PrefsEdit.putString("radar_Rmax",rangeMaxField.getText().toString());
        PrefsEdit.putString("radar_Rmax_", rangeMaxUnitLabel.getText().toString());
        PrefsEdit.putString("radar_T", tempField.getText().toString());
        PrefsEdit.putString("radar_Gt", gtField.getText().toString());
        PrefsEdit.putString("radar_Gr", grField.getText().toString());
        PrefsEdit.putString("radar_PRT", prtField.getText().toString());
        PrefsEdit.putString("radar_ATT", attField.getText().toString());
        PrefsEdit.putString("radar_pulsew", pulseWidthField.getText().toString());
        PrefsEdit.putString("radar_L", lossField.getText().toString());
        PrefsEdit.putString("radar_SN", snrField.getText().toString());
        PrefsEdit.putString("radar_Pr", prField.getText().toString());
        PrefsEdit.putString("radar_Pt", ptField.getText().toString());
        PrefsEdit.putString("radar_RCS", rcsField.getText().toString());
        PrefsEdit.putString("radar_NF", nfField.getText().toString());
                
        PrefsEdit.putInt("radar_spinner_F", frequencyUnitSpinner.getSelectedItemPosition());
        PrefsEdit.putInt("radar_spinner_R",  rangeUnitSpinner.getSelectedItemPosition());
        PrefsEdit.putInt("radar_spinner_RCS", rcsUnitSpinner.getSelectedItemPosition());
        PrefsEdit.putInt("radar_spinner_T", tempUnitSpinner.getSelectedItemPosition());
        PrefsEdit.putInt("radar_spinner_Pt", ptUnitSpinner.getSelectedItemPosition());
        PrefsEdit.putInt("radar_spinner_Pr", prUnitSpinner.getSelectedItemPosition());
        PrefsEdit.putInt("radar_spinner_pulsew", pulseWidthUnitSpinner.getSelectedItemPosition());
        PrefsEdit.putInt("radar_spinner_PRT", prtUnitSpinner.getSelectedItemPosition());
        PrefsEdit.putInt("radar_spinner_NF", noiseFigureUnitSpinner.getSelectedItemPosition());
                
        PrefsEdit.putBoolean("radio_radar_R", rangeRadio.isChecked());
        PrefsEdit.putBoolean("radio_radar_Pt", ptRadio.isChecked());
        PrefsEdit.putBoolean("radio_radar_Pr", prRadio.isChecked());
        PrefsEdit.putBoolean("radio_radar_SNR", snrRadio.isChecked());
                
        // commit writes synchronously on the UI thread before onPause returns.
        PrefsEdit.commit();
    }
 
}
