/*
 * Runs one screen of a Doherty matching calculator. onCreate binds the layout's fields, labels and
 * radio buttons, attaches listeners and fills built-in values, then restorePrefs overwrites them
 * from the screen's preference file. onPause writes every field and both radio states back to that
 * file. onResume can load a setup file named by setup_save_load_doherty3_novel once. computeGamma
 * turns the load impedance into a 50-ohm reflection coefficient, and computeMatch goes from that
 * coefficient back to an impedance; both then derive angle A and angle B with the same formulas.
 * Both read s22Re, s22Im, z0Value and referenceImpedance from fields, so callers must set those
 * first.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import java.text.DecimalFormat;

import org.apache.commons.math.complex.Complex;

public class doherty3_novel_pa_peak1_match extends Activity {
	
/** -------------------------------------------------------------------------------------------
   --------------------------     Declare Save and Load    ------------------------------------
	--------------------------------------------------------------------------------------------- */    
	public String prefFileName, defaultFileName, fillInText;	
	/**--------------------------------------------------------------------------------------------- */ 
	
	private String inputColor = "#008000";
	/**
	 * Fallback texts for the input fields. onCreate shows them before preferences load, and
	 * restorePrefs and Reset_Default use them when a key is absent. defaultZpi is read only by
	 * Reset_Default; onCreate and restorePrefs use the literal 50 instead.
	 */
	private String defaultS22re = "-0.9868";
	private String defaultS22im = "-0.0129";
	private String defaultRpoff = "0.33";
	private String defaultXpoff = "-0.328";
	private String defaultRF = "1.514";
	private String defaultXF = "-2.413";
	private String defaultZpi = "50";
	private String defaultZp1aF = "25";
	
	/** ---------------------------------------------------------------------------------------------
   -----------------------------      Define Variables      -------------------------------------
   ---------------------------------------------------------------------------------------------- */
	
	double gammaRe, gammaIm;
	/**
	 * Load impedance in ohms: computeMatch writes it and computeGamma reads it.
	 */
	public double zLoadRe,zLoadIm;
	/**
	 * S22 held as an impedance pair (real, imaginary); both compute methods read it but neither
	 * sets it.
	 */
	public double s22Re,s22Im;	
	/**
	 * Impedance used in the angle formulas, separate from the fixed 50 ohms used to convert gamma.
	 * A value equal to s22Re makes the rootValue expression divide by zero.
	 */
	public double z0Value;
    /**
     * Shared intermediate sqrt(z0·(Rs − Xs²/(z0 − Rs))), overwritten by whichever compute method
     * ran last.
     */
    public double rootValue;
    public double angleDegreesA;
    public double angleDegreesB;
    /**
     * Scales the standing-wave ratio into deltaPhaseValue.
     */
    public double referenceImpedance;
    /**
     * Standing-wave ratio of the S22-conjugate mismatch times referenceImpedance; this value feeds
     * angle B.
     */
    public double deltaPhaseValue;
    
    //Radio buttons:
    RadioButton s22ClickButton;
    RadioButton zpoffRadio;
    
    //labels:
    
    TextView labelS22reA;
    TextView labelS22reB;
    TextView labelRpoffA;
    TextView labelRpoffB;
    
    
    //limit values:
    Double limitLow = 1.0e50;
    Double limitHigh = 1.0e51;
    
    DecimalFormat formatTwoDecimals; 
	DecimalFormat formatFourDecimals;
	DecimalFormat formatSciTwo;
	DecimalFormat formatSciFour;
		
	
    // Entry fields:
	
	EditText editS22re;
	EditText editS22im;
	EditText editZpaOff;
	EditText editRpoff;
	EditText editXpoff;
	EditText editRF;
	EditText editXF;
	EditText editZ1;
	EditText editL1;
	EditText editL2;
	EditText editZp1aF;
	EditText editZpi;	
	
	/** --------------------------------------------------------------------------------------------
	   --------------------------     Declare Save and Load    ------------------------------------
		--------------------------------------------------------------------------------------------- */    
		private void restorePrefs(String _loadFile) 
		{
			
			// Fills the screen from the named preference file. onCreate passes prefFileName and
			// onResume passes a chosen setup file; mode 0 is private access. Missing input keys
			// fall back to the default strings, and the result fields Z1, L1, L2 and Zpa_off fall
			// back to empty.
			SharedPreferences settings = getSharedPreferences(_loadFile, 0);
			editS22re.setText(settings.getString("doherty3_novel_pa_peak1_match_S22re", defaultS22re));
			editS22im.setText(settings.getString("doherty3_novel_pa_peak1_match_S22im", defaultS22im));
			
			editRF.setText(settings.getString("doherty3_novel_pa_peak1_match_RF", defaultRF));
			editXF.setText(settings.getString("doherty3_novel_pa_peak1_match_XF", defaultXF));
			editRpoff.setText(settings.getString("doherty3_novel_pa_peak1_match_Rpoff", defaultRpoff));
			editXpoff.setText(settings.getString("doherty3_novel_pa_peak1_match_Xpoff", defaultXpoff));
			
			editZ1.setText(settings.getString("doherty3_novel_pa_peak1_match_Z1", ""));
			editL1.setText(settings.getString("doherty3_novel_pa_peak1_match_L1", ""));
			
			editL2.setText(settings.getString("doherty3_novel_pa_peak1_match_L2", ""));
			editZpaOff.setText(settings.getString("doherty3_novel_pa_peak1_match_Zpa_off", ""));
			
			// When the keys are missing, the S22 radio comes back unchecked and Zpoff checked. The
			// two styling blocks below run in order, so if both read as checked, the Zpoff styling
			// is the one left.
			s22ClickButton.setChecked(settings.getBoolean("radio_doherty3_novel_pa_peak1_match_S22", false));
			zpoffRadio.setChecked(settings.getBoolean("radio_doherty3_novel_pa_peak1_match_Zpoff",true));
			
			// When true, Zpi and Zp1aF take the load-impedance values instead of this screen's
			// saved ones.
			boolean loadImpChanced = settings.getBoolean("doherty3_novel_pa_load_impedance_peak1_chanced", false); 		
			
			if(s22ClickButton.isChecked())
	         {
	  		    editS22re.setHint("Input");
	 		    editS22im.setHint("Input");
	 		    
	 		    editRpoff.setHint(""); 
	 		    editXpoff.setHint("");
	 		    
	 		    labelS22reA.setTextColor(Color.parseColor("#0000FF"));
	 		    labelS22reB.setTextColor(Color.parseColor("#0000FF"));
	 		    
	 		    labelRpoffA.setTextColor(Color.parseColor("#000000"));
	 		    labelRpoffB.setTextColor(Color.parseColor("#000000"));
	 		    
	         }  // end if(s22ClickButton.isChecked())
	         
	     if(zpoffRadio.isChecked())
	         {
	  		    editS22re.setHint("");
	 		    editS22im.setHint("");
	 		    
	 		    editRpoff.setHint("Input"); 
	 		    editXpoff.setHint("Input");
	 		    
	 		    labelS22reA.setTextColor(Color.parseColor("#000000"));
	 		    labelS22reB.setTextColor(Color.parseColor("#000000"));
	 		    
	 		    labelRpoffA.setTextColor(Color.parseColor("#0000FF"));
	 		    labelRpoffB.setTextColor(Color.parseColor("#0000FF"));
	 		    
	         }  // end if(zpoffRadio.isChecked())	
	     
			// Saved Zpi falls back to "50" and saved Zp1aF to defaultZp1aF; the load-side reads
			// fall back to empty.
			String zPiValue = settings.getString("doherty3_novel_pa_peak1_match_Zpi", "50");
			String zPiLoad =  settings.getString("doherty3_novel_pa_load_impedance_Zp1aF", "");
		
			String zP1aFValue = settings.getString("doherty3_novel_pa_peak1_match_Zp1aF", defaultZp1aF);
			String zP1aFLoad =  settings.getString("doherty3_novel_pa_load_impedance_Zp1aF", "");
		
			if (loadImpChanced)
			{
				editZpi.setText(zPiLoad);
				editZpi.setTextColor(Color.parseColor(inputColor));
				editZp1aF.setText(zP1aFLoad);
				editZp1aF.setTextColor(Color.parseColor(inputColor));
				
				// Example: saved Zpi is 50 and the load value is 35. The field then shows 35 in
				// the input color, and the four result fields are emptied so they are not shown
				// against inputs they were not computed from.
				if (!(zPiValue.equals(zPiLoad)) || !(zP1aFValue.equals(zP1aFLoad))) 
				{
					editL1.setText("");
					editL2.setText("");
					editZ1.setText("");
					editZpaOff.setText("");
				}
			}
			else
			{
				// An empty saved value is replaced by the load value, and the local is updated as
				// well so the color test below compares the text actually shown.
				if (!(zPiValue.isEmpty()))
					editZpi.setText(zPiValue);
				else 
				{
					editZpi.setText(zPiLoad);
					zPiValue = zPiLoad;
				}
				
				if (!(zP1aFValue.isEmpty()))
					editZp1aF.setText(zP1aFValue);
				else  
				{
					editZp1aF.setText(zP1aFLoad);
					zP1aFValue = zP1aFLoad;
				}
				
				// The input color marks a field equal to the load value and any other value is
				// black. Example: saved "50" with load "" gives black, while both empty gives the
				// input color.
				if (zPiValue.equals(zPiLoad))
					editZpi.setTextColor(Color.parseColor(inputColor));
				else
					editZpi.setTextColor(Color.BLACK);	
				
				if (zP1aFValue.equals(zP1aFLoad))
					editZp1aF.setTextColor(Color.parseColor(inputColor));
				else
					editZp1aF.setTextColor(Color.BLACK);

		
		    }  // end else
		
		}  // end restore Prefs
	
		
		/**------------------------------------------------------------------------------------------------ */   
		
		public final void clearFields() 
		{	        	
	
			// Empties all twelve entry fields, inputs and results alike; hints, label colors and
			// radio states are left unchanged.
			editS22re.setText("");
			editS22im.setText("");
			editRpoff.setText("");
			editXpoff.setText("");
			editRF.setText("");
			editXF.setText("");
			editZpaOff.setText("");
			editZ1.setText("");
			editL1.setText("");
			editZp1aF.setText("");;
			editL2.setText("");
			editZpi.setText("");
			
		}
			
		 
/** ----------------------------------------------------------------------------------
	   -------------------     define method computeMatch      ------------------------
	 *  ----------------------------------------------------------------------------- */  
		
		final void computeMatch()
		{
	         // Converts gammaRe/gammaIm to a load impedance on a 50-ohm base, then fills
	         // angleDegreesA, deltaPhaseValue and angleDegreesB from that load and the S22 fields.
	         // gammaAngle is consulted only in the gammaRe == 1 branch.
	         double gammaAngle = Math.atan2(gammaIm, gammaRe);
	         
	         // At Γ = 1 + j0 the denominator below is zero, so this branch sets the real part to
	         // positive infinity instead; zLoadIm is assigned here only when gammaAngle is 0.
	         if (gammaRe == 1.0)
	         {
	        	 zLoadRe = Double.POSITIVE_INFINITY;
	        	 if (gammaAngle == 0.0)
	        	 {
	        		 zLoadIm = 0.0;
	        	 }	        	 
	         }
	         else
	         {
	        	 // Real part 50·(1 − |Γ|²)/|1 − Γ|² and imaginary part −100·Γi/|1 − Γ|². Example:
	        	 // Γ = 0.5 + j0 gives a denominator of 0.25, so zLoadRe = 50·0.75/0.25 = 150 and
	        	 // zLoadIm = 0.
	        	 zLoadRe = 50*(1.0-(gammaRe*gammaRe)-(gammaIm*gammaIm))/((1.0-gammaRe)*(1.0-gammaRe)+gammaIm*gammaIm);  
	        	 zLoadIm = -100.0*gammaIm/((1.0-gammaRe)*(1.0-gammaRe)+gammaIm*gammaIm);  
	         }
	         Complex zLoad = new Complex(zLoadRe, zLoadIm);
	         Complex s22 = new Complex(s22Re, s22Im);
	         
	         // angle A in degrees, folded into [0, 180)
	         
	         rootValue = Math.sqrt(z0Value*(s22Re-s22Im*s22Im/(z0Value-s22Re)));
	         // atan returns values in (−90°, 90°), and a negative result is moved up by π.
	         // Example: −0.5 rad becomes 2.642 rad, about 151.4°. A negative sqrt argument above
	         // makes rootValue NaN, and the NaN then runs into both angles. s22Im = 0 with a
	         // nonzero numerator gives atan(±∞), which ends at 90°.
	         double tanAngle = Math.atan(rootValue*(z0Value-s22Re)/(z0Value*s22Im));		         
                                                         
	         if (tanAngle < 0.0) 
	         			tanAngle = tanAngle+Math.PI;         
	         angleDegreesA = (180*tanAngle)/Math.PI;
	         
	         // angle B from the mismatch between zLoad and s22
	 		         
	         Complex gamma = (zLoad.subtract(s22.conjugate()).divide(zLoad.add(s22))); 
	         
	         // Γ here is (Z_L − S22*)/(Z_L + S22), and (1 + |Γ|)/(1 − |Γ|) is its standing-wave
	         // ratio. Example: |Γ| = 0.5 gives a ratio of 3, so deltaPhaseValue =
	         // 3·referenceImpedance; |Γ| = 1 gives infinity.
	         deltaPhaseValue = (gamma.abs()+1.0)/(1.0-gamma.abs())*referenceImpedance;        
	         
	         // Numerator and denominator of tan B, built from the load, deltaPhaseValue, rootValue
	         // and tan A. Math.tan(tanAngle) still returns tan A after the fold above, because tan
	         // repeats every π.
	         double numerator = zLoadRe-deltaPhaseValue*(zLoadIm/rootValue*Math.tan(tanAngle)+1.0);
	         double denomTerm1 = zLoadRe*(z0Value/rootValue)*Math.tan(tanAngle)+zLoadIm*deltaPhaseValue/z0Value;
	         double denomTerm2 = deltaPhaseValue*(rootValue/z0Value);
	         double denomValue = denomTerm1-Math.tan(tanAngle)*denomTerm2;       
	                 
	         // A zero denominator with a nonzero numerator gives atan(±∞) = ±90°, which the fold
	         // below turns into 90°; 0/0 gives NaN.
	         double angleB = Math.atan(numerator/denomValue);            
	         
	         if (angleB < 0.0) 
	 			angleB = angleB+Math.PI;            
	 
	         angleDegreesB = (180*angleB)/Math.PI; 
	         
	}    // end method computeMatch  
	
/** ----------------------------------------------------------------------------------
   -------------------     define method computeGamma      ------------------------
 *  ----------------------------------------------------------------------------- */   	
	
	      final void computeGamma()
	         {
	        //compute gamma-L:
	 		        
	         Complex zLoad = new Complex(zLoadRe, zLoadIm);
	         // Works in the direction opposite to computeMatch: starts from zLoadRe/zLoadIm and
	         // writes gammaRe/gammaIm. It then repeats computeMatch's rootValue, angle A,
	         // deltaPhaseValue and angle B steps line for line, so both methods give the same
	         // angles for the same load.
	         Complex s22 = new Complex(s22Re, s22Im);
	 		        
	         // Gamma always uses a fixed 50-ohm reference, whatever z0Value holds.
	         Complex z0 = new Complex(50.0, 0.0);
	         Complex one = new Complex(1.0, 0.0);
	 		        
	         Complex portionbeforeReIm = (zLoad.divide(z0)).subtract(one);
	         
	         Complex portionAfterReIm = (zLoad.divide(z0)).add(one);
	         
	         // Γ = (Z/50 − 1)/(Z/50 + 1). Example: 100 + j0 ohms gives (2 − 1)/(2 + 1) = 1/3. A
	         // load of −50 + j0 makes the divisor zero.
	         Complex gammaL = portionbeforeReIm.divide(portionAfterReIm);
	 		        
	         gammaRe = gammaL.getReal();
	         gammaIm = gammaL.getImaginary();
		         
	         // Needs z0Value ≠ s22Re and a nonnegative argument under the root, as in
	         // computeMatch.
	         rootValue = Math.sqrt(z0Value*(s22Re-s22Im*s22Im/(z0Value-s22Re)));
	         double tanAngle = Math.atan(rootValue*(z0Value-s22Re)/(z0Value*s22Im));		          
                  
	         if (tanAngle < 0.0) 
	         			tanAngle = tanAngle+Math.PI;         
	         angleDegreesA = (180*tanAngle)/Math.PI;
	         
	         	         
	         Complex gamma = (zLoad.subtract(s22.conjugate()).divide(zLoad.add(s22))); 
	         
	         // Example: load 50 + j0 with S22 = 50 + j0 gives Γ = 0, a ratio of 1, and
	         // deltaPhaseValue equal to referenceImpedance.
	         deltaPhaseValue = (gamma.abs()+1.0)/(1.0-gamma.abs())*referenceImpedance;        
	         
	         double numerator = zLoadRe-deltaPhaseValue*(zLoadIm/rootValue*Math.tan(tanAngle)+1.0);
	         double denomTerm1 = zLoadRe*(z0Value/rootValue)*Math.tan(tanAngle)+zLoadIm*deltaPhaseValue/z0Value;
	         double denomTerm2 = deltaPhaseValue*(rootValue/z0Value);
	         double denomValue = denomTerm1-Math.tan(tanAngle)*denomTerm2;       
	                 
	         double angleB = Math.atan(numerator/denomValue);            
	         
	         if (angleB < 0.0) 
	 			angleB = angleB+Math.PI;            
	 
	         // Angles land in [0°, 180°). Neither compute method writes to any view, so results
	         // reach the screen only through the caller.
	         angleDegreesB = (180*angleB)/Math.PI; 
	          
	         
	        }
	
/**  ----------------------------------------------------------------------------------------------
	    ---------------------------      onCreate Method      ---------------------------------
	    --------------------------------------------------------------------------------------------- */ 	
		
		@Override
        public void onCreate(Bundle savedInstanceState) 
	    {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.doherty3_novel_pa_peak1_match);
	        
	         // The action-bar Up arrow is enabled only on API 14 and later; pressing it reaches
	         // the android.R.id.home case, which finishes the screen.
	         if (Build.VERSION.SDK_INT >= 14)
	        	 getActionBar().setDisplayHomeAsUpEnabled(true);
	        
	        
	    /** ---------------------------------------------------------------------------------------
	       ---------------------------    Save and Load ------------------------------------------
	       ---------------------------------------------------------------------------------------- */
		    // get access constants
			defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
			prefFileName  = getResources().getString(R.string.DOHERTY3_NOVEL_PREF_FILE_NAME);
			fillInText = getResources().getString(R.string.FILL_IN_TEXT);
		
		// number formats
		    
		    formatTwoDecimals = new DecimalFormat("#.##");
		    // Patterns for up to two or four fraction digits, in plain or scientific form.
		    formatSciTwo = new DecimalFormat("#.##E0");
		    formatFourDecimals = new DecimalFormat("#.####");
		    formatSciFour = new DecimalFormat("#.####E0");
		    
		// declare entry fields and other variables
		    
		    editS22re = (EditText) findViewById(R.id.doherty3_novel_pa_peak1_match_S22re);
			editS22im = (EditText) findViewById(R.id.doherty3_novel_pa_peak1_match_S22im);
			editZpaOff = (EditText) findViewById(R.id.doherty3_novel_pa_peak1_match_Zpa_off);
			editRpoff = (EditText) findViewById(R.id.doherty3_novel_pa_peak1_match_Rpoff);
			editXpoff = (EditText) findViewById(R.id.doherty3_novel_pa_peak1_match_Xpoff);
			editRF = (EditText) findViewById(R.id.doherty3_novel_pa_peak1_match_RF);
			editXF = (EditText) findViewById(R.id.doherty3_novel_pa_peak1_match_XF);
			editZpi = (EditText) findViewById(R.id.doherty3_novel_pa_peak1_match_Zpi);
			editZ1 = (EditText) findViewById(R.id.doherty3_novel_pa_peak1_match_Z1);
			editL1 = (EditText) findViewById(R.id.doherty3_novel_pa_peak1_match_L1);
			editZp1aF = (EditText) findViewById(R.id.doherty3_novel_pa_peak1_match_Zp1aF);
			editL2 = (EditText) findViewById(R.id.doherty3_novel_pa_peak1_match_L2);
			
			// Two labels per input pair, looked up by ids with one or two leading underscores.
			labelS22reA= (TextView) findViewById(R.id._doherty3_novel_pa_peak1_match_S22re); 	
	        labelS22reB = (TextView) findViewById(R.id.__doherty3_novel_pa_peak1_match_S22re);
	        labelRpoffA = (TextView) findViewById(R.id._doherty3_novel_pa_peak1_match_Rpoff);
	        labelRpoffB = (TextView) findViewById(R.id.__doherty3_novel_pa_peak1_match_Rpoff); 	
			
		// declare radio buttons:
			
			s22ClickButton = (RadioButton) findViewById(R.id.radio_doherty3_novel_pa_peak1_match_S22);		
			zpoffRadio = (RadioButton) findViewById(R.id.radio_doherty3_novel_pa_peak1_match_Zpoff);
		
		// declare text watchers:
		
			editZpi.addTextChangedListener(new ZpiTextWatcher(this));
			// The watchers are attached before the fields are filled below, so the setText calls
			// here and in restorePrefs also pass through them.
			editZp1aF.addTextChangedListener(new Zp1aFTextWatcher(this));
			
		 
		// initialize things:
			        
	        if(s22ClickButton.isChecked())
	        {
	 		    // Initial styling from the checked states the layout defines; restorePrefs applies
	 		    // it again after loading the saved states.
	 		    editS22re.setHint("Input");
			    editS22im.setHint("Input");
			    
			    editRpoff.setHint(""); 
			    editXpoff.setHint("");
			    
			    labelS22reA.setTextColor(Color.parseColor("#0000FF"));
			    labelS22reB.setTextColor(Color.parseColor("#0000FF"));
			    
			    labelRpoffA.setTextColor(Color.parseColor("#000000"));
			    labelRpoffB.setTextColor(Color.parseColor("#000000"));
	        }  // end if(s22ClickButton.isChecked())
	  
	        		s22ClickButton.setOnClickListener(new S22ClickListener(this));
	        
	        if(zpoffRadio.isChecked())
	        {
	 		    editS22re.setHint("");
			    editS22im.setHint("");
			    
			    editRpoff.setHint("Input"); 
			    editXpoff.setHint("Input");
			    
			    labelS22reA.setTextColor(Color.parseColor("#000000"));
			    labelS22reB.setTextColor(Color.parseColor("#000000"));
			    
			    labelRpoffA.setTextColor(Color.parseColor("#0000FF"));
			    labelRpoffB.setTextColor(Color.parseColor("#0000FF"));
	        }  // end if(zpoffRadio.isChecked())
	        
	        	zpoffRadio.setOnClickListener(new ZpoffClickListener(this));
						
			 /** ---------------------------------------------------------------------------------------------
		    ----------------------         Clear and Calculate  Buttons        --------------------------
		    ---------------------------------------------------------------------------------------------- */				        	
		    
		    if(((global_var) this.getApplication()).isAmazonLegacy())
		    	
		    {
		    	
		    	// When the application's legacy check returns true, the eight numeric input fields
		    	// switch to phone-class raw input; the four result fields keep their layout input
		    	// type.
		    	editS22re.setRawInputType(InputType.TYPE_CLASS_PHONE);
		    	editS22im.setRawInputType(InputType.TYPE_CLASS_PHONE);
		    	editRpoff.setRawInputType(InputType.TYPE_CLASS_PHONE);
		    	editXpoff.setRawInputType(InputType.TYPE_CLASS_PHONE);
		    	editRF.setRawInputType(InputType.TYPE_CLASS_PHONE);
		    	editXF.setRawInputType(InputType.TYPE_CLASS_PHONE);		    	
		    	editZp1aF.setRawInputType(InputType.TYPE_CLASS_PHONE);
		    	editZpi.setRawInputType(InputType.TYPE_CLASS_PHONE);
		    	
		    }
		    
	                  
		    /**    Clear Button    */
			Button clearPoints = (Button)findViewById(R.id.button_clear);
			// Both button handlers receive this activity.
			clearPoints.setOnClickListener(new Doherty3NovelPaPeak1MatchClearClickListener(this));
				  
			
			/**    Calculate Button    */
			Button calculatePoints = (Button)findViewById(R.id.button_doherty3_novel_pa_peak1_match);
			calculatePoints.setOnClickListener(new Doherty3NovelPaPeak1MatchCalculateClickListener(this));	
			
			//Initialize the fields:
			      
			editS22re.setText(defaultS22re);
			// Built-in values go in first, but restorePrefs at the end sets all twelve fields
			// again, so these show only until it runs.
			editS22im.setText(defaultS22im);
			editRpoff.setText(defaultRpoff);
			editXpoff.setText(defaultXpoff);
			editRF.setText(defaultRF);
			editXF.setText(defaultXF);			
			editZ1.setText("");
			editL1.setText("");
			editL2.setText("");
			editZpaOff.setText("");			
		
			// Initializing Zp1aF to 25 and Zpi to 50 ohms:
			
			editZp1aF.setText("25");
			editZpi.setText("50");
			
			// Must run after the views, watchers and values above are in place, because it writes
			// to those fields and restyles the input pairs.
			restorePrefs(prefFileName);	
										
		}  // end onCreate method
		
		/**--------------------------------------------------------------------------------------------
	    ----------------------------        Options Menu              ---------------------------------
	    ---------------------------------------------------------------------------------------------- */

	    @Override
	    public boolean onCreateOptionsMenu(Menu menu) 
	    {
	        super.onCreateOptionsMenu(menu);
	        MenuInflater inflater = getMenuInflater();
	        // The inflated menu supplies the help, Save_Default and Reset_Default items handled
	        // below.
	        inflater.inflate(R.menu.clear_help_default_menu, menu); 
	        return true;
	    }
	        
	    @Override
	    public boolean onOptionsItemSelected(MenuItem item) 
	    {
	        switch (item.getItemId()) 
	        {
	        	
	        	case android.R.id.home:
				    this.finish();
				    return true;
	        		
	            case R.id.help:
	            	Intent intent3 = new Intent(this, doherty3_novel_pa_peak1_match_help.class);
	                startActivity(intent3);
	                return true;
	            	
	            // Stores six inputs (Rpoff, Xpoff, RF, XF, Zpi, Zp1aF) in the default file under
	            // the same keys restorePrefs reads from the screen file. S22re, S22im and the
	            // radio states are not stored.
	            case R.id.Save_Default:
	            	// store the current values as defaults
	    			SharedPreferences settings3 = getSharedPreferences(defaultFileName, 0);
	    			SharedPreferences.Editor editor3 = settings3.edit(); 	    			
	    			editor3.putString("doherty3_novel_pa_peak1_match_Rpoff", editRpoff.getText().toString());
	    			editor3.putString("doherty3_novel_pa_peak1_match_Xpoff", editXpoff.getText().toString());
	    			editor3.putString("doherty3_novel_pa_peak1_match_RF", editRF.getText().toString());		
	    			editor3.putString("doherty3_novel_pa_peak1_match_XF", editXF.getText().toString());
	    			editor3.putString("doherty3_novel_pa_peak1_match_Zpi", editZpi.getText().toString());
	    			editor3.putString("doherty3_novel_pa_peak1_match_Zp1aF", editZp1aF.getText().toString());
	    			// commit writes synchronously, before the menu call returns.
	    			editor3.commit();
	    			return true;
	    			
	            // Reloads those six inputs from the default file, falling back to the built-in
	            // strings, then empties the result fields and restyles. S22re and S22im are left
	            // unchanged.
	            case R.id.Reset_Default:
	            	SharedPreferences settings4 = getSharedPreferences(defaultFileName, 0);
	            	editRF.setText(settings4.getString("doherty3_novel_pa_peak1_match_RF", defaultRF));
	            	editXF.setText(settings4.getString("doherty3_novel_pa_peak1_match_XF", defaultXF));
	            	editRpoff.setText(settings4.getString("doherty3_novel_pa_peak1_match_Rpoff", defaultRpoff));
	            	editXpoff.setText(settings4.getString("doherty3_novel_pa_peak1_match_Xpoff", defaultXpoff));
	            	editZpi.setText(settings4.getString("doherty3_novel_pa_peak1_match_Zpi", defaultZpi));
	            	editZp1aF.setText(settings4.getString("doherty3_novel_pa_peak1_match_Zp1aF", defaultZp1aF));
	            	
	            	 // Save_Default does not store the radio keys. When the file lacks them, S22
	            	 // ends up checked and Zpoff unchecked, the opposite of restorePrefs'
	            	 // fallbacks.
	            	 s22ClickButton.setChecked(settings4.getBoolean("radio_doherty3_novel_pa_peak1_match_S22", true));
	    		     zpoffRadio.setChecked(settings4.getBoolean("radio_doherty3_novel_pa_peak1_match_Zpoff",false));
	    		     
	    		     editZpaOff.setText("");
	    		     editZ1.setText("");
	    		     editL1.setText("");
	    		     editL2.setText("");	    			
	    			 
	    		     
	    		     
	    		    // Same order as in restorePrefs: if both radios read as checked, the Zpoff
	    		    // styling is the one left.
	    		    if(s22ClickButton.isChecked())
	    		     {
	    		 		 editS22re.setHint("Input");
	    				 editS22im.setHint("Input");
	    				    
	    				 editRpoff.setHint(""); 
	    				 editXpoff.setHint("");
	    				    
	    				 labelS22reA.setTextColor(Color.parseColor("#0000FF"));
	    				 labelS22reB.setTextColor(Color.parseColor("#0000FF"));
	    				    
	    				 labelRpoffA.setTextColor(Color.parseColor("#000000"));
	    				 labelRpoffB.setTextColor(Color.parseColor("#000000"));
	    		     }  // end  if(s22ClickButton.isChecked())		     			
	    			 
	    			 if(zpoffRadio.isChecked())
	    		        {
	    		 		    editS22re.setHint("");
	    				    editS22im.setHint("");
	    				    
	    				    editRpoff.setHint("Input"); 
	    				    editXpoff.setHint("Input");
	    				    
	    				    labelS22reA.setTextColor(Color.parseColor("#000000"));
	    				    labelS22reB.setTextColor(Color.parseColor("#000000"));
	    				    
	    				    labelRpoffA.setTextColor(Color.parseColor("#0000FF"));
	    				    labelRpoffB.setTextColor(Color.parseColor("#0000FF"));
	    		        }  //  end if(zpoffRadio.isChecked())
	    			
	    			return true;
	    			
	            default: return super.onOptionsItemSelected(item);
	        }  // end switch
	    }  // end onOptionsItemSelected
	    
	    /**--------------------------------------------------------------------------------------------
		    ----------------------------        onPause              ---------------------------------
		    ---------------------------------------------------------------------------------------------- */    
		    @Override
		    protected void onPause() 
		    {
		        super.onPause();

		        // store our preferences
		        SharedPreferences settings = getSharedPreferences(prefFileName, 0);
		        // Saves every field and both radio states to prefFileName under the keys
		        // restorePrefs reads, so the screen comes back as it was left.
		        SharedPreferences.Editor editor = settings.edit(); 	        
			        
		        editor.putString("doherty3_novel_pa_peak1_match_S22re", editS22re.getText().toString());       
		        editor.putString("doherty3_novel_pa_peak1_match_S22im", editS22im.getText().toString());
		        editor.putString("doherty3_novel_pa_peak1_match_Rpoff", editRpoff.getText().toString());
		        editor.putString("doherty3_novel_pa_peak1_match_Xpoff", editXpoff.getText().toString());
		        
		        editor.putString("doherty3_novel_pa_peak1_match_RF", editRF.getText().toString());
		        editor.putString("doherty3_novel_pa_peak1_match_XF", editXF.getText().toString());
		        editor.putString("doherty3_novel_pa_peak1_match_Z1", editZ1.getText().toString());
		        
		        editor.putString("doherty3_novel_pa_peak1_match_L1", editL1.getText().toString());
		        editor.putString("doherty3_novel_pa_peak1_match_L2", editL2.getText().toString());
		        editor.putString("doherty3_novel_pa_peak1_match_Zpa_off", editZpaOff.getText().toString());
		        
		        editor.putString("doherty3_novel_pa_peak1_match_Zpi", editZpi.getText().toString());
		        editor.putString("doherty3_novel_pa_peak1_match_Zp1aF", editZp1aF.getText().toString());
		        editor.putBoolean("radio_doherty3_novel_pa_peak1_match_Zpoff", zpoffRadio.isChecked());
		        editor.putBoolean("radio_doherty3_novel_pa_peak1_match_S22", s22ClickButton.isChecked());
				// Storing false means the next restore keeps the saved Zpi and Zp1aF rather than
				// the load-side values, unless the flag is written true after this.
				editor.putBoolean("doherty3_novel_pa_load_impedance_peak1_chanced", false); 
		        		        
		         editor.commit();

		    }
		    
		    
		    /**  ----------------------------------------------------------------------------------------------
		    ------------------------------      onResume      ---------------------------------------
		    --------------------------------------------------------------------------------------------- */
		    @Override
		    protected void onResume() 
		    {
		        // flag7 and selectedSetupFile are static members of
		        // setup_save_load_doherty3_novel. A file is loaded only while flag7 is false and a
		        // name is set, and loading sets flag7 so later resumes skip it. onResume runs
		        // after onCreate, so this load overrides the one from prefFileName.
		        super.onResume();
		        
        	    /** --------------------------------------------------------------------------------------
			      ------------------- Flag implementation. ------------------------------------------
			      * -----------------------------------------------------------------------------*/
			       if (!(setup_save_load_doherty3_novel.flag7))
			       { 
			        	// load the selected file once
			        	if(!(setup_save_load_doherty3_novel.selectedSetupFile == null) && !(setup_save_load_doherty3_novel.selectedSetupFile == ""))
			        	{
			        		restorePrefs(setup_save_load_doherty3_novel.selectedSetupFile);
			        		setup_save_load_doherty3_novel.flag7 = true;	
			        	}  //end if(!(setup_save_load_doherty3_novel.selectedSetupFile == 
			        	
			        	
			       } // end if (!(setup_save_load_doherty3_novel.flag7)) 
		        

		      } //end onResume() 		
		    /** ---------------------------------------------------------------------------------------- */        
	
		    
}  // end class
