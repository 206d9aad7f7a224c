/*
 * Runs a bandstop LC filter calculator screen: it reads two cut-off frequencies, a stop frequency,
 * ripple, either loss or order, and an impedance from edit fields, scales the frequencies by
 * spinner units, and hands them to a FilterDesigner. It writes the returned ladder values into a
 * grid of twelve label/value/unit rows. onCreate binds the views, then restorePreferences fills
 * the inputs from the auto-saved preference store and calls calculate. onPause writes the same
 * keys back, and the menu's save and reset items use a second store under the same keys. Other
 * menu choices flip the shared flags (Chebyshev, Butterworth, normalizedLcValues, series) and
 * rerun calculate, while the share item exports a CSV and a screenshot through an email intent.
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

/**
 * All state lives in fields. calculate rebuilds filter on every call, and writeCsvFile and the
 * share item read the views and filter.order left by the latest call, so an export matches
 * whatever was last calculated.
 */
public class bandstop_filter_calc extends Activity {

	private ImageView filter_image;
	/**
	 * Scratch values for the unit search in calculate: each element value is multiplied by 1000
	 * here until it reaches 0.1.
	 */
	private Double scaledCapacitance, scaledInductance;
	/**
	 * scaleCount counts the factor-of-1000 steps, and unitIndex is the resource array entry picked
	 * from that count.
	 */
	private Integer unitIndex, scaleCount, maxUnitIndex;
	/**
	 * subDir names the folder under external storage where the CSV copy and the screenshot go.
	 */
	private String sharedPrefsName, subDir;
	/**
	 * These unit strings are copied from the spinner entry that matched in calculate, and
	 * writeCsvFile appends them after each frequency, so they stay empty until calculate has run
	 * once.
	 */
	private String fc1Unit = "";
	private String fc2Unit = "";
	private String fsUnit = "";
	/**
	 * externalPath and internalDir both end in a slash, so writeCsvFile can append fileName
	 * directly.
	 */
	String externalPath, internalDir, fileName;
	/**
	 * extDir is the File for externalPath; writeCsvFile copies its output there only when this
	 * folder exists.
	 */
	File extDir;
	File imageFile;
	Spinner fc1;
	private Spinner fc2, fsSpinner;
	EditText  fc1_edit, fc2_edit, fs_edit, n_edit, il_edit;
	private EditText ilIn_edit, Z0_edit;
	RadioButton n_button;
	/**
	 * PrefFileName names the store that onPause writes and restorePreferences reads;
	 * defaultFileName names the separate store used only by the Save_Default and Reset_Default
	 * menu items.
	 */
	public String PrefFileName, defaultFileName, fillInMessage;
	private TextView filterTitle ;
	/**
	 * Rebuilt by every calculate call; its order and ladder arrays decide which result rows are
	 * shown and how many rows writeCsvFile exports.
	 */
	FilterDesigner filter;
	TextView n_label;
	TextView il_label;
	/**
	 * Rows 0 to maxSections+1 (0..11) are the rows bound in bindViews, and the hide and show loops
	 * stop at that bound, so raising this needs matching layout views and bindings.
	 */
	private Integer maxSections = 10;
	/**
	 * Set to 1 once the inputs are non-empty and to 0 on an empty field, a parse failure or a bad
	 * frequency order; the result section of calculate runs only on 1.
	 */
	private Integer calcStatus = 0;
	
	/**
	 * Only indices 0 to 11 are bound to views. Row 0 holds the two terminating impedances, and row
	 * i (1..order) holds the i-th capacitor in the first column and the i-th inductor in the
	 * second.
	 */
	private EditText firstValue[] = new EditText[28];
	private TextView firstLabel[] = new TextView[28];
	private TextView firstUnit[] = new TextView[28];
	
	private EditText secondValue[] = new EditText[28];
	private TextView secondLabel[] = new TextView[28];
	private TextView secondUnit[] = new TextView[28];
	
	/**
	 * Multipliers parsed from freq2_d for each spinner's selection; they keep 1, or their last
	 * match, if the selected text matches no freq2 entry.
	 */
	double fc1Scale = 1;
	double fc2Scale = 1;
	double fsScale = 1;
	
	/**
	 * Per-row divisors chosen by the unit search in calculate, parsed from unit_cap_d and
	 * unit_ind_d; that loop writes indices 1..order only.
	 */
	private double[] cap_values = new double[14], ind_values = new double[14];

	RadioButton il_out_button;
	/**
	 * Used only to hide the soft keyboard before the share item recalculates.
	 */
	InputMethodManager IMM;
	/**
	 * filter_type and topology are text for the CSV header, and they are set together with the
	 * Chebyshev/Butterworth and series flags.
	 */
	String filter_type = "Chebyshev";
	private String topology = "shunt";
	/**
	 * Assigned only by Reset_Default, which sets it false.
	 */
	boolean calculated = false;
	/**
	 * The menu handlers keep Chebyshev and Butterworth opposite. calculate tests only Chebyshev,
	 * so any state with it false takes the Butterworth path.
	 */
	private boolean Chebyshev = true;  
	private boolean Butterworth = false;
	/**
	 * normalizedLcValues picks between two displays in calculate: ladderI/ladderJ shown raw in F
	 * and H, or ladderP/ladderQ scaled into unit steps. series selects the schematic image and is
	 * passed to filter.highPass.
	 */
	private boolean normalizedLcValues = false;
	private boolean series = false;

	/**
	 * Builds the CSV in memory from the current field texts and writes it to app-private storage
	 * through openFileOutput, then copies it to externalPath when extDir exists. It returns a File
	 * under extDir even when no copy was made, so callers must check exists(); on
	 * FileNotFoundException or IOException it prints the trace and returns null.
	 */
	private File writeCsvFile() {

		// Remove previous internal and external copies of the file
		File internalFile = new File(internalDir + fileName);
		File externalFile = new File(externalPath + fileName);

		// Old copies are deleted first, so a file from an earlier export cannot pass the exists()
		// check in the share handler in place of the new one.
		if (internalFile.exists()) {
			internalFile.delete();
		}
		
		if (externalFile.exists()) {
			externalFile.delete();
		}

		// openFileOutput takes the bare fileName, which lands in getFilesDir(), the same place
		// internalDir + fileName points to.
		try {
			// Get a FileOutputStream in private mode
			FileOutputStream outStream = openFileOutput(fileName,
					Context.MODE_PRIVATE);
			// Convert the stream to a writer
			OutputStreamWriter outWriter = new OutputStreamWriter(outStream);
			// Each line is a label and a value separated by one comma, so spreadsheet tools read
			// two columns; units sit in the value cell after a space.
			String msg = "Bandstop filter type," + filter_type;
			msg = msg + "\n";
			
			msg = msg + "Circuit topologie, First elements are "+topology;
			msg = msg + "\n";

			msg = msg + "First cut-off frequency (fc1)," + fc1_edit.getText().toString() + " " + fc1Unit;
			msg = msg + "\n";

			msg = msg + "Second cut-off frequency (fc2)," + fc2_edit.getText().toString() + " " + fc2Unit;
			msg = msg + "\n";

			msg = msg + "Stop frequency (fs)," + fs_edit.getText().toString() + " " + fsUnit;
			msg = msg + "\n";

			msg = msg + "Insertion loss @fs (IL),"
					+ il_edit.getText().toString() + " dB";
			msg = msg + "\n";
			
			msg = msg + "Inband ripple (Ripple)," + ilIn_edit.getText().toString() + " dB";
			msg = msg + "\n";
			
			msg = msg + "Characteristic inpedance (Z0),"
					+ Z0_edit.getText().toString() + " Ohm";
			msg = msg + "\n";
			msg = msg + "\n";
			// Row 0 holds the two impedances and always gets " Ohm", whatever firstUnit[0] shows.
			// Rows 1..order take the text currently in the unit views, which differs between
			// scaled and normalized display.
			msg = msg + firstLabel[0].getText().toString() + "," + firstValue[0].getText().toString() + " Ohm";
			msg = msg + "," + secondLabel[0].getText().toString() + "," + secondValue[0].getText().toString() + " Ohm";
			msg = msg + "\n";
			// Exports rows 1 to filter.order, so it relies on calculate having set filter; with
			// order 5 it writes five element lines after the impedance line.
			for (int i=1;i < filter.order+1;i++) {
				msg = msg + firstLabel[i].getText().toString() + "," + firstValue[i].getText().toString() + " " + firstUnit[i].getText().toString();
				msg = msg + "," +secondLabel[i].getText().toString()+  "," + secondValue[i].getText().toString() + " " + secondUnit[i].getText().toString();
				msg = msg + "\n";
			}
			// The writer is closed before the copy, so the internal file is complete when
			// lib.copyDirectory reads it.
			outWriter.write(msg);
			outWriter.flush();
			outWriter.close();
			

		
			// The copy happens only when the external folder already exists; nothing here creates
			// it.
			if ( extDir.exists()) {
				
				lib.copyDirectory(internalDir + fileName, externalPath +fileName);
			}

			// Points at the external copy, not the internal file, because that is the path other
			// apps are given in the share intent.
			return new File(extDir, fileName);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Fills every input, spinner, radio button and flag from the PrefFileName store, falling back
	 * to literal defaults. It then updates hints, label colors, title, image and topology to match
	 * and calls calculate(false). Keys must match those written in onPause.
	 */
	private void restorePreferences() {

		SharedPreferences settings = getSharedPreferences(PrefFileName, 0);

		fc1_edit.setText(settings.getString("bandstop_filter_fc1", "1"));
		fc2_edit.setText(settings.getString("bandstop_filter_fc2", "2"));
		fs_edit.setText(settings.getString("bandstop_filter_fs", "1.2"));
		ilIn_edit.setText(settings.getString("bandstop_filter_ILin", "3"));
		il_edit.setText(settings.getString("bandstop_filter_ILout", "17"));
		Z0_edit.setText(settings.getString("bandstop_filter_Z0", "50"));
		n_edit.setText(settings.getString("bandstop_filter_N", ""));
		// Index 3 is the fallback position, the same one bindViews selects when it attaches the
		// adapters.
		fc1.setSelection(settings.getInt("bandstop_filter_spinner_fc1", 3));
		fc2.setSelection(settings.getInt("bandstop_filter_spinner_fc2", 3));
		fsSpinner.setSelection(settings.getInt("bandstop_filter_spinner_fs", 3));
		n_button.setChecked(settings.getBoolean("radio_bandstop_filter_N", false));
		il_out_button.setChecked(settings.getBoolean("radio_bandstop_filter_ILout", true));
		
		// The blue label and the "Input" hint mark which of N or IL the user types; calculate
		// fills the other field. If both radio flags were stored true, the second block's styling
		// wins.
		if (n_button.isChecked()) {
			il_edit.setHint("");
			n_edit.setHint("Input");
			il_label.setTextColor(Color.BLACK);
			n_label.setTextColor(Color.BLUE);
		}
		
		if (il_out_button.isChecked()) {
			il_edit.setHint("Input");
			n_edit.setHint("");
			il_label.setTextColor(Color.BLUE);
			n_label.setTextColor(Color.BLACK);

		}
		
		// These four flags are read back under the same keys that onPause and Save_Default write.
		Chebyshev = settings.getBoolean("CHEBYSHEV", true);
		Butterworth = settings.getBoolean("BUTTERWORTH", false);
		normalizedLcValues = settings.getBoolean("NORMALIZED_LC_VALUES", false);
		series= settings.getBoolean("SERIES", false);
		
		// topology is text for the CSV header; the image shows a series or a shunt first element.
		if (series){
			filter_image.setImageDrawable(getResources().getDrawable(R.drawable.bandstop_lc_serie_filter));
			topology = "series";
		}
		else { topology = "shunt";
		filter_image.setImageDrawable(getResources().getDrawable(R.drawable.bandstop_lc_filter));
		}
	
		// The title and filter_type follow the flags; if both flags are false, neither block runs
		// and the previous text stays.
		if (Chebyshev) {
			filter_type = "Chebyshev" ;
			filterTitle.setText(filter_type);
		}

		if (Butterworth) {
			filter_type = "Butterworth" ;
			filterTitle.setText(filter_type);
		}

		// Both branches set the same image as the topology choice above, so the picture depends
		// only on series.
		if (normalizedLcValues) {
			if (series)
				filter_image.setImageDrawable(getResources().getDrawable(R.drawable.bandstop_lc_serie_filter));
			else
				filter_image.setImageDrawable(getResources().getDrawable(R.drawable.bandstop_lc_filter));
		}

		else
		{	
			if (series)
				filter_image.setImageDrawable(getResources().getDrawable(R.drawable.bandstop_lc_serie_filter));
			else
				filter_image.setImageDrawable(getResources().getDrawable(R.drawable.bandstop_lc_filter));
		}
		// Runs without fill-in toasts, although the frequency-order message in calculate shows
		// either way.
		calculate(false);

		
		
	}

	/**
	 * Must run after setContentView. It loads resource strings, finds every view, attaches spinner
	 * adapters and click listeners, and hides all twelve result rows until a calculation shows
	 * them.
	 */
	private void bindViews() {
		
	PrefFileName = getResources().getString(R.string.PREF_FILE_NAME);
	defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
	fillInMessage = getResources().getString(R.string.FILL_IN_TEXT);

	
		fc1_edit = (EditText) findViewById(R.id.bandstop_filter_fc1);
		fc2_edit = (EditText) findViewById(R.id.bandstop_filter_fc2);
		fs_edit = (EditText) findViewById(R.id.bandstop_filter_fs);
		n_edit = (EditText) findViewById(R.id.bandstop_filter_N);
		ilIn_edit = (EditText) findViewById(R.id.bandstop_filter_ILin);
		il_edit = (EditText) findViewById(R.id.bandstop_filter_ILout);
		Z0_edit = (EditText) findViewById(R.id.bandstop_filter_Z0);
		n_label = (TextView) findViewById(R.id._bandstop_filter_N);
		il_label = (TextView) findViewById(R.id._bandstop_filter_ILout);
		
		// Indices 0..11 map to the g0..g11 ids in the layout, and any index calculate reaches must
		// be bound here.
		firstValue[0] = (EditText) findViewById(R.id.bandstop_filter_g0);
		firstValue[1] = (EditText) findViewById(R.id.bandstop_filter_g1);
		firstValue[2] = (EditText) findViewById(R.id.bandstop_filter_g2);
		firstValue[3] = (EditText) findViewById(R.id.bandstop_filter_g3);
		firstValue[4] = (EditText) findViewById(R.id.bandstop_filter_g4);
		firstValue[5] = (EditText) findViewById(R.id.bandstop_filter_g5);
		firstValue[6] = (EditText) findViewById(R.id.bandstop_filter_g6);
		firstValue[7] = (EditText) findViewById(R.id.bandstop_filter_g7);
		firstValue[8] = (EditText) findViewById(R.id.bandstop_filter_g8);
		firstValue[9] = (EditText) findViewById(R.id.bandstop_filter_g9);
		firstValue[10] = (EditText) findViewById(R.id.bandstop_filter_g10);
		firstValue[11] = (EditText) findViewById(R.id.bandstop_filter_g11);
		
		secondValue[0] = (EditText) findViewById(R.id.bandstop_filter_2g0);
		secondValue[1] = (EditText) findViewById(R.id.bandstop_filter_2g1);
		secondValue[2] = (EditText) findViewById(R.id.bandstop_filter_2g2);
		secondValue[3] = (EditText) findViewById(R.id.bandstop_filter_2g3);
		secondValue[4] = (EditText) findViewById(R.id.bandstop_filter_2g4);
		secondValue[5] = (EditText) findViewById(R.id.bandstop_filter_2g5);
		secondValue[6] = (EditText) findViewById(R.id.bandstop_filter_2g6);
		secondValue[7] = (EditText) findViewById(R.id.bandstop_filter_2g7);
		secondValue[8] = (EditText) findViewById(R.id.bandstop_filter_2g8);
		secondValue[9] = (EditText) findViewById(R.id.bandstop_filter_2g9);
		secondValue[10] = (EditText) findViewById(R.id.bandstop_filter_2g10);
		secondValue[11] = (EditText) findViewById(R.id.bandstop_filter_2g11);
		

		
		firstLabel[0] = (TextView) findViewById(R.id._bandstop_filter_g0);
		firstLabel[1] = (TextView) findViewById(R.id._bandstop_filter_g1);
		firstLabel[2] = (TextView) findViewById(R.id._bandstop_filter_g2);
		firstLabel[3] = (TextView) findViewById(R.id._bandstop_filter_g3);
		firstLabel[4] = (TextView) findViewById(R.id._bandstop_filter_g4);
		firstLabel[5] = (TextView) findViewById(R.id._bandstop_filter_g5);
		firstLabel[6] = (TextView) findViewById(R.id._bandstop_filter_g6);
		firstLabel[7] = (TextView) findViewById(R.id._bandstop_filter_g7);
		firstLabel[8] = (TextView) findViewById(R.id._bandstop_filter_g8);
		firstLabel[9] = (TextView) findViewById(R.id._bandstop_filter_g9);
		firstLabel[10] = (TextView) findViewById(R.id._bandstop_filter_g10);
		firstLabel[11] = (TextView) findViewById(R.id._bandstop_filter_g11);
		

		secondLabel[0] = (TextView) findViewById(R.id._bandstop_filter_2g0);
		secondLabel[1] = (TextView) findViewById(R.id._bandstop_filter_2g1);
		secondLabel[2] = (TextView) findViewById(R.id._bandstop_filter_2g2);
		secondLabel[3] = (TextView) findViewById(R.id._bandstop_filter_2g3);
		secondLabel[4] = (TextView) findViewById(R.id._bandstop_filter_2g4);
		secondLabel[5] = (TextView) findViewById(R.id._bandstop_filter_2g5);
		secondLabel[6] = (TextView) findViewById(R.id._bandstop_filter_2g6);
		secondLabel[7] = (TextView) findViewById(R.id._bandstop_filter_2g7);
		secondLabel[8] = (TextView) findViewById(R.id._bandstop_filter_2g8);
		secondLabel[9] = (TextView) findViewById(R.id._bandstop_filter_2g9);
		secondLabel[10] = (TextView) findViewById(R.id._bandstop_filter_2g10);
		secondLabel[11] = (TextView) findViewById(R.id._bandstop_filter_2g11);
		
		firstUnit[0] = (TextView) findViewById(R.id.bandstop_filter_g0_);
		firstUnit[1] = (TextView) findViewById(R.id.bandstop_filter_g1_);
		firstUnit[2] = (TextView) findViewById(R.id.bandstop_filter_g2_);
		firstUnit[3] = (TextView) findViewById(R.id.bandstop_filter_g3_);
		firstUnit[4] = (TextView) findViewById(R.id.bandstop_filter_g4_);
		firstUnit[5] = (TextView) findViewById(R.id.bandstop_filter_g5_);
		firstUnit[6] = (TextView) findViewById(R.id.bandstop_filter_g6_);
		firstUnit[7] = (TextView) findViewById(R.id.bandstop_filter_g7_);
		firstUnit[8] = (TextView) findViewById(R.id.bandstop_filter_g8_);
		firstUnit[9] = (TextView) findViewById(R.id.bandstop_filter_g9_);
		firstUnit[10] = (TextView) findViewById(R.id.bandstop_filter_g10_);
		firstUnit[11] = (TextView) findViewById(R.id.bandstop_filter_g11_);
		
		
		secondUnit[0] = (TextView) findViewById(R.id.bandstop_filter_2g0_);
		secondUnit[1] = (TextView) findViewById(R.id.bandstop_filter_2g1_);
		secondUnit[2] = (TextView) findViewById(R.id.bandstop_filter_2g2_);
		secondUnit[3] = (TextView) findViewById(R.id.bandstop_filter_2g3_);
		secondUnit[4] = (TextView) findViewById(R.id.bandstop_filter_2g4_);
		secondUnit[5] = (TextView) findViewById(R.id.bandstop_filter_2g5_);
		secondUnit[6] = (TextView) findViewById(R.id.bandstop_filter_2g6_);
		secondUnit[7] = (TextView) findViewById(R.id.bandstop_filter_2g7_);
		secondUnit[8] = (TextView) findViewById(R.id.bandstop_filter_2g8_);
		secondUnit[9] = (TextView) findViewById(R.id.bandstop_filter_2g9_);
		secondUnit[10] = (TextView) findViewById(R.id.bandstop_filter_2g10_);
		secondUnit[11] = (TextView) findViewById(R.id.bandstop_filter_2g11_);
		
		filterTitle = (TextView) findViewById(R.id.bandstop_filter_title);

	fc1 = (Spinner) findViewById(R.id.bandstop_filter_spinner_fc1);
	fc2 = (Spinner) findViewById(R.id.bandstop_filter_spinner_fc2);
	fsSpinner = (Spinner) findViewById(R.id.bandstop_filter_spinner_fs);
	filter_image = (ImageView)findViewById(R.id.bandstop_filter);

		// All three spinners share the freq2 entries, so calculate can find each selection in the
		// parallel freq2_d array. Index 3 is the first selection, later replaced by
		// restorePreferences.
		ArrayAdapter<CharSequence> adapter0 = ArrayAdapter.createFromResource(
				this, R.array.freq2, R.layout.spinnerlayout);
		adapter0.setDropDownViewResource(R.layout.spinner_item);
		fc1.setAdapter(adapter0);
		fc1.setSelection(3);

		ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(
				this, R.array.freq2, R.layout.spinnerlayout);
		adapter1.setDropDownViewResource(R.layout.spinner_item);
		fc2.setAdapter(adapter1);
		fc2.setSelection(3);

		ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(
				this, R.array.freq2, R.layout.spinnerlayout);
		adapter2.setDropDownViewResource(R.layout.spinner_item);
		fsSpinner.setAdapter(adapter2);
		fsSpinner.setSelection(3);

		n_button = (RadioButton) findViewById(R.id.radio_bandstop_filter_N);
		il_out_button = (RadioButton) findViewById(R.id.radio_bandstop_filter_ILout);

		

		// Hides rows 0..11 (maxSections + 2 rows) so that nothing shows before the first
		// successful calculate.
		for (int i=0; i< maxSections +2; i++){
			firstValue[i].setVisibility(View.INVISIBLE);
			firstLabel[i].setVisibility(View.INVISIBLE);
			firstUnit[i].setVisibility(View.INVISIBLE);
			
			secondValue[i].setVisibility(View.INVISIBLE);
			secondLabel[i].setVisibility(View.INVISIBLE);
			secondUnit[i].setVisibility(View.INVISIBLE);
		}
			
		// These radio states are the layout defaults; restorePreferences repeats this styling
		// after loading the saved states.
		if (n_button.isChecked()) {
			il_edit.setHint("");
			n_edit.setHint("Input");
			il_label.setTextColor(Color.BLACK);
			n_label.setTextColor(Color.BLUE);
		}

		n_button.setOnClickListener(new BandStopSelectFirstListener(this));

		if (il_out_button.isChecked()) {
			il_edit.setHint("Input");
			n_edit.setHint("");
			il_label.setTextColor(Color.BLUE);
			n_label.setTextColor(Color.BLACK);

		}

		il_out_button.setOnClickListener(new BandStopSelectSecondListener(this));
		// Each button's listener is built with this activity, and clearFields, clearImpedance and
		// calculate are public, which lets such classes reach them.
		Button button = (Button) findViewById(R.id.button_clear);
		button.setOnClickListener(new BandStopCalcListener(this));
		Button calc_button = (Button) findViewById(R.id.button_bandstop_filter);
		calc_button.setOnClickListener(new BandstopInputClickListener(this));
		Button button2 = (Button) findViewById(R.id.button2_bandstop_filter);
		button2.setOnClickListener(new BandstopChartClickListener(this));

		
	}
	/**
	 * Blanks only the impedance field; clearFields leaves Z0 untouched, so the two are kept
	 * separate.
	 */
	public final void clearImpedance() {
		Z0_edit.setText("");	
		
	}

	/**
	 * Resolves the spinner scales and validates the inputs for whichever of IL or N is the chosen
	 * input. It runs one of four FilterDesigner methods, writes the derived order/impedance or
	 * stop-band loss back into the fields, and then fills the result grid. It returns true only
	 * when calcStatus is 1. showToast gates only the fill-in message; the frequency-order and
	 * section-count toasts always show.
	 */
	public final boolean calculate(Boolean showToast) {
	
		boolean success = false;
		// Rounding
		DecimalFormat df = new DecimalFormat("#.####");
		DecimalFormat df_capind = new DecimalFormat("#.######");

		// A fresh designer is made on each call, so nothing from an earlier run carries over;
		// highPass receives the series flag.
		filter = new FilterDesigner();
		filter.highPass = series;
		// The initial text is always replaced by setText before any show().
		Toast toast = Toast.makeText(this, "Hello", Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);

		// freq2 and freq2_d are parallel arrays: the visible unit text and its numeric multiplier
		// at the same index.
		String[] allFreq = getResources().getStringArray(R.array.freq2);
		String[] allScale = getResources().getStringArray(R.array.freq2_d);
		// Matches each spinner's selected text against freq2 and takes the same index from freq2_d
		// as a multiplier, keeping the matched text as the unit for the CSV.
		for (int i = 0; i < allFreq.length; i++) {
			if (fc1.getSelectedItem().equals(allFreq[i])) {
				fc1Scale = Double.parseDouble(allScale[i]);
				fc1Unit = allFreq[i];
			}
			if (fc2.getSelectedItem().equals(allFreq[i])) {
				fc2Scale = Double.parseDouble(allScale[i]);
				fc2Unit = allFreq[i];
			}
			if (fsSpinner.getSelectedItem().equals(allFreq[i])) {
				fsScale = Double.parseDouble(allScale[i]);
				fsUnit = allFreq[i];
			}
		}

		// IL mode: the loss at fs is the input, and the designer derives the order.
		if (il_out_button.isChecked()) {
			// A field counts as empty when it has no text or is exactly one space; any other text
			// is left to the parse below.
			if ((fc1_edit.getText().length() == 0)
					|| (fc1_edit.getText().toString().equals(" "))
					|| (fc2_edit.getText().length() == 0)
					|| (fc2_edit.getText().toString().equals(" "))
					|| (fs_edit.getText().length() == 0)
					|| (fs_edit.getText().toString().equals(" "))
					|| (ilIn_edit.getText().length() == 0)
					|| (ilIn_edit.getText().toString().equals(" "))
					|| (il_edit.getText().length() == 0)
					|| (il_edit.getText().toString().equals(" "))
					|| (Z0_edit.getText().length() == 0)
					|| (Z0_edit.getText().toString().equals(" "))) {

				if (showToast) {

					toast.setText(fillInMessage);
					toast.show();
				}
				calcStatus = 0;

			} else {

				// Set before parsing; the catch and the frequency check put it back to 0.
				calcStatus = 1;
				try {
				// new Double throws NumberFormatException on text that isn't a number, such as a
				// lone ".". The catch below treats that like an empty field.
				filter.lowerCutoff = (new Double(fc1_edit.getText().toString())) * fc1Scale;
				filter.upperCutoff = (new Double(fc2_edit.getText().toString())) * fc2Scale;
				filter.stopFreq = (new Double(fs_edit.getText().toString()))*fsScale;
				
				// Compares scaled values, so fields in different units are judged on one scale. fs
				// must lie strictly between fc1 and fc2: 1, 2 and 1.2 in the same unit pass, while
				// fs = 2.5 or fc1 = fc2 fails with a toast and calcStatus 0.
				if ((filter.stopFreq > filter.lowerCutoff)   && (filter.stopFreq < filter.upperCutoff) && (filter.upperCutoff > filter.lowerCutoff)){
					filter.stopbandLoss = new Double(il_edit.getText().toString());
					filter.passbandRipple = new Double(ilIn_edit.getText().toString());
					// The Z0 text is passed in as filter.gain and read back into the same field
					// below, rounded to 4 decimals.
					filter.gain = new Double(Z0_edit.getText().toString());

					if (Chebyshev) {
						filter.designChebyshevFromAttenuation();
					} else {
						ilIn_edit.setText("3");
						filter.designButterworth();
					
					}

					// The derived order goes back into N, so switching the radio to N mode starts
					// from this value.
					n_edit.setText(df.format(filter.order).replace(",",
							"."));
					Z0_edit.setText(df.format(filter.gain).replace(",", "."));
				}
				else {
					toast.setText("Stop frequency (fs) must be lower than the cut-off frequency fc2 and higher than cut-off frequency fc1 .");
					toast.show();
					calcStatus = 0;
				}
				} catch (NumberFormatException e) {
					if (showToast) {
						toast.setText(fillInMessage);
						toast.show();
					}
					calcStatus = 0;
				}
			}

		}

		else {

			// N mode: the order is the input, and the designer derives the loss at fs. The same
			// empty-field rule applies, with N in place of IL.
			if ((fc1_edit.getText().length() == 0)
					|| (fc1_edit.getText().toString().equals(" "))
					|| (fc2_edit.getText().length() == 0)
					|| (fc2_edit.getText().toString().equals(" "))
					|| (fs_edit.getText().length() == 0)
					|| (fs_edit.getText().toString().equals(" "))
					|| (ilIn_edit.getText().length() == 0)
					|| (ilIn_edit.getText().toString().equals(" "))
					|| (n_edit.getText().length() == 0)
					|| (n_edit.getText().toString().equals(" "))
					|| (Z0_edit.getText().length() == 0)
					|| (Z0_edit.getText().toString().equals(" "))) {

				if (showToast) {

					toast.setText(fillInMessage);
					toast.show();
				}
				calcStatus = 0;

			} else {

				calcStatus = 1;
				try {
				filter.lowerCutoff = (new Double(fc1_edit.getText().toString())) * fc1Scale;
				filter.upperCutoff = (new Double(fc2_edit.getText().toString())) * fc2Scale;
				filter.stopFreq = (new Double(fs_edit.getText().toString()))*fsScale;

				
				if ((filter.stopFreq > filter.lowerCutoff)   && (filter.stopFreq < filter.upperCutoff) && (filter.upperCutoff > filter.lowerCutoff)){
				// new Integer accepts only a whole number, so "5.0" or "5.5" raise
				// NumberFormatException and land in the fill-in branch.
				filter.order = new Integer(n_edit.getText().toString());
				filter.passbandRipple = new Double(ilIn_edit.getText().toString());
				filter.gain = new Double(Z0_edit.getText().toString());

				if (Chebyshev) {

					filter.designChebyshevFromRipple();

				} else {

					ilIn_edit.setText("3");
					filter.designButterworthFromOrder();
				}

				// The computed stop-band loss is shown in the IL field, which is output in this
				// mode.
				il_edit.setText(df.format(filter.stopbandLoss).replace(",",
						"."));
			}
				else {
					toast.setText("Stop frequency (fs) must be lower than the cut-off frequency fc2 and higher than cut-off frequency fc1 .");
					toast.show();
					calcStatus = 0;
				}
				} catch (NumberFormatException e) {
					if (showToast) {
						toast.setText(fillInMessage);
						toast.show();
					}
					calcStatus = 0;
				}
			}
		}
		
		// The display part runs only after a design method has returned.
		if(calcStatus == 1) {

			success = true;

			// Warns with rawOrder when it exceeds maxSections (10); the rows below are sized by
			// filter.order, not rawOrder.
			if (filter.rawOrder > maxSections)

			{
				toast.setText("Amount of sections is " + filter.rawOrder
						+ ". Max allowed sections is " + maxSections);
				toast.show();
			}
			n_edit.setText(df.format(filter.order).replace(",", "."));

			/******Hide unused rows****/
		
			for (int i = filter.order+2; i<maxSections+1; i++ )
			{
				firstValue[i].setVisibility(View.INVISIBLE);
				firstLabel[i].setVisibility(View.INVISIBLE);
			
				secondValue[i].setVisibility(View.INVISIBLE);
				secondLabel[i].setVisibility(View.INVISIBLE);
	
			}
		
			/******Scaled L C values****/
			
			
			if (normalizedLcValues==false) {
				if (series)
					filter_image.setImageDrawable(getResources().getDrawable(R.drawable.bandstop_lc_serie_filter));
				else
					filter_image.setImageDrawable(getResources().getDrawable(R.drawable.bandstop_lc_filter));
			
				for(int i=1;i<filter.order+1;i++) {

					String[]allCapUnit = getResources().getStringArray(R.array.unit_cap);
					String[]allCapScale = getResources().getStringArray(R.array.unit_cap_d);


					// Unit search: the value is multiplied by 1000 until it reaches 0.1, moving
					// unitIndex down one entry per step from the last entry of unit_cap_d. For
					// 2e-9, three steps give 2, so unitIndex is maxUnitIndex - 3. A zero or
					// negative value never reaches 0.1 and leaves through the break with unitIndex
					// 0.
					scaledCapacitance = filter.ladderP[i];
					scaleCount=0;
					maxUnitIndex = allCapScale.length-1;
					unitIndex=maxUnitIndex;
					while (scaledCapacitance<0.1){

						scaledCapacitance= scaledCapacitance*1000;
						scaleCount++;
						unitIndex = maxUnitIndex - scaleCount;
						if (scaleCount>maxUnitIndex) {
							unitIndex=0;
							break;
						}
					}
					// The shown number is the raw value divided by the parsed scale at unitIndex,
					// not scaledCapacitance, so unit_cap and unit_cap_d must line up index for
					// index.
					cap_values[i]=Double.parseDouble(allCapScale[unitIndex]);
					firstValue[i].setText(df.format(filter.ladderP[i]/cap_values[i]).replace(",", "."));
					
					firstUnit[i].setText(allCapUnit[unitIndex]);

				
					// The inductor search works the same way, but its top index is fixed at 4
					// instead of the array length, so unit_ind_d needs at least five entries; a
					// value needing more than four steps falls to index 0.
					scaledInductance = filter.ladderQ[i];
					scaleCount=0;
					unitIndex=4;

					while (scaledInductance<0.1){

						scaledInductance= scaledInductance*1000;
						scaleCount++;
						unitIndex = 4 - scaleCount;
						if (scaleCount>4) {
							unitIndex=0;
							break;
						}
					}
					String[]allIndUnit = getResources().getStringArray(R.array.unit_ind);

					String[]allIndScale = getResources().getStringArray(R.array.unit_ind_d);
					ind_values[i]=Double.parseDouble(allIndScale[unitIndex]);
					secondUnit[i].setText(allIndUnit[unitIndex]);
					secondValue[i].setText(df.format(filter.ladderQ[i]/ind_values[i]).replace(",", "."));

				}
			
				// Row 0 shows the source and load impedances, ladderL[0] and ladderL[order+1].
				firstValue[0].setText(df.format(filter.ladderL[0]).replace(",", "."));
				secondValue[0].setText(df.format(filter.ladderL[filter.order+1]).replace(",", "."));
		
				// Shows rows 0..order, so order 5 reveals six rows.
				for (int i = 0; i < filter.order+1; i++){
			
					firstValue[i].setVisibility(View.VISIBLE);
					firstLabel[i].setVisibility(View.VISIBLE);
					firstUnit[i].setVisibility(View.VISIBLE);
				

					secondValue[i].setVisibility(View.VISIBLE);
					secondLabel[i].setVisibility(View.VISIBLE);
					secondUnit[i].setVisibility(View.VISIBLE);

				}
			
			
				// Labels are the same in both display modes. Here row 0's units are set to ohms,
				// while normalized mode blanks them.
				firstLabel[1].setText("C1");
				firstLabel[2].setText("C2");
				firstLabel[3].setText("C3");
				firstLabel[4].setText("C4");
				firstLabel[5].setText("C5");
				firstLabel[6].setText("C6");
				firstLabel[7].setText("C7");
				firstLabel[8].setText("C8");
				firstLabel[9].setText("C9");
				firstLabel[10].setText("C10");
				firstLabel[11].setText("C11");
				
				secondLabel[1].setText("L1");
				secondLabel[2].setText("L2");
				secondLabel[3].setText("L3");
				secondLabel[4].setText("L4");
				secondLabel[5].setText("L5");
				secondLabel[6].setText("L6");
				secondLabel[7].setText("L7");
				secondLabel[8].setText("L8");
				secondLabel[9].setText("L9");
				secondLabel[10].setText("L10");
				secondLabel[11].setText("L11");

				firstLabel[0].setText("Z1");
				secondLabel[0].setText("Z2");
				firstUnit[0].setText("\u2126");
				secondUnit[0].setText("\u2126");
				
				// Hides rows order+1..11 including their unit views, covering the views the
				// earlier hide loop left alone.
				for (int i = filter.order+1; i<maxSections+2; i++ )
					{
						firstUnit[i].setVisibility(View.INVISIBLE);
						firstLabel[i].setVisibility(View.INVISIBLE);
						firstValue[i].setVisibility(View.INVISIBLE);
					
						secondUnit[i].setVisibility(View.INVISIBLE);
						secondLabel[i].setVisibility(View.INVISIBLE);
						secondValue[i].setVisibility(View.INVISIBLE);
					}	
				}

			// Normalized mode: ladderI and ladderJ are shown as they are, with 6 decimals, units
			// fixed at F and H, and row 0 unitless.
			if (normalizedLcValues) {
				if (series)
					filter_image.setImageDrawable(getResources().getDrawable(R.drawable.bandstop_lc_serie_filter));
				else
					filter_image.setImageDrawable(getResources().getDrawable(R.drawable.bandstop_lc_filter));
				
				for (int i = 0; i < filter.order+1; i++){
					
					firstValue[i].setText(df_capind.format(filter.ladderI[i]).replace(",", "."));
					firstValue[i].setVisibility(View.VISIBLE);
					firstLabel[i].setVisibility(View.VISIBLE);
					firstUnit[i].setVisibility(View.VISIBLE);
				

					secondValue[i].setText(df_capind.format(filter.ladderJ[i]).replace(",", "."));
					secondValue[i].setVisibility(View.VISIBLE);
					secondLabel[i].setVisibility(View.VISIBLE);
					secondUnit[i].setVisibility(View.VISIBLE);

				}
			
				for (int i = filter.order+1; i<maxSections+2; i++ )
				{
					firstValue[i].setVisibility(View.INVISIBLE);
					firstLabel[i].setVisibility(View.INVISIBLE);
					firstUnit[i].setVisibility(View.INVISIBLE);
				
					secondValue[i].setVisibility(View.INVISIBLE);
					secondLabel[i].setVisibility(View.INVISIBLE);
					secondUnit[i].setVisibility(View.INVISIBLE);
				}  
			
				firstLabel[0].setText("Z1");
				firstLabel[1].setText("C1");
				firstLabel[2].setText("C2");
				firstLabel[3].setText("C3");
				firstLabel[4].setText("C4");
				firstLabel[5].setText("C5");
				firstLabel[6].setText("C6");
				firstLabel[7].setText("C7");
				firstLabel[8].setText("C8");
				firstLabel[9].setText("C9");
				firstLabel[10].setText("C10");
				firstLabel[11].setText("C11");
			
				// These fixed units overwrite the scaled unit text that an earlier scaled run left
				// in the same views.
				firstUnit[0].setText("");
				firstUnit[1].setText("F");
				firstUnit[2].setText("F");
				firstUnit[3].setText("F");
				firstUnit[4].setText("F");
				firstUnit[5].setText("F");
				firstUnit[6].setText("F");
				firstUnit[7].setText("F");
				firstUnit[8].setText("F");
				firstUnit[9].setText("F");
				firstUnit[10].setText("F");
				firstUnit[11].setText("F");
	
				secondLabel[0].setText("Z2");
				secondLabel[1].setText("L1");
				secondLabel[2].setText("L2");
				secondLabel[3].setText("L3");
				secondLabel[4].setText("L4");
				secondLabel[5].setText("L5");
				secondLabel[6].setText("L6");
				secondLabel[7].setText("L7");
				secondLabel[8].setText("L8");
				secondLabel[9].setText("L9");
				secondLabel[10].setText("L10");
				secondLabel[11].setText("L11");
			
				secondUnit[0].setText("");
				secondUnit[1].setText("H");
				secondUnit[2].setText("H");
				secondUnit[3].setText("H");
				secondUnit[4].setText("H");
				secondUnit[5].setText("H");
				secondUnit[6].setText("H");
				secondUnit[7].setText("H");
				secondUnit[8].setText("H");
				secondUnit[9].setText("H");
				secondUnit[10].setText("H");
				secondUnit[11].setText("H");			
			}
		}
		// success stays false on any empty field, parse failure or frequency-order failure.
		return success;
	}
	
	/**
	 * Blanks every input except Z0 and every result value; labels, units, visibility and spinners
	 * stay as they are.
	 */
	public final void clearFields() {
		fs_edit.setText("");
		fc1_edit.setText("");
		fc2_edit.setText("");
		n_edit.setText("");
		ilIn_edit.setText("");
		
		il_edit.setText("");		
		firstValue[0].setText("");
		firstValue[1].setText("");
		firstValue[2].setText("");
		firstValue[3].setText("");
		firstValue[4].setText("");
		firstValue[5].setText("");
		firstValue[6].setText("");
		firstValue[7].setText("");
		firstValue[8].setText("");
		firstValue[9].setText("");
		firstValue[10].setText("");
		firstValue[11].setText("");
		
		secondValue[0].setText("");
		secondValue[1].setText("");
		secondValue[2].setText("");
		secondValue[3].setText("");
		secondValue[4].setText("");
		secondValue[5].setText("");
		secondValue[6].setText("");
		secondValue[7].setText("");
		secondValue[8].setText("");
		secondValue[9].setText("");
		secondValue[10].setText("");
		secondValue[11].setText("");
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bandstop_filter);
		// Show the Up button in the action bar.
		if (Build.VERSION.SDK_INT >= 14)
		{
			getActionBar().setDisplayHomeAsUpEnabled(true);
		} 
		
		// Storage paths and fileName are set once here, and writeCsvFile and the share item depend
		// on them.
		sharedPrefsName = getResources().getString(R.string.SHARED_PREFS);
		subDir = getResources().getString(R.string.SUB_DIR);
		externalPath = Environment.getExternalStorageDirectory()+ "/" + subDir + "/";
		extDir = new File(externalPath);
		internalDir = getFilesDir().toString()+"/";
		fileName = "bandstop_filter.csv";
		
		IMM = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE); //input manager
		bindViews();
		
		// restorePreferences, called next, sets every one of these fields again from the store or
		// its own fallbacks.
		fc1_edit.setText("1");
		fc2_edit.setText("2");
		fs_edit.setText("1.2");
		ilIn_edit.setText(".5");
		il_edit.setText("17");
		Z0_edit.setText("50");		
		restorePreferences();
		
	}

	/**
	 * Inflates the filter menu; its check marks are set in onPrepareOptionsMenu.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.filter_band_menu_new, menu);
		return true;
	}
	/**
	 * Handled ids break out to return true, and any other id goes to the superclass.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		
		// Respond to the action bar's Up/Home button
		case android.R.id.home:
			finish();
			break;
		
		case R.id.help:
			final Intent intent2 = new Intent(this, bandstop_filter_help.class);
			startActivity(intent2);
			break;
			
		// Writes the same keys as onPause but into defaultFileName, so Reset_Default can bring
		// this snapshot back without touching the auto-saved state.
		case R.id.Save_Default: {

			SharedPreferences settings = getSharedPreferences(defaultFileName, 0);
			SharedPreferences.Editor editor = settings.edit();
			editor.putString("bandstop_filter_fc1", fc1_edit.getText().toString());
			editor.putString("bandstop_filter_fc2", fc2_edit.getText().toString());
			editor.putString("bandstop_filter_fs", fs_edit.getText().toString());
			editor.putString("bandstop_filter_ILin", ilIn_edit.getText().toString());
			editor.putString("bandstop_filter_ILout", il_edit.getText().toString());
			editor.putString("bandstop_filter_Z0", Z0_edit.getText().toString());
			editor.putString("bandstop_filter_N", n_edit.getText().toString());
			editor.putInt("bandstop_filter_spinner_fc1", fc1.getSelectedItemPosition());
			editor.putInt("bandstop_filter_spinner_fc2", fc2.getSelectedItemPosition());
			editor.putInt("bandstop_filter_spinner_fs", fsSpinner.getSelectedItemPosition());
			editor.putBoolean("radio_bandstop_filter_N", n_button.isChecked());
			editor.putBoolean("radio_bandstop_filter_ILout", il_out_button.isChecked());

			editor.putBoolean("CHEBYSHEV", Chebyshev);
			editor.putBoolean("BUTTERWORTH", Butterworth);
			editor.putBoolean("NORMALIZED_LC_VALUES", normalizedLcValues);
			editor.putBoolean("SERIES", series);

			editor.commit();
		}
			break;

		
		// Reads defaultFileName with the same fallbacks as restorePreferences, except ripple,
		// which falls back to 0.5 here against 3 there. Unlike restorePreferences, it blanks the
		// output field of N/IL and all results, and it does not recalculate.
		case R.id.Reset_Default: {

			SharedPreferences settings = getSharedPreferences(defaultFileName, 0);
			
			fc1_edit.setText(settings.getString("bandstop_filter_fc1", "1"));
			fc2_edit.setText(settings.getString("bandstop_filter_fc2", "2"));
			fs_edit.setText(settings.getString("bandstop_filter_fs", "1.2"));
			ilIn_edit.setText(settings.getString("bandstop_filter_ILin", "0.5"));
			il_edit.setText(settings.getString("bandstop_filter_ILout", "17"));
			Z0_edit.setText(settings.getString("bandstop_filter_Z0", "50"));
			
			n_edit.setText(settings.getString("bandstop_filter_N", ""));
			
			fc1.setSelection(settings.getInt("bandstop_filter_spinner_fc1", 3));
			fc2.setSelection(settings.getInt("bandstop_filter_spinner_fc2", 3));
			fsSpinner.setSelection(settings.getInt("bandstop_filter_spinner_fs", 3));
			
			n_button.setChecked(settings.getBoolean("radio_bandstop_filter_N", false));
			il_out_button.setChecked(settings.getBoolean("radio_bandstop_filter_ILout", true));
			
			// The field that is output in the chosen mode is blanked, so an old result is not
			// mistaken for input.
			if (n_button.isChecked()) {
				il_edit.setText("");
				il_edit.setHint("");
				n_edit.setHint("Input");
				il_label.setTextColor(Color.BLACK);
				n_label.setTextColor(Color.BLUE);
			}
			
			if (il_out_button.isChecked()) {
				n_edit.setText("");
				il_edit.setHint("Input");
				n_edit.setHint("");
				il_label.setTextColor(Color.BLUE);
				n_label.setTextColor(Color.BLACK);
			}	
	
			firstValue[0].setText("");
			firstValue[1].setText("");
			firstValue[2].setText("");
			firstValue[3].setText("");
			firstValue[4].setText("");
			firstValue[5].setText("");
			firstValue[6].setText("");
			firstValue[7].setText("");
			firstValue[8].setText("");
			firstValue[9].setText("");
			firstValue[10].setText("");
			firstValue[11].setText("");
			
			secondValue[0].setText("");
			secondValue[1].setText("");
			secondValue[2].setText("");
			secondValue[3].setText("");
			secondValue[4].setText("");
			secondValue[5].setText("");
			secondValue[6].setText("");
			secondValue[7].setText("");
			secondValue[8].setText("");
			secondValue[9].setText("");
			secondValue[10].setText("");
			secondValue[11].setText("");

			Chebyshev = settings.getBoolean("CHEBYSHEV", true);
			Butterworth = settings.getBoolean("BUTTERWORTH", false);
			normalizedLcValues = settings.getBoolean("NORMALIZED_LC_VALUES", false);
			series= settings.getBoolean("SERIES", false);
			
		
			if (series)
			{	filter_image.setImageDrawable(getResources().getDrawable(R.drawable.bandstop_lc_serie_filter));
			topology = "series";
			}
			else {
				topology = "shunt";
				filter_image.setImageDrawable(getResources().getDrawable(R.drawable.bandstop_lc_filter));
				}
			if (Chebyshev) {
				filter_type = "Chebyshev" ;
				filterTitle.setText(filter_type);
			}

			if (Butterworth) {
				filter_type = "Butterworth" ;
				filterTitle.setText(filter_type);
			}

			if (normalizedLcValues) {
				if (series)
					filter_image.setImageDrawable(getResources().getDrawable(R.drawable.bandstop_lc_serie_filter));
				else
					filter_image.setImageDrawable(getResources().getDrawable(R.drawable.bandstop_lc_filter));
			}

			else
			{	
				if (series)
					filter_image.setImageDrawable(getResources().getDrawable(R.drawable.bandstop_lc_serie_filter));
				else
					filter_image.setImageDrawable(getResources().getDrawable(R.drawable.bandstop_lc_filter));
			}
		
			calculated = false;
		}
			break;
		

		// Hides the keyboard and recalculates without fill-in toasts so the CSV reflects the
		// fields. It then writes the CSV, saves a JPEG of the whole window through lib, and sends
		// both as attachments.
		case R.id.Share_cvs:
			
			IMM.hideSoftInputFromWindow(il_edit.getWindowToken(), 0);
		calculate(false);
		
		final File textFile = writeCsvFile();

		View v1 = getWindow().getDecorView().getRootView();
		// The image path is externalPath plus a base name; a null result just leaves the image out
		// of the attachments.
		imageFile = lib.saveViewAsJpeg(externalPath+"bandstopfilter",v1);
		
		//Create the attachment
		ArrayList<Uri> uris = new ArrayList<Uri>();
		if (textFile != null) {
        uris.add(Uri.fromFile(textFile));
		}
	
		if (imageFile != null) {
		uris.add(Uri.fromFile(imageFile));	
		}

	
		// The email goes out only when the CSV exists and is readable; a missing image alone does
		// not stop it.
		if (textFile != null && textFile.exists() && textFile.canRead()) {
				//Create the intent
				String[] TO = {""};
				String[] CC = {""};
				// ACTION_SEND_MULTIPLE with an EXTRA_STREAM list carries both files, the chooser
				// lets the user pick an app, and the activity finishes once the chooser starts.
				Intent emailIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
				emailIntent.setData(Uri.parse("mailto:"));
				emailIntent.setType("text/plain");
				emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
				emailIntent.putExtra(Intent.EXTRA_CC, CC);
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Bandstop Filter");
				emailIntent.putExtra(Intent.EXTRA_TEXT, "Created with RF & Microwave Toolbox");
				
				emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
				try{
				// the activity picker, asking us for an email client
				startActivity(Intent.createChooser(emailIntent, "Send mail..."));
				finish();
				} catch(ActivityNotFoundException ex){
					Toast.makeText(bandstop_filter_calc.this, 
							"There is no email client installed.", Toast.LENGTH_SHORT).show();
				}
			} else {
				//Notify that the attachment is unavailable
				Toast.makeText(bandstop_filter_calc.this, 
						"Attachment Error", Toast.LENGTH_SHORT).show();finish();
			}
			break;

		// Flags are set in pairs so that exactly one design type is active; calculate(true) then
		// reports any missing input.
		case R.id.Chebyshev: {
			
			filter_type = "Chebyshev" ;
			Chebyshev = true;
			Butterworth = false;
			item.setChecked(true);
			filterTitle.setText(filter_type);
			
			calculate(true);
			break;
		
		}
		case R.id.Butterworth: {
			
			filter_type = "Butterworth";
			Butterworth = true;
			Chebyshev = false;
			item.setChecked(true);
			filterTitle.setText(filter_type);
			
			// The ripple field is set to 3 before recalculating, as the Butterworth branch in
			// calculate also does.
			ilIn_edit.setText("3");
			calculate(true);
			break;
		
		}
		// Switching the display mode redraws the image for the current topology and recalculates,
		// so the grid changes between scaled and normalized values.
		case R.id.lc_values: {
			normalizedLcValues = false;
			item.setChecked(true);
			if (series)
				filter_image.setImageDrawable(getResources().getDrawable(R.drawable.bandstop_lc_serie_filter));
			else
				filter_image.setImageDrawable(getResources().getDrawable(R.drawable.bandstop_lc_filter));
			calculate(true);
			break;

		}

		case R.id.Normalized_lc_values: {
			normalizedLcValues = true;
			item.setChecked(true);
			if (series)
				filter_image.setImageDrawable(getResources().getDrawable(R.drawable.bandstop_lc_serie_filter));
			else
				filter_image.setImageDrawable(getResources().getDrawable(R.drawable.bandstop_lc_filter));
			calculate(true);
			break;

		}
		
		// Recalculates so that filter.highPass receives the new series flag and the image and CSV
		// topology text agree.
		case R.id.Series : {
			topology = "series";
			series = true;
			item.setChecked(true);
			filter_image.setImageDrawable(getResources().getDrawable(R.drawable.bandstop_lc_serie_filter));
			calculate(true);
			break;
		}
		
		case R.id.Shunt : {
			topology = "shunt";
			series  = false;
			item.setChecked(true);
			filter_image.setImageDrawable(getResources().getDrawable(R.drawable.bandstop_lc_filter));
			calculate(true);
			break;
		}
		
		default:
			return super.onOptionsItemSelected(item);
		}
		return true;
	}
	/**
	 * Saves every input and flag to PrefFileName on each pause, so restorePreferences in the next
	 * onCreate brings the screen back; commit writes synchronously.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		// We need an Editor object to make preference changes.
		SharedPreferences settings = getSharedPreferences(PrefFileName, 0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("bandstop_filter_fc1", fc1_edit.getText().toString());
		editor.putString("bandstop_filter_fc2", fc2_edit.getText().toString());
		editor.putString("bandstop_filter_fs", fs_edit.getText().toString());
		editor.putString("bandstop_filter_ILin", ilIn_edit.getText().toString());
		editor.putString("bandstop_filter_ILout", il_edit.getText().toString());
		editor.putString("bandstop_filter_Z0", Z0_edit.getText().toString());
		editor.putString("bandstop_filter_N", n_edit.getText().toString());
		editor.putInt("bandstop_filter_spinner_fc1", fc1.getSelectedItemPosition());
		editor.putInt("bandstop_filter_spinner_fc2", fc2.getSelectedItemPosition());
		editor.putInt("bandstop_filter_spinner_fs", fsSpinner.getSelectedItemPosition());
		editor.putBoolean("radio_bandstop_filter_N", n_button.isChecked());
		editor.putBoolean("radio_bandstop_filter_ILout", il_out_button.isChecked());
		editor.putBoolean("CHEBYSHEV", Chebyshev);
		editor.putBoolean("BUTTERWORTH", Butterworth);
		editor.putBoolean("NORMALIZED_LC_VALUES", normalizedLcValues);
		editor.putBoolean("SERIES", series);

		// Apply the edits!
		editor.commit();
	}
	/**
	 * Check marks are set from the flags each time the menu is prepared, so they match state
	 * loaded from preferences; with both type flags false, no type item is checked here.
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
	super.onPrepareOptionsMenu(menu);
	
	if(Chebyshev){
		menu.findItem(R.id.Chebyshev).setChecked(true);
	}
	if(Butterworth){
		menu.findItem(R.id.Butterworth).setChecked(true);
	}
	if(normalizedLcValues){
		menu.findItem(R.id.Normalized_lc_values).setChecked(true);
	}
	else {
		menu.findItem(R.id.lc_values).setChecked(true);
	}		
	
	if(series){
		menu.findItem(R.id.Series).setChecked(true);
	}
	else {
		menu.findItem(R.id.Shunt).setChecked(true);
	}
	return true;
	}
	
	}
