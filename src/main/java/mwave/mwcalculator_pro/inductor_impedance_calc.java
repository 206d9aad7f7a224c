/*
 * Runs a calculator screen for an inductor's impedance, where six radio buttons pick which
 * quantities the user types in and which are left for the result. In each mode the input fields
 * get the hint "Input" and a blue label, and every other field gets an empty hint and a black
 * label. Clicks on the radios and on the Clear and Calculate buttons go to listener objects that
 * each receive this activity. Field text, unit spinner positions and radio states are kept in two
 * preference files. prefFileName is written on every pause and read in onCreate. defaultFileName
 * is used only by the Save_Default and Reset_Default menu items.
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

/**
 * Every view field is null until onCreate binds it, so clearInputs, the menu handlers and onPause
 * all depend on onCreate having run first.
 */
public class inductor_impedance_calc extends Activity {

    /**
     * There is one radio per mode, and the checked one decides which fields are styled as inputs;
     * each radio's checked state is saved and restored under its own radio_inductor_impedance key.
     */
    RadioButton radioInductance ;
    RadioButton radioFrequency;
    RadioButton radioQuality;
    RadioButton radioImpedance;
    RadioButton radioPhase;
    RadioButton radioImaginary;

    /**
     * These are the captions beside the fields; the mode code colors a caption blue when its field
     * is an input and black when it is not.
     */
    TextView inductanceLabel;
    TextView resistanceLabel;
    TextView impedanceLabel;
    TextView frequencyLabel;
    TextView qualityLabel;
    TextView imaginaryLabel;
    TextView phaseLabel;

    /**
     * The text of these seven fields is what gets persisted, under the keys inductor_impedance_Z,
     * _R, _F, _L, _Q, _phi and _im.
     */
    EditText inductanceInput;
    EditText resistanceInput;
    EditText frequencyInput;
    EditText impedanceInput;
    EditText imaginaryInput;
    EditText qualityInput;
    EditText phaseInput;

    /**
     * Five of the fields have unit pickers, while quality and phase have none; only each picker's
     * selected position is persisted, never the unit text itself.
     */
    Spinner resistanceUnitSpinner;
    Spinner frequencyUnitSpinner;
    Spinner inductanceUnitSpinner;
    Spinner impedanceUnitSpinner;
    Spinner imaginaryUnitSpinner;

    /**
     * This names the preference file that holds the state written on each pause and read back in
     * onCreate.
     */
    public String prefFileName;
    /**
     * This names a separate preference file that only the Save_Default and Reset_Default menu
     * items touch.
     */
    public String defaultFileName;
    public String fillInText;

    double inductanceScale = 1;
    double frequencyScale = 1;
    double resistanceScale = 1;
    double impedanceScale = 1;
    double imaginaryScale = 1;

    /**
     * Empties the text of all seven fields but leaves hints, label colors, spinner positions and
     * the checked radio alone, so the current mode survives a clear.
     */
    public final void clearInputs(){
        inductanceInput.setText("");
        qualityInput.setText("");
        frequencyInput.setText("");
        resistanceInput.setText("");
        impedanceInput.setText("");
        imaginaryInput.setText("");
        phaseInput.setText("");
        imaginaryInput.setText("");
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, which would otherwise find
        // nothing and return null.
        setContentView(R.layout.inductor_impedance);

        // Show the Up button in the action bar.
        if (Build.VERSION.SDK_INT >= 14)
            getActionBar().setDisplayHomeAsUpEnabled(true);

        // The file names are read first because onPause and both default menu items open their
        // preference files by these names.
        defaultFileName = this.getResources().getString(R.string.DEFAULT_FILE_NAME);
        prefFileName    = this.getResources().getString(R.string.PREF_FILE_NAME);
        fillInText      = this.getResources().getString(R.string.FILL_IN_TEXT);

        // Each cast assumes the layout gives that id the matching widget type; a mismatch throws
        // ClassCastException here rather than later.
        impedanceInput  = (EditText) this.findViewById(R.id.inductor_impedance_Z);
        resistanceInput = (EditText) this.findViewById(R.id.inductor_impedance_R);
        inductanceInput = (EditText) this.findViewById(R.id.inductor_impedance_L);
        qualityInput    = (EditText) this.findViewById(R.id.inductor_impedance_Q);
        frequencyInput  = (EditText) this.findViewById(R.id.inductor_impedance_F);
        imaginaryInput  = (EditText) this.findViewById(R.id.inductor_impedance_im);
        phaseInput      = (EditText) this.findViewById(R.id.inductor_impedance_phi);
        imaginaryInput  = (EditText) this.findViewById(R.id.inductor_impedance_im);
        // The label ids are the field ids with a leading underscore, so each caption pairs with
        // the field of the same suffix.
        qualityLabel    = (TextView) this.findViewById(R.id._inductor_impedance_Q);
        impedanceLabel  = (TextView) this.findViewById(R.id._inductor_impedance_Z);
        inductanceLabel = (TextView) this.findViewById(R.id._inductor_impedance_L);
        frequencyLabel  = (TextView) this.findViewById(R.id._inductor_impedance_F);
        resistanceLabel = (TextView) this.findViewById(R.id._inductor_impedance_R);
        phaseLabel      = (TextView) this.findViewById(R.id._inductor_impedance_phi);
        imaginaryLabel  = (TextView) this.findViewById(R.id._inductor_impedance_im);

        inductanceUnitSpinner = (Spinner) this.findViewById(R.id.inductor_impedance_spinner_L);
        frequencyUnitSpinner  = (Spinner) this.findViewById(R.id.inductor_impedance_spinner_F);
        resistanceUnitSpinner = (Spinner) this.findViewById(R.id.inductor_impedance_spinner_R);
        impedanceUnitSpinner  = (Spinner) this.findViewById(R.id.inductor_impedance_spinner_Z);
        imaginaryUnitSpinner  = (Spinner) this.findViewById(R.id.inductor_impedance_spinner_im);

        //Populate the spinner:
        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this, R.array.unit_ind, R.layout.spinnerlayout);
        // Each adapter uses spinnerlayout for the closed spinner and spinner_item for the rows of
        // the open drop-down list.
        adapter1.setDropDownViewResource(R.layout.spinner_item);
        inductanceUnitSpinner.setAdapter(adapter1);
        // Positions index into the resource array. Inductance and frequency start at index 2 and
        // the three ohm spinners at index 1, the same values used later as fallbacks when no saved
        // position exists.
        inductanceUnitSpinner.setSelection(2);

        ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(this, R.array.freq2, R.layout.spinnerlayout);
        adapter2.setDropDownViewResource(R.layout.spinner_item);
        frequencyUnitSpinner.setAdapter(adapter2);
        frequencyUnitSpinner.setSelection(2);

        // The resistance, impedance and imaginary spinners all load the unit_ohm array, so a given
        // position means the same unit in each of them.
        ArrayAdapter<CharSequence> adapter3 = ArrayAdapter.createFromResource(this, R.array.unit_ohm, R.layout.spinnerlayout);
        adapter3.setDropDownViewResource(R.layout.spinner_item);
        resistanceUnitSpinner.setAdapter(adapter3);
        resistanceUnitSpinner.setSelection(1);

        ArrayAdapter<CharSequence> adapter4 = ArrayAdapter.createFromResource(this, R.array.unit_ohm, R.layout.spinnerlayout);
        adapter4.setDropDownViewResource(R.layout.spinner_item);
        impedanceUnitSpinner.setAdapter(adapter4);
        impedanceUnitSpinner.setSelection(1);

        ArrayAdapter<CharSequence> adapter5 = ArrayAdapter.createFromResource(this, R.array.unit_ohm, R.layout.spinnerlayout);
        adapter5.setDropDownViewResource(R.layout.spinner_item);
        imaginaryUnitSpinner.setAdapter(adapter5);
        imaginaryUnitSpinner.setSelection(1);

        // The radios must be bound here, before the first isChecked call below, or that call would
        // hit a null field.
        radioQuality    = (RadioButton) this.findViewById(R.id.radio_inductor_impedance_Q);
        radioInductance = (RadioButton) this.findViewById(R.id.radio_inductor_impedance_L);
        radioFrequency  = (RadioButton) this.findViewById(R.id.radio_inductor_impedance_F);
        radioImpedance  = (RadioButton) this.findViewById(R.id.radio_inductor_impedance_Z);
        radioPhase      = (RadioButton) this.findViewById(R.id.radio_inductor_impedance_phi);
        radioImaginary  = (RadioButton) this.findViewById(R.id.radio_inductor_impedance_im);


        // This first pass styles the fields from whichever radio the layout itself marks as
        // checked, before any saved state is applied. In Quality mode, L, F and Q are the inputs,
        // and Z, R, phi and im are not.
        if(radioQuality.isChecked()){
            qualityInput.setHint("Input");
            inductanceInput.setHint("Input");
            frequencyInput.setHint("Input");
            impedanceInput.setHint("");
            resistanceInput.setHint("");
            phaseInput.setHint("");
            imaginaryInput.setHint("");

            inductanceLabel.setTextColor(Color.BLUE);
            frequencyLabel.setTextColor(Color.BLUE);
            impedanceLabel.setTextColor(Color.BLACK);
            resistanceLabel.setTextColor(Color.BLACK);
            phaseLabel.setTextColor(Color.BLACK);
            qualityLabel.setTextColor(Color.BLUE);
            imaginaryLabel.setTextColor(Color.BLACK);
        }
        // Each radio gets its own listener object built with this activity, and it is attached
        // whatever the radio's current state.
        radioQuality.setOnClickListener(new ImpedanceModeOneListener(this));

        // In Inductance mode, F, Z and R are the inputs and L is shown without a hint.
        if(radioInductance.isChecked()){
            qualityInput.setHint("");
            inductanceInput.setHint("");
            frequencyInput.setHint("Input");
            impedanceInput.setHint("Input");
            resistanceInput.setHint("Input");
            phaseInput.setHint("");
            imaginaryInput.setHint("");

            inductanceLabel.setTextColor(Color.BLACK);
            frequencyLabel.setTextColor(Color.BLUE);
            impedanceLabel.setTextColor(Color.BLUE);
            resistanceLabel.setTextColor(Color.BLUE);
            phaseLabel.setTextColor(Color.BLACK);
            imaginaryLabel.setTextColor(Color.BLACK);
            qualityLabel.setTextColor(Color.BLACK);
        }
        radioInductance.setOnClickListener(new ImpedanceModeTwoListener(this));


        // In Frequency mode, L, Z and R are the inputs and F is shown without a hint.
        if(radioFrequency.isChecked()){
            qualityInput.setHint("");
            inductanceInput.setHint("Input");
            frequencyInput.setHint("");
            impedanceInput.setHint("Input");
            resistanceInput.setHint("Input");
            phaseInput.setHint("");
            imaginaryInput.setHint("");

            inductanceLabel.setTextColor(Color.BLUE);
            frequencyLabel.setTextColor(Color.BLACK);
            impedanceLabel.setTextColor(Color.BLUE);
            resistanceLabel.setTextColor(Color.BLUE);
            phaseLabel.setTextColor(Color.BLACK);
            imaginaryLabel.setTextColor(Color.BLACK);
            qualityLabel.setTextColor(Color.BLACK);
        }
        radioFrequency.setOnClickListener(new ImpedanceModeThreeListener(this));


        // In Impedance mode, L, F and R are the inputs and Z is shown without a hint.
        if(radioImpedance.isChecked()){
            qualityInput.setHint("");
            inductanceInput.setHint("Input");
            frequencyInput.setHint("Input");
            impedanceInput.setHint("");
            resistanceInput.setHint("Input");
            phaseInput.setHint("");
            imaginaryInput.setHint("");

            inductanceLabel.setTextColor(Color.BLUE);
            frequencyLabel.setTextColor(Color.BLUE);
            impedanceLabel.setTextColor(Color.BLACK);
            resistanceLabel.setTextColor(Color.BLUE);
            phaseLabel.setTextColor(Color.BLACK);
            imaginaryLabel.setTextColor(Color.BLACK);
            qualityLabel.setTextColor(Color.BLACK);
        }
        radioImpedance.setOnClickListener(new ImpedanceModeFourListener(this));

        // In Phase mode, L, F and phi are the inputs, and R, Z, Q and im are not.
        if(radioPhase.isChecked()){
            qualityInput.setHint("");
            inductanceInput.setHint("Input");
            frequencyInput.setHint("Input");
            impedanceInput.setHint("");
            resistanceInput.setHint("");
            phaseInput.setHint("Input");
            imaginaryInput.setHint("");

            inductanceLabel.setTextColor(Color.BLUE);
            frequencyLabel.setTextColor(Color.BLUE);
            impedanceLabel.setTextColor(Color.BLACK);
            resistanceLabel.setTextColor(Color.BLACK);
            phaseLabel.setTextColor(Color.BLUE);
            imaginaryLabel.setTextColor(Color.BLACK);
            qualityLabel.setTextColor(Color.BLACK);
        }
        radioPhase.setOnClickListener(new ImpedanceModeFiveListener(this));

        // In Imaginary mode, F, R and im are the inputs, and L, Z, Q and phi are not.
        if(radioImaginary.isChecked()){
            qualityInput.setHint("");
            inductanceInput.setHint("");
            frequencyInput.setHint("Input");
            impedanceInput.setHint("");
            resistanceInput.setHint("Input");
            phaseInput.setHint("");
            imaginaryInput.setHint("Input");

            inductanceLabel.setTextColor(Color.BLACK);
            frequencyLabel.setTextColor(Color.BLUE);
            impedanceLabel.setTextColor(Color.BLACK);
            resistanceLabel.setTextColor(Color.BLUE);
            phaseLabel.setTextColor(Color.BLACK);
            imaginaryLabel.setTextColor(Color.BLUE);
            qualityLabel.setTextColor(Color.BLACK);
        }
        radioImaginary.setOnClickListener(new ImpedanceModeSixListener(this));

        // Listeners for Clear and Calculate buttons
        Button impedanceClearButton = (Button) findViewById(R.id.button_clear);
        // The Clear and Calculate buttons each get a listener built with this activity, like the
        // radios.
        impedanceClearButton.setOnClickListener(new ImpedanceClearClickListener(this));

        Button impedanceCalculateButton = (Button) findViewById(R.id.button_inductor_impedance);
        impedanceCalculateButton.setOnClickListener(new ImpedanceCalculateClickListener(this));


        // set input values to default values
        inductanceInput.setText("1");
        // These literals match the fallbacks passed to getString below, so on a first launch with
        // no saved data the fields still show L = 1, F = 10 and R = 1.
        frequencyInput.setText("10");
        resistanceInput.setText("1");

        // Restore preferences containing the last user values
        SharedPreferences settings = getSharedPreferences(prefFileName, 0);

        // Mode 0 opens the file in private mode. Z, im, Q and phi fall back to empty strings, so
        // on a first launch only L, F and R hold values.
        impedanceInput.setText(settings.getString("inductor_impedance_Z", ""));
        resistanceInput.setText(settings.getString("inductor_impedance_R", "1"));
        frequencyInput.setText(settings.getString("inductor_impedance_F", "10"));
        inductanceInput.setText(settings.getString("inductor_impedance_L", "1"));
        imaginaryInput.setText(settings.getString("inductor_impedance_im", ""));

        qualityInput.setText(settings.getString("inductor_impedance_Q", ""));
        phaseInput.setText(settings.getString("inductor_impedance_phi", ""));
        imaginaryInput.setText(settings.getString("inductor_impedance_im", ""));

        // Saved spinner positions replace the selections made above, and the fallbacks repeat
        // those same starting indices.
        inductanceUnitSpinner.setSelection(settings.getInt("inductor_impedance_spinner_L", 2));
        frequencyUnitSpinner.setSelection(settings.getInt("inductor_impedance_spinner_F", 2));
        resistanceUnitSpinner.setSelection(settings.getInt("inductor_impedance_spinner_R", 1));
        impedanceUnitSpinner.setSelection(settings.getInt("inductor_impedance_spinner_Z", 1));
        imaginaryUnitSpinner.setSelection(settings.getInt("inductor_impedance_spinner_im", 1));


        // Radio states are restored one by one, and only Impedance falls back to true, so a first
        // launch opens in Impedance mode.
        radioFrequency .setChecked(settings.getBoolean("radio_inductor_impedance_F" , false));
        radioInductance.setChecked(settings.getBoolean("radio_inductor_impedance_L" , false));
        radioQuality   .setChecked(settings.getBoolean("radio_inductor_impedance_Q" , false));
        radioImpedance .setChecked(settings.getBoolean("radio_inductor_impedance_Z" , true));
        radioPhase     .setChecked(settings.getBoolean("radio_inductor_impedance_phi", false));
        radioImaginary .setChecked(settings.getBoolean("radio_inductor_impedance_im" , false));

        // Styling runs again because the earlier pass reflected only the layout's checked state,
        // not the restored one. The checks run in the order F, L, Z, phi, im, Q, and each one
        // rewrites every hint and color, so if several radios read as checked the later block
        // decides. For example, a first launch checks only Impedance, so L, F and R get "Input"
        // and blue labels while Z, Q, phi and im stay black.
        if(radioFrequency.isChecked()){

            qualityInput.setHint("");
            inductanceInput.setHint("Input");
            frequencyInput.setHint("");
            impedanceInput.setHint("Input");
            resistanceInput.setHint("Input");
            phaseInput.setHint("");
            imaginaryInput.setHint("");

            inductanceLabel.setTextColor(Color.BLUE);
            frequencyLabel.setTextColor(Color.BLACK);
            impedanceLabel.setTextColor(Color.BLUE);
            resistanceLabel.setTextColor(Color.BLUE);
            phaseLabel.setTextColor(Color.BLACK);
            imaginaryLabel.setTextColor(Color.BLACK);
            qualityLabel.setTextColor(Color.BLACK);
        }

        // This is the Inductance-mode styling again, now based on the restored checked state.
        if(radioInductance.isChecked()){

            qualityInput.setHint("");
            inductanceInput.setHint("");
            frequencyInput.setHint("Input");
            impedanceInput.setHint("Input");
            resistanceInput.setHint("Input");
            phaseInput.setHint("");
            imaginaryInput.setHint("");

            inductanceLabel.setTextColor(Color.BLACK);
            frequencyLabel.setTextColor(Color.BLUE);
            impedanceLabel.setTextColor(Color.BLUE);
            resistanceLabel.setTextColor(Color.BLUE);
            phaseLabel.setTextColor(Color.BLACK);
            imaginaryLabel.setTextColor(Color.BLACK);
            qualityLabel.setTextColor(Color.BLACK);
        }

        // This is the Impedance-mode styling again, which is the branch a first launch takes.
        if(radioImpedance.isChecked()){

            qualityInput.setHint("");
            inductanceInput.setHint("Input");
            frequencyInput.setHint("Input");
            impedanceInput.setHint("");
            resistanceInput.setHint("Input");
            phaseInput.setHint("");
            imaginaryInput.setHint("");

            inductanceLabel.setTextColor(Color.BLUE);
            frequencyLabel.setTextColor(Color.BLUE);
            impedanceLabel.setTextColor(Color.BLACK);
            resistanceLabel.setTextColor(Color.BLUE);
            phaseLabel.setTextColor(Color.BLACK);
            imaginaryLabel.setTextColor(Color.BLACK);
            qualityLabel.setTextColor(Color.BLACK);
        }

        // This is the Phase-mode styling again; here R has no hint even though it is an input in
        // most other modes.
        if(radioPhase.isChecked()){

            qualityInput.setHint("");
            inductanceInput.setHint("Input");
            frequencyInput.setHint("Input");
            impedanceInput.setHint("");
            resistanceInput.setHint("");
            phaseInput.setHint("Input");
            imaginaryInput.setHint("");


            inductanceLabel.setTextColor(Color.BLUE);
            frequencyLabel.setTextColor(Color.BLUE);
            impedanceLabel.setTextColor(Color.BLACK);
            resistanceLabel.setTextColor(Color.BLACK);
            phaseLabel.setTextColor(Color.BLUE);
            imaginaryLabel.setTextColor(Color.BLACK);
            qualityLabel.setTextColor(Color.BLACK);


        }

        // This is the Imaginary-mode styling again, where L has no hint.
        if(radioImaginary.isChecked()){

            qualityInput.setHint("");
            inductanceInput.setHint("");
            frequencyInput.setHint("Input");
            impedanceInput.setHint("");
            resistanceInput.setHint("Input");
            phaseInput.setHint("");
            imaginaryInput.setHint("Input");


            inductanceLabel.setTextColor(Color.BLACK);
            frequencyLabel.setTextColor(Color.BLUE);
            impedanceLabel.setTextColor(Color.BLACK);
            resistanceLabel.setTextColor(Color.BLUE);
            phaseLabel.setTextColor(Color.BLACK);
            imaginaryLabel.setTextColor(Color.BLUE);
            qualityLabel.setTextColor(Color.BLACK);

        }


        // Quality is checked last, so its styling wins over any other radio that also reads as
        // checked.
        if(radioQuality.isChecked()){

            qualityInput.setHint("Input");
            inductanceInput.setHint("Input");
            frequencyInput.setHint("Input");
            impedanceInput.setHint("");
            resistanceInput.setHint("");
            phaseInput.setHint("");
            imaginaryInput.setHint("");



            inductanceLabel.setTextColor(Color.BLUE);
            frequencyLabel.setTextColor(Color.BLUE);
            impedanceLabel.setTextColor(Color.BLACK);
            resistanceLabel.setTextColor(Color.BLACK);
            phaseLabel.setTextColor(Color.BLACK);
            qualityLabel.setTextColor(Color.BLUE);
            imaginaryLabel.setTextColor(Color.BLACK);
        }


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        MenuInflater inflater = getMenuInflater();
        // Inflates this screen's menu resource; returning true makes the menu appear.
        inflater.inflate(R.menu.clear_help_default_menu, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The result starts as true so that every item handled in the switch reports itself as
        // consumed; only the default branch takes the superclass answer.
        boolean result = true;
        switch (item.getItemId()) {

            // The action-bar Up button simply finishes this activity, returning to the previous
            // screen.
            case android.R.id.home:
                finish();
                break;

            case R.id.help:
                // An explicit intent opens the help screen on top of this one; this activity
                // pauses, so onPause saves its current state first.
                Intent intent = new Intent(this, inductor_impedance_help.class);
                startActivity(intent);
                break;

            // Stores the current screen as the user's own defaults, kept apart from the session
            // state that onPause writes. Q and every unit position are written here as well, so
            // Reset_Default restores them.
            case R.id.Save_Default:
                //Save default values into defaultFileName
                SharedPreferences.Editor editor = this.getSharedPreferences(defaultFileName, 0).edit();

                // These are the same keys onCreate and onPause use, only stored in
                // defaultFileName, so a saved default has the same shape as the session state.
                editor.putString("inductor_impedance_Z", impedanceInput.getText().toString());
                editor.putString("inductor_impedance_R", resistanceInput.getText().toString());
                editor.putString("inductor_impedance_F", frequencyInput.getText().toString());
                editor.putString("inductor_impedance_L", inductanceInput.getText().toString());
                editor.putString("inductor_impedance_phi", phaseInput.getText().toString());
                editor.putString("inductor_impedance_im", imaginaryInput.getText().toString());
                editor.putString("inductor_impedance_Q", qualityInput.getText().toString());

                // Positions are stored as ints, and Reset_Default hands them straight back to
                // setSelection.
                editor.putInt("inductor_impedance_spinner_L", inductanceUnitSpinner.getSelectedItemPosition());
                editor.putInt("inductor_impedance_spinner_F", frequencyUnitSpinner.getSelectedItemPosition());
                editor.putInt("inductor_impedance_spinner_R", resistanceUnitSpinner.getSelectedItemPosition());
                editor.putInt("inductor_impedance_spinner_Z", impedanceUnitSpinner.getSelectedItemPosition());
                editor.putInt("inductor_impedance_spinner_im", imaginaryUnitSpinner.getSelectedItemPosition());

                // All six radio states are written, so a later Reset_Default also restores the
                // mode that was active at save time.
                editor.putBoolean("radio_inductor_impedance_Q" , radioQuality.isChecked());
                editor.putBoolean("radio_inductor_impedance_F" , radioFrequency.isChecked());
                editor.putBoolean("radio_inductor_impedance_L" , radioInductance.isChecked());
                editor.putBoolean("radio_inductor_impedance_Z" , radioImpedance.isChecked());
                editor.putBoolean("radio_inductor_impedance_phi" , radioPhase.isChecked());
                editor.putBoolean("radio_inductor_impedance_im" , radioImaginary.isChecked());


                // commit writes synchronously on the UI thread before the menu handler returns.
                editor.commit();
                break;

            case R.id.Reset_Default:
                //Load the saved default values from defaultFileName
                SharedPreferences defaultResets = this.getSharedPreferences(defaultFileName, 0);

                // The fallbacks equal onCreate's first-launch values, so a reset before any
                // Save_Default gives Z empty, R = 1, F = 10, L = 1 and the unit positions 2, 2, 1,
                // 1, 1.
                impedanceInput.setText(defaultResets.getString("inductor_impedance_Z", ""));
                resistanceInput.setText(defaultResets.getString("inductor_impedance_R", "1"));
                frequencyInput.setText(defaultResets.getString("inductor_impedance_F", "10"));
                inductanceInput.setText(defaultResets.getString("inductor_impedance_L", "1"));
                phaseInput.setText(defaultResets.getString("inductor_impedance_phi", ""));
                imaginaryInput.setText(defaultResets.getString("inductor_impedance_im", ""));
                qualityInput.setText(defaultResets.getString("inductor_impedance_Q", ""));

                inductanceUnitSpinner.setSelection(defaultResets.getInt("inductor_impedance_spinner_L", 2));
                frequencyUnitSpinner.setSelection(defaultResets.getInt("inductor_impedance_spinner_F", 2));
                resistanceUnitSpinner.setSelection(defaultResets.getInt("inductor_impedance_spinner_R", 1));
                impedanceUnitSpinner.setSelection(defaultResets.getInt("inductor_impedance_spinner_Z", 1));
                imaginaryUnitSpinner.setSelection(defaultResets.getInt("inductor_impedance_spinner_im", 1));

                // Only Impedance falls back to true here, matching onCreate, so a reset without
                // saved defaults lands in Impedance mode.
                radioQuality   .setChecked(defaultResets.getBoolean("radio_inductor_impedance_Q", false));
                radioFrequency .setChecked(defaultResets.getBoolean("radio_inductor_impedance_F", false));
                radioInductance.setChecked(defaultResets.getBoolean("radio_inductor_impedance_L", false));
                radioImpedance .setChecked(defaultResets.getBoolean("radio_inductor_impedance_Z", true));
                radioPhase     .setChecked(defaultResets.getBoolean("radio_inductor_impedance_phi", false));
                radioImaginary .setChecked(defaultResets.getBoolean("radio_inductor_impedance_im", false));


                // Unlike the onCreate passes, each mode block here also empties some of the
                // restored fields. Frequency mode empties F, phi, im and Q, which are exactly the
                // fields it does not take as input.
                if(radioFrequency.isChecked()){

                    frequencyInput.setText("");
                    phaseInput.setText("");
                    imaginaryInput.setText("");
                    qualityInput.setText("");

                    qualityInput.setHint("");
                    inductanceInput.setHint("Input");
                    frequencyInput.setHint("");
                    impedanceInput.setHint("Input");
                    resistanceInput.setHint("Input");
                    phaseInput.setHint("");
                    imaginaryInput.setHint("");

                    inductanceLabel.setTextColor(Color.BLUE);
                    frequencyLabel.setTextColor(Color.BLACK);
                    impedanceLabel.setTextColor(Color.BLUE);
                    resistanceLabel.setTextColor(Color.BLUE);
                    phaseLabel.setTextColor(Color.BLACK);
                    imaginaryLabel.setTextColor(Color.BLACK);
                    qualityLabel.setTextColor(Color.BLACK);
                }

                // Inductance mode empties L, phi, im and Q, its non-input fields, and keeps the
                // restored F, Z and R.
                if(radioInductance.isChecked()){
                    inductanceInput.setText("");
                    phaseInput.setText("");
                    imaginaryInput.setText("");
                    qualityInput.setText("");

                    qualityInput.setHint("");
                    inductanceInput.setHint("");
                    frequencyInput.setHint("Input");
                    impedanceInput.setHint("Input");
                    resistanceInput.setHint("Input");
                    phaseInput.setHint("");
                    imaginaryInput.setHint("");

                    inductanceLabel.setTextColor(Color.BLACK);
                    frequencyLabel.setTextColor(Color.BLUE);
                    impedanceLabel.setTextColor(Color.BLUE);
                    resistanceLabel.setTextColor(Color.BLUE);
                    phaseLabel.setTextColor(Color.BLACK);
                    imaginaryLabel.setTextColor(Color.BLACK);
                    qualityLabel.setTextColor(Color.BLACK);
                }

                // Impedance mode empties Z, phi, im and Q and keeps L, F and R, which are its
                // inputs.
                if(radioImpedance.isChecked()){

                    impedanceInput.setText("");
                    phaseInput.setText("");
                    imaginaryInput.setText("");
                    qualityInput.setText("");

                    qualityInput.setHint("");
                    inductanceInput.setHint("Input");
                    frequencyInput.setHint("Input");
                    impedanceInput.setHint("");
                    resistanceInput.setHint("Input");
                    phaseInput.setHint("");
                    imaginaryInput.setHint("");

                    inductanceLabel.setTextColor(Color.BLUE);
                    frequencyLabel.setTextColor(Color.BLUE);
                    impedanceLabel.setTextColor(Color.BLACK);
                    resistanceLabel.setTextColor(Color.BLUE);
                    phaseLabel.setTextColor(Color.BLACK);
                    imaginaryLabel.setTextColor(Color.BLACK);
                    qualityLabel.setTextColor(Color.BLACK);
                }

                // Phase mode empties Z, R and im. Q is not in that list, so any restored Q text
                // stays on screen.
                if(radioPhase.isChecked()){

                    impedanceInput.setText("");
                    resistanceInput.setText("");
                    imaginaryInput.setText("");

                    qualityInput.setHint("");
                    inductanceInput.setHint("Input");
                    frequencyInput.setHint("Input");
                    impedanceInput.setHint("");
                    resistanceInput.setHint("");
                    phaseInput.setHint("Input");
                    imaginaryInput.setHint("");

                    inductanceLabel.setTextColor(Color.BLUE);
                    frequencyLabel.setTextColor(Color.BLUE);
                    impedanceLabel.setTextColor(Color.BLACK);
                    resistanceLabel.setTextColor(Color.BLACK);
                    phaseLabel.setTextColor(Color.BLUE);
                    imaginaryLabel.setTextColor(Color.BLACK);
                    qualityLabel.setTextColor(Color.BLACK);
                }

                // Imaginary mode empties Z, Q and phi; L keeps its restored text even though it is
                // not an input in this mode.
                if(radioImaginary.isChecked()){
                    impedanceInput.setText("");
                    qualityInput.setText("");
                    phaseInput.setText("");

                    qualityInput.setHint("");
                    inductanceInput.setHint("");
                    frequencyInput.setHint("Input");
                    impedanceInput.setHint("");
                    resistanceInput.setHint("Input");
                    phaseInput.setHint("");
                    imaginaryInput.setHint("Input");


                    inductanceLabel.setTextColor(Color.BLACK);
                    frequencyLabel.setTextColor(Color.BLUE);
                    impedanceLabel.setTextColor(Color.BLACK);
                    resistanceLabel.setTextColor(Color.BLUE);
                    phaseLabel.setTextColor(Color.BLACK);
                    imaginaryLabel.setTextColor(Color.BLUE);
                    qualityLabel.setTextColor(Color.BLACK);

                }

                // Quality mode empties Z, R and im, while phi keeps its restored text.
                if(radioQuality.isChecked()){
                    impedanceInput.setText("");
                    resistanceInput.setText("");
                    imaginaryInput.setText("");

                    qualityInput.setHint("Input");
                    inductanceInput.setHint("Input");
                    frequencyInput.setHint("Input");
                    impedanceInput.setHint("");
                    resistanceInput.setHint("");
                    phaseInput.setHint("");
                    imaginaryInput.setHint("");



                    inductanceLabel.setTextColor(Color.BLUE);
                    frequencyLabel.setTextColor(Color.BLUE);
                    impedanceLabel.setTextColor(Color.BLACK);
                    resistanceLabel.setTextColor(Color.BLACK);
                    phaseLabel.setTextColor(Color.BLACK);
                    qualityLabel.setTextColor(Color.BLUE);
                    imaginaryLabel.setTextColor(Color.BLACK);
                }

                break;

            default:
                // Items not handled above go to the superclass, and its answer becomes the return
                // value.
                result = super.onOptionsItemSelected(item);
                break;

        }
        return result;
    }

    /**
     * Saves the whole screen every time the activity pauses, using the same keys that onCreate
     * reads, so the screen comes back as the user left it. Like Save_Default, this also writes Q
     * and every spinner position.
     */
    @Override
    protected void onPause() {
        // The superclass onPause is called first, as Android requires, and only then is the screen
        // state written.
        super.onPause();

        // This writes to prefFileName, never to defaultFileName, so pausing cannot overwrite the
        // defaults the user saved.
        SharedPreferences.Editor editor = this.getSharedPreferences(prefFileName, 0).edit();

        // Field text is stored exactly as typed, including empty or non-numeric text, because
        // nothing is parsed here.
        editor.putString("inductor_impedance_Z", impedanceInput.getText().toString());
        editor.putString("inductor_impedance_R", resistanceInput.getText().toString());
        editor.putString("inductor_impedance_F", frequencyInput.getText().toString());
        editor.putString("inductor_impedance_L", inductanceInput.getText().toString());
        editor.putString("inductor_impedance_im", imaginaryInput.getText().toString());

        editor.putString("inductor_impedance_Q", qualityInput.getText().toString());
        editor.putString("inductor_impedance_phi", phaseInput.getText().toString());
        editor.putString("inductor_impedance_im", imaginaryInput.getText().toString());

        // getSelectedItemPosition is stored as an int, and onCreate passes it back to setSelection
        // unchanged.
        editor.putInt("inductor_impedance_spinner_L", inductanceUnitSpinner.getSelectedItemPosition());
        editor.putInt("inductor_impedance_spinner_F", frequencyUnitSpinner.getSelectedItemPosition());
        editor.putInt("inductor_impedance_spinner_R", resistanceUnitSpinner.getSelectedItemPosition());
        editor.putInt("inductor_impedance_spinner_Z", impedanceUnitSpinner.getSelectedItemPosition());
        editor.putInt("inductor_impedance_spinner_im", imaginaryUnitSpinner.getSelectedItemPosition());

        // Each radio is stored as its own boolean rather than as one mode value, mirroring the six
        // getBoolean reads in onCreate.
        editor.putBoolean("radio_inductor_impedance_Q" , radioQuality.isChecked());
        editor.putBoolean("radio_inductor_impedance_F" , radioFrequency.isChecked());
        editor.putBoolean("radio_inductor_impedance_L" , radioInductance.isChecked());
        editor.putBoolean("radio_inductor_impedance_Z" , radioImpedance.isChecked());
        editor.putBoolean("radio_inductor_impedance_phi" , radioPhase.isChecked());
        editor.putBoolean("radio_inductor_impedance_im" , radioImaginary.isChecked());

        // commit blocks until the file is written, so the values are stored before the activity
        // can be stopped.
        editor.commit();
    }

}
