/*
 * Wheel callback for the coupler_directivity_calc screen that keeps its value wheels in step. It
 * passes the index wheel's d() value to the calculator's three wheel-update methods and uses the
 * same value to choose the mismatchLossValues entry shown in the text field.
 */
package mwave.mwcalculator_pro;

import kankan.wheel.widget.WheelView;

final class MismatchLossWheelSyncListener implements kankan.wheel.widget.c {
    final coupler_directivity_calc calc;
    /**
     * Wheel whose d() value drives the other three wheels and the text field.
     */
    final WheelView indexWheel;
    final WheelView firstWheel;
    final WheelView secondWheel;
    final WheelView thirdWheel;

    MismatchLossWheelSyncListener(final coupler_directivity_calc calculator, final WheelView first, final WheelView index, final WheelView second, final WheelView third) {
        super();
        calc = calculator;
        firstWheel = first;
        indexWheel = index;
        secondWheel = second;
        thirdWheel = third;
    }

    // Moves the other wheels to the selected index and shows the matching mismatch loss
    @Override
    public final void a() {
        calc.updateVswrWheel(firstWheel, calc.vswrValues, indexWheel.d());
        calc.updateReflectionWheel(secondWheel, calc.reflectionValues, indexWheel.d());
        calc.updateReturnLossWheel(thirdWheel, calc.returnLossValues, indexWheel.d());
        // d() is used directly as an array index here, so mismatchLossValues must have an entry
        // for every position that value can take.
        calc.mismatchLossInput.setText(calc.mismatchLossValues[indexWheel.d()]);
    }
}
