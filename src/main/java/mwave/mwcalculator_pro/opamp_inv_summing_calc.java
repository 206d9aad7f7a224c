/*
 * Runs a calculator screen for an inverting summing op-amp stage with four input voltages, four
 * input resistors and a feedback resistor. calculate() reads the text fields, multiplies each
 * value by a factor looked up from its unit spinner, and can snap the resistors to an E-series
 * value. It then passes the numbers to OpampInvSummingValues.calculate(), clamps the returned
 * output to the supply rails, and writes the output and the offset back to the screen. onPause
 * saves every field and spinner position to the preferences file named by prefsFileName, and
 * onCreate restores them. The menu writes and reads a second defaults file.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import android.graphics.Color;

public class opamp_inv_summing_calc extends Activity {

	// holds the input values and the calculated results
	OpampInvSummingValues values;

	private EditText editR1;
	EditText editR2;
	private EditText editR3;
	private EditText editR4;
	private EditText editRf;

	private EditText editVccPos;
	private EditText editVccNeg;
	private EditText editV1;
	private EditText editV2;
	private EditText editV3;
	private EditText editV4;
	private EditText editVout;
	private EditText editGain1;

	private TextView textVoutUnit;
	
	private Spinner spinnerR1Unit;
	private Spinner spinnerR2Unit; 
	private Spinner spinnerR3Unit; 
	private Spinner spinnerR4Unit; 
	private Spinner spinnerRfUnit;
	private Spinner spinnerV1Unit; 
	private Spinner spinnerV2Unit; 
	private Spinner spinnerV3Unit;
	private Spinner spinnerV4Unit;
	private Spinner spinnerESeries;
	
	/**
	 * The unit factors are fields, not locals, so each one keeps its last value between runs. It
	 * starts at 1, and it stays unchanged if no spinner entry matches during a later calculate().
	 */
	private double r1Scale = 1; 
	private double r2Scale = 1; 
	private double r3Scale = 1; 
	private double r4Scale = 1;
	private double rfScale = 1; 
	private double voutScale = 1;
	private double v1Scale = 1; 
	private double v2Scale = 1; 
	private double v3Scale = 1;
	private double v4Scale = 1;
	/**
	 * Set only by the Vout unit search in calculate(), from the label of the chosen unit entry.
	 */
	private String selectedVoutUnit;
		
	/**
	 * A value of 0 or less turns resistor snapping off. It stays 0 until an E-series entry
	 * matches, because Java zero-fills int fields.
	 */
	private int eSeriesDecades;
	/**
	 * calculate() resets both flags at the start of every run, so nothing from an earlier run
	 * carries over.
	 */
	private boolean outputClamped;
	private boolean inputsValid;
	
	/**
	 * Both file names and the fill-in message are read from string resources in onCreate. Menu and
	 * pause handling need them, so they must not run before onCreate has set them.
	 */
	public  String prefsFileName, defaultFileName; 
	public String fillInMessage;

	
	/**
	 * Fallbacks used in onCreate and by Reset_Default when a preferences key is missing. Resistor
	 * values are in the unit of the matching spinner, while supply values are plain volts because
	 * the rails have no unit spinner.
	 */
	private String defaultR1 =  "1";
	private String defaultR2 =  "10";
	private String defaultR3 =  "100";
	private String defaultR4 =  "1000";
	private String defaultRf =  "1";
	private String defaultVccPos =  "15";
	private String defaultVccNeg = "-15";
	private String defaultV1 =  "1";
	private String defaultV2 =  "2";
	private String defaultV3 =  "3";
	private String defaultV4 =  "4";
	private String defaultVout =  "";

	// This removes the contents of the EditTexts
	public final void clearInputs() {
		// remove the content of the EditTexts
		editR1.setText("");
		editR2.setText("");
		editR3.setText("");
		editR4.setText("");
		editRf.setText("");
		editVccPos.setText("");
		editVccNeg.setText("");
		editV1.setText("");
		editV2.setText("");
		editV3.setText("");
		editV4.setText("");
		editVout.setText("");
		// Only text is cleared. Spinner selections, the Vout unit label and the scale fields keep
		// their values, so the next calculate() uses the same units as before.
		editGain1.setText("");
		
	}

	// True if the text of the EditText can be read as a number
	private boolean isNumber(EditText edit) {
		// Double.parseDouble throws NumberFormatException for an empty string, so an empty field
		// reads as not a number. It ignores surrounding whitespace and accepts forms such as
		// "NaN", "Infinity" or "2d", and all of these count as numbers here.
		try {
			Double.parseDouble(edit.getText().toString());
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	// For calculating the analyzed varibles
	public final void calculate() {
		
		// formats for the shown results
		DecimalFormat formatter1 = new DecimalFormat("#.###");
		// "#.###" keeps up to three decimals and drops trailing zeros, so 1.23456 shows as "1.235"
		// and 4.700 as "4.7". formatter2 switches to scientific notation for values outside the
		// plain range, and formatter and formatter3 are not used below.
		DecimalFormat formatter = new DecimalFormat("#.##");
		DecimalFormat formatter2 = new DecimalFormat("#.##E0");
		DecimalFormat formatter3 = new DecimalFormat("#.##E0");
		
		
		// do the math
		values = new OpampInvSummingValues();

		// calculate the resistor closest in "E" value to the calculated resistors
		ResistorSolver eSolver = new ResistorSolver();
		
		// One Toast is reused for every message in this run. Its text is replaced before each
		// show(), and it is centred on the screen.
		Toast temp = Toast.makeText(this, "Hello", Toast.LENGTH_LONG);
		temp.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);

		// get the voltage scaling factors
		
		String[] scal_string = getResources().getStringArray(R.array.unit_U2);
		// Index i of the label array pairs with index i of the factor array, so both resources
		// must keep the same length and order. If the entry at the same index as "mV" parsed to
		// 0.001, typing 500 with "mV" selected would give 0.5 in values.v1.
		String[] scal_double = getResources().getStringArray(R.array.unit_U2_d);	

		// Each of the four voltage spinners is compared against every label. A spinner whose item
		// matches no label leaves its factor unchanged.
		for (int i = 0; i < scal_string.length; i++){
			if (spinnerV1Unit.getSelectedItem().equals(scal_string[i])){
				v1Scale = Double.parseDouble(scal_double[i]) ;
			}
			if (spinnerV2Unit.getSelectedItem().equals(scal_string[i])){
				v2Scale = Double.parseDouble(scal_double[i]) ;
			}
			if (spinnerV3Unit.getSelectedItem().equals(scal_string[i])){
				v3Scale = Double.parseDouble(scal_double[i]) ;
			}
			if (spinnerV4Unit.getSelectedItem().equals(scal_string[i])){
				v4Scale = Double.parseDouble(scal_double[i]) ;
			}
			
		}	
		
		// get the resistance scaling factors
		
		scal_string = getResources().getStringArray(R.array.unit_ohm);
		// The same paired-array lookup is used for the five resistance spinners with the ohm unit
		// resources. If the matched entry parsed to 1000, an R2 text of 10 would become 10000 in
		// values.r2.
		scal_double = getResources().getStringArray(R.array.unit_ohm_d);	

		for (int i = 0; i < scal_string.length; i++){
			if (spinnerR1Unit.getSelectedItem().equals(scal_string[i])){
				r1Scale = Double.parseDouble(scal_double[i]) ;
			}
			if (spinnerR2Unit.getSelectedItem().equals(scal_string[i])){
				r2Scale = Double.parseDouble(scal_double[i]) ;
			}
			if (spinnerR3Unit.getSelectedItem().equals(scal_string[i])){
				r3Scale = Double.parseDouble(scal_double[i]) ;
			}
			if (spinnerR4Unit.getSelectedItem().equals(scal_string[i])){
				r4Scale = Double.parseDouble(scal_double[i]) ;
			}
			if (spinnerRfUnit.getSelectedItem().equals(scal_string[i])){
				rfScale = Double.parseDouble(scal_double[i]) ;
			}
		}		

		// get the selected E series
		
		scal_string = getResources().getStringArray(R.array.E_series);
		scal_double = getResources().getStringArray(R.array.E_series_d);	
		String[] scal_string2 = getResources().getStringArray(R.array.E_series_d2);	

		// The chosen entry's number is cast to int and becomes eSeriesDecades. The third array
		// read just above is not used in this method.
		for (int i = 0; i < scal_string.length; i++){
			if (spinnerESeries.getSelectedItem().equals(scal_string[i])){
				eSeriesDecades = (int) Double.parseDouble(scal_double[i]) ;
			}
		}		
		
		// asume that the inputs are valid and the output is NOT clamped. Test this later in the program
 		outputClamped = false;
 		// The rail check runs only when both supply fields hold numbers. If either rail is
 		// missing, the full check below catches it and shows the fill-in toast instead of the rail
 		// message.
 		inputsValid = true;
 		
  		// first check to ensure minimum is less than maximum
		if ((editVccNeg.getText().length() != 0) && isNumber(editVccNeg) &&
			(editVccPos.getText().length() != 0) && isNumber(editVccPos)) {
			// For example, -15 and 15 pass. Entering 15 for both, or -Vcc above +Vcc, shows the
			// rail toast and skips everything below.
			values.vMin = new Double(editVccNeg.getText().toString());
			values.vMax = new Double(editVccPos.getText().toString());
			if (values.vMin >= values.vMax) {
				temp.setText("-Vcc must be lower than +Vcc!");
				temp.show();
				inputsValid = false; // abort here 
			}
		}
			
		// All eleven inputs must be non-empty and numeric. A single blank or unparseable field
		// skips the whole calculation and shows fillInMessage, so no partial results are written.
		if (inputsValid) { // only proceed if inputs are OK (see above check)
			// see if we have everything we need to do the calculations
			if ((editVccPos.getText().length() != 0) && isNumber(editVccPos) &&
				(editVccNeg.getText().length() != 0) && isNumber(editVccNeg) &&
				(editV1.getText().length() != 0) && isNumber(editV1) &&
				(editV2.getText().length() != 0) && isNumber(editV2) && 
				(editV3.getText().length() != 0) && isNumber(editV3) && 
				(editV4.getText().length() != 0) && isNumber(editV4) && 				
				(editR1.getText().length() != 0) && isNumber(editR1) && 
				(editR2.getText().length() != 0) && isNumber(editR2) &&
				(editR3.getText().length() != 0) && isNumber(editR3) && 
				(editR4.getText().length() != 0) && isNumber(editR4) && 
				(editRf.getText().length() != 0) && isNumber(editRf) ) {

				// Values are stored in base units, so the scaled numbers must not be written back
				// to the fields without dividing by the same factor again.
				values.v1 = (new Double(editV1.getText().toString())*v1Scale);
				values.v2 = (new Double(editV2.getText().toString())*v2Scale);
				values.v3 = (new Double(editV3.getText().toString())*v3Scale);
				values.v4 = (new Double(editV4.getText().toString())*v4Scale);
	 			// The rails are stored unscaled. They are compared directly with values.vout in
	 			// the clamp below, so vout must also be in plain volts at that point.
	 			values.vMin = (new Double(editVccNeg.getText().toString()));
				values.vMax = (new Double(editVccPos.getText().toString()));
				
				values.r1 = (new Double(editR1.getText().toString())*r1Scale);
				values.r2 = (new Double(editR2.getText().toString())*r2Scale);
				values.r3 = (new Double(editR3.getText().toString())*r3Scale);
				values.r4 = (new Double(editR4.getText().toString())*r4Scale);
				values.rf = (new Double(editRf.getText().toString())*rfScale);

				if (eSeriesDecades > 0){
					// Each findClosest call replaces eSolver.closest, so the result has to be read
					// back right after its own call and before the next resistor is passed in.
					eSolver.findClosest(values.r1,eSeriesDecades);
					values.r1 = eSolver.closest;
					eSolver.findClosest(values.r2,eSeriesDecades);
					values.r2 = eSolver.closest;
					eSolver.findClosest(values.r3,eSeriesDecades);
					values.r3 = eSolver.closest;
					eSolver.findClosest(values.r4,eSeriesDecades);
					values.r4 = eSolver.closest;
					eSolver.findClosest(values.rf,eSeriesDecades);
					// The snapped values are shown again in each field's own unit by dividing by
					// its scale. Java's && binds tighter than ||, so the plain format is used when
					// the value lies strictly between 0.0001 and 10000 or is exactly 0, and
					// scientific notation otherwise. A comma from a locale that uses it as the
					// decimal mark is turned into a point so that isNumber and parseDouble can
					// read the text on the next run.
					values.rf = eSolver.closest;					
					// R -----------
					if ((values.r1/r1Scale) < 10000 && ((values.r1/r1Scale) > 0.0001) || (values.r1/r1Scale) == 0) {
						editR1.setText(formatter1.format(values.r1/r1Scale).replace(",", "."));
					}else{
						editR1.setText(formatter2.format(values.r1/r1Scale).replace(",", "."));
					}

					if ((values.r2/r2Scale) < 10000 && ((values.r2/r2Scale) > 0.0001) || (values.r2/r2Scale) == 0) {
						editR2.setText(formatter1.format(values.r2/r2Scale).replace(",", "."));
					}else{
						editR2.setText(formatter2.format(values.r2/r2Scale).replace(",", "."));
					}					if ((values.r3/r3Scale) < 10000 && ((values.r3/r3Scale) > 0.0001) || (values.r3/r3Scale) == 0) {
						editR3.setText(formatter1.format(values.r3/r3Scale).replace(",", "."));
					}else{
						editR3.setText(formatter2.format(values.r3/r3Scale).replace(",", "."));
					}					if ((values.r4/r4Scale) < 10000 && ((values.r4/r4Scale) > 0.0001) || (values.r4/r4Scale) == 0) {
						editR4.setText(formatter1.format(values.r4/r4Scale).replace(",", "."));
					}else{
						editR4.setText(formatter2.format(values.r4/r4Scale).replace(",", "."));
					}					if ((values.rf/rfScale) < 10000 && ((values.rf/rfScale) > 0.0001) || (values.rf/rfScale) == 0) {
						editRf.setText(formatter1.format(values.rf/rfScale).replace(",", "."));
					}else{
						editRf.setText(formatter2.format(values.rf/rfScale).replace(",", "."));
					}					
				}				
				
				// A false result only shows "No solution!". The unit search, clamping and display
				// steps below still run with whatever values.vout and values.offset hold.
				if (!values.calculate()){
					temp.setText("No solution!");
					temp.show();							
				}
				// Convert Vout results to unit with 1 leading zero
	 			
	 			scal_string = getResources().getStringArray(R.array.unit_U2);
	 			scal_double = getResources().getStringArray(R.array.unit_U2_d);
	 	
				// The loop does not stop at the first match. The last entry in array order whose
				// factor is at most |vout| sets the unit label and voutScale. If no factor
				// qualifies, for example when vout is 0 and every factor is positive, the label
				// and voutScale keep their earlier values.
				for (int i = 0; i < scal_string.length; i++){
						if (Math.abs(values.vout)>= Double.parseDouble(scal_double[i])){
							selectedVoutUnit = scal_string[i];
							voutScale = Double.parseDouble(scal_double[i]) ;
							textVoutUnit.setText(selectedVoutUnit);
						}
					}				
				
		 		
		 		// check output for maximum voltage
		 		if (values.vout >= values.vMax){
		 			// Clamping happens after the unit was chosen from the unclamped vout, so the
		 			// clamped value is divided by that earlier scale. With rails of -15 and 15, a
		 			// computed -20 becomes -15 and is flagged. A vout exactly equal to a rail also
		 			// sets the flag.
		 			values.vout = values.vMax;
		 			outputClamped = true;
		 		}
		 		// check output for minimum voltage
		 		if (values.vout <= values.vMin){
		 			values.vout = values.vMin;
		 			outputClamped = true;
		 		}
		 		
		 		// Set text color red if output is clamped (sat) to any of the rails
		 		if (outputClamped) {
		 			// The colour is set on every run, so red from an earlier clamped result goes
		 			// back to black once the output is inside the rails.
		 			editVout.setTextColor(Color.RED); // red
		 		}else{
		 			editVout.setTextColor(Color.BLACK); // black
		 		}
		 		// The shown figure is vout divided by voutScale, in the unit now shown in
		 		// textVoutUnit.
		 		editVout.setText(formatter1.format(values.vout/voutScale).replace(",", ".")); //convert "," to "."

		 		// set text for gain		 		
		 		if ((Math.abs(values.offset) < 1000 && Math.abs(values.offset) > 0.001) || values.offset == 0) {
		 			// The gain field shows values.offset, in plain form only when its magnitude
		 			// lies strictly between 0.001 and 1000 or it is exactly 0.
		 			editGain1.setText(formatter1.format(values.offset).replace(",", "."));
		 		}else{
		 			editGain1.setText(formatter2.format(values.offset).replace(",", "."));
		 		}	

			} else { // if any of the inputs were empty alert with a toast the user to fill in
				// Reached when a field is blank or unparseable. The output and gain fields keep
				// their previous text.
				temp.setText(fillInMessage);
				temp.show();
			}

		}
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call below, or those calls return null.
		setContentView(R.layout.opamp_inv_summing);

		// enable up navigation from the action bar 
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			// getActionBar() is called only on API 14 and above. The home arrow it enables is
			// handled by the android.R.id.home case in onOptionsItemSelected.
			getActionBar().setDisplayHomeAsUpEnabled(true); 
		}

		
		// These names must be loaded before onPause or the menu use them, because both files are
		// opened by name.
		defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);  
		prefsFileName = getResources().getString(R.string.PREF_FILE_NAME);
		fillInMessage = getResources().getString(R.string.FILL_IN_TEXT);


		// Connect handlers to EditTexts, buttons etc. on the layout view
		editR1 = (EditText) findViewById(R.id.opamp_inv_summing_R1);
	    editR2 = (EditText) findViewById(R.id.opamp_inv_summing_R2);
	    editR3 = (EditText) findViewById(R.id.opamp_inv_summing_R3);
	    editR4 = (EditText) findViewById(R.id.opamp_inv_summing_R4);
	    editRf = (EditText) findViewById(R.id.opamp_inv_summing_Rf);
	    
	    editVccPos = (EditText) findViewById(R.id.opamp_inv_summing_Vcc_p);
	    editVccNeg = (EditText) findViewById(R.id.opamp_inv_summing_Vcc_n);
	    editV1 = (EditText) findViewById(R.id.opamp_inv_summing_V1);
	    editV2 = (EditText) findViewById(R.id.opamp_inv_summing_V2);
	    editV3 = (EditText) findViewById(R.id.opamp_inv_summing_V3);
	    editV4 = (EditText) findViewById(R.id.opamp_inv_summing_V4);
	    editVout = (EditText) findViewById(R.id.opamp_inv_summing_Vout);
	    editGain1 = (EditText) findViewById(R.id.opamp_inv_summing_gain1);
	    
	    // Use the phone keypad for the voltage inputs if the application asks for it
	    if (((global_var) this.getApplication()).isAmazonLegacy()) {
	    	// setRawInputType only changes which keyboard appears, not which characters the field
	    	// accepts. It applies just to the six voltage fields and only when the application
	    	// object's flag check returns true.
	    	editVccPos.setRawInputType(InputType.TYPE_CLASS_PHONE);
	    	editVccNeg.setRawInputType(InputType.TYPE_CLASS_PHONE);
	    	editV1.setRawInputType(InputType.TYPE_CLASS_PHONE);
	    	editV2.setRawInputType(InputType.TYPE_CLASS_PHONE);	    	
	    	editV3.setRawInputType(InputType.TYPE_CLASS_PHONE);
	    	editV4.setRawInputType(InputType.TYPE_CLASS_PHONE); 
	    }
	    
	    // The unit label for Vout is a TextView, not a spinner. calculate() changes it, and it is
	    // saved and restored as text under the "opamp_inv_summing_Vout_" key.
	    textVoutUnit = (TextView) findViewById(R.id.opamp_inv_summing_Vout_);
	    spinnerR1Unit = (Spinner) findViewById(R.id.opamp_inv_summing_spinner_R1); 
	    spinnerR2Unit = (Spinner) findViewById(R.id.opamp_inv_summing_spinner_R2);
	    spinnerR3Unit = (Spinner) findViewById(R.id.opamp_inv_summing_spinner_R3);
	    spinnerR4Unit = (Spinner) findViewById(R.id.opamp_inv_summing_spinner_R4);
	    spinnerRfUnit = (Spinner) findViewById(R.id.opamp_inv_summing_spinner_Rf);
	    spinnerV1Unit = (Spinner) findViewById(R.id.opamp_inv_summing_spinner_V1);
	    spinnerV2Unit = (Spinner) findViewById(R.id.opamp_inv_summing_spinner_V2); 
	    spinnerV3Unit = (Spinner) findViewById(R.id.opamp_inv_summing_spinner_V3);
	    spinnerV4Unit = (Spinner) findViewById(R.id.opamp_inv_summing_spinner_V4);
	    spinnerESeries = (Spinner) findViewById(R.id.opamp_inv_summing_spinner_Eserie);
		
		// Each spinner gets its own adapter built from a string array. calculate() matches the
		// selected item against the same array, so a spinner's adapter and its lookup resource
		// must stay the same array.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,  
		        R.array.unit_ohm, R.layout.spinnerlayout);
		adapter.setDropDownViewResource(R.layout.spinner_item); 
		spinnerR2Unit.setAdapter(adapter);
		// These starting positions are replaced by the saved positions read at the end of
		// onCreate. They only matter if that restore is removed.
		spinnerR2Unit.setSelection(2); 
			
	    ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(this,  
		        R.array.unit_ohm, R.layout.spinnerlayout);
			adapter2.setDropDownViewResource(R.layout.spinner_item); 
			spinnerR1Unit.setAdapter(adapter2);
			spinnerR1Unit.setSelection(2); 	
			
			ArrayAdapter<CharSequence> adapter3 = ArrayAdapter.createFromResource(this,  
			        R.array.unit_ohm, R.layout.spinnerlayout);
				adapter3.setDropDownViewResource(R.layout.spinner_item); 
				spinnerR3Unit.setAdapter(adapter3);
				spinnerR3Unit.setSelection(2); 
				
			ArrayAdapter<CharSequence> adapter4 = ArrayAdapter.createFromResource(this,  
				        R.array.unit_ohm, R.layout.spinnerlayout);
					adapter4.setDropDownViewResource(R.layout.spinner_item); 
					spinnerR4Unit.setAdapter(adapter4);
					spinnerR4Unit.setSelection(2); 
					
			ArrayAdapter<CharSequence> adapter5 = ArrayAdapter.createFromResource(this,  
			        R.array.E_series, R.layout.spinnerlayout);
				adapter5.setDropDownViewResource(R.layout.spinner_item); 
				spinnerESeries.setAdapter(adapter5);
				// Position 0 is both the starting and the fallback E-series choice. Whether it
				// turns snapping off depends on the number paired with it in the resource.
				spinnerESeries.setSelection(0);
				
			ArrayAdapter<CharSequence> adapter6 = ArrayAdapter.createFromResource(this,  
					R.array.unit_U2, R.layout.spinnerlayout);
					adapter6.setDropDownViewResource(R.layout.spinner_item); 
					spinnerV1Unit.setAdapter(adapter6);
					spinnerV1Unit.setSelection(1); 	
					
			ArrayAdapter<CharSequence> adapter7 = ArrayAdapter.createFromResource(this,  
					R.array.unit_U2, R.layout.spinnerlayout);
					adapter7.setDropDownViewResource(R.layout.spinner_item); 
					spinnerV2Unit.setAdapter(adapter7);
					spinnerV2Unit.setSelection(1); 	
					
			ArrayAdapter<CharSequence> adapter8 = ArrayAdapter.createFromResource(this,  
					R.array.unit_ohm, R.layout.spinnerlayout);
					adapter8.setDropDownViewResource(R.layout.spinner_item); 
					spinnerRfUnit.setAdapter(adapter8);
					spinnerRfUnit.setSelection(2); 	
					
			ArrayAdapter<CharSequence> adapter9 = ArrayAdapter.createFromResource(this,  
					R.array.unit_U2, R.layout.spinnerlayout);
					adapter9.setDropDownViewResource(R.layout.spinner_item); 
					spinnerV3Unit.setAdapter(adapter9);
					spinnerV3Unit.setSelection(1); 	
					
			ArrayAdapter<CharSequence> adapter10 = ArrayAdapter.createFromResource(this,  
					R.array.unit_U2, R.layout.spinnerlayout);
					adapter10.setDropDownViewResource(R.layout.spinner_item); 
					spinnerV4Unit.setAdapter(adapter10);
					spinnerV4Unit.setSelection(1); 	
	    
		Button button_clear    = (Button) findViewById(R.id.button_clear);
		// Both listeners are built with this activity. Which of its methods they call is decided
		// in their own classes.
		button_clear.setOnClickListener(new OpampInvSummingClearClickListener(this));

		Button button_calculate    = (Button) findViewById(R.id.button_opamp_inv_summing);
		button_calculate.setOnClickListener(new OpampInvSummingHideKeyboardListener(this));

		// set the defaults
		editR1.setText(defaultR1);
		// Each default is written first, and then overwritten a few lines below by the saved value
		// or by the same default passed as the fallback.
		editR2.setText(defaultR2);
		editR3.setText(defaultR3);
		editR4.setText(defaultR4);
		editVccPos.setText(defaultVccPos);
		editVccNeg.setText(defaultVccNeg);
		editVout.setText(defaultVout);
		editV1.setText(defaultV1);
		editV2.setText(defaultV2);
		editV3.setText(defaultV3);
		editV4.setText(defaultV4);
				
		// get the stored user input and values
		SharedPreferences settings = getSharedPreferences(prefsFileName, 0);
 
		// getSharedPreferences with mode 0 is MODE_PRIVATE. Each key here must match the key
		// written in onPause, or the field falls back to its default. Rf has no earlier default
		// line, so its only starting value comes from this fallback.
		editR1.setText(settings.getString("opamp_inv_summing_R1", defaultR1));
		editR2.setText(settings.getString("opamp_inv_summing_R2", defaultR2));
		editR3.setText(settings.getString("opamp_inv_summing_R3", defaultR3));
		editR4.setText(settings.getString("opamp_inv_summing_R4", defaultR4));
		editRf.setText(settings.getString("opamp_inv_summing_Rf", defaultRf));

		textVoutUnit.setText(settings.getString("opamp_inv_summing_Vout_", "V"));
		editVccPos.setText(settings.getString("opamp_inv_summing_Vcc_p", defaultVccPos));
		editVccNeg.setText(settings.getString("opamp_inv_summing_Vcc_n", defaultVccNeg));
		editV1.setText(settings.getString("opamp_inv_summing_V1", defaultV1));
		editV2.setText(settings.getString("opamp_inv_summing_V2", defaultV2));
		editV3.setText(settings.getString("opamp_inv_summing_V3", defaultV3));
		editV4.setText(settings.getString("opamp_inv_summing_V4", defaultV4));
		editVout.setText(settings.getString("opamp_inv_summing_Vout", defaultVout));
		editGain1.setText(settings.getString("opamp_inv_summing_gain1", ""));

		// Saved positions are restored after the adapters are set. A stored index outside an
		// adapter's range would fail in setSelection, so the unit arrays must not shrink while
		// saved positions exist.
		spinnerR1Unit.setSelection(settings.getInt("opamp_inv_summing_spinner_R1", 2));
		spinnerR2Unit.setSelection(settings.getInt("opamp_inv_summing_spinner_R2", 2));
		spinnerR3Unit.setSelection(settings.getInt("opamp_inv_summing_spinner_R3", 2));
		spinnerR4Unit.setSelection(settings.getInt("opamp_inv_summing_spinner_R4", 2));
		spinnerRfUnit.setSelection(settings.getInt("opamp_inv_summing_spinner_Rf", 2));
		spinnerV1Unit.setSelection(settings.getInt("opamp_inv_summing_spinner_V1", 1));
		spinnerV2Unit.setSelection(settings.getInt("opamp_inv_summing_spinner_V2", 1));
		spinnerV3Unit.setSelection(settings.getInt("opamp_inv_summing_spinner_V3", 1));
		spinnerV4Unit.setSelection(settings.getInt("opamp_inv_summing_spinner_V4", 1));
		spinnerESeries.setSelection(settings.getInt("opamp_inv_summing_spinner_Eserie", 0));

	}	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflates a menu whose items are handled by their ids in onOptionsItemSelected.
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.clear_help_default_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // Handle item selection
	    switch (item.getItemId()) {
	        case R.id.Save_Default:
	        	// save the default values
	    	    // We need an Editor object to make preference changes.
	    	    SharedPreferences defaults = getSharedPreferences(defaultFileName, 0); 	  
	    	    // Saved to defaultFileName, which is separate from prefsFileName. Save_Default and
	    	    // Reset_Default therefore do not touch the state that onPause writes. The keys are
	    	    // the same strings used in onPause and onCreate.
	    	    Editor edit = defaults.edit();
	    	    edit.putString("opamp_inv_summing_R1", editR1.getText().toString());
	    	    edit.putString("opamp_inv_summing_R2", editR2.getText().toString());
	    	    edit.putString("opamp_inv_summing_R3", editR3.getText().toString());
	    	    edit.putString("opamp_inv_summing_R4", editR4.getText().toString());
	    	    edit.putString("opamp_inv_summing_Rf", editRf.getText().toString());
	    	    edit.putString("opamp_inv_summing_Vcc_p", editVccPos.getText().toString());
	    	    edit.putString("opamp_inv_summing_Vcc_n", editVccNeg.getText().toString());
	    	    edit.putString("opamp_inv_summing_V1", editV1.getText().toString());
	    	    edit.putString("opamp_inv_summing_V2", editV2.getText().toString());
	    	    edit.putString("opamp_inv_summing_V3", editV3.getText().toString());
	    	    edit.putString("opamp_inv_summing_V4", editV4.getText().toString());
	    	    edit.putString("opamp_inv_summing_Vout", editVout.getText().toString());
	    	    edit.putString("opamp_inv_summing_Vout_", textVoutUnit.getText().toString());
	    	    edit.putString("opamp_inv_summing_gain1", editGain1.getText().toString());

	    	    edit.putInt("opamp_inv_summing_spinner_R1", spinnerR1Unit.getSelectedItemPosition());
	    	    edit.putInt("opamp_inv_summing_spinner_R2", spinnerR2Unit.getSelectedItemPosition());
	    	    edit.putInt("opamp_inv_summing_spinner_R3", spinnerR3Unit.getSelectedItemPosition());
	    	    edit.putInt("opamp_inv_summing_spinner_R4", spinnerR4Unit.getSelectedItemPosition());
	    	    edit.putInt("opamp_inv_summing_spinner_Rf", spinnerRfUnit.getSelectedItemPosition());
	    	    edit.putInt("opamp_inv_summing_spinner_V1", spinnerV1Unit.getSelectedItemPosition());
	    	    edit.putInt("opamp_inv_summing_spinner_V2", spinnerV2Unit.getSelectedItemPosition());
	    	    edit.putInt("opamp_inv_summing_spinner_V3", spinnerV3Unit.getSelectedItemPosition());
	    	    edit.putInt("opamp_inv_summing_spinner_V4", spinnerV4Unit.getSelectedItemPosition());
	    	    edit.putInt("opamp_inv_summing_spinner_Eserie", spinnerESeries.getSelectedItemPosition());
	    	    // commit() writes synchronously before returning, so the defaults are on disk
	    	    // before the handler reports the item as handled.
	    	    edit.commit();		    	    
	    	    return true; 
	            
	        case R.id.Reset_Default:
	        	// reset the default user input values
	    	    SharedPreferences defaults2 = getSharedPreferences(defaultFileName, 0); 
	 
	    	    // If Save_Default was never used, every getString and getInt call here returns the
	    	    // hard-coded fallback, so Reset_Default restores the built-in values.
	    	    editR1.setText(defaults2.getString("opamp_inv_summing_R1", defaultR1));
	    	    editR2.setText(defaults2.getString("opamp_inv_summing_R2", defaultR2));
	    	    editR3.setText(defaults2.getString("opamp_inv_summing_R3", defaultR3));
	    	    editR4.setText(defaults2.getString("opamp_inv_summing_R4", defaultR4));
	    	    editRf.setText(defaults2.getString("opamp_inv_summing_Rf", defaultRf));
	    	    editVccPos.setText(defaults2.getString("opamp_inv_summing_Vcc_p", defaultVccPos));
	    	    editVccNeg.setText(defaults2.getString("opamp_inv_summing_Vcc_n", defaultVccNeg));
	    	    editV1.setText(defaults2.getString("opamp_inv_summing_V1", defaultV1));
	    	    editV2.setText(defaults2.getString("opamp_inv_summing_V2", defaultV2));
	    	    editV3.setText(defaults2.getString("opamp_inv_summing_V3", defaultV3));
	    	    editV4.setText(defaults2.getString("opamp_inv_summing_V4", defaultV4));
	    	    editVout.setText(defaults2.getString("opamp_inv_summing_Vout", defaultVout));
	    	    textVoutUnit.setText(defaults2.getString("opamp_inv_summing_Vout_", "V"));
	    	    editGain1.setText(defaults2.getString("opamp_inv_summing_gain1", ""));
	    	    	    	    
	    		spinnerR1Unit.setSelection(defaults2.getInt("opamp_inv_summing_spinner_R1", 2));
	    		spinnerR2Unit.setSelection(defaults2.getInt("opamp_inv_summing_spinner_R2", 2));
	    		spinnerR3Unit.setSelection(defaults2.getInt("opamp_inv_summing_spinner_R3", 2));
	    		spinnerR4Unit.setSelection(defaults2.getInt("opamp_inv_summing_spinner_R4", 2));
	    		spinnerRfUnit.setSelection(defaults2.getInt("opamp_inv_summing_spinner_Rf", 2));
	    		spinnerV1Unit.setSelection(defaults2.getInt("opamp_inv_summing_spinner_V1", 1));
	    		spinnerV2Unit.setSelection(defaults2.getInt("opamp_inv_summing_spinner_V2", 1));
	    		spinnerV3Unit.setSelection(defaults2.getInt("opamp_inv_summing_spinner_V3", 1));
	    		spinnerV4Unit.setSelection(defaults2.getInt("opamp_inv_summing_spinner_V4", 1));
	    		spinnerESeries.setSelection(defaults2.getInt("opamp_inv_summing_spinner_Eserie", 0));
	    	    
	    	    return true;  	

	        case R.id.help:            
	            // view the help activity
	        	Intent intent = new Intent(this, opamp_inv_summing_help.class );
	        	// Opens the help screen on top of this one. This activity is paused, so onPause
	        	// saves the current inputs first.
	        	startActivity(intent);  
	            return true;

	        case android.R.id.home:
	            // This will close this screen
	            finish();
	            // finish() closes this screen. onPause still runs during teardown and saves the
	            // state.
	            return true;

	        default:
	            return super.onOptionsItemSelected(item);
	    	 }
	    }
	
	@Override
	protected void onPause() { // also called when rotate screen
        super.onPause();

        // We need an Editor object to make preference changes.
	    SharedPreferences settings = getSharedPreferences(prefsFileName, 0);
	    // Every field and spinner position is written under the keys that onCreate reads back.
	    // Renaming a key needs the same change in onCreate, Save_Default and Reset_Default.
	    Editor edit = settings.edit();
	    edit.putString("opamp_inv_summing_R1", editR1.getText().toString());  
	    edit.putString("opamp_inv_summing_R2", editR2.getText().toString());        
	    edit.putString("opamp_inv_summing_R3", editR3.getText().toString());  
	    edit.putString("opamp_inv_summing_R4", editR4.getText().toString());     
	    edit.putString("opamp_inv_summing_Rf", editRf.getText().toString()); 
	    edit.putString("opamp_inv_summing_Vcc_p", editVccPos.getText().toString());   
	    edit.putString("opamp_inv_summing_Vcc_n", editVccNeg.getText().toString());           
	    edit.putString("opamp_inv_summing_V1", editV1.getText().toString());   
	    edit.putString("opamp_inv_summing_V2", editV2.getText().toString());        
	    edit.putString("opamp_inv_summing_V3", editV3.getText().toString());   
	    edit.putString("opamp_inv_summing_V4", editV4.getText().toString());  
	    edit.putString("opamp_inv_summing_Vout", editVout.getText().toString());
	    edit.putString("opamp_inv_summing_gain1", editGain1.getText().toString());    


	    edit.putInt("opamp_inv_summing_spinner_R1", spinnerR1Unit.getSelectedItemPosition());
	    edit.putInt("opamp_inv_summing_spinner_R2", spinnerR2Unit.getSelectedItemPosition());
	    edit.putInt("opamp_inv_summing_spinner_R3", spinnerR3Unit.getSelectedItemPosition());
	    edit.putInt("opamp_inv_summing_spinner_R4", spinnerR4Unit.getSelectedItemPosition());
	    edit.putInt("opamp_inv_summing_spinner_Rf", spinnerRfUnit.getSelectedItemPosition());
	    edit.putInt("opamp_inv_summing_spinner_V1", spinnerV1Unit.getSelectedItemPosition());
	    edit.putInt("opamp_inv_summing_spinner_V2", spinnerV2Unit.getSelectedItemPosition());
	    edit.putInt("opamp_inv_summing_spinner_V3", spinnerV3Unit.getSelectedItemPosition());
	    edit.putInt("opamp_inv_summing_spinner_V4", spinnerV4Unit.getSelectedItemPosition());
	    edit.putInt("opamp_inv_summing_spinner_Eserie", spinnerESeries.getSelectedItemPosition());
	    // The Vout unit label is saved with the rest so that a restored Vout value shows with the
	    // unit it was formatted in.
	    edit.putString("opamp_inv_summing_Vout_", textVoutUnit.getText().toString());
	    // Apply the edits!
	    edit.commit();
	}

}
