package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

/**
 * Selects the first field as the result: its hint is cleared and its label drawn black, while the
 * other two are marked blue as inputs.
 */
final class PlateSelectFirstModeListener implements View.OnClickListener {
    final capacitor_plate_calc owner;

    PlateSelectFirstModeListener(capacitor_plate_calc target) {
        this.owner = target;
    }

    @Override
    public final void onClick(View arg0) {
        owner.firstResultEdit.setHint("");
        owner.secondResultEdit.setHint("Input");
        owner.thirdResultEdit.setHint("Input");
        owner.firstResultLabel.setTextColor(Color.BLACK);
        owner.secondResultLabel.setTextColor(Color.BLUE);
        owner.thirdResultLabel.setTextColor(Color.BLUE);
    }
}
