/*
 * Runs the LC balun screen with five text fields (Zbal, F, C, L, Zunbal) and unit spinners for F
 * and both impedances. onCreate binds the views, fills each spinner from an array resource, sets
 * default strings, then overwrites the fields and spinner positions from the prefFileName store,
 * which onPause refills on every pause. The Save and Reset menu items use the defaultFileName
 * store, which holds only the frequency and impedance fields and spinner positions, so a reset
 * always empties C and L.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Controls the lumped-element (LC) balun screen.
 */
public class balun_lc_calc extends Activity {

    public String fillInText;
    public String defaultFileName;
    public String prefFileName;
    EditText zbalInput;
    EditText fInput;
    EditText cInput;
    EditText lInput;
    EditText zunbalInput;
    Spinner fSpinner;
    Spinner zbalSpinner;
    Spinner zunbalSpinner;
    TextView cLabel;
    TextView lLabel;

    double savedValue1 = 1.0;
    double savedValue2 = 1.0;
    double savedValue3 = 1.0;
    double savedValue4 = 1.0;
    double savedValue5 = 1.0;
    String savedText1 = "";
    String savedText2 = "";

    /**
     * Serve both as the first text shown and as preference fallbacks, so a first launch shows F 1,
     * Zbal 100 and Zunbal 50.
     */
    public String defaultF = "1";
    public String defaultZbal = "100";
    public String defaultZunbal = "50";

    /**
     * Wipes C, F, Zbal, L, and Zunbal input fields.
     */
    public final void clearInputs() {
        // Clear inputs
        cInput.setText("");
        // Spinner selections are not touched, so the chosen units survive a clear.
        fInput.setText("");
        zbalInput.setText("");
        lInput.setText("");
        zunbalInput.setText("");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.balun_lc);

        // The Up arrow is enabled only from API level 14 onward.
        if (Build.VERSION.SDK_INT >= 14) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }


        prefFileName = getResources().getString(R.string.PREF_FILE_NAME);
        defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);

        fillInText = getResources().getString(R.string.FILL_IN_TEXT);

        zbalInput = (EditText)findViewById(R.id.balun_lc_Zbal);
        cInput = (EditText)findViewById(R.id.balun_lc_C);
        fInput = (EditText)findViewById(R.id.balun_lc_F);
        lInput = (EditText)findViewById(R.id.balun_lc_L);
        zunbalInput = (EditText)findViewById(R.id.balun_lc_Zunbal);

        lLabel = (TextView)findViewById(R.id.balun_lc_L_);
        cLabel = (TextView)findViewById(R.id.balun_lc_C_);

        fSpinner = (Spinner)findViewById(R.id.balun_lc_spinner_F);
        zunbalSpinner = (Spinner)findViewById(R.id.balun_lc_spinner_Zunbal);
        zbalSpinner = (Spinner)findViewById(R.id.balun_lc_spinner_Zbal);

        // Starting positions 3 for frequency and 1 for each impedance match the fallback positions
        // read from preferences below, so a first launch looks the same after the restore.
        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this, R.array.freq2,R.layout.spinnerlayout);
        adapter1.setDropDownViewResource(R.layout.spinner_item);
        fSpinner.setAdapter(adapter1);
        fSpinner.setSelection(3);

        ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(this, R.array.unit_ohm,R.layout.spinnerlayout);
        adapter2.setDropDownViewResource(R.layout.spinner_item);
        zunbalSpinner.setAdapter(adapter2);
        zunbalSpinner.setSelection(1);


        ArrayAdapter<CharSequence> adapter3 = ArrayAdapter.createFromResource(this, R.array.unit_ohm,R.layout.spinnerlayout);
        adapter3.setDropDownViewResource(R.layout.spinner_item);
        zbalSpinner.setAdapter(adapter3);
        zbalSpinner.setSelection(1);

        final Button clearButton = (Button) findViewById(R.id.button_clear);
        clearButton.setOnClickListener(new BalunLcClearListener(this));

        final Button calcButton = (Button) findViewById(R.id.button_balun_lc);
        calcButton.setOnClickListener(new BalunLcComputeListener(this));

        // Set default values
        fInput.setText(defaultF);
        // Replaced right after by restored values that fall back to these same strings.
        zbalInput.setText(defaultZbal);
        zunbalInput.setText(defaultZunbal);


        // Retrieve default calculator field settings
        SharedPreferences settings = getSharedPreferences(prefFileName, 0);
        String temp1 = settings.getString("balun_lc_Zbal",defaultZbal);
        String temp2 = settings.getString("balun_lc_F",defaultF);
        String temp3 = settings.getString("balun_lc_Zunbal",defaultZunbal);
        // C and L fall back to empty, so they stay blank until onPause has stored a value.
        String temp4 = settings.getString("balun_lc_C", "");
        String temp5 = settings.getString("balun_lc_L", "");
        // Positions are stored as ints and passed straight back to setSelection.
        int a1 =settings.getInt("balun_lc_spinner_F",3);
        int a2 =settings.getInt("balun_lc_spinner_Zunbal",1);
        int a3 =settings.getInt("balun_lc_spinner_Zbal",1);

        zbalInput.setText(temp1);
        fInput.setText(temp2);
        zunbalInput.setText(temp3);
        cInput.setText(temp4);
        lInput.setText(temp5);
        fSpinner.setSelection(a1);
        zunbalSpinner.setSelection(a2);
        zbalSpinner.setSelection(a3);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {

        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.clear_help_default_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {

            case R.id.help:
                startActivity(new Intent(this, balun_lc_help.class));
                return true;
            // Reads the defaultFileName store with the same keys as onCreate, though in a
            // different order.
            case R.id.Reset_Default: {

                // Retrieve default calculator field settings
                final SharedPreferences settings = getSharedPreferences(defaultFileName, 0);
                String temp1 = settings.getString("balun_lc_Zbal",defaultZbal);
                String temp2 = settings.getString("balun_lc_Zunbal",defaultZunbal);
                String temp3 = settings.getString("balun_lc_F",defaultF);
                int a1 =settings.getInt("balun_lc_spinner_F",3);
                int a2 =settings.getInt("balun_lc_spinner_Zunbal",1);
                int a3 =settings.getInt("balun_lc_spinner_Zbal",1);

                zbalInput.setText(temp1);
                zunbalInput.setText(temp2);
                fInput.setText(temp3);
                //Clear capacitor and inductor
                cInput.setText("");
                // Save_Default never writes C or L, so a reset always empties them instead of
                // restoring them.
                lInput.setText("");


                fSpinner.setSelection(a1);
                zunbalSpinner.setSelection(a2);
                zbalSpinner.setSelection(a3);

            }

            // Each braced case ends with its own return, so control never falls into the next
            // case.
            return true;
            case R.id.Save_Default: {

                // Save field entries as default settings
                final SharedPreferences settings = getSharedPreferences(defaultFileName, 0);
                final SharedPreferences.Editor editor = settings.edit();

                // Only the three frequency and impedance fields and the spinner positions are
                // saved as defaults.
                editor.putString("balun_lc_Zbal", zbalInput.getText().toString());
                editor.putString("balun_lc_F", fInput.getText().toString());
                editor.putString("balun_lc_Zunbal", zunbalInput.getText().toString());
                editor.putInt("balun_lc_spinner_Zbal", zbalSpinner.getSelectedItemPosition());
                editor.putInt("balun_lc_spinner_Zunbal", zunbalSpinner.getSelectedItemPosition());
                editor.putInt("balun_lc_spinner_F", fSpinner.getSelectedItemPosition());


                // commit writes synchronously before the handler returns.
                editor.commit();

            }

            return true;
            // The Up arrow closes this screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {

        // Unlike Save_Default, this also stores C and L, so those values survive leaving and
        // reopening the screen but not a reset.
        super.onPause();

        // Retrieve and store data when on pause
        final SharedPreferences settings = getSharedPreferences(prefFileName, 0);
        final SharedPreferences.Editor editor = settings.edit();

        editor.putString("balun_lc_Zbal", zbalInput.getText().toString());
        editor.putString("balun_lc_F", fInput.getText().toString());
        editor.putString("balun_lc_C", cInput.getText().toString());

        editor.putString("balun_lc_L", lInput.getText().toString());

        editor.putString("balun_lc_Zunbal", zunbalInput.getText().toString());
        editor.putInt("balun_lc_spinner_Zbal", zbalSpinner.getSelectedItemPosition());
        editor.putInt("balun_lc_spinner_Zunbal", zunbalSpinner.getSelectedItemPosition());
        editor.putInt("balun_lc_spinner_F", fSpinner.getSelectedItemPosition());
        // Commit the edits
        editor.commit();


    }

}
