/*
 * Drives a calculator screen of text fields (VSWR, RL, IL, refP, rc with its phase, rc real and
 * imaginary parts, R/X, G/B, Rn/Xn, Gn/Bn and Z0), with one radio button per input mode choosing
 * which field or pair the user types into. Choosing a mode gives its field(s) the hint "Input" and
 * a blue label, while the other fields get blank hints and black labels. The same highlight code
 * appears in loadPreferences, onCreate and the Reset_Default menu branch, and onCreate hands this
 * activity to a separate click listener for each radio and for the clear and calculate buttons.
 * onCreate must bind every view before loadPreferences runs, because loadPreferences writes
 * straight into those fields. Field texts and radio states round-trip through one preferences file
 * (read in loadPreferences, written in onPause); the options menu saves the same keys to, or
 * reloads them from, a second defaults file.
 */
package mwave.mwcalculator_pro;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import java.text.DecimalFormatSymbols;

/**
 * Most fields below have package access, so other classes in this package can read and write them.
 * That includes the listener types that receive this activity in onCreate.
 */
public class returnloss_calc extends Activity {
	// Global Controls declare//
	////////////////////////////			
	/* Input */				
	EditText vswrInput, rlInput, ilInput, refPInput;	
	/**
	 * rcInput is the only field highlighted in rc mode; rcPhiInput never gets a hint or colour
	 * from the mode code. rcRInput and rcIInput are highlighted together by rcRiRadio.
	 */
	EditText rcInput, rcPhiInput, rcRInput, rcIInput;	
	/**
	 * Belongs to no mode: no branch changes its hint or clears its text, and clearInputs skips it.
	 * Only clearZ0, the "50" preset in onCreate, loadPreferences and Reset_Default rewrite it, so
	 * it survives mode switches.
	 */
	EditText z0Input;
	/**
	 * Unnormalized pairs: zlRadio selects rInput/xInput and ylRadio selects gInput/bInput, always
	 * both fields of a pair at once.
	 */
	EditText rInput, xInput, gInput, bInput;
	/**
	 * Normalized counterparts: zlnRadio selects rnInput/xnInput and ylnRadio selects
	 * gnInput/bnInput.
	 */
	EditText rnInput, xnInput, gnInput, bnInput;
	/* Text */
	TextView vswrLabel, rlLabel, ilLabel, refPLabel;
	/**
	 * Each label is turned blue when its input is the active one and black otherwise.
	 */
	TextView rcLabel;
	/**
	 * Looked up in onCreate, but none of the mode branches recolour it.
	 */
	private TextView rcPhiLabel;
	/**
	 * The rc real and imaginary parts each have two label views (the Alt ones), and the mode code
	 * always colours both views of a part the same way.
	 */
	TextView rcRLabel, rcRLabelAlt, rcILabel, rcILabelAlt;
	TextView rLabel, xLabel, gLabel, bLabel;
	/**
	 * Labels for the normalized inputs, recoloured by every mode branch alongside the unnormalized
	 * ones.
	 */
	TextView gnLabel, bnLabel, rnLabel, xnLabel;
	/* Radio btn */
	RadioButton vswrRadio, rlRadio, ilRadio, refPRadio;
	/**
	 * Ten mode radios in all; each has a boolean key named radio_returnloss_* in both preference
	 * files.
	 */
	RadioButton rcRadio, rcRiRadio;
	RadioButton zlRadio, ylRadio, zlnRadio, ylnRadio;
	
	//////////////////////////////	
	SmithChartCalculator helper;
	/////////////////////////
	// Preferences variable
	public String prefFileName,defaultFileName;
		
	// Constants
	protected static int INVALID_INDEX = -1;
	/**
	 * Sentinel values -1 and -2 held as protected statics, reachable from subclasses and from this
	 * package.
	 */
	protected static int INVALID_CODE = -2;
		
	
	// Default Values
	private String vswrValue;
	/**
	 * Filled from the FILL_IN_TEXT string resource in onCreate; public so other classes can read
	 * it.
	 */
	public String fillInText;
	
	
	// Global Controls Variable
	DecimalFormatSymbols symbols = new DecimalFormatSymbols();
	/**
	 * Infinity text from the default-locale DecimalFormatSymbols created just above. Both are
	 * instance initialisers, so they run when the activity object is constructed, before onCreate.
	 */
	String infinitySymbol = symbols.getInfinity();
	/**
	 * Starts false; the Reset_Default menu branch sets it false again after reloading the
	 * defaults.
	 */
	boolean pendingReset = false;
	
	/**
	 * Restores the last session from the prefFileName file, then applies the highlight for
	 * whichever radio is checked. Every text key falls back to "" except VSWR ("2") and Z0 ("50"),
	 * and only the VSWR radio falls back to checked. A first run therefore shows VSWR mode with 2
	 * and 50 in place. It must run after onCreate has bound the views, since every call below
	 * dereferences a view field.
	 */
	private void loadPreferences() {
		// Mode 0 is MODE_PRIVATE. If the file does not exist yet, the returned preferences object
		// is empty, so every getString and getBoolean below returns its fallback.
		SharedPreferences settings = getSharedPreferences(prefFileName, 0);
		/* Input */
		vswrInput.setText(settings.getString("returnloss_VSWR", "2"));
		rlInput.setText(settings.getString("returnloss_RL", ""));
		rcRInput.setText(settings.getString("returnloss_rc_r", ""));
		rcIInput.setText(settings.getString("returnloss_rc_i", ""));
		rcInput.setText(settings.getString("returnloss_rc", ""));
		rcPhiInput.setText(settings.getString("returnloss_rc_phi", ""));
		ilInput.setText(settings.getString("returnloss_IL", ""));
		refPInput.setText(settings.getString("returnloss_refP", ""));
		z0Input.setText(settings.getString("returnloss_Z0", "50"));
		bInput.setText(settings.getString("returnloss_B", ""));
		rInput.setText(settings.getString("returnloss_R", ""));
		xInput.setText(settings.getString("returnloss_X", ""));
		gInput.setText(settings.getString("returnloss_G", ""));
		bnInput.setText(settings.getString("returnloss_Bn", ""));
		rnInput.setText(settings.getString("returnloss_Rn", ""));
		xnInput.setText(settings.getString("returnloss_Xn", ""));
		gnInput.setText(settings.getString("returnloss_Gn", ""));
		/* Radio btns */
		vswrRadio.setChecked(settings.getBoolean("radio_returnloss_VSWR", true));
		rlRadio.setChecked(settings.getBoolean("radio_returnloss_RL", false));
		ilRadio.setChecked(settings.getBoolean("radio_returnloss_IL", false));
		refPRadio.setChecked(settings.getBoolean("radio_returnloss_refP", false));
		rcRadio.setChecked(settings.getBoolean("radio_returnloss_rc", false));
		rcRiRadio.setChecked(settings.getBoolean("radio_returnloss_rc_ri", false));
		zlRadio.setChecked(settings.getBoolean("radio_returnloss_ZL", false));
		ylRadio.setChecked(settings.getBoolean("radio_returnloss_YL", false));
		zlnRadio.setChecked(settings.getBoolean("radio_returnloss_ZLn", false));
		ylnRadio.setChecked(settings.getBoolean("radio_returnloss_YLn", false));
		/* Input box VSWR Label Hide & Blue */
		if (vswrRadio.isChecked()) {
			rlInput.setHint("");
			vswrInput.setHint("Input");
			rcInput.setHint("");
			rcRInput.setHint("");
			rcIInput.setHint("");
			rInput.setHint("");
			xInput.setHint("");
			gInput.setHint("");
			bInput.setHint("");
			ilInput.setHint("");
			refPInput.setHint("");
			rlLabel.setTextColor(Color.BLACK);
			vswrLabel.setTextColor(Color.BLUE);
			rcLabel.setTextColor(Color.BLACK);
			rcRLabel.setTextColor(Color.BLACK);
			rcRLabelAlt.setTextColor(Color.BLACK);
			rcILabel.setTextColor(Color.BLACK);
			rcILabelAlt.setTextColor(Color.BLACK);
			rLabel.setTextColor(Color.BLACK);
			xLabel.setTextColor(Color.BLACK);
			gLabel.setTextColor(Color.BLACK);
			bLabel.setTextColor(Color.BLACK);
			ilLabel.setTextColor(Color.BLACK);
			refPLabel.setTextColor(Color.BLACK);
			rnInput.setHint("");
			xnInput.setHint("");
			gnInput.setHint("");
			bnInput.setHint("");
			rnLabel.setTextColor(Color.BLACK);
			xnLabel.setTextColor(Color.BLACK);
			gnLabel.setTextColor(Color.BLACK);
			bnLabel.setTextColor(Color.BLACK);
		}
		/* Input box RL Label Hide & Blue */
		if (rlRadio.isChecked()) {
			// RL mode: rlInput alone gets the hint and rlLabel alone turns blue; vswrInput's hint,
			// set by the previous branch if it ran, is blanked again here.
			rlInput.setHint("Input");
			vswrInput.setHint("");
			rcInput.setHint("");
			rcRInput.setHint("");
			rcIInput.setHint("");
			rInput.setHint("");
			xInput.setHint("");
			gInput.setHint("");
			bInput.setHint("");
			ilInput.setHint("");
			refPInput.setHint("");
			rlLabel.setTextColor(Color.BLUE);
			vswrLabel.setTextColor(Color.BLACK);
			rcLabel.setTextColor(Color.BLACK);
			rcRLabel.setTextColor(Color.BLACK);
			rcRLabelAlt.setTextColor(Color.BLACK);
			rcILabel.setTextColor(Color.BLACK);
			rcILabelAlt.setTextColor(Color.BLACK);
			rLabel.setTextColor(Color.BLACK);
			xLabel.setTextColor(Color.BLACK);
			gLabel.setTextColor(Color.BLACK);
			bLabel.setTextColor(Color.BLACK);
			ilLabel.setTextColor(Color.BLACK);
			refPLabel.setTextColor(Color.BLACK);
			rnInput.setHint("");
			xnInput.setHint("");
			gnInput.setHint("");
			bnInput.setHint("");
			rnLabel.setTextColor(Color.BLACK);
			xnLabel.setTextColor(Color.BLACK);
			gnLabel.setTextColor(Color.BLACK);
			bnLabel.setTextColor(Color.BLACK);
		}
		/* Input box IL Label Hide & Blue */
		if (ilRadio.isChecked()) {
			// IL mode follows the same pattern with ilInput and ilLabel; the branches differ only
			// in which field and label they mark.
			ilInput.setHint("Input");
			vswrInput.setHint("");
			rcInput.setHint("");
			rcRInput.setHint("");
			rcIInput.setHint("");
			rInput.setHint("");
			xInput.setHint("");
			gInput.setHint("");
			bInput.setHint("");
			rlInput.setHint("");
			refPInput.setHint("");
			ilLabel.setTextColor(Color.BLUE);
			vswrLabel.setTextColor(Color.BLACK);
			rcLabel.setTextColor(Color.BLACK);
			rcRLabel.setTextColor(Color.BLACK);
			rcRLabelAlt.setTextColor(Color.BLACK);
			rcILabel.setTextColor(Color.BLACK);
			rcILabelAlt.setTextColor(Color.BLACK);
			rLabel.setTextColor(Color.BLACK);
			xLabel.setTextColor(Color.BLACK);
			gLabel.setTextColor(Color.BLACK);
			bLabel.setTextColor(Color.BLACK);
			rlLabel.setTextColor(Color.BLACK);
			refPLabel.setTextColor(Color.BLACK);
			rnInput.setHint("");
			xnInput.setHint("");
			gnInput.setHint("");
			bnInput.setHint("");
			rnLabel.setTextColor(Color.BLACK);
			xnLabel.setTextColor(Color.BLACK);
			gnLabel.setTextColor(Color.BLACK);
			bnLabel.setTextColor(Color.BLACK);
		}
		if (refPRadio.isChecked()) {
			// refP mode: refPInput gets the hint and refPLabel turns blue. This branch has no
			// heading comment but matches the others.
			ilInput.setHint("");
			vswrInput.setHint("");
			rcInput.setHint("");
			rcRInput.setHint("");
			rcIInput.setHint("");
			rInput.setHint("");
			xInput.setHint("");
			gInput.setHint("");
			bInput.setHint("");
			rlInput.setHint("");
			refPInput.setHint("Input");
			ilLabel.setTextColor(Color.BLACK);
			vswrLabel.setTextColor(Color.BLACK);
			rcLabel.setTextColor(Color.BLACK);
			rcRLabel.setTextColor(Color.BLACK);
			rcRLabelAlt.setTextColor(Color.BLACK);
			rcILabel.setTextColor(Color.BLACK);
			rcILabelAlt.setTextColor(Color.BLACK);
			rLabel.setTextColor(Color.BLACK);
			xLabel.setTextColor(Color.BLACK);
			gLabel.setTextColor(Color.BLACK);
			bLabel.setTextColor(Color.BLACK);
			rlLabel.setTextColor(Color.BLACK);
			refPLabel.setTextColor(Color.BLUE);
			rnInput.setHint("");
			xnInput.setHint("");
			gnInput.setHint("");
			bnInput.setHint("");
			rnLabel.setTextColor(Color.BLACK);
			xnLabel.setTextColor(Color.BLACK);
			gnLabel.setTextColor(Color.BLACK);
			bnLabel.setTextColor(Color.BLACK);
		}
		/* Input box rc Label Hide & Blue */
		if (rcRadio.isChecked()) {
			// rc mode highlights rcInput only; rcPhiInput keeps whatever hint and text it already
			// had.
			rlInput.setHint("");
			vswrInput.setHint("");
			rcInput.setHint("Input");
			rcRInput.setHint("");
			rcIInput.setHint("");
			rInput.setHint("");
			xInput.setHint("");
			gInput.setHint("");
			bInput.setHint("");
			ilInput.setHint("");
			refPInput.setHint("");
	
			rlLabel.setTextColor(Color.BLACK);
			vswrLabel.setTextColor(Color.BLACK);
			rcLabel.setTextColor(Color.BLUE);
			rcRLabel.setTextColor(Color.BLACK);
			rcRLabelAlt.setTextColor(Color.BLACK);
			rcILabel.setTextColor(Color.BLACK);
			rcILabelAlt.setTextColor(Color.BLACK);
			rLabel.setTextColor(Color.BLACK);
			xLabel.setTextColor(Color.BLACK);
			gLabel.setTextColor(Color.BLACK);
			bLabel.setTextColor(Color.BLACK);
			ilLabel.setTextColor(Color.BLACK);
			refPLabel.setTextColor(Color.BLACK);
			rnInput.setHint("");
			xnInput.setHint("");
			gnInput.setHint("");
			bnInput.setHint("");
			rnLabel.setTextColor(Color.BLACK);
			xnLabel.setTextColor(Color.BLACK);
			gnLabel.setTextColor(Color.BLACK);
			bnLabel.setTextColor(Color.BLACK);
		}
		/* Input box rc(r, i) Label Hide & Blue */
		if (rcRiRadio.isChecked()) {
			// Complex rc mode: both the real and imaginary inputs show "Input", and all four label
			// views (two per part) turn blue.
			rlInput.setHint("");
			vswrInput.setHint("");
			rcInput.setHint("");
			rcRInput.setHint("Input");
			rcIInput.setHint("Input");
			rInput.setHint("");
			xInput.setHint("");
			gInput.setHint("");
			bInput.setHint("");
			ilInput.setHint("");
			refPInput.setHint("");
	
			rlLabel.setTextColor(Color.BLACK);
			vswrLabel.setTextColor(Color.BLACK);
			rcLabel.setTextColor(Color.BLACK);
			rcRLabel.setTextColor(Color.BLUE);
			rcRLabelAlt.setTextColor(Color.BLUE);
			rcILabel.setTextColor(Color.BLUE);
			rcILabelAlt.setTextColor(Color.BLUE);
			rLabel.setTextColor(Color.BLACK);
			xLabel.setTextColor(Color.BLACK);
			gLabel.setTextColor(Color.BLACK);
			bLabel.setTextColor(Color.BLACK);
			ilLabel.setTextColor(Color.BLACK);
			refPLabel.setTextColor(Color.BLACK);
			rnInput.setHint("");
			xnInput.setHint("");
			gnInput.setHint("");
			bnInput.setHint("");
			rnLabel.setTextColor(Color.BLACK);
			xnLabel.setTextColor(Color.BLACK);
			gnLabel.setTextColor(Color.BLACK);
			bnLabel.setTextColor(Color.BLACK);
		}
		/*//ZL//*/
		if (zlRadio.isChecked()) {
			// ZL mode: rInput and xInput are marked together as the impedance pair, and the
			// normalized and admittance fields are blanked.
			rlInput.setHint("");
			vswrInput.setHint("");
			rcInput.setHint("");
			rcRInput.setHint("");
			rcIInput.setHint("");
			rInput.setHint("Input");
			xInput.setHint("Input");
			gInput.setHint("");
			bInput.setHint("");
			ilInput.setHint("");
			refPInput.setHint("");
			rlLabel.setTextColor(Color.BLACK);
			vswrLabel.setTextColor(Color.BLACK);
			rcLabel.setTextColor(Color.BLACK);
			rcRLabel.setTextColor(Color.BLACK);
			rcRLabelAlt.setTextColor(Color.BLACK);
			rcILabel.setTextColor(Color.BLACK);
			rcILabelAlt.setTextColor(Color.BLACK);
			rLabel.setTextColor(Color.BLUE);
			xLabel.setTextColor(Color.BLUE);
			gLabel.setTextColor(Color.BLACK);
			bLabel.setTextColor(Color.BLACK);
			ilLabel.setTextColor(Color.BLACK);
			refPLabel.setTextColor(Color.BLACK);
			rnInput.setHint("");
			xnInput.setHint("");
			gnInput.setHint("");
			bnInput.setHint("");
			rnLabel.setTextColor(Color.BLACK);
			xnLabel.setTextColor(Color.BLACK);
			gnLabel.setTextColor(Color.BLACK);
			bnLabel.setTextColor(Color.BLACK);
		}		
		/*//YL//*/
		if (ylRadio.isChecked()) {
			// YL mode: gInput and bInput are marked; this branch blanks rnInput and xnInput early
			// and rInput and xInput further down, so the order of the calls differs from the other
			// branches.
			rlInput.setHint("");
			vswrInput.setHint("");
			rcInput.setHint("");
			rcRInput.setHint("");
			rcIInput.setHint("");
			rnInput.setHint("");
			xnInput.setHint("");
			gInput.setHint("Input");
			bInput.setHint("Input");
			ilInput.setHint("");
			refPInput.setHint("");
			rlLabel.setTextColor(Color.BLACK);
			vswrLabel.setTextColor(Color.BLACK);
			rcLabel.setTextColor(Color.BLACK);
			rcRLabel.setTextColor(Color.BLACK);
			rcRLabelAlt.setTextColor(Color.BLACK);
			rcILabel.setTextColor(Color.BLACK);
			rcILabelAlt.setTextColor(Color.BLACK);
			gLabel.setTextColor(Color.BLUE);
			bLabel.setTextColor(Color.BLUE);
			rLabel.setTextColor(Color.BLACK);
			xLabel.setTextColor(Color.BLACK);
			ilLabel.setTextColor(Color.BLACK);
			refPLabel.setTextColor(Color.BLACK);
			rInput.setHint("");
			xInput.setHint("");
			gnInput.setHint("");
			bnInput.setHint("");
			rnLabel.setTextColor(Color.BLACK);
			xnLabel.setTextColor(Color.BLACK);
			gnLabel.setTextColor(Color.BLACK);
			bnLabel.setTextColor(Color.BLACK);
		}
		/*//ZLn//*/
		if (zlnRadio.isChecked()) {
			// ZLn mode: the normalized pair rnInput/xnInput is marked, and the unnormalized R/X
			// labels are turned black near the end of the branch.
			rlInput.setHint("");
			vswrInput.setHint("");
			rcInput.setHint("");
			rcRInput.setHint("");
			rcIInput.setHint("");
			rnInput.setHint("Input");
			xnInput.setHint("Input");
			gInput.setHint("");
			bInput.setHint("");
			ilInput.setHint("");
			refPInput.setHint("");
			rlLabel.setTextColor(Color.BLACK);
			vswrLabel.setTextColor(Color.BLACK);
			rcLabel.setTextColor(Color.BLACK);
			rcRLabel.setTextColor(Color.BLACK);
			rcRLabelAlt.setTextColor(Color.BLACK);
			rcILabel.setTextColor(Color.BLACK);
			rcILabelAlt.setTextColor(Color.BLACK);
			rnLabel.setTextColor(Color.BLUE);
			xnLabel.setTextColor(Color.BLUE);
			gLabel.setTextColor(Color.BLACK);
			bLabel.setTextColor(Color.BLACK);
			ilLabel.setTextColor(Color.BLACK);
			refPLabel.setTextColor(Color.BLACK);
			rInput.setHint("");
			xInput.setHint("");
			gnInput.setHint("");
			bnInput.setHint("");
			rLabel.setTextColor(Color.BLACK);
			xLabel.setTextColor(Color.BLACK);
			gnLabel.setTextColor(Color.BLACK);
			bnLabel.setTextColor(Color.BLACK);
		}
		/*//YLn//*/
		if (ylnRadio.isChecked()) {
			// YLn mode: gnInput/bnInput are marked, and the unnormalized G/B labels and hints are
			// reset at the end of the branch.
			rlInput.setHint("");
			vswrInput.setHint("");
			rcInput.setHint("");
			rcRInput.setHint("");
			rcIInput.setHint("");
			rInput.setHint("");
			xInput.setHint("");
			ilInput.setHint("");
			refPInput.setHint("");
			gnInput.setHint("Input");
			bnInput.setHint("Input");
			rlLabel.setTextColor(Color.BLACK);
			vswrLabel.setTextColor(Color.BLACK);
			rcLabel.setTextColor(Color.BLACK);
			rcRLabel.setTextColor(Color.BLACK);
			rcRLabelAlt.setTextColor(Color.BLACK);
			rcILabel.setTextColor(Color.BLACK);
			rcILabelAlt.setTextColor(Color.BLACK);
			rLabel.setTextColor(Color.BLACK);
			xLabel.setTextColor(Color.BLACK);
			gnLabel.setTextColor(Color.BLUE);
			bnLabel.setTextColor(Color.BLUE);
			ilLabel.setTextColor(Color.BLACK);
			refPLabel.setTextColor(Color.BLACK);
			rnInput.setHint("");
			xnInput.setHint("");
			gInput.setHint("");
			bInput.setHint("");
			gLabel.setTextColor(Color.BLACK);
			bLabel.setTextColor(Color.BLACK);
			rnLabel.setTextColor(Color.BLACK);
			xnLabel.setTextColor(Color.BLACK);
		}
	}
	
	/**
	 * Empties the sixteen mode inputs, including rcPhiInput but not z0Input, so a caller can clear
	 * the data and keep Z0. Hints and label colours are untouched, so the current mode's highlight
	 * stays as it is.
	 */
	public final void clearInputs() {
		vswrInput.setText("");
		rlInput.setText("");
		rcRInput.setText("");
		rcIInput.setText("");
		rcInput.setText("");
		rcPhiInput.setText("");
		ilInput.setText("");
		refPInput.setText("");
		bInput.setText("");
		rInput.setText("");
		xInput.setText("");
		gInput.setText("");
		bnInput.setText("");
		rnInput.setText("");
		xnInput.setText("");
		gnInput.setText("");
	}
	
	/**
	 * Separate from clearInputs so Z0 is only emptied when a caller asks for it explicitly.
	 */
	public final void clearZ0() {
		z0Input.setText("");
	}
	
	/**
	 * Order matters here: layout first, then resource strings, then view lookups, then the
	 * layout-based highlight and listeners. The presets and loadPreferences come last, and they
	 * overwrite field contents.
	 */
	@Override
    	public void onCreate(Bundle savedInstanceState) {
        	// The superclass call must come first; the platform requires it.
        	super.onCreate(savedInstanceState);          
        	// Must precede every findViewById below, otherwise the lookups find no views.
        	setContentView(R.layout.returnloss);
		// Enables the action-bar up arrow on newer platforms; its press arrives as
		// android.R.id.home in onOptionsItemSelected.
		setupActionBar();
			
		getResources();
		// A fresh SmithChartCalculator for each activity instance, kept in the package-visible
		// helper field.
		helper = new SmithChartCalculator();
		// Obtain default filename from strings.xml
		defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
		// Obtain preferences filename from strings.xml
		prefFileName = getResources().getString(R.string.PREF_FILE_NAME);
		// Pull strings from xml.
		fillInText = getResources().getString(R.string.FILL_IN_TEXT);
		
		/* Link controls */
		vswrInput = (EditText) findViewById(R.id.returnloss_VSWR);
		// Each cast assumes the id names a view of that type in the returnloss layout. A different
		// type throws ClassCastException here, and an id absent from the layout leaves the field
		// null until first use.
		rlInput = (EditText) findViewById(R.id.returnloss_RL);
		rcRInput = (EditText) findViewById(R.id.returnloss_rc_r);
		rcIInput = (EditText) findViewById(R.id.returnloss_rc_i);
		rcInput = (EditText) findViewById(R.id.returnloss_rc);
		rcPhiInput = (EditText) findViewById(R.id.returnloss_rc_phi);
		ilInput = (EditText) findViewById(R.id.returnloss_IL);
		refPInput = (EditText) findViewById(R.id.returnloss_refP);
		gInput = (EditText) findViewById(R.id.returnloss_G);
		bInput = (EditText) findViewById(R.id.returnloss_B);
		rInput = (EditText) findViewById(R.id.returnloss_R);
		xInput = (EditText) findViewById(R.id.returnloss_X);
		gnInput = (EditText) findViewById(R.id.returnloss_Gn);
		bnInput = (EditText) findViewById(R.id.returnloss_Bn);
		rnInput = (EditText) findViewById(R.id.returnloss_Rn);
		xnInput = (EditText) findViewById(R.id.returnloss_Xn);
		z0Input = (EditText) findViewById(R.id.returnloss_Z0);
		
		// Set input type for devices running in legacy mode.
		if(((global_var)this.getApplication()).isAmazonLegacy()) {
			// Reached only when the application object, cast to global_var, reports its legacy
			// check as true. Five fields then get the platform's KEYBOARD_12KEY constant as their
			// raw input type. The cast itself throws unless the app's application class is
			// global_var.
			rcPhiInput.setRawInputType(Configuration.KEYBOARD_12KEY);
			rcRInput.setRawInputType(Configuration.KEYBOARD_12KEY);
			rcIInput.setRawInputType(Configuration.KEYBOARD_12KEY);
			bInput.setRawInputType(Configuration.KEYBOARD_12KEY);
			xInput.setRawInputType(Configuration.KEYBOARD_12KEY);
		}
		
		/* Link Labels */
		vswrLabel = (TextView)findViewById(R.id._returnloss_VSWR);
		// Label ids carry one leading underscore, and the Alt labels carry two, matching the input
		// ids they sit next to.
		rlLabel = (TextView)findViewById(R.id._returnloss_RL);
		ilLabel = (TextView)findViewById(R.id._returnloss_IL);
		refPLabel = (TextView)findViewById(R.id._returnloss_refP);
		rcRLabel = (TextView)findViewById(R.id._returnloss_rc_r);
		rcRLabelAlt = (TextView)findViewById(R.id.__returnloss_rc_r);
		rcILabel = (TextView)findViewById(R.id._returnloss_rc_i);
		rcILabelAlt = (TextView)findViewById(R.id.__returnloss_rc_i);
		rcLabel = (TextView)findViewById(R.id._returnloss_rc);
		rcPhiLabel = (TextView)findViewById(R.id._returnloss_rc_phi);
		rLabel = (TextView)findViewById(R.id._returnloss_R);
		xLabel = (TextView)findViewById(R.id._returnloss_X);
		gLabel = (TextView)findViewById(R.id._returnloss_G);
		bLabel = (TextView)findViewById(R.id._returnloss_B);
		gnLabel = (TextView)findViewById(R.id._returnloss_Gn);
		bnLabel = (TextView)findViewById(R.id._returnloss_Bn);
		rnLabel = (TextView)findViewById(R.id._returnloss_Rn);
		xnLabel = (TextView)findViewById(R.id._returnloss_Xn);
		/* Link Radio Button*/
		vswrRadio = (RadioButton)findViewById(R.id.returnloss_radio_VSWR);
		// Radio ids are looked up before any isChecked call below, since those checks read these
		// fields.
		rlRadio = (RadioButton)findViewById(R.id.returnloss_radio_RL);
		ilRadio = (RadioButton)findViewById(R.id.returnloss_radio_IL);
		refPRadio = (RadioButton)findViewById(R.id.returnloss_radio_refP);
		rcRadio = (RadioButton)findViewById(R.id.returnloss_radio_rc);
		rcRiRadio = (RadioButton)findViewById(R.id.returnloss_radio_rc_ri);
		zlRadio = (RadioButton)findViewById(R.id.returnloss_radio_ZL);
		ylRadio = (RadioButton)findViewById(R.id.returnloss_radio_YL);
		zlnRadio = (RadioButton)findViewById(R.id.returnloss_radio_ZLn);
		ylnRadio = (RadioButton)findViewById(R.id.returnloss_radio_YLn);
		
		/* Input box RL Label Hide & Blue */
		if (rlRadio.isChecked()) {
			// These onCreate checks see only the checked state declared in the layout, because
			// loadPreferences has not run yet. loadPreferences repeats the highlight afterwards
			// from the restored radios, so the final look comes from the stored state.
			rlInput.setHint("Input");
			vswrInput.setHint("");
			rcInput.setHint("");
			rcRInput.setHint("");
			rcIInput.setHint("");
			rInput.setHint("");
			xInput.setHint("");
			gInput.setHint("");
			bInput.setHint("");
			ilInput.setHint("");
			refPInput.setHint("");
			rlLabel.setTextColor(Color.BLUE);
			vswrLabel.setTextColor(Color.BLACK);
			rcLabel.setTextColor(Color.BLACK);
			rcRLabel.setTextColor(Color.BLACK);
			rcRLabelAlt.setTextColor(Color.BLACK);
			rcILabel.setTextColor(Color.BLACK);
			rcILabelAlt.setTextColor(Color.BLACK);
			rLabel.setTextColor(Color.BLACK);
			xLabel.setTextColor(Color.BLACK);
			gLabel.setTextColor(Color.BLACK);
			bLabel.setTextColor(Color.BLACK);
			ilLabel.setTextColor(Color.BLACK);
			refPLabel.setTextColor(Color.BLACK);
			rnInput.setHint("");
			xnInput.setHint("");
			gInput.setHint("");
			bInput.setHint("");
			rnLabel.setTextColor(Color.BLACK);
			xnLabel.setTextColor(Color.BLACK);
			gnLabel.setTextColor(Color.BLACK);
			bnLabel.setTextColor(Color.BLACK);
		}
		// Each radio gets its own listener object built with this activity, so the listener can
		// reach the package-visible fields; the listener classes are separate types.
		rlRadio.setOnClickListener(new InputHintResetListener(this));
		/* Input box IL Label Hide & Blue */
		if (ilRadio.isChecked()) {
			ilInput.setHint("Input");
			vswrInput.setHint("");
			rcInput.setHint("");
			rcRInput.setHint("");
			rcIInput.setHint("");
			rInput.setHint("");
			xInput.setHint("");
			gInput.setHint("");
			bInput.setHint("");
			rlInput.setHint("");
			refPInput.setHint("");
			ilLabel.setTextColor(Color.BLUE);
			vswrLabel.setTextColor(Color.BLACK);
			rcLabel.setTextColor(Color.BLACK);
			rcRLabel.setTextColor(Color.BLACK);
			rcRLabelAlt.setTextColor(Color.BLACK);
			rcILabel.setTextColor(Color.BLACK);
			rcILabelAlt.setTextColor(Color.BLACK);
			rLabel.setTextColor(Color.BLACK);
			xLabel.setTextColor(Color.BLACK);
			gLabel.setTextColor(Color.BLACK);
			bLabel.setTextColor(Color.BLACK);
			rlLabel.setTextColor(Color.BLACK);
			refPLabel.setTextColor(Color.BLACK);
			rnInput.setHint("");
			xnInput.setHint("");
			gInput.setHint("");
			bInput.setHint("");
			rnLabel.setTextColor(Color.BLACK);
			xnLabel.setTextColor(Color.BLACK);
			gnLabel.setTextColor(Color.BLACK);
			bnLabel.setTextColor(Color.BLACK);
		}
		// The listener is attached after the matching initial highlight; attaching it does not
		// fire it, so onCreate's highlight stands until the user clicks.
		ilRadio.setOnClickListener(new InsertionLossResetListener(this));
		if (refPRadio.isChecked()) {
			ilInput.setHint("");
			vswrInput.setHint("");
			rcInput.setHint("");
			rcRInput.setHint("");
			rcIInput.setHint("");
			rInput.setHint("");
			xInput.setHint("");
			gInput.setHint("");
			bInput.setHint("");
			rlInput.setHint("");
			refPInput.setHint("Input");
			ilLabel.setTextColor(Color.BLACK);
			vswrLabel.setTextColor(Color.BLACK);
			rcLabel.setTextColor(Color.BLACK);
			rcRLabel.setTextColor(Color.BLACK);
			rcRLabelAlt.setTextColor(Color.BLACK);
			rcILabel.setTextColor(Color.BLACK);
			rcILabelAlt.setTextColor(Color.BLACK);
			rLabel.setTextColor(Color.BLACK);
			xLabel.setTextColor(Color.BLACK);
			gLabel.setTextColor(Color.BLACK);
			bLabel.setTextColor(Color.BLACK);
			rlLabel.setTextColor(Color.BLACK);
			refPLabel.setTextColor(Color.BLUE);
			rnInput.setHint("");
			xnInput.setHint("");
			gnInput.setHint("");
			bnInput.setHint("");
			rnLabel.setTextColor(Color.BLACK);
			xnLabel.setTextColor(Color.BLACK);
			gnLabel.setTextColor(Color.BLACK);
			bnLabel.setTextColor(Color.BLACK);
		}
		// Same pattern for refPRadio: an initial highlight from the layout state, then a dedicated
		// listener.
		refPRadio.setOnClickListener(new HighlightRefPClickListener(this));
		/* Input box VSWR Label Hide & Blue*/
		if (vswrRadio.isChecked()) {
			// This onCreate VSWR branch blanks the normalized hints and recolours three of the
			// four normalized labels.
			rlInput.setHint("");
			vswrInput.setHint("Input");
			rcInput.setHint("");
			rcRInput.setHint("");
			rcIInput.setHint("");
			rInput.setHint("");
			xInput.setHint("");
			gInput.setHint("");
			bInput.setHint("");
			ilInput.setHint("");
			refPInput.setHint("");
			rlLabel.setTextColor(Color.BLACK);
			vswrLabel.setTextColor(Color.BLUE);
			rcLabel.setTextColor(Color.BLACK);
			rcRLabel.setTextColor(Color.BLACK);
			rcRLabelAlt.setTextColor(Color.BLACK);
			rcILabel.setTextColor(Color.BLACK);
			rcILabelAlt.setTextColor(Color.BLACK);
			rLabel.setTextColor(Color.BLACK);
			xLabel.setTextColor(Color.BLACK);
			gLabel.setTextColor(Color.BLACK);
			bLabel.setTextColor(Color.BLACK);
			ilLabel.setTextColor(Color.BLACK);
			refPLabel.setTextColor(Color.BLACK);
			rnInput.setHint("");
			xnInput.setHint("");
			gnInput.setHint("");
			bnInput.setHint("");
			xnLabel.setTextColor(Color.BLACK);
			gnLabel.setTextColor(Color.BLACK);
			bnLabel.setTextColor(Color.BLACK);
		}
		// The VSWR radio's listener is wired after its branch, in the same way as the other
		// radios.
		vswrRadio.setOnClickListener(new HighlightVswrClickListener(this));
		/* Input box rc Label Hide & Blue */
		if (rcRadio.isChecked()) {
			rlInput.setHint("");
			vswrInput.setHint("");
			// rc mode in onCreate mirrors the loadPreferences branch, with rcInput as the only
			// highlighted input.
			rcInput.setHint("Input");
			rcRInput.setHint("");
			rcIInput.setHint("");
			rInput.setHint("");
			xInput.setHint("");
			gInput.setHint("");
			bInput.setHint("");
			ilInput.setHint("");
			refPInput.setHint("");
			rlLabel.setTextColor(Color.BLACK);
			vswrLabel.setTextColor(Color.BLACK);
			rcLabel.setTextColor(Color.BLUE);
			rcRLabel.setTextColor(Color.BLACK);
			rcRLabelAlt.setTextColor(Color.BLACK);
			rcILabel.setTextColor(Color.BLACK);
			rcILabelAlt.setTextColor(Color.BLACK);
			rLabel.setTextColor(Color.BLACK);
			xLabel.setTextColor(Color.BLACK);
			gLabel.setTextColor(Color.BLACK);
			bLabel.setTextColor(Color.BLACK);
			ilLabel.setTextColor(Color.BLACK);
			refPLabel.setTextColor(Color.BLACK);
			rnInput.setHint("");
			xnInput.setHint("");
			gnInput.setHint("");
			bnInput.setHint("");
			rnLabel.setTextColor(Color.BLACK);
			xnLabel.setTextColor(Color.BLACK);
			gnLabel.setTextColor(Color.BLACK);
			bnLabel.setTextColor(Color.BLACK);
		}
		// Listener for the rc magnitude mode; its class differs from the complex-form listener
		// attached a few lines below.
		rcRadio.setOnClickListener(new HighlightRcClickListener(this));
		/* Input box rc(r,i) Label Hide & Blue */
		if (rcRiRadio.isChecked()) {
			// Complex rc mode in onCreate: both part inputs and all four of their label views are
			// highlighted.
			rlInput.setHint("");
			vswrInput.setHint("");
			rcInput.setHint("");
			rcRInput.setHint("Input");
			rcIInput.setHint("Input");
			rInput.setHint("");
			xInput.setHint("");
			gInput.setHint("");
			bInput.setHint("");
			ilInput.setHint("");
			refPInput.setHint("");
			rlLabel.setTextColor(Color.BLACK);
			vswrLabel.setTextColor(Color.BLACK);
			rcLabel.setTextColor(Color.BLACK);
			rcRLabel.setTextColor(Color.BLUE);
			rcRLabelAlt.setTextColor(Color.BLUE);
			rcILabel.setTextColor(Color.BLUE);
			rcILabelAlt.setTextColor(Color.BLUE);
			rLabel.setTextColor(Color.BLACK);
			xLabel.setTextColor(Color.BLACK);
			gLabel.setTextColor(Color.BLACK);
			bLabel.setTextColor(Color.BLACK);
			ilLabel.setTextColor(Color.BLACK);
			refPLabel.setTextColor(Color.BLACK);
			rnInput.setHint("");
			xnInput.setHint("");
			gnInput.setHint("");
			bnInput.setHint("");
			rnLabel.setTextColor(Color.BLACK);
			xnLabel.setTextColor(Color.BLACK);
			gnLabel.setTextColor(Color.BLACK);
			bnLabel.setTextColor(Color.BLACK);
		}
		// Listener for the complex rc mode, built with this activity like the others.
		rcRiRadio.setOnClickListener(new HighlightRcComplexClickListener(this));
		/*//ZL//*/
		if (zlRadio.isChecked()) {
			// ZL mode in onCreate: the R/X pair is highlighted and every normalized field is
			// blanked.
			rlInput.setHint("");
			vswrInput.setHint("");
			rcInput.setHint("");
			rcRInput.setHint("");
			rcIInput.setHint("");
			rInput.setHint("Input");
			xInput.setHint("Input");
			gInput.setHint("");
			bInput.setHint("");
			ilInput.setHint("");
			refPInput.setHint("");
			rlLabel.setTextColor(Color.BLACK);
			vswrLabel.setTextColor(Color.BLACK);
			rcLabel.setTextColor(Color.BLACK);
			rcRLabel.setTextColor(Color.BLACK);
			rcRLabelAlt.setTextColor(Color.BLACK);
			rcILabel.setTextColor(Color.BLACK);
			rcILabelAlt.setTextColor(Color.BLACK);
			rLabel.setTextColor(Color.BLUE);
			xLabel.setTextColor(Color.BLUE);
			gLabel.setTextColor(Color.BLACK);
			bLabel.setTextColor(Color.BLACK);
			ilLabel.setTextColor(Color.BLACK);
			refPLabel.setTextColor(Color.BLACK);
			rnInput.setHint("");
			xnInput.setHint("");
			gnInput.setHint("");
			bnInput.setHint("");
			rnLabel.setTextColor(Color.BLACK);
			xnLabel.setTextColor(Color.BLACK);
			gnLabel.setTextColor(Color.BLACK);
			bnLabel.setTextColor(Color.BLACK);
		}		
		// Listener for the ZL radio.
		zlRadio.setOnClickListener(new HighlightRXClickListener(this));
		/*//YL//*/
		if (ylRadio.isChecked()) {
			// YL mode in onCreate: the G/B pair is highlighted; the normalized R/X hints are
			// blanked early in the branch.
			rlInput.setHint("");
			vswrInput.setHint("");
			rcInput.setHint("");
			rcRInput.setHint("");
			rcIInput.setHint("");
			rnInput.setHint("");
			xnInput.setHint("");
			gInput.setHint("Input");
			bInput.setHint("Input");
			ilInput.setHint("");
			refPInput.setHint("");
			rlLabel.setTextColor(Color.BLACK);
			vswrLabel.setTextColor(Color.BLACK);
			rcLabel.setTextColor(Color.BLACK);
			rcRLabel.setTextColor(Color.BLACK);
			rcRLabelAlt.setTextColor(Color.BLACK);
			rcILabel.setTextColor(Color.BLACK);
			rcILabelAlt.setTextColor(Color.BLACK);
			gLabel.setTextColor(Color.BLUE);
			bLabel.setTextColor(Color.BLUE);
			rLabel.setTextColor(Color.BLACK);
			xLabel.setTextColor(Color.BLACK);
			ilLabel.setTextColor(Color.BLACK);
			refPLabel.setTextColor(Color.BLACK);
			rInput.setHint("");
			xInput.setHint("");
			gnInput.setHint("");
			bnInput.setHint("");
			rnLabel.setTextColor(Color.BLACK);
			xnLabel.setTextColor(Color.BLACK);
			gnLabel.setTextColor(Color.BLACK);
			bnLabel.setTextColor(Color.BLACK);
		}
		// Listener for the YL radio.
		ylRadio.setOnClickListener(new HighlightGBClickListener(this));
		/*//ZLn//*/
		if (zlnRadio.isChecked()) {
			// ZLn mode in onCreate: the normalized R/X pair is highlighted, and the unnormalized
			// R/X labels are reset at the end.
			rlInput.setHint("");
			vswrInput.setHint("");
			rcInput.setHint("");
			rcRInput.setHint("");
			rcIInput.setHint("");
			rnInput.setHint("Input");
			xnInput.setHint("Input");
			gInput.setHint("");
			bInput.setHint("");
			ilInput.setHint("");
			refPInput.setHint("");
			rlLabel.setTextColor(Color.BLACK);
			vswrLabel.setTextColor(Color.BLACK);
			rcLabel.setTextColor(Color.BLACK);
			rcRLabel.setTextColor(Color.BLACK);
			rcRLabelAlt.setTextColor(Color.BLACK);
			rcILabel.setTextColor(Color.BLACK);
			rcILabelAlt.setTextColor(Color.BLACK);
			rnLabel.setTextColor(Color.BLUE);
			xnLabel.setTextColor(Color.BLUE);
			gLabel.setTextColor(Color.BLACK);
			bLabel.setTextColor(Color.BLACK);
			ilLabel.setTextColor(Color.BLACK);
			refPLabel.setTextColor(Color.BLACK);
			rInput.setHint("");
			xInput.setHint("");
			gnInput.setHint("");
			bnInput.setHint("");
			rLabel.setTextColor(Color.BLACK);
			xLabel.setTextColor(Color.BLACK);
			gnLabel.setTextColor(Color.BLACK);
			bnLabel.setTextColor(Color.BLACK);
		}
		// Listener for the ZLn radio.
		zlnRadio.setOnClickListener(new HighlightRnXnClickListener(this));
		/*//YLn//*/
		if (ylnRadio.isChecked()) {
			// YLn mode in onCreate sets its own hints first, then blanks the rest; the result is
			// the same as in loadPreferences.
			gnInput.setHint("Input");
			bnInput.setHint("Input");
			rlInput.setHint("");
			vswrInput.setHint("");
			rcInput.setHint("");
			rcRInput.setHint("");
			rcIInput.setHint("");
			rInput.setHint("");
			xInput.setHint("");
			ilInput.setHint("");
			refPInput.setHint("");
			rlLabel.setTextColor(Color.BLACK);
			vswrLabel.setTextColor(Color.BLACK);
			rcLabel.setTextColor(Color.BLACK);
			rcRLabel.setTextColor(Color.BLACK);
			rcRLabelAlt.setTextColor(Color.BLACK);
			rcILabel.setTextColor(Color.BLACK);
			rcILabelAlt.setTextColor(Color.BLACK);
			rLabel.setTextColor(Color.BLACK);
			xLabel.setTextColor(Color.BLACK);
			gnLabel.setTextColor(Color.BLUE);
			bnLabel.setTextColor(Color.BLUE);
			ilLabel.setTextColor(Color.BLACK);
			refPLabel.setTextColor(Color.BLACK);
			rnInput.setHint("");
			xnInput.setHint("");
			gInput.setHint("");
			bInput.setHint("");
			rnLabel.setTextColor(Color.BLACK);
			xnLabel.setTextColor(Color.BLACK);
			gLabel.setTextColor(Color.BLACK);
			bLabel.setTextColor(Color.BLACK);
		}
		// The last of the ten radios to be wired; after this line every mode radio has a click
		// listener.
		ylnRadio.setOnClickListener(new DualInputResetListener(this));

		/*BUTTON: CLEAR*/	
		Button Convert_btn = (Button) findViewById(R.id.button_clear);	
		// The clear button gets a listener built with this activity; clearInputs and clearZ0 are
		// public final methods that other classes can call.
		Convert_btn.setOnClickListener(new ReturnlossClearClickListener(this));			
		/*BUTTON: CALCULATE*/
		Button mag_btn = (Button) findViewById(R.id.returnloss_button_VSWR);	
		// The calculate button (id returnloss_button_VSWR) only gets a listener that receives this
		// activity; no calculation code appears in this class.
		mag_btn.setOnClickListener(new ReturnlossCalculateClickListener(this));
		
		// loadPreferences overwrites these presets straight away. VSWR and Z0 fall back to the
		// same "2" and "50" when nothing is stored, but the phase falls back to "", so on a first
		// run rcPhiInput ends up empty rather than "0".
		vswrInput.setText("2");
		z0Input.setText("50");
		rcPhiInput.setText("0");
		// Runs last so the restored radio state re-applies its highlight over the layout-based one
		// set above.
		loadPreferences();
    	}
    
	// enable home arrow for 4.0
	@TargetApi(11)
	private void setupActionBar() {
		// getActionBar is called only on API 14 (ICE_CREAM_SANDWICH) and up; the TargetApi
		// annotation marks the method for the lint API check.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {	
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}
	}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	// Inflates returnloss_menu, whose items are handled in onOptionsItemSelected. Returning
    	// true makes the menu show.
    	super.onCreateOptionsMenu(menu);
    	getMenuInflater().inflate(R.menu.returnloss_menu, menu);
        	return true;
    
    }
    /**
     * Handles the options menu items Save_Default, Reset_Default, help, vswr_power and the
     * action-bar home arrow. Each handled item returns true, and any other id goes to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case R.id.Save_Default:
            // Writes to defaultFileName, not prefFileName, so the onPause autosave never
            // overwrites saved defaults. The keys match the ones loadPreferences and onPause use.
            SharedPreferences SaveDefaultsSettings = getSharedPreferences(defaultFileName,0);
            SharedPreferences.Editor Save_Defaults = SaveDefaultsSettings.edit();
            /* Input */
    			Save_Defaults.putString("returnloss_VSWR", vswrInput.getText().toString());
    			Save_Defaults.putString("returnloss_RL", rlInput.getText().toString());
    			Save_Defaults.putString("returnloss_rc_r", rcRInput.getText().toString());
    			Save_Defaults.putString("returnloss_rc_i", rcIInput.getText().toString());
    			Save_Defaults.putString("returnloss_rc", rcInput.getText().toString());
    			Save_Defaults.putString("returnloss_IL", ilInput.getText().toString());
    			Save_Defaults.putString("returnloss_refP", refPInput.getText().toString());
    			Save_Defaults.putString("returnloss_rc_phi", rcPhiInput.getText().toString());
    			Save_Defaults.putString("returnloss_R", rInput.getText().toString());
    			Save_Defaults.putString("returnloss_X", xInput.getText().toString());
    			Save_Defaults.putString("returnloss_G", gInput.getText().toString());
    			Save_Defaults.putString("returnloss_B", bInput.getText().toString());
    			Save_Defaults.putString("returnloss_Bn", bnInput.getText().toString());
    			Save_Defaults.putString("returnloss_Rn", rnInput.getText().toString());
    			Save_Defaults.putString("returnloss_Xn", xnInput.getText().toString());
    			Save_Defaults.putString("returnloss_Gn", gnInput.getText().toString());
    			Save_Defaults.putString("returnloss_Z0", z0Input.getText().toString());
    			/* Radio Btns */
    			Save_Defaults.putBoolean("radio_returnloss_VSWR", vswrRadio.isChecked());
    			Save_Defaults.putBoolean("radio_returnloss_RL", rlRadio.isChecked());
    			Save_Defaults.putBoolean("radio_returnloss_IL", ilRadio.isChecked());
    			Save_Defaults.putBoolean("radio_returnloss_refP", refPRadio.isChecked());
    			Save_Defaults.putBoolean("radio_returnloss_rc", rcRadio.isChecked());
    			Save_Defaults.putBoolean("radio_returnloss_rc_ri", rcRiRadio.isChecked());
    			Save_Defaults.putBoolean("radio_returnloss_ZL", zlRadio.isChecked());
    			Save_Defaults.putBoolean("radio_returnloss_YL", ylRadio.isChecked());
    			Save_Defaults.putBoolean("radio_returnloss_ZLn", zlnRadio.isChecked());
    			Save_Defaults.putBoolean("radio_returnloss_YLn", ylnRadio.isChecked());
    		// commit writes synchronously before returning, so the defaults are on disk before the
    		// menu handler finishes.
    		Save_Defaults.commit();
            return true;
        case R.id.Reset_Default:
        	// Reads back the defaults file. If nothing was ever saved there, the fallbacks give
        	// VSWR "2", Z0 "50", empty other fields and only the VSWR radio checked.
        	SharedPreferences ResetDefaultsSettings = getSharedPreferences(defaultFileName,0);
    			/* Input */
    			vswrInput.setText(ResetDefaultsSettings.getString("returnloss_VSWR", "2"));
    			rlInput.setText(ResetDefaultsSettings.getString("returnloss_RL", ""));
    			rcRInput.setText(ResetDefaultsSettings.getString("returnloss_rc_r", ""));
    			rcIInput.setText(ResetDefaultsSettings.getString("returnloss_rc_i", ""));
    			rcInput.setText(ResetDefaultsSettings.getString("returnloss_rc", ""));
    			rcPhiInput.setText(ResetDefaultsSettings.getString("returnloss_rc_phi", ""));
    			z0Input.setText(ResetDefaultsSettings.getString("returnloss_Z0", "50"));
    			ilInput.setText(ResetDefaultsSettings.getString("returnloss_IL", ""));
    			refPInput.setText(ResetDefaultsSettings.getString("returnloss_refP", ""));
    			gInput.setText(ResetDefaultsSettings.getString("returnloss_G", ""));
    			bInput.setText(ResetDefaultsSettings.getString("returnloss_B", ""));
    			rInput.setText(ResetDefaultsSettings.getString("returnloss_R", ""));
    			xInput.setText(ResetDefaultsSettings.getString("returnloss_X", ""));
    			bnInput.setText(ResetDefaultsSettings.getString("returnloss_Bn", ""));
    			rnInput.setText(ResetDefaultsSettings.getString("returnloss_Rn", ""));
    			xnInput.setText(ResetDefaultsSettings.getString("returnloss_Xn", ""));
    			gnInput.setText(ResetDefaultsSettings.getString("returnloss_Gn", ""));
    			/* Radio Btns */
    			vswrRadio.setChecked(ResetDefaultsSettings.getBoolean("radio_returnloss_VSWR", true));
    			rlRadio.setChecked(ResetDefaultsSettings.getBoolean("radio_returnloss_RL", false));
    			ilRadio.setChecked(ResetDefaultsSettings.getBoolean("radio_returnloss_IL", false));
    			refPRadio.setChecked(ResetDefaultsSettings.getBoolean("radio_returnloss_refP", false));
    			rcRadio.setChecked(ResetDefaultsSettings.getBoolean("radio_returnloss_rc", false));
    			rcRiRadio.setChecked(ResetDefaultsSettings.getBoolean("radio_returnloss_rc_ri", false));
    			zlRadio.setChecked(ResetDefaultsSettings.getBoolean("radio_returnloss_ZL", false));
    			ylRadio.setChecked(ResetDefaultsSettings.getBoolean("radio_returnloss_YL", false));
    			zlnRadio.setChecked(ResetDefaultsSettings.getBoolean("radio_returnloss_ZLn", false));
    			ylnRadio.setChecked(ResetDefaultsSettings.getBoolean("radio_returnloss_YLn", false));
    	/*Default input reset*/
    			vswrValue = ResetDefaultsSettings.getString("returnloss_VSWR", "2");
    			if ("".equals(ResetDefaultsSettings.getString("returnloss_VSWR", "2"))) {
    				vswrInput.setText("2");
    			}else{
    				vswrInput.setText(vswrValue);
    			}
    	/*Default label color - Input box Hint reset*/
    			/* Input box VSWR Label Hide & Blue*/
    			if (vswrRadio.isChecked()) {
    				// Unlike loadPreferences, the reset branches also clear the text of other
    				// modes' inputs, keeping the selected mode's restored value. In VSWR mode all
    				// fourteen other inputs are emptied, leaving vswrInput, rcPhiInput and
    				// z0Input.
    				rlInput.setText("");
    	        	rcInput.setText("");
    	        	rcRInput.setText("");
    	        	rcIInput.setText("");
    				rInput.setText("");
    				xInput.setText("");
    				gInput.setText("");
    				bInput.setText("");
    				rnInput.setText("");
    				xnInput.setText("");
    				gnInput.setText("");
    				bnInput.setText("");
    				ilInput.setText("");
    				refPInput.setText("");
    				rlInput.setHint("");
    				vswrInput.setHint("Input");
    				rcInput.setHint("");
    				rcRInput.setHint("");
    				rcIInput.setHint("");
    				rInput.setHint("");
    				xInput.setHint("");
    				gInput.setHint("");
    				bInput.setHint("");
    				ilInput.setHint("");
    				refPInput.setHint("");
    				rlLabel.setTextColor(Color.BLACK);
    				vswrLabel.setTextColor(Color.BLUE);
    				rcRLabel.setTextColor(Color.BLACK);
    				rcRLabelAlt.setTextColor(Color.BLACK);
    				rcILabel.setTextColor(Color.BLACK);
    				rcILabelAlt.setTextColor(Color.BLACK);
    				rcLabel.setTextColor(Color.BLACK);
    				rcLabel.setTextColor(Color.BLACK);
    				ilLabel.setTextColor(Color.BLACK);
    				refPLabel.setTextColor(Color.BLACK);
    				rLabel.setTextColor(Color.BLACK);
    				xLabel.setTextColor(Color.BLACK);
    				gLabel.setTextColor(Color.BLACK);
    				bLabel.setTextColor(Color.BLACK);
    				rnInput.setHint("");
    				xnInput.setHint("");
    				gnInput.setHint("");
    				bnInput.setHint("");
    				rnLabel.setTextColor(Color.BLACK);
    				xnLabel.setTextColor(Color.BLACK);
    				gnLabel.setTextColor(Color.BLACK);
    				bnLabel.setTextColor(Color.BLACK);
    			}
    			// RL mode keeps rlInput and empties the other fourteen mode inputs, VSWR included,
    			// so the "2" substituted above is discarded here.
    			if (rlRadio.isChecked()) {
    				vswrInput.setText("");
    	        	rcInput.setText("");
    	        	rcRInput.setText("");
    	        	rcIInput.setText("");
    				rInput.setText("");
    				xInput.setText("");
    				gInput.setText("");
    				bInput.setText("");
    				rnInput.setText("");
    				xnInput.setText("");
    				gnInput.setText("");
    				bnInput.setText("");
    				ilInput.setText("");
    				refPInput.setText("");
    				rlInput.setHint("Input");
    				vswrInput.setHint("");
    				rcInput.setHint("");
    				rcRInput.setHint("");
    				rcIInput.setHint("");
    				rInput.setHint("");
    				xInput.setHint("");
    				gInput.setHint("");
    				bInput.setHint("");
    				ilInput.setHint("");
    				refPInput.setHint("");
    				rlLabel.setTextColor(Color.BLUE);
    				vswrLabel.setTextColor(Color.BLACK);
    				rcRLabel.setTextColor(Color.BLACK);
    				rcRLabelAlt.setTextColor(Color.BLACK);
    				rcILabel.setTextColor(Color.BLACK);
    				rcILabelAlt.setTextColor(Color.BLACK);
    				rcLabel.setTextColor(Color.BLACK);
    				rLabel.setTextColor(Color.BLACK);
    				xLabel.setTextColor(Color.BLACK);
    				gLabel.setTextColor(Color.BLACK);
    				bLabel.setTextColor(Color.BLACK);
    				ilLabel.setTextColor(Color.BLACK);
    				refPLabel.setTextColor(Color.BLACK);
    				rnInput.setHint("");
    				xnInput.setHint("");
    				gnInput.setHint("");
    				bnInput.setHint("");
    				rnLabel.setTextColor(Color.BLACK);
    				xnLabel.setTextColor(Color.BLACK);
    				gnLabel.setTextColor(Color.BLACK);
    				bnLabel.setTextColor(Color.BLACK);
    			}
    			// IL mode clears thirteen inputs but not refPInput, which keeps its restored text;
    			// the refP branch below likewise leaves ilInput.
    			if (ilRadio.isChecked()) {
    				vswrInput.setText("");
    	        	rcInput.setText("");
    	        	rcRInput.setText("");
    	        	rcIInput.setText("");
    				rInput.setText("");
    				xInput.setText("");
    				gInput.setText("");
    				bInput.setText("");
    				rnInput.setText("");
    				xnInput.setText("");
    				gnInput.setText("");
    				bnInput.setText("");
    				rlInput.setText("");
    				ilInput.setHint("Input");
    				refPInput.setHint("");
    				rlInput.setHint("");
    				vswrInput.setHint("");
    				rcInput.setHint("");
    				rcRInput.setHint("");
    				rcIInput.setHint("");
    				rInput.setHint("");
    				xInput.setHint("");
    				gInput.setHint("");
    				bInput.setHint("");
    				rlLabel.setTextColor(Color.BLACK);
    				ilLabel.setTextColor(Color.BLUE);
    				vswrLabel.setTextColor(Color.BLACK);
    				rcRLabel.setTextColor(Color.BLACK);
    				rcRLabelAlt.setTextColor(Color.BLACK);
    				rcILabel.setTextColor(Color.BLACK);
    				rcILabelAlt.setTextColor(Color.BLACK);
    				rcLabel.setTextColor(Color.BLACK);
    				rLabel.setTextColor(Color.BLACK);
    				xLabel.setTextColor(Color.BLACK);
    				gLabel.setTextColor(Color.BLACK);
    				bLabel.setTextColor(Color.BLACK);
    				refPLabel.setTextColor(Color.BLACK);
    				rnInput.setHint("");
    				xnInput.setHint("");
    				gnInput.setHint("");
    				bnInput.setHint("");
    				rnLabel.setTextColor(Color.BLACK);
    				xnLabel.setTextColor(Color.BLACK);
    				gnLabel.setTextColor(Color.BLACK);
    				bnLabel.setTextColor(Color.BLACK);
    			}
    			// refP mode: refPInput keeps its value and the hint, and ilInput keeps its
    			// restored text, as noted for the IL branch.
    			if (refPRadio.isChecked()) {
    				vswrInput.setText("");
    	        	rcInput.setText("");
    	        	rcRInput.setText("");
    	        	rcIInput.setText("");
    				rInput.setText("");
    				xInput.setText("");
    				gInput.setText("");
    				bInput.setText("");
    				rnInput.setText("");
    				xnInput.setText("");
    				gnInput.setText("");
    				bnInput.setText("");
    				rlInput.setText("");
    				ilInput.setHint("");
    				refPInput.setHint("Input");
    				rlInput.setHint("");
    				vswrInput.setHint("");
    				rcInput.setHint("");
    				rcRInput.setHint("");
    				rcIInput.setHint("");
    				rInput.setHint("");
    				xInput.setHint("");
    				gInput.setHint("");
    				bInput.setHint("");
    				rlLabel.setTextColor(Color.BLACK);
    				refPLabel.setTextColor(Color.BLUE);
    				ilLabel.setTextColor(Color.BLACK);
    				vswrLabel.setTextColor(Color.BLACK);
    				rcRLabel.setTextColor(Color.BLACK);
    				rcRLabelAlt.setTextColor(Color.BLACK);
    				rcILabel.setTextColor(Color.BLACK);
    				rcILabelAlt.setTextColor(Color.BLACK);
    				rcLabel.setTextColor(Color.BLACK);
    				rLabel.setTextColor(Color.BLACK);
    				xLabel.setTextColor(Color.BLACK);
    				gLabel.setTextColor(Color.BLACK);
    				bLabel.setTextColor(Color.BLACK);
    				rnInput.setHint("");
    				xnInput.setHint("");
    				gnInput.setHint("");
    				bnInput.setHint("");
    				rnLabel.setTextColor(Color.BLACK);
    				xnLabel.setTextColor(Color.BLACK);
    				gnLabel.setTextColor(Color.BLACK);
    				bnLabel.setTextColor(Color.BLACK);
    			}
    			// rc mode keeps rcInput and empties both complex-part inputs along with the rest;
    			// rcPhiInput keeps its restored value.
    			if (rcRadio.isChecked()) {
    				rlInput.setText("");
    				vswrInput.setText("");
    				rInput.setText("");
    				xInput.setText("");
    				gInput.setText("");
    				bInput.setText("");
    				rnInput.setText("");
    				xnInput.setText("");
    				gnInput.setText("");
    				bnInput.setText("");
    				ilInput.setText("");
    				refPInput.setText("");
    				rcRInput.setText("");
    	        	rcIInput.setText("");
    				rlInput.setHint("");
    				vswrInput.setHint("");
    				rcInput.setHint("Input");
    				rcRInput.setHint("");
    				rcIInput.setHint("");
    				rInput.setHint("");
    				xInput.setHint("");
    				gInput.setHint("");
    				bInput.setHint("");
    				ilInput.setHint("");
    				refPInput.setHint("");
    				rlLabel.setTextColor(Color.BLACK);
    				vswrLabel.setTextColor(Color.BLACK);
    				rcRLabel.setTextColor(Color.BLACK);
    				rcRLabelAlt.setTextColor(Color.BLACK);
    				rcILabel.setTextColor(Color.BLACK);
    				rcILabelAlt.setTextColor(Color.BLACK);
    				rLabel.setTextColor(Color.BLACK);
    				xLabel.setTextColor(Color.BLACK);
    				gLabel.setTextColor(Color.BLACK);
    				bLabel.setTextColor(Color.BLACK);
    				ilLabel.setTextColor(Color.BLACK);
    				refPLabel.setTextColor(Color.BLACK);
    				rcLabel.setTextColor(Color.BLUE);
    				rnInput.setHint("");
    				xnInput.setHint("");
    				gnInput.setHint("");
    				bnInput.setHint("");
    				rnLabel.setTextColor(Color.BLACK);
    				xnLabel.setTextColor(Color.BLACK);
    				gnLabel.setTextColor(Color.BLACK);
    				bnLabel.setTextColor(Color.BLACK);
    			}
    			// Complex rc mode keeps rcRInput and rcIInput and empties rcInput, so only one
    			// form of the reflection coefficient keeps a value.
    			if (rcRiRadio.isChecked()) {
    				rlInput.setText("");
    				vswrInput.setText("");
    				rInput.setText("");
    				xInput.setText("");
    				gInput.setText("");
    				bInput.setText("");
    				rnInput.setText("");
    				xnInput.setText("");
    				gnInput.setText("");
    				bnInput.setText("");
    				ilInput.setText("");
    				refPInput.setText("");
    				rcInput.setText("");
    				rlInput.setHint("");
    				vswrInput.setHint("");
    				rcInput.setHint("");
    				rcRInput.setHint("Input");
    				rcIInput.setHint("Input");
    				rInput.setHint("");
    				xInput.setHint("");
    				gInput.setHint("");
    				bInput.setHint("");
    				ilInput.setHint("");
    				refPInput.setHint("");
    				rlLabel.setTextColor(Color.BLACK);
    				vswrLabel.setTextColor(Color.BLACK);
    				rcRLabel.setTextColor(Color.BLUE);
    				rcRLabelAlt.setTextColor(Color.BLUE);
    				rcILabel.setTextColor(Color.BLUE);
    				rcILabelAlt.setTextColor(Color.BLUE);
    				rLabel.setTextColor(Color.BLACK);
    				xLabel.setTextColor(Color.BLACK);
    				gLabel.setTextColor(Color.BLACK);
    				bLabel.setTextColor(Color.BLACK);
    				ilLabel.setTextColor(Color.BLACK);
    				refPLabel.setTextColor(Color.BLACK);
    				rcLabel.setTextColor(Color.BLACK);
    				rnInput.setHint("");
    				xnInput.setHint("");
    				gnInput.setHint("");
    				bnInput.setHint("");
    				rnLabel.setTextColor(Color.BLACK);
    				xnLabel.setTextColor(Color.BLACK);
    				gnLabel.setTextColor(Color.BLACK);
    				bnLabel.setTextColor(Color.BLACK);
    			}
    			// ZL mode keeps rInput and xInput; every admittance and normalized field is
    			// emptied.
    			if (zlRadio.isChecked()) {
    				rlInput.setText("");
    				rcInput.setText("");
    				vswrInput.setText("");
    				ilInput.setText("");
    				refPInput.setText("");
    				rcRInput.setText("");
    				rcIInput.setText("");
    				gInput.setText("");
    				bInput.setText("");
    				rnInput.setText("");
    				xnInput.setText("");
    				gnInput.setText("");
    				bnInput.setText("");
    				rlInput.setHint("");
    				vswrInput.setHint("");
    				rcInput.setHint("");
    				rcRInput.setHint("");
    				rcIInput.setHint("");
    				rInput.setHint("Input");
    				xInput.setHint("Input");
    				gInput.setHint("");
    				bInput.setHint("");
    				ilInput.setHint("");
    				refPInput.setHint("");
    				ilLabel.setTextColor(Color.BLACK);
    				refPLabel.setTextColor(Color.BLACK);
    				rlLabel.setTextColor(Color.BLACK);
    				vswrLabel.setTextColor(Color.BLACK);
    				rcRLabel.setTextColor(Color.BLACK);
    				rcRLabelAlt.setTextColor(Color.BLACK);
    				rcILabel.setTextColor(Color.BLACK);
    				rcILabelAlt.setTextColor(Color.BLACK);
    				rcLabel.setTextColor(Color.BLACK);
    				rLabel.setTextColor(Color.BLUE);
    				xLabel.setTextColor(Color.BLUE);
    				gLabel.setTextColor(Color.BLACK);
    				bLabel.setTextColor(Color.BLACK);
    				rnInput.setHint("");
    				xnInput.setHint("");
    				gnInput.setHint("");
    				bnInput.setHint("");
    				rnLabel.setTextColor(Color.BLACK);
    				xnLabel.setTextColor(Color.BLACK);
    				gnLabel.setTextColor(Color.BLACK);
    				bnLabel.setTextColor(Color.BLACK);
    			}
    			// YL mode keeps gInput and bInput; the R/X pair and all normalized fields are
    			// emptied.
    			if (ylRadio.isChecked()) {
    				rlInput.setText("");
    				rcInput.setText("");
    				vswrInput.setText("");
    				ilInput.setText("");
    				refPInput.setText("");
    				rcRInput.setText("");
    				rcIInput.setText("");
    				xInput.setText("");
    				rInput.setText("");
    				rnInput.setText("");
    				xnInput.setText("");
    				gnInput.setText("");
    				bnInput.setText("");
    				rlInput.setHint("");
    				vswrInput.setHint("");
    				rcInput.setHint("");
    				rcRInput.setHint("");
    				rcIInput.setHint("");
    				ilInput.setHint("");
    				refPInput.setHint("");
    				rInput.setHint("");
    				xInput.setHint("");
    				gInput.setHint("Input");
    				bInput.setHint("Input");
    				ilLabel.setTextColor(Color.BLACK);
    				refPLabel.setTextColor(Color.BLACK);
    				rlLabel.setTextColor(Color.BLACK);
    				vswrLabel.setTextColor(Color.BLACK);
    				rcRLabel.setTextColor(Color.BLACK);
    				rcRLabelAlt.setTextColor(Color.BLACK);
    				rcILabel.setTextColor(Color.BLACK);
    				rcILabelAlt.setTextColor(Color.BLACK);
    				rcLabel.setTextColor(Color.BLACK);
    				rLabel.setTextColor(Color.BLACK);
    				xLabel.setTextColor(Color.BLACK);
    				gLabel.setTextColor(Color.BLUE);
    				bLabel.setTextColor(Color.BLUE);
    				rnInput.setHint("");
    				xnInput.setHint("");
    				gnInput.setHint("");
    				bnInput.setHint("");
    				rnLabel.setTextColor(Color.BLACK);
    				xnLabel.setTextColor(Color.BLACK);
    				gnLabel.setTextColor(Color.BLACK);
    				bnLabel.setTextColor(Color.BLACK);
    			}
    			// ZLn mode keeps rnInput and xnInput; the unnormalized pairs and the normalized
    			// G/B pair are emptied.
    			if (zlnRadio.isChecked()) {
    				rlInput.setText("");
    				rcInput.setText("");
    				vswrInput.setText("");
    				ilInput.setText("");
    				refPInput.setText("");
    				rcRInput.setText("");
    				rcIInput.setText("");
    				gnInput.setText("");
    				bnInput.setText("");
    				rInput.setText("");
    				xInput.setText("");
    				gInput.setText("");
    				bInput.setText("");
    				rlInput.setHint("");
    				vswrInput.setHint("");
    				rcInput.setHint("");
    				rcRInput.setHint("");
    				rcIInput.setHint("");
    				rnInput.setHint("Input");
    				xnInput.setHint("Input");
    				gInput.setHint("");
    				bInput.setHint("");
    				ilInput.setHint("");
    				refPInput.setHint("");
    				ilLabel.setTextColor(Color.BLACK);
    				refPLabel.setTextColor(Color.BLACK);
    				rlLabel.setTextColor(Color.BLACK);
    				vswrLabel.setTextColor(Color.BLACK);
    				rcRLabel.setTextColor(Color.BLACK);
    				rcRLabelAlt.setTextColor(Color.BLACK);
    				rcILabel.setTextColor(Color.BLACK);
    				rcILabelAlt.setTextColor(Color.BLACK);
    				rcLabel.setTextColor(Color.BLACK);
    				rnLabel.setTextColor(Color.BLUE);
    				xnLabel.setTextColor(Color.BLUE);
    				gLabel.setTextColor(Color.BLACK);
    				bLabel.setTextColor(Color.BLACK);
    				rInput.setHint("");
    				xInput.setHint("");
    				gnInput.setHint("");
    				bnInput.setHint("");
    				rLabel.setTextColor(Color.BLACK);
    				xLabel.setTextColor(Color.BLACK);
    				gnLabel.setTextColor(Color.BLACK);
    				bnLabel.setTextColor(Color.BLACK);
    			}
    			// YLn mode keeps gnInput and bnInput; the other three pairs are emptied.
    			if (ylnRadio.isChecked()) {
    				rlInput.setText("");
    				rcInput.setText("");
    				vswrInput.setText("");
    				ilInput.setText("");
    				refPInput.setText("");
    				rcRInput.setText("");
    				rcIInput.setText("");
    				xnInput.setText("");
    				rnInput.setText("");
    				rInput.setText("");
    				xInput.setText("");
    				gInput.setText("");
    				bInput.setText("");
    				rlInput.setHint("");
    				vswrInput.setHint("");
    				rcInput.setHint("");
    				rcRInput.setHint("");
    				rcIInput.setHint("");
    				ilInput.setHint("");
    				refPInput.setHint("");
    				rInput.setHint("");
    				xInput.setHint("");
    				gnInput.setHint("Input");
    				bnInput.setHint("Input");
    				ilLabel.setTextColor(Color.BLACK);
    				refPLabel.setTextColor(Color.BLACK);
    				rlLabel.setTextColor(Color.BLACK);
    				vswrLabel.setTextColor(Color.BLACK);
    				rcRLabel.setTextColor(Color.BLACK);
    				rcRLabelAlt.setTextColor(Color.BLACK);
    				rcILabel.setTextColor(Color.BLACK);
    				rcILabelAlt.setTextColor(Color.BLACK);
    				rcLabel.setTextColor(Color.BLACK);
    				rLabel.setTextColor(Color.BLACK);
    				xLabel.setTextColor(Color.BLACK);
    				gnLabel.setTextColor(Color.BLUE);
    				bnLabel.setTextColor(Color.BLUE);
    				rnInput.setHint("");
    				xnInput.setHint("");
    				gInput.setHint("");
    				bInput.setHint("");
    				rnLabel.setTextColor(Color.BLACK);
    				xnLabel.setTextColor(Color.BLACK);
    				gLabel.setTextColor(Color.BLACK);
    				bLabel.setTextColor(Color.BLACK);
    			}
    			// Cleared after all the branches have run, so it reads false whenever this menu
    			// action returns.
    			pendingReset = false;
    		return true;
    	// Opens returnloss_help on top of this screen. This activity stays on the back stack, and
    	// onPause saves its inputs before the new screen covers it.
    	case R.id.help:
            // show help
            startActivity(new Intent(this, returnloss_help.class));
            	return true;
	// Opens returnloss2_calc in the same way; this screen's inputs are saved by onPause as it is
	// covered.
	case R.id.vswr_power:
		startActivity(new Intent(this, returnloss2_calc.class));
		return true;
    	// finish ends this activity; onPause still runs first and saves the inputs.
    	case android.R.id.home:
		// This ID represents the Home or Up button.
		finish();
		return true;
	// Unhandled ids fall through to the Activity implementation.
	default:
	    return super.onOptionsItemSelected(item);
        }
    }
    // Save the current inputs and selection
    @Override
    protected void onPause() {
    	// The superclass call comes first, as the platform requires. Then every field and radio is
    	// written under the keys loadPreferences reads, so the next onCreate restores this state.
    	super.onPause();
    
    	// First, get the SharedPreferences object
    	SharedPreferences settings = getSharedPreferences(prefFileName,0);
    	// Next, we need an editor to change the pref to the new values
    	SharedPreferences.Editor editor = settings.edit();
    	/* Input */
    	editor.putString("returnloss_VSWR", vswrInput.getText().toString());
    	// Text is stored exactly as typed, including "", which loadPreferences then restores as an
    	// empty field rather than the fallback.
    	editor.putString("returnloss_RL", rlInput.getText().toString());
    	editor.putString("returnloss_rc_r", rcRInput.getText().toString());
    	editor.putString("returnloss_rc_i", rcIInput.getText().toString());
    	editor.putString("returnloss_rc", rcInput.getText().toString());
    	editor.putString("returnloss_rc_phi", rcPhiInput.getText().toString());
    	editor.putString("returnloss_IL", ilInput.getText().toString());
    	editor.putString("returnloss_refP", refPInput.getText().toString());
    	editor.putString("returnloss_Z0", z0Input.getText().toString());
    	editor.putString("returnloss_B", bInput.getText().toString());
    	editor.putString("returnloss_R", rInput.getText().toString());
    	editor.putString("returnloss_X", xInput.getText().toString());
    	editor.putString("returnloss_G", gInput.getText().toString());
    	editor.putString("returnloss_Bn", bnInput.getText().toString());
    	editor.putString("returnloss_Rn", rnInput.getText().toString());
    	editor.putString("returnloss_Xn", xnInput.getText().toString());
    	editor.putString("returnloss_Gn", gnInput.getText().toString());
    	/* Radio Btns */
    	editor.putBoolean("radio_returnloss_VSWR", vswrRadio.isChecked());
    	// All ten radio flags are saved, so loadPreferences can re-check the same mode and
    	// re-apply its highlight.
    	editor.putBoolean("radio_returnloss_RL", rlRadio.isChecked());
    	editor.putBoolean("radio_returnloss_IL", ilRadio.isChecked());
    	editor.putBoolean("radio_returnloss_refP", refPRadio.isChecked());
    	editor.putBoolean("radio_returnloss_rc", rcRadio.isChecked());
    	editor.putBoolean("radio_returnloss_rc_ri", rcRiRadio.isChecked());
    	editor.putBoolean("radio_returnloss_ZL", zlRadio.isChecked());
    	editor.putBoolean("radio_returnloss_YL", ylRadio.isChecked());
    	editor.putBoolean("radio_returnloss_ZLn", zlnRadio.isChecked());
    	editor.putBoolean("radio_returnloss_YLn", ylnRadio.isChecked());
    	// commit is synchronous, so the values are written before onPause returns and survive the
    	// process being stopped afterwards.
    	editor.commit();// Commit the edits!
    }	
}
