/*
 * Collects the five peak-1 input-match values RL, XL, ZS, ZT and LT and keeps them between visits
 * in a private preferences file. The fields get built-in defaults in onCreate and are then
 * overwritten from the working file. Every pause writes them back to that file. Two menu entries
 * save the fields to a separate defaults file and restore them from it. On resume, a setup file
 * named by the static state of setup_save_load_doherty3_novel is applied once, after which its
 * flag keeps later resumes from reloading it.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

/**
 * Input screen for the peak-1 input match; its five fields persist to the shared Doherty
 * preference file, like the main and peak-2 input match screens.
 */
public class doherty3_novel_pa_peak1_input_match extends Activity {

    EditText rlInput, xlInput, ztInput, ltInput, zsInput;
    public double rlValue, xlValue, zsValue, ztValue, ltValue;

    /**
     * These strings serve as the starting text and as the fallback for any missing key, both in
     * loadFromPreferences and in Reset Default. ZT and LT have no default and fall back to an
     * empty field.
     */
    private String defaultRl = "1.9";
    private String defaultXl = "-4.2";
    private String defaultZs = "50";

    /**
     * Both file names and the fill-in text are read from string resources in onCreate.
     * defaultFileName holds what Save Default stores, and prefFileName holds the working values
     * written on every pause.
     */
    public String defaultFileName;
    public String prefFileName;
    public String fillInText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doherty3_novel_pa_peak1_input_match);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }

        defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
        prefFileName = getResources().getString(R.string.DOHERTY3_NOVEL_PREF_FILE_NAME);
        fillInText = getResources().getString(R.string.FILL_IN_TEXT);

        zsInput = (EditText) this.findViewById(R.id.doherty3_novel_pa_peak1_input_match_ZS);
        rlInput = (EditText) this.findViewById(R.id.doherty3_novel_pa_peak1_input_match_RL);
        xlInput = (EditText) this.findViewById(R.id.doherty3_novel_pa_peak1_input_match_XL);
        ztInput = (EditText) this.findViewById(R.id.doherty3_novel_pa_peak1_input_match_ZT);
        ltInput = (EditText) this.findViewById(R.id.doherty3_novel_pa_peak1_input_match_LT);

        // Only RL, XL and ZS switch to the phone keypad. ZT and LT keep the input type given in
        // the layout.
        if (((global_var) getApplication()).isAmazonLegacy()) {
            rlInput.setRawInputType(InputType.TYPE_CLASS_PHONE);
            xlInput.setRawInputType(InputType.TYPE_CLASS_PHONE);
            zsInput.setRawInputType(InputType.TYPE_CLASS_PHONE);
        }

        ((Button) findViewById(R.id.button_clear)).setOnClickListener(new Doherty3NovelPaPeak1InputMatchClearClickListener(this));
        ((Button) findViewById(R.id.button_doherty3_novel_pa_peak1_input_match)).setOnClickListener(new Peak1InputCalcClickListener(this));

        // The defaults shown here are replaced at once by loadFromPreferences. It falls back to
        // the same values, so a first start with an empty file shows RL 1.9, XL -4.2 and ZS 50.
        rlInput.setText(defaultRl);
        xlInput.setText(defaultXl);
        ztInput.setText("");
        ltInput.setText("");
        zsInput.setText(defaultZs);

        // Reads the working file written by onPause, so values typed on an earlier visit reappear.
        loadFromPreferences(prefFileName);
    }

    /**
     * Empties all five fields, the defaulted ones included. Nothing is stored here, so the emptied
     * fields reach the working file only at the next pause.
     */
    public final void clearFields() {
        rlInput.setText("");
        xlInput.setText("");
        zsInput.setText("");
        ztInput.setText("");
        ltInput.setText("");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.doherty3_novel_pa_match_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retVal = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.Save_Default:
                // Stores the current text under the same keys that loadFromPreferences reads.
                // commit blocks until the file is written.
                SharedPreferences.Editor editor_default = getSharedPreferences(defaultFileName, MODE_PRIVATE).edit();
                editor_default.putString("doherty3_novel_pa_peak1_input_match_RL", rlInput.getText().toString());
                editor_default.putString("doherty3_novel_pa_peak1_input_match_ZT", ztInput.getText().toString());
                editor_default.putString("doherty3_novel_pa_peak1_input_match_ZS", zsInput.getText().toString());
                editor_default.putString("doherty3_novel_pa_peak1_input_match_XL", xlInput.getText().toString());
                editor_default.putString("doherty3_novel_pa_peak1_input_match_LT", ltInput.getText().toString());
                editor_default.commit();
                break;
            // Keys that Save Default has never written fall back to the built-in defaults, so a
            // reset before any save gives RL 1.9, XL -4.2, ZS 50 and empty ZT and LT.
            case R.id.Reset_Default:
                SharedPreferences settings = getSharedPreferences(defaultFileName, MODE_PRIVATE);
                rlInput.setText(settings.getString("doherty3_novel_pa_peak1_input_match_RL", defaultRl));
                ztInput.setText(settings.getString("doherty3_novel_pa_peak1_input_match_ZT", ""));
                zsInput.setText(settings.getString("doherty3_novel_pa_peak1_input_match_ZS", defaultZs));
                xlInput.setText(settings.getString("doherty3_novel_pa_peak1_input_match_XL", defaultXl));
                ltInput.setText(settings.getString("doherty3_novel_pa_peak1_input_match_LT", ""));
                break;
            default:
                retVal = super.onOptionsItemSelected(item);
                break;
        }
        return retVal;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, so any exit or switch away keeps the current text, including empty
        // or non-numeric entries.
        SharedPreferences.Editor editor = getSharedPreferences(prefFileName, MODE_PRIVATE).edit();
        editor.putString("doherty3_novel_pa_peak1_input_match_RL", rlInput.getText().toString());
        editor.putString("doherty3_novel_pa_peak1_input_match_XL", xlInput.getText().toString());
        editor.putString("doherty3_novel_pa_peak1_input_match_ZT", ztInput.getText().toString());
        editor.putString("doherty3_novel_pa_peak1_input_match_LT", ltInput.getText().toString());
        editor.putString("doherty3_novel_pa_peak1_input_match_ZS", zsInput.getText().toString());
        editor.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // apply a freshly loaded setup once
        if (setup_save_load_doherty3_novel.flag3 == false && setup_save_load_doherty3_novel.selectedSetupFile != null
                && !setup_save_load_doherty3_novel.selectedSetupFile.equals("")) {
            // onResume follows onCreate, so a pending setup replaces the values just loaded from
            // the working file. flag3 is static and shared; setting it true stops later resumes
            // from overwriting the user's edits with the same setup again.
            loadFromPreferences(setup_save_load_doherty3_novel.selectedSetupFile);
            setup_save_load_doherty3_novel.flag3 = true;
        }
    }

    /**
     * Accepts any preferences file name. Each missing key yields its fallback, so a setup file
     * without a ZT entry leaves ZT empty.
     */
    private void loadFromPreferences(String fileName) {
        SharedPreferences settings = getSharedPreferences(fileName, MODE_PRIVATE);
        rlInput.setText(settings.getString("doherty3_novel_pa_peak1_input_match_RL", defaultRl));
        xlInput.setText(settings.getString("doherty3_novel_pa_peak1_input_match_XL", defaultXl));
        ztInput.setText(settings.getString("doherty3_novel_pa_peak1_input_match_ZT", ""));
        ltInput.setText(settings.getString("doherty3_novel_pa_peak1_input_match_LT", ""));
        zsInput.setText(settings.getString("doherty3_novel_pa_peak1_input_match_ZS", defaultZs));
    }
}
