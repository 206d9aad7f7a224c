/*
 * Computes passive filter values for six component pairings (RC, LR, LC, CR, RL, CL) and can chart
 * the resulting response. compMode selects the pairing. The ticked checkboxes mark which
 * quantities are known inputs. solve converts each entry to base units with the multiplier of its
 * selected unit, hands the values to a RlcResponseCalculator, and writes the single unknown back
 * in the chosen unit. When asked to, it then starts the chart activity with the calculator's
 * response arrays. One set of component widgets serves every mode: showModeLayout refills them
 * from mode-suffixed preference keys, saveModeValues writes them back, and onCreate, onPause and
 * the menu handle the shared fields.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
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

public class rlc_filter2_calc extends Activity {
	
	/**
	 * Only the six literal mode strings are recognised. Any other value matches no branch in
	 * showModeLayout, solve or saveModeValues, so nothing is shown, computed or saved for it.
	 */
	public String compMode="RC";
	/**
	 * Multipliers from each selected unit to the base unit, taken in solve from the parallel *_d
	 * string arrays; a result is divided by the same factor to show it in the chosen unit. Each
	 * starts at 1 and keeps its last match, so a spinner text with no match in its array reuses
	 * the factor left by an earlier call.
	 */
	private double fcScale=1;
	private double fsScale=1;
	private double r1Scale=1;
	private double r2Scale=1;
	private double cScale=1;
	private double lScale=1;
	private double routScale=1;
	/**
	 * Display strings of the matched units, appended to values in the chart title; they stay empty
	 * until solve first matches a selection.
	 */
	String fcUnit="";
	String fsUnit="";
	String r1Unit="";
	String r2Unit="";
	String cUnit="";
	String lUnit="";
	String routUnit="";
	/**
	 * Fallback texts for the fc and fs boxes when the preferences file holds no entry for them.
	 */
	private String defaultFc="1";
	private String defaultFs="3";
	boolean initialized=false;
	/**
	 * One calculator instance reused by every solve call. Its fields keep their values between
	 * calls, so any field a branch does not set still holds what an earlier branch or call left
	 * there.
	 */
	private RlcResponseCalculator solver;
	
	/**
	 * Preferences file used for the automatic save in onPause and restore in onCreate, and for
	 * every mode-specific entry, whoever triggers the save.
	 */
	public String prefFileName;
	/**
	 * Second preferences file, written by the Save_Default menu item and read by Reset_Default,
	 * holding only the fields shared by all modes.
	 */
	public String defaultFileName;
	/**
	 * Prompt shown both when a required box is empty and when its text cannot be parsed as a
	 * number.
	 */
	public String fillInMessage;
	/**
	 * Created once in onCreate; each warning calls setText on it before show instead of making a
	 * new toast.
	 */
	Toast toast;
	
	/**
	 * fcEdit is an input when its checkbox is ticked and an output otherwise, so solve may
	 * overwrite what the user typed.
	 */
	EditText fcEdit;
	private EditText fsEdit;
	/**
	 * Receives the gain in dB at the start frequency; solve writes it but never reads it.
	 */
	private EditText ilEdit;
	
	/**
	 * The L, C, R1 and R2 boxes are shared by all six modes, and showModeLayout replaces their
	 * text from per-mode keys whenever a mode is shown.
	 */
	EditText lEdit;
	EditText cEdit;
	private EditText r1Edit; 
	private EditText r2Edit; 
	/**
	 * Load resistance, read in every mode; left blank it is passed to the solver as -99.
	 */
	private EditText routEdit; 
	
	TextView lLabel;
	TextView cLabel; 
	TextView fcLabel;
	private TextView r1Label;
	private TextView r2Label;
	
	/**
	 * Unit spinners whose displayed strings solve matches against resource arrays. typeSpinner's
	 * position is stored separately from compMode.
	 */
	private Spinner fcSpinner; 
	private Spinner fsSpinner;		
	private Spinner routSpinner;	
	private Spinner r1Spinner; 
	private Spinner r2Spinner; 
	private Spinner lSpinner; 
	private Spinner cSpinner; 
	private Spinner typeSpinner; 
	
	/**
	 * A ticked box marks its quantity as a known input; in each mode solve computes the one
	 * quantity of the active trio whose box is unticked. Only the fc, L and C boxes are saved and
	 * restored by this activity.
	 */
	CheckBox fcCheckBox;
	CheckBox lCheckBox;
	CheckBox cCheckBox;
	CheckBox r1CheckBox;
	CheckBox r2CheckBox;
	
	/**
	 * Swapped in showModeLayout to a drawable specific to the active mode.
	 */
	private ImageView titleImage;
	
	/**
	 * Empties the fc, fs, gain, L, C and load boxes; R1, R2, the spinners and the checkboxes keep
	 * their state.
	 */
	public final void clearFields()
	{
		fcEdit.setText("");
		fsEdit.setText("");
		ilEdit.setText("");
		lEdit.setText("");
		cEdit.setText("");
		routEdit.setText("");
	}
	
	/**
	 * Shows only the widgets the given mode uses and refills the shared L, C, R1 and R2 boxes and
	 * their unit spinners from mode-suffixed keys in prefFileName. INVISIBLE hides a widget but
	 * keeps its space, so rows do not shift between modes. Because the text is overwritten here, a
	 * caller switching modes has to run saveModeValues for the old mode first, or what was typed
	 * there is lost. A string other than the six handled matches no branch and leaves the screen
	 * as it was.
	 */
	public final void showModeLayout(String compMode)
	{
			// Mode 0 is Context.MODE_PRIVATE.
			SharedPreferences settings=getSharedPreferences(prefFileName, 0);

			// RC uses R1 and C. Its capacitance text lives under the key rlc_filter_C1_rc, spelled
			// differently from the other modes' C keys; saveModeValues uses the same spelling, so
			// the pair stays in step.
			if (compMode.equals("RC"))
			{
				cEdit.setVisibility(View.VISIBLE);
				lEdit.setVisibility(View.INVISIBLE);
				r1Edit.setVisibility(View.VISIBLE);
				r2Edit.setVisibility(View.INVISIBLE);
				
				cLabel.setVisibility(View.VISIBLE);
				lLabel.setVisibility(View.INVISIBLE);
				r1Label.setVisibility(View.VISIBLE);
				r2Label.setVisibility(View.INVISIBLE);
                
				cSpinner.setVisibility(View.VISIBLE);
				lSpinner.setVisibility(View.INVISIBLE);
				r1Spinner.setVisibility(View.VISIBLE);
				r2Spinner.setVisibility(View.INVISIBLE);
				
				cCheckBox.setVisibility(View.VISIBLE);
				lCheckBox.setVisibility(View.INVISIBLE);
				r1CheckBox.setVisibility(View.VISIBLE);
				r2CheckBox.setVisibility(View.INVISIBLE);
				
				titleImage.setImageDrawable(getResources().getDrawable(R.drawable.title_rlc_filter_rc));		
				
				r1Spinner.setSelection(settings.getInt("rlc_filter_spinner_R1_rc", 0));				
				cSpinner.setSelection(settings.getInt("rlc_filter_spinner_C_rc", 0));
				
				r1Edit.setText(settings.getString("rlc_filter_R1_rc", ""));
				cEdit.setText(settings.getString("rlc_filter_C1_rc", ""));

			}
			// LR pairs L with the R2 row; on first use both unit spinners fall back to position 1
			// instead of 0.
			if (compMode.equals("LR"))
			{
				cEdit.setVisibility(View.INVISIBLE);
				lEdit.setVisibility(View.VISIBLE);
				r1Edit.setVisibility(View.INVISIBLE);
				r2Edit.setVisibility(View.VISIBLE);
				
				cLabel.setVisibility(View.INVISIBLE);
				lLabel.setVisibility(View.VISIBLE);
				r1Label.setVisibility(View.INVISIBLE);
				r2Label.setVisibility(View.VISIBLE);
                
				cSpinner.setVisibility(View.INVISIBLE);
				lSpinner.setVisibility(View.VISIBLE);
				r1Spinner.setVisibility(View.INVISIBLE);
				r2Spinner.setVisibility(View.VISIBLE);
				
				cCheckBox.setVisibility(View.INVISIBLE);
				lCheckBox.setVisibility(View.VISIBLE);
				r1CheckBox.setVisibility(View.INVISIBLE);
				r2CheckBox.setVisibility(View.VISIBLE);
				
				titleImage.setImageDrawable(getResources().getDrawable(R.drawable.title_rlc_filter_lr));		
				
				lSpinner.setSelection(settings.getInt("rlc_filter_spinner_L_lr", 1));
				r2Spinner.setSelection(settings.getInt("rlc_filter_spinner_R2_lr", 1));
				
				lEdit.setText(settings.getString("rlc_filter_L_lr", ""));
				r2Edit.setText(settings.getString("rlc_filter_R2_lr", ""));

			}
			// LC shows all four component rows, though solve reads only L and C in this mode. Of
			// the four keys read below, saveModeValues writes only the L and C ones.
			if (compMode.equals("LC"))
			{
				cEdit.setVisibility(View.VISIBLE);
				lEdit.setVisibility(View.VISIBLE);
				r1Edit.setVisibility(View.VISIBLE);
				r2Edit.setVisibility(View.VISIBLE);
				
				cLabel.setVisibility(View.VISIBLE);
				lLabel.setVisibility(View.VISIBLE);
				r1Label.setVisibility(View.VISIBLE);
				r2Label.setVisibility(View.VISIBLE);
                
				cSpinner.setVisibility(View.VISIBLE);
				lSpinner.setVisibility(View.VISIBLE);
				r1Spinner.setVisibility(View.VISIBLE);
				r2Spinner.setVisibility(View.VISIBLE);
				
				cCheckBox.setVisibility(View.VISIBLE);
				lCheckBox.setVisibility(View.VISIBLE);
				r1CheckBox.setVisibility(View.VISIBLE);
				r2CheckBox.setVisibility(View.VISIBLE);
				
				titleImage.setImageDrawable(getResources().getDrawable(R.drawable.title_rlc_filter_lc));		
				
				lSpinner.setSelection(settings.getInt("rlc_filter_spinner_L_lc", 1));
				r1Spinner.setSelection(settings.getInt("rlc_filter_spinner_R1_lc", 0));				
				cSpinner.setSelection(settings.getInt("rlc_filter_spinner_C_lc", 1));
				r2Spinner.setSelection(settings.getInt("rlc_filter_spinner_R2_lc", 0));
				
				lEdit.setText(settings.getString("rlc_filter_L_lc", ""));
				r1Edit.setText(settings.getString("rlc_filter_R1_lc", ""));
				cEdit.setText(settings.getString("rlc_filter_C_lc", ""));
				r2Edit.setText(settings.getString("rlc_filter_R2_lc", ""));
			}

			// CR pairs C with the R2 row; RC uses the same two component kinds but with the R1
			// row.
			if (compMode.equals("CR"))
			{
				cEdit.setVisibility(View.VISIBLE);
				lEdit.setVisibility(View.INVISIBLE);
				r1Edit.setVisibility(View.INVISIBLE);
				r2Edit.setVisibility(View.VISIBLE);
				
				cLabel.setVisibility(View.VISIBLE);
				lLabel.setVisibility(View.INVISIBLE);
				r1Label.setVisibility(View.INVISIBLE);
				r2Label.setVisibility(View.VISIBLE);
                
				cSpinner.setVisibility(View.VISIBLE);
				lSpinner.setVisibility(View.INVISIBLE);
				r1Spinner.setVisibility(View.INVISIBLE);
				r2Spinner.setVisibility(View.VISIBLE);
				
				cCheckBox.setVisibility(View.VISIBLE);
				lCheckBox.setVisibility(View.INVISIBLE);
				r1CheckBox.setVisibility(View.INVISIBLE);
				r2CheckBox.setVisibility(View.VISIBLE);
				
				titleImage.setImageDrawable(getResources().getDrawable(R.drawable.title_rlc_filter_cr));		
				
				cSpinner.setSelection(settings.getInt("rlc_filter_spinner_C_cr", 0));
				r2Spinner.setSelection(settings.getInt("rlc_filter_spinner_R2_cr", 0));
				
				cEdit.setText(settings.getString("rlc_filter_C_cr", ""));
				r2Edit.setText(settings.getString("rlc_filter_R2_cr", ""));

			}
			// RL pairs L with the R1 row, with both spinner fallbacks at position 0.
			if (compMode.equals("RL"))
			{
				cEdit.setVisibility(View.INVISIBLE);
				lEdit.setVisibility(View.VISIBLE);
				r1Edit.setVisibility(View.VISIBLE);
				r2Edit.setVisibility(View.INVISIBLE);
				
				cLabel.setVisibility(View.INVISIBLE);
				lLabel.setVisibility(View.VISIBLE);
				r1Label.setVisibility(View.VISIBLE);
				r2Label.setVisibility(View.INVISIBLE);
                
				cSpinner.setVisibility(View.INVISIBLE);
				lSpinner.setVisibility(View.VISIBLE);
				r1Spinner.setVisibility(View.VISIBLE);
				r2Spinner.setVisibility(View.INVISIBLE);
				
				cCheckBox.setVisibility(View.INVISIBLE);
				lCheckBox.setVisibility(View.VISIBLE);
				r1CheckBox.setVisibility(View.VISIBLE);
				r2CheckBox.setVisibility(View.INVISIBLE);
				
				titleImage.setImageDrawable(getResources().getDrawable(R.drawable.title_rlc_filter_rl));		
				
				r1Spinner.setSelection(settings.getInt("rlc_filter_spinner_R1_rl", 0));
				lSpinner.setSelection(settings.getInt("rlc_filter_spinner_L_rl",0));				
				
				r1Edit.setText(settings.getString("rlc_filter_R1_rl", ""));
				lEdit.setText(settings.getString("rlc_filter_L_rl", ""));

			}
			// CL, like LC, shows every row and solve reads only C and L. Of the four keys read
			// below, saveModeValues writes only the C and L ones.
			if (compMode.equals("CL"))
			{
				cEdit.setVisibility(View.VISIBLE);
				lEdit.setVisibility(View.VISIBLE);
				r1Edit.setVisibility(View.VISIBLE);
				r2Edit.setVisibility(View.VISIBLE);
				
				cLabel.setVisibility(View.VISIBLE);
				lLabel.setVisibility(View.VISIBLE);
				r1Label.setVisibility(View.VISIBLE);
				r2Label.setVisibility(View.VISIBLE);
                
				cSpinner.setVisibility(View.VISIBLE);
				lSpinner.setVisibility(View.VISIBLE);
				r1Spinner.setVisibility(View.VISIBLE);
				r2Spinner.setVisibility(View.VISIBLE);
				
				cCheckBox.setVisibility(View.VISIBLE);
				lCheckBox.setVisibility(View.VISIBLE);
				r1CheckBox.setVisibility(View.VISIBLE);
				r2CheckBox.setVisibility(View.VISIBLE);
				
				titleImage.setImageDrawable(getResources().getDrawable(R.drawable.title_rlc_filter_cl));		
				
				cSpinner.setSelection(settings.getInt("rlc_filter_spinner_C_cl", 0));
				lSpinner.setSelection(settings.getInt("rlc_filter_spinner_L_cl", 0));				
				r1Spinner.setSelection(settings.getInt("rlc_filter_spinner_R1_cl", 0));				
				r2Spinner.setSelection(settings.getInt("rlc_filter_spinner_R2_cl", 0));
				
				cEdit.setText(settings.getString("rlc_filter_C_cl", ""));
				lEdit.setText(settings.getString("rlc_filter_L_cl", ""));
				r1Edit.setText(settings.getString("rlc_filter_R1_cl", ""));
				r2Edit.setText(settings.getString("rlc_filter_R2_cl", ""));

			}
		
	}
	
	/**
	 * Reads the inputs of the active mode, scales each to base units, runs the matching calculator
	 * method and writes the unknown back in its display unit. With analyzed true, and no required
	 * box missing, it then opens the chart activity; with false it only fills the fields. Text
	 * that is not a number makes new Double throw NumberFormatException, which the catch at the
	 * end turns into the fill-in toast; any box written before the bad one keeps its new value.
	 */
	public final void solve(boolean analyzed)
	{
		// Cleared by any missing-input case below, so a single incomplete pair suppresses the
		// chart for the whole call even if another pair succeeded.
		boolean allowCalculation=analyzed;
		Intent intent;
		// nf gives at most four decimals. nfs gives scientific notation and is used when a result
		// falls outside 0.001 to 1000 in its display unit.
		DecimalFormat nf=new DecimalFormat("#.####");
		DecimalFormat nfs=new DecimalFormat("#.####E0");
		Bundle bundle=new Bundle();
		try
		{
		//determine frequency scaling factor:
		String[] units=this.getResources().getStringArray(R.array.freq2);
		String[] unitv=this.getResources().getStringArray(R.array.freq2_d);
		for (int i=0;i<units.length;i++)
		{
				if (fcSpinner.getSelectedItem().equals(units[i]))
				{
					fcScale=Double.parseDouble(unitv[i]);
					fcUnit=units[i];
				}
				if (fsSpinner.getSelectedItem().equals(units[i]))
				{
					fsScale=Double.parseDouble(unitv[i]);
					fsUnit=units[i];
				}	
		}
		//determine load resistance scaling factor (common to all compMode's):
		units=this.getResources().getStringArray(R.array.unit_ohm2);
		// The load, R1 and R2 spinners all use unit_ohm2 with unit_ohm2_d as multipliers.
		unitv=this.getResources().getStringArray(R.array.unit_ohm2_d);
		for (int i=0;i<units.length;i++)
		{
				if (routSpinner.getSelectedItem().equals(units[i]))
				{
					routScale=Double.parseDouble(unitv[i]);
					routUnit=units[i];
				}
		}
		// A blank load resistance is passed as -99, which the solver is expected to read as "no
		// load given". Non-numeric text makes the Double constructor throw NumberFormatException,
		// which solve catches and answers with the fill-in message.
		if (routEdit.getText().length()==0||routEdit.getText().equals(" "))
		{
			solver.loadResistance=-99;
		}
		else
		{
			// Example: text 4.7 with a multiplier of 1000 becomes 4700.0 in base units before it
			// reaches the solver.
			solver.loadResistance=(new Double(routEdit.getText().toString()))*routScale;
		}
		if (fsEdit.getText().length()==0||fsEdit.getText().equals(" "))
		{
			// With this -99 marker, each branch below clears the gain box, because the
			// startFrequency>0 test fails.
			solver.startFrequency=-99;
		}
		else
		{
			solver.startFrequency=(new Double(fsEdit.getText().toString()))*fsScale;
		}
		// RC reads R1 and C. Each of the three pair tests below fires when both of its boxes are
		// ticked.
		if (compMode.equals("RC"))
		{
			// get resistance scaling factor:
			units=getResources().getStringArray(R.array.unit_ohm2);
			unitv=getResources().getStringArray(R.array.unit_ohm2_d);
			for (int i=0;i<units.length;i++)
			{
					if (r1Spinner.getSelectedItem().equals(units[i]))
					{
						r1Scale=Double.parseDouble(unitv[i]);
						r1Unit=units[i];
					}
			}
			// get capacitance scaling factor:
			units=getResources().getStringArray(R.array.unit_cap);
			unitv=getResources().getStringArray(R.array.unit_cap_d);
			for (int i=0;i<units.length;i++)
			{
					if (cSpinner.getSelectedItem().equals(units[i]))
					{
						cScale=Double.parseDouble(unitv[i]);
						cUnit=units[i];
					}
			}
			
			// With exactly two of the three boxes ticked, only one branch runs. With all three
			// ticked, every branch runs in turn, and each later one reads the text an earlier one
			// just wrote, already rounded to the display format.
			if (r1CheckBox.isChecked()&&cCheckBox.isChecked()) // calculate fc based on R1 and C
			{
				if (r1Edit.getText().length()==0||r1Edit.getText().equals(" ")
					   ||cEdit.getText().length()==0||cEdit.getText().equals(" ")	
					) // either an input is missing
				{
					toast.setText(fillInMessage);;
					toast.show();
					allowCalculation=false;
				}
				else
				{			
					// The fc multiplier is handed to the solver alongside the base-unit values.
					solver.scale=fcScale;
					solver.resistance=(new Double(r1Edit.getText().toString()))*r1Scale;
					solver.capacitance=(new Double(cEdit.getText().toString()))*cScale;
					// cutoffFrequency and gainDb are read from the solver right after this call.
					solver.calcRcCutoff();
					// Example: 2500 in base units with a multiplier of 1000 gives 2.5, which lies
					// between 0.001 and 1000 and is written by nf. The same value with a
					// multiplier of 1 gives 2500 and switches to nfs. Zero is forced to the plain
					// format; negative values go to scientific. The comma replace turns a locale
					// decimal comma into a point, so new Double can parse the text on the next
					// call.
					if (!((solver.cutoffFrequency/fcScale<1000 && solver.cutoffFrequency/fcScale>0.001) || solver.cutoffFrequency/fcScale==0))
					{
						fcEdit.setText((nfs.format(solver.cutoffFrequency/fcScale)).replace(",","."));
					}
					else
					{
						fcEdit.setText((nf.format(solver.cutoffFrequency/fcScale)).replace(",","."));
					}
					// The gain is shown only for a positive start frequency; zero, negatives and
					// the -99 blank marker clear the box.
					if (solver.startFrequency>0)
					{
						ilEdit.setText((nf.format(solver.gainDb)).replace(",","."));
					}
					else
					{
						ilEdit.setText("");
					}
				}
			}
			// Reads the fc box as an input, so fc must be in the unit of fcSpinner; the result is
			// written to cEdit in the C spinner's unit.
			if (r1CheckBox.isChecked()&&fcCheckBox.isChecked()) // calculate C based on R1 and fc
			{
				if (r1Edit.getText().length()==0||r1Edit.getText().equals(" ")
					   ||fcEdit.getText().length()==0||fcEdit.getText().equals(" ")	
					) // either an input is missing
				{
					toast.setText(fillInMessage);;
					toast.show();
					allowCalculation=false;
				}
				else
				{			
					solver.scale=fcScale;
					solver.resistance=(new Double(r1Edit.getText().toString()))*r1Scale;
					solver.cutoffFrequency=(new Double(fcEdit.getText().toString()))*fcScale;
					solver.calcRcCapacitance();
					if (!((solver.capacitance/cScale<1000 && solver.capacitance/cScale>0.001) || solver.capacitance/cScale==0))
					{
						cEdit.setText((nfs.format(solver.capacitance/cScale)).replace(",","."));
					}
					else
					{
						cEdit.setText((nf.format(solver.capacitance/cScale)).replace(",","."));
					}
					if (solver.startFrequency>0)
					{
						ilEdit.setText((nf.format(solver.gainDb)).replace(",","."));
					}
					else
					{
						ilEdit.setText("");
					}
				}
			}
			// The new resistance goes to the R1 box, the only resistor row RC uses.
			if (cCheckBox.isChecked()&&fcCheckBox.isChecked()) // calculate R based on C and fc
			{
				if (cEdit.getText().length()==0||cEdit.getText().equals(" ")
					   ||fcEdit.getText().length()==0||fcEdit.getText().equals(" ")	
					) // either an input is missing
				{
					toast.setText(fillInMessage);;
					toast.show();
					allowCalculation=false;
				}
				else
				{			
					solver.scale=fcScale;
					solver.capacitance=(new Double(cEdit.getText().toString()))*cScale;
					solver.cutoffFrequency=(new Double(fcEdit.getText().toString()))*fcScale;
					solver.calcRcResistance();
					if (!((solver.resistance/r1Scale<1000 && solver.resistance/r1Scale>0.001) || solver.resistance/r1Scale==0))
					{
						r1Edit.setText((nfs.format(solver.resistance/r1Scale)).replace(",","."));
					}
					else
					{
						r1Edit.setText((nf.format(solver.resistance/r1Scale)).replace(",","."));
					}
					if (solver.startFrequency>0)
					{
						ilEdit.setText((nf.format(solver.gainDb)).replace(",","."));
					}
					else
					{
						ilEdit.setText("");
					}
				}
			}
			// Sends the mode name, the fc unit, a title and two float arrays to the chart
			// activity; the arrays are whatever the solver last produced. If no pair of boxes
			// matched, nothing was recomputed in this call and the chart gets the solver's values
			// from an earlier call.
			if (allowCalculation)
			{
				bundle.putString("name","RC");
				bundle.putString("unit_F_str",fcUnit);	
				// Title values are the solver fields divided by the same multipliers used for
				// input, so they appear in the units shown on screen.
				bundle.putString("title","RC filter, R= "+(nf.format(solver.resistance/r1Scale)).replace(",",".")+r1Unit+" C= "+(nf.format(solver.capacitance/cScale)).replace(",",".")+cUnit );
				bundle.putFloatArray("ax", solver.normalizedResponse);
				bundle.putFloatArray("ay", solver.gainCurve);
				intent=new  Intent (this,ChartViewActivity_rlc_filter.class);
	            intent.putExtras(bundle);
	            startActivity(intent);
			}
		}
		// LR uses the R2 row and its spinner in place of R1, and the inductance arrays in place of
		// the capacitance ones.
		if (compMode.equals("LR"))
		{
			// get resistance scaling factor:
			units=getResources().getStringArray(R.array.unit_ohm2);
			unitv=getResources().getStringArray(R.array.unit_ohm2_d);
			for (int i=0;i<units.length;i++)
			{
					if (r2Spinner.getSelectedItem().equals(units[i]))
					{
						r2Scale=Double.parseDouble(unitv[i]);
						r2Unit=units[i];
					}
			}
			// get inductance scaling factor:
			units=getResources().getStringArray(R.array.unit_ind);
			unitv=getResources().getStringArray(R.array.unit_ind_d);
			for (int i=0;i<units.length;i++)
			{
					if (lSpinner.getSelectedItem().equals(units[i]))
					{
						lScale=Double.parseDouble(unitv[i]);
						lUnit=units[i];
					}
			}
			
			// With L and R2 ticked, fc is computed; as in RC, ticking all three runs every branch
			// in order.
			if (lCheckBox.isChecked()&&r2CheckBox.isChecked()) // calculate fc based on L and R
			{
				if (lEdit.getText().length()==0||lEdit.getText().equals(" ")
					   ||r2Edit.getText().length()==0||r2Edit.getText().equals(" ")	
					) // either an input is missing
				{
					toast.setText(fillInMessage);;
					toast.show();
					allowCalculation=false;
				}
				else
				{			
					solver.scale=fcScale;
					solver.inductance=(new Double(lEdit.getText().toString()))*lScale;
					solver.resistance=(new Double(r2Edit.getText().toString()))*r2Scale;
					solver.calcLrCutoff();
					if (!((solver.cutoffFrequency/fcScale<1000 && solver.cutoffFrequency/fcScale>0.001) || solver.cutoffFrequency/fcScale==0))
					{
						fcEdit.setText((nfs.format(solver.cutoffFrequency/fcScale)).replace(",","."));
					}
					else
					{
						fcEdit.setText((nf.format(solver.cutoffFrequency/fcScale)).replace(",","."));
					}
					if (solver.startFrequency>0)
					{
						ilEdit.setText((nf.format(solver.gainDb)).replace(",","."));
					}
					else
					{
						ilEdit.setText("");
					}
				}
			}
			if (lCheckBox.isChecked()&&fcCheckBox.isChecked()) // calculate R based on L and fc
			{
				if (lEdit.getText().length()==0||lEdit.getText().equals(" ")
					   ||fcEdit.getText().length()==0||fcEdit.getText().equals(" ")	
					) // either an input is missing
				{
					toast.setText(fillInMessage);;
					toast.show();
					allowCalculation=false;
				}
				else
				{			
					solver.scale=fcScale;
					solver.inductance=(new Double(lEdit.getText().toString()))*lScale;
					solver.cutoffFrequency=(new Double(fcEdit.getText().toString()))*fcScale;
					// The new resistance is shown in the R2 spinner's unit, since r2Scale divides
					// it.
					solver.calcLrResistance();
					if (!((solver.resistance/r2Scale<1000 && solver.resistance/r2Scale>0.001) || solver.resistance/r2Scale==0))
					{
						r2Edit.setText((nfs.format(solver.resistance/r2Scale)).replace(",","."));
					}
					else
					{
						r2Edit.setText((nf.format(solver.resistance/r2Scale)).replace(",","."));
					}
					if (solver.startFrequency>0)
					{
						ilEdit.setText((nf.format(solver.gainDb)).replace(",","."));
					}
					else
					{
						ilEdit.setText("");
					}
				}
			}
			// Reads R2 and fc as inputs; the computed inductance is shown in the L spinner's unit.
			if (r2CheckBox.isChecked()&&fcCheckBox.isChecked()) // calculate L based on R and fc
			{
				if (r2Edit.getText().length()==0||r2Edit.getText().equals(" ")
					   ||fcEdit.getText().length()==0||fcEdit.getText().equals(" ")	
					) // either an input is missing
				{
					toast.setText(fillInMessage);;
					toast.show();
					allowCalculation=false;
				}
				else
				{			
					solver.scale=fcScale;
					solver.resistance=(new Double(r2Edit.getText().toString()))*r2Scale;
					solver.cutoffFrequency=(new Double(fcEdit.getText().toString()))*fcScale;
					solver.calcLrInductance();
					if (!((solver.inductance/lScale<1000 && solver.inductance/lScale>0.001) || solver.inductance/lScale==0))
					{
						lEdit.setText((nfs.format(solver.inductance/lScale)).replace(",","."));
					}
					else
					{
						lEdit.setText((nf.format(solver.inductance/lScale)).replace(",","."));
					}
					if (solver.startFrequency>0)
					{
						ilEdit.setText((nf.format(solver.gainDb)).replace(",","."));
					}
					else
					{
						ilEdit.setText("");
					}
				}
			}
			if (allowCalculation)
			{
				bundle.putString("name","LR");
				bundle.putString("unit_F_str",fcUnit);	
				// The L and R values in this title are taken from the solver and divided by lScale
				// and r2Scale.
				bundle.putString("title","LR"+" filter, L= "+nf.format(solver.inductance/lScale)+lUnit+" R= "+nf.format(solver.resistance/r2Scale)+r2Unit );
				bundle.putFloatArray("ax", solver.normalizedResponse);
				bundle.putFloatArray("ay", solver.gainCurve);
				intent=new  Intent (this,ChartViewActivity_rlc_filter.class);
	            intent.putExtras(bundle);
	            startActivity(intent);
			}
		}
		// LC reads only C and L, using the calcLc methods, while CL uses the calcCl methods on the
		// same pair; R1 and R2 are not read.
		if (compMode.equals("LC"))
		{
			// get capacitance scaling factor:
			units=getResources().getStringArray(R.array.unit_cap);
			unitv=getResources().getStringArray(R.array.unit_cap_d);
			for (int i=0;i<units.length;i++)
			{
					if (cSpinner.getSelectedItem().equals(units[i]))
					{
						cScale=Double.parseDouble(unitv[i]);
						cUnit=units[i];
					}
			}
			// get inductance scaling factor:
			units=getResources().getStringArray(R.array.unit_ind);
			unitv=getResources().getStringArray(R.array.unit_ind_d);
			for (int i=0;i<units.length;i++)
			{
					if (lSpinner.getSelectedItem().equals(units[i]))
					{
						lScale=Double.parseDouble(unitv[i]);
						lUnit=units[i];
					}
			}
			
			if (lCheckBox.isChecked()&&cCheckBox.isChecked()) // calculate fc based on L and C
			{
				if (lEdit.getText().length()==0||lEdit.getText().equals(" ")
					   ||cEdit.getText().length()==0||cEdit.getText().equals(" ")	
					) // either an input is missing
				{
					toast.setText(fillInMessage);;
					toast.show();
					allowCalculation=false;
				}
				else
				{			
					solver.scale=fcScale;
					solver.capacitance=(new Double(cEdit.getText().toString()))*cScale;
					solver.inductance=(new Double(lEdit.getText().toString()))*lScale;
					// Both capacitance and inductance are set before the call, and only
					// cutoffFrequency and gainDb are read back.
					solver.calcLcCutoff();
					if (!((solver.cutoffFrequency/fcScale<1000 && solver.cutoffFrequency/fcScale>0.001) || solver.cutoffFrequency/fcScale==0))
					{
						fcEdit.setText((nfs.format(solver.cutoffFrequency/fcScale)).replace(",","."));
					}
					else
					{
						fcEdit.setText((nf.format(solver.cutoffFrequency/fcScale)).replace(",","."));
					}
					if (solver.startFrequency>0)
					{
						ilEdit.setText((nf.format(solver.gainDb)).replace(",","."));
					}
					else
					{
						ilEdit.setText("");
					}
				}
			}
			if (cCheckBox.isChecked()&&fcCheckBox.isChecked()) // calculate L based on C and fc
			{
				if (cEdit.getText().length()==0||cEdit.getText().equals(" ")
					   ||fcEdit.getText().length()==0||fcEdit.getText().equals(" ")	
					) // either an input is missing
				{
					toast.setText(fillInMessage);;
					toast.show();
					allowCalculation=false;
				}
				else
				{			
					solver.scale=fcScale;
					solver.capacitance=(new Double(cEdit.getText().toString()))*cScale;
					solver.cutoffFrequency=(new Double(fcEdit.getText().toString()))*fcScale;
					solver.calcLcInductance();
					if (!((solver.inductance/lScale<1000 && solver.inductance/lScale>0.001) || solver.inductance/lScale==0))
					{
						lEdit.setText((nfs.format(solver.inductance/lScale)).replace(",","."));
					}
					else
					{
						lEdit.setText((nf.format(solver.inductance/lScale)).replace(",","."));
					}
					if (solver.startFrequency>0)
					{
						ilEdit.setText((nf.format(solver.gainDb)).replace(",","."));
					}
					else
					{
						ilEdit.setText("");
					}
				}
			}
			// This branch runs after the one that computes L from C, so with all three boxes
			// ticked it recomputes C from the L text that branch just rounded.
			if (lCheckBox.isChecked()&&fcCheckBox.isChecked()) // calculate C based on L and fc
			{
				if (lEdit.getText().length()==0||lEdit.getText().equals(" ")
					   ||fcEdit.getText().length()==0||fcEdit.getText().equals(" ")	
					) // either an input is missing
				{
					toast.setText(fillInMessage);;
					toast.show();
					allowCalculation=false;
				}
				else
				{			
					solver.scale=fcScale;
					solver.inductance=(new Double(lEdit.getText().toString()))*lScale;
					solver.cutoffFrequency=(new Double(fcEdit.getText().toString()))*fcScale;
					solver.calcLcCapacitance();
					if (!((solver.capacitance/cScale<1000 && solver.capacitance/cScale>0.001) || solver.capacitance/cScale==0))
					{
						cEdit.setText((nfs.format(solver.capacitance/cScale)).replace(",","."));
					}
					else
					{
						cEdit.setText((nf.format(solver.capacitance/cScale)).replace(",","."));
					}
					if (solver.startFrequency>0)
					{
						ilEdit.setText((nf.format(solver.gainDb)).replace(",","."));
					}
					else
					{
						ilEdit.setText("");
					}
				}
			}
			if (allowCalculation)
			{
				bundle.putString("name","LC");
				bundle.putString("unit_F_str",fcUnit);	
				bundle.putString("title","LC"+" filter, C= "+nf.format(solver.capacitance/cScale)+cUnit+" L= "+nf.format(solver.inductance/lScale)+lUnit );
				bundle.putFloatArray("ax", solver.normalizedResponse);
				bundle.putFloatArray("ay", solver.gainCurve);
				intent=new  Intent (this,ChartViewActivity_rlc_filter.class);
	            intent.putExtras(bundle);
	            startActivity(intent);
			}
		}
		// CR reads the R2 row and C; its pair tests mirror RC's, with R2 in place of R1.
		if (compMode.equals("CR"))
		{
			// get resistance scaling factor:
			units=getResources().getStringArray(R.array.unit_ohm2);
			unitv=getResources().getStringArray(R.array.unit_ohm2_d);
			for (int i=0;i<units.length;i++)
			{
					if (r2Spinner.getSelectedItem().equals(units[i]))
					{
						r2Scale=Double.parseDouble(unitv[i]);
						r2Unit=units[i];
					}
			}
			// get capacitance scaling factor:
			units=getResources().getStringArray(R.array.unit_cap);
			unitv=getResources().getStringArray(R.array.unit_cap_d);
			for (int i=0;i<units.length;i++)
			{
					if (cSpinner.getSelectedItem().equals(units[i]))
					{
						cScale=Double.parseDouble(unitv[i]);
						cUnit=units[i];
					}
			}
			
			if (r2CheckBox.isChecked()&&cCheckBox.isChecked()) // calculate fc based on R2 and C
			{
				if (r2Edit.getText().length()==0||r2Edit.getText().equals(" ")
					   ||cEdit.getText().length()==0||cEdit.getText().equals(" ")	
					) // either an input is missing
				{
					toast.setText(fillInMessage);;
					toast.show();
					allowCalculation=false;
				}
				else
				{			
					solver.scale=fcScale;
					solver.resistance=(new Double(r2Edit.getText().toString()))*r2Scale;
					solver.capacitance=(new Double(cEdit.getText().toString()))*cScale;
					// The same field values as in RC go to calcCrCutoff instead of calcRcCutoff.
					solver.calcCrCutoff();
					if (!((solver.cutoffFrequency/fcScale<1000 && solver.cutoffFrequency/fcScale>0.001) || solver.cutoffFrequency/fcScale==0))
					{
						fcEdit.setText((nfs.format(solver.cutoffFrequency/fcScale)).replace(",","."));
					}
					else
					{
						fcEdit.setText((nf.format(solver.cutoffFrequency/fcScale)).replace(",","."));
					}
					if (solver.startFrequency>0)
					{
						ilEdit.setText((nf.format(solver.gainDb)).replace(",","."));
					}
					else
					{
						ilEdit.setText("");
					}
				}
			}
			if (r2CheckBox.isChecked()&&fcCheckBox.isChecked()) // calculate C based on R2 and fc
			{
				if (r2Edit.getText().length()==0||r2Edit.getText().equals(" ")
					   ||fcEdit.getText().length()==0||fcEdit.getText().equals(" ")	
					) // either an input is missing
				{
					toast.setText(fillInMessage);;
					toast.show();
					allowCalculation=false;
				}
				else
				{			
					solver.scale=fcScale;
					solver.resistance=(new Double(r2Edit.getText().toString()))*r2Scale;
					solver.cutoffFrequency=(new Double(fcEdit.getText().toString()))*fcScale;
					solver.calcCrCapacitance();
					if (!((solver.capacitance/cScale<1000 && solver.capacitance/cScale>0.001) || solver.capacitance/cScale==0))
					{
						cEdit.setText((nfs.format(solver.capacitance/cScale)).replace(",","."));
					}
					else
					{
						cEdit.setText((nf.format(solver.capacitance/cScale)).replace(",","."));
					}
					if (solver.startFrequency>0)
					{
						ilEdit.setText((nf.format(solver.gainDb)).replace(",","."));
					}
					else
					{
						ilEdit.setText("");
					}
				}
			}
			if (cCheckBox.isChecked()&&fcCheckBox.isChecked()) // calculate R2 based on C and fc
			{
				if (cEdit.getText().length()==0||cEdit.getText().equals(" ")
					   ||fcEdit.getText().length()==0||fcEdit.getText().equals(" ")	
					) // either an input is missing
				{
					toast.setText(fillInMessage);;
					toast.show();
					allowCalculation=false;
				}
				else
				{			
					solver.scale=fcScale;
					solver.capacitance=(new Double(cEdit.getText().toString()))*cScale;
					solver.cutoffFrequency=(new Double(fcEdit.getText().toString()))*fcScale;
					// The computed resistance goes to the R2 box, in the unit of r2Spinner.
					solver.calcCrResistance();
					if (!((solver.resistance/r2Scale<1000 && solver.resistance/r2Scale>0.001) || solver.resistance/r2Scale==0))
					{
						r2Edit.setText((nfs.format(solver.resistance/r2Scale)).replace(",","."));
					}
					else
					{
						r2Edit.setText((nf.format(solver.resistance/r2Scale)).replace(",","."));
					}
					if (solver.startFrequency>0)
					{
						ilEdit.setText((nf.format(solver.gainDb)).replace(",","."));
					}
					else
					{
						ilEdit.setText("");
					}
				}
			}
			if (allowCalculation)
			{
				bundle.putString("name","CR");
				bundle.putString("unit_F_str",fcUnit);	
				bundle.putString("title","CR filter, R= "+(nf.format(solver.resistance/r2Scale)).replace(",",".")+r2Unit+" C= "+(nf.format(solver.capacitance/cScale)).replace(",",".")+cUnit );
				bundle.putFloatArray("ax", solver.normalizedResponse);
				bundle.putFloatArray("ay", solver.gainCurve);
				intent=new  Intent (this,ChartViewActivity_rlc_filter.class);
	            intent.putExtras(bundle);
	            startActivity(intent);
			}
		}
		// RL reads the R1 row and L; its pair tests mirror LR's, with R1 in place of R2.
		if (compMode.equals("RL"))
		{
			// get resistance scaling factor:
			units=getResources().getStringArray(R.array.unit_ohm2);
			unitv=getResources().getStringArray(R.array.unit_ohm2_d);
			for (int i=0;i<units.length;i++)
			{
					if (r1Spinner.getSelectedItem().equals(units[i]))
					{
						r1Scale=Double.parseDouble(unitv[i]);
						r1Unit=units[i];
					}
			}
			// get inductance scaling factor:
			units=getResources().getStringArray(R.array.unit_ind);
			unitv=getResources().getStringArray(R.array.unit_ind_d);
			for (int i=0;i<units.length;i++)
			{
					if (lSpinner.getSelectedItem().equals(units[i]))
					{
						lScale=Double.parseDouble(unitv[i]);
						lUnit=units[i];
					}
			}
			
			if (lCheckBox.isChecked()&&r1CheckBox.isChecked()) // calculate fc based on L and R1
			{
				if (lEdit.getText().length()==0||lEdit.getText().equals(" ")
					   ||r1Edit.getText().length()==0||r1Edit.getText().equals(" ")	
					) // either an input is missing
				{
					toast.setText(fillInMessage);;
					toast.show();
					allowCalculation=false;
				}
				else
				{			
					solver.scale=fcScale;
					solver.inductance=(new Double(lEdit.getText().toString()))*lScale;
					solver.resistance=(new Double(r1Edit.getText().toString()))*r1Scale;
					// Inductance and resistance are both set before the call; the cutoff comes
					// back in base units and is divided by fcScale for display.
					solver.calcRlCutoff();
					if (!((solver.cutoffFrequency/fcScale<1000 && solver.cutoffFrequency/fcScale>0.001) || solver.cutoffFrequency/fcScale==0))
					{
						fcEdit.setText((nfs.format(solver.cutoffFrequency/fcScale)).replace(",","."));
					}
					else
					{
						fcEdit.setText((nf.format(solver.cutoffFrequency/fcScale)).replace(",","."));
					}
					if (solver.startFrequency>0)
					{
						ilEdit.setText((nf.format(solver.gainDb)).replace(",","."));
					}
					else
					{
						ilEdit.setText("");
					}
				}
			}
			if (r1CheckBox.isChecked()&&fcCheckBox.isChecked()) // calculate L based on R1 and fc
			{
				if (r1Edit.getText().length()==0||r1Edit.getText().equals(" ")
					   ||fcEdit.getText().length()==0||fcEdit.getText().equals(" ")	
					) // either an input is missing
				{
					toast.setText(fillInMessage);;
					toast.show();
					allowCalculation=false;
				}
				else
				{			
					solver.scale=fcScale;
					solver.resistance=(new Double(r1Edit.getText().toString()))*r1Scale;
					solver.cutoffFrequency=(new Double(fcEdit.getText().toString()))*fcScale;
					solver.calcRlInductance();
					if (!((solver.inductance/lScale<1000 && solver.inductance/lScale>0.001) || solver.inductance/lScale==0))
					{
						lEdit.setText((nfs.format(solver.inductance/lScale)).replace(",","."));
					}
					else
					{
						lEdit.setText((nf.format(solver.inductance/lScale)).replace(",","."));
					}
					if (solver.startFrequency>0)
					{
						ilEdit.setText((nf.format(solver.gainDb)).replace(",","."));
					}
					else
					{
						ilEdit.setText("");
					}
				}
			}
			if (lCheckBox.isChecked()&&fcCheckBox.isChecked()) // calculate R1 based on L and fc
			{
				if (lEdit.getText().length()==0||lEdit.getText().equals(" ")
					   ||fcEdit.getText().length()==0||fcEdit.getText().equals(" ")	
					) // either an input is missing
				{
					toast.setText(fillInMessage);;
					toast.show();
					allowCalculation=false;
				}
				else
				{			
					solver.scale=fcScale;
					solver.inductance=(new Double(lEdit.getText().toString()))*lScale;
					solver.cutoffFrequency=(new Double(fcEdit.getText().toString()))*fcScale;
					// The computed resistance goes to the R1 box, in the unit of r1Spinner.
					solver.calcRlResistance();
					if (!((solver.resistance/r1Scale<1000 && solver.resistance/r1Scale>0.001) || solver.resistance/r1Scale==0))
					{
						r1Edit.setText((nfs.format(solver.resistance/r1Scale)).replace(",","."));
					}
					else
					{
						r1Edit.setText((nf.format(solver.resistance/r1Scale)).replace(",","."));
					}
					if (solver.startFrequency>0)
					{
						ilEdit.setText((nf.format(solver.gainDb)).replace(",","."));
					}
					else
					{
						ilEdit.setText("");
					}
				}
			}
			if (allowCalculation)
			{
				bundle.putString("name","RL");
				bundle.putString("unit_F_str",fcUnit);	
				bundle.putString("title","RL"+" filter, R= "+(nf.format(solver.resistance/r1Scale)).replace(",",".")+r1Unit+" L= "+(nf.format(solver.inductance/lScale)).replace(",",".")+lUnit );
				bundle.putFloatArray("ax", solver.normalizedResponse);
				bundle.putFloatArray("ay", solver.gainCurve);
				intent=new  Intent (this,ChartViewActivity_rlc_filter.class);
	            intent.putExtras(bundle);
	            startActivity(intent);
			}
		}
		// CL reads C and L with the calcCl methods; its branch order matches LC's.
		if (compMode.equals("CL"))
		{
			// get capacitance scaling factor:
			units=getResources().getStringArray(R.array.unit_cap);
			unitv=getResources().getStringArray(R.array.unit_cap_d);
			for (int i=0;i<units.length;i++)
			{
					if (cSpinner.getSelectedItem().equals(units[i]))
					{
						cScale=Double.parseDouble(unitv[i]);
						cUnit=units[i];
					}
			}
			// get inductance scaling factor:
			units=getResources().getStringArray(R.array.unit_ind);
			unitv=getResources().getStringArray(R.array.unit_ind_d);
			for (int i=0;i<units.length;i++)
			{
					if (lSpinner.getSelectedItem().equals(units[i]))
					{
						lScale=Double.parseDouble(unitv[i]);
						lUnit=units[i];
					}
			}
			
			if (lCheckBox.isChecked()&&cCheckBox.isChecked()) // calculate fc based on L and C
			{
				if (lEdit.getText().length()==0||lEdit.getText().equals(" ")
					   ||cEdit.getText().length()==0||cEdit.getText().equals(" ")	
					) // either an input is missing
				{
					toast.setText(fillInMessage);;
					toast.show();
					allowCalculation=false;
				}
				else
				{			
					solver.scale=fcScale;
					solver.capacitance=(new Double(cEdit.getText().toString()))*cScale;
					solver.inductance=(new Double(lEdit.getText().toString()))*lScale;
					solver.calcClCutoff();
					if (!((solver.cutoffFrequency/fcScale<1000 && solver.cutoffFrequency/fcScale>0.001) || solver.cutoffFrequency/fcScale==0))
					{
						fcEdit.setText((nfs.format(solver.cutoffFrequency/fcScale)).replace(",","."));
					}
					else
					{
						fcEdit.setText((nf.format(solver.cutoffFrequency/fcScale)).replace(",","."));
					}
					if (solver.startFrequency>0)
					{
						ilEdit.setText((nf.format(solver.gainDb)).replace(",","."));
					}
					else
					{
						ilEdit.setText("");
					}
				}
			}
			if (cCheckBox.isChecked()&&fcCheckBox.isChecked()) // calculate L based on C and fc
			{
				if (cEdit.getText().length()==0||cEdit.getText().equals(" ")
					   ||fcEdit.getText().length()==0||fcEdit.getText().equals(" ")	
					) // either an input is missing
				{
					toast.setText(fillInMessage);;
					toast.show();
					allowCalculation=false;
				}
				else
				{			
					solver.scale=fcScale;
					solver.capacitance=(new Double(cEdit.getText().toString()))*cScale;
					solver.cutoffFrequency=(new Double(fcEdit.getText().toString()))*fcScale;
					solver.calcClInductance();
					if (!((solver.inductance/lScale<1000 && solver.inductance/lScale>0.001) || solver.inductance/lScale==0))
					{
						lEdit.setText((nfs.format(solver.inductance/lScale)).replace(",","."));
					}
					else
					{
						lEdit.setText((nf.format(solver.inductance/lScale)).replace(",","."));
					}
					if (solver.startFrequency>0)
					{
						ilEdit.setText((nf.format(solver.gainDb)).replace(",","."));
					}
					else
					{
						ilEdit.setText("");
					}
				}
			}
			// Runs last, so with all three boxes ticked it uses the L text the previous branch
			// wrote.
			if (lCheckBox.isChecked()&&fcCheckBox.isChecked()) // calculate C based on L and fc
			{
				if (lEdit.getText().length()==0||lEdit.getText().equals(" ")
					   ||fcEdit.getText().length()==0||fcEdit.getText().equals(" ")	
					) // either an input is missing
				{
					toast.setText(fillInMessage);;
					toast.show();
					allowCalculation=false;
				}
				else
				{			
					solver.scale=fcScale;
					solver.inductance=(new Double(lEdit.getText().toString()))*lScale;
					solver.cutoffFrequency=(new Double(fcEdit.getText().toString()))*fcScale;
					solver.calcClCapacitance();
					if (!((solver.capacitance/cScale<1000 && solver.capacitance/cScale>0.001) || solver.capacitance/cScale==0))
					{
						cEdit.setText((nfs.format(solver.capacitance/cScale)).replace(",","."));
					}
					else
					{
						cEdit.setText((nf.format(solver.capacitance/cScale)).replace(",","."));
					}
					if (solver.startFrequency>0)
					{
						ilEdit.setText((nf.format(solver.gainDb)).replace(",","."));
					}
					else
					{
						ilEdit.setText("");
					}
				}
			}
			if (allowCalculation)
			{
				bundle.putString("name","CL");
				bundle.putString("unit_F_str",fcUnit);	
				bundle.putString("title","CL"+" filter, C= "+(nf.format(solver.capacitance/cScale)).replace(",",".")+cUnit+" L= "+(nf.format(solver.inductance/lScale)).replace(",",".")+lUnit );
				bundle.putFloatArray("ax", solver.normalizedResponse);
				bundle.putFloatArray("ay", solver.gainCurve);
				intent=new  Intent (this,ChartViewActivity_rlc_filter.class);
	            intent.putExtras(bundle);
	            startActivity(intent);
			}
		}
		}
		catch (NumberFormatException e)
		{
			// The same prompt as for empty boxes covers text that is not a number. After the
			// throw, no later branch runs and the chart is not opened.
			toast.setText(fillInMessage);
			toast.show();
		}
	}
	
	
	/**
	 * Writes the active mode's component text and unit spinner positions to prefFileName under the
	 * keys showModeLayout reads, then commits at once. It opens its own editor, so its entries are
	 * stored apart from any edit the caller holds, and always in prefFileName. For LC and CL only
	 * the L and C entries are written. A mode string other than the six handled commits an empty
	 * edit.
	 */
	public final void saveModeValues(String compMode)
	{
			
			SharedPreferences settings=getSharedPreferences(prefFileName, 0);
			SharedPreferences.Editor editor=settings.edit();			

			if (compMode.equals("RC"))
			{
				// The C key keeps the C1 spelling that showModeLayout reads for RC.
				editor.putInt("rlc_filter_spinner_R1_rc", r1Spinner.getSelectedItemPosition());
				editor.putInt("rlc_filter_spinner_C_rc", cSpinner.getSelectedItemPosition());
				
				editor.putString("rlc_filter_R1_rc", r1Edit.getText().toString());
				editor.putString("rlc_filter_C1_rc", cEdit.getText().toString());

			}
			if (compMode.equals("LR"))
			{
				editor.putInt("rlc_filter_spinner_L_lr", lSpinner.getSelectedItemPosition());
				editor.putInt("rlc_filter_spinner_R2_lr", r2Spinner.getSelectedItemPosition());
				
				editor.putString("rlc_filter_L_lr", lEdit.getText().toString());
				editor.putString("rlc_filter_R2_lr", r2Edit.getText().toString());
			}
			if (compMode.equals("LC"))
			{
				editor.putInt("rlc_filter_spinner_L_lc", lSpinner.getSelectedItemPosition());
				editor.putInt("rlc_filter_spinner_C_lc", cSpinner.getSelectedItemPosition());			
				
				editor.putString("rlc_filter_L_lc", lEdit.getText().toString());
				editor.putString("rlc_filter_C_lc", cEdit.getText().toString());
			}
			if (compMode.equals("CR"))
			{
				editor.putInt("rlc_filter_spinner_C_cr", cSpinner.getSelectedItemPosition());
				editor.putInt("rlc_filter_spinner_R2_cr", r2Spinner.getSelectedItemPosition());
				
				editor.putString("rlc_filter_C_cr", cEdit.getText().toString());
				editor.putString("rlc_filter_R2_cr", r2Edit.getText().toString());
			}
			if (compMode.equals("RL"))
			{
				editor.putInt("rlc_filter_spinner_R1_rl", r1Spinner.getSelectedItemPosition());
				editor.putInt("rlc_filter_spinner_L_rl", lSpinner.getSelectedItemPosition());			
				
				editor.putString("rlc_filter_R1_rl", r1Edit.getText().toString());
				editor.putString("rlc_filter_L_rl", lEdit.getText().toString());
			}
			if (compMode.equals("CL"))
			{
				editor.putInt("rlc_filter_spinner_C_cl", cSpinner.getSelectedItemPosition());
				editor.putInt("rlc_filter_spinner_L_cl", lSpinner.getSelectedItemPosition());			
				
				editor.putString("rlc_filter_C_cl", cEdit.getText().toString());
				editor.putString("rlc_filter_L_cl", lEdit.getText().toString());
			}
			// commit writes synchronously and returns whether the write succeeded; the result is
			// ignored here.
			editor.commit();
		
	}
	
	/**
	 * Binds the widgets, installs unit adapters and listeners, then restores the shared fields and
	 * the last mode from prefFileName. Order matters: every spinner needs its adapter before any
	 * setSelection, and showModeLayout needs widgets and adapters in place before it restores the
	 * per-mode spinner positions and text.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The up arrow on the action bar is enabled only on API 14 and later; older platforms skip
		// this call.
		if (android.os.Build.VERSION.SDK_INT >= 14)
		{
			this.getActionBar().setDisplayHomeAsUpEnabled(true);
		}
		setContentView(R.layout.rlc_filter2);
		// Created once here and kept for the activity's life; solve mutates its fields on each
		// call.
		solver = new RlcResponseCalculator();		
		
		defaultFileName=getResources().getString(R.string.DEFAULT_FILE_NAME);
		prefFileName=getResources().getString(R.string.PREF_FILE_NAME);
		fillInMessage=getResources().getString(R.string.FILL_IN_TEXT);
		// The placeholder text is never shown, because solve sets the fill-in message before each
		// show.
		toast=Toast.makeText(this, "Hello", Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);

		
		// get pointers to edit boxes:
		fcEdit=(EditText) findViewById(R.id.rlc_filter_Fc);
		fsEdit=(EditText) findViewById(R.id.rlc_filter_Fs);
		ilEdit=(EditText) findViewById(R.id.rlc_filter_IL);
		lEdit=(EditText) findViewById(R.id.rlc_filter_L);
		cEdit=(EditText) findViewById(R.id.rlc_filter_C);
		r1Edit=(EditText) findViewById(R.id.rlc_filter_R1);
		r2Edit=(EditText) findViewById(R.id.rlc_filter_R2);
		routEdit=(EditText) findViewById(R.id.rlc_filter_Rout);
		
		lLabel=(TextView) findViewById(R.id._rlc_filter_L);
		cLabel=(TextView) findViewById(R.id._rlc_filter_C);
		fcLabel=(TextView) findViewById(R.id._rlc_filter_Fc);
		r1Label=(TextView) findViewById(R.id._rlc_filter_R1);
		r2Label=(TextView) findViewById(R.id._rlc_filter_R2);
		
		// get pointers to spinners:
		fcSpinner=(Spinner) findViewById(R.id.rlc_filter_spinner_Fc);
		fsSpinner=(Spinner) findViewById(R.id.rlc_filter_spinner_Fs);
		lSpinner=(Spinner) findViewById(R.id.rlc_filter_spinner_L);
		cSpinner=(Spinner) findViewById(R.id.rlc_filter_spinner_C);
		r1Spinner=(Spinner) findViewById(R.id.rlc_filter_spinner_R1);
		r2Spinner=(Spinner) findViewById(R.id.rlc_filter_spinner_R2);
		routSpinner=(Spinner) findViewById(R.id.rlc_filter_spinner_Rout);
		typeSpinner=(Spinner) findViewById(R.id.rlc_filter_spinner_type);
		// get pointers to checkboxes:
		
		fcCheckBox=(CheckBox)findViewById(R.id.rlc_filter_check_Fc);
		lCheckBox=(CheckBox)findViewById(R.id.rlc_filter_check_L);
		cCheckBox=(CheckBox)findViewById(R.id.rlc_filter_check_C);
		r1CheckBox=(CheckBox)findViewById(R.id.rlc_filter_check_R1);
		r2CheckBox=(CheckBox)findViewById(R.id.rlc_filter_check_R2);
		//titleImage
		titleImage=(ImageView)findViewById(R.id.title_rlc_filter);


		// Each spinner gets its own adapter over a string-array resource. The starting selection
		// of 1 is replaced further down: from stored positions for fc, fs and load, by
		// showModeLayout for L, C, R1 and R2, and by 0 or a stored value for the type.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				this, R.array.freq2, R.layout.spinnerlayout);
		adapter.setDropDownViewResource(R.layout.spinner_item);
		fcSpinner.setAdapter(adapter);
		fcSpinner.setSelection(1);
		
		ArrayAdapter<CharSequence> adapter2= ArrayAdapter.createFromResource(
				this, R.array.freq2, R.layout.spinnerlayout);
		adapter2.setDropDownViewResource(R.layout.spinner_item);
		fsSpinner.setAdapter(adapter2);
		fsSpinner.setSelection(1);
		
		ArrayAdapter<CharSequence> adapter3 = ArrayAdapter.createFromResource(
				this, R.array.unit_ind, R.layout.spinnerlayout);
		adapter3.setDropDownViewResource(R.layout.spinner_item);
		lSpinner.setAdapter(adapter3);
		lSpinner.setSelection(1);
		
		ArrayAdapter<CharSequence> adapter4 = ArrayAdapter.createFromResource(
				this, R.array.unit_cap, R.layout.spinnerlayout);
		adapter4.setDropDownViewResource(R.layout.spinner_item);
		cSpinner.setAdapter(adapter4);
		cSpinner.setSelection(1);
		
		ArrayAdapter<CharSequence> adapter5 = ArrayAdapter.createFromResource(
				this, R.array.unit_ohm2, R.layout.spinnerlayout);
		adapter5.setDropDownViewResource(R.layout.spinner_item);
		routSpinner.setAdapter(adapter5);
		routSpinner.setSelection(1);
		
		ArrayAdapter<CharSequence> adapter6 = ArrayAdapter.createFromResource(
				this, R.array.rlc_filter, R.layout.spinnerlayout);
		adapter6.setDropDownViewResource(R.layout.spinner_item);
		typeSpinner.setAdapter(adapter6);
		typeSpinner.setSelection(0);
		
		ArrayAdapter<CharSequence> adapter7 = ArrayAdapter.createFromResource(
				this, R.array.unit_ohm2, R.layout.spinnerlayout);
		adapter7.setDropDownViewResource(R.layout.spinner_item);
		r1Spinner.setAdapter(adapter7);
		r1Spinner.setSelection(1);
		
		ArrayAdapter<CharSequence> adapter8 = ArrayAdapter.createFromResource(
				this, R.array.unit_ohm2, R.layout.spinnerlayout);
		adapter8.setDropDownViewResource(R.layout.spinner_item);
		r2Spinner.setAdapter(adapter8);
		r2Spinner.setSelection(1);
		


		// listener for type spinner:
		typeSpinner.setOnItemSelectedListener(new Rlc2FilterTypeListener(this));
		// listener for "Clear" button:
		final Button button0= (Button) findViewById(R.id.button_clear);
		button0.setOnClickListener(new Rlc2ClearClickListener(this));

		// listener for "Calculate" button:
		final Button button1= (Button) findViewById(R.id.rlc_filter_calculate);
		button1.setOnClickListener(new Rlc2SolveFourInputsListener(this));
		// listener for "Plot" button:
		final Button button2= (Button) findViewById(R.id.rlc_filter_plot);
		button2.setOnClickListener(new Rlc2SolveThreeInputsListener(this));
		
		
		//listeners for input switch checkBoxes:
		fcCheckBox.setOnClickListener(new Rlc2Input1HintListener(this));	
		lCheckBox.setOnClickListener(new Rlc2Input2HintListener(this));
		cCheckBox.setOnClickListener(new Rlc2Input3HintListener(this));
		
		
		
		// open shared preferences and restore contents:
		fcEdit.setText(defaultFc);;
		fsEdit.setText(defaultFs);
		
		SharedPreferences settings=getSharedPreferences(prefFileName, 0);
		fcEdit.setText(settings.getString("rlc_filter_Fc", defaultFc));
		fsEdit.setText(settings.getString("rlc_filter_Fs", defaultFs));
		
		ilEdit.setText(settings.getString("rlc_filter_IL", ""));		
		
		routEdit.setText(settings.getString("rlc_filter_Rout", ""));
		
		// These fallbacks of position 0 replace the 1 chosen when the adapters were set, so a
		// first run starts on the first unit.
		fcSpinner.setSelection(settings.getInt("rlc_filter_spinner_Fc",0));
		fsSpinner.setSelection(settings.getInt("rlc_filter_spinner_Fs",0));
		routSpinner.setSelection(settings.getInt("rlc_filter_spinner_Rout", 0));
		
		typeSpinner.setSelection(settings.getInt("rlc_filter_spinner_type", 0));
		// compMode has its own key, separate from typeSpinner's position; it decides which
		// per-mode keys showModeLayout reads.
		compMode=settings.getString("comp_mode", "RC");
		showModeLayout(compMode);
		
		// All three default to ticked. Each ticked box below gets an Input hint and a blue label;
		// each unticked one gets no hint and a black label.
		fcCheckBox.setChecked(settings.getBoolean("rlc_filter_check_Fc", true));
		lCheckBox.setChecked(settings.getBoolean("rlc_filter_check_L", true));
		cCheckBox.setChecked(settings.getBoolean("rlc_filter_check_C", true));
		
		if (fcCheckBox.isChecked()==true)
		{
			fcEdit.setHint("Input");
			fcLabel.setTextColor(Color.BLUE);
		}
		else
		{
			fcEdit.setHint("");
			fcLabel.setTextColor(Color.BLACK);
		}
		if (lCheckBox.isChecked()==true)
		{
			lEdit.setHint("Input");
			lLabel.setTextColor(Color.BLUE);
		}
		else
		{
			lEdit.setHint("");
			lLabel.setTextColor(Color.BLACK);
		}
		if (cCheckBox.isChecked()==true)
		{
			cEdit.setHint("Input");
			cLabel.setTextColor(Color.BLUE);
		}
		else
		{
			cEdit.setHint("");
			cLabel.setTextColor(Color.BLACK);
		}

	}

	/**
	 * Inflates the activity's menu resource; returning true lets the menu be shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);

		MenuInflater inflater = getMenuInflater();

		inflater.inflate(R.menu.clear_help_default_menu, menu);
		return true;
	}
	
	/**
	 * Handles up navigation, help, and saving and restoring defaults. Handled items return true;
	 * any other id goes to the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
			
		case R.id.help:
			Intent helpIntent=new Intent(this,rlc_filter_help.class);
			startActivity(helpIntent);
			break;
		// Writes the shared fields to defaultFileName. The per-mode component fields written by
		// saveModeValues go to prefFileName instead, because that method always opens
		// prefFileName.
		case R.id.Save_Default:
			//create shared preferences and save contents of edit boxes:
			SharedPreferences settings=getSharedPreferences(defaultFileName, 0);
			SharedPreferences.Editor editor=settings.edit();
			
			editor.putString("rlc_filter_Fc", fcEdit.getText().toString());
			editor.putString("rlc_filter_Fs", fsEdit.getText().toString());
			editor.putString("rlc_filter_IL", ilEdit.getText().toString());
			editor.putString("rlc_filter_Rout", routEdit.getText().toString());

			editor.putInt("rlc_filter_spinner_Rout", routSpinner.getSelectedItemPosition());
			editor.putInt("rlc_filter_spinner_Fc", fcSpinner.getSelectedItemPosition());
			editor.putInt("rlc_filter_spinner_Fs", fsSpinner.getSelectedItemPosition());

			editor.putInt("rlc_filter_spinner_type", typeSpinner.getSelectedItemPosition());
			editor.putString("comp_mode", compMode);
			
			// Commits its own editor before this one does, so per-mode entries are stored even if
			// the later commit fails.
			saveModeValues(compMode);	
			
			editor.putBoolean("rlc_filter_check_Fc", fcCheckBox.isChecked());
			editor.putBoolean("rlc_filter_check_L", lCheckBox.isChecked());
			editor.putBoolean("rlc_filter_check_C", cCheckBox.isChecked());
			
			editor.commit();
			break;
			
		// Reads the shared fields back from defaultFileName, while showModeLayout restores the
		// component fields from prefFileName. Only the load spinner's position is restored here;
		// the fc and fs spinners keep their current units.
		case R.id.Reset_Default:
			// Java switch cases share one scope, so the settings variable declared in the
			// Save_Default case is assigned here rather than redeclared.
			settings=getSharedPreferences(defaultFileName, 0);
			
			fcEdit.setText(settings.getString("rlc_filter_Fc", defaultFc));
			fsEdit.setText(settings.getString("rlc_filter_Fs", defaultFs));
			
			ilEdit.setText(settings.getString("rlc_filter_IL", ""));		
			
			routEdit.setText(settings.getString("rlc_filter_Rout", ""));
			
			routSpinner.setSelection(settings.getInt("rlc_filter_spinner_Rout", 0));
			
			typeSpinner.setSelection(settings.getInt("rlc_filter_spinner_type", 0));
			compMode=settings.getString("comp_mode", "RC");
			showModeLayout(compMode);
			
			fcCheckBox.setChecked(settings.getBoolean("rlc_filter_check_Fc", true));
			lCheckBox.setChecked(settings.getBoolean("rlc_filter_check_L", true));
			cCheckBox.setChecked(settings.getBoolean("rlc_filter_check_C", true));
			
			if (fcCheckBox.isChecked()==true)
			{
				fcEdit.setHint("Input");
				fcLabel.setTextColor(Color.BLUE);
			}
			else
			{
				fcEdit.setHint("");
				fcLabel.setTextColor(Color.BLACK);
			}
			if (lCheckBox.isChecked()==true)
			{
				lEdit.setHint("Input");
				lLabel.setTextColor(Color.BLUE);
			}
			else
			{
				lEdit.setHint("");
				lLabel.setTextColor(Color.BLACK);
			}
			if (cCheckBox.isChecked()==true)
			{
				cEdit.setHint("Input");
				cLabel.setTextColor(Color.BLUE);
			}
			else
			{
				cEdit.setHint("");
				cLabel.setTextColor(Color.BLACK);
			}
						
			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}
	
	/**
	 * Saves the shared fields to prefFileName under the keys onCreate reads. saveModeValues
	 * commits the per-mode fields in between, and then this editor commits. Saving on every pause
	 * keeps the values even if the activity is later destroyed without another callback.
	 */
	@Override
	protected void onPause()
	{
		super.onPause();
		
		SharedPreferences settings=getSharedPreferences(prefFileName, 0);
		SharedPreferences.Editor editor=settings.edit();
		
		editor.putString("rlc_filter_Fc", fcEdit.getText().toString());
		editor.putString("rlc_filter_Fs", fsEdit.getText().toString());
		editor.putString("rlc_filter_IL", ilEdit.getText().toString());	
		
		editor.putString("rlc_filter_Rout", routEdit.getText().toString());

		editor.putInt("rlc_filter_spinner_Rout", routSpinner.getSelectedItemPosition());
		
		editor.putInt("rlc_filter_spinner_Fc", fcSpinner.getSelectedItemPosition());
		editor.putInt("rlc_filter_spinner_Fs", fsSpinner.getSelectedItemPosition());


		editor.putInt("rlc_filter_spinner_type", typeSpinner.getSelectedItemPosition());
		// Stored as its own string so onCreate can choose the mode layout without depending on
		// typeSpinner's position.
		editor.putString("comp_mode", compMode);
		
		saveModeValues(compMode);
		
		editor.putBoolean("rlc_filter_check_Fc", fcCheckBox.isChecked());
		editor.putBoolean("rlc_filter_check_L", lCheckBox.isChecked());
		editor.putBoolean("rlc_filter_check_C", cCheckBox.isChecked());
		
		editor.commit();
	}

	
	
	
}
