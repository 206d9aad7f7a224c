/*
 * Runs the parallel-to-series and series-to-parallel LCR conversion screen. It builds the input
 * fields and unit spinners, then hands itself to three click listeners: two conversion buttons and
 * a clear button. It also offers updateResultScales, which chooses display units for the
 * resistance and reactance once calcResult holds a result. Each field, label and spinner position
 * is written to the prefFileName preferences in onPause and read back at the end of onCreate, so
 * the screen reopens as it was left. The options menu saves inputs as defaults under
 * defaultFileName, restores them from there, and opens the help page.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

public class lcr_parallel2series_calc extends Activity 
{	
	/**
	 * Names of the two preference files, both read from string resources in onCreate: prefFileName
	 * holds the last session's state, and defaultFileName holds what the Save Default item stored.
	 */
	public String prefFileName;
    public String defaultFileName;
    public String frequencyHint;
    
    /**
     * Unit label and multiplier picked by updateResultScales for the two results; a unit and its
     * scale always come from the same index of ohmUnits and ohmValues.
     */
    String unitResistance;
    String unitReactance;
    /**
     * Unit names from unit_ohm and numeric values from unit_ohm_d, paired by index; ohmValues
     * needs at least as many entries as ohmUnits, or the scan in updateResultScales runs past its
     * end.
     */
    String[] ohmUnits;
    String[] ohmValues;
        
    Spinner spinnerFrequency;
    Spinner spinnerCp;
    Spinner spinnerLp;
	Spinner spinnerRp;
    Spinner spinnerCs;
    Spinner spinnerLs;
	Spinner spinnerRs;
    
    /**
     * All multipliers start at 1; in this class only resistanceScale and reactanceScale are
     * reassigned, both in updateResultScales.
     */
    double frequencyScale=1;
    double resistanceScale=1;
    double reactanceScale=1;
    double capacitanceParallelScale = 1;
    double inductanceParallelScale = 1;
    double resistanceParallelScale = 1;
    double capacitanceSeriesScale = 1;
    double inductanceSeriesScale = 1;
    double resistanceSeriesScale = 1;

    /**
     * Read by updateResultScales, so it must be assigned before that method runs or the call fails
     * with a NullPointerException.
     */
    ParallelSeriesConverter calcResult;
    
    EditText frequencyInput;
    EditText capacitanceParallelInput;
    EditText inductanceParallelInput;
	EditText resistanceParallelInput;
    EditText capacitanceSeriesInput;
    EditText inductanceSeriesInput;
	EditText resistanceSeriesInput;
    /**
     * Quality, resistance and reactance have no preset value; they start empty unless onPause
     * saved something for them.
     */
    EditText qualityInput;
    EditText resistanceInput;
    EditText reactanceInput;
	      
    TextView resultResistanceLabel;
    TextView resultReactanceLabel;

    //Default variables
    String defaultFrequency = "1";
    /**
     * On a first launch the parallel fields are empty and the series fields hold 10. onCreate also
     * uses these strings as fallbacks for missing preference keys.
     */
    String defaultCapacitanceParallel= "";
    String defaultCapacitanceSeries = "10";
    String defaultInductanceParallel= "";
    String defaultInductanceSeries = "10";
	String defaultResistanceParallel= "";
	String defaultResistanceSeries= "10";

    // Picks the largest ohm unit not above each result and shows it on the result labels
    static void updateResultScales(lcr_parallel2series_calc activity)
    {
        // Both results start at index 0. A magnitude below every listed value, a zero, or NaN
        // (where every comparison is false) therefore keeps the first unit.
        activity.ohmUnits = activity.getResources().getStringArray(R.array.unit_ohm);
        activity.ohmValues = activity.getResources().getStringArray(R.array.unit_ohm_d);
        activity.unitResistance = activity.ohmUnits[0];
        activity.resistanceScale = Double.parseDouble(activity.ohmValues[0]);
        activity.unitReactance = activity.ohmUnits[0];
        activity.reactanceScale = Double.parseDouble(activity.ohmValues[0]);
        // Scans every index and keeps the last one whose value does not exceed the magnitude. With
        // values 1, 1000 and 1000000, a resistance of -4700 passes indexes 0 and 1 and ends on
        // 1000. Resistance and reactance are chosen independently in the same pass.
        for (int i = 0; i < activity.ohmUnits.length; i++)
        {
            // Math.abs gives a negative reactance the same unit as a positive one of equal size; a
            // non-numeric entry in unit_ohm_d makes parseDouble throw NumberFormatException.
            if (Math.abs(activity.calcResult.resistance) >= Double.parseDouble(activity.ohmValues[i]))
            {
                activity.unitResistance = activity.ohmUnits[i];
                activity.resistanceScale = Double.parseDouble(activity.ohmValues[i]);
            }
            if (Math.abs(activity.calcResult.reactance) >= Double.parseDouble(activity.ohmValues[i]))
            {
                activity.unitReactance = activity.ohmUnits[i];
                activity.reactanceScale = Double.parseDouble(activity.ohmValues[i]);
            }
        }
        // Only the two unit labels and the scale fields change here; no number is written into the
        // result fields.
        activity.resultResistanceLabel.setText(activity.unitResistance);
        activity.resultReactanceLabel.setText(activity.unitReactance);
    }

	/**
	 * Empties all ten text fields, results included; spinner selections and the two unit labels
	 * keep their current values.
	 */
	public final void clearInputs()
	{
      capacitanceParallelInput.setText("");
      inductanceParallelInput.setText("");
      capacitanceSeriesInput.setText("");
      inductanceSeriesInput.setText("");
      frequencyInput.setText("");
		  resistanceInput.setText("");
      qualityInput.setText("");
      reactanceInput.setText("");
      resistanceSeriesInput.setText("");
      resistanceParallelInput.setText("");
	}

    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, otherwise they return null.
        setContentView(R.layout.lcr_parallel2series);
        // The up arrow is enabled only on API 14 and later; its home item is handled in
        // onOptionsItemSelected.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH)
           	getActionBar().setDisplayHomeAsUpEnabled(true);
        defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
        prefFileName = getResources().getString(R.string.PREF_FILE_NAME);
        
        frequencyHint = "Fill in a value for the frequency";
        
        resistanceInput=(EditText) findViewById(R.id.lcr_parallel2series_R);
        reactanceInput=(EditText) findViewById(R.id.lcr_parallel2series_X);
		resistanceSeriesInput=(EditText) findViewById(R.id.lcr_parallel2series_Rs);
		resistanceParallelInput=(EditText) findViewById(R.id.lcr_parallel2series_Rp);
		capacitanceParallelInput=(EditText) findViewById(R.id.lcr_parallel2series_Cp);
        inductanceParallelInput =(EditText) findViewById(R.id.lcr_parallel2series_Lp);
        capacitanceSeriesInput =(EditText) findViewById(R.id.lcr_parallel2series_Cs);
        inductanceSeriesInput =(EditText) findViewById(R.id.lcr_parallel2series_Ls);
        frequencyInput=(EditText) findViewById(R.id.lcr_parallel2series_F);
        qualityInput=(EditText) findViewById(R.id.lcr_parallel2series_Q);
          
        resultResistanceLabel = (TextView) findViewById(R.id.lcr_parallel2series_R_);
		resultReactanceLabel = (TextView) findViewById(R.id.lcr_parallel2series_X_);
		
		spinnerFrequency  = (Spinner) findViewById(R.id.lcr_parallel2series_spinner_F);
        spinnerCp  = (Spinner) findViewById(R.id.lcr_parallel2series_spinner_Cp);
        spinnerLp = (Spinner) findViewById(R.id.lcr_parallel2series_spinner_Lp);
		spinnerRp = (Spinner) findViewById(R.id.lcr_parallel2series_spinner_Rp);
        spinnerCs = (Spinner) findViewById(R.id.lcr_parallel2series_spinner_Cs);
        spinnerLs = (Spinner) findViewById(R.id.lcr_parallel2series_spinner_Ls);
		spinnerRs = (Spinner) findViewById(R.id.lcr_parallel2series_spinner_Rs);
        
        // Each spinner gets its own adapter built from a unit array. The indexes chosen here are
        // provisional, because the preference reads at the end of onCreate select every spinner
        // again.
        ArrayAdapter<CharSequence> adapterSpinnerInput1 = ArrayAdapter.createFromResource(this, R.array.unit_cap, R.layout.spinnerlayout);
        adapterSpinnerInput1.setDropDownViewResource(R.layout.spinner_item); 
        spinnerCp.setAdapter(adapterSpinnerInput1);
        spinnerCp.setSelection(1);
        
        ArrayAdapter<CharSequence> adapterSpinnerInput3 = ArrayAdapter.createFromResource(this, R.array.unit_ind, R.layout.spinnerlayout);
        adapterSpinnerInput3.setDropDownViewResource(R.layout.spinner_item); 
        spinnerLp.setAdapter(adapterSpinnerInput3);
        spinnerLp.setSelection(2);
   	  
        ArrayAdapter<CharSequence> adapterSpinnerFrequency = ArrayAdapter.createFromResource(this, R.array.freq2, R.layout.spinnerlayout);
        adapterSpinnerFrequency.setDropDownViewResource(R.layout.spinner_item); 
        spinnerFrequency.setAdapter(adapterSpinnerFrequency);
        spinnerFrequency.setSelection(2);
   
        ArrayAdapter<CharSequence> adapterSpinnerInput2 = ArrayAdapter.createFromResource(this, R.array.unit_ohm, R.layout.spinnerlayout);
        adapterSpinnerInput2.setDropDownViewResource(R.layout.spinner_item); 
        spinnerRp.setAdapter(adapterSpinnerInput2);
        spinnerRp.setSelection(2);

        ArrayAdapter<CharSequence> adapterSpinnerInput4 = ArrayAdapter.createFromResource(this, R.array.unit_cap, R.layout.spinnerlayout);
        adapterSpinnerInput4.setDropDownViewResource(R.layout.spinner_item); 
        spinnerCs.setAdapter(adapterSpinnerInput4);
        spinnerCs.setSelection(1);

        ArrayAdapter<CharSequence> adapterSpinnerInput5 = ArrayAdapter.createFromResource(this, R.array.unit_ind, R.layout.spinnerlayout);
        adapterSpinnerInput5.setDropDownViewResource(R.layout.spinner_item); 
        spinnerLs.setAdapter(adapterSpinnerInput5);
        spinnerLs.setSelection(2);

        ArrayAdapter<CharSequence> adapterSpinnerInput6 = ArrayAdapter.createFromResource(this, R.array.unit_ohm, R.layout.spinnerlayout);
        adapterSpinnerInput6.setDropDownViewResource(R.layout.spinner_item); 
        spinnerRs.setAdapter(adapterSpinnerInput6);
        spinnerRs.setSelection(2);
        
        // Each listener is given a reference to this activity, through which it reaches the fields
        // and calcResult.
        Button toParallelButton = (Button) findViewById(R.id.button_lcr_parallel2series); 
        toParallelButton.setOnClickListener(new ParallelToSeriesClickListener(this));
        
        Button calculator = (Button ) findViewById( R.id.button_clear);
        calculator.setOnClickListener(new ParallelToSeriesClearListener(this));                      
        
        Button toSerieButton = (Button ) findViewById( R.id.button_lcr_series2parallel );
        toSerieButton.setOnClickListener(new SeriesToParallelClickListener(this));                                                
        
        // The preference reads below fall back to these same strings, so a first launch ends with
        // exactly these values.
        frequencyInput.setText(defaultFrequency);
        capacitanceParallelInput.setText(defaultCapacitanceParallel);
        inductanceParallelInput.setText(defaultInductanceParallel);
        resistanceParallelInput.setText(defaultResistanceParallel);
        capacitanceSeriesInput.setText(defaultCapacitanceSeries);
        inductanceSeriesInput.setText(defaultInductanceSeries);
				resistanceSeriesInput.setText(defaultResistanceSeries);

        // Restores the state onPause saved in prefFileName, where mode 0 is MODE_PRIVATE. Result
        // fields fall back to empty and the unit labels to the ohm sign.
        SharedPreferences settings = getSharedPreferences(prefFileName, 0);
        resistanceInput.setText(settings.getString("lcr_parallel2series_R", ""));
        frequencyInput.setText(settings.getString("lcr_parallel2series_F", defaultFrequency));
        inductanceParallelInput.setText(settings.getString("lcr_parallel2series_Lp", defaultInductanceParallel));
        capacitanceParallelInput.setText(settings.getString("lcr_parallel2series_Cp", defaultCapacitanceParallel));
        inductanceSeriesInput.setText(settings.getString("lcr_parallel2series_Ls", defaultInductanceSeries));
        capacitanceSeriesInput.setText(settings.getString("lcr_parallel2series_Cs", defaultCapacitanceSeries));
				resistanceSeriesInput.setText(settings.getString("lcr_parallel2series_Rs", defaultResistanceSeries));
        reactanceInput.setText(settings.getString("lcr_parallel2series_X", ""));
        resistanceParallelInput.setText(settings.getString("lcr_parallel2series_Rp", defaultResistanceParallel));
        qualityInput.setText(settings.getString("lcr_parallel2series_Q", ""));
        resultResistanceLabel.setText(settings.getString("lcr_parallel2series_R_", "\u2126"));
        resultReactanceLabel.setText(settings.getString("lcr_parallel2series_X_", "\u2126"));
        // With nothing saved, the spinners end at index 3 for frequency, 0 for both capacitances
        // and 1 for the rest, replacing the indexes set when the adapters were attached.
        spinnerFrequency.setSelection(settings.getInt("lcr_parallel2series_spinner_F", 3));
        spinnerCp.setSelection(settings.getInt("lcr_parallel2series_spinner_Cp", 0));
        spinnerLp.setSelection(settings.getInt("lcr_parallel2series_spinner_Lp", 1));
        spinnerRp.setSelection(settings.getInt("lcr_parallel2series_spinner_Rp", 1));
        spinnerCs.setSelection(settings.getInt("lcr_parallel2series_spinner_Cs", 0));
        spinnerLs.setSelection(settings.getInt("lcr_parallel2series_spinner_Ls", 1));
        spinnerRs.setSelection(settings.getInt("lcr_parallel2series_spinner_Rs", 1));
    }
    
    @Override
       public boolean onCreateOptionsMenu(Menu menu) {
           // Returning true makes the inflated menu visible.
           super.onCreateOptionsMenu(menu);
           MenuInflater inflater = getMenuInflater();
           inflater.inflate(R.menu.lcr_parallel2series_menu, menu);
           return true;
       }
    
     @Override
       public boolean onOptionsItemSelected(MenuItem item) {
           // Each handled item breaks out to return true; unknown ids go to the superclass.
           switch (item.getItemId()) {
               case R.id.help:
                   Intent intent = new Intent(this, lcr_parallel2series_help.class);
                   startActivity(intent);
                   break;
               // Stores the inputs, both unit labels and every spinner index under defaultFileName
               // with the same keys onPause uses. The R, X and Q fields are not saved. commit
               // writes synchronously, and its boolean result is ignored.
               case R.id.Save_Default:
                 
                 SharedPreferences settings = getSharedPreferences(defaultFileName, 0);
                 SharedPreferences.Editor editor = settings.edit();
                 editor.putString("lcr_parallel2series_F", frequencyInput.getText().toString());
                 editor.putString("lcr_parallel2series_Lp", inductanceParallelInput.getText().toString());
                 editor.putString("lcr_parallel2series_Cp", capacitanceParallelInput.getText().toString());
                 editor.putString("lcr_parallel2series_Ls", inductanceSeriesInput.getText().toString());
                 editor.putString("lcr_parallel2series_Cs", capacitanceSeriesInput.getText().toString());
                 editor.putString("lcr_parallel2series_Rs", resistanceSeriesInput.getText().toString());
                 editor.putString("lcr_parallel2series_Rp", resistanceParallelInput.getText().toString());
                 editor.putString("lcr_parallel2series_R_", resultResistanceLabel.getText().toString());
                 editor.putString("lcr_parallel2series_X_", resultReactanceLabel.getText().toString());
                 editor.putInt("lcr_parallel2series_spinner_F", spinnerFrequency.getSelectedItemPosition());
                 editor.putInt("lcr_parallel2series_spinner_Cp", spinnerCp.getSelectedItemPosition());
                 editor.putInt("lcr_parallel2series_spinner_Lp", spinnerLp.getSelectedItemPosition());
                 editor.putInt("lcr_parallel2series_spinner_Rp", spinnerRp.getSelectedItemPosition());
								 editor.putInt("lcr_parallel2series_spinner_Cs", spinnerCs.getSelectedItemPosition());
                 editor.putInt("lcr_parallel2series_spinner_Ls", spinnerLs.getSelectedItemPosition());
                 editor.putInt("lcr_parallel2series_spinner_Rs", spinnerRs.getSelectedItemPosition());
                 editor.commit();
                 break;
                 
             // Reloads the saved defaults and clears the three result fields and labels. Where
             // nothing was saved, the fallbacks differ from onCreate's: frequency 10, Lp and Cp 1,
             // Rs and Rp empty, the frequency spinner at 2 and every other spinner at 1.
             case R.id.Reset_Default:
                 settings = getSharedPreferences(defaultFileName, 0);
                 frequencyInput.setText(settings.getString("lcr_parallel2series_F", "10"));
                 inductanceParallelInput.setText(settings.getString("lcr_parallel2series_Lp", "1"));
                 capacitanceParallelInput.setText(settings.getString("lcr_parallel2series_Cp", "1"));
                 inductanceSeriesInput.setText(settings.getString("lcr_parallel2series_Ls", defaultInductanceSeries));
                 capacitanceSeriesInput.setText(settings.getString("lcr_parallel2series_Cs", defaultCapacitanceSeries));
                 resistanceSeriesInput.setText(settings.getString("lcr_parallel2series_Rs", ""));
                 resistanceParallelInput.setText(settings.getString("lcr_parallel2series_Rp", ""));
                 qualityInput.setText("");
                 resistanceInput.setText("");
                 reactanceInput.setText("");
                 resultResistanceLabel.setText("\u2126");
                 resultReactanceLabel.setText("\u2126");
                 spinnerFrequency.setSelection(settings.getInt("lcr_parallel2series_spinner_F", 2));
                 spinnerCp.setSelection(settings.getInt("lcr_parallel2series_spinner_Cp", 1));
                 spinnerLp.setSelection(settings.getInt("lcr_parallel2series_spinner_Lp", 1));
                 spinnerRp.setSelection(settings.getInt("lcr_parallel2series_spinner_Rp", 1));
                 spinnerCs.setSelection(settings.getInt("lcr_parallel2series_spinner_Cs", 1));
                 spinnerLs.setSelection(settings.getInt("lcr_parallel2series_spinner_Ls", 1));
                 spinnerRs.setSelection(settings.getInt("lcr_parallel2series_spinner_Rs", 1));
                 break;
             // The up arrow enabled in onCreate closes this screen and returns to the previous
             // one.
             case android.R.id.home:
               finish();
               break;

             default:
                 return super.onOptionsItemSelected(item);
         }
         return true;
       } 

  @Override
   protected void onPause() 
     {
     // Saves everything, results and labels included, to prefFileName on every pause; this is
     // exactly the set onCreate reads back. commit blocks until the write finishes.
     super.onPause();
     SharedPreferences settings = getSharedPreferences(prefFileName, 0);
     SharedPreferences.Editor editor = settings.edit();
     editor.putString("lcr_parallel2series_R", resistanceInput.getText().toString());
     editor.putString("lcr_parallel2series_F", frequencyInput.getText().toString());
     editor.putString("lcr_parallel2series_Lp", inductanceParallelInput.getText().toString());
     editor.putString("lcr_parallel2series_Cp", capacitanceParallelInput.getText().toString());
     editor.putString("lcr_parallel2series_Ls", inductanceSeriesInput.getText().toString());
     editor.putString("lcr_parallel2series_Cs", capacitanceSeriesInput.getText().toString());
     editor.putString("lcr_parallel2series_Rs", resistanceSeriesInput.getText().toString());
				 editor.putString("lcr_parallel2series_X", reactanceInput.getText().toString());
				 editor.putString("lcr_parallel2series_Rp", resistanceParallelInput.getText().toString());
				 editor.putString("lcr_parallel2series_Q", qualityInput.getText().toString());
     editor.putString("lcr_parallel2series_R_", resultResistanceLabel.getText().toString());
     editor.putString("lcr_parallel2series_X_", resultReactanceLabel.getText().toString());
     editor.putInt("lcr_parallel2series_spinner_F", spinnerFrequency.getSelectedItemPosition());
     editor.putInt("lcr_parallel2series_spinner_Cp", spinnerCp.getSelectedItemPosition());
     editor.putInt("lcr_parallel2series_spinner_Lp", spinnerLp.getSelectedItemPosition());
     editor.putInt("lcr_parallel2series_spinner_Rp", spinnerRp.getSelectedItemPosition());
     editor.putInt("lcr_parallel2series_spinner_Cs", spinnerCs.getSelectedItemPosition());
     editor.putInt("lcr_parallel2series_spinner_Ls", spinnerLs.getSelectedItemPosition());
						 editor.putInt("lcr_parallel2series_spinner_Rs", spinnerRs.getSelectedItemPosition());
     editor.commit();
   }      
}
