/*
 * Brings three wheels and the return loss field into line with a fourth wheel. When a() is called,
 * the value of indexWheel.d() is passed to one calculator update method per wheel, and the same
 * value selects the return loss string to show.
 */
package mwave.mwcalculator_pro;

import kankan.wheel.widget.WheelView;

final class WheelChangeSyncListener implements kankan.wheel.widget.c {
    final coupler_directivity_calc calc;
    final WheelView indexWheel;
    final WheelView firstWheel;
    final WheelView secondWheel;
    final WheelView thirdWheel;

    /**
     * The index wheel is the second argument, not the first, so callers must keep this order.
     */
    WheelChangeSyncListener(final coupler_directivity_calc calculator, final WheelView first, final WheelView index, final WheelView second, final WheelView third) {
        super();
        calc = calculator;
        indexWheel = index;
        firstWheel = first;
        secondWheel = second;
        thirdWheel = third;
    }

    // Moves the other wheels to the selected index and shows the matching return loss
    @Override
    public final void a() {
        this.calc.updateVswrWheel(this.firstWheel, this.calc.vswrValues, this.indexWheel.d());
        this.calc.updateReflectionWheel(this.secondWheel, this.calc.reflectionValues, this.indexWheel.d());
        this.calc.updateMismatchLossWheel(this.thirdWheel, this.calc.mismatchLossValues, this.indexWheel.d());
        // The value of indexWheel.d() must be a valid index into returnLossValues.
        this.calc.returnLossInput.setText(this.calc.returnLossValues[this.indexWheel.d()]);
    }
}
