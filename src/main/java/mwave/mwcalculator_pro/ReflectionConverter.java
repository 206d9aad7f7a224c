/*
 * Converts between reflection measures. fromReturnLoss turns a return loss in dB into VSWR,
 * reflection magnitude and mismatch loss. fromReflection turns a reflection magnitude into return
 * loss and VSWR, then shifts it up and down by an amplitude term derived from attenuationDb to get
 * upper and lower bounds, each converted back to return loss, VSWR, reflection and mismatch loss.
 * Callers set the input fields, call the method and read the public result fields; the private
 * fields are scratch values rewritten by each call.
 */
package mwave.mwcalculator_pro;

public final class ReflectionConverter {
    public double reflection;
    public double vswr;
    public double returnLossDb;
    public double mismatchLossDb;

    private double upperTerm;
    private double lowerTerm;
    public double attenuationDb;
    public double mismatchLossM;
    public double mismatchLossL;
    public double reflectionM;
    public double reflectionL;

    public double vswrT;
    public double vswrV;
    public double returnLossT;
    public double returnLossV;

    // Working values
    private double db;
    private double n1;
    private double n2;
    private double n3;

    private double neigen3;
    private double neigen4;
    private double upperSquared;
    private double lowerSquared;
    private double unity = 1.0d;

    /**
     * Reads returnLossDb. For 20 dB, 10^(20/20) = 10, so VSWR = 11/9 ≈ 1.222, reflection = 0.1 and
     * mismatch loss = −10·log10(0.99) ≈ 0.044 dB.
     */
    final void fromReturnLoss() {
        db = returnLossDb;
        if (returnLossDb <= 0.0d) {
            db = 0.0d;
            vswr = Double.POSITIVE_INFINITY;
            mismatchLossDb = Double.POSITIVE_INFINITY;
            reflection = 1.0d;
        } else if (returnLossDb > 160.0d) {
            vswr = 1.0d;
            reflection = 0.0d;
            mismatchLossDb = 0.0d;
        } else {
            vswr = (Math.pow(10.0d, db / 20.0d) + 1.0d) /
                    (Math.pow(10.0d, db / 20.0d) - 1.0d);
            reflection = Math.abs((1.0d - vswr) / (vswr + 1.0d));
            mismatchLossDb = (double) -10 * Math.log10(1.0d - Math.abs(reflection * reflection));
        }
    }

    public final void fromReflection() {
        // Amplitude factor of the attenuation
        n1 = Math.pow(10.0d, attenuationDb / (double) 10);
        // n3 = 10^(−A/20). An attenuation of 20 dB gives n1 = 100, n2 = 0.01 and n3 = 0.1.
        n2 = 1.0d / n1;
        n3 = Math.sqrt(n2);
        returnLossDb = (double)-20 * Math.log10(reflection);
        if (reflection <= 0.0d) {
            returnLossDb = Double.POSITIVE_INFINITY;
            vswr = 1.0d;
            neigen3 = 0.0d;
            neigen4 = 0.0d;
        } else if (reflection >= 1.0d) {
            vswr = Double.POSITIVE_INFINITY;
            returnLossDb = 0.0d;
            neigen3 = 1.0d;
            neigen4 = 1.0d;
        } else {
            returnLossDb = (double)-20 * Math.log10(reflection);
            vswr = (Math.pow(10.0d, returnLossDb / (double)20) + 1.0d) /
                    (Math.pow(10.0d, returnLossDb / (double)20) - 1.0d);
            // neigen3 is the squared magnitude recovered from VSWR, and neigen4 is its root, so
            // neigen4 equals the input reflection. An input of 0.1 gives VSWR 1.222 and neigen3
            // 0.01.
            neigen3 = Math.pow((vswr - 1.0d) / (vswr + 1.0d), 2.0d);
            neigen4 = Math.sqrt(neigen3);
        }
        // Bounds of the reflection magnitude, clamped to [0, 1]
        upperTerm = neigen4 + n3;
        lowerTerm = neigen4 - n3;
        if (upperTerm > 1.0d) {
            upperTerm = 1.0d;
        }
        if (lowerTerm < 0.0d) {
            lowerTerm = 0.0d;
        }
        // With reflection 0.1 and 20 dB of attenuation, the lower bound is 0 and takes the
        // perfect-match branch. The upper bound is 0.2, which gives returnLossV 13.98 dB, vswrV
        // 1.5, reflectionL 0.2 and mismatchLossL ≈ 0.177 dB.
        lowerSquared = lowerTerm * lowerTerm;
        upperSquared = upperTerm * upperTerm;
        if (lowerSquared >= 1.0d) {
            lowerSquared = 1.0d;
            returnLossT = 0.0d;
            vswrT = Double.POSITIVE_INFINITY;
            reflectionM = 1.0d;
        } else if (lowerSquared <= 0.0d) {
            lowerSquared = 0.0d;
            returnLossT = Double.POSITIVE_INFINITY;
            vswrT = 1.0d;
            reflectionM = 0.0d;
        } else {
            // −10·log10 of the squared magnitude equals −20·log10 of the magnitude, so this is an
            // ordinary return loss in dB.
            returnLossT = (double)-10 * Math.log10(lowerSquared);
            vswrT = (Math.pow(10.0d, returnLossT / (double)20) + 1.0d) /
                    (Math.pow(10.0d, returnLossT / (double)20) - 1.0d);
            reflectionM = Math.abs((1.0d - vswrT) / (vswrT + 1.0d));
        }
        if (upperSquared <= 0.0d) {
            upperSquared = 0.0d;
            returnLossV = Double.POSITIVE_INFINITY;
            vswrV = 1.0d;
            reflectionL = 0.0d;
        } else if (upperSquared >= 1.0d) {
            upperSquared = 1.0d;
            returnLossV = 0.0d;
            vswrV = Double.POSITIVE_INFINITY;
            reflectionL = 1.0d;
        } else {
            returnLossV = (double)-10 * Math.log10(upperSquared);
            vswrV = (Math.pow(10.0d, returnLossV / (double)20) + 1.0d) /
                    (Math.pow(10.0d, returnLossV / (double)20) - 1.0d);
            reflectionL = Math.abs((1.0d - vswrV) / (vswrV + 1.0d));
        }
        // A magnitude of 1 would make 1 − Γ² zero and the logarithm infinite, so the loss is set
        // to infinity directly.
        if (reflectionM >= 1.0d) {
            mismatchLossM = Double.POSITIVE_INFINITY;
        } else {
            mismatchLossM = (double)-10 * Math.log10(1.0d - Math.abs(reflectionM * reflectionM));
        }
        if (reflectionL >= 1.0d) {
            mismatchLossL = Double.POSITIVE_INFINITY;
        } else {
            mismatchLossL = (double)-10 * Math.log10(1.0d - Math.abs(reflectionL * reflectionL));
        }
    }
}
