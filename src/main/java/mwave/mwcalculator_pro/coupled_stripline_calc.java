/*
 * Runs a coupled stripline calculator screen on Android. It reads impedance targets and geometry
 * and material values from text fields and scales the lengths, frequency and conductivity by the
 * selected units. It then passes them to a CoupledStriplineSolver and writes the solver's results
 * back into the same fields in display units. The synthesis mode (0 to 4), chosen from a menu
 * dialog, decides which pair of fields is read as input, and updateModeHints, loadPreferences and
 * calculate all branch on that same integer. Field text, mode and spinner positions are written to
 * shared preferences on pause and read back in onCreate, while menu items save or restore a
 * separate default file and start the setup save and load activities.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;

/**
 * Keeps the solvers, widgets, unit scales and mode as fields, so the button listeners, menu
 * handlers and lifecycle methods all work on the same state.
 */
public class coupled_stripline_calc extends Activity 
{
//	To define meaning of GUI flags and controls
	protected static int UNSET_MODE = -1; 
	protected static int INVALID_MODE= -2;

	/**
	 * Output-only fields: calculate writes solver.evenModeLoss, solver.oddModeLoss and
	 * solver.delayPsTotal into them, and loadPreferences blanks them.
	 */
	EditText transmittedPower, lossEven, lossOdd; 
	/**
	 * The impedance and coupling fields are inputs or outputs depending on synMode; calculate
	 * reads the current mode's pair and, after a successful synthesis, overwrites all of them with
	 * solved values.
	 */
	EditText coupling,z0Field,z0DiffField,zEvenField,zOddField, phase,tanD,frequency, conductivity;

	/**
	 * updateModeHints switches these labels between blue and black to mark the inputs of the
	 * current mode.
	 */
	private TextView widthLabel, spacingLabel, couplingLabel, z0DiffLabel, z0Label, zEvenLabel;

	private Spinner widthUnitSpinner, heightUnitSpinner, thicknessUnitSpinner, lengthUnitSpinner;
	private Spinner  spacingUnitSpinner, frequencyUnitSpinner;
	Spinner  conductivityUnitSpinner, substrateSpinner,conductorSpinner;

	public EditText permittivity;
//	Set when a warning toast has already been shown during the calculation
	private boolean warningShown=false; 
				
	/**
	 * modeGroup is visible only in mode 4, where calcWButton decides whether W or S is read as
	 * input.
	 */
	RadioGroup modeGroup;
	RadioButton calcWButton, calcSButton;  
  		
	/**
	 * Built in onCreate. prefFileName names the state file written by onPause and read in
	 * onCreate, and defaultFileName names the file used by Save_Default and Reset_Default.
	 */
	public String prefFileName, defaultFileName, sharedPrefsName, subDirectory;

	/**
	 * skinDepthSolver serves only computeSkinResistance in skinDepthWarning. solver carries the
	 * inputs and results of each calculation, and nothing here resets it, so values from a
	 * previous run stay in it.
	 */
	CoupledStriplineSolver skinDepthSolver, solver;
	
	/**
	 * calculate overwrites W, S and L with solved values converted back to the selected units; W
	 * and S are read as inputs only in the two sub-modes of mode 4.
	 */
	EditText widthField, spacingField, heightField, thicknessField, lengthField,
		z0CommonField;
	
//	Define unit scale to config it when calculate
	double widthUnitScale=1.0,heightUnitScale=1.0,thicknessUnitScale=1.0,
		frequencyUnitScale=1.0,lengthUnitScale=1.0,spacingUnitScale=1.0,
		conductivityUnitScale=1.0; 
	
// Variable defines which synthesis mode is currently used
	int synMode=0;	
//	If some mode has several sub modes then sub-mode integer is set as well
	private int synSubMode=0;	

	/**
	 * Set to true at the start of each calculate and cleared by any failed check; synthesize is
	 * called only while it stays true.
	 */
	private boolean inputValid=true; // Check if input are OK

	public String setupTitle="Coupled stripline, setup: ";
	public String setupName="";
	/**
	 * Prefix of this screen's preference file names, also handed to both setup activities as
	 * FILE_PREFIX.
	 */
	public String filePrefix="coupled_stripline_";
	private String activityName="coupled_stripline_calc";

	/**
	 * shortFormat keeps up to four decimals and longFormat up to five, without trailing zeros; for
	 * example 50.123456 becomes 50.1235 with shortFormat. sciFormat is used for delays outside the
	 * short range.
	 */
	DecimalFormat shortFormat=new DecimalFormat("#.####");
	DecimalFormat longFormat=new DecimalFormat("#.#####");
	DecimalFormat sciFormat=new DecimalFormat("#.###E0");

	boolean setupLoaded=false;

/**
 * This procedure loads saved preferences from the given file.
 * 
 * @param prefName	Name of the saved preferences file
 */
	private void loadPreferences(String prefName)
	{	
   		// prefName is either defaultFileName or a file chosen in the load activity; the keys read
   		// here are the ones onPause and Save_Default write.
   		SharedPreferences settings=getSharedPreferences(prefName,MODE_PRIVATE);
		
// Load values typed in - file loaded can be either default or defined by user		
   		synMode=settings.getInt("syn_mode",0);
   		// Only onPause writes syn_mode2, so a file without it yields sub-mode 0. In mode 4
   		// calculate recomputes the sub-mode from the radio buttons; other modes pass the stored
   		// value on to solver.topologyFlag unchanged.
   		synSubMode=settings.getInt("syn_mode2",0);		
   		// Hints and label colours are set before the fields are filled, so the screen matches the
   		// loaded mode.
   		updateModeHints((synMode));
		   		    			  		
		// Each case fills only the mode's input pair from the file and blanks the other impedance
		// and coupling fields. A mode outside 0 to 4 matches no case and leaves them untouched.
		switch(synMode)
  		{
  			case 0:
  				z0Field.setText(settings.getString("coupled_stripline_Z0","")); 				
  				coupling.setText(settings.getString("coupled_stripline_k",""));  				
  				z0DiffField.setText("");
  				zEvenField.setText("");
  				zOddField.setText("");
  			break;
  			case 1:  				
  				z0DiffField.setText(settings.getString("coupled_stripline_Z0diff",""));  				
  				coupling.setText(settings.getString("coupled_stripline_k",""));
  				z0Field.setText("");
  				zEvenField.setText("");
  				zOddField.setText("");
  			break;
  			case 2:
  				zEvenField.setText(settings.getString("coupled_stripline_Z_e",""));
  				zOddField.setText(settings.getString("coupled_stripline_Z_o",""));
  				z0DiffField.setText("");
  				z0Field.setText("");  				
  				coupling.setText(""); 				
  			break;
  			case 3:
  				z0Field.setText(settings.getString("coupled_stripline_Z0","")); 
  				z0DiffField.setText(settings.getString("coupled_stripline_Z0diff",""));
  				zEvenField.setText("");
  				zOddField.setText("");
  				coupling.setText("");
  			break;
  			case 4:  				
  				z0Field.setText("");				 				
  				z0DiffField.setText(settings.getString("coupled_stripline_Z0diff",""));  				
  				zEvenField.setText("");
  				zOddField.setText("");
  				coupling.setText("");
  			break;
  		}

  		// These defaults apply only to keys missing from the file; the loss, delay and common
  		// impedance outputs are always blanked below.
  		permittivity.setText(settings.getString("coupled_stripline_Er","4.3"));		      
  	    lengthField.setText(settings.getString("coupled_stripline_L","18000"));
  	    widthField.setText(settings.getString("coupled_stripline_W","240"));
  	    spacingField.setText(settings.getString("coupled_stripline_S","280"));     		
  	    thicknessField.setText(settings.getString("coupled_stripline_T","17"));
  	    tanD.setText(settings.getString("coupled_stripline_tand","0.02"));     		
  	    heightField.setText(settings.getString("coupled_stripline_H","25"));
  	    frequency.setText(settings.getString("coupled_stripline_F","2.4"));
  	    conductivity.setText(settings.getString("coupled_stripline_Cond","5.96e7")); 		  		
  		phase.setText(settings.getString("coupled_stripline_phase", ""));
  		lossEven.setText("");
  		lossOdd.setText("");				    		    			  				
 		transmittedPower.setText(""); 		
  		z0CommonField.setText("");	 		 		 		
     		     		     		    		      		       		     		     
// Load unit selection - file loaded can be either default or defined by user  		    		    		
  	    lengthUnitSpinner.setSelection(settings.getInt("coupled_stripline_spinnerL_unit",0)); 
  	    // Positions were saved with getSelectedItemPosition. The default of 2 for height,
  	    // frequency and conductivity matches the positions those spinners get in onCreate.
  	    widthUnitSpinner.setSelection(settings.getInt("coupled_stripline_spinnerW_unit",0));
  		spacingUnitSpinner.setSelection(settings.getInt("coupled_stripline_spinnerS_unit",0));
   		thicknessUnitSpinner.setSelection(settings.getInt("coupled_stripline_spinnerT_unit",0));
  		heightUnitSpinner.setSelection(settings.getInt("coupled_stripline_spinnerH_unit",2));  		
  		frequencyUnitSpinner.setSelection(settings.getInt("coupled_stripline_spinnerF_unit",2));
  		conductivityUnitSpinner.setSelection(settings.getInt("coupled_stripline_SpinnerCond",2));
  		// The material spinners use keys beginning with mstrip_, the same names onPause and
  		// Save_Default write.
  		conductorSpinner.setSelection(settings.getInt("mstrip_Spinner_cond_mat",0));
  		substrateSpinner.setSelection(settings.getInt("mstrip_Spinner_sub",0));  		
  		
	}	
		
/**
 * This procedure produces warning text about skin depth being low compared to T
 */					 
				
    public final String skinDepthWarning(double thickness,double frequency, double conductivity)
    {
    	// Both parts stay empty unless the test below passes, so the result is an empty string
    	// when there is nothing to warn about; calculate shows a toast only for non-empty text.
    	String warningString_1="";
    	String warningString_2="";

    	double skinDepth;

    	// The returned value is compared directly with the thickness, so both must be in the same
    	// length unit; calculate passes the thickness, frequency and conductivity already scaled
    	// in solver.
    	skinDepth=skinDepthSolver.computeSkinResistance(frequency, conductivity);

    	// A zero or negative thickness never warns. Example: with a computed value of 2e-6 and a
    	// thickness of 5e-6, 5e-6 is below 6e-6, so the warning text is returned.
    	if( thickness >0.0 && (thickness < 3*skinDepth) )
    	{
    			warningString_1="Warning: \n";
    			warningString_2="- T is less than three skin depths.\n\n";
    	}
    	return warningString_1+warningString_2;
    }

    
/**
 * Just set all fields to 0-length string
 */
 
 	public final void clearFields(){
		// Blanks inputs and outputs alike, including the current mode's input pair. Permittivity,
		// TanD and conductivity keep their text, and hints and spinners are not touched.
		z0DiffField.setText("");
		z0CommonField.setText("");
		zEvenField.setText("");
		zOddField.setText("");
		lengthField.setText("");
		widthField.setText("");
		spacingField.setText("");
		thicknessField.setText("");
		phase.setText("");
		heightField.setText("");
		frequency.setText("");
		lossEven.setText("");
		lossOdd.setText("");
		transmittedPower.setText("");
    	coupling.setText("");
    	z0Field.setText("");
	}


/**
 * Show on the GUI comment which fields are to be given as an input in the
 * current synthesis mode
 */
 
    final void updateModeHints(int synMode)
    {       	 	
   		// Blue labels and Input hints mark the fields the mode reads, and phase is marked as an
   		// input in every mode. Only mode 4 shows the W/S radio group, because only calculate's
   		// case 4 reads calcWButton.
   		switch(synMode) {
   			
   			case 0: //Z0 & k
   				modeGroup.setVisibility(View.INVISIBLE);
   				couplingLabel.setTextColor(Color.BLUE);
   				z0Label.setTextColor(Color.BLUE);
   				z0DiffLabel.setTextColor(Color.BLACK);
   				zEvenLabel.setTextColor(Color.BLACK);
   				coupling.setHint("Input");
   				z0Field.setHint("Input");   				
   				z0DiffField.setHint("");
   				zEvenField.setHint("");
   				zOddField.setHint("");
   				lengthField.setHint("");
   				widthField.setHint("");
   				spacingField.setHint("");
   				phase.setHint("Input");
   			break;
   			
   			case 1: //Z0diff & k  				
   				modeGroup.setVisibility(View.INVISIBLE);
   				couplingLabel.setTextColor(Color.BLUE);
   				z0Label.setTextColor(Color.BLACK);
   				z0DiffLabel.setTextColor(Color.BLUE);
   				zEvenLabel.setTextColor(Color.BLACK);
   				coupling.setHint("Input");
   				z0Field.setHint("Input");  				
   				z0DiffField.setHint("Input");
   				zEvenField.setHint("");
   				zOddField.setHint("");
   				lengthField.setHint("");
   				widthField.setHint("");
   				spacingField.setHint("");
   				phase.setHint("Input");
   			break;
   			
   			case 2: //Ze & Zo  				
   				modeGroup.setVisibility(View.INVISIBLE);
   				couplingLabel.setTextColor(Color.BLACK);
   				z0Label.setTextColor(Color.BLACK);
   				z0DiffLabel.setTextColor(Color.BLACK);
   				zEvenLabel.setTextColor(Color.BLUE);
   				coupling.setHint("");
   				z0Field.setHint("");   				
   				z0DiffField.setHint("");
   				zEvenField.setHint("Input");
   				zOddField.setHint("Input");
   				lengthField.setHint("");
   				widthField.setHint("");
   				spacingField.setHint("");
   				phase.setHint("Input");   				
   			break;
   			
   			case 3: //Z0 & Z0diff  				
   				modeGroup.setVisibility(View.INVISIBLE);
   				couplingLabel.setTextColor(Color.BLACK);
   				z0Label.setTextColor(Color.BLUE);
   				z0DiffLabel.setTextColor(Color.BLUE);
   				zEvenLabel.setTextColor(Color.BLACK);
   				coupling.setHint("");   				
   				z0Field.setHint("Input");
   				z0DiffField.setHint("Input");
   				zEvenField.setHint("");
   				zOddField.setHint("");
   				lengthField.setHint("");
   				widthField.setHint("");
   				spacingField.setHint("");
   				phase.setHint("Input");   				
   			break;

   			case 4:  //Z0diff & W or S
   		   		// The radio group becomes visible here so the user can pick W or S; calculate
   		   		// reads calcWButton to set synSubMode.
   		   		modeGroup.setVisibility(View.VISIBLE);  				
   				couplingLabel.setTextColor(Color.BLACK);
   				z0Label.setTextColor(Color.BLACK);
   				z0DiffLabel.setTextColor(Color.BLUE);
   				zEvenLabel.setTextColor(Color.BLACK);
   				coupling.setHint("");
   				z0Field.setHint("");   				
   				z0DiffField.setHint("Input");
   				zEvenField.setHint("");
   				zOddField.setHint("");
   				lengthField.setHint("");
   				widthField.setHint("");
   				spacingField.setHint("");
   				phase.setHint("Input");
   			break;   			
       	}				
    } //	End of updateModeHints

  	
/**
 * Read and store scale conversion values from the selected unit string
 */ 
       	 
  	final void readUnitScales(){
  		
  		// Each label array and its scale array are parallel: the selected spinner text is matched
  		// against the labels, and the scale string at the same index is parsed. If no label
  		// matches, the scale keeps its previous value, initially 1.0.
  		int j;
  		  		
//  		define unit arrays.
  		String[] unitValuesLinear = getResources().getStringArray(R.array.unit);
  		String[] scaleValuesLinear = getResources().getStringArray(R.array.unit_d);
  		String[] unitValuesResistivity = getResources().getStringArray(R.array.unit_ohm_m);
  	  	String[] scaleValuesResistivity = getResources().getStringArray(R.array.unit_ohm_m_d);  
  	    String[] unitValuesFrequency = getResources().getStringArray(R.array.freq);
  	  	String[] scaleValuesFrequency = getResources().getStringArray(R.array.freq_d); 

  		// One pass over the linear units serves all five length spinners, because onCreate builds
  		// each of their adapters from the same unit array.
  		for (j=0; j<unitValuesLinear.length; j++)
  		{
  			if  	(widthUnitSpinner.getSelectedItem().equals(unitValuesLinear[j]))			   
  					widthUnitScale=Double.parseDouble(scaleValuesLinear[j]);
  			
  			if 		(spacingUnitSpinner.getSelectedItem().equals(unitValuesLinear[j]))			
  				spacingUnitScale=Double.parseDouble(scaleValuesLinear[j]);
  			
  			if 		(heightUnitSpinner.getSelectedItem().equals(unitValuesLinear[j]))			
  					heightUnitScale=Double.parseDouble(scaleValuesLinear[j]);
  			
  			if 		(thicknessUnitSpinner.getSelectedItem().equals(unitValuesLinear[j]))
  			
  					thicknessUnitScale=Double.parseDouble(scaleValuesLinear[j]);
  			
  			if 		(lengthUnitSpinner.getSelectedItem().equals(unitValuesLinear[j]))
  			
  					lengthUnitScale=Double.parseDouble(scaleValuesLinear[j]);


  			}
  			
  		// onCreate fills the conductivity spinner from unit_ohm_m, so its selection is matched
  		// against that array and its parallel scale array.
  		for (j=0; j<unitValuesResistivity.length; j++)
  		{
  			if 		(conductivityUnitSpinner.getSelectedItem().equals(unitValuesResistivity[j]))
  				
  					conductivityUnitScale=Double.parseDouble(scaleValuesResistivity[j]);
  			}
  			
  		// The frequency spinner uses the freq array, matching its adapter in onCreate.
  		for (j=0; j<unitValuesFrequency.length; j++)
  		{
      		if 		(frequencyUnitSpinner.getSelectedItem().equals(unitValuesFrequency[j]))
  			
      				frequencyUnitScale=Double.parseDouble(scaleValuesFrequency[j]);
  			
  			}
  			
  	} // 	End of readUnitScales  	

  			
/**
 * Just read values corresponding to unit selection, then perform the actual 
 * synthesis or analysis calculation	
 */ 
  			
  	final void calculate()
  	{  		
    	// The initial text is never shown, because every show call below follows a setText. One
    	// toast object is reused, so a later setText in the same run replaces the earlier text.
    	Toast myToast = Toast.makeText(this, "Hello",Toast.LENGTH_LONG);
		myToast.setGravity(Gravity.CENTER,0,0);
		
// 		Read the unit scales selected in the spinners
		readUnitScales();

/* 		Read and check different values depending on which synthesis mode is used;
 * 		if some value is missing, assign the respective input box label with 
 * 		value "Input" 
 */ 

		inputValid=true;
      	
		// Scales were read first because mode 4 multiplies W or S by them here. Each case either
		// finds an empty field, marks the pair with Input hints and clears inputValid, or parses
		// both values into the solver. Non-numeric text makes new Double throw
		// NumberFormatException, which ends in the catch below.
		try{
		switch(synMode)
   		{
   		case 0:	// Z0 & k    			
   			if ((z0Field.getText().length() ==0) 
   				|| (z0Field.getText().equals(" "))
   				||(coupling.getText().length()==0)
   				|| (coupling.getText().equals(" ")))
   			{
   				myToast.setText("The value of Z0 and/or k is not set.");
   				myToast.show();
   				inputValid=false;
   				lengthField.setHint("");
   				widthField.setHint("");
   				spacingField.setHint("");   				       					
   				z0DiffField.setHint(""); 
   				z0Field.setHint("Input");
   				coupling.setHint("Input");
   				phase.setHint("Input");
   				zEvenField.setHint("");
   				zOddField.setHint("");
   			}	
   			else {
    			// Impedances and k are stored without scaling; only the lengths read in mode 4 are
    			// multiplied by a unit scale.
    			solver.characteristicZ0=new Double(z0Field.getText().toString());
    			solver.impedanceRatio=new Double(coupling.getText().toString());
    		}	
   		break;
   		case 1:	// Z0_diff & k
   			if  ((z0DiffField.getText().length() ==0) 
   				|| (z0DiffField.getText().equals(" "))
   				||(coupling.getText().length()==0)
   				|| (coupling.getText().equals(" ")))   			
   			{
   				myToast.setText("The value of Z0diff and/or k is not set.");
   				myToast.show();
   				inputValid=false;   				
   				lengthField.setHint("");
   				widthField.setHint("Input");
   				spacingField.setHint("");   				       					
   				z0DiffField.setHint("Input"); 
   				z0Field.setHint("");
   				coupling.setHint("Input");
   				phase.setHint("Input");
   				zEvenField.setHint("");
   				zOddField.setHint("");
   			}	
   			else {
     			solver.differentialImpedance=new Double(z0DiffField.getText().toString());
    			solver.impedanceRatio=new Double(coupling.getText().toString());
    		}	
   			break;
   		
   		case 2: // Z_e & Z_o
   			if ((zOddField.getText().length() ==0) 
   				|| (zOddField.getText().equals(" "))
   				||(zEvenField.getText().length()==0)
   				|| (zEvenField.getText().equals(" ")))   			
   			{
   				myToast.setText("The value of Z even and/or odd is not set.");
   				myToast.show();
   				inputValid=false;   				
   				lengthField.setHint("");
   				widthField.setHint("");
   				spacingField.setHint("");   				       					
   				z0DiffField.setHint(""); 
   				z0Field.setHint("");
   				coupling.setHint("");
   				phase.setHint("Input");
   				zEvenField.setHint("Input");
   				zOddField.setHint("Input");
   			}	
   			else {
	   			solver.evenImpedance= new Double(zEvenField.getText().toString());
	   			solver.oddImpedance = new Double(zOddField.getText().toString());
   			}
   			
   			break;   	
   			
   		case 3: // Z0 & Z0_diff
   			if ((z0DiffField.getText().length() ==0) 
   				|| (z0DiffField.getText().equals(" "))
   				||(z0Field.getText().length()==0)
   				|| (z0Field.getText().equals(" ")))   			
   			{
   				myToast.setText("The value of Z0diff and/or Z0 is not set.");
   				myToast.show();
   				inputValid=false;   				
   				lengthField.setHint("");
   				widthField.setHint("");
   				spacingField.setHint("");   				       					
   				z0DiffField.setHint("Input"); 
   				z0Field.setHint("Input"); 
   				coupling.setHint("");
   				phase.setHint("Input");
   				zEvenField.setHint("");
   				zOddField.setHint("");
   			}	
   			else {
    			solver.differentialImpedance=new Double(z0DiffField.getText().toString());
    			solver.characteristicZ0=new Double(z0Field.getText().toString());
    			}
    		break; // End of case 3   			
   		
   		case 4: // Z0diff & W, Z0diff & S
    	  			
   		    if(calcWButton.isChecked())
   		    {
	    	  	// Sub-mode 0 reads W as input and sub-mode 1 reads S; the value reaches the solver
	    	  	// as topologyFlag.
	    	  	synSubMode = 0;
	    	  	if ((z0DiffField.getText().length() ==0) 
	    				|| (z0DiffField.getText().equals(" "))
	    				||(widthField.getText().length()==0)
	    				|| (widthField.getText().equals(" ")))   			
	    		{
	    			myToast.setText("The value of Z0diff and/or W is not set.");
	    			myToast.show();
	    			lengthField.setHint("");
	    				widthField.setHint("Input");
	    				spacingField.setHint("");   				       					
	    				z0DiffField.setHint("Input"); 
	    				z0Field.setHint("");
	    				coupling.setHint("Input");
	    				phase.setHint("Input");
	    				zEvenField.setHint("");
	    				zOddField.setHint("");
	    				inputValid=false;
	   				}	
	    		else {
	    	 				solver.differentialImpedance=new Double(z0DiffField.getText().toString());
	    	 				// Converts W with widthUnitScale; the results block divides by the
	    	 				// same scale to show it again in the selected unit.
	    	 				solver.width=new Double(widthField.getText().toString())*widthUnitScale;
	    	  			}
	    		} // End of if W
	   		else
	   		{
	   			synSubMode = 1;
	   			if ((z0DiffField.getText().length() ==0) 
	  	    				|| (z0DiffField.getText().equals(" "))
	  	    				||(spacingField.getText().length()==0)
	  	    				|| (spacingField.getText().equals(" ")))   			
	    		{	    			
	    			myToast.setText("The value of Z0diff and/or S is not set.");
	    			myToast.show();	    		
	    			inputValid=false;   				
	    			lengthField.setHint("");
	    			spacingField.setHint("Input");
	    			widthField.setHint("");
	    			z0DiffField.setHint("Input"); 
	    			z0Field.setHint("");
	    			coupling.setHint("Input");
	    			phase.setHint("Input");
	       			zEvenField.setHint("");
	    	  		zOddField.setHint("");	    			
	    		}	
	  		else {
	    	 				solver.differentialImpedance=new Double(z0DiffField.getText().toString());
	    	 				solver.spacing=new Double(spacingField.getText().toString())*spacingUnitScale;
	    	 			} // End of else - if S	    	  			
	   		}	   	 			     		
      	break; //	End of Synthesis Mode Z0diff & W & S
   		   	
   		// A mode outside 0 to 4 reads no inputs and leaves the solver's previous values in place.
   		default:
   			break;
   		   			
   		} //	End of input mode selection switch
   		}
   		catch (NumberFormatException e3) {
   			// One catch covers every parse in the switch, so a single message lists all the values
   			// it could concern, and inputValid is cleared.
   			myToast.setText("An impedance, k, W or S is not a number");
   			myToast.show();
   			inputValid=false;
   		}
      	
   		// Every later step, including the skin-depth warning and the writing of results, runs only
   		// when the mode's inputs passed.
   		if (inputValid)
   		{      		
   			// Material, height, thickness, conductivity, phase, frequency and TanD are needed in
   			// every mode. If any of them is empty, this toast lists them and no calculation or
   			// output follows.
   			if ((permittivity.getText().length()==0) 
   					|| (permittivity.getText().equals(" "))
   					||(heightField.getText().length()==0)
   					|| (heightField.getText().equals(" "))
   					||(thicknessField.getText().length()==0)
   					|| (thicknessField.getText().equals(" "))
   					||(conductivity.getText().length()==0)
   					|| (conductivity.getText().equals(" "))
   					||(phase.getText().length()==0)
   					|| (phase.getText().equals(" "))
   					||(frequency.getText().length()==0)
   					|| (frequency.getText().equals(" "))
   					||(tanD.getText().length()==0)
   					|| (tanD.getText().equals(" "))
   			)
   			{
   				myToast.setText("One or more of the following value's are not set;\n" +
   						" Er, TanD,Cond, k, H, F,T, Phase");
   				myToast.show();
   				lengthField.setHint("");
   				spacingField.setHint("");
   				widthField.setHint("");   				       					
   			}
   			else {
   				{  					
   					try{
   						// Conductivity is multiplied by the scale of its unit spinner before it
   						// reaches the solver.
   						solver.conductivity=Double.parseDouble(conductivity.getText().toString())*conductivityUnitScale;
   						}
   	   					catch  (NumberFormatException e1) {
   	   						myToast.setText("Cond is not a number");
   	   						myToast.show();
   	   							}
   	   				// The solver receives the same mode integer the switch above used, and the
   	   				// sub-mode set in case 4 or loaded from preferences.
   	   				solver.synthesisMode=synMode;
   	   				solver.topologyFlag=synSubMode;
   	   				
   	   				// Non-numeric text in Phase, Er, H, T, F or TanD shows a toast and stops the
   	   				// calculation.
   	   				try{
   	   				// Phase and TanD are passed as typed, while H, T and F are multiplied by the
   	   				// scales of their unit spinners.
   	   				solver.electricalPhase=new Double(phase.getText().toString());
   					solver.relativePermittivity=new Double(permittivity.getText().toString());   				
   					solver.height=new Double(heightField.getText().toString())*heightUnitScale;
   					solver.thickness=new Double(thicknessField.getText().toString())*thicknessUnitScale;
   					solver.frequency=new Double(frequency.getText().toString())*frequencyUnitScale;
   					solver.lossTangent=new Double(tanD.getText().toString());
   					}
   					catch (NumberFormatException e2) {
   						myToast.setText("Er, H, T, F, TanD or Phase is not a number");
   						myToast.show();
   						inputValid=false;
   					}
   					   					
   						// A loss tangent of 1 or more is refused; the default 0.02 passes.
   						if (solver.lossTangent >= 1)
   							{
   								myToast.setText("TanD must be smaller than 1, for example 0.02");
   								myToast.show();
   								inputValid=false;
   							}

   						// k is checked only in the modes that read it from the input field.
   						if ((synMode==0 || synMode==1) && solver.impedanceRatio >= 1)
   						{
   							myToast.setText("Coupling k must be smaller than 1.");
   							myToast.show();
   							inputValid=false;

   						}
   					}
   									   					
//   				Variable "warningText" prepares user warning about possible skin depth problem
   					String warningText;   					
    				  // Cleared on each run so the convergence message below depends only on this
    				  // run's warnings.
    				  warningShown=false;  					
   					// Starts non-zero so that when a check above failed and synthesize is skipped,
   					// the run takes the failure branch and no field is overwritten.
   					int error=1;

    				// Only a return value of 0 leads to the results being written below.
    				if (inputValid)     				
    				  error=solver.synthesize();  				
    				
    				// The warning is built even when synthesize was skipped, from whatever
    				// thickness, frequency and conductivity the solver holds, and
    				// solver.errorMessage is appended to it.
    				warningText=skinDepthWarning(solver.thickness,solver.frequency,
    			    		solver.conductivity);
    		    		    		
    				warningText=warningText+solver.errorMessage;
    						    		
   					// Only non-empty text is shown; warningShown then keeps the generic
   					// convergence message from replacing it.
   					if (!(warningText.equals(" ") || warningText.length()==0))
   					{   						
   						myToast.setText(warningText);
   						myToast.show();
   						warningShown=true;   					
   					}

// 				Start to output calculation results
// 				IMPORTANT - select floating point format which fits the expected result 	
   					
  		    		    		
   					if(error==0) 
   					{
   						// Delays between 1e-3 and 1e3, or exactly 0, use the short decimal format,
   						// and anything else uses scientific notation; for example 250.5 shows as
   						// 250.5. Replacing a comma turns a locale decimal comma into a point, so
   						// the text parses again with new Double.
   						if(((solver.delayPsTotal < 1e3) & (solver.delayPsTotal > 1e-3)) |
   							(solver.delayPsTotal==0))
   						{
   							transmittedPower.setText(shortFormat.format(solver.delayPsTotal).replace(",","."));
   						}
   						else
   						{
   							transmittedPower.setText(sciFormat.format(solver.delayPsTotal).replace(",", "."));
   						}
   	 							 					
   						// Lengths are divided by their unit scales to return to the spinner units,
   						// and impedances and k are written unscaled. Every result field is
   						// overwritten, including those that were inputs in this mode.
   						spacingField.setText(shortFormat.format(solver.spacing/spacingUnitScale).replace(",", "."));   						
   						lengthField.setText(shortFormat.format(solver.lineLength/lengthUnitScale).replace(",", "."));
   						lossEven.setText(longFormat.format(solver.evenModeLoss).replace(",", "."));
  						lossOdd.setText(longFormat.format(solver.oddModeLoss).replace(",", "."));
  						widthField.setText(shortFormat.format(solver.width/widthUnitScale).replace(",", "."));  	
  						z0Field.setText(shortFormat.format(solver.characteristicZ0).replace(",", "."));
  						z0DiffField.setText(shortFormat.format(solver.differentialImpedance).replace(",", "."));
  						z0CommonField.setText(shortFormat.format(solver.commonImpedance).replace(",", "."));
  						zEvenField.setText(shortFormat.format(solver.evenImpedance).replace(",", "."));
  						zOddField.setText(shortFormat.format(solver.oddImpedance).replace(",", "."));
  						coupling.setText(longFormat.format(solver.impedanceRatio).replace(",", "."));
  					}

					else {
						
						// Shown only when no warning or solver message was shown in this run, so
						// it does not replace more specific text.
						if (warningShown==false)
							{
								myToast.setText("Synthesis failed to converge!\n Try changing the input values.");
								myToast.show();
								}		  					
  					}  			
      			}  			
   			}
  	} // End of calculate()
	    	
/** 
 * Read widget Ids from the activity layout and define various listeners for 
 * the active widgets 
 */
	  @Override
	  public void onCreate(Bundle savedInstanceState) 
	  {	       	  
     	super.onCreate(savedInstanceState);	                
        // The layout must be set before any findViewById call below.
        setContentView(R.layout.coupled_stripline);
            /** This method uses ActionBar.setDisplayHomeAsUpEnabled() which
			 *	 is only available in API 14.
             */
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            {
                this.getActionBar().setDisplayHomeAsUpEnabled(true);
            }

        // Solvers and file names are created before the widgets, and the preference reads at the
        // end of this method use prefFileName.
        skinDepthSolver= new CoupledStriplineSolver();	
        solver=new CoupledStriplineSolver();
        // Combining filePrefix with shared resource strings gives this screen its own default file
        // and state file.
        defaultFileName=filePrefix + getResources().getString(R.string.TOOL_DEFAULT_FILE_NAME);
        prefFileName=filePrefix + getResources().getString(R.string.TOOL_PREF_FILE_NAME);
        sharedPrefsName=getResources().getString(R.string.SHARED_PREFS);
        subDirectory=getResources().getString(R.string.SUB_DIR);

        permittivity=(EditText) findViewById(R.id.coupled_stripline_Er);   		    		
		widthField=(EditText) findViewById(R.id.coupled_stripline_W);
		spacingField=(EditText) findViewById(R.id.coupled_stripline_S);
		heightField=(EditText) findViewById(R.id.coupled_stripline_H);
		thicknessField=(EditText) findViewById(R.id.coupled_stripline_T);
		lengthField=(EditText) findViewById(R.id.coupled_stripline_L);
		z0Field=(EditText) findViewById(R.id.coupled_stripline_Z0);
		z0DiffField=(EditText) findViewById(R.id.coupled_stripline_Z0diff);
		z0CommonField=(EditText) findViewById(R.id.coupled_stripline_Z0comm);
		zEvenField=(EditText) findViewById(R.id.coupled_stripline_Z_e);
		zOddField=(EditText) findViewById(R.id.coupled_stripline_Z_o);
		lossEven=(EditText) findViewById(R.id.coupled_stripline_loss_e);
		lossOdd=(EditText) findViewById(R.id.coupled_stripline_loss_o);			
		transmittedPower=(EditText) findViewById(R.id.coupled_stripline_Pt);
        frequency=(EditText) findViewById(R.id.coupled_stripline_F);			
        tanD=(EditText) findViewById(R.id.coupled_stripline_tand);		
  	    phase=(EditText) findViewById(R.id.coupled_stripline_phase);
  	    conductivity=(EditText) findViewById(R.id.coupled_stripline_Cond);			
		
  	    coupling=(EditText) findViewById(R.id.coupled_stripline_k);		
  	    couplingLabel=(TextView) findViewById(R.id._coupled_stripline_k);
        z0Label=(TextView) findViewById(R.id._coupled_stripline_Z0);
        zEvenLabel=(TextView) findViewById(R.id._coupled_stripline_Zoe);
        z0DiffLabel=(TextView) findViewById(R.id._coupled_stripline_Z0diff);		        		        
    	spacingLabel=(TextView) findViewById(R.id._coupled_stripline_S);   		    		
		widthLabel=(TextView) findViewById(R.id._coupled_stripline_W);
	
		widthUnitSpinner=(Spinner) findViewById(R.id.coupled_stripline_SpinnerW);
		spacingUnitSpinner=(Spinner) findViewById(R.id.coupled_stripline_SpinnerS);
		heightUnitSpinner=(Spinner)findViewById(R.id.coupled_stripline_SpinnerH);
        thicknessUnitSpinner=(Spinner) findViewById(R.id.coupled_stripline_SpinnerT);
        lengthUnitSpinner=(Spinner) findViewById(R.id.coupled_stripline_SpinnerL);	
        frequencyUnitSpinner=(Spinner) findViewById(R.id.coupled_stripline_SpinnerF); 
        conductivityUnitSpinner=(Spinner) findViewById(R.id.coupled_stripline_SpinnerCond);
        
        substrateSpinner=(Spinner) findViewById(R.id.coupled_stripline_Spinner_sub);		
		conductorSpinner=(Spinner) findViewById(R.id.coupled_stripline_Spinner_cond_mat);

		modeGroup=(RadioGroup) findViewById(R.id.coupled_stripline_radio_group); 
		calcWButton=(RadioButton) findViewById(R.id.button_W_calc_coupled_stripline);
   		calcSButton=(RadioButton) findViewById(R.id.button_S_calc_coupled_stripline);        
    
        // Each spinner gets its own adapter built from a resource array; readUnitScales later
        // matches the selected item against the same arrays.
        ArrayAdapter<CharSequence> adapter3 = ArrayAdapter.createFromResource(this, R.array.unit, R.layout.spinnerlayout);
        adapter3.setDropDownViewResource(R.layout.spinner_item);
        widthUnitSpinner.setAdapter(adapter3);

        
        ArrayAdapter<CharSequence> adapter6= ArrayAdapter.createFromResource(this, R.array.unit, R.layout.spinnerlayout); 
        adapter6.setDropDownViewResource(R.layout.spinner_item);
        heightUnitSpinner.setAdapter(adapter6);
        // Height, frequency and conductivity start at position 2, the same defaults used when the
        // preferences hold no saved position.
        heightUnitSpinner.setSelection(2);

        
        
        ArrayAdapter<CharSequence> adapter7= ArrayAdapter.createFromResource(this, R.array.unit, R.layout.spinnerlayout); 
        adapter7.setDropDownViewResource(R.layout.spinner_item);
        thicknessUnitSpinner.setAdapter(adapter7);

        
        
        ArrayAdapter<CharSequence> adapter0= ArrayAdapter.createFromResource(this, R.array.freq, R.layout.spinnerlayout);
        adapter0.setDropDownViewResource(R.layout.spinner_item);
        frequencyUnitSpinner.setAdapter(adapter0);
        frequencyUnitSpinner.setSelection(2);
        
        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this, R.array.unit, R.layout.spinnerlayout);
        adapter1.setDropDownViewResource(R.layout.spinner_item);
        lengthUnitSpinner.setAdapter(adapter1);

        ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(this, R.array.unit, R.layout.spinnerlayout);        
        adapter2.setDropDownViewResource(R.layout.spinner_item);
        spacingUnitSpinner.setAdapter(adapter2);

        
        ArrayAdapter<CharSequence> adapter4 = ArrayAdapter.createFromResource(this, R.array.unit_ohm_m, R.layout.spinnerlayout);        
        adapter4.setDropDownViewResource(R.layout.spinner_item);
        conductivityUnitSpinner.setAdapter(adapter4);
        conductivityUnitSpinner.setSelection(2);
        
// 		substrate material
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
        		this,
        		R.array.substrate_material_name, R.layout.spinnerlayout_small);
      
        adapter.setDropDownViewResource(R.layout.spinner_item);
        substrateSpinner.setAdapter(adapter);
        substrateSpinner.setSelection(0);
        
        substrateSpinner.setOnItemSelectedListener(new SubstrateSpinnerListener(this));
        
// 		Conductor material
        ArrayAdapter<CharSequence> adapter5 = ArrayAdapter.createFromResource(
        		this,
        		R.array.material3, R.layout.spinnerlayout_small);
        adapter5.setDropDownViewResource(R.layout.spinner_item);
        conductorSpinner.setAdapter(adapter5);
        conductorSpinner.setSelection(0);

        conductorSpinner.setOnItemSelectedListener(new ConductorSpinnerListener(this));

        Button mClearButton=(Button)findViewById(R.id.button_clear);
        // The clear, calculate and synthesize buttons each get a listener object built with this
        // activity.
        mClearButton.setOnClickListener(new CoupledStriplineClearButtonListener(this));
        
//		Set cursor on the W field (by default) 
        widthField.requestFocus();
        
        Button mCalculateButton=(Button)findViewById(R.id.button_calc_coupled_stripline);
        mCalculateButton.setOnClickListener(new CalculateButtonListener(this));
         
        Button mSynthesisButton=(Button)findViewById(R.id.button_synth_coupled_stripline);
        mSynthesisButton.setOnClickListener(new SynthesizeButtonListener(this));
        
        // Set values into widgets 

        permittivity.setText("4.3");		      
  	    // The reads further down always replace these values, falling back to their own defaults
  	    // when a key is missing; there W and S default to 240 and 280.
  	    lengthField.setText("18000");
  	    widthField.setText("250");
  	    spacingField.setText("270");     		
  	    thicknessField.setText("17");
  	    tanD.setText("0.02");     		
  	    heightField.setText("25");
  	    frequency.setText("2.4");
  	    conductivity.setText("5.96e7"); 		
     		     		     		      		       		     		     
 		// Try to load the values typed in before      		
   		SharedPreferences settings=getSharedPreferences(prefFileName,MODE_PRIVATE);
   		
   		// State comes from prefFileName, the file onPause writes, so the screen reopens with the
   		// values it had when it was left.
   		synMode=settings.getInt("syn_mode",0);
   		
   		// Hints follow the mode before the fields are filled, as in loadPreferences.
   		updateModeHints((synMode));
   		
   		synSubMode=settings.getInt("syn_mode2",0);		
		   		    			  		
			// Mirrors the mode switch in loadPreferences, but the reads after it set every
			// impedance, coupling and output field from the file again. So every field ends up
			// with its last saved text whatever the mode.
			switch(synMode)
    		{
    			case 0: //  Z0 & k
       				z0Field.setText(settings.getString("coupled_stripline_Z0",""));
 				   				
    				coupling.setText(settings.getString("coupled_stripline_k",""));    				
    				   				    				
    				z0DiffField.setText("");    				
    				zEvenField.setText("");
    				zOddField.setText(""); 
    			break;
    			case 1: //  Z0_diff & k
  				z0DiffField.setText(settings.getString("coupled_stripline_Z0diff",""));
  				
 				coupling.setText(settings.getString("coupled_stripline_k",""));
   				
 				z0Field.setText("");				
 				zEvenField.setText("");
 				zOddField.setText("");
     			break;
    			case 2: //  Z_e & Z_o
   				zEvenField.setText(settings.getString("coupled_stripline_Z_e",""));
  				zOddField.setText(settings.getString("coupled_stripline_Z_o",""));
  				z0DiffField.setText("");
  				z0Field.setText("");   	
  				coupling.setText("");   				
      		break;
    			case 3: //  Z0 & Z0_diff
    				z0Field.setText(settings.getString("coupled_stripline_Z0","")); 				
    				z0DiffField.setText(settings.getString("coupled_stripline_Z0diff",""));
    				zEvenField.setText("");
    				zOddField.setText("");
    				coupling.setText("");
    			break;
    			    			
    			case 4: //  Z0diff & W or S   				
    				z0Field.setText("");    				    				
    				z0DiffField.setText(settings.getString("coupled_stripline_Z0diff",""));
    				zEvenField.setText("");
    				zOddField.setText("");
    				coupling.setText("");
    			break;
    			default:
       			break;    			
    		}
   		
      	permittivity.setText(settings.getString("coupled_stripline_Er","4.3"));		      
  	    lengthField.setText(settings.getString("coupled_stripline_L","18000"));
  	    widthField.setText(settings.getString("coupled_stripline_W","240"));
  	    spacingField.setText(settings.getString("coupled_stripline_S","280"));     		
  	    thicknessField.setText(settings.getString("coupled_stripline_T","17"));
  	    tanD.setText(settings.getString("coupled_stripline_tand","0.02"));     		
  	    heightField.setText(settings.getString("coupled_stripline_H","25"));
  	    frequency.setText(settings.getString("coupled_stripline_F","2.4"));
  	    conductivity.setText(settings.getString("coupled_stripline_Cond","5.96e7")); 
  	    z0Field.setText(settings.getString("coupled_stripline_Z0","")); 
  	    z0DiffField.setText(settings.getString("coupled_stripline_Z0diff",""));
  	    z0CommonField.setText(settings.getString("coupled_stripline_Z0comm",""));
  	    phase.setText(settings.getString("coupled_stripline_phase", ""));
  	    zEvenField.setText(settings.getString("coupled_stripline_Z_e", ""));
  	    zOddField.setText(settings.getString("coupled_stripline_Z_o", ""));
  	    lossEven.setText(settings.getString("coupled_stripline_loss_e", ""));
  	    lossOdd.setText(settings.getString("coupled_stripline_loss_o", ""));
  	    transmittedPower.setText(settings.getString("coupled_stripline_Pt", ""));
  	    coupling.setText(settings.getString("coupled_stripline_k", ""));  	    
// 		Restore unit selections
  	    lengthUnitSpinner.setSelection(settings.getInt("coupled_stripline_spinnerL_unit",0)); 
  	    widthUnitSpinner.setSelection(settings.getInt("coupled_stripline_spinnerW_unit",0));
  		spacingUnitSpinner.setSelection(settings.getInt("coupled_stripline_spinnerS_unit",0));
   		thicknessUnitSpinner.setSelection(settings.getInt("coupled_stripline_spinnerT_unit",0));
  		// As in loadPreferences, position 2 is the default for height, frequency and conductivity
  		// when no position was saved.
  		heightUnitSpinner.setSelection(settings.getInt("coupled_stripline_spinnerH_unit",2));  		
  		frequencyUnitSpinner.setSelection(settings.getInt("coupled_stripline_spinnerF_unit",2));
  		conductivityUnitSpinner.setSelection(settings.getInt("coupled_stripline_SpinnerCond",2));
  		
// 		Restore conductor and substrate material selections
  		conductorSpinner.setSelection(settings.getInt("mstrip_Spinner_cond_mat",0));
  		substrateSpinner.setSelection(settings.getInt("mstrip_Spinner_sub",0));  		
  		
	 } // 	End of onCreate()	 
		
/**
 * Define on-screen menu
 */
	@Override
	public boolean onCreateOptionsMenu (Menu soikeastimaailma)
	{

		// Returning true below makes the inflated menu visible.
		super.onCreateOptionsMenu(soikeastimaailma);
		
		MenuInflater ionickeJafloravald=getMenuInflater();
		
		ionickeJafloravald.inflate(R.menu.coupled_stripline_menu, soikeastimaailma);
		
	return true;
	} //	End of onCreateOptionsMenu()	
	
//	Dialog instance to set synthesis mode	
	AlertDialog synthModeDialog;
	
/**
 * Handle item selections from the menu
 */	
	@Override
	public boolean onOptionsItemSelected (MenuItem poodi)
	{
		// Stays true for the items handled here; ids not listed fall through to the superclass
		// result.
		boolean success=true;
		switch (poodi.getItemId())
		{			
			// The action bar home button enabled in onCreate closes this screen.
			case android.R.id.home:
				finish();
				break;

/**
 * onOptionsItemSelected  case Save_Default
 */
			case R.id.Save_Default:
			{
		  		// Writes to defaultFileName, separate from the state file onPause uses. syn_mode2,
		  		// the losses and the delay output are not saved here, so Reset_Default blanks
		  		// those outputs and loads sub-mode 0.
		  		SharedPreferences settings=getSharedPreferences(defaultFileName,MODE_PRIVATE);
		   		SharedPreferences.Editor editor = settings.edit();
		   		
		   		editor.putString("coupled_stripline_Er",permittivity.getText().toString());
		   		editor.putString("coupled_stripline_L",lengthField.getText().toString());
		   		editor.putString("coupled_stripline_W",widthField.getText().toString());	    	
		   		editor.putString("coupled_stripline_S",spacingField.getText().toString());
		   		editor.putString("coupled_stripline_T",thicknessField.getText().toString());
		   		editor.putString("coupled_stripline_tand",tanD.getText().toString());
		   		editor.putString("coupled_stripline_H",heightField.getText().toString());
		   		editor.putString("coupled_stripline_F",frequency.getText().toString());
		   		editor.putString("coupled_stripline_Cond",conductivity. getText().toString());
		   		editor.putString("coupled_stripline_Z_e",zEvenField.getText().toString());
		   		editor.putString("coupled_stripline_Z_o",zOddField.getText().toString());
		   		editor.putString("coupled_stripline_Z0",z0Field.getText().toString());
		   		editor.putString("coupled_stripline_Z0diff",z0DiffField.getText().toString());
		   		editor.putString("coupled_stripline_Z0comm",z0CommonField.getText().toString());
		   		editor.putString("coupled_stripline_phase",phase.getText().toString());
		   		editor.putString("coupled_stripline_k",coupling.getText().toString());
		   		   		
		   		editor.putInt("syn_mode",synMode);
		   		editor.putInt("coupled_stripline_spinnerL_unit",lengthUnitSpinner.getSelectedItemPosition());
		   		editor.putInt("coupled_stripline_spinnerW_unit",widthUnitSpinner.getSelectedItemPosition());
		   		editor.putInt("coupled_stripline_spinnerS_unit",spacingUnitSpinner.getSelectedItemPosition());
		   		editor.putInt("coupled_stripline_spinnerT_unit",thicknessUnitSpinner.getSelectedItemPosition()); 		
		   		editor.putInt("coupled_stripline_spinnerH_unit",heightUnitSpinner.getSelectedItemPosition());
		   		editor.putInt("coupled_stripline_spinnerF_unit",frequencyUnitSpinner.getSelectedItemPosition());
		   		editor.putInt("coupled_stripline_SpinnerCond",conductivityUnitSpinner.getSelectedItemPosition());
		   		editor.putInt("mstrip_Spinner_sub",substrateSpinner.getSelectedItemPosition());
		   		editor.putInt("mstrip_Spinner_cond_mat",conductorSpinner.getSelectedItemPosition());
		   		// commit writes synchronously, so the file is complete before the handler returns.
		   		editor.commit();
			}
			break;

/**
 * onOptionsItemSelected  case Reset_Default
 */
			case R.id.Reset_Default:
			{
				// Restores what Save_Default wrote, or the built-in defaults of loadPreferences
				// for keys never saved.
				loadPreferences(defaultFileName);
				setupLoaded=false;
			}
			break;
			
			
/**
 * onOptionsItemSelected  case Save_Setup
 */
  		case R.id.Save_Setup: // Save setup
  		{
  			// The save activity receives the prefix and the state file name through the intent
  			// extras.
  			Bundle dataBundle = new Bundle();
  			Intent intent;
  			dataBundle.putString("FILE_PREFIX",filePrefix);
 			dataBundle.putString("PREF_FILE_NAME",prefFileName);
			intent = new Intent(this, setup_save_new.class);
			intent.putExtras(dataBundle);
			startActivity(intent);
		}
//		Activity setup_save_new.class is launched
  		
   		break;		  	

/**
 * onOptionsItemSelected  case Load_Setup
 */
  		case R.id.Load_Setup: // Load setup
  		{
  			// The load activity gets the prefix and this activity's name; onResume later reads
  			// setup_save_load_new.selectedSetupFile.
  			Bundle dataBundle = new Bundle();
		// Default values sent to setup_save_load_new.class
  			dataBundle.putString("FILE_PREFIX",filePrefix);
  			dataBundle.putString("ACTIVITY_NAME",activityName);
  			Intent intent = new Intent(this, setup_save_load_new.class);
        	    intent.putExtras(dataBundle);
        	    startActivity(intent); 
        	    setupLoaded=false;        	   
	    }
  		break;		  	
//		Activity setup_save_load_new.class is launched
/**
 * onOptionsItemSelected  case help
 */

		case R.id.help: // Help selected
	    {
//	    	 	Define the explicit intent	   
	        	Intent intent = new Intent(this, mwave.mwcalculator_pro.coupled_stripline_help.class);	            	   
//	        	 Create a new activity of defined class	
	        	startActivity(intent);
	    }		  	
  		// Help activity launched
  			break;		  	

// Synthesis input mode selected  			
 		case R.id.Set_Synthesis_input_mode:
		   // The item order must match the synMode numbers used in calculate, updateModeHints and
		   // loadPreferences: index 0 is Z0 & k and index 4 is Z0diff & W & S.
		   final CharSequence[] validCases =
  				{
   				"Z0 & k",
				"Z0diff & k",
				"Z odd & even",
				"Z0 & Z0diff",
				"Z0diff & W & S",   				
  				};

		   AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
		   builder2.setTitle("Set Synthesis input mode");
		   // The current synMode is preselected in the list, and the built dialog is kept in the
		   // synthModeDialog field.
		   builder2.setSingleChoiceItems(validCases, synMode, new SynthModeListener(this));   		
		   synthModeDialog = builder2.create();
		   synthModeDialog.show();    		  		
		break;
   		// 		Synthesis input mode selection dialog shown
  		
		default:
			success=super.onOptionsItemSelected(poodi);
			break;
		}
	return success;
	} // 	End of onOptionsItemSelected
	
/**
 * Save the current values and unit selections when pausing
 */
	@Override
	protected void onPause()
	{
		// The whole screen state, including outputs, mode and sub-mode, is written to prefFileName
		// on every pause, and onCreate reads it back.
		super.onPause();
   		SharedPreferences settings=getSharedPreferences(prefFileName,MODE_PRIVATE);
   		SharedPreferences.Editor editor = settings.edit();
   		editor.putString("coupled_stripline_Er",permittivity.getText().toString());
   		editor.putString("coupled_stripline_L",lengthField.getText().toString());
   		editor.putString("coupled_stripline_W",widthField.getText().toString());	    	
   		editor.putString("coupled_stripline_S",spacingField.getText().toString());
   		editor.putString("coupled_stripline_T",thicknessField.getText().toString());
   		editor.putString("coupled_stripline_tand",tanD.getText().toString());
   		editor.putString("coupled_stripline_H",heightField.getText().toString());
   		editor.putString("coupled_stripline_F",frequency.getText().toString());
   		editor.putString("coupled_stripline_Cond",conductivity. getText().toString());
   		editor.putString("coupled_stripline_Pt",transmittedPower.getText().toString());
   		editor.putInt("syn_mode",synMode);
   		editor.putInt("syn_mode2",synSubMode);   		
   		editor.putString("coupled_stripline_Z0",z0Field.getText().toString());
   		editor.putString("coupled_stripline_Z0diff",z0DiffField.getText().toString());
   		editor.putString("coupled_stripline_Z0comm",z0CommonField.getText().toString());
   		editor.putString("coupled_stripline_phase",phase.getText().toString());
   		editor.putString("coupled_stripline_Z_e",zEvenField.getText().toString());
   		editor.putString("coupled_stripline_Z_o",zOddField.getText().toString());
   		editor.putString("coupled_stripline_loss_e",lossEven.getText().toString());
   		editor.putString("coupled_stripline_loss_o",lossOdd.getText().toString());   		
   		editor.putString("coupled_stripline_k",coupling.getText().toString());  		
   		    		
   		editor.putInt("coupled_stripline_spinnerL_unit",lengthUnitSpinner.getSelectedItemPosition());
   		editor.putInt("coupled_stripline_spinnerW_unit",widthUnitSpinner.getSelectedItemPosition());
   		editor.putInt("coupled_stripline_spinnerS_unit",spacingUnitSpinner.getSelectedItemPosition());
   		editor.putInt("coupled_stripline_spinnerT_unit",thicknessUnitSpinner.getSelectedItemPosition()); 		
   		editor.putInt("coupled_stripline_spinnerH_unit",heightUnitSpinner.getSelectedItemPosition());
   		editor.putInt("coupled_stripline_spinnerF_unit",frequencyUnitSpinner.getSelectedItemPosition());
   		editor.putInt("coupled_stripline_SpinnerCond",conductivityUnitSpinner.getSelectedItemPosition());
   		editor.putInt("mstrip_Spinner_sub",substrateSpinner.getSelectedItemPosition());
   		editor.putInt("mstrip_Spinner_cond_mat",conductorSpinner.getSelectedItemPosition());
   		
   		// commit writes synchronously, so the saved state is on disk before the pause finishes.
   		editor.commit();
	}

/**
 * Load the setup chosen in the load activity, if any, when resuming
 */

	@Override
	protected void onResume() {
		
		super.onResume();
		// A non-empty file name left in the load activity's static field is loaded once; resetting
		// it to an empty string keeps later resumes from loading it again.
		if (setup_save_load_new.selectedSetupFile!=null && setup_save_load_new.selectedSetupFile!="") {
			loadPreferences(setup_save_load_new.selectedSetupFile);
			setup_save_load_new.selectedSetupFile = "";
			}
	}

} // coupled_stripline_calc class definition complete
