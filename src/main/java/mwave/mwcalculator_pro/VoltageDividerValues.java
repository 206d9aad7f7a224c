/*
 * Value holder for vout = -vin * r2 / r1. The caller sets the known fields, calls the solver for
 * the unknown, then reads that field and ratio = vout / vin. A solver returns false and keeps its
 * target when its divisor is zero or, for vout and vin, when r1 or r2 is not positive.
 */
package mwave.mwcalculator_pro;

public final class VoltageDividerValues {
    private boolean valid;

    public double r1;
    public double r2;
    public double ratio;
    public double vin;
    public double vout;
    public double vMin;
    public double vMax;

    final boolean solveForR1() {
        valid = true;
        // The divisor here is vout, and ratio is updated only when vin is also nonzero.
        if (vout != 0) {
            r1 = -vin * r2 / vout;
            if (vin != 0)
                ratio = vout / vin;
        }
        else
            valid = false;
        return valid;
    }
    final boolean solveForR2() {
        valid = true;
        if (vin != 0) {
            r2 = -vout * r1 / vin;
            ratio = vout / vin;
        }
        else
            valid = false;
        return valid;
    }
    final boolean solveForVout() {
        valid = true;
        if (r1 > 0)
            vout = -vin * r2 / r1;
        else
            valid = false;
        // Example: vin = 1, r1 = 10 and r2 = 20 give vout = -2 and ratio -2. The clamp runs even
        // when r1 <= 0.
        if (vout > vMax) vout = vMax;
        if (vout < vMin) vout = vMin;
        ratio = vout / vin;
        return valid;
    }
    final boolean solveForVin() {
        valid = true;
        if (r2 > 0) {
            vin = -vout * r1 / r2;
            if (vin != 0) ratio = vout / vin;
        }
        else
            valid = false;
        return valid;
    }
}
