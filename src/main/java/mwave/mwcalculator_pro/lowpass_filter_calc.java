/*
 * Android screen that designs a lowpass LC ladder filter from cut-off and stop frequencies,
 * ripple, impedance, and either the loss at fs or the filter order, then shows the element values.
 * bindViews wires the widgets and listeners. loadPreferences restores saved inputs and design
 * flags and runs a silent calculate. Each calculate builds a fresh FilterDesign, writes the
 * computed order or loss back into the inputs, and fills result rows 0 to order+1 with scaled L/C
 * values or prototype g-values. The selection flags are shared by the menu handlers, calculate,
 * onPause and the default save and reset items. Sharing runs calculate, exportCsv and a screenshot
 * before building an email intent.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class lowpass_filter_calc extends Activity {
	/**
	 * Screenshot made by the share menu item; it is attached only when not null.
	 */
	File snapshotFile;
	/**
	 * Unit selectors for fc and fs. Both use the freq2 label array, and calculate maps the
	 * selected label to a multiplier from freq2_d.
	 */
	Spinner fcUnitSpinner;
	private Spinner fsUnitSpinner;
	/**
	 * External export folder. exportCsv copies the CSV here only if the folder exists, and the
	 * File it returns points into it.
	 */
	File exportDir;
	/**
	 * Both paths end with a slash, so a file name is appended directly; they are set in onCreate.
	 */
	String externalDirPath,internalDirPath;
	String fileName;
	lib fileUtils;	
    /**
     * Unit labels captured by calculate from the spinners and written beside fc and fs in the CSV.
     */
    String fcUnit = "";
    String fsUnit =  "";
	private String subDirName;
	private String sharedPrefsName;
    /**
     * prefsName is the store onPause writes and loadPreferences reads; defaultPrefsName is the
     * separate store for the Save_Default and Reset_Default menu items.
     */
    public String prefsName;
    public String defaultPrefsName;
    /**
     * Toast text shown by calculate for empty or non-numeric inputs when verbose is true.
     */
    public String fillInMessage;
	/**
	 * Written into the CSV header; loadPreferences sets it from the SERIES flag.
	 */
	private String topology = "shunt";
	//Calculation variables
	FilterDesign calculator;
	/**
	 * Limits the result rows. Loops cover indices 0 to maxSections+1, the twelve views bound in
	 * bindViews. A larger computed order triggers a warning toast.
	 */
	private Integer maxSections = 10;
	/**
	 * This is 1 when the last calculate() call accepted and parsed the inputs, and 0 when fields
	 * were empty, not numeric, or fc > fs.
	 */
	private Integer calcStatus = 0;
    boolean impedanceMode = false;
    /**
     * Design flags read by calculate and persisted by onPause and Save_Default. The menu handlers
     * keep Chebyshev and Butterworth opposite; if both load as true, loadPreferences ends on
     * Butterworth because it checks that flag last.
     */
    private boolean chebyshevSelected = true;
    private boolean butterworthSelected = false;
    private boolean gValuesSelected = false;
    private boolean seriesSelected = false;

    private ImageView schematicView;
    private TextView titleView;
	/**
	 * Result rows are indexed 0 to order+1: index 0 is the source impedance, 1 to order the ladder
	 * elements, and order+1 the load. Only indices 0 to 11 are bound, and the remaining slots stay
	 * null.
	 */
	private EditText[] valueInputs = new EditText[14];
	private TextView[] labelViews = new TextView[14];
	private TextView[] unitViews = new TextView[14];
    EditText fcInput;
    EditText fsInput;
    EditText orderInput;
    private EditText rippleInput;
    EditText insertionLossInput;
    private EditText impedanceInput;
	TextView orderLabel;
	TextView insertionLossLabel;
	/**
	 * Multipliers parsed from freq2_d for the selected units. They keep their previous value when
	 * no label matches the spinner selection.
	 */
	double fcScale = 1.0;
	double fsScale = 1.0;
	/**
	 * Per-row divisor chosen by the prefix search in calculate. Each displayed L or C value is
	 * scaledElements[i] / unitScales[i].
	 */
	private double[] unitScales = new double[14];
    /**
     * The checked radio picks the unknown. With insertionLossRadio the order is computed from the
     * given loss; with orderRadio the loss at fs is computed from the given order.
     */
    RadioButton orderRadio;
    RadioButton insertionLossRadio;
    InputMethodManager inputManager;
    /**
     * Chooses the setup method in calculate. Any value other than "Chebyshev" takes the
     * Butterworth path.
     */
    String filterType = "Chebyshev";
    
    /**
     * Scratch state for the unit-prefix search in calculate, reset for each element.
     */
    private Integer unitIndex;
    private Integer maxUnitIndex;
    private Integer prefixStep;
	private Double scaledValue;
	
	/**
	 * Writes the inputs and result rows as comma-separated lines to the app's private storage,
	 * then copies that file to externalDirPath. Rows come from labelViews and valueInputs 0 to
	 * calculator.order+1, so this must follow a calculate that set the order. Returns a File in
	 * exportDir, or null when writing throws.
	 */
	private File exportCsv() {
    	
    	File file = new File(internalDirPath + fileName);
    	File file2 = new File(externalDirPath + fileName);
    	// Deleting both copies first means no CSV from an earlier export remains at either path.
    	if (file.exists())
    	{
    		boolean results = file.delete();
    	}
    	if (file2.exists())
    	{
    		boolean results2 = file2.delete();
    	}
		
		FileOutputStream fos;
		try {
	    	// MODE_PRIVATE writes into getFilesDir(), the same file as internalDirPath + fileName,
	    	// which is the path the copy below reads.
	    	fos = openFileOutput(fileName, Context.MODE_PRIVATE);
			OutputStreamWriter outWriter = new OutputStreamWriter(fos); 
			// The header rows echo the raw field text and selected unit labels, not the parsed
			// values, so the export shows exactly what the user typed.
			String outString = "Bandpass filter type" + "," + filterType;
			outString += "\n";
			outString += "Circuit topologie"+ ", First elements is " + topology;
			outString += "\n";
			outString += "Cut-off frequency (fc),"+ fcInput.getText().toString() + " " + fcUnit;
			outString += "\n";
			outString += "Stop frequency (fs)," + fsInput.getText().toString() + " " + fsUnit;
			outString += "\n";
			outString += "Insertion loss @fs (IL)," + insertionLossInput.getText().toString() + " dB";
			outString += "\n";
			outString += "Inband ripple (Ripple)," + rippleInput.getText().toString() + " dB";
			outString += "\n";
			outString += "Characteristic inpedance (Z0)," + impedanceInput.getText().toString() + " Ohm";
			outString += "\n";
			outString += "\n";
			outString += "\n";
			// Row 0 is the source impedance; its unit is written as Ohm rather than read from
			// unitViews.
			outString += labelViews[0].getText().toString() + "," + valueInputs[0].getText().toString() + " Ohm";
			outString += "\n";

				// Element rows 1 to order take their unit text from unitViews. In g-value mode
				// calculate hides those views but does not clear their text.
				for (int i = 1; i < (calculator.order + 1); i++)
				{
					outString += labelViews[i].getText().toString() + "," + valueInputs[i].getText().toString() + " " + unitViews[i].getText().toString();
					outString += "\n";
				}
			// Row order+1 is the load impedance, the last row calculate makes visible.
			outString += labelViews[calculator.order + 1].getText().toString() + "," + valueInputs[calculator.order + 1].getText().toString() + " Ohm";
			outWriter.write(outString);
			outWriter.flush();
			outWriter.close();
	        // The copy runs only when the external folder already exists; nothing here creates it.
	        if (exportDir.exists())
	        {
	        	lib.copyDirectory( internalDirPath +fileName,  externalDirPath +fileName);
	        }
			return new File(exportDir, fileName);
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	    
    	return null;
    }
	
	/**
	 * Restores inputs, spinner positions, radio state and design flags from the prefsName store,
	 * using the given default for each missing key. It then sets hints, title and schematic and
	 * runs a silent calculate so results appear. bindViews must run first, because every widget
	 * used here is bound there.
	 */
	private void loadPreferences() {
		//Recovers values from Shared Preferences
    	SharedPreferences settings = getSharedPreferences(prefsName, 0);	
        fcInput.setText(settings.getString("lowpass_filter_fc", "1"));
        fsInput.setText(settings.getString("lowpass_filter_fs", "3"));
        rippleInput.setText(settings.getString("lowpass_filter_ILin", "0.5"));
        insertionLossInput.setText(settings.getString("lowpass_filter_ILout", "17"));
        impedanceInput.setText(settings.getString("lowpass_filter_Z0", "50"));
        orderInput.setText(settings.getString("lowpass_filter_N", ""));
        // Spinner positions are stored as indices into freq2, so reordering that array changes
        // what a saved position selects.
        fcUnitSpinner.setSelection(settings.getInt("lowpass_filter_spinner_fc", 3));
        fsUnitSpinner.setSelection(settings.getInt("lowpass_filter_spinner_fs", 3));
        orderRadio.setChecked(settings.getBoolean("radio_lowpass_filter_N", false));
        insertionLossRadio.setChecked(settings.getBoolean("radio_lowpass_filter_ILout", true));
       
        // The checked radio's field gets the Input hint and a blue label; the computed field gets
        // no hint and a black label.
        if (orderRadio.isChecked())
        {
        	insertionLossInput.setHint("");
        	orderInput.setHint("Input");
        	insertionLossLabel.setTextColor(Color.BLACK);
        	orderLabel.setTextColor(Color.BLUE);
        }
        if (insertionLossRadio.isChecked())
        {
        	insertionLossInput.setHint("Input");
        	orderInput.setHint("");
        	insertionLossLabel.setTextColor(Color.BLUE);
        	orderLabel.setTextColor(Color.BLACK);
        }
        
        //Read other preferences - design selections
        chebyshevSelected = settings.getBoolean("CHEBYSHEV", true);
        butterworthSelected = settings.getBoolean("BUTTERWORTH", false);
        gValuesSelected = settings.getBoolean("G_VALUES", false);
        seriesSelected = settings.getBoolean("SERIES", false); 
        
        // topology only feeds the CSV header; calculate reads seriesSelected directly.
        if (seriesSelected)
        {
        	schematicView.setImageDrawable(getResources().getDrawable(R.drawable.lowpass_lc_serie_filter));
        	topology = "series";
        }
        else
        {
        	topology = "shunt";
        	schematicView.setImageDrawable(getResources().getDrawable(R.drawable.lowpass_lc_filter));
        }
        if (chebyshevSelected)
        {
        	filterType = "Chebyshev";
        	titleView.setText(filterType);
        }
        if (butterworthSelected)
        {
        	filterType = "Butterworth";
        	titleView.setText(filterType);
        }
        
        // Both branches pick the LC drawables by seriesSelected. The g-value drawables are set by
        // calculate once it succeeds.
        if (gValuesSelected)
        {
        	if (seriesSelected)
        	{
            	schematicView.setImageDrawable(getResources().getDrawable(R.drawable.lowpass_lc_serie_filter));
        	}
        	else
        	{
            	schematicView.setImageDrawable(getResources().getDrawable(R.drawable.lowpass_lc_filter));
        	}
        }
        else
        {
        	if (seriesSelected)
        	{
            	schematicView.setImageDrawable(getResources().getDrawable(R.drawable.lowpass_lc_serie_filter));
        	}
        	else
        	{
            	schematicView.setImageDrawable(getResources().getDrawable(R.drawable.lowpass_lc_filter));
        	}
        }
        
        // Silent, so an incomplete saved state gives no fill-in toast at start-up; the fc > fs and
        // section-limit warnings still show.
        calculate(false);
	}
	
	/**
	 * Loads the preference names and fill-in text and looks up every widget. It fills both unit
	 * spinners from freq2 with position 3 preselected, hides all result rows, sets hints for the
	 * checked radio, and attaches click listeners, each given this activity.
	 */
	private void bindViews()
	{
	    defaultPrefsName = getResources().getString(R.string.DEFAULT_FILE_NAME);
	    prefsName = getResources().getString(R.string.PREF_FILE_NAME);
        fillInMessage = getResources().getString(R.string.FILL_IN_TEXT);
		
		fcInput = (EditText) findViewById(R.id.lowpass_filter_fc);
        fsInput = (EditText) findViewById(R.id.lowpass_filter_fs);
        orderInput = (EditText) findViewById(R.id.lowpass_filter_N);
        rippleInput = (EditText) findViewById(R.id.lowpass_filter_ILin);
        insertionLossInput = (EditText) findViewById(R.id.lowpass_filter_ILout);
        impedanceInput = (EditText) findViewById(R.id.lowpass_filter_Z0);
     
        orderLabel = (TextView) findViewById(R.id._lowpass_filter_N);
        insertionLossLabel = (TextView) findViewById(R.id._lowpass_filter_ILout);
    	//Create the results fields
        valueInputs[0] = (EditText) findViewById(R.id.lowpass_filter_g0);
        valueInputs[1] = (EditText) findViewById(R.id.lowpass_filter_g1);
        valueInputs[2] = (EditText) findViewById(R.id.lowpass_filter_g2);
        valueInputs[3] = (EditText) findViewById(R.id.lowpass_filter_g3);
        valueInputs[4] = (EditText) findViewById(R.id.lowpass_filter_g4);
        valueInputs[5] = (EditText) findViewById(R.id.lowpass_filter_g5);
        valueInputs[6] = (EditText) findViewById(R.id.lowpass_filter_g6);
        valueInputs[7] = (EditText) findViewById(R.id.lowpass_filter_g7);
        valueInputs[8] = (EditText) findViewById(R.id.lowpass_filter_g8);
        valueInputs[9] = (EditText) findViewById(R.id.lowpass_filter_g9);
        valueInputs[10] = (EditText) findViewById(R.id.lowpass_filter_g10);
        valueInputs[11] = (EditText) findViewById(R.id.lowpass_filter_g11);
        labelViews[0] = (TextView) findViewById(R.id._lowpass_filter_g0);
        labelViews[1] = (TextView) findViewById(R.id._lowpass_filter_g1);
        labelViews[2] = (TextView) findViewById(R.id._lowpass_filter_g2);
        labelViews[3] = (TextView) findViewById(R.id._lowpass_filter_g3);
        labelViews[4] = (TextView) findViewById(R.id._lowpass_filter_g4);
        labelViews[5] = (TextView) findViewById(R.id._lowpass_filter_g5);
        labelViews[6] = (TextView) findViewById(R.id._lowpass_filter_g6);
        labelViews[7] = (TextView) findViewById(R.id._lowpass_filter_g7);
        labelViews[8] = (TextView) findViewById(R.id._lowpass_filter_g8);
        labelViews[9] = (TextView) findViewById(R.id._lowpass_filter_g9);
        labelViews[10] = (TextView) findViewById(R.id._lowpass_filter_g10);
        labelViews[11] = (TextView) findViewById(R.id._lowpass_filter_g11);
        unitViews[0] = (TextView) findViewById(R.id.lowpass_filter_g0_);
        unitViews[1] = (TextView) findViewById(R.id.lowpass_filter_g1_);
        unitViews[2] = (TextView) findViewById(R.id.lowpass_filter_g2_);
        unitViews[3] = (TextView) findViewById(R.id.lowpass_filter_g3_);
        unitViews[4] = (TextView) findViewById(R.id.lowpass_filter_g4_);
        unitViews[5] = (TextView) findViewById(R.id.lowpass_filter_g5_);
        unitViews[6] = (TextView) findViewById(R.id.lowpass_filter_g6_);
        unitViews[7] = (TextView) findViewById(R.id.lowpass_filter_g7_);
        unitViews[8] = (TextView) findViewById(R.id.lowpass_filter_g8_);
        unitViews[9] = (TextView) findViewById(R.id.lowpass_filter_g9_);
        unitViews[10] = (TextView) findViewById(R.id.lowpass_filter_g10_);
        unitViews[11] = (TextView) findViewById(R.id.lowpass_filter_g11_);
        titleView = (TextView)findViewById(R.id.lowpass_filter_title);
        //Unit multiplier 
        fcUnitSpinner = (Spinner) findViewById(R.id.lowpass_filter_spinner_fc);
        fsUnitSpinner = (Spinner) findViewById(R.id.lowpass_filter_spinner_fs);
        //Set the schematic
        schematicView = (ImageView) findViewById(R.id.lowpass_filter);
        
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.freq2, R.layout.spinnerlayout);
		adapter.setDropDownViewResource(R.layout.spinner_item);
		fcUnitSpinner.setAdapter(adapter);
		// Position 3 is the starting unit until loadPreferences applies a stored position.
		fcUnitSpinner.setSelection(3);
        
        ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(this, R.array.freq2, R.layout.spinnerlayout);
		adapter2.setDropDownViewResource(R.layout.spinner_item);
		fsUnitSpinner.setAdapter(adapter2);
		fsUnitSpinner.setSelection(3);	
        
        orderRadio = (RadioButton) findViewById(R.id.radio_lowpass_filter_N);
        insertionLossRadio = (RadioButton) findViewById(R.id.radio_lowpass_filter_ILout);
        
        //Hide the results fields
        for (int i = 0; i < (maxSections + 2); i++)
        {
        	valueInputs[i].setVisibility(View.INVISIBLE);
        	labelViews[i].setVisibility(View.INVISIBLE);
        	unitViews[i].setVisibility(View.INVISIBLE);
        }
        
        if (orderRadio.isChecked())
        {
        	insertionLossInput.setHint("");
        	orderInput.setHint("Input");
        	insertionLossLabel.setTextColor(Color.BLACK);
        	orderLabel.setTextColor(Color.BLUE);
        }
        
        orderRadio.setOnClickListener(new FirstFieldClickListener(this));
        
        if (insertionLossRadio.isChecked())
        {
        	insertionLossInput.setHint("Input");
        	orderInput.setHint("");
        	insertionLossLabel.setTextColor(Color.BLUE);
        	orderLabel.setTextColor(Color.BLACK);
        }
        
        insertionLossRadio.setOnClickListener(new SecondFieldClickListener(this));
        
        //Clear button
        Button myButton = (Button) findViewById(R.id.button_clear);
        myButton.setOnClickListener(new ToggleModeClickListener(this));
        
        Button myButton2 = (Button) findViewById(R.id.button_lowpass_filter);
        myButton2.setOnClickListener(new LowpassFilterCalculateClickListener(this));
        
        Button myButton3 = (Button) findViewById(R.id.button2_lowpass_filter);
        myButton3.setOnClickListener(new ChartClickListener(this));
	}
    
	/**
	 * Reads the inputs, runs the filter design and fills the result rows. Returns true only when
	 * the inputs parsed and fc did not exceed fs. verbose controls only the fill-in toast; the fc
	 * > fs and section-limit warnings show either way. A new FilterDesign is made on each call, so
	 * no design state carries over from a failed call.
	 */
	@SuppressWarnings("deprecation")
	public final Boolean calculate(Boolean verbose)
	{
    	Boolean results = false;
		// Format for decimal numbers
		DecimalFormat decimalFormat1 = new DecimalFormat("#.######");
		DecimalFormat decimalFormat2 = new DecimalFormat("#.####E0");
		calculator = new FilterDesign();		
		// The series choice is passed to FilterDesign as isInverse before any setup method runs.
		calculator.isInverse = seriesSelected;
        
        //Set up the Toaster
        Toast toaster = Toast.makeText(lowpass_filter_calc.this, "Hello", Toast.LENGTH_LONG);
        toaster.setGravity(Gravity.CENTER, 0, 0);
		//Set the units
		String[] fcUnitVect = getResources().getStringArray(R.array.freq2);
		String[] fcValueVect = getResources().getStringArray(R.array.freq2_d);
		// Both spinners share the freq2 labels, so one pass over the parallel label and value
		// arrays finds both multipliers. If the selected label sits at index k, the scale becomes
		// the parsed freq2_d[k].
		for (int i = 0; i < fcUnitVect.length; i++)
		{
	        if (fcUnitSpinner.getSelectedItem().equals(fcUnitVect[i])) {
	        	fcScale = Double.parseDouble(fcValueVect [i]);
	        	fcUnit = fcUnitVect[i];
	        }
	        if (fsUnitSpinner.getSelectedItem().equals(fcUnitVect[i])) {
	        	fsScale = Double.parseDouble(fcValueVect [i]);
	        	fsUnit = fcUnitVect[i];
	        }
		}
		try {
		
        // Loss-given mode: fc, fs, ripple, loss and Z0 are required, and the order is computed.
        // orderInput is not read in this branch.
        if (insertionLossRadio.isChecked())
        { 
	        // Editable.equals(" ") compares an Editable against a String, so in practice only the
	        // length check rejects input. Text that cannot be parsed as a number is caught below
	        // and treated like an empty field.
	        if ((fcInput.getText().length() == 0 )|| (fcInput.getText().equals(" "))
	        		|| (fsInput.getText().length() == 0 )|| (fsInput.getText().equals(" "))
	        		|| (rippleInput.getText().length() == 0 )|| (rippleInput.getText().equals(" "))
	        		|| (insertionLossInput.getText().length() == 0 )|| (insertionLossInput.getText().equals(" "))
	        		|| (impedanceInput.getText().length() == 0 )|| (impedanceInput.getText().equals(" ")))
			{
	        	if (verbose)
	        	{
					toaster.setText(fillInMessage);
					toaster.show();
	        	}
	        	calcStatus = 0;
			}
	        else
	        {
				calcStatus = 1;
				// new Double throws NumberFormatException for non-numeric text, which the outer
				// catch turns into calcStatus 0. Both edges are scaled to one unit before the
				// comparison: fc 1 with multiplier 1e9 gives 1e9, fs 500 with multiplier 1e6 gives
				// 5e8, so that pair is rejected.
				calculator.passbandEdge = (new Double (fcInput.getText().toString()))*fcScale;
				calculator.stopbandEdge = (new Double (fsInput.getText().toString()))*fsScale;
				
				// Equal frequencies pass; only fc strictly above fs is rejected, and this toast
				// shows even when verbose is false.
				if (calculator.passbandEdge > calculator.stopbandEdge)
				{
					toaster.setText("Cut-off frequency (fc) must be lower than stop frequency (fs)");
					toaster.show();
					calcStatus = 0;
				}
				else
				{
	        		calculator.stopbandLoss = new Double (insertionLossInput.getText().toString());
					calculator.passbandRipple = new Double(rippleInput.getText().toString());
					calculator.impedance = new Double(impedanceInput.getText().toString());
					
					if (filterType.contentEquals("Chebyshev"))
					{
						calculator.setupChebyshevFilterFromOrder();
					}
					else
					{
						calculator.setupButterworthFromOrder();
					}
					// The computed order is written back so the user sees it; it is written again
					// after the success check below.
					orderInput.setText(decimalFormat1.format(calculator.order).replace(",", "."));
				}
	        }
		}
		else
		{		
	        // Order-given mode: the order field replaces the loss field among the required inputs,
	        // and the loss at fs is computed.
	        if ((fcInput.getText().length() == 0 ) || (fcInput.getText().equals(" "))
	        		|| (fsInput.getText().length() == 0 )|| (fsInput.getText().equals(" "))
	        		|| (rippleInput.getText().length() == 0 )|| (rippleInput.getText().equals(" "))
	        		|| (orderInput.getText().length() == 0 )|| (orderInput.getText().equals(" "))
	        		|| (impedanceInput.getText().length() == 0 )|| (impedanceInput.getText().equals(" "))
	        		)
			{
	        	if (verbose)
	        	{
					toaster.setText(fillInMessage);
					toaster.show();
	        	}
	        	calcStatus = 0;
			}
	        else
	        {
				calcStatus = 1;				
				calculator.passbandEdge = (new Double (fcInput.getText().toString()))*fcScale;
				calculator.stopbandEdge = (new Double (fsInput.getText().toString()))*fsScale;
				
				if (calculator.passbandEdge > calculator.stopbandEdge)
				{
					toaster.setText("Cut-off frequency (fc) must be lower than stop frequency (fs)");
					toaster.show();
					calcStatus = 0;
				}
				else
				{
	        		// The order must be a whole number here. A value like "3.5" is treated like an
	        		// empty field.
	        		calculator.order = new Integer (orderInput.getText().toString());
					calculator.passbandRipple = new Double(rippleInput.getText().toString());
					calculator.impedance = new Double(impedanceInput.getText().toString());

					if (filterType.contentEquals("Chebyshev"))
					{
						calculator.setupChebyshevFilter();
					}
					else
					{
						calculator.setupButterworthFilter();
					}
					
					// The computed stopband loss goes into the loss field, which is not an input
					// in this mode.
					insertionLossInput.setText(decimalFormat1.format(calculator.stopbandLoss).replace(",", "."));
				}
			}
	        
		}
        
		} catch (NumberFormatException e) {
			// Parse failures are reported like empty fields, and only when verbose is true.
			if (verbose)
			{
				toaster.setText(fillInMessage);
				toaster.show();
			}
			calcStatus = 0;
		}
        if (calcStatus == 1)
        {
        	results = true;
        	// The warning reports originalOrder, while the rows below are laid out from order.
        	if (calculator.originalOrder > maxSections)
        	{
        		toaster.setText("Amount of sections is " + calculator.originalOrder + ". Max allowed sections is " + maxSections);
        		toaster.show();
        	}
			orderInput.setText(decimalFormat1.format(calculator.order).replace(",", "."));
        	// Hides the value and label views from the row after the load up to index 10. Index 11
        	// and the unit views are handled by the later loops of each branch.
        	for (int i = calculator.order+2; i < (maxSections + 1); i++)
        	{
        		valueInputs[i].setVisibility(View.INVISIBLE);
        		labelViews[i].setVisibility(View.INVISIBLE);
        	}
        	
        	if (!gValuesSelected)
        	{
        		if (!seriesSelected)
        		{
        			// The LC schematic is set again because the g-value view may have replaced it
        			// on an earlier call.
        			schematicView.setImageDrawable(getResources().getDrawable(R.drawable.lowpass_lc_filter));
        	        labelViews[1].setText("C1");
        	        labelViews[2].setText("L1");
        	        labelViews[3].setText("C2");
        	        labelViews[4].setText("L2");
        	        labelViews[5].setText("C3");
        	        labelViews[6].setText("L3");
        	        labelViews[7].setText("C4");
        	        labelViews[8].setText("L4");
        	        labelViews[9].setText("C5");
        	        labelViews[10].setText("L5");
        	        labelViews[11].setText("C6");
        			// Elements are handled in pairs (i, i+1) for i = 1, 3, 5 and so on: capacitor,
        			// then inductor, in shunt form. With an odd order, the last pair's second slot
        			// is order+1, the load row, whose value and unit are overwritten after the
        			// loop.
        			for (int i = 1; i < calculator.order + 1; i = i + 2)
        			{
        				String[] unitVectProto = getResources().getStringArray(R.array.unit_cap);
        				String[] valueVectProto = getResources().getStringArray(R.array.unit_cap_d);
        				//Capacitors steps
        				scaledValue = calculator.scaledElements[i];
        				maxUnitIndex = valueVectProto.length-1;
        				unitIndex = maxUnitIndex;
        				prefixStep = 0;
	        			while (scaledValue < 0.1)
	        			{
	        				scaledValue = scaledValue*1e3;
	        				prefixStep = prefixStep + 1;
	        				unitIndex = maxUnitIndex - prefixStep;
		        			if (prefixStep > maxUnitIndex)
		        			{
		        				unitIndex = 0;
		        				break;
		        			}
	        			} 
	        			// The shown number is the unscaled element divided by the factor at
	        			// unitIndex, not scaledValue. The label and the factor at each index of
	        			// the paired arrays must therefore describe the same unit.
	        			unitScales[i] = Double.parseDouble(valueVectProto[unitIndex]);
	        			unitViews[i].setText(unitVectProto[unitIndex]);
        				//Assign values
	        			valueInputs[i].setText(decimalFormat1.format(calculator.scaledElements[i]/unitScales[i]).replace(",", "."));
        				//Inductors steps
	        			unitVectProto = getResources().getStringArray(R.array.unit_ind);
        				valueVectProto = getResources().getStringArray(R.array.unit_ind_d);
        				scaledValue = calculator.scaledElements[i+1];
        				maxUnitIndex = valueVectProto.length-1;
        				unitIndex = maxUnitIndex;
        				prefixStep = 0;
	        			// For the inductor, once scaling starts the index counts down from 4
	        			// rather than from maxUnitIndex, and more than four steps fall back to
	        			// index 0. With no scaling, the last entry is used.
	        			while (scaledValue < 0.1)
	        			{
	        				scaledValue = scaledValue*1e3;
	        				prefixStep = prefixStep + 1;
	        				unitIndex = 4 - prefixStep;
	        				if (prefixStep > 4)
	        				{
	        					unitIndex = 0;
	        					break;
	        				}
	        			}
	        			unitScales[i+1] = Double.parseDouble(valueVectProto[unitIndex]);
	        			unitViews[i+1].setText(unitVectProto[unitIndex]);
        				//Assign values
	        			valueInputs[i+1].setText(decimalFormat1.format(calculator.scaledElements[i+1]/unitScales[i+1]).replace(",", "."));
        			}
        		}
        		else
        		{
        			// Series form swaps the pair: odd rows are inductors and even rows capacitors,
        			// each searched against its own unit arrays.
        			schematicView.setImageDrawable(getResources().getDrawable(R.drawable.lowpass_lc_serie_filter));
        	        labelViews[1].setText("L1");
        	        labelViews[2].setText("C1");
        	        labelViews[3].setText("L2");
        	        labelViews[4].setText("C2");
        	        labelViews[5].setText("L3");
        	        labelViews[6].setText("C3");
        	        labelViews[7].setText("L4");
        	        labelViews[8].setText("C4");
        	        labelViews[9].setText("L5");
        	        labelViews[10].setText("C5");
        	        labelViews[11].setText("L6");
        			for (int i = 1; i < calculator.order + 1; i = i + 2)
        			{
        				String[] unitVectProto = getResources().getStringArray(R.array.unit_cap);
        				String[] valueVectProto = getResources().getStringArray(R.array.unit_cap_d);
        				String[] unitVectProto2 = getResources().getStringArray(R.array.unit_ind);
        				String[] valueVectProto2 = getResources().getStringArray(R.array.unit_ind_d);
        				scaledValue = calculator.scaledElements[i];
        				maxUnitIndex = valueVectProto2.length-1;
        				unitIndex = maxUnitIndex;
        				prefixStep = 0;
	        			// Inductor prefix search, counting down from the last entry of the
	        			// unit_ind arrays and falling back to index 0 past the first.
	        			while (scaledValue < 0.1)
	        			{
	        				scaledValue = scaledValue*1e3;
	        				prefixStep = prefixStep + 1;
	        				unitIndex = maxUnitIndex - prefixStep;
		        			if (prefixStep > maxUnitIndex)
		        			{
		        				unitIndex = 0;
		        				break;
		        			}
	        			} 
	        			unitScales[i] = Double.parseDouble(valueVectProto2[unitIndex]);
	        			unitViews[i].setText(unitVectProto2[unitIndex]);
        				//Assign values
	        			valueInputs[i].setText(decimalFormat1.format(calculator.scaledElements[i]/unitScales[i]).replace(",", "."));
	        			scaledValue = calculator.scaledElements[i+1];
        				maxUnitIndex = valueVectProto.length-1;
        				unitIndex = maxUnitIndex;
        				prefixStep = 0;
	        			// For this capacitor the index counts from maxUnitIndex, but the loop
	        			// stops after four steps and falls back to index 0.
	        			while (scaledValue < 0.1)
	        			{
	        				scaledValue = scaledValue*1e3;
	        				prefixStep = prefixStep + 1;
	        				unitIndex = maxUnitIndex - prefixStep;
	        				if (prefixStep > 4)
	        				{
	        					unitIndex = 0;
	        					break;
	        				}
	        			}
	        			unitScales[i+1] = Double.parseDouble(valueVectProto[unitIndex]);
	        			unitViews[i+1].setText(unitVectProto[unitIndex]);
        				//Assign values
	        			valueInputs[i+1].setText(decimalFormat1.format(calculator.scaledElements[i+1]/unitScales[i+1]).replace(",", "."));
        			}
        		}
        		
    			// Rows 0 and order+1 are the terminations, taken from elementValues rather than
    			// scaledElements. This runs after the pair loop, so for an odd order the load row
    			// no longer holds the value the loop wrote there.
    			valueInputs[0].setText(decimalFormat1.format(calculator.elementValues[0]).replace(",", "."));
    			valueInputs[calculator.order + 1].setText(decimalFormat1.format(calculator.elementValues[calculator.order + 1]).replace(",", "."));
    			for (int i = 0; i < calculator.order + 2; i++)
    			{
    				valueInputs[i].setVisibility(View.VISIBLE);
    				labelViews[i].setVisibility(View.VISIBLE);
    				unitViews[i].setVisibility(View.VISIBLE);
    			}
    			labelViews[0].setText("Z1");
    			labelViews[calculator.order + 1].setText("Z2");
    			unitViews[calculator.order + 1].setText("\u2126");
    			//Clear all fields not related to current filter order
    			for (int i = calculator.order + 2; i < (maxSections + 2); i++)
    			{
    				unitViews[i].setVisibility(View.INVISIBLE);
    				labelViews[i].setVisibility(View.INVISIBLE);
    				valueInputs[i].setVisibility(View.INVISIBLE);
    			}
        		unitViews[calculator.order + 1].setVisibility(View.VISIBLE);
    			unitViews[0].setVisibility(View.VISIBLE);
    			unitViews[calculator.order + 1].setVisibility(View.VISIBLE);
        	}
        	
        	//gValues frame view
        	if (gValuesSelected)
        	{
        		if (seriesSelected)
        		{
	        		schematicView.setImageDrawable(getResources().getDrawable(R.drawable.lowpass_serie_filter));
        		}
        		else
        		{
	        		schematicView.setImageDrawable(getResources().getDrawable(R.drawable.lowpass_filter));
        		}
            	// Rows 0 to order+1 show prototypeCoeffs directly, with no unit scaling.
            	for (int i = 0; i < calculator.order + 2; i++)
        		{
        			valueInputs[i].setText(decimalFormat1.format(calculator.prototypeCoeffs[i]).replace(",", "."));
        			valueInputs[i].setVisibility(View.VISIBLE);
        			labelViews[i].setVisibility(View.VISIBLE);
        		}
            	for (int i = calculator.order + 2; i < (maxSections + 2); i++)
            	{
            		valueInputs[i].setVisibility(View.INVISIBLE);
            		labelViews[i].setVisibility(View.INVISIBLE);
            	}
        		for (int i = 0; i < (maxSections + 2); i++)
        		{
        			unitViews[i].setVisibility(View.INVISIBLE);
        		}
        		labelViews[0].setText("g0");
        		labelViews[1].setText("g1");
        		labelViews[2].setText("g2");
        		labelViews[3].setText("g3");
        		labelViews[4].setText("g4");
        		labelViews[5].setText("g5");
        		labelViews[6].setText("g6");
        		labelViews[7].setText("g7");
        		labelViews[8].setText("g8");
        		labelViews[9].setText("g9");
        		labelViews[10].setText("g10");
        		labelViews[11].setText("g11");
        	}
        }
        return results;
	}

	/**
	 * Empties only the Z0 field.
	 */
	@SuppressWarnings("deprecation")
	public final void clearImpedance()
	{
    	impedanceInput.setText("");
	}
	
	/**
	 * Empties every input except Z0, plus the twelve result values. Labels, units and visibility
	 * stay as they are until the next successful calculate lays the rows out again.
	 */
	@SuppressWarnings("deprecation")
	public final void clearFields()
	{
        //Clear all   	
    	fsInput.setText("");
    	fcInput.setText("");
    	orderInput.setText("");
    	rippleInput.setText("");
    	insertionLossInput.setText("");
    	valueInputs[0].setText("");
    	valueInputs[1].setText("");
    	valueInputs[2].setText("");
    	valueInputs[3].setText("");
    	valueInputs[4].setText("");
    	valueInputs[5].setText("");
    	valueInputs[6].setText("");
    	valueInputs[7].setText("");
    	valueInputs[8].setText("");
    	valueInputs[9].setText("");
    	valueInputs[10].setText("");
    	valueInputs[11].setText("");
	}
	
	/**
	 * Sets up export paths and the keyboard service. bindViews must run before the defaults and
	 * loadPreferences, since both write into the bound widgets. The up arrow is enabled only from
	 * API 14, where getActionBar is used.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
	    	getActionBar().setDisplayHomeAsUpEnabled(true);
	    }	
		setContentView(R.layout.lowpass_filter);
		fileUtils = new lib();
	    sharedPrefsName = getResources().getString(R.string.SHARED_PREFS);
	    subDirName = getResources().getString(R.string.SUB_DIR);
	    
        //Configure export directory
		externalDirPath = Environment.getExternalStorageDirectory() + "/" + subDirName + "/";	
		exportDir = new File(externalDirPath);
        internalDirPath = getFilesDir().toString() + "/";
        //Set file name
        fileName = "lowpass_filter" + ".csv";
        inputManager = (InputMethodManager)
        	    getSystemService(Context.INPUT_METHOD_SERVICE);
        
		bindViews();
		//Set the default values
        fcInput.setText("1");
        fsInput.setText("1.5");
        rippleInput.setText(".5");
        insertionLossInput.setText("17");
        impedanceInput.setText("50");
        // loadPreferences replaces these texts with stored values or its own defaults for each
        // key, then calculates.
        loadPreferences();
	}

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);	
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.filter_menu_new, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		boolean results = true;
		switch(id)
		{
			case R.id.help:
				startActivity(new Intent(this,lowpass_filter_help.class));
				break;
			case R.id.Share_cvs:
				//Updates the calculation, saves a screenshot and the CSV file, then shares them
				inputManager.hideSoftInputFromWindow(insertionLossInput.getWindowToken(), 0);
				calculate(false);
				// saveViewAsJpeg gets a path prefix under the export folder and the root view. A
				// null result only drops the image from the attachments.
				snapshotFile = lib.saveViewAsJpeg(externalDirPath + "lowpassfilter", getWindow().getDecorView().getRootView());
		        //Creates text file 
				File file = exportCsv();
		        //Create array for cvs 
		        ArrayList<Uri> uris = new ArrayList<Uri>();
		        //Adds extra file file
				if (file != null )
				{
			        uris.add(Uri.fromFile(file));
				}
		        if (snapshotFile != null )
		        {
			        uris.add(Uri.fromFile(snapshotFile));	
		        }
		        
				// The email is built only when the CSV exists and is readable. Otherwise a toast
				// shows and finish() closes this screen.
				if (file != null && file.exists() && file.canRead()) {
					 
					String[] TO = {""};
					String[] CC = {""};
					
					// ACTION_SEND_MULTIPLE with EXTRA_STREAM carries the attachments as file URIs.
					// The recipient arrays hold one empty string, leaving the address to the user.
					Intent emailIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
					emailIntent.setData(Uri.parse("mailto:"));
					emailIntent.setType("text/plain");			
					emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
					emailIntent.putExtra(Intent.EXTRA_CC, CC);
					emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Lowpass Filter");
					emailIntent.putExtra(Intent.EXTRA_TEXT, "Created with RF & Microwave Toolbox");				
					emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
					
					try {
						startActivity(Intent.createChooser(emailIntent, "Send mail..."));						
					} catch (ActivityNotFoundException ex) {
						Toast.makeText(lowpass_filter_calc.this, "There is no email client installed.", Toast.LENGTH_SHORT).show();
					}
				} 
				else
				{
					Toast.makeText(lowpass_filter_calc.this, "Attachment Error", Toast.LENGTH_SHORT).show();
		            finish();
				}
				
				break;	
			case android.R.id.home:
	            finish();
				break;	
		    case R.id.Save_Default:
		    	//Store default inputs
				SharedPreferences settingsDefault = getSharedPreferences(defaultPrefsName, 0);	
				SharedPreferences.Editor editorDefault = settingsDefault.edit();
				String temp;
				temp = fcInput.getText().toString();
				editorDefault.putString("lowpass_filter_fc", temp);
				temp = fsInput.getText().toString();
				editorDefault.putString("lowpass_filter_fs", temp);
				temp = rippleInput.getText().toString();
				editorDefault.putString("lowpass_filter_ILin", temp);
				temp = insertionLossInput.getText().toString();
				editorDefault.putString("lowpass_filter_ILout", temp);
				temp = impedanceInput.getText().toString();
				editorDefault.putString("lowpass_filter_Z0", temp);
				temp = orderInput.getText().toString();
				editorDefault.putString("lowpass_filter_N", temp);
				
				//Get markers
		        int spinnerPos = fcUnitSpinner.getSelectedItemPosition();
		        editorDefault.putInt("lowpass_filter_spinner_fc", spinnerPos);
		        spinnerPos = fsUnitSpinner.getSelectedItemPosition();
		        editorDefault.putInt("lowpass_filter_spinner_fs", spinnerPos);
		        
		        editorDefault.putBoolean("radio_lowpass_filter_N", orderRadio.isChecked());
		        editorDefault.putBoolean("radio_lowpass_filter_ILout", insertionLossRadio.isChecked());

		        //Save other preferences
		        editorDefault.putBoolean("CHEBYSHEV", chebyshevSelected);
		        editorDefault.putBoolean("BUTTERWORTH", butterworthSelected);
		        editorDefault.putBoolean("G_VALUES", gValuesSelected);
		        editorDefault.putBoolean("SERIES", seriesSelected);		        	        
		        // commit writes synchronously before the menu handler returns.
		        editorDefault.commit();
		    		        
		    	break;		
		    case R.id.Reset_Default:
		    	//Recovers the default values and set it in the menu
		    	SharedPreferences settings = getSharedPreferences(defaultPrefsName, 0);	
		        fcInput.setText(settings.getString("lowpass_filter_fc", "1"));
		        fsInput.setText(settings.getString("lowpass_filter_fs", "3"));
		        rippleInput.setText(settings.getString("lowpass_filter_ILin", "0.5"));
		        insertionLossInput.setText(settings.getString("lowpass_filter_ILout", "17"));
		        impedanceInput.setText(settings.getString("lowpass_filter_Z0", "50"));
		        orderInput.setText(settings.getString("lowpass_filter_N", ""));
		        fcUnitSpinner.setSelection(settings.getInt("lowpass_filter_spinner_fc", 3));
		        fsUnitSpinner.setSelection(settings.getInt("lowpass_filter_spinner_fs", 3));
		        orderRadio.setChecked(settings.getBoolean("radio_lowpass_filter_N", false));
		        insertionLossRadio.setChecked(settings.getBoolean("radio_lowpass_filter_ILout", true));
		       
		        if (orderRadio.isChecked())
		        {
		        	insertionLossInput.setText("");
		        	insertionLossInput.setHint("");
		        	orderInput.setHint("Input");
		        	insertionLossLabel.setTextColor(Color.BLACK);
		        	orderLabel.setTextColor(Color.BLUE);
		        }
		        if (insertionLossRadio.isChecked())
		        {
		        	orderInput.setText("");
		        	insertionLossInput.setHint("Input");
		        	orderInput.setHint("");
		        	insertionLossLabel.setTextColor(Color.BLUE);
		        	orderLabel.setTextColor(Color.BLACK);
		        }
		        valueInputs[0].setText("");
		    	valueInputs[1].setText("");
		    	valueInputs[2].setText("");
		    	valueInputs[3].setText("");
		    	valueInputs[4].setText("");
		    	valueInputs[5].setText("");
		    	valueInputs[6].setText("");
		    	valueInputs[7].setText("");
		    	valueInputs[8].setText("");
		    	valueInputs[9].setText("");
		    	valueInputs[10].setText("");
		    	valueInputs[11].setText("");
		    	//Read other preferences - design selections
		        chebyshevSelected = settings.getBoolean("CHEBYSHEV", true);
		        butterworthSelected = settings.getBoolean("BUTTERWORTH", false);
		        gValuesSelected = settings.getBoolean("G_VALUES", false);
		        seriesSelected = settings.getBoolean("SERIES", false);
		            
		        if (seriesSelected)
		        {	
		        	schematicView.setImageDrawable(getResources().getDrawable(R.drawable.lowpass_lc_serie_filter));
		        	topology.equals("series");
		        }
		        else
		        {
		        	topology.equals("shunt");
		        	schematicView.setImageDrawable(getResources().getDrawable(R.drawable.lowpass_lc_filter));
		        }
		        if (chebyshevSelected)
		        {
		        	filterType = "Chebyshev";
		        	titleView.setText(filterType);
		        }
		        if (butterworthSelected)
		        {
		        	filterType = "Butterworth";
		        	titleView.setText(filterType);
		        }
		        
		        if (gValuesSelected)
		        {
		        	if (seriesSelected)
		        	{
		            	schematicView.setImageDrawable(getResources().getDrawable(R.drawable.lowpass_lc_serie_filter));
		        	}
		        	else
		        	{
		            	schematicView.setImageDrawable(getResources().getDrawable(R.drawable.lowpass_lc_filter));
		        	}
		        }
		        else
		        {
		        	if (seriesSelected)
		        	{
		            	schematicView.setImageDrawable(getResources().getDrawable(R.drawable.lowpass_lc_serie_filter));
		        	}
		        	else
		        	{
		            	schematicView.setImageDrawable(getResources().getDrawable(R.drawable.lowpass_lc_filter));
		        	}
		        }
		        // impedanceMode is reset along with the other restored state.
		        impedanceMode = false;
				break;
				
		    case R.id.Chebyshev:
		    	filterType = "Chebyshev";
		        chebyshevSelected = true;
		        butterworthSelected = false;
		        item.setChecked(true);
		    	titleView.setText(filterType);
				calculate(true);
				break;
		        
		    case R.id.Butterworth:
		    	filterType = "Butterworth";
		        butterworthSelected = true;
		        chebyshevSelected = false;
		        item.setChecked(true);
		    	titleView.setText(filterType);
		    	// Switching to Butterworth sets the ripple to 3 before recalculating.
		    	rippleInput.setText("3");
				calculate(true);
				break;
				
		    //GENERAL SETTINGS
		    case R.id.lc_values:
		    	// Only the flag and an LC schematic are set here. On success, calculate swaps in
		    	// the drawable that matches the chosen view.
		    	gValuesSelected = false;
		    	item.setChecked(true);
	        	if (seriesSelected)
	        	{
	            	schematicView.setImageDrawable(getResources().getDrawable(R.drawable.lowpass_lc_serie_filter));
	        	}
	        	else
	        	{
	            	schematicView.setImageDrawable(getResources().getDrawable(R.drawable.lowpass_lc_filter));
	        	}
	        	calculate(true);
		    	break;
		    case R.id.g_values:
		    	gValuesSelected = true;
		    	item.setChecked(true);
	    		if (seriesSelected)
	    		{
	        		schematicView.setImageDrawable(getResources().getDrawable(R.drawable.lowpass_lc_serie_filter));
	    		}
	    		else
	    		{
	        		schematicView.setImageDrawable(getResources().getDrawable(R.drawable.lowpass_lc_filter));
	    		}
		    	calculate(true);
		    	break;
		    case R.id.Shunt:		    	
		    	// Topology changes set the flag and schematic; calculate then relabels the rows
		    	// for the new element order.
		    	seriesSelected = false;
		    	item.setChecked(true);
        		schematicView.setImageDrawable(getResources().getDrawable(R.drawable.lowpass_lc_filter));
        		calculate(true);
		    	break;
		    case R.id.Series:		    	
		    	seriesSelected = true;
		    	item.setChecked(true);
        		schematicView.setImageDrawable(getResources().getDrawable(R.drawable.lowpass_lc_serie_filter));
		    	calculate(true);
		    	break;			    	
			default:
				// Unhandled ids go to the framework, whose result is returned.
				results = super.onOptionsItemSelected(item);
		}
				
		return results;
	}
    
	@Override
	protected void onPause() {
		super.onPause();
		SharedPreferences editor = getSharedPreferences(prefsName, 0);	
		SharedPreferences.Editor prefEditor = editor.edit();
		String temp;
		//Save preferences
		temp = fcInput.getText().toString();
        prefEditor.putString("lowpass_filter_fc", temp);
		temp = fsInput.getText().toString();
        prefEditor.putString("lowpass_filter_fs", temp);
		temp = rippleInput.getText().toString();
        prefEditor.putString("lowpass_filter_ILin", temp);
        temp = insertionLossInput.getText().toString();
        prefEditor.putString("lowpass_filter_ILout", temp);
        temp = impedanceInput.getText().toString();
        prefEditor.putString("lowpass_filter_Z0", temp);
        temp = orderInput.getText().toString();
        prefEditor.putString("lowpass_filter_N", temp);
         
        int spinnerPos = fcUnitSpinner.getSelectedItemPosition();
        prefEditor.putInt("lowpass_filter_spinner_fc", spinnerPos);
        spinnerPos = fsUnitSpinner.getSelectedItemPosition();
        prefEditor.putInt("lowpass_filter_spinner_fs", spinnerPos);
        prefEditor.putBoolean("radio_lowpass_filter_N", orderRadio.isChecked());
        prefEditor.putBoolean("radio_lowpass_filter_ILout", insertionLossRadio.isChecked());
        
        //Save design parameter
        prefEditor.putBoolean("CHEBYSHEV", chebyshevSelected);
        prefEditor.putBoolean("BUTTERWORTH", butterworthSelected);
        prefEditor.putBoolean("G_VALUES", gValuesSelected);
        prefEditor.putBoolean("SERIES", seriesSelected);
        prefEditor.commit();
	}
	
	@Override
    public boolean onPrepareOptionsMenu(Menu menu) {
    	super.onPrepareOptionsMenu(menu);
    	//Update state of menu items view from shared preferences
    	if (chebyshevSelected)
    	{
    		menu.findItem(R.id.Chebyshev).setChecked(true);
    	}
    	if (butterworthSelected)
    	{
    		menu.findItem(R.id.Butterworth).setChecked(true);
    	}
    	if (gValuesSelected)
    	{
    		menu.findItem(R.id.g_values).setChecked(true);
    	}
    	else
    	{
    		menu.findItem(R.id.lc_values).setChecked(true);
    	}
    	if (seriesSelected)
    	{
    		menu.findItem(R.id.Series).setChecked(true);
    	}
    	else
    	{
    		menu.findItem(R.id.Shunt).setChecked(true);
    	}
    	return true;
    }
}
