package mwave.mwcalculator_pro;

/**
 * Lumped-element band-pass ladder calculator for Chebyshev and Butterworth designs: the low-pass
 * prototype g values, turned into series LC resonators in the series arms and parallel LC
 * resonators in the shunt arms, all tuned to f0 = sqrt(fc1 fc2). Results are left in public
 * arrays after one of the design or response methods runs.
 */
public final class LadderFilterDesign {

    public double fc1;
    public double fc2;
    public double fs;
    public double insertionLoss;
    public double ripple;
    public double z0;
    public boolean seriesFirst;
    public int order;
    /** The order before it is capped at 10, so callers can report when more sections were needed. */
    public int sections;
    private double[] g = new double[14];
    public double[] capacitance = new double[14];
    public double[] inductance = new double[14];
    public double[] impedance = new double[14];
    /** Element values in units of 1/(w0 Z0) (C) and Z0/w0 (L); row 0 holds g0 and g(n+1). */
    public double[] normalizedC = new double[14];
    public double[] normalizedL = new double[14];

    /**
     * The chart arrays are sized from pointCount once, when the object is built; changing
     * pointCount later does not resize them.
     */
    int pointCount = 300;
    public float[] chartX = new float[pointCount - 1];
    public float[] chartY = new float[pointCount - 1];
    public float[] chartY2 = new float[pointCount - 1];

    private static double acosh(final double x) {
        // Defined only for x >= 1. Below that the square root is of a negative number, and the
        // result is NaN.
        return Math.log(x + Math.sqrt(x * x - 1.0));
    }

    /** The low-pass prototype frequency that f maps to: (f/f0 - f0/f) over the fractional bandwidth. */
    private double prototypeFrequency(double f) {
        double f0 = Math.sqrt(fc1 * fc2);
        // Example: fc1 = 1 and fc2 = 4 give f0 = 2 and a fractional bandwidth of 1.5. Then f = 4
        // maps to (2 - 0.5)/1.5 = 1, and f = 1 maps to |0.5 - 2|/1.5 = 1, so both band edges map
        // to 1.
        return Math.abs((f / f0 - f0 / f) / ((fc2 - fc1) / f0));
    }

    /** Caps the order to 2..10 and keeps the uncapped value in sections. */
    private void capOrder() {
        if (order < 2) {
            order = 2;
        }
        // This is set after the lower bound and before the upper one, so an order of 1 is reported
        // as 2 while an order of 14 stays 14.
        sections = order;
        if (order > 10) {
            order = 10;
        }
    }

    final void chebyshevFromLoss() {
        double rippleFactor = Math.pow(10.0, ripple / 10.0) - 1.0;
        double exactOrder = acosh(Math.sqrt((Math.pow(10.0, insertionLoss / 10.0) - 1.0) / rippleFactor))
                / acosh(prototypeFrequency(fs));
        // Floor plus one rounds up, and an exact whole order also gains one: 3.2 and 3.0 both give
        // 4.
        order = (int) Math.floor(exactOrder) + 1;
        capOrder();
        chebyshevValues();
    }

    final void chebyshevFromOrder() {
        capOrder();
        // The order is capped first, so the reported insertion loss matches the order the element
        // values are built for.
        double rippleFactor = Math.pow(10.0, ripple / 10.0) - 1.0;
        insertionLoss = 10.0 * Math.log10(1.0 + rippleFactor
                * Math.pow(Math.cosh(order * acosh(prototypeFrequency(fs))), 2.0));
        chebyshevValues();
    }

    /** Butterworth designs are 3 dB down at fc1 and fc2. */
    final void butterworthFromLoss() {
        double exactOrder = Math.log10(Math.pow(10.0, insertionLoss / 10.0) - 1.0)
                / (2.0 * Math.log10(prototypeFrequency(fs)));
        order = (int) Math.floor(exactOrder) + 1;
        capOrder();
        butterworthValues();
    }

    final void butterworthFromOrder() {
        capOrder();
        insertionLoss = 10.0 * Math.log10(1.0 + Math.pow(prototypeFrequency(fs), 2.0 * order));
        butterworthValues();
    }

    private void chebyshevValues() {
        HighpassFilterDesigner.chebyshevPrototype(g, order, ripple);
        ladder();
    }

    private void butterworthValues() {
        HighpassFilterDesigner.butterworthPrototype(g, order);
        ladder();
    }

    /**
     * Shunt arms (odd k, or even k when seriesFirst) are parallel LC: C = g/(D w0 Z0), L = D Z0/(w0 g).
     * Series arms are series LC: L = g Z0/(D w0), C = D/(w0 g Z0).
     */
    private void ladder() {
        double f0 = Math.sqrt(fc1 * fc2);
        double bandwidth = (fc2 - fc1) / f0;
        double w0 = 2.0 * Math.PI * f0;
        for (int k = 1; k < order + 1; k++) {
            // With seriesFirst false the first element (k = 1) is a shunt arm; setting seriesFirst
            // swaps every arm between shunt and series.
            boolean shunt = (k % 2 == 1) != seriesFirst;
            if (shunt) {
                normalizedC[k] = g[k] / bandwidth;
                normalizedL[k] = bandwidth / g[k];
                capacitance[k] = normalizedC[k] / (w0 * z0);
                inductance[k] = normalizedL[k] * z0 / w0;
            } else {
                normalizedL[k] = g[k] / bandwidth;
                normalizedC[k] = bandwidth / g[k];
                inductance[k] = normalizedL[k] * z0 / w0;
                capacitance[k] = normalizedC[k] / (w0 * z0);
            }
        }
        normalizedC[0] = g[0];
        normalizedL[0] = g[order + 1];
        impedance[0] = z0 * g[0];
        impedance[order + 1] = seriesFirst ? z0 * g[order + 1] : z0 / g[order + 1];
    }

    /**
     * Sweeps from two bandwidths below fc1 (not below 0) to two above fc2 and fills chartX,
     * chartY (S21 in dB) and chartY2 (S11 in dB); a requestedOrder of 0 derives the order from
     * the specs.
     */
    final void chebyshevResponse(int requestedOrder) {
        if (requestedOrder == 0) {
            chebyshevFromLoss();
        } else {
            // A requested order is used as given for the curve. It is not capped and does not
            // rebuild the element values.
            order = requestedOrder;
        }
        double rippleFactor = Math.pow(10.0, ripple / 10.0) - 1.0;
        double start = Math.max(0.0, fc1 - 2.0 * (fc2 - fc1));
        double step = (fc2 + 2.0 * (fc2 - fc1) - start) / pointCount;
        // Starting at i = 1 keeps f above start, so f0/f never divides by zero when start is 0.
        // Example: fc1 = 100 and fc2 = 200 give start 0 and a step of 400/300.
        for (int i = 1; i < pointCount; i++) {
            double f = start + i * step;
            double w = prototypeFrequency(f);
            // w is never negative. The cos form of the Chebyshev polynomial applies up to 1 and
            // the cosh form beyond it.
            double t = (w <= 1.0) ? Math.cos(order * Math.acos(w)) : Math.cosh(order * acosh(w));
            response(i, f, 1.0 / (1.0 + rippleFactor * t * t));
        }
    }

    final void butterworthResponse(int requestedOrder) {
        if (requestedOrder == 0) {
            butterworthFromLoss();
        } else {
            order = requestedOrder;
        }
        double start = Math.max(0.0, fc1 - 2.0 * (fc2 - fc1));
        double step = (fc2 + 2.0 * (fc2 - fc1) - start) / pointCount;
        for (int i = 1; i < pointCount; i++) {
            double f = start + i * step;
            response(i, f, 1.0 / (1.0 + Math.pow(prototypeFrequency(f), 2.0 * order)));
        }
    }

    private void response(int i, double f, double s21Squared) {
        HighpassFilterDesigner.response(chartX, chartY, chartY2, i, f, s21Squared);
    }
}
