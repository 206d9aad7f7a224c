/*
 * Calculates how an inductor charges through a resistor in an Android screen: it reads voltage,
 * two of resistance, time constant and inductance, plus either a time or a time-to-time-constant
 * ratio, converts them to base units with factors from parallel resource arrays, and hands them to
 * an InductorChargeModel. The checked radio button picks the unknown: the RL button derives the
 * time constant from R and L, the resistor button derives R, and the inductance button derives L.
 * The model's outputs are then scaled to a display unit and written back into the same EditText
 * fields, and timeInputMode picks which of the two time fields is input and which is filled with
 * the result. onPause saves fields, spinner positions, radio states and the time mode to one
 * preference file, which onCreate reads back, while the options menu saves to or restores from a
 * second file. Scale fields live on between calculate calls, and some are handed to the model on
 * the next call.
 */
package mwave.mwcalculator_pro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;

/**
 * Views are looked up only in onCreate, so calculate, clearInputs, onPause and the menu handlers
 * rely on onCreate having run first; before that every view field is null.
 */
public class inductor_charge_calc extends Activity {

    private EditText voltageInput;
    /**
     * Fields without a modifier are package-visible, so other classes in this package can read or
     * change them as well as this activity.
     */
    EditText resistanceInput;
    EditText inductanceInput;
    EditText timeInput;
    /**
     * Holds the ratio of time to time constant; it has no unit spinner and is parsed without any
     * scale factor.
     */
    EditText timeRlInput;
    /**
     * Time constant field: calculate reads and writes it in the unit of the time spinner, dividing
     * or multiplying by timeScale, so it shares that spinner with timeInput.
     */
    EditText rlInput;
    /**
     * The four result fields below are only written by calculate and cleared or restored by the
     * other methods; their text is never parsed as input in this class.
     */
    private EditText currentInput;
    /**
     * Shows the magnitude of the model's resistorVoltage, in a unit chosen by calculate from the
     * size of the value, not from the voltage spinner.
     */
    private EditText voltageOutput;
    private EditText energyInput;
    private EditText frequencyInput;

    private TextView voltageUnitLabel;
    private TextView currentUnitLabel;
    private TextView energyUnitLabel;
    /**
     * Looked up in onCreate but not read or written anywhere else in this class.
     */
    private TextView timeLabel;

    /**
     * Shows the time spinner's current unit; calculate updates it only when the selected item
     * matches an entry, and onPause saves its text.
     */
    TextView timeUnitLabel;
    TextView resistanceLabel;
    TextView rlLabel;
    TextView inductanceLabel;
    TextView timeRlUnitLabel;

    private Spinner resistanceUnitSpinner;
    private Spinner timeUnitSpinner;
    private Spinner voltageUnitSpinner;
    private Spinner inductanceUnitSpinner;
    private Spinner frequencyUnitSpinner;

    private RadioButton radioResistor;
    private RadioButton radioInductance;
    private RadioButton radioRlMode;

    /**
     * Boxed ratio t/τ; in ratio mode calculate assigns it from timeRlInput before it is used, and
     * in time mode it is derived from the model's result after the compute call.
     */
    private Double timeRlValue;
    /**
     * True when the user enters the time and the ratio is computed, false when the ratio is
     * entered and the time is computed; onCreate and Reset_Default restore it from preferences.
     */
    boolean timeInputMode;


    /**
     * Each path through the time parsing in calculate sets this flag to true, and only the RL mode
     * block tests it.
     */
    private boolean inputValid = true; //Falscher Input erkannt?
    /**
     * The input scales here are reloaded from the spinners on every calculate; the output scales
     * (current, second current, power, output voltage) are chosen from result magnitudes and
     * persist, so the values handed to the model on the next call come from the previous
     * calculation, or 1.0 on the first.
     */
    double resistanceScale = 1.0; //aktuelle Skalierung
    private double timeScale = 1.0; //aktuelle Skalierung
    double voltageScale = 1.0; //aktuelle Skalierung
    private double outputVoltageScale = 1.0; //aktuelle Skalierung
    double inductanceScale = 1.0; //aktuelle Skalierung
    private double powerScale = 1.0; //aktuelle Skalierung
    private double currentScale = 1.0; //aktuelle Skalierung
    private double secondCurrentScale = 1.0; //aktuelle Skalierung
    private double frequencyScale = 1.0; //aktuelle Skalierung

    /**
     * Fallbacks used by onCreate and Reset_Default when a preference file has no value for the
     * matching key.
     */
    private String defaultResistanceText = "100";
    private String defaultVoltageText = "10";
    private String defaultInductanceText = "1";
    private String defaultTimeText = "0";

    /**
     * Names come from string resources in onCreate; prefFileName holds the last session and
     * defaultFileName the values stored by the Save_Default menu item.
     */
    public String prefFileName; //Datei für die aktuellen Eingabewerte
    public String defaultFileName; //Datei für die gespeicherten Default Werte
    public String fillInText; //Text für den Eingabe benötigt Dialog

    String resistanceUnit; //Einheitenlabel
    String timeUnit; //Einheitenlabel
    String voltageUnit; //Einheitenlabel
    private String voltageLabelUnit; //Einheitenlabel für den Ausgangswert
    String inductanceUnit; //Einheitenlabel
    private String currentUnit; //Einheitenlabel
    String secondCurrentUnit;
    private String frequencyUnit; //Einheitenlabel
    String powerUnit; //Einheitenlabel

    /**
     * Rebuilt at the start of each calculate, so they are null until the first calculation;
     * results use four decimals or three-digit scientific notation and the ratio and time fields
     * use two decimals.
     */
    DecimalFormat formatFourDecimals; //Formatierung der Ausgangsdaten
    DecimalFormat formatTwoDecimals;
    DecimalFormat formatScientific;
    DecimalFormat formatScientificLarge;

    /**
     * A new model is created on each calculate, so no model state carries over between
     * calculations except the scale values this class passes in.
     */
    InductorChargeModel solver; //Berechnung des L-Ladevorgangs

    //Alle Eingabefelder leeren
    public final void clearInputs() {

        // Clears every EditText, results included, but leaves spinners, radio buttons, unit labels
        // and timeInputMode as they are; a following calculate then writes "0" into the empty time
        // field and shows the fill-in toast.
        resistanceInput.setText("");
        rlInput.setText("");
        frequencyInput.setText("");
        voltageInput.setText("");
        inductanceInput.setText("");
        currentInput.setText("");
        energyInput.setText("");
        timeInput.setText("");
        timeRlInput.setText("");
        voltageOutput.setText("");
    }

    //**
    // Hauptrechnung
    // *//

    public final void calculate() {
        // Both scientific formats use the same pattern; for example 2500 becomes "2.5E3" and
        // 0.0005 becomes "5E-4", while "#.####" turns 3.14159 into "3.1416".
        formatFourDecimals = new DecimalFormat("#.####");
        formatTwoDecimals = new DecimalFormat("#.##");
        formatScientific = new DecimalFormat("#.###E0");
        formatScientificLarge = new DecimalFormat("#.###E0");

        // Fresh model per call; its fields are filled below in mode-specific order and its results
        // are read after the compute method.
        solver = new InductorChargeModel();

        // The toast is built once with placeholder text; every show below is preceded by
        // setText(fillInText), so the placeholder never appears.
        Context context = inductor_charge_calc.this;
        CharSequence text = "Hello";
        int duration = Toast.LENGTH_LONG;

        Toast toast = Toast.makeText(context, text, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);

        //Finde Skalierung im Frequenz-Spinner
        final String[] freq2 = getResources().getStringArray(R.array.freq2);
        // Each unit array has a parallel array of factor strings at the same index; the display
        // name selected in the spinner is found in the first and its factor parsed from the
        // second.
        final String[] freq2_d = getResources().getStringArray(R.array.freq2_d);
        // Starts from the first entry so a spinner item that matches nothing still leaves a usable
        // factor; the loop does not break, so a later duplicate name would win.
        frequencyUnit = freq2[0];
        frequencyScale = Double.parseDouble((freq2_d[0]));
        for (int i = 0; i < freq2.length; i++) {
            // Compares by equality of the selected item with each display string; if the spinner
            // shows the third entry, i = 2 matches and the factor is parsed from freq2_d[2].
            if (frequencyUnitSpinner.getSelectedItem().equals(freq2[i])) {
                frequencyUnit = frequencyUnitSpinner.getSelectedItem().toString();
                frequencyScale = Double.parseDouble((freq2_d[i]));
            }
        }
        //Finde Skalierung im Ohm-Spinner
        final String[] unit_ohm = getResources().getStringArray(R.array.unit_ohm);
        final String[] unit_ohm_d = getResources().getStringArray(R.array.unit_ohm_d);
        // The factor falls back to the first entry, but resistanceUnit is only assigned when a
        // spinner item matches.
        resistanceScale = Double.parseDouble((unit_ohm_d[0]));
        for (int i = 0; i < unit_ohm.length; i++) {
            if (resistanceUnitSpinner.getSelectedItem().equals(unit_ohm[i])) {
                resistanceUnit = resistanceUnitSpinner.getSelectedItem().toString();  //Eingabe lesen
                resistanceScale = Double.parseDouble((unit_ohm_d[i]));
            }
        }
        //Finde Skalierung im Zeit-Spinner
        final String[] unit_time = getResources().getStringArray(R.array.unit_time);
        final String[] unit_time_d = getResources().getStringArray(R.array.unit_time_d);
        timeUnit = unit_time[0];
        timeScale = Double.parseDouble((unit_time_d[0]));
        for (int i = 0; i < unit_time.length; i++) {
            // The same spinner supplies the scale for the time input, the time output and the time
            // constant field.
            if (timeUnitSpinner.getSelectedItem().equals(unit_time[i])) {
                timeUnit = timeUnitSpinner.getSelectedItem().toString();  //Eingabe lesen
                timeScale = Double.parseDouble((unit_time_d[i]));
                // The time unit label follows the spinner only when an entry matches; otherwise it
                // keeps its earlier text.
                timeUnitLabel.setText(timeUnit);
            }
        }
        //Finde Skalierung im Spannungs-Spinner
        final String[] unit_U = getResources().getStringArray(R.array.unit_U);
        // The voltage input factor comes from the spinner; the unit for the voltage result is
        // chosen separately further down from the same arrays.
        final String[] unit_U_d = getResources().getStringArray(R.array.unit_U_d);
        voltageUnit = unit_U[0];
        voltageScale = Double.parseDouble((unit_U_d[0]));
        for (int i = 0; i < unit_U.length; i++) {
            if (voltageUnitSpinner.getSelectedItem().equals(unit_U[i])) {
                voltageUnit = voltageUnitSpinner.getSelectedItem().toString();  //Eingabe lesen
                voltageScale = Double.parseDouble((unit_U_d[i]));
            }
        }
        //Finde Skalierung im Induktivitäts-Spinner
        final String[] unit_ind = getResources().getStringArray(R.array.unit_ind);
        final String[] unit_ind_d = getResources().getStringArray(R.array.unit_ind_d);
        // Like resistance, only the factor has a first-entry fallback; inductanceUnit changes only
        // on a match.
        inductanceScale = Double.parseDouble((unit_ind_d[0]));
        for (int i = 0; i < unit_ind.length; i++) {
            if (inductanceUnitSpinner.getSelectedItem().equals(unit_ind[i])) {
                inductanceUnit = inductanceUnitSpinner.getSelectedItem().toString();  //Eingabe lesen
                inductanceScale = Double.parseDouble((unit_ind_d[i]));
            }
        }
        // Time mode parses the time field; ratio mode parses the ratio field. Only one of the two
        // is read per call.
        if (timeInputMode) {
            // Only a completely empty field or a single space counts as blank; other whitespace
            // goes to the parser and falls into the catch.
            if (timeInput.getText().length() != 0 && !timeInput.getText().toString().equals(" ")) {  //is nothing to check?
                // Text that is not a Java number, such as a lone ".", counts as zero like an empty
                // field. Displayed results are written with '.' as the decimal separator, so
                // they can be parsed back as input.
                try {
                    // The entered number is multiplied by the time factor to get a base value; for
                    // example "1.5" with a factor of 0.001 gives 0.0015.
                    solver.time = new Double(timeInput.getText().toString()) * timeScale; //take inputs and multiply them with current scalefactor
                } catch (NumberFormatException e) {
                    // On a parse failure the field shows "0", but solver.time is not assigned, so
                    // it keeps the value the new model starts with.
                    timeInput.setText("0");
                }
                inputValid = true; //set flag to true -> now it is save to do the final calculations
            } else {
                inputValid = true;
                // An empty time field is treated like zero in the display; solver.time again stays
                // at the model's initial value.
                timeInput.setText("0");
            }
        } else {
            if (timeRlInput.getText().length() != 0 && !timeRlInput.getText().toString().equals(" ")) {  //is nothing to check?
                try {
                    // The ratio is unitless, so no scale factor is applied.
                    timeRlValue = new Double(timeRlInput.getText().toString());
                } catch (NumberFormatException e) {
                    // A ratio that cannot be parsed becomes 0.0, which later gives a time of zero
                    // in ratio mode.
                    timeRlValue = 0.0;
                    timeRlInput.setText("0");
                }
                inputValid = true; //set flag to true -> now it is save to do the final calculations
            } else {
                inputValid = true;
                timeRlValue = 0.0;
                timeRlInput.setText("0");
            }
        }

        // RL mode: resistance, inductance and voltage are inputs, and the time constant field is
        // overwritten with the result.
        if (inputValid && radioRlMode.isChecked()) {
            // All three inputs must be non-empty, otherwise the fill-in toast is shown and no
            // outputs change.
            if (voltageInput.getText().length() != 0 && !voltageInput.getText().equals(" ") && inductanceInput.getText().length() != 0 && !inductanceInput.getText().equals(" ") && resistanceInput.getText().length() != 0 && !resistanceInput.getText().equals(" ")) {
                try {
                    // Each value is converted to base units with its spinner factor; for example
                    // "1" with an inductance factor of 0.001 gives 0.001.
                    solver.inductance = new Double(inductanceInput.getText().toString()) * inductanceScale;
                    solver.voltage = new Double(voltageInput.getText().toString()) * voltageScale;
                    solver.resistance = new Double(resistanceInput.getText().toString()) * resistanceScale;
                } catch (NumberFormatException e) {
                    toast.setText(fillInText);
                    toast.show();
                    return;
                }
                if(!timeInputMode){
                    // In ratio mode the time is rebuilt as ratio × L/R; with ratio 2, L = 1 and R
                    // = 100, L/R = 0.01 and the time is 0.02. R = 0 gives an infinite or NaN time,
                    // since double division does not throw.
                    solver.time = timeRlValue * solver.inductance / solver.resistance;
                }
                // reserveB, reserveA and currentScale receive scale fields set by the previous
                // calculate (1.0 on the first), because this call recomputes them only after the
                // model has run.
                solver.timeScale = timeScale;
                solver.reserveB = currentScale;
                solver.reserveA = powerScale;
                solver.voltageScale = voltageScale;
                solver.currentScale = secondCurrentScale;
                // After this call the code reads timeConstant, frequency, current2, peakCurrent,
                // resistorVoltage and energy from the model's fields.
                solver.computeFromResistance();
                if (timeInputMode) {
                    //Ausgabe des t/RL-Wertes
                    timeRlValue = solver.time / solver.timeConstant;
                    // Display rule used throughout: values strictly between 0.001 and 1000, or
                    // exactly 0, use the fixed format; everything else, including negatives,
                    // infinities and NaN, uses scientific notation. A ratio of 0.0005 is therefore
                    // shown as "5E-4".
                    if((timeRlValue < 1000 && timeRlValue > .001)|| timeRlValue==0) {
                        timeRlInput.setText(formatTwoDecimals.format(timeRlValue).replace(",","."));
                    } else {
                        timeRlInput.setText(formatScientificLarge.format(timeRlValue).replace(",", "."));
                    }
                } else {
                    // The time is shown in the spinner's unit; 0.02 with a factor of 0.001 is
                    // written as "20".
                    if((solver.time/timeScale < 1000 && solver.time/timeScale >.001)||solver.time/timeScale==0) {
                        timeInput.setText(formatTwoDecimals.format(solver.time / timeScale).replace(",", "."));
                    } else {
                        timeInput.setText(formatScientificLarge.format(solver.time / timeScale).replace(",", "."));
                    }
                }
                //Ausgabe des Frequenzwertes
                if((solver.frequency/frequencyScale < 1000 && solver.frequency/frequencyScale >.001)||solver.frequency/frequencyScale==0) {
                    // The frequency is divided by the factor of the frequency spinner, whose
                    // selection is read only for output, never parsed as input.
                    frequencyInput.setText(formatFourDecimals.format(solver.frequency / frequencyScale).replace(",", "."));
                } else {
                    frequencyInput.setText(formatScientific.format(solver.frequency / frequencyScale).replace(",", "."));
                }
                //Ausgabe des RL-Wertes
                if((solver.timeConstant/timeScale < 1000 && solver.timeConstant/timeScale >.001)||solver.timeConstant/timeScale==0) {
                    // The computed time constant is written in the time spinner's unit, so it can
                    // be read back as input if the mode is switched to resistor or inductance.
                    rlInput.setText(formatFourDecimals.format(solver.timeConstant / timeScale).replace(",", "."));
                } else {
                    rlInput.setText(formatScientific.format(solver.timeConstant / timeScale).replace(",", "."));
                }
                //Ausgabe des Stromes
                //Finde passende Einheit für den Strom
                final String[] unit_I3 = getResources().getStringArray(R.array.unit_I3);
                final String[] unit_I3_d = getResources().getStringArray(R.array.unit_I3_d);
                // Unit choice for a result: the first entry is the fallback, then each entry whose
                // factor does not exceed |value| replaces it, so the last such entry wins. With
                // factors 0.001 and 1 in that order, a current of 0.02 keeps 0.001 and is
                // displayed as 20.
                currentUnit = unit_I3[0];
                currentScale = Double.parseDouble((unit_I3_d[0]));
                // The second unit and scale follow peakCurrent rather than the displayed current;
                // the scale is handed to the model on the next call in this mode.
                secondCurrentUnit= unit_I3[0];
                secondCurrentScale = Double.parseDouble((unit_I3_d[0]));
                currentUnitLabel.setText(currentUnit);
                for (int i = 0; i < unit_I3.length; i++) {
                    // A zero or very small current matches no entry and keeps the first unit set
                    // above.
                    if (Math.abs(solver.current2)>= Double.parseDouble((unit_I3_d[i]))) {
                        currentUnit = unit_I3[i]; //Eingabe lesen
                        currentScale = Double.parseDouble((unit_I3_d[i]));
                        currentUnitLabel.setText(currentUnit);
                    }
                    if (Math.abs(solver.peakCurrent)>= Double.parseDouble((unit_I3_d[i]))) {
                        secondCurrentUnit = unit_I3[i]; //Eingabe lesen
                        secondCurrentScale = Double.parseDouble((unit_I3_d[i]));
                    }
                }
                // The raw current is formatted without Math.abs, so a negative value fails the
                // range test and appears in scientific notation with its sign.
                if((solver.current2/currentScale < 1000 && solver.current2/currentScale >.001)||solver.current2/currentScale==0) {
                    currentInput.setText(formatFourDecimals.format(solver.current2 / currentScale).replace(",", "."));
                } else {
                    currentInput.setText(formatScientific.format(solver.current2 / currentScale).replace(",", "."));
                }
                //Ausgabe Rl spannung
                final String[] unit_U_output = getResources().getStringArray(R.array.unit_U);
                // The output voltage unit is taken from the same arrays as the voltage spinner but
                // chosen by magnitude, independent of what the spinner shows.
                final String[] unit_U_output_d = getResources().getStringArray(R.array.unit_U_d);
                voltageLabelUnit = unit_U_output[0];
                voltageUnitLabel.setText(voltageLabelUnit);
                outputVoltageScale = Double.parseDouble((unit_U_output_d[0]));
                for (int i = 0; i < unit_U_output.length; i++) {
                    if (Math.abs(solver.resistorVoltage)>= Double.parseDouble((unit_U_output_d[i]))) {
                        voltageLabelUnit = unit_U_output[i]; //Eingabe lesen
                        voltageUnitLabel.setText(voltageLabelUnit);
                        outputVoltageScale = Double.parseDouble((unit_U_output_d[i]));
                    }
                }
                // Only the magnitude is displayed; a negative resistor voltage loses its sign here
                // and in the formatting below.
                if((Math.abs(solver.resistorVoltage/outputVoltageScale) < 1000 && Math.abs(solver.resistorVoltage/outputVoltageScale) >.001)|| Math.abs(solver.resistorVoltage/outputVoltageScale)==0) {
                    voltageOutput.setText(formatFourDecimals.format(Math.abs(solver.resistorVoltage / outputVoltageScale)).replace(",", "."));
                } else {
                    voltageOutput.setText(formatScientific.format(Math.abs(solver.resistorVoltage / outputVoltageScale)).replace(",", "."));
                }
                //Finde passende Einheit für die Energie
                final String[] unit_W = getResources().getStringArray(R.array.unit_W);
                final String[] unit_W_d = getResources().getStringArray(R.array.unit_W_d);
                // The energy unit follows the same last-match rule on |energy|, with the first
                // entry as fallback for zero.
                powerUnit = unit_W[0];
                energyUnitLabel.setText(powerUnit);
                powerScale = Double.parseDouble((unit_W_d[0]));
                for (int i = 0; i < unit_W.length; i++) {
                    if (Math.abs(solver.energy)>= Double.parseDouble((unit_W_d[i]))) {
                        powerUnit= unit_W[i];
                        energyUnitLabel.setText(powerUnit);
                        powerScale = Double.parseDouble((unit_W_d[i]));
                    }
                }
                // Energy is also shown as a magnitude, in the chosen unit.
                if((Math.abs(solver.energy/powerScale) < 1000 && Math.abs((solver.energy/powerScale)) >.001)||Math.abs(solver.energy/powerScale)==0) {
                    energyInput.setText(formatFourDecimals.format(Math.abs(solver.energy / powerScale)).replace(",", "."));
                } else {
                    energyInput.setText(formatScientific.format(Math.abs(solver.energy / powerScale)).replace(",", "."));
                }
            } else {
                // Reached when a required field is empty; there is no return here, but the
                // following mode blocks check their own buttons.
                toast.setText(fillInText);
                toast.show();
            }
        }
        // Resistor mode: time constant, inductance and voltage are inputs, and the resistance
        // field is overwritten with the result.
        if (radioResistor.isChecked()) {
            if (rlInput.getText().length() != 0 && !rlInput.getText().equals(" ") && inductanceInput.getText().length() != 0 && !inductanceInput.getText().equals(" ") && voltageInput.getText().length() != 0 && !voltageInput.getText().equals(" ")) {
                try {
                    solver.inductance = new Double(inductanceInput.getText().toString()) * inductanceScale;
                    solver.voltage = new Double(voltageInput.getText().toString()) * voltageScale;
                    // The time constant is read in the time spinner's unit, so changing that
                    // spinner changes how the rlInput text is interpreted.
                    solver.timeConstant = new Double(rlInput.getText().toString()) * timeScale;
                } catch (NumberFormatException e) {
                    toast.setText(fillInText);
                    toast.show();
                    return;
                }
                if(!timeInputMode){
                    // In ratio mode the time is ratio × τ; with ratio 3 and τ = 0.01 the time is
                    // 0.03.
                    solver.time = timeRlValue * solver.timeConstant;
                }
                solver.timeScale = timeScale;
                solver.reserveB = currentScale;
                solver.reserveA = powerScale;
                solver.voltageScale = voltageScale;
                // After this call the resistance is read from solver.resistance along with the
                // same outputs as in RL mode.
                solver.computeResistance();
                if (timeInputMode) {
                    //Ausgabe des t/RL-Wertes
                    timeRlValue = solver.time / solver.timeConstant;
                    if((timeRlValue < 1000 && timeRlValue > .001)|| timeRlValue==0) {
                        timeRlInput.setText(formatTwoDecimals.format(timeRlValue).replace(",","."));
                    } else {
                        timeRlInput.setText(formatScientificLarge.format(timeRlValue).replace(",", "."));
                    }
                } else {
                    if((solver.time/timeScale < 1000 && solver.time/timeScale >.001)||solver.time/timeScale==0) {
                        timeInput.setText(formatTwoDecimals.format(solver.time / timeScale).replace(",", "."));
                    } else {
                        timeInput.setText(formatScientificLarge.format(solver.time / timeScale).replace(",", "."));
                    }
                }
                //Ausgabe des Frequenzwertes
                if((solver.frequency / frequencyScale < 1000 && solver.frequency / frequencyScale >.001)||solver.frequency/frequencyScale==0) {
                    frequencyInput.setText(formatFourDecimals.format(solver.frequency / frequencyScale).replace(",", "."));
                } else {
                    frequencyInput.setText(formatScientific.format(solver.frequency / frequencyScale).replace(",", "."));
                }
                //Ausgabe des Widerstandswertes
                if((solver.resistance / resistanceScale < 1000 && solver.resistance / resistanceScale >.001)||solver.resistance / resistanceScale==0) {
                    // The result replaces the resistance text in the ohm spinner's unit, so a
                    // later calculation in another mode reads it back as input.
                    resistanceInput.setText(formatFourDecimals.format(solver.resistance / resistanceScale).replace(",", "."));
                } else {
                    resistanceInput.setText(formatScientific.format(solver.resistance / resistanceScale).replace(",", "."));
                }
                //Ausgabe des Stromes
                //Finde passende Einheit für den Strom
                final String[] unit_I3 = getResources().getStringArray(R.array.unit_I3);
                final String[] unit_I3_d = getResources().getStringArray(R.array.unit_I3_d);
                currentUnit = unit_I3[0];
                currentScale = Double.parseDouble((unit_I3_d[0]));
                currentUnitLabel.setText(currentUnit);
                secondCurrentUnit= unit_I3[0];
                secondCurrentScale = Double.parseDouble((unit_I3_d[0]));
                for (int i = 0; i < unit_I3.length; i++) {
                    if (Math.abs(solver.current2)>= Double.parseDouble((unit_I3_d[i]))) {
                        currentUnit = unit_I3[i]; //Eingabe lesen
                        currentScale = Double.parseDouble((unit_I3_d[i]));
                        currentUnitLabel.setText(currentUnit);
                    }
                    if (Math.abs(solver.peakCurrent)>= Double.parseDouble((unit_I3_d[i]))) {
                        secondCurrentUnit = unit_I3[i]; //Eingabe lesen
                        secondCurrentScale = Double.parseDouble((unit_I3_d[i]));
                    }
                }
                // In this mode the peak-current scale is stored on the model after the compute
                // call, whereas the RL block sets it before computeFromResistance.
                solver.currentScale = secondCurrentScale;
                if((solver.current2/currentScale < 1000 && solver.current2 / currentScale >.001)||solver.current2/currentScale==0) {
                    currentInput.setText(formatFourDecimals.format(solver.current2 / currentScale).replace(",", "."));
                } else {
                    currentInput.setText(formatScientific.format(solver.current2 / currentScale).replace(",", "."));
                }
                //Finde passende Einheit für die Energie
                final String[] unit_W = getResources().getStringArray(R.array.unit_W);
                final String[] unit_W_d = getResources().getStringArray(R.array.unit_W_d);
                powerUnit = unit_W[0];
                energyUnitLabel.setText(powerUnit);
                powerScale = Double.parseDouble((unit_W_d[0]));
                for (int i = 0; i < unit_W.length; i++) {
                    if (Math.abs(solver.energy)>= Double.parseDouble((unit_W_d[i]))) {
                        powerUnit= unit_W[i];
                        energyUnitLabel.setText(powerUnit);
                        powerScale = Double.parseDouble((unit_W_d[i]));
                    }
                }
                final String[] unit_W2 = getResources().getStringArray(R.array.unit_W);
                final String[] unit_W2_d = getResources().getStringArray(R.array.unit_W_d);
                powerUnit = unit_W2[0];
                energyUnitLabel.setText(powerUnit);
                powerScale = Double.parseDouble((unit_W2_d[0]));
                for (int i = 0; i < unit_W2.length; i++) {
                    if (Math.abs(solver.energy)>= Double.parseDouble((unit_W2_d[i]))) {
                        powerUnit= unit_W2[i];
                        energyUnitLabel.setText(powerUnit);
                        powerScale = Double.parseDouble((unit_W2_d[i]));
                    }
                }
                if((Math.abs(solver.energy/powerScale) < 1000 && Math.abs((solver.energy/powerScale)) >.001)||Math.abs(solver.energy/powerScale)==0) {
                    energyInput.setText(formatFourDecimals.format(Math.abs(solver.energy / powerScale)).replace(",", "."));
                } else {
                    energyInput.setText(formatScientific.format(Math.abs(solver.energy / powerScale)).replace(",", "."));
                }
                //Ausgabe Rl spannung
                final String[] unit_U_output2 = getResources().getStringArray(R.array.unit_U);
                // Same magnitude-based unit choice for the resistor voltage as in RL mode,
                // starting from the first entry of the voltage array.
                final String[] unit_U_output2_d = getResources().getStringArray(R.array.unit_U_d);
                voltageLabelUnit = unit_U_output2[0];
                voltageUnitLabel.setText(voltageLabelUnit);
                outputVoltageScale = Double.parseDouble((unit_U_output2_d[0]));
                for (int i = 0; i < unit_U_output2.length; i++) {
                    if (Math.abs(solver.resistorVoltage)>= Double.parseDouble((unit_U_output2_d[i]))) {
                        voltageLabelUnit = unit_U_output2[i]; //Eingabe lesen
                        voltageUnitLabel.setText(voltageLabelUnit);
                        outputVoltageScale = Double.parseDouble((unit_U_output2_d[i]));
                    }
                }
                if((Math.abs(solver.resistorVoltage/outputVoltageScale) < 1000 && Math.abs(solver.resistorVoltage/outputVoltageScale) >.001)|| Math.abs(solver.resistorVoltage/outputVoltageScale)==0) {
                    voltageOutput.setText(formatFourDecimals.format(Math.abs(solver.resistorVoltage / outputVoltageScale)).replace(",", "."));
                } else {
                    voltageOutput.setText(formatScientific.format(Math.abs(solver.resistorVoltage / outputVoltageScale)).replace(",", "."));
                }
            } else {
                toast.setText(fillInText);
                toast.show();
            }
        }
        // Inductance mode: time constant, resistance and voltage are inputs, and the inductance
        // field is overwritten with the result.
        if (radioInductance.isChecked()) {
            if (rlInput.getText().length() != 0 && !rlInput.getText().equals(" ") && resistanceInput.getText().length() != 0 && !resistanceInput.getText().equals(" ") && voltageInput.getText().length() != 0 && !voltageInput.getText().equals(" ")) {
                try {
                    solver.resistance = new Double(resistanceInput.getText().toString()) * resistanceScale;
                    solver.voltage = new Double(voltageInput.getText().toString()) * voltageScale;
                    // As in resistor mode, the time constant is converted with the time spinner's
                    // factor.
                    solver.timeConstant = new Double(rlInput.getText().toString()) * timeScale;
                } catch (NumberFormatException e) {
                    toast.setText(fillInText);
                    toast.show();
                    return;
                }
                if(!timeInputMode){
                    // Ratio mode again gives time = ratio × τ before the model runs.
                    solver.time = timeRlValue * solver.timeConstant;
                }
                solver.timeScale = timeScale;
                solver.reserveB = currentScale;
                solver.reserveA = powerScale;
                solver.voltageScale = voltageScale;
                // After this call the inductance is read from solver.inductance along with the
                // shared outputs.
                solver.computeInductance();
                if (timeInputMode) {
                    //Ausgabe des t/RL-Wertes
                    timeRlValue = solver.time / solver.timeConstant;
                    if((timeRlValue < 1000 && timeRlValue > .001)|| timeRlValue==0) {
                        timeRlInput.setText(formatTwoDecimals.format(timeRlValue).replace(",","."));
                    } else {
                        timeRlInput.setText(formatScientificLarge.format(timeRlValue).replace(",", "."));
                    }
                } else {
                    if((solver.time/timeScale < 1000 && solver.time/timeScale >.001)||solver.time/timeScale==0) {
                        timeInput.setText(formatTwoDecimals.format(solver.time / timeScale).replace(",", "."));
                    } else {
                        timeInput.setText(formatScientificLarge.format(solver.time / timeScale).replace(",", "."));
                    }
                }
                //Ausgabe des Frequenzwertes
                if((solver.frequency / frequencyScale < 1000 && solver.frequency / frequencyScale >.001)||solver.frequency/frequencyScale==0) {
                    frequencyInput.setText(formatFourDecimals.format(solver.frequency / frequencyScale).replace(",", "."));
                } else {
                    frequencyInput.setText(formatScientific.format(solver.frequency / frequencyScale).replace(",", "."));
                }
                //Ausgabe der Induktivität
                if((solver.inductance / inductanceScale < 1000 && solver.inductance / inductanceScale >.001)||solver.inductance / inductanceScale==0) {
                    // The computed inductance is written in the inductance spinner's unit,
                    // overwriting what the user entered in that field earlier.
                    inductanceInput.setText(formatFourDecimals.format(solver.inductance / inductanceScale).replace(",", "."));
                } else {
                    inductanceInput.setText(formatScientific.format(solver.inductance / inductanceScale).replace(",", "."));
                }
                //Ausgabe des Stromes
                //Finde passende Einheit für den Strom
                final String[] unit_I3 = getResources().getStringArray(R.array.unit_I3);
                final String[] unit_I3_d = getResources().getStringArray(R.array.unit_I3_d);
                currentUnit = unit_I3[0];
                currentScale = Double.parseDouble((unit_I3_d[0]));
                currentUnitLabel.setText(currentUnit);
                secondCurrentUnit= unit_I3[0];
                secondCurrentScale = Double.parseDouble((unit_I3_d[0]));
                for (int i = 0; i < unit_I3.length; i++) {
                    if (Math.abs(solver.current2)>= Double.parseDouble((unit_I3_d[i]))) {
                        currentUnit = unit_I3[i]; //Eingabe lesen
                        currentScale = Double.parseDouble((unit_I3_d[i]));
                        currentUnitLabel.setText(currentUnit);
                    }
                    if (Math.abs(solver.peakCurrent)>= Double.parseDouble((unit_I3_d[i]))) {
                        secondCurrentUnit = unit_I3[i]; //Eingabe lesen
                        secondCurrentScale = Double.parseDouble((unit_I3_d[i]));
                    }
                }
                // Stores this run's peak-current factor on the model after the compute call, as in
                // resistor mode.
                solver.currentScale = secondCurrentScale;
                if((solver.current2/currentScale < 1000 && solver.current2 / currentScale >.001)||solver.current2/currentScale==0) {
                    currentInput.setText(formatFourDecimals.format(solver.current2 / currentScale).replace(",", "."));
                } else {
                    currentInput.setText(formatScientific.format(solver.current2 / currentScale).replace(",", "."));
                }
                //Finde passende Einheit für die Energie
                final String[] unit_W = getResources().getStringArray(R.array.unit_W);
                final String[] unit_W_d = getResources().getStringArray(R.array.unit_W_d);
                powerUnit = unit_W[0];
                energyUnitLabel.setText(powerUnit);
                powerScale = Double.parseDouble((unit_W_d[0]));
                for (int i = 0; i < unit_W.length; i++) {
                    if (Math.abs(solver.energy)>= Double.parseDouble((unit_W_d[i]))) {
                        powerUnit= unit_W[i];
                        energyUnitLabel.setText(powerUnit);
                        powerScale = Double.parseDouble((unit_W_d[i]));
                    }
                }
                if((Math.abs(solver.energy/powerScale) < 1000 && Math.abs((solver.energy/powerScale)) >.001)|| Math.abs(solver.energy/powerScale)==0) {
                    energyInput.setText(formatFourDecimals.format(Math.abs(solver.energy / powerScale)).replace(",", "."));
                } else {
                    energyInput.setText(formatScientific.format(Math.abs(solver.energy / powerScale)).replace(",", "."));
                }
                final String[] unit_U_output2 = getResources().getStringArray(R.array.unit_U);
                final String[] unit_U_output2_d = getResources().getStringArray(R.array.unit_U_d);
                // This block writes the voltageUnit field that the spinner loop also sets, so
                // after an inductance-mode run it holds the output unit until the next calculate
                // reloads it from the spinner.
                voltageUnit = unit_U_output2[0];
                voltageUnitLabel.setText(voltageUnit);
                for (int i = 0; i < unit_U_output2.length; i++) {
                    if (Math.abs(solver.resistorVoltage)>= Double.parseDouble((unit_U_output2_d[i]))) {
                        voltageUnit = unit_U_output2[i]; //Eingabe lesen
                        voltageUnitLabel.setText(voltageUnit);
                        // The output scale changes only when an entry's factor does not exceed
                        // |resistorVoltage|.
                        outputVoltageScale = Double.parseDouble((unit_U_output2_d[i]));
                    }
                }
                if((Math.abs(solver.resistorVoltage/outputVoltageScale) < 1000 && Math.abs(solver.resistorVoltage/outputVoltageScale) >.001)|| Math.abs(solver.resistorVoltage/outputVoltageScale)==0) {
                    voltageOutput.setText(formatFourDecimals.format(Math.abs(solver.resistorVoltage / outputVoltageScale)).replace(",", "."));
                } else {
                    voltageOutput.setText(formatScientific.format(Math.abs(solver.resistorVoltage / outputVoltageScale)).replace(",", "."));
                }
            } else {
                toast.setText(fillInText);
                toast.show();
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById below, otherwise every lookup returns
        // null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inductor_charge);

        // The action bar's up arrow is enabled only on SDK level 14 and above; its press arrives
        // as android.R.id.home in onOptionsItemSelected, which calls finish().
        if(Build.VERSION.SDK_INT >= 14) //Check if we are on API 14 or higher
            getActionBar().setDisplayHomeAsUpEnabled(true);
        // File names and the fill-in message come from string resources and must be loaded before
        // the preference reads further down and before calculate shows its toast.
        defaultFileName = getResources().getString(R.string.DEFAULT_FILE_NAME);
        prefFileName = getResources().getString(R.string.PREF_FILE_NAME);
        fillInText = getResources().getString(R.string.FILL_IN_TEXT);

        // Each view field is bound to its layout id here; these ids must exist in the
        // inductor_charge layout or the casts yield null fields.
        resistanceInput = (EditText) findViewById(R.id.inductor_charge_R);
        rlInput = (EditText) findViewById(R.id.inductor_charge_RL);
        frequencyInput = (EditText) findViewById(R.id.inductor_charge_fc);
        voltageInput = (EditText) findViewById(R.id.inductor_charge_U);
        inductanceInput = (EditText) findViewById(R.id.inductor_charge_L);
        currentInput = (EditText) findViewById(R.id.inductor_charge_I);
        energyInput = (EditText) findViewById(R.id.inductor_charge_W);
        timeInput = (EditText) findViewById(R.id.inductor_charge_t);
        timeRlInput = (EditText) findViewById(R.id.inductor_charge_t_RL);
        voltageOutput = (EditText) findViewById(R.id.inductor_charge_Ul);

        resistanceLabel = (TextView) findViewById(R.id._inductor_charge_R);
        rlLabel = (TextView) findViewById(R.id._inductor_charge_RL);
        inductanceLabel = (TextView) findViewById(R.id._inductor_charge_L);
        timeUnitLabel = (TextView) findViewById(R.id.inductor_charge_t_);
        timeRlUnitLabel = (TextView) findViewById(R.id.inductor_charge_t_RL_);
        timeLabel = (TextView) findViewById(R.id._inductor_charge_t);
        voltageUnitLabel = (TextView) findViewById(R.id.inductor_charge_Ul_);
        currentUnitLabel = (TextView) findViewById(R.id.inductor_charge_I_);
        energyUnitLabel = (TextView) findViewById(R.id.inductor_charge_W_);

        resistanceUnitSpinner = (Spinner) findViewById(R.id.inductor_charge_spinner_R);
        timeUnitSpinner = (Spinner) findViewById(R.id.inductor_charge_spinner_RL);
        frequencyUnitSpinner = (Spinner) findViewById(R.id.inductor_charge_spinner_fc);
        voltageUnitSpinner = (Spinner) findViewById(R.id.inductor_charge_spinner_U);
        inductanceUnitSpinner = (Spinner) findViewById(R.id.inductor_charge_spinner_L);


        // Each spinner gets its entries from the same display array that calculate later searches,
        // so the selected item always comes from that array and the equality match finds it.
        ArrayAdapter<CharSequence> resistanceUnitAdapter = ArrayAdapter.createFromResource(this, R.array.unit_ohm, R.layout.spinnerlayout);
        resistanceUnitAdapter.setDropDownViewResource(R.layout.spinner_item);
        resistanceUnitSpinner.setAdapter(resistanceUnitAdapter);
        // These initial positions are overwritten a few lines down by the saved spinner positions,
        // or by their defaults when nothing is saved.
        resistanceUnitSpinner.setSelection(1);
        ArrayAdapter<CharSequence> timeUnitAdapter = ArrayAdapter.createFromResource(this, R.array.unit_time, R.layout.spinnerlayout);
        timeUnitAdapter.setDropDownViewResource(R.layout.spinner_item);
        timeUnitSpinner.setAdapter(timeUnitAdapter);
        timeUnitSpinner.setSelection(2);
        ArrayAdapter<CharSequence> voltageUnitAdapter = ArrayAdapter.createFromResource(this, R.array.unit_U, R.layout.spinnerlayout);
        voltageUnitAdapter.setDropDownViewResource(R.layout.spinner_item);
        voltageUnitSpinner.setAdapter(voltageUnitAdapter);
        voltageUnitSpinner.setSelection(2);
        ArrayAdapter<CharSequence> inductanceUnitAdapter = ArrayAdapter.createFromResource(this, R.array.unit_ind, R.layout.spinnerlayout);
        inductanceUnitAdapter.setDropDownViewResource(R.layout.spinner_item);
        inductanceUnitSpinner.setAdapter(inductanceUnitAdapter);
        inductanceUnitSpinner.setSelection(2);
        ArrayAdapter<CharSequence> frequencyUnitAdapter = ArrayAdapter.createFromResource(this, R.array.freq2, R.layout.spinnerlayout);
        frequencyUnitAdapter.setDropDownViewResource(R.layout.spinner_item);
        frequencyUnitSpinner.setAdapter(frequencyUnitAdapter);
        frequencyUnitSpinner.setSelection(2);

        radioResistor = (RadioButton) findViewById(R.id.radio_inductor_charge_R);
        radioRlMode = (RadioButton) findViewById(R.id.radio_inductor_charge_RL);
        radioInductance = (RadioButton) findViewById(R.id.radio_inductor_charge_L);

        // Focus on either time field is handled by listener classes given this activity; what they
        // change is defined in those classes.
        timeInput.setOnFocusChangeListener(new FirstFieldFocusListener(this));
        timeRlInput.setOnFocusChangeListener(new SecondFieldFocusListener(this));

        // Input fields get a blue label and an "Input" hint, while the field the mode computes
        // gets a black label and no hint; this block runs again after the preferences are loaded.
        if (radioResistor.isChecked()) {
            resistanceInput.setHint("");
            rlInput.setHint("Input");
            inductanceInput.setHint("Input");
            resistanceLabel.setTextColor(Color.BLACK);
            rlLabel.setTextColor(Color.BLUE);
            inductanceLabel.setTextColor(Color.BLUE);
        }
        // Each radio button gets its own click listener with a reference to this activity.
        radioResistor.setOnClickListener(new InductorChargeModeOneClickListener(this));
        if (radioRlMode.isChecked()) {
            resistanceInput.setHint("Input");
            rlInput.setHint("");
            inductanceInput.setHint("Input");
            resistanceLabel.setTextColor(Color.BLUE);
            rlLabel.setTextColor(Color.BLACK);
            inductanceLabel.setTextColor(Color.BLUE);
        }
        radioRlMode.setOnClickListener(new InductorChargeModeTwoClickListener(this));
        if (radioInductance.isChecked()) {
            resistanceInput.setHint("Input");
            rlInput.setHint("Input");
            inductanceInput.setHint("");
            resistanceLabel.setTextColor(Color.BLUE);
            rlLabel.setTextColor(Color.BLUE);
            inductanceLabel.setTextColor(Color.BLACK);
        }
        radioInductance.setOnClickListener(new InductorChargeModeThreeClickListener(this));
        //Lösche alle Inputwerte
        Button buttonClear = (Button) findViewById(R.id.button_clear);
        // The clear button hands this activity to its listener class.
        buttonClear.setOnClickListener(new InductorChargeClearClickListener(this));

        //Berechne alle Outputwerte
        Button buttonCalculate = (Button) findViewById(R.id.button_inductor_charge);
        // The calculate button hands this activity to its listener class.
        buttonCalculate.setOnClickListener(new InductorChargeCalculateClickListener(this));

        //Startet den Plot
        Button buttonPlotting = (Button) findViewById(R.id.button_inductor_charge_plot);
        // The plot button hands this activity to its listener class.
        buttonPlotting.setOnClickListener(new ChartLaunchClickListener(this));
        // These defaults and the RL mode selection are replaced at once by the preference reads
        // below, which fall back to the same defaults when a key is missing.
        resistanceInput.setText(defaultResistanceText);
        voltageInput.setText(defaultVoltageText);
        inductanceInput.setText(defaultInductanceText);
        timeInput.setText(defaultTimeText);
        radioRlMode.setChecked(true);
        timeInputMode = true;
        //load last values
        SharedPreferences settings = getSharedPreferences(prefFileName, 0);
        resistanceInput.setText(settings.getString("inductor_charge_R", defaultResistanceText));
        rlInput.setText(settings.getString("inductor_charge_RL", ""));
        frequencyInput.setText(settings.getString("inductor_charge_fc", ""));
        voltageInput.setText(settings.getString("inductor_charge_U", defaultVoltageText));
        inductanceInput.setText(settings.getString("inductor_charge_L", defaultInductanceText));
        currentInput.setText(settings.getString("inductor_charge_I", ""));
        energyInput.setText(settings.getString("inductor_charge_W", ""));
        voltageOutput.setText(settings.getString("inductor_charge_Ul", ""));
        timeInput.setText(settings.getString("inductor_charge_t", defaultTimeText));
        voltageUnitLabel.setText(settings.getString("inductor_charge_Ul_", "V"));
        currentUnitLabel.setText(settings.getString("inductor_charge_I_", "A"));
        energyUnitLabel.setText(settings.getString("inductor_charge_W_", "uC"));
        timeUnitLabel.setText(settings.getString("inductor_charge_t_", "s"));
        timeRlInput.setText(settings.getString("inductor_charge_t_RL", ""));
        // Saved spinner positions are restored; with no saved value the resistance spinner goes to
        // index 1, the frequency spinner to index 0 and the others to index 2.
        resistanceUnitSpinner.setSelection(settings.getInt("inductor_charge_spinner_R", 1));
        timeUnitSpinner.setSelection(settings.getInt("inductor_charge_spinner_RL", 2));
        frequencyUnitSpinner.setSelection(settings.getInt("inductor_charge_spinner_fc", 0));
        voltageUnitSpinner.setSelection(settings.getInt("inductor_charge_spinner_U", 2));
        inductanceUnitSpinner.setSelection(settings.getInt("inductor_charge_spinner_L", 2));
        // Each radio state is restored with its own default; with no saved data only the RL button
        // ends up checked.
        radioResistor.setChecked(settings.getBoolean("radio_inductor_charge_R", false));
        radioRlMode.setChecked(settings.getBoolean("radio_inductor_charge_RL", true));
        radioInductance.setChecked(settings.getBoolean("radio_inductor_charge_L", false));
        // The time mode is restored before the colors and hints are chosen; the field that is not
        // the input is emptied so stale output is not taken for input.
        timeInputMode = settings.getBoolean("t_input", true);
        if(timeInputMode) {
            timeUnitLabel.setTextColor(Color.BLUE);
            timeRlUnitLabel.setTextColor(Color.BLACK);
            timeInput.setHint("Input");
            timeRlInput.setHint("");
            timeRlInput.setText("");
        } else {
            timeRlUnitLabel.setTextColor(Color.BLUE);
            timeUnitLabel.setTextColor(Color.BLACK);
            timeRlInput.setHint("Input");
            timeInput.setHint("");
            timeInput.setText("");
        }
        //Formatierung der Textfelder
        if (radioResistor.isChecked()) {
            resistanceInput.setHint("");
            rlInput.setHint("Input");
            inductanceInput.setHint("Input");
            resistanceLabel.setTextColor(Color.BLACK);
            rlLabel.setTextColor(Color.BLUE);
            inductanceLabel.setTextColor(Color.BLUE);
        }
        if (radioRlMode.isChecked()) {
            resistanceInput.setHint("Input");
            rlInput.setHint("");
            inductanceInput.setHint("Input");
            resistanceLabel.setTextColor(Color.BLUE);
            rlLabel.setTextColor(Color.BLACK);
            inductanceLabel.setTextColor(Color.BLUE);
        }
        if (radioInductance.isChecked()) {
            resistanceInput.setHint("Input");
            rlInput.setHint("Input");
            inductanceInput.setHint("");
            resistanceLabel.setTextColor(Color.BLUE);
            rlLabel.setTextColor(Color.BLUE);
            inductanceLabel.setTextColor(Color.BLACK);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu with save-default, reset-default and help items; returning true shows
        // it.
        super.onCreateOptionsMenu(menu);
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.clear_help_default_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Menu items handled here return true; any other id goes to the superclass.
        switch (item.getItemId()) {
            case R.id.Save_Default:
                // Save current values to a file
                SharedPreferences pref2 = getSharedPreferences(defaultFileName, 0);
                SharedPreferences.Editor prefEditor = pref2.edit();
                prefEditor.putString("inductor_charge_R", resistanceInput.getText().toString());
                prefEditor.putString("inductor_charge_RL", rlInput.getText().toString());
                prefEditor.putString("inductor_charge_fc", frequencyInput.getText().toString());
                prefEditor.putString("inductor_charge_U", voltageInput.getText().toString());
                prefEditor.putString("inductor_charge_L", inductanceInput.getText().toString());
                prefEditor.putString("inductor_charge_I", inductanceInput.getText().toString());
                prefEditor.putString("inductor_charge_Ul", voltageOutput.getText().toString());
                prefEditor.putString("inductor_charge_W", energyInput.getText().toString());
                prefEditor.putString("inductor_charge_t", timeInput.getText().toString());
                prefEditor.putString("inductor_charge_t_", timeUnitLabel.getText().toString());
                prefEditor.putString("inductor_charge_Ul_", voltageUnitLabel.getText().toString());
                prefEditor.putString("inductor_charge_I_", currentUnitLabel.getText().toString());
                prefEditor.putString("inductor_charge_W_", energyUnitLabel.getText().toString());
                prefEditor.putString("inductor_charge_t_RL", timeRlInput.getText().toString());
                prefEditor.putInt("inductor_charge_spinner_R", resistanceUnitSpinner.getSelectedItemPosition());
                prefEditor.putInt("inductor_charge_spinner_RL", timeUnitSpinner.getSelectedItemPosition());
                prefEditor.putInt("inductor_charge_spinner_U", voltageUnitSpinner.getSelectedItemPosition());
                prefEditor.putInt("inductor_charge_spinner_L", inductanceUnitSpinner.getSelectedItemPosition());
                prefEditor.putInt("inductor_charge_spinner_fc", frequencyUnitSpinner.getSelectedItemPosition());
                prefEditor.putBoolean("t_input", timeInputMode);
                prefEditor.putBoolean("radio_inductor_charge_R", radioResistor.isChecked());
                prefEditor.putBoolean("radio_inductor_charge_RL", radioRlMode.isChecked());
                prefEditor.putBoolean("radio_inductor_charge_L", radioInductance.isChecked());
                // commit() writes synchronously before returning; its boolean result is not
                // checked.
                prefEditor.commit();
                break;
            case R.id.Reset_Default:
                // Reset and load saved values from the file
                SharedPreferences pref = getSharedPreferences(defaultFileName, 0);
                resistanceInput.setText(pref.getString("inductor_charge_R", defaultResistanceText));
                rlInput.setText(pref.getString("inductor_charge_RL", ""));
                frequencyInput.setText(pref.getString("inductor_charge_fc", ""));
                voltageInput.setText(pref.getString("inductor_charge_U", defaultVoltageText));
                inductanceInput.setText(pref.getString("inductor_charge_L", defaultInductanceText));
                timeInput.setText(pref.getString("inductor_charge_t", defaultTimeText));
                voltageUnitLabel.setText(pref.getString("inductor_charge_Ul_", "V"));
                currentUnitLabel.setText(pref.getString("inductor_charge_I_", "A"));
                energyUnitLabel.setText(pref.getString("inductor_charge_W_", "mC"));
                timeUnitLabel.setText(pref.getString("inductor_charge_t_", "s"));
                // The ratio and the current, energy and voltage results are cleared instead of
                // restored, so only inputs and unit labels come back.
                timeRlInput.setText("");
                currentInput.setText("");
                energyInput.setText("");
                voltageOutput.setText("");
                resistanceUnitSpinner.setSelection(pref.getInt("inductor_charge_spinner_R", 1));
                timeUnitSpinner.setSelection(pref.getInt("inductor_charge_spinner_RL", 2));
                frequencyUnitSpinner.setSelection(pref.getInt("inductor_charge_spinner_fc", 0));
                voltageUnitSpinner.setSelection(pref.getInt("inductor_charge_spinner_U", 2));
                inductanceUnitSpinner.setSelection(pref.getInt("inductor_charge_spinner_L", 2));
                radioResistor.setChecked(pref.getBoolean("radio_inductor_charge_R", false));
                radioRlMode.setChecked(pref.getBoolean("radio_inductor_charge_RL", true));
                radioInductance.setChecked(pref.getBoolean("radio_inductor_charge_L", false));
                // The time mode and radio styling are applied in the same order as in onCreate, so
                // hints and colors match the restored state.
                timeInputMode = pref.getBoolean("t_input", true);
                if(timeInputMode) {
                    timeUnitLabel.setTextColor(Color.BLUE);
                    timeRlUnitLabel.setTextColor(Color.BLACK);
                    timeInput.setHint("Input");
                    timeRlInput.setHint("");
                    timeRlInput.setText("");
                } else {
                    timeRlUnitLabel.setTextColor(Color.BLUE);
                    timeUnitLabel.setTextColor(Color.BLACK);
                    timeRlInput.setHint("Input");
                    timeInput.setHint("");
                    timeInput.setText("");
                }
                if (radioResistor.isChecked()) {
                    resistanceInput.setHint("");
                    rlInput.setHint("Input");
                    inductanceInput.setHint("Input");
                    resistanceLabel.setTextColor(Color.BLACK);
                    rlLabel.setTextColor(Color.BLUE);
                    inductanceLabel.setTextColor(Color.BLUE);
                }
                if (radioRlMode.isChecked()) {
                    resistanceInput.setHint("Input");
                    rlInput.setHint("");
                    inductanceInput.setHint("Input");
                    resistanceLabel.setTextColor(Color.BLUE);
                    rlLabel.setTextColor(Color.BLACK);
                    inductanceLabel.setTextColor(Color.BLUE);
                }
                if (radioInductance.isChecked()) {
                    resistanceInput.setHint("Input");
                    rlInput.setHint("Input");
                    inductanceInput.setHint("");
                    resistanceLabel.setTextColor(Color.BLUE);
                    rlLabel.setTextColor(Color.BLUE);
                    inductanceLabel.setTextColor(Color.BLACK);
                }
                break;
            case R.id.help:
                // Display the help screen.
                Intent helpIntent = new Intent(this, inductor_charge_help.class);
                startActivity(helpIntent);

                break;
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // The up arrow closes this activity, which also runs onPause and saves the session
                // state.
                finish();
                break;
            default:
                // Unhandled items are passed to the superclass, whose result is returned as is.
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    protected void onPause() {
        // The superclass call comes first, as Android requires for onPause; the state is then
        // written while the views still hold their text.
        super.onPause();
        // Save current values to a file
        SharedPreferences pref = getSharedPreferences(prefFileName, 0);
        SharedPreferences.Editor prefEditor = pref.edit();
        prefEditor.putString("inductor_charge_R", resistanceInput.getText().toString());
        prefEditor.putString("inductor_charge_RL", rlInput.getText().toString());
        prefEditor.putString("inductor_charge_fc", frequencyInput.getText().toString());
        prefEditor.putString("inductor_charge_U", voltageInput.getText().toString());
        prefEditor.putString("inductor_charge_L", inductanceInput.getText().toString());
        prefEditor.putString("inductor_charge_I", currentInput.getText().toString());
        prefEditor.putString("inductor_charge_Ul", voltageOutput.getText().toString());
        prefEditor.putString("inductor_charge_W", energyInput.getText().toString());
        prefEditor.putString("inductor_charge_t", timeInput.getText().toString());
        prefEditor.putString("inductor_charge_t_", timeUnitLabel.getText().toString());
        prefEditor.putString("inductor_charge_Ul_", voltageUnitLabel.getText().toString());
        prefEditor.putString("inductor_charge_I_", currentUnitLabel.getText().toString());
        prefEditor.putString("inductor_charge_W_", energyUnitLabel.getText().toString());
        prefEditor.putString("inductor_charge_t_RL", timeRlInput.getText().toString());
        prefEditor.putInt("inductor_charge_spinner_R", resistanceUnitSpinner.getSelectedItemPosition());
        prefEditor.putInt("inductor_charge_spinner_RL", timeUnitSpinner.getSelectedItemPosition());
        prefEditor.putInt("inductor_charge_spinner_U", voltageUnitSpinner.getSelectedItemPosition());
        prefEditor.putInt("inductor_charge_spinner_L", inductanceUnitSpinner.getSelectedItemPosition());
        prefEditor.putInt("inductor_charge_spinner_fc", frequencyUnitSpinner.getSelectedItemPosition());
        prefEditor.putBoolean("t_input", timeInputMode);
        prefEditor.putBoolean("radio_inductor_charge_R", radioResistor.isChecked());
        prefEditor.putBoolean("radio_inductor_charge_RL", radioRlMode.isChecked());
        prefEditor.putBoolean("radio_inductor_charge_L", radioInductance.isChecked());
        // Synchronous write, so the data is on disk before onPause returns.
        prefEditor.commit();
    }
}
