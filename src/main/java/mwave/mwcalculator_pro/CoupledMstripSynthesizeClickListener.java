/*
 * Reads the inputs that the chosen synthesis mode needs into calculator.synthHelper, then the
 * shared substrate, conductor and signal inputs, calls synthesize and writes the solved values
 * back into the screen's fields. The calculator's firstRun flag carries the validation result from
 * the mode check to the shared-input check, and changed records whether a warning toast was
 * already shown. One Toast is reused for every message, so a later setText replaces an earlier
 * text. Unit scales are loaded before parsing because inputs are multiplied by them and outputs
 * divided by them.
 */
package mwave.mwcalculator_pro;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

/**
 * Validates the coupled microstrip inputs, runs the synthesis and shows the results.
 */
final class CoupledMstripSynthesizeClickListener implements View.OnClickListener {
    /**
     * The coupled microstrip activity whose input fields, unit scales, formatters and synthHelper
     * this handler reads and writes.
     */
    final coupled_mstrip_calc calculator;
    InputMethodManager inputMethodManager;

    CoupledMstripSynthesizeClickListener(coupled_mstrip_calc calc) {
        this.calculator = calc;
        // Looked up once when the handler is built and reused on every click to hide the soft
        // keyboard.
        this.inputMethodManager = (InputMethodManager) calculator.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public final void onClick(View v) {

        // Any view in the window supplies the same window token; the width field is used so the
        // keyboard closes before a toast or new results appear.
        inputMethodManager.hideSoftInputFromWindow(calculator.width.getWindowToken(), 0);

        // setupLoaded is cleared on every click, before any input is checked, so it stays false
        // even when validation fails.
        calculator.setupLoaded = false;

        // The initial text is never shown, because each show call below is preceded by setText;
        // the toast is centered once here for all messages.
        Toast toast = Toast.makeText(calculator, "Hello", Toast.LENGTH_LONG);
        toast.setGravity(android.view.Gravity.CENTER, 0, 0);
        // Must run before parsing: the shared inputs are multiplied by the scales it sets and the
        // outputs are divided by them.
        calculator.loadUnitScales(); //load all unit scales

        //****************************Input validation****************************************
        calculator.firstRun = true;
        // firstRun starts true and any failed check sets it false; the switch only validates the
        // mode inputs, and the block after it runs only while firstRun is still true. A mode
        // outside 0 to 3 goes straight to the shared inputs.
        switch (calculator.synthesisMode) {

            case 0: //Z0 and k given
                // Both mode inputs must be non-empty before either is parsed; otherwise the else
                // branch shows a message and resets the hints.
                if ((calculator.z0.getText().length() != 0)
                        && (!calculator.z0.getText().equals(" "))
                        && (calculator.couplingK.getText().length() != 0)
                        && (!calculator.couplingK.getText().equals(" "))) {
                    try {
                    // If the k field fails to parse after this line, synthHelper keeps the new z0,
                    // but firstRun is false so synthesize is not called.
                    calculator.synthHelper.z0 = new Double(calculator.z0.getText().toString());  //ohm
                    calculator.synthHelper.couplingFactor = new Double(calculator.couplingK.getText().toString());
                    // k is checked only from above: 0.5 passes, while 1 or 1.2 shows this message
                    // and sets firstRun false, which stops the run.
                    if (calculator.synthHelper.couplingFactor >= 1) {
                        toast.setText("Coupling k must be smaller than 1.");
                        toast.show();
                        calculator.firstRun = false;
                    }
                    } catch (NumberFormatException nfe) {
                        toast.setText("Z0 and/or k is not a number.");
                        toast.show();
                        calculator.firstRun = false;
                    }
                } else {
                    toast.setText("The value of Z0 and/or k is not set.");
                    toast.show();
                    calculator.firstRun = false;
                    // Hints are rewritten to mark what this mode needs: Z0, k and phase get Input
                    // and the other fields are blanked.
                    calculator.length.setHint("");
                    calculator.spacing.setHint("");
                    calculator.width.setHint("");
                    calculator.z0Diff.setHint("");
                    calculator.z0.setHint("Input");
                    calculator.couplingK.setHint("Input");
                    calculator.phase.setHint("Input");
                    calculator.zEven.setHint("");
                    calculator.zOdd.setHint("");
                }
                break;

            // Same flow as mode 0 with Z0diff in place of Z0, including the check that k is below
            // 1.
            case 1: //Z0diff and k given
                if ((calculator.z0Diff.getText().length() != 0)
                        && (!calculator.z0Diff.getText().equals(" "))
                        && (calculator.couplingK.getText().length() != 0)
                        && (!calculator.couplingK.getText().equals(" "))) {
                    try {
                    calculator.synthHelper.z0Diff = new Double(calculator.z0Diff.getText().toString());  //ohm
                    calculator.synthHelper.couplingFactor = new Double(calculator.couplingK.getText().toString());
                    if (calculator.synthHelper.couplingFactor >= 1) {
                        toast.setText("Coupling k must be smaller than 1.");
                        toast.show();
                        calculator.firstRun = false;
                    }
                    } catch (NumberFormatException nfe) {
                        toast.setText("Z0diff and/or k is not a number.");
                        toast.show();
                        calculator.firstRun = false;
                    }
                } else {
                    toast.setText("The value of Z0diff and/or k is not set.");
                    toast.show();
                    calculator.firstRun = false;
                    calculator.length.setHint("");
                    calculator.spacing.setHint("");
                    calculator.width.setHint("");
                    // In this mode Z0diff, k and phase are the fields hinted as inputs.
                    calculator.z0Diff.setHint("Input");
                    calculator.z0.setHint("");
                    calculator.couplingK.setHint("Input");
                    calculator.phase.setHint("Input");
                    calculator.zEven.setHint("");
                    calculator.zOdd.setHint("");
                }
                break;

            // Modes 2 and 3 only parse their two impedances; no range check is applied to them.
            case 2: //Z even and Z odd given
                if ((calculator.zOdd.getText().length() != 0)
                        && (!calculator.zOdd.getText().equals(" "))
                        && (calculator.zEven.getText().length() != 0)
                        && (!calculator.zEven.getText().equals(" "))) {
                    try {
                    calculator.synthHelper.zEven = new Double(calculator.zEven.getText().toString());  //ohm
                    calculator.synthHelper.zOdd = new Double(calculator.zOdd.getText().toString());  //ohm
                    } catch (NumberFormatException nfe) {
                        toast.setText("Z even and/or odd is not a number.");
                        toast.show();
                        calculator.firstRun = false;
                    }
                } else {
                    toast.setText("The value of Z even and/or odd is not set.");
                    toast.show();
                    calculator.firstRun = false;
                    // In this mode Z even, Z odd and phase are the fields hinted as inputs.
                    calculator.length.setHint("");
                    calculator.spacing.setHint("");
                    calculator.width.setHint("");
                    calculator.z0Diff.setHint("");
                    calculator.z0.setHint("");
                    calculator.couplingK.setHint("");
                    calculator.phase.setHint("Input");
                    calculator.zEven.setHint("Input");
                    calculator.zOdd.setHint("Input");
                }
                break;

            case 3: //Z0 and Z0diff given
                if ((calculator.z0Diff.getText().length() != 0)
                        && (!calculator.z0Diff.getText().equals(" "))
                        && (calculator.z0.getText().length() != 0)
                        && (!calculator.z0.getText().equals(" "))) {
                    try {
                    calculator.synthHelper.z0Diff = new Double(calculator.z0Diff.getText().toString());  //ohm
                    calculator.synthHelper.z0 = new Double(calculator.z0.getText().toString()); //ohm
                    } catch (NumberFormatException nfe) {
                        toast.setText("Z0 and/or Z0diff is not a number.");
                        toast.show();
                        calculator.firstRun = false;
                    }
                } else {
                    toast.setText("The value of Z0 and/or Z0diff is not set.");
                    toast.show();
                    calculator.firstRun = false;
                    // In this mode Z0, Z0diff and phase are the fields hinted as inputs.
                    calculator.length.setHint("");
                    calculator.spacing.setHint("");
                    calculator.width.setHint("");
                    calculator.z0Diff.setHint("Input");
                    calculator.z0.setHint("Input");
                    calculator.couplingK.setHint("");
                    calculator.phase.setHint("Input");
                    calculator.zEven.setHint("");
                    calculator.zOdd.setHint("");
                }
                break;
            default:
                break;
        }
        // firstRun is still true only if the mode branch found and parsed both of its inputs; all
        // seven shared fields must then be non-empty before any of them is parsed.
        if (calculator.firstRun) {
            //firstRun is true if no input error was found so far, otherwise false
            if ((calculator.permittivity.getText().length() != 0)
                    && (!calculator.permittivity.getText().equals(" "))
                    && (calculator.height.getText().length() != 0)
                    && (!calculator.height.getText().equals(" "))
                    && (calculator.thickness.getText().length() != 0)
                    && (!calculator.thickness.getText().equals(" "))
                    && (calculator.conductivity.getText().length() != 0)
                    && (!calculator.conductivity.getText().equals(" "))
                    && (calculator.phase.getText().length() != 0)
                    && (!calculator.phase.getText().equals(" "))
                    && (calculator.frequency.getText().length() != 0)
                    && (!calculator.frequency.getText().equals(" "))
                    && (calculator.lossTangent.getText().length() != 0)
                    && (!calculator.lossTangent.getText().equals(" "))) {
                // The parsing of the shared inputs below is guarded as well. A non-numeric entry here
                // shows a message instead of running the synthesis.
                try {
                    //define/calculate missing values
                    calculator.synthHelper.conductivity = Double.parseDouble(calculator.conductivity.getText().toString()) * calculator.condScale;
                    // The mode is copied into synthHelper along with the inputs, since synthesize
                    // is called on synthHelper with no arguments.
                    calculator.synthHelper.synthesisMode = calculator.synthesisMode;
                    calculator.synthHelper.electricalLength = new Double(calculator.phase.getText().toString()); //degrees
                    calculator.synthHelper.permittivity = new Double(calculator.permittivity.getText().toString());  //rel
                    // Height, thickness and frequency are converted from the selected units by
                    // their scale factors; phase, permittivity and loss tangent are stored as
                    // entered.
                    calculator.synthHelper.height = (new Double(calculator.height.getText().toString()) * calculator.heightScale);
                    calculator.synthHelper.thickness = new Double(calculator.thickness.getText().toString()) * calculator.thicknessScale;
                    calculator.synthHelper.frequency = (new Double(calculator.frequency.getText().toString())) * calculator.freqScale;
                    calculator.synthHelper.lossTangent = new Double(calculator.lossTangent.getText().toString());  //no units
                    // As with k, only the upper bound is checked: 0.02 passes and 1 stops the run,
                    // though the fields above are already stored in synthHelper.
                    if (calculator.synthHelper.lossTangent >= 1) {
                        toast.setText("TanD must be smaller than 1, for example 0.02");
                        toast.show();
                        calculator.firstRun = false;
                    }
                    // changed is reset each run so that a warning from an earlier click does not
                    // hide this run's convergence message.
                    calculator.changed = false;
                    if (calculator.firstRun) {
                        // spare takes the return code of synthesize; 0 is treated as success below
                        // and any other value as a failed synthesis.
                        calculator.spare = calculator.synthHelper.synthesize();
                        String temp;
                        // Geometry warnings and synthHelper's own message are read after
                        // synthesize returns, joined, and shown in one toast if the result is not
                        // blank.
                        temp = coupled_mstrip_calc.buildWarnings(calculator.synthHelper.width, calculator.synthHelper.spacing,
                                calculator.synthHelper.height, calculator.synthHelper.thickness, calculator.synthHelper.frequency,
                                calculator.synthHelper.permittivity);
                        temp += calculator.synthHelper.synthesisMessage;
                        if (temp.equals(" ") || temp.length() == 0) {
                            //do nothing
                        } else {
                            toast.setText(temp);
                            toast.show();
                            // Marks that a warning is on screen, so the convergence message below
                            // does not replace it in the shared toast.
                            calculator.changed = true;
                        }
                        if (calculator.spare == 0) //successful synthesis
                        {
                            // & binds tighter than |, so the test is (0.001 < ptOdd < 1000) or
                            // ptOdd == 0: 12.3 and 0 use shortFormat, while 0.0005 and 2500 use
                            // sciFormat. The comma replace gives a dot as the decimal separator in
                            // every locale.
                            if ((calculator.synthHelper.ptOdd < 1000) & (calculator.synthHelper.ptOdd > 0.001) | (calculator.synthHelper.ptOdd == 0))
                                calculator.ptOdd.setText(calculator.shortFormat.format((calculator.synthHelper.ptOdd)).replace(",", "."));
                            else
                                calculator.ptOdd.setText(calculator.sciFormat.format(calculator.synthHelper.ptOdd).replace(",", "."));

                            // Same threshold rule as for ptOdd.
                            if ((calculator.synthHelper.ptEven < 1000) & (calculator.synthHelper.ptEven > 0.001) | (calculator.synthHelper.ptEven == 0))
                                calculator.ptEven.setText(calculator.shortFormat.format((calculator.synthHelper.ptEven)).replace(",", "."));
                            else
                                calculator.ptEven.setText(calculator.sciFormat.format(calculator.synthHelper.ptEven).replace(",", "."));

                            // Spacing, length and width come back in synthHelper's units and are
                            // divided by the screen's scales to show them in the selected units.
                            calculator.spacing.setText(calculator.shortFormat.format((calculator.synthHelper.spacing) / calculator.spacingScale).replace(",", "."));

                            calculator.effPermEven.setText(calculator.shortFormat.format((calculator.synthHelper.effPermEven)).replace(",", "."));
                            calculator.effPermOdd.setText(calculator.shortFormat.format((calculator.synthHelper.effPermOdd)).replace(",", "."));
                            calculator.length.setText(calculator.shortFormat.format((calculator.synthHelper.length) / calculator.lengthScale).replace(",", "."));
                            // Losses and k use fineFormat rather than shortFormat.
                            calculator.lossEven.setText(calculator.fineFormat.format(calculator.synthHelper.lossEven).replace(",", "."));
                            calculator.lossOdd.setText(calculator.fineFormat.format(calculator.synthHelper.lossOdd).replace(",", "."));
                            calculator.width.setText(calculator.shortFormat.format((calculator.synthHelper.width / calculator.widthScale)).replace(",", "."));

                            // The impedances are written back in every mode, so fields that were
                            // inputs are overwritten with synthHelper's values and the others are
                            // filled in.
                            calculator.z0.setText(calculator.shortFormat.format((calculator.synthHelper.z0)).replace(",", "."));
                            calculator.z0Diff.setText(calculator.shortFormat.format((calculator.synthHelper.z0Diff)).replace(",", "."));
                            calculator.z0Common.setText(calculator.shortFormat.format((calculator.synthHelper.z0Common)).replace(",", "."));
                            calculator.zEven.setText(calculator.shortFormat.format((calculator.synthHelper.zEven)).replace(",", "."));
                            calculator.zOdd.setText(calculator.shortFormat.format((calculator.synthHelper.zOdd)).replace(",", "."));
                            calculator.couplingK.setText(calculator.fineFormat.format((calculator.synthHelper.couplingFactor)).replace(",", "."));

                        } else //calculator.spare !=0 (unsuccessful synthesis)
                        {
                            // On failure the fields keep their old text; the failure message is
                            // skipped if a warning toast was already shown on this click.
                            if (!calculator.changed) {
                                toast.setText("Synthesis failed to converge!\n Try changing the input values.");
                                toast.show();

                            }
                        }
                    }
                } catch (NumberFormatException nfe) {
                    // Any non-numeric shared field ends the click here without synthesis; fields
                    // parsed before it remain set in synthHelper.
                    toast.setText("Cond is not a number");
                    toast.show();
                }
            } else {
                // Reached when the mode inputs were valid but at least one shared field is empty.
                toast.setText("One or more of the following value's are not set;\n Er, TanD, Cond, k, H, F, Z0, Phase");
                toast.show();
            }
        }//end first if statement
    }
}
