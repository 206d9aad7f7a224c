package mwave.mwcalculator_pro;

import android.view.View;
import android.graphics.Color;

// Colors the title blue while the check box is checked, black otherwise.
final class CheckedTextColorListener implements View.OnClickListener {
    /**
     * The owning screen whose check box and title this listener reads and colors.
     */
    final reverse_series_parallel_calc calculator;
    CheckedTextColorListener(reverse_series_parallel_calc owner) {
        this.calculator = owner;
    }

    @Override
    public final void onClick(View view) {
        // The check state is read when the click is handled, so the color follows the box's
        // current state.
        if (this.calculator.r1CheckBox.isChecked()) {
            this.calculator.r1Title.setTextColor(Color.BLUE);
        } else {
            this.calculator.r1Title.setTextColor(Color.BLACK);
        }
    }
}
