/*
 * Converts a typed SMD code into a resistance text. onCreate wires the calculate and clear
 * buttons, restores the last code from shared preferences and runs calcValueFromCode once. That
 * method hands the input text to an SmdCodeCalculator, reads back entryValue and picks an ohm unit
 * for the display. onPause saves the raw input text so it comes back the next time the screen
 * opens.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.text.DecimalFormat;

/**
 * SMD code screen: the code printed on an SMD resistor (3 or 4 digits, R notation, EIA-96) gives
 * its resistance. The reverse screen gives the code of a value.
 */
public class Resistor_smd_code_calc2 extends Activity {

    public String defaultFileName;
    public String prefFileName;
    EditText smdCodeInput;
    TextView calcValueView;
    TextView calcValueUnitView;
    /**
     * Holds the code in entryCode and its value in entryValue; calcFromEntry must run between
     * setting the one and reading the other.
     */
    SmdCodeCalculator calculator;
    InputMethodManager inputMethodManager;
    DecimalFormat valueFormat = new DecimalFormat("#.###");

    /** Reads the code and shows its value in the largest ohm unit below it, "--" if it is no code. */
    final void calcValueFromCode() {
        // The soft keyboard is closed first so that it does not cover the result.
        inputMethodManager.hideSoftInputFromWindow(smdCodeInput.getWindowToken(), 0);
        calculator.entryCode = smdCodeInput.getText().toString();
        calculator.calcFromEntry();

        String[] unitLabels = getResources().getStringArray(R.array.unit_ohm);
        String[] unitValues = getResources().getStringArray(R.array.unit_ohm_d);
        String ohmUnitLabel = unitLabels[0];
        double unitMultiplier = Double.valueOf(unitValues[0]);
        // The last unit whose scale does not exceed entryValue wins; if none does, the first unit
        // and its scale stay.
        for (int i = 0; i < unitLabels.length; i++) {
            if (calculator.entryValue >= Double.valueOf(unitValues[i])) {
                ohmUnitLabel = unitLabels[i];
                unitMultiplier = Double.valueOf(unitValues[i]);
            }
        }

        // This is tested after calcFromEntry, so it means entryCode is empty at that point; any
        // non-empty code is shown in blue with its unit, whatever entryValue came out.
        if (calculator.entryCode.isEmpty()) {
            calcValueView.setText("--");
            calcValueUnitView.setText("");
            calcValueView.setTextColor(Color.BLACK);
        } else {
            // Divides by the unit scale and formats to three decimals; the comma replace keeps a
            // point as the decimal separator in every locale.
            calcValueView.setText(valueFormat.format(calculator.entryValue / unitMultiplier).replace(",", "."));
            calcValueUnitView.setText(ohmUnitLabel);
            calcValueView.setTextColor(Color.BLUE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The up arrow appears only when isModernApi reports true.
        if (((global_var) this.getApplication()).isModernApi()) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (!((global_var) this.getApplication()).isXLargeScreen()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
        prefFileName = getResources().getString(R.string.PREF_FILE_NAME);

        setContentView(R.layout.resistor_smd_code);

        calculator = new SmdCodeCalculator();
        // Fetched before calcValueFromCode is first called below, which uses it to hide the
        // keyboard.
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        smdCodeInput = (EditText) findViewById(R.id.resistor_smd_code_input);
        calcValueView = (TextView) findViewById(R.id.resistor_smd_value);
        calcValueUnitView = (TextView) findViewById(R.id.resistor_smd_value_unit);

        final Button buttonCalculate = (Button) findViewById(R.id.button_calculate);
        buttonCalculate.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                calcValueFromCode();
            }
        });

        final Button buttonClear = (Button) findViewById(R.id.button_clear);
        buttonClear.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                // Clearing only empties the views and moves focus back to the input; the
                // calculator keeps its last code and value until the next calculation.
                smdCodeInput.setText("");
                calcValueView.setText("");
                calcValueUnitView.setText("");
                smdCodeInput.requestFocus();
            }
        });

        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences userDetails = getSharedPreferences(prefFileName, 0);
        // With nothing saved, the field starts at 103 and its value is computed at once.
        smdCodeInput.setText(userDetails.getString("resistor_smd_code", "103"));
        calcValueFromCode();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.resistor_smd_code_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home closes this screen; help and reverse open other activities on top of it.
                finish();
                break;
            case R.id.help:
                startActivity(new Intent(this, resistor_smd_code_help.class));
                break;
            case R.id.smd_code_reverse:
                startActivity(new Intent(this, Resistor_smd_code_calc_reverse.class));
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        SharedPreferences.Editor userDetails = getSharedPreferences(prefFileName, 0).edit();
        // The raw text is saved whether or not it was calculated.
        userDetails.putString("resistor_smd_code", smdCodeInput.getText().toString());
        userDetails.commit();
    }
}
