/*
 * Holds two doubles, both starting at 0.0, with plain getters and setters, beside a final
 * reference to the DemoView given at construction.
 */
package mwave.mwcalculator_pro;

final class ValuePair {
    final DemoView demoView;
    private double first;
    private double second;

    private ValuePair(DemoView demoView) {
        this.demoView = demoView;
        first = 0.0;
        second = 0.0;
    }

    ValuePair(DemoView demoView, byte marker) {
        this(demoView);
    }

    public double getFirst() {
        return first;
    }

    public void setFirst(double _first) {
        first = _first;
    }

    public double getSecond() {
        return second;
    }

    public void setSecond(double _second) {
        second = _second;
    }
}
