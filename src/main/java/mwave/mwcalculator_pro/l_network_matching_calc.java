/*
 * A calculator screen takes a frequency, a source resistance and reactance, and a load resistance
 * and reactance, and passes them to a MatchSolver. It then shows two inductor or capacitor values,
 * plus a third value, for the selected one of eight two-element topologies. calculate() parses the
 * inputs and asks the solver about all eight cases. It restyles each radio button by that case's
 * result and calls the showNetworkN method of the checked button. Each showNetworkN sets the
 * labels and title art and, once the calculated flag is set, picks a display unit per value and
 * writes the scaled numbers. Inputs, results, spinner position and topology are stored in
 * SharedPreferences on pause and restored in onCreate, which recalculates when a saved result
 * exists.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;

/**
 * View references, the solver and the display state all live on this one activity, and listeners
 * built with it call back into these members.
 */
public class l_network_matching_calc extends Activity
{
	/**
	 * The drawable set on each button shows whether the solver found a solution for that case, and
	 * the checked button decides which showNetworkN calculate() calls.
	 */
	private RadioButton radioButton1;
	private RadioButton radioButton2;
	private RadioButton radioButton3;
	private RadioButton radioButton4;
	private RadioButton radioButton5;
	private RadioButton radioButton6;
	private RadioButton radioButton7;
	private RadioButton radioButton8;
	/**
	 * calculate() parses these five as doubles; only the frequency is multiplied by the spinner
	 * scale, and the other four are passed on as typed.
	 */
	private EditText frequencyField, rsField, xsField, rlField, xlField;
	/**
	 * These are written only by showNetworkN and clearFields; comp1Field's restored text is what
	 * onCreate tests to decide whether to recalculate.
	 */
	private EditText comp1Field, comp2Field, qField;
	private TextView comp1Label, comp2Label, comp1Unit, comp2Unit;
	private Spinner frequencySpinner;
	private ImageView titleImage;
	
	/**
	 * These are scratch arrays reloaded inside each showNetworkN and also used for the capacitor
	 * arrays. Entry x of the scales array is the divisor for label x and is parsed with
	 * Double.parseDouble on every use, so each entry must be numeric and the two arrays must be
	 * the same length.
	 */
	private String[] indUnits;
	private String[] indUnitScales;
	
	/**
	 * This multiplier for the frequency text comes from the spinner's matching scale in
	 * calculate(); if no spinner entry matches, the value from the previous run (initially 1) is
	 * kept.
	 */
	private double rf = 1;
	private double x = 1;
	private double r = 1;
	
	/**
	 * Each string and double pair holds the unit label and divisor chosen for one displayed value
	 * by one showNetworkN method, for example lb/lbd and ce/ced for topology 1. The initial H and
	 * 1 are always overwritten with the first table entry before they are used.
	 */
	private String lb = "H";
	private double lbd = 1;
	private String lk = "H";
	private double lkd = 1;
	private String ce = "H";
	private double ced = 1;
	
	private String la = "H";
	private double lad = 1;
	private String lb_ = "H";
	private double lbd_ = 1;
	private String lc = "H";
	private double lcd = 1;
	private String ld = "H";
	private double ldd = 1;
	private String lg = "H";
	private double lgd = 1;
	private String lh = "H";
	private double lhd = 1;
	
	private String cb = "H";
	private double cbd = 1;
	private String cc = "H";
	private double ccd = 1;
	private String cd = "H";
	private double cdd = 1;
	private String cp = "H";
	private double cpd = 1;
	private String cq = "H";
	private double cqd = 1;
	private String cs = "H";
	private double csd = 1;
	private String ct = "H";
	private double ctd = 1;
	
	/**
	 * The selected topology, 1 to 8, is set by each showNetworkN and by Reset_Default, saved in
	 * onPause and turned back into a checked button in onCreate.
	 */
	private int networkType = 1;
	/**
	 * This becomes true only after calculate() has parsed all five inputs; showNetworkN reads
	 * matcher and both formats only while it is set, and those are null until calculate() first
	 * runs.
	 */
	private boolean calculated = false;
	private boolean settingsChanged = false;
	
	/**
	 * These fallbacks are used for each input whose key is missing from the preference file being
	 * read.
	 */
	private String defaultFrequency = "100";
	private String defaultRs = "50";
	private String defaultXs = "0";
	private String defaultRl = "25";
	private String defaultXl = "43.33";
	/**
	 * Save_Default writes this defaults file and Reset_Default reads it; preferenceFileName is the
	 * separate file that onPause writes and onCreate reads on every start.
	 */
	public String defaultFileName;
	public String preferenceFileName;
	/**
	 * This toast text is shown for any empty or unparsable input.
	 */
	public String fillInMessage;
	/**
	 * calculate() replaces the solver with a new instance on each run, so no results from earlier
	 * inputs carry over; the showNetworkN methods read its result fields.
	 */
	MatchSolver matcher;
	DecimalFormat normalFormat;
	DecimalFormat scientificFormat;
	
	/**
	 * Shows topology 1, labelled L1 and C1. Once a calculation exists, it fills the inductance
	 * from matcher.lengthA, the capacitance from matcher.lengthM and the third field from
	 * matcher.lengthU. The units are reset to H and F first, so base units show when nothing has
	 * been calculated.
	 */
	final void showNetwork1()
	{
		comp1Label.setText("L1");
		comp2Label.setText("C1");
		comp1Unit.setText("H");
		comp2Unit.setText("F");
		networkType = 1;
        titleImage.setImageDrawable(getResources().getDrawable(R.drawable.title_l_network1));
		
		// This is skipped before the first successful calculate(), because matcher and the formats
		// are still null then.
		if(calculated)
		{		
			// element 1 (inductor)
			indUnits = getResources().getStringArray(R.array.unit_ind);
			indUnitScales = getResources().getStringArray(R.array.unit_ind_d);
			
			// Starting from the first unit gives a label and divisor even to a magnitude below
			// every scale in the table.
			lb = indUnits[0];
			lbd = (Double.parseDouble(indUnitScales[0]));
			
			comp1Unit.setText(lb);
			
			// Each unit whose scale the magnitude reaches overwrites the choice, so the last such
			// entry in array order wins; with ascending scales that is the largest unit not above
			// the value. For example, with scales 1e-12, 1e-9 and 1e-6, a value of 2.2e-9 ends at
			// 1e-9 and shows as 2.2. The loop variable x shadows the field x.
			for(int x=0; x<indUnits.length; x++)
			{
				// Math.abs lets a negative result pick its unit by size while its sign stays in
				// the number shown.
				if(Math.abs(matcher.lengthA) >= Double.parseDouble(indUnitScales[x]))
				{
					lb = indUnits[x];
					lbd = (Double.parseDouble(indUnitScales[x]));
					
					comp1Unit.setText(lb);
				}
			}
			
			// element 2 (capacitor)
			indUnits = getResources().getStringArray(R.array.unit_cap);
			indUnitScales = getResources().getStringArray(R.array.unit_cap_d);
			
			// The capacitor search starts over from its own table's first entry, independent of
			// the inductor unit picked above.
			ce = indUnits[0];
			ced = (Double.parseDouble(indUnitScales[0]));
			
			comp2Unit.setText(ce);
			
			for(int x=0; x<indUnits.length; x++)
			{
				if(Math.abs(matcher.lengthM) >= Double.parseDouble(indUnitScales[x]))
				{
					ce = indUnits[x];
					ced = (Double.parseDouble(indUnitScales[x]));
					
					comp2Unit.setText(ce);
				}
			}
			
			// display units
			if( (Math.abs(matcher.lengthA)/lbd < 1000000 && Math.abs(matcher.lengthA)/lbd > 0.000001)
			|| Math.abs(matcher.lengthA)/lbd == 0)
			{
				// The scaled value gets fixed notation with at most four fraction digits when its
				// magnitude lies strictly between 1e-6 and 1e6 or is exactly zero; otherwise the
				// else branch uses #.####E0. DecimalFormat follows the default locale, so replace
				// turns a comma decimal separator into a dot.
				comp1Field.setText(normalFormat.format(matcher.lengthA/lbd).replace(",", "."));
			}
			else
			{
				comp1Field.setText(scientificFormat.format(matcher.lengthA/lbd).replace(",", "."));
			}
			
			if( (Math.abs(matcher.lengthM)/ced < 1000000 && Math.abs(matcher.lengthM)/ced > 0.000001)
			|| Math.abs(matcher.lengthM)/ced == 0)
			{
				comp2Field.setText(normalFormat.format(matcher.lengthM/ced).replace(",", "."));
			}
			else
			{
				comp2Field.setText(scientificFormat.format(matcher.lengthM/ced).replace(",", "."));
			}
			
			// The third value is shown unscaled and tested without Math.abs, so a negative value
			// always takes the scientific branch, as does 0.0000005.
			if( (matcher.lengthU < 1000000 && matcher.lengthU > 0.000001)
			|| matcher.lengthU == 0)
			{
				qField.setText(normalFormat.format(matcher.lengthU).replace(",", "."));
			}
			else
			{
				qField.setText(scientificFormat.format(matcher.lengthU).replace(",", "."));
			}
		}
	}
	
	/**
	 * Same steps as showNetwork1 for topology 2, labelled L2 and C2. The two components come from
	 * lengthB and lengthN, the third field from lengthV, and the chosen units are stored in lk/lkd
	 * and cb/cbd.
	 */
	final void showNetwork2()
	{
		comp1Label.setText("L2");
		comp2Label.setText("C2");
		comp1Unit.setText("H");
		comp2Unit.setText("F");
		networkType = 2;
        titleImage.setImageDrawable(getResources().getDrawable(R.drawable.title_l_network2));
		
		if(calculated)
		{		
			// element 1 (inductor)
			indUnits = getResources().getStringArray(R.array.unit_ind);
			indUnitScales = getResources().getStringArray(R.array.unit_ind_d);
			
			// Resetting before the search keeps a unit picked for a larger value in an earlier
			// calculation from being reused.
			lk = indUnits[0];
			lkd = (Double.parseDouble(indUnitScales[0]));
			
			comp1Unit.setText(lk);
			
			for(int x=0; x<indUnits.length; x++)
			{
				if(Math.abs(matcher.lengthB) >= Double.parseDouble(indUnitScales[x]))
				{
					lk = indUnits[x];
					lkd = (Double.parseDouble(indUnitScales[x]));
					
					comp1Unit.setText(lk);
				}
			}
			
			// element 2 (capacitor)
			indUnits = getResources().getStringArray(R.array.unit_cap);
			indUnitScales = getResources().getStringArray(R.array.unit_cap_d);
			
			cb = indUnits[0];
			cbd = (Double.parseDouble(indUnitScales[0]));

			comp2Unit.setText(cb);
			
			for(int x=0; x<indUnits.length; x++)
			{
				if(Math.abs(matcher.lengthN) >= Double.parseDouble(indUnitScales[x]))
				{
					cb = indUnits[x];
					cbd = (Double.parseDouble(indUnitScales[x]));
					
					comp2Unit.setText(cb);
				}
			}

			// If the search stayed at index 0 because the value is smaller than every scale, the
			// scaled result can fall below 1e-6, and this test then switches it to E notation.
			if( (Math.abs(matcher.lengthB)/lkd < 1000000 && Math.abs(matcher.lengthB)/lkd > 0.000001)
			|| Math.abs(matcher.lengthB)/lkd == 0)
			{
				comp1Field.setText(normalFormat.format(matcher.lengthB/lkd).replace(",", "."));
			}
			else
			{
				comp1Field.setText(scientificFormat.format(matcher.lengthB/lkd).replace(",", "."));
			}
			
			if( (Math.abs(matcher.lengthN)/cbd < 1000000 && Math.abs(matcher.lengthN)/cbd > 0.000001)
			|| Math.abs(matcher.lengthN)/cbd == 0)
			{
				comp2Field.setText(normalFormat.format(matcher.lengthN/cbd).replace(",", "."));
			}
			else
			{
				comp2Field.setText(scientificFormat.format(matcher.lengthN/cbd).replace(",", "."));
			}
			
			if( (matcher.lengthV < 1000000 && matcher.lengthV > 0.000001)
			|| matcher.lengthV == 0)
			{
				qField.setText(normalFormat.format(matcher.lengthV).replace(",", "."));
			}
			else
			{
				qField.setText(scientificFormat.format(matcher.lengthV).replace(",", "."));
			}
		}
	}
	
	/**
	 * Topology 3, labelled L3 and C3, reads lengthC and lengthO for the components and lengthW for
	 * the third field, keeping its units in lh/lhd and cc/ccd.
	 */
	final void showNetwork3()
	{
		comp1Label.setText("L3");
		comp2Label.setText("C3");
		comp1Unit.setText("H");
		comp2Unit.setText("F");
		networkType = 3;
        titleImage.setImageDrawable(getResources().getDrawable(R.drawable.title_l_network3));
		
		if(calculated)
		{		
			// element 1 (inductor)
			indUnits = getResources().getStringArray(R.array.unit_ind);
			indUnitScales = getResources().getStringArray(R.array.unit_ind_d);
			
			// The unit pair is reset here on every call, even when the previous call for this
			// topology chose a different unit.
			lh = indUnits[0];
			lhd = (Double.parseDouble(indUnitScales[0]));
			
			comp1Unit.setText(lh);
			
			for(int x=0; x<indUnits.length; x++)
			{
				if(Math.abs(matcher.lengthC) >= Double.parseDouble(indUnitScales[x]))
				{
					lh = indUnits[x];
					lhd = (Double.parseDouble(indUnitScales[x]));
					
					comp1Unit.setText(lh);
				}
			}
			
			// element 2 (capacitor)
			indUnits = getResources().getStringArray(R.array.unit_cap);
			indUnitScales = getResources().getStringArray(R.array.unit_cap_d);

			
			cc = indUnits[0];
			ccd = (Double.parseDouble(indUnitScales[0]));
			
			comp2Unit.setText(cc);
			
			for(int x=0; x<indUnits.length; x++)
			{
				if(Math.abs(matcher.lengthO) >= Double.parseDouble(indUnitScales[x]))
				{
					cc = indUnits[x];
					ccd = (Double.parseDouble(indUnitScales[x]));
					
					comp2Unit.setText(cc);
				}
			}

			// The divisor is the same one the unit search just picked, so the number and its unit
			// label always come from the same table entry.
			if( (Math.abs(matcher.lengthC)/lhd < 1000000 && Math.abs(matcher.lengthC)/lhd > 0.000001)
			|| Math.abs(matcher.lengthC)/lhd == 0)
			{
				comp1Field.setText(normalFormat.format(matcher.lengthC/lhd).replace(",", "."));
			}
			else
			{
				comp1Field.setText(scientificFormat.format(matcher.lengthC/lhd).replace(",", "."));
			}
			
			if( (Math.abs(matcher.lengthO)/ccd < 1000000 && Math.abs(matcher.lengthO)/ccd > 0.000001)
			|| Math.abs(matcher.lengthO)/ccd == 0)
			{
				comp2Field.setText(normalFormat.format(matcher.lengthO/ccd).replace(",", "."));
			}
			else
			{
				comp2Field.setText(scientificFormat.format(matcher.lengthO/ccd).replace(",", "."));
			}
			
			if( (matcher.lengthW < 1000000 && matcher.lengthW > 0.000001)
			|| matcher.lengthW == 0)
			{
				qField.setText(normalFormat.format(matcher.lengthW).replace(",", "."));
			}
			else
			{
				qField.setText(scientificFormat.format(matcher.lengthW).replace(",", "."));
			}
		}
	}
	
	/**
	 * Topology 4, labelled L4 and C4, reads lengthD and lengthP for the components and lengthX for
	 * the third field, keeping its units in lg/lgd and cd/cdd.
	 */
	final void showNetwork4()
	{
		comp1Label.setText("L4");
		comp2Label.setText("C4");
		comp1Unit.setText("H");
		comp2Unit.setText("F");
		networkType = 4;
        titleImage.setImageDrawable(getResources().getDrawable(R.drawable.title_l_network4));
		
		if(calculated)
		{		
			// element 1 (inductor)
			indUnits = getResources().getStringArray(R.array.unit_ind);
			indUnitScales = getResources().getStringArray(R.array.unit_ind_d);
			
			// The inductance field keeps the sign of lengthD even though its unit was chosen by
			// magnitude.
			lg = indUnits[0];
			lgd = (Double.parseDouble(indUnitScales[0]));
			
			comp1Unit.setText(lg);
			
			for(int x=0; x<indUnits.length; x++)
			{
				if(Math.abs(matcher.lengthD) >= Double.parseDouble(indUnitScales[x]))
				{
					lg = indUnits[x];
					lgd = (Double.parseDouble(indUnitScales[x]));
					
					comp1Unit.setText(lg);
				}
			}
			
			// element 2 (capacitor)
			indUnits = getResources().getStringArray(R.array.unit_cap);
			indUnitScales = getResources().getStringArray(R.array.unit_cap_d);

			
			cd = indUnits[0];
			cdd = (Double.parseDouble(indUnitScales[0]));
			
			comp2Unit.setText(cd);
			
			for(int x=0; x<indUnits.length; x++)
			{
				if(Math.abs(matcher.lengthP) >= Double.parseDouble(indUnitScales[x]))
				{
					cd = indUnits[x];
					cdd = (Double.parseDouble(indUnitScales[x]));
					
					comp2Unit.setText(cd);
				}
			}

			// A zero value passes the zero test and prints as 0 in fixed notation instead of going
			// to E notation.
			if( (Math.abs(matcher.lengthD)/lgd < 1000000 && Math.abs(matcher.lengthD)/lgd > 0.000001)
			|| Math.abs(matcher.lengthD)/lgd == 0)
			{
				comp1Field.setText(normalFormat.format(matcher.lengthD/lgd).replace(",", "."));
			}
			else
			{
				comp1Field.setText(scientificFormat.format(matcher.lengthD/lgd).replace(",", "."));
			}
			
			if( (Math.abs(matcher.lengthP)/cdd < 1000000 && Math.abs(matcher.lengthP)/cdd > 0.000001)
			|| Math.abs(matcher.lengthP)/cdd == 0)
			{
				comp2Field.setText(normalFormat.format(matcher.lengthP/cdd).replace(",", "."));
			}
			else
			{
				comp2Field.setText(scientificFormat.format(matcher.lengthP/cdd).replace(",", "."));
			}
			
			if( (matcher.lengthX < 1000000 && matcher.lengthX > 0.000001)
			|| matcher.lengthX == 0)
			{
				qField.setText(normalFormat.format(matcher.lengthX).replace(",", "."));
			}
			else
			{
				qField.setText(scientificFormat.format(matcher.lengthX).replace(",", "."));
			}
		}
	}
	
	/**
	 * Topology 5 uses two capacitors, labelled C5a and C5b, taken from lengthQ and lengthR, with
	 * lengthY in the third field. Both components read the capacitor table, and their units are
	 * kept in cp/cpd and cq/cqd.
	 */
	final void showNetwork5()
	{
		comp1Label.setText("C5a");
		comp2Label.setText("C5b");
		comp1Unit.setText("F");
		comp2Unit.setText("F");
		networkType = 5;
        titleImage.setImageDrawable(getResources().getDrawable(R.drawable.title_l_network5));
		
		if(calculated)
		{		
			// elements 1 and 2 (capacitors)
			indUnits = getResources().getStringArray(R.array.unit_cap);
			indUnitScales = getResources().getStringArray(R.array.unit_cap_d);
			
			// Each capacitor gets its own label and divisor, so the two values can be shown in
			// different units.
			cp = indUnits[0];
			cpd = (Double.parseDouble(indUnitScales[0]));
			
			comp1Unit.setText(cp);
			
			cq = indUnits[0];
			cqd = (Double.parseDouble(indUnitScales[0]));
			
			comp2Unit.setText(cq);
			
			// One pass over the shared table tests both values independently, so each still ends
			// on the last entry its own magnitude reaches.
			for(int x=0; x<indUnits.length; x++)
			{
				if(Math.abs(matcher.lengthQ) >= Double.parseDouble(indUnitScales[x]))
				{
					cp = indUnits[x];
					cpd = (Double.parseDouble(indUnitScales[x]));
					
					comp1Unit.setText(cp);
				}
				
				if(Math.abs(matcher.lengthR) >= Double.parseDouble(indUnitScales[x]))
				{
					cq = indUnits[x];
					cqd = (Double.parseDouble(indUnitScales[x]));
					
					comp2Unit.setText(cq);
				}
			}

			// Each field divides by its own divisor from the shared table, never by the other
			// capacitor's.
			if( (Math.abs(matcher.lengthQ)/cpd < 1000000 && Math.abs(matcher.lengthQ)/cpd > 0.000001)
			|| Math.abs(matcher.lengthQ)/cpd == 0)
			{
				comp1Field.setText(normalFormat.format(matcher.lengthQ/cpd).replace(",", "."));
			}
			else
			{
				comp1Field.setText(scientificFormat.format(matcher.lengthQ/cpd).replace(",", "."));
			}
			
			if( (Math.abs(matcher.lengthR)/cqd < 1000000 && Math.abs(matcher.lengthR)/cqd > 0.000001)
			|| Math.abs(matcher.lengthR)/cqd == 0)
			{
				comp2Field.setText(normalFormat.format(matcher.lengthR/cqd).replace(",", "."));
			}
			else
			{
				comp2Field.setText(scientificFormat.format(matcher.lengthR/cqd).replace(",", "."));
			}
			
			if( (matcher.lengthY < 1000000 && matcher.lengthY > 0.000001)
			|| matcher.lengthY == 0)
			{
				qField.setText(normalFormat.format(matcher.lengthY).replace(",", "."));
			}
			else
			{
				qField.setText(scientificFormat.format(matcher.lengthY).replace(",", "."));
			}
		}
	}
	
	/**
	 * Topology 6 uses two inductors, labelled L6a and L6b, taken from lengthE and lengthF, with
	 * lengthZ in the third field, and keeps its units in la/lad and lb_/lbd_.
	 */
	final void showNetwork6()
	{
		comp1Label.setText("L6a");
		comp2Label.setText("L6b");
		comp1Unit.setText("H");
		comp2Unit.setText("H");
		networkType = 6;
        titleImage.setImageDrawable(getResources().getDrawable(R.drawable.title_l_network6));
		
		if(calculated)
		{		
			// elements 1 and 2 (inductors)
			indUnits = getResources().getStringArray(R.array.unit_ind);
			indUnitScales = getResources().getStringArray(R.array.unit_ind_d);
			
			// Both inductor units start at the table's first entry before the shared search below.
			la = indUnits[0];
			lad = (Double.parseDouble(indUnitScales[0]));
			
			comp1Unit.setText(la);
			
			lb_ = indUnits[0];
			lbd_ = (Double.parseDouble(indUnitScales[0]));

			comp2Unit.setText(lb_);
			
			for(int x=0; x<indUnits.length; x++)
			{
				if(Math.abs(matcher.lengthE) >= Double.parseDouble(indUnitScales[x]))
				{
					la = indUnits[x];
					lad = (Double.parseDouble(indUnitScales[x]));
					
					comp1Unit.setText(la);
				}
				
				// The second inductor is tested in the same iteration but separately, so the first
				// one's result does not affect it.
				if(Math.abs(matcher.lengthF) >= Double.parseDouble(indUnitScales[x]))
				{
					lb_ = indUnits[x];
					lbd_ = (Double.parseDouble(indUnitScales[x]));
					
					comp2Unit.setText(lb_);
				}
			}

			if( (Math.abs(matcher.lengthE)/lad < 1000000 && Math.abs(matcher.lengthE)/lad > 0.000001)
			|| Math.abs(matcher.lengthE)/lad == 0)
			{
				comp1Field.setText(normalFormat.format(matcher.lengthE/lad).replace(",", "."));
			}
			else
			{
				comp1Field.setText(scientificFormat.format(matcher.lengthE/lad).replace(",", "."));
			}
			
			if( (Math.abs(matcher.lengthF)/lbd_ < 1000000 && Math.abs(matcher.lengthF)/lbd_ > 0.000001)
			|| Math.abs(matcher.lengthF)/lbd_ == 0)
			{
				comp2Field.setText(normalFormat.format(matcher.lengthF/lbd_).replace(",", "."));
			}
			else
			{
				comp2Field.setText(scientificFormat.format(matcher.lengthF/lbd_).replace(",", "."));
			}
			
			if( (matcher.lengthZ < 1000000 && matcher.lengthZ > 0.000001)
			|| matcher.lengthZ == 0)
			{
				qField.setText(normalFormat.format(matcher.lengthZ).replace(",", "."));
			}
			else
			{
				qField.setText(scientificFormat.format(matcher.lengthZ).replace(",", "."));
			}
		}
	}
	
	/**
	 * Topology 7 uses two capacitors, labelled C7a and C7b, taken from lengthS and lengthT, with
	 * sigmaA in the third field, and keeps its units in cs/csd and ct/ctd.
	 */
	final void showNetwork7()
	{
		comp1Label.setText("C7a");
		comp2Label.setText("C7b");
		comp1Unit.setText("F");
		comp2Unit.setText("F");
		networkType = 7;
        titleImage.setImageDrawable(getResources().getDrawable(R.drawable.title_l_network7));
		
		if(calculated)
		{		
			// elements 1 and 2 (capacitors)
			indUnits = getResources().getStringArray(R.array.unit_cap);
			indUnitScales = getResources().getStringArray(R.array.unit_cap_d);
			
			// Both capacitor units start from the first table entry, as in topology 5.
			cs = indUnits[0];
			csd = (Double.parseDouble(indUnitScales[0]));
			
			comp1Unit.setText(cs);
			
			ct = indUnits[0];
			ctd = (Double.parseDouble(indUnitScales[0]));
			
			comp2Unit.setText(ct);
			
			for(int x=0; x<indUnits.length; x++)
			{
				if(Math.abs(matcher.lengthS) >= Double.parseDouble(indUnitScales[x]))
				{
					cs = indUnits[x];
					csd = (Double.parseDouble(indUnitScales[x]));
					
					comp1Unit.setText(cs);
				}
				
				if(Math.abs(matcher.lengthT) >= Double.parseDouble(indUnitScales[x]))
				{
					ct = indUnits[x];
					ctd = (Double.parseDouble(indUnitScales[x]));
					
					comp2Unit.setText(ct);
				}
			}

			if( (Math.abs(matcher.lengthS)/csd < 1000000 && Math.abs(matcher.lengthS)/csd > 0.000001)
			|| Math.abs(matcher.lengthS)/csd == 0)
			{
				comp1Field.setText(normalFormat.format(matcher.lengthS/csd).replace(",", "."));
			}
			else
			{
				comp1Field.setText(scientificFormat.format(matcher.lengthS/csd).replace(",", "."));
			}
			
			if( (Math.abs(matcher.lengthT)/ctd < 1000000 && Math.abs(matcher.lengthT)/ctd > 0.000001)
			|| Math.abs(matcher.lengthT)/ctd == 0)
			{
				comp2Field.setText(normalFormat.format(matcher.lengthT/ctd).replace(",", "."));
			}
			else
			{
				comp2Field.setText(scientificFormat.format(matcher.lengthT/ctd).replace(",", "."));
			}
			
			// sigmaA goes into the third field unscaled, with the same fixed or scientific choice
			// as the other topologies.
			if( (matcher.sigmaA < 1000000 && matcher.sigmaA > 0.000001)
			|| matcher.sigmaA == 0)
			{
				qField.setText(normalFormat.format(matcher.sigmaA).replace(",", "."));
			}
			else
			{
				qField.setText(scientificFormat.format(matcher.sigmaA).replace(",", "."));
			}
		}
	}
	
	/**
	 * Topology 8 uses two inductors, labelled L8a and L8b, taken from lengthG and lengthH, with
	 * sigmaB in the third field, and keeps its units in lc/lcd and ld/ldd.
	 */
	final void showNetwork8()
	{
		comp1Label.setText("L8a");
		comp2Label.setText("L8b");
		comp1Unit.setText("H");
		comp2Unit.setText("H");
		networkType = 8;
        titleImage.setImageDrawable(getResources().getDrawable(R.drawable.title_l_network8));
		
		if(calculated)
		{		
			// elements 1 and 2 (inductors)
			indUnits = getResources().getStringArray(R.array.unit_ind);
			indUnitScales = getResources().getStringArray(R.array.unit_ind_d);
			
			lc = indUnits[0];
			lcd = (Double.parseDouble(indUnitScales[0]));
			
			comp1Unit.setText(lc);
			
			ld = indUnits[0];
			ldd = (Double.parseDouble(indUnitScales[0]));
			
			comp2Unit.setText(ld);
			
			// One pass over the inductor table picks each inductor's unit independently.
			for(int x=0; x<indUnits.length; x++)
			{
				if(Math.abs(matcher.lengthG) >= Double.parseDouble(indUnitScales[x]))
				{
					lc = indUnits[x];
					lcd = (Double.parseDouble(indUnitScales[x]));
					
					comp1Unit.setText(lc);
				}
				
				if(Math.abs(matcher.lengthH) >= Double.parseDouble(indUnitScales[x]))
				{
					ld = indUnits[x];
					ldd = (Double.parseDouble(indUnitScales[x]));
					
					comp2Unit.setText(ld);
				}
			}

			if( (Math.abs(matcher.lengthG)/lcd < 1000000 && Math.abs(matcher.lengthG)/lcd > 0.000001)
			|| Math.abs(matcher.lengthG)/lcd == 0)
			{
				comp1Field.setText(normalFormat.format(matcher.lengthG/lcd).replace(",", "."));
			}
			else
			{
				comp1Field.setText(scientificFormat.format(matcher.lengthG/lcd).replace(",", "."));
			}
			
			if( (Math.abs(matcher.lengthH)/ldd < 1000000 && Math.abs(matcher.lengthH)/ldd > 0.000001)
			|| Math.abs(matcher.lengthH)/ldd == 0)
			{
				comp2Field.setText(normalFormat.format(matcher.lengthH/ldd).replace(",", "."));
			}
			else
			{
				comp2Field.setText(scientificFormat.format(matcher.lengthH/ldd).replace(",", "."));
			}
			
			// sigmaB goes into the third field unscaled.
			if( (matcher.sigmaB < 1000000 && matcher.sigmaB > 0.000001)
			|| matcher.sigmaB == 0)
			{
				qField.setText(normalFormat.format(matcher.sigmaB).replace(",", "."));
			}
			else
			{
				qField.setText(scientificFormat.format(matcher.sigmaB).replace(",", "."));
			}
		}
	}
	
	/**
	 * Method to clear input and output fields.
	 */
	public final void clearFields()
	{
		// With the flag dropped, later topology switches show only labels until calculate()
		// succeeds again. onPause then stores empty outputs, so the next onCreate skips
		// recalculation.
		calculated = false;
		frequencyField.setText("");
		rsField.setText("");
		xsField.setText("");
		rlField.setText("");
		xlField.setText("");
		comp1Field.setText("");
		comp2Field.setText("");
		qField.setText("");
		// All eight buttons go back to their normal drawable and become clickable, undoing any
		// no-solution styling; the checked button, networkType and the spinner stay as they are.
		radioButton1.setClickable(true);
		radioButton1.setButtonDrawable(getResources().getDrawable(R.drawable.radio_l_network_button1_highlight));
		radioButton2.setClickable(true);
		radioButton2.setButtonDrawable(getResources().getDrawable(R.drawable.radio_l_network_button2_highlight));
		radioButton3.setClickable(true);
		radioButton3.setButtonDrawable(getResources().getDrawable(R.drawable.radio_l_network_button3_highlight));
		radioButton4.setClickable(true);
		radioButton4.setButtonDrawable(getResources().getDrawable(R.drawable.radio_l_network_button4_highlight));
		radioButton5.setClickable(true);
		radioButton5.setButtonDrawable(getResources().getDrawable(R.drawable.radio_l_network_button5_highlight));
		radioButton6.setClickable(true);
		radioButton6.setButtonDrawable(getResources().getDrawable(R.drawable.radio_l_network_button6_highlight));
		radioButton7.setClickable(true);
		radioButton7.setButtonDrawable(getResources().getDrawable(R.drawable.radio_l_network_button7_highlight));
		radioButton8.setClickable(true);
		radioButton8.setButtonDrawable(getResources().getDrawable(R.drawable.radio_l_network_button8_highlight));
	}
	
	/**
	 * Method to close keyboard and calculate components.
	 * First, close the keyboard.
	 * Then, obtain the frequency value from the spinner.
	 * Finally, switch displayed network to the selected network type.
	 */
	final void calculate()
	{	
		// instantiate matcher classes
		matcher = new MatchSolver();
		// Both formats keep at most four fraction digits and drop trailing zeros; they are rebuilt
		// together with the solver on each run.
		normalFormat = new DecimalFormat("#.####");
		scientificFormat = new DecimalFormat("#.####E0");
		
		// close keyboard
		InputMethodManager inputManager = (InputMethodManager)getSystemService(
    		      Context.INPUT_METHOD_SERVICE); 

		// The frequency field's window token identifies the window whose soft keyboard is closed.
		inputManager.hideSoftInputFromWindow(frequencyField.getWindowToken(), 0);
		
		// instantiate a toast notification to be added in later
		Toast toast;
		// The placeholder text is always replaced by setText before any show call, so it never
		// appears; one toast object serves every message in this run.
		toast = Toast.makeText(l_network_matching_calc.this, "Hello", Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		
		// retrieve frequency spinner text and scale
		String[] freq_units = getResources().getStringArray(R.array.freq2);
		String[] freq_scales = getResources().getStringArray(R.array.freq2_d);
		
		// The spinner is filled from the same freq2 array in onCreate, so the selected item
		// matches an entry by equals, and its index picks the parallel scale in freq2_d. For
		// example, text 100 with a scale of 1000000 gives 100000000 in lengthL.
		for(int x=0; x<freq_units.length; x++)
		{
			if(frequencySpinner.getSelectedItem().equals(freq_units[x]))
			{
				rf = Double.parseDouble(freq_scales[x]);
			}
		}
		
		// check if input fields are filled
		if(frequencyField.getText().length() == 0 || frequencyField.getText().equals(" ")) 
		{
			// Validation stops at the first empty input, showing the fill-in toast and leaving
			// calculated false; the output fields are not touched, so earlier results stay
			// visible.
			toast.setText(fillInMessage);
			calculated = false;
			toast.show();
		}	
		else if(rsField.getText().length() == 0 || rsField.getText().equals(" ")) 
		{
			toast.setText(fillInMessage);
			calculated = false;
			toast.show();
		}
		else if(xsField.getText().length() == 0 || xsField.getText().equals(" ")) 
		{
			toast.setText(fillInMessage);
			calculated = false;
			toast.show();
		}
		else if(rlField.getText().length() == 0 || rlField.getText().equals(" ")) 
		{
			toast.setText(fillInMessage);
			calculated = false;
			toast.show();
		}
		else if(xlField.getText().length() == 0 || xlField.getText().equals(" ")) 
		{
			toast.setText(fillInMessage);
			calculated = false;
			toast.show();
		}
		else
		{
			// assign source and load values to matcher class
			try
			{
				// Only the frequency is scaled; the four impedance values go to the solver exactly
				// as typed. Text such as "1,5" or a lone "-" throws NumberFormatException.
				matcher.lengthL = new Double(frequencyField.getText().toString()).doubleValue()*rf;
				matcher.lengthI = new Double(rsField.getText().toString()).doubleValue();
				matcher.conductanceC = new Double(xsField.getText().toString()).doubleValue();
				
				matcher.lengthJ = new Double(rlField.getText().toString()).doubleValue();
				matcher.lengthK = new Double(xlField.getText().toString()).doubleValue();
			}
			catch(NumberFormatException e)
			{
				// Any unparsable field ends the run before calculated is set or the outputs are
				// cleared. Fields assigned before the failure only changed the fresh solver.
				toast.setText(fillInMessage);
				calculated = false;
				toast.show();
				return;
			}
			
			// The flag is set before the cases are checked because the showNetworkN calls below
			// fill values only while it is true.
			calculated = true;
			
			// Clearing first makes a checked topology without a solution show empty fields instead
			// of numbers from the last run.
			comp1Field.setText("");
			comp2Field.setText("");
			qField.setText("");
			
			// check all topologies; if a solution is possible, highlight button
			int testCase1 = matcher.solveCase1();
			
			if(testCase1<=0)
			{
				radioButton1.setButtonDrawable(getResources().getDrawable(R.drawable.radio_l_network_button1_highlight));
				if(radioButton1.isChecked())
				{
					showNetwork1();
				}
			}
			else
			{
				radioButton1.setButtonDrawable(getResources().getDrawable(R.drawable.radio_l_network_button1_disable_highlight));
				if(radioButton1.isChecked())
				{
					toast.setText("No solution!");
					toast.show();
				}
			}
			
			// A negative result passes the first test, so a checked button's values are still
			// shown, but this step then switches its drawable to the disabled style.
			if(testCase1<0)
			{
				radioButton1.setButtonDrawable(getResources().getDrawable(R.drawable.radio_l_network_button1_disable_highlight));
			}
			
			// Case 2 gets the same zero, positive and negative handling, with showNetwork2 for the
			// checked case.
			int testCase2 = matcher.solveCase2();
			
			if(testCase2<=0)
			{
				radioButton2.setButtonDrawable(getResources().getDrawable(R.drawable.radio_l_network_button2_highlight));
				if(radioButton2.isChecked())
				{
					showNetwork2();
				}
			}
			else
			{
				radioButton2.setButtonDrawable(getResources().getDrawable(R.drawable.radio_l_network_button2_disable_highlight));
				if(radioButton2.isChecked())
				{
					toast.setText("No solution!");
					toast.show();
				}
			}
			
			if(testCase2<0)
			{
				radioButton2.setButtonDrawable(getResources().getDrawable(R.drawable.radio_l_network_button2_disable_highlight));
			}
			
			// Case 3 follows the same pattern; showNetwork3 runs only when its button is checked
			// and the result is zero or negative.
			int testCase3 = matcher.solveCase3();
			
			if(testCase3<=0)
			{
				radioButton3.setButtonDrawable(getResources().getDrawable(R.drawable.radio_l_network_button3_highlight));
				if(radioButton3.isChecked())
				{
					showNetwork3();
				}
			}
			else
			{
				radioButton3.setButtonDrawable(getResources().getDrawable(R.drawable.radio_l_network_button3_disable_highlight));
				if(radioButton3.isChecked())
				{
					toast.setText("No solution!");
					toast.show();
				}
			}
			
			if(testCase3<0)
			{
				radioButton3.setButtonDrawable(getResources().getDrawable(R.drawable.radio_l_network_button3_disable_highlight));
			}
			
			int testCase4 = matcher.solveCase4();
			
			if(testCase4<=0)
			{
				radioButton4.setButtonDrawable(getResources().getDrawable(R.drawable.radio_l_network_button4_highlight));
				if(radioButton4.isChecked())
				{
					showNetwork4();
				}
			}
			else
			{
				radioButton4.setButtonDrawable(getResources().getDrawable(R.drawable.radio_l_network_button4_disable_highlight));
				if(radioButton4.isChecked())
				{
					toast.setText("No solution!");
					toast.show();
				}
			}
			
			if(testCase4<0)
			{
				radioButton4.setButtonDrawable(getResources().getDrawable(R.drawable.radio_l_network_button4_disable_highlight));
			}
			
			// Case 5 follows the same pattern, with its two capacitor values shown by
			// showNetwork5.
			int testCase5 = matcher.solveCase5();
			
			if(testCase5<=0)
			{
				radioButton5.setButtonDrawable(getResources().getDrawable(R.drawable.radio_l_network_button5_highlight));
				if(radioButton5.isChecked())
				{
					showNetwork5();
				}
			}
			else
			{
				radioButton5.setButtonDrawable(getResources().getDrawable(R.drawable.radio_l_network_button5_disable_highlight));
				if(radioButton5.isChecked())
				{
					toast.setText("No solution!");
					toast.show();
				}
			}
			
			if(testCase5<0)
			{
				radioButton5.setButtonDrawable(getResources().getDrawable(R.drawable.radio_l_network_button5_disable_highlight));
			}
			
			int testCase6 = matcher.solveCase6();
			
			if(testCase6<=0)
			{
				radioButton6.setButtonDrawable(getResources().getDrawable(R.drawable.radio_l_network_button6_highlight));
				if(radioButton6.isChecked())
				{
					showNetwork6();
				}
			}
			else
			{
				radioButton6.setButtonDrawable(getResources().getDrawable(R.drawable.radio_l_network_button6_disable_highlight));
				if(radioButton6.isChecked())
				{
					toast.setText("No solution!");
					toast.show();
				}
			}
			
			if(testCase6<0)
			{
				radioButton6.setButtonDrawable(getResources().getDrawable(R.drawable.radio_l_network_button6_disable_highlight));
			}
			
			int testCase7 = matcher.solveCase7();
			
			if(testCase7<=0)
			{
				radioButton7.setButtonDrawable(getResources().getDrawable(R.drawable.radio_l_network_button7_highlight));
				if(radioButton7.isChecked())
				{
					showNetwork7();
				}
			}
			else
			{
				radioButton7.setButtonDrawable(getResources().getDrawable(R.drawable.radio_l_network_button7_disable_highlight));
				if(radioButton7.isChecked())
				{
					toast.setText("No solution!");
					toast.show();
				}
			}
			
			if(testCase7<0)
			{
				radioButton7.setButtonDrawable(getResources().getDrawable(R.drawable.radio_l_network_button7_disable_highlight));
			}
			
			// Case 8 is handled last with the same rules, so after this block every button's
			// drawable matches the current inputs.
			int testCase8 = matcher.solveCase8();
			
			if(testCase8<=0)
			{
				radioButton8.setButtonDrawable(getResources().getDrawable(R.drawable.radio_l_network_button8_highlight));
				if(radioButton8.isChecked())
				{
					showNetwork8();
				}
			}
			else
			{
				radioButton8.setButtonDrawable(getResources().getDrawable(R.drawable.radio_l_network_button8_disable_highlight));
				if(radioButton8.isChecked())
				{
					toast.setText("No solution!");
					toast.show();
				}
			}
			
			if(testCase8<0)
			{
				radioButton8.setButtonDrawable(getResources().getDrawable(R.drawable.radio_l_network_button8_disable_highlight));
			}
		}

	}
		
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call below, or those lookups find no
		// views.
		setContentView(R.layout.l_network_matching);
		
        // The action bar up button is enabled only on API 14 and later; onOptionsItemSelected
        // handles its home item by finishing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) // Build.VERSION_CODES.ICE_CREAM_SANDWICH = 14
        	getActionBar().setDisplayHomeAsUpEnabled(true);
        
        // These strings name the two preference files and the fill-in toast text used throughout
        // the class.
        defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
        preferenceFileName = getResources().getString(R.string.PREF_FILE_NAME);
        fillInMessage = getResources().getString(R.string.FILL_IN_TEXT);
        
		frequencyField = (EditText)findViewById(R.id.l_network_matching_F);
		rsField = (EditText)findViewById(R.id.l_network_matching_Rs);
		xsField = (EditText)findViewById(R.id.l_network_matching_Xs);	
		rlField = (EditText)findViewById(R.id.l_network_matching_Rl);
		xlField = (EditText)findViewById(R.id.l_network_matching_Xl);
		qField = (EditText)findViewById(R.id.l_network_matching_Q);
		comp1Field = (EditText)findViewById(R.id.l_network_matching_comp1);
		comp2Field = (EditText)findViewById(R.id.l_network_matching_comp2);
		
		// switch the reactance fields to the phone keypad when the application asks for it
		if( ((global_var)this.getApplication()).isAmazonLegacy() )
		{
			// The reactance fields get the phone input type when the application reports
			// isAmazonLegacy; the cast requires the application object to be a global_var.
			xsField.setRawInputType(InputType.TYPE_CLASS_PHONE);
			xlField.setRawInputType(InputType.TYPE_CLASS_PHONE);
		}
		
		comp1Label = (TextView)findViewById(R.id._l_network_matching_comp1);
		comp2Label = (TextView)findViewById(R.id._l_network_matching_comp2);
		comp1Unit = (TextView)findViewById(R.id.l_network_matching_comp1_);
		comp2Unit = (TextView)findViewById(R.id.l_network_matching_comp2_);
		frequencySpinner = (Spinner)findViewById(R.id.l_network_matching_spinner_F);
		
		radioButton1 = (RadioButton)findViewById(R.id.radio_l_network_button1);
		radioButton2 = (RadioButton)findViewById(R.id.radio_l_network_button2);
		radioButton3 = (RadioButton)findViewById(R.id.radio_l_network_button3);
		radioButton4 = (RadioButton)findViewById(R.id.radio_l_network_button4);
		radioButton5 = (RadioButton)findViewById(R.id.radio_l_network_button5);
		radioButton6 = (RadioButton)findViewById(R.id.radio_l_network_button6);
		radioButton7 = (RadioButton)findViewById(R.id.radio_l_network_button7);
		radioButton8 = (RadioButton)findViewById(R.id.radio_l_network_button8);
		
        titleImage = (ImageView)findViewById(R.id.title_l_network);
		
		// Create an ArrayAdapter using the string array and a default spinner layout
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
        		R.array.freq2, R.layout.spinnerlayout);
		// Specify the layout to use when the list of choices appears
		adapter.setDropDownViewResource(R.layout.spinner_item);
		// Apply the adapter to the spinner
		frequencySpinner.setAdapter(adapter);
		// This initial selection is overridden below by the saved spinner position, which defaults
		// to index 2.
		frequencySpinner.setSelection(1);

		// These labels follow the button the layout checks at creation. The restored topology
		// below only changes the checked state, and the labels are updated when calculate()
		// reaches a showNetworkN.
		if(radioButton1.isChecked())
		{
			comp1Label.setText("L1");
			comp2Label.setText("C1");
			comp1Unit.setText("H");
			comp2Unit.setText("F");
		}
		
		// Each topology button gets its own listener object, built with a reference to this
		// activity.
		radioButton1.setOnClickListener(new NetworkMatchCClickListener(this));
		
		if(radioButton2.isChecked())
		{
			comp1Label.setText("L2");
			comp2Label.setText("C2");
			comp1Unit.setText("H");
			comp2Unit.setText("F");
		}
		
		radioButton2.setOnClickListener(new NetworkMatchingClickD(this));
		
		if(radioButton3.isChecked())
		{
			comp1Label.setText("L3");
			comp2Label.setText("C3");
			comp1Unit.setText("H");
			comp2Unit.setText("F");
		}
		
		radioButton3.setOnClickListener(new NetworkMatchingClickE(this));
		
		if(radioButton4.isChecked())
		{
			comp1Label.setText("L4");
			comp2Label.setText("C4");
			comp1Unit.setText("H");
			comp2Unit.setText("F");
		}
		
		radioButton4.setOnClickListener(new NetworkMatchingClickF(this));
		
		if(radioButton5.isChecked())
		{
			comp1Label.setText("C5a");
			comp2Label.setText("C5b");
			comp1Unit.setText("F");
			comp2Unit.setText("F");
		}
		
		radioButton5.setOnClickListener(new NetworkMatchingClickG(this));
		
		if(radioButton6.isChecked())
		{
			comp1Label.setText("L6a");
			comp2Label.setText("L6b");
			comp1Unit.setText("H");
			comp2Unit.setText("H");
		}
		
		radioButton6.setOnClickListener(new NetworkMatchingClickH(this));
		
		if(radioButton7.isChecked())
		{
			comp1Label.setText("C7a");
			comp2Label.setText("C7b");
			comp1Unit.setText("F");
			comp2Unit.setText("F");
		}
		
		radioButton7.setOnClickListener(new NetworkMatchingClickI(this));
		
		if(radioButton8.isChecked())
		{
			comp1Label.setText("L8a");
			comp2Label.setText("L8b");
			comp1Unit.setText("H");
			comp2Unit.setText("H");
		}
		
		radioButton8.setOnClickListener(new NetworkMatchingClickJ(this));

		// The clear and calculate buttons also get listeners that hold this activity.
		Button clearButton = (Button)findViewById(R.id.button_clear);
		clearButton.setOnClickListener(new NetworkMatchingClearClickListener(this));
		
		Button calcButton = (Button)findViewById(R.id.l_network_matching_calculate);
		calcButton.setOnClickListener(new NetworkMatchBClickListener(this));
		
		// fill in default values, but do not calculate
		frequencyField.setText(defaultFrequency);
		rsField.setText(defaultRs);
		xsField.setText(defaultXs);
		rlField.setText(defaultRl);
		xlField.setText(defaultXl);
		
		// recall saved settings
		SharedPreferences appPrefs = this.getSharedPreferences(preferenceFileName, Context.MODE_PRIVATE);
		
		frequencyField.setText(appPrefs.getString("l_network_matching_F", defaultFrequency));
		rsField.setText(appPrefs.getString("l_network_matching_Rs", defaultRs));
		xsField.setText(appPrefs.getString("l_network_matching_Xs", defaultXs));
		rlField.setText(appPrefs.getString("l_network_matching_Rl", defaultRl));
		xlField.setText(appPrefs.getString("l_network_matching_Xl", defaultXl));
		
		// Stored outputs default to empty, and a non-empty comp1 below is what triggers
		// recalculation.
		comp1Field.setText(appPrefs.getString("l_network_matching_comp1", ""));
		comp2Field.setText(appPrefs.getString("l_network_matching_comp2", ""));
		qField.setText(appPrefs.getString("l_network_matching_Q", ""));
		
		frequencySpinner.setSelection(appPrefs.getInt("l_network_matching_spinner_F", 2));
		// preferences loaded, no change made yet
		settingsChanged = false;
		
		// A stored value outside 1 to 8 matches no case and leaves the layout's checked button
		// unchanged.
		networkType = appPrefs.getInt("l_network_type", 1);
		
		// set radio button depending on selected topology
		switch(networkType){
			case 1:
				radioButton1.setChecked(true);
				break;
			case 2:
				radioButton2.setChecked(true);
				break;
			case 3:
				radioButton3.setChecked(true);
				break;
			case 4:
				radioButton4.setChecked(true);
				break;
			case 5:
				radioButton5.setChecked(true);
				break;
			case 6:
				radioButton6.setChecked(true);
				break;
			case 7:
				radioButton7.setChecked(true);
				break;
			case 8:
				radioButton8.setChecked(true);
				break;
		}
		
		// if calculation was done before, recalculate to restore highlighted radio buttons and component values
		if(calculated)
		{
			// calculated starts false on a new instance and nothing above sets it, so on creation
			// only the comp1 test below starts a recalculation.
			calculate();
		}
		
		// A stored result means the last session had calculated, so calculate() reruns on the
		// restored inputs to restyle the buttons and refill the values and labels for the restored
		// topology. If those inputs fail to parse, only the fill-in toast shows.
		if(comp1Field.getText().length() != 0 && !comp1Field.getText().equals(" "))
		{
			calculate();
		}
	}
	
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
    	// This inflates the menu resource whose items onOptionsItemSelected handles; returning
    	// true makes the menu show.
    	super.onCreateOptionsMenu(menu);
		MenuInflater mi = this.getMenuInflater();
		mi.inflate(R.menu.clear_help_default_menu, menu);
    	return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
	        //respond to tapping on the action bar up button (so return to parent activity)
	        case android.R.id.home: finish();
	            // The up button closes this activity and returns to whichever screen is below it.
	            return true;
	        case R.id.help: startActivity(new Intent(this, l_network_matching_help.class));
	            return true;
	        case R.id.Save_Default:
	        	// The current inputs, outputs and spinner position go to the separate defaults
	        	// file; the topology is not written there.
	        	SharedPreferences settings = getSharedPreferences(defaultFileName, MODE_PRIVATE); 
	        	settings.edit()
	        		.putString("l_network_matching_F", frequencyField.getText().toString())
	        		.putString("l_network_matching_Rs", rsField.getText().toString())
	        		.putString("l_network_matching_Xs", xsField.getText().toString())
	        		.putString("l_network_matching_Rl", rlField.getText().toString())
	        		.putString("l_network_matching_Xl", xlField.getText().toString())
	        		.putString("l_network_matching_Q", qField.getText().toString())
	        		.putString("l_network_matching_comp1", comp1Field.getText().toString())
	        		.putString("l_network_matching_comp2", comp2Field.getText().toString())
	        		.putInt("l_network_matching_spinner_F", frequencySpinner.getSelectedItemPosition())
	        	.commit();
	        	return true; 
	        case R.id.Reset_Default:
	        	// This loads the defaults file into the fields, using the built-in defaults for
	        	// missing keys. Save_Default never writes the topology key, so networkType becomes
	        	// 1 unless something else stored it. The radio buttons, labels and calculated flag
	        	// are not updated here, and onPause later saves this networkType.
	        	SharedPreferences appDefPrefs = this.getSharedPreferences(defaultFileName, Context.MODE_PRIVATE);
	    		
	    		frequencyField.setText(appDefPrefs.getString("l_network_matching_F", defaultFrequency));
	    		rsField.setText(appDefPrefs.getString("l_network_matching_Rs", defaultRs));
	    		xsField.setText(appDefPrefs.getString("l_network_matching_Xs", defaultXs));
	    		rlField.setText(appDefPrefs.getString("l_network_matching_Rl", defaultRl));
	    		xlField.setText(appDefPrefs.getString("l_network_matching_Xl", defaultXl));
	    		
	    		comp1Field.setText(appDefPrefs.getString("l_network_matching_comp1", ""));
	    		comp2Field.setText(appDefPrefs.getString("l_network_matching_comp2", ""));
	    		qField.setText(appDefPrefs.getString("l_network_matching_Q", ""));
	    		
	    		frequencySpinner.setSelection(appDefPrefs.getInt("l_network_matching_spinner_F", 2));
	    		
	    		networkType = appDefPrefs.getInt("l_network_type", 1);
	    		
	    		settingsChanged = false;
	        	return true;
            // Any other item goes to the framework's own handling.
            default:
            	return super.onOptionsItemSelected(item);
        }
    }
    
    // save the user input values and selections
    @Override
    protected void onPause()
    {
        // The whole screen state, including the topology, is saved on every pause into the file
        // onCreate reads; commit writes synchronously before onPause returns.
        super.onPause();
        
        SharedPreferences settings = getSharedPreferences(preferenceFileName, MODE_PRIVATE); 
    	settings.edit()
    		.putString("l_network_matching_F", frequencyField.getText().toString())
    		.putString("l_network_matching_Rs", rsField.getText().toString())
    		.putString("l_network_matching_Xs", xsField.getText().toString())
    		.putString("l_network_matching_Rl", rlField.getText().toString())
    		.putString("l_network_matching_Xl", xlField.getText().toString())
    		.putString("l_network_matching_Q", qField.getText().toString())
    		.putString("l_network_matching_comp1", comp1Field.getText().toString())
    		.putString("l_network_matching_comp2", comp2Field.getText().toString())
    		.putInt("l_network_matching_spinner_F", frequencySpinner.getSelectedItemPosition())
    		.putInt("l_network_type", networkType)
    	.commit();
    }
    
    @Override
    protected void onResume()
    {
        // When the first result field is empty, the flag is dropped so a later topology switch
        // shows only labels and no solver values.
        super.onResume();
        // no result shown, so a new calculation is needed
        if(comp1Field.getText().length() == 0 || comp1Field.getText().equals(" "))
        {
        	calculated = false;
        }
    }
}
