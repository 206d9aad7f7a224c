/*
 * Activity that takes a target resistance and an E-series choice, searches for two standard values
 * R1 and R2, and shows them with their combined value and percent error. computeSeries combines
 * the pair as parallel resistors, 1/(1/R1+1/R2), and computeParallel as a series sum, R1+R2. Both
 * read the same widgets, keep intermediate values in instance fields and write into the R1, R2,
 * total and error fields. Both use the shared solver for E-series rounding and neighbour lookup,
 * reading its result fields right after each call. onCreate must run first to bind the views and
 * create the solver, while onPause and the menu store and restore the form through
 * SharedPreferences.
 */
package mwave.mwcalculator_pro;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;

public class reverse_series_parallel_calc extends Activity {
	
	EditText rinEdit;
	private EditText routEdit;
	private EditText foutEdit;
	private EditText r1Edit;
	private EditText r2Edit;
	private Spinner eSeriesSpinner;
	private TextView r1UnitLabel;
	private TextView r2UnitLabel;
	private TextView routUnitLabel;
	CheckBox r1CheckBox;
	TextView r1Title;
	private ImageView modeImage ;
	private Spinner rinUnitSpinner;
	/**
	 * Ohm multipliers for the input unit and for the R1 and R2 display units, parsed from
	 * unit_ohm_d; each keeps its last value when no unit name matches.
	 */
	private double inputUnitFactor=1;
	private double r1UnitFactor=1;
	private double r2UnitFactor=1;
	/**
	 * Working values of the search, in ohms: the current R1 candidate, its rounded partner, the
	 * chosen R1/R2 pair and their combined value. As fields they survive between calls, and the
	 * display code reads them after either compute method.
	 */
	private double searchValue;
	private double partnerValue;
	private double r1Value;
	private double r2Value;
	private double totalValue;
	/**
	 * Signed deviation of the combined value from the target, in percent.
	 */
	private double errorPercent;
	private double inverseInput;
	private String inputUnit = "";
	private String r1Unit = "";
	private String r2Unit = "";
	/**
	 * Shared solver created in onCreate; roundToSeries leaves its answer in roundedValue and
	 * findNeighbours in nextHigher and nextLower, so each result is read before the next call
	 * overwrites it.
	 */
	ResistorSolver solver;
	/**
	 * When it is false, or R1 is empty, the free searches begin at their fixed starting point
	 * instead of the R1 entry.
	 */
	boolean limitReached = false;
	/**
	 * Value taken from the selected E-series entry and passed to every solver call; it stays 1
	 * until a selection matches.
	 */
	private int eSeriesStep = 1;
	/**
	 * Set from the menu, restored from preferences and saved again; in this class it only chooses
	 * the title image.
	 */
	public String runMode = "series";
	Boolean parallelChecked = true;
	Boolean hasR1Input = true;
	Boolean inputValid = true;
	/**
	 * Shown in the input field before saved preferences are read, and used when no saved input
	 * exists.
	 */
	private String defaultInput = "230";

	public String prefsName;
	public String defaultPrefsName;
	public String fillInMessage;


	/**
	 * Empties the input, both resistor fields, the total and the error field; spinners, checkbox
	 * and unit labels keep their state.
	 */
	public void clearFields(){
		rinEdit.setText(""); 
		routEdit.setText("");
		foutEdit.setText("");
		r1Edit.setText("");
		r2Edit.setText("");
	}

	/**
	 * Chooses E-series R1 and R2 whose parallel combination 1/(1/R1+1/R2) is near the input value,
	 * then shows them. With showResult true, the fields are written only when the error is below
	 * 0.1 percent; otherwise they are written whatever the error.
	 */
	public void computeSeries(boolean showResult) {

		// minimize error procedure is as follows (R1 parallel to R2):
		// start R1 at the R1 input (if it's there) or at the E-series value above twice the target.
		// Then step R1 down the E-series as long as it stays above the target impedance,
		// round the R2 needed for the target to the E-series and keep the pair with the smallest error.
		DecimalFormat id=new DecimalFormat("#.####");
		// id formats values between 1e-6 and 1e6, and this exponent form is used outside that
		// range, e.g. 25000000 shows as 2.5E7.
		DecimalFormat ie=new DecimalFormat("#.####E0");
		// This local solver only carries targetValue in ohms; all rounding goes through the shared
		// solver field.
		ResistorSolver calculator=new ResistorSolver();
		// Starts far above any real ratio, so the first tested pair with a finite error is kept.
		double previousError = 1e20; 
		double searchStep=0;
		String t="Hello";
		// One toast is reused for every message; the placeholder text is replaced before it is
		// shown.
		Toast m = Toast.makeText(this, t, Toast.LENGTH_LONG);
		m.setGravity(Gravity.CENTER, 0, 0);

		// Read E-series
		final String[] eSeriesStrings = getResources().getStringArray(R.array.E_series2);
		final String[] eSeries_d = getResources().getStringArray(R.array.E_series2_d);
		// E_series2 names and E_series2_d numbers are parallel arrays, so the spinner text is
		// matched by position to get eSeriesStep.
		for (int b = 0; b < eSeriesStrings.length; b = b + 1) {
			if(eSeriesSpinner.getSelectedItem().equals(eSeriesStrings[b])){
				eSeriesStep = (int) Double.parseDouble(eSeries_d[b]); 
			}
		}
		//read input units
		final String[] unit_ohm = getResources().getStringArray(R.array.unit_ohm);
		final String[] unit_ohm_d = getResources().getStringArray(R.array.unit_ohm_d);
		// r1UnitFactor comes from the R1 unit label, which an earlier result set, so a number
		// typed into R1 is read in the unit displayed beside it.
		for (int a = 0; a < unit_ohm.length; a = a + 1) {
			//this next if statement is not very robust.
			if(rinUnitSpinner.getSelectedItem().equals(unit_ohm[a])){
				inputUnitFactor = Double.parseDouble(unit_ohm_d[a]);
				inputUnit = unit_ohm[a];
			} 
			if(r1UnitLabel.getText().toString().equals(unit_ohm[a])){
				r1UnitFactor = Double.parseDouble(unit_ohm_d[a]);
			}
		}      
		parallelChecked = true;        
		hasR1Input = true;   
		// An empty R1 field means R1 is not constrained; in checkbox mode it is then taken as 0.
		if(r1Edit.getText().length() == 0 || r1Edit.getText().equals(" ")){
			hasR1Input = false;
		}
		// Empty input only shows the fill-in message, and no field changes.
		if(rinEdit.getText().length() == 0 || rinEdit.getText().equals(" ")){
			t=fillInMessage;
			m.setText(t);
			m.show();
		} 
		else {
			// Converted to ohms, e.g. 2.2 with a factor of 1000 gives 2200; new Double throws
			// NumberFormatException for text that is not a number.
			calculator.targetValue = new Double(rinEdit.getText().toString())*inputUnitFactor;
			inputValid = true;
			//check input value
			if(calculator.targetValue>1e11){
				t="Input value to high.";
				m.setText(t);
				m.show();	
				inputValid = false;
			}
			if(calculator.targetValue<1e-1){
				t="Input value to low.";
				m.setText(t);
				m.show();	
				inputValid = false;
			}
			if(inputValid){
			inverseInput = 1/calculator.targetValue;
			// Checked means the user fixes R1; the title turns blue to show it.
			if(r1CheckBox.isChecked()) {
				parallelChecked = true;
				r1Title.setTextColor(Color.BLUE);
			}
			else 
			{ 
				parallelChecked = false;
				r1Title.setTextColor(Color.BLACK);
			}

			// Free search, in which both resistors are chosen.
			if(parallelChecked == false) {
				if(hasR1Input){
					searchValue=new Double(r1Edit.getText().toString())*r1UnitFactor;
					// check if the possible has reached the limit already 
				} else {
					searchValue = 0;
				}
				// A parallel total is below each resistor, so an R1 entry at or below the target
				// cannot be used; the flag is cleared and the search restarts.
				if (searchValue<=calculator.targetValue){
					limitReached=false;
				}
				// if search is not started yet do this now.
				if (limitReached == true && hasR1Input) {
					//nix    
				} else{
					// Starts near twice the target: when R1 is at least 2T, R2 is at most 2T, so
					// stepping R1 down from 2T to T covers each pair once with R1 ≥ R2. Starting
					// one neighbour higher lets the loop's first step down land near 2T.
					searchValue=calculator.targetValue*2;
					solver.roundToSeries(searchValue, eSeriesStep);
					searchValue=solver.roundedValue;  
					solver.findNeighbours(searchValue, eSeriesStep);
					searchValue=solver.nextHigher;      
				} 
				// Each pass lowers R1 by one E-series step before testing it.
				while(true) {      
					// step R1 down to the next lower E-series value
					solver.findNeighbours(searchValue, eSeriesStep);
					searchValue=solver.nextLower;
					// R1 at or below T cannot give T in parallel, so the search ends; the test
					// also stops the loop if the solver returns 0.
					if(searchValue<=calculator.targetValue||calculator.targetValue==0||searchValue==0) {
						break;
					}
					// this line calculates what is left from R1 (I.e. R2) at full impedance. 
					partnerValue=1/((1/calculator.targetValue)-(1/searchValue));
					// The exact R2 for this R1 is 1/(1/T − 1/R1), e.g. T = 230 and R1 = 470 give
					// about 450.4 ohm, which is then rounded to the series.
					solver.roundToSeries(partnerValue, eSeriesStep);
					partnerValue=solver.roundedValue;    
					// this line calculates the real total impedance
					searchStep=1/((1/searchValue)+(1/partnerValue));
					// this line calculates the error
					if(Math.abs((calculator.targetValue-searchStep))/calculator.targetValue<previousError) {
						// The error is relative, |T − total|/T. A pair replaces the kept one only
						// if it is strictly better, so on ties the earlier, larger R1 stays.
						previousError=Math.abs((calculator.targetValue-searchStep))/calculator.targetValue;
						r1Value=searchValue;
						r2Value=partnerValue;
						totalValue=searchStep;
					}
				}
			}
			else {      
				// Checkbox mode takes an empty R1 field as zero, which is then raised to the target
				// below.
				searchValue=hasR1Input ? new Double(r1Edit.getText().toString())*r1UnitFactor : 0;

				// check if the step is larger than the total, else shift search step
				if(searchValue<calculator.targetValue){
					// Fixed-R1 mode: a parallel total cannot exceed R1, so an R1 below the target,
					// or an empty field, is raised to the target.
					searchValue=calculator.targetValue;
				}
				solver.roundToSeries(searchValue, eSeriesStep);
				r1Value=solver.roundedValue;

				// make sure the rounded R1 is not below the total
				if(r1Value<calculator.targetValue){
					// If rounding went under the target, the next higher series value is taken so
					// that 1/T − 1/R1 stays non-negative.
					solver.findNeighbours(searchValue, eSeriesStep);
					r1Value=solver.nextHigher;   
				}
				// R2 = 1/(1/T − 1/R1), e.g. T = 230 and R1 = 1000 give about 298.7 ohm before
				// rounding; when R1 equals T exactly, the difference is 0 and double division
				// yields Infinity.
				partnerValue=1/((1/calculator.targetValue)-(1/r1Value));
				solver.roundToSeries(partnerValue, eSeriesStep);
				//finalize
				r2Value=solver.roundedValue;
				// The total uses the rounded R2, so it differs from T by that rounding.
				totalValue=1/((1/r1Value)+(1/r2Value));
			}

			//fix units for output     
			final String[] unit_ohm2 = getResources().getStringArray(R.array.unit_ohm);
			final String[] unit_ohm2_d = getResources().getStringArray(R.array.unit_ohm_d);

			//Initialize with the first value from the array
			r1Unit = unit_ohm2[0];
			// The R1 unit starts at the first entry, so a value below every factor still gets a
			// unit.
			r1UnitFactor = Double.parseDouble(unit_ohm2_d[0]);

			// search for convenience units
			for (int a = 0; a < unit_ohm2.length; a = a + 1) {
				// The last entry whose factor is below the value wins, e.g. with factors 1, 1000
				// and 1e6 in that order, 4700 ohm picks the 1000 entry and is shown as 4.7.
				if(r1Value>Double.parseDouble(unit_ohm2_d[a])) {
					r1Unit = unit_ohm2[a];
					r1UnitFactor =Double.parseDouble(unit_ohm2_d[a]);
				}
				if(r2Value>Double.parseDouble(unit_ohm2_d[a])) {
					r2Unit = unit_ohm2[a];
					r2UnitFactor =Double.parseDouble(unit_ohm2_d[a]);
				}
			} 
			// Signed error, e.g. T = 230 and a total of 235 give about +2.17; it is negative when
			// the total falls below the target.
			errorPercent=100*(totalValue-calculator.targetValue)/calculator.targetValue;

			//display results
			if(showResult)
			{ 
				// Writes only when the error is below 0.1 percent, which every negative error
				// passes; otherwise the old display stays.
				if (errorPercent <0.1 ) {
					r1UnitLabel.setText(r1Unit);
					r2UnitLabel.setText(r2Unit);
					routUnitLabel.setText(inputUnit);
					
					//R1
					if((r1Value/r1UnitFactor)<1000000&&(r1Value/r1UnitFactor)>0.000001||(r1Value/r1UnitFactor)==0){
						// Dividing by the unit factor gives the shown number; the comma replace
						// forces a dot whatever decimal separator the locale uses.
						r1Edit.setText(id.format(r1Value/r1UnitFactor).replace(",","."));
					} 
					else {
						r1Edit.setText(ie.format(r1Value/r1UnitFactor).replace(",","."));  
					}

					//R2
					if((r2Value/r2UnitFactor)<1000000&&(r2Value/r2UnitFactor)>0.000001||(r2Value/r2UnitFactor)==0){
						r2Edit.setText(id.format(r2Value/r2UnitFactor).replace(",","."));
					} 
					else {
						r2Edit.setText(ie.format(r2Value/r2UnitFactor).replace(",",".")); 
					}

					// R total	
					if((totalValue/inputUnitFactor)<1e6&&(totalValue/inputUnitFactor)>1e-6||(totalValue/inputUnitFactor)==0){
						routEdit.setText(id.format(totalValue/inputUnitFactor).replace(",","."));
					} 
					else {
						routEdit.setText(ie.format(totalValue/inputUnitFactor).replace(",",".")); 
					}
					// The error is shown with up to four decimals, e.g. 2.173913 becomes 2.1739.
					foutEdit.setText(id.format(errorPercent).replace(",","."));
				}
			}
			// display results without the error check
			else 
			{
				// Without showResult, the result is written whatever its error.
				r1UnitLabel.setText(r1Unit);
				r2UnitLabel.setText(r2Unit);
				routUnitLabel.setText(inputUnit);

				//R1
				if((r1Value/r1UnitFactor)<1000000&&(r1Value/r1UnitFactor)>0.000001||(r1Value/r1UnitFactor)==0){
					r1Edit.setText(id.format(r1Value/r1UnitFactor).replace(",","."));
				} 
				else {
					r1Edit.setText(ie.format(r1Value/r1UnitFactor).replace(",",".")); 
				}

				//R2
				if((r2Value/r2UnitFactor)<1000000&&(r2Value/r2UnitFactor)>0.000001||(r2Value/r2UnitFactor)==0){
					r2Edit.setText(id.format(r2Value/r2UnitFactor).replace(",","."));
				} 
				else {
					r2Edit.setText(ie.format(r2Value/r2UnitFactor).replace(",","."));  
				}

				// R total	
				if((totalValue/inputUnitFactor)<1e6&&(totalValue/inputUnitFactor)>1e-6||(totalValue/inputUnitFactor)==0){
					routEdit.setText(id.format(totalValue/inputUnitFactor).replace(",","."));
				} 
				else {
					routEdit.setText(ie.format(totalValue/inputUnitFactor).replace(",","."));   
				}
				foutEdit.setText(id.format(errorPercent).replace(",","."));
			}
		}
	}
}
/**
 * Same search for a series sum R1 + R2 near the input value; with showResult true, the fields are
 * written only when the error is exactly zero.
 */
public void computeParallel(boolean showResult) {

	// same search, but now with R1 and R2 in series:
	// start R1 below half the desired input value, step it up the E-series
	// and add the required iR2.
	DecimalFormat id=new DecimalFormat("#.####");
	DecimalFormat ie=new DecimalFormat("#.####E0");
	ResistorSolver calculator=new ResistorSolver();
	double previousError = 1e20; 
	double searchStep=0;
	String t="Hello";
	Toast m = Toast.makeText(this, t, Toast.LENGTH_LONG);
	m.setGravity(Gravity.CENTER, 0, 0);

	// Read E-series
	final String[] eSeriesStrings = getResources().getStringArray(R.array.E_series2);
	final String[] eSeries_d = getResources().getStringArray(R.array.E_series2_d);
	for (int b = 0; b < eSeriesStrings.length; b = b + 1) {
		if(eSeriesSpinner.getSelectedItem().equals(eSeriesStrings[b])){
			eSeriesStep = (int) Double.parseDouble(eSeries_d[b]); 
		}
	}
	//read input units
	final String[] unit_ohm = getResources().getStringArray(R.array.unit_ohm);
	final String[] unit_ohm_d = getResources().getStringArray(R.array.unit_ohm_d);
	for (int a = 0; a < unit_ohm.length; a = a + 1) {
		//this next if statement is not very robust.
		if(rinUnitSpinner.getSelectedItem().equals(unit_ohm[a])){
			inputUnitFactor = Double.parseDouble(unit_ohm_d[a]);
			inputUnit = unit_ohm[a];
		} 
		if(r1UnitLabel.getText().toString().equals(unit_ohm[a])){
			r1UnitFactor = Double.parseDouble(unit_ohm_d[a]);
		}
	}      
	parallelChecked = true;  
	hasR1Input = true;  
	if(r1Edit.getText().length() == 0 || r1Edit.getText().equals(" ")){
		hasR1Input = false;
	}      
	if(rinEdit.getText().length() == 0 || rinEdit.getText().equals(" ")){
		t=fillInMessage;
		m.setText(t);
		m.show();
	} 
	else {
		calculator.targetValue = new Double(rinEdit.getText().toString())*inputUnitFactor;
		inputValid = true;
		//check input value
		if(calculator.targetValue>1e11){
			t="Input value to high.";
			m.setText(t);
			m.show();	
			inputValid = false;
		}
		if(calculator.targetValue<1e-1){
			t="Input value to low.";
			m.setText(t);
			m.show();	
			inputValid = false;
		}
		if(inputValid){
			

			// Read mode        
			if(r1CheckBox.isChecked()) {
				parallelChecked = true;
				r1Title.setTextColor(Color.BLUE);
			}
			else { 
				parallelChecked = false;
				r1Title.setTextColor(Color.BLACK);
			}

			if(parallelChecked == false) {   
				if(hasR1Input){
					searchValue=new Double(r1Edit.getText().toString())*r1UnitFactor;
					// check if the possible has reached the limit already 
				} else {
					searchValue = 0;
				}
				// A series sum is at least R1, so an R1 entry at or above the target leaves no
				// room for R2; the flag is cleared and the search restarts.
				if (searchValue>=calculator.targetValue){
					limitReached=false;
				}
				// if search is not started yet do this now.
				if (limitReached == true && hasR1Input) {
					//nix    
				} else{
					// Starts just below T/2: with R1 ≥ T/2 the partner T − R1 is at most R1, so
					// stepping R1 up to T covers each pair once. The loop steps up before testing.
					searchValue=calculator.targetValue/2;
					solver.roundToSeries(searchValue, eSeriesStep);
					searchValue=solver.roundedValue;  
					solver.findNeighbours(searchValue, eSeriesStep);
					searchValue=solver.nextLower;      
				} 
				while(true) { 
					// step R1 up to the next higher E-series value
					solver.findNeighbours(searchValue, eSeriesStep);
					searchValue=solver.nextHigher;       
					// R1 above T would need a negative R2, so the search ends.
					if(searchValue>calculator.targetValue) {
						break;
					}
					// this line calculates what is left from R1 (I.e. R2) at full impedance. 
					partnerValue=(calculator.targetValue-searchValue);
					// The needed R2 is T − R1, e.g. T = 230 and R1 = 100 need 130 before rounding.
					solver.roundToSeries(partnerValue, eSeriesStep);
					partnerValue=solver.roundedValue;    
					// this line calculates the real total impedance
					searchStep=searchValue+partnerValue;
					// this line calculates the error
					if(Math.abs((calculator.targetValue-searchStep))<previousError) {
						// The error is kept in ohms, |T − (R1 + R2)|. With T fixed, this ranks
						// pairs the same as a relative error, and on ties the earlier, smaller R1
						// stays.
						previousError=Math.abs((calculator.targetValue-searchStep));
						r1Value=searchValue;
						r2Value=partnerValue;
						totalValue=searchStep;
					}
				}
			}
			else {      
				searchValue=hasR1Input ? new Double(r1Edit.getText().toString())*r1UnitFactor : 0;

				// check if the step is larger than the total, else shift search step
				if(searchValue>calculator.targetValue){
					// Fixed R1 is capped at T because a series sum cannot be below R1; an empty
					// field stays 0.
					searchValue=calculator.targetValue;
				}
				solver.roundToSeries(searchValue, eSeriesStep);

				r1Value=solver.roundedValue;          
				// make sure the rounded R1 is not above the total
				if(r1Value>calculator.targetValue){
					// If rounding went above T, the next lower value is taken so that T − R1 stays
					// non-negative.
					solver.findNeighbours(searchValue, eSeriesStep);
					r1Value=solver.nextLower;
				}
				// The exact R2 is T − R1, then rounded; the total adds the rounded R2.
				partnerValue=(calculator.targetValue-r1Value);
				solver.roundToSeries(partnerValue, eSeriesStep);
				r2Value=solver.roundedValue;
				//finalize
				totalValue=r1Value+r2Value;
			}

			//fix units for output     
			final String[] unit_ohm2 = getResources().getStringArray(R.array.unit_ohm);
			final String[] unit_ohm2_d = getResources().getStringArray(R.array.unit_ohm_d);
			//Initialize with the first value from the array
			r1Unit = unit_ohm2[0];
			r1UnitFactor = Double.parseDouble(unit_ohm2_d[0]);

			// search for convenience units
			for (int a = 0; a < unit_ohm2.length; a = a + 1) {
				// Same unit pick as computeSeries: the last factor below each value.
				if(r1Value>Double.parseDouble(unit_ohm2_d[a])) {
					r1Unit = unit_ohm2[a];
					r1UnitFactor =Double.parseDouble(unit_ohm2_d[a]);
				}
				if(r2Value>Double.parseDouble(unit_ohm2_d[a])) {
					r2Unit = unit_ohm[a];
					r2UnitFactor =Double.parseDouble(unit_ohm2_d[a]);
				}
			} 
			// Signed percent error, computed as in computeSeries.
			errorPercent=100*(totalValue-calculator.targetValue)/calculator.targetValue;
			//display results
			if(showResult)
			{ 
				// With showResult, only an exact match is written; any nonzero error leaves the
				// old display.
				if (errorPercent == 0.0 ) {
					r1UnitLabel.setText(r1Unit);
					r2UnitLabel.setText(r2Unit);
					routUnitLabel.setText(inputUnit);

					//R1
					if((r1Value/r1UnitFactor)<1000000&&(r1Value/r1UnitFactor)>0.000001||(r1Value/r1UnitFactor)==0){
						r1Edit.setText(id.format(r1Value/r1UnitFactor).replace(",","."));
					} 
					else {
						r1Edit.setText(ie.format(r1Value/r1UnitFactor).replace(",",".")); 
					}

					//R2
					if((r2Value/r2UnitFactor)<1000000&&(r2Value/r2UnitFactor)>0.000001||(r2Value/r2UnitFactor)==0){
						r2Edit.setText(id.format(r2Value/r2UnitFactor).replace(",","."));
					} 
					else {
						r2Edit.setText(ie.format(r2Value/r2UnitFactor).replace(",","."));  
					}

					// R total	
					if((totalValue/inputUnitFactor)<1e6&&(totalValue/inputUnitFactor)>1e-6||(totalValue/inputUnitFactor)==0){
						routEdit.setText(id.format(totalValue/inputUnitFactor).replace(",","."));
					} 					
					else {
						routEdit.setText(ie.format(totalValue/inputUnitFactor).replace(",",".")); 
					}
					foutEdit.setText(id.format(errorPercent).replace(",","."));
				}
			}
			// display results without the error check
			else 
			{

				// Written regardless of the error.
				r1UnitLabel.setText(r1Unit);
				r2UnitLabel.setText(r2Unit);
				routUnitLabel.setText(inputUnit);

				//R1
				if((r1Value/r1UnitFactor)<1000000&&(r1Value/r1UnitFactor)>0.000001||(r1Value/r1UnitFactor)==0){
					r1Edit.setText(id.format(r1Value/r1UnitFactor).replace(",","."));
				} 
				else {
					r1Edit.setText(ie.format(r1Value/r1UnitFactor).replace(",",".")); 
				}

				//R2
				if((r2Value/r2UnitFactor)<1000000&&(r2Value/r2UnitFactor)>0.000001||(r2Value/r2UnitFactor)==0){
					r2Edit.setText(id.format(r2Value/r2UnitFactor).replace(",","."));
				} 
				else {
					r2Edit.setText(ie.format(r2Value/r2UnitFactor).replace(",","."));  
				}

				// R total	
				if((totalValue/inputUnitFactor)<1e6&&(totalValue/inputUnitFactor)>1e-6||(totalValue/inputUnitFactor)==0){
					routEdit.setText(id.format(totalValue/inputUnitFactor).replace(",","."));
				} 
				else {
					routEdit.setText(ie.format(totalValue/inputUnitFactor).replace(",",".")); 
				}
				foutEdit.setText(id.format(errorPercent).replace(",","."));
			}
		}
	}
}
/**
 * Binds the views, fills the spinners, attaches listeners and then restores the last form state;
 * both compute methods depend on the solver and the views set here.
 */
@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// Up navigation is enabled from Ice Cream Sandwich on; the home item is handled in
	// onOptionsItemSelected.
	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
		ActionBar actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
	}
	setContentView(R.layout.reverse_serie_parallel);
	this.defaultPrefsName = getResources().getString(R.string.DEFAULT_FILE_NAME); 
	this.prefsName = getResources().getString(R.string.PREF_FILE_NAME);
	this.fillInMessage = getResources().getString(R.string.FILL_IN_TEXT);
	this.solver=new ResistorSolver();
	this.rinEdit = (EditText) findViewById(R.id.reverse_series_parallel_Rin);
	this.routEdit = (EditText) findViewById(R.id.reverse_series_parallel_Rout);
	this.foutEdit = (EditText) findViewById(R.id.reverse_series_parallel_fout);
	this.r1Edit = (EditText) findViewById(R.id.reverse_series_parallel_R1);
	this.r2Edit = (EditText) findViewById(R.id.reverse_series_parallel_R2);
	this.r1UnitLabel = (TextView) findViewById(R.id.reverse_series_parallel_R1_);
	this.r1Title = (TextView) findViewById(R.id._reverse_series_parallel_R1);
	this.r2UnitLabel  = (TextView) findViewById(R.id.reverse_series_parallel_R2_);
	this.routUnitLabel  = (TextView) findViewById(R.id.reverse_series_parallel_Rout_);
	this.rinUnitSpinner = (Spinner) findViewById(R.id.reverse_series_parallel_spinner_Rin);
	this.eSeriesSpinner = (Spinner) findViewById(R.id.reverse_series_parallel_spinner_Eserie);
	this.r1CheckBox = (CheckBox) findViewById(R.id.checkBox_R1);
	this.modeImage = (ImageView) findViewById(R.id.title_serie_R);
	
	
	ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
			R.array.unit_ohm2, R.layout.spinnerlayout);
	adapter.setDropDownViewResource(R.layout.spinner_item);
	this.rinUnitSpinner.setAdapter(adapter);
	// These initial selections are replaced below by the saved positions.
	rinUnitSpinner.setSelection(1);

	ArrayAdapter<CharSequence> adapter_E = ArrayAdapter.createFromResource(this,
			R.array.E_series2, R.layout.spinnerlayout);
	adapter_E.setDropDownViewResource(R.layout.spinner_item);
	this.eSeriesSpinner.setAdapter(adapter_E);
	eSeriesSpinner.setSelection(1);	
	// Checkbox clicks go to CheckedTextColorListener, which holds this activity.
	this.r1CheckBox.setOnClickListener(new CheckedTextColorListener(this));
	
	// Buttons
	Button clearButton = (Button) findViewById(R.id.button_clear);       
	// Clear and the two calculate buttons each get a listener holding this activity.
	clearButton.setOnClickListener(new ReverseSeriesParallelClearClickListener(this));
	Button calculate_contButton = (Button) findViewById(R.id.reverse_series_parallel_calculate_next);       
	calculate_contButton.setOnClickListener(new CalculateEnabledClickListener(this));
	Button calculateButton = (Button) findViewById(R.id.reverse_series_parallel_calculate);       
	calculateButton.setOnClickListener(new CalculateDisabledClickListener(this));

	// The default text is set first, and the saved value then overrides it; the keys match those
	// written in onPause.
	this.rinEdit.setText(defaultInput);  
	// Mode 0 is private access; prefsName holds the last form state, and defaultPrefsName holds
	// the user's saved defaults.
	SharedPreferences settings = getSharedPreferences(prefsName, 0);
	this.rinEdit.setText(settings.getString("reverse_series_parallel_Rin", defaultInput));
	this.routEdit.setText(settings.getString("reverse_series_parallel_Rout", ""));
	this.r1Edit.setText(settings.getString("reverse_series_parallel_R1", ""));
	this.r2Edit.setText(settings.getString("reverse_series_parallel_R2", ""));
	this.foutEdit.setText(settings.getString("reverse_series_parallel_fout", ""));
	// Any stored mode other than series shows the parallel title.
	this.runMode  = settings.getString("run_mode", "series");
	if(this.runMode.equals("series")) 	{
		modeImage.setImageDrawable(getResources().getDrawable(R.drawable.title_serie_r));
	}
	else {
		modeImage.setImageDrawable(getResources().getDrawable(R.drawable.title_parallel_r));
	}    
	// Saved spinner positions default to 0 for the unit and to 1 for the E-series.
	this.rinUnitSpinner.setSelection(settings.getInt("reverse_series_parallel_spinner_Rin", 0));
	this.eSeriesSpinner.setSelection(settings.getInt("reverse_series_parallel_spinner_Eserie", 1));
	// The title color follows the restored checkbox state, matching what the compute methods set.
	this.r1CheckBox.setChecked(settings.getBoolean("reverse_series_parallel_checkBox_R1", false));
	if(this.r1CheckBox.isChecked()){
		r1Title.setTextColor(Color.BLUE);
	}
	else 
	{ 
		r1Title.setTextColor(Color.BLACK);
	}
}
@Override
public boolean onCreateOptionsMenu(Menu menu) {
	super.onCreateOptionsMenu(menu);
	MenuInflater inflater = getMenuInflater();
	inflater.inflate(R.menu.reverse_series_parallel_menu, menu);
	return true;  
}
/**
 * Handles up navigation, the mode switch, help, and loading or saving defaults; other items go to
 * the superclass.
 */
@Override
public boolean onOptionsItemSelected(MenuItem item) {
	boolean result = true;
	switch (item.getItemId()) {
	case android.R.id.home:
		finish();
		break;
	// Choosing a mode changes only runMode and the title image; no calculation runs.
	case R.id.Series:
		modeImage.setImageDrawable(getResources().getDrawable(R.drawable.title_serie_r));
		runMode = "series";
		break;  
	case R.id.Parallel:
		modeImage.setImageDrawable(getResources().getDrawable(R.drawable.title_parallel_r));
		runMode = "parallel";
		break;
	case R.id.help:
		Intent startHelpIntent = new Intent(this, reverse_series_parallel_help.class);
		startActivity(startHelpIntent);
		break;
	// Loads the input text, spinners, mode and checkbox from the defaults file and clears every
	// result field; here the E-series falls back to position 2.
	case R.id.Reset_Default:
		SharedPreferences reset = getSharedPreferences(defaultPrefsName, 0);
		rinEdit.setText(reset.getString("reverse_series_parallel_Rin", ""));
		routEdit.setText("");
		r1Edit.setText("");
		r2Edit.setText("");
		foutEdit.setText("");
		runMode  = reset.getString("run_mode", "series");
		if(runMode.equals("series")) 	{
			modeImage.setImageDrawable(getResources().getDrawable(R.drawable.title_serie_r));
		}
		else {
			modeImage.setImageDrawable(getResources().getDrawable(R.drawable.title_parallel_r));
		}    
		rinUnitSpinner.setSelection(reset.getInt("reverse_series_parallel_spinner_Rin", 0));
		eSeriesSpinner.setSelection(reset.getInt("reverse_series_parallel_spinner_Eserie", 2));
		r1CheckBox.setChecked(reset.getBoolean("reverse_series_parallel_checkBox_R1", false));
		if(r1CheckBox.isChecked()){
			r1Title.setTextColor(Color.BLUE);
		}
		else 
		{ 
			r1Title.setTextColor(Color.BLACK);
		}
		break;
	// Stores only the input and settings, not results, under the same keys Reset_Default reads;
	// commit writes synchronously.
	case R.id.Save_Default:
		SharedPreferences save = getSharedPreferences(defaultPrefsName, 0);
		Editor editor2 = save.edit();
		editor2.putString("reverse_series_parallel_Rin", rinEdit.getText().toString());
		editor2.putInt("reverse_series_parallel_spinner_Rin", rinUnitSpinner.getSelectedItemPosition());
		editor2.putInt("reverse_series_parallel_spinner_Eserie", eSeriesSpinner.getSelectedItemPosition());
		editor2.putString("run_mode", runMode);		
		editor2.putBoolean("reverse_series_parallel_checkBox_R1", r1CheckBox.isChecked());
		editor2.commit();
		break;
	default:
		result = super.onOptionsItemSelected(item);
	}
	return result;
}
/**
 * Saves every field and setting to prefsName on each pause so that onCreate can restore them.
 */
@Override
protected void onPause() {

	super.onPause();
	SharedPreferences settings = getSharedPreferences(prefsName, 0);
	SharedPreferences.Editor storeValues = settings.edit();
	storeValues.putString("reverse_series_parallel_Rin", this.rinEdit.getText().toString());
	storeValues.putString("reverse_series_parallel_Rout", this.routEdit.getText().toString());
	storeValues.putString("reverse_series_parallel_R1", this.r1Edit.getText().toString());
	storeValues.putString("reverse_series_parallel_R2", this.r2Edit.getText().toString());
	storeValues.putString("reverse_series_parallel_fout", this.foutEdit.getText().toString());
	storeValues.putString("run_mode", this.runMode);
	storeValues.putInt("reverse_series_parallel_spinner_Rin", this.rinUnitSpinner.getSelectedItemPosition());
	storeValues.putInt("reverse_series_parallel_spinner_Eserie", this.eSeriesSpinner.getSelectedItemPosition());
	storeValues.putBoolean("reverse_series_parallel_checkBox_R1", this.r1CheckBox.isChecked());
	storeValues.commit();
}
}
