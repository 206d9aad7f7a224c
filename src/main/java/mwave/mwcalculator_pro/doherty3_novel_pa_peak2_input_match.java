/*
 * Collects five text inputs for the calculation started by its calculate button and keeps them
 * across sessions in SharedPreferences. onCreate wires the fields and both button listeners, fills
 * hard-coded defaults, then replaces them from the activity's preference file. onPause writes
 * every field back to that same file, so edits survive leaving the screen, and onResume may load a
 * setup file chosen elsewhere, once, guarded by a static flag. The options menu adds a separate
 * defaults file: Save_Default writes the current fields there and Reset_Default reads them back.
 * Every path uses the same five key strings, so a renamed key stops persisting that field.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

public class doherty3_novel_pa_peak2_input_match extends Activity {

    //define input fields
    EditText rlInput;
    EditText xlInput;
    EditText ztInput;
    EditText ltInput;
    EditText zsInput;

    //define default values
    private String defaultRl="1.9";
    private String defaultXl="-4.2";
    private String defaultZs="50";

    // define file names
    public String defaultFileName;
    public String prefFileName;

    public String fillInText;

    //define onCreate method
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //display the activity
        setContentView(R.layout.doherty3_novel_pa_peak2_input_match);

        //enable back button on action bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }

        //get file name constants
        defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
        prefFileName = getResources().getString(R.string.DOHERTY3_NOVEL_PREF_FILE_NAME);

        fillInText = getResources().getString(R.string.FILL_IN_TEXT);

        //get identifiers of input fields
        zsInput   = (EditText) this.findViewById(R.id.doherty3_novel_pa_peak2_input_match_ZS);
        // The ZS, RL, XL, ZT and LT fields must exist in the layout, since every later step
        // dereferences them without a null check.
        rlInput = (EditText) this.findViewById(R.id.doherty3_novel_pa_peak2_input_match_RL);
        xlInput = (EditText) this.findViewById(R.id.doherty3_novel_pa_peak2_input_match_XL);
        ztInput = (EditText) this.findViewById(R.id.doherty3_novel_pa_peak2_input_match_ZT);
        ltInput = (EditText) this.findViewById(R.id.doherty3_novel_pa_peak2_input_match_LT);

        //use the phone keypad for these input fields
        if(((global_var) getApplication()).isModernApi()) {
            rlInput.setRawInputType(InputType.TYPE_CLASS_PHONE);
            xlInput.setRawInputType(InputType.TYPE_CLASS_PHONE);
            zsInput.setRawInputType(InputType.TYPE_CLASS_PHONE);
        }

        //set up clear button
        Button ButtonStart = (Button)findViewById(R.id.button_clear);
        ButtonStart.setOnClickListener(new Doherty3NovelPaPeak2InputMatchClearButtonListener(this));

        //set up calculation
        ButtonStart = (Button)findViewById(R.id.button_doherty3_novel_pa_peak2_input_match);
        ButtonStart.setOnClickListener(new Doherty3NovelPaPeak2InputMatchCalculateButtonListener(this));

        //set default text strings
        rlInput.setText(defaultRl);
        xlInput.setText(defaultXl);
        ztInput.setText("");
        ltInput.setText("");
        zsInput.setText(defaultZs);

        //load data from preferences
        loadFromPreferences(prefFileName);
    }

    //clear input data
    public final void clear(){
        // This sets empty strings, not defaults. Once onPause saves them, the keys exist with
        // value "", so the next load shows empty fields rather than 1.9, -4.2 and 50.
        rlInput.setText("");
        xlInput.setText("");
        zsInput.setText("");
        ztInput.setText("");
        ltInput.setText("");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        // The inflated menu supplies the help, Save_Default and Reset_Default items handled below.
        inflater.inflate(R.menu.clear_help_default_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        boolean retVal = true;
        switch (item.getItemId())
        {
            // The up arrow finishes this activity rather than starting a parent.
            case android.R.id.home:
                finish();
                break;
            case R.id.help:
                Intent helpIntent = new Intent(this, doherty3_novel_pa_peak2_input_match_help.class);
                startActivity(helpIntent);
                break;
            case R.id.Save_Default:
                // Save_Default writes to defaultFileName, not the prefFileName used by onPause, so
                // the saved set is unaffected by later edits until saved again.
                SharedPreferences settings_default = getSharedPreferences(defaultFileName,MODE_PRIVATE);
                SharedPreferences.Editor editor_default = settings_default.edit();
                editor_default.putString("doherty3_novel_pa_peak2_input_match_RL", rlInput.getText().toString());
                editor_default.putString("doherty3_novel_pa_peak2_input_match_ZT", ztInput.getText().toString());
                editor_default.putString("doherty3_novel_pa_peak2_input_match_ZS", zsInput.getText().toString());
                editor_default.putString("doherty3_novel_pa_peak2_input_match_XL", xlInput.getText().toString());
                editor_default.putString("doherty3_novel_pa_peak2_input_match_LT", ltInput.getText().toString());
                // commit writes synchronously before the menu handler returns.
                editor_default.commit();
                break;
            case R.id.Reset_Default:
                // With nothing saved yet, RL, XL and ZS get the hard defaults and ZT and LT become
                // empty. The restored values reach prefFileName at the next onPause.
                SharedPreferences settings = getSharedPreferences(defaultFileName,MODE_PRIVATE);
                // Read from preferences
                rlInput.setText(settings.getString("doherty3_novel_pa_peak2_input_match_RL", defaultRl));
                ztInput.setText(settings.getString("doherty3_novel_pa_peak2_input_match_ZT", ""));
                zsInput.setText(settings.getString("doherty3_novel_pa_peak2_input_match_ZS", defaultZs));
                xlInput.setText(settings.getString("doherty3_novel_pa_peak2_input_match_XL", defaultXl));
                ltInput.setText(settings.getString("doherty3_novel_pa_peak2_input_match_LT", ""));
                break;
            default:
                // Unhandled ids go to the Activity's own handling, and its result is returned.
                retVal = super.onOptionsItemSelected(item);
                break;
        }

        return retVal;
    }

    @Override
    protected void onPause() {
        // onPause runs whenever the screen is left, including finish and configuration changes, so
        // the fields are saved on each exit.
        super.onPause();

        // save the data to the preferences
        SharedPreferences settings = getSharedPreferences(prefFileName,MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("doherty3_novel_pa_peak2_input_match_RL", rlInput.getText().toString());
        editor.putString("doherty3_novel_pa_peak2_input_match_XL", xlInput.getText().toString());
        editor.putString("doherty3_novel_pa_peak2_input_match_ZT", ztInput.getText().toString());
        editor.putString("doherty3_novel_pa_peak2_input_match_LT", ltInput.getText().toString());
        editor.putString("doherty3_novel_pa_peak2_input_match_ZS", zsInput.getText().toString());
        editor.commit();
    }

    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, so a selected setup file overrides the values
        // just loaded from prefFileName.
        super.onResume();

        //load data once from the file chosen in the save/load setup
        if( !setup_save_load_doherty3_novel.flag2 && setup_save_load_doherty3_novel.selectedSetupFile != null
                && !setup_save_load_doherty3_novel.selectedSetupFile.equals("") ) {

            // This load happens only when flag2 is false and selectedSetupFile is neither null nor
            // empty. For example, with a file selected and flag2 false, the fields load from it
            // and flag2becomes true. Later resumes then keep the values from prefFileName.
            loadFromPreferences(setup_save_load_doherty3_novel.selectedSetupFile);

            setup_save_load_doherty3_novel.flag2 = true; //ensure that we don't repeat this block of code when we should instead pick up the changes previously made

        }
    }

    /**
     * The parameter shadows the field of the same name, so any file can be read. getString returns
     * the fallback only for a missing key, so a stored empty string stays empty.
     */
    private void loadFromPreferences(String prefFileName)
    {
        // Read from preferences
        SharedPreferences settings = getSharedPreferences(prefFileName,MODE_PRIVATE);
        rlInput.setText(settings.getString("doherty3_novel_pa_peak2_input_match_RL", defaultRl));
        xlInput.setText(settings.getString("doherty3_novel_pa_peak2_input_match_XL", defaultXl));
        ztInput.setText(settings.getString("doherty3_novel_pa_peak2_input_match_ZT", ""));
        ltInput.setText(settings.getString("doherty3_novel_pa_peak2_input_match_LT", ""));
        zsInput.setText(settings.getString("doherty3_novel_pa_peak2_input_match_ZS", defaultZs));
    }

    public double storedValue1;
    public double storedValue2;
    public double storedValue3;
    public double storedValue4;
    public double storedValue5;

}
