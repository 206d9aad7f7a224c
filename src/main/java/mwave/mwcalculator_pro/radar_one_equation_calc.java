/*
 * Collects the inputs of the one-way radar equation and keeps them between visits through two
 * SharedPreferences files. prefFileName holds the last session: onPause writes it and onCreate
 * reads it back. defaultFileName holds a set the user saved as defaults: the Save Default menu
 * item writes it and Reset Default reads it. The keys are the same "radar_one_..." names in both
 * files, so the same read code fits either one. onCreate has to look up the views first, then
 * attach the listeners, then load the stored values, and then reapply the hint and colour scheme,
 * because setChecked does not fire the radios' click listeners.
 */
package mwave.mwcalculator_pro;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build.VERSION;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Input screen for the one-way radar equation. Three radio buttons choose which of R, Pt or SNR is
 * the unknown; the label of the unknown is drawn black with an empty hint, and the other two are
 * blue with the hint "Input". The calculation itself is done by RadarOneClickListener, which is
 * given this activity.
 */
public class radar_one_equation_calc extends Activity{

	/**
	 * onCreate assigns every view reference with findViewById; all the handlers below dereference
	 * them, so none of them may run before onCreate has finished its lookups.
	 */
	EditText fieldF;
	EditText fieldR;
	EditText fieldLambda;
	EditText fieldGt;
	EditText fieldGr;
	EditText fieldL;
	EditText fieldAtt;
	EditText fieldPt;
	EditText fieldPr;
	EditText fieldSNR;
	EditText fieldT;
	EditText fieldBW;
	EditText fieldNF;
	Spinner spinnerF;
	Spinner spinnerR;
	Spinner spinnerLambda;
	Spinner spinnerPt;
	Spinner spinnerPr;
	Spinner spinnerPrmin;
	Spinner spinnerT;
	Spinner spinnerBW;
	Spinner spinnerNF;
	RadioButton radioR;
	RadioButton radioPt;
	RadioButton radioSNR;
	TextView labelR;
	TextView labelPt;
	TextView labelSNR;
	TextView labelNF;
	/**
	 * Filled from string resources in onCreate; the two file names pick the SharedPreferences
	 * files used for the last session and for user-saved defaults.
	 */
	public String defaultFileName;
	public String prefFileName;
	public String fillInText;
	public double referenceTemperature=290;
	double rangeScale=1.0;
	double wavelengthScale=1.0;
	double frequencyScale=1.0;
	private double scaleK=1.0;
	double bandwidthScale=1.0;
	double ptScale=1.0;
	double prScale=1.0;
	double prMinScale=1.0;
	/**
	 * Fallback texts used whenever a preference key is missing, both in onCreate and in Reset
	 * Default; the empty ones leave their field blank, so for example Lambda, Pr, Att and SNR
	 * start empty on a first launch.
	 */
	private String defaultF="2"; 
	private String defaultR="300";
	private String defaultLambda="";
	private String defaultGt="3";
	private String defaultGr="3";
	private String defaultPt="255";
	private String defaultPr="";
	private String defaultT="20";
	private String defaultBW="1";
	private String defaultNF="3";
	private String defaultL="3";
	private String defaultAtt="";
	private String defaultSNR="";
	
	/**
	 * Empties the typed values only; fieldT, every spinner and the radio choice keep their state,
	 * so the clear button has to restore the hint and colour scheme itself afterwards.
	 */
	public final void clearFields(){
		fieldF.setText("");
		fieldR.setText("");
		fieldLambda.setText("");
		fieldGt.setText("");
		fieldGr.setText("");
		fieldPt.setText("");
		fieldPr.setText("");
		fieldAtt.setText("");
		fieldBW.setText("");
		fieldNF.setText("");
		fieldSNR.setText("");
		fieldL.setText("");	
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.radar_one_equation);
		// Up navigation in the action bar is switched on only for SDK 14 and later; a press on it
		// reaches onOptionsItemSelected as android.R.id.home, which finishes the activity.
		if(VERSION.SDK_INT>=14){
			ActionBar actionBar=getActionBar();
			actionBar.setDisplayHomeAsUpEnabled(true);
			}
		
		defaultFileName=getResources().getString(R.string.DEFAULT_FILE_NAME);
		prefFileName=getResources().getString(R.string.PREF_FILE_NAME);
		fillInText=getResources().getString(R.string.FILL_IN_TEXT);

		fieldF=(EditText)findViewById(R.id.radar_one_F);
		fieldR=(EditText)findViewById(R.id.radar_one_R);
		fieldLambda=(EditText)findViewById(R.id.radar_one_Lambda);
		fieldL=(EditText)findViewById(R.id.radar_one_L);
		fieldGt=(EditText)findViewById(R.id.radar_one_Gt);
		fieldGr=(EditText)findViewById(R.id.radar_one_Gr);
		fieldPt=(EditText)findViewById(R.id.radar_one_Pt);
		fieldPr=(EditText)findViewById(R.id.radar_one_Pr);
		fieldAtt=(EditText)findViewById(R.id.radar_one_ATT);
		fieldBW=(EditText)findViewById(R.id.radar_one_BW);
		fieldSNR=(EditText)findViewById(R.id.radar_one_SNR);
		fieldT=(EditText)findViewById(R.id.radar_one_T);
		fieldNF=(EditText)findViewById(R.id.radar_one_NF);
		// When the application object, cast to global_var, reports isAmazonLegacy(), these five
		// fields get their raw input type from Configuration.KEYBOARD_12KEY in place of the one
		// the layout sets; the other fields are left alone.
		if(((global_var)getApplication()).isAmazonLegacy()){
			fieldGt.setRawInputType(Configuration.KEYBOARD_12KEY);
			fieldGr.setRawInputType(Configuration.KEYBOARD_12KEY);
			fieldPt.setRawInputType(Configuration.KEYBOARD_12KEY);
			fieldSNR.setRawInputType(Configuration.KEYBOARD_12KEY);
			fieldT.setRawInputType(Configuration.KEYBOARD_12KEY);
		}

		spinnerF=(Spinner)findViewById(R.id.radar_one_spinner_F);
		spinnerR=(Spinner)findViewById(R.id.radar_one_spinner_R);
		spinnerLambda=(Spinner)findViewById(R.id.radar_one_spinner_Lambda);
		spinnerPt=(Spinner)findViewById(R.id.radar_one_spinner_Pt);
		spinnerPr=(Spinner)findViewById(R.id.radar_one_spinner_Pr);
		spinnerPrmin=(Spinner)findViewById(R.id.radar_one_spinner_Prmin);
		spinnerT=(Spinner)findViewById(R.id.radar_one_spinner_T);
		spinnerBW=(Spinner)findViewById(R.id.radar_one_spinner_BW);
		spinnerNF=(Spinner)findViewById(R.id.radar_one_spinner_NF);
		
	    
	    // Each spinner is filled from a string-array resource, with spinnerlayout for the closed
	    // view and spinner_item for the drop-down rows. The selections made here are only starting
	    // values, because the preference reads further down call setSelection again; for example,
	    // spinnerF is set to 2 here and stays at 2 only when no "radar_one_spinner_F" key has been
	    // stored.
	    ArrayAdapter<CharSequence> adapter=ArrayAdapter.createFromResource(this, R.array.freq, R.layout.spinnerlayout);
	    adapter.setDropDownViewResource(R.layout.spinner_item);
	    spinnerF.setAdapter(adapter);
	    spinnerF.setSelection(2);
	    adapter=ArrayAdapter.createFromResource(this, R.array.unit_m_mile, R.layout.spinnerlayout);
	    adapter.setDropDownViewResource(R.layout.spinner_item);
	    spinnerR.setAdapter(adapter);		
	    spinnerR.setSelection(1);
	    adapter=ArrayAdapter.createFromResource(this, R.array.unit_m2, R.layout.spinnerlayout);
	    adapter.setDropDownViewResource(R.layout.spinner_item);
	    spinnerLambda.setAdapter(adapter);
	    spinnerLambda.setSelection(1);
	    adapter=ArrayAdapter.createFromResource(this, R.array.unit_dbm_watt, R.layout.spinnerlayout);
	    adapter.setDropDownViewResource(R.layout.spinner_item);
	    spinnerPt.setAdapter(adapter);
	    spinnerPt.setSelection(1);
	    adapter=ArrayAdapter.createFromResource(this, R.array.unit_dbm_watt2, R.layout.spinnerlayout);
	    adapter.setDropDownViewResource(R.layout.spinner_item);
	    spinnerPr.setAdapter(adapter);
	    spinnerPr.setSelection(4);
	    adapter=ArrayAdapter.createFromResource(this, R.array.freq2, R.layout.spinnerlayout);
	    adapter.setDropDownViewResource(R.layout.spinner_item);
	    spinnerBW.setAdapter(adapter);
	    spinnerBW.setSelection(0);		
	    adapter=ArrayAdapter.createFromResource(this, R.array.unit_T, R.layout.spinnerlayout);
	    adapter.setDropDownViewResource(R.layout.spinner_item);
	    spinnerT.setAdapter(adapter);
	    spinnerT.setSelection(0);
	    // spinnerPrmin shares the unit_dbm_watt list with spinnerPt but starts at index 4 instead
	    // of 1.
	    adapter=ArrayAdapter.createFromResource(this, R.array.unit_dbm_watt, R.layout.spinnerlayout);
	    adapter.setDropDownViewResource(R.layout.spinner_item);
	    spinnerPrmin.setAdapter(adapter);
	    spinnerPrmin.setSelection(4);		
	    adapter=ArrayAdapter.createFromResource(this, R.array.unit_NF, R.layout.spinnerlayout);
	    adapter.setDropDownViewResource(R.layout.spinner_item);
	    spinnerNF.setAdapter(adapter);		
	    spinnerNF.setSelection(0);

		// The labels and radios are looked up before any listener is attached, because every
		// handler below reads them.
		labelNF=(TextView)findViewById(R.id._radar_one_NF);
		labelPt=(TextView)findViewById(R.id._radar_one_Pt);
		labelSNR=(TextView)findViewById(R.id._radar_one_SNR);
		labelR=(TextView)findViewById(R.id._radar_one_R);
		radioR=(RadioButton)findViewById(R.id.radio_radar_one_R);
		radioPt=(RadioButton)findViewById(R.id.radio_radar_one_Pt);
		radioSNR=(RadioButton)findViewById(R.id.radio_radar_one_SNR);	

	    // Keeps the Nf label in step with the unit spinner: position 1 gives "Nf (linear)" and any
	    // other position gives "Nf (dB)". While SNR is the chosen unknown, the label is plain "Nf"
	    // whatever unit is selected.
	    spinnerNF.setOnItemSelectedListener(new OnItemSelectedListener(){
			
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
				// arg0 is the view that reported the selection, here spinnerNF, which is why the
				// cast to Spinner holds.
				Spinner sp=(Spinner)arg0;
				if(!radioSNR.isChecked()){
				    if(sp.getSelectedItemPosition()==1){
				    	labelNF.setText("Nf (linear)");
				    }else{
				    	labelNF.setText("Nf (dB)");
				    }
				}else{
					labelNF.setText("Nf");
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});	
	    
	    // These checks style the checked state that comes from the layout, before any preferences
	    // are loaded; the same scheme is applied again at the end of onCreate once the stored
	    // radio states are in place.
	    if(radioR.isChecked()){
	    	fieldPt.setHint("Input");
	    	fieldSNR.setHint("Input");
	    	fieldR.setHint("");
	    	labelPt.setTextColor(Color.parseColor("#0000FF"));
			labelSNR.setTextColor(Color.parseColor("#0000FF"));
			labelR.setTextColor(Color.parseColor("#000000"));
	    }
	    
	    // Each radio's click handler restyles only R, Pt and SNR for its own choice and does
	    // nothing unless its radio ends up checked; the Nf label is rewritten only by the SNR
	    // handler and the spinner listener.
	    radioR.setOnClickListener(new OnClickListener(){
			
			@Override
			public void onClick(View v) {
				if(radioR.isChecked()){
			    	fieldPt.setHint("Input");
			    	fieldSNR.setHint("Input");
			    	fieldR.setHint("");
	    	        labelPt.setTextColor(Color.parseColor("#0000FF"));
	    			labelSNR.setTextColor(Color.parseColor("#0000FF"));
	    			labelR.setTextColor(Color.parseColor("#000000"));
			    }
			}
		});
	    
	    if(radioPt.isChecked()){
	    	fieldR.setHint("Input");
	    	fieldSNR.setHint("Input");
	    	fieldPt.setHint("");
	    	labelPt.setTextColor(Color.parseColor("#000000"));
			labelSNR.setTextColor(Color.parseColor("#0000FF"));
			labelR.setTextColor(Color.parseColor("#0000FF"));
	    }
	    
	    radioPt.setOnClickListener(new OnClickListener(){
			
			@Override
			public void onClick(View v) {
				if(radioPt.isChecked()){
			    	fieldR.setHint("Input");
			    	fieldSNR.setHint("Input");
			    	fieldPt.setHint("");
	    	        labelPt.setTextColor(Color.parseColor("#000000"));
	    			labelSNR.setTextColor(Color.parseColor("#0000FF"));
	    			labelR.setTextColor(Color.parseColor("#0000FF"));
			    }
			}
		});	 
	    
	    if(radioSNR.isChecked()){
	    	fieldR.setHint("Input");
	    	fieldPt.setHint("Input");
	    	fieldSNR.setHint("");
	    	labelPt.setTextColor(Color.parseColor("#0000FF"));
			labelSNR.setTextColor(Color.parseColor("#000000"));
			labelR.setTextColor(Color.parseColor("#0000FF"));
	    }
	    
	    // Handles the Nf label first, using the same rule as the spinner listener: "Nf" while SNR
	    // is checked, otherwise the unit-based text taken from the spinner position.
	    radioSNR.setOnClickListener(new OnClickListener(){
			
			@Override
			public void onClick(View v) {
			    if(!radioSNR.isChecked()){
			    	if(spinnerNF.getSelectedItemPosition()==1){
			    		labelNF.setText("Nf (linear)");
			    	}else{
			    	    labelNF.setText("Nf (dB)");
			    	}
			    }else{
			    	labelNF.setText("Nf");	
			    }
			    if(radioSNR.isChecked()){
			    	fieldR.setHint("Input");
			    	fieldPt.setHint("Input");
			    	fieldSNR.setHint("");
			    	labelPt.setTextColor(Color.parseColor("#0000FF"));
					labelSNR.setTextColor(Color.parseColor("#000000"));
					labelR.setTextColor(Color.parseColor("#0000FF"));
			    }				
			}
		});	    
	    

		// After clearFields empties the inputs, the hint and colour scheme that matches the
		// checked radio is reapplied, so the unknown stays black with no hint and the other two
		// stay blue with "Input".
		Button calculationButton2=(Button)findViewById(R.id.button_clear);
		calculationButton2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				clearFields();
				if(radioR.isChecked()){
					fieldR.setText("");
					fieldPt.setHint("Input");
					fieldSNR.setHint("Input");
					fieldR.setHint("");
					labelPt.setTextColor(Color.parseColor("#0000FF"));
					labelSNR.setTextColor(Color.parseColor("#0000FF"));
					labelR.setTextColor(Color.parseColor("#000000"));
				}
				if(radioPt.isChecked()){
					fieldPt.setText("");
					fieldR.setHint("Input");
					fieldSNR.setHint("Input");
					fieldPt.setHint("");
					labelPt.setTextColor(Color.parseColor("#000000"));
					labelSNR.setTextColor(Color.parseColor("#0000FF"));
					labelR.setTextColor(Color.parseColor("#0000FF"));
				}
				if(radioSNR.isChecked()){
					fieldSNR.setText("");
	    	    	fieldPt.setHint("Input");
	    	    	fieldR.setHint("Input");
	    	    	fieldSNR.setHint("");
	    	    	labelPt.setTextColor(Color.parseColor("#0000FF"));
	    			labelSNR.setTextColor(Color.parseColor("#000000"));
	    			labelR.setTextColor(Color.parseColor("#0000FF"));
				}
			}
		});		
		
		Button calculationButton=(Button)findViewById(R.id.button_radar_one_equation);
		calculationButton.setOnClickListener(new RadarOneClickListener(this));
		
		// These hard-coded texts are overwritten right away by the session reads that follow,
		// which fall back to the same strings, so the final text is always decided by those reads.
		fieldF.setText(defaultF);
		fieldR.setText(defaultR);
		fieldGt.setText(defaultGt);
		fieldGr.setText(defaultGr);
		fieldPt.setText(defaultPt);
		fieldT.setText(defaultT);
		fieldBW.setText(defaultBW);
		fieldNF.setText(defaultNF);
		fieldL.setText(defaultL);
		
		// Mode 0 is Context.MODE_PRIVATE. On a first launch no keys exist, so every field, spinner
		// and radio gets the fallback written beside it: for example, fieldR becomes "300",
		// spinnerR goes to 1 and radioSNR becomes checked.
		SharedPreferences settings2=getSharedPreferences(prefFileName, 0);
		fieldF.setText(settings2.getString("radar_one_F",defaultF));
		fieldR.setText(settings2.getString("radar_one_R",defaultR));
		fieldLambda.setText(settings2.getString("radar_one_Lambda",defaultLambda));
		fieldGt.setText(settings2.getString("radar_one_Gt",defaultGt));
		fieldGr.setText(settings2.getString("radar_one_Gr",defaultGr));
		fieldL.setText(settings2.getString("radar_one_L",defaultL));
		fieldAtt.setText(settings2.getString("radar_one_ATT",defaultAtt));
		fieldPt.setText(settings2.getString("radar_one_Pt",defaultPt));
		fieldPr.setText(settings2.getString("radar_one_Pr",defaultPr));
		fieldT.setText(settings2.getString("radar_one_T",defaultT));
		fieldSNR.setText(settings2.getString("radar_one_SNR",defaultSNR));
		fieldBW.setText(settings2.getString("radar_one_BW",defaultBW));
		fieldNF.setText(settings2.getString("radar_one_NF",defaultNF));
		spinnerF.setSelection(settings2.getInt("radar_one_spinner_F", 2));
		spinnerR.setSelection(settings2.getInt("radar_one_spinner_R", 1));
		spinnerLambda.setSelection(settings2.getInt("radar_one_spinner_Lambda", 1));
		spinnerPt.setSelection(settings2.getInt("radar_one_spinner_Pt", 1));
		spinnerPr.setSelection(settings2.getInt("radar_one_spinner_Pr", 4));
		spinnerPrmin.setSelection(settings2.getInt("radar_one_spinner_Prmin", 4));
		spinnerT.setSelection(settings2.getInt("radar_one_spinner_T", 0));
		// With no stored key, spinnerBW ends at index 2 here, not at the index 0 set when its
		// adapter was attached.
		spinnerBW.setSelection(settings2.getInt("radar_one_spinner_BW", 2));
		spinnerNF.setSelection(settings2.getInt("radar_one_spinner_NF", 0));
		// The radios are set in the order R, Pt, SNR from the stored booleans, and setChecked does
		// not call their OnClickListener. That is why the three blocks below repeat the styling by
		// hand for whichever radio is now checked.
		radioR.setChecked(settings2.getBoolean("radio_radar_one_R", false));
		radioPt.setChecked(settings2.getBoolean("radio_radar_one_Pt", false));
		radioSNR.setChecked(settings2.getBoolean("radio_radar_one_SNR", true));
		
	    if(radioR.isChecked()){
	    	fieldPt.setHint("Input");
	    	fieldSNR.setHint("Input");
	    	fieldR.setHint("");
	    	labelPt.setTextColor(Color.parseColor("#0000FF"));
			labelSNR.setTextColor(Color.parseColor("#0000FF"));
			labelR.setTextColor(Color.parseColor("#000000"));
	    }
	    
	    if(radioPt.isChecked()){
	    	fieldPt.setHint("");
	    	fieldSNR.setHint("Input");
	    	fieldR.setHint("Input");
	    	labelPt.setTextColor(Color.parseColor("#000000"));
			labelSNR.setTextColor(Color.parseColor("#0000FF"));
			labelR.setTextColor(Color.parseColor("#0000FF"));
	    }
	    
	    if(radioSNR.isChecked()){
	    	fieldPt.setHint("Input");
	    	fieldR.setHint("Input");
	    	fieldSNR.setHint("");
	    	labelPt.setTextColor(Color.parseColor("#0000FF"));
			labelSNR.setTextColor(Color.parseColor("#000000"));
			labelR.setTextColor(Color.parseColor("#0000FF"));
	    }
		
	}

	
	/**
	 * Inflates clear_help_default_menu on top of whatever the superclass added; returning true
	 * makes the menu show.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu){
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater =getMenuInflater();
		inflater.inflate(R.menu.clear_help_default_menu, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item){
        // bus stays true for each item handled here; any other item id is passed to the superclass
        // and its result is returned instead.
        boolean bus=true;		
		switch(item.getItemId()){
		case android.R.id.home:finish();break;
		case R.id.help:Intent helpIntent=new Intent(this, radar_one_equation_help.class);startActivity(helpIntent);break;
		// Saves the current field texts, spinner positions and radio states as the user's defaults
		// in defaultFileName. The ATT field is not among the keys written here, and Reset Default
		// always empties it.
		case R.id.Save_Default:SharedPreferences.Editor settings=getSharedPreferences(defaultFileName,0).edit();
								settings.putString("radar_one_F",fieldF.getText().toString());				
								settings.putString("radar_one_R",fieldR.getText().toString());
								settings.putString("radar_one_Lambda",fieldLambda.getText().toString());
								settings.putString("radar_one_Gt",fieldGt.getText().toString());
								settings.putString("radar_one_Gr",fieldGr.getText().toString());
								settings.putString("radar_one_Pt",fieldPt.getText().toString());
								settings.putString("radar_one_Pr",fieldPr.getText().toString());
								settings.putString("radar_one_L",fieldL.getText().toString());
								settings.putString("radar_one_T",fieldT.getText().toString());
								settings.putString("radar_one_SNR",fieldSNR.getText().toString());
								settings.putString("radar_one_BW",fieldBW.getText().toString());
								settings.putString("radar_one_NF",fieldNF.getText().toString());
								settings.putInt("radar_one_spinner_F", spinnerF.getSelectedItemPosition());
								settings.putInt("radar_one_spinner_R", spinnerR.getSelectedItemPosition());
								settings.putInt("radar_one_spinner_Lambda", spinnerLambda.getSelectedItemPosition());
								settings.putInt("radar_one_spinner_Pt", spinnerPt.getSelectedItemPosition());
								settings.putInt("radar_one_spinner_Pr", spinnerPr.getSelectedItemPosition());
								settings.putInt("radar_one_spinner_Prmin", spinnerPrmin.getSelectedItemPosition());
								settings.putInt("radar_one_spinner_T", spinnerT.getSelectedItemPosition());
								settings.putInt("radar_one_spinner_BW", spinnerBW.getSelectedItemPosition());
								settings.putInt("radar_one_spinner_NF", spinnerNF.getSelectedItemPosition());
								settings.putBoolean("radio_radar_one_R", radioR.isChecked());
								settings.putBoolean("radio_radar_one_Pt", radioPt.isChecked());
								settings.putBoolean("radio_radar_one_SNR", radioSNR.isChecked());
								
								// commit writes to storage before it returns, so this save
								// finishes on the UI thread before the menu handler returns.
								settings.commit();
								break;
		// Reloads the saved defaults from defaultFileName, using the same fallbacks as onCreate
		// except Pr and Prmin, which fall back to index 3 here instead of 4. After that, the field
		// of the checked unknown is emptied; with nothing saved, SNR ends checked, so fieldSNR is
		// blanked and its label turns black.
		case R.id.Reset_Default:SharedPreferences settings2=getSharedPreferences(defaultFileName, 0);
								fieldF.setText(settings2.getString("radar_one_F",defaultF));				
								fieldR.setText(settings2.getString("radar_one_R",defaultR));
								fieldLambda.setText(settings2.getString("radar_one_Lambda",defaultLambda));
								fieldGt.setText(settings2.getString("radar_one_Gt",defaultGt));
								fieldGr.setText(settings2.getString("radar_one_Gr",defaultGr));
								fieldL.setText(settings2.getString("radar_one_L",defaultL));
								fieldAtt.setText("");
								fieldPt.setText(settings2.getString("radar_one_Pt",defaultPt));
								fieldPr.setText(settings2.getString("radar_one_Pr",defaultPr));
								fieldT.setText(settings2.getString("radar_one_T",defaultT));
								fieldBW.setText(settings2.getString("radar_one_BW",defaultBW));
								fieldSNR.setText(settings2.getString("radar_one_SNR",defaultSNR));
								fieldNF.setText(settings2.getString("radar_one_NF",defaultNF));
								spinnerF.setSelection(settings2.getInt("radar_one_spinner_F", 2));
								spinnerR.setSelection(settings2.getInt("radar_one_spinner_R", 1));
								spinnerLambda.setSelection(settings2.getInt("radar_one_spinner_Lambda", 1));
								spinnerPt.setSelection(settings2.getInt("radar_one_spinner_Pt", 1));
								spinnerPr.setSelection(settings2.getInt("radar_one_spinner_Pr", 3));
								spinnerPrmin.setSelection(settings2.getInt("radar_one_spinner_Prmin", 3));
								spinnerT.setSelection(settings2.getInt("radar_one_spinner_T", 0));
								spinnerBW.setSelection(settings2.getInt("radar_one_spinner_BW", 2));
								spinnerNF.setSelection(settings2.getInt("radar_one_spinner_NF", 0));
								radioR.setChecked(settings2.getBoolean("radio_radar_one_R", false));
								radioPt.setChecked(settings2.getBoolean("radio_radar_one_Pt", false));
								radioSNR.setChecked(settings2.getBoolean("radio_radar_one_SNR", true));
							    if(radioR.isChecked()){
							    	fieldR.setText("");
							    	fieldPt.setHint("Input");
							    	fieldSNR.setHint("Input");
							    	fieldR.setHint("");
							    	labelPt.setTextColor(Color.parseColor("#0000FF"));
						    		labelSNR.setTextColor(Color.parseColor("#0000FF"));
						    		labelR.setTextColor(Color.parseColor("#000000"));
							    }
							    if(radioPt.isChecked()){
							    	fieldPt.setText("");
							    	fieldR.setHint("Input");
							    	fieldSNR.setHint("Input");
							    	fieldPt.setHint("");
							    	labelPt.setTextColor(Color.parseColor("#000000"));
						    		labelSNR.setTextColor(Color.parseColor("#0000FF"));
						    		labelR.setTextColor(Color.parseColor("#0000FF"));
							    }
							    if(radioSNR.isChecked()){
									 fieldSNR.setText("");
									 fieldPt.setHint("Input");
									 fieldR.setHint("Input");
									 fieldSNR.setHint("");
			    	    	         labelPt.setTextColor(Color.parseColor("#0000FF"));
			    	    	         labelSNR.setTextColor(Color.parseColor("#000000"));
			    	    	         labelR.setTextColor(Color.parseColor("#0000FF"));
							    }
							    // Att is emptied after all the radio branches, so it ends empty
							    // whichever unknown is chosen.
							    fieldAtt.setText("");							    
								break;
		// Menu ids not handled here go to the superclass, and bus takes its answer.
		default:bus=super.onOptionsItemSelected(item);
		}
		return bus;
	
	}
	
	/**
	 * Saves the whole screen, Att included, to prefFileName so that the next onCreate can restore
	 * it; super.onPause runs first, and the views are still readable at this point.
	 */
	@Override
	protected void onPause(){
		super.onPause();
		
		SharedPreferences.Editor settings=getSharedPreferences(prefFileName, 0).edit();
		settings.putString("radar_one_F",fieldF.getText().toString());
		settings.putString("radar_one_R",fieldR.getText().toString());
		settings.putString("radar_one_Lambda",fieldLambda.getText().toString());
		settings.putString("radar_one_Gt",fieldGt.getText().toString());
		settings.putString("radar_one_Gr",fieldGr.getText().toString());
		settings.putString("radar_one_L",fieldL.getText().toString());
		settings.putString("radar_one_ATT",fieldAtt.getText().toString());
		settings.putString("radar_one_Pt",fieldPt.getText().toString());
		settings.putString("radar_one_Pr",fieldPr.getText().toString());
		settings.putString("radar_one_T",fieldT.getText().toString());
		settings.putString("radar_one_SNR",fieldSNR.getText().toString());
		settings.putString("radar_one_BW",fieldBW.getText().toString());
		settings.putString("radar_one_NF",fieldNF.getText().toString());
		settings.putInt("radar_one_spinner_F", spinnerF.getSelectedItemPosition());
		settings.putInt("radar_one_spinner_R", spinnerR.getSelectedItemPosition());
		settings.putInt("radar_one_spinner_Lambda", spinnerLambda.getSelectedItemPosition());
		settings.putInt("radar_one_spinner_Pt", spinnerPt.getSelectedItemPosition());
		settings.putInt("radar_one_spinner_Pr", spinnerPr.getSelectedItemPosition());
		settings.putInt("radar_one_spinner_Prmin", spinnerPrmin.getSelectedItemPosition());
		settings.putInt("radar_one_spinner_T", spinnerT.getSelectedItemPosition());
		settings.putInt("radar_one_spinner_BW", spinnerBW.getSelectedItemPosition());
		settings.putInt("radar_one_spinner_NF", spinnerNF.getSelectedItemPosition());
		settings.putBoolean("radio_radar_one_R", radioR.isChecked());
		settings.putBoolean("radio_radar_one_Pt", radioPt.isChecked());
		settings.putBoolean("radio_radar_one_SNR", radioSNR.isChecked());
		// commit blocks until the session values are written, so they are on storage before the
		// pause completes.
		settings.commit();
	}
}
