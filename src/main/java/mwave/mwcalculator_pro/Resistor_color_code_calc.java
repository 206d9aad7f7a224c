/*
 * Turns the colours chosen on up to six spinners into a resistance text. onCreate fills each
 * spinner from a string-array resource, restores the last band count and selections from shared
 * preferences, and attaches one shared selection listener. Every selection change, and every
 * band-count choice in the options menu, reruns computeValue, which reads the spinner positions
 * and writes the result into resultText. setBandVisibility hides the spinners that the current
 * bandCount does not use. onPause writes the band count, the title and all six positions back
 * under the same keys that onCreate reads, so the screen reopens as it was left.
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
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.DecimalFormat;

/**
 * Colour code screen: the colours picked for the bands give the resistance, its tolerance and,
 * with 6 bands, its temperature coefficient. 4 bands have two digits, 5 and 6 bands three.
 */
public class Resistor_color_code_calc extends Activity
{
    private Spinner band1Spinner;
    private Spinner band2Spinner;
    private Spinner band3Spinner;
    private Spinner multiplierSpinner;
    private Spinner toleranceSpinner;
    private Spinner ppmSpinner;
    TextView resultText;

    /**
     * Takes the value 4, 5 or 6. It decides how many digit spinners computeValue reads and which
     * spinners setBandVisibility shows, and it is saved together with bandTitle in onPause.
     */
    private int bandCount = 4;
    private String bandTitle = "4 Band";
    /**
     * Band menu item, cached in onPrepareOptionsMenu; it is null until the menu has been prepared,
     * which is why onOptionsItemSelected checks it.
     */
    private MenuItem bandMenuItem;
    private boolean isTablet;

    public String prefFileName;
    public String defaultFileName;

    /**
     * Shows at most three decimals with no grouping, and drops trailing zeros, so 4.700 shows as
     * 4.7.
     */
    DecimalFormat decimalFormat = new DecimalFormat("#.###");

    /**
     * Each spinner's entries come from a string-array resource, shown with the app's spinnerlayout
     * and the platform's dropdown row.
     */
    private ArrayAdapter<CharSequence> adapter(int array) {
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, array, R.layout.spinnerlayout);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        return adapter;
    }

    /** Shows the third digit band with 5 and 6 bands and the ppm band with 6. */
    private void setBandVisibility() {
        band3Spinner.setVisibility(bandCount == 4 ? View.GONE : View.VISIBLE);
        ppmSpinner.setVisibility(bandCount == 6 ? View.VISIBLE : View.GONE);
    }

    /** Resistance = the digits times the multiplier, shown in the largest ohm unit below it. */
    final void computeValue() {
        // Spinner positions are the digits: positions 4 and 7 give 47, and with a third band at
        // position 5 the next step gives 475.
        double digits = band1Spinner.getSelectedItemPosition() * 10 + band2Spinner.getSelectedItemPosition();
        if (bandCount != 4) {
            digits = digits * 10 + band3Spinner.getSelectedItemPosition();
        }
        String[] multiplier_d = getResources().getStringArray(R.array.resistor_color_multiplier_d);
        // The multiplier is the parsed string at the same position in resistor_color_multiplier_d,
        // so that array must line up entry for entry with resistor_color_multiplier.
        double resistance = digits * Double.parseDouble(multiplier_d[multiplierSpinner.getSelectedItemPosition()]);

        String[] units = getResources().getStringArray(R.array.unit_ohm);
        String[] units_d = getResources().getStringArray(R.array.unit_ohm_d);
        String unitName = units[0];
        double unitScale = Double.parseDouble(units_d[0]);
        // Keeps the last unit whose scale does not exceed the resistance; if no unit qualifies,
        // the first unit and its scale stay.
        for (int i = 0; i < units.length; i++) {
            if (resistance >= Double.parseDouble(units_d[i])) {
                unitName = units[i];
                unitScale = Double.parseDouble(units_d[i]);
            }
        }
        // The colour name leads each tolerance and ppm label; the result shows what follows it.
        String tolerance = toleranceSpinner.getSelectedItem().toString();
        // When a label has no space, indexOf gives -1 and substring(0) keeps the whole label. The
        // comma replace turns a locale's decimal comma into a point.
        String text = decimalFormat.format(resistance / unitScale).replace(",", ".") + " " + unitName + " "
                + tolerance.substring(tolerance.indexOf(' ') + 1);
        if (bandCount == 6) {
            String ppm = ppmSpinner.getSelectedItem().toString();
            text = text + " " + ppm.substring(ppm.indexOf(' ') + 1);
        }
        resultText.setText(text);
        resultText.setTextColor(Color.BLUE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The action bar's up arrow is enabled only when isModernApi reports true.
        if (((global_var) this.getApplication()).isModernApi()) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setContentView(R.layout.resistor_color_code);

        isTablet = ((global_var) this.getApplication()).isXLargeScreen();
        // Phones are held in portrait; extra-large screens keep the default orientation behaviour.
        if (!isTablet)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
        prefFileName = getResources().getString(R.string.PREF_FILE_NAME);

        resultText = (TextView) findViewById(R.id.resistor_color_value);
        band1Spinner = (Spinner) findViewById(R.id.resistor_color_band1);
        band2Spinner = (Spinner) findViewById(R.id.resistor_color_band2);
        band3Spinner = (Spinner) findViewById(R.id.resistor_color_band3);
        multiplierSpinner = (Spinner) findViewById(R.id.resistor_color_multiplier);
        toleranceSpinner = (Spinner) findViewById(R.id.resistor_color_tolerance);
        ppmSpinner = (Spinner) findViewById(R.id.resistor_color_ppm);

        // The adapters are set before the saved positions are applied below, because setSelection
        // needs the entries to exist.
        band1Spinner.setAdapter(adapter(R.array.resistor_color_digits));
        band2Spinner.setAdapter(adapter(R.array.resistor_color_digits));
        band3Spinner.setAdapter(adapter(R.array.resistor_color_digits));
        multiplierSpinner.setAdapter(adapter(R.array.resistor_color_multiplier));
        toleranceSpinner.setAdapter(adapter(R.array.resistor_color_tolerance));
        ppmSpinner.setAdapter(adapter(R.array.unit_resistor_Tcoef));

        // Defaults: brown, black, brown multiplier (100 Ohm, 4 band), gold (5%), 100 ppm/K
        SharedPreferences settings = getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
        // Saved values override the defaults; the keys match the ones written in onPause.
        bandCount = settings.getInt("resistor_color_band_nr", 4);
        bandTitle = settings.getString("resistor_color_BAND_TITLE", "4 Band");
        band1Spinner.setSelection(settings.getInt("resistor_color_band1", 1));
        band2Spinner.setSelection(settings.getInt("resistor_color_band2", 0));
        band3Spinner.setSelection(settings.getInt("resistor_color_band3", 0));
        multiplierSpinner.setSelection(settings.getInt("resistor_color_multiplier", 3));
        toleranceSpinner.setSelection(settings.getInt("resistor_color_tolerance", 2));
        ppmSpinner.setSelection(settings.getInt("resistor_color_ppm", 1));
        // Runs once directly, so a result shows before any listener is attached.
        setBandVisibility();
        computeValue();

        // One listener serves all six spinners; any change rebuilds the whole text from all
        // current positions.
        OnItemSelectedListener listener = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                computeValue();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
        band1Spinner.setOnItemSelectedListener(listener);
        band2Spinner.setOnItemSelectedListener(listener);
        band3Spinner.setOnItemSelectedListener(listener);
        multiplierSpinner.setOnItemSelectedListener(listener);
        toleranceSpinner.setOnItemSelectedListener(listener);
        ppmSpinner.setOnItemSelectedListener(listener);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.resistor_color_code_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                break;
            case R.id.help:
                startActivity(new Intent(this, resistor_color_code_help.class));
                break;
            case R.id.Reverse_Color_code:
                startActivity(new Intent(this, resistor_color_code_reverse_calc.class));
                break;
            case R.id.Band_4:
                // The band choices only set the count and the title; the shared lines after the
                // switch apply them.
                bandCount = 4;
                bandTitle = "4 Band";
                break;
            case R.id.Band_5:
                bandCount = 5;
                bandTitle = "5 Band";
                break;
            case R.id.Band_6:
                bandCount = 6;
                bandTitle = "6 Band";
                break;
            default:
                // Unhandled items go to the superclass and skip the refresh below.
                return super.onOptionsItemSelected(item);
        }
        // Every handled item reaches these lines, not just the band choices; for home, help and
        // reverse they redraw with unchanged settings.
        if (bandMenuItem != null) bandMenuItem.setTitle(bandTitle);
        setBandVisibility();
        computeValue();
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        SharedPreferences.Editor editor = getSharedPreferences(prefFileName, Context.MODE_PRIVATE).edit();
        editor.putInt("resistor_color_band_nr", bandCount);
        editor.putString("resistor_color_BAND_TITLE", bandTitle);
        editor.putInt("resistor_color_band1", band1Spinner.getSelectedItemPosition());
        editor.putInt("resistor_color_band2", band2Spinner.getSelectedItemPosition());
        // Hidden spinners are saved too, so switching back to 5 or 6 bands restores their colours.
        editor.putInt("resistor_color_band3", band3Spinner.getSelectedItemPosition());
        editor.putInt("resistor_color_multiplier", multiplierSpinner.getSelectedItemPosition());
        editor.putInt("resistor_color_tolerance", toleranceSpinner.getSelectedItemPosition());
        editor.putInt("resistor_color_ppm", ppmSpinner.getSelectedItemPosition());
        // commit writes synchronously before onPause returns.
        editor.commit();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Runs before the menu is shown, so the Band item's title follows bandTitle, including the
        // value restored in onCreate.
        bandMenuItem = menu.findItem(R.id.Band);
        bandMenuItem.setTitle(bandTitle);
        return true;
    }
}
