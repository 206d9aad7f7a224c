/*
 * Decodes a two-character SMD capacitor code into its value in pF, nF and uF, along with the
 * significant figures and the multiplier. onCreate binds the views and buttons, restores the last
 * code from shared preferences and decodes it at once; onPause saves the field under the same key.
 * calcCapacitance alone reads the code field and writes all five results, using the letter's
 * position in LETTERS as the index into FIGURES.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.text.DecimalFormat;

/**
 * SMD capacitor code screen (EIA-198): a letter gives the two significant figures and a digit the
 * power of ten in pF (9 stands for 0.1), e.g. S3 = 4.7 x 1000 pF = 4.7 nF. Letters are case
 * sensitive.
 */
public class Capacitor_smd_code_calc extends Activity {

    /** EIA-198 letters and the significant figures they stand for */
    private static final String LETTERS = "ABCDEFGHJKaLMNbPQdReSfTUmVWnXtYyZ";
    /**
     * Must stay parallel to LETTERS, with the same length and order; for example, J at index 8
     * gives 2.2.
     */
    private static final double[] FIGURES = {1.0, 1.1, 1.2, 1.3, 1.5, 1.6, 1.8, 2.0, 2.2, 2.4, 2.5, 2.7,
            3.0, 3.3, 3.5, 3.6, 3.9, 4.0, 4.3, 4.5, 4.7, 5.0, 5.1, 5.6, 6.0, 6.2, 6.8, 7.0, 7.5, 8.0, 8.2,
            9.0, 9.1};

    public String prefFileName;
    /** the code typed or keyed in */
    EditText displayField;
    /** the capacitance in pF, nF and uF */
    TextView primaryField;
    TextView secondField;
    TextView thirdField;
    /** the significant figures of the letter and the multiplier of the digit */
    TextView fourthField;
    TextView fifthField;

    /**
     * Up to six decimals without trailing zeros, formatted in the default locale, hence the comma
     * replacement below.
     */
    DecimalFormat valueFormat = new DecimalFormat("#.######");

    /** Reads the code; a code that is not a letter of the table and a digit shows "--". */
    final void calcCapacitance() {
        String code = displayField.getText().toString().trim();
        // Any length other than two gives -1, and the short-circuit below then keeps charAt(1)
        // from running on a shorter string.
        int letter = code.length() == 2 ? LETTERS.indexOf(code.charAt(0)) : -1;
        if (letter < 0 || !Character.isDigit(code.charAt(1))) {
            primaryField.setText("--");
            secondField.setText("");
            thirdField.setText("");
            fourthField.setText("");
            fifthField.setText("");
            return;
        }
        int digit = code.charAt(1) - '0';
        // Digits 0 to 8 give 10^digit, while 9 gives 0.1; for example, J5 is 2.2 x 100000 = 220000
        // pF = 220 nF = 0.22 uF.
        double multiplier = digit == 9 ? 0.1 : Math.pow(10, digit);
        double pF = FIGURES[letter] * multiplier;
        // Six decimals round tiny values away: A9 shows 0.1 pF, 0.0001 nF and 0 uF.
        primaryField.setText(valueFormat.format(pF).replace(",", "."));
        secondField.setText(valueFormat.format(pF / 1e3).replace(",", "."));
        thirdField.setText(valueFormat.format(pF / 1e6).replace(",", "."));
        fourthField.setText(valueFormat.format(FIGURES[letter]).replace(",", "."));
        fifthField.setText("x" + valueFormat.format(multiplier).replace(",", "."));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The up arrow appears only when isModernApi() is true; onOptionsItemSelected finishes the
        // screen when it is pressed.
        if (((global_var) this.getApplication()).isModernApi()) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Portrait is locked except on extra large screens.
        if (!((global_var) this.getApplication()).isXLargeScreen()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        prefFileName = getResources().getString(R.string.PREF_FILE_NAME);

        setContentView(R.layout.capacitor_smd_code);

        displayField = (EditText) findViewById(R.id.capacitor_smd_code);
        primaryField = (TextView) findViewById(R.id.capacitor_smd_pF);
        secondField = (TextView) findViewById(R.id.capacitor_smd_nF);
        thirdField = (TextView) findViewById(R.id.capacitor_smd_uF);
        fourthField = (TextView) findViewById(R.id.capacitor_smd_figures);
        fifthField = (TextView) findViewById(R.id.capacitor_smd_multiplier);

        ((Button) findViewById(R.id.button_a)).setOnClickListener(new CapacitorSmdAppendListener(this));
        ((Button) findViewById(R.id.button_backspace)).setOnClickListener(new BackspaceClickListener(this));
        ((Button) findViewById(R.id.button_clear)).setOnClickListener(new ClearFieldsClickListener(this));
        ((Button) findViewById(R.id.button_calculate)).setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                calcCapacitance();
            }
        });

        // Restores the code that onPause saved, S3 if none, and decodes it so results show before
        // any button press.
        SharedPreferences userDetails = getSharedPreferences(prefFileName, 0);
        displayField.setText(userDetails.getString("capacitor_smd_code", "S3"));
        calcCapacitance();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the untrimmed text under the key that onCreate reads; commit writes synchronously.
        SharedPreferences.Editor userDetails = getSharedPreferences(prefFileName, 0).edit();
        userDetails.putString("capacitor_smd_code", displayField.getText().toString());
        userDetails.commit();
    }
}
