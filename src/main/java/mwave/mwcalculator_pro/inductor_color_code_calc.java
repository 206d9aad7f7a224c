/*
 * Forward inductor color-code calculator: it turns four band color indices, held in col_band_1..4,
 * into an inductance and tolerance text. updateValueDesplay reads those fields, repaints the
 * swatch views, computes the value in henries, picks a unit and writes both texts. Four band
 * images carry touch listeners built with this activity. onCreate sizes the images and shows
 * defaults, then replaces them with indices that onPause saved in a shared preferences file, so
 * the keys read and written must stay matched. The 3- or 4-band mode comes from the menu and is
 * persisted the same way.
 */
package mwave.mwcalculator_pro;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DecimalFormat;

public class inductor_color_code_calc extends Activity {
    /**
     * Activity to implement the inductor color code calculator.
     */

    // global variables

    private ImageView band1_img;
    private ImageView band2_img;
    private ImageView band3_img;
    private ImageView band4_img;
    TextView value;
    TextView tolerantie;
    TextView band1_view;
    TextView band2_view;
    TextView band3_view;
    TextView band4_view;

    String str_unit;

    int col_band_1;
    int col_band_2;
    int col_band_3;
    int col_band_4;

    private String BAND_TITLE = "4 Band";
    int band_nr = 4;

    /**
     * Hex strings passed to Color.parseColor; each palette below is a ten-entry array indexed by a
     * band's color number 0..9.
     */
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
     * Digit palette for bands 1 and 2: index n is the swatch for digit n.
     */
    String[] str_band = {black, brown, red, orange, yellow, green, blue, violet, grey, white};
    /**
     * Multiplier palette for band 3, aligned with value_band: indices 8 and 9 are gold and silver,
     * for the 1e-1 and 1e-2 multipliers, instead of grey and white.
     */
    String[] str_band3 = {black, brown, red, orange, yellow, green, blue, violet, gold, silver};
    /**
     * Tolerance palette for band 4, indexed by the same color number that toleranceIndex maps to a
     * str_Tolerantie row.
     */
    String[] str_band4 = {black, brown, red, orange, yellow, black, black, black, gold, silver};
    /**
     * Multiplier for each band-3 index: 10^index for 0..7, then 0.1 and 0.01. Example: index 3
     * multiplies by 1e3.
     */
    Double[] value_band = { 1.0, 10.0, 100.0, 1e3, 1e4, 1e5, 1e6, 1e7, 1e-1, 1e-2};

    DecimalFormat resultFormat;
    ESeriesRounder eSeriesEncoder;

    MenuItem color_menu;

    private int col_ppm_nr;
    float density =  1f;
    /**
     * Tolerance text paired with an E-series label, one row per present_E value; only column 0 is
     * displayed by this activity.
     */
    String[][] str_Tolerantie =
            {{"±50%", "E3"},
             {"±20%", "E6"},
             {"±1%",  "E96"},
             {"±2%",  "E48"},
             {"±3%",  "E48"},
             {"±4%",  "E24"},
             {"±5%",  "E24"},
             {"±10%", "E12"}};

    /**
     * Row of str_Tolerantie being shown: 3-band mode fixes it at 1 (±20%), 4-band mode derives it
     * from col_band_4.
     */
    int present_E;
    int last_E;

    public String file_name;
    public String default_file_name;
    double val;
    private int screen_height;
    private int screen_width;

    private boolean largeScreen = false;
    private boolean tabletScreen = false;
    private boolean normalScreen = false;
    private boolean smallScreen = false;

    /**
     * Height-to-width ratio used to size the band images on phones; it is multiplied by
     * max_img_with to get max_img_height.
     */
    float aspect_ratio = 6.338028f;
    private int max_img_height;
    private int max_img_with;
    /**
     * A tenth of max_img_height, computed once in onCreate.
     */
    int step_img_height;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action bar home arrow is enabled only from API 14 on; pressing it arrives as
        // android.R.id.home, which finishes the activity.
        if (android.os.Build.VERSION.SDK_INT  >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            ActionBar actionBar = getActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setContentView(R.layout.inductor_color_code);

        // Density and screen-size class come from the application object, which must be a
        // global_var or these casts throw ClassCastException.
        density =  ((global_var)this.getApplication()).getDensity();
        // screen calulations
        largeScreen = ((global_var)getApplication()).isXLargeScreen();
        tabletScreen = ((global_var)getApplication()).isLargeScreen();
        normalScreen = ((global_var)getApplication()).isNormalScreen();
        smallScreen = ((global_var)getApplication()).isSmallScreen();

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screen_height = displayMetrics.heightPixels;
        screen_width = displayMetrics.widthPixels;
        // Only extra-large screens keep free rotation; every other size is locked to portrait.
        if(!largeScreen){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        //get settings file name
        default_file_name = getResources().getString(R.string.DEFAULT_FILE_NAME);
        file_name = getResources().getString(R.string.PREF_FILE_NAME);

        value = (TextView) findViewById(R.id.inductor_color_value);
        tolerantie = (TextView) findViewById(R.id.inductor_color_tolerantie);
        band1_view  = (TextView) findViewById(R.id.inductor_color_band1);
        band2_view  = (TextView) findViewById(R.id.inductor_color_band2);
        band3_view  = (TextView) findViewById(R.id.inductor_color_band3);
        band4_view  = (TextView) findViewById(R.id.inductor_color_band4);

        eSeriesEncoder = new ESeriesRounder();

        //get the screen height in pixels
        getWindowManager().getDefaultDisplay().getHeight();

        band1_img = (ImageView) findViewById(R.id.inductor_color_img_band1);
        band2_img = (ImageView) findViewById(R.id.inductor_color_img_band2);
        band3_img = (ImageView) findViewById(R.id.inductor_color_img_band3);
        band4_img = (ImageView) findViewById(R.id.inductor_color_img_band4);

        band1_img.setAdjustViewBounds(true);
        band2_img.setAdjustViewBounds(true);
        band3_img.setAdjustViewBounds(true);
        band4_img.setAdjustViewBounds(true);

        // set the imageview sizes
        if(tabletScreen || largeScreen){
            // Tablet and extra-large screens get a fixed 450 dp cap, converted to pixels by
            // density.
            max_img_height = (int)(450*density);
        }else{
            // Elsewhere six image columns share the width, each less a 6 dp margin, and the height
            // follows from aspect_ratio. Example: 1080 px at density 3 gives 180 - 18 = 162 px
            // wide and 1026 px high.
            max_img_with = (int)((screen_width/6) -(6*density));
            max_img_height = (int)(aspect_ratio*max_img_with);
        }
        step_img_height = max_img_height/10;

        band1_img.setMaxHeight(max_img_height);
        band2_img.setMaxHeight(max_img_height);
        band3_img.setMaxHeight(max_img_height);
        band4_img.setMaxHeight(max_img_height);

        // set the touch listener
        band1_img.setOnTouchListener(new BandOneTouchListener(this));
        // Each band image gets its own listener, constructed with this activity.
        band2_img.setOnTouchListener(new BandTwoTouchListener(this));
        band3_img.setOnTouchListener(new BandThreeTouchListener(this));
        band4_img.setOnTouchListener(new BandFourTouchListener(this));

        // band_nr still holds its initializer 4 at this point, so this branch is taken.
        // updateValueDesplay at the end of onCreate sets visibility again from the saved band
        // count.
        if(band_nr == 4){
            band4_img.setVisibility(View.VISIBLE);
            band3_view.setVisibility(View.INVISIBLE);
            band4_view.setVisibility(View.VISIBLE);
        }

        if(band_nr == 3){
            band4_img.setVisibility(View.INVISIBLE);
            band3_view.setVisibility(View.INVISIBLE);
            band4_view.setVisibility(View.INVISIBLE);
            present_E = 1;
        }

        // Up to two fraction digits with no trailing zeros, so 10.0 prints as 10.
        resultFormat = new DecimalFormat("#.##");

        value.setText("");
        tolerantie.setText("");

        // default values
        BAND_TITLE = "4 Band";
        band_nr = 4;

        col_band_1 = 1;
        col_band_2 = 0;
        col_band_3 = 0;
        col_band_4 = 1;

        str_unit = "H";
        present_E = 2;

        // Paints the default swatches; all four use the digit palette at this point.
        band1_view.setBackgroundColor(Color.parseColor(str_band[col_band_1]));
        band2_view.setBackgroundColor(Color.parseColor(str_band[col_band_2]));
        band3_view.setBackgroundColor(Color.parseColor(str_band[col_band_3]));
        band4_view.setBackgroundColor(Color.parseColor(str_band[col_band_4]));

        col_ppm_nr = 1;

        // val is still 0.0 here, so the text reads "0 H" with ±1% until the saved bands are
        // applied below.
        tolerantie.setText(str_Tolerantie[present_E][0]);
        // The replace turns a comma decimal separator from the locale into a point.
        value.setText(resultFormat.format(val).replace(",", ".") + " " + str_unit);

        last_E = present_E;
        value.setText( resultFormat.format(val).replace(",", ".") + " " + str_unit);
        tolerantie.setText(str_Tolerantie[present_E][0]);

        // Mode 0 is Context.MODE_PRIVATE. The keys read below are the ones onPause writes, and
        // each default equals the hard-coded default above.
        SharedPreferences settings = getSharedPreferences(file_name, 0);
        col_ppm_nr = settings.getInt("inductor_color_ppm",1);

        //init
        BAND_TITLE = settings.getString("inductor_color_BAND_TITLE","4 Band");
        // present_E is restored here, but updateValueDesplay recomputes it whenever band_nr is 3
        // or 4.
        present_E = settings.getInt("inductor_color_E", 2);
        band_nr = settings.getInt("inductor_color_band_nr", 4);
        // The fallbacks brown, black, black, brown display as 10 uH at ±1%. Each saved index must
        // lie in 0..9 because it indexes the palettes and value_band directly; anything else
        // throws ArrayIndexOutOfBoundsException.
        col_band_1 = settings.getInt("inductor_color_col_b1_nr", 1);
        col_band_2 = settings.getInt("inductor_color_col_b2_nr", 0);
        col_band_3 = settings.getInt("inductor_color_col_b3_nr", 0);
        col_band_4 = settings.getInt("inductor_color_col_b4_nr", 1);

        band1_view.setBackgroundColor(Color.parseColor(str_band[col_band_1]));
        band2_view.setBackgroundColor(Color.parseColor(str_band[col_band_2]));
        band3_view.setBackgroundColor(Color.parseColor(str_band[col_band_3]));
        band4_view.setBackgroundColor(Color.parseColor(str_band[col_band_4]));
        //set value
        val = ((col_band_1*10) + col_band_2)*1e-6 * value_band[col_band_3];
        // For 3 or 4 bands, updateValueDesplay recomputes val from the same fields, then scales it
        // to a unit and shows it with the tolerance.
        updateValueDesplay(band_nr, val);
    }//end of onCreate

    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        // The inflated menu must contain the Band item that onPrepareOptionsMenu looks up.
        inflater.inflate(R.menu.inductor_color_code_menu, menu);

        return true;
    }//end onCreateOptionsMenu

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        boolean result = true;
        switch(item.getItemId()){
            // Opens the reverse calculator on top of this one; that screen's Normal_Color_code
            // item finishes back here.
            case R.id.Reverse_Color_code:
                Intent onit = new Intent(this, inductor_color_code_reverse_calc.class);
                startActivity(onit);
                break;
            case android.R.id.home:
                finish();
                break;
            // color_menu is assigned in onPrepareOptionsMenu, which the framework runs before a
            // menu item can be chosen.
            case R.id.Band_3:
                band_nr = 3;
                BAND_TITLE = "3 Band";
                color_menu.setTitle(BAND_TITLE);
                // The 0 passed here is replaced by the value recomputed from the current bands.
                updateValueDesplay(band_nr, 0);
                break;
            case R.id.Band_4:
                band_nr = 4;
                BAND_TITLE = "4 Band";
                color_menu.setTitle(BAND_TITLE);
                updateValueDesplay(band_nr, 0);
                break;
            case R.id.help:
                Intent intent = new Intent(this, inductor_color_code_help.class);
                startActivity(intent);
                break;
            // Items not handled here go to Activity's default handling, and its return value is
            // passed on.
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }//end onOptionsItemSelected

    protected static int unsetMarker = -1;
    protected static int invalidMarker = -2;


    @Override
    protected void onPause() {
        // Saving in onPause keeps the state when the user leaves the screen; commit writes
        // synchronously before returning.
        super.onPause();

        // We need an Editor object to make preference changes.
        SharedPreferences settings = getSharedPreferences(file_name, 0);
        SharedPreferences.Editor editor = settings.edit();

        // These keys must match the ones onCreate reads; a renamed key silently falls back to its
        // default on the next start.
        editor.putInt("inductor_color_E", present_E);
        editor.putInt("inductor_color_band_nr", band_nr);
        editor.putInt("inductor_color_ppm", col_ppm_nr);

        //save
        editor.putString("inductor_color_BAND_TITLE", BAND_TITLE);

        editor.putInt("inductor_color_col_b1_nr", col_band_1);
        editor.putInt("inductor_color_col_b2_nr", col_band_2);
        editor.putInt("inductor_color_col_b3_nr", col_band_3);
        editor.putInt("inductor_color_col_b4_nr", col_band_4);

        // Commit the edits!
        editor.commit();

    }//end of onPause

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

         // Caches the Band item so onOptionsItemSelected can retitle it, and shows the current
         // mode as its title.
         color_menu = menu.findItem(R.id.Band);
        color_menu.setTitle(BAND_TITLE);
        return true;
    }

    /**
     * Repaints the swatches for the given mode, computes henries from col_band_1..3 and writes the
     * value with a unit plus the tolerance text. For band_nr 3 or 4 the val argument is
     * overwritten by the computed value; for any other count the switch matches nothing and the
     * argument is shown as passed.
     */
    void updateValueDesplay(int band_nr, double val){
        switch (band_nr){
            case 4:
                // band3_view is painted twice and the later str_band3 call wins, so band 3 shows
                // gold or silver for indices 8 and 9.
                band3_view.setBackgroundColor(Color.parseColor(str_band[col_band_3]));
                band1_view.setBackgroundColor(Color.parseColor(str_band[col_band_1]));
                band2_view.setBackgroundColor(Color.parseColor(str_band[col_band_2]));
                band3_view.setBackgroundColor(Color.parseColor(str_band3[col_band_3]));
                band4_view.setBackgroundColor(Color.parseColor(str_band4[col_band_4]));
                // The tolerance row follows band 4's color. Example: gold (8) gives row 6, ±5%.
                present_E = toleranceIndex(col_band_4);
                band3_img.setVisibility(View.VISIBLE);
                band4_img.setVisibility(View.VISIBLE);
                band3_view.setVisibility(View.VISIBLE);
                band4_view.setVisibility(View.VISIBLE);
                val = ((col_band_1*10) + col_band_2)*1e-6 * value_band[col_band_3];
                break;
            case 3:
                band3_view.setBackgroundColor(Color.parseColor(str_band[col_band_3]));
                band1_view.setBackgroundColor(Color.parseColor(str_band[col_band_1]));
                band2_view.setBackgroundColor(Color.parseColor(str_band[col_band_2]));
                band3_view.setBackgroundColor(Color.parseColor(str_band3[col_band_3]));
                // In 3-band mode the fourth image and swatch are hidden and the tolerance is fixed
                // at row 1, ±20%.
                band4_img.setVisibility(View.INVISIBLE);
                band3_view.setVisibility(View.VISIBLE);
                band4_view.setVisibility(View.INVISIBLE);
                present_E = 1;
                val = ((col_band_1*10) + col_band_2)*1e-6 * value_band[col_band_3];
                break;
        }
        // Picks the smallest unit that keeps the number at or above 1: nH below 1e-6 H, uH below
        // 1e-3 H, mH below 1 H, otherwise H. Example: 1e-5 H is under 1e-3, so it becomes 10 uH.
        if (val < 1e-6) {
            val*=1e9;
            str_unit="nH";
        }
        else if (val < 1e-3) {
            val*=1e6;
            str_unit="uH";
        }
        else if (val < 1) {
            val*=1e3;
            str_unit="mH";
        }
        else{
            str_unit="H";
        }

        tolerantie.setText(str_Tolerantie[present_E][0]);
        value.setText(resultFormat.format(val).replace(",", ".") + " " + str_unit);
    }//end of updateValueDesplay

    /**
     * Maps a fourth-band color index to its row in str_Tolerantie. Indices 5..7 show black.
     */
    private int toleranceIndex(int col){
        // Example: brown (1) gives row 2, ±1%; silver (9) passes the next test and gives row 7,
        // ±10%; green (5) reaches the final return and gets row 1, ±20%.
        if (col <= 4) return col + 1;
        if (col >= 8) return col - 2;
        return 1;
    }
}
