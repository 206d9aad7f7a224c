/*
 * Sets the second mode's look: the area field loses its hint and its label turns black, while
 * capacitance and separation get the "Input" hint and blue labels.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class PlateSelectSecondModeListener implements View.OnClickListener {
    final capacitor_plate_calc owner;

    PlateSelectSecondModeListener(capacitor_plate_calc owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View arg0) {
        owner.capacitanceText.setHint("Input");
        owner.areaText.setHint("");
        owner.separationText.setHint("Input");
        owner.capacitanceLabel.setTextColor(Color.BLUE);
        owner.areaLabel.setTextColor(Color.BLACK);
        owner.separationLabel.setTextColor(Color.BLUE);
    }
}
