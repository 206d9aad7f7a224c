/*
 * Lets the user edit the input-match values for the main stage (RL, XL and ZS, plus the ZT and LT
 * fields) and keeps them between visits through SharedPreferences. onCreate binds the fields,
 * attaches the clear and calculate listeners, fills in built-in defaults and then overwrites them
 * from the working preference file. onResume may then overwrite them once more from a setup file
 * chosen on the save/load screen. onPause writes every field back to the working file. The options
 * menu saves the fields to a separate defaults file or restores them from it.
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

public class doherty3_pa_main_input_match extends Activity {

    public double rlValue;
    public double xlValue;
    public double ztValue;
    public double ltValue;
    public double zsValue;
    public String defaultFileName;
    public String prefFileName;
    public String fillInText;


    EditText rlInput;
    EditText xlInput;
    EditText ztInput;
    EditText ltInput;
    EditText zsInput;

    /**
     * Copies the five saved strings from the named preference file into the fields. RL, XL and ZS
     * fall back to "1.5", "2" and "50", and ZT and LT fall back to empty text. It is used for the
     * working file in onCreate and for a chosen setup file in onResume, so the fields must already
     * be bound before it runs.
     */
    private void loadFromPreferences(String file_name) {
        SharedPreferences profile = getSharedPreferences(file_name, 0);

        rlInput.setText(profile.getString("doherty3_pa_main_input_match_RL", "1.5"));
        xlInput.setText(profile.getString("doherty3_pa_main_input_match_XL", "2"));

        ztInput.setText(profile.getString("doherty3_pa_main_input_match_ZT", ""));
        ltInput.setText(profile.getString("doherty3_pa_main_input_match_LT", ""));
        zsInput.setText(profile.getString("doherty3_pa_main_input_match_ZS", "50"));

    }


    /**
     * Empties all five fields, including ZT and LT. Only the views change here; the stored values
     * change when onPause next writes the blank text.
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
        // The layout must be set before the findViewById calls below, or those calls return null.
        setContentView(R.layout.doherty3_pa_main_input_match);

        if (Build.VERSION.SDK_INT >= 14) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
        defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
        prefFileName = getResources().getString(R.string.DOHERTY3_PREF_FILE_NAME);
        fillInText = getResources().getString(R.string.FILL_IN_TEXT);

        zsInput = (EditText) findViewById(R.id.doherty3_pa_main_input_match_ZS);
        rlInput = (EditText) findViewById(R.id.doherty3_pa_main_input_match_RL);
        xlInput = (EditText) findViewById(R.id.doherty3_pa_main_input_match_XL);
        ztInput = (EditText) findViewById(R.id.doherty3_pa_main_input_match_ZT);
        ltInput = (EditText) findViewById(R.id.doherty3_pa_main_input_match_LT);
        // When the application object's legacy-device check is true, only the three editable
        // inputs get the 12-key raw input type. ZT and LT keep the layout's setting.
        if (((global_var) this.getApplication()).isAmazonLegacy() == true) {
            rlInput.setRawInputType(Configuration.KEYBOARD_12KEY);
            xlInput.setRawInputType(Configuration.KEYBOARD_12KEY);
            zsInput.setRawInputType(Configuration.KEYBOARD_12KEY);
        }

        // Clear Button

        View deleteBtn = findViewById(R.id.button_clear);
        deleteBtn.setOnClickListener(new Doherty3PaMainInputMatchClearClickListener(this));

        // Pass to Calculate button

        Button passBtn = (Button) findViewById(R.id.button_doherty3_pa_main_input_match);
        passBtn.setOnClickListener(new MainMatchClickListener(this));

        // Set Defaults

        rlInput.setText("1.5");
        xlInput.setText("2");
        ztInput.setText("");
        ltInput.setText("");
        zsInput.setText("50");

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

                // Save_Default stores all five fields, ZT and LT included, under the same keys
                // onPause uses, but in the defaults file rather than the working file.
                editor2.putString("doherty3_pa_main_input_match_RL",  rlInput.getText().toString());
                editor2.putString("doherty3_pa_main_input_match_XL",  xlInput.getText().toString());

                editor2.putString("doherty3_pa_main_input_match_ZS",  zsInput.getText().toString());
                editor2.putString("doherty3_pa_main_input_match_ZT",  ztInput.getText().toString());
                editor2.putString("doherty3_pa_main_input_match_LT",  ltInput.getText().toString());

                // commit() writes synchronously, so the defaults are on disk before the menu
                // handler returns.
                editor2.commit();
                break;
            case R.id.Reset_Default:
                String file_name3 = defaultFileName;
                SharedPreferences profile3 = getSharedPreferences(file_name3, 0);


                // Reset has its own fallbacks. With nothing in the defaults file, RL becomes "50"
                // and ZS "25", instead of the "1.5" and "50" that loadFromPreferences supplies.
                rlInput.setText(profile3.getString("doherty3_pa_main_input_match_RL", "50"));
                ztInput.setText(profile3.getString("doherty3_pa_main_input_match_ZT", ""));
                zsInput.setText(profile3.getString("doherty3_pa_main_input_match_ZS", "25"));
                xlInput.setText(profile3.getString("doherty3_pa_main_input_match_XL", "2"));
                ltInput.setText(profile3.getString("doherty3_pa_main_input_match_LT", ""));
                break;

            case R.id.help:
                startActivity(new Intent(doherty3_pa_main_input_match.this, doherty3_pa_main_input_match_help.class));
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

        // The working file written here is the one onCreate reads back the next time this screen
        // is created.
        editor1.putString("doherty3_pa_main_input_match_RL",  rlInput.getText().toString());
        editor1.putString("doherty3_pa_main_input_match_XL",  xlInput.getText().toString());
        editor1.putString("doherty3_pa_main_input_match_ZT",  ztInput.getText().toString());
        editor1.putString("doherty3_pa_main_input_match_LT",  ltInput.getText().toString());
        editor1.putString("doherty3_pa_main_input_match_ZS",  zsInput.getText().toString());

        editor1.commit();

    }

    /**
     * Loads a file chosen by the Doherty save/load screen once. mainLoaded is set afterwards so the
     * load does not happen again on later resumes. The string is compared with != "", which tests
     * object identity, not content.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Load Any Saved Text
        if ((setup_save_load_doherty3.mainLoaded == false) && (setup_save_load_doherty3.selectedSetupFile != null) && (setup_save_load_doherty3.selectedSetupFile != "")) {
            // Runs after onCreate, so a chosen setup file overrides the working-file values loaded
            // there.
            loadFromPreferences(setup_save_load_doherty3.selectedSetupFile);
            setup_save_load_doherty3.mainLoaded = true;
        }
    }

}
