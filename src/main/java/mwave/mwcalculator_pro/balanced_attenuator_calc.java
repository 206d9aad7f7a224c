/*
 * Runs the balanced attenuator screen, where a radio pair decides which of the resistance and
 * attenuation fields holds the result, marked by an empty hint and a black label while the inputs
 * get an "Input" hint and a blue label. onCreate binds views and listeners, then restores the
 * fields and radio states from the prefFileName store, and onPause writes them back there, so
 * entries persist between visits. The menu's save and reset items use a second store named by
 * defaultFileName, which keeps a separate set of user defaults.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

/**
 * Controls the Balanced Attenuator screen: computes the resistor value from the
 * attenuation and impedance, or the attenuation from the resistor value, chosen via the
 * mutually exclusive radio buttons.
 */
public class balanced_attenuator_calc extends Activity {

    /**
     * Loaded from string resources in onCreate; prefFileName names the store for the working state
     * kept across pauses, defaultFileName the store for saved defaults.
     */
    public String fillInText;
    public String defaultFileName;
    public String prefFileName;
    /**
     * Bound in onCreate; every other method relies on onCreate having run, since until then these
     * references are null.
     */
    EditText z0Input;
    EditText resistanceInput;
    EditText attenuationInput;
    TextView resistanceLabel;
    TextView attenuationLabel;
    RadioButton radioResistance;
    RadioButton radioAttenuation;

    /**
     * Wipes all three input fields.
     */
    public final void clearInputs() {

        // Radio states, hints and label colours are left untouched, so the selected mode survives
        // a clear.
        z0Input.setText("");
        resistanceInput.setText("");
        attenuationInput.setText("");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.balanced_attenuator);

        // The Up arrow is enabled only from API level 14; on older levels this step is skipped.
        if (Build.VERSION.SDK_INT >= 14) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }

        defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
        prefFileName = getResources().getString(R.string.PREF_FILE_NAME);
        fillInText = getResources().getString(R.string.FILL_IN_TEXT);


        z0Input = (EditText)findViewById(R.id.balanced_attenuator_Z0);
        resistanceInput = (EditText)findViewById(R.id.balanced_attenuator_R);
        attenuationInput = (EditText)findViewById(R.id.balanced_attenuator_att);

        resistanceLabel = (TextView)findViewById(R.id._balanced_attenuator_R);
        attenuationLabel = (TextView)findViewById(R.id._balanced_attenuator_att);

        radioResistance = (RadioButton)findViewById(R.id.radio_balanced_attenuator_R);
        radioAttenuation = (RadioButton)findViewById(R.id.radio_balanced_attenuator_att);

        // Apply hints and label colours for the selected mode
        if(radioResistance.isChecked()) {

            // In resistance mode the resistance field receives the result, so it alone gets no
            // hint, its label turns black and the attenuation label, an input, turns blue.
            z0Input.setHint("Input");
            resistanceInput.setHint("");
            attenuationInput.setHint("Input");

            resistanceLabel.setTextColor(Color.BLACK);
            attenuationLabel.setTextColor(Color.BLUE);
        }


        radioResistance.setOnClickListener(new SelectFirstModeClickListener(this));

        // Apply hints and label colours for the selected mode
        if(radioAttenuation.isChecked()) {

            // Mirror of the resistance block: attenuation becomes the result field with no hint
            // and a black label.
            z0Input.setHint("Input");
            resistanceInput.setHint("Input");
            attenuationInput.setHint("");

            resistanceLabel.setTextColor(Color.BLUE);
            attenuationLabel.setTextColor(Color.BLACK);
        }

        radioAttenuation.setOnClickListener(new SelectSecondModeClickListener(this));


        final Button clearButton = (Button) findViewById(R.id.button_clear);
        clearButton.setOnClickListener(new ClearClickListener(this));

        // Only the resistance field gets a text watcher; edits to Z0 or attenuation trigger
        // nothing here.
        resistanceInput.addTextChangedListener(new BalancedAttenuatorClearHintTextWatcher(this));

        final Button calcButton = (Button) findViewById(R.id.button_balanced_attenuator);
        calcButton.setOnClickListener(new BalancedAttenuatorListener(this));

        // Set default values
        z0Input.setText("50");
        // Replaced at once by the restored values below, whose fallbacks are the same strings, so
        // a first launch shows 5 and 50 either way.
        resistanceInput.setText("5");
        attenuationInput.setText("");

        // Retrieve default calculator field settings
        SharedPreferences settings = getSharedPreferences(prefFileName, 0);
        // On first launch the store is empty: R becomes 5, attenuation empty, Z0 50, and only the
        // attenuation radio is checked, so attenuation is styled as the result.
        String temp1 = settings.getString("balanced_attenuator_R","5");
        String temp2 = settings.getString("balanced_attenuator_att","");
        String temp3 = settings.getString("balanced_attenuator_Z0","50");
        boolean temp4 = settings.getBoolean("radio_balanced_attenuator_R",false);
        boolean temp5 = settings.getBoolean("radio_balanced_attenuator_att",true);

        resistanceInput.setText(temp1);
        attenuationInput.setText(temp2);
        z0Input.setText(temp3);
        // Both buttons take their stored state; whenever the attenuation button ends up checked,
        // its block below runs last and its hints and colours win.
        radioResistance.setChecked(temp4);
        radioAttenuation.setChecked(temp5);

        // Re-apply hints and label colours for the restored mode
        if(radioResistance.isChecked()) {

            z0Input.setHint("Input");
            resistanceInput.setHint("");
            attenuationInput.setHint("Input");

            resistanceLabel.setTextColor(Color.BLACK);
            attenuationLabel.setTextColor(Color.BLUE);
        }

        // Re-apply hints and label colours for the restored mode
        if(radioAttenuation.isChecked()) {

            z0Input.setHint("Input");
            resistanceInput.setHint("Input");
            attenuationInput.setHint("");

            resistanceLabel.setTextColor(Color.BLUE);
            attenuationLabel.setTextColor(Color.BLACK);
        }


    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {

        // Returning true makes the inflated menu visible.
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.clear_help_default_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        switch (item.getItemId()) {

            case R.id.help:
                startActivity(new Intent(this, balanced_attenuator_help.class));
                return true;
            // Reads the defaultFileName store, not the working one, so it brings back what
            // Save_Default last wrote.
            case R.id.Reset_Default: {

                // Retrieve default calculator field settings
                final SharedPreferences settings = getSharedPreferences(defaultFileName, 0);
                String temp1 = settings.getString("balanced_attenuator_R","5");
                String temp2 = settings.getString("balanced_attenuator_att","");
                String temp3 = settings.getString("balanced_attenuator_Z0","50");
                boolean temp4 = settings.getBoolean("radio_balanced_attenuator_R",false);
                // This fallback is false, unlike onCreate's: with nothing saved both radios end up
                // unchecked, neither block below runs, no field is emptied and the hints stay as
                // they were.
                boolean temp5 = settings.getBoolean("radio_balanced_attenuator_att",false);

                resistanceInput.setText(temp1);
                attenuationInput.setText(temp2);
                z0Input.setText(temp3);
                radioResistance.setChecked(temp4);
                radioAttenuation.setChecked(temp5);

                // Re-apply hints and label colours, clearing the output field
                if(radioResistance.isChecked()) {

                    // Save_Default stores all three fields, including the one that held a result,
                    // so the stale result is emptied here.
                    resistanceInput.setText("");
                    z0Input.setHint("Input");
                    resistanceInput.setHint("");
                    attenuationInput.setHint("Input");

                    resistanceLabel.setTextColor(Color.BLACK);
                    attenuationLabel.setTextColor(Color.BLUE);
                }

                // Re-apply hints and label colours, clearing the output field
                if(radioAttenuation.isChecked()) {

                    attenuationInput.setText("");
                    z0Input.setHint("Input");
                    resistanceInput.setHint("Input");
                    attenuationInput.setHint("");

                    resistanceLabel.setTextColor(Color.BLUE);
                    attenuationLabel.setTextColor(Color.BLACK);
                }


            }

            // Each braced case ends with its own return, so no case falls through into the next.
            return true;
            case R.id.Save_Default: {

                // Save field entries as default settings
                final SharedPreferences settings = getSharedPreferences(defaultFileName, 0);
                final SharedPreferences.Editor editor = settings.edit();

                // The current result field and both radio states are saved as well, so a later
                // reset also restores the mode.
                editor.putString("balanced_attenuator_R", resistanceInput.getText().toString());
                editor.putString("balanced_attenuator_att", attenuationInput.getText().toString());
                editor.putString("balanced_attenuator_Z0", z0Input.getText().toString());
                editor.putBoolean("radio_balanced_attenuator_R", radioResistance.isChecked());
                editor.putBoolean("radio_balanced_attenuator_att", radioAttenuation.isChecked());

                // commit writes synchronously, so the defaults are stored before the handler
                // returns.
                editor.commit();

            }

            return true;
            // The Up arrow enabled in onCreate closes this screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                // Items not handled here go to the default Activity handling.
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {

        // Writes to the same prefFileName store that onCreate reads, so the entries, the last
        // result and the mode return on the next visit.
        super.onPause();

        // Retrieve and store data when on pause
        final SharedPreferences settings = getSharedPreferences(prefFileName, 0);
        final SharedPreferences.Editor editor = settings.edit();

        editor.putString("balanced_attenuator_R", resistanceInput.getText().toString());
        editor.putString("balanced_attenuator_att", attenuationInput.getText().toString());
        editor.putString("balanced_attenuator_Z0", z0Input.getText().toString());

        editor.putBoolean("radio_balanced_attenuator_R", radioResistance.isChecked());
        editor.putBoolean("radio_balanced_attenuator_att", radioAttenuation.isChecked());

        // Commit the edits
        editor.commit();

    }

}
