/*
 * Works backwards from a typed resistance to colour bands. computeBands reads the unit, tolerance
 * and temperature-coefficient spinners, rounds the value to two or three significant digits,
 * passes it to an ESeriesRounder and paints the band views from that object's bands array.
 * onCreate sets up the views with defaults, then loadPreferences restores the last session and
 * recomputes, and a value passed in the starting intent then replaces that state. onPause saves
 * the inputs, the result and the band mode, and onResume reloads them only when no intent extras
 * were given.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Context;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;

public class resistor_color_code_reverse_calc extends Activity 
{

    private Spinner unitSpinner;
    private Spinner toleranceSpinner; 
    private Spinner ppmSpinner; 
   
        
    /**
     * Position in the 6-band tolerance list. computeBands keeps it three below
     * defaultToleranceIndex, clamped at 0, so a change of band mode keeps the matching tolerance
     * row.
     */
    private int sixBandIndex;
    /**
     * Position in the 3-to-5-band tolerance list, selected again when the 3 to 5 Band menu item is
     * chosen.
     */
    private int defaultToleranceIndex;
    /**
     * 6 means 6-band mode, which alone shows the temperature band and the ppm spinner; every other
     * value uses the 3-to-5-band list.
     */
    private int bandCount;
    private String unitLabel;
    private String toleranceLabel;
    private String ppmLabel;
    /**
     * Label of the band menu item; it is saved with bandCount so the menu matches the restored
     * mode.
     */
    private String bandTitle="3 to 5 Band" ;
    private MenuItem bandMenuItem;
    /**
     * Ohms per display unit, chosen in computeBands; the result text divides the rounded value by
     * it.
     */
    private double unitScale;
    private String unitName;
    private Bundle extras;
    /**
     * Code parsed from the tolerance _d array. At 1 the tolerance band is hidden, above 3 three
     * significant digits are used, and the code also indexes toleranceColors.
     */
    private int toleranceIndex;
    private String seriesName;
    /**
     * Ohms per entered unit, found by matching the unit spinner text; the typed number is
     * multiplied by it.
     */
    private double unitMultiplier;
    /**
     * Index into tempCoefficientColors, parsed from the coefficient _d array.
     */
    private int tempCoefficient;
    /**
     * A single Toast serves every warning; setText replaces the earlier message instead of
     * queueing new toasts.
     */
    private Toast toast;	
    private boolean isTablet;  
    
    ArrayAdapter spinnerAdapter;
    
	private TextView band1View;
    private TextView band2View; 
    private TextView band3View;
    private TextView band4View;
    private TextView band5View;
    private TextView band6View;
	
	InputMethodManager inputMethodManager;
	
	EditText valueInput;
	TextView resultText;

	private String colorBlack = "#000000";
	private String colorBrown = "#7B4121";
	private String colorRed = "#FF0000";
	private String colorOrange = "#ff6f00";
	private String colorYellow = "#FFFF00";
	private String colorGreen = "#007D00";
	private String colorBlue = "#0000FF";
	private String colorViolet = "#9933cc";
	private String colorGrey = "#848284";
	private String colorGold = "#DEAE08";
	private String colorSilver= "#BDBEBD";
	private String colorWhite = "#ffffff";
    
	/**
	 * Indexed by digit value, from 0 to 9.
	 */
	private String[] digitColors= {colorBlack,colorBrown,colorRed,colorOrange,colorYellow,colorGreen,colorBlue,colorViolet,colorGrey,colorWhite};
    /**
     * Multiplier colours by decade: index 0 is silver (×0.01), 1 is gold (×0.1) and 2 is black
     * (×1), so the index is the exponent plus 2.
     */
    private String[] multiplierColors= {colorSilver,colorGold,colorBlack,colorBrown,colorRed,colorOrange,colorYellow,colorGreen,colorBlue,colorViolet};
    private String[] toleranceColors = {colorBlack,colorBlack,colorSilver,colorGold,colorRed,colorBrown,colorGreen,colorBlue,colorViolet,colorGrey}; 
    
 
    /**
     * Palette for the multiplier band, switched between multiplierColors and digitColors according
     * to the band layout.
     */
    private String[] fourthBandColors= multiplierColors; 
    private String[] tempCoefficientColors =  {colorBlack,colorBrown,colorRed,colorYellow,colorOrange,colorBlue,colorViolet,colorWhite}; 
    
    /**
     * Pairs a tolerance percentage with an E series. computeBands reads row i+1 for the
     * 3-to-5-band list and row i+4 for the 6-band list, where i is the spinner position.
     */
    private String[][] seriesTable = {{"50%","E3"},{"20%","E6"},{"10%","E12"},{"5%","E24"},{"2%","E48"},{"1%","E96"},{"0.5%","E192"},{"0.25%","E192"},{"0.1%","E192"},{"0.05%","E192"}};
    
	double resistorValue;
	double workingValue;
	int exponent=1;
	String seriesLabel;
	public String prefFileName;
	public String defaultFileName;
	
	DecimalFormat decimalFormat;
	
	ESeriesRounder   spareSolver;
	ESeriesRounder   solver;
	
	protected static int noValue=-1;
	protected static int invalidValue=-2;
	
    //load data from shared preferences
    private void loadPreferences() {
    	
    	//Shared Preferences
		SharedPreferences settings;
		
		//Shared Preferences
		settings = getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
    	 
       	// On a first run these defaults give the 5-band layout.
       	bandCount =  settings.getInt("resistor_band_reverse_nr", 5);	
       	bandTitle =  settings.getString("resistor_reverse_BAND_TITLE", "3 to 5 Band");	
       	
       	//Check 6 band
		if(bandCount == 6) 
		{
		    	// Six bands show the ppm spinner and the temperature band, and swap in the finer
		    	// tolerance list, which changes what each spinner position means.
		    	ppmSpinner.setVisibility(View.VISIBLE);
		    	band6View.setVisibility(View.VISIBLE);
		    	spinnerAdapter = ArrayAdapter.createFromResource(this,R.array.unit_resistor_6band_procent,R.layout.spinnerlayout);
				spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				toleranceSpinner.setAdapter(spinnerAdapter);
		}
		else 
		{
		    	// GONE takes the ppm spinner out of the layout, while INVISIBLE keeps the sixth
		    	// band's space.
		    	ppmSpinner.setVisibility(View.GONE);
		    	band6View.setVisibility(View.INVISIBLE);
		    	spinnerAdapter = ArrayAdapter.createFromResource(this,R.array.unit_resistor_procent,R.layout.spinnerlayout);
				spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				toleranceSpinner.setAdapter(spinnerAdapter);
		}

    	valueInput.setText(settings.getString("resistor_reverse_val", "100"));
    	resultText.setText(settings.getString("resistor_near", ""));
    	// The last rounded value in ohms, stored as long bits by onPause. When nothing was saved
    	// it is 0, and computeBands then parses the input text instead.
    	resistorValue = Double.longBitsToDouble(settings.getLong("r_in_n", Double.doubleToLongBits(0)));
    	// The saved position refers to the tolerance list installed just above, so the adapter has
    	// to be set before this selection.
    	toleranceSpinner.setSelection(settings.getInt("resistor_reverse_tol_spinner", 3));
    	unitSpinner.setSelection(settings.getInt("resistor_reverse_unit_spinner", 1));
    	ppmSpinner.setSelection(settings.getInt("resistor_reverse_ppm_spinner", 1));
    	
    	computeBands(resistorValue);		
    }
    
    
   /**
    * Clears only the input; the bands and the result text keep their state.
    */
   public final void clearValue() {
	   valueInput.setText("");
      }
   
   /**
    * Finds band colours for value in ohms, or for the typed text times the unit multiplier when
    * value is 0, and writes the rounded value and its labels to resultText. The spinner lookups
    * run first and update the unit, tolerance and series fields even when the input is blank or
    * cannot be parsed.
    */
   public final void computeBands(double value ) {
	   
	   double workingResistance;
	    	    	
       String[] units = getResources().getStringArray(R.array.unit_ohm);
       String[] unitsMultiplier = getResources().getStringArray(R.array.unit_ohm_d);
       for(int i=0;i<units.length;i++){
           // Matching by text works because the multiplier sits at the same position in the
           // parallel _d array; with no match, unitMultiplier keeps its earlier value.
           if(unitSpinner.getSelectedItem().equals(units[i])){           	
           	unitMultiplier = Double.parseDouble(unitsMultiplier[i]);
           	unitLabel=units[i];
           	}
       }
       
       if(bandCount == 6) {
       		
           String[] tolerance = getResources().getStringArray(R.array.unit_resistor_6band_procent);
           String[] tolerance_d = getResources().getStringArray(R.array.unit_resistor_6band_procent_d);
           for(int i=0;i<tolerance.length;i++){
               if(toleranceSpinner.getSelectedItem().equals(tolerance[i])){
               	
               	sixBandIndex = i;
               	// Mirror index: 6-band position i corresponds to 3-to-5-band position i+3, so 1
               	// corresponds to 4.
               	defaultToleranceIndex = sixBandIndex + 3; 
               	toleranceIndex = (int) Double.parseDouble(tolerance_d[i]);
               	toleranceLabel=tolerance[i];
               	seriesName=seriesTable[(i + 4)][1];
               	}
           }
       }
       else
       {
            String[] tolerance = getResources().getStringArray(R.array.unit_resistor_procent);
            String[] tolerance_d = getResources().getStringArray(R.array.unit_resistor_procent_d);
            for(int i=0;i<tolerance.length;i++){
                if(toleranceSpinner.getSelectedItem().equals(tolerance[i])){                     	
                	defaultToleranceIndex = i;
                	// The 3-to-5-band positions 0 to 2 all map to 6-band position 0.
                	sixBandIndex = defaultToleranceIndex - 3;
                if(sixBandIndex < 0 ) sixBandIndex = 0;
                	toleranceIndex = (int) Double.parseDouble(tolerance_d[i]);
                	toleranceLabel=tolerance[i];
                	seriesName=seriesTable[(i + 1)][1];
                }
            }
        }

       String[] tcoef = getResources().getStringArray(R.array.unit_resistor_Tcoef);
       String[] tcoef_d = getResources().getStringArray(R.array.unit_resistor_Tcoef_d);
       for(int i=0;i<tcoef.length;i++){
           if(ppmSpinner.getSelectedItem().equals(tcoef[i])){           		
           		tempCoefficient = (int) Double.parseDouble(tcoef_d[i]);
           		// The coefficient is shown only as a colour, so ppmLabel stays empty.
           		ppmLabel = "";
           	}
       } 
       String[] units2 = getResources().getStringArray(R.array.unit_ohm);
       String[] units_d = getResources().getStringArray(R.array.unit_ohm_d);       		   
		   // Evaluate resistance
		   //

		if((valueInput.getText().length()==0)||(valueInput.getText().toString().equals(" ")) )
		   {
		   }
		   else
		   {
       	    	//work on the passed value, else on the input
				if (value == 0) {
					// A blank field is skipped just above this; other text that is not a number
					// is left alone the same way.
					try {
					// The typed number becomes ohms, for example 4.7 with a multiplier of 1000
					// gives 4700.
					workingResistance = Double.valueOf(valueInput.getText().toString()).doubleValue()*unitMultiplier ;
					} catch (NumberFormatException e) {
						return;
					}
	       	    	}
	       	    else {
	       	    // A non-zero argument is already in ohms, as when loadPreferences passes the saved
	       	    // rounded value.
	       	    workingResistance = value;
	       	    } 
       	    

//	Evaluate scale for displaying	  
		for(int i=0;i<units2.length;i++) 
		    		{
		    	// Keeps the last unit whose multiplier is strictly below the value. With
		    	// multipliers 1, 1000 and 1000000, a value of 4700 picks 1000, but exactly 1000
		    	// stays on 1. When nothing matches, the previous unitName and unitScale remain.
		    	if(workingResistance>Double.parseDouble(units_d[i]))
		    		      {    				  		
		    		unitName=units2[i];
		    		unitScale=Double.parseDouble(units_d[i]);
						}
		    }
		   
		// Zero is skipped because the multiply-by-ten loop below could never lift 0 to 1.
		if (workingResistance != 0) {
				exponent=0;
		        
		        //no tolerance band
		        if (toleranceIndex==1) {
			           // At tolerance code 1 there is no tolerance band, and the multiplier slot
			           // takes the digit palette.
			           band5View.setVisibility(View.INVISIBLE);
			           fourthBandColors = digitColors;
		           	} else{
		           		band5View.setVisibility(View.VISIBLE);
		           		fourthBandColors = multiplierColors;
		           		}
	             
		        // Three significant digits are used for tolerance codes above 3.
		        if (toleranceIndex>3) {//form first three digits		  
		        	band3View.setVisibility(View.VISIBLE);
					band4View.setVisibility(View.VISIBLE);
					fourthBandColors = multiplierColors;
					workingValue = workingResistance ;
					resistorValue = workingValue;
				    // Divides down to a mantissa in [1,10) and counts the decade exponent.
				    while(workingValue>=10){
				    	workingValue/=10;
				    	resistorValue = workingValue;
				       	 exponent++;
				       	}
				    workingValue = workingResistance ;
					// Values below 1 get the same mantissa by multiplying, which lowers the
					// exponent.
					while(workingValue<1){
				    	workingValue*=10;
				    	resistorValue = workingValue;
				    	exponent--;
				       	}
				   // Rounds the mantissa to two decimals: 4753 gives 4.753 at exponent 3,
				   // round(475.3) is 475, so the result is 4750.
				   resistorValue = Math.pow(10, exponent) * Math.round(resistorValue*100) / 100.0;
		        }
				else//form first two digits
				{
					// Two significant digits: band4 is hidden and band3 carries the multiplier.
					fourthBandColors = digitColors;
					band4View.setVisibility(View.INVISIBLE);
					workingValue = workingResistance ;
					resistorValue = workingValue;
				    while(workingValue>=10){
				    	 workingValue/=10;
				    	 resistorValue = workingValue;
				       	 exponent++;
				       	}
				    workingValue = workingResistance ;
					while(workingValue<1){
				    	workingValue*=10;
				    	resistorValue = workingValue;
				    	exponent--;
				       	}
				   // One decimal here: 4753 gives round(47.53) = 48, so the result is 4800.
				   resistorValue = Math.pow(10, exponent) * Math.round(resistorValue*10) / 10.0;
				   
				}
		
		// The series name is shown only when solver.isSeriesValue accepts the rounded value for
		// this tolerance code.
		if ( solver.isSeriesValue(resistorValue,toleranceIndex)) {
			seriesLabel = seriesName;}
			else 
			{
				seriesLabel = "";
			}
		      
		// The inputs are set as fields before calculate() fills bands; this method reads indices 1
		// to 4.
		solver.value = resistorValue;
		solver.tolerance = toleranceIndex;
		solver.calculate();	
		 
		if (toleranceIndex > 3) {
		 		 	
				//10 Multiplier or bigger no color can indicate this!
				if(solver.bands[4] > 9)  {
					// multiplierColors has ten entries, so a multiplier index above 9 or below 0
					// has no colour; the warning shows and the bands keep their earlier colours.
					toast.setText("Resistor value is to high!");
				    toast.show();
				    }
				else {
					if(solver.bands[4] < 0)  {
						toast.setText("Resistor value is to low!");
					    toast.show();
					    }   	
					else{
						 //change colors
				        band1View.setBackgroundColor(Color.parseColor(digitColors[solver.bands[1]]));
				        band2View.setBackgroundColor(Color.parseColor(digitColors[solver.bands[2]]));
				        band3View.setBackgroundColor(Color.parseColor(digitColors[solver.bands[3]]));
				        // On this path fourthBandColors is multiplierColors, set just above.
				        band4View.setBackgroundColor(Color.parseColor(fourthBandColors[solver.bands[4]]));
				        band5View.setBackgroundColor(Color.parseColor(toleranceColors[toleranceIndex]));
				        }
					} 
		}
		else //toleranceIndex <= 3
		{
			// A multiplier index of 8 or 9 still gets a colour but shows advice to use more bands.
			// An index above 9 replaces that text and skips the drawing.
			if(solver.bands[4] > 7)  {
				toast.setText("Resistor value is to high, use 5 or 6 band! (Tollerance < 5%)");
			    toast.show();
			    }
			//10 Multiplier or bigger no colour can indicate this!
			if(solver.bands[4] > 9)  {
				toast.setText("Resistor value is to high!");
			    toast.show();
			    }
			else {
				if(solver.bands[4] < 0)  {
					toast.setText("Resistor value is to low!");
				    toast.show();
				    }   	
				else{
					 //change colors
			        band1View.setBackgroundColor(Color.parseColor(digitColors[solver.bands[1]]));
			        band2View.setBackgroundColor(Color.parseColor(digitColors[solver.bands[2]]));
			        // In the two-digit layout band3 is the multiplier band, coloured from
			        // fourthBandColors.
			        band3View.setBackgroundColor(Color.parseColor(fourthBandColors[solver.bands[4]]));
			        band5View.setBackgroundColor(Color.parseColor(toleranceColors[toleranceIndex]));
			        }
				} 
			}
		// if needed
		if (bandCount == 6) band6View.setBackgroundColor(Color.parseColor(tempCoefficientColors[tempCoefficient]));
		else ppmLabel = "";
	
		// Formats with up to five decimals and swaps commas for dots, since DecimalFormat follows
		// the default locale; 4750 ohm with a scale of 1000 shows 4.75.
		resultText.setText(decimalFormat.format(resistorValue/unitScale).replace(",", ".") + " " + unitName + " " + toleranceLabel + " "  + seriesLabel + " " + ppmLabel);
		resultText.setTextColor(Color.parseColor(colorBlue));
			
			}

	   }
	   }
    

	@Override
	public void onCreate(Bundle savedInstanceState) {

	    super.onCreate(savedInstanceState);	    
       
	  // The up arrow's home item is handled in onOptionsItemSelected, which finishes the activity.
	  if (((global_var)this.getApplication()).isModernApi())
		 {
		   getActionBar().setDisplayHomeAsUpEnabled(true);
		 }
	  	    
	    // Created once with placeholder text; each warning overwrites it through setText.
	    toast = Toast.makeText(this, "Hello", Toast.LENGTH_LONG);
	    //center the toast
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
	    
		// The extras carry a value string, a unit position and a tolerance position. The literal
		// fallbacks are never applied, because the block that uses them runs only when extras
		// exist.
		extras = getIntent().getExtras();
		String Rvalue ="1.4";
		Integer Runit = 2;
		Integer Rtolerance = 1;
		if (extras != null) {
			
			Rvalue = extras.getString("Rval");
			Runit = extras.getInt("unitR_id");
			Rtolerance = extras.getInt("Rtol_id");
			
		}
		
		setContentView(R.layout.resistor_color_code_reverse);
		
		   
		isTablet = ((global_var)this.getApplication()).isXLargeScreen();
	
		// Only extra-large screens may rotate; all others are locked to portrait.
		if(!isTablet) 
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	  
	  //Shared Preferences
    	defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
    	prefFileName = getResources().getString(R.string.PREF_FILE_NAME);
		
		inputMethodManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);

		// Initialize Values
		band1View = (TextView) findViewById(R.id.resistor_band1);
		band2View = (TextView) findViewById(R.id.resistor_band2);
		band3View = (TextView) findViewById(R.id.resistor_band3);
		band4View = (TextView) findViewById(R.id.resistor_band4);
		band5View = (TextView) findViewById(R.id.resistor_band5);
		band6View = (TextView) findViewById(R.id.resistor_band6);
		resultText = (TextView) findViewById(R.id.resistor_near1_2);

		valueInput = (EditText) findViewById(R.id.resistor_reverse_val);
		
	    unitSpinner = (Spinner) findViewById(R.id.resistor_reverse_unit_spinner);
	    toleranceSpinner = (Spinner) findViewById(R.id.resistor_reverse_tol_spinner);
	    ppmSpinner = (Spinner) findViewById(R.id.resistor_reverse_ppm_spinner);      
	    
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,R.array.unit_ohm,R.layout.spinnerlayout);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		unitSpinner.setAdapter(adapter);
		// These starting positions are overridden when loadPreferences runs below.
		unitSpinner.setSelection(0);

		adapter = ArrayAdapter.createFromResource(this,R.array.unit_resistor_procent,R.layout.spinnerlayout);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		toleranceSpinner.setAdapter(adapter);
		toleranceSpinner.setSelection(3);

		adapter = ArrayAdapter.createFromResource(this,R.array.unit_resistor_Tcoef,R.layout.spinnerlayout);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		ppmSpinner.setAdapter(adapter);
		ppmSpinner.setSelection(1);

		spareSolver   = new ESeriesRounder();
		solver = new ESeriesRounder();
		
	    int band = bandCount;	
		(band1View).setVisibility(View.VISIBLE);
		(band2View).setVisibility(View.VISIBLE);
		if(band==5){
			(band3View).setVisibility(View.VISIBLE);
			(band4View).setVisibility(View.VISIBLE);
			(band5View).setVisibility(View.VISIBLE);
			//change colors	
			fourthBandColors = multiplierColors;
 	       }
 	       if(band==4){
 	    	   (band3View).setVisibility(View.INVISIBLE);
 	    	   (band4View).setVisibility(View.VISIBLE);
 	    	   (band5View).setVisibility(View.VISIBLE);
 	    	   //change colors	
 	    	   fourthBandColors = digitColors;
 	       } 
 	       if(band==3){
 	    	   (band3View).setVisibility(View.INVISIBLE);
 	    	   (band4View).setVisibility(View.VISIBLE);
 	    	   (band5View).setVisibility(View.INVISIBLE);
 	    	   //change colors	
 	    	   fourthBandColors = digitColors;
 	       } 
 	       decimalFormat = new DecimalFormat("#.#####");
 	       Button button;            
 	       button = (Button)findViewById(R.id.button_resistor_color);
 	       button.setOnClickListener(new ResistorColorCodeReverseCalculateClickListener(this));
	       button = (Button)findViewById(R.id.button_clear);
	       button.setOnClickListener(new ResistorColorCodeReverseClearClickListener(this));
	       button = (Button)findViewById(R.id.button_left);
	       button.setOnClickListener(new FirstBandClickListener(this));
	       button = (Button)findViewById(R.id.button_right);
	       button.setOnClickListener(new SecondBandClickListener(this));

			//Default values
			defaultToleranceIndex = 1;
			sixBandIndex = defaultToleranceIndex + 3;
			valueInput.setText("100");
			bandCount = 5;
			// The starting colours match 100 ohm: digits 1, 0, 0 and multiplier index 2 (black,
			// ×1), with tolerance colour index 4.
			band1View.setBackgroundColor(Color.parseColor(digitColors[1]));
	   		band2View.setBackgroundColor(Color.parseColor(digitColors[0]));
	   		band3View.setBackgroundColor(Color.parseColor(digitColors[0]));
	   		band4View.setBackgroundColor(Color.parseColor(fourthBandColors[2]));
	   		band5View.setBackgroundColor(Color.parseColor(toleranceColors[4]));
	   		band6View.setBackgroundColor(Color.parseColor(tempCoefficientColors[1]));
	   		
			//load Preferences
	   		loadPreferences();
			
			if (extras != null) {
				// A passed value forces the 5-band layout and replaces what loadPreferences
				// restored; computeBands(0) then parses the new text.
				if ((!Rvalue.isEmpty())) {
					ppmSpinner.setVisibility(View.GONE);
			    	band6View.setVisibility(View.INVISIBLE);
					bandCount = 5;
					bandTitle = "3 to 5 Band";
					spinnerAdapter = ArrayAdapter.createFromResource(this,
							R.array.unit_resistor_procent,
							R.layout.spinnerlayout);
					spinnerAdapter
							.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					toleranceSpinner.setAdapter(spinnerAdapter);
					toleranceSpinner.setSelection(defaultToleranceIndex);
					valueInput.setText(Rvalue);
					toleranceSpinner.setSelection(Rtolerance);
					unitSpinner.setSelection(Runit);
					
				    computeBands(0);
				    
					
				}
				}//end if (extras != null) 
	}
    

	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.resistor_color_code_reverse_menu, menu);
        return true;
    }

	//This method is used when menu is selected
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
      switch (item.getItemId()) {
        case android.R.id.home:
//        app icon in action bar clicked; 
        this.finish();
        break;
        case R.id.help:
            Intent helpIntent = new Intent(this, resistor_color_code_reverse_help.class);
            startActivity(helpIntent);
            break;
        case R.id.Normal_Color_code:
            // Without extras, finishing returns to the previous screen; with extras, a new
            // Resistor_color_code_calc is started.
            if (extras == null) {
	            this.finish();
            }
            else {
            Intent normal_ColorCode = new Intent(this, Resistor_color_code_calc.class);
            startActivity(normal_ColorCode);
            }
            
            break;
        // Switches only the layout and the tolerance list, with no computeBands call. The title is
        // set through bandMenuItem, taken in onPrepareOptionsMenu.
        case R.id._3_to_5_Band: 
        		ppmSpinner.setVisibility(View.GONE);
    	    	band6View.setVisibility(View.INVISIBLE);
                bandCount = 5;
                bandTitle = "3 to 5 Band";
        		bandMenuItem.setTitle(bandTitle);
        		spinnerAdapter = ArrayAdapter.createFromResource(this,R.array.unit_resistor_procent,R.layout.spinnerlayout);
                spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                toleranceSpinner.setAdapter(spinnerAdapter);
                // Restores the mirrored position so the tolerance choice carries across band
                // modes.
                toleranceSpinner.setSelection(defaultToleranceIndex);
                break;
         case R.id.Band_6: 
        	 ppmSpinner.setVisibility(View.VISIBLE);
         	 band6View.setVisibility(View.VISIBLE);
             bandCount = 6;
             bandTitle = "6 Band";
        	 bandMenuItem.setTitle(bandTitle);
        	 spinnerAdapter = ArrayAdapter.createFromResource(this,R.array.unit_resistor_6band_procent,R.layout.spinnerlayout);
        	 spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        	 toleranceSpinner.setAdapter(spinnerAdapter);
        	 toleranceSpinner.setSelection(sixBandIndex);
            break;    
        default:
          return super.onOptionsItemSelected(item);
          
      }
      return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    	//Shared Preferences
		SharedPreferences settings;
		// commit writes synchronously, so the state is stored before onPause returns.
		settings = getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
    	SharedPreferences.Editor editor = settings.edit();
    	
    	// Raw bits keep the double exact; loadPreferences reverses them with longBitsToDouble.
    	editor.putLong("r_in_n", Double.doubleToRawLongBits(resistorValue) );
        editor.putString("resistor_reverse_val", valueInput.getText().toString());
        editor.putString("resistor_near", resultText.getText().toString());
        editor.putInt("resistor_reverse_unit_spinner", unitSpinner.getSelectedItemPosition());
        // The position is relative to the current tolerance list; bandCount is saved alongside so
        // loadPreferences installs the matching list before selecting it.
        editor.putInt("resistor_reverse_tol_spinner", toleranceSpinner.getSelectedItemPosition());
        editor.putInt("resistor_reverse_ppm_spinner", ppmSpinner.getSelectedItemPosition());
        
        editor.putString("resistor_reverse_BAND_TITLE", bandTitle);           
        editor.putInt("resistor_band_reverse_nr",bandCount);

 		// Commit the edits!
    	editor.commit();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Stored so the band-mode items can retitle it. onPrepareOptionsMenu runs before the menu
        // is shown, so it is set before those items can be picked.
        bandMenuItem = menu.findItem(R.id.Band);
        bandMenuItem .setTitle(bandTitle);

        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate, so without extras the preferences load a second time.
        // With extras, skipping the load keeps the passed value from being overwritten by the
        // saved state.
        if (extras == null) 	loadPreferences();
    }
     
}
