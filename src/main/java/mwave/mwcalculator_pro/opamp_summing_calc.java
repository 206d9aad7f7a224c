/*
 * Runs an op-amp summing calculator screen. Four input voltages, resistors R1–R4, Rf and Rg and
 * the two supply rails are read from text fields, scaled to base units by factors looked up from
 * unit spinners, optionally snapped to an E-series, and handed to a SummingCircuit whose solved
 * output and gain are written back to the screen. onCreate binds views, adapters and buttons and
 * restores the last state from the working preference file; onPause writes the same keys back, so
 * the two must keep identical key names. The options menu saves or reloads that same key set in a
 * second, default preference file. calculate relies on onCreate having bound every view and
 * adapter first.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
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

public class opamp_summing_calc extends Activity  {

	/**
	 * Resistor value fields, read as numbers in the unit chosen by the matching spinner; calculate
	 * may overwrite them with E-series rounded values or reformatted text.
	 */
	private EditText inputR1;
	private EditText inputR2;
	private EditText inputR3;
	private EditText inputR4;
	private EditText inputRf;
	
	/**
	 * Unlike its siblings this field has package access, but it is bound in onCreate and read in
	 * calculate the same way as R1–R4.
	 */
	EditText inputRg;
	
	/**
	 * Supply rails in volts; no unit spinner scales them, and they also act as the clipping limits
	 * for the computed output.
	 */
	private EditText inputVccPlus;
	private EditText inputVccMinus;
	
	/**
	 * Input voltages, each multiplied by the factor of its own unit spinner before solving.
	 */
	private EditText inputV1;
	private EditText inputV2;
	private EditText inputV3;
	private EditText inputV4;
	/**
	 * Result fields written by calculate: outputVoltage holds the output divided by
	 * outputUnitFactor, and outputUnitLabel shows the matching unit text.
	 */
	private EditText outputVoltage;
	private EditText outputGain;
	private TextView outputUnitLabel;
	
	/**
	 * Unit spinners whose selected item text is matched against the resource unit arrays in
	 * calculate; spinnerESeries selects the rounding series.
	 */
	private Spinner spinnerR1Unit;
	private Spinner spinnerR2Unit;
	private Spinner spinnerR3Unit;
	private Spinner spinnerR4Unit;
	private Spinner spinnerRfUnit;
	private Spinner spinnerRgUnit;
	private Spinner spinnerV1Unit;
	private Spinner spinnerV2Unit;
	private Spinner spinnerV3Unit;
	private Spinner spinnerV4Unit;
	private Spinner spinnerESeries;

	/**
	 * Replaced with a fresh SummingCircuit on every calculate call, so no solved values carry over
	 * from an earlier run.
	 */
	SummingCircuit circuit;

	/**
	 * Multipliers from entered units to base units. They are fields, not locals, so when a
	 * spinner's text matches no unit entry, the factor from the previous call (or the initial 1)
	 * is used.
	 */
	private double r1Factor=1;
	private double r2Factor=1;
	private double r3Factor=1;
	private double r4Factor=1;
	private double rfFactor=1;
	private double rgFactor=1;
	private double spareFactor=1;
	/**
	 * Divisor for the displayed output voltage; calculate resets it to the first unit entry before
	 * choosing a unit.
	 */
	private double outputUnitFactor=1;
	private double v1Factor=1;
	private double v2Factor=1;
	private double v3Factor=1;
	private double v4Factor=1;


	private String outputUnitText;

	/**
	 * Set true at the start of each calculate call and cleared only by the rail-order check; it
	 * gates the whole computation.
	 */
	private boolean inputValid;
	/**
	 * Reset to false on every calculate call and set when the output reaches either rail; it
	 * decides red versus black output text.
	 */
	private boolean outputClipped;

	/**
	 * Series number taken from the E-series factor array; 0 or below skips rounding. It persists
	 * between calls, so an unmatched spinner text reuses the last series.
	 */
	private int eSeriesValue;


	/**
	 * Name of the working preference file, read in onCreate and written in onPause.
	 */
	public String prefFileName;
	/**
	 * Name of the preference file used only by the Save and Reset default menu items.
	 */
	public String defaultFileName;

	/**
	 * Message shown whenever a required field is empty or does not parse as a number.
	 */
	public String fillInMessage;


	/**
	 * Starting texts written before preferences are read, and the fallbacks used when a preference
	 * key is missing, as on first launch.
	 */
	private String defaultR1 = "10";	
	private String defaultR2 = "10";	
	private String defaultR3 = "10";	
	private String defaultR4 = "10";	
	private String defaultRf = "30";	
	private String defaultRg = "10";	


	/**
	 * The default rails of +15 and -15 satisfy the rule in calculate that -Vcc must be below +Vcc.
	 */
	private String defaultVccPlus = "15";	
	private String defaultVccMinus = "-15";	

	private String defaultV1 = "1";	
	private String defaultV2 = "1";	
	private String defaultV3 = "1";	
	private String defaultV4 = "1";	

	/**
	 * Empty so the output field stays blank until a result, or a saved result, exists.
	 */
	private String defaultOutput = "";	




	public opamp_summing_calc() {
		super();
	}

	/**
	 * Empties every input field and the output voltage text; the gain field, the output unit label
	 * and all spinner selections keep their current state.
	 */
	public final void clearInputs(){
		inputR1.setText("");
		inputR2.setText("");
		inputR3.setText("");
		inputR4.setText("");
		inputRf.setText("");
		inputRg.setText("");
		inputVccPlus.setText("");
		inputVccMinus.setText("");
		inputV1.setText("");
		inputV2.setText("");
		inputV3.setText("");
		inputV4.setText("");
		outputVoltage.setText("");
	}




	/**
	 * Reads, validates, converts and solves in one pass and writes results straight into the
	 * views. Early exits (bad rail order, an empty field, a parse error) show a toast and leave
	 * the output fields as they were.
	 */
	public final void calculate() {

		//output number formats           
		DecimalFormat df4digit = new DecimalFormat("#.####"); 
		DecimalFormat df4digit_s = new DecimalFormat("#.##"); 
		// dfsci4 keeps at most three mantissa decimals with the exponent after E, so 22000 formats
		// as 2.2E4; df4digit shows up to four decimals with no trailing zeros.
		DecimalFormat dfsci4 = new DecimalFormat("#.###E0");      
		DecimalFormat dfsci4_s = new DecimalFormat("#.##E0");

		circuit = new SummingCircuit();                                              // create new summing circuit object 
		// One rounder is reused for all resistors and its result is read from its rounded field,
		// so each read must directly follow its own round call.
		ESeriesRounder roundval = new ESeriesRounder();


		// A single centered long toast is reused for every message; each path sets its text before
		// showing it.
		Toast toast = Toast.makeText(this, "Hello", Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);

		// Unit names and factors are parallel arrays: the spinner text found at index i converts
		// with the factor at index i.
		String[] unit_list = getResources().getStringArray(R.array.unit_U2);
		String[] factor_list = getResources().getStringArray(R.array.unit_U2_d);

		// Every spinner is compared against every entry, so a spinner's factor comes from the last
		// entry whose text matches.
		for (int i=0; i<unit_list.length; i++) {		
			if (spinnerV1Unit.getSelectedItem().equals(unit_list[i])) {
				v1Factor = Double.parseDouble(factor_list[i]);      
			}		
			if (spinnerV2Unit.getSelectedItem().equals(unit_list[i])) {
				v2Factor = Double.parseDouble(factor_list[i]);                          		
			}
			if (spinnerV3Unit.getSelectedItem().equals(unit_list[i])) {
				v3Factor = Double.parseDouble(factor_list[i]);                          		
			}

			if (spinnerV4Unit.getSelectedItem().equals(unit_list[i])) {
				v4Factor = Double.parseDouble(factor_list[i]);                          		
			}

		}//end of for

		// The same parallel-array lookup for the six resistor spinners, which onCreate filled from
		// this same unit_ohm array, so their texts can match.
		String[] unit_listR = getResources().getStringArray(R.array.unit_ohm);
		String[] factor_listR = getResources().getStringArray(R.array.unit_ohm_d);

		for (int i=0; i<unit_listR.length; i++) {		
			if (spinnerR1Unit.getSelectedItem().equals(unit_listR[i])) {
				r1Factor = Double.parseDouble(factor_listR[i]);    		    			
			}		
			if (spinnerR2Unit.getSelectedItem().equals(unit_listR[i])) {
				r2Factor = Double.parseDouble(factor_listR[i]);                       		    			
			}
			if (spinnerR3Unit.getSelectedItem().equals(unit_listR[i])) {
				r3Factor = Double.parseDouble(factor_listR[i]);                       		    			
			}
			if (spinnerR4Unit.getSelectedItem().equals(unit_listR[i])) {
				r4Factor = Double.parseDouble(factor_listR[i]);                       		    			
			}


			if (spinnerRfUnit.getSelectedItem().equals(unit_listR[i])) {
				rfFactor = Double.parseDouble(factor_listR[i]);  		
			}		


			if (spinnerRgUnit.getSelectedItem().equals(unit_listR[i])) {
				rgFactor = Double.parseDouble(factor_listR[i]);                       		    			
			}


		}//end of for


		// E-serie check
		String[] unit_listE = getResources().getStringArray(R.array.E_series);
		// Factor strings are parsed as double and then cast, so a string such as "24.0" yields
		// series 24.
		String[] factor_listE = getResources().getStringArray(R.array.E_series_d);
		String[] factor_listE2 = getResources().getStringArray(R.array.E_series_d2);

		for (int i=0; i<unit_listE.length; i++) {		
			if (spinnerESeries.getSelectedItem().equals(unit_listE[i])) {
				eSeriesValue = (int)Double.parseDouble(factor_listE[i]);                          		
			}

		}


		//clipped flag false
		outputClipped = false;

		// Starts valid; only the rail-order check below can clear it.
		inputValid = true;

		//check if vcc minus is not lower than vcc plus
		if ((inputVccMinus.getText().length() !=0) & !inputVccMinus.getText().equals(" ") & (inputVccPlus.getText().length() !=0) & !inputVccPlus.getText().equals(" ")){
			// Rails are parsed here only to compare them. A parse error shows the fill-in message
			// and ends the call before anything else is computed.
			try {
			circuit.vccMinus = new Double(inputVccMinus.getText().toString());
			circuit.vccPlus = new Double(inputVccPlus.getText().toString());
			} catch (NumberFormatException e) {
				toast.setText(fillInMessage);
				toast.show();
				return;
			}
			// Equal rails are rejected too. For example, -Vcc = 15 with +Vcc = 12 fails: the
			// message is shown and the block below is skipped.
			if (circuit.vccMinus >= circuit.vccPlus){
				toast.setText("-Vcc must be lower than +Vcc!");
				toast.show();		
				inputValid = false;
			}
		}//end of if text fields are not empty		


		// If either rail field was blank, the check above did not run, and the emptiness test
		// below then reports the fill-in message instead.
		if (inputValid==true){			


			// All twelve input fields must be non-empty. Because the operator is &, every operand
			// is evaluated rather than stopping at the first false one.
			if ((inputVccPlus.getText().length() !=0) & !inputVccPlus.getText().equals(" ") & (inputVccMinus.getText().length() !=0) & !inputVccMinus.getText().equals(" ") &
					(inputR1.getText().length() !=0) & !inputR1.getText().equals(" ") & (inputR2.getText().length() !=0) & !inputR2.getText().equals(" ") & 
					(inputR3.getText().length() !=0) & !inputR3.getText().equals(" ") & (inputR4.getText().length() !=0) & !inputR4.getText().equals(" ") & 
					(inputV1.getText().length() !=0) & !inputV1.getText().equals(" ") & (inputV2.getText().length() !=0) & !inputV2.getText().equals(" ") & 
					(inputV3.getText().length() !=0) & !inputV3.getText().equals(" ") & (inputV4.getText().length() !=0) & !inputV4.getText().equals(" ") & 
					(inputRf.getText().length() !=0) & !inputRf.getText().equals(" ") &
					(inputRg.getText().length() !=0) & !inputRg.getText().equals(" ")){


				// Voltages and resistors are scaled to base units while the rails are taken as
				// typed. Example: if R1 reads 4.7 and r1Factor is 1000, circuit.r1 becomes 4700.
				try {
				circuit.v1 = new Double(inputV1.getText().toString())*v1Factor; 
				circuit.v2 = new Double(inputV2.getText().toString())*v2Factor; 
				circuit.v3 = new Double(inputV3.getText().toString())*v3Factor; 
				circuit.v4 = new Double(inputV4.getText().toString())*v4Factor; 

				circuit.vccMinus = new Double(inputVccMinus.getText().toString());
				circuit.vccPlus = new Double(inputVccPlus.getText().toString());
				circuit.r1 = new Double(inputR1.getText().toString())*r1Factor;
				circuit.r2 = new Double(inputR2.getText().toString())*r2Factor;
				circuit.r3 = new Double(inputR3.getText().toString())*r3Factor;
				circuit.r4 = new Double(inputR4.getText().toString())*r4Factor;
				circuit.rf = new Double(inputRf.getText().toString())*rfFactor;
				circuit.rg = new Double(inputRg.getText().toString())*rgFactor;
				} catch (NumberFormatException e) {
					toast.setText(fillInMessage);
					toast.show();
					return;
				}


				//calc E-series value if selected


				if (eSeriesValue > 0) { 

					// Only R1–R4 and Rf go through the rounder; Rg keeps its typed value, scaled
					// by its unit factor.
					roundval.round(circuit.r1,eSeriesValue);
					circuit.r1 = roundval.rounded;		

					roundval.round(circuit.r2,eSeriesValue);
					circuit.r2 = roundval.rounded;		

					roundval.round(circuit.r3,eSeriesValue);
					circuit.r3 = roundval.rounded;		

					roundval.round(circuit.r4,eSeriesValue);
					circuit.r4 = roundval.rounded;		

					roundval.round(circuit.rf,eSeriesValue);
					circuit.rf = roundval.rounded;		



					//set input field values
					if (((circuit.r1/r1Factor < 10000 & circuit.r1/r1Factor > 0.0001) | circuit.r1/r1Factor == 0)) { 
						// Each value is divided by its factor to show it back in the entry unit.
						// The text is plain with up to four decimals when strictly between 0.0001
						// and 10000 or exactly zero, and scientific otherwise; for example, 22000
						// with factor 1 is not below 10000 and shows as 2.2E4.
						inputR1.setText(df4digit.format(circuit.r1/r1Factor).replace(",", ".")); 
					} else {        				
						// Replacing a comma with a dot keeps a dot decimal separator where the
						// locale makes DecimalFormat write a comma, so the text still parses with
						// new Double on the next run.
						inputR1.setText(dfsci4.format(circuit.r1/r1Factor).replace(",", "."));  
					}

					if (((circuit.r2/r2Factor < 10000 & circuit.r2/r2Factor > 0.0001) | circuit.r2/r2Factor == 0)) { 
						inputR2.setText(df4digit.format(circuit.r2/r2Factor).replace(",", ".")); 
					} else {        				
						inputR2.setText(dfsci4.format(circuit.r2/r2Factor).replace(",", "."));  
					}

					if (((circuit.r3/r3Factor < 10000 & circuit.r3/r3Factor > 0.0001) | circuit.r3/r3Factor == 0)) { 
						inputR3.setText(df4digit.format(circuit.r3/r3Factor).replace(",", ".")); 
					} else {        				
						inputR3.setText(dfsci4.format(circuit.r3/r3Factor).replace(",", "."));  
					}

					if (((circuit.r4/r4Factor < 10000 & circuit.r4/r4Factor > 0.0001) | circuit.r4/r4Factor == 0)) { 
						inputR4.setText(df4digit.format(circuit.r4/r4Factor).replace(",", ".")); 
					} else {        				
						inputR4.setText(dfsci4.format(circuit.r4/r4Factor).replace(",", "."));  
					}

					if (((circuit.rf/rfFactor < 10000 & circuit.rf/rfFactor > 0.0001) | circuit.rf/rfFactor == 0)) { 
						inputRf.setText(df4digit.format(circuit.rf/rfFactor).replace(",", ".")); 
					} else {        				
						inputRf.setText(dfsci4.format(circuit.rf/rfFactor).replace(",", "."));  
					}

					if (((circuit.rg/rgFactor < 10000 & circuit.rg/rgFactor > 0.0001) | circuit.rg/rgFactor == 0)) { 
						// Rg is reformatted by the same rule even though it was not rounded, so
						// its text can change form; for example, 10000 with factor 1 becomes 1E4.
						inputRg.setText(df4digit.format(circuit.rg/rgFactor).replace(",", ".")); 
					} else {        				
						inputRg.setText(dfsci4.format(circuit.rg/rgFactor).replace(",", "."));  
					}

				}//calc E series value


				//solve summing circuit
				if (!circuit.solve()){
					// A failed solve only warns. The code below still reads circuit.output and
					// circuit.gain and writes them to the screen.
					toast.setText("No solution!");
					toast.show();		
				}//end of if no solution possible

				// The output unit is chosen from the same voltage unit arrays that the input
				// spinners use.
				String[] unit_list_opamp = getResources().getStringArray(R.array.unit_U2);
				String[] factor_list_opamp = getResources().getStringArray(R.array.unit_U2_d);

				//set to default value before test
				outputUnitText = unit_list_opamp[0];
				// Index 0 remains the choice when |output| is below every factor.
				outputUnitFactor = Double.parseDouble(factor_list_opamp[0]);
				outputUnitLabel.setText(outputUnitText);


				// The loop keeps the last entry whose factor does not exceed |output|, so it picks
				// the largest fitting unit only when the factors ascend. Example: with factors
				// 0.001 and 1, an output of 0.25 selects 0.001 and displays 250.
				for (int i=0; i<unit_list_opamp.length; i++) {		
					if (Math.abs(circuit.output) >= Double.parseDouble(factor_list_opamp[i]))
					{
						outputUnitText = unit_list_opamp[i];
						outputUnitFactor = Double.parseDouble(factor_list_opamp[i]);
						outputUnitLabel.setText(outputUnitText);
					}//if output >= factor
				}//end of for



				// Output clipping
				if (circuit.output >= circuit.vccPlus) {
					// Clipping happens after the unit was chosen, so the unit reflects the
					// unclipped value. Reaching a rail exactly also counts: an output of 20 with
					// +Vcc 15 is shown as 15 in red.
					circuit.output = circuit.vccPlus;
					outputClipped = true;
				}
				if (circuit.output <= circuit.vccMinus) {
					circuit.output = circuit.vccMinus;
					outputClipped = true;
				}

				//color voltage box red if clipping otherwise display in black                   
				if (outputClipped == true){
					outputVoltage.setTextColor(Color.RED);
				} else {
					outputVoltage.setTextColor(Color.BLACK);
				}



				// The output always uses the plain four-decimal format, never scientific, unlike
				// the resistor and gain fields.
				outputVoltage.setText(df4digit.format((circuit.output)/outputUnitFactor).replace(",", "."));		


				// Gain is shown unscaled and unclipped. It is plain when 0.001 < |gain| < 1000 or
				// exactly zero, and scientific otherwise; for example, 2500 becomes 2.5E3.
				if ((Math.abs(circuit.gain) < 1000 & Math.abs(circuit.gain) > 0.001) | circuit.gain == 0)                		{
					outputGain.setText(df4digit.format(circuit.gain).replace(",", "."));
				} else {        				
					outputGain.setText(dfsci4.format(circuit.gain).replace(",", "."));  
				}




			}//end if text fields are not empty
			else {
				// Reached when any of the twelve required fields is empty.
				toast.setText(fillInMessage);
				toast.show();
			}
		}//end if input valid
	}//end calculate method


	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, or they find no views.
		setContentView(R.layout.opamp_summing);  
		// The action-bar up arrow is enabled only from API 14; pressing it finishes this activity
		// in onOptionsItemSelected.
		if (Build.VERSION.SDK_INT >= 14) {getActionBar().setDisplayHomeAsUpEnabled(true);}
		// Preference file names and the fill-in text come from string resources and must be loaded
		// before onPause or calculate use them.
		defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
		prefFileName = getResources().getString(R.string.PREF_FILE_NAME);
		fillInMessage = getResources().getString(R.string.FILL_IN_TEXT);

		// get references to all the objects in inputfields
		inputR1 = (EditText) findViewById(R.id.opamp_summing_R1);
		inputR2 = (EditText) findViewById(R.id.opamp_summing_R2);
		inputR3 = (EditText) findViewById(R.id.opamp_summing_R3);
		inputR4 = (EditText) findViewById(R.id.opamp_summing_R4);
		inputRf = (EditText) findViewById(R.id.opamp_summing_Rf);
		inputRg = (EditText) findViewById(R.id.opamp_summing_Rg);

		inputVccPlus = (EditText) findViewById(R.id.opamp_summing_Vcc_p);
		inputVccMinus = (EditText) findViewById(R.id.opamp_summing_Vcc_n);

		inputV1 = (EditText) findViewById(R.id.opamp_summing_V1);
		inputV2 = (EditText) findViewById(R.id.opamp_summing_V2);
		inputV3 = (EditText) findViewById(R.id.opamp_summing_V3);
		inputV4 = (EditText) findViewById(R.id.opamp_summing_V4);
		outputVoltage = (EditText) findViewById(R.id.opamp_summing_Vout);
		outputGain = (EditText) findViewById(R.id.opamp_summing_gain1);

		//numeric keypad input on the voltage fields when the application asks for it
		if (((global_var) this.getApplication()).isAmazonLegacy()) {
			// Only the supply and input voltage fields get the 12-key raw input type; the resistor
			// fields keep whatever input type they already have.
			inputVccPlus.setRawInputType(Configuration.KEYBOARD_12KEY);
			inputVccMinus.setRawInputType(Configuration.KEYBOARD_12KEY);
			inputV1.setRawInputType(Configuration.KEYBOARD_12KEY);
			inputV2.setRawInputType(Configuration.KEYBOARD_12KEY);
			inputV3.setRawInputType(Configuration.KEYBOARD_12KEY);
			inputV4.setRawInputType(Configuration.KEYBOARD_12KEY);
		}

		// Label holding the unit text of the displayed output voltage; it is also saved and
		// restored as text.
		outputUnitLabel = (TextView) findViewById(R.id.opamp_summing_Vout_);


		spinnerR1Unit = (Spinner) findViewById(R.id.opamp_summing_spinner_R1);
		spinnerR2Unit = (Spinner) findViewById(R.id.opamp_summing_spinner_R2);
		spinnerR3Unit = (Spinner) findViewById(R.id.opamp_summing_spinner_R3);
		spinnerR4Unit = (Spinner) findViewById(R.id.opamp_summing_spinner_R4);
		spinnerRfUnit = (Spinner) findViewById(R.id.opamp_summing_spinner_Rf);
		spinnerRgUnit = (Spinner) findViewById(R.id.opamp_summing_spinner_Rg);
		spinnerV1Unit = (Spinner) findViewById(R.id.opamp_summing_spinner_V1);
		spinnerV2Unit = (Spinner) findViewById(R.id.opamp_summing_spinner_V2);
		spinnerV3Unit = (Spinner) findViewById(R.id.opamp_summing_spinner_V3);
		spinnerV4Unit = (Spinner) findViewById(R.id.opamp_summing_spinner_V4);
		spinnerESeries = (Spinner) findViewById(R.id.opamp_summing_spinner_Eserie);




		// set spinnerselection 
		ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(
				this, R.array.unit_ohm, R.layout.spinnerlayout);
		// Each spinner gets its own adapter built from the array that calculate matches against.
		// Default positions are 2 for resistors, 1 for voltages and 0 for the E-series.
		adapter2.setDropDownViewResource(R.layout.spinner_item);
		spinnerR2Unit.setAdapter(adapter2); 
		spinnerR2Unit.setSelection(2); //set default unit 

		ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(
				this, R.array.unit_ohm, R.layout.spinnerlayout);
		adapter1.setDropDownViewResource(R.layout.spinner_item);
		spinnerR1Unit.setAdapter(adapter1); 
		spinnerR1Unit.setSelection(2); //set default unit 

		ArrayAdapter<CharSequence> adapter3 = ArrayAdapter.createFromResource(
				this, R.array.unit_ohm, R.layout.spinnerlayout);
		adapter3.setDropDownViewResource(R.layout.spinner_item);
		spinnerR3Unit.setAdapter(adapter3); 
		spinnerR3Unit.setSelection(2); //set default unit 

		ArrayAdapter<CharSequence> adapter4 = ArrayAdapter.createFromResource(
				this, R.array.unit_ohm, R.layout.spinnerlayout);
		adapter4.setDropDownViewResource(R.layout.spinner_item);
		spinnerR4Unit.setAdapter(adapter4); 
		spinnerR4Unit.setSelection(2); //set default unit

		ArrayAdapter<CharSequence> adapterEseries = ArrayAdapter.createFromResource(
				this, R.array.E_series, R.layout.spinnerlayout);
		adapterEseries.setDropDownViewResource(R.layout.spinner_item);
		spinnerESeries.setAdapter(adapterEseries); 
		spinnerESeries.setSelection(0); //set default


		//V1 unit
		ArrayAdapter<CharSequence> adapterV1Unit = ArrayAdapter.createFromResource(
				this, R.array.unit_U2, R.layout.spinnerlayout);
		adapterV1Unit.setDropDownViewResource(R.layout.spinner_item);
		spinnerV1Unit.setAdapter(adapterV1Unit); 
		spinnerV1Unit.setSelection(1); //set default unit

		//V2 unit
		ArrayAdapter<CharSequence> adapterV2Unit = ArrayAdapter.createFromResource(
				this, R.array.unit_U2, R.layout.spinnerlayout);
		adapterV2Unit.setDropDownViewResource(R.layout.spinner_item);
		spinnerV2Unit.setAdapter(adapterV2Unit); 
		spinnerV2Unit.setSelection(1); //set default unit

		ArrayAdapter<CharSequence> adapterRf = ArrayAdapter.createFromResource(
				this, R.array.unit_ohm, R.layout.spinnerlayout);
		adapterRf.setDropDownViewResource(R.layout.spinner_item);
		spinnerRfUnit.setAdapter(adapterRf); 
		spinnerRfUnit.setSelection(2); //set default unit

		//V3 unit
		ArrayAdapter<CharSequence> adapterV3Unit = ArrayAdapter.createFromResource(
				this, R.array.unit_U2, R.layout.spinnerlayout);
		adapterV3Unit.setDropDownViewResource(R.layout.spinner_item);
		spinnerV3Unit.setAdapter(adapterV3Unit); 
		spinnerV3Unit.setSelection(1); //set default unit

		//V4 unit
		ArrayAdapter<CharSequence> adapterV4Unit = ArrayAdapter.createFromResource(
				this, R.array.unit_U2, R.layout.spinnerlayout);
		adapterV4Unit.setDropDownViewResource(R.layout.spinner_item);
		spinnerV4Unit.setAdapter(adapterV4Unit); 
		spinnerV4Unit.setSelection(1); //set default unit


		//Rg unit
		ArrayAdapter<CharSequence> adapterRg = ArrayAdapter.createFromResource(
				this, R.array.unit_ohm, R.layout.spinnerlayout);
		adapterRg.setDropDownViewResource(R.layout.spinner_item);
		spinnerRgUnit.setAdapter(adapterRg); 
		spinnerRgUnit.setSelection(2); //set default unit






		// set event for clear
		Button button = (Button)findViewById(R.id.button_clear);

		// Both buttons use separate listener classes that receive this activity.
		button.setOnClickListener(new OpampSummingClearClickListener(this));


		// set event for calculate
		button = (Button)findViewById(R.id.button_opamp_summing);

		button.setOnClickListener(new OpampSummingHideKeyboardListener(this));


		// Defaults are written first and then overwritten by the stored values below, which fall
		// back to the same defaults.
		inputR1.setText(defaultR1);
		inputR2.setText(defaultR2);
		inputR3.setText(defaultR3);
		inputR4.setText(defaultR4);
		inputRf.setText(defaultRf);
		inputRg.setText(defaultRg);


		inputVccPlus.setText(defaultVccPlus);
		inputVccMinus.setText(defaultVccMinus);

		outputVoltage.setText(defaultOutput);

		inputV1.setText(defaultV1);
		inputV2.setText(defaultV2);
		inputV3.setText(defaultV3);
		inputV4.setText(defaultV4);

		// load parms from shared preferences

		SharedPreferences settings = getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
		// The working preference file restores the previous session; each key here matches one
		// written in onPause.
		inputR1.setText(settings.getString("opamp_summing_R1", defaultR1));
		inputR2.setText(settings.getString("opamp_summing_R2", defaultR2));
		inputR3.setText(settings.getString("opamp_summing_R3", defaultR3));
		inputR4.setText(settings.getString("opamp_summing_R4", defaultR4));
		inputRf.setText(settings.getString("opamp_summing_Rf", defaultRf));
		inputRg.setText(settings.getString("opamp_summing_Rg", defaultRg));


		// The output unit text defaults to V when no saved label exists.
		outputUnitLabel.setText(settings.getString("opamp_summing_Vout_", "V"));


		inputVccPlus.setText(settings.getString("opamp_summing_Vcc_p", defaultVccPlus));
		inputVccMinus.setText(settings.getString("opamp_summing_Vcc_n", defaultVccMinus));
		inputV1.setText(settings.getString("opamp_summing_V1", defaultV1));
		inputV2.setText(settings.getString("opamp_summing_V2", defaultV2));
		inputV3.setText(settings.getString("opamp_summing_V3", defaultV3));
		inputV4.setText(settings.getString("opamp_summing_V4", defaultV4));

		// The last shown output is restored as text only; its red clipping color is not stored, so
		// it returns in the field's normal color.
		outputVoltage.setText(settings.getString("opamp_summing_Vout", defaultOutput));




		// The resistor, voltage and E-series unit spinners are restored.
		spinnerR1Unit.setSelection(settings.getInt("opamp_summing_spinner_R1", 2));
		// Selections are restored only after setAdapter, since a position only refers to an item
		// once an adapter is set; the fallbacks match the default positions above.
		spinnerR2Unit.setSelection(settings.getInt("opamp_summing_spinner_R2", 2));
		spinnerR3Unit.setSelection(settings.getInt("opamp_summing_spinner_R3", 2));
		spinnerR4Unit.setSelection(settings.getInt("opamp_summing_spinner_R4", 2));
		spinnerRfUnit.setSelection(settings.getInt("opamp_summing_spinner_Rf", 2)); 
		spinnerRgUnit.setSelection(settings.getInt("opamp_summing_spinner_Rg", 2)); 

		spinnerV1Unit.setSelection(settings.getInt("opamp_summing_spinner_V1", 1));
		spinnerV2Unit.setSelection(settings.getInt("opamp_summing_spinner_V2", 1)); 
		spinnerV3Unit.setSelection(settings.getInt("opamp_summing_spinner_V3", 1)); 
		spinnerV4Unit.setSelection(settings.getInt("opamp_summing_spinner_V4", 1)); 
		spinnerESeries.setSelection(settings.getInt("opamp_summing_spinner_Eserie", 0)); 


	}   

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);          

		MenuInflater inflater = getMenuInflater();
		// Inflates the menu whose items are handled in onOptionsItemSelected.
		inflater.inflate(R.menu.clear_help_default_menu, menu);

		return true;
	}



	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		SharedPreferences settings;
		SharedPreferences.Editor editor;
		boolean menuhandled;

		switch (item.getItemId()) {
		case android.R.id.home:
			// The action-bar home arrow closes this screen.
			finish();
			menuhandled = true;
			break;
		case R.id.help:
			startActivity(new Intent(this, opamp_summing_help.class));                
			menuhandled = true;
			break;          	                       
		case R.id.Reset_Default:                 
			// load default parms from shared preferences                                              
			settings = getSharedPreferences(defaultFileName, Context.MODE_PRIVATE);                   


			// Reset reads the default file, not the working one. Keys and fallbacks match
			// onCreate, so a default file that was never saved gives the built-in defaults.
			spinnerR1Unit.setSelection(settings.getInt("opamp_summing_spinner_R1", 2));
			spinnerR2Unit.setSelection(settings.getInt("opamp_summing_spinner_R2", 2));
			spinnerR3Unit.setSelection(settings.getInt("opamp_summing_spinner_R3", 2));
			spinnerR4Unit.setSelection(settings.getInt("opamp_summing_spinner_R4", 2));
			inputR1.setText(settings.getString("opamp_summing_R1", defaultR1));
			inputR2.setText(settings.getString("opamp_summing_R2", defaultR2));
			inputR3.setText(settings.getString("opamp_summing_R3", defaultR3));
			inputR4.setText(settings.getString("opamp_summing_R4", defaultR4));
			inputRf.setText(settings.getString("opamp_summing_Rf", defaultRf));
			inputRg.setText(settings.getString("opamp_summing_Rg", defaultRg));


			inputVccPlus.setText(settings.getString("opamp_summing_Vcc_p", defaultVccPlus));
			inputVccMinus.setText(settings.getString("opamp_summing_Vcc_n", defaultVccMinus));
			inputV1.setText(settings.getString("opamp_summing_V1", defaultV1));
			inputV2.setText(settings.getString("opamp_summing_V2", defaultV2));
			inputV3.setText(settings.getString("opamp_summing_V3", defaultV3));
			inputV4.setText(settings.getString("opamp_summing_V4", defaultV4));

			outputVoltage.setText(settings.getString("opamp_summing_Vout", defaultOutput));
			outputUnitLabel.setText(settings.getString("opamp_summing_Vout_", "V"));


			spinnerRfUnit.setSelection(settings.getInt("opamp_summing_spinner_Rf", 2)); 
			spinnerRgUnit.setSelection(settings.getInt("opamp_summing_spinner_Rg", 2)); 
			spinnerV1Unit.setSelection(settings.getInt("opamp_summing_spinner_V1", 1)); 
			spinnerV2Unit.setSelection(settings.getInt("opamp_summing_spinner_V2", 1)); 
			spinnerV3Unit.setSelection(settings.getInt("opamp_summing_spinner_V3", 1)); 
			spinnerV4Unit.setSelection(settings.getInt("opamp_summing_spinner_V4", 1)); 
			spinnerESeries.setSelection(settings.getInt("opamp_summing_spinner_Eserie", 0)); 




			menuhandled = true;
			break;                                                             
		case R.id.Save_Default:                                               
			// store default parms in shared preferences                                              
			settings = getSharedPreferences(defaultFileName, Context.MODE_PRIVATE);                   
			// Save copies the current screen into the default file under the same keys that
			// onCreate and onPause use for the working file.
			editor = settings.edit();
			editor.putInt("opamp_summing_spinner_R1", spinnerR1Unit.getSelectedItemPosition());
			editor.putInt("opamp_summing_spinner_R2", spinnerR2Unit.getSelectedItemPosition());
			editor.putInt("opamp_summing_spinner_R3", spinnerR3Unit.getSelectedItemPosition());
			editor.putInt("opamp_summing_spinner_R4", spinnerR4Unit.getSelectedItemPosition());

			editor.putString("opamp_summing_R1", inputR1.getText().toString());
			editor.putString("opamp_summing_R2", inputR2.getText().toString());
			editor.putString("opamp_summing_R3", inputR3.getText().toString());
			editor.putString("opamp_summing_R4", inputR4.getText().toString());
			editor.putString("opamp_summing_Rf", inputRf.getText().toString());
			editor.putString("opamp_summing_Rg", inputRg.getText().toString());
			editor.putString("opamp_summing_Vcc_p", inputVccPlus.getText().toString());
			editor.putString("opamp_summing_Vcc_n", inputVccMinus.getText().toString());
			editor.putString("opamp_summing_V1", inputV1.getText().toString());
			editor.putString("opamp_summing_V2", inputV2.getText().toString());
			editor.putString("opamp_summing_V3", inputV3.getText().toString());
			editor.putString("opamp_summing_V4", inputV4.getText().toString());

			editor.putString("opamp_summing_Vout", outputVoltage.getText().toString());
			editor.putString("opamp_summing_Vout_", outputUnitLabel.getText().toString());



			editor.putInt("opamp_summing_spinner_Rf", spinnerRfUnit.getSelectedItemPosition());
			editor.putInt("opamp_summing_spinner_Rg", spinnerRgUnit.getSelectedItemPosition());      
			editor.putInt("opamp_summing_spinner_V1", spinnerV1Unit.getSelectedItemPosition());
			editor.putInt("opamp_summing_spinner_V2", spinnerV2Unit.getSelectedItemPosition());
			editor.putInt("opamp_summing_spinner_V3", spinnerV3Unit.getSelectedItemPosition());     
			editor.putInt("opamp_summing_spinner_V4", spinnerV4Unit.getSelectedItemPosition());
			editor.putInt("opamp_summing_spinner_Eserie", spinnerESeries.getSelectedItemPosition());

			// commit writes the values synchronously before the menu handler returns.
			editor.commit();
			menuhandled = true;
			break;                                                                                              
		default:
			// Items not handled here are passed to the framework.
			menuhandled = super.onOptionsItemSelected(item); 
			break;
		}
		return menuhandled;		
	}


	@Override
	protected void onPause() {

		super.onPause();
		// Store in preferences
		SharedPreferences settings = getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
		// Writes the full screen state to the working file on every pause, so the next onCreate
		// can restore it.
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt("opamp_summing_spinner_R1", spinnerR1Unit.getSelectedItemPosition());
		editor.putInt("opamp_summing_spinner_R2", spinnerR2Unit.getSelectedItemPosition());
		editor.putInt("opamp_summing_spinner_R3", spinnerR3Unit.getSelectedItemPosition());
		editor.putInt("opamp_summing_spinner_R4", spinnerR4Unit.getSelectedItemPosition());

		editor.putString("opamp_summing_R1", inputR1.getText().toString());
		editor.putString("opamp_summing_R2", inputR2.getText().toString());
		editor.putString("opamp_summing_R3", inputR3.getText().toString());
		editor.putString("opamp_summing_R4", inputR4.getText().toString());
		editor.putString("opamp_summing_Rf", inputRf.getText().toString());
		editor.putString("opamp_summing_Rg", inputRg.getText().toString());

		editor.putString("opamp_summing_Vcc_p", inputVccPlus.getText().toString());
		editor.putString("opamp_summing_Vcc_n", inputVccMinus.getText().toString());


		editor.putString("opamp_summing_V1", inputV1.getText().toString());
		editor.putString("opamp_summing_V2", inputV2.getText().toString());
		editor.putString("opamp_summing_V3", inputV3.getText().toString());
		editor.putString("opamp_summing_V4", inputV4.getText().toString());

		editor.putString("opamp_summing_Vout", outputVoltage.getText().toString());
		editor.putString("opamp_summing_Vout_", outputUnitLabel.getText().toString());

		editor.putInt("opamp_summing_spinner_Rf", spinnerRfUnit.getSelectedItemPosition());
		editor.putInt("opamp_summing_spinner_Rg", spinnerRgUnit.getSelectedItemPosition());      
		editor.putInt("opamp_summing_spinner_V1", spinnerV1Unit.getSelectedItemPosition());
		editor.putInt("opamp_summing_spinner_V2", spinnerV2Unit.getSelectedItemPosition());
		editor.putInt("opamp_summing_spinner_V3", spinnerV3Unit.getSelectedItemPosition());
		editor.putInt("opamp_summing_spinner_V4", spinnerV4Unit.getSelectedItemPosition());	
		editor.putInt("opamp_summing_spinner_Eserie", spinnerESeries.getSelectedItemPosition());	


		editor.commit();  

	} 


}
