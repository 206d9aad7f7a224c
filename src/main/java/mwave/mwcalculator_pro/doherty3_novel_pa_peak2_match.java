/*
 * Runs one calculator screen: it seeds a set of numeric entry fields with defaults, overlays them
 * from a SharedPreferences file, and lets a radio pair choose whether the S22 pair or the
 * Rpoff/Xpoff pair is the active input, marked by "Input" hints and blue labels. The clear and
 * calculate buttons, the radio buttons and two text watchers are handled by separate listener
 * objects that each receive this Activity. The two compute methods take no arguments and return
 * nothing: they read and write the double fields, so callers must set zRe/zIm or gammaRe/gammaIm
 * and rOpt, rLoad, xLoad and zRef before calling, then read the results back. onPause saves every
 * entry to this screen's own preference file, onResume may load a setup file once, and the options
 * menu saves or restores a subset through a file shared with other screens.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import java.text.DecimalFormat;

import org.apache.commons.math.complex.Complex;

/**
 * The listener objects built in onCreate are handed this Activity; the compute methods exchange
 * data only through the fields declared below.
 */
public class doherty3_novel_pa_peak2_match extends Activity
{
    //initialize variables
    public String defaultFileNamePref;
    public String defaultFileName; // the shared preferences file, but not the preferences specific to this Activity
    public String fillInText;
    /**
     * Z1, L1, L2 and Zpa_off start empty and fall back to empty in loadPreferences; the others
     * have string defaults.
     */
    EditText s22ReInput,s22ImInput,rPoffInput,xPoffInput,xFInput,rFInput,z1Input,L1Input,Zp2aFInput,L2Input,ZpiInput,ZpaOffInput;
    TextView s22ReLabelA,s22ImLabelA,rPoffLabelB,xPoffLabelB;
    DecimalFormat shortExpFormat,shortFormat,fourDigitFormat,fourDigitExpFormat;
    /**
     * Reflection coefficient against 50 ohms: the output of computeGammaFromImpedance and the
     * input of computeImpedanceFromGamma.
     */
    double gammaRe,gammaIm;
    /**
     * zRe/zIm mirror gammaRe/gammaIm; rOpt, rLoad, xLoad and zRef are inputs to both compute
     * methods; zTransformer, zPeak and the two angles are their outputs, with each angle in
     * degrees in [0, 180) unless it is NaN.
     */
    public double zTransformer,angleDegreesA,angleDegreesB,rOpt,zPeak,zRef,rLoad,xLoad,zRe,zIm;
    private String inputColor = "#008000"; //color of the inputs that match the saved load impedance preferences
    /**
     * Defaults are kept as strings so they can go straight into setText and serve as getString
     * fallbacks.
     */
    private String s22ReDefault = "-0.9868";
    private String s22ImDefault = "-0.0129";
    private String rPoffDefault = "0.33";
    private String xPoffDefault = "-0.328";
    private String rFDefault = "1.514";
    private String xFDefault = "-2.413";
    private String zp2aFDefault = "25";
    private String zpiDefault = "50";
    Double upperBound = 1e50;
    Double hugeBound = 1e51;
    /**
     * Each option is checked by its own if block below, so if both were checked, the Zpoff styling
     * would be applied last and win.
     */
    RadioButton s22ChoiceA,zpoffChoiceB;

    //////////////////////////////////////////////////////////////////////////////////
    // METHODS

    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.doherty3_novel_pa_peak2_match);
        // The Up button appears only from API 14; tapping it reaches android.R.id.home in
        // onOptionsItemSelected, which finishes the Activity.
        if (Build.VERSION.SDK_INT >= 14)
            getActionBar().setDisplayHomeAsUpEnabled(true);

        // get preference file names
        defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
        // Per-screen file used by loadPreferences here and by onPause; defaultFileName is used
        // only by the Save/Reset menu items.
        defaultFileNamePref = getResources().getString(R.string.DOHERTY3_NOVEL_PREF_FILE_NAME);
        fillInText = getResources().getString(R.string.FILL_IN_TEXT);

        // "#.##" rounds to at most two decimals and drops trailing zeros, e.g. 3.14159 gives
        // "3.14" and 2.50 gives "2.5"; "#.####" keeps up to four.
        shortFormat = new DecimalFormat("#.##");
        shortExpFormat = new DecimalFormat("#.##E0");
        fourDigitFormat = new DecimalFormat("#.####");
        fourDigitExpFormat = new DecimalFormat("#.####E0");

        // get handles to the input fields
        s22ReInput = (EditText)findViewById(R.id.doherty3_novel_pa_peak2_match_S22re);
        s22ImInput = (EditText)findViewById(R.id.doherty3_novel_pa_peak2_match_S22im);
        ZpaOffInput = (EditText)findViewById(R.id.doherty3_novel_pa_peak2_match_Zpa_off);
        rPoffInput = (EditText)findViewById(R.id.doherty3_novel_pa_peak2_match_Rpoff);
        xPoffInput = (EditText)findViewById(R.id.doherty3_novel_pa_peak2_match_Xpoff);
        rFInput = (EditText)findViewById(R.id.doherty3_novel_pa_peak2_match_RF);
        xFInput = (EditText)findViewById(R.id.doherty3_novel_pa_peak2_match_XF);
        ZpiInput = (EditText)findViewById(R.id.doherty3_novel_pa_peak2_match_Zpi);
        z1Input = (EditText)findViewById(R.id.doherty3_novel_pa_peak2_match_Z1);
        L1Input = (EditText)findViewById(R.id.doherty3_novel_pa_peak2_match_L1);
        Zp2aFInput = (EditText)findViewById(R.id.doherty3_novel_pa_peak2_match_Zp2aF);
        L2Input =(EditText)findViewById(R.id.doherty3_novel_pa_peak2_match_L2);
        // The label ids differ from the S22re and Rpoff input ids by leading underscores: one
        // underscore for the first label of each pair, two for the second.
        s22ReLabelA = (TextView)findViewById(R.id._doherty3_novel_pa_peak2_match_S22re);
        s22ImLabelA = (TextView)findViewById(R.id.__doherty3_novel_pa_peak2_match_S22re);
        rPoffLabelB = (TextView)findViewById(R.id._doherty3_novel_pa_peak2_match_Rpoff);
        xPoffLabelB = (TextView)findViewById(R.id.__doherty3_novel_pa_peak2_match_Rpoff);
        s22ChoiceA = (RadioButton)findViewById(R.id.radio_doherty3_novel_pa_peak2_match_S22);
        zpoffChoiceB = (RadioButton)findViewById(R.id.radio_doherty3_novel_pa_peak2_match_Zpoff);

        // apply listeners to these particular inputs
        ZpiInput.addTextChangedListener(new Doherty3NovelPaPeak2MatchZpiTextWatcher(this));
        Zp2aFInput.addTextChangedListener(new ZpTextWatcher(this));
        
        // note which of the 2 input options (for Zpoff) is checked, and take appropriate actions
        if (s22ChoiceA.isChecked())
        {
            s22ReInput.setHint("Input");
            s22ImInput.setHint("Input");
            rPoffInput.setHint("");
            xPoffInput.setHint("");
            s22ReLabelA.setTextColor(Color.parseColor("#0000FF"));
            s22ImLabelA.setTextColor(Color.parseColor("#0000FF"));
            rPoffLabelB.setTextColor(Color.parseColor("#000000"));
            xPoffLabelB.setTextColor(Color.parseColor("#000000"));
        }

        s22ChoiceA.setOnClickListener(new Doherty3NovelPaPeak2MatchS22ClickListener(this));

        if (zpoffChoiceB.isChecked())
        {
            s22ReInput.setHint("");
            s22ImInput.setHint("");
            rPoffInput.setHint("Input");
            xPoffInput.setHint("Input");
            s22ReLabelA.setTextColor(Color.parseColor("#000000"));
            s22ImLabelA.setTextColor(Color.parseColor("#000000"));
            rPoffLabelB.setTextColor(Color.parseColor("#0000FF"));
            xPoffLabelB.setTextColor(Color.parseColor("#0000FF"));
        }

        zpoffChoiceB.setOnClickListener(new Doherty3NovelPaPeak2MatchZpoffClickListener(this));

        // Only these eight fields get the 12-key raw input type; Z1, L1, L2 and Zpa_off keep their
        // layout input type.
        if (((global_var)this.getApplication()).isAmazonLegacy())
        {
            s22ReInput.setRawInputType(Configuration.KEYBOARD_12KEY);
            s22ImInput.setRawInputType(Configuration.KEYBOARD_12KEY);
            rPoffInput.setRawInputType(Configuration.KEYBOARD_12KEY);
            xPoffInput.setRawInputType(Configuration.KEYBOARD_12KEY);
            rFInput.setRawInputType(Configuration.KEYBOARD_12KEY);
            xFInput.setRawInputType(Configuration.KEYBOARD_12KEY);
            Zp2aFInput.setRawInputType(Configuration.KEYBOARD_12KEY);
            ZpiInput.setRawInputType(Configuration.KEYBOARD_12KEY);
        }

        // get handle for button and apply listener
        Button clear = (Button)findViewById(R.id.button_clear);
        clear.setOnClickListener(new Doherty3NovelPaPeak2MatchClearClickListener(this));

        // get handle for calculate button and apply listener
        Button compute = (Button)findViewById(R.id.button_doherty3_novel_pa_peak2_match);
        compute.setOnClickListener(new Doherty3NovelPaPeak2MatchCalculateClickListener(this));

        // load default initial parameter values into the inputs
        s22ReInput.setText(s22ReDefault);
        s22ImInput.setText(s22ImDefault);
        rPoffInput.setText(rPoffDefault);
        xPoffInput.setText(xPoffDefault);
        rFInput.setText(rFDefault);
        xFInput.setText(xFDefault);
        z1Input.setText("");
        L1Input.setText("");
        L2Input.setText("");
        ZpaOffInput.setText("");
        Zp2aFInput.setText(zp2aFDefault);
        ZpiInput.setText(zpiDefault);

        // load preferences in the current shared preferences file
        loadPreferences(defaultFileNamePref);
    }

    //////////////////////////////////////////////////////////////////////////////
    protected void onResume()
    {
        // Runs after onCreate, so a chosen setup file overlays the per-screen values just loaded.
        super.onResume();
        // load the preferences file chosen on the save/load screen, once
        if (!(setup_save_load_doherty3_novel.flag8) &&
            setup_save_load_doherty3_novel.selectedSetupFile != null &&
            setup_save_load_doherty3_novel.selectedSetupFile != "")
        {
            // Setting flag8 afterwards stops later resumes from reloading the same file over the
            // user's edits.
            loadPreferences(setup_save_load_doherty3_novel.selectedSetupFile);
            (setup_save_load_doherty3_novel.flag8) = true;
        }
    }

    //////////////////////////////////////////////////////////////////////////////////
    private void loadPreferences(String fileName)
    {
        // get the default preferences for this Activity
        SharedPreferences settings = getSharedPreferences(fileName, MODE_PRIVATE);
        s22ReInput.setText(settings.getString("doherty3_novel_pa_peak2_match_S22re", s22ReDefault));
        s22ImInput.setText(settings.getString("doherty3_novel_pa_peak2_match_S22im", s22ImDefault));
        rFInput.setText(settings.getString("doherty3_novel_pa_peak2_match_RF", rFDefault));
        xFInput.setText(settings.getString("doherty3_novel_pa_peak2_match_XF", xFDefault));
        rPoffInput.setText(settings.getString("doherty3_novel_pa_peak2_match_Rpoff", rPoffDefault));
        xPoffInput.setText(settings.getString("doherty3_novel_pa_peak2_match_Xpoff", xPoffDefault));
        z1Input.setText(settings.getString("doherty3_novel_pa_peak2_match_Z1", ""));
        L1Input.setText(settings.getString("doherty3_novel_pa_peak2_match_L1", ""));
        L2Input.setText(settings.getString("doherty3_novel_pa_peak2_match_L2", ""));
        ZpaOffInput.setText(settings.getString("doherty3_novel_pa_peak2_match_Zpa_off", ""));
        s22ChoiceA.setChecked(settings.getBoolean("radio_doherty3_novel_pa_peak2_match_S22", false));
        zpoffChoiceB.setChecked(settings.getBoolean("radio_doherty3_novel_pa_peak2_match_Zpoff", true));
        // A stored true makes Zpi and Zp2aF come from the load-impedance keys; onPause always
        // stores false, so it lasts only until the next pause.
        boolean chanced = settings.getBoolean("doherty3_novel_pa_load_impedance_peak2_chanced", false);

        if (s22ChoiceA.isChecked())
        {
            s22ReInput.setHint("Input");
            s22ImInput.setHint("Input");
            rPoffInput.setHint("");
            xPoffInput.setHint("");
            s22ReLabelA.setTextColor(Color.parseColor("#0000FF"));
            s22ImLabelA.setTextColor(Color.parseColor("#0000FF"));
            rPoffLabelB.setTextColor(Color.parseColor("#000000"));
            xPoffLabelB.setTextColor(Color.parseColor("#000000"));
        }

        if (zpoffChoiceB.isChecked())
        {
            s22ReInput.setHint("");
            s22ImInput.setHint("");
            rPoffInput.setHint("Input");
            xPoffInput.setHint("Input");
            s22ReLabelA.setTextColor(Color.parseColor("#000000"));
            s22ImLabelA.setTextColor(Color.parseColor("#000000"));
            rPoffLabelB.setTextColor(Color.parseColor("#0000FF"));
            xPoffLabelB.setTextColor(Color.parseColor("#0000FF"));
        }

        // manage the situation where user has just loaded new load impedance preferences
        String ZpiText = settings.getString("doherty3_novel_pa_peak2_match_Zpi", zpiDefault);
        String ZpiBandZWidth = settings.getString("doherty3_novel_pa_load_impedance_Zp2aF", "");
        String ZpText = settings.getString("doherty3_novel_pa_peak2_match_Zp2aF", zp2aFDefault);
        String ZpBandZWidth = settings.getString("doherty3_novel_pa_load_impedance_Zp2aF", "");

        // Both fields take the load-impedance value and are shown green.
        if (chanced)
        {
            ZpiInput.setText(ZpiBandZWidth);
            ZpiInput.setTextColor(Color.parseColor(inputColor));
            Zp2aFInput.setText(ZpBandZWidth);
            Zp2aFInput.setTextColor(Color.parseColor(inputColor));
            // If either field differs from this screen's saved value, Z1, L1, L2 and Zpa_off are
            // emptied; e.g. saved "50" against load value "35" clears them, while equal values
            // keep them.
            if (!(ZpiText.equals(ZpiBandZWidth)) || !(ZpText.equals(ZpBandZWidth)))
            {
                L1Input.setText("");
                L2Input.setText("");
                z1Input.setText("");
                ZpaOffInput.setText("");
            }
        }
        else
        {
            // load saved values if they exist, if not, enter values from load preferences
            if (!ZpiText.isEmpty())
            {
                ZpiInput.setText(ZpiText);
            }
            else
            {
                ZpiInput.setText(ZpiBandZWidth);
                ZpiText = ZpiBandZWidth;
            }

            if (!ZpText.isEmpty())
            {
                Zp2aFInput.setText(ZpText);
            }
            else
            {
                Zp2aFInput.setText(ZpBandZWidth);
                ZpText = ZpBandZWidth;
            }

            // display in green those values corresponding to the last saved Zp load impedance preferences
            if (ZpiText.equals(ZpiBandZWidth))
                ZpiInput.setTextColor(Color.parseColor(inputColor));
            else
                ZpiInput.setTextColor(Color.parseColor("#000000"));

            if (ZpText.equals(ZpBandZWidth))
                Zp2aFInput.setTextColor(Color.parseColor(inputColor));
            else
                Zp2aFInput.setTextColor(Color.parseColor("#000000"));
        }
    }

    //////////////////////////////////////////////////////////////////////////////////
    public final void clearAllFields()
    {
        // Only the text is cleared; hints, text colours and radio state stay as they were.
        s22ReInput.setText("");
        s22ImInput.setText("");
        rPoffInput.setText("");
        xPoffInput.setText("");
        rFInput.setText("");
        xFInput.setText("");
        ZpaOffInput.setText("");
        z1Input.setText("");
        L1Input.setText("");
        Zp2aFInput.setText("");
        L2Input.setText("");
        ZpiInput.setText("");
    }

    //////////////////////////////////////////////////////////////////////////////////
    //send zRe + i*zIm, return gammaRe + i*gammaIm (50 ohm reference)
    final void computeGammaFromImpedance()
    {
        // zLoad is the impedance being converted; zLoad2 is rLoad + j·xLoad, used for the
        // transformer and mismatch terms.
        Complex zLoad = new Complex(zRe,zIm);
        Complex zLoad2 = new Complex(rLoad,xLoad);
        Complex zRefLoad = new Complex(50.0, 0);
        Complex one = new Complex(1, 0);
        // Γ = (z/50 − 1)/(z/50 + 1); e.g. z = 100 gives (2 − 1)/(2 + 1) = 1/3, and z = 50 gives 0.
        Complex Gamma = zLoad.divide(zRefLoad).subtract(one).divide(zLoad.divide(zRefLoad).add(one));
        gammaRe = Gamma.getReal();
        gammaIm = Gamma.getImaginary();

        // zTransformer = sqrt(rOpt·(rLoad − xLoad²/(rOpt − rLoad))); e.g. rOpt 50, rLoad 25, xLoad
        // 10 gives 100/25 = 4, arg 21, sqrt(1050) ≈ 32.4. A negative arg yields NaN, which carries
        // into both angles.
        double arg = rLoad - xLoad*xLoad/(rOpt - rLoad);
        zTransformer = Math.sqrt(rOpt*arg);

        // Continuing the example, 32.4·25/(50·10) ≈ 1.62 and atan gives about 58.3°. A negative
        // result is shifted by π, so −30° becomes 150°; xLoad = 0 gives ±infinity, and both signs
        // end at 90°.
        double theta = Math.atan(zTransformer*(rOpt - rLoad)/(rOpt*xLoad));
        if (theta < 0)
            theta = Math.PI + theta;
        angleDegreesA = (180*theta)/Math.PI;

        // (z − conj(zL))/(z + zL) measures the mismatch against rLoad + j·xLoad; it is 0 when z
        // equals the conjugate, e.g. z = 25 − 10j for zL = 25 + 10j.
        Complex refLoad = (zLoad.subtract(zLoad2.conjugate())).divide((zLoad.add(zLoad2)));
        double refLoadAbs = refLoad.abs();

        // (1 + |Γ|)/(1 − |Γ|) scales zRef: |Γ| = 0 leaves zRef, |Γ| = 0.5 gives 3·zRef, and |Γ| =
        // 1 divides by zero to give infinity.
        zPeak = (refLoadAbs+1)/(1-refLoadAbs)*zRef;

        // These terms use the theta in radians computed above (after the π shift), together with
        // zPeak, so both must be computed first.
        double arg1 = zRe - zPeak*((zIm/zTransformer)*Math.tan(theta) + 1);
        double arg2 = zRe*(rOpt/zTransformer)*Math.tan(theta) + (zIm*zPeak)/rOpt - Math.tan(theta)*(zPeak*(zTransformer/rOpt));

        // Folded into [0, π) the same way as theta.
        double beta = Math.atan(arg1/arg2);
        if (beta < 0)
            beta = Math.PI + beta;
        angleDegreesB = (180*beta)/Math.PI;
    }

    //////////////////////////////////////////////////////////////////////////////////
    //send gammaRe + i*gammaIm, return zRe + i*zIm (50 ohm reference)
    final void computeImpedanceFromGamma()
    {
        // denom is |1 − Γ|², the squared magnitude of the denominator of z = 50·(1 + Γ)/(1 − Γ).
        double denom = (1 - gammaRe)*(1 - gammaRe) + gammaIm*gammaIm;

        // At Γ = 1 the denominator is zero, so zRe is set to infinity directly; zIm is set to 0
        // only when gammaIm is also 0, otherwise it keeps its previous value.
        if (gammaRe == 1.0)
        {
            zRe = Double.POSITIVE_INFINITY;
            if (gammaIm == 0.0)
                zIm = 0.0;
        }
        else
        {
            // E.g. Γ = 1/3: denom = 4/9, numerator 50·8/9, so zRe = 100 and zIm = 0, the inverse
            // of the example above.
            zRe = (50.0*(1 - gammaRe*gammaRe - gammaIm*gammaIm)) / denom;
            zIm = (100.0*gammaIm) / denom;
        }

        // From here on the steps match computeGammaFromImpedance, so both entry points produce
        // zTransformer, zPeak and both angles from the same formulas.
        Complex zLoad = new Complex(zRe,zIm);
        Complex zLoad2 = new Complex(rLoad,xLoad);
        double arg = rLoad - xLoad*xLoad/(rOpt - rLoad);
        zTransformer = Math.sqrt(rOpt*arg);

        double theta = Math.atan(zTransformer*(rOpt - rLoad)/(rOpt*xLoad));
        if (theta < 0)
            theta = Math.PI + theta;
        angleDegreesA = (180*theta)/Math.PI;

        Complex refLoad = (zLoad.subtract(zLoad2.conjugate())).divide((zLoad.add(zLoad2)));
        double refLoadAbs = refLoad.abs();

        zPeak = (refLoadAbs+1)/(1-refLoadAbs)*zRef;

        double arg1 = zRe - zPeak*((zIm/zTransformer)*Math.tan(theta) + 1);
        double arg2 = zRe*(rOpt/zTransformer)*Math.tan(theta) + (zIm*zPeak)/rOpt - Math.tan(theta)*(zPeak*(zTransformer/rOpt));

        double beta = Math.atan(arg1/arg2);
        if (beta < 0)
            beta = Math.PI + beta;
        angleDegreesB = (180*beta)/Math.PI;
    }

    //////////////////////////////////////////////////////////////////////////////////
    public boolean onCreateOptionsMenu(Menu menu)
    {
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        // A single menu resource supplies the Save_Default, Reset_Default and help items handled
        // below.
        inflater.inflate(R.menu.clear_help_default_menu, menu);
        return true;
    }

    //////////////////////////////////////////////////////////////////////////////////
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle item selection.
        switch (item.getItemId())
        {
            case R.id.Save_Default:
                // Writes to the file shared across screens, not the per-screen file; the S22
                // values, the four result fields and the radio state are not saved here.
                SharedPreferences defaultSettings = getSharedPreferences(defaultFileName, MODE_PRIVATE);
                // write parameter value preferences to default
                SharedPreferences.Editor editor1 = defaultSettings.edit();
                editor1.putString("doherty3_novel_pa_peak2_match_Rpoff", rPoffInput.getText().toString());
                editor1.putString("doherty3_novel_pa_peak2_match_Xpoff", xPoffInput.getText().toString());
                editor1.putString("doherty3_novel_pa_peak2_match_RF", rFInput.getText().toString());
                editor1.putString("doherty3_novel_pa_peak2_match_XF", xFInput.getText().toString());
                editor1.putString("doherty3_novel_pa_peak2_match_Zpi", ZpiInput.getText().toString());
                editor1.putString("doherty3_novel_pa_peak2_match_Zp2aF", Zp2aFInput.getText().toString());
                editor1.commit();
                return true;
            case R.id.Reset_Default:
                // Reads back the keys written by Save_Default; the S22 fields are left as they
                // are, and the four result fields are emptied.
                SharedPreferences settings = getSharedPreferences(defaultFileName, MODE_PRIVATE);
                rFInput.setText(settings.getString("doherty3_novel_pa_peak2_match_RF", rFDefault));
                xFInput.setText(settings.getString("doherty3_novel_pa_peak2_match_XF", xFDefault));
                rPoffInput.setText(settings.getString("doherty3_novel_pa_peak2_match_Rpoff", rPoffDefault));
                xPoffInput.setText(settings.getString("doherty3_novel_pa_peak2_match_Xpoff", xPoffDefault));
                ZpiInput.setText(settings.getString("doherty3_novel_pa_peak2_match_Zpi", zpiDefault));
                Zp2aFInput.setText(settings.getString("doherty3_novel_pa_peak2_match_Zp2aF", zp2aFDefault));
                // These radio fallbacks are the reverse of loadPreferences, so with no stored keys
                // a reset selects the S22 option; Save_Default writes no radio keys.
                s22ChoiceA.setChecked(settings.getBoolean("radio_doherty3_novel_pa_peak2_match_S22", true));
                zpoffChoiceB.setChecked(settings.getBoolean("radio_doherty3_novel_pa_peak2_match_Zpoff", false));
                ZpaOffInput.setText("");
                z1Input.setText("");
                L1Input.setText("");
                L2Input.setText("");
                // The styling has to be reapplied here because setChecked alone does not change
                // hints or label colours.
                if (s22ChoiceA.isChecked())
                {
                    s22ReInput.setHint("Input");
                    s22ImInput.setHint("Input");
                    rPoffInput.setHint("");
                    xPoffInput.setHint("");
                    s22ReLabelA.setTextColor(Color.parseColor("#0000FF"));
                    s22ImLabelA.setTextColor(Color.parseColor("#0000FF"));
                    rPoffLabelB.setTextColor(Color.parseColor("#000000"));
                    xPoffLabelB.setTextColor(Color.parseColor("#000000"));
                }

                if (zpoffChoiceB.isChecked())
                {
                    s22ReInput.setHint("");
                    s22ImInput.setHint("");
                    rPoffInput.setHint("Input");
                    xPoffInput.setHint("Input");
                    s22ReLabelA.setTextColor(Color.parseColor("#000000"));
                    s22ImLabelA.setTextColor(Color.parseColor("#000000"));
                    rPoffLabelB.setTextColor(Color.parseColor("#0000FF"));
                    xPoffLabelB.setTextColor(Color.parseColor("#0000FF"));
                }
                return true;
            case R.id.help:
                // Opens the help screen on top; this Activity stays on the back stack.
                startActivity(new Intent(this, doherty3_novel_pa_peak2_match_help.class));
                return true;
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    //////////////////////////////////////////////////////////////////////////////////
    protected void onPause()
    {
        // The super call comes first, then every entry and both radio states are written to the
        // per-screen file read by loadPreferences in onCreate.
        super.onPause();
        // store all number entries into shared preferences
        SharedPreferences defaults = getSharedPreferences(defaultFileNamePref, MODE_PRIVATE);
        SharedPreferences.Editor editor1 = defaults.edit();
        editor1.putString("doherty3_novel_pa_peak2_match_S22re", s22ReInput.getText().toString());
        editor1.putString("doherty3_novel_pa_peak2_match_S22im", s22ImInput.getText().toString());
        editor1.putString("doherty3_novel_pa_peak2_match_Rpoff", rPoffInput.getText().toString());
        editor1.putString("doherty3_novel_pa_peak2_match_Xpoff", xPoffInput.getText().toString());
        editor1.putString("doherty3_novel_pa_peak2_match_RF", rFInput.getText().toString());
        editor1.putString("doherty3_novel_pa_peak2_match_XF", xFInput.getText().toString());
        editor1.putString("doherty3_novel_pa_peak2_match_Z1", z1Input.getText().toString());
        editor1.putString("doherty3_novel_pa_peak2_match_L1", L1Input.getText().toString());
        editor1.putString("doherty3_novel_pa_peak2_match_L2", L2Input.getText().toString());
        editor1.putString("doherty3_novel_pa_peak2_match_Zpa_off", ZpaOffInput.getText().toString());
        editor1.putString("doherty3_novel_pa_peak2_match_Zpi", ZpiInput.getText().toString());
        editor1.putString("doherty3_novel_pa_peak2_match_Zp2aF", Zp2aFInput.getText().toString());
        editor1.putBoolean("radio_doherty3_novel_pa_peak2_match_Zpoff", zpoffChoiceB.isChecked());
        editor1.putBoolean("radio_doherty3_novel_pa_peak2_match_S22", s22ChoiceA.isChecked());
        // Resets the flag so the load-impedance override is used only once.
        editor1.putBoolean("doherty3_novel_pa_load_impedance_peak2_chanced", false);
        // commit writes synchronously, so the values are stored before the Activity can be
        // stopped.
        editor1.commit();
    }

}
