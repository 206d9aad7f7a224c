/*
 * Drives a screen that turns three dimensions, a permittivity and a permeability into a table of
 * up to seventeen frequencies, with a fixed list of mode indices shown beside them. computeResults
 * reads and checks the inputs, scales the dimensions by the unit picked in a spinner, fills a
 * CavityModes solver, runs computeRectangular or computeCylindrical by formIndex, and writes every
 * result in one shared frequency unit chosen from the first result. applyRectangularDefaults and
 * applyCylindricalDefaults rewrite the mode-index table for the chosen form and show or hide its
 * rows 11 to 14. On every pause the inputs, results, unit labels and spinner positions go to one
 * preferences file, and onCreate reads them back. The options menu saves and reloads inputs and
 * spinner positions through a second file.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;

public class cavity_resonance_calc extends Activity {
	/**
	 * Picks the solver branch in computeResults: 0 runs the rectangular solver and 1 the
	 * cylindrical one, while any other value runs neither. It is package-visible and is only read
	 * in this class.
	 */
	int formIndex;
	/**
	 * Dimension inputs in the unit shown by unitSpinner; computeResults multiplies each by
	 * unitScale before handing it to the solver, and the cylindrical branch reads only the second
	 * and third.
	 */
	EditText dimension1Field, dimension2Field, dimension3Field; 
	/**
	 * Result fields, one for each solver output freq1 to freq17 in order; computeResults writes
	 * them, onPause saves their text and onCreate restores it, so they behave like stored state as
	 * well as output.
	 */
	private EditText frequencyField1, frequencyField2,frequencyField3,frequencyField4,
	 	      frequencyField5,frequencyField6,frequencyField7,frequencyField8,
	 	      frequencyField9,frequencyField10,frequencyField11,frequencyField12,
	 	      frequencyField13,frequencyField14,frequencyField15,frequencyField16,frequencyField17;
	/**
	 * Unit text shown beside each result field; computeResults gives all seventeen the same unit
	 * name, and they are saved and restored with the results so a restored number keeps its unit.
	 */
	private TextView frequencyLabel1, frequencyLabel2,frequencyLabel3,frequencyLabel4,
			 frequencyLabel5,frequencyLabel6,frequencyLabel7,frequencyLabel8,
			 frequencyLabel9,frequencyLabel10,frequencyLabel11,frequencyLabel12,
			 frequencyLabel13,frequencyLabel14,frequencyLabel15, frequencyLabel16, frequencyLabel17;
	/**
	 * Row k of the p, m, n and mode fields describes one mode, and for k from 11 to 14 that row is
	 * shown or hidden together with result field k and its label.
	 */
	private EditText pField1, pField2,pField3,pField4,
			 pField5,pField6,pField7,pField8,
			 pField9,pField10,pField11,pField12,
			 pField13,pField14;
	private EditText mField1, mField2,mField3,mField4,
			 mField5,mField6,mField7,mField8,
			 mField9,mField10,mField11,mField12,
			 mField13,mField14;
	private EditText nField1, nField2,nField3,nField4,
			 nField5,nField6,nField7,nField8,
			 nField9,nField10,nField11,nField12,
			 nField13,nField14;
	/**
	 * Mode names for rows 1 to 14, set only by the two apply methods; rows 11 to 14 are emptied in
	 * the cylindrical table.
	 */
	private EditText modeField1, modeField2,modeField3,modeField4,
			 modeField5,modeField6,modeField7,modeField8,
			 modeField9,modeField10,modeField11,modeField12,
			 modeField13,modeField14;	
	/**
	 * Material inputs passed to the solver as er and mur with no unit scaling; both must be
	 * non-empty for either form to compute.
	 */
	private EditText permittivityField, permeabilityField;
	TextView dimension1Label, dimension2Label, dimension3Label;
	private Spinner formSpinner, unitSpinner;
	/**
	 * Multiplier from the entry in unit_m2_d whose name in unit_m2 matches the unit spinner; it
	 * starts at 1 and keeps its last value when no name matches.
	 */
	private double unitScale=1;
	/**
	 * Divisor for every displayed frequency; computeResults sets it to the scale of the unit
	 * chosen for freq1 before any result is divided by it.
	 */
	private double freqScale=1;
	/**
	 * Name of the frequency unit most recently chosen by computeResults, copied into all seventeen
	 * labels.
	 */
	private String selectedUnit;
	/**
	 * Preferences file used only by the Save_Default and Reset_Default menu items, kept apart from
	 * preferencesName so saved defaults are not overwritten on each pause.
	 */
	public String defaultFileName;
    /**
     * Preferences file written on every pause and read in onCreate to restore the last screen
     * state.
     */
    public String preferencesName;	
    /**
     * Message shown in a centered toast whenever an input is empty or does not parse as a number.
     */
    public String fillInText;
    /**
     * Scratch arrays reused for two different pairs of parallel resource arrays; entry i of
     * freqNames is always paired with entry i of freqValues from the same pair.
     */
    private String[]freqNames ;
    private String[]freqValues ;

    /**
     * Outcome of the latest input check in computeResults; only when it is true are the solver
     * results written to the screen.
     */
    private boolean inputValid;
    boolean resetPending=false;
    ImageView headImage;        

    /**
     * Empties the three dimension inputs and all seventeen result fields; the material inputs,
     * unit labels and mode table keep their contents, and the material inputs are cleared only by
     * clearPermittivityFields.
     */
    public final void clearDimensionFields() {
    	dimension1Field.setText("");
    	dimension2Field.setText("");
    	dimension3Field.setText("");
    	frequencyField1.setText("");
    	frequencyField2.setText("");
    	frequencyField3.setText("");
    	frequencyField4.setText("");
    	frequencyField5.setText("");
    	frequencyField6.setText("");
    	frequencyField7.setText("");
    	frequencyField8.setText("");
    	frequencyField9.setText("");
    	frequencyField10.setText("");
    	frequencyField11.setText("");
    	frequencyField12.setText("");
    	frequencyField13.setText("");
    	frequencyField14.setText("");
    	frequencyField15.setText("");
    	frequencyField16.setText("");
    	frequencyField17.setText("");    	
    }
    
    /**
     * Empties the two material inputs, after which computeResults refuses to compute in either
     * form until they are filled again.
     */
    public final void clearPermittivityFields() {
    	permittivityField.setText("");
    	permeabilityField.setText("");
    }

    /**
     * Fills all fourteen rows of the mode table for the rectangular form and makes rows 11 to 14
     * visible again; result fields 15 to 17 and their labels are not touched here.
     */
    public final void applyRectangularDefaults() {
    	// Row k takes its indices from mFieldk, nFieldk and pFieldk; for example row 1 is m=0,
    	// n=1, p=1 named TE011, and row 2 is m=1, n=0, p=1 named TE101.
    	mField1.setText("0");mField2.setText("1");mField3.setText("1");mField4.setText("1");
    	mField5.setText("0");mField6.setText("2");mField7.setText("1");mField8.setText("1");
    	mField9.setText("2");mField10.setText("0");mField11.setText("1");mField12.setText("0");
    	mField13.setText("2");mField14.setText("2");
    	nField1.setText("1");nField2.setText("0");nField3.setText("1");nField4.setText("1");
    	nField5.setText("1");nField6.setText("0");nField7.setText("0");nField8.setText("1");
    	nField9.setText("1");nField10.setText("2");nField11.setText("2");nField12.setText("2");
    	nField13.setText("0");nField14.setText("2");
    	pField1.setText("1");pField2.setText("1");pField3.setText("0");pField4.setText("1");
    	pField5.setText("2");pField6.setText("1");pField7.setText("2");pField8.setText("2");
    	pField9.setText("0");pField10.setText("1");pField11.setText("0");pField12.setText("2");
    	pField13.setText("2");pField14.setText("0");
    	modeField1.setText("TE011");modeField2.setText("TE101");modeField3.setText("TM110");modeField4.setText("TE/TM111");
    	modeField5.setText("TE012");modeField6.setText("TE201");modeField7.setText("TE102");modeField8.setText("TE/TM112");
    	modeField9.setText("TM210");modeField10.setText("TE021");modeField11.setText("TM120");modeField12.setText("TE022");
    	modeField13.setText("TE202");modeField14.setText("TM220");
    	
    	
    	// Rows 11 to 14 are hidden by applyCylindricalDefaults, so without these calls switching
    	// back to the rectangular form would leave those four rows out of sight even though their
    	// texts are refilled above.
    	mField11.setVisibility(View.VISIBLE);mField12.setVisibility(View.VISIBLE);mField13.setVisibility(View.VISIBLE);mField14.setVisibility(View.VISIBLE);
    	nField11.setVisibility(View.VISIBLE);nField12.setVisibility(View.VISIBLE);nField13.setVisibility(View.VISIBLE);nField14.setVisibility(View.VISIBLE);
    	pField11.setVisibility(View.VISIBLE);pField12.setVisibility(View.VISIBLE);pField13.setVisibility(View.VISIBLE);pField14.setVisibility(View.VISIBLE);
    	modeField11.setVisibility(View.VISIBLE);modeField12.setVisibility(View.VISIBLE);modeField13.setVisibility(View.VISIBLE);modeField14.setVisibility(View.VISIBLE);
    	frequencyField11.setVisibility(View.VISIBLE);frequencyField12.setVisibility(View.VISIBLE);frequencyField13.setVisibility(View.VISIBLE);frequencyField14.setVisibility(View.VISIBLE);
    	frequencyLabel11.setVisibility(View.VISIBLE);frequencyLabel12.setVisibility(View.VISIBLE);frequencyLabel13.setVisibility(View.VISIBLE);frequencyLabel14.setVisibility(View.VISIBLE);

    }
    /**
     * Fills rows 1 to 10 of the mode table for the cylindrical form and hides rows 11 to 14
     * together with their results and unit labels; row 6, for example, is m=0, n=1, p=0 named
     * TM010.
     */
    public final void applyCylindricalDefaults() {
    	mField1.setText("1");mField2.setText("1");mField3.setText("2");mField4.setText("2");
    	mField5.setText("1");mField6.setText("0");mField7.setText("0");mField8.setText("0");
    	mField9.setText("0");mField10.setText("1");
    	// INVISIBLE, unlike GONE, keeps the space these views take in the layout, so the visible
    	// rows do not shift when the form changes.
    	mField11.setVisibility(View.INVISIBLE);mField12.setVisibility(View.INVISIBLE);mField13.setVisibility(View.INVISIBLE);mField14.setVisibility(View.INVISIBLE);    	
    	nField1.setText("1");nField2.setText("1");nField3.setText("1");nField4.setText("1");
    	nField5.setText("1");nField6.setText("1");nField7.setText("1");nField8.setText("1");
    	nField9.setText("1");nField10.setText("1");
    	nField11.setVisibility(View.INVISIBLE);nField12.setVisibility(View.INVISIBLE);nField13.setVisibility(View.INVISIBLE);nField14.setVisibility(View.INVISIBLE);
    	pField1.setText("1");pField2.setText("2");pField3.setText("1");pField4.setText("2");
    	pField5.setText("3");pField6.setText("0");pField7.setText("1");pField8.setText("2");
    	pField9.setText("3");pField10.setText("1");
    	pField11.setVisibility(View.INVISIBLE);pField12.setVisibility(View.INVISIBLE);pField13.setVisibility(View.INVISIBLE);pField14.setVisibility(View.INVISIBLE);
    	modeField11.setVisibility(View.INVISIBLE);modeField12.setVisibility(View.INVISIBLE);modeField13.setVisibility(View.INVISIBLE);modeField14.setVisibility(View.INVISIBLE);
    	frequencyField11.setVisibility(View.INVISIBLE);frequencyField12.setVisibility(View.INVISIBLE);frequencyField13.setVisibility(View.INVISIBLE);frequencyField14.setVisibility(View.INVISIBLE);
    	frequencyLabel11.setVisibility(View.INVISIBLE);frequencyLabel12.setVisibility(View.INVISIBLE);frequencyLabel13.setVisibility(View.INVISIBLE);frequencyLabel14.setVisibility(View.INVISIBLE);
    	
    	
    	modeField1.setText("TE111");modeField2.setText("TE112");modeField3.setText("TE211");modeField4.setText("TE212");
    	modeField5.setText("TE113");modeField6.setText("TM010");modeField7.setText("TM011");modeField8.setText("TM012");
    	// The hidden rows also lose their mode names, while their m, n and p fields keep whatever
    	// text they held from the rectangular table.
    	modeField9.setText("TM013");modeField10.setText("TM111");modeField11.setText("");modeField12.setText("");
    	modeField13.setText("");modeField14.setText("");
    	
    }

    /**
     * Reads the inputs, runs the solver for the current form and writes the scaled results into
     * the frequency fields. A number field that Double.parseDouble rejects shows the fill-in toast.
     */
    public final void computeResults() {
    	 // df1 and df2 use the same pattern: at most three decimals and no grouping, so 1234.56789
    	 // prints as 1234.568, 2.5 as 2.5, 3.0 as 3, and a value below one such as 0.25 as .25.
    	 DecimalFormat df1 = new DecimalFormat("#.###");	  
    	 DecimalFormat df2 = new DecimalFormat("#.###");	  
    	 // Scientific pattern with mantissa and exponent, used only for values above 1E9 after
    	 // division by freqScale.
    	 DecimalFormat df3 = new DecimalFormat("#.E0");	  
    	 // A fresh solver on each call, so values from an earlier run never leak into this one;
    	 // its freq1 to freq17 fields are read after computeRectangular or computeCylindrical has
    	 // run.
    	 CavityModes solver = new CavityModes();
    	 InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    	 // One toast is built up front with placeholder text and centered; every failure path
    	 // replaces that text with fillInText before showing it.
    	 Toast toast = Toast.makeText(this, "Hello", Toast.LENGTH_LONG);
    	 toast.setGravity(Gravity.CENTER, 0, 0);
    	 // Closes the soft keyboard before the results are written, using the window token of the
    	 // first dimension field.
    	 imm.hideSoftInputFromWindow(dimension1Field.getWindowToken(), 0);

    	 // Looks up the selected spinner text in the freq2 names and takes the parallel freq2_d
    	 // entry as freqScale; when nothing matches, freqScale keeps its value, and it is set
    	 // again below before any result is divided.
    	 freqNames = getResources().getStringArray(R.array.freq2);
    	 freqValues = getResources().getStringArray(R.array.freq2_d);
    	 for (int idx = 0; idx < freqNames.length; idx++) {
    		 if (unitSpinner.getSelectedItem().equals(freqNames[idx])) {
    			 freqScale = Double.parseDouble(freqValues[idx]);
    		 }
    	 }
    	 // Looks up the selected unit in unit_m2, the same array that fills unitSpinner, and
    	 // parses the parallel unit_m2_d entry as the dimension multiplier; the loop does not stop
    	 // early, so with duplicate names the last match wins. If that entry were 0.001, a typed
    	 // 10 would reach the solver as 0.01.
    	 freqNames = getResources().getStringArray(R.array.unit_m2);
    	 freqValues = getResources().getStringArray(R.array.unit_m2_d);
    	 for (int idx = 0; idx < freqNames.length; idx++) {
    		 if (unitSpinner.getSelectedItem().equals(freqNames[idx])) {
    			 unitScale = Double.parseDouble(freqValues[idx]);
    		 }
    	 }

    	 // Every parseDouble on user text sits inside this try, so a value such as "1,5" or "abc"
    	 // jumps to the catch with no result written, though the solver may already hold some
    	 // parsed fields.
    	 try {
    	 switch (formIndex) {
    	 case 0:
    		 // The rectangular form needs all three dimensions and both material values to be
    		 // non-empty before anything is parsed.
    		 if (dimension1Field.getText().length() != 0 && !dimension1Field.getText().equals(" ")
    				 && dimension2Field.getText().length() != 0 && !dimension2Field.getText().equals(" ")
    				 && dimension3Field.getText().length() != 0 && !dimension3Field.getText().equals(" ")
    				 && permeabilityField.getText().length() != 0 && !permeabilityField.getText().equals(" ")
    				 && permittivityField.getText().length() != 0 && !permittivityField.getText().equals(" ")) {
    			 // inputValid is set before parsing; if a parse then throws, the catch block sets
    			 // it back to false, so the output step below never runs on half-read input.
    			 inputValid = true;
    			 solver.er = Double.parseDouble(permittivityField.getText().toString());
    			 solver.mur = Double.parseDouble(permeabilityField.getText().toString());
    			 solver.dim1 = Double.parseDouble(dimension1Field.getText().toString()) * unitScale;
    			 solver.dim2 = Double.parseDouble(dimension2Field.getText().toString()) * unitScale;
    			 solver.dim3 = Double.parseDouble(dimension3Field.getText().toString()) * unitScale;
    			 solver.computeRectangular();
    			 // Leaving the switch here skips the failure lines that follow, which run only
    			 // when a required field is empty.
    			 break;
    		 }
    		 inputValid = false;
    		 toast.setText(fillInText);
    		 toast.show();
    		 break;
    	 case 1:
    		 // The cylindrical form reads only the second and third dimensions, so the first
    		 // dimension field may be empty or hold anything in this form.
    		 if (dimension2Field.getText().length() != 0 && !dimension2Field.getText().equals(" ")
    				 && dimension3Field.getText().length() != 0 && !dimension3Field.getText().equals(" ")
    				 && permeabilityField.getText().length() != 0 && !permeabilityField.getText().equals(" ")
    				 && permittivityField.getText().length() != 0 && !permittivityField.getText().equals(" ")) {
    			 inputValid = true;
    			 solver.er = Double.parseDouble(permittivityField.getText().toString());
    			 solver.mur = Double.parseDouble(permeabilityField.getText().toString());
    			 solver.dim2 = Double.parseDouble(dimension2Field.getText().toString()) * unitScale;
    			 solver.dim3 = Double.parseDouble(dimension3Field.getText().toString()) * unitScale;
    			 solver.computeCylindrical();
    		 } else {
    			 inputValid = false;
    			 toast.setText(fillInText);
    			 toast.show();
    		 }
    		 break;
    	 // Any other formIndex runs no solver and shows no toast.
    	 default:
    		 break;
    	 }
    	 } catch (NumberFormatException e) {
    		 inputValid = false;
    		 toast.setText(fillInText);
    		 toast.show();
    	 }

    	 // Only a successful check and solve reaches this point; otherwise the result fields keep
    	 // whatever they showed before.
    	 if (inputValid) {
    		 // The freq2 arrays are loaded again because freqNames and freqValues were last
    		 // pointed at the unit_m2 pair, and using those here would pick a dimension unit for
    		 // the frequencies.
    		 freqNames = getResources().getStringArray(R.array.freq2);
    		 freqValues = getResources().getStringArray(R.array.freq2_d);
    		 // Entry 0 is the starting choice, so a freq1 below every listed scale still gets a
    		 // unit name and a divisor.
    		 selectedUnit = freqNames[0];
    		 freqScale = Double.parseDouble(freqValues[0]);
    		 frequencyLabel1.setText(selectedUnit);
    		 // pick the largest frequency unit not exceeding the first result
    		 for (int idx = 0; idx < freqNames.length; idx++) {
    			 // The loop keeps the last entry whose scale freq1 reaches rather than stopping at
    			 // the first match, so the choice relies on the scales being listed in ascending
    			 // order. If the scales were 1, 1E3, 1E6 and 1E9 and freq1 were 2.5E6, entries 0
    			 // to 2 match and 1E6 wins, so freq1 shows as 2.5. Math.abs makes a negative
    			 // result pick its unit by size.
    			 if (Math.abs(solver.freq1) >= Double.parseDouble(freqValues[idx])) {
    				 selectedUnit = freqNames[idx];
    				 freqScale = Double.parseDouble(freqValues[idx]);
    				 frequencyLabel1.setText(selectedUnit);
    			 }
    		 }
    		 // Every result uses the unit chosen from freq1 alone, so a much larger or smaller
    		 // result in another row is shown in that same unit.
    		 frequencyLabel2.setText(selectedUnit);
    		 frequencyLabel3.setText(selectedUnit);
    		 frequencyLabel4.setText(selectedUnit);
    		 frequencyLabel5.setText(selectedUnit);
    		 frequencyLabel6.setText(selectedUnit);
    		 frequencyLabel7.setText(selectedUnit);
    		 frequencyLabel8.setText(selectedUnit);
    		 frequencyLabel9.setText(selectedUnit);
    		 frequencyLabel10.setText(selectedUnit);
    		 frequencyLabel11.setText(selectedUnit);
    		 frequencyLabel12.setText(selectedUnit);
    		 frequencyLabel13.setText(selectedUnit);
    		 frequencyLabel14.setText(selectedUnit);
    		 frequencyLabel15.setText(selectedUnit);
    		 frequencyLabel16.setText(selectedUnit);
    		 frequencyLabel17.setText(selectedUnit);

    		 // Each result is divided by freqScale and formatted by size: above 1E9 in scientific
    		 // form, otherwise with up to three decimals. The comma is replaced because
    		 // DecimalFormat uses the default locale's decimal separator, which is a comma in many
    		 // locales; since the pattern has no grouping, the decimal separator is the only comma
    		 // it can produce.
    		 if (solver.freq1 / freqScale > 1E09) {
    			 frequencyField1.setText(df3.format(solver.freq1 / freqScale).replace(",", "."));
    		 } else if (solver.freq1 / freqScale > 1E06) {
    			 frequencyField1.setText(df2.format(solver.freq1 / freqScale).replace(",", "."));
    		 } else {
    			 frequencyField1.setText(df1.format(solver.freq1 / freqScale).replace(",", "."));
    		 }
    		 // Same size-based formatting and separator replacement for freq2, and likewise for
    		 // each later row.
    		 if (solver.freq2 / freqScale > 1E09) {
    			 frequencyField2.setText(df3.format(solver.freq2 / freqScale).replace(",", "."));
    		 } else if (solver.freq2 / freqScale > 1E06) {
    			 frequencyField2.setText(df2.format(solver.freq2 / freqScale).replace(",", "."));
    		 } else {
    			 frequencyField2.setText(df1.format(solver.freq2 / freqScale).replace(",", "."));
    		 }
    		 if (solver.freq3 / freqScale > 1E09) {
    			 frequencyField3.setText(df3.format(solver.freq3 / freqScale).replace(",", "."));
    		 } else if (solver.freq3 / freqScale > 1E06) {
    			 frequencyField3.setText(df2.format(solver.freq3 / freqScale).replace(",", "."));
    		 } else {
    			 frequencyField3.setText(df1.format(solver.freq3 / freqScale).replace(",", "."));
    		 }
    		 if (solver.freq4 / freqScale > 1E09) {
    			 frequencyField4.setText(df3.format(solver.freq4 / freqScale).replace(",", "."));
    		 } else if (solver.freq4 / freqScale > 1E06) {
    			 frequencyField4.setText(df2.format(solver.freq4 / freqScale).replace(",", "."));
    		 } else {
    			 frequencyField4.setText(df1.format(solver.freq4 / freqScale).replace(",", "."));
    		 }
    		 if (solver.freq5 / freqScale > 1E09) {
    			 frequencyField5.setText(df3.format(solver.freq5 / freqScale).replace(",", "."));
    		 } else if (solver.freq5 / freqScale > 1E06) {
    			 frequencyField5.setText(df2.format(solver.freq5 / freqScale).replace(",", "."));
    		 } else {
    			 frequencyField5.setText(df1.format(solver.freq5 / freqScale).replace(",", "."));
    		 }
    		 if (solver.freq6 / freqScale > 1E09) {
    			 frequencyField6.setText(df3.format(solver.freq6 / freqScale).replace(",", "."));
    		 } else if (solver.freq6 / freqScale > 1E06) {
    			 frequencyField6.setText(df2.format(solver.freq6 / freqScale).replace(",", "."));
    		 } else {
    			 frequencyField6.setText(df1.format(solver.freq6 / freqScale).replace(",", "."));
    		 }
    		 if (solver.freq7 / freqScale > 1E09) {
    			 frequencyField7.setText(df3.format(solver.freq7 / freqScale).replace(",", "."));
    		 } else if (solver.freq7 / freqScale > 1E06) {
    			 frequencyField7.setText(df2.format(solver.freq7 / freqScale).replace(",", "."));
    		 } else {
    			 frequencyField7.setText(df1.format(solver.freq7 / freqScale).replace(",", "."));
    		 }
    		 if (solver.freq8 / freqScale > 1E09) {
    			 frequencyField8.setText(df3.format(solver.freq8 / freqScale).replace(",", "."));
    		 } else if (solver.freq8 / freqScale > 1E06) {
    			 frequencyField8.setText(df2.format(solver.freq8 / freqScale).replace(",", "."));
    		 } else {
    			 frequencyField8.setText(df1.format(solver.freq8 / freqScale).replace(",", "."));
    		 }
    		 if (solver.freq9 / freqScale > 1E09) {
    			 frequencyField9.setText(df3.format(solver.freq9 / freqScale).replace(",", "."));
    		 } else if (solver.freq9 / freqScale > 1E06) {
    			 frequencyField9.setText(df2.format(solver.freq9 / freqScale).replace(",", "."));
    		 } else {
    			 frequencyField9.setText(df1.format(solver.freq9 / freqScale).replace(",", "."));
    		 }
    		 if (solver.freq10 / freqScale > 1E09) {
    			 frequencyField10.setText(df3.format(solver.freq10 / freqScale).replace(",", "."));
    		 } else if (solver.freq10 / freqScale > 1E06) {
    			 frequencyField10.setText(df2.format(solver.freq10 / freqScale).replace(",", "."));
    		 } else {
    			 frequencyField10.setText(df1.format(solver.freq10 / freqScale).replace(",", "."));
    		 }
    		 // Rows 11 to 14 are written even in the cylindrical form, where they are hidden;
    		 // their text is still saved by onPause and comes back on the next onCreate.
    		 if (solver.freq11 / freqScale > 1E09) {
    			 frequencyField11.setText(df3.format(solver.freq11 / freqScale).replace(",", "."));
    		 } else if (solver.freq11 / freqScale > 1E06) {
    			 frequencyField11.setText(df2.format(solver.freq11 / freqScale).replace(",", "."));
    		 } else {
    			 frequencyField11.setText(df1.format(solver.freq11 / freqScale).replace(",", "."));
    		 }
    		 if (solver.freq12 / freqScale > 1E09) {
    			 frequencyField12.setText(df3.format(solver.freq12 / freqScale).replace(",", "."));
    		 } else if (solver.freq12 / freqScale > 1E06) {
    			 frequencyField12.setText(df2.format(solver.freq12 / freqScale).replace(",", "."));
    		 } else {
    			 frequencyField12.setText(df1.format(solver.freq12 / freqScale).replace(",", "."));
    		 }
    		 if (solver.freq13 / freqScale > 1E09) {
    			 frequencyField13.setText(df3.format(solver.freq13 / freqScale).replace(",", "."));
    		 } else if (solver.freq13 / freqScale > 1E06) {
    			 frequencyField13.setText(df2.format(solver.freq13 / freqScale).replace(",", "."));
    		 } else {
    			 frequencyField13.setText(df1.format(solver.freq13 / freqScale).replace(",", "."));
    		 }
    		 if (solver.freq14 / freqScale > 1E09) {
    			 frequencyField14.setText(df3.format(solver.freq14 / freqScale).replace(",", "."));
    		 } else if (solver.freq14 / freqScale > 1E06) {
    			 frequencyField14.setText(df2.format(solver.freq14 / freqScale).replace(",", "."));
    		 } else {
    			 frequencyField14.setText(df1.format(solver.freq14 / freqScale).replace(",", "."));
    		 }
    		 // Rows 15 to 17 are never hidden by either apply method, so these three results and
    		 // their labels stay visible in both forms.
    		 if (solver.freq15 / freqScale > 1E09) {
    			 frequencyField15.setText(df3.format(solver.freq15 / freqScale).replace(",", "."));
    		 } else if (solver.freq15 / freqScale > 1E06) {
    			 frequencyField15.setText(df2.format(solver.freq15 / freqScale).replace(",", "."));
    		 } else {
    			 frequencyField15.setText(df1.format(solver.freq15 / freqScale).replace(",", "."));
    		 }
    		 if (solver.freq16 / freqScale > 1E09) {
    			 frequencyField16.setText(df3.format(solver.freq16 / freqScale).replace(",", "."));
    		 } else if (solver.freq16 / freqScale > 1E06) {
    			 frequencyField16.setText(df2.format(solver.freq16 / freqScale).replace(",", "."));
    		 } else {
    			 frequencyField16.setText(df1.format(solver.freq16 / freqScale).replace(",", "."));
    		 }
    		 // The last result row, freq17, is written with the same rules.
    		 if (solver.freq17 / freqScale > 1E09) {
    			 frequencyField17.setText(df3.format(solver.freq17 / freqScale).replace(",", "."));
    		 } else if (solver.freq17 / freqScale > 1E06) {
    			 frequencyField17.setText(df2.format(solver.freq17 / freqScale).replace(",", "."));
    		 } else {
    			 frequencyField17.setText(df1.format(solver.freq17 / freqScale).replace(",", "."));
    		 }
    	 }
    }

    /**
     * Builds the screen, binds every view, sets up both spinners and the two buttons, then brings
     * back the last saved inputs, form, unit, mode table, results and unit labels.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       
        setContentView(R.layout.cavity_resonance);
        // The action bar's up arrow is turned on only from API level 14; a tap on it reaches
        // onOptionsItemSelected as android.R.id.home, which finishes the activity.
        if (Build.VERSION.SDK_INT>=14)
        {
        	getActionBar().setDisplayHomeAsUpEnabled(true);        	
        }
        
        // The two file names separate menu-saved defaults from the state saved on each pause;
        // fillInText is loaded once here for every later toast.
        defaultFileName=getResources().getString(R.string.DEFAULT_FILE_NAME);
        preferencesName=getResources().getString(R.string.PREF_FILE_NAME);
        fillInText=getResources().getString(R.string.FILL_IN_TEXT);

 
        // Each cast must match the view type in the cavity_resonance layout or a
        // ClassCastException follows; an id absent from the layout returns null and fails on first
        // use.
        dimension1Label = (TextView) findViewById(R.id._cavity_x1);
        dimension2Label = (TextView) findViewById(R.id._cavity_x2);
        dimension3Label = (TextView) findViewById(R.id._cavity_x3);
 
        permittivityField = (EditText) findViewById(R.id.cavity_Er);
        permeabilityField = (EditText) findViewById(R.id.cavity_mur);
        dimension1Field = (EditText) findViewById(R.id.cavity_x1);
        dimension2Field = (EditText) findViewById(R.id.cavity_x2);
        dimension3Field = (EditText) findViewById(R.id.cavity_x3);
        frequencyField1 = (EditText) findViewById(R.id.cavity_fr1);
        frequencyField2 = (EditText) findViewById(R.id.cavity_fr2);
        frequencyField3 = (EditText) findViewById(R.id.cavity_fr3);
        frequencyField4 = (EditText) findViewById(R.id.cavity_fr4);
        frequencyField5 = (EditText) findViewById(R.id.cavity_fr5);
        frequencyField6 = (EditText) findViewById(R.id.cavity_fr6);
        frequencyField7 = (EditText) findViewById(R.id.cavity_fr7);
        frequencyField8 = (EditText) findViewById(R.id.cavity_fr8);
        frequencyField9 = (EditText) findViewById(R.id.cavity_fr9);
        frequencyField10 = (EditText) findViewById(R.id.cavity_fr10); 
        frequencyField11 = (EditText) findViewById(R.id.cavity_fr11);
        frequencyField12 = (EditText) findViewById(R.id.cavity_fr12);
        frequencyField13 = (EditText) findViewById(R.id.cavity_fr13);
        frequencyField14 = (EditText) findViewById(R.id.cavity_fr14);
        frequencyField15 = (EditText) findViewById(R.id.cavity_fr15);  
        frequencyField16 = (EditText) findViewById(R.id.cavity_fr16);
        frequencyField17 = (EditText) findViewById(R.id.cavity_fr17);

        
        mField1 = (EditText) findViewById(R.id.cavity_m1);
        mField2 = (EditText) findViewById(R.id.cavity_m2);
        mField3 = (EditText) findViewById(R.id.cavity_m3);
        mField4 = (EditText) findViewById(R.id.cavity_m4);
        mField5 = (EditText) findViewById(R.id.cavity_m5);
        mField6 = (EditText) findViewById(R.id.cavity_m6);
        mField7 = (EditText) findViewById(R.id.cavity_m7);
        mField8 = (EditText) findViewById(R.id.cavity_m8);
        mField9 = (EditText) findViewById(R.id.cavity_m9);
        mField10 = (EditText) findViewById(R.id.cavity_m10); 
        mField11 = (EditText) findViewById(R.id.cavity_m11);
        mField12 = (EditText) findViewById(R.id.cavity_m12);
        mField13 = (EditText) findViewById(R.id.cavity_m13);
        mField14 = (EditText) findViewById(R.id.cavity_m14);
   
        nField1 = (EditText) findViewById(R.id.cavity_n1);
        nField2 = (EditText) findViewById(R.id.cavity_n2);
        nField3 = (EditText) findViewById(R.id.cavity_n3);
        nField4 = (EditText) findViewById(R.id.cavity_n4);
        nField5 = (EditText) findViewById(R.id.cavity_n5);
        nField6 = (EditText) findViewById(R.id.cavity_n6);
        nField7 = (EditText) findViewById(R.id.cavity_n7);
        nField8 = (EditText) findViewById(R.id.cavity_n8);
        nField9 = (EditText) findViewById(R.id.cavity_n9);
        nField10 = (EditText) findViewById(R.id.cavity_n10); 
        nField11 = (EditText) findViewById(R.id.cavity_n11);
        nField12 = (EditText) findViewById(R.id.cavity_n12);
        nField13 = (EditText) findViewById(R.id.cavity_n13);
        nField14 = (EditText) findViewById(R.id.cavity_n14);
  
        pField1 = (EditText) findViewById(R.id.cavity_p1);
        pField2 = (EditText) findViewById(R.id.cavity_p2);
        pField3 = (EditText) findViewById(R.id.cavity_p3);
        pField4 = (EditText) findViewById(R.id.cavity_p4);
        pField5 = (EditText) findViewById(R.id.cavity_p5);
        pField6 = (EditText) findViewById(R.id.cavity_p6);
        pField7 = (EditText) findViewById(R.id.cavity_p7);
        pField8 = (EditText) findViewById(R.id.cavity_p8);
        pField9 = (EditText) findViewById(R.id.cavity_p9);
        pField10 = (EditText) findViewById(R.id.cavity_p10); 
        pField11 = (EditText) findViewById(R.id.cavity_p11);
        pField12 = (EditText) findViewById(R.id.cavity_p12);
        pField13 = (EditText) findViewById(R.id.cavity_p13);
        pField14 = (EditText) findViewById(R.id.cavity_p14);
   
        modeField1 = (EditText) findViewById(R.id.cavity_mode1);
        modeField2 = (EditText) findViewById(R.id.cavity_mode2);
        modeField3 = (EditText) findViewById(R.id.cavity_mode3);
        modeField4 = (EditText) findViewById(R.id.cavity_mode4);
        modeField5 = (EditText) findViewById(R.id.cavity_mode5);
        modeField6 = (EditText) findViewById(R.id.cavity_mode6);
        modeField7 = (EditText) findViewById(R.id.cavity_mode7);
        modeField8 = (EditText) findViewById(R.id.cavity_mode8);
        modeField9 = (EditText) findViewById(R.id.cavity_mode9);
        modeField10 = (EditText) findViewById(R.id.cavity_mode10); 
        modeField11 = (EditText) findViewById(R.id.cavity_mode11);
        modeField12 = (EditText) findViewById(R.id.cavity_mode12);
        modeField13 = (EditText) findViewById(R.id.cavity_mode13);
        modeField14 = (EditText) findViewById(R.id.cavity_mode14);
 
        frequencyLabel1 = (TextView) findViewById(R.id.cavity_fr1_);
        frequencyLabel2 = (TextView) findViewById(R.id.cavity_fr2_);
        frequencyLabel3 = (TextView) findViewById(R.id.cavity_fr3_);
        frequencyLabel4 = (TextView) findViewById(R.id.cavity_fr4_);
        frequencyLabel5 = (TextView) findViewById(R.id.cavity_fr5_);
        frequencyLabel6 = (TextView) findViewById(R.id.cavity_fr6_);
        frequencyLabel7 = (TextView) findViewById(R.id.cavity_fr7_);
        frequencyLabel8 = (TextView) findViewById(R.id.cavity_fr8_);
        frequencyLabel9 = (TextView) findViewById(R.id.cavity_fr9_);
        frequencyLabel10 = (TextView) findViewById(R.id.cavity_fr10_); 
        frequencyLabel11 = (TextView) findViewById(R.id.cavity_fr11_);
        frequencyLabel12 = (TextView) findViewById(R.id.cavity_fr12_);
        frequencyLabel13 = (TextView) findViewById(R.id.cavity_fr13_);
        frequencyLabel14 = (TextView) findViewById(R.id.cavity_fr14_);
        frequencyLabel15 = (TextView) findViewById(R.id.cavity_fr15_);  
        frequencyLabel16 = (TextView) findViewById(R.id.cavity_fr16_);
        frequencyLabel17 = (TextView) findViewById(R.id.cavity_fr17_);
       
        // The cast requires the application object to be a global_var; when its legacy check
        // returns true, only the first dimension field has its raw input type changed.
        if (((global_var) getApplication()).isAmazonLegacy() ){
 		   dimension1Field.setRawInputType(Configuration.KEYBOARD_12KEY);
 	   }
        formSpinner = (Spinner) findViewById(R.id.cavity_spinner_cavity_form);
        unitSpinner = (Spinner) findViewById(R.id.cavity_spinner_x1);
        headImage = (ImageView) findViewById(R.id.cavity_head);
        
        // The unit spinner is filled from unit_m2, the same array computeResults searches, so the
        // selected item's text matches one of its names.
        ArrayAdapter<CharSequence> unitAdapter = ArrayAdapter.createFromResource(
                this, R.array.unit_m2, R.layout.spinnerlayout);
        	unitAdapter.setDropDownViewResource(R.layout.spinner_item);
        	unitSpinner.setAdapter(unitAdapter);
        	// Position 3 is the first selection and the rectangular table is filled to match form
        	// 0; the positions restored from preferences further down replace both.
        	unitSpinner.setSelection(3);
        	applyRectangularDefaults();
            
        ArrayAdapter<CharSequence> cavityAdapter = ArrayAdapter.createFromResource(
           this, R.array.cavityforms, R.layout.spinnerlayout);
        	cavityAdapter.setDropDownViewResource(R.layout.spinner_item);
        	formSpinner.setAdapter(cavityAdapter);
        	formSpinner.setSelection(0);
        	// Form changes are passed to a CavityShapeSelectListener that is given this activity.
        	formSpinner.setOnItemSelectedListener(
                     new CavityShapeSelectListener(this));
        	Button clearButton = (Button) this.findViewById(R.id.button_clear);
        	// The clear button is wired to a CavityToggleListener and the calculation button to a
        	// CavityResetListener, each given this activity.
        	clearButton.setOnClickListener(new CavityToggleListener(this));
        	Button calcButton = (Button) this.findViewById(R.id.button_cavity);
        	calcButton.setOnClickListener(new CavityResetListener(this));           
          	permittivityField.setText("1");
        	permeabilityField.setText("1");
        	dimension1Field.setText("1");
        	dimension2Field.setText("1");
        	dimension3Field.setText("1");    
        
             // The state written by onPause is read back here; on a first launch the defaults
             // apply, giving material values of 1 and dimensions of 10, 100 and 20.
             SharedPreferences restore=getSharedPreferences(preferencesName,0);
             permittivityField.setText(restore.getString("cavity_Er", "1"));
         	 permeabilityField.setText(restore.getString("cavity_mur","1"));
         	 dimension1Field.setText(restore.getString("cavity_x1","10"));
         	 dimension2Field.setText(restore.getString("cavity_x2","100"));
         	 dimension3Field.setText(restore.getString("cavity_x3","20"));       
        	 // The stored positions came from getSelectedItemPosition, so they stay in range as
        	 // long as the spinner arrays keep their length.
        	 formSpinner.setSelection(restore.getInt("cavity_spinner_cavity_form", 0));      	
             unitSpinner.setSelection(restore.getInt("cavity_spinner_x1", 0));
             // The mode table is not stored, so it is rebuilt from the stored form: 0 gives the
             // rectangular table and 1 the cylindrical one, while any other value keeps the
             // rectangular table filled earlier.
             if(restore.getInt("cavity_spinner_cavity_form", 0)==0) {
             	this.applyRectangularDefaults();
        	}
             if(restore.getInt("cavity_spinner_cavity_form", 0)==1) {
             	this.applyCylindricalDefaults();
             }
             
             // Results and labels are restored as saved text and are not recomputed, so they show
             // what was on screen at the last pause, even if that came from other inputs.
             frequencyField1.setText(restore.getString("cavity_fr1",""));
             frequencyField2.setText(restore.getString("cavity_fr2",""));
             frequencyField3.setText(restore.getString("cavity_fr3",""));
             frequencyField4.setText(restore.getString("cavity_fr4",""));
             frequencyField5.setText(restore.getString("cavity_fr5",""));
             frequencyField6.setText(restore.getString("cavity_fr6",""));
             frequencyField7.setText(restore.getString("cavity_fr7",""));
             frequencyField8.setText(restore.getString("cavity_fr8",""));
             frequencyField9.setText(restore.getString("cavity_fr9",""));
             frequencyField10.setText(restore.getString("cavity_fr10","")); 
             frequencyField11.setText(restore.getString("cavity_fr11",""));
             frequencyField12.setText(restore.getString("cavity_fr12",""));
             frequencyField13.setText(restore.getString("cavity_fr13",""));
             frequencyField14.setText(restore.getString("cavity_fr14",""));
             frequencyField15.setText(restore.getString("cavity_fr15","")); 
             frequencyField16.setText(restore.getString("cavity_fr16",""));
             frequencyField17.setText(restore.getString("cavity_fr17",""));

             frequencyLabel1.setText(restore.getString("cavity_fr1_",""));
             frequencyLabel2.setText(restore.getString("cavity_fr2_",""));
             frequencyLabel3.setText(restore.getString("cavity_fr3_",""));
             frequencyLabel4.setText(restore.getString("cavity_fr4_",""));
             frequencyLabel5.setText(restore.getString("cavity_fr5_",""));
             frequencyLabel6.setText(restore.getString("cavity_fr6_",""));
             frequencyLabel7.setText(restore.getString("cavity_fr7_",""));
             frequencyLabel8.setText(restore.getString("cavity_fr8_",""));
             frequencyLabel9.setText(restore.getString("cavity_fr9_",""));
             frequencyLabel10.setText(restore.getString("cavity_fr10_","")); 
             frequencyLabel11.setText(restore.getString("cavity_fr11_",""));
             frequencyLabel12.setText(restore.getString("cavity_fr12_",""));
             frequencyLabel13.setText(restore.getString("cavity_fr13_",""));
             frequencyLabel14.setText(restore.getString("cavity_fr14_",""));
             frequencyLabel15.setText(restore.getString("cavity_fr15_","")); 
             frequencyLabel16.setText(restore.getString("cavity_fr16_",""));
             frequencyLabel17.setText(restore.getString("cavity_fr17_",""));


     }
                             

	/**
	 * Adds the clear, help and default items from clear_help_default_menu on top of what the
	 * superclass adds.
	 */
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.clear_help_default_menu, menu);
        return true;
    }

	/**
	 * Handles up navigation, help, and saving or loading default inputs; items it does not know go
	 * to the superclass.
	 */
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
    	switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.help:
         	   // Opens the help screen as a new activity; this screen stays on the back stack
         	   // beneath it.
         	   Intent i = new Intent(this, cavity_resonance_help.class);            
         	   startActivity(i);
                break;	                 
            // Saves only the five inputs and the two spinner positions to defaultFileName;
            // results, labels and the mode table are not part of the saved defaults.
            case R.id.Save_Default:
            	SharedPreferences.Editor prefs =
            			getSharedPreferences(defaultFileName,0).edit();
                prefs.putString("cavity_Er",this.permittivityField.getText().toString());
                prefs.putString("cavity_mur",this.permeabilityField.getText().toString());
                prefs.putString("cavity_x1",this.dimension1Field.getText().toString());
                prefs.putString("cavity_x2",this.dimension2Field.getText().toString());
                prefs.putString("cavity_x3",this.dimension3Field.getText().toString());
	            prefs.putInt("cavity_spinner_cavity_form", formSpinner.getSelectedItemPosition());
	            prefs.putInt("cavity_spinner_x1", unitSpinner.getSelectedItemPosition());
	
	            // commit writes synchronously on the calling thread and returns whether the write
	            // succeeded; that return value is ignored here.
	            prefs.commit();
	                break;
            // Loads the saved defaults; keys that were never saved fall back to 1 for every field,
            // unlike the 10, 100 and 20 dimension defaults used in onCreate.
            case R.id.Reset_Default:
            	 SharedPreferences restore=getSharedPreferences(defaultFileName,0);
                 permittivityField.setText(restore.getString("cavity_Er", "1"));
             	 permeabilityField.setText(restore.getString("cavity_mur","1"));
             	 dimension1Field.setText(restore.getString("cavity_x1","1"));
             	 dimension2Field.setText(restore.getString("cavity_x2","1"));
             	 dimension3Field.setText(restore.getString("cavity_x3","1"));
                 // Results are cleared because they no longer match the loaded inputs; the unit
                 // labels keep their old text until the next computation.
                 frequencyField1.setText("");
                 frequencyField2.setText("");
                 frequencyField3.setText("");
                 frequencyField4.setText("");
                 frequencyField5.setText("");
                 frequencyField6.setText("");
                 frequencyField7.setText("");
                 frequencyField8.setText("");
                 frequencyField9.setText("");
                 frequencyField10.setText(""); 
                 frequencyField11.setText("");
                 frequencyField12.setText("");
                 frequencyField13.setText("");
                 frequencyField14.setText("");
                 frequencyField15.setText(""); 
                 frequencyField16.setText("");
                 frequencyField17.setText("");              	 

            	 // The spinners and mode table are set from the saved positions, with the same
            	 // choice of table as in onCreate.
            	 formSpinner.setSelection(restore.getInt("cavity_spinner_cavity_form", 0));      	
                 unitSpinner.setSelection(restore.getInt("cavity_spinner_x1", 0));
                 if(restore.getInt("cavity_spinner_cavity_form", 0)==0) {
                 	this.applyRectangularDefaults();
            	}
                 if(restore.getInt("cavity_spinner_cavity_form", 0)==1) {
                 	this.applyCylindricalDefaults();
                 }

                 
                 // resetPending is set back to false after every reset.
                 resetPending=false;
                 break;
            default:
                // Returns whatever the superclass returns for items not handled here.
                result = super.onOptionsItemSelected(item);
        }
    	 return result;
     }                        

/**
 * Saves the whole visible state under the same keys onCreate reads, so leaving and reopening the
 * screen shows the same inputs and results.
 */
@Override
protected void onPause( ) {
	super.onPause( );
    // This is preferencesName, not defaultFileName, so pausing never overwrites the defaults saved
    // from the menu.
    SharedPreferences.Editor prefs=getSharedPreferences(preferencesName,0).edit();
    prefs.putString("cavity_Er",this.permittivityField.getText().toString());
    prefs.putString("cavity_mur",this.permeabilityField.getText().toString());
    prefs.putString("cavity_x1",this.dimension1Field.getText().toString());
    prefs.putString("cavity_x2",this.dimension2Field.getText().toString());
    prefs.putString("cavity_x3",this.dimension3Field.getText().toString());
 
    // All seventeen results are saved as shown text, including hidden rows, and keep their display
    // format.
    prefs.putString("cavity_fr1",this.frequencyField1.getText().toString());
    prefs.putString("cavity_fr2",this.frequencyField2.getText().toString());
    prefs.putString("cavity_fr3",this.frequencyField3.getText().toString());
    prefs.putString("cavity_fr4",this.frequencyField4.getText().toString());
    prefs.putString("cavity_fr5",this.frequencyField5.getText().toString());
    prefs.putString("cavity_fr6",this.frequencyField6.getText().toString());
    prefs.putString("cavity_fr7",this.frequencyField7.getText().toString());
    prefs.putString("cavity_fr8",this.frequencyField8.getText().toString());
    prefs.putString("cavity_fr9",this.frequencyField9.getText().toString());
    prefs.putString("cavity_fr10",this.frequencyField10.getText().toString()); 
    prefs.putString("cavity_fr11",this.frequencyField11.getText().toString());
    prefs.putString("cavity_fr12",this.frequencyField12.getText().toString());
    prefs.putString("cavity_fr13",this.frequencyField13.getText().toString());
    prefs.putString("cavity_fr14",this.frequencyField14.getText().toString());
    prefs.putString("cavity_fr15",this.frequencyField15.getText().toString()); 
    prefs.putString("cavity_fr16",this.frequencyField16.getText().toString());
    prefs.putString("cavity_fr17",this.frequencyField17.getText().toString());
       
    // Labels are saved alongside the results so a restored number keeps the unit it was shown in.
    prefs.putString("cavity_fr1_",this.frequencyLabel1.getText().toString());
    prefs.putString("cavity_fr2_",this.frequencyLabel2.getText().toString());
    prefs.putString("cavity_fr3_",this.frequencyLabel3.getText().toString());
    prefs.putString("cavity_fr4_",this.frequencyLabel4.getText().toString());
    prefs.putString("cavity_fr5_",this.frequencyLabel5.getText().toString());
    prefs.putString("cavity_fr6_",this.frequencyLabel6.getText().toString());
    prefs.putString("cavity_fr7_",this.frequencyLabel7.getText().toString());
    prefs.putString("cavity_fr8_",this.frequencyLabel8.getText().toString());
    prefs.putString("cavity_fr9_",this.frequencyLabel9.getText().toString());
    prefs.putString("cavity_fr10_",this.frequencyLabel10.getText().toString()); 
    prefs.putString("cavity_fr11_",this.frequencyLabel11.getText().toString());
    prefs.putString("cavity_fr12_",this.frequencyLabel12.getText().toString());
    prefs.putString("cavity_fr13_",this.frequencyLabel13.getText().toString());
    prefs.putString("cavity_fr14_",this.frequencyLabel14.getText().toString());
    prefs.putString("cavity_fr15_",this.frequencyLabel15.getText().toString()); 
    prefs.putString("cavity_fr16_",this.frequencyLabel16.getText().toString());
    prefs.putString("cavity_fr17_",this.frequencyLabel17.getText().toString());

    // Only the spinner positions are saved for the form and unit; onCreate rebuilds the mode table
    // from the form position.
    prefs.putInt("cavity_spinner_cavity_form", formSpinner.getSelectedItemPosition());
    prefs.putInt("cavity_spinner_x1", unitSpinner.getSelectedItemPosition());


    // commit is synchronous, so the writes are finished before onPause returns.
    prefs.commit( ); }

    }
