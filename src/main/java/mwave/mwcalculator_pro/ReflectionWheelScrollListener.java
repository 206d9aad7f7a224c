/*
 * Keeps a coupler_directivity_calc reference and declares kankan.wheel.widget.b without adding any
 * methods.
 */
package mwave.mwcalculator_pro;

final class ReflectionWheelScrollListener implements kankan.wheel.widget.b {
    final coupler_directivity_calc activity;

    ReflectionWheelScrollListener(coupler_directivity_calc activity) {
        this.activity = activity;
    }
}
