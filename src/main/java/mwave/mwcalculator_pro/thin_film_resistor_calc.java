/*
 * Runs an Android screen that solves the relation rs·l = r·w among the numbers in rsInput, lInput,
 * wInput and rInput. The checked radio button names the field to compute; the other three are
 * read, multiplied by unit scale factors, stored in a shared ResistorValues object, solved, and
 * the results are written back into the same fields. A trim option, toggled from the options menu
 * and held in trimOn, has its own counterpart, calculateTrim. That method uses a tolerance
 * percentage to link rInput with rtrimInput and to derive a second width for wtrimInput.
 * updateMode shows or hides the trim widgets and recolours labels so that black marks the computed
 * field and blue the fields that are read. Field texts, spinner positions, radio states, trimOn
 * and psValid are read from one preferences file in onCreate and written back in onPause, while a
 * second file keeps user defaults through the Save_Default and Reset_Default menu items.
 */
package mwave.mwcalculator_pro;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;

/**
 * Keeps every widget reference, the unit scale factors and the mode flags as fields, so the
 * lifecycle methods, the menu handlers, updateMode and both calculation methods read and write the
 * same state; the listener objects are built with this activity as their argument.
 */
public class thin_film_resistor_calc extends Activity
{
    /**
     * Formats for numeric results: plainFormat is used when a result is exactly zero or its value
     * lies strictly between 0.0001 and 10000, expFormat in every other case, including any
     * negative result.
     */
    DecimalFormat plainFormat;
    DecimalFormat expFormat;
    /**
     * Shared ResistorValues object: calculate and calculateTrim store scaled inputs in its fields,
     * call computeDerived or computeTrim on it, then read its fields back for display, so it has
     * to be assigned before either method runs.
     */
    ResistorValues values;

    /**
     * Names of two SharedPreferences files, read from string resources in onCreate: prefFileName
     * carries the screen state from onPause to the next onCreate, defaultFileName holds what
     * Save_Default writes and Reset_Default reads back.
     */
    public String prefFileName, defaultFileName;
    /**
     * Message from string resources, shown in the toast when a field the checked mode needs has no
     * text.
     */
    public String fillInText;
    /**
     * Both calculation methods call setText and show on this toast for every warning, so it must
     * hold a Toast before calculate or calculateTrim is used.
     */
    Toast toast;

    /**
     * Captured in onCreateOptionsMenu so that onPrepareOptionsMenu can set its check mark from
     * trimOn; it is null until the menu has been created.
     */
    private MenuItem trimItem;

    /**
     * Number fields; each one acts as an input or an output depending on the checked radio button,
     * and results are written into the same EditText the user types into.
     */
    EditText rsInput, psInput, lInput, wInput, rInput, rtrimInput;
    private EditText imaxInput, pmaxInput, wtrimInput, tolInput;
    /**
     * Labels whose text colour onCreate and updateMode switch: blue beside a field that is read,
     * black beside the field that is computed.
     */
    TextView rsLabel, lLabel, wLabel, rLabel, rtrimLabel, rtrimLabel2;
    private TextView imaxLabel, pmaxLabel;
    private TextView tolLabel, tolNote;
    /**
     * Note views; their text is saved and restored along with the number fields, and updateMode
     * makes them visible only while trim is on.
     */
    TextView rNote, wtrimNote;
    private TextView wtrimLabel, wtrimLabel2;
    /**
     * Unit selectors filled from string-array resources in onCreate; only their selected positions
     * are saved and restored by this class.
     */
    Spinner psSpinner, lSpinner, wSpinner, imaxSpinner, pmaxSpinner, rSpinner, rtrimSpinner;
    /**
     * Mode selectors: the checked one names the quantity to compute. Each calculation method runs
     * the branch of every checked button it has a branch for.
     */
    RadioButton radioL, radioRs, radioR, radioRtrim, radioW;
    /**
     * Conversion factors between the units shown and the numbers stored in values: each input is
     * multiplied by its field's scale before it is stored, and each result is divided by the same
     * scale before it is shown.
     */
    double wScale =1;
    /**
     * psScale is applied only to psInput on the way in; rsInput has no scale and is read and shown
     * as the number itself.
     */
    double pmaxScale =1, psScale =1,lScale=0,imaxScale=0,rScale=0,rtrimScale=0;
    /**
     * psValid is false when psInput was empty at the last calculation; branches that test it then
     * show "--" for pmax and imax, and it is saved under the key calc_I_Pmax. tolValid turns false
     * for a tolerance of 100 or more and stays false until a calculation reads a tolerance below
     * 100.
     */
    private boolean psValid=true, tolValid=true;
    /**
     * True while trim mode is on; flipped by the Trim menu item, restored in onCreate and
     * Reset_Default, saved under the key TRIM, and passed to updateMode.
     */
    boolean trimOn=false;

    /**
     * Texts put into the fields before saved state is read, and the fallback values when a
     * preference key is missing; defW serves only as such a fallback, because wInput starts empty.
     */
    public String defPs="1800", defRs="100", defL="100", defW="100", defR="100", defTol="20";

    /** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
    {
        // Order matters here: the layout must be set before any findViewById, views must be found
        // before adapters, hints and listeners are attached, and the defaults must be written
        // before the saved state overrides them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thin_film_resistor);
		
        // Shows the Up arrow only from API 14 on; pressing it reaches onOptionsItemSelected as
        // android.R.id.home, which finishes the activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		{
            ActionBar action=this.getActionBar();
            action.setDisplayHomeAsUpEnabled(true);
		}
		
        // Preference file names and the fill-in message are read once here; onPause, the menu
        // handlers and the calculation methods rely on these fields being set.
        defaultFileName=this.getResources().getString(R.string.DEFAULT_FILE_NAME);
        prefFileName=this.getResources().getString(R.string.PREF_FILE_NAME);
        fillInText=this.getResources().getString(R.string.FILL_IN_TEXT);
        // Every id must exist in R.layout.thin_film_resistor; a view that is not found leaves its
        // field null, and the first call on it throws NullPointerException.
        rsInput= findViewById(R.id.thin_film_resistor_Rs);
        psInput= findViewById(R.id.thin_film_resistor_Ps);
        lInput= findViewById(R.id.thin_film_resistor_L);
        wInput= findViewById(R.id.thin_film_resistor_W);
        imaxInput= findViewById(R.id.thin_film_resistor_Imax);
        pmaxInput= findViewById(R.id.thin_film_resistor_Pmax);
        rInput= findViewById(R.id.thin_film_resistor_R);
        rtrimInput= findViewById(R.id.thin_film_resistor_Rtrim);
        wtrimInput= findViewById(R.id.thin_film_resistor_Wtrim);
        tolInput= findViewById(R.id.thin_film_resistor_S_tol);
        rsLabel= findViewById(R.id._thin_film_resistor_Rs);
        lLabel= findViewById(R.id._thin_film_resistor_L);
        wLabel= findViewById(R.id._thin_film_resistor_W);
        imaxLabel= findViewById(R.id._thin_film_resistor_Imax);
        pmaxLabel= findViewById(R.id._thin_film_resistor_Pmax);
        rLabel= findViewById(R.id._thin_film_resistor_R);
        rtrimLabel= findViewById(R.id._thin_film_resistor_Rtrim);
        rtrimLabel2= findViewById(R.id.__thin_film_resistor_Rtrim);

        tolLabel= findViewById(R.id._thin_film_resistor_S_tol);
        tolNote= findViewById(R.id.thin_film_resistor_S_tol_);
        wtrimLabel= findViewById(R.id._thin_film_resistor_Wtrim);
        wtrimLabel2= findViewById(R.id.__thin_film_resistor_Wtrim);
        wtrimNote= findViewById(R.id.thin_film_resistor_Wtrim_);
        rNote= findViewById(R.id.thin_film_resistor_R_);
        psSpinner= findViewById(R.id.thin_film_resistor_spinner_Ps);
        lSpinner= findViewById(R.id.thin_film_resistor_spinner_L);
        wSpinner= findViewById(R.id.thin_film_resistor_spinner_W);
        imaxSpinner= findViewById(R.id.thin_film_resistor_spinner_Imax);
        pmaxSpinner= findViewById(R.id.thin_film_resistor_spinner_Pmax);
        rSpinner= findViewById(R.id.thin_film_resistor_spinner_R);
        rtrimSpinner= findViewById(R.id.thin_film_resistor_spinner_Rtrim);
        radioL= findViewById(R.id.thin_film_resistor_radio_L);
        radioRs= findViewById(R.id.thin_film_resistor_radio_Rs);
        radioR= findViewById(R.id.thin_film_resistor_radio_R);
        radioRtrim= findViewById(R.id.thin_film_resistor_radio_Rtrim);
        radioW= findViewById(R.id.thin_film_resistor_radio_W);

        // Each spinner gets its own adapter over a unit list; lSpinner and wSpinner share
        // R.array.unit, and rSpinner and rtrimSpinner share R.array.unit_ohm2, so equal positions
        // in each pair name the same unit.
        ArrayAdapter<CharSequence> adapterPs=ArrayAdapter.createFromResource(
        this, R.array.unit_thin_film_P,
        R.layout.spinnerlayout);
        adapterPs.setDropDownViewResource(R.layout.spinner_item);
        psSpinner.setAdapter(adapterPs);
        psSpinner.setSelection(0);

        ArrayAdapter<CharSequence> adapterL=ArrayAdapter.createFromResource(
        this, R.array.unit,
        R.layout.spinnerlayout);
        adapterL.setDropDownViewResource(R.layout.spinner_item);
        lSpinner.setAdapter(adapterL);
        lSpinner.setSelection(0);

        ArrayAdapter<CharSequence> adapterW=ArrayAdapter.createFromResource(
        this, R.array.unit,
        R.layout.spinnerlayout);
        adapterW.setDropDownViewResource(R.layout.spinner_item);
        wSpinner.setAdapter(adapterW);
        wSpinner.setSelection(0);

        ArrayAdapter<CharSequence> adapterI=ArrayAdapter.createFromResource(
        this, R.array.unit_I2,
        R.layout.spinnerlayout);
        adapterI.setDropDownViewResource(R.layout.spinner_item);
        imaxSpinner.setAdapter(adapterI);
        // imaxSpinner starts on its second entry and the others on their first; the positions
        // restored later in onCreate replace these starting choices, with 0 as fallback.
        imaxSpinner.setSelection(1);

        ArrayAdapter<CharSequence> adapterP=ArrayAdapter.createFromResource(
        this, R.array.unit_watt2,
        R.layout.spinnerlayout);
        adapterP.setDropDownViewResource(R.layout.spinner_item);
        pmaxSpinner.setAdapter(adapterP);
        pmaxSpinner.setSelection(0);

        ArrayAdapter<CharSequence> adapterR=ArrayAdapter.createFromResource(
        this, R.array.unit_ohm2,
        R.layout.spinnerlayout);
        adapterR.setDropDownViewResource(R.layout.spinner_item);
        rSpinner.setAdapter(adapterR);
        rSpinner.setSelection(0);

        ArrayAdapter<CharSequence> adapterRtrim=ArrayAdapter.createFromResource(
        this, R.array.unit_ohm2,
        R.layout.spinnerlayout);
        adapterRtrim.setDropDownViewResource(R.layout.spinner_item);
        rtrimSpinner.setAdapter(adapterRtrim);
        rtrimSpinner.setSelection(0);

        // Hints and colours for whichever mode the layout checks: a blue label with hint Input
        // marks a field to read, a black label with an empty hint marks the computed field. In the
        // Rs, L and W modes rInput counts as computed while trimOn is true.
        if(radioRs.isChecked())
        {
            lInput.setHint("Input");
            wInput.setHint("Input");
            rtrimInput.setHint("Input");
            rsInput.setHint("");
            lLabel.setTextColor(Color.BLUE);
            wLabel.setTextColor(Color.BLUE);
            rtrimLabel.setTextColor(Color.BLUE);
            rtrimLabel2.setTextColor(Color.BLUE);
            rsLabel.setTextColor(Color.BLACK);
            if(trimOn)
            {
                rLabel.setTextColor(Color.BLACK); 
                rInput.setHint(""); 
            }
            else
            {
                rLabel.setTextColor(Color.BLUE);
                rInput.setHint("Input");
            }
        }

        // Each radio button gets its own listener object built with this activity; radioRtrim's
        // listener set here is replaced by a ThinFilmModeAClickListener every time updateMode
        // runs.
        radioRs.setOnClickListener(new ThinFilmModeBClickListener(this));

        if(radioL.isChecked())
        {
            lInput.setHint("");
            wInput.setHint("Input");
            rtrimInput.setHint("Input");
            rsInput.setHint("Input");
            lLabel.setTextColor(Color.BLACK);
            wLabel.setTextColor(Color.BLUE);
            rtrimLabel.setTextColor(Color.BLUE);
            rtrimLabel2.setTextColor(Color.BLUE);
            rsLabel.setTextColor(Color.BLUE);
            if(trimOn)
            {
                rLabel.setTextColor(Color.BLACK); 
                rInput.setHint(""); 
            }
            else
            {
                rLabel.setTextColor(Color.BLUE);
                rInput.setHint("Input");
            }
        }

        radioL.setOnClickListener(new ThinFilmModeCClickListener(this));

        // The R branch sets no rtrim hints or colours and does not depend on trimOn; updateMode
        // hides radioR while trim is on.
        if(radioR.isChecked())
        {
            lInput.setHint("Input");
            wInput.setHint("Input");
            rInput.setHint("");
            rsInput.setHint("Input");
            lLabel.setTextColor(Color.BLUE);
            wLabel.setTextColor(Color.BLUE);
            rLabel.setTextColor(Color.BLACK);
            rsLabel.setTextColor(Color.BLUE);
        }

        radioR.setOnClickListener(new ThinFilmModeDClickListener(this));

        if(radioW.isChecked())
        {
            lInput.setHint("Input");
            wInput.setHint("");
            rtrimInput.setHint("Input");
            rsInput.setHint("Input");
            lLabel.setTextColor(Color.BLUE);
            wLabel.setTextColor(Color.BLACK);
            rtrimLabel.setTextColor(Color.BLUE);
            rtrimLabel2.setTextColor(Color.BLUE);
            rsLabel.setTextColor(Color.BLUE);
            if(trimOn)
            {
                rLabel.setTextColor(Color.BLACK); 
                rInput.setHint(""); 
            }
            else
            {
                rLabel.setTextColor(Color.BLUE);
                rInput.setHint("Input");
            }
        }

        radioW.setOnClickListener(new ThinFilmModeEClickListener(this));

        // Rtrim mode turns rLabel black as well, because calculateTrim computes rInput in the same
        // step as rtrimInput in this mode.
        if(radioRtrim.isChecked())
        {
            lInput.setHint("Input");
            wInput.setHint("Input");
            rtrimInput.setHint("");
            rsInput.setHint("Input");
            lLabel.setTextColor(Color.BLUE);
            wLabel.setTextColor(Color.BLUE);
            rtrimLabel.setTextColor(Color.BLACK);
            rtrimLabel2.setTextColor(Color.BLACK);
            rLabel.setTextColor(Color.BLACK);
            rsLabel.setTextColor(Color.BLUE);
        }

        radioRtrim.setOnClickListener(new ThinFilmModeFClickListener(this));

        // clearFields, calculate and calculateTrim are not private, so classes in this package,
        // such as the button listeners, are able to call them.
        Button clearButton= findViewById(R.id.button_clear);
        clearButton.setOnClickListener(new ThinFilmClearClickListener(this));

        Button calcButton= findViewById(R.id.button_thin_film_resistor);
        calcButton.setOnClickListener(new ThinFilmComputeClickListener(this));

        // Initialize and restore
        psInput.setText(defPs);
        rsInput.setText(defRs);
        lInput.setText(defL);

        wInput.setText("");
        rInput.setText(defR);
        rtrimInput.setText(defR);
        tolInput.setText(defTol);
        // radioW is checked as the starting mode before the saved state is read.
        radioW.setChecked(true);

        // Mode 0 is Context.MODE_PRIVATE. Every key read here must match the key written in
        // onPause; saved text replaces the defaults above, while Imax, Pmax, Wtrim and the two
        // notes fall back to empty text.
        SharedPreferences restore = this.getSharedPreferences(prefFileName, 0);
        rsInput.setText(restore.getString("thin_film_resistor_Rs", defRs));
        psInput.setText(restore.getString("thin_film_resistor_Ps", defPs));
        lInput.setText(restore.getString("thin_film_resistor_L", defL));
        wInput.setText(restore.getString("thin_film_resistor_W", defW));
        imaxInput.setText(restore.getString("thin_film_resistor_Imax", ""));
        pmaxInput.setText(restore.getString("thin_film_resistor_Pmax", ""));
        rInput.setText(restore.getString("thin_film_resistor_R", defR));
        wtrimInput.setText(restore.getString("thin_film_resistor_Wtrim", ""));
        rtrimInput.setText(restore.getString("thin_film_resistor_Rtrim", defR));
        rNote.setText(restore.getString("thin_film_resistor_R_", ""));
        wtrimNote.setText(restore.getString("thin_film_resistor_Wtrim_", ""));
        tolInput.setText(restore.getString("thin_film_resistor_S_tol", defTol));
        psSpinner.setSelection(restore.getInt("thin_film_resistor_spinner_Ps", 0));
        lSpinner.setSelection(restore.getInt("thin_film_resistor_spinner_L", 0));
        wSpinner.setSelection(restore.getInt("thin_film_resistor_spinner_W", 0));
        imaxSpinner.setSelection(restore.getInt("thin_film_resistor_spinner_Imax", 0));
        pmaxSpinner.setSelection(restore.getInt("thin_film_resistor_spinner_Pmax", 0));
        rSpinner.setSelection(restore.getInt("thin_film_resistor_spinner_R", 0));
        rtrimSpinner.setSelection(restore.getInt("thin_film_resistor_spinner_Rtrim", 0));
        radioL.setChecked(restore.getBoolean("thin_film_resistor_radio_L", false));
        radioRs.setChecked(restore.getBoolean("thin_film_resistor_radio_Rs", false));
        radioR.setChecked(restore.getBoolean("thin_film_resistor_radio_R", false));
        // Only the W key falls back to true, so on a first start with no saved state W mode stays
        // checked.
        radioW.setChecked(restore.getBoolean("thin_film_resistor_radio_W", true));
        radioRtrim.setChecked(restore.getBoolean("thin_film_resistor_radio_Rtrim", false));
        // psValid and trimOn are restored from the same file, so the trim state matches the one
        // left at the last onPause.
        psValid = restore.getBoolean("calc_I_Pmax", true);
        trimOn=restore.getBoolean("TRIM",false);

        // updateMode reads both the radio states and trimOn, so it has to run after both have been
        // restored.
        updateMode(trimOn);
        updateMode(trimOn);
    }

    /**
     * Sets hints and label colours for the checked mode, then shows the trim widgets and hides
     * radioR and rSpinner when trimOn is true, or does the reverse when it is false. The parameter
     * shadows the field of the same name, and callers pass the field. No field text is read or
     * changed here.
     */
    private void updateMode(boolean trimOn)
    {
        // psInput's hint is cleared in Rs mode and set to Input in the L, R and W modes; rsInput's
        // hint is not touched by this method.
        if(radioRs.isChecked())
        {
            lInput.setHint("Input");
            wInput.setHint("Input");
            rtrimInput.setHint("Input");
            psInput.setHint("");
            lLabel.setTextColor(Color.BLUE);
            wLabel.setTextColor(Color.BLUE);
            rsLabel.setTextColor(Color.BLACK);
            rtrimLabel.setTextColor(Color.BLUE);
            rtrimLabel2.setTextColor(Color.BLUE);
            if(trimOn)
            {
                rLabel.setTextColor(Color.BLACK);
                rInput.setHint(""); 
            }
            else
            {
                rLabel.setTextColor(Color.BLUE);
                rInput.setHint("Input");
            }
        }

        if(radioL.isChecked())
        {
            lInput.setHint("");
            wInput.setHint("Input");
            rtrimInput.setHint("Input");
            psInput.setHint("Input");
            lLabel.setTextColor(Color.BLACK);
            wLabel.setTextColor(Color.BLUE);
            rsLabel.setTextColor(Color.BLUE);
            rtrimLabel.setTextColor(Color.BLUE);
            rtrimLabel2.setTextColor(Color.BLUE);
            if(trimOn)
            {
                rLabel.setTextColor(Color.BLACK); 
                rInput.setHint(""); 
            }
            else
            {
                rLabel.setTextColor(Color.BLUE);
                rInput.setHint("Input");
            }
        }

        // R mode makes rInput the result and leaves the rtrim widgets alone, since radioR is
        // visible only while trim is off.
        if(radioR.isChecked())
        {
            lInput.setHint("Input");
            wInput.setHint("Input");
            rInput.setHint("");
            psInput.setHint("Input");
            lLabel.setTextColor(Color.BLUE);
            wLabel.setTextColor(Color.BLUE);
            rLabel.setTextColor(Color.BLACK);
            rsLabel.setTextColor(Color.BLUE);
        }

        if(radioW.isChecked())
        {
            lInput.setHint("Input");
            wInput.setHint("");
            rtrimInput.setHint("Input");
            psInput.setHint("Input");
            lLabel.setTextColor(Color.BLUE);
            wLabel.setTextColor(Color.BLACK);
            rtrimLabel.setTextColor(Color.BLUE);
            rtrimLabel2.setTextColor(Color.BLUE);
            rsLabel.setTextColor(Color.BLUE);
            if(trimOn)
            {
                rLabel.setTextColor(Color.BLACK); 
                rInput.setHint(""); 
            }
            else
            {
                rLabel.setTextColor(Color.BLUE);
                rInput.setHint("Input");
            }
        }

        // Replaces whatever listener radioRtrim had, including the ThinFilmModeFClickListener from
        // onCreate, on every call.
        radioRtrim.setOnClickListener(new ThinFilmModeAClickListener(this));

        // Trim on: the rtrim, wtrim, tolerance and note widgets appear, radioRtrim takes radioR's
        // place, and rSpinner is hidden, so rtrimSpinner is the only resistance unit selector on
        // screen.
        if(trimOn)
        {
            rtrimInput.setVisibility(View.VISIBLE);
            rtrimLabel.setVisibility(View.VISIBLE);
            rtrimLabel2.setVisibility(View.VISIBLE);
            wtrimInput.setVisibility(View.VISIBLE);
            wtrimLabel.setVisibility(View.VISIBLE);
            wtrimLabel2.setVisibility(View.VISIBLE);
            wtrimNote.setVisibility(View.VISIBLE);
            tolInput.setVisibility(View.VISIBLE);
            rtrimSpinner.setVisibility(View.VISIBLE);
            radioRtrim.setVisibility(View.VISIBLE);
            tolInput.setVisibility(View.VISIBLE);
            tolLabel.setVisibility(View.VISIBLE);
            tolNote.setVisibility(View.VISIBLE);
            rSpinner.setVisibility(View.INVISIBLE);
            rNote.setVisibility(View.VISIBLE);
            rLabel.setTextColor(Color.BLACK);
            radioRtrim.setVisibility(View.VISIBLE);
            radioR.setVisibility(View.INVISIBLE);
        }
        else
        {
            // Trim off: the reverse set. INVISIBLE keeps each hidden view's space in the layout,
            // so the remaining rows do not move when the mode changes.
            rtrimInput.setVisibility(View.INVISIBLE);
            rtrimLabel.setVisibility(View.INVISIBLE);
            rtrimLabel2.setVisibility(View.INVISIBLE);
            tolInput.setVisibility(View.INVISIBLE);
            wtrimInput.setVisibility(View.INVISIBLE);
            wtrimLabel.setVisibility(View.INVISIBLE);
            wtrimLabel2.setVisibility(View.INVISIBLE);
            wtrimNote.setVisibility(View.INVISIBLE);
            rtrimSpinner.setVisibility(View.INVISIBLE);
            radioRtrim.setVisibility(View.INVISIBLE);
            tolInput.setVisibility(View.INVISIBLE);
            tolLabel.setVisibility(View.INVISIBLE);
            tolNote.setVisibility(View.INVISIBLE);
            rSpinner.setVisibility(View.VISIBLE);
            rNote.setVisibility(View.INVISIBLE);
            radioR.setVisibility(View.VISIBLE);
            radioRtrim.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Empties every number field, inputs and results alike; note texts, spinner positions, radio
     * states, trimOn and psValid are left as they are.
     */
    public final void clearFields()
    {
        rsInput.setText("");
        psInput.setText("");
        wInput.setText("");
        wtrimInput.setText("");
        imaxInput.setText("");
        pmaxInput.setText("");
        rInput.setText("");
        rtrimInput.setText("");
        lInput.setText("");
        tolInput.setText("");
    }

    /**
     * Non-trim calculation: reads psInput and the tolerance, then, while tolValid holds, solves
     * rs·l = r·w for the checked mode from the other three fields and writes the result, pmax and
     * imax back to the screen. A field that holds text that is not a number makes new Double throw
     * NumberFormatException out of this method.
     */
    final void calculate()
    {
        // An empty psInput sets values.ps to 0 and psValid to false; any text sets psValid true
        // and stores the number times psScale.
        if(psInput.getText().length()==0||psInput.getText().equals(" "))
        {
            psValid=false;
            values.ps=0d;
        }
        else
        {
            psValid=true;
            values.ps=new Double(psInput.getText().toString())*psScale;
        }

        // An empty tolerance field changes nothing, so tolValid keeps its value from the previous
        // calculation.
        if(tolInput.getText().length()==0||tolInput.getText().equals(" "))
        {
            
        }
        else
        {
            values.tol=new Double(tolInput.getText().toString());
            // The limit is exclusive: 99.9 passes, while 100 sets tolValid false, shows a toast,
            // and no mode branch runs in this call.
            if(values.tol<100) 
            {
                tolValid=true;
            }
            else
            {
                tolValid=false;
                toast.setText("Tolerance must be lower than 100%!");
                toast.show();
            }
        }

        if(tolValid)
        {

            // Rs mode needs rInput, wInput and lInput. Example with every scale at 1: rInput 100,
            // wInput 50 and lInput 200 give values.rs = 100 × 50 ÷ 200 = 25, shown in rsInput with
            // no scale applied.
            if(radioRs.isChecked())
            {
                if(rInput.getText().length()==0||rInput.getText().equals(" ")||
                wInput.getText().length()==0||wInput.getText().equals(" ")||
                lInput.getText().length()==0||lInput.getText().equals(" "))
                {
                    toast.setText(fillInText);
                    toast.show();
                }
                else
                {
                    values.r=new Double(rInput.getText().toString())*rScale;
                    values.w=new Double(wInput.getText().toString())*wScale;
                    values.l=new Double(lInput.getText().toString())*lScale;
                    // An lInput of 0 makes this division produce infinity or NaN instead of
                    // throwing, since double division never raises an exception.
                    values.rs=values.r*values.w/values.l;

                    // computeDerived runs only after rs, r, w and l are set, and the pmax and imax
                    // shown below are read from values after that call.
                    values.computeDerived();

                    // The format is chosen by value: 25 prints with plainFormat, 12000 and 0.00005
                    // with expFormat, and 0 with plainFormat. Replacing commas with dots lets the
                    // shown text be parsed again by new Double, which accepts only a dot as
                    // decimal separator.
                    if((values.rs>=10000||values.rs<=0.0001)&&values.rs!=0)
                        rsInput.setText(expFormat.format(values.rs).replace(",","."));
                    else
                        rsInput.setText(plainFormat.format(values.rs).replace(",","."));

                    // pmax and imax are divided by their own scales and follow the same format
                    // rule; in this mode they are written whatever psValid is.
                    if(((values.pmax/pmaxScale)>=10000||(values.pmax/pmaxScale)<=0.0001)&&(values.pmax/pmaxScale)!=0)
                        pmaxInput.setText(expFormat.format(values.pmax/pmaxScale).replace(",","."));
                    else
                        pmaxInput.setText(plainFormat.format(values.pmax/pmaxScale).replace(",","."));

                    if(((values.imax/imaxScale)>=10000||(values.imax/imaxScale)<=0.0001)&&(values.imax/imaxScale)!=0)
                        imaxInput.setText(expFormat.format(values.imax/imaxScale).replace(",","."));
                    else
                        imaxInput.setText(plainFormat.format(values.imax/imaxScale).replace(",","."));
                }
                        
            }

            // R mode reads rsInput unscaled and lInput and wInput scaled. Example with scales at
            // 1: rsInput 50, lInput 300 and wInput 100 give values.r = 50 × 300 ÷ 100 = 150, shown
            // in rInput after dividing by rScale.
            if(radioR.isChecked())
            {
                if(rsInput.getText().length()==0||rsInput.getText().equals(" ")||
                lInput.getText().length()==0||lInput.getText().equals(" ")||
                wInput.getText().length()==0||wInput.getText().equals(" "))
                {
                    toast.setText(fillInText);
                    toast.show();
                }
                else
                {

                    values.rs=new Double(rsInput.getText().toString());
                    values.l=new Double(lInput.getText().toString())*lScale;
                    values.w=new Double(wInput.getText().toString())*wScale;
                    values.r=values.rs*values.l/values.w;

                    values.computeDerived();

                    if(((values.r/rScale)>=10000||(values.r/rScale)<=0.0001)&&(values.r/rScale)!=0)
                        rInput.setText(expFormat.format(values.r/rScale).replace(",","."));
                    else
                        rInput.setText(plainFormat.format(values.r/rScale).replace(",","."));

                    // In R mode an empty psInput puts "--" into pmaxInput and imaxInput instead of
                    // numbers.
                    if(psValid)
                    {
                        if(((values.pmax/pmaxScale)>=10000||(values.pmax/pmaxScale)<=0.0001)&&(values.pmax/pmaxScale)!=0)
                            pmaxInput.setText(expFormat.format(values.pmax/pmaxScale).replace(",","."));
                        else
                            pmaxInput.setText(plainFormat.format(values.pmax/pmaxScale).replace(",","."));

                        if(((values.imax/imaxScale)>=10000||(values.imax/imaxScale)<=0.0001)&&(values.imax/imaxScale)!=0)
                            imaxInput.setText(expFormat.format(values.imax/imaxScale).replace(",","."));
                        else
                            imaxInput.setText(plainFormat.format(values.imax/imaxScale).replace(",","."));
                    }
                    else
                    {
                        pmaxInput.setText("--");
                        imaxInput.setText("--");
                    }
                }
            }

            // L mode solves values.l = values.r × values.w ÷ values.rs. Example with scales at 1:
            // rsInput 25, rInput 100 and wInput 50 give 100 × 50 ÷ 25 = 200 in lInput; an rsInput
            // of 0 yields infinity.
            if(radioL.isChecked())
            {
                if(rsInput.getText().length()==0||rsInput.getText().equals(" ")||
                rInput.getText().length()==0||rInput.getText().equals(" ")||
                wInput.getText().length()==0||wInput.getText().equals(" "))
                {
                    toast.setText(fillInText);
                    toast.show();
                }
                else
                {
                    values.rs=new Double(rsInput.getText().toString());
                    values.r=new Double(rInput.getText().toString())*rScale;
                    values.w=new Double(wInput.getText().toString())*wScale;
                    values.l=values.r*values.w/values.rs;

                    values.computeDerived();

                    if(((values.l/lScale)>=10000||(values.l/lScale)<=0.0001)&&(values.l/lScale)!=0)
                        lInput.setText(expFormat.format(values.l/lScale).replace(",","."));
                    else
                        lInput.setText(plainFormat.format(values.l/lScale).replace(",","."));

                    if(((values.pmax/pmaxScale)>=10000||(values.pmax/pmaxScale)<=0.0001)&&(values.pmax/pmaxScale)!=0)
                        pmaxInput.setText(expFormat.format(values.pmax/pmaxScale).replace(",","."));
                    else
                        pmaxInput.setText(plainFormat.format(values.pmax/pmaxScale).replace(",","."));

                    if(((values.imax/imaxScale)>=10000||(values.imax/imaxScale)<=0.0001)&&(values.imax/imaxScale)!=0)
                        imaxInput.setText(expFormat.format(values.imax/imaxScale).replace(",","."));
                    else
                        imaxInput.setText(plainFormat.format(values.imax/imaxScale).replace(",","."));
                }
            }

            // W mode, the mode checked when no state was saved, solves values.w = values.rs ×
            // values.l ÷ values.r. Example with scales at 1: rsInput 25, rInput 100 and lInput 200
            // give 25 × 200 ÷ 100 = 50 in wInput.
            if(radioW.isChecked())
            {
                if(rsInput.getText().length()==0||rsInput.getText().equals(" ")||
                rInput.getText().length()==0||rInput.getText().equals(" ")||
                lInput.getText().length()==0||lInput.getText().equals(" "))
                {
                    toast.setText(fillInText);
                    toast.show();
                }
                else
                {
                    values.rs=new Double(rsInput.getText().toString());
                    values.r=new Double(rInput.getText().toString())*rScale;
                    values.l=new Double(lInput.getText().toString())*lScale;
                    values.w=values.rs*values.l/values.r;

                    values.computeDerived();

                    if(((values.w/wScale)>=10000||(values.w/wScale)<=0.0001)&&(values.w/wScale)!=0)
                        wInput.setText(expFormat.format(values.w/wScale).replace(",","."));
                    else
                        wInput.setText(plainFormat.format(values.w/wScale).replace(",","."));

                    if(((values.pmax/pmaxScale)>=10000||(values.pmax/pmaxScale)<=0.0001)&&(values.pmax/pmaxScale)!=0)
                        pmaxInput.setText(expFormat.format(values.pmax/pmaxScale).replace(",","."));
                    else
                        pmaxInput.setText(plainFormat.format(values.pmax/pmaxScale).replace(",","."));

                    if(((values.imax/imaxScale)>=10000||(values.imax/imaxScale)<=0.0001)&&(values.imax/imaxScale)!=0)
                        imaxInput.setText(expFormat.format(values.imax/imaxScale).replace(",","."));
                    else
                        imaxInput.setText(plainFormat.format(values.imax/imaxScale).replace(",","."));
                }
            }
        } 
    }

    /**
     * Trim counterpart of calculate, with the same psInput and tolerance handling. For the checked
     * Rs, Rtrim, L or W mode it links values.r and values.rtrim through the factor 1 + tol/100,
     * solves rs·l = r·w for the chosen quantity, derives values.wtrim from values.w, calls
     * computeTrim and writes each changed field back. It has no branch for radioR, which
     * updateMode hides while trim is on.
     */
    final void calculateTrim()
    {
        if(psInput.getText().length()==0||psInput.getText().equals(" "))
        {
            psValid=false;
            values.ps=0d;
        }
        else
        {
            psValid=true;
            values.ps=new Double(psInput.getText().toString())*psScale;
        }

        if(tolInput.getText().length()==0||tolInput.getText().equals(" "))
        {
            
        }
        else
        {
            values.tol=new Double(tolInput.getText().toString());
            if(values.tol<100) 
            {
                tolValid=true;
            }
            else
            {
                tolValid=false;
                toast.setText("Tolerance must be lower than 100%!");
                toast.show();
            }
        }

        if(tolValid)
        {
            // Rs trim mode needs lInput, tolInput, rtrimInput and wInput and reads neither rInput
            // nor rsInput; both are overwritten with results.
            if(radioRs.isChecked())
            {
                if(lInput.getText().length()==0||lInput.getText().equals(" ")||
                tolInput.getText().length()==0||tolInput.getText().equals(" ")||
                rtrimInput.getText().length()==0||rtrimInput.getText().equals(" ")||
                wInput.getText().length()==0||wInput.getText().equals(" "))
                {
                    toast.setText(fillInText);
                    toast.show();
                }
                else
                {
                    values.tol=new Double(tolInput.getText().toString());
                    values.rtrim=new Double(rtrimInput.getText().toString())*rtrimScale;
                    values.w=new Double(wInput.getText().toString())*wScale;
                    values.l=new Double(lInput.getText().toString())*lScale;

                    // Example with scales at 1 and tol 20: rtrimInput 120 gives values.r = 120 ÷
                    // 1.2 = 100; with wInput 100 and lInput 200, values.rs = 100 × 100 ÷ 200 = 50
                    // and values.wtrim = 100 × 0.8 ÷ 1.2 ≈ 66.67.
                    values.r=values.rtrim/(1+values.tol/100);
                    values.rs=values.r*values.w/values.l;
                    // The width factor (1 − tol/100) ÷ (1 + tol/100) equals 1 at tol 0 and is
                    // below 1 for any tolerance above 0 and under 100; a negative tolerance passes
                    // the under-100 check and pushes the factor above 1.
                    values.wtrim=values.w*(1-values.tol/100)/(1+values.tol/100);

                    values.computeTrim();

                    if(((values.wtrim/wScale)>=10000||(values.wtrim/wScale)<=0.0001)&&(values.wtrim/wScale)!=0)
                        wtrimInput.setText(expFormat.format(values.wtrim/wScale).replace(",","."));
                    else
                        wtrimInput.setText(plainFormat.format(values.wtrim/wScale).replace(",","."));

                    // values.r is shown in rtrimScale units, matching rtrimSpinner as the only
                    // resistance unit selector visible while trim is on.
                    if(((values.r/rtrimScale)>=10000||(values.r/rtrimScale)<=0.0001)&&(values.r/rtrimScale)!=0)
                        rInput.setText(expFormat.format(values.r/rtrimScale).replace(",","."));
                    else
                        rInput.setText(plainFormat.format(values.r/rtrimScale).replace(",","."));

                    if((values.rs>=10000||values.rs<=0.0001)&&values.rs!=0)
                        rsInput.setText(expFormat.format(values.rs).replace(",","."));
                    else
                        rsInput.setText(plainFormat.format(values.rs).replace(",","."));

                    // Every trim branch tests psValid before writing pmax and imax, showing "--"
                    // when psInput was empty.
                    if(psValid)
                    {
                        if(((values.pmax/pmaxScale)>=10000||(values.pmax/pmaxScale)<=0.0001)&&(values.pmax/pmaxScale)!=0)
                            pmaxInput.setText(expFormat.format(values.pmax/pmaxScale).replace(",","."));
                        else
                            pmaxInput.setText(plainFormat.format(values.pmax/pmaxScale).replace(",","."));

                        if(((values.imax/imaxScale)>=10000||(values.imax/imaxScale)<=0.0001)&&(values.imax/imaxScale)!=0)
                            imaxInput.setText(expFormat.format(values.imax/imaxScale).replace(",","."));
                        else
                            imaxInput.setText(plainFormat.format(values.imax/imaxScale).replace(",","."));
                    }
                    else
                    {
                        pmaxInput.setText("--");
                        imaxInput.setText("--");
                    }
                }
            }

            // Rtrim mode computes both resistances from rsInput, lInput and wInput. Example with
            // scales at 1 and tol 20: rsInput 50, lInput 200 and wInput 100 give values.r = 50 ×
            // 200 ÷ 100 = 100, values.rtrim = 1.2 × 100 = 120 and values.wtrim ≈ 66.67.
            if(radioRtrim.isChecked())
            {
                if(rsInput.getText().length()==0||rsInput.getText().equals(" ")||
                tolInput.getText().length()==0||tolInput.getText().equals(" ")||
                lInput.getText().length()==0||lInput.getText().equals(" ")||
                wInput.getText().length()==0||wInput.getText().equals(" "))
                {
                    toast.setText(fillInText);
                    toast.show();
                }
                else
                {
                    values.tol=new Double(tolInput.getText().toString());
                    values.rs=new Double(rsInput.getText().toString());
                    values.l=new Double(lInput.getText().toString())*lScale;
                    values.w=new Double(wInput.getText().toString())*wScale;
                    values.r=values.rs*values.l/values.w;
                    values.wtrim=values.w*(1-values.tol/100)/(1+values.tol/100);
                    values.rtrim=(1+values.tol/100)*values.r;

                    values.computeTrim();

                    if(((values.wtrim/wScale)>=10000||(values.wtrim/wScale)<=0.0001)&&(values.wtrim/wScale)!=0)
                        wtrimInput.setText(expFormat.format(values.wtrim/wScale).replace(",","."));
                    else
                        wtrimInput.setText(plainFormat.format(values.wtrim/wScale).replace(",","."));

                    // rtrimInput and rInput are both written in rtrimScale units.
                    if(((values.rtrim/rtrimScale)>=10000||(values.rtrim/rtrimScale)<=0.0001)&&(values.rtrim/rtrimScale)!=0)
                        rtrimInput.setText(expFormat.format(values.rtrim/rtrimScale).replace(",","."));
                    else
                        rtrimInput.setText(plainFormat.format(values.rtrim/rtrimScale).replace(",","."));

                    if(((values.r/rtrimScale)>=10000||(values.r/rtrimScale)<=0.0001)&&(values.r/rtrimScale)!=0)
                        rInput.setText(expFormat.format(values.r/rtrimScale).replace(",","."));
                    else
                        rInput.setText(plainFormat.format(values.r/rtrimScale).replace(",","."));

                    if(psValid)
                    {
                        if(((values.pmax/pmaxScale)>=10000||(values.pmax/pmaxScale)<=0.0001)&&(values.pmax/pmaxScale)!=0)
                            pmaxInput.setText(expFormat.format(values.pmax/pmaxScale).replace(",","."));
                        else
                            pmaxInput.setText(plainFormat.format(values.pmax/pmaxScale).replace(",","."));

                        if (((values.imax / imaxScale) >= 10000 || (values.imax / imaxScale) <= 0.0001) && (values.imax / imaxScale) != 0)
                        {
                            imaxInput.setText(expFormat.format(values.imax / imaxScale).replace(",","."));
                        } else
                            imaxInput.setText(plainFormat.format(values.imax / imaxScale).replace(",","."));
                    }
                    else
                    {
                        pmaxInput.setText("--");
                        imaxInput.setText("--");
                    }
                }
            }

            // L trim mode: with scales at 1 and tol 20, rtrimInput 120 gives values.r = 100; with
            // wInput 100 and rsInput 50, values.l = 100 × 100 ÷ 50 = 200. Results go to
            // wtrimInput, rInput and lInput.
            if(radioL.isChecked())
            {
                if(rsInput.getText().length()==0||rsInput.getText().equals(" ")||
                tolInput.getText().length()==0||tolInput.getText().equals(" ")||
                rtrimInput.getText().length()==0||rtrimInput.getText().equals(" ")||
                wInput.getText().length()==0||wInput.getText().equals(" "))
                {
                    toast.setText(fillInText);
                    toast.show();
                }
                else
                {
                    values.tol=new Double(tolInput.getText().toString());
                    values.rs=new Double(rsInput.getText().toString());
                    values.rtrim=new Double(rtrimInput.getText().toString())*rtrimScale;
                    values.w=new Double(wInput.getText().toString())*wScale;
                    values.r=values.rtrim/(1+values.tol/100);
                    values.l=values.r*values.w/values.rs;
                    values.wtrim=values.w*(1-values.tol/100)/(1+values.tol/100);

                    values.computeTrim();

                    if(((values.wtrim/wScale)>=10000||(values.wtrim/wScale)<=0.0001)&&(values.wtrim/wScale)!=0)
                        wtrimInput.setText(expFormat.format(values.wtrim/wScale).replace(",","."));
                    else
                    wtrimInput.setText(plainFormat.format(values.wtrim/wScale).replace(",","."));

                    if(((values.r/rtrimScale)>=10000||(values.r/rtrimScale)<=0.0001)&&(values.r/rtrimScale)!=0)
                        rInput.setText(expFormat.format(values.r/rtrimScale).replace(",","."));
                    else
                    rInput.setText(plainFormat.format(values.r/rtrimScale).replace(",","."));

                    if(((values.l/lScale)>=10000||(values.l/lScale)<=0.0001)&&(values.l/lScale)!=0)
                        lInput.setText(expFormat.format(values.l/lScale).replace(",","."));
                    else
                    lInput.setText(plainFormat.format(values.l/lScale).replace(",","."));

                    if(psValid)
                    {
                        if(((values.pmax/pmaxScale)>=10000||(values.pmax/pmaxScale)<=0.0001)&&(values.pmax/pmaxScale)!=0)
                            pmaxInput.setText(expFormat.format(values.pmax/pmaxScale).replace(",","."));
                        else
                            pmaxInput.setText(plainFormat.format(values.pmax/pmaxScale).replace(",","."));

                        if(((values.imax/imaxScale)>=10000||(values.imax/imaxScale)<=0.0001)&&(values.imax/imaxScale)!=0)
                            imaxInput.setText(expFormat.format(values.imax/imaxScale).replace(",","."));
                        else
                            imaxInput.setText(plainFormat.format(values.imax/imaxScale).replace(",","."));
                    }
                    else
                    {
                        pmaxInput.setText("--");
                        imaxInput.setText("--");
                    }
                }
            }

            // W trim mode: with scales at 1 and tol 20, rtrimInput 120 gives values.r = 100; with
            // rsInput 50 and lInput 200, values.w = 50 × 200 ÷ 100 = 100 and then values.wtrim =
            // 100 × 0.8 ÷ 1.2 ≈ 66.67.
            if(radioW.isChecked())
            {
                if(rsInput.getText().length()==0||rsInput.getText().equals(" ")||
                tolInput.getText().length()==0||tolInput.getText().equals(" ")||
                rtrimInput.getText().length()==0||rtrimInput.getText().equals(" ")||
                lInput.getText().length()==0||lInput.getText().equals(" "))
                {
                    toast.setText(fillInText);
                    toast.show();
                }
                else
                {
                    values.tol=new Double(tolInput.getText().toString());
                    values.rs=new Double(rsInput.getText().toString());
                    values.rtrim=new Double(rtrimInput.getText().toString())*rtrimScale;
                    values.l=new Double(lInput.getText().toString())*lScale;
                    values.r=values.rtrim/(1+values.tol/100);
                    values.w=values.rs*values.l/values.r;
                    // Must follow the line that computes values.w, because the trimmed width is
                    // derived from that new width.
                    values.wtrim=values.w*(1-values.tol/100)/(1+values.tol/100);

                    values.computeTrim();

                    if(((values.wtrim/wScale)>=10000||(values.wtrim/wScale)<=0.0001)&&(values.wtrim/wScale)!=0)
                        wtrimInput.setText(expFormat.format(values.wtrim/wScale).replace(",","."));
                    else
                    wtrimInput.setText(plainFormat.format(values.wtrim/wScale).replace(",","."));

                    if(((values.r/rtrimScale)>=10000||(values.r/rtrimScale)<=0.0001)&&(values.r/rtrimScale)!=0)
                        rInput.setText(expFormat.format(values.r/rtrimScale).replace(",","."));
                    else
                    rInput.setText(plainFormat.format(values.r/rtrimScale).replace(",","."));

                    if(((values.w/wScale)>=10000||(values.w/wScale)<=0.0001)&&(values.w/wScale)!=0)
                        wInput.setText(expFormat.format(values.w/wScale).replace(",","."));
                    else
                    wInput.setText(plainFormat.format(values.w/wScale).replace(",","."));

                    if(psValid)
                    {
                        if(((values.pmax/pmaxScale)>=10000||(values.pmax/pmaxScale)<=0.0001)&&(values.pmax/pmaxScale)!=0)
                            pmaxInput.setText(expFormat.format(values.pmax/pmaxScale).replace(",","."));
                        else
                            pmaxInput.setText(plainFormat.format(values.pmax/pmaxScale).replace(",","."));

                        if(((values.imax/imaxScale)>=10000||(values.imax/imaxScale)<=0.0001)&&(values.imax/imaxScale)!=0)
                            imaxInput.setText(expFormat.format(values.imax/imaxScale).replace(",","."));
                        else
                            imaxInput.setText(plainFormat.format(values.imax/imaxScale).replace(",","."));
                    }
                    else
                    {
                        pmaxInput.setText("--");
                        imaxInput.setText("--");
                    }
                }
            }
        } 
    }

    /**
     * Inflates the thin-film menu and keeps the Trim item so its check mark can be set later;
     * returning true lets the menu be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater=getMenuInflater();
        inflater.inflate(R.menu.thin_film_resistor_menu, menu);
        trimItem = menu.findItem(R.id.Trim);
        return true;
    }

    /**
     * Handles help, Up, Save_Default, Reset_Default and Trim and returns true for them; any other
     * id goes to the superclass, whose result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
 	   boolean bool=true;
 	   switch(item.getItemId())
	   {
 		   case R.id.help:
 		   {
 			  Intent openHelp = new Intent(this, thin_film_resistor_help.class);
 			  startActivity(openHelp);
              break;
 		   }
           // Up closes this activity, returning to whatever screen lies below it in the back
           // stack.
           case android.R.id.home:
           {
               this.finish();
               break;
           }
 		   // Writes the current screen to defaultFileName under the same keys that onCreate and
 		   // onPause use, so Reset_Default can read it back; Imax and Pmax texts are not stored in
 		   // this file.
 		   case R.id.Save_Default:
 		   {
              SharedPreferences restore = this.getSharedPreferences(defaultFileName, 0);
              SharedPreferences.Editor restoreEditor=restore.edit();
              restoreEditor.putString("thin_film_resistor_Rs",rsInput.getText().toString());
              restoreEditor.putString("thin_film_resistor_Ps",psInput.getText().toString());
              restoreEditor.putString("thin_film_resistor_L",lInput.getText().toString());
              restoreEditor.putString("thin_film_resistor_W",wInput.getText().toString());
              restoreEditor.putString("thin_film_resistor_R",rInput.getText().toString());
              restoreEditor.putString("thin_film_resistor_Rtrim",rtrimInput.getText().toString());
              restoreEditor.putString("thin_film_resistor_Wtrim",wtrimInput.getText().toString());
              restoreEditor.putString("thin_film_resistor_R_",rNote.getText().toString());
              restoreEditor.putString("thin_film_resistor_Wtrim_",wtrimNote.getText().toString());
              restoreEditor.putString("thin_film_resistor_S_tol",tolInput.getText().toString());
              restoreEditor.putInt("thin_film_resistor_spinner_Ps",psSpinner.getSelectedItemPosition());
              restoreEditor.putInt("thin_film_resistor_spinner_L",lSpinner.getSelectedItemPosition());
              restoreEditor.putInt("thin_film_resistor_spinner_W",wSpinner.getSelectedItemPosition());
              restoreEditor.putInt("thin_film_resistor_spinner_Imax",imaxSpinner.getSelectedItemPosition());
              restoreEditor.putInt("thin_film_resistor_spinner_Pmax",pmaxSpinner.getSelectedItemPosition());
              restoreEditor.putInt("thin_film_resistor_spinner_R",rSpinner.getSelectedItemPosition());
              restoreEditor.putInt("thin_film_resistor_spinner_Rtrim",rtrimSpinner.getSelectedItemPosition());
              restoreEditor.putBoolean("thin_film_resistor_radio_L",radioL.isChecked());
              restoreEditor.putBoolean("thin_film_resistor_radio_Rs",radioRs.isChecked());
              restoreEditor.putBoolean("thin_film_resistor_radio_R",radioR.isChecked());
              restoreEditor.putBoolean("thin_film_resistor_radio_W",radioW.isChecked());
              restoreEditor.putBoolean("thin_film_resistor_radio_Rtrim",radioRtrim.isChecked());
              // trimOn and psValid are stored with the fields, so a reset brings back the matching
              // trim state as well.
              restoreEditor.putBoolean("TRIM",trimOn);
              restoreEditor.putBoolean("calc_I_Pmax",psValid);
              // commit writes synchronously, so the defaults are on disk before this handler
              // returns.
              restoreEditor.commit();
           	  break;
 		   }
 		   // Reloads the saved defaults, falling back to the def fields for keys never saved, and
 		   // empties the Imax, Pmax, Wtrim and note fields instead of restoring them.
 		   case R.id.Reset_Default:
 		   {
 			  SharedPreferences restore = this.getSharedPreferences(defaultFileName, 0);
 			  rsInput.setText(restore.getString("thin_film_resistor_Rs", defRs));
              psInput.setText(restore.getString("thin_film_resistor_Ps", defPs));
              lInput.setText(restore.getString("thin_film_resistor_L", defL));

             wInput.setText(restore.getString("thin_film_resistor_W", defW));
             tolInput.setText(restore.getString("thin_film_resistor_S_tol", defTol));
              imaxInput.setText("");
              pmaxInput.setText("");
             rInput.setText(restore.getString("thin_film_resistor_R", defR));
             rtrimInput.setText(restore.getString("thin_film_resistor_Rtrim", defR));
              wtrimInput.setText("");
              rNote.setText("");
              wtrimNote.setText("");

              psSpinner.setSelection(restore.getInt("thin_film_resistor_spinner_Ps", 0));
              lSpinner.setSelection(restore.getInt("thin_film_resistor_spinner_L", 0));
              wSpinner.setSelection(restore.getInt("thin_film_resistor_spinner_W", 0));
              imaxSpinner.setSelection(restore.getInt("thin_film_resistor_spinner_Imax", 0));
              pmaxSpinner.setSelection(restore.getInt("thin_film_resistor_spinner_Pmax", 0));
              rSpinner.setSelection(restore.getInt("thin_film_resistor_spinner_R", 0));
              rtrimSpinner.setSelection(restore.getInt("thin_film_resistor_spinner_Rtrim", 0));
              radioL.setChecked(restore.getBoolean("thin_film_resistor_radio_L", false));
              radioRs.setChecked(restore.getBoolean("thin_film_resistor_radio_Rs", false));
              radioR.setChecked(restore.getBoolean("thin_film_resistor_radio_R", false));
              radioW.setChecked(restore.getBoolean("thin_film_resistor_radio_W", true));
              radioRtrim.setChecked(restore.getBoolean("thin_film_resistor_radio_Rtrim", false));
              // psValid and trimOn are restored too; updateMode then redraws hints, colours and
              // trim visibility, and the Trim check mark follows trimOn the next time
              // onPrepareOptionsMenu runs.
              psValid = restore.getBoolean("calc_I_Pmax", true);
              trimOn=restore.getBoolean("TRIM",false);

             updateMode(trimOn);
           	  break;
 		   }
           // Checkable options-menu items do not toggle themselves, so the handler flips the check
           // mark, sets trimOn to match and calls updateMode; field values stay as typed.
           case R.id.Trim:
           {
               if(item.isChecked())
               {
                   item.setChecked(false);
                   trimOn=false;
                   updateMode(trimOn);
               }
               else
               {
                   item.setChecked(true);
                   trimOn=true;
                   updateMode(trimOn);
               }
                break;
           }
 		   default:
 		   {
 			   bool=super.onOptionsItemSelected(item);
 		   }
	   }
 	   return bool;
    }

    /**
     * Saves every field text, note, spinner position, radio state, trimOn and psValid to
     * prefFileName whenever the activity pauses, which is what onCreate reads back; unlike
     * Save_Default this also keeps Imax and Pmax, and each key must stay identical in both places.
     */
    @Override
    protected void onPause()
    {
       super.onPause();

       SharedPreferences settings = this.getSharedPreferences(prefFileName, 0);
       SharedPreferences.Editor editor = settings.edit();
       editor.putString("thin_film_resistor_Rs",rsInput.getText().toString());
       editor.putString("thin_film_resistor_Ps",psInput.getText().toString());
       editor.putString("thin_film_resistor_L",lInput.getText().toString());
       editor.putString("thin_film_resistor_W",wInput.getText().toString());
       editor.putString("thin_film_resistor_Imax",imaxInput.getText().toString());
       editor.putString("thin_film_resistor_Pmax",pmaxInput.getText().toString());
       editor.putString("thin_film_resistor_R",rInput.getText().toString());
       editor.putString("thin_film_resistor_Wtrim",wtrimInput.getText().toString());
       editor.putString("thin_film_resistor_Rtrim",rtrimInput.getText().toString());
       editor.putString("thin_film_resistor_R_",rNote.getText().toString());
       editor.putString("thin_film_resistor_Wtrim_",wtrimNote.getText().toString());
       editor.putString("thin_film_resistor_S_tol",tolInput.getText().toString());
       editor.putInt("thin_film_resistor_spinner_Ps",psSpinner.getSelectedItemPosition());
       editor.putInt("thin_film_resistor_spinner_L",lSpinner.getSelectedItemPosition());
       editor.putInt("thin_film_resistor_spinner_W",wSpinner.getSelectedItemPosition());
       editor.putInt("thin_film_resistor_spinner_Imax",imaxSpinner.getSelectedItemPosition());
       editor.putInt("thin_film_resistor_spinner_Pmax",pmaxSpinner.getSelectedItemPosition());
       editor.putInt("thin_film_resistor_spinner_R",rSpinner.getSelectedItemPosition());
       editor.putInt("thin_film_resistor_spinner_Rtrim",rtrimSpinner.getSelectedItemPosition());
       editor.putBoolean("thin_film_resistor_radio_L",radioL.isChecked());
       editor.putBoolean("thin_film_resistor_radio_Rs",radioRs.isChecked());
       editor.putBoolean("thin_film_resistor_radio_R",radioR.isChecked());
       editor.putBoolean("thin_film_resistor_radio_W",radioW.isChecked());
       editor.putBoolean("thin_film_resistor_radio_Rtrim",radioRtrim.isChecked());
       editor.putBoolean("TRIM",trimOn);
       editor.putBoolean("calc_I_Pmax",psValid);
       // commit writes synchronously, so the state is stored before the pause completes.
       editor.commit();
    }

    /**
     * Runs before the menu is shown and sets the Trim check mark from trimOn, so a value restored
     * in onCreate or Reset_Default appears in the menu; trimItem must already have been set by
     * onCreateOptionsMenu.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        super.onPrepareOptionsMenu(menu);
        if(trimOn)
        {
            trimItem.setChecked(true);
        }
        else
        {
            trimItem.setChecked(false);
        }
        return true;
    }
}
