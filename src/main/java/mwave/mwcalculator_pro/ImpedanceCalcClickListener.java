/*
 * Runs the capacitor impedance calculation when its view is clicked. It hides the keyboard, then
 * turns each unit spinner's selection into a multiplier by matching its label against a
 * string-array resource, and stores the multipliers on owner. Each mode radio that is checked then
 * runs its own block. The block checks that its three input fields are filled, parses them into
 * base units, calls the matching ImpedanceState solve method and writes the other quantities back
 * divided by their display scale. Empty or unparseable input shows the fill-in toast instead.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.DecimalFormat;

import static java.lang.Math.abs;

/**
 * Reads every input from owner's fields and spinners and writes every result back into them, so it
 * holds no values of its own between clicks.
 */
final class ImpedanceCalcClickListener implements View.OnClickListener {
    final capacitor_impedance_calc owner;
    /**
     * Fetched once in the constructor and reused on each click to close the soft keyboard.
     */
    InputMethodManager inputManager;

    ImpedanceCalcClickListener(capacitor_impedance_calc target) {
        this.owner = target;
        inputManager = (InputMethodManager) owner.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public final void onClick(View v) {
        // A new state object per click, so values from an earlier calculation never carry over;
        // the scale factors, by contrast, live on owner and persist between clicks.
        ImpedanceState state = new ImpedanceState();
        inputManager.hideSoftInputFromWindow(owner.zEdit.getWindowToken(), 0);
        // The text "Hello" is never shown, because every show() below is preceded by
        // setText(owner.fillInText).
        Toast toast = Toast.makeText(owner, "Hello", Toast.LENGTH_LONG);
        String[] units;
        String[] unitLabels;
        int i;

        toast.setGravity(Gravity.CENTER, 0, 0);

        // unit_ohm holds spinner labels and unit_ohm_d the multiplier at the same index; a spinner
        // whose selected item matches no label keeps its previous scale. One ohm list serves the
        // impedance, reactance and resistance spinners.
        unitLabels = owner.getResources().getStringArray(R.array.unit_ohm);
        units = owner.getResources().getStringArray(R.array.unit_ohm_d);
        for (i = 0; i < unitLabels.length; i++) {
            if (owner.zUnitSpinner.getSelectedItem().equals(unitLabels[i])) {
                owner.zScale = Double.parseDouble(units[i]);
            }
            if (owner.imUnitSpinner.getSelectedItem().equals(unitLabels[i])) {
                owner.imScale = Double.parseDouble(units[i]);
            }
            if (owner.rUnitSpinner.getSelectedItem().equals(unitLabels[i])) {
                owner.rScale = Double.parseDouble(units[i]);
            }
        }
        unitLabels = owner.getResources().getStringArray(R.array.unit_cap);
        units = owner.getResources().getStringArray(R.array.unit_cap_d);
        for (i = 0; i < unitLabels.length; i++) {
            if (owner.capUnitSpinner.getSelectedItem().equals(unitLabels[i])) {
                owner.capScale = Double.parseDouble(units[i]);
            }
        }
        unitLabels = owner.getResources().getStringArray(R.array.freq2);
        units = owner.getResources().getStringArray(R.array.freq2_d);
        for (i = 0; i < unitLabels.length; i++) {
            if (owner.freqUnitSpinner.getSelectedItem().equals(unitLabels[i])) {
                owner.freqScale = Double.parseDouble(units[i]);
            }
        }
        // A displayed value uses the plain pattern when its size is strictly between 1e-3 and 1e3,
        // or exactly zero, and the exponent pattern otherwise; for example, 12.345678 shows as
        // 12.3457, while 0.0005 or 2500 go to exponent form.
        DecimalFormat formatter = new DecimalFormat("#.####");
        DecimalFormat formatterExp = new DecimalFormat("#.####E0");
        // The try covers only field parsing, solving and output; the unit multipliers above are
        // parsed outside it.
        try {
        // Quality mode: capacitance, frequency and quality are inputs; impedance, resistance,
        // reactance and phase are written back.
        if (owner.qRadio.isChecked()) {
            // A field holding a single space counts as empty. Non-numeric text shows the fill-in
            // message (caught at the end of onClick).
            if (owner.cEdit.getText().length() == 0 | owner.cEdit.getText().toString().equals(" ") | owner.fEdit.getText().length() == 0 | owner.fEdit.getText().toString().equals(" ") | owner.qEdit.getText().length() == 0 | owner.qEdit.getText().toString().equals(" ")) {
                toast.setText(owner.fillInText);
                toast.show();
            } else {
                if (owner.qEdit.getText().toString().equals("\u221e")) {
                    // The infinity sign is accepted as quality and becomes positive infinity
                    // before solving.
                    state.quality = Double.POSITIVE_INFINITY;
                } else {
                    state.quality = new Double(owner.qEdit.getText().toString());
                }
                // Multiplying by the scale turns the entry into base units; for example, 2 with a
                // frequency scale of 1e6 becomes 2e6.
                state.frequency = new Double(owner.fEdit.getText().toString()) * owner.freqScale;
                state.capacitance = new Double(owner.cEdit.getText().toString()) * owner.capScale;
                // The solver reads the state fields set just above; its results are read from the
                // same object below.
                state.solveFromQuality();
                // Impedance is divided by zScale before the range test; for example, 2500 with
                // zScale 1e3 shows as 2.5, but with zScale 1 it takes exponent form.
                if ((state.impedance / owner.zScale < 1e3 && state.impedance / owner.zScale > 1e-3) || state.impedance / owner.zScale == 0) {
                    // DecimalFormat uses the locale's decimal separator, so commas are turned into
                    // dots to keep the text parseable by the Double constructor on the next click.
                    owner.zEdit.setText(formatter.format(state.impedance / owner.zScale).replace(",", "."));
                } else {
                    owner.zEdit.setText(formatterExp.format(state.impedance / owner.zScale).replace(",", "."));
                }
                // The absolute value lets a negative resistance inside the range keep the plain
                // pattern.
                if ((abs(state.resistance / owner.rScale) < 1e3 && abs(state.resistance / owner.rScale) > 1e-3) || state.resistance / owner.rScale == 0) {
                    owner.rEdit.setText(formatter.format(state.resistance / owner.rScale).replace(",", "."));
                } else {
                    owner.rEdit.setText(formatterExp.format(state.resistance / owner.rScale).replace(",", "."));
                }
                if ((abs(state.reactance / owner.imScale) < 1e3 && abs(state.reactance / owner.imScale) > 1e-3) || state.reactance / owner.imScale == 0) {
                    owner.imEdit.setText(formatter.format(state.reactance / owner.imScale).replace(",", "."));
                } else {
                    owner.imEdit.setText(formatterExp.format(state.reactance / owner.imScale).replace(",", "."));
                }
                // Phase has no unit spinner and is always shown with the plain pattern, whatever
                // its size.
                owner.phiEdit.setText(formatter.format(state.phase).replace(",", "."));
            }
        }
        // Each mode has its own if rather than else-if, so the outcome depends only on which
        // radios report checked.
        if (owner.capRadio.isChecked()) {
            if (owner.zEdit.getText().length() == 0 | owner.zEdit.getText().equals(" ") | owner.rEdit.getText().length() == 0 | owner.rEdit.getText().equals(" ") | owner.fEdit.getText().length() == 0 | owner.fEdit.getText().equals(" ")) {
                toast.setText(owner.fillInText);
                toast.show();
            } else {
                state.impedance = new Double(owner.zEdit.getText().toString()) * owner.zScale;
                state.frequency = new Double(owner.fEdit.getText().toString()) * owner.freqScale;
                state.resistance = new Double(owner.rEdit.getText().toString()) * owner.rScale;
                state.solveCapacitance();
                if ((state.capacitance / owner.capScale < 1e3 && state.capacitance / owner.capScale > 1e-3) || state.capacitance / owner.capScale == 0) {
                    owner.cEdit.setText(formatter.format(state.capacitance / owner.capScale).replace(",", "."));
                } else {
                    owner.cEdit.setText(formatterExp.format(state.capacitance / owner.capScale).replace(",", "."));
                }
                if ((abs(state.reactance / owner.imScale) < 1e3 && abs(state.reactance / owner.imScale) > 1e-3) || state.reactance / owner.imScale == 0) {
                    owner.imEdit.setText(formatter.format(state.reactance / owner.imScale).replace(",", "."));
                } else {
                    owner.imEdit.setText(formatterExp.format(state.reactance / owner.imScale).replace(",", "."));
                }
                // Quality has no unit scale, so it is tested and shown as the solver returns it.
                if ((state.quality < 1e3 && state.quality > 1e-3) || state.quality == 0) {
                    owner.qEdit.setText(formatter.format(state.quality).replace(",", "."));
                } else {
                    owner.qEdit.setText(formatterExp.format(state.quality).replace(",", "."));
                }
                owner.phiEdit.setText(formatter.format(state.phase).replace(",", "."));
            }
        }
        // Impedance mode: capacitance, resistance and frequency are inputs; impedance, reactance,
        // quality and phase are written back.
        if (owner.zRadio.isChecked()) {
            if (owner.cEdit.getText().length() == 0 | owner.cEdit.getText().equals(" ") | owner.rEdit.getText().length() == 0 | owner.rEdit.getText().equals(" ") | owner.fEdit.getText().length() == 0 | owner.fEdit.getText().equals(" ")) {
                toast.setText(owner.fillInText);
                toast.show();
            } else {
                state.capacitance = new Double(owner.cEdit.getText().toString()) * owner.capScale;
                state.frequency = new Double(owner.fEdit.getText().toString()) * owner.freqScale;
                state.resistance = new Double(owner.rEdit.getText().toString()) * owner.rScale;
                state.solveImpedance();
                if ((state.impedance / owner.zScale < 1e3 && state.impedance / owner.zScale > 1e-3) || state.impedance / owner.zScale == 0) {
                    owner.zEdit.setText(formatter.format(state.impedance / owner.zScale).replace(",", "."));
                } else {
                    owner.zEdit.setText(formatterExp.format(state.impedance / owner.zScale).replace(",", "."));
                }
                if ((abs(state.reactance / owner.imScale) < 1e3 && abs(state.reactance / owner.imScale) > 1e-3) || state.reactance / owner.imScale == 0) {
                    owner.imEdit.setText(formatter.format(state.reactance / owner.imScale).replace(",", "."));
                } else {
                    owner.imEdit.setText(formatterExp.format(state.reactance / owner.imScale).replace(",", "."));
                }
                if ((state.quality < 1e3 && state.quality > 1e-3) || state.quality == 0) {
                    owner.qEdit.setText(formatter.format(state.quality).replace(",", "."));
                } else {
                    owner.qEdit.setText(formatterExp.format(state.quality).replace(",", "."));
                }
                owner.phiEdit.setText(formatter.format(state.phase).replace(",", "."));
            }
        }
        // Frequency mode: impedance, resistance and capacitance are inputs; frequency, reactance,
        // quality and phase are written back.
        if (owner.freqRadio.isChecked()) {
            if (owner.zEdit.getText().length() == 0 | owner.zEdit.getText().equals(" ") | owner.rEdit.getText().length() == 0 | owner.rEdit.getText().equals(" ") | owner.cEdit.getText().length() == 0 | owner.cEdit.getText().equals(" ")) {
                toast.setText(owner.fillInText);
                toast.show();
            } else {
                state.impedance = new Double(owner.zEdit.getText().toString()) * owner.zScale;
                state.capacitance = new Double(owner.cEdit.getText().toString()) * owner.capScale;
                state.resistance = new Double(owner.rEdit.getText().toString()) * owner.rScale;
                state.solveFrequency();
                if ((state.frequency / owner.freqScale < 1e3 && state.frequency / owner.freqScale > 1e-3) || state.frequency / owner.freqScale == 0) {
                    owner.fEdit.setText(formatter.format(state.frequency / owner.freqScale).replace(",", "."));
                } else {
                    owner.fEdit.setText(formatterExp.format(state.frequency / owner.freqScale).replace(",", "."));
                }
                if ((abs(state.reactance / owner.imScale) < 1e3 && abs(state.reactance / owner.imScale) > 1e-3) || state.reactance / owner.imScale == 0) {
                    owner.imEdit.setText(formatter.format(state.reactance / owner.imScale).replace(",", "."));
                } else {
                    owner.imEdit.setText(formatterExp.format(state.reactance / owner.imScale).replace(",", "."));
                }
                if ((state.quality < 1e3 && state.quality > 1e-3) || state.quality == 0) {
                    owner.qEdit.setText(formatter.format(state.quality).replace(",", "."));
                } else {
                    owner.qEdit.setText(formatterExp.format(state.quality).replace(",", "."));
                }
                owner.phiEdit.setText(formatter.format(state.phase).replace(",", "."));
            }
        }
        // Phase mode: capacitance, phase and frequency are inputs; phase itself is not written
        // back, only impedance, resistance, reactance and quality.
        if (owner.phiRadio.isChecked()) {
            if (owner.cEdit.getText().length() == 0 | owner.cEdit.getText().equals(" ") | owner.phiEdit.getText().length() == 0 | owner.phiEdit.getText().equals(" ") | owner.fEdit.getText().length() == 0 | owner.fEdit.getText().equals(" ")) {
                toast.setText(owner.fillInText);
                toast.show();
            } else {
                state.capacitance = new Double(owner.cEdit.getText().toString()) * owner.capScale;
                state.frequency = new Double(owner.fEdit.getText().toString()) * owner.freqScale;
                // Phase is taken as typed, with no unit conversion.
                state.phase = new Double(owner.phiEdit.getText().toString());
                state.solveFromPhase();
                if ((state.impedance / owner.zScale < 1e3 && state.impedance / owner.zScale > 1e-3) || state.impedance / owner.zScale == 0) {
                    owner.zEdit.setText(formatter.format(state.impedance / owner.zScale).replace(",", "."));
                } else {
                    owner.zEdit.setText(formatterExp.format(state.impedance / owner.zScale).replace(",", "."));
                }
                if ((abs(state.resistance / owner.rScale) < 1e3 && abs(state.resistance / owner.rScale) > 1e-3) || state.resistance / owner.rScale == 0) {
                    owner.rEdit.setText(formatter.format(state.resistance / owner.rScale).replace(",", "."));
                } else {
                    owner.rEdit.setText(formatterExp.format(state.resistance / owner.rScale).replace(",", "."));
                }
                if ((abs(state.reactance / owner.imScale) < 1e3 && abs(state.reactance / owner.imScale) > 1e-3) || state.reactance / owner.imScale == 0) {
                    owner.imEdit.setText(formatter.format(state.reactance / owner.imScale).replace(",", "."));
                } else {
                    owner.imEdit.setText(formatterExp.format(state.reactance / owner.imScale).replace(",", "."));
                }
                if ((state.quality < 1e3 && state.quality > 1e-3) || state.quality == 0) {
                    owner.qEdit.setText(formatter.format(state.quality).replace(",", "."));
                } else {
                    owner.qEdit.setText(formatterExp.format(state.quality).replace(",", "."));
                }
            }
        }
        // Reactance mode: resistance, reactance and frequency are inputs; capacitance, impedance,
        // phase and quality are written back.
        if (owner.imRadio.isChecked()) {
            if (owner.rEdit.getText().length() == 0 | owner.rEdit.getText().equals(" ") | owner.imEdit.getText().length() == 0 | owner.imEdit.getText().equals(" ") | owner.fEdit.getText().length() == 0 | owner.fEdit.getText().equals(" ")) {
                toast.setText(owner.fillInText);
                toast.show();
            } else {
                state.resistance = new Double(owner.rEdit.getText().toString()) * owner.rScale;
                state.frequency = new Double(owner.fEdit.getText().toString()) * owner.freqScale;
                // Reactance is multiplied by imScale, the inverse of the division applied when it
                // is shown in the other modes.
                state.reactance = new Double(owner.imEdit.getText().toString()) * owner.imScale;
                state.solveFromReactance();
                if ((state.capacitance / owner.capScale < 1e3 && state.capacitance / owner.capScale > 1e-3) || state.capacitance / owner.capScale == 0) {
                    owner.cEdit.setText(formatter.format(state.capacitance / owner.capScale).replace(",", "."));
                } else {
                    owner.cEdit.setText(formatterExp.format(state.capacitance / owner.capScale).replace(",", "."));
                }
                if ((state.impedance / owner.zScale < 1e3 && state.impedance / owner.zScale > 1e-3) || state.impedance / owner.zScale == 0) {
                    owner.zEdit.setText(formatter.format(state.impedance / owner.zScale).replace(",", "."));
                } else {
                    owner.zEdit.setText(formatterExp.format(state.impedance / owner.zScale).replace(",", "."));
                }
                owner.phiEdit.setText(formatter.format(state.phase).replace(",", "."));
                if ((state.quality < 1e3 && state.quality > 1e-3) || state.quality == 0) {
                    owner.qEdit.setText(formatter.format(state.quality).replace(",", "."));
                } else {
                    owner.qEdit.setText(formatterExp.format(state.quality).replace(",", "."));
                }
            }
        }
        } catch (NumberFormatException e) {
            // In each mode every parse runs before any output field is set, so a bad number leaves
            // that mode's outputs unchanged and only shows the toast.
            toast.setText(owner.fillInText);
            toast.show();
        }
    }
}
