/*
 * Calculates a grid of mixer spur frequencies from an RF and an LO frequency and shows it in edit
 * fields and labels. Each spur is P·LO + Q·RF, where the LO order runs from P to P±4 and the RF
 * order is Q or Q+1. Each frequency is scaled by the unit chosen in its spinner, and in difference
 * mode each result is made non-negative. calculateSpurs does the work for the orders passed to it,
 * and the seven button listeners each receive this activity. onPause writes the whole screen to
 * one preference file and onCreate reads it back; the menu saves and restores a smaller set of
 * defaults in a second file.
 */
package mwave.mwcalculator_pro;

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
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;

public class mixer_spur_calc extends Activity{
    /**
     * Names of the two preference files and the message shown for missing or unparsable input.
     * They are read from string resources in onCreate and are null before that.
     */
    public String prefsName;
    public String defaultFileName;
    public String fillInText;
    
    /**
     * RF and LO are the inputs, while calculateSpurs writes the IF field and the ten spur fields.
     * The n1 fields use RF order Q and the n2 fields use Q+1. The leading digit 1 to 5 moves the
     * LO order away from P by 0 to 4.
     */
    EditText rfInput;
    private  EditText loInput;
    private  EditText ifInput;
    private EditText spur1n1Input;
    private EditText spur2n1Input;
    private EditText spur3n1Input;
    private EditText spur4n1Input;
    private EditText spur5n1Input;
    private EditText spur1n2Input;
    private EditText spur2n2Input;
    private EditText spur3n2Input;
    private EditText spur4n2Input;
    private EditText spur5n2Input;

    /**
     * The N labels name the five LO orders of the grid columns, the M labels the two RF orders,
     * and the F labels the IF unit. All are saved and restored as plain text.
     */
    private TextView spurLabelN1;
    private TextView spurLabelN2;
    private TextView spurLabelN3;
    private TextView spurLabelN4;
    private TextView spurLabelN5;
    private TextView spurLabelM1;
    private TextView spurLabelM2;
    private TextView spurLabelF1;
    private TextView spurLabelF2;
    private TextView spurLabelF3;
    private TextView spurLabelF4;
    private TextView spurLabelF5;

    private Spinner spinnerRF;
    private Spinner spinnerLO;
    private Spinner spinnerIF;
 
    /**
     * Multipliers for the selected units, looked up in calculateSpurs. A spinner item that matches
     * no entry of freq2 leaves its scale at the last value set, starting from 1.0. ifUnit is the
     * IF unit text copied into the F labels.
     */
    private double rfScale=1.0;
    private double loScale=1.0;
    private double ifScale=1.0;
    private String ifUnit="MHz";
    
    private Button rightButton;
    private Button leftButton;
    private Button upButton;
    private Button downButton;
    /**
     * Package-visible, unlike the other buttons. onCreate and Reset_Default colour the active
     * mode's button yellow and the other one white.
     */
    Button mixerSpurUpButton;
    Button mixerSpurDownButton;

    /**
     * The LO order (P) and RF order (Q) the buttons step. P's sign follows sumMode: non-negative
     * in sum mode, non-positive otherwise.
     */
    int spareIndexP=1;
    int spareIndexQ=1;
    private int ascending=1;
    /**
     * 1 gives sum-mode spurs (LO orders counting upward); any other value gives difference mode.
     * It is saved under "button_mixer_spur_up", and the up/down button colours are restored from
     * that key. It is restored from that key in onCreate and on Reset_Default; the listeners may
     * also change it.
     */
    int sumMode=1;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mixer_spur);
        // getActionBar is only called from API 14 on; the home item it enables is handled in
        // onOptionsItemSelected.
        if(android.os.Build.VERSION.SDK_INT>= 14){
	        getActionBar().setDisplayHomeAsUpEnabled(true);
	    }
	    /*
	     *The following jobs need to be done before loading the previous state
	     */
        
        defaultFileName=getResources().getString(R.string.DEFAULT_FILE_NAME);
        prefsName=getResources().getString(R.string.PREF_FILE_NAME);
        fillInText=getResources().getString(R.string.FILL_IN_TEXT);
        
        rfInput  =(EditText) this.findViewById(R.id.mixer_spur_RF);
        loInput  =(EditText) this.findViewById(R.id.mixer_spur_LO);
        ifInput  =(EditText) this.findViewById(R.id.mixer_spur_IF);
        spur1n1Input  =(EditText) this.findViewById(R.id.mixer_spur_1n1);
        spur2n1Input  =(EditText) this.findViewById(R.id.mixer_spur_2n1);
        spur3n1Input  =(EditText) this.findViewById(R.id.mixer_spur_3n1);
        spur4n1Input  =(EditText) this.findViewById(R.id.mixer_spur_4n1);
        spur5n1Input  =(EditText) this.findViewById(R.id.mixer_spur_5n1);
        spur1n2Input  =(EditText) this.findViewById(R.id.mixer_spur_1n2);
        spur2n2Input  =(EditText) this.findViewById(R.id.mixer_spur_2n2);
        spur3n2Input  =(EditText) this.findViewById(R.id.mixer_spur_3n2);
        spur4n2Input  =(EditText) this.findViewById(R.id.mixer_spur_4n2);
        spur5n2Input  =(EditText) this.findViewById(R.id.mixer_spur_5n2);


        spurLabelN1   =(TextView) this.findViewById(R.id._mixer_spur_n1); 
        spurLabelN2   =(TextView) this.findViewById(R.id._mixer_spur_n2); 
        spurLabelN3   =(TextView) this.findViewById(R.id._mixer_spur_n3); 
        spurLabelN4   =(TextView) this.findViewById(R.id._mixer_spur_n4); 
        spurLabelN5   =(TextView) this.findViewById(R.id._mixer_spur_n5);
        spurLabelM1   =(TextView) this.findViewById(R.id._mixer_spur_m1);
        spurLabelM2   =(TextView) this.findViewById(R.id._mixer_spur_m2);
        spurLabelF1   =(TextView) this.findViewById(R.id._mixer_spur_F1);
        spurLabelF2   =(TextView) this.findViewById(R.id._mixer_spur_F2);
        spurLabelF3   =(TextView) this.findViewById(R.id._mixer_spur_F3);
        spurLabelF4   =(TextView) this.findViewById(R.id._mixer_spur_F4);
        spurLabelF5   =(TextView) this.findViewById(R.id._mixer_spur_F5);
        
        spinnerRF  =(Spinner)this.findViewById(R.id.mixer_spur_spinner_RF);
        spinnerLO  =(Spinner)this.findViewById(R.id.mixer_spur_spinner_LO);
        spinnerIF  =(Spinner)this.findViewById(R.id.mixer_spur_spinner_IF);
        // Each spinner gets its own adapter over the same freq2 unit list. Index 2 is the starting
        // unit until the saved position replaces it below.
        ArrayAdapter<CharSequence> adapter=ArrayAdapter.createFromResource(this, R.array.freq2, R.layout.spinnerlayout);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        spinnerRF.setAdapter(adapter);
        spinnerRF.setSelection(2);

        ArrayAdapter<CharSequence> adapter2=ArrayAdapter.createFromResource(this, R.array.freq2, R.layout.spinnerlayout);
        adapter2.setDropDownViewResource(R.layout.spinner_item);
        spinnerLO.setAdapter(adapter2);
        spinnerLO.setSelection(2);
        
        ArrayAdapter<CharSequence> adapter3=ArrayAdapter.createFromResource(this, R.array.freq2, R.layout.spinnerlayout);
        adapter3.setDropDownViewResource(R.layout.spinner_item);
        spinnerIF.setAdapter(adapter3);
        spinnerIF.setSelection(2);
        
        rightButton=(Button)this.findViewById(R.id.button_right);
        leftButton=(Button)this.findViewById(R.id.button_left);
        upButton=(Button)this.findViewById(R.id.button_up);
        downButton=(Button)this.findViewById(R.id.button_down);
        mixerSpurUpButton=(Button)this.findViewById(R.id.button_mixer_spur_up);
        mixerSpurDownButton=(Button)this.findViewById(R.id.button_mixer_spur_down);
        
        Button reset;
        reset=(Button)this.findViewById(R.id.button_clear);
        
        // Each listener is constructed with this activity as its only argument.
        reset.setOnClickListener(new MixerSpurClearListener(this));
        mixerSpurDownButton.setOnClickListener(new MixerSpurLowerSideListener(this));
        mixerSpurUpButton.setOnClickListener(new MixerSpurUpperSideListener(this));
        rightButton.setOnClickListener(new MixerSpurOrderIncrementListener(this));
        leftButton.setOnClickListener(new ValueDecrementListener  (this));
        upButton.setOnClickListener  (new TowardZeroListener  (this));
        downButton.setOnClickListener(new StepSignListener  (this));
        
        // These texts are replaced at once by the saved ones below, which fall back to the same
        // 500 and 300.
        rfInput.setText("500");
        loInput.setText("300");
	    /*
	     *The previous state is loaded here
	     */
        SharedPreferences prefs=getSharedPreferences(prefsName, 0);
        // The keys here match the ones onPause writes to the same prefsName file, so the screen
        // returns as it was left.
        rfInput.setText(prefs.getString("mixer_spur_RF", "500"));
        loInput.setText(prefs.getString("mixer_spur_LO", "300"));
        ifInput.setText(prefs.getString("mixer_spur_IF", ""));
        spur1n1Input.setText(prefs.getString("mixer_spur_1n1", ""));
        spur2n1Input.setText(prefs.getString("mixer_spur_2n1", ""));
        spur3n1Input.setText(prefs.getString("mixer_spur_3n1", ""));
        spur4n1Input.setText(prefs.getString("mixer_spur_4n1", ""));
        spur5n1Input.setText(prefs.getString("mixer_spur_5n1", ""));
        spur1n2Input.setText(prefs.getString("mixer_spur_1n2", ""));
        spur2n2Input.setText(prefs.getString("mixer_spur_2n2", ""));
        spur3n2Input.setText(prefs.getString("mixer_spur_3n2", ""));
        spur4n2Input.setText(prefs.getString("mixer_spur_4n2", ""));
        spur5n2Input.setText(prefs.getString("mixer_spur_5n2", ""));

        // The saved mode sets sumMode, and the button colours follow it.
        sumMode=prefs.getInt("button_mixer_spur_up", 1);
        if(sumMode==1)
        {
        	mixerSpurUpButton.setTextColor(Color.YELLOW);
        	mixerSpurDownButton.setTextColor(Color.WHITE);
        }
        else
        {
        	mixerSpurUpButton.setTextColor(Color.WHITE);
        	mixerSpurDownButton.setTextColor(Color.YELLOW);
        	// In difference mode the LO order starts at -1 so its sign matches the mode. In sum
        	// mode the field keeps its initial 1.
        	spareIndexP=-1;
        }
        
        spinnerRF.setSelection(prefs.getInt("mixer_spur_spinner_RF", 2));
        spinnerLO.setSelection(prefs.getInt("mixer_spur_spinner_LO", 2));
        spinnerIF.setSelection(prefs.getInt("mixer_spur_spinner_IF", 2));

        // The labels are restored as text rather than recomputed, so the previous grid shows
        // without calling calculateSpurs.
        spurLabelN1.setText(prefs.getString("_mixer_spur_n1",""));
        spurLabelN2.setText(prefs.getString("_mixer_spur_n2",""));
        spurLabelN3.setText(prefs.getString("_mixer_spur_n3",""));
        spurLabelN4.setText(prefs.getString("_mixer_spur_n4",""));
        spurLabelN5.setText(prefs.getString("_mixer_spur_n5",""));
        spurLabelM1.setText(prefs.getString("_mixer_spur_m1",""));
        spurLabelM2.setText(prefs.getString("_mixer_spur_m2",""));
        spurLabelF1.setText(prefs.getString("_mixer_spur_F1",""));
        spurLabelF2.setText(prefs.getString("_mixer_spur_F2",""));
        spurLabelF3.setText(prefs.getString("_mixer_spur_F3",""));
        spurLabelF4.setText(prefs.getString("_mixer_spur_F4",""));
        spurLabelF5.setText(prefs.getString("_mixer_spur_F5",""));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
	    super.onCreateOptionsMenu(menu);
	    MenuInflater inflater=getMenuInflater();
		inflater.inflate(R.menu.clear_help_default_menu, menu);
	    return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean retVal=true;

		// Handled items return true; any other id is passed to the superclass.
		switch(item.getItemId())
		{
			case R.id.help:
				startActivity(new Intent(this, mixer_spur_help.class));
				break;
			case (android.R.id.home):
				finish();
				break;
			case R.id.Save_Default:
				// Save_Default stores only RF, LO, IF, the three unit positions and the mode in
				// the defaults file. Spur outputs and labels are not kept there.
				SharedPreferences prefs2 = getSharedPreferences(defaultFileName, MODE_PRIVATE);
				SharedPreferences.Editor editor2=prefs2.edit();
				editor2.putString("mixer_spur_RF", rfInput.getText().toString());
				editor2.putString("mixer_spur_LO", loInput.getText().toString());
				editor2.putString("mixer_spur_IF", ifInput.getText().toString());
				editor2.putInt("mixer_spur_spinner_RF", spinnerRF.getSelectedItemPosition());
				editor2.putInt("mixer_spur_spinner_LO", spinnerLO.getSelectedItemPosition());
				editor2.putInt("mixer_spur_spinner_IF", spinnerIF.getSelectedItemPosition());
				editor2.putInt("button_mixer_spur_up",sumMode);
				// commit writes synchronously before returning.
				editor2.commit();
				break;
			case R.id.Reset_Default:
				// The fallbacks match onCreate's, so a defaults file that was never saved gives
				// 500, 300, unit index 2 and sum mode.
				SharedPreferences prefs = getSharedPreferences(defaultFileName, MODE_PRIVATE);
				rfInput.setText(prefs.getString("mixer_spur_RF", "500"));
				loInput.setText(prefs.getString("mixer_spur_LO", "300"));
				ifInput.setText(prefs.getString("mixer_spur_IF", ""));
		        spinnerRF.setSelection(prefs.getInt("mixer_spur_spinner_RF", 2));
		        spinnerLO.setSelection(prefs.getInt("mixer_spur_spinner_LO", 2));
		        spinnerIF.setSelection(prefs.getInt("mixer_spur_spinner_IF", 2));
		        sumMode=prefs.getInt("button_mixer_spur_up", 1);
		        if(sumMode==1)
		        {
		        	mixerSpurUpButton.setTextColor(Color.YELLOW);
		        	mixerSpurDownButton.setTextColor(Color.WHITE);
		        	// Only the sign of the LO order changes to suit the restored mode and its size
		        	// is kept. For example, -3 becomes 3 in sum mode, and 3 becomes -3 in
		        	// difference mode.
		        	spareIndexP=Math.abs(spareIndexP);
		        }else
		        {
		        	mixerSpurUpButton.setTextColor(Color.WHITE);
		        	mixerSpurDownButton.setTextColor(Color.YELLOW);
		        	spareIndexP=-Math.abs(spareIndexP);
		        }
				// The IF text restored above is emptied here along with the ten spur fields. After
				// a reset, RF, LO, the units and the mode remain, and the labels keep their old
				// text.
				ifInput.setText("");
				spur1n1Input.setText("");
				spur2n1Input.setText("");
				spur3n1Input.setText("");
				spur4n1Input.setText("");
				spur5n1Input.setText("");
				spur1n2Input.setText("");
				spur2n2Input.setText("");
				spur3n2Input.setText("");
				spur4n2Input.setText("");
				spur5n2Input.setText("");
				break;
			default:
				retVal=super.onOptionsItemSelected(item);
		}

		return retVal;
	}
	@Override
	protected void onPause()
	{
		super.onPause();
		// The same keys onCreate reads are written here: every input and output field, the spinner
		// positions, the mode and all twelve label texts.
		SharedPreferences prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
		SharedPreferences.Editor editor=prefs.edit();
		editor.putString("mixer_spur_RF", rfInput.getText().toString());
		editor.putString("mixer_spur_LO", loInput.getText().toString());
		editor.putString("mixer_spur_IF", ifInput.getText().toString());
		editor.putString("mixer_spur_1n1", spur1n1Input.getText().toString());
		editor.putString("mixer_spur_2n1", spur2n1Input.getText().toString());
		editor.putString("mixer_spur_3n1", spur3n1Input.getText().toString());
		editor.putString("mixer_spur_4n1", spur4n1Input.getText().toString());
		editor.putString("mixer_spur_5n1", spur5n1Input.getText().toString());
		editor.putString("mixer_spur_1n2", spur1n2Input.getText().toString());
		editor.putString("mixer_spur_2n2", spur2n2Input.getText().toString());
		editor.putString("mixer_spur_3n2", spur3n2Input.getText().toString());
		editor.putString("mixer_spur_4n2", spur4n2Input.getText().toString());
		editor.putString("mixer_spur_5n2", spur5n2Input.getText().toString());
		editor.putInt("mixer_spur_spinner_RF", spinnerRF.getSelectedItemPosition());
		editor.putInt("mixer_spur_spinner_LO", spinnerLO.getSelectedItemPosition());
		editor.putInt("mixer_spur_spinner_IF", spinnerIF.getSelectedItemPosition());
		editor.putInt("button_mixer_spur_up", sumMode);
		
		editor.putString("_mixer_spur_n1", spurLabelN1.getText().toString());
		editor.putString("_mixer_spur_n2", spurLabelN2.getText().toString());
		editor.putString("_mixer_spur_n3", spurLabelN3.getText().toString());
		editor.putString("_mixer_spur_n4", spurLabelN4.getText().toString());
		editor.putString("_mixer_spur_n5", spurLabelN5.getText().toString());
		editor.putString("_mixer_spur_m1", spurLabelM1.getText().toString());
		editor.putString("_mixer_spur_m2", spurLabelM2.getText().toString());
		editor.putString("_mixer_spur_F1", spurLabelF1.getText().toString());
		editor.putString("_mixer_spur_F2", spurLabelF2.getText().toString());
		editor.putString("_mixer_spur_F3", spurLabelF3.getText().toString());
		editor.putString("_mixer_spur_F4", spurLabelF4.getText().toString());
		editor.putString("_mixer_spur_F5", spurLabelF5.getText().toString());

		// commit blocks until the values are stored, so they are on disk before the activity can
		// be stopped.
		editor.commit();
	}
	/**
	 * Empties RF, LO, IF and the ten spur fields. Labels, spinners, mode and the stored orders are
	 * left unchanged.
	 */
	public final void clearInputs()
	{
		loInput.setText("");
		rfInput. setText("");
		ifInput. setText("");
		spur1n1Input.setText("");
		spur2n1Input.setText("");
		spur3n1Input.setText("");
		spur4n1Input.setText("");
		spur5n1Input.setText("");
		spur1n2Input.setText("");
		spur2n2Input.setText("");
		spur3n2Input.setText("");
		spur4n2Input.setText("");
		spur5n2Input.setText("");
	}
	
	/**
	 * Fills the grid for LO order orderLO and RF order orderRF. On empty or non-numeric RF or LO
	 * it shows the fill-in toast and returns, leaving every field as it was.
	 */
	public final void calculateSpurs(int orderLO, int orderRF)
	{
		// "#" prints whole numbers for the order labels. "#.####" rounds frequencies to at most
		// four decimals and drops trailing zeros, so 1100.0 prints as "1100".
		DecimalFormat f = new DecimalFormat("#");
		DecimalFormat f2=new DecimalFormat("#.####");
		DecimalFormat f3=new DecimalFormat("#.####");
	
		MixerSpurValues mixerSpur=new MixerSpurValues();
		// The placeholder text is never shown, because each show call below first sets fillInText.
		Toast toast=Toast.makeText(this, "Hello", Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		
		ifUnit=spinnerIF.getSelectedItem().toString();
		
		String freq2_units[]=getResources().getStringArray(R.array.freq2);
		String freq2_multiplier[]=getResources().getStringArray(R.array.freq2_d);
		
	    // freq2 and freq2_d are read in parallel by index. If the RF spinner shows freq2[i],
	    // rfScale becomes freq2_d[i] parsed as a double, and likewise for LO and IF.
	    for(int i=0;i<freq2_units.length;i++)
        {
	    	if( spinnerRF.getSelectedItem().equals(freq2_units[i]) )
	    		rfScale=Double.parseDouble(freq2_multiplier[i]);
	    	if( spinnerLO.getSelectedItem().equals(freq2_units[i]) )
				loScale=Double.parseDouble(freq2_multiplier[i]);
	    	if( spinnerIF.getSelectedItem().equals(freq2_units[i]) )
				ifScale=Double.parseDouble(freq2_multiplier[i]);
        }

		// getText() returns an Editable, not a String, so comparing it with " " is never equal.
		// Only the length checks take effect. Text that is not a number is caught at the parse
		// below, and the fill-in message is shown instead.
		if((rfInput.getText().length()!=0)&&(!rfInput.getText().equals(" "))&&(loInput.getText().length()!=0)&&(!loInput.getText().equals(" ")))
		{
			//storing the input for further processing
			try
			{
				// Both inputs are converted to one common base by their own scale, and the outputs
				// are divided by ifScale. This lets RF, LO and IF use different units; with one
				// unit for all three the scales cancel.
				mixerSpur.rfFreq=new Double(rfInput.getText().toString())*rfScale;
				mixerSpur.loFreq=new Double(loInput.getText().toString())*loScale;
			}
			catch(NumberFormatException e)
			{
				// The scales and ifUnit have already been updated at this point, but no field has
				// been written.
				toast.setText(fillInText);
				toast.show();
				return;
			}
			mixerSpur.loOrder=orderLO;
			mixerSpur.rfOrder=orderRF;
            if(mixerSpur.loFreq>mixerSpur.rfFreq)
                ascending=1;
            else
                ascending=0;

            // Example in sum mode with RF 500, LO 300, P=1 and Q=1: IF is 800, spur1n1 is
            // 300+500=800, spur2n1 is 2·300+500=1100, spur5n1 is 5·300+500=2000, and spur1n2 is
            // 300+2·500=1300.
            if(sumMode==1)
            {
            	mixerSpur.ifFreq=mixerSpur.loFreq+mixerSpur.rfFreq;
            	mixerSpur.spur1n1=mixerSpur.loOrder*mixerSpur.loFreq+(mixerSpur.rfOrder+0)*mixerSpur.rfFreq;
            	mixerSpur.spur2n1=(mixerSpur.loOrder+1)*mixerSpur.loFreq+(mixerSpur.rfOrder+0)*mixerSpur.rfFreq;
            	mixerSpur.spur3n1=(mixerSpur.loOrder+2)*mixerSpur.loFreq+(mixerSpur.rfOrder+0)*mixerSpur.rfFreq;
            	mixerSpur.spur4n1=(mixerSpur.loOrder+3)*mixerSpur.loFreq+(mixerSpur.rfOrder+0)*mixerSpur.rfFreq;
            	mixerSpur.spur4n1=(mixerSpur.loOrder+3)*mixerSpur.loFreq+(mixerSpur.rfOrder+0)*mixerSpur.rfFreq;
            	mixerSpur.spur5n1=(mixerSpur.loOrder+4)*mixerSpur.loFreq+(mixerSpur.rfOrder+0)*mixerSpur.rfFreq;
            	mixerSpur.spur1n2=mixerSpur.loOrder*mixerSpur.loFreq+(mixerSpur.rfOrder+1)*mixerSpur.rfFreq;
            	mixerSpur.spur2n2=(mixerSpur.loOrder+1)*mixerSpur.loFreq+(mixerSpur.rfOrder+1)*mixerSpur.rfFreq;
            	mixerSpur.spur3n2=(mixerSpur.loOrder+2)*mixerSpur.loFreq+(mixerSpur.rfOrder+1)*mixerSpur.rfFreq;
            	mixerSpur.spur4n2=(mixerSpur.loOrder+3)*mixerSpur.loFreq+(mixerSpur.rfOrder+1)*mixerSpur.rfFreq;
            	mixerSpur.spur5n2=(mixerSpur.loOrder+4)*mixerSpur.loFreq+(mixerSpur.rfOrder+1)*mixerSpur.rfFreq;
            }
            else
            {
            	// Here the LO order steps downward from P. Example with RF 500, LO 300, P=-1 and
            	// Q=1: IF is |300-500|=200, spur1n1 is |-300+500|=200, spur2n1 is |-600+500|=100,
            	// spur3n1 is |-900+500|=400, and spur1n2 is |-300+1000|=700. Math.abs keeps a
            	// result positive when the LO term outweighs the RF term.
            	mixerSpur.ifFreq=Math.abs(mixerSpur.loFreq-mixerSpur.rfFreq);
            	mixerSpur.spur1n1=Math.abs(mixerSpur.loOrder*mixerSpur.loFreq+(mixerSpur.rfOrder+0)*mixerSpur.rfFreq);
            	mixerSpur.spur2n1=Math.abs((mixerSpur.loOrder-1)*mixerSpur.loFreq+(mixerSpur.rfOrder+0)*mixerSpur.rfFreq);
            	mixerSpur.spur3n1=Math.abs((mixerSpur.loOrder-2)*mixerSpur.loFreq+(mixerSpur.rfOrder+0)*mixerSpur.rfFreq);
            	mixerSpur.spur4n1=Math.abs((mixerSpur.loOrder-3)*mixerSpur.loFreq+(mixerSpur.rfOrder+0)*mixerSpur.rfFreq);
            	mixerSpur.spur4n1=Math.abs((mixerSpur.loOrder-3)*mixerSpur.loFreq+(mixerSpur.rfOrder+0)*mixerSpur.rfFreq);
            	mixerSpur.spur5n1=Math.abs((mixerSpur.loOrder-4)*mixerSpur.loFreq+(mixerSpur.rfOrder+0)*mixerSpur.rfFreq);
            	mixerSpur.spur1n2=Math.abs(mixerSpur.loOrder*mixerSpur.loFreq+(mixerSpur.rfOrder+1)*mixerSpur.rfFreq);
            	mixerSpur.spur2n2=Math.abs((mixerSpur.loOrder-1)*mixerSpur.loFreq+(mixerSpur.rfOrder+1)*mixerSpur.rfFreq);
            	mixerSpur.spur3n2=Math.abs((mixerSpur.loOrder-2)*mixerSpur.loFreq+(mixerSpur.rfOrder+1)*mixerSpur.rfFreq);
            	mixerSpur.spur4n2=Math.abs((mixerSpur.loOrder-3)*mixerSpur.loFreq+(mixerSpur.rfOrder+1)*mixerSpur.rfFreq);
            	mixerSpur.spur5n2=Math.abs((mixerSpur.loOrder-4)*mixerSpur.loFreq+(mixerSpur.rfOrder+1)*mixerSpur.rfFreq);
            }//if-else
            
			// Dividing by ifScale expresses each value in the IF unit. DecimalFormat uses the
			// default locale's decimal separator, so a comma is turned into a point, e.g. "1100,5"
			// becomes "1100.5".
			spur1n1Input.setText(f2.format(mixerSpur.spur1n1/ifScale).replace(",", "."));
			spur2n1Input.setText(f2.format(mixerSpur.spur2n1/ifScale).replace(",", "."));
			spur3n1Input.setText(f2.format(mixerSpur.spur3n1/ifScale).replace(",", "."));
			spur4n1Input.setText(f2.format(mixerSpur.spur4n1/ifScale).replace(",", "."));
			spur5n1Input.setText(f2.format(mixerSpur.spur5n1/ifScale).replace(",", "."));
			spur1n2Input.setText(f2.format(mixerSpur.spur1n2/ifScale).replace(",", "."));
			spur2n2Input.setText(f2.format(mixerSpur.spur2n2/ifScale).replace(",", "."));
			spur3n2Input.setText(f2.format(mixerSpur.spur3n2/ifScale).replace(",", "."));
			spur4n2Input.setText(f2.format(mixerSpur.spur4n2/ifScale).replace(",", "."));
			spur5n2Input.setText(f2.format(mixerSpur.spur5n2/ifScale).replace(",", "."));
			ifInput.setText(f3.format(mixerSpur.ifFreq/ifScale).replace(",", "."));
			
            if(sumMode==1)
            {
            	// An int order prints with no decimals under either pattern. With P=1 the labels
            	// read 1LO to 5LO.
            	spurLabelN1.setText(f3.format(mixerSpur.loOrder).replace(",", ".")+"LO" );
            	spurLabelN2.setText(f.format(mixerSpur.loOrder+1).replace(",", ".")+"LO");
            	spurLabelN3.setText(f.format(mixerSpur.loOrder+2).replace(",", ".")+"LO");
            	spurLabelN4.setText(f.format(mixerSpur.loOrder+3).replace(",", ".")+"LO");
            	spurLabelN5.setText(f.format(mixerSpur.loOrder+4).replace(",", ".")+"LO");
            }
            else
            {
            	// With P=-1 the labels read -1LO, -2LO, -3LO, -4LO and -5LO, matching the LO
            	// multipliers used above.
            	spurLabelN1.setText(f3.format(mixerSpur.loOrder).replace(",", ".")+"LO" );
            	spurLabelN2.setText(f.format(mixerSpur.loOrder-1).replace(",", ".")+"LO");
            	spurLabelN3.setText(f.format(mixerSpur.loOrder-2).replace(",", ".")+"LO");
            	spurLabelN4.setText(f.format(mixerSpur.loOrder-3).replace(",", ".")+"LO");
            	spurLabelN5.setText(f.format(mixerSpur.loOrder-4).replace(",", ".")+"LO");
            }
			// With Q=1 the two RF labels read 1RF and 2RF, for the n1 and n2 rows.
			spurLabelM1.setText(f.format(mixerSpur.rfOrder).replace(",", ".")+"RF");
			spurLabelM2.setText(f.format(mixerSpur.rfOrder+1).replace(",", ".")+"RF");
			// Every F label shows the IF unit text, because all spur values above were divided by
			// ifScale.
			spurLabelF1.setText(ifUnit);
			spurLabelF2.setText(ifUnit);
			spurLabelF3.setText(ifUnit);
			spurLabelF4.setText(ifUnit);
			spurLabelF5.setText(ifUnit);
		}
		else
		{
			//Insufficient data, show error message, ask the user to fill in the appropriate details
			toast.setText(fillInText);
			toast.show();
		}
		return ;
	}
	
	
	
}
