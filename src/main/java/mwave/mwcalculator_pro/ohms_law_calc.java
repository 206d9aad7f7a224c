/*
 * Activity for the four quantities R, I, U and P, each with a text field, a unit spinner, a label
 * and a checkbox. A checked box marks its field as an input, shown by the hint "Input" and a blue
 * label, while an unchecked one gets no hint and a black label. onCreate wires the widgets to
 * listener classes that receive this activity, then restores the last session from the
 * prefFileName preferences, which onPause writes back. The options menu saves and reloads a
 * separate set of defaults under defaultFileName, using the same keys.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

public class ohms_law_calc extends Activity
{
	/**
	 * The checked state of each box selects the hint and label colour applied by
	 * refreshHintsAndColors and by the matching blocks in onCreate and Reset_Default.
	 */
	CheckBox checkR;
	CheckBox checkI;
	CheckBox checkU;
	CheckBox checkP;

	EditText inputR;
	EditText inputI;
	EditText inputU;
	EditText inputP;

	/**
	 * Selected positions are stored as ints, so reordering the R.array unit lists changes what a
	 * stored position means.
	 */
	Spinner unitSpinnerR;
	Spinner unitSpinnerI;
	Spinner unitSpinnerU;
	Spinner unitSpinnerP;

	TextView labelR;
	TextView labelI;
	TextView labelU;
	TextView labelP;

	private boolean isLargeScreen = false;

	private boolean isLandscape = false;

	double scaleR = 1.0;
	double scaleI = 1.0;
	double scaleU = 1.0;
	double scaleP = 1.0;

	/**
	 * Loaded from string resources in onCreate: prefFileName names the per-session store and
	 * defaultFileName the user's saved defaults.
	 */
	public String fillInText;
	public String selectInText;
	public String defaultFileName;
	public String prefFileName;

	int lastAction = 0;

	boolean changedR = false;
	boolean changedI = false;
	boolean changedU = false;
	boolean changedP = false;

/**
 * Empties every field and hint, turns all labels blue and unchecks all boxes. setChecked does not
 * fire the boxes' OnClickListeners, so no toggle listener runs here, and the labels stay blue
 * rather than taking the unchecked colour.
 */
public void clearAllInputs()
{
	inputR.setText("");
	inputI.setText("");
	inputU.setText("");
	inputP.setText("");

	inputR.setHint("");
	inputI.setHint("");
	inputU.setHint("");
	inputP.setHint("");

	labelI.setTextColor(Color.BLUE);
	labelR.setTextColor(Color.BLUE);
	labelU.setTextColor(Color.BLUE);
	labelP.setTextColor(Color.BLUE);

	checkR.setChecked(false);
	checkI.setChecked(false);
	checkU.setChecked(false);
	checkP.setChecked(false);
}

public void onCreate(Bundle savedInstanceState)
{
	super.onCreate(savedInstanceState);

	// The up arrow is enabled only from API 14. Its press reaches onOptionsItemSelected as
	// android.R.id.home and finishes the activity.
	if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		getActionBar().setDisplayHomeAsUpEnabled(true);

	setContentView(R.layout.ohms_law);

	// The cast requires the application object to be a global_var.
	isLargeScreen = ((global_var)getApplication()).isXLargeScreen();

	if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
			isLandscape = true;

	getResources();
	defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
	prefFileName = getResources().getString(R.string.PREF_FILE_NAME);
	fillInText = getResources().getString(R.string.FILL_IN_TEXT);
	selectInText = getResources().getString(R.string.SELECT_IN_TEXT);

	inputR = (EditText)findViewById(R.id.ohms_law_R);
	inputI = (EditText)findViewById(R.id.ohms_law_I);
	inputU = (EditText)findViewById(R.id.ohms_law_U);
	inputP = (EditText)findViewById(R.id.ohms_law_P);

	labelR = (TextView)findViewById(R.id._ohms_law_R);
	labelI = (TextView)findViewById(R.id._ohms_law_I);
	labelU = (TextView)findViewById(R.id._ohms_law_U);
	labelP = (TextView)findViewById(R.id._ohms_law_P);

	unitSpinnerR = (Spinner)findViewById(R.id.ohms_law_spinner_R);
	unitSpinnerI = (Spinner)findViewById(R.id.ohms_law_spinner_I);
	unitSpinnerU = (Spinner)findViewById(R.id.ohms_law_spinner_U);
	unitSpinnerP = (Spinner)findViewById(R.id.ohms_law_spinner_P);

  // populate R spinner
	ArrayAdapter<CharSequence> adapterR = ArrayAdapter.createFromResource(this, R.array.unit_ohm, R.layout.spinnerlayout);
	adapterR.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	unitSpinnerR.setAdapter(adapterR);
	// Each spinner's starting position here is overwritten below by the stored position, which
	// falls back to this same index.
	unitSpinnerR.setSelection(1);

	// populate I spinner
	ArrayAdapter<CharSequence> adapterI = ArrayAdapter.createFromResource(this, R.array.unit_I, R.layout.spinnerlayout);
	adapterI.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	unitSpinnerI.setAdapter(adapterI);
	unitSpinnerI.setSelection(2);

	// populate U spinner
	ArrayAdapter<CharSequence> adapterU = ArrayAdapter.createFromResource(this, R.array.unit_U, R.layout.spinnerlayout);
	adapterU.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	unitSpinnerU.setAdapter(adapterU);
	unitSpinnerU.setSelection(2);

	// populate P spinner
	ArrayAdapter<CharSequence> adapterP = ArrayAdapter.createFromResource(this, R.array.unit_watt, R.layout.spinnerlayout);
	adapterP.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	unitSpinnerP.setAdapter(adapterP);
	unitSpinnerP.setSelection(4);

	checkR = (CheckBox)findViewById(R.id.check_ohms_law_R);
	checkI = (CheckBox)findViewById(R.id.check_ohms_law_I);
	checkU = (CheckBox)findViewById(R.id.check_ohms_law_U);
	checkP = (CheckBox)findViewById(R.id.check_ohms_law_P);

	// Watchers are attached before the setText calls below, so the restored values reach them just
	// as typed text would.
	inputR.addTextChangedListener(new ResistanceTextWatcher(this));
	inputU.addTextChangedListener(new VoltageTextWatcher(this));
	inputI.addTextChangedListener(new CurrentTextWatcher(this));
	inputP.addTextChangedListener(new PowerTextWatcher(this));

	// Applies the hint and colour for the checkboxes' layout state.
	if (checkR.isChecked())
		{
		inputR.setHint("Input");
		labelR.setTextColor(Color.BLUE);
		}
		else{
				inputR.setHint("");
				labelR.setTextColor(Color.BLACK);
				}

	if (checkI.isChecked())
		{
		inputI.setHint("Input");
		labelI.setTextColor(Color.BLUE);
		}
		else{
				inputI.setHint("");
				labelI.setTextColor(Color.BLACK);
				}

	if (checkU.isChecked())
		{
		inputU.setHint("Input");
		labelU.setTextColor(Color.BLUE);
		}
		else{
				inputU.setHint("");
				labelU.setTextColor(Color.BLACK);
				}

	if (checkP.isChecked())
		{
		inputP.setHint("Input");
		labelP.setTextColor(Color.BLUE);
		}
		else{
				inputP.setHint("");
				labelP.setTextColor(Color.BLACK);
				}

	// Each listener class receives this activity and can reach its package-private widget fields.
	checkR.setOnClickListener(new OhmsLawInputToggleOne(this));
	checkI.setOnClickListener(new OhmsLawInputToggleTwo(this));
	checkU.setOnClickListener(new OhmsLawInputToggleThree(this));
	checkP.setOnClickListener(new OhmsLawInputToggleFour(this));

	((Button) findViewById(R.id.button_clear)).setOnClickListener(new OhmsLawClearClickListener(this));
	((Button) findViewById(R.id.button_ohms_law)).setOnClickListener(new OhmsLawCalculateClickListener(this));

	// The stored values below replace these, but the watchers still see both sets of setText
	// calls.
	inputR.setText("10");
	inputI.setText("1");

	// Mode 0 is MODE_PRIVATE. Each getter's default applies only when the key is absent, so a
	// saved empty string restores as empty, not as 10 or 1.
	SharedPreferences settings = getSharedPreferences(prefFileName, 0);

	inputR.setText(settings.getString("ohms_law_R", "10"));
	inputI.setText(settings.getString("ohms_law_I", "1"));
	inputU.setText(settings.getString("ohms_law_U", ""));
	inputP.setText(settings.getString("ohms_law_P", ""));

	unitSpinnerR.setSelection(settings.getInt("ohms_law_spinner_R", 1));
	unitSpinnerI.setSelection(settings.getInt("ohms_law_spinner_I", 2));
	unitSpinnerU.setSelection(settings.getInt("ohms_law_spinner_U", 2));
	unitSpinnerP.setSelection(settings.getInt("ohms_law_spinner_P", 4));

	checkR.setChecked(settings.getBoolean("check_ohms_law_R", true));
	checkI.setChecked(settings.getBoolean("check_ohms_law_I", true));
	checkU.setChecked(settings.getBoolean("check_ohms_law_U", false));
	checkP.setChecked(settings.getBoolean("check_ohms_law_P", false));

	// Re-applies hints and colours now that the stored checked states are in place.
	if (checkR.isChecked())
		{
		inputR.setHint("Input");
		labelR.setTextColor(Color.BLUE);
		}
		else{
				inputR.setHint("");
				labelR.setTextColor(Color.BLACK);
				}

	if (checkI.isChecked())
		{
		inputI.setHint("Input");
		labelI.setTextColor(Color.BLUE);
		}
		else{
				inputI.setHint("");
				labelI.setTextColor(Color.BLACK);
				}

	if (checkU.isChecked())
		{
		inputU.setHint("Input");
		labelU.setTextColor(Color.BLUE);
		}
		else{
				inputU.setHint("");
				labelU.setTextColor(Color.BLACK);
				}

	if (checkP.isChecked())
		{
		inputP.setHint("Input");
		labelP.setTextColor(Color.BLUE);
		}
		else{
				inputP.setHint("");
				labelP.setTextColor(Color.BLACK);
				}
}

  /**
   * Inflates the menu whose help, Save_Default and Reset_Default items are handled in
   * onOptionsItemSelected.
   */
  public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.clear_help_default_menu, menu);
    return true;
	  }

public boolean onOptionsItemSelected(MenuItem item) {
  switch (item.getItemId())
    {
	    case android.R.id.home:
	      finish();
	      return true;

	    case R.id.help:
	      startActivity(new Intent(ohms_law_calc.this,ohms_law_help.class));
	      return true;

	    // Writes the current screen under defaultFileName, with the same keys that onPause uses
	    // under prefFileName.
	    case R.id.Save_Default:
	      SharedPreferences settings = getSharedPreferences(defaultFileName, 0);
	      SharedPreferences.Editor editor = settings.edit();
        editor.putString("ohms_law_R", inputR.getText().toString());
        editor.putString("ohms_law_I", inputI.getText().toString());
        editor.putString("ohms_law_U", inputU.getText().toString());
        editor.putString("ohms_law_P", inputP.getText().toString());

	      editor.putInt("ohms_law_spinner_R", unitSpinnerR.getSelectedItemPosition());
	      editor.putInt("ohms_law_spinner_I", unitSpinnerI.getSelectedItemPosition());
	      editor.putInt("ohms_law_spinner_U", unitSpinnerU.getSelectedItemPosition());
	      editor.putInt("ohms_law_spinner_P", unitSpinnerP.getSelectedItemPosition());

	      editor.putBoolean("check_ohms_law_R", checkR.isChecked());
	      editor.putBoolean("check_ohms_law_I", checkI.isChecked());
	      editor.putBoolean("check_ohms_law_U", checkU.isChecked());
	      editor.putBoolean("check_ohms_law_P", checkP.isChecked());

	      // commit writes synchronously on the UI thread and returns a success flag, which is
	      // ignored here.
	      editor.commit();

	      return true;

	    case R.id.Reset_Default:
	      SharedPreferences settings2 = getSharedPreferences(defaultFileName, 0);

        inputR.setText(settings2.getString("ohms_law_R", "10"));
        inputI.setText(settings2.getString("ohms_law_I", "1"));
        inputU.setText(settings2.getString("ohms_law_U", ""));
        inputP.setText(settings2.getString("ohms_law_P", ""));

	      unitSpinnerR.setSelection(settings2.getInt("ohms_law_spinner_R", 1));
	      unitSpinnerI.setSelection(settings2.getInt("ohms_law_spinner_I", 2));
	      unitSpinnerU.setSelection(settings2.getInt("ohms_law_spinner_U", 2));
	      unitSpinnerP.setSelection(settings2.getInt("ohms_law_spinner_P", 4));

	      checkR.setChecked(settings2.getBoolean("check_ohms_law_R", true));
	      checkI.setChecked(settings2.getBoolean("check_ohms_law_I", true));
	      checkU.setChecked(settings2.getBoolean("check_ohms_law_U", false));
	      checkP.setChecked(settings2.getBoolean("check_ohms_law_P", false));

      // Same hint and colour mapping as refreshHintsAndColors, repeated inline.
      if (checkR.isChecked())
	      {
        inputR.setHint("Input");
        labelR.setTextColor(Color.BLUE);
        }
        else{
			    inputR.setHint("");
			    labelR.setTextColor(Color.BLACK);
	        }

      if (checkI.isChecked())
	      {
        inputI.setHint("Input");
        labelI.setTextColor(Color.BLUE);
        }
        else{
			    inputI.setHint("");
			    labelI.setTextColor(Color.BLACK);
	        }

      if (checkU.isChecked())
	      {
        inputU.setHint("Input");
        labelU.setTextColor(Color.BLUE);
        }
        else{
			    inputU.setHint("");
			    labelU.setTextColor(Color.BLACK);
	        }

      if (checkP.isChecked())
	      {
        inputP.setHint("Input");
        labelP.setTextColor(Color.BLUE);
        }
        else{
			    inputP.setHint("");
			    labelP.setTextColor(Color.BLACK);
	        }

	      return true;

	    default:
	      return super.onOptionsItemSelected(item);
	    }
  }

/**
 * Re-derives every field's hint and label colour from its checkbox: a checked box gives the hint
 * "Input" and a blue label, an unchecked box no hint and a black label.
 */
final void refreshHintsAndColors() {
  if (checkR.isChecked())
  {
  inputR.setHint("Input");
  labelR.setTextColor(Color.BLUE);
  }
  else{
  inputR.setHint("");
  labelR.setTextColor(Color.BLACK);
  }

if (checkI.isChecked())
  {
  inputI.setHint("Input");
  labelI.setTextColor(Color.BLUE);
  }
  else{
  inputI.setHint("");
  labelI.setTextColor(Color.BLACK);
  }

if (checkU.isChecked())
  {
  inputU.setHint("Input");
  labelU.setTextColor(Color.BLUE);
  }
  else{
  inputU.setHint("");
  labelU.setTextColor(Color.BLACK);
  }

if (checkP.isChecked())
  {
  inputP.setHint("Input");
  labelP.setTextColor(Color.BLUE);
  }
  else{
  inputP.setHint("");
  labelP.setTextColor(Color.BLACK);
  }
	 }

/**
 * Saves text, spinner positions and checked states on every pause, so onCreate can restore them
 * the next time the activity is created.
 */
protected void onPause() {
    super.onPause();

    SharedPreferences settings = getSharedPreferences(prefFileName, 0);
    SharedPreferences.Editor editor;
    editor = settings.edit();

    editor.putString("ohms_law_R", inputR.getText().toString());
    editor.putString("ohms_law_I", inputI.getText().toString());
    editor.putString("ohms_law_U", inputU.getText().toString());
    editor.putString("ohms_law_P", inputP.getText().toString());

    editor.putInt("ohms_law_spinner_R", unitSpinnerR.getSelectedItemPosition());
    editor.putInt("ohms_law_spinner_I", unitSpinnerI.getSelectedItemPosition());
    editor.putInt("ohms_law_spinner_U", unitSpinnerU.getSelectedItemPosition());
    editor.putInt("ohms_law_spinner_P", unitSpinnerP.getSelectedItemPosition());

    editor.putBoolean("check_ohms_law_R", checkR.isChecked());
    editor.putBoolean("check_ohms_law_I", checkI.isChecked());
    editor.putBoolean("check_ohms_law_U", checkU.isChecked());
    editor.putBoolean("check_ohms_law_P", checkP.isChecked());

    editor.commit();
}
}
