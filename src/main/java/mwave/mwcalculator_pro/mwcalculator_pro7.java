/*
 * Shows one page of a set of swipeable calculator launcher pages. onCreate inflates the layout,
 * reads this page's number from the page_end text view, and attaches a click listener to each
 * calculator button. Every touch also goes through dispatchTouchEvent to a SwipeGestureHandler,
 * which calls back onSwipe so the activity can start a neighbouring page activity with a slide
 * animation. The store name from the application object steers the options menu between
 * store-specific share, about, change-log and rating targets. Back needs two presses to reach the
 * home screen, with onPause cancelling a pending first press, and onStop copies files out through
 * lib each time the activity stops.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

public class mwcalculator_pro7 extends Activity implements SwipeListener {
    /**
     * Page index parsed from the layout in onCreate. onSwipe switches on it: 1 and 7 get special
     * handling, and every other value uses the default targets.
     */
    private int                   pageNumber;
    /**
     * Set by the first back press and cleared in onPause, so the second press only leaves the app
     * if the activity stayed in the foreground between the two presses.
     */
    private boolean               exitArmed = false;
    public  String                backText;
    /**
     * Read from the application object in onCreate. onOptionsItemSelected calls equals on it, so
     * it must be non-null before any menu item is chosen.
     */
    private String                storeName;
    private SwipeGestureHandler   touchHandler;
    public  String                sharedPrefsName;
    public  String                subDirName;
    /**
     * Created once in onCreate and reused; its text is replaced before each show.
     */
    Toast                         toast;
    private TextView              pageEnd;


    @Override		// Switch to the neighbouring page on a detected swipe
    public final void onSwipe(int direction) {
        Intent      intent = new Intent();

        switch (pageNumber) {
            // Page 1 ignores every swipe direction.
            case 1 :
            break;

            // On page 7, direction 3 opens mwcalculator_pro instead of mwcalculator_pro8, while
            // direction 4 still opens mwcalculator_pro6.
            case 7 : switch (direction) {
                case 3:
                    intent.setClass(this, mwcalculator_pro.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_left,R.anim.slide_left);
                    break;
                case 4: intent.setClass(this, mwcalculator_pro6.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_right, R.anim.slide_right);
                    break;
            }
            break;

            // Any page number other than 1 or 7 uses mwcalculator_pro8 and mwcalculator_pro6 as
            // targets.
            default:  switch (direction) {
                case 3:  intent.setClass(this, mwcalculator_pro8.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_left, R.anim.slide_left);
                    break;
                case 4: intent.setClass(this, mwcalculator_pro6.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_right, R.anim.slide_right);
                    break;
            }
            break;
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every event reaches the handler before normal dispatch, so a swipe is seen even when it
        // starts on a button that consumes the touch. The return value still comes from the
        // standard dispatch, so button clicks behave as usual.
        touchHandler.handleTouch(event);

        return super.dispatchTouchEvent(event);
    }


    @Override
    public void onBackPressed() {
        // Second press: starts the home screen with a MAIN/HOME intent. This activity is not
        // finished here.
        if (exitArmed) {
            Intent    intent = new Intent(Intent.ACTION_MAIN);

            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            // First press only arms the exit and shows the BACK_TEXT hint. super.onBackPressed is
            // never called, so the default back behaviour never runs.
            exitArmed = true;
            toast.setText(backText);
            toast.show();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, which is why this branch comes
        // before the layout is inflated. On newer versions the action bar is kept, and its home
        // button leads to the android.R.id.home menu case.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // Makes the action bar icon clickable
            getActionBar().setHomeButtonEnabled(true);
        } else {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        // Must come before every findViewById below; without it those lookups return null and the
        // listener calls throw.
        setContentView(R.layout.main7_n);
        // The shared-prefs name and subdirectory read here are used only by the file copy in
        // onStop.
        sharedPrefsName = getResources().getString(R.string.SHARED_PREFS);
        subDirName = getResources().getString(R.string.SUB_DIR);

        // Placeholder text, since onBackPressed sets backText before each show. Gravity centres
        // the hint on screen.
        toast = Toast.makeText(this, "Hello", Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);

        pageEnd = (TextView) findViewById(R.id.page_end);
        // Integer.valueOf throws NumberFormatException unless page_end holds a plain integer, so
        // the layout must carry a number there.
        pageNumber = Integer.valueOf(pageEnd.getText().toString());
        storeName = ((global_var) this.getApplication()).getMarketName();
        backText = getResources().getString(R.string.BACK_TEXT);
        // Must exist before the first touch arrives, because dispatchTouchEvent calls it without a
        // null check.
        touchHandler = new SwipeGestureHandler(this, this);


        ((ImageButton)findViewById(R.id.button_IP3)).
                setOnClickListener(new Ip3ClickListener(this));


        ((ImageButton) findViewById(R.id.button_siw_calc)).
                setOnClickListener(new SiwCalcListener(this));

        ((ImageButton) findViewById(R.id.button_inductor_toroid)).
                setOnClickListener(new InductorToroidClickListener(this));

        ((ImageButton)findViewById(R.id.button_rlc_filter)).
                setOnClickListener(new RlcFilterClickListener(this));

        ((ImageButton)findViewById(R.id.button_helical_antenna)).
                setOnClickListener(new HelicalAntennaClickListener(this));
        ((ImageButton)findViewById(R.id.button_patch_antenna)).
                setOnClickListener(new PatchAntennaClickListener(this));

        ((ImageButton)findViewById(R.id.button_peak2rms)).
                setOnClickListener(new Peak2RmsClickListener(this));

        ((ImageButton)findViewById(R.id.button_doherty_pa)).
                setOnClickListener(new DohertyPaListener(this));

        ((ImageButton)findViewById(R.id.button_ohms_law_main)).
                setOnClickListener(new OhmsLawClickListener(this));


        ((ImageButton)findViewById(R.id.button_doherty3_pa)).
                setOnClickListener(new Doherty3PaClickListener(this));
        ((ImageButton)findViewById(R.id.button_doherty3_novel_pa)).
                setOnClickListener(new Doherty3NovelPaClickListener(this));

        ((ImageButton)findViewById(R.id.button_power_add)).
                setOnClickListener(new PowerAddClickListener(this));

        ((ImageButton)findViewById(R.id.button_cavity_main)).
                setOnClickListener(new CavityClickListener(this));

        ((ImageButton)findViewById(R.id.button_thin_film_resistor_main)).
                setOnClickListener(new ThinFilmResistorClickListener(this));

        ((ImageButton)findViewById(R.id.button_mitered_bend)).
                setOnClickListener(new MiteredBendClickListener(this));

        ((ImageButton)findViewById(R.id.button_wilkinson)).
                setOnClickListener(new WilkinsonClickListener(this));

        ((ImageButton)findViewById(R.id.button_skin_depth)).
                setOnClickListener(new SkinDepthCalcClickListener(this));

        ((ImageButton)findViewById(R.id.button_PI_T_network_matching)).
                setOnClickListener(new PiTNetworkMatchingClickListener(this));

        ((ImageButton)findViewById(R.id.button_lcr_parallel2series)).
                setOnClickListener(new LcrParallelToSeriesClickListener(this));

        ((ImageButton)findViewById(R.id.button_l_network_matching)).
                setOnClickListener(new LNetworkMatchingClickListener(this));

        ((ImageButton)findViewById(R.id.button_wavelength)).
                setOnClickListener(new WavelengthClickListener(this));

        ((ImageButton)findViewById(R.id.button_waveguide_calc)).
                setOnClickListener(new WaveguideCalcClickListener(this));
        ((ImageButton)findViewById(R.id.button_waveguide_circular_calc)).
                setOnClickListener(new WaveguideCircularCalcClickListener(this));

        ((ImageButton)findViewById(R.id.button_reflection_attenuator)).
                setOnClickListener(new ReflectionAttenuatorClickListener(this));

        ((ImageButton)findViewById(R.id.button_balanced_attenuator)).
                setOnClickListener(new BalancedAttenuatorClickListener(this));


        ((ImageButton)findViewById(R.id.button_bridged_T_attenuator)).
                setOnClickListener(new BridgedTAttenuatorClickListener(this));

        ((ImageButton)findViewById(R.id.button_coupled_mstrip)).
                setOnClickListener(new CoupledMstripClickListener(this));

        ((ImageButton)findViewById(R.id.button_potential_divider_main)).
                setOnClickListener(new PotentialDividerClickListener(this));

        ((ImageButton)findViewById(R.id.button_led_resistor)).
                setOnClickListener(new LedResistorClickListener(this));

        ((ImageButton)findViewById(R.id.button_opamp_main)).
                setOnClickListener(new OpampClickListener(this));

        ((ImageButton)findViewById(R.id.button_inductor_charge)).
                setOnClickListener(new InductorChargeClickListener(this));
        ((ImageButton)findViewById(R.id.button_capacitor_charge)).
                setOnClickListener(new CapacitorChargeClickListener(this));

        ((ImageButton)findViewById(R.id.button_resistor_color_code)).
                setOnClickListener(new ResistorColorCodeClickListener(this));

        ((ImageButton)findViewById(R.id.button_resistor_smd_code)).
                setOnClickListener(new ResistorSmdCodeClickListener(this));
        ((ImageButton)findViewById(R.id.button_capacitor_smd_code)).
                setOnClickListener(new CapacitorSmdCodeClickListener(this));

        ((ImageButton)findViewById(R.id.button_inductor_color_code)).
                setOnClickListener(new InductorColorCodeClickListener(this));

        ((ImageButton)findViewById(R.id.button_trace_width)).
                setOnClickListener(new TraceWidthClickListener(this));

        ((ImageButton)findViewById(R.id.reverse_series_parallel)).
                setOnClickListener(new ReverseSeriesParallelClickListener(this));

        ((ImageButton)findViewById(R.id.series_parallel)).
                setOnClickListener(new SeriesParallelClickListener(this));


        ((Button) findViewById(R.id.button1)).setOnClickListener(new Button1ClickListener(this));
        ((Button) findViewById(R.id.button2)).setOnClickListener(new Button2ClickListener(this));
        ((Button) findViewById(R.id.button3)).setOnClickListener(new Button3ClickListener(this));
        ((Button) findViewById(R.id.button4)).setOnClickListener(new Button4ClickListener(this));
        ((Button) findViewById(R.id.button5)).setOnClickListener(new Button5ClickListener(this));
        ((Button) findViewById(R.id.button6)).setOnClickListener(new Button6ClickListener(this));
        ((Button) findViewById(R.id.button7)).setOnClickListener(new Button7ClickListener(this));
        ((Button) findViewById(R.id.button8)).setOnClickListener(new Button8ClickListener(this));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // super runs first so base-class items are kept. Returning true makes the inflated menu
        // visible.
        super.onCreateOptionsMenu(menu);

        /* Create Option Menu	*/
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.mwcalculator_menu, menu);
        return true;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hands the layout's RootView to lib.removeDrawables once the activity is being destroyed.
        lib.removeDrawables(findViewById(R.id.RootView));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled case replaces this starting intent, so the case bodies alone decide the
        // action.
        Intent		    intent = new Intent(Intent.ACTION_VIEW);

        // Handle item selection
        switch (item.getItemId()) {
            // Three outcomes by store name. The first checked value shares its own store-specific
            // text, the second shares nothing, and every other value shares SHARED_TEXT. All three
            // return true, so the item counts as handled even when nothing is sent.
            case R.id.Share:    if(storeName.equals("AMAZON")) {
                /* Share intent	*/
                intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                String shareBody = getString(R.string.SHARED_TEXT_AMAZON);
                intent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.SHARED_SUBJECT));
                intent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(intent, "Share"));
            } else if(!storeName.equals("SAMSUNG")) {
                /* SAMSUNG	does not share apps */
                /* Share intent	*/
                intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                String shareBody = getString(R.string.SHARED_TEXT);
                intent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.SHARED_SUBJECT));
                intent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(intent, "Share"));
            }

                return true;

            // The action bar home button opens the vendor web page in a browser instead of moving
            // within the app.
            case android.R.id.home:
                intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setData(Uri.parse("http://www.app-vendor.example"));
                startActivity(intent);
                return true;

            // Opens main_index on top of this page; this page stays beneath it.
            case R.id.index :   intent =
                    new Intent(mwcalculator_pro7.this,
                            main_index.class);
                startActivity(intent);
                return true;

            // The first checked store value gets its own about activity, and any value matching
            // neither literal gets main_about. The change-log case below follows the same
            // three-way choice.
            case R.id.About:   if(storeName.equals("AMAZON")) {
                intent = new Intent(mwcalculator_pro7.this, main_about_amazon.class);
            } else if(storeName.equals("SAMSUNG")) {
                intent = new Intent(Intent.ACTION_VIEW);
            } else {
                intent = new Intent(mwcalculator_pro7.this, main_about.class);
            }
                startActivity(intent);
                return true;

            case R.id.Change_log: if(storeName.equals("AMAZON")) {
                intent = new Intent(mwcalculator_pro7.this, change_log_amazon.class);
            } else if(storeName.equals("SAMSUNG")) {
                intent = new Intent(Intent.ACTION_VIEW);
            } else {
                intent = new Intent(mwcalculator_pro7.this, change_log.class);
            }
                startActivity(intent);
                return true;

            // The first store value gets a web link to its store page. The default case uses a
            // market: URI, which the platform hands to whichever installed app handles that
            // scheme.
            case R.id.Rate: if(storeName.equals("AMAZON")) {
                intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=mwave.mwcalculator_pro"));
            } else if(storeName.equals("SAMSUNG")) {
                intent = new Intent(Intent.ACTION_VIEW);
            } else {
                intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=mwave.mwcalculator_pro"));
            }
                startActivity(intent);
                return true;

            case R.id.More_Apps:
                if(storeName.equals("AMAZON")) {
                    intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=mwave.mwcalculator_pro&showAll=1"));
                } else  if(storeName.equals("SAMSUNG")) {
                    intent = new Intent(Intent.ACTION_VIEW);
                } else {
                    // Same split as the rating case, but the default builds a publisher search URI
                    // instead of a single app page.
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:app-vendor.example"));
                }
                startActivity(intent);
                return true;

            // The message/rfc822 type limits the chooser to apps that handle email; recipient,
            // subject and opening text are prefilled.
            case R.id.Comments_Requests:    intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"info@app-vendor.example"});
                intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Comments & Requests");
                intent.putExtra(android.content.Intent.EXTRA_TEXT, "Hello Sam,");
                intent.setType("message/rfc822");
                startActivity(Intent.createChooser(intent, "Choose an Email client :"));
                return true;

            // Opens the tutorials web page in a browser.
            case R.id.Tutorials_Examples:   intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://www.app-vendor.example/joomla/index.php/tutorials"));
                startActivity(intent);
                return true;

            default:
                // Unhandled ids go to the base implementation, which returns false so the system
                // keeps processing the selection.
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Clears a pending first back press whenever the activity leaves the foreground, so coming
        // back later needs two presses again.
        exitArmed = false;
    }


    @Override
    protected void onStop() {
        super.onStop();

        // Runs on every stop, not only on exit. A new lib instance does the copy each time, using
        // the shared-prefs name and subdirectory read from resources in onCreate.
        new lib().copyFilesToExternal("", sharedPrefsName, subDirName);
    }
}
