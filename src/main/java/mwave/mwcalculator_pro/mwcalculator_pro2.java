/*
 * Acts as one page of a swipeable launcher menu: onCreate binds dozens of image buttons to
 * listener objects that open calculators, and binds eight category buttons to their own listeners.
 * Each listener receives this activity. Every touch passes through dispatchTouchEvent to a
 * SwipeGestureHandler, which reports swipes back through onSwipe; the page number read from the
 * layout then picks which neighbouring page activity to start. The options menu opens web pages,
 * an index, and about, share, rating and change-log screens, choosing targets by the store name
 * the application object reports. Back must be pressed twice to reach the home screen, with
 * onPause clearing the first press, and onStop passes prefsName and subDir to
 * lib.copyFilesToExternal each time the page stops.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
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

/**
 * The activity is both the Context handed to SwipeGestureHandler and its listener, so swipe
 * callbacks come back to onSwipe on this same object.
 */
public class mwcalculator_pro2 extends Activity implements SwipeListener {
	/**
	 * Created in onCreate; dispatchTouchEvent uses it on every touch, so it must exist before any
	 * touch reaches the activity.
	 */
	private SwipeGestureHandler touchHandler;
	/**
	 * Text view in the layout whose text is parsed into pageNumber; its content must be a plain
	 * integer string.
	 */
	private TextView pageEnd;
	/**
	 * Page position comes from the layout rather than the code, so onSwipe behaves by whichever
	 * layout is loaded: 1 disables swiping, 2 sends both directions to mwcalculator_pro, and any
	 * other value moves between mwcalculator_pro and mwcalculator_pro3.
	 */
	private int pageNumber;
	/**
	 * A single toast instance is reused for every back press; its text is replaced just before it
	 * is shown.
	 */
	Toast exitToast;
	/**
	 * Set by the first back press and cleared in onPause; when true, the next back press leaves
	 * for the home screen.
	 */
	private boolean backPressed = false;
	/**
	 * Store name from the application object, compared in onOptionsItemSelected to pick per-store
	 * targets; equals is called on it there, so it has to be non-null.
	 */
	private String marketStore;
	/**
	 * Read from string resources in onCreate and handed to lib.copyFilesToExternal in onStop.
	 */
	public String prefsName, subDir;
	public String backPressMessage;
	
	/**
	 * Example: with pageNumber 3 the default branch runs, so gesture 3 starts mwcalculator_pro3
	 * with slide_left and gesture 4 starts mwcalculator_pro with slide_right. Any other gesture
	 * value matches no case and nothing happens. The intent is built up front but only started in
	 * a matching case.
	 */
	@Override
	public void onSwipe(int gesture) {
		Intent goingIntent = new Intent();
		switch(pageNumber){
			case 1:
				break;
			// Although it is written before case 2, default only catches values other than 1 and
			// 2; its trailing break keeps it from falling into case 2.
			default:			
				
				switch (gesture) {
				case 3://SwipeGestureHandler.SWIPE_LEFT:
					goingIntent.setClass(this, mwcalculator_pro3.class);
					startActivity(goingIntent);
					// overridePendingTransition has to follow startActivity to replace the system
					// animation for that transition; the same animation is given for both enter
					// and exit.
					overridePendingTransition (R.anim.slide_left, R.anim.slide_left);
					break;
				case 4://SwipeGestureHandler.SWIPE_RIGHT:
					goingIntent.setClass(this, mwcalculator_pro.class);
					startActivity(goingIntent);
					overridePendingTransition (R.anim.slide_right, R.anim.slide_right);
					break;
				}
				break;
			// On page 2 both directions lead to mwcalculator_pro, and the two cases differ only in
			// the slide animation.
			case 2:
				switch (gesture) {
				case 3://SwipeGestureHandler.SWIPE_LEFT:
					goingIntent.setClass(this, mwcalculator_pro.class);
					startActivity(goingIntent);
					overridePendingTransition (R.anim.slide_left, R.anim.slide_left);
					break;
				case 4://SwipeGestureHandler.SWIPE_RIGHT:
					goingIntent.setClass(this, mwcalculator_pro.class);
					startActivity(goingIntent);	
					overridePendingTransition (R.anim.slide_right, R.anim.slide_right);
					break;
				}	
				break;
		}
	}
	/**
	 * Every touch event goes to the gesture handler before normal dispatch, so swipes are seen
	 * even when they start on a button that would otherwise consume the event. The super result is
	 * returned unchanged, so clicks and scrolling keep working.
	 */
	public boolean dispatchTouchEvent(MotionEvent ev){
		touchHandler.handleTouch(ev);
		return super.dispatchTouchEvent(ev);
	}
	/**
	 * Two-step exit: the first press only shows the message and arms backPressed. The second press
	 * starts the home screen instead of calling super, so this activity is not finished and stays
	 * in its task.
	 */
	@Override
	public void onBackPressed() {
		if (backPressed){
			// ACTION_MAIN with CATEGORY_HOME brings up the device launcher, which puts this app in
			// the background.
			Intent homeIntent = new Intent(Intent.ACTION_MAIN);
			homeIntent.addCategory( Intent.CATEGORY_HOME );
			homeIntent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
			startActivity(homeIntent);	
		}else{
			backPressed = true;
			// The toast was created in onCreate with fixed text, so the BACK_TEXT resource string
			// is applied here before each showing.
			exitToast.setText(backPressMessage);
			exitToast.show();
		}
	}
	/**
	 * Window setup has to come before setContentView, because requestWindowFeature throws if it is
	 * called after content is set. getActionBar is only called on API 14 and up, and older
	 * versions get a window without a title bar instead.
	 */
	@Override
 	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/* Action bar home button from API 14 on, no title bar before */
		if (Build.VERSION.SDK_INT >= 14 ) {
			getActionBar().setHomeButtonEnabled(true);
		}else{
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		// The layout must contain every view id looked up below; findViewById returns null for a
		// missing id, and the setOnClickListener call that follows would then throw.
		setContentView(R.layout.main2_n);		
		Resources res = getResources();
		prefsName = res.getString(R.string.SHARED_PREFS);
		subDir = res.getString(R.string.SUB_DIR);
		// Created once and kept for onBackPressed, centred on screen so the exit hint is easy to
		// notice.
		exitToast = Toast.makeText(this,"Hello", Toast.LENGTH_LONG);
		exitToast.setGravity(Gravity.CENTER, 0, 0);
		backPressMessage = getResources().getString(R.string.BACK_TEXT);
		// Passes this activity twice, once as context and once as the SwipeListener that receives
		// onSwipe callbacks.
		touchHandler = new SwipeGestureHandler(this, this);
		pageEnd = (TextView)findViewById(R.id.page_end);
		// Integer.valueOf throws NumberFormatException if page_end holds anything but an integer;
		// for example the text "2" yields page 2, which onSwipe treats as its own case.
		pageNumber = Integer.valueOf(pageEnd.getText().toString());
		// The cast requires the app's declared application class to be global_var; otherwise a
		// ClassCastException stops onCreate before any buttons are wired.
		marketStore = ((global_var) this.getApplication()).getMarketName();		   
		   /* Here we set the images onClicklisteners to the according Activity */
			final ImageButton IP3 = (ImageButton)findViewById(R.id.button_IP3);
			   // Each tool listener is built with this activity, and the same find-then-bind
			   // pattern repeats for every tool button below, one listener class per id.
			   IP3.setOnClickListener(new IP3Listener(this));
			final ImageButton siw_calc = (ImageButton)findViewById(R.id.button_siw_calc);
			   siw_calc.setOnClickListener(new SiwCalcListener(this));
			final ImageButton rlc_filter_calc = (ImageButton)findViewById(R.id.button_rlc_filter);
			   rlc_filter_calc.setOnClickListener(new RlcFilterListener(this));
			final ImageButton doherty_calc = (ImageButton)findViewById(R.id.button_doherty_pa);
			   doherty_calc.setOnClickListener(new DohertyPaListener(this));
			final ImageButton doherty3_calc = (ImageButton)findViewById(R.id.button_doherty3_pa);
			   doherty3_calc.setOnClickListener(new Doherty3PaListener(this));
			final ImageButton doherty3_novel_calc = (ImageButton)findViewById(R.id.button_doherty3_novel_pa);
			   doherty3_novel_calc.setOnClickListener(new Doherty3NovelPaListener(this));
			final ImageButton cavity_main = (ImageButton)findViewById(R.id.button_cavity_main);
			   cavity_main.setOnClickListener(new CavityMainListener(this));
		   	final ImageButton microstrip_width = (ImageButton)findViewById(R.id.button_trace_width);
			   microstrip_width.setOnClickListener(new TraceWidthListener(this));
			final ImageButton twisted_pair = (ImageButton)findViewById(R.id.button_twisted_pair);
			   twisted_pair.setOnClickListener(new TwistedPairListener(this));	   
			final ImageButton coax_line = (ImageButton)findViewById(R.id.button_coax_line);
			   coax_line.setOnClickListener(new CoaxLineListener(this));
			final ImageButton coupled_stripline = (ImageButton)findViewById(R.id.button_coupled_stripline);
			   coupled_stripline.setOnClickListener(new CoupledStriplineListener(this));
			final ImageButton mstrip_impedance = (ImageButton)findViewById(R.id.button_mstrip);
			   mstrip_impedance.setOnClickListener(new MstripListener(this));
			final ImageButton heatsink_main = (ImageButton)findViewById(R.id.button_heatsink);
			   heatsink_main.setOnClickListener(new HeatsinkListener(this));
			final ImageButton thermal_via_main = (ImageButton)findViewById(R.id.button_thermal_via);
			   thermal_via_main.setOnClickListener(new ThermalViaListener(this));		   
			final ImageButton stripline_impedance = (ImageButton)findViewById(R.id.button_stripline);
			   stripline_impedance.setOnClickListener(new StriplineListener(this));
			final ImageButton coplanar_impedance = (ImageButton)findViewById(R.id.button_coplanar);
			   coplanar_impedance.setOnClickListener(new CoplanarListener(this));
			final ImageButton coupled_mstrip_impedance = (ImageButton)findViewById(R.id.button_coupled_mstrip);
			   coupled_mstrip_impedance.setOnClickListener(new CoupledMstripListener(this));
			   final ImageButton radar_equation_calc = (ImageButton)findViewById(R.id.button_radar_equation_main);
			   radar_equation_calc.setOnClickListener(new RadarEquationListener(this));	  
			   final ImageButton radar_one_equation_calc = (ImageButton)findViewById(R.id.button_radar_one_equation_main);
			   radar_one_equation_calc.setOnClickListener(new RadarOneEquationListener(this));	  
		   final ImageButton noisefloor_calc = (ImageButton)findViewById(R.id.button_noisefloor_main);
			   noisefloor_calc.setOnClickListener(new NoisefloorListener(this));	   
		   final ImageButton noisefigure_calc = (ImageButton)findViewById(R.id.button_noisefigure_main);
			   noisefigure_calc.setOnClickListener(new NoisefigureListener(this));	   
			final ImageButton power_calc_main = (ImageButton)findViewById(R.id.button_power_main);
			   power_calc_main.setOnClickListener(new PowerMainListener(this));
			final ImageButton power_calc_add = (ImageButton)findViewById(R.id.button_power_add);
			   power_calc_add.setOnClickListener(new PowerAddListener(this));
			final ImageButton density_power_calc = (ImageButton)findViewById(R.id.button_density_power_main);
			   density_power_calc.setOnClickListener(new DensityPowerListener(this));
			final ImageButton returnLoss_calc = (ImageButton)findViewById(R.id.button_returnloss);
			   returnLoss_calc.setOnClickListener(new ReturnlossListener(this));
			final ImageButton voltageStandWave_calc = (ImageButton)findViewById(R.id.button_mismatch);
			   voltageStandWave_calc.setOnClickListener(new MismatchListener(this));
			final ImageButton fresnel_calc2 = (ImageButton)findViewById(R.id.button_fresnel_zone);
			   fresnel_calc2.setOnClickListener(new FresnelZoneListener(this));
			final ImageButton lumped_distibuted_calc2 = (ImageButton)findViewById(R.id.button_lumped_distibuted);
			   lumped_distibuted_calc2.setOnClickListener(new LumpedDistributedListener(this));
			final ImageButton pi_t_network_calc2 = (ImageButton)findViewById(R.id.button_PI_T_network_matching);
			   pi_t_network_calc2.setOnClickListener(new PiTNetworkListener(this));
			final ImageButton lcr_parallel2series2 = (ImageButton)findViewById(R.id.button_lcr_parallel2series);
			   lcr_parallel2series2.setOnClickListener(new LcrParallelToSeriesListener(this));
			final ImageButton l_network_calc2 = (ImageButton)findViewById(R.id.button_l_network_matching);
			   l_network_calc2.setOnClickListener(new LNetworkListener(this));
			final ImageButton transmission_line_calc2 = (ImageButton)findViewById(R.id.button_wavelength);
			   transmission_line_calc2.setOnClickListener(new WavelengthListener(this));
			final ImageButton mitered_bend = (ImageButton)findViewById(R.id.button_mitered_bend);
			   mitered_bend.setOnClickListener(new MiteredBendListener(this));	   
			final ImageButton skin_depth_calc2 = (ImageButton)findViewById(R.id.button_skin_depth);
			   skin_depth_calc2.setOnClickListener(new SkinDepthListener(this));
			final ImageButton wilkinson_calc = (ImageButton)findViewById(R.id.button_wilkinson);
			   wilkinson_calc.setOnClickListener(new WilkinsonListener(this));	   
			final ImageButton peak2rms_calc = (ImageButton)findViewById(R.id.button_peak2rms);
			   peak2rms_calc.setOnClickListener(new Peak2RmsListener(this));	   
			final ImageButton image_reject = (ImageButton)findViewById(R.id.button_image_mixer);
			   image_reject.setOnClickListener(new ImageMixerListener(this));
			final ImageButton mixer_spur = (ImageButton)findViewById(R.id.button_mixer_spur);
			   mixer_spur.setOnClickListener(new MixerSpurListener(this));	
			   final ImageButton attenuator2 = (ImageButton)findViewById(R.id.button_attenuator);
			   attenuator2.setOnClickListener(new AttenuatorListener(this));
			   final ImageButton L_attenuator2 = (ImageButton)findViewById(R.id.button_L_attenuator);
			   L_attenuator2.setOnClickListener(new LAttenuatorListener(this));
			final ImageButton ohms_law = (ImageButton)findViewById(R.id.button_ohms_law_main);
			   ohms_law.setOnClickListener(new OhmsLawListener(this));
			final ImageButton platecapacitor = (ImageButton)findViewById(R.id.button_capacitor_plate);
			   platecapacitor.setOnClickListener(new CapacitorPlateListener(this));
			final ImageButton coilinductor = (ImageButton)findViewById(R.id.button_inductor_coil);
			   coilinductor.setOnClickListener(new InductorCoilListener(this));
			final ImageButton toroidinductor = (ImageButton)findViewById(R.id.button_inductor_toroid);
			   toroidinductor.setOnClickListener(new InductorToroidListener(this));
			final ImageButton helical_antenna = (ImageButton)findViewById(R.id.button_helical_antenna);
			   helical_antenna.setOnClickListener(new HelicalAntennaListener(this));
			final ImageButton patch_antenna = (ImageButton)findViewById(R.id.button_patch_antenna);
			   patch_antenna.setOnClickListener(new PatchAntennaListener(this));
			final ImageButton inductor_impedance = (ImageButton)findViewById(R.id.button_inductor_impedance_main);
			   inductor_impedance.setOnClickListener(new InductorImpedanceListener(this));
			final ImageButton capacitor_impedance2 = (ImageButton)findViewById(R.id.button_capacitor_impedance_main);
			   capacitor_impedance2.setOnClickListener(new CapacitorImpedanceListener(this));
			final ImageButton lcr_serie_impedance = (ImageButton)findViewById(R.id.button_lcr_serie_impedance_main);
			   lcr_serie_impedance.setOnClickListener(new LcrSerieImpedanceListener(this));
			final ImageButton lcr_parallel_impedance = (ImageButton)findViewById(R.id.button_lcr_parallel_impedance_main);
			   lcr_parallel_impedance.setOnClickListener(new LcrParallelImpedanceListener(this));
			final ImageButton rcllowpassfilter = (ImageButton)findViewById(R.id.button_lowpass_filter);
			   rcllowpassfilter.setOnClickListener(new LowpassFilterListener(this));
			final ImageButton rclbandpassfilter = (ImageButton)findViewById(R.id.button_bandpass_filter);
			   rclbandpassfilter.setOnClickListener(new BandpassFilterListener(this));
			final ImageButton rclbandstopfilter = (ImageButton)findViewById(R.id.button_bandstop_filter);
			   rclbandstopfilter.setOnClickListener(new BandstopFilterListener(this));
			final ImageButton rclhighpassfilter = (ImageButton)findViewById(R.id.button_highpass_filter);
			   rclhighpassfilter.setOnClickListener(new HighpassFilterListener(this));
			   final ImageButton rcs_calc = (ImageButton)findViewById(R.id.button_rcs_main);
			   rcs_calc.setOnClickListener(new RcsListener(this));	   
			   final ImageButton antenna_noise_temp_calc = (ImageButton)findViewById(R.id.button_antenna_noise_temp_main);
			   antenna_noise_temp_calc.setOnClickListener(new AntennaNoiseTempListener(this));	   
			final ImageButton filter_design = (ImageButton)findViewById(R.id.button_filter_design_main);
			   filter_design.setOnClickListener(new FilterDesignListener(this));
			final ImageButton lcr2_parallel_impedance = (ImageButton)findViewById(R.id.button_lcr2_parallel_impedance_main);
			   lcr2_parallel_impedance.setOnClickListener(new Lcr2ParallelImpedanceListener(this));
			final ImageButton emc_calc = (ImageButton)findViewById(R.id.button_emc_main);
			   emc_calc.setOnClickListener(new EmcListener(this));
			final ImageButton spectrum_calc = (ImageButton)findViewById(R.id.button_spectrum);
			   spectrum_calc.setOnClickListener(new SpectrumListener(this));
			final ImageButton noise_converter = (ImageButton)findViewById(R.id.button_noise_converter);
			   noise_converter.setOnClickListener(new NoiseConverterListener(this));
			   final ImageButton noise_y_calc = (ImageButton)findViewById(R.id.button_noise_y_main);
			   noise_y_calc.setOnClickListener(new NoiseYListener(this));
			final ImageButton potential_divider = (ImageButton)findViewById(R.id.button_potential_divider_main);
			   potential_divider.setOnClickListener(new PotentialDividerListener(this));
			   final ImageButton led_calc = (ImageButton)findViewById(R.id.button_led_resistor);
			   led_calc.setOnClickListener(new LedResistorListener(this));
			   final ImageButton inductor_charge = (ImageButton)findViewById(R.id.button_inductor_charge);
			   inductor_charge.setOnClickListener(new InductorChargeListener(this));
			   final ImageButton capacitor_charge = (ImageButton)findViewById(R.id.button_capacitor_charge);
			   capacitor_charge.setOnClickListener(new CapacitorChargeListener(this));
 			final ImageButton resistor_color_code = (ImageButton)findViewById(R.id.button_resistor_color_code);
			   resistor_color_code.setOnClickListener(new ResistorColorCodeListener(this));
			final ImageButton resistor_smd_code = (ImageButton)findViewById(R.id.button_resistor_smd_code);
			   resistor_smd_code.setOnClickListener(new ResistorSmdCodeListener(this));
			final ImageButton capacitor_smd_code = (ImageButton)findViewById(R.id.button_capacitor_smd_code);
			   capacitor_smd_code.setOnClickListener(new CapacitorSmdCodeListener(this));
			   final ImageButton inductor_color_code = (ImageButton)findViewById(R.id.button_inductor_color_code);
			   inductor_color_code.setOnClickListener(new InductorColorCodeListener(this));
			final ImageButton real_calc = (ImageButton)findViewById(R.id.reverse_series_parallel);
			   real_calc.setOnClickListener(new ReverseSeriesParallelListener(this));
			final ImageButton series_parallel_calc = (ImageButton)findViewById(R.id.series_parallel);
			   series_parallel_calc.setOnClickListener(new SeriesParallelListener(this));
			   final ImageButton opamp_calc = (ImageButton)findViewById(R.id.button_opamp_main);
				   opamp_calc.setOnClickListener(new OpampListener(this));			   
			   final ImageButton thin_film_resistor_calc = (ImageButton)findViewById(R.id.button_thin_film_resistor_main);
			   thin_film_resistor_calc.setOnClickListener(new ThinFilmResistorListener(this));
			   final ImageButton waveguide_calc = (ImageButton)findViewById(R.id.button_waveguide_calc);
			   waveguide_calc.setOnClickListener(new WaveguideListener(this));
			   final ImageButton waveguide_circular_calc = (ImageButton)findViewById(R.id.button_waveguide_circular_calc);
			   waveguide_circular_calc.setOnClickListener(new WaveguideCircularListener(this));
			   final ImageButton reflection_attenuator = (ImageButton)findViewById(R.id.button_reflection_attenuator);
			   reflection_attenuator.setOnClickListener(new ReflectionAttenuatorListener(this));
			   final ImageButton balanced_attenuator = (ImageButton)findViewById(R.id.button_balanced_attenuator);
			   // This button gets OpenBalancedAttenuatorCalc rather than a class named like the
			   // other listeners, but it is constructed with this activity in the same way.
			   balanced_attenuator.setOnClickListener(new OpenBalancedAttenuatorCalc(this));
			   final ImageButton bridged_T_attenuator = (ImageButton)findViewById(R.id.button_bridged_T_attenuator);
			   bridged_T_attenuator.setOnClickListener(new BridgedTAttenuatorListener(this));
			   /* Here we set the onClicklisteners of the category buttons */
				final Button rf_button = (Button)findViewById(R.id.button1);
				   // Category buttons button1 to button8 each get their own MainButton listener,
				   // numbered to match the id.
				   rf_button.setOnClickListener(new MainButton1Listener(this));	   
				final Button ant_button = (Button)findViewById(R.id.button2);
				   ant_button.setOnClickListener(new MainButton2Listener(this));
				final Button pa_button = (Button)findViewById(R.id.button3);
				   pa_button.setOnClickListener(new MainButton3Listener(this));
				final Button noise_button = (Button)findViewById(R.id.button4);
				   noise_button.setOnClickListener(new MainButton4Listener(this));
				final Button newsystem_button = (Button)findViewById(R.id.button5);
				   newsystem_button.setOnClickListener(new MainButton5Listener(this));
				final Button electronic_button = (Button)findViewById(R.id.button6);
				   electronic_button.setOnClickListener(new MainButton6Listener(this));
				final Button thermal_button = (Button)findViewById(R.id.button7);
				   thermal_button.setOnClickListener(new MainButton7Listener(this));
				final Button master_button = (Button)findViewById(R.id.button8);
				   master_button.setOnClickListener(new MainButton8Listener(this));
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.mwcalculator_menu, menu);
		return true;
	}
 	@Override
    public void onDestroy() {
        super.onDestroy();
        lib.removeDrawables( findViewById(R.id.RootView) );
    }
	//the actions when somebody presses the menu options
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	switch (item.getItemId()) {	
		case android.R.id.home:
			// The action bar home button opens the project web page in a browser via ACTION_VIEW
			// instead of navigating inside the app.
			Intent home_button_intent = new Intent(Intent.ACTION_VIEW);
			home_button_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    home_button_intent.setData(Uri.parse("http://www.rfcalc-apps.example"));
			startActivity(home_button_intent);
			return true;
		case R.id.index:
			Intent resultsIntent = new Intent(this, main_index.class);
	    	startActivity(resultsIntent);	
			return true;
		case R.id.About:
			// Starts as an ACTION_VIEW intent without data. Only the first store name and the
			// general case replace it with an explicit about activity, while the second store name
			// starts it unchanged.
			Intent intentAbout = new Intent(Intent.ACTION_VIEW);
			if(marketStore.equals("AMAZON")){
				intentAbout = new Intent(this, main_about_amazon.class);
			}else if(!marketStore.equals("SAMSUNG")){
				intentAbout = new Intent(this, main_about.class);
			}
			startActivity(intentAbout);
			return true;
		case R.id.Share:
			// Share sends a plain-text ACTION_SEND through a chooser, and the two branches differ
			// only in the body string. For the second store name nothing is started, but the item
			// still returns true.
			if(marketStore.equals("AMAZON")){
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT,
						getString(R.string.SHARED_SUBJECT));
				sharingIntent.putExtra(Intent.EXTRA_TEXT,
				getString(R.string.SHARED_TEXT_AMAZON));
				startActivity(Intent.createChooser(sharingIntent, "Share"));
			}else if(!marketStore.equals("SAMSUNG")){
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT,getString(R.string.SHARED_SUBJECT));
				sharingIntent.putExtra(Intent.EXTRA_TEXT,getString(R.string.SHARED_TEXT));
				startActivity(Intent.createChooser(sharingIntent, "Share"));
			}
			return true;
		case R.id.Rate: 
			Intent rateIntent = new Intent(Intent.ACTION_VIEW);
			// Rate picks a store-specific address; for the second store name no data is set before
			// startActivity.
			if(marketStore.equals("AMAZON")){
				rateIntent.setData(Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=mwave.mwcalculator_pro"));
			}else if(!marketStore.equals("SAMSUNG")){
				rateIntent.setData(Uri.parse("market://details?id=mwave.mwcalculator_pro"));
			}
			startActivity(rateIntent);
			return true;
		case R.id.More_Apps: 
			Intent moreappsIntent = new Intent(Intent.ACTION_VIEW);
			// Same store split as Rate, pointing at a listing of the publisher's apps instead of
			// this app's page.
			if(marketStore.equals("AMAZON")){
				moreappsIntent.setData(Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=mwave.mwcalculator_pro&showAll=1"));
			}else if(!marketStore.equals("SAMSUNG")){
				moreappsIntent.setData(Uri.parse("market://search?q=pub:rfcalc-apps.example"));
			}
			startActivity(moreappsIntent);
			return true;
		case R.id.Comments_Requests:
			// The message/rfc822 type steers the chooser toward email clients, with the recipient,
			// subject and opening line prefilled.
			Intent LINTintent = new Intent(android.content.Intent.ACTION_SEND);
		    LINTintent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {"info@rfcalc-apps.example"});
		    LINTintent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Comments & Requests"); 
		    LINTintent.putExtra(android.content.Intent.EXTRA_TEXT, "Hello Alex,"); 
		    LINTintent.setType("message/rfc822");
		    startActivity(Intent.createChooser(LINTintent, "Choose an Email client :"));
		    return true;
		case R.id.Change_log:
			Intent changeLogIntent = new Intent(Intent.ACTION_VIEW);
			// Uses the same three-way store choice as About, here selecting between the two change
			// log activities.
			if(marketStore.equals("AMAZON")){
				changeLogIntent = new Intent(this, change_log_amazon.class);
			}else if(!marketStore.equals("SAMSUNG")){
				changeLogIntent = new Intent(this, change_log.class);
			}
			startActivity(changeLogIntent);
	    	return true;
		case R.id.Tutorials_Examples:
			Intent tutorialIntent = new Intent(Intent.ACTION_VIEW);
			// Tutorials open in a browser for every store name, with no per-store branch.
			tutorialIntent.setData(Uri.parse("http://www.rfcalc-apps.example/joomla/index.php/tutorials"));
			startActivity(tutorialIntent);
	    	return true;
	   // Items not handled here, including any added to the menu file later, go to the superclass,
	   // which returns false for them.
	   default:
	       return super.onOptionsItemSelected(item);
	   }
	}

	
	
    @Override
    protected void onPause(){
    	// Leaving the activity in any way disarms the back press, so after returning, a single
    	// press only shows the message again.
    	super.onPause();
    	backPressed = false;
    } 
	@Override
	protected void onStop() {
    	// Runs whenever the page is no longer visible, including when a swipe or button starts
    	// another activity, so the copy happens on each navigation away. The empty first argument,
    	// prefsName and subDir are passed unchanged.
    	super.onStop();
    	new lib().copyFilesToExternal("", prefsName, subDir); 
	}
}
