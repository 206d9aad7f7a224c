/*
 * Holds inputs and results for series/shunt equivalence: callers set the public input fields, and
 * computeLadder turns inductance1, capacitance1, inductance2 and capacitance2 into resistance1 to
 * resistance4.
 */
package mwave.mwcalculator_pro;

// ============================================================
// Helper class for series/shunt equivalence calculations
// ============================================================

public final class SeriesShuntEqValues {
    public double pi;
    public double capacitance;
    public double inductance;
    public double capacitance1;
    public double inductance1;
    public double capacitance2;
    public double inductance2;
    public double impedance;
    public double resistance1;
    public double resistance2;
    public double resistance3;
    public double resistance4;

    // Private working variables
    private double l1;
    private double c1;
    private double l2;
    private double c2;
    private double intermediate1;
    private double intermediate2;
    private double intermediate3;
    private double intermediate4;
    private double numerator;
    private double denominator;

    public SeriesShuntEqValues() {
        pi = Math.PI;
    }

    /**
     * Each step feeds the next: intermediate1 feeds the second ratio, both of them feed
     * intermediate4, and intermediate3 is what remains of c2, so the four intermediates sum to c2
     * up to rounding. With all inputs 1: intermediate1 = 2/5 = 0.4, intermediate2 = 0.4/1 = 0.4,
     * intermediate4 = 0.2/2 = 0.1 and intermediate3 = 0.1, giving resistances of 2.5, 2.5, 10 and
     * 10. Zero inputs make the divisions give Infinity or NaN, not exceptions.
     */
    final void computeLadder() {
        l1 = inductance1;
        c1 = capacitance1;
        l2 = inductance2;
        c2 = capacitance2;

        numerator = c2 * (l1 * l2 + 1D);
        denominator = (l1 * l2 + 1D) * (c2 * c1 + 1D) + c2 * c1;
        intermediate1 = numerator / denominator;
        resistance1 = 1D / intermediate1;

        numerator = intermediate1 * intermediate1 * (l2 * c1 - 1D / (c2 * l1)) + intermediate1 / l1;
        denominator = intermediate1 * (c1 / l1 + 1D + l2 / c2 + 2D / (l1 * c2)) - 1D / l1;

        intermediate2 = numerator / denominator;
        resistance2 = 1D / intermediate2;
        numerator = c2 - intermediate1 - intermediate2;
        denominator = intermediate2 / (c1 * c2 * l1 * l2 * intermediate1) + 1D;
        intermediate4 = numerator / denominator;
        resistance4 = 1D / intermediate4;
        intermediate3 = c2 - intermediate1 - intermediate2 - intermediate4;
        resistance3 = 1D / intermediate3;
    }
}
