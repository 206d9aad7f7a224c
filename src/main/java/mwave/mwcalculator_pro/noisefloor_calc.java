package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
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

/**
 * Calculator screen for the noise floor. Input values, unit spinner positions and the input mode
 * are persisted in two preference files, one for the last session and one for user defaults.
 */
public class noisefloor_calc extends Activity {

    /**
     * Set to 1 in onCreate and not otherwise used in this class.
     */
    double unitScale1;
    double unitScale2;
    double unitScale3;
    double unitScale4;

    /**
     * Set to false in onCreate and not otherwise used in this class.
     */
    boolean flagA;
    boolean flagB;

    boolean flagC;
    boolean flagD;
    boolean flagE;
    boolean flagF;
    boolean flagG;
    boolean flagH;
    boolean flagI;

    /**
     * The preferences file for shared preferences
     */
    public String prefsName;

    /**
     * The preferences file for default shared preferences
     */
    public String defaultPrefsName;

    /**
     * The standard message if text fields not entered
     */
    public String fillInText;

    //RadioButtons to toggle the input mode
    RadioButton radioTemp;
    RadioButton radioNoiseIn;

    EditText inputTemperature;
    EditText referenceTemperature;
    EditText bandwidth;
    EditText noiseFigure;
    EditText gain;
    EditText impedanceZ0;
    EditText inputNoiseVoltage;
    EditText outputNoiseVoltage;
    EditText inputEin;

    TextView inputTemperatureLabel;
    TextView inputVoltageLabel;

    Spinner temperatureUnitSpinner;
    Spinner refTemperatureUnitSpinner;
    Spinner frequencySpinner;
    Spinner inputVoltageUnitSpinner;
    Spinner outputVoltageUnitSpinner;
    Spinner einUnitSpinner;

    /**
     * Clears the input and output fields except the reference temperature
     */
    public final void clearFields() {
        inputTemperature.setText("");
        bandwidth.setText("");
        noiseFigure.setText("");
        gain.setText("");
        impedanceZ0.setText("");
        inputEin.setText("");
        inputNoiseVoltage.setText("");
        outputNoiseVoltage.setText("");
    }


    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.noisefloor);
        // The action bar only exists from API level 14, so the up arrow is enabled only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }

        unitScale1 = 1;
        unitScale2 = 1;
        unitScale3 = 1;
        unitScale4 = 1;

        flagA = false;
        flagB = false;

        flagC = false;
        flagD = false;
        flagE = false;
        flagF = false;
        flagG = false;
        flagH = false;
        flagI = false;

        defaultPrefsName = getResources().getString(R.string.DEFAULT_FILE_NAME);
        prefsName = getResources().getString(R.string.PREF_FILE_NAME);
        fillInText = getResources().getString(R.string.FILL_IN_TEXT);


        /**Here we assign the EditTexts
         * to the fields
         */
        impedanceZ0 = (EditText)findViewById(R.id.noisefloor_Z0);
        inputTemperature = (EditText)findViewById(R.id.noisefloor_T);
        referenceTemperature = (EditText)findViewById(R.id.noisefloor_Tref);
        bandwidth = (EditText)findViewById(R.id.noisefloor_BW);
        gain = (EditText)findViewById(R.id.noisefloor_G);
        inputNoiseVoltage = (EditText)findViewById(R.id.noisefloor_Vn_in);
        outputNoiseVoltage = (EditText)findViewById(R.id.noisefloor_Vn_out);
        noiseFigure = (EditText)findViewById(R.id.noisefloor_NF);
        inputEin = (EditText)findViewById(R.id.noisefloor_EIN);
        global_var globVars = (global_var) getApplication();
        // On these devices the numeric fields are given a 12-key raw input type.
        if(globVars.isAmazonLegacy()){
            inputNoiseVoltage.setRawInputType(Configuration.KEYBOARD_12KEY);
            inputTemperature.setRawInputType(Configuration.KEYBOARD_12KEY);
            referenceTemperature.setRawInputType(Configuration.KEYBOARD_12KEY);
            gain.setRawInputType(Configuration.KEYBOARD_12KEY);
        }

        /**
         * Assignment of the TextViews which
         * label the input fields
         */
        inputTemperatureLabel = (TextView)findViewById(R.id._noisefloor_T);
        inputVoltageLabel = (TextView)findViewById(R.id._noisefloor_Vn_in);

        /**
         * Here we assign all the Spinners for
         * the units selection
         */
        temperatureUnitSpinner = (Spinner) findViewById(R.id.noisefloor_spinner_T);
        refTemperatureUnitSpinner = (Spinner) findViewById(R.id.noisefloor_spinner_Tref);
        frequencySpinner = (Spinner) findViewById(R.id.noisefloor_spinner_F);
        inputVoltageUnitSpinner = (Spinner) findViewById(R.id.noisefloor_spinner_Vn_in);
        outputVoltageUnitSpinner = (Spinner) findViewById(R.id.noisefloor_spinner_Vn_out);
        einUnitSpinner = (Spinner) findViewById(R.id.noisefloor_spinner_EIN);
        /**We are also assigning the two radio buttons here
         * which select the input mode
         * and the OnClick listeners for them. The hints and
         * label colours follow the checked mode
         */
        radioNoiseIn = (RadioButton)findViewById(R.id.radio_noisefloor_noise_in);
        radioTemp = (RadioButton)findViewById(R.id.radio_noisefloor_temp);
        // The hint and the blue label mark which field is the input, and the mode listeners keep
        // them in step on each click.
        if(radioTemp.isChecked()){
            //this is the first mode, the temperature is our input
            inputTemperature.setHint("Input");
            inputNoiseVoltage.setHint("");
            inputTemperatureLabel.setTextColor(Color.parseColor("#0000FF"));
            inputVoltageLabel.setTextColor(Color.parseColor("#000000"));
        }
        radioTemp.setOnClickListener(new FirstModeListener(this));
        if(radioNoiseIn.isChecked()){
            //second mode, the input noise voltage is our input
            inputTemperature.setHint("");
            inputNoiseVoltage.setHint("Input");
            inputTemperatureLabel.setTextColor(Color.parseColor("#000000"));
            inputVoltageLabel.setTextColor(Color.parseColor("#0000FF"));
        }
        radioNoiseIn.setOnClickListener(new SecondModeListener(this));
        /**
         * Here we fill the Spinners with an ArrayAdapter
         * built from the unit arrays in the resources
         * and define the layouts of the spinner
         * and of its drop down items
         */
        ArrayAdapter<CharSequence> freqUnitAdapter =
                ArrayAdapter.createFromResource(this, R.array.freq2, R.layout.spinnerlayout);
        freqUnitAdapter.setDropDownViewResource(R.layout.spinner_item);
        frequencySpinner.setAdapter(freqUnitAdapter); // We here set the Adapter to the Spinner
        frequencySpinner.setSelection(0);

        ArrayAdapter<CharSequence> prop_constUnitAdapter =
                ArrayAdapter.createFromResource(this, R.array.unit_T, R.layout.spinnerlayout);
        prop_constUnitAdapter.setDropDownViewResource(R.layout.spinner_item);
        temperatureUnitSpinner.setAdapter(prop_constUnitAdapter);
        // Index 2 of the temperature unit array is the default selection, matching the fallback
        // used when preferences are read.
        temperatureUnitSpinner.setSelection(2);

        ArrayAdapter<CharSequence> unitAdapter2 =
                ArrayAdapter.createFromResource(this, R.array.unit_v_dbv_dBm, R.layout.spinnerlayout);
        unitAdapter2.setDropDownViewResource(R.layout.spinner_item);
        inputVoltageUnitSpinner.setAdapter(unitAdapter2);
        // Index 6 of the voltage unit array is the default for all three voltage spinners, so the
        // array needs at least seven entries.
        inputVoltageUnitSpinner.setSelection(6);

        ArrayAdapter<CharSequence> unitAdapter3 =
                ArrayAdapter.createFromResource(this, R.array.unit_v_dbv_dBm, R.layout.spinnerlayout);
        unitAdapter3.setDropDownViewResource(R.layout.spinner_item);
        outputVoltageUnitSpinner.setAdapter(unitAdapter3);
        outputVoltageUnitSpinner.setSelection(6);

        ArrayAdapter<CharSequence> unitAdapter4 =
                ArrayAdapter.createFromResource(this, R.array.unit_v_dbv_dBm, R.layout.spinnerlayout);
        unitAdapter4.setDropDownViewResource(R.layout.spinner_item);
        einUnitSpinner.setAdapter(unitAdapter4);
        einUnitSpinner.setSelection(6);

        ArrayAdapter<CharSequence> unitAdapter5 =
                ArrayAdapter.createFromResource(this, R.array.unit_T, R.layout.spinnerlayout);
        unitAdapter5.setDropDownViewResource(R.layout.spinner_item);
        refTemperatureUnitSpinner.setAdapter(unitAdapter5);
        refTemperatureUnitSpinner.setSelection(2);


        /**
         * Here we add the click listener for the Clear Button to the button
         */
        Button buttonClear = (Button)findViewById(R.id.button_clear);
        buttonClear.setOnClickListener(new NoiseFloorClearListener(this));

        /**
         * Here we add the click listener for the Calculate Button to the button
         */
        Button buttonCalculate = (Button)findViewById(R.id.button_noisefloor);
        buttonCalculate.setOnClickListener(new NoiseFloorClickListener(this));


        /**
         * Initial values of the input fields
         */

        inputTemperature.setText("290");
        referenceTemperature.setText("290");
        bandwidth.setText("1");
        noiseFigure.setText("3");
        gain.setText("10");
        impedanceZ0.setText("50");


        /**
         *
         * Here we are browsing in the shared preferences
         * for saved data.
         * We also let the data which had previously saved
         * fill up the text fields of the app
         */
        SharedPreferences datasheet = getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
        // The fallback for the input temperature here is "25", while the reference temperature and
        // the Load Default path fall back to "290".
        inputTemperature.setText(datasheet.getString("noisefloor_T", "25"));
        referenceTemperature.setText(datasheet.getString("noisefloor_Tref", "290"));
        bandwidth.setText(datasheet.getString("noisefloor_BW", "1"));
        noiseFigure.setText(datasheet.getString("noisefloor_NF", "3"));
        gain.setText(datasheet.getString("noisefloor_G", "10"));
        impedanceZ0.setText(datasheet.getString("noisefloor_Z0", "50"));
        inputNoiseVoltage.setText(datasheet.getString("noisefloor_Vn_in", ""));
        outputNoiseVoltage.setText(datasheet.getString("noisefloor_Vn_out", ""));
        inputEin.setText(datasheet.getString("noisefloor_EIN",""));

        /**
         * Here we restore the selected items of the Spinners
         * from the last run of the calculation
         */
        temperatureUnitSpinner.setSelection(datasheet.getInt("noisefloor_spinner_T", 2));
        refTemperatureUnitSpinner.setSelection(datasheet.getInt("noisefloor_spinner_Tref", 2));
        frequencySpinner.setSelection(datasheet.getInt("noisefloor_spinner_F", 0));
        inputVoltageUnitSpinner.setSelection(datasheet.getInt("noisefloor_spinner_Vn_in", 6));
        outputVoltageUnitSpinner.setSelection(datasheet.getInt("noisefloor_spinner_Vn_out", 6));
        einUnitSpinner.setSelection(datasheet.getInt("noisefloor_spinner_EIN", 6));
        /**
         *
         * WE also need to check which option was selected
         * lastime. If input temp was used or input voltage
         * We mark it in the layout
         */
        boolean mode1 = datasheet.getBoolean("radio_noisefloor_temp",true);
        radioTemp.setChecked(mode1);
        boolean mode2 = datasheet.getBoolean("radio_noisefloor_noise_in",false);
        radioNoiseIn.setChecked(mode2);
        // This repeats the hint setup because the checked state may have changed since the first
        // check above.
        if(radioTemp.isChecked()){
            inputTemperature.setHint("Input");
            inputNoiseVoltage.setHint("");
            inputTemperatureLabel.setTextColor(Color.parseColor("#0000FF"));
            inputVoltageLabel.setTextColor(Color.parseColor("#000000"));
        }
        if(radioNoiseIn.isChecked()){
            inputTemperature.setHint("");
            inputNoiseVoltage.setHint("Input");
            inputTemperatureLabel.setTextColor(Color.parseColor("#000000"));
            inputVoltageLabel.setTextColor(Color.parseColor("#0000FF"));
        }

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        //the menu with clear, help and default entries
        MenuInflater optionsMenuInflater = getMenuInflater();
        optionsMenuInflater.inflate(R.menu.clear_help_default_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home and help cases return true, and other items defer to the superclass.
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                result = true;
                break;
            case R.id.Save_Default:
                /**
                 * If the Save Default button was pressed we
                 * grabb all the values from the input fields
                 * and put them in shared preferences
                 * AND also the units which we also
                 * get and put in integer values
                 * so we can
                 * put the unit easy every starting time as well
                 *
                 */
                SharedPreferences settings2 = getSharedPreferences(defaultPrefsName, Activity.MODE_PRIVATE);
                SharedPreferences.Editor restoreData = settings2.edit();

                restoreData.putString("noisefloor_T", inputTemperature.getText().toString());
                restoreData.putString("noisefloor_Tref", referenceTemperature.getText().toString());
                restoreData.putString("noisefloor_BW", bandwidth.getText().toString());
                restoreData.putString("noisefloor_NF", noiseFigure.getText().toString());
                restoreData.putString("noisefloor_G", gain.getText().toString());
                restoreData.putString("noisefloor_Z0", impedanceZ0.getText().toString());
                restoreData.putInt("noisefloor_spinner_T", temperatureUnitSpinner.getSelectedItemPosition());
                restoreData.putInt("noisefloor_spinner_Tref", refTemperatureUnitSpinner.getSelectedItemPosition());
                restoreData.putInt("noisefloor_spinner_F", frequencySpinner.getSelectedItemPosition());
                restoreData.putInt("noisefloor_spinner_Vn_in", inputVoltageUnitSpinner.getSelectedItemPosition());
                restoreData.putInt("noisefloor_spinner_Vn_out", outputVoltageUnitSpinner.getSelectedItemPosition());
                restoreData.putInt("noisefloor_spinner_EIN", einUnitSpinner.getSelectedItemPosition());
                //the noise voltage and EIN fields are not saved as defaults
                restoreData.putBoolean("radio_noisefloor_noise_in", radioNoiseIn.isChecked());
                restoreData.putBoolean("radio_noisefloor_temp", radioTemp.isChecked());

                // commit writes synchronously, so the defaults are on disk before the menu
                // returns.
                restoreData.commit();
                break;
            case R.id.Reset_Default:
                /**
                 * If the Load Default button was pressed we
                 * read the saved default values
                 * and put them in the input fields
                 *
                 */
                SharedPreferences settings = getSharedPreferences(defaultPrefsName, Activity.MODE_PRIVATE);
                /**
                 * Here we get all required information
                 * from the default settings
                 */
                inputTemperature.setText(settings.getString("noisefloor_T", "290"));
                referenceTemperature.setText(settings.getString("noisefloor_Tref", "290"));
                bandwidth.setText(settings.getString("noisefloor_BW", "1"));
                noiseFigure.setText(settings.getString("noisefloor_NF", "3"));
                gain.setText(settings.getString("noisefloor_G", "10"));
                impedanceZ0.setText(settings.getString("noisefloor_Z0", "50"));
                //the noise voltage and EIN fields are cleared
                inputNoiseVoltage.setText("");
                outputNoiseVoltage.setText("");
                inputEin.setText("");
                /**
                 * Here we also set the Selection of the spinners
                 * to the saved default selection
                 */
                temperatureUnitSpinner.setSelection(settings.getInt("noisefloor_spinner_T", 2));
                refTemperatureUnitSpinner.setSelection(settings.getInt("noisefloor_spinner_Tref", 2));
                frequencySpinner.setSelection(settings.getInt("noisefloor_spinner_F", 0));
                inputVoltageUnitSpinner.setSelection(settings.getInt("noisefloor_spinner_Vn_in", 6));
                outputVoltageUnitSpinner.setSelection(settings.getInt("noisefloor_spinner_Vn_out", 6));
                einUnitSpinner.setSelection(settings.getInt("noisefloor_spinner_EIN", 6));


                /**
                 *
                 * WE also need to check which option was saved
                 * as default. If input temp or input voltage was used
                 * We mark it in the layout
                 */
                boolean res_mode1 = settings.getBoolean("radio_noisefloor_temp", true);
                radioTemp.setChecked(res_mode1);
                boolean res_mode2 = settings.getBoolean("radio_noisefloor_noise_in", false);
                radioNoiseIn.setChecked(res_mode2);
                if (radioTemp.isChecked()) {
                    inputTemperature.setHint("Input");
                    inputNoiseVoltage.setHint("");
                    inputTemperatureLabel.setTextColor(Color.parseColor("#0000FF"));
                    inputVoltageLabel.setTextColor(Color.parseColor("#000000"));
                }
                if (radioNoiseIn.isChecked()) {
                    inputTemperature.setHint("");
                    inputNoiseVoltage.setHint("Input");
                    inputTemperatureLabel.setTextColor(Color.parseColor("#000000"));
                    inputVoltageLabel.setTextColor(Color.parseColor("#0000FF"));
                }

                break;
                // This opens the static help page for this calculator.
                case R.id.help:startActivity(new Intent(this, noisefloor_help.class));
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }
    @Override
    protected void onPause() {
        super.onPause();


        /**
         * Here we store the current values
         * in the shared preferences so they
         * are restored on the next start
         */

        SharedPreferences memory = getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
        SharedPreferences.Editor putData = memory.edit();

        //we safe the actual Input field values
        putData.putString("noisefloor_T", inputTemperature.getText().toString());
        putData.putString("noisefloor_Tref", referenceTemperature.getText().toString());
        putData.putString("noisefloor_BW", bandwidth.getText().toString());
        putData.putString("noisefloor_NF", noiseFigure.getText().toString());
        putData.putString("noisefloor_G", gain.getText().toString());
        putData.putString("noisefloor_Z0", impedanceZ0.getText().toString());
        //here the noise voltage and EIN fields are saved too
        putData.putString("noisefloor_Vn_in",inputNoiseVoltage.getText().toString());
        putData.putString("noisefloor_Vn_out", outputNoiseVoltage.getText().toString());
        putData.putString("noisefloor_EIN", inputEin.getText().toString());

        /**
         * We also do this for any selected item from the
         * spinners and for the input mode
         */
        putData.putInt("noisefloor_spinner_T", temperatureUnitSpinner.getSelectedItemPosition());
        putData.putInt("noisefloor_spinner_Tref",refTemperatureUnitSpinner.getSelectedItemPosition());
        putData.putInt("noisefloor_spinner_F",frequencySpinner.getSelectedItemPosition());
        putData.putInt("noisefloor_spinner_Vn_in", inputVoltageUnitSpinner.getSelectedItemPosition());
        putData.putInt("noisefloor_spinner_Vn_out", outputVoltageUnitSpinner.getSelectedItemPosition());
        putData.putInt("noisefloor_spinner_EIN", einUnitSpinner.getSelectedItemPosition());
        putData.putBoolean("radio_noisefloor_noise_in",radioNoiseIn.isChecked());
        putData.putBoolean("radio_noisefloor_temp", radioTemp.isChecked());
        // The write is synchronous so the data is stored before the activity may be killed after
        // pausing.
        putData.commit();

    }



}
