/*
 * Shows one page of a menu of calculator shortcut buttons and wires each button to its own click
 * listener. onCreate loads the layout and reads this page's number from the page_end text view. It
 * also creates the swipe handler, which dispatchTouchEvent feeds with every touch and which calls
 * back onSwipe to start a neighbouring page activity. A Back press only arms an exit flag and
 * shows a toast; a second press while armed starts the home screen, and onPause disarms it. The
 * options menu chooses share text, store links and info screens by the flavor string held by the
 * application object, and onStop hands the shared preference names to a copy helper.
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
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;
import android.view.Window;

// main menu

public class mwcalculator_pro6 extends Activity implements SwipeListener {
	/**
	 * Set by the first Back press and cleared by onPause, so leaving for the home screen needs two
	 * presses within one stay in the foreground.
	 */
	private boolean exitPending         = false;
	/**
	 * Market name read from the application object in onCreate; onOptionsItemSelected calls equals
	 * on it for most menu items, so it has to be set before any of those items is chosen.
	 */
	private String  flavor              = null;
	/**
	 * Layout text view whose text holds this page's number; it is read only once, in onCreate.
	 */
	private TextView pageEndView        = null;
	/**
	 * Stays -1 until onCreate parses page_end; onSwipe switches on it, handling 6 and 1 as special
	 * pages and treating every other value, -1 included, as the default page.
	 */
	private int pageNumber              = -1;
	/**
	 * Both this name and sharedPrefsName are loaded from string resources in onCreate and later
	 * passed to copyFilesToExternal in onStop, which relies on onCreate having run first.
	 */
	public  String subDirName           = null;
	public  String sharedPrefsName      = null;
	/**
	 * One toast object, built once in onCreate with placeholder text and centred; onBackPressed
	 * swaps in backText before each show, so repeated Back presses reuse this same object.
	 */
	Toast toast;
    /**
     * Created in onCreate with this activity as both context and listener; it is given every touch
     * by dispatchTouchEvent and reports finished swipes back through onSwipe.
     */
    private SwipeGestureHandler touchHandler;    
    /** text shown by the toast on the first Back press */
	public  String backText = null;

	/**
	 * Picks the target activity by page number first and swipe direction second. On page 6,
	 * direction 3 opens mwcalculator_pro and direction 4 opens mwcalculator_pro5. Page 1 ignores
	 * all swipes. Any other page opens mwcalculator_pro7 on 3 and mwcalculator_pro5 on 4.
	 * Direction values other than 3 and 4 do nothing on every page. Direction 3 is always paired
	 * with the slide_left animation and 4 with slide_right.
	 */
	@Override
	public final void onSwipe(int swipeDirection) {
	    // A single intent is created up front and gets a target class only inside a matching case,
	    // so a case that matches nothing never starts it.
	    final Intent intent = new Intent();
	    switch (pageNumber) {
	    	case 6: 
				    switch (swipeDirection) {
				    case 3: {
				        intent.setClass(this, mwcalculator_pro.class);
				        startActivity(intent);
				        // overridePendingTransition has to follow startActivity directly to
				        // replace the default transition for that launch; the same animation is
				        // given for entering and leaving.
				        overridePendingTransition(R.anim.slide_left, R.anim.slide_left);
					}
					break;
					case 4: {
				        intent.setClass(this, mwcalculator_pro5.class);
				        startActivity(intent);
				        overridePendingTransition(R.anim.slide_right, R.anim.slide_right);
					}
					break;
				}	    		
	    	break;
	    	// Page 1 has no swipe targets, so any swipe there falls through with no activity
	    	// started.
	    	case 1: 
	    	break;

	    	// Reached for any page number other than 6 or 1. For example, a page_end text of 7
	    	// lands here, so direction 3 starts mwcalculator_pro7 and direction 4 starts
	    	// mwcalculator_pro5.
	    	default: 
			    switch (swipeDirection) {
			    case 3: {
			        intent.setClass(this, mwcalculator_pro7.class);
			        startActivity(intent);
			        overridePendingTransition(R.anim.slide_left, R.anim.slide_left);
				}
				break;
				case 4: {
			        intent.setClass(this, mwcalculator_pro5.class);
			        startActivity(intent);
			        overridePendingTransition(R.anim.slide_right, R.anim.slide_right);
				}
				break;
			}	    		
	    }
	 }
	
    /**
     * Every touch goes to the swipe handler first and is then passed on to the normal dispatch
     * whatever the handler did, so the buttons still get their clicks. The value returned is
     * always the one from super, and touchHandler must already exist, as it is used without a null
     * check.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event){
         this.touchHandler.handleTouch(event);
         return super.dispatchTouchEvent(event);
    }
		
	/** back key pressed */
    @Override
    public void onBackPressed() {
        // Two-step exit: the first press arms exitPending and shows backText. A second press while
        // armed starts the home screen through an ACTION_MAIN intent with CATEGORY_HOME. Neither
        // finish nor super.onBackPressed is called, so this activity is not finished here. Because
        // onPause clears the flag, pressing Back once, leaving and coming back needs two presses
        // again.
        if (exitPending) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            // setFlags replaces any flags already on the intent, so FLAG_ACTIVITY_CLEAR_TOP is the
            // only flag set on this home intent.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } 
        else {
        	exitPending = true;
            // backText is loaded in onCreate after the toast is made, so the placeholder text is
            // replaced before the toast is ever displayed.
            toast.setText(backText);
            toast.show(); 
        }
    }
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Build.VERSION.SDK holds the API level as a string. Above 13, the action bar's home
        // button is enabled so that android.R.id.home can reach onOptionsItemSelected; on older
        // levels the title bar is removed instead. requestWindowFeature only works before
        // setContentView, so this block has to come before the layout is set.
        if (Integer.parseInt(Build.VERSION.SDK) > 13) {  
        	ActionBar actionBar = getActionBar();
        	actionBar.setHomeButtonEnabled(true);
        }
        else {
        	requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        // Every view looked up below, page_end, RootView and all the button ids, has to exist in
        // main6_n. A missing id gives null from findViewById, and the following setOnClickListener
        // or getText call would throw.
        setContentView(R.layout.main6_n);
        
        // obtain sharedPrefsName and subDirName
        sharedPrefsName = this.getResources().getString(R.string.SHARED_PREFS);
        subDirName = getResources().getString(R.string.SUB_DIR);
        
        // toast when pressing Back 
		toast = Toast.makeText(this,"Hello",Toast.LENGTH_LONG);
		// Centred on both axes with zero x and y offsets.
		toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);		
		
        // obtain back_text from xml
        backText = getResources().getString(R.string.BACK_TEXT);  
                
        // get page_end
        pageEndView = (TextView) findViewById(R.id.page_end);
        // The page number comes from the layout text, so a page_end text that is not a plain
        // decimal integer throws NumberFormatException here. For example, the text 6 gives
        // pageNumber 6 and selects the page-6 branch of onSwipe.
        pageNumber = Integer.valueOf(pageEndView.getText().toString());	        
        
        // retrieve the Flavor of the application
        flavor = ((global_var) this.getApplication()).getMarketName();
        
        // Built after setContentView with this activity as the SwipeListener; it has to exist
        // before the first touch reaches dispatchTouchEvent.
        touchHandler = new SwipeGestureHandler(this, this);
        
 
        // Each button below gets its own listener class, built with this activity as the argument.
        // Each cast to ImageButton or Button has to match the widget type in main6_n, or a
        // ClassCastException is thrown during onCreate.
        final ImageButton button_IP3 = (ImageButton) findViewById(R.id.button_IP3);
        button_IP3.setOnClickListener(new IP3ClickListener(this));		
				
		final ImageButton button_siw_calc = (ImageButton) findViewById(R.id.button_siw_calc);
		button_siw_calc.setOnClickListener(new SiwCalcClickListener(this));	

		final ImageButton button_inductor_toroid = (ImageButton) findViewById(R.id.button_inductor_toroid);
        button_inductor_toroid.setOnClickListener(new InductorToroidCalcClickListener(this));			
				
				
		final ImageButton button_rlc_filter = (ImageButton) findViewById(R.id.button_rlc_filter);
        button_rlc_filter.setOnClickListener(new RlcFilterCalcClickListener(this));		
				
						
        final ImageButton button_doherty_pa = (ImageButton) findViewById(R.id.button_doherty_pa);
        button_doherty_pa.setOnClickListener(new DohertyPaClickListener(this));		
        
        final ImageButton button_doherty3_pa = (ImageButton) findViewById(R.id.button_doherty3_pa);
        button_doherty3_pa.setOnClickListener(new Doherty3PaClickListener(this));

		final ImageButton button_doherty3_novel_pa = (ImageButton) findViewById(R.id.button_doherty3_novel_pa);
        button_doherty3_novel_pa.setOnClickListener(new Doherty3NovelPaClickListener(this));
        
        final ImageButton button_cavity_main = (ImageButton) findViewById(R.id.button_cavity_main);
        button_cavity_main.setOnClickListener(new CavityMainClickListener(this));			
				
        final ImageButton button_radar_equation_main = (ImageButton) findViewById(R.id.button_radar_equation_main);
        button_radar_equation_main.setOnClickListener(new RadarEquationMainClickListener(this));			
	
		final ImageButton button_radar_one_equation_main = (ImageButton) findViewById(R.id.button_radar_one_equation_main);
        button_radar_one_equation_main.setOnClickListener(new RadarOneEquationMainClickListener(this));		
				
				
        final ImageButton button_noisefloor_main = (ImageButton) findViewById(R.id.button_noisefloor_main);
        button_noisefloor_main.setOnClickListener(new NoisefloorMainClickListener(this));			
		
		final ImageButton button_noisefigure_main = (ImageButton) findViewById(R.id.button_noisefigure_main);
        button_noisefigure_main.setOnClickListener(new NoisefigureMainClickListener(this));			
		
        final ImageButton button_power_main = (ImageButton) findViewById(R.id.button_power_main);
        button_power_main.setOnClickListener(new PowerMainClickListener(this));	
		
		final ImageButton button_power_add = (ImageButton) findViewById(R.id.button_power_add);
        button_power_add.setOnClickListener(new PowerAddCalcClickListener(this));	
		
		final ImageButton button_density_power_main = (ImageButton) findViewById(R.id.button_density_power_main);
        button_density_power_main.setOnClickListener(new PowerDensityCalcClickListener(this));			        
		
		final ImageButton button_returnloss = (ImageButton) findViewById(R.id.button_returnloss);
        button_returnloss.setOnClickListener(new ReturnLossCalcClickListener(this));	

		final ImageButton button_mismatch = (ImageButton) findViewById(R.id.button_mismatch);
        button_mismatch.setOnClickListener(new MismatchCalcClickListener(this));	
				
        final ImageButton button_fresnel_zone = (ImageButton) findViewById(R.id.button_fresnel_zone);
        button_fresnel_zone.setOnClickListener(new FresnelZoneCalcClickListener(this));	
				
        final ImageButton button_lumped_distibuted = (ImageButton) findViewById(R.id.button_lumped_distibuted);
        button_lumped_distibuted.setOnClickListener(new LumpedDistributedClickListener(this));	
				
        final ImageButton button_twisted_pair = (ImageButton) findViewById(R.id.button_twisted_pair);
        button_twisted_pair.setOnClickListener(new TwistedPairCalcClickListener(this));	
				
        final ImageButton button_coax_line = (ImageButton) findViewById(R.id.button_coax_line);
        button_coax_line.setOnClickListener(new CoaxLineCalcClickListener(this));	
 
 		final ImageButton button_PI_T_network_matching = (ImageButton) findViewById(R.id.button_PI_T_network_matching);
        button_PI_T_network_matching.setOnClickListener(new PiTNetworkMatchingCalcClickListener(this));	

 		final ImageButton button_lcr_parallel2series = (ImageButton) findViewById(R.id.button_lcr_parallel2series);
        button_lcr_parallel2series.setOnClickListener(new LcrParallelToSeriesCalcClickListener(this));	        
        
		final ImageButton button_l_network_matching = (ImageButton) findViewById(R.id.button_l_network_matching);
        button_l_network_matching.setOnClickListener(new LNetworkMatchingCalcClickListener(this));	       
        
 		final ImageButton button_wavelength = (ImageButton) findViewById(R.id.button_wavelength);
         button_wavelength.setOnClickListener(new WavelengthCalcClickListener(this));	
         
		final ImageButton button_coupled_stripline = (ImageButton) findViewById(R.id.button_coupled_stripline);
        button_coupled_stripline.setOnClickListener(new CoupledStriplineCalcClickListener(this));	       
        
		final ImageButton button_mitered_bend = (ImageButton) findViewById(R.id.button_mitered_bend);
        button_mitered_bend.setOnClickListener(new MiteredBendCalcClickListener(this));	       
        
		final ImageButton button_skin_depth = (ImageButton) findViewById(R.id.button_skin_depth);
        button_skin_depth.setOnClickListener(new SkinDepthCalcClickListener(this));	       
        
 		final ImageButton button_wilkinson = (ImageButton) findViewById(R.id.button_wilkinson);
         // The listener wired to this id is CouplerListClickListener, so the screen it opens is
         // set by that class rather than by the button's name.
         button_wilkinson.setOnClickListener(new CouplerListClickListener(this));	    
         
		final ImageButton button_mstrip = (ImageButton) findViewById(R.id.button_mstrip);
        button_mstrip.setOnClickListener(new MstripCalcClickListener(this));	    
                
 		final ImageButton button_heatsink = (ImageButton) findViewById(R.id.button_heatsink);
        button_heatsink.setOnClickListener(new HeatsinkCalcClickListener(this));	  
        
 		final ImageButton button_thermal_via = (ImageButton) findViewById(R.id.button_thermal_via);
        button_thermal_via.setOnClickListener(new ThermalViaCalcClickListener(this));	      
        
 		final ImageButton button_stripline = (ImageButton) findViewById(R.id.button_stripline);
        button_stripline.setOnClickListener(new StriplineCalcClickListener(this));
        
 		final ImageButton button_coplanar = (ImageButton) findViewById(R.id.button_coplanar);
        button_coplanar.setOnClickListener(new CoplanarCalcClickListener(this));
        
 		final ImageButton button_coupled_mstrip = (ImageButton) findViewById(R.id.button_coupled_mstrip);
        button_coupled_mstrip.setOnClickListener(new CoupledMstripCalcClickListener(this));
        
 		final ImageButton button_peak2rms = (ImageButton) findViewById(R.id.button_peak2rms);
        button_peak2rms.setOnClickListener(new Peak2RmsCalcClickListener(this));        

 		final ImageButton button_image_mixer = (ImageButton) findViewById(R.id.button_image_mixer);
        button_image_mixer.setOnClickListener(new ImageMixerCalcClickListener(this));    
        
 		final ImageButton button_mixer_spur = (ImageButton) findViewById(R.id.button_mixer_spur);
        button_mixer_spur.setOnClickListener(new MixerSpurCalcClickListener(this));    

 		final ImageButton button_attenuator = (ImageButton) findViewById(R.id.button_attenuator);
        button_attenuator.setOnClickListener(new AttenuatorCalcClickListener(this));                

		final ImageButton button_ohms_law_main = (ImageButton) findViewById(R.id.button_ohms_law_main);
        button_ohms_law_main.setOnClickListener(new OhmsLawCalcClickListener(this));	
				
        final ImageButton button_capacitor_plate = (ImageButton) findViewById(R.id.button_capacitor_plate);
        button_capacitor_plate.setOnClickListener(new CapacitorPlateCalcClickListener(this));	
				
        final ImageButton button_inductor_coil = (ImageButton) findViewById(R.id.button_inductor_coil);
        button_inductor_coil.setOnClickListener(new InductorCoilCalcClickListener(this));	
				
        final ImageButton button_helical_antenna = (ImageButton) findViewById(R.id.button_helical_antenna);
        button_helical_antenna.setOnClickListener(new HelicalAntennaCalcClickListener(this));	
				
        final ImageButton button_patch_antenna = (ImageButton) findViewById(R.id.button_patch_antenna);
        button_patch_antenna.setOnClickListener(new PatchAntennaCalcClickListener(this));	
				
        final ImageButton button_inductor_impedance_main = (ImageButton) findViewById(R.id.button_inductor_impedance_main);
        button_inductor_impedance_main.setOnClickListener(new InductorImpedanceCalcClickListener(this));	
				
        final ImageButton button_capacitor_impedance_main = (ImageButton) findViewById(R.id.button_capacitor_impedance_main);
        button_capacitor_impedance_main.setOnClickListener(new CapacitorImpedanceCalcClickListener(this));	
				
        final ImageButton button_lcr_serie_impedance_main = (ImageButton) findViewById(R.id.button_lcr_serie_impedance_main);
        button_lcr_serie_impedance_main.setOnClickListener(new LcrSeriesResonanceCalcClickListener(this));	
				
        final ImageButton button_lcr_parallel_impedance_main = (ImageButton) findViewById(R.id.button_lcr_parallel_impedance_main);
        button_lcr_parallel_impedance_main.setOnClickListener(new LcrParallelResonanceCalcClickListener(this));	
				
		final ImageButton button_lowpass_filter = (ImageButton) findViewById(R.id.button_lowpass_filter);
        button_lowpass_filter.setOnClickListener(new LowpassFilterCalcClickListener(this));	
				
		final ImageButton button_bandpass_filter = (ImageButton) findViewById(R.id.button_bandpass_filter);
        button_bandpass_filter.setOnClickListener(new BandpassFilterCalcClickListener(this));			
				
		final ImageButton button_bandstop_filter = (ImageButton) findViewById(R.id.button_bandstop_filter);
        button_bandstop_filter.setOnClickListener(new BandstopFilterCalcClickListener(this));	
				
		final ImageButton button_highpass_filter = (ImageButton) findViewById(R.id.button_highpass_filter);
        button_highpass_filter.setOnClickListener(new HighpassFilterCalcClickListener(this));	

		final ImageButton button_rcs_main = (ImageButton) findViewById(R.id.button_rcs_main);
        button_rcs_main.setOnClickListener(new RcsCalcClickListener(this));	
 
		final ImageButton button_antenna_noise_temp_main = (ImageButton) findViewById(R.id.button_antenna_noise_temp_main);
        button_antenna_noise_temp_main.setOnClickListener(new AntennaNoiseTempCalcClickListener(this));

		final ImageButton button_filter_design_main = (ImageButton) findViewById(R.id.button_filter_design_main);
        button_filter_design_main.setOnClickListener(new FilterDesignClickListener(this));
 
		final ImageButton button_lcr2_parallel_impedance_main = (ImageButton) findViewById(R.id.button_lcr2_parallel_impedance_main);
		button_lcr2_parallel_impedance_main.setOnClickListener(new Lcr2ParallelImpedanceMainClickListener(this));
        
		final ImageButton button_emc_main = (ImageButton) findViewById(R.id.button_emc_main);
        button_emc_main.setOnClickListener(new EmcMainClickListener(this));

		final ImageButton button_spectrum = (ImageButton) findViewById(R.id.button_spectrum);
        button_spectrum.setOnClickListener(new SpectrumClickListener(this));
				
		final ImageButton button_noise_converter = (ImageButton) findViewById(R.id.button_noise_converter);
        button_noise_converter.setOnClickListener(new NoiseConverterClickListener(this));
        
		final ImageButton button_noise_y_main = (ImageButton) findViewById(R.id.button_noise_y_main);
        button_noise_y_main.setOnClickListener(new NoiseYMainClickListener(this));

		final ImageButton button_potential_divider_main = (ImageButton) findViewById(R.id.button_potential_divider_main);
        button_potential_divider_main.setOnClickListener(new PotentialDividerMainClickListener(this));

		final ImageButton button_led_resistor = (ImageButton) findViewById(R.id.button_led_resistor);
        button_led_resistor.setOnClickListener(new LedResistorClickListener(this));
        
		final ImageButton button_opamp_main = (ImageButton) findViewById(R.id.button_opamp_main);
        button_opamp_main.setOnClickListener(new OpampMainClickListener(this));
        
		final ImageButton button_inductor_charge = (ImageButton) findViewById(R.id.button_inductor_charge);
        button_inductor_charge.setOnClickListener(new InductorChargeClickListener(this));

		final ImageButton button_capacitor_charge = (ImageButton) findViewById(R.id.button_capacitor_charge);
        button_capacitor_charge.setOnClickListener(new CapacitorChargeClickListener(this));

		final ImageButton button_resistor_color_code = (ImageButton) findViewById(R.id.button_resistor_color_code);
		button_resistor_color_code.setOnClickListener(new ResistorColorCodeClickListener(this));

		final ImageButton button_resistor_smd_code = (ImageButton) findViewById(R.id. button_resistor_smd_code);
		button_resistor_smd_code.setOnClickListener(new ResistorSmdCodeClickListener(this));

		final ImageButton button_capacitor_smd_code = (ImageButton) findViewById(R.id.button_capacitor_smd_code);
		button_capacitor_smd_code.setOnClickListener(new CapacitorSmdCodeClickListener(this));

		final ImageButton button_inductor_color_code = (ImageButton) findViewById(R.id.button_inductor_color_code);
		button_inductor_color_code.setOnClickListener(new InductorColorCodeClickListener(this));

		final ImageButton button_trace_width = (ImageButton) findViewById(R.id.button_trace_width);
		button_trace_width.setOnClickListener(new TraceWidthClickListener(this));

		// These two ids have no button_ prefix, unlike the others, and have to be looked up by
		// exactly these names.
		final ImageButton reverse_series_parallel = (ImageButton) findViewById(R.id.reverse_series_parallel);
		reverse_series_parallel.setOnClickListener(new ReverseSeriesParallelClickListener(this));

		final ImageButton series_parallel = (ImageButton) findViewById(R.id.series_parallel);
		series_parallel.setOnClickListener(new SeriesParallelClickListener(this));
		
		final ImageButton button_thin_film_resistor_main = (ImageButton) findViewById(R.id.button_thin_film_resistor_main);
    	button_thin_film_resistor_main.setOnClickListener(new ThinFilmResistorMainClickListener(this));
		
		final ImageButton button_waveguide_calc = (ImageButton) findViewById(R.id.button_waveguide_calc);
		button_waveguide_calc.setOnClickListener(new WaveguideCalcClickListener(this));
        
		final ImageButton button_waveguide_circular_calc = (ImageButton) findViewById(R.id.button_waveguide_circular_calc);
		button_waveguide_circular_calc.setOnClickListener(new WaveguideCircularCalcClickListener(this));
		
		final ImageButton button_L_attenuator = (ImageButton) findViewById(R.id.button_L_attenuator);
		button_L_attenuator.setOnClickListener(new LAttenuatorClickListener(this));
		
		final ImageButton button_reflection_attenuator = (ImageButton) findViewById(R.id.button_reflection_attenuator);
		button_reflection_attenuator.setOnClickListener(new ReflectionAttenuatorClickListener(this));
		
		final ImageButton button_balanced_attenuator = (ImageButton) findViewById(R.id.button_balanced_attenuator);
		button_balanced_attenuator.setOnClickListener(new BalancedAttenuatorClickListener(this));
		
		final ImageButton button_bridged_T_attenuator = (ImageButton) findViewById(R.id.button_bridged_T_attenuator);
		button_bridged_T_attenuator.setOnClickListener(new BridgedTAttenuatorClickListener(this));
		
		// The last eight controls are plain Buttons rather than ImageButtons, each with its own
		// numbered listener class.
		final Button button1 = (Button) findViewById(R.id.button1);
        button1.setOnClickListener(new Button1ClickListener(this));
		
		final Button button2 = (Button) findViewById(R.id.button2);
        button2.setOnClickListener(new Button2ClickListener(this));
		
		final Button button3 = (Button) findViewById(R.id.button3);
        button3.setOnClickListener(new Button3ClickListener(this));
		
		final Button button4 = (Button) findViewById(R.id.button4);
        button4.setOnClickListener(new Button4ClickListener(this));
		
		final Button button5 = (Button) findViewById(R.id.button5);
        button5.setOnClickListener(new Button5ClickListener(this));
		
		final Button button6 = (Button) findViewById(R.id.button6);
        button6.setOnClickListener(new Button6ClickListener(this));
		
		final Button button7 = (Button) findViewById(R.id.button7);
        button7.setOnClickListener(new Button7ClickListener(this));
		
		final Button button8 = (Button) findViewById(R.id.button8);
        button8.setOnClickListener(new Button8ClickListener(this));
    }
    
    /** create the option menu */
    
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates mwcalculator_menu into the menu supplied by the framework; returning true lets
        // the menu be shown.
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater =getMenuInflater();
        inflater.inflate(R.menu.mwcalculator_menu, menu);
        return true;
    }
    
    @Override
	public void onDestroy(){
    	// super.onDestroy runs first, and then the view with id RootView is passed to
    	// lib.removeDrawables; that id has to exist in main6_n as well.
    	super.onDestroy();
        lib.removeDrawables(findViewById(R.id.RootView));     	
    }


    
    /** respond to the user's selection by handling the ID */
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	// One ACTION_VIEW intent is prepared before the switch. More_Apps and Rate only set its
    	// data, while the other cases replace it with a new intent.
    	Intent intent = new Intent(Intent.ACTION_VIEW);
        switch (item.getItemId()) {
        case R.id.Share:
            // Share sends plain text through a chooser with SHARED_SUBJECT as the subject. The
            // body is SHARED_TEXT_AMAZON for the first flavor checked and SHARED_TEXT for any
            // value that matches neither named flavor. The middle branch builds no intent at all.
            if (flavor.equals("AMAZON")) {
            	// Flavour AMAZON
                Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
	            sendIntent.setType("text/plain");
	            sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.SHARED_SUBJECT));
	            sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, getString(R.string.SHARED_TEXT_AMAZON));
	            startActivity(Intent.createChooser(sendIntent, "Share"));	            	
            }
            else if (flavor.equals("SAMSUNG")) {
            	// Flavour SAMSUNG - disable Share
            }
            else {
            	// Flavour PLAY
                Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
	            sendIntent.setType("text/plain");
	            sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.SHARED_SUBJECT));
	            sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, getString(R.string.SHARED_TEXT));
	            startActivity(Intent.createChooser(sendIntent, "Share"));	
            }
            // Returning true marks the item as handled, so the framework does no further
            // processing for it.
            return true;
        case R.id.More_Apps:
            // The store link depends on flavor: a web store page for the first flavor checked, and
            // a market: search URI for any unmatched value. The same prepared ACTION_VIEW intent
            // is then started.
            if (flavor.equals("AMAZON")) {
            	// Flavour AMAZON- Your More Apps from Amazon App Store
            	intent.setData(Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=mwave.mwcalculator_pro&showAll=1"));
            }
            else if (flavor.equals("SAMSUNG")) {
            	// Flavour SAMSUNG - disable More Apps            	
            }
            else {
	        	// Flavour PLAY - Your more Apps from Google Play
	            intent.setData(Uri.parse("market://search?q=pub:rf-tools.example"));	
            }
            startActivity(intent);
            return true;
        case R.id.Rate:
            // Opens this app's store page: a web store page for the first flavor checked, or a
            // market: details URI keyed by the package name for any unmatched value.
            if (flavor.equals("AMAZON")) {
            	// Flavour AMAZON - Rate this app at Amazon App Store
            	intent.setData(Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=mwave.mwcalculator_pro"));
            }
	        else if (flavor.equals("SAMSUNG")) {
	        	// Flavour SAMSUNG - disable Rate button
        	}
            else {
            	// Flavour PLAY
                intent.setData(Uri.parse("market://details?id=mwave.mwcalculator_pro"));	
            }
            startActivity(intent);
            return true;
        case R.id.Comments_Requests:
            // Feedback goes out as a new ACTION_SEND intent with the recipient, subject and
            // greeting already filled in. The message/rfc822 type steers the chooser toward email
            // apps.
            intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"info@rf-tools.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, "Comments & Requests");
            intent.putExtra(Intent.EXTRA_TEXT, "Hello Alex,");
            intent.setType("message/rfc822");
            startActivity(Intent.createChooser(intent, "Choose an Email client :"));
            return true;
        case R.id.Tutorials_Examples:
            // Opens the tutorials web page in a viewer app; no flavor check applies.
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://www.rf-tools.example/joomla/index.php/tutorials"));
            startActivity(intent);
            return true;
        case R.id.About:
	        // About and Change_log each pick an activity class by flavor. The first flavor checked
	        // gets its own class, and an unmatched value gets main_about or change_log.
	        if (flavor.equals("AMAZON")) {
	        	// Flavour AMAZON
	        	intent = new Intent(this, main_about_amazon.class);
	        }
	        else if (flavor.equals("SAMSUNG")) {
	        	// Flavour SAMSUNG - disable about
	        }
	        else {
	        	// Flavour PLAY
	        	intent = new Intent(this, main_about.class);
	        }
	        startActivity(intent);
	        return true;
        case R.id.index:
            // The index screen is the same for every flavor.
            intent = new Intent(this, main_index.class);
            startActivity(intent);
            return true;
        case R.id.Change_log:
	        if (flavor.equals("AMAZON")) {
	        	// Flavour AMAZON
	        	intent = new Intent(this, change_log_amazon.class);
	        }
	        else if (flavor.equals("SAMSUNG")) {
	        	// Flavour SAMSUNG - disable change log
	        }
	        else {
	        	// Flavour PLAY
	        	intent = new Intent(this, change_log.class);
	        }
	        startActivity(intent);
	        return true;
        // Only reachable when onCreate enabled the home button, which happens on API levels above
        // 13. It opens the website in a viewer app with FLAG_ACTIVITY_CLEAR_TOP added to the
        // intent.
        case android.R.id.home:
            // app icon in action bar clicked; open the website
            intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setData(Uri.parse("http://www.rf-tools.example"));
            startActivity(intent);	        
     		return true;

        default:
            // Items not handled here go to the framework so that its default handling still
            // applies.
            return super.onOptionsItemSelected(item);
        }
    }
    

    /** reset the pending exit when the activity is paused */
    @Override
	protected void onPause() {
		super.onPause();
		// Clearing the flag here means the armed exit lapses whenever the activity leaves the
		// foreground, for example after switching to another app. The next Back press then shows
		// the toast again.
		exitPending = false;
	}
	
    /** 
     * copy the shared preferences files when the activity is stopped.
     */
    @Override
    protected void onStop() {
    	super.onStop();
    	// A new lib instance is made on each stop, and sharedPrefsName and subDirName from
    	// onCreate are passed to copyFilesToExternal. This runs on every stop, including the one
    	// before the activity is destroyed.
    	lib libx = new lib();
    	libx.copyFilesToExternal("", sharedPrefsName, subDirName);
    }    
}
