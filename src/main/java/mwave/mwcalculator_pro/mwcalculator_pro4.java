/*
 * Shows one page of a paged menu of calculator buttons, where each ImageButton and Button in
 * layout main4_n gets its own listener built with this activity, and horizontal swipes move to
 * neighbouring page activities. Every touch passes through dispatchTouchEvent to a
 * SwipeGestureHandler, which reports a heading back through onSwipe. The page number that picks
 * the swipe target is read from a TextView in the layout during onCreate. Back needs two presses
 * before the home screen is launched, and onPause clears the first press again. The options menu
 * picks its targets from the store name held by the application object, and onStop and onDestroy
 * hand file copying and drawable cleanup to lib.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

public class mwcalculator_pro4 extends Activity implements SwipeListener
	{
	/**
	 * Set by the first back press and cleared in onPause; while it is true, the next back press
	 * launches the home screen.
	 */
	private boolean	back_pressed	= false;
	/**
	 * TextView from the layout whose text is parsed into page_number; it is used only for that one
	 * read in onCreate.
	 */
	private TextView page_end_view;
	/**
	 * Decides swipe targets: 1 ignores every swipe, 4 sends heading 3 to mwcalculator_pro, and any
	 * other value uses the mwcalculator_pro5 / mwcalculator_pro3 pair.
	 */
	private int page_number;
	/**
	 * Store name taken from the application object and compared with equals in
	 * onOptionsItemSelected, so a null value there would throw NullPointerException on the first
	 * store-dependent menu item.
	 */
	private String store_name;
    /**
     * Created once in onCreate and reused for each back prompt; onBackPressed replaces its text
     * before every show, so the text given at creation is not what this class displays.
     */
    Toast			toast;
	/**
	 * Resource strings loaded in onCreate and passed to the file copy in onStop.
	 */
	public String 	shared_prefs_name;
	public String 	sub_dir_name;
	/**
	 * Message shown on the first back press.
	 */
	public String 	back_text;
	
	/**
	 * Built in onCreate with this activity passed for both arguments; dispatchTouchEvent calls it
	 * unconditionally, so it must be set before any touch arrives.
	 */
	private SwipeGestureHandler swipe_ctrl;
	
	/**
	 * Maps a heading reported by the gesture handler to the next page activity, switching on
	 * page_number first. Only headings 3 and 4 act; any other heading falls through and no
	 * activity is started.
	 */
	@Override
	public final void onSwipe(int heading) 
		{
		// One Intent serves whichever branch runs; it is only given a class once a target is
		// chosen and is simply dropped otherwise.
		Intent get_activity = new Intent();
		switch (page_number)
		    {
			case 1:		            
				break;
			
			// On page 4 only heading 3 acts, and it wraps round to mwcalculator_pro; heading 4
			// does nothing here.
			case 4:
				switch(heading) 
        			{
        			case 3: //Left
        				get_activity.setClass(this, mwcalculator_pro.class);
        				startActivity(get_activity);
        				// The same animation resource is passed for both enter and exit, so both
        				// screens play slide_left.
        				overridePendingTransition(R.anim.slide_left, R.anim.slide_left);
        				break;
        			}
				break;
				
			// Any page other than 1 or 4 gets both directions; for example with page_number 3,
			// heading 3 starts mwcalculator_pro5 with slide_left and heading 4 starts
			// mwcalculator_pro3 with slide_right.
			default:
				switch(heading) 
					{
					case 3: //Left
						get_activity.setClass(this, mwcalculator_pro5.class);
						startActivity(get_activity);
						overridePendingTransition(R.anim.slide_left, R.anim.slide_left);
						break;
			            
					case 4: //Right		
				    	get_activity.setClass(this, mwcalculator_pro3.class);
				    	startActivity(get_activity);
				    	overridePendingTransition(R.anim.slide_right, R.anim.slide_right);
				    	break;
					}
				break;
			}
		}
	
	/**
	 * Sees every touch on the window before the views do, so a swipe that starts on a button is
	 * still tracked. The event then continues through normal dispatch, whose result is returned,
	 * so taps still reach the buttons.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) 
		{
		swipe_ctrl.handleTouch(event);
		return super.dispatchTouchEvent(event);
		}
	
	@Override
	public void onBackPressed() 
		{
		if (back_pressed)
			{
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_HOME);
			// Launching HOME sends the task to the background; back_pressed stays true until
			// onPause resets it.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			} 
		else
		{
			back_pressed = true;
			toast.setText(back_text);
			toast.show();
		}
		}
	
    /**
     * swipe_ctrl, toast, store_name and the resource names are all set here, so touches, back
     * presses and menu items depend on this method having completed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    	{
        super.onCreate(savedInstanceState);
        // On SDK 14 and up the action bar home button is enabled, which is what lets
        // android.R.id.home reach onOptionsItemSelected; older versions drop the title bar
        // instead.
        if (Build.VERSION.SDK_INT >= 14) 
        	{ 
        	getActionBar().setHomeButtonEnabled(true);
            } 
        else
        	{  // lower api
            // Window features must be requested before setContentView, which is why this check
            // comes first.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            }
        setContentView(R.layout.main4_n);
		shared_prefs_name = getResources().getString(R.string.SHARED_PREFS);
		sub_dir_name = getResources().getString(R.string.SUB_DIR);
		// Long-duration toast centred on screen; its initial text is overwritten in onBackPressed
		// before each show.
		toast = Toast.makeText(this, "Hello", Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		back_text = getResources().getString(R.string.BACK_TEXT);
		
	    swipe_ctrl = new SwipeGestureHandler(this, this);
	    
		page_end_view = (TextView) findViewById(R.id.page_end);
		// The page number comes from the layout's text, so the swipe logic follows whatever number
		// main4_n carries; non-numeric text makes Integer.valueOf throw NumberFormatException and
		// onCreate fails.
		page_number = Integer.valueOf(page_end_view.getText().toString());
		
		// The cast assumes the application object is a global_var; any other application class
		// throws ClassCastException here and ends onCreate.
		store_name =  ((global_var) this.getApplication()).getMarketName();

		/* Button events */
		((ImageButton)(findViewById (R.id.button_IP3))).setOnClickListener (new IP3ButtonListener(this));
		((ImageButton)(findViewById (R.id.button_inductor_toroid))).setOnClickListener (new InductorToroidButtonListener(this));
		((ImageButton)(findViewById (R.id.button_siw_calc))).setOnClickListener (new SiwCalcButtonListener(this));
		((ImageButton)(findViewById (R.id.button_doherty_pa))).setOnClickListener (new DohertyPaButtonListener(this));
		((ImageButton)(findViewById (R.id.button_rlc_filter))).setOnClickListener (new RlcFilterButtonListener(this));
		((ImageButton)(findViewById (R.id.button_doherty3_pa))).setOnClickListener (new Doherty3PaButtonListener(this));
		((ImageButton)(findViewById (R.id.button_doherty3_novel_pa))).setOnClickListener (new Doherty3NovelPaButtonListener(this));
		((ImageButton)(findViewById (R.id.button_cavity_main))).setOnClickListener (new CavityMainButtonListener(this));
		((ImageButton)(findViewById (R.id.button_radar_equation_main))).setOnClickListener (new RadarEquationButtonListener(this));
		((ImageButton)(findViewById (R.id.button_radar_one_equation_main))).setOnClickListener (new RadarOneEquationButtonListener(this));
		((ImageButton)(findViewById (R.id.button_noisefloor_main))).setOnClickListener (new NoiseFloorButtonListener(this));
		((ImageButton)(findViewById (R.id.button_noisefigure_main))).setOnClickListener (new NoiseFigureButtonListener(this));
		((ImageButton)(findViewById (R.id.button_power_main))).setOnClickListener (new PowerMainButtonListener(this));
		((ImageButton)(findViewById (R.id.button_power_add))).setOnClickListener (new PowerAddButtonListener(this));
		((ImageButton)(findViewById (R.id.button_density_power_main))).setOnClickListener (new DensityPowerButtonListener(this));
		((ImageButton)(findViewById (R.id.button_returnloss))).setOnClickListener (new ReturnLossButtonListener(this));
		((ImageButton)(findViewById (R.id.button_mismatch))).setOnClickListener (new MismatchButtonListener(this));
		((ImageButton)(findViewById (R.id.button_fresnel_zone))).setOnClickListener (new FresnelZoneButtonListener(this));
		((ImageButton)(findViewById (R.id.button_lumped_distibuted))).setOnClickListener (new LumpedDistributedButtonListener(this));
		((ImageButton)(findViewById (R.id.button_twisted_pair))).setOnClickListener (new TwistedPairButtonListener(this));
		((ImageButton)(findViewById (R.id.button_coax_line))).setOnClickListener (new CoaxLineButtonListener(this));
		((ImageButton)(findViewById (R.id.button_PI_T_network_matching))).setOnClickListener (new PiTNetworkMatchingButtonListener(this));
		((ImageButton)(findViewById (R.id.button_lcr_parallel2series))).setOnClickListener (new LcrParallelToSeriesButtonListener(this));
		((ImageButton)(findViewById (R.id.button_l_network_matching))).setOnClickListener (new LNetworkMatchingButtonListener(this));
		((ImageButton)(findViewById (R.id.button_wavelength))).setOnClickListener (new WavelengthButtonListener(this));
		((ImageButton)(findViewById (R.id.button_coupled_stripline))).setOnClickListener (new CoupledStriplineButtonListener(this));
		((ImageButton)(findViewById (R.id.button_mitered_bend))).setOnClickListener (new MiteredBendButtonListener(this));
		((ImageButton)(findViewById (R.id.button_skin_depth))).setOnClickListener (new SkinDepthButtonListener(this));
		((ImageButton)(findViewById (R.id.button_wilkinson))).setOnClickListener (new WilkinsonButtonListener(this));
		((ImageButton)(findViewById (R.id.button_mstrip))).setOnClickListener (new MstripButtonListener(this));
		((ImageButton)(findViewById (R.id.button_heatsink))).setOnClickListener (new HeatsinkButtonListener(this));
		((ImageButton)(findViewById (R.id.button_thermal_via))).setOnClickListener (new ThermalViaButtonListener(this));
		((ImageButton)(findViewById (R.id.button_stripline))).setOnClickListener (new StriplineButtonListener(this));
		((ImageButton)(findViewById (R.id.button_coplanar))).setOnClickListener (new CoplanarButtonListener(this));
		((ImageButton)(findViewById (R.id.button_coupled_mstrip))).setOnClickListener (new CoupledMstripButtonListener(this));
		((ImageButton)(findViewById (R.id.button_peak2rms))).setOnClickListener (new Peak2RmsButtonListener(this));
		((ImageButton)(findViewById (R.id.button_image_mixer))).setOnClickListener (new ImageMixerButtonListener(this));
		((ImageButton)(findViewById (R.id.button_mixer_spur))).setOnClickListener (new MixerSpurButtonListener(this));
		((ImageButton)(findViewById (R.id.button_attenuator))).setOnClickListener (new AttenuatorButtonListener(this));
		((ImageButton)(findViewById (R.id.button_reflection_attenuator))).setOnClickListener (new ReflectionAttenuatorButtonListener(this));
		((ImageButton)(findViewById (R.id.button_balanced_attenuator))).setOnClickListener (new BalancedAttenuatorButtonListener(this));
		((ImageButton)(findViewById (R.id.button_bridged_T_attenuator))).setOnClickListener (new BridgedTAttenuatorButtonListener(this));
		((ImageButton)(findViewById (R.id.button_ohms_law_main))).setOnClickListener (new OhmsLawButtonListener(this));
		((ImageButton)(findViewById (R.id.button_capacitor_plate))).setOnClickListener (new CapacitorPlateButtonListener(this));
		((ImageButton)(findViewById (R.id.button_inductor_coil))).setOnClickListener (new InductorCoilButtonListener(this));
		((ImageButton)(findViewById (R.id.button_helical_antenna))).setOnClickListener (new HelicalAntennaButtonListener(this));
		((ImageButton)(findViewById (R.id.button_patch_antenna))).setOnClickListener (new PatchAntennaButtonListener(this));
		((ImageButton)(findViewById (R.id.button_inductor_impedance_main))).setOnClickListener (new InductorImpedanceButtonListener(this));
		((ImageButton)(findViewById (R.id.button_capacitor_impedance_main))).setOnClickListener (new CapacitorImpedanceButtonListener(this));
		((ImageButton)(findViewById (R.id.button_lcr_serie_impedance_main))).setOnClickListener (new LcrSerieImpedanceButtonListener(this));
		((ImageButton)(findViewById (R.id.button_lcr_parallel_impedance_main))).setOnClickListener (new LcrParallelImpedanceButtonListener(this));
		((ImageButton)(findViewById (R.id.button_lowpass_filter))).setOnClickListener (new LowpassFilterButtonListener(this));
		((ImageButton)(findViewById (R.id.button_bandpass_filter))).setOnClickListener (new BandpassFilterButtonListener(this));
		((ImageButton)(findViewById (R.id.button_bandstop_filter))).setOnClickListener (new BandstopFilterButtonListener(this));
		((ImageButton)(findViewById (R.id.button_highpass_filter))).setOnClickListener (new HighpassFilterButtonListener(this));
		((ImageButton)(findViewById (R.id.button_rcs_main))).setOnClickListener (new RcsButtonListener(this));
		((ImageButton)(findViewById (R.id.button_antenna_noise_temp_main))).setOnClickListener (new AntennaNoiseTempButtonListener(this));
		((ImageButton)(findViewById (R.id.button_filter_design_main))).setOnClickListener (new FilterDesignButtonListener(this));
		((ImageButton)(findViewById (R.id.button_lcr2_parallel_impedance_main))).setOnClickListener (new Lcr2ParallelImpedanceButtonListener(this));
		((ImageButton)(findViewById (R.id.button_emc_main))).setOnClickListener (new EmcButtonListener(this));
		((ImageButton)(findViewById (R.id.button_spectrum))).setOnClickListener (new SpectrumButtonListener(this));
		((ImageButton)(findViewById (R.id.button_noise_converter))).setOnClickListener (new NoiseConverterButtonListener(this));
		((ImageButton)(findViewById (R.id.button_noise_y_main))).setOnClickListener (new NoiseYButtonListener(this));
		((ImageButton)(findViewById (R.id.button_potential_divider_main))).setOnClickListener (new PotentialDividerButtonListener(this));
		((ImageButton)(findViewById (R.id.button_led_resistor))).setOnClickListener (new LedResistorButtonListener(this));
		((ImageButton)(findViewById (R.id.button_inductor_charge))).setOnClickListener (new InductorChargeButtonListener(this));
		((ImageButton)(findViewById (R.id.button_capacitor_charge))).setOnClickListener (new CapacitorChargeButtonListener(this));
		((ImageButton)(findViewById (R.id.button_resistor_color_code))).setOnClickListener (new ResistorColorCodeButtonListener(this));
		((ImageButton)(findViewById (R.id.button_resistor_smd_code))).setOnClickListener (new ResistorSmdCodeButtonListener(this));
		((ImageButton)(findViewById (R.id.button_capacitor_smd_code))).setOnClickListener (new CapacitorSmdCodeButtonListener(this));
		((ImageButton)(findViewById (R.id.button_inductor_color_code))).setOnClickListener (new InductorColorCodeButtonListener(this));
		((ImageButton)(findViewById (R.id.button_trace_width))).setOnClickListener (new TraceWidthButtonListener(this));
		((ImageButton)(findViewById (R.id.reverse_series_parallel))).setOnClickListener (new ReverseSeriesParallelButtonListener(this));
		((ImageButton)(findViewById (R.id.series_parallel))).setOnClickListener (new SeriesParallelButtonListener(this));
		((ImageButton)(findViewById (R.id.button_opamp_main))).setOnClickListener (new OpampButtonListener(this));
		((ImageButton)(findViewById (R.id.button_thin_film_resistor_main))).setOnClickListener (new ThinFilmResistorButtonListener(this));
		((ImageButton)(findViewById (R.id.button_waveguide_calc))).setOnClickListener (new WaveguideButtonListener(this));
		((ImageButton)(findViewById (R.id.button_waveguide_circular_calc))).setOnClickListener (new WaveguideCircularButtonListener(this));

		((Button)(findViewById (R.id.button1))).setOnClickListener (new Button1ClickListener(this));
		((Button)(findViewById (R.id.button2))).setOnClickListener (new Button2ClickListener(this));
		((Button)(findViewById (R.id.button3))).setOnClickListener (new Button3ClickListener(this));
		((Button)(findViewById (R.id.button4))).setOnClickListener (new Button4ClickListener(this));
		((Button)(findViewById (R.id.button5))).setOnClickListener (new Button5ClickListener(this));
		((Button)(findViewById (R.id.button6))).setOnClickListener (new Button6ClickListener(this));
		((Button)(findViewById (R.id.button7))).setOnClickListener (new Button7ClickListener(this));
		((Button)(findViewById (R.id.button8))).setOnClickListener (new Button8ClickListener(this));

        }

	/**
	 * Clearing the flag on pause means both back presses must come within one uninterrupted visit;
	 * leaving and returning starts the count again.
	 */
	@Override
	protected void onPause ()
		{
		super.onPause();
		back_pressed = false;
		}
	
	/**
	 * Runs each time the activity leaves the screen, passing lib the preference and sub-directory
	 * names read in onCreate.
	 */
	@Override
	protected void onStop ()
		{
		super.onStop();
		new lib ().copyFilesToExternal ("", shared_prefs_name, sub_dir_name);
		}

	/**
	 * Inflates the shared menu resource; returning true lets the menu be shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
		{
		super.onCreateOptionsMenu(menu);
	    getMenuInflater().inflate(R.menu.mwcalculator_menu, menu);
	    return true;
		}

	/**
	 * After super.onDestroy, the layout's root view is looked up by id and handed to
	 * lib.removeDrawables.
	 */
	@Override
	public void onDestroy () 
		{
		super.onDestroy ();
		View rootView = findViewById(R.id.RootView);
		lib.removeDrawables(rootView);
		}
	
	/**
	 * Items that depend on the store compare store_name against two names. The first name gets its
	 * own screens or links, any name other than the second gets the default ones, and the second
	 * name gets no specific target. Every handled item returns true; unknown ids go to super.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
		{
		Intent intent;
		switch (item.getItemId()) 
			{
			// The intent starts as a bare ACTION_VIEW and is replaced only for the first store
			// name or for any name other than the second.
			case R.id.About:
				intent = new Intent(Intent.ACTION_VIEW);
				if  (store_name.equals ("AMAZON"))
					{
					intent = new Intent(this, main_about_amazon.class);
					}
				else if (!store_name.equals ("SAMSUNG"))
					{
					intent = new Intent(this, main_about.class);
					}
				startActivity(intent);
				return true;
				
			// Follows the same three-way split as About; for the second store name, the intent is
			// started without any data set.
			case R.id.Rate:
				intent = new Intent(Intent.ACTION_VIEW);
				if (store_name.equals ("AMAZON"))
					{
					intent.setData(Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=mwave.mwcalculator_pro"));	
					}
				else if (!store_name.equals ("SAMSUNG"))
					{
					intent.setData(Uri.parse("market://details?id=mwave.mwcalculator_pro"));	
					}
				startActivity(intent);
				return true;
					
			// A chooser starts only for the first store name or for names other than the second,
			// and the two branches differ only in the text resource used. For the second name
			// nothing starts, yet true is still returned, so the item counts as handled.
			case R.id.Share:
				if (store_name.equals ("AMAZON"))
					{
					intent = new Intent(Intent.ACTION_SEND);
					intent.setType("text/plain");
					intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.SHARED_SUBJECT));
					intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.SHARED_TEXT_AMAZON));
					startActivity(Intent.createChooser(intent, "Share"));
					}
				else if (!store_name.equals ("SAMSUNG"))
					{
					intent = new Intent(Intent.ACTION_SEND);
					intent.setType("text/plain");
					intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.SHARED_SUBJECT));
					intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.SHARED_TEXT));
					startActivity(Intent.createChooser(intent, "Share"));
					}
				return true;				
				
			// Opens the tutorials web page regardless of store.
			case R.id.Tutorials_Examples:
				intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("http://www.calcdev.example/joomla/index.php/tutorials"));
				startActivity(intent);
				return true;
				
			// Opens the index activity with no store check.
			case R.id.index:
				startActivity(new Intent(this, main_index.class));
				return true; 
			
			case R.id.More_Apps:
				intent = new Intent(Intent.ACTION_VIEW);
				if (store_name.equals ("AMAZON"))
					{
					intent.setData(Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=mwave.mwcalculator_pro&showAll=1"));
					}
				else if (!store_name.equals ("SAMSUNG"))
					{
					intent.setData(Uri.parse("market://search?q=pub:calcdev.example"));
					}
				startActivity(intent);
				return true;

			// The change-log screen follows the same store split as About.
			case R.id.Change_log:
				intent = new Intent(Intent.ACTION_VIEW);
				if  (store_name.equals ("AMAZON"))
					{
					intent = new Intent(this, change_log_amazon.class);
					}
				else if (!store_name.equals ("SAMSUNG"))
					{
					intent = new Intent(this, change_log.class);
					}
				startActivity(intent);
				return true;
				
			// ACTION_SEND with type message/rfc822 and a fixed recipient, subject and opening
			// text, sent through a chooser so the user picks a mail app.
			case R.id.Comments_Requests:
				intent = new Intent(android.content.Intent.ACTION_SEND);
				intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { "info@calcdev.example" });
				intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Comments & Requests");
				intent.putExtra(android.content.Intent.EXTRA_TEXT, "Hello Alex,");
				intent.setType("message/rfc822");
				startActivity(Intent.createChooser(intent, "Choose an Email client :"));
				return true;

			// Reached through the action bar home button, which onCreate enables only on SDK 14
			// and up. It opens a web page with FLAG_ACTIVITY_CLEAR_TOP instead of navigating
			// within the app.
			case android.R.id.home:
			    intent = new Intent(Intent.ACTION_VIEW);
		        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		        intent.setData(Uri.parse("http://www.calcdev.example"));
		        startActivity(intent);
		        return true;

			// Ids not matched above, including any other items the inflated menu holds, fall back
			// to the platform handling.
			default:
				return super.onOptionsItemSelected(item);
			}
		}
 
}
