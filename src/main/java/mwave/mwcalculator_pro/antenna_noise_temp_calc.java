/*
 * Reads bandwidth, source noise and receiver noise, interpreting each through its unit spinner,
 * and writes five results. onCreate binds the views, fills the spinners, installs unit listeners,
 * the clear button and a calculate listener, and only then restores the last inputs. onPause
 * stores the inputs in the same preference file, so they survive leaving the screen. The options
 * menu saves and reloads a separate defaults file. Inputs are kept as text and spinner choices as
 * positions. Results are never stored, so they start empty.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;

/**
 * Antenna noise temperature: the noise the antenna delivers, given as a power Ps or a temperature
 * Ts in the bandwidth BW, plus the receiver's noise figure NF or noise temperature NT, gives the
 * antenna temperature Ta = Ps/(k BW), the receiver temperature Te = (F-1) 290 K, the system
 * temperature Tsys = Ta + Te, the system noise power k Tsys BW and the system noise figure.
 */
public class antenna_noise_temp_calc extends Activity {

    /**
     * Boltzmann's constant in J/K. Multiplied by a temperature and a bandwidth, it gives a noise
     * power in watts.
     */
    private final double boltzmann = 1.3807e-23;
    /**
     * The 290 K reference temperature. It turns a noise figure into a receiver temperature, and
     * turns the system temperature back into a system noise figure.
     */
    public double referenceTemperature = 290;

    EditText bandwidthField, sourceField, noiseField;
    EditText antennaTempField, receiverTempField, systemTempField, noisePowerField, systemNfField;
    Spinner bandwidthSpinner, sourceUnitSpinner, noiseUnitSpinner;
    TextView sourceLabel, noiseLabel;

    /**
     * Read from string resources in onCreate. prefFileName holds the live inputs, defaultFileName
     * the user's saved defaults, and fillInText is the empty-field toast.
     */
    public String prefFileName, defaultFileName, fillInText;

    /**
     * Fallbacks that restore uses whenever a key is missing from whichever preference file it
     * reads.
     */
    private String defaultBandwidth = "1";
    private String defaultSource = "50";
    private String defaultNoise = "2";

    // clear the input and output fields
    public final void clearFields() {
        // Blanks inputs and results alike but leaves the spinner selections unchanged.
        bandwidthField.setText("");
        sourceField.setText("");
        noiseField.setText("");
        antennaTempField.setText("");
        receiverTempField.setText("");
        systemTempField.setText("");
        noisePowerField.setText("");
        systemNfField.setText("");
    }

    /**
     * Numbers strictly between 0.001 and 1e6, or exactly 0, get up to four decimals. Anything else
     * uses scientific notation, including every negative number: 1234567 becomes "1.2346E6",
     * 0.0005 becomes "5E-4" and -5 becomes "-5E0". Commas are replaced so locales with a decimal
     * comma still give dotted text.
     */
    private static String format(double value) {
        if ((value < 1000000 && value > .001) || value == 0) {
            return new DecimalFormat("#.####").format(value).replace(",", ".");
        }
        return new DecimalFormat("#.####E0").format(value).replace(",", ".");
    }

    /**
     * Finds the spinner's selected label in the labels array and parses the entry at the same
     * index of the factors array, so the two arrays must be parallel. If no label matches, the
     * result is 1. If a label appears twice, the last match wins.
     */
    private double factor(Spinner spinner, int labels, int factors) {
        String[] arrayLabels = getResources().getStringArray(labels);
        String[] arrayFactors = getResources().getStringArray(factors);
        double result = 1;
        for (int i = 0; i < arrayLabels.length; i++) {
            if (spinner.getSelectedItem().equals(arrayLabels[i])) {
                result = Double.parseDouble(arrayFactors[i]);
            }
        }
        return result;
    }

    /**
     * Only zero-length text or exactly one space counts as blank. Any other text goes on to
     * Double.parseDouble.
     */
    private static boolean empty(EditText field) {
        return field.getText().length() == 0 || field.getText().toString().equals(" ");
    }

    // works out the temperatures and the noise power from the inputs
    public final void calculate() {
        // Any blank input stops here with a centred toast and leaves the previous results in
        // place.
        if (empty(bandwidthField) || empty(sourceField) || empty(noiseField)) {
            Toast toast = Toast.makeText(this, fillInText, Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }
        // The typed bandwidth is multiplied by the factor that pairs the chosen freq2 label with
        // its freq2_d entry.
        double bandwidth = Double.parseDouble(bandwidthField.getText().toString())
                * factor(bandwidthSpinner, R.array.freq2, R.array.freq2_d);
        double source = Double.parseDouble(sourceField.getText().toString());
        double noise = Double.parseDouble(noiseField.getText().toString());

        // antenna temperature, given directly or from the noise power in the bandwidth
        double antennaTemp;
        // A source in K is already the antenna temperature. Otherwise it is a power, converted to
        // watts and divided by k·BW. For example, -100 dBm is 1e-13 W, and over 1e6 of bandwidth
        // that gives 1e-13 / 1.3807e-17 ≈ 7243 K.
        if (sourceUnitSpinner.getSelectedItem().equals("K")) {
            antennaTemp = source;
        } else {
            double watts;
            if (sourceUnitSpinner.getSelectedItem().equals("dBm")) {
                // dBm to watts: 10^(dBm/10) gives milliwatts, and dividing by 1000 gives watts, so
                // 0 dBm gives 0.001 W.
                watts = Math.pow(10, source/10)/1000;
            } else if (sourceUnitSpinner.getSelectedItem().equals("dBW")) {
                watts = Math.pow(10, source/10);
            } else {
                // Any other unit is a linear power scaled through unit_noise_source_d. A label
                // missing from that array gives factor 1.
                watts = source*factor(sourceUnitSpinner, R.array.unit_noise_source, R.array.unit_noise_source_d);
            }
            antennaTemp = watts/(boltzmann*bandwidth);
        }
        // receiver temperature, given directly or from the noise figure in dB
        double receiverTemp;
        // A value in K is used as is. Otherwise it is a noise figure in dB: 2 dB gives (1.5849 -
        // 1) × 290 ≈ 169.6 K.
        if (noiseUnitSpinner.getSelectedItem().equals("K")) {
            receiverTemp = noise;
        } else {
            receiverTemp = (Math.pow(10, noise/10) - 1)*referenceTemperature;
        }
        // The system temperature is the plain sum of the antenna and receiver temperatures, so
        // both must already be in kelvin.
        double systemTemp = antennaTemp + receiverTemp;

        antennaTempField.setText(format(antennaTemp));
        receiverTempField.setText(format(receiverTemp));
        systemTempField.setText(format(systemTemp));
        // 10·log10(k·Tsys·BW) is in dBW, and +30 turns it into dBm. For example, Tsys 290 K over 1
        // of bandwidth gives about -173.98. This output always uses fixed decimals, never the
        // scientific switch of format.
        noisePowerField.setText(new DecimalFormat("#.####").format(10*Math.log10(boltzmann*systemTemp*bandwidth)+30).replace(",", "."));
        // The system noise figure counts the antenna temperature too, so Tsys = 290 K gives
        // 10·log10(2) ≈ 3.0103 dB.
        systemNfField.setText(new DecimalFormat("#.####").format(10*Math.log10(1 + systemTemp/referenceTemperature)).replace(",", "."));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.antenna_noise_temp);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // These must be loaded before the restore call at the end of onCreate, which opens
        // prefFileName.
        defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
        prefFileName = getResources().getString(R.string.PREF_FILE_NAME);
        fillInText = getResources().getString(R.string.FILL_IN_TEXT);

        bandwidthField = (EditText) findViewById(R.id.antenna_noise_temp_BW);
        sourceField = (EditText) findViewById(R.id.antenna_noise_temp_Ps);
        noiseField = (EditText) findViewById(R.id.antenna_noise_temp_NF);
        antennaTempField = (EditText) findViewById(R.id.antenna_noise_temp_Ta);
        receiverTempField = (EditText) findViewById(R.id.antenna_noise_temp_Te);
        systemTempField = (EditText) findViewById(R.id.antenna_noise_temp_Tsys);
        noisePowerField = (EditText) findViewById(R.id.antenna_noise_temp_N);
        systemNfField = (EditText) findViewById(R.id.antenna_noise_temp_NFsys);
        sourceLabel = (TextView) findViewById(R.id._antenna_noise_temp_Ps);
        noiseLabel = (TextView) findViewById(R.id._antenna_noise_temp_NF);

        bandwidthSpinner = (Spinner) findViewById(R.id.antenna_noise_temp_spinner_BW);
        sourceUnitSpinner = (Spinner) findViewById(R.id.antenna_noise_temp_spinner_Ps);
        noiseUnitSpinner = (Spinner) findViewById(R.id.antenna_noise_temp_spinner_NF);

        // The adapters must be attached before restore, because setSelection chooses positions in
        // these lists. Stored positions are only meaningful while the array order stays the same.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.freq2, R.layout.spinnerlayout);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        bandwidthSpinner.setAdapter(adapter);
        adapter = ArrayAdapter.createFromResource(this, R.array.unit_noise_source, R.layout.spinnerlayout);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        sourceUnitSpinner.setAdapter(adapter);
        adapter = ArrayAdapter.createFromResource(this, R.array.unit_NF, R.layout.spinnerlayout);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        noiseUnitSpinner.setAdapter(adapter);

        // the labels follow the units: Ts or Ps, NT or NF
        sourceUnitSpinner.setOnItemSelectedListener(new NoiseParamUnitListener(this));
        noiseUnitSpinner.setOnItemSelectedListener(new NoiseTempUnitListener(this));

        ((Button) findViewById(R.id.button_clear)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearFields();
            }
        });
        ((Button) findViewById(R.id.button_antenna_noise_temp)).setOnClickListener(new AntennaNoiseTempCalculateClickListener(this));

        // Runs last, once every field, spinner and listener exists. The bandwidth spinner falls
        // back to position 2 and the unit spinners to position 0.
        restore(getSharedPreferences(prefFileName, 0));
    }

    /**
     * Shared by onCreate (live file) and Reset_Default (defaults file). It fills the three inputs
     * and three spinner positions, falling back to the built-in defaults for any missing key.
     */
    private void restore(SharedPreferences pref) {
        bandwidthField.setText(pref.getString("antenna_noise_temp_BW", defaultBandwidth));
        sourceField.setText(pref.getString("antenna_noise_temp_Ps", defaultSource));
        noiseField.setText(pref.getString("antenna_noise_temp_NF", defaultNoise));
        bandwidthSpinner.setSelection(pref.getInt("antenna_noise_temp_spinner_BW", 2));
        sourceUnitSpinner.setSelection(pref.getInt("antenna_noise_temp_spinner_Ps", 0));
        noiseUnitSpinner.setSelection(pref.getInt("antenna_noise_temp_spinner_NF", 0));
    }

    /**
     * Writes the three inputs as text and the spinner positions as indexes under the keys restore
     * reads. commit writes synchronously. Results are not saved.
     */
    private void store(SharedPreferences pref) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("antenna_noise_temp_BW", bandwidthField.getText().toString());
        editor.putString("antenna_noise_temp_Ps", sourceField.getText().toString());
        editor.putString("antenna_noise_temp_NF", noiseField.getText().toString());
        editor.putInt("antenna_noise_temp_spinner_BW", bandwidthSpinner.getSelectedItemPosition());
        editor.putInt("antenna_noise_temp_spinner_Ps", sourceUnitSpinner.getSelectedItemPosition());
        editor.putInt("antenna_noise_temp_spinner_NF", noiseUnitSpinner.getSelectedItemPosition());
        editor.commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.clear_help_default_menu, menu);
        return true;
    }

    /**
     * Home closes the screen and help opens antenna_noise_temp_help. Save_Default writes the
     * current inputs to the defaults file, and Reset_Default reads them back, or the built-in
     * defaults if nothing was saved.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.help:
                startActivity(new Intent(this, antenna_noise_temp_help.class));
                return true;
            case R.id.Save_Default:
                store(getSharedPreferences(defaultFileName, 0));
                return true;
            case R.id.Reset_Default:
                restore(getSharedPreferences(defaultFileName, 0));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        // store the current inputs
        super.onPause();
        // Saving on every pause keeps the inputs that onCreate's restore reads from the same file.
        store(getSharedPreferences(prefFileName, 0));
    }
}
