/*
 * Hosts page eight of a swipeable menu of calculator shortcuts. onCreate loads the layout, reads
 * this page's number from a TextView in it, builds a reusable toast and a swipe gesture handler,
 * and attaches a click listener to each menu and control button. Every touch passes through
 * dispatchTouchEvent into the gesture handler, and the activity implements SwipeListener so that
 * onSwipe can turn a heading into a page change with a slide animation. Back presses use a
 * two-step exit guarded by doubleBack, which onPause clears. The options menu launches pages,
 * choosers and activities, several of them picked by the store variant read in onCreate.
 */
package mwave.mwcalculator_pro;

import android.app.ActionBar;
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

public class mwcalculator_pro8 extends Activity implements SwipeListener {
	/**
	 * Parsed from the page_end TextView in onCreate; onSwipe switches on it to decide which
	 * neighbours a swipe may reach.
	 */
	private int pageNumber;
	/**
	 * Resource strings read in onCreate and passed to the external copy in onStop; they are null
	 * until onCreate has run.
	 */
	public String prefsName, subDirName;
	/**
	 * Market name from the application object; onOptionsItemSelected calls equals on it, so it
	 * must be non-null before any menu item is handled.
	 */
	private String storeVariant;
	private SwipeGestureHandler gestHandler;
	/**
	 * One toast is created in onCreate and reused, so repeated back presses update the same toast
	 * instead of stacking new ones.
	 */
	Toast toast;
	private TextView textPage;
	/**
	 * True after the first back press; a second press while it is still true leaves for the home
	 * screen, and onPause sets it back to false.
	 */
	private boolean doubleBack = false;
	/**
	 * Message shown by the first back press, loaded from the BACK_TEXT resource in onCreate.
	 */
	public String toastBack;
	
	// ############################################################################
	// Swipe event handler
	@Override
	public final void onSwipe(int heading) {

		// A single intent is reused by whichever branch runs; when no branch matches, it is never
		// started.
		Intent intent = new Intent();

		// ----------------------------------------------------------------------
		// swipe navigation based on page number
		switch (pageNumber) {

		//
		// left-most page: no swipe navigation
		case 1:
			// Page 1 ignores every heading, so no activity starts from here.
			break;

		//
		// right-most page: swiping left wraps around to the first page
		case 8:
			// Heading 4 goes back to page seven and heading 3 goes to the first page,
			// mwcalculator_pro. For example, a layout text of "8" gives pageNumber 8, and a
			// heading-3 swipe then opens the first page.
			switch (heading) {

			// right --> to previous page
			case 4:
				intent.setClass(this, mwcalculator_pro7.class);
				startActivity(intent);
				// The same animation resource is passed as both the enter and the exit transition.
				overridePendingTransition(R.anim.slide_right, R.anim.slide_right);
				break;

			// left --> to next page
			case 3:
				intent.setClass(this, mwcalculator_pro.class);
				startActivity(intent);
				overridePendingTransition(R.anim.slide_left, R.anim.slide_left);
				break;
			}
			break;

		//
		// all other pages
		default:
			// Any other page number uses the same targets as page 8: page seven for heading 4 and
			// the first page for heading 3. Any other heading does nothing.
			switch (heading) {

			// right --> to previous page
			case 4:
				intent.setClass(this, mwcalculator_pro7.class);
				startActivity(intent);
				overridePendingTransition(R.anim.slide_right, R.anim.slide_right);
				break;

			// left --> to next page
			case 3:
				intent.setClass(this, mwcalculator_pro.class);
				startActivity(intent);
				overridePendingTransition(R.anim.slide_left, R.anim.slide_left);
				break;
			}
			break;

		}
		
		// ----------------------------------------------------------------------
	}
	// ############################################################################

	// ############################################################################
	// Touch event handler
	@Override
	public boolean dispatchTouchEvent(MotionEvent me) {
		// Every event goes to the gesture handler before normal dispatch, so swipes are seen even
		// when they start over a button.
		gestHandler.handleTouch(me);
		// Returning the superclass result keeps ordinary view handling, so buttons still receive
		// their clicks.
		return super.dispatchTouchEvent(me);
	}	
	// ############################################################################
	
  // ############################################################################
  // Back key pressed
  @Override
        public void onBackPressed() {
                // Second press: starts the home screen with an ACTION_MAIN intent in the HOME
                // category. This activity is not finished; it is only moved behind the launcher.
                if (doubleBack) {
                        Intent startMain = new Intent(Intent.ACTION_MAIN);
                        startMain.addCategory(Intent.CATEGORY_HOME);
                        startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(startMain);

                        return;
                }
                // First press only arms the flag and shows the hint. super.onBackPressed is never
                // called, so back never finishes this activity the default way.
                this.doubleBack = true;
                toast.setText(toastBack);
                toast.show();
        }
  // ############################################################################	

	// ############################################################################
	// onCreate method.
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// ------------------------------------------------------------------------
		// toggle on/off action bar or window title based on android version found
		if (Build.VERSION.SDK_INT >= 14) {
			// use ActionBar for Android version 14 (ICS) or higher 
			ActionBar ab = getActionBar();
			// Makes the top-left corner of the action bar clickable; its clicks arrive in
			// onOptionsItemSelected as android.R.id.home.
			ab.setHomeButtonEnabled(true); // activate the ActionBar top left corner as a button 
		} else {
			// hide window title for older versions
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		
		// ------------------------------------------------------------------------
		// load layout from xml file
		setContentView(R.layout.main8_n);
		
		// ------------------------------------------------------------------------
		// get application/package specific shared preferences name
		prefsName = getResources().getString(R.string.SHARED_PREFS);
		// Both names are read once here and used later only by onStop.
		subDirName = getResources().getString(R.string.SUB_DIR);
		
		// ------------------------------------------------------------------------
		// init toast object
		toast = Toast.makeText(this, "Hello", Toast.LENGTH_LONG);
		// The "Hello" text is a placeholder that setText replaces before every show in
		// onBackPressed.
		toast.setGravity(Gravity.CENTER, 0, 0);
		// Loaded now so onBackPressed only has to set the text.
		toastBack = getResources().getString(R.string.BACK_TEXT);
		
		// ------------------------------------------------------------------------
		// initialize gesture handler for swiping
		gestHandler = new SwipeGestureHandler(this, this);

		// ------------------------------------------------------------------------
		// read page number from layout and get store variant
		 textPage = (TextView) findViewById(R.id.page_end);
		 // The page number comes from the layout text. Text of "8" gives 8, while non-numeric text
		 // makes Integer.valueOf throw NumberFormatException, so onCreate fails.
		 pageNumber = Integer.valueOf(textPage.getText().toString());
		 // The cast requires the application class to be global_var; otherwise a
		 // ClassCastException is thrown here.
		 storeVariant = ((global_var)this.getApplication()).getMarketName();
		
		
		// ------------------------------------------------------------------------
		// add an onClickListener for all buttons of the main menu
		
		ImageButton ib = (ImageButton) findViewById(R.id.button_IP3);
		// Each button below gets its own listener object built with this activity. An id absent
		// from main8_n makes findViewById return null, and the next setOnClickListener call
		// throws.
		ib.setOnClickListener(new OpenIp3Listener(mwcalculator_pro8.this));
		ib = (ImageButton) findViewById(R.id.button_inductor_toroid);
		ib.setOnClickListener(new OpenInductorToroidListener(mwcalculator_pro8.this));
		ib = (ImageButton) findViewById(R.id.button_rlc_filter);
		ib.setOnClickListener(new OpenRlcFilterCalc(mwcalculator_pro8.this));
		ib = (ImageButton) findViewById(R.id.button_helical_antenna);
		ib.setOnClickListener(new OpenHelicalAntennaListener(mwcalculator_pro8.this));
		ib = (ImageButton) findViewById(R.id.button_patch_antenna);
		ib.setOnClickListener(new OpenPatchAntennaListener(mwcalculator_pro8.this));
		ib = (ImageButton) findViewById(R.id.button_peak2rms);
		ib.setOnClickListener(new OpenPeak2RmsListener(mwcalculator_pro8.this));
		ib = (ImageButton) findViewById(R.id.button_doherty_pa);
		ib.setOnClickListener(new OpenDohertyPaListener(mwcalculator_pro8.this));
		ib = (ImageButton) findViewById(R.id.button_ohms_law_main);
		ib.setOnClickListener(new OpenOhmsLawListener(mwcalculator_pro8.this));
		ib = (ImageButton) findViewById(R.id.button_doherty3_pa);
		ib.setOnClickListener(new OpenDoherty3PaListener(mwcalculator_pro8.this));
		ib = (ImageButton) findViewById(R.id.button_doherty3_novel_pa);
		ib.setOnClickListener(new OpenDoherty3NovelPaListener(mwcalculator_pro8.this));
		ib = (ImageButton) findViewById(R.id.button_power_add);
		ib.setOnClickListener(new OpenPowerAddListener(mwcalculator_pro8.this));
		ib = (ImageButton) findViewById(R.id.button_cavity_main);
		ib.setOnClickListener(new OpenCavityListener(mwcalculator_pro8.this));
		ib = (ImageButton) findViewById(R.id.button_thin_film_resistor_main);
		ib.setOnClickListener(new OpenThinFilmResistorListener(mwcalculator_pro8.this));
		ib = (ImageButton) findViewById(R.id.button_mitered_bend);
		ib.setOnClickListener(new OpenMiteredBendListener(mwcalculator_pro8.this));
		ib = (ImageButton) findViewById(R.id.button_wilkinson);
		ib.setOnClickListener(new OpenWilkinsonListener(mwcalculator_pro8.this));
		ib = (ImageButton) findViewById(R.id.button_skin_depth);
		ib.setOnClickListener(new OpenSkinDepthListener(mwcalculator_pro8.this));
		ib = (ImageButton) findViewById(R.id.button_PI_T_network_matching);
		ib.setOnClickListener(new OpenPiTNetworkListener(mwcalculator_pro8.this));
		ib = (ImageButton) findViewById(R.id.button_lcr_parallel2series);
		ib.setOnClickListener(new OpenLcrParallelToSeriesListener(mwcalculator_pro8.this));
		ib = (ImageButton) findViewById(R.id.button_l_network_matching);
		ib.setOnClickListener(new OpenLNetworkListener(mwcalculator_pro8.this));
		ib = (ImageButton) findViewById(R.id.button_wavelength);
		ib.setOnClickListener(new OpenWavelengthListener(mwcalculator_pro8.this));
		ib = (ImageButton) findViewById(R.id.button_waveguide_calc);
		ib.setOnClickListener(new OpenWaveguideListener(mwcalculator_pro8.this));
		ib = (ImageButton) findViewById(R.id.button_waveguide_circular_calc);
		ib.setOnClickListener(new OpenWaveguideCircularCalc(mwcalculator_pro8.this));
		ib = (ImageButton) findViewById(R.id.button_reflection_attenuator);
		ib.setOnClickListener(new OpenReflectionAttenuatorCalc(mwcalculator_pro8.this));
		ib = (ImageButton) findViewById(R.id.button_balanced_attenuator);
		ib.setOnClickListener(new OpenBalancedAttenuatorCalc(mwcalculator_pro8.this));
		ib = (ImageButton) findViewById(R.id.button_bridged_T_attenuator);
		ib.setOnClickListener(new OpenBridgedTAttenuatorCalc(mwcalculator_pro8.this));
		ib = (ImageButton) findViewById(R.id.button_coupled_mstrip);
		ib.setOnClickListener(new OpenCoupledMstripCalc(mwcalculator_pro8.this));
		ib = (ImageButton) findViewById(R.id.button_potential_divider_main);
		ib.setOnClickListener(new OpenPotentialDividerCalc(mwcalculator_pro8.this));
		ib = (ImageButton) findViewById(R.id.button_led_resistor);
		ib.setOnClickListener(new OpenLedResistorCalc(mwcalculator_pro8.this));
		ib = (ImageButton) findViewById(R.id.button_opamp_main);
		ib.setOnClickListener(new OpenOpampList(mwcalculator_pro8.this));
		ib = (ImageButton) findViewById(R.id.button_inductor_charge);
		ib.setOnClickListener(new OpenInductorChargeCalc(mwcalculator_pro8.this));
		ib = (ImageButton) findViewById(R.id.button_resistor_color_code);
		ib.setOnClickListener(new OpenResistorColorCodeCalc(mwcalculator_pro8.this));
		ib = (ImageButton) findViewById(R.id.button_resistor_smd_code);
		ib.setOnClickListener(new OpenResistorSmdCodeCalc2(mwcalculator_pro8.this));
		ib = (ImageButton) findViewById(R.id.button_capacitor_smd_code);
		ib.setOnClickListener(new OpenCapacitorSmdCodeCalc(mwcalculator_pro8.this));
		ib = (ImageButton) findViewById(R.id.button_capacitor_charge);
		ib.setOnClickListener(new OpenCapacitorChargeListener(mwcalculator_pro8.this));
		ib = (ImageButton) findViewById(R.id.button_siw_calc);
		ib.setOnClickListener(new OpenSiwCalcListener(mwcalculator_pro8.this));
		ib = (ImageButton) findViewById(R.id.button_fresnel_zone);
		ib.setOnClickListener(new OpenFresnelZoneListener(mwcalculator_pro8.this));
		ib = (ImageButton) findViewById(R.id.button_lumped_distibuted);
		ib.setOnClickListener(new OpenLumpedDistributedListener(mwcalculator_pro8.this));
		ib = (ImageButton) findViewById(R.id.button_attenuator);
		ib.setOnClickListener(new OpenAttenuatorListener(mwcalculator_pro8.this));
		ib = (ImageButton) findViewById(R.id.button_L_attenuator);
		ib.setOnClickListener(new OpenLAttenuatorListener(mwcalculator_pro8.this));
		ib = (ImageButton) findViewById(R.id.button_inductor_color_code);
		ib.setOnClickListener(new OpenInductorColorCodeListener(mwcalculator_pro8.this));
		ib = (ImageButton) findViewById(R.id.button_trace_width);
		ib.setOnClickListener(new OpenTraceWidthListener(mwcalculator_pro8.this));
		ib = (ImageButton) findViewById(R.id.reverse_series_parallel);
		ib.setOnClickListener(new OpenReverseSeriesParallelListener(mwcalculator_pro8.this));
		ib = (ImageButton) findViewById(R.id.series_parallel);
		ib.setOnClickListener(new OpenSeriesParallelListener(mwcalculator_pro8.this));
		
		// ------------------------------------------------------------------------
		// add an onClickListener for all control buttons of the main menu
		
		Button bt = (Button) findViewById(R.id.button1);
		// The eight numbered control buttons each get a matching listener class, wired the same
		// way as the image buttons above.
		bt.setOnClickListener(new OpenButton1Listener(mwcalculator_pro8.this));
		bt = (Button) findViewById(R.id.button2);
		bt.setOnClickListener(new OpenButton2Listener(mwcalculator_pro8.this));
		bt = (Button) findViewById(R.id.button3);
		bt.setOnClickListener(new OpenButton3Listener(mwcalculator_pro8.this));
		bt = (Button) findViewById(R.id.button4);
		bt.setOnClickListener(new OpenButton4Listener(mwcalculator_pro8.this));
		bt = (Button) findViewById(R.id.button5);
		bt.setOnClickListener(new OpenButton5Listener(mwcalculator_pro8.this));
		bt = (Button) findViewById(R.id.button6);
		bt.setOnClickListener(new OpenButton6Listener(mwcalculator_pro8.this));
		bt = (Button) findViewById(R.id.button7);
		bt.setOnClickListener(new OpenButton7Listener(mwcalculator_pro8.this));
		bt = (Button) findViewById(R.id.button8);
		bt.setOnClickListener(new OpenButton8Listener(mwcalculator_pro8.this));
	}
	// ############################################################################
	
	
        // ############################################################################
        // Create a menu from an xml file
        @Override
        public boolean onCreateOptionsMenu(Menu menu) {
                // The menu is inflated after the superclass has added its items, and returning
                // true makes the menu show.
                super.onCreateOptionsMenu(menu);
                MenuInflater mi = getMenuInflater();
                mi.inflate(R.menu.mwcalculator_menu, menu);
                return true;
        }
	// ############################################################################
	
	
        // ############################################################################
        // onDestroy method.
        @Override
        public void onDestroy() {
                // Drawables are released from the RootView tree after the superclass teardown, so
                // views on this page no longer hold their images.
                super.onDestroy();
                
                // free up memory of all drawables used
                lib.removeDrawables(findViewById(R.id.RootView));
        }
        // ############################################################################


	// ############################################################################
	// Listen for menu item selection
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Set by every handled case to true; unhandled ids take the superclass result instead.
		boolean bFlag;
		switch (item.getItemId()) {
		// This is the action-bar corner enabled in onCreate; it opens the publisher web page in a
		// viewer, with CLEAR_TOP added to the intent.
		case android.R.id.home:
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i.setData(Uri.parse("http://www.publisher.example"));
			startActivity(i);
			bFlag = true;
			break;
		case R.id.About:
			Intent myIntent = null;
			// The store variant selects the about screen: one variant gets its own about activity,
			// a second gets a bare VIEW intent, and any other value gets main_about.
			if (storeVariant.equals("AMAZON")) {
				myIntent = new Intent(mwcalculator_pro8.this, main_about_amazon.class);
			}else if (storeVariant.equals("SAMSUNG")) {
				myIntent = new Intent(Intent.ACTION_VIEW);
			}else{
				myIntent = new Intent(mwcalculator_pro8.this, main_about.class);
			}
			startActivity(myIntent);
			bFlag = true;
			break;
		case R.id.index:
			Intent myIntent4 = new Intent(mwcalculator_pro8.this, main_index.class);
			startActivity(myIntent4);
			bFlag = true;
			break;
		case R.id.Share:
			// Two branches share the text with a chooser. They differ only in the EXTRA_TEXT
			// resource. For the SAMSUNG variant no chooser is shown, but the item still counts as
			// handled.
			if (storeVariant.equals("AMAZON")) {
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.SHARED_SUBJECT));
				sharingIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.SHARED_TEXT_AMAZON));
				startActivity(Intent.createChooser(sharingIntent, "Share"));
			}else if (!storeVariant.equals("SAMSUNG")) {
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.SHARED_SUBJECT));
				sharingIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.SHARED_TEXT));
				startActivity(Intent.createChooser(sharingIntent, "Share"));
			}
			bFlag = true;
			break;
		case R.id.More_Apps:
			Intent myIntent2 = new Intent(Intent.ACTION_VIEW);
			// The store variant chooses the data URI: a store web link for one variant and a
			// market search URI for the default case. The intent is started after the branch
			// either way.
			if (storeVariant.equals("AMAZON")) {
				myIntent2.setData(Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=mwave.mwcalculator_pro&showAll=1"));
			}else if (!storeVariant.equals("SAMSUNG")) {
				myIntent2.setData(Uri.parse("market://search?q=pub:publisher-site.example"));
			}
			startActivity(myIntent2);
			bFlag = true;
			break;
		case R.id.Rate:
			Intent myIntent3 = new Intent(Intent.ACTION_VIEW);
			// Same variant split as More_Apps, pointing to this package's listing page.
			if (storeVariant.equals("AMAZON")) {
				myIntent3.setData(Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=mwave.mwcalculator_pro"));
			}else if (!storeVariant.equals("SAMSUNG")) {
				myIntent3.setData(Uri.parse("market://details?id=mwave.mwcalculator_pro"));
			}
			startActivity(myIntent3);
			bFlag = true;
			break;
		case R.id.Change_log:
			Intent myIntent5 = new Intent(Intent.ACTION_VIEW);
			// The store variant chooses which change-log activity replaces the VIEW intent created
			// on the line above.
			if (storeVariant.equals("AMAZON")) {
				myIntent5 = new Intent(mwcalculator_pro8.this, change_log_amazon.class);
			}else if (!storeVariant.equals("SAMSUNG")) {
				myIntent5 = new Intent(mwcalculator_pro8.this, change_log.class);
			}
			startActivity(myIntent5);
			bFlag = true;
			break;
		case R.id.Tutorials_Examples:
			Intent myIntent6 = new Intent(Intent.ACTION_VIEW);
			// Opens the tutorials page in a viewer for every store variant.
			myIntent6.setData(Uri.parse("http://www.publisher-site.example/joomla/index.php/tutorials" ) );
			startActivity(myIntent6);
			bFlag = true;
			break;
		case R.id.Comments_Requests:	
			final Intent myIntent7 = new Intent(android.content.Intent.ACTION_SEND);
			myIntent7.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {"info@publisher-site.example"});
			myIntent7.putExtra(android.content.Intent.EXTRA_SUBJECT,"Comments & Requests");
			myIntent7.putExtra(android.content.Intent.EXTRA_TEXT, "Hello Alex,");
			// The message/rfc822 type limits the chooser to apps that handle email. Recipient,
			// subject and greeting are filled in beforehand.
			myIntent7.setType("message/rfc822");
			startActivity(Intent.createChooser(myIntent7, "Choose an Email client :"));
			bFlag = true;
			break;
		default:
			// Ids not handled above fall through to the platform default.
			bFlag = super.onOptionsItemSelected(item);
		}
		return bFlag;
	}
	// ############################################################################
	
        // ############################################################################
        // onPause method.
        @Override
        protected void onPause() {
                // Clearing the flag here means leaving this page, for example after the home jump,
                // rearms the two-step back exit.
                super.onPause();

                // reset double back for exit lock
                doubleBack = false;
        }
        // ############################################################################
	
	// ############################################################################
	// onStop method.
        @Override
        protected void onStop() {
                // Each time the activity stops, the settings files named by prefsName are copied
                // into the subDirName folder on external storage. This needs the two names from
                // onCreate to be set already.
                super.onStop();

                // copy settings files to external dir
                new lib().copyFilesToExternal("", prefsName, subDirName);
        }
        // ############################################################################
        
}
