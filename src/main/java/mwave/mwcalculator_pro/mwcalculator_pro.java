/*
 * Runs the main menu screen of a multi-page calculator app. onCreate wires dozens of image and
 * text buttons to listener objects that each receive this activity. Every touch passes through
 * dispatchTouchEvent to a SwipeGestureHandler, which calls back onSwipe to jump to neighbouring
 * pages; onSwipe relies on the page number that onCreate reads from the layout. Files are copied
 * in from an external-storage folder at creation and copied out at every onStop. Shared
 * preferences drive a once-per-version change log and a sharing prompt every tenth launch until
 * accepted, and the options menu picks its targets by the market name held by the application
 * object.
 */
package mwave.mwcalculator_pro;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

/**
 * Registers itself as the SwipeListener of its own SwipeGestureHandler, so gestures seen in
 * dispatchTouchEvent come back to onSwipe on this same instance.
 */
public class mwcalculator_pro extends Activity implements SwipeListener {
	/**
	 * Single toast created and centred in onCreate and reused by onBackPressed, which only swaps
	 * its text before showing it.
	 */
	Toast toast;
	/**
	 * Name passed to the copy helpers in onCreate and onStop; it is loaded from string resources
	 * before either call runs.
	 */
	public String prefsName ;
	/**
	 * Market name taken from the application object in onCreate; every menu branch calls equals on
	 * it, so it must be non-null by then.
	 */
	private String store;
	/**
	 * Folder name under the external storage root; whether that folder exists decides if onCreate
	 * copies files in.
	 */
	public String subDir;
	public String backText ;
	/**
	 * Created in onCreate before setContentView; dispatchTouchEvent uses it without a null check.
	 */
	private SwipeGestureHandler touchTracker;
	/**
	 * Holds the page number text declared in the layout; pageNumber is its integer value and
	 * selects the branch taken in onSwipe.
	 */
	private TextView pageEnd;
	private int pageNumber;	

	/**
	 * Name of the preferences file holding the launch counter nr and the accepted flag for the
	 * sharing prompt.
	 */
	private String preferences = "facebook";
	/**
	 * Both are 10: the prompt shows when integer division by showAllNum equals float division by
	 * izero, which happens only on multiples of ten launches.
	 */
	private int showAllNum = 10;		
	private float izero = 10;
	/**
	 * Set by the first back press and cleared in onPause; while it is true, the next back press
	 * leaves to the home screen.
	 */
	private boolean doubleBackToExitPressedOnce= false;

	/**
	 * Preferences file name and value compared in onCreate; changing version makes the change log
	 * show once more on every device.
	 */
	String changeLogPrefsName = "change_log";
	String version = "3.90";


	// dir: 3 slides to the left, 4 slides to the right
	@Override
	public final void onSwipe(int dir) {
		// One intent is reused by whichever branch fires, and a dir other than 3 or 4 starts
		// nothing. Page 1 ignores swipes and page 2 opens mwcalculator_pro2 in both directions
		// with different animations. Pages 3, 7 and every other number open mwcalculator_pro2 on a
		// left slide but mwcalculator_pro3, mwcalculator_pro7 or mwcalculator_pro8 on a right
		// slide. Passing the same animation as enter and exit moves both screens the same way.
		Intent intent = new Intent();
		switch (pageNumber) {
		case 1:
			break;
		case 2:
			switch (dir) {				
			case 3:
				intent.setClass(this, mwcalculator_pro2.class);
				startActivity(intent);
				overridePendingTransition(R.anim.slide_left, R.anim.slide_left);
				break;
			case 4:
				intent.setClass(this, mwcalculator_pro2.class);
				startActivity(intent);
				overridePendingTransition(R.anim.slide_right, R.anim.slide_right);
				break;
			}			
			break;
		case 3:
			switch (dir) {				
			case 3:
				intent.setClass(this, mwcalculator_pro2.class);
				startActivity(intent);
				overridePendingTransition(R.anim.slide_left, R.anim.slide_left);
				break;
			case 4:
				intent.setClass(this, mwcalculator_pro3.class);
				startActivity(intent);
				overridePendingTransition(R.anim.slide_right, R.anim.slide_right);
				break;
			}			
			break;
		case 7:
			switch (dir) {				
			case 3:
				intent.setClass(this, mwcalculator_pro2.class);
				startActivity(intent);
				overridePendingTransition(R.anim.slide_left, R.anim.slide_left);
				break;
			case 4:
				intent.setClass(this, mwcalculator_pro7.class);
				startActivity(intent);
				overridePendingTransition(R.anim.slide_right, R.anim.slide_right);
				break;
			}			
			break;
		default:
			switch (dir) {				
			case 3:
				intent.setClass(this, mwcalculator_pro2.class);
				startActivity(intent);
				overridePendingTransition(R.anim.slide_left, R.anim.slide_left);
				break;
			case 4:
				intent.setClass(this, mwcalculator_pro8.class);
				startActivity(intent);
				overridePendingTransition(R.anim.slide_right, R.anim.slide_right);
				break;
			}			
		}
	}
	/**
	 * Feeds every touch to the swipe tracker first, then lets normal dispatch continue, so buttons
	 * still receive clicks and a swipe that starts over a button is still seen.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		touchTracker.handleTouch(ev);
		return super.dispatchTouchEvent(ev);
	}	
	/**
	 * Needs two presses. The first only shows backText and arms the flag; the second starts the
	 * home launcher with CLEAR_TOP rather than calling super.onBackPressed or finish. Because
	 * onPause clears the flag, leaving and returning needs two presses again, but there is no time
	 * limit between them.
	 */
	@Override
	public void onBackPressed() {
		if (doubleBackToExitPressedOnce) {
			Intent closeAll = new Intent(Intent.ACTION_MAIN);
			closeAll.addCategory(Intent.CATEGORY_HOME);
			closeAll.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(closeAll);
		}
		else{
			this.doubleBackToExitPressedOnce = true;
			toast.setText(backText);
			toast.show();
		}
	}	
	/**
	 * Builds the screen in a fixed order: window features, values from resources, the swipe
	 * tracker, the layout, the file copy, the change log, the sharing prompt and then every click
	 * listener. Steps that look up views must come after setContentView.
	 */
	@SuppressLint({ "NewApi", "CutPasteId", "InlinedApi" })
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On API 14 and later the action bar home button is enabled, so it reaches
		// onOptionsItemSelected as android.R.id.home; older versions hide the title instead.
		// requestWindowFeature must run before setContentView, which is why this block comes
		// first.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			ActionBar actionBar = getActionBar();
			actionBar.setHomeButtonEnabled(true);
		}
		else{
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}

		DisplayMetrics dm = getResources().getDisplayMetrics();
		float x = dm.heightPixels/dm.xdpi;
		float y = dm.widthPixels/dm.ydpi;
		double screenInches = Math.sqrt(x*x + y*y);


		// The placeholder text is replaced with backText before every show in onBackPressed.
		toast = Toast.makeText(this, "Hello", Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		// These resource strings feed onBackPressed and the copy calls here and in onStop, so they
		// are set before any of those can run.
		prefsName = getResources().getString(R.string.SHARED_PREFS);
		
		
		subDir = getResources().getString(R.string.SUB_DIR);
		backText = getResources().getString(R.string.BACK_TEXT);

		// The tracker receives this activity twice: as context and as the SwipeListener whose
		// onSwipe it calls.
		touchTracker = new SwipeGestureHandler(this, this);
		setContentView(R.layout.main_n);
		// The cast requires the application class to be global_var; otherwise it throws
		// ClassCastException before any button is wired.
		global_var valName = (global_var)getApplication();
		store = valName.getMarketName();
		// Files are copied in only when the folder exists under the external storage root, passing
		// an empty first argument, prefsName and subDir; onStop copies the other way on every
		// stop.
		File file = new File(Environment.getExternalStorageDirectory() + "/" + subDir);	
		if(file.exists()){
			lib lib = new lib();
			lib.copyFilesFromExternal("", prefsName, subDir);
		}
		/* Show the change log once per new version */
		Intent changeLog = new Intent(this, change_log.class);		
		// A missing key reads as 1, so a first install also differs and shows the log. The new
		// version is committed before the activity starts, so the log opens once per version even
		// if this activity is created again.
		SharedPreferences sp = getSharedPreferences(changeLogPrefsName, 0);
		Editor ed = sp.edit();
		if(!sp.getString("version", "1").contentEquals(version)){
			ed.putString("version", version);
			ed.commit();				
			startActivity(changeLog);
		}

		// The page number lives in the layout text; Integer.valueOf throws NumberFormatException
		// if that text is not a plain integer, which would stop onCreate before any listener is
		// set.
		pageEnd = (TextView) findViewById(R.id.page_end);
		pageNumber = Integer.valueOf(pageEnd.getText().toString()).intValue();


		SharedPreferences sp2 = getSharedPreferences(preferences, 0);


		// Once accepted is true, the counter stops and the prompt never shows again.
		boolean hasRated = sp2.getBoolean("accepted", false);

		if (!hasRated) {

			Editor ed2 = sp2.edit();

			// The counter is committed before the check, so every launch counts even when the
			// dialog is dismissed or the app quits.
			int launch_count = sp2.getInt("nr", 0);
			launch_count++;
			ed2.putInt("nr", launch_count);
			ed2.commit();
			// Example: 20 launches gives inum 2 and 20/10f = 2.0, which are equal, so the dialog
			// shows; 23 gives 2 against 2.3, so it does not. Only exact multiples of ten pass.
			int inum = launch_count/showAllNum;	

			if((launch_count/izero) == inum){
				// Not cancelable, so the user must pick a button; the Ok listener gets ed2, the
				// same editor used for the counter, and both listeners get this activity.
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("")
				.setMessage("Please consider following this app on Facebook/Google+ and sharing it with your friends.")
				.setCancelable(false)
				.setPositiveButton("Ok",
						new RatingOkListener(this, ed2))
						.setNegativeButton("Not now",
								new RatingLaterListener(this));

				AlertDialog alert = builder.create();
				alert.show();
			}
		}  	

		// Each tool button is found by id in main_n and gets its own listener class built with
		// this activity. findViewById returns null for an id absent from the layout, and
		// setOnClickListener would then throw NullPointerException, so removing a button from the
		// layout needs its lines removed here too.
		ImageButton button_ip3;
		button_ip3 = (ImageButton) findViewById(R.id.button_IP3);
		button_ip3.setOnClickListener(new Ip3Listener(this));

		ImageButton button_siw_calc;
		
		button_siw_calc = (ImageButton) findViewById(R.id.button_siw_calc);
		button_siw_calc.setOnClickListener(new SiwCalcListener(this));

		ImageButton button_inductor_toroid;
		button_inductor_toroid = (ImageButton) findViewById(R.id.button_inductor_toroid);
		button_inductor_toroid.setOnClickListener(new InductorToroidListener(this));

		ImageButton button_rlc_filter;
		button_rlc_filter = (ImageButton) findViewById(R.id.button_rlc_filter);
		button_rlc_filter.setOnClickListener(new RlcFilterListener(this));

		ImageButton button_doherty_pa;
		button_doherty_pa = (ImageButton) findViewById(R.id.button_doherty_pa);
		button_doherty_pa.setOnClickListener(new DohertyPaListener(this));
		
		ImageButton button_doherty3_novel_pa;
		button_doherty3_novel_pa = (ImageButton) findViewById(R.id.button_doherty3_novel_pa);
		button_doherty3_novel_pa.setOnClickListener(new Doherty3NovelPaListener(this));		
		
		ImageButton button_doherty3_pa;
		button_doherty3_pa = (ImageButton) findViewById(R.id.button_doherty3_pa);
		button_doherty3_pa.setOnClickListener(new Doherty3PaListener(this));		
		
	

		ImageButton button_cavity_main;
		button_cavity_main = (ImageButton) findViewById(R.id.button_cavity_main);
		button_cavity_main.setOnClickListener(new CavityMainListener(this));

		ImageButton button_radar_equation_main;
		button_radar_equation_main = (ImageButton) findViewById(R.id.button_radar_equation_main);
		button_radar_equation_main.setOnClickListener(new RadarEquationMainListener(this));

		ImageButton button_coupler_directivity;
		button_coupler_directivity = (ImageButton) findViewById(R.id.button_coupler_directivity);
		button_coupler_directivity.setOnClickListener(new CouplerDirectivityListener(this));

		ImageButton button_radar_one_equation_main;
		button_radar_one_equation_main = (ImageButton) findViewById(R.id.button_radar_one_equation_main);
		button_radar_one_equation_main.setOnClickListener(new RadarOneEquationMainListener(this));		

		ImageButton button_noisefloor_main;
		button_noisefloor_main = (ImageButton) findViewById(R.id.button_noisefloor_main);
		button_noisefloor_main.setOnClickListener(new NoisefloorMainListener(this));

		ImageButton button_noisefigure_main;
		button_noisefigure_main = (ImageButton) findViewById(R.id.button_noisefigure_main);
		button_noisefigure_main.setOnClickListener(new NoisefigureMainListener(this));

		ImageButton button_power_main;
		button_power_main = (ImageButton) findViewById(R.id.button_power_main);
		button_power_main.setOnClickListener(new PowerMainListener(this));

		ImageButton button_power_add;
		button_power_add = (ImageButton) findViewById(R.id.button_power_add);
		button_power_add.setOnClickListener(new PowerAddListener(this));

		ImageButton button_density_power_main;
		button_density_power_main = (ImageButton) findViewById(R.id.button_density_power_main);
		button_density_power_main.setOnClickListener(new DensityPowerMainListener(this));

		ImageButton button_returnloss;
		button_returnloss = (ImageButton) findViewById(R.id.button_returnloss);
		button_returnloss.setOnClickListener(new ReturnLossListener(this));

		ImageButton button_mismatch;
		button_mismatch = (ImageButton) findViewById(R.id.button_mismatch);
		button_mismatch.setOnClickListener(new MismatchListener(this));

		ImageButton button_fresnel_zone;
		button_fresnel_zone = (ImageButton) findViewById(R.id.button_fresnel_zone);
		button_fresnel_zone.setOnClickListener(new FresnelZoneListener(this));		

		ImageButton button_lumped_distibuted;
		button_lumped_distibuted = (ImageButton) findViewById(R.id.button_lumped_distibuted);
		button_lumped_distibuted.setOnClickListener(new LumpedDistributedListener(this));			

		ImageButton button_twisted_pair;
		button_twisted_pair = (ImageButton) findViewById(R.id.button_twisted_pair);
		button_twisted_pair.setOnClickListener(new TwistedPairListener(this));

		ImageButton button_coax_line;
		button_coax_line = (ImageButton) findViewById(R.id.button_coax_line);
		button_coax_line.setOnClickListener(new CoaxLineListener(this));

		ImageButton button_PI_T_network_matching;
		button_PI_T_network_matching = (ImageButton) findViewById(R.id.button_PI_T_network_matching);
		button_PI_T_network_matching.setOnClickListener(new PiTNetworkMatchingListener(this));

		ImageButton button_lcr_parallel2series;
		button_lcr_parallel2series = (ImageButton) findViewById(R.id.button_lcr_parallel2series);
		button_lcr_parallel2series.setOnClickListener(new LcrParallelToSeriesListener(this));

		ImageButton button_l_network_matching;
		button_l_network_matching = (ImageButton) findViewById(R.id.button_l_network_matching);
		button_l_network_matching.setOnClickListener(new LNetworkMatchingListener(this));			

		ImageButton button_wavelength;
		button_wavelength = (ImageButton) findViewById(R.id.button_wavelength);
		button_wavelength.setOnClickListener(new WavelengthListener(this));

		ImageButton button_coupled_stripline;
		button_coupled_stripline = (ImageButton) findViewById(R.id.button_coupled_stripline);
		button_coupled_stripline.setOnClickListener(new CoupledStriplineListener(this));

		ImageButton button_mitered_bend;
		button_mitered_bend = (ImageButton) findViewById(R.id.button_mitered_bend);
		button_mitered_bend.setOnClickListener(new MiteredBendListener(this));			

		ImageButton button_skin_depth;
		button_skin_depth = (ImageButton) findViewById(R.id.button_skin_depth);
		button_skin_depth.setOnClickListener(new SkinDepthListener(this));

		ImageButton button_wilkinson;
		button_wilkinson = (ImageButton) findViewById(R.id.button_wilkinson);
		button_wilkinson.setOnClickListener(new WilkinsonListener(this));

		ImageButton button_mstrip;
		button_mstrip = (ImageButton) findViewById(R.id.button_mstrip);
		button_mstrip.setOnClickListener(new MstripListener(this));

		ImageButton button_heatsink;
		button_heatsink = (ImageButton) findViewById(R.id.button_heatsink);
		button_heatsink.setOnClickListener(new HeatsinkListener(this));

		ImageButton button_thermal_via;
		button_thermal_via = (ImageButton) findViewById(R.id.button_thermal_via);
		button_thermal_via.setOnClickListener(new ThermalViaListener(this));

		ImageButton button_stripline;
		button_stripline = (ImageButton) findViewById(R.id.button_stripline);
		button_stripline.setOnClickListener(new StriplineListener(this));

		ImageButton button_coplanar;
		button_coplanar = (ImageButton) findViewById(R.id.button_coplanar);
		button_coplanar.setOnClickListener(new CoplanarListener(this));

		ImageButton button_coupled_mstrip;
		button_coupled_mstrip = (ImageButton) findViewById(R.id.button_coupled_mstrip);
		button_coupled_mstrip.setOnClickListener(new CoupledMstripListener(this));			


		ImageButton button_peak2rms;
		button_peak2rms = (ImageButton) findViewById(R.id.button_peak2rms);
		button_peak2rms.setOnClickListener(new Peak2RmsListener(this));

		ImageButton button_image_mixer;
		button_image_mixer = (ImageButton) findViewById(R.id.button_image_mixer);
		button_image_mixer.setOnClickListener(new ImageMixerListener(this));

		ImageButton button_mixer_spur;
		button_mixer_spur = (ImageButton) findViewById(R.id.button_mixer_spur);
		button_mixer_spur.setOnClickListener(new MixerSpurListener(this));			

		ImageButton button_attenuator;
		button_attenuator = (ImageButton) findViewById(R.id.button_attenuator);
		button_attenuator.setOnClickListener(new AttenuatorListener(this));

		ImageButton button_ohms_law_main;
		button_ohms_law_main = (ImageButton) findViewById(R.id.button_ohms_law_main);
		button_ohms_law_main.setOnClickListener(new OhmsLawMainListener(this));

		ImageButton button_capacitor_plate;
		button_capacitor_plate = (ImageButton) findViewById(R.id.button_capacitor_plate);
		button_capacitor_plate.setOnClickListener(new CapacitorPlateListener(this));

		ImageButton button_inductor_coil;
		button_inductor_coil = (ImageButton) findViewById(R.id.button_inductor_coil);
		button_inductor_coil.setOnClickListener(new InductorCoilListener(this));

		ImageButton button_helical_antenna;
		button_helical_antenna = (ImageButton) findViewById(R.id.button_helical_antenna);
		button_helical_antenna.setOnClickListener(new HelicalAntennaListener(this));

		ImageButton button_patch_antenna;
		button_patch_antenna = (ImageButton) findViewById(R.id.button_patch_antenna);
		button_patch_antenna.setOnClickListener(new PatchAntennaListener(this));

		ImageButton button_inductor_impedance_main;
		button_inductor_impedance_main = (ImageButton) findViewById(R.id.button_inductor_impedance_main);
		button_inductor_impedance_main.setOnClickListener(new InductorImpedanceMainListener(this));

		ImageButton button_capacitor_impedance_main;
		button_capacitor_impedance_main = (ImageButton) findViewById(R.id.button_capacitor_impedance_main);
		button_capacitor_impedance_main.setOnClickListener(new CapacitorImpedanceMainListener(this));

		ImageButton button_lcr_serie_impedance_main;
		button_lcr_serie_impedance_main = (ImageButton) findViewById(R.id.button_lcr_serie_impedance_main);
		button_lcr_serie_impedance_main.setOnClickListener(new LcrSerieImpedanceMainListener(this));

		ImageButton button_lcr_parallel_impedance_main;
		button_lcr_parallel_impedance_main = (ImageButton) findViewById(R.id.button_lcr_parallel_impedance_main);
		button_lcr_parallel_impedance_main.setOnClickListener(new LcrParallelImpedanceMainListener(this));

		ImageButton button_lowpass_filter;
		button_lowpass_filter = (ImageButton) findViewById(R.id.button_lowpass_filter);
		button_lowpass_filter.setOnClickListener(new LowpassFilterListener(this));

		ImageButton button_bandpass_filter;
		button_bandpass_filter = (ImageButton) findViewById(R.id.button_bandpass_filter);
		button_bandpass_filter.setOnClickListener(new BandpassFilterListener(this));


		ImageButton button_bandstop_filter;
		button_bandstop_filter = (ImageButton) findViewById(R.id.button_bandstop_filter);
		button_bandstop_filter.setOnClickListener(new BandstopFilterListener(this));

		ImageButton button_highpass_filter;
		button_highpass_filter = (ImageButton) findViewById(R.id.button_highpass_filter);
		button_highpass_filter.setOnClickListener(new HighpassFilterListener(this));

		ImageButton button_rcs_main;
		button_rcs_main = (ImageButton) findViewById(R.id.button_rcs_main);
		button_rcs_main.setOnClickListener(new RcsMainListener(this));

		ImageButton button_antenna_noise_temp_main;
		button_antenna_noise_temp_main = (ImageButton) findViewById(R.id.button_antenna_noise_temp_main);
		button_antenna_noise_temp_main.setOnClickListener(new AntennaNoiseTempMainListener(this));

		ImageButton button_filter_design_main;
		button_filter_design_main = (ImageButton) findViewById(R.id.button_filter_design_main);
		button_filter_design_main.setOnClickListener(new FilterDesignMainListener(this));

		ImageButton button_lcr2_parallel_impedance_main;
		button_lcr2_parallel_impedance_main = (ImageButton) findViewById(R.id.button_lcr2_parallel_impedance_main);
		button_lcr2_parallel_impedance_main.setOnClickListener(new Lcr2ParallelImpedanceMainListener(this));

		ImageButton button_emc_main;
		button_emc_main = (ImageButton) findViewById(R.id.button_emc_main);
		button_emc_main.setOnClickListener(new EmcMainListener(this));
		
		ImageButton spectrum;
		spectrum = (ImageButton) findViewById(R.id.button_spectrum);
		spectrum.setOnClickListener(new SpectrumListener(this));		
		
		ImageButton noise_converter;
		noise_converter = (ImageButton) findViewById(R.id.button_noise_converter);
		noise_converter.setOnClickListener(new NoiseConverterListener(this));
		
		ImageButton noise_y;
		noise_y = (ImageButton) findViewById(R.id.button_noise_y_main);
		noise_y.setOnClickListener(new NoiseYMainListener(this));
		
		ImageButton potential_divider;
		potential_divider = (ImageButton) findViewById(R.id.button_potential_divider_main);
		potential_divider.setOnClickListener(new PotentialDividerMainListener(this));
		
		ImageButton led_resistor;
		led_resistor = (ImageButton) findViewById(R.id.button_led_resistor);
		led_resistor.setOnClickListener(new LedResistorListener(this));
		
		ImageButton smd_resistor_code;
		smd_resistor_code = (ImageButton) findViewById(R.id.button_resistor_smd_code);
		smd_resistor_code.setOnClickListener(new ResistorSmdCodeListener(this));
		
		ImageButton smd_capacitor_code;
		smd_capacitor_code = (ImageButton) findViewById(R.id.button_capacitor_smd_code);
		smd_capacitor_code.setOnClickListener(new CapacitorSmdCodeListener(this));
		
		ImageButton capacitor_charge;
		capacitor_charge = (ImageButton) findViewById(R.id.button_capacitor_charge);
		capacitor_charge.setOnClickListener(new CapacitorChargeListener(this));	

		
		ImageButton inductor_charge;
		inductor_charge = (ImageButton) findViewById(R.id.button_inductor_charge);
		inductor_charge.setOnClickListener(new InductorChargeListener(this));

		ImageButton resistor_color_code;
		resistor_color_code = (ImageButton) findViewById(R.id.button_resistor_color_code);
		resistor_color_code.setOnClickListener(new ResistorColorCodeListener(this));
		
		ImageButton inductor_color_code;
		inductor_color_code = (ImageButton) findViewById(R.id.button_inductor_color_code);
		inductor_color_code.setOnClickListener(new InductorColorCodeListener(this));		
		
		ImageButton trace_width;
		trace_width = (ImageButton) findViewById(R.id.button_trace_width);
		trace_width.setOnClickListener(new TraceWidthListener(this));
		
		ImageButton reverse_series_parallel;
		reverse_series_parallel = (ImageButton) findViewById(R.id.reverse_series_parallel);
		reverse_series_parallel.setOnClickListener(new ReverseSeriesParallelListener(this));
		
		ImageButton series_parallel;
		series_parallel = (ImageButton) findViewById(R.id.series_parallel);
		series_parallel.setOnClickListener(new SeriesParallelListener(this));
		
		ImageButton opamp;
		opamp = (ImageButton) findViewById(R.id.button_opamp_main);
		opamp.setOnClickListener(new OpampMainListener(this));
		
		ImageButton thin_film_resistor;
		thin_film_resistor = (ImageButton) findViewById(R.id.button_thin_film_resistor_main);
		thin_film_resistor.setOnClickListener(new ThinFilmResistorMainListener(this));
		
		ImageButton waveguide;
		waveguide = (ImageButton) findViewById(R.id.button_waveguide_calc);
		waveguide.setOnClickListener(new WaveguideCalcListener(this));

		ImageButton cwaveguide;
		cwaveguide = (ImageButton) findViewById(R.id.button_waveguide_circular_calc);
		cwaveguide.setOnClickListener(new WaveguideCircularCalcListener(this));
		
		ImageButton balanced_attenuator;
		balanced_attenuator = (ImageButton) findViewById(R.id.button_balanced_attenuator);
		balanced_attenuator.setOnClickListener(new OpenBalancedAttenuatorCalc(this));
		
		ImageButton bridged_T_attenuator;
		bridged_T_attenuator = (ImageButton) findViewById(R.id.button_bridged_T_attenuator);
		bridged_T_attenuator.setOnClickListener(new BridgedTAttenuatorListener(this));
		
		ImageButton reflection_attenuator;
		reflection_attenuator = (ImageButton) findViewById(R.id.button_reflection_attenuator);
		reflection_attenuator.setOnClickListener(new ReflectionAttenuatorListener(this));
		
		ImageButton L_attenuator;
		L_attenuator = (ImageButton) findViewById(R.id.button_L_attenuator);
		L_attenuator.setOnClickListener(new LAttenuatorListener(this));

		
		// Eight plain Buttons, unlike the ImageButtons above, each with its own numbered listener
		// class.
		Button button1 = (Button) findViewById(R.id.button1);
		button1.setOnClickListener(new Button1Listener(this));

		Button button2 = (Button) findViewById(R.id.button2);
		button2.setOnClickListener(new Button2Listener(this));

		Button button3 = (Button) findViewById(R.id.button3);
		button3.setOnClickListener(new Button3Listener(this));

		Button button4 = (Button) findViewById(R.id.button4);
		button4.setOnClickListener(new Button4Listener(this));

		Button button5 = (Button) findViewById(R.id.button5);
		button5.setOnClickListener(new Button5Listener(this));

		Button button6 = (Button) findViewById(R.id.button6);
		button6.setOnClickListener(new Button6Listener(this));

		Button button7 = (Button) findViewById(R.id.button7);
		button7.setOnClickListener(new Button7Listener(this));

		Button button8 = (Button) findViewById(R.id.button8);
		button8.setOnClickListener(new Button8Listener(this));		

	}
	/**
	 * Calls super first, then inflates the menu resource; returning true makes the menu show.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.mwcalculator_menu, menu);
		return true;
	}
	/**
	 * After super.onDestroy, passes the layout's RootView to the static lib.removeDrawables.
	 */
	@Override
	public void onDestroy() {		
		super.onDestroy();
		View view = findViewById(R.id.RootView);
		lib.removeDrawables(view);			
	}

	/**
	 * One ACTION_VIEW intent is created up front and used by the home and tutorials items and as
	 * the fallback in the store branches. retValue turns true for every id handled here, and any
	 * other id goes to the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		boolean retValue=false;
		switch (item.getItemId())
		{            
		// The action bar home item, enabled in onCreate on API 14 and later, opens the web page
		// through ACTION_VIEW with CLEAR_TOP added.
		case android.R.id.home:
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.setData(Uri.parse("http://www.rf-tools.example"));
			startActivity(intent);
			retValue = true;
			break; 	
		case R.id.index:
			Intent index = new Intent(this, main_index.class);
			startActivity(index);
			retValue = true;
			break;
		// The share text differs by store name. For one of the two special names nothing is
		// started, and any other name, including an unknown one, uses the default share text; both
		// started paths go through a chooser.
		case R.id.Share:
			if(store.equals("AMAZON")){
				Intent amazon_shareIntent = new Intent(android.content.Intent.ACTION_SEND);
				amazon_shareIntent.setType("text/plain");
				amazon_shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,getString(R.string.SHARED_SUBJECT));
				amazon_shareIntent.putExtra(android.content.Intent.EXTRA_TEXT,getString(R.string.SHARED_TEXT_AMAZON));
				startActivity(Intent.createChooser(amazon_shareIntent, "Share"));
			}
			else if(store.equals("SAMSUNG")){
				// DO NOTHING
			}
			else{
				Intent android_shareIntent = new Intent(android.content.Intent.ACTION_SEND);
				android_shareIntent.setType("text/plain");
				android_shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,getString(R.string.SHARED_SUBJECT));
				android_shareIntent.putExtra(android.content.Intent.EXTRA_TEXT,getString(R.string.SHARED_TEXT));
				startActivity(Intent.createChooser(android_shareIntent, "Share"));
			}	
			retValue = true;
			break;
		// The same three-way choice by store name repeats for More_Apps, Rate, About and
		// Change_log. One special name gets its own store page or screen, the other keeps the
		// shared ACTION_VIEW intent and starts it as is, and every other name gets the default
		// target.
		case R.id.More_Apps:
			Intent moreIntent = intent;
			if(store.equals("AMAZON"))
				moreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=mwave.mwcalculator_pro&showAll=1"));
			else if(store.equals("SAMSUNG")){
				// DO NOTHING
			}
			else
				moreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:rf-tools-nl.example"));
			startActivity(moreIntent);
			retValue = true;
			break;
		case R.id.Rate:
			Intent ratingIntent = intent;
			if(store.equals("AMAZON"))
				ratingIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=mwave.mwcalculator_pro"));
			else if(store.equals("SAMSUNG")){
				// DO NOTHING
			}
			else
				ratingIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=mwave.mwcalculator_pro"));
			startActivity(ratingIntent);
			retValue = true;
			break;	
		// About and change log pick one of two activity classes by store name instead of a web
		// address.
		case R.id.About:
			Intent about = intent;
			if(store.equals("AMAZON"))
				about = new Intent(this, main_about_amazon.class);
			else if(store.equals("SAMSUNG")){
				// DO NOTHING
			}
			else
				about = new Intent(this, main_about.class);
			startActivity(about);
			retValue = true;
			break;
		case R.id.Change_log:
			Intent change_log = intent;
			if(store.equals("AMAZON"))
				change_log = new Intent(this, change_log_amazon.class);
			else if(store.equals("SAMSUNG")){
				// DO NOTHING
			}
			else
				change_log = new Intent(this, change_log.class);
			startActivity(change_log);
			retValue = true;
			break;
		// Reuses the shared intent, setting only its data, and opens the tutorials page.
		case R.id.Tutorials_Examples:
			intent.setData(Uri.parse("http://www.rf-tools-nl.example/joomla/index.php/tutorials"));
			startActivity(intent);
			retValue = true;
			break;
		// The message/rfc822 type asks the chooser for mail apps, with recipient, subject and
		// greeting prefilled.
		case R.id.Comments_Requests:
			Intent Email = new Intent(Intent.ACTION_SEND);
			Email.putExtra(Intent.EXTRA_EMAIL, new String[]{ "info@rf-tools-nl.example"});
			Email.putExtra(Intent.EXTRA_SUBJECT, "Comments & Requests");
			Email.putExtra(Intent.EXTRA_TEXT, "Hello Sam,");
			Email.setType("message/rfc822");
			startActivity(Intent.createChooser(Email, "Choose an Email client :"));
			retValue = true;
			break;			
		}
		// Handled ids return true without calling super.
		if(retValue)
			return ( retValue );
		else
			return super.onOptionsItemSelected(item);
	} 
	/**
	 * Clearing the flag here means a back press made before leaving does not carry over, so
	 * returning to the screen needs two presses again.
	 */
	@Override
	protected void onPause() {
		super.onPause();		
		doubleBackToExitPressedOnce= false;
	}
	/**
	 * Copies files out on every stop, even if the external folder did not exist at creation;
	 * prefsName and subDir are already set because onCreate runs before onStop.
	 */
	@Override
	protected void onStop(){
		super.onStop();
		lib lib = new lib();
		lib.copyFilesToExternal("", prefsName, subDir);
	}
}
