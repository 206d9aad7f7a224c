package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;

/**
 * Pi and T network matching: matches a source resistance Rs to a load resistance Rl at one
 * frequency with a three-element network of loaded quality factor Q. The four radio buttons choose
 * Pi lowpass, Pi highpass, T lowpass or T highpass and show that network's three components.
 */
public class PI_T_network_matching_calc extends Activity
{
	private RadioButton radioPiLowpass, radioPiHighpass, radioTLowpass, radioTHighpass;
	private EditText frequencyField, rsField, rlField, qField;
	private EditText comp1Field, comp2Field, comp3Field;
	private TextView comp1Label, comp2Label, comp3Label, comp1Unit, comp2Unit, comp3Unit;
	private Spinner frequencySpinner;
	
	/**
	 * 1 Pi lowpass, 2 Pi highpass, 3 T lowpass, 4 T highpass; loadValues indexes arrays with
	 * networkType - 1, so it must stay 1 to 4.
	 */
	private int networkType = 1;
	
	private String defaultFrequency = "100";
	private String defaultRs = "50";
	private String defaultRl = "10";
	private String defaultQ = "5";
	public String defaultFileName;
	public String preferenceFileName;
	public String fillInMessage;
	
	// angular frequency, source and load resistance, Q, and the two partial Q values and the
	// virtual resistance of the network in use
	private double omega, rs, rl, q, q1, q2, rv;
	
	/**
	 * Reads the inputs and works out the virtual resistance of the Pi (pi true) or T network and
	 * the Q of each half. Returns false, after a toast, when a field is empty or Q is too small
	 * for the two resistances.
	 */
	private boolean readInputs(boolean pi)
	{
		// Hides the keyboard first so the toast and results are not covered.
		InputMethodManager inputManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE); 
		inputManager.hideSoftInputFromWindow(frequencyField.getWindowToken(), 0);
		
		// One toast carries either error; its text is replaced before each show.
		Toast toast = Toast.makeText(this, "Hello", Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		
		// Old results are cleared first, so an early return leaves the result fields empty rather
		// than stale.
		comp1Field.setText("");
		comp2Field.setText("");
		comp3Field.setText("");
		
		if(frequencyField.getText().length() == 0 || rsField.getText().length() == 0
				|| rlField.getText().length() == 0 || qField.getText().length() == 0)
		{
			toast.setText(fillInMessage);
			toast.show();
			return false;
		}
		
		// The frequency factor stays 1 when the spinner item matches no name in freq2; names and
		// factors pair up by index.
		double rf = 1;
		String[] freq_units = getResources().getStringArray(R.array.freq2);
		String[] freq_scales = getResources().getStringArray(R.array.freq2_d);
		for(int x=0; x<freq_units.length; x++)
		{
			if(frequencySpinner.getSelectedItem().equals(freq_units[x]))
			{
				rf = Double.parseDouble(freq_scales[x]);
			}
		}
		
		// For example 100 with a factor of 1e6 gives omega = 2*pi*1e8, about 6.283e8 rad/s.
		omega = 2*Math.PI*Double.parseDouble(frequencyField.getText().toString())*rf;
		rs = Double.parseDouble(rsField.getText().toString());
		rl = Double.parseDouble(rlField.getText().toString());
		q = Double.parseDouble(qField.getText().toString());
		
		// Pi: the virtual resistance lies below the larger resistance; T: above the smaller one.
		if(pi)
			rv = Math.max(rs, rl)/(q*q + 1);
		else
			rv = Math.min(rs, rl)*(q*q + 1);
		
		// Q must be at least sqrt(Rmax/Rmin - 1), the Q of an L network between the two.
		if(q*q < Math.max(rs, rl)/Math.min(rs, rl) - 1)
		{
			// replace keeps a dot decimal separator where the locale formats with a comma. The
			// defaults Rs 50, Rl 10 need Q of at least 2.
			toast.setText("No solution! Q must be at least " + new DecimalFormat("#.###").format(Math.sqrt(Math.max(rs, rl)/Math.min(rs, rl) - 1)).replace(",", "."));
			toast.show();
			return false;
		}
		
		// The Q check keeps both square-root arguments from going negative. Defaults Rs 50, Rl 10,
		// Q 5: Pi gives Rv 1.923, Q1 5, Q2 2.049; T gives Rv 260, Q1 2.049, Q2 5.
		q1 = pi ? Math.sqrt(rs/rv - 1) : Math.sqrt(rv/rs - 1);
		q2 = pi ? Math.sqrt(rl/rv - 1) : Math.sqrt(rv/rl - 1);
		return true;
	}
	
	/**
	 * Writes value into field in the unit of the names array with the largest factor that does
	 * not exceed it, or the smallest unit for a value below all of them.
	 */
	private void showValue(EditText field, TextView unit, double value, int names, int factors)
	{
		// units and scales must be the same length and in the same order. With factors 1e-6, 1e-9
		// and 1e-12, 4.7e-9 picks 1e-9 and shows 4.7; zero or a negative value gets the smallest
		// unit.
		String[] units = getResources().getStringArray(names);
		String[] scales = getResources().getStringArray(factors);
		int best = -1, smallest = 0;
		for(int x=0; x<units.length; x++)
		{
			double s = Double.parseDouble(scales[x]);
			if(s < Double.parseDouble(scales[smallest]))
				smallest = x;
			if(value >= s && (best < 0 || s > Double.parseDouble(scales[best])))
				best = x;
		}
		if(best < 0)
			best = smallest;
		unit.setText(units[best]);
		field.setText(new DecimalFormat("#.####").format(value/Double.parseDouble(scales[best])).replace(",", "."));
	}
	
	private void setLabels(int type, String c1, String c2, String c3)
	{
		networkType = type;
		comp1Label.setText(c1);
		comp2Label.setText(c2);
		comp3Label.setText(c3);
		// A label starting with L gets henry and anything else farad, so labels must begin with L
		// or C.
		comp1Unit.setText(c1.startsWith("L") ? "H" : "F");
		comp2Unit.setText(c2.startsWith("L") ? "H" : "F");
		comp3Unit.setText(c3.startsWith("L") ? "H" : "F");
	}
	
	/**
	 * Pi lowpass: shunt C1 at the source, series L, shunt C2 at the load.
	 */
	final void calculatePiLowpass()
	{
		// Labels and networkType are set before the inputs are read, so they follow the chosen
		// network even when the calculation stops.
		setLabels(1, "C1", "L", "C2");
		if(readInputs(true))
		{
			showValue(comp1Field, comp1Unit, q1/(omega*rs), R.array.unit_cap, R.array.unit_cap_d);
			// Series reactance is Rv*(Q1+Q2); with the defaults about 1.923*7.049 = 13.56 ohms.
			showValue(comp2Field, comp2Unit, rv*(q1 + q2)/omega, R.array.unit_ind, R.array.unit_ind_d);
			showValue(comp3Field, comp3Unit, q2/(omega*rl), R.array.unit_cap, R.array.unit_cap_d);
		}
	}
	
	/**
	 * Pi highpass: shunt L1 at the source, series C, shunt L2 at the load.
	 */
	final void calculatePiHighpass()
	{
		setLabels(2, "L1", "C", "L2");
		if(readInputs(true))
		{
			// Same reactances as the Pi lowpass with L and C swapped: an inductor uses X/omega, a
			// capacitor 1/(omega*X).
			showValue(comp1Field, comp1Unit, rs/(omega*q1), R.array.unit_ind, R.array.unit_ind_d);
			showValue(comp2Field, comp2Unit, 1/(omega*rv*(q1 + q2)), R.array.unit_cap, R.array.unit_cap_d);
			showValue(comp3Field, comp3Unit, rl/(omega*q2), R.array.unit_ind, R.array.unit_ind_d);
		}
	}
	
	/**
	 * T lowpass: series L1 at the source, shunt C, series L2 at the load.
	 */
	final void calculateTLowpass()
	{
		setLabels(3, "L1", "C", "L2");
		if(readInputs(false))
		{
			showValue(comp1Field, comp1Unit, q1*rs/omega, R.array.unit_ind, R.array.unit_ind_d);
			// Shunt reactance is Rv/(Q1+Q2); with the defaults about 260/7.049 = 36.88 ohms.
			showValue(comp2Field, comp2Unit, (q1 + q2)/(omega*rv), R.array.unit_cap, R.array.unit_cap_d);
			showValue(comp3Field, comp3Unit, q2*rl/omega, R.array.unit_ind, R.array.unit_ind_d);
		}
	}
	
	/**
	 * T highpass: series C1 at the source, shunt L, series C2 at the load.
	 */
	final void calculateTHighpass()
	{
		setLabels(4, "C1", "L", "C2");
		if(readInputs(false))
		{
			// Mirror of the T lowpass: series reactances Q1*Rs and Q2*Rl, shunt Rv/(Q1+Q2),
			// element types swapped.
			showValue(comp1Field, comp1Unit, 1/(omega*q1*rs), R.array.unit_cap, R.array.unit_cap_d);
			showValue(comp2Field, comp2Unit, rv/(omega*(q1 + q2)), R.array.unit_ind, R.array.unit_ind_d);
			showValue(comp3Field, comp3Unit, 1/(omega*q2*rl), R.array.unit_cap, R.array.unit_cap_d);
		}
	}
	
	/**
	 * Calculates the network whose radio button is checked.
	 */
	final void calculate()
	{
		switch(networkType)
		{
			case 2: calculatePiHighpass(); break;
			case 3: calculateTLowpass(); break;
			case 4: calculateTHighpass(); break;
			// Type 1 and any other value fall back to Pi lowpass.
			default: calculatePiLowpass(); break;
		}
	}
	
	public final void clearFields()
	{
		frequencyField.setText("");
		rsField.setText("");
		rlField.setText("");
		qField.setText("");
		comp1Field.setText("");
		comp2Field.setText("");
		comp3Field.setText("");
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pi_t_network_matching);
		
        // The action bar up arrow is enabled only from Ice Cream Sandwich on; home then finishes
        // the screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        	getActionBar().setDisplayHomeAsUpEnabled(true);
        
        defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
        preferenceFileName = getResources().getString(R.string.PREF_FILE_NAME);
        fillInMessage = getResources().getString(R.string.FILL_IN_TEXT);
        
		frequencyField = (EditText)findViewById(R.id.pi_t_network_matching_F);
		rsField = (EditText)findViewById(R.id.pi_t_network_matching_Rs);
		rlField = (EditText)findViewById(R.id.pi_t_network_matching_Rl);
		qField = (EditText)findViewById(R.id.pi_t_network_matching_Q);
		comp1Field = (EditText)findViewById(R.id.pi_t_network_matching_comp1);
		comp2Field = (EditText)findViewById(R.id.pi_t_network_matching_comp2);
		comp3Field = (EditText)findViewById(R.id.pi_t_network_matching_comp3);
		comp1Label = (TextView)findViewById(R.id._pi_t_network_matching_comp1);
		comp2Label = (TextView)findViewById(R.id._pi_t_network_matching_comp2);
		comp3Label = (TextView)findViewById(R.id._pi_t_network_matching_comp3);
		comp1Unit = (TextView)findViewById(R.id.pi_t_network_matching_comp1_);
		comp2Unit = (TextView)findViewById(R.id.pi_t_network_matching_comp2_);
		comp3Unit = (TextView)findViewById(R.id.pi_t_network_matching_comp3_);
		frequencySpinner = (Spinner)findViewById(R.id.pi_t_network_matching_spinner_F);
		
        // The spinner lists the same freq2 names that readInputs matches, keeping each selection
        // paired with its factor.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
        		R.array.freq2, R.layout.spinnerlayout);
		adapter.setDropDownViewResource(R.layout.spinner_item);
		frequencySpinner.setAdapter(adapter);
		
		radioPiLowpass = (RadioButton)findViewById(R.id.radio_pi_t_network_pi_lowpass);
		radioPiHighpass = (RadioButton)findViewById(R.id.radio_pi_t_network_pi_highpass);
		radioTLowpass = (RadioButton)findViewById(R.id.radio_pi_t_network_t_lowpass);
		radioTHighpass = (RadioButton)findViewById(R.id.radio_pi_t_network_t_highpass);
		radioPiLowpass.setOnClickListener(new PiTNetworkPiLowpassClickListener(this));
		radioPiHighpass.setOnClickListener(new PiTNetworkPiHighpassClickListener(this));
		radioTLowpass.setOnClickListener(new PiTNetworkTLowpassClickListener(this));
		radioTHighpass.setOnClickListener(new PiTNetworkTHighpassClickListener(this));
		
		((Button)findViewById(R.id.button_clear)).setOnClickListener(new PiTNetworkClearClickListener(this));
		((Button)findViewById(R.id.pi_t_network_matching_calculate)).setOnClickListener(new PiTNetworkCalcClickListener(this));
		
		// This is the file onPause writes, so fields come back as they were when the screen was
		// left.
		SharedPreferences appPrefs = getSharedPreferences(preferenceFileName, Context.MODE_PRIVATE);
		loadValues(appPrefs);
		
		// a result shown when the screen was left is worked out again
		if(appPrefs.getString("pi_t_network_matching_comp1", "").length() != 0)
		{
			calculate();
		}
	}
	
	/**
	 * Sets the fields, unit and network from prefs, falling back to the built-in defaults.
	 */
	private void loadValues(SharedPreferences prefs)
	{
		frequencyField.setText(prefs.getString("pi_t_network_matching_F", defaultFrequency));
		rsField.setText(prefs.getString("pi_t_network_matching_Rs", defaultRs));
		rlField.setText(prefs.getString("pi_t_network_matching_Rl", defaultRl));
		qField.setText(prefs.getString("pi_t_network_matching_Q", defaultQ));
		// Position 2, the third entry of freq2, is the unit when nothing was saved.
		frequencySpinner.setSelection(prefs.getInt("pi_t_network_matching_spinner_F", 2));
		networkType = prefs.getInt("pi_t_network_type", 1);
		RadioButton[] radios = {radioPiLowpass, radioPiHighpass, radioTLowpass, radioTHighpass};
		radios[networkType - 1].setChecked(true);
		// Rows follow networkType order and must match the labels the calculate methods pass to
		// setLabels.
		String[][] labels = {{"C1", "L", "C2"}, {"L1", "C", "L2"}, {"L1", "C", "L2"}, {"C1", "L", "C2"}};
		setLabels(networkType, labels[networkType - 1][0], labels[networkType - 1][1], labels[networkType - 1][2]);
	}
	
	/**
	 * Writes the inputs, unit and network to the named preference file.
	 */
	private void saveValues(String fileName)
	{
		// commit writes synchronously. The comp1 text is kept only as a marker for onCreate;
		// component values are never stored.
		getSharedPreferences(fileName, MODE_PRIVATE).edit()
			.putString("pi_t_network_matching_F", frequencyField.getText().toString())
			.putString("pi_t_network_matching_Rs", rsField.getText().toString())
			.putString("pi_t_network_matching_Rl", rlField.getText().toString())
			.putString("pi_t_network_matching_Q", qField.getText().toString())
			.putString("pi_t_network_matching_comp1", comp1Field.getText().toString())
			.putInt("pi_t_network_matching_spinner_F", frequencySpinner.getSelectedItemPosition())
			.putInt("pi_t_network_type", networkType)
		.commit();
	}
	
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
    	super.onCreateOptionsMenu(menu);
		MenuInflater mi = this.getMenuInflater();
		mi.inflate(R.menu.pi_t_network_matching_menu, menu);
    	return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
	        case android.R.id.home: finish();
	            return true;
	        case R.id.Save_Default:
	        	// Saves under defaultFileName with the same keys that Reset_Default reads back
	        	// through loadValues.
	        	saveValues(defaultFileName);
	        	return true; 
	        case R.id.Reset_Default:
	        	loadValues(getSharedPreferences(defaultFileName, Context.MODE_PRIVATE));
	    		// Results are cleared because they no longer match the reloaded inputs.
	    		comp1Field.setText("");
	    		comp2Field.setText("");
	    		comp3Field.setText("");
	        	return true;
            default:
            	return super.onOptionsItemSelected(item);
        }
    }
    
    @Override
    protected void onPause()
    {
        super.onPause();
        // Saves to the file onCreate reads, so inputs, unit and network survive leaving the
        // screen.
        saveValues(preferenceFileName);
    }
}
