package mwave.mwcalculator_pro;

/**
 * Lumped-element high-pass filter calculator for Butterworth and Chebyshev designs: the low-pass
 * prototype g values, turned into a high-pass ladder (shunt C to shunt L, series L to series C).
 * Results are left in public arrays after one of the setup or response methods runs.
 */
public final class HighpassFilterDesigner {

    /**
     * The order formulas take acosh and log10 of cutoffFrequency/stopFrequency, so stopFrequency
     * must lie below cutoffFrequency.
     */
    public double cutoffFrequency;
    public double stopFrequency;
    public double stopbandLossDb;
    public double rippleDb;
    public double z0;
    public boolean series;
    public int order;
    /** The order before it is capped at 10, so callers can report when more sections were needed. */
    public int sections;
    /**
     * A size of 14 covers indices 0..order+1, which reach 11 at the capped order of 10.
     */
    public double[] gValues = new double[14];
    public double[] componentValues = new double[14];
    public double[] impedances = new double[14];

    /**
     * Samples run i = 1..299 and are stored at i-1, so f = 0 is never evaluated, where fc/f would
     * divide by zero.
     */
    int pointCount = 300;
    public float[] xValues = new float[pointCount - 1];
    public float[] yValues = new float[pointCount - 1];
    public float[] y2Values = new float[pointCount - 1];

    private double epsilon;

    /**
     * This is defined only for x >= 1; smaller arguments give NaN from the square root.
     */
    private static double acosh(final double x) {
        return Math.log(x + Math.sqrt(x * x - 1.0));
    }

    /** Caps the order to 2..10 and keeps the uncapped value in sections. */
    private void capOrder() {
        if (order < 2) {
            order = 2;
        }
        // sections is taken after the raise to 2 but before the cap: an exact order of 12.3 gives
        // order 13, sections 13, then order 10.
        sections = order;
        if (order > 10) {
            order = 10;
        }
    }

    final void chebyshevOrder() {
        // rippleDb must be above 0, since epsilon squared divides the loss ratio; 3 dB gives an
        // epsilon of about 0.998.
        epsilon = Math.sqrt(Math.pow(10.0, rippleDb / 10.0) - 1.0);
        // The high-pass stopband edge maps to the prototype frequency fc/fs.
        double exactOrder = acosh(Math.sqrt((Math.pow(10.0, stopbandLossDb / 10.0) - 1.0) / (epsilon * epsilon)))
                / acosh(cutoffFrequency / stopFrequency);
        // floor+1 always rounds up by at least one: 4.2 becomes 5, and an exact 5.0 becomes 6.
        order = (int) Math.floor(exactOrder) + 1;
        capOrder();
        chebyshevValues();
    }

    final void chebyshevLoss() {
        // The given order is capped first, so the loss and the g values use the same order.
        capOrder();
        epsilon = Math.sqrt(Math.pow(10.0, rippleDb / 10.0) - 1.0);
        stopbandLossDb = 10.0 * Math.log10(1.0 + epsilon * epsilon
                * Math.pow(Math.cosh(order * acosh(cutoffFrequency / stopFrequency)), 2.0));
        chebyshevValues();
    }

    final void butterworthOrder() {
        epsilon = Math.sqrt(Math.pow(10.0, rippleDb / 10.0) - 1.0);
        // Example: 40 dB at fc/fs = 2 with 3.01 dB ripple gives log10(9999)/(2 log10 2) = 6.64, so
        // the order is 7.
        double exactOrder = Math.log10((Math.pow(10.0, stopbandLossDb / 10.0) - 1.0) / (epsilon * epsilon))
                / (2.0 * Math.log10(cutoffFrequency / stopFrequency));
        order = (int) Math.floor(exactOrder) + 1;
        capOrder();
        butterworthValues();
    }

    final void butterworthLoss() {
        capOrder();
        epsilon = Math.sqrt(Math.pow(10.0, rippleDb / 10.0) - 1.0);
        stopbandLossDb = 10.0 * Math.log10(1.0 + epsilon * epsilon * Math.pow(cutoffFrequency / stopFrequency, 2.0 * order));
        butterworthValues();
    }

    private void chebyshevValues() {
        chebyshevPrototype(gValues, order, rippleDb);
        scale(2.0 * Math.PI * cutoffFrequency);
    }

    private void butterworthValues() {
        butterworthPrototype(gValues, order);
        // The 3 dB point sits epsilon^(1/n) times fc, so the loss at fc equals the ripple.
        scale(2.0 * Math.PI * cutoffFrequency * Math.pow(epsilon, 1.0 / order));
    }

    /** Fills g[0..order+1] with the Chebyshev low-pass prototype values; also used by LadderFilterDesign. */
    static void chebyshevPrototype(double[] g, int order, double rippleDb) {
        // 17.37 is about 40/ln(10): beta = ln(coth(ripple/17.37)), gamma = sinh(beta/2n).
        double beta = Math.log(1.0 / Math.tanh(rippleDb / 17.37));
        double gamma = Math.sinh(beta / (2 * order));
        double[] a = new double[order + 1];
        double[] b = new double[order + 1];
        for (int k = 1; k < order + 1; k++) {
            a[k] = Math.sin((2 * k - 1) * Math.PI / (2 * order));
            b[k] = gamma * gamma + Math.pow(Math.sin(k * Math.PI / order), 2.0);
        }
        g[0] = 1.0;
        g[1] = 2.0 * a[1] / gamma;
        for (int k = 2; k < order + 1; k++) {
            g[k] = 4.0 * a[k - 1] * a[k] / (b[k - 1] * g[k - 1]);
        }
        // Odd orders end in a unit load; even orders in g(n+1) = coth^2(beta/4), as in FilterDesign.
        g[order + 1] = (order % 2 == 1) ? 1.0 : Math.pow(1.0 / Math.tanh(beta / 4.0), 2.0);
    }

    /** Fills g[0..order+1] with the Butterworth low-pass prototype values (3 dB at the cut-off). */
    static void butterworthPrototype(double[] g, int order) {
        g[0] = 1.0;
        for (int k = 1; k < order + 1; k++) {
            g[k] = 2.0 * Math.sin((2 * k - 1) * Math.PI / (2 * order));
        }
        g[order + 1] = 1.0;
    }

    /**
     * Shunt elements (odd k, or even k in series mode) become inductors Z0/(w g), series elements
     * capacitors 1/(w g Z0).
     */
    private void scale(double omega) {
        for (int k = 1; k < order + 1; k++) {
            // Odd k is shunt unless series is set, which swaps the roles: with series false, k = 1
            // is a shunt inductor.
            boolean shunt = (k % 2 == 1) != series;
            if (shunt) {
                componentValues[k] = z0 / (omega * gValues[k]);
            } else {
                componentValues[k] = 1.0 / (omega * gValues[k] * z0);
            }
        }
        impedances[0] = z0 * gValues[0];
        // For Butterworth and odd Chebyshev orders g(n+1) is 1, so both branches give z0.
        impedances[order + 1] = series ? z0 * gValues[order + 1] : z0 / gValues[order + 1];
    }

    /**
     * Sweeps 0..2 fc (in the units of cutoffFrequency) and fills xValues, yValues (S21 in dB) and
     * y2Values (S11 in dB); a requestedOrder of 0 derives the order from the specs.
     */
    final void calculateChebyshev(int requestedOrder) {
        if (requestedOrder == 0) {
            chebyshevOrder();
        } else {
            // An explicit order skips capOrder and the g values; only the sweep below uses it.
            order = requestedOrder;
        }
        epsilon = Math.sqrt(Math.pow(10.0, rippleDb / 10.0) - 1.0);
        // Example: fc = 1000 gives a step of 6.667, so f runs from 6.667 to about 1993.
        float step = (float) (2.0 * cutoffFrequency / pointCount);
        for (int i = 1; i < pointCount; i++) {
            double f = i * step;
            double w = cutoffFrequency / f;
            // The cos form applies for w <= 1 (f at or above fc, the passband) and the cosh form
            // in the stopband.
            double t = (w <= 1.0) ? Math.cos(order * Math.acos(w)) : Math.cosh(order * acosh(w));
            response(i, f, 1.0 / (1.0 + epsilon * epsilon * t * t));
        }
    }

    final void calculateButterworth(int requestedOrder) {
        if (requestedOrder == 0) {
            butterworthOrder();
        } else {
            order = requestedOrder;
        }
        epsilon = Math.sqrt(Math.pow(10.0, rippleDb / 10.0) - 1.0);
        float step = (float) (2.0 * cutoffFrequency / pointCount);
        for (int i = 1; i < pointCount; i++) {
            double f = i * step;
            response(i, f, 1.0 / (1.0 + epsilon * epsilon * Math.pow(cutoffFrequency / f, 2.0 * order)));
        }
    }

    private void response(int i, double f, double s21Squared) {
        response(xValues, yValues, y2Values, i, f, s21Squared);
    }

    /**
     * Stores sample i (at index i-1) from |S21|^2; lossless, so |S11|^2 = 1 - |S21|^2, floored to
     * keep log10 finite. Also used by LadderFilterDesign.
     */
    static void response(float[] x, float[] s21, float[] s11, int i, double f, double s21Squared) {
        double reflection = 1.0 - s21Squared;
        if (reflection <= 0.0) {
            // The floor puts a perfect match at -100 dB instead of negative infinity.
            reflection = 1.0E-10;
        }
        x[i - 1] = (float) f;
        s21[i - 1] = (float) (10.0 * Math.log10(s21Squared));
        s11[i - 1] = (float) (10.0 * Math.log10(reflection));
    }
}
