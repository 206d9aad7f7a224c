package mwave.mwcalculator_pro;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;
import android.content.Context;

// Hides the keyboard, sets the flag and recalculates for the current mode.
final class CalculateEnabledClickListener implements View.OnClickListener {
    /**
     * Looked up once at construction from the owning screen's system services and reused on every
     * click.
     */
    InputMethodManager inputMethodManager;
    final reverse_series_parallel_calc calculator;
    CalculateEnabledClickListener(reverse_series_parallel_calc owner) {
        this.calculator = owner;
        this.inputMethodManager = (InputMethodManager) this.calculator.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public final void onClick(View view) {
        // Hides the keyboard using the window token of rinEdit, so the results are visible after
        // the calculation.
        this.inputMethodManager.hideSoftInputFromWindow(this.calculator.rinEdit.getWindowToken(), 0);
        // The flag is stored on the owner before the compute call, so it stays set for later use
        // as well.
        this.calculator.limitReached = true;
        // The "series" mode calls computeParallel, and any other mode value calls computeSeries.
        // A lone sign or point in Rin or R1 is not a number: the fill-in message is shown instead.
        try {
        if (this.calculator.runMode.equals("series")) {
            this.calculator.computeParallel(this.calculator.limitReached);
        } else {
            this.calculator.computeSeries(this.calculator.limitReached);
        }
        } catch (NumberFormatException e) {
            Toast.makeText(this.calculator, this.calculator.fillInMessage, Toast.LENGTH_LONG).show();
        }
    }
}
