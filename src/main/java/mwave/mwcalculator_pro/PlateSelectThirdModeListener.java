/*
 * Sets the third mode's look: the separation field loses its hint and its label turns black, while
 * capacitance and area get the "Input" hint and blue labels.
 */
package mwave.mwcalculator_pro;

import android.graphics.Color;
import android.view.View;

final class PlateSelectThirdModeListener implements View.OnClickListener {
    final capacitor_plate_calc owner;

    PlateSelectThirdModeListener(capacitor_plate_calc owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View arg0) {
        owner.capacitanceText.setHint("Input");
        owner.areaText.setHint("Input");
        owner.separationText.setHint("");
        owner.capacitanceLabel.setTextColor(Color.BLUE);
        owner.areaLabel.setTextColor(Color.BLUE);
        owner.separationLabel.setTextColor(Color.BLACK);
    }
}
