/*
 * Computes vout = -rf * (v1/r1 + v2/r2 + v3/r3 + v4/r4), clamps it to [vMin, vMax] and sets offset
 * to 0.
 */
package mwave.mwcalculator_pro;

public final class OpampInvSummingValues {
    public double r1;
    public double r2;
    public double r3;
    public double r4;
    public double rf;
    public double v1;
    public double v2;
    public double v3;
    public double v4;
    public double vout;
    public double vMin;
    public double vMax;
    public double offset;
    private boolean valid;
    private double sum;

    final boolean calculate() {
        valid = true;
        // A zero input resistor returns false before any division, leaving vout as it was.
        // Example: rf = 10, every r = 10, v1 = 1 and the rest 0 give vout = -1.
        if (r1 == 0 || r2 == 0 || r3 == 0 || r4 == 0) {
            valid = false;
            return valid;
        }
        sum = (v1 / r1) + (v2 / r2) + (v3 / r3) + (v4 / r4);
        vout = -sum * rf;
        if (vout > vMax) vout = vMax;
        if (vout < vMin) vout = vMin;
        offset = 0;
        return valid;
    }
}
