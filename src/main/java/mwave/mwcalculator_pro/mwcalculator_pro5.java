/*
 * Shows one page of a paged launcher menu. onCreate inflates the main5_n layout, reads resource
 * strings and the market name, and binds many image buttons that each start one calculator
 * activity, plus eight text buttons that open the page activities directly. Every touch is copied
 * to a SwipeGestureHandler, which reports back through onSwipe, where the page number parsed from
 * the layout's page_end view picks the neighbouring page to start. Back presses use a two-step
 * flag that onPause clears, and onStop hands the preference and directory names to lib for
 * copying. The options menu opens web pages, store listings, sharing and email, with some targets
 * chosen by the stored market name.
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
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Implements SwipeListener so the handler built in onCreate can call back into onSwipe on this
 * same object.
 */
public class mwcalculator_pro5 extends Activity implements SwipeListener{

	/**
	 * Assigned in onCreate and given every touch event by dispatchTouchEvent. It calls onSwipe on
	 * this activity when it reports a swipe, so page navigation by gesture depends on this field
	 * being set before any touch arrives.
	 */
	private SwipeGestureHandler touchHandler;
	/**
	 * Set by the first back press so that the next press leaves for the home screen. onPause
	 * resets it, so both presses must happen while the page stays in the foreground. A pause in
	 * between starts the sequence over.
	 */
	private boolean backPressed = false;
	/**
	 * Built once in onCreate and reused. onBackPressed swaps in the hint text and shows this same
	 * toast again rather than creating a new one on each press.
	 */
	Toast toast;
	/**
	 * Market name read once from the application object in onCreate. The menu handler compares it
	 * with fixed store names using equals, so a null value here would throw NullPointerException
	 * as soon as such a menu item is chosen.
	 */
	private String store;
	/**
	 * Read from a string resource in onCreate and used only when onStop passes it to
	 * lib.copyFilesToExternal.
	 */
	public String sharedPrefs;
	/**
	 * Read from a string resource in onCreate and passed next to sharedPrefs in the copy call made
	 * by onStop.
	 */
	public String subDir;
	/**
	 * Hint text from the BACK_TEXT resource. onBackPressed shows it through the shared toast on
	 * the first press.
	 */
	public String backText;	
	/**
	 * The layout's page_end text view. Its text holds this page's number and is read once to fill
	 * pageIndex.
	 */
	private TextView pageEnd;
    /**
     * Page number taken from the layout, not from the class. onSwipe switches on it, so the same
     * navigation code acts differently if the layout's page_end text changes.
     */
    private int pageIndex;

	
	@Override
    public final void onSwipe(int direction) {
		// One intent is built up front, and only a matching branch sets its target class and
		// starts it. A direction other than 3 or 4, or page number 1, leaves the intent unused and
		// nothing happens.
		Intent i = new Intent();
		 // Trace: with page_end reading 5, direction 3 starts mwcalculator_pro and direction 4
		 // starts mwcalculator_pro4. With any other number except 1, direction 3 starts
		 // mwcalculator_pro6 instead, and direction 4 again starts mwcalculator_pro4.
		 switch (pageIndex) {
	        case 1:
		        // no swipe navigation for this page index
		        break; 
			    
	        // On page 5, direction 3 wraps around to the first page activity, mwcalculator_pro,
	        // instead of going on to page 6.
	        case 5:     	
	        	if(direction==4)
		        {
		        	i.setClass(mwcalculator_pro5.this, mwcalculator_pro4.class);
		        	startActivity(i);
			        // Called right after startActivity so this animation replaces the default
			        // transition for this change. The same slide_right resource is given for both
			        // the entering and the exiting side.
			        overridePendingTransition(R.anim.slide_right, R.anim.slide_right);
		        }  	
	        	else if(direction==3)
		        {
		        	i.setClass(mwcalculator_pro5.this, mwcalculator_pro.class);
		        	startActivity(i);
			        // Direction 3 uses slide_left for both sides, so the two directions animate
			        // differently.
			        overridePendingTransition(R.anim.slide_left, R.anim.slide_left);
		        }      	
	            break;         

	        // Reached for every page number other than 1 and 5. The targets here are fixed to
	        // pages 4 and 6 whatever that number is, so they fit only the page that sits between
	        // them.
	        default:
	        	if(direction==4)
		        {
		        	i.setClass(mwcalculator_pro5.this, mwcalculator_pro4.class);
		        	startActivity(i);
			        overridePendingTransition(R.anim.slide_right, R.anim.slide_right);
		        }  	
	        	else if(direction==3)
		        {
		        	i.setClass(mwcalculator_pro5.this, mwcalculator_pro6.class);
		        	startActivity(i);
			        overridePendingTransition(R.anim.slide_left, R.anim.slide_left);
		        }      	
	            break;
	    }   
		 
	 }
	  
    @Override
    public boolean dispatchTouchEvent(final MotionEvent event) { 
        // Each event goes to the swipe handler first and then to the normal dispatch. The handler
        // only watches gestures and does not consume them, so the buttons still get their clicks.
        // The return value comes from the normal dispatch alone.
        touchHandler.handleTouch(event);
        return super.dispatchTouchEvent(event);
    }
    
    @Override
	public void onBackPressed(){
	       // Second press while the flag is set: ACTION_MAIN with CATEGORY_HOME brings up the home
	       // screen. This activity is not finished here, so it stays in the back stack.
	       if (backPressed) {
	              Intent intent = new Intent(Intent.ACTION_MAIN);
	              intent.addCategory(Intent.CATEGORY_HOME);
	              intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	              startActivity(intent);
	       } else {
	              // First press only arms the flag and shows the hint. super.onBackPressed is
	              // called in neither branch, so the back key never closes this page the usual
	              // way.
	              backPressed = true;
	      		  // The toast was made with placeholder text, so its text is set to backText
	      		  // before each show.
	      		  toast.setText(backText);
	    		  toast.show();
	       }
	}
    
	@Override
    public void onCreate(Bundle savedInstanceState) 
    {
    	// Only the action bar and title setup may run between super.onCreate and setContentView,
    	// because of the window feature rule noted at setContentView.
    	super.onCreate(savedInstanceState);
    	//ACTION BAR
    	if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH)    		
    		getActionBar().setHomeButtonEnabled(true); 
    	else
    		this.requestWindowFeature(Window.FEATURE_NO_TITLE); 	
    	// Must follow the window feature request, because Android rejects requestWindowFeature
    	// once content has been set. On API levels from ICE_CREAM_SANDWICH the action bar home
    	// button is enabled instead, which lets android.R.id.home reach onOptionsItemSelected.
    	setContentView(R.layout.main5_n);
    	
    	// These two names are only stored here. onStop reads them every time the page stops.
    	sharedPrefs = getResources().getString(R.string.SHARED_PREFS);
    	subDir = getResources().getString(R.string.SUB_DIR);   	
		// Placeholder text, replaced by backText before every show. The long duration and centred
		// gravity are fixed once for all later shows.
		toast = Toast.makeText(this, "Hello", Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER,0,0);			
    	// Loaded after the toast is created but before any back press can use it.
    	backText = getResources().getString(R.string.BACK_TEXT); 
    	// The activity is passed twice, once as the context and once as the SwipeListener
    	// that receives onSwipe.
    	touchHandler = new SwipeGestureHandler(this, this); 
    	// Must come after setContentView so the view exists. Integer.valueOf throws
    	// NumberFormatException unless the view's text is a plain integer, such as "5", so a
    	// change to that text in the layout can stop onCreate.
    	pageEnd = (TextView)findViewById(R.id.page_end);
        pageIndex = Integer.valueOf(pageEnd.getText().toString()); 
    	// The application object is cast to global_var. If the running application were another
    	// type, this cast would throw ClassCastException and onCreate would fail before any button
    	// is bound.
    	store = ((global_var) this.getApplication()).getMarketName();    	
    	
      /******************************************BUTTONS****************************************************************/  	
 
    	((ImageButton) findViewById(R.id.button_IP3)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				// Every image button handler below follows this pattern: an explicit intent to one
				// calculator activity, started on top of this page with no extras, so the
				// calculator gets no data from this screen. Adding a calculator means adding a
				// button id to the layout and one more block like this.
				Intent i = new Intent(mwcalculator_pro5.this, ip3_calc.class);
		        startActivity(i);
			}	
        });
        
     
    	((ImageButton) findViewById(R.id.button_siw_calc)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, siw_calc.class);
		        startActivity(i);
			}	
        });
    	
    	
    	
    	((ImageButton) findViewById(R.id.button_inductor_toroid)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, inductor_toroid_calc.class);
		        startActivity(i);
			}	
        });
    	

    	((ImageButton) findViewById(R.id.button_rlc_filter)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, rlc_filter_calc.class);
		        startActivity(i);
			}	
        });
    	
    	
    	
    	((ImageButton) findViewById(R.id.button_doherty_pa)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, doherty_pa.class);
		        startActivity(i);
			}	
        });
        
        
        
        ((ImageButton) findViewById(R.id.button_doherty3_pa)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, doherty3_pa.class);
		        startActivity(i);
			}	
        });
        

        ((ImageButton) findViewById(R.id.button_doherty3_novel_pa)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, doherty3_novel_pa.class);
		        startActivity(i);
			}	
        });
        
        
        ((ImageButton) findViewById(R.id.button_cavity_main)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, cavity_resonance_calc.class);
		        startActivity(i);
			}	
        });
        
    	
        ((ImageButton) findViewById(R.id.button_radar_equation_main)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, radar_equation_calc.class);
		        startActivity(i);
			}	
        });
        
 
    	((ImageButton) findViewById(R.id.button_radar_one_equation_main)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, radar_one_equation_calc.class);
		        startActivity(i);
			}	
        });
    	
    	
    	((ImageButton) findViewById(R.id.button_noisefloor_main)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, noisefloor_calc.class);
		        startActivity(i);
			}	
        });
    	

    	((ImageButton) findViewById(R.id.button_noisefigure_main)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, noisefigure_calc.class);
		        startActivity(i);
			}	
        });
        
        
    	((ImageButton) findViewById(R.id.button_power_main)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, power_calc.class);
		        startActivity(i);
			}	
        });
    	
   	
    	((ImageButton) findViewById(R.id.button_power_add)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, power_add_calc.class);
		        startActivity(i);
			}	
        });
    	
    
    	((ImageButton) findViewById(R.id.button_density_power_main)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, power_density_calc.class);
		        startActivity(i);
			}	
        });
    	
    	
    	((ImageButton) findViewById(R.id.button_returnloss)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, returnloss_calc.class);
		        startActivity(i);
			}	
        });
    	
    	
    	((ImageButton) findViewById(R.id.button_mismatch)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, mismatch_calc.class);
		        startActivity(i);
			}	
        });
    	
    	
    	((ImageButton) findViewById(R.id.button_fresnel_zone)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, fresnel_zone_calc.class);
		        startActivity(i);
			}	
        });
                
    	
   	
    	((ImageButton) findViewById(R.id.button_lumped_distibuted)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, lumped_distributed.class);
		        startActivity(i);
			}	
        });
    	
    	
    	
    	((ImageButton) findViewById(R.id.button_twisted_pair)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, twisted_pair_calc.class);
		        startActivity(i);
			}	
        });
        
    	
        ((ImageButton) findViewById(R.id.button_coax_line)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, coax_line_calc.class);
		        startActivity(i);
			}	
        });
        
        
        ((ImageButton) findViewById(R.id.button_PI_T_network_matching)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, PI_T_network_matching_calc.class);
		        startActivity(i);
			}	
        });
        
    
        ((ImageButton) findViewById(R.id.button_lcr_parallel2series)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, lcr_parallel2series_calc.class);
		        startActivity(i);
			}	
        });
    	
    
     	
        ((ImageButton) findViewById(R.id.button_l_network_matching)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, l_network_matching_calc.class);
		        startActivity(i);
			}	
        });
        
 
        ((ImageButton) findViewById(R.id.button_wavelength)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, wavelength_calc.class);
		        startActivity(i);
			}	
        });
        
        
        ((ImageButton) findViewById(R.id.button_coupled_stripline)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, coupled_stripline_calc.class);
		        startActivity(i);
			}	
        });
        
               
        ((ImageButton) findViewById(R.id.button_mitered_bend)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, mitered_bend_calc.class);
		        startActivity(i);
			}	
        });
        
        
        ((ImageButton) findViewById(R.id.button_skin_depth)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, skin_depth_calc.class);
		        startActivity(i);
			}	
        });
       
                
        ((ImageButton) findViewById(R.id.button_wilkinson)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				// The button with the wilkinson id opens coupler_list, not a class named after the
				// id, so the id alone does not show the screen it leads to.
				Intent i = new Intent(mwcalculator_pro5.this, coupler_list.class);
		        startActivity(i);
			}	
        });
        
          
        ((ImageButton) findViewById(R.id.button_mstrip)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, mstrip_calc.class);
		        startActivity(i);
			}	
        });
        
      
        ((ImageButton) findViewById(R.id.button_heatsink)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, heatsink_calc.class);
		        startActivity(i);
			}	
        });
        
        
        ((ImageButton) findViewById(R.id.button_heatsink)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, heatsink_calc.class);
		        startActivity(i);
			}	
        });
        
        
        ((ImageButton) findViewById(R.id.button_stripline)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, stripline_calc.class);
		        startActivity(i);
			}	
        });

        
        ((ImageButton) findViewById(R.id.button_coplanar)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, coplanar_calc.class);
		        startActivity(i);
			}	
        });
        

        ((ImageButton) findViewById(R.id.button_coupled_mstrip)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, coupled_mstrip_calc.class);
		        startActivity(i);
			}	
        });
        

    	((ImageButton) findViewById(R.id.button_peak2rms)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, peak2rms_calc.class);
		        startActivity(i);
			}	
        });
        
        
    	((ImageButton) findViewById(R.id.button_image_mixer)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, image_mixer_calc.class);
		        startActivity(i);
			}	
        });
        
        
    	((ImageButton) findViewById(R.id.button_mixer_spur)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, mixer_spur_calc.class);
		        startActivity(i);
			}	
        });
    	
    	

    	((ImageButton) findViewById(R.id.button_attenuator)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, attenuator_calc.class);
		        startActivity(i);
			}	
        });

       
        ((ImageButton) findViewById(R.id.button_reflection_attenuator)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, reflection_attenuator_calc.class);
		        startActivity(i);
			}	
        });
        
    
        ((ImageButton) findViewById(R.id.button_balanced_attenuator)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, balanced_attenuator_calc.class);
		        startActivity(i);
			}	
        });
        
        
        ((ImageButton) findViewById(R.id.button_bridged_T_attenuator)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, bridged_T_attenuator_calc.class);
		        startActivity(i);
			}	
        });
        
        
        ((ImageButton) findViewById(R.id.button_ohms_law_main)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, ohms_law_calc.class);
		        startActivity(i);
			}	
        });

    
        ((ImageButton) findViewById(R.id.button_capacitor_plate)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, capacitor_plate_calc.class);
		        startActivity(i);
			}	
        });

    	
        ((ImageButton) findViewById(R.id.button_inductor_coil)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, inductor_coil_calc.class);
		        startActivity(i);
			}	
        });
        
    	
    	
        ((ImageButton) findViewById(R.id.button_helical_antenna)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, helical_antenna_calc.class);
		        startActivity(i);
			}	
        });
        
        
        ((ImageButton) findViewById(R.id.button_patch_antenna)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, patch_antenna_calc.class);
		        startActivity(i);
			}	
        });
        
    	
        ((ImageButton) findViewById(R.id.button_inductor_impedance_main)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, inductor_impedance_calc.class);
		        startActivity(i);
			}	
        });
        
        
        ((ImageButton) findViewById(R.id.button_capacitor_impedance_main)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, capacitor_impedance_calc.class);
		        startActivity(i);
			}	
        });
        
    	
        ((ImageButton) findViewById(R.id.button_lcr_serie_impedance_main)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, lcr_serie_resonance_calc.class);
		        startActivity(i);
			}	
        });
        
        
        ((ImageButton) findViewById(R.id.button_lcr_parallel_impedance_main)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, lcr_parallel_resonance_calc.class);
		        startActivity(i);
			}	
        });
        
        
    	((ImageButton) findViewById(R.id.button_lowpass_filter)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, lowpass_filter_calc.class);
		        startActivity(i);
			}	
        });
        
    	
    	((ImageButton) findViewById(R.id.button_bandpass_filter)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, bandpass_filter_calc.class);
		        startActivity(i);
			}	
        });
        
        
    	((ImageButton) findViewById(R.id.button_bandstop_filter)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, bandstop_filter_calc.class);
		        startActivity(i);
			}	
        });
      
        
    	((ImageButton) findViewById(R.id.button_highpass_filter)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, highpass_filter_calc.class);
		        startActivity(i);
			}	
        });
        
        
    	((ImageButton) findViewById(R.id.button_rcs_main)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, rcs_calc.class);
		        startActivity(i);
			}	
        });
        
        
    	((ImageButton) findViewById(R.id.button_antenna_noise_temp_main)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, antenna_noise_temp_calc.class);
		        startActivity(i);
			}	
        });
   

    	((ImageButton) findViewById(R.id.button_filter_design_main)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, filter_design.class);
		        startActivity(i);
			}	
        });

        
        ((ImageButton) findViewById(R.id.button_lcr2_parallel_impedance_main)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, lcr2_parallel_impedance_calc.class);
		        startActivity(i);
			}	
        });
   
        
    	((ImageButton) findViewById(R.id.button_emc_main)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, emc_calc.class);
		        startActivity(i);
			}	
        });

    	
    	
    	((ImageButton) findViewById(R.id.button_spectrum)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, spectrum.class);
		        startActivity(i);
			}	
        });

    	
    	
    	((ImageButton) findViewById(R.id.button_noise_converter)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, noise_converter_calc.class);
		        startActivity(i);
			}	
        });

    	
    	
    	((ImageButton) findViewById(R.id.button_noise_y_main)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, noise_y_method_calc.class);
		        startActivity(i);
			}	
        });

    	
    	
    	((ImageButton) findViewById(R.id.button_potential_divider_main)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, potential_divider_calc.class);
		        startActivity(i);
			}	
        });

    	
    	((ImageButton) findViewById(R.id.button_led_resistor)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, led_resistor_calc.class);
		        startActivity(i);
			}	
        });

    	
    	((ImageButton) findViewById(R.id.button_inductor_charge)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, inductor_charge_calc.class);
		        startActivity(i);
			}	
        });

    	
    	((ImageButton) findViewById(R.id.button_capacitor_charge)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, capacitor_charge_calc.class);
		        startActivity(i);
			}	
        });
  
        
    	((ImageButton) findViewById(R.id.button_resistor_color_code)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, Resistor_color_code_calc.class);
		        startActivity(i);
			}	
        });
  

    	(((ImageButton) findViewById(R.id.button_resistor_smd_code))).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, Resistor_smd_code_calc2.class);
		        startActivity(i);
			}	
        });

    	
    	((ImageButton) findViewById(R.id.button_capacitor_smd_code)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, Capacitor_smd_code_calc.class);
		        startActivity(i);
			}	
        });

    	
    	((ImageButton) findViewById(R.id.button_inductor_color_code)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, inductor_color_code_calc.class);
		        startActivity(i);
			}	
        });

    	
    	
    	((ImageButton) findViewById(R.id.button_trace_width)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, trace_width_calc.class);
		        startActivity(i);
			}	
        });
        

    	((ImageButton) findViewById(R.id.reverse_series_parallel)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, reverse_series_parallel_calc.class);
		        startActivity(i);
			}	
        });


    	((ImageButton) findViewById(R.id.series_parallel)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, series_parallel_calc.class);
		        startActivity(i);
			}	
        });
       
                   
    	((ImageButton) findViewById(R.id.button_opamp_main)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				// The opamp button likewise opens opamp_list rather than a single calculator.
				Intent i = new Intent(mwcalculator_pro5.this, opamp_list.class);
		        startActivity(i);
			}	
        });
      
    	
    	(((ImageButton) findViewById(R.id.button_thin_film_resistor_main))).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, thin_film_resistor_calc.class);
		        startActivity(i);
			}	
        });
    	
    	
    	
    	((ImageButton) findViewById(R.id.button_waveguide_calc)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, Waveguide_calc.class);
		        startActivity(i);
			}	
        });
          
             
    	(((ImageButton) findViewById(R.id.button_waveguide_circular_calc))).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, Waveguide_circular_calc.class);
		        startActivity(i);
			}	
        });
    	
    	///subpage link///////
    	((Button) findViewById(R.id.button1)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				// Buttons 1 to 8 jump straight to the page activity with the matching number and
				// use the default transition, while swipes use slide animations. button5 targets
				// this same class, so pressing it starts another instance of this page.
				Intent i = new Intent(mwcalculator_pro5.this, mwcalculator_pro.class);
		        startActivity(i);
			}	
        });
        
    	
    	((Button) findViewById(R.id.button2)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, mwcalculator_pro2.class);
		        startActivity(i);
			}	
        });
        
    	((Button) findViewById(R.id.button3)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, mwcalculator_pro3.class);
		        startActivity(i);
			}	
        });
        
    	((Button) findViewById(R.id.button4)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, mwcalculator_pro4.class);
		        startActivity(i);
			}	
        });
        
    	((Button) findViewById(R.id.button5)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, mwcalculator_pro5.class);
		        startActivity(i);
			}	
        });
        
    	((Button) findViewById(R.id.button6)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, mwcalculator_pro6.class);
		        startActivity(i);
			}	
        });
        
    	((Button) findViewById(R.id.button7)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, mwcalculator_pro7.class);
		        startActivity(i);
			}	
        });
        
    	((Button) findViewById(R.id.button8)).setOnClickListener(new OnClickListener()
        {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mwcalculator_pro5.this, mwcalculator_pro8.class);
		        startActivity(i);
			}	
        });

    }

    
	@Override
	protected void onPause() 
	{
		super.onPause();		
		// Clearing the flag here means a back press after coming back to this page counts as the
		// first one again, showing the hint before the app can leave for the home screen.
		backPressed = false;
	}
    
   
    @Override
    protected void onStop() 
    {
    	super.onStop(); 	
    	// An empty string is passed as the first argument to copyFilesToExternal, together with
    	// the two names read in onCreate. Because this runs in onStop, the copy happens each time
    	// this page leaves the screen.
    	String data_file = "";
    	// This local variable named lib hides the lib class inside this method, so the next call
    	// goes through the new instance.
    	lib lib = new lib();
    	lib.copyFilesToExternal(data_file, sharedPrefs, subDir);
    }

    
    @Override
    public void onDestroy() 
    {
    	super.onDestroy(); 
        View root_relativ_layout = null;   
        // In this method lib refers to the class, so removeDrawables is a static call. It gets the
        // root view found by id RootView. If the layout had no view with that id, findViewById
        // would return null, and that null is what gets passed.
        root_relativ_layout = findViewById(R.id.RootView);    
        lib.removeDrawables(root_relativ_layout);
    }
    
     

	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		// The superclass runs first, then the menu resource is inflated into the same menu.
		// Returning true makes the menu displayed.
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.mwcalculator_menu, menu);
		return true;
	}
	

    @Override
    public boolean onOptionsItemSelected(MenuItem item) 
    {
    	// Starts as true so every item handled below reports the event as consumed. Only ids with
    	// no case fall back to the superclass result.
    	boolean result = true;
    	Intent i;

    	
    	switch (item.getItemId()) 
    	{
           	
    		case android.R.id.home:
    			// The action bar home button opens the website in a viewing app rather than moving
    			// up within this app.
    			Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(  Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setData(Uri.parse("http://www.rfcalc.example"));
                startActivity(intent);	
    			break;
    			
           	case R.id.About:
           		// The ACTION_VIEW intent made first is replaced by an explicit about-screen intent
           		// for the first store name and for the default case. For the second store name it
           		// stays a view intent with no data set and is started as is.
           		i = new Intent(Intent.ACTION_VIEW);
                if (store.equals("AMAZON")){
                	i = new Intent(this, main_about_amazon.class);
                }
                else if (store.equals("SAMSUNG")){
                	
                }
                else{
                	i = new Intent(this, main_about.class);
                }
                startActivity(i);		
        		break;

          	case R.id.index:
         		// The index screen is the same for every market, so this case does not look at
         		// store.
         		i = new Intent(this, main_index.class);
                startActivity(i);		
        		break;
           	
          	case R.id.Share: 
         	   // Both non-empty branches build the same plain-text share intent and differ only in
         	   // the body resource. createChooser lets the user pick the target app each time,
         	   // with "Share" as the chooser title.
         	   if (store.equals("AMAZON")){
	                Intent share = new Intent(Intent.ACTION_SEND);
	                share.setType("text/plain");
	                share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.SHARED_SUBJECT));
	                share.putExtra(Intent.EXTRA_TEXT, getString(R.string.SHARED_TEXT_AMAZON));
	                startActivity(Intent.createChooser(share, "Share"));
         	   }
         	   else if (store.equals("SAMSUNG")){
         		   
         	   }
         	   else{
	                Intent share = new Intent(Intent.ACTION_SEND);
	                share.setType("text/plain");
	                share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.SHARED_SUBJECT));
	                share.putExtra(Intent.EXTRA_TEXT, getString(R.string.SHARED_TEXT));
	                startActivity(Intent.createChooser(share, "Share"));
         	   }
         	   break;

           	
           	case R.id.More_Apps: 
                // A web listing for the first store name and a market search URI for the default
                // case. The second store name again starts the view intent with no data.
                i = new Intent(Intent.ACTION_VIEW);
                if (store.equals("AMAZON")){
                	i.setData(Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=mwave.mwcalculator_pro&showAll=1"));	
                }
                else if (store.equals("SAMSUNG")){
                	
                }
                else{
                	i.setData(Uri.parse("market://search?q=pub:rfcalc.example"));	
                }
                startActivity(i);
              break;   

           	case R.id.Rate:
         		// For the default case the app's own package name is appended to the details
         		// query, so the listing opened is this app's own.
         		i = new Intent(Intent.ACTION_VIEW);
                if (store.equals("AMAZON")){
                	i.setData(Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=mwave.mwcalculator_pro"));	
                }
                else if (store.equals("SAMSUNG")){
                	
                }
                else{
                	i.setData(Uri.parse("market://details?id="+"mwave.mwcalculator_pro"));
                }	
                startActivity(i);
          	break;
          	         	
            case R.id.Change_log:
         		// Chooses between two change log activities by store, following the same pattern
         		// as the About case.
         		i = new Intent(Intent.ACTION_VIEW);
         		if (store.equals("AMAZON")){
                	i = new Intent(this, change_log_amazon.class);
                }
                else if (store.equals("SAMSUNG")){
                	
                }
                else{
                	i = new Intent(this, change_log.class);
                }
                startActivity(i);        
        	break;
             
        	case R.id.Tutorials_Examples:
         		i = new Intent(Intent.ACTION_VIEW);
                // The tutorials page opens in a viewing app whatever the market name.
                i.setData(Uri.parse("http://www.rfcalc.example/joomla/index.php/tutorials")); 
                startActivity(i);
        	break;    
         
           	
            case R.id.Comments_Requests:
                // The message/rfc822 type limits the chooser to apps that handle email.
                // EXTRA_EMAIL has to be a String array, even for one address. The subject and a
                // greeting line are filled in.
                Intent email = new Intent(Intent.ACTION_SEND);	
                email.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{ "info@rfcalc.example"});                                             
                email.putExtra(android.content.Intent.EXTRA_SUBJECT, "Comments & Requests");
                email.putExtra(android.content.Intent.EXTRA_TEXT, "Hello Sam,");
                email.setType("message/rfc822");
                startActivity(Intent.createChooser(email, "Choose an Email client :"));
                break;
            default:
            	// Ids with no case here get Activity's default handling, and its result is
            	// returned in place of true.
            	result = super.onOptionsItemSelected(item);
           
    	}
       
    	return result;
    }
}
