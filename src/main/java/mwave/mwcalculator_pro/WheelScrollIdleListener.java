/*
 * Stores the calculator passed to its constructor and declares no methods of its own.
 */
package mwave.mwcalculator_pro;

final class WheelScrollIdleListener implements kankan.wheel.widget.b {
    final coupler_directivity_calc calc;

    WheelScrollIdleListener(final coupler_directivity_calc calculator) {
        super();
        calc = calculator;
    }
}
