/*
 * Lets the user edit the matching-network inputs RmB, XmB, RmF and XmF, the two impedances ZmaB
 * and Zmi, and the Z1, L1 and L2 result fields. onPause writes the values to the working
 * preference file, onCreate reads them back, and onResume reloads once from a chosen setup file.
 * When the doherty3_pa_load_impedance_main_chanced flag is set in the file being read,
 * loadFromPreferences takes ZmaB and Zmi from the load-impedance keys in that same file, colours
 * them green and clears results computed for other impedances. onPause then writes the flag back
 * as false, so the inherited values are applied only once per setting of the flag.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class doherty3_pa_match extends Activity {

  public double rmBValue;
  public double xmBValue;
  public double rmFValue;
  public double xmFValue;
  public double zmaBValue;
  public double zmiValue;
  public double z1Value;
  public double l1Value;
  public double l2Value;
  Double lambdaQuarterSquare = 1e50;
  Double emptyInputValue = 1e51;


  public String defaultFileName;
  public String prefFileName;
  public String fillInText;

  EditText rmBInput;
  EditText xmBInput;
  EditText rmFInput;
  EditText xmFInput;
  EditText zmaBInput;
  EditText zmiInput;
  EditText z1Input;
  EditText l1Input;
  EditText l2Input;

  /**
   * Green text marks ZmaB and Zmi values taken from, or equal to, the ones stored under the
   * load-impedance keys.
   */
  private String highlightColor = "#008000";

  // Fallback values used when nothing has been saved
  private String defaultRmB = "1.51";
  private String defaultXmB = "-1.324";

  private String defaultRmF = "1.514";
  private String defaultXmF = "-2.413";

  private String defaultZmaB = "100";
  private String defaultZmi = "50";

  /**
   * Fills every field from the named file. RmB, XmB, RmF and XmF fall back to the class defaults,
   * and Z1, L1 and L2 fall back to empty text. ZmaB and Zmi follow the inheritance rules below.
   */
  private void loadFromPreferences(String file_name) {
    SharedPreferences profile = getSharedPreferences(file_name, 0);

    rmFInput.setText(profile.getString("doherty3_pa_match_RmF", defaultRmF));
    xmFInput.setText(profile.getString("doherty3_pa_match_XmF", defaultXmF));
    rmBInput.setText(profile.getString("doherty3_pa_match_RmB", defaultRmB));
    xmBInput.setText(profile.getString("doherty3_pa_match_XmB", defaultXmB));

    z1Input.setText(profile.getString("doherty3_pa_match_Z1", ""));
    l1Input.setText(profile.getString("doherty3_pa_match_L1", ""));
    l2Input.setText(profile.getString("doherty3_pa_match_L2", ""));

    //Inherit doherty3_pa_load_impedance load lines if any changes made within doherty load lines module
    boolean hasBeenChanced = profile.getBoolean("doherty3_pa_load_impedance_main_chanced", false);

    // Despite the names, zmaBMain is read from the Zmi key and zmaBMainDef from the ZmaB key.
    // zmiPeak1 and zmaBPeak1 are the load-impedance values they are compared with.
    String zmaBMain = profile.getString("doherty3_pa_match_Zmi", defaultZmi);
    String zmiPeak1 = profile.getString("doherty3_pa_load_impedance_ZmaF", "");

    String zmaBPeak1 = profile.getString("doherty3_pa_load_impedance_ZmaB2", "");
    String zmaBMainDef = profile.getString("doherty3_pa_match_ZmaB", defaultZmaB);

    // With the flag set, the load-impedance values replace the saved ones outright, even when they
    // are empty strings.
    if (hasBeenChanced) {
      zmaBInput.setText(zmaBPeak1);
      zmaBInput.setTextColor(Color.parseColor(highlightColor));
      zmiInput.setText(zmiPeak1);
      zmiInput.setTextColor(Color.parseColor(highlightColor));


      // Clear the match results when the inherited impedances differ from the saved ones
      if (!zmaBMain.equals(zmiPeak1) || !zmaBMainDef.equals(zmaBPeak1)) {
        l1Input.setText("");
        l2Input.setText("");
        z1Input.setText("");
      }

    } else {
      // Without the flag, a non-empty saved ZmaB is used. An empty one falls back to ZmaB2, and
      // the local copy is updated so the colour test below compares the value actually shown.
      if (!zmaBMainDef.isEmpty()) {
        zmaBInput.setText(zmaBMainDef);
      } else {
        zmaBInput.setText(zmaBPeak1);
        zmaBMainDef = zmaBPeak1;
      }
      if (!zmaBMain.isEmpty()) {
        zmiInput.setText(zmaBMain);
      } else {
        zmiInput.setText(zmiPeak1);
        zmaBMain = zmiPeak1;
      }
      // Highlight values that match those from the load impedance module
      if (zmaBMainDef.equals(zmaBPeak1)) {
        zmaBInput.setTextColor(Color.parseColor(highlightColor));
      } else {
        zmaBInput.setTextColor(Color.BLACK);
      }
      if (zmaBMain.equals(zmiPeak1)) {
        zmiInput.setTextColor(Color.parseColor(highlightColor));
      } else {
        zmiInput.setTextColor(Color.BLACK);
      }
    }


  }

  /**
   * Empties all nine fields, so the next onPause stores blanks. Neither the inheritance flag nor
   * the text colours are changed.
   */
  public final void clearFields() {
    rmBInput.setText("");
    xmBInput.setText("");
    rmFInput.setText("");
    xmFInput.setText("");
    zmaBInput.setText("");
    z1Input.setText("");
    l1Input.setText("");
    l2Input.setText("");
    zmiInput.setText("");
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before the findViewById calls below.
    setContentView(R.layout.doherty3_pa_main_match);

    if (Build.VERSION.SDK_INT >= 14) {
      getActionBar().setDisplayHomeAsUpEnabled(true);
    }
    defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
    prefFileName = getResources().getString(R.string.DOHERTY3_PREF_FILE_NAME);
    fillInText = getResources().getString(R.string.FILL_IN_TEXT);

    zmaBInput = (EditText) findViewById(R.id.doherty3_pa_match_ZmaB);
    rmBInput = (EditText) findViewById(R.id.doherty3_pa_match_RmB);
    xmBInput = (EditText) findViewById(R.id.doherty3_pa_match_XmB);
    rmFInput = (EditText) findViewById(R.id.doherty3_pa_match_RmF);
    xmFInput = (EditText) findViewById(R.id.doherty3_pa_match_XmF);
    zmiInput = (EditText) findViewById(R.id.doherty3_pa_match_Zmi);

    z1Input = (EditText) findViewById(R.id.doherty3_pa_match_Z1);
    l1Input = (EditText) findViewById(R.id.doherty3_pa_match_L1);
    l2Input = (EditText) findViewById(R.id.doherty3_pa_match_L2);

    // The 12-key raw input type applies only to the six impedance inputs; Z1, L1 and L2 keep the
    // layout's setting.
    if (((global_var) this.getApplication()).isAmazonLegacy() == true) {
      rmBInput.setRawInputType(Configuration.KEYBOARD_12KEY);
      xmBInput.setRawInputType(Configuration.KEYBOARD_12KEY);
      rmFInput.setRawInputType(Configuration.KEYBOARD_12KEY);
      xmFInput.setRawInputType(Configuration.KEYBOARD_12KEY);
      zmaBInput.setRawInputType(Configuration.KEYBOARD_12KEY);
      zmiInput.setRawInputType(Configuration.KEYBOARD_12KEY);
    }

    // Add watchers to tracks changes to Zma_b and Zmi fields
    zmaBInput.addTextChangedListener(new ResetColorWatcherOne(this));
    zmiInput.addTextChangedListener(new ResetColorWatcherTwo(this));

    // Clear Button
    View deleteBtn = findViewById(R.id.button_clear);
    deleteBtn.setOnClickListener(new Doherty3PaMatchClearClickListener(this));

    // Pass to Calculate button
    Button passBtn = (Button) findViewById(R.id.button_doherty3_pa_match);
    passBtn.setOnClickListener(new Doherty3PaMatchCalcClickListener(this));

    // Set Defaults
    rmBInput.setText(defaultRmB);
    xmBInput.setText(defaultXmB);
    rmFInput.setText(defaultRmF);
    xmFInput.setText(defaultXmF);
    zmaBInput.setText(defaultZmaB);
    zmiInput.setText(defaultZmi);

    // Load Any Saved
    loadFromPreferences(prefFileName);

  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.doherty3_pa_match_menu, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean returnValue = true;
    switch (item.getItemId()) {
      case android.R.id.home:
        // This is called when the Home (Up) button is pressed
        // in the Action Bar.
        finish();
        break;

      case R.id.Save_Default:
        String file_name = defaultFileName;

        SharedPreferences profile = getSharedPreferences(file_name, 0);
        SharedPreferences.Editor editor1 = profile.edit();

        // Save_Default stores only the six inputs, not Z1, L1 or L2, so results are never restored
        // from the defaults file.
        editor1.putString("doherty3_pa_match_RmB", rmBInput.getText().toString());
        editor1.putString("doherty3_pa_match_XmB", xmBInput.getText().toString());
        editor1.putString("doherty3_pa_match_RmF", rmFInput.getText().toString());
        editor1.putString("doherty3_pa_match_XmF", xmFInput.getText().toString());
        editor1.putString("doherty3_pa_match_ZmaB", zmaBInput.getText().toString());
        editor1.putString("doherty3_pa_match_Zmi", zmiInput.getText().toString());

        editor1.commit();
        break;

      case R.id.Reset_Default:
        String file_name2 = defaultFileName;
        SharedPreferences profile3 = getSharedPreferences(file_name2, 0);

        // Reset reads the defaults file directly, skipping the inheritance logic, and leaves the
        // result fields and text colours unchanged.
        rmFInput.setText(profile3.getString("doherty3_pa_match_RmF", defaultRmF));
        xmFInput.setText(profile3.getString("doherty3_pa_match_XmF", defaultXmF));
        rmBInput.setText(profile3.getString("doherty3_pa_match_RmB", defaultRmB));
        xmBInput.setText(profile3.getString("doherty3_pa_match_XmB", defaultXmB));
        zmaBInput.setText(profile3.getString("doherty3_pa_match_ZmaB", defaultZmaB));
        zmiInput.setText(profile3.getString("doherty3_pa_match_Zmi", defaultZmi));

        break;

      case R.id.help:
        startActivity(new Intent(doherty3_pa_match.this, doherty3_pa_match_help.class));
        break;
      default:
        returnValue = super.onOptionsItemSelected(item);
        break;
    }
    return returnValue;
  }

  @Override
  protected void onPause() {
    super.onPause();

    String file_name = prefFileName;

    SharedPreferences profile1 = getSharedPreferences(file_name, 0);
    SharedPreferences.Editor editor1 = profile1.edit();

    // Save the views here

    editor1.putString("doherty3_pa_match_RmB", rmBInput.getText().toString());
    editor1.putString("doherty3_pa_match_XmB", xmBInput.getText().toString());
    editor1.putString("doherty3_pa_match_RmF", rmFInput.getText().toString());
    editor1.putString("doherty3_pa_match_XmF", xmFInput.getText().toString());

    editor1.putString("doherty3_pa_match_Z1", z1Input.getText().toString());
    editor1.putString("doherty3_pa_match_L1", l1Input.getText().toString());
    editor1.putString("doherty3_pa_match_L2", l2Input.getText().toString());

    editor1.putString("doherty3_pa_match_ZmaB", zmaBInput.getText().toString());
    editor1.putString("doherty3_pa_match_Zmi", zmiInput.getText().toString());

    // Reset load line inheritance flag
    editor1.putBoolean("doherty3_pa_load_impedance_main_chanced", false);

    editor1.commit();

  }

  /**
   * This uses matchLoaded, which is separate from the flags on the other screens, so each screen picks
   * up the chosen file once.
   */
  @Override
  protected void onResume() {
    super.onResume();
    // Load Any Saved Text

    if ((setup_save_load_doherty3.matchLoaded == false) && (setup_save_load_doherty3.selectedSetupFile != null) && (setup_save_load_doherty3.selectedSetupFile != "")) {
      loadFromPreferences(setup_save_load_doherty3.selectedSetupFile);
      setup_save_load_doherty3.matchLoaded = true;
    }

  }


}
