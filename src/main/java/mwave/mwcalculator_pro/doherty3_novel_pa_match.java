/*
 * Edits the inputs of a Doherty matching stage (RmB, XmB, RmF, XmF, ZmaB, Zmi) and shows three
 * results (Z1, L1, L2); the calculation itself runs in MatchCalcClickListener. onCreate writes
 * hard-coded defaults and then loadFromPreferences overrides them from the working preference
 * file, which this screen shares with the load-impedance screen through its
 * doherty3_novel_pa_load_impedance keys. onResume may then load a chosen setup file once, guarded
 * by the static flag4. onPause saves all nine fields and clears the inheritance flag, and the menu
 * saves or restores the six inputs in a separate defaults file.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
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

public class doherty3_novel_pa_match extends Activity {

  public double valueA;
  public double valueB;
  public double valueD;
  public double valueE;
  public double valueF;
  public double valueG;
  public double valueH;
  public double valueK;
  public double valueL;
  // A blank back-off field takes defaultValue, which is above limitValue, so G then shows "--".
  Double limitValue = 1e50;
  Double defaultValue = 1e51;


  /**
   * defaultFileName holds the user's own defaults from the menu; prefFileName holds the working
   * state saved on every pause.
   */
  public String defaultFileName;
  public String prefFileName;
  public String fillInText;

  EditText editA;
  EditText editB;
  EditText editK;
  EditText editL;
  EditText editD;
  EditText editH;
  EditText outF;
  EditText outE;
  EditText outG;

  /**
   * Green marks editD or editH when its text equals the value taken from the load-impedance keys.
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
   * file_name is either prefFileName or a setup file picked on the load screen; each key falls
   * back to its hard default, and each output falls back to an empty string.
   */
  private void loadFromPreferences(String file_name) {
    SharedPreferences profile = getSharedPreferences(file_name, 0);

    editK.setText(profile.getString("doherty3_novel_pa_match_RmF", defaultRmF));
    editL.setText(profile.getString("doherty3_novel_pa_match_XmF", defaultXmF));
    editA.setText(profile.getString("doherty3_novel_pa_match_RmB", defaultRmB));
    editB.setText(profile.getString("doherty3_novel_pa_match_XmB", defaultXmB));

    outF.setText(profile.getString("doherty3_novel_pa_match_Z1", ""));
    outE.setText(profile.getString("doherty3_novel_pa_match_L1", ""));
    outG.setText(profile.getString("doherty3_novel_pa_match_L2", ""));

    //Inherit doherty3_novel_pa_load_impedance load lines if any changes made within doherty load lines module
    boolean hasBeenChanced = profile.getBoolean("doherty3_novel_pa_load_impedance_main_chanced", false);

    // Despite the names, zmaBMain holds the saved Zmi and is compared with the load-impedance
    // ZmaF, while zmaBMainDef holds the saved ZmaB and is compared with ZmaB2.
    String zmaBMain = profile.getString("doherty3_novel_pa_match_Zmi", defaultZmi);
    String zmiPeak1 = profile.getString("doherty3_novel_pa_load_impedance_ZmaF", "");

    String zmaBPeak1 = profile.getString("doherty3_novel_pa_load_impedance_ZmaB2", "");
    String zmaBMainDef = profile.getString("doherty3_novel_pa_match_ZmaB", defaultZmaB);

    if (hasBeenChanced) {
      // The inherited values are applied even if they are empty, and both fields are colored green
      // without any comparison.
      editD.setText(zmaBPeak1);
      editD.setTextColor(Color.parseColor(highlightColor));
      editH.setText(zmiPeak1);
      editH.setTextColor(Color.parseColor(highlightColor));


      // Clear the match results when the inherited impedances differ from the saved ones
      if (!zmaBMain.equals(zmiPeak1) || !zmaBMainDef.equals(zmaBPeak1)) {
        outE.setText("");
        outG.setText("");
        outF.setText("");
      }

    } else {
      // An empty saved value falls back to the load-impedance value, and the local is reassigned
      // so the color test below compares the value actually shown.
      if (!zmaBMainDef.isEmpty()) {
        editD.setText(zmaBMainDef);
      } else {
        editD.setText(zmaBPeak1);
        zmaBMainDef = zmaBPeak1;
      }
      if (!zmaBMain.isEmpty()) {
        editH.setText(zmaBMain);
      } else {
        editH.setText(zmiPeak1);
        zmaBMain = zmiPeak1;
      }
      // Highlight values that match those from the load impedance module
      if (zmaBMainDef.equals(zmaBPeak1)) {
        editD.setTextColor(Color.parseColor(highlightColor));
      } else {
        editD.setTextColor(Color.BLACK);
      }
      if (zmaBMain.equals(zmiPeak1)) {
        editH.setTextColor(Color.parseColor(highlightColor));
      } else {
        editH.setTextColor(Color.BLACK);
      }
    }


  }

  /**
   * Blanks all six inputs and three outputs but leaves the text colors as they are.
   */
  public final void clearFields() {
    editA.setText("");
    editB.setText("");
    editK.setText("");
    editL.setText("");
    editD.setText("");
    outF.setText("");
    outE.setText("");
    outG.setText("");
    editH.setText("");
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.doherty3_novel_pa_main_match);

    if (Build.VERSION.SDK_INT >= 14) {
      getActionBar().setDisplayHomeAsUpEnabled(true);
    }
    defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
    prefFileName = getResources().getString(R.string.DOHERTY3_NOVEL_PREF_FILE_NAME);
    fillInText = getResources().getString(R.string.FILL_IN_TEXT);

    editD = (EditText) findViewById(R.id.doherty3_novel_pa_match_ZmaB);
    editA = (EditText) findViewById(R.id.doherty3_novel_pa_match_RmB);
    editB = (EditText) findViewById(R.id.doherty3_novel_pa_match_XmB);
    editK = (EditText) findViewById(R.id.doherty3_novel_pa_match_RmF);
    editL = (EditText) findViewById(R.id.doherty3_novel_pa_match_XmF);
    editH = (EditText) findViewById(R.id.doherty3_novel_pa_match_Zmi);

    outF = (EditText) findViewById(R.id.doherty3_novel_pa_match_Z1);
    outE = (EditText) findViewById(R.id.doherty3_novel_pa_match_L1);
    outG = (EditText) findViewById(R.id.doherty3_novel_pa_match_L2);

    // On those devices the six inputs get a 12-key raw input type; the output fields keep their
    // layout settings.
    if (((global_var) this.getApplication()).isAmazonLegacy() == true) {
      editA.setRawInputType(Configuration.KEYBOARD_12KEY);
      editB.setRawInputType(Configuration.KEYBOARD_12KEY);
      editK.setRawInputType(Configuration.KEYBOARD_12KEY);
      editL.setRawInputType(Configuration.KEYBOARD_12KEY);
      editD.setRawInputType(Configuration.KEYBOARD_12KEY);
      editH.setRawInputType(Configuration.KEYBOARD_12KEY);
    }

    // Add watchers to tracks changes to Zma_b and Zmi fields
    editD.addTextChangedListener(new ResetTextColorWatcherA(this));
    editH.addTextChangedListener(new ResetTextColorWatcherB(this));

    // Clear Button
    View deleteBtn = findViewById(R.id.button_clear);
    deleteBtn.setOnClickListener(new Doherty3NovelPaMatchClearClickListener(this));

    // Pass to Calculate button
    Button passBtn = (Button) findViewById(R.id.button_doherty3_novel_pa_match);
    passBtn.setOnClickListener(new MatchCalcClickListener(this));

    // Set Defaults
    editA.setText(defaultRmB);
    editB.setText(defaultXmB);
    editK.setText(defaultRmF);
    editL.setText(defaultXmF);
    editD.setText(defaultZmaB);
    editH.setText(defaultZmi);

    // Load Any Saved
    loadFromPreferences(prefFileName);

  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.doherty3_novel_pa_match_menu, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Handled items leave returnValue true; only the default branch takes the superclass answer.
    boolean returnValue = true;
    switch (item.getItemId()) {
      case android.R.id.home:
        // This is called when the Home (Up) button is pressed
        // in the Action Bar.
        finish();
        break;

      // Only the six inputs are stored in the defaults file; the results and the working file are
      // untouched.
      case R.id.Save_Default:
        String file_name = defaultFileName;

        SharedPreferences profile = getSharedPreferences(file_name, 0);
        SharedPreferences.Editor editor1 = profile.edit();

        editor1.putString("doherty3_novel_pa_match_RmB", editA.getText().toString());
        editor1.putString("doherty3_novel_pa_match_XmB", editB.getText().toString());
        editor1.putString("doherty3_novel_pa_match_RmF", editK.getText().toString());
        editor1.putString("doherty3_novel_pa_match_XmF", editL.getText().toString());
        editor1.putString("doherty3_novel_pa_match_ZmaB", editD.getText().toString());
        editor1.putString("doherty3_novel_pa_match_Zmi", editH.getText().toString());

        editor1.commit();
        break;

      case R.id.Reset_Default:
        String file_name2 = defaultFileName;
        SharedPreferences profile3 = getSharedPreferences(file_name2, 0);

        // Each key falls back to its hard default. The outputs and the green or black colors are
        // left as they are, and the setText calls still pass through the D and H watchers.
        editK.setText(profile3.getString("doherty3_novel_pa_match_RmF", defaultRmF));
        editL.setText(profile3.getString("doherty3_novel_pa_match_XmF", defaultXmF));
        editA.setText(profile3.getString("doherty3_novel_pa_match_RmB", defaultRmB));
        editB.setText(profile3.getString("doherty3_novel_pa_match_XmB", defaultXmB));
        editD.setText(profile3.getString("doherty3_novel_pa_match_ZmaB", defaultZmaB));
        editH.setText(profile3.getString("doherty3_novel_pa_match_Zmi", defaultZmi));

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

    // Everything, outputs included, goes to prefFileName, so loadFromPreferences on the next visit
    // can restore the whole screen.
    SharedPreferences profile1 = getSharedPreferences(file_name, 0);
    SharedPreferences.Editor editor1 = profile1.edit();

    // Save the views here

    editor1.putString("doherty3_novel_pa_match_RmB", editA.getText().toString());
    editor1.putString("doherty3_novel_pa_match_XmB", editB.getText().toString());
    editor1.putString("doherty3_novel_pa_match_RmF", editK.getText().toString());
    editor1.putString("doherty3_novel_pa_match_XmF", editL.getText().toString());

    editor1.putString("doherty3_novel_pa_match_Z1", outF.getText().toString());
    editor1.putString("doherty3_novel_pa_match_L1", outE.getText().toString());
    editor1.putString("doherty3_novel_pa_match_L2", outG.getText().toString());

    editor1.putString("doherty3_novel_pa_match_ZmaB", editD.getText().toString());
    editor1.putString("doherty3_novel_pa_match_Zmi", editH.getText().toString());

    // Reset load line inheritance flag
    editor1.putBoolean("doherty3_novel_pa_load_impedance_main_chanced", false);

    editor1.commit();

  }

  /**
   * A setup chosen on the load screen is applied once, guarded by flag4.
   */
  @Override
  protected void onResume() {
    // onResume runs after onCreate, so a pending setup file overrides what onCreate loaded from
    // prefFileName.
    super.onResume();
    // Load Any Saved Text

    if ((setup_save_load_doherty3_novel.flag4 == false) && (setup_save_load_doherty3_novel.selectedSetupFile != null) && (setup_save_load_doherty3_novel.selectedSetupFile != "")) {
      loadFromPreferences(setup_save_load_doherty3_novel.selectedSetupFile);
      // flag4 is static and shared with the setup screen; setting it to true stops the same file
      // from being reloaded on every later resume.
      setup_save_load_doherty3_novel.flag4 = true;
    }

  }


}
