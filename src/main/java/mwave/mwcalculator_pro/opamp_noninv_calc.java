/*
 * Drives an Android screen that solves a non-inverting op-amp stage for one unknown among R1, R2,
 * Vin and Vout, chosen by four radio buttons. onCreate binds the views, fills the unit and
 * E-series spinners and attaches listener classes built around this activity. It then restores the
 * last inputs from the prefFileName preferences; onPause writes the same keys back, and the menu
 * saves or reloads them under defaultFileName. calculate reads the spinner scale factors and
 * checks the supply rails. It then loads the known values into a fresh NoninvValues, rounds
 * resistors to the selected E series through ResistorSolver, runs the matching solve method,
 * clamps Vout to the rails and writes the results back into the fields.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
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
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;

public class opamp_noninv_calc extends Activity {
	/**
	 * Recreated at the start of every calculate call, so nothing carries over between runs. Its
	 * fields hold values after unit scaling, except vMin and vMax, which are taken from the Vcc
	 * fields unscaled.
	 */
	NoninvValues solver;
    EditText editR1, editR2, editVin, editVout;
    /**
     * editGain is output only: calculate writes the solver ratio into it but never reads it, while
     * onPause and Save_Default still store its text.
     */
    private EditText editVccPos, editVccNeg, editGain;
    /**
     * Decide which quantity calculate solves for. calculate tests each radio with its own if, and
     * onCreate uses the checked one to pick hints and label colours.
     */
    RadioButton radioR1,radioR2,radioVin,radioVout;
    /**
     * Each quantity has a plain and an Alt label that are recoloured together: black for the
     * unknown, blue for the inputs.
     */
    TextView labelR1,labelR2,labelR1Alt,labelR2Alt,labelVin,labelVout,labelVinAlt,labelVoutAlt;
    /**
     * prefFileName holds the state autosaved in onPause and restored in onCreate. defaultFileName
     * holds the snapshot written by Save_Default and read back by Reset_Default. Both files use
     * identical keys.
     */
    public String prefFileName;
	public String defaultFileName;
	private Spinner spinnerR1,spinnerR2,spinnerVin,spinnerVout,spinnerESeries;
	/**
	 * Multipliers from the selected unit to the base unit, looked up in calculate. They start at 1
	 * and keep their last value if a spinner's text matches no array entry. Results are divided by
	 * them again before display.
	 */
	private double scaleR1=1,scaleR2=1,scaleVin=1,scaleVout=1;
	/**
	 * Fallback texts used whenever a preference key is missing; the Vcc pair gives a supply of
	 * plus and minus 15.
	 */
	private String defaultR1 = "10",defaultR2 = "5",defaultVccPos = "15",defaultVccNeg = "-15",defaultVin = "1",defaultVout = "3"; 
	/**
	 * Set by calculate when Vout had to be clamped to a rail, which turns the Vout text red; it is
	 * reset at the start of each calculate.
	 */
	private boolean clipped;
	/**
	 * Number taken from the E-series spinner. Any value above 0 makes calculate round resistors to
	 * that series, while 0 or less leaves them as entered. It keeps its previous value if no entry
	 * matches.
	 */
	private int eSeries;
	/**
	 * Cleared by the rail, magnitude and sign checks. When false, the solving step of the current
	 * branch is skipped.
	 */
	private boolean valid;
    public String fillInMessage;
	
	/**
	 * Empties all seven text fields, gain included. Hints, units, the E series and the checked
	 * radio are left as they are, so the next calculate still uses the old scale factors.
	 */
	public final void clearFields(){
    	editR1.setText("");
    	editR2.setText("");
    	editVccPos.setText("");
    	editVccNeg.setText("");
    	editVin.setText("");
    	editVout.setText("");
    	editGain.setText("");
	}
    
	/**
	 * Runs one calculation for whichever radio button is checked. Each branch first checks that
	 * its required fields are non-empty, then parses them. Text that does not parse as a number
	 * (for example "-" or ".") throws NumberFormatException from the new Double calls, which is
	 * caught and shown as a toast.
	 */
	public final void calculate(){
        // df shows up to four decimals for ordinary magnitudes. df3 switches to scientific
        // notation and is used when a value falls outside the df range described below.
        DecimalFormat df = new DecimalFormat("#.####");
        DecimalFormat df2 = new DecimalFormat("#.##");
        DecimalFormat df3 = new DecimalFormat("#.###E0");
        DecimalFormat df4 = new DecimalFormat("#.###E0");
	    solver = new NoninvValues();
	    // findNearest stores its result in nearest, which each caller reads immediately after, so
	    // one instance serves every rounding step of this call.
	    ResistorSolver standardResistor=new ResistorSolver();
	    
	 //Create Toast for popup messages
		Toast toast = Toast.makeText(this, "Hello", Toast.LENGTH_LONG);
	 	//Center the Toast on screen
		toast.setGravity(Gravity.CENTER, 0, 0);
		
		// unit_U2 holds the spinner labels and unit_U2_d the matching factors at the same index.
		// The loop compares the selected label with each label and parses the factor beside it; a
		// factor of 0.001, for example, turns a typed 500 into 0.5.
		String [] unit = getResources().getStringArray(R.array.unit_U2);	
		String [] unit_d = getResources().getStringArray(R.array.unit_U2_d);
		for (int i=0;i<unit.length;i++){
			if(spinnerVin.getSelectedItem().equals(unit[i])){
				scaleVin=Double.parseDouble(unit_d[i]);//scale factor of the selected unit
				}
			if(spinnerVout.getSelectedItem().equals(unit[i])){
				scaleVout=Double.parseDouble(unit_d[i]);//scale factor of the selected unit
				}
		}
		// Same index-paired lookup for both resistor spinners, using the ohm arrays.
		String [] unit_R = getResources().getStringArray(R.array.unit_ohm);	
		String [] unit_R_d = getResources().getStringArray(R.array.unit_ohm_d);
		for (int i=0;i<unit_R.length;i++){
			if(spinnerR1.getSelectedItem().equals(unit_R[i])){
				scaleR1=Double.parseDouble(unit_R_d[i]);//scale factor of the selected unit
				}
			if(spinnerR2.getSelectedItem().equals(unit_R[i])){
				scaleR2=Double.parseDouble(unit_R_d[i]);//scale factor of the selected unit
				}
		}
		// E_series labels pair with E_series_d numbers by index; the parsed double is cast to int,
		// dropping any fraction.
		String [] unit_E_series = getResources().getStringArray(R.array.E_series);	
		String [] unit_E_series_d = getResources().getStringArray(R.array.E_series_d);
		String [] unit_E_series_d2 = getResources().getStringArray(R.array.E_series_d2);
		for (int i=0;i<unit_E_series.length;i++){
			if(spinnerESeries.getSelectedItem().equals(unit_E_series[i])){
				eSeries=(int)(Double.parseDouble(unit_E_series_d[i]));//number of the selected E series
				}
		}
		// Reset per call so a clamp or failed check from the previous run does not leak into this
		// one.
		clipped=false;
		valid=true;
		try{
    	// This rail check runs before any branch and only when both Vcc fields are filled. For
    	// example, -15 and 15 pass, while 5 and 5, or 10 and -10, set valid to false so no branch
    	// runs. Empty rails are left to each branch's fill-in check.
    	if(editVccNeg.getText().length()!=0 && !editVccNeg.getText().equals(" ") && editVccPos.getText().length()!=0 && !editVccPos.getText().equals(" ")){
			// The rails are parsed here only for the comparison; each branch parses them again
			// into the same solver fields.
			solver.vMin = new Double(editVccNeg.getText().toString());
			solver.vMax=new Double(editVccPos.getText().toString());
	    	if(solver.vMin>=solver.vMax){
				toast.setText("-Vcc must be lower than +Vcc!");
				toast.show();
				valid=false;}
    	}
	    // Each radio has its own if rather than else-if. A branch shows fillInMessage and does
	    // nothing else when any field it needs is empty.
	    if(valid){
	    	// R2 mode: both rails, Vin, Vout and R1 are inputs.
	    	if (radioR2.isChecked()){
	    		if(editVccPos.getText().length()==0 || editVccPos.getText().equals(" ") || editVccNeg.getText().length()==0 || editVccNeg.getText().equals(" ") || editVin.getText().length()==0 || editVin.getText().equals(" ") || editVout.getText().length()==0 || editVout.getText().equals(" ") || editR1.getText().length()==0 || editR1.getText().equals(" ")){ 
	    			toast.setText(fillInMessage);
	    			toast.show();
	    		}
	    		else{
	    			solver.vMin = new Double(editVccNeg.getText().toString());
	    			solver.vMax=new Double(editVccPos.getText().toString());
	    			solver.vin=new Double(editVin.getText().toString())*scaleVin;
	    			solver.vout = new Double(editVout.getText().toString())*scaleVout;
	    			solver.r1 = new Double(editR1.getText().toString())*scaleR1;
	    			// Each value is divided by its own scale, so the numbers are compared as typed
	    			// in the fields. For example, Vin 2 with Vout 3 passes, while Vin 3 with Vout
	    			// 2 sets valid to false.
	    			if(Math.abs(solver.vin/scaleVin)>Math.abs(solver.vout/scaleVout)){
	    				toast.setText("Vout must be greather than Vin!");
	    				toast.show();
	    				valid=false;
	    			}
				    // Rejects opposite signs, with zero counted as non-negative. Vin -1 with Vout
				    // 0 fails, Vin 0 with Vout -2 fails, and Vin 0 with Vout 0 passes.
				    if ((Math.signum(solver.vin)==-1 && Math.signum(solver.vout)>-1) || (Math.signum(solver.vin)>-1 && Math.signum(solver.vout)==-1)){
				    	    	toast.setText("Vout must have the same sign as Vin !");
			    				toast.show();
			    				valid=false;}
				    if(valid){
				    	// R1 is rounded to the series before solving, so R2 is computed for the
				    	// resistor actually fitted; the rounded R1 is written back into its field.
				    	if(eSeries>0){
			    			standardResistor.findNearest(solver.r1,eSeries);
			    			solver.r1=standardResistor.nearest;
			    			// Display rule used for every output, since && binds tighter than ||.
			    			// A value strictly between 0.0001 and 10000 in the chosen unit, or
			    			// exactly 0, uses df; anything else uses df3. With a factor of 1000,
			    			// 4700 ohms shows through df as 4.7, while 22000 ohms with a factor of
			    			// 1 goes to df3.
			    			if( (solver.r1/scaleR1)<10000&&(solver.r1/scaleR1)>0.0001||(solver.r1/scaleR1)==0)
			    				editR1.setText(df.format(solver.r1/scaleR1).replace(",","."));
				    		else
				    			editR1.setText(df3.format(solver.r1/scaleR1).replace(",","."));}
			    		// A false return shows a toast, but the steps below still run and write
			    		// whatever the solver fields hold at that point.
			    		if(!solver.solveForR2()){
				    		toast.setText("No solution!");
				    		toast.show();
				    	}
			    		// Once R2 is rounded too, the solver is asked for Vout again with the
			    		// rounded pair. The Vout shown below is whatever solver.vout holds
			    		// afterwards.
			    		if(eSeries>0){
			    			standardResistor.findNearest(solver.r2,eSeries);
			    			solver.r2=standardResistor.nearest;
			    			if(!solver.solveForVout()){
			    				toast.setText("No solution!");
			    				toast.show();
			    			}
				    	}
				    	// Clamp to the rails: with rails -15 and 15, a result of 18 is shown as 15
				    	// in red. A value exactly equal to a rail also counts as clipped. The
				    	// rails are compared as typed, without a unit factor.
				    	if(solver.vout>=solver.vMax){solver.vout=solver.vMax;clipped=true;}
				    	if(solver.vout<=solver.vMin){solver.vout=solver.vMin;clipped=true;}
				    	if(clipped)
				    		editVout.setTextColor(Color.RED);
				    	else
				    		editVout.setTextColor(Color.BLACK);
				    	// In this branch Vout is written with df only, without the switch to
				    	// scientific notation used for the other outputs.
				    	editVout.setText(df.format(solver.vout/scaleVout).replace(",","."));
				    	if( (solver.r2/scaleR2)<10000&&(solver.r2/scaleR2)>0.0001||(solver.r2/scaleR2)==0)
				    		editR2.setText(df.format(solver.r2/scaleR2).replace(",","."));
				    	else
				    		editR2.setText(df3.format(solver.r2/scaleR2).replace(",","."));
				    	// ratio is whatever the last solve call left in the solver; it is shown
				    	// without a unit.
				    	if( Math.abs(solver.ratio)<10000&&Math.abs(solver.ratio)>0.0001||Math.abs(solver.ratio)==0)
				    		editGain.setText(df.format(solver.ratio).replace(",","."));
				    	else
				    		editGain.setText(df3.format(solver.ratio).replace(",","."));
				    }
	    		}
	    	}
	    	// R1 mode mirrors the R2 branch with the two resistors swapped, except that Vout is
	    	// clamped before the solve. A typed Vout beyond a rail is therefore replaced by the
	    	// rail value, which becomes the target.
	    	if (radioR1.isChecked()){
	    		if(editVccPos.getText().length()==0 || editVccPos.getText().equals(" ") || editVccNeg.getText().length()==0 || editVccNeg.getText().equals(" ") || editVin.getText().length()==0 || editVin.getText().equals(" ") || editVout.getText().length()==0 || editVout.getText().equals(" ") || editR2.getText().length()==0 || editR2.getText().equals(" ")){ 
	    			toast.setText(fillInMessage);
	    			toast.show();
	    		}
	    		else{
	    			solver.vMin = new Double(editVccNeg.getText().toString());
	    			solver.vMax=new Double(editVccPos.getText().toString());
	    			solver.vin = new Double(editVin.getText().toString())*scaleVin;
	    			solver.vout = new Double(editVout.getText().toString())*scaleVout;
	    			solver.r2 = new Double(editR2.getText().toString())*scaleR2;
	    			if(Math.abs(solver.vin/scaleVin)>Math.abs(solver.vout/scaleVout)){
	    				toast.setText("Vout must be greather than Vin!");
	    				toast.show();
	    				valid=false;
	    			}
				    if ((Math.signum(solver.vin)==-1 && Math.signum(solver.vout)>-1) || (Math.signum(solver.vin)>-1 && Math.signum(solver.vout)==-1)){
				    	    	toast.setText("Vout must have the same sign as Vin !");
			    				toast.show();
			    				valid=false;}
				    if(valid){
				    	if(solver.vout>=solver.vMax){solver.vout=solver.vMax;clipped=true;}
				    	if(solver.vout<=solver.vMin){solver.vout=solver.vMin;clipped=true;}
				    	if(clipped)
				    		editVout.setTextColor(Color.RED);
				    	else
				    		editVout.setTextColor(Color.BLACK);
				    	// R2 is the known resistor here, so it is rounded and written back before
				    	// solving for R1.
				    	if(eSeries>0){
			    			standardResistor.findNearest(solver.r2,eSeries);
			    			solver.r2=standardResistor.nearest;
			    			if( (solver.r2/scaleR2)<10000&&(solver.r2/scaleR2)>0.0001||(solver.r2/scaleR2)==0)
			    				editR2.setText(df.format(solver.r2/scaleR2).replace(",","."));
				    		else
				    			editR2.setText(df3.format(solver.r2/scaleR2).replace(",","."));}
				    	if(!solver.solveForR1()){
				    		toast.setText("No solution!");
				    		toast.show();
				    	}
			    		// Rounding R1 changes the stage, so the solver is asked for Vout again;
			    		// that value is written without a second clamp.
			    		if(eSeries>0){
			    			standardResistor.findNearest(solver.r1,eSeries);
			    			solver.r1=standardResistor.nearest;
			    			if(!solver.solveForVout()){
			    				toast.setText("No solution!");
			    				toast.show();
			    			}
				    	}
				    	// As in the R2 branch, Vout is written with df only.
				    	editVout.setText(df.format(solver.vout/scaleVout).replace(",","."));
				    	if( (solver.r1/scaleR1)<10000&&(solver.r1/scaleR1)>0.0001||(solver.r1/scaleR1)==0)
				    		editR1.setText(df.format(solver.r1/scaleR1).replace(",","."));
				    	else
				    		editR1.setText(df3.format(solver.r1/scaleR1).replace(",","."));
				    	if( (solver.ratio)<10000&&(solver.ratio)>0.0001||(solver.ratio)==0)
				    		editGain.setText(df.format(solver.ratio).replace(",","."));
				    	else
				    		editGain.setText(df3.format(solver.ratio).replace(",","."));
				    }
	    		}
	    	}
	    	// Vin mode: the rails, R1, Vout and R2 are inputs. This branch has no magnitude or
	    	// sign checks, and valid only matters through the rail check above.
	    	if (radioVin.isChecked()){
	    		if(editVccPos.getText().length()==0 || editVccPos.getText().equals(" ") || editVccNeg.getText().length()==0 || editVccNeg.getText().equals(" ") || editR1.getText().length()==0 || editR1.getText().equals(" ") || editVout.getText().length()==0 || editVout.getText().equals(" ") || editR2.getText().length()==0 || editR2.getText().equals(" ")){ 
	    			toast.setText(fillInMessage);
	    			toast.show();
	    		}
	    		else{
	    			solver.vMin = new Double(editVccNeg.getText().toString());
	    			solver.vMax=new Double(editVccPos.getText().toString());
	    			solver.r1 = new Double(editR1.getText().toString())*scaleR1;
	    			solver.vout = new Double(editVout.getText().toString())*scaleVout;
	    			solver.r2 = new Double(editR2.getText().toString())*scaleR2;
	    			// Vout is clamped before solving, so when the typed Vout reaches a rail, Vin
	    			// is derived from the rail value. For example, with rails -15 and 15 and a
	    			// Vout of 20, Vin is solved for 15.
	    			if(solver.vout>=solver.vMax){solver.vout=solver.vMax;clipped=true;}
			    	if(solver.vout<=solver.vMin){solver.vout=solver.vMin;clipped=true;}
			    	if(clipped)
			    		editVout.setTextColor(Color.RED);
			    	else
			    		editVout.setTextColor(Color.BLACK);
			    	// Both resistors are rounded and written back before solveForVin, so Vin
			    	// matches the fitted parts.
			    	if(eSeries>0){
		    			standardResistor.findNearest(solver.r1,eSeries);
		    			solver.r1=standardResistor.nearest;
		    			if( (solver.r1/scaleR1)<10000&&(solver.r1/scaleR1)>0.0001||(solver.r1/scaleR1)==0)
		    				editR1.setText(df.format(solver.r1/scaleR1).replace(",","."));
			    		else
			    			editR1.setText(df3.format(solver.r1/scaleR1).replace(",","."));
		    			standardResistor.findNearest(solver.r2,eSeries);
		    			solver.r2=standardResistor.nearest;
		    			if( (solver.r2/scaleR2)<10000&&(solver.r2/scaleR2)>0.0001||(solver.r2/scaleR2)==0)
		    				editR2.setText(df.format(solver.r2/scaleR2).replace(",","."));
			    		else
			    			editR2.setText(df3.format(solver.r2/scaleR2).replace(",","."));}
	    			if(!solver.solveForVin()){
			    		toast.setText("No solution!");
			    		toast.show();
			    	}
			    	// Writing Vout back shows the clamped value when the typed one reached a rail.
			    	editVout.setText(df.format(solver.vout/scaleVout).replace(",","."));
			    	// Vin is tested by absolute value, so a negative Vin such as -0.5 still uses
			    	// df.
			    	if( Math.abs(solver.vin/scaleVin)<10000&&Math.abs(solver.vin/scaleVin)>0.0001||Math.abs(solver.vin/scaleVin)==0)
			    		editVin.setText(df.format(solver.vin/scaleVin).replace(",","."));
			    	else
			    		editVin.setText(df3.format(solver.vin/scaleVin).replace(",","."));
			    	if( (solver.ratio)<10000&&(solver.ratio)>0.0001||(solver.ratio)==0)
			    		editGain.setText(df.format(solver.ratio).replace(",","."));
			    	else
			    		editGain.setText(df3.format(solver.ratio).replace(",","."));
			    	}
	    	}
	    	// Vout mode: the rails, R1, Vin and R2 are inputs. Resistors are rounded first, then
	    	// Vout is solved and only afterwards clamped, so here the clip flag reflects the
	    	// computed output.
	    	if (radioVout.isChecked()){
	    		if(editVccPos.getText().length()==0 || editVccPos.getText().equals(" ") || editVccNeg.getText().length()==0 || editVccNeg.getText().equals(" ") || editR1.getText().length()==0 || editR1.getText().equals(" ") || editVin.getText().length()==0 || editVin.getText().equals(" ") || editR2.getText().length()==0 || editR2.getText().equals(" ")){ 
	    			toast.setText(fillInMessage);
	    			toast.show();
	    		}
	    		else{
	    			solver.vMin = new Double(editVccNeg.getText().toString());
	    			solver.vMax= new Double(editVccPos.getText().toString());
	    			solver.r1 = new Double(editR1.getText().toString())*scaleR1;
	    			solver.vin = new Double(editVin.getText().toString())*scaleVin;
	    			solver.r2= new Double(editR2.getText().toString())*scaleR2;
	    			if(eSeries>0){
		    			standardResistor.findNearest(solver.r1,eSeries);
		    			solver.r1=standardResistor.nearest;
		    			if( (solver.r1/scaleR1)<10000&&(solver.r1/scaleR1)>0.0001||(solver.r1/scaleR1)==0)
		    				editR1.setText(df.format(solver.r1/scaleR1).replace(",","."));
			    		else
			    			editR1.setText(df3.format(solver.r1/scaleR1).replace(",","."));
		    			standardResistor.findNearest(solver.r2,eSeries);
		    			solver.r2=standardResistor.nearest;
		    			if( (solver.r2/scaleR2)<10000&&(solver.r2/scaleR2)>0.0001||(solver.r2/scaleR2)==0)
		    				editR2.setText(df.format(solver.r2/scaleR2).replace(",","."));
			    		else
			    			editR2.setText(df3.format(solver.r2/scaleR2).replace(",","."));}
	    			if(!solver.solveForVout()){
			    		toast.setText("No solution!");
			    		toast.show();
			    	}
	    			if(solver.vout>=solver.vMax){solver.vout=solver.vMax;clipped=true;}
			    	if(solver.vout<=solver.vMin){solver.vout=solver.vMin;clipped=true;}
			    	if(clipped)
			    		editVout.setTextColor(Color.RED);
			    	else
			    		editVout.setTextColor(Color.BLACK);
			    	// Unlike the other modes, Vout goes through the same df/df3 switch as the
			    	// other outputs.
			    	if( Math.abs(solver.vout/scaleVout)<10000&&Math.abs(solver.vout/scaleVout)>0.0001||Math.abs(solver.vout/scaleVout)==0)
			    		editVout.setText(df.format(solver.vout/scaleVout).replace(",","."));
			    	else
			    		editVout.setText(df3.format(solver.vout/scaleVout).replace(",","."));
			    	if( (solver.ratio)<10000&&(solver.ratio)>0.0001||(solver.ratio)==0)
			    		editGain.setText(df.format(solver.ratio).replace(",","."));
			    	else
			    		editGain.setText(df3.format(solver.ratio).replace(",","."));
			    	}
	    	}
	    }
		} catch (NumberFormatException e) {
			toast.setText("Invalid number!");
			toast.show();
		}
	}
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.opamp_non_inv);
        // The action bar's Up arrow is enabled only from API 14 onward; onOptionsItemSelected
        // turns a tap on it into finish().
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        	getActionBar().setDisplayHomeAsUpEnabled(true);
        defaultFileName=getResources().getString(R.string.DEFAULT_FILE_NAME);
    	prefFileName=getResources().getString(R.string.PREF_FILE_NAME);
    	
    	fillInMessage=getResources().getString(R.string.FILL_IN_TEXT);
    	
        editR1 = (EditText)findViewById(R.id.opamp_noninv_R1);
        editR2 = (EditText)findViewById(R.id.opamp_noninv_R2);
        editVccPos = (EditText)findViewById(R.id.opamp_noninv_Vcc_p);
    	editVccNeg = (EditText)findViewById(R.id.opamp_noninv_Vcc_n);
    	editVin = (EditText)findViewById(R.id.opamp_noninv_Vin);
    	editVout = (EditText)findViewById(R.id.opamp_noninv_Vout);
    	editGain = (EditText)findViewById(R.id.opamp_noninv_gain);
    	// When the global_var application object's legacy check returns true, the four voltage
    	// fields get Configuration.KEYBOARD_12KEY as raw input type. The resistor fields keep the
    	// layout's setting.
    	if (((global_var) this.getApplication()).isAmazonLegacy()) {
    		editVccPos.setRawInputType(Configuration.KEYBOARD_12KEY);
    		editVccNeg.setRawInputType(Configuration.KEYBOARD_12KEY);
    		editVin.setRawInputType(Configuration.KEYBOARD_12KEY);
    		editVout.setRawInputType(Configuration.KEYBOARD_12KEY);
    	}
    	
		// Single- and double-underscore ids give the two labels per quantity that the hint and
		// colour blocks update together.
		labelR1 = (TextView)findViewById(R.id._opamp_noninv_R1);
		labelR2 = (TextView)findViewById(R.id._opamp_noninv_R2);
		labelR1Alt = (TextView)findViewById(R.id.__opamp_noninv_R1);
		labelR2Alt = (TextView)findViewById(R.id.__opamp_noninv_R2);
		labelVin = (TextView)findViewById(R.id._opamp_noninv_Vin);
		labelVinAlt = (TextView)findViewById(R.id.__opamp_noninv_Vin);
		labelVout=(TextView)findViewById(R.id._opamp_noninv_Vout);
		labelVoutAlt = (TextView)findViewById(R.id.__opamp_noninv_Vout);
    	
	    spinnerR1=(Spinner)findViewById(R.id.opamp_noninv_spinner_R1);
	    spinnerR2=(Spinner)findViewById(R.id.opamp_noninv_spinner_R2);
	    spinnerVin=(Spinner)findViewById(R.id.opamp_noninv_spinner_Vin);
	    spinnerVout=(Spinner)findViewById(R.id.opamp_noninv_spinner_Vout);
	    spinnerESeries=(Spinner)findViewById(R.id.opamp_noninv_spinner_Eserie);
	    
	    // Each spinner gets its own adapter built from the same string array that calculate
	    // searches, so the selected label is matched against its own source list.
	    ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.unit_ohm, R.layout.spinnerlayout);
	    adapter.setDropDownViewResource(R.layout.spinner_item);
	    spinnerR1.setAdapter(adapter);
	    // These first selections are placeholders; the preference reads further down replace them.
	    spinnerR1.setSelection(2);
	    adapter = ArrayAdapter.createFromResource(this, R.array.unit_ohm, R.layout.spinnerlayout);
	    adapter.setDropDownViewResource(R.layout.spinner_item);
	    spinnerR2.setAdapter(adapter);
	    spinnerR2.setSelection(2);
	    adapter = ArrayAdapter.createFromResource(this, R.array.E_series, R.layout.spinnerlayout);
	    adapter.setDropDownViewResource(R.layout.spinner_item);
	    spinnerESeries.setAdapter(adapter);
	    spinnerESeries.setSelection(1);
	    adapter = ArrayAdapter.createFromResource(this, R.array.unit_U2, R.layout.spinnerlayout);
	    adapter.setDropDownViewResource(R.layout.spinner_item);
	    spinnerVin.setAdapter(adapter);
	    spinnerVin.setSelection(1);
	    adapter = ArrayAdapter.createFromResource(this, R.array.unit_U2, R.layout.spinnerlayout);
	    adapter.setDropDownViewResource(R.layout.spinner_item);
	    spinnerVout.setAdapter(adapter);
	    spinnerVout.setSelection(1);
    	
	    radioR1=(RadioButton)findViewById(R.id.radio_opamp_noninv_R1);
    	radioR2=(RadioButton)findViewById(R.id.radio_opamp_noninv_R2);
    	radioVin=(RadioButton)findViewById(R.id.radio_opamp_noninv_Vin);
    	radioVout=(RadioButton)findViewById(R.id.radio_opamp_noninv_Vout);
    	
    	// Hints and colours are applied here from the layout's initial check state, before saved
    	// state is loaded. The same blocks run again after the preferences are read.
    	if(radioR1.isChecked()){
    		editR1.setHint("");
    		editR2.setHint("Input");
    		editVin.setHint("Input");
        	editVout.setHint("Input");
    		
    		labelR1.setTextColor(Color.BLACK);
    		labelR2.setTextColor(Color.BLUE);
    		labelR1Alt.setTextColor(Color.BLACK);
    		labelR2Alt.setTextColor(Color.BLUE);
    		labelVin.setTextColor(Color.BLUE);
    		labelVout.setTextColor(Color.BLUE);
    		labelVinAlt.setTextColor(Color.BLUE);
    		labelVoutAlt.setTextColor(Color.BLUE);
    	}
       	// Each radio gets its own listener class, constructed with this activity.
       	radioR1.setOnClickListener(new OpampNoninvPresetOne(this));
    	if(radioR2.isChecked()){
    		editR2.setHint("");
    		editR1.setHint("Input");
    		editVin.setHint("Input");
        	editVout.setHint("Input");
        	
        	labelR2.setTextColor(Color.BLACK);
    		labelR1.setTextColor(Color.BLUE);
    		labelR2Alt.setTextColor(Color.BLACK);
    		labelR1Alt.setTextColor(Color.BLUE);
    		labelVin.setTextColor(Color.BLUE);
    		labelVout.setTextColor(Color.BLUE);
    		labelVinAlt.setTextColor(Color.BLUE);
    		labelVoutAlt.setTextColor(Color.BLUE);
    	}
       	radioR2.setOnClickListener(new OpampNoninvPresetTwo(this));
    	if(radioVin.isChecked()){
    		editR2.setHint("Input");
    		editR1.setHint("Input");
    		editVin.setHint("");
        	editVout.setHint("Input");
    		
        	labelR2.setTextColor(Color.BLUE);
    		labelR1.setTextColor(Color.BLUE);
    		labelR2Alt.setTextColor(Color.BLUE);
    		labelR1Alt.setTextColor(Color.BLUE);
    		labelVin.setTextColor(Color.BLACK);
    		labelVout.setTextColor(Color.BLUE);
    		labelVinAlt.setTextColor(Color.BLACK);
    		labelVoutAlt.setTextColor(Color.BLUE);		
    	}
       	radioVin.setOnClickListener(new OpampNoninvPresetThree(this));
    	if(radioVout.isChecked()){
    		editR2.setHint("Input");
    		editR1.setHint("Input");
    		editVin.setHint("Input");
        	editVout.setHint("");
        	
        	labelR2.setTextColor(Color.BLUE);
    		labelR1.setTextColor(Color.BLUE);
    		labelR2Alt.setTextColor(Color.BLUE);
    		labelR1Alt.setTextColor(Color.BLUE);
    		labelVin.setTextColor(Color.BLUE);
    		labelVout.setTextColor(Color.BLACK);
    		labelVinAlt.setTextColor(Color.BLUE);
    		labelVoutAlt.setTextColor(Color.BLACK);
    	}
       	radioVout.setOnClickListener(new OpampNoninvPresetFour(this));
    	
    	// The clear and calculate buttons likewise get listener classes that hold this activity;
    	// onCreate itself never runs calculate.
    	Button buttonClear = (Button) findViewById(R.id.button_clear);
    	buttonClear.setOnClickListener(new OpampNoninvClearClickListener(this));
    	
    	
    	Button buttonCalculate = (Button) findViewById(R.id.button_opamp_noninv);
    	buttonCalculate.setOnClickListener(new OpampNoninvHideKeyboardListener(this));
     	
    	// These texts and the Vout check below are overwritten by the preference reads that
    	// follow. editR2 starts empty but receives defaultR2 when no saved value exists.
    	editR1.setText(defaultR1);
    	editR2.setText("");
    	editVccPos.setText(defaultVccPos);
    	editVccNeg.setText(defaultVccNeg);
    	editVout.setText(defaultVout);
    	editVin.setText(defaultVin);
    	
    	radioVout.setChecked(true);

		// Mode 0 opens the file privately, and each key falls back to its default. A first launch
		// therefore shows R1 10, R2 5, rails -15 and 15, Vin 1, Vout 3, Vout mode checked and
		// E-series position 2.
		SharedPreferences settings = getSharedPreferences(prefFileName, 0);
		editR1.setText(settings.getString("opamp_noninv_R1",defaultR1));
		editR2.setText(settings.getString("opamp_noninv_R2",defaultR2));
		editVccPos.setText(settings.getString("opamp_noninv_Vcc_p",defaultVccPos));
		editVccNeg.setText(settings.getString("opamp_noninv_Vcc_n",defaultVccNeg));
		editVin.setText(settings.getString("opamp_noninv_Vin",defaultVin));
		editVout.setText(settings.getString("opamp_noninv_Vout",defaultVout));
		editGain.setText(settings.getString("opamp_noninv_gain", ""));
		spinnerR1.setSelection(settings.getInt("opamp_noninv_spinner_R1",2));
	    spinnerR2.setSelection(settings.getInt("opamp_noninv_spinner_R2", 2));
	    spinnerVin.setSelection(settings.getInt("opamp_noninv_spinner_Vin", 1));
	    spinnerVout.setSelection(settings.getInt("opamp_noninv_spinner_Vout", 1));
	    spinnerESeries.setSelection(settings.getInt("opamp_noninv_spinner_Eserie", 2));
	    // Restores the four check states in order; with no saved values, only Vout is set to
	    // checked.
	    radioR1.setChecked(settings.getBoolean("radio_opamp_noninv_R1",false));
	    radioR2.setChecked(settings.getBoolean("radio_opamp_noninv_R2",false));
	    radioVin.setChecked(settings.getBoolean("radio_opamp_noninv_Vin",false));
	    radioVout.setChecked(settings.getBoolean("radio_opamp_noninv_Vout",true));
    	
	    // Second pass of the hint and colour scheme, now matching the restored mode: the unknown's
	    // field loses its Input hint and its labels turn black.
	    if(radioR1.isChecked()){
    		editR1.setHint("");
    		editR2.setHint("Input");
    		editVin.setHint("Input");
        	editVout.setHint("Input");
    		
    		labelR1.setTextColor(Color.BLACK);
    		labelR2.setTextColor(Color.BLUE);
    		labelR1Alt.setTextColor(Color.BLACK);
    		labelR2Alt.setTextColor(Color.BLUE);
    		labelVin.setTextColor(Color.BLUE);
    		labelVout.setTextColor(Color.BLUE);
    		labelVinAlt.setTextColor(Color.BLUE);
    		labelVoutAlt.setTextColor(Color.BLUE);
    	}
    	if(radioR2.isChecked()){
    		editR2.setHint("");
    		editR1.setHint("Input");
    		editVin.setHint("Input");
        	editVout.setHint("Input");
        	
        	labelR2.setTextColor(Color.BLACK);
    		labelR1.setTextColor(Color.BLUE);
    		labelR2Alt.setTextColor(Color.BLACK);
    		labelR1Alt.setTextColor(Color.BLUE);
    		labelVin.setTextColor(Color.BLUE);
    		labelVout.setTextColor(Color.BLUE);
    		labelVinAlt.setTextColor(Color.BLUE);
    		labelVoutAlt.setTextColor(Color.BLUE);
    	}
    	if(radioVin.isChecked()){
    		editR2.setHint("Input");
    		editR1.setHint("Input");
    		editVin.setHint("");
        	editVout.setHint("Input");
    		
    		labelR2.setTextColor(Color.BLUE);
    		labelR1.setTextColor(Color.BLUE);
    		labelR2Alt.setTextColor(Color.BLUE);
    		labelR1Alt.setTextColor(Color.BLUE);
    		labelVin.setTextColor(Color.BLACK);
    		labelVout.setTextColor(Color.BLUE);
    		labelVinAlt.setTextColor(Color.BLACK);
    		labelVoutAlt.setTextColor(Color.BLUE);
    	}
    	if(radioVout.isChecked()){
    		editR2.setHint("Input");
    		editR1.setHint("Input");
    		editVin.setHint("Input");
        	editVout.setHint("");
        	
        	labelR2.setTextColor(Color.BLUE);
    		labelR1.setTextColor(Color.BLUE);
    		labelR2Alt.setTextColor(Color.BLUE);
    		labelR1Alt.setTextColor(Color.BLUE);
    		labelVin.setTextColor(Color.BLACK);
    		labelVin.setTextColor(Color.BLUE);
    		labelVout.setTextColor(Color.BLACK);
    		labelVinAlt.setTextColor(Color.BLUE);
    		labelVoutAlt.setTextColor(Color.BLACK);
    	}

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu){
    	super.onCreateOptionsMenu(menu);
    	MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.clear_help_default_menu, menu);
        // Return true to display menu
    	return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
    	switch (item.getItemId()) {
    	case android.R.id.home:
    	finish();
    	break;
    	// Opens the opamp_noninv_help activity on top of this one.
    	case R.id.help:
        Intent startHelpView = new Intent(this, opamp_noninv_help.class);
        startActivity(startHelpView);
    	break;
        // Writes the current screen state under defaultFileName, using the same keys onPause uses
        // for prefFileName, including gain text and spinner positions. commit writes synchronously
        // before returning.
        case R.id.Save_Default:
        	//Save Default
    		SharedPreferences.Editor editor = getSharedPreferences(defaultFileName,0).edit();
    		editor.putString("opamp_noninv_R1", editR1.getText().toString());
    		editor.putString("opamp_noninv_R2", editR2.getText().toString());
    		editor.putString("opamp_noninv_Vcc_p", editVccPos.getText().toString());
    		editor.putString("opamp_noninv_Vcc_n", editVccNeg.getText().toString());
    		editor.putString("opamp_noninv_Vin", editVin.getText().toString());
    		editor.putString("opamp_noninv_Vout", editVout.getText().toString());
    		editor.putString("opamp_noninv_gain", editGain.getText().toString());
    		editor.putInt("opamp_noninv_spinner_R1", spinnerR1.getSelectedItemPosition());
    		editor.putInt("opamp_noninv_spinner_R2", spinnerR2.getSelectedItemPosition());
    		editor.putInt("opamp_noninv_spinner_Vin", spinnerVin.getSelectedItemPosition());
    		editor.putInt("opamp_noninv_spinner_Vout", spinnerVout.getSelectedItemPosition());
    		editor.putInt("opamp_noninv_spinner_Eserie", spinnerESeries.getSelectedItemPosition());
    		editor.putBoolean("radio_opamp_noninv_R1", radioR1.isChecked());
    		editor.putBoolean("radio_opamp_noninv_R2", radioR2.isChecked());
    		editor.putBoolean("radio_opamp_noninv_Vin", radioVin.isChecked());
    		editor.putBoolean("radio_opamp_noninv_Vout", radioVout.isChecked());
    		editor.commit();
        break;
        
        // Reloads what Save_Default stored, or the built-in defaults when nothing was saved, then
        // redoes the hint and colour scheme for the restored mode. No calculation runs, so
        // editGain shows the saved gain text rather than a fresh result.
        case R.id.Reset_Default:
        	//Reset Default
        	SharedPreferences settings = getSharedPreferences(defaultFileName, 0);
    		editR1.setText(settings.getString("opamp_noninv_R1",defaultR1));
    		editR2.setText(settings.getString("opamp_noninv_R2",defaultR2));
    		editVccPos.setText(settings.getString("opamp_noninv_Vcc_p",defaultVccPos));
    		editVccNeg.setText(settings.getString("opamp_noninv_Vcc_n",defaultVccNeg));
    		editVin.setText(settings.getString("opamp_noninv_Vin",defaultVin));
    		editVout.setText(settings.getString("opamp_noninv_Vout",defaultVout));
    		editGain.setText(settings.getString("opamp_noninv_gain", ""));
    		spinnerR1.setSelection(settings.getInt("opamp_noninv_spinner_R1",2));
    	    spinnerR2.setSelection(settings.getInt("opamp_noninv_spinner_R2", 2));
    	    spinnerVin.setSelection(settings.getInt("opamp_noninv_spinner_Vin", 1));
    	    spinnerVout.setSelection(settings.getInt("opamp_noninv_spinner_Vout", 1));
    	    spinnerESeries.setSelection(settings.getInt("opamp_noninv_spinner_Eserie", 2));
    	    radioR1.setChecked(settings.getBoolean("radio_opamp_noninv_R1",false));
    	    radioR2.setChecked(settings.getBoolean("radio_opamp_noninv_R2",false));
    	    radioVin.setChecked(settings.getBoolean("radio_opamp_noninv_Vin",false));
    	    radioVout.setChecked(settings.getBoolean("radio_opamp_noninv_Vout",true));
    	    
    	    if(radioR1.isChecked()){
        		editR1.setHint("");
        		editR2.setHint("Input");
        		editVin.setHint("Input");
            	editVout.setHint("Input");
        		
        		labelR1.setTextColor(Color.BLACK);
        		labelR2.setTextColor(Color.BLUE);
        		labelR1Alt.setTextColor(Color.BLACK);
        		labelR2Alt.setTextColor(Color.BLUE);
        		labelVin.setTextColor(Color.BLUE);
        		labelVout.setTextColor(Color.BLUE);
        		labelVinAlt.setTextColor(Color.BLUE);
        		labelVoutAlt.setTextColor(Color.BLUE);
        	}
        	if(radioR2.isChecked()){
        		editR2.setHint("");
        		editR1.setHint("Input");
        		editVin.setHint("Input");
            	editVout.setHint("Input");
            	
            	labelR2.setTextColor(Color.BLACK);
        		labelR1.setTextColor(Color.BLUE);
        		labelR2Alt.setTextColor(Color.BLACK);
        		labelR1Alt.setTextColor(Color.BLUE);
        		labelVin.setTextColor(Color.BLUE);
        		labelVout.setTextColor(Color.BLUE);
        		labelVinAlt.setTextColor(Color.BLUE);
        		labelVoutAlt.setTextColor(Color.BLUE);
        	}
        	if(radioVin.isChecked()){
        		editR2.setHint("Input");
        		editR1.setHint("Input");
        		editVin.setHint("");
            	editVout.setHint("Input");
        		
        		labelR2.setTextColor(Color.BLUE);
        		labelR1.setTextColor(Color.BLUE);
        		labelR2Alt.setTextColor(Color.BLUE);
        		labelR1Alt.setTextColor(Color.BLUE);
        		labelVin.setTextColor(Color.BLACK);
        		labelVout.setTextColor(Color.BLUE);
        		labelVinAlt.setTextColor(Color.BLACK);
        		labelVoutAlt.setTextColor(Color.BLUE);
        	}
        	if(radioVout.isChecked()){
        		editR2.setHint("Input");
        		editR1.setHint("Input");
        		editVin.setHint("Input");
            	editVout.setHint("");
            	
            	labelR2.setTextColor(Color.BLUE);
        		labelR1.setTextColor(Color.BLUE);
        		labelR2Alt.setTextColor(Color.BLUE);
        		labelR1Alt.setTextColor(Color.BLUE);
        		labelVin.setTextColor(Color.BLUE);
        		labelVout.setTextColor(Color.BLACK);
        		labelVinAlt.setTextColor(Color.BLUE);
        		labelVoutAlt.setTextColor(Color.BLACK);
        	}
        	break;
        
        default:
        	// If we didn't handle it, return super's implementation
        return super.onOptionsItemSelected(item);
        }
    
        
    	// We handled the menu selection
        return true;
    }
    @Override
	protected void onPause(){
			super.onPause();
			SharedPreferences.Editor editor = getSharedPreferences(prefFileName,0).edit();
			editor.putString("opamp_noninv_R1", editR1.getText().toString());
			editor.putString("opamp_noninv_R2", editR2.getText().toString());
			editor.putString("opamp_noninv_Vcc_p", editVccPos.getText().toString());
			editor.putString("opamp_noninv_Vcc_n", editVccNeg.getText().toString());
			editor.putString("opamp_noninv_Vin", editVin.getText().toString());
			editor.putString("opamp_noninv_Vout", editVout.getText().toString());
			editor.putString("opamp_noninv_gain", editGain.getText().toString());
			editor.putInt("opamp_noninv_spinner_R1", spinnerR1.getSelectedItemPosition());
			editor.putInt("opamp_noninv_spinner_R2", spinnerR2.getSelectedItemPosition());
			editor.putInt("opamp_noninv_spinner_Vin", spinnerVin.getSelectedItemPosition());
			editor.putInt("opamp_noninv_spinner_Vout", spinnerVout.getSelectedItemPosition());
			editor.putInt("opamp_noninv_spinner_Eserie", spinnerESeries.getSelectedItemPosition());
			editor.putBoolean("radio_opamp_noninv_R1", radioR1.isChecked());
			editor.putBoolean("radio_opamp_noninv_R2", radioR2.isChecked());
			editor.putBoolean("radio_opamp_noninv_Vin", radioVin.isChecked());
			editor.putBoolean("radio_opamp_noninv_Vout", radioVout.isChecked());
			editor.commit();
	}
}
