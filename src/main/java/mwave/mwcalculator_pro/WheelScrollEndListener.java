/*
 * Stores the calculator passed to its constructor and declares no methods of its own.
 */
package mwave.mwcalculator_pro;

final class WheelScrollEndListener implements kankan.wheel.widget.b {
    final coupler_directivity_calc calc;

    WheelScrollEndListener(final coupler_directivity_calc calculator) {
        super();
        calc = calculator;
    }
}
