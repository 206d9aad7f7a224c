/*
 * Handles the calculate click of a power and ratio screen. It reads the activity's text fields and
 * unit spinners, turns entered powers into watts, checks ranges, runs one solve method on a fresh
 * DohertyLoadParams and writes derived values back into the same fields. All state lives in the
 * activity's fields, including wasLoaded and wasSaved, which the click recomputes from
 * checkedCount and multiSelectionOk before any solving. wasLoaded gates three branches for pairs
 * of checked power boxes, and wasSaved gates twelve branches for a ratio radio plus one power box.
 * Each branch runs a blank check, parse, range check, conversion, solve, populateResults and field
 * updates, in that order.
 */
package mwave.mwcalculator_pro;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Holds only the activity reference and the keyboard service. onClick does all the work in one
 * pass, and every value it computes is stored on the activity or on its result object, never on
 * this listener.
 */
final class DohertyPaLoadImpedanceCalculateClickListener implements View.OnClickListener {
    /**
     * Every input, spinner, checkbox, flag, toast and result the click touches is a field of this
     * activity, read and written directly, so the listener and the activity share all state.
     */
    final doherty_pa_load_impedance_calc activity;

    /**
     * Looked up once in the constructor and reused on every click to close the soft keyboard
     * before any message or result appears.
     */
    InputMethodManager inputMethodManager;

    /**
     * Must receive the activity whose fields onClick uses. The keyboard service is fetched here
     * from that same activity, so the listener needs nothing else to work.
     */
    DohertyPaLoadImpedanceCalculateClickListener(doherty_pa_load_impedance_calc activity) {
        this.activity = activity;
        this.inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }


    /**
     * Order matters here. Flags are reset first, unit factors are loaded next, then the selection
     * checks may clear wasLoaded or wasSaved, and only after that do the solve branches test those
     * flags. A branch whose inputs are blank or out of range shows a toast and writes no field,
     * and the later branches are still tested in the same pass.
     */
    @Override
    public final void onClick(View view) {


        // Cleared at the start of every click. Nothing further down in this method reads it.
        activity.resetPending = false;

        // Both gates start open on each click, and the selection checks below are the only code
        // here that closes them, so a closed gate from an earlier click never carries over.
        // wasLoaded controls the three pair branches.
        activity.wasLoaded = true;
        // wasSaved controls the twelve ratio branches that pair a checked radio with one checked
        // power box.
        activity.wasSaved = true;

        // Hides the keyboard using z0Input's window token. The token identifies the window rather
        // than the field, so the keyboard closes whichever field had focus.
        inputMethodManager.hideSoftInputFromWindow(activity.z0Input.getWindowToken(), 0);

        // A new result object on every click, so values solved on a previous click cannot leak
        // into this one. Fields that this click never sets keep the object's initial values.
        activity.result = new DohertyLoadParams();


        // The text given here is only a placeholder. Every message below calls setText before
        // show, and all of them share this single Toast object.
        activity.toast = Toast.makeText(activity, "Hello", Toast.LENGTH_LONG);
        // Centred on screen with no x or y offset.
        activity.toast.setGravity(Gravity.CENTER, 0, 0);

        // Empty impedance inputs are marked with -1
        if (activity.zmiInput.getText().toString().trim().length() == 0)
            activity.result.highImpedance = -1d;
        else
            try {
                // Double.valueOf trims surrounding whitespace itself, so " 50 " reads as 50, and
                // the trim test above only sends all-blank text to -1. Text such as "abc" throws
                // and is stored as -1 as well.
                activity.result.highImpedance = Double.valueOf(activity.zmiInput.getText().toString());
            } catch (NumberFormatException e) {
                activity.result.highImpedance = -1d;
            }

        // Same rule as the high impedance: a blank field, or one that is not a number, becomes -1.
        if (activity.zpiInput.getText().toString().trim().length() == 0)
            activity.result.lowImpedance = -1d;
        else
            try {
                activity.result.lowImpedance = Double.valueOf(activity.zpiInput.getText().toString());
            } catch (NumberFormatException e) {
                activity.result.lowImpedance = -1d;
            }

        // Unit labels for the three power spinners. Each label is compared with the spinners'
        // current selections in the loop below.
        activity.emailRecipients = activity.getResources().getStringArray(R.array.unit_dbm_watt3);

        // Multipliers kept as text, paired by index with the labels above. A match at index i
        // reads entry i here and parses it with Double.parseDouble; an entry that is not a number
        // would throw NumberFormatException out of onClick.
        activity.emailCopyRecipients = activity.getResources().getStringArray(R.array.unit_dbm_watt3_d);

        // A single pass over the labels serves all three spinners. A spinner whose selection
        // matches no label keeps the saved factor from an earlier click, because the activity
        // fields are only assigned on a match.
        for (int i = 0; i < activity.emailRecipients.length; i++) {


            // The Pmain spinner's factor is stored in savedPpeakValue and its label in
            // lastSavedPpeak. Every Pmain conversion below multiplies or divides by
            // savedPpeakValue, so the pairing holds throughout this method.
            if (activity.pmainSpinner.getSelectedItem().equals(activity.emailRecipients[i])) {

                activity.savedPpeakValue = Double.parseDouble(activity.emailCopyRecipients[i]);
                activity.lastSavedPpeak = activity.emailRecipients[i];

            }

            // Likewise, the Ppeak spinner feeds savedPmainValue, which every Ppeak conversion
            // below uses as its multiplier on input and its divisor on output.
            if (activity.ppeakSpinner.getSelectedItem().equals(activity.emailRecipients[i])) {

                activity.savedPmainValue = Double.parseDouble(activity.emailCopyRecipients[i]);
                activity.lastSavedPmain = activity.emailRecipients[i];

            }

            // The Pmax spinner feeds savedPmaxValue. For example, if label i is selected and entry
            // i parses as 0.001, a Pmax entry of 500 later becomes 0.5 as totalPower.
            if (activity.pmaxSpinner.getSelectedItem().equals(activity.emailRecipients[i])) {

                activity.savedPmaxValue = Double.parseDouble(activity.emailCopyRecipients[i]);
                activity.lastSavedPmax = activity.emailRecipients[i];

            }

        }

        // When multiSelectionOk is set, exactly one power box must be counted. Two or more clear
        // wasSaved, which turns off all twelve ratio branches. The `&` evaluates both sides and
        // gives the same result as `&&` here.
        if (activity.checkedCount > 1 & activity.multiSelectionOk == true) {
            activity.toast.setText("Select only one power value!");
            activity.toast.show();
            // Only the ratio branches are affected by this. The pair branches are already shut off
            // by the multiSelectionOk test further down.
            activity.wasSaved = false;

        }

        // A count of zero or less in that mode also clears wasSaved. So a checkedCount of exactly
        // 1 is the only value that keeps the ratio branches enabled.
        if (activity.checkedCount <= 0 & activity.multiSelectionOk == true) {
            activity.toast.setText("Select also one power value");
            activity.toast.show();
            activity.wasSaved = false;

        }

        // This test applies whatever multiSelectionOk holds. A checkedCount above 2 clears
        // wasLoaded, turning off all three pair branches, and shows its own message.
        if (activity.checkedCount > 2) {
            activity.toast.setText("Select only 2 power values!");
            activity.toast.show();
            activity.wasLoaded = false;

        }

        // The pair branches can run only when multiSelectionOk is false. In that case wasSaved
        // stays true, so each ratio branch then depends only on its own radio and box being
        // checked.
        if (activity.multiSelectionOk == true) {

            activity.wasLoaded = false;

        }

        // Pair branch one: Pmain and Ppeak are given and Pmax is derived. It needs wasLoaded as
        // well as both boxes.
        if (activity.pmainCheck.isChecked() & activity.ppeakCheck.isChecked() & activity.wasLoaded) {

            // A blank Z0, Pmain or Ppeak field, or one that is not a number (a lone "-" or "."),
            // only shows the fill-in message and skips the solve.
            if (blank(activity.z0Input) | blank(activity.pmainInput) | blank(activity.ppeakInput)) {
                activity.toast.setText(activity.fillInText);
                activity.toast.show();
            } else {
                // These parses cannot throw, because the else path is reached only after blank has
                // parsed the same three texts without an exception.
                Double firstDb = Double.valueOf(activity.pmainInput.getText().toString());
                Double secondDb = Double.valueOf(activity.ppeakInput.getText().toString());

                // Z0 goes into resistance before the range check, so it is stored on the result
                // even when the check below rejects the powers.
                activity.result.resistance = Double.valueOf(activity.z0Input.getText().toString());

                // Pmain is converted through its spinner: dBm gives 10^(x/10)/1000 and dBW gives
                // 10^(x/10), so 30 dBm gives 1 and 30 dBW gives 1000. Any other unit multiplies by
                // savedPpeakValue. The labels must equal the spinner items exactly, including
                // case.
                if (activity.pmainSpinner.getSelectedItem().equals("dBm"))
                    activity.result.peakPower = Math.pow(10d, firstDb / 10d) / 1000d;
                else if (activity.pmainSpinner.getSelectedItem().equals("dBW"))
                    activity.result.peakPower = Math.pow(10d, firstDb / 10d);
                else activity.result.peakPower = firstDb * activity.savedPpeakValue;

                // Ppeak goes into carrierPower by the same rule, with savedPmainValue as the
                // multiplier for other units. For example, 36 dBm gives about 3.98 and 33 dBm
                // about 2.0.
                if (activity.ppeakSpinner.getSelectedItem().equals("dBm"))
                    activity.result.carrierPower = Math.pow(10d, secondDb / 10d) / 1000d;
                else if (activity.ppeakSpinner.getSelectedItem().equals("dBW"))
                    activity.result.carrierPower = Math.pow(10d, secondDb / 10d);
                else activity.result.carrierPower = secondDb * activity.savedPmainValue;

                // Rejects a Ppeak below Pmain, while equal values pass. With Pmain 33 dBm (about
                // 2.0) and Ppeak 30 dBm (1.0), 1.0 < 2.0, so the toast shows and nothing is solved
                // or written.
                if (activity.result.carrierPower < activity.result.peakPower) {
                    activity.toast.setText("Ppeak must be higher or equal than Pmain!");
                    activity.toast.show();
                } else {

                    // The solve must come before the field updates below, which read the solved
                    // values from result. populateResults is likewise called only after a solve,
                    // in every branch.
                    activity.result.solveFromCarrierAndPeak();

                    activity.populateResults();

                    // preciseFormat may produce a comma as the decimal separator. Replacing it
                    // with a dot keeps the text readable by Double.valueOf, which reads these same
                    // fields on a later click and in blank.
                    activity.alfaInput.setText(activity.preciseFormat.format(activity.result.amplitudeRatio).replace(",", "."));
                    activity.betaInput.setText(activity.preciseFormat.format(activity.result.powerSplit).replace(",", "."));
                    activity.vswrInput.setText(activity.preciseFormat.format(activity.result.ratioPlusOne).replace(",", "."));
                    // backoffDb is shown as it stands, with no unit spinner, unlike the three
                    // power fields.
                    activity.parInput.setText(activity.preciseFormat.format(activity.result.backoffDb).replace(",", "."));
                    // Output goes back out in the unit the Pmax spinner shows. The dB field is
                    // taken as dBW, so dBm adds 30. For example, totalPowerDb 10 gives 40 in dBm
                    // and 10 in dBW. Any other unit shows totalPower divided by the spinner factor.
                    if (activity.pmaxSpinner.getSelectedItem().equals("dBm"))
                        activity.pmaxInput.setText(activity.preciseFormat.format(activity.result.totalPowerDb + 30d).replace(",", "."));
                    else if (activity.pmaxSpinner.getSelectedItem().equals("dBW"))
                        activity.pmaxInput.setText(activity.preciseFormat.format(activity.result.totalPowerDb).replace(",", "."));
                    else
                        activity.pmaxInput.setText(activity.preciseFormat.format(activity.result.totalPower / activity.savedPmaxValue).replace(",", "."));
                }
            }
        }

        //end of Pmain-Ppeak

        if (activity.pmainCheck.isChecked() & activity.pmaxCheck.isChecked() & activity.wasLoaded) {
            // Pair branch two: Pmain and Pmax are given and Ppeak is derived. Z0 and both power
            // fields must parse, or only the fill-in toast shows.
            if (blank(activity.z0Input) | blank(activity.pmainInput) | blank(activity.pmaxInput)) {
                activity.toast.setText(activity.fillInText);
                activity.toast.show();
            } else {


                // firstDb and secondDb hold the raw Pmain and Pmax entries in whatever unit their
                // spinners show. The conversion to watts follows below.
                Double firstDb = Double.valueOf(activity.pmainInput.getText().toString());
                Double secondDb = Double.valueOf(activity.pmaxInput.getText().toString());
                // As in every branch, resistance is set before the range check runs.
                activity.result.resistance = Double.valueOf(activity.z0Input.getText().toString());


                // Pmain goes into peakPower by the same rule as in the first pair, with
                // savedPpeakValue for non-dB units.
                if (activity.pmainSpinner.getSelectedItem().equals("dBm"))
                    activity.result.peakPower = Math.pow(10d, firstDb / 10d) / 1000d;
                else if (activity.pmainSpinner.getSelectedItem().equals("dBW"))
                    activity.result.peakPower = Math.pow(10d, firstDb / 10d);
                else activity.result.peakPower = firstDb * activity.savedPpeakValue;

                // Pmax goes into totalPower, with savedPmaxValue for non-dB units. For example, 40
                // dBm gives 10.
                if (activity.pmaxSpinner.getSelectedItem().equals("dBm"))
                    activity.result.totalPower = Math.pow(10d, secondDb / 10d) / 1000d;
                else if (activity.pmaxSpinner.getSelectedItem().equals("dBW"))
                    activity.result.totalPower = Math.pow(10d, secondDb / 10d);
                else activity.result.totalPower = secondDb * activity.savedPmaxValue;

                // Pmain may be at most half of Pmax. With Pmax 40 dBm (10) and Pmain 37 dBm (about
                // 5.01), 5.01 > 5, so the branch stops at the toast, while Pmain 36 dBm (about
                // 3.98) would pass.
                if (activity.result.peakPower > activity.result.totalPower / 2d) {
                    activity.toast.setText("Pmain must be lower or equal than Pmax/2!");
                    activity.toast.show();
                } else {

                    // Solves from totalPower and peakPower. After this call the four ratio fields
                    // and the Ppeak field are filled from result, so Ppeak is the derived value in
                    // this branch.
                    activity.result.solveFromTotalAndPeak();

                    activity.populateResults();

                    activity.alfaInput.setText(activity.preciseFormat.format(activity.result.amplitudeRatio).replace(",", "."));
                    activity.betaInput.setText(activity.preciseFormat.format(activity.result.powerSplit).replace(",", "."));
                    activity.vswrInput.setText(activity.preciseFormat.format(activity.result.ratioPlusOne).replace(",", "."));
                    activity.parInput.setText(activity.preciseFormat.format(activity.result.backoffDb).replace(",", "."));

                    // Ppeak is written in its spinner's unit. dBm adds 30 to carrierPowerDb, so 3
                    // becomes 33, and other units divide carrierPower by savedPmainValue, the
                    // inverse of the input conversion.
                    if (activity.ppeakSpinner.getSelectedItem().equals("dBm"))
                        activity.ppeakInput.setText(activity.preciseFormat.format(activity.result.carrierPowerDb + 30d).replace(",", "."));
                    else if (activity.ppeakSpinner.getSelectedItem().equals("dBW"))
                        activity.ppeakInput.setText(activity.preciseFormat.format(activity.result.carrierPowerDb).replace(",", "."));
                    else
                        activity.ppeakInput.setText(activity.preciseFormat.format(activity.result.carrierPower / activity.savedPmainValue).replace(",", "."));

                }

            }
        } // end of if Pmain/Pmax

        // Pair branch three: Ppeak and Pmax are given and Pmain is derived.
        if (activity.ppeakCheck.isChecked() & activity.pmaxCheck.isChecked() & activity.wasLoaded) {
            if (blank(activity.z0Input) | blank(activity.ppeakInput) | blank(activity.pmaxInput)) {
                activity.toast.setText(activity.fillInText);
                activity.toast.show();
            } else {


                // Here firstDb is the Ppeak entry and secondDb is the Pmax entry.
                Double firstDb = Double.valueOf(activity.ppeakInput.getText().toString());
                Double secondDb = Double.valueOf(activity.pmaxInput.getText().toString());
                activity.result.resistance = Double.valueOf(activity.z0Input.getText().toString());


                // Ppeak goes into carrierPower, as in the first pair.
                if (activity.ppeakSpinner.getSelectedItem().equals("dBm"))
                    activity.result.carrierPower = Math.pow(10d, firstDb / 10d) / 1000d;
                else if (activity.ppeakSpinner.getSelectedItem().equals("dBW"))
                    activity.result.carrierPower = Math.pow(10d, firstDb / 10d);
                else activity.result.carrierPower = firstDb * activity.savedPmainValue;

                // Pmax goes into totalPower, as in the second pair.
                if (activity.pmaxSpinner.getSelectedItem().equals("dBm"))
                    activity.result.totalPower = Math.pow(10d, secondDb / 10d) / 1000d;
                else if (activity.pmaxSpinner.getSelectedItem().equals("dBW"))
                    activity.result.totalPower = Math.pow(10d, secondDb / 10d);
                else activity.result.totalPower = secondDb * activity.savedPmaxValue;

                // Ppeak must reach at least half of Pmax. With Pmax 10 and Ppeak 4, 4 < 5, so the
                // toast shows; Ppeak 5 passes because equality is allowed.
                if (activity.result.carrierPower < activity.result.totalPower / 2d) {
                    activity.toast.setText("Ppeak must be higher or equal than Pmax/2!");
                    activity.toast.show();
                } else {

                    // Solves from totalPower and carrierPower. The derived Pmain is then read from
                    // peakPower and peakPowerDb.
                    activity.result.solveFromTotalAndCarrier();

                    activity.populateResults();

                    activity.alfaInput.setText(activity.preciseFormat.format(activity.result.amplitudeRatio).replace(",", "."));
                    activity.betaInput.setText(activity.preciseFormat.format(activity.result.powerSplit).replace(",", "."));
                    activity.vswrInput.setText(activity.preciseFormat.format(activity.result.ratioPlusOne).replace(",", "."));
                    activity.parInput.setText(activity.preciseFormat.format(activity.result.backoffDb).replace(",", "."));
                    // Pmain is written back in its spinner's unit. dBm adds 30 to peakPowerDb, and
                    // other units show peakPower divided by the spinner factor.
                    if (activity.pmainSpinner.getSelectedItem().equals("dBm"))
                        activity.pmainInput.setText(activity.preciseFormat.format(activity.result.peakPowerDb + 30d).replace(",", "."));
                    else if (activity.pmainSpinner.getSelectedItem().equals("dBW"))
                        activity.pmainInput.setText(activity.preciseFormat.format(activity.result.peakPowerDb).replace(",", "."));
                    else
                        activity.pmainInput.setText(activity.preciseFormat.format(activity.result.peakPower / activity.savedPpeakValue).replace(",", "."));

                }

            }
        } // end of if Ppeak/Pmax






        // Ratio branch: the VSWR radio plus the Ppeak box, gated by wasSaved. `&` binds tighter
        // than `&&`, so this reads radio && (box & wasSaved). When multiSelectionOk is false this
        // can run in the same click as a pair branch, and it then reads fields that branch has
        // just rewritten.
        if (activity.vswrRadio.isChecked() && activity.ppeakCheck.isChecked() & activity.wasSaved) {
            // In this family the VSWR field is an input, so it must parse along with Z0 and Ppeak.
            if (blank(activity.z0Input) | blank(activity.ppeakInput) | blank(activity.vswrInput)) {
                activity.toast.setText(activity.fillInText);
                activity.toast.show();
            } else {


                Double firstDb = Double.valueOf(activity.ppeakInput.getText().toString());
                // The VSWR text goes straight into ratioPlusOne before it is checked.
                activity.result.ratioPlusOne = Double.valueOf(activity.vswrInput.getText().toString());

                activity.result.resistance = Double.valueOf(activity.z0Input.getText().toString());

                // Values below 2 are rejected and exactly 2 passes. Here the power is converted
                // only after this check, since the check needs no power value.
                if (activity.result.ratioPlusOne < 2d) {
                    activity.toast.setText("VSWR must be equal or higher then 2");
                    activity.toast.show();
                } else {

                    // Ppeak goes into carrierPower through its spinner, with savedPmainValue for
                    // non-dB units.
                    if (activity.ppeakSpinner.getSelectedItem().equals("dBm"))
                        activity.result.carrierPower = Math.pow(10d, firstDb / 10d) / 1000d;
                    else if (activity.ppeakSpinner.getSelectedItem().equals("dBW"))
                        activity.result.carrierPower = Math.pow(10d, firstDb / 10d);
                    else activity.result.carrierPower = firstDb * activity.savedPmainValue;

                    // Solves from ratioPlusOne and carrierPower. Pmax and Pmain are then written
                    // back from the result.
                    activity.result.solveFromRatioAndPeak();

                    activity.populateResults();

                    activity.alfaInput.setText(activity.preciseFormat.format(activity.result.amplitudeRatio).replace(",", "."));
                    activity.betaInput.setText(activity.preciseFormat.format(activity.result.powerSplit).replace(",", "."));
                    // The VSWR field is rewritten from ratioPlusOne, replacing the user's text
                    // with preciseFormat's rendering of the same value.
                    activity.vswrInput.setText(activity.preciseFormat.format(activity.result.ratioPlusOne).replace(",", "."));
                    activity.parInput.setText(activity.preciseFormat.format(activity.result.backoffDb).replace(",", "."));
                    // Pmax is written in its spinner's unit, from totalPowerDb (plus 30 for dBm)
                    // or from totalPower divided by savedPmaxValue.
                    if (activity.pmaxSpinner.getSelectedItem().equals("dBm"))
                        activity.pmaxInput.setText(activity.preciseFormat.format(activity.result.totalPowerDb + 30d).replace(",", "."));
                    else if (activity.pmaxSpinner.getSelectedItem().equals("dBW"))
                        activity.pmaxInput.setText(activity.preciseFormat.format(activity.result.totalPowerDb).replace(",", "."));
                    else
                        activity.pmaxInput.setText(activity.preciseFormat.format(activity.result.totalPower / activity.savedPmaxValue).replace(",", "."));

                    // Pmain is written the same way, from peakPowerDb or from peakPower divided by
                    // savedPpeakValue.
                    if (activity.pmainSpinner.getSelectedItem().equals("dBm"))
                        activity.pmainInput.setText(activity.preciseFormat.format(activity.result.peakPowerDb + 30d).replace(",", "."));
                    else if (activity.pmainSpinner.getSelectedItem().equals("dBW"))
                        activity.pmainInput.setText(activity.preciseFormat.format(activity.result.peakPowerDb).replace(",", "."));
                    else
                        activity.pmainInput.setText(activity.preciseFormat.format(activity.result.peakPower / activity.savedPpeakValue).replace(",", "."));
                }

            }
        } // end of if vswr/Ppeak

        // The VSWR radio with the Pmain box: Pmain is given, and Ppeak and Pmax are derived.
        if (activity.vswrRadio.isChecked() && activity.pmainCheck.isChecked() & activity.wasSaved) {
            if (blank(activity.z0Input) | blank(activity.pmainInput) | blank(activity.vswrInput)) {
                activity.toast.setText(activity.fillInText);
                activity.toast.show();
            } else {


                Double firstDb = Double.valueOf(activity.pmainInput.getText().toString());
                activity.result.ratioPlusOne = Double.valueOf(activity.vswrInput.getText().toString());

                activity.result.resistance = Double.valueOf(activity.z0Input.getText().toString());

                if (activity.result.ratioPlusOne < 2d) {
                    activity.toast.setText("VSWR must be equal or higher then 2");
                    activity.toast.show();
                } else {

                    // Pmain goes into peakPower, reached only after the VSWR check has passed.
                    if (activity.pmainSpinner.getSelectedItem().equals("dBm"))
                        activity.result.peakPower = Math.pow(10d, firstDb / 10d) / 1000d;
                    else if (activity.pmainSpinner.getSelectedItem().equals("dBW"))
                        activity.result.peakPower = Math.pow(10d, firstDb / 10d);
                    else activity.result.peakPower = firstDb * activity.savedPpeakValue;

                    // Solves from ratioPlusOne and peakPower, after which both other power fields
                    // are filled.
                    activity.result.solveFromRatioAndCarrier();

                    activity.populateResults();

                    activity.alfaInput.setText(activity.preciseFormat.format(activity.result.amplitudeRatio).replace(",", "."));
                    activity.betaInput.setText(activity.preciseFormat.format(activity.result.powerSplit).replace(",", "."));
                    activity.vswrInput.setText(activity.preciseFormat.format(activity.result.ratioPlusOne).replace(",", "."));
                    activity.parInput.setText(activity.preciseFormat.format(activity.result.backoffDb).replace(",", "."));
                    if (activity.pmaxSpinner.getSelectedItem().equals("dBm"))
                        activity.pmaxInput.setText(activity.preciseFormat.format(activity.result.totalPowerDb + 30d).replace(",", "."));
                    else if (activity.pmaxSpinner.getSelectedItem().equals("dBW"))
                        activity.pmaxInput.setText(activity.preciseFormat.format(activity.result.totalPowerDb).replace(",", "."));
                    else
                        activity.pmaxInput.setText(activity.preciseFormat.format(activity.result.totalPower / activity.savedPmaxValue).replace(",", "."));

                    // Ppeak is written in its own unit. For example, a carrierPowerDb of 10 shows
                    // as 40 in dBm and 10 in dBW.
                    if (activity.ppeakSpinner.getSelectedItem().equals("dBm"))
                        activity.ppeakInput.setText(activity.preciseFormat.format(activity.result.carrierPowerDb + 30d).replace(",", "."));
                    else if (activity.ppeakSpinner.getSelectedItem().equals("dBW"))
                        activity.ppeakInput.setText(activity.preciseFormat.format(activity.result.carrierPowerDb).replace(",", "."));
                    else
                        activity.ppeakInput.setText(activity.preciseFormat.format(activity.result.carrierPower / activity.savedPmainValue).replace(",", "."));
                }

            }
        } // end of if vswr/Pmain

        // The VSWR radio with the Pmax box: Pmax is given, and Ppeak and Pmain are derived.
        if (activity.vswrRadio.isChecked() && activity.pmaxCheck.isChecked() & activity.wasSaved) {
            if (blank(activity.z0Input) | blank(activity.pmaxInput) | blank(activity.vswrInput)) {
                activity.toast.setText(activity.fillInText);
                activity.toast.show();
            } else {


                // Here firstDb is the Pmax entry.
                Double firstDb = Double.valueOf(activity.pmaxInput.getText().toString());
                activity.result.ratioPlusOne = Double.valueOf(activity.vswrInput.getText().toString());

                activity.result.resistance = Double.valueOf(activity.z0Input.getText().toString());

                if (activity.result.ratioPlusOne < 2d) {
                    activity.toast.setText("VSWR must be equal or higher then 2");
                    activity.toast.show();
                } else {

                    // Pmax goes into totalPower. For example, 50 dBm gives 100.
                    if (activity.pmaxSpinner.getSelectedItem().equals("dBm"))
                        activity.result.totalPower = Math.pow(10d, firstDb / 10d) / 1000d;
                    else if (activity.pmaxSpinner.getSelectedItem().equals("dBW"))
                        activity.result.totalPower = Math.pow(10d, firstDb / 10d);
                    else activity.result.totalPower = firstDb * activity.savedPmaxValue;

                    // Solves from ratioPlusOne and totalPower.
                    activity.result.solveFromRatioAndTotal();

                    activity.populateResults();

                    activity.alfaInput.setText(activity.preciseFormat.format(activity.result.amplitudeRatio).replace(",", "."));
                    activity.betaInput.setText(activity.preciseFormat.format(activity.result.powerSplit).replace(",", "."));
                    activity.vswrInput.setText(activity.preciseFormat.format(activity.result.ratioPlusOne).replace(",", "."));
                    activity.parInput.setText(activity.preciseFormat.format(activity.result.backoffDb).replace(",", "."));

                    // Ppeak and Pmain are written in that order. Each uses only result values and
                    // its own spinner, so the order does not change the text shown.
                    if (activity.ppeakSpinner.getSelectedItem().equals("dBm"))
                        activity.ppeakInput.setText(activity.preciseFormat.format(activity.result.carrierPowerDb + 30d).replace(",", "."));
                    else if (activity.ppeakSpinner.getSelectedItem().equals("dBW"))
                        activity.ppeakInput.setText(activity.preciseFormat.format(activity.result.carrierPowerDb).replace(",", "."));
                    else
                        activity.ppeakInput.setText(activity.preciseFormat.format(activity.result.carrierPower / activity.savedPmainValue).replace(",", "."));

                    if (activity.pmainSpinner.getSelectedItem().equals("dBm"))
                        activity.pmainInput.setText(activity.preciseFormat.format(activity.result.peakPowerDb + 30d).replace(",", "."));
                    else if (activity.pmainSpinner.getSelectedItem().equals("dBW"))
                        activity.pmainInput.setText(activity.preciseFormat.format(activity.result.peakPowerDb).replace(",", "."));
                    else
                        activity.pmainInput.setText(activity.preciseFormat.format(activity.result.peakPower / activity.savedPpeakValue).replace(",", "."));

                }

            }
        } // end of if vswr/Pmax

        // The alfa radio with the Ppeak box. In all three alfa branches the alfa field is an input
        // only: it is parsed but never rewritten, while beta, VSWR and PAR are filled.
        if (activity.alfaRadio.isChecked() && activity.ppeakCheck.isChecked() & activity.wasSaved) {
            if (blank(activity.z0Input) | blank(activity.ppeakInput) | blank(activity.alfaInput)) {
                activity.toast.setText(activity.fillInText);
                activity.toast.show();
            } else {


                Double firstDb = Double.valueOf(activity.ppeakInput.getText().toString());
                // The alfa text goes into amplitudeRatio before the range test.
                activity.result.amplitudeRatio = Double.valueOf(activity.alfaInput.getText().toString());

                activity.result.resistance = Double.valueOf(activity.z0Input.getText().toString());

                // Rejects an amplitudeRatio above 0.5 or exactly 0. A value of 0.5 itself passes,
                // as does 0.25.
                if (activity.result.amplitudeRatio > 0.5d | activity.result.amplitudeRatio == 0d) {
                    activity.toast.setText("Alfa must be higher than 0 and equal or lower then 0.5");
                    activity.toast.show();
                } else {

                    // Ppeak goes into carrierPower, reached only after the alfa check.
                    if (activity.ppeakSpinner.getSelectedItem().equals("dBm"))
                        activity.result.carrierPower = Math.pow(10d, firstDb / 10d) / 1000d;
                    else if (activity.ppeakSpinner.getSelectedItem().equals("dBW"))
                        activity.result.carrierPower = Math.pow(10d, firstDb / 10d);
                    else activity.result.carrierPower = firstDb * activity.savedPmainValue;

                    // Solves from amplitudeRatio and carrierPower.
                    activity.result.solveFromAmplitudeAndCarrier();

                    activity.populateResults();

                    // There is no alfaInput update here, so the user's entry stays exactly as
                    // typed.
                    activity.betaInput.setText(activity.preciseFormat.format(activity.result.powerSplit).replace(",", "."));
                    activity.vswrInput.setText(activity.preciseFormat.format(activity.result.ratioPlusOne).replace(",", "."));
                    activity.parInput.setText(activity.preciseFormat.format(activity.result.backoffDb).replace(",", "."));
                    // Pmax and then Pmain are written back in their spinners' units.
                    if (activity.pmaxSpinner.getSelectedItem().equals("dBm"))
                        activity.pmaxInput.setText(activity.preciseFormat.format(activity.result.totalPowerDb + 30d).replace(",", "."));
                    else if (activity.pmaxSpinner.getSelectedItem().equals("dBW"))
                        activity.pmaxInput.setText(activity.preciseFormat.format(activity.result.totalPowerDb).replace(",", "."));
                    else
                        activity.pmaxInput.setText(activity.preciseFormat.format(activity.result.totalPower / activity.savedPmaxValue).replace(",", "."));

                    if (activity.pmainSpinner.getSelectedItem().equals("dBm"))
                        activity.pmainInput.setText(activity.preciseFormat.format(activity.result.peakPowerDb + 30d).replace(",", "."));
                    else if (activity.pmainSpinner.getSelectedItem().equals("dBW"))
                        activity.pmainInput.setText(activity.preciseFormat.format(activity.result.peakPowerDb).replace(",", "."));
                    else
                        activity.pmainInput.setText(activity.preciseFormat.format(activity.result.peakPower / activity.savedPpeakValue).replace(",", "."));
                }

            }
        } // end of if alfa/Ppeak

        // The alfa radio with the Pmain box: Pmain is given, and Pmax and Ppeak are derived.
        if (activity.alfaRadio.isChecked() && activity.pmainCheck.isChecked() & activity.wasSaved) {
            if (blank(activity.z0Input) | blank(activity.pmainInput) | blank(activity.alfaInput)) {
                activity.toast.setText(activity.fillInText);
                activity.toast.show();
            } else {


                Double firstDb = Double.valueOf(activity.pmainInput.getText().toString());
                activity.result.amplitudeRatio = Double.valueOf(activity.alfaInput.getText().toString());

                activity.result.resistance = Double.valueOf(activity.z0Input.getText().toString());

                // Uses the same alfa range as the other alfa branches. For example, 0.6 fails the
                // first test and 0 fails the second.
                if (activity.result.amplitudeRatio > 0.5d | activity.result.amplitudeRatio == 0d) {
                    activity.toast.setText("Alfa must be higher than 0 and equal or lower then 0.5");
                    activity.toast.show();
                } else {

                    // Pmain goes into peakPower, with savedPpeakValue for non-dB units.
                    if (activity.pmainSpinner.getSelectedItem().equals("dBm"))
                        activity.result.peakPower = Math.pow(10d, firstDb / 10d) / 1000d;
                    else if (activity.pmainSpinner.getSelectedItem().equals("dBW"))
                        activity.result.peakPower = Math.pow(10d, firstDb / 10d);
                    else activity.result.peakPower = firstDb * activity.savedPpeakValue;

                    // Solves from amplitudeRatio and peakPower.
                    activity.result.solveFromAmplitudeAndPeak();

                    activity.populateResults();

                    activity.betaInput.setText(activity.preciseFormat.format(activity.result.powerSplit).replace(",", "."));
                    activity.vswrInput.setText(activity.preciseFormat.format(activity.result.ratioPlusOne).replace(",", "."));
                    activity.parInput.setText(activity.preciseFormat.format(activity.result.backoffDb).replace(",", "."));
                    if (activity.pmaxSpinner.getSelectedItem().equals("dBm"))
                        activity.pmaxInput.setText(activity.preciseFormat.format(activity.result.totalPowerDb + 30d).replace(",", "."));
                    else if (activity.pmaxSpinner.getSelectedItem().equals("dBW"))
                        activity.pmaxInput.setText(activity.preciseFormat.format(activity.result.totalPowerDb).replace(",", "."));
                    else
                        activity.pmaxInput.setText(activity.preciseFormat.format(activity.result.totalPower / activity.savedPmaxValue).replace(",", "."));

                    // Ppeak is written last, from carrierPowerDb or from carrierPower divided by
                    // savedPmainValue.
                    if (activity.ppeakSpinner.getSelectedItem().equals("dBm"))
                        activity.ppeakInput.setText(activity.preciseFormat.format(activity.result.carrierPowerDb + 30d).replace(",", "."));
                    else if (activity.ppeakSpinner.getSelectedItem().equals("dBW"))
                        activity.ppeakInput.setText(activity.preciseFormat.format(activity.result.carrierPowerDb).replace(",", "."));
                    else
                        activity.ppeakInput.setText(activity.preciseFormat.format(activity.result.carrierPower / activity.savedPmainValue).replace(",", "."));
                }

            }
        } // end of if alfa/Pmain

        // The alfa radio with the Pmax box: Pmax is given, and Pmain and Ppeak are derived.
        if (activity.alfaRadio.isChecked() && activity.pmaxCheck.isChecked() & activity.wasSaved) {
            if (blank(activity.z0Input) | blank(activity.pmaxInput) | blank(activity.alfaInput)) {
                activity.toast.setText(activity.fillInText);
                activity.toast.show();
            } else {


                Double firstDb = Double.valueOf(activity.pmaxInput.getText().toString());
                activity.result.amplitudeRatio = Double.valueOf(activity.alfaInput.getText().toString());

                activity.result.resistance = Double.valueOf(activity.z0Input.getText().toString());

                if (activity.result.amplitudeRatio > 0.5d | activity.result.amplitudeRatio == 0d) {
                    activity.toast.setText("Alfa must be higher than 0 and equal or lower then 0.5");
                    activity.toast.show();
                } else {

                    // Pmax goes into totalPower.
                    if (activity.pmaxSpinner.getSelectedItem().equals("dBm"))
                        activity.result.totalPower = Math.pow(10d, firstDb / 10d) / 1000d;
                    else if (activity.pmaxSpinner.getSelectedItem().equals("dBW"))
                        activity.result.totalPower = Math.pow(10d, firstDb / 10d);
                    else activity.result.totalPower = firstDb * activity.savedPmaxValue;

                    // Solves from amplitudeRatio and totalPower.
                    activity.result.solveFromAmplitudeAndTotal();

                    activity.populateResults();

                    activity.betaInput.setText(activity.preciseFormat.format(activity.result.powerSplit).replace(",", "."));
                    activity.vswrInput.setText(activity.preciseFormat.format(activity.result.ratioPlusOne).replace(",", "."));
                    activity.parInput.setText(activity.preciseFormat.format(activity.result.backoffDb).replace(",", "."));

                    // Pmain and then Ppeak are written, and the Pmax field keeps the user's entry,
                    // as every given field does outside the VSWR family.
                    if (activity.pmainSpinner.getSelectedItem().equals("dBm"))
                        activity.pmainInput.setText(activity.preciseFormat.format(activity.result.peakPowerDb + 30d).replace(",", "."));
                    else if (activity.pmainSpinner.getSelectedItem().equals("dBW"))
                        activity.pmainInput.setText(activity.preciseFormat.format(activity.result.peakPowerDb).replace(",", "."));
                    else
                        activity.pmainInput.setText(activity.preciseFormat.format(activity.result.peakPower / activity.savedPpeakValue).replace(",", "."));

                    if (activity.ppeakSpinner.getSelectedItem().equals("dBm"))
                        activity.ppeakInput.setText(activity.preciseFormat.format(activity.result.carrierPowerDb + 30d).replace(",", "."));
                    else if (activity.ppeakSpinner.getSelectedItem().equals("dBW"))
                        activity.ppeakInput.setText(activity.preciseFormat.format(activity.result.carrierPowerDb).replace(",", "."));
                    else
                        activity.ppeakInput.setText(activity.preciseFormat.format(activity.result.carrierPower / activity.savedPmainValue).replace(",", "."));
                }

            }
        } // end of if alfa/Pmax

        // The beta radio with the Ppeak box. In all three beta branches the beta field is an input
        // only.
        if (activity.betaRadio.isChecked() && activity.ppeakCheck.isChecked() & activity.wasSaved) {
            if (blank(activity.z0Input) | blank(activity.ppeakInput) | blank(activity.betaInput)) {
                activity.toast.setText(activity.fillInText);
                activity.toast.show();
            } else {


                Double firstDb = Double.valueOf(activity.ppeakInput.getText().toString());
                // The beta text goes into powerSplit.
                activity.result.powerSplit = Double.valueOf(activity.betaInput.getText().toString());

                activity.result.resistance = Double.valueOf(activity.z0Input.getText().toString());

                // A powerSplit below 1 is rejected and exactly 1 passes. For example, 0.9 shows
                // the toast and 2 goes on to the solve.
                if (activity.result.powerSplit < 1d) {
                    activity.toast.setText("Beta must be equal or higher then 1");
                    activity.toast.show();
                } else {

                    // Ppeak goes into carrierPower once beta is accepted.
                    if (activity.ppeakSpinner.getSelectedItem().equals("dBm"))
                        activity.result.carrierPower = Math.pow(10d, firstDb / 10d) / 1000d;
                    else if (activity.ppeakSpinner.getSelectedItem().equals("dBW"))
                        activity.result.carrierPower = Math.pow(10d, firstDb / 10d);
                    else activity.result.carrierPower = firstDb * activity.savedPmainValue;

                    // Solves from carrierPower and powerSplit.
                    activity.result.solveFromCarrierAndSplit();

                    activity.populateResults();

                    // Alfa, VSWR and PAR come from the result, and the beta field is left as
                    // entered.
                    activity.alfaInput.setText(activity.preciseFormat.format(activity.result.amplitudeRatio).replace(",", "."));
                    activity.vswrInput.setText(activity.preciseFormat.format(activity.result.ratioPlusOne).replace(",", "."));
                    activity.parInput.setText(activity.preciseFormat.format(activity.result.backoffDb).replace(",", "."));
                    if (activity.pmaxSpinner.getSelectedItem().equals("dBm"))
                        activity.pmaxInput.setText(activity.preciseFormat.format(activity.result.totalPowerDb + 30d).replace(",", "."));
                    else if (activity.pmaxSpinner.getSelectedItem().equals("dBW"))
                        activity.pmaxInput.setText(activity.preciseFormat.format(activity.result.totalPowerDb).replace(",", "."));
                    else
                        activity.pmaxInput.setText(activity.preciseFormat.format(activity.result.totalPower / activity.savedPmaxValue).replace(",", "."));

                    if (activity.pmainSpinner.getSelectedItem().equals("dBm"))
                        activity.pmainInput.setText(activity.preciseFormat.format(activity.result.peakPowerDb + 30d).replace(",", "."));
                    else if (activity.pmainSpinner.getSelectedItem().equals("dBW"))
                        activity.pmainInput.setText(activity.preciseFormat.format(activity.result.peakPowerDb).replace(",", "."));
                    else
                        activity.pmainInput.setText(activity.preciseFormat.format(activity.result.peakPower / activity.savedPpeakValue).replace(",", "."));
                }

            }
        } // end of if beta/Ppeak

        // The beta radio with the Pmain box: Pmain is given, and Pmax and Ppeak are derived.
        if (activity.betaRadio.isChecked() && activity.pmainCheck.isChecked() & activity.wasSaved) {
            if (blank(activity.z0Input) | blank(activity.pmainInput) | blank(activity.betaInput)) {
                activity.toast.setText(activity.fillInText);
                activity.toast.show();
            } else {


                Double firstDb = Double.valueOf(activity.pmainInput.getText().toString());
                activity.result.powerSplit = Double.valueOf(activity.betaInput.getText().toString());

                activity.result.resistance = Double.valueOf(activity.z0Input.getText().toString());

                if (activity.result.powerSplit < 1d) {
                    activity.toast.setText("Beta must be equal or higher then 1");
                    activity.toast.show();
                } else {

                    // Pmain goes into peakPower.
                    if (activity.pmainSpinner.getSelectedItem().equals("dBm"))
                        activity.result.peakPower = Math.pow(10d, firstDb / 10d) / 1000d;
                    else if (activity.pmainSpinner.getSelectedItem().equals("dBW"))
                        activity.result.peakPower = Math.pow(10d, firstDb / 10d);
                    else activity.result.peakPower = firstDb * activity.savedPpeakValue;

                    // Solves from powerSplit and peakPower.
                    activity.result.solveFromSplitAndPeak();

                    activity.populateResults();

                    activity.alfaInput.setText(activity.preciseFormat.format(activity.result.amplitudeRatio).replace(",", "."));
                    activity.vswrInput.setText(activity.preciseFormat.format(activity.result.ratioPlusOne).replace(",", "."));
                    activity.parInput.setText(activity.preciseFormat.format(activity.result.backoffDb).replace(",", "."));
                    if (activity.pmaxSpinner.getSelectedItem().equals("dBm"))
                        activity.pmaxInput.setText(activity.preciseFormat.format(activity.result.totalPowerDb + 30d).replace(",", "."));
                    else if (activity.pmaxSpinner.getSelectedItem().equals("dBW"))
                        activity.pmaxInput.setText(activity.preciseFormat.format(activity.result.totalPowerDb).replace(",", "."));
                    else
                        activity.pmaxInput.setText(activity.preciseFormat.format(activity.result.totalPower / activity.savedPmaxValue).replace(",", "."));

                    // Ppeak is derived and shown in the Ppeak spinner's unit.
                    if (activity.ppeakSpinner.getSelectedItem().equals("dBm"))
                        activity.ppeakInput.setText(activity.preciseFormat.format(activity.result.carrierPowerDb + 30d).replace(",", "."));
                    else if (activity.ppeakSpinner.getSelectedItem().equals("dBW"))
                        activity.ppeakInput.setText(activity.preciseFormat.format(activity.result.carrierPowerDb).replace(",", "."));
                    else
                        activity.ppeakInput.setText(activity.preciseFormat.format(activity.result.carrierPower / activity.savedPmainValue).replace(",", "."));
                }

            }
        } // end of if beta/Pmain

        // The beta radio with the Pmax box: Pmax is given, and Pmain and Ppeak are derived.
        if (activity.betaRadio.isChecked() && activity.pmaxCheck.isChecked() & activity.wasSaved) {
            if (blank(activity.z0Input) | blank(activity.pmaxInput) | blank(activity.betaInput)) {
                activity.toast.setText(activity.fillInText);
                activity.toast.show();
            } else {


                Double firstDb = Double.valueOf(activity.pmaxInput.getText().toString());
                activity.result.powerSplit = Double.valueOf(activity.betaInput.getText().toString());

                activity.result.resistance = Double.valueOf(activity.z0Input.getText().toString());

                if (activity.result.powerSplit < 1d) {
                    activity.toast.setText("Beta must be equal or higher then 1");
                    activity.toast.show();
                } else {

                    // Pmax goes into totalPower.
                    if (activity.pmaxSpinner.getSelectedItem().equals("dBm"))
                        activity.result.totalPower = Math.pow(10d, firstDb / 10d) / 1000d;
                    else if (activity.pmaxSpinner.getSelectedItem().equals("dBW"))
                        activity.result.totalPower = Math.pow(10d, firstDb / 10d);
                    else activity.result.totalPower = firstDb * activity.savedPmaxValue;

                    // Solves from powerSplit and totalPower.
                    activity.result.solveFromSplitAndTotal();

                    activity.populateResults();

                    activity.alfaInput.setText(activity.preciseFormat.format(activity.result.amplitudeRatio).replace(",", "."));
                    activity.vswrInput.setText(activity.preciseFormat.format(activity.result.ratioPlusOne).replace(",", "."));
                    activity.parInput.setText(activity.preciseFormat.format(activity.result.backoffDb).replace(",", "."));

                    // Pmain and Ppeak are written, and the Pmax field keeps its input text.
                    if (activity.pmainSpinner.getSelectedItem().equals("dBm"))
                        activity.pmainInput.setText(activity.preciseFormat.format(activity.result.peakPowerDb + 30d).replace(",", "."));
                    else if (activity.pmainSpinner.getSelectedItem().equals("dBW"))
                        activity.pmainInput.setText(activity.preciseFormat.format(activity.result.peakPowerDb).replace(",", "."));
                    else
                        activity.pmainInput.setText(activity.preciseFormat.format(activity.result.peakPower / activity.savedPpeakValue).replace(",", "."));

                    if (activity.ppeakSpinner.getSelectedItem().equals("dBm"))
                        activity.ppeakInput.setText(activity.preciseFormat.format(activity.result.carrierPowerDb + 30d).replace(",", "."));
                    else if (activity.ppeakSpinner.getSelectedItem().equals("dBW"))
                        activity.ppeakInput.setText(activity.preciseFormat.format(activity.result.carrierPowerDb).replace(",", "."));
                    else
                        activity.ppeakInput.setText(activity.preciseFormat.format(activity.result.carrierPower / activity.savedPmainValue).replace(",", "."));
                }

            }
        } // end of if beta/Pmax

        // The PAR radio with the Ppeak box. In all three PAR branches the PAR field is an input
        // only.
        if (activity.parRadio.isChecked() && activity.ppeakCheck.isChecked() & activity.wasSaved) {
            if (blank(activity.z0Input) | blank(activity.ppeakInput) | blank(activity.parInput)) {
                activity.toast.setText(activity.fillInText);
                activity.toast.show();
            } else {


                Double firstDb = Double.valueOf(activity.ppeakInput.getText().toString());
                // The PAR text goes into backoffDb as a dB figure, with no unit spinner involved.
                activity.result.backoffDb = Double.valueOf(activity.parInput.getText().toString());

                activity.result.resistance = Double.valueOf(activity.z0Input.getText().toString());

                // A backoffDb below 6 is rejected and exactly 6 passes. For example, 5.9 shows the
                // toast and 9 goes on to the solve.
                if (activity.result.backoffDb < 6d) {
                    activity.toast.setText("PAR must be equal or higher then 6 dB");
                    activity.toast.show();
                } else {

                    // Ppeak goes into carrierPower.
                    if (activity.ppeakSpinner.getSelectedItem().equals("dBm"))
                        activity.result.carrierPower = Math.pow(10d, firstDb / 10d) / 1000d;
                    else if (activity.ppeakSpinner.getSelectedItem().equals("dBW"))
                        activity.result.carrierPower = Math.pow(10d, firstDb / 10d);
                    else activity.result.carrierPower = firstDb * activity.savedPmainValue;

                    // Solves from backoffDb and carrierPower.
                    activity.result.solveFromBackoffAndCarrier();

                    activity.populateResults();

                    // Alfa, VSWR and beta are filled from the result. Since each is an independent
                    // setText, the order does not affect the values.
                    activity.alfaInput.setText(activity.preciseFormat.format(activity.result.amplitudeRatio).replace(",", "."));
                    activity.vswrInput.setText(activity.preciseFormat.format(activity.result.ratioPlusOne).replace(",", "."));
                    activity.betaInput.setText(activity.preciseFormat.format(activity.result.powerSplit).replace(",", "."));
                    if (activity.pmaxSpinner.getSelectedItem().equals("dBm"))
                        activity.pmaxInput.setText(activity.preciseFormat.format(activity.result.totalPowerDb + 30d).replace(",", "."));
                    else if (activity.pmaxSpinner.getSelectedItem().equals("dBW"))
                        activity.pmaxInput.setText(activity.preciseFormat.format(activity.result.totalPowerDb).replace(",", "."));
                    else
                        activity.pmaxInput.setText(activity.preciseFormat.format(activity.result.totalPower / activity.savedPmaxValue).replace(",", "."));

                    if (activity.pmainSpinner.getSelectedItem().equals("dBm"))
                        activity.pmainInput.setText(activity.preciseFormat.format(activity.result.peakPowerDb + 30d).replace(",", "."));
                    else if (activity.pmainSpinner.getSelectedItem().equals("dBW"))
                        activity.pmainInput.setText(activity.preciseFormat.format(activity.result.peakPowerDb).replace(",", "."));
                    else
                        activity.pmainInput.setText(activity.preciseFormat.format(activity.result.peakPower / activity.savedPpeakValue).replace(",", "."));
                }

            }
        } // end of if PAR/Ppeak

        // The PAR radio with the Pmain box: Pmain is given, and Pmax and Ppeak are derived.
        if (activity.parRadio.isChecked() && activity.pmainCheck.isChecked() & activity.wasSaved) {
            if (blank(activity.z0Input) | blank(activity.pmainInput) | blank(activity.parInput)) {
                activity.toast.setText(activity.fillInText);
                activity.toast.show();
            } else {


                Double firstDb = Double.valueOf(activity.pmainInput.getText().toString());
                activity.result.backoffDb = Double.valueOf(activity.parInput.getText().toString());

                activity.result.resistance = Double.valueOf(activity.z0Input.getText().toString());

                if (activity.result.backoffDb < 6d) {
                    activity.toast.setText("PAR must be equal or higher then 6 dB");
                    activity.toast.show();
                } else {

                    // Pmain goes into peakPower.
                    if (activity.pmainSpinner.getSelectedItem().equals("dBm"))
                        activity.result.peakPower = Math.pow(10d, firstDb / 10d) / 1000d;
                    else if (activity.pmainSpinner.getSelectedItem().equals("dBW"))
                        activity.result.peakPower = Math.pow(10d, firstDb / 10d);
                    else activity.result.peakPower = firstDb * activity.savedPpeakValue;

                    // Solves from backoffDb and peakPower.
                    activity.result.solveFromBackoffAndPeak();

                    activity.populateResults();

                    activity.alfaInput.setText(activity.preciseFormat.format(activity.result.amplitudeRatio).replace(",", "."));
                    activity.vswrInput.setText(activity.preciseFormat.format(activity.result.ratioPlusOne).replace(",", "."));
                    activity.betaInput.setText(activity.preciseFormat.format(activity.result.powerSplit).replace(",", "."));
                    if (activity.pmaxSpinner.getSelectedItem().equals("dBm"))
                        activity.pmaxInput.setText(activity.preciseFormat.format(activity.result.totalPowerDb + 30d).replace(",", "."));
                    else if (activity.pmaxSpinner.getSelectedItem().equals("dBW"))
                        activity.pmaxInput.setText(activity.preciseFormat.format(activity.result.totalPowerDb).replace(",", "."));
                    else
                        activity.pmaxInput.setText(activity.preciseFormat.format(activity.result.totalPower / activity.savedPmaxValue).replace(",", "."));

                    // Ppeak is derived and written in its own unit.
                    if (activity.ppeakSpinner.getSelectedItem().equals("dBm"))
                        activity.ppeakInput.setText(activity.preciseFormat.format(activity.result.carrierPowerDb + 30d).replace(",", "."));
                    else if (activity.ppeakSpinner.getSelectedItem().equals("dBW"))
                        activity.ppeakInput.setText(activity.preciseFormat.format(activity.result.carrierPowerDb).replace(",", "."));
                    else
                        activity.ppeakInput.setText(activity.preciseFormat.format(activity.result.carrierPower / activity.savedPmainValue).replace(",", "."));
                }

            }
        } // end of if PAR/Pmain

        // The PAR radio with the Pmax box, the last branch tested on each click.
        if (activity.parRadio.isChecked() && activity.pmaxCheck.isChecked() & activity.wasSaved) {
            if (blank(activity.z0Input) | blank(activity.pmaxInput) | blank(activity.parInput)) {
                activity.toast.setText(activity.fillInText);
                activity.toast.show();
            } else {


                Double firstDb = Double.valueOf(activity.pmaxInput.getText().toString());
                activity.result.backoffDb = Double.valueOf(activity.parInput.getText().toString());

                activity.result.resistance = Double.valueOf(activity.z0Input.getText().toString());

                if (activity.result.backoffDb < 6d) {
                    activity.toast.setText("PAR must be equal or higher then 6 dB");
                    activity.toast.show();
                } else {

                    // Pmax goes into totalPower.
                    if (activity.pmaxSpinner.getSelectedItem().equals("dBm"))
                        activity.result.totalPower = Math.pow(10d, firstDb / 10d) / 1000d;
                    else if (activity.pmaxSpinner.getSelectedItem().equals("dBW"))
                        activity.result.totalPower = Math.pow(10d, firstDb / 10d);
                    else activity.result.totalPower = firstDb * activity.savedPmaxValue;

                    // Solves from backoffDb and totalPower.
                    activity.result.solveFromBackoffAndTotal();

                    activity.populateResults();

                    activity.alfaInput.setText(activity.preciseFormat.format(activity.result.amplitudeRatio).replace(",", "."));
                    activity.vswrInput.setText(activity.preciseFormat.format(activity.result.ratioPlusOne).replace(",", "."));
                    activity.betaInput.setText(activity.preciseFormat.format(activity.result.powerSplit).replace(",", "."));

                    // Ppeak and then Pmain are written, and the Pmax field keeps the user's entry.
                    if (activity.ppeakSpinner.getSelectedItem().equals("dBm"))
                        activity.ppeakInput.setText(activity.preciseFormat.format(activity.result.carrierPowerDb + 30d).replace(",", "."));
                    else if (activity.ppeakSpinner.getSelectedItem().equals("dBW"))
                        activity.ppeakInput.setText(activity.preciseFormat.format(activity.result.carrierPowerDb).replace(",", "."));
                    else
                        activity.ppeakInput.setText(activity.preciseFormat.format(activity.result.carrierPower / activity.savedPmainValue).replace(",", "."));

                    if (activity.pmainSpinner.getSelectedItem().equals("dBm"))
                        activity.pmainInput.setText(activity.preciseFormat.format(activity.result.peakPowerDb + 30d).replace(",", "."));
                    else if (activity.pmainSpinner.getSelectedItem().equals("dBW"))
                        activity.pmainInput.setText(activity.preciseFormat.format(activity.result.peakPowerDb).replace(",", "."));
                    else
                        activity.pmainInput.setText(activity.preciseFormat.format(activity.result.peakPower / activity.savedPpeakValue).replace(",", "."));
                }

            }
        } // end of if PAR/Pmax

    } //end of onclick

    /**
     * True when the field is blank or holds text that is not a number, so that such a field is
     * treated like an empty one.
     */
    private static boolean blank(TextView field) {
        // Double.valueOf trims whitespace and accepts forms such as NaN, Infinity or a trailing d,
        // so those count as filled. Empty or all-space text throws and counts as blank.
        try {
            Double.valueOf(field.getText().toString());
            return false;
        } catch (NumberFormatException e) {
            // Only the fact that an exception was thrown is used. The exception itself is
            // discarded.
            return true;
        }
    }

} //end of viewonclick
