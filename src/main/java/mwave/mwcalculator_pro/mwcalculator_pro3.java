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

/**
 * Swipe-driven page in a chain of menu screens. Its position comes from the page_end text in the
 * layout, so one class can act as a different page by layout alone.
 */
public class mwcalculator_pro3 extends Activity implements SwipeListener
{
	/**
	 * Holds the two-step exit: the first back press sets it and shows a toast, the second leaves.
	 * onPause clears it, so both presses must fall within one visible session.
	 */
	private boolean exitRequested = false;
    /**
     * Parsed in onCreate and read by onSwipe to choose the neighbouring screens. Values 1 and 3
     * have their own branches; every other value takes the default branch.
     */
    private int pageIndex;
	public String backPressText;
	private SwipeGestureHandler touchHandler;
    private TextView pageEnd;
    private String edition;
	public String sharedPrefsName;	//SHARED_PREFS
	public String subDirName;	    //SUB_DIR

	Toast exitToast;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Must run before any window or view call; the window feature below is only honoured
		// before setContentView.
		super.onCreate( savedInstanceState );

		int sdk = android.os.Build.VERSION.SDK_INT;

		// Action bar home button exists from this API level up. Older devices get no title bar at
		// all instead, so getActionBar is never called where it is absent.
		if(sdk >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH){
			getActionBar().setHomeButtonEnabled(true);
		}
		else{
			// requestWindowFeature has to come before setContentView or the platform throws.
			requestWindowFeature( Window.FEATURE_NO_TITLE );
		}

		// Every findViewById below depends on this layout. A missing id in the layout gives null
		// and a crash at the matching setOnClickListener.
		setContentView(R.layout.main3_n);

		// Both names are read here because onStop passes them to the file copy. They must be set
		// before the activity can stop.
		sharedPrefsName = getResources().getString(R.string.SHARED_PREFS);
		subDirName = getResources().getString(R.string.SUB_DIR);

		// One toast is built once and reused. "Hello" is replaced by backPressText before every
		// show, so it is never seen.
		exitToast = Toast.makeText(this, "Hello", Toast.LENGTH_LONG);
		exitToast.setGravity( Gravity.CENTER, 0, 0 );

        // Loaded once here; onBackPressed only sets it on the shared toast.
        backPressText = getResources().getString( R.string.BACK_TEXT );

        //Instantiate the swipe gesture handler class and register this so it can call back onSwipe when it encounters a swipe gesture
		touchHandler = new SwipeGestureHandler( this, this);
	    //Find the page_end textview in the layout
	    pageEnd = (TextView) findViewById(R.id.page_end);
	    //Get the value as integer
	    pageIndex = Integer.valueOf(pageEnd.getText().toString());

		//Get the global variables so we can check for Amazon, Samsung and G!Play version
		global_var globalVariables = (global_var) getApplication();
		// The edition string decides the menu targets. Only "AMAZON" and "SAMSUNG" are tested; any
		// other value, including an unknown one, takes the same path as the plain store build. A
		// null here would make every edition check in the menu throw.
		edition = globalVariables.getMarketName();

		// Find ImageButton IP 3
		ImageButton btn = (ImageButton) findViewById(R.id.button_IP3);
		// Set ImageButton Listener
		btn.setOnClickListener(	new Ip3Opener(this));

		// Find ImageButton SIW Calculator
		btn = (ImageButton) findViewById(R.id.button_siw_calc);
		// Set ImageButton Listener
		btn.setOnClickListener(	new SiwCalcOpener(this));

		// Find ImageButton Inductor Toroid
		btn = (ImageButton) findViewById(R.id.button_inductor_toroid);
		// Set ImageButton Listener
		btn.setOnClickListener(	new InductorToroidOpener(this));

		// Find ImageButton RLC Filter
		btn = (ImageButton) findViewById(R.id.button_rlc_filter);
		// Set ImageButton Listener
		btn.setOnClickListener(	new RlcFilterOpener(this));

		// Find ImageButton Coupler Directivity
		btn = (ImageButton) findViewById(R.id.button_coupler_directivity);
		// Set ImageButton Listener
		btn.setOnClickListener(	new CouplerDirectivityOpener(this));

		// Find ImageButton Cavity Main
		btn = (ImageButton) findViewById(R.id.button_cavity_main);
		// Set ImageButton Listener
		btn.setOnClickListener(	new CavityMainOpener(this));

		// Find ImageButton Doherty PA
		btn = (ImageButton) findViewById(R.id.button_doherty_pa);
		// Set ImageButton Listener
		btn.setOnClickListener(	new DohertyPaOpener(this));

		// Find ImageButton Doherty3 PA
		btn = (ImageButton) findViewById(R.id.button_doherty3_pa);
		// Set ImageButton Listener
		btn.setOnClickListener(	new Doherty3PaOpener(this));

		// Find ImageButton NEW Doherty3 PA
		btn = (ImageButton) findViewById(R.id.button_doherty3_novel_pa);
		// Set ImageButton Listener
		btn.setOnClickListener(	new Doherty3NovelPaOpener(this));

		// Find ImageButton Radar Equation Main
		btn = (ImageButton) findViewById(R.id.button_radar_equation_main);
		// Set ImageButton Listener
		btn.setOnClickListener(	new RadarEquationOpener(this));

		// Find ImageButton Radar One Equation Main
		btn = (ImageButton) findViewById(R.id.button_radar_one_equation_main);
		// Set ImageButton Listener
		btn.setOnClickListener(	new RadarOneEquationOpener(this));

		// Find ImageButton Noisefloor Main
		btn = (ImageButton) findViewById(R.id.button_noisefloor_main);
		// Set ImageButton Listener
		btn.setOnClickListener(	new NoisefloorOpener(this));

		// Find ImageButton Noisefigure Main
		btn = (ImageButton) findViewById(R.id.button_noisefigure_main);
		// Set ImageButton Listener
		btn.setOnClickListener(	new NoisefigureOpener(this));

		// Find ImageButton Power Main
		btn = (ImageButton) findViewById(R.id.button_power_main);
		// Set ImageButton Listener
		btn.setOnClickListener(	new PowerMainOpener(this));

		// Find ImageButton Power add
		btn = (ImageButton) findViewById(R.id.button_power_add);
		// Set ImageButton Listener
		btn.setOnClickListener(	new PowerAddOpener(this));

		// Find ImageButton Power Density Main
		btn = (ImageButton) findViewById(R.id.button_density_power_main);
		// Set ImageButton Listener
		btn.setOnClickListener(	new DensityPowerOpener(this));

		// Find ImageButton ReturnLoss
		btn = (ImageButton) findViewById(R.id.button_returnloss);
		// Set ImageButton Listener
		btn.setOnClickListener(	new ReturnLossOpener(this));

		// Find ImageButton Mismatch
		btn = (ImageButton) findViewById(R.id.button_mismatch);
		// Set ImageButton Listener
		btn.setOnClickListener(	new MismatchOpener(this));

		// Find ImageButton Fresnel Zone
		btn = (ImageButton) findViewById(R.id.button_fresnel_zone);
		// Set ImageButton Listener
		btn.setOnClickListener(	new FresnelZoneOpener(this));

		// Find ImageButton Lumped distributed
		btn = (ImageButton) findViewById(R.id.button_lumped_distibuted);
		// Set ImageButton Listener
		btn.setOnClickListener(	new LumpedDistributedOpener(this));

		// Find ImageButton Twisted Pair
		btn = (ImageButton) findViewById(R.id.button_twisted_pair);
		// Set ImageButton Listener
		btn.setOnClickListener(	new TwistedPairOpener(this));

		// Find ImageButton Coax Line
		btn = (ImageButton) findViewById(R.id.button_coax_line);
		// Set ImageButton Listener
		btn.setOnClickListener(	new CoaxLineOpener(this));

		// Find ImageButton Network Matching
		btn = (ImageButton) findViewById(R.id.button_PI_T_network_matching);
		// Set ImageButton Listener
		btn.setOnClickListener(	new PiTNetworkOpener(this));

		// Find ImageButton Parallel 2 Series
		btn = (ImageButton) findViewById(R.id.button_lcr_parallel2series);
		// Set ImageButton Listener
		btn.setOnClickListener(	new LcrParallelToSeriesOpener(this));

		// Find ImageButton L Network Matching
		btn = (ImageButton) findViewById(R.id.button_l_network_matching);
		// Set ImageButton Listener
		btn.setOnClickListener(	new LNetworkOpener(this));

		// Find ImageButton Wavelength
		btn = (ImageButton) findViewById(R.id.button_wavelength);
		// Set ImageButton Listener
		btn.setOnClickListener(	new WavelengthOpener(this));

		// Find ImageButton Coupled Stripline
		btn = (ImageButton) findViewById(R.id.button_coupled_stripline);
		// Set ImageButton Listener
		btn.setOnClickListener(	new CoupledStriplineOpener(this));

		// Find ImageButton Mitered Bend
		btn = (ImageButton) findViewById(R.id.button_mitered_bend);
		// Set ImageButton Listener
		btn.setOnClickListener(	new MiteredBendOpener(this));

		// Find ImageButton Skin Depth
		btn = (ImageButton) findViewById(R.id.button_skin_depth);
		// Set ImageButton Listener
		btn.setOnClickListener(	new SkinDepthOpener(this));

		// Find ImageButton Stripline
		btn = (ImageButton) findViewById(R.id.button_stripline);
		// Set ImageButton Listener
		btn.setOnClickListener(	new StriplineOpener(this));

		// Find ImageButton Microstrip
		btn = (ImageButton) findViewById(R.id.button_mstrip);
		// Set ImageButton Listener
		btn.setOnClickListener(	new MstripOpener(this));

		// Find ImageButton Wilkinson
		btn = (ImageButton) findViewById(R.id.button_wilkinson);
		// Set ImageButton Listener
		btn.setOnClickListener(	new WilkinsonOpener(this));

		// Find ImageButton Design Heatsink
		btn = (ImageButton) findViewById(R.id.button_heatsink);
		// Set ImageButton Listener
		btn.setOnClickListener(	new HeatsinkOpener(this));

		// Find ImageButton Thermal Via
		btn = (ImageButton) findViewById(R.id.button_thermal_via);
		// Set ImageButton Listener
		btn.setOnClickListener(	new ThermalViaOpener(this));

		// Find ImageButton Coplanar
		btn = (ImageButton) findViewById(R.id.button_coplanar);
		// Set ImageButton Listener
		btn.setOnClickListener(	new CoplanarOpener(this));

		// Find ImageButton Coupled Mstrip
		btn = (ImageButton) findViewById(R.id.button_coupled_mstrip);
		// Set ImageButton Listener
		btn.setOnClickListener(	new CoupledMstripOpener(this));

		// Find ImageButton Peak2rms
		btn = (ImageButton) findViewById(R.id.button_peak2rms);
		// Set ImageButton Listener
		btn.setOnClickListener(	new Peak2RmsOpener(this));

		// Find ImageButton Image Mixer
		btn = (ImageButton) findViewById(R.id.button_image_mixer);
		// Set ImageButton Listener
		btn.setOnClickListener(	new ImageMixerOpener(this));

		// Find ImageButton Mixer Spur
		btn = (ImageButton) findViewById(R.id.button_mixer_spur);
		// Set ImageButton Listener
		btn.setOnClickListener(	new MixerSpurOpener(this));

		// Find ImageButton Attenuator
		btn = (ImageButton) findViewById(R.id.button_attenuator);
		// Set ImageButton Listener
		btn.setOnClickListener(	new AttenuatorOpener(this));

		// Find ImageButton Ohms Law Main
		btn = (ImageButton) findViewById(R.id.button_ohms_law_main);
		// Set ImageButton Listener
		btn.setOnClickListener(	new OhmsLawOpener(this));

		// Find ImageButton Capacitor Plate
		btn = (ImageButton) findViewById(R.id.button_capacitor_plate);
		// Set ImageButton Listener
		btn.setOnClickListener(	new CapacitorPlateOpener(this));

		// Find ImageButton Inductor Coil
		btn = (ImageButton) findViewById(R.id.button_inductor_coil);
		// Set ImageButton Listener
		btn.setOnClickListener(	new InductorCoilOpener(this));

		// Find ImageButton Helical Antenna
		btn = (ImageButton) findViewById(R.id.button_helical_antenna);
		// Set ImageButton Listener
		btn.setOnClickListener(	new HelicalAntennaOpener(this));

		// Find ImageButton Patch Antenna
		btn = (ImageButton) findViewById(R.id.button_patch_antenna);
		// Set ImageButton Listener
		btn.setOnClickListener(	new PatchAntennaOpener(this));

		// Find ImageButton Inductor Impedance Main
		btn = (ImageButton) findViewById(R.id.button_inductor_impedance_main);
		// Set ImageButton Listener
		btn.setOnClickListener(	new InductorImpedanceOpener(this));

		// Find ImageButton Capacitor Impedance Main
		btn = (ImageButton) findViewById(R.id.button_capacitor_impedance_main);
		// Set ImageButton Listener
		btn.setOnClickListener(	new CapacitorImpedanceOpener(this));

		// Find ImageButton LCR Series Impedance Main
		btn = (ImageButton) findViewById(R.id.button_lcr_serie_impedance_main);
		// Set ImageButton Listener
		btn.setOnClickListener(	new LcrSeriesImpedanceOpener(this));

		// Find ImageButton LCR Parallel Impedance Main
		btn = (ImageButton) findViewById(R.id.button_lcr_parallel_impedance_main);
		// Set ImageButton Listener
		btn.setOnClickListener(	new LcrParallelImpedanceOpener(this));

		// Find ImageButton Lowpass Filter
		btn = (ImageButton) findViewById(R.id.button_lowpass_filter);
		// Set ImageButton Listener
		btn.setOnClickListener(	new LowpassFilterOpener(this));

		// Find ImageButton Bandpass Filter
		btn = (ImageButton) findViewById(R.id.button_bandpass_filter);
		// Set ImageButton Listener
		btn.setOnClickListener(	new BandpassFilterOpener(this));

		// Find ImageButton Bandstop Filter
		btn = (ImageButton) findViewById(R.id.button_bandstop_filter);
		// Set ImageButton Listener
		btn.setOnClickListener(	new BandstopFilterOpener(this));

		// Find ImageButton Highpass Filter
		btn = (ImageButton) findViewById(R.id.button_highpass_filter);
		// Set ImageButton Listener
		btn.setOnClickListener(	new HighpassFilterOpener(this));

		// Find ImageButton RCS Main
		btn = (ImageButton) findViewById(R.id.button_rcs_main);
		// Set ImageButton Listener
		btn.setOnClickListener(	new RcsOpener(this));

		// Find ImageButton Antenna Noise Temperature
		btn = (ImageButton) findViewById(R.id.button_antenna_noise_temp_main);
		// Set ImageButton Listener
		btn.setOnClickListener(	new AntennaNoiseTempOpener(this));

		// Find ImageButton Filter Design Main
		btn = (ImageButton) findViewById(R.id.button_filter_design_main);
		// Set ImageButton Listener
		btn.setOnClickListener(	new FilterDesignOpener(this));

		// Find ImageButton LCR Parallel Impedance Main
		btn = (ImageButton) findViewById(R.id.button_lcr2_parallel_impedance_main);
		// Set ImageButton Listener
		btn.setOnClickListener(	new Lcr2ParallelImpedanceOpener(this));

		// Find ImageButton EMC Main
		btn = (ImageButton) findViewById(R.id.button_emc_main);
		// Set ImageButton Listener
		btn.setOnClickListener(	new EmcOpener(this));

		// Find ImageButton Spectrum
		btn = (ImageButton) findViewById(R.id.button_spectrum);
		// Set ImageButton Listener
		btn.setOnClickListener(	new SpectrumOpener(this));

		// Find ImageButton Noise Converter
		btn = (ImageButton) findViewById(R.id.button_noise_converter);
		// Set ImageButton Listener
		btn.setOnClickListener(	new NoiseConverterOpener(this));

		// Find ImageButton Noise Y Main
		btn = (ImageButton) findViewById(R.id.button_noise_y_main);
		// Set ImageButton Listener
		btn.setOnClickListener(	new NoiseYOpener(this));

		// Find ImageButton Potential Divider Main
		btn = (ImageButton) findViewById(R.id.button_potential_divider_main);
		// Set ImageButton Listener
		btn.setOnClickListener(	new PotentialDividerOpener(this));

		// Find ImageButton Led Resistor
		btn = (ImageButton) findViewById(R.id.button_led_resistor);
		// Set ImageButton Listener
		btn.setOnClickListener(	new LedResistorOpener(this));

		// Find ImageButton Inductor Charge
		btn = (ImageButton) findViewById(R.id.button_inductor_charge);
		// Set ImageButton Listener
		btn.setOnClickListener(	new InductorChargeOpener(this));

		// Find ImageButton Capacitor Charge
		btn = (ImageButton) findViewById(R.id.button_capacitor_charge);
		// Set ImageButton Listener
		btn.setOnClickListener(	new CapacitorChargeOpener(this));

		// Find ImageButton Resistor Color Code
		btn = (ImageButton) findViewById(R.id.button_resistor_color_code);
		// Set ImageButton Listener
		btn.setOnClickListener(	new ResistorColorCodeOpener(this));

		// Find ImageButton Resistor Smd Code
		btn = (ImageButton) findViewById(R.id.button_resistor_smd_code);
		// Set ImageButton Listener
		btn.setOnClickListener(	new ResistorSmdCodeOpener(this));

		// Find ImageButton Capacitor Smd Code
		btn = (ImageButton) findViewById(R.id.button_capacitor_smd_code);
		// Set ImageButton Listener
		btn.setOnClickListener(	new CapacitorSmdCodeOpener(this));

		// Find ImageButton Inductor Color Code
		btn = (ImageButton) findViewById(R.id.button_inductor_color_code);
		// Set ImageButton Listener
		btn.setOnClickListener(	new InductorColorCodeOpener(this));

		// Find ImageButton Trace Width
		btn = (ImageButton) findViewById(R.id.button_trace_width);
		// Set ImageButton Listener
		btn.setOnClickListener(	new TraceWidthOpener(this));

		// Find ImageButton Reverse Series Parallel
		btn = (ImageButton) findViewById(R.id.reverse_series_parallel);
		// Set ImageButton Listener
		btn.setOnClickListener(	new ReverseSeriesParallelOpener(this));

		// Find ImageButton Series Parallel
		btn = (ImageButton) findViewById(R.id.series_parallel);
		// Set ImageButton Listener
		btn.setOnClickListener(	new SeriesParallelOpener(this));

		// Find ImageButton Opamp Main
		btn = (ImageButton) findViewById(R.id.button_opamp_main);
		// Set ImageButton Listener
		btn.setOnClickListener(	new OpampOpener(this));

		// Find ImageButton ThinFilm Resistor Main
		btn = (ImageButton) findViewById(R.id.button_thin_film_resistor_main);
		// Set ImageButton Listener
		btn.setOnClickListener(	new ThinFilmResistorOpener(this));

		// Find ImageButton Waveguide calculator
		btn = (ImageButton) findViewById(R.id.button_waveguide_calc);
		// Set ImageButton Listener
		btn.setOnClickListener(	new WaveguideOpener(this));

		// Find ImageButton Circular Waveguide calculator
		btn = (ImageButton) findViewById(R.id.button_waveguide_circular_calc);
		// Set ImageButton Listener
		btn.setOnClickListener(	new WaveguideCircularOpener(this));

		// Find ImageButton Reflection Attenuator
		btn = (ImageButton) findViewById(R.id.button_reflection_attenuator);
		// Set ImageButton Listener
		btn.setOnClickListener(	new ReflectionAttenuatorOpener(this));

		// Find ImageButton Balanced Attenuator
		btn = (ImageButton) findViewById(R.id.button_balanced_attenuator);
		// Set ImageButton Listener
		btn.setOnClickListener(	new BalancedAttenuatorOpener(this));

		// Find ImageButton Bridged T Attenuator
		btn = (ImageButton) findViewById(R.id.button_bridged_T_attenuator);
		// Set ImageButton Listener
		btn.setOnClickListener(	new BridgedTAttenuatorOpener(this));

		// Find ImageButton L Attenuator
		btn = (ImageButton) findViewById(R.id.button_L_attenuator);
		// Set ImageButton Listener
		btn.setOnClickListener(	new LAttenuatorOpener(this));

		// Find button 1
		Button buttons = (Button) findViewById(R.id.button1);
		// Set Button 1 Listener
		buttons.setOnClickListener(	new QuickButton1Opener(this));

		// Find button 2
		buttons = (Button) findViewById(R.id.button2);
		// Set Button 2 Listener
		buttons.setOnClickListener(	new QuickButton2Opener(this));

		// Find button 3
		buttons = (Button) findViewById(R.id.button3);
		// Set Button 3 Listener
		buttons.setOnClickListener(	new QuickButton3Opener(this));

		// Find button 4
		buttons = (Button) findViewById(R.id.button4);
		// Set Button 4 Listener
		buttons.setOnClickListener(	new QuickButton4Opener(this));

		// Find button 5
		buttons = (Button) findViewById(R.id.button5);
		// Set Button 5 Listener
		buttons.setOnClickListener(	new QuickButton5Opener(this));

		// Find button 6
		buttons = (Button) findViewById(R.id.button6);
		// Set Button 6 Listener
		buttons.setOnClickListener(	new QuickButton6Opener(this));

		// Find button 7
		buttons = (Button) findViewById(R.id.button7);
		// Set Button 7 Listener
		buttons.setOnClickListener(	new QuickButton7Opener(this));

		// Find button 8
		buttons = (Button) findViewById(R.id.button8);
		// Set Button 8 Listener
		buttons.setOnClickListener(	new QuickButton8Opener(this));
	}

	/**
	 * direction comes from SwipeGestureHandler. Only 3 and 4 are acted on, and any other value is
	 * ignored. Each branch starts a new activity without finishing this one, so back returns here.
	 */
	@Override
	public void onSwipe(int direction)
    {
		// Built before the switch and only given a class inside the branches. Paths that match no
		// case never start it.
		Intent panelactivity = new Intent();

		//Behaviour based on swipe direction and the page index of this screen
		switch(pageIndex)
		{
			// Page 1 ignores all swipes.
			case 1:
				break;
				
			// Page 3: direction 3 goes to mwcalculator_pro and direction 4 goes to
			// mwcalculator_pro2.
			case 3:
				switch(direction)
				{
					case 3:
						panelactivity.setClass(this, mwcalculator_pro.class);
						startActivity(panelactivity);
						// Same animation for enter and exit, so both screens slide the same way.
						overridePendingTransition( R.anim.slide_left, R.anim.slide_left );
						break;
						
					case 4:
						panelactivity.setClass(this, mwcalculator_pro2.class);
						startActivity(panelactivity);
						overridePendingTransition( R.anim.slide_right, R.anim.slide_right );
						break;
				}
				break;
				
			// Any page other than 1 or 3, for example the value 2 or 4 from page_end, uses these
			// neighbours: direction 3 goes to mwcalculator_pro4 and direction 4 goes to
			// mwcalculator_pro2.
			default:
				switch(direction)
				{
					case 3:
						panelactivity.setClass(this, mwcalculator_pro4.class);
						startActivity(panelactivity);
						overridePendingTransition( R.anim.slide_left, R.anim.slide_left );
						break;
						
					case 4:
						panelactivity.setClass(this, mwcalculator_pro2.class);
						startActivity(panelactivity);
						overridePendingTransition( R.anim.slide_right, R.anim.slide_right );
						break;
				}
				break;
		}
    }

	/**
	 * Swipes are seen here, before child views get the event, so a swipe starting on a button
	 * still counts. The event is always passed on, so button clicks keep working.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event){
	    this.touchHandler.handleTouch( event );
	    return super.dispatchTouchEvent( event ); 
	}
		
	@Override
    public boolean onCreateOptionsMenu( Menu menu )
    {
        // Returning true makes the inflated menu show.
        super.onCreateOptionsMenu( menu );

        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate( R.menu.mwcalculator_menu, menu );
        
        return true;
    }
    
    
    @Override
    public boolean onOptionsItemSelected( MenuItem item )
    {
        // Each case returns true to mark the item handled. Unknown ids go to the superclass in the
        // default case.
        switch ( item.getItemId() )
        {
            // The home icon opens the web site in a browser rather than moving up inside the app.
            case android.R.id.home:
                Intent goHome = new Intent( "android.intent.action.VIEW" );
                goHome.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
                goHome.setData( Uri.parse( "http://www.rf-apps.example" ) );
                startActivity( goHome );
                return true;

            // For "AMAZON" the link lists that store's page. For any value other than "SAMSUNG" it
            // searches the publisher in the market scheme. For "SAMSUNG" no data is set before
            // startActivity.
            case R.id.More_Apps:
                Intent goMarket;
                goMarket = new Intent( "android.intent.action.VIEW" );

                // equals is called on edition, so edition must not be null.
                if( edition.equals( "AMAZON" ) ){
                	goMarket.setData( Uri.parse( "http://www.amazon.com/gp/mas/dl/android?p=mwave.mwcalculator_pro&showAll=1" ) );
                }
                else if ( !edition.equals( "SAMSUNG" ) )
                {   //GPlay version
                     goMarket.setData( Uri.parse( "market://search?q=pub:rf-apps.example" ) );

                 }
                startActivity( goMarket );
                return true;

			// Plain-text share through a chooser. Only the body text differs by edition; for
			// "SAMSUNG" nothing is sent, but the item still reports handled.
			case R.id.Share:
				if( edition.equals( "AMAZON" ) )
				{	//Amazon version
					Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
					sharingIntent.setType("text/plain");

					sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.SHARED_SUBJECT));
					sharingIntent.putExtra(Intent.EXTRA_TEXT, getString( R.string.SHARED_TEXT_AMAZON));
					startActivity(Intent.createChooser(sharingIntent, "Share"));
				}
	        	else if ( !edition.equals( "SAMSUNG" ) )
	        	{	//G!Play version
	        		Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
					sharingIntent.setType("text/plain");

					sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.SHARED_SUBJECT));
					sharingIntent.putExtra(Intent.EXTRA_TEXT, getString( R.string.SHARED_TEXT));
					startActivity(Intent.createChooser(sharingIntent, "Share"));
	            
	        	}
				return true;

			// Opens this app's own detail page, picked by the same edition rule as More_Apps.
			case R.id.Rate:

				Intent goMarket2 = new Intent("android.intent.action.VIEW");
                if (edition.equals("AMAZON"))
                {
               		 goMarket2.setData(Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=mwave.mwcalculator_pro"));
                }
				else if (!edition.equals("SAMSUNG"))
                {   //GPlay version

                		 goMarket2.setData(Uri.parse("market://details?id=mwave.mwcalculator_pro"));
                
				}
				startActivity(goMarket2);
          
                return true;

            // Starts an explicit screen chosen by edition. For "SAMSUNG" the generic VIEW intent
            // made first is started unchanged.
            case R.id.Change_log:
            	Intent popup = new Intent( "android.intent.action.VIEW" );
            	if( edition.equals( "AMAZON" ) )
            	{	//Amazon version
            		popup = new Intent( this, change_log_amazon.class );
            	}
            	else if ( !edition.equals( "SAMSUNG" ) )
            	{   //GPlay version
            		popup = new Intent( this, change_log.class );
            	}

                startActivity( popup );
                return true;

            // Same edition rule and fallback as Change_log, for the about screen.
            case R.id.About:
            	Intent popup_about = new Intent( "android.intent.action.VIEW" );
            	if( edition.equals( "AMAZON" ) )
            	{	//Amazon version
            		 popup_about = new Intent( this, main_about_amazon.class );
            	}
            	else if ( !edition.equals( "SAMSUNG" ) )
            	{   //GPlay version
            		 popup_about = new Intent( this, main_about.class );
            	}
                startActivity( popup_about );
                return true;

            // Same screen for every edition.
            case R.id.index:
            	Intent index = new Intent( this, main_index.class );
                startActivity( index );
                return true;

            case R.id.Tutorials_Examples:
            	Intent Tutorials = new Intent( "android.intent.action.VIEW" );
            	Tutorials.setData(Uri.parse( "http://www.rf-apps.example/joomla/index.php/tutorials" ));
            	startActivity( Tutorials );
            	return true;

            case R.id.Comments_Requests:
            	// The message/rfc822 type makes the chooser offer mail apps. Recipient, subject
            	// and greeting are filled in beforehand.
            	Intent email = new Intent( Intent.ACTION_SEND );
        		email.putExtra( Intent.EXTRA_EMAIL, new String[]{ "info@rf-apps.example" } );
        		email.putExtra( Intent.EXTRA_SUBJECT, "Comments & Requests" );
        		email.putExtra( Intent.EXTRA_TEXT, "Hello Sam," );
        		email.setType( "message/rfc822" );
        		startActivity( Intent.createChooser( email, "Choose an Email client :" ) );
        		return true;

            default:
                return super.onOptionsItemSelected( item );
        }
    }


	/**
	 * Back never closes this activity itself. The second press goes to the home screen, leaving
	 * the task in the background.
	 */
	@Override
	public void onBackPressed(){

		if( exitRequested ){
			Intent home = new Intent( Intent.ACTION_MAIN );
			home.addCategory( Intent.CATEGORY_HOME );
			// CLEAR_TOP goes on the home intent, not on this task, so this screen stays in the
			// stack.
			home.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
			startActivity( home );
		}else{
			//When the exit request boolean is false, set it to true and show a toast message for exit
			exitRequested = true;
			// Text is set on every show because the toast was created with placeholder text.
			exitToast.setText( backPressText );
			exitToast.show();
		}
	}
	
	/**
	 * Any trip away from the screen, including a started calculator or a share chooser, resets the
	 * exit step. After returning, one back press only shows the toast again.
	 */
	@Override
	protected void onPause(){
		super.onPause();

		//If a user navigates away from the application, set this boolean back to false, this will trigger an exit toast
		exitRequested = false;
	}


	@Override
	public void onDestroy()
	{
		// Releases the drawables under RootView once the activity is gone. RootView must exist in
		// main3_n.
		super.onDestroy();

		lib.removeDrawables( findViewById( R.id.RootView ));
	}
	
	/**
	 * Runs every time the screen leaves view, not only on exit, so the copy repeats on each
	 * navigation away.
	 */
	@Override
	protected void onStop()
	{
	    super.onStop();

	    // Uses the names read in onCreate. The empty first argument is passed as it stands.
	    new lib().copyFilesToExternal("", sharedPrefsName, subDirName);
	}
	
}
