/*
 * Screen for an L attenuator that wires input fields for Z1, Z2 and dB, result fields for R1, R2,
 * attenuation, RLin and RLout, and an E-series spinner, and hands the Clear and Calculate buttons
 * to separate listener objects built with this activity. Two boolean modes, unbalanced versus
 * balanced and minimum loss versus desired attenuation, decide the title, diagram and dB label,
 * and the options menu checkmarks are kept in step with them. Field text, spinner position and
 * modes are written to one preference file on pause and read back in onCreate, while a second file
 * holds the values stored by Save_Default and reloaded by Reset_Default.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

public class attenuator_L_calc extends Activity{
	protected static int NO_SELECTION = -1;
	protected static int INVALID = -2;
	/**
	 * clearResults blanks all of these fields except z1Edit, z2Edit and dbEdit, which are the ones
	 * the user types into.
	 */
	EditText z1Edit, z2Edit, dbEdit, r1Edit, r2Edit, attEdit, rlInEdit, rlOutEdit;
	Spinner eSeriesSpinner;
	public String prefsName, defaultPrefsName;
	Toast toast;
	boolean pending;
	int selectedIndex = 0;
	/**
	 * Title shown above the diagram; Save_Default and onPause store it, Reset_Default reads it
	 * back, but onCreate rebuilds it from unbalanced instead.
	 */
	String typeTitle = "UnBalanced Attenuator";
	/**
	 * Mode flags: unbalanced picks the diagram and title, minimumLoss picks how the dB label and
	 * hint read; both persist under att_L_unbalanced and att_L_minimum_loss.
	 */
	boolean unbalanced = true, minimumLoss = false;
	ImageView diagramView;
	private TextView titleView, dbLabel, attLabel, rlInLabel, rlOutLabel, rlInHint, rlOutHint, attHint;
	/**
	 * Kept from onCreateOptionsMenu so onPrepareOptionsMenu can set their checkmarks from the mode
	 * flags; they are null until the menu has been created.
	 */
	private MenuItem unbalancedItem, minimumLossItem;
	/**
	 * Blanks every field, inputs and results alike.
	 */
	public final void clearInputs(){
		z1Edit.setText("");
		z2Edit.setText("");
		dbEdit.setText("");
		r2Edit.setText("");
		r1Edit.setText("");
		attEdit.setText("");
		rlInEdit.setText("");
		rlOutEdit.setText("");
	}
	/**
	 * Blanks only the computed fields, leaving Z1, Z2 and dB as typed.
	 */
	public final void clearResults(){
		r2Edit.setText("");
		r1Edit.setText("");
		attEdit.setText("");
		rlInEdit.setText("");
		rlOutEdit.setText("");
	}
	@Override
	public void onCreate( Bundle bundle ) {
        super.onCreate(bundle);
        // getActionBar is called only from API level 14 on; the up arrow it enables arrives as
        // android.R.id.home, which onOptionsItemSelected answers with finish.
        if (android.os.Build.VERSION.SDK_INT >= 14) { 
        getActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setContentView(R.layout.attenuator_l);
        // Two preference files are used: prefsName holds the last session's state written in
        // onPause, and defaultPrefsName holds what the Save_Default menu item stores.
        prefsName = getResources().getString(R.string.PREF_FILE_NAME);
        defaultPrefsName = getResources().getString(R.string.DEFAULT_FILE_NAME);
        dbEdit = (EditText)findViewById(R.id.L_att_dB);
        z1Edit = (EditText)findViewById(R.id.L_att_Z1);
        z2Edit = (EditText)findViewById(R.id.L_att_Z2);
        r1Edit = (EditText)findViewById(R.id.L_att_R1);
        r2Edit = (EditText)findViewById(R.id.L_att_R2);
        attEdit = (EditText)findViewById(R.id.L_att);
        rlInEdit = (EditText)findViewById(R.id.L_att_RLin);
        rlOutEdit = (EditText)findViewById(R.id.L_att_RLout);
        titleView = (TextView)findViewById(R.id.L_att_title);
        attLabel = (TextView)findViewById(R.id._L_att);
        dbLabel = (TextView)findViewById(R.id._L_att_dB);
        rlInLabel = (TextView)findViewById(R.id._L_att_RLin);
        rlOutLabel = (TextView)findViewById(R.id._L_att_RLout);
        rlInHint = (TextView)findViewById(R.id.L_att_RLin_);
        attHint = (TextView)findViewById(R.id.L_att_L_att_);
        rlOutHint = (TextView)findViewById(R.id.L_att_RLout_);
        diagramView = (ImageView) findViewById(R.id.L_att_img);
        eSeriesSpinner = (Spinner) findViewById(R.id.L_att_spinner_E);
    	// The spinner is filled from the R.array.E_series resource; its selected position, not the
    	// label text, is what gets saved and restored.
    	final ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                this, R.array.E_series, R.layout.spinnerlayout);
        adapter.setDropDownViewResource(R.layout.spinner_item);
        eSeriesSpinner.setAdapter(adapter);
        eSeriesSpinner.setSelection(0);
    	toast = Toast.makeText(attenuator_L_calc.this, "Hello", Toast.LENGTH_LONG);
    	toast.setGravity(Gravity.CENTER, 0, 0);
    	Button clearButton = (Button)findViewById(R.id.button_clear);
        // Clear and Calculate are each handled by a separate listener object constructed with this
        // activity.
        clearButton.setOnClickListener(new AttenuatorLClearListener( this ));
	Button calculateButton = (Button)findViewById(R.id.L_att_calculate);
    calculateButton.setOnClickListener(new AttenuatorLCalculateListener( this ));
    // set some initial default values
    z1Edit.setText("50");
	z2Edit.setText("50");
	dbEdit.setText("3"); 
	// Restores the last session; each lookup has a fallback (3 for dB, 50 for Z1 and Z2, empty
	// results, spinner position 0, unbalanced, not minimum loss), so a first launch with an empty
	// file still fills the screen.
	SharedPreferences prefs = getSharedPreferences(prefsName, 0);
	dbEdit.setText(prefs.getString("L_att_dB", "3"));
	z1Edit.setText(prefs.getString("L_att_Z1", "50"));
	z2Edit.setText(prefs.getString("L_att_Z2", "50"));
	r2Edit.setText(prefs.getString("L_att_R2", ""));
	r1Edit.setText(prefs.getString("L_att_R1", ""));
	attEdit.setText(prefs.getString("L_att", ""));
	rlInEdit.setText(prefs.getString("L_att_RLin", ""));
	rlOutEdit.setText(prefs.getString("L_att_RLout", ""));
	eSeriesSpinner.setSelection(prefs.getInt("L_att_spinner_E", 0));
	unbalanced = prefs.getBoolean("att_L_unbalanced", true);
	minimumLoss = prefs.getBoolean("att_L_minimum_loss", false);
	// Applies the mode flags to the views the same way the menu handlers and Reset_Default do; a
	// change to how a mode looks has to be made in all three places.
	if( unbalanced){
		diagramView.setImageDrawable(getResources().getDrawable(R.drawable.l_att));
		typeTitle = "UnBalanced Attenuator";
	}
	else{
		diagramView.setImageDrawable(getResources().getDrawable(R.drawable.balanced_l_att));
		typeTitle = "Balanced Attenuator";	
	}
	titleView.setText(typeTitle);
	// In minimum-loss mode the dB label reads Minimum ATT in black with no hint; otherwise it
	// reads Desired ATT in blue with an Input hint.
	if(minimumLoss){
		dbLabel.setText("Minimum ATT");
		dbLabel.setTextColor(Color.BLACK);
		dbEdit.setHint("");
	}
	else{
		dbLabel.setText("Desired ATT");
		dbLabel.setTextColor(Color.BLUE);
		dbEdit.setHint("Input");
	}
    }
	@Override
	  public boolean onCreateOptionsMenu(Menu menu) {
	      MenuInflater inflater = getMenuInflater();
	      inflater.inflate(R.menu.attenuator_l_menu, menu);
	      // The found items are cached; onPrepareOptionsMenu uses them without a null check,
	      // relying on Android creating the menu before preparing it.
	      unbalancedItem = menu.findItem(R.id.unbalanced);
	      minimumLossItem = menu.findItem(R.id.minimum_loss);
	      return true;
	  }
	  @Override
	  public boolean onOptionsItemSelected(MenuItem item) {
	   
	      switch (item.getItemId()) 
	      {
	      case android.R.id.home:
	    	    finish();
	    	    return true;
	      // Opens the reverse calculator as a new activity; this screen stays on the back stack
	      // and onPause saves its state first.
	      case R.id.reverse:
	    	  Intent intent = new Intent(this, attenuator_L_reverse_calc.class);
	      	startActivity(intent);
	      	return true;
	      // item.isChecked still holds the state from before the tap, so each branch flips it:
	      // tapping a checked Unbalanced item switches to balanced and swaps title and diagram.
	      case R.id.unbalanced:
	    	  if(item.isChecked()){
	    		  item.setChecked(false);
		    	  unbalanced = false;
		    	  typeTitle = "Balanced Attenuator";
		    	  titleView.setText(typeTitle);

		    	  diagramView.setImageDrawable(getResources().getDrawable(R.drawable.balanced_l_att));
	    	  }
	    	  else{
	    		  item.setChecked(true);
		    	  unbalanced = true;
		    	  typeTitle = "UnBalanced Attenuator";
		    	  titleView.setText(typeTitle);
		    	  diagramView.setImageDrawable(getResources().getDrawable(R.drawable.l_att));
	    	  }
	    	  return true;
	      // Same flip for the minimum-loss mode; only the dB label, its color and its hint change,
	      // and no result field is cleared.
	      case R.id.minimum_loss:
	    	  if(item.isChecked()){
	    		  item.setChecked(false);
	    		  minimumLoss = false;
	    		  dbLabel.setText("Desired ATT");
	    		  dbLabel.setTextColor(Color.BLUE);
	    		  dbEdit.setHint("Input");
	    	  }
	    	  else{
	    		  item.setChecked(true);
	    		  minimumLoss = true;
		    	  dbLabel.setText("Minimum ATT");
		    	  dbLabel.setTextColor(Color.BLACK);
		    	  dbEdit.setHint("");
	    	  }

	    	  return true;
	      case R.id.help:
	    	  Intent intent1 = new Intent(this, attenuator_L_help.class);
	      	  startActivity(intent1);
	      	return true;
	      // Writes to defaultPrefsName rather than prefsName, so the onPause save never overwrites
	      // it; commit finishes the write synchronously before the handler returns.
	      case R.id.Save_Default:
        	SharedPreferences prefs = getSharedPreferences(defaultPrefsName, 0);
        	SharedPreferences.Editor editor;
        	editor = prefs.edit();
        	editor.putString("L_att_Z2", z2Edit.getText().toString());// get value from the text edit box
        	editor.putString("L_att_Z1", z1Edit.getText().toString());// get value from the text edit box
        	editor.putString("L_att_dB", dbEdit.getText().toString());
        	editor.putString("L_att_type_title", typeTitle);
        	editor.putString("L_att", attEdit.getText().toString());
        	editor.putString("L_att_RLin", rlInEdit.getText().toString());
        	editor.putString("L_att_RLout", rlOutEdit.getText().toString());
        	editor.putInt("L_att_spinner_E", eSeriesSpinner.getSelectedItemPosition());
        	editor.putBoolean("att_L_unbalanced", unbalanced);
        	editor.putBoolean("att_L_minimum_loss", minimumLoss);
        	editor.commit();	    	 
	    	  return true;
	      // Reloads inputs, spinner and both modes from the default file with the same fallbacks
	      // as onCreate, reapplies them to the views, then blanks every result field so no stale
	      // result sits beside the reset inputs.
	      case R.id.Reset_Default:
	    	  SharedPreferences default_prefs = getSharedPreferences(defaultPrefsName, 0);
	    	  dbEdit.setText(default_prefs.getString("L_att_dB", "3"));
	    	  z1Edit.setText(default_prefs.getString("L_att_Z1", "50"));
	    	  z2Edit.setText(default_prefs.getString("L_att_Z2", "50"));
	    	  eSeriesSpinner.setSelection(default_prefs.getInt("L_att_spinner_E", 0));
	    	  // The title comes from the saved string here rather than from unbalanced, so it
	    	  // shows whatever title was current when Save_Default ran.
	    	  typeTitle = default_prefs.getString("L_att_type_title", "UnBalanced Attenuator");
	    	  unbalanced = default_prefs.getBoolean("att_L_unbalanced", true);
	    	  minimumLoss = default_prefs.getBoolean("att_L_minimum_loss", false);
	    	  if( unbalanced){
	    		  diagramView.setImageDrawable(getResources().getDrawable(R.drawable.l_att));
	    	  }
	    	  else{
	    		  diagramView.setImageDrawable(getResources().getDrawable(R.drawable.balanced_l_att));
	    	  }
	    	  titleView.setText(typeTitle);
	    	  if(minimumLoss){
	    		  dbLabel.setText("Minimum ATT");
	    		  dbLabel.setTextColor(Color.BLACK);
	    		  dbEdit.setHint("");
	    	  }
	    	  else{
	    		  dbLabel.setText("Desired ATT");
	    		  dbLabel.setTextColor(Color.BLUE);
	    		  dbEdit.setHint("Input");
	    	  }
	    	  titleView.setText(typeTitle);
	    	  r2Edit.setText("");
	    	  r1Edit.setText("");
	    	  attEdit.setText("");
	    	  rlInEdit.setText("");
	    	  rlOutEdit.setText("");
	    	  return true;
	      default:
	          return super.onOptionsItemSelected(item);
	      }

	  }
	  @Override
	    protected void onPause() {
	        // Saving here covers every way the screen is left, including the reverse and help
	        // screens opened from the menu, so onCreate can restore the same text, R1 and R2
	        // included.
	        super.onPause();

	        // We need an Editor object to make preference changes.
	        SharedPreferences settings = getSharedPreferences(prefsName, 0);
	        SharedPreferences.Editor editor = settings.edit();
	        editor.putString("L_att_Z2", z2Edit.getText().toString());// get value from the text edit box
	    	editor.putString("L_att_Z1", z1Edit.getText().toString());// get value from the text edit box
	    	editor.putString("L_att_dB", dbEdit.getText().toString());
	    	editor.putString("L_att_R1", r1Edit.getText().toString());
	    	editor.putString("L_att_R2", r2Edit.getText().toString());
	    	editor.putString("L_att", attEdit.getText().toString());
	    	editor.putString("L_att_type_title", typeTitle);
	    	editor.putString("L_att_RLin", rlInEdit.getText().toString());
	    	editor.putString("L_att_RLout", rlOutEdit.getText().toString());
	    	editor.putInt("L_att_spinner_E", eSeriesSpinner.getSelectedItemPosition());
	    	editor.putBoolean("att_L_unbalanced", unbalanced);
	    	editor.putBoolean("att_L_minimum_loss", minimumLoss);
	        // Commit the edits!
	        editor.commit();
	 }
	  @Override
	  public boolean onPrepareOptionsMenu(Menu menu) {
          super.onPrepareOptionsMenu(menu);
          // Checkmarks are set from the flags each time the menu is prepared, because onCreate and
          // Reset_Default change the flags without touching the menu items.
          if(unbalanced)
        	  unbalancedItem.setChecked(true); //to update the checks appropriately
          else
        	  unbalancedItem.setChecked(false);
          if(minimumLoss)
        	  minimumLossItem.setChecked(true); //to update the checks appropriately
          
          else
        	  minimumLossItem.setChecked(false);
          return true;
  }   
	          
} // end of class attenuator_L_calc
