/*
 * Turns a resistance the user has entered into a surface-mount resistor marking code. It shows the
 * code, the resistance value the calculator pairs with it, and buttons to step to the next higher
 * or lower coded value. The menu picks one of four code styles held in codeType: 1 three-digit, 2
 * four-digit, 3 the 2 5 10% series, 4 EI96. Each style loads its own list into the tolerance
 * spinner, and the selected label is mapped to an integer series code. Each calculation method
 * converts the displayed value to ohms with the unit table, passes it to a shared
 * SmdCodeCalculator, reads back the calculator's result fields and rescales them into a fitting
 * unit. Screen text, code style and tolerance indexes are saved to shared preferences in onPause
 * and restored in onCreate.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;

/**
 * All screen state lives in fields of this activity, and the calculator object keeps its own
 * results between calls. The step buttons rely on that: they call a range method, then the
 * calculator directly, then a display method that reads whatever the calculator last stored.
 */
public class Resistor_smd_code_calc_reverse extends Activity {

    public String defaultFileName;
    /**
     * Loaded from a string resource in onCreate; prefFileName names the shared preferences file
     * read in onCreate and written in onPause.
     */
    public String prefFileName;
    /**
     * Holds the resistance as entered and, after a calculation, the calculator's value rewritten
     * in the chosen unit. Its text is parsed with Double.valueOf, so it must hold a plain number
     * with a dot as decimal separator.
     */
    TextView calcValueView;
    /**
     * Ohms per display unit, taken from the unit_ohm_d entry paired with the current unit label.
     * Typed values are multiplied by it to get ohms and results are divided by it for display;
     * every calculation method overwrites it.
     */
    double unitMultiplier;
    /**
     * Unit label chosen by calcCodeFromOhmsDefault, calcCode4DigitRange and the calcFrom display
     * methods; the other calculation methods keep theirs in ohmUnitLabelAlt instead.
     */
    String ohmUnitLabel;
    private String ohmUnitLabelAlt;
    /**
     * Shows the marking code, or "--" when the calculator returns an empty code;
     * calcCode3DigitRange blanks it instead.
     */
    TextView smdCodeView;
    /**
     * Its text is saved and restored, and its window token is used to hide the soft keyboard; the
     * calculations themselves read calcValueView, not this field.
     */
    EditText smdValueInput;
    /**
     * Filled from unit_ohm and its position saved and restored, but the calculations take the
     * input unit from calcValueUnitView's text, not from this spinner.
     */
    Spinner unitSpinner;
    /**
     * Replaced whenever the code style changes, so the tolerance spinner always lists the labels
     * of the current style.
     */
    ArrayAdapter spinnerAdapter;
    /**
     * Scratch pair kept parallel with unitValues: entry i of one belongs with entry i of the
     * other. Both are refilled from resources several times inside one method, first with a
     * tolerance list and then with the ohm unit list, so each loop must use the pair loaded just
     * before it.
     */
    String[] unitLabels;
    /**
     * Label of the tolerance entry last matched against the spinner's selected item.
     */
    String tolLabel;
    String[] unitValues;
    Spinner tolSpinner;
    /**
     * Created once in onCreate, centred on screen with a long duration.
     */
    Toast toast;
    /**
     * Shows the unit label. Its text is matched against the unit_ohm labels to find the input
     * multiplier, so text that matches none of them falls back to the first unit.
     */
    private TextView calcValueUnitView;

    boolean ignoreChanges = false;
    /**
     * When true, a tolerance spinner selection recalculates immediately for the current code
     * style.
     */
    boolean autoCalculate = true;

    // Output format definitions
    DecimalFormat valueFormat = new DecimalFormat("#.###");

    /**
     * Integer parsed from the _d resource entry paired with the selected tolerance label and
     * passed to the calculator as the series selector. The series methods force it to 1 for tiny
     * inputs, and that value stays until the next method rereads the spinner.
     */
    int tolMultiplierCode;
    /**
     * Input converted to ohms. calcCode3DigitSeries and calcCode4DigitSeries declare a local
     * Double with the same name, so they leave this field unchanged.
     */
    private double scaledValue;
    /**
     * Created in onCreate and shared by all methods; after each call they read its fields such as
     * resultValue, resultCode, value3Digit, code4Digit, upperSeriesValue or entryValue.
     */
    SmdCodeCalculator calculator;
    /**
     * Obtained in onCreate; every calcCode method uses it to close the soft keyboard before
     * reading the input.
     */
    InputMethodManager inputMethodManager;

    //Menu
    MenuItem menuItem;
    /**
     * Title shown on the menu item found in onPrepareOptionsMenu; saved and restored with the code
     * style, and its default matches the default codeType 3.
     */
    String smdTitle = "2 5 10%";
    /**
     * Start positions the setup methods give the tolerance spinner for each style; restored from
     * preferences in onCreate and saved in onPause.
     */
    int tol3DigitIndex = 2;
    int tol4DigitIndex = 2;
    int tol2510Index = 2;
    int tolEI96Index = 2;
    /**
     * Code style: 1 three-digit, 2 four-digit, 3 the 2 5 10% series, 4 EI96. The spinner listener,
     * the enter button and both step buttons branch on it.
     */
    int codeType = 3;

    //tell wether user has made selection
    boolean userSelectedUnit = false;

    //Setup screen for large or small screen

    private boolean isLargeScreen = false;
    /**
     * Set in onCreate from the platform version; before Honeycomb the title bar is removed instead
     * of enabling the action bar home button.
     */
    private boolean isHoneycombOrLater = true;
    private boolean isLandscape = false;

    /**
     * Loads the EI96 list into the tolerance spinner, selects tolEI96Index, then reads back the
     * selected label to set tolMultiplierCode and tolLabel. If no label matches, both keep their
     * previous values. codeType is left to the caller.
     */
    private void setupEI96Spinner() {

        spinnerAdapter = ArrayAdapter.createFromResource(
                this, R.array.unit_resistor_EI_96, R.layout.spinnerlayout_right);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        tolSpinner.setAdapter(spinnerAdapter);
        // The selection has to be set before the loop, which finds the code by reading the
        // selected item.
        tolSpinner.setSelection(tolEI96Index);

        //Get calculation multiplier for tol spinner unit

        unitLabels = getResources().getStringArray(R.array.unit_resistor_EI_96);
        unitValues = getResources().getStringArray(R.array.unit_resistor_EI_96_d);
        for (int i = 0; i < unitLabels.length; i++) {

            // Matching is by string equality and the code comes from the same index of the _d
            // array, so the two resource arrays must list entries in the same order.
            if (tolSpinner.getSelectedItem().equals(unitLabels[i])) {
                tolMultiplierCode = Integer.parseInt(unitValues[i]);
                tolLabel = unitLabels[i];
            }

        }
    }

    /**
     * Same steps as setupEI96Spinner for the 2 5 10% list, starting at tol2510Index; codeType is
     * left to the caller.
     */
    private void setup2510Spinner() {

        spinnerAdapter = ArrayAdapter.createFromResource(
                this, R.array.unit_resistor_2510_procent, R.layout.spinnerlayout_right);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        tolSpinner.setAdapter(spinnerAdapter);
        tolSpinner.setSelection(tol2510Index);

        //Get calculation multiplier for tol spinner unit

        unitLabels = getResources().getStringArray(R.array.unit_resistor_2510_procent);
        unitValues = getResources().getStringArray(R.array.unit_resistor_2510_procent_d);
        for (int i = 0; i < unitLabels.length; i++) {

            if (tolSpinner.getSelectedItem().equals(unitLabels[i])) {
                tolMultiplierCode = Integer.parseInt(unitValues[i]);
                tolLabel = unitLabels[i];
            }

        }

    }

    /**
     * Same steps for the three-digit list, starting at tol3DigitIndex; the menu handler sets
     * codeType to 1 afterwards.
     */
    private void setup3DigitSpinner() {

        spinnerAdapter = ArrayAdapter.createFromResource(
                this, R.array.unit_resistor_3digit_Eseries, R.layout.spinnerlayout_right);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        tolSpinner.setAdapter(spinnerAdapter);
        tolSpinner.setSelection(tol3DigitIndex);

        //Get calculation multiplier for tol spinner unit

        unitLabels = getResources().getStringArray(R.array.unit_resistor_3digit_Eseries);
        unitValues = getResources().getStringArray(R.array.unit_resistor_3digit_Eseries_d);
        for (int i = 0; i < unitLabels.length; i++) {

            if (tolSpinner.getSelectedItem().equals(unitLabels[i])) {
                tolMultiplierCode = Integer.parseInt(unitValues[i]);
                tolLabel = unitLabels[i];
            }

        }

    }

    /**
     * Same steps for the four-digit list, starting at tol4DigitIndex. Unlike the other setup
     * methods, it also sets codeType to 2 itself.
     */
    void setup4DigitSpinner() {

        spinnerAdapter = ArrayAdapter.createFromResource(
                this, R.array.unit_resistor_4digit_Eseries, R.layout.spinnerlayout_right);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        tolSpinner.setAdapter(spinnerAdapter);
        tolSpinner.setSelection(tol4DigitIndex);

        //Get calculation multiplier for tol spinner unit

        unitLabels = getResources().getStringArray(R.array.unit_resistor_4digit_Eseries);
        unitValues = getResources().getStringArray(R.array.unit_resistor_4digit_Eseries_d);
        for (int i = 0; i < unitLabels.length; i++) {

            if (tolSpinner.getSelectedItem().equals(unitLabels[i])) {
                tolMultiplierCode = Integer.parseInt(unitValues[i]);
                tolLabel = unitLabels[i];
            }

        }


        codeType = 2;
    }

    /**
     * Converts the displayed value to ohms, asks calculator.calcCode for a code, then shows the
     * code with the value rewritten in a fitting unit. With empty value text, only the unit lookup
     * runs.
     */
    final void calcCodeFromOhmsDefault() {


        // Closes the soft keyboard before the result is written; flag 0 adds no conditions.
        inputMethodManager.hideSoftInputFromWindow(smdValueInput.getWindowToken(), 0);
        // Get multiplier for the displayed value unit

        unitLabels = getResources().getStringArray(R.array.unit_ohm);
        unitValues = getResources().getStringArray(R.array.unit_ohm_d);

        //Initialise units
        ohmUnitLabel = unitLabels[0];
        // Defaults to the first unit, so a unit label matching none of the list still gives a
        // usable multiplier.
        unitMultiplier = Double.valueOf(unitValues[0]);

        for (int i = 0; i < unitLabels.length; i++) {

            if (calcValueUnitView.getText().equals(unitLabels[i])) {
                ohmUnitLabel = unitLabels[i];
                unitMultiplier = Double.valueOf(unitValues[i]);

            }

        }


        // Only calculate if digits are entered
        if (!calcValueView.getText().toString().equals("")) {

            // Get resistance in ohms

            scaledValue = Double.valueOf(calcValueView.getText().toString()) * unitMultiplier;

            // Example: text 4.7 with a unit multiplier of 1000 passes 4700 ohms to calcCode, which
            // sets resultCode and resultValue.
            calculator.calcCode(scaledValue);

            // Picks the output unit from the result: the loop keeps the last unit whose multiplier
            // is not above the value. With multipliers in ascending order this is the largest unit
            // that keeps the shown number at 1 or more; with 1, 1000 and 1000000, a result of 4700
            // picks 1000 and shows 4.7.
            ohmUnitLabel = unitLabels[0];
            unitMultiplier = Double.valueOf(unitValues[0]);

            for (int i = 0; i < unitLabels.length; i++) {

                if (calculator.resultValue >= Double.valueOf(unitValues[i])) {
                    ohmUnitLabel = unitLabels[i];
                    unitMultiplier = Double.valueOf(unitValues[i]);

                }

            }


            // An empty code means no code was produced: show "--" and black text, and leave the
            // typed value as it was.
            if (calculator.resultCode.isEmpty()) {
                smdCodeView.setText("--");
                calcValueView.setTextColor(Color.BLACK);
                calcValueUnitView.setTextColor(Color.BLACK);

            } else {


                smdCodeView.setText(calculator.resultCode);
                calcValueUnitView.setText(ohmUnitLabel);
                // DecimalFormat follows the locale's decimal separator, so a comma is swapped for
                // a dot to keep the text parseable by Double.valueOf next time. The pattern
                // "#.###" keeps at most three decimals; 4.70001 becomes 4.7.
                calcValueView.setText(valueFormat.format(calculator.resultValue / unitMultiplier).replace(",", "."));

                // Green marks a value that produced a code; the failure branches and the clear
                // button set black.
                calcValueView.setTextColor(Color.GREEN);
                calcValueUnitView.setTextColor(Color.GREEN);


            }
        }
    }

    /**
     * Same flow as calcCodeFromOhmsDefault, but it calls calculator.calcCodeAlt and keeps its
     * label in ohmUnitLabelAlt.
     */
    final void calcCodeFromOhmsAlt() {

        inputMethodManager.hideSoftInputFromWindow(smdValueInput.getWindowToken(), 0);
        // Get multiplier for the displayed value unit

        unitLabels = getResources().getStringArray(R.array.unit_ohm);
        unitValues = getResources().getStringArray(R.array.unit_ohm_d);

        //Initialise units
        ohmUnitLabelAlt = unitLabels[0];
        unitMultiplier = Double.valueOf(unitValues[0]);

        for (int i = 0; i < unitLabels.length; i++) {

            if (calcValueUnitView.getText().equals(unitLabels[i])) {
                ohmUnitLabelAlt = unitLabels[i];
                unitMultiplier = Double.valueOf(unitValues[i]);

            }

        }


        // Only calculate if digits are entered
        if (!calcValueView.getText().toString().equals("")) {

            // Get resistance in ohms

            scaledValue = Double.valueOf(calcValueView.getText().toString()) * unitMultiplier;

            calculator.calcCodeAlt(scaledValue);

            ohmUnitLabelAlt = unitLabels[0];
            unitMultiplier = Double.valueOf(unitValues[0]);

            for (int i = 0; i < unitLabels.length; i++) {

                if (calculator.resultValue >= Double.valueOf(unitValues[i])) {
                    ohmUnitLabelAlt = unitLabels[i];
                    unitMultiplier = Double.valueOf(unitValues[i]);

                }

            }


            if (calculator.resultCode.isEmpty()) {
                smdCodeView.setText("--");
                calcValueView.setTextColor(Color.BLACK);
                calcValueUnitView.setTextColor(Color.BLACK);

            } else {
                calcValueUnitView.setText(ohmUnitLabelAlt);

                calcValueView.setText(valueFormat.format(calculator.resultValue / unitMultiplier).replace(",", "."));
                smdCodeView.setText(calculator.resultCode);

                calcValueView.setTextColor(Color.GREEN);
                calcValueUnitView.setTextColor(Color.GREEN);

            }
        }
    }

    /**
     * Finds the three-digit code for the displayed value within the selected series. The tolerance
     * list is read first to get tolMultiplierCode, then the scratch arrays are reloaded with the
     * ohm units; reversing that order would make the unit loops run over tolerance labels.
     */
    final void calcCode3DigitSeries() {

        inputMethodManager.hideSoftInputFromWindow(smdValueInput.getWindowToken(), 0);
        // Get tol spinner multiplier


        unitLabels = getResources().getStringArray(R.array.unit_resistor_3digit_Eseries);
        unitValues = getResources().getStringArray(R.array.unit_resistor_3digit_Eseries_d);
        // Defaults to the first tolerance entry in case the spinner's item matches no label.
        tolLabel = unitLabels[0];
        tolMultiplierCode = Integer.parseInt(unitValues[0]);

        for (int i = 0; i < unitLabels.length; i++) {

            if (tolSpinner.getSelectedItem().equals(unitLabels[i])) {
                tolMultiplierCode = Integer.parseInt(unitValues[i]);
                tolLabel = unitLabels[i];

            }
        }

        // Get multiplier for the displayed value unit

        unitLabels = getResources().getStringArray(R.array.unit_ohm);
        unitValues = getResources().getStringArray(R.array.unit_ohm_d);

        //Initialise units
        ohmUnitLabelAlt = unitLabels[0];
        unitMultiplier = Double.valueOf(unitValues[0]);

        for (int i = 0; i < unitLabels.length; i++) {

            if (calcValueUnitView.getText().equals(unitLabels[i])) {
                ohmUnitLabelAlt = unitLabels[i];
                unitMultiplier = Double.valueOf(unitValues[i]);

            }

        }

        // Only calculate if digits are entered
        if (!calcValueView.getText().toString().equals("")) {

            // Get resistance in ohms

            Double scaledValue = Double.valueOf(calcValueView.getText().toString()) * unitMultiplier;

            // A probe at 100000000000 ohms is run only to obtain the upperSeriesValue the input is
            // compared with next.
            calculator.findSeriesValues(100000000000D, tolMultiplierCode);

            // Inputs at or above that value get the code of upperSeriesValue, with second argument
            // 0; smaller inputs go through the series search below.
            if (scaledValue >= calculator.upperSeriesValue) {
                calculator.calc3DigitCode(calculator.upperSeriesValue, 0);
            } else {

                // Clamp very small values to the minimum
                if (scaledValue < 0.00009) {
                    // Inputs below 0.00009 ohms, zero and negatives included, are raised to
                    // 0.00009 and the series code is forced to 1. The field tolMultiplierCode
                    // keeps 1 afterwards.
                    scaledValue = 0.00009;
                    tolMultiplierCode = 1;
                }

                // Searches around the input and builds the code from calculator.lowerSeriesValue,
                // with second argument 1.
                calculator.findSeriesValues(scaledValue.doubleValue(), tolMultiplierCode);

                calculator.calc3DigitCode(calculator.lowerSeriesValue, 1);
            }

            ohmUnitLabelAlt = unitLabels[0];
            unitMultiplier = Double.valueOf(unitValues[0]);

            for (int i = 0; i < unitLabels.length; i++) {

                // The unit is chosen from value3Digit, the value behind the produced code, not
                // from the typed input.
                if (calculator.value3Digit >= Double.valueOf(unitValues[i])) {
                    ohmUnitLabelAlt = unitLabels[i];
                    unitMultiplier = Double.valueOf(unitValues[i]);

                }

            }

            if (calculator.code3Digit.isEmpty()) {
                smdCodeView.setText("--");
                calcValueView.setTextColor(Color.BLACK);
                calcValueUnitView.setTextColor(Color.BLACK);

            } else {
                calcValueUnitView.setText(ohmUnitLabelAlt);

                calcValueView.setText(valueFormat.format(calculator.value3Digit / unitMultiplier).replace(",", "."));

                smdCodeView.setText(calculator.code3Digit);

                calcValueView.setTextColor(Color.GREEN);
                calcValueUnitView.setTextColor(Color.GREEN);
            }
        }
    }

    /**
     * Like calcCode3DigitSeries, but it builds the code from upperSeriesValue with second argument
     * -1. It is the first step of both step buttons for codeType 1, which then use the
     * calculator.upperSeriesValue left behind here.
     */
    final void calcCode3DigitRange() {

        inputMethodManager.hideSoftInputFromWindow(smdValueInput.getWindowToken(), 0);

        // Get tol spinner multiplier


        unitLabels = getResources().getStringArray(R.array.unit_resistor_3digit_Eseries);
        unitValues = getResources().getStringArray(R.array.unit_resistor_3digit_Eseries_d);
        tolLabel = unitLabels[0];
        tolMultiplierCode = Integer.parseInt(unitValues[0]);

        for (int i = 0; i < unitLabels.length; i++) {

            if (tolSpinner.getSelectedItem().equals(unitLabels[i])) {
                tolMultiplierCode = Integer.parseInt(unitValues[i]);
                tolLabel = unitLabels[i];

            }
        }

        // Get multiplier for the displayed value unit

        unitLabels = getResources().getStringArray(R.array.unit_ohm);
        unitValues = getResources().getStringArray(R.array.unit_ohm_d);

        //Initialise units
        ohmUnitLabelAlt = unitLabels[0];
        unitMultiplier = Double.valueOf(unitValues[0]);

        for (int i = 0; i < unitLabels.length; i++) {

            if (calcValueUnitView.getText().equals(unitLabels[i])) {
                ohmUnitLabelAlt = unitLabels[i];
                unitMultiplier = Double.valueOf(unitValues[i]);

            }

        }

        // Only calculate if digits are entered
        if (!calcValueView.getText().toString().equals("")) {

            // Get resistance in ohms

            scaledValue = Double.valueOf(calcValueView.getText().toString()) * unitMultiplier;

            //Cannot have code bigger than 99G
            if (scaledValue >= 100000000000D) {
                // Inputs of 100000000000 ohms or more are lowered to 99000000000 before the series
                // search.
                scaledValue = 99000000000D;

            }

            calculator.findSeriesValues(scaledValue, tolMultiplierCode);
            calculator.calc3DigitCode(calculator.upperSeriesValue, -1);

            ohmUnitLabelAlt = unitLabels[0];
            unitMultiplier = Double.valueOf(unitValues[0]);

            // A zero value3Digit is shown in the second unit, entry 1 of unit_ohm. Any other value
            // goes through the usual last-multiplier-not-above-value search.
            if (calculator.value3Digit != 0) {
                for (int i = 0; i < unitLabels.length; i++) {

                    if (calculator.value3Digit == 0) {
                        ohmUnitLabelAlt = unitLabels[1];
                        unitMultiplier = Double.valueOf(unitValues[1]);
                        break;
                    } else if (calculator.value3Digit >= Double.valueOf(unitValues[i])) {
                        ohmUnitLabelAlt = unitLabels[i];
                        unitMultiplier = Double.valueOf(unitValues[i]);

                    }

                }
            } else {
                ohmUnitLabelAlt = unitLabels[1];
                unitMultiplier = Double.valueOf(unitValues[1]);
            }

            if (calculator.code3Digit.isEmpty()) {
                // An empty code blanks the code view here rather than showing "--".
                smdCodeView.setText("");
                calcValueView.setTextColor(Color.BLACK);
                calcValueUnitView.setTextColor(Color.BLACK);
            } else {
                calcValueUnitView.setText(ohmUnitLabelAlt);

                calcValueView.setText(valueFormat.format(calculator.value3Digit / unitMultiplier).replace(",", "."));
                smdCodeView.setText(calculator.code3Digit);

                calcValueView.setTextColor(Color.GREEN);
                calcValueUnitView.setTextColor(Color.GREEN);
            }
        }
    }

    /**
     * Four-digit counterpart of calcCode3DigitSeries. It uses a probe at 1000000000000 ohms and
     * the same 0.00009 ohm floor, and builds the code from lowerSeriesValue.
     */
    final void calcCode4DigitSeries() {

        inputMethodManager.hideSoftInputFromWindow(smdValueInput.getWindowToken(), 0);

        // Get tol spinner multiplier


        unitLabels = getResources().getStringArray(R.array.unit_resistor_4digit_Eseries);
        unitValues = getResources().getStringArray(R.array.unit_resistor_4digit_Eseries_d);
        tolLabel = unitLabels[0];
        tolMultiplierCode = Integer.parseInt(unitValues[0]);


        for (int i = 0; i < unitLabels.length; i++) {

            if (tolSpinner.getSelectedItem().equals(unitLabels[i])) {
                tolMultiplierCode = Integer.parseInt(unitValues[i]);
                tolLabel = unitLabels[i];

            }

        }

        // Get multiplier for the displayed value unit

        unitLabels = getResources().getStringArray(R.array.unit_ohm);
        unitValues = getResources().getStringArray(R.array.unit_ohm_d);

        //Initialise units
        ohmUnitLabelAlt = unitLabels[0];
        unitMultiplier = Double.valueOf(unitValues[0]);

        for (int i = 0; i < unitLabels.length; i++) {

            if (calcValueUnitView.getText().equals(unitLabels[i])) {
                ohmUnitLabelAlt = unitLabels[i];
                unitMultiplier = Double.valueOf(unitValues[i]);

            }

        }

        // Only calculate if digits are entered
        if (!(calcValueView.getText().toString().equals(""))) {

            // Get resistance in ohms

            Double scaledValue = Double.valueOf(calcValueView.getText().toString()) * unitMultiplier;

            // Probe at 1000000000000 ohms, run only to get upperSeriesValue for the comparison
            // below.
            calculator.findSeriesValues(1000000000000D, tolMultiplierCode);

            if (scaledValue >= calculator.upperSeriesValue) {
                calculator.calc4DigitCode(calculator.upperSeriesValue, 0);
            } else {


                // Clamp very small values to the minimum
                if (scaledValue < 0.00009) {
                    scaledValue = 0.00009;
                    // As in the three-digit method, tiny inputs also force series code 1, which
                    // stays in the field.
                    tolMultiplierCode = 1;
                }

                calculator.findSeriesValues(scaledValue.doubleValue(), tolMultiplierCode);

                calculator.calc4DigitCode(calculator.lowerSeriesValue, 1);
            }

            ohmUnitLabelAlt = unitLabels[0];
            unitMultiplier = Double.valueOf(unitValues[0]);


            // A zero value4Digit is shown in the second unit, entry 1 of unit_ohm, without running
            // the unit search.
            if (calculator.value4Digit == 0) {

                ohmUnitLabelAlt = unitLabels[1];
                unitMultiplier = Double.valueOf(unitValues[1]);

            } else {

                for (int i = 0; i < unitLabels.length; i++) {

                    if (calculator.value4Digit >= Double.valueOf(unitValues[i])) {
                        ohmUnitLabelAlt = unitLabels[i];
                        unitMultiplier = Double.valueOf(unitValues[i]);

                    }

                }
            }

            if (calculator.code4Digit.isEmpty()) {
                smdCodeView.setText("--");
                calcValueView.setTextColor(Color.BLACK);
                calcValueUnitView.setTextColor(Color.BLACK);

            } else {
                smdCodeView.setText(calculator.code4Digit);
                calcValueUnitView.setText(ohmUnitLabelAlt);

                calcValueView.setText(valueFormat.format(calculator.value4Digit / unitMultiplier).replace(",", "."));

                calcValueView.setTextColor(Color.GREEN);
                calcValueUnitView.setTextColor(Color.GREEN);
            }
        }
    }

    /**
     * Four-digit counterpart of calcCode3DigitRange and the first step of both step buttons for
     * codeType 2. It keeps its unit in ohmUnitLabel and has no special case for a zero
     * value4Digit.
     */
    final void calcCode4DigitRange() {

        inputMethodManager.hideSoftInputFromWindow(smdValueInput.getWindowToken(), 0);
        // Get tol spinner multiplier

        unitLabels = getResources().getStringArray(R.array.unit_resistor_4digit_Eseries);
        unitValues = getResources().getStringArray(R.array.unit_resistor_4digit_Eseries_d);
        tolLabel = unitLabels[0];
        tolMultiplierCode = Integer.parseInt(unitValues[0]);

        for (int i = 0; i < unitLabels.length; i++) {

            if (tolSpinner.getSelectedItem().equals(unitLabels[i])) {
                tolMultiplierCode = Integer.parseInt(unitValues[i]);
                tolLabel = unitLabels[i];

            }

        }

        // Get multiplier for the displayed value unit

        unitLabels = getResources().getStringArray(R.array.unit_ohm);
        unitValues = getResources().getStringArray(R.array.unit_ohm_d);

        //Initialise units
        ohmUnitLabel = unitLabels[0];
        unitMultiplier = Double.valueOf(unitValues[0]);

        for (int i = 0; i < unitLabels.length; i++) {

            if (calcValueUnitView.getText().equals(unitLabels[i])) {
                ohmUnitLabel = unitLabels[i];
                unitMultiplier = Double.valueOf(unitValues[i]);

            }

        }

        // Only calculate if digits are entered
        if (!(calcValueView.getText().toString().equals(""))) {

            // Get resistance in ohms

            scaledValue = Double.valueOf(calcValueView.getText().toString()) * unitMultiplier;

            //Cannot have code bigger than 999G
            if (scaledValue >= 1000000000000D) {
                // Inputs of 1000000000000 ohms or more are lowered to 999000000000 before the
                // search.
                scaledValue = 999000000000D;

            }


            calculator.findSeriesValues(scaledValue, tolMultiplierCode);
            // The code is built from upperSeriesValue with second argument -1, and that
            // upperSeriesValue stays in the calculator for the step buttons.
            calculator.calc4DigitCode(calculator.upperSeriesValue, -1);

            ohmUnitLabel = unitLabels[0];
            unitMultiplier = Double.valueOf(unitValues[0]);

            for (int i = 0; i < unitLabels.length; i++) {

                if (calculator.value4Digit >= Double.valueOf(unitValues[i])) {
                    ohmUnitLabel = unitLabels[i];
                    unitMultiplier = Double.valueOf(unitValues[i]);

                }

            }
            if (calculator.code4Digit.isEmpty()) {
                smdCodeView.setText("--");
                calcValueView.setTextColor(Color.BLACK);
                calcValueUnitView.setTextColor(Color.BLACK);

            } else {
                smdCodeView.setText(calculator.code4Digit);
                calcValueUnitView.setText(ohmUnitLabel);

                calcValueView.setText(valueFormat.format(calculator.value4Digit / unitMultiplier).replace(",", "."));

                calcValueView.setTextColor(Color.GREEN);
                calcValueUnitView.setTextColor(Color.GREEN);
            }
        }
    }

    /**
     * Finds the 2 5 10% series code for the displayed value via calc2510SeriesCode, which sets
     * resultCode and resultValue. The enter button and the spinner listener call it for codeType 3
     * and also for codeType 4.
     */
    final void calcCode2510Series() {

        inputMethodManager.hideSoftInputFromWindow(smdValueInput.getWindowToken(), 0);

        // Get tol spinner multiplier


        unitLabels = getResources().getStringArray(R.array.unit_resistor_2510_procent);
        unitValues = getResources().getStringArray(R.array.unit_resistor_2510_procent_d);
        tolLabel = unitLabels[0];
        tolMultiplierCode = Integer.parseInt(unitValues[0]);


        for (int i = 0; i < unitLabels.length; i++) {

            if (tolSpinner.getSelectedItem().equals(unitLabels[i])) {
                tolMultiplierCode = Integer.parseInt(unitValues[i]);
                tolLabel = unitLabels[i];

            }

        }

        // Get multiplier for the displayed value unit

        unitLabels = getResources().getStringArray(R.array.unit_ohm);
        unitValues = getResources().getStringArray(R.array.unit_ohm_d);

        //Initialise units
        ohmUnitLabelAlt = unitLabels[0];
        unitMultiplier = Double.valueOf(unitValues[0]);

        for (int i = 0; i < unitLabels.length; i++) {

            if (calcValueUnitView.getText().equals(unitLabels[i])) {
                ohmUnitLabelAlt = unitLabels[i];
                unitMultiplier = Double.valueOf(unitValues[i]);

            }

        }

        // Only calculate if digits are entered
        if (!calcValueView.getText().toString().equals("")) {

            // Get resistance in ohms

            try {
                // Non-numeric text is caught here and the method returns with every view
                // unchanged. The tolerance and unit fields have already been updated by then.
                scaledValue = Double.valueOf(calcValueView.getText().toString()) * unitMultiplier;
            } catch (NumberFormatException e) {
                return;
            }

            calculator.calc2510SeriesCode(Double.valueOf(scaledValue), Integer.valueOf(tolMultiplierCode));

            ohmUnitLabelAlt = unitLabels[0];
            unitMultiplier = Double.valueOf(unitValues[0]);


            for (int i = 0; i < unitLabels.length; i++) {

                // This uses strict greater-than, unlike the >= of the digit methods, so a result
                // equal to a multiplier stays in the smaller unit. With multipliers 1 and 1000, a
                // value of 1000 shows as 1000, not 1.
                if (calculator.resultValue > Double.valueOf(unitValues[i])) {
                    ohmUnitLabelAlt = unitLabels[i];
                    unitMultiplier = Double.valueOf(unitValues[i]);

                }

            }

            if (calculator.resultCode.isEmpty()) {
                smdCodeView.setText("--");
                calcValueView.setTextColor(Color.BLACK);
                calcValueUnitView.setTextColor(Color.BLACK);

            } else {
                calcValueUnitView.setText(ohmUnitLabelAlt);
                smdCodeView.setText(calculator.resultCode);

                calcValueView.setTextColor(Color.GREEN);
                calcValueUnitView.setTextColor(Color.GREEN);
            }

            // The value text is rewritten only for a non-zero result, so it can also change when
            // the code is empty and the text is black.
            if (calculator.resultValue != 0) {
                calcValueView.setText(valueFormat.format(calculator.resultValue / unitMultiplier).replace(",", "."));
            }

        }
    }

    /**
     * Range variant for the 2 5 10% style and the first step of both step buttons for codeTypes 3
     * and 4. calc2510RangeCode sets resultValue and resultCode; the buttons then read
     * calculator.upperSeriesValue.
     */
    final void calcCode2510Range() {

        inputMethodManager.hideSoftInputFromWindow(smdValueInput.getWindowToken(), 0);
        // Get tol spinner multiplier

        unitLabels = getResources().getStringArray(R.array.unit_resistor_2510_procent);
        unitValues = getResources().getStringArray(R.array.unit_resistor_2510_procent_d);
        tolLabel = unitLabels[0];
        tolMultiplierCode = Integer.parseInt(unitValues[0]);

        for (int i = 0; i < unitLabels.length; i++) {

            if (tolSpinner.getSelectedItem().equals(unitLabels[i])) {
                tolMultiplierCode = Integer.parseInt(unitValues[i]);
                tolLabel = unitLabels[i];

            }

        }


        // Get multiplier for the displayed value unit

        unitLabels = getResources().getStringArray(R.array.unit_ohm);
        unitValues = getResources().getStringArray(R.array.unit_ohm_d);

        //Initialise units
        ohmUnitLabelAlt = unitLabels[0];
        unitMultiplier = Double.valueOf(unitValues[0]);

        for (int i = 0; i < unitLabels.length; i++) {

            if (calcValueUnitView.getText().equals(unitLabels[i])) {
                ohmUnitLabelAlt = unitLabels[i];
                unitMultiplier = Double.valueOf(unitValues[i]);

            }

        }

        // Only calculate if digits are entered
        if (!calcValueView.getText().toString().equals("")) {

            // Get resistance in ohms

            scaledValue = Double.valueOf(calcValueView.getText().toString()) * unitMultiplier;

            calculator.calc2510RangeCode(Double.valueOf(scaledValue), Integer.valueOf(tolMultiplierCode));


            ohmUnitLabelAlt = unitLabels[0];
            unitMultiplier = Double.valueOf(unitValues[0]);

            for (int i = 0; i < unitLabels.length; i++) {

                // Strict greater-than here too: a result equal to a multiplier stays in the
                // smaller unit.
                if (calculator.resultValue > Double.valueOf(unitValues[i])) {
                    ohmUnitLabelAlt = unitLabels[i];
                    unitMultiplier = Double.valueOf(unitValues[i]);

                }

            }

            if (calculator.resultCode.isEmpty()) {
                smdCodeView.setText("--");
                calcValueView.setTextColor(Color.BLACK);
                calcValueUnitView.setTextColor(Color.BLACK);

            } else {
                calcValueUnitView.setText(ohmUnitLabelAlt);

                smdCodeView.setText(calculator.resultCode);

                calcValueView.setTextColor(Color.GREEN);
                calcValueUnitView.setTextColor(Color.GREEN);
            }

            // Unlike calcCode2510Series, the value is always rewritten; a zero result shows as 0.
            calcValueView.setText(valueFormat.format(calculator.resultValue / unitMultiplier).replace(",", "."));
        }
    }

    /**
     * Display step after a step button has moved the calculator. It reads the current 2 5 10%
     * tolerance code, lets calc2510FromTolerance set resultValue and resultCode from it, then
     * shows both. It does not read the displayed value or hide the keyboard, and the buttons also
     * use it for codeType 4.
     */
    final void calcFromTolerance2510() {

        unitLabels = getResources().getStringArray(R.array.unit_resistor_2510_procent);
        unitValues = getResources().getStringArray(R.array.unit_resistor_2510_procent_d);
        tolLabel = unitLabels[0];
        tolMultiplierCode = Integer.parseInt(unitValues[0]);


        for (int i = 0; i < unitLabels.length; i++) {

            if (tolSpinner.getSelectedItem().equals(unitLabels[i])) {
                tolMultiplierCode = Integer.parseInt(unitValues[i]);
                tolLabel = unitLabels[i];

            }

        }
        // The calculator works from state it already holds plus this code; no resistance is passed
        // in.
        calculator.calc2510FromTolerance(Integer.valueOf(tolMultiplierCode));

        //Set output units
        unitLabels = getResources().getStringArray(R.array.unit_ohm);
        unitValues = getResources().getStringArray(R.array.unit_ohm_d);

        //Initialise units
        ohmUnitLabel = unitLabels[0];
        unitMultiplier = Double.valueOf(unitValues[0]);

        for (int i = 0; i < unitLabels.length; i++) {

            // Unit chosen from resultValue with >=, so with multipliers 1 and 1000 a result of
            // 1000 is shown as 1.
            if (calculator.resultValue >= Double.valueOf(unitValues[i])) {
                ohmUnitLabel = unitLabels[i];
                unitMultiplier = Double.valueOf(unitValues[i]);

            }

        }

        // Unit and value are written before the empty-code test, so they change even when the code
        // view shows "--".
        calcValueUnitView.setText(ohmUnitLabel);

        calcValueView.setText(valueFormat.format(calculator.resultValue / unitMultiplier).replace(",", "."));
        if (calculator.resultCode.isEmpty()) {
            smdCodeView.setText("--");
            calcValueView.setTextColor(Color.BLACK);
            calcValueUnitView.setTextColor(Color.BLACK);

        } else {
            smdCodeView.setText(calculator.resultCode);
            calcValueView.setTextColor(Color.GREEN);
            calcValueUnitView.setTextColor(Color.GREEN);

        }
    }

    /**
     * Display step after a step button for codeType 1. It recomputes the three-digit code for
     * calculator.entryValue with second argument 0, colours the value by the boolean from
     * findSeriesValues for the selected series, and shows entryValue in a fitting unit.
     */
    final void calcFromTolerance3Digit() {

        //Call but display float value
        calculator.calc3DigitCode(calculator.entryValue, 0);

        unitLabels = getResources().getStringArray(R.array.unit_resistor_3digit_Eseries);
        unitValues = getResources().getStringArray(R.array.unit_resistor_3digit_Eseries_d);
        tolLabel = unitLabels[0];
        tolMultiplierCode = Integer.parseInt(unitValues[0]);


        for (int i = 0; i < unitLabels.length; i++) {

            if (tolSpinner.getSelectedItem().equals(unitLabels[i])) {
                tolMultiplierCode = Integer.parseInt(unitValues[i]);
                tolLabel = unitLabels[i];

            }

        }
        // The boolean result decides the colour: true gives green, false black.
        if (calculator.findSeriesValues(calculator.entryValue, tolMultiplierCode)) {
            calcValueView.setTextColor(Color.GREEN);
            calcValueUnitView.setTextColor(Color.GREEN);
        } else {
            calcValueView.setTextColor(Color.BLACK);
            calcValueUnitView.setTextColor(Color.BLACK);
        }

        //Set output units
        unitLabels = getResources().getStringArray(R.array.unit_ohm);
        unitValues = getResources().getStringArray(R.array.unit_ohm_d);

        //Initialise units
        ohmUnitLabel = unitLabels[0];
        unitMultiplier = Double.valueOf(unitValues[0]);


        for (int i = 0; i < unitLabels.length; i++) {

            if (calculator.entryValue >= Double.valueOf(unitValues[i])) {
                ohmUnitLabel = unitLabels[i];
                unitMultiplier = Double.valueOf(unitValues[i]);

            }

        }

        calcValueUnitView.setText(ohmUnitLabel);
        // An empty code shows "--", but the colour set by the series test above is kept.
        if (calculator.code3Digit.isEmpty()) {
            smdCodeView.setText("--");
        } else {
            smdCodeView.setText(calculator.code3Digit);
        }
        //ANy value less than 100 nohms displayed in Green
        if (calculator.entryValue < 0.0000001) {
            calcValueView.setTextColor(Color.GREEN);
            calcValueUnitView.setTextColor(Color.GREEN);
        }

        // The value is written last, after unit and code, from entryValue rather than value3Digit.
        calcValueView.setText(valueFormat.format(calculator.entryValue / unitMultiplier).replace(",", "."));
    }

    /**
     * Four-digit counterpart of calcFromTolerance3Digit, used after the step buttons for codeType
     * 2. Here the value text is written before the code view.
     */
    final void calcFromTolerance4Digit() {

        //Call but display float value
        calculator.calc4DigitCode(calculator.entryValue, 0);

        unitLabels = getResources().getStringArray(R.array.unit_resistor_4digit_Eseries);
        unitValues = getResources().getStringArray(R.array.unit_resistor_4digit_Eseries_d);
        tolLabel = unitLabels[0];
        tolMultiplierCode = Integer.parseInt(unitValues[0]);


        for (int i = 0; i < unitLabels.length; i++) {

            if (tolSpinner.getSelectedItem().equals(unitLabels[i])) {
                tolMultiplierCode = Integer.parseInt(unitValues[i]);
                tolLabel = unitLabels[i];

            }

        }
        if (calculator.findSeriesValues(calculator.entryValue, tolMultiplierCode)) {
            calcValueView.setTextColor(Color.GREEN);
            calcValueUnitView.setTextColor(Color.GREEN);
        } else {
            calcValueView.setTextColor(Color.BLACK);
            calcValueUnitView.setTextColor(Color.BLACK);
        }

        //Set output units
        unitLabels = getResources().getStringArray(R.array.unit_ohm);
        unitValues = getResources().getStringArray(R.array.unit_ohm_d);

        //Initialise units
        ohmUnitLabel = unitLabels[0];
        unitMultiplier = Double.valueOf(unitValues[0]);


        for (int i = 0; i < unitLabels.length; i++) {

            if (calculator.entryValue >= Double.valueOf(unitValues[i])) {
                ohmUnitLabel = unitLabels[i];
                unitMultiplier = Double.valueOf(unitValues[i]);

            }

        }

        calcValueUnitView.setText(ohmUnitLabel);

        calcValueView.setText(valueFormat.format(calculator.entryValue / unitMultiplier).replace(",", "."));
        if (calculator.code4Digit.isEmpty()) {
            smdCodeView.setText("--");
        } else {
            smdCodeView.setText(calculator.code4Digit);
        }
        //ANy value less than 100 nohms displayed in Green
        if (calculator.entryValue < 0.0000001) {
            calcValueView.setTextColor(Color.GREEN);
            calcValueUnitView.setTextColor(Color.GREEN);
        }

    }
    /**
     * Runs calculator.calcFromEntry, which takes no argument and works from state held in the
     * calculator. It then shows entryCode and entryValue; an empty entryCode means the value did
     * not convert to a code and is shown in black.
     */
    final void calcFromCalculatorEntry() {

        // Call but display float value
        calculator.calcFromEntry();

        //Set output units
        unitLabels = getResources().getStringArray(R.array.unit_ohm);
        unitValues = getResources().getStringArray(R.array.unit_ohm_d);

        //Initialise units
        ohmUnitLabel = unitLabels[0];
        unitMultiplier = Double.valueOf(unitValues[0]);


        for (int i = 0; i < unitLabels.length; i++) {

            // Unit chosen from entryValue with >=, as in the other display methods.
            if (calculator.entryValue >= Double.valueOf(unitValues[i])) {
                ohmUnitLabel = unitLabels[i];
                unitMultiplier = Double.valueOf(unitValues[i]);

            }

        }

        calcValueUnitView.setText(ohmUnitLabel);

        //Value failed conversion to resistance value
        if (calculator.entryCode.isEmpty()) {
            smdCodeView.setText("--");
            calcValueView.setTextColor(Color.BLACK);
            calcValueUnitView.setTextColor(Color.BLACK);
        } else {
            smdCodeView.setText(calculator.entryCode);
            calcValueView.setTextColor(Color.GREEN);
            calcValueUnitView.setTextColor(Color.GREEN);
        }
        calcValueView.setText(valueFormat.format(calculator.entryValue / unitMultiplier).replace(",", "."));
    }
    

    /**
     * Configures the window before setContentView, finds the views, and wires the tolerance
     * spinner and the four buttons. Then it restores saved text, code style and tolerance indexes
     * and loads the tolerance list for that style.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Get screen size
        if ((getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_XLARGE) {

            isLargeScreen = true;

        }
        // Small screens run full screen.
        if ((getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_SMALL) {

            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Get Android OS version
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {

            isHoneycombOrLater = true;

        } else {
            isHoneycombOrLater = false;
        }

        // Get portrait or landscape setting
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

            isLandscape = true;

        } else {
            isLandscape = false;

        }

        //Lock to portrait display if not a large screen
        if (!isLargeScreen) {

            // Every screen size except xlarge is locked to portrait.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // String values to persist preferences in savedpreferences and shareperences files
        defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
        prefFileName = getResources().getString(R.string.PREF_FILE_NAME);

        if (isHoneycombOrLater) {
            // Enable the home button on the action bar
            if (android.os.Build.VERSION.SDK_INT >= 14) {
                // setHomeButtonEnabled exists from API level 14, hence this second check inside
                // the Honeycomb branch.
                getActionBar().setHomeButtonEnabled(true);
            }
        } else {
            // requestWindowFeature must run before setContentView, which is why the window setup
            // comes first.
            requestWindowFeature(Window.FEATURE_NO_TITLE);

        }


        // The findViewById calls below only work after the layout is set here.
        setContentView(R.layout.resistor_reverse_smd_code);

        //Setup toast


        toast = Toast.makeText(Resistor_smd_code_calc_reverse.this, "Hello", Toast.LENGTH_LONG);

        toast.setGravity(Gravity.CENTER, 0, 0);


        ///CALCULATOR/////////////////////////////////////////////////////////////////////////////

        calculator = new SmdCodeCalculator();

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        calcValueView = (TextView) findViewById(R.id.resistor_reverse_cal_value);
        // This ID ends in an underscore and belongs to the unit label view, not the value view
        // above it.
        calcValueUnitView = (TextView) findViewById(R.id.resistor_reverse_cal_value_);

        smdCodeView = (TextView) findViewById(R.id.resistor_reverse_smd_code);
        smdValueInput = (EditText) findViewById(R.id.resistor_reverse_smd_value);

        //Setup Spinners
        unitSpinner = (Spinner) findViewById(R.id.resistor_reverse_unit_spinner);
        tolSpinner = (Spinner) findViewById(R.id.resistor_reverse_tol_spinner);

        ArrayAdapter<CharSequence> myAdapter = ArrayAdapter.createFromResource(
                this, R.array.unit_ohm, R.layout.spinnerlayout);
        myAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        unitSpinner.setAdapter(myAdapter);

        unitSpinner.setSelection(0);

        // The starting list is the four-digit set at index 2; further down, the list for the
        // restored code style replaces it.
        spinnerAdapter = ArrayAdapter.createFromResource(
                this, R.array.unit_resistor_4digit_Eseries, R.layout.spinnerlayout_right);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        tolSpinner.setAdapter(spinnerAdapter);
        tolSpinner.setSelection(2);

        // A selection on the tolerance spinner reruns the calculation for the current style when
        // autoCalculate is true. Selections reported after a setup method swaps the adapter can
        // reach this listener too, so switching style can also recalculate.
        tolSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                userSelectedUnit = true;
                // codeType 3 and 4 both call calcCode2510Series; a codeType outside 1 to 4
                // calculates nothing.
                if (autoCalculate) {
                    if (codeType == 1) {
                        calcCode3DigitSeries();
                    }
                    if (codeType == 2) {
                        calcCode4DigitSeries();
                    }
                    if (codeType == 3) {
                        calcCode2510Series();
                    }
                    if (codeType == 4) {
                        calcCode2510Series();
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
        /////////////////BUTTONS


        final Button buttonEnter = (Button) findViewById(R.id.button_calculate);
        // The enter button recalculates the code for the current style, with the same branches as
        // the spinner listener.
        buttonEnter.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                if (codeType == 1) {
                    calcCode3DigitSeries();
                }
                if (codeType == 2) {
                    calcCode4DigitSeries();
                }
                if (codeType == 3) {
                    calcCode2510Series();
                }
                if (codeType == 4) {
                    calcCode2510Series();
                }
            }

        });


        final Button buttonClear = (Button) findViewById(R.id.button_clear);
        // Clears the code and value texts, resets colours to black and moves focus to the input;
        // the unit text and calculator state stay as they were.
        buttonClear.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                smdCodeView.setText("");
                calcValueView.setText("");
                calcValueView.setTextColor(Color.BLACK);
                calcValueUnitView.setTextColor(Color.BLACK);
                smdValueInput.requestFocus();
                calcValueView.clearFocus();
            }
        });

        final Button buttonNext = (Button) findViewById(R.id.button_next_high);
        // Each branch runs three steps in order. The range method leaves
        // calculator.upperSeriesValue for the displayed value, a direct calculator call uses 1.01
        // times that value, and a display method shows the calculator's new state. For example, an
        // upperSeriesValue of 100 ohms is passed on as 101.
        buttonNext.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                if (codeType == 1) {
                    calcCode3DigitRange();
                    calculator.calc3DigitCode(calculator.upperSeriesValue * 1.01, -1);
                    calcFromTolerance3Digit();
                }
                if (codeType == 2) {
                    calcCode4DigitRange();
                    calculator.calc4DigitCode(calculator.upperSeriesValue * 1.01, -1);
                    calcFromTolerance4Digit();
                }
                if (codeType == 3) {
                    calcCode2510Range();
                    calculator.calc2510SeriesCode(calculator.upperSeriesValue*1.01,2);
                    calcFromTolerance2510();
                }
                if (codeType == 4) {
                    calcCode2510Range();
                    // EI96 steps through calcEI96Code, with second argument 4 here and 3 in the
                    // lower step, and is then shown through calcFromTolerance2510.
                    calculator.calcEI96Code(calculator.upperSeriesValue*1.01, 4);
                    calcFromTolerance2510();
                }
            }
        });

        final Button buttonNextLow = (Button) findViewById(R.id.button_next_low);
        // The lower step follows the same three steps with a factor of 0.969031, so an
        // upperSeriesValue of 100 ohms is passed on as 96.9031. The second argument is 1 for the
        // digit codes and -2 for the 2 5 10% call.
        buttonNextLow.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                if (codeType == 1) {
                    calcCode3DigitRange();
                    calculator.calc3DigitCode(calculator.upperSeriesValue * 0.969031, 1);
                    calcFromTolerance3Digit();
                }
                if (codeType == 2) {
                    calcCode4DigitRange();
                    calculator.calc4DigitCode(calculator.upperSeriesValue * 0.969031, 1);
                    calcFromTolerance4Digit();
                }
                if (codeType == 3) {
                    calcCode2510Range();
                    calculator.calc2510SeriesCode(calculator.upperSeriesValue*0.969031, -2);
                    calcFromTolerance2510();
                }
                if (codeType == 4) {
                    calcCode2510Range();
                    calculator.calcEI96Code(calculator.upperSeriesValue*0.969031, 3);
                    calcFromTolerance2510();
                }
            }
        });

        ////////SCREEN TEXT

        SharedPreferences userDetails = getSharedPreferences(prefFileName, 0);
        // Restores screen text under the keys onPause writes. On first run it shows a value of 10
        // in the unit "Ohm" and an empty code.
        smdCodeView.setText(userDetails.getString("resistor_reverse_smd_code", ""));
        smdValueInput.setText(userDetails.getString("resistor_reverse_smd_value", "10"));
        calcValueView.setText(userDetails.getString("resistor_reverse_cal_value", "10"));
        calcValueUnitView.setText(userDetails.getString("resistor_reverse_cal_value_", "Ohm"));
        unitSpinner.setSelection(userDetails.getInt("resistor_reverse_unit_spinner", 1));
        // The default style 3 matches the default title "2 5 10%".
        codeType = userDetails.getInt("resistor_reverse_smd_code_type", 3);

        tol3DigitIndex = userDetails.getInt("resistor_reverse_3digit_tol", 2);
        tol4DigitIndex = userDetails.getInt("resistor_reverse_4digit_tol", 2);
        tol2510Index = userDetails.getInt("resistor_reverse_2510_tol", 2);
        // The EI96 index defaults to 0 here, while the field starts at 2.
        tolEI96Index = userDetails.getInt("resistor_reverse_EI96_tol", 0);

        // Loads the tolerance list for the restored style. The setup methods read the tol*Index
        // values restored just above, so those assignments must come first. A saved codeType
        // outside 1 to 4 leaves the four-digit list in place.
        if (codeType == 1) {
            setup3DigitSpinner();
        }
        if (codeType == 2) {
            setup4DigitSpinner();
        }
        if (codeType == 3) {
            setup2510Spinner();
        }
        if (codeType == 4) {
            setupEI96Spinner();
        }
        smdTitle = userDetails.getString("resistor_reverse_smd_title", "2 5 10%");


    }

    // Inflate menu resource file.
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the menu defined in resistor_reverse_smd_code_menu; returning true makes it shown.
        getMenuInflater().inflate(R.menu.resistor_reverse_smd_code_menu, menu);
        return true;
    }


    /**
     * Home closes the screen, and help and smd_code open other activities. The four style items
     * clear the code, load that style's tolerance list and update title and codeType. They rely on
     * menuItem, which onPrepareOptionsMenu assigns.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.help:
                startActivity(new Intent(this, resistor_reverse_smd_code_help.class));
                break;
            case R.id.digit3:
                smdCodeView.setText("");
                setup3DigitSpinner();
                smdTitle = "3 Digit";
                menuItem.setTitle(smdTitle);
                codeType=1;
                break;
            case R.id.digit4:
                smdCodeView.setText("");
                setup4DigitSpinner();
                smdTitle = "4 Digit";
                menuItem.setTitle(smdTitle);
                codeType=2;
                break;
            case R.id.s2510:
                smdCodeView.setText("");
                setup2510Spinner();
                codeType= 3;
                smdTitle = "2 5 10%";
                menuItem.setTitle(smdTitle);
                break;
            case R.id.EI96:
                smdCodeView.setText("");
                setupEI96Spinner();
                codeType= 4;
                smdTitle = "EI96";
                menuItem.setTitle(smdTitle);
                break;
            case R.id.smd_code:
                startActivity(new Intent(this, Resistor_smd_code_calc2.class));
                break;
            default:
                // Unhandled items go to the superclass and its result is returned; handled items
                // return true below.
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    /**
     * Saves screen text, spinner positions, title, code style and tolerance indexes under the keys
     * onCreate reads. commit writes synchronously, so the values are stored before the method
     * returns.
     */
    @Override
    protected void onPause() {
        super.onPause();

        SharedPreferences.Editor userDetails = getSharedPreferences(prefFileName, 0).edit();
        userDetails.putString("resistor_reverse_smd_code", smdCodeView.getText().toString());
        userDetails.putString("resistor_reverse_smd_value", smdValueInput.getText().toString());
        userDetails.putString("resistor_reverse_cal_value", calcValueView.getText().toString());
        userDetails.putString("resistor_reverse_cal_value_", calcValueUnitView.getText().toString());
        userDetails.putInt("resistor_reverse_unit_spinner", unitSpinner.getSelectedItemPosition());
        userDetails.putInt("resistor_reverse_tol_spinner", tolSpinner.getSelectedItemPosition());
        userDetails.putString("resistor_reverse_smd_title", smdTitle);
        userDetails.putInt("resistor_reverse_smd_code_type", codeType);
        userDetails.putInt("resistor_reverse_3digit_tol", tol3DigitIndex);
        userDetails.putInt("resistor_reverse_4digit_tol", tol4DigitIndex);
        userDetails.putInt("resistor_reverse_2510_tol", tol2510Index);
        userDetails.putInt("resistor_reverse_EI96_tol", tolEI96Index);
        userDetails.commit();

    }

    /**
     * Finds the item with ID Band, keeps it in menuItem for onOptionsItemSelected, and shows the
     * current style title on it each time the menu is prepared.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        super.onPrepareOptionsMenu(menu);


        menuItem = menu.findItem(R.id.Band);
        menuItem.setTitle(smdTitle);


        return true;
    }


}
