/*
 * Handles the chart button of the band-pass calculator. Once the activity's calculate(true)
 * succeeds, it copies the entered frequencies into the activity's design object, expressed in the
 * first cutoff's unit. It then runs the Chebyshev or Butterworth response there. Finally it packs
 * the resulting chart arrays and labels into a Bundle and starts ChartViewActivity with it.
 */
package mwave.mwcalculator_pro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

final class BandPassChartListener implements View.OnClickListener {
    final bandpass_filter_calc activity;

    BandPassChartListener(bandpass_filter_calc calc) {
        this.activity = calc;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        // The flag is cleared before calculating, whatever the outcome.
        this.activity.resetPending = false;
        // Nothing is charted when calculate returns false.
        if (this.activity.calculate(Boolean.valueOf(true))) {
            this.activity.design.fc1 = new Double(this.activity.fc1Edit.getText().toString()).doubleValue();
            // Converts the second cutoff into the first cutoff's unit by multiplying by its own
            // scale and dividing by fc1Scale. For example, a reading of 2 with fc2Scale 1000 and
            // fc1Scale 1 gives 2000. fs gets the same treatment next. Non-numeric text makes new
            // Double throw NumberFormatException.
            this.activity.design.fc2 = new Double(this.activity.fc2Edit.getText().toString()).doubleValue() * this.activity.fc2Scale / this.activity.fc1Scale;
            this.activity.design.fs = new Double(this.activity.fsEdit.getText().toString()).doubleValue() * this.activity.fsScale / this.activity.fc1Scale;
            // fc1's unit label goes to the chart as funit, matching the unit the frequencies were
            // converted into.
            String unit = this.activity.fc1Spinner.getSelectedItem().toString();
            if (this.activity.chebyshevSelected) {
                // With ilOutRadio checked, the design gets 0 instead of its current order. The N
                // label is read from design.order only after the call.
                if (this.activity.ilOutRadio.isChecked()) {
                    this.activity.design.chebyshevResponse(0);
                } else {
                    this.activity.design.chebyshevResponse(this.activity.design.order);
                }
                bundle.putString("name", "Chebyshev");
                bundle.putString("funit", unit);
                bundle.putString("N", Integer.toString(this.activity.design.order));
            } else {
                if (this.activity.ilOutRadio.isChecked()) {
                    this.activity.design.butterworthResponse(0);
                } else {
                    this.activity.design.butterworthResponse(this.activity.design.order);
                }
                bundle.putString("name", "Butterworth");
                bundle.putString("funit", unit);
                bundle.putString("N", Integer.toString(this.activity.design.order));
            }
            bundle.putString("title", "Band Pass" + " " + "filter");
            // The three float arrays are read from the design only after the response call above
            // has run.
            bundle.putFloatArray("ax", this.activity.design.chartX);
            bundle.putFloatArray("ay", this.activity.design.chartY);
            bundle.putFloatArray("ay2", this.activity.design.chartY2);
            Intent intent = new Intent(this.activity, ChartViewActivity.class);
            intent.putExtras(bundle);
            this.activity.startActivity(intent);
        }
    }
}
