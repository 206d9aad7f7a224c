/*
 * Sets the first mode's look: the capacitance field loses its hint and its label turns black,
 * while area and separation get the "Input" hint and blue labels.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class PlateSelectFirstModeListener implements View.OnClickListener {
    final capacitor_plate_calc owner;

    PlateSelectFirstModeListener(capacitor_plate_calc target) {
        this.owner = target;
    }

    @Override
    public final void onClick(View arg0) {
        owner.capacitanceText.setHint("");
        owner.areaText.setHint("Input");
        owner.separationText.setHint("Input");
        owner.capacitanceLabel.setTextColor(Color.BLACK);
        owner.areaLabel.setTextColor(Color.BLUE);
        owner.separationLabel.setTextColor(Color.BLUE);
    }
}
