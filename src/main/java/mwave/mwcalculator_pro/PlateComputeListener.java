/*
 * Forwards any click to owner.calculate(), ignoring which view was clicked.
 */
package mwave.mwcalculator_pro;

import android.view.View;

final class PlateComputeListener implements View.OnClickListener {
    final capacitor_plate_calc owner;

    PlateComputeListener(capacitor_plate_calc owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View arg0) {
        owner.calculate();
    }
}
