/*
 * Works out the equivalent value of up to six resistors, inductors or capacitors wired in series
 * or in parallel, and keeps the screen's inputs between visits. onCreate finds the views and
 * attaches unit spinners. It then reloads the saved texts, modes and spinner positions, and calls
 * applyComponentType so the unit lists and labels match the component type. calculate reads the
 * text fields, scales each value by the factor found for its spinner, and sums either the values
 * or their reciprocals. It writes the formatted result to the output field. The two string fields
 * runMode and compMode are shared state that almost every method branches on, and onPause and the
 * options menu write that state to SharedPreferences.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;

/**
 * Screen state lives in instance fields: six input rows and one output row, each with an edit
 * field, a unit spinner and a label, plus the scale factors and intermediate values that calculate
 * fills in.
 */
public class series_parallel_calc extends Activity {
	
	/** Declaration of fields  **/
	EditText inputField1;
	/**
	 * The six input fields hold the component values as typed, and outputField shows the formatted
	 * result; onPause saves the output text along with the inputs.
	 */
	private EditText inputField2, inputField3, inputField4, inputField5, inputField6, outputField;
		
	/** Declaration of textviews **/
	private TextView label1, label2, label3, label4, label5, label6, outputLabel;
	
	/** Declaration of spinners **/ 
	private Spinner unitSpinner1, unitSpinner2, unitSpinner3, unitSpinner4, unitSpinner5, unitSpinner6, outputUnitSpinner;
		
	/** Declaration of Image view field - used for title image  */
	ImageView titleImage;

	/** Declaration of scale fields **/
	private double unit1Scale = 1.000, unit2Scale = 1.000, unit3Scale = 1.000, unit4Scale = 1.000,  unit5Scale = 1.000, unit6Scale = 1.000, outputScale = 1.000;
	/**
	 * Component values after multiplying by their unit scale, so all six are in the same base unit
	 * before summing; resultValue is in that base unit too until it is divided by outputScale for
	 * display.
	 */
	private double comp1Value, comp2Value, comp3Value, comp4Value, comp5Value, comp6Value, resultValue;
	/**
	 * Reciprocals of the component values: 0 for an empty optional field, so it adds nothing to
	 * the sum, and 1e+20 for a zero or negative value.
	 */
	private double comp1Conductance, comp2Conductance, comp3Conductance, comp4Conductance, comp5Conductance, comp6Conductance;
	
	/**
	 * calculate and the title-image code test only for "series"; any other value, including the
	 * "parallel" set by the menu, takes the parallel branch.
	 */
	public String runMode = "series"; //Set initial run mode to "series"
	/**
	 * Expected values are "R", "L" and "C"; each branch in this class tests one of them with
	 * equals, so any other string matches no branch.
	 */
	public String compMode = "R";  //Set initial component value to "Resistor"
	/**
	 * Filled from a string resource in onCreate before any preference access; onPause,
	 * restoreSpinnerPositions and saveSpinnerPositions open the file by this name.
	 */
	public String preferencesName;  //Name of SharedPreferences backup file
	public String defaultFileName;  //Name of SharedPreferences default backup file
	public String fillInText;
	
	/** Default string values for set-up components */
	private String defaultValue1 = "100";
	private String defaultValue2 = "100";
	private String defaultValue3 = "100";
	private String defaultValue4 = "100";
	private String defaultValue5 = "100";
	private String defaultValue6 = "100";
	
	/**
	 * Switches the seven spinners to the unit list for the given component type and relabels the
	 * rows, e.g. "R1".."R6" and "R". Every spinner gets a freshly built adapter, which drops its
	 * current choice. Call it before restoring spinner positions, because a saved position is an
	 * index into the list attached here. A mode other than R, L or C leaves the spinners and
	 * labels unchanged.
	 */
	final void applyComponentType(String compMode)
	{
		// Resistor units come from the unit_ohm2 array; the output spinner is preset to position
		// 1.
		if (compMode.equals("R"))
		{
			ArrayAdapter <CharSequence> unitOhmSpinnerAdapter1 = ArrayAdapter.createFromResource(this, R.array.unit_ohm2, R.layout.spinnerlayout);
			unitOhmSpinnerAdapter1.setDropDownViewResource(R.layout.spinner_item);
			unitSpinner1.setAdapter(unitOhmSpinnerAdapter1);
			
			ArrayAdapter <CharSequence> unitOhmSpinnerAdapter2 = ArrayAdapter.createFromResource(this, R.array.unit_ohm2, R.layout.spinnerlayout);
			unitOhmSpinnerAdapter2.setDropDownViewResource(R.layout.spinner_item);
			unitSpinner2.setAdapter(unitOhmSpinnerAdapter2);
			
			ArrayAdapter <CharSequence> unitOhmSpinnerAdapter3 = ArrayAdapter.createFromResource(this, R.array.unit_ohm2, R.layout.spinnerlayout);
			unitOhmSpinnerAdapter3.setDropDownViewResource(R.layout.spinner_item);
			unitSpinner3.setAdapter(unitOhmSpinnerAdapter3);
			
			ArrayAdapter <CharSequence> unitOhmSpinnerAdapter4 = ArrayAdapter.createFromResource(this, R.array.unit_ohm2, R.layout.spinnerlayout);
			unitOhmSpinnerAdapter4.setDropDownViewResource(R.layout.spinner_item);			
			unitSpinner4.setAdapter(unitOhmSpinnerAdapter4);
			
			ArrayAdapter <CharSequence> unitOhmSpinnerAdapter5 = ArrayAdapter.createFromResource(this, R.array.unit_ohm2, R.layout.spinnerlayout);
			unitOhmSpinnerAdapter5.setDropDownViewResource(R.layout.spinner_item);
			unitSpinner5.setAdapter(unitOhmSpinnerAdapter5);
			
			ArrayAdapter <CharSequence> unitOhmSpinnerAdapter6 = ArrayAdapter.createFromResource(this, R.array.unit_ohm2, R.layout.spinnerlayout);
			unitOhmSpinnerAdapter6.setDropDownViewResource(R.layout.spinner_item);
			unitSpinner6.setAdapter(unitOhmSpinnerAdapter6);
			
			ArrayAdapter <CharSequence> unitOhmSpinnerAdapter7 = ArrayAdapter.createFromResource(this, R.array.unit_ohm2, R.layout.spinnerlayout);
			unitOhmSpinnerAdapter7.setDropDownViewResource(R.layout.spinner_item);
			outputUnitSpinner.setAdapter(unitOhmSpinnerAdapter7);
			// This preset is only a starting point; onCreate and Reset_Default select saved
			// positions right after this method returns.
			outputUnitSpinner.setSelection(1);
			
			label1.setText("R1");
			label2.setText("R2");
			label3.setText("R3");	
			label4.setText("R4");
			label5.setText("R5");
			label6.setText("R6");
					
			outputLabel.setText("R");				
		}	
		// Inductor units come from unit_ind, with the output spinner again preset to position 1.
		if (compMode.equals("L"))
		{
			ArrayAdapter <CharSequence> unitIndSpinnerAdapter1 = ArrayAdapter.createFromResource(this, R.array.unit_ind, R.layout.spinnerlayout);
			unitIndSpinnerAdapter1.setDropDownViewResource(R.layout.spinner_item);
			unitSpinner1.setAdapter(unitIndSpinnerAdapter1);
			
			ArrayAdapter <CharSequence> unitIndSpinnerAdapter2 = ArrayAdapter.createFromResource(this, R.array.unit_ind, R.layout.spinnerlayout);
			unitIndSpinnerAdapter2.setDropDownViewResource(R.layout.spinner_item);
			unitSpinner2.setAdapter(unitIndSpinnerAdapter1);
			
			ArrayAdapter <CharSequence> unitIndSpinnerAdapter3 = ArrayAdapter.createFromResource(this, R.array.unit_ind, R.layout.spinnerlayout);
			unitIndSpinnerAdapter3.setDropDownViewResource(R.layout.spinner_item);
			unitSpinner3.setAdapter(unitIndSpinnerAdapter3);
			
			ArrayAdapter <CharSequence> unitIndSpinnerAdapter4 = ArrayAdapter.createFromResource(this, R.array.unit_ind, R.layout.spinnerlayout);
			unitIndSpinnerAdapter4.setDropDownViewResource(R.layout.spinner_item);
			unitSpinner4.setAdapter(unitIndSpinnerAdapter4);
			
			ArrayAdapter <CharSequence> unitIndSpinnerAdapter5 = ArrayAdapter.createFromResource(this, R.array.unit_ind, R.layout.spinnerlayout);
			unitIndSpinnerAdapter5.setDropDownViewResource(R.layout.spinner_item);
			unitSpinner5.setAdapter(unitIndSpinnerAdapter5);
			
			ArrayAdapter <CharSequence> unitIndSpinnerAdapter6 = ArrayAdapter.createFromResource(this, R.array.unit_ind, R.layout.spinnerlayout);
			unitIndSpinnerAdapter6.setDropDownViewResource(R.layout.spinner_item);
			unitSpinner6.setAdapter(unitIndSpinnerAdapter6);
			
			ArrayAdapter <CharSequence> unitIndSpinnerAdapter7 = ArrayAdapter.createFromResource(this, R.array.unit_ind, R.layout.spinnerlayout);
			unitIndSpinnerAdapter7.setDropDownViewResource(R.layout.spinner_item);
			outputUnitSpinner.setAdapter(unitIndSpinnerAdapter7);
			outputUnitSpinner.setSelection(1);
			
			label1.setText("L1");
			label2.setText("L2");
			label3.setText("L3");	
			label4.setText("L4");
			label5.setText("L5");
			label6.setText("L6");
						
			outputLabel.setText("L");		
		}		
		// Capacitor units come from unit_cap; here input spinner 1, rather than the output
		// spinner, is preset to position 1.
		if (compMode.equals("C"))
		{
			ArrayAdapter <CharSequence> unitCapSpinnerAdapter1 = ArrayAdapter.createFromResource(this, R.array.unit_cap, R.layout.spinnerlayout);
			unitCapSpinnerAdapter1.setDropDownViewResource(R.layout.spinner_item);
			unitSpinner1.setAdapter(unitCapSpinnerAdapter1);
			unitSpinner1.setSelection(1);
			
			ArrayAdapter <CharSequence> unitCapSpinnerAdapter2 = ArrayAdapter.createFromResource(this, R.array.unit_cap, R.layout.spinnerlayout);
			unitCapSpinnerAdapter2.setDropDownViewResource(R.layout.spinner_item);
			unitSpinner2.setAdapter(unitCapSpinnerAdapter1);
			
			ArrayAdapter <CharSequence> unitCapSpinnerAdapter3 = ArrayAdapter.createFromResource(this, R.array.unit_cap, R.layout.spinnerlayout);
			unitCapSpinnerAdapter3.setDropDownViewResource(R.layout.spinner_item);
			unitSpinner3.setAdapter(unitCapSpinnerAdapter3);
			
			ArrayAdapter <CharSequence> unitCapSpinnerAdapter4 = ArrayAdapter.createFromResource(this, R.array.unit_cap, R.layout.spinnerlayout);
			unitCapSpinnerAdapter4.setDropDownViewResource(R.layout.spinner_item);
			unitSpinner4.setAdapter(unitCapSpinnerAdapter4);
			
			ArrayAdapter <CharSequence> unitCapSpinnerAdapter5 = ArrayAdapter.createFromResource(this, R.array.unit_cap, R.layout.spinnerlayout);
			unitCapSpinnerAdapter5.setDropDownViewResource(R.layout.spinner_item);
			unitSpinner5.setAdapter(unitCapSpinnerAdapter5);
			
			ArrayAdapter <CharSequence> unitCapSpinnerAdapter6 = ArrayAdapter.createFromResource(this, R.array.unit_cap, R.layout.spinnerlayout);
			unitCapSpinnerAdapter6.setDropDownViewResource(R.layout.spinner_item);
			unitSpinner6.setAdapter(unitCapSpinnerAdapter6);
			
			ArrayAdapter <CharSequence> unitCapSpinnerAdapter7 = ArrayAdapter.createFromResource(this, R.array.unit_cap, R.layout.spinnerlayout);
			unitCapSpinnerAdapter7.setDropDownViewResource(R.layout.spinner_item);
			outputUnitSpinner.setAdapter(unitCapSpinnerAdapter7);
			
			// Labels switch to C1..C6 so the row captions follow the selected component type.
			label1.setText("C1");
			label2.setText("C2");
			label3.setText("C3");	
			label4.setText("C4");
			label5.setText("C5");
			label6.setText("C6");
						
			outputLabel.setText("C");	
		}	
	}	

	/**
	 * Selects the saved unit position on each spinner for the current component type, reading keys
	 * with an R, L or C infix, such as series_parallel_spinner_L3. When a key is missing it falls
	 * back to position 0 for resistors and 1 for inductors and capacitors. Run it only after
	 * applyComponentType has attached the matching unit list.
	 */
	public final void restoreSpinnerPositions()
	{	
		SharedPreferences preferences = getSharedPreferences(preferencesName,MODE_PRIVATE);
		
		if (compMode.equals("R"))
		{
			unitSpinner1.setSelection(preferences.getInt("series_parallel_spinner_R1", 0));
			unitSpinner2.setSelection(preferences.getInt("series_parallel_spinner_R2", 0));
			unitSpinner3.setSelection(preferences.getInt("series_parallel_spinner_R3", 0));
			unitSpinner4.setSelection(preferences.getInt("series_parallel_spinner_R4", 0));
			unitSpinner5.setSelection(preferences.getInt("series_parallel_spinner_R5", 0));
			unitSpinner6.setSelection(preferences.getInt("series_parallel_spinner_R6", 0));
			outputUnitSpinner.setSelection(preferences.getInt("series_parallel_spinner_Rout", 0));
		}	
		if (compMode.equals("L"))
		{
			unitSpinner1.setSelection(preferences.getInt("series_parallel_spinner_L1", 1));
			unitSpinner2.setSelection(preferences.getInt("series_parallel_spinner_L2", 1));
			unitSpinner3.setSelection(preferences.getInt("series_parallel_spinner_L3", 1));
			unitSpinner4.setSelection(preferences.getInt("series_parallel_spinner_L4", 1));
			unitSpinner5.setSelection(preferences.getInt("series_parallel_spinner_L5", 1));
			unitSpinner6.setSelection(preferences.getInt("series_parallel_spinner_L6", 1));
			outputUnitSpinner.setSelection(preferences.getInt("series_parallel_spinner_Lout", 1));
		}	
		if (compMode.equals("C"))
		{
			unitSpinner1.setSelection(preferences.getInt("series_parallel_spinner_C1", 1));
			unitSpinner2.setSelection(preferences.getInt("series_parallel_spinner_C2", 1));
			unitSpinner3.setSelection(preferences.getInt("series_parallel_spinner_C3", 1));
			unitSpinner4.setSelection(preferences.getInt("series_parallel_spinner_C4", 1));
			unitSpinner5.setSelection(preferences.getInt("series_parallel_spinner_C5", 1));
			unitSpinner6.setSelection(preferences.getInt("series_parallel_spinner_C6", 1));
			outputUnitSpinner.setSelection(preferences.getInt("series_parallel_spinner_Cout", 1));			
		}		
	}
	
	/**
	 * Stores the current spinner positions under the keys for the active component type only, so
	 * positions saved earlier for the other two types stay in the file untouched.
	 */
	public final void saveSpinnerPositions()
	{
		SharedPreferences preferences = getSharedPreferences(preferencesName,MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		
		if (compMode.equals("R"))
		{
			editor.putInt("series_parallel_spinner_R1", unitSpinner1.getSelectedItemPosition());
			editor.putInt("series_parallel_spinner_R2", unitSpinner2.getSelectedItemPosition());
			editor.putInt("series_parallel_spinner_R3", unitSpinner3.getSelectedItemPosition());
			editor.putInt("series_parallel_spinner_R4", unitSpinner4.getSelectedItemPosition());
			editor.putInt("series_parallel_spinner_R5", unitSpinner5.getSelectedItemPosition());
			editor.putInt("series_parallel_spinner_R6", unitSpinner6.getSelectedItemPosition());
			editor.putInt("series_parallel_spinner_Rout", outputUnitSpinner.getSelectedItemPosition());
		}	
		if (compMode.equals("L"))
		{
			editor.putInt("series_parallel_spinner_L1", unitSpinner1.getSelectedItemPosition());
			editor.putInt("series_parallel_spinner_L2", unitSpinner2.getSelectedItemPosition());
			editor.putInt("series_parallel_spinner_L3", unitSpinner3.getSelectedItemPosition());
			editor.putInt("series_parallel_spinner_L4", unitSpinner4.getSelectedItemPosition());
			editor.putInt("series_parallel_spinner_L5", unitSpinner5.getSelectedItemPosition());
			editor.putInt("series_parallel_spinner_L6", unitSpinner6.getSelectedItemPosition());
			editor.putInt("series_parallel_spinner_Lout", outputUnitSpinner.getSelectedItemPosition());
		}	
		if (compMode.equals("C"))
		{
			editor.putInt("series_parallel_spinner_C1", unitSpinner1.getSelectedItemPosition());
			editor.putInt("series_parallel_spinner_C2", unitSpinner2.getSelectedItemPosition());
			editor.putInt("series_parallel_spinner_C3", unitSpinner3.getSelectedItemPosition());
			editor.putInt("series_parallel_spinner_C4", unitSpinner4.getSelectedItemPosition());
			editor.putInt("series_parallel_spinner_C5", unitSpinner5.getSelectedItemPosition());
			editor.putInt("series_parallel_spinner_C6", unitSpinner6.getSelectedItemPosition());
			editor.putInt("series_parallel_spinner_Cout", outputUnitSpinner.getSelectedItemPosition());
		}
			
		// commit writes synchronously and returns when the write has finished.
		editor.commit();	
	}	
	
	/**
	 * Empties all six inputs and the output; spinners, runMode and compMode keep their state.
	 */
	public final void clearFields()
	{
		inputField1.setText("");
		inputField2.setText("");
		inputField3.setText("");
		inputField4.setText("");
		inputField5.setText("");
		inputField6.setText("");
		outputField.setText("");
	}
	
	/**
	 * Computes the equivalent component and shows it. It first finds a scale factor for each of
	 * the seven spinners, then reads and scales the inputs and sums values and reciprocals. It
	 * picks the sum or the reciprocal sum from runMode and compMode, and formats the result in the
	 * output unit. Fields 1 and 2 are required and fields 3 to 6 are optional. An unparsable
	 * number anywhere ends the method with a toast and leaves the output field unchanged.
	 */
	public final void calculate()
	{   	
		// df prints at most four fraction digits with no trailing zeros, e.g. 50.0 becomes "50"
		// and 33.333333 becomes "33.3333"; dfe prints the same mantissa with an exponent, e.g.
		// 25000000 becomes "2.5E7".
		DecimalFormat df = new DecimalFormat("#.####");
		DecimalFormat dfe = new DecimalFormat("#.####E0");
    	
		//--Toast--//		
		Toast message = Toast.makeText(this, "Hello", Toast.LENGTH_LONG);
		// One centred long toast is built up front, and each error path replaces its text before
		// showing it.
		message.setGravity(Gravity.CENTER, 0, 0);
		//--Toast--//
    	
		/* Spinner unit scale lookup */
		
		if (compMode.equals("R"))
		{
			// Each spinner's selected item is compared by equals against the names in unit_ohm.
			// The match at index i takes the numeric string at the same index of unit_ohm_d as its
			// factor, so the two arrays must stay the same length and order. Double.parseDouble
			// throws if a factor string is not a number.
			final String[] arrayofunits = getResources().getStringArray(R.array.unit_ohm);
			final String[] arrayofDunits = getResources().getStringArray(R.array.unit_ohm_d);
						
			// Every name is checked against all seven spinners in one pass. A spinner whose
			// selected text matches no name keeps the scale from an earlier call, or 1.0 on the
			// first call.
			for (int i=0; i <arrayofunits.length; i++)
			{	
				if (unitSpinner1.getSelectedItem().equals(arrayofunits[i]))
					unit1Scale = Double.parseDouble(arrayofDunits[i]);
				if (unitSpinner2.getSelectedItem().equals(arrayofunits[i]))
					unit2Scale = Double.parseDouble(arrayofDunits[i]);
				if (unitSpinner3.getSelectedItem().equals(arrayofunits[i]))
					unit3Scale = Double.parseDouble(arrayofDunits[i]);	
				if (unitSpinner4.getSelectedItem().equals(arrayofunits[i]))
					unit4Scale = Double.parseDouble(arrayofDunits[i]);
				if (unitSpinner5.getSelectedItem().equals(arrayofunits[i]))
					unit5Scale = Double.parseDouble(arrayofDunits[i]);
				if (unitSpinner6.getSelectedItem().equals(arrayofunits[i]))
					unit6Scale = Double.parseDouble(arrayofDunits[i]);
				if (outputUnitSpinner.getSelectedItem().equals(arrayofunits[i]))
					outputScale = Double.parseDouble(arrayofDunits[i]);
			}	
		}
		
		// Same lookup for inductors, pairing the names in unit_ind with the factors in unit_ind_d.
		if (compMode.equals("L"))
		{
			final String[] arrayofunits = getResources().getStringArray(R.array.unit_ind);
			final String[] arrayofDunits = getResources().getStringArray(R.array.unit_ind_d);
						
			for (int i=0; i <arrayofunits.length; i++)
			{	
				if (unitSpinner1.getSelectedItem().equals(arrayofunits[i]))
					unit1Scale = Double.parseDouble(arrayofDunits[i]);
				if (unitSpinner2.getSelectedItem().equals(arrayofunits[i]))
					unit2Scale = Double.parseDouble(arrayofDunits[i]);
				if (unitSpinner3.getSelectedItem().equals(arrayofunits[i]))
					unit3Scale = Double.parseDouble(arrayofDunits[i]);	
				if (unitSpinner4.getSelectedItem().equals(arrayofunits[i]))
					unit4Scale = Double.parseDouble(arrayofDunits[i]);
				if (unitSpinner5.getSelectedItem().equals(arrayofunits[i]))
					unit5Scale = Double.parseDouble(arrayofDunits[i]);
				if (unitSpinner6.getSelectedItem().equals(arrayofunits[i]))
					unit6Scale = Double.parseDouble(arrayofDunits[i]);
				if (outputUnitSpinner.getSelectedItem().equals(arrayofunits[i]))
					outputScale = Double.parseDouble(arrayofDunits[i]);
			}				
		}
		
		// Same lookup for capacitors, pairing the names in unit_cap with the factors in
		// unit_cap_d.
		if (compMode.equals("C"))
		{
			final String[] arrayofunits = getResources().getStringArray(R.array.unit_cap);
			final String[] arrayofDunits = getResources().getStringArray(R.array.unit_cap_d);
						
			for (int i=0; i <arrayofunits.length; i++)
			{	
				if (unitSpinner1.getSelectedItem().equals(arrayofunits[i]))
					unit1Scale = Double.parseDouble(arrayofDunits[i]);
				if (unitSpinner2.getSelectedItem().equals(arrayofunits[i]))
					unit2Scale = Double.parseDouble(arrayofDunits[i]);
				if (unitSpinner3.getSelectedItem().equals(arrayofunits[i]))
					unit3Scale = Double.parseDouble(arrayofDunits[i]);	
				if (unitSpinner4.getSelectedItem().equals(arrayofunits[i]))
					unit4Scale = Double.parseDouble(arrayofDunits[i]);
				if (unitSpinner5.getSelectedItem().equals(arrayofunits[i]))
					unit5Scale = Double.parseDouble(arrayofDunits[i]);
				if (unitSpinner6.getSelectedItem().equals(arrayofunits[i]))
					unit6Scale = Double.parseDouble(arrayofDunits[i]);
				if (outputUnitSpinner.getSelectedItem().equals(arrayofunits[i]))
					outputScale = Double.parseDouble(arrayofDunits[i]);
			}		
			
		}
		
		//Check the text fields for input. 
		//At least component 1 & 2 need to have values. 
		//If not all components has a value, make sure the rest of the components get the value of zero
				
		try {
		// Both of the first two fields need text; otherwise nothing is computed and the "first two
		// components" toast is shown instead.
		if (inputField1.getText().length() != 0 && !inputField1.getText().equals(" ")&& inputField2.getText().length() != 0 && !inputField2.getText().equals(" "))
		{ // Values are accepted from the input fields
			
			// The typed number is multiplied by the scale found for its spinner, so values are
			// stored in base units; a non-numeric entry makes new Double throw
			// NumberFormatException, which is caught at the end of this method.
			comp1Value = (new Double(inputField1.getText().toString()))*unit1Scale;
			comp2Value = (new Double(inputField2.getText().toString()))*unit2Scale;

			// A non-positive value gets a very large conductance instead of an infinite one
			if (comp1Value > 0)
			{
				// For example, 100 ohms with scale 1.0 gives a conductance of 0.01.
				comp1Conductance = (1/comp1Value);				
			}
			else
			{
				comp1Conductance = 1e+20; 
			}	
			if (comp2Value > 0)
			{
				comp2Conductance = (1/comp2Value);				
			}
			else
			{
				comp2Conductance = 1e+20; 
			}
			
			// Optional field: with text it is scaled and inverted like the first two, and when
			// empty both its value and its conductance are 0, so it drops out of either sum.
			if (inputField3.getText().length() != 0 && !inputField3.getText().equals(" ")) // Field is not empty
			{
				comp3Value = (new Double(inputField3.getText().toString()))*unit3Scale;
				if (comp3Value > 0)
				{
					comp3Conductance = (1/comp3Value);				
				}
				else
				{
					comp3Conductance = 1e+20; 
				}
			}
			else
			{
				// Resetting to zero here is needed because the fields keep values from an earlier
				// call, and a cleared field must not contribute its old value.
				comp3Value = (double)0;
				comp3Conductance = 0;
			}
			if (inputField4.getText().length() != 0 && !inputField4.getText().equals(" ")) // Field is not empty
			{
				comp4Value = (new Double(inputField4.getText().toString()))*unit4Scale;
				if (comp4Value > 0)
				{
					comp4Conductance = (1/comp4Value);				
				}
				else
				{
					comp4Conductance = 1e+20; 
				}
			}
			else
			{
				comp4Value = (double)0;
				comp4Conductance = 0;
			}
			
			if (inputField5.getText().length() != 0 && !inputField5.getText().equals(" ")) // Field is not empty
			{
				comp5Value = (new Double(inputField5.getText().toString()))*unit5Scale;
				if (comp5Value > 0)
				{
					comp5Conductance = (1/comp5Value);				
				}
				else
				{
					comp5Conductance = 1e+20; 
				}
			}
			else
			{
				comp5Value = (double)0;
				comp5Conductance = 0;
			}
			
			if (inputField6.getText().length() != 0 && !inputField6.getText().equals(" ")) // Field is not empty
			{
				comp6Value = (new Double(inputField6.getText().toString()))*unit6Scale;
				if (comp6Value > 0)
				{
					comp6Conductance = (1/comp6Value);				
				}
				else
				{
					comp6Conductance = 1e+20; 
				}
			}
			else
			{
				comp6Value = (double)0;
				comp6Conductance = 0;
			}
							
		    // Calculate the result
			double SumValue = comp1Value + comp2Value + comp3Value + comp4Value + comp5Value + comp6Value;
		    double SumConductance = comp1Conductance + comp2Conductance + comp3Conductance + comp4Conductance + comp5Conductance + comp6Conductance;	
						
			//Resistance - Series
			// Sum [R1 R2..]
			// Inductance - Series
			// Sum [L1 L2..]
			//Capacitance - Series
			// 1/Sum [1/C1 1/C2..]
			
			//Resistance - Parallel
			// 1/Sum [1/R1 1/R2..]
			// Inductance - Parallel
			// 1/Sum [1/L1 1/L2..]
			//Capacitance - Parallel
			// Sum [C1 C2..]
								
			if (runMode.equals("series"))
			{
				// Resistors and inductors in series add directly, so the 100 + 100 example gives
				// 200.
				if (compMode.equals("R"))
				{
					resultValue = SumValue; 
				}
				if (compMode.equals("L"))
				{
					resultValue = SumValue; 
				}
				if (compMode.equals("C"))
				{
					// Capacitors in series combine by reciprocal sum, e.g. two equal values of 100
					// base units give 1/(0.01 + 0.01) = 50.
					resultValue = 1/SumConductance;
				}
			}	
			else
			{
				// Parallel branch: resistors and inductors use the reciprocal sum and capacitors
				// add directly, the reverse of the series rules.
				if (compMode.equals("R"))
				{
					// Two 100-ohm resistors in parallel give 1/0.02 = 50. If one of them is 0, its
					// conductance of 1e+20 brings the result down to about 1e-20.
					resultValue = 1/SumConductance; 
				}
				if (compMode.equals("L"))
				{
					resultValue = 1/SumConductance; 
				}
				if (compMode.equals("C"))
				{
					// Capacitors in parallel add, so 100 + 100 = 200 in the base unit.
					resultValue = SumValue;
				}	
			}
			// Output the value
			if ((resultValue/outputScale) < 1000000 && (resultValue/outputScale)>0.000001 || (resultValue/outputScale)==0) // value between 1e-6 and 1e6, or zero
        	{
				// Dividing by outputScale converts from the base unit to the chosen output unit.
				// For example, 200 base units with an output factor of 1000 shows "0.2". Results
				// in the open range 1e-6 to 1e6, or exactly zero, use plain notation. Negative
				// results fail the range test and fall through to scientific form.
				String tempValue = df.format(resultValue/outputScale);
				// DecimalFormat uses the default locale's symbols, so a comma decimal separator is
				// swapped for a dot and the output looks the same in every locale.
				tempValue = tempValue.replace(",",".");
				outputField.setText(tempValue);
        	}
        	else
        	{
        		// Results outside that range, such as the 1e-20 from a zero-valued parallel
        		// resistor, come out in exponent form, e.g. "1E-20".
        		String tempValue = dfe.format(resultValue/outputScale);
        		tempValue = tempValue.replace(",",".");
        		outputField.setText(tempValue);
        	}	
		}
		else{
			// Reached when field 1 or field 2 is empty; no values or results are changed on this
			// path.
			message.setText("Fill in a value for the first two components.");
			message.show();	
		}   		
		} catch (NumberFormatException e) {
			// new Double throws NumberFormatException for text such as "abc" or a lone "."; the
			// output field keeps its previous text.
			message.setText("Enter valid numbers in the component fields.");
			message.show();
		}
	}		
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Setup order matters here. The layout must be inflated before findViewById, and the
		// preference file names must be loaded before any preference access. The adapters must be
		// attached before saved spinner positions are selected.
		super.onCreate(savedInstanceState);
		// The action bar's Up arrow is enabled only on API level 14 or later; the
		// android.R.id.home case in onOptionsItemSelected answers it by finishing the activity.
		if (Build.VERSION.SDK_INT>=14)
		{
		getActionBar().setDisplayHomeAsUpEnabled(true);
		}
		setContentView(R.layout.serie_parallel);      
		
		// Two preference files are in play: the file named by PREF_FILE_NAME holds the last
		// session, and the file named by DEFAULT_FILE_NAME holds what the Save_Default menu item
		// stores.
		defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
	    preferencesName = getResources().getString(R.string.PREF_FILE_NAME);
	    fillInText = getResources().getString(R.string.FILL_IN_TEXT);
		
		//InputFields	
		inputField1 = (EditText) findViewById(R.id.series_parallel_R1);	
		inputField2 = (EditText) findViewById(R.id.series_parallel_R2);
		inputField3 = (EditText) findViewById(R.id.series_parallel_R3);
		inputField4 = (EditText) findViewById(R.id.series_parallel_R4);
		inputField5 = (EditText) findViewById(R.id.series_parallel_R5);
		inputField6 = (EditText) findViewById(R.id.series_parallel_R6);		
		outputField = (EditText) findViewById(R.id.series_parallel_Rout);
		
		//Spinners		
		unitSpinner1 = (Spinner) findViewById(R.id.series_parallel_spinner_R1);
		unitSpinner2 = (Spinner) findViewById(R.id.series_parallel_spinner_R2);
		unitSpinner3 = (Spinner) findViewById(R.id.series_parallel_spinner_R3);
		unitSpinner4 = (Spinner) findViewById(R.id.series_parallel_spinner_R4);
		unitSpinner5 = (Spinner) findViewById(R.id.series_parallel_spinner_R5);
		unitSpinner6 = (Spinner) findViewById(R.id.series_parallel_spinner_R6);
		outputUnitSpinner = (Spinner) findViewById(R.id.series_parallel_spinner_Rout);	
			
		//TextViews
		label1 = (TextView) findViewById(R.id._series_parallel_R1);
		label2 = (TextView) findViewById(R.id._series_parallel_R2);
		label3 = (TextView) findViewById(R.id._series_parallel_R3);
		label4 = (TextView) findViewById(R.id._series_parallel_R4);
		label5 = (TextView) findViewById(R.id._series_parallel_R5);
		label6 = (TextView) findViewById(R.id._series_parallel_R6);
		outputLabel = (TextView) findViewById(R.id.__series_parallel_Rout);
		
		//Title image
		titleImage = (ImageView) findViewById(R.id.title_serie_R);	
						
		//Adding an adapter to the spinner - unit_ohm
		ArrayAdapter <CharSequence> unitOhmSpinnerAdapter1 = ArrayAdapter.createFromResource(this, R.array.unit_ohm2, R.layout.spinnerlayout);
		unitOhmSpinnerAdapter1.setDropDownViewResource(R.layout.spinner_item);
		unitSpinner1.setAdapter(unitOhmSpinnerAdapter1);
		// These resistor adapters and their position-1 selections stay in effect only when the
		// saved mode matches none of R, L or C. Otherwise applyComponentType and the restore block
		// below replace them.
		unitSpinner1.setSelection(1);
		
		ArrayAdapter <CharSequence> unitOhmSpinnerAdapter2 = ArrayAdapter.createFromResource(this, R.array.unit_ohm2, R.layout.spinnerlayout);
		unitOhmSpinnerAdapter2.setDropDownViewResource(R.layout.spinner_item);
		unitSpinner2.setAdapter(unitOhmSpinnerAdapter2);
		unitSpinner2.setSelection(1);
		
		ArrayAdapter <CharSequence> unitOhmSpinnerAdapter3 = ArrayAdapter.createFromResource(this, R.array.unit_ohm2, R.layout.spinnerlayout);
		unitOhmSpinnerAdapter3.setDropDownViewResource(R.layout.spinner_item);
		unitSpinner3.setAdapter(unitOhmSpinnerAdapter3);
		unitSpinner3.setSelection(1);
		
		ArrayAdapter <CharSequence> unitOhmSpinnerAdapter4 = ArrayAdapter.createFromResource(this, R.array.unit_ohm2, R.layout.spinnerlayout);
		unitOhmSpinnerAdapter4.setDropDownViewResource(R.layout.spinner_item);
		unitSpinner4.setAdapter(unitOhmSpinnerAdapter4);
		unitSpinner4.setSelection(1);
		
		ArrayAdapter <CharSequence> unitOhmSpinnerAdapter5 = ArrayAdapter.createFromResource(this, R.array.unit_ohm2, R.layout.spinnerlayout);
		unitOhmSpinnerAdapter5.setDropDownViewResource(R.layout.spinner_item);
		unitSpinner5.setAdapter(unitOhmSpinnerAdapter5);
		unitSpinner5.setSelection(1);
		
		ArrayAdapter <CharSequence> unitOhmSpinnerAdapter6 = ArrayAdapter.createFromResource(this, R.array.unit_ohm2, R.layout.spinnerlayout);
		unitOhmSpinnerAdapter6.setDropDownViewResource(R.layout.spinner_item);
		unitSpinner6.setAdapter(unitOhmSpinnerAdapter6);
		unitSpinner6.setSelection(1);
		
		ArrayAdapter <CharSequence> unitOhmSpinnerAdapter7 = ArrayAdapter.createFromResource(this, R.array.unit_ohm2, R.layout.spinnerlayout);
		unitOhmSpinnerAdapter7.setDropDownViewResource(R.layout.spinner_item);
		outputUnitSpinner.setAdapter(unitOhmSpinnerAdapter7);
		outputUnitSpinner.setSelection(1);
			
		/** Add reset button listener */
		final Button clearbutton = (Button)  findViewById(R.id.button_clear);	
		// Each button gets a listener built with a reference to this activity.
		clearbutton.setOnClickListener(new SeriesParallelResetListener(this));

		/** Add resistor button listener */
		final Button Rbutton  = (Button)  findViewById(R.id.series_parallel_comp_R);	
		Rbutton.setOnClickListener(new SeriesParallelRClickListener(this));

		/** Add inductor button listener */
		final Button Lbutton  = (Button)  findViewById(R.id.series_parallel_comp_L);	
		Lbutton.setOnClickListener(new SeriesParallelLClickListener(this));
		
		/** Add capacitor button listener */
		final Button Cbutton  = (Button)  findViewById(R.id.series_parallel_comp_C);	
		Cbutton.setOnClickListener(new SeriesParallelCClickListener(this));
		
		/** Add calculate button listener */
		final Button calculateButton = (Button)  findViewById(R.id.series_parallel_calculate);
		calculateButton.setOnClickListener(new SeriesParallelKeyboardHideListener(this));  
		
		/** Set default values*/
		inputField1.setText(defaultValue1);
		// The saved session text loaded below replaces these, and they are used again there as
		// fallbacks when no text was saved.
		inputField2.setText(defaultValue2);
		
		/** Load saved settings*/
	
		SharedPreferences preferences = getSharedPreferences(preferencesName,MODE_PRIVATE);
		// The keys match the ones onPause writes, so the screen reopens with the last session's
		// texts, including the previous output.
		inputField1.setText(preferences.getString("series_parallel_R1", defaultValue1));
		inputField2.setText(preferences.getString("series_parallel_R2", defaultValue2));
		inputField3.setText(preferences.getString("series_parallel_R3", ""));
		inputField4.setText(preferences.getString("series_parallel_R4", ""));
		inputField5.setText(preferences.getString("series_parallel_R5", ""));
		inputField6.setText(preferences.getString("series_parallel_R6", ""));
		outputField.setText(preferences.getString("series_parallel_Rout", ""));
		// runMode and compMode must be restored before applyComponentType and the title and
		// spinner code, all of which branch on them.
		runMode = preferences.getString("run_mode", "series");
		compMode = preferences.getString("comp_mode", "R");
			
		// Attaching the unit lists here, before the restore block below, means each saved position
		// indexes into the list of the saved component type.
		applyComponentType(compMode); 
		
		// Update title image
		if (runMode.equals("series"))
		{
			if (compMode.equals("R"))
			{
				// The title image follows both the run mode and the component type, six images in
				// all.
				titleImage.setImageDrawable(getResources().getDrawable(R.drawable.title_serie_r));
			}	
			if (compMode.equals("L"))
			{	
				titleImage.setImageDrawable(getResources().getDrawable(R.drawable.title_serie_l));
			}	
			if (compMode.equals("C"))
			{	
				titleImage.setImageDrawable(getResources().getDrawable(R.drawable.title_serie_c));
			}	
		}	
		else
		{
			if (compMode.equals("R"))
			{
				titleImage.setImageDrawable(getResources().getDrawable(R.drawable.title_parallel_r));
			}	
			if (compMode.equals("L"))
			{	
				titleImage.setImageDrawable(getResources().getDrawable(R.drawable.title_parallel_l));
			}	
			if (compMode.equals("C"))
			{	
				titleImage.setImageDrawable(getResources().getDrawable(R.drawable.title_parallel_c));
			}	
		}	
		
		//#################################################
		//##### Load spinner properties from backup #########
		//#################################################
		if (compMode.equals("R"))
		{
			// Same lookup as restoreSpinnerPositions: keys for the current component type, with
			// fallback position 0 for resistors and 1 for inductors and capacitors.
			unitSpinner1.setSelection(preferences.getInt("series_parallel_spinner_R1", 0));
			unitSpinner2.setSelection(preferences.getInt("series_parallel_spinner_R2", 0));
			unitSpinner3.setSelection(preferences.getInt("series_parallel_spinner_R3", 0));
			unitSpinner4.setSelection(preferences.getInt("series_parallel_spinner_R4", 0));
			unitSpinner5.setSelection(preferences.getInt("series_parallel_spinner_R5", 0));
			unitSpinner6.setSelection(preferences.getInt("series_parallel_spinner_R6", 0));
			outputUnitSpinner.setSelection(preferences.getInt("series_parallel_spinner_Rout", 0));
		}	
		if (compMode.equals("L"))
		{
			unitSpinner1.setSelection(preferences.getInt("series_parallel_spinner_L1", 1));
			unitSpinner2.setSelection(preferences.getInt("series_parallel_spinner_L2", 1));
			unitSpinner3.setSelection(preferences.getInt("series_parallel_spinner_L3", 1));
			unitSpinner4.setSelection(preferences.getInt("series_parallel_spinner_L4", 1));
			unitSpinner5.setSelection(preferences.getInt("series_parallel_spinner_L5", 1));
			unitSpinner6.setSelection(preferences.getInt("series_parallel_spinner_L6", 1));
			outputUnitSpinner.setSelection(preferences.getInt("series_parallel_spinner_Lout", 1));
		}	
		if (compMode.equals("C"))
		{
			unitSpinner1.setSelection(preferences.getInt("series_parallel_spinner_C1", 1));
			unitSpinner2.setSelection(preferences.getInt("series_parallel_spinner_C2", 1));
			unitSpinner3.setSelection(preferences.getInt("series_parallel_spinner_C3", 1));
			unitSpinner4.setSelection(preferences.getInt("series_parallel_spinner_C4", 1));
			unitSpinner5.setSelection(preferences.getInt("series_parallel_spinner_C5", 1));
			unitSpinner6.setSelection(preferences.getInt("series_parallel_spinner_C6", 1));
			outputUnitSpinner.setSelection(preferences.getInt("series_parallel_spinner_Cout", 1));			
		}		
	}
	
	// Instantiating the Menu
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	 // Inflates the menu that offers the series and parallel choices, the reset and save of
	 // defaults, and help.
	 super.onCreateOptionsMenu(menu); 	
	  MenuInflater menuInflater = getMenuInflater();
	  menuInflater.inflate(R.menu.reverse_series_parallel_menu, menu);
	  
	  return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
    
		switch (item.getItemId()) {    
		// Choosing Series only updates the title image and runMode; the output field keeps its old
		// value until calculate runs again.
		case R.id.Series:		
			// Update title image
			if (compMode.equals("R"))
			{
				titleImage.setImageDrawable(getResources().getDrawable(R.drawable.title_serie_r));
			}	
			if (compMode.equals("L"))
			{	
				titleImage.setImageDrawable(getResources().getDrawable(R.drawable.title_serie_l));
			}	
			if (compMode.equals("C"))
			{	
				titleImage.setImageDrawable(getResources().getDrawable(R.drawable.title_serie_c));
			}			
			runMode = "series";
			return true;
    
		// Same as Series but sets "parallel", which calculate treats as the non-series branch.
		case R.id.Parallel:	
			// Update title image
			if (compMode.equals("R"))
			{
				titleImage.setImageDrawable(getResources().getDrawable(R.drawable.title_parallel_r));
			}	
			if (compMode.equals("L"))
			{	
				titleImage.setImageDrawable(getResources().getDrawable(R.drawable.title_parallel_l));
			}	
			if (compMode.equals("C"))
			{	
				titleImage.setImageDrawable(getResources().getDrawable(R.drawable.title_parallel_c));
			}	
			runMode = "parallel";
			return true; 
			
		// Reloads texts, modes and spinner positions from the defaults file rather than the
		// session file. The output is cleared because Save_Default stores no output text.
		case R.id.Reset_Default:	
			SharedPreferences preferences = getSharedPreferences(defaultFileName,MODE_PRIVATE);
			inputField1.setText(preferences.getString("series_parallel_R1", defaultValue1));
			inputField2.setText(preferences.getString("series_parallel_R2", defaultValue2));
			inputField3.setText(preferences.getString("series_parallel_R3", ""));
			inputField4.setText(preferences.getString("series_parallel_R4", ""));
			inputField5.setText(preferences.getString("series_parallel_R5", ""));
			inputField6.setText(preferences.getString("series_parallel_R6", ""));
			outputField.setText("");			
			runMode = preferences.getString("run_mode", "series");
			// Both modes come from the defaults file, and compMode must be set before
			// applyComponentType rebuilds the unit lists.
			compMode = preferences.getString("comp_mode", "R");
							
			this.applyComponentType(compMode);
			
			// Update title image
			if (runMode.equals("series"))
			{
				if (compMode.equals("R"))
				{
					titleImage.setImageDrawable(getResources().getDrawable(R.drawable.title_serie_r));
				}	
				if (compMode.equals("L"))
				{	
					titleImage.setImageDrawable(getResources().getDrawable(R.drawable.title_serie_l));
				}	
				if (compMode.equals("C"))
				{	
					titleImage.setImageDrawable(getResources().getDrawable(R.drawable.title_serie_c));
				}	
			}	
			else
			{
				if (compMode.equals("R"))
				{
					titleImage.setImageDrawable(getResources().getDrawable(R.drawable.title_parallel_r));
				}	
				if (compMode.equals("L"))
				{	
					titleImage.setImageDrawable(getResources().getDrawable(R.drawable.title_parallel_l));
				}	
				if (compMode.equals("C"))
				{	
					titleImage.setImageDrawable(getResources().getDrawable(R.drawable.title_parallel_c));
				}	
			}
			
			//#################################################
			//##### Load spinner properties from saved file ##
			//#################################################
			if (compMode.equals("R"))
			{
				// Positions are selected after applyComponentType so they index into the newly
				// attached list.
				unitSpinner1.setSelection(preferences.getInt("series_parallel_spinner_R1", 0));
				unitSpinner2.setSelection(preferences.getInt("series_parallel_spinner_R2", 0));
				unitSpinner3.setSelection(preferences.getInt("series_parallel_spinner_R3", 0));
				unitSpinner4.setSelection(preferences.getInt("series_parallel_spinner_R4", 0));
				unitSpinner5.setSelection(preferences.getInt("series_parallel_spinner_R5", 0));
				unitSpinner6.setSelection(preferences.getInt("series_parallel_spinner_R6", 0));
				outputUnitSpinner.setSelection(preferences.getInt("series_parallel_spinner_Rout", 0));
			}	
			
			if (compMode.equals("L"))
			{
				// For inductors this path falls back to position 0 when the defaults file has no
				// saved position.
				unitSpinner1.setSelection(preferences.getInt("series_parallel_spinner_L1", 0));
				unitSpinner2.setSelection(preferences.getInt("series_parallel_spinner_L2", 0));
				unitSpinner3.setSelection(preferences.getInt("series_parallel_spinner_L3", 0));
				unitSpinner4.setSelection(preferences.getInt("series_parallel_spinner_L4", 0));
				unitSpinner5.setSelection(preferences.getInt("series_parallel_spinner_L5", 0));
				unitSpinner6.setSelection(preferences.getInt("series_parallel_spinner_L6", 0));
				outputUnitSpinner.setSelection(preferences.getInt("series_parallel_spinner_Lout", 0));
			}	
			if (compMode.equals("C"))
			{
				unitSpinner1.setSelection(preferences.getInt("series_parallel_spinner_C1", 1));
				unitSpinner2.setSelection(preferences.getInt("series_parallel_spinner_C2", 1));
				unitSpinner3.setSelection(preferences.getInt("series_parallel_spinner_C3", 1));
				unitSpinner4.setSelection(preferences.getInt("series_parallel_spinner_C4", 1));
				unitSpinner5.setSelection(preferences.getInt("series_parallel_spinner_C5", 1));
				unitSpinner6.setSelection(preferences.getInt("series_parallel_spinner_C6", 1));
				outputUnitSpinner.setSelection(preferences.getInt("series_parallel_spinner_Cout", 1));			
			}					
			return true;          

		// Stores the six input texts, both modes and the active type's spinner positions in the
		// defaults file that Reset_Default reads. The output text is not stored.
		case R.id.Save_Default:	
			preferences = getSharedPreferences(defaultFileName,MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("series_parallel_R1",inputField1.getText().toString());
			editor.putString("series_parallel_R2",inputField2.getText().toString());
			editor.putString("series_parallel_R3",inputField3.getText().toString());
			editor.putString("series_parallel_R4",inputField4.getText().toString());
			editor.putString("series_parallel_R5",inputField5.getText().toString());
			editor.putString("series_parallel_R6",inputField6.getText().toString());			
			editor.putString("run_mode",runMode);
			editor.putString("comp_mode",compMode);
			
			//#################################################
			//##### Save spinner properties ################
			//#################################################
			if (compMode.equals("R"))
			{
				editor.putInt("series_parallel_spinner_R1", unitSpinner1.getSelectedItemPosition());
				editor.putInt("series_parallel_spinner_R2", unitSpinner2.getSelectedItemPosition());
				editor.putInt("series_parallel_spinner_R3", unitSpinner3.getSelectedItemPosition());
				editor.putInt("series_parallel_spinner_R4", unitSpinner4.getSelectedItemPosition());
				editor.putInt("series_parallel_spinner_R5", unitSpinner5.getSelectedItemPosition());
				editor.putInt("series_parallel_spinner_R6", unitSpinner6.getSelectedItemPosition());
				editor.putInt("series_parallel_spinner_Rout", outputUnitSpinner.getSelectedItemPosition());
			}	
			
			if (compMode.equals("L"))
			{
				editor.putInt("series_parallel_spinner_L1", unitSpinner1.getSelectedItemPosition());
				editor.putInt("series_parallel_spinner_L2", unitSpinner2.getSelectedItemPosition());
				editor.putInt("series_parallel_spinner_L3", unitSpinner3.getSelectedItemPosition());
				editor.putInt("series_parallel_spinner_L4", unitSpinner4.getSelectedItemPosition());
				editor.putInt("series_parallel_spinner_L5", unitSpinner5.getSelectedItemPosition());
				editor.putInt("series_parallel_spinner_L6", unitSpinner6.getSelectedItemPosition());
				editor.putInt("series_parallel_spinner_Lout", outputUnitSpinner.getSelectedItemPosition());
			}	
			
			if (compMode.equals("C"))
			{
				editor.putInt("series_parallel_spinner_C1", unitSpinner1.getSelectedItemPosition());
				editor.putInt("series_parallel_spinner_C2", unitSpinner2.getSelectedItemPosition());
				editor.putInt("series_parallel_spinner_C3", unitSpinner3.getSelectedItemPosition());
				editor.putInt("series_parallel_spinner_C4", unitSpinner4.getSelectedItemPosition());
				editor.putInt("series_parallel_spinner_C5", unitSpinner5.getSelectedItemPosition());
				editor.putInt("series_parallel_spinner_C6", unitSpinner6.getSelectedItemPosition());
				editor.putInt("series_parallel_spinner_Cout", outputUnitSpinner.getSelectedItemPosition());
			}
			
			editor.commit();
			return true;
 
		case R.id.help:	
			// Opens the help screen as a separate activity; this screen's state is saved by
			// onPause as it goes to the background.
			Intent i = new Intent(this, series_parallel_help.class);
			startActivity(i);
			
			return true;

		// Respond to the action bar's Up/Home button
	    case android.R.id.home:
	        // Up/Home closes the screen, and onPause still runs, so the session is saved.
	        finish();
	        return true;
			
		default:
			// Any other item is passed to the Activity's default handling.
			return super.onOptionsItemSelected(item);
		}	
		
	}  
	
	@Override
	protected void onPause() {
	    super.onPause();
	    
	    SharedPreferences preferences = getSharedPreferences(preferencesName,MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();

		editor.putString("series_parallel_R1",inputField1.getText().toString());
		editor.putString("series_parallel_R2",inputField2.getText().toString());
		editor.putString("series_parallel_R3",inputField3.getText().toString());
		editor.putString("series_parallel_R4",inputField4.getText().toString());
		editor.putString("series_parallel_R5",inputField5.getText().toString());
		editor.putString("series_parallel_R6",inputField6.getText().toString());
		// Unlike Save_Default, the session file also keeps the output text, which onCreate puts
		// back into the output field.
		editor.putString("series_parallel_Rout",outputField.getText().toString());
		editor.putString("run_mode",runMode);
		editor.putString("comp_mode",compMode);
		
		//#################################################
		//##### Save spinner properties #####################
		//#################################################
		if (compMode.equals("R"))
		{
			// Only the active component type's spinner keys are written, so positions saved for
			// the other types remain for when the user switches back.
			editor.putInt("series_parallel_spinner_R1", unitSpinner1.getSelectedItemPosition());
			editor.putInt("series_parallel_spinner_R2", unitSpinner2.getSelectedItemPosition());
			editor.putInt("series_parallel_spinner_R3", unitSpinner3.getSelectedItemPosition());
			editor.putInt("series_parallel_spinner_R4", unitSpinner4.getSelectedItemPosition());
			editor.putInt("series_parallel_spinner_R5", unitSpinner5.getSelectedItemPosition());
			editor.putInt("series_parallel_spinner_R6", unitSpinner6.getSelectedItemPosition());
			editor.putInt("series_parallel_spinner_Rout", outputUnitSpinner.getSelectedItemPosition());
		}	
		
		if (compMode.equals("L"))
		{
			editor.putInt("series_parallel_spinner_L1", unitSpinner1.getSelectedItemPosition());
			editor.putInt("series_parallel_spinner_L2", unitSpinner2.getSelectedItemPosition());
			editor.putInt("series_parallel_spinner_L3", unitSpinner3.getSelectedItemPosition());
			editor.putInt("series_parallel_spinner_L4", unitSpinner4.getSelectedItemPosition());
			editor.putInt("series_parallel_spinner_L5", unitSpinner5.getSelectedItemPosition());
			editor.putInt("series_parallel_spinner_L6", unitSpinner6.getSelectedItemPosition());
			editor.putInt("series_parallel_spinner_Lout", outputUnitSpinner.getSelectedItemPosition());
		}	
		
		if (compMode.equals("C"))
		{
			editor.putInt("series_parallel_spinner_C1", unitSpinner1.getSelectedItemPosition());
			editor.putInt("series_parallel_spinner_C2", unitSpinner2.getSelectedItemPosition());
			editor.putInt("series_parallel_spinner_C3", unitSpinner3.getSelectedItemPosition());
			editor.putInt("series_parallel_spinner_C4", unitSpinner4.getSelectedItemPosition());
			editor.putInt("series_parallel_spinner_C5", unitSpinner5.getSelectedItemPosition());
			editor.putInt("series_parallel_spinner_C6", unitSpinner6.getSelectedItemPosition());
			editor.putInt("series_parallel_spinner_Cout", outputUnitSpinner.getSelectedItemPosition());
		}
		
		// commit blocks until the write finishes, so the session is on disk before onPause
		// returns.
		editor.commit();	
	}
}
