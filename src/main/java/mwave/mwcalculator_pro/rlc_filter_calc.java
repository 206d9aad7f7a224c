/*
 * Runs an Android screen that computes one of three filter quantities from the other two: a
 * frequency and two component values for R, L and C filter types, with extra resistor inputs for
 * the types that show them. The string in filterType selects the branch in each step.
 * applyUnitSpinners installs unit lists and labels, loadFilterState restores stored values and row
 * visibility, and solve scales the inputs, runs an RlcFilterResponse method, writes the result
 * back and may open ChartViewActivity_rlc_filter. State persists in SharedPreferences through
 * onPause and saveFilterState. applyUnitSpinners must precede loadFilterState, because stored
 * spinner positions index the lists it installs.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;

/**
 * Activity whose fields hold the shared state of the screen: the view references found in
 * onCreate, the current filter type, one solver instance, and the unit factors and names that the
 * last solve call matched. Several fields are package-private, so other classes in the same
 * package, such as the listeners created in onCreate, can reach them.
 */
public class rlc_filter_calc extends Activity {
	/**
	 * Selects which branch of applyUnitSpinners, loadFilterState, solve and saveFilterState runs.
	 * Each of them compares it with equals against one of nine fixed strings, and a value matching
	 * none of them skips every type-specific branch. It starts as RC, and no method of this class
	 * assigns it.
	 */
	public String filterType = "RC";
    /**
     * Created once in onCreate and reused by every solve call. Its public fields carry inputs in
     * and results out, and they keep their values between calls, so the plot bundle reads the
     * frequency and magnitude arrays that the last solver method left there.
     */
    private RlcFilterResponse solver; // Define our RlcFilterResponse object

	/**
	 * Multipliers that turn a displayed value into the value handed to the solver, and divisors
	 * that turn solver results back into display units. solve refreshes them from the spinner
	 * selections on each call; a spinner whose label matches no entry leaves the previous factor,
	 * which is 1.0 before the first match. x1Scale always holds the resistor factor, x2Scale the
	 * capacitor factor and indScale the inductor factor, whichever row (X1 or X2) that component
	 * occupies for the current type.
	 */
	private double fcScale=1.0, fsScale=1.0, x1Scale=1.0, r1Scale=1.0, r2Scale=1.0, x2Scale=1.0, indScale=1.0, routScale=1.0;
	/**
	 * Unit labels matched alongside the factors above. solve puts unitFc into the plot bundle and
	 * the component units into the plot title strings.
	 */
	String unitFc = "", unitFs = "", unitX1 = "", unitR1 = "", unitR2 = "", unitX2 = "", unitInd = "", unitRout="";
	
	/**
	 * Fallback text for the frequency fields when the preferences hold no stored value. onCreate
	 * also passes it to setText directly, before the stored values are read.
	 */
	private String defaultFc = "";
	private String defaultFs = "";
	/**
	 * Preference file names and the message shown for missing or unparsable input; onCreate loads
	 * all three from string resources. prefFileName holds the working state saved in onPause, and
	 * defaultFileName holds the state written and read by the save-default and reset-default menu
	 * items.
	 */
	public String defaultFileName;
	public String prefFileName;
	public String fillInText;

	/**
	 * One Toast created in onCreate and reused. Each warning calls setText and then show on this
	 * same object, so every message in the screen goes through it.
	 */
	Toast toast;
	
	/**
	 * editFc supplies or shows solver.centerFrequency. editX1 and editX2 are the two main
	 * component rows, whose kind depends on the filter type. editR1 and editR2 feed the extra
	 * resistor values, editRout becomes dampingFactor, editFs becomes bandLimit, and editIl shows
	 * the solver's magnitudeDb.
	 */
	EditText editFc, editX1, editX2;
	private EditText editFs, editIl, editR1, editR2, editRout;
	
	/**
	 * applyUnitSpinners rewrites the X1 and X2 label text, and the label colour marks a field as
	 * an input. The R1 and R2 labels are hidden or shown by loadFilterState.
	 */
	TextView labelX1,labelX2,labelFc;
	private TextView labelR1,labelR2;
	
	/**
	 * Unit spinners for each input, plus spinnerType for the list of filter types. solve never
	 * reads unit positions: it compares the selected label text with the resource string arrays to
	 * find the factor, while positions are only stored and restored.
	 */
	private Spinner spinnerFcFreq, spinnerFsFreq,spinnerX1Unit, spinnerX2Unit, spinnerR1Unit, spinnerR2Unit, spinnerRoutUnit, spinnerType;
	
	/**
	 * A checked box marks its field as a given input. solve runs the branch for each checked pair
	 * and computes the third quantity, and onCreate and the reset menu item turn a checked box
	 * into an Input hint and a blue label. checkR1 is only hidden or made invisible here; solve
	 * does not read it.
	 */
	CheckBox checkFc,checkX1,checkX2;
	private CheckBox checkR1;
	
	boolean flag = false;
	
	/**
	 * Header picture; loadFilterState swaps its drawable to match the filter type.
	 */
	private ImageView titleImage;
	
	// Set the unit adapters and labels of the two component inputs for the chosen filter type
	final void applyUnitSpinners(String fType){
		// A magnitude left from the previous type would not belong to the new one, so the result
		// field is cleared first. Each branch below installs new unit adapters on both component
		// spinners, so any selection made before this call no longer applies, and stored positions
		// must be applied afterwards by loadFilterState.
		editIl.setText("");
		// X1 is the first component row and X2 the second. The adapter decides which unit list
		// each row offers, and the label shows which part is meant. A type string matching no
		// branch leaves the spinners and labels as they were.
		if (fType.equals("RC")){
			ArrayAdapter<CharSequence> adapter0 = ArrayAdapter.createFromResource(this, R.array.unit_ohm2,R.layout.spinnerlayout);
		    adapter0.setDropDownViewResource(R.layout.spinner_item);
		    spinnerX1Unit.setAdapter(adapter0);
		    ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this, R.array.unit_cap,R.layout.spinnerlayout);
		    adapter1.setDropDownViewResource(R.layout.spinner_item);
		    spinnerX2Unit.setAdapter(adapter1);
		    labelX1.setText("R");
		    labelX2.setText("C");		   
		}
		if (fType.equals("LR")){
			ArrayAdapter<CharSequence> adapter0 = ArrayAdapter.createFromResource(this, R.array.unit_ind,R.layout.spinnerlayout);
		    adapter0.setDropDownViewResource(R.layout.spinner_item);
		    spinnerX1Unit.setAdapter(adapter0);
		    ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this, R.array.unit_ohm2,R.layout.spinnerlayout);
		    adapter1.setDropDownViewResource(R.layout.spinner_item);
		    spinnerX2Unit.setAdapter(adapter1);
		    labelX1.setText("L");
		    labelX2.setText("R");		   		}
		if (fType.equals("LC")){
			ArrayAdapter<CharSequence> adapter0 = ArrayAdapter.createFromResource(this, R.array.unit_ind,R.layout.spinnerlayout);
		    adapter0.setDropDownViewResource(R.layout.spinner_item);
		    spinnerX1Unit.setAdapter(adapter0);
		    ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this, R.array.unit_cap,R.layout.spinnerlayout);
		    adapter1.setDropDownViewResource(R.layout.spinner_item);
		    spinnerX2Unit.setAdapter(adapter1);
		    labelX1.setText("L");
		    labelX2.setText("C");					}
		// adapter0 (ohm units) goes to spinnerX2Unit and adapter1 (capacitor units) to
		// spinnerX1Unit. This gives CR the capacitor in the first row and the resistor in the
		// second, the reverse of RC.
		if (fType.equals("CR")){
			ArrayAdapter<CharSequence> adapter0 = ArrayAdapter.createFromResource(this, R.array.unit_ohm2,R.layout.spinnerlayout);
		    adapter0.setDropDownViewResource(R.layout.spinner_item);
		    spinnerX2Unit.setAdapter(adapter0);
		    ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this, R.array.unit_cap,R.layout.spinnerlayout);
		    adapter1.setDropDownViewResource(R.layout.spinner_item);
		    spinnerX1Unit.setAdapter(adapter1);
		    labelX1.setText("C");
		    labelX2.setText("R");					}
		if (fType.equals("RL")){
			ArrayAdapter<CharSequence> adapter0 = ArrayAdapter.createFromResource(this, R.array.unit_ohm2,R.layout.spinnerlayout);
		    adapter0.setDropDownViewResource(R.layout.spinner_item);
		    spinnerX1Unit.setAdapter(adapter0);
		    ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this, R.array.unit_ind,R.layout.spinnerlayout);
		    adapter1.setDropDownViewResource(R.layout.spinner_item);
		    spinnerX2Unit.setAdapter(adapter1);
		    labelX1.setText("R");
		    labelX2.setText("L");					}
		// CL shares the capacitor-first layout of CR, with the second row taking inductor units
		// instead of ohms.
		if (fType.equals("CL")){
			ArrayAdapter<CharSequence> adapter0 = ArrayAdapter.createFromResource(this, R.array.unit_cap,R.layout.spinnerlayout);
		    adapter0.setDropDownViewResource(R.layout.spinner_item);
		    spinnerX1Unit.setAdapter(adapter0);
		    ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this, R.array.unit_ind,R.layout.spinnerlayout);
		    adapter1.setDropDownViewResource(R.layout.spinner_item);
		    spinnerX2Unit.setAdapter(adapter1);
		    labelX1.setText("C");
		    labelX2.setText("L");					}	
		// The four bandpass and bandstop types use the same inductor-then-capacitor rows as LC.
		// They differ only in what loadFilterState shows and in which solver methods and inputs
		// solve uses.
		if (fType.equals("LC_SERIES_BANDPASS")){
			ArrayAdapter<CharSequence> adapter0 = ArrayAdapter.createFromResource(this, R.array.unit_ind,R.layout.spinnerlayout);
		    adapter0.setDropDownViewResource(R.layout.spinner_item);
		    spinnerX1Unit.setAdapter(adapter0);
		    ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this, R.array.unit_cap,R.layout.spinnerlayout);
		    adapter1.setDropDownViewResource(R.layout.spinner_item);
		    spinnerX2Unit.setAdapter(adapter1);
		    labelX1.setText("L");
		    labelX2.setText("C");					}
		if (fType.equals("LC_PARALLEL_BANDSTOP")){
			ArrayAdapter<CharSequence> adapter0 = ArrayAdapter.createFromResource(this, R.array.unit_ind,R.layout.spinnerlayout);
		    adapter0.setDropDownViewResource(R.layout.spinner_item);
		    spinnerX1Unit.setAdapter(adapter0);
		    ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this, R.array.unit_cap,R.layout.spinnerlayout);
		    adapter1.setDropDownViewResource(R.layout.spinner_item);
		    spinnerX2Unit.setAdapter(adapter1);
		    labelX1.setText("L");
		    labelX2.setText("C");					}
		if (fType.equals("LC_SERIES_BANDSTOP")){
			ArrayAdapter<CharSequence> adapter0 = ArrayAdapter.createFromResource(this, R.array.unit_ind,R.layout.spinnerlayout);
		    adapter0.setDropDownViewResource(R.layout.spinner_item);
		    spinnerX1Unit.setAdapter(adapter0);
		    ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this, R.array.unit_cap,R.layout.spinnerlayout);
		    adapter1.setDropDownViewResource(R.layout.spinner_item);
		    spinnerX2Unit.setAdapter(adapter1);
		    labelX1.setText("L");
		    labelX2.setText("C");					}
		if (fType.equals("LC_PARALLEL_BANDPASS")){
			ArrayAdapter<CharSequence> adapter0 = ArrayAdapter.createFromResource(this, R.array.unit_ind,R.layout.spinnerlayout);
		    adapter0.setDropDownViewResource(R.layout.spinner_item);
		    spinnerX1Unit.setAdapter(adapter0);
		    ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this, R.array.unit_cap,R.layout.spinnerlayout);
		    adapter1.setDropDownViewResource(R.layout.spinner_item);
		    spinnerX2Unit.setAdapter(adapter1);
		    labelX1.setText("L");
		    labelX2.setText("C");					}
	}
	
	// Clear all input and result fields
	public final void clearInputs() {
		// Only the text of the eight fields is emptied. Spinner selections, checkboxes, the filter
		// type and the solver fields keep their values.
		editFc.setText("");
		editFs.setText("");
		editIl.setText("");
		editX1.setText("");	
		editX2.setText("");	
		editR1.setText("");	
		editR2.setText("");	
		editRout.setText("");	
	}
	
	// Load stored user values for respective filter
	public final void loadFilterState(String fType){
		// Mode 0 is Context.MODE_PRIVATE. Keys carry a type suffix, so each filter type remembers
		// its own component values, and the second argument of each getter is the value used the
		// first time a type is shown.
		SharedPreferences dataSp= getSharedPreferences(prefFileName, 0);
		// The Rout hint is reset to Optional for every type and then overridden to Input by the
		// two types whose solve branches demand Rout. The order of these steps matters when a new
		// type is added.
		editRout.setHint("Optional");
		 // RC-Filter
		if (fType.equals("RC")){
			titleImage.setImageDrawable(getResources().getDrawable(R.drawable.title_rlc_filter_rc));
			// Positions index the adapter just installed by applyUnitSpinners. For RC, position 0
			// of the first row and position 1 of the second are the defaults. Calling this method
			// before applyUnitSpinners would select positions in the previous type's unit lists.
			spinnerX1Unit.setSelection(dataSp.getInt("rlc_filter_spinner_R_rc",0));
		    spinnerX2Unit.setSelection(dataSp.getInt("rlc_filter_spinner_C_rc",1));
		    editX1.setText(dataSp.getString("rlc_filter_R_rc","100"));
		    editX2.setText(dataSp.getString("rlc_filter_C_rc","1"));
		    // GONE removes the R1 and R2 rows from the layout, so the two-component types show a
		    // shorter form. The types below that use the resistors set VISIBLE or INVISIBLE
		    // instead.
		    editR1.setVisibility(View.GONE);
		    labelR1.setVisibility(View.GONE);
		    spinnerR1Unit.setVisibility(View.GONE);
		    checkR1.setVisibility(View.GONE);
		    editR2.setVisibility(View.GONE);
		    labelR2.setVisibility(View.GONE);
		    spinnerR2Unit.setVisibility(View.GONE);		    
		}
		// LR-Filter
		if (fType.equals("LR")){
			// LR restores the inductor into the first row and the resistor into the second, with
			// default unit positions 1 and 0 and default values 1 and 100.
			titleImage.setImageDrawable(getResources().getDrawable(R.drawable.title_rlc_filter_lr));
			spinnerX1Unit.setSelection(dataSp.getInt("rlc_filter_spinner_L_lr",1));
		    spinnerX2Unit.setSelection(dataSp.getInt("rlc_filter_spinner_R_lr",0));
		    editX1.setText(dataSp.getString("rlc_filter_L_lr","1"));
		    editX2.setText(dataSp.getString("rlc_filter_R_lr","100"));
		    editR1.setVisibility(View.GONE);
		    labelR1.setVisibility(View.GONE);
		    spinnerR1Unit.setVisibility(View.GONE);
		    checkR1.setVisibility(View.GONE);
		    editR2.setVisibility(View.GONE);
		    labelR2.setVisibility(View.GONE);
		    spinnerR2Unit.setVisibility(View.GONE);	
		}
		if (fType.equals("LC")){
			titleImage.setImageDrawable(getResources().getDrawable(R.drawable.title_rlc_filter_lc));
			// For LC, the keys named with C are read into the first row, which applyUnitSpinners
			// gives inductor units. The row, not the key name, decides what the value is.
			// saveFilterState writes the same keys from the same rows, so values round-trip
			// unchanged.
			spinnerX1Unit.setSelection(dataSp.getInt("rlc_filter_spinner_C_lc",1));
		    spinnerX2Unit.setSelection(dataSp.getInt("rlc_filter_spinner_L_lc",1));
		    spinnerR1Unit.setSelection(dataSp.getInt("rlc_filter_spinner_R1_lc",0));
		    spinnerR2Unit.setSelection(dataSp.getInt("rlc_filter_spinner_R2_lc",0));
		    editX1.setText(dataSp.getString("rlc_filter_C_lc","1"));
		    editX2.setText(dataSp.getString("rlc_filter_L_lc","1"));
		    // Both extra resistors default to 0. checkR1 is INVISIBLE rather than GONE, so it
		    // still takes its place in the layout while not shown.
		    editR1.setText(dataSp.getString("rlc_filter_R1_lc","0"));
		    editR2.setText(dataSp.getString("rlc_filter_R2_lc","0"));
		    editR1.setVisibility(View.VISIBLE);
		    labelR1.setVisibility(View.VISIBLE);
		    spinnerR1Unit.setVisibility(View.VISIBLE);
		    checkR1.setVisibility(View.INVISIBLE);
		    editR2.setVisibility(View.VISIBLE);
		    labelR2.setVisibility(View.VISIBLE);
		    spinnerR2Unit.setVisibility(View.VISIBLE);	
		}
		if (fType.equals("CR")){
			titleImage.setImageDrawable(getResources().getDrawable(R.drawable.title_rlc_filter_cr));
			// CR restores the capacitor into the first row and the resistor into the second,
			// matching the adapters applyUnitSpinners installed for CR.
			spinnerX1Unit.setSelection(dataSp.getInt("rlc_filter_spinner_C_cr",1));
		    spinnerX2Unit.setSelection(dataSp.getInt("rlc_filter_spinner_R_cr",0));
		    editX1.setText(dataSp.getString("rlc_filter_C_cr","1"));
		    editX2.setText(dataSp.getString("rlc_filter_R_cr","100"));
		    editR1.setVisibility(View.GONE);
		    labelR1.setVisibility(View.GONE);
		    spinnerR1Unit.setVisibility(View.GONE);
		    checkR1.setVisibility(View.GONE);
		    editR2.setVisibility(View.GONE);
		    labelR2.setVisibility(View.GONE);
		    spinnerR2Unit.setVisibility(View.GONE);	
		}
		if (fType.equals("RL")){
			titleImage.setImageDrawable(getResources().getDrawable(R.drawable.title_rlc_filter_rl));
			// RL keeps the resistor in the first row, like RC, and the inductor in the second.
			spinnerX1Unit.setSelection(dataSp.getInt("rlc_filter_spinner_R_rl",0));
		    spinnerX2Unit.setSelection(dataSp.getInt("rlc_filter_spinner_L_rl",1));
		    editX1.setText(dataSp.getString("rlc_filter_R_rl","100"));
		    editX2.setText(dataSp.getString("rlc_filter_L_rl","1"));
		    editR1.setVisibility(View.GONE);
		    labelR1.setVisibility(View.GONE);
		    spinnerR1Unit.setVisibility(View.GONE);
		    checkR1.setVisibility(View.GONE);
		    editR2.setVisibility(View.GONE);
		    labelR2.setVisibility(View.GONE);
		    spinnerR2Unit.setVisibility(View.GONE);	
		}
		if (fType.equals("CL")){
			titleImage.setImageDrawable(getResources().getDrawable(R.drawable.title_rlc_filter_cl));
			// CL restores both extra resistors just like LC, with the capacitor-first row order of
			// its adapters.
			spinnerX1Unit.setSelection(dataSp.getInt("rlc_filter_spinner_C_cl",1));
		    spinnerX2Unit.setSelection(dataSp.getInt("rlc_filter_spinner_L_cl",1));
		    spinnerR1Unit.setSelection(dataSp.getInt("rlc_filter_spinner_R1_cl",0));
		    spinnerR2Unit.setSelection(dataSp.getInt("rlc_filter_spinner_R2_cl",0));
		    editX1.setText(dataSp.getString("rlc_filter_C_cl","1"));
		    editX2.setText(dataSp.getString("rlc_filter_L_cl","1"));
		    editR1.setText(dataSp.getString("rlc_filter_R1_cl","0"));
		    editR2.setText(dataSp.getString("rlc_filter_R2_cl","0"));
		    editR1.setVisibility(View.VISIBLE);
		    labelR1.setVisibility(View.VISIBLE);
		    spinnerR1Unit.setVisibility(View.VISIBLE);
		    checkR1.setVisibility(View.INVISIBLE);
		    editR2.setVisibility(View.VISIBLE);
		    labelR2.setVisibility(View.VISIBLE);
		    spinnerR2Unit.setVisibility(View.VISIBLE);	
		}	
		if (fType.equals("LC_SERIES_BANDPASS")){
			titleImage.setImageDrawable(getResources().getDrawable(R.drawable.title_rlc_filter_lcr_serie_bandpass));
			// Only R1 is used for this type. The R2 row is INVISIBLE, keeping its space, and no R2
			// key is read or saved. Rout gets an Input hint because every solve branch of this
			// type requires a Rout value.
			spinnerX1Unit.setSelection(dataSp.getInt("rlc_filter_spinner_C_lc_s_bp",1));
		    spinnerX2Unit.setSelection(dataSp.getInt("rlc_filter_spinner_L_lc_s_bp",1));
		    spinnerR1Unit.setSelection(dataSp.getInt("rlc_filter_spinner_R1_lc_s_bp",0));
		    editX1.setText(dataSp.getString("rlc_filter_C_lc_s_bp","1"));
		    editX2.setText(dataSp.getString("rlc_filter_L_lc_s_bp","1"));
		    editR1.setText(dataSp.getString("rlc_filter_R1_lc_s_bp","0"));
		    editR1.setVisibility(View.VISIBLE);
		    labelR1.setVisibility(View.VISIBLE);
		    spinnerR1Unit.setVisibility(View.VISIBLE);
		    checkR1.setVisibility(View.INVISIBLE);
		    editR2.setVisibility(View.INVISIBLE);
		    labelR2.setVisibility(View.INVISIBLE);
		    spinnerR2Unit.setVisibility(View.INVISIBLE);	
		    editRout.setHint("Input");
		}
		if (fType.equals("LC_PARALLEL_BANDSTOP")){
			titleImage.setImageDrawable(getResources().getDrawable(R.drawable.title_rlc_filter_lcr_parallel_bandstop));
			// This type has the same layout as the series bandpass type. Here solve requires Rout
			// only when the frequency is computed from both components, though the hint says Input
			// for every case.
			spinnerX1Unit.setSelection(dataSp.getInt("rlc_filter_spinner_C_lc_p_bs",1));
		    spinnerX2Unit.setSelection(dataSp.getInt("rlc_filter_spinner_L_lc_p_bs",1));
		    spinnerR1Unit.setSelection(dataSp.getInt("rlc_filter_spinner_R1_lc_p_bs",0));
		    editX1.setText(dataSp.getString("rlc_filter_C_lc_p_bs","1"));
		    editX2.setText(dataSp.getString("rlc_filter_L_lc_p_bs","1"));
		    editR1.setText(dataSp.getString("rlc_filter_R1_lc_p_bs","0"));
		    editR1.setVisibility(View.VISIBLE);
		    labelR1.setVisibility(View.VISIBLE);
		    spinnerR1Unit.setVisibility(View.VISIBLE);
		    checkR1.setVisibility(View.INVISIBLE);
		    editR2.setVisibility(View.INVISIBLE);
		    labelR2.setVisibility(View.INVISIBLE);
		    spinnerR2Unit.setVisibility(View.INVISIBLE);	
		    editRout.setHint("Input");
		}	
		if (fType.equals("LC_SERIES_BANDSTOP")){
			titleImage.setImageDrawable(getResources().getDrawable(R.drawable.title_rlc_filter_lcr_series_bandstop));
			// Both extra resistors are shown and restored, and Rout keeps the Optional hint set at
			// the start of the method.
			spinnerX1Unit.setSelection(dataSp.getInt("rlc_filter_spinner_C_lc_s_bs",1));
		    spinnerX2Unit.setSelection(dataSp.getInt("rlc_filter_spinner_L_lc_s_bs",1));
		    spinnerR1Unit.setSelection(dataSp.getInt("rlc_filter_spinner_R1_lc_s_bs",0));
		    spinnerR2Unit.setSelection(dataSp.getInt("rlc_filter_spinner_R2_lc_s_bs",0));
		    editX1.setText(dataSp.getString("rlc_filter_C_lc_s_bs","1"));
		    editX2.setText(dataSp.getString("rlc_filter_L_lc_s_bs","1"));
		    editR1.setText(dataSp.getString("rlc_filter_R1_lc_s_bs","0"));
		    editR2.setText(dataSp.getString("rlc_filter_R2_lc_s_bs","0"));
		    editR1.setVisibility(View.VISIBLE);
		    labelR1.setVisibility(View.VISIBLE);
		    spinnerR1Unit.setVisibility(View.VISIBLE);
		    checkR1.setVisibility(View.INVISIBLE);
		    editR2.setVisibility(View.VISIBLE);
		    labelR2.setVisibility(View.VISIBLE);
		    spinnerR2Unit.setVisibility(View.VISIBLE);		
		}
		if (fType.equals("LC_PARALLEL_BANDPASS")){
			titleImage.setImageDrawable(getResources().getDrawable(R.drawable.title_rlc_filter_lcr_parallel_bandpass));
			// The parallel bandpass type shows and restores both extra resistors, and Rout stays
			// Optional.
			spinnerX1Unit.setSelection(dataSp.getInt("rlc_filter_spinner_C_lc_p_bp",1));
		    spinnerX2Unit.setSelection(dataSp.getInt("rlc_filter_spinner_L_lc_p_bp",1));
		    spinnerR1Unit.setSelection(dataSp.getInt("rlc_filter_spinner_R1_lc_p_bp",0));
		    spinnerR2Unit.setSelection(dataSp.getInt("rlc_filter_spinner_R2_lc_p_bp",0));
		    editX1.setText(dataSp.getString("rlc_filter_C_lc_p_bp","1"));
		    editX2.setText(dataSp.getString("rlc_filter_L_lc_p_bp","1"));
		    editR1.setText(dataSp.getString("rlc_filter_R1_lc_p_bp","0"));
		    editR2.setText(dataSp.getString("rlc_filter_R2_lc_p_bp","0"));
		    editR1.setVisibility(View.VISIBLE);
		    labelR1.setVisibility(View.VISIBLE);
		    spinnerR1Unit.setVisibility(View.VISIBLE);
		    checkR1.setVisibility(View.INVISIBLE);
		    editR2.setVisibility(View.VISIBLE);
		    labelR2.setVisibility(View.VISIBLE);
		    spinnerR2Unit.setVisibility(View.VISIBLE);		
		}		
	}
	
	// Solve for the unchecked quantity; the plot activity is started only when doPlot is set and all inputs were given.
	public final void solve(boolean doPlot) {
		// df gives up to four decimals for results in the readable range, dff gives two decimals
		// for plot titles, and dgg gives scientific notation for results outside that range.
		// DecimalFormat follows the default locale, so result strings have commas replaced by dots
		// before they reach a field; for example, 159,1549 becomes 159.1549.
		DecimalFormat df = new DecimalFormat("#.####");
		DecimalFormat dff = new DecimalFormat("#.##");
		DecimalFormat dgg = new DecimalFormat("#.####E0");
		
		// Filled only by the plot step of the matching type, then passed as intent extras.
		Bundle plotBundle = new Bundle();
		// A single try covers the whole method, so a parse failure in any field stops the rest.
		// Fields already written keep their new text, later branches are skipped, and no chart is
		// started.
		try {
		
		// freq2 holds the labels shown in both frequency spinners, and freq2_d holds the factors
		// at the same indexes. If the selected label is entry k of freq2, fcScale becomes entry k
		// of freq2_d parsed as a double. Both spinners are checked in one pass because they share
		// the same list.
		String[] freqUnits = getResources().getStringArray(R.array.freq2);
		String[] freqFac = getResources().getStringArray(R.array.freq2_d);
		for (int index = 0; index < freqUnits.length; index++) {
			if (spinnerFcFreq.getSelectedItem().equals(freqUnits[index])){
				fcScale = Double.parseDouble(freqFac[index]);
				unitFc = freqUnits[index];
			}
			if (spinnerFsFreq.getSelectedItem().equals(freqUnits[index])){
				fsScale = Double.parseDouble(freqFac[index]);
				unitFs = freqUnits[index];
			}
		}		
		
		// Load the unit values into scale variables from Stringarrays
		String[] ohmUnits = getResources().getStringArray(R.array.unit_ohm2);
		String[] ohmUnitsFac = getResources().getStringArray(R.array.unit_ohm2_d);
		// One pass fills the factors of the Rout, R1 and R2 spinners, which all use the unit_ohm2
		// list installed in onCreate. R1 and R2 are read even for types that hide those rows, but
		// the solver calls of those types do not use the factors.
		for (int index = 0; index < ohmUnits.length; index++) {
			if (spinnerRoutUnit.getSelectedItem().equals(ohmUnits[index])){
				routScale = Double.parseDouble(ohmUnitsFac[index]);
				unitRout = ohmUnits[index];
			}
			if (spinnerR1Unit.getSelectedItem().equals(ohmUnits[index])){
				r1Scale = Double.parseDouble(ohmUnitsFac[index]);
				unitR1 = ohmUnits[index];
			}
			if (spinnerR2Unit.getSelectedItem().equals(ohmUnits[index])){
				r2Scale = Double.parseDouble(ohmUnitsFac[index]);
				unitR2 = ohmUnits[index];
			}
		}	
		
		// An empty Rout is sent as -99. A typed number is multiplied by routScale; for example, 50
		// with factor 1000 reaches the solver as 50000.
		if (editRout.getText().length() == 0 || editRout.getText().equals(" ")){
			solver.dampingFactor = -99;
		}
		else {
			// Text that is neither empty nor a single space goes straight to the Double
			// constructor; non-numeric text throws NumberFormatException, which solve catches and
			// answers with the fill-in text.
			solver.dampingFactor = new Double(editRout.getText().toString()) * routScale;
		}
		// Fs is optional. An empty field sends -99 as bandLimit, and the bandLimit > 0 tests below
		// then leave the magnitude field blank. A typed value is scaled by fsScale, so 2 with
		// factor 1000 becomes 2000.
		if (editFs.getText().length() == 0 || editFs.getText().equals(" ")){
			solver.bandLimit = -99;
		}
		else {
			solver.bandLimit = new Double(editFs.getText().toString()) * fsScale;
		}		

		// RC-Filter
		if(filterType.equals("RC")){
			// Each type first looks up the factors for its own component rows. A row's label is
			// searched only in the list that row shows for this type, so the factor matches the
			// adapter that applyUnitSpinners installed.
			String[] ohmUnits2 = getResources().getStringArray(R.array.unit_ohm2);
			String[] ohmUnitsFac2 = getResources().getStringArray(R.array.unit_ohm2_d);
			for (int index = 0; index < ohmUnits2.length; index++) {
				if (spinnerX1Unit.getSelectedItem().equals(ohmUnits2[index])){
					x1Scale = Double.parseDouble(ohmUnitsFac2[index]);
					unitX1 = ohmUnits2[index];
				}
			}
			String[] capUnits = getResources().getStringArray(R.array.unit_cap);
			String[] capUnitsFac = getResources().getStringArray(R.array.unit_cap_d);
			for (int index = 0; index < capUnits.length; index++) {
				if (spinnerX2Unit.getSelectedItem().equals(capUnits[index])){
					x2Scale = Double.parseDouble(capUnitsFac[index]);
					unitX2 = capUnits[index];
				}
			}
			
			// Here is the decision which calculation is executed when the "Solve" Button is clicked and selection of checkboxes.
			if (checkX1.isChecked() && checkX2.isChecked()) {
				// R and C input
				if(editX1.getText().length() == 0 || editX1.getText().equals(" ") || editX2.getText().length() == 0 || editX2.getText().equals(" ")){
					toast.setText(fillInText);
					toast.show();
					doPlot = false;
				}
				else{
					// Every branch passes the frequency unit factor to the solver and sets the two
					// given quantities in base units. For example, if x1Scale were 1 and x2Scale
					// 1e-6, a resistor of 100 and a capacitor of 1 would arrive as 100 and
					// 0.000001.
					solver.referenceScale = fcScale;
					solver.resistance = new Double(editX1.getText().toString()) * x1Scale;
					solver.capacitance = new Double(editX2.getText().toString()) * x2Scale;
					solver.solveRcFrequency();
					// The result is shown in the unit of the frequency spinner. Values strictly
					// between 0.001 and 1000, or exactly 0, use up to four decimals, so 159.154943
					// shows as 159.1549. Anything else, such as 1591.549, 0.0004 or a negative
					// result, switches to scientific notation.
					if((solver.centerFrequency/fcScale < 1000 && solver.centerFrequency/fcScale > 0.001) || solver.centerFrequency/fcScale == 0){
						editFc.setText(df.format(solver.centerFrequency/fcScale).replace(",", "."));
					}
					else{
						editFc.setText(dgg.format(solver.centerFrequency/fcScale).replace(",", "."));
					}
					// The magnitude is shown only when a positive Fs was given. With the -99
					// sentinel or zero, the field is emptied, so a value from an earlier solve
					// does not remain.
					if(solver.bandLimit > 0){
						editIl.setText(df.format(solver.magnitudeDb).replace(",", "."));
					}
					else{
						editIl.setText("");
					}
				}
			}
			
			// The three pair tests are separate ifs, not else-ifs. With all three boxes checked,
			// each branch runs in turn, and later branches read the text that earlier ones just
			// wrote.
			if (checkX1.isChecked() && checkFc.isChecked()) {
				if(editX1.getText().length() == 0 || editX1.getText().equals(" ") || editFc.getText().length() == 0 || editFc.getText().equals(" ")){
					toast.setText(fillInText);
					toast.show();
					doPlot = false;
				}
				else{
					solver.referenceScale = fcScale;
					solver.resistance = new Double(editX1.getText().toString()) * x1Scale;
					solver.centerFrequency = new Double(editFc.getText().toString()) * fcScale;
					solver.solveRcCapacitance();
					// Capacitance is computed from R and Fc and written to the second row, divided
					// by x2Scale so it appears in the unit that row's spinner shows.
					if((solver.capacitance/x2Scale < 1000 && solver.capacitance/x2Scale > 0.001) || solver.capacitance/x2Scale == 0){
						editX2.setText(df.format(solver.capacitance/x2Scale).replace(",", "."));
					}
					else{
						editX2.setText(dgg.format(solver.capacitance/x2Scale).replace(",", "."));
					}
					if(solver.bandLimit > 0){
						editIl.setText(df.format(solver.magnitudeDb).replace(",", "."));
					}
					else{
						editIl.setText("");
					}
				}
			}
			
			// With C and Fc given, the resistance is computed and shown in the first row, the RC
			// resistor row.
			if (checkX2.isChecked() && checkFc.isChecked()) {
				if(editX2.getText().length() == 0 || editX2.getText().equals(" ") || editFc.getText().length() == 0 || editFc.getText().equals(" ")){
					toast.setText(fillInText);
					toast.show();
					doPlot = false;
				}
				else{
					solver.referenceScale = fcScale;
					solver.capacitance = new Double(editX2.getText().toString()) * x2Scale;
					solver.centerFrequency = new Double(editFc.getText().toString()) * fcScale;
					solver.solveRcResistance();
					if((solver.resistance/x1Scale < 1000 && solver.resistance/x1Scale > 0.001) || solver.resistance/x1Scale == 0){
						editX1.setText(df.format(solver.resistance/x1Scale).replace(",", "."));
					}
					else{
						editX1.setText(dgg.format(solver.resistance/x1Scale).replace(",", "."));
					}
					if(solver.bandLimit > 0){
						editIl.setText(df.format(solver.magnitudeDb).replace(",", "."));
					}
					else{
						editIl.setText("");
					}
				}
			}
			// doPlot is a parameter, so clearing it in a failed branch affects only this call. The
			// bundle carries the type name, the frequency unit label, a title with both component
			// values to two decimals, and the solver's normalized-frequency and dB arrays as the x
			// and y series.
			if(doPlot){
				plotBundle.putString("name", "RC");
				plotBundle.putString("unit_F_str", unitFc);	
				plotBundle.putString("title", "R= " + dff.format(solver.resistance/x1Scale).replace(",", ".") +unitX1 + ", C= " + dff.format(solver.capacitance/x2Scale).replace(",", ".") +unitX2 );
				plotBundle.putFloatArray("ax", solver.normalizedFrequencies);
				plotBundle.putFloatArray("ay", solver.magnitudesDb);
				Intent intentRlcFilterChartViewer = new Intent(this,ChartViewActivity_rlc_filter.class);
				intentRlcFilterChartViewer.putExtras(plotBundle);
				this.startActivity(intentRlcFilterChartViewer);
			}	
		}
		
		// LR-Filter
		if (filterType.equals("LR")){
			// For LR the resistor sits in the second row, but its factor and label still go to
			// x1Scale and unitX1, keeping x1Scale the resistor factor for every type. The
			// inductor's factor goes to indScale.
			String[] ohmUnits2 = getResources().getStringArray(R.array.unit_ohm2);
			String[] ohmUnitsFac2 = getResources().getStringArray(R.array.unit_ohm2_d);
			for (int index = 0; index < ohmUnits2.length; index++) {
				if (spinnerX2Unit.getSelectedItem().equals(ohmUnits2[index])){
					x1Scale = Double.parseDouble(ohmUnitsFac2[index]);
					unitX1 = ohmUnits2[index];
				}
			}
			String[] indUnits = getResources().getStringArray(R.array.unit_ind);
			String[] indUnitsFac = getResources().getStringArray(R.array.unit_ind_d);
			for (int index = 0; index < indUnits.length; index++) {
				if (spinnerX1Unit.getSelectedItem().equals(indUnits[index])){
					indScale = Double.parseDouble(indUnitsFac[index]);
					unitInd = indUnits[index];
				}
			}
			
			if (checkX1.isChecked() && checkX2.isChecked()) {
				if(editX1.getText().length() == 0 || editX1.getText().equals(" ") || editX2.getText().length() == 0 || editX2.getText().equals(" ")){
					toast.setText(fillInText);
					toast.show();
					doPlot = false;
				}
				else{
					solver.referenceScale = fcScale;
					// The inductor comes from the first row and the resistor from the second, each
					// scaled by its own component factor before solveLrFrequency runs.
					solver.inductance = new Double(editX1.getText().toString()) * indScale;
					solver.resistance = new Double(editX2.getText().toString()) * x1Scale;
					solver.solveLrFrequency();
					if((solver.centerFrequency/fcScale < 1000 && solver.centerFrequency/fcScale > 0.001) || solver.centerFrequency/fcScale == 0){
						editFc.setText(df.format(solver.centerFrequency/fcScale).replace(",", "."));
					}
					else{
						editFc.setText(dgg.format(solver.centerFrequency/fcScale).replace(",", "."));
					}
					if(solver.bandLimit > 0){
						editIl.setText(df.format(solver.magnitudeDb).replace(",", "."));
					}
					else{
						editIl.setText("");
					}
				}
			}
			// With L and Fc given, the resistance is computed.
			if (checkX1.isChecked() && checkFc.isChecked()) {
				if(editX1.getText().length() == 0 || editX1.getText().equals(" ") || editFc.getText().length() == 0 || editFc.getText().equals(" ")){
					toast.setText(fillInText);
					toast.show();
					doPlot = false;
				}
				else{
					solver.referenceScale = fcScale;
					solver.inductance = new Double(editX1.getText().toString()) * indScale;
					solver.centerFrequency = new Double(editFc.getText().toString()) * fcScale;
					solver.solveLrResistance();
					if((solver.resistance/x1Scale < 1000 && solver.resistance/x1Scale > 0.001) || solver.resistance/x1Scale == 0){
						// The computed resistance is written to the second row, the resistor row
						// for LR, in that row's unit.
						editX2.setText(df.format(solver.resistance/x1Scale).replace(",", "."));
					}
					else{
						editX2.setText(dgg.format(solver.resistance/x1Scale).replace(",", "."));
					}
					if(solver.bandLimit > 0){
						editIl.setText(df.format(solver.magnitudeDb).replace(",", "."));
					}
					else{
						editIl.setText("");
					}
				}
			}
			// With R and Fc given, the inductance is computed and written to the first row.
			if (checkX2.isChecked() && checkFc.isChecked()) {
				if(editX2.getText().length() == 0 || editX2.getText().equals(" ") || editFc.getText().length() == 0 || editFc.getText().equals(" ")){
					toast.setText(fillInText);
					toast.show();
					doPlot = false;
				}
				else{
					solver.referenceScale = fcScale;
					solver.resistance = new Double(editX2.getText().toString()) * x1Scale;
					solver.centerFrequency = new Double(editFc.getText().toString()) * fcScale;
					solver.solveLrInductance();
					if((solver.inductance/indScale < 1000 && solver.inductance/indScale > 0.001) || solver.inductance/indScale == 0){
						editX1.setText(df.format(solver.inductance/indScale).replace(",", "."));
					}
					else{
						editX1.setText(dgg.format(solver.inductance/indScale).replace(",", "."));
					}
					if(solver.bandLimit > 0){
						editIl.setText(df.format(solver.magnitudeDb).replace(",", "."));
					}
					else{
						editIl.setText("");
					}
				}
			}		
			// The LR plot uses the same bundle keys as RC, so the chart activity reads every type
			// the same way.
			if(doPlot){
				plotBundle.putString("name", "LR");
				plotBundle.putString("unit_F_str", unitFc);	
				plotBundle.putString("title", "L= " + dff.format(solver.inductance/indScale)+unitInd + ", R= " + dff.format(solver.resistance/x1Scale)+unitX1);
				plotBundle.putFloatArray("ax", solver.normalizedFrequencies);
				plotBundle.putFloatArray("ay", solver.magnitudesDb);
				Intent intentLrFilterChartViewer = new Intent(this,ChartViewActivity_rlc_filter.class);
				intentLrFilterChartViewer.putExtras(plotBundle);
				this.startActivity(intentLrFilterChartViewer);
			}	
		}
		
		// LC-Filter
		if (filterType.equals("LC")){
			// LC reads the capacitor unit from the second row and the inductor unit from the
			// first, matching the adapters applyUnitSpinners installed.
			String[] capUnits2 = getResources().getStringArray(R.array.unit_cap);
			String[] capUnitsFac2 = getResources().getStringArray(R.array.unit_cap_d);
			for (int index = 0; index < capUnits2.length; index++) {
				if (spinnerX2Unit.getSelectedItem().equals(capUnits2[index])){
					x2Scale = Double.parseDouble(capUnitsFac2[index]);
					unitX2 = capUnits2[index];
				}
			}
			String[] indUnits = getResources().getStringArray(R.array.unit_ind);
			String[] indUnitsFac = getResources().getStringArray(R.array.unit_ind_d);
			for (int index = 0; index < indUnits.length; index++) {
				if (spinnerX1Unit.getSelectedItem().equals(indUnits[index])){
					indScale = Double.parseDouble(indUnitsFac[index]);
					unitInd = indUnits[index];
				}
			}			
			if (checkX1.isChecked() && checkX2.isChecked()) {
				// This type also needs both extra resistor fields filled, because their values are
				// passed to the solver as secondaryResistance and auxResistance.
				if(editX1.getText().length() == 0 || editX1.getText().equals(" ") || editX2.getText().length() == 0 || editX2.getText().equals(" ") || editR1.getText().length() == 0 || editR1.getText().equals(" ") || editR2.getText().length() == 0 || editR2.getText().equals(" ")){
					toast.setText(fillInText);
					toast.show();
					doPlot = false;
				}
				else{
					solver.referenceScale = fcScale;
					solver.capacitance = new Double(editX2.getText().toString()) * x2Scale;
					solver.inductance = new Double(editX1.getText().toString()) * indScale;
					// R1 goes to secondaryResistance and R2 to auxResistance, each scaled by its
					// own spinner factor. With the stored default of 0, zero resistance is sent.
					solver.secondaryResistance = new Double(editR1.getText().toString()) * r1Scale;
					solver.auxResistance = new Double(editR2.getText().toString()) * r2Scale;
					solver.solveLcFrequency();
					if((solver.centerFrequency/fcScale < 1000 && solver.centerFrequency/fcScale > 0.001) || solver.centerFrequency/fcScale == 0){
						editFc.setText(df.format(solver.centerFrequency/fcScale).replace(",", "."));
					}
					else{
						editFc.setText(dgg.format(solver.centerFrequency/fcScale).replace(",", "."));
					}
					if(solver.bandLimit > 0){
						editIl.setText(df.format(solver.magnitudeDb).replace(",", "."));
					}
					else{
						editIl.setText("");
					}
				}
			}
			// With C, Fc and both resistors given, the inductance is computed and written to the
			// first row.
			if (checkX2.isChecked() && checkFc.isChecked()) {
				if(editX2.getText().length() == 0 || editX2.getText().equals(" ") || editFc.getText().length() == 0 || editFc.getText().equals(" ") || editR1.getText().length() == 0 || editR1.getText().equals(" ") || editR2.getText().length() == 0 || editR2.getText().equals(" ")){
					toast.setText(fillInText);
					toast.show();
					doPlot = false;
				}
				else{
					solver.referenceScale = fcScale;
					solver.capacitance = new Double(editX2.getText().toString()) * x2Scale;
					solver.centerFrequency = new Double(editFc.getText().toString()) * fcScale;
					solver.secondaryResistance = new Double(editR1.getText().toString()) * r1Scale;
					solver.auxResistance = new Double(editR2.getText().toString()) * r2Scale;
					solver.solveLcInductance();
					if((solver.inductance/indScale < 1000 && solver.inductance/indScale > 0.001) || solver.inductance/indScale == 0){
						editX1.setText(df.format(solver.inductance/indScale).replace(",", "."));
					}
					else{
						editX1.setText(dgg.format(solver.inductance/indScale).replace(",", "."));
					}
					if(solver.bandLimit > 0){
						editIl.setText(df.format(solver.magnitudeDb).replace(",", "."));
					}
					else{
						editIl.setText("");
					}
				}
			}
			// With L, Fc and both resistors given, the capacitance is computed and written to the
			// second row.
			if (checkX1.isChecked() && checkFc.isChecked()) {
				if(editX1.getText().length() == 0 || editX1.getText().equals(" ") || editFc.getText().length() == 0 || editFc.getText().equals(" ") || editR1.getText().length() == 0 || editR1.getText().equals(" ") || editR2.getText().length() == 0 || editR2.getText().equals(" ")){
					toast.setText(fillInText);
					toast.show();
					doPlot = false;
				}
				else{
					solver.referenceScale = fcScale;
					solver.inductance = new Double(editX1.getText().toString()) * indScale;
					solver.centerFrequency = new Double(editFc.getText().toString()) * fcScale;
					solver.secondaryResistance = new Double(editR1.getText().toString()) * r1Scale;
					solver.auxResistance = new Double(editR2.getText().toString()) * r2Scale;
					solver.solveLcCapacitance();
					if((solver.capacitance/x2Scale < 1000 && solver.capacitance/x2Scale > 0.001) || solver.capacitance/x2Scale == 0){
						editX2.setText(df.format(solver.capacitance/x2Scale).replace(",", "."));
					}
					else{
						editX2.setText(dgg.format(solver.capacitance/x2Scale).replace(",", "."));
					}
					if(solver.bandLimit > 0){
						editIl.setText(df.format(solver.magnitudeDb).replace(",", "."));
					}
					else{
						editIl.setText("");
					}
				}
			}
			// The LC title lists only C and L, even though R1 and R2 took part in the solve.
			if(doPlot){
				plotBundle.putString("name", "LC");
				plotBundle.putString("unit_F_str", unitFc);	
				plotBundle.putString("title", "C= " + dff.format(solver.capacitance/x2Scale) +unitX2 + ", L= " + dff.format(solver.inductance/indScale)+unitInd );
				plotBundle.putFloatArray("ax", solver.normalizedFrequencies);
				plotBundle.putFloatArray("ay", solver.magnitudesDb);
				Intent intentLcFilterChartViewer = new Intent(this,ChartViewActivity_rlc_filter.class);
				intentLcFilterChartViewer.putExtras(plotBundle);
				this.startActivity(intentLcFilterChartViewer);
			}	
		}
		
		// CR-Filter
		if (filterType.equals("CR")){
			// For CR, the resistor unit comes from the second row into x1Scale and the capacitor
			// unit from the first row into x2Scale, the reverse of RC's rows.
			String[] ohmUnits2 = getResources().getStringArray(R.array.unit_ohm2);
			String[] ohmUnitsFac2 = getResources().getStringArray(R.array.unit_ohm2_d);
			for (int index = 0; index < ohmUnits2.length; index++) {
				if (spinnerX2Unit.getSelectedItem().equals(ohmUnits2[index])){
					x1Scale = Double.parseDouble(ohmUnitsFac2[index]);
					unitX1 = ohmUnits2[index];
				}
			}
			String[] capUnits = getResources().getStringArray(R.array.unit_cap);
			String[] capUnitsFac = getResources().getStringArray(R.array.unit_cap_d);
			for (int index = 0; index < capUnits.length; index++) {
				if (spinnerX1Unit.getSelectedItem().equals(capUnits[index])){
					x2Scale = Double.parseDouble(capUnitsFac[index]);
					unitX2 = capUnits[index];
				}
			}
			
			if (checkX1.isChecked() && checkX2.isChecked()) {
				if(editX1.getText().length() == 0 || editX1.getText().equals(" ") || editX2.getText().length() == 0 || editX2.getText().equals(" ")){
					toast.setText(fillInText);
					toast.show();
					doPlot = false;
				}
				else{
					solver.referenceScale = fcScale;
					// The second row's text feeds resistance and the first row's feeds
					// capacitance, following the CR layout.
					solver.resistance = new Double(editX2.getText().toString()) * x1Scale;
					solver.capacitance = new Double(editX1.getText().toString()) * x2Scale;
					solver.solveCrFrequency();
					if((solver.centerFrequency/fcScale < 1000 && solver.centerFrequency/fcScale > 0.001) || solver.centerFrequency/fcScale == 0){
						editFc.setText(df.format(solver.centerFrequency/fcScale).replace(",", "."));
					}
					else{
						editFc.setText(dgg.format(solver.centerFrequency/fcScale).replace(",", "."));
					}
					if(solver.bandLimit > 0){
						editIl.setText(df.format(solver.magnitudeDb).replace(",", "."));
					}
					else{
						editIl.setText("");
					}
				}
			}
			
			// With R and Fc given, the capacitance is computed and written to the first row, the
			// capacitor row for CR.
			if (checkX2.isChecked() && checkFc.isChecked()) {
				if(editX2.getText().length() == 0 || editX2.getText().equals(" ") || editFc.getText().length() == 0 || editFc.getText().equals(" ")){
					toast.setText(fillInText);
					toast.show();
					doPlot = false;
				}
				else{
					solver.referenceScale = fcScale;
					solver.resistance = new Double(editX2.getText().toString()) * x1Scale;
					solver.centerFrequency = new Double(editFc.getText().toString()) * fcScale;
					solver.solveCrCapacitance();
					if((solver.capacitance/x2Scale < 1000 && solver.capacitance/x2Scale > 0.001) || solver.capacitance/x2Scale == 0){
						editX1.setText(df.format(solver.capacitance/x2Scale).replace(",", "."));
					}
					else{
						editX1.setText(dgg.format(solver.capacitance/x2Scale).replace(",", "."));
					}
					if(solver.bandLimit > 0){
						editIl.setText(df.format(solver.magnitudeDb).replace(",", "."));
					}
					else{
						editIl.setText("");
					}
				}
			}
			
			// With C and Fc given, the resistance is computed and written to the second row.
			if (checkX1.isChecked() && checkFc.isChecked()) {
				if(editX1.getText().length() == 0 || editX1.getText().equals(" ") || editFc.getText().length() == 0 || editFc.getText().equals(" ")){
					toast.setText(fillInText);
					toast.show();
					doPlot = false;
				}
				else{
					solver.referenceScale = fcScale;
					solver.capacitance = new Double(editX1.getText().toString()) * x2Scale;
					solver.centerFrequency = new Double(editFc.getText().toString()) * fcScale;
					solver.solveCrResistance();
					if((solver.resistance/x1Scale < 1000 && solver.resistance/x1Scale > 0.001) || solver.resistance/x1Scale == 0){
						editX2.setText(df.format(solver.resistance/x1Scale).replace(",", "."));
					}
					else{
						editX2.setText(dgg.format(solver.resistance/x1Scale).replace(",", "."));
					}
					if(solver.bandLimit > 0){
						editIl.setText(df.format(solver.magnitudeDb).replace(",", "."));
					}
					else{
						editIl.setText("");
					}
				}
			}
			// The CR title puts R first, as in RC, although C is the first row on screen.
			if(doPlot){
				plotBundle.putString("name", "CR");
				plotBundle.putString("unit_F_str", unitFc);	
				plotBundle.putString("title", "R= " + dff.format(solver.resistance/x1Scale).replace(",", ".") +unitX1 + ", C= " + dff.format(solver.capacitance/x2Scale).replace(",", ".") +unitX2 );
				plotBundle.putFloatArray("ax", solver.normalizedFrequencies);
				plotBundle.putFloatArray("ay", solver.magnitudesDb);
				Intent intentCrFilterChartViewer = new Intent(this,ChartViewActivity_rlc_filter.class);
				intentCrFilterChartViewer.putExtras(plotBundle);
				this.startActivity(intentCrFilterChartViewer);
			}	
		}
		
		// RL-Filter
		if (filterType.equals("RL")){
			// RL keeps RC's row for the resistor and puts the inductor in the second row, scaled
			// by indScale.
			String[] ohmUnits2 = getResources().getStringArray(R.array.unit_ohm2);
			String[] ohmUnitsFac2 = getResources().getStringArray(R.array.unit_ohm2_d);
			for (int index = 0; index < ohmUnits2.length; index++) {
				if (spinnerX1Unit.getSelectedItem().equals(ohmUnits2[index])){
					x1Scale = Double.parseDouble(ohmUnitsFac2[index]);
					unitX1 = ohmUnits2[index];
				}
			}
			String[] indUnits = getResources().getStringArray(R.array.unit_ind);
			String[] indUnitsFac = getResources().getStringArray(R.array.unit_ind_d);
			for (int index = 0; index < indUnits.length; index++) {
				if (spinnerX2Unit.getSelectedItem().equals(indUnits[index])){
					indScale = Double.parseDouble(indUnitsFac[index]);
					unitInd = indUnits[index];
				}
			}
			
			if (checkX1.isChecked() && checkX2.isChecked()) {
				if(editX1.getText().length() == 0 || editX1.getText().equals(" ") || editX2.getText().length() == 0 || editX2.getText().equals(" ")){
					toast.setText(fillInText);
					toast.show();
					doPlot = false;
				}
				else{
					solver.referenceScale = fcScale;
					solver.resistance = new Double(editX1.getText().toString()) * x1Scale;
					solver.inductance = new Double(editX2.getText().toString()) * indScale;
					solver.solveRlFrequency();
					if((solver.centerFrequency/fcScale < 1000 && solver.centerFrequency/fcScale > 0.001) || solver.centerFrequency/fcScale == 0){
						editFc.setText(df.format(solver.centerFrequency/fcScale).replace(",", "."));
					}
					else{
						editFc.setText(dgg.format(solver.centerFrequency/fcScale).replace(",", "."));
					}
					if(solver.bandLimit > 0){
						editIl.setText(df.format(solver.magnitudeDb).replace(",", "."));
					}
					else{
						editIl.setText("");
					}
				}
			}	

			// With R and Fc given, the inductance is computed and written to the second row.
			if (checkX1.isChecked() && checkFc.isChecked()) {
				if(editX1.getText().length() == 0 || editX1.getText().equals(" ") || editFc.getText().length() == 0 || editFc.getText().equals(" ")){
					toast.setText(fillInText);
					toast.show();
					doPlot = false;
				}
				else{
					solver.referenceScale = fcScale;
					solver.resistance = new Double(editX1.getText().toString()) * x1Scale;
					solver.centerFrequency = new Double(editFc.getText().toString()) * fcScale;
					solver.solveRlInductance();
					if((solver.inductance/indScale < 1000 && solver.inductance/indScale > 0.001) || solver.inductance/indScale == 0){
						editX2.setText(df.format(solver.inductance/indScale).replace(",", "."));
					}
					else{
						editX2.setText(dgg.format(solver.inductance/indScale).replace(",", "."));
					}
					if(solver.bandLimit > 0){
						editIl.setText(df.format(solver.magnitudeDb).replace(",", "."));
					}
					else{
						editIl.setText("");
					}
				}
			}
			
			// With L and Fc given, the resistance is computed and written to the first row.
			if (checkX2.isChecked() && checkFc.isChecked()) {
				if(editX2.getText().length() == 0 || editX2.getText().equals(" ") || editFc.getText().length() == 0 || editFc.getText().equals(" ")){
					toast.setText(fillInText);
					toast.show();
					doPlot = false;
				}
				else{
					solver.referenceScale = fcScale;
					solver.inductance = new Double(editX2.getText().toString()) * indScale;
					solver.centerFrequency = new Double(editFc.getText().toString()) * fcScale;
					solver.solveRlResistance();
					if((solver.resistance/x1Scale < 1000 && solver.resistance/x1Scale > 0.001) || solver.resistance/x1Scale == 0){
						editX1.setText(df.format(solver.resistance/x1Scale).replace(",", "."));
					}
					else{
						editX1.setText(dgg.format(solver.resistance/x1Scale).replace(",", "."));
					}
					if(solver.bandLimit > 0){
						editIl.setText(df.format(solver.magnitudeDb).replace(",", "."));
					}
					else{
						editIl.setText("");
					}
				}
			}
			if(doPlot){
				plotBundle.putString("name", "RL");
				plotBundle.putString("unit_F_str", unitFc);	
				plotBundle.putString("title", "R= " + dff.format(solver.resistance/x1Scale).replace(",", ".") +unitX1 + ", L= " + dff.format(solver.inductance/indScale).replace(",", ".") +unitInd );
				plotBundle.putFloatArray("ax", solver.normalizedFrequencies);
				plotBundle.putFloatArray("ay", solver.magnitudesDb);
				Intent intentRlFilterChartViewer = new Intent(this,ChartViewActivity_rlc_filter.class);
				intentRlFilterChartViewer.putExtras(plotBundle);
				this.startActivity(intentRlFilterChartViewer);
			}	
		}		
		
		// CL-Filter
		if (filterType.equals("CL")){
			// For CL, the capacitor sits in the first row (x2Scale) and the inductor in the second
			// (indScale).
			String[] capUnits = getResources().getStringArray(R.array.unit_cap);
			String[] capUnitsFac = getResources().getStringArray(R.array.unit_cap_d);
			for (int index = 0; index < capUnits.length; index++) {
				if (spinnerX1Unit.getSelectedItem().equals(capUnits[index])){
					x2Scale = Double.parseDouble(capUnitsFac[index]);
					unitX2 = capUnits[index];
				}
			}
			String[] indUnits = getResources().getStringArray(R.array.unit_ind);
			String[] indUnitsFac = getResources().getStringArray(R.array.unit_ind_d);
			for (int index = 0; index < indUnits.length; index++) {
				if (spinnerX2Unit.getSelectedItem().equals(indUnits[index])){
					indScale = Double.parseDouble(indUnitsFac[index]);
					unitInd = indUnits[index];
				}
			}
			if (checkX1.isChecked() && checkX2.isChecked()) {
				// As with LC, both extra resistors must be filled before the solver is called.
				if(editX1.getText().length() == 0 || editX1.getText().equals(" ") || editX2.getText().length() == 0 || editX2.getText().equals(" ") || editR1.getText().length() == 0 || editR1.getText().equals(" ") || editR2.getText().length() == 0 || editR2.getText().equals(" ")){
					toast.setText(fillInText);
					toast.show();
					doPlot = false;
				}
				else{
					solver.referenceScale = fcScale;
					solver.capacitance = new Double(editX1.getText().toString()) * x2Scale;
					solver.inductance = new Double(editX2.getText().toString()) * indScale;
					solver.secondaryResistance = new Double(editR1.getText().toString()) * r1Scale;
					solver.auxResistance = new Double(editR2.getText().toString()) * r2Scale;
					solver.solveClFrequency();
					if((solver.centerFrequency/fcScale < 1000 && solver.centerFrequency/fcScale > 0.001) || solver.centerFrequency/fcScale == 0){
						editFc.setText(df.format(solver.centerFrequency/fcScale).replace(",", "."));
					}
					else{
						editFc.setText(dgg.format(solver.centerFrequency/fcScale).replace(",", "."));
					}
					if(solver.bandLimit > 0){
						editIl.setText(df.format(solver.magnitudeDb).replace(",", "."));
					}
					else{
						editIl.setText("");
					}
				}
			}		
			// With C, Fc and both resistors given, the inductance is computed and written to the
			// second row.
			if (checkX1.isChecked() && checkFc.isChecked()) {
				if(editX1.getText().length() == 0 || editX1.getText().equals(" ") || editFc.getText().length() == 0 || editFc.getText().equals(" ") || editR1.getText().length() == 0 || editR1.getText().equals(" ") || editR2.getText().length() == 0 || editR2.getText().equals(" ")){
					toast.setText(fillInText);
					toast.show();
					doPlot = false;
				}
				else{
					solver.referenceScale = fcScale;
					solver.capacitance = new Double(editX1.getText().toString()) * x2Scale;
					solver.centerFrequency = new Double(editFc.getText().toString()) * fcScale;
					solver.secondaryResistance = new Double(editR1.getText().toString()) * r1Scale;
					solver.auxResistance = new Double(editR2.getText().toString()) * r2Scale;
					solver.solveClInductance();
					if((solver.inductance/indScale < 1000 && solver.inductance/indScale > 0.001) || solver.inductance/indScale == 0){
						editX2.setText(df.format(solver.inductance/indScale).replace(",", "."));
					}
					else{
						editX2.setText(dgg.format(solver.inductance/indScale).replace(",", "."));
					}
					if(solver.bandLimit > 0){
						editIl.setText(df.format(solver.magnitudeDb).replace(",", "."));
					}
					else{
						editIl.setText("");
					}
				}
			}
			// With L, Fc and both resistors given, the capacitance is computed and written to the
			// first row.
			if (checkX2.isChecked() && checkFc.isChecked()) {
				if(editX2.getText().length() == 0 || editX2.getText().equals(" ") || editFc.getText().length() == 0 || editFc.getText().equals(" ") || editR1.getText().length() == 0 || editR1.getText().equals(" ") || editR2.getText().length() == 0 || editR2.getText().equals(" ")){
					toast.setText(fillInText);
					toast.show();
					doPlot = false;
				}
				else{
					solver.referenceScale = fcScale;
					solver.inductance = new Double(editX2.getText().toString()) * indScale;
					solver.centerFrequency = new Double(editFc.getText().toString()) * fcScale;
					solver.secondaryResistance = new Double(editR1.getText().toString()) * r1Scale;
					solver.auxResistance = new Double(editR2.getText().toString()) * r2Scale;
					solver.solveClCapacitance();
					if((solver.capacitance/x2Scale < 1000 && solver.capacitance/x2Scale > 0.001) || solver.capacitance/x2Scale == 0){
						editX1.setText(df.format(solver.capacitance/x2Scale).replace(",", "."));
					}
					else{
						editX1.setText(dgg.format(solver.capacitance/x2Scale).replace(",", "."));
					}
					if(solver.bandLimit > 0){
						editIl.setText(df.format(solver.magnitudeDb).replace(",", "."));
					}
					else{
						editIl.setText("");
					}
				}
			}
			if(doPlot){
				plotBundle.putString("name", "CL");
				plotBundle.putString("unit_F_str", unitFc);	
				// The CL title also lists R1 and R2, each divided by its own factor so it appears
				// in the unit that its spinner shows.
				plotBundle.putString("title", "C= " + dff.format(solver.capacitance/x2Scale).replace(",", ".") +unitX2 + ", L= " + dff.format(solver.inductance/indScale).replace(",", ".") +unitInd + ", R1= " + dff.format(solver.secondaryResistance/r1Scale)+unitR1 + ", R2= " + dff.format(solver.auxResistance/r2Scale)+unitR2 );
				plotBundle.putFloatArray("ax", solver.normalizedFrequencies);
				plotBundle.putFloatArray("ay", solver.magnitudesDb);
				Intent intentClFilterChartViewer = new Intent(this,ChartViewActivity_rlc_filter.class);
				intentClFilterChartViewer.putExtras(plotBundle);
				this.startActivity(intentClFilterChartViewer);
			}	
		}
		
		
		// LC series BP-Filter
		if (filterType.equals("LC_SERIES_BANDPASS")){
			// Component units are read as for LC: the inductor in the first row and the capacitor
			// in the second.
			String[] capUnits = getResources().getStringArray(R.array.unit_cap);
			String[] capUnitsFac = getResources().getStringArray(R.array.unit_cap_d);
			for (int index = 0; index < capUnits.length; index++) {
				if (spinnerX2Unit.getSelectedItem().equals(capUnits[index])){
					x2Scale = Double.parseDouble(capUnitsFac[index]);
					unitX2 = capUnits[index];
				}
			}
			String[] indUnits = getResources().getStringArray(R.array.unit_ind);
			String[] indUnitsFac = getResources().getStringArray(R.array.unit_ind_d);
			for (int index = 0; index < indUnits.length; index++) {
				if (spinnerX1Unit.getSelectedItem().equals(indUnits[index])){
					indScale = Double.parseDouble(indUnitsFac[index]);
					unitInd = indUnits[index];
				}
			}		
			
			if (checkX1.isChecked() && checkX2.isChecked()) {
				// This type requires Rout in every case, and its number already reached the solver
				// as dampingFactor before the type branches ran. R2 is neither checked nor passed.
				if(editX1.getText().length() == 0 || editX1.getText().equals(" ") || editX2.getText().length() == 0 || editX2.getText().equals(" ") || editR1.getText().length() == 0 || editR1.getText().equals(" ") || editRout.getText().length() == 0 || editRout.getText().equals(" ")){
					toast.setText(fillInText);
					toast.show();
					doPlot = false;
				}
				else{
					solver.referenceScale = fcScale;
					solver.capacitance = new Double(editX2.getText().toString()) * x2Scale;
					solver.inductance = new Double(editX1.getText().toString()) * indScale;
					solver.secondaryResistance = new Double(editR1.getText().toString()) * r1Scale;
					solver.solveSeriesBandpassFrequency();
					if((solver.centerFrequency/fcScale < 1000 && solver.centerFrequency/fcScale > 0.001) || solver.centerFrequency/fcScale == 0){
						editFc.setText(df.format(solver.centerFrequency/fcScale).replace(",", "."));
					}
					else{
						editFc.setText(dgg.format(solver.centerFrequency/fcScale).replace(",", "."));
					}
					if(solver.bandLimit > 0){
						editIl.setText(df.format(solver.magnitudeDb).replace(",", "."));
					}
					else{
						editIl.setText("");
					}
				}
			}	
			
			// With C, Fc and R1 given, the inductance is computed and written to the first row.
			if (checkX2.isChecked() && checkFc.isChecked()) {
				if(editX2.getText().length() == 0 || editX2.getText().equals(" ") || editFc.getText().length() == 0 || editFc.getText().equals(" ") || editR1.getText().length() == 0 || editR1.getText().equals(" ") || editRout.getText().length() == 0 || editRout.getText().equals(" ")){
					toast.setText(fillInText);
					toast.show();
					doPlot = false;
				}
				else{
					solver.referenceScale = fcScale;
					solver.capacitance = new Double(editX2.getText().toString()) * x2Scale;
					solver.centerFrequency = new Double(editFc.getText().toString()) * fcScale;
					solver.secondaryResistance = new Double(editR1.getText().toString()) * r1Scale;
					solver.solveSeriesBandpassInductance();
					if((solver.inductance/indScale < 1000 && solver.inductance/indScale > 0.001) || solver.inductance/indScale == 0){
						editX1.setText(df.format(solver.inductance/indScale).replace(",", "."));
					}
					else{
						editX1.setText(dgg.format(solver.inductance/indScale).replace(",", "."));
					}
					if(solver.bandLimit > 0){
						editIl.setText(df.format(solver.magnitudeDb).replace(",", "."));
					}
					else{
						editIl.setText("");
					}
				}
			}	
			
			// With L, Fc and R1 given, the capacitance is computed and written to the second row.
			if (checkX1.isChecked() && checkFc.isChecked()) {
				if(editX1.getText().length() == 0 || editX1.getText().equals(" ") || editFc.getText().length() == 0 || editFc.getText().equals(" ") || editR1.getText().length() == 0 || editR1.getText().equals(" ") || editRout.getText().length() == 0 || editRout.getText().equals(" ")){
					toast.setText(fillInText);
					toast.show();
					doPlot = false;
				}
				else{
					solver.referenceScale = fcScale;
					solver.inductance = new Double(editX1.getText().toString()) * indScale;
					solver.centerFrequency = new Double(editFc.getText().toString()) * fcScale;
					solver.secondaryResistance = new Double(editR1.getText().toString()) * r1Scale;
					solver.solveSeriesBandpassCapacitance();
					if((solver.capacitance/x2Scale < 1000 && solver.capacitance/x2Scale > 0.001) || solver.capacitance/x2Scale == 0){
						editX2.setText(df.format(solver.capacitance/x2Scale).replace(",", "."));
					}
					else{
						editX2.setText(dgg.format(solver.capacitance/x2Scale).replace(",", "."));
					}
					if(solver.bandLimit > 0){
						editIl.setText(df.format(solver.magnitudeDb).replace(",", "."));
					}
					else{
						editIl.setText("");
					}
				}
			}				
			// The title lists only R1, the one extra resistor this type shows.
			if(doPlot){
				plotBundle.putString("name", "LC_SERIES_BANDPASS");
				plotBundle.putString("unit_F_str", unitFc);	
				plotBundle.putString("title", "C= " + dff.format(solver.capacitance/x2Scale) +unitX2 + ", L= " + dff.format(solver.inductance/indScale) +unitInd + ", R1= " + dff.format(solver.secondaryResistance/r1Scale)+unitR1 );
				plotBundle.putFloatArray("ax", solver.normalizedFrequencies);
				plotBundle.putFloatArray("ay", solver.magnitudesDb);
				Intent intentClFilterChartViewer = new Intent(this,ChartViewActivity_rlc_filter.class);
				intentClFilterChartViewer.putExtras(plotBundle);
				this.startActivity(intentClFilterChartViewer);
			}			
		}
		
		// LC parallel BS-Filter
		if (filterType.equals("LC_PARALLEL_BANDSTOP")){
			String[] capUnits = getResources().getStringArray(R.array.unit_cap);
			String[] capUnitsFac = getResources().getStringArray(R.array.unit_cap_d);
			for (int index = 0; index < capUnits.length; index++) {
				if (spinnerX2Unit.getSelectedItem().equals(capUnits[index])){
					x2Scale = Double.parseDouble(capUnitsFac[index]);
					unitX2 = capUnits[index];
				}
			}
			String[] indUnits = getResources().getStringArray(R.array.unit_ind);
			String[] indUnitsFac = getResources().getStringArray(R.array.unit_ind_d);
			for (int index = 0; index < indUnits.length; index++) {
				if (spinnerX1Unit.getSelectedItem().equals(indUnits[index])){
					indScale = Double.parseDouble(indUnitsFac[index]);
					unitInd = indUnits[index];
				}
			}		
			
			if (checkX1.isChecked() && checkX2.isChecked()) {
				// In the parallel bandstop type, the frequency case requires Rout, while the two
				// cases below check only the component, frequency and R1 fields.
				if(editX1.getText().length() == 0 || editX1.getText().equals(" ") || editX2.getText().length() == 0 || editX2.getText().equals(" ") || editR1.getText().length() == 0 || editR1.getText().equals(" ") || editRout.getText().length() == 0 || editRout.getText().equals(" ")){
					toast.setText(fillInText);
					toast.show();
					doPlot = false;
				}
				else{
					solver.referenceScale = fcScale;
					solver.capacitance = new Double(editX2.getText().toString()) * x2Scale;
					solver.inductance = new Double(editX1.getText().toString()) * indScale;
					solver.secondaryResistance = new Double(editR1.getText().toString()) * r1Scale;
					solver.solveParallelBandstopFrequency();
					if((solver.centerFrequency/fcScale < 1000 && solver.centerFrequency/fcScale > 0.001) || solver.centerFrequency/fcScale == 0){
						editFc.setText(df.format(solver.centerFrequency/fcScale).replace(",", "."));
					}
					else{
						editFc.setText(dgg.format(solver.centerFrequency/fcScale).replace(",", "."));
					}
					if(solver.bandLimit > 0){
						editIl.setText(df.format(solver.magnitudeDb).replace(",", "."));
					}
					else{
						editIl.setText("");
					}
				}
			}	
			
			if (checkX2.isChecked() && checkFc.isChecked()) {
				// If Rout is empty here, the -99 sentinel set earlier is what the solver receives
				// as dampingFactor.
				if(editX2.getText().length() == 0 || editX2.getText().equals(" ") || editFc.getText().length() == 0 || editFc.getText().equals(" ") || editR1.getText().length() == 0 || editR1.getText().equals(" ")){
					toast.setText(fillInText);
					toast.show();
					doPlot = false;
				}
				else{
					solver.referenceScale = fcScale;
					solver.capacitance = new Double(editX2.getText().toString()) * x2Scale;
					solver.centerFrequency = new Double(editFc.getText().toString()) * fcScale;
					solver.secondaryResistance = new Double(editR1.getText().toString()) * r1Scale;
					solver.solveParallelBandstopInductance();
					if((solver.inductance/indScale < 1000 && solver.inductance/indScale > 0.001) || solver.inductance/indScale == 0){
						editX1.setText(df.format(solver.inductance/indScale).replace(",", "."));
					}
					else{
						editX1.setText(dgg.format(solver.inductance/indScale).replace(",", "."));
					}
					if(solver.bandLimit > 0){
						editIl.setText(df.format(solver.magnitudeDb).replace(",", "."));
					}
					else{
						editIl.setText("");
					}
				}
			}	
			
			if (checkX1.isChecked() && checkFc.isChecked()) {
				if(editX1.getText().length() == 0 || editX1.getText().equals(" ") || editFc.getText().length() == 0 || editFc.getText().equals(" ") || editR1.getText().length() == 0 || editR1.getText().equals(" ")){
					toast.setText(fillInText);
					toast.show();
					doPlot = false;
				}
				else{
					solver.referenceScale = fcScale;
					solver.inductance = new Double(editX1.getText().toString()) * indScale;
					solver.centerFrequency = new Double(editFc.getText().toString()) * fcScale;
					solver.secondaryResistance = new Double(editR1.getText().toString()) * r1Scale;
					solver.solveParallelBandstopCapacitance();
					if((solver.capacitance/x2Scale < 1000 && solver.capacitance/x2Scale > 0.001) || solver.capacitance/x2Scale == 0){
						editX2.setText(df.format(solver.capacitance/x2Scale).replace(",", "."));
					}
					else{
						editX2.setText(dgg.format(solver.capacitance/x2Scale).replace(",", "."));
					}
					if(solver.bandLimit > 0){
						editIl.setText(df.format(solver.magnitudeDb).replace(",", "."));
					}
					else{
						editIl.setText("");
					}
				}
			}				
			// The title layout is the same as for the series bandpass type: C, L and R1.
			if(doPlot){
				plotBundle.putString("name", "LC_PARALLEL_BANDSTOP");
				plotBundle.putString("unit_F_str", unitFc);	
				plotBundle.putString("title", "C= " + dff.format(solver.capacitance/x2Scale) +unitX2 + ", L= " + dff.format(solver.inductance/indScale) +unitInd + ", R1= " + dff.format(solver.secondaryResistance/r1Scale)+unitR1 );
				plotBundle.putFloatArray("ax", solver.normalizedFrequencies);
				plotBundle.putFloatArray("ay", solver.magnitudesDb);
				Intent intentClFilterChartViewer = new Intent(this,ChartViewActivity_rlc_filter.class);
				intentClFilterChartViewer.putExtras(plotBundle);
				this.startActivity(intentClFilterChartViewer);
			}			
		}
		
		// LC series BS-Filter
		if (filterType.equals("LC_SERIES_BANDSTOP")){
			// The series bandstop type uses the same unit lookups as LC. All its cases need R1 and
			// R2 but not Rout, which stays optional and is sent as -99 when empty.
			String[] capUnits = getResources().getStringArray(R.array.unit_cap);
			String[] capUnitsFac = getResources().getStringArray(R.array.unit_cap_d);
			for (int index = 0; index < capUnits.length; index++) {
				if (spinnerX2Unit.getSelectedItem().equals(capUnits[index])){
					x2Scale = Double.parseDouble(capUnitsFac[index]);
					unitX2 = capUnits[index];
				}
			}
			String[] indUnits = getResources().getStringArray(R.array.unit_ind);
			String[] indUnitsFac = getResources().getStringArray(R.array.unit_ind_d);
			for (int index = 0; index < indUnits.length; index++) {
				if (spinnerX1Unit.getSelectedItem().equals(indUnits[index])){
					indScale = Double.parseDouble(indUnitsFac[index]);
					unitInd = indUnits[index];
				}
			}		
			if (checkX1.isChecked() && checkX2.isChecked()) {
				if(editX1.getText().length() == 0 || editX1.getText().equals(" ") || editX2.getText().length() == 0 || editX2.getText().equals(" ") || editR1.getText().length() == 0 || editR1.getText().equals(" ") || editR2.getText().length() == 0 || editR2.getText().equals(" ")){
					toast.setText(fillInText);
					toast.show();
					doPlot = false;
				}
				else{
					solver.referenceScale = fcScale;
					solver.capacitance = new Double(editX2.getText().toString()) * x2Scale;
					solver.inductance = new Double(editX1.getText().toString()) * indScale;
					solver.secondaryResistance = new Double(editR1.getText().toString()) * r1Scale;
					solver.auxResistance = new Double(editR2.getText().toString()) * r2Scale;
					solver.solveSeriesBandstopFrequency();
					if((solver.centerFrequency/fcScale < 1000 && solver.centerFrequency/fcScale > 0.001) || solver.centerFrequency/fcScale == 0){
						editFc.setText(df.format(solver.centerFrequency/fcScale).replace(",", "."));
					}
					else{
						editFc.setText(dgg.format(solver.centerFrequency/fcScale).replace(",", "."));
					}
					if(solver.bandLimit > 0){
						editIl.setText(df.format(solver.magnitudeDb).replace(",", "."));
					}
					else{
						editIl.setText("");
					}
				}
			}				
			// With C, Fc and both resistors given, the inductance is computed and written to the
			// first row.
			if (checkX2.isChecked() && checkFc.isChecked()) {
				if(editX2.getText().length() == 0 || editX2.getText().equals(" ") || editFc.getText().length() == 0 || editFc.getText().equals(" ") || editR1.getText().length() == 0 || editR1.getText().equals(" ") || editR2.getText().length() == 0 || editR2.getText().equals(" ")){
					toast.setText(fillInText);
					toast.show();
					doPlot = false;
				}
				else{
					solver.referenceScale = fcScale;
					solver.capacitance = new Double(editX2.getText().toString()) * x2Scale;
					solver.centerFrequency = new Double(editFc.getText().toString()) * fcScale;
					solver.secondaryResistance = new Double(editR1.getText().toString()) * r1Scale;
					solver.auxResistance = new Double(editR2.getText().toString()) * r2Scale;
					solver.solveSeriesBandstopInductance();
					if((solver.inductance/indScale < 1000 && solver.inductance/indScale > 0.001) || solver.inductance/indScale == 0){
						editX1.setText(df.format(solver.inductance/indScale).replace(",", "."));
					}
					else{
						editX1.setText(dgg.format(solver.inductance/indScale).replace(",", "."));
					}
					if(solver.bandLimit > 0){
						editIl.setText(df.format(solver.magnitudeDb).replace(",", "."));
					}
					else{
						editIl.setText("");
					}
				}
			}				
			// With L, Fc and both resistors given, the capacitance is computed and written to the
			// second row.
			if (checkX1.isChecked() && checkFc.isChecked()) {
				if(editX1.getText().length() == 0 || editX1.getText().equals(" ") || editFc.getText().length() == 0 || editFc.getText().equals(" ") || editR1.getText().length() == 0 || editR1.getText().equals(" ") || editR2.getText().length() == 0 || editR2.getText().equals(" ")){
					toast.setText(fillInText);
					toast.show();
					doPlot = false;
				}
				else{
					solver.referenceScale = fcScale;
					solver.inductance = new Double(editX1.getText().toString()) * indScale;
					solver.centerFrequency = new Double(editFc.getText().toString()) * fcScale;
					solver.secondaryResistance = new Double(editR1.getText().toString()) * r1Scale;
					solver.auxResistance = new Double(editR2.getText().toString()) * r2Scale;
					solver.solveSeriesBandstopCapacitance();
					if((solver.capacitance/x2Scale < 1000 && solver.capacitance/x2Scale > 0.001) || solver.capacitance/x2Scale == 0){
						editX2.setText(df.format(solver.capacitance/x2Scale).replace(",", "."));
					}
					else{
						editX2.setText(dgg.format(solver.capacitance/x2Scale).replace(",", "."));
					}
					if(solver.bandLimit > 0){
						editIl.setText(df.format(solver.magnitudeDb).replace(",", "."));
					}
					else{
						editIl.setText("");
					}
				}
			}						
			// This title and the parallel bandpass one list all four values: C, L, R1 and R2.
			if(doPlot){
				plotBundle.putString("name", "LC_SERIES_BANDSTOP");
				plotBundle.putString("unit_F_str", unitFc);	
				plotBundle.putString("title", "C= " + dff.format(solver.capacitance/x2Scale) +unitX2 + ", L= " + dff.format(solver.inductance/indScale) +unitInd + ", R1= " + dff.format(solver.secondaryResistance/r1Scale)+unitR1 + ", R2= " + dff.format(solver.auxResistance/r2Scale)+unitR2 );
				plotBundle.putFloatArray("ax", solver.normalizedFrequencies);
				plotBundle.putFloatArray("ay", solver.magnitudesDb);
				Intent intentClFilterChartViewer = new Intent(this,ChartViewActivity_rlc_filter.class);
				intentClFilterChartViewer.putExtras(plotBundle);
				this.startActivity(intentClFilterChartViewer);
			}			
		}
		
		// LC parallel BP-Filter
		if (filterType.equals("LC_PARALLEL_BANDPASS")){
			// The parallel bandpass type has the same rows and requirements as the series bandstop
			// type, with its own solver methods.
			String[] capUnits = getResources().getStringArray(R.array.unit_cap);
			String[] capUnitsFac = getResources().getStringArray(R.array.unit_cap_d);
			for (int index = 0; index < capUnits.length; index++) {
				if (spinnerX2Unit.getSelectedItem().equals(capUnits[index])){
					x2Scale = Double.parseDouble(capUnitsFac[index]);
					unitX2 = capUnits[index];
				}
			}
			String[] indUnits = getResources().getStringArray(R.array.unit_ind);
			String[] indUnitsFac = getResources().getStringArray(R.array.unit_ind_d);
			for (int index = 0; index < indUnits.length; index++) {
				if (spinnerX1Unit.getSelectedItem().equals(indUnits[index])){
					indScale = Double.parseDouble(indUnitsFac[index]);
					unitInd = indUnits[index];
				}
			}
			
			if (checkX1.isChecked() && checkX2.isChecked()) {
				if(editX1.getText().length() == 0 || editX1.getText().equals(" ") || editX2.getText().length() == 0 || editX2.getText().equals(" ") || editR1.getText().length() == 0 || editR1.getText().equals(" ") || editR2.getText().length() == 0 || editR2.getText().equals(" ")){
					toast.setText(fillInText);
					toast.show();
					doPlot = false;
				}
				else{
					solver.referenceScale = fcScale;
					solver.capacitance = new Double(editX2.getText().toString()) * x2Scale;
					solver.inductance = new Double(editX1.getText().toString()) * indScale;
					solver.secondaryResistance = new Double(editR1.getText().toString()) * r1Scale;
					solver.auxResistance = new Double(editR2.getText().toString()) * r2Scale;
					solver.solveParallelBandpassFrequency();
					if((solver.centerFrequency/fcScale < 1000 && solver.centerFrequency/fcScale > 0.001) || solver.centerFrequency/fcScale == 0){
						editFc.setText(df.format(solver.centerFrequency/fcScale).replace(",", "."));
					}
					else{
						editFc.setText(dgg.format(solver.centerFrequency/fcScale).replace(",", "."));
					}
					if(solver.bandLimit > 0){
						editIl.setText(df.format(solver.magnitudeDb).replace(",", "."));
					}
					else{
						editIl.setText("");
					}
				}
			}				
			// With C, Fc and both resistors given, the inductance is computed and written to the
			// first row.
			if (checkX2.isChecked() && checkFc.isChecked()) {
				if(editX2.getText().length() == 0 || editX2.getText().equals(" ") || editFc.getText().length() == 0 || editFc.getText().equals(" ") || editR1.getText().length() == 0 || editR1.getText().equals(" ") || editR2.getText().length() == 0 || editR2.getText().equals(" ")){
					toast.setText(fillInText);
					toast.show();
					doPlot = false;
				}
				else{
					solver.referenceScale = fcScale;
					solver.capacitance = new Double(editX2.getText().toString()) * x2Scale;
					solver.centerFrequency = new Double(editFc.getText().toString()) * fcScale;
					solver.secondaryResistance = new Double(editR1.getText().toString()) * r1Scale;
					solver.auxResistance = new Double(editR2.getText().toString()) * r2Scale;
					solver.solveParallelBandpassInductance();
					if((solver.inductance/indScale < 1000 && solver.inductance/indScale > 0.001) || solver.inductance/indScale == 0){
						editX1.setText(df.format(solver.inductance/indScale).replace(",", "."));
					}
					else{
						editX1.setText(dgg.format(solver.inductance/indScale).replace(",", "."));
					}
					if(solver.bandLimit > 0){
						editIl.setText(df.format(solver.magnitudeDb).replace(",", "."));
					}
					else{
						editIl.setText("");
					}
				}
			}				
			// With L, Fc and both resistors given, the capacitance is computed and written to the
			// second row.
			if (checkX1.isChecked() && checkFc.isChecked()) {
				if(editX1.getText().length() == 0 || editX1.getText().equals(" ") || editFc.getText().length() == 0 || editFc.getText().equals(" ") || editR1.getText().length() == 0 || editR1.getText().equals(" ") || editR2.getText().length() == 0 || editR2.getText().equals(" ")){
					toast.setText(fillInText);
					toast.show();
					doPlot = false;
				}
				else{
					solver.referenceScale = fcScale;
					solver.inductance = new Double(editX1.getText().toString()) * indScale;
					solver.centerFrequency = new Double(editFc.getText().toString()) * fcScale;
					solver.secondaryResistance = new Double(editR1.getText().toString()) * r1Scale;
					solver.auxResistance = new Double(editR2.getText().toString()) * r2Scale;
					solver.solveParallelBandpassCapacitance();
					if((solver.capacitance/x2Scale < 1000 && solver.capacitance/x2Scale > 0.001) || solver.capacitance/x2Scale == 0){
						editX2.setText(df.format(solver.capacitance/x2Scale).replace(",", "."));
					}
					else{
						editX2.setText(dgg.format(solver.capacitance/x2Scale).replace(",", "."));
					}
					if(solver.bandLimit > 0){
						editIl.setText(df.format(solver.magnitudeDb).replace(",", "."));
					}
					else{
						editIl.setText("");
					}
				}
			}				
			if(doPlot){
				plotBundle.putString("name", "LC_PARALLEL_BANDPASS");
				plotBundle.putString("unit_F_str", unitFc);	
				plotBundle.putString("title", "C= " + dff.format(solver.capacitance/x2Scale) +unitX2 + ", L= " + dff.format(solver.inductance/indScale) +unitInd + ", R1= " + dff.format(solver.secondaryResistance/r1Scale)+unitR1 + ", R2= " + dff.format(solver.auxResistance/r2Scale)+unitR2 );
				plotBundle.putFloatArray("ax", solver.normalizedFrequencies);
				plotBundle.putFloatArray("ay", solver.magnitudesDb);
				Intent intentClFilterChartViewer = new Intent(this,ChartViewActivity_rlc_filter.class);
				intentClFilterChartViewer.putExtras(plotBundle);
				this.startActivity(intentClFilterChartViewer);
			}			
		}	
		} catch (NumberFormatException e) {toast.setText(fillInText); toast.show();}
	}
	
	// Save the component values and units of the given filter type to the preferences.
	public final void saveFilterState(String fType) {
		// Writes through one editor and commits once at the end. Each key matches the one
		// loadFilterState reads, so a value saved here comes back in the same row. Spinner
		// positions are stored rather than labels, so they stay valid only while the row keeps the
		// unit list that applyUnitSpinners gives this type.
		SharedPreferences.Editor dataEditor = getSharedPreferences(prefFileName, 0).edit();
	    	// RC-Filter
			if (fType.equals("RC")){
			    // For RC, the resistor row and capacitor row are saved with their unit positions;
			    // the R1 and R2 rows are not saved because this type hides them.
			    dataEditor.putInt("rlc_filter_spinner_R_rc",spinnerX1Unit.getSelectedItemPosition());
			    dataEditor.putInt("rlc_filter_spinner_C_rc",spinnerX2Unit.getSelectedItemPosition());
			    dataEditor.putString("rlc_filter_R_rc",editX1.getText().toString());
			    dataEditor.putString("rlc_filter_C_rc",editX2.getText().toString());
			}
			// LR-Filter
			if (fType.equals("LR")){
			    dataEditor.putInt("rlc_filter_spinner_L_lr",spinnerX1Unit.getSelectedItemPosition());
			    dataEditor.putInt("rlc_filter_spinner_R_lr",spinnerX2Unit.getSelectedItemPosition());
			    dataEditor.putString("rlc_filter_L_lr",editX1.getText().toString());
			    dataEditor.putString("rlc_filter_R_lr",editX2.getText().toString());
			}
			// LC-Filter
			if (fType.equals("LC")){
			    dataEditor.putInt("rlc_filter_spinner_C_lc",spinnerX1Unit.getSelectedItemPosition());
			    dataEditor.putInt("rlc_filter_spinner_L_lc",spinnerX2Unit.getSelectedItemPosition());
			    // Types that show R1 and R2 also save those rows' positions and text under keys
			    // with their own type suffix.
			    dataEditor.putInt("rlc_filter_spinner_R1_lc",spinnerR1Unit.getSelectedItemPosition());
			    dataEditor.putInt("rlc_filter_spinner_R2_lc",spinnerR2Unit.getSelectedItemPosition());
			    dataEditor.putString("rlc_filter_C_lc",editX1.getText().toString());
			    dataEditor.putString("rlc_filter_L_lc",editX2.getText().toString());
			    dataEditor.putString("rlc_filter_R1_lc",editR1.getText().toString());
			    dataEditor.putString("rlc_filter_R2_lc",editR2.getText().toString());
			}
			// CR-Filter
			if (fType.equals("CR")){
			    dataEditor.putInt("rlc_filter_spinner_C_cr",spinnerX1Unit.getSelectedItemPosition());
			    dataEditor.putInt("rlc_filter_spinner_R_cr",spinnerX2Unit.getSelectedItemPosition());
			    dataEditor.putString("rlc_filter_C_cr",editX1.getText().toString());
			    dataEditor.putString("rlc_filter_R_cr",editX2.getText().toString());
			}
			// RL-Filter
			if (fType.equals("RL")){
			    dataEditor.putInt("rlc_filter_spinner_R_rl",spinnerX1Unit.getSelectedItemPosition());
			    dataEditor.putInt("rlc_filter_spinner_L_rl",spinnerX2Unit.getSelectedItemPosition());
			    dataEditor.putString("rlc_filter_R_rl",editX1.getText().toString());
			    dataEditor.putString("rlc_filter_L_rl",editX2.getText().toString());
			}			
			// CL-Filter
			if (fType.equals("CL")){
			    dataEditor.putInt("rlc_filter_spinner_C_cl",spinnerX1Unit.getSelectedItemPosition());
			    dataEditor.putInt("rlc_filter_spinner_L_cl",spinnerX2Unit.getSelectedItemPosition());
			    dataEditor.putInt("rlc_filter_spinner_R1_cl",spinnerR1Unit.getSelectedItemPosition());
			    dataEditor.putInt("rlc_filter_spinner_R2_cl",spinnerR2Unit.getSelectedItemPosition());
			    dataEditor.putString("rlc_filter_C_cl",editX1.getText().toString());
			    dataEditor.putString("rlc_filter_L_cl",editX2.getText().toString());
			    dataEditor.putString("rlc_filter_R1_cl",editR1.getText().toString());
			    dataEditor.putString("rlc_filter_R2_cl",editR2.getText().toString());
			}
			// LC_SERIES_BANDPASS-Filter
			if (fType.equals("LC_SERIES_BANDPASS")){
			    // The series bandpass type saves only R1 besides the two components, matching the
			    // single resistor row that loadFilterState shows.
			    dataEditor.putInt("rlc_filter_spinner_C_lc_s_bp",spinnerX1Unit.getSelectedItemPosition());
			    dataEditor.putInt("rlc_filter_spinner_L_lc_s_bp",spinnerX2Unit.getSelectedItemPosition());
			    dataEditor.putInt("rlc_filter_spinner_R1_lc_s_bp",spinnerR1Unit.getSelectedItemPosition());
			    dataEditor.putString("rlc_filter_C_lc_s_bp",editX1.getText().toString());
			    dataEditor.putString("rlc_filter_L_lc_s_bp",editX2.getText().toString());
			    dataEditor.putString("rlc_filter_R1_lc_s_bp",editR1.getText().toString());
			}
			// LC_PARALLEL_BANDSTOP-Filter
			if (fType.equals("LC_PARALLEL_BANDSTOP")){
			    dataEditor.putInt("rlc_filter_spinner_C_lc_p_bs",spinnerX1Unit.getSelectedItemPosition());
			    dataEditor.putInt("rlc_filter_spinner_L_lc_p_bs",spinnerX2Unit.getSelectedItemPosition());
			    dataEditor.putInt("rlc_filter_spinner_R1_lc_p_bs",spinnerR1Unit.getSelectedItemPosition());
			    dataEditor.putString("rlc_filter_C_lc_p_bs",editX1.getText().toString());
			    dataEditor.putString("rlc_filter_L_lc_p_bs",editX2.getText().toString());
			    dataEditor.putString("rlc_filter_R1_lc_p_bs",editR1.getText().toString());
			}	
			// LC_SERIES_BANDSTOP-Filter
			if (fType.equals("LC_SERIES_BANDSTOP")){
			    dataEditor.putInt("rlc_filter_spinner_C_lc_s_bs",spinnerX1Unit.getSelectedItemPosition());
			    dataEditor.putInt("rlc_filter_spinner_L_lc_s_bs",spinnerX2Unit.getSelectedItemPosition());
			    dataEditor.putInt("rlc_filter_spinner_R1_lc_s_bs",spinnerR1Unit.getSelectedItemPosition());
			    dataEditor.putInt("rlc_filter_spinner_R2_lc_s_bs",spinnerR2Unit.getSelectedItemPosition());
			    dataEditor.putString("rlc_filter_C_lc_s_bs",editX1.getText().toString());
			    dataEditor.putString("rlc_filter_L_lc_s_bs",editX2.getText().toString());
			    dataEditor.putString("rlc_filter_R1_lc_s_bs",editR1.getText().toString());
			    dataEditor.putString("rlc_filter_R2_lc_s_bs",editR2.getText().toString());
			}			
			// LC_PARALLEL_BANDPASS-Filter
			if (fType.equals("LC_PARALLEL_BANDPASS")){
			    dataEditor.putInt("rlc_filter_spinner_C_lc_p_bp",spinnerX1Unit.getSelectedItemPosition());
			    dataEditor.putInt("rlc_filter_spinner_L_lc_p_bp",spinnerX2Unit.getSelectedItemPosition());
			    dataEditor.putInt("rlc_filter_spinner_R1_lc_p_bp",spinnerR1Unit.getSelectedItemPosition());
			    dataEditor.putInt("rlc_filter_spinner_R2_lc_p_bp",spinnerR2Unit.getSelectedItemPosition());
			    dataEditor.putString("rlc_filter_C_lc_p_bp",editX1.getText().toString());
			    dataEditor.putString("rlc_filter_L_lc_p_bp",editX2.getText().toString());
			    dataEditor.putString("rlc_filter_R1_lc_p_bp",editR1.getText().toString());
			    dataEditor.putString("rlc_filter_R2_lc_p_bp",editR2.getText().toString());
			}	
		// commit writes synchronously, so the values are stored before the caller's own commit
		// runs.
		dataEditor.commit();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// super.onCreate runs first, as every Activity requires. The action bar step and
		// setContentView follow.
		super.onCreate(savedInstanceState);
    	// The Up arrow is enabled only on SDK 14 and newer; on older versions the action bar call
    	// is skipped.
    	if (Build.VERSION.SDK_INT >= 14){	
    	   	getActionBar().setDisplayHomeAsUpEnabled(true); // API Level 14+ - Show the Up button in the action bar.
    	}
        // The layout must be inflated before the findViewById calls below can find its views.
        setContentView(R.layout.rlc_filter);
        
        solver = new RlcFilterResponse(); // Instantiate the solver

		// The preference file names read here are used by every load and save in this class, so
		// they must be set before any of those calls.
		defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
		prefFileName = getResources().getString(R.string.PREF_FILE_NAME);
		fillInText = getResources().getString(R.string.FILL_IN_TEXT);

		// The placeholder text is not shown, because every show call in this class first sets
		// fillInText.
		toast = Toast.makeText(this, "Hello", Toast.LENGTH_LONG); // Create a "toast" message object for use later...
        toast.setGravity(Gravity.CENTER, 0, 0); // Set the location for the "toast" message.

        // Each view is looked up once and kept in a field for all methods; the ids come from the
        // rlc_filter layout.
        editFc = (EditText)findViewById(R.id.rlc_filter_Fc);
        editFs = (EditText)findViewById(R.id.rlc_filter_Fs);
        editIl = (EditText)findViewById(R.id.rlc_filter_IL);
        editX1 = (EditText)findViewById(R.id.rlc_filter_X1);
        editX2 = (EditText)findViewById(R.id.rlc_filter_X2);
        editR1 = (EditText)findViewById(R.id.rlc_filter_R1);
        editR2 = (EditText)findViewById(R.id.rlc_filter_R2);
        editRout = (EditText)findViewById(R.id.rlc_filter_Rout);
        
        labelX1 = (TextView)findViewById(R.id._rlc_filter_X1);
        labelX2 = (TextView)findViewById(R.id._rlc_filter_X2);
        labelFc = (TextView)findViewById(R.id._rlc_filter_Fc);
        labelR1 = (TextView)findViewById(R.id._rlc_filter_R1);
        labelR2 = (TextView)findViewById(R.id._rlc_filter_R2);
        
        spinnerFcFreq = (Spinner)findViewById(R.id.rlc_filter_spinner_Fc);
        spinnerFsFreq = (Spinner)findViewById(R.id.rlc_filter_spinner_Fs);
        spinnerX1Unit = (Spinner)findViewById(R.id.rlc_filter_spinner_X1);          
        spinnerX2Unit = (Spinner)findViewById(R.id.rlc_filter_spinner_X2);
        spinnerR1Unit = (Spinner)findViewById(R.id.rlc_filter_spinner_R1);
        spinnerR2Unit = (Spinner)findViewById(R.id.rlc_filter_spinner_R2);
        spinnerRoutUnit = (Spinner)findViewById(R.id.rlc_filter_spinner_Rout);
        spinnerType = (Spinner)findViewById(R.id.rlc_filter_spinner_type);
        
        checkFc = (CheckBox)findViewById(R.id.rlc_filter_check_Fc);
        checkX1 = (CheckBox)findViewById(R.id.rlc_filter_check_X1);
        checkX2 = (CheckBox)findViewById(R.id.rlc_filter_check_X2);
        checkR1 = (CheckBox)findViewById(R.id.rlc_filter_check_R1);
        
        titleImage = (ImageView)findViewById(R.id.title_rlc_filter);
        
        //Load all unit and frequency stringarrays into spinners. Set default units and filter type.
        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this, R.array.freq2,R.layout.spinnerlayout);
	    adapter1.setDropDownViewResource(R.layout.spinner_item);
	    spinnerFcFreq.setAdapter(adapter1);
	    // These starting selections are provisional. The frequency, Rout and type spinners are set
	    // again from stored positions further down, and the component spinners get new adapters in
	    // applyUnitSpinners.
	    spinnerFcFreq.setSelection(1);
	    ArrayAdapter<CharSequence> adapterbw = ArrayAdapter.createFromResource(this, R.array.freq2,R.layout.spinnerlayout);
	    adapterbw.setDropDownViewResource(R.layout.spinner_item);
	    spinnerFsFreq.setAdapter(adapterbw);
	    spinnerFsFreq.setSelection(1);    
	    ArrayAdapter<CharSequence> adapterx1 = ArrayAdapter.createFromResource(this, R.array.unit_ohm2,R.layout.spinnerlayout);
	    adapterx1.setDropDownViewResource(R.layout.spinner_item);
	    spinnerX1Unit.setAdapter(adapterx1);
	    spinnerX1Unit.setSelection(1);
	    ArrayAdapter<CharSequence> adapterx2 = ArrayAdapter.createFromResource(this, R.array.unit_cap,R.layout.spinnerlayout);
	    adapterx2.setDropDownViewResource(R.layout.spinner_item);
	    spinnerX2Unit.setAdapter(adapterx2);
	    spinnerX2Unit.setSelection(1);
	    ArrayAdapter<CharSequence> adapterrout = ArrayAdapter.createFromResource(this, R.array.unit_ohm2,R.layout.spinnerlayout);
	    adapterrout.setDropDownViewResource(R.layout.spinner_item);
	    spinnerRoutUnit.setAdapter(adapterrout);
	    spinnerRoutUnit.setSelection(1);
	    // The type spinner's list comes from the rlc_filter array, and its selected position is
	    // what the type key stores.
	    ArrayAdapter<CharSequence> adaptertype = ArrayAdapter.createFromResource(this, R.array.rlc_filter, R.layout.spinnerlayout);
	    adaptertype.setDropDownViewResource(R.layout.spinner_item);
	    spinnerType.setAdapter(adaptertype);
	    spinnerType.setSelection(0);
	    ArrayAdapter<CharSequence> adapterr1 = ArrayAdapter.createFromResource(this, R.array.unit_ohm2,R.layout.spinnerlayout);
	    adapterr1.setDropDownViewResource(R.layout.spinner_item);
	    spinnerR1Unit.setAdapter(adapterr1);
	    // R1 and R2 keep the ohm list for every type, so loadFilterState restores only their
	    // positions.
	    spinnerR1Unit.setSelection(0);
	    ArrayAdapter<CharSequence> adapterr2 = ArrayAdapter.createFromResource(this, R.array.unit_ohm2,R.layout.spinnerlayout);
	    adapterr2.setDropDownViewResource(R.layout.spinner_item);
	    spinnerR2Unit.setAdapter(adapterr2);
	    spinnerR2Unit.setSelection(0);
        
	    // Set the filter designer drop down listener
        spinnerType.setOnItemSelectedListener(new RlcFilterTypeListener(this));
        // Set the button clear click listener
        Button clearButt = (Button)findViewById(R.id.button_clear);
        // The clear button uses RlcClearClickListener. Solve and plot use separate listeners
        // so the same solve method runs with doPlot off or on.
        clearButt.setOnClickListener(new RlcClearClickListener(this));
        // Set the button calculate click listener without plotting
        Button solveButt = (Button)findViewById(R.id.rlc_filter_calculate);
        solveButt.setOnClickListener(new RlcSolveFlaggedOffListener(this));
        // Set the button plot click listener for plot activity
        Button plotButt = (Button)findViewById(R.id.rlc_filter_plot);
        plotButt.setOnClickListener(new RlcSolveFlaggedOnListener(this));
        // Set the check box listener for input labels.
        checkFc.setOnClickListener(new RlcInput1HintListener(this));
        checkX1.setOnClickListener(new RlcInput2HintListener(this));
        checkX2.setOnClickListener(new RlcInput3HintListener(this));

        // These defaults are overwritten right away by the stored values, which fall back to the
        // same defaults.
        editFc.setText(defaultFc);
        editFs.setText(defaultFs);
        
        SharedPreferences dataSp=getSharedPreferences(prefFileName, 0);
 	    editFc.setText(dataSp.getString("rlc_filter_Fc", defaultFc));
 	    editFs.setText(dataSp.getString("rlc_filter_Fs", defaultFs));
 	    editIl.setText(dataSp.getString("rlc_filter_IL", ""));
 	    editRout.setText(dataSp.getString("rlc_filter_Rout",""));
		// Stored positions, with a default of 0, replace the selections made above. They are
		// applied to the lists installed earlier in this method.
		spinnerFcFreq.setSelection(dataSp.getInt("rlc_filter_spinner_Fc",0)); //Load Frequency unit
		spinnerFsFreq.setSelection(dataSp.getInt("rlc_filter_spinner_Fs",0)); //Load Frequency unit
		spinnerRoutUnit.setSelection(dataSp.getInt("rlc_filter_spinner_Rout",0)); //Load Resistor unit
		// The type spinner position is set before the type-specific setup. applyUnitSpinners and
		// loadFilterState then use filterType as it stands when these lines run.
		spinnerType.setSelection(dataSp.getInt("rlc_filter_spinner_type",0)); //Load filter type
		// applyUnitSpinners has to come first, because loadFilterState selects stored positions in
		// the unit lists that it installs.
		applyUnitSpinners(filterType); // Apply all input spinner for different filter.
		loadFilterState(filterType);  	
	    // Checkbox states default to checked, so on a first start all three are marked as inputs
	    // until the user unchecks one.
	    checkFc.setChecked(dataSp.getBoolean("rlc_filter_check_Fc", true)); //Load state of checkbox
	    checkX1.setChecked(dataSp.getBoolean("rlc_filter_check_X1", true)); //Load state of checkbox
	    checkX2.setChecked(dataSp.getBoolean("rlc_filter_check_X2", true)); //Load state of checkbox	
	    
	    // Set the input hint state
 	    if (checkFc.isChecked()) {editFc.setHint("Input");labelFc.setTextColor(Color.BLUE);}
 	    else{editFc.setHint("");labelFc.setTextColor(Color.BLACK);}
 	    // The hints mirror the checkbox states: an Input hint and a blue label for a given value,
 	    // and an empty hint and a black label for the value to be computed.
 	    if (checkX1.isChecked()) {editX1.setHint("Input");labelX1.setTextColor(Color.BLUE);}
 	    else{editX1.setHint("");labelX1.setTextColor(Color.BLACK);}
 	    if (checkX2.isChecked()) {editX2.setHint("Input");labelX2.setTextColor(Color.BLUE);}
 	    else{editX2.setHint("");labelX2.setTextColor(Color.BLACK);}	   
	}  
	    
	// Inflate the clear/help/default options menu.
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	// The inflated menu supplies the help, save-default and reset-default items handled in
    	// onOptionsItemSelected. Returning true lets the menu be shown.
    	super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.clear_help_default_menu, menu);
    	return true;
    } 	
	
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
		boolean handledHere = false;
        // handledHere stays false for any other id, and the call then goes on to the superclass.
        switch (item.getItemId()) {
			// The Up arrow enabled in onCreate closes this screen.
			case android.R.id.home:
		    	   this.finish();
		    	   handledHere = true;
		    	   break;
	            case R.id.help:
	        		Intent intentHelp = new Intent(this,rlc_filter_help.class); 
	        		startActivity(intentHelp); 
	        		handledHere = true;
	                break;
	            case R.id.Save_Default:
	        		// Defaults go to defaultFileName, a separate file from the working state of
	        		// onPause. They use the same keys, so Reset_Default can read them back.
	        		SharedPreferences.Editor dataEditor = getSharedPreferences(defaultFileName, 0).edit();
	 	 		    dataEditor.putString("rlc_filter_Fc", editFc.getText().toString());
	 	 		    dataEditor.putString("rlc_filter_Fs", editFs.getText().toString());
	 	 		    dataEditor.putString("rlc_filter_IL", editIl.getText().toString());
	 	 		    dataEditor.putString("rlc_filter_Rout", editRout.getText().toString());
	 	 		    dataEditor.putInt("rlc_filter_spinner_Rout",spinnerRoutUnit.getSelectedItemPosition());
				    dataEditor.putInt("rlc_filter_spinner_Fc",spinnerFcFreq.getSelectedItemPosition());
				    dataEditor.putInt("rlc_filter_spinner_Fs",spinnerFsFreq.getSelectedItemPosition());
				    dataEditor.putInt("rlc_filter_spinner_type",spinnerType.getSelectedItemPosition());
				    // saveFilterState opens its own editor and commits before the common keys here
				    // are committed.
				    saveFilterState(filterType);
				    dataEditor.putBoolean("rlc_filter_check_Fc", checkFc.isChecked());
				    dataEditor.putBoolean("rlc_filter_check_X1", checkX1.isChecked());
				    dataEditor.putBoolean("rlc_filter_check_X2", checkX2.isChecked());
		 		    dataEditor.commit();
		 		    handledHere = true;
	                break;
	            case R.id.Reset_Default:
	        		// Reads the default file with the same fallbacks as onCreate, then redoes the
	        		// type setup and the checkbox hints in the same order as there.
	        		SharedPreferences dataSp=getSharedPreferences(defaultFileName, 0);
	        	    editFc.setText(dataSp.getString("rlc_filter_Fc", defaultFc));
	        	    editFs.setText(dataSp.getString("rlc_filter_Fs", defaultFs));
	        	    editIl.setText(dataSp.getString("rlc_filter_IL", ""));
	        	    editRout.setText(dataSp.getString("rlc_filter_Rout",""));
	        		spinnerRoutUnit.setSelection(dataSp.getInt("rlc_filter_spinner_Rout",0)); //Load Resistor value unit
	        		spinnerType.setSelection(dataSp.getInt("rlc_filter_spinner_type",0)); //Load filter type
	        		// As in onCreate, the unit lists are installed first and the stored positions
	        		// and values are applied after.
	        		applyUnitSpinners(filterType);
	        		loadFilterState(filterType);
	        	    checkFc.setChecked(dataSp.getBoolean("rlc_filter_check_Fc", true)); //Load state of checkbox
	        	    checkX1.setChecked(dataSp.getBoolean("rlc_filter_check_X1", true)); //Load state of checkbox
	        	    checkX2.setChecked(dataSp.getBoolean("rlc_filter_check_X2", true)); //Load state of checkbox
	        	    
		    	   
		    	    if (checkFc.isChecked()) {editFc.setHint("Input");labelFc.setTextColor(Color.BLUE);}
		    	    else{editFc.setHint("");labelFc.setTextColor(Color.BLACK);}
		    	    if (checkX1.isChecked()) {editX1.setHint("Input");labelX1.setTextColor(Color.BLUE);}
		    	    else{editX1.setHint("");labelX1.setTextColor(Color.BLACK);}
		    	    if (checkX2.isChecked()) {editX2.setHint("Input");labelX2.setTextColor(Color.BLUE);}
		    	    else{editX2.setHint("");labelX2.setTextColor(Color.BLACK);}	
	        	    
		    	    handledHere = true;
	                break;
        	}
		// Unhandled items go to the superclass, so default menu behaviour still applies.
		return handledHere ? handledHere : super.onOptionsItemSelected(item);
    	}		
			
	// Store the current inputs when the activity is paused.
	@Override
	protected void onPause() {
		// super.onPause is called first, as Activity requires. The working state is then written
		// to prefFileName, the file that onCreate reads.
		super.onPause();
		SharedPreferences.Editor dataEditor = getSharedPreferences(prefFileName, 0).edit();
	    dataEditor.putString("rlc_filter_Fc", editFc.getText().toString());
	    dataEditor.putString("rlc_filter_Fs", editFs.getText().toString());
	    dataEditor.putString("rlc_filter_IL", editIl.getText().toString());
	    dataEditor.putString("rlc_filter_Rout", editRout.getText().toString());
	    dataEditor.putInt("rlc_filter_spinner_Rout",spinnerRoutUnit.getSelectedItemPosition());
	    dataEditor.putInt("rlc_filter_spinner_Fc",spinnerFcFreq.getSelectedItemPosition());
	    dataEditor.putInt("rlc_filter_spinner_Fs",spinnerFsFreq.getSelectedItemPosition());
	    dataEditor.putInt("rlc_filter_spinner_type",spinnerType.getSelectedItemPosition());
	    // Component values for the current type go through saveFilterState, which commits on its
	    // own. The frequency, Rout, type and checkbox keys are committed by this method's editor.
	    saveFilterState(filterType);
	    dataEditor.putBoolean("rlc_filter_check_Fc", checkFc.isChecked());
	    dataEditor.putBoolean("rlc_filter_check_X1", checkX1.isChecked());
	    dataEditor.putBoolean("rlc_filter_check_X2", checkX2.isChecked());
	    // commit writes synchronously, so the state is stored by the time onPause returns.
	    dataEditor.commit();
	   }
}
