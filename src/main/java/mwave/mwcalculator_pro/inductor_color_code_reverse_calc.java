/*
 * Reverse inductor color-code calculator: the user types an inductance, picks a unit and a
 * tolerance, and computeColorCode turns them into band colors. The value is converted to henries,
 * clamped to 1e-7..0.99 H and reduced to two significant digits with a power of ten. It is then
 * handed to an ESeriesRounder, whose bands array selects the swatch colors, and its number is
 * written back into the input field. Inputs and band mode are saved in onPause and read back by
 * restoreSettings in both onCreate and onResume, which also recomputes the colors.
 */
package mwave.mwcalculator_pro;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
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

public class inductor_color_code_reverse_calc extends Activity {
    /**
     * Reverse inductor color code calculator Activity.
     */

    // global variables

    private TextView band1_view;
    private TextView band2_view;
    private TextView band3_view;
    private TextView band4_view;
    private TextView near_1_2;
    private TextView tolerantie;
    private EditText str_value;
    private Spinner inductorUnitSpinner;
    private Spinner toleranceSpinner;
    private int band_nr;

    private String BAND_TITLE = "4 Band";

    private String black = "#000000";
    private String brown = "#7B4121";
    private String red = "#FF0000";
    private String orange = "#ff6f00";
    private String yellow = "#FFFF00";
    private String green = "#007D00";
    private String blue = "#0000FF";
    private String violet = "#9933cc";
    private String grey = "#848284";
    private String gold = "#DEAE08";
    private String silver = "#BDBEBD";
    private String white = "#ffffff";
    /**
     * Digit palette indexed 0..9, used for bands 1 and 2.
     */
    private String[] str_band = {black, brown, red, orange, yellow, green, blue, violet, grey, white};
    /**
     * Multiplier palette with seven entries, so bands[4] from the rounder must be 0..6.
     */
    private String[] str_band_3 = {silver, gold, black, brown, red, orange, yellow};
    /**
     * Tolerance palette indexed by tolerant, which is the tolerance resource value minus one.
     */
    private String[] str_band_4 = {black, silver, gold, yellow, orange, red, brown};
    MenuItem color_menu;

    /**
     * inductorUnit is the henry factor of the selected unit, looked up in computeColorCode; it
     * stays 0.0 until a spinner label matches unit_ind.
     */
    private int tolerant = 1;
    private double inductorUnit;
    private String unitStr;
    private String procentStr;

    protected static int unsetMarker = -1;
    protected static int invalidMarker = -2;

    /**
     * Working values for computeColorCode's normalisation; power ends as the decimal exponent plus
     * 8.
     */
    double out_value;
    int power = 1;
    private Toast toast;
    ESeriesRounder eSeriesEncoder;
    DecimalFormat resultFormat;
    public String file_name;
    public String default_file_name;
    double mantissa;

    private boolean largeScreen = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (android.os.Build.VERSION.SDK_INT  >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            ActionBar actionBar = getActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        setContentView(R.layout.inductor_color_code_reverse);
        largeScreen = ((global_var)this.getApplication()).isXLargeScreen();
        if(!largeScreen){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        //get the settings file name
        default_file_name = getResources().getString(R.string.DEFAULT_FILE_NAME);
        file_name = getResources().getString(R.string.PREF_FILE_NAME);
        //Popup message
        toast = Toast.makeText(this,"Hello", android.widget.Toast.LENGTH_LONG);
        // A single Toast instance is created here, and computeColorCode replaces its text before
        // each show.
        toast.setGravity(Gravity.CENTER_HORIZONTAL| Gravity.CENTER_VERTICAL, 0, 0);

        band1_view  = (TextView) findViewById(R.id.inductor_color_band1);
        band2_view  = (TextView) findViewById(R.id.inductor_color_band2);
        band3_view  = (TextView) findViewById(R.id.inductor_color_band3);
        band4_view  = (TextView) findViewById(R.id.inductor_color_band4);
        near_1_2 =  (TextView) findViewById(R.id.inductor_color_near1_2);
        tolerantie = (TextView) findViewById(R.id.inductor_color_reverse_tol);
        // get the Edittext and Spinner pointers
        str_value = (EditText) findViewById(R.id.inductor_color_reverse_val);
        inductorUnitSpinner = (Spinner) findViewById(R.id.inductor_color_reverse_unit_spinner);
        toleranceSpinner = (Spinner) findViewById(R.id.inductor_color_reverse_tol_spinner);

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.unit_ind, R.layout.spinnerlayout);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        inductorUnitSpinner.setAdapter(adapter);
        // These selections are only starting points; restoreSettings later applies the saved
        // positions (unit default 1, tolerance default 3).
        inductorUnitSpinner.setSelection(0);

        ArrayAdapter<CharSequence> adapterPercent = ArrayAdapter.createFromResource(this, R.array.unit_inductor_procent, R.layout.spinnerlayout);
        adapterPercent.setDropDownViewResource(R.layout.spinner_item);
        toleranceSpinner.setAdapter(adapterPercent);
        toleranceSpinner.setSelection(3);

        eSeriesEncoder = new ESeriesRounder();

        //Setup band image on startup and when band number changed
        setBandVisibility(band_nr);
        // Up to five fraction digits for the value written back into the input field.
        resultFormat = new DecimalFormat("#.#####");

        Button inductor_btn_clear = (Button) findViewById(R.id.button_clear);
        // Both button listeners are constructed with this activity.
        inductor_btn_clear.setOnClickListener(new InductorColorCodeReverseClearClickListener(this));
        Button inductor_btn_calc = (Button) findViewById(R.id.button_inductor_color);
        inductor_btn_calc.setOnClickListener(new ReverseCalcClickListener(this));
        // default values
        str_value.setText("100");
        // Starting field text and swatches (brown, black, black, black) are shown until
        // restoreSettings replaces the value and recomputes the colors.
        BAND_TITLE = "4 Band";
        band_nr = 4;
        band1_view.setBackgroundColor(Color.parseColor(str_band[1]));
        band2_view.setBackgroundColor(Color.parseColor(str_band[0]));
        band3_view.setBackgroundColor(Color.parseColor(str_band[0]));
        band4_view.setBackgroundColor(Color.parseColor(str_band_3[2]));

        // restoreSettings also runs in onResume, so on first start the colors are computed twice.
        restoreSettings();
    }//end of onCreate

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.inductor_color_code_reverse_menu, menu);
        return true;
    }//end onCreateOptionsMenu

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        boolean result = true;
        switch(item.getItemId()){
            // Both items finish and return to the activity that opened this one; the forward
            // calculator opens it from its Reverse_Color_code item.
            case R.id.Normal_Color_code:
                finish();
                break;
            case android.R.id.home:
                finish();
                break;
            case R.id.Band_3:
                band_nr = 3;
                // Only visibility changes here; the swatches keep their old colors until
                // computeColorCode runs again.
                setBandVisibility(band_nr);
                BAND_TITLE = "3 Band";
                color_menu.setTitle(BAND_TITLE);
                break;
            case R.id.Band_4:
                band_nr = 4;
                setBandVisibility(band_nr);
                BAND_TITLE = "4 Band";
                color_menu.setTitle(BAND_TITLE);
                break;
            case R.id.help:
                Intent intent = new Intent(this, inductor_color_code_reverse_help.class);
                startActivity(intent);
                break;
            default:result = super.onOptionsItemSelected(item);
        }

        return result;
    }//end onOptionsItemSelected



    /**
     * 3-band mode hides the fourth swatch and the tolerance spinner and shows the fixed tolerance
     * text instead; any other value gives the 4-band layout.
     */
    private void setBandVisibility(int band){
        if(band == 3){
            band4_view.setVisibility(View.INVISIBLE);
            toleranceSpinner.setVisibility(View.INVISIBLE);
            tolerantie.setVisibility(View.VISIBLE);
        }else {
            band4_view.setVisibility(View.VISIBLE);
            toleranceSpinner.setVisibility(View.VISIBLE);
            tolerantie.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // We need an Editor object to make preference changes.
        SharedPreferences settings = getSharedPreferences(file_name, 0);
        SharedPreferences.Editor editor = settings.edit();

        //save
        editor.putString("inductor_color_reverse_val", str_value.getText().toString());
        // The raw field text and spinner positions are stored, so restoreSettings recomputes the
        // colors from them rather than saving any colors.
        editor.putInt("inductor_color_reverse_unit_spinner", inductorUnitSpinner.getSelectedItemPosition());
        editor.putInt("inductor_color_reverse_tol_spinner", toleranceSpinner.getSelectedItemPosition());
        // Keys carry a reverse suffix, which keeps this screen's band mode apart from the forward
        // calculator's in the same preferences file.
        editor.putInt("inductor_color_band_reverse_nr", band_nr);
        editor.putString("inductor_color_reverse_BAND_TITLE", BAND_TITLE);

        // Commit the edits!
        editor.commit();

    }//end of onPause

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

         // Caches the Band item so the Band_3 and Band_4 cases can retitle it.
         color_menu = menu.findItem(R.id.Band);
        color_menu.setTitle(BAND_TITLE);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPause saves before another screen covers this one, so reading back here restores the
        // same input and recomputes the colors.
        restoreSettings();
    }
    private void restoreSettings(){
        // restore settings
        SharedPreferences settings = getSharedPreferences(file_name, 0);
        //init
        band_nr = settings.getInt("inductor_color_band_reverse_nr", 4);
        BAND_TITLE = settings.getString("inductor_color_reverse_BAND_TITLE","4 Band");
        String str_inductorValue = settings.getString("inductor_color_reverse_val","100");
        // Spinner positions are restored by index, so the resource arrays must keep their order
        // and length.
        int toleranceIndex = settings.getInt("inductor_color_reverse_tol_spinner",3);
        int inductorUnitIndex = settings.getInt("inductor_color_reverse_unit_spinner",1);
        // Fill
        str_value.setText(str_inductorValue);
        toleranceSpinner.setSelection(toleranceIndex);
        inductorUnitSpinner.setSelection(inductorUnitIndex);
        setBandVisibility(band_nr);
        // init
        computeColorCode();
    }


    public final void computeColorCode() {
        // unit_ind holds the labels shown in the spinner and unit_ind_d the matching henry factors
        // at the same index.
        final String[] unit_list = getResources().getStringArray(R.array.unit_ind);
        final String[] unit_list_d = getResources().getStringArray(R.array.unit_ind_d);

        // Matches by label rather than by position; if no label matches, inductorUnit and unitStr
        // keep their previous values.
        for (int i =0; i < unit_list.length; i++){
            if(inductorUnitSpinner.getSelectedItem().equals(unit_list[i]))
            {
                inductorUnit = Double.parseDouble(unit_list_d[i]);
                unitStr = unit_list[i];
            }
        }
        //toleranceType calculation

        final String[] unit_list_tol = getResources().getStringArray(R.array.unit_inductor_procent);
        final String[] unit_list_tol_d = getResources().getStringArray(R.array.unit_inductor_procent_d);

        // A 3-band code has no tolerance band, so the first tolerance entry is used whatever the
        // spinner shows.
        if(band_nr == 3){
            tolerant = (int) Double.parseDouble(unit_list_tol_d[0])-1;
            procentStr = unit_list_tol[0];
        }else {
            for (int i = 0; i < unit_list_tol.length; i++) {
                if (toleranceSpinner.getSelectedItem().equals(unit_list_tol[i])) {
                    // The resource value is 1-based; subtracting one gives the str_band_4 index.
                    tolerant = (int) Double.parseDouble(unit_list_tol_d[i]) - 1;
                    procentStr = unit_list_tol[i];
                }
            }
        }

        // Test for value
        if (str_value.getText().length() != 0 && !str_value.getText().equals(" ")) {
            double value;
            try {
                // Converts the entry to henries; unparsable text returns early and leaves the
                // swatches and field unchanged. Example: 100 with a unit factor of 1e-6 gives 1e-4
                // H.
                value = new Double(str_value.getText().toString()) * inductorUnit;
            } catch (NumberFormatException e) {
                return;
            }
            // Clamps to 0.99 H at the top and 1e-7 H at the bottom, reporting each adjustment
            // through the shared toast.
            if (value > 0.99) {
                value = 0.99;
                toast.setText("Inductor value is too high, setting it to max value.");
                toast.show();
            }
            if (value < 0.0000001) {
                value = 0.0000001;
                toast.setText("Inductor value is too low, setting it to min value.");
                toast.show();
            }

            // The first loop scales values of 10 or more down and the second scales values under 1
            // up, leaving out_value as the mantissa in [1, 10) and power as its exponent.
            power = 0;
            mantissa = value;
            out_value = mantissa;
            while (mantissa >= 10){
                mantissa /=10;
                out_value = mantissa;
                power++;
            }

            mantissa = value;
            while (mantissa < 1){
                mantissa *=10;
                out_value = mantissa;
                power --;
            }
            // The offset of 8 expresses the result in units of 1e-8 H; the write-back below
            // multiplies by 1e-8 to undo it.
            power += 8;

            // Rounds the mantissa to one decimal, giving two significant digits. Example: 4.73e-5
            // H gives mantissa 4.73 and power -5 + 8 = 3, so out_value is 1000 * 47 / 10 = 4700.
            out_value = Math.pow(10,power) * Math.round(out_value * 10) / 10.0;

            eSeriesEncoder.number = out_value;

            eSeriesEncoder.eSeries = 1;
            eSeriesEncoder.getValues();

            // bands[1] and bands[2] pick the digit colors and bands[4] the multiplier color.
            band1_view.setBackgroundColor(Color.parseColor(str_band[eSeriesEncoder.bands[1]]));
            band2_view.setBackgroundColor(Color.parseColor(str_band[eSeriesEncoder.bands[2]]));
            band3_view.setBackgroundColor(Color.parseColor(str_band_3[eSeriesEncoder.bands[4]]));
            band4_view.setBackgroundColor(Color.parseColor(str_band_4[tolerant]));
            // Writes the rounder's number back in the selected unit: multiplying by 1e-8 gives
            // henries, then dividing by the unit factor. Example: 1e4 with a factor of 1e-6 shows
            // 100.
            str_value.setText(resultFormat.format((eSeriesEncoder.number*0.00000001)/inductorUnit).replace(",", "."));

        }
    }//end of computeColorCode()

    public final void clearInput(){
        // Only empties the field; the swatches keep their last colors.
        str_value.setText("");
    }

}
