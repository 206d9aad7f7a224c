/*
 * Computes the resistor for one or more LEDs on a supply, with the LED current and power figures
 * and their tolerance spans, and can show the colour bands of the resulting resistor. One path
 * reads a resistor value and derives the rest; the other reads the LED current and derives the
 * resistor. Each then rounds the resistor to the chosen E-series, picks a display unit per
 * quantity from resource arrays, and writes each result as "value  -minus/+plus". The objects a
 * calculation builds stay in fields for showBandColors, and ohmMultiplier from one run scales the
 * resistor typed before the next. Field contents go to one preferences file on pause and come back
 * on create; a second file holds defaults saved and restored from the menu.
 */
package mwave.mwcalculator_pro;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import android.view.Gravity;

/**
 * Screen state lives in fields that persist between button presses, so a calculation leaves the
 * unit factors, series index and result objects in place for the next call.
 */
public class led_resistor_calc extends Activity {
    boolean resultShown = false;
    /**
     * Mirrors the bands layout: false only after setBandsVisibility received View.INVISIBLE, true
     * after any other value.
     */
    boolean bandVisibility = false;
    /**
     * Picks the wiring model at calculation time: true runs the series methods of LedResistorData,
     * false the parallel ones. Stored under the "SERIE" preference and changed from the menu.
     */
    private boolean serieMode = true;  //is true, is serie mode
    /**
     * Factor of the unit picked for the current output I. It starts at mA and is picked again on
     * each run. The If field is always read in mA, so "50" gives 0.05 A.
     */
    private double currentMultiplier = 0.001; //mA
    /**
     * Position of the matched E-series name in the resource array used by the last calculation; it
     * keeps its old value when no name matches.
     */
    int seriesIndex = 0;
    /**
     * Tolerance read from the third E-series array for the matched entry, copied into
     * ledData.tolerance before the current and power spans are computed.
     */
    private double tolerancePercent = 0.0;
    /**
     * Position in the ohm unit array of the unit last chosen for the resistor display.
     */
    int ohmUnitIndex = 0;
    private Spinner eSeriesSpinner;
    private Spinner ledSpinner;
    /**
     * Series figure read from the second E-series array and cast to int. Zero or less skips
     * rounding and hides the bands. showBandColors also uses it as an index into toleranceColors,
     * so it must stay from 0 to 9 there.
     */
    int seriesPower = 1;
    private String ohmUnit;
    private String currentUnit;
    private String prUnit;
    private String pdUnit;
    private String ptotUnit;
    /**
     * Factor of the unit shown next to the resistor field, starting at ohm. A calculation replaces
     * it with the unit it picks, and the resistor-input path multiplies the typed value by it, so
     * the number in the field is read in the unit on the label at that moment.
     */
    double ohmMultiplier = 1; //Ohm
    /**
     * Factors of the display units chosen for power rating, per-LED dissipation and total
     * dissipation; each result and its tolerance parts are divided by its factor before
     * formatting.
     */
    private double prMultiplier;
    private double pdMultiplier;
    private double ptotMultiplier;
    /**
     * Demo and fallback texts for the input fields; the unit comments give the unit each string is
     * read in.
     */
    private String defaultResistor = "100";
    private String defaultSupply = "10"; //V
    private String defaultUf= "1.5"; //V
    private String defaultIf = "50"; //mA
    private String defaultNr= "1"; 
    /**
     * Lower and upper bound from ResistorSolver.calculateRange for the rounded resistor, in ohm.
     */
    double resistorMinRange; //ohm
    double resistorMaxRange; //ohm
    private ArrayAdapter ledAdapter;
    /**
     * Replaced on each calculation. showBandColors reads it afterwards, so that method needs a
     * calculation to have run first; before one, this field is null.
     */
    private ResistorSolver resistorCalc;
    /**
     * Holds the inputs and every computed value of the last calculation, in base units (V, A, W,
     * ohm). A new instance is made per run, so no value carries over from an earlier one.
     */
    LedResistorData ledData;
    /**
     * Outcome of the last input check; it starts false, turns true after parsing and is reset by
     * each failed check.
     */
    boolean valid;
    EditText resistorInput; //resistor R
    EditText ufInput; //Led forward voltage V
    EditText ifInput; //Led forward current mA
    private EditText supplyInput; //the power supply V
    private EditText currentOutput; //current through led
    private EditText prInput; //power rating
    private EditText pdInput; //power dissipation
    private EditText ptotInput; //total power dissipation
    private EditText nrInput; //amount of LEDs
    private TextView currentUnitLabel; //shows the unit for the current
    private RelativeLayout bandsLayout;
    private TextView band1View;
    private TextView band2View;
    private TextView band3View;
    private TextView band4View;
    private TextView band5View;
    /**
     * Output formats with one, four and two optional decimals; trailing zeros are dropped, so
     * 2.2000 prints as 2.2.
     */
    DecimalFormat fmtOneDigit;
    DecimalFormat fmtFourDigits;
    DecimalFormat fmtTwoDigits;
    private String [][] seriesTable = {
            {"50%","E3"},
            {"20%","E6"},
            {"10%","E12"},
            {"5%","E24"},
            {"2%","E48"},
            {"1%","E96"},
            {"0.5%","E192"},
            {"0.25%","E192"},
            {"0.1%","E192"},
            {"0.05%","E192"}
    };
    private    TextView ohmUnitLabel;
    private    TextView pdUnitLabel;
    private    TextView prUnitLabel;
    private    TextView ptotUnitLabel;
    /**
     * Scratch arrays reused by every unit and series lookup. Each lookup reloads them from
     * resources before its loop, so the order of those loads decides which table a loop reads.
     */
    String[] unitNames; //unit names
    String[] unitValues; //unit multipliers
    String[] seriesPowers;
    /**
     * Shared centred Toast built in onCreate and used by showBandColors; the two calculate methods
     * build their own local one.
     */
    private Toast toast;
    /**
     * Preferences file for the screen's last state, written in onPause and read in onCreate.
     */
    public String prefsFileName;  //shared preferences
    /**
     * Preferences file for user-saved defaults, written by the Save_Default menu item and read by
     * Reset_Default.
     */
    public String defaultFileName;  //shared preferences
    private ImageView titleImage;
    /**
     * Message shown when a required field is empty or does not parse as a number; loaded from
     * resources in onCreate.
     */
    public String fillInText;
    private String colorBlack = "#000000";
    private String colorBrown = "#7B4121";
    private String colorRed = "#FF0000";
    private String colorOrange = "#ff6f00";
    private String colorYellow = "#FFFF00";
    private String colorGreen = "#007D00";
    private String colorBlue = "#0000FF";
    private String colorViolet = "#9933cc";
    private String colorGrey = "#848284";
    private String colorGold = "#DEAE08";
    private String colorSilver = "#BDBEBD";
    private String colorWhite = "#ffffff";
   
    /**
     * Digit colours in the standard resistor code order, so index equals digit: 0 black, 1 brown,
     * up to 9 white. The strings are parsed by Color.parseColor when a band is painted.
     */
    private String[] digitColors = {colorBlack,colorBrown,colorRed,colorOrange,colorYellow,colorGreen,colorBlue,colorViolet,colorGrey,colorWhite};
    /**
     * Multiplier band colours where index minus 2 is the power of ten: 0 silver (x0.01), 1 gold
     * (x0.1), 2 black (x1), 3 brown (x10). A bands[4] value of 3 thus paints brown.
     */
    private String[] multiplierColors = {colorSilver,colorGold,colorBlack,colorBrown,colorRed,colorOrange,colorYellow,colorGreen, colorBlue, colorViolet};
    /**
     * Tolerance band colours indexed by seriesPower, not by a band value; for example a
     * seriesPower of 5 picks green.
     */
    private String[] toleranceColors = {colorBlack,colorBlack,colorSilver,colorGold,colorRed,colorBrown,colorGreen,colorBlue,colorViolet,colorGrey};
    /**
     * Colour table used for the multiplier band, reassigned in showBandColors by the band layout
     * in use.
     */
    private String[] currentBandColors = multiplierColors;
    private String[] altDigitColors = {colorBlack,colorBrown, colorRed,colorYellow,colorOrange,colorBlue,colorViolet, colorWhite};
    
       
    /**
     * Keeps bandVisibility and the bands layout in step; callers pass View.VISIBLE or
     * View.INVISIBLE, which hide the layout without removing its space.
     */
    final void setBandsVisibility(int vis)  //4 hide, 0 display
    {
        if (vis==View.INVISIBLE)
            bandVisibility = false;
        else
            bandVisibility = true;
        bandsLayout.setVisibility(vis); //0= display,  4=hide
    }
    
    /**
     * Empties the four input fields and the five output fields. Unit labels, spinners and the band
     * display keep their state.
     */
    public final void clearInputs()
    {
        
         resistorInput.setText("");
         ufInput.setText("");
         ifInput.setText("");
         currentOutput.setText("");
         supplyInput.setText("");
         nrInput.setText("");
         pdInput.setText("");
         prInput.setText("");
         ptotInput.setText("");
       
        
    }
    
    /**
     * Calculation that starts from a typed resistor. It reads supply, LED count, forward voltage
     * and R, checks them, rounds R to the selected E-series, lets ledData compute current and
     * powers for series or parallel wiring, picks a unit per result and writes all outputs. The If
     * field is not required here. Any failed check shows a message and leaves every output field
     * as it was.
     */
    public final void calculateSeries()
    { 
        // Fresh objects per run, so a failed run leaves the previous results unreachable for
        // showBandColors.
        ledData = new LedResistorData();
        resistorCalc = new ResistorSolver();
        valid = false;
        // Local Toast, separate from the field of the same name; each message below replaces its
        // text before show.
        Toast toast = Toast.makeText(this, "Hello", Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        
      //series ************************************************
        unitNames = getResources().getStringArray(R.array.E_series);
        unitValues = getResources().getStringArray(R.array.E_series_d);
        seriesPowers = getResources().getStringArray(R.array.E_series_d2);
        // Compares the spinner's selected text with each name. If none matches, seriesIndex,
        // seriesPower and tolerancePercent keep their values from the previous run or their
        // initial values.
        for(int i=0;i<unitNames.length;i++)   
        {            
            if(eSeriesSpinner.getSelectedItem().equals(unitNames[i]) )
            {
                seriesIndex = i;
                // The series figure is stored as text that may carry decimals, so it is parsed as
                // a double and truncated, e.g. "3.0" gives 3.
                seriesPower = (int) Double.parseDouble(unitValues[i]);
                tolerancePercent = Double.parseDouble(seriesPowers[i]);
            }
        }
        // Only empty or single-space fields are caught here. Text that is not a number is
        // caught when it is parsed below.
        if (supplyInput.getText().length() == 0 || supplyInput.getText().toString().equals(" ") || nrInput.getText().length() == 0 || nrInput.getText().toString().equals(" ") || ufInput.getText().length() == 0
                || ufInput.getText().toString().equals(" ") || resistorInput.getText().length() == 0 || resistorInput.getText().toString().equals(" ")
                )
        {
            toast.setText(fillInText);
            toast.show();
        }
        else
        {   
            //input is received, lets start the calculations
                        
            try {
            // new Double(String) throws NumberFormatException for text that is not a number, which
            // the catch turns into the fill-in message and an early return.
            ledData.ledCount = new Double(nrInput.getText().toString()); //number of LEDs
            ledData.supplyVoltage = new Double(supplyInput.getText().toString()); //supply voltage, V
           
            ledData.forwardVoltage = new Double(ufInput.getText().toString());    //forward voltage of each LED
                      
                        // Scaled by the factor of the unit the label shows. For example, "100" with a
                        // kΩ factor of 1000 gives 100000 Ω.
                        ledData.resistance = new Double(resistorInput.getText().toString()) * ohmMultiplier ;  //is unit, this value is in ohm
            } catch (NumberFormatException e) {
                toast.setText(fillInText);
                toast.show();
                return;
            }
            
                       // Tolerance must be set before calculateSeriesValues or
                       // calculateParallelValues, which produce the minus and plus spans.
                       ledData.tolerance = tolerancePercent;
           
            // valid goes true here and each check below can clear it; both checks run, so when
            // both fail the later message is the one set on the shared Toast.
            valid = true;
            // Only exact zeros are caught; negative numbers pass on to the calculation.
            if (ledData.forwardVoltage == 0 || ledData.supplyVoltage == 0 || ledData.ledCount == 0) 
            {   
                toast.setText("The values must be higher then 0.");
                toast.show();
                valid = false;
            }
             
           
           // A zero resistor stops the run; the message depends on whether more than one LED is
           // set.
           if (ledData.resistance == 0)
           {
               
               if (ledData.ledCount > 1)
                   toast.setText("Supply voltage (U) is to low for the selected number of LEDs.");
               else
                   toast.setText("Supply voltage must be higher than Uf. ");
               
               toast.show();
               valid = false;
           }
            if (valid)
            {
                // Picks the resistor display unit from the value before rounding. Each factor
                // strictly below the resistance overwrites the previous pick, so with factors
                // listed small to large the last, largest one wins. With factors 1, 1000, 1000000
                // a 2200 ohm value picks 1000 and is shown as 2.2, while exactly 1000 ohm stays at
                // factor 1 and shows 1000. If no factor is below the value, the unit and
                // ohmMultiplier from before are kept.
                unitNames = getResources().getStringArray(R.array.unit_ohm);
                unitValues = getResources().getStringArray(R.array.unit_ohm_d);
                for(int i=0;i<unitNames.length;i++)   
                {            
                    if(ledData.resistance > Double.parseDouble(unitValues[i]))
                    {
                        ohmUnit = unitNames[i];
                        ohmMultiplier = Double.parseDouble(unitValues[i]);
                        ohmUnitIndex = i;
                        ohmUnitLabel.setText(ohmUnit);
                    }
                }
                //adjust resistor
                if (seriesPower > 0)
                {    
                    // ResistorSolver returns its result in fields, so each call is followed by
                    // reading roundedValue or minValue and maxValue; the rounded value replaces
                    // the resistance used for every later figure.
                    resistorCalc.roundToSeries(ledData.resistance, seriesPower);
                    ledData.resistance   = resistorCalc.roundedValue;  //resistor is rounded to the series
                    resistorCalc.calculateRange(ledData.resistance, seriesPower);
                    resistorMinRange = resistorCalc.minValue;
                    resistorMaxRange = resistorCalc.maxValue;                                                          
                    resistorCalc.calculateRange(ledData.resistance, seriesPower);
                    // Bands are made visible here, but their colours are only painted by
                    // showBandColors.
                    setBandsVisibility(View.VISIBLE);
                }
                else
                {
                    setBandsVisibility(View.INVISIBLE);
                }
                //calculate current and power values
                if (serieMode == true)
                    ledData.calculateSeriesValues();
                else
                    ledData.calculateParallelValues();
                //calutating all, than show result depending on unit
                // power rating LED
                               
                unitNames = getResources().getStringArray(R.array.unit_watt);
                // Each power unit starts at the first watt entry so a value below every factor
                // still gets a unit.
                unitValues = getResources().getStringArray(R.array.unit_watt_d);
                prUnit = unitNames[0];
                prMultiplier = Double.parseDouble(unitValues[0]);
                prUnitLabel.setText(prUnit);
               
               //power dissipation LED
               pdUnit = unitNames[0];
               pdMultiplier = Double.parseDouble(unitValues[0]);
               pdUnitLabel.setText(pdUnit);
               //ptot
               ptotUnit = unitNames[0];
               ptotMultiplier = Double.parseDouble(unitValues[0]);
               pdUnitLabel.setText(pdUnit);
               ptotUnitLabel.setText(pdUnit);
               
                //LED
                for(int i=0;i<unitNames.length;i++)   
                {            
                    // One pass sets all three power units with the same rule as the ohm lookup:
                    // the last factor strictly below each value wins.
                    if(ledData.powerRating > Double.parseDouble(unitValues[i]))
                    {
                        prUnit = unitNames[i];
                        prMultiplier = Double.parseDouble(unitValues[i]);
                        prUnitLabel.setText(prUnit);
                    }
                    if(ledData.totalPower > Double.parseDouble(unitValues[i]))
                    {
                        ptotUnit = unitNames[i];
                        ptotMultiplier = Double.parseDouble(unitValues[i]);
                        ptotUnitLabel.setText(ptotUnit);
                    }
                    if(ledData.powerDissipation > Double.parseDouble(unitValues[i]))
                    {
                        pdUnit = unitNames[i];
                        pdMultiplier = Double.parseDouble(unitValues[i]);
                        pdUnitLabel.setText(pdUnit);
                    }
                }
                //current unit
                unitNames = getResources().getStringArray(R.array.unit_I3);
                // Current unit lookup; it starts from the first entry and applies the same
                // last-factor-below rule, replacing currentMultiplier for the formatting below.
                unitValues = getResources().getStringArray(R.array.unit_I3_d);
                currentUnit = unitNames[0];
                currentMultiplier = Double.parseDouble(unitValues[0]);
                
                currentUnitLabel.setText(currentUnit);
                for(int i=0;i<unitNames.length;i++)   
                { 
                                   
                    if(ledData.current > Double.parseDouble(unitValues[i]))
                    {
                        currentUnit = unitNames[i];
                        currentMultiplier = Double.parseDouble(unitValues[i]);
                        currentUnitLabel.setText(currentUnit);
                    }
                }
              
               
                //show results in the selected units
                resistorInput.setText(fmtFourDigits.format(ledData.resistance / ohmMultiplier).replace(",", "."));
                
              
                //check if display digits are enough
                if (Math.abs(ledData.currentMinus/currentMultiplier) > 0.1)
                {
                    // R is written back in its chosen unit with up to four decimals. Each output
                    // is "value  -minus/+plus" in its unit, commas from the locale's DecimalFormat
                    // turned into points. The tolerance parts get one decimal when the minus part
                    // exceeds 0.1 in the display unit, otherwise two, so small spans stay
                    // readable. For example a minus span of 0.0042 A in mA gives 4.2 and one
                    // decimal, while 0.00008 A gives 0.08 and keeps two decimals instead of
                    // rounding to 0.1.
                    currentOutput.setText(fmtTwoDigits.format(ledData.current / currentMultiplier).replace(",", ".")+ "  -" + fmtOneDigit.format(ledData.currentMinus / currentMultiplier).replace(",", ".")
                        + "/+" + fmtOneDigit.format(ledData.currentPlus / currentMultiplier).replace(",", "."));
                }
                else
                {
                    currentOutput.setText(fmtTwoDigits.format(ledData.current / currentMultiplier).replace(",", ".")+ "  -" + fmtTwoDigits.format(ledData.currentMinus / currentMultiplier).replace(",", ".")
                        + "/+" + fmtTwoDigits.format(ledData.currentPlus / currentMultiplier).replace(",", "."));
                }
                
               //Power rating LED
                if (Math.abs(ledData.powerRatingMinus / prMultiplier)  > 0.1)
                {
                    // Power rating in its chosen unit, with the same one-or-two-decimal rule
                    // applied to its minus span.
                    prInput.setText(fmtTwoDigits.format( ledData.powerRating / prMultiplier).replace(",", ".")+ "  -" + fmtOneDigit.format(ledData.powerRatingMinus / prMultiplier).replace(",", ".")
                        + "/+" + fmtOneDigit.format(ledData.powerRatingPlus / prMultiplier).replace(",", "."));
                }
                else
                {
                    prInput.setText(fmtTwoDigits.format( ledData.powerRating / prMultiplier).replace(",", ".")+ "  -" + fmtTwoDigits.format(ledData.powerRatingMinus / prMultiplier).replace(",", ".")
                        + "/+" + fmtTwoDigits.format(ledData.powerRatingPlus / prMultiplier).replace(",", "."));
                }
                //Power diss LED each
                if (Math.abs(ledData.powerDissipationMinus / pdMultiplier) > 0.1)
                {
                    // Dissipation per LED, formatted by the same rule.
                    pdInput.setText(fmtTwoDigits.format(ledData.powerDissipation / pdMultiplier).replace(",", ".")+ "  -" + fmtOneDigit.format(ledData.powerDissipationMinus / pdMultiplier).replace(",", ".")
                        + "/+" + fmtOneDigit.format(ledData.powerDissipationPlus / pdMultiplier).replace(",", "."));
                }
                else
                {
                    pdInput.setText(fmtTwoDigits.format(ledData.powerDissipation / pdMultiplier).replace(",", ".")+ "  -" + fmtTwoDigits.format(ledData.powerDissipationMinus / pdMultiplier).replace(",", ".")
                        + "/+" + fmtTwoDigits.format(ledData.powerDissipationPlus / pdMultiplier).replace(",", "."));
                }
                //Power diss total
                if (Math.abs(ledData.totalPowerMinus / ptotMultiplier) > 0.1)
                {
                    // Total dissipation, formatted by the same rule.
                    ptotInput.setText(fmtTwoDigits.format(ledData.totalPower / ptotMultiplier).replace(",", ".")+ "  -" + fmtOneDigit.format(ledData.totalPowerMinus / ptotMultiplier).replace(",", ".")
                        + "/+" + fmtOneDigit.format(ledData.totalPowerPlus / ptotMultiplier).replace(",", "."));
                }
                else
                {
                    ptotInput.setText(fmtTwoDigits.format(ledData.totalPower / ptotMultiplier).replace(",", ".")+ "  -" + fmtTwoDigits.format(ledData.totalPowerMinus / ptotMultiplier).replace(",", ".")
                        + "/+" + fmtTwoDigits.format(ledData.totalPowerPlus / ptotMultiplier).replace(",", "."));
                }

            }
        }
    }
    
    /**
     * Calculation that starts from the LED current. It requires If instead of R, derives the
     * resistor through ledData for series or parallel wiring, then rounds it, recomputes current
     * and powers from the rounded value, and writes all outputs like the resistor-input path. Its
     * E-series lookup uses the same arrays as the spinner's adapter.
     */
    public final void calculateParallel()
    { 
        ledData = new LedResistorData();
        resistorCalc = new ResistorSolver();
        valid = false;
        Toast toast = Toast.makeText(this, "Hello", Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        
      //series ************************************************
        unitNames = getResources().getStringArray(R.array.E_series3);
        // E_series3 is the list the E-series spinner is filled from in onCreate, so the selected
        // text is looked up among the names it was built from.
        unitValues = getResources().getStringArray(R.array.E_series3_d);
        seriesPowers = getResources().getStringArray(R.array.E_series3_d2);
        for(int i=0;i<unitNames.length;i++)   
        {            
            if(eSeriesSpinner.getSelectedItem().equals(unitNames[i]) )
            {
                seriesIndex = i;
                seriesPower = (int) Double.parseDouble(unitValues[i]);
                tolerancePercent = Double.parseDouble(seriesPowers[i]);
            }
        }
        //end series*************
        if (supplyInput.getText().length() == 0 || supplyInput.getText().toString().equals(" ") || nrInput.getText().length() == 0 || nrInput.getText().toString().equals(" ") || ufInput.getText().length() == 0
                || ufInput.getText().toString().equals(" ") || ifInput.getText().length() == 0 || ifInput.getText().toString().equals(" ")  )
        {
            toast.setText(fillInText);
            toast.show();
        }
        else
        {   
            //input is received, lets start the calculations
                        
            try {
            // Any of the four fields failing to parse gives the fill-in message and an early
            // return, before ledData is used.
            ledData.ledCount = new Double(nrInput.getText().toString()); //number of LEDs
            ledData.supplyVoltage = new Double(supplyInput.getText().toString()); //supply voltage, V
           
            ledData.forwardVoltage = new Double(ufInput.getText().toString());    //forward voltage of each LED
            
            // If is typed in mA, the unit of the LED list's currents.
            ledData.ledCurrent = new Double(ifInput.getText().toString())   * 0.001;      //LED current, A
            } catch (NumberFormatException e) {
                toast.setText(fillInText);
                toast.show();
                return;
            }
                       // The resistor is derived before the checks run, so the zero checks below
                       // see the computed resistance, not a typed one.
                       ledData.tolerance = tolerancePercent;
           //do main calculating for getting current and resistor value
                        if (serieMode == true)
                ledData.calculateSeriesResistance();
            else
                ledData.calculateParallelResistance();
           
            
            // The checks below are the same as in the resistor-input path, with the LED current
            // added to the zero test.
            valid = true;
            // A zero LED current also stops the run; only exact zeros are caught.
            if (ledData.forwardVoltage == 0 || ledData.ledCurrent == 0  || ledData.supplyVoltage == 0 || ledData.ledCount == 0) 
            {   
                toast.setText("The values must be higher then 0.");
                toast.show();
                valid = false;
            }
             //check supply voltage
           if (ledData.resistance == 0)
           {
               // A zero computed resistance is reported as too low a supply, worded for one LED or
               // several.
               if (ledData.ledCount > 1)
                   toast.setText("Supply voltage (U) is to low for the selected number of LEDs.");
               else
                   toast.setText("Supply voltage must be higher than Uf. ");
               toast.show();
               valid = false;
           }
            if (valid)
            {
                unitNames = getResources().getStringArray(R.array.unit_ohm);
                // Same unit lookup as the resistor-input path: the last factor strictly below the
                // unrounded resistance sets the ohm unit.
                unitValues = getResources().getStringArray(R.array.unit_ohm_d);
                for(int i=0;i<unitNames.length;i++)   
                {            
                    if(ledData.resistance > Double.parseDouble(unitValues[i]))
                    {
                        ohmUnit = unitNames[i];
                        ohmMultiplier = Double.parseDouble(unitValues[i]);
                        ohmUnitIndex = i;
                        ohmUnitLabel.setText(ohmUnit);
                    }
                }
                //adjust resistor
                if (seriesPower > 0)
                {    
                    // The resistor derived above is replaced by its rounded E-series value, and
                    // calculateSeriesValues or calculateParallelValues below recompute current and
                    // powers from that rounded value.
                    resistorCalc.roundToSeries(ledData.resistance, seriesPower);
                    
                    ledData.resistance   =  resistorCalc.roundedValue;  //resistor is rounded to the series
                     resistorCalc.calculateRange(ledData.resistance, seriesPower);
                     resistorMinRange = resistorCalc.minValue;
                     resistorMaxRange = resistorCalc.maxValue;                   
                    
                    
                   resistorCalc.calculateRange(ledData.resistance, seriesPower);
                    setBandsVisibility(View.VISIBLE);
                }
                else
                {
                    setBandsVisibility(View.INVISIBLE);
                }
                //calculate current and power values
                if (serieMode == true)
                    ledData.calculateSeriesValues();
                else
                    ledData.calculateParallelValues();
                //calutating all, than show result depending on unit
                // power rating LED
                               
                prUnit = unitNames[0];
                prMultiplier = Double.parseDouble(unitValues[0]);
                prUnitLabel.setText(prUnit);
               
               //power dissipation LED
               pdUnit = unitNames[0];
               pdMultiplier = Double.parseDouble(unitValues[0]);
               pdUnitLabel.setText(pdUnit);
               //ptot
               ptotUnit = unitNames[0];
               ptotMultiplier = Double.parseDouble(unitValues[0]);
                unitNames = getResources().getStringArray(R.array.unit_watt);
                unitValues = getResources().getStringArray(R.array.unit_watt_d);
               pdUnitLabel.setText(pdUnit);
               ptotUnitLabel.setText(pdUnit);
                //LED
                for(int i=0;i<unitNames.length;i++)   
                {            
                    // Same per-quantity watt lookup as the resistor-input path; the last factor
                    // strictly below each value sets that unit.
                    if(ledData.powerRating > Double.parseDouble(unitValues[i]))
                    {
                        prUnit = unitNames[i];
                        prMultiplier = Double.parseDouble(unitValues[i]);
                        prUnitLabel.setText(prUnit);
                    }
                    if(ledData.totalPower > Double.parseDouble(unitValues[i]))
                    {
                        ptotUnit = unitNames[i];
                        ptotMultiplier = Double.parseDouble(unitValues[i]);
                        ptotUnitLabel.setText(ptotUnit);
                    }
                    if(ledData.powerDissipation > Double.parseDouble(unitValues[i]))
                    {
                        pdUnit = unitNames[i];
                        pdMultiplier = Double.parseDouble(unitValues[i]);
                        pdUnitLabel.setText(pdUnit);
                    }
                }
                //current unit
                unitNames = getResources().getStringArray(R.array.unit_I3);
                // Current unit picked by the same rule; it replaces currentMultiplier, which is
                // used only for display here since If was already converted at input.
                unitValues = getResources().getStringArray(R.array.unit_I3_d);
                currentUnit = unitNames[0];
                currentMultiplier = Double.parseDouble(unitValues[0]);
                currentUnitLabel.setText(currentUnit);
                for(int i=0;i<unitNames.length;i++)   
                { 
                    if(ledData.current > Double.parseDouble(unitValues[i]))
                    {
                        currentUnit = unitNames[i];
                        currentMultiplier = Double.parseDouble(unitValues[i]);
                        currentUnitLabel.setText(currentUnit);
                    }
                }
              
               
                //show results in the selected units
                resistorInput.setText(fmtFourDigits.format(ledData.resistance / ohmMultiplier).replace(",", "."));
                
              
                //check if display digits are enough
                if (Math.abs(ledData.currentMinus/currentMultiplier) >  0.1)
                 {
                    // Outputs are formatted like the resistor-input path: R with up to four
                    // decimals, and each result as value with its minus and plus span.
                    currentOutput.setText(fmtTwoDigits.format(ledData.current / currentMultiplier).replace(",", ".")+ "  -" + fmtOneDigit.format(ledData.currentMinus / currentMultiplier).replace(",", ".")
                        + "/+" + fmtOneDigit.format(ledData.currentPlus / currentMultiplier).replace(",", "."));
                }
                else
                {
                    currentOutput.setText(fmtTwoDigits.format(ledData.current / currentMultiplier).replace(",", ".")+ "  -" + fmtTwoDigits.format(ledData.currentMinus / currentMultiplier).replace(",", ".")
                        + "/+" + fmtTwoDigits.format(ledData.currentPlus / currentMultiplier).replace(",", "."));
                }
               
          
               //Power rating LED
                if (Math.abs(ledData.powerRatingMinus / prMultiplier)  > 0.1)
                {
                    // Power rating output, one or two decimals for the spans by the size of the
                    // minus part in the chosen unit.
                    prInput.setText(fmtTwoDigits.format( ledData.powerRating / prMultiplier).replace(",", ".")+ "  -" + fmtOneDigit.format(ledData.powerRatingMinus / prMultiplier).replace(",", ".")
                        + "/+" + fmtOneDigit.format(ledData.powerRatingPlus / prMultiplier).replace(",", "."));
                }
                else
                {
                    prInput.setText(fmtTwoDigits.format( ledData.powerRating / prMultiplier).replace(",", ".")+ "  -" + fmtTwoDigits.format(ledData.powerRatingMinus / prMultiplier).replace(",", ".")
                        + "/+" + fmtTwoDigits.format(ledData.powerRatingPlus / prMultiplier).replace(",", "."));
                }
                //Power diss LED each
                if (Math.abs(ledData.powerDissipationMinus / pdMultiplier) > 0.1)
                {
                    pdInput.setText(fmtTwoDigits.format(ledData.powerDissipation / pdMultiplier).replace(",", ".")+ "  -" + fmtOneDigit.format(ledData.powerDissipationMinus / pdMultiplier).replace(",", ".")
                        + "/+" + fmtOneDigit.format(ledData.powerDissipationPlus / pdMultiplier).replace(",", "."));
                }
                else
                {
                    pdInput.setText(fmtTwoDigits.format(ledData.powerDissipation / pdMultiplier).replace(",", ".")+ "  -" + fmtTwoDigits.format(ledData.powerDissipationMinus / pdMultiplier).replace(",", ".")
                        + "/+" + fmtTwoDigits.format(ledData.powerDissipationPlus / pdMultiplier).replace(",", "."));
                }
                //Power diss total
                if (Math.abs(ledData.totalPowerMinus / ptotMultiplier) > 0.1)
                {
                    ptotInput.setText(fmtTwoDigits.format(ledData.totalPower / ptotMultiplier).replace(",", ".")+ "  -" + fmtOneDigit.format(ledData.totalPowerMinus / ptotMultiplier).replace(",", ".")
                        + "/+" + fmtOneDigit.format(ledData.totalPowerPlus / ptotMultiplier).replace(",", "."));
                }
                else
                {
                    ptotInput.setText(fmtTwoDigits.format(ledData.totalPower / ptotMultiplier).replace(",", ".")+ "  -" + fmtTwoDigits.format(ledData.totalPowerMinus / ptotMultiplier).replace(",", ".")
                        + "/+" + fmtTwoDigits.format(ledData.totalPowerPlus / ptotMultiplier).replace(",", "."));
                }

            }
     
            
                 
       
        }
        
       
        
    }
    /**
     * Paints the colour bands for the resistance and series figure of the last calculation. It
     * needs ledData and resistorCalc from a calculate run; out-of-range band values hide the bands
     * and show a message on the shared Toast instead.
     */
    public final void showBandColors()
    {
        //show band colors of the resistor
        resistorCalc.resistance = ledData.resistance;  //send resistorvalue to routine
        // ResistorSolver takes its inputs in fields; calculateBands fills bands, whose entries 1
        // to 3 are digits and entry 4 is the multiplier index.
        resistorCalc.series = seriesPower;
       
        resistorCalc.calculateBands(); //get colors of bands
        // With seriesPower 1 the fifth view, the tolerance band, is hidden; any other value shows
        // it.
        if (seriesPower==1)
        {
            band5View.setVisibility(View.INVISIBLE);
            currentBandColors = digitColors;
           
        }
        else
        {
            
            band5View.setVisibility(View.VISIBLE);
            currentBandColors = multiplierColors;                  
        }
        // A seriesPower above 3 uses five views, three digits plus multiplier, with
        // multiplierColors; otherwise the fourth view is hidden and the multiplier band takes its
        // colour from digitColors.
        if (seriesPower>3)
        {
            band3View.setVisibility(View.VISIBLE);
            band4View.setVisibility(View.VISIBLE);
            currentBandColors = multiplierColors;                  
        }
        else
        {
            currentBandColors = digitColors;
            band4View.setVisibility(View.INVISIBLE);
          
        }
        
        // Five-band layout: multiplier index 0 to 9 is in range of multiplierColors; above 9 is
        // too high, below 0 too low.
        if (seriesPower > 3) //full 5 band series          
        {
            // An index above 9 would run past the ten multiplier colours, so the bands are hidden
            // and a message is shown instead.
            if (resistorCalc.bands[4]> 9)
            {
                setBandsVisibility(View.INVISIBLE);
                toast.setText("Resistor value is to high!");
                toast.show();
            }
            else
                if (resistorCalc.bands[4]<0)
                {
                    setBandsVisibility(View.INVISIBLE);
                    toast.setText("Resistor value is to low for this resistor type!");
                    toast.show();
                }
          else
          {        
              setBandsVisibility(View.VISIBLE);
              // Three digit bands from bands[1] to bands[3], the multiplier from bands[4], and the
              // tolerance colour chosen by seriesPower.
              band1View.setBackgroundColor(Color.parseColor(digitColors[resistorCalc.bands[1]]));
              band2View.setBackgroundColor(Color.parseColor(digitColors[resistorCalc.bands[2]]));
              band3View.setBackgroundColor(Color.parseColor(digitColors[resistorCalc.bands[3]]));
              band4View.setBackgroundColor(Color.parseColor(currentBandColors[resistorCalc.bands[4]]));
              band5View.setBackgroundColor(Color.parseColor(toleranceColors[seriesPower]));
         } 
        }
        else //4 bands
        {       
            // Four-band layout: a multiplier index above 7 hides the bands and suggests the
            // five-band series.
            if (resistorCalc.bands[4]> 7)
            {
                
                setBandsVisibility(View.INVISIBLE);
                toast.setText("Resistor value is to high, use a resistor from the E48, E96 or E192 series!");
                toast.show();
            }
          else    if (resistorCalc.bands[4]> 9)
          {
              setBandsVisibility(View.INVISIBLE);
              toast.setText("Resistor value is to high!");
              toast.show();
          }
          else
          
            if (resistorCalc.bands[4]<0)
            {
                // A negative multiplier index cannot be painted, so the bands are hidden and a
                // message is shown.
                setBandsVisibility(View.INVISIBLE);
                toast.setText("Resistor value is to low!");
                toast.show();
            }
          else
          {
              setBandsVisibility(View.VISIBLE);
               // Two digit bands, the multiplier colour from bands[4] in the third view, and the
               // tolerance band from seriesPower.
               band1View.setBackgroundColor(Color.parseColor(digitColors[resistorCalc.bands[1]]));
               band2View.setBackgroundColor(Color.parseColor(digitColors[resistorCalc.bands[2]]));
               band3View.setBackgroundColor(Color.parseColor(currentBandColors[resistorCalc.bands[4]]));
               band5View.setBackgroundColor(Color.parseColor(toleranceColors[seriesPower]));
          }
        }                     
    }
    
    
    /**
     * Builds the screen: binds views, sets formats, spinners and listeners, then fills the fields.
     * Demo values are written first and then replaced by the values saved in onPause, each with
     * its own fallback. Last it sets the title image for the stored wiring mode and locks or
     * unlocks the Uf and If fields.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         this.setContentView(R.layout.led_resistor);
         //enable topbutton
         if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
         {
            // The action bar up arrow is enabled only from API 14; its press arrives as
            // android.R.id.home in onOptionsItemSelected.
            ActionBar actionBar = this.getActionBar();
            actionBar.setDisplayHomeAsUpEnabled(true);
         }
         Resources r = getResources();
         // Three resource strings: the defaults file, the last-state file and the fill-in message
         // shown on bad input.
         defaultFileName =   getResources().getString(R.string.DEFAULT_FILE_NAME);//for default settings
         prefsFileName =   getResources().getString(R.string.PREF_FILE_NAME); //for saving input values      
         fillInText = getResources().getString(R.string.FILL_IN_TEXT);
        valid = false;
        resistorInput = (EditText) findViewById(R.id.led_resistor_R);
        ufInput = (EditText) findViewById(R.id.led_resistor_Uf);
        ifInput = (EditText) findViewById(R.id.led_resistor_If);
        currentOutput = (EditText) findViewById(R.id.led_resistor_I);
        supplyInput = (EditText) findViewById(R.id.led_resistor_U);
        nrInput = (EditText) findViewById(R.id.led_resistor_NR);
        pdInput = (EditText) findViewById(R.id.led_resistor_Pd);
        prInput = (EditText) findViewById(R.id.led_resistor_Pr);
        ohmUnitLabel = (TextView) findViewById(R.id.led_resistor_R_);
        pdUnitLabel = (TextView) findViewById(R.id.led_resistor_Pd_);
        prUnitLabel = (TextView) findViewById(R.id.led_resistor_Pr_);
        ptotInput = (EditText) findViewById(R.id.led_resistor_Ptot);
        ptotUnitLabel = (TextView) findViewById(R.id.led_resistor_Ptot_);        
        band1View = (TextView) findViewById(R.id.resistor_band1);
        band2View = (TextView) findViewById(R.id.resistor_band2);
        band3View = (TextView) findViewById(R.id.resistor_band3);
        band4View = (TextView) findViewById(R.id.resistor_band4);
        band5View = (TextView) findViewById(R.id.resistor_band5);
        bandsLayout = (RelativeLayout) findViewById(R.id.r_color_bands);        
        
        // One centred Toast reused by showBandColors, so a new message replaces the text of the
        // one on screen instead of stacking.
        toast = Toast.makeText(this, "Hello", Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        
        //hints for the output fields
       currentOutput.setHint("value  -tol/+tol");
       pdInput.setHint("value  -tol/+tol");
       prInput.setHint("value  -tol/+tol");
       ptotInput.setHint("value  -tol/+tol");
       
       // The "#" patterns show no trailing zeros and at most four, one or two decimals.
       fmtFourDigits = new DecimalFormat("#.####");
       fmtOneDigit = new DecimalFormat("#.#"); 
       fmtTwoDigits = new DecimalFormat("#.##"); 
        
        // A click on the band area goes to BandsClickListener, which receives this activity.
        bandsLayout.setOnClickListener(new BandsClickListener(this));
       
        titleImage = (ImageView) this.findViewById(R.id.ImageView01); 
        currentUnitLabel = (TextView) findViewById(R.id.led_resistor_I_);
        eSeriesSpinner = (Spinner)findViewById(R.id.led_resistor_spinner_Eserie);    //E-series
        ledSpinner = (Spinner)findViewById(R.id.led_resistor_spinner_LED);     //LED
        
        // LED list filled from the LED array; position 0 is the entry that allows typing Uf and
        // If, as the lock logic below relies on.
        ledAdapter = ArrayAdapter.createFromResource( this, R.array.LED, R.layout.spinnerlayout );
        ledAdapter.setDropDownViewResource(R.layout.spinner_item);
        ledSpinner.setAdapter(ledAdapter);
        ledSpinner.setSelection(1);
        
        // E-series spinner filled from E_series3, the same array calculateParallel searches.
        ArrayAdapter<CharSequence> eSeriesAdapter = ArrayAdapter.createFromResource(this, R.array.E_series3, R.layout.spinnerlayout);
        eSeriesAdapter.setDropDownViewResource(R.layout.spinner_item
                );
        eSeriesSpinner.setAdapter(eSeriesAdapter);
        eSeriesSpinner.setSelection(1);       
        
        // Bands start hidden until a calculation shows them.
        setBandsVisibility(View.INVISIBLE);
        
        //execute method when selected
        ledSpinner.setOnItemSelectedListener(new LedSpinnerListener(this));
        
        Button clearButton = (Button)findViewById(R.id.button_clear);
        
        // Clear and calculate buttons each get a listener holding this activity, so the listeners
        // can reach its public methods.
        clearButton.setOnClickListener(new LedClearClickListener(this));
        Button calcseriesButton = (Button)findViewById(R.id.button_led_resistor);        
        calcseriesButton.setOnClickListener(new LedCalculateClickListener(this));        
        
        Button lockButton = (Button)findViewById(R.id.button_left);
        lockButton.setOnClickListener(new LeftClickListener(this));
        Button infoLedButton = (Button)findViewById(R.id.button_right);
        infoLedButton.setOnClickListener(new RightClickListener(this));
        
        //demo values
       resistorInput.setText(defaultResistor);
        // Demo values, overwritten just below by the saved ones or their fallbacks.
        supplyInput.setText(defaultSupply);
        nrInput.setText(defaultNr);
        ufInput.setText(defaultUf);
        ifInput.setText(defaultIf);
        
         
         
        //**********************************************************************
        //shared preferences
        SharedPreferences appPrefs = getSharedPreferences(prefsFileName, MODE_PRIVATE);
        
        // Saved values come back under the same keys onPause writes. Inputs fall back to the demo
        // values; R and every output fall back to an empty field, the power labels to mW.
        resistorInput.setText(appPrefs.getString("led_resistor_R", ""));
        ufInput.setText(appPrefs.getString("led_resistor_Uf", defaultUf)); 
        ifInput.setText(appPrefs.getString("led_resistor_If", defaultIf)); 
        currentOutput.setText(appPrefs.getString("led_resistor_I", "")); 
        supplyInput.setText(appPrefs.getString("led_resistor_U", defaultSupply)); 
        nrInput.setText(appPrefs.getString("led_resistor_NR", defaultNr)); 
        pdInput.setText(appPrefs.getString("led_resistor_Pd", "")); 
        prInput.setText(appPrefs.getString("led_resistor_Pr", "")); 
        prUnitLabel.setText(appPrefs.getString("led_resistor_Pr_", "mW")); 
        ptotUnitLabel.setText(appPrefs.getString("led_resistor_Ptot_", "mW")); 
        ptotInput.setText(appPrefs.getString("led_resistor_Ptot", ""));  
        pdUnitLabel.setText(appPrefs.getString("led_resistor_Pd_", "mW"));         
        currentUnitLabel.setText(appPrefs.getString("led_resistor_I_", ""));
        // The saved spinner positions replace the positions set while building the adapters; the
        // fallbacks are position 2 for the series and 0 for the LED.
        eSeriesSpinner.setSelection(appPrefs.getInt("led_resistor_spinner_Eserie", 2));      
        ledSpinner.setSelection(appPrefs.getInt("led_resistor_spinner_LED", 0));
        // Restores the wiring mode, series when none is saved.
        serieMode = appPrefs.getBoolean("SERIE", true);
        
        
     //use preset serie or parallel mode
        if (serieMode)
        {   
            // Title image follows the restored wiring mode.
            titleImage.setImageDrawable(getResources().getDrawable(R.drawable.title_led_resistor));
        }
        else
        {
            titleImage.setImageDrawable(getResources().getDrawable(R.drawable.title_led_parallel_resistor));
        }
        //only the first LED entry allows manual input of Uf and If
        if (appPrefs.getInt("led_resistor_spinner_LED", 2) != 0)
        {
            // Uf and If are greyed and not focusable in touch mode unless the stored LED position
            // is 0, where they can be typed.
            ufInput.setTextColor(Color.GRAY);
            ifInput.setTextColor(Color.GRAY);
            ufInput.setFocusableInTouchMode(false);
            ifInput.setFocusableInTouchMode(false);
        }
        else
        {
            ufInput.setTextColor(Color.BLACK);
            ifInput.setTextColor(Color.BLACK);
            ufInput.setFocusableInTouchMode(true);
            ifInput.setFocusableInTouchMode(true);
        }
        
     }   
          
    
    
     /**
      * Adds the screen's menu items from the led_resistor_menu resource.
      */
     @Override
    public boolean onCreateOptionsMenu(Menu menu) 
     {
      super.onCreateOptionsMenu(menu);
      MenuInflater inflater=getMenuInflater();
      inflater.inflate(R.menu.led_resistor_menu, menu);
      return(true);
    }
     
    /**
     * Handles the menu items: save or restore defaults, switch wiring mode, open help or leave.
     * Items it does not know are passed to the Activity, whose result is returned; all others
     * return true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) 
    {
      boolean result = true;
      Intent helpForm;
      SharedPreferences.Editor spe;   //shared preferences editor
      SharedPreferences defaultPrefs;
      switch(item.getItemId())
      {
      // Writes the current inputs, unit labels, spinner positions and wiring mode to the defaults
      // file. R and the output values are not stored here, so a later reset leaves R as it is.
      case R.id.Save_Default:        
              defaultPrefs = getSharedPreferences(defaultFileName, MODE_PRIVATE);
              spe = defaultPrefs.edit();
              spe.putString("led_resistor_Uf", ufInput.getText().toString());
              spe.putString("led_resistor_If", ifInput.getText().toString());        
              spe.putString("led_resistor_I", currentOutput.getText().toString());        
              spe.putString("led_resistor_U", supplyInput.getText().toString());
              spe.putString("led_resistor_NR", nrInput.getText().toString());
              spe.putString("led_resistor_I", nrInput.getText().toString());      
              spe.putString("led_resistor_Pr_", prUnitLabel.getText().toString());      
              spe.putString("led_resistor_Pd_", pdUnitLabel.getText().toString());    
              spe.putString("led_resistor_Ptot_", ptotUnitLabel.getText().toString()); 
              spe.putString("led_resistor_I_", currentUnitLabel.getText().toString()); 
              spe.putInt("led_resistor_spinner_Eserie", eSeriesSpinner.getSelectedItemPosition() );            
              spe.putInt("led_resistor_spinner_LED", ledSpinner.getSelectedItemPosition() );
              spe.putBoolean("SERIE", serieMode);
              // commit writes synchronously, so the defaults are on disk before the handler
              // returns.
              spe.commit();
        break;
        // Reads the defaults file back into the fields, with the same fallbacks onCreate uses,
        // then sets the title image and the Uf/If lock as onCreate does.
        case R.id.Reset_Default: 
             
           defaultPrefs = getSharedPreferences(defaultFileName, MODE_PRIVATE);
           
            ufInput.setText(defaultPrefs.getString("led_resistor_Uf",  defaultUf));
            ifInput.setText(defaultPrefs.getString("led_resistor_If",  defaultIf));
            currentOutput.setText(defaultPrefs.getString("led_resistor_I",  "")); 
            supplyInput.setText(defaultPrefs.getString("led_resistor_U",  defaultSupply));
            nrInput.setText(defaultPrefs.getString("led_resistor_NR",  defaultNr));
            // Power outputs are emptied, since they would not match the restored inputs.
            prInput.setText("");
            pdInput.setText("");
            prUnitLabel.setText(defaultPrefs.getString("led_resistor_Pr_",  "mW")); 
            pdUnitLabel.setText(defaultPrefs.getString("led_resistor_Pd_", "mW"));
            ptotInput.setText("");
            currentUnitLabel.setText(defaultPrefs.getString("led_resistor_I_", ""));
            ptotUnitLabel.setText(defaultPrefs.getString("led_resistor_Ptot_", "mW"));
            eSeriesSpinner.setSelection(defaultPrefs.getInt("led_resistor_spinner_Eserie", 2));
            ledSpinner.setSelection(defaultPrefs.getInt("led_resistor_spinner_LED", 0));
            // The restored mode only affects the next calculation; nothing is recomputed here.
            serieMode = defaultPrefs.getBoolean("SERIE", true);
            if (serieMode)
            {   
                titleImage.setImageDrawable(getResources().getDrawable(R.drawable.title_led_resistor));
            }
            else
            {
                titleImage.setImageDrawable(getResources().getDrawable(R.drawable.title_led_parallel_resistor));
            }
            if (defaultPrefs.getInt("led_resistor_spinner_LED", 2) != 0)
            {
                //only the first LED entry allows manual input of Uf and If
                ufInput.setTextColor(Color.GRAY);
                ifInput.setTextColor(Color.GRAY);
                ufInput.setFocusableInTouchMode(false);
                ifInput.setFocusableInTouchMode(false);
            }
            else
            {
                ufInput.setTextColor(Color.BLACK);
                ifInput.setTextColor(Color.BLACK);
                ufInput.setFocusableInTouchMode(true);
                ifInput.setFocusableInTouchMode(true);
            }
        break;
        case R.id.Serie: 
            // Switching to series or parallel changes the title and the flag only; the outputs
            // stay until the next calculation.
            titleImage.setImageDrawable(getResources().getDrawable(R.drawable.title_led_resistor));
            serieMode = true;
        break;
        case R.id.Parallel: 
           titleImage.setImageDrawable(getResources().getDrawable(R.drawable.title_led_parallel_resistor));
            serieMode = false;
        break;
        case R.id.help:
          // Opens the help screen for this calculator as a new activity.
          helpForm= new Intent(this, led_resistor_help.class);
          startActivity(helpForm);
          break;
        case android.R.id.home:
            // The action bar up arrow closes this screen.
            finish();
            break;
        default:
          // Unknown items go to the Activity so its default handling still applies.
          result = super.onOptionsItemSelected(item);
          break;
      }     
      return result;
    }
    
   
   
    /**
     * Saves every field, unit label, spinner position and the wiring mode to the last-state file
     * whenever the screen leaves the foreground; onCreate reads the same keys back.
     */
    @Override
    protected void onPause()    {
        super.onPause();
        SharedPreferences appPrefs = getSharedPreferences(prefsFileName, MODE_PRIVATE);        
        SharedPreferences.Editor spe = appPrefs.edit();        
        spe.putString("led_resistor_R", resistorInput.getText().toString());
        spe.putString("led_resistor_Uf", ufInput.getText().toString());
        spe.putString("led_resistor_If", ifInput.getText().toString());        
        spe.putString("led_resistor_I", currentOutput.getText().toString());        
        spe.putString("led_resistor_U", supplyInput.getText().toString());
        spe.putString("led_resistor_NR", nrInput.getText().toString());
        spe.putString("led_resistor_Pd", pdInput.getText().toString());
        spe.putString("led_resistor_Pr", prInput.getText().toString());      
        
        spe.putString("led_resistor_Pr_", prUnitLabel.getText().toString());      
        spe.putString("led_resistor_Pd_", pdUnitLabel.getText().toString());    
        spe.putString("led_resistor_Ptot_", ptotUnitLabel.getText().toString()); 
        spe.putString("led_resistor_Ptot", ptotInput.getText().toString());  
        spe.putString("led_resistor_I_", currentUnitLabel.getText().toString());  
        spe.putInt("led_resistor_spinner_Eserie", eSeriesSpinner.getSelectedItemPosition() );            
        spe.putInt("led_resistor_spinner_LED", ledSpinner.getSelectedItemPosition() ); 
        spe.putBoolean("SERIE", serieMode);
        // commit writes synchronously, so the state is on disk before the screen goes on.
        spe.commit();
    }
    
    
     
}
