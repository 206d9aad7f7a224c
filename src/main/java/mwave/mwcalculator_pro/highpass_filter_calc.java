/*
 * Runs an Android screen that designs an LC highpass filter from the cutoff frequency, the stop
 * frequency and their unit spinners, the passband ripple, Z0, and either the stopband loss or the
 * order. The inputs go to a HighpassFilterDesigner, which fills in whichever of order or loss was
 * left out, and the screen then shows component values or g values with the two termination
 * impedances. bindViews wires the views and listeners, then loadPreferences restores the last
 * inputs and mode flags and runs calculate. Menu items change the filter type, series or shunt
 * layout and LC or g display, each followed by a new calculation. Sharing recalculates, captures a
 * screenshot, writes a CSV with writeCsvFile and hands both files to an email chooser.
 */
package mwave.mwcalculator_pro;

import android.app.ActionBar;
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

/**
 * The state of the screen is kept in the mode flags and in the text of its EditTexts. Every menu
 * action, saved preference and export reads those two places and not calculator results kept from
 * an earlier run.
 */
public class highpass_filter_calc extends Activity {
	
	/**
	 * Preference file for the automatic save in onPause and the restore in loadPreferences.
	 * bindViews reads it from resources, so it stays null until bindViews has run.
	 */
	public String prefFileName;
	/**
	 * Preference file used only by the Save Default and Reset Default menu items, with the same
	 * keys as the automatic save.
	 */
	public String defaultFileName;
	/**
	 * Toast text shown when a required field is empty or not numeric, and only when calculate is
	 * called with termination true.
	 */
	public String fillInMessage;
	
	Spinner fcSpinner;
	private Spinner fsSpinner;
	private ImageView filterImage;
	
	EditText fcEdit, fsEdit, nEdit, ilOutEdit;
	private EditText ilInEdit, z0Edit;
	/**
	 * Only slots 0 to 11 (maxSections + 1) are bound in bindViews. Slot 0 and slot order+1 hold
	 * the termination impedances, slots 1 to order hold the components or g values, and gLabels
	 * and unitLabels use the same index.
	 */
	private EditText gEdits[] = new EditText[14];
	private TextView gLabels[] = new TextView[14];
	private TextView unitLabels[] = new TextView[14];
	private TextView titleView;
	private String fcUnit = "", fsUnit = "";
	/**
	 * Scratch value for the unit-scaling loops in calculate. It is multiplied by 1000 until it
	 * reaches 0.1 or the unit array runs out.
	 */
	private Double scaledValue;
	/**
	 * calcStatus is 1 only after the inputs parsed and fc was not below fs. maxSections sets the
	 * section warning and the upper bound of the view loops.
	 */
	private Integer unitIndex, maxUnitIndex, scaleSteps, maxSections = 10, calcStatus=0;
	private int calculated = 0;
	
	/**
	 * Multipliers taken from the frequency spinners through the parallel freq2 and freq2_d arrays.
	 * If no entry matches, the previous value is kept.
	 */
	double fcScale = 1, fsScale = 1;
	/**
	 * The divisor chosen for each slot's displayed component value, taken from the capacitor or
	 * inductor unit arrays.
	 */
	private double[] unitScales = new double[14];
	
	/**
	 * Chooses between the Chebyshev and Butterworth designer methods in calculate. It is also
	 * shown as the title and written to the CSV.
	 */
	String filterType = "Chebyshev";
	/**
	 * Written to the CSV as the first element. Only loadPreferences and Reset Default assign it.
	 */
	private String topology = "shunt";
	
	TextView nLabel, ilOutLabel;
	RadioButton nRadio, ilOutRadio;
	
	boolean modified = false;
	
	/**
	 * chebyshev and butterworth are always set as a pair by the menu. When both are restored as
	 * false, filterType keeps its current value.
	 */
	private boolean chebyshev = true;
	private boolean butterworth = false;
	/**
	 * gValuesMode shows the g values without units instead of L and C values. seriesMode swaps the
	 * L/C label order, the unit arrays and the drawable.
	 */
	private boolean gValuesMode = false;
	private boolean seriesMode = false;
		
	/**
	 * A new instance is built on every calculate call, so writeCsvFile reads the order from the
	 * most recent attempt.
	 */
	HighpassFilterDesigner calculator;
	
	InputMethodManager im;
	File exportDir; 
	lib utils;
	File screenshotFile;
	
	private String subDirName;
	/**
	 * externalDir is a sub-directory of external storage named by a string resource. internalDir
	 * is the app's private files directory, which is where openFileOutput writes.
	 */
	String externalDir;
	String internalDir;
	String fileName;
	
	private String sharedPrefsName;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    // The layout must be set before bindViews, because findViewById only finds views once the
	    // layout is in place.
	    setContentView(R.layout.highpass_filter); 
	    // Show the Up button in the action bar.
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			ActionBar actionBar = getActionBar();
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
	    
	    // The subdirectory name must be known before externalDir is built just below.
	    sharedPrefsName = getResources().getString(R.string.SHARED_PREFS);
	    subDirName = getResources().getString(R.string.SUB_DIR);
	    utils = new lib();
	    im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	    externalDir = Environment.getExternalStorageDirectory() + "/" + subDirName + "/";
	    exportDir = new File(externalDir);
	    internalDir = getFilesDir().toString() + "/";
	    fileName = "highpass_filter.csv";
	 	
		// bindViews runs before any setText, because the EditText fields are null until it binds
		// them. It also sets prefFileName, which loadPreferences needs.
		bindViews();
		
		// Each of these texts is replaced by loadPreferences, which applies its own defaults when
		// a key is absent.
		fcEdit.setText("1");
		fsEdit.setText("0.5");
		ilInEdit.setText(".5");
		ilOutEdit.setText("17");
		z0Edit.setText("50");

		// This also calls calculate(true), so the restored inputs are recomputed at startup.
		loadPreferences();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater menuInflater = getMenuInflater();
		menuInflater.inflate(R.menu.filter_menu_new, menu);
		return true;
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu){
		super.onPrepareOptionsMenu(menu);
		
		// Shows the checked state from the flags each time the menu opens, so the marks stay in
		// step with state restored from preferences.
		if(chebyshev) menu.findItem(R.id.Chebyshev).setChecked(true);
		if(butterworth) menu.findItem(R.id.Butterworth).setChecked(true);
		if(gValuesMode) 
			menu.findItem(R.id.g_values).setChecked(true);
		else 
			menu.findItem(R.id.lc_values).setChecked(true);
		if(seriesMode) 
			menu.findItem(R.id.Series).setChecked(true);
		else 
			menu.findItem(R.id.Shunt).setChecked(true);
		
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every handled case returns true after the switch. Unknown ids go to the superclass.
		switch (item.getItemId()) {
			case android.R.id.home:
	        	finish();
	        	break;
        	case R.id.Chebyshev:
				filterType = "Chebyshev"; 
				chebyshev = true;
				butterworth = false;
				item.setChecked(true);
				titleView.setText(filterType);
				// termination false here means a blank field fails quietly instead of showing the
				// fill-in toast.
				calculate(false);
				break;
			case R.id.Butterworth:
				filterType = "Butterworth";
				butterworth = true;
				chebyshev = false;
				item.setChecked(true);
				titleView.setText(filterType);
				// The ripple field is set to 3 before the Butterworth recalculation, so calculate
				// passes 3 as rippleDb.
				ilInEdit.setText("3");
				calculate(false);
				break;
			// Stores the current inputs under the same keys onPause uses, but in the default file,
			// so Reset Default can bring them back later.
			case R.id.Save_Default:
				SharedPreferences defaultPrefs = getSharedPreferences(defaultFileName, Activity.MODE_PRIVATE);
				SharedPreferences.Editor defaultEditor = defaultPrefs.edit();
				defaultEditor.putString("highpass_filter_fc", fcEdit.getText().toString());
				defaultEditor.putString("highpass_filter_fs", fsEdit.getText().toString());
				defaultEditor.putString("highpass_filter_ILin", ilInEdit.getText().toString());
				defaultEditor.putString("highpass_filter_ILout", ilOutEdit.getText().toString());
				defaultEditor.putString("highpass_filter_Z0", z0Edit.getText().toString());
				defaultEditor.putString("highpass_filter_N", nEdit.getText().toString());
				defaultEditor.putInt("highpass_filter_spinner_fc", fcSpinner.getSelectedItemPosition());
				defaultEditor.putInt("highpass_filter_spinner_fs", fsSpinner.getSelectedItemPosition());
				defaultEditor.putString("highpass_filter_type", filterType);
				defaultEditor.putBoolean("radio_highpass_filter_N", nRadio.isChecked());
				defaultEditor.putBoolean("radio_highpass_filter_ILout", ilOutRadio.isChecked());
				defaultEditor.putBoolean("CHEBYSHEV", chebyshev);
				defaultEditor.putBoolean("BUTTERWORTH", butterworth);
				defaultEditor.putBoolean("G_VALUES", gValuesMode);
				defaultEditor.putBoolean("SERIES", seriesMode);
				// commit writes synchronously, so the defaults are on disk when the menu handler
				// returns.
				defaultEditor.commit();
				break;
			// Restores the saved defaults. Fallbacks apply when nothing was saved, for example fs
			// "3" with fc "1". With equal units, the next calculation rejects that pair because fc
			// is below fs.
			case R.id.Reset_Default:
				SharedPreferences prefs2 = getSharedPreferences(defaultFileName, Activity.MODE_PRIVATE);
				fcEdit.setText(prefs2.getString("highpass_filter_fc", "1"));
				fsEdit.setText(prefs2.getString("highpass_filter_fs", "3"));
				ilInEdit.setText(prefs2.getString("highpass_filter_ILin", "0.5"));
				ilOutEdit.setText(prefs2.getString("highpass_filter_ILout", "17"));
				z0Edit.setText(prefs2.getString("highpass_filter_Z0", "50"));
				nEdit.setText(prefs2.getString("highpass_filter_N", ""));
				fcSpinner.setSelection(prefs2.getInt("highpass_filter_spinner_fc", 3));
				fsSpinner.setSelection(prefs2.getInt("highpass_filter_spinner_fs", 3));
				nRadio.setChecked(prefs2.getBoolean("radio_highpass_filter_N", false));
				ilOutRadio.setChecked(prefs2.getBoolean("radio_highpass_filter_ILout", true));
				// The checked radio decides which field is the input. That input's label turns
				// blue and gets the "Input" hint, and the other field is cleared.
				if(nRadio.isChecked())	{
					ilOutEdit.setText("");
					ilOutEdit.setHint("");
					nEdit.setHint("Input");
					ilOutLabel.setTextColor(Color.BLACK);
					nLabel.setTextColor(Color.BLUE);
				}
				
				if(ilOutRadio.isChecked())	{
					nEdit.setText("");
					nEdit.setHint("");
					ilOutEdit.setHint("Input");
					ilOutLabel.setTextColor(Color.BLUE);
					nLabel.setTextColor(Color.BLACK);
				}
				
				// Clears the result slots 0 to 11. No recalculation follows, so they stay empty
				// until the next calculate.
				gEdits[0].setText("");
				gEdits[1].setText("");
				gEdits[2].setText("");
				gEdits[3].setText("");
				gEdits[4].setText("");
				gEdits[5].setText("");
				gEdits[6].setText("");
				gEdits[7].setText("");
				gEdits[8].setText("");
				gEdits[9].setText("");
				gEdits[10].setText("");
				gEdits[11].setText("");
				
				// The mode flags come back from the same preference file. The image and title are
				// then made to match the flags.
				chebyshev = prefs2.getBoolean("CHEBYSHEV", true);
				butterworth = prefs2.getBoolean("BUTTERWORTH", false);
				gValuesMode = prefs2.getBoolean("G_VALUES", false);
				seriesMode = prefs2.getBoolean("SERIES", false);
				if(seriesMode){
					filterImage.setImageDrawable(getResources().getDrawable(R.drawable.highpass_lc_serie_filter));
					topology = "series";
				}
				else {
					topology = "shunt";
					filterImage.setImageDrawable(getResources().getDrawable(R.drawable.highpass_lc_filter));
				}
		    	if(chebyshev)    {
					filterType = "Chebyshev";
					titleView.setText(filterType);
				}
				if(butterworth) {
					filterType = "Butterworth";
					titleView.setText(filterType);
				}
				// Both display modes pick the same LC drawables here. calculate later swaps in the
				// g-value drawables if gValuesMode is set.
				if(gValuesMode){
					if(seriesMode){
						filterImage.setImageDrawable(getResources().getDrawable(R.drawable.highpass_lc_serie_filter));
					} 
					else {
						filterImage.setImageDrawable(getResources().getDrawable(R.drawable.highpass_lc_filter));
					}
				} 
				else {
					if(seriesMode){
						filterImage.setImageDrawable(getResources().getDrawable(R.drawable.highpass_lc_serie_filter));
					} 
					else {
						filterImage.setImageDrawable(getResources().getDrawable(R.drawable.highpass_lc_filter));
					}
				}
				// modified is only reset here, and nothing in this class reads it.
				modified = false;
				break;
			case R.id.help:    	
				Intent helpIntent = new Intent(this, highpass_filter_help.class);
	        	startActivity(helpIntent); 
	        	break;
        	// Switching between LC and g display only changes which results are shown, so it
        	// recalculates without the fill-in toast.
        	case R.id.lc_values:
        		gValuesMode = false;
        		item.setChecked(true);
        		if(seriesMode){
					filterImage.setImageDrawable(getResources().getDrawable(R.drawable.highpass_lc_serie_filter));
				} 
				else {
					filterImage.setImageDrawable(getResources().getDrawable(R.drawable.highpass_lc_filter));
				}
		    	calculate(false);
	        	break;
        	case R.id.Series:
        		seriesMode = true;
        		item.setChecked(true);
        		filterImage.setImageDrawable(getResources().getDrawable(R.drawable.highpass_lc_serie_filter));
        		// Here termination is true, so a blank required field does show the fill-in toast
        		// after a topology change.
        		calculate(true);
        		break;
        	case R.id.Shunt:
        		seriesMode = false;
        		item.setChecked(true);
        		filterImage.setImageDrawable(getResources().getDrawable(R.drawable.highpass_lc_filter));
        		calculate(true);
        		break;
        	case R.id.g_values:
        		gValuesMode = true;
        		item.setChecked(true);
        		if(seriesMode){
					filterImage.setImageDrawable(getResources().getDrawable(R.drawable.highpass_lc_serie_filter));
				} 
				else {
					filterImage.setImageDrawable(getResources().getDrawable(R.drawable.highpass_lc_filter));
				}
		    	calculate(false);
	        	break;
        	case R.id.Share_cvs:
        		// The keyboard is hidden before the screenshot so that it does not cover the
        		// captured view.
        		im.hideSoftInputFromWindow(ilOutEdit.getWindowToken(), 0);
    	    	
        		// The results are recalculated first, so the screenshot and the CSV both show
        		// values from the current inputs.
        		calculate(false);
        		// The returned file is attached only if it is not null. A missing screenshot does
        		// not stop the share.
        		screenshotFile = lib.saveViewAsJpeg(externalDir + "highpassfilter", this.getWindow().getDecorView().getRootView());
        		
        		// The CSV is required. If it is null, missing or unreadable, the activity shows an
        		// error toast and closes instead of sending.
        		File file = writeCsvFile();
        		
    			ArrayList<Uri> attachArrayList = new ArrayList<Uri>();
    			
    			//Attach files to mail
    			if(file != null)
    				attachArrayList.add(Uri.fromFile(file));
    			if (screenshotFile != null)
    				attachArrayList.add(Uri.fromFile(screenshotFile));
    			

    			if (file == null || !file.exists() || !file.canRead()) {
    				Toast.makeText(this, "Attachment Error", Toast.LENGTH_SHORT).show();
    				finish();
    				break;
    			}

    			// The recipient arrays hold one empty string, so the mail app opens without an
    			// address.
    			String to[] = { "" };
    			String cc[] = { "" };

    			// SEND_MULTIPLE with an EXTRA_STREAM list of Uris lets the CSV and the screenshot
    			// go as separate attachments.
    			Intent emailIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
    			emailIntent.setData(Uri.parse("mailto:"));
    			emailIntent.setType("text/plain");

    			emailIntent.putExtra(Intent.EXTRA_EMAIL, to);
    			emailIntent.putExtra(Intent.EXTRA_CC, cc);
    			emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Highpass Filter");
    			emailIntent.putExtra(Intent.EXTRA_TEXT, "Created with RF & Microwave Toolbox");
    			emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, attachArrayList);

    			// If no app can handle the chooser, the user sees a toast instead of a crash.
    			try {
    				startActivity(Intent.createChooser(emailIntent, "Send mail..."));
    			} 
    			catch (ActivityNotFoundException ex) {
    				Toast.makeText(this, "There is no email client installed.", Toast.LENGTH_SHORT).show();
    			}
        		
        		
        		break;
        	default:
	            return super.onOptionsItemSelected(item);
		}
		
		return true;
	}

	@Override
	protected void onPause() {
	    super.onPause();
	    // Saves the current inputs, spinner positions and mode flags on every pause.
	    // loadPreferences reads the same keys back on the next onCreate. The stored type string is
	    // written but not read back, because filterType is derived from the two flags.
	    SharedPreferences prefs = getSharedPreferences(prefFileName, Activity.MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = prefs.edit();
		prefsEditor.putString("highpass_filter_fc", fcEdit.getText().toString());
		prefsEditor.putString("highpass_filter_fs", fsEdit.getText().toString());
		prefsEditor.putString("highpass_filter_ILin", ilInEdit.getText().toString());
		prefsEditor.putString("highpass_filter_ILout", ilOutEdit.getText().toString());
		prefsEditor.putString("highpass_filter_Z0", z0Edit.getText().toString());
		prefsEditor.putString("highpass_filter_N", nEdit.getText().toString());
		prefsEditor.putString("highpass_filter_type", filterType);
		prefsEditor.putInt("highpass_filter_spinner_fc", fcSpinner.getSelectedItemPosition());
		prefsEditor.putInt("highpass_filter_spinner_fs", fsSpinner.getSelectedItemPosition());
		prefsEditor.putBoolean("radio_highpass_filter_N", nRadio.isChecked());
		prefsEditor.putBoolean("radio_highpass_filter_ILout", ilOutRadio.isChecked());
		prefsEditor.putBoolean("CHEBYSHEV", chebyshev);
		prefsEditor.putBoolean("BUTTERWORTH", butterworth);
		prefsEditor.putBoolean("G_VALUES", gValuesMode);
		prefsEditor.putBoolean("SERIES", seriesMode);
		prefsEditor.commit();
	}

	/**
	 * Restores every input and mode from prefFileName, with fallbacks when a key is absent, then
	 * recalculates so the results match the restored inputs.
	 */
	private void loadPreferences(){
		SharedPreferences prefs = getSharedPreferences(prefFileName, Activity.MODE_PRIVATE);
		fcEdit.setText(prefs.getString("highpass_filter_fc", "1"));
		fsEdit.setText(prefs.getString("highpass_filter_fs", ".5"));
		ilInEdit.setText(prefs.getString("highpass_filter_ILin", "0.5"));
		ilOutEdit.setText(prefs.getString("highpass_filter_ILout", "17"));
		z0Edit.setText(prefs.getString("highpass_filter_Z0", "50"));
		nEdit.setText(prefs.getString("highpass_filter_N", ""));
		fcSpinner.setSelection(prefs.getInt("highpass_filter_spinner_fc", 3));
		fsSpinner.setSelection(prefs.getInt("highpass_filter_spinner_fs", 3));
		nRadio.setChecked(prefs.getBoolean("radio_highpass_filter_N", false));
		ilOutRadio.setChecked(prefs.getBoolean("radio_highpass_filter_ILout", true));
		// Only the hints and label colours change here. Unlike Reset Default, the non-input field
		// keeps its restored text.
		if(nRadio.isChecked())	{
			ilOutEdit.setHint("");
			nEdit.setHint("Input");
			ilOutLabel.setTextColor(Color.BLACK);
			nLabel.setTextColor(Color.BLUE);
		}
		
		if(ilOutRadio.isChecked())	{
			ilOutEdit.setHint("Input");
			nEdit.setHint("");
			ilOutLabel.setTextColor(Color.BLUE);
			nLabel.setTextColor(Color.BLACK);
		}
		
		chebyshev = prefs.getBoolean("CHEBYSHEV", true);
		butterworth = prefs.getBoolean("BUTTERWORTH", false);
		gValuesMode = prefs.getBoolean("G_VALUES", false);
		seriesMode = prefs.getBoolean("SERIES", false);
		if(seriesMode){
			filterImage.setImageDrawable(getResources().getDrawable(R.drawable.highpass_lc_serie_filter));
			topology = "series";
		} else {
			filterImage.setImageDrawable(getResources().getDrawable(R.drawable.highpass_lc_filter));
			topology = "shunt";
		}
    	// If both flags were stored as false, neither branch runs and filterType keeps its field
    	// default.
    	if(chebyshev)    {
			filterType = "Chebyshev";
			titleView.setText(filterType);
		}
		if(butterworth) {
			filterType = "Butterworth";
			titleView.setText(filterType);
		}
		
		if(gValuesMode){
			if(seriesMode){
				filterImage.setImageDrawable(getResources().getDrawable(R.drawable.highpass_lc_serie_filter));
			} 
			else {
				filterImage.setImageDrawable(getResources().getDrawable(R.drawable.highpass_lc_filter));
			}
		} 
		else {
			if(seriesMode){
				filterImage.setImageDrawable(getResources().getDrawable(R.drawable.highpass_lc_serie_filter));
			} 
			else {
				filterImage.setImageDrawable(getResources().getDrawable(R.drawable.highpass_lc_filter));
			}
		}
		
		// termination true means a restored form with an empty required field shows the fill-in
		// toast when the screen opens.
		calculate(true);
	}
	
	/**
	 * Binds all views, fills both frequency spinners from the freq2 array and attaches the click
	 * listeners. Each listener gets this activity.
	 */
	private void bindViews(){
		// These resource names must be read before loadPreferences or any menu action opens a
		// preference file.
		defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);;
		prefFileName = getResources().getString(R.string.PREF_FILE_NAME);
		fillInMessage = getResources().getString(R.string.FILL_IN_TEXT);
		
		fcEdit = (EditText)findViewById(R.id.highpass_filter_fc);
		fsEdit = (EditText)findViewById(R.id.highpass_filter_fs);
		nEdit = (EditText)findViewById(R.id.highpass_filter_N);
		ilInEdit = (EditText)findViewById(R.id.highpass_filter_ILin);
		ilOutEdit = (EditText)findViewById(R.id.highpass_filter_ILout);
		z0Edit = (EditText)findViewById(R.id.highpass_filter_Z0);
		nLabel = (TextView)findViewById(R.id._highpass_filter_N);
		ilOutLabel = (TextView)findViewById(R.id._highpass_filter_ILout);
		gEdits[0] = (EditText)findViewById(R.id.highpass_filter_g0);
		gEdits[1] = (EditText)findViewById(R.id.highpass_filter_g1);
		gEdits[2] = (EditText)findViewById(R.id.highpass_filter_g2);
		gEdits[3] = (EditText)findViewById(R.id.highpass_filter_g3);
		gEdits[4] = (EditText)findViewById(R.id.highpass_filter_g4);
		gEdits[5] = (EditText)findViewById(R.id.highpass_filter_g5);
		gEdits[6] = (EditText)findViewById(R.id.highpass_filter_g6);
		gEdits[7] = (EditText)findViewById(R.id.highpass_filter_g7);
		gEdits[8] = (EditText)findViewById(R.id.highpass_filter_g8);
		gEdits[9] = (EditText)findViewById(R.id.highpass_filter_g9);
		gEdits[10] = (EditText)findViewById(R.id.highpass_filter_g10);
		gEdits[11] = (EditText)findViewById(R.id.highpass_filter_g11);
		gLabels[0] = (TextView)findViewById(R.id._highpass_filter_g0);
		gLabels[1] = (TextView)findViewById(R.id._highpass_filter_g1);
		gLabels[2] = (TextView)findViewById(R.id._highpass_filter_g2);
		gLabels[3] = (TextView)findViewById(R.id._highpass_filter_g3);
		gLabels[4] = (TextView)findViewById(R.id._highpass_filter_g4);
		gLabels[5] = (TextView)findViewById(R.id._highpass_filter_g5);
		gLabels[6] = (TextView)findViewById(R.id._highpass_filter_g6);
		gLabels[7] = (TextView)findViewById(R.id._highpass_filter_g7);
		gLabels[8] = (TextView)findViewById(R.id._highpass_filter_g8);
		gLabels[9] = (TextView)findViewById(R.id._highpass_filter_g9);
		gLabels[10] = (TextView)findViewById(R.id._highpass_filter_g10);
		gLabels[11] = (TextView)findViewById(R.id._highpass_filter_g11);
		unitLabels[0] = (TextView)findViewById(R.id.highpass_filter_g0_);
		unitLabels[1] = (TextView)findViewById(R.id.highpass_filter_g1_);
		unitLabels[2] = (TextView)findViewById(R.id.highpass_filter_g2_);
		unitLabels[3] = (TextView)findViewById(R.id.highpass_filter_g3_);
		unitLabels[4] = (TextView)findViewById(R.id.highpass_filter_g4_);
		unitLabels[5] = (TextView)findViewById(R.id.highpass_filter_g5_);
		unitLabels[6] = (TextView)findViewById(R.id.highpass_filter_g6_);
		unitLabels[7] = (TextView)findViewById(R.id.highpass_filter_g7_);
		unitLabels[8] = (TextView)findViewById(R.id.highpass_filter_g8_);
		unitLabels[9] = (TextView)findViewById(R.id.highpass_filter_g9_);
		unitLabels[10] = (TextView)findViewById(R.id.highpass_filter_g10_);
		unitLabels[11] = (TextView)findViewById(R.id.highpass_filter_g11_);
		titleView = (TextView)findViewById(R.id.highpass_filter_title);
		
		
		fcSpinner = (Spinner)findViewById(R.id.highpass_filter_spinner_fc);
        fsSpinner = (Spinner)findViewById(R.id.highpass_filter_spinner_fs);
        filterImage = (ImageView)findViewById(R.id.highpass_filter);
        
        // Apply the adapter to the spinner
        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this, R.array.freq2, R.layout.spinnerlayout);
        adapter1.setDropDownViewResource(R.layout.spinner_item);
        fcSpinner.setAdapter(adapter1);
        // Position 3 is the starting selection. loadPreferences overrides it with the saved
        // position, which also defaults to 3.
        fcSpinner.setSelection(3);
        ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(this, R.array.freq2, R.layout.spinnerlayout);
        adapter2.setDropDownViewResource(R.layout.spinner_item);
        fsSpinner.setAdapter(adapter2);
        fsSpinner.setSelection(3);
        
        nRadio = (RadioButton)findViewById(R.id.radio_highpass_filter_N);
        ilOutRadio = (RadioButton)findViewById(R.id.radio_highpass_filter_ILout);
        
        //Hide all g values
        for (int i = 0; i < maxSections + 2; i++) {
    		gEdits[i].setVisibility(View.INVISIBLE);
    		gLabels[i].setVisibility(View.INVISIBLE);
    		unitLabels[i].setVisibility(View.INVISIBLE);
    	}
        
        // At this point the radios show the layout's checked state. loadPreferences sets them
        // again from preferences afterwards.
        if(nRadio.isChecked()) {
			ilOutEdit.setHint("");
			nEdit.setHint("Input");
			ilOutLabel.setTextColor(Color.BLACK);
			nLabel.setTextColor(Color.BLUE);
		}
        
        nRadio.setOnClickListener(new HighpassFilterNRadioClickListener(this));
		
		if(ilOutRadio.isChecked()) {
			ilOutEdit.setHint("Input");
			nEdit.setHint("");
			ilOutLabel.setTextColor(Color.BLUE);
			nLabel.setTextColor(Color.BLACK);
		}
		
		ilOutRadio.setOnClickListener(new HighpassFilterIlOutRadioClickListener(this));
        
        Button clearButton1 = (Button)findViewById(R.id.button_clear);
		clearButton1.setOnClickListener(new HighpassFilterClearClickListener(this));

		Button calculateButton1 = (Button)findViewById(R.id.button_highpass_filter);
		calculateButton1.setOnClickListener(new HighpassFilterCalculateClickListener(this));
		
		Button chartButton1 = (Button)findViewById(R.id.button2_highpass_filter);
		chartButton1.setOnClickListener(new HighPassChartListener(this));
	}
	
	/**
	 * Empties every input and result field except Z0, which clearZ0 empties on its own.
	 */
	public final void clearInputs(){
		fsEdit.setText("");
		fcEdit.setText("");
		nEdit.setText("");
		ilInEdit.setText("");
		ilOutEdit.setText("");
		gEdits[0].setText("");
		gEdits[1].setText("");
		gEdits[2].setText("");
		gEdits[3].setText("");
		gEdits[4].setText("");
		gEdits[5].setText("");
		gEdits[6].setText("");
		gEdits[7].setText("");
		gEdits[8].setText("");
		gEdits[9].setText("");
		gEdits[10].setText("");
		gEdits[11].setText("");
	}
	
	public final void clearZ0(){
		z0Edit.setText("");    	 
	}
	
	/**
	 * Designs the filter from the current inputs and fills the result slots. It returns true only
	 * when the inputs parsed and fc is not below fs. termination controls only the fill-in toast,
	 * while the fc-below-fs and section-count toasts always show.
	 */
	public final Boolean calculate(Boolean termination) {
		Boolean output = false;
		calculated = 1;
		// Results are shown with up to six decimals. The comma replacements later keep a dot as
		// the decimal separator in comma locales.
		DecimalFormat formatter = new DecimalFormat("#.######");
		DecimalFormat formatter2 = new DecimalFormat("#.####E0");
		calculator = new HighpassFilterDesigner();
		calculator.series = seriesMode;
		// The placeholder text is never shown, because every show is preceded by setText.
		Toast t = Toast.makeText(this, "Hello", Toast.LENGTH_LONG);
		t.setGravity(Gravity.CENTER, 0, 0);
		
		String[] freq = getResources().getStringArray(R.array.freq2);  
		String[] freq_d = getResources().getStringArray(R.array.freq2_d);
		// Finds the selected spinner label in freq2 and takes the multiplier at the same index in
		// freq2_d. For example, "1" with multiplier s gives cutoffFrequency = 1·s.
		for (int i = 0; i < freq.length; i++) {
			if(fcSpinner.getSelectedItem().equals(freq[i])) {
				fcScale = Double.parseDouble(freq_d[i]);
				fcUnit = freq[i];
			}
			if(fsSpinner.getSelectedItem().equals(freq[i])) {
				fsScale = Double.parseDouble(freq_d[i]);
				fsUnit = freq[i];
			}
		}
		
		try {
		// When the loss radio is checked, the order is derived from the stopband loss. Otherwise
		// the order is the input and the stopband loss is derived.
		if(ilOutRadio.isChecked()) {
			// Any of these fields being empty stops the calculation. The field is compared to " "
			// as an Editable, not a String. Other non-numeric text reaches the Double constructors
			// below, and the catch below treats it like an empty field.
			if(fcEdit.getText().length() == 0 || fcEdit.getText().equals(" ") || fsEdit.getText().length() == 0 || fsEdit.getText().equals(" ") || 
	    			ilInEdit.getText().length() ==0 || ilInEdit.getText().equals(" ") || ilOutEdit.getText().length() == 0 || ilOutEdit.getText().equals(" ") || 
	    					z0Edit.getText().length() == 0 || z0Edit.getText().equals(" ")){
				if(termination){
					t.setText(fillInMessage);
					t.show();
				}
				calcStatus = 0;
			}
			else {
				calcStatus = 1;
				// Each frequency is scaled by its own spinner's multiplier, so fc and fs may use
				// different units and are still compared correctly.
				calculator.cutoffFrequency = (new Double(fcEdit.getText().toString()))*fcScale;
				calculator.stopFrequency = (new Double(fsEdit.getText().toString()))*fsScale;
				
				//Check if fc < fs. If this is the case, show a toast to notify the user
				if(calculator.cutoffFrequency < calculator.stopFrequency){
					t.setText("Cut-off frequency (fc) must be higher than stop frequency (fs)");
					t.show();
					calcStatus = 0;
				}
				else {
					calculator.stopbandLossDb = new Double(ilOutEdit.getText().toString());
					calculator.rippleDb = new Double(ilInEdit.getText().toString());
					calculator.z0 = new Double(z0Edit.getText().toString());
					// The designer method sets calculator.order, and from there come the sections,
					// component values, impedances and g values used below.
					if (filterType.contentEquals("Chebyshev")) calculator.chebyshevOrder();
					else calculator.butterworthOrder();
					nEdit.setText(formatter.format(calculator.order).replace(",", "."));
				}
			}
		}
		else {
			if(fcEdit.getText().length() == 0 || fcEdit.getText().equals(" ") || fsEdit.getText().length() == 0 || fsEdit.getText().equals(" ") || 
	    			ilInEdit.getText().length() ==0 || ilInEdit.getText().equals(" ") || nEdit.getText().length() == 0 || nEdit.getText().equals(" ") || 
	    					z0Edit.getText().length() == 0 || z0Edit.getText().equals(" ")){
				if(termination){
					t.setText(fillInMessage);
					t.show();
				}
				calcStatus = 0;
			}
			else {
				calcStatus = 1;
				// This branch checks the same fields, but with nEdit required instead of the loss
				// field.
				calculator.cutoffFrequency = new Double(fcEdit.getText().toString())*fcScale;
				calculator.stopFrequency = new Double(fsEdit.getText().toString())*fsScale;
				
				//Check if fc < fs. If this is the case, show a toast to notify the user
				if(calculator.cutoffFrequency < calculator.stopFrequency){
					t.setText("Cut-off frequency (fc) must be higher than stop frequency (fs)");
					t.show();
					calcStatus = 0;
				}
				else {
					// The order must be a whole number here. Text such as "3.0" is treated like an
					// empty field, because it goes through the Integer constructor.
					calculator.order = new Integer(nEdit.getText().toString());
					// The designer's loss method fills stopbandLossDb, which is written back into
					// the loss field.
					calculator.rippleDb = new Double(ilInEdit.getText().toString());
					calculator.z0 = new Double(z0Edit.getText().toString());
					if (filterType.contentEquals("Chebyshev")) calculator.chebyshevLoss();
					else calculator.butterworthLoss();
					ilOutEdit.setText(formatter.format(calculator.stopbandLossDb).replace(",", "."));
				}
				
				
			}
		}
		} catch (NumberFormatException e) {
			// Text that is not a number ends the calculation here like an empty field, with the
			// toast shown only when termination is true.
			if(termination){
				t.setText(fillInMessage);
				t.show();
			}
			calcStatus = 0;
		}
		
		// Everything below uses calculator results, so it runs only after a successful design.
		if(calcStatus == 1) {
			output = true;
			
			//Warn if the amount of sections is larger than maxSections
			if(calculator.sections > maxSections) {
				t.setText("Amount of sections is " + calculator.sections + ". Max allowed sections is " + maxSections);
				t.show();
			}
			
			// The order is written back in both modes, so the N field always shows the value the
			// results were built from.
			nEdit.setText(formatter.format(calculator.order).replace(",", "."));
			
			// Hides the slots past the new order before the chosen display mode shows 0 to order+1
			// and hides the rest up to slot 11.
			for (int i = calculator.order+2; i < maxSections + 1; i++) {
	    		gEdits[i].setVisibility(View.INVISIBLE);
	    		gLabels[i].setVisibility(View.INVISIBLE);
	    	}
			
			// LC mode: each pass of the loop fills one odd slot and the even slot after it. In
			// shunt, odd slots are inductors and even slots capacitors, matching the labels L1,
			// C1, L2 and so on.
			if(!gValuesMode){
				if(!seriesMode){
					filterImage.setImageDrawable(getResources().getDrawable(R.drawable.highpass_lc_filter));
					gLabels[1].setText("L1");
					gLabels[2].setText("C1");
					gLabels[3].setText("L2");
					gLabels[4].setText("C2");
					gLabels[5].setText("L3");
					gLabels[6].setText("C3");
					gLabels[7].setText("L4");
					gLabels[8].setText("C4");
					gLabels[9].setText("L5");
					gLabels[10].setText("C5");
					gLabels[11].setText("L6");
					// When the order is odd, the last pass also writes slot order+1. The
					// impedance, the Z2 label and the ohm unit written after the loop replace that
					// slot's text.
					for(int i = 1; i < calculator.order+1; i+=2){
						String[] unit = getResources().getStringArray(R.array.unit_cap);  
	    				String[] unit_d = getResources().getStringArray(R.array.unit_cap_d);
	    		        
	    		        // Unit choice: the value starts at the last unit index and is multiplied
	    		        // by 1000 until it reaches 0.1, lowering the index by one each time. For
	    		        // example, 2.2e-9 needs three steps, 2.2e-6, 2.2e-3 and then 2.2, so the
	    		        // index is max−3. A value of zero or below never reaches 0.1 and ends at
	    		        // index 0.
	    		        scaledValue = calculator.componentValues[i+1];
	    	    		scaleSteps = 0;
	    	    		maxUnitIndex = unit_d.length - 1;
	    	    		unitIndex = maxUnitIndex;
	    	    		while(scaledValue < 0.1) {
	    	    			scaledValue = 1000.0*scaledValue;
	    	    			scaleSteps++;
	    	    			unitIndex = maxUnitIndex - scaleSteps;
	    	    			if(scaleSteps > maxUnitIndex) {
	    	    				unitIndex = 0;
	    	    				break;
	    	    			}
	    	    		}
	    	    		// The displayed number is the raw component value divided by the chosen
	    	    		// array entry, not scaledValue. The entry and the unit label come from the
	    	    		// same index.
	    	    		unitScales[i+1] = Double.parseDouble(unit_d[unitIndex]);
	    	    		unitLabels[i+1].setText(unit[unitIndex]);
	    	    		gEdits[i+1].setText(formatter.format(calculator.componentValues[i+1]/unitScales[i+1]).replace(",", "."));
	    	    		
	    	    		// Same steps for the odd slot, but with the inductor unit arrays, because
	    	    		// shunt odd slots are inductors.
	    	    		String[] unit2 = getResources().getStringArray(R.array.unit_ind);  
	    				String[] unit_d2 = getResources().getStringArray(R.array.unit_ind_d);
	    		        
	    		        scaledValue = calculator.componentValues[i];
	    	    		scaleSteps = 0;
	    	    		maxUnitIndex = unit_d2.length - 1;
	    	    		unitIndex = maxUnitIndex;
	    	    		
	    	    		while(scaledValue < 0.1) {
	    	    			scaledValue = 1000.0*scaledValue;
	    	    			scaleSteps++;
	    	    			unitIndex = maxUnitIndex - scaleSteps;
	    	    			if(scaleSteps > maxUnitIndex) {
	    	    				unitIndex = 0;
	    	    				break;
	    	    			}
	    	    		}
	    	    		unitScales[i] = Double.parseDouble(unit_d2[unitIndex]);
	    	    		unitLabels[i].setText(unit2[unitIndex]);
	    	    	
	    				gEdits[i].setText(formatter.format(calculator.componentValues[i]/unitScales[i]).replace(",", "."));
	    				
	    			}
					
				} else {
					filterImage.setImageDrawable(getResources().getDrawable(R.drawable.highpass_lc_serie_filter));
					gLabels[1].setText("C1");
					gLabels[2].setText("L1");
					gLabels[3].setText("C2");
					gLabels[4].setText("L2");
					gLabels[5].setText("C3");
					gLabels[6].setText("L3");
					gLabels[7].setText("C4");
					gLabels[8].setText("L4");
					gLabels[9].setText("C5");
					gLabels[10].setText("L5");
					gLabels[11].setText("C6");
					// Series mode swaps the roles: odd slots use the capacitor arrays and even
					// slots the inductor arrays, matching the labels C1, L1, C2 and so on.
					for(int i = 1; i < calculator.order+1; i+=2){
						String[] unit = getResources().getStringArray(R.array.unit_cap);  
	    				String[] unit_d = getResources().getStringArray(R.array.unit_cap_d);
	    				String[] unit2 = getResources().getStringArray(R.array.unit_ind);  
	    				String[] unit_d2 = getResources().getStringArray(R.array.unit_ind_d);
	    				
	    		        scaledValue = calculator.componentValues[i+1];
	    	    		scaleSteps = 0;
	    	    		maxUnitIndex = unit_d2.length - 1;
	    	    		unitIndex = maxUnitIndex;
	    	    		while(scaledValue < 0.1) {
	    	    			scaledValue = 1000.0*scaledValue;
	    	    			scaleSteps++;
	    	    			unitIndex = maxUnitIndex - scaleSteps;
	    	    			if(scaleSteps > maxUnitIndex) {
	    	    				unitIndex = 0;
	    	    				break;
	    	    			}
	    	    		}
	    	    		unitScales[i+1] = Double.parseDouble(unit_d2[unitIndex]);
	    	    		unitLabels[i+1].setText(unit2[unitIndex]);
	    	    		gEdits[i+1].setText(formatter.format(calculator.componentValues[i+1]/unitScales[i+1]).replace(",", "."));
	    	    		
	    		        scaledValue = calculator.componentValues[i];
	    	    		scaleSteps = 0;
	    	    		maxUnitIndex = unit_d.length - 1;
	    	    		unitIndex = maxUnitIndex;
	    	    		
	    	    		while(scaledValue < 0.1) {
	    	    			scaledValue = 1000.0*scaledValue;
	    	    			scaleSteps++;
	    	    			unitIndex = maxUnitIndex - scaleSteps;
	    	    			if(scaleSteps > maxUnitIndex) {
	    	    				unitIndex = 0;
	    	    				break;
	    	    			}
	    	    		}
	    	    		unitScales[i] = Double.parseDouble(unit_d[unitIndex]);
	    	    		unitLabels[i].setText(unit[unitIndex]);
	    				gEdits[i].setText(formatter.format(calculator.componentValues[i]/unitScales[i]).replace(",", "."));
	    			}
				}
				
				// Slots 0 and order+1 hold the source and load impedances, taken from
				// calculator.impedances at the same indices.
				gEdits[0].setText(formatter.format(calculator.impedances[0]).replace(",", "."));
				gEdits[calculator.order+1].setText(formatter.format(calculator.impedances[calculator.order+1]).replace(",", "."));
				
				// Shows slots 0 to order+1. The loop after the labels hides every slot above that,
				// up to slot 11.
				for(int i = 0; i < calculator.order+2; i++){
					gEdits[i].setVisibility(View.VISIBLE);
		    		gLabels[i].setVisibility(View.VISIBLE);
		    		unitLabels[i].setVisibility(View.VISIBLE);
				}
				
				gLabels[0].setText("Z1");
				gLabels[calculator.order+1].setText("Z2");
				unitLabels[calculator.order+1].setText("\u2126");
				
				for (int i = calculator.order+2; i < maxSections + 2; i++) {
		    		unitLabels[i].setVisibility(View.INVISIBLE);
		    		gLabels[i].setVisibility(View.INVISIBLE);
		    		gEdits[i].setVisibility(View.INVISIBLE);
		    	}
				
				unitLabels[calculator.order+1].setVisibility(View.VISIBLE);
				unitLabels[0].setVisibility(View.VISIBLE);
				unitLabels[calculator.order+1].setVisibility(View.VISIBLE);
				
			}
			// g-value mode replaces the drawable and fills slots 0 to order+1 from
			// calculator.gValues. Those values have no unit, so every unit label is hidden.
			if(gValuesMode){
				if(seriesMode){
					filterImage.setImageDrawable(getResources().getDrawable(R.drawable.highpass_serie_filter));
				} 
				else {
					filterImage.setImageDrawable(getResources().getDrawable(R.drawable.highpass_filter));
				}
		    	for(int i = 0; i < calculator.order+2; i++){
		    		gEdits[i].setText(formatter.format(calculator.gValues[i]).replace(",", "."));
		    		gEdits[i].setVisibility(View.VISIBLE);
		    		gLabels[i].setVisibility(View.VISIBLE);
		    	}
		    	for (int i = calculator.order+2; i < maxSections + 2; i++) {
		    		gEdits[i].setVisibility(View.INVISIBLE);
		    		gLabels[i].setVisibility(View.INVISIBLE);
		    	}
		    	
		    	//Hide unit labels
		    	for (int i = 0; i < maxSections + 2; i++) {
		    		unitLabels[i].setVisibility(View.INVISIBLE);
		    	}
		    	
		    	// All g labels are rewritten, because LC mode may have set slots to L, C, Z1 or Z2
		    	// names.
		    	gLabels[0].setText("g0");
		    	gLabels[1].setText("g1");
		    	gLabels[2].setText("g2");
		    	gLabels[3].setText("g3");
		    	gLabels[4].setText("g4");
		    	gLabels[5].setText("g5");
		    	gLabels[6].setText("g6");
		    	gLabels[7].setText("g7");
		    	gLabels[8].setText("g8");
		    	gLabels[9].setText("g9");
		    	gLabels[10].setText("g10");
		    	gLabels[11].setText("g11");
			}
		}
		
		return output;
	}
	
	/**
	 * Writes the inputs and the result rows shown on screen as a CSV in private storage. If the
	 * external directory exists, it copies the file there, and it returns a File in that
	 * directory. The caller checks whether that file exists, so when the external directory is
	 * missing the share stops with the error toast.
	 */
	private File writeCsvFile(){
		// Both copies are deleted first, so a failed write cannot leave an old CSV to be attached.
		File f1 = new File(internalDir + fileName);
		File f2 = new File(externalDir + fileName);
		
		//Remove existing files
		if(f1.exists()) f1.delete();
		if(f2.exists()) f2.delete();
		
		try {
			// openFileOutput writes to the app files directory, which is the same path as f1.
			FileOutputStream fOut = this.openFileOutput(fileName, Context.MODE_PRIVATE);
			OutputStreamWriter osw = new OutputStreamWriter(fOut); 
    		
    		// Each line is a label, a comma and a value with its unit. The rows come from the
    		// on-screen text, so the CSV matches the current display mode.
    		String str = "";
    		
			str += "Bandpass filter type," + this.filterType;
    		str += "\n";
    		str += "Circuit topologie, First elements is " + this.topology;
    		str += "\n";
    		str += "Cut-off frequency (fc),"+ this.fcEdit.getText().toString() + " " + this.fcUnit;
    		str += "\n";
    		str += "Stop frequency (fs)," + this.fsEdit.getText().toString() + " " + this.fsUnit;
    		str += "\n";
    		str += "Insertion loss @fs (IL),"+ this.ilOutEdit.getText().toString() + " dB";
    		str += "\n";
    		str += "Inband ripple (Ripple)," + this.ilInEdit.getText().toString() + " dB";
    		
    		 str += "\n";
    		 str += "Characteristic inpedance (Z0),"+ this.z0Edit.getText().toString() + " Ohm";
    		 str += "\n";
    		 str += "\n";
    		 str += "\n";
    		 
    		 // Slot 0 is always written with "Ohm", even in g-value mode where it holds g0.
    		 str += this.gLabels[0].getText().toString() + "," + this.gEdits[0].getText().toString() + " " + "Ohm";
    		 str += "\n";
    		 
    		 // Writes component slots 1 to order using calculator.order, which the calculate call
    		 // in Share has just refreshed.
    		 for (int i = 1; i < this.calculator.order+1; i++) {
    			 str += this.gLabels[i].getText().toString() + "," + this.gEdits[i].getText().toString() + " " + this.unitLabels[i].getText().toString();
    			 str += "\n";
    		 }
    		 
    		 str += this.gLabels[this.calculator.order+1].getText().toString() + "," + this.gEdits[this.calculator.order+1].getText().toString() + " " + "Ohm";
    		 
    		osw.write(str);
			osw.flush();
    		osw.close();
    					
			//If sdcard exist, copy file
			if(exportDir.exists()){
				lib.copyDirectory(internalDir + fileName, externalDir + fileName);
			}
			
			// The File points into exportDir whether or not the copy took place.
			return new File(exportDir, fileName);
					
		} 
		catch (FileNotFoundException e) {
			e.printStackTrace();
		} 
		catch (IOException e) {
			e.printStackTrace();
		}
		// Only a failure to open or write the private file leads here, and the caller treats null
		// as an attachment error.
		return null;
	}
}
