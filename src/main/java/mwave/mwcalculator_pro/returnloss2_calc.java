/*
 * Runs the screen for a return loss and power calculator. There are six numeric fields: VSWR,
 * return loss, insertion loss, and forward, reflected and lost power. Each field has a checkbox
 * that marks it as an input and a label that turns blue when that box is checked, and the three
 * power fields also have unit spinners. onCreate passes this activity to listener objects for the
 * spinners, checkboxes and the clear and calculate buttons, so they share its fields, toast,
 * formats and mode. Field text, spinner positions and checkbox states are written to one
 * preference file on every pause and read back on create. The options menu saves or restores a
 * second snapshot in another file. atLeastTwoInputs checks the checkbox combination and reports
 * problems through the shared toast.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class returnloss2_calc extends Activity{

  /**
   * Two negative sentinels, -1 and -2, kept distinct from each other and from the mode value 0
   * that resetMode stores.
   */
  protected static int NO_VALUE=-1;
  protected static int INVALID_VALUE=-2;

  /**
   * Created once in onCreate, before any listener is attached.
   */
  private PowerTransferCalculator calculator;

  /**
   * Created once in onCreate so messages reuse a single toast; its text is replaced before each
   * show.
   */
  Toast toast;

  /**
   * decimalFormat keeps at most five fraction digits and drops trailing zeros, e.g. 0.1234567
   * becomes 0.12346 and 2.5 stays 2.5.
   */
  DecimalFormat decimalFormat,scientificFormat;

  /**
   * prefFileName holds the auto-saved state and defaultFileName the menu snapshot; both are read
   * from string resources in onCreate.
   */
  public String prefFileName,defaultFileName,fillInText;

  EditText vswrInput,returnLossInput,insertionLossInput,powerForwardInput,powerReflectedInput,powerLossInput;
  TextView vswrLabel,returnLossLabel,insertionLossLabel,reflectedLabel,lossLabel,forwardLabel;
  /**
   * Each checkbox pairs with the field and label of the same quantity; when it is checked the
   * field shows the hint Input and the label is blue.
   */
  CheckBox checkVswr,checkReturnLoss,checkInsertionLoss,checkForward,checkReflected,checkPl;
  Spinner spinnerPf,spinnerPr,spinnerPl;

  /**
   * Starts at 0, and resetMode sets it back to 0.
   */
  int mode=0;
  double valueF,valueG,valueH;

  DecimalFormatSymbols      symbols=new DecimalFormatSymbols();
  /**
   * Infinity text of the default locale's symbols, captured when the activity object is
   * constructed.
   */
  String infinitySymbol=    symbols.getInfinity();

  // at most two inputs may be checked, and only one of VSWR, RL and IL
  boolean atLeastTwoInputs(){
    final returnloss2_calc calc=this;
    boolean valid=false;
    // Counts the ticked boxes across all six quantities, starting from the reflected-power box.
    int checkedCount;
    if(calc.checkReflected.isChecked()) checkedCount=1;
    else checkedCount=0;
    if(calc.checkForward.isChecked()) checkedCount++;
    if(calc.checkPl.isChecked()) checkedCount++;
    int vswrChecked;
    // vswrChecked and the two flags after it record only the VSWR, RL and IL boxes, which may not
    // be combined with each other.
    if(calc.checkVswr.isChecked()){checkedCount++;vswrChecked=1;}
    else vswrChecked=0;
    int returnLossChecked;
    if(calc.checkReturnLoss.isChecked()){checkedCount++;returnLossChecked=1;}
    else returnLossChecked=0;
    int insertionLossChecked;
    if(calc.checkInsertionLoss.isChecked()){checkedCount++;insertionLossChecked=1;}
    else insertionLossChecked=0;
    // The pair test runs before the count test. VSWR plus RL is therefore rejected with the
    // pairing message even though only two boxes are ticked. Example: VSWR and Pf ticked gives a
    // count of 2 with one ratio box, so the method passes.
    if(vswrChecked!=0&&returnLossChecked!=0||vswrChecked!=0&&insertionLossChecked!=0||insertionLossChecked!=0&&returnLossChecked!=0){
      calc.toast.setText("Check VSWR, RL and IL in combination with one power.");
      calc.toast.show();
    }
    else if(checkedCount>2){
      calc.toast.setText("Check only two input items.");
      calc.toast.show();
    }
    else valid=true;
    return (valid);
  }

  /**
   * Static helper that takes the activity explicitly. It sets mode to 0 and returns 0, the value
   * just stored.
   */
  static int resetMode(final returnloss2_calc calc){
    calc.mode=0;
    return (0);
  }

  @Override
  public void onCreate(final Bundle savedInstanceState){
    super.onCreate(savedInstanceState);
    // The layout must be set before the findViewById calls below, or each lookup returns null.
    setContentView(R.layout.returnloss2);
    if(Build.VERSION.SDK_INT >= 14)getActionBar().setDisplayHomeAsUpEnabled(true);

    getResources();
    calculator=new PowerTransferCalculator();
    defaultFileName=getResources().getString(R.string.DEFAULT_FILE_NAME);
    prefFileName=getResources().getString(R.string.PREF_FILE_NAME);
    fillInText=getResources().getString(R.string.FILL_IN_TEXT);
    decimalFormat=new DecimalFormat("#.#####");
    scientificFormat=new DecimalFormat("#.####E0");

    toast=Toast.makeText(this,"Hello",Toast.LENGTH_LONG);

    vswrInput=              (EditText)findViewById(R.id.returnloss2_VSWR);
    returnLossInput=        (EditText)findViewById(R.id.returnloss2_RL);
    powerLossInput=         (EditText)findViewById(R.id.returnloss2_Pl);
    powerForwardInput=      (EditText)findViewById(R.id.returnloss2_Pf);
    insertionLossInput=     (EditText)findViewById(R.id.returnloss2_IL);
    powerReflectedInput=    (EditText)findViewById(R.id.returnloss2_Pr);
    checkVswr=              (CheckBox)findViewById(R.id.returnloss2_check_VSWR);
    checkReturnLoss=        (CheckBox)findViewById(R.id.returnloss2_check_RL);
    checkInsertionLoss=     (CheckBox)findViewById(R.id.returnloss2_check_IL);
    spinnerPf= (Spinner)    findViewById(R.id.returnloss2_spinner_Pf);
    spinnerPr= (Spinner)    findViewById(R.id.returnloss2_spinner_Pr);
    spinnerPl= (Spinner)    findViewById(R.id.returnloss2_spinner_Pl);

    // Each spinner gets its own adapter over the same unit array and starts at position 1. The
    // saved position read later in onCreate replaces that start.
    final ArrayAdapter<CharSequence>adapterF=ArrayAdapter.createFromResource(this,R.array.unit_dbm_watt,R.layout.spinnerlayout);
    adapterF.setDropDownViewResource(R.layout.spinner_item);
    spinnerPf.setAdapter(adapterF);
    spinnerPf.setSelection(1);

    final ArrayAdapter<CharSequence>adapterR=ArrayAdapter.createFromResource(this,R.array.unit_dbm_watt,R.layout.spinnerlayout);
    adapterR.setDropDownViewResource(R.layout.spinner_item);
    spinnerPr.setAdapter(adapterR);
    spinnerPr.setSelection(1);

    final ArrayAdapter<CharSequence>adapterL=ArrayAdapter.createFromResource(this,R.array.unit_dbm_watt,R.layout.spinnerlayout);
    adapterL.setDropDownViewResource(R.layout.spinner_item);
    spinnerPl.setAdapter(adapterL);
    spinnerPl.setSelection(1);

    // When the application object's legacy check is true, all six fields take phone-class raw
    // input instead of the number types set further down.
    if(((global_var)getApplication()).isAmazonLegacy()){
      powerForwardInput.setRawInputType(InputType.TYPE_CLASS_PHONE);
      powerLossInput.setRawInputType(InputType.TYPE_CLASS_PHONE);
      powerReflectedInput.setRawInputType(InputType.TYPE_CLASS_PHONE);
      insertionLossInput.setRawInputType(InputType.TYPE_CLASS_PHONE);
      vswrInput.setRawInputType(InputType.TYPE_CLASS_PHONE);
      returnLossInput.setRawInputType(InputType.TYPE_CLASS_PHONE);
    }

    vswrLabel=              (TextView)findViewById(R.id._returnloss2_VSWR);
    returnLossLabel=        (TextView)findViewById(R.id._returnloss2_RL);
    insertionLossLabel=     (TextView)findViewById(R.id._returnloss2_IL);
    reflectedLabel=         (TextView)findViewById(R.id._returnloss2_Pr);
    lossLabel=              (TextView)findViewById(R.id._returnloss2_Pl);
    forwardLabel=           (TextView)findViewById(R.id._returnloss2_Pf);
    checkReflected=         (CheckBox)findViewById(R.id.returnloss2_check_Pr);
    checkForward=           (CheckBox)findViewById(R.id.returnloss2_check_Pf);
    checkPl=                (CheckBox)findViewById(R.id.returnloss2_check_Pl);

    // The unit listeners are attached before the saved positions are applied, so they are already
    // in place when those selections change.
    spinnerPl.setOnItemSelectedListener(new PowerUnitListenerD(this));
    spinnerPf.setOnItemSelectedListener(new PowerUnitListenerB(this));
    spinnerPr.setOnItemSelectedListener(new PowerUnitListenerC(this));

    // This first hint-and-colour pass follows the layout's initial checkbox states. It runs again
    // at the end, once the saved states have been loaded.
    if(checkReflected.isChecked()){powerReflectedInput.setHint("Input");reflectedLabel.setTextColor(Color.BLUE);}
    else {powerReflectedInput.setHint("");reflectedLabel.setTextColor(Color.BLACK);}
    // Each checkbox gets its own click listener holding this activity.
    checkReflected.setOnClickListener(new InputCheckListenerZ(this));

    if(checkForward.isChecked()){powerForwardInput.setHint("Input");forwardLabel.setTextColor(Color.BLUE);}
    else {powerForwardInput.setHint("");forwardLabel.setTextColor(Color.BLACK);}
    checkForward.setOnClickListener(new InputCheckListenerY(this));

    if(checkPl.isChecked()){powerLossInput.setHint("Input");lossLabel.setTextColor(Color.BLUE);}
    else {powerLossInput.setHint("");lossLabel.setTextColor(Color.BLACK);}
    checkPl.setOnClickListener(new InputCheckListenerA(this));

    if(checkVswr.isChecked()){vswrInput.setHint("Input");vswrLabel.setTextColor(Color.BLUE);}
    else {vswrInput.setHint("");vswrLabel.setTextColor(Color.BLACK);}
    checkVswr.setOnClickListener(new InputCheckListenerV(this));

    if(checkReturnLoss.isChecked()){returnLossInput.setHint("Input");returnLossLabel.setTextColor(Color.BLUE);}
    else {returnLossInput.setHint("");returnLossLabel.setTextColor(Color.BLACK);}
    checkReturnLoss.setOnClickListener(new InputCheckListenerW(this));

    if(checkInsertionLoss.isChecked()){insertionLossInput.setHint("Input");insertionLossLabel.setTextColor(Color.BLUE);}
    else {insertionLossInput.setHint("");insertionLossLabel.setTextColor(Color.BLACK);}
    checkInsertionLoss.setOnClickListener(new InputCheckListenerX(this));

    final Button button_clear=(Button)findViewById(R.id.button_clear);
    // Clear and calculate both act through listeners that hold this activity and its fields.
    button_clear.setOnClickListener(new Returnloss2ClearClickListener(this));

    final Button returnloss_button=(Button)findViewById(R.id.returnloss2_button);
    returnloss_button.setOnClickListener(new Returnloss2PowerCalcClickListener(this));

    // Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
    final SharedPreferences   prefs_custom=   getSharedPreferences(prefFileName,0);

    //load the default values - set them 
    powerForwardInput.setText("10");
    // These literal defaults are overwritten right below by the stored text, whose fallbacks are
    // the same 10 and 1.
    powerReflectedInput.setText("1");

    // A key that was never stored falls back to empty, or to 10 for Pf and 1 for Pr. A stored
    // empty string, as after a clear, leaves the field blank.
    vswrInput.setText(          prefs_custom.getString("returnloss2_VSWR",""));
    returnLossInput.setText(    prefs_custom.getString("returnloss2_RL",""));
    powerLossInput.setText(     prefs_custom.getString("returnloss2_Pl",""));
    powerForwardInput.setText(  prefs_custom.getString("returnloss2_Pf","10"));
    insertionLossInput.setText( prefs_custom.getString("returnloss2_IL",""));
    powerReflectedInput.setText(prefs_custom.getString("returnloss2_Pr","1"));

    // Stored positions index into unit_dbm_watt; the fallback 1 matches the initial selection
    // above.
    spinnerPf.setSelection(     prefs_custom.getInt("returnloss2_spinner_Pf", 1));
    spinnerPr.setSelection(     prefs_custom.getInt("returnloss2_spinner_Pr", 1));
    spinnerPl.setSelection(     prefs_custom.getInt("returnloss2_spinner_Pl", 1));

    // With nothing stored, the fallbacks leave Pf and Pr as the ticked inputs and the other four
    // unticked.
    checkVswr.setChecked(       prefs_custom.getBoolean("check_returnloss2_VSWR",false));
    checkReturnLoss.setChecked( prefs_custom.getBoolean("check_returnloss2_RL",false));
    checkInsertionLoss.setChecked(prefs_custom.getBoolean("check_returnloss2_IL",false));
    checkReflected.setChecked(  prefs_custom.getBoolean("check_returnloss2_Pr",false));
    checkForward.setChecked(    prefs_custom.getBoolean("check_returnloss2_Pf",true));
    checkReflected.setChecked(  prefs_custom.getBoolean("check_returnloss2_Pr",true));
    checkPl.setChecked(         prefs_custom.getBoolean("check_returnloss2_Pl",false));

    // Signed input is allowed only for the dBm and dBW units, because a power in dB can be
    // negative while a value in the other units is entered unsigned. Example: the Pl spinner on
    // dBm lets -3 be typed.
    if(spinnerPl.getSelectedItem().equals("dBm")||(spinnerPl.getSelectedItem().equals("dBW")))
      powerLossInput.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_NUMBER_FLAG_SIGNED);
    else powerLossInput.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);

    if(spinnerPf.getSelectedItem().equals("dBm")||(spinnerPf.getSelectedItem().equals("dBW")))
      powerForwardInput.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_NUMBER_FLAG_SIGNED);
    else powerForwardInput.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);

    if(spinnerPr.getSelectedItem().equals("dBm")||(spinnerPr.getSelectedItem().equals("dBW")))
      powerReflectedInput.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_NUMBER_FLAG_SIGNED);
    else powerReflectedInput.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);

    // Repeated after the saved checkbox states are applied, so hints and label colours match those
    // states.
    if(checkReflected.isChecked()){powerReflectedInput.setHint("Input");reflectedLabel.setTextColor(Color.BLUE);}
    else {powerReflectedInput.setHint("");reflectedLabel.setTextColor(Color.BLACK);}
    if(checkForward.isChecked()){powerForwardInput.setHint("Input");forwardLabel.setTextColor(Color.BLUE);}
    else {powerForwardInput.setHint("");forwardLabel.setTextColor(Color.BLACK);}
    if(checkPl.isChecked()){powerLossInput.setHint("Input");lossLabel.setTextColor(Color.BLUE);}
    else {powerLossInput.setHint("");lossLabel.setTextColor(Color.BLACK);}
    if(checkVswr.isChecked()){vswrInput.setHint("Input");vswrLabel.setTextColor(Color.BLUE);}
    else {vswrInput.setHint("");vswrLabel.setTextColor(Color.BLACK);}
    if(checkReturnLoss.isChecked()){returnLossInput.setHint("Input");returnLossLabel.setTextColor(Color.BLUE);}
    else {returnLossInput.setHint("");returnLossLabel.setTextColor(Color.BLACK);}
    if(checkInsertionLoss.isChecked()){insertionLossInput.setHint("Input");insertionLossLabel.setTextColor(Color.BLUE);}
    else {insertionLossInput.setHint("");insertionLossLabel.setTextColor(Color.BLACK);}

  }

  @Override
  public boolean onCreateOptionsMenu(final Menu menu){
    super.onCreateOptionsMenu(menu);
    final MenuInflater inflate=getMenuInflater();
    // Both the menu items and their ids come from returnloss2_menu; each item is handled by id in
    // onOptionsItemSelected.
    inflate.inflate(R.menu.returnloss2_menu,menu);
    return (true);
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item){
    boolean handled=true;
    switch(item.getItemId()){

    // Up and the normal item both finish, returning to the screen that started this one.
    case android.R.id.home:
      finish();
      break;

    case R.id.normal: //back to normal activity
      finish();
      break;

    // Opens the matching help page on top of this screen.
    case R.id.help:
      final Intent intent=new Intent(this,returnloss2_help.class);
      startActivity(intent);
      break;

    // Stores the current screen in the default file under the same keys that onPause uses in the
    // preference file. The snapshot survives later edits until it is saved again.
    case R.id.Save_Default:
      final Context context=  this;
      final SharedPreferences   prefs_default=    context.getSharedPreferences(defaultFileName,0);
      final SharedPreferences.Editor editor_save= prefs_default.edit();
      editor_save.putString("returnloss2_VSWR",vswrInput.getText().toString());
      editor_save.putString("returnloss2_RL",returnLossInput.getText().toString());
      editor_save.putString("returnloss2_Pl",powerLossInput.getText().toString());
      editor_save.putString("returnloss2_Pf",powerForwardInput.getText().toString());
      editor_save.putString("returnloss2_IL",insertionLossInput.getText().toString());
      editor_save.putString("returnloss2_Pr",powerReflectedInput.getText().toString());

      editor_save.putInt("returnloss2_spinner_Pf",spinnerPf.getSelectedItemPosition());
      editor_save.putInt("returnloss2_spinner_Pr",spinnerPr.getSelectedItemPosition());
      editor_save.putInt("returnloss2_spinner_Pl",spinnerPl.getSelectedItemPosition());

      editor_save.putBoolean("check_returnloss2_VSWR",checkVswr.isChecked());
      editor_save.putBoolean("check_returnloss2_RL",checkReturnLoss.isChecked());
      editor_save.putBoolean("check_returnloss2_IL",checkInsertionLoss.isChecked());
      editor_save.putBoolean("check_returnloss2_Pr",checkReflected.isChecked());
      editor_save.putBoolean("check_returnloss2_Pf",checkForward.isChecked());
      editor_save.putBoolean("check_returnloss2_Pr",checkReflected.isChecked());
      editor_save.putBoolean("check_returnloss2_Pl",checkPl.isChecked());

      // commit writes synchronously before the menu handler returns.
      editor_save.commit();
      break;

    // Restores the snapshot with the same fallbacks as a first run. It then redoes the input-type
    // and highlight passes from onCreate, because setText and setChecked alone leave the keyboard
    // types, hints and label colours unchanged.
    case R.id.Reset_Default:  //find any stored values and display them
      final SharedPreferences   prefs2=    getSharedPreferences(defaultFileName,0);

      vswrInput.setText(prefs2.getString("returnloss2_VSWR",""));
      returnLossInput.setText(prefs2.getString("returnloss2_RL",""));
      powerLossInput.setText(prefs2.getString("returnloss2_Pl",""));
      powerForwardInput.setText(prefs2.getString("returnloss2_Pf","10"));
      insertionLossInput.setText(prefs2.getString("returnloss2_IL",""));
      powerReflectedInput.setText(prefs2.getString("returnloss2_Pr","1"));

      spinnerPf.setSelection(prefs2.getInt("returnloss2_spinner_Pf",1));
      spinnerPr.setSelection(prefs2.getInt("returnloss2_spinner_Pr",1));
      spinnerPl.setSelection(prefs2.getInt("returnloss2_spinner_Pl",1));

      checkVswr.setChecked(               prefs2.getBoolean("check_returnloss2_VSWR",false));
      checkReturnLoss.setChecked(         prefs2.getBoolean("check_returnloss2_RL",false));
      checkInsertionLoss.setChecked(      prefs2.getBoolean("check_returnloss2_IL",false));
      // With no snapshot saved, Pr and Pf come back ticked, as on a first run.
      checkReflected.setChecked(          prefs2.getBoolean("check_returnloss2_Pr",true));
      checkForward.setChecked(            prefs2.getBoolean("check_returnloss2_Pf",true));
      checkPl.setChecked(                 prefs2.getBoolean("check_returnloss2_Pl",false));

      // Same unit-to-input-type rule as in onCreate, applied to the restored spinner positions.
      if(spinnerPl.getSelectedItem().equals("dBm")||(spinnerPl.getSelectedItem().equals("dBW")))
        powerLossInput.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_NUMBER_FLAG_SIGNED);
      else powerLossInput.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);

      if(spinnerPf.getSelectedItem().equals("dBm")||(spinnerPf.getSelectedItem().equals("dBW")))
        powerForwardInput.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_NUMBER_FLAG_SIGNED);
      else powerForwardInput.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);

      if(spinnerPr.getSelectedItem().equals("dBm")||(spinnerPr.getSelectedItem().equals("dBW")))
        powerReflectedInput.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL|InputType.TYPE_NUMBER_FLAG_SIGNED);
      else powerReflectedInput.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);

      // Restored checkbox states are pushed to hints and label colours, as at the end of onCreate.
      if(checkReflected.isChecked()){powerReflectedInput.setHint("Input");reflectedLabel.setTextColor(Color.BLUE);}
      else {powerReflectedInput.setHint("");reflectedLabel.setTextColor(Color.BLACK);}
      if(checkForward.isChecked()){powerForwardInput.setHint("Input");forwardLabel.setTextColor(Color.BLUE);}
      else {powerForwardInput.setHint("");forwardLabel.setTextColor(Color.BLACK);}
      if(checkPl.isChecked()){powerLossInput.setHint("Input");lossLabel.setTextColor(Color.BLUE);}
      else {powerLossInput.setHint("");lossLabel.setTextColor(Color.BLACK);}
      if(checkVswr.isChecked()){vswrInput.setHint("Input");vswrLabel.setTextColor(Color.BLUE);}
      else {vswrInput.setHint("");vswrLabel.setTextColor(Color.BLACK);}
      if(checkReturnLoss.isChecked()){returnLossInput.setHint("Input");returnLossLabel.setTextColor(Color.BLUE);}
      else {returnLossInput.setHint("");returnLossLabel.setTextColor(Color.BLACK);}
      if(checkInsertionLoss.isChecked()){insertionLossInput.setHint("Input");insertionLossLabel.setTextColor(Color.BLUE);}
      else {insertionLossInput.setHint("");insertionLossLabel.setTextColor(Color.BLACK);}
      break;

    default:
      handled=super.onOptionsItemSelected(item);
    }
    return (handled);
  }

  @Override
  protected void onPause(){
    // Runs each time the activity leaves the foreground, so the next onCreate shows the screen as
    // it was left.
    super.onPause();
    final SharedPreferences   prefs_custom=       getSharedPreferences(prefFileName,0);
    final SharedPreferences.Editor edit2=         prefs_custom.edit();
    // Keys match those read in onCreate; changing one side alone would stop values from
    // round-tripping.
    edit2.putString("returnloss2_VSWR",vswrInput.getText().toString());
    edit2.putString("returnloss2_RL",returnLossInput.getText().toString());
    edit2.putString("returnloss2_Pl",powerLossInput.getText().toString());
    edit2.putString("returnloss2_Pf",powerForwardInput.getText().toString());
    edit2.putString("returnloss2_IL",insertionLossInput.getText().toString());
    edit2.putString("returnloss2_Pr",powerReflectedInput.getText().toString());

    edit2.putInt("returnloss2_spinner_Pf",spinnerPf.getSelectedItemPosition());
    edit2.putInt("returnloss2_spinner_Pr",spinnerPr.getSelectedItemPosition());
    edit2.putInt("returnloss2_spinner_Pl",spinnerPl.getSelectedItemPosition());

    edit2.putBoolean("check_returnloss2_VSWR",checkVswr.isChecked());
    edit2.putBoolean("check_returnloss2_RL",checkReturnLoss.isChecked());
    edit2.putBoolean("check_returnloss2_IL",checkInsertionLoss.isChecked());
    edit2.putBoolean("check_returnloss2_Pr",checkReflected.isChecked());
    edit2.putBoolean("check_returnloss2_Pf",checkForward.isChecked());
    edit2.putBoolean("check_returnloss2_Pr",checkReflected.isChecked());
    edit2.putBoolean("check_returnloss2_Pl",checkPl.isChecked());

    // commit writes synchronously, so the state is on disk before onPause returns.
    edit2.commit();
  }

  /**
   * Blanks all six fields but leaves checkboxes, spinners, hints and colours unchanged. The next
   * onPause stores the empty strings, so a restart shows blank fields rather than the 10 and 1
   * fallbacks.
   */
  public final void clearInputs(){
    vswrInput.         setText("");
    returnLossInput.   setText("");
    powerLossInput.    setText("");
    powerForwardInput. setText("");
    insertionLossInput.setText("");
    powerReflectedInput.setText("");
  }


}
