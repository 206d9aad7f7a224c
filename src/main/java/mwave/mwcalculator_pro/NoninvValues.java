/*
 * Value holder for vout = vin * (r1 + r2) / r1. The caller sets the known fields, calls the solver
 * for the unknown, then reads that field and ratio = vout / vin. A solver returns false and leaves
 * its target as it was when its divisor is zero or not positive.
 */
package mwave.mwcalculator_pro;

public final class NoninvValues {
    private boolean valid;

    public double r1;
    public double r2;
    public double vin;
    public double vout;
    public double vMin;
    public double vMax;
    public double ratio;

    final boolean solveForR2() {
        valid = true;
        if (vin != 0) {
            // Example: r1 = 10, vin = 1 and vout = 11 give r2 = 10 * 10 / 1 = 100 and ratio 11.
            r2 = r1 * (vout - vin) / vin;
            ratio = vout / vin;
        }
        else
            valid = false;
        return valid;
    }

    final boolean solveForR1() {
        valid = true;
        // Protect against a divide by 0
        if ((vout - vin) != 0) {
            r1 = r2 * vin / (vout - vin);
            ratio = vout / vin;
        }
        else
            valid = false;
        return valid;
    }

    final boolean solveForVout() {
        valid = true;
        if (r1 > 0) {
            vout = vin * (r1 + r2) / r1;
        }
        else
            valid = false;
        // The clamp to [vMin, vMax] runs even when r1 <= 0, so an earlier vout is still bounded.
        if (vout > vMax) vout = vMax;
        if (vout < vMin) vout = vMin;
        ratio = vout / vin;
        return valid;
    }

    final boolean solveForVin() {
        valid = true;
        if (r1 + r2 > 0) {
            vin = vout * r1 / (r1 + r2);
            ratio = vout / vin;
        }
        else
            valid = false;
        return valid;
    }
}
