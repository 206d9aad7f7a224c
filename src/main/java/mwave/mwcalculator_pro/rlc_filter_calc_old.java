/*
 * Runs a calculator screen for two-component filters in six component orders (RC, LR, LC, CR, RL,
 * CL), where solve takes whichever pair of Fc, X1 and X2 is ticked and computes the third through
 * a RlcFilterResponse instance. Each field's SI value comes from matching its unit spinner's text
 * against a unit string array and taking the number at the same index in the parallel "_d" array;
 * results are divided by the same multiplier for display. compMode decides which unit lists the X1
 * and X2 spinners show and which preference keys hold their values, so setModeUnits must run
 * before loadModeValues whenever the mode is applied. Working state is written to the prefName
 * file on pause and read back in onCreate, while the options menu saves to or restores from a
 * separate defaults file. After a successful solve with calc true, the computed sweep goes in a
 * Bundle to ChartViewActivity_rlc_filter.
 */
package mwave.mwcalculator_pro;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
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
 * Activity of the RLC filter calculator. It calls
 * the RlcFilterResponse class to handle the calculations.
 * 
 */

public class rlc_filter_calc_old extends Activity {
       
	/**
	 * Preference file for the working state, written in onPause and read in onCreate and
	 * loadModeValues; defaultFileName names a second file used only by the Save_Default and
	 * Reset_Default menu items.
	 */
	public String prefName;
	public String defaultFileName;
	/**
	 * Active component order, one of RC, LR, LC, CR, RL or CL, each matched by exact string
	 * comparison in setModeUnits, loadModeValues, solve and saveModeValues, so any other value
	 * makes all of them skip the component handling. Restored from the comp_mode key with RC as
	 * fallback.
	 */
	public String compMode="RC";
	/**
	 * Message toasted whenever a needed field is blank or a number fails to parse; loaded from
	 * string resources in onCreate.
	 */
	public String fillInText;
	

	                  // SI scaling for user-input data
	private double fcScale=1;
	private double fsScale=1;
	/**
	 * solve keeps one meaning per multiplier across all modes: x1Scale is always the resistance
	 * multiplier and x2Scale always the capacitance multiplier, whichever spinner column holds
	 * that component, and indScale is the inductance multiplier. In CR mode, for example, x1Scale
	 * is read from x2Spinner. Each starts at 1 and keeps its last value when no spinner entry
	 * matches.
	 */
	private double x1Scale=1;
	private double x2Scale=1;
	private double indScale=1;
	private double routScale=1;

	
	/**
	 * Unit text captured alongside each multiplier so solve can append it to the chart title and
	 * pass fcUnit as unit_F_str.
	 */
	String fcUnit="";
	String fsUnit="";
	String x1Unit="";
	String x2Unit="";
	String indUnit="";
	String routUnit="";
	/**
	 * Fallback Fc and Fs text used when the preference files hold no value for those keys.
	 */
	private String defaultFc="1";
	private String defaultFs="3";

	
	//UI components
	
	EditText fcEdit;
	private EditText fsEdit;
	private EditText ilEdit;
	/**
	 * X1 and X2 are generic component columns; the first letter of compMode is the X1 component
	 * and the second the X2 component, so their meaning changes with the mode.
	 */
	EditText x1Edit;
	EditText x2Edit;
	private EditText routEdit;
	
	/**
	 * Labels whose text setModeUnits rewrites and whose colour marks the matching field as input
	 * (blue) or not ticked (black).
	 */
	TextView x1Label;
	TextView x2Label;
	TextView fcLabel;
	
	private ImageView titleImage;
	
	private Spinner fcSpinner;
	private Spinner fsSpinner;
	private Spinner x1Spinner;
	private Spinner x2Spinner;
	private Spinner routSpinner;
	private Spinner typeSpinner;
	
	/**
	 * Tick boxes marking Fc, X1 and X2 as inputs; solve chooses its calculation from which pair is
	 * ticked, and each box is restored as ticked when no state is saved.
	 */
	CheckBox fcCheck;
	CheckBox x1Check;
	CheckBox x2Check;
	// main internal component for this UI
	
	private RlcFilterResponse filter;
	/**
	 * One Toast reused for every message: created in onCreate, then given new text with setText
	 * before each show.
	 */
	Toast toast;
	boolean flag=false;

	/**
	 * Builds the screen and restores the last working state. Order matters: views are looked up,
	 * adapters installed and listeners attached before values are read from the prefName file, and
	 * the mode is applied last so its adapters and stored values replace the RC adapters installed
	 * first.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	// getActionBar is only called from API level 14; the up arrow it enables is handled by the
    	// android.R.id.home case in onOptionsItemSelected, which finishes the activity.
    	if(Build.VERSION.SDK_INT>=14) {  
	    	ActionBar bar= this.getActionBar();
			bar.setDisplayHomeAsUpEnabled(true);}
    	
    	setContentView(R.layout.rlc_filter);
    	
    	//create the model
    	
    	filter = new RlcFilterResponse();
    	
    	//get the file names and the fill-in message
		defaultFileName = this.getResources().getString(R.string.DEFAULT_FILE_NAME);
		prefName = this.getResources().getString(R.string.PREF_FILE_NAME);
		this.fillInText = this.getResources().getString(R.string.FILL_IN_TEXT);

		// The text is a placeholder; every later use sets the real message before show.
		toast = Toast.makeText(this, "Hello", Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);

		//create the UI components
		
		fcEdit = (EditText) findViewById(R.id.rlc_filter_Fc);
		fsEdit = (EditText)findViewById(R.id.rlc_filter_Fs);
		ilEdit = (EditText)findViewById(R.id.rlc_filter_IL);
		x1Edit = (EditText) findViewById(R.id.rlc_filter_X1);
		x2Edit = (EditText) findViewById(R.id.rlc_filter_X2);
		routEdit = (EditText) findViewById(R.id.rlc_filter_Rout);
		x1Label=(TextView)findViewById(R.id._rlc_filter_X1);
		x2Label=(TextView)findViewById(R.id._rlc_filter_X2);
		fcLabel=(TextView)findViewById(R.id._rlc_filter_Fc);
		fcSpinner = (Spinner)findViewById(R.id.rlc_filter_spinner_Fc);
		fsSpinner=(Spinner)findViewById(R.id.rlc_filter_spinner_Fs);
		x1Spinner = (Spinner)findViewById(R.id.rlc_filter_spinner_X1);
		x2Spinner = (Spinner)findViewById(R.id.rlc_filter_spinner_X2);
		routSpinner = (Spinner)findViewById(R.id.rlc_filter_spinner_Rout);
		typeSpinner = (Spinner)findViewById(R.id.rlc_filter_spinner_type);
		
		fcCheck = (CheckBox) findViewById(R.id.rlc_filter_check_Fc);
		x1Check = (CheckBox) findViewById(R.id.rlc_filter_check_X1);
		x2Check = (CheckBox) findViewById(R.id.rlc_filter_check_X2);

		titleImage =(ImageView)findViewById(R.id.title_rlc_filter);
		
	
		//install the frequency unit spinners
		
		ArrayAdapter adapter = ArrayAdapter.createFromResource(
	    		this, R.array.freq2, R.layout.spinnerlayout);
		adapter.setDropDownViewResource(R.layout.spinner_item);
		fcSpinner.setAdapter(adapter);
		// This selection is provisional: the saved spinner positions read further down replace it,
		// falling back to the first entry.
		fcSpinner.setSelection(1);
		
		// Each spinner gets its own adapter instance even when the source array is the same.
		ArrayAdapter adapter1= ArrayAdapter.createFromResource(
	    		this, R.array.freq2, R.layout.spinnerlayout);
		adapter1.setDropDownViewResource(R.layout.spinner_item);
		fsSpinner.setAdapter(adapter1);
		fsSpinner.setSelection(1);


		//install component units and filter type spinners
		
		ArrayAdapter adapter2= ArrayAdapter.createFromResource(
	    		this, R.array.unit_ohm2, R.layout.spinnerlayout);
		adapter2.setDropDownViewResource(R.layout.spinner_item);
		x1Spinner.setAdapter(adapter2);
		// X1 and X2 start with RC unit lists here; setModeUnits replaces these adapters once the
		// saved mode is known.
		x1Spinner.setSelection(1);
		
		ArrayAdapter adapter3 = ArrayAdapter.createFromResource(
	    		this, R.array.unit_cap, R.layout.spinnerlayout);
		adapter3.setDropDownViewResource(R.layout.spinner_item);
		x2Spinner.setAdapter(adapter3);
		x2Spinner.setSelection(1);

		
		ArrayAdapter adapter4= ArrayAdapter.createFromResource(
	    		this, R.array.unit_ohm2, R.layout.spinnerlayout);
		adapter4.setDropDownViewResource(R.layout.spinner_item);
		routSpinner.setAdapter(adapter4);
		routSpinner.setSelection(1);

		
		ArrayAdapter adapter5 = ArrayAdapter.createFromResource(
	    		this, R.array.rlc_filter, R.layout.spinnerlayout);
		adapter5.setDropDownViewResource(R.layout.spinner_item);
		typeSpinner.setAdapter(adapter5);
		typeSpinner.setSelection(0);
		
		// set up listeners
		
		typeSpinner.setOnItemSelectedListener(new OldRlcFilterTypeListener(this));

        // Each listener receives this activity so it can reach the fields and public methods such
        // as solve and clearInputs.
        final Button button1 = (Button) findViewById(R.id.button_clear);
        button1.setOnClickListener(new OldRlcClearClickListener(this));
        
		final Button buttonCalc =(Button)findViewById(R.id.rlc_filter_calculate);
		buttonCalc.setOnClickListener(new OldRlcSolveFlaggedOffListener(this));

		final Button buttonPlot =(Button)findViewById(R.id.rlc_filter_plot);	
		buttonPlot.setOnClickListener(new OldRlcSolveFlaggedOnListener(this));

		fcCheck.setOnClickListener(new OldRlcInput1HintListener(this));
		
		x1Check.setOnClickListener(new RlcOldInputToggleListener(this));
		
		x2Check.setOnClickListener(new RlcOldSecondInputToggleListener(this));
		
		
		//recall previous variable values
		
		fcEdit.setText(defaultFc);
		fsEdit.setText(defaultFs);
        // Mode 0 makes the file private to the app. Fields shared by every mode are restored
        // first; the X1 and X2 values depend on the mode and are filled in by loadModeValues
        // below.
        SharedPreferences settings = getSharedPreferences(prefName,0);
        fcEdit.setText(settings.getString("rlc_filter_Fc", defaultFc));     
        fsEdit.setText(settings.getString("rlc_filter_Fs", defaultFs));
        ilEdit.setText(settings.getString("rlc_filter_IL", ""));
        routEdit.setText(settings.getString("rlc_filter_Rout", ""));
        fcSpinner.setSelection(settings.getInt("rlc_filter_spinner_Fc", 0));
        fsSpinner.setSelection(settings.getInt("rlc_filter_spinner_Fs", 0));
        routSpinner.setSelection(settings.getInt("rlc_filter_spinner_Rout", 0));
        typeSpinner.setSelection(settings.getInt("rlc_filter_spinner_type", 0));

    	// The mode must be known before setModeUnits and loadModeValues run, since both the
    	// adapters and the preference keys depend on it.
    	compMode=settings.getString("comp_mode", "RC"); 
   	
    	// setModeUnits installs new adapters on X1 and X2, which moves their selections back to
    	// the first entry, so loadModeValues has to follow it to put back the saved unit positions
    	// and values.
    	setModeUnits(compMode);
    	loadModeValues(compMode);

    	// Missing keys default to true, so a fresh install starts with all three boxes ticked.
    	fcCheck.setChecked(settings.getBoolean("rlc_filter_check_Fc", true));
    	x1Check.setChecked(settings.getBoolean("rlc_filter_check_X1", true));
    	x2Check.setChecked(settings.getBoolean("rlc_filter_check_X2", true));

        // Ticked fields get an Input hint and a blue label, unticked ones no hint and a black
        // label; the same mapping is repeated in the Reset_Default branch.
        if (fcCheck.isChecked()) {fcEdit.setHint("Input");fcLabel.setTextColor(Color.BLUE);} 
	    else {fcEdit.setHint("");fcLabel.setTextColor(Color.BLACK);}

        if(x1Check.isChecked()){x1Edit.setHint("Input");x1Label.setTextColor(Color.BLUE);}
        else {x1Edit.setHint("");x1Label.setTextColor(Color.BLACK);}

	    if(x2Check.isChecked()){x2Edit.setHint("Input");x2Label.setTextColor(Color.BLUE);}
	    else {x2Edit.setHint("");x2Label.setTextColor(Color.BLACK);}
	    
    }
	
	/**
	 * Reconfigures the X1 and X2 columns for one component order by installing the unit list that
	 * fits each column's component (unit_ohm2 for R, unit_ind for L, unit_cap for C) and setting
	 * the one-letter labels. It also clears the IL result, which belongs to the previous circuit.
	 * Modes are tested with separate if statements, so an unknown string leaves adapters and
	 * labels unchanged. New adapters reset the spinner selections, so callers follow this with
	 * loadModeValues.
	 */
	final void setModeUnits(String mode){
    	
		
    	ilEdit.setText("");
    	
		// In every mode the first letter of the mode string is the X1 component and the second the
		// X2 component; RC puts the resistor in X1 and the capacitor in X2.
		if(mode.equals("RC")){

			ArrayAdapter adapter2= ArrayAdapter.createFromResource(
		    		this, R.array.unit_ohm2, R.layout.spinnerlayout);
			adapter2.setDropDownViewResource(R.layout.spinner_item);
			x1Spinner.setAdapter(adapter2);
			
			ArrayAdapter adapter3 = ArrayAdapter.createFromResource(
		    		this, R.array.unit_cap, R.layout.spinnerlayout);
			adapter3.setDropDownViewResource(R.layout.spinner_item);
			x2Spinner.setAdapter(adapter3);
			
			x1Label.setText("R");
			x2Label.setText("C");}
		
		if(mode.equals("LR")){

			ArrayAdapter adapter2= ArrayAdapter.createFromResource(
		    		this, R.array.unit_ind, R.layout.spinnerlayout);
			adapter2.setDropDownViewResource(R.layout.spinner_item);
			x1Spinner.setAdapter(adapter2);
			
			ArrayAdapter adapter3 = ArrayAdapter.createFromResource(
		    		this, R.array.unit_ohm2, R.layout.spinnerlayout);
			adapter3.setDropDownViewResource(R.layout.spinner_item);
			x2Spinner.setAdapter(adapter3);
			
			x1Label.setText("L");
			x2Label.setText("R");}

		
		if(mode.equals("LC")){

			ArrayAdapter adapter2= ArrayAdapter.createFromResource(
		    		this, R.array.unit_ind, R.layout.spinnerlayout);
			adapter2.setDropDownViewResource(R.layout.spinner_item);
			x1Spinner.setAdapter(adapter2);
			
			ArrayAdapter adapter3 = ArrayAdapter.createFromResource(
		    		this, R.array.unit_cap, R.layout.spinnerlayout);
			adapter3.setDropDownViewResource(R.layout.spinner_item);
			x2Spinner.setAdapter(adapter3);
			
			x1Label.setText("L");
			x2Label.setText("C");}
		
		// CR puts the capacitor in X1 and the resistor in X2, so the adapters are built in the
		// opposite order and assigned crosswise.
		if(mode.equals("CR")){

			ArrayAdapter adapter2= ArrayAdapter.createFromResource(
		    		this, R.array.unit_ohm2, R.layout.spinnerlayout);
			adapter2.setDropDownViewResource(R.layout.spinner_item);
			x2Spinner.setAdapter(adapter2);
			
			ArrayAdapter adapter3 = ArrayAdapter.createFromResource(
		    		this, R.array.unit_cap, R.layout.spinnerlayout);
			adapter3.setDropDownViewResource(R.layout.spinner_item);
			x1Spinner.setAdapter(adapter3);
			
			x1Label.setText("C");
			x2Label.setText("R");}
		
		if(mode.equals("RL")){

			ArrayAdapter adapter2= ArrayAdapter.createFromResource(
		    		this, R.array.unit_ohm2, R.layout.spinnerlayout);
			adapter2.setDropDownViewResource(R.layout.spinner_item);
			x1Spinner.setAdapter(adapter2);
			
			ArrayAdapter adapter3 = ArrayAdapter.createFromResource(
		    		this, R.array.unit_ind, R.layout.spinnerlayout);
			adapter3.setDropDownViewResource(R.layout.spinner_item);
			x2Spinner.setAdapter(adapter3);
			
			x1Label.setText("R");
			x2Label.setText("L");}
		
		if(mode.equals("CL")){

			ArrayAdapter adapter2= ArrayAdapter.createFromResource(
		    		this, R.array.unit_cap, R.layout.spinnerlayout);
			adapter2.setDropDownViewResource(R.layout.spinner_item);
			x1Spinner.setAdapter(adapter2);
			
			ArrayAdapter adapter3 = ArrayAdapter.createFromResource(
		    		this, R.array.unit_ind, R.layout.spinnerlayout);
			adapter3.setDropDownViewResource(R.layout.spinner_item);
			x2Spinner.setAdapter(adapter3);
			
			x1Label.setText("C");
			x2Label.setText("L");}
		

    	
    }
	
	/**
	 * Empties all six text fields; spinner selections, tick boxes and compMode stay as they are,
	 * and nothing reaches preferences until onPause or Save_Default.
	 */
	public final void clearInputs(){
		fcEdit.setText("");
		fsEdit.setText("");
		ilEdit.setText("");
		x1Edit.setText("");
		x2Edit.setText("");
		routEdit.setText("");
		
	}
	
	/**
	 * Restores the X1 and X2 unit positions and text for one mode from the prefName file and swaps
	 * the title image to that mode's drawing. Each mode has its own key pair, numbered 1 to 6 in
	 * the order RC, LR, LC, CR, RL, CL, so values kept for one mode survive while another is
	 * active. saveModeValues writes the same keys, and the two must change together.
	 */
	public final void loadModeValues(String mode){
		
	    SharedPreferences settings = getSharedPreferences(prefName,0);
	    
	    if(mode.equals("RC")){
	    	this.titleImage.setImageDrawable(this.getResources().getDrawable(R.drawable.title_rlc_filter_rc));	
	    	this.x1Spinner.setSelection(settings.getInt("rlc_filter_spinner_R1", 0));
	    	this.x2Spinner.setSelection(settings.getInt("rlc_filter_spinner_C1", 0));	
	    	this.x1Edit.setText(settings.getString("rlc_filter_R1", ""));
	    	this.x2Edit.setText(settings.getString("rlc_filter_C1", ""));}
	    
	    if(mode.equals("LR")){
	    	this.titleImage.setImageDrawable(this.getResources().getDrawable(R.drawable.title_rlc_filter_lr));
	    	// LR and LC fall back to spinner position 1 when nothing is saved; the other modes
	    	// fall back to position 0.
	    	this.x1Spinner.setSelection(settings.getInt("rlc_filter_spinner_L2", 1));
	    	this.x2Spinner.setSelection(settings.getInt("rlc_filter_spinner_R2", 1));
	    	this.x1Edit.setText(settings.getString("rlc_filter_L2", ""));
	    	this.x2Edit.setText(settings.getString("rlc_filter_R2", ""));}
	    
	    if(mode.equals("LC")){
	    	this.titleImage.setImageDrawable(this.getResources().getDrawable(R.drawable.title_rlc_filter_lc));
	    	// In LC the C3 key holds the X1 column, which setModeUnits fills with inductor units,
	    	// and L3 holds the X2 column; saveModeValues uses the same mapping.
	    	this.x1Spinner.setSelection(settings.getInt("rlc_filter_spinner_C3", 1));
	    	this.x2Spinner.setSelection(settings.getInt("rlc_filter_spinner_L3", 1));
	    	this.x1Edit.setText(settings.getString("rlc_filter_C3", ""));
	    	this.x2Edit.setText(settings.getString("rlc_filter_L3", ""));}
	    
	    if(mode.equals("CR")){
	    	this.titleImage.setImageDrawable(this.getResources().getDrawable(R.drawable.title_rlc_filter_cr));
	    	this.x1Spinner.setSelection(settings.getInt("rlc_filter_spinner_C4", 0));
	    	this.x2Spinner.setSelection(settings.getInt("rlc_filter_spinner_R4", 0));
	    	this.x1Edit.setText(settings.getString("rlc_filter_C4", ""));
	    	this.x2Edit.setText(settings.getString("rlc_filter_R4", ""));}
	    
	    if(mode.equals("RL")){
	    	this.titleImage.setImageDrawable(this.getResources().getDrawable(R.drawable.title_rlc_filter_rl));
	    	this.x1Spinner.setSelection(settings.getInt("rlc_filter_spinner_R5", 0));
	    	this.x2Spinner.setSelection(settings.getInt("rlc_filter_spinner_L5", 0));
	    	this.x1Edit.setText(settings.getString("rlc_filter_R5", ""));
	    	this.x2Edit.setText(settings.getString("rlc_filter_L5", ""));}
	    
	    if(mode.equals("CL")){
	    	this.titleImage.setImageDrawable(this.getResources().getDrawable(R.drawable.title_rlc_filter_cl));
	    	this.x1Spinner.setSelection(settings.getInt("rlc_filter_spinner_C6", 0));
	    	this.x2Spinner.setSelection(settings.getInt("rlc_filter_spinner_L6", 0));
	    	this.x1Edit.setText(settings.getString("rlc_filter_C6", ""));
	    	this.x2Edit.setText(settings.getString("rlc_filter_L6", ""));}
	    
	}

	// main calculation block; when calc stays true the response chart is opened
	public final void solve(boolean calc) {
		
		// df prints up to four decimals; df2 prints the same digits in exponent form and is used
		// only by the RC block for very large or small values. The replace calls after each format
		// turn a locale comma decimal separator into a point.
		DecimalFormat df = new DecimalFormat("#.####");
		DecimalFormat df2 = new DecimalFormat("#.####E0");

		// The bundle is filled only when the chart is to be opened.
		Bundle bundle = new Bundle();
		// Any NumberFormatException from parsing a field or a unit multiplier jumps to the catch
		// at the end, which shows the fill-in message; the chart launch is skipped too, since it
		// comes after the parsing. Text such as 1,5 fails to parse this way.
		try {
			
		// pick the Fc and Fs scaling factors
		
		String[] data = this.getResources().getStringArray(R.array.freq2);
		String[] data_d = this.getResources().getStringArray(R.array.freq2_d);
		// data and data_d are parallel: the spinner's visible text is looked up in data and the
		// number at the same index in data_d becomes the SI multiplier. Fc and Fs are matched in
		// one pass over the same list; if nothing matches, the scale and unit keep their previous
		// values.
		for (int i=0;i<data.length;i++){
			if ((fcSpinner.getSelectedItem()).equals(data[i])){
				fcScale=Double.parseDouble(data_d[i]);
				fcUnit=data[i];
			}
			if ((fsSpinner.getSelectedItem()).equals(data[i])){
				fsScale=Double.parseDouble(data_d[i]);
				fsUnit=data[i];
			}
			}
		
		// The output resistance uses the ohm unit list, matched the same way.
		String[] data2 = this.getResources().getStringArray(R.array.unit_ohm2);
		String[] data2_d = this.getResources().getStringArray(R.array.unit_ohm2_d);
		for (int i=0;i<data2.length;i++){
			if ((routSpinner.getSelectedItem()).equals(data2[i])){
				routScale=Double.parseDouble(data2_d[i]);
				routUnit=data2[i];} }
		
		// A blank Rout field stores -99 in dampingFactor; otherwise the value times its multiplier
		// is stored, so 2.2 with a multiplier of 1000 gives 2200.
		if((routEdit.getText().length() == 0) || routEdit.getText().equals(" ")){
			this.filter.dampingFactor=-99;}
		else{
			this.filter.dampingFactor=(new Double(routEdit.getText().toString()).doubleValue())*routScale;}
		
		// A blank Fs field stores -99 in bandLimit, which later makes every branch blank the IL
		// field instead of showing magnitudeDb.
		if((fsEdit.getText().length() == 0) || fsEdit.getText().equals(" ")){
			this.filter.bandLimit=-99;}
		else{
			this.filter.bandLimit=((new Double(fsEdit.getText().toString()).doubleValue()))*fsScale;;}
		

			// Each mode block follows the same steps: look up the component multipliers, run up to
			// three solve branches chosen by the tick boxes, then open the chart if calc is still
			// true. Only the block whose name equals compMode runs.
			if(compMode.equals("RC")){
				
				// In RC, X1 is the resistor and X2 the capacitor, so the ohm list is matched
				// against x1Spinner and the capacitance list against x2Spinner.
				String[] data5 = this.getResources().getStringArray(R.array.unit_ohm2);
				String[] data5_d = this.getResources().getStringArray(R.array.unit_ohm2_d);
				for (int i=0;i<data5.length;i++){
					if ((x1Spinner.getSelectedItem()).equals(data5[i])){
						x1Scale=Double.parseDouble(data5_d[i]);
						x1Unit=data5[i];}}

				String[] data6 = this.getResources().getStringArray(R.array.unit_cap);
				String[] data6_d = this.getResources().getStringArray(R.array.unit_cap_d);
				for (int i=0;i<data6.length;i++){
					if ((x2Spinner.getSelectedItem()).equals(data6[i])){
						x2Scale=Double.parseDouble(data6_d[i]);
						x2Unit=data6[i];}}
				
				// X1 and X2 ticked: both component values are read and the filter solves for the
				// frequency, which is written back into the Fc field. A blank field in either
				// shows the fill-in message and clears calc so no chart opens.
				if(x1Check.isChecked()&&x2Check.isChecked()){
					if(!(x1Edit.getText().length() == 0) && !x1Edit.getText().equals(" ")){
						if(!(x2Edit.getText().length() == 0) && !x2Edit.getText().equals(" ")){
			
					// referenceScale is set to fcScale before every solve call, in every branch of
					// every mode.
					this.filter.referenceScale=fcScale;
					this.filter.resistance=(new Double(x1Edit.getText().toString()).doubleValue())*x1Scale;
					this.filter.capacitance=(new Double(x2Edit.getText().toString()).doubleValue())*x2Scale;
					this.filter.solveRcFrequency();
					
					// The quotient is shown with df when it lies strictly between 0.001 and 1000
					// or is exactly 0, and with df2 otherwise; 12.34567 appears as 12.3457, while
					// 2500 falls outside the range and appears in exponent form. && binds tighter
					// than ||, so the zero test stands on its own.
					if (this.filter.centerFrequency/fcScale<(1000.0)&&this.filter.centerFrequency/fcScale>(0.001)||this.filter.centerFrequency/fcScale==0){
						fcEdit.setText(df.format(this.filter.centerFrequency/fcScale).replace(",","."));}
					else{
						fcEdit.setText(df2.format(this.filter.centerFrequency/fcScale).replace(",","."));}
					 // IL is shown only when a positive Fs was entered; the -99 value from a blank
					 // Fs field blanks it.
					 if(this.filter.bandLimit>0){ilEdit.setText(df.format(this.filter.magnitudeDb).replace(",","."));}
					 else{ilEdit.setText("");}
					 
						} else {toast.setText(fillInText);toast.show();calc=false;}
					} else {toast.setText(fillInText);toast.show();calc=false;}
				}
				// X1 and Fc ticked: the frequency is read from the Fc field and multiplied by
				// fcScale, and the capacitance is solved and shown in X2's units.
				if(x1Check.isChecked()&&fcCheck.isChecked()){
					if(!(x1Edit.getText().length() == 0) && !x1Edit.getText().equals(" ")){
						if(!(fcEdit.getText().length() == 0) && !fcEdit.getText().equals(" ")){
			
					this.filter.referenceScale=fcScale;
					this.filter.resistance=(new Double(x1Edit.getText().toString()).doubleValue())*x1Scale;
					this.filter.centerFrequency=(new Double(fcEdit.getText().toString()).doubleValue())*fcScale;
					this.filter.solveRcCapacitance();
					
					if (this.filter.capacitance/x2Scale<(1000.0)&&this.filter.capacitance/x2Scale>(0.001)||this.filter.capacitance/x2Scale==0){
						x2Edit.setText(df.format(filter.capacitance/x2Scale).replace(",","."));}
					else{
						x2Edit.setText(df2.format(filter.capacitance/x2Scale).replace(",","."));}
					 if(this.filter.bandLimit>0){ilEdit.setText(df.format(this.filter.magnitudeDb).replace(",","."));}
					 else{ilEdit.setText("");}
					 
					} else {toast.setText(fillInText); toast.show();calc=false;}
					} else {toast.setText(fillInText); toast.show();calc=false;}
					}
				// The three pair tests are independent ifs, not else-ifs: with all three boxes
				// ticked each branch runs in turn, and later branches read fields that earlier
				// ones have just rewritten. With fewer than two ticked, no branch runs.
				if(x2Check.isChecked()&&fcCheck.isChecked()){
					if(!(x2Edit.getText().length() == 0) && !x2Edit.getText().equals(" ")){
						if(!(fcEdit.getText().length() == 0) && !fcEdit.getText().equals(" ")){
						
					this.filter.referenceScale=fcScale;
					this.filter.capacitance=(new Double(x2Edit.getText().toString()).doubleValue())*x2Scale;
					this.filter.centerFrequency=(new Double(fcEdit.getText().toString()).doubleValue())*fcScale;
					this.filter.solveRcResistance();
					
					// Unlike the other two results in this block, the resistance is formatted with
					// df only, without the range check.
					x1Edit.setText(df.format(filter.resistance/x1Scale).replace(",","."));
					if(this.filter.bandLimit>0){ilEdit.setText(df.format(this.filter.magnitudeDb).replace(",","."));}
					else{ilEdit.setText("");}
					
					
					} else {toast.setText(fillInText); toast.show();calc=false;}
					} else {toast.setText(fillInText); toast.show();calc=false;}
					}			
					
					// The chart receives the mode name, the Fc unit text, a title built from the
					// current component values in display units, and the sweep arrays from the
					// filter.
					if(calc==true){
					bundle.putString("name","RC");
					bundle.putString("unit_F_str",fcUnit);
					bundle.putString("title","RC filter"+", R= "+df.format(this.filter.resistance/x1Scale).replace(",",".")+x1Unit+" C= "+df.format(this.filter.capacitance/x2Scale).replace(",",".")+x2Unit);
					// ax and ay are float arrays taken from the filter after the last solve call
					// of this block.
					bundle.putFloatArray("ax", this.filter.normalizedFrequencies);
					bundle.putFloatArray("ay", this.filter.magnitudesDb);
			        Intent intent1 = new Intent(this,ChartViewActivity_rlc_filter.class);
			        intent1.putExtras(bundle);       
			        startActivity(intent1);}
					
			}

				// In LR, X1 is the inductor and X2 the resistor.
				if(compMode.equals("LR")){
					
				// The resistor multiplier is read from x2Spinner but stored in x1Scale, keeping
				// x1Scale as the resistance multiplier in every mode.
				String[] data5 = this.getResources().getStringArray(R.array.unit_ohm2);
				String[] data5_d = this.getResources().getStringArray(R.array.unit_ohm2_d);
				for (int i=0;i<data5.length;i++){
					if ((x2Spinner.getSelectedItem()).equals(data5[i])){
						x1Scale=Double.parseDouble(data5_d[i]);
						x1Unit=data5[i];}}
						
				String[] data5i = this.getResources().getStringArray(R.array.unit_ind);
				String[] data5_di = this.getResources().getStringArray(R.array.unit_ind_d);
				for (int i=0;i<data5i.length;i++){
					if ((x1Spinner.getSelectedItem()).equals(data5i[i])){
						indScale=Double.parseDouble(data5_di[i]);
						indUnit=data5i[i];}}
				
				if(x1Check.isChecked()&&x2Check.isChecked()){
					if(!(x1Edit.getText().length() == 0) && !x1Edit.getText().equals(" ")){
						if(!(x2Edit.getText().length() == 0) && !x2Edit.getText().equals(" ")){
			
					this.filter.referenceScale=fcScale;
					this.filter.inductance=(new Double(x1Edit.getText().toString()).doubleValue())*indScale;
					this.filter.resistance=(new Double(x2Edit.getText().toString()).doubleValue())*x1Scale;
					this.filter.solveLrFrequency();
					
					// The LR, LC, CR, RL and CL blocks format every result with df only, so none
					// of their values switch to exponent form.
					fcEdit.setText(df.format(this.filter.centerFrequency/fcScale).replace(",","."));
					if(this.filter.bandLimit>0){ilEdit.setText(df.format(filter.magnitudeDb).replace(",","."));}
					else{ilEdit.setText("");}
					 
						} else {toast.setText(fillInText);toast.show();calc=false;}
					} else {toast.setText(fillInText);toast.show();calc=false;}
				}
				// X1 and Fc ticked: inductance and frequency give the resistance, shown in X2
				// using the ohm multiplier held in x1Scale.
				if(x1Check.isChecked()&&fcCheck.isChecked()){
					if(!(x1Edit.getText().length() == 0) && !x1Edit.getText().equals(" ")){
						if(!(fcEdit.getText().length() == 0) && !fcEdit.getText().equals(" ")){
					this.filter.referenceScale=fcScale;
					this.filter.inductance=(new Double(x1Edit.getText().toString()).doubleValue())*indScale;
					this.filter.centerFrequency=(new Double(fcEdit.getText().toString()).doubleValue())*fcScale;
					this.filter.solveLrResistance();
					
					x2Edit.setText(df.format(filter.resistance/x1Scale).replace(",","."));
					if(this.filter.bandLimit>0){ilEdit.setText(df.format(this.filter.magnitudeDb).replace(",","."));}
					else{ilEdit.setText("");}
					 
					} else {toast.setText(fillInText); toast.show();calc=false;}
					} else {toast.setText(fillInText); toast.show();calc=false;}
					}
				// X2 and Fc ticked: resistance and frequency give the inductance, shown in X1 with
				// indScale.
				if(x2Check.isChecked()&&fcCheck.isChecked()){
					if(!(x2Edit.getText().length() == 0) && !x2Edit.getText().equals(" ")){
						if(!(fcEdit.getText().length() == 0) && !fcEdit.getText().equals(" ")){
						
					this.filter.referenceScale=fcScale;
					this.filter.resistance=(new Double(x2Edit.getText().toString()).doubleValue())*x1Scale;
					this.filter.centerFrequency=(new Double(fcEdit.getText().toString()).doubleValue())*fcScale;
					this.filter.solveLrInductance();
					
					x1Edit.setText(df.format(filter.inductance/indScale).replace(",","."));
					
					if(this.filter.bandLimit>0){ilEdit.setText(df.format(this.filter.magnitudeDb).replace(",","."));}
					else{ilEdit.setText("");}
					
					} else {toast.setText(fillInText); toast.show();calc=false;}
					} else {toast.setText(fillInText); toast.show();calc=false;}
					}			
					
					if(calc==true){
					bundle.putString("name","LR");
					bundle.putString("unit_F_str",fcUnit);
					bundle.putString("title","LR filter"+", L= "+df.format((this.filter.inductance/indScale))+indUnit+" R= "+df.format((this.filter.resistance/x1Scale))+x1Unit);
					bundle.putFloatArray("ax", this.filter.normalizedFrequencies);
					bundle.putFloatArray("ay", this.filter.magnitudesDb);
			        Intent intent1 = new Intent(this,ChartViewActivity_rlc_filter.class);
			        intent1.putExtras(bundle);       
			        startActivity(intent1);}
		
			}
				
				// In LC, X1 is the inductor and X2 the capacitor; the branches run in the order
				// frequency, inductance, capacitance, which differs from RC and so changes which
				// result ends up on screen when all three boxes are ticked.
				if(compMode.equals("LC")){
					String[] data5 = this.getResources().getStringArray(R.array.unit_cap);
					String[] data5_d = this.getResources().getStringArray(R.array.unit_cap_d);
					for (int i=0;i<data5.length;i++){
						if ((x2Spinner.getSelectedItem()).equals(data5[i])){
							x2Scale=Double.parseDouble(data5_d[i]);
							x2Unit=data5[i];}}
							
					String[] data5i = this.getResources().getStringArray(R.array.unit_ind);
					String[] data5_di = this.getResources().getStringArray(R.array.unit_ind_d);
					for (int i=0;i<data5i.length;i++){
						if ((x1Spinner.getSelectedItem()).equals(data5i[i])){
							indScale=Double.parseDouble(data5_di[i]);
							indUnit=data5i[i];}}
					
					if(x1Check.isChecked()&&x2Check.isChecked()){
						if(!(x1Edit.getText().length() == 0) && !x1Edit.getText().equals(" ")){
							if(!(x2Edit.getText().length() == 0) && !x2Edit.getText().equals(" ")){
				
						this.filter.referenceScale=fcScale;
						this.filter.capacitance=(new Double(x2Edit.getText().toString()).doubleValue())*x2Scale;
						this.filter.inductance=(new Double(x1Edit.getText().toString()).doubleValue())*indScale;
						this.filter.solveLcFrequency();
						
						fcEdit.setText(df.format(this.filter.centerFrequency/fcScale).replace(",","."));
						if(this.filter.bandLimit>0){ilEdit.setText(df.format(filter.magnitudeDb).replace(",","."));}
						else{ilEdit.setText("");}
						 
							} else {toast.setText(fillInText); toast.show();calc=false;}
						} else {toast.setText(fillInText); toast.show();calc=false;}
					}
					// X2 and Fc ticked: capacitance and frequency give the inductance, shown in
					// X1.
					if(x2Check.isChecked()&&fcCheck.isChecked()){
						if(!(x2Edit.getText().length() == 0) && !x2Edit.getText().equals(" ")){
							if(!(fcEdit.getText().length() == 0) && !fcEdit.getText().equals(" ")){
						
						this.filter.referenceScale=fcScale;
						this.filter.capacitance=(new Double(x2Edit.getText().toString()).doubleValue())*x2Scale;
						this.filter.centerFrequency=(new Double(fcEdit.getText().toString()).doubleValue())*fcScale;
						this.filter.solveLcInductance();
						
						x1Edit.setText(df.format(filter.inductance/indScale).replace(",","."));
						
						if(this.filter.bandLimit>0){ilEdit.setText(df.format(this.filter.magnitudeDb).replace(",","."));}
						else{ilEdit.setText("");}
						} else {toast.setText(fillInText); toast.show();calc=false;}
						} else {toast.setText(fillInText); toast.show();calc=false;}
						}
					// X1 and Fc ticked: inductance and frequency give the capacitance, shown in
					// X2.
					if(x1Check.isChecked()&&fcCheck.isChecked()){
						if(!(x1Edit.getText().length() == 0) && !x1Edit.getText().equals(" ")){
							if(!(fcEdit.getText().length() == 0) && !fcEdit.getText().equals(" ")){
						this.filter.referenceScale=fcScale;
						this.filter.inductance=(new Double(x1Edit.getText().toString()).doubleValue())*indScale;
						this.filter.centerFrequency=(new Double(fcEdit.getText().toString()).doubleValue())*fcScale;
						this.filter.solveLcCapacitance();
						
						x2Edit.setText(df.format(filter.capacitance/x2Scale).replace(",","."));
						
						if(this.filter.bandLimit>0){ilEdit.setText(df.format(this.filter.magnitudeDb).replace(",","."));}
						else{ilEdit.setText("");}
						 
						} else {toast.setText(fillInText); toast.show();calc=false;}
						} else {toast.setText(fillInText); toast.show();calc=false;}
						}
						
					if(calc==true){
						bundle.putString("name","LC");
						bundle.putString("unit_F_str",fcUnit);
						bundle.putString("title","LC filter"+", C= "+df.format((this.filter.capacitance/x2Scale))+x2Unit+" L= "+df.format((this.filter.inductance/indScale))+indUnit);
						bundle.putFloatArray("ax", this.filter.normalizedFrequencies);
						bundle.putFloatArray("ay", this.filter.magnitudesDb);
				        Intent intent1 = new Intent(this,ChartViewActivity_rlc_filter.class);
				        intent1.putExtras(bundle);       
				        startActivity(intent1);}
				}
				
				// In CR, X1 holds the capacitor and X2 the resistor, so the lookups cross columns:
				// x2Spinner feeds x1Scale and x1Spinner feeds x2Scale.
				if(compMode.equals("CR")){
					
					String[] data5 = this.getResources().getStringArray(R.array.unit_ohm2);
					String[] data5_d = this.getResources().getStringArray(R.array.unit_ohm2_d);
					for (int i=0;i<data5.length;i++){
						if ((x2Spinner.getSelectedItem()).equals(data5[i])){
							x1Scale=Double.parseDouble(data5_d[i]);
							x1Unit=data5[i];}}

					String[] data6 = this.getResources().getStringArray(R.array.unit_cap);
					String[] data6_d = this.getResources().getStringArray(R.array.unit_cap_d);
					for (int i=0;i<data6.length;i++){
						if ((x1Spinner.getSelectedItem()).equals(data6[i])){
							x2Scale=Double.parseDouble(data6_d[i]);
							x2Unit=data6[i];}}
					
					if(x1Check.isChecked()&&x2Check.isChecked()){
						if(!(x1Edit.getText().length() == 0) && !x1Edit.getText().equals(" ")){
							if(!(x2Edit.getText().length() == 0) && !x2Edit.getText().equals(" ")){
				
						this.filter.referenceScale=fcScale;
						this.filter.resistance=(new Double(x2Edit.getText().toString()).doubleValue())*x1Scale;
						this.filter.capacitance=(new Double(x1Edit.getText().toString()).doubleValue())*x2Scale;
						this.filter.solveCrFrequency();
						
						fcEdit.setText(df.format(this.filter.centerFrequency/fcScale).replace(",","."));
						if(this.filter.bandLimit>0){ilEdit.setText(df.format(filter.magnitudeDb).replace(",","."));}
						else{ilEdit.setText("");}
						 
							} else {toast.setText(fillInText); toast.show();calc=false;}
						} else {toast.setText(fillInText); toast.show();calc=false;}
					}
					// X2 and Fc ticked: the resistance in X2 and the frequency give the
					// capacitance, which is written into X1 using x2Scale, the capacitance
					// multiplier.
					if(x2Check.isChecked()&&fcCheck.isChecked()){
						if(!(x2Edit.getText().length() == 0) && !x2Edit.getText().equals(" ")){
							if(!(fcEdit.getText().length() == 0) && !fcEdit.getText().equals(" ")){
							
						this.filter.referenceScale=fcScale;
						this.filter.resistance=(new Double(x2Edit.getText().toString()).doubleValue())*x1Scale;
						this.filter.centerFrequency=(new Double(fcEdit.getText().toString()).doubleValue())*fcScale;
						this.filter.solveCrCapacitance();
						
						x1Edit.setText(df.format(filter.capacitance/x2Scale).replace(",","."));
						
						if(this.filter.bandLimit>0){ilEdit.setText(df.format(this.filter.magnitudeDb).replace(",","."));}
						else{ilEdit.setText("");}
						} else {toast.setText(fillInText); toast.show();calc=false;}
						} else {toast.setText(fillInText); toast.show();calc=false;}
						}
					// X1 and Fc ticked: the capacitance in X1 and the frequency give the
					// resistance, written into X2 with x1Scale.
					if(x1Check.isChecked()&&fcCheck.isChecked()){
						if(!(x1Edit.getText().length() == 0) && !x1Edit.getText().equals(" ")){
							if(!(fcEdit.getText().length() == 0) && !fcEdit.getText().equals(" ")){
						this.filter.referenceScale=fcScale;
						this.filter.capacitance=(new Double(x1Edit.getText().toString()).doubleValue())*x2Scale;
						this.filter.centerFrequency=(new Double(fcEdit.getText().toString()).doubleValue())*fcScale;
						this.filter.solveCrResistance();
						
						x2Edit.setText(df.format(filter.resistance/x1Scale).replace(",","."));
						
						if(this.filter.bandLimit>0){ilEdit.setText(df.format(this.filter.magnitudeDb).replace(",","."));}
						else{ilEdit.setText("");}
						 
						} else {toast.setText(fillInText); toast.show();calc=false;}
						} else {toast.setText(fillInText); toast.show();calc=false;}
						}
						
						
						if(calc==true){
						bundle.putString("name","CR");
						bundle.putString("unit_F_str",fcUnit);
						bundle.putString("title","CR filter"+", R= "+df.format(this.filter.resistance/x1Scale).replace(",",".")+x1Unit+" C= "+df.format(this.filter.capacitance/x2Scale).replace(",",".")+x2Unit);
						bundle.putFloatArray("ax", this.filter.normalizedFrequencies);
						bundle.putFloatArray("ay", this.filter.magnitudesDb);
				        Intent intent1 = new Intent(this,ChartViewActivity_rlc_filter.class);
				        intent1.putExtras(bundle);       
				        startActivity(intent1);}		
				}
				
				// In RL, X1 is the resistor and X2 the inductor, so both lookups stay in their own
				// columns.
				if(compMode.equals("RL")){
					
					String[] data5 = this.getResources().getStringArray(R.array.unit_ohm2);
					String[] data5_d = this.getResources().getStringArray(R.array.unit_ohm2_d);
					for (int i=0;i<data5.length;i++){
						if ((x1Spinner.getSelectedItem()).equals(data5[i])){
							x1Scale=Double.parseDouble(data5_d[i]);
							x1Unit=data5[i];}}
							
					String[] data5i = this.getResources().getStringArray(R.array.unit_ind);
					String[] data5_di = this.getResources().getStringArray(R.array.unit_ind_d);
					for (int i=0;i<data5i.length;i++){
						if ((x2Spinner.getSelectedItem()).equals(data5i[i])){
							indScale=Double.parseDouble(data5_di[i]);
							indUnit=data5i[i];}}
					
					if(x1Check.isChecked()&&x2Check.isChecked()){
						if(!(x1Edit.getText().length() == 0) && !x1Edit.getText().equals(" ")){
							if(!(x2Edit.getText().length() == 0) && !x2Edit.getText().equals(" ")){
				
						this.filter.referenceScale=fcScale;
						this.filter.resistance=(new Double(x1Edit.getText().toString()).doubleValue())*x1Scale;
						this.filter.inductance=(new Double(x2Edit.getText().toString()).doubleValue())*indScale;
						this.filter.solveRlFrequency();
						
						fcEdit.setText(df.format(this.filter.centerFrequency/fcScale).replace(",","."));
						if(this.filter.bandLimit>0){ilEdit.setText(df.format(filter.magnitudeDb).replace(",","."));}
						else{ilEdit.setText("");}
						
							} else {toast.setText(fillInText); toast.show();calc=false;}
						} else {toast.setText(fillInText); toast.show();calc=false;}
					}
					// X1 and Fc ticked: resistance and frequency give the inductance, shown in X2.
					if(x1Check.isChecked()&&fcCheck.isChecked()){
						if(!(x1Edit.getText().length() == 0) && !x1Edit.getText().equals(" ")){
							if(!(fcEdit.getText().length() == 0) && !fcEdit.getText().equals(" ")){
						this.filter.referenceScale=fcScale;
						this.filter.resistance=(new Double(x1Edit.getText().toString()).doubleValue())*x1Scale;
						this.filter.centerFrequency=(new Double(fcEdit.getText().toString()).doubleValue())*fcScale;
						this.filter.solveRlInductance();
						
						x2Edit.setText(df.format(this.filter.inductance/indScale).replace(",","."));
						
						if(this.filter.bandLimit>0){ilEdit.setText(df.format(this.filter.magnitudeDb).replace(",","."));}
						else{ilEdit.setText("");}
						} else {toast.setText(fillInText); toast.show();calc=false;}
						} else {toast.setText(fillInText); toast.show();calc=false;}
						}
					// X2 and Fc ticked: inductance and frequency give the resistance, shown in X1.
					if(x2Check.isChecked()&&fcCheck.isChecked()){
						if(!(x2Edit.getText().length() == 0) && !x2Edit.getText().equals(" ")){
							if(!(fcEdit.getText().length() == 0) && !fcEdit.getText().equals(" ")){
							
						this.filter.referenceScale=fcScale;
						this.filter.inductance=(new Double(x2Edit.getText().toString()).doubleValue())*indScale;
						this.filter.centerFrequency=(new Double(fcEdit.getText().toString()).doubleValue())*fcScale;
						this.filter.solveRlResistance();
						
						x1Edit.setText(df.format(this.filter.resistance/x1Scale).replace(",","."));
						
						if(this.filter.bandLimit>0){ilEdit.setText(df.format(this.filter.magnitudeDb).replace(",","."));}
						else{ilEdit.setText("");}
						} else {toast.setText(fillInText); toast.show();calc=false;}
						} else {toast.setText(fillInText); toast.show();calc=false;}
						}
						
						
					if(calc==true){
						bundle.putString("name","RL");
						bundle.putString("unit_F_str",fcUnit);
						bundle.putString("title","RL filter"+", R= "+df.format(this.filter.resistance/x1Scale).replace(",",".")+x1Unit+" L= "+df.format(this.filter.inductance/indScale).replace(",",".")+indUnit);
						bundle.putFloatArray("ax", this.filter.normalizedFrequencies);
						bundle.putFloatArray("ay", this.filter.magnitudesDb);
				        Intent intent1 = new Intent(this,ChartViewActivity_rlc_filter.class);
				        intent1.putExtras(bundle);       
				        startActivity(intent1);}		
				
				}
				
				// In CL, X1 is the capacitor and X2 the inductor; the capacitance multiplier read
				// from x1Spinner still lands in x2Scale.
				if(compMode.equals("CL")){
					
					String[] data5 = this.getResources().getStringArray(R.array.unit_cap);
					String[] data5_d = this.getResources().getStringArray(R.array.unit_cap_d);
					for (int i=0;i<data5.length;i++){
						if ((x1Spinner.getSelectedItem()).equals(data5[i])){
							x2Scale=Double.parseDouble(data5_d[i]);
							x2Unit=data5[i];	}}
							
					String[] data5i = this.getResources().getStringArray(R.array.unit_ind);
					String[] data5_di = this.getResources().getStringArray(R.array.unit_ind_d);
					for (int i=0;i<data5i.length;i++){
						if ((x2Spinner.getSelectedItem()).equals(data5i[i])){
							indScale=Double.parseDouble(data5_di[i]);
							indUnit=data5i[i]; }}
					
					if(x1Check.isChecked()&&x2Check.isChecked()){
						if(!(x1Edit.getText().length() == 0) && !x1Edit.getText().equals(" ")){
							if(!(x2Edit.getText().length() == 0) && !x2Edit.getText().equals(" ")){
				
						this.filter.referenceScale=fcScale;
						this.filter.capacitance=(new Double(x1Edit.getText().toString()).doubleValue())*x2Scale;
						this.filter.inductance=(new Double(x2Edit.getText().toString()).doubleValue())*indScale;
						this.filter.solveClFrequency();
						
						fcEdit.setText(df.format(this.filter.centerFrequency/fcScale).replace(",","."));
						if(this.filter.bandLimit>0){ilEdit.setText(df.format(this.filter.magnitudeDb).replace(",","."));}
						else{ilEdit.setText("");}
						 
							} else {toast.setText(fillInText); toast.show();calc=false;}
						} else {toast.setText(fillInText); toast.show();calc=false;}
					}
					// X1 and Fc ticked: capacitance and frequency give the inductance, shown in
					// X2.
					if(x1Check.isChecked()&&fcCheck.isChecked()){
						if(!(x1Edit.getText().length() == 0) && !x1Edit.getText().equals(" ")){
							if(!(fcEdit.getText().length() == 0) && !fcEdit.getText().equals(" ")){
						this.filter.referenceScale=fcScale;
						this.filter.capacitance=(new Double(x1Edit.getText().toString()).doubleValue())*x2Scale;
						this.filter.centerFrequency=(new Double(fcEdit.getText().toString()).doubleValue())*fcScale;
						this.filter.solveClInductance();
						
						x2Edit.setText(df.format(this.filter.inductance/indScale).replace(",","."));
						
						
						if(this.filter.bandLimit>0){ilEdit.setText(df.format(this.filter.magnitudeDb).replace(",","."));}
						else{ilEdit.setText("");}
						} else {toast.setText(fillInText); toast.show();calc=false;}
						} else {toast.setText(fillInText); toast.show();calc=false;}
						}
					// X2 and Fc ticked: inductance and frequency give the capacitance, shown in X1
					// with x2Scale.
					if(x2Check.isChecked()&&fcCheck.isChecked()){
						if(!(x2Edit.getText().length() == 0) && !x2Edit.getText().equals(" ")){
							if(!(fcEdit.getText().length() == 0) && !fcEdit.getText().equals(" ")){
							
						this.filter.referenceScale=fcScale;
						this.filter.inductance=(new Double(x2Edit.getText().toString()).doubleValue())*indScale;
						this.filter.centerFrequency=(new Double(fcEdit.getText().toString()).doubleValue())*fcScale;
						this.filter.solveClCapacitance();
						
						x1Edit.setText(df.format(this.filter.capacitance/x2Scale).replace(",","."));
						
						
						if(this.filter.bandLimit>0){ilEdit.setText(df.format(this.filter.magnitudeDb).replace(",","."));}
						else{ilEdit.setText("");}
						} else {toast.setText(fillInText); toast.show();calc=false;}
						} else {toast.setText(fillInText); toast.show();calc=false;}
						}
						
						
						if(calc==true){
						bundle.putString("name","CL");
						bundle.putString("unit_F_str",fcUnit);
						bundle.putString("title","CL filter"+", C= "+df.format(this.filter.capacitance/x2Scale).replace(",",".")+x2Unit+" L= "+df.format(this.filter.inductance/indScale).replace(",",".")+indUnit);
						bundle.putFloatArray("ax", this.filter.normalizedFrequencies);
						bundle.putFloatArray("ay", this.filter.magnitudesDb);
				        Intent intent1 = new Intent(this,ChartViewActivity_rlc_filter.class);
				        intent1.putExtras(bundle);       
				        startActivity(intent1);}}
		} catch (NumberFormatException e) {toast.setText(fillInText); toast.show();}
	
	}
	
	/**
	 * Counterpart of loadModeValues: writes the current X1 and X2 unit positions and text under
	 * the key pair of the given mode, always into the prefName file, and commits its own editor.
	 * Pass the mode the fields currently show; passing another mode stores these values under that
	 * mode's keys.
	 */
	public final void saveModeValues(String mode){
		
	    SharedPreferences settings = getSharedPreferences(prefName,0);
	    SharedPreferences.Editor editor = settings.edit();
	    
	    if(mode.equals("RC")){
	    	editor.putInt("rlc_filter_spinner_R1", this.x1Spinner.getSelectedItemPosition());
	    	editor.putInt("rlc_filter_spinner_C1", this.x2Spinner.getSelectedItemPosition());	
	    	editor.putString("rlc_filter_R1", this.x1Edit.getText().toString());
	    	editor.putString("rlc_filter_C1", this.x2Edit.getText().toString());}
	    
	    if(mode.equals("LR")){
	    	editor.putInt("rlc_filter_spinner_L2", this.x1Spinner.getSelectedItemPosition());
	    	editor.putInt("rlc_filter_spinner_R2", this.x2Spinner.getSelectedItemPosition());
	    	editor.putString("rlc_filter_L2", this.x1Edit.getText().toString());
	    	editor.putString("rlc_filter_R2", this.x2Edit.getText().toString());}
	    
	    if(mode.equals("LC")){
	    	editor.putInt("rlc_filter_spinner_C3", this.x1Spinner.getSelectedItemPosition());
	    	editor.putInt("rlc_filter_spinner_L3", this.x2Spinner.getSelectedItemPosition());
	    	editor.putString("rlc_filter_C3", this.x1Edit.getText().toString());
	    	editor.putString("rlc_filter_L3", this.x2Edit.getText().toString());}
	    
	    if(mode.equals("CR")){
	    	editor.putInt("rlc_filter_spinner_C4", this.x1Spinner.getSelectedItemPosition());
	    	editor.putInt("rlc_filter_spinner_R4", this.x2Spinner.getSelectedItemPosition());	
	    	editor.putString("rlc_filter_C4", this.x1Edit.getText().toString());
	    	editor.putString("rlc_filter_R4", this.x2Edit.getText().toString());}
	    
	    if(mode.equals("RL")){
	    	editor.putInt("rlc_filter_spinner_R5", this.x1Spinner.getSelectedItemPosition());
	    	editor.putInt("rlc_filter_spinner_L5", this.x2Spinner.getSelectedItemPosition());
	    	editor.putString("rlc_filter_R5", this.x1Edit.getText().toString());
	    	editor.putString("rlc_filter_L5", this.x2Edit.getText().toString());}
	    
	    if(mode.equals("CL")){
	    	editor.putInt("rlc_filter_spinner_C6", this.x1Spinner.getSelectedItemPosition());
	    	editor.putInt("rlc_filter_spinner_L6", this.x2Spinner.getSelectedItemPosition());
	    	editor.putString("rlc_filter_C6", this.x1Edit.getText().toString());
	    	editor.putString("rlc_filter_L6", this.x2Edit.getText().toString());}
	    
	    // In onPause both this editor and the caller's write to the prefName file; their key sets
	    // do not overlap, so committing them one after the other keeps both.
	    editor.commit();
	}


	   /**
	    * Inflates the menu whose items are handled in onOptionsItemSelected; returning true makes
	    * it shown.
	    */
	   @Override
		public boolean onCreateOptionsMenu(Menu menu) {
			super.onCreateOptionsMenu(menu);
			MenuInflater inflater = getMenuInflater();
			inflater.inflate(R.menu.clear_help_default_menu, menu);
			
			return true;
		};

		
		/**
		 * Handles up navigation, saving and restoring defaults, and help; unhandled items go to
		 * the superclass.
		 */
		@Override
		public boolean onOptionsItemSelected(MenuItem item) {
			switch (item.getItemId()) {
		        
		    case android.R.id.home:
		        this.finish();
		        return true;
			
		    // Copies the shared field texts, spinner positions, mode and tick states into the file
		    // named by defaultFileName.
		    case R.id.Save_Default:{
		    	
		    	SharedPreferences settings= getSharedPreferences(defaultFileName,0);
		    	SharedPreferences.Editor editor= settings.edit();
		    	editor.putString("rlc_filter_Fc",this.fcEdit.getText().toString());
		    	editor.putString("rlc_filter_Fs",this.fsEdit.getText().toString());
		    	editor.putString("rlc_filter_IL",this.ilEdit.getText().toString());
		    	editor.putString("rlc_filter_Rout",this.routEdit.getText().toString());
		    	
				editor.putInt("rlc_filter_spinner_Rout", this.routSpinner.getSelectedItemPosition());	
				editor.putInt("rlc_filter_spinner_Fc", this.fcSpinner.getSelectedItemPosition());
				editor.putInt("rlc_filter_spinner_Fs", this.fsSpinner.getSelectedItemPosition());
				editor.putInt("rlc_filter_spinner_type", this.typeSpinner.getSelectedItemPosition());
				
				editor.putString("comp_mode", this.compMode);
				
				// The per-mode X1 and X2 values go through saveModeValues, which writes them to
				// the prefName file rather than this defaults file.
				saveModeValues(compMode);
				editor.putBoolean("rlc_filter_check_Fc",this.fcCheck.isChecked());
				editor.putBoolean("rlc_filter_check_X1",this.x1Check.isChecked());
				editor.putBoolean("rlc_filter_check_X2",this.x2Check.isChecked());
				
				editor.commit();	
		        return true;}
			
		    // Reads the same keys back from the defaults file and reapplies the mode; missing keys
		    // fall back to defaultFc, defaultFs, empty text, position 0, RC and ticked boxes.
		    case R.id.Reset_Default:{
		    	
		    	SharedPreferences settings= getSharedPreferences(defaultFileName,0);
		    	
		    	this.fcEdit.setText(settings.getString("rlc_filter_Fc", defaultFc));     
			    this.fsEdit.setText(settings.getString("rlc_filter_Fs", defaultFs));
		        this.ilEdit.setText(settings.getString("rlc_filter_IL", ""));
		    	this.routEdit.setText(settings.getString("rlc_filter_Rout", ""));
		    	
				this.routSpinner.setSelection(settings.getInt("rlc_filter_spinner_Rout", 0));	
				this.typeSpinner.setSelection(settings.getInt("rlc_filter_spinner_type", 0));
				
				this.compMode=settings.getString("comp_mode","RC");
				
				// Same order as in onCreate: adapters first, then loadModeValues, which reads the
				// X1 and X2 values from the prefName file.
				setModeUnits(this.compMode);		
				loadModeValues(this.compMode);
		    	this.fcCheck.setChecked(settings.getBoolean("rlc_filter_check_Fc", true));
		    	this.x1Check.setChecked(settings.getBoolean("rlc_filter_check_X1", true));
		    	this.x2Check.setChecked(settings.getBoolean("rlc_filter_check_X2", true));
		    	
		        if (this.fcCheck.isChecked()) {this.fcEdit.setHint("Input");fcLabel.setTextColor(Color.BLUE);} 
			    else {this.fcEdit.setHint("");fcLabel.setTextColor(Color.BLACK);}

		        if(this.x1Check.isChecked()){this.x1Edit.setHint("Input");x1Label.setTextColor(Color.BLUE);}
		        else {this.x1Edit.setHint("");x1Label.setTextColor(Color.BLACK);}

			    if(this.x2Check.isChecked()){this.x2Edit.setHint("Input");x2Label.setTextColor(Color.BLUE);}
			    else {this.x2Edit.setHint("");x2Label.setTextColor(Color.BLACK);}
		    	
		        return true;}
		        
			
				
			// Opens the help screen on top of this activity, which is not finished.
			case R.id.help:{
				Intent intent = new Intent(this,rlc_filter_help.class);
		        startActivity(intent);
				return true;}
				
			default:
				return super.onOptionsItemSelected(item);
			}
			
		}

		
	    /**
	     * Saves the working state every time the activity leaves the foreground, under the same
	     * keys onCreate reads, so the next launch restores it.
	     */
	    @Override
		
		protected void onPause() {
			
			super.onPause();
			   SharedPreferences settings= getSharedPreferences(prefName,0);
		    	SharedPreferences.Editor editor= settings.edit();
		    	editor.putString("rlc_filter_Fc",this.fcEdit.getText().toString());
		    	editor.putString("rlc_filter_Fs",this.fsEdit.getText().toString());
		    	editor.putString("rlc_filter_IL",this.ilEdit.getText().toString());
		    	editor.putString("rlc_filter_Rout",this.routEdit.getText().toString());
		    	
				editor.putInt("rlc_filter_spinner_Rout", this.routSpinner.getSelectedItemPosition());	
				editor.putInt("rlc_filter_spinner_Fc", this.fcSpinner.getSelectedItemPosition());
				editor.putInt("rlc_filter_spinner_Fs", this.fsSpinner.getSelectedItemPosition());	
				editor.putInt("rlc_filter_spinner_type",this.typeSpinner.getSelectedItemPosition());
				
				editor.putString("comp_mode", this.compMode);
				
				// Stores the current mode's X1 and X2 values under that mode's keys; other modes'
				// keys keep what was last saved for them.
				saveModeValues(compMode);
				editor.putBoolean("rlc_filter_check_Fc",fcCheck.isChecked());
				editor.putBoolean("rlc_filter_check_X1",x1Check.isChecked());
				editor.putBoolean("rlc_filter_check_X2",x2Check.isChecked());
				
				// commit writes synchronously on the main thread before onPause returns.
				editor.commit();}
		
}
