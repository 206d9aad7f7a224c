/*
 * Runs a mitered-bend calculator screen. On solve, the W, D, H, X and M texts are matched against
 * a few fixed patterns of empty and filled fields, and the matching formula writes W, Wm and
 * sometimes X back into the text fields, scaled by per-field unit factors read from the spinners.
 * Fields and spinners are looked up once in onCreate and shared by the listeners, the menu handler
 * and onPause. onPause saves every field and spinner position to the preference file named by
 * prefFileName, and onCreate restores them from it. The menu's save and reset actions use a
 * separate file named by defaultFileName and keep only W, H and the spinner positions.
 */
package mwave.mwcalculator_pro;

import static java.lang.Math.sqrt;

import java.math.BigDecimal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

/**
 * Screen for a mitered bend: from W and H it fills in D, X, M and Wm, and it keeps its
 * inputs in shared preferences across pauses.
 */
public class mitered_bend_calc extends Activity {

	EditText dInput;
	EditText wInput;
	EditText hInput;
	EditText xInput;
	EditText mInput;
	EditText wmInput;
	Spinner dUnitSpinner;
	Spinner wUnitSpinner;
	Spinner xUnitSpinner;
	Spinner hUnitSpinner;
	Spinner wmUnitSpinner;
	/**
	 * Per-field unit factors, set from the matching spinner's unit on each solve.
	 */
	double factor1 = 1;
	/**
	 * factor1 to factor5 follow the D, W, H, X and Wm spinners in that order; a value is
	 * multiplied by its input field's factor and divided by its output field's factor, so a term
	 * read at position 1 and written at position 0 grows by 2.54.
	 */
	double factor2 = 1;
	double factor3 = 1;
	double factor4 = 1;
	double factor5 = 1;
	/**
	 * Holds the X result expressed in H's unit; it is converted to X's unit when written, so the
	 * net scaling is factor1/factor4.
	 */
	double scratchValue;
	/**
	 * Resource text written into W and Wm whenever the inputs match no formula or fail to parse.
	 */
	public String fillInText;
	/**
	 * Names the preference file for the menu's save and reset actions, kept apart from the file
	 * that onPause and onCreate use.
	 */
	public String defaultFileName;
	public String prefFileName;
	
	 /**
	  * Blanks all six fields; spinner positions and saved preferences are left as they are.
	  */
	 public final void clearInputs ()
	    {	
	  	  dInput.setText("");
	      wInput.setText("");
	      hInput.setText("");
	      xInput.setText("");
	      mInput.setText("");
	      wmInput.setText("");
	    }
	 
	/**
	 * This listener is bound to the clear button and only blanks the inputs.
	 */
	public class MiteredBendClearListener implements OnClickListener {

		@Override
		public void onClick(View v)
			{

             clearInputs() ;
				
			}
	}
	
	/**
	 * Reads all six fields, picks one formula by which fields are empty, and writes results back
	 * as plain Double.toString text.
	 */
	public class MiteredBendSolveListener implements OnClickListener {

		@Override
		public void onClick(View v) {


            // Focus goes to W first, and is requested again after any branch clears W's focus.
            EditText focusEditText = (EditText) findViewById(R.id.mitered_bend_W);
           
            focusEditText.requestFocus();
            
	            // Only positions 0 and 1 set a factor; any other position keeps the factor from
	            // the previous solve, or 1 if none has run.
	            switch (dUnitSpinner.getSelectedItemPosition()) {
	            case 0: factor1 = 1; break;
	            case 1: factor1 = 2.54; break;
	            }
	            
	            switch (wUnitSpinner.getSelectedItemPosition()) {
	            case 0: factor2 = 1; break;
	            case 1: factor2 = 2.54; break;
	            }
	            
	            switch (hUnitSpinner.getSelectedItemPosition()) {
	            case 0: factor3 = 1; break;
	            case 1: factor3 = 2.54; break;
	            }
	            
	            switch (xUnitSpinner.getSelectedItemPosition()) {
	            case 0: factor4 = 1; break;
	            case 1: factor4 = 2.54; break;
	            }
	            
	            switch (wmUnitSpinner.getSelectedItemPosition()) {
	            case 0: factor5 = 1; break;
	            case 1: factor5 = 2.54; break;
	            }
	           
	        // new BigDecimal throws NumberFormatException for empty or non-numeric text, which the
	        // catch below turns into the fill-in message.
	        try{  	
			String dText = dInput.getText().toString();
			String wText = wInput.getText().toString();
			String hText = hInput.getText().toString();
			String xText = xInput.getText().toString();
			String mText = mInput.getText().toString();
			String wmText = wmInput.getText().toString();
			
			// These copies change only the local strings; the fields keep their text.
			if( dText.equals("") && hText.equals("") && xText.equals("") && mText.equals("")  ) {
				dText = wText;
				hText = wText;
				xText = wText;
				mText = wText;
			
			}
			
			// An H-only input is not copied, so that the H-only branch below computes W and Wm;
			// this block only copies when every field is empty.
			if( dText.equals("") && wText.equals("") && xText.equals("") && mText.equals("") && hText.equals("")  ) {
				dText = hText;
				wText = hText;
				xText = hText;
				mText = hText;
			
			}
			
			// With W, H, X and M all empty, W shows the fill-in text and the keyboard is hidden,
			// and execution still goes on into the branches below.
			if( wText.equals("") && hText.equals("") && xText.equals("") && mText.equals("")  ) {
				
                wInput.setText(fillInText);
                InputMethodManager imm = (InputMethodManager)getSystemService(
	 				      Context.INPUT_METHOD_SERVICE);
	    			 imm.hideSoftInputFromWindow(wInput.getWindowToken(), 0); 
                
                wInput.clearFocus(); 
                focusEditText.requestFocus();
				}
			

			// M must hold a number here too, or parsing it throws. Example with all factors 1, D =
			// 10 and M = 1: W ≈ 2.236, Wm ≈ 3.162, X ≈ 2.236 − 0.447 = 1.789.
			if (wText.equals("") && !dText.equals("")) {
				double ddouble = (new BigDecimal(dText)).doubleValue();
				double mdouble = (new BigDecimal(mText)).doubleValue();
				wInput.setText(Double.toString(ddouble*sqrt(5)/10*factor1/factor2));
				wmInput.setText(Double.toString(ddouble*sqrt(10)/10*factor1/factor5));
				scratchValue = (ddouble*sqrt(5)/10*factor1/factor3 - mdouble*sqrt(5)/5*factor1/factor3);
				xInput.setText(Double.toString(scratchValue*factor3/factor4));
			}
			
			else if (wText.equals("") && dText.equals("") && !hText.equals("") && !xText.equals("")) {
				double hdouble = (new BigDecimal(hText)).doubleValue();
				double xdouble = (new BigDecimal(xText)).doubleValue();
				// Passes for H of zero or more; a negative H normally fails it and leaves W and Wm
				// as they were.
				if( xdouble <= (xdouble + hdouble*sqrt(5)/10) )
			    { 
					// Example with factors 1, H = 5 and X = 1: W ≈ 22.36 + 2 = 24.36 and Wm ≈
					// 15.81 + 2 = 17.81.
					wInput.setText(Double.toString((hdouble/sqrt(5)*10+2*xdouble)*factor3/factor2));
					wmInput.setText(Double.toString((hdouble/sqrt(10)*10+2*xdouble)*factor3/factor5));
			    }
			}
			
			else if (wText.equals("") && dText.equals("") && !hText.equals("") && xText.equals("") && !mText.equals("")) {
				double hdouble = (new BigDecimal(hText)).doubleValue();
				double mdouble = (new BigDecimal(mText)).doubleValue();
				if( mdouble <= (mdouble + hdouble*sqrt(5)/10) )
			    { 
					wInput.setText(Double.toString((hdouble/sqrt(5)*10+hdouble/sqrt(20)*10+2*mdouble)*factor3/factor2));
					wmInput.setText(Double.toString((hdouble/sqrt(10)*10+2*mdouble)*factor3/factor5));
			    }
			}
			
			else if (wText.equals("") && dText.equals("") && !hText.equals("") && xText.equals("") && mText.equals("")) {
				double hdouble = (new BigDecimal(hText)).doubleValue();
				wInput.setText(Double.toString(hdouble/sqrt(20)*10*factor3/factor2));
				wmInput.setText(Double.toString(hdouble/sqrt(20)*10*factor3/factor5));
			}
			
			else if (wText.equals("") && dText.equals("") && hText.equals("") && !xText.equals("") && !mText.equals("")) {
				double wdouble = (new BigDecimal(wText)).doubleValue();
				double mdouble = (new BigDecimal(mText)).doubleValue();
				wInput.setText(Double.toString(wdouble*factor2/factor2));
				wmInput.setText(Double.toString(wdouble*factor2/factor5));
			}
			
			else {
				dText = wText;
				hText = wText;
				xText = wText;
				mText = wText;
				wInput.setText(fillInText);
				wmInput.setText(fillInText);
				 InputMethodManager imm = (InputMethodManager)getSystemService(
	 				      Context.INPUT_METHOD_SERVICE);
	    			 imm.hideSoftInputFromWindow(wInput.getWindowToken(), 0); 
	                 
		                wInput.clearFocus();
		                
		                focusEditText.requestFocus();
				
			}
			
	        }
	   		catch (NumberFormatException nfe) {
	   			
	   			
	                wInput.setText(fillInText);
	                wmInput.setText(fillInText);
	                InputMethodManager imm = (InputMethodManager)getSystemService(
	 				      Context.INPUT_METHOD_SERVICE);
	    			 imm.hideSoftInputFromWindow(wInput.getWindowToken(), 0); 
	                 
		                wInput.clearFocus();
		                
		                focusEditText.requestFocus();
	                
		                }
	   		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	  {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.mitered_bend);
	    // The action-bar up arrow is enabled only on API 14 and later; its press arrives as
	    // android.R.id.home below.
	    if(Build.VERSION.SDK_INT >= 14)
	    	getActionBar().setDisplayHomeAsUpEnabled(true);  
	    
	    Resources resourceLocation0 = getResources();
		defaultFileName = resourceLocation0.getString(R.string.DEFAULT_FILE_NAME);
		prefFileName = resourceLocation0.getString(R.string.PREF_FILE_NAME);
		fillInText = resourceLocation0.getString(R.string.FILL_IN_TEXT); 
		
		dInput = (EditText) findViewById(R.id.mitered_bend_d);
		wInput = (EditText) findViewById(R.id.mitered_bend_W);
	    hInput = (EditText) findViewById(R.id.mitered_bend_H);
	    xInput = (EditText) findViewById(R.id.mitered_bend_X);
	    mInput = (EditText) findViewById(R.id.mitered_bend_M);
	    wmInput = (EditText) findViewById(R.id.mitered_bend_Wm);
	    
	    dUnitSpinner = (Spinner) findViewById(R.id.mitered_bend_spinner_d);
	    wUnitSpinner = (Spinner) findViewById(R.id.mitered_bend_spinner_W);
	    hUnitSpinner = (Spinner) findViewById(R.id.mitered_bend_spinner_H);
	    xUnitSpinner = (Spinner) findViewById(R.id.mitered_bend_spinner_X);
	    wmUnitSpinner = (Spinner) findViewById(R.id.mitered_bend_spinner_Wm);
	    
	    
	    // Each spinner gets its own adapter over the same unit array, so all five offer the same
	    // positions.
	    ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(
	            this,R.array.unit, R.layout.spinnerlayout);
	    adapter1.setDropDownViewResource(R.layout.spinner_item);
	    dUnitSpinner.setAdapter(adapter1);
	    dUnitSpinner.setSelection(0);
	    
	    ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(
	            this,R.array.unit, R.layout.spinnerlayout);
	    adapter2.setDropDownViewResource(R.layout.spinner_item);
	    wUnitSpinner.setAdapter(adapter2);
	    wUnitSpinner.setSelection(0);
	    
	    ArrayAdapter<CharSequence> adapter3 = ArrayAdapter.createFromResource(
	            this,R.array.unit, R.layout.spinnerlayout);
	    adapter3.setDropDownViewResource(R.layout.spinner_item);
	    hUnitSpinner.setAdapter(adapter3);
	    hUnitSpinner.setSelection(0);
	    
	    ArrayAdapter<CharSequence> adapter4 = ArrayAdapter.createFromResource(
	            this,R.array.unit, R.layout.spinnerlayout);
	    adapter4.setDropDownViewResource(R.layout.spinner_item);
	    xUnitSpinner.setAdapter(adapter4);
	    xUnitSpinner.setSelection(0);
	    
	    ArrayAdapter<CharSequence> adapter5 = ArrayAdapter.createFromResource(
	            this,R.array.unit, R.layout.spinnerlayout);
	    adapter5.setDropDownViewResource(R.layout.spinner_item);
	    wmUnitSpinner.setAdapter(adapter5);
	    wmUnitSpinner.setSelection(0);
	    
	    Button clearButton = (Button) findViewById(R.id.button_clear);
		clearButton.setOnClickListener(new MiteredBendClearListener());

		// Listen for button clicks on the solve button
		Button solveButton = (Button) findViewById(R.id.button_mitered_bend);
		solveButton.setOnClickListener(new mwave.mwcalculator_pro.MiteredBendSolveListener(this));
		//set defaults
		wInput.setText("620");
		hInput.setText("25");
		
		// load previous stored inputs if any
		SharedPreferences oldSettings0 = getSharedPreferences(prefFileName, 0);
		// Reads the file that onPause writes, so the screen reopens with the last state rather
		// than the saved defaults.
		dInput.setText(oldSettings0.getString("mitered_bend_d", ""));
		hInput.setText(oldSettings0.getString("mitered_bend_H", "25"));
		wInput.setText(oldSettings0.getString("mitered_bend_W", "620"));
		xInput.setText(oldSettings0.getString("mitered_bend_X", ""));
		mInput.setText(oldSettings0.getString("mitered_bend_M", ""));
		wmInput.setText(oldSettings0.getString("mitered_bend_Wm", ""));
		dUnitSpinner.setSelection(oldSettings0.getInt("mitered_bend_spinner_d",0));
		// H's unit spinner falls back to position 2, unlike the others, so the unit array needs at
		// least three entries.
		hUnitSpinner.setSelection(oldSettings0.getInt("mitered_bend_spinner_H", 2));
		wUnitSpinner.setSelection(oldSettings0.getInt("mitered_bend_spinner_W",0));
		xUnitSpinner.setSelection(oldSettings0.getInt("mitered_bend_spinner_X",0));
		wmUnitSpinner.setSelection(oldSettings0.getInt("mitered_bend_spinner_Wm",0));

	    
	  }
	
	//create menu

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		// Inflates the help, save-default and reset-default items handled in
		// onOptionsItemSelected.
		inflater.inflate(R.menu.clear_help_default_menu, menu);
		return true;
	}

	//menu handling
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.help: //Launch help page
			Intent helpActivity = new Intent(mitered_bend_calc.this,
					mitered_bend_help.class);
			startActivity(helpActivity);
			return true;
			
		case android.R.id.home: //Previous activity
			finish();
			return true;

		// Stores only W, H and the five spinner positions; D, X, M and Wm are not kept as
		// defaults.
		case R.id.Save_Default: //Save current inputs as default
			
			SharedPreferences.Editor prefEd10 = getSharedPreferences(
					defaultFileName, 0).edit();

			int selectedItem11 = dUnitSpinner.getSelectedItemPosition();
			int selectedItem21 = wUnitSpinner.getSelectedItemPosition();
			int selectedItem31 = hUnitSpinner.getSelectedItemPosition();
			int selectedItem41 = xUnitSpinner.getSelectedItemPosition();
			int selectedItem5 = wmUnitSpinner.getSelectedItemPosition();

			prefEd10.putString("mitered_bend_W", wInput.getText().toString());
			prefEd10.putString("mitered_bend_H", hInput.getText().toString());
			prefEd10.putInt("mitered_bend_spinner_d", selectedItem11);
			prefEd10.putInt("mitered_bend_spinner_W", selectedItem21);
			prefEd10.putInt("mitered_bend_spinner_H", selectedItem31);
			prefEd10.putInt("mitered_bend_spinner_X", selectedItem41);
			prefEd10.putInt("mitered_bend_spinner_Wm", selectedItem5);

			
			// commit writes synchronously, so Reset_Default sees the new values straight away.
			prefEd10.commit();
			
			return true;

		// Reads the defaults file, falling back to W 620, H 25 and H spinner position 2, and
		// blanks D, X, M and Wm.
		case R.id.Reset_Default:	//Reset current inputs to default values
			
			SharedPreferences oldSettings10 = getSharedPreferences(
					defaultFileName, 0);
			hInput.setText(oldSettings10.getString("mitered_bend_H", "25"));
			wInput.setText(oldSettings10.getString("mitered_bend_W", "620"));
			dInput.setText("");
			xInput.setText("");
			mInput.setText("");
			wmInput.setText("");
			dUnitSpinner.setSelection(oldSettings10.getInt("mitered_bend_spinner_d",0));
			hUnitSpinner.setSelection(oldSettings10.getInt("mitered_bend_spinner_H", 2));
			wUnitSpinner.setSelection(oldSettings10.getInt("mitered_bend_spinner_W", 0));
			xUnitSpinner.setSelection(oldSettings10.getInt("mitered_bend_spinner_X", 0));
			wmUnitSpinner.setSelection(oldSettings10.getInt("mitered_bend_spinner_Wm", 0));


			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
		
	}
	
	//Store current inputs when app is paused
	@Override
	protected void onPause() {
		super.onPause();

		// Writes all six fields and five spinner positions under the same keys onCreate reads.
		SharedPreferences.Editor prefEd0 = getSharedPreferences(prefFileName, 0)
				.edit();

		int selectedItem0 = dUnitSpinner.getSelectedItemPosition();
		int selectedItem1 = wUnitSpinner.getSelectedItemPosition();
		int selectedItem2 = hUnitSpinner.getSelectedItemPosition();
		int selectedItem3 = xUnitSpinner.getSelectedItemPosition();
		int selectedItem4 = wmUnitSpinner.getSelectedItemPosition();

		prefEd0.putString("mitered_bend_d", dInput.getText().toString());
		prefEd0.putString("mitered_bend_W", wInput.getText().toString());
		prefEd0.putString("mitered_bend_H", hInput.getText().toString());
		prefEd0.putString("mitered_bend_X", xInput.getText().toString());
		prefEd0.putString("mitered_bend_M", mInput.getText().toString());
		prefEd0.putString("mitered_bend_Wm", wmInput.getText().toString());
		prefEd0.putInt("mitered_bend_spinner_d", selectedItem0);
		prefEd0.putInt("mitered_bend_spinner_W", selectedItem1);
		prefEd0.putInt("mitered_bend_spinner_H", selectedItem2);
		prefEd0.putInt("mitered_bend_spinner_X", selectedItem3);
		prefEd0.putInt("mitered_bend_spinner_Wm", selectedItem4);
		
		
		// commit writes before onPause returns, so a process killed after pausing still keeps
		// these values.
		prefEd0.commit();

	}
}
