/*
 * Sets current = v2 * gainB + v1 * gainA, where gainA = -rf / r1 and gainB = (r1 + rf) * rg / ((rg
 * + r2) * r1), then clamps it to [vMin, vMax]. calculate always returns true.
 */
package mwave.mwcalculator_pro;

public final class OhmsLawValues {
    private boolean valid;

    public double current;
    public double r1;
    public double r2;
    public double rf;
    public double rg;
    public double v1;
    public double v2;
    public double vMin;
    public double vMax;
    public double ratio;
    public double gainA;
    public double gainB;

    final boolean calculate() {
        valid = true;
        current = ((v2 * (r1 + rf) * rg) / ((rg + r2) * r1)) - ((v1*rf)/r1);
        if (current > vMax) current = vMax;
        if (current < vMin) current = vMin;
        gainA = -rf/r1;
        gainB = ((r1 + rf) * rg) / ((rg + r2) * r1);
        // Ratio is set only when rf/r1 exactly equals rg/r2 and is 0 otherwise. Example: rf = 10,
        // r1 = 1, rg = 10, r2 = 1 and v1 = v2 give ratio 10.
        if ((rf/r1) == (rg/r2)) {
            if ((v2-v1) == 0) ratio = rf/r1;
            else ratio = current / (v2 - v1);
        }
        else ratio = 0;
        return valid;
    }
}
