/*
 * Screen with three numeric entry fields, ZS, ZL and ZT, where a radio button marks which field is
 * the output. The checked field gets an empty hint and black hint and label text, and the other
 * two get an "Input" hint in blue. onCreate restores the field text and radio states from the
 * prefFileName preferences file, and onPause writes them back, so values survive leaving the
 * screen. A second file, defaultFileName, holds user-saved defaults: the Save_Default menu item
 * writes it and Reset_Default reads it back. Radio clicks and both buttons are handled by separate
 * listener classes, each constructed with this activity.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

public class quarterwave_transformer extends Activity
{
  /**
   * Names of the two SharedPreferences files, read from string resources. prefFileName holds the
   * last session's state and defaultFileName the user-saved defaults, and both use identical keys.
   */
  public String defaultFileName;
  public String prefFileName;
  public String fillInText;
  TextView labelZs;
  TextView labelZl;
  TextView labelZt;
  TextView hintZs;
  TextView hintZl;
  TextView hintZt;
  EditText editZs;
  EditText editZl;
  EditText editZt;
  RadioButton radioZs;
  RadioButton radioZl;
  RadioButton radioZt;
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.quarterwave_transformer);

    // The up arrow is enabled only on API level 14 and above; below that, getActionBar is never
    // called.
    if (Build.VERSION.SDK_INT >= 14) {
      getActionBar().setDisplayHomeAsUpEnabled(true);
    }

    this.defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
    this.prefFileName = getResources().getString(R.string.PREF_FILE_NAME);
    this.fillInText = getResources().getString(R.string.FILL_IN_TEXT);

    this.editZs = ((EditText)findViewById(R.id.quarterwave_transformer_ZS));
    this.editZl = ((EditText)findViewById(R.id.quarterwave_transformer_ZL));
    this.editZt = ((EditText)findViewById(R.id.quarterwave_transformer_ZT));

    // The cast assumes the application object is a global_var, and it throws ClassCastException if
    // the manifest declares another application class.
    if(((global_var)getApplication()).isAmazonLegacy()){
      this.editZl.setRawInputType(InputType.TYPE_CLASS_PHONE);
      this.editZt.setRawInputType(InputType.TYPE_CLASS_PHONE);
      this.editZs.setRawInputType(InputType.TYPE_CLASS_PHONE);
    }

    this.hintZl = ((TextView)findViewById(R.id._quarterwave_transformer_ZL));
    this.hintZs = ((TextView)findViewById(R.id._quarterwave_transformer_ZS));
    this.hintZt = ((TextView)findViewById(R.id._quarterwave_transformer_ZT));
    this.labelZl = ((TextView)findViewById(R.id.__quarterwave_transformer_ZL));
    this.labelZs = ((TextView)findViewById(R.id.__quarterwave_transformer_ZS));
    this.labelZt = ((TextView)findViewById(R.id.__quarterwave_transformer_ZT));
    this.radioZl = ((RadioButton)findViewById(R.id.radio_quarterwave_transformer_ZL));
    this.radioZs = ((RadioButton)findViewById(R.id.radio_quarterwave_transformer_ZS));
    this.radioZt = ((RadioButton)findViewById(R.id.radio_quarterwave_transformer_ZT));

    // This first styling pass uses the checked state from the layout XML, before preferences are
    // read.
    if (this.radioZs.isChecked()) {
      this.editZl.setHint("Input");
      this.editZt.setHint("Input");
      this.editZs.setHint("");
      this.hintZl.setTextColor(Color.parseColor("#0000FF"));
      this.hintZt.setTextColor(Color.parseColor("#0000FF"));
      this.hintZs.setTextColor(Color.parseColor("#000000"));
      this.labelZl.setTextColor(Color.parseColor("#0000FF"));
      this.labelZt.setTextColor(Color.parseColor("#0000FF"));
      this.labelZs.setTextColor(Color.parseColor("#000000"));
    }

    this.radioZs.setOnClickListener(new QuarterwaveModeOneListener(this));

    if (this.radioZl.isChecked()) {
      this.editZl.setHint("");
      this.editZs.setHint("Input");
      this.editZt.setHint("Input");
      this.hintZl.setTextColor(Color.parseColor("#000000"));
      this.hintZs.setTextColor(Color.parseColor("#0000FF"));
      this.hintZt.setTextColor(Color.parseColor("#0000FF"));
      this.labelZl.setTextColor(Color.parseColor("#000000"));
      this.labelZs.setTextColor(Color.parseColor("#0000FF"));
      this.labelZt.setTextColor(Color.parseColor("#0000FF"));
    }

    this.radioZl.setOnClickListener(new QuarterwaveModeTwoListener(this));

    if (this.radioZt.isChecked()) {
      this.editZt.setHint("");
      this.editZs.setHint("Input");
      this.editZl.setHint("Input");
      this.hintZt.setTextColor(Color.parseColor("#000000"));
      this.hintZs.setTextColor(Color.parseColor("#0000FF"));
      this.hintZl.setTextColor(Color.parseColor("#0000FF"));
      this.labelZt.setTextColor(Color.parseColor("#000000"));
      this.labelZs.setTextColor(Color.parseColor("#0000FF"));
      this.labelZl.setTextColor(Color.parseColor("#0000FF"));
    }

    this.radioZt.setOnClickListener(new QuarterwaveModeThreeListener(this));

    // Listeners are attached before stored values are loaded, so the setChecked calls below run
    // with the listeners already in place.
    Button btn = (Button)findViewById(R.id.button_clear);
    // The clear button gets QuarterwaveClearListener and the calculate button gets
    // QuarterwaveCalcListener; the names are crossed relative to the buttons.
    btn.setOnClickListener(new QuarterwaveClearListener(this));
    Button calc = (Button)findViewById(R.id.button_quarterwave_transformer);
    calc.setOnClickListener(new QuarterwaveCalcListener(this));

    this.editZl.setText("50");
    this.editZt.setText("");
    this.editZs.setText("25");

    // Mode 0 is Context.MODE_PRIVATE. On first run no keys exist, so the fallbacks apply: ZL 50,
    // ZS 25, ZT empty, with the ZT radio checked.
    SharedPreferences settings = getSharedPreferences(this.prefFileName, 0);
    this.editZl.setText(settings.getString("quarterwave_transformer_ZL", "50"));
    this.editZt.setText(settings.getString("quarterwave_transformer_ZT", ""));
    this.editZs.setText(settings.getString("quarterwave_transformer_ZS", "25"));
    this.radioZs.setChecked(settings.getBoolean("radio_quarterwave_transformer_ZS", false));
    this.radioZl.setChecked(settings.getBoolean("radio_quarterwave_transformer_ZL", false));
    this.radioZt.setChecked(settings.getBoolean("radio_quarterwave_transformer_ZT", true));
    // setChecked does not invoke OnClickListeners, so hints and colors are reapplied here by hand.
    // Each block sets all three hints and all six colors, so if more than one flag reads checked,
    // the last matching block wins (ZT over ZL over ZS). If none is checked, the first-pass
    // styling stays.
    if (this.radioZs.isChecked()) {
      this.editZl.setHint("Input");
      this.editZt.setHint("Input");
      this.editZs.setHint("");
      this.hintZl.setTextColor(Color.parseColor("#0000FF"));
      this.hintZt.setTextColor(Color.parseColor("#0000FF"));
      this.hintZs.setTextColor(Color.parseColor("#000000"));
      this.labelZl.setTextColor(Color.parseColor("#0000FF"));
      this.labelZt.setTextColor(Color.parseColor("#0000FF"));
      this.labelZs.setTextColor(Color.parseColor("#000000"));
    }
    if (this.radioZl.isChecked()) {
      this.editZl.setHint("");
      this.editZs.setHint("Input");
      this.editZt.setHint("Input");
      this.hintZl.setTextColor(Color.parseColor("#000000"));
      this.hintZs.setTextColor(Color.parseColor("#0000FF"));
      this.hintZt.setTextColor(Color.parseColor("#0000FF"));
      this.labelZl.setTextColor(Color.parseColor("#000000"));
      this.labelZs.setTextColor(Color.parseColor("#0000FF"));
      this.labelZt.setTextColor(Color.parseColor("#0000FF"));
    }
    if (this.radioZt.isChecked()) {
      this.editZt.setHint("");
      this.editZs.setHint("Input");
      this.editZl.setHint("Input");
      this.hintZt.setTextColor(Color.parseColor("#000000"));
      this.hintZs.setTextColor(Color.parseColor("#0000FF"));
      this.hintZl.setTextColor(Color.parseColor("#0000FF"));
      this.labelZt.setTextColor(Color.parseColor("#000000"));
      this.labelZs.setTextColor(Color.parseColor("#0000FF"));
      this.labelZl.setTextColor(Color.parseColor("#0000FF"));
    }
  }

  /**
   * Empties only the text. Radio state, hints and colors are left as they are.
   */
  public final void clearInputs()
  {
    this.editZl.setText("");
    this.editZs.setText("");
    this.editZt.setText("");
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu)
  {
    // Returning true makes the inflated clear/help/default menu visible.
    super.onCreateOptionsMenu(menu);
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.clear_help_default_menu, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    boolean result = true;

    switch (item.getItemId())
    {
      // The up arrow closes this screen. onPause still runs, so the current values are saved to
      // prefFileName.
      case android.R.id.home:
        finish();
        break;
      case R.id.help:
        Intent intent = new Intent(this, quarterwave_transformer_help.class);
        startActivity(intent);
        break;
      // Loads the saved defaults with the same fallbacks as first launch, so before any
      // Save_Default this yields ZL 50, ZS 25, ZT empty, with ZT checked. Styling must be redone
      // here because setChecked fires no listener.
      case R.id.Reset_Default:
        SharedPreferences settings = getSharedPreferences(this.defaultFileName, 0);
        this.editZl.setText(settings.getString("quarterwave_transformer_ZL", "50"));
        this.editZt.setText(settings.getString("quarterwave_transformer_ZT", ""));
        this.editZs.setText(settings.getString("quarterwave_transformer_ZS", "25"));
        this.radioZs.setChecked(settings.getBoolean("radio_quarterwave_transformer_ZS", false));
        this.radioZl.setChecked(settings.getBoolean("radio_quarterwave_transformer_ZL", false));
        this.radioZt.setChecked(settings.getBoolean("radio_quarterwave_transformer_ZT", true));
        if (this.radioZs.isChecked()) {
          this.editZl.setHint("Input");
          this.editZt.setHint("Input");
          this.editZs.setHint("");
          this.hintZl.setTextColor(Color.parseColor("#0000FF"));
          this.hintZt.setTextColor(Color.parseColor("#0000FF"));
          this.hintZs.setTextColor(Color.parseColor("#000000"));
          this.labelZl.setTextColor(Color.parseColor("#0000FF"));
          this.labelZt.setTextColor(Color.parseColor("#0000FF"));
          this.labelZs.setTextColor(Color.parseColor("#000000"));
        }
        if (this.radioZl.isChecked()) {
          this.editZl.setHint("");
          this.editZs.setHint("Input");
          this.editZt.setHint("Input");
          this.hintZl.setTextColor(Color.parseColor("#000000"));
          this.hintZs.setTextColor(Color.parseColor("#0000FF"));
          this.hintZt.setTextColor(Color.parseColor("#0000FF"));
          this.labelZl.setTextColor(Color.parseColor("#000000"));
          this.labelZs.setTextColor(Color.parseColor("#0000FF"));
          this.labelZt.setTextColor(Color.parseColor("#0000FF"));
        }
        if (this.radioZt.isChecked()) {
          this.editZt.setHint("");
          this.editZs.setHint("Input");
          this.editZl.setHint("Input");
          this.hintZt.setTextColor(Color.parseColor("#000000"));
          this.hintZs.setTextColor(Color.parseColor("#0000FF"));
          this.hintZl.setTextColor(Color.parseColor("#0000FF"));
          this.labelZt.setTextColor(Color.parseColor("#000000"));
          this.labelZs.setTextColor(Color.parseColor("#0000FF"));
          this.labelZl.setTextColor(Color.parseColor("#0000FF"));
        }
        break;
      // Snapshots the current text and all three radio flags under the same keys that
      // Reset_Default reads. commit writes synchronously before the menu handler returns.
      case R.id.Save_Default:
        SharedPreferences.Editor defaultEditor =
          getSharedPreferences(this.defaultFileName, 0).edit();
        defaultEditor.putString("quarterwave_transformer_ZL", this.editZl
          .getText().toString());
        defaultEditor.putString("quarterwave_transformer_ZT", this.editZt
          .getText().toString());
        defaultEditor.putString("quarterwave_transformer_ZS", this.editZs
          .getText().toString());

        defaultEditor.putBoolean("radio_quarterwave_transformer_ZL", 
          this.radioZl.isChecked());
        defaultEditor.putBoolean("radio_quarterwave_transformer_ZS", 
          this.radioZs.isChecked());
        defaultEditor.putBoolean("radio_quarterwave_transformer_ZT", 
          this.radioZt.isChecked());

        defaultEditor.commit();
        break;
      // Unhandled items go to the framework, and its return value is passed back unchanged.
      default:
        result = super.onOptionsItemSelected(item);
    }

    return result;
  }

  @Override
  protected void onPause()
  {
    // Runs on every pause, including when the help screen opens. Key names here must stay in step
    // with the reads in onCreate, or restored values fall back to defaults.
    super.onPause();

    SharedPreferences.Editor editor = getSharedPreferences(this.prefFileName, 0).edit();
    editor.putString("quarterwave_transformer_ZL", this.editZl.getText().toString());

    editor.putString("quarterwave_transformer_ZT", this.editZt.getText().toString());

    editor.putString("quarterwave_transformer_ZS", this.editZs.getText().toString());

    editor.putBoolean("radio_quarterwave_transformer_ZL", this.radioZl.isChecked());

    editor.putBoolean("radio_quarterwave_transformer_ZS", this.radioZs.isChecked());

    editor.putBoolean("radio_quarterwave_transformer_ZT", this.radioZt.isChecked());

    editor.commit();
  }
}
