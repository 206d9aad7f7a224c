/*
 * Lets the user edit the input-match values for the first peak stage (RL, XL and ZS, plus the ZT
 * and LT fields) and keeps them in SharedPreferences under keys prefixed
 * doherty3_pa_peak1_input_match. onCreate binds the fields, sets the class defaults and loads the
 * working file. onResume may then reload once from a chosen setup file, and onPause saves
 * everything back. Through the options menu, the fields are saved to a separate defaults file or
 * restored from it.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class doherty3_pa_peak1_input_match extends Activity {

    public double spareValueD;
    public double spareValueE;
    public double spareValueF;
    public double spareValueG;
    public double spareValueH;
    public String defaultFileName;
    public String prefFileName;
    public String fillInText;


    EditText rlInput;
    EditText xlInput;
    EditText ztInput;
    EditText ltInput;
    EditText zsInput;

    // Fallback values used when nothing has been saved
    private String defaultRL = "1.9";
    private String defaultXL = "-4.2";
    private String defaultZS = "50";

    /**
     * Fills the five fields from the named file, falling back to the class defaults for RL, XL and
     * ZS and to empty text for ZT and LT. The fields must be bound first, which onCreate does
     * before calling this.
     */
    private void loadFromPreferences(String file_name) {
        SharedPreferences profile = getSharedPreferences(file_name, 0);

        rlInput.setText(profile.getString("doherty3_pa_peak1_input_match_RL", defaultRL));
        xlInput.setText(profile.getString("doherty3_pa_peak1_input_match_XL", defaultXL));

        ztInput.setText(profile.getString("doherty3_pa_peak1_input_match_ZT", ""));
        ltInput.setText(profile.getString("doherty3_pa_peak1_input_match_LT", ""));
        zsInput.setText(profile.getString("doherty3_pa_peak1_input_match_ZS", defaultZS));

    }


    /**
     * Empties all five fields, including ZT and LT. The stored values change only when onPause
     * next writes the blank text.
     */
    public final void clearFields() {

        rlInput.setText("");
        xlInput.setText("");

        zsInput.setText("");

        ztInput.setText("");
        ltInput.setText("");
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the views are looked up below.
        setContentView(R.layout.doherty3_pa_peak1_input_match);

        if (Build.VERSION.SDK_INT >= 14) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
        defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
        prefFileName = getResources().getString(R.string.DOHERTY3_PREF_FILE_NAME);
        fillInText = getResources().getString(R.string.FILL_IN_TEXT);

        zsInput = (EditText) findViewById(R.id.doherty3_pa_peak1_input_match_ZS);
        rlInput = (EditText) findViewById(R.id.doherty3_pa_peak1_input_match_RL);
        xlInput = (EditText) findViewById(R.id.doherty3_pa_peak1_input_match_XL);
        ztInput = (EditText) findViewById(R.id.doherty3_pa_peak1_input_match_ZT);
        ltInput = (EditText) findViewById(R.id.doherty3_pa_peak1_input_match_LT);
        // When the legacy-device check is true, only RL, XL and ZS get the 12-key raw input type.
        if (((global_var) this.getApplication()).isAmazonLegacy() == true) {
            rlInput.setRawInputType(Configuration.KEYBOARD_12KEY);
            xlInput.setRawInputType(Configuration.KEYBOARD_12KEY);
            zsInput.setRawInputType(Configuration.KEYBOARD_12KEY);
        }

        // Clear Button

        View deleteBtn = findViewById(R.id.button_clear);
        deleteBtn.setOnClickListener(new Doherty3PaPeak1InputMatchClearClickListener(this));

        // Pass to Calculate button

        Button passBtn = (Button) findViewById(R.id.button_doherty3_pa_peak1_input_match);
        passBtn.setOnClickListener(new InputMatchCalcListener(this));

        // Set Defaults

        rlInput.setText(defaultRL);
        xlInput.setText(defaultXL);
        ztInput.setText("");
        ltInput.setText("");
        zsInput.setText(defaultZS);

        // Load Any Saved

        loadFromPreferences(prefFileName);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.clear_help_default_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnValue = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                // This is called when the Home (Up) button is pressed
                // in the Action Bar.
                finish();
                break;

            case R.id.Save_Default:
                String file_name = defaultFileName;

                SharedPreferences profile2 = getSharedPreferences(file_name, 0);
                SharedPreferences.Editor editor2 = profile2.edit();

                // Save_Default writes all five fields to the defaults file, under the same keys
                // the working file uses.
                editor2.putString("doherty3_pa_peak1_input_match_RL",  rlInput.getText().toString());
                editor2.putString("doherty3_pa_peak1_input_match_XL",  xlInput.getText().toString());

                editor2.putString("doherty3_pa_peak1_input_match_ZS",  zsInput.getText().toString());
                editor2.putString("doherty3_pa_peak1_input_match_ZT",  ztInput.getText().toString());
                editor2.putString("doherty3_pa_peak1_input_match_LT",  ltInput.getText().toString());

                // commit() writes synchronously before the handler returns.
                editor2.commit();
                break;
            case R.id.Reset_Default:
                String file_name3 = defaultFileName;
                SharedPreferences profile3 = getSharedPreferences(file_name3, 0);


                // Reset uses the same fallbacks as loadFromPreferences, so with an empty defaults
                // file the fields return to "1.9", "-4.2" and "50".
                rlInput.setText(profile3.getString("doherty3_pa_peak1_input_match_RL", defaultRL));
                ztInput.setText(profile3.getString("doherty3_pa_peak1_input_match_ZT", ""));
                zsInput.setText(profile3.getString("doherty3_pa_peak1_input_match_ZS", defaultZS));
                xlInput.setText(profile3.getString("doherty3_pa_peak1_input_match_XL", defaultXL));
                ltInput.setText(profile3.getString("doherty3_pa_peak1_input_match_LT", ""));
                break;

            case R.id.help:
                startActivity(new Intent(doherty3_pa_peak1_input_match.this, doherty3_pa_peak1_input_match_help.class));
                break;
            default:
                // Items not handled here go to the framework, and its return value is passed
                // through.
                returnValue = super.onOptionsItemSelected(item);
                break;
        }
        return returnValue;
    }

    @Override
    protected void onPause() {
        super.onPause();

        String file_name = prefFileName;

        // Save the views here

        SharedPreferences profile1 = getSharedPreferences(file_name, 0);
        SharedPreferences.Editor editor1 = profile1.edit();

        // These keys are the ones loadFromPreferences reads, so the next onCreate restores exactly
        // what is written here.
        editor1.putString("doherty3_pa_peak1_input_match_RL",  rlInput.getText().toString());
        editor1.putString("doherty3_pa_peak1_input_match_XL",  xlInput.getText().toString());
        editor1.putString("doherty3_pa_peak1_input_match_ZT",  ztInput.getText().toString());
        editor1.putString("doherty3_pa_peak1_input_match_LT",  ltInput.getText().toString());
        editor1.putString("doherty3_pa_peak1_input_match_ZS",  zsInput.getText().toString());

        editor1.commit();

    }

    /**
     * Loads the selected file once, guarded by peak1Loaded. The != "" check compares references, not
     * string content.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Load Any Saved Text
        if ((setup_save_load_doherty3.peak1Loaded == false) && (setup_save_load_doherty3.selectedSetupFile != null) && (setup_save_load_doherty3.selectedSetupFile != "")) {
            // Runs after onCreate, so a chosen setup file overrides the working-file values loaded
            // there.
            loadFromPreferences(setup_save_load_doherty3.selectedSetupFile);
            setup_save_load_doherty3.peak1Loaded = true;
        }
    }

}
