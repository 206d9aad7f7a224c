/*
 * Activity for the phase shift network calculator. It reads frequency (scaled by the spinner's
 * unit), phase angle and impedance, runs all four network solutions of PhaseShiftMath, and shows
 * the L and C values of the checked network radio button, each divided by a unit chosen from its
 * magnitude. Field text, unit labels, spinner position and network type persist in one
 * SharedPreferences file through onPause and onCreate, while the options menu saves and restores a
 * separate default set. Each chooseUnits method must run after the inputs are written into the
 * model, because it starts by computing its network.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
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

public class phase_shift_calc extends Activity
	{
	/**
	 * Rebuilt on every calculate call, so no result carries over between calculations; it is null
	 * until the first calculate.
	 */
	PhaseShiftMath model;
	/**
	 * Both formats are created in calculate, not in onCreate.
	 */
	DecimalFormat plainFormat;
	DecimalFormat sciFormat;
    private EditText fInput;
    private EditText phiInput;
    private EditText zInput;
    private EditText lOutput;
    private EditText cOutput;
    private TextView lUnitLabel;
    private TextView cUnitLabel;
    /**
     * Unit label strings and divisors, one pair per network, filled by chooseUnits1 to
     * chooseUnits4; calculate copies the checked network's set into the labels and divides the
     * outputs by its scales.
     */
    private String indUnitNet1;
    private String capUnitNet1;
    private String indUnitNet2;
    private String capUnitNet2;
    private String indUnitNet3;
    private String capUnitNet3;
    private String indUnitNet4;
    private String capUnitNet4;
    private Spinner freqSpinner;
    private RadioButton network1Button;
    private RadioButton network2Button;
    private RadioButton network3Button;
    private RadioButton network4Button;
    /**
     * Scratch arrays reused by every chooseUnits method. units[i] and unitScales[i] are read as a
     * pair, so each pair of resource arrays must share length and order.
     */
    private String[] units;
    private String[] unitScales;
    /**
     * Set from the freq2_d entry matching the spinner text; it starts at 1 and keeps its previous
     * value when no entry matches.
     */
    private double freqMultiplier = 1;
    private double indUnitScale1 = 1;
    private double capUnitScale1 = 1;
    private double indUnitScale2 = 1;
    private double capUnitScale2 = 1;
    private double indUnitScale3 = 1;
    private double capUnitScale3 = 1;
    private double indUnitScale4 = 1;
    private double capUnitScale4 = 1;
    /**
     * The fill-in toast on incomplete input appears only while this is true; it starts false.
     */
    boolean showFillInWarning = false;
    /**
     * Network number persisted under l_network_type; on load, values other than 1 to 4 leave every
     * network button unchecked.
     */
    int networkType = 1;
	public String prefsFileName;
	public String defaultFileName;
    public String fillInText;
	
    /**
     * Fallback strings used when the preferences hold no saved value.
     */
    private String defaultFreq = "100";
    private String defaultImpedance = "50";
    private String defaultPhase = "90";
	
    ImageView titleImage;
    
    /**
     * Runs network 1 in the model, then picks display units. Each loop checks every entry and
     * keeps the last one whose scale the absolute value reaches, so with scales in ascending order
     * it ends on the largest unit not above the value. For example, with scales 1E-9, 1E-6 and
     * 1E-3, a value of 4.7E-6 reaches the first two and stops on 1E-6, and later shows as 4.7. The
     * unit_ind pair is matched against capacitanceValue1 and the unit_cap pair against
     * inductanceValue1; calculate keeps that pairing.
     */
    final private void chooseUnits1()
		{
		model.computeNetwork1();
		units = getResources().getStringArray(R.array.unit_ind);
		unitScales = getResources().getStringArray(R.array.unit_ind_d);
		
		// Entry 0 is kept when the magnitude reaches no scale, as happens for a zero value.
		indUnitNet1 = units[0];
		indUnitScale1 = Double.parseDouble(unitScales[0]);
		for(int i = 0; i < units.length; i++)
			{
			if(Math.abs(model.capacitanceValue1) >= Double.parseDouble(unitScales[i]))
				{
				indUnitNet1 = units[i];
				indUnitScale1 = Double.parseDouble(unitScales[i]);
				}
			}
	
		units = getResources().getStringArray(R.array.unit_cap);
		unitScales = getResources().getStringArray(R.array.unit_cap_d);
		
		capUnitNet1 = units[0];
		capUnitScale1 = Double.parseDouble(unitScales[0]);
		for(int i = 0; i < units.length; i++)
			{
			if(Math.abs(model.inductanceValue1) >= Double.parseDouble(unitScales[i]))
				{
				capUnitNet1 = units[i];
				capUnitScale1 = Double.parseDouble(unitScales[i]);
				}
			}
		}
    
    /**
     * Same selection as chooseUnits1, for network 2 and its ...2 fields.
     */
    final private void chooseUnits2()
		{
		model.computeNetwork2();
		units = getResources().getStringArray(R.array.unit_ind);
		unitScales = getResources().getStringArray(R.array.unit_ind_d);
		
		indUnitNet2 = units[0];
		indUnitScale2 = Double.parseDouble(unitScales[0]);
		for(int i = 0; i < units.length; i++)
			{
			if(Math.abs(model.capacitanceValue2) >= Double.parseDouble(unitScales[i]))
				{
				indUnitNet2 = units[i];
				indUnitScale2 = Double.parseDouble(unitScales[i]);
				}
			}
	
		units = getResources().getStringArray(R.array.unit_cap);
		unitScales = getResources().getStringArray(R.array.unit_cap_d);
		
		capUnitNet2 = units[0];
		capUnitScale2 = Double.parseDouble(unitScales[0]);
		for(int i = 0; i < units.length; i++)
			{
			if(Math.abs(model.inductanceValue2) >= Double.parseDouble(unitScales[i]))
				{
				capUnitNet2 = units[i];
				capUnitScale2 = Double.parseDouble(unitScales[i]);
				}
			}
		}

	/**
	 * Same selection as chooseUnits1, for network 3 and its ...3 fields.
	 */
	final private void chooseUnits3()
		{
		model.computeNetwork3();
		units = getResources().getStringArray(R.array.unit_ind);
		unitScales = getResources().getStringArray(R.array.unit_ind_d);
		
		indUnitNet3 = units[0];
		indUnitScale3 = Double.parseDouble(unitScales[0]);
		for(int i = 0; i < units.length; i++)
			{
			if(Math.abs(model.capacitanceValue3) >= Double.parseDouble(unitScales[i]))
				{
				indUnitNet3 = units[i];
				indUnitScale3 = Double.parseDouble(unitScales[i]);
				}
			}
	
		units = getResources().getStringArray(R.array.unit_cap);
		unitScales = getResources().getStringArray(R.array.unit_cap_d);
		
		capUnitNet3 = units[0];
		capUnitScale3 = Double.parseDouble(unitScales[0]);
		for(int i = 0; i < units.length; i++)
			{
			if(Math.abs(model.inductanceValue3) >= Double.parseDouble(unitScales[i]))
				{
				capUnitNet3 = units[i];
				capUnitScale3 = Double.parseDouble(unitScales[i]);
				}
			}
		}

	/**
	 * Same selection as chooseUnits1, for network 4 and its ...4 fields.
	 */
	final private void chooseUnits4()
		{
		model.computeNetwork4();
		units = getResources().getStringArray(R.array.unit_ind);
		unitScales = getResources().getStringArray(R.array.unit_ind_d);
		
		indUnitNet4 = units[0];
		indUnitScale4 = Double.parseDouble(unitScales[0]);
		for(int i = 0; i < units.length; i++)
			{
			if(Math.abs(model.capacitanceValue4) >= Double.parseDouble(unitScales[i]))
				{
				indUnitNet4 = units[i];
				indUnitScale4 = Double.parseDouble(unitScales[i]);
				}
			}
	
		units = getResources().getStringArray(R.array.unit_cap);
		unitScales = getResources().getStringArray(R.array.unit_cap_d);
		
		capUnitNet4 = units[0];
		capUnitScale4 = Double.parseDouble(unitScales[0]);
		for(int i = 0; i < units.length; i++)
			{
			if(Math.abs(model.inductanceValue4) >= Double.parseDouble(unitScales[i]))
				{
				capUnitNet4 = units[i];
				capUnitScale4 = Double.parseDouble(unitScales[i]);
				}
			}
		}
    
    /**
     * Empties the three inputs and two outputs and makes all four network buttons clickable again
     * with their highlight drawables. The checked network, spinner and unit labels keep their
     * state.
     */
    public final void clearInputs()
		{
		fInput.setText("");
		phiInput.setText("");
		zInput.setText("");
		lOutput.setText("");
		cOutput.setText("");

		network1Button.setClickable(true);
		network1Button.setButtonDrawable(getResources().getDrawable(R.drawable.radio_phase_shift_network_button1_highlight));
		network2Button.setClickable(true);
		network2Button.setButtonDrawable(getResources().getDrawable(R.drawable.radio_phase_shift_network_button2_highlight));
		network3Button.setClickable(true);
		network3Button.setButtonDrawable(getResources().getDrawable(R.drawable.radio_phase_shift_network_button3_highlight));
		network4Button.setClickable(true);
		network4Button.setButtonDrawable(getResources().getDrawable(R.drawable.radio_phase_shift_network_button4_highlight));
		}
	
	/**
	 * Reads the three inputs, computes all four networks and writes the checked network's values
	 * to the L and C fields. It shows the fill-in warning instead when a field is blank.
	 */
	final void calculate()
		{
		model = new PhaseShiftMath();
		plainFormat = new DecimalFormat("#.####");
		sciFormat = new DecimalFormat("#.####E0");
		
		InputMethodManager inputMethod = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides the soft keyboard through fInput's window token so the results are visible.
		inputMethod.hideSoftInputFromWindow(fInput.getWindowToken(), 0);
		
		// The placeholder text is replaced by fillInText before this toast is ever shown.
		Toast toast = Toast.makeText(this, "Hello", Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		
		String[] freq2 = getResources().getStringArray(R.array.freq2);
		String[] freq2Scale = getResources().getStringArray(R.array.freq2_d);
		// freq2 and freq2_d are parallel arrays: the selected spinner text is matched against
		// freq2, and the same index gives the multiplier.
		for(int i = 0; i < freq2.length; i++)
			{
			if(freqSpinner.getSelectedItem().equals(freq2[i]))
				{
				freqMultiplier = Double.parseDouble(freq2Scale[i]);
				}
			}
		
		// Blank or single-space fields skip the calculation; other non-numeric text also skips it
		// when the parse fails.
		if((fInput.getText().length() != 0) &&
			(fInput.getText().toString().equals(" ") == false) &&
			(phiInput.getText().length() != 0) &&
			(phiInput.getText().toString().equals(" ") == false) &&
			(zInput.getText().length() != 0) &&
			(zInput.getText().toString().equals(" ") == false))
			{
			// A parse failure returns before the outputs are cleared, so the previous results stay
			// on screen.
			try
				{
				// Frequency is the entered number times the spinner multiplier, e.g. 100 with a
				// multiplier of 1E6 gives 1E8.
				model.frequency = new Double(fInput.getText().toString()) * freqMultiplier;
				model.angleDegrees = new Double(phiInput.getText().toString());
				model.impedance = new Double(zInput.getText().toString());
				}
			catch(NumberFormatException e)
				{
				return;
				}
			lOutput.setText("");
			cOutput.setText("");
			double capacitanceOutputValue = 0;
			double inductanceOutputValue = 0;
			double indEngUnit = 1;
			double capEngUnit = 1;
			// All four networks are computed and their units chosen on every press, even though
			// only one set is displayed.
			chooseUnits1();
			chooseUnits2();
			chooseUnits3();
			chooseUnits4();
			// The buttons are tested in order, so a later checked button overrides an earlier one.
			// If none is checked, both outputs show 0 with scale 1 and the unit labels keep their
			// old text.
			if(network1Button.isChecked())
				{
				capacitanceOutputValue = model.capacitanceValue1;
				inductanceOutputValue = model.inductanceValue1;
				capEngUnit = capUnitScale1;
				indEngUnit = indUnitScale1;
				cUnitLabel.setText(capUnitNet1);
				lUnitLabel.setText(indUnitNet1);
				}
			if(network2Button.isChecked())
				{
				capacitanceOutputValue = model.capacitanceValue2;
				inductanceOutputValue = model.inductanceValue2;
				capEngUnit = capUnitScale2;
				indEngUnit = indUnitScale2;
				cUnitLabel.setText(capUnitNet2);
				lUnitLabel.setText(indUnitNet2);
				}
			if(network3Button.isChecked())
				{
				capacitanceOutputValue = model.capacitanceValue3;
				inductanceOutputValue = model.inductanceValue3;
				capEngUnit = capUnitScale3;
				indEngUnit = indUnitScale3;
				cUnitLabel.setText(capUnitNet3);
				lUnitLabel.setText(indUnitNet3);
				}
			if(network4Button.isChecked())
				{
				capacitanceOutputValue = model.capacitanceValue4;
				inductanceOutputValue = model.inductanceValue4;
				capEngUnit = capUnitScale4;
				indEngUnit = indUnitScale4;
				cUnitLabel.setText(capUnitNet4);
				lUnitLabel.setText(indUnitNet4);
				}
			
			// && binds tighter than ||, so the plain pattern is used when the scaled magnitude
			// lies strictly between 1E-6 and 1E6 or is exactly 0. Anything else is printed in
			// scientific notation, e.g. 4.7 prints as 4.7 while 2.5E7 prints as 2.5E7. The comma
			// replacement turns a locale decimal comma into a point.
			if((Math.abs(capacitanceOutputValue) / indEngUnit < 1000000) &&
				(Math.abs(capacitanceOutputValue) / indEngUnit > 0.000001) || 
				(Math.abs(capacitanceOutputValue) / indEngUnit == 0))
				lOutput.setText(plainFormat.format(capacitanceOutputValue / indEngUnit).replace(",", "."));
			else
				lOutput.setText(sciFormat.format(capacitanceOutputValue / indEngUnit).replace(",", "."));

			// Same rule for the C field, using inductanceOutputValue and the capacitance unit
			// scale.
			if((Math.abs(inductanceOutputValue) / capEngUnit < 1000000) &&
				(Math.abs(inductanceOutputValue) / capEngUnit > 0.000001) || 
				(Math.abs(inductanceOutputValue) / capEngUnit == 0))
				cOutput.setText(plainFormat.format(inductanceOutputValue / capEngUnit).replace(",", "."));
			else
				cOutput.setText(sciFormat.format(inductanceOutputValue / capEngUnit).replace(",", "."));
			}
		else
			{
			// With the flag off, a blank field makes the press do nothing visible.
			if(showFillInWarning == true)
				{
				toast.setText(fillInText);
				toast.show();
				}
			}
		}
		
	@Override
	public void onCreate(Bundle savedInstanceState)
		  {
		  super.onCreate(savedInstanceState);
		  setContentView(R.layout.phase_shift);
		
		  // The up arrow is enabled only from API level 14; onOptionsItemSelected handles its home
		  // item.
		  if(android.os.Build.VERSION.SDK_INT >= 14)
			{
			getActionBar().setDisplayHomeAsUpEnabled(true);
			}
		  
		    // prefsFileName holds the live screen state written in onPause, while defaultFileName
		    // holds the defaults saved from the menu.
		    defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
			prefsFileName = getResources().getString(R.string.PREF_FILE_NAME);
			fillInText = getResources().getString(R.string.FILL_IN_TEXT);
			
	        fInput = (EditText)findViewById(R.id.phase_shift_F);
	        phiInput = (EditText)findViewById(R.id.phase_shift_phi);
	        zInput = (EditText)findViewById(R.id.phase_shift_Z);
	        lOutput = (EditText)findViewById(R.id.phase_shift_L);
	        cOutput = (EditText)findViewById(R.id.phase_shift_C);
	        lUnitLabel = (TextView)findViewById(R.id.phase_shift_L_);
	        cUnitLabel = (TextView)findViewById(R.id.phase_shift_C_);
	        freqSpinner = (Spinner)findViewById(R.id.phase_shift_spinner_F);
	        network1Button = (RadioButton)findViewById(R.id.radio_phase_shift_network_button1);
	        network2Button = (RadioButton)findViewById(R.id.radio_phase_shift_network_button2);
	        network3Button = (RadioButton)findViewById(R.id.radio_phase_shift_network_button3);
	        network4Button = (RadioButton)findViewById(R.id.radio_phase_shift_network_button4);
	        titleImage = (ImageView) findViewById(R.id.title_phase_shift_network);
	        
			// spinner ω
	        ArrayAdapter<CharSequence> f = ArrayAdapter.createFromResource(this, R.array.freq2, R.layout.spinnerlayout);
			f.setDropDownViewResource(R.layout.spinner_item);
			// The spinner uses the same freq2 array that calculate matches against, so the text
			// comparison there finds the selected entry.
			freqSpinner.setAdapter(f);
			freqSpinner.setSelection(1);
			
			network1Button.setOnClickListener(new PhaseShiftNetwork1Listener(this));
			network2Button.setOnClickListener(new PhaseShiftNetwork2Listener(this));
			network3Button.setOnClickListener(new PhaseShiftNetwork3Listener(this));
			network4Button.setOnClickListener(new PhaseShiftNetwork4Listener(this));

			((Button) findViewById(R.id.button_clear)).setOnClickListener(new PhaseShiftClearListener(this));
			((Button) findViewById(R.id.phase_shift_calculate)).setOnClickListener(new PhaseShiftCalcListener(this));

		    // These texts and the spinner selection above are overwritten just below by the stored
		    // preferences, whose own fallbacks are the same strings and spinner index 2.
		    fInput.setText(defaultFreq);
			phiInput.setText(defaultPhase);
			zInput.setText(defaultImpedance);
			
			final SharedPreferences prefs = getSharedPreferences(prefsFileName, MODE_PRIVATE);
			
	        // Restores the state saved by onPause; the unit labels fall back to H and F.
	        fInput.setText(prefs.getString("phase_shift_F", defaultFreq));
	        phiInput.setText(prefs.getString("phase_shift_phi", defaultPhase));
	        zInput.setText(prefs.getString("phase_shift_Z", defaultImpedance));
	        lOutput.setText(prefs.getString("phase_shift_L", ""));
	        cOutput.setText(prefs.getString("phase_shift_C", ""));
	        lUnitLabel.setText(prefs.getString("phase_shift_L_", "H"));
	        cUnitLabel.setText(prefs.getString("phase_shift_C_", "F"));
	        freqSpinner.setSelection(prefs.getInt("phase_shift_spinner_F", 2));
	        networkType = prefs.getInt("l_network_type", 1);
	        // Restores the checked network and its title image; a value outside 1 to 4 checks
	        // nothing and leaves the title image from the layout.
	        switch(networkType)
				{
				case 1: network1Button.setChecked(true);
						titleImage.setImageDrawable(getResources().getDrawable(R.drawable.title_phase_shift_network1));
				break;
				case 2: network2Button.setChecked(true);
						titleImage.setImageDrawable(getResources().getDrawable(R.drawable.title_phase_shift_network2));
				break;
				case 3: network3Button.setChecked(true);
						titleImage.setImageDrawable(getResources().getDrawable(R.drawable.title_phase_shift_network3));
				break;
				case 4: network4Button.setChecked(true);
						titleImage.setImageDrawable(getResources().getDrawable(R.drawable.title_phase_shift_network4));
				break;
				default: break;
				}
		  }
		
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
		{
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.clear_help_default_menu, menu);
		return true;
		}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
		{
	    // Handled items fall through to return true after the switch, and unhandled ones go to the
	    // superclass.
	    switch (item.getItemId())
			{
	        case R.id.help:
				startActivity(new Intent(this, phase_shift_help.class));
				break;
	        case android.R.id.home:
	            finish();
				break;
	        case R.id.Save_Default:
				// Saves inputs, outputs, unit labels and spinner position to the default store;
				// the network type is not among these keys.
				final SharedPreferences default_prefs = getSharedPreferences(defaultFileName, MODE_PRIVATE);
				
				SharedPreferences.Editor default_edit = default_prefs.edit();
				default_edit.putString("phase_shift_F", fInput.getText().toString());
				default_edit.putString("phase_shift_phi", phiInput.getText().toString());
				default_edit.putString("phase_shift_Z", zInput.getText().toString());
				default_edit.putString("phase_shift_L", lOutput.getText().toString());
				default_edit.putString("phase_shift_C", cOutput.getText().toString());
				default_edit.putString("phase_shift_L_", lUnitLabel.getText().toString());
				default_edit.putString("phase_shift_C_", cUnitLabel.getText().toString());
				default_edit.putInt("phase_shift_spinner_F", freqSpinner.getSelectedItemPosition());
				default_edit.commit();
				break;
	        case R.id.Reset_Default:
				// Restores inputs and spinner from the default store, falling back to the built-in
				// defaults, and clears both outputs instead of restoring them.
				final SharedPreferences prefs = getSharedPreferences(defaultFileName, MODE_PRIVATE);
				fInput.setText(prefs.getString("phase_shift_F", defaultFreq));
				phiInput.setText(prefs.getString("phase_shift_phi", defaultPhase));
				zInput.setText(prefs.getString("phase_shift_Z", defaultImpedance));
				lOutput.setText("");
				cOutput.setText("");
				freqSpinner.setSelection(prefs.getInt("phase_shift_spinner_F", 2));
		        // Read from the default store, so when that store lacks the key network 1 is
		        // checked.
		        networkType = prefs.getInt("l_network_type", 1);
		        switch(networkType)
					{
					case 1: network1Button.setChecked(true);
					break;
					case 2: network2Button.setChecked(true);
					break;
					case 3: network3Button.setChecked(true);
					break;
					case 4: network4Button.setChecked(true);
					break;
					default: break;
					}
				break;
	        default:
	            return super.onOptionsItemSelected(item);
	    	}
		return true;
		}
		
	@Override
	protected void onPause()
		{
		super.onPause();
		// Writes the whole screen state, including networkType, with commit, which writes
		// synchronously, so onCreate can restore it next time.
		final SharedPreferences prefs = getSharedPreferences(prefsFileName, MODE_PRIVATE);
		SharedPreferences.Editor edit = prefs.edit();
        edit.putString("phase_shift_F", fInput.getText().toString());
        edit.putString("phase_shift_phi", phiInput.getText().toString());
        edit.putString("phase_shift_Z", zInput.getText().toString());
        edit.putString("phase_shift_L", lOutput.getText().toString());
        edit.putString("phase_shift_C", cOutput.getText().toString());
        edit.putString("phase_shift_L_", lUnitLabel.getText().toString());
        edit.putString("phase_shift_C_", cUnitLabel.getText().toString());
        edit.putInt("phase_shift_spinner_F", freqSpinner.getSelectedItemPosition());
        edit.putInt("l_network_type", networkType);
        edit.commit();
		}
		
	@Override
	protected void onResume()
		{
		super.onResume(); 
		}
	}
