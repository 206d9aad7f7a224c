/*
 * Input screen for the main amplifier's matching values, held in five text fields: RL, XL, ZT, LT
 * and ZS. Their contents persist in a preferences file under keys prefixed
 * doherty3_novel_pa_main_input_match_. onCreate finds the fields, fills in starting values and
 * then overwrites them from the screen's preferences file. onPause writes them back, so the values
 * survive leaving the screen. The menu can store the current values as defaults in a separate file
 * and restore them. onResume applies a setup chosen on the load screen once, using the static
 * flag6 and selectedSetupFile on setup_save_load_doherty3_novel.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

@SuppressWarnings({"FieldCanBeLocal", "SpellCheckingInspection"})
public class doherty3_novel_pa_main_input_match extends Activity
{
    // prefFileName comes from the same resource the hub screen reads, so both share one
    // preferences file. defaultFileName is the file written by Save Default and read by Reset
    // Default.
    public String prefFileName, defaultFileName, fillInText;
    public double rlValue, ltValue, xlValue, zsValue, ztValue;
    EditText rlInput,xlInput,ztInput,ltInput,zsInput;

    // str is a preferences file name: either this screen's own file or a setup file picked on the
    // load screen. Missing keys fall back to RL 1.5, XL 2, ZS 50 and empty ZT and LT, the same
    // values onCreate writes first.
    private void loadPreferences(String str)
    {
        SharedPreferences prefs = getSharedPreferences(str, 0);
        rlInput.setText(prefs.getString("doherty3_novel_pa_main_input_match_RL", "1.5"));
        xlInput.setText(prefs.getString("doherty3_novel_pa_main_input_match_XL", "2"));
        ztInput.setText(prefs.getString("doherty3_novel_pa_main_input_match_ZT", ""));
        ltInput.setText(prefs.getString("doherty3_novel_pa_main_input_match_LT", ""));
        zsInput.setText(prefs.getString("doherty3_novel_pa_main_input_match_ZS", "50"));
    }

    // Empties all five fields without touching any stored preferences. The next onPause then saves
    // the empty strings.
    public final void clearFields()
    {
        rlInput.setText("");
        xlInput.setText("");
        zsInput.setText("");
        ztInput.setText("");
        ltInput.setText("");
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doherty3_novel_pa_main_input_match);
        if(Build.VERSION.SDK_INT >= 14)
            getActionBar().setDisplayHomeAsUpEnabled(true);
        defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
        prefFileName = getResources().getString(R.string.DOHERTY3_NOVEL_PREF_FILE_NAME);
        fillInText = getResources().getString(R.string.FILL_IN_TEXT);
        zsInput = (EditText) this.findViewById(R.id.doherty3_novel_pa_main_input_match_ZS);
        rlInput = (EditText) this.findViewById(R.id.doherty3_novel_pa_main_input_match_RL);
        xlInput = (EditText) this.findViewById(R.id.doherty3_novel_pa_main_input_match_XL);
        ztInput = (EditText) this.findViewById(R.id.doherty3_novel_pa_main_input_match_ZT);
        ltInput = (EditText) this.findViewById(R.id.doherty3_novel_pa_main_input_match_LT);
        global_var globalData = (global_var) getApplication();
        // When global_var's flag is set, RL, XL and ZS switch to a phone-style keypad in place of
        // the input type from the layout. ZT and LT keep the layout's input type.
        if (globalData.isAmazonLegacy())
        {
            rlInput.setRawInputType(InputType.TYPE_CLASS_PHONE);
            xlInput.setRawInputType(InputType.TYPE_CLASS_PHONE);
            zsInput.setRawInputType(InputType.TYPE_CLASS_PHONE);
        }
        ((Button) this.findViewById(R.id.button_clear)).setOnClickListener(new Doherty3NovelPaMainInputMatchClearClickListener(this));
        ((Button) this.findViewById(R.id.button_doherty3_novel_pa_main_input_match)).setOnClickListener(new MainMatchCalcClickListener(this));
        // loadPreferences runs right after and sets every field again. When a key is missing it
        // falls back to these same values.
        rlInput.setText("1.5");
        xlInput.setText("2");
        ztInput.setText("");
        ltInput.setText("");
        zsInput.setText("50");
        loadPreferences(prefFileName);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        super.onCreateOptionsMenu(menu);
        this.getMenuInflater().inflate(R.menu.clear_help_default_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean retval;
        switch (item.getItemId())
        {
            case R.id.help:
                Intent intent = new Intent(this,doherty3_novel_pa_main_input_match_help.class);
                startActivity(intent);
                retval=true;
                break;
            case android.R.id.home:
                this.finish();
                retval = true;
                break;
            // Writes the five current strings to the defaults file. commit stores them before
            // returning.
            case R.id.Save_Default:
                SharedPreferences defaults = getSharedPreferences(defaultFileName, 0);
                SharedPreferences.Editor defEditor = defaults.edit();
                defEditor.putString("doherty3_novel_pa_main_input_match_RL", rlInput.getText().toString());
                defEditor.putString("doherty3_novel_pa_main_input_match_ZT", ztInput.getText().toString());
                defEditor.putString("doherty3_novel_pa_main_input_match_ZS", zsInput.getText().toString());
                defEditor.putString("doherty3_novel_pa_main_input_match_XL", xlInput.getText().toString());
                defEditor.putString("doherty3_novel_pa_main_input_match_LT", ltInput.getText().toString());
                defEditor.commit();
                retval = true;
                break;
            // Restores the fields from the defaults file. If Save Default was never used, RL falls
            // back to 50 and ZS to 25, unlike the 1.5 and 50 that loadPreferences uses.
            case R.id.Reset_Default:
                SharedPreferences defaults1 = getSharedPreferences(defaultFileName, 0);
                rlInput.setText(defaults1.getString("doherty3_novel_pa_main_input_match_RL", "50"));
                ztInput.setText(defaults1.getString("doherty3_novel_pa_main_input_match_ZT", ""));
                zsInput.setText(defaults1.getString("doherty3_novel_pa_main_input_match_ZS", "25"));
                xlInput.setText(defaults1.getString("doherty3_novel_pa_main_input_match_XL", "2"));
                ltInput.setText(defaults1.getString("doherty3_novel_pa_main_input_match_LT", ""));
                retval = true;
                break;
            default:
                retval = super.onOptionsItemSelected(item);
        }
        return retval;
    }

    @Override
    protected void onPause()
    {
        // Saving here keeps the fields when the user moves to another screen or leaves the app.
        // The next onCreate reads them back.
        super.onPause();
        SharedPreferences prefs = getSharedPreferences(prefFileName, 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("doherty3_novel_pa_main_input_match_RL", rlInput.getText().toString());
        editor.putString("doherty3_novel_pa_main_input_match_XL", xlInput.getText().toString());
        editor.putString("doherty3_novel_pa_main_input_match_ZT", ztInput.getText().toString());
        editor.putString("doherty3_novel_pa_main_input_match_LT", ltInput.getText().toString());
        editor.putString("doherty3_novel_pa_main_input_match_ZS", zsInput.getText().toString());
        editor.commit();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // apply a freshly loaded setup once
        if(setup_save_load_doherty3_novel.flag6 == false && setup_save_load_doherty3_novel.selectedSetupFile != null && setup_save_load_doherty3_novel.selectedSetupFile != "")
        {
            // Applies a setup picked on the load screen. The hub's openLoadSetup clears flag6 and
            // this code sets it, so the file loads once rather than on every resume. This runs
            // after onCreate's own load, so the setup values replace the saved ones, and the next
            // onPause copies them into this screen's preferences file.
            loadPreferences(setup_save_load_doherty3_novel.selectedSetupFile);
            setup_save_load_doherty3_novel.flag6 = true;
        }
    }
}
